/*
 * Used by ButterKnife.bind to assign the fragment's grid and empty-panel fields from the inflated
 * layout. unbind sets both fields and its own target to null, and throws IllegalStateException if
 * called again.
 */
package com.velnora.lewaimai.shop.function.upstairs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.velnora.lewaimai.shop.R;

public class WaitFloorBindFragment_ViewBinding implements Unbinder {
  private WaitFloorBindFragment target;

  @UiThread
  public WaitFloorBindFragment_ViewBinding(WaitFloorBindFragment target, View source) {
    this.target = target;

    // Throws if R.id.myxlistview is missing from the layout or is not a PullToRefreshGridView.
    target.myxlistview = Utils.findRequiredViewAsType(source, R.id.myxlistview, "field 'myxlistview'", PullToRefreshGridView.class);
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitFloorBindFragment target = this.target;
    // target is null only after an earlier unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myxlistview = null;
    target.empty = null;
  }
}
