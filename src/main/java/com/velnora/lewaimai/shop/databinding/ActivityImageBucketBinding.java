/*
 * Binds the image-bucket screen layout (R.layout.activity_image_bucket) to a holder with a
 * GridView and a CustomToolbar. inflate builds the tree, and bind checks each view by id before
 * constructing the final object. getRoot() returns the LinearLayout root the tree was bound from,
 * and a missing id ends binding with a NullPointerException naming it.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public final class ActivityImageBucketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gridview;

  @NonNull
  public final CustomToolbar toolbar;

  private ActivityImageBucketBinding(@NonNull LinearLayout rootView, @NonNull GridView gridview,
      @NonNull CustomToolbar toolbar) {
    this.rootView = rootView;
    this.gridview = gridview;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageBucketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageBucketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the parent must be non-null, because addView is then called on
    // it.
    View root = inflater.inflate(R.layout.activity_image_bucket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageBucketBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported in the exception.
    int id;
    missingId: {
      // gridview is checked before toolbar, so when both are absent the message names gridview.
      id = R.id.gridview;
      GridView gridview = rootView.findViewById(id);
      if (gridview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root is another
      // type.
      return new ActivityImageBucketBinding((LinearLayout) rootView, gridview, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
