/*
 * Binds the item_shop_manager_fee layout: four TextViews, holding balance, cause, change and time,
 * under a LinearLayout root. inflate creates the tree and delegates to bind. bind finds each view
 * by ID and refuses to build a holder unless all four exist, throwing an exception that names the
 * first missing resource. The same view can be bound more than once, since bind only reads the
 * tree.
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

public final class ItemShopManagerFeeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCause;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvTime;

  private ItemShopManagerFeeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBalance,
      @NonNull TextView tvCause, @NonNull TextView tvChange, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvBalance = tvBalance;
    this.tvCause = tvCause;
    this.tvChange = tvChange;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopManagerFeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopManagerFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root and not parent. Adding it to
    // parent happens only when the caller asks for it.
    View root = inflater.inflate(R.layout.item_shop_manager_fee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopManagerFeeBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the error names the exact missing view. For example, if
    // tv_change is absent, id stays R.id.tv_change and tv_time is never looked up.
    missingId: {
      id = R.id.tv_balance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_cause;
      TextView tvCause = rootView.findViewById(id);
      if (tvCause == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = rootView.findViewById(id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The four TextViews share a type, so this argument order has to match the constructor's or
      // the fields would hold the wrong views. The cast requires a LinearLayout root.
      return new ItemShopManagerFeeBinding((LinearLayout) rootView, tvBalance, tvCause, tvChange,
          tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
