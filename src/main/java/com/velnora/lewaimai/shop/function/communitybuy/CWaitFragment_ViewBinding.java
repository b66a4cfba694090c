/*
 * Binds CWaitFragment's list and empty view from its inflated layout and clears them again. The
 * constructor fails if either id is missing; unbind nulls both fields and may run only once,
 * throwing IllegalStateException on a second call.
 */
package com.velnora.lewaimai.shop.function.communitybuy;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.R;

public class CWaitFragment_ViewBinding implements Unbinder {
  private CWaitFragment target;

  @UiThread
  public CWaitFragment_ViewBinding(CWaitFragment target, View source) {
    this.target = target;

    target.myxlistview = Utils.findRequiredViewAsType(source, R.id.myxlistview, "field 'myxlistview'", PullToRefreshListView.class);
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CWaitFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myxlistview = null;
    target.empty = null;
  }
}
