/*
 * Binds the activity_marketing layout to eleven typed views under a LinearLayout root: four
 * LinearLayouts, three RadioButtons, a RadioGroup, an add image, a title text and a ViewPager.
 * bind looks up each id in alphabetical order and constructs the binding only after all eleven are
 * found. The first absent id is named in a NullPointerException.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.velnora.lewaimai.shop.R;

public final class ActivityMarketingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Despite its iv_back id, this view is read as a LinearLayout, so backLayout exposes
   * LinearLayout methods; the cast in bind, not the id prefix, fixes each field's type.
   */
  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final LinearLayout hisLayout;

  @NonNull
  public final LinearLayout notBeginLayout;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final RadioButton hisRadio;

  @NonNull
  public final RadioButton notBeginRadio;

  @NonNull
  public final RadioButton progressRadio;

  @NonNull
  public final RadioGroup navigationGroup;

  /**
   * Likewise, tv_add is read as an ImageView and stored here as addImage.
   */
  @NonNull
  public final ImageView addImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ViewPager orderPager;

  /**
   * Parameters keep the id-based names such as ivBack and tvAdd, while fields use the renamed
   * ones. Four LinearLayout and three RadioButton parameters sit side by side, so argument order
   * alone decides which field gets which view.
   */
  private ActivityMarketingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ivBack,
      @NonNull LinearLayout llHis, @NonNull LinearLayout llNotBegin,
      @NonNull LinearLayout llProgress, @NonNull RadioButton rbHis,
      @NonNull RadioButton rbNotBegin, @NonNull RadioButton rbProgress,
      @NonNull RadioGroup rgNavigation, @NonNull ImageView tvAdd, @NonNull TextView tvTitle,
      @NonNull ViewPager vpOrder) {
    this.root = rootView;
    this.backLayout = ivBack;
    this.hisLayout = llHis;
    this.notBeginLayout = llNotBegin;
    this.progressLayout = llProgress;
    this.hisRadio = rbHis;
    this.notBeginRadio = rbNotBegin;
    this.progressRadio = rbProgress;
    this.navigationGroup = rgNavigation;
    this.addImage = tvAdd;
    this.titleText = tvTitle;
    this.orderPager = vpOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMarketingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarketingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is false, the caller must
    // add getRoot() to a container itself.
    View root = inflater.inflate(R.layout.activity_marketing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMarketingBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the exception.
    int id;
    // If several views are missing, only the first in this order is reported. For example, with
    // ll_his and vp_order both absent, id is R.id.ll_his at the break, and vp_order is never
    // looked up.
    missingId: {
      id = R.id.iv_back;
      LinearLayout ivBack = (LinearLayout) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_his;
      LinearLayout llHis = (LinearLayout) rootView.findViewById(id);
      if (llHis == null) {
        break missingId;
      }

      id = R.id.ll_not_begin;
      LinearLayout llNotBegin = (LinearLayout) rootView.findViewById(id);
      if (llNotBegin == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      LinearLayout llProgress = (LinearLayout) rootView.findViewById(id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.rb_his;
      RadioButton rbHis = (RadioButton) rootView.findViewById(id);
      if (rbHis == null) {
        break missingId;
      }

      id = R.id.rb_not_begin;
      RadioButton rbNotBegin = (RadioButton) rootView.findViewById(id);
      if (rbNotBegin == null) {
        break missingId;
      }

      id = R.id.rb_progress;
      RadioButton rbProgress = (RadioButton) rootView.findViewById(id);
      if (rbProgress == null) {
        break missingId;
      }

      id = R.id.rg_navigation;
      RadioGroup rgNavigation = (RadioGroup) rootView.findViewById(id);
      if (rgNavigation == null) {
        break missingId;
      }

      id = R.id.tv_add;
      // If the layout declared tv_add as something other than an ImageView, this cast would throw
      // a ClassCastException instead of reaching the missing-view message.
      ImageView tvAdd = (ImageView) rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp_order;
      ViewPager vpOrder = (ViewPager) rootView.findViewById(id);
      if (vpOrder == null) {
        break missingId;
      }

      // This line is reached only after every lookup returned non-null, and the root cast expects
      // a LinearLayout.
      return new ActivityMarketingBinding((LinearLayout) rootView, ivBack, llHis, llNotBegin,
          llProgress, rbHis, rbNotBegin, rbProgress, rgNavigation, tvAdd, tvTitle, vpOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, when tv_title is absent, the message ends in ':id/tv_title'.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
