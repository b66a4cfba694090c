/*
 * Binds the views of the activity_fadan_static_detail layout to five typed fields, including a
 * PieChart from the MPAndroidChart library and a CustomToolbar. Inflation passes the new root to
 * bind, which looks up each child by id in declaration order. bind then either builds the instance
 * or throws a NullPointerException naming the first absent id.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.PieChart;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public final class ActivityFadanStaticDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btDetail;

  @NonNull
  public final LinearLayout llShow;

  /**
   * The chart view found under the pieChart id; bind's lookup throws ClassCastException if that id
   * names a view of another type.
   */
  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView tvStatisTime;

  /**
   * Private so that every instance comes from bind, with all five views checked non-null.
   */
  private ActivityFadanStaticDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Button btDetail, @NonNull LinearLayout llShow, @NonNull PieChart pieChart,
      @NonNull CustomToolbar toolbar, @NonNull TextView tvStatisTime) {
    this.rootView = rootView;
    this.btDetail = btDetail;
    this.llShow = llShow;
    this.pieChart = pieChart;
    this.toolbar = toolbar;
    this.tvStatisTime = tvStatisTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFadanStaticDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFadanStaticDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is the layout root, which bind then
    // casts to LinearLayout. The addView below needs parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_fadan_static_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFadanStaticDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break leaves id set to the lookup that failed; for example, a layout lacking
    // tv_statis_time passes the first four checks and reports tv_statis_time.
    missingId: {
      id = R.id.bt_detail;
      Button btDetail = rootView.findViewById(id);
      if (btDetail == null) {
        break missingId;
      }

      id = R.id.ll_show;
      LinearLayout llShow = rootView.findViewById(id);
      if (llShow == null) {
        break missingId;
      }

      id = R.id.pieChart;
      PieChart pieChart = rootView.findViewById(id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_statis_time;
      TextView tvStatisTime = rootView.findViewById(id);
      if (tvStatisTime == null) {
        break missingId;
      }

      return new ActivityFadanStaticDetailBinding((LinearLayout) rootView, btDetail, llShow,
          pieChart, toolbar, tvStatisTime);
    }
    // getResourceName turns the numeric id into its readable resource name, so the message says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
