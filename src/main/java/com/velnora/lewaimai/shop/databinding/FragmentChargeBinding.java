/*
 * Binds the fragment_charge layout's three TextViews, with ids tv_balancePay, tv_goodsPay and
 * tv_onlinePay, to typed fields. inflate creates the view tree and passes its root to bind, which
 * checks the three ids in that order and stops at the first missing one. Only when all three are
 * found is the holder built around the root, cast to LinearLayout.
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

public final class FragmentChargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView balancePay;

  @NonNull
  public final TextView goodsPay;

  @NonNull
  public final TextView onlinePay;

  /**
   * Private, so instances come only from bind; the tv-prefixed parameters land in fields without
   * the prefix.
   */
  private FragmentChargeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBalancePay,
      @NonNull TextView tvGoodsPay, @NonNull TextView tvOnlinePay) {
    this.rootView = rootView;
    this.balancePay = tvBalancePay;
    this.goodsPay = tvGoodsPay;
    this.onlinePay = tvOnlinePay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChargeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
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

      return new FragmentChargeBinding((LinearLayout) rootView, balancePay, goodsPay, onlinePay);
    }
    // id still holds the failing lookup, for example tv_goodsPay if the first lookup succeeded and
    // the second returned null, so the message names that view and tv_onlinePay is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
