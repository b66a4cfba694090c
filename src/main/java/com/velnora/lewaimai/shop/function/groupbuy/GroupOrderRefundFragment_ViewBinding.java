/*
 * Looks up the fragment's list view and empty view in the inflated layout and assigns them to its
 * fields, failing at once if either id is absent. unbind nulls those fields and may run only once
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

public class GroupOrderRefundFragment_ViewBinding implements Unbinder {
  private GroupOrderRefundFragment target;

  @UiThread
  public GroupOrderRefundFragment_ViewBinding(GroupOrderRefundFragment target, View source) {
    this.target = target;

    target.myxlistview = Utils.findRequiredViewAsType(source, R.id.myxlistview, "field 'myxlistview'", PullToRefreshListView.class);
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupOrderRefundFragment target = this.target;
    // A second unbind finds target already null and throws, so onDestroyView must unbind exactly
    // once per bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myxlistview = null;
    target.empty = null;
  }
}
