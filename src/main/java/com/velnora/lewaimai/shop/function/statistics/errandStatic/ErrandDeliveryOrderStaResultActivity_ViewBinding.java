/*
 * Links the result screen's toolbar, date label, shop-name label, pie chart, three count labels
 * and container to their views in the layout; no click listeners are attached. The one-argument
 * constructor uses the activity's decor view as the lookup root, so the content must already be
 * set. unbind nulls all eight fields and throws if it is called again.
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

public class ErrandDeliveryOrderStaResultActivity_ViewBinding implements Unbinder {
  /**
   * Nulled on unbind so that a second call is detected instead of running twice.
   */
  private ErrandDeliveryOrderStaResultActivity target;

  @UiThread
  public ErrandDeliveryOrderStaResultActivity_ViewBinding(
      ErrandDeliveryOrderStaResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrandDeliveryOrderStaResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.tv_statis_time = null;
    target.tv_shop_name = null;
    target.mChart = null;
    target.tv_sending = null;
    target.tv_success = null;
    target.tv_fail = null;
    target.ll_show = null;
  }

  @UiThread
  public ErrandDeliveryOrderStaResultActivity_ViewBinding(ErrandDeliveryOrderStaResultActivity target,
      View source) {
    this.target = target;

    // Each lookup fails if the id is missing from the layout or the view is not the declared type,
    // so the layout and the fields must be changed together.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    target.tv_statis_time = Utils.findRequiredViewAsType(source, R.id.tv_statis_time, "field 'tv_statis_time'", TextView.class);
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.pieChart, "field 'mChart'", PieChart.class);
    target.tv_sending = Utils.findRequiredViewAsType(source, R.id.tv_sending, "field 'tv_sending'", TextView.class);
    target.tv_success = Utils.findRequiredViewAsType(source, R.id.tv_success, "field 'tv_success'", TextView.class);
    target.tv_fail = Utils.findRequiredViewAsType(source, R.id.tv_fail, "field 'tv_fail'", TextView.class);
    target.ll_show = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'll_show'", LinearLayout.class);
  }
}
