/*
 * Connects the financial center screen's widgets to fields of FinancialCenterActivity and routes
 * clicks on its row layouts to that activity's onClick. The constructor finds each view by id
 * under one root, casts the ones the activity keeps as fields, and gives each clickable row a
 * debouncing listener while keeping that row in a private field. unbind may run only once after
 * binding; it clears the activity's fields and removes every listener.
 */
package com.velnora.lewaimai.shop.function.financial;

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

/**
 * Holds the bound activity until unbind, plus one reference for each clickable row so its listener
 * can be removed later.
 */
public class FinancialCenterActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value means the bindings are already
   * cleared, so a second unbind throws.
   */
  private FinancialCenterActivity target;

  /**
   * Kept only so unbind can remove this row's click listener; every View field below follows the
   * same pattern.
   */
  private View llMoneyRecordView;

  private View llDuizhangView;

  private View llOverdrawAccountView;

  private View llCashClearView;

  private View llCashView;

  private View llPassWordView;

  private View llCashClear1View;

  private View llCashClear2View;

  private View llPassWord1View;

  private View llPassWord2View;

  private View llMoneyRecord1View;

  private View llOverdrawAccount1View;

  private View llDuizhang2View;

  /**
   * Searches from the window's decor view, so ids are looked up across the activity's whole view
   * tree. The content view must already be set, or the required lookups throw.
   */
  @UiThread
  public FinancialCenterActivity_ViewBinding(FinancialCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinancialCenterActivity_ViewBinding(final FinancialCenterActivity target, View source) {
    this.target = target;

    // Reused scratch reference: each clickable row is fetched as a plain View, optionally cast
    // into a target field, stored, and then given its listener.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view is of another class; the
    // quoted text only names the member in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.tvCashClear = Utils.findRequiredViewAsType(source, R.id.tv_cash_clear, "field 'tvCashClear'", TextView.class);
    target.tvCash = Utils.findRequiredViewAsType(source, R.id.tv_cash, "field 'tvCash'", TextView.class);
    // The description names both the field and the click method, so a missing ll_money_record is
    // reported against both.
    view = Utils.findRequiredView(source, R.id.ll_money_record, "field 'llMoneyRecord' and method 'onClick'");
    target.llMoneyRecord = Utils.castView(view, R.id.ll_money_record, "field 'llMoneyRecord'", LinearLayout.class);
    llMoneyRecordView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has processed
    // the previous one, which filters near-simultaneous taps. Each row passes the clicked view on,
    // so one handler in the activity serves every row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llMoneyPd = Utils.findRequiredViewAsType(source, R.id.ll_money_pd, "field 'llMoneyPd'", LinearLayout.class);
    target.ll_1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll_1'", LinearLayout.class);
    target.ll_2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll_2'", LinearLayout.class);
    target.ll_3 = Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'll_3'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_duizhang, "field 'll_duizhang' and method 'onClick'");
    target.ll_duizhang = Utils.castView(view, R.id.ll_duizhang, "field 'll_duizhang'", LinearLayout.class);
    llDuizhangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_overdraw_account, "field 'llOverdrawAccount' and method 'onClick'");
    target.llOverdrawAccount = Utils.castView(view, R.id.ll_overdraw_account, "field 'llOverdrawAccount'", LinearLayout.class);
    llOverdrawAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llOverdraw = Utils.findRequiredViewAsType(source, R.id.ll_overdraw, "field 'llOverdraw'", LinearLayout.class);
    // From here on, rows are bound only for their click. The activity has no field for them, so
    // the private field here is the only reference unbind can use.
    view = Utils.findRequiredView(source, R.id.ll_cash_clear, "method 'onClick'");
    llCashClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cash, "method 'onClick'");
    llCashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pass_word, "method 'onClick'");
    llPassWordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cash_clear_1, "method 'onClick'");
    llCashClear1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cash_clear_2, "method 'onClick'");
    llCashClear2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pass_word_1, "method 'onClick'");
    llPassWord1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pass_word_2, "method 'onClick'");
    llPassWord2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_money_record_1, "method 'onClick'");
    llMoneyRecord1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_overdraw_account_1, "method 'onClick'");
    llOverdrawAccount1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_duizhang2, "method 'onClick'");
    llDuizhang2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * target is captured and nulled first, so a repeated call fails at once instead of touching the
   * views again.
   */
  @Override
  @CallSuper
  public void unbind() {
    FinancialCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvCashClear = null;
    target.tvCash = null;
    target.llMoneyRecord = null;
    target.llMoneyPd = null;
    target.ll_1 = null;
    target.ll_2 = null;
    target.ll_3 = null;
    target.ll_duizhang = null;
    target.llOverdrawAccount = null;
    target.llOverdraw = null;

    // Each anonymous listener captures target, so removing it breaks the view-to-activity
    // reference. Every field is dereferenced without a null check, which assumes the constructor
    // ran to completion.
    llMoneyRecordView.setOnClickListener(null);
    llMoneyRecordView = null;
    llDuizhangView.setOnClickListener(null);
    llDuizhangView = null;
    llOverdrawAccountView.setOnClickListener(null);
    llOverdrawAccountView = null;
    llCashClearView.setOnClickListener(null);
    llCashClearView = null;
    llCashView.setOnClickListener(null);
    llCashView = null;
    llPassWordView.setOnClickListener(null);
    llPassWordView = null;
    llCashClear1View.setOnClickListener(null);
    llCashClear1View = null;
    llCashClear2View.setOnClickListener(null);
    llCashClear2View = null;
    llPassWord1View.setOnClickListener(null);
    llPassWord1View = null;
    llPassWord2View.setOnClickListener(null);
    llPassWord2View = null;
    llMoneyRecord1View.setOnClickListener(null);
    llMoneyRecord1View = null;
    llOverdrawAccount1View.setOnClickListener(null);
    llOverdrawAccount1View = null;
    llDuizhang2View.setOnClickListener(null);
    llDuizhang2View = null;
  }
}
