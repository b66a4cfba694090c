/*
 * Binds the activity_cfinancial_sta layout to typed fields. inflate inflates the layout and passes
 * its root to bind. bind looks up three required children by ID and hands them to the private
 * constructor. Callers then use the public final fields and getRoot().
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public final class ActivityCfinancialStaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final PullToRefreshListView xlvStatisticsResult;

  private ActivityCfinancialStaBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTip, @NonNull CustomToolbar toolbar,
      @NonNull PullToRefreshListView xlvStatisticsResult) {
    this.rootView = rootView;
    this.llTip = llTip;
    this.toolbar = toolbar;
    this.xlvStatisticsResult = xlvStatisticsResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCfinancialStaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCfinancialStaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, with parent giving layout params only. addView below attaches the root
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cfinancial_sta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCfinancialStaBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this labeled block. That jumps past the constructor to the
    // throw below.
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

      id = R.id.xlv_statistics_result;
      PullToRefreshListView xlvStatisticsResult = rootView.findViewById(id);
      if (xlvStatisticsResult == null) {
        break missingId;
      }

      // Only reached after all three lookups succeed. The root cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new ActivityCfinancialStaBinding((LinearLayout) rootView, llTip, toolbar,
          xlvStatisticsResult);
    }
    // For example, if ll_tip is present but toolbar is not, id holds R.id.toolbar and the message
    // ends in ":id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
