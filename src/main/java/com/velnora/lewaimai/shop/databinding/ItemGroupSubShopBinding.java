/*
 * Binds one item_group_sub_shop layout: a root LinearLayout with five TextViews for address, date,
 * name, phone and status. Either inflate overload builds the tree from the layout resource and
 * passes it to bind, which resolves each TextView by ID in a fixed order. The first lookup that
 * returns null ends binding with a NullPointerException naming that ID. Otherwise the views go to
 * the private constructor.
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

public final class ItemGroupSubShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView statusText;

  /**
   * Each tv-prefixed parameter fills the field without the prefix and with a Text suffix. For
   * example, tvStatus, found under R.id.tv_status, becomes statusText.
   */
  private ItemGroupSubShopBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAddress, @NonNull TextView tvDate, @NonNull TextView tvName,
      @NonNull TextView tvPhone, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.addressText = tvAddress;
    this.dateText = tvDate;
    this.nameText = tvName;
    this.phoneText = tvPhone;
    this.statusText = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupSubShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupSubShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false plus a manual addView means attachToParent never changes which view is returned.
    // A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_group_sub_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupSubShopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tv_address is checked first. If it and tv_status are both missing, only tv_address is
      // reported.
      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // Cast after all lookups succeed, so a non-LinearLayout root gives ClassCastException rather
      // than the missing-view message.
      return new ItemGroupSubShopBinding((LinearLayout) rootView, tvAddress, tvDate, tvName,
          tvPhone, tvStatus);
    }
    // Builds the message from the full resource name of the last ID tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
