/*
 * Wraps the item_check_box_select layout so callers reach its check box and text view through
 * typed fields instead of repeated lookups. Either inflate overload ends in bind, which resolves
 * both child views once, and the resulting object holds them for as long as it is kept.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;

public final class ItemCheckBoxSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView text;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * each argument was found.
   */
  private ItemCheckBoxSelectBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbSelectBorder,
      @NonNull TextView tvCheckBoxText) {
    this.root = rootView;
    this.checkBox = cbSelectBorder;
    this.text = tvCheckBoxText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCheckBoxSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckBoxSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes false here, so the parent only supplies layout parameters and attaching
    // happens separately below; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_check_box_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckBoxSelectBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so the error names the missing one.
    int id;
    missingId: {
      id = R.id.cb_select_border;
      CheckBox cbSelectBorder = rootView.findViewById(id);
      if (cbSelectBorder == null) {
        break missingId;
      }

      id = R.id.tv_check_box_text;
      TextView tvCheckBoxText = rootView.findViewById(id);
      if (tvCheckBoxText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; another root type would fail here
      // with a ClassCastException.
      return new ItemCheckBoxSelectBinding((RelativeLayout) rootView, cbSelectBorder,
          tvCheckBoxText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
