/*
 * Gives typed access to the views of the activity_info_income_sta layout. Either inflate overload
 * builds the layout and passes its root to bind, and bind can also be called on a view inflated
 * elsewhere. bind looks up each required id in turn and throws at the first one that is missing.
 * Otherwise it returns a binding whose view fields are all final and non-null. The layout's root
 * must be a LinearLayout.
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

public final class ActivityInfoIncomeStaBinding implements ViewBinding {
  /**
   * The view the binding was built from, handed back unchanged by getRoot.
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
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView tvOrderEndTime;

  @NonNull
  public final TextView tvOrderStartTime;

  @NonNull
  public final TextView tvShopInfo;

  private ActivityInfoIncomeStaBinding(@NonNull LinearLayout rootView, @NonNull Button btStatistics,
      @NonNull LinearLayout llOrderEndTime, @NonNull LinearLayout llOrderStartTime,
      @NonNull LinearLayout llSelectArea, @NonNull CustomToolbar toolbar,
      @NonNull TextView tvOrderEndTime, @NonNull TextView tvOrderStartTime,
      @NonNull TextView tvShopInfo) {
    this.rootView = rootView;
    this.btStatistics = btStatistics;
    this.llOrderEndTime = llOrderEndTime;
    this.llOrderStartTime = llOrderStartTime;
    this.llSelectArea = llSelectArea;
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
  public static ActivityInfoIncomeStaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfoIncomeStaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so the parent still supplies layout
    // params while the view is added by hand below; attachToParent true with a null parent fails
    // at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_info_income_sta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfoIncomeStaBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any null lookup breaks out with id still set to the id that was not found,
    // skipping the return below; lookups run in field order, so when several views are missing
    // only the first is reported.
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

      id = R.id.ll_select_area;
      LinearLayout llSelectArea = rootView.findViewById(id);
      if (llSelectArea == null) {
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

      // The cast throws ClassCastException if the layout's root is not a LinearLayout, even when
      // every child id was found.
      return new ActivityInfoIncomeStaBinding((LinearLayout) rootView, btStatistics,
          llOrderEndTime, llOrderStartTime, llSelectArea, toolbar, tvOrderEndTime,
          tvOrderStartTime, tvShopInfo);
    }
    // Example: if ll_order_start_time is absent, id equals R.id.ll_order_start_time here, and the
    // message ends with that id's full name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
