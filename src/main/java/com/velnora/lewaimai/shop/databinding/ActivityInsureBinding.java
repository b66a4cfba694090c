/*
 * Gives typed access to the views of the activity_insure layout: an ImageView, four LinearLayouts
 * and five TextViews. Unlike the other bindings here it looks up no toolbar. inflate builds the
 * layout and calls bind. bind checks the ten ids in field order and either stores them all or
 * throws naming the first that is absent. The root element must be a LinearLayout for the final
 * cast to succeed.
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

public final class ActivityInsureBinding implements ViewBinding {
  /**
   * Same instance that was passed to bind; getRoot returns it without any further lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llAuth;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final LinearLayout llBuy;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final TextView tvAuth;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvStatus;

  /**
   * Arguments arrive in the order bind found them; the constructor only stores them and does no
   * null checking of its own.
   */
  private ActivityInsureBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llAuth, @NonNull LinearLayout llBg, @NonNull LinearLayout llBuy,
      @NonNull LinearLayout llInfo, @NonNull TextView tvAuth, @NonNull TextView tvBuy,
      @NonNull TextView tvPrice, @NonNull TextView tvRecord, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llAuth = llAuth;
    this.llBg = llBg;
    this.llBuy = llBuy;
    this.llInfo = llInfo;
    this.tvAuth = tvAuth;
    this.tvBuy = tvBuy;
    this.tvPrice = tvPrice;
    this.tvRecord = tvRecord;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInsureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInsureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so bind gets the inflated root, and the parent only
    // lends layout params; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_insure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInsureBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run in field order, each storing its id first, so a break leaves id pointing at
    // the earliest missing view and the return below is skipped.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_auth;
      LinearLayout llAuth = rootView.findViewById(id);
      if (llAuth == null) {
        break missingId;
      }

      id = R.id.ll_bg;
      LinearLayout llBg = rootView.findViewById(id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.ll_buy;
      LinearLayout llBuy = rootView.findViewById(id);
      if (llBuy == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = rootView.findViewById(id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.tv_auth;
      TextView tvAuth = rootView.findViewById(id);
      if (tvAuth == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = rootView.findViewById(id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = rootView.findViewById(id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only after all ten lookups are non-null; the cast throws ClassCastException if the
      // layout root is some other ViewGroup.
      return new ActivityInsureBinding((LinearLayout) rootView, ivBack, llAuth, llBg, llBuy,
          llInfo, tvAuth, tvBuy, tvPrice, tvRecord, tvStatus);
    }
    // Example: if ll_buy is absent but iv_back, ll_auth and ll_bg exist, the fourth check breaks,
    // and R.id.ll_buy becomes the name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
