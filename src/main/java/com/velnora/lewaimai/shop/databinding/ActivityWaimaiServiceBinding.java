/*
 * Binds the activity_waimai_service layout, a LinearLayout root holding a TextView, a LinearLayout
 * and a CustomToolbar. inflate builds the layout and calls bind on its root. bind looks up the
 * three views in order and stores them in final fields, or throws naming the first missing ID.
 * getRoot returns that same root.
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

public final class ActivityWaimaiServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addServiceText;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final CustomToolbar toolbar;

  private ActivityWaimaiServiceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addServiceText, @NonNull LinearLayout detailLayout,
      @NonNull CustomToolbar toolbar) {
    this.rootView = rootView;
    this.addServiceText = addServiceText;
    this.detailLayout = detailLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWaimaiServiceBinding bind(@NonNull View rootView) {
    // The first lookup is ll_add_service, so its ID is reported when that view is missing.
    int viewId = R.id.ll_add_service;
    missingId: {
      // The view under ll_add_service is assigned to a TextView, so a view of another type there
      // raises ClassCastException rather than the missing-view error.
      TextView addServiceText = rootView.findViewById(R.id.ll_add_service);
      if (addServiceText == null) {
        break missingId;
      }

      viewId = R.id.ll_detial;
      LinearLayout detailLayout = rootView.findViewById(R.id.ll_detial);
      if (detailLayout == null) {
        break missingId;
      }

      viewId = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after all three views are found.
      return new ActivityWaimaiServiceBinding((LinearLayout) rootView, addServiceText, detailLayout,
          toolbar);
    }
    // With ll_detial missing, for instance, the message ends with id/ll_detial, taken from viewId
    // at the moment of the break.
    String resourceName = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public static ActivityWaimaiServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWaimaiServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so inflate returns the new root; addView below runs only on request and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_waimai_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
