/*
 * Binds the four TextViews of the fragment_courier_sales layout, with ids tv_add_service,
 * tv_default_service, tv_delivery_fee and tv_goods_price, to public final fields. inflate creates
 * the layout and delegates to bind, which looks the ids up in that order and throws on the first
 * absent one. Otherwise it returns a holder whose getRoot gives the LinearLayout root.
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

public final class FragmentCourierSalesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAddService;

  @NonNull
  public final TextView tvDefaultService;

  @NonNull
  public final TextView tvDeliveryFee;

  @NonNull
  public final TextView tvGoodsPrice;

  /**
   * Private, so every holder passes through the lookups in bind before it exists.
   */
  private FragmentCourierSalesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAddService, @NonNull TextView tvDefaultService,
      @NonNull TextView tvDeliveryFee, @NonNull TextView tvGoodsPrice) {
    this.rootView = rootView;
    this.tvAddService = tvAddService;
    this.tvDefaultService = tvDefaultService;
    this.tvDeliveryFee = tvDeliveryFee;
    this.tvGoodsPrice = tvGoodsPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourierSalesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourierSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the call return the layout root itself; parent, if given, only
    // supplies layout params until addView attaches the root, which is skipped when attachToParent
    // is false.
    View root = inflater.inflate(R.layout.fragment_courier_sales, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourierSalesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_add_service;
      TextView tvAddService = (TextView) rootView.findViewById(id);
      if (tvAddService == null) {
        break missingId;
      }

      id = R.id.tv_default_service;
      TextView tvDefaultService = (TextView) rootView.findViewById(id);
      if (tvDefaultService == null) {
        break missingId;
      }

      id = R.id.tv_delivery_fee;
      TextView tvDeliveryFee = (TextView) rootView.findViewById(id);
      if (tvDeliveryFee == null) {
        break missingId;
      }

      id = R.id.tv_goods_price;
      TextView tvGoodsPrice = (TextView) rootView.findViewById(id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view; the root must be a LinearLayout for the
      // cast to pass.
      return new FragmentCourierSalesBinding((LinearLayout) rootView, tvAddService,
          tvDefaultService, tvDeliveryFee, tvGoodsPrice);
    }
    // A failure on tv_delivery_fee, for instance, leaves id at that value, and tv_goods_price is
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
