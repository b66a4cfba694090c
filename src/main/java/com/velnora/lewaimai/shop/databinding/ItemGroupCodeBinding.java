/*
 * Binds one item_group_code layout: a root LinearLayout that holds an ImageView and a TextView.
 * inflate builds the tree from the layout resource and calls bind, which finds both children by ID
 * and throws a NullPointerException naming the first one that is absent.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;

public final class ItemGroupCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView selectImage;

  @NonNull
  public final TextView numText;

  /**
   * selectImage receives the view found under R.id.iv_select, and numText the one under
   * R.id.tv_num.
   */
  private ItemGroupCodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSelect,
      @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.selectImage = ivSelect;
    this.numText = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches afterwards, so the returned root is always the item view, and
    // parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.item_group_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // iv_select is checked before tv_num, so if both are missing the message names only
      // iv_select.
      id = R.id.iv_select;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      return new ItemGroupCodeBinding((LinearLayout) rootView, ivSelect, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
