/*
 * Connects the activity's @BindView fields to views in its layout and clears them again. The
 * one-argument constructor searches the window's decor view and hands off to the two-argument one.
 * That one looks up each id and casts it to the field's type. ButterKnife's required lookup throws
 * an error naming the field when an id is absent. unbind drops the target reference first, so a
 * second call throws IllegalStateException, and then nulls every bound field.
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

public class ErrandFeeStaResultActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It becomes null after unbind, which marks the bindings as cleared.
   */
  private ErrandFeeStaResultActivity target;

  @UiThread
  public ErrandFeeStaResultActivity_ViewBinding(ErrandFeeStaResultActivity target) {
    // The decor view spans the whole window, so any id in the content view set by initView can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ErrandFeeStaResultActivity_ViewBinding(ErrandFeeStaResultActivity target, View source) {
    this.target = target;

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
    ErrandFeeStaResultActivity target = this.target;
    // Guards against a second unbind, which would otherwise find no target.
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
