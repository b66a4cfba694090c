/*
 * Wraps an inflated shop order-list row, exposing its LinearLayout root plus a FrameLayout, an
 * ImageView, two TextViews and a plain View. Both inflate overloads end in bind. bind resolves the
 * five children in declaration order and stops at the first one that is missing. Callers keep the
 * returned object to reach the row's views without repeating lookups.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;

public final class ItemShopOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvShopName;

  /**
   * Typed as a plain View, so any view class carrying view_bottom satisfies the lookup.
   */
  @NonNull
  public final View viewBottom;

  private ItemShopOrderListBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContent,
      @NonNull ImageView ivSelect, @NonNull TextView tvNum, @NonNull TextView tvShopName,
      @NonNull View viewBottom) {
    this.root = rootView;
    this.flContent = flContent;
    this.ivSelect = ivSelect;
    this.tvNum = tvNum;
    this.tvShopName = tvShopName;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemShopOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so it can build layout params. With false, the
    // inflater returns the row root, which is what bind needs.
    View root = inflater.inflate(R.layout.item_shop_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopOrderListBinding bind(@NonNull View rootView) {
    // On the first missing child view, throws with its resource name.
    int id;
    // Each failed findViewById breaks out with id set to that lookup's ID. If fl_content and
    // iv_select exist but tv_num does not, the exception names tv_num and the last two views are
    // never checked.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = rootView.findViewById(id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = rootView.findViewById(id);
      if (viewBottom == null) {
        break missingId;
      }

      return new ItemShopOrderListBinding((LinearLayout) rootView, flContent, ivSelect, tvNum,
          tvShopName, viewBottom);
    }
    // Converts the numeric ID into its package:type/entry name so the message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
