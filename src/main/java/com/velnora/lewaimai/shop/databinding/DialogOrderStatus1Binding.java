/*
 * Binds the dialog_order_status1 layout, exposing its root LinearLayout, an inner LinearLayout and
 * a cancel text view through final fields that the private constructor sets once. Either inflate
 * overload passes the new view tree to bind, which finds both children by id. If one is absent,
 * bind fails with a NullPointerException naming the first id it could not find.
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

public final class DialogOrderStatus1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView cancelText;

  private DialogOrderStatus1Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout infoLayout, @NonNull TextView cancelText) {
    this.rootView = rootView;
    this.infoLayout = infoLayout;
    this.cancelText = cancelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderStatus1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderStatus1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_order_status1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderStatus1Binding bind(@NonNull View rootView) {
    // Keeps the id being looked up so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ll_info;
      LinearLayout infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      // The cast assumes the root given to bind is a LinearLayout. Any other root type throws
      // ClassCastException here, even though both children were found.
      return new DialogOrderStatus1Binding((LinearLayout) rootView, infoLayout, cancelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
