/*
 * Looks up the six tab and pager views of OrderMoreFragment in an inflated layout, assigns them to
 * its fields, and clears them again on unbind.
 */
package com.velnora.lewaimai.shop.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;

public class OrderMoreFragment_ViewBinding implements Unbinder {
  private OrderMoreFragment target;

  @UiThread
  public OrderMoreFragment_ViewBinding(OrderMoreFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is missing or the view has
    // a different type.
    target.rb_succeed = Utils.findRequiredViewAsType(source, R.id.rb_succeed, "field 'rb_succeed'", RadioButton.class);
    target.rb_failed = Utils.findRequiredViewAsType(source, R.id.rb_failed, "field 'rb_failed'", RadioButton.class);
    target.rb_canceled = Utils.findRequiredViewAsType(source, R.id.rb_canceled, "field 'rb_canceled'", RadioButton.class);
    target.rbRefund = Utils.findRequiredViewAsType(source, R.id.rb_refund, "field 'rbRefund'", RadioButton.class);
    target.rg_navigation = Utils.findRequiredViewAsType(source, R.id.rg_navigation, "field 'rg_navigation'", RadioGroup.class);
    target.vp_order = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'vp_order'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderMoreFragment target = this.target;
    // A second unbind throws; the target is cleared first so this binding cannot be used again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its references to the old view hierarchy.
    target.rb_succeed = null;
    target.rb_failed = null;
    target.rb_canceled = null;
    target.rbRefund = null;
    target.rg_navigation = null;
    target.vp_order = null;
  }
}
