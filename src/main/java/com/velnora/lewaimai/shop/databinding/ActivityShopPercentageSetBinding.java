/*
 * Holds typed references to the twenty-two required views of the activity_shop_percentage_set
 * layout, grouped by name suffix. Db, Fw, Ps and Yx each have an EditText ending in Sj, a
 * tvPercent TextView and a TextView ending in Pt. Pt and Zq have an EditText and a tvPercent
 * TextView only. Inflating the layout hands its root to bind, which looks up every view in
 * declaration order, stops at the first one that is absent, and otherwise fills the private
 * constructor. The binding only stores references; it sets no listeners, adapters or values.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public final class ActivityShopPercentageSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnShopPercentageSetSubmit;

  /**
   * A single CheckBox for the whole screen; bind treats it as required like every other view.
   */
  @NonNull
  public final CheckBox cbShopPercentageSet;

  @NonNull
  public final EditText etShopPercentageSetDbSj;

  @NonNull
  public final EditText etShopPercentageSetFwSj;

  @NonNull
  public final EditText etShopPercentageSetPsSj;

  /**
   * Unlike the Db, Fw, Ps and Yx EditTexts, this one and etShopPercentageSetZq have no Sj suffix
   * and no matching tvShopPercentageSet...Pt TextView.
   */
  @NonNull
  public final EditText etShopPercentageSetPt;

  @NonNull
  public final EditText etShopPercentageSetYxSj;

  @NonNull
  public final EditText etShopPercentageSetZq;

  @NonNull
  public final LinearLayout llPercentageSet1;

  /**
   * Two separate Spinner references with their own IDs; their adapters and selection are not set
   * anywhere in this binding.
   */
  @NonNull
  public final Spinner spinnerShopPercentageSet1;

  @NonNull
  public final Spinner spinnerShopPercentageSet2;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView tvPercentDb;

  @NonNull
  public final TextView tvPercentFw;

  @NonNull
  public final TextView tvPercentPs;

  @NonNull
  public final TextView tvPercentPt;

  @NonNull
  public final TextView tvPercentYx;

  @NonNull
  public final TextView tvPercentZq;

  @NonNull
  public final TextView tvShopPercentageSetDbPt;

  @NonNull
  public final TextView tvShopPercentageSetFwPt;

  @NonNull
  public final TextView tvShopPercentageSetPsPt;

  @NonNull
  public final TextView tvShopPercentageSetYxPt;

  /**
   * Twenty-three positional parameters, the root plus twenty-two views, many of the same type.
   * Swapping two EditText or TextView arguments would still compile but assign a field to the
   * wrong view, so the argument list in bind must stay in this order.
   */
  private ActivityShopPercentageSetBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnShopPercentageSetSubmit, @NonNull CheckBox cbShopPercentageSet,
      @NonNull EditText etShopPercentageSetDbSj, @NonNull EditText etShopPercentageSetFwSj,
      @NonNull EditText etShopPercentageSetPsSj, @NonNull EditText etShopPercentageSetPt,
      @NonNull EditText etShopPercentageSetYxSj, @NonNull EditText etShopPercentageSetZq,
      @NonNull LinearLayout llPercentageSet1, @NonNull Spinner spinnerShopPercentageSet1,
      @NonNull Spinner spinnerShopPercentageSet2, @NonNull CustomToolbar toolbar,
      @NonNull TextView tvPercentDb, @NonNull TextView tvPercentFw, @NonNull TextView tvPercentPs,
      @NonNull TextView tvPercentPt, @NonNull TextView tvPercentYx, @NonNull TextView tvPercentZq,
      @NonNull TextView tvShopPercentageSetDbPt, @NonNull TextView tvShopPercentageSetFwPt,
      @NonNull TextView tvShopPercentageSetPsPt, @NonNull TextView tvShopPercentageSetYxPt) {
    this.rootView = rootView;
    this.btnShopPercentageSetSubmit = btnShopPercentageSetSubmit;
    this.cbShopPercentageSet = cbShopPercentageSet;
    this.etShopPercentageSetDbSj = etShopPercentageSetDbSj;
    this.etShopPercentageSetFwSj = etShopPercentageSetFwSj;
    this.etShopPercentageSetPsSj = etShopPercentageSetPsSj;
    this.etShopPercentageSetPt = etShopPercentageSetPt;
    this.etShopPercentageSetYxSj = etShopPercentageSetYxSj;
    this.etShopPercentageSetZq = etShopPercentageSetZq;
    this.llPercentageSet1 = llPercentageSet1;
    this.spinnerShopPercentageSet1 = spinnerShopPercentageSet1;
    this.spinnerShopPercentageSet2 = spinnerShopPercentageSet2;
    this.toolbar = toolbar;
    this.tvPercentDb = tvPercentDb;
    this.tvPercentFw = tvPercentFw;
    this.tvPercentPs = tvPercentPs;
    this.tvPercentPt = tvPercentPt;
    this.tvPercentYx = tvPercentYx;
    this.tvPercentZq = tvPercentZq;
    this.tvShopPercentageSetDbPt = tvShopPercentageSetDbPt;
    this.tvShopPercentageSetFwPt = tvShopPercentageSetFwPt;
    this.tvShopPercentageSetPsPt = tvShopPercentageSetPsPt;
    this.tvShopPercentageSetYxPt = tvShopPercentageSetYxPt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Declared as LinearLayout, narrower than the View that ViewBinding declares, so callers need
    // no cast.
    return rootView;
  }

  @NonNull
  public static ActivityShopPercentageSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so the root's layout attributes are not resolved
    // against any container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopPercentageSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added by hand only when asked. The inflater still uses parent for
    // layout parameters, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_shop_percentage_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopPercentageSetBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so a break leaves it naming the absent
    // view. With twenty-two checks in sequence, a layout missing both tv_percent_db and
    // tv_shop_percentage_set_yx_pt reports only tv_percent_db, the earlier one.
    missingId: {
      id = R.id.btn_shop_percentage_set_submit;
      Button btnShopPercentageSetSubmit = rootView.findViewById(id);
      if (btnShopPercentageSetSubmit == null) {
        break missingId;
      }

      id = R.id.cb_shop_percentage_set;
      CheckBox cbShopPercentageSet = rootView.findViewById(id);
      if (cbShopPercentageSet == null) {
        break missingId;
      }

      id = R.id.et_shop_percentage_set_db_sj;
      EditText etShopPercentageSetDbSj = rootView.findViewById(id);
      if (etShopPercentageSetDbSj == null) {
        break missingId;
      }

      id = R.id.et_shop_percentage_set_fw_sj;
      EditText etShopPercentageSetFwSj = rootView.findViewById(id);
      if (etShopPercentageSetFwSj == null) {
        break missingId;
      }

      id = R.id.et_shop_percentage_set_ps_sj;
      EditText etShopPercentageSetPsSj = rootView.findViewById(id);
      if (etShopPercentageSetPsSj == null) {
        break missingId;
      }

      id = R.id.et_shop_percentage_set_pt;
      EditText etShopPercentageSetPt = rootView.findViewById(id);
      if (etShopPercentageSetPt == null) {
        break missingId;
      }

      id = R.id.et_shop_percentage_set_yx_sj;
      EditText etShopPercentageSetYxSj = rootView.findViewById(id);
      if (etShopPercentageSetYxSj == null) {
        break missingId;
      }

      id = R.id.et_shop_percentage_set_zq;
      EditText etShopPercentageSetZq = rootView.findViewById(id);
      if (etShopPercentageSetZq == null) {
        break missingId;
      }

      // This row is looked up as a LinearLayout. A view of another class with this ID would fail
      // the assignment with ClassCastException rather than take the break.
      id = R.id.ll_percentage_set_1;
      LinearLayout llPercentageSet1 = rootView.findViewById(id);
      if (llPercentageSet1 == null) {
        break missingId;
      }

      id = R.id.spinner_shop_percentage_set_1;
      Spinner spinnerShopPercentageSet1 = rootView.findViewById(id);
      if (spinnerShopPercentageSet1 == null) {
        break missingId;
      }

      id = R.id.spinner_shop_percentage_set_2;
      Spinner spinnerShopPercentageSet2 = rootView.findViewById(id);
      if (spinnerShopPercentageSet2 == null) {
        break missingId;
      }

      // toolbar uses the plain ID toolbar, the same one the other bindings here look up.
      // findViewById searches only this root's subtree, so each layout resolves its own copy.
      id = R.id.toolbar;
      CustomToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_percent_db;
      TextView tvPercentDb = rootView.findViewById(id);
      if (tvPercentDb == null) {
        break missingId;
      }

      id = R.id.tv_percent_fw;
      TextView tvPercentFw = rootView.findViewById(id);
      if (tvPercentFw == null) {
        break missingId;
      }

      id = R.id.tv_percent_ps;
      TextView tvPercentPs = rootView.findViewById(id);
      if (tvPercentPs == null) {
        break missingId;
      }

      id = R.id.tv_percent_pt;
      TextView tvPercentPt = rootView.findViewById(id);
      if (tvPercentPt == null) {
        break missingId;
      }

      id = R.id.tv_percent_yx;
      TextView tvPercentYx = rootView.findViewById(id);
      if (tvPercentYx == null) {
        break missingId;
      }

      id = R.id.tv_percent_zq;
      TextView tvPercentZq = rootView.findViewById(id);
      if (tvPercentZq == null) {
        break missingId;
      }

      id = R.id.tv_shop_percentage_set_db_pt;
      TextView tvShopPercentageSetDbPt = rootView.findViewById(id);
      if (tvShopPercentageSetDbPt == null) {
        break missingId;
      }

      id = R.id.tv_shop_percentage_set_fw_pt;
      TextView tvShopPercentageSetFwPt = rootView.findViewById(id);
      if (tvShopPercentageSetFwPt == null) {
        break missingId;
      }

      id = R.id.tv_shop_percentage_set_ps_pt;
      TextView tvShopPercentageSetPsPt = rootView.findViewById(id);
      if (tvShopPercentageSetPsPt == null) {
        break missingId;
      }

      // This is the last check; reaching the return below means all twenty-two views were found.
      id = R.id.tv_shop_percentage_set_yx_pt;
      TextView tvShopPercentageSetYxPt = rootView.findViewById(id);
      if (tvShopPercentageSetYxPt == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout, which getRoot relies on to return that type
      // without another cast.
      return new ActivityShopPercentageSetBinding((LinearLayout) rootView, btnShopPercentageSetSubmit,
          cbShopPercentageSet, etShopPercentageSetDbSj, etShopPercentageSetFwSj,
          etShopPercentageSetPsSj, etShopPercentageSetPt, etShopPercentageSetYxSj,
          etShopPercentageSetZq, llPercentageSet1, spinnerShopPercentageSet1,
          spinnerShopPercentageSet2, toolbar, tvPercentDb, tvPercentFw, tvPercentPs, tvPercentPt,
          tvPercentYx, tvPercentZq, tvShopPercentageSetDbPt, tvShopPercentageSetFwPt,
          tvShopPercentageSetPsPt, tvShopPercentageSetYxPt);
    }
    // Runs only after a break. getResourceName turns the stored ID into a name such as
    // <package>:id/cb_shop_percentage_set, and the NullPointerException carries it in its message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
