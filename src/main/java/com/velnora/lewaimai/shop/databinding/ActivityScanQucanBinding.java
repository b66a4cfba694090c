/*
 * Binds the scan layout, whose root LinearLayout is also exposed as main, plus a CustomToolbar
 * found by id. inflate creates the view tree without attaching it, adds it to the parent only when
 * asked, then hands it to bind. bind looks up the toolbar and either builds the holder or throws
 * naming the id it could not find.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public final class ActivityScanQucanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final CustomToolbar toolbar;

  private ActivityScanQucanBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout main,
      @NonNull CustomToolbar toolbar) {
    this.rootView = rootView;
    this.main = main;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanQucanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanQucanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params only; when attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_scan_qucan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanQucanBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the resource name of the last looked-up id.
    int id;
    missingId: {
      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityScanQucanBinding((LinearLayout) rootView, main, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
