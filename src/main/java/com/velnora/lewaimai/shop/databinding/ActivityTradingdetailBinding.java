/*
 * Wraps the view tree of the activity_tradingdetail layout so callers reach its thirty-four child
 * views through typed final fields instead of repeated findViewById calls. Both inflate methods
 * inflate the layout and hand the root to bind. bind finds each child under that root in a fixed
 * order and passes them to the private constructor. If any child is absent, bind stops at the
 * first gap and throws a NullPointerException naming that view's resource, so a binding never
 * exists with a view missing. No state is shared beyond the views captured at bind time.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

/**
 * Each field is assigned once in the constructor and never reassigned, so a binding stays tied to
 * the one view tree it was built from; inflating again yields a new, independent binding.
 */
public final class ActivityTradingdetailBinding implements ViewBinding {
  /**
   * The root is also the view every lookup in bind searches from. bind casts it to LinearLayout,
   * so a root of any other type fails with ClassCastException after all lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is non-null once bind returns, because bind throws rather than build a
   * binding with a view absent, so callers can use the fields without null checks.
   */
  @NonNull
  public final ImageView imgFour;

  @NonNull
  public final ImageView imgThree;

  @NonNull
  public final ImageView imgTwo;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout llFailReason;

  @NonNull
  public final LinearLayout llLine1;

  @NonNull
  public final LinearLayout llLine2;

  @NonNull
  public final LinearLayout llLine3;

  @NonNull
  public final LinearLayout llLine4;

  @NonNull
  public final LinearLayout llMemo;

  @NonNull
  public final LinearLayout llMline3;

  @NonNull
  public final LinearLayout llPingzheng;

  @NonNull
  public final LinearLayout llRetry;

  @NonNull
  public final LinearLayout llTwo;

  /**
   * The field is typed as the app's CustomToolbar, so the view under the toolbar id must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView tvCardholder;

  @NonNull
  public final TextView tvChuliStatu;

  @NonNull
  public final TextView tvChuliTime;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvEndtips;

  @NonNull
  public final TextView tvFailReason;

  @NonNull
  public final TextView tvInitTime;

  @NonNull
  public final TextView tvInitTime2;

  @NonNull
  public final TextView tvMemo;

  @NonNull
  public final TextView tvPingtaiStatu;

  @NonNull
  public final TextView tvSerialNumber;

  @NonNull
  public final TextView tvStatu;

  @NonNull
  public final TextView tvWithdrawalAccount;

  @NonNull
  public final TextView tvWithdrawalAmount;

  @NonNull
  public final TextView tvWithdrawalCardUser;

  @NonNull
  public final TextView tvWithdrawalTo;

  /**
   * The field is typed as plain View, so any view class under this id passes the lookup.
   */
  @NonNull
  public final View viewOne;

  @NonNull
  public final View viewTwo;

  /**
   * The constructor is private, so bind is the only way to create an instance and the all-present
   * check cannot be skipped. The arguments arrive in the same order bind looks them up.
   */
  private ActivityTradingdetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgFour,
      @NonNull ImageView imgThree, @NonNull ImageView imgTwo, @NonNull ImageView ivImg,
      @NonNull LinearLayout llFailReason, @NonNull LinearLayout llLine1,
      @NonNull LinearLayout llLine2, @NonNull LinearLayout llLine3, @NonNull LinearLayout llLine4,
      @NonNull LinearLayout llMemo, @NonNull LinearLayout llMline3,
      @NonNull LinearLayout llPingzheng, @NonNull LinearLayout llRetry,
      @NonNull LinearLayout llTwo, @NonNull CustomToolbar toolbar, @NonNull TextView tvCardholder,
      @NonNull TextView tvChuliStatu, @NonNull TextView tvChuliTime, @NonNull TextView tvDesc,
      @NonNull TextView tvEndTime, @NonNull TextView tvEndtips, @NonNull TextView tvFailReason,
      @NonNull TextView tvInitTime, @NonNull TextView tvInitTime2, @NonNull TextView tvMemo,
      @NonNull TextView tvPingtaiStatu, @NonNull TextView tvSerialNumber,
      @NonNull TextView tvStatu, @NonNull TextView tvWithdrawalAccount,
      @NonNull TextView tvWithdrawalAmount, @NonNull TextView tvWithdrawalCardUser,
      @NonNull TextView tvWithdrawalTo, @NonNull View viewOne, @NonNull View viewTwo) {
    this.rootView = rootView;
    this.imgFour = imgFour;
    this.imgThree = imgThree;
    this.imgTwo = imgTwo;
    this.ivImg = ivImg;
    this.llFailReason = llFailReason;
    this.llLine1 = llLine1;
    this.llLine2 = llLine2;
    this.llLine3 = llLine3;
    this.llLine4 = llLine4;
    this.llMemo = llMemo;
    this.llMline3 = llMline3;
    this.llPingzheng = llPingzheng;
    this.llRetry = llRetry;
    this.llTwo = llTwo;
    this.toolbar = toolbar;
    this.tvCardholder = tvCardholder;
    this.tvChuliStatu = tvChuliStatu;
    this.tvChuliTime = tvChuliTime;
    this.tvDesc = tvDesc;
    this.tvEndTime = tvEndTime;
    this.tvEndtips = tvEndtips;
    this.tvFailReason = tvFailReason;
    this.tvInitTime = tvInitTime;
    this.tvInitTime2 = tvInitTime2;
    this.tvMemo = tvMemo;
    this.tvPingtaiStatu = tvPingtaiStatu;
    this.tvSerialNumber = tvSerialNumber;
    this.tvStatu = tvStatu;
    this.tvWithdrawalAccount = tvWithdrawalAccount;
    this.tvWithdrawalAmount = tvWithdrawalAmount;
    this.tvWithdrawalCardUser = tvWithdrawalCardUser;
    this.tvWithdrawalTo = tvWithdrawalTo;
    this.viewOne = viewOne;
    this.viewTwo = viewTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This returns the same view that was passed to bind: the one to place on screen, for example
    // through setContentView.
    return rootView;
  }

  @NonNull
  public static ActivityTradingdetailBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent and no attach, so the root's layout attributes have no parent
    // to resolve against. The caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTradingdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed with attach always false, so the inflater can build LayoutParams from the
    // parent while the view stays detached until the explicit addView below. Either way, bind runs
    // on the same tree.
    View root = inflater.inflate(R.layout.activity_tradingdetail, parent, false);
    if (attachToParent) {
      // This is reached only when attachToParent is true. Parent must then be non-null, since a
      // null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child under rootView and either returns a complete binding or throws.
   * It does not inflate anything, so it can also wrap a tree inflated elsewhere.
   */
  @NonNull
  public static ActivityTradingdetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below. A normal
    // pass leaves only through the return inside it.
    missingId: {
      // id is set before each lookup, so on a break it still holds the id of the view that was not
      // found.
      id = R.id.img_four;
      ImageView imgFour = rootView.findViewById(id);
      if (imgFour == null) {
        break missingId;
      }

      id = R.id.img_three;
      ImageView imgThree = rootView.findViewById(id);
      if (imgThree == null) {
        break missingId;
      }

      id = R.id.img_two;
      ImageView imgTwo = rootView.findViewById(id);
      if (imgTwo == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ll_fail_reason;
      LinearLayout llFailReason = rootView.findViewById(id);
      if (llFailReason == null) {
        break missingId;
      }

      id = R.id.ll_line1;
      LinearLayout llLine1 = rootView.findViewById(id);
      if (llLine1 == null) {
        break missingId;
      }

      id = R.id.ll_line2;
      LinearLayout llLine2 = rootView.findViewById(id);
      if (llLine2 == null) {
        break missingId;
      }

      id = R.id.ll_line3;
      LinearLayout llLine3 = rootView.findViewById(id);
      if (llLine3 == null) {
        break missingId;
      }

      id = R.id.ll_line4;
      LinearLayout llLine4 = rootView.findViewById(id);
      if (llLine4 == null) {
        break missingId;
      }

      id = R.id.ll_memo;
      LinearLayout llMemo = rootView.findViewById(id);
      if (llMemo == null) {
        break missingId;
      }

      id = R.id.ll_mline3;
      LinearLayout llMline3 = rootView.findViewById(id);
      if (llMline3 == null) {
        break missingId;
      }

      id = R.id.ll_pingzheng;
      LinearLayout llPingzheng = rootView.findViewById(id);
      if (llPingzheng == null) {
        break missingId;
      }

      id = R.id.ll_retry;
      LinearLayout llRetry = rootView.findViewById(id);
      if (llRetry == null) {
        break missingId;
      }

      id = R.id.ll_two;
      LinearLayout llTwo = rootView.findViewById(id);
      if (llTwo == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so when several views are absent only the first is
      // reported. For example, if both toolbar and tv_memo are missing, the message names toolbar.
      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_cardholder;
      TextView tvCardholder = rootView.findViewById(id);
      if (tvCardholder == null) {
        break missingId;
      }

      id = R.id.tv_chuli_statu;
      TextView tvChuliStatu = rootView.findViewById(id);
      if (tvChuliStatu == null) {
        break missingId;
      }

      id = R.id.tv_chuli_time;
      TextView tvChuliTime = rootView.findViewById(id);
      if (tvChuliTime == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_endtips;
      TextView tvEndtips = rootView.findViewById(id);
      if (tvEndtips == null) {
        break missingId;
      }

      id = R.id.tv_fail_reason;
      TextView tvFailReason = rootView.findViewById(id);
      if (tvFailReason == null) {
        break missingId;
      }

      id = R.id.tv_init_time;
      TextView tvInitTime = rootView.findViewById(id);
      if (tvInitTime == null) {
        break missingId;
      }

      id = R.id.tv_init_time2;
      TextView tvInitTime2 = rootView.findViewById(id);
      if (tvInitTime2 == null) {
        break missingId;
      }

      id = R.id.tv_memo;
      TextView tvMemo = rootView.findViewById(id);
      if (tvMemo == null) {
        break missingId;
      }

      id = R.id.tv_pingtai_statu;
      TextView tvPingtaiStatu = rootView.findViewById(id);
      if (tvPingtaiStatu == null) {
        break missingId;
      }

      id = R.id.tv_serial_number;
      TextView tvSerialNumber = rootView.findViewById(id);
      if (tvSerialNumber == null) {
        break missingId;
      }

      id = R.id.tv_statu;
      TextView tvStatu = rootView.findViewById(id);
      if (tvStatu == null) {
        break missingId;
      }

      id = R.id.tv_withdrawal_account;
      TextView tvWithdrawalAccount = rootView.findViewById(id);
      if (tvWithdrawalAccount == null) {
        break missingId;
      }

      id = R.id.tv_withdrawal_amount;
      TextView tvWithdrawalAmount = rootView.findViewById(id);
      if (tvWithdrawalAmount == null) {
        break missingId;
      }

      id = R.id.tv_withdrawal_card_user;
      TextView tvWithdrawalCardUser = rootView.findViewById(id);
      if (tvWithdrawalCardUser == null) {
        break missingId;
      }

      id = R.id.tv_withdrawal_to;
      TextView tvWithdrawalTo = rootView.findViewById(id);
      if (tvWithdrawalTo == null) {
        break missingId;
      }

      id = R.id.view_one;
      View viewOne = rootView.findViewById(id);
      if (viewOne == null) {
        break missingId;
      }

      id = R.id.view_two;
      View viewTwo = rootView.findViewById(id);
      if (viewTwo == null) {
        break missingId;
      }

      // Reached only after all thirty-four lookups returned non-null views.
      return new ActivityTradingdetailBinding((LinearLayout) rootView, imgFour, imgThree, imgTwo,
          ivImg, llFailReason, llLine1, llLine2, llLine3, llLine4, llMemo, llMline3, llPingzheng,
          llRetry, llTwo, toolbar, tvCardholder, tvChuliStatu, tvChuliTime, tvDesc, tvEndTime,
          tvEndtips, tvFailReason, tvInitTime, tvInitTime2, tvMemo, tvPingtaiStatu, tvSerialNumber,
          tvStatu, tvWithdrawalAccount, tvWithdrawalAmount, tvWithdrawalCardUser, tvWithdrawalTo,
          viewOne, viewTwo);
    }
    // getResourceName turns the numeric id into its resource name, so a missing tv_withdrawal_to
    // is reported by that entry name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout that lacks a required view crash at bind time instead of
    // leaving a null field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
