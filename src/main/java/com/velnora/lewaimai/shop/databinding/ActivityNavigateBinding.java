/*
 * Gives typed access to the views of the navigate screen layout: a back icon, a map view and four
 * text views. An instance comes either from inflate, which builds R.layout.activity_navigate and
 * passes its root to bind, or from calling bind on a tree that is already inflated. bind stops
 * with a NullPointerException naming the first ID it cannot find, so every public field is
 * non-null once an instance exists. All fields are set once by the private constructor, so the
 * binding never picks up views that replace these later.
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

import com.amap.api.maps.MapView;
import com.velnora.lewaimai.shop.R;

public final class ActivityNavigateBinding implements ViewBinding {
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

  private ActivityNavigateBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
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
  public static ActivityNavigateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNavigateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters from it. Inflating unattached makes
    // the call return the layout's own root rather than parent, which is what bind must receive.
    // If attaching is asked for, addView does it next, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_navigate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNavigateBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.simple_map;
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

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // ClassCastException. Lookups run in field order, so if both tv_shop and tv_start are absent
      // the error names tv_shop.
      return new ActivityNavigateBinding((LinearLayout) rootView, ivBack, simpleMap, tvNowAddress,
          tvShop, tvShopAddress, tvStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
