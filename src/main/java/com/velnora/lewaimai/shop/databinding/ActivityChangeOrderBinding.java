/*
 * Gives typed access to the activity_change_order layout, a LinearLayout root holding six CheckBox
 * widgets, six RelativeLayout rows and a toolbar. inflate creates the layout and passes its root
 * to bind. bind looks up each child by id, stops at the first one absent and throws, and otherwise
 * hands all thirteen to the private constructor. Field names do not follow the resource ids they
 * come from, so cbDispatch holds the view with id cb_diaodu and rowTakeout the one with id
 * rl_waimai; bind is the only place that links the two.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public final class ActivityChangeOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbDefault;

  @NonNull
  public final CheckBox cbDispatch;

  @NonNull
  public final CheckBox cbRunErrand;

  @NonNull
  public final CheckBox cbDelivery;

  @NonNull
  public final CheckBox cbGroupBuy;

  @NonNull
  public final CheckBox cbTakeout;

  @NonNull
  public final RelativeLayout rowDefault;

  @NonNull
  public final RelativeLayout rowDispatch;

  @NonNull
  public final RelativeLayout rowRunErrand;

  @NonNull
  public final RelativeLayout rowDelivery;

  @NonNull
  public final RelativeLayout rowGroupBuy;

  @NonNull
  public final RelativeLayout rowTakeout;

  @NonNull
  public final CustomToolbar toolbar;

  /**
   * Parameters map onto fields by position, not by name: the checkbox named cbDiaodu here is
   * stored in cbDispatch, and rlWaimai in rowTakeout. The six CheckBox and six RelativeLayout
   * slots share types, so swapping two arguments in bind would still compile but bind the wrong
   * widgets.
   */
  private ActivityChangeOrderBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbDefault,
      @NonNull CheckBox cbDiaodu, @NonNull CheckBox cbPaotui, @NonNull CheckBox cbPeisong,
      @NonNull CheckBox cbTuangou, @NonNull CheckBox cbWaimai,
      @NonNull RelativeLayout rlDefault, @NonNull RelativeLayout rlDiaodu,
      @NonNull RelativeLayout rlPaotui, @NonNull RelativeLayout rlPeisong,
      @NonNull RelativeLayout rlTuangou, @NonNull RelativeLayout rlWaimai,
      @NonNull CustomToolbar toolbar) {
    this.rootView = rootView;
    this.cbDefault = cbDefault;
    this.cbDispatch = cbDiaodu;
    this.cbRunErrand = cbPaotui;
    this.cbDelivery = cbPeisong;
    this.cbGroupBuy = cbTuangou;
    this.cbTakeout = cbWaimai;
    this.rowDefault = rlDefault;
    this.rowDispatch = rlDiaodu;
    this.rowRunErrand = rlPaotui;
    this.rowDelivery = rlPeisong;
    this.rowGroupBuy = rlTuangou;
    this.rowTakeout = rlWaimai;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and attachToParent false; the
    // returned root is not yet in any view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told never to attach so it returns the layout root itself; attachment, if asked
    // for, is done on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_change_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeOrderBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be named in the exception.
    int id;
    // The lookups run in the order listed and the first null ends the block; with cb_default
    // present and cb_diaodu absent, id is left at R.id.cb_diaodu and the row and toolbar lookups
    // are skipped.
    missingId: {
      id = R.id.cb_default;
      CheckBox cbDefault = (CheckBox) rootView.findViewById(id);
      if (cbDefault == null) {
        break missingId;
      }

      id = R.id.cb_diaodu;
      CheckBox cbDispatch = (CheckBox) rootView.findViewById(id);
      if (cbDispatch == null) {
        break missingId;
      }

      id = R.id.cb_paotui;
      CheckBox cbRunErrand = (CheckBox) rootView.findViewById(id);
      if (cbRunErrand == null) {
        break missingId;
      }

      id = R.id.cb_peisong;
      CheckBox cbDelivery = (CheckBox) rootView.findViewById(id);
      if (cbDelivery == null) {
        break missingId;
      }

      id = R.id.cb_tuangou;
      CheckBox cbGroupBuy = (CheckBox) rootView.findViewById(id);
      if (cbGroupBuy == null) {
        break missingId;
      }

      id = R.id.cb_waimai;
      CheckBox cbTakeout = (CheckBox) rootView.findViewById(id);
      if (cbTakeout == null) {
        break missingId;
      }

      id = R.id.rl_default;
      RelativeLayout rowDefault = (RelativeLayout) rootView.findViewById(id);
      if (rowDefault == null) {
        break missingId;
      }

      id = R.id.rl_diaodu;
      RelativeLayout rowDispatch = (RelativeLayout) rootView.findViewById(id);
      if (rowDispatch == null) {
        break missingId;
      }

      id = R.id.rl_paotui;
      RelativeLayout rowRunErrand = (RelativeLayout) rootView.findViewById(id);
      if (rowRunErrand == null) {
        break missingId;
      }

      id = R.id.rl_peisong;
      RelativeLayout rowDelivery = (RelativeLayout) rootView.findViewById(id);
      if (rowDelivery == null) {
        break missingId;
      }

      id = R.id.rl_tuangou;
      RelativeLayout rowGroupBuy = (RelativeLayout) rootView.findViewById(id);
      if (rowGroupBuy == null) {
        break missingId;
      }

      id = R.id.rl_waimai;
      RelativeLayout rowTakeout = (RelativeLayout) rootView.findViewById(id);
      if (rowTakeout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = (CustomToolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Every lookup passed; the root is cast to LinearLayout to match getRoot, and a root of
      // another type would throw ClassCastException here.
      return new ActivityChangeOrderBinding((LinearLayout) rootView, cbDefault, cbDispatch,
          cbRunErrand, cbDelivery, cbGroupBuy, cbTakeout, rowDefault, rowDispatch, rowRunErrand,
          rowDelivery, rowGroupBuy, rowTakeout, toolbar);
    }
    // Converts the id left by the failing lookup into its resource name, which in the example
    // above ends in id/cb_diaodu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
