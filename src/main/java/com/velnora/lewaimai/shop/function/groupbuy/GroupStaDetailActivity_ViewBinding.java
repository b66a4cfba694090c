/*
 * Binds GroupStaDetailActivity's toolbar, list and empty view to their layout views, and nulls
 * those fields on unbind.
 */
package com.velnora.lewaimai.shop.function.groupbuy;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class GroupStaDetailActivity_ViewBinding implements Unbinder {
  private GroupStaDetailActivity target;

  @UiThread
  public GroupStaDetailActivity_ViewBinding(GroupStaDetailActivity target) {
    // Without an explicit source, views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupStaDetailActivity_ViewBinding(GroupStaDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent, so a layout missing any of these views fails at
    // once.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
    target.myxlistview = Utils.findRequiredViewAsType(source, R.id.myxlistview, "field 'myxlistview'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupStaDetailActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.empty = null;
    target.myxlistview = null;
  }
}
