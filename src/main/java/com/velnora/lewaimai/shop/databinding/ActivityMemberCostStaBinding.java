/*
 * Maps the activity_member_cost_sta layout onto typed fields: a statistics Button, three
 * LinearLayouts, a CustomToolbar and three TextViews. The inflate overloads inflate the layout and
 * pass the root to bind, and bind can also take a root inflated by the caller. bind runs eight
 * findViewById lookups in declaration order and stops at the first that returns null, throwing a
 * NullPointerException that names that ID. Only a full set of eight views reaches the private
 * constructor.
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

public final class ActivityMemberCostStaBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; it must be a LinearLayout because bind casts it to
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the view with ID bt_statistics.
   */
  @NonNull
  public final Button statisticsButton;

  /**
   * Holds ll_order_end_time; orderStartTimeLayout and selectShopLayout below hold
   * ll_order_start_time and ll_select_shop.
   */
  @NonNull
  public final LinearLayout orderEndTimeLayout;

  @NonNull
  public final LinearLayout orderStartTimeLayout;

  @NonNull
  public final LinearLayout selectShopLayout;

  @NonNull
  public final CustomToolbar toolbar;

  /**
   * Holds tv_order_end_time; orderStartTimeText and shopInfoText hold tv_order_start_time and
   * tv_shop_info.
   */
  @NonNull
  public final TextView orderEndTimeText;

  @NonNull
  public final TextView orderStartTimeText;

  @NonNull
  public final TextView shopInfoText;

  /**
   * Private, so instances come only from bind, after each view has been found.
   */
  private ActivityMemberCostStaBinding(@NonNull LinearLayout rootView,
      @NonNull Button btStatistics, @NonNull LinearLayout llOrderEndTime,
      @NonNull LinearLayout llOrderStartTime, @NonNull LinearLayout llSelectShop,
      @NonNull CustomToolbar toolbar, @NonNull TextView tvOrderEndTime,
      @NonNull TextView tvOrderStartTime, @NonNull TextView tvShopInfo) {
    this.rootView = rootView;
    this.statisticsButton = btStatistics;
    this.orderEndTimeLayout = llOrderEndTime;
    this.orderStartTimeLayout = llOrderStartTime;
    this.selectShopLayout = llSelectShop;
    this.toolbar = toolbar;
    this.orderEndTimeText = tvOrderEndTime;
    this.orderStartTimeText = tvOrderStartTime;
    this.shopInfoText = tvShopInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberCostStaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberCostStaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attachment happens in the addView below and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_member_cost_sta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberCostStaBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Each lookup relies on findViewById being generic, so the assignment casts the found view. A
    // view with the right ID but a different class fails with ClassCastException rather than
    // reaching the break. Example: if bt_statistics is absent, the first check breaks with id set
    // to it, and none of the other seven views are looked up.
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

      id = R.id.ll_select_shop;
      LinearLayout llSelectShop = rootView.findViewById(id);
      if (llSelectShop == null) {
        break missingId;
      }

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

      id = R.id.tv_shop_info;
      TextView tvShopInfo = rootView.findViewById(id);
      if (tvShopInfo == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast fixes the root's type as
      // LinearLayout.
      return new ActivityMemberCostStaBinding((LinearLayout) rootView, btStatistics,
          llOrderEndTime, llOrderStartTime, llSelectShop, toolbar, tvOrderEndTime,
          tvOrderStartTime, tvShopInfo);
    }
    // The full resource name, such as one ending in id/tv_shop_info, is what appears after the
    // fixed prefix in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
