/*
 * Gives typed access to the cashiering row, kitchen row and toolbar of the print-setting2 layout.
 * The inflate methods inflate that layout and hand its root to bind. bind looks up the three views
 * by id in order, then either returns a holder with all of them set or throws naming the first id
 * it did not find.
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

public final class ActivityPrintSetting2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cashieringLayout;

  @NonNull
  public final LinearLayout kitchenLayout;

  @NonNull
  public final CustomToolbar toolbar;

  /**
   * Private, so only bind creates instances, and only after all three views were found.
   */
  private ActivityPrintSetting2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llActivityPrintSettingCashiering,
      @NonNull LinearLayout llActivityPrintSettingKitchen, @NonNull CustomToolbar toolbar) {
    this.rootView = rootView;
    this.cashieringLayout = llActivityPrintSettingCashiering;
    this.kitchenLayout = llActivityPrintSettingKitchen;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrintSetting2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrintSetting2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root that bind needs; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_print_setting2, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrintSetting2Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, and a null result breaks out of this block to the throw below.
    // For example, if only the kitchen row is absent, id holds ll_activity_print_setting_kitchen
    // when the block exits.
    missingId: {
      id = R.id.ll_activity_print_setting_cashiering;
      LinearLayout llActivityPrintSettingCashiering = rootView.findViewById(R.id.ll_activity_print_setting_cashiering);
      if (llActivityPrintSettingCashiering == null) {
        break missingId;
      }

      id = R.id.ll_activity_print_setting_kitchen;
      LinearLayout llActivityPrintSettingKitchen = rootView.findViewById(R.id.ll_activity_print_setting_kitchen);
      if (llActivityPrintSettingKitchen == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout; otherwise this cast throws a
      // ClassCastException.
      return new ActivityPrintSetting2Binding((LinearLayout) rootView,
          llActivityPrintSettingCashiering, llActivityPrintSettingKitchen, toolbar);
    }
    // The numeric id is resolved to its full resource name so the exception message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
