/*
 * Binds the item_ip_print_list layout, exposing a name TextView and a second TextView with ID
 * tv_item_ip_print_list_test_btn under a LinearLayout root. inflate builds the tree and passes it
 * to bind. bind checks the name view before the test-button view and throws on the first ID it
 * cannot find.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;

public final class ItemIpPrintListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemIpPrintListName;

  @NonNull
  public final TextView tvItemIpPrintListTestBtn;

  private ItemIpPrintListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvItemIpPrintListName, @NonNull TextView tvItemIpPrintListTestBtn) {
    this.rootView = rootView;
    this.tvItemIpPrintListName = tvItemIpPrintListName;
    this.tvItemIpPrintListTestBtn = tvItemIpPrintListTestBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIpPrintListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIpPrintListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. If attachToParent is true, the row is added with
    // addView, which appends it after any existing children of parent.
    View root = inflater.inflate(R.layout.item_ip_print_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIpPrintListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_item_ip_print_list_name;
      TextView tvItemIpPrintListName = rootView.findViewById(id);
      if (tvItemIpPrintListName == null) {
        break missingId;
      }

      // Reached only when the name view was found, so an error about this ID means the name view
      // exists but this one does not.
      id = R.id.tv_item_ip_print_list_test_btn;
      TextView tvItemIpPrintListTestBtn = rootView.findViewById(id);
      if (tvItemIpPrintListTestBtn == null) {
        break missingId;
      }

      return new ItemIpPrintListBinding((LinearLayout) rootView, tvItemIpPrintListName,
          tvItemIpPrintListTestBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
