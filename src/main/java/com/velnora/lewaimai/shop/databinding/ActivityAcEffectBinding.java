/*
 * Gives typed access to the views of the activity_ac_effect layout: a CustomToolbar and seven
 * TextViews under a LinearLayout root. Inflating through either inflate overload ends in bind.
 * bind resolves each child by ID and returns a complete binding or throws, so a returned instance
 * has no null field.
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

public final class ActivityAcEffectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStopTime;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalPay;

  /**
   * Only bind calls this private constructor. Its seven TextView parameters share one type, so
   * their order must match the call in bind, or views get swapped without a compile error.
   */
  private ActivityAcEffectBinding(@NonNull LinearLayout rootView, @NonNull CustomToolbar toolbar,
      @NonNull TextView tvMoney, @NonNull TextView tvOrder, @NonNull TextView tvStartTime,
      @NonNull TextView tvStopTime, @NonNull TextView tvSure, @NonNull TextView tvTotal,
      @NonNull TextView tvTotalPay) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvMoney = tvMoney;
    this.tvOrder = tvOrder;
    this.tvStartTime = tvStartTime;
    this.tvStopTime = tvStopTime;
    this.tvSure = tvSure;
    this.tvTotal = tvTotal;
    this.tvTotalPay = tvTotalPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAcEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAcEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so it returns the layout root. A true
    // attachToParent then needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_ac_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAcEffectBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The toolbar is checked first, so a missing toolbar is the one reported even if some
      // TextViews are absent too.
      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = rootView.findViewById(id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_stop_time;
      TextView tvStopTime = rootView.findViewById(id);
      if (tvStopTime == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_total_pay;
      TextView tvTotalPay = rootView.findViewById(id);
      if (tvTotalPay == null) {
        break missingId;
      }

      // The view given to bind must itself be a LinearLayout, or this cast fails with
      // ClassCastException after all lookups succeed.
      return new ActivityAcEffectBinding((LinearLayout) rootView, toolbar, tvMoney, tvOrder,
          tvStartTime, tvStopTime, tvSure, tvTotal, tvTotalPay);
    }
    // Reached only by a break, with id left at the first missing ID. If tv_sure and tv_total_pay
    // are both absent, tv_sure is named since it is checked sixth and tv_total_pay last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
