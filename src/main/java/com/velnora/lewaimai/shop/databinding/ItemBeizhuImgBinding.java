/*
 * Wraps the item_beizhu_img layout and exposes its single ImageView. inflate creates the tree and
 * calls bind, which checks for iv_img directly rather than through a labeled block, since only one
 * lookup can fail.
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

public final class ItemBeizhuImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView imageView;

  private ItemBeizhuImgBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg) {
    this.root = rootView;
    this.imageView = ivImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemBeizhuImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBeizhuImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than parent because attachToRoot is false; with
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.item_beizhu_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBeizhuImgBinding bind(@NonNull View rootView) {
    ImageView ivImg = rootView.findViewById(R.id.iv_img);
    if (ivImg == null) {
      // Builds the message from the ID's full resource name so the failure identifies which view
      // was absent.
      String resourceName = rootView.getResources().getResourceName(R.id.iv_img);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Throws ClassCastException if rootView is not a LinearLayout, even though iv_img was found.
    return new ItemBeizhuImgBinding((LinearLayout) rootView, ivImg);
  }
}
