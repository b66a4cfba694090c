/*
 * Binds the activity_member_num_sta layout to typed fields: a statistics Button, two
 * LinearLayouts, a CustomToolbar and four TextViews. Callers inflate the layout through either
 * inflate method, both of which finish in bind, or call bind directly on an existing root. bind
 * runs eight lookups in order and stops at the first ID that yields no view, throwing a
 * NullPointerException that names it. An instance is built through the private constructor only
 * when all eight views are found.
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

public final class ActivityMemberNumStaBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts it, so the layout's root must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the view with ID bt_statistics.
   */
  @NonNull
  public final Button statisticsButton;

  /**
   * Holds ll_order_end_time, and orderStartTimeLayout below holds ll_order_start_time.
   */
  @NonNull
  public final LinearLayout orderEndTimeLayout;

  @NonNull
  public final LinearLayout orderStartTimeLayout;

  @NonNull
  public final CustomToolbar toolbar;

  /**
   * Holds tv_member_add; memberTotalText holds tv_member_total.
   */
  @NonNull
  public final TextView memberAddText;

  @NonNull
  public final TextView memberTotalText;

  /**
   * Holds tv_order_end_time; orderStartTimeText holds tv_order_start_time.
   */
  @NonNull
  public final TextView orderEndTimeText;

  @NonNull
  public final TextView orderStartTimeText;

  /**
   * Private; bind calls it only once all eight views have been found.
   */
  private ActivityMemberNumStaBinding(@NonNull LinearLayout rootView,
      @NonNull Button btStatistics, @NonNull LinearLayout llOrderEndTime,
      @NonNull LinearLayout llOrderStartTime, @NonNull CustomToolbar toolbar,
      @NonNull TextView tvMemberAdd, @NonNull TextView tvMemberTotal,
      @NonNull TextView tvOrderEndTime, @NonNull TextView tvOrderStartTime) {
    this.rootView = rootView;
    this.statisticsButton = btStatistics;
    this.orderEndTimeLayout = llOrderEndTime;
    this.orderStartTimeLayout = llOrderStartTime;
    this.toolbar = toolbar;
    this.memberAddText = tvMemberAdd;
    this.memberTotalText = tvMemberTotal;
    this.orderEndTimeText = tvOrderEndTime;
    this.orderStartTimeText = tvOrderStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberNumStaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is returned unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberNumStaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added by addView only when attachToParent is true;
    // the parent argument still lets the inflater build the root's layout params.
    View root = inflater.inflate(R.layout.activity_member_num_sta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberNumStaBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // The lookups go in declaration order, and id is reassigned before each one, so at a break it
    // holds the failing ID. Example: if the first six views exist but tv_order_end_time does not,
    // the message names tv_order_end_time and tv_order_start_time is never searched. A view found
    // under a listed ID but of another class fails with ClassCastException at its assignment
    // instead.
    missingId: {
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

      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_member_add;
      TextView tvMemberAdd = rootView.findViewById(id);
      if (tvMemberAdd == null) {
        break missingId;
      }

      id = R.id.tv_member_total;
      TextView tvMemberTotal = rootView.findViewById(id);
      if (tvMemberTotal == null) {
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

      // Reached only after all eight lookups succeeded, with the root cast to LinearLayout.
      return new ActivityMemberNumStaBinding((LinearLayout) rootView, btStatistics, llOrderEndTime,
          llOrderStartTime, toolbar, tvMemberAdd, tvMemberTotal, tvOrderEndTime, tvOrderStartTime);
    }
    // getResourceName expands the failing ID into its package:id/entry form, which is appended to
    // the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
