/*
 * Binds the views of the delivery-group creation layout to typed fields. The inflate overloads
 * create the tree and pass its root to bind. bind looks up each child by id and builds the binding
 * through the private constructor only after all of them are found. bind may also be given a tree
 * inflated elsewhere, provided its root is a LinearLayout. The fields are final, so a binding
 * stays tied to the single tree it was built from.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public final class ActivityCreateDeliveryGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final EditText etCreateDeliveryGroupName;

  @NonNull
  public final LinearLayout llCreateDeliveryGroupSelectDelivery;

  @NonNull
  public final LinearLayout llCreateDeliveryGroupSelectShop;

  @NonNull
  public final LinearLayout llDeleteDeliveryGroup;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView tvCreateDeliveryGroupDelivery;

  @NonNull
  public final TextView tvCreateDeliveryGroupShop;

  @NonNull
  public final TextView tvDeleteDeliveryGroup;

  /**
   * Private, so the only way to obtain an instance is through bind, which has already confirmed
   * that each view exists.
   */
  private ActivityCreateDeliveryGroupBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etCreateDeliveryGroupName,
      @NonNull LinearLayout llCreateDeliveryGroupSelectDelivery,
      @NonNull LinearLayout llCreateDeliveryGroupSelectShop,
      @NonNull LinearLayout llDeleteDeliveryGroup, @NonNull CustomToolbar toolbar,
      @NonNull TextView tvCreateDeliveryGroupDelivery,
      @NonNull TextView tvCreateDeliveryGroupShop, @NonNull TextView tvDeleteDeliveryGroup) {
    this.root = rootView;
    this.etCreateDeliveryGroupName = etCreateDeliveryGroupName;
    this.llCreateDeliveryGroupSelectDelivery = llCreateDeliveryGroupSelectDelivery;
    this.llCreateDeliveryGroupSelectShop = llCreateDeliveryGroupSelectShop;
    this.llDeleteDeliveryGroup = llDeleteDeliveryGroup;
    this.toolbar = toolbar;
    this.tvCreateDeliveryGroupDelivery = tvCreateDeliveryGroupDelivery;
    this.tvCreateDeliveryGroupShop = tvCreateDeliveryGroupShop;
    this.tvDeleteDeliveryGroup = tvDeleteDeliveryGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityCreateDeliveryGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no container layout params and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateDeliveryGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's own root rather
    // than the parent, while a given parent still shapes its layout params.
    View root = inflater.inflate(R.layout.activity_create_delivery_group, parent, false);
    // parent must be non-null when attachToParent is true. The attachment happens before bind, so
    // a missing view throws after the root is already in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateDeliveryGroupBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Checks stop at the first absent view, so with both toolbar and tv_delete_delivery_group
    // missing, only toolbar would appear in the message, as it is looked up earlier.
    missingId: {
      id = R.id.et_create_delivery_group_name;
      EditText etCreateDeliveryGroupName = rootView.findViewById(id);
      if (etCreateDeliveryGroupName == null) {
        break missingId;
      }

      id = R.id.ll_create_delivery_group_select_delivery;
      LinearLayout llCreateDeliveryGroupSelectDelivery = rootView.findViewById(id);
      if (llCreateDeliveryGroupSelectDelivery == null) {
        break missingId;
      }

      id = R.id.ll_create_delivery_group_select_shop;
      LinearLayout llCreateDeliveryGroupSelectShop = rootView.findViewById(id);
      if (llCreateDeliveryGroupSelectShop == null) {
        break missingId;
      }

      id = R.id.ll_delete_delivery_group;
      LinearLayout llDeleteDeliveryGroup = rootView.findViewById(id);
      if (llDeleteDeliveryGroup == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_create_delivery_group_delivery;
      TextView tvCreateDeliveryGroupDelivery = rootView.findViewById(id);
      if (tvCreateDeliveryGroupDelivery == null) {
        break missingId;
      }

      id = R.id.tv_create_delivery_group_shop;
      TextView tvCreateDeliveryGroupShop = rootView.findViewById(id);
      if (tvCreateDeliveryGroupShop == null) {
        break missingId;
      }

      id = R.id.tv_delete_delivery_group;
      TextView tvDeleteDeliveryGroup = rootView.findViewById(id);
      if (tvDeleteDeliveryGroup == null) {
        break missingId;
      }

      // Runs only after all lookups succeed; casting rootView fails with ClassCastException if the
      // layout root is not a LinearLayout.
      return new ActivityCreateDeliveryGroupBinding((LinearLayout) rootView,
          etCreateDeliveryGroupName, llCreateDeliveryGroupSelectDelivery,
          llCreateDeliveryGroupSelectShop, llDeleteDeliveryGroup, toolbar,
          tvCreateDeliveryGroupDelivery, tvCreateDeliveryGroupShop, tvDeleteDeliveryGroup);
    }
    // Resolves the id that triggered the break to its resource name and throws, so no binding with
    // null fields is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
