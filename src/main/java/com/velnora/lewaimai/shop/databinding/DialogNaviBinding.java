/*
 * Binds the dialog_navi layout under a LinearLayout top view. It exposes two LinearLayout
 * children, llBaidu and llGaode, and two text views, tvCancel and tvTengxun. Callers either
 * inflate the layout or bind an existing tree. bind finds the four children by id in that order
 * and builds an immutable holder, or throws naming the first one missing.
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

public final class DialogNaviBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBaidu;

  @NonNull
  public final LinearLayout llGaode;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTengxun;

  private DialogNaviBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBaidu,
      @NonNull LinearLayout llGaode, @NonNull TextView tvCancel, @NonNull TextView tvTengxun) {
    this.rootView = rootView;
    this.llBaidu = llBaidu;
    this.llGaode = llGaode;
    this.tvCancel = tvCancel;
    this.tvTengxun = tvTengxun;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNaviBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNaviBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is only used for layout params here; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_navi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNaviBinding bind(@NonNull View rootView) {
    int id;
    // Example: with ll_baidu and ll_gaode found but tv_cancel absent, the break leaves id at
    // R.id.tv_cancel, tv_tengxun is never looked up, and the message names tv_cancel.
    missingId: {
      id = R.id.ll_baidu;
      LinearLayout llBaidu = (LinearLayout) rootView.findViewById(id);
      if (llBaidu == null) {
        break missingId;
      }

      id = R.id.ll_gaode;
      LinearLayout llGaode = (LinearLayout) rootView.findViewById(id);
      if (llGaode == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_tengxun;
      TextView tvTengxun = (TextView) rootView.findViewById(id);
      if (tvTengxun == null) {
        break missingId;
      }

      // Each cast above, and this one on the top view, throws ClassCastException if the view with
      // that id has a different type.
      return new DialogNaviBinding((LinearLayout) rootView, llBaidu, llGaode, tvCancel, tvTengxun);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
