/*
 * Ties the activity_group_sta_master layout to four LinearLayout rows and a toolbar. inflate
 * builds the view tree, and bind looks each id up in turn, breaking out of the labeled block on
 * the first null. Otherwise bind returns a holder with the LinearLayout root and final references
 * to every row.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public final class ActivityGroupStaMasterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The row fields are typed LinearLayout, so each matching view in the layout must be a
   * LinearLayout or the assignment in bind throws.
   */
  @NonNull
  public final LinearLayout llHexiaoSta;

  @NonNull
  public final LinearLayout llMoneySta;

  @NonNull
  public final LinearLayout llOrderSta;

  @NonNull
  public final LinearLayout llSaleSta;

  @NonNull
  public final CustomToolbar toolbar;

  private ActivityGroupStaMasterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llHexiaoSta, @NonNull LinearLayout llMoneySta,
      @NonNull LinearLayout llOrderSta, @NonNull LinearLayout llSaleSta,
      @NonNull CustomToolbar toolbar) {
    this.rootView = rootView;
    this.llHexiaoSta = llHexiaoSta;
    this.llMoneySta = llMoneySta;
    this.llOrderSta = llOrderSta;
    this.llSaleSta = llSaleSta;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupStaMasterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupStaMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_group_sta_master, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupStaMasterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run in this order: ll_hexiao_sta, ll_money_sta, ll_order_sta, ll_sale_sta, toolbar.
      // The first missing one is the one reported.
      id = R.id.ll_hexiao_sta;
      LinearLayout llHexiaoSta = rootView.findViewById(id);
      if (llHexiaoSta == null) {
        break missingId;
      }

      id = R.id.ll_money_sta;
      LinearLayout llMoneySta = rootView.findViewById(id);
      if (llMoneySta == null) {
        break missingId;
      }

      id = R.id.ll_order_sta;
      LinearLayout llOrderSta = rootView.findViewById(id);
      if (llOrderSta == null) {
        break missingId;
      }

      id = R.id.ll_sale_sta;
      LinearLayout llSaleSta = rootView.findViewById(id);
      if (llSaleSta == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // All five lookups have passed at this point, satisfying the constructor's NonNull
      // parameters.
      return new ActivityGroupStaMasterBinding((LinearLayout) rootView, llHexiaoSta, llMoneySta,
          llOrderSta, llSaleSta, toolbar);
    }
    // A missing view surfaces as NullPointerException, not a resource exception, so callers that
    // want to handle it must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
