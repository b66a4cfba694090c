/*
 * Holds typed, final references to the ten required views of one inflated layout, among them a
 * custom toolbar and a pull-to-refresh list. inflate builds the layout and passes its root to
 * bind, which also serves callers that already have a view tree. bind fetches each view in turn
 * and, on the first absent one, throws a NullPointerException carrying that view's resource name.
 * Otherwise it hands all ten views to the private constructor.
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

public final class ActivityTakeoutGoodsSaleStaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView tvFail;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvStatisTime;

  @NonNull
  public final TextView tvSuccess;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final PullToRefreshListView xlvStatisticsResult;

  /**
   * Only bind calls this, and only after every lookup returned a view, so each field is non-null
   * from the start.
   */
  private ActivityTakeoutGoodsSaleStaBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTip, @NonNull CustomToolbar toolbar, @NonNull TextView tvFail,
      @NonNull TextView tvPrice, @NonNull TextView tvShopName, @NonNull TextView tvStatisTime,
      @NonNull TextView tvSuccess, @NonNull TextView tvTime, @NonNull TextView tvUnit,
      @NonNull PullToRefreshListView xlvStatisticsResult) {
    this.rootView = rootView;
    this.llTip = llTip;
    this.toolbar = toolbar;
    this.tvFail = tvFail;
    this.tvPrice = tvPrice;
    this.tvShopName = tvShopName;
    this.tvStatisTime = tvStatisTime;
    this.tvSuccess = tvSuccess;
    this.tvTime = tvTime;
    this.tvUnit = tvUnit;
    this.xlvStatisticsResult = xlvStatisticsResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTakeoutGoodsSaleStaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller places getRoot() into a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTakeoutGoodsSaleStaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because with attach true it would return the parent
    // instead of the layout root; addView below does the attaching, so bind always gets the layout
    // root.
    View root = inflater.inflate(R.layout.activity_takeout_goods_sale_sta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTakeoutGoodsSaleStaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed check breaks out of this block, leaving id set to the id that failed for the
    // error message below; success returns from inside.
    missingId: {
      id = R.id.ll_tip;
      LinearLayout llTip = (LinearLayout) rootView.findViewById(id);
      if (llTip == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Needs the app's CustomToolbar class at this id; a plain toolbar there would fail the cast
      // with ClassCastException, not the missing-view error.
      CustomToolbar toolbar = (CustomToolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_fail;
      TextView tvFail = (TextView) rootView.findViewById(id);
      if (tvFail == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = (TextView) rootView.findViewById(id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_statis_time;
      TextView tvStatisTime = (TextView) rootView.findViewById(id);
      if (tvStatisTime == null) {
        break missingId;
      }

      id = R.id.tv_success;
      TextView tvSuccess = (TextView) rootView.findViewById(id);
      if (tvSuccess == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = (TextView) rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.xlv_statistics_result;
      PullToRefreshListView xlvStatisticsResult =
          (PullToRefreshListView) rootView.findViewById(id);
      if (xlvStatisticsResult == null) {
        break missingId;
      }

      return new ActivityTakeoutGoodsSaleStaBinding((LinearLayout) rootView, llTip, toolbar, tvFail,
          tvPrice, tvShopName, tvStatisTime, tvSuccess, tvTime, tvUnit, xlvStatisticsResult);
    }
    // If tv_unit is absent, for example, id still equals R.id.tv_unit here and the message ends
    // with its full name, of the form package:id/tv_unit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
