/*
 * Binds the item_errand_other layout to typed fields: the inflate overloads inflate the layout and
 * hand the root to bind, which finds eleven required children, including a DashView and three
 * LinearLayouts, and passes them to the private constructor. No instance exists until all eleven
 * lookups succeed, so callers can use every field without null checks. The binding keeps no state
 * beyond these final references, and getRoot returns the same root that bind received.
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
import com.velnora.lewaimai.shop.widget.DashView;

public final class ItemErrandOtherBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, which returns it typed as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * findViewById's result is cast to DashView on assignment in bind, so a view of another class at
   * R.id.dashline throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final DashView dashline;

  @NonNull
  public final LinearLayout llCompleteTime;

  @NonNull
  public final LinearLayout llSelection;

  @NonNull
  public final LinearLayout llSpecial;

  @NonNull
  public final TextView tvBuyAddress;

  @NonNull
  public final TextView tvCompleteTime;

  @NonNull
  public final TextView tvInitTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvType;

  private ItemErrandOtherBinding(@NonNull LinearLayout rootView, @NonNull DashView dashline,
      @NonNull LinearLayout llCompleteTime, @NonNull LinearLayout llSelection,
      @NonNull LinearLayout llSpecial, @NonNull TextView tvBuyAddress,
      @NonNull TextView tvCompleteTime, @NonNull TextView tvInitTime, @NonNull TextView tvName,
      @NonNull TextView tvOrderNo, @NonNull TextView tvTotalPrice, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.dashline = dashline;
    this.llCompleteTime = llCompleteTime;
    this.llSelection = llSelection;
    this.llSpecial = llSpecial;
    this.tvBuyAddress = tvBuyAddress;
    this.tvCompleteTime = tvCompleteTime;
    this.tvInitTime = tvInitTime;
    this.tvName = tvName;
    this.tvOrderNo = tvOrderNo;
    this.tvTotalPrice = tvTotalPrice;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemErrandOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemErrandOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the item root, not parent; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.item_errand_other, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemErrandOtherBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error message.
    int id;
    missingId: {
      // Eleven lookups run top to bottom and the first null ends the block, so with ll_special and
      // tv_type both missing the error names ll_special only.
      id = R.id.dashline;
      DashView dashline = rootView.findViewById(id);
      if (dashline == null) {
        break missingId;
      }

      id = R.id.ll_complete_time;
      LinearLayout llCompleteTime = rootView.findViewById(id);
      if (llCompleteTime == null) {
        break missingId;
      }

      id = R.id.ll_selection;
      LinearLayout llSelection = rootView.findViewById(id);
      if (llSelection == null) {
        break missingId;
      }

      id = R.id.ll_special;
      LinearLayout llSpecial = rootView.findViewById(id);
      if (llSpecial == null) {
        break missingId;
      }

      id = R.id.tv_buy_address;
      TextView tvBuyAddress = rootView.findViewById(id);
      if (tvBuyAddress == null) {
        break missingId;
      }

      id = R.id.tv_complete_time;
      TextView tvCompleteTime = rootView.findViewById(id);
      if (tvCompleteTime == null) {
        break missingId;
      }

      id = R.id.tv_init_time;
      TextView tvInitTime = rootView.findViewById(id);
      if (tvInitTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = rootView.findViewById(id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = rootView.findViewById(id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemErrandOtherBinding((LinearLayout) rootView, dashline, llCompleteTime,
          llSelection, llSpecial, tvBuyAddress, tvCompleteTime, tvInitTime, tvName, tvOrderNo,
          tvTotalPrice, tvType);
    }
    // Converts the integer id left by the block into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
