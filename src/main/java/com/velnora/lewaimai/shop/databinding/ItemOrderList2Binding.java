/*
 * Gives typed access to the twelve views of the item_order_list2 row under its LinearLayout root:
 * two icons, two inner LinearLayouts and eight text views. inflate builds the tree and bind
 * resolves each id once, so code holding this object can set texts and icons without further
 * lookups. The lookups run in a fixed order and the first null ends the search, so the exception
 * names only that one id even if several are absent. The fields are final and set only in the
 * private constructor, which bind calls after every lookup has succeeded.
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

public final class ItemOrderList2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fromTypeIcon;

  @NonNull
  public final ImageView selfTakeIcon;

  @NonNull
  public final LinearLayout addHeightTestLayout;

  @NonNull
  public final LinearLayout orderPriceLayout;

  @NonNull
  public final TextView clientNameText;

  @NonNull
  public final TextView clientPhoneText;

  @NonNull
  public final TextView courierNameText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView orderHourText;

  @NonNull
  public final TextView orderPriceText;

  @NonNull
  public final TextView restaurantNumberText;

  @NonNull
  public final TextView todayText;

  /**
   * The constructor is private, so every instance comes from bind. Its arguments arrive in lookup
   * order and map one-to-one onto the public fields.
   */
  private ItemOrderList2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivFromType,
      @NonNull ImageView ivSelfTake, @NonNull LinearLayout llAddHeightTest,
      @NonNull LinearLayout llOrderPrice, @NonNull TextView tvClientName,
      @NonNull TextView tvClientPhone, @NonNull TextView tvCourierName, @NonNull TextView tvDate,
      @NonNull TextView tvOrderHour, @NonNull TextView tvOrderPrice,
      @NonNull TextView tvRestaurantNumber, @NonNull TextView tvToday) {
    this.rootView = rootView;
    this.fromTypeIcon = ivFromType;
    this.selfTakeIcon = ivSelfTake;
    this.addHeightTestLayout = llAddHeightTest;
    this.orderPriceLayout = llOrderPrice;
    this.clientNameText = tvClientName;
    this.clientPhoneText = tvClientPhone;
    this.courierNameText = tvCourierName;
    this.dateText = tvDate;
    this.orderHourText = tvOrderHour;
    this.orderPriceText = tvOrderPrice;
    this.restaurantNumberText = tvRestaurantNumber;
    this.todayText = tvToday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderList2Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false). The returned tree is detached until the caller
    // adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params but is never attached by the inflater itself. Attaching
    // happens only through the addView call, so attachToParent true with a null parent cannot
    // succeed.
    View root = inflater.inflate(R.layout.item_order_list2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderList2Binding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below, while id
    // keeps the last id tried.
    missingId: {
      id = R.id.iv_from_type;
      ImageView fromTypeIcon = rootView.findViewById(id);
      if (fromTypeIcon == null) {
        break missingId;
      }

      id = R.id.iv_self_take;
      ImageView selfTakeIcon = rootView.findViewById(id);
      if (selfTakeIcon == null) {
        break missingId;
      }

      // findViewById is generic, so if a view with this id has a type other than LinearLayout, the
      // assignment throws ClassCastException instead of reaching the null check.
      id = R.id.ll_add_height_test;
      LinearLayout addHeightTestLayout = rootView.findViewById(id);
      if (addHeightTestLayout == null) {
        break missingId;
      }

      id = R.id.ll_order_price;
      LinearLayout orderPriceLayout = rootView.findViewById(id);
      if (orderPriceLayout == null) {
        break missingId;
      }

      id = R.id.tv_client_name;
      TextView clientNameText = rootView.findViewById(id);
      if (clientNameText == null) {
        break missingId;
      }

      id = R.id.tv_client_phone;
      TextView clientPhoneText = rootView.findViewById(id);
      if (clientPhoneText == null) {
        break missingId;
      }

      id = R.id.tv_courier_name;
      TextView courierNameText = rootView.findViewById(id);
      if (courierNameText == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tv_order_hour;
      TextView orderHourText = rootView.findViewById(id);
      if (orderHourText == null) {
        break missingId;
      }

      id = R.id.tv_order_price;
      TextView orderPriceText = rootView.findViewById(id);
      if (orderPriceText == null) {
        break missingId;
      }

      id = R.id.tv_restaurant_number;
      TextView restaurantNumberText = rootView.findViewById(id);
      if (restaurantNumberText == null) {
        break missingId;
      }

      id = R.id.tv_today;
      TextView todayText = rootView.findViewById(id);
      if (todayText == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException before the
      // holder exists.
      return new ItemOrderList2Binding((LinearLayout) rootView, fromTypeIcon, selfTakeIcon,
          addHeightTestLayout, orderPriceLayout, clientNameText, clientPhoneText, courierNameText,
          dateText, orderHourText, orderPriceText, restaurantNumberText, todayText);
    }
    // For example, if tv_client_phone is absent, the two icons, the two layouts and the client
    // name have already passed. id is then R.id.tv_client_phone, and its full resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
