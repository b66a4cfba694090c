/*
 * Holds typed references to two ImageViews and a TextView inside the item_image_grid layout, whose
 * root must be a RelativeLayout. Either inflate overload builds the view tree and hands it to
 * bind. bind resolves each child by ID and returns a holder with final fields. bind can also wrap
 * a tree that was inflated elsewhere.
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

public final class ItemImageGridBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView isselected;

  @NonNull
  public final TextView itemImageGridText;

  private ItemImageGridBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull ImageView isselected, @NonNull TextView itemImageGridText) {
    this.rootView = rootView;
    this.image = image;
    this.isselected = isselected;
    this.itemImageGridText = itemImageGridText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root, while a non-null parent still
    // supplies layout params for it. Attaching is done by hand just below, so bind receives the
    // same root either way.
    View root = inflater.inflate(R.layout.item_image_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageGridBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first. When one comes back null, the break leaves id naming exactly the
    // missing view, and the later lookups are skipped.
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.isselected;
      ImageView isselected = rootView.findViewById(id);
      if (isselected == null) {
        break missingId;
      }

      id = R.id.item_image_grid_text;
      TextView itemImageGridText = rootView.findViewById(id);
      if (itemImageGridText == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a RelativeLayout; otherwise a
      // ClassCastException is thrown here.
      return new ItemImageGridBinding((RelativeLayout) rootView, image, isselected,
          itemImageGridText);
    }
    // getResourceName turns the int into a readable name of the form package:id/entry. For
    // example, the message ends in id/isselected when only that view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
