/*
 * Holds the views of one screen layout so callers reach its root LinearLayout and three children
 * through final fields instead of repeated lookups. Both inflate overloads build the tree from
 * R.layout.activity_dui_zhang_shop and pass it to bind. bind finds each child by id, then either
 * builds the binding through the private constructor or throws, naming the first id not found.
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
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public final class ActivityDuiZhangShopBinding implements ViewBinding {
  /**
   * This is the same object bind received, only cast, and getRoot hands it out unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSearchShop;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final PullToRefreshListView xlvContent;

  private ActivityDuiZhangShopBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSearchShop, @NonNull CustomToolbar toolbar,
      @NonNull PullToRefreshListView xlvContent) {
    this.rootView = rootView;
    this.llSearchShop = llSearchShop;
    this.toolbar = toolbar;
    this.xlvContent = xlvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDuiZhangShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDuiZhangShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, not the parent, which is
    // what bind needs. A non-null parent still supplies layout params, and attaching is done
    // separately by addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_dui_zhang_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDuiZhangShopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_search_shop;
      LinearLayout llSearchShop = (LinearLayout) rootView.findViewById(id);
      if (llSearchShop == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = (CustomToolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.xlv_content;
      PullToRefreshListView xlvContent = (PullToRefreshListView) rootView.findViewById(id);
      if (xlvContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LinearLayout, even after
      // all three children were found.
      return new ActivityDuiZhangShopBinding((LinearLayout) rootView, llSearchShop, toolbar,
          xlvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
