/*
 * Wires OrderSearchActivity's layout to its fields and click handling, in the form Butter Knife's
 * binding classes take. The constructor finds each view by id under a root view, assigns it to the
 * activity's field and hooks six clickable views to the activity's single onClick. It also keeps
 * those six views itself so unbind can detach their listeners. unbind then clears every field and
 * listener, and can run only once per binding.
 */
package com.velnora.lewaimai.shop.function.takeout;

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

/**
 * Holds the bound activity until unbind; a null target marks the binding as already cleared.
 */
public class OrderSearchActivity_ViewBinding implements Unbinder {
  private OrderSearchActivity target;

  /**
   * Kept only so unbind can remove the click listener that was set on this view.
   */
  private View selectOrderStartTimeView;

  private View selectOrderStopTimeView;

  private View selectCourierView;

  private View selectShopInfoView;

  private View resetView;

  private View searchView;

  @UiThread
  public OrderSearchActivity_ViewBinding(OrderSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderSearchActivity_ViewBinding(final OrderSearchActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    target.et_search_order_no = Utils.findRequiredViewAsType(source, R.id.et_search_order_no, "field 'et_search_order_no'", EditText.class);
    target.et_search_custom_id = Utils.findRequiredViewAsType(source, R.id.et_search_custom_id, "field 'et_search_custom_id'", EditText.class);
    target.et_search_name = Utils.findRequiredViewAsType(source, R.id.et_search_name, "field 'et_search_name'", EditText.class);
    target.et_search_phone_num = Utils.findRequiredViewAsType(source, R.id.et_search_phone_num, "field 'et_search_phone_num'", EditText.class);
    target.tv_order_start_time = Utils.findRequiredViewAsType(source, R.id.tv_order_start_time, "field 'tv_order_start_time'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.select_order_start_time, "field 'select_order_start_time' and method 'onClick'");
    target.select_order_start_time = Utils.castView(view, R.id.select_order_start_time, "field 'select_order_start_time'", LinearLayout.class);
    selectOrderStartTimeView = view;
    // All six listeners call the same target.onClick and pass the clicked view, so that one
    // handler has to tell the sources apart by the view it receives. The debouncing listener drops
    // a click that comes before an earlier accepted click has cleared on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_order_stop_time = Utils.findRequiredViewAsType(source, R.id.tv_order_stop_time, "field 'tv_order_stop_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_order_stop_time, "field 'select_order_stop_time' and method 'onClick'");
    target.select_order_stop_time = Utils.castView(view, R.id.select_order_stop_time, "field 'select_order_stop_time'", LinearLayout.class);
    selectOrderStopTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_courier_name = Utils.findRequiredViewAsType(source, R.id.tv_courier_name, "field 'tv_courier_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_courier, "field 'll_select_courier' and method 'onClick'");
    target.ll_select_courier = Utils.castView(view, R.id.ll_select_courier, "field 'll_select_courier'", LinearLayout.class);
    selectCourierView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_shop_info = Utils.findRequiredViewAsType(source, R.id.tv_shop_info, "field 'tv_shop_info'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_shop_info, "field 'select_shop_info' and method 'onClick'");
    target.select_shop_info = Utils.castView(view, R.id.select_shop_info, "field 'select_shop_info'", LinearLayout.class);
    selectShopInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reset, "field 'btn_reset' and method 'onClick'");
    target.btn_reset = Utils.castView(view, R.id.btn_reset, "field 'btn_reset'", Button.class);
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field name mBtnSearch does not match the id btn_search; both strings are used for the
    // lookup and its error message.
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'mBtnSearch' and method 'onClick'");
    target.mBtnSearch = Utils.castView(view, R.id.btn_search, "field 'mBtnSearch'", Button.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound without a click listener; this ll_select_shop_info container is a separate view from
    // the clickable select_shop_info.
    target.llSelectShopInfo = Utils.findRequiredViewAsType(source, R.id.ll_select_shop_info, "field 'llSelectShopInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSearchActivity target = this.target;
    // A second unbind on the same binding throws here instead of failing later on the
    // already-nulled view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding counts as released even if a later step throws.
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
    target.tv_courier_name = null;
    target.ll_select_courier = null;
    target.tv_shop_info = null;
    target.select_shop_info = null;
    target.btn_reset = null;
    target.mBtnSearch = null;
    target.llSelectShopInfo = null;

    // Removing each listener drops the anonymous listener, which captures target, from a view that
    // may outlive the activity.
    selectOrderStartTimeView.setOnClickListener(null);
    selectOrderStartTimeView = null;
    selectOrderStopTimeView.setOnClickListener(null);
    selectOrderStopTimeView = null;
    selectCourierView.setOnClickListener(null);
    selectCourierView = null;
    selectShopInfoView.setOnClickListener(null);
    selectShopInfoView = null;
    resetView.setOnClickListener(null);
    resetView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
