/*
 * Wraps the item_refund_goods_info layout: inflate builds the view tree and bind looks up nine
 * children under its LinearLayout root, four image views, one LinearLayout and four text views,
 * and stores them in public final fields. bind checks them in a fixed order and throws on the
 * first absent one, so a returned binding always has every field set.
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

public final class ItemRefundGoodsInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final ImageView ivMin;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsNature;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvRefundNum;

  private ItemRefundGoodsInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivGoods, @NonNull ImageView ivMin, @NonNull ImageView ivSelect,
      @NonNull LinearLayout llInfo, @NonNull TextView tvGoodsName,
      @NonNull TextView tvGoodsNature, @NonNull TextView tvNum, @NonNull TextView tvRefundNum) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivGoods = ivGoods;
    this.ivMin = ivMin;
    this.ivSelect = ivSelect;
    this.llInfo = llInfo;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsNature = tvGoodsNature;
    this.tvNum = tvNum;
    this.tvRefundNum = tvRefundNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRefundGoodsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the full overload with no parent and no attaching, so the root is left for the caller
    // to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRefundGoodsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here, and adding it is a separate step,
    // which needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_refund_goods_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRefundGoodsInfoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      // Each step overwrites id before its lookup, so a break leaves id on the view that failed;
      // if iv_add, iv_goods and iv_min exist but iv_select does not, the error names iv_select and
      // the lookups from ll_info onward never run.
      id = R.id.iv_add;
      ImageView ivAdd = (ImageView) rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_goods;
      ImageView ivGoods = (ImageView) rootView.findViewById(id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.iv_min;
      ImageView ivMin = (ImageView) rootView.findViewById(id);
      if (ivMin == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = (ImageView) rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = (LinearLayout) rootView.findViewById(id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = (TextView) rootView.findViewById(id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_goods_nature;
      TextView tvGoodsNature = (TextView) rootView.findViewById(id);
      if (tvGoodsNature == null) {
        break missingId;
      }

      // findViewById searches the root and all its descendants, so a view with the id tv_num
      // anywhere in that tree is the one bound.
      id = R.id.tv_num;
      TextView tvNum = (TextView) rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_refund_num;
      TextView tvRefundNum = (TextView) rootView.findViewById(id);
      if (tvRefundNum == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeeded, and the cast of the root to LinearLayout
      // throws ClassCastException for any other root class.
      return new ItemRefundGoodsInfoBinding((LinearLayout) rootView, ivAdd, ivGoods, ivMin,
          ivSelect, llInfo, tvGoodsName, tvGoodsNature, tvNum, tvRefundNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
