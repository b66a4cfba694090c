/*
 * Binds the activity_takeout_sale_statistcs_result layout, which pairs a PieChart and an androidx
 * ViewPager with two ImageViews, three TextViews and a CustomToolbar. inflate turns the layout
 * resource into a view tree and passes the root to bind. bind looks up all eight views by id,
 * throws for the first one that is absent, and only then calls the private constructor. The
 * binding keeps no state beyond those final references and the root.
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

public final class ActivityTakeoutSaleStatistcsResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ivDot1 and ivDot2 are separate required views; removing either id from the layout makes bind
   * throw.
   */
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

  /**
   * Stored exactly as found; nothing in this class sets an adapter or listener on it.
   */
  @NonNull
  public final ViewPager vpSales;

  private ActivityTakeoutSaleStatistcsResultBinding(@NonNull LinearLayout rootView,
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
  public static ActivityTakeoutSaleStatistcsResultBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is returned detached, with no LayoutParams taken
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTakeoutSaleStatistcsResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root itself. With true it would return parent, and
    // bind would then search and wrap parent instead of the layout root.
    View root = inflater.inflate(R.layout.activity_takeout_sale_statistcs_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTakeoutSaleStatistcsResultBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // id is updated before each lookup, so a break leaves it at the failing view's id. For
    // example, if tv_show_type is missing, the message names tv_show_type, never tv_statis_time,
    // which is only tried afterwards.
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

      id = R.id.tv_shop_name;
      TextView tvShopName = rootView.findViewById(id);
      if (tvShopName == null) {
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

      // Requires rootView to be a LinearLayout; otherwise the cast fails with ClassCastException
      // after all lookups have passed.
      return new ActivityTakeoutSaleStatistcsResultBinding((LinearLayout) rootView, ivDot1, ivDot2,
          pieChart, toolbar, tvShopName, tvShowType, tvStatisTime, vpSales);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
