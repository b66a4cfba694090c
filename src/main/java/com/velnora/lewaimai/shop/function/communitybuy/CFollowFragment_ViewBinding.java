/*
 * ButterKnife binding for CFollowFragment. The constructor finds the pull-to-refresh list
 * (type-checked) and the empty view in the given root view and assigns them to the fragment's
 * fields. unbind nulls both fields and drops the target, throwing on a second call.
 */
package com.velnora.lewaimai.shop.function.communitybuy;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.R;

public class CFollowFragment_ViewBinding implements Unbinder {
  private CFollowFragment target;

  @UiThread
  public CFollowFragment_ViewBinding(CFollowFragment target, View source) {
    this.target = target;

    target.myxlistview = Utils.findRequiredViewAsType(source, R.id.myxlistview, "field 'myxlistview'", PullToRefreshListView.class);
    // The empty view is bound as a plain View, with no type check.
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CFollowFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myxlistview = null;
    target.empty = null;
  }
}
