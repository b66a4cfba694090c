/*
 * Binds NotBeginFragment's myxlistview to the view with that id in the given source, checked as a
 * PullToRefreshListView, and clears the field again on unbind.
 */
package com.velnora.lewaimai.shop.function.market;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.R;

public class NotBeginFragment_ViewBinding implements Unbinder {
  private NotBeginFragment target;

  @UiThread
  public NotBeginFragment_ViewBinding(NotBeginFragment target, View source) {
    this.target = target;

    target.myxlistview = Utils.findRequiredViewAsType(source, R.id.myxlistview, "field 'myxlistview'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotBeginFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myxlistview = null;
  }
}
