/*
 * Wraps the item_qucan_goods_detail layout, a LinearLayout root with three text views; inflate
 * builds the tree and passes its root to bind, which looks the three up by id and returns a
 * binding holding them.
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

public final class ItemQucanGoodsDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFoodName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvUnit;

  private ItemQucanGoodsDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFoodName, @NonNull TextView tvNumber, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.tvFoodName = tvFoodName;
    this.tvNumber = tvNumber;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQucanGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQucanGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params, and the root is added to it afterwards
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_qucan_goods_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQucanGoodsDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.tv_food_name;
      TextView tvFoodName = (TextView) rootView.findViewById(id);
      if (tvFoodName == null) {
        break missingId;
      }

      // Lookups run in field order, so when both tv_food_name and tv_number are absent the error
      // reports tv_food_name, the first one checked.
      id = R.id.tv_number;
      TextView tvNumber = (TextView) rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = (TextView) rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      // Reached only when all three lookups found their views, so every field of the new binding
      // is non-null.
      return new ItemQucanGoodsDetailBinding((LinearLayout) rootView, tvFoodName, tvNumber, tvUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
