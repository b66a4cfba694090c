/*
 * Binds the activity_member_num_result_sta layout: a ListView, a CustomToolbar and three
 * TextViews. The inflate overloads both funnel into bind, and bind can be used directly on a root
 * inflated by the caller. bind searches for five IDs in fixed order. It returns a new instance if
 * all five are present and otherwise throws, naming the first ID it could not find.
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

public final class ActivityMemberNumResultStaBinding implements ViewBinding {
  /**
   * Root returned by getRoot, cast to LinearLayout in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the ListView with ID lv_statistics_result.
   */
  @NonNull
  public final ListView statisticsResultList;

  @NonNull
  public final CustomToolbar toolbar;

  /**
   * Holds tv_fail; statisTimeText and timeText hold tv_statis_time and tv_time.
   */
  @NonNull
  public final TextView failText;

  @NonNull
  public final TextView statisTimeText;

  @NonNull
  public final TextView timeText;

  /**
   * Private, so only bind creates instances, and it does so only with all five views found.
   */
  private ActivityMemberNumResultStaBinding(@NonNull LinearLayout rootView,
      @NonNull ListView lvStatisticsResult, @NonNull CustomToolbar toolbar,
      @NonNull TextView tvFail, @NonNull TextView tvStatisTime, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.statisticsResultList = lvStatisticsResult;
    this.toolbar = toolbar;
    this.failText = tvFail;
    this.statisTimeText = tvStatisTime;
    this.timeText = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberNumResultStaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberNumResultStaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; addView below attaches the root when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_member_num_result_sta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberNumResultStaBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Example: if lv_statistics_result is missing, the very first check breaks with id at that ID,
    // and the toolbar and the three TextViews are never looked up.
    missingId: {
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

      id = R.id.tv_fail;
      TextView tvFail = rootView.findViewById(id);
      if (tvFail == null) {
        break missingId;
      }

      id = R.id.tv_statis_time;
      TextView tvStatisTime = rootView.findViewById(id);
      if (tvStatisTime == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Only reached when all five lookups returned non-null.
      return new ActivityMemberNumResultStaBinding((LinearLayout) rootView, lvStatisticsResult,
          toolbar, tvFail, tvStatisTime, tvTime);
    }
    // The message ends with the missing view's full package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
