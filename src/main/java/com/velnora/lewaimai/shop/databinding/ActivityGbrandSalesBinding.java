/*
 * Binds the views of the activity_gbrand_sales layout, a Button, three LinearLayouts, a
 * CustomToolbar and three TextViews below a LinearLayout root, to final typed fields. The inflate
 * overloads load that layout and hand its root to bind. bind checks each id in a fixed order and
 * returns an instance only when all views were found. A missing view instead produces a
 * NullPointerException whose message names that id, so no partially bound instance exists.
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

public final class ActivityGbrandSalesBinding implements ViewBinding {
  /**
   * The view bind received, stored as a LinearLayout and returned unchanged by getRoot.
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
  public final LinearLayout llSelectBrand;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView tvBrandInfo;

  @NonNull
  public final TextView tvOrderEndTime;

  @NonNull
  public final TextView tvOrderStartTime;

  /**
   * Private, so instances come only from bind, and only after every argument passed its null
   * check.
   */
  private ActivityGbrandSalesBinding(@NonNull LinearLayout rootView, @NonNull Button btStatistics,
      @NonNull LinearLayout llOrderEndTime, @NonNull LinearLayout llOrderStartTime,
      @NonNull LinearLayout llSelectBrand, @NonNull CustomToolbar toolbar,
      @NonNull TextView tvBrandInfo, @NonNull TextView tvOrderEndTime,
      @NonNull TextView tvOrderStartTime) {
    this.rootView = rootView;
    this.btStatistics = btStatistics;
    this.llOrderEndTime = llOrderEndTime;
    this.llOrderStartTime = llOrderStartTime;
    this.llSelectBrand = llSelectBrand;
    this.toolbar = toolbar;
    this.tvBrandInfo = tvBrandInfo;
    this.tvOrderEndTime = tvOrderEndTime;
    this.tvOrderStartTime = tvOrderStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGbrandSalesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the root then carries no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGbrandSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value the layout root even when attachToParent is
    // true; parent is used here only for layout params.
    View root = inflater.inflate(R.layout.activity_gbrand_sales, parent, false);
    // Adding the view by hand needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGbrandSalesBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    // Breaking out of this labeled block on any null skips the return, so code after the block
    // runs only for a missing view.
    missingId: {
      // Lookups run in field order, starting with bt_statistics. If ll_order_end_time and toolbar
      // were both absent, the message would name ll_order_end_time, the first failure reached.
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

      id = R.id.ll_select_brand;
      LinearLayout llSelectBrand = (LinearLayout) rootView.findViewById(id);
      if (llSelectBrand == null) {
        break missingId;
      }

      // The CustomToolbar cast means a view of another class with id toolbar fails with
      // ClassCastException instead of the missing-view message.
      id = R.id.toolbar;
      CustomToolbar toolbar = (CustomToolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_brand_info;
      TextView tvBrandInfo = (TextView) rootView.findViewById(id);
      if (tvBrandInfo == null) {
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

      // Reached only when all eight lookups returned views; the root must be a LinearLayout for
      // the cast to succeed.
      return new ActivityGbrandSalesBinding((LinearLayout) rootView, btStatistics, llOrderEndTime,
          llOrderStartTime, llSelectBrand, toolbar, tvBrandInfo, tvOrderEndTime, tvOrderStartTime);
    }
    // id still holds the failed lookup, and getResourceName gives its package:type/entry name,
    // ending for example in id/tv_brand_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
