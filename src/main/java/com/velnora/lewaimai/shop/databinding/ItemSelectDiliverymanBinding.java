/*
 * Binds the item_select_diliveryman layout: a RelativeLayout root holding one TextView and one
 * ImageView. The inflate overloads create the root and delegate to bind, which looks up both
 * children by ID in order and throws NullPointerException naming the first absent one. A returned
 * binding therefore always holds both views.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;

public final class ItemSelectDiliverymanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView diliverymanName;

  /**
   * Same ID name as the CheckBox in item_select_delivery_group, but typed here as ImageView; the
   * cast in bind must match this layout.
   */
  @NonNull
  public final ImageView selectBorder;

  private ItemSelectDiliverymanBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView diliverymanName, @NonNull ImageView selectBorder) {
    this.rootView = rootView;
    this.diliverymanName = diliverymanName;
    this.selectBorder = selectBorder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectDiliverymanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectDiliverymanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout params but without attaching, so bind receives the new
    // root. addView below requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_select_diliveryman, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectDiliverymanBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_diliveryman_name;
      TextView diliverymanName = (TextView) rootView.findViewById(id);
      if (diliverymanName == null) {
        break missingId;
      }

      id = R.id.tv_select_border;
      // A view that exists under this ID but is not an ImageView throws ClassCastException here,
      // not the missing-view exception.
      ImageView selectBorder = (ImageView) rootView.findViewById(id);
      if (selectBorder == null) {
        break missingId;
      }

      return new ItemSelectDiliverymanBinding((RelativeLayout) rootView, diliverymanName,
          selectBorder);
    }
    // Only reached through a break, with id left at the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
