/*
 * Wraps the activity_financial_center2 layout and exposes twenty-three of its child views as typed
 * final fields: twenty-one LinearLayouts, a CustomToolbar and a TextView. inflate builds the view
 * tree and hands its root to bind. bind looks up each id in the order the fields are declared and
 * breaks out at the first null. Otherwise it builds the object through the private constructor. A
 * returned instance therefore has every field set, while a layout lacking any one id yields a
 * NullPointerException naming it.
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

public final class ActivityFinancialCenter2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Filled from the view with id ll_1. The field name does not follow the id, so searching the
   * layout for llFirst or ll_first finds nothing.
   */
  @NonNull
  public final LinearLayout llFirst;

  /**
   * Likewise filled from the view with id ll_2.
   */
  @NonNull
  public final LinearLayout llSecond;

  @NonNull
  public final LinearLayout llDuizhang;

  @NonNull
  public final LinearLayout llFadanNew;

  @NonNull
  public final LinearLayout llFenButie;

  @NonNull
  public final LinearLayout llFenDuizhang;

  @NonNull
  public final LinearLayout llFenPass;

  @NonNull
  public final LinearLayout llFenRecord;

  @NonNull
  public final LinearLayout llFenZhanghu;

  @NonNull
  public final LinearLayout llFenquFen;

  @NonNull
  public final LinearLayout llFenquFen1;

  @NonNull
  public final LinearLayout llFenquZhuan;

  @NonNull
  public final LinearLayout llJilu1;

  @NonNull
  public final LinearLayout llShopDakuanRecord;

  @NonNull
  public final LinearLayout llShopFadan;

  @NonNull
  public final LinearLayout llShopFen;

  @NonNull
  public final LinearLayout llShopFen1;

  @NonNull
  public final LinearLayout llShopPass;

  @NonNull
  public final LinearLayout llShopRecord;

  @NonNull
  public final LinearLayout llShopZhanghu;

  @NonNull
  public final LinearLayout llShopZhuan;

  /**
   * Typed as CustomToolbar, so the view with id toolbar must be that class or a subclass.
   * Otherwise the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView tvCashClear1;

  /**
   * Parameters ll1 and ll2 feed llFirst and llSecond, and the rest match their fields by name. The
   * argument order must stay aligned with the call at the end of bind, because many adjacent
   * parameters share the LinearLayout type and a swap would compile without error.
   */
  private ActivityFinancialCenter2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ll1, @NonNull LinearLayout ll2,
      @NonNull LinearLayout llDuizhang, @NonNull LinearLayout llFadanNew,
      @NonNull LinearLayout llFenButie, @NonNull LinearLayout llFenDuizhang,
      @NonNull LinearLayout llFenPass, @NonNull LinearLayout llFenRecord,
      @NonNull LinearLayout llFenZhanghu, @NonNull LinearLayout llFenquFen,
      @NonNull LinearLayout llFenquFen1, @NonNull LinearLayout llFenquZhuan,
      @NonNull LinearLayout llJilu1, @NonNull LinearLayout llShopDakuanRecord,
      @NonNull LinearLayout llShopFadan, @NonNull LinearLayout llShopFen,
      @NonNull LinearLayout llShopFen1, @NonNull LinearLayout llShopPass,
      @NonNull LinearLayout llShopRecord, @NonNull LinearLayout llShopZhanghu,
      @NonNull LinearLayout llShopZhuan, @NonNull CustomToolbar toolbar,
      @NonNull TextView tvCashClear1) {
    this.root = rootView;
    this.llFirst = ll1;
    this.llSecond = ll2;
    this.llDuizhang = llDuizhang;
    this.llFadanNew = llFadanNew;
    this.llFenButie = llFenButie;
    this.llFenDuizhang = llFenDuizhang;
    this.llFenPass = llFenPass;
    this.llFenRecord = llFenRecord;
    this.llFenZhanghu = llFenZhanghu;
    this.llFenquFen = llFenquFen;
    this.llFenquFen1 = llFenquFen1;
    this.llFenquZhuan = llFenquZhuan;
    this.llJilu1 = llJilu1;
    this.llShopDakuanRecord = llShopDakuanRecord;
    this.llShopFadan = llShopFadan;
    this.llShopFen = llShopFen;
    this.llShopFen1 = llShopFen1;
    this.llShopPass = llShopPass;
    this.llShopRecord = llShopRecord;
    this.llShopZhanghu = llShopZhanghu;
    this.llShopZhuan = llShopZhuan;
    this.toolbar = toolbar;
    this.tvCashClear1 = tvCashClear1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind, so its descendants are the ones the fields
    // point to.
    return root;
  }

  @NonNull
  public static ActivityFinancialCenter2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinancialCenter2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false returns the layout's own root, with layout
    // params taken from parent. bind needs that root as the start of its lookups.
    View root = inflater.inflate(R.layout.activity_financial_center2, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFinancialCenter2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The lookups follow field order, and the exception names only the first id that fails. With
      // ll_2 and toolbar both absent, the message names ll_2 alone, and the toolbar gap shows only
      // once ll_2 is present.
      id = R.id.ll_1;
      LinearLayout llFirst = rootView.findViewById(id);
      if (llFirst == null) {
        break missingId;
      }

      id = R.id.ll_2;
      LinearLayout llSecond = rootView.findViewById(id);
      if (llSecond == null) {
        break missingId;
      }

      id = R.id.ll_duizhang;
      LinearLayout llDuizhang = rootView.findViewById(id);
      if (llDuizhang == null) {
        break missingId;
      }

      id = R.id.ll_fadan_new;
      LinearLayout llFadanNew = rootView.findViewById(id);
      if (llFadanNew == null) {
        break missingId;
      }

      id = R.id.ll_fen_butie;
      LinearLayout llFenButie = rootView.findViewById(id);
      if (llFenButie == null) {
        break missingId;
      }

      id = R.id.ll_fen_duizhang;
      LinearLayout llFenDuizhang = rootView.findViewById(id);
      if (llFenDuizhang == null) {
        break missingId;
      }

      id = R.id.ll_fen_pass;
      LinearLayout llFenPass = rootView.findViewById(id);
      if (llFenPass == null) {
        break missingId;
      }

      id = R.id.ll_fen_record;
      LinearLayout llFenRecord = rootView.findViewById(id);
      if (llFenRecord == null) {
        break missingId;
      }

      id = R.id.ll_fen_zhanghu;
      LinearLayout llFenZhanghu = rootView.findViewById(id);
      if (llFenZhanghu == null) {
        break missingId;
      }

      id = R.id.ll_fenqu_fen;
      LinearLayout llFenquFen = rootView.findViewById(id);
      if (llFenquFen == null) {
        break missingId;
      }

      id = R.id.ll_fenqu_fen1;
      LinearLayout llFenquFen1 = rootView.findViewById(id);
      if (llFenquFen1 == null) {
        break missingId;
      }

      id = R.id.ll_fenqu_zhuan;
      LinearLayout llFenquZhuan = rootView.findViewById(id);
      if (llFenquZhuan == null) {
        break missingId;
      }

      id = R.id.ll_jilu_1;
      LinearLayout llJilu1 = rootView.findViewById(id);
      if (llJilu1 == null) {
        break missingId;
      }

      id = R.id.ll_shop_dakuan_record;
      LinearLayout llShopDakuanRecord = rootView.findViewById(id);
      if (llShopDakuanRecord == null) {
        break missingId;
      }

      id = R.id.ll_shop_fadan;
      LinearLayout llShopFadan = rootView.findViewById(id);
      if (llShopFadan == null) {
        break missingId;
      }

      id = R.id.ll_shop_fen;
      LinearLayout llShopFen = rootView.findViewById(id);
      if (llShopFen == null) {
        break missingId;
      }

      id = R.id.ll_shop_fen1;
      LinearLayout llShopFen1 = rootView.findViewById(id);
      if (llShopFen1 == null) {
        break missingId;
      }

      id = R.id.ll_shop_pass;
      LinearLayout llShopPass = rootView.findViewById(id);
      if (llShopPass == null) {
        break missingId;
      }

      id = R.id.ll_shop_record;
      LinearLayout llShopRecord = rootView.findViewById(id);
      if (llShopRecord == null) {
        break missingId;
      }

      id = R.id.ll_shop_zhanghu;
      LinearLayout llShopZhanghu = rootView.findViewById(id);
      if (llShopZhanghu == null) {
        break missingId;
      }

      id = R.id.ll_shop_zhuan;
      LinearLayout llShopZhuan = rootView.findViewById(id);
      if (llShopZhuan == null) {
        break missingId;
      }

      // Example: with all twenty-one LinearLayout ids present but no toolbar id in the tree, id
      // holds R.id.toolbar at the break. The message then reads "Missing required view with ID:"
      // followed by that id's full resource name.
      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_cash_clear_1;
      TextView tvCashClear1 = rootView.findViewById(id);
      if (tvCashClear1 == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all twenty-three lookups succeed, so a root of
      // another class surfaces as a ClassCastException rather than as the missing-view exception.
      return new ActivityFinancialCenter2Binding((LinearLayout) rootView, llFirst, llSecond,
          llDuizhang, llFadanNew, llFenButie, llFenDuizhang, llFenPass, llFenRecord, llFenZhanghu,
          llFenquFen, llFenquFen1, llFenquZhuan, llJilu1, llShopDakuanRecord, llShopFadan,
          llShopFen, llShopFen1, llShopPass, llShopRecord, llShopZhanghu, llShopZhuan, toolbar,
          tvCashClear1);
    }
    // Any break above lands here, with id left at the value of the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
