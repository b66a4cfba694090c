/*
 * Keeps references to the three text views of the item_duizhang layout, bound to dateText,
 * moneyText and detailText. Inflating the layout and binding an existing view both end in bind.
 * bind resolves tv_date, tv_money and tv_xiangqing in that order and builds the binding only once
 * all three exist. Otherwise it throws a NullPointerException naming the first absent ID.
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

public final class ItemDuizhangBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView moneyText;

  @NonNull
  public final TextView detailText;

  private ItemDuizhangBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDate,
      @NonNull TextView tvMoney, @NonNull TextView tvXiangqing) {
    this.root = rootView;
    this.dateText = tvDate;
    this.moneyText = tvMoney;
    this.detailText = tvXiangqing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemDuizhangBinding inflate(@NonNull LayoutInflater inflater) {
    // One-argument form: with no parent and no attachment, the layout_* attributes declared on the
    // layout's root get no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDuizhangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_duizhang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDuizhangBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Example: a layout with tv_date and tv_money but no tv_xiangqing passes two checks and breaks
    // at the third, leaving id = R.id.tv_xiangqing for the message.
    missingId: {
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

      id = R.id.tv_xiangqing;
      TextView tvXiangqing = rootView.findViewById(id);
      if (tvXiangqing == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another type throws
      // ClassCastException.
      return new ItemDuizhangBinding((LinearLayout) rootView, tvDate, tvMoney, tvXiangqing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
