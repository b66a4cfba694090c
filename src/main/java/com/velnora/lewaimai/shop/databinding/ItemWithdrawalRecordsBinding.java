/*
 * Binds one item_withdrawal_records layout to four TextViews held in final fields. inflate builds
 * the tree and passes its root to bind. bind checks tv_date, tv_des, tv_money and tv_who_statu in
 * that order and builds the instance only once all four are found; otherwise it throws
 * NullPointerException with the name of the first id that is absent.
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

public final class ItemWithdrawalRecordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView desText;

  @NonNull
  public final TextView moneyText;

  /**
   * Found under the id tv_who_statu.
   */
  @NonNull
  public final TextView statusText;

  private ItemWithdrawalRecordsBinding(@NonNull LinearLayout rootView, @NonNull TextView dateText,
      @NonNull TextView desText, @NonNull TextView moneyText, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.desText = desText;
    this.moneyText = moneyText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithdrawalRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithdrawalRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that attaching, if asked for, is done by addView below and not by the
    // inflater; parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.item_withdrawal_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithdrawalRecordsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.tv_date;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView desText = rootView.findViewById(id);
      if (desText == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView moneyText = rootView.findViewById(id);
      if (moneyText == null) {
        break missingId;
      }

      // If only this last lookup fails, the three views found earlier are discarded and the
      // message names tv_who_statu.
      id = R.id.tv_who_statu;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a LinearLayout.
      return new ItemWithdrawalRecordsBinding((LinearLayout) rootView, dateText, desText,
          moneyText, statusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
