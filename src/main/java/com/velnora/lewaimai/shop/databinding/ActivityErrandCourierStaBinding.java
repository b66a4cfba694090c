/*
 * Holds the activity_errand_courier_sta layout's LinearLayout root plus its toolbar and two
 * LinearLayout children with ids ll_order_statistics and ll_sales_statistics. inflate builds the
 * tree and defers to bind. bind looks up the three ids and throws on the first one absent, so a
 * constructed instance always has all three references.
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

public final class ActivityErrandCourierStaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both LinearLayout fields refer to the live views inside rootView, not copies, so changes made
   * through them show in the displayed tree.
   */
  @NonNull
  public final LinearLayout llOrderStatistics;

  @NonNull
  public final LinearLayout llSalesStatistics;

  @NonNull
  public final CustomToolbar toolbar;

  private ActivityErrandCourierStaBinding(@NonNull LinearLayout rootView,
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
  public static ActivityErrandCourierStaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityErrandCourierStaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs LayoutParams here; if attachToParent is true, a null parent fails at
    // addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_errand_courier_sta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityErrandCourierStaBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Example: with the toolbar missing, the first two lookups succeed, id ends as R.id.toolbar,
    // and the thrown message names toolbar.
    missingId: {
      id = R.id.ll_order_statistics;
      LinearLayout llOrderStatistics = rootView.findViewById(id);
      if (llOrderStatistics == null) {
        break missingId;
      }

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

      // Throws ClassCastException instead if the given root is some other view type.
      return new ActivityErrandCourierStaBinding((LinearLayout) rootView, llOrderStatistics,
          llSalesStatistics, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
