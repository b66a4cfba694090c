/*
 * Holds typed references to the views of the activity_errand_order_sta_result layout: a
 * LinearLayout, a PieChart, a toolbar and five text views. inflate creates the view tree and
 * passes its root to bind, and bind can also be called alone on a root built elsewhere. bind
 * checks each child in turn and builds the binding only when all are present, so callers may use
 * every field without null checks.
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

import com.github.mikephil.charting.charts.PieChart;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public final class ActivityErrandOrderStaResultBinding implements ViewBinding {
  /**
   * Layout root kept private; getRoot hands it out as the LinearLayout that bind cast it to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llShow;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView tvDelivery;

  @NonNull
  public final TextView tvFail;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvStatisTime;

  @NonNull
  public final TextView tvSuccess;

  /**
   * Called only from bind once every view has been found, so each stored reference is non-null.
   */
  private ActivityErrandOrderStaResultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llShow, @NonNull PieChart pieChart, @NonNull CustomToolbar toolbar,
      @NonNull TextView tvDelivery, @NonNull TextView tvFail, @NonNull TextView tvShopName,
      @NonNull TextView tvStatisTime, @NonNull TextView tvSuccess) {
    this.rootView = rootView;
    this.llShow = llShow;
    this.pieChart = pieChart;
    this.toolbar = toolbar;
    this.tvDelivery = tvDelivery;
    this.tvFail = tvFail;
    this.tvShopName = tvShopName;
    this.tvStatisTime = tvStatisTime;
    this.tvSuccess = tvSuccess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityErrandOrderStaResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so the result has no parent-derived layout
    // parameters and is not yet in any view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityErrandOrderStaResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is created detached and added to
    // parent below only if asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_errand_order_sta_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityErrandOrderStaResultBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its resource name.
    int id;
    // The labeled block lets each failed lookup jump past the return straight to the error code
    // below; a successful run leaves the method from inside the block.
    missingId: {
      id = R.id.ll_show;
      LinearLayout llShow = (LinearLayout) rootView.findViewById(id);
      if (llShow == null) {
        break missingId;
      }

      id = R.id.pieChart;
      PieChart pieChart = (PieChart) rootView.findViewById(id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = (CustomToolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_delivery;
      TextView tvDelivery = (TextView) rootView.findViewById(id);
      if (tvDelivery == null) {
        break missingId;
      }

      id = R.id.tv_fail;
      TextView tvFail = (TextView) rootView.findViewById(id);
      if (tvFail == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = (TextView) rootView.findViewById(id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_statis_time;
      TextView tvStatisTime = (TextView) rootView.findViewById(id);
      if (tvStatisTime == null) {
        break missingId;
      }

      id = R.id.tv_success;
      TextView tvSuccess = (TextView) rootView.findViewById(id);
      if (tvSuccess == null) {
        break missingId;
      }

      // Built only after all eight lookups pass; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityErrandOrderStaResultBinding((LinearLayout) rootView, llShow, pieChart,
          toolbar, tvDelivery, tvFail, tvShopName, tvStatisTime, tvSuccess);
    }
    // id was set just before the failing lookup, so if tv_fail were absent the reported name would
    // end in id/tv_fail, and later IDs would not be checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
