/*
 * Binds the activity_errand_delivery_fee_sta layout: a LinearLayout root with eight children,
 * namely a Button, three LinearLayouts, three TextViews and the toolbar. inflate produces the view
 * tree and forwards it to bind. bind must find every one of the eight ids before the private
 * constructor runs. Callers then read the public final fields directly; nothing here attaches
 * listeners or sets text, so any such behaviour has to be added by the caller.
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

public final class ActivityErrandDeliveryFeeStaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btStatistics;

  @NonNull
  public final LinearLayout llOrderEndTime;

  @NonNull
  public final LinearLayout llOrderStartTime;

  @NonNull
  public final LinearLayout llSelectErrand;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView tvErrandInfo;

  @NonNull
  public final TextView tvOrderEndTime;

  @NonNull
  public final TextView tvOrderStartTime;

  /**
   * Private, so the only way in is through bind, which guarantees every argument is non-null.
   */
  private ActivityErrandDeliveryFeeStaBinding(@NonNull LinearLayout rootView,
      @NonNull Button btStatistics, @NonNull LinearLayout llOrderEndTime,
      @NonNull LinearLayout llOrderStartTime, @NonNull LinearLayout llSelectErrand,
      @NonNull CustomToolbar toolbar, @NonNull TextView tvErrandInfo,
      @NonNull TextView tvOrderEndTime, @NonNull TextView tvOrderStartTime) {
    this.rootView = rootView;
    this.btStatistics = btStatistics;
    this.llOrderEndTime = llOrderEndTime;
    this.llOrderStartTime = llOrderStartTime;
    this.llSelectErrand = llSelectErrand;
    this.toolbar = toolbar;
    this.tvErrandInfo = tvErrandInfo;
    this.tvOrderEndTime = tvOrderEndTime;
    this.tvOrderStartTime = tvOrderStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityErrandDeliveryFeeStaBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent; the result is detached and its root carries no
    // LayoutParams from the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityErrandDeliveryFeeStaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself rather than the
    // parent; addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.activity_errand_delivery_fee_sta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityErrandDeliveryFeeStaBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // The eight lookups run in alphabetical order of id name; if, say, bt_statistics and
    // tv_errand_info were both missing, bt_statistics is reported because it is checked first and
    // the block exits there.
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

      id = R.id.ll_select_errand;
      LinearLayout llSelectErrand = rootView.findViewById(id);
      if (llSelectErrand == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_errand_info;
      TextView tvErrandInfo = rootView.findViewById(id);
      if (tvErrandInfo == null) {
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

      // All eight children were resolved; the root cast fails with ClassCastException if the
      // layout root is not a LinearLayout.
      return new ActivityErrandDeliveryFeeStaBinding((LinearLayout) rootView, btStatistics,
          llOrderEndTime, llOrderStartTime, llSelectErrand, toolbar, tvErrandInfo, tvOrderEndTime,
          tvOrderStartTime);
    }
    // The message joins the fixed prefix with the full resource name, whose entry part reads
    // bt_statistics in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
