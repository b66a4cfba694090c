/*
 * Binds R.layout.activity_edit_card: a root LinearLayout plus sixteen children found by id, made
 * up of one Button, three EditTexts, five LinearLayouts, a CustomToolbar and six TextViews. The
 * two inflate overloads funnel into bind, which resolves ids in the same order as the
 * constructor's parameters and stops at the first absent one. All fields are final and set once in
 * the private constructor from lookups under one root. Inflating again always yields a new
 * binding.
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

public final class ActivityEditCardBinding implements ViewBinding {
  /**
   * This field is kept private and typed as LinearLayout so getRoot can return the narrower type.
   * It is the exact view handed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText edtCode;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llBank;

  @NonNull
  public final LinearLayout llBankBranch;

  @NonNull
  public final LinearLayout llBankType;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBank;

  @NonNull
  public final TextView tvBankType;

  @NonNull
  public final TextView tvBranchBank;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvPhone;

  /**
   * The constructor is private, so instances come only from bind, which makes sure each argument
   * is non-null before calling it.
   */
  private ActivityEditCardBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull EditText edtCode, @NonNull EditText edtName, @NonNull EditText etAccount,
      @NonNull LinearLayout llAddress, @NonNull LinearLayout llBank,
      @NonNull LinearLayout llBankBranch, @NonNull LinearLayout llBankType,
      @NonNull LinearLayout llInfo, @NonNull CustomToolbar toolbar, @NonNull TextView tvAddress,
      @NonNull TextView tvBank, @NonNull TextView tvBankType, @NonNull TextView tvBranchBank,
      @NonNull TextView tvCode, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.edtCode = edtCode;
    this.edtName = edtName;
    this.etAccount = etAccount;
    this.llAddress = llAddress;
    this.llBank = llBank;
    this.llBankBranch = llBankBranch;
    this.llBankType = llBankType;
    this.llInfo = llInfo;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvBank = tvBank;
    this.tvBankType = tvBankType;
    this.tvBranchBank = tvBranchBank;
    this.tvCode = tvCode;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the returned root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so inflate returns the layout root. With attachToParent
    // true and a null parent, addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_edit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checks follow field order, btn_ok first and tv_phone last. If only tv_code and tv_phone
      // were absent, id would hold R.id.tv_code when the block is left, so the message would name
      // tv_code.
      id = R.id.btn_ok;
      Button btnOk = (Button) rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.edt_code;
      EditText edtCode = (EditText) rootView.findViewById(id);
      if (edtCode == null) {
        break missingId;
      }

      id = R.id.edt_name;
      EditText edtName = (EditText) rootView.findViewById(id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.et_account;
      EditText etAccount = (EditText) rootView.findViewById(id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout llAddress = (LinearLayout) rootView.findViewById(id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_bank;
      LinearLayout llBank = (LinearLayout) rootView.findViewById(id);
      if (llBank == null) {
        break missingId;
      }

      id = R.id.ll_bank_branch;
      LinearLayout llBankBranch = (LinearLayout) rootView.findViewById(id);
      if (llBankBranch == null) {
        break missingId;
      }

      id = R.id.ll_bank_type;
      LinearLayout llBankType = (LinearLayout) rootView.findViewById(id);
      if (llBankType == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = (LinearLayout) rootView.findViewById(id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Each cast checks only the class. A view with the right id but an incompatible class throws
      // ClassCastException here instead of the missing-view error.
      CustomToolbar toolbar = (CustomToolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = (TextView) rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_bank;
      TextView tvBank = (TextView) rootView.findViewById(id);
      if (tvBank == null) {
        break missingId;
      }

      id = R.id.tv_bank_type;
      TextView tvBankType = (TextView) rootView.findViewById(id);
      if (tvBankType == null) {
        break missingId;
      }

      id = R.id.tv_branch_bank;
      TextView tvBranchBank = (TextView) rootView.findViewById(id);
      if (tvBranchBank == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = (TextView) rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = (TextView) rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      // This is reached only after all sixteen lookups succeed, so every field is non-null once
      // the binding exists.
      return new ActivityEditCardBinding((LinearLayout) rootView, btnOk, edtCode, edtName, etAccount,
          llAddress, llBank, llBankBranch, llBankType, llInfo, toolbar, tvAddress, tvBank,
          tvBankType, tvBranchBank, tvCode, tvPhone);
    }
    // Runs only after a break, and getResourceName turns the recorded id into a readable resource
    // name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
