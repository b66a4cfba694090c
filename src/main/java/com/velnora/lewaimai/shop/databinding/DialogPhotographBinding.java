/*
 * Binds dialog_photograph, a LinearLayout that holds an online row and four texts for photograph,
 * map depot, online photo and cancel. bind looks up all five children and returns a binding only
 * when every one is present; otherwise it throws with the first absent id, so callers can use the
 * fields without null checks.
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

public final class DialogPhotographBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelText;

  /**
   * llOnline keeps its id's name, while the text fields are renamed from their tv_* ids; for
   * example, tv_map_depot becomes mapDepotText and tv_photograph becomes photographText.
   */
  @NonNull
  public final LinearLayout llOnline;

  @NonNull
  public final TextView mapDepotText;

  @NonNull
  public final TextView onlinePhotoText;

  @NonNull
  public final TextView photographText;

  private DialogPhotographBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llOnline,
      @NonNull TextView tvCancel, @NonNull TextView tvMapDepot, @NonNull TextView tvOnlinePhoto,
      @NonNull TextView tvPhotograph) {
    this.rootView = rootView;
    this.llOnline = llOnline;
    this.cancelText = tvCancel;
    this.mapDepotText = tvMapDepot;
    this.onlinePhotoText = tvOnlinePhoto;
    this.photographText = tvPhotograph;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhotographBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhotographBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that the inflater only borrows the parent's layout params; the manual
    // addView below does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_photograph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhotographBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ll_online;
      LinearLayout llOnline = rootView.findViewById(id);
      if (llOnline == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_map_depot;
      TextView tvMapDepot = rootView.findViewById(id);
      if (tvMapDepot == null) {
        break missingId;
      }

      id = R.id.tv_online_photo;
      TextView tvOnlinePhoto = rootView.findViewById(id);
      if (tvOnlinePhoto == null) {
        break missingId;
      }

      id = R.id.tv_photograph;
      TextView tvPhotograph = rootView.findViewById(id);
      if (tvPhotograph == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a different root throws
      // ClassCastException after all five lookups have succeeded.
      return new DialogPhotographBinding((LinearLayout) rootView, llOnline, tvCancel, tvMapDepot,
          tvOnlinePhoto, tvPhotograph);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
