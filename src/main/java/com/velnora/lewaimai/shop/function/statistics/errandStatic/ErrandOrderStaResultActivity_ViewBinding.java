/*
 * Looks up each view the result activity uses by id and stores it in that activity's fields,
 * failing if a required view is missing. unbind later clears those fields and the stored activity,
 * so the pair must be used bind-then-unbind once.
 */
package com.velnora.lewaimai.shop.function.statistics.errandStatic;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

/**
 * Module : 跑腿订单统计Result
 */

public class ErrandOrderStaResultActivity_ViewBinding implements Unbinder {
    private ErrandOrderStaResultActivity boundActivity;

    @UiThread
    public ErrandOrderStaResultActivity_ViewBinding(ErrandOrderStaResultActivity target) {
        // Without an explicit view, lookups run against the whole window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ErrandOrderStaResultActivity_ViewBinding(ErrandOrderStaResultActivity target, View source) {
        boundActivity = target;
        // A required lookup that finds no view or a view of the wrong type throws, and the quoted
        // field name goes into the message.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
        target.tv_statis_time = Utils.findRequiredViewAsType(source, R.id.tv_statis_time, "field 'tv_statis_time'", TextView.class);
        target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
        target.mChart = Utils.findRequiredViewAsType(source, R.id.pieChart, "field 'mChart'", PieChart.class);

        target.tv_delivery = Utils.findRequiredViewAsType(source, R.id.tv_delivery, "field 'tv_delivery'", TextView.class);
        target.tv_success = Utils.findRequiredViewAsType(source, R.id.tv_success, "field 'tv_success'", TextView.class);
        target.tv_fail = Utils.findRequiredViewAsType(source, R.id.tv_fail, "field 'tv_fail'", TextView.class);
        target.ll_show = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'll_show'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ErrandOrderStaResultActivity target = boundActivity;
        // A null here means unbind has already run, so a second call is refused.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Dropping the activity first makes any later unbind call fail at the check above.
        boundActivity = null;

        target.mToolbar = null;
        target.tv_statis_time = null;
        target.tv_shop_name = null;
        target.mChart = null;
        target.tv_delivery = null;
        target.tv_success = null;
        target.tv_fail = null;
        target.ll_show = null;

    }
}
