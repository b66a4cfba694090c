/*
 * Connects MsgRechargeActivity's eight annotated view fields to the views in its layout. Clicks on
 * the amount row, the payment row and the pay button are routed to the activity's onClick, which
 * tells them apart by view id. Those three views are also kept in fields, so unbind can detach
 * their listeners after it clears the activity's fields.
 */
package com.velnora.lewaimai.shop.function.message;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class MsgRechargeActivity_ViewBinding implements Unbinder {
  private MsgRechargeActivity target;

  /**
   * Held only so that unbind can remove the click listener set on this view.
   */
  private View viewSelectSum;

  private View viewPayType;

  private View viewPay;

  @UiThread
  public MsgRechargeActivity_ViewBinding(MsgRechargeActivity target) {
    // Looks up views under the window's decor view, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgRechargeActivity_ViewBinding(final MsgRechargeActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
    target.tvSelectSum = Utils.findRequiredViewAsType(source, R.id.tv_select_sum, "field 'tvSelectSum'", TextView.class);
    // Found as a plain View first because it serves as both a field and a click source; castView
    // then checks that it is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_select_sum, "field 'llSelectSum' and method 'onClick'");
    target.llSelectSum = Utils.castView(view, R.id.ll_select_sum, "field 'llSelectSum'", LinearLayout.class);
    viewSelectSum = view;
    // The debouncing listener lets one click through and ignores further clicks until the main
    // thread has handled it, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPayCount = Utils.findRequiredViewAsType(source, R.id.tv_pay_count, "field 'tvPayCount'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_pay_type, "field 'llPayType' and method 'onClick'");
    target.llPayType = Utils.castView(view, R.id.ll_pay_type, "field 'llPayType'", LinearLayout.class);
    viewPayType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onClick'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    viewPay = view;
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
    MsgRechargeActivity target = this.target;
    // Because target is nulled first, a second unbind fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvFee = null;
    target.tvSelectSum = null;
    target.llSelectSum = null;
    target.tvPayCount = null;
    target.tvPayType = null;
    target.llPayType = null;
    target.tvPay = null;

    viewSelectSum.setOnClickListener(null);
    viewSelectSum = null;
    viewPayType.setOnClickListener(null);
    viewPayType = null;
    viewPay.setOnClickListener(null);
    viewPay = null;
  }
}
