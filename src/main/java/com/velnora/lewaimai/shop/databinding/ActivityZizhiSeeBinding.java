/*
 * Holds typed references to the views of the activity_zizhi_see layout, so callers need no lookups
 * of their own. Callers get an instance from an inflate method, which parses the layout and passes
 * the new tree to bind, or from bind directly when a tree already exists. bind looks up
 * twenty-three views: the submit button, fourteen ImageViews in plain and Y-suffixed pairs, seven
 * LinearLayouts and the toolbar. It constructs the binding only once all of them are found. The
 * root must be a LinearLayout, and every reference is final, so a binding never changes after
 * construction.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public final class ActivityZizhiSeeBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. It is private, unlike the child references,
   * because callers reach it through the ViewBinding interface.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up under R.id.btn_zi_zhi_submit. It is the first id bind checks, so a tree that lacks
   * it reports this id even if later views are also missing.
   */
  @NonNull
  public final Button btnZiZhiSubmit;

  @NonNull
  public final ImageView ivZiZhiBusinessLicense;

  /**
   * Each ImageView field has a Y-suffixed partner, and bind looks them up as adjacent pairs with
   * the plain id first. When both are absent, the error therefore names the plain id.
   */
  @NonNull
  public final ImageView ivZiZhiBusinessLicenseY;

  @NonNull
  public final ImageView ivZiZhiFiveLicense;

  @NonNull
  public final ImageView ivZiZhiFiveLicenseY;

  @NonNull
  public final ImageView ivZiZhiFoodLicense;

  @NonNull
  public final ImageView ivZiZhiFoodLicenseY;

  @NonNull
  public final ImageView ivZiZhiFourLicense;

  @NonNull
  public final ImageView ivZiZhiFourLicenseY;

  @NonNull
  public final ImageView ivZiZhiOneLicense;

  @NonNull
  public final ImageView ivZiZhiOneLicenseY;

  @NonNull
  public final ImageView ivZiZhiThreeLicense;

  @NonNull
  public final ImageView ivZiZhiThreeLicenseY;

  @NonNull
  public final ImageView ivZiZhiTwoLicense;

  @NonNull
  public final ImageView ivZiZhiTwoLicenseY;

  /**
   * The seven LinearLayout fields are looked up after all fourteen ImageViews, in the same name
   * order as the ImageView pairs: business, five, food, four, one, three, two.
   */
  @NonNull
  public final LinearLayout llZiZhiBusinessLicense;

  @NonNull
  public final LinearLayout llZiZhiFiveLicense;

  @NonNull
  public final LinearLayout llZiZhiFoodLicense;

  @NonNull
  public final LinearLayout llZiZhiFourLicense;

  @NonNull
  public final LinearLayout llZiZhiOneLicense;

  @NonNull
  public final LinearLayout llZiZhiThreeLicense;

  @NonNull
  public final LinearLayout llZiZhiTwoLicense;

  /**
   * Uses the project's CustomToolbar widget and is the last view bind checks, under the plain id
   * R.id.toolbar.
   */
  @NonNull
  public final CustomToolbar toolbar;

  /**
   * Private, so bind is the only way to build an instance. It just stores what it receives and
   * checks nothing itself, relying on bind having rejected every null.
   */
  private ActivityZizhiSeeBinding(@NonNull LinearLayout rootView, @NonNull Button btnZiZhiSubmit,
      @NonNull ImageView ivZiZhiBusinessLicense, @NonNull ImageView ivZiZhiBusinessLicenseY,
      @NonNull ImageView ivZiZhiFiveLicense, @NonNull ImageView ivZiZhiFiveLicenseY,
      @NonNull ImageView ivZiZhiFoodLicense, @NonNull ImageView ivZiZhiFoodLicenseY,
      @NonNull ImageView ivZiZhiFourLicense, @NonNull ImageView ivZiZhiFourLicenseY,
      @NonNull ImageView ivZiZhiOneLicense, @NonNull ImageView ivZiZhiOneLicenseY,
      @NonNull ImageView ivZiZhiThreeLicense, @NonNull ImageView ivZiZhiThreeLicenseY,
      @NonNull ImageView ivZiZhiTwoLicense, @NonNull ImageView ivZiZhiTwoLicenseY,
      @NonNull LinearLayout llZiZhiBusinessLicense, @NonNull LinearLayout llZiZhiFiveLicense,
      @NonNull LinearLayout llZiZhiFoodLicense, @NonNull LinearLayout llZiZhiFourLicense,
      @NonNull LinearLayout llZiZhiOneLicense, @NonNull LinearLayout llZiZhiThreeLicense,
      @NonNull LinearLayout llZiZhiTwoLicense, @NonNull CustomToolbar toolbar) {
    this.rootView = rootView;
    this.btnZiZhiSubmit = btnZiZhiSubmit;
    this.ivZiZhiBusinessLicense = ivZiZhiBusinessLicense;
    this.ivZiZhiBusinessLicenseY = ivZiZhiBusinessLicenseY;
    this.ivZiZhiFiveLicense = ivZiZhiFiveLicense;
    this.ivZiZhiFiveLicenseY = ivZiZhiFiveLicenseY;
    this.ivZiZhiFoodLicense = ivZiZhiFoodLicense;
    this.ivZiZhiFoodLicenseY = ivZiZhiFoodLicenseY;
    this.ivZiZhiFourLicense = ivZiZhiFourLicense;
    this.ivZiZhiFourLicenseY = ivZiZhiFourLicenseY;
    this.ivZiZhiOneLicense = ivZiZhiOneLicense;
    this.ivZiZhiOneLicenseY = ivZiZhiOneLicenseY;
    this.ivZiZhiThreeLicense = ivZiZhiThreeLicense;
    this.ivZiZhiThreeLicenseY = ivZiZhiThreeLicenseY;
    this.ivZiZhiTwoLicense = ivZiZhiTwoLicense;
    this.ivZiZhiTwoLicenseY = ivZiZhiTwoLicenseY;
    this.llZiZhiBusinessLicense = llZiZhiBusinessLicense;
    this.llZiZhiFiveLicense = llZiZhiFiveLicense;
    this.llZiZhiFoodLicense = llZiZhiFoodLicense;
    this.llZiZhiFourLicense = llZiZhiFourLicense;
    this.llZiZhiOneLicense = llZiZhiOneLicense;
    this.llZiZhiThreeLicense = llZiZhiThreeLicense;
    this.llZiZhiTwoLicense = llZiZhiTwoLicense;
    this.toolbar = toolbar;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout. This holds because bind casts the root to
   * LinearLayout before constructing.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZizhiSeeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes from the XML are not turned into
    // layout parameters and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZizhiSeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the parent only supplies the root's
    // layout parameters. The addView call below does the attaching, which is why a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_zizhi_see, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because attachToRoot was false, the view returned by the inflater is the layout's own root,
    // which is what bind expects.
    return bind(root);
  }

  @NonNull
  public static ActivityZizhiSeeBinding bind(@NonNull View rootView) {
    // Looks up every required view; leaves the block with the id of the first one missing.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path, with id still
    // holding the id just tried. Control cannot fall off the end normally, because the block ends
    // in a return.
    missingId: {
      id = R.id.btn_zi_zhi_submit;
      Button btnZiZhiSubmit = rootView.findViewById(id);
      if (btnZiZhiSubmit == null) {
        break missingId;
      }

      // Lookups search rootView and its descendants, so these ids need only be unique within this
      // layout's tree.
      id = R.id.iv_zi_zhi_business_license;
      ImageView ivZiZhiBusinessLicense = rootView.findViewById(id);
      if (ivZiZhiBusinessLicense == null) {
        break missingId;
      }

      id = R.id.iv_zi_zhi_business_license_y;
      ImageView ivZiZhiBusinessLicenseY = rootView.findViewById(id);
      if (ivZiZhiBusinessLicenseY == null) {
        break missingId;
      }

      id = R.id.iv_zi_zhi_five_license;
      ImageView ivZiZhiFiveLicense = rootView.findViewById(id);
      if (ivZiZhiFiveLicense == null) {
        break missingId;
      }

      id = R.id.iv_zi_zhi_five_license_y;
      ImageView ivZiZhiFiveLicenseY = rootView.findViewById(id);
      if (ivZiZhiFiveLicenseY == null) {
        break missingId;
      }

      id = R.id.iv_zi_zhi_food_license;
      ImageView ivZiZhiFoodLicense = rootView.findViewById(id);
      if (ivZiZhiFoodLicense == null) {
        break missingId;
      }

      id = R.id.iv_zi_zhi_food_license_y;
      ImageView ivZiZhiFoodLicenseY = rootView.findViewById(id);
      if (ivZiZhiFoodLicenseY == null) {
        break missingId;
      }

      id = R.id.iv_zi_zhi_four_license;
      ImageView ivZiZhiFourLicense = rootView.findViewById(id);
      if (ivZiZhiFourLicense == null) {
        break missingId;
      }

      id = R.id.iv_zi_zhi_four_license_y;
      ImageView ivZiZhiFourLicenseY = rootView.findViewById(id);
      if (ivZiZhiFourLicenseY == null) {
        break missingId;
      }

      id = R.id.iv_zi_zhi_one_license;
      ImageView ivZiZhiOneLicense = rootView.findViewById(id);
      if (ivZiZhiOneLicense == null) {
        break missingId;
      }

      id = R.id.iv_zi_zhi_one_license_y;
      ImageView ivZiZhiOneLicenseY = rootView.findViewById(id);
      if (ivZiZhiOneLicenseY == null) {
        break missingId;
      }

      id = R.id.iv_zi_zhi_three_license;
      ImageView ivZiZhiThreeLicense = rootView.findViewById(id);
      if (ivZiZhiThreeLicense == null) {
        break missingId;
      }

      id = R.id.iv_zi_zhi_three_license_y;
      ImageView ivZiZhiThreeLicenseY = rootView.findViewById(id);
      if (ivZiZhiThreeLicenseY == null) {
        break missingId;
      }

      id = R.id.iv_zi_zhi_two_license;
      ImageView ivZiZhiTwoLicense = rootView.findViewById(id);
      if (ivZiZhiTwoLicense == null) {
        break missingId;
      }

      id = R.id.iv_zi_zhi_two_license_y;
      ImageView ivZiZhiTwoLicenseY = rootView.findViewById(id);
      if (ivZiZhiTwoLicenseY == null) {
        break missingId;
      }

      // All fields from here on are LinearLayouts. A view with one of these ids but another class
      // fails the assignment with a ClassCastException instead of being reported as missing.
      id = R.id.ll_zi_zhi_business_license;
      LinearLayout llZiZhiBusinessLicense = rootView.findViewById(id);
      if (llZiZhiBusinessLicense == null) {
        break missingId;
      }

      id = R.id.ll_zi_zhi_five_license;
      LinearLayout llZiZhiFiveLicense = rootView.findViewById(id);
      if (llZiZhiFiveLicense == null) {
        break missingId;
      }

      id = R.id.ll_zi_zhi_food_license;
      LinearLayout llZiZhiFoodLicense = rootView.findViewById(id);
      if (llZiZhiFoodLicense == null) {
        break missingId;
      }

      id = R.id.ll_zi_zhi_four_license;
      LinearLayout llZiZhiFourLicense = rootView.findViewById(id);
      if (llZiZhiFourLicense == null) {
        break missingId;
      }

      id = R.id.ll_zi_zhi_one_license;
      LinearLayout llZiZhiOneLicense = rootView.findViewById(id);
      if (llZiZhiOneLicense == null) {
        break missingId;
      }

      id = R.id.ll_zi_zhi_three_license;
      LinearLayout llZiZhiThreeLicense = rootView.findViewById(id);
      if (llZiZhiThreeLicense == null) {
        break missingId;
      }

      id = R.id.ll_zi_zhi_two_license;
      LinearLayout llZiZhiTwoLicense = rootView.findViewById(id);
      if (llZiZhiTwoLicense == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast of rootView succeeds only if the layout's top element is a LinearLayout.
      // Otherwise a ClassCastException is thrown here, after every child was already found.
      return new ActivityZizhiSeeBinding((LinearLayout) rootView, btnZiZhiSubmit,
          ivZiZhiBusinessLicense, ivZiZhiBusinessLicenseY, ivZiZhiFiveLicense, ivZiZhiFiveLicenseY,
          ivZiZhiFoodLicense, ivZiZhiFoodLicenseY, ivZiZhiFourLicense, ivZiZhiFourLicenseY,
          ivZiZhiOneLicense, ivZiZhiOneLicenseY, ivZiZhiThreeLicense, ivZiZhiThreeLicenseY,
          ivZiZhiTwoLicense, ivZiZhiTwoLicenseY, llZiZhiBusinessLicense, llZiZhiFiveLicense,
          llZiZhiFoodLicense, llZiZhiFourLicense, llZiZhiOneLicense, llZiZhiThreeLicense,
          llZiZhiTwoLicense, toolbar);
    }
    // getResourceName gives the full name, in the form package:id/toolbar for a missing toolbar,
    // so the message names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, the same type as a null dereference. Nothing in this
    // class catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
