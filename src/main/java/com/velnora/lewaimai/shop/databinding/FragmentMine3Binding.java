/*
 * Inflates or wraps the fragment_mine3 layout and resolves its fourteen child views once, so
 * callers read them as final fields instead of calling findViewById. Both inflate overloads end in
 * bind. bind looks the views up in a fixed order and builds the instance through the private
 * constructor only when every one is found. A layout missing any of them fails at bind time with
 * the resource name of the first absent id, not later with a null field.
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

/**
 * Holds the views of fragment_mine3 (the upstairs account's profile page), found once at bind time.
 */
public final class FragmentMine3Binding implements ViewBinding {
  /**
   * The top view of the inflated layout, returned by getRoot; bind casts the view it is given, so
   * that view must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ImageView ivAd;
  @NonNull
  public final ImageView ivBusinessAd;
  @NonNull
  public final MyircleImageView ivShopLogo;
  @NonNull
  public final LinearLayout llChangepsd;
  @NonNull
  public final LinearLayout llFloorBind;
  @NonNull
  public final RelativeLayout llMsg;
  @NonNull
  public final LinearLayout llNotice;
  @NonNull
  public final LinearLayout llSettting;
  @NonNull
  public final LinearLayout llStatic;
  @NonNull
  public final TextView redDot;
  @NonNull
  public final TextView tvDueDate;
  @NonNull
  public final TextView tvOut;
  @NonNull
  public final TextView tvShopLevel;
  @NonNull
  public final TextView tvShopName;
  /**
   * Private so that instances come only from bind, after every view has been checked non-null.
   */
  private FragmentMine3Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAd,
      @NonNull ImageView ivBusinessAd,
      @NonNull MyircleImageView ivShopLogo,
      @NonNull LinearLayout llChangepsd,
      @NonNull LinearLayout llFloorBind,
      @NonNull RelativeLayout llMsg,
      @NonNull LinearLayout llNotice,
      @NonNull LinearLayout llSettting,
      @NonNull LinearLayout llStatic,
      @NonNull TextView redDot,
      @NonNull TextView tvDueDate,
      @NonNull TextView tvOut,
      @NonNull TextView tvShopLevel,
      @NonNull TextView tvShopName) {
    this.rootView = rootView;
    this.ivAd = ivAd;
    this.ivBusinessAd = ivBusinessAd;
    this.ivShopLogo = ivShopLogo;
    this.llChangepsd = llChangepsd;
    this.llFloorBind = llFloorBind;
    this.llMsg = llMsg;
    this.llNotice = llNotice;
    this.llSettting = llSettting;
    this.llStatic = llStatic;
    this.redDot = redDot;
    this.tvDueDate = tvDueDate;
    this.tvOut = tvOut;
    this.tvShopLevel = tvShopLevel;
    this.tvShopName = tvShopName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentMine3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMine3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below; the parent
    // is still passed so that the layout params of the root are generated from it.
    View root = inflater.inflate(R.layout.fragment_mine3, parent, false);
    // attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMine3Binding bind(@NonNull View rootView) {
    int id;
    // id names the view being looked up, so a missing one is reported by its resource name.
    missingId: {
      // Views are checked in this order, and the first null one breaks out, so only that one is
      // reported even if several are missing; for example, if both iv_ad and tv_out are absent,
      // the message names iv_ad.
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

      id = R.id.iv_shop_logo;
      // A view of another type at this id makes the cast throw ClassCastException instead of the
      // missing-view error, and the same holds for every cast here.
      MyircleImageView ivShopLogo = (MyircleImageView) rootView.findViewById(id);
      if (ivShopLogo == null) {
        break missingId;
      }

      id = R.id.ll_changepsd;
      LinearLayout llChangepsd = (LinearLayout) rootView.findViewById(id);
      if (llChangepsd == null) {
        break missingId;
      }

      id = R.id.ll_floor_bind;
      LinearLayout llFloorBind = (LinearLayout) rootView.findViewById(id);
      if (llFloorBind == null) {
        break missingId;
      }

      id = R.id.ll_msg;
      RelativeLayout llMsg = (RelativeLayout) rootView.findViewById(id);
      if (llMsg == null) {
        break missingId;
      }

      id = R.id.ll_notice;
      LinearLayout llNotice = (LinearLayout) rootView.findViewById(id);
      if (llNotice == null) {
        break missingId;
      }

      id = R.id.ll_settting;
      LinearLayout llSettting = (LinearLayout) rootView.findViewById(id);
      if (llSettting == null) {
        break missingId;
      }

      id = R.id.ll_static;
      LinearLayout llStatic = (LinearLayout) rootView.findViewById(id);
      if (llStatic == null) {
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

      // Reached only when all fourteen lookups succeeded.
      return new FragmentMine3Binding((LinearLayout) rootView, ivAd, ivBusinessAd, ivShopLogo, llChangepsd, llFloorBind, llMsg, llNotice, llSettting, llStatic, redDot, tvDueDate, tvOut, tvShopLevel, tvShopName);
    }
    // Reached only through a break, so id still holds the failed lookup; getResourceName turns it
    // into a full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
