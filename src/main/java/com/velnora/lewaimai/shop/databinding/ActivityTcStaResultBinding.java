/*
 * Maps the activity_tc_sta_result layout onto typed fields. inflate loads the layout without
 * attaching it, optionally adds it to a parent, then hands the root to bind. bind finds all eleven
 * child views by id and either returns a binding whose fields are all non-null or throws a
 * NullPointerException naming the first id it could not find. Callers read the public final fields
 * and getRoot after that.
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

public final class ActivityTcStaResultBinding implements ViewBinding {
  /**
   * Holds the layout root exactly as passed to bind. It is private and exposed only through
   * getRoot, whose return type narrows ViewBinding's View to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFail;

  @NonNull
  public final TextView tvFailTotal;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvStatisTime;

  @NonNull
  public final TextView tvSuccess;

  @NonNull
  public final TextView tvSuccessTotal;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final PullToRefreshListView xlvStatisticsResult;

  /**
   * Private, so bind is the only way to build an instance, and each field is assigned only after
   * its null check has passed.
   */
  private ActivityTcStaResultBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTip,
      @NonNull CustomToolbar toolbar, @NonNull TextView tvDesc, @NonNull TextView tvFail,
      @NonNull TextView tvFailTotal, @NonNull TextView tvShopName, @NonNull TextView tvStatisTime,
      @NonNull TextView tvSuccess, @NonNull TextView tvSuccessTotal, @NonNull TextView tvTime,
      @NonNull PullToRefreshListView xlvStatisticsResult) {
    this.rootView = rootView;
    this.llTip = llTip;
    this.toolbar = toolbar;
    this.tvDesc = tvDesc;
    this.tvFail = tvFail;
    this.tvFailTotal = tvFailTotal;
    this.tvShopName = tvShopName;
    this.tvStatisTime = tvStatisTime;
    this.tvSuccess = tvSuccess;
    this.tvSuccessTotal = tvSuccessTotal;
    this.tvTime = tvTime;
    this.xlvStatisticsResult = xlvStatisticsResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTcStaResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTcStaResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still passing parent lets the inflater take layout params from the
    // parent but return the layout's own root. With true it would return parent itself, which bind
    // would then search and cast.
    View root = inflater.inflate(R.layout.activity_tc_sta_result, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTcStaResultBinding bind(@NonNull View rootView) {
    // Looks up each required view; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // Lookups run in this fixed order. If both tv_fail and tv_time are absent, id still holds
      // tv_fail when the break fires, so only that one is reported.
      id = R.id.ll_tip;
      LinearLayout llTip = rootView.findViewById(id);
      if (llTip == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_fail;
      TextView tvFail = rootView.findViewById(id);
      if (tvFail == null) {
        break missingId;
      }

      id = R.id.tv_fail_total;
      TextView tvFailTotal = rootView.findViewById(id);
      if (tvFailTotal == null) {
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

      id = R.id.tv_success_total;
      TextView tvSuccessTotal = rootView.findViewById(id);
      if (tvSuccessTotal == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.xlv_statistics_result;
      PullToRefreshListView xlvStatisticsResult = rootView.findViewById(id);
      if (xlvStatisticsResult == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with ClassCastException instead of the missing-view error.
      return new ActivityTcStaResultBinding((LinearLayout) rootView, llTip, toolbar, tvDesc,
          tvFail, tvFailTotal, tvShopName, tvStatisTime, tvSuccess, tvSuccessTotal, tvTime,
          xlvStatisticsResult);
    }
    // Reached only through a break. getResourceName turns the last id tried into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
