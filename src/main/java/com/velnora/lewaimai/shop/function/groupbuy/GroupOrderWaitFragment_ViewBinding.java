/*
 * Looks up the fragment's list view and empty view in the inflated layout and assigns them to its
 * fields, failing at once if either id is absent. unbind nulls both fields and may run only once
 * per binding.
 */
package com.velnora.lewaimai.shop.function.groupbuy;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.R;

public class GroupOrderWaitFragment_ViewBinding implements Unbinder {
  private GroupOrderWaitFragment target;

  @UiThread
  public GroupOrderWaitFragment_ViewBinding(GroupOrderWaitFragment target, View source) {
    this.target = target;

    target.myxlistview = Utils.findRequiredViewAsType(source, R.id.myxlistview, "field 'myxlistview'", PullToRefreshListView.class);
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupOrderWaitFragment target = this.target;
    // Throws on a repeated unbind because target was already cleared, so each bind allows exactly
    // one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myxlistview = null;
    target.empty = null;
  }
}
