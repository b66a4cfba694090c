/*
 * Binds the yewu phone dialog layout, whose LinearLayout root holds a phone2 container and the
 * cancel, phone1 and phone2 text views. Control runs from inflate to bind. bind resolves the four
 * children in order and builds the binding only when every lookup succeeds; otherwise it throws
 * with the resource name of the first missing ID. phone2Layout is a LinearLayout reference rather
 * than a TextView, so callers can work on that whole container as well as its text.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;

public final class DialogCallYewuPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout phone2Layout;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView phone1Text;

  @NonNull
  public final TextView phone2Text;

  private DialogCallYewuPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPhone2, @NonNull TextView tvCancel, @NonNull TextView tvPhone1,
      @NonNull TextView tvPhone2) {
    this.rootView = rootView;
    this.phone2Layout = llPhone2;
    this.cancelText = tvCancel;
    this.phone1Text = tvPhone1;
    this.phone2Text = tvPhone2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCallYewuPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCallYewuPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_call_yewu_phone, parent, false);
    // A true flag needs a non-null parent. The view is added to the end of the parent's children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCallYewuPhoneBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the exception below.
    int id;
    missingId: {
      // ll_phone2 is checked first. A layout missing both ll_phone2 and tv_phone2 therefore
      // reports ll_phone2.
      id = R.id.ll_phone2;
      LinearLayout llPhone2 = rootView.findViewById(id);
      if (llPhone2 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_phone1;
      TextView tvPhone1 = rootView.findViewById(id);
      if (tvPhone1 == null) {
        break missingId;
      }

      id = R.id.tv_phone2;
      TextView tvPhone2 = rootView.findViewById(id);
      if (tvPhone2 == null) {
        break missingId;
      }

      // Requires rootView to be a LinearLayout. A different root type throws ClassCastException
      // once all four lookups have succeeded.
      return new DialogCallYewuPhoneBinding((LinearLayout) rootView, llPhone2, tvCancel, tvPhone1,
          tvPhone2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
