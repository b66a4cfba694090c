/*
 * Holds typed references to nine views of the item_jifen_list layout, all under a LinearLayout
 * root: a FrameLayout with an ImageView, a LinearLayout and six TextViews. inflate creates the
 * tree and hands it to bind. bind looks the nine IDs up one by one, stops at the first that
 * returns null, and reports that ID in a NullPointerException. Several field names differ from
 * their IDs, so search by ID when tracing a view back to the layout.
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

public final class ItemJifenListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addHeightTest1;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView date;

  @NonNull
  public final FrameLayout flShopImage;

  @NonNull
  public final ImageView ivShopImage;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView today;

  /**
   * Parameters run in the lookup order of bind, not the field declaration order. Six are
   * TextViews, so the call in bind must match this order exactly or views would be swapped without
   * any error.
   */
  private ItemJifenListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flShopImage, @NonNull ImageView ivShopImage,
      @NonNull LinearLayout addHeightTest1, @NonNull TextView date, @NonNull TextView address,
      @NonNull TextView name, @NonNull TextView number, @NonNull TextView status,
      @NonNull TextView today) {
    this.rootView = rootView;
    this.addHeightTest1 = addHeightTest1;
    this.address = address;
    this.date = date;
    this.flShopImage = flShopImage;
    this.ivShopImage = ivShopImage;
    this.name = name;
    this.number = number;
    this.status = status;
    this.today = today;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJifenListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJifenListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_jifen_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJifenListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_shop_image;
      FrameLayout flShopImage = rootView.findViewById(id);
      if (flShopImage == null) {
        break missingId;
      }

      id = R.id.iv_shop_image;
      ImageView ivShopImage = rootView.findViewById(id);
      if (ivShopImage == null) {
        break missingId;
      }

      id = R.id.ll_add_height_test1;
      LinearLayout addHeightTest1 = rootView.findViewById(id);
      if (addHeightTest1 == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      // The field is address though the ID is tv_jifen_address. Likewise, status maps to
      // tv_jifen_statu and addHeightTest1 to ll_add_height_test1.
      id = R.id.tv_jifen_address;
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.tv_jifen_name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_jifen_number;
      TextView number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      id = R.id.tv_jifen_statu;
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tv_jifen_today;
      TextView today = rootView.findViewById(id);
      if (today == null) {
        break missingId;
      }

      // Argument order mirrors the constructor: flShopImage, ivShopImage, addHeightTest1, date,
      // address, name, number, status, today.
      return new ItemJifenListBinding((LinearLayout) rootView, flShopImage, ivShopImage,
          addHeightTest1, date, address, name, number, status, today);
    }
    // For example, if tv_jifen_number is absent, id still holds it from its assignment. The
    // message then ends with id/tv_jifen_number, and tv_jifen_statu and tv_jifen_today are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
