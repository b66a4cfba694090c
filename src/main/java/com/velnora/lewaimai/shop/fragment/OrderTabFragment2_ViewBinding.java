/*
 * Binds views from an inflated layout into fields of an OrderTabFragment2 and later clears them.
 * The constructor looks up six views by id, casts each to its field's type, and keeps the fragment
 * so unbind can null the same fields. Each binding can be unbound only once.
 */
package com.velnora.lewaimai.shop.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;

public class OrderTabFragment2_ViewBinding implements Unbinder {
  private OrderTabFragment2 fragment;

  @UiThread
  public OrderTabFragment2_ViewBinding(OrderTabFragment2 fragment, View source) {
    this.fragment = fragment;

    // Each lookup throws if source lacks the id or the view has another type. The quoted text
    // names the field in that error message.
    fragment.order_search = Utils.findRequiredViewAsType(source, R.id.order_search, "field 'order_search'", ImageView.class);
    fragment.order_more = Utils.findRequiredViewAsType(source, R.id.order_more, "field 'order_more'", ImageView.class);
    fragment.tvAdvance = Utils.findRequiredViewAsType(source, R.id.tv_advance, "field 'tvAdvance'", TextView.class);
    fragment.tv_wait = Utils.findRequiredViewAsType(source, R.id.tv_wait, "field 'tv_wait'", TextView.class);
    fragment.order_scan = Utils.findRequiredViewAsType(source, R.id.order_scan, "field 'order_scan'", ImageView.class);
    fragment.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderTabFragment2 fragment = this.fragment;
    // A second call finds the fragment reference already cleared and throws instead of clearing
    // twice.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.order_search = null;
    fragment.order_more = null;
    fragment.tvAdvance = null;
    fragment.tv_wait = null;
    fragment.order_scan = null;
    fragment.iv_back = null;
  }
}
