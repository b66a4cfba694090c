/*
 * Binds the item_dialog_billing_information layout, whose root is a ConstraintLayout, to two final
 * TextView fields. The inflate overloads build the view tree and pass it to bind. bind looks up
 * both views and calls the private constructor only once both exist, throwing a
 * NullPointerException otherwise.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;

public final class ItemDialogBillingInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView nameText;

  private ItemDialogBillingInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvItemAmount, @NonNull TextView tvItemName) {
    this.root = rootView;
    this.amountText = tvItemAmount;
    this.nameText = tvItemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemDialogBillingInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogBillingInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand through addView rather than passed to the inflater, so the
    // returned binding's root is always the inflated layout itself, never parent.
    View root = inflater.inflate(R.layout.item_dialog_billing_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogBillingInformationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // If tv_item_amount is missing, the break leaves id on that ID and tv_item_name is never
    // searched.
    missingId: {
      id = R.id.tv_item_amount;
      TextView tvItemAmount = rootView.findViewById(id);
      if (tvItemAmount == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = rootView.findViewById(id);
      if (tvItemName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ItemDialogBillingInformationBinding((ConstraintLayout) rootView, tvItemAmount,
          tvItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
