/*
 * Binds the eight required views of one inflated layout (a button, three linear containers, three
 * text views and a custom toolbar) to final fields. inflate creates the view tree and passes its
 * root to bind, and bind can also be used on a tree inflated elsewhere. bind finds each view in a
 * fixed order and throws a NullPointerException naming the first one missing. Otherwise it builds
 * the instance through the private constructor.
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

public final class ActivityTakeoutOrderFinanceStaBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root it is given to LinearLayout, so the layout must start
   * with one.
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
   * Callable only from bind, after all eight lookups found a view, which is why every field can be
   * final and non-null.
   */
  private ActivityTakeoutOrderFinanceStaBinding(@NonNull LinearLayout rootView,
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
  public static ActivityTakeoutOrderFinanceStaBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent and nothing attached, so the caller
    // adds getRoot() where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTakeoutOrderFinanceStaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns this layout's root and not the parent, letting
    // bind work on the right view whether or not it is attached below.
    View root = inflater.inflate(R.layout.activity_takeout_order_finance_sta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTakeoutOrderFinanceStaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed lookup leaves through this label with id naming the missing view; the return
    // inside is reached only on full success.
    missingId: {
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

      id = R.id.ll_select_shop;
      LinearLayout llSelectShop = (LinearLayout) rootView.findViewById(id);
      if (llSelectShop == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The layout must declare the app's CustomToolbar under id toolbar; another type fails the
      // cast with ClassCastException rather than the missing-view error.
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

      return new ActivityTakeoutOrderFinanceStaBinding((LinearLayout) rootView, btStatistics,
          llOrderEndTime, llOrderStartTime, llSelectShop, toolbar, tvOrderEndTime,
          tvOrderStartTime, tvShopInfo);
    }
    // With tv_shop_info absent, for example, id still holds that id, and the message reads
    // "Missing required view with ID:" followed by a name of the form package:id/tv_shop_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
