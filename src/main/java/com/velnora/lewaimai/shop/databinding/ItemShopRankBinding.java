/*
 * Wraps an inflated shop-rank row whose nine TextViews sit under a LinearLayout root. The inflate
 * overloads load the layout and call bind. bind resolves the nine IDs one after another and
 * constructs the object only once every lookup has returned a view. A caller holds the result and
 * writes to the named TextViews directly.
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

/**
 * Holds view references only; it keeps no data beyond the views that bind passes in.
 */
public final class ItemShopRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView tvApplyTime;

  @NonNull
  public final TextView tvCheckTime;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvDueTime;

  @NonNull
  public final TextView tvFailReason;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvInitTime;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvStatus;

  /**
   * The constructor is private, so bind is the only path that creates instances, and it passes
   * only views it has checked for null.
   */
  private ItemShopRankBinding(@NonNull LinearLayout rootView, @NonNull TextView tvApplyTime,
      @NonNull TextView tvCheckTime, @NonNull TextView tvDays, @NonNull TextView tvDueTime,
      @NonNull TextView tvFailReason, @NonNull TextView tvFee, @NonNull TextView tvInitTime,
      @NonNull TextView tvLevel, @NonNull TextView tvStatus) {
    this.root = rootView;
    this.tvApplyTime = tvApplyTime;
    this.tvCheckTime = tvCheckTime;
    this.tvDays = tvDays;
    this.tvDueTime = tvDueTime;
    this.tvFailReason = tvFailReason;
    this.tvFee = tvFee;
    this.tvInitTime = tvInitTime;
    this.tvLevel = tvLevel;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemShopRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated against parent without attaching, so the call returns the row root
    // instead of the parent.
    View root = inflater.inflate(R.layout.item_shop_rank, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent makes this addView call throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopRankBinding bind(@NonNull View rootView) {
    // On the first missing child view, throws with its resource name.
    int id;
    // Lookups run in field order and the first null ends them. With tv_days missing, id is
    // R.id.tv_days at the break: the two lookups before it succeeded and the six after it are
    // skipped.
    missingId: {
      id = R.id.tv_apply_time;
      TextView tvApplyTime = rootView.findViewById(id);
      if (tvApplyTime == null) {
        break missingId;
      }

      id = R.id.tv_check_time;
      TextView tvCheckTime = rootView.findViewById(id);
      if (tvCheckTime == null) {
        break missingId;
      }

      id = R.id.tv_days;
      TextView tvDays = rootView.findViewById(id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.id.tv_due_time;
      TextView tvDueTime = rootView.findViewById(id);
      if (tvDueTime == null) {
        break missingId;
      }

      id = R.id.tv_fail_reason;
      TextView tvFailReason = rootView.findViewById(id);
      if (tvFailReason == null) {
        break missingId;
      }

      id = R.id.tv_fee;
      TextView tvFee = rootView.findViewById(id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tv_init_time;
      TextView tvInitTime = rootView.findViewById(id);
      if (tvInitTime == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // The unchecked cast requires the layout root to be a LinearLayout; otherwise
      // ClassCastException is thrown here.
      return new ItemShopRankBinding((LinearLayout) rootView, tvApplyTime, tvCheckTime, tvDays,
          tvDueTime, tvFailReason, tvFee, tvInitTime, tvLevel, tvStatus);
    }
    // Only the break reaches this point, so id always names the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
