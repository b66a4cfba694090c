/*
 * Binds the item_gb_goods2 layout to four TextView fields under a LinearLayout root. The inflate
 * overloads create the tree and defer to bind, which resolves the four ids in order and throws a
 * NullPointerException naming the first missing one instead of returning a partly filled binding.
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

public final class ItemGbGoods2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRefund;

  @NonNull
  public final TextView tvSale;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUse;

  private ItemGbGoods2Binding(@NonNull LinearLayout rootView, @NonNull TextView tvRefund,
      @NonNull TextView tvSale, @NonNull TextView tvTime, @NonNull TextView tvUse) {
    this.rootView = rootView;
    this.tvRefund = tvRefund;
    this.tvSale = tvSale;
    this.tvTime = tvTime;
    this.tvUse = tvUse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGbGoods2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent, so the item root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGbGoods2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root, not parent, because attachToRoot is false.
    View root = inflater.inflate(R.layout.item_gb_goods2, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGbGoods2Binding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error message.
    int id;
    missingId: {
      // With tv_time missing, tv_refund and tv_sale are found first, the break leaves id at
      // R.id.tv_time, and the exception names that view.
      id = R.id.tv_refund;
      TextView tvRefund = rootView.findViewById(id);
      if (tvRefund == null) {
        break missingId;
      }

      id = R.id.tv_sale;
      TextView tvSale = rootView.findViewById(id);
      if (tvSale == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_use;
      TextView tvUse = rootView.findViewById(id);
      if (tvUse == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout for this cast.
      return new ItemGbGoods2Binding((LinearLayout) rootView, tvRefund, tvSale, tvTime, tvUse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
