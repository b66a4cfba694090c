/*
 * Binds the activity_tongcheng layout: a root LinearLayout, a ViewPager, a RadioGroup and five
 * RadioButtons, two ImageViews, two TextViews and a LinearLayout held in the field ivBack. Both
 * inflate methods funnel into bind, which looks up each view by ID and builds the object only once
 * all twelve are found. The first missing ID stops the lookups and is reported by name in a
 * NullPointerException.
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

public final class ActivityTongchengBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed and cast as a LinearLayout despite its name, so only LinearLayout and View methods are
   * available on it.
   */
  @NonNull
  public final LinearLayout ivBack;

  @NonNull
  public final ImageView orderSearch;

  @NonNull
  public final ImageView orderSet;

  /**
   * The five radio buttons and rgNavigation are separate fields; bind finds each one from rootView
   * on its own and does not check that the buttons sit inside the group.
   */
  @NonNull
  public final RadioButton rbCancel;

  @NonNull
  public final RadioButton rbComplete;

  @NonNull
  public final RadioButton rbDelivery;

  @NonNull
  public final RadioButton rbSongda;

  @NonNull
  public final RadioButton rbWait;

  @NonNull
  public final RadioGroup rgNavigation;

  @NonNull
  public final TextView tvMenu;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager vpOrder;

  /**
   * Private, so instances come only from bind once every view is present.
   */
  private ActivityTongchengBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ivBack,
      @NonNull ImageView orderSearch, @NonNull ImageView orderSet, @NonNull RadioButton rbCancel,
      @NonNull RadioButton rbComplete, @NonNull RadioButton rbDelivery, @NonNull RadioButton rbSongda,
      @NonNull RadioButton rbWait, @NonNull RadioGroup rgNavigation, @NonNull TextView tvMenu,
      @NonNull TextView tvTitle, @NonNull ViewPager vpOrder) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.orderSearch = orderSearch;
    this.orderSet = orderSet;
    this.rbCancel = rbCancel;
    this.rbComplete = rbComplete;
    this.rbDelivery = rbDelivery;
    this.rbSongda = rbSongda;
    this.rbWait = rbWait;
    this.rgNavigation = rgNavigation;
    this.tvMenu = tvMenu;
    this.tvTitle = tvTitle;
    this.vpOrder = vpOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTongchengBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, leaving the caller to place getRoot() into a window or
    // view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTongchengBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the parent only supplies layout params, and addView below
    // does the attaching when asked.
    View root = inflater.inflate(R.layout.activity_tongcheng, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTongchengBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it names the view that was missing.
    int id;
    // First null wins. Example: if iv_back and order_search are found but order_set is not, id
    // stays at R.id.order_set and the message names order_set, without rb_cancel or any later ID
    // being tried.
    missingId: {
      id = R.id.iv_back;
      LinearLayout ivBack = (LinearLayout) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.order_search;
      ImageView orderSearch = (ImageView) rootView.findViewById(id);
      if (orderSearch == null) {
        break missingId;
      }

      id = R.id.order_set;
      ImageView orderSet = (ImageView) rootView.findViewById(id);
      if (orderSet == null) {
        break missingId;
      }

      id = R.id.rb_cancel;
      RadioButton rbCancel = (RadioButton) rootView.findViewById(id);
      if (rbCancel == null) {
        break missingId;
      }

      id = R.id.rb_complete;
      RadioButton rbComplete = (RadioButton) rootView.findViewById(id);
      if (rbComplete == null) {
        break missingId;
      }

      id = R.id.rb_delivery;
      RadioButton rbDelivery = (RadioButton) rootView.findViewById(id);
      if (rbDelivery == null) {
        break missingId;
      }

      id = R.id.rb_songda;
      RadioButton rbSongda = (RadioButton) rootView.findViewById(id);
      if (rbSongda == null) {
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

      id = R.id.tv_menu;
      TextView tvMenu = (TextView) rootView.findViewById(id);
      if (tvMenu == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp_order;
      // The cast needs the view under vp_order to be the androidx ViewPager or a subclass; any
      // other class throws ClassCastException here.
      ViewPager vpOrder = (ViewPager) rootView.findViewById(id);
      if (vpOrder == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views; the root cast needs the layout's top
      // view to be a LinearLayout.
      return new ActivityTongchengBinding((LinearLayout) rootView, ivBack, orderSearch, orderSet,
          rbCancel, rbComplete, rbDelivery, rbSongda, rbWait, rgNavigation, tvMenu, tvTitle,
          vpOrder);
    }
    // Converts the failed integer ID into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
