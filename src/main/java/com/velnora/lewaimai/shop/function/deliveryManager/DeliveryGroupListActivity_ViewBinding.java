/*
 * Binds DeliveryGroupListActivity's toolbar and list fields to views found by id, and nulls them
 * again on unbind. The constructor that takes only the activity searches from the window's decor
 * view.
 */
package com.velnora.lewaimai.shop.function.deliveryManager;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class DeliveryGroupListActivity_ViewBinding implements Unbinder {
  private DeliveryGroupListActivity target;

  @UiThread
  public DeliveryGroupListActivity_ViewBinding(DeliveryGroupListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliveryGroupListActivity_ViewBinding(DeliveryGroupListActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the field's type, failing with an error
    // that names the field if the id is missing.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    target.myXlistView = Utils.findRequiredViewAsType(source, R.id.xlv_content, "field 'myXlistView'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryGroupListActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.myXlistView = null;
  }
}
