/*
 * Binds the activity_mark_shop_location layout under a LinearLayout root: a confirm Button, a
 * TextureMapView, and the included title view wrapped as a NavigationBinding. bind checks confirm,
 * mark_shop_map and mark_shop_map_title in that order. It throws a NullPointerException naming the
 * first absent id; otherwise it returns the populated binding.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tencentmap.mapsdk.maps.TextureMapView;
import com.velnora.lewaimai.shop.R;

public final class ActivityMarkShopLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextureMapView mapView;

  /**
   * This stores the NavigationBinding built from mark_shop_map_title, not the view itself.
   */
  @NonNull
  public final NavigationBinding mapTitle;

  private ActivityMarkShopLocationBinding(@NonNull LinearLayout rootView,
      @NonNull Button confirm, @NonNull TextureMapView markShopMap,
      @NonNull NavigationBinding markShopMapTitle) {
    this.root = rootView;
    this.confirmButton = confirm;
    this.mapView = markShopMap;
    this.mapTitle = markShopMapTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMarkShopLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with no parent and without attaching, so the caller must place the returned
    // root itself, for example by passing getRoot() to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarkShopLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mark_shop_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMarkShopLocationBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.confirm;
      Button confirm = (Button) rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.mark_shop_map;
      TextureMapView markShopMap = (TextureMapView) rootView.findViewById(id);
      if (markShopMap == null) {
        break missingId;
      }

      id = R.id.mark_shop_map_title;
      // The view is kept as a plain View because only NavigationBinding.bind consumes it; the null
      // check comes first, so NavigationBinding.bind is never called with null.
      View markShopMapTitle = rootView.findViewById(id);
      if (markShopMapTitle == null) {
        break missingId;
      }
      // Any exception from NavigationBinding.bind is not caught here and leaves this method
      // directly.
      NavigationBinding binding_markShopMapTitle = NavigationBinding.bind(markShopMapTitle);

      return new ActivityMarkShopLocationBinding((LinearLayout) rootView, confirm, markShopMap,
          binding_markShopMapTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
