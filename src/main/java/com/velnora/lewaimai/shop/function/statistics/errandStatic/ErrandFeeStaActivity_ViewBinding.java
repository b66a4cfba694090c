/*
 * Connects the layout's views to ErrandFeeStaActivity's fields and sends clicks on the two time
 * rows, the category row and the statistics button to its onClick. The one-argument constructor
 * looks the views up in the activity window's decor view. Each listener is a
 * DebouncingOnClickListener, which ButterKnife uses to drop a click arriving right after another.
 * unbind clears the fields and listeners and may run only once.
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

public class ErrandFeeStaActivity_ViewBinding implements Unbinder {
  private ErrandFeeStaActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View startTimeView;

  private View endTimeView;

  private View selectErrandView;

  private View statisticsView;

  @UiThread
  public ErrandFeeStaActivity_ViewBinding(ErrandFeeStaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ErrandFeeStaActivity_ViewBinding(final ErrandFeeStaActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or of another type; the text names the field for the error
    // message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    target.tv_order_start_time = Utils.findRequiredViewAsType(source, R.id.tv_order_start_time, "field 'tv_order_start_time'", TextView.class);
    // Found as a plain View first because it needs both a listener and a typed field cast from it.
    view = Utils.findRequiredView(source, R.id.ll_order_start_time, "field 'mLlOrderStartTime' and method 'onClick'");
    target.mLlOrderStartTime = Utils.castView(view, R.id.ll_order_start_time, "field 'mLlOrderStartTime'", LinearLayout.class);
    startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_order_end_time = Utils.findRequiredViewAsType(source, R.id.tv_order_end_time, "field 'tv_order_end_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_order_end_time, "field 'mLlOrderEndTime' and method 'onClick'");
    target.mLlOrderEndTime = Utils.castView(view, R.id.ll_order_end_time, "field 'mLlOrderEndTime'", LinearLayout.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_errand_info = Utils.findRequiredViewAsType(source, R.id.tv_errand_info, "field 'tv_errand_info'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_errand, "field 'mLlSelectErrand' and method 'onClick'");
    target.mLlSelectErrand = Utils.castView(view, R.id.ll_select_errand, "field 'mLlSelectErrand'", LinearLayout.class);
    selectErrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_statistics, "field 'mBtStatistics' and method 'onClick'");
    target.mBtStatistics = Utils.castView(view, R.id.bt_statistics, "field 'mBtStatistics'", Button.class);
    statisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrandFeeStaActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target first makes any second unbind call throw IllegalStateException.
    this.target = null;

    target.mToolbar = null;
    target.tv_order_start_time = null;
    target.mLlOrderStartTime = null;
    target.tv_order_end_time = null;
    target.mLlOrderEndTime = null;
    target.tv_errand_info = null;
    target.mLlSelectErrand = null;
    target.mBtStatistics = null;

    // Removing the listeners drops their references to the activity.
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    selectErrandView.setOnClickListener(null);
    selectErrandView = null;
    statisticsView.setOnClickListener(null);
    statisticsView = null;
  }
}
