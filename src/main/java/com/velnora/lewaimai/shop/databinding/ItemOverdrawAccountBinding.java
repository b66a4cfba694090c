/*
 * Binds the item_overdraw_account layout, a LinearLayout root holding four TextViews. Callers
 * inflate through one of the two inflate overloads or pass an existing tree to bind. Both paths
 * end in bind, which resolves all four children by id before constructing the binding. The fields
 * are final and set once in the private constructor, so a binding always points at the views of
 * one tree.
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

public final class ItemOverdrawAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemOverdrawAccountAmount;

  @NonNull
  public final TextView tvItemOverdrawAccountLook;

  @NonNull
  public final TextView tvItemOverdrawAccountTime;

  @NonNull
  public final TextView tvItemOverdrawAccountType;

  private ItemOverdrawAccountBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvItemOverdrawAccountAmount, @NonNull TextView tvItemOverdrawAccountLook,
      @NonNull TextView tvItemOverdrawAccountTime, @NonNull TextView tvItemOverdrawAccountType) {
    this.rootView = rootView;
    this.tvItemOverdrawAccountAmount = tvItemOverdrawAccountAmount;
    this.tvItemOverdrawAccountLook = tvItemOverdrawAccountLook;
    this.tvItemOverdrawAccountTime = tvItemOverdrawAccountTime;
    this.tvItemOverdrawAccountType = tvItemOverdrawAccountType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOverdrawAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOverdrawAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView separately means inflate returns
    // the layout's own root rather than the parent, so bind always receives that root.
    View root = inflater.inflate(R.layout.item_overdraw_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOverdrawAccountBinding bind(@NonNull View rootView) {
    int id;
    // Four lookups run in order: amount, look, time, type. If the first two are found and
    // tv_item_overdraw_account_time is missing, id holds that id when the block is left, and the
    // type lookup never runs.
    missingId: {
      id = R.id.tv_item_overdraw_account_amount;
      TextView tvItemOverdrawAccountAmount = rootView.findViewById(id);
      if (tvItemOverdrawAccountAmount == null) {
        break missingId;
      }

      id = R.id.tv_item_overdraw_account_look;
      TextView tvItemOverdrawAccountLook = rootView.findViewById(id);
      if (tvItemOverdrawAccountLook == null) {
        break missingId;
      }

      id = R.id.tv_item_overdraw_account_time;
      TextView tvItemOverdrawAccountTime = rootView.findViewById(id);
      if (tvItemOverdrawAccountTime == null) {
        break missingId;
      }

      id = R.id.tv_item_overdraw_account_type;
      TextView tvItemOverdrawAccountType = rootView.findViewById(id);
      if (tvItemOverdrawAccountType == null) {
        break missingId;
      }

      return new ItemOverdrawAccountBinding((LinearLayout) rootView,
          tvItemOverdrawAccountAmount, tvItemOverdrawAccountLook, tvItemOverdrawAccountTime,
          tvItemOverdrawAccountType);
    }
    // Reached only through a break, so id is always the id of a missing child here; the
    // NullPointerException carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
