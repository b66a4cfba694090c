/*
 * Maps the activity_third_account layout onto its balance-record row, toolbar and two text views.
 * inflate creates the view tree and bind walks it, returning a binding only when all four views
 * exist under the LinearLayout root. Otherwise it throws a NullPointerException that names the
 * first absent id.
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

public final class ActivityThirdAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBalanceRecord;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCharge;

  /**
   * Reachable only from bind, after each argument has passed its null check.
   */
  private ActivityThirdAccountBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBalanceRecord, @NonNull CustomToolbar toolbar,
      @NonNull TextView tvBalance, @NonNull TextView tvCharge) {
    this.rootView = rootView;
    this.llBalanceRecord = llBalanceRecord;
    this.toolbar = toolbar;
    this.tvBalance = tvBalance;
    this.tvCharge = tvCharge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThirdAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThirdAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the parent's layout params while still
    // returning the layout root for bind.
    View root = inflater.inflate(R.layout.activity_third_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThirdAccountBinding bind(@NonNull View rootView) {
    // Looks up each required view; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // Each lookup sets id first, so a break leaves id on the view that failed. With
      // ll_balance_record present but toolbar absent, the message names toolbar.
      id = R.id.ll_balance_record;
      LinearLayout llBalanceRecord = rootView.findViewById(id);
      if (llBalanceRecord == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_charge;
      TextView tvCharge = rootView.findViewById(id);
      if (tvCharge == null) {
        break missingId;
      }

      // The root cast to LinearLayout throws ClassCastException for any other root type.
      return new ActivityThirdAccountBinding((LinearLayout) rootView, llBalanceRecord, toolbar,
          tvBalance, tvCharge);
    }
    // getResourceName formats the failing id as package:type/name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
