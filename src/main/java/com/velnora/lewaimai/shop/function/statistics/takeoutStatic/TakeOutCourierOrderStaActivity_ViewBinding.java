/*
 * Binds views to TakeOutCourierOrderStaActivity. The constructor looks up each required view by id
 * under source and assigns it to a field of target. Four of those views also get a
 * DebouncingOnClickListener that forwards to target.onClick. The binding keeps its own references
 * to the four clickable views so unbind can detach their listeners. unbind clears every field it
 * set and works once only; a second call throws.
 */
package com.velnora.lewaimai.shop.function.statistics.takeoutStatic;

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

/**
 * ButterKnife's binding of TakeOutCourierOrderStaActivity (the first commit lacks it): fills the
 * bound fields and wires the four clickable views to onClick; unbind reverses both.
 */
public class TakeOutCourierOrderStaActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a repeated unbind is detected.
   */
  private TakeOutCourierOrderStaActivity target;

  /**
   * Kept only so unbind can remove this view's click listener. The same holds for the three view
   * fields below.
   */
  private View viewOrderStartTime;

  private View viewOrderEndTime;

  private View viewSelectCourier;

  private View viewStatistics;

  @UiThread
  public TakeOutCourierOrderStaActivity_ViewBinding(TakeOutCourierOrderStaActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakeOutCourierOrderStaActivity_ViewBinding(final TakeOutCourierOrderStaActivity target,
      View source) {
    this.target = target;
    // findRequiredViewAsType throws if the id is absent or the view has a different type. The
    // quoted text names the field in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    target.tv_order_start_time = Utils.findRequiredViewAsType(source, R.id.tv_order_start_time, "field 'tv_order_start_time'", TextView.class);
    View view;
    // The view is found first and cast second because the same object serves as the typed field,
    // the stored listener target and the click source.
    view = Utils.findRequiredView(source, R.id.ll_order_start_time, "field 'mLlOrderStartTime' and method 'onClick'");
    target.mLlOrderStartTime = Utils.castView(view, R.id.ll_order_start_time, "field 'mLlOrderStartTime'", LinearLayout.class);
    viewOrderStartTime = view;
    // ButterKnife's debouncing listener drops a click that arrives before it has re-enabled
    // itself, so a quick double tap does not reach onClick twice.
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
    // Bound as a field only; it gets no click listener.
    target.tv_errand_name = Utils.findRequiredViewAsType(source, R.id.tv_errand_name, "field 'tv_errand_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_courier, "field 'mLlSelectCourier' and method 'onClick'");
    target.mLlSelectCourier = Utils.castView(view, R.id.ll_select_courier, "field 'mLlSelectCourier'", LinearLayout.class);
    viewSelectCourier = view;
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
    TakeOutCourierOrderStaActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, through the local copy, so a call during
    // teardown is seen as already unbound.
    this.target = null;

    target.mToolbar = null;
    target.tv_order_start_time = null;
    target.mLlOrderStartTime = null;
    target.tv_order_end_time = null;
    target.mLlOrderEndTime = null;
    target.tv_errand_name = null;
    target.mLlSelectCourier = null;
    target.mBtStatistics = null;
    // Each listener is removed before the reference is dropped; afterwards, nothing from this
    // binding holds the activity.
    viewOrderStartTime.setOnClickListener(null);
    viewOrderStartTime = null;
    viewOrderEndTime.setOnClickListener(null);
    viewOrderEndTime = null;
    viewSelectCourier.setOnClickListener(null);
    viewSelectCourier = null;
    viewStatistics.setOnClickListener(null);
    viewStatistics = null;
  }
}
