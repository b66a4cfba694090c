/*
 * Binds the views of the activity_gbgoods_sta_result layout to final fields: a LinearLayout, a
 * CustomToolbar, two TextViews and a PullToRefreshListView inside a LinearLayout root. Inflation
 * passes the layout root to bind. bind looks each view up by id in field order and builds the
 * binding only when all five are found; otherwise it throws a NullPointerException naming the
 * first missing id.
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

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public final class ActivityGbgoodsStaResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvStatisTime;

  /**
   * Cast to the pull-to-refresh list type from the handmark library, so the view with id
   * xlv_statistics_result must be that class or a subclass.
   */
  @NonNull
  public final PullToRefreshListView xlvStatisticsResult;

  /**
   * Called only from bind, with each argument already checked for null.
   */
  private ActivityGbgoodsStaResultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTip, @NonNull CustomToolbar toolbar, @NonNull TextView tvShopName,
      @NonNull TextView tvStatisTime, @NonNull PullToRefreshListView xlvStatisticsResult) {
    this.rootView = rootView;
    this.llTip = llTip;
    this.toolbar = toolbar;
    this.tvShopName = tvShopName;
    this.tvStatisTime = tvStatisTime;
    this.xlvStatisticsResult = xlvStatisticsResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGbgoodsStaResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGbgoodsStaResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. The view it returns is therefore always the layout
    // root, and attaching, when requested, happens just below through parent.addView.
    View root = inflater.inflate(R.layout.activity_gbgoods_sta_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGbgoodsStaResultBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    // A null lookup breaks to the code after this block, with id still naming the view that was
    // not found.
    missingId: {
      // ll_tip is checked first; if both it and tv_shop_name were absent, only ll_tip would be
      // reported.
      id = R.id.ll_tip;
      LinearLayout llTip = (LinearLayout) rootView.findViewById(id);
      if (llTip == null) {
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

      id = R.id.tv_statis_time;
      TextView tvStatisTime = (TextView) rootView.findViewById(id);
      if (tvStatisTime == null) {
        break missingId;
      }

      id = R.id.xlv_statistics_result;
      PullToRefreshListView xlvStatisticsResult = (PullToRefreshListView) rootView.findViewById(id);
      if (xlvStatisticsResult == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the root cast fails with ClassCastException if
      // the layout's top view is not a LinearLayout.
      return new ActivityGbgoodsStaResultBinding((LinearLayout) rootView, llTip, toolbar,
          tvShopName, tvStatisTime, xlvStatisticsResult);
    }
    // The message carries the resource name of the failed id, for example one ending in
    // id/xlv_statistics_result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
