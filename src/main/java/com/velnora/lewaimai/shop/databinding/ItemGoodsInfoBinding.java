/*
 * Binds the item_goods_info layout, a LinearLayout root with one ImageView and three TextViews, to
 * typed fields. Either inflate overload creates the tree and hands it to bind, which resolves the
 * four required ids and throws if any is missing, so callers either get a fully populated binding
 * or an exception.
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

public final class ItemGoodsInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from iv_goods; goodsNameText, numText and priceText come from tv_goods_name, tv_num and
   * tv_price.
   */
  @NonNull
  public final ImageView goodsImage;

  @NonNull
  public final TextView goodsNameText;

  @NonNull
  public final TextView numText;

  @NonNull
  public final TextView priceText;

  private ItemGoodsInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGoods,
      @NonNull TextView tvGoodsName, @NonNull TextView tvNum, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.goodsImage = ivGoods;
    this.goodsNameText = tvGoodsName;
    this.numText = tvNum;
    this.priceText = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_goods_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the order iv_goods, tv_goods_name, tv_num, tv_price and stop at the first
    // null, so if both tv_num and tv_price are missing only tv_num is reported.
    missingId: {
      id = R.id.iv_goods;
      ImageView ivGoods = rootView.findViewById(id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = rootView.findViewById(id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      return new ItemGoodsInfoBinding((LinearLayout) rootView, ivGoods, tvGoodsName, tvNum,
          tvPrice);
    }
    // id still holds the value assigned just before the failing lookup, which getResourceName
    // turns into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
