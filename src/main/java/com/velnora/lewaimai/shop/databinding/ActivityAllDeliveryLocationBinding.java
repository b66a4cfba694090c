/*
 * Binds R.layout.activity_all_delivery_location: an ImageView, a TextureMapView and a
 * CustomToolbar below a LinearLayout root. inflate produces the tree, bind resolves the three ids
 * in order, and the instance exposes them as final public fields. A missing id stops bind with a
 * NullPointerException naming that id.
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

import com.tencent.tencentmap.mapsdk.maps.TextureMapView;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public final class ActivityAllDeliveryLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDisappear;

  /**
   * Only a reference to the TextureMapView is stored; the binding never starts, stops or
   * configures the map.
   */
  @NonNull
  public final TextureMapView map;

  @NonNull
  public final CustomToolbar toolbar;

  private ActivityAllDeliveryLocationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDisappear, @NonNull TextureMapView map, @NonNull CustomToolbar toolbar) {
    this.rootView = rootView;
    this.ivDisappear = ivDisappear;
    this.map = map;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllDeliveryLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllDeliveryLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_all_delivery_location, parent, false);
    // If bind later throws, a root attached here stays inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllDeliveryLocationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.iv_disappear;
      ImageView ivDisappear = rootView.findViewById(id);
      if (ivDisappear == null) {
        break missingId;
      }

      id = R.id.map;
      // The view under R.id.map must be a TextureMapView; another class throws ClassCastException
      // on assignment rather than the missing-view error.
      TextureMapView map = rootView.findViewById(id);
      if (map == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityAllDeliveryLocationBinding((LinearLayout) rootView, ivDisappear, map,
          toolbar);
    }
    // Example: iv_disappear and map found but toolbar absent, so id is R.id.toolbar when the block
    // breaks and the message ends in ":id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
