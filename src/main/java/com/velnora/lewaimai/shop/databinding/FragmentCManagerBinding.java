/*
 * Turns the fragment_c_manager layout into one object whose final fields point at its views, so
 * callers can reach them without repeated lookups. A caller either calls inflate, which builds the
 * layout and hands the new root to bind, or calls bind directly on a view that is already
 * inflated. bind looks up fourteen child views in a fixed order and stops at the first one that is
 * absent, throwing with that view's resource name. Otherwise it passes all fourteen to the private
 * constructor. The root must be a LinearLayout because bind casts it, and getRoot returns that
 * same view.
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

/**
 * Holds view references only; each field is set once in the constructor and never reassigned.
 */
public final class FragmentCManagerBinding implements ViewBinding {
  /**
   * The top view of the inflated layout, exposed only through getRoot as the ViewBinding contract
   * requires.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView bot1;

  @NonNull
  public final TextView bot2;

  @NonNull
  public final TextView bot3;

  @NonNull
  public final TextView bot4;

  @NonNull
  public final RadioButton rbFollow;

  @NonNull
  public final RadioButton rbNot;

  @NonNull
  public final RadioButton rbOff;

  @NonNull
  public final RadioButton rbStop;

  @NonNull
  public final RadioGroup rgNavigation;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final ViewPager vpOrder;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found; the constructor just stores them.
   */
  private FragmentCManagerBinding(@NonNull LinearLayout rootView, @NonNull TextView bot1,
      @NonNull TextView bot2, @NonNull TextView bot3, @NonNull TextView bot4,
      @NonNull RadioButton rbFollow, @NonNull RadioButton rbNot, @NonNull RadioButton rbOff,
      @NonNull RadioButton rbStop, @NonNull RadioGroup rgNavigation, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4,
      @NonNull ViewPager vpOrder) {
    this.root = rootView;
    this.bot1 = bot1;
    this.bot2 = bot2;
    this.bot3 = bot3;
    this.bot4 = bot4;
    this.rbFollow = rbFollow;
    this.rbNot = rbNot;
    this.rbOff = rbOff;
    this.rbStop = rbStop;
    this.rgNavigation = rgNavigation;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.vpOrder = vpOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentCManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout is inflated without a parent's layout parameters and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters, and
    // attaching happens separately through addView below. This means parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_c_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws after the root has already been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCManagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw, with id
    // still holding the lookup that failed. For example, if bot_1 to bot_4 are found but rb_follow
    // is not, the message names rb_follow and the remaining ids are never searched.
    missingId: {
      id = R.id.bot_1;
      TextView bot1 = rootView.findViewById(id);
      if (bot1 == null) {
        break missingId;
      }

      id = R.id.bot_2;
      TextView bot2 = rootView.findViewById(id);
      if (bot2 == null) {
        break missingId;
      }

      id = R.id.bot_3;
      TextView bot3 = rootView.findViewById(id);
      if (bot3 == null) {
        break missingId;
      }

      id = R.id.bot_4;
      TextView bot4 = rootView.findViewById(id);
      if (bot4 == null) {
        break missingId;
      }

      id = R.id.rb_follow;
      RadioButton rbFollow = rootView.findViewById(id);
      if (rbFollow == null) {
        break missingId;
      }

      id = R.id.rb_not;
      RadioButton rbNot = rootView.findViewById(id);
      if (rbNot == null) {
        break missingId;
      }

      id = R.id.rb_off;
      RadioButton rbOff = rootView.findViewById(id);
      if (rbOff == null) {
        break missingId;
      }

      id = R.id.rb_stop;
      RadioButton rbStop = rootView.findViewById(id);
      if (rbStop == null) {
        break missingId;
      }

      id = R.id.rg_navigation;
      RadioGroup rgNavigation = rootView.findViewById(id);
      if (rgNavigation == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      TextView tv4 = rootView.findViewById(id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.vp_order;
      ViewPager vpOrder = rootView.findViewById(id);
      if (vpOrder == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout.
      return new FragmentCManagerBinding((LinearLayout) rootView, bot1, bot2, bot3, bot4, rbFollow,
          rbNot, rbOff, rbStop, rgNavigation, tv1, tv2, tv3, tv4, vpOrder);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
