/*
 * Binds the activity_takeout_order_sta_detail layout to typed view references. Both inflate
 * overloads build the view tree and hand its root to bind. bind fetches each of the ten required
 * views by id and constructs the binding through the private constructor only when all are found;
 * otherwise it throws an exception that names the first id that failed. Once built, the object
 * never changes: its fields are final and set once, so callers reach the views through it instead
 * of searching the tree again.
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

public final class ActivityTakeoutOrderStaDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final CustomToolbar toolbar;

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

  private ActivityTakeoutOrderStaDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTip, @NonNull CustomToolbar toolbar, @NonNull TextView tvFail,
      @NonNull TextView tvFailTotal, @NonNull TextView tvShopName, @NonNull TextView tvStatisTime,
      @NonNull TextView tvSuccess, @NonNull TextView tvSuccessTotal, @NonNull TextView tvTime,
      @NonNull PullToRefreshListView xlvStatisticsResult) {
    this.rootView = rootView;
    this.llTip = llTip;
    this.toolbar = toolbar;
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
  public static ActivityTakeoutOrderStaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTakeoutOrderStaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that parent, when given, only supplies LayoutParams. Attaching
    // is done by the explicit addView below, so the returned root is the layout's own top view and
    // not parent.
    View root = inflater.inflate(R.layout.activity_takeout_order_sta_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTakeoutOrderStaDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Any failed lookup breaks out to the throw after this block. Because id is set just before
    // each lookup, after a break it holds exactly the id that came back null.
    missingId: {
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

      // The cast requires the root to be a LinearLayout; any other view type throws
      // ClassCastException here even after all ten lookups succeed.
      return new ActivityTakeoutOrderStaDetailBinding((LinearLayout) rootView, llTip, toolbar,
          tvFail, tvFailTotal, tvShopName, tvStatisTime, tvSuccess, tvSuccessTotal, tvTime,
          xlvStatisticsResult);
    }
    // getResourceName turns the int id into its package:type/entry name. For example, a missing
    // toolbar yields a message ending in :id/toolbar rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
