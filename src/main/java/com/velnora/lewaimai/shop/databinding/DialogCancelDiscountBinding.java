/*
 * Binds the cancel-discount dialog layout, a LinearLayout root with a cancel button and a confirm
 * button. Both inflate overloads end in bind, which looks up bt_cancel and then bt_confirm. It
 * builds the instance only if both are present and throws with the readable name of the first
 * missing ID otherwise. The two button fields and the root are final, so a binding always points
 * at one view tree.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;

public final class DialogCancelDiscountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  private DialogCancelDiscountBinding(@NonNull LinearLayout rootView, @NonNull Button btCancel,
      @NonNull Button btConfirm) {
    this.rootView = rootView;
    this.cancelButton = btCancel;
    this.confirmButton = btConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCancelDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCancelDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The view is attached manually below, so a true
    // flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_cancel_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancelDiscountBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the exception below.
    int id;
    missingId: {
      // bt_cancel is checked before bt_confirm. A root that has neither therefore reports
      // bt_cancel.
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

      // bt_cancel and bt_confirm also exist in the comment-reply layout, whose root is a
      // RelativeLayout. Binding that view here would pass both lookups and then fail this cast
      // with ClassCastException.
      return new DialogCancelDiscountBinding((LinearLayout) rootView, btCancel, btConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
