/*
 * Connects the activity's annotated view fields to views found by id, and clears them again on
 * unbind. The one-argument constructor searches the window's decor view, while the two-argument
 * one searches any given root.
 */
package com.velnora.lewaimai.shop.function.statistics.memberStatic;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class MemberCostStaResultActivity_ViewBinding implements Unbinder {

    /**
     * Activity being bound; unbind sets it to null to mark the bindings as cleared.
     */
    private MemberCostStaResultActivity target;

    @UiThread
    public MemberCostStaResultActivity_ViewBinding(MemberCostStaResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MemberCostStaResultActivity_ViewBinding(MemberCostStaResultActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing or the view has
        // another type, so a layout mismatch shows up at bind time.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
        target.tv_statis_time = Utils.findRequiredViewAsType(source,R.id.tv_statis_time, "field 'tv_statis_time'", TextView.class);
        target.tv_shop_name = Utils.findRequiredViewAsType(source,R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
        target.mChart = Utils.findRequiredViewAsType(source,R.id.pieChart, "field 'mChart'", PieChart.class);
        target.tv_waimai = Utils.findRequiredViewAsType(source, R.id.tv_waimai, "field 'tv_waimai'", TextView.class);
        target.tv_shop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tv_shop'", TextView.class);
        target.tv_shouyinji = Utils.findRequiredViewAsType(source, R.id.tv_shouyinji, "field 'tv_shouyinji'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MemberCostStaResultActivity target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity drop its view references after unbind.
        target.mToolbar = null;
        target.tv_statis_time = null;
        target.tv_shop_name = null;
        target.mChart = null;
        target.tv_waimai = null;
        target.tv_shop = null;
        target.tv_shouyinji = null;
    }
}
