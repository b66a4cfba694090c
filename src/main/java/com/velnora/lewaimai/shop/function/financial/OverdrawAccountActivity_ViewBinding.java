/*
 * Connects OverdrawAccountActivity's annotated view fields to views in its layout, and clears them
 * again on unbind. The one-argument constructor searches from the window's decor view. Each field
 * is found by id and cast to its declared type, and unbind sets the same fields to null.
 */
package com.velnora.lewaimai.shop.function.financial;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class OverdrawAccountActivity_ViewBinding implements Unbinder {
  private OverdrawAccountActivity target;

  @UiThread
  public OverdrawAccountActivity_ViewBinding(OverdrawAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OverdrawAccountActivity_ViewBinding(OverdrawAccountActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from source or has another type; the
    // quoted field name appears in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    target.tvMaxAmount = Utils.findRequiredViewAsType(source, R.id.tv_activity_overdraw_account_max_amount, "field 'tvMaxAmount'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_activity_overdraw_account_amount, "field 'tvAmount'", TextView.class);
    target.pLv = Utils.findRequiredViewAsType(source, R.id.plv_overdraw_account, "field 'pLv'", PullToRefreshListView.class);
    target.llNo = Utils.findRequiredViewAsType(source, R.id.ll_no, "field 'llNo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OverdrawAccountActivity target = this.target;
    // Clearing target first makes a second unbind throw this exception instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.tvMaxAmount = null;
    target.tvAmount = null;
    target.pLv = null;
    target.llNo = null;
  }
}
