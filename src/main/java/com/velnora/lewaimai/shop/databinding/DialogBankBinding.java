/*
 * Binds the dialog_bank layout, whose LinearLayout root holds cancel and OK texts and a WheelView
 * from the com.wx.wheelview library. bind looks each view up by id, stops at the first null and
 * throws, naming that id. inflate builds the tree unattached, optionally adds it to a parent and
 * delegates to bind.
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

import com.wx.wheelview.widget.WheelView;
import com.velnora.lewaimai.shop.R;

public final class DialogBankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView okText;

  @NonNull
  public final WheelView bankWheel;

  private DialogBankBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvOk, @NonNull WheelView wlBank) {
    this.rootView = rootView;
    this.cancelText = tvCancel;
    this.okText = tvOk;
    this.bankWheel = wlBank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bank, parent, false);
    // addView needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBankBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      // findViewById's generic result is cast to the library's WheelView on assignment, so a view
      // of another class at wl_bank throws ClassCastException here.
      id = R.id.wl_bank;
      WheelView wlBank = rootView.findViewById(id);
      if (wlBank == null) {
        break missingId;
      }

      // Only reached when all three lookups succeeded. The root is cast to LinearLayout.
      return new DialogBankBinding((LinearLayout) rootView, tvCancel, tvOk, wlBank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
