/*
 * Connects GBShopVerifiActivity to its layout for ButterKnife. The two-argument constructor finds
 * each required view in source, casts it to the field's type and stores it on the target. The four
 * clickable views also get a DebouncingOnClickListener that forwards the click to target.onClick.
 * These views are kept in their own fields so unbind can remove their listeners after clearing the
 * target's fields.
 */
package com.velnora.lewaimai.shop.function.statistics.groupbuyStatic;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class GBShopVerifiActivity_ViewBinding implements Unbinder {
    private GBShopVerifiActivity target;
    private View startTimeClick;
    private View endTimeClick;
    private View selectShopClick;
    private View statisticsClick;

    @UiThread
    public GBShopVerifiActivity_ViewBinding(GBShopVerifiActivity target) {
        // Uses the activity window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GBShopVerifiActivity_ViewBinding(final GBShopVerifiActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text in each call names the field in that error.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
        target.tv_order_start_time = Utils.findRequiredViewAsType(source, R.id.tv_order_start_time, "field 'tv_order_start_time'", TextView.class);
        // The message names both the field and onClick because this one view serves both.
        View view = Utils.findRequiredView(source, R.id.ll_order_start_time, "field 'mLlOrderStartTime' and method 'onClick'");
        target.mLlOrderStartTime = Utils.castView(view, R.id.ll_order_start_time, "field 'mLlOrderStartTime'", LinearLayout.class);
        startTimeClick = view;
        // DebouncingOnClickListener ignores clicks that come in quick succession, so a fast double
        // tap does not open two pickers or start the result screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.tv_order_end_time = Utils.findRequiredViewAsType(source, R.id.tv_order_end_time, "field 'tv_order_end_time'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_order_end_time, "field 'mLlOrderEndTime' and method 'onClick'");
        target.mLlOrderEndTime = Utils.castView(view, R.id.ll_order_end_time, "field 'mLlOrderEndTime'", LinearLayout.class);
        endTimeClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // tv_shop_info gets no listener; it only displays the confirmed shop name.
        target.tv_shop_info = Utils.findRequiredViewAsType(source, R.id.tv_shop_info, "field 'tv_shop_info'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_select_shop, "field 'mLlSelectShop' and method 'onClick'");
        target.mLlSelectShop = Utils.castView(view, R.id.ll_select_shop, "field 'mLlSelectShop'", LinearLayout.class);
        selectShopClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.bt_statistics, "field 'mBtStatistics' and method 'onClick'");
        target.mBtStatistics = Utils.castView(view, R.id.bt_statistics, "field 'mBtStatistics'", Button.class);
        statisticsClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        GBShopVerifiActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields so the null check above catches any later call.
        this.target = null;
        target.mToolbar = null;
        target.tv_order_start_time = null;
        target.mLlOrderStartTime = null;
        target.tv_order_end_time = null;
        target.mLlOrderEndTime = null;
        target.tv_shop_info = null;
        target.mLlSelectShop = null;
        target.mBtStatistics = null;

        startTimeClick.setOnClickListener(null);
        startTimeClick = null;
        endTimeClick.setOnClickListener(null);
        endTimeClick = null;
        selectShopClick.setOnClickListener(null);
        selectShopClick = null;
        statisticsClick.setOnClickListener(null);
        statisticsClick = null;
    }
}
