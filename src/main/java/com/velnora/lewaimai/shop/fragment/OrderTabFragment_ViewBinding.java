/*
 * Binds five views of an OrderTabFragment layout into the fragment's fields, and unbind nulls the
 * same fields so the fragment no longer holds them. The stored fragment reference serves as the
 * bound flag: unbind clears it first, and any later call throws.
 */
package com.velnora.lewaimai.shop.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;

public class OrderTabFragment_ViewBinding implements Unbinder {
  private OrderTabFragment fragment;

  @UiThread
  public OrderTabFragment_ViewBinding(OrderTabFragment fragment, View source) {
    this.fragment = fragment;

    // Each lookup throws if source lacks the id or the view has another type. The quoted text
    // names the field in that error.
    fragment.order_search = Utils.findRequiredViewAsType(source, R.id.order_search, "field 'order_search'", ImageView.class);
    fragment.order_more = Utils.findRequiredViewAsType(source, R.id.order_more, "field 'order_more'", ImageView.class);
    fragment.tvAdvance = Utils.findRequiredViewAsType(source, R.id.tv_advance, "field 'tvAdvance'", TextView.class);
    fragment.tv_wait = Utils.findRequiredViewAsType(source, R.id.tv_wait, "field 'tv_wait'", TextView.class);
    fragment.order_scan = Utils.findRequiredViewAsType(source, R.id.order_scan, "field 'order_scan'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderTabFragment fragment = this.fragment;
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.order_search = null;
    fragment.order_more = null;
    fragment.tvAdvance = null;
    fragment.tv_wait = null;
    fragment.order_scan = null;
  }
}
