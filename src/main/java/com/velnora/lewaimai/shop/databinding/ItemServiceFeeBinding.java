/*
 * Binds the item_service_fee layout: a LinearLayout root with two TextViews, found by IDs tv_info
 * and tv_value. The inflate overloads produce a root and pass it to bind, and bind alone wraps one
 * inflated elsewhere. bind checks both children in that order and throws, naming the first absent
 * ID, so a returned binding has both fields set.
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

public final class ItemServiceFeeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView value;

  private ItemServiceFeeBinding(@NonNull LinearLayout rootView, @NonNull TextView info,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.info = info;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceFeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens below, and attachToParent set to
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_service_fee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceFeeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // tv_info is checked first, so when both IDs are absent the message names tv_info.
      id = R.id.tv_info;
      TextView info = (TextView) rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView value = (TextView) rootView.findViewById(id);
      if (value == null) {
        break missingId;
      }

      // Reached only with both TextViews found; the root cast assumes a LinearLayout.
      return new ItemServiceFeeBinding((LinearLayout) rootView, info, value);
    }
    // Resolves the stored ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
