/*
 * Binds the item_coupon_order_list layout, which holds a nested LinearLayout plus six text views
 * for category, date, ename, hour, price and tv_empty. inflate funnels into bind. bind checks the
 * seven ids one after another and leaves on the first miss, reporting that id. It builds the
 * binding only when all seven are found.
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

public final class ItemCouponOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Set from the ll_add_height_test child; if that id named a view that is not a LinearLayout, the
   * assignment from findViewById in bind would throw ClassCastException.
   */
  @NonNull
  public final LinearLayout addHeightLayout;

  @NonNull
  public final TextView category;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView ename;

  @NonNull
  public final TextView hour;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView empty;

  /**
   * Parameters arrive in the same order as the lookups in bind; six of them are TextViews, so
   * keeping the two orders aligned is what ties each field to the right view.
   */
  private ItemCouponOrderListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAddHeightTest, @NonNull TextView tvCouponCatagory,
      @NonNull TextView tvCouponDate, @NonNull TextView tvCouponEname,
      @NonNull TextView tvCouponHour, @NonNull TextView tvCouponPrice, @NonNull TextView tvEmpty) {
    this.root = rootView;
    this.addHeightLayout = llAddHeightTest;
    this.category = tvCouponCatagory;
    this.date = tvCouponDate;
    this.ename = tvCouponEname;
    this.hour = tvCouponHour;
    this.price = tvCouponPrice;
    this.empty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCouponOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
    // needs for its cast; the parent, if any, still provides layout parameters.
    View root = inflater.inflate(R.layout.item_coupon_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponOrderListBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so the error names the missing one.
    int id;
    // Lookups stop at the first absent id: if tv_coupon_hour were missing, the four earlier checks
    // pass, id becomes tv_coupon_hour, and the price and tv_empty lookups never run.
    missingId: {
      id = R.id.ll_add_height_test;
      LinearLayout llAddHeightTest = rootView.findViewById(id);
      if (llAddHeightTest == null) {
        break missingId;
      }

      id = R.id.tv_coupon_catagory;
      TextView tvCouponCatagory = rootView.findViewById(id);
      if (tvCouponCatagory == null) {
        break missingId;
      }

      id = R.id.tv_coupon_date;
      TextView tvCouponDate = rootView.findViewById(id);
      if (tvCouponDate == null) {
        break missingId;
      }

      id = R.id.tv_coupon_ename;
      TextView tvCouponEname = rootView.findViewById(id);
      if (tvCouponEname == null) {
        break missingId;
      }

      id = R.id.tv_coupon_hour;
      TextView tvCouponHour = rootView.findViewById(id);
      if (tvCouponHour == null) {
        break missingId;
      }

      id = R.id.tv_coupon_price;
      TextView tvCouponPrice = rootView.findViewById(id);
      if (tvCouponPrice == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new ItemCouponOrderListBinding((LinearLayout) rootView, llAddHeightTest,
          tvCouponCatagory, tvCouponDate, tvCouponEname, tvCouponHour, tvCouponPrice, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
