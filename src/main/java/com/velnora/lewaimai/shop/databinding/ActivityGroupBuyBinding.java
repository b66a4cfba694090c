/*
 * Wraps the inflated group-buy layout, whose root is a LinearLayout, and holds typed references to
 * its content frame and to five sets of icon, tab and label views. The inflate methods create the
 * view tree and pass its root to bind. bind looks up each required id below that root, then either
 * builds the binding or throws, naming the first id it did not find.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;

/**
 * View binding for the layout {@link R.layout#activity_group_buy}.
 */
public final class ActivityGroupBuyBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * Refers to the same object as root: bind casts rootView itself into this field instead of
   * looking up a child id.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * The five ImageView fields come from the iv_ ids, the five LinearLayout tab fields from the rb_
   * ids and the five TextView label fields from the tv_ ids. Field names differ from the ids; for
   * example, scanIcon is filled from iv_saoma.
   */
  @NonNull
  public final ImageView mineIcon;

  @NonNull
  public final ImageView orderIcon;

  @NonNull
  public final ImageView scanIcon;

  @NonNull
  public final ImageView shopIcon;

  @NonNull
  public final ImageView statIcon;

  @NonNull
  public final LinearLayout mineTab;

  @NonNull
  public final LinearLayout orderTab;

  @NonNull
  public final LinearLayout scanTab;

  @NonNull
  public final LinearLayout shopTab;

  @NonNull
  public final LinearLayout statTab;

  @NonNull
  public final TextView mineLabel;

  @NonNull
  public final TextView orderLabel;

  @NonNull
  public final TextView scanLabel;

  @NonNull
  public final TextView shopLabel;

  @NonNull
  public final TextView statLabel;

  /**
   * Private, so bind is the only way to build one. Arguments are positional and many share a type,
   * so swapping two of them in the bind call still compiles and wires the wrong view.
   */
  private ActivityGroupBuyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull FrameLayout flContent, @NonNull ImageView ivMine,
      @NonNull ImageView ivOrder, @NonNull ImageView ivSaoma, @NonNull ImageView ivShop,
      @NonNull ImageView ivSta, @NonNull LinearLayout rbMine, @NonNull LinearLayout rbOrder,
      @NonNull LinearLayout rbSaoma, @NonNull LinearLayout rbShop, @NonNull LinearLayout rbSta,
      @NonNull TextView tvMine, @NonNull TextView tvOrder, @NonNull TextView tvSaoma,
      @NonNull TextView tvShop, @NonNull TextView tvSta) {
    this.root = rootView;
    this.container = container;
    this.contentFrame = flContent;
    this.mineIcon = ivMine;
    this.orderIcon = ivOrder;
    this.scanIcon = ivSaoma;
    this.shopIcon = ivShop;
    this.statIcon = ivSta;
    this.mineTab = rbMine;
    this.orderTab = rbOrder;
    this.scanTab = rbSaoma;
    this.shopTab = rbShop;
    this.statTab = rbSta;
    this.mineLabel = tvMine;
    this.orderLabel = tvOrder;
    this.scanLabel = tvSaoma;
    this.shopLabel = tvShop;
    this.statLabel = tvSta;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityGroupBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no LayoutParams for the root, so the XML root's
    // layout_ attributes are not turned into params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams that match it. attachToRoot
    // stays false because an attaching inflate returns the parent, and bind needs the inflated
    // root itself.
    View root = inflater.inflate(R.layout.activity_group_buy, parent, false);
    // A true attachToParent needs a non-null parent; the one-argument inflate passes false, so it
    // never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupBuyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than the missing-view exception.
      LinearLayout container = (LinearLayout) rootView;

      // Ids are checked in a fixed order and the first absent one ends the search: if both
      // iv_order and tv_sta are missing, only iv_order is reported. A view found under an id but
      // of another class fails its assignment with ClassCastException.
      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(R.id.fl_content);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.iv_mine;
      ImageView ivMine = rootView.findViewById(R.id.iv_mine);
      if (ivMine == null) {
        break missingId;
      }

      id = R.id.iv_order;
      ImageView ivOrder = rootView.findViewById(R.id.iv_order);
      if (ivOrder == null) {
        break missingId;
      }

      id = R.id.iv_saoma;
      ImageView ivSaoma = rootView.findViewById(R.id.iv_saoma);
      if (ivSaoma == null) {
        break missingId;
      }

      id = R.id.iv_shop;
      ImageView ivShop = rootView.findViewById(R.id.iv_shop);
      if (ivShop == null) {
        break missingId;
      }

      id = R.id.iv_sta;
      ImageView ivSta = rootView.findViewById(R.id.iv_sta);
      if (ivSta == null) {
        break missingId;
      }

      id = R.id.rb_mine;
      LinearLayout rbMine = rootView.findViewById(R.id.rb_mine);
      if (rbMine == null) {
        break missingId;
      }

      id = R.id.rb_order;
      LinearLayout rbOrder = rootView.findViewById(R.id.rb_order);
      if (rbOrder == null) {
        break missingId;
      }

      id = R.id.rb_saoma;
      LinearLayout rbSaoma = rootView.findViewById(R.id.rb_saoma);
      if (rbSaoma == null) {
        break missingId;
      }

      id = R.id.rb_shop;
      LinearLayout rbShop = rootView.findViewById(R.id.rb_shop);
      if (rbShop == null) {
        break missingId;
      }

      id = R.id.rb_sta;
      LinearLayout rbSta = rootView.findViewById(R.id.rb_sta);
      if (rbSta == null) {
        break missingId;
      }

      id = R.id.tv_mine;
      TextView tvMine = rootView.findViewById(R.id.tv_mine);
      if (tvMine == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = rootView.findViewById(R.id.tv_order);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_saoma;
      TextView tvSaoma = rootView.findViewById(R.id.tv_saoma);
      if (tvSaoma == null) {
        break missingId;
      }

      id = R.id.tv_shop;
      TextView tvShop = rootView.findViewById(R.id.tv_shop);
      if (tvShop == null) {
        break missingId;
      }

      id = R.id.tv_sta;
      TextView tvSta = rootView.findViewById(R.id.tv_sta);
      if (tvSta == null) {
        break missingId;
      }

      return new ActivityGroupBuyBinding((LinearLayout) rootView, container, flContent, ivMine,
          ivOrder, ivSaoma, ivShop, ivSta, rbMine, rbOrder, rbSaoma, rbShop, rbSta, tvMine,
          tvOrder, tvSaoma, tvShop, tvSta);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
