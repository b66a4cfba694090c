/*
 * Binds the choose-printer dialog layout: a LinearLayout root with cancel and confirm buttons and
 * a printer-tips text view. inflate creates the view tree and delegates to bind, and bind can also
 * wrap a view that is already inflated. bind resolves the three children in order and constructs
 * the instance only when all exist; otherwise it throws with the missing ID's resource name. Every
 * field is set once in the constructor and never reassigned.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;

public final class DialogChosePrinterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView printerTipsText;

  private DialogChosePrinterBinding(@NonNull LinearLayout rootView, @NonNull Button dialogCancel,
      @NonNull Button dialogConfirm, @NonNull TextView tvPrinterTips) {
    this.rootView = rootView;
    this.cancelButton = dialogCancel;
    this.confirmButton = dialogConfirm;
    this.printerTipsText = tvPrinterTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChosePrinterBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflation with no parent, so the caller attaches the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChosePrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_chose_printer, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChosePrinterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the exception below.
    int id;
    missingId: {
      // The button IDs here match those in the call-phone and confirm-order layouts. The lookup is
      // confined to rootView's subtree, so only this dialog's buttons are found.
      id = R.id.dialog_cancel;
      Button dialogCancel = rootView.findViewById(id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialog_confirm;
      Button dialogConfirm = rootView.findViewById(id);
      if (dialogConfirm == null) {
        break missingId;
      }

      id = R.id.tv_printer_tips;
      TextView tvPrinterTips = rootView.findViewById(id);
      if (tvPrinterTips == null) {
        break missingId;
      }

      // ClassCastException results if rootView is not a LinearLayout, even when all three children
      // are present.
      return new DialogChosePrinterBinding((LinearLayout) rootView, dialogCancel, dialogConfirm,
          tvPrinterTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
