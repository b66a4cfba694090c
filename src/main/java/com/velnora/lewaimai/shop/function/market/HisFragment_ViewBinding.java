/*
 * Fills HisFragment's list-view field from a given root view and clears that field again on
 * unbind.
 */
package com.velnora.lewaimai.shop.function.market;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.R;

public class HisFragment_ViewBinding implements Unbinder {
  private HisFragment target;

  @UiThread
  public HisFragment_ViewBinding(HisFragment target, View source) {
    this.target = target;

    // The lookup fails if the root has no such view or the view has another type.
    target.myxlistview = Utils.findRequiredViewAsType(source, R.id.myxlistview, "field 'myxlistview'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HisFragment target = this.target;
    // Because the first unbind nulls target, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myxlistview = null;
  }
}
