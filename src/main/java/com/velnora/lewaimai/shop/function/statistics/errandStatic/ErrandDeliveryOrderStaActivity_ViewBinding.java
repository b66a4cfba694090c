/*
 * Links the errand order statistics screen's fields to the views in its layout, and sends taps on
 * the start-time row, end-time row, courier-selection row and statistics button to the screen's
 * single onClick handler. The one-argument constructor uses the window's decor view as the lookup
 * root. The two-argument constructor does every lookup and attaches every listener. unbind clears
 * the fields, detaches the four listeners and drops the stored views, and throws if it is called a
 * second time.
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

public class ErrandDeliveryOrderStaActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which nulls it first so that a repeated unbind is detected.
   */
  private ErrandDeliveryOrderStaActivity target;

  /**
   * The four click views are kept only so that unbind can later detach their listeners.
   */
  private View startTimeClickView;

  private View endTimeClickView;

  private View selectErrandClickView;

  private View statisticsClickView;

  @UiThread
  public ErrandDeliveryOrderStaActivity_ViewBinding(ErrandDeliveryOrderStaActivity target) {
    // The activity's content must already be set, because every lookup searches its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrandDeliveryOrderStaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.tv_order_start_time = null;
    target.mLlOrderStartTime = null;
    target.tv_order_end_time = null;
    target.mLlOrderEndTime = null;
    target.tv_errand_info = null;
    target.mLlSelectErrand = null;
    target.mBtStatistics = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // anonymous listener.
    startTimeClickView.setOnClickListener(null);
    startTimeClickView = null;
    endTimeClickView.setOnClickListener(null);
    endTimeClickView = null;
    selectErrandClickView.setOnClickListener(null);
    selectErrandClickView = null;
    statisticsClickView.setOnClickListener(null);
    statisticsClickView = null;
  }

  @UiThread
  public ErrandDeliveryOrderStaActivity_ViewBinding(final ErrandDeliveryOrderStaActivity target,
      View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    target.tv_order_start_time = Utils.findRequiredViewAsType(source, R.id.tv_order_start_time, "field 'tv_order_start_time'", TextView.class);
    // The view is fetched once so that the same instance is cast into the field and also given the
    // listener; the description names both uses in any failure message.
    view = Utils.findRequiredView(source, R.id.ll_order_start_time, "field 'mLlOrderStartTime' and method 'onClick'");
    target.mLlOrderStartTime = Utils.castView(view, R.id.ll_order_start_time, "field 'mLlOrderStartTime'", LinearLayout.class);
    startTimeClickView = view;
    // All four listeners call the same target.onClick, so the activity must tell the taps apart by
    // the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_order_end_time = Utils.findRequiredViewAsType(source, R.id.tv_order_end_time, "field 'tv_order_end_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_order_end_time, "field 'mLlOrderEndTime' and method 'onClick'");
    target.mLlOrderEndTime = Utils.castView(view, R.id.ll_order_end_time, "field 'mLlOrderEndTime'", LinearLayout.class);
    endTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_errand_info = Utils.findRequiredViewAsType(source, R.id.tv_errand_info, "field 'tv_errand_info'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_errand, "field 'mLlSelectErrand' and method 'onClick'");
    target.mLlSelectErrand = Utils.castView(view, R.id.ll_select_errand, "field 'mLlSelectErrand'", LinearLayout.class);
    selectErrandClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_statistics, "field 'mBtStatistics' and method 'onClick'");
    target.mBtStatistics = Utils.castView(view, R.id.bt_statistics, "field 'mBtStatistics'", Button.class);
    statisticsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }
}
