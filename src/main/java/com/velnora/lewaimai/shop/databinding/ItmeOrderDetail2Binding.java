/*
 * Binds the itme_order_detail2 layout to three TextViews found under tv_food_name, tv_number and
 * tv_unit. inflate builds the tree from that layout, and bind looks up each child in order. The
 * first null result ends the search with a NullPointerException naming its id, so a built instance
 * holds no null field.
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

public final class ItmeOrderDetail2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView foodNameText;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final TextView unitText;

  private ItmeOrderDetail2Binding(@NonNull LinearLayout rootView, @NonNull TextView foodNameText,
      @NonNull TextView numberText, @NonNull TextView unitText) {
    // Stores references only; no view is changed or read here.
    this.rootView = rootView;
    this.foodNameText = foodNameText;
    this.numberText = numberText;
    this.unitText = unitText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItmeOrderDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItmeOrderDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent below only when attachToParent is true, and in that case parent
    // must be non-null.
    View root = inflater.inflate(R.layout.itme_order_detail2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItmeOrderDetail2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Searches rootView and its descendants only; a view with this id elsewhere in the window is
      // not seen.
      id = R.id.tv_food_name;
      TextView foodNameText = rootView.findViewById(id);
      if (foodNameText == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView numberText = rootView.findViewById(id);
      if (numberText == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView unitText = rootView.findViewById(id);
      if (unitText == null) {
        break missingId;
      }

      return new ItmeOrderDetail2Binding((LinearLayout) rootView, foodNameText, numberText,
          unitText);
    }
    // id here is always the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
