/*
 * Connects a ShopFragment to its inflated layout: the constructor assigns five fields from views
 * found by id in source, and unbind nulls them. ShopFragment binds in onCreateView and unbinds in
 * onDestroyView, so each root it inflates is bound once and released once. A second unbind throws.
 */
package com.velnora.lewaimai.shop.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.R;

public class ShopFragment_ViewBinding implements Unbinder {
  private ShopFragment fragment;

  @UiThread
  public ShopFragment_ViewBinding(ShopFragment fragment, View source) {
    this.fragment = fragment;

    // Each lookup throws when source lacks the id or the view has another type. ShopFragment
    // relies on this, since it uses these fields without null checks until unbind clears them.
    fragment.ll_shop_classify = Utils.findRequiredViewAsType(source, R.id.ll_shop_classify, "field 'll_shop_classify'", LinearLayout.class);
    fragment.ll_add_shop = Utils.findRequiredViewAsType(source, R.id.ll_add_shop, "field 'll_add_shop'", LinearLayout.class);
    fragment.ll_search_shop = Utils.findRequiredViewAsType(source, R.id.ll_search_shop, "field 'll_search_shop'", LinearLayout.class);
    fragment.mXlistView = Utils.findRequiredViewAsType(source, R.id.xlv_content, "field 'mXlistView'", PullToRefreshListView.class);
    fragment.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopFragment fragment = this.fragment;
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.ll_shop_classify = null;
    fragment.ll_add_shop = null;
    fragment.ll_search_shop = null;
    fragment.mXlistView = null;
    fragment.iv_back = null;
  }
}
