/*
 * Binds a layout with two check boxes, a MyListView and a CustomToolbar under a LinearLayout root:
 * inflate builds the tree, bind finds the four children by ID, and the private constructor stores
 * them. Any missing child aborts bind with an exception naming that ID.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.util.MyListView;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public final class ActivityPrintSettingKitchenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox autoCheckBox;

  @NonNull
  public final CheckBox splitCheckBox;

  /**
   * Must be a MyListView or subclass in the layout, since bind assigns the lookup result to that
   * type.
   */
  @NonNull
  public final MyListView listView;

  @NonNull
  public final CustomToolbar toolbar;

  private ActivityPrintSettingKitchenBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbPrintSettingKitchenAuto, @NonNull CheckBox cbPrintSettingKitchenSplit,
      @NonNull MyListView lvPrintSettingKitchenList, @NonNull CustomToolbar toolbar) {
    this.rootView = rootView;
    this.autoCheckBox = cbPrintSettingKitchenAuto;
    this.splitCheckBox = cbPrintSettingKitchenSplit;
    this.listView = lvPrintSettingKitchenList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrintSettingKitchenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrintSettingKitchenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; attaching is done by the addView below when
    // requested, and that call throws if parent is null.
    View root = inflater.inflate(R.layout.activity_print_setting_kitchen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrintSettingKitchenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cb_print_setting_kitchen_auto;
      CheckBox cbPrintSettingKitchenAuto = rootView.findViewById(id);
      if (cbPrintSettingKitchenAuto == null) {
        break missingId;
      }

      id = R.id.cb_print_setting_kitchen_split;
      CheckBox cbPrintSettingKitchenSplit = rootView.findViewById(id);
      if (cbPrintSettingKitchenSplit == null) {
        break missingId;
      }

      id = R.id.lv_print_setting_kitchen_list;
      MyListView lvPrintSettingKitchenList = rootView.findViewById(id);
      if (lvPrintSettingKitchenList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityPrintSettingKitchenBinding((LinearLayout) rootView,
          cbPrintSettingKitchenAuto, cbPrintSettingKitchenSplit, lvPrintSettingKitchenList,
          toolbar);
    }
    // Builds the error text from the last assigned id, which is the one whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
