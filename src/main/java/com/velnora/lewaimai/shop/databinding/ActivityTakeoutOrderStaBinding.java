/*
 * Exposes the eight required views of one inflated layout as final fields, so callers use them
 * without their own lookups. Its two inflate methods build the view tree and delegate to bind,
 * which also accepts a tree built elsewhere. bind checks each view in turn and throws a
 * NullPointerException carrying the resource name of the first missing one. A binding object
 * exists only once all eight views were found.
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

public final class ActivityTakeoutOrderStaBinding implements ViewBinding {
  /**
   * Private root view handed out by getRoot; bind casts it to LinearLayout, so that must be the
   * layout's top-level type.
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
  public final LinearLayout llSelectShop;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView tvOrderEndTime;

  @NonNull
  public final TextView tvOrderStartTime;

  @NonNull
  public final TextView tvShopInfo;

  /**
   * Private so that only bind, with every view already found, can build an instance.
   */
  private ActivityTakeoutOrderStaBinding(@NonNull LinearLayout rootView,
      @NonNull Button btStatistics, @NonNull LinearLayout llOrderEndTime,
      @NonNull LinearLayout llOrderStartTime, @NonNull LinearLayout llSelectShop,
      @NonNull CustomToolbar toolbar, @NonNull TextView tvOrderEndTime,
      @NonNull TextView tvOrderStartTime, @NonNull TextView tvShopInfo) {
    this.rootView = rootView;
    this.btStatistics = btStatistics;
    this.llOrderEndTime = llOrderEndTime;
    this.llOrderStartTime = llOrderStartTime;
    this.llSelectShop = llSelectShop;
    this.toolbar = toolbar;
    this.tvOrderEndTime = tvOrderEndTime;
    this.tvOrderStartTime = tvOrderStartTime;
    this.tvShopInfo = tvShopInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTakeoutOrderStaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller is left to put getRoot() into a window or hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTakeoutOrderStaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater's return value is the layout root; the optional
    // attach happens by hand just below, and bind searches that root.
    View root = inflater.inflate(R.layout.activity_takeout_order_sta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTakeoutOrderStaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A missing view breaks out of this block, skipping the return, with id holding that view's id
    // for the error message.
    missingId: {
      id = R.id.bt_statistics;
      // Views are resolved in this fixed order, so if several are missing only the earliest one,
      // starting with bt_statistics, is reported.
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

      id = R.id.ll_select_shop;
      LinearLayout llSelectShop = (LinearLayout) rootView.findViewById(id);
      if (llSelectShop == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = (CustomToolbar) rootView.findViewById(id);
      if (toolbar == null) {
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

      id = R.id.tv_shop_info;
      TextView tvShopInfo = (TextView) rootView.findViewById(id);
      if (tvShopInfo == null) {
        break missingId;
      }

      return new ActivityTakeoutOrderStaBinding((LinearLayout) rootView, btStatistics,
          llOrderEndTime, llOrderStartTime, llSelectShop, toolbar, tvOrderEndTime, tvOrderStartTime,
          tvShopInfo);
    }
    // getResourceName maps the integer id back to a name of the form package:id/ll_select_shop, so
    // the exception states which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
