/*
 * Connects MemberReChargeStaActivity's annotated fields to views found under a root view, and
 * sends the clicks of the two time rows, the shop row and the statistics button to its onClick.
 * Each click listener is a DebouncingOnClickListener. The four clickable views are kept so that
 * unbind can clear their listeners after it nulls the activity's fields.
 */
package com.velnora.lewaimai.shop.function.statistics.memberStatic;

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

public class MemberReChargeStaActivity_ViewBinding implements Unbinder {
    private MemberReChargeStaActivity target;

    private View startTimeView;
    private View endTimeView;
    private View selectShopView;
    private View statisticsView;

    @UiThread
    public MemberReChargeStaActivity_ViewBinding(MemberReChargeStaActivity target) {
        // Uses the window's decor view as the search root, so it needs the content view to be set
        // first.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup fails with a message naming the field if the id is missing or the view has the
     * wrong type.
     */
    @UiThread
    public MemberReChargeStaActivity_ViewBinding(final MemberReChargeStaActivity target, View source) {
        this.target = target;

        View view;
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
        target.tv_order_start_time = Utils.findRequiredViewAsType(source, R.id.tv_order_start_time, "field 'tv_order_start_time'", TextView.class);
        // Clickable views are found once and then cast. The untyped reference is stored for
        // unbind, and the listener forwards to target.onClick.
        view = Utils.findRequiredView(source, R.id.ll_order_start_time, "field 'mLlOrderStartTime' and method 'onClick'");
        target.mLlOrderStartTime = Utils.castView(view, R.id.ll_order_start_time, "field 'mLlOrderStartTime'", LinearLayout.class);
        startTimeView = view;
        // The debouncing listener ignores taps that come too soon after another, which limits
        // duplicate pickers or launches.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_order_end_time = Utils.findRequiredViewAsType(source, R.id.tv_order_end_time, "field 'tv_order_end_time'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_order_end_time, "field 'mLlOrderEndTime' and method 'onClick'");
        target.mLlOrderEndTime = Utils.castView(view, R.id.ll_order_end_time, "field 'mLlOrderEndTime'", LinearLayout.class);
        endTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_shop_info = Utils.findRequiredViewAsType(source, R.id.tv_shop_info, "field 'tv_shop_info'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_select_shop, "field 'mLlSelectShop' and method 'onClick'");
        target.mLlSelectShop = Utils.castView(view, R.id.ll_select_shop, "field 'mLlSelectShop'", LinearLayout.class);
        selectShopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_statistics, "field 'mBtStatistics' and method 'onClick'");
        target.mBtStatistics = Utils.castView(view, R.id.bt_statistics, "field 'mBtStatistics'", Button.class);
        statisticsView = view;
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
        MemberReChargeStaActivity target = this.target;
        // A second call throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.tv_order_start_time = null;
        target.mLlOrderStartTime = null;
        target.tv_order_end_time = null;
        target.mLlOrderEndTime = null;
        target.tv_shop_info = null;
        target.mLlSelectShop = null;
        target.mBtStatistics = null;

        // Listeners are removed so the views no longer reference the activity.
        startTimeView.setOnClickListener(null);
        startTimeView = null;
        endTimeView.setOnClickListener(null);
        endTimeView = null;
        selectShopView.setOnClickListener(null);
        selectShopView = null;
        statisticsView.setOnClickListener(null);
        statisticsView = null;
    }
}
