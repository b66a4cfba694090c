/*
 * Binds seventeen views of TongchengSearchActivity by id. Six of them also get a debouncing click
 * listener: reset, search, the courier picker, the start and stop time pickers and the shop
 * picker. Each listener passes the tapped view to the activity's single onClick, which must tell
 * the six apart by the view it gets. The binding keeps its own reference to each of these six
 * views, so that unbind can remove their listeners after it has cleared the activity's fields.
 */
package com.velnora.lewaimai.shop.function.tongcheng;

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

/** ButterKnife binding of the same-city order search: its fields, pickers and buttons, whose taps go to onClick. */
public class TongchengSearchActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a repeated unbind is detected.
   */
  private TongchengSearchActivity target;

  /**
   * These hold the clickable views only so that unbind can detach their listeners; by then the
   * activity's fields are already null, so these are the only handles left.
   */
  private View viewbtnreset;
  private View viewbtnsearch;
  private View viewllselectcourier;
  private View viewselectorderstarttime;
  private View viewselectorderstoptime;
  private View viewselectshopinfo;

  @UiThread
  public TongchengSearchActivity_ViewBinding(TongchengSearchActivity target) {
    // The decor view must already hold the content view, so this runs after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TongchengSearchActivity_ViewBinding(final TongchengSearchActivity target, View source) {
    this.target = target;

    View view;
    // The view is first fetched as a plain View for the listener and then cast for the field. If
    // the id is missing from the layout, the error message names both the field and the method.
    view = Utils.findRequiredView(source, R.id.btn_reset, "field 'btn_reset' and method 'onClick'");
    target.btn_reset = Utils.castView(view, R.id.btn_reset, "field 'btn_reset'", Button.class);
    viewbtnreset = view;
    // ButterKnife's debouncing listener drops further taps until the main thread has handled the
    // first, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on unchanged, so onClick can compare it with the bound fields
        // to pick the action.
        target.onClick(p0);
      }
    });
    // These edit fields get no listener; they are only bound, and a missing id fails at once.
    target.et_search_custom_id = Utils.findRequiredViewAsType(source, R.id.et_search_custom_id, "field 'et_search_custom_id'", EditText.class);
    target.et_search_name = Utils.findRequiredViewAsType(source, R.id.et_search_name, "field 'et_search_name'", EditText.class);
    target.et_search_order_no = Utils.findRequiredViewAsType(source, R.id.et_search_order_no, "field 'et_search_order_no'", EditText.class);
    target.et_search_phone_end = Utils.findRequiredViewAsType(source, R.id.et_search_phone_end, "field 'et_search_phone_end'", EditText.class);
    target.et_search_phone_num = Utils.findRequiredViewAsType(source, R.id.et_search_phone_num, "field 'et_search_phone_num'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_select_courier, "field 'll_select_courier' and method 'onClick'");
    target.ll_select_courier = Utils.castView(view, R.id.ll_select_courier, "field 'll_select_courier'", LinearLayout.class);
    viewllselectcourier = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The layout id is btn_search, but the description uses the field name mBtnSearch, so an error
    // names what the activity declares.
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'mBtnSearch' and method 'onClick'");
    target.mBtnSearch = Utils.castView(view, R.id.btn_search, "field 'mBtnSearch'", Button.class);
    viewbtnsearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    view = Utils.findRequiredView(source, R.id.select_order_start_time, "field 'select_order_start_time' and method 'onClick'");
    target.select_order_start_time = Utils.castView(view, R.id.select_order_start_time, "field 'select_order_start_time'", LinearLayout.class);
    viewselectorderstarttime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_order_stop_time, "field 'select_order_stop_time' and method 'onClick'");
    target.select_order_stop_time = Utils.castView(view, R.id.select_order_stop_time, "field 'select_order_stop_time'", LinearLayout.class);
    viewselectorderstoptime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_shop_info, "field 'select_shop_info' and method 'onClick'");
    target.select_shop_info = Utils.castView(view, R.id.select_shop_info, "field 'select_shop_info'", LinearLayout.class);
    viewselectshopinfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These text views only display the chosen courier, times and shop, and are not clickable
    // here.
    target.tv_courier_name = Utils.findRequiredViewAsType(source, R.id.tv_courier_name, "field 'tv_courier_name'", TextView.class);
    target.tv_order_start_time = Utils.findRequiredViewAsType(source, R.id.tv_order_start_time, "field 'tv_order_start_time'", TextView.class);
    target.tv_order_stop_time = Utils.findRequiredViewAsType(source, R.id.tv_order_stop_time, "field 'tv_order_stop_time'", TextView.class);
    target.tv_shop_info = Utils.findRequiredViewAsType(source, R.id.tv_shop_info, "field 'tv_shop_info'", TextView.class);
    // ll_select_shop_info is bound without a listener, separately from select_shop_info, which
    // does forward its taps.
    target.llSelectShopInfo = Utils.findRequiredViewAsType(source, R.id.ll_select_shop_info, "field 'llSelectShopInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TongchengSearchActivity target = this.target;
    // Calling unbind twice throws, since target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_reset = null;
    target.et_search_custom_id = null;
    target.et_search_name = null;
    target.et_search_order_no = null;
    target.et_search_phone_end = null;
    target.et_search_phone_num = null;
    target.ll_select_courier = null;
    target.mBtnSearch = null;
    target.mToolbar = null;
    target.select_order_start_time = null;
    target.select_order_stop_time = null;
    target.select_shop_info = null;
    target.tv_courier_name = null;
    target.tv_order_start_time = null;
    target.tv_order_stop_time = null;
    target.tv_shop_info = null;
    target.llSelectShopInfo = null;

    // Removing each listener drops the anonymous class that holds the activity as target, and
    // stops later taps from calling onClick on an activity whose fields are already null.
    viewbtnreset.setOnClickListener(null);
    viewbtnreset = null;

    viewbtnsearch.setOnClickListener(null);
    viewbtnsearch = null;

    viewllselectcourier.setOnClickListener(null);
    viewllselectcourier = null;

    viewselectorderstarttime.setOnClickListener(null);
    viewselectorderstarttime = null;

    viewselectorderstoptime.setOnClickListener(null);
    viewselectorderstoptime = null;

    viewselectshopinfo.setOnClickListener(null);
    viewselectshopinfo = null;
  }
}
