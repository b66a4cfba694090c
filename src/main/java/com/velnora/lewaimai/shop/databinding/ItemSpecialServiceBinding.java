/*
 * Wraps an inflated special-service row with a LinearLayout root and two TextViews for the service
 * fee and name. Inflating always passes through bind, which finds tv_service_fee and then
 * tv_service_name and throws instead of building the object if either is missing.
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

public final class ItemSpecialServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView tvServiceFee;

  @NonNull
  public final TextView tvServiceName;

  private ItemSpecialServiceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvServiceFee, @NonNull TextView tvServiceName) {
    this.root = rootView;
    this.tvServiceFee = tvServiceFee;
    this.tvServiceName = tvServiceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSpecialServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the row layout params from the parent while returning the
    // row root. The parent itself is not changed here.
    View root = inflater.inflate(R.layout.item_special_service, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialServiceBinding bind(@NonNull View rootView) {
    // On the first missing child view, throws with its resource name.
    int id;
    // id is set before each lookup, so at the break it holds the ID of the view that was not
    // found. For example, it holds R.id.tv_service_name when only the fee view exists.
    missingId: {
      id = R.id.tv_service_fee;
      TextView tvServiceFee = rootView.findViewById(id);
      if (tvServiceFee == null) {
        break missingId;
      }

      id = R.id.tv_service_name;
      TextView tvServiceName = rootView.findViewById(id);
      if (tvServiceName == null) {
        break missingId;
      }

      return new ItemSpecialServiceBinding((LinearLayout) rootView, tvServiceFee, tvServiceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
