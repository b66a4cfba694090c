/*
 * Binds the activity_withdrawal_records layout: a LinearLayout root with ll_no and ll_yes
 * containers, a pull-to-refresh records list, a CustomToolbar and an available-balance text view.
 * inflate turns the layout into views and hands the root to bind. bind checks the five ids in
 * declaration order and throws a NullPointerException carrying the resource name of the first
 * missing id, so a returned binding has every field set.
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

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public final class ActivityWithdrawalRecordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNo;

  @NonNull
  public final LinearLayout llYes;

  /**
   * Declared as PullToRefreshListView from the handmark pull-to-refresh library, so the cast in
   * bind requires that widget or a subclass under lv_records.
   */
  @NonNull
  public final PullToRefreshListView lvRecords;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView tvAvailableBalance;

  private ActivityWithdrawalRecordsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNo, @NonNull LinearLayout llYes,
      @NonNull PullToRefreshListView lvRecords, @NonNull CustomToolbar toolbar,
      @NonNull TextView tvAvailableBalance) {
    this.rootView = rootView;
    this.llNo = llNo;
    this.llYes = llYes;
    this.lvRecords = lvRecords;
    this.toolbar = toolbar;
    this.tvAvailableBalance = tvAvailableBalance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawalRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawalRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; if attachToParent is true the root is added to parent by hand, so parent
    // may be null only when the flag is false.
    View root = inflater.inflate(R.layout.activity_withdrawal_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawalRecordsBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so a break out of this block leaves the id of the missing
    // view for the message; for example, with ll_yes absent, lv_records, toolbar and
    // tv_available_balance are never searched.
    missingId: {
      id = R.id.ll_no;
      LinearLayout llNo = (LinearLayout) rootView.findViewById(id);
      if (llNo == null) {
        break missingId;
      }

      id = R.id.ll_yes;
      LinearLayout llYes = (LinearLayout) rootView.findViewById(id);
      if (llYes == null) {
        break missingId;
      }

      id = R.id.lv_records;
      PullToRefreshListView lvRecords = (PullToRefreshListView) rootView.findViewById(id);
      if (lvRecords == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = (CustomToolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_available_balance;
      TextView tvAvailableBalance = (TextView) rootView.findViewById(id);
      if (tvAvailableBalance == null) {
        break missingId;
      }

      return new ActivityWithdrawalRecordsBinding((LinearLayout) rootView, llNo, llYes, lvRecords,
          toolbar, tvAvailableBalance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
