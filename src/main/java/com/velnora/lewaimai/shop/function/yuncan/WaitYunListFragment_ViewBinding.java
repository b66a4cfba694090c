/*
 * Connects WaitYunListFragment's annotated fields to views found under a given root, and releases
 * them again. The constructor fills myxlistview and empty and fails if either id is missing.
 * unbind nulls both fields and throws if called a second time.
 */
package com.velnora.lewaimai.shop.function.yuncan;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.velnora.lewaimai.shop.R;

public class WaitYunListFragment_ViewBinding implements Unbinder {
  private WaitYunListFragment target;

  @UiThread
  public WaitYunListFragment_ViewBinding(WaitYunListFragment target, View source) {
    this.target = target;

    target.myxlistview = Utils.findRequiredViewAsType(source, R.id.myxlistview, "field 'myxlistview'", PullToRefreshGridView.class);
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitYunListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myxlistview = null;
    target.empty = null;
  }
}
