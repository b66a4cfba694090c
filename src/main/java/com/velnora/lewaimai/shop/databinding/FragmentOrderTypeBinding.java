/*
 * Binds the fragment_order_type layout, whose LinearLayout root holds three text views for balance
 * pay, goods pay and online pay. inflate creates the view tree and calls bind, which resolves the
 * three IDs in that order. bind returns a holder whose fields never change, or throws a
 * NullPointerException naming the first ID not found.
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

public final class FragmentOrderTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * These fields come from the mixed-case IDs tv_balancePay, tv_goodsPay and tv_onlinePay, and the
   * case must match exactly in the layout.
   */
  @NonNull
  public final TextView balancePayText;

  @NonNull
  public final TextView goodsPayText;

  @NonNull
  public final TextView onlinePayText;

  private FragmentOrderTypeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBalancePay, @NonNull TextView tvGoodsPay,
      @NonNull TextView tvOnlinePay) {
    this.rootView = rootView;
    this.balancePayText = tvBalancePay;
    this.goodsPayText = tvGoodsPay;
    this.onlinePayText = tvOnlinePay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so the result is always the inflated layout
    // root and the optional attach happens below.
    View root = inflater.inflate(R.layout.fragment_order_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_balancePay;
      TextView balancePay = (TextView) rootView.findViewById(id);
      if (balancePay == null) {
        break missingId;
      }

      id = R.id.tv_goodsPay;
      TextView goodsPay = (TextView) rootView.findViewById(id);
      if (goodsPay == null) {
        break missingId;
      }

      id = R.id.tv_onlinePay;
      TextView onlinePay = (TextView) rootView.findViewById(id);
      if (onlinePay == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, even after all
      // three lookups succeed.
      return new FragmentOrderTypeBinding((LinearLayout) rootView, balancePay, goodsPay,
          onlinePay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
