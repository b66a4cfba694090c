/*
 * Binds the views of IncomeStaResultActivity's layout to the activity's fields and later clears
 * them. The constructor looks up each view by id under a root view and stores it in the matching
 * field of the target. unbind sets those fields back to null and forgets the target, so it must
 * follow binding and may run only once.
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

public class IncomeStaResultActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields were filled; unbind uses it to know what to clear and sets it to
   * null.
   */
  private IncomeStaResultActivity target;

  @UiThread
  public IncomeStaResultActivity_ViewBinding(IncomeStaResultActivity target) {
    // With no root given, lookups start from the window's decor view, so the activity's content
    // view must already be set when this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncomeStaResultActivity_ViewBinding(IncomeStaResultActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws an exception naming the quoted field if the id is
    // missing under source or the view has another class. A layout change that drops or retypes
    // one of these views therefore breaks here, at bind time, not later at use.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    target.tv_statis_time = Utils.findRequiredViewAsType(source, R.id.tv_statis_time, "field 'tv_statis_time'", TextView.class);
    target.tvAreaName = Utils.findRequiredViewAsType(source, R.id.tv_area_name, "field 'tvAreaName'", TextView.class);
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
    target.llShow = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'llShow'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeStaResultActivity target = this.target;
    // Copying target to a local and nulling the field first makes a second unbind throw instead of
    // silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field releases the activity's references to the views; any later use of these
    // fields sees null.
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
