/*
 * Inflates the layout_coupon resource, or accepts a view already inflated from it, and resolves
 * five EditTexts, two LinearLayouts and two TextViews into final fields next to the LinearLayout
 * root. Both inflate overloads call bind, which looks each child up in a fixed order and only then
 * calls the private constructor, so no field of a built instance is null. A failed lookup ends
 * bind with a NullPointerException naming the first absent id; views listed after it are never
 * searched.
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

public final class LayoutCouponBinding implements ViewBinding {
  /**
   * Handed back by getRoot; it is the same object bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCondition;

  @NonNull
  public final EditText etCouponName;

  @NonNull
  public final EditText etCouponNeed;

  @NonNull
  public final EditText etCouponValue;

  @NonNull
  public final EditText etStock;

  @NonNull
  public final LinearLayout llCondition;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final TextView tvCouponTime;

  @NonNull
  public final TextView tvNum;

  private LayoutCouponBinding(@NonNull LinearLayout rootView, @NonNull EditText etCondition,
      @NonNull EditText etCouponName, @NonNull EditText etCouponNeed, @NonNull EditText etCouponValue,
      @NonNull EditText etStock, @NonNull LinearLayout llCondition, @NonNull LinearLayout llDelete,
      @NonNull TextView tvCouponTime, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.etCondition = etCondition;
    this.etCouponName = etCouponName;
    this.etCouponNeed = etCouponNeed;
    this.etCouponValue = etCouponValue;
    this.etStock = etStock;
    this.llCondition = llCondition;
    this.llDelete = llDelete;
    this.tvCouponTime = tvCouponTime;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout's own root, which bind
    // requires; parent still supplies the root's layout params when it is non-null.
    View root = inflater.inflate(R.layout.layout_coupon, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCouponBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message.
    int id;
    missingId: {
      // Lookups run in this order, so if both et_stock and tv_num are absent the exception reports
      // et_stock, the earlier one.
      id = R.id.et_condition;
      EditText etCondition = rootView.findViewById(id);
      if (etCondition == null) {
        break missingId;
      }

      id = R.id.et_coupon_name;
      EditText etCouponName = rootView.findViewById(id);
      if (etCouponName == null) {
        break missingId;
      }

      id = R.id.et_coupon_need;
      EditText etCouponNeed = rootView.findViewById(id);
      if (etCouponNeed == null) {
        break missingId;
      }

      id = R.id.et_coupon_value;
      EditText etCouponValue = rootView.findViewById(id);
      if (etCouponValue == null) {
        break missingId;
      }

      id = R.id.et_stock;
      EditText etStock = rootView.findViewById(id);
      if (etStock == null) {
        break missingId;
      }

      id = R.id.ll_condition;
      LinearLayout llCondition = rootView.findViewById(id);
      if (llCondition == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = rootView.findViewById(id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.tv_coupon_time;
      TextView tvCouponTime = rootView.findViewById(id);
      if (tvCouponTime == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when every
      // child was found.
      return new LayoutCouponBinding((LinearLayout) rootView, etCondition, etCouponName,
          etCouponNeed, etCouponValue, etStock, llCondition, llDelete, tvCouponTime, tvNum);
    }
    // The name comes back as package:type/entry, so the message ends in id/ followed by the
    // missing entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
