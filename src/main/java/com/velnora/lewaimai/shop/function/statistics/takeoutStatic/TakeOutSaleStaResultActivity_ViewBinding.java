/*
 * Binds the activity's @BindView fields to views in its layout and clears them again on unbind.
 * The one-argument constructor searches the window's decor view, and the two-argument one searches
 * any given root. Each lookup uses findRequiredViewAsType, which fails at bind time if an id is
 * missing or has the wrong type. The field name in each message identifies the failing binding.
 */
package com.velnora.lewaimai.shop.function.statistics.takeoutStatic;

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

public class TakeOutSaleStaResultActivity_ViewBinding implements Unbinder {
  private TakeOutSaleStaResultActivity activity;

  @UiThread
  public TakeOutSaleStaResultActivity_ViewBinding(TakeOutSaleStaResultActivity target) {
    // Uses the activity's decor view as the root, so the content view must already be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakeOutSaleStaResultActivity_ViewBinding(TakeOutSaleStaResultActivity target,
      View source) {
    this.activity = target;

    // Each of the eight ids is found under source and cast to its field's type.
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
    TakeOutSaleStaResultActivity target = this.activity;
    // Unbinding a second time throws, because the target reference is dropped on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // All eight view fields are reset to null so the activity no longer holds its views after
    // unbinding.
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
