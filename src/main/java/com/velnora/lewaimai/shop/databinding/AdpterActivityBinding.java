/*
 * Binds the adpter_activity layout: a FlexboxLayout from the Google flexbox library, an ImageView
 * and three TextViews under a LinearLayout root. inflate parses the layout and passes its root to
 * bind. bind looks up the five ids in order and either constructs the binding or throws, naming
 * the first absent id.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.velnora.lewaimai.shop.R;

public final class AdpterActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as FlexboxLayout, so the view with id fl_info must be that class or a subclass. Any
   * other class fails in bind with a ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final FlexboxLayout flInfo;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvType;

  /**
   * Private. bind is the sole caller and supplies the views in the order of its lookups.
   */
  private AdpterActivityBinding(@NonNull LinearLayout rootView, @NonNull FlexboxLayout flInfo,
      @NonNull ImageView ivType, @NonNull TextView tvDate, @NonNull TextView tvName,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.flInfo = flInfo;
    this.ivType = ivType;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdpterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdpterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. The parent still shapes the root's layout
    // parameters, and addView attaches the root when asked.
    View root = inflater.inflate(R.layout.adpter_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdpterActivityBinding bind(@NonNull View rootView) {
    // Looks up every required view; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.fl_info;
      FlexboxLayout flInfo = rootView.findViewById(id);
      if (flInfo == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = rootView.findViewById(id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      // tv_name also exists in the adapter_build_info layout. Looking up within rootView keeps the
      // two apart.
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      return new AdpterActivityBinding((LinearLayout) rootView, flInfo, ivType, tvDate, tvName,
          tvType);
    }
    // Same failure path as every binding here: the id left by the break becomes a resource name,
    // such as package:id/tv_type, in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
