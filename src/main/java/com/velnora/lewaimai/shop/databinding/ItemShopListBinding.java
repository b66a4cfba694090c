/*
 * Binds the item_shop_list layout, the largest of these holders, with fourteen child views under a
 * LinearLayout root. inflate builds the tree and passes it to bind. bind resolves every child by
 * ID in a fixed order and throws on the first one it cannot find. Three fields do not follow their
 * resource IDs: call becomes callButton, and ll_1, ll_2 and ll_3 become firstLayout, secondLayout
 * and thirdLayout. Searching the code for the ID name alone will therefore not find those fields.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;

public final class ItemShopListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.call, and the constructor parameter is also named call, even though the field
   * is callButton.
   */
  @NonNull
  public final ImageView callButton;

  @NonNull
  public final FrameLayout flShopImage;

  @NonNull
  public final ImageView ivShopImage;

  /**
   * Together with secondLayout and thirdLayout, this field is filled from R.id.ll_1, ll_2 and ll_3
   * through constructor parameters ll1, ll2 and ll3.
   */
  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final LinearLayout thirdLayout;

  @NonNull
  public final LinearLayout llAddHeightTest1;

  @NonNull
  public final LinearLayout llShop;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvShopAddress;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvShopStatus;

  /**
   * Several parameters share a type: five LinearLayouts, five TextViews and two ImageViews.
   * Reordering the arguments would still compile but would silently swap views, so the call in
   * bind must track this exact sequence.
   */
  private ItemShopListBinding(@NonNull LinearLayout rootView, @NonNull ImageView call,
      @NonNull FrameLayout flShopImage, @NonNull ImageView ivShopImage,
      @NonNull LinearLayout ll1, @NonNull LinearLayout ll2,
      @NonNull LinearLayout ll3, @NonNull LinearLayout llAddHeightTest1,
      @NonNull LinearLayout llShop, @NonNull RelativeLayout rlBg, @NonNull TextView tvBalance,
      @NonNull TextView tvPhoneNumber, @NonNull TextView tvShopAddress, @NonNull TextView tvShopName,
      @NonNull TextView tvShopStatus) {
    this.rootView = rootView;
    this.callButton = call;
    this.flShopImage = flShopImage;
    this.ivShopImage = ivShopImage;
    this.firstLayout = ll1;
    this.secondLayout = ll2;
    this.thirdLayout = ll3;
    this.llAddHeightTest1 = llAddHeightTest1;
    this.llShop = llShop;
    this.rlBg = rlBg;
    this.tvBalance = tvBalance;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvShopAddress = tvShopAddress;
    this.tvShopName = tvShopName;
    this.tvShopStatus = tvShopStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the inflater returns the layout's root rather than parent,
    // while parent still provides layout parameters. The root is then added manually when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_shop_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the same order as the constructor's parameters. The first null breaks out
    // with id still set. For example, if rl_bg is absent, the checks for the five TextViews are
    // skipped and the exception names rl_bg.
    missingId: {
      id = R.id.call;
      ImageView callButton = rootView.findViewById(id);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.fl_shop_image;
      FrameLayout flShopImage = rootView.findViewById(id);
      if (flShopImage == null) {
        break missingId;
      }

      id = R.id.iv_shop_image;
      ImageView ivShopImage = rootView.findViewById(id);
      if (ivShopImage == null) {
        break missingId;
      }

      id = R.id.ll_1;
      LinearLayout firstLayout = rootView.findViewById(id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.ll_2;
      LinearLayout secondLayout = rootView.findViewById(id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.ll_3;
      LinearLayout thirdLayout = rootView.findViewById(id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = R.id.ll_add_height_test1;
      LinearLayout llAddHeightTest1 = rootView.findViewById(id);
      if (llAddHeightTest1 == null) {
        break missingId;
      }

      id = R.id.ll_shop;
      LinearLayout llShop = rootView.findViewById(id);
      if (llShop == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      RelativeLayout rlBg = rootView.findViewById(id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = rootView.findViewById(id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_shop_address;
      TextView tvShopAddress = rootView.findViewById(id);
      if (tvShopAddress == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = rootView.findViewById(id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_shop_status;
      TextView tvShopStatus = rootView.findViewById(id);
      if (tvShopStatus == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemShopListBinding((LinearLayout) rootView, callButton, flShopImage, ivShopImage,
          firstLayout, secondLayout, thirdLayout, llAddHeightTest1, llShop, rlBg, tvBalance,
          tvPhoneNumber, tvShopAddress, tvShopName, tvShopStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
