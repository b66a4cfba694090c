/*
 * Sets CSucFragment's two bound view fields from the inflated layout and nulls them on unbind,
 * which the fragment triggers in onDestroy.
 */
package com.velnora.lewaimai.shop.function.communitybuy;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.R;

public class CSucFragment_ViewBinding implements Unbinder {
  private CSucFragment target;

  @UiThread
  public CSucFragment_ViewBinding(CSucFragment target, View source) {
    this.target = target;

    // Both views are required, so a layout lacking either ID fails at bind time instead of leaving
    // a null field.
    target.myxlistview = Utils.findRequiredViewAsType(source, R.id.myxlistview, "field 'myxlistview'", PullToRefreshListView.class);
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CSucFragment target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myxlistview = null;
    target.empty = null;
  }
}
