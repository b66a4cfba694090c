/*
 * Binds activity_takeout_courier_order_sta: a LinearLayout root with a statistics button,
 * start-time, end-time and courier-selection rows, their text views, and a CustomToolbar. inflate
 * creates the tree without attaching it, optionally adds it to parent, then calls bind. bind
 * fetches the eight children in a fixed order and stops at the first one missing, throwing with
 * that ID. Only when all are found does it call the private constructor, which stores each
 * reference as given.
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

public final class ActivityTakeoutCourierOrderStaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btStatistics;

  @NonNull
  public final LinearLayout llOrderEndTime;

  @NonNull
  public final LinearLayout llOrderStartTime;

  @NonNull
  public final LinearLayout llSelectCourier;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView tvErrandName;

  @NonNull
  public final TextView tvOrderEndTime;

  @NonNull
  public final TextView tvOrderStartTime;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found in the tree.
   */
  private ActivityTakeoutCourierOrderStaBinding(@NonNull LinearLayout rootView,
      @NonNull Button btStatistics, @NonNull LinearLayout llOrderEndTime,
      @NonNull LinearLayout llOrderStartTime, @NonNull LinearLayout llSelectCourier,
      @NonNull CustomToolbar toolbar, @NonNull TextView tvErrandName,
      @NonNull TextView tvOrderEndTime, @NonNull TextView tvOrderStartTime) {
    this.rootView = rootView;
    this.btStatistics = btStatistics;
    this.llOrderEndTime = llOrderEndTime;
    this.llOrderStartTime = llOrderStartTime;
    this.llSelectCourier = llSelectCourier;
    this.toolbar = toolbar;
    this.tvErrandName = tvErrandName;
    this.tvOrderEndTime = tvOrderEndTime;
    this.tvOrderStartTime = tvOrderStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTakeoutCourierOrderStaBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTakeoutCourierOrderStaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from parent without
    // adding the view. addView below does the attaching, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_takeout_courier_order_sta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTakeoutCourierOrderStaBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing, the error names whichever
      // comes earliest in this sequence.
      id = R.id.bt_statistics;
      Button btStatistics = rootView.findViewById(id);
      if (btStatistics == null) {
        break missingId;
      }

      id = R.id.ll_order_end_time;
      LinearLayout llOrderEndTime = rootView.findViewById(id);
      if (llOrderEndTime == null) {
        break missingId;
      }

      id = R.id.ll_order_start_time;
      LinearLayout llOrderStartTime = rootView.findViewById(id);
      if (llOrderStartTime == null) {
        break missingId;
      }

      id = R.id.ll_select_courier;
      LinearLayout llSelectCourier = rootView.findViewById(id);
      if (llSelectCourier == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The view found here must be a CustomToolbar; the generic result is cast on assignment.
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_errand_name;
      TextView tvErrandName = rootView.findViewById(id);
      if (tvErrandName == null) {
        break missingId;
      }

      id = R.id.tv_order_end_time;
      TextView tvOrderEndTime = rootView.findViewById(id);
      if (tvOrderEndTime == null) {
        break missingId;
      }

      id = R.id.tv_order_start_time;
      TextView tvOrderStartTime = rootView.findViewById(id);
      if (tvOrderStartTime == null) {
        break missingId;
      }

      return new ActivityTakeoutCourierOrderStaBinding((LinearLayout) rootView, btStatistics,
          llOrderEndTime, llOrderStartTime, llSelectCourier, toolbar, tvErrandName, tvOrderEndTime,
          tvOrderStartTime);
    }
    // If bt_statistics through toolbar are present but tv_errand_name is absent, id was last set
    // to R.id.tv_errand_name, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
