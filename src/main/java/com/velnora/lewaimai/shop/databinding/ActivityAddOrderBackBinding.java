/*
 * Binds the seven child views of the activity_add_order_back layout to final fields under a
 * LinearLayout root. inflate creates the layout from its resource and hands the root to bind, and
 * bind may also be called on an existing tree. bind builds the object only after every lookup has
 * returned a view, so each field is non-null. Otherwise it throws a NullPointerException naming
 * the first absent id.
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

public final class ActivityAddOrderBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText name;

  /**
   * Bound to ll_coupon; the field name drops the ll_ prefix and puts the layout type last.
   */
  @NonNull
  public final LinearLayout couponLayout;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView tvAdd;

  /**
   * Bound to tv_add_coupon, a separate view from tvAdd, which binds tv_add.
   */
  @NonNull
  public final TextView tvAddCoupon;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvStop;

  private ActivityAddOrderBackBinding(@NonNull LinearLayout rootView, @NonNull EditText name,
      @NonNull LinearLayout couponLayout, @NonNull CustomToolbar toolbar, @NonNull TextView tvAdd,
      @NonNull TextView tvAddCoupon, @NonNull TextView tvStart, @NonNull TextView tvStop) {
    this.rootView = rootView;
    this.name = name;
    this.couponLayout = couponLayout;
    this.toolbar = toolbar;
    this.tvAdd = tvAdd;
    this.tvAddCoupon = tvAddCoupon;
    this.tvStart = tvStart;
    this.tvStop = tvStop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddOrderBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddOrderBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the new root rather than the parent. The
    // parent, if any, only supplies layout params until the explicit addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_order_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddOrderBackBinding bind(@NonNull View rootView) {
    // Looks up every required view in order; the first missing one is reported by resource name.
    int id;
    // A null lookup breaks out of this block with id holding that lookup's id, skipping the
    // constructor call at its end.
    missingId: {
      id = R.id.et_name;
      EditText name = (EditText) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.ll_coupon;
      LinearLayout couponLayout = (LinearLayout) rootView.findViewById(id);
      if (couponLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = (CustomToolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = (TextView) rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_add_coupon;
      TextView tvAddCoupon = (TextView) rootView.findViewById(id);
      if (tvAddCoupon == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = (TextView) rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_stop;
      TextView tvStop = (TextView) rootView.findViewById(id);
      if (tvStop == null) {
        break missingId;
      }

      // Runs only after all seven views were found; the root cast fails with ClassCastException if
      // the top view is not a LinearLayout.
      return new ActivityAddOrderBackBinding((LinearLayout) rootView, name, couponLayout, toolbar,
          tvAdd, tvAddCoupon, tvStart, tvStop);
    }
    // The full resource name has the package:type/entry form, so a layout lacking only ll_coupon
    // gives a message ending in id/ll_coupon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
