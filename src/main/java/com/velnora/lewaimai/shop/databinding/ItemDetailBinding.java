/*
 * Wraps the item_detail layout, a LinearLayout root holding two text views, and exposes those
 * views as final fields. Callers either inflate the layout through one of the two inflate methods
 * or pass an existing view to bind. Both paths end in bind, which throws rather than return a
 * partial binding.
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

public final class ItemDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView valueText;

  private ItemDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName,
      @NonNull TextView tvValue) {
    this.root = rootView;
    this.nameText = tvName;
    this.valueText = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, with parent supplying only layout params; the optional attach
    // comes next and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Labeled block: a break skips the return below and leaves id set to whichever of tv_name or
    // tv_value was not found, checking tv_name first.
    missingId: {
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of any other type throws
      // ClassCastException.
      return new ItemDetailBinding((LinearLayout) rootView, tvName, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
