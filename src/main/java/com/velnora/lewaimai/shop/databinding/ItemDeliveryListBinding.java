/*
 * Holds typed references to the views of the item_delivery_list layout, so callers reach them
 * without repeated lookups. Both inflate overloads lead into bind. bind resolves seven child views
 * by ID and only then hands them, with the root, to the private constructor, so a binding exists
 * only when every required view was found. All fields are final and are set once, during that
 * single constructor call.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;

public final class ItemDeliveryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FrameLayout imageFrame;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout innerLayout;

  @NonNull
  public final LinearLayout heightTestLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView shopNameText;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the parameter
   * order matches the order in which bind resolves the views.
   */
  private ItemDeliveryListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flDeliveryListImg, @NonNull ImageView ivDeliveryListImg,
      @NonNull LinearLayout ll1, @NonNull LinearLayout llAddHeightTest,
      @NonNull TextView tvDeliveryListName, @NonNull TextView tvDeliveryListPhone,
      @NonNull TextView tvDeliveryListShopName) {
    this.root = rootView;
    this.imageFrame = flDeliveryListImg;
    this.image = ivDeliveryListImg;
    this.innerLayout = ll1;
    this.heightTestLayout = llAddHeightTest;
    this.nameText = tvDeliveryListName;
    this.phoneText = tvDeliveryListPhone;
    this.shopNameText = tvDeliveryListShopName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemDeliveryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes get no parent-derived layout
    // params and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeliveryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, so parent only shapes the layout params and attaching happens
    // separately below; if attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_delivery_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view still throws even though the root may already
    // sit inside parent.
    return bind(root);
  }

  @NonNull
  public static ItemDeliveryListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any failed lookup breaks out of this block with id still holding the ID that failed; for
    // example, if ll_1 is absent, the first two checks pass, the break leaves id = R.id.ll_1 and
    // the message names that entry.
    missingId: {
      id = R.id.fl_delivery_list_img;
      FrameLayout flDeliveryListImg = rootView.findViewById(id);
      if (flDeliveryListImg == null) {
        break missingId;
      }

      id = R.id.iv_delivery_list_img;
      ImageView ivDeliveryListImg = rootView.findViewById(id);
      if (ivDeliveryListImg == null) {
        break missingId;
      }

      id = R.id.ll_1;
      LinearLayout ll1 = rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_add_height_test;
      LinearLayout llAddHeightTest = rootView.findViewById(id);
      if (llAddHeightTest == null) {
        break missingId;
      }

      id = R.id.tv_delivery_list_name;
      TextView tvDeliveryListName = rootView.findViewById(id);
      if (tvDeliveryListName == null) {
        break missingId;
      }

      id = R.id.tv_delivery_list_phone;
      TextView tvDeliveryListPhone = rootView.findViewById(id);
      if (tvDeliveryListPhone == null) {
        break missingId;
      }

      id = R.id.tv_delivery_list_shop_name;
      TextView tvDeliveryListShopName = rootView.findViewById(id);
      if (tvDeliveryListShopName == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new ItemDeliveryListBinding((LinearLayout) rootView, flDeliveryListImg,
          ivDeliveryListImg, ll1, llAddHeightTest, tvDeliveryListName, tvDeliveryListPhone,
          tvDeliveryListShopName);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message names
    // the view rather than printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
