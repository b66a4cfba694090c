/*
 * Holds typed references into the item_other_info layout: an ImageView and two TextViews under a
 * LinearLayout root. Inflate creates the tree and hands it to bind, which resolves each child by
 * id in a fixed order. It builds the binding only if all three are present; otherwise it throws an
 * exception naming the missing id.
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

public final class ItemOtherInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  private ItemOtherInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGoods,
      @NonNull TextView tvName, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.ivGoods = ivGoods;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOtherInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument overload inflates with no parent and no attachment, leaving the root
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOtherInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_other_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOtherInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run iv_goods, tv_name, tv_num in that order. Only the first absent one is reported,
    // since the break skips the rest.
    missingId: {
      id = R.id.iv_goods;
      ImageView ivGoods = rootView.findViewById(id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      return new ItemOtherInfoBinding((LinearLayout) rootView, ivGoods, tvName, tvNum);
    }
    // getResourceName yields the full package:type/entry form, so a tree without tv_num gives a
    // message ending in ":id/tv_num".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
