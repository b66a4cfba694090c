/*
 * Binds activity_takeout_courier_sta: a LinearLayout root with two statistics rows and a
 * CustomToolbar. inflate builds and optionally attaches the tree. bind resolves the three children
 * and returns the holder, or throws with the first missing ID.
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

public final class ActivityTakeoutCourierStaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llOrderStatistics;

  @NonNull
  public final LinearLayout llSalesStatistics;

  @NonNull
  public final CustomToolbar toolbar;

  private ActivityTakeoutCourierStaBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llOrderStatistics, @NonNull LinearLayout llSalesStatistics,
      @NonNull CustomToolbar toolbar) {
    this.rootView = rootView;
    this.llOrderStatistics = llOrderStatistics;
    this.llSalesStatistics = llSalesStatistics;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTakeoutCourierStaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTakeoutCourierStaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done below, which requires parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_takeout_courier_sta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTakeoutCourierStaBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.ll_order_statistics;
      LinearLayout llOrderStatistics = rootView.findViewById(id);
      if (llOrderStatistics == null) {
        break missingId;
      }

      // Checked only after ll_order_statistics was found, so if both rows are missing the error
      // names ll_order_statistics.
      id = R.id.ll_sales_statistics;
      LinearLayout llSalesStatistics = rootView.findViewById(id);
      if (llSalesStatistics == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast needs the layout's root element to be a LinearLayout.
      return new ActivityTakeoutCourierStaBinding((LinearLayout) rootView, llOrderStatistics,
          llSalesStatistics, toolbar);
    }
    // If both rows resolve but toolbar does not, id is R.id.toolbar here, and its resource name is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
