/*
 * Binds the item_shop_classify layout to typed view references. inflate builds the view tree and
 * hands its root to bind, which looks up five child views by ID and stores them with the root in a
 * holder whose fields never change. Callers can either inflate a fresh tree or call bind on a view
 * that was inflated elsewhere. In both cases bind throws rather than return a partial holder, so
 * every reference is non-null once an instance exists.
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

public final class ItemShopClassifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAddHeightTest6;

  @NonNull
  public final ImageView shopClassifyMenu;

  @NonNull
  public final TextView tvShopClassifyArea;

  @NonNull
  public final TextView tvShopClassifyName;

  @NonNull
  public final TextView tvShopClassifyNum;

  /**
   * Private, so bind is the only way to create an instance, and bind passes in only views it has
   * actually found.
   */
  private ItemShopClassifyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAddHeightTest6, @NonNull ImageView shopClassifyMenu,
      @NonNull TextView tvShopClassifyArea, @NonNull TextView tvShopClassifyName,
      @NonNull TextView tvShopClassifyNum) {
    this.rootView = rootView;
    this.llAddHeightTest6 = llAddHeightTest6;
    this.shopClassifyMenu = shopClassifyMenu;
    this.tvShopClassifyArea = tvShopClassifyArea;
    this.tvShopClassifyName = tvShopClassifyName;
    this.tvShopClassifyNum = tvShopClassifyNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout parameters from, so the layout's root
   * attributes are not turned into LayoutParams until the view is added somewhere.
   */
  @NonNull
  public static ItemShopClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root instead of parent, which bind
    // needs, while parent still supplies layout parameters. The view is then attached by hand when
    // attachToParent is set.
    View root = inflater.inflate(R.layout.item_shop_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopClassifyBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out to the error path. id keeps the last ID tried, so if
    // tv_shop_classify_area is absent, lookups stop there and the message names that view.
    missingId: {
      id = R.id.ll_add_height_test6;
      LinearLayout llAddHeightTest6 = rootView.findViewById(id);
      if (llAddHeightTest6 == null) {
        break missingId;
      }

      id = R.id.shop_classify_menu;
      ImageView shopClassifyMenu = rootView.findViewById(id);
      if (shopClassifyMenu == null) {
        break missingId;
      }

      id = R.id.tv_shop_classify_area;
      TextView tvShopClassifyArea = rootView.findViewById(id);
      if (tvShopClassifyArea == null) {
        break missingId;
      }

      id = R.id.tv_shop_classify_name;
      TextView tvShopClassifyName = rootView.findViewById(id);
      if (tvShopClassifyName == null) {
        break missingId;
      }

      id = R.id.tv_shop_classify_num;
      TextView tvShopClassifyNum = rootView.findViewById(id);
      if (tvShopClassifyNum == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, and it fails for any other view
      // passed to bind.
      return new ItemShopClassifyBinding((LinearLayout) rootView, llAddHeightTest6, shopClassifyMenu,
          tvShopClassifyArea, tvShopClassifyName, tvShopClassifyNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
