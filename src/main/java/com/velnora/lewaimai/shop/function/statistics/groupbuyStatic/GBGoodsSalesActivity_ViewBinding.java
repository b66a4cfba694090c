/*
 * Binds GBGoodsSalesActivity's annotated view fields by id from a source view. Clicks on the
 * start-time row, end-time row, brand row and statistics button all go to target.onClick. The four
 * clickable views are also kept here so that unbind can detach their listeners after clearing the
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

public class GBGoodsSalesActivity_ViewBinding implements Unbinder {
    private GBGoodsSalesActivity target;

    /**
     * Held only so that unbind can remove the click listeners it set.
     */
    private View startTimeView;
    private View endTimeView;
    private View brandView;
    private View queryView;

    @UiThread
    public GBGoodsSalesActivity_ViewBinding(GBGoodsSalesActivity target) {
        // Searches the whole window's decor view, so the content view must already be set, as
        // initView does before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GBGoodsSalesActivity_ViewBinding(final GBGoodsSalesActivity target, View source) {
        this.target = target;

        // The description string names the field in the error ButterKnife reports when a required
        // view is absent or has the wrong type.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
        target.tv_order_start_time = Utils.findRequiredViewAsType(source, R.id.tv_order_start_time, "field 'tv_order_start_time'", TextView.class);

        View view = Utils.findRequiredView(source, R.id.ll_order_start_time, "field 'mLlOrderStartTime' and method 'onClick'");
        target.mLlOrderStartTime = Utils.castView(view, R.id.ll_order_start_time, "field 'mLlOrderStartTime'", LinearLayout.class);
        startTimeView = view;
        // ButterKnife's debouncing listener drops further clicks until a re-enable it posts has
        // run, so a rapid double tap opens one picker.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.tv_order_end_time = Utils.findRequiredViewAsType(source, R.id.tv_order_end_time, "field 'tv_order_end_time'", TextView.class);

        View view2 = Utils.findRequiredView(source, R.id.ll_order_end_time, "field 'mLlOrderEndTime' and method 'onClick'");
        target.mLlOrderEndTime = Utils.castView(view2, R.id.ll_order_end_time, "field 'mLlOrderEndTime'", LinearLayout.class);
        endTimeView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.tv_brand_info = Utils.findRequiredViewAsType(source, R.id.tv_brand_info, "field 'tv_brand_info'", TextView.class);

        View view3 = Utils.findRequiredView(source, R.id.ll_select_brand, "field 'mLlSelectBrand' and method 'onClick'");
        target.mLlSelectBrand = Utils.castView(view3, R.id.ll_select_brand, "field 'mLlSelectBrand'", LinearLayout.class);
        brandView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // The toolbar is bound without a listener, while the statistics button is both stored and
        // wired to onClick like the three rows.
        View view4 = Utils.findRequiredView(source, R.id.bt_statistics, "field 'mBtStatistics' and method 'onClick'");
        target.mBtStatistics = Utils.castView(view4, R.id.bt_statistics, "field 'mBtStatistics'", Button.class);
        queryView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // A second call throws because target is nulled on the first call. The fields are cleared
        // so the activity no longer holds the views.
        GBGoodsSalesActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.mToolbar = null;
        target.tv_order_start_time = null;
        target.mLlOrderStartTime = null;
        target.tv_order_end_time = null;
        target.mLlOrderEndTime = null;
        target.tv_brand_info = null;
        target.mLlSelectBrand = null;
        target.mBtStatistics = null;

        // Each kept view loses its listener, which held a reference to the target, and is then
        // released.
        startTimeView.setOnClickListener(null);
        startTimeView = null;

        endTimeView.setOnClickListener(null);
        endTimeView = null;

        brandView.setOnClickListener(null);
        brandView = null;

        queryView.setOnClickListener(null);
        queryView = null;
    }
}
