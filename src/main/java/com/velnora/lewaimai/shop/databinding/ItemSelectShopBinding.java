/*
 * Binds the item_select_shop layout, whose RelativeLayout root holds an ImageView and a TextView.
 * inflate creates the root and delegates to bind, while bind can also be called directly on an
 * existing root. bind looks up iv_select_state then tv_shop_name and throws NullPointerException
 * naming the first absent ID, so both fields of a returned binding are set.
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

public final class ItemSelectShopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from R.id.iv_select_state as an ImageView.
   */
  @NonNull
  public final ImageView selectState;

  @NonNull
  public final TextView shopName;

  private ItemSelectShopBinding(@NonNull RelativeLayout rootView, @NonNull ImageView selectState,
      @NonNull TextView shopName) {
    this.rootView = rootView;
    this.selectState = selectState;
    this.shopName = shopName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the binding wraps the item root; the later addView requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_select_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectShopBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_select_state;
      ImageView selectState = (ImageView) rootView.findViewById(id);
      if (selectState == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView shopName = (TextView) rootView.findViewById(id);
      if (shopName == null) {
        break missingId;
      }

      // Both lookups succeeded here; the cast requires the layout root to be a RelativeLayout.
      return new ItemSelectShopBinding((RelativeLayout) rootView, selectState, shopName);
    }
    // id holds whichever of the two lookups returned null, resolved to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
