/*
 * Binds DeliveryListActivity's toolbar and list fields to views found by id, and nulls them on
 * unbind. The constructor that takes only the activity searches from the window's decor view.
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

public class DeliveryListActivity_ViewBinding implements Unbinder {
  private DeliveryListActivity target;

  @UiThread
  public DeliveryListActivity_ViewBinding(DeliveryListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliveryListActivity_ViewBinding(DeliveryListActivity target, View source) {
    this.target = target;

    // Each lookup casts to the field's type and fails with the field's name if the id is missing
    // from the layout.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    target.myXlistView = Utils.findRequiredViewAsType(source, R.id.xlv_content, "field 'myXlistView'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryListActivity target = this.target;
    // target is cleared first, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.myXlistView = null;
  }
}
