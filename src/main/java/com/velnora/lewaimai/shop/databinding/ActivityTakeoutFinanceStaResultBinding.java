/*
 * Gives typed, final access to the eleven views of one inflated layout, so callers don't repeat
 * lookups. Both inflate methods end in bind, and callers can also pass an existing view tree to
 * bind directly. bind looks up every required view in a fixed order and stops at the first one
 * that is absent, throwing a NullPointerException that names it. Only when all eleven are found
 * does it call the private constructor, so a binding never holds a null field.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.PieChart;
import com.velnora.lewaimai.shop.R;

public final class ActivityTakeoutFinanceStaResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btDetail;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCalendar;

  @NonNull
  public final LinearLayout llShow;

  /**
   * The cast in bind requires the view under id pieChart to be this chart class or a subclass; any
   * other type fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final RelativeLayout rlBanner;

  @NonNull
  public final TextView tvMerchant;

  @NonNull
  public final TextView tvPlatform;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvStatisTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind after all eleven lookups succeeded; nothing is
   * checked again here.
   */
  private ActivityTakeoutFinanceStaResultBinding(@NonNull LinearLayout rootView,
      @NonNull Button btDetail, @NonNull ImageView ivBack, @NonNull ImageView ivCalendar,
      @NonNull LinearLayout llShow, @NonNull PieChart pieChart, @NonNull RelativeLayout rlBanner,
      @NonNull TextView tvMerchant, @NonNull TextView tvPlatform, @NonNull TextView tvShopName,
      @NonNull TextView tvStatisTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btDetail = btDetail;
    this.ivBack = ivBack;
    this.ivCalendar = ivCalendar;
    this.llShow = llShow;
    this.pieChart = pieChart;
    this.rlBanner = rlBanner;
    this.tvMerchant = tvMerchant;
    this.tvPlatform = tvPlatform;
    this.tvShopName = tvShopName;
    this.tvStatisTime = tvStatisTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTakeoutFinanceStaResultBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTakeoutFinanceStaResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false so the inflater returns the layout's own root rather than
    // the parent; attaching is then done by hand, so bind receives the same root in both cases.
    View root = inflater.inflate(R.layout.activity_takeout_finance_sta_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTakeoutFinanceStaResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding the id that was missing; only
    // the path where every view is found returns from inside.
    missingId: {
      id = R.id.bt_detail;
      // Lookups run in this fixed order, so when several views are missing only the first one in
      // it is reported.
      Button btDetail = (Button) rootView.findViewById(id);
      if (btDetail == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_calendar;
      ImageView ivCalendar = (ImageView) rootView.findViewById(id);
      if (ivCalendar == null) {
        break missingId;
      }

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

      id = R.id.rl_banner;
      RelativeLayout rlBanner = (RelativeLayout) rootView.findViewById(id);
      if (rlBanner == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityTakeoutFinanceStaResultBinding((LinearLayout) rootView, btDetail, ivBack,
          ivCalendar, llShow, pieChart, rlBanner, tvMerchant, tvPlatform, tvShopName, tvStatisTime,
          tvTitle);
    }
    // Turns the numeric id into its full resource name, of the form package:id/tv_title, so the
    // message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
