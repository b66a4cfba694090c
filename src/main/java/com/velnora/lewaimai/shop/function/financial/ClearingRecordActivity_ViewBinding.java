/*
 * Binds ClearingRecordActivity's toolbar and pull-to-refresh list by id from a layout root, and
 * nulls both in unbind(), which throws if called twice. Either lookup throws IllegalStateException
 * naming the field when the id is missing or the view has the wrong type.
 */
package com.velnora.lewaimai.shop.function.financial;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class ClearingRecordActivity_ViewBinding implements Unbinder {
  private ClearingRecordActivity target;

  @UiThread
  public ClearingRecordActivity_ViewBinding(ClearingRecordActivity target) {
    // Searches from the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClearingRecordActivity_ViewBinding(ClearingRecordActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.myxlistview = Utils.findRequiredViewAsType(source, R.id.myxlistview, "field 'myxlistview'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClearingRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.myxlistview = null;
  }
}
