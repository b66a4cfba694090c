/*
 * Binds the item_errand_buy layout: a LinearLayout root, two image views, a nested LinearLayout
 * and eight text views. Both inflate methods end in bind, which looks up all eleven child views in
 * a fixed order. The binding is constructed only after every one of them is found. Because the
 * fields are public and final, callers reach the views directly without further lookups.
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

public final class ItemErrandBuyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView receiverImage;

  @NonNull
  public final ImageView typeImage;

  /**
   * The container and the completeTimeText view are bound as separate fields, so either can be
   * reached on its own.
   */
  @NonNull
  public final LinearLayout completeTimeLayout;

  @NonNull
  public final TextView buyAddressText;

  @NonNull
  public final TextView completeTimeText;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView initTimeText;

  @NonNull
  public final TextView orderNoText;

  @NonNull
  public final TextView receiverAddressText;

  @NonNull
  public final TextView totalPriceText;

  @NonNull
  public final TextView typeText;

  /**
   * Eleven views plus the root, in lookup order; the mapping stores ivShou as receiverImage and
   * tvShouAddress as receiverAddressText.
   */
  private ItemErrandBuyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivShou,
      @NonNull ImageView ivType, @NonNull LinearLayout llCompleteTime,
      @NonNull TextView tvBuyAddress, @NonNull TextView tvCompleteTime,
      @NonNull TextView tvDistance, @NonNull TextView tvInitTime, @NonNull TextView tvOrderNo,
      @NonNull TextView tvShouAddress, @NonNull TextView tvTotalPrice, @NonNull TextView tvType) {
    this.root = rootView;
    this.receiverImage = ivShou;
    this.typeImage = ivType;
    this.completeTimeLayout = llCompleteTime;
    this.buyAddressText = tvBuyAddress;
    this.completeTimeText = tvCompleteTime;
    this.distanceText = tvDistance;
    this.initTimeText = tvInitTime;
    this.orderNoText = tvOrderNo;
    this.receiverAddressText = tvShouAddress;
    this.totalPriceText = tvTotalPrice;
    this.typeText = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemErrandBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemErrandBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but attaching is left to addView; with
    // attachToParent true and a null parent, that call throws.
    View root = inflater.inflate(R.layout.item_errand_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemErrandBuyBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Eleven lookups share one id variable; for example, if tv_distance is absent, the five
    // earlier lookups succeed, the break leaves id = R.id.tv_distance, and later views such as
    // tv_total_price are never searched.
    missingId: {
      id = R.id.iv_shou;
      ImageView ivShou = rootView.findViewById(id);
      if (ivShou == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = rootView.findViewById(id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.ll_complete_time;
      LinearLayout llCompleteTime = rootView.findViewById(id);
      if (llCompleteTime == null) {
        break missingId;
      }

      id = R.id.tv_buy_address;
      TextView tvBuyAddress = rootView.findViewById(id);
      if (tvBuyAddress == null) {
        break missingId;
      }

      id = R.id.tv_complete_time;
      TextView tvCompleteTime = rootView.findViewById(id);
      if (tvCompleteTime == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_init_time;
      TextView tvInitTime = rootView.findViewById(id);
      if (tvInitTime == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = rootView.findViewById(id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_shou_address;
      TextView tvShouAddress = rootView.findViewById(id);
      if (tvShouAddress == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = rootView.findViewById(id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only with all eleven views non-null, matching the @NonNull fields; the root cast
      // fails if the layout's root is not a LinearLayout.
      return new ItemErrandBuyBinding((LinearLayout) rootView, ivShou, ivType, llCompleteTime,
          tvBuyAddress, tvCompleteTime, tvDistance, tvInitTime, tvOrderNo, tvShouAddress,
          tvTotalPrice, tvType);
    }
    // The message carries the resource name for id, which is the first view in lookup order that
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
