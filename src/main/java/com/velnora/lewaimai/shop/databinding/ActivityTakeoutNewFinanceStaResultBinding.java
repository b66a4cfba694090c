/*
 * Wraps one inflated layout and exposes its nine required views, including a chart and a custom
 * toolbar, as final fields. Callers create it through inflate, which builds the view tree and
 * delegates to bind, or they call bind on a tree they already have. bind resolves the views one
 * after another and aborts at the first missing one with a NullPointerException naming its
 * resource. The private constructor runs only once all nine views are present.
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

public final class ActivityTakeoutNewFinanceStaResultBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; the cast in bind means this layout's top-level
   * element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btDetail;

  @NonNull
  public final LinearLayout llShow;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView tvDefaultService;

  @NonNull
  public final TextView tvMerchant;

  @NonNull
  public final TextView tvPlatform;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvStatisTime;

  /**
   * Private and reached only from bind, so every stored reference was already found non-null.
   */
  private ActivityTakeoutNewFinanceStaResultBinding(@NonNull LinearLayout rootView,
      @NonNull Button btDetail, @NonNull LinearLayout llShow, @NonNull PieChart pieChart,
      @NonNull CustomToolbar toolbar, @NonNull TextView tvDefaultService,
      @NonNull TextView tvMerchant, @NonNull TextView tvPlatform, @NonNull TextView tvShopName,
      @NonNull TextView tvStatisTime) {
    this.rootView = rootView;
    this.btDetail = btDetail;
    this.llShow = llShow;
    this.pieChart = pieChart;
    this.toolbar = toolbar;
    this.tvDefaultService = tvDefaultService;
    this.tvMerchant = tvMerchant;
    this.tvPlatform = tvPlatform;
    this.tvShopName = tvShopName;
    this.tvStatisTime = tvStatisTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTakeoutNewFinanceStaResultBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, for building a whole screen whose root the
    // caller then installs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTakeoutNewFinanceStaResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root; with true the inflater would return
    // the parent, and bind would receive the parent instead.
    View root = inflater.inflate(R.layout.activity_takeout_new_finance_sta_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTakeoutNewFinanceStaResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return and lands on the error path, with id still set
    // to the lookup that failed.
    missingId: {
      id = R.id.bt_detail;
      Button btDetail = (Button) rootView.findViewById(id);
      if (btDetail == null) {
        break missingId;
      }

      id = R.id.ll_show;
      LinearLayout llShow = (LinearLayout) rootView.findViewById(id);
      if (llShow == null) {
        break missingId;
      }

      id = R.id.pieChart;
      // The view under id pieChart must be this chart class or a subclass; a different type makes
      // the cast throw ClassCastException instead of the missing-view error.
      PieChart pieChart = (PieChart) rootView.findViewById(id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = (CustomToolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_default_service;
      TextView tvDefaultService = (TextView) rootView.findViewById(id);
      if (tvDefaultService == null) {
        break missingId;
      }

      id = R.id.tv_merchant;
      TextView tvMerchant = (TextView) rootView.findViewById(id);
      if (tvMerchant == null) {
        break missingId;
      }

      id = R.id.tv_platform;
      TextView tvPlatform = (TextView) rootView.findViewById(id);
      if (tvPlatform == null) {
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

      return new ActivityTakeoutNewFinanceStaResultBinding((LinearLayout) rootView, btDetail,
          llShow, pieChart, toolbar, tvDefaultService, tvMerchant, tvPlatform, tvShopName,
          tvStatisTime);
    }
    // If tv_default_service is absent, for example, id equals its R value here, and
    // getResourceName gives a name of the form package:id/tv_default_service for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
