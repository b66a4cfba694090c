/*
 * Inflates the layout_start_end2 resource, or binds a view already inflated from it, and resolves
 * fifteen child views (two ImageViews, six LinearLayouts and seven TextViews) into final fields
 * beside the LinearLayout root. Both inflate overloads call bind, which searches for the children
 * one at a time in a fixed order and calls the private constructor only after all fifteen are
 * found. Instances therefore never hold a null view, and callers read the fields directly instead
 * of repeating findViewById. A missing child makes bind throw a NullPointerException carrying that
 * child's resource name.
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

public final class LayoutStartEnd2Binding implements ViewBinding {
  /**
   * Object that getRoot returns; bind sets it by casting its own argument, so only a LinearLayout
   * root can be bound.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHuo;

  @NonNull
  public final ImageView ivYu;

  @NonNull
  public final LinearLayout llBei;

  @NonNull
  public final LinearLayout llBeiImg;

  @NonNull
  public final LinearLayout llBeizhuImg;

  @NonNull
  public final LinearLayout llDaohang;

  @NonNull
  public final LinearLayout llRouteBlue;

  @NonNull
  public final LinearLayout llRouteYellow;

  @NonNull
  public final TextView tvBei;

  @NonNull
  public final TextView tvShopAddress;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvTransferReason;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final TextView tvUserAddress;

  @NonNull
  public final TextView tvUserPhone;

  private LayoutStartEnd2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivHuo,
      @NonNull ImageView ivYu, @NonNull LinearLayout llBei, @NonNull LinearLayout llBeiImg,
      @NonNull LinearLayout llBeizhuImg, @NonNull LinearLayout llDaohang, @NonNull LinearLayout llRouteBlue,
      @NonNull LinearLayout llRouteYellow, @NonNull TextView tvBei, @NonNull TextView tvShopAddress,
      @NonNull TextView tvShopName, @NonNull TextView tvTransferReason, @NonNull TextView tvUser,
      @NonNull TextView tvUserAddress, @NonNull TextView tvUserPhone) {
    this.rootView = rootView;
    this.ivHuo = ivHuo;
    this.ivYu = ivYu;
    this.llBei = llBei;
    this.llBeiImg = llBeiImg;
    this.llBeizhuImg = llBeizhuImg;
    this.llDaohang = llDaohang;
    this.llRouteBlue = llRouteBlue;
    this.llRouteYellow = llRouteYellow;
    this.tvBei = tvBei;
    this.tvShopAddress = tvShopAddress;
    this.tvShopName = tvShopName;
    this.tvTransferReason = tvTransferReason;
    this.tvUser = tvUser;
    this.tvUserAddress = tvUserAddress;
    this.tvUserPhone = tvUserPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStartEnd2Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params and stays unattached; a caller
    // must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStartEnd2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so it returns the inflated root rather than parent; parent
    // still supplies the root's layout params when non-null.
    View root = inflater.inflate(R.layout.layout_start_end2, parent, false);
    // With attachToParent true, parent must be non-null, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStartEnd2Binding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message.
    int id;
    missingId: {
      id = R.id.iv_huo;
      // findViewById searches rootView and all its descendants; a match of the wrong class fails
      // here with ClassCastException rather than the NullPointerException below.
      ImageView ivHuo = rootView.findViewById(id);
      if (ivHuo == null) {
        break missingId;
      }

      id = R.id.iv_yu;
      ImageView ivYu = rootView.findViewById(id);
      if (ivYu == null) {
        break missingId;
      }

      id = R.id.ll_bei;
      LinearLayout llBei = rootView.findViewById(id);
      if (llBei == null) {
        break missingId;
      }

      // ll_bei_img and ll_beizhu_img are separate ids, and each must be present on its own.
      id = R.id.ll_bei_img;
      LinearLayout llBeiImg = rootView.findViewById(id);
      if (llBeiImg == null) {
        break missingId;
      }

      id = R.id.ll_beizhu_img;
      LinearLayout llBeizhuImg = rootView.findViewById(id);
      if (llBeizhuImg == null) {
        break missingId;
      }

      id = R.id.ll_daohang;
      LinearLayout llDaohang = rootView.findViewById(id);
      if (llDaohang == null) {
        break missingId;
      }

      id = R.id.ll_route_blue;
      LinearLayout llRouteBlue = rootView.findViewById(id);
      if (llRouteBlue == null) {
        break missingId;
      }

      id = R.id.ll_route_yellow;
      LinearLayout llRouteYellow = rootView.findViewById(id);
      if (llRouteYellow == null) {
        break missingId;
      }

      id = R.id.tv_bei;
      TextView tvBei = rootView.findViewById(id);
      if (tvBei == null) {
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

      id = R.id.tv_transfer_reason;
      TextView tvTransferReason = rootView.findViewById(id);
      if (tvTransferReason == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = rootView.findViewById(id);
      if (tvUser == null) {
        break missingId;
      }

      id = R.id.tv_user_address;
      TextView tvUserAddress = rootView.findViewById(id);
      if (tvUserAddress == null) {
        break missingId;
      }

      // Lookups stop at the first miss, so if ll_bei and tv_user_phone were both absent the
      // message would name ll_bei.
      id = R.id.tv_user_phone;
      TextView tvUserPhone = rootView.findViewById(id);
      if (tvUserPhone == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed; the LinearLayout cast can still throw if
      // rootView is some other type.
      return new LayoutStartEnd2Binding((LinearLayout) rootView, ivHuo, ivYu, llBei, llBeiImg,
          llBeizhuImg, llDaohang, llRouteBlue, llRouteYellow, tvBei, tvShopAddress, tvShopName,
          tvTransferReason, tvUser, tvUserAddress, tvUserPhone);
    }
    // The label and this variable share a name, which Java allows; getResourceName returns
    // package:type/entry, so the message ends in id/ plus the missing entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
