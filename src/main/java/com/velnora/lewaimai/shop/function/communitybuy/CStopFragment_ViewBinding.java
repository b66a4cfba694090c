/*
 * Assigns CStopFragment's two bound views from the inflated layout and clears them again on
 * unbind, so the fragment can tell that its views are gone.
 */
package com.velnora.lewaimai.shop.function.communitybuy;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.R;

public class CStopFragment_ViewBinding implements Unbinder {
  private CStopFragment target;

  @UiThread
  public CStopFragment_ViewBinding(CStopFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a layout without R.id.myxlistview or R.id.empty fails here at
    // bind time.
    target.myxlistview = Utils.findRequiredViewAsType(source, R.id.myxlistview, "field 'myxlistview'", PullToRefreshListView.class);
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CStopFragment target = this.target;
    // A second unbind throws, since target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myxlistview = null;
    target.empty = null;
  }
}
