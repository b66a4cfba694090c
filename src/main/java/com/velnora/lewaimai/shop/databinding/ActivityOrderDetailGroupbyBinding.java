/*
 * Ties each view of the activity_order_detail_groupby layout to a typed field, so callers get the
 * screen's texts, containers and toolbar without repeated lookups. Both inflate methods end in
 * bind, which finds every required view by id in alphabetical order of id name and throws at the
 * first one absent. Only a lookup pass that finds every view reaches the private constructor, so
 * no field of a built instance is null, and getRoot returns the bound LinearLayout.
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
import com.velnora.lewaimai.shop.widget.CustomToolbar;

/**
 * Instances come only from bind. Every field is final and points into the inflated tree, so edits
 * made through the fields change the displayed views directly.
 */
public final class ActivityOrderDetailGroupbyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView callPhone;

  @NonNull
  public final TextView eCustomerPhone;

  @NonNull
  public final TextView ePayTime;

  @NonNull
  public final TextView eReason;

  @NonNull
  public final TextView eShop;

  @NonNull
  public final TextView eState;

  @NonNull
  public final TextView eVerificationTime;

  @NonNull
  public final LinearLayout llReason;

  /**
   * llRoot is found by its own id like the other children and stored apart from rootView, which is
   * what getRoot returns.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llShop;

  /**
   * text, textView, textView2 and textView3 are bound under those exact ids. Which text each one
   * shows is decided by the layout and its callers, not here.
   */
  @NonNull
  public final TextView text;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView tvCouponName;

  @NonNull
  public final TextView tvCouponPrice;

  @NonNull
  public final TextView tvDanjia;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvProject;

  /**
   * Receives views that bind has already checked for null, and stores them without copying.
   */
  private ActivityOrderDetailGroupbyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView callPhone, @NonNull TextView eCustomerPhone, @NonNull TextView ePayTime,
      @NonNull TextView eReason, @NonNull TextView eShop, @NonNull TextView eState,
      @NonNull TextView eVerificationTime, @NonNull LinearLayout llReason,
      @NonNull LinearLayout llRoot, @NonNull LinearLayout llShop, @NonNull TextView text,
      @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull CustomToolbar toolbar, @NonNull TextView tvCouponName,
      @NonNull TextView tvCouponPrice, @NonNull TextView tvDanjia,
      @NonNull TextView tvOriginalPrice, @NonNull TextView tvProject) {
    this.rootView = rootView;
    this.callPhone = callPhone;
    this.eCustomerPhone = eCustomerPhone;
    this.ePayTime = ePayTime;
    this.eReason = eReason;
    this.eShop = eShop;
    this.eState = eState;
    this.eVerificationTime = eVerificationTime;
    this.llReason = llReason;
    this.llRoot = llRoot;
    this.llShop = llShop;
    this.text = text;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.toolbar = toolbar;
    this.tvCouponName = tvCouponName;
    this.tvCouponPrice = tvCouponPrice;
    this.tvDanjia = tvDanjia;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvProject = tvProject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailGroupbyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout params from the layout are not applied to any parent,
    // and the view is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailGroupbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so layout params come from the parent while
    // the returned view stays the layout root. addView then attaches it only when asked.
    View root = inflater.inflate(R.layout.activity_order_detail_groupby, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent, because addView is called on it
      // directly. Because bind runs afterward, a missing view throws after the root is already
      // attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailGroupbyBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks to the throw below with id still set to that view's id. For example,
    // if call_phone through e_pay_time are found but e_reason is missing, id is R.id.e_reason and
    // the message names that id's resource entry.
    missingId: {
      id = R.id.call_phone;
      // Each result is narrowed to its declared type, so a view of the wrong class under a known
      // id throws ClassCastException rather than being reported as missing.
      ImageView callPhone = rootView.findViewById(id);
      if (callPhone == null) {
        break missingId;
      }

      id = R.id.e_customer_phone;
      TextView eCustomerPhone = rootView.findViewById(id);
      if (eCustomerPhone == null) {
        break missingId;
      }

      id = R.id.e_pay_time;
      TextView ePayTime = rootView.findViewById(id);
      if (ePayTime == null) {
        break missingId;
      }

      id = R.id.e_reason;
      TextView eReason = rootView.findViewById(id);
      if (eReason == null) {
        break missingId;
      }

      id = R.id.e_shop;
      TextView eShop = rootView.findViewById(id);
      if (eShop == null) {
        break missingId;
      }

      id = R.id.e_state;
      TextView eState = rootView.findViewById(id);
      if (eState == null) {
        break missingId;
      }

      id = R.id.e_verification_time;
      TextView eVerificationTime = rootView.findViewById(id);
      if (eVerificationTime == null) {
        break missingId;
      }

      id = R.id.ll_reason;
      LinearLayout llReason = rootView.findViewById(id);
      if (llReason == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.ll_shop;
      LinearLayout llShop = rootView.findViewById(id);
      if (llShop == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_coupon_name;
      TextView tvCouponName = rootView.findViewById(id);
      if (tvCouponName == null) {
        break missingId;
      }

      id = R.id.tv_coupon_price;
      TextView tvCouponPrice = rootView.findViewById(id);
      if (tvCouponPrice == null) {
        break missingId;
      }

      id = R.id.tv_danjia;
      TextView tvDanjia = rootView.findViewById(id);
      if (tvDanjia == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = rootView.findViewById(id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_project;
      TextView tvProject = rootView.findViewById(id);
      if (tvProject == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child is found, so a root of another
      // type fails here with ClassCastException.
      return new ActivityOrderDetailGroupbyBinding((LinearLayout) rootView, callPhone,
          eCustomerPhone, ePayTime, eReason, eShop, eState, eVerificationTime, llReason, llRoot,
          llShop, text, textView, textView2, textView3, toolbar, tvCouponName, tvCouponPrice,
          tvDanjia, tvOriginalPrice, tvProject);
    }
    // Reached only through a break. Only the first missing view in lookup order is named, and the
    // error type is NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
