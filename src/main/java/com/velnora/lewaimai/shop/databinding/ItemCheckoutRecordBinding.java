/*
 * Binds one row of the item_checkout_record layout and exposes its money, status and time text
 * views as final fields. inflate creates the view tree and hands it to bind. bind looks up the
 * three children in a fixed order and either builds the binding or throws, naming the first id it
 * could not find.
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

public final class ItemCheckoutRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView time;

  /**
   * Field names drop the layout prefix: money, status and time come from the
   * tv_item_checkout_record_* views with the same suffix.
   */
  private ItemCheckoutRecordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvItemCheckoutRecordMoney, @NonNull TextView tvItemCheckoutRecordStatus,
      @NonNull TextView tvItemCheckoutRecordTime) {
    this.root = rootView;
    this.money = tvItemCheckoutRecordMoney;
    this.status = tvItemCheckoutRecordStatus;
    this.time = tvItemCheckoutRecordTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCheckoutRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent, so the root gets no parent-derived layout
    // parameters and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckoutRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_checkout_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckoutRecordBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so the error names the missing one.
    int id;
    // Each failed lookup breaks out of this labeled block instead of returning, so control falls
    // through to the single error path below with id still set to the missing view.
    missingId: {
      id = R.id.tv_item_checkout_record_money;
      TextView tvItemCheckoutRecordMoney = rootView.findViewById(id);
      if (tvItemCheckoutRecordMoney == null) {
        break missingId;
      }

      id = R.id.tv_item_checkout_record_status;
      TextView tvItemCheckoutRecordStatus = rootView.findViewById(id);
      if (tvItemCheckoutRecordStatus == null) {
        break missingId;
      }

      id = R.id.tv_item_checkout_record_time;
      TextView tvItemCheckoutRecordTime = rootView.findViewById(id);
      if (tvItemCheckoutRecordTime == null) {
        break missingId;
      }

      return new ItemCheckoutRecordBinding((LinearLayout) rootView, tvItemCheckoutRecordMoney,
          tvItemCheckoutRecordStatus, tvItemCheckoutRecordTime);
    }
    // getResourceName turns the numeric id into its full resource name for the message; a row
    // lacking the status view would report the tv_item_checkout_record_status entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
