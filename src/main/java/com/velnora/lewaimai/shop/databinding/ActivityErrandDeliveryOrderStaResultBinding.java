/*
 * Binds the activity_errand_delivery_order_sta_result layout: a LinearLayout root holding a
 * LinearLayout, an MPAndroidChart PieChart, the toolbar and five TextViews. Either inflate
 * overload produces the tree, and bind looks up all eight ids before constructing, so fields are
 * never partly set. The instance never changes after construction and exposes the views without
 * touching their content.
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

public final class ActivityErrandDeliveryOrderStaResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llShow;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView tvFail;

  @NonNull
  public final TextView tvSending;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvStatisTime;

  @NonNull
  public final TextView tvSuccess;

  /**
   * Only bind calls this, after every lookup has succeeded, so each parameter arrives non-null.
   */
  private ActivityErrandDeliveryOrderStaResultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llShow, @NonNull PieChart pieChart, @NonNull CustomToolbar toolbar,
      @NonNull TextView tvFail, @NonNull TextView tvSending, @NonNull TextView tvShopName,
      @NonNull TextView tvStatisTime, @NonNull TextView tvSuccess) {
    this.rootView = rootView;
    this.llShow = llShow;
    this.pieChart = pieChart;
    this.toolbar = toolbar;
    this.tvFail = tvFail;
    this.tvSending = tvSending;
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
  public static ActivityErrandDeliveryOrderStaResultBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent the inflater cannot make LayoutParams for the root, so its XML layout_
    // attributes are not applied until a container supplies some.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityErrandDeliveryOrderStaResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot keeps the return value as the inflated root; the caller's
    // attachToParent flag is honoured separately by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_errand_delivery_order_sta_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityErrandDeliveryOrderStaResultBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Example: if tv_sending and tv_success are both absent, the block exits at tv_sending,
    // because the tv_ ids are checked alphabetically and sending sorts before success.
    missingId: {
      id = R.id.ll_show;
      LinearLayout llShow = rootView.findViewById(id);
      if (llShow == null) {
        break missingId;
      }

      id = R.id.pieChart;
      // Declared as PieChart, so a view with this id of another class fails with
      // ClassCastException rather than returning null.
      PieChart pieChart = rootView.findViewById(id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_fail;
      TextView tvFail = rootView.findViewById(id);
      if (tvFail == null) {
        break missingId;
      }

      id = R.id.tv_sending;
      TextView tvSending = rootView.findViewById(id);
      if (tvSending == null) {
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

      id = R.id.tv_success;
      TextView tvSuccess = rootView.findViewById(id);
      if (tvSuccess == null) {
        break missingId;
      }

      // All eight were resolved; this cast is where a root that is not a LinearLayout would fail.
      return new ActivityErrandDeliveryOrderStaResultBinding((LinearLayout) rootView, llShow,
          pieChart, toolbar, tvFail, tvSending, tvShopName, tvStatisTime, tvSuccess);
    }
    // The int id becomes its full resource name so the exception text identifies the missing view,
    // such as one ending in id/tv_sending for the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
