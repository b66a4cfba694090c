/*
 * Holds typed references to the eight views of the activity_gbrand_sales_sta_result layout, whose
 * root is a LinearLayout. Callers either use inflate, which builds the view tree and passes it to
 * bind, or call bind on a tree that is already inflated. bind looks up each view by id and hands
 * them all to the private constructor. A layout that lacks any of these ids fails inside bind,
 * with the first missing id named, instead of failing later through a null field.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public final class ActivityGbrandSalesStaResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final ListView lvStatisticsResult;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvStatisTime;

  @NonNull
  public final TextView tvTotalRefund;

  @NonNull
  public final TextView tvTotalSale;

  @NonNull
  public final TextView tvTotalUse;

  private ActivityGbrandSalesStaResultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTip, @NonNull ListView lvStatisticsResult,
      @NonNull CustomToolbar toolbar, @NonNull TextView tvShopName, @NonNull TextView tvStatisTime,
      @NonNull TextView tvTotalRefund, @NonNull TextView tvTotalSale, @NonNull TextView tvTotalUse) {
    this.rootView = rootView;
    this.llTip = llTip;
    this.lvStatisticsResult = lvStatisticsResult;
    this.toolbar = toolbar;
    this.tvShopName = tvShopName;
    this.tvStatisTime = tvStatisTime;
    this.tvTotalRefund = tvTotalRefund;
    this.tvTotalSale = tvTotalSale;
    this.tvTotalUse = tvTotalUse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGbrandSalesStaResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays unattached, which suits a
    // view that becomes a whole activity's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGbrandSalesStaResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies layout params, and attaching is
    // done by hand below, so the value passed to bind is the inflated root itself and never the
    // parent.
    View root = inflater.inflate(R.layout.activity_gbrand_sales_sta_result, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGbrandSalesStaResultBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the id of the
    // view that was not found.
    int id;
    missingId: {
      // Each step assigns id before its lookup, so the first absent view in this order is the one
      // reported. For example, if both ll_tip and toolbar are missing, the message names ll_tip.
      id = R.id.ll_tip;
      LinearLayout llTip = rootView.findViewById(id);
      if (llTip == null) {
        break missingId;
      }

      id = R.id.lv_statistics_result;
      ListView lvStatisticsResult = rootView.findViewById(id);
      if (lvStatisticsResult == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = rootView.findViewById(id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_statis_time;
      TextView tvStatisTime = rootView.findViewById(id);
      if (tvStatisTime == null) {
        break missingId;
      }

      id = R.id.tv_total_refund;
      TextView tvTotalRefund = rootView.findViewById(id);
      if (tvTotalRefund == null) {
        break missingId;
      }

      id = R.id.tv_total_sale;
      TextView tvTotalSale = rootView.findViewById(id);
      if (tvTotalSale == null) {
        break missingId;
      }

      id = R.id.tv_total_use;
      TextView tvTotalUse = rootView.findViewById(id);
      if (tvTotalUse == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a LinearLayout itself; any other root type
      // throws ClassCastException.
      return new ActivityGbrandSalesStaResultBinding((LinearLayout) rootView, llTip,
          lvStatisticsResult, toolbar, tvShopName, tvStatisTime, tvTotalRefund, tvTotalSale,
          tvTotalUse);
    }
    // This point is reached only through a break. getResourceName turns the numeric id into its
    // full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
