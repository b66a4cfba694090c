/*
 * Binds the activity_client_statistics layout: a button, two selectable LinearLayout rows with
 * their TextViews, and the toolbar. inflate turns the layout into views and hands the root to
 * bind. bind checks all six children by ID before the private constructor fills the final fields.
 * It fails with a NullPointerException naming the first missing view, and with a
 * ClassCastException if the root is not a LinearLayout.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public final class ActivityClientStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button statisticsButton;

  @NonNull
  public final LinearLayout orderStartTimeLayout;

  @NonNull
  public final LinearLayout orderStopTimeLayout;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView orderStartTimeText;

  @NonNull
  public final TextView orderStopTimeText;

  private ActivityClientStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btStatistics, @NonNull LinearLayout selectOrderStartTime,
      @NonNull LinearLayout selectOrderStopTime, @NonNull CustomToolbar toolbar,
      @NonNull TextView tvOrderStartTime, @NonNull TextView tvOrderStopTime) {
    this.root = rootView;
    // orderStartTimeLayout and orderStopTimeLayout receive the views found under
    // select_order_start_time and select_order_stop_time, and statisticsButton the one under
    // bt_statistics.
    this.statisticsButton = btStatistics;
    this.orderStartTimeLayout = selectOrderStartTime;
    this.orderStopTimeLayout = selectOrderStopTime;
    this.toolbar = toolbar;
    this.orderStartTimeText = tvOrderStartTime;
    this.orderStopTimeText = tvOrderStopTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, typed more narrowly than View.
    return root;
  }

  @NonNull
  public static ActivityClientStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the inflated root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClientStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while telling the inflater not to attach gives the root layout params
    // suited to that parent, and still hands the root itself to bind. A true attachToParent
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_client_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClientStatisticsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the block
    // and its ID is reported.
    int id;
    missingId: {
      // bt_statistics is checked first and tv_order_stop_time last; the first one found missing is
      // the one reported.
      id = R.id.bt_statistics;
      Button btStatistics = rootView.findViewById(id);
      if (btStatistics == null) {
        break missingId;
      }

      id = R.id.select_order_start_time;
      LinearLayout selectOrderStartTime = rootView.findViewById(id);
      if (selectOrderStartTime == null) {
        break missingId;
      }

      id = R.id.select_order_stop_time;
      LinearLayout selectOrderStopTime = rootView.findViewById(id);
      if (selectOrderStopTime == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_order_start_time;
      TextView tvOrderStartTime = rootView.findViewById(id);
      if (tvOrderStartTime == null) {
        break missingId;
      }

      id = R.id.tv_order_stop_time;
      TextView tvOrderStopTime = rootView.findViewById(id);
      if (tvOrderStopTime == null) {
        break missingId;
      }

      // Every argument here has passed its null check above.
      return new ActivityClientStatisticsBinding((LinearLayout) rootView, btStatistics,
          selectOrderStartTime, selectOrderStopTime, toolbar, tvOrderStartTime, tvOrderStopTime);
    }
    // id still holds the last ID tried, which is the missing one, because each lookup sets it
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
