/*
 * Binds the item_day_price_info layout and exposes an ll_info LinearLayout plus fee and time text
 * views. bind checks ll_info, tv_fee and tv_time in that order and throws a NullPointerException
 * naming the first absent one. Otherwise it returns a binding whose final fields stay tied to
 * those views.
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

public final class ItemDayPriceInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView fee;

  @NonNull
  public final TextView time;

  /**
   * Private; bind is the only caller and passes views already checked for null.
   */
  private ItemDayPriceInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llInfo,
      @NonNull TextView tvFee, @NonNull TextView tvTime) {
    this.root = rootView;
    this.infoLayout = llInfo;
    this.fee = tvFee;
    this.time = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemDayPriceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDayPriceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only; attaching follows as a separate step, so bind
    // always receives the inflated root.
    View root = inflater.inflate(R.layout.item_day_price_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDayPriceInfoBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so the error names the missing one.
    int id;
    missingId: {
      id = R.id.ll_info;
      LinearLayout llInfo = rootView.findViewById(id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.tv_fee;
      TextView tvFee = rootView.findViewById(id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; a layout with ll_info and tv_fee but no
      // tv_time breaks out just before this line.
      return new ItemDayPriceInfoBinding((LinearLayout) rootView, llInfo, tvFee, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
