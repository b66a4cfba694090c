/*
 * Binds the dialog_billing_information_revenue_pay layout, whose root is a RelativeLayout holding
 * a LinearLayout and two TextViews. inflate creates the tree unattached, optionally adds it to a
 * parent, and passes the root to bind. bind finds the three children by id and returns them with
 * the root, or throws, naming the first one missing.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;

/**
 * getRoot here returns a RelativeLayout rather than a LinearLayout, matching the cast in bind.
 */
public final class DialogBillingInformationRevenuePayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout clientMenu;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView totalAmountText;

  private DialogBillingInformationRevenuePayBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llDialogBiClientMenu, @NonNull TextView tvDialogBiTitle,
      @NonNull TextView tvDialogBiTotalAmount) {
    this.rootView = rootView;
    this.clientMenu = llDialogBiClientMenu;
    this.titleText = tvDialogBiTitle;
    this.totalAmountText = tvDialogBiTotalAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBillingInformationRevenuePayBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBillingInformationRevenuePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned View as the layout root, which bind
    // then casts to RelativeLayout.
    View root = inflater.inflate(R.layout.dialog_billing_information_revenue_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBillingInformationRevenuePayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The labelled break jumps straight past the constructor call, and id still holds the last id
    // tried. For example, it holds R.id.tv_dialog_bi_title when ll_dialog_bi_client_menu was found
    // but that title view was not.
    missingId: {
      id = R.id.ll_dialog_bi_client_menu;
      LinearLayout llDialogBiClientMenu = rootView.findViewById(id);
      if (llDialogBiClientMenu == null) {
        break missingId;
      }

      id = R.id.tv_dialog_bi_title;
      TextView tvDialogBiTitle = rootView.findViewById(id);
      if (tvDialogBiTitle == null) {
        break missingId;
      }

      id = R.id.tv_dialog_bi_total_amount;
      TextView tvDialogBiTotalAmount = rootView.findViewById(id);
      if (tvDialogBiTotalAmount == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the given root is not a RelativeLayout.
      return new DialogBillingInformationRevenuePayBinding((RelativeLayout) rootView,
          llDialogBiClientMenu, tvDialogBiTitle, tvDialogBiTotalAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
