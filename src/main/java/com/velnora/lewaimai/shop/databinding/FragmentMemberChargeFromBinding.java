/*
 * Binds the fragment_member_charge_from layout to its LinearLayout root and three TextViews,
 * tvMachinePay, tvOnlinePay and tvSystemPay. The one-argument inflate forwards with no parent, the
 * three-argument form inflates and optionally attaches, and both rely on bind to look up and check
 * every child before building the holder.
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

public final class FragmentMemberChargeFromBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMachinePay;

  @NonNull
  public final TextView tvOnlinePay;

  @NonNull
  public final TextView tvSystemPay;

  private FragmentMemberChargeFromBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMachinePay, @NonNull TextView tvOnlinePay,
      @NonNull TextView tvSystemPay) {
    this.rootView = rootView;
    this.tvMachinePay = tvMachinePay;
    this.tvOnlinePay = tvOnlinePay;
    this.tvSystemPay = tvSystemPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberChargeFromBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberChargeFromBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_member_charge_from, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberChargeFromBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that, after a break, it still identifies the view that
    // was not found, for example tv_onlinePay if tv_machinePay was found but it was not.
    missingId: {
      id = R.id.tv_machinePay;
      TextView tvMachinePay = rootView.findViewById(id);
      if (tvMachinePay == null) {
        break missingId;
      }

      id = R.id.tv_onlinePay;
      TextView tvOnlinePay = rootView.findViewById(id);
      if (tvOnlinePay == null) {
        break missingId;
      }

      id = R.id.tv_systemPay;
      TextView tvSystemPay = rootView.findViewById(id);
      if (tvSystemPay == null) {
        break missingId;
      }

      return new FragmentMemberChargeFromBinding((LinearLayout) rootView, tvMachinePay, tvOnlinePay,
          tvSystemPay);
    }
    // Only the break path reaches this; the normal path returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
