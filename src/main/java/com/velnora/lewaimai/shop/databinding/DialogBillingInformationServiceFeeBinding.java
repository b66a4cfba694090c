/*
 * Holds direct references to the four text views of the billing-information service-fee dialog
 * layout, whose root is a RelativeLayout. Both inflate overloads build the view tree and pass it
 * to bind, and bind can also be called on a view that was inflated elsewhere. bind looks up each
 * child by ID and constructs the instance only when all four are found, so every public field is
 * non-null once an instance exists.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;

public final class DialogBillingInformationServiceFeeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound to tv_dialog_bi_fee_know. predictText, rulesText and totalText map to the predict, rules
   * and total IDs in the same way.
   */
  @NonNull
  public final TextView knowText;

  @NonNull
  public final TextView predictText;

  @NonNull
  public final TextView rulesText;

  @NonNull
  public final TextView totalText;

  private DialogBillingInformationServiceFeeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvDialogBiFeeKnow, @NonNull TextView tvDialogBiFeePredict,
      @NonNull TextView tvDialogBiFeeRules, @NonNull TextView tvDialogBiFeeTotal) {
    this.rootView = rootView;
    this.knowText = tvDialogBiFeeKnow;
    this.predictText = tvDialogBiFeePredict;
    this.rulesText = tvDialogBiFeeRules;
    this.totalText = tvDialogBiFeeTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBillingInformationServiceFeeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the returned root has no layout params taken from a
    // parent, and the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBillingInformationServiceFeeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed whatever the caller asked for. A non-null parent therefore only lets the
    // inflater build matching layout params, and the attaching is done by addView below.
    View root = inflater.inflate(R.layout.dialog_billing_information_service_fee, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBillingInformationServiceFeeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the exception below.
    int id;
    missingId: {
      id = R.id.tv_dialog_bi_fee_know;
      TextView tvDialogBiFeeKnow = rootView.findViewById(id);
      if (tvDialogBiFeeKnow == null) {
        break missingId;
      }

      id = R.id.tv_dialog_bi_fee_predict;
      TextView tvDialogBiFeePredict = rootView.findViewById(id);
      if (tvDialogBiFeePredict == null) {
        break missingId;
      }

      id = R.id.tv_dialog_bi_fee_rules;
      TextView tvDialogBiFeeRules = rootView.findViewById(id);
      if (tvDialogBiFeeRules == null) {
        break missingId;
      }

      id = R.id.tv_dialog_bi_fee_total;
      TextView tvDialogBiFeeTotal = rootView.findViewById(id);
      if (tvDialogBiFeeTotal == null) {
        break missingId;
      }

      return new DialogBillingInformationServiceFeeBinding((RelativeLayout) rootView,
          tvDialogBiFeeKnow, tvDialogBiFeePredict, tvDialogBiFeeRules, tvDialogBiFeeTotal);
    }
    // id still holds the ID that failed. If know and predict exist but rules does not, id is
    // R.id.tv_dialog_bi_fee_rules, and getResourceName gives its readable package:type/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
