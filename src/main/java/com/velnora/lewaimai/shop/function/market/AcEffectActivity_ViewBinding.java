/*
 * Connects AcEffectActivity's fields to its layout. The constructor finds each view by id. The
 * start, stop and confirm texts also get click listeners that forward to the activity's single
 * onClick, which switches on the view id. unbind clears every field and listener and may run only
 * once.
 */
package com.velnora.lewaimai.shop.function.market;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class AcEffectActivity_ViewBinding implements Unbinder {
  private AcEffectActivity target;

  /**
   * Held apart from the activity fields so that unbind can remove the listeners after those fields
   * are nulled.
   */
  private View viewTvStartTime;

  private View viewTvStopTime;

  private View viewTvSure;

  @UiThread
  public AcEffectActivity_ViewBinding(AcEffectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AcEffectActivity_ViewBinding(final AcEffectActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    // Each clickable view is looked up once as a View and then cast for its field. A missing id or
    // a wrong type throws, naming both the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tv_start_time' and method 'onClick'");
    target.tv_start_time = Utils.castView(view, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    viewTvStartTime = view;
    // The debouncing listener drops taps that arrive in quick succession, so a fast double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_stop_time, "field 'tv_stop_time' and method 'onClick'");
    target.tv_stop_time = Utils.castView(view, R.id.tv_stop_time, "field 'tv_stop_time'", TextView.class);
    viewTvStopTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tv_sure' and method 'onClick'");
    target.tv_sure = Utils.castView(view, R.id.tv_sure, "field 'tv_sure'", TextView.class);
    viewTvSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Result views need no listener; only the request callback fills them later.
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_order = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tv_order'", TextView.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    target.tv_total_pay = Utils.findRequiredViewAsType(source, R.id.tv_total_pay, "field 'tv_total_pay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AcEffectActivity target = this.target;
    // A second unbind fails here, before it can reach the already-null listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.tv_start_time = null;
    target.tv_stop_time = null;
    target.tv_sure = null;
    target.tv_money = null;
    target.tv_order = null;
    target.tv_total = null;
    target.tv_total_pay = null;

    viewTvStartTime.setOnClickListener(null);
    viewTvStartTime = null;
    viewTvStopTime.setOnClickListener(null);
    viewTvStopTime = null;
    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
  }
}
