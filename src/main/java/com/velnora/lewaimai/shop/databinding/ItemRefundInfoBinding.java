/*
 * Wraps the item_refund_info layout: inflate builds the view tree and bind looks up eleven
 * children under its LinearLayout root, four LinearLayouts then seven text views, keeping them in
 * public final fields. An instance is created only by bind through the private constructor, and
 * only after every lookup has succeeded, so callers never see a null field.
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

public final class ItemRefundInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCoupon;

  @NonNull
  public final LinearLayout llImg;

  @NonNull
  public final LinearLayout llOrderStatus;

  @NonNull
  public final LinearLayout llRefundType;

  @NonNull
  public final TextView tvCouponNum;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvRefundStatus;

  @NonNull
  public final TextView tvRefundType;

  @NonNull
  public final TextView tvTime;

  private ItemRefundInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCoupon,
      @NonNull LinearLayout llImg, @NonNull LinearLayout llOrderStatus,
      @NonNull LinearLayout llRefundType, @NonNull TextView tvCouponNum,
      @NonNull TextView tvOrderStatus, @NonNull TextView tvPrice, @NonNull TextView tvReason,
      @NonNull TextView tvRefundStatus, @NonNull TextView tvRefundType, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.llCoupon = llCoupon;
    this.llImg = llImg;
    this.llOrderStatus = llOrderStatus;
    this.llRefundType = llRefundType;
    this.tvCouponNum = tvCouponNum;
    this.tvOrderStatus = tvOrderStatus;
    this.tvPrice = tvPrice;
    this.tvReason = tvReason;
    this.tvRefundStatus = tvRefundStatus;
    this.tvRefundType = tvRefundType;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRefundInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attaching off, so the returned root has no parent and no
    // container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRefundInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attaching false lets the inflater build layout params from it; the
    // addView below then attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_refund_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRefundInfoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    // The eleven checks run in the order written and id always holds the last one tried, so if the
    // four containers and tv_coupon_num are found but tv_order_status is missing, the break leaves
    // id at tv_order_status and the six later lookups never run.
    missingId: {
      id = R.id.ll_coupon;
      LinearLayout llCoupon = (LinearLayout) rootView.findViewById(id);
      if (llCoupon == null) {
        break missingId;
      }

      id = R.id.ll_img;
      LinearLayout llImg = (LinearLayout) rootView.findViewById(id);
      if (llImg == null) {
        break missingId;
      }

      id = R.id.ll_order_status;
      LinearLayout llOrderStatus = (LinearLayout) rootView.findViewById(id);
      if (llOrderStatus == null) {
        break missingId;
      }

      id = R.id.ll_refund_type;
      LinearLayout llRefundType = (LinearLayout) rootView.findViewById(id);
      if (llRefundType == null) {
        break missingId;
      }

      id = R.id.tv_coupon_num;
      TextView tvCouponNum = (TextView) rootView.findViewById(id);
      if (tvCouponNum == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = (TextView) rootView.findViewById(id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      // A view with the id tv_price but another class makes this cast throw ClassCastException
      // instead of the missing-view error, since only null is checked.
      id = R.id.tv_price;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = (TextView) rootView.findViewById(id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_refund_status;
      TextView tvRefundStatus = (TextView) rootView.findViewById(id);
      if (tvRefundStatus == null) {
        break missingId;
      }

      id = R.id.tv_refund_type;
      TextView tvRefundType = (TextView) rootView.findViewById(id);
      if (tvRefundType == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout here, so binding a root of another class fails at
      // this point even though every child was found.
      return new ItemRefundInfoBinding((LinearLayout) rootView, llCoupon, llImg, llOrderStatus,
          llRefundType, tvCouponNum, tvOrderStatus, tvPrice, tvReason, tvRefundStatus,
          tvRefundType, tvTime);
    }
    // Only reached through a break; the numeric id becomes its resource name so the message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
