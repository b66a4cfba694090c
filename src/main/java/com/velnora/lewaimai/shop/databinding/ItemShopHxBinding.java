/*
 * Binds the item_shop_hx layout: three TextViews inside a LinearLayout root. inflate produces the
 * tree and bind looks up tv_day, tv_money and tv_num in that order. bind stops at the first one
 * absent and throws, naming its resource, so an instance exists only when all three were found.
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

import com.velnora.lewaimai.shop.R;

public final class ItemShopHxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvNum;

  private ItemShopHxBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDay,
      @NonNull TextView tvMoney, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.tvDay = tvDay;
    this.tvMoney = tvMoney;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopHxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopHxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root instead of parent, which bind
    // requires. Attachment then happens through addView when attachToParent is true.
    View root = inflater.inflate(R.layout.item_shop_hx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopHxBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the ID that was not found. For example, a missing tv_money ends the
    // lookups with id set to R.id.tv_money.
    missingId: {
      id = R.id.tv_day;
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      // All three TextViews have the same type, so the argument order must match the constructor
      // or the fields would point at the wrong views.
      return new ItemShopHxBinding((LinearLayout) rootView, tvDay, tvMoney, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
