/*
 * Butter Knife view binding for the statistics activity. The constructor finds each annotated view
 * by id under a source view and writes it into the matching field; unbind later nulls those same
 * fields. Binding from the activity alone searches from its window's decor view.
 */
package com.velnora.lewaimai.shop.function.statistics.memberStatic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class MemberReChargeStaResultPingTaiActivity_ViewBinding implements Unbinder {
    private MemberReChargeStaResultPingTaiActivity target;

    @UiThread
    public MemberReChargeStaResultPingTaiActivity_ViewBinding(MemberReChargeStaResultPingTaiActivity target) {
        // Searching from the decor view reaches the whole content layout, so setContentView must
        // have run before binding, as initView does.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MemberReChargeStaResultPingTaiActivity_ViewBinding(MemberReChargeStaResultPingTaiActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException naming the field when the id is
        // absent or the view has another type.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
        target.tv_statis_time = Utils.findRequiredViewAsType(source, R.id.tv_statis_time, "field 'tv_statis_time'", TextView.class);
        target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
        target.mChart = Utils.findRequiredViewAsType(source, R.id.pieChart, "field 'mChart'", PieChart.class);
        target.tv_show_type = Utils.findRequiredViewAsType(source, R.id.tv_show_type, "field 'tv_show_type'", TextView.class);
        target.vp_sales = Utils.findRequiredViewAsType(source, R.id.vp_sales, "field 'vp_sales'", ViewPager.class);

        target.iv_dot1 = Utils.findRequiredViewAsType(source, R.id.iv_dot1, "field 'iv_dot1'", ImageView.class);
        target.iv_dot2 = Utils.findRequiredViewAsType(source, R.id.iv_dot2, "field 'iv_dot2'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MemberReChargeStaResultPingTaiActivity target = this.target;
        // Clearing target first makes any second unbind throw instead of nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.tv_statis_time = null;
        target.tv_shop_name = null;
        target.mChart = null;
        target.tv_show_type = null;
        target.vp_sales = null;

        target.iv_dot1 = null;
        target.iv_dot2 = null;
    }
}
