/*
 * Connects WaitCardFragment's grid and empty-view fields to views found in the inflated layout,
 * and clears them again on unbind.
 */
package com.velnora.lewaimai.shop.function.qucan;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.velnora.lewaimai.shop.R;

public class WaitCardFragment_ViewBinding implements Unbinder {
  private WaitCardFragment target;

  @UiThread
  public WaitCardFragment_ViewBinding(WaitCardFragment target, View source) {
    this.target = target;

    // Lookups of required views fail at bind time if the layout lacks either id.
    target.myxlistview = Utils.findRequiredViewAsType(source, R.id.myxlistview, "field 'myxlistview'", PullToRefreshGridView.class);
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitCardFragment target = this.target;
    // A second unbind throws, so the fragment may unbind only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myxlistview = null;
    target.empty = null;
  }
}
