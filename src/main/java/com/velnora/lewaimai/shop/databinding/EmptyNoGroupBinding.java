/*
 * Binds the empty_no_group layout: a LinearLayout root containing one TextView, tvEmptyInfo. The
 * inflate overloads inflate it unattached, attach it to parent only when requested, and pass the
 * root to bind. bind finds the single child by id or throws with that child's resource name.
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

public final class EmptyNoGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView tvEmptyInfo;

  private EmptyNoGroupBinding(@NonNull LinearLayout rootView, @NonNull TextView tvEmptyInfo) {
    this.root = rootView;
    this.tvEmptyInfo = tvEmptyInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static EmptyNoGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyNoGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout root for bind. When
    // attachToParent is true, parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.empty_no_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyNoGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_empty_info;
      TextView tvEmptyInfo = (TextView) rootView.findViewById(id);
      if (tvEmptyInfo == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with any other root type fails here with
      // ClassCastException.
      return new EmptyNoGroupBinding((LinearLayout) rootView, tvEmptyInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
