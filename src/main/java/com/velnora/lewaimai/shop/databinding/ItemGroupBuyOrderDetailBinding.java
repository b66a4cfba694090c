/*
 * Wraps one inflated item_group_buy_order_detail layout and keeps direct references to its four
 * LinearLayout sections and fourteen TextViews, so callers can fill in order details without
 * repeated lookups. Either inflate overload builds the view tree from the layout resource and
 * passes it to bind. bind can also be used on a tree inflated elsewhere. It finds every required
 * child by ID and hands them to the private constructor. If any lookup finds nothing, binding
 * stops with an exception that names the missing ID, so an instance exists only when all eighteen
 * children were found.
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

public final class ItemGroupBuyOrderDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is private, so outside code reaches the root only through the
   * ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.ll_1. ItemGroupListBinding looks up the same ID, but each lookup only
   * searches its own root's subtree, so the two never pick up each other's views.
   */
  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final LinearLayout thirdLayout;

  @NonNull
  public final LinearLayout fourthLayout;

  /**
   * Field names differ from the constructor parameters: dateText is filled from tvDate, which
   * comes from R.id.tv_date, and every TextView below follows the same tv-prefixed pattern.
   */
  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView goodsNameText;

  @NonNull
  public final TextView hexiaoAccountText;

  @NonNull
  public final TextView hexiaoNoText;

  @NonNull
  public final TextView hexiaoTimeText;

  @NonNull
  public final TextView incomeText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView oldPriceText;

  @NonNull
  public final TextView orderNoText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView refundMoneyText;

  @NonNull
  public final TextView refundReasonText;

  @NonNull
  public final TextView refundTimeText;

  /**
   * Private, so instances come only from bind, which passes the views in parameter order. Many
   * parameters share a type, so swapping two arguments would still compile but would bind the
   * wrong view to a field.
   */
  private ItemGroupBuyOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout firstLayout, @NonNull LinearLayout secondLayout,
      @NonNull LinearLayout thirdLayout, @NonNull LinearLayout fourthLayout,
      @NonNull TextView tvDate, @NonNull TextView tvGoodsName,
      @NonNull TextView tvHexiaoAccount, @NonNull TextView tvHexiaoNo,
      @NonNull TextView tvHexiaoTime, @NonNull TextView tvIncome, @NonNull TextView tvName,
      @NonNull TextView tvOldPrice, @NonNull TextView tvOrderNo, @NonNull TextView tvPhone,
      @NonNull TextView tvPrice, @NonNull TextView tvRefundMoney,
      @NonNull TextView tvRefundReason, @NonNull TextView tvRefundTime) {
    this.rootView = rootView;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.fourthLayout = fourthLayout;
    this.dateText = tvDate;
    this.goodsNameText = tvGoodsName;
    this.hexiaoAccountText = tvHexiaoAccount;
    this.hexiaoNoText = tvHexiaoNo;
    this.hexiaoTimeText = tvHexiaoTime;
    this.incomeText = tvIncome;
    this.nameText = tvName;
    this.oldPriceText = tvOldPrice;
    this.orderNoText = tvOrderNo;
    this.phoneText = tvPhone;
    this.priceText = tvPrice;
    this.refundMoneyText = tvRefundMoney;
    this.refundReasonText = tvRefundReason;
    this.refundTimeText = tvRefundTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes are not resolved against a
   * container and the view is not attached anywhere.
   */
  @NonNull
  public static ItemGroupBuyOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, or parent.addView throws a
   * NullPointerException after inflation has already happened.
   */
  @NonNull
  public static ItemGroupBuyOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater uses parent only to build layout params and returns the
    // inflated root itself rather than the parent, and bind needs that root.
    View root = inflater.inflate(R.layout.item_group_buy_order_detail, parent, false);
    if (attachToParent) {
      // Attaching here instead of through the inflater keeps the returned view equal to the item
      // root whatever the flag is.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks views in a fixed order and reports only the first one missing. For example, if ll_1 and
   * ll_2 exist but ll_3 does not, the block exits with id equal to R.id.ll_3, and the views after
   * it are never looked up.
   */
  @NonNull
  public static ItemGroupBuyOrderDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that it still holds the last ID tried when a break
    // skips the return.
    int id;
    // Each break leaves this block early and falls through to the error path. Full success returns
    // from inside it.
    missingId: {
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

      id = R.id.ll_4;
      LinearLayout fourthLayout = rootView.findViewById(id);
      if (fourthLayout == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = rootView.findViewById(id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_hexiao_account;
      TextView tvHexiaoAccount = rootView.findViewById(id);
      if (tvHexiaoAccount == null) {
        break missingId;
      }

      id = R.id.tv_hexiao_no;
      TextView tvHexiaoNo = rootView.findViewById(id);
      if (tvHexiaoNo == null) {
        break missingId;
      }

      id = R.id.tv_hexiao_time;
      TextView tvHexiaoTime = rootView.findViewById(id);
      if (tvHexiaoTime == null) {
        break missingId;
      }

      id = R.id.tv_income;
      TextView tvIncome = rootView.findViewById(id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_old_price;
      TextView tvOldPrice = rootView.findViewById(id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = rootView.findViewById(id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_refund_money;
      TextView tvRefundMoney = rootView.findViewById(id);
      if (tvRefundMoney == null) {
        break missingId;
      }

      id = R.id.tv_refund_reason;
      TextView tvRefundReason = rootView.findViewById(id);
      if (tvRefundReason == null) {
        break missingId;
      }

      id = R.id.tv_refund_time;
      TextView tvRefundTime = rootView.findViewById(id);
      if (tvRefundTime == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds. A root that is not a LinearLayout throws
      // ClassCastException here instead of the missing-ID error.
      return new ItemGroupBuyOrderDetailBinding((LinearLayout) rootView, firstLayout,
          secondLayout, thirdLayout, fourthLayout, tvDate, tvGoodsName, tvHexiaoAccount,
          tvHexiaoNo, tvHexiaoTime, tvIncome, tvName, tvOldPrice, tvOrderNo, tvPhone, tvPrice,
          tvRefundMoney, tvRefundReason, tvRefundTime);
    }
    // Turns the numeric ID into its full resource name, of the form package:id/entry, so the
    // message names the view, such as one ending in id/ll_3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
