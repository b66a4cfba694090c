/*
 * Binds ErrandFragment's toolbar, four tab buttons, RadioGroup and ViewPager from the given root
 * view, and nulls those fields again in unbind.
 */
package com.velnora.lewaimai.shop.function.errand;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class ErrandFragment_ViewBinding implements Unbinder {
  private ErrandFragment target;

  @UiThread
  public ErrandFragment_ViewBinding(ErrandFragment target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    target.rb_wait = Utils.findRequiredViewAsType(source, R.id.rb_wait, "field 'rb_wait'", RadioButton.class);
    target.rb_affirm = Utils.findRequiredViewAsType(source, R.id.rb_affirm, "field 'rb_affirm'", RadioButton.class);
    target.rb_succeed = Utils.findRequiredViewAsType(source, R.id.rb_succeed, "field 'rb_succeed'", RadioButton.class);
    target.rb_defeated = Utils.findRequiredViewAsType(source, R.id.rb_defeated, "field 'rb_defeated'", RadioButton.class);
    target.rg_navigation = Utils.findRequiredViewAsType(source, R.id.rg_navigation, "field 'rg_navigation'", RadioGroup.class);
    target.vp_order = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'vp_order'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrandFragment target = this.target;
    // A second unbind throws. ErrandFragment binds again in each onCreateView, so each binding
    // is unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment keeps rootView after unbind, so these fields stay null only until onCreateView
    // binds the same root view again.
    target.mToolbar = null;
    target.rb_wait = null;
    target.rb_affirm = null;
    target.rb_succeed = null;
    target.rb_defeated = null;
    target.rg_navigation = null;
    target.vp_order = null;
  }
}
