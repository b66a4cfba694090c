/*
 * Binds the dialog_login_one layout, a LinearLayout holding a confirm button and a tips text view,
 * to typed fields. Callers get an instance through inflate, which builds and optionally attaches
 * the view tree, or through bind on a tree they already have. getRoot returns the top view for the
 * caller to display.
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

public final class DialogLoginOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btConfirm;

  @NonNull
  public final TextView tvTips;

  private DialogLoginOneBinding(@NonNull LinearLayout rootView, @NonNull Button btConfirm,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView, so attaching requires a parent.
    View root = inflater.inflate(R.layout.dialog_login_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginOneBinding bind(@NonNull View rootView) {
    int id;
    // Checks bt_confirm first, then tv_tips; if both are missing, only bt_confirm is reported,
    // because the first miss ends the lookups.
    missingId: {
      id = R.id.bt_confirm;
      Button btConfirm = (Button) rootView.findViewById(id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = (TextView) rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // Casting the given view throws ClassCastException when it is not a LinearLayout.
      return new DialogLoginOneBinding((LinearLayout) rootView, btConfirm, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
