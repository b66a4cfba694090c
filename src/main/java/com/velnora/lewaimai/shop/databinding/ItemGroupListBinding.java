/*
 * Binds one item_group_list layout and keeps references to a FrameLayout, an ImageView, two
 * LinearLayouts and three TextViews. Both inflate overloads build the view tree from the layout
 * resource and call bind. bind resolves each child by ID in a fixed order and passes them to the
 * private constructor. If any lookup returns null, binding stops with a NullPointerException
 * naming the first missing ID. When every lookup succeeds, the root must be a LinearLayout for the
 * final cast to work.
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

public final class ItemGroupListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from R.id.fl_delivery_list_img. The constructor parameters keep names close to the
   * resource IDs while the public fields use shorter ones, so match them by position when editing.
   */
  @NonNull
  public final FrameLayout imageFrame;

  @NonNull
  public final ImageView image;

  /**
   * Comes from R.id.ll_1, an ID that ItemGroupBuyOrderDetailBinding also resolves. Lookups stay
   * inside each binding's own root, so the shared name does not mix the two up.
   */
  @NonNull
  public final LinearLayout firstLayout;

  /**
   * Comes from R.id.ll_add_height_test.
   */
  @NonNull
  public final LinearLayout addHeightLayout;

  /**
   * deliveryNumberText, nameText and shopNumberText come from
   * tv_delivery_group_list_delivery_number, tv_delivery_group_list_name and
   * tv_delivery_group_list_shop_number, in that order.
   */
  @NonNull
  public final TextView deliveryNumberText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView shopNumberText;

  private ItemGroupListBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flDeliveryListImg,
      @NonNull ImageView ivDeliveryListImg, @NonNull LinearLayout ll1,
      @NonNull LinearLayout llAddHeightTest, @NonNull TextView tvDeliveryGroupListDeliveryNumber,
      @NonNull TextView tvDeliveryGroupListName,
      @NonNull TextView tvDeliveryGroupListShopNumber) {
    this.rootView = rootView;
    this.imageFrame = flDeliveryListImg;
    this.image = ivDeliveryListImg;
    this.firstLayout = ll1;
    this.addHeightLayout = llAddHeightTest;
    this.deliveryNumberText = tvDeliveryGroupListDeliveryNumber;
    this.nameText = tvDeliveryGroupListName;
    this.shopNumberText = tvDeliveryGroupListShopNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_* attributes are not resolved and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false. The optional manual attach below then keeps the returned view equal to
    // the item root rather than the parent.
    View root = inflater.inflate(R.layout.item_group_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupListBinding bind(@NonNull View rootView) {
    // Holds the ID most recently looked up, so after a break it identifies the missing view.
    int id;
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

      id = R.id.tv_delivery_group_list_delivery_number;
      TextView tvDeliveryGroupListDeliveryNumber = rootView.findViewById(id);
      if (tvDeliveryGroupListDeliveryNumber == null) {
        break missingId;
      }

      id = R.id.tv_delivery_group_list_name;
      TextView tvDeliveryGroupListName = rootView.findViewById(id);
      if (tvDeliveryGroupListName == null) {
        break missingId;
      }

      id = R.id.tv_delivery_group_list_shop_number;
      TextView tvDeliveryGroupListShopNumber = rootView.findViewById(id);
      if (tvDeliveryGroupListShopNumber == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The argument order must match the
      // constructor's, because several parameters share a type.
      return new ItemGroupListBinding((LinearLayout) rootView, flDeliveryListImg, ivDeliveryListImg,
          ll1, llAddHeightTest, tvDeliveryGroupListDeliveryNumber, tvDeliveryGroupListName,
          tvDeliveryGroupListShopNumber);
    }
    // Converts the failing ID to its resource name, such as one ending in id/ll_add_height_test,
    // so the message points at the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
