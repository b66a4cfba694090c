/*
 * Binds the activity_msg_recharge layout: a LinearLayout root with two LinearLayout rows, a
 * CustomToolbar and five TextViews. The inflate overloads build the tree and pass it to bind. bind
 * resolves all eight views in a fixed order and throws at the first id it cannot find, so only a
 * full set reaches the private constructor. Callers keep the instance, fill the text views and
 * wire the rows through its public final fields, and display getRoot.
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
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public final class ActivityMsgRechargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPayType;

  @NonNull
  public final LinearLayout llSelectSum;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPayCount;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvSelectSum;

  /**
   * Private so that the null checks in bind cannot be skipped; each argument is stored unchanged.
   */
  private ActivityMsgRechargeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPayType, @NonNull LinearLayout llSelectSum,
      @NonNull CustomToolbar toolbar, @NonNull TextView tvFee, @NonNull TextView tvPay,
      @NonNull TextView tvPayCount, @NonNull TextView tvPayType, @NonNull TextView tvSelectSum) {
    this.rootView = rootView;
    this.llPayType = llPayType;
    this.llSelectSum = llSelectSum;
    this.toolbar = toolbar;
    this.tvFee = tvFee;
    this.tvPay = tvPay;
    this.tvPayCount = tvPayCount;
    this.tvPayType = tvPayType;
    this.tvSelectSum = tvSelectSum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMsgRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMsgRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only informs the root's layout parameters. Passing attachToRoot as true
    // would make inflate return the parent instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_msg_recharge, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMsgRechargeBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // The eight lookups follow field order, so if tv_fee and tv_pay are both missing, the error
    // names tv_fee.
    missingId: {
      id = R.id.ll_pay_type;
      LinearLayout llPayType = rootView.findViewById(id);
      if (llPayType == null) {
        break missingId;
      }

      id = R.id.ll_select_sum;
      LinearLayout llSelectSum = rootView.findViewById(id);
      if (llSelectSum == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_fee;
      TextView tvFee = rootView.findViewById(id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_pay_count;
      TextView tvPayCount = rootView.findViewById(id);
      if (tvPayCount == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      TextView tvPayType = rootView.findViewById(id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_select_sum;
      TextView tvSelectSum = rootView.findViewById(id);
      if (tvSelectSum == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's outermost view is a LinearLayout.
      return new ActivityMsgRechargeBinding((LinearLayout) rootView, llPayType, llSelectSum,
          toolbar, tvFee, tvPay, tvPayCount, tvPayType, tvSelectSum);
    }
    // Maps the id held at the break to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
