/*
 * Binds the activity_subsidies_balance layout: a LinearLayout root holding a balance-record row, a
 * CustomToolbar and a balance text view. inflate creates the view tree and hands it to bind. bind
 * looks up the three children in turn and builds the holder only if all exist; otherwise it
 * throws, naming the absent ID.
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

public final class ActivitySubsidiesBalanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBalanceRecord;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView tvBalance;

  private ActivitySubsidiesBalanceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBalanceRecord, @NonNull CustomToolbar toolbar,
      @NonNull TextView tvBalance) {
    this.rootView = rootView;
    this.llBalanceRecord = llBalanceRecord;
    this.toolbar = toolbar;
    this.tvBalance = tvBalance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubsidiesBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubsidiesBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, shapes the root's layout params without attaching it; attaching happens
    // below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_subsidies_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubsidiesBalanceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.ll_balance_record;
      LinearLayout llBalanceRecord = rootView.findViewById(id);
      if (llBalanceRecord == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The view under R.id.toolbar must be a CustomToolbar, because findViewById's generic result
      // is cast on assignment and any other type throws ClassCastException.
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      return new ActivitySubsidiesBalanceBinding((LinearLayout) rootView, llBalanceRecord, toolbar,
          tvBalance);
    }
    // If ll_balance_record is found but toolbar is not, id is R.id.toolbar here, and its full
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
