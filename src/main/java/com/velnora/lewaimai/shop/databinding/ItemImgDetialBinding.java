/*
 * Wraps the item_img_detial layout, whose only required child is the ImageView with ID iv_detail,
 * exposed as detailImage. The inflate overloads create the tree and delegate to bind, which looks
 * the child up and throws if it is absent.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;

public final class ItemImgDetialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView detailImage;

  private ItemImgDetialBinding(@NonNull LinearLayout rootView, @NonNull ImageView detailImage) {
    this.rootView = rootView;
    this.detailImage = detailImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImgDetialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImgDetialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false here. The optional addView below does the attaching, so
    // the root View returned by inflate is what bind receives.
    View root = inflater.inflate(R.layout.item_img_detial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImgDetialBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_detail;
      ImageView detailImage = rootView.findViewById(id);
      if (detailImage == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type raises
      // ClassCastException.
      return new ItemImgDetialBinding((LinearLayout) rootView, detailImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
