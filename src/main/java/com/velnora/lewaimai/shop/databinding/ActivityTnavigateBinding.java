/*
 * Binds the activity_tnavigate layout, whose LinearLayout root holds an ImageView, the Tencent map
 * SDK's MapView and four TextViews. The inflate overloads build the tree and call bind. bind finds
 * each of the six ids in a fixed order, fails with the name of the first absent one, and otherwise
 * returns a binding with every field filled. The MapView is found and stored the same way as the
 * plain views.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.velnora.lewaimai.shop.R;

public final class ActivityTnavigateBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; it is the view that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final MapView simpleMap;

  @NonNull
  public final TextView tvNowAddress;

  @NonNull
  public final TextView tvShop;

  @NonNull
  public final TextView tvShopAddress;

  @NonNull
  public final TextView tvStart;

  private ActivityTnavigateBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull MapView simpleMap, @NonNull TextView tvNowAddress, @NonNull TextView tvShop,
      @NonNull TextView tvShopAddress, @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.simpleMap = simpleMap;
    this.tvNowAddress = tvNowAddress;
    this.tvShop = tvShop;
    this.tvShopAddress = tvShopAddress;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTnavigateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached and without a parent, so no container layout params are applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTnavigateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching is left to the addView
    // below, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_tnavigate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTnavigateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Before each search, id is set to the view being looked up, so when a break exits the block
      // it names the first missing view, starting with iv_back.
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.simple_map;
      // findViewById infers MapView from the assignment; if simple_map resolves to another view
      // type, a ClassCastException is thrown instead of the missing-view error.
      MapView simpleMap = rootView.findViewById(id);
      if (simpleMap == null) {
        break missingId;
      }

      id = R.id.tv_now_address;
      TextView tvNowAddress = rootView.findViewById(id);
      if (tvNowAddress == null) {
        break missingId;
      }

      id = R.id.tv_shop;
      TextView tvShop = rootView.findViewById(id);
      if (tvShop == null) {
        break missingId;
      }

      id = R.id.tv_shop_address;
      TextView tvShopAddress = rootView.findViewById(id);
      if (tvShopAddress == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      // Succeeds only when the layout's root is a LinearLayout; otherwise the cast throws
      // ClassCastException.
      return new ActivityTnavigateBinding((LinearLayout) rootView, ivBack, simpleMap, tvNowAddress,
          tvShop, tvShopAddress, tvStart);
    }
    // Turns the failing numeric id into its resource name so the exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
