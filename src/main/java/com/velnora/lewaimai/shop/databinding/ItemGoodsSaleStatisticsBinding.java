/*
 * Binds the item_goods_sale_statistics layout, a LinearLayout root holding five TextViews, to
 * final fields. The inflate overloads create the tree and delegate to bind. bind resolves each
 * TextView by ID in a fixed order and builds the instance only when all five are present.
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

public final class ItemGoodsSaleStatisticsBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed as LinearLayout because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView goodsNameText;

  @NonNull
  public final TextView goodsNumText;

  @NonNull
  public final TextView goodsPriceText;

  @NonNull
  public final TextView goodsUnitText;

  /**
   * Bound to tv_paixu, whereas the other item bindings in this package bind their sortText to
   * tv_sort.
   */
  @NonNull
  public final TextView sortText;

  private ItemGoodsSaleStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView goodsNameText, @NonNull TextView goodsNumText,
      @NonNull TextView goodsPriceText, @NonNull TextView goodsUnitText,
      @NonNull TextView sortText) {
    this.root = rootView;
    this.goodsNameText = goodsNameText;
    this.goodsNumText = goodsNumText;
    this.goodsPriceText = goodsPriceText;
    this.goodsUnitText = goodsUnitText;
    this.sortText = sortText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemGoodsSaleStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsSaleStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the item root, not the parent, reaches bind, while a non-null parent
    // still supplies LayoutParams. Passing attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_goods_sale_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsSaleStatisticsBinding bind(@NonNull View rootView) {
    // Holds the last ID searched. Example: with tv_goods_name, tv_goods_num and tv_goods_price
    // present but tv_goods_unit absent, the exception names tv_goods_unit and tv_paixu is never
    // searched.
    int id;
    missingId: {
      id = R.id.tv_goods_name;
      TextView goodsNameText = (TextView) rootView.findViewById(id);
      if (goodsNameText == null) {
        break missingId;
      }

      id = R.id.tv_goods_num;
      TextView goodsNumText = (TextView) rootView.findViewById(id);
      if (goodsNumText == null) {
        break missingId;
      }

      id = R.id.tv_goods_price;
      TextView goodsPriceText = (TextView) rootView.findViewById(id);
      if (goodsPriceText == null) {
        break missingId;
      }

      id = R.id.tv_goods_unit;
      TextView goodsUnitText = (TextView) rootView.findViewById(id);
      if (goodsUnitText == null) {
        break missingId;
      }

      id = R.id.tv_paixu;
      TextView sortText = (TextView) rootView.findViewById(id);
      if (sortText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemGoodsSaleStatisticsBinding((LinearLayout) rootView, goodsNameText,
          goodsNumText, goodsPriceText, goodsUnitText, sortText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
