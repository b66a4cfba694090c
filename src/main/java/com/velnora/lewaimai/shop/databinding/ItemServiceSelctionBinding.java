/*
 * Binds the item_service_selction layout: a LinearLayout root holding two TextViews, found by IDs
 * tv_name and tv_selection. Both inflate overloads create the root and end in bind, which can also
 * wrap an existing root. bind resolves the children in that order and throws NullPointerException
 * naming the first one absent, so both fields of a returned binding are non-null.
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

public final class ItemServiceSelctionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView selection;

  private ItemServiceSelctionBinding(@NonNull LinearLayout rootView, @NonNull TextView name,
      @NonNull TextView selection) {
    this.rootView = rootView;
    this.name = name;
    this.selection = selection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceSelctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceSelctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent for layout params but not attached, so bind sees the new item root.
    // addView below requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_service_selction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceSelctionBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // Reached only after tv_name was found; from here a failure reports tv_selection.
      id = R.id.tv_selection;
      TextView selection = (TextView) rootView.findViewById(id);
      if (selection == null) {
        break missingId;
      }

      // The cast requires the root of item_service_selction to be a LinearLayout.
      return new ItemServiceSelctionBinding((LinearLayout) rootView, name, selection);
    }
    // Turns the failing integer ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
