/*
 * Connects FadanStaticActivity's annotated fields to views found by id under a root view, and
 * routes clicks on the two time rows and the statistics button to its onClick. The one-argument
 * constructor uses the activity window's decor view as that root. unbind clears the fields and
 * listeners, and a second call on the same binding throws.
 */
package com.velnora.lewaimai.shop.function.statistics;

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

public class FadanStaticActivity_ViewBinding implements Unbinder {
  private FadanStaticActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners after the target's fields
   * are nulled.
   */
  private View startTimeView;

  private View endTimeView;

  private View statisticsView;

  @UiThread
  public FadanStaticActivity_ViewBinding(FadanStaticActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FadanStaticActivity_ViewBinding(final FadanStaticActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type; the string names the field in
    // that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    target.tv_order_start_time = Utils.findRequiredViewAsType(source, R.id.tv_order_start_time, "field 'tv_order_start_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_order_start_time, "field 'mLlOrderStartTime' and method 'onClick'");
    target.mLlOrderStartTime = Utils.castView(view, R.id.ll_order_start_time, "field 'mLlOrderStartTime'", LinearLayout.class);
    startTimeView = view;
    // DebouncingOnClickListener drops repeated taps that arrive in quick succession, so a double
    // tap does not open two pickers.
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
    FadanStaticActivity target = this.target;
    // target doubles as the bound flag, so a second unbind fails here instead of nulling fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.tv_order_start_time = null;
    target.mLlOrderStartTime = null;
    target.tv_order_end_time = null;
    target.mLlOrderEndTime = null;
    target.mBtStatistics = null;

    // Removing listeners stops the views from holding a reference to the activity through the
    // click callbacks.
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    statisticsView.setOnClickListener(null);
    statisticsView = null;
  }
}
