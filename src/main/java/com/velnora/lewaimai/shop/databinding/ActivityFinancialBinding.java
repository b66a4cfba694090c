/*
 * Wraps the activity_financial layout and gives callers typed access to twelve of its child views,
 * among them a ListViewForScrollView held in rvRecords. inflate creates the tree and passes its
 * root to bind, and bind may also be called on a tree inflated elsewhere. Each id is looked up in
 * turn. Only when all twelve are present is the private constructor called, with the root cast to
 * LinearLayout, so every public field of a returned instance is non-null.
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
import com.velnora.lewaimai.shop.widget.ListViewForScrollView;

public final class ActivityFinancialBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it unchanged as the root view of the
   * ViewBinding contract.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCalendar;

  @NonNull
  public final LinearLayout llAccountInfo;

  @NonNull
  public final LinearLayout llBalanceRecord;

  @NonNull
  public final LinearLayout llTradePsd;

  @NonNull
  public final LinearLayout llWithdrawalRecord;

  @NonNull
  public final RelativeLayout rlBanner;

  /**
   * Typed as ListViewForScrollView, so the view with id rv_records must be of that class or a
   * subclass. Otherwise bind fails at the lookup with a ClassCastException.
   */
  @NonNull
  public final ListViewForScrollView rvRecords;

  @NonNull
  public final TextView tvActivityFinancialTitle;

  @NonNull
  public final TextView tvAllBills;

  @NonNull
  public final TextView tvAvailableBalance;

  @NonNull
  public final TextView tvWithdrawal;

  private ActivityFinancialBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivCalendar, @NonNull LinearLayout llAccountInfo,
      @NonNull LinearLayout llBalanceRecord, @NonNull LinearLayout llTradePsd,
      @NonNull LinearLayout llWithdrawalRecord, @NonNull RelativeLayout rlBanner,
      @NonNull ListViewForScrollView rvRecords, @NonNull TextView tvActivityFinancialTitle,
      @NonNull TextView tvAllBills, @NonNull TextView tvAvailableBalance,
      @NonNull TextView tvWithdrawal) {
    this.root = rootView;
    this.ivBack = ivBack;
    this.ivCalendar = ivCalendar;
    this.llAccountInfo = llAccountInfo;
    this.llBalanceRecord = llBalanceRecord;
    this.llTradePsd = llTradePsd;
    this.llWithdrawalRecord = llWithdrawalRecord;
    this.rlBanner = rlBanner;
    this.rvRecords = rvRecords;
    this.tvActivityFinancialTitle = tvActivityFinancialTitle;
    this.tvAllBills = tvAllBills;
    this.tvAvailableBalance = tvAvailableBalance;
    this.tvWithdrawal = tvWithdrawal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityFinancialBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a container. The result is not attached anywhere until the
    // caller adds getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinancialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned View is the layout root itself
    // rather than the parent, which is what bind expects to receive.
    View root = inflater.inflate(R.layout.activity_financial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFinancialBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // A single int carries the failing id out of the labeled block, so one exception path serves
    // all twelve lookups instead of twelve separate throws.
    missingId: {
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

      id = R.id.ll_account_info;
      LinearLayout llAccountInfo = rootView.findViewById(id);
      if (llAccountInfo == null) {
        break missingId;
      }

      id = R.id.ll_balance_record;
      LinearLayout llBalanceRecord = rootView.findViewById(id);
      if (llBalanceRecord == null) {
        break missingId;
      }

      id = R.id.ll_trade_psd;
      LinearLayout llTradePsd = rootView.findViewById(id);
      if (llTradePsd == null) {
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

      // Example: if the first seven lookups succeed and rv_records is absent, the block ends here
      // with id set to R.id.rv_records. tv_all_bills and the later ids are never looked up.
      id = R.id.rv_records;
      ListViewForScrollView rvRecords = rootView.findViewById(id);
      if (rvRecords == null) {
        break missingId;
      }

      id = R.id.tv_activity_financial_title;
      TextView tvActivityFinancialTitle = rootView.findViewById(id);
      if (tvActivityFinancialTitle == null) {
        break missingId;
      }

      id = R.id.tv_all_bills;
      TextView tvAllBills = rootView.findViewById(id);
      if (tvAllBills == null) {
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

      return new ActivityFinancialBinding((LinearLayout) rootView, ivBack, ivCalendar,
          llAccountInfo, llBalanceRecord, llTradePsd, llWithdrawalRecord, rlBanner, rvRecords,
          tvActivityFinancialTitle, tvAllBills, tvAvailableBalance, tvWithdrawal);
    }
    // Reached only through a break. The message is the fixed prefix joined with the resource name
    // of that one missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
