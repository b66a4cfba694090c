/*
 * Binds the order-detail item layout to typed fields. Either inflate overload builds the tree from
 * R.layout.item_order_detail, then bind finds an image, three text views and a nested line view by
 * id and wraps them in one holder with final fields. The line view is passed on to
 * HorizonalLineRightBinding.bind, so the nested holder is built from that subtree. Callers either
 * inflate a fresh tree or call bind on one they already hold, and both paths end in bind.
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

public final class ItemOrderDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView goodsImage;

  @NonNull
  public final TextView goodNameText;

  @NonNull
  public final TextView goodNumText;

  @NonNull
  public final TextView goodPriceText;

  @NonNull
  public final HorizonalLineRightBinding lineBinding;

  private ItemOrderDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGoods,
      @NonNull TextView tvGoodName, @NonNull TextView tvGoodNum, @NonNull TextView tvGoodPrice,
      @NonNull HorizonalLineRightBinding viewLine) {
    this.rootView = rootView;
    this.goodsImage = ivGoods;
    this.goodNameText = tvGoodName;
    this.goodNumText = tvGoodNum;
    this.goodPriceText = tvGoodPrice;
    this.lineBinding = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), so the result is detached and the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params here. The
    // addView below does any attaching, which means a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.iv_goods;
      ImageView goodsImage = rootView.findViewById(id);
      if (goodsImage == null) {
        break missingId;
      }

      id = R.id.tv_good_name;
      TextView goodNameText = rootView.findViewById(id);
      if (goodNameText == null) {
        break missingId;
      }

      id = R.id.tv_good_num;
      TextView goodNumText = rootView.findViewById(id);
      if (goodNumText == null) {
        break missingId;
      }

      id = R.id.tv_good_price;
      TextView goodPriceText = rootView.findViewById(id);
      if (goodPriceText == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }
      HorizonalLineRightBinding lineBinding = HorizonalLineRightBinding.bind(viewLine);

      // The cast requires the layout's root to be a LinearLayout, and any other root type fails
      // here with ClassCastException.
      return new ItemOrderDetailBinding((LinearLayout) rootView, goodsImage, goodNameText,
          goodNumText, goodPriceText, lineBinding);
    }
    // This is reached only through a break, and id still holds the lookup that returned null. For
    // example, it is R.id.tv_good_num when the image and name were found but the count view was
    // not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
