/*
 * Binds the activity_courier_location layout: a Tencent map TextureMapView, plus a nested binding
 * for the view tagged mark_shop_map_title. bind finds the map first, then the nested view, wraps
 * the nested view with NavigationBinding.bind, and only then builds the instance. Missing views
 * throw with their id.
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

public final class ActivityCourierLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextureMapView map;

  /**
   * Holds a binding, not a View. The view found under mark_shop_map_title is passed to
   * NavigationBinding.bind and the result is stored here.
   */
  @NonNull
  public final NavigationBinding markShopMapTitle;

  private ActivityCourierLocationBinding(@NonNull LinearLayout rootView,
      @NonNull TextureMapView map, @NonNull NavigationBinding markShopMapTitle) {
    this.rootView = rootView;
    this.map = map;
    this.markShopMapTitle = markShopMapTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourierLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourierLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_courier_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourierLocationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.map;
      TextureMapView map = rootView.findViewById(id);
      if (map == null) {
        break missingId;
      }

      id = R.id.mark_shop_map_title;
      // Looked up as a plain View because its concrete type is only needed by
      // NavigationBinding.bind.
      View markShopMapTitle = rootView.findViewById(id);
      if (markShopMapTitle == null) {
        break missingId;
      }
      // Runs only after the null check above, so NavigationBinding.bind is never given a null
      // view.
      NavigationBinding binding_markShopMapTitle = NavigationBinding.bind(markShopMapTitle);

      return new ActivityCourierLocationBinding((LinearLayout) rootView, map,
          binding_markShopMapTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
