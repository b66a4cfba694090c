/*
 * Binds the activity_errand_delivery_fee_sta_result layout and types seven of its children: an
 * MPAndroidChart PieChart, an androidx ViewPager, two ImageViews, two TextViews and the toolbar.
 * inflate builds the tree, and bind resolves each id in turn and throws on the first absent one,
 * so a returned instance has all seven. The binding only exposes views; configuring chart data or
 * a pager adapter is left to whoever holds the fields.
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

public final class ActivityErrandDeliveryFeeStaResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDot1;

  @NonNull
  public final ImageView ivDot2;

  /**
   * Typed as the charting library's PieChart, so the view with this id must be of that class, or
   * the assignment from findViewById fails with ClassCastException.
   */
  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView tvShowType;

  @NonNull
  public final TextView tvStatisTime;

  @NonNull
  public final ViewPager vpSales;

  private ActivityErrandDeliveryFeeStaResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDot1, @NonNull ImageView ivDot2, @NonNull PieChart pieChart,
      @NonNull CustomToolbar toolbar, @NonNull TextView tvShowType, @NonNull TextView tvStatisTime,
      @NonNull ViewPager vpSales) {
    this.rootView = rootView;
    this.ivDot1 = ivDot1;
    this.ivDot2 = ivDot2;
    this.pieChart = pieChart;
    this.toolbar = toolbar;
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
  public static ActivityErrandDeliveryFeeStaResultBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, giving a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityErrandDeliveryFeeStaResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root that bind expects;
    // attachment, if requested, follows through addView.
    View root = inflater.inflate(R.layout.activity_errand_delivery_fee_sta_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityErrandDeliveryFeeStaResultBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Lookups are alphabetical by id name, so pieChart is checked after both dot images and before
    // the toolbar; the first null leaves its id in id and exits the block.
    missingId: {
      id = R.id.iv_dot1;
      ImageView ivDot1 = rootView.findViewById(id);
      if (ivDot1 == null) {
        break missingId;
      }

      id = R.id.iv_dot2;
      ImageView ivDot2 = rootView.findViewById(id);
      if (ivDot2 == null) {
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

      id = R.id.tv_show_type;
      TextView tvShowType = rootView.findViewById(id);
      if (tvShowType == null) {
        break missingId;
      }

      id = R.id.tv_statis_time;
      TextView tvStatisTime = rootView.findViewById(id);
      if (tvStatisTime == null) {
        break missingId;
      }

      id = R.id.vp_sales;
      ViewPager vpSales = rootView.findViewById(id);
      if (vpSales == null) {
        break missingId;
      }

      // Reached only with all seven found; rootView is cast to LinearLayout here and is not
      // checked earlier.
      return new ActivityErrandDeliveryFeeStaResultBinding((LinearLayout) rootView, ivDot1, ivDot2,
          pieChart, toolbar, tvShowType, tvStatisTime, vpSales);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
