/*
 * Binds the activity_location_address layout to a TextureMapView and to a nested NavigationBinding
 * built from the included title view. inflate always delegates to bind, which checks mark_shop_map
 * and then mark_shop_map_title. bind either throws a NullPointerException naming the first absent
 * id or returns a fully populated instance.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tencentmap.mapsdk.maps.TextureMapView;
import com.velnora.lewaimai.shop.R;

public final class ActivityLocationAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextureMapView mapView;

  @NonNull
  public final NavigationBinding mapTitle;

  /**
   * Field names differ from the ids: mapView holds mark_shop_map, and mapTitle wraps
   * mark_shop_map_title.
   */
  private ActivityLocationAddressBinding(@NonNull LinearLayout rootView,
      @NonNull TextureMapView markShopMap, @NonNull NavigationBinding markShopMapTitle) {
    this.root = rootView;
    this.mapView = markShopMap;
    this.mapTitle = markShopMapTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityLocationAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_location_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationAddressBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.mark_shop_map;
      TextureMapView markShopMap = (TextureMapView) rootView.findViewById(id);
      if (markShopMap == null) {
        break missingId;
      }

      id = R.id.mark_shop_map_title;
      // The view is fetched as a plain View, not cast, because it is only handed to
      // NavigationBinding.bind, and the result of that call is stored instead of the view itself.
      View markShopMapTitle = rootView.findViewById(id);
      if (markShopMapTitle == null) {
        break missingId;
      }
      // This runs only after the null check, so NavigationBinding.bind never receives null; any
      // exception it throws is not caught and leaves this bind unchanged.
      NavigationBinding binding_markShopMapTitle = NavigationBinding.bind(markShopMapTitle);

      return new ActivityLocationAddressBinding((LinearLayout) rootView, markShopMap,
          binding_markShopMapTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
