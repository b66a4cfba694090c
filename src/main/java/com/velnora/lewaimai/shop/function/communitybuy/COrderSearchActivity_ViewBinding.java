/*
 * Connects COrderSearchActivity's annotated fields to views in its layout. It routes clicks on the
 * two time rows and on the reset and search buttons to the activity's onClick. The constructor
 * fills each field from the source view and attaches a debouncing listener, keeping each clickable
 * view so unbind can detach it. unbind then nulls every field and may be called only once.
 */
package com.velnora.lewaimai.shop.function.communitybuy;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class COrderSearchActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private COrderSearchActivity target;

  /**
   * Kept only so unbind can remove the click listener installed here.
   */
  private View viewSelectOrderStartTime;

  private View viewSelectOrderStopTime;

  private View viewBtnReset;

  private View viewBtnSearch;

  @UiThread
  public COrderSearchActivity_ViewBinding(COrderSearchActivity target) {
    // Binds against the decor view, so the activity's content must already be set. initView does
    // this with setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public COrderSearchActivity_ViewBinding(final COrderSearchActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    target.et_search_order_no = Utils.findRequiredViewAsType(source, R.id.et_search_order_no, "field 'et_search_order_no'", EditText.class);
    target.et_search_custom_id = Utils.findRequiredViewAsType(source, R.id.et_search_custom_id, "field 'et_search_custom_id'", EditText.class);
    target.et_search_name = Utils.findRequiredViewAsType(source, R.id.et_search_name, "field 'et_search_name'", EditText.class);
    target.et_search_phone_num = Utils.findRequiredViewAsType(source, R.id.et_search_phone_num, "field 'et_search_phone_num'", EditText.class);
    target.tv_order_start_time = Utils.findRequiredViewAsType(source, R.id.tv_order_start_time, "field 'tv_order_start_time'", TextView.class);
    // Required lookup: a missing id fails with this description rather than leaving the field
    // null.
    view = Utils.findRequiredView(source, R.id.select_order_start_time, "field 'select_order_start_time' and method 'onClick'");
    target.select_order_start_time = Utils.castView(view, R.id.select_order_start_time, "field 'select_order_start_time'", LinearLayout.class);
    viewSelectOrderStartTime = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive too soon after a previous
    // one. This keeps a double tap from opening two pickers or starting two searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_order_stop_time = Utils.findRequiredViewAsType(source, R.id.tv_order_stop_time, "field 'tv_order_stop_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_order_stop_time, "field 'select_order_stop_time' and method 'onClick'");
    target.select_order_stop_time = Utils.castView(view, R.id.select_order_stop_time, "field 'select_order_stop_time'", LinearLayout.class);
    viewSelectOrderStopTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reset, "field 'btn_reset' and method 'onClick'");
    target.btn_reset = Utils.castView(view, R.id.btn_reset, "field 'btn_reset'", Button.class);
    viewBtnReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The description names mBtnSearch because that is the field bound to btn_search.
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'mBtnSearch' and method 'onClick'");
    target.mBtnSearch = Utils.castView(view, R.id.btn_search, "field 'mBtnSearch'", Button.class);
    viewBtnSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    COrderSearchActivity target = this.target;
    // A second unbind throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.et_search_order_no = null;
    target.et_search_custom_id = null;
    target.et_search_name = null;
    target.et_search_phone_num = null;
    target.tv_order_start_time = null;
    target.select_order_start_time = null;
    target.tv_order_stop_time = null;
    target.select_order_stop_time = null;
    target.btn_reset = null;
    target.mBtnSearch = null;

    // Listeners are detached before the references are dropped, so the views no longer call into
    // the activity.
    viewSelectOrderStartTime.setOnClickListener(null);
    viewSelectOrderStartTime = null;
    viewSelectOrderStopTime.setOnClickListener(null);
    viewSelectOrderStopTime = null;
    viewBtnReset.setOnClickListener(null);
    viewBtnReset = null;
    viewBtnSearch.setOnClickListener(null);
    viewBtnSearch = null;
  }
}
