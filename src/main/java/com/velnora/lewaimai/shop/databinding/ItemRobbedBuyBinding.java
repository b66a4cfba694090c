/*
 * Holds typed references to the nine child views of the item_robbed_buy layout under its
 * LinearLayout root: one ImageView, one LinearLayout and seven TextViews. The inflate overloads
 * build a fresh root and pass it to bind, while bind alone can wrap a root inflated elsewhere.
 * bind looks the children up one at a time, and the object is built only when all nine are found,
 * so every public field is non-null.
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

public final class ItemRobbedBuyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.ll_btn and typed as LinearLayout, so that widget in item_robbed_buy must be a
   * LinearLayout or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout btn;

  @NonNull
  public final TextView buyAddress;

  @NonNull
  public final TextView distance;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView note;

  @NonNull
  public final TextView orderNo;

  @NonNull
  public final TextView shouAddress;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView type;

  /**
   * Parameters follow the lookup order in bind, with ivType before btn, not the field order. The
   * single call in bind must keep that match, since most arguments share the TextView type and a
   * swap would still compile.
   */
  private ItemRobbedBuyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivType,
      @NonNull LinearLayout btn, @NonNull TextView buyAddress, @NonNull TextView distance,
      @NonNull TextView note, @NonNull TextView orderNo, @NonNull TextView shouAddress,
      @NonNull TextView totalPrice, @NonNull TextView type) {
    this.rootView = rootView;
    this.ivType = ivType;
    this.btn = btn;
    this.buyAddress = buyAddress;
    this.distance = distance;
    this.note = note;
    this.orderNo = orderNo;
    this.shouAddress = shouAddress;
    this.totalPrice = totalPrice;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRobbedBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRobbedBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned binding wraps the item root. The caller's parent
    // then receives it through addView only when attachToParent is true, and in that case parent
    // must not be null.
    View root = inflater.inflate(R.layout.item_robbed_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRobbedBuyBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookups run in a fixed order and the block exits at the first null. For example, if both
    // tv_note and tv_type were absent, only tv_note is reported, because id was last set to it.
    missingId: {
      id = R.id.iv_type;
      ImageView ivType = (ImageView) rootView.findViewById(id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout btn = (LinearLayout) rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.tv_buy_address;
      TextView buyAddress = (TextView) rootView.findViewById(id);
      if (buyAddress == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView distance = (TextView) rootView.findViewById(id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView note = (TextView) rootView.findViewById(id);
      if (note == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView orderNo = (TextView) rootView.findViewById(id);
      if (orderNo == null) {
        break missingId;
      }

      id = R.id.tv_shou_address;
      TextView shouAddress = (TextView) rootView.findViewById(id);
      if (shouAddress == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView totalPrice = (TextView) rootView.findViewById(id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView type = (TextView) rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      // The cast assumes the root of item_robbed_buy is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemRobbedBuyBinding((LinearLayout) rootView, ivType, btn, buyAddress, distance,
          note, orderNo, shouAddress, totalPrice, type);
    }
    // Resolves the failed integer ID back to its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
