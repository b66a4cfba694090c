/*
 * Finds each view that the courier fee result screen needs inside a root view and stores it in the
 * matching field of the activity. Unbinding later sets those fields and this object's link to the
 * activity back to null.
 */
package com.velnora.lewaimai.shop.function.statistics.errandStatic;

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

public class ErrandDeliveryFeeStaResultActivity_ViewBinding implements Unbinder {
  private ErrandDeliveryFeeStaResultActivity target;

  @UiThread
  public ErrandDeliveryFeeStaResultActivity_ViewBinding(ErrandDeliveryFeeStaResultActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the whole activity
    // layout; the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ErrandDeliveryFeeStaResultActivity_ViewBinding(ErrandDeliveryFeeStaResultActivity target,
      View source) {
    this.target = target;

    // Each lookup fails when the id is not found or the view has a different type, and the quoted
    // text names the field in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    target.tv_statis_time = Utils.findRequiredViewAsType(source, R.id.tv_statis_time, "field 'tv_statis_time'", TextView.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.pieChart, "field 'mChart'", PieChart.class);
    target.tv_show_type = Utils.findRequiredViewAsType(source, R.id.tv_show_type, "field 'tv_show_type'", TextView.class);
    target.vp_sales = Utils.findRequiredViewAsType(source, R.id.vp_sales, "field 'vp_sales'", ViewPager.class);
    target.iv_dot1 = Utils.findRequiredViewAsType(source, R.id.iv_dot1, "field 'iv_dot1'", ImageView.class);
    target.iv_dot2 = Utils.findRequiredViewAsType(source, R.id.iv_dot2, "field 'iv_dot2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrandDeliveryFeeStaResultActivity target = this.target;
    // Clearing the target before the fields makes a second unbind call throw here instead of
    // silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.tv_statis_time = null;
    target.mChart = null;
    target.tv_show_type = null;
    target.vp_sales = null;
    target.iv_dot1 = null;
    target.iv_dot2 = null;
  }
}
