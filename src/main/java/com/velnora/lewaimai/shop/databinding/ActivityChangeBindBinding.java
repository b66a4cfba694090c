/*
 * Gives typed access to the views of the activity_change_bind layout. Either inflate overload
 * builds the layout and passes its root to bind. bind looks each of the fourteen children up by
 * id, casts it to its widget type and, once all are found, hands them with the root to the private
 * constructor. Fields are final and set once, so a binding never holds a partial set of views: a
 * layout missing any id makes bind throw instead of returning.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public final class ActivityChangeBindBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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
  public final LinearLayout llInfo;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBank;

  @NonNull
  public final TextView tvBranchBank;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvPhone;

  /**
   * Private, so bind is the only caller here; its arguments arrive in the order bind lists them
   * and are stored as they are.
   */
  private ActivityChangeBindBinding(@NonNull RelativeLayout rootView, @NonNull Button btnOk,
      @NonNull EditText edtCode, @NonNull EditText edtName, @NonNull EditText etAccount,
      @NonNull LinearLayout llAddress, @NonNull LinearLayout llBank,
      @NonNull LinearLayout llBankBranch, @NonNull LinearLayout llInfo,
      @NonNull CustomToolbar toolbar, @NonNull TextView tvAddress, @NonNull TextView tvBank,
      @NonNull TextView tvBranchBank, @NonNull TextView tvCode, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.edtCode = edtCode;
    this.edtName = edtName;
    this.etAccount = etAccount;
    this.llAddress = llAddress;
    this.llBank = llBank;
    this.llBankBranch = llBankBranch;
    this.llInfo = llInfo;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvBank = tvBank;
    this.tvBranchBank = tvBranchBank;
    this.tvCode = tvCode;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeBindBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root comes back detached and the caller places
    // it, for instance through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root rather than the parent;
    // a non-null parent still supplies the layout params for that root.
    View root = inflater.inflate(R.layout.activity_change_bind, parent, false);
    if (attachToParent) {
      // Attaching happens here by hand, which requires a non-null parent whenever attachToParent
      // is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeBindBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be named in the exception.
    int id;
    // Leaving this block by any break means a lookup failed, and id still holds the id that
    // failed; if btn_ok and edt_code are found but edt_name is not, the break leaves id equal to
    // R.id.edt_name and the later lookups never run.
    missingId: {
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

      id = R.id.ll_info;
      LinearLayout llInfo = (LinearLayout) rootView.findViewById(id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.toolbar;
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

      // Reached only when every lookup succeeded; the cast to RelativeLayout matches the rootView
      // field and throws ClassCastException for a root of another type.
      return new ActivityChangeBindBinding((RelativeLayout) rootView, btnOk, edtCode, edtName,
          etAccount, llAddress, llBank, llBankBranch, llInfo, toolbar, tvAddress, tvBank,
          tvBranchBank, tvCode, tvPhone);
    }
    // getResourceName turns the failed int id into its package:type/entry name for the message;
    // this local shares its name with the block label, which Java allows because labels have their
    // own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
