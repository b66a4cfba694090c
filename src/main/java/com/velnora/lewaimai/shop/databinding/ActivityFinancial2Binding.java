/*
 * Wraps the activity_financial2 layout so callers reach its eight named child views through typed
 * final fields instead of repeated id lookups. Callers start with an inflate overload, which
 * inflates the layout and hands its root to bind, or call bind directly on a view tree that is
 * already inflated. bind resolves every id before it builds the object, so an instance exists only
 * when all eight views were found. Otherwise it throws and names the first missing id.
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

public final class ActivityFinancial2Binding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot. bind casts the tree root to LinearLayout, so
   * a root of any other class fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCalendar;

  @NonNull
  public final LinearLayout llBalanceRecord;

  @NonNull
  public final LinearLayout llWithdrawalRecord;

  @NonNull
  public final RelativeLayout rlBanner;

  @NonNull
  public final TextView tvActivityFinancialTitle;

  @NonNull
  public final TextView tvAvailableBalance;

  @NonNull
  public final TextView tvWithdrawal;

  private ActivityFinancial2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivCalendar, @NonNull LinearLayout llBalanceRecord,
      @NonNull LinearLayout llWithdrawalRecord, @NonNull RelativeLayout rlBanner,
      @NonNull TextView tvActivityFinancialTitle, @NonNull TextView tvAvailableBalance,
      @NonNull TextView tvWithdrawal) {
    this.root = rootView;
    this.ivBack = ivBack;
    this.ivCalendar = ivCalendar;
    this.llBalanceRecord = llBalanceRecord;
    this.llWithdrawalRecord = llWithdrawalRecord;
    this.rlBanner = rlBanner;
    this.tvActivityFinancialTitle = tvActivityFinancialTitle;
    this.tvAvailableBalance = tvAvailableBalance;
    this.tvWithdrawal = tvWithdrawal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityFinancial2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root's layout params are not derived from any container and
    // the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinancial2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it. Passing false stops
    // the inflater from attaching, and attaching happens below only on request.
    View root = inflater.inflate(R.layout.activity_financial2, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because addView is called on
      // it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFinancial2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Ids are checked in this fixed order. If both iv_back and tv_withdrawal are absent, only
      // iv_back is reported, since the first failure ends the lookups.
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_calendar;
      ImageView ivCalendar = rootView.findViewById(id);
      if (ivCalendar == null) {
        break missingId;
      }

      id = R.id.ll_balance_record;
      LinearLayout llBalanceRecord = rootView.findViewById(id);
      if (llBalanceRecord == null) {
        break missingId;
      }

      id = R.id.ll_withdrawal_record;
      LinearLayout llWithdrawalRecord = rootView.findViewById(id);
      if (llWithdrawalRecord == null) {
        break missingId;
      }

      id = R.id.rl_banner;
      RelativeLayout rlBanner = rootView.findViewById(id);
      if (rlBanner == null) {
        break missingId;
      }

      id = R.id.tv_activity_financial_title;
      TextView tvActivityFinancialTitle = rootView.findViewById(id);
      if (tvActivityFinancialTitle == null) {
        break missingId;
      }

      id = R.id.tv_available_balance;
      TextView tvAvailableBalance = rootView.findViewById(id);
      if (tvAvailableBalance == null) {
        break missingId;
      }

      id = R.id.tv_withdrawal;
      TextView tvWithdrawal = rootView.findViewById(id);
      if (tvWithdrawal == null) {
        break missingId;
      }

      return new ActivityFinancial2Binding((LinearLayout) rootView, ivBack, ivCalendar,
          llBalanceRecord, llWithdrawalRecord, rlBanner, tvActivityFinancialTitle,
          tvAvailableBalance, tvWithdrawal);
    }
    // getResourceName turns the int id into its full resource name, so the message names the view
    // rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
