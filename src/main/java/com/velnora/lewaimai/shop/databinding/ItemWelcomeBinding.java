/*
 * Binds the item_welcome layout, whose root is a RelativeLayout, to an ImageView under iv_welcome
 * and a TextView under tv_login. bind checks both ids in that order before the private constructor
 * stores them, and getRoot hands back the same root.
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

public final class ItemWelcomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView welcomeImage;

  @NonNull
  public final TextView loginText;

  private ItemWelcomeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView welcomeImage,
      @NonNull TextView loginText) {
    this.rootView = rootView;
    this.welcomeImage = welcomeImage;
    this.loginText = loginText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build layout params for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent supplies only layout params; the root is attached below, and that step needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWelcomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_welcome;
      ImageView welcomeImage = rootView.findViewById(id);
      if (welcomeImage == null) {
        break missingId;
      }

      // Reached only when iv_welcome was found; if tv_login is missing, id keeps R.id.tv_login for
      // the message below.
      id = R.id.tv_login;
      TextView loginText = rootView.findViewById(id);
      if (loginText == null) {
        break missingId;
      }

      return new ItemWelcomeBinding((RelativeLayout) rootView, welcomeImage, loginText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
