/*
 * Binds the views of the fragment_mine layout to typed, final fields for the fragment that shows
 * this screen. Callers go through inflate, which creates the view tree and then calls bind, or
 * call bind on a root they inflated themselves. bind looks up each child by resource id in id-name
 * order and stops at the first missing one, raising an exception that carries that id's resource
 * name. When all are present it passes them to the private constructor, so no instance ever holds
 * a null view. The root must be a LinearLayout because both bind and getRoot treat it as one.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.MyircleImageView;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, kept private and returned by getRoot; the views in the public
   * fields all sit beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A FrameLayout, so the fl_fragment_mine_area_account element must be a FrameLayout or a
   * subclass of it, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout flFragmentMineAreaAccount;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final ImageView ivBusinessAd;

  @NonNull
  public final ImageView ivNotice;

  /**
   * Cast to MyircleImageView in bind; the iv_shop_logo element in the layout has to be of that
   * class or a subclass of it.
   */
  @NonNull
  public final MyircleImageView ivShopLogo;

  @NonNull
  public final LinearLayout llAbout;

  @NonNull
  public final LinearLayout llAutoSure;

  @NonNull
  public final LinearLayout llChangepsd;

  @NonNull
  public final LinearLayout llEmployee;

  @NonNull
  public final LinearLayout llFinancial;

  @NonNull
  public final LinearLayout llLewaimaiShop;

  @NonNull
  public final LinearLayout llMessageBalance;

  /**
   * Declared as a RelativeLayout despite its prefix; the ll_msg element must be a RelativeLayout
   * or a subclass of it for the cast in bind to succeed.
   */
  @NonNull
  public final RelativeLayout llMsg;

  @NonNull
  public final LinearLayout llOperation;

  @NonNull
  public final LinearLayout llOrderNumber;

  @NonNull
  public final LinearLayout llPrint;

  /**
   * Found by id like the other children, so the layout needs an element with id ll_root in
   * addition to the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llSchool;

  @NonNull
  public final LinearLayout llSettting;

  @NonNull
  public final LinearLayout llShopManagerFee;

  @NonNull
  public final LinearLayout llTongZhi;

  @NonNull
  public final LinearLayout llYeWuYuan;

  @NonNull
  public final LinearLayout llYewu;

  /**
   * Typed as a plain View, so bind does no cast and any view class may carry the view_print id.
   */
  @NonNull
  public final View viewPrint;

  /**
   * Declared after viewPrint, matching the constructor's parameter order; bind looks it up
   * earlier, right after ll_yewu, since lookups follow id names.
   */
  @NonNull
  public final LinearLayout llYewu1;

  @NonNull
  public final TextView redDot;

  @NonNull
  public final TextView tvDueDate;

  @NonNull
  public final TextView tvFragmentMineAreaAccount;

  @NonNull
  public final TextView tvFragmentMineAreaAccountTitle;

  @NonNull
  public final TextView tvMessageBalance;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvShopLevel;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvTips;

  /**
   * Private, so bind is the sole creator; it copies each argument into its field without checks,
   * so every field is as non-null as bind guarantees.
   */
  private FragmentMineBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flFragmentMineAreaAccount, @NonNull ImageView ivAd,
      @NonNull ImageView ivBusinessAd, @NonNull ImageView ivNotice,
      @NonNull MyircleImageView ivShopLogo, @NonNull LinearLayout llAbout,
      @NonNull LinearLayout llAutoSure, @NonNull LinearLayout llChangepsd,
      @NonNull LinearLayout llEmployee, @NonNull LinearLayout llFinancial,
      @NonNull LinearLayout llLewaimaiShop, @NonNull LinearLayout llMessageBalance,
      @NonNull RelativeLayout llMsg, @NonNull LinearLayout llOperation,
      @NonNull LinearLayout llOrderNumber, @NonNull LinearLayout llPrint,
      @NonNull LinearLayout llRoot, @NonNull LinearLayout llSchool,
      @NonNull LinearLayout llSettting, @NonNull LinearLayout llShopManagerFee,
      @NonNull LinearLayout llTongZhi, @NonNull LinearLayout llYeWuYuan,
      @NonNull LinearLayout llYewu, @NonNull View viewPrint, @NonNull LinearLayout llYewu1,
      @NonNull TextView redDot, @NonNull TextView tvDueDate,
      @NonNull TextView tvFragmentMineAreaAccount,
      @NonNull TextView tvFragmentMineAreaAccountTitle, @NonNull TextView tvMessageBalance,
      @NonNull TextView tvOrderNumber, @NonNull TextView tvShopLevel, @NonNull TextView tvShopName,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.flFragmentMineAreaAccount = flFragmentMineAreaAccount;
    this.ivAd = ivAd;
    this.ivBusinessAd = ivBusinessAd;
    this.ivNotice = ivNotice;
    this.ivShopLogo = ivShopLogo;
    this.llAbout = llAbout;
    this.llAutoSure = llAutoSure;
    this.llChangepsd = llChangepsd;
    this.llEmployee = llEmployee;
    this.llFinancial = llFinancial;
    this.llLewaimaiShop = llLewaimaiShop;
    this.llMessageBalance = llMessageBalance;
    this.llMsg = llMsg;
    this.llOperation = llOperation;
    this.llOrderNumber = llOrderNumber;
    this.llPrint = llPrint;
    this.llRoot = llRoot;
    this.llSchool = llSchool;
    this.llSettting = llSettting;
    this.llShopManagerFee = llShopManagerFee;
    this.llTongZhi = llTongZhi;
    this.llYeWuYuan = llYeWuYuan;
    this.llYewu = llYewu;
    this.viewPrint = viewPrint;
    this.llYewu1 = llYewu1;
    this.redDot = redDot;
    this.tvDueDate = tvDueDate;
    this.tvFragmentMineAreaAccount = tvFragmentMineAreaAccount;
    this.tvFragmentMineAreaAccountTitle = tvFragmentMineAreaAccountTitle;
    this.tvMessageBalance = tvMessageBalance;
    this.tvOrderNumber = tvOrderNumber;
    this.tvShopLevel = tvShopLevel;
    this.tvShopName = tvShopName;
    this.tvTips = tvTips;
  }

  /**
   * Returns the same LinearLayout that bind was given, not a copy or a new lookup.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root has no container to take layout params from; delegates
   * to the three-argument form with null and false.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent but is told not to attach, so it can build layout params for the
    // root from parent; attaching, when asked, happens only in the step below.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends here, so a layout missing any required id fails right after
    // inflation, before the caller sees a binding.
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so that when a lookup fails it still names the view that was
    // missing when control reaches the error below.
    int id;
    // Each failed lookup breaks out of this block, which skips the return and goes to the error;
    // the first missing id in lookup order wins, and later ones are not looked for.
    missingId: {
      id = R.id.fl_fragment_mine_area_account;
      FrameLayout flFragmentMineAreaAccount = (FrameLayout) rootView.findViewById(id);
      if (flFragmentMineAreaAccount == null) {
        break missingId;
      }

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

      id = R.id.ll_about;
      LinearLayout llAbout = (LinearLayout) rootView.findViewById(id);
      if (llAbout == null) {
        break missingId;
      }

      id = R.id.ll_auto_sure;
      LinearLayout llAutoSure = (LinearLayout) rootView.findViewById(id);
      if (llAutoSure == null) {
        break missingId;
      }

      id = R.id.ll_changepsd;
      LinearLayout llChangepsd = (LinearLayout) rootView.findViewById(id);
      if (llChangepsd == null) {
        break missingId;
      }

      id = R.id.ll_employee;
      LinearLayout llEmployee = (LinearLayout) rootView.findViewById(id);
      if (llEmployee == null) {
        break missingId;
      }

      id = R.id.ll_financial;
      LinearLayout llFinancial = (LinearLayout) rootView.findViewById(id);
      if (llFinancial == null) {
        break missingId;
      }

      id = R.id.ll_lewaimai_shop;
      LinearLayout llLewaimaiShop = (LinearLayout) rootView.findViewById(id);
      if (llLewaimaiShop == null) {
        break missingId;
      }

      id = R.id.ll_message_balance;
      LinearLayout llMessageBalance = (LinearLayout) rootView.findViewById(id);
      if (llMessageBalance == null) {
        break missingId;
      }

      id = R.id.ll_msg;
      RelativeLayout llMsg = (RelativeLayout) rootView.findViewById(id);
      if (llMsg == null) {
        break missingId;
      }

      id = R.id.ll_operation;
      LinearLayout llOperation = (LinearLayout) rootView.findViewById(id);
      if (llOperation == null) {
        break missingId;
      }

      id = R.id.ll_order_number;
      LinearLayout llOrderNumber = (LinearLayout) rootView.findViewById(id);
      if (llOrderNumber == null) {
        break missingId;
      }

      id = R.id.ll_print;
      LinearLayout llPrint = (LinearLayout) rootView.findViewById(id);
      if (llPrint == null) {
        break missingId;
      }

      id = R.id.ll_root;
      // Needs a descendant with id ll_root; findViewById also matches the root itself, so a root
      // carrying that id would satisfy this lookup too.
      LinearLayout llRoot = (LinearLayout) rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.ll_school;
      LinearLayout llSchool = (LinearLayout) rootView.findViewById(id);
      if (llSchool == null) {
        break missingId;
      }

      id = R.id.ll_settting;
      LinearLayout llSettting = (LinearLayout) rootView.findViewById(id);
      if (llSettting == null) {
        break missingId;
      }

      id = R.id.ll_shop_manager_fee;
      LinearLayout llShopManagerFee = (LinearLayout) rootView.findViewById(id);
      if (llShopManagerFee == null) {
        break missingId;
      }

      id = R.id.ll_tong_zhi;
      LinearLayout llTongZhi = (LinearLayout) rootView.findViewById(id);
      if (llTongZhi == null) {
        break missingId;
      }

      id = R.id.ll_ye_wu_yuan;
      LinearLayout llYeWuYuan = (LinearLayout) rootView.findViewById(id);
      if (llYeWuYuan == null) {
        break missingId;
      }

      id = R.id.ll_yewu;
      LinearLayout llYewu = (LinearLayout) rootView.findViewById(id);
      if (llYewu == null) {
        break missingId;
      }

      id = R.id.ll_yewu_1;
      LinearLayout llYewu1 = (LinearLayout) rootView.findViewById(id);
      if (llYewu1 == null) {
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

      id = R.id.tv_fragment_mine_area_account;
      TextView tvFragmentMineAreaAccount = (TextView) rootView.findViewById(id);
      if (tvFragmentMineAreaAccount == null) {
        break missingId;
      }

      id = R.id.tv_fragment_mine_area_account_title;
      TextView tvFragmentMineAreaAccountTitle = (TextView) rootView.findViewById(id);
      if (tvFragmentMineAreaAccountTitle == null) {
        break missingId;
      }

      id = R.id.tv_message_balance;
      TextView tvMessageBalance = (TextView) rootView.findViewById(id);
      if (tvMessageBalance == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = (TextView) rootView.findViewById(id);
      if (tvOrderNumber == null) {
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

      id = R.id.tv_tips;
      TextView tvTips = (TextView) rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.view_print;
      // Last lookup, done without a cast because the field is a plain View; an absent view_print
      // still ends in the same error as the others.
      View viewPrint = rootView.findViewById(id);
      if (viewPrint == null) {
        break missingId;
      }

      // Runs only when every lookup returned a view; the cast throws ClassCastException if the top
      // element of fragment_mine is not a LinearLayout.
      return new FragmentMineBinding((LinearLayout) rootView, flFragmentMineAreaAccount, ivAd,
          ivBusinessAd, ivNotice, ivShopLogo, llAbout, llAutoSure, llChangepsd, llEmployee,
          llFinancial, llLewaimaiShop, llMessageBalance, llMsg, llOperation, llOrderNumber, llPrint,
          llRoot, llSchool, llSettting, llShopManagerFee, llTongZhi, llYeWuYuan, llYewu, viewPrint,
          llYewu1, redDot, tvDueDate, tvFragmentMineAreaAccount, tvFragmentMineAreaAccountTitle,
          tvMessageBalance, tvOrderNumber, tvShopLevel, tvShopName, tvTips);
    }
    // Turns the failing id into its full package:type/entry name; for example, a layout without
    // tv_tips gives a message ending in ":id/tv_tips".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException so a missing view fails at bind time rather than later when
    // a field would be read.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
