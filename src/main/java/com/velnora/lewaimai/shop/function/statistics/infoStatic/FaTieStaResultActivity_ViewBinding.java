/*
 * Connects views in a layout to fields of FaTieStaResultActivity, then later clears them. The
 * constructor looks up each view by resource id under a root view and casts it to its field's
 * type. A missing view throws an error that names the field. The binder holds the activity until
 * unbind(), which can succeed only once.
 */
package com.velnora.lewaimai.shop.function.statistics.infoStatic;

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

public class FaTieStaResultActivity_ViewBinding implements Unbinder {
    /**
     * Bound activity; set to null by unbind(), which is how a second unbind() call is detected.
     */
    private FaTieStaResultActivity target;

    @UiThread
    public FaTieStaResultActivity_ViewBinding(FaTieStaResultActivity target) {
        // Searches from the window's decor view, so the lookups succeed only after the activity's
        // layout has been placed in its window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FaTieStaResultActivity_ViewBinding(FaTieStaResultActivity target, View source) {
        this.target = target;

        // Each lookup finds the id under source and casts the view to the given class; the quoted
        // text names the field in the error raised if the view is absent.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
        target.tv_statis_time = Utils.findRequiredViewAsType(source, R.id.tv_statis_time, "field 'tv_statis_time'", TextView.class);
        target.tvAreaName = Utils.findRequiredViewAsType(source, R.id.tv_area_name, "field 'tvAreaName'", TextView.class);
        // The view with id pieChart must be a PieChart, since the activity draws its chart through
        // this field.
        target.mChart = Utils.findRequiredViewAsType(source, R.id.pieChart, "field 'mChart'", PieChart.class);
        target.tvZhaopin = Utils.findRequiredViewAsType(source, R.id.tv_zhaopin, "field 'tvZhaopin'", TextView.class);
        target.tvZulin = Utils.findRequiredViewAsType(source, R.id.tv_zulin, "field 'tvZulin'", TextView.class);
        target.tvCar = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tvCar'", TextView.class);
        target.tvOldCar = Utils.findRequiredViewAsType(source, R.id.tv_old_car, "field 'tvOldCar'", TextView.class);
        target.tvPinche = Utils.findRequiredViewAsType(source, R.id.tv_pinche, "field 'tvPinche'", TextView.class);
        target.tvLife = Utils.findRequiredViewAsType(source, R.id.tv_life, "field 'tvLife'", TextView.class);
        target.tvShangwu = Utils.findRequiredViewAsType(source, R.id.tv_shangwu, "field 'tvShangwu'", TextView.class);
        target.tvJiaoyu = Utils.findRequiredViewAsType(source, R.id.tv_jiaoyu, "field 'tvJiaoyu'", TextView.class);
        target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", TextView.class);
        target.tvChongwu = Utils.findRequiredViewAsType(source, R.id.tv_chongwu, "field 'tvChongwu'", TextView.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
        target.tvJiancai = Utils.findRequiredViewAsType(source, R.id.tv_jiancai, "field 'tvJiancai'", TextView.class);
        target.tvNonglin = Utils.findRequiredViewAsType(source, R.id.tv_nonglin, "field 'tvNonglin'", TextView.class);
        // llShow is a container, unlike the other fields, which are text views apart from the
        // toolbar and chart.
        target.llShow = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'llShow'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the field can be cleared while the activity's views are still
        // reachable.
        FaTieStaResultActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the views, so a repeated call throws instead of running again.
        this.target = null;

        // After unbind() each field is null, so the activity must not touch these views
        // afterwards.
        target.mToolbar = null;
        target.tv_statis_time = null;
        target.tvAreaName = null;
        target.mChart = null;
        target.tvZhaopin = null;
        target.tvZulin = null;
        target.tvCar = null;
        target.tvOldCar = null;
        target.tvPinche = null;
        target.tvLife = null;
        target.tvShangwu = null;
        target.tvJiaoyu = null;
        target.tvShop = null;
        target.tvChongwu = null;
        target.tvSearch = null;
        target.tvJiancai = null;
        target.tvNonglin = null;
        target.llShow = null;
    }
}
