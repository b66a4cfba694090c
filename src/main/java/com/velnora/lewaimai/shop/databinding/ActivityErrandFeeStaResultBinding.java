/*
 * Wraps the view tree of the activity_errand_fee_sta_result layout and exposes its eight named
 * child views as typed fields. Both inflate methods end in bind, which is also the entry point for
 * a root that was inflated elsewhere. bind looks up every child by ID before it builds the object,
 * so a binding never holds a null field, and a layout lacking a required ID fails at bind time
 * rather than on first use.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.PieChart;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public final class ActivityErrandFeeStaResultBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It stays private and is reached only through getRoot, and it is
   * typed LinearLayout because bind casts the root view to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDot1;

  @NonNull
  public final ImageView ivDot2;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvShowType;

  @NonNull
  public final TextView tvStatisTime;

  @NonNull
  public final ViewPager vpSales;

  /**
   * Only bind calls this constructor, after every lookup has returned a non-null view; that is
   * what backs the NonNull mark on each public field.
   */
  private ActivityErrandFeeStaResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDot1, @NonNull ImageView ivDot2, @NonNull PieChart pieChart,
      @NonNull CustomToolbar toolbar, @NonNull TextView tvShopName, @NonNull TextView tvShowType,
      @NonNull TextView tvStatisTime, @NonNull ViewPager vpSales) {
    this.rootView = rootView;
    this.ivDot1 = ivDot1;
    this.ivDot2 = ivDot2;
    this.pieChart = pieChart;
    this.toolbar = toolbar;
    this.tvShopName = tvShopName;
    this.tvShowType = tvShowType;
    this.tvStatisTime = tvStatisTime;
    this.vpSales = vpSales;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityErrandFeeStaResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityErrandFeeStaResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give the root layout parameters
    // that suit parent without adding it yet; a null parent gives no such parameters.
    View root = inflater.inflate(R.layout.activity_errand_fee_sta_result, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because the view is added here by
      // hand.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityErrandFeeStaResultBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its resource name.
    int id;
    missingId: {
      id = R.id.iv_dot1;
      ImageView ivDot1 = (ImageView) rootView.findViewById(id);
      if (ivDot1 == null) {
        break missingId;
      }

      id = R.id.iv_dot2;
      ImageView ivDot2 = (ImageView) rootView.findViewById(id);
      if (ivDot2 == null) {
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

      id = R.id.tv_shop_name;
      TextView tvShopName = (TextView) rootView.findViewById(id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_show_type;
      TextView tvShowType = (TextView) rootView.findViewById(id);
      if (tvShowType == null) {
        break missingId;
      }

      id = R.id.tv_statis_time;
      TextView tvStatisTime = (TextView) rootView.findViewById(id);
      if (tvStatisTime == null) {
        break missingId;
      }

      id = R.id.vp_sales;
      ViewPager vpSales = (ViewPager) rootView.findViewById(id);
      if (vpSales == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root class throws
      // ClassCastException here.
      return new ActivityErrandFeeStaResultBinding((LinearLayout) rootView, ivDot1, ivDot2,
          pieChart, toolbar, tvShopName, tvShowType, tvStatisTime, vpSales);
    }
    // id still holds the last ID tried, so the message names the first view missing in lookup
    // order; if only vp_sales were absent, the name would end in id/vp_sales.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
