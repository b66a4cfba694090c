/*
 * Binds the activity_delivery_price layout and exposes eleven of its views: three EditText inputs,
 * an ImageView, two LinearLayout containers, a toolbar, three TextViews and one untyped View.
 * inflate builds the tree and passes it to bind. bind looks up every child by id in a fixed
 * sequence and calls the private constructor only once all of them were found. The holder keeps no
 * state beyond those view references.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public final class ActivityDeliveryPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDeliveryPrice;

  @NonNull
  public final EditText etFreePrice;

  @NonNull
  public final EditText etStartPrice;

  @NonNull
  public final ImageView ivFree;

  @NonNull
  public final LinearLayout llOther;

  @NonNull
  public final LinearLayout llSelectType;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView tvActivityPriceDeliveryModeDoc;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvSelectType;

  /**
   * Declared as plain View, so bind accepts whatever widget type carries
   * view_activity_delivery_price.
   */
  @NonNull
  public final View viewActivityDeliveryPrice;

  /**
   * Private; the only caller is bind, after each argument passed its null check.
   */
  private ActivityDeliveryPriceBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etDeliveryPrice, @NonNull EditText etFreePrice,
      @NonNull EditText etStartPrice, @NonNull ImageView ivFree, @NonNull LinearLayout llOther,
      @NonNull LinearLayout llSelectType, @NonNull CustomToolbar toolbar,
      @NonNull TextView tvActivityPriceDeliveryModeDoc, @NonNull TextView tvNotice,
      @NonNull TextView tvSelectType, @NonNull View viewActivityDeliveryPrice) {
    this.rootView = rootView;
    this.etDeliveryPrice = etDeliveryPrice;
    this.etFreePrice = etFreePrice;
    this.etStartPrice = etStartPrice;
    this.ivFree = ivFree;
    this.llOther = llOther;
    this.llSelectType = llSelectType;
    this.toolbar = toolbar;
    this.tvActivityPriceDeliveryModeDoc = tvActivityPriceDeliveryModeDoc;
    this.tvNotice = tvNotice;
    this.tvSelectType = tvSelectType;
    this.viewActivityDeliveryPrice = viewActivityDeliveryPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeliveryPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeliveryPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout parameters only; attaching with attachToRoot true would make
    // inflate return the parent instead of this layout's root.
    View root = inflater.inflate(R.layout.activity_delivery_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeliveryPriceBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this labelled block, leaving id at the resource that failed.
    // Order matters for the report: with et_free_price and tv_notice both missing, et_free_price
    // is checked second of the eleven and is the one named, and the later lookups never run.
    missingId: {
      id = R.id.et_delivery_price;
      // findViewById is generic, so the result is cast to EditText on assignment; a view of
      // another class under this id throws ClassCastException instead of reaching the missing-view
      // path.
      EditText etDeliveryPrice = rootView.findViewById(id);
      if (etDeliveryPrice == null) {
        break missingId;
      }

      id = R.id.et_free_price;
      EditText etFreePrice = rootView.findViewById(id);
      if (etFreePrice == null) {
        break missingId;
      }

      id = R.id.et_start_price;
      EditText etStartPrice = rootView.findViewById(id);
      if (etStartPrice == null) {
        break missingId;
      }

      id = R.id.iv_free;
      ImageView ivFree = rootView.findViewById(id);
      if (ivFree == null) {
        break missingId;
      }

      id = R.id.ll_other;
      LinearLayout llOther = rootView.findViewById(id);
      if (llOther == null) {
        break missingId;
      }

      id = R.id.ll_select_type;
      LinearLayout llSelectType = rootView.findViewById(id);
      if (llSelectType == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_activity_price_delivery_mode_doc;
      TextView tvActivityPriceDeliveryModeDoc = rootView.findViewById(id);
      if (tvActivityPriceDeliveryModeDoc == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = rootView.findViewById(id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_select_type;
      TextView tvSelectType = rootView.findViewById(id);
      if (tvSelectType == null) {
        break missingId;
      }

      id = R.id.view_activity_delivery_price;
      View viewActivityDeliveryPrice = rootView.findViewById(id);
      if (viewActivityDeliveryPrice == null) {
        break missingId;
      }

      // The root cast requires the layout's outermost element to be a LinearLayout.
      return new ActivityDeliveryPriceBinding((LinearLayout) rootView, etDeliveryPrice, etFreePrice,
          etStartPrice, ivFree, llOther, llSelectType, toolbar, tvActivityPriceDeliveryModeDoc,
          tvNotice, tvSelectType, viewActivityDeliveryPrice);
    }
    // Resolves the failing id to its full resource name for the message of the thrown
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
