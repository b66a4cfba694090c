/*
 * Binds the item_group_buy_order layout, a LinearLayout root with one ImageView and six TextViews,
 * to final fields. The inflate overloads build the tree and pass it to bind. bind looks up each
 * child by ID in a fixed order. It returns an instance only when all seven are found; otherwise it
 * throws a NullPointerException naming the first missing ID.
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

public final class ItemGroupBuyOrderBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView goodsImage;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView desText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView numText;

  @NonNull
  public final TextView oldPriceText;

  @NonNull
  public final TextView priceText;

  /**
   * Private, so every instance comes from bind after all seven lookups have succeeded.
   */
  private ItemGroupBuyOrderBinding(@NonNull LinearLayout rootView, @NonNull ImageView goodsImage,
      @NonNull TextView countText, @NonNull TextView desText, @NonNull TextView nameText,
      @NonNull TextView numText, @NonNull TextView oldPriceText, @NonNull TextView priceText) {
    this.root = rootView;
    this.goodsImage = goodsImage;
    this.countText = countText;
    this.desText = desText;
    this.nameText = nameText;
    this.numText = numText;
    this.oldPriceText = oldPriceText;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemGroupBuyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupBuyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false gives bind the item root and still lets a non-null parent
    // supply LayoutParams. The view is attached separately only when asked, and parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.item_group_buy_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupBuyOrderBinding bind(@NonNull View rootView) {
    // Records each ID before its lookup, so the error path can report which one failed.
    int id;
    // The labeled block sends every failed lookup to the one error path. A view of the wrong type
    // under a listed ID throws ClassCastException at its cast instead.
    missingId: {
      id = R.id.iv_goods;
      ImageView goodsImage = (ImageView) rootView.findViewById(id);
      if (goodsImage == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView countText = (TextView) rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView desText = (TextView) rootView.findViewById(id);
      if (desText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = (TextView) rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView numText = (TextView) rootView.findViewById(id);
      if (numText == null) {
        break missingId;
      }

      id = R.id.tv_old_price;
      TextView oldPriceText = (TextView) rootView.findViewById(id);
      if (oldPriceText == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView priceText = (TextView) rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      // Built only when all seven views are present. The root cast needs a LinearLayout root.
      return new ItemGroupBuyOrderBinding((LinearLayout) rootView, goodsImage, countText, desText,
          nameText, numText, oldPriceText, priceText);
    }
    // Reached only through a break. Example: if iv_goods, tv_count and tv_des are found but
    // tv_name is absent, id equals R.id.tv_name and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
