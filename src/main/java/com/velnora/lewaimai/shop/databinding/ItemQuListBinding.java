/*
 * Wraps the item_qu_list layout: inflate turns it into a view tree and bind looks up nine child
 * views under a LinearLayout root, one image view, one nested LinearLayout and seven text views,
 * keeping them in public final fields. bind checks the ids in a fixed order and fails on the first
 * one absent, so a caller either gets every field non-null or no instance at all.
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

public final class ItemQuListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFromType;

  @NonNull
  public final LinearLayout llAddHeightTest;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvQu;

  @NonNull
  public final TextView tvQuhuoTime;

  @NonNull
  public final TextView tvRestaurantNumber;

  @NonNull
  public final TextView tvShopName;

  private ItemQuListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFromType,
      @NonNull LinearLayout llAddHeightTest, @NonNull TextView tvFrom, @NonNull TextView tvOrderNo,
      @NonNull TextView tvPrice, @NonNull TextView tvQu, @NonNull TextView tvQuhuoTime,
      @NonNull TextView tvRestaurantNumber, @NonNull TextView tvShopName) {
    this.rootView = rootView;
    this.ivFromType = ivFromType;
    this.llAddHeightTest = llAddHeightTest;
    this.tvFrom = tvFrom;
    this.tvOrderNo = tvOrderNo;
    this.tvPrice = tvPrice;
    this.tvQu = tvQu;
    this.tvQuhuoTime = tvQuhuoTime;
    this.tvRestaurantNumber = tvRestaurantNumber;
    this.tvShopName = tvShopName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout params from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so the returned binding is the same in both cases
    // and only the addView call differs.
    View root = inflater.inflate(R.layout.item_qu_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    // id is reassigned before each lookup, so at a break it holds the id that failed; for example,
    // if the first three views are found but tv_order_no is absent, the message names tv_order_no
    // and the later five lookups never run.
    missingId: {
      id = R.id.iv_from_type;
      ImageView ivFromType = (ImageView) rootView.findViewById(id);
      if (ivFromType == null) {
        break missingId;
      }

      id = R.id.ll_add_height_test;
      // The nested container is bound under its own id like the text views, and a view with that
      // id but another type makes this cast throw ClassCastException.
      LinearLayout llAddHeightTest = (LinearLayout) rootView.findViewById(id);
      if (llAddHeightTest == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = (TextView) rootView.findViewById(id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = (TextView) rootView.findViewById(id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_qu;
      TextView tvQu = (TextView) rootView.findViewById(id);
      if (tvQu == null) {
        break missingId;
      }

      id = R.id.tv_quhuo_time;
      TextView tvQuhuoTime = (TextView) rootView.findViewById(id);
      if (tvQuhuoTime == null) {
        break missingId;
      }

      id = R.id.tv_restaurant_number;
      TextView tvRestaurantNumber = (TextView) rootView.findViewById(id);
      if (tvRestaurantNumber == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = (TextView) rootView.findViewById(id);
      if (tvShopName == null) {
        break missingId;
      }

      return new ItemQuListBinding((LinearLayout) rootView, ivFromType, llAddHeightTest, tvFrom,
          tvOrderNo, tvPrice, tvQu, tvQuhuoTime, tvRestaurantNumber, tvShopName);
    }
    // getResourceName turns the numeric id into its resource name for the message, and this line
    // is reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
