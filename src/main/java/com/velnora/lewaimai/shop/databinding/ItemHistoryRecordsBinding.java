/*
 * Binds one item_history_records layout: a root LinearLayout holding three TextViews. inflate
 * creates the tree from the layout resource and calls bind, which finds tv_danshu, tv_date and
 * tv_money in that order. If one is absent, bind throws a NullPointerException with that ID's
 * resource name. Otherwise the root is cast to LinearLayout and the views are stored.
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

public final class ItemHistoryRecordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Comes from R.id.tv_danshu, with the name kept as it stands.
   */
  @NonNull
  public final TextView danshuText;

  /**
   * Comes from R.id.tv_date, an ID also used by other item bindings. Each lookup is limited to
   * this item's root, so they do not clash.
   */
  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView moneyText;

  private ItemHistoryRecordsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDanshu,
      @NonNull TextView tvDate, @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.danshuText = tvDanshu;
    this.dateText = tvDate;
    this.moneyText = tvMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches manually, so the returned root is the item view. Asking to attach
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_history_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryRecordsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order matters only for reporting: if tv_danshu and tv_money are both missing, only
      // tv_danshu is named.
      id = R.id.tv_danshu;
      TextView tvDanshu = rootView.findViewById(id);
      if (tvDanshu == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      // The cast runs after all three lookups succeed. A root of another type throws
      // ClassCastException.
      return new ItemHistoryRecordsBinding((LinearLayout) rootView, tvDanshu, tvDate, tvMoney);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
