/*
 * Connects ErrandOrderStaActivity's annotated fields to views found under a source view, and sends
 * clicks on the two time rows, the category row and the statistics button to its onClick. The
 * one-argument constructor uses the activity's decor view as the source. unbind nulls the fields,
 * detaches the listeners and may run only once.
 */
package com.velnora.lewaimai.shop.function.statistics.errandStatic;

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

public class ErrandOrderStaActivity_ViewBinding implements Unbinder {
  private ErrandOrderStaActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View startTimeView;
  private View endTimeView;
  private View errandView;
  private View statisticsView;

  @UiThread
  public ErrandOrderStaActivity_ViewBinding(ErrandOrderStaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ErrandOrderStaActivity_ViewBinding(final ErrandOrderStaActivity target, View source) {
    this.target = target;

    // A view that is missing or of the wrong type fails here, and the quoted field name appears in
    // the error message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    target.tv_order_start_time = Utils.findRequiredViewAsType(source, R.id.tv_order_start_time, "field 'tv_order_start_time'", TextView.class);
    startTimeView = Utils.findRequiredView(source, R.id.ll_order_start_time, "field 'mLlOrderStartTime' and method 'onClick'");
    target.mLlOrderStartTime = Utils.castView(startTimeView, R.id.ll_order_start_time, "field 'mLlOrderStartTime'", LinearLayout.class);
    // The debouncing listener ignores rapid repeat taps before passing the click to onClick, so a
    // double tap cannot open two pickers or two result screens.
    startTimeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_order_end_time = Utils.findRequiredViewAsType(source, R.id.tv_order_end_time, "field 'tv_order_end_time'", TextView.class);
    endTimeView = Utils.findRequiredView(source, R.id.ll_order_end_time, "field 'mLlOrderEndTime' and method 'onClick'");
    target.mLlOrderEndTime = Utils.castView(endTimeView, R.id.ll_order_end_time, "field 'mLlOrderEndTime'", LinearLayout.class);
    endTimeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_errand_info = Utils.findRequiredViewAsType(source, R.id.tv_errand_info, "field 'tv_errand_info'", TextView.class);
    errandView = Utils.findRequiredView(source, R.id.ll_select_errand, "field 'mLlSelectErrand' and method 'onClick'");
    target.mLlSelectErrand = Utils.castView(errandView, R.id.ll_select_errand, "field 'mLlSelectErrand'", LinearLayout.class);
    errandView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    statisticsView = Utils.findRequiredView(source, R.id.bt_statistics, "field 'mBtStatistics' and method 'onClick'");
    target.mBtStatistics = Utils.castView(statisticsView, R.id.bt_statistics, "field 'mBtStatistics'", Button.class);
    statisticsView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrandOrderStaActivity target = this.target;
    // A second unbind throws, because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity drop these view references once it is unbound.
    target.mToolbar = null;
    target.tv_order_start_time = null;
    target.mLlOrderStartTime = null;
    target.tv_order_end_time = null;
    target.mLlOrderEndTime = null;
    target.tv_errand_info = null;
    target.mLlSelectErrand = null;
    target.mBtStatistics = null;

    // Removing the listeners drops the anonymous classes that point back at the activity.
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    errandView.setOnClickListener(null);
    errandView = null;
    statisticsView.setOnClickListener(null);
    statisticsView = null;
  }
}
