/*
 * Binds the adapter_online_img layout: a FrameLayout and two ImageViews under a LinearLayout root.
 * Callers either call inflate, which delegates to bind, or call bind on an existing tree. bind
 * returns an instance only when all three ids resolve.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;

public final class AdapterOnlineImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found first, so if it is missing, the error names ff_img whatever the state of the ImageViews.
   */
  @NonNull
  public final FrameLayout ffImg;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivSelect;

  private AdapterOnlineImgBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout ffImg,
      @NonNull ImageView ivImg, @NonNull ImageView ivSelect) {
    this.rootView = rootView;
    this.ffImg = ffImg;
    this.ivImg = ivImg;
    this.ivSelect = ivSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOnlineImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOnlineImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false. When attachToParent is true, the addView call needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.adapter_online_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOnlineImgBinding bind(@NonNull View rootView) {
    // Looks up every required view; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.ff_img;
      FrameLayout ffImg = rootView.findViewById(id);
      if (ffImg == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      // Reaching this line means all three lookups succeeded. The cast then requires a
      // LinearLayout root.
      return new AdapterOnlineImgBinding((LinearLayout) rootView, ffImg, ivImg, ivSelect);
    }
    // If only iv_img is missing, id equals R.id.iv_img here, and its full resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
