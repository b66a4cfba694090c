/*
 * Binds the item_print_setting_ip_list layout, an androidx ConstraintLayout root with two
 * TextViews, tv_print_name and tv_print_test. Both inflate overloads end in bind, which finds each
 * TextView by id and constructs the binding. If a TextView is missing, bind throws a
 * NullPointerException naming the first id it could not find.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;

public final class ItemPrintSettingIpListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPrintName;

  @NonNull
  public final TextView tvPrintTest;

  private ItemPrintSettingIpListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvPrintName, @NonNull TextView tvPrintTest) {
    this.rootView = rootView;
    this.tvPrintName = tvPrintName;
    this.tvPrintTest = tvPrintTest;
  }

  /**
   * Returns the ConstraintLayout itself, narrowing ViewBinding's View return type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrintSettingIpListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrintSettingIpListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is always inflated detached. Attaching happens only through the addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_print_setting_ip_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrintSettingIpListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_print_name;
      TextView tvPrintName = rootView.findViewById(id);
      if (tvPrintName == null) {
        break missingId;
      }

      // tv_print_test is searched only after tv_print_name is found. If both are missing, the
      // message names tv_print_name.
      id = R.id.tv_print_test;
      TextView tvPrintTest = rootView.findViewById(id);
      if (tvPrintTest == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; any other root type fails with
      // ClassCastException.
      return new ItemPrintSettingIpListBinding((ConstraintLayout) rootView, tvPrintName,
          tvPrintTest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
