/*
 * Binds five child views of the activity_add_service_new layout to final fields under a
 * LinearLayout root. inflate builds the layout and passes its root to bind, which looks up each
 * view by id. bind calls the private constructor only when all five lookups succeed, and otherwise
 * throws a NullPointerException naming the missing id.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public final class ActivityAddServiceNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to iv_open_service; unlike most fields, its name does not follow the id.
   */
  @NonNull
  public final ImageView serviceIcon;

  @NonNull
  public final LinearLayout waimaiLayout;

  @NonNull
  public final LinearLayout ziquLayout;

  /**
   * Bound to rl_open_service, the one RelativeLayout in the binding; the cast in bind needs that
   * exact type or a subclass.
   */
  @NonNull
  public final RelativeLayout openServiceLayout;

  @NonNull
  public final CustomToolbar toolbar;

  /**
   * Parameter names follow the ids, while the fields use other names: ivOpenService becomes
   * serviceIcon, llWaimai waimaiLayout, llZiqu ziquLayout and rlOpenService openServiceLayout.
   */
  private ActivityAddServiceNewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivOpenService, @NonNull LinearLayout llWaimai,
      @NonNull LinearLayout llZiqu, @NonNull RelativeLayout rlOpenService,
      @NonNull CustomToolbar toolbar) {
    this.rootView = rootView;
    this.serviceIcon = ivOpenService;
    this.waimaiLayout = llWaimai;
    this.ziquLayout = llZiqu;
    this.openServiceLayout = rlOpenService;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddServiceNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddServiceNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the new root and not the parent. When
    // attachToParent is true, parent must not be null, since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_add_service_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddServiceNewBinding bind(@NonNull View rootView) {
    // Looks up every required view in order; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.iv_open_service;
      ImageView serviceIcon = (ImageView) rootView.findViewById(id);
      if (serviceIcon == null) {
        break missingId;
      }

      id = R.id.ll_waimai;
      LinearLayout waimaiLayout = (LinearLayout) rootView.findViewById(id);
      if (waimaiLayout == null) {
        break missingId;
      }

      id = R.id.ll_ziqu;
      LinearLayout ziquLayout = (LinearLayout) rootView.findViewById(id);
      if (ziquLayout == null) {
        break missingId;
      }

      id = R.id.rl_open_service;
      RelativeLayout openServiceLayout = (RelativeLayout) rootView.findViewById(id);
      if (openServiceLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = (CustomToolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all five lookups returned a view; a root that is not a LinearLayout
      // throws ClassCastException.
      return new ActivityAddServiceNewBinding((LinearLayout) rootView, serviceIcon, waimaiLayout,
          ziquLayout, openServiceLayout, toolbar);
    }
    // Lookups run in alphabetical order of id, so if ll_waimai and toolbar are both missing, the
    // message ends in id/ll_waimai.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
