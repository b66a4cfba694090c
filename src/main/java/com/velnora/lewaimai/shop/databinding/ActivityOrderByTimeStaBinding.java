/*
 * Gives typed access to the order-by-time statistics form: a start-time row with its text, a shop
 * selection row, shop info and tips texts, a statistics button and a custom toolbar. inflate
 * builds R.layout.activity_order_by_time_sta and passes its root to bind. bind can also wrap an
 * existing tree. Seven lookups must all succeed before the private constructor stores the views.
 * The first failure ends bind with a NullPointerException naming that ID.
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

public final class ActivityOrderByTimeStaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btStatistics;

  @NonNull
  public final LinearLayout llOrderStartTime;

  @NonNull
  public final LinearLayout llSelectShop;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView tvOrderStartTime;

  @NonNull
  public final TextView tvShopInfo;

  @NonNull
  public final TextView tvTips;

  private ActivityOrderByTimeStaBinding(@NonNull LinearLayout rootView, @NonNull Button btStatistics,
      @NonNull LinearLayout llOrderStartTime, @NonNull LinearLayout llSelectShop,
      @NonNull CustomToolbar toolbar, @NonNull TextView tvOrderStartTime,
      @NonNull TextView tvShopInfo, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btStatistics = btStatistics;
    this.llOrderStartTime = llOrderStartTime;
    this.llSelectShop = llSelectShop;
    this.toolbar = toolbar;
    this.tvOrderStartTime = tvOrderStartTime;
    this.tvShopInfo = tvShopInfo;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderByTimeStaBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_* attributes on the layout's root are not turned into layout
    // parameters. They are applied only once a caller adds the view to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderByTimeStaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root instead of parent. If
    // attachToParent is true, addView follows, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_order_by_time_sta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderByTimeStaBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.bt_statistics;
      Button btStatistics = rootView.findViewById(id);
      if (btStatistics == null) {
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

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // Lookups run in the order bt_statistics, ll_order_start_time, ll_select_shop, toolbar,
      // tv_order_start_time, tv_shop_info, tv_tips. So if ll_select_shop and tv_tips are both
      // missing, only ll_select_shop is reported. The root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new ActivityOrderByTimeStaBinding((LinearLayout) rootView, btStatistics,
          llOrderStartTime, llSelectShop, toolbar, tvOrderStartTime, tvShopInfo, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
