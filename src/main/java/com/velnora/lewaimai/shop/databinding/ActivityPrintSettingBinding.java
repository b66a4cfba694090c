/*
 * Binds the activity_print_setting layout to typed fields for its cashiering row, kitchen row and
 * toolbar. It looks up the same three ids as ActivityPrintSetting2Binding, but in its own layout.
 * Callers inflate through either inflate method, which ends in bind, or call bind on an existing
 * root. A failed lookup aborts with an exception instead of returning a holder with null fields.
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

public final class ActivityPrintSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cashieringLayout;

  @NonNull
  public final LinearLayout kitchenLayout;

  @NonNull
  public final CustomToolbar toolbar;

  /**
   * Called only from bind, after every view was checked for null.
   */
  private ActivityPrintSettingBinding(@NonNull LinearLayout rootView,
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
  public static ActivityPrintSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrintSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the layout root itself; attaching, if asked
    // for, happens below.
    View root = inflater.inflate(R.layout.activity_print_setting, parent, false);
    // A true attachToParent with a null parent fails here, so callers that attach must pass a
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrintSettingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block ends at the first null lookup, leaving id on that view. The views are
    // checked cashiering, then kitchen, then toolbar, and only the first missing one is reported.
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

      // The cast fails with a ClassCastException unless the layout's root is a LinearLayout.
      return new ActivityPrintSettingBinding((LinearLayout) rootView,
          llActivityPrintSettingCashiering, llActivityPrintSettingKitchen, toolbar);
    }
    // getResourceName gives the id's package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
