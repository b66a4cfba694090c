/*
 * Binds the five annotated view fields of MemberCostStaResultPingTaiActivity to the views with
 * matching ids, and sets them back to null on unbind.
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

public class MemberCostStaResultPingTaiActivity_ViewBinding implements Unbinder {
  private MemberCostStaResultPingTaiActivity target;

  @UiThread
  public MemberCostStaResultPingTaiActivity_ViewBinding(MemberCostStaResultPingTaiActivity target) {
    // Uses the activity's decor view as the root to search, so any view in its window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberCostStaResultPingTaiActivity_ViewBinding(MemberCostStaResultPingTaiActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the field's type; the quoted field name is
    // used in the error raised when the view is missing or of another type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    target.tv_statis_time = Utils.findRequiredViewAsType(source, R.id.tv_statis_time, "field 'tv_statis_time'", TextView.class);
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.pieChart, "field 'mChart'", PieChart.class);
    target.tv_waimai = Utils.findRequiredViewAsType(source, R.id.tv_waimai, "field 'tv_waimai'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberCostStaResultPingTaiActivity target = this.target;
    // Unbinding works once; a second call throws because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.tv_statis_time = null;
    target.tv_shop_name = null;
    target.mChart = null;
    target.tv_waimai = null;
  }
}
