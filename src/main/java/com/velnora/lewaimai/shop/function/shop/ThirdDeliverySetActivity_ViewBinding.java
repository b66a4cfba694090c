/*
 * Connects the activity's annotated view fields to views found in a source view, and sends clicks
 * on the manual and automatic buttons to the activity's onClick. unbind undoes this by clearing
 * the fields and removing the two click listeners.
 */
package com.velnora.lewaimai.shop.function.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class ThirdDeliverySetActivity_ViewBinding implements Unbinder {
  private ThirdDeliverySetActivity target;

  private View tvHandView;

  private View tvAutoView;

  @UiThread
  public ThirdDeliverySetActivity_ViewBinding(ThirdDeliverySetActivity target) {
    // Uses the window's decor view as the source, so the activity's layout must already be set, or
    // the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThirdDeliverySetActivity_ViewBinding(final ThirdDeliverySetActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_hand, "field 'tv_hand' and method 'onClick'");
    target.tv_hand = Utils.castView(view, R.id.tv_hand, "field 'tv_hand'", TextView.class);
    tvHandView = view;
    // The debouncing listener ignores a second click that arrives too soon after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_auto, "field 'tv_auto' and method 'onClick'");
    target.tv_auto = Utils.castView(view, R.id.tv_auto, "field 'tv_auto'", TextView.class);
    tvAutoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_minute = Utils.findRequiredViewAsType(source, R.id.et_minute, "field 'et_minute'", EditText.class);
    target.tv_notice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tv_notice'", TextView.class);
    target.ll_plat = Utils.findRequiredViewAsType(source, R.id.ll_plat, "field 'll_plat'", LinearLayout.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThirdDeliverySetActivity target = this.target;
    // Calling unbind a second time throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.tv_hand = null;
    target.tv_auto = null;
    target.et_minute = null;
    target.tv_notice = null;
    target.ll_plat = null;
    target.ll_root = null;

    // Removing the listeners drops their links to the activity, which the anonymous listeners hold
    // through target.
    tvHandView.setOnClickListener(null);
    tvHandView = null;
    tvAutoView.setOnClickListener(null);
    tvAutoView = null;
  }
}
