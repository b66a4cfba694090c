/*
 * Binds the activity_tong_zhi layout to seventeen typed fields under a LinearLayout root. These
 * are an ImageView, five LinearLayouts, a RelativeLayout, a CustomToolbar and nine TextViews. Both
 * inflate overloads inflate the layout and pass the root to bind. bind looks up every id in a
 * fixed order, stops at the first one it cannot find, and throws with that id's resource name.
 * Only after all seventeen lookups succeed does it call the private constructor. As a result, a
 * returned binding never holds a null field, and its references stay fixed for the binding's
 * lifetime.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public final class ActivityTongZhiBinding implements ViewBinding {
  /**
   * Private and handed out through getRoot; it is the same view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNewTongForward;

  /**
   * One of five LinearLayout fields, each found by its own ll_tong_zhi_* id in bind.
   */
  @NonNull
  public final LinearLayout llTongZhiAppointmentOrder;

  @NonNull
  public final LinearLayout llTongZhiAuto;

  @NonNull
  public final LinearLayout llTongZhiCcOrder;

  @NonNull
  public final LinearLayout llTongZhiChargeBackOrder;

  @NonNull
  public final LinearLayout llTongZhiNewOrder;

  @NonNull
  public final RelativeLayout rlNewTongForward;

  @NonNull
  public final TextView showNotice;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView tvNewTongForward;

  @NonNull
  public final TextView tvNewTongForwardDec;

  @NonNull
  public final TextView tvNewTongForwardShow;

  /**
   * One of the five *_tips TextViews, each paired by name with an ll_tong_zhi_* container above.
   * The binding only holds the references and sets no text.
   */
  @NonNull
  public final TextView tvTongZhiAppointmentTips;

  @NonNull
  public final TextView tvTongZhiAutoTips;

  @NonNull
  public final TextView tvTongZhiCcTips;

  @NonNull
  public final TextView tvTongZhiChargeBackTips;

  @NonNull
  public final TextView tvTongZhiNewOrderTips;

  /**
   * Receives the views in the same order that bind finds them. Eleven parameters are TextView or
   * LinearLayout, so swapping two same-typed arguments at the call in bind would compile and
   * silently bind the wrong view to a field.
   */
  private ActivityTongZhiBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNewTongForward,
      @NonNull LinearLayout llTongZhiAppointmentOrder, @NonNull LinearLayout llTongZhiAuto,
      @NonNull LinearLayout llTongZhiCcOrder, @NonNull LinearLayout llTongZhiChargeBackOrder,
      @NonNull LinearLayout llTongZhiNewOrder, @NonNull RelativeLayout rlNewTongForward,
      @NonNull TextView showNotice, @NonNull CustomToolbar toolbar,
      @NonNull TextView tvNewTongForward, @NonNull TextView tvNewTongForwardDec,
      @NonNull TextView tvNewTongForwardShow, @NonNull TextView tvTongZhiAppointmentTips,
      @NonNull TextView tvTongZhiAutoTips, @NonNull TextView tvTongZhiCcTips,
      @NonNull TextView tvTongZhiChargeBackTips, @NonNull TextView tvTongZhiNewOrderTips) {
    // Plain assignment with no checks; null-safety depends entirely on bind having verified each
    // argument first.
    this.rootView = rootView;
    this.ivNewTongForward = ivNewTongForward;
    this.llTongZhiAppointmentOrder = llTongZhiAppointmentOrder;
    this.llTongZhiAuto = llTongZhiAuto;
    this.llTongZhiCcOrder = llTongZhiCcOrder;
    this.llTongZhiChargeBackOrder = llTongZhiChargeBackOrder;
    this.llTongZhiNewOrder = llTongZhiNewOrder;
    this.rlNewTongForward = rlNewTongForward;
    this.showNotice = showNotice;
    this.toolbar = toolbar;
    this.tvNewTongForward = tvNewTongForward;
    this.tvNewTongForwardDec = tvNewTongForwardDec;
    this.tvNewTongForwardShow = tvNewTongForwardShow;
    this.tvTongZhiAppointmentTips = tvTongZhiAppointmentTips;
    this.tvTongZhiAutoTips = tvTongZhiAutoTips;
    this.tvTongZhiCcTips = tvTongZhiCcTips;
    this.tvTongZhiChargeBackTips = tvTongZhiChargeBackTips;
    this.tvTongZhiNewOrderTips = tvTongZhiNewOrderTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTongZhiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root has no layout params from a container
    // until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTongZhiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the inflater can derive layout params; false stops it from
    // attaching. Attachment is the explicit addView below, which needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_tong_zhi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTongZhiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step writes id before searching, so after a break id names the first missing view.
      // For example, if iv_new_tong_forward and the first three ll_ ids are found but
      // ll_tong_zhi_charge_back_order is not, the message names ll_tong_zhi_charge_back_order.
      // Later ids are then not checked at all.
      id = R.id.iv_new_tong_forward;
      ImageView ivNewTongForward = rootView.findViewById(id);
      if (ivNewTongForward == null) {
        break missingId;
      }

      id = R.id.ll_tong_zhi_appointment_order;
      LinearLayout llTongZhiAppointmentOrder = rootView.findViewById(id);
      if (llTongZhiAppointmentOrder == null) {
        break missingId;
      }

      id = R.id.ll_tong_zhi_auto;
      LinearLayout llTongZhiAuto = rootView.findViewById(id);
      if (llTongZhiAuto == null) {
        break missingId;
      }

      id = R.id.ll_tong_zhi_cc_order;
      LinearLayout llTongZhiCcOrder = rootView.findViewById(id);
      if (llTongZhiCcOrder == null) {
        break missingId;
      }

      id = R.id.ll_tong_zhi_charge_back_order;
      LinearLayout llTongZhiChargeBackOrder = rootView.findViewById(id);
      if (llTongZhiChargeBackOrder == null) {
        break missingId;
      }

      id = R.id.ll_tong_zhi_new_order;
      LinearLayout llTongZhiNewOrder = rootView.findViewById(id);
      if (llTongZhiNewOrder == null) {
        break missingId;
      }

      id = R.id.rl_new_tong_forward;
      RelativeLayout rlNewTongForward = rootView.findViewById(id);
      if (rlNewTongForward == null) {
        break missingId;
      }

      id = R.id.show_notice;
      TextView showNotice = rootView.findViewById(id);
      if (showNotice == null) {
        break missingId;
      }

      // findViewById infers the type from the variable. A toolbar id bound to another view class
      // throws ClassCastException here, not the missing-view error.
      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_new_tong_forward;
      TextView tvNewTongForward = rootView.findViewById(id);
      if (tvNewTongForward == null) {
        break missingId;
      }

      id = R.id.tv_new_tong_forward_dec;
      TextView tvNewTongForwardDec = rootView.findViewById(id);
      if (tvNewTongForwardDec == null) {
        break missingId;
      }

      id = R.id.tv_new_tong_forward_show;
      TextView tvNewTongForwardShow = rootView.findViewById(id);
      if (tvNewTongForwardShow == null) {
        break missingId;
      }

      id = R.id.tv_tong_zhi_appointment_tips;
      TextView tvTongZhiAppointmentTips = rootView.findViewById(id);
      if (tvTongZhiAppointmentTips == null) {
        break missingId;
      }

      id = R.id.tv_tong_zhi_auto_tips;
      TextView tvTongZhiAutoTips = rootView.findViewById(id);
      if (tvTongZhiAutoTips == null) {
        break missingId;
      }

      id = R.id.tv_tong_zhi_cc_tips;
      TextView tvTongZhiCcTips = rootView.findViewById(id);
      if (tvTongZhiCcTips == null) {
        break missingId;
      }

      id = R.id.tv_tong_zhi_charge_back_tips;
      TextView tvTongZhiChargeBackTips = rootView.findViewById(id);
      if (tvTongZhiChargeBackTips == null) {
        break missingId;
      }

      id = R.id.tv_tong_zhi_new_order_tips;
      TextView tvTongZhiNewOrderTips = rootView.findViewById(id);
      if (tvTongZhiNewOrderTips == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups returned non-null views. The cast needs the root
      // to be a LinearLayout; otherwise it throws ClassCastException.
      return new ActivityTongZhiBinding((LinearLayout) rootView, ivNewTongForward,
          llTongZhiAppointmentOrder, llTongZhiAuto, llTongZhiCcOrder, llTongZhiChargeBackOrder,
          llTongZhiNewOrder, rlNewTongForward, showNotice, toolbar, tvNewTongForward,
          tvNewTongForwardDec, tvNewTongForwardShow, tvTongZhiAppointmentTips, tvTongZhiAutoTips,
          tvTongZhiCcTips, tvTongZhiChargeBackTips, tvTongZhiNewOrderTips);
    }
    // Only a break reaches this line, with id holding the failing lookup. getResourceName supplies
    // the package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
