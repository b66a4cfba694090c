/*
 * Binds InfoIncomeStaActivity's fields to views under a root view and routes clicks on the two
 * time rows, the area row and the statistics button to the activity's onClick. Each of those four
 * clickable views is also kept here. unbind, called once after binding, uses them to remove the
 * listeners as well as to null the activity's fields.
 */
package com.velnora.lewaimai.shop.function.statistics.infoStatic;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class InfoIncomeStaActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null.
   */
  private InfoIncomeStaActivity target;

  /**
   * These hold the listener-bearing views only so unbind can detach listeners from exactly those
   * views.
   */
  private View startTimeClickView;
  private View endTimeClickView;
  private View areaClickView;
  private View statisticsClickView;

  @UiThread
  public InfoIncomeStaActivity_ViewBinding(InfoIncomeStaActivity target) {
    // Uses the window's decor view as root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfoIncomeStaActivity_ViewBinding(final InfoIncomeStaActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    target.tv_order_start_time = Utils.findRequiredViewAsType(source, R.id.tv_order_start_time, "field 'tv_order_start_time'", TextView.class);
    // findRequiredView throws an exception naming the field and method if the id is absent;
    // castView then checks that the view is a LinearLayout.
    View startTimeView = Utils.findRequiredView(source, R.id.ll_order_start_time, "field 'mLlOrderStartTime' and method 'onClick'");
    target.mLlOrderStartTime = Utils.castView(startTimeView, R.id.ll_order_start_time, "field 'mLlOrderStartTime'", LinearLayout.class);
    startTimeClickView = startTimeView;
    // DebouncingOnClickListener ignores repeat taps that arrive before the previous click has been
    // handled. doClick forwards the view itself, so onClick can switch on its id.
    startTimeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_order_end_time = Utils.findRequiredViewAsType(source, R.id.tv_order_end_time, "field 'tv_order_end_time'", TextView.class);
    View endTimeView = Utils.findRequiredView(source, R.id.ll_order_end_time, "field 'mLlOrderEndTime' and method 'onClick'");
    target.mLlOrderEndTime = Utils.castView(endTimeView, R.id.ll_order_end_time, "field 'mLlOrderEndTime'", LinearLayout.class);
    endTimeClickView = endTimeView;
    endTimeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_shop_info = Utils.findRequiredViewAsType(source, R.id.tv_shop_info, "field 'tv_shop_info'", TextView.class);
    View areaView = Utils.findRequiredView(source, R.id.ll_select_area, "field 'mLlSelectShop' and method 'onClick'");
    target.mLlSelectShop = Utils.castView(areaView, R.id.ll_select_area, "field 'mLlSelectShop'", LinearLayout.class);
    areaClickView = areaView;
    areaView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View statisticsView = Utils.findRequiredView(source, R.id.bt_statistics, "field 'mBtStatistics' and method 'onClick'");
    target.mBtStatistics = Utils.castView(statisticsView, R.id.bt_statistics, "field 'mBtStatistics'", Button.class);
    statisticsClickView = statisticsView;
    statisticsView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoIncomeStaActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.tv_order_start_time = null;
    target.mLlOrderStartTime = null;
    target.tv_order_end_time = null;
    target.mLlOrderEndTime = null;
    target.tv_shop_info = null;
    target.mLlSelectShop = null;
    target.mBtStatistics = null;

    // Removing the listeners stops clicks from reaching an activity whose view fields are now
    // null.
    startTimeClickView.setOnClickListener(null);
    startTimeClickView = null;
    endTimeClickView.setOnClickListener(null);
    endTimeClickView = null;
    areaClickView.setOnClickListener(null);
    areaClickView = null;
    statisticsClickView.setOnClickListener(null);
    statisticsClickView = null;
  }
}
