/*
 * Maps the activity_tc_sta_select layout onto typed fields: one button, four LinearLayout rows,
 * the toolbar and four text views. Both inflate overloads end in bind, which checks every view in
 * a fixed order and builds the binding only when all ten are found. If one is absent, it throws a
 * NullPointerException naming that view's resource.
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

public final class ActivityTcStaSelectBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot typed as LinearLayout so callers need no cast.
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
  public final LinearLayout llSelectArea;

  @NonNull
  public final LinearLayout llSelectShop;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView tvAreaInfo;

  @NonNull
  public final TextView tvOrderEndTime;

  @NonNull
  public final TextView tvOrderStartTime;

  @NonNull
  public final TextView tvShopInfo;

  /**
   * Only bind calls this, so no field of a constructed binding can be null.
   */
  private ActivityTcStaSelectBinding(@NonNull LinearLayout rootView, @NonNull Button btStatistics,
      @NonNull LinearLayout llOrderEndTime, @NonNull LinearLayout llOrderStartTime,
      @NonNull LinearLayout llSelectArea, @NonNull LinearLayout llSelectShop,
      @NonNull CustomToolbar toolbar, @NonNull TextView tvAreaInfo, @NonNull TextView tvOrderEndTime,
      @NonNull TextView tvOrderStartTime, @NonNull TextView tvShopInfo) {
    this.rootView = rootView;
    this.btStatistics = btStatistics;
    this.llOrderEndTime = llOrderEndTime;
    this.llOrderStartTime = llOrderStartTime;
    this.llSelectArea = llSelectArea;
    this.llSelectShop = llSelectShop;
    this.toolbar = toolbar;
    this.tvAreaInfo = tvAreaInfo;
    this.tvOrderEndTime = tvOrderEndTime;
    this.tvOrderStartTime = tvOrderStartTime;
    this.tvShopInfo = tvShopInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and no attachment, so the returned root has
   * no parent layout params.
   */
  @NonNull
  public static ActivityTcStaSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTcStaSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, so the inflater returns the layout root rather than
    // parent and bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_tc_sta_select, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must supply the
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTcStaSelectBinding bind(@NonNull View rootView) {
    // Looks up each required view; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // findViewById matches the root itself or any descendant, so a view with this id anywhere in
      // the inflated tree satisfies the check.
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

      id = R.id.ll_select_area;
      LinearLayout llSelectArea = rootView.findViewById(id);
      if (llSelectArea == null) {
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

      id = R.id.tv_area_info;
      TextView tvAreaInfo = rootView.findViewById(id);
      if (tvAreaInfo == null) {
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

      // Casting the root to LinearLayout throws ClassCastException if the layout's top element is
      // some other view type.
      return new ActivityTcStaSelectBinding((LinearLayout) rootView, btStatistics, llOrderEndTime,
          llOrderStartTime, llSelectArea, llSelectShop, toolbar, tvAreaInfo, tvOrderEndTime,
          tvOrderStartTime, tvShopInfo);
    }
    // id holds the lookup that failed, because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
