/*
 * Binds the activity_group_sta layout: a statistics button, start-time, end-time and shop rows
 * with their text views, and a toolbar. inflate turns the layout into views and passes the root to
 * bind. bind finds each view by id in order and exits the labeled block on the first null.
 * Otherwise it returns a holder whose final fields keep those references.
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

public final class ActivityGroupStaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public final fields give callers direct access to each view; they are set once and never
   * reassigned.
   */
  @NonNull
  public final Button btStatistics;

  @NonNull
  public final LinearLayout llEndTime;

  @NonNull
  public final LinearLayout llShop;

  @NonNull
  public final LinearLayout llStartTime;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvShop;

  @NonNull
  public final TextView tvStartTime;

  private ActivityGroupStaBinding(@NonNull LinearLayout rootView, @NonNull Button btStatistics,
      @NonNull LinearLayout llEndTime, @NonNull LinearLayout llShop,
      @NonNull LinearLayout llStartTime, @NonNull CustomToolbar toolbar,
      @NonNull TextView tvEndTime, @NonNull TextView tvShop, @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.btStatistics = btStatistics;
    this.llEndTime = llEndTime;
    this.llShop = llShop;
    this.llStartTime = llStartTime;
    this.toolbar = toolbar;
    this.tvEndTime = tvEndTime;
    this.tvShop = tvShop;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupStaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as the parent means no layout params are generated for the root. attachToParent
    // stays false to avoid calling addView on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupStaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_group_sta, parent, false);
    // The root is added only when attachToParent is set, and the parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupStaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findViewById searches rootView and all of its descendants, so a match on the root itself
      // would also count.
      id = R.id.bt_statistics;
      Button btStatistics = rootView.findViewById(id);
      if (btStatistics == null) {
        break missingId;
      }

      id = R.id.ll_end_time;
      LinearLayout llEndTime = rootView.findViewById(id);
      if (llEndTime == null) {
        break missingId;
      }

      id = R.id.ll_shop;
      LinearLayout llShop = rootView.findViewById(id);
      if (llShop == null) {
        break missingId;
      }

      id = R.id.ll_start_time;
      LinearLayout llStartTime = rootView.findViewById(id);
      if (llStartTime == null) {
        break missingId;
      }

      // R.id.toolbar is also looked up by the other layouts' bind methods. This lookup is scoped
      // to this rootView, so only this tree's toolbar is picked up.
      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_shop;
      TextView tvShop = rootView.findViewById(id);
      if (tvShop == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      return new ActivityGroupStaBinding((LinearLayout) rootView, btStatistics, llEndTime, llShop,
          llStartTime, toolbar, tvEndTime, tvShop, tvStartTime);
    }
    // Example: if ll_shop is absent, bind breaks right after that lookup with id holding
    // R.id.ll_shop. It then throws NullPointerException with a message ending in id/ll_shop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
