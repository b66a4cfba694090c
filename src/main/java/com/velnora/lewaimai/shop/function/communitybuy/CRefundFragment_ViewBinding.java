/*
 * Looks up the list and empty views in the inflated layout and stores them in the fragment's
 * package-private fields. unbind clears those fields and may run only once, because a second call
 * throws IllegalStateException.
 */
package com.velnora.lewaimai.shop.function.communitybuy;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.R;

public class CRefundFragment_ViewBinding implements Unbinder {
  private CRefundFragment target;

  @UiThread
  public CRefundFragment_ViewBinding(CRefundFragment target, View source) {
    this.target = target;

    // Throws if the id is absent from the layout or the view is not a PullToRefreshListView.
    target.myxlistview = Utils.findRequiredViewAsType(source, R.id.myxlistview, "field 'myxlistview'", PullToRefreshListView.class);
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CRefundFragment target = this.target;
    // Nulling target first makes any repeat call fail here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myxlistview = null;
    target.empty = null;
  }
}
