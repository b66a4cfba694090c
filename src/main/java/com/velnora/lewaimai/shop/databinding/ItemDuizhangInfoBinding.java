/*
 * Binds the four text views of the item_duizhang_info layout to final fields: tv_mingxi goes to
 * itemText and tv_xiangqing to detailText, while tv_money and tv_order_no map to moneyText and
 * orderNoText. bind resolves them in that order before calling the private constructor, so a
 * binding never holds a null view. An incomplete layout yields a NullPointerException instead.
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

public final class ItemDuizhangInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView itemText;

  @NonNull
  public final TextView moneyText;

  @NonNull
  public final TextView orderNoText;

  @NonNull
  public final TextView detailText;

  /**
   * Only bind calls this, passing the views in the same order it looked them up.
   */
  private ItemDuizhangInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMingxi,
      @NonNull TextView tvMoney, @NonNull TextView tvOrderNo, @NonNull TextView tvXiangqing) {
    this.root = rootView;
    this.itemText = tvMingxi;
    this.moneyText = tvMoney;
    this.orderNoText = tvOrderNo;
    this.detailText = tvXiangqing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemDuizhangInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDuizhangInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If a parent is given, it only shapes the layout params here; attaching waits for
    // attachToParent and then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_duizhang_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDuizhangInfoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The shared id variable carries the last attempted ID out of the block; a fully successful
    // run returns from inside and never reaches the code after it.
    missingId: {
      id = R.id.tv_mingxi;
      TextView tvMingxi = rootView.findViewById(id);
      if (tvMingxi == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = rootView.findViewById(id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_xiangqing;
      TextView tvXiangqing = rootView.findViewById(id);
      if (tvXiangqing == null) {
        break missingId;
      }

      return new ItemDuizhangInfoBinding((LinearLayout) rootView, tvMingxi, tvMoney, tvOrderNo,
          tvXiangqing);
    }
    // Resolving the name uses the view's Resources, so the message reads like
    // package:id/tv_order_no rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
