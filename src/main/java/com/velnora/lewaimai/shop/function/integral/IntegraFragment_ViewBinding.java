/*
 * Connects IntegraFragment's annotated fields to views under the fragment's root view and clears
 * them on unbind. It has only the constructor that takes a source view, because the fragment binds
 * against its own inflated root. unbind nulls the fields so the fragment can bind the kept root
 * again later.
 */
package com.velnora.lewaimai.shop.function.integral;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;

public class IntegraFragment_ViewBinding implements Unbinder {
  private IntegraFragment target;

  @UiThread
  public IntegraFragment_ViewBinding(IntegraFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has another type.
    target.toolbar_img_back = Utils.findRequiredViewAsType(source, R.id.toolbar_img_back, "field 'toolbar_img_back'", ImageView.class);
    target.rb_notuse = Utils.findRequiredViewAsType(source, R.id.rb_notuse, "field 'rb_notuse'", RadioButton.class);
    target.rb_hasbean = Utils.findRequiredViewAsType(source, R.id.rb_hasbean, "field 'rb_hasbean'", RadioButton.class);
    target.rg_navigation = Utils.findRequiredViewAsType(source, R.id.rg_navigation, "field 'rg_navigation'", RadioGroup.class);
    target.vp_integral = Utils.findRequiredViewAsType(source, R.id.vp_integral, "field 'vp_integral'", ViewPager.class);
    target.order_more = Utils.findRequiredViewAsType(source, R.id.order_more, "field 'order_more'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegraFragment target = this.target;
    // Calling unbind twice throws; IntegraFragment creates a new binding on every onCreateView, so
    // each binding is unbound once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_img_back = null;
    target.rb_notuse = null;
    target.rb_hasbean = null;
    target.rg_navigation = null;
    target.vp_integral = null;
    target.order_more = null;
  }
}
