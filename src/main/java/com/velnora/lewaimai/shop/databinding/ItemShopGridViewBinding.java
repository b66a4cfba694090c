/*
 * Binds the item_shop_grid_view layout to an ImageView and a TextView under a LinearLayout root.
 * inflate builds the tree and passes its root to bind. bind fetches both children by ID and either
 * returns a complete holder or throws, naming the first ID it could not find.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;

public final class ItemShopGridViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemShopGridView;

  @NonNull
  public final TextView tvShopGridView;

  private ItemShopGridViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemShopGridView, @NonNull TextView tvShopGridView) {
    this.rootView = rootView;
    this.ivItemShopGridView = ivItemShopGridView;
    this.tvShopGridView = tvShopGridView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopGridViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopGridViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated root, which bind needs, and the view
    // is added to parent only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.item_shop_grid_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopGridViewBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break it still holds the ID that failed. If
    // the image is missing, the check for tv_shop_grid_view never runs.
    missingId: {
      id = R.id.iv_item_shop_grid_view;
      ImageView ivItemShopGridView = rootView.findViewById(id);
      if (ivItemShopGridView == null) {
        break missingId;
      }

      id = R.id.tv_shop_grid_view;
      TextView tvShopGridView = rootView.findViewById(id);
      if (tvShopGridView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout.
      return new ItemShopGridViewBinding((LinearLayout) rootView, ivItemShopGridView, tvShopGridView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
