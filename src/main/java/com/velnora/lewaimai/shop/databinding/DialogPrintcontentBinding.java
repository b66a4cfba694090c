/*
 * Binds the dialog_printcontent layout, which has a memo EditText, a tips text, and cancel and
 * confirm Buttons. inflate builds the views and calls bind, which looks up the four children in
 * order. The binding is returned only when all four are found; otherwise a NullPointerException
 * names the first id that is missing.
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

public final class DialogPrintcontentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are renamed from their ids: bt_cancel becomes cancelButton, bt_confirm becomes
   * confirmButton, et_memo becomes memoEdit and tv_tips becomes tipsText.
   */
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final EditText memoEdit;

  @NonNull
  public final TextView tipsText;

  private DialogPrintcontentBinding(@NonNull LinearLayout rootView, @NonNull Button btCancel,
      @NonNull Button btConfirm, @NonNull EditText etMemo, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.cancelButton = btCancel;
    this.confirmButton = btConfirm;
    this.memoEdit = etMemo;
    this.tipsText = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrintcontentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrintcontentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root, so the parent serves only for layout
    // params; the addView below does the attaching and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_printcontent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrintcontentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bt_cancel;
      Button btCancel = rootView.findViewById(id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_confirm;
      Button btConfirm = rootView.findViewById(id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.et_memo;
      EditText etMemo = rootView.findViewById(id);
      if (etMemo == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast requires the root of dialog_printcontent to be a LinearLayout, otherwise
      // ClassCastException is thrown after the lookups succeed.
      return new DialogPrintcontentBinding((LinearLayout) rootView, btCancel, btConfirm, etMemo,
          tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
