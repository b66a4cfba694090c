/*
 * Holds typed references to the views of the activity_shop_payment_info layout: a submit button,
 * EditTexts for card and name, LinearLayout and TextView pairs for bank address, branch and name,
 * and the toolbar. The inflate overloads create the view tree and pass its root to bind. bind
 * resolves all ten required views in a fixed order and hands them to the private constructor. If
 * any lookup returns null, bind throws a NullPointerException naming the missing resource instead
 * of returning a partial binding.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public final class ActivityShopPaymentInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnShopPaymentSubmit;

  @NonNull
  public final EditText etShopPaymentCard;

  @NonNull
  public final EditText etShopPaymentName;

  /**
   * The three ll fields and three tv fields share suffixes (BankAddress, BankBranch, BankName) but
   * are separate views with separate IDs, each checked on its own in bind.
   */
  @NonNull
  public final LinearLayout llShopPaymentBankAddress;

  @NonNull
  public final LinearLayout llShopPaymentBankBranch;

  @NonNull
  public final LinearLayout llShopPaymentBankName;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView tvShopPaymentBankAddress;

  @NonNull
  public final TextView tvShopPaymentBankBranch;

  @NonNull
  public final TextView tvShopPaymentBankName;

  /**
   * Parameters are positional and several share a type. Two EditTexts or three TextViews passed in
   * the wrong order would compile yet assign fields to the wrong views, so the call in bind must
   * keep this order.
   */
  private ActivityShopPaymentInfoBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnShopPaymentSubmit, @NonNull EditText etShopPaymentCard,
      @NonNull EditText etShopPaymentName, @NonNull LinearLayout llShopPaymentBankAddress,
      @NonNull LinearLayout llShopPaymentBankBranch, @NonNull LinearLayout llShopPaymentBankName,
      @NonNull CustomToolbar toolbar, @NonNull TextView tvShopPaymentBankAddress,
      @NonNull TextView tvShopPaymentBankBranch, @NonNull TextView tvShopPaymentBankName) {
    this.rootView = rootView;
    this.btnShopPaymentSubmit = btnShopPaymentSubmit;
    this.etShopPaymentCard = etShopPaymentCard;
    this.etShopPaymentName = etShopPaymentName;
    this.llShopPaymentBankAddress = llShopPaymentBankAddress;
    this.llShopPaymentBankBranch = llShopPaymentBankBranch;
    this.llShopPaymentBankName = llShopPaymentBankName;
    this.toolbar = toolbar;
    this.tvShopPaymentBankAddress = tvShopPaymentBankAddress;
    this.tvShopPaymentBankBranch = tvShopPaymentBankBranch;
    this.tvShopPaymentBankName = tvShopPaymentBankName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopPaymentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopPaymentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added manually only when requested. attachToParent true
    // with a null parent throws a NullPointerException from addView.
    View root = inflater.inflate(R.layout.activity_shop_payment_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopPaymentInfoBinding bind(@NonNull View rootView) {
    int id;
    // Because id is updated before every findViewById, a break leaves it holding the failing ID.
    // For example, if et_shop_payment_name is absent, the button and card field are found first,
    // then the break carries R.id.et_shop_payment_name to the error message.
    missingId: {
      id = R.id.btn_shop_payment_submit;
      Button btnShopPaymentSubmit = rootView.findViewById(id);
      if (btnShopPaymentSubmit == null) {
        break missingId;
      }

      id = R.id.et_shop_payment_card;
      EditText etShopPaymentCard = rootView.findViewById(id);
      if (etShopPaymentCard == null) {
        break missingId;
      }

      id = R.id.et_shop_payment_name;
      EditText etShopPaymentName = rootView.findViewById(id);
      if (etShopPaymentName == null) {
        break missingId;
      }

      id = R.id.ll_shop_payment_bank_address;
      LinearLayout llShopPaymentBankAddress = rootView.findViewById(id);
      if (llShopPaymentBankAddress == null) {
        break missingId;
      }

      id = R.id.ll_shop_payment_bank_branch;
      LinearLayout llShopPaymentBankBranch = rootView.findViewById(id);
      if (llShopPaymentBankBranch == null) {
        break missingId;
      }

      id = R.id.ll_shop_payment_bank_name;
      LinearLayout llShopPaymentBankName = rootView.findViewById(id);
      if (llShopPaymentBankName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_shop_payment_bank_address;
      TextView tvShopPaymentBankAddress = rootView.findViewById(id);
      if (tvShopPaymentBankAddress == null) {
        break missingId;
      }

      id = R.id.tv_shop_payment_bank_branch;
      TextView tvShopPaymentBankBranch = rootView.findViewById(id);
      if (tvShopPaymentBankBranch == null) {
        break missingId;
      }

      id = R.id.tv_shop_payment_bank_name;
      TextView tvShopPaymentBankName = rootView.findViewById(id);
      if (tvShopPaymentBankName == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The root is cast to LinearLayout, so a root
      // of another type throws ClassCastException here.
      return new ActivityShopPaymentInfoBinding((LinearLayout) rootView, btnShopPaymentSubmit,
          etShopPaymentCard, etShopPaymentName, llShopPaymentBankAddress, llShopPaymentBankBranch,
          llShopPaymentBankName, toolbar, tvShopPaymentBankAddress, tvShopPaymentBankBranch,
          tvShopPaymentBankName);
    }
    // The label and this local are both named missingId, which Java allows because labels and
    // variables live in separate namespaces. The message ends with the resource name, not the
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
