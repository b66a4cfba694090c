/*
 * Binds the activity_member_cost_sta_result_pingtai layout to a PieChart, a CustomToolbar and
 * three TextViews. The inflate methods inflate the layout and hand the root to bind, which also
 * accepts a root inflated elsewhere. bind looks up five IDs in order and throws at the first one
 * that is absent, so the private constructor runs only with all five views in hand.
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

public final class ActivityMemberCostStaResultPingtaiBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to LinearLayout, so the layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final CustomToolbar toolbar;

  /**
   * Holds tv_shop_name; statisTimeText and waimaiText hold tv_statis_time and tv_waimai.
   */
  @NonNull
  public final TextView shopNameText;

  @NonNull
  public final TextView statisTimeText;

  @NonNull
  public final TextView waimaiText;

  /**
   * Private; bind is the only caller, after every lookup has succeeded.
   */
  private ActivityMemberCostStaResultPingtaiBinding(@NonNull LinearLayout rootView,
      @NonNull PieChart pieChart, @NonNull CustomToolbar toolbar, @NonNull TextView tvShopName,
      @NonNull TextView tvStatisTime, @NonNull TextView tvWaimai) {
    this.rootView = rootView;
    this.pieChart = pieChart;
    this.toolbar = toolbar;
    this.shopNameText = tvShopName;
    this.statisTimeText = tvStatisTime;
    this.waimaiText = tvWaimai;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberCostStaResultPingtaiBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberCostStaResultPingtaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView separately attaches the root only when asked,
    // while the parent still provides its layout params.
    View root = inflater.inflate(R.layout.activity_member_cost_sta_result_pingtai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberCostStaResultPingtaiBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Example: if pieChart and toolbar are found but tv_shop_name is not, id holds
    // R.id.tv_shop_name at the break and the remaining two lookups are skipped.
    missingId: {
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

      id = R.id.tv_waimai;
      TextView tvWaimai = rootView.findViewById(id);
      if (tvWaimai == null) {
        break missingId;
      }

      // Reached only when all five views were found.
      return new ActivityMemberCostStaResultPingtaiBinding((LinearLayout) rootView, pieChart,
          toolbar, tvShopName, tvStatisTime, tvWaimai);
    }
    // The message carries the full package:id/entry name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
