/*
 * Binds the views of the activity_financial_center layout to typed, final fields: nineteen
 * LinearLayout rows, a CustomToolbar and four TextViews, all under a LinearLayout root. Either
 * inflate overload loads the layout and hands its root to bind. bind looks up each child by id in
 * a fixed order and builds an instance only when every lookup succeeds. A missing view ends
 * binding at once with a NullPointerException naming that id, so a caller gets either a binding
 * whose fields are all non-null or no binding at all. Instances hold only view references and keep
 * no other state.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public final class ActivityFinancialCenterBinding implements ViewBinding {
  /**
   * The same View that was passed to bind, kept as a LinearLayout; bind's cast fails with
   * ClassCastException if the layout's root is any other type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is set once by the private constructor from a lookup that bind has
   * already checked for null, so none is null on a built instance.
   */
  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout llCash;

  @NonNull
  public final LinearLayout llCashClear;

  @NonNull
  public final LinearLayout llCashClear1;

  @NonNull
  public final LinearLayout llCashClear2;

  @NonNull
  public final LinearLayout llDuizhang;

  @NonNull
  public final LinearLayout llDuizhang2;

  @NonNull
  public final LinearLayout llMoneyPd;

  @NonNull
  public final LinearLayout llMoneyPd1;

  @NonNull
  public final LinearLayout llMoneyRecord;

  @NonNull
  public final LinearLayout llMoneyRecord1;

  @NonNull
  public final LinearLayout llOverdraw;

  @NonNull
  public final LinearLayout llOverdrawAccount;

  @NonNull
  public final LinearLayout llOverdrawAccount1;

  @NonNull
  public final LinearLayout llPassWord;

  @NonNull
  public final LinearLayout llPassWord1;

  @NonNull
  public final LinearLayout llPassWord2;

  /**
   * Bound through a cast to CustomToolbar, so the view with id toolbar in this layout must be that
   * class or a subclass of it.
   */
  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView tvCash;

  @NonNull
  public final TextView tvCashClear;

  @NonNull
  public final TextView tvCashClear1;

  @NonNull
  public final TextView tvCashClear2;

  /**
   * Private, so bind is the only way to build an instance; it just stores the arguments, in the
   * order bind passes them.
   */
  private ActivityFinancialCenterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ll1,
      @NonNull LinearLayout ll2, @NonNull LinearLayout ll3, @NonNull LinearLayout llCash,
      @NonNull LinearLayout llCashClear, @NonNull LinearLayout llCashClear1,
      @NonNull LinearLayout llCashClear2, @NonNull LinearLayout llDuizhang,
      @NonNull LinearLayout llDuizhang2, @NonNull LinearLayout llMoneyPd,
      @NonNull LinearLayout llMoneyPd1, @NonNull LinearLayout llMoneyRecord,
      @NonNull LinearLayout llMoneyRecord1, @NonNull LinearLayout llOverdraw,
      @NonNull LinearLayout llOverdrawAccount, @NonNull LinearLayout llOverdrawAccount1,
      @NonNull LinearLayout llPassWord, @NonNull LinearLayout llPassWord1,
      @NonNull LinearLayout llPassWord2, @NonNull CustomToolbar toolbar, @NonNull TextView tvCash,
      @NonNull TextView tvCashClear, @NonNull TextView tvCashClear1, @NonNull TextView tvCashClear2) {
    this.rootView = rootView;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.llCash = llCash;
    this.llCashClear = llCashClear;
    this.llCashClear1 = llCashClear1;
    this.llCashClear2 = llCashClear2;
    this.llDuizhang = llDuizhang;
    this.llDuizhang2 = llDuizhang2;
    this.llMoneyPd = llMoneyPd;
    this.llMoneyPd1 = llMoneyPd1;
    this.llMoneyRecord = llMoneyRecord;
    this.llMoneyRecord1 = llMoneyRecord1;
    this.llOverdraw = llOverdraw;
    this.llOverdrawAccount = llOverdrawAccount;
    this.llOverdrawAccount1 = llOverdrawAccount1;
    this.llPassWord = llPassWord;
    this.llPassWord1 = llPassWord1;
    this.llPassWord2 = llPassWord2;
    this.toolbar = toolbar;
    this.tvCash = tvCash;
    this.tvCashClear = tvCashClear;
    this.tvCashClear1 = tvCashClear1;
    this.tvCashClear2 = tvCashClear2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFinancialCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the inflater then gives the root no layout params from a container,
    // and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinancialCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here even when attachToParent is true. The inflater then uses parent only to
    // build layout params, and the step below adds the view itself, so bind always receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_financial_center, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since the view is added to it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFinancialCenterBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    // Each null lookup breaks out of this labeled block and skips the return, so falling past the
    // block means a view was missing.
    missingId: {
      // Lookups run in field order, and the first missing one is the one reported. If ll_2 and
      // toolbar were both absent, ll_1 would be found, the ll_2 check would break out, and the
      // message would name ll_2 only.
      id = R.id.ll_1;
      LinearLayout ll1 = (LinearLayout) rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_2;
      LinearLayout ll2 = (LinearLayout) rootView.findViewById(id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll_3;
      LinearLayout ll3 = (LinearLayout) rootView.findViewById(id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.ll_cash;
      LinearLayout llCash = (LinearLayout) rootView.findViewById(id);
      if (llCash == null) {
        break missingId;
      }

      id = R.id.ll_cash_clear;
      LinearLayout llCashClear = (LinearLayout) rootView.findViewById(id);
      if (llCashClear == null) {
        break missingId;
      }

      id = R.id.ll_cash_clear_1;
      LinearLayout llCashClear1 = (LinearLayout) rootView.findViewById(id);
      if (llCashClear1 == null) {
        break missingId;
      }

      id = R.id.ll_cash_clear_2;
      LinearLayout llCashClear2 = (LinearLayout) rootView.findViewById(id);
      if (llCashClear2 == null) {
        break missingId;
      }

      id = R.id.ll_duizhang;
      LinearLayout llDuizhang = (LinearLayout) rootView.findViewById(id);
      if (llDuizhang == null) {
        break missingId;
      }

      id = R.id.ll_duizhang2;
      LinearLayout llDuizhang2 = (LinearLayout) rootView.findViewById(id);
      if (llDuizhang2 == null) {
        break missingId;
      }

      id = R.id.ll_money_pd;
      LinearLayout llMoneyPd = (LinearLayout) rootView.findViewById(id);
      if (llMoneyPd == null) {
        break missingId;
      }

      id = R.id.ll_money_pd_1;
      LinearLayout llMoneyPd1 = (LinearLayout) rootView.findViewById(id);
      if (llMoneyPd1 == null) {
        break missingId;
      }

      id = R.id.ll_money_record;
      LinearLayout llMoneyRecord = (LinearLayout) rootView.findViewById(id);
      if (llMoneyRecord == null) {
        break missingId;
      }

      id = R.id.ll_money_record_1;
      LinearLayout llMoneyRecord1 = (LinearLayout) rootView.findViewById(id);
      if (llMoneyRecord1 == null) {
        break missingId;
      }

      id = R.id.ll_overdraw;
      LinearLayout llOverdraw = (LinearLayout) rootView.findViewById(id);
      if (llOverdraw == null) {
        break missingId;
      }

      id = R.id.ll_overdraw_account;
      LinearLayout llOverdrawAccount = (LinearLayout) rootView.findViewById(id);
      if (llOverdrawAccount == null) {
        break missingId;
      }

      id = R.id.ll_overdraw_account_1;
      LinearLayout llOverdrawAccount1 = (LinearLayout) rootView.findViewById(id);
      if (llOverdrawAccount1 == null) {
        break missingId;
      }

      id = R.id.ll_pass_word;
      LinearLayout llPassWord = (LinearLayout) rootView.findViewById(id);
      if (llPassWord == null) {
        break missingId;
      }

      id = R.id.ll_pass_word_1;
      LinearLayout llPassWord1 = (LinearLayout) rootView.findViewById(id);
      if (llPassWord1 == null) {
        break missingId;
      }

      id = R.id.ll_pass_word_2;
      LinearLayout llPassWord2 = (LinearLayout) rootView.findViewById(id);
      if (llPassWord2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = (CustomToolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_cash;
      TextView tvCash = (TextView) rootView.findViewById(id);
      if (tvCash == null) {
        break missingId;
      }

      id = R.id.tv_cash_clear;
      TextView tvCashClear = (TextView) rootView.findViewById(id);
      if (tvCashClear == null) {
        break missingId;
      }

      id = R.id.tv_cash_clear_1;
      TextView tvCashClear1 = (TextView) rootView.findViewById(id);
      if (tvCashClear1 == null) {
        break missingId;
      }

      id = R.id.tv_cash_clear_2;
      TextView tvCashClear2 = (TextView) rootView.findViewById(id);
      if (tvCashClear2 == null) {
        break missingId;
      }

      // The root cast ties getRoot's return type to the layout; a root of another type fails with
      // ClassCastException even after every child was found.
      return new ActivityFinancialCenterBinding((LinearLayout) rootView, ll1, ll2, ll3, llCash,
          llCashClear, llCashClear1, llCashClear2, llDuizhang, llDuizhang2, llMoneyPd, llMoneyPd1,
          llMoneyRecord, llMoneyRecord1, llOverdraw, llOverdrawAccount, llOverdrawAccount1,
          llPassWord, llPassWord1, llPassWord2, toolbar, tvCash, tvCashClear, tvCashClear1,
          tvCashClear2);
    }
    // id still holds the lookup that failed; getResourceName turns it into the package:type/entry
    // form, ending in id/ll_cash when ll_cash is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, with that name in the message, shows which view the layout lacks instead of
    // leaving a null to fail later at some unrelated use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
