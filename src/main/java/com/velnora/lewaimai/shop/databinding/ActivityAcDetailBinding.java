/*
 * Gives typed access to the views of the activity_ac_detail layout: nine LinearLayout rows, a
 * CustomToolbar and fourteen TextViews under a LinearLayout root. The inflate overloads inflate
 * that layout, attach it to a parent on request and delegate to bind; bind can also be called on
 * an existing tree. bind looks up the twenty-four children one after another and builds the
 * binding only when all of them exist; otherwise it throws before any instance is made.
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
import com.velnora.lewaimai.shop.widget.CustomToolbar;

/**
 * Fields are public and final and are set once by the private constructor, so the view references
 * held by a binding never change after bind returns.
 */
public final class ActivityAcDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBudget;

  @NonNull
  public final LinearLayout llCoinfo;

  @NonNull
  public final LinearLayout llCoinfoDetail;

  @NonNull
  public final LinearLayout llCouponType;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llGuize;

  @NonNull
  public final LinearLayout llStock;

  @NonNull
  public final LinearLayout llWeek;

  @NonNull
  public final LinearLayout llYouhui;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView tvBudget;

  @NonNull
  public final TextView tvBudgetBalance;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvCouponType;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvGuize;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvStock;

  @NonNull
  public final TextView tvStopTime;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final TextView tvYouhui;

  /**
   * Parameters follow the field declaration order, and bind passes them positionally. Fourteen of
   * them are TextViews, so reordering them here without changing the call in bind would still
   * compile and silently swap views.
   */
  private ActivityAcDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBudget,
      @NonNull LinearLayout llCoinfo, @NonNull LinearLayout llCoinfoDetail,
      @NonNull LinearLayout llCouponType, @NonNull LinearLayout llEdit,
      @NonNull LinearLayout llGuize, @NonNull LinearLayout llStock, @NonNull LinearLayout llWeek,
      @NonNull LinearLayout llYouhui, @NonNull CustomToolbar toolbar,
      @NonNull TextView tvBudget, @NonNull TextView tvBudgetBalance, @NonNull TextView tvClose,
      @NonNull TextView tvCouponType, @NonNull TextView tvEdit, @NonNull TextView tvGuize,
      @NonNull TextView tvName, @NonNull TextView tvStartTime, @NonNull TextView tvState,
      @NonNull TextView tvStock, @NonNull TextView tvStopTime, @NonNull TextView tvType,
      @NonNull TextView tvWeek, @NonNull TextView tvYouhui) {
    this.rootView = rootView;
    this.llBudget = llBudget;
    this.llCoinfo = llCoinfo;
    this.llCoinfoDetail = llCoinfoDetail;
    this.llCouponType = llCouponType;
    this.llEdit = llEdit;
    this.llGuize = llGuize;
    this.llStock = llStock;
    this.llWeek = llWeek;
    this.llYouhui = llYouhui;
    this.toolbar = toolbar;
    this.tvBudget = tvBudget;
    this.tvBudgetBalance = tvBudgetBalance;
    this.tvClose = tvClose;
    this.tvCouponType = tvCouponType;
    this.tvEdit = tvEdit;
    this.tvGuize = tvGuize;
    this.tvName = tvName;
    this.tvStartTime = tvStartTime;
    this.tvState = tvState;
    this.tvStock = tvStock;
    this.tvStopTime = tvStopTime;
    this.tvType = tvType;
    this.tvWeek = tvWeek;
    this.tvYouhui = tvYouhui;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the exact view passed to bind, the LinearLayout under which every other field was
    // found.
    return rootView;
  }

  @NonNull
  public static ActivityAcDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): nothing is attached and the root gets no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAcDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the inflated root itself. When parent is
    // non-null it is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_ac_detail, parent, false);
    if (attachToParent) {
      // addView keeps the layout params produced above, so the root is sized by the parent's
      // rules; attachToParent true with a null parent throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAcDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ll_budget;
      // findViewById checks rootView and all of its descendants, so each view may sit at any depth
      // of the layout, not only as a direct child of the root.
      LinearLayout llBudget = rootView.findViewById(id);
      if (llBudget == null) {
        break missingId;
      }

      id = R.id.ll_coinfo;
      LinearLayout llCoinfo = rootView.findViewById(id);
      if (llCoinfo == null) {
        break missingId;
      }

      id = R.id.ll_coinfo_detail;
      LinearLayout llCoinfoDetail = rootView.findViewById(id);
      if (llCoinfoDetail == null) {
        break missingId;
      }

      id = R.id.ll_coupon_type;
      LinearLayout llCouponType = rootView.findViewById(id);
      if (llCouponType == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = rootView.findViewById(id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.ll_guize;
      LinearLayout llGuize = rootView.findViewById(id);
      if (llGuize == null) {
        break missingId;
      }

      id = R.id.ll_stock;
      LinearLayout llStock = rootView.findViewById(id);
      if (llStock == null) {
        break missingId;
      }

      id = R.id.ll_week;
      LinearLayout llWeek = rootView.findViewById(id);
      if (llWeek == null) {
        break missingId;
      }

      id = R.id.ll_youhui;
      LinearLayout llYouhui = rootView.findViewById(id);
      if (llYouhui == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The TextView lookups start only after the toolbar is found, so a missing toolbar is the
      // one reported even when some TextViews are also absent.
      id = R.id.tv_budget;
      TextView tvBudget = rootView.findViewById(id);
      if (tvBudget == null) {
        break missingId;
      }

      id = R.id.tv_budget_balance;
      TextView tvBudgetBalance = rootView.findViewById(id);
      if (tvBudgetBalance == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_coupon_type;
      TextView tvCouponType = rootView.findViewById(id);
      if (tvCouponType == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_guize;
      TextView tvGuize = rootView.findViewById(id);
      if (tvGuize == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_stock;
      TextView tvStock = rootView.findViewById(id);
      if (tvStock == null) {
        break missingId;
      }

      id = R.id.tv_stop_time;
      TextView tvStopTime = rootView.findViewById(id);
      if (tvStopTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = rootView.findViewById(id);
      if (tvWeek == null) {
        break missingId;
      }

      id = R.id.tv_youhui;
      TextView tvYouhui = rootView.findViewById(id);
      if (tvYouhui == null) {
        break missingId;
      }

      // The cast demands that the view given to bind is itself a LinearLayout; a different root
      // type fails here with ClassCastException even after all IDs were found.
      return new ActivityAcDetailBinding((LinearLayout) rootView, llBudget, llCoinfo,
          llCoinfoDetail, llCouponType, llEdit, llGuize, llStock, llWeek, llYouhui, toolbar,
          tvBudget, tvBudgetBalance, tvClose, tvCouponType, tvEdit, tvGuize, tvName, tvStartTime,
          tvState, tvStock, tvStopTime, tvType, tvWeek, tvYouhui);
    }
    // Only a break reaches this line, leaving id set to the first missing ID in lookup order. With
    // ll_week and tv_youhui both absent, ll_week is reported because it is checked eighth and
    // tv_youhui last.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName yields the full package:type/entry form, so the message carries the package
    // and the id type prefix as well as the entry name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
