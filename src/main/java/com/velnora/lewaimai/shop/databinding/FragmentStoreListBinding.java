/*
 * Gives typed access to the views of the fragment_store_list layout: a LinearLayout root holding
 * four LinearLayout children and a PullToRefreshListView. Both inflate overloads build the layout
 * and pass its root to bind. bind finds each child by id and hands them to the private
 * constructor, or throws if any child is absent.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.R;

public final class FragmentStoreListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ivBack;

  @NonNull
  public final LinearLayout llAddShop;

  @NonNull
  public final LinearLayout llSearchShop;

  @NonNull
  public final LinearLayout llShopClassify;

  @NonNull
  public final PullToRefreshListView xlvContent;

  /**
   * Reached only from bind once every lookup has returned a view, so no field is left null.
   */
  private FragmentStoreListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ivBack,
      @NonNull LinearLayout llAddShop, @NonNull LinearLayout llSearchShop,
      @NonNull LinearLayout llShopClassify, @NonNull PullToRefreshListView xlvContent) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llAddShop = llAddShop;
    this.llSearchShop = llSearchShop;
    this.llShopClassify = llShopClassify;
    this.xlvContent = xlvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root rather than the parent, while a
    // non-null parent still supplies layout params; attaching is then done by hand so bind always
    // gets the root.
    View root = inflater.inflate(R.layout.fragment_store_list, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreListBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // A failed lookup breaks to the throw below with id still naming that view; only the first
    // missing one, in lookup order, is reported.
    missingId: {
      id = R.id.iv_back;
      LinearLayout ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_add_shop;
      LinearLayout llAddShop = rootView.findViewById(id);
      if (llAddShop == null) {
        break missingId;
      }

      id = R.id.ll_search_shop;
      LinearLayout llSearchShop = rootView.findViewById(id);
      if (llSearchShop == null) {
        break missingId;
      }

      id = R.id.ll_shop_classify;
      LinearLayout llShopClassify = rootView.findViewById(id);
      if (llShopClassify == null) {
        break missingId;
      }

      id = R.id.xlv_content;
      PullToRefreshListView xlvContent = rootView.findViewById(id);
      if (xlvContent == null) {
        break missingId;
      }

      return new FragmentStoreListBinding((LinearLayout) rootView, ivBack, llAddShop, llSearchShop,
          llShopClassify, xlvContent);
    }
    // For example, a missing ll_search_shop yields a message ending in a name of the form
    // package:id/ll_search_shop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
