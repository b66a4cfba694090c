/*
 * Binds the twelve child views of the item_c_order layout: one image, two LinearLayouts and nine
 * text views, all held as typed fields. Both inflate methods inflate that layout and then call
 * bind. bind resolves the twelve ids in a fixed order, which matches the constructor's parameter
 * order. The private constructor takes all twelve views plus the root, so a binding can only come
 * out of bind with every view found. If any view is missing, a NullPointerException is thrown that
 * names the first id not found.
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

public final class ItemCOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelfTake;

  @NonNull
  public final LinearLayout llGoods;

  @NonNull
  public final LinearLayout llRefund;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvInitTime;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvSerialNo;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvUser;

  /**
   * Each parameter is stored in the field of the same name. Because the argument list is long, the
   * call in bind must keep this exact parameter order, or views of the same type would land in the
   * wrong fields.
   */
  private ItemCOrderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSelfTake,
      @NonNull LinearLayout llGoods, @NonNull LinearLayout llRefund, @NonNull TextView tvAddress,
      @NonNull TextView tvGoodsName, @NonNull TextView tvInitTime, @NonNull TextView tvOrderNo,
      @NonNull TextView tvSerialNo, @NonNull TextView tvTotal, @NonNull TextView tvTotalPrice,
      @NonNull TextView tvType, @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.ivSelfTake = ivSelfTake;
    this.llGoods = llGoods;
    this.llRefund = llRefund;
    this.tvAddress = tvAddress;
    this.tvGoodsName = tvGoodsName;
    this.tvInitTime = tvInitTime;
    this.tvOrderNo = tvOrderNo;
    this.tvSerialNo = tvSerialNo;
    this.tvTotal = tvTotal;
    this.tvTotalPrice = tvTotalPrice;
    this.tvType = tvType;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only to build layout params; with attachToRoot false, nothing is attached
    // here, and the explicit addView below handles attachment.
    View root = inflater.inflate(R.layout.item_c_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCOrderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id to the error below.
    int id;
    // Views are sought in this order: iv_self_take, ll_goods, ll_refund, tv_address,
    // tv_goods_name, tv_init_time, tv_order_no, tv_serial_no, tv_total, tv_total_price, tv_type,
    // tv_user. The first null ends the search. For example, if tv_init_time and tv_user are both
    // missing, the error names tv_init_time and the last five ids are not looked up.
    missingId: {
      id = R.id.iv_self_take;
      ImageView ivSelfTake = (ImageView) rootView.findViewById(id);
      if (ivSelfTake == null) {
        break missingId;
      }

      id = R.id.ll_goods;
      LinearLayout llGoods = (LinearLayout) rootView.findViewById(id);
      if (llGoods == null) {
        break missingId;
      }

      id = R.id.ll_refund;
      LinearLayout llRefund = (LinearLayout) rootView.findViewById(id);
      if (llRefund == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = (TextView) rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = (TextView) rootView.findViewById(id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_init_time;
      TextView tvInitTime = (TextView) rootView.findViewById(id);
      if (tvInitTime == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = (TextView) rootView.findViewById(id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_serial_no;
      TextView tvSerialNo = (TextView) rootView.findViewById(id);
      if (tvSerialNo == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = (TextView) rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = (TextView) rootView.findViewById(id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = (TextView) rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = (TextView) rootView.findViewById(id);
      if (tvUser == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException. The
      // arguments follow the constructor's parameter order, and since nine of them are TextViews,
      // a swapped pair would still compile but would bind the wrong views.
      return new ItemCOrderBinding((LinearLayout) rootView, ivSelfTake, llGoods, llRefund, tvAddress,
          tvGoodsName, tvInitTime, tvOrderNo, tvSerialNo, tvTotal, tvTotalPrice, tvType, tvUser);
    }
    // The failing numeric id is mapped back to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
