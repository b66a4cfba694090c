/*
 * Binds the item_duizhang_shop layout, a LinearLayout root with one text view exposed as
 * shopNameText. Every creation path goes through bind, which checks for that one view and throws
 * if it is absent.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;

public final class ItemDuizhangShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView shopNameText;

  private ItemDuizhangShopBinding(@NonNull LinearLayout rootView, @NonNull TextView tvShopName) {
    this.root = rootView;
    this.shopNameText = tvShopName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemDuizhangShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDuizhangShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; if attachToParent is true, the view is added to parent afterwards, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.item_duizhang_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDuizhangShopBinding bind(@NonNull View rootView) {
    // A missing required view is reported by its ID.
    int id;
    // With only one lookup, reaching the code after this block always means tv_shop_name was
    // missing.
    missingId: {
      id = R.id.tv_shop_name;
      TextView tvShopName = rootView.findViewById(id);
      if (tvShopName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another type throws
      // ClassCastException.
      return new ItemDuizhangShopBinding((LinearLayout) rootView, tvShopName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
