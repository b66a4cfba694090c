/*
 * Binds the fragment_order layout, which holds a ViewPager, a RadioGroup, four radio buttons and
 * eight text views under a LinearLayout root. The inflate overloads build the view tree and pass
 * its root to bind. bind resolves all fourteen children by ID in a fixed order and gives up at the
 * first missing one with a NullPointerException that names it. A successful bind yields a holder
 * whose fields never change.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.velnora.lewaimai.shop.R;

public final class FragmentOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bottomText1 to bottomText4 come from IDs bot_1 to bot_4, while text1 to text4 come from tv_1
   * to tv_4; the two sets are separate views.
   */
  @NonNull
  public final TextView bottomText1;

  @NonNull
  public final TextView bottomText2;

  @NonNull
  public final TextView bottomText3;

  @NonNull
  public final TextView bottomText4;

  /**
   * The four buttons map to rb_confirm, rb_delivery, rb_refund and rb_wait; whether they sit
   * inside navigationGroup is decided by the layout, not by this class.
   */
  @NonNull
  public final RadioButton confirmButton;

  @NonNull
  public final RadioButton deliveryButton;

  @NonNull
  public final RadioButton refundButton;

  @NonNull
  public final RadioButton waitButton;

  @NonNull
  public final RadioGroup navigationGroup;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final ViewPager orderPager;

  /**
   * Parameter order must match the call in bind exactly; many parameters share the TextView or
   * RadioButton type, so a swap would still compile while wiring the wrong view to a field.
   */
  private FragmentOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView bot1,
      @NonNull TextView bot2, @NonNull TextView bot3, @NonNull TextView bot4,
      @NonNull RadioButton rbConfirm, @NonNull RadioButton rbDelivery,
      @NonNull RadioButton rbRefund, @NonNull RadioButton rbWait,
      @NonNull RadioGroup rgNavigation, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tv4, @NonNull ViewPager vpOrder) {
    this.rootView = rootView;
    this.bottomText1 = bot1;
    this.bottomText2 = bot2;
    this.bottomText3 = bot3;
    this.bottomText4 = bot4;
    this.confirmButton = rbConfirm;
    this.deliveryButton = rbDelivery;
    this.refundButton = rbRefund;
    this.waitButton = rbWait;
    this.navigationGroup = rgNavigation;
    this.text1 = tv1;
    this.text2 = tv2;
    this.text3 = tv3;
    this.text4 = tv4;
    this.orderPager = vpOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params; with attachToRoot false
    // the call returns the layout root itself, which bind needs.
    View root = inflater.inflate(R.layout.fragment_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run bot_1 to bot_4, the four radio buttons, rg_navigation, tv_1 to tv_4 and
    // vp_order. For example, if tv_2 and vp_order were both absent, the exception would name tv_2,
    // because the block breaks on the first null.
    missingId: {
      id = R.id.bot_1;
      TextView bot1 = (TextView) rootView.findViewById(id);
      if (bot1 == null) {
        break missingId;
      }

      id = R.id.bot_2;
      TextView bot2 = (TextView) rootView.findViewById(id);
      if (bot2 == null) {
        break missingId;
      }

      id = R.id.bot_3;
      TextView bot3 = (TextView) rootView.findViewById(id);
      if (bot3 == null) {
        break missingId;
      }

      id = R.id.bot_4;
      TextView bot4 = (TextView) rootView.findViewById(id);
      if (bot4 == null) {
        break missingId;
      }

      id = R.id.rb_confirm;
      RadioButton rbConfirm = (RadioButton) rootView.findViewById(id);
      if (rbConfirm == null) {
        break missingId;
      }

      id = R.id.rb_delivery;
      RadioButton rbDelivery = (RadioButton) rootView.findViewById(id);
      if (rbDelivery == null) {
        break missingId;
      }

      id = R.id.rb_refund;
      RadioButton rbRefund = (RadioButton) rootView.findViewById(id);
      if (rbRefund == null) {
        break missingId;
      }

      id = R.id.rb_wait;
      RadioButton rbWait = (RadioButton) rootView.findViewById(id);
      if (rbWait == null) {
        break missingId;
      }

      id = R.id.rg_navigation;
      RadioGroup rgNavigation = (RadioGroup) rootView.findViewById(id);
      if (rgNavigation == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = (TextView) rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = (TextView) rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = (TextView) rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      TextView tv4 = (TextView) rootView.findViewById(id);
      if (tv4 == null) {
        break missingId;
      }

      // The pager is checked last, so a layout missing only vp_order still goes through the
      // thirteen earlier lookups before failing.
      id = R.id.vp_order;
      ViewPager vpOrder = (ViewPager) rootView.findViewById(id);
      if (vpOrder == null) {
        break missingId;
      }

      return new FragmentOrderBinding((LinearLayout) rootView, bot1, bot2, bot3, bot4, rbConfirm,
          rbDelivery, rbRefund, rbWait, rgNavigation, tv1, tv2, tv3, tv4, vpOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
