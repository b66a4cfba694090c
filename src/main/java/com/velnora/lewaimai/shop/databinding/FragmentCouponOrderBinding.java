/*
 * Binds the fragment_coupon_order layout: a toolbar container, a CustomToolbar, a RadioGroup,
 * three RadioButtons and a ViewPager become public final fields. inflate produces the view tree
 * and hands the root to bind. bind searches the seven ids in a fixed order and returns the holder
 * only after all seven are found; otherwise it throws a NullPointerException carrying the resource
 * name of the first one missing.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public final class FragmentCouponOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final RadioButton rbHasbean;

  @NonNull
  public final RadioButton rbNotuse;

  @NonNull
  public final RadioButton rbRefund;

  @NonNull
  public final RadioGroup rgNavigation;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final ViewPager vpGroupby;

  /**
   * Takes the root plus all seven children; only bind calls it, after checking each lookup.
   */
  private FragmentCouponOrderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutToolbar, @NonNull RadioButton rbHasbean,
      @NonNull RadioButton rbNotuse, @NonNull RadioButton rbRefund,
      @NonNull RadioGroup rgNavigation, @NonNull CustomToolbar toolbar,
      @NonNull ViewPager vpGroupby) {
    this.rootView = rootView;
    this.layoutToolbar = layoutToolbar;
    this.rbHasbean = rbHasbean;
    this.rbNotuse = rbNotuse;
    this.rbRefund = rbRefund;
    this.rgNavigation = rgNavigation;
    this.toolbar = toolbar;
    this.vpGroupby = vpGroupby;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the layout root; attaching happens
    // afterwards only when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_coupon_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.layout_toolbar;
      LinearLayout layoutToolbar = (LinearLayout) rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.rb_hasbean;
      RadioButton rbHasbean = (RadioButton) rootView.findViewById(id);
      if (rbHasbean == null) {
        break missingId;
      }

      id = R.id.rb_notuse;
      RadioButton rbNotuse = (RadioButton) rootView.findViewById(id);
      if (rbNotuse == null) {
        break missingId;
      }

      id = R.id.rb_refund;
      RadioButton rbRefund = (RadioButton) rootView.findViewById(id);
      if (rbRefund == null) {
        break missingId;
      }

      id = R.id.rg_navigation;
      RadioGroup rgNavigation = (RadioGroup) rootView.findViewById(id);
      if (rgNavigation == null) {
        break missingId;
      }

      // The view found under toolbar must be a CustomToolbar for this cast to pass; a view of any
      // other class there throws ClassCastException.
      id = R.id.toolbar;
      CustomToolbar toolbar = (CustomToolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // vp_groupby must be an androidx ViewPager; a view of another class under this id fails the
      // cast.
      id = R.id.vp_groupby;
      ViewPager vpGroupby = (ViewPager) rootView.findViewById(id);
      if (vpGroupby == null) {
        break missingId;
      }

      return new FragmentCouponOrderBinding((LinearLayout) rootView, layoutToolbar, rbHasbean,
          rbNotuse, rbRefund, rgNavigation, toolbar, vpGroupby);
    }
    // getResourceName turns the numeric id back into its full resource name, so the message shows
    // a name such as rb_notuse rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
