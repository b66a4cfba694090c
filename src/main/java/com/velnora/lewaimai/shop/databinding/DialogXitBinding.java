/*
 * Binds the dialog_xit layout, whose RelativeLayout root holds a cancel Button and a confirm
 * Button. inflate builds the view tree unattached, attaches it to parent only on request, and
 * hands it to bind. bind finds both buttons by id and throws with the resource name of the first
 * one missing.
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

public final class DialogXitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btConfirm;

  private DialogXitBinding(@NonNull RelativeLayout rootView, @NonNull Button btCancel,
      @NonNull Button btConfirm) {
    this.root = rootView;
    this.btCancel = btCancel;
    this.btConfirm = btConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogXitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogXitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the RelativeLayout root itself, which is the view bind
    // expects. Attaching by hand afterwards requires parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_xit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogXitBinding bind(@NonNull View rootView) {
    int id;
    // bt_cancel is checked before bt_confirm, so if both are missing the message names bt_cancel.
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

      return new DialogXitBinding((RelativeLayout) rootView, btCancel, btConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
