/*
 * Wraps the item_manjian layout: a LinearLayout root and the TextView tv_info, exposed as info.
 * inflate delegates to bind, which fails with a NullPointerException naming tv_info if that view
 * is not in the tree.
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

public final class ItemManjianBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView info;

  private ItemManjianBinding(@NonNull LinearLayout rootView, @NonNull TextView info) {
    this.rootView = rootView;
    this.info = info;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemManjianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemManjianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take layout params from parent's type without being
    // added to it. The addView below attaches it only on request.
    View root = inflater.inflate(R.layout.item_manjian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemManjianBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_info;
      // The search covers rootView and all its descendants, so tv_info may sit at any depth.
      TextView info = rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemManjianBinding((LinearLayout) rootView, info);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
