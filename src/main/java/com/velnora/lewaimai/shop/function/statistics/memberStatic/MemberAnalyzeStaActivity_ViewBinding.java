/*
 * Connects the activity's view fields to the views in its layout and clears them again. The
 * constructor looks up each id in a root view and stores the cast view in the matching field;
 * unbind sets every field back to null.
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

public class MemberAnalyzeStaActivity_ViewBinding implements Unbinder {
  private MemberAnalyzeStaActivity activity;

  @UiThread
  public MemberAnalyzeStaActivity_ViewBinding(MemberAnalyzeStaActivity activity) {
    // Uses the window's decor view as the search root, so the layout must already be set with
    // setContentView, as initView does before binding.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public MemberAnalyzeStaActivity_ViewBinding(MemberAnalyzeStaActivity activity, View source) {
    this.activity = activity;

    activity.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    activity.mChart = Utils.findRequiredViewAsType(source, R.id.pieChart, "field 'mChart'", PieChart.class);
    activity.tv_show_type = Utils.findRequiredViewAsType(source, R.id.tv_show_type, "field 'tv_show_type'", TextView.class);
    activity.vp_sales = Utils.findRequiredViewAsType(source, R.id.vp_sales, "field 'vp_sales'", ViewPager.class);
    activity.iv_dot1 = Utils.findRequiredViewAsType(source, R.id.iv_dot1, "field 'iv_dot1'", ImageView.class);
    activity.iv_dot2 = Utils.findRequiredViewAsType(source, R.id.iv_dot2, "field 'iv_dot2'", ImageView.class);
    activity.iv_dot3 = Utils.findRequiredViewAsType(source, R.id.iv_dot3, "field 'iv_dot3'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberAnalyzeStaActivity activity = this.activity;
    // The activity reference also marks whether binding is active. Clearing it first makes a
    // second unbind throw instead of nulling the fields again.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.mToolbar = null;
    activity.mChart = null;
    activity.tv_show_type = null;
    activity.vp_sales = null;
    activity.iv_dot1 = null;
    activity.iv_dot2 = null;
    activity.iv_dot3 = null;
  }
}
