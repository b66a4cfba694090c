/*
 * Assigns IntegralHexiaoResultActivity's annotated view fields from its layout and routes clicks
 * on tv_order to the activity's onClick. Each lookup throws if its id is missing from the layout,
 * so binding must happen after the content view is set. unbind reverses every assignment and
 * listener, and it may run only once per binding.
 */
package com.velnora.lewaimai.shop.function.integral;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class IntegralHexiaoResultActivity_ViewBinding implements Unbinder {
  private IntegralHexiaoResultActivity target;

  private View tvOrderView;

  @UiThread
  public IntegralHexiaoResultActivity_ViewBinding(IntegralHexiaoResultActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralHexiaoResultActivity_ViewBinding(final IntegralHexiaoResultActivity target,
      View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    target.iv_result = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'iv_result'", ImageView.class);
    target.tv_result = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tv_result'", TextView.class);
    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
    // tv_order is both a field and a click target; the found view is kept in tvOrderView so unbind
    // can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_order, "field 'tv_order' and method 'onClick'");
    target.tv_order = Utils.castView(view, R.id.tv_order, "field 'tv_order'", TextView.class);
    tvOrderView = view;
    // The debouncing listener forwards the clicked view to the activity's onClick, which switches
    // on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_result = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'll_result'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralHexiaoResultActivity target = this.target;
    // target is cleared by the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.iv_result = null;
    target.tv_result = null;
    target.tv_reason = null;
    target.tv_order = null;
    target.ll_result = null;

    // Removing the listener drops its reference to the activity.
    tvOrderView.setOnClickListener(null);
    tvOrderView = null;
  }
}
