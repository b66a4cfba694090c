/*
 * Binds the goods image and the name, number, price and unit texts of the item_c_goods_info layout
 * to typed fields. Either inflate method inflates the layout and passes it to bind. A caller may
 * also call bind on a view it already holds. bind checks the five ids in turn, and the binding is
 * created only when none is missing. Otherwise the resource name of the first missing id is
 * reported in a NullPointerException.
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

public final class ItemCGoodsInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvUnit;

  private ItemCGoodsInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGoods,
      @NonNull TextView tvName, @NonNull TextView tvNum, @NonNull TextView tvPrice,
      @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.ivGoods = ivGoods;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvPrice = tvPrice;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCGoodsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCGoodsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater give the view layout params
    // that suit that parent. Whether the view is also added to the parent is decided by the flag
    // below.
    View root = inflater.inflate(R.layout.item_c_goods_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCGoodsInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id to the error below.
    int id;
    // Order of lookup: iv_goods, tv_name, tv_num, tv_price, tv_unit. When tv_price and tv_unit are
    // both missing, the search halts at tv_price, and only that name appears in the error.
    missingId: {
      id = R.id.iv_goods;
      ImageView ivGoods = (ImageView) rootView.findViewById(id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = (TextView) rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = (TextView) rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind accepts only a layout whose root is a
      // LinearLayout.
      return new ItemCGoodsInfoBinding((LinearLayout) rootView, ivGoods, tvName, tvNum, tvPrice,
          tvUnit);
    }
    // id was last set to the id whose lookup returned null, so it names the failing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
