/*
 * Binds WaitFloorSendFragment's list and empty views from the inflated layout and sets them back
 * to null on unbind; a required lookup fails with the quoted field name when its id is missing.
 */
package com.velnora.lewaimai.shop.function.upstairs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.R;

public class WaitFloorSendFragment_ViewBinding implements Unbinder {
  private WaitFloorSendFragment target;

  @UiThread
  public WaitFloorSendFragment_ViewBinding(WaitFloorSendFragment fragment, View source) {
    this.target = fragment;
    fragment.myxlistview = Utils.findRequiredViewAsType(source, R.id.myxlistview, "field 'myxlistview'", PullToRefreshListView.class);
    fragment.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitFloorSendFragment fragment = target;
    // A second unbind throws, because the first one sets target to null.
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target = null;

    fragment.myxlistview = null;
    fragment.empty = null;
  }
}
