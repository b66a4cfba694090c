/*
 * A ButterKnife binder for ShopListRecordFragment3: it finds the grid and the empty view in the
 * inflated layout and assigns them to the fragment's fields, and unbind nulls those fields again.
 */
package com.velnora.lewaimai.shop.function.qucan;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.velnora.lewaimai.shop.R;

public class ShopListRecordFragment3_ViewBinding implements Unbinder {
  private ShopListRecordFragment3 target;

  @UiThread
  public ShopListRecordFragment3_ViewBinding(ShopListRecordFragment3 target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has the wrong type, and the message names the field.
    target.myxlistview = Utils.findRequiredViewAsType(source, R.id.myxlistview, "field 'myxlistview'", PullToRefreshGridView.class);
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopListRecordFragment3 target = this.target;
    // A second unbind throws instead of failing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myxlistview = null;
    target.empty = null;
  }
}
