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

/**
 * View binding for the layout {@link R.layout#activity_group_collect_info}.
 */
public final class ActivityGroupCollectInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView accountText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView bankText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView subBankText;

  /**
   * Arguments mirror the lookup order in bind. Five of them are TextView, so a swapped pair
   * compiles but shows text in the wrong view.
   */
  private ActivityGroupCollectInfoBinding(@NonNull LinearLayout rootView,
      @NonNull CustomToolbar toolbar, @NonNull TextView tvAccount, @NonNull TextView tvAddress,
      @NonNull TextView tvBank, @NonNull TextView tvName, @NonNull TextView tvSubBank) {
    this.root = rootView;
    this.toolbar = toolbar;
    this.accountText = tvAccount;
    this.addressText = tvAddress;
    this.bankText = tvBank;
    this.nameText = tvName;
    this.subBankText = tvSubBank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityGroupCollectInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and no attachment; the root then gets no LayoutParams
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupCollectInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the return value as the inflated root, which bind reads ids from.
    // The parent still supplies the LayoutParams type.
    View root = inflater.inflate(R.layout.activity_group_collect_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupCollectInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Checks run toolbar first and tv_sub_bank last. For example, if only tv_bank is absent, id
    // holds R.id.tv_bank when the block is left.
    missingId: {
      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = rootView.findViewById(R.id.tv_account);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(R.id.tv_address);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_bank;
      TextView tvBank = rootView.findViewById(R.id.tv_bank);
      if (tvBank == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sub_bank;
      TextView tvSubBank = rootView.findViewById(R.id.tv_sub_bank);
      if (tvSubBank == null) {
        break missingId;
      }

      // rootView is cast only here, once all six views exist, so a root of another type throws
      // ClassCastException at this point.
      return new ActivityGroupCollectInfoBinding((LinearLayout) rootView, toolbar, tvAccount,
          tvAddress, tvBank, tvName, tvSubBank);
    }
    // The int id becomes a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
