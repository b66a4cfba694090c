/*
 * Connects ErrandDeliveryFeeStaActivity's fields to the views in its layout by id and routes
 * clicks on the start-time, end-time, courier and statistics views to the activity's onClick. Each
 * lookup is required, so a missing id or wrong view type fails at bind time instead of leaving a
 * null field. unbind nulls the activity's fields and detaches the four listeners, and it can run
 * only once.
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

public class ErrandDeliveryFeeStaActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees null and throws.
   */
  private ErrandDeliveryFeeStaActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View viewOrderStartTime;

  private View viewOrderEndTime;

  private View viewSelectErrand;

  private View viewStatistics;

  @UiThread
  public ErrandDeliveryFeeStaActivity_ViewBinding(ErrandDeliveryFeeStaActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ErrandDeliveryFeeStaActivity_ViewBinding(final ErrandDeliveryFeeStaActivity target,
      View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    target.tv_order_start_time = Utils.findRequiredViewAsType(source, R.id.tv_order_start_time, "field 'tv_order_start_time'", TextView.class);
    // The view is looked up once, then cast and stored both on the activity and here.
    view = Utils.findRequiredView(source, R.id.ll_order_start_time, "field 'mLlOrderStartTime' and method 'onClick'");
    target.mLlOrderStartTime = Utils.castView(view, R.id.ll_order_start_time, "field 'mLlOrderStartTime'", LinearLayout.class);
    viewOrderStartTime = view;
    // The debouncing listener drops quick repeat clicks before forwarding to the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_order_end_time = Utils.findRequiredViewAsType(source, R.id.tv_order_end_time, "field 'tv_order_end_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_order_end_time, "field 'mLlOrderEndTime' and method 'onClick'");
    target.mLlOrderEndTime = Utils.castView(view, R.id.ll_order_end_time, "field 'mLlOrderEndTime'", LinearLayout.class);
    viewOrderEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_errand_info = Utils.findRequiredViewAsType(source, R.id.tv_errand_info, "field 'tv_errand_info'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_errand, "field 'mLlSelectErrand' and method 'onClick'");
    target.mLlSelectErrand = Utils.castView(view, R.id.ll_select_errand, "field 'mLlSelectErrand'", LinearLayout.class);
    viewSelectErrand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_statistics, "field 'mBtStatistics' and method 'onClick'");
    target.mBtStatistics = Utils.castView(view, R.id.bt_statistics, "field 'mBtStatistics'", Button.class);
    viewStatistics = view;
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
    ErrandDeliveryFeeStaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second call throws.
    this.target = null;

    target.mToolbar = null;
    target.tv_order_start_time = null;
    target.mLlOrderStartTime = null;
    target.tv_order_end_time = null;
    target.mLlOrderEndTime = null;
    target.tv_errand_info = null;
    target.mLlSelectErrand = null;
    target.mBtStatistics = null;

    // Each listener is removed before the reference is dropped, so the views no longer call back
    // into the activity.
    viewOrderStartTime.setOnClickListener(null);
    viewOrderStartTime = null;
    viewOrderEndTime.setOnClickListener(null);
    viewOrderEndTime = null;
    viewSelectErrand.setOnClickListener(null);
    viewSelectErrand = null;
    viewStatistics.setOnClickListener(null);
    viewStatistics = null;
  }
}
