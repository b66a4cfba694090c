/*
 * Binds the dialog_batch_discount layout: cancel and save buttons, two input fields and an icon
 * under a LinearLayout root. inflate produces the unattached tree, adds it to a parent when asked,
 * and hands the root to bind. bind resolves all five views in declaration order. The first absent
 * one ends the search and its id name goes into a NullPointerException, so a binding only exists
 * when every field is non-null.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;

public final class DialogBatchDiscountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final EditText discountInput;

  @NonNull
  public final EditText quotaInput;

  @NonNull
  public final ImageView quotaIcon;

  private DialogBatchDiscountBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDialogBatchDiscountCancel, @NonNull Button btnDialogBatchDiscountSave,
      @NonNull EditText etDialogBatchDiscountDiscount, @NonNull EditText etDialogBatchDiscountQuota,
      @NonNull ImageView ivDialogBatchDiscountQuota) {
    this.rootView = rootView;
    this.cancelButton = btnDialogBatchDiscountCancel;
    this.saveButton = btnDialogBatchDiscountSave;
    this.discountInput = etDialogBatchDiscountDiscount;
    this.quotaInput = etDialogBatchDiscountQuota;
    this.quotaIcon = ivDialogBatchDiscountQuota;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBatchDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBatchDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root's layout params come from parent when one is given, yet the view is added only
    // below. A true flag with a null parent therefore throws in addView.
    View root = inflater.inflate(R.layout.dialog_batch_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBatchDiscountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // With five lookups, a missing et_dialog_batch_discount_quota stops the search after two
    // buttons and one input were found. id then names the quota field, and the icon is never
    // looked up.
    missingId: {
      id = R.id.btn_dialog_batch_discount_cancel;
      Button btnDialogBatchDiscountCancel = rootView.findViewById(id);
      if (btnDialogBatchDiscountCancel == null) {
        break missingId;
      }

      id = R.id.btn_dialog_batch_discount_save;
      Button btnDialogBatchDiscountSave = rootView.findViewById(id);
      if (btnDialogBatchDiscountSave == null) {
        break missingId;
      }

      id = R.id.et_dialog_batch_discount_discount;
      EditText etDialogBatchDiscountDiscount = rootView.findViewById(id);
      if (etDialogBatchDiscountDiscount == null) {
        break missingId;
      }

      id = R.id.et_dialog_batch_discount_quota;
      EditText etDialogBatchDiscountQuota = rootView.findViewById(id);
      if (etDialogBatchDiscountQuota == null) {
        break missingId;
      }

      // Retrieved as ImageView; if the view with this id is another type, the assignment from
      // findViewById's generic result throws ClassCastException.
      id = R.id.iv_dialog_batch_discount_quota;
      ImageView ivDialogBatchDiscountQuota = rootView.findViewById(id);
      if (ivDialogBatchDiscountQuota == null) {
        break missingId;
      }

      // The local names keep the layout-derived ids while the public fields use shorter names, and
      // the constructor maps them one to one in order.
      return new DialogBatchDiscountBinding((LinearLayout) rootView, btnDialogBatchDiscountCancel,
          btnDialogBatchDiscountSave, etDialogBatchDiscountDiscount, etDialogBatchDiscountQuota,
          ivDialogBatchDiscountQuota);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
