/*
 * Binds the LinearLayout root of the activity_corder_sta layout and its eight required child views
 * into final fields. inflate creates the tree and passes its root to bind. bind checks the views
 * in the order the fields are declared. It builds the instance only when all eight exist;
 * otherwise it throws, naming the first id that was not found. getRoot hands back the root for
 * attaching to a window or parent.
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

public final class ActivityCorderStaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  /**
   * Reachable only from bind, so each argument has already passed a null check. All fields are
   * final and never reassigned.
   */
  private ActivityCorderStaBinding(@NonNull LinearLayout rootView, @NonNull Button btStatistics,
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

  /**
   * Shorthand for inflating with no parent and no attachment. The caller must add getRoot() to a
   * hierarchy itself.
   */
  @NonNull
  public static ActivityCorderStaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCorderStaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_corder_sta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCorderStaBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // Example: if bt_statistics and the three ll_ views are found but toolbar is absent, the block
    // exits after the fifth lookup with id equal to R.id.toolbar. tv_end_time, tv_shop and
    // tv_start_time are then never searched.
    missingId: {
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

      // Throws ClassCastException if the layout root is not a LinearLayout. That check only
      // happens after all eight lookups succeed.
      return new ActivityCorderStaBinding((LinearLayout) rootView, btStatistics, llEndTime, llShop,
          llStartTime, toolbar, tvEndTime, tvShop, tvStartTime);
    }
    // The method throws rather than returning null, so a caller never gets a partly bound object.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
