/*
 * Connects OrderFragment to its layout. The constructor finds the four radio buttons, the radio
 * group, the pager and the four count texts by id, checks each type and stores it in the fragment,
 * and unbind nulls them again. A missing or wrongly typed view fails inside the constructor.
 */
package com.velnora.lewaimai.shop.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;

public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  @UiThread
  public OrderFragment_ViewBinding(OrderFragment target, View source) {
    // Kept only so that unbind knows which fragment to clear.
    this.target = target;

    target.rb_wait = Utils.findRequiredViewAsType(source, R.id.rb_wait, "field 'rb_wait'", RadioButton.class);
    target.rb_confirm = Utils.findRequiredViewAsType(source, R.id.rb_confirm, "field 'rb_confirm'", RadioButton.class);
    target.rb_delivery = Utils.findRequiredViewAsType(source, R.id.rb_delivery, "field 'rb_delivery'", RadioButton.class);
    target.rb_refund = Utils.findRequiredViewAsType(source, R.id.rb_refund, "field 'rb_refund'", RadioButton.class);
    target.rg_navigation = Utils.findRequiredViewAsType(source, R.id.rg_navigation, "field 'rg_navigation'", RadioGroup.class);
    target.vp_order = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'vp_order'", ViewPager.class);
    target.bot_1 = Utils.findRequiredViewAsType(source, R.id.bot_1, "field 'bot_1'", TextView.class);
    target.bot_2 = Utils.findRequiredViewAsType(source, R.id.bot_2, "field 'bot_2'", TextView.class);
    target.bot_3 = Utils.findRequiredViewAsType(source, R.id.bot_3, "field 'bot_3'", TextView.class);
    target.bot_4 = Utils.findRequiredViewAsType(source, R.id.bot_4, "field 'bot_4'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFragment target = this.target;
    // Only one unbind is allowed per binding; target is cleared before the fields, so a repeat
    // call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment keeps its cached root view, but its view fields are null from here, so its
    // listeners and setBotCount must not run until it is bound again.
    target.rb_wait = null;
    target.rb_confirm = null;
    target.rb_delivery = null;
    target.rb_refund = null;
    target.rg_navigation = null;
    target.vp_order = null;
    target.bot_1 = null;
    target.bot_2 = null;
    target.bot_3 = null;
    target.bot_4 = null;
  }
}
