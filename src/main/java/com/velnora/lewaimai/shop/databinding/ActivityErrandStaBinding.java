/*
 * Maps the activity_errand_sta layout to a binding object with four LinearLayout sections, a
 * toolbar and three text views. inflate creates the view tree and delegates to bind, which can
 * also wrap a root that was inflated separately. bind resolves each required ID in a fixed order
 * and constructs the binding only when all are found. Otherwise it throws, so no instance ever
 * carries a missing view.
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

public final class ActivityErrandStaBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; its LinearLayout type comes from the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llErrandOrderStatistics;

  @NonNull
  public final LinearLayout llErrandSalesStatistics;

  @NonNull
  public final LinearLayout llOrderStatistics;

  @NonNull
  public final LinearLayout llSalesStatistics;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTodaySales;

  @NonNull
  public final TextView tvTodaySuccess;

  /**
   * Private so that instances come only from bind, whose checks back the NonNull mark on each
   * field.
   */
  private ActivityErrandStaBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llErrandOrderStatistics, @NonNull LinearLayout llErrandSalesStatistics,
      @NonNull LinearLayout llOrderStatistics, @NonNull LinearLayout llSalesStatistics,
      @NonNull CustomToolbar toolbar, @NonNull TextView tvSend, @NonNull TextView tvTodaySales,
      @NonNull TextView tvTodaySuccess) {
    this.rootView = rootView;
    this.llErrandOrderStatistics = llErrandOrderStatistics;
    this.llErrandSalesStatistics = llErrandSalesStatistics;
    this.llOrderStatistics = llOrderStatistics;
    this.llSalesStatistics = llSalesStatistics;
    this.toolbar = toolbar;
    this.tvSend = tvSend;
    this.tvTodaySales = tvTodaySales;
    this.tvTodaySuccess = tvTodaySuccess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityErrandStaBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller adds getRoot to a view
    // tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityErrandStaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater parent but attach false yields layout parameters that fit parent while
    // leaving the view unattached until the step below.
    View root = inflater.inflate(R.layout.activity_errand_sta, parent, false);
    if (attachToParent) {
      // Adding by hand here, not through the inflater, means parent must be non-null whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityErrandStaBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its resource name.
    int id;
    missingId: {
      // Each lookup first stores its ID in id so the error path can report it; the order starts
      // with ll_errand_order_statistics and ends with tv_today_success.
      id = R.id.ll_errand_order_statistics;
      LinearLayout llErrandOrderStatistics = (LinearLayout) rootView.findViewById(id);
      if (llErrandOrderStatistics == null) {
        break missingId;
      }

      id = R.id.ll_errand_sales_statistics;
      LinearLayout llErrandSalesStatistics = (LinearLayout) rootView.findViewById(id);
      if (llErrandSalesStatistics == null) {
        break missingId;
      }

      id = R.id.ll_order_statistics;
      LinearLayout llOrderStatistics = (LinearLayout) rootView.findViewById(id);
      if (llOrderStatistics == null) {
        break missingId;
      }

      id = R.id.ll_sales_statistics;
      LinearLayout llSalesStatistics = (LinearLayout) rootView.findViewById(id);
      if (llSalesStatistics == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = (CustomToolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = (TextView) rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_today_sales;
      TextView tvTodaySales = (TextView) rootView.findViewById(id);
      if (tvTodaySales == null) {
        break missingId;
      }

      id = R.id.tv_today_success;
      TextView tvTodaySuccess = (TextView) rootView.findViewById(id);
      if (tvTodaySuccess == null) {
        break missingId;
      }

      // All eight views were found; the root is cast to LinearLayout, which throws
      // ClassCastException if the layout starts with another class.
      return new ActivityErrandStaBinding((LinearLayout) rootView, llErrandOrderStatistics,
          llErrandSalesStatistics, llOrderStatistics, llSalesStatistics, toolbar, tvSend,
          tvTodaySales, tvTodaySuccess);
    }
    // Reports only the first missing view in lookup order; with tv_send and tv_today_sales both
    // absent, the message names tv_send, since checking stops there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
