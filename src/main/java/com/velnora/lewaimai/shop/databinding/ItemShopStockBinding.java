/*
 * Wraps an inflated shop-stock row, giving typed access to its LinearLayout root and its tv_name
 * and tv_sale TextViews. The inflate overloads build the row, and bind finds both children,
 * throwing if either is absent.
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

public final class ItemShopStockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSale;

  private ItemShopStockBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName,
      @NonNull TextView tvSale) {
    this.root = rootView;
    this.tvName = tvName;
    this.tvSale = tvSale;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemShopStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the row itself. Attaching, if requested, is
    // done by addView below.
    View root = inflater.inflate(R.layout.item_shop_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopStockBinding bind(@NonNull View rootView) {
    // On the first missing child view, throws with its resource name.
    int id;
    // tv_name is checked before tv_sale. If both are missing only tv_name is reported, because the
    // first break ends the search.
    missingId: {
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sale;
      TextView tvSale = rootView.findViewById(id);
      if (tvSale == null) {
        break missingId;
      }

      // rootView must be a LinearLayout or this cast throws ClassCastException.
      return new ItemShopStockBinding((LinearLayout) rootView, tvName, tvSale);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
