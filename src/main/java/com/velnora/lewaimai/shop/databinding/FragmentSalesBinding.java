/*
 * Gives typed access to the seven text views of the fragment_sales layout under its LinearLayout
 * root. Both inflate overloads end in bind, which looks up the seven ids in a fixed order. It
 * returns a holder only when all are found; otherwise it throws a NullPointerException naming the
 * first missing id.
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

public final class FragmentSalesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addServiceText;

  @NonNull
  public final TextView dabaoFeeText;

  @NonNull
  public final TextView defaultServiceText;

  @NonNull
  public final TextView deliveryFeeText;

  @NonNull
  public final TextView goodsCouponText;

  @NonNull
  public final TextView goodsPriceText;

  @NonNull
  public final TextView goodsYingshouText;

  /**
   * The constructor is private, so every instance comes from bind with views already checked for
   * null. All seven parameters share the TextView type, so their order is the only thing matching
   * each view to its field.
   */
  private FragmentSalesBinding(@NonNull LinearLayout rootView, @NonNull TextView addServiceText,
      @NonNull TextView dabaoFeeText, @NonNull TextView defaultServiceText,
      @NonNull TextView deliveryFeeText, @NonNull TextView goodsCouponText,
      @NonNull TextView goodsPriceText, @NonNull TextView goodsYingshouText) {
    this.rootView = rootView;
    this.addServiceText = addServiceText;
    this.dabaoFeeText = dabaoFeeText;
    this.defaultServiceText = defaultServiceText;
    this.deliveryFeeText = deliveryFeeText;
    this.goodsCouponText = goodsCouponText;
    this.goodsPriceText = goodsPriceText;
    this.goodsYingshouText = goodsYingshouText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSalesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's own root is returned and passed to bind, rather than
    // parent.
    View root = inflater.inflate(R.layout.fragment_sales, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSalesBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup means a break reports the first absent view. For example, if
    // only tv_goods_price is missing, the six views before it resolve and id ends as
    // R.id.tv_goods_price.
    missingId: {
      id = R.id.tv_add_service;
      TextView addServiceText = rootView.findViewById(R.id.tv_add_service);
      if (addServiceText == null) {
        break missingId;
      }

      id = R.id.tv_dabao_fee;
      TextView dabaoFeeText = rootView.findViewById(R.id.tv_dabao_fee);
      if (dabaoFeeText == null) {
        break missingId;
      }

      id = R.id.tv_default_service;
      TextView defaultServiceText = rootView.findViewById(R.id.tv_default_service);
      if (defaultServiceText == null) {
        break missingId;
      }

      id = R.id.tv_delivery_fee;
      TextView deliveryFeeText = rootView.findViewById(R.id.tv_delivery_fee);
      if (deliveryFeeText == null) {
        break missingId;
      }

      id = R.id.tv_goods_coupon;
      TextView goodsCouponText = rootView.findViewById(R.id.tv_goods_coupon);
      if (goodsCouponText == null) {
        break missingId;
      }

      id = R.id.tv_goods_price;
      TextView goodsPriceText = rootView.findViewById(R.id.tv_goods_price);
      if (goodsPriceText == null) {
        break missingId;
      }

      id = R.id.tv_goods_yingshou;
      TextView goodsYingshouText = rootView.findViewById(R.id.tv_goods_yingshou);
      if (goodsYingshouText == null) {
        break missingId;
      }

      // This is reached only after all seven lookups succeed. The arguments are listed in the
      // constructor's parameter order, and the cast requires the layout root to be a LinearLayout.
      return new FragmentSalesBinding((LinearLayout) rootView, addServiceText, dabaoFeeText,
          defaultServiceText, deliveryFeeText, goodsCouponText, goodsPriceText, goodsYingshouText);
    }
    // getResourceName converts the id left by the break into a readable name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
