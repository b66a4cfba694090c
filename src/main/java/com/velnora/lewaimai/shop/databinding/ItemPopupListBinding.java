/*
 * Binds the item_popup_list layout, a RelativeLayout root with an ImageView and a TextView. Either
 * inflate overload returns bind's result. bind resolves iv_order_state, then tv_order_state,
 * before wrapping both with the root.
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

public final class ItemPopupListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivOrderState;

  @NonNull
  public final TextView tvOrderState;

  private ItemPopupListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivOrderState,
      @NonNull TextView tvOrderState) {
    this.rootView = rootView;
    this.ivOrderState = ivOrderState;
    this.tvOrderState = tvOrderState;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower RelativeLayout return type, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_popup_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopupListBinding bind(@NonNull View rootView) {
    int id;
    // If iv_order_state is missing, id still holds R.id.iv_order_state at the break and
    // tv_order_state is never searched, so only the first gap is reported.
    missingId: {
      id = R.id.iv_order_state;
      ImageView ivOrderState = rootView.findViewById(id);
      if (ivOrderState == null) {
        break missingId;
      }

      id = R.id.tv_order_state;
      TextView tvOrderState = rootView.findViewById(id);
      if (tvOrderState == null) {
        break missingId;
      }

      // Fails with ClassCastException if the given root is not a RelativeLayout.
      return new ItemPopupListBinding((RelativeLayout) rootView, ivOrderState, tvOrderState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
