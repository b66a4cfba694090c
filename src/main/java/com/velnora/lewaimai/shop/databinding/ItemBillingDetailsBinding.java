/*
 * Binds the three text views of the item_billing_details layout to typed fields so callers need no
 * repeated lookups. Both inflate methods inflate the layout and then call bind. A caller can also
 * call bind directly on a view it inflated itself. bind finds each view by id, and the private
 * constructor stores the views, so every instance has all of its views.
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

public final class ItemBillingDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvClick;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvOrderNo;

  private ItemBillingDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvClick,
      @NonNull TextView tvMoney, @NonNull TextView tvOrderNo) {
    this.rootView = rootView;
    this.tvClick = tvClick;
    this.tvMoney = tvMoney;
    this.tvOrderNo = tvOrderNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it. attachToRoot
    // is false here, and the view is added by hand below when asked, so it joins the parent at
    // most once.
    View root = inflater.inflate(R.layout.item_billing_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillingDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id to the error below.
    int id;
    // Ids are looked up in the order tv_click, tv_money, tv_order_no, and the first one not found
    // stops the search. For example, if tv_money is absent, the error names tv_money and
    // tv_order_no is not looked up.
    missingId: {
      id = R.id.tv_click;
      TextView tvClick = (TextView) rootView.findViewById(id);
      if (tvClick == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = (TextView) rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = (TextView) rootView.findViewById(id);
      if (tvOrderNo == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; any other root type fails this cast with a
      // ClassCastException.
      return new ItemBillingDetailsBinding((LinearLayout) rootView, tvClick, tvMoney, tvOrderNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
