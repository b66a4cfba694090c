/*
 * Binds the dialog_delete_delivery layout, whose root is a RelativeLayout, to its bt_cancel and
 * bt_confirm buttons so callers can use them as fields.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;

public final class DialogDeleteDeliveryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btConfirm;

  /**
   * Reached only through bind, so both buttons are non-null here.
   */
  private DialogDeleteDeliveryBinding(@NonNull RelativeLayout rootView, @NonNull Button btCancel,
      @NonNull Button btConfirm) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btConfirm = btConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only lends layout params to the inflated root. The root is added to the parent
   * afterwards, and only when attachToParent is true, which then needs parent to be non-null.
   */
  @NonNull
  public static DialogDeleteDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_delete_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If rootView is not a RelativeLayout, the cast at the end throws ClassCastException even when
   * both buttons exist.
   */
  @NonNull
  public static DialogDeleteDeliveryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.bt_cancel;
      Button btCancel = (Button) rootView.findViewById(id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_confirm;
      Button btConfirm = (Button) rootView.findViewById(id);
      if (btConfirm == null) {
        break missingId;
      }

      return new DialogDeleteDeliveryBinding((RelativeLayout) rootView, btCancel, btConfirm);
    }
    // id still holds the id of the button that was missing, so the message names that button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
