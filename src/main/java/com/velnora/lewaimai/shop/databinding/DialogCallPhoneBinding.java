/*
 * Wraps the call-phone dialog layout: a LinearLayout root holding a cancel button, a confirm
 * button and a text view for the user's phone. inflate builds the view tree and hands it to bind,
 * and bind may also be used on a view that already contains these IDs. Each field is resolved once
 * in bind and does not change for the life of the instance.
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

public final class DialogCallPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView callUserPhoneText;

  private DialogCallPhoneBinding(@NonNull LinearLayout rootView, @NonNull Button dialogCancel,
      @NonNull Button dialogConfirm, @NonNull TextView tvCallUserPhone) {
    this.rootView = rootView;
    this.cancelButton = dialogCancel;
    this.confirmButton = dialogConfirm;
    this.callUserPhoneText = tvCallUserPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCallPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching, so the returned root has no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCallPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_call_phone, parent, false);
    // Calling this with attachToParent true and a null parent fails at addView, so attaching needs
    // a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCallPhoneBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the exception below.
    int id;
    missingId: {
      // dialog_cancel and dialog_confirm are also looked up by the printer and confirm-order
      // bindings. findViewById searches only rootView and its descendants, so an ID shared between
      // layouts resolves within the layout being bound.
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

      id = R.id.tv_call_user_phone;
      TextView tvCallUserPhone = rootView.findViewById(id);
      if (tvCallUserPhone == null) {
        break missingId;
      }

      // The cast assumes rootView is the LinearLayout root of dialog_call_phone. A different root
      // type throws ClassCastException here.
      return new DialogCallPhoneBinding((LinearLayout) rootView, dialogCancel, dialogConfirm,
          tvCallUserPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
