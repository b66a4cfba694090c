/*
 * Connects SubsidiesBalanceActivity's toolbar, ll_balance_record and tv_balance fields to views in
 * the layout, failing with the named field when an id is missing or has the wrong type. Debounced
 * clicks on the record row are forwarded to target.onClick. unbind clears the fields and that
 * listener, and throws if called twice.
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

public class SubsidiesBalanceActivity_ViewBinding implements Unbinder {
  private SubsidiesBalanceActivity target;

  private View llBalanceRecordView;

  @UiThread
  public SubsidiesBalanceActivity_ViewBinding(SubsidiesBalanceActivity target) {
    // Searches from the window's decor view, so setContentView must have run first, as initView
    // does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubsidiesBalanceActivity_ViewBinding(final SubsidiesBalanceActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    // Fetched as a plain View, cast for the field, and also kept in llBalanceRecordView so unbind
    // can remove its listener.
    view = Utils.findRequiredView(source, R.id.ll_balance_record, "field 'll_balance_record' and method 'onClick'");
    target.ll_balance_record = Utils.castView(view, R.id.ll_balance_record, "field 'll_balance_record'", LinearLayout.class);
    llBalanceRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubsidiesBalanceActivity target = this.target;
    // A second call throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ll_balance_record = null;
    target.tv_balance = null;

    llBalanceRecordView.setOnClickListener(null);
    llBalanceRecordView = null;
  }
}
