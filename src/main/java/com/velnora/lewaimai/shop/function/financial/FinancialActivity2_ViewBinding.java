/*
 * Binds FinancialActivity2's annotated fields to views in a given root view and wires the
 * clickable ones to the activity's onClick. The constructor looks up each required id, casts it
 * into the matching target field, and keeps the five clickable views in its own fields. unbind
 * later uses those fields to detach the listeners. Binding and unbinding form a one-time pair,
 * because unbind nulls target and a second call throws.
 */
package com.velnora.lewaimai.shop.function.financial;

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

public class FinancialActivity2_ViewBinding implements Unbinder {
  /**
   * A null target marks the binding as already released; the view fields let unbind remove
   * listeners after the target's fields are cleared.
   */
  private FinancialActivity2 target;

  private View viewTvWithdrawal;

  private View viewLlWithdrawalRecord;

  private View viewIvBack;

  private View viewLlBalanceRecord;

  private View viewIvCalendar;

  @UiThread
  public FinancialActivity2_ViewBinding(FinancialActivity2 target) {
    // Looks up views under the activity's decor view, so the content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinancialActivity2_ViewBinding(final FinancialActivity2 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source, and the quoted text names the
    // field in that error.
    target.mTvAvailableBalance = Utils.findRequiredViewAsType(source, R.id.tv_available_balance, "field 'mTvAvailableBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_withdrawal, "field 'mTvWithdrawal' and method 'onClick'");
    target.mTvWithdrawal = Utils.castView(view, R.id.tv_withdrawal, "field 'mTvWithdrawal'", TextView.class);
    viewTvWithdrawal = view;
    // Clicks pass through DebouncingOnClickListener, which ignores a rapid repeat click, and are
    // forwarded to the activity's single onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_withdrawal_record, "field 'mLlWithdrawalRecord' and method 'onClick'");
    target.mLlWithdrawalRecord = Utils.castView(view, R.id.ll_withdrawal_record, "field 'mLlWithdrawalRecord'", LinearLayout.class);
    viewLlWithdrawalRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_calendar, "field 'iv_calendar' and method 'onClick'");
    target.iv_calendar = Utils.castView(view, R.id.iv_calendar, "field 'iv_calendar'", ImageView.class);
    viewIvCalendar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_balance_record, "field 'll_balance_record' and method 'onClick'");
    target.ll_balance_record = Utils.castView(view, R.id.ll_balance_record, "field 'll_balance_record'", LinearLayout.class);
    viewLlBalanceRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title is bound without a listener because it is not in the click list.
    target.tvActivityFinancialTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_financial_title, "field 'tvActivityFinancialTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinancialActivity2 target = this.target;
    // Guards against a second unbind, which would otherwise dereference the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAvailableBalance = null;
    target.mTvWithdrawal = null;
    target.mLlWithdrawalRecord = null;
    target.iv_back = null;
    target.iv_calendar = null;
    target.ll_balance_record = null;
    target.tvActivityFinancialTitle = null;

    // Listeners are removed through the saved views because the target's fields were nulled just
    // above; for tv_withdrawal this also clears any listener the activity set later.
    viewTvWithdrawal.setOnClickListener(null);
    viewTvWithdrawal = null;
    viewLlWithdrawalRecord.setOnClickListener(null);
    viewLlWithdrawalRecord = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvCalendar.setOnClickListener(null);
    viewIvCalendar = null;
    viewLlBalanceRecord.setOnClickListener(null);
    viewLlBalanceRecord = null;
  }
}
