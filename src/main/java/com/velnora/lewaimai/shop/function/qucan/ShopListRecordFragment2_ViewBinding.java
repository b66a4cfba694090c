/*
 * Fills the grid and empty-view fields of ShopListRecordFragment2 from a view, and clears them
 * again on unbind.
 */
package com.velnora.lewaimai.shop.function.qucan;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.velnora.lewaimai.shop.R;

public class ShopListRecordFragment2_ViewBinding implements Unbinder {
  private ShopListRecordFragment2 target;

  @UiThread
  public ShopListRecordFragment2_ViewBinding(ShopListRecordFragment2 target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the source view, and the message names the
    // field.
    target.myxlistview = Utils.findRequiredViewAsType(source, R.id.myxlistview, "field 'myxlistview'", PullToRefreshGridView.class);
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopListRecordFragment2 target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myxlistview = null;
    target.empty = null;
  }
}
