/*
 * Holds typed references to the three required views of the activity_ziqu_add_service layout, one
 * of which is a CustomToolbar. The inflate overloads build the view tree and pass it to bind. bind
 * looks up each ID in turn and throws a NullPointerException naming the first one absent.
 * Otherwise it builds the binding around the given root view.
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

public final class ActivityZiquAddServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView llAddService;

  @NonNull
  public final LinearLayout llDetial;

  @NonNull
  public final CustomToolbar toolbar;

  private ActivityZiquAddServiceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView llAddService, @NonNull LinearLayout llDetial,
      @NonNull CustomToolbar toolbar) {
    this.root = rootView;
    this.llAddService = llAddService;
    this.llDetial = llDetial;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityZiquAddServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZiquAddServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation, even when a parent is given, so the parent only
    // shapes layout params. It is added explicitly below when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_ziqu_add_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZiquAddServiceBinding bind(@NonNull View rootView) {
    // This variable is set before each search, so a break leaves it naming the first missing ID.
    int id;
    missingId: {
      id = R.id.ll_add_service;
      // This ID is cast to TextView. A view of another type with this ID throws ClassCastException
      // instead of reaching the missing-ID path.
      TextView llAddService = (TextView) rootView.findViewById(id);
      if (llAddService == null) {
        break missingId;
      }

      id = R.id.ll_detial;
      LinearLayout llDetial = (LinearLayout) rootView.findViewById(id);
      if (llDetial == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = (CustomToolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityZiquAddServiceBinding((LinearLayout) rootView, llAddService, llDetial,
          toolbar);
    }
    // Only a break reaches this line. The thrown message ends with the full resource name of that
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
