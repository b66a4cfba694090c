/*
 * Binds the activity_withdrawal layout and exposes its views as final fields: an amount input, the
 * alipay, bank and weixin sections, the ll_yes and ll_no containers, a CustomToolbar and fourteen
 * text views. Callers get an instance from either inflate overload, which inflates the layout and
 * forwards the root to bind, or they call bind directly on a root that is already in the
 * hierarchy. bind resolves twenty-one ids one after another in a fixed order and builds the object
 * only after all of them are found. The first missing id stops the search and becomes the text of
 * a NullPointerException.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public final class ActivityWithdrawalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only editable view in this binding, so the layout view with this id must be an EditText or
   * a subclass of it.
   */
  @NonNull
  public final EditText etWithdrawalAmount;

  @NonNull
  public final LinearLayout llAlipay;

  @NonNull
  public final LinearLayout llBank;

  @NonNull
  public final LinearLayout llNo;

  @NonNull
  public final LinearLayout llWeixin;

  @NonNull
  public final LinearLayout llYes;

  /**
   * Declared as the app's CustomToolbar, and bind casts to that type, so a plain platform Toolbar
   * with this id would fail the cast.
   */
  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView tvAlipay;

  @NonNull
  public final TextView tvAlipayAccount;

  @NonNull
  public final TextView tvAlipayName;

  @NonNull
  public final TextView tvAllIn;

  @NonNull
  public final TextView tvAmountAvailable;

  @NonNull
  public final TextView tvBackCenter;

  @NonNull
  public final TextView tvBankcard;

  @NonNull
  public final TextView tvBankusername;

  @NonNull
  public final TextView tvConfirmWithdrawal;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvKaihubank;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvWeixin;

  @NonNull
  public final TextView tvWeixinName;

  /**
   * Many parameters share the TextView type, so swapping two arguments would still compile and
   * silently bind the wrong views; keep the call in bind in the same order as these parameters,
   * which is alphabetical by id.
   */
  private ActivityWithdrawalBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etWithdrawalAmount, @NonNull LinearLayout llAlipay,
      @NonNull LinearLayout llBank, @NonNull LinearLayout llNo, @NonNull LinearLayout llWeixin,
      @NonNull LinearLayout llYes, @NonNull CustomToolbar toolbar, @NonNull TextView tvAlipay,
      @NonNull TextView tvAlipayAccount, @NonNull TextView tvAlipayName, @NonNull TextView tvAllIn,
      @NonNull TextView tvAmountAvailable, @NonNull TextView tvBackCenter,
      @NonNull TextView tvBankcard, @NonNull TextView tvBankusername,
      @NonNull TextView tvConfirmWithdrawal, @NonNull TextView tvInfo,
      @NonNull TextView tvKaihubank, @NonNull TextView tvTips, @NonNull TextView tvWeixin,
      @NonNull TextView tvWeixinName) {
    this.rootView = rootView;
    this.etWithdrawalAmount = etWithdrawalAmount;
    this.llAlipay = llAlipay;
    this.llBank = llBank;
    this.llNo = llNo;
    this.llWeixin = llWeixin;
    this.llYes = llYes;
    this.toolbar = toolbar;
    this.tvAlipay = tvAlipay;
    this.tvAlipayAccount = tvAlipayAccount;
    this.tvAlipayName = tvAlipayName;
    this.tvAllIn = tvAllIn;
    this.tvAmountAvailable = tvAmountAvailable;
    this.tvBackCenter = tvBackCenter;
    this.tvBankcard = tvBankcard;
    this.tvBankusername = tvBankusername;
    this.tvConfirmWithdrawal = tvConfirmWithdrawal;
    this.tvInfo = tvInfo;
    this.tvKaihubank = tvKaihubank;
    this.tvTips = tvTips;
    this.tvWeixin = tvWeixin;
    this.tvWeixinName = tvWeixinName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater ignores the root's layout_ attributes, so the root gets
    // default layout params instead of ones built for a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; attachment is done by addView below, so a true
    // flag with a null parent ends in a NullPointerException.
    View root = inflater.inflate(R.layout.activity_withdrawal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawalBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before findViewById, so a failed check breaks out with id naming exactly
    // the view that was missing, and the checks after it are skipped.
    missingId: {
      id = R.id.et_withdrawal_amount;
      EditText etWithdrawalAmount = (EditText) rootView.findViewById(id);
      if (etWithdrawalAmount == null) {
        break missingId;
      }

      id = R.id.ll_alipay;
      LinearLayout llAlipay = (LinearLayout) rootView.findViewById(id);
      if (llAlipay == null) {
        break missingId;
      }

      // Example: if et_withdrawal_amount and ll_alipay are present but ll_bank is absent, the
      // search stops here and the remaining eighteen ids are never looked up.
      id = R.id.ll_bank;
      LinearLayout llBank = (LinearLayout) rootView.findViewById(id);
      if (llBank == null) {
        break missingId;
      }

      id = R.id.ll_no;
      LinearLayout llNo = (LinearLayout) rootView.findViewById(id);
      if (llNo == null) {
        break missingId;
      }

      id = R.id.ll_weixin;
      LinearLayout llWeixin = (LinearLayout) rootView.findViewById(id);
      if (llWeixin == null) {
        break missingId;
      }

      id = R.id.ll_yes;
      LinearLayout llYes = (LinearLayout) rootView.findViewById(id);
      if (llYes == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = (CustomToolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_alipay;
      TextView tvAlipay = (TextView) rootView.findViewById(id);
      if (tvAlipay == null) {
        break missingId;
      }

      id = R.id.tv_alipay_account;
      TextView tvAlipayAccount = (TextView) rootView.findViewById(id);
      if (tvAlipayAccount == null) {
        break missingId;
      }

      id = R.id.tv_alipay_name;
      TextView tvAlipayName = (TextView) rootView.findViewById(id);
      if (tvAlipayName == null) {
        break missingId;
      }

      id = R.id.tv_all_in;
      TextView tvAllIn = (TextView) rootView.findViewById(id);
      if (tvAllIn == null) {
        break missingId;
      }

      id = R.id.tv_amount_available;
      TextView tvAmountAvailable = (TextView) rootView.findViewById(id);
      if (tvAmountAvailable == null) {
        break missingId;
      }

      id = R.id.tv_back_center;
      TextView tvBackCenter = (TextView) rootView.findViewById(id);
      if (tvBackCenter == null) {
        break missingId;
      }

      id = R.id.tv_bankcard;
      TextView tvBankcard = (TextView) rootView.findViewById(id);
      if (tvBankcard == null) {
        break missingId;
      }

      id = R.id.tv_bankusername;
      TextView tvBankusername = (TextView) rootView.findViewById(id);
      if (tvBankusername == null) {
        break missingId;
      }

      id = R.id.tv_confirm_withdrawal;
      TextView tvConfirmWithdrawal = (TextView) rootView.findViewById(id);
      if (tvConfirmWithdrawal == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = (TextView) rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_kaihubank;
      TextView tvKaihubank = (TextView) rootView.findViewById(id);
      if (tvKaihubank == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = (TextView) rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_weixin;
      TextView tvWeixin = (TextView) rootView.findViewById(id);
      if (tvWeixin == null) {
        break missingId;
      }

      id = R.id.tv_weixin_name;
      TextView tvWeixinName = (TextView) rootView.findViewById(id);
      if (tvWeixinName == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null, which backs the @NonNull on
      // every field; the root cast throws ClassCastException if the root of the layout is not a
      // LinearLayout.
      return new ActivityWithdrawalBinding((LinearLayout) rootView, etWithdrawalAmount, llAlipay,
          llBank, llNo, llWeixin, llYes, toolbar, tvAlipay, tvAlipayAccount, tvAlipayName, tvAllIn,
          tvAmountAvailable, tvBackCenter, tvBankcard, tvBankusername, tvConfirmWithdrawal, tvInfo,
          tvKaihubank, tvTips, tvWeixin, tvWeixinName);
    }
    // getResourceName turns the numeric id left by the failed step into its full resource name, so
    // the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
