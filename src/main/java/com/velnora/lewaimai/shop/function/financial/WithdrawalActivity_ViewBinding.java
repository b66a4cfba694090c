/*
 * Connects WithdrawalActivity's fields to views found by id in a given root view. It also wires
 * the back-center, confirm and all-in views to the activity's onClick. Each clickable view is kept
 * in a field so that unbind can detach its listener as well as null the activity's fields. The
 * one-argument constructor uses the window decor view as the root. unbind may run once; a second
 * call throws IllegalStateException.
 */
package com.velnora.lewaimai.shop.function.financial;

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

public class WithdrawalActivity_ViewBinding implements Unbinder {
  private WithdrawalActivity target;

  /**
   * These references are held so that unbind can remove the click listener set on each view.
   */
  private View backCenterView;
  private View confirmWithdrawalView;
  private View allInView;

  @UiThread
  public WithdrawalActivity_ViewBinding(WithdrawalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalActivity_ViewBinding(final WithdrawalActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    View view;
    // findRequiredView returns a plain View, so the same object can be cast for the field and also
    // given a listener. The description string names both the field and the method in the error
    // raised for a missing id.
    view = Utils.findRequiredView(source, R.id.tv_back_center, "field 'mTvBackCenter' and method 'onClick'");
    target.mTvBackCenter = Utils.castView(view, R.id.tv_back_center, "field 'mTvBackCenter'", TextView.class);
    backCenterView = view;
    // DebouncingOnClickListener forwards the click to doClick and filters rapid repeats. All three
    // views call the same target.onClick, which receives the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that are not clickable are only looked up and cast; a missing id or a wrong type
    // throws at bind time.
    target.tv_weixin = Utils.findRequiredViewAsType(source, R.id.tv_weixin, "field 'tv_weixin'", TextView.class);
    target.tv_weixin_name = Utils.findRequiredViewAsType(source, R.id.tv_weixin_name, "field 'tv_weixin_name'", TextView.class);
    target.mLlNo = Utils.findRequiredViewAsType(source, R.id.ll_no, "field 'mLlNo'", LinearLayout.class);
    target.ll_bank = Utils.findRequiredViewAsType(source, R.id.ll_bank, "field 'll_bank'", LinearLayout.class);
    target.ll_weixin = Utils.findRequiredViewAsType(source, R.id.ll_weixin, "field 'll_weixin'", LinearLayout.class);
    target.mEtWithdrawalAmount = Utils.findRequiredViewAsType(source, R.id.et_withdrawal_amount, "field 'mEtWithdrawalAmount'", EditText.class);
    target.mTvAmountAvailable = Utils.findRequiredViewAsType(source, R.id.tv_amount_available, "field 'mTvAmountAvailable'", TextView.class);
    // Same pattern as the back-center view: the field is bound, the reference is kept and a
    // debounced listener is set.
    view = Utils.findRequiredView(source, R.id.tv_confirm_withdrawal, "field 'mTvConfirmWithdrawal' and method 'onClick'");
    target.mTvConfirmWithdrawal = Utils.castView(view, R.id.tv_confirm_withdrawal, "field 'mTvConfirmWithdrawal'", TextView.class);
    confirmWithdrawalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlYes = Utils.findRequiredViewAsType(source, R.id.ll_yes, "field 'mLlYes'", LinearLayout.class);
    target.mTvKaihubank = Utils.findRequiredViewAsType(source, R.id.tv_kaihubank, "field 'mTvKaihubank'", TextView.class);
    target.mTvBankcard = Utils.findRequiredViewAsType(source, R.id.tv_bankcard, "field 'mTvBankcard'", TextView.class);
    target.mTvBankusername = Utils.findRequiredViewAsType(source, R.id.tv_bankusername, "field 'mTvBankusername'", TextView.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    // Third and last clickable view, wired the same way.
    view = Utils.findRequiredView(source, R.id.tv_all_in, "field 'mTvAllIn' and method 'onClick'");
    target.mTvAllIn = Utils.castView(view, R.id.tv_all_in, "field 'mTvAllIn'", TextView.class);
    allInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining account-detail views are plain lookups with no listeners.
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    target.ll_alipay = Utils.findRequiredViewAsType(source, R.id.ll_alipay, "field 'll_alipay'", LinearLayout.class);
    target.tv_alipay = Utils.findRequiredViewAsType(source, R.id.tv_alipay, "field 'tv_alipay'", TextView.class);
    target.tv_alipay_name = Utils.findRequiredViewAsType(source, R.id.tv_alipay_name, "field 'tv_alipay_name'", TextView.class);
    target.tv_alipay_account = Utils.findRequiredViewAsType(source, R.id.tv_alipay_account, "field 'tv_alipay_account'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local before clearing the field, so the nulling below can still reach
    // the activity.
    WithdrawalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated unbind fails at the check above.
    this.target = null;

    target.mToolbar = null;
    target.mTvBackCenter = null;
    target.tv_weixin = null;
    target.tv_weixin_name = null;
    target.mLlNo = null;
    target.ll_bank = null;
    target.ll_weixin = null;
    target.mEtWithdrawalAmount = null;
    target.mTvAmountAvailable = null;
    target.mTvConfirmWithdrawal = null;
    target.mLlYes = null;
    target.mTvKaihubank = null;
    target.mTvBankcard = null;
    target.mTvBankusername = null;
    target.mTvTips = null;
    target.mTvAllIn = null;
    target.tv_info = null;
    target.ll_alipay = null;
    target.tv_alipay = null;
    target.tv_alipay_name = null;
    target.tv_alipay_account = null;

    // Removing the listeners stops the views from reaching the activity through the captured
    // target; the references are dropped afterwards.
    backCenterView.setOnClickListener(null);
    backCenterView = null;
    confirmWithdrawalView.setOnClickListener(null);
    confirmWithdrawalView = null;
    allInView.setOnClickListener(null);
    allInView = null;
  }
}
