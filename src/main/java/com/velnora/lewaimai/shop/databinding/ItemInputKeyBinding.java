/*
 * Binds the item_input_key layout: two EditTexts (et_name, et_tips) and a LinearLayout (ll_delete)
 * under a LinearLayout root. inflate builds the tree and calls bind. bind checks the three IDs in
 * that order and stops at the first one not found, reporting it in a NullPointerException.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;

public final class ItemInputKeyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etTips;

  @NonNull
  public final LinearLayout llDelete;

  private ItemInputKeyBinding(@NonNull LinearLayout rootView, @NonNull EditText etName,
      @NonNull EditText etTips, @NonNull LinearLayout llDelete) {
    this.rootView = rootView;
    this.etName = etName;
    this.etTips = etTips;
    this.llDelete = llDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInputKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInputKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only provides layout params, because attachToParent is not forwarded to
    // the inflater. With the one-argument overload parent is null, so the root's layout_
    // attributes are not turned into layout params.
    View root = inflater.inflate(R.layout.item_input_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInputKeyBinding bind(@NonNull View rootView) {
    int id;
    // If et_name is missing, the exception names et_name even when et_tips is also missing. Only
    // the first gap in lookup order is reported.
    missingId: {
      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_tips;
      EditText etTips = rootView.findViewById(id);
      if (etTips == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = rootView.findViewById(id);
      if (llDelete == null) {
        break missingId;
      }

      return new ItemInputKeyBinding((LinearLayout) rootView, etName, etTips, llDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
