/*
 * Binds the activity_corder_sta_result layout: a LinearLayout root, an llTip container, a toolbar,
 * six TextViews and a pull-to-refresh list. inflate creates the tree and hands it to bind. bind
 * looks up the nine children in declaration order and calls the constructor only when every one is
 * found. Otherwise it throws with the resource name of the first absent id. Callers read the
 * fields directly and attach the tree through getRoot.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public final class ActivityCorderStaResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView tvFail;

  @NonNull
  public final TextView tvFailTotal;

  @NonNull
  public final TextView tvStatisTime;

  @NonNull
  public final TextView tvSuccess;

  @NonNull
  public final TextView tvSuccessTotal;

  @NonNull
  public final TextView tvTime;

  /**
   * Despite the xlv prefix, the field's type is the pull-to-refresh library's
   * PullToRefreshListView. The layout must declare that class or a subclass under
   * xlv_statistics_result.
   */
  @NonNull
  public final PullToRefreshListView xlvStatisticsResult;

  /**
   * Parameter order matches the lookup order in bind, so adding a view means updating the fields,
   * this signature and the call in bind together.
   */
  private ActivityCorderStaResultBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTip,
      @NonNull CustomToolbar toolbar, @NonNull TextView tvFail, @NonNull TextView tvFailTotal,
      @NonNull TextView tvStatisTime, @NonNull TextView tvSuccess,
      @NonNull TextView tvSuccessTotal, @NonNull TextView tvTime,
      @NonNull PullToRefreshListView xlvStatisticsResult) {
    this.rootView = rootView;
    this.llTip = llTip;
    this.toolbar = toolbar;
    this.tvFail = tvFail;
    this.tvFailTotal = tvFailTotal;
    this.tvStatisTime = tvStatisTime;
    this.tvSuccess = tvSuccess;
    this.tvSuccessTotal = tvSuccessTotal;
    this.tvTime = tvTime;
    this.xlvStatisticsResult = xlvStatisticsResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCorderStaResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCorderStaResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to size the root. It is added to parent on the next line only if
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_corder_sta_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCorderStaResultBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // If tv_fail and everything before it are present but tv_fail_total is missing, id holds
    // R.id.tv_fail_total when the break runs. The five lookups after it are skipped.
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

      id = R.id.tv_fail;
      TextView tvFail = rootView.findViewById(id);
      if (tvFail == null) {
        break missingId;
      }

      id = R.id.tv_fail_total;
      TextView tvFailTotal = rootView.findViewById(id);
      if (tvFailTotal == null) {
        break missingId;
      }

      id = R.id.tv_statis_time;
      TextView tvStatisTime = rootView.findViewById(id);
      if (tvStatisTime == null) {
        break missingId;
      }

      id = R.id.tv_success;
      TextView tvSuccess = rootView.findViewById(id);
      if (tvSuccess == null) {
        break missingId;
      }

      id = R.id.tv_success_total;
      TextView tvSuccessTotal = rootView.findViewById(id);
      if (tvSuccessTotal == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Last lookup. Only when this succeeds is the constructor reached.
      id = R.id.xlv_statistics_result;
      PullToRefreshListView xlvStatisticsResult = rootView.findViewById(id);
      if (xlvStatisticsResult == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, not with the
      // missing-view message.
      return new ActivityCorderStaResultBinding((LinearLayout) rootView, llTip, toolbar, tvFail,
          tvFailTotal, tvStatisTime, tvSuccess, tvSuccessTotal, tvTime, xlvStatisticsResult);
    }
    // Resolves the failing id to a readable name for the exception text. If the id has no resource
    // entry, getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
