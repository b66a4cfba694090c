/*
 * Binds the views of the fragment_mine5 layout to typed, final fields, so callers can use them
 * without their own lookups. Both inflate methods end in bind, and a caller holding an already
 * inflated root can call bind directly. bind looks up each child by resource id and stops at the
 * first one that is absent, throwing with that id's name. Otherwise it passes every view it found
 * to the private constructor, so an instance exists only when all fields are filled. getRoot
 * returns the top view of the layout, which has to be a LinearLayout.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.MyircleImageView;

public final class FragmentMine5Binding implements ViewBinding {
  /**
   * Top view of the inflated layout; it is private and reachable only through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final ImageView ivBusinessAd;

  @NonNull
  public final ImageView ivNotice;

  /**
   * Typed as MyircleImageView, so bind casts the iv_shop_logo element to that class and throws
   * ClassCastException if the layout declares any other type there.
   */
  @NonNull
  public final MyircleImageView ivShopLogo;

  @NonNull
  public final LinearLayout llChangepsd;

  @NonNull
  public final LinearLayout llInsure;

  @NonNull
  public final LinearLayout llJilu;

  /**
   * Declared as a RelativeLayout despite its prefix, so the ll_msg element in the layout must be a
   * RelativeLayout or a subclass of it, or the cast in bind fails.
   */
  @NonNull
  public final RelativeLayout llMsg;

  @NonNull
  public final LinearLayout llSettting;

  @NonNull
  public final LinearLayout llYuncanRecord;

  @NonNull
  public final TextView redDot;

  @NonNull
  public final TextView tvDueDate;

  @NonNull
  public final TextView tvInsure;

  @NonNull
  public final TextView tvOut;

  @NonNull
  public final TextView tvShopLevel;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvWait;

  @NonNull
  public final TextView tvYiyun;

  /**
   * Private, so bind is the only way to create an instance; it stores each view as given and
   * checks nothing itself, relying on bind to have rejected every null.
   */
  private FragmentMine5Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivAd,
      @NonNull ImageView ivBusinessAd, @NonNull ImageView ivNotice,
      @NonNull MyircleImageView ivShopLogo, @NonNull LinearLayout llChangepsd,
      @NonNull LinearLayout llInsure, @NonNull LinearLayout llJilu, @NonNull RelativeLayout llMsg,
      @NonNull LinearLayout llSettting, @NonNull LinearLayout llYuncanRecord,
      @NonNull TextView redDot, @NonNull TextView tvDueDate, @NonNull TextView tvInsure,
      @NonNull TextView tvOut, @NonNull TextView tvShopLevel, @NonNull TextView tvShopName,
      @NonNull TextView tvWait, @NonNull TextView tvYiyun) {
    this.rootView = rootView;
    this.ivAd = ivAd;
    this.ivBusinessAd = ivBusinessAd;
    this.ivNotice = ivNotice;
    this.ivShopLogo = ivShopLogo;
    this.llChangepsd = llChangepsd;
    this.llInsure = llInsure;
    this.llJilu = llJilu;
    this.llMsg = llMsg;
    this.llSettting = llSettting;
    this.llYuncanRecord = llYuncanRecord;
    this.redDot = redDot;
    this.tvDueDate = tvDueDate;
    this.tvInsure = tvInsure;
    this.tvOut = tvOut;
    this.tvShopLevel = tvShopLevel;
    this.tvShopName = tvShopName;
    this.tvWait = tvWait;
    this.tvYiyun = tvYiyun;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so any layout_ attributes on the root have no container to build
   * params from; same as inflate(inflater, null, false).
   */
  @NonNull
  public static FragmentMine5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMine5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets the inflater build layout params for the
    // root from parent, while the actual attach happens below only when asked.
    View root = inflater.inflate(R.layout.fragment_mine5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMine5Binding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // not found.
    int id;
    // Lookups run in id-name order, and any break skips the return and falls to the error below,
    // so only the first absent id is reported and later ids are not checked.
    missingId: {
      id = R.id.iv_ad;
      ImageView ivAd = (ImageView) rootView.findViewById(id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.iv_business_ad;
      ImageView ivBusinessAd = (ImageView) rootView.findViewById(id);
      if (ivBusinessAd == null) {
        break missingId;
      }

      id = R.id.iv_notice;
      ImageView ivNotice = (ImageView) rootView.findViewById(id);
      if (ivNotice == null) {
        break missingId;
      }

      id = R.id.iv_shop_logo;
      MyircleImageView ivShopLogo = (MyircleImageView) rootView.findViewById(id);
      if (ivShopLogo == null) {
        break missingId;
      }

      id = R.id.ll_changepsd;
      LinearLayout llChangepsd = (LinearLayout) rootView.findViewById(id);
      if (llChangepsd == null) {
        break missingId;
      }

      id = R.id.ll_insure;
      LinearLayout llInsure = (LinearLayout) rootView.findViewById(id);
      if (llInsure == null) {
        break missingId;
      }

      id = R.id.ll_jilu;
      LinearLayout llJilu = (LinearLayout) rootView.findViewById(id);
      if (llJilu == null) {
        break missingId;
      }

      id = R.id.ll_msg;
      RelativeLayout llMsg = (RelativeLayout) rootView.findViewById(id);
      if (llMsg == null) {
        break missingId;
      }

      id = R.id.ll_settting;
      LinearLayout llSettting = (LinearLayout) rootView.findViewById(id);
      if (llSettting == null) {
        break missingId;
      }

      id = R.id.ll_yuncan_record;
      LinearLayout llYuncanRecord = (LinearLayout) rootView.findViewById(id);
      if (llYuncanRecord == null) {
        break missingId;
      }

      id = R.id.red_dot;
      TextView redDot = (TextView) rootView.findViewById(id);
      if (redDot == null) {
        break missingId;
      }

      id = R.id.tv_due_date;
      TextView tvDueDate = (TextView) rootView.findViewById(id);
      if (tvDueDate == null) {
        break missingId;
      }

      id = R.id.tv_insure;
      TextView tvInsure = (TextView) rootView.findViewById(id);
      if (tvInsure == null) {
        break missingId;
      }

      id = R.id.tv_out;
      TextView tvOut = (TextView) rootView.findViewById(id);
      if (tvOut == null) {
        break missingId;
      }

      id = R.id.tv_shop_level;
      TextView tvShopLevel = (TextView) rootView.findViewById(id);
      if (tvShopLevel == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = (TextView) rootView.findViewById(id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_wait;
      TextView tvWait = (TextView) rootView.findViewById(id);
      if (tvWait == null) {
        break missingId;
      }

      id = R.id.tv_yiyun;
      TextView tvYiyun = (TextView) rootView.findViewById(id);
      if (tvYiyun == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the top element of the layout
      // to be a LinearLayout.
      return new FragmentMine5Binding((LinearLayout) rootView, ivAd, ivBusinessAd, ivNotice,
          ivShopLogo, llChangepsd, llInsure, llJilu, llMsg, llSettting, llYuncanRecord, redDot,
          tvDueDate, tvInsure, tvOut, tvShopLevel, tvShopName, tvWait, tvYiyun);
    }
    // getResourceName returns the full package:type/entry form, so a missing ll_insure gives a
    // message ending in ":id/ll_insure".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
