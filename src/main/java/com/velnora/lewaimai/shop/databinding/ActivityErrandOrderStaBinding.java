/*
 * Binds the activity_errand_order_sta layout, with a button, three LinearLayout rows, a toolbar
 * and three text views, to typed fields. A caller gets an instance either by inflating the layout
 * through one of the inflate overloads or by handing an existing root to bind. Both paths check
 * every required child before construction, so all public fields are non-null once an instance
 * exists. A missing view ends the call with a NullPointerException that names the resource.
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

public final class ActivityErrandOrderStaBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot; bind casts to LinearLayout, so the layout
   * must start with one.
   */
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
   * Private so that bind is the only way in, which guarantees every argument has already been
   * null-checked.
   */
  private ActivityErrandOrderStaBinding(@NonNull LinearLayout rootView, @NonNull Button btStatistics,
      @NonNull LinearLayout llOrderEndTime, @NonNull LinearLayout llOrderStartTime,
      @NonNull LinearLayout llSelectErrand, @NonNull CustomToolbar toolbar,
      @NonNull TextView tvErrandInfo, @NonNull TextView tvOrderEndTime,
      @NonNull TextView tvOrderStartTime) {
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
  public static ActivityErrandOrderStaBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and no attachment, so the caller must place
    // getRoot into a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityErrandOrderStaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false here, and the view is added only below when requested, so
    // parent may be null as long as attachToParent is false.
    View root = inflater.inflate(R.layout.activity_errand_order_sta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityErrandOrderStaBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its resource name.
    int id;
    missingId: {
      // Lookups run in a fixed order, starting with the button, and findViewById searches rootView
      // itself and all its descendants.
      id = R.id.bt_statistics;
      Button btStatistics = (Button) rootView.findViewById(id);
      if (btStatistics == null) {
        break missingId;
      }

      id = R.id.ll_order_end_time;
      LinearLayout llOrderEndTime = (LinearLayout) rootView.findViewById(id);
      if (llOrderEndTime == null) {
        break missingId;
      }

      id = R.id.ll_order_start_time;
      LinearLayout llOrderStartTime = (LinearLayout) rootView.findViewById(id);
      if (llOrderStartTime == null) {
        break missingId;
      }

      id = R.id.ll_select_errand;
      LinearLayout llSelectErrand = (LinearLayout) rootView.findViewById(id);
      if (llSelectErrand == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = (CustomToolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_errand_info;
      TextView tvErrandInfo = (TextView) rootView.findViewById(id);
      if (tvErrandInfo == null) {
        break missingId;
      }

      id = R.id.tv_order_end_time;
      TextView tvOrderEndTime = (TextView) rootView.findViewById(id);
      if (tvOrderEndTime == null) {
        break missingId;
      }

      id = R.id.tv_order_start_time;
      TextView tvOrderStartTime = (TextView) rootView.findViewById(id);
      if (tvOrderStartTime == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast of rootView throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new ActivityErrandOrderStaBinding((LinearLayout) rootView, btStatistics,
          llOrderEndTime, llOrderStartTime, llSelectErrand, toolbar, tvErrandInfo, tvOrderEndTime,
          tvOrderStartTime);
    }
    // Because id is set before each lookup, it holds the ID that failed; with both time rows
    // missing, only ll_order_end_time is reported, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
