/*
 * Binds the item_loading layout: a RelativeLayout root with a LinearLayout child and a TextView
 * child. inflate produces the tree, and bind resolves both children, returning the holder or
 * throwing a NullPointerException for the first absent ID.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;

public final class ItemLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up by the ID linearLayout, not by a name matching this field.
   */
  @NonNull
  public final LinearLayout loadingLayout;

  /**
   * Looked up by the ID tips_loading_msg.
   */
  @NonNull
  public final TextView message;

  private ItemLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout loadingLayout, @NonNull TextView message) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
    this.message = message;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // linearLayout is checked before tips_loading_msg, so it is the one reported when both are
      // absent.
      id = R.id.linearLayout;
      LinearLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.tips_loading_msg;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      // getRoot returns the root typed as RelativeLayout, so this cast fails with
      // ClassCastException if the layout root is any other class.
      return new ItemLoadingBinding((RelativeLayout) rootView, loadingLayout, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
