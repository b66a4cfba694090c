/*
 * Binds the group-shop selection layout: a nested empty-state binding, a search-shop LinearLayout,
 * a pull-to-refresh list, a CustomToolbar and a description TextView under a LinearLayout root.
 * inflate creates the tree detached, optionally adds it to parent, and passes it to bind. bind
 * looks up the five ids in a fixed order and builds the holder, or throws a NullPointerException
 * naming the first id it could not find.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public final class ActivitySelectGroupshopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is set from EmptyNoGroupBinding.bind applied to the view under R.id.empty, so it holds a
   * binding object rather than a view.
   */
  @NonNull
  public final EmptyNoGroupBinding empty;

  @NonNull
  public final LinearLayout searchShop;

  @NonNull
  public final PullToRefreshListView listView;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView description;

  /**
   * Parameters carry the layout id names: tv_des becomes description and myxlistview becomes
   * listView.
   */
  private ActivitySelectGroupshopBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyNoGroupBinding empty, @NonNull LinearLayout llSearchShop,
      @NonNull PullToRefreshListView myxlistview, @NonNull CustomToolbar toolbar,
      @NonNull TextView tvDes) {
    this.rootView = rootView;
    this.empty = empty;
    this.searchShop = llSearchShop;
    this.listView = myxlistview;
    this.toolbar = toolbar;
    this.description = tvDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectGroupshopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectGroupshopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_groupshop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectGroupshopBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the resource name of the last looked-up id.
    int id;
    missingId: {
      id = R.id.empty;
      View empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so the included layout is bound before
      // ll_search_shop, myxlistview, toolbar and tv_des are searched.
      EmptyNoGroupBinding binding_empty = EmptyNoGroupBinding.bind(empty);

      id = R.id.ll_search_shop;
      LinearLayout llSearchShop = rootView.findViewById(id);
      if (llSearchShop == null) {
        break missingId;
      }

      id = R.id.myxlistview;
      PullToRefreshListView myxlistview = rootView.findViewById(id);
      if (myxlistview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      return new ActivitySelectGroupshopBinding((LinearLayout) rootView, binding_empty,
          llSearchShop, myxlistview, toolbar, tvDes);
    }
    // This is reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, for example an entry ending in id/tv_des when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
