/*
 * Wraps the activity_tong_delivey_loation layout, whose binding exposes only its ConstraintLayout
 * root and no child views. The inflate overloads pass the inflated root to bind, which only checks
 * for null and casts.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;

public final class ActivityTongDeliveyLoationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityTongDeliveyLoationBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTongDeliveyLoationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTongDeliveyLoationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tong_delivey_loation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTongDeliveyLoationBinding bind(@NonNull View rootView) {
    // With no child ids to look up, the only check is for a null root. That check throws a
    // NullPointerException whose message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a ConstraintLayout, or this cast throws ClassCastException.
    return new ActivityTongDeliveyLoationBinding((ConstraintLayout) rootView);
  }
}
