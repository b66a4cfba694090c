/*
 * Binds the password-setting layout: a LinearLayout, a PayPsdInputView, a CustomToolbar and two
 * TextViews under a LinearLayout root. Either inflate overload builds the tree detached and passes
 * it to bind; the one-argument form uses no parent. bind looks up five ids in a fixed order and
 * either returns a holder with every field set or throws a NullPointerException naming the first
 * id not found.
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
import com.velnora.lewaimai.shop.widget.CustomToolbar;
import com.velnora.lewaimai.shop.widget.PayPsdInputView;

public final class ActivitySetpasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout notLayout;

  @NonNull
  public final PayPsdInputView passwordInput;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView sureText;

  @NonNull
  public final TextView tipsText;

  /**
   * Parameter names follow the layout ids: ll_not becomes notLayout, password becomes
   * passwordInput, tv_sure becomes sureText and tv_tips becomes tipsText.
   */
  private ActivitySetpasswordBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llNot,
      @NonNull PayPsdInputView password, @NonNull CustomToolbar toolbar, @NonNull TextView tvSure,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.notLayout = llNot;
    this.passwordInput = password;
    this.toolbar = toolbar;
    this.sureText = tvSure;
    this.tipsText = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetpasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetpasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflater; the tree is added to it below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_setpassword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetpasswordBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the resource name of the last looked-up id.
    int id;
    missingId: {
      // Lookups stop at the first null. If both password and tv_tips are absent, only password is
      // reported, because the break comes before tv_tips is searched.
      id = R.id.ll_not;
      LinearLayout llNot = rootView.findViewById(id);
      if (llNot == null) {
        break missingId;
      }

      id = R.id.password;
      PayPsdInputView password = rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      return new ActivitySetpasswordBinding((LinearLayout) rootView, llNot, password, toolbar,
          tvSure, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
