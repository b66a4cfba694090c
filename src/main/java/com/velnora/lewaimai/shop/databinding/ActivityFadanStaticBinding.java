/*
 * Binds the views of the activity_fadan_static layout to six typed fields: a button, a
 * CustomToolbar, and two LinearLayouts and two TextViews under the order start and end time ids.
 * The inflate overloads build the tree and pass its root to bind. bind finds each child by id and
 * throws a NullPointerException naming the first id it cannot find, so every field of a returned
 * instance is non-null.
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

public final class ActivityFadanStaticBinding implements ViewBinding {
  /**
   * Holds the view given to bind, which must be a LinearLayout for the cast at the end of bind to
   * succeed.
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
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView tvOrderEndTime;

  @NonNull
  public final TextView tvOrderStartTime;

  /**
   * Only bind calls this, after checking each view. The two LinearLayout and the two TextView
   * arguments could be swapped without a compile error, so their order must match that call.
   */
  private ActivityFadanStaticBinding(@NonNull LinearLayout rootView, @NonNull Button btStatistics,
      @NonNull LinearLayout llOrderEndTime, @NonNull LinearLayout llOrderStartTime,
      @NonNull CustomToolbar toolbar, @NonNull TextView tvOrderEndTime,
      @NonNull TextView tvOrderStartTime) {
    this.rootView = rootView;
    this.btStatistics = btStatistics;
    this.llOrderEndTime = llOrderEndTime;
    this.llOrderStartTime = llOrderStartTime;
    this.toolbar = toolbar;
    this.tvOrderEndTime = tvOrderEndTime;
    this.tvOrderStartTime = tvOrderStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFadanStaticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFadanStaticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params from the parent but
    // returns the root itself. The addView below then attaches it only when asked, and needs
    // parent to be non-null in that case.
    View root = inflater.inflate(R.layout.activity_fadan_static, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFadanStaticBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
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

      // The toolbar id must name a CustomToolbar or a subclass, or the assignment throws
      // ClassCastException.
      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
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

      return new ActivityFadanStaticBinding((LinearLayout) rootView, btStatistics, llOrderEndTime,
          llOrderStartTime, toolbar, tvOrderEndTime, tvOrderStartTime);
    }
    // Reached only by a break, with id still holding the id that failed; for example, with no
    // toolbar it is R.id.toolbar, and getResourceName turns it into its readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
