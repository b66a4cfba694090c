/*
 * Binds WaitYunBuildListFragment's grid and empty view from the inflated layout and throws if
 * either id is missing. unbind clears both fields and fails if called a second time.
 */
package com.velnora.lewaimai.shop.function.yuncan;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.velnora.lewaimai.shop.R;

public class WaitYunBuildListFragment_ViewBinding implements Unbinder {
  private WaitYunBuildListFragment target;

  @UiThread
  public WaitYunBuildListFragment_ViewBinding(WaitYunBuildListFragment target, View source) {
    this.target = target;

    target.myxlistview = Utils.findRequiredViewAsType(source, R.id.myxlistview, "field 'myxlistview'", PullToRefreshGridView.class);
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitYunBuildListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.myxlistview = null;
    target.empty = null;
  }
}
