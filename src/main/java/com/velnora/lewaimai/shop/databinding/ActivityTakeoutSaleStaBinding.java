/*
 * Binds the activity_takeout_sale_sta layout: a Button, three LinearLayout containers, three
 * TextViews and a CustomToolbar. Both inflate overloads create the tree from the layout resource
 * and pass its root to bind. bind resolves each view by id in a fixed order and builds the binding
 * only if none is missing. Callers then read the public final fields instead of searching the tree
 * themselves.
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

public final class ActivityTakeoutSaleStaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btStatistics;

  /**
   * A LinearLayout separate from tvOrderEndTime; each is found by its own id, so bind needs both
   * ids present in the layout.
   */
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

  private ActivityTakeoutSaleStaBinding(@NonNull LinearLayout rootView, @NonNull Button btStatistics,
      @NonNull LinearLayout llOrderEndTime, @NonNull LinearLayout llOrderStartTime,
      @NonNull LinearLayout llSelectShop, @NonNull CustomToolbar toolbar,
      @NonNull TextView tvOrderEndTime, @NonNull TextView tvOrderStartTime,
      @NonNull TextView tvShopInfo) {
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
  public static ActivityTakeoutSaleStaBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the addView branch is skipped and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTakeoutSaleStaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_takeout_sale_sta, parent, false);
    if (attachToParent) {
      // Runs only when requested; parent must then be the container meant to own root, since
      // addView adds it as its last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTakeoutSaleStaBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // A break from any check skips the constructor call and falls through to the throw, with id
    // naming the view that failed.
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

      // toolbar is looked up fifth. When several views are absent, only the first in this order
      // appears in the message; for example, ll_select_shop is reported before toolbar.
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

      return new ActivityTakeoutSaleStaBinding((LinearLayout) rootView, btStatistics,
          llOrderEndTime, llOrderStartTime, llSelectShop, toolbar, tvOrderEndTime, tvOrderStartTime,
          tvShopInfo);
    }
    // Converts the numeric id to its resource name, so the exception text names, for example,
    // :id/tv_shop_info instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
