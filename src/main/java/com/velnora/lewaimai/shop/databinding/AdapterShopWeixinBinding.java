/*
 * Binds the adapter_shop_weixin layout, an ImageView and a TextView under a LinearLayout root,
 * through inflate and then bind. bind looks the two views up in that order. It throws with the
 * first missing id's resource name rather than return a binding with a null field.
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

import com.velnora.lewaimai.shop.R;

public final class AdapterShopWeixinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivWeixinSelect;

  @NonNull
  public final TextView tvWeixinName;

  /**
   * Private. Only bind constructs an instance, and only after both lookups return non-null.
   */
  private AdapterShopWeixinBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivWeixinSelect, @NonNull TextView tvWeixinName) {
    this.rootView = rootView;
    this.ivWeixinSelect = ivWeixinSelect;
    this.tvWeixinName = tvWeixinName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterShopWeixinBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes from the XML are not turned into layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterShopWeixinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_shop_weixin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterShopWeixinBinding bind(@NonNull View rootView) {
    // Looks up every required view; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.iv_weixin_select;
      ImageView ivWeixinSelect = rootView.findViewById(id);
      if (ivWeixinSelect == null) {
        break missingId;
      }

      // Checked after iv_weixin_select, so a row lacking both views reports iv_weixin_select.
      id = R.id.tv_weixin_name;
      TextView tvWeixinName = rootView.findViewById(id);
      if (tvWeixinName == null) {
        break missingId;
      }

      return new AdapterShopWeixinBinding((LinearLayout) rootView, ivWeixinSelect, tvWeixinName);
    }
    // getResourceName throws if id is not a valid resource, but here id is always one of the two
    // R.id values just tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
