/*
 * Gives typed access to the twelve child views of the fragment_tongcheng layout under a
 * LinearLayout root: two ImageViews, five RadioButtons with a RadioGroup, two TextViews, a
 * LinearLayout and a ViewPager. inflate builds the layout and calls bind, which looks up each view
 * by id in a fixed order and only then constructs the binding. A missing view ends bind with a
 * NullPointerException that names it.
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

public final class FragmentTongchengBinding implements ViewBinding {
  /**
   * Root view of the layout; getRoot returns it, and all other fields are views found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ivBack;

  @NonNull
  public final ImageView orderSearch;

  @NonNull
  public final ImageView orderSet;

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
   * Private so that a binding exists only through bind, which supplies all thirteen views
   * non-null.
   */
  private FragmentTongchengBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ivBack,
      @NonNull ImageView orderSearch, @NonNull ImageView orderSet, @NonNull RadioButton rbCancel,
      @NonNull RadioButton rbComplete, @NonNull RadioButton rbDelivery,
      @NonNull RadioButton rbSongda, @NonNull RadioButton rbWait,
      @NonNull RadioGroup rgNavigation, @NonNull TextView tvMenu, @NonNull TextView tvTitle,
      @NonNull ViewPager vpOrder) {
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
  public static FragmentTongchengBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTongchengBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root; the parent, when
    // given, only shapes layout params.
    View root = inflater.inflate(R.layout.fragment_tongcheng, parent, false);
    // Attaching by hand requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTongchengBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // Lookups run in a fixed order; if both rb_songda and tv_title are absent, the break at
    // rb_songda fires first and only that id reaches the message.
    missingId: {
      id = R.id.iv_back;
      LinearLayout ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.order_search;
      // findViewById infers its type from this declaration, so a view with this id that is not an
      // ImageView fails with a ClassCastException rather than a null.
      ImageView orderSearch = rootView.findViewById(id);
      if (orderSearch == null) {
        break missingId;
      }

      id = R.id.order_set;
      ImageView orderSet = rootView.findViewById(id);
      if (orderSet == null) {
        break missingId;
      }

      id = R.id.rb_cancel;
      RadioButton rbCancel = rootView.findViewById(id);
      if (rbCancel == null) {
        break missingId;
      }

      id = R.id.rb_complete;
      RadioButton rbComplete = rootView.findViewById(id);
      if (rbComplete == null) {
        break missingId;
      }

      id = R.id.rb_delivery;
      RadioButton rbDelivery = rootView.findViewById(id);
      if (rbDelivery == null) {
        break missingId;
      }

      id = R.id.rb_songda;
      RadioButton rbSongda = rootView.findViewById(id);
      if (rbSongda == null) {
        break missingId;
      }

      id = R.id.rb_wait;
      RadioButton rbWait = rootView.findViewById(id);
      if (rbWait == null) {
        break missingId;
      }

      id = R.id.rg_navigation;
      RadioGroup rgNavigation = rootView.findViewById(id);
      if (rgNavigation == null) {
        break missingId;
      }

      id = R.id.tv_menu;
      TextView tvMenu = rootView.findViewById(id);
      if (tvMenu == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp_order;
      ViewPager vpOrder = rootView.findViewById(id);
      if (vpOrder == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be one.
      return new FragmentTongchengBinding((LinearLayout) rootView, ivBack, orderSearch, orderSet,
          rbCancel, rbComplete, rbDelivery, rbSongda, rbWait, rgNavigation, tvMenu, tvTitle,
          vpOrder);
    }
    // getResourceName turns the saved id into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
