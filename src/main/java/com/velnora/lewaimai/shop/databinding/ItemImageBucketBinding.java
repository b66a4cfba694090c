/*
 * Binds one item_image_bucket layout: a root LinearLayout with two TextViews and two ImageViews.
 * Either inflate overload builds the tree from the layout resource and hands it to bind. bind
 * looks up count, image, isselected and name in that order, and throws a NullPointerException
 * naming the first missing ID. When all four are found, the root is cast to LinearLayout and the
 * views are stored through the private constructor.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;

public final class ItemImageBucketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Comes from R.id.count. The IDs in this layout have no tv_ or iv_ prefix, so each field name
   * adds a suffix to the bare ID.
   */
  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView imageView;

  /**
   * Comes from R.id.isselected, with the name kept as it stands.
   */
  @NonNull
  public final ImageView selectedImage;

  @NonNull
  public final TextView nameText;

  /**
   * Parameters use the bare ID names, and their order must match the call in bind, because two
   * pairs share a type.
   */
  private ItemImageBucketBinding(@NonNull LinearLayout rootView, @NonNull TextView count,
      @NonNull ImageView image, @NonNull ImageView isselected, @NonNull TextView name) {
    this.rootView = rootView;
    this.countText = count;
    this.imageView = image;
    this.selectedImage = isselected;
    this.nameText = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageBucketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageBucketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the returned root is the item itself. The item is attached to parent
    // below only when requested.
    View root = inflater.inflate(R.layout.item_image_bucket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageBucketBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // count is checked first. If image and name are both missing, the message names image,
      // because the break happens there.
      id = R.id.count;
      TextView count = rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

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

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // Reached only after all four lookups return non-null views.
      return new ItemImageBucketBinding((LinearLayout) rootView, count, image, isselected, name);
    }
    // Converts the failing ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
