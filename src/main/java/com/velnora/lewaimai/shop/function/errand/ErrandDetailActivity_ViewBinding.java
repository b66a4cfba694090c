/*
 * Binds ErrandDetailActivity's view fields to the views in its layout, routes clicks on seven of
 * them to the activity's onClick, and undoes both in unbind. The constructor looks up each id
 * under the source view and stores the cast result in the matching activity field. For each
 * clickable view it also keeps the found view in a private field, so unbind can remove that view's
 * listener later. Construction needs the activity's layout already in place, because a missing id
 * throws. unbind may run only once; a second call throws.
 */
package com.velnora.lewaimai.shop.function.errand;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

/**
 * A non-null target means the bindings are live; unbind sets it to null as the first step of
 * clearing.
 */
public class ErrandDetailActivity_ViewBinding implements Unbinder {
  private ErrandDetailActivity target;

  /**
   * callPhoneView through delverymanView each hold a view that got a click listener, so unbind can
   * clear it; these seven are the only views given listeners in this binding.
   */
  private View callPhoneView;

  private View orderRouteView;

  private View locationView;

  private View deliverymanPhoneView;

  private View redistributionView;

  private View noneView;

  private View delverymanView;

  @UiThread
  public ErrandDetailActivity_ViewBinding(ErrandDetailActivity target) {
    // Binds against the window's decor view, which contains the whole activity layout, so an id
    // anywhere in the content tree is found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ErrandDetailActivity_ViewBinding(final ErrandDetailActivity target, View source) {
    this.target = target;

    // view is reused for each clickable view: it is found once, cast into the activity field,
    // stored for unbind, and then given the listener.
    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    target.ll_price_change = Utils.findRequiredViewAsType(source, R.id.ll_price_change, "field 'll_price_change'", LinearLayout.class);
    target.tv_free = Utils.findRequiredViewAsType(source, R.id.tv_free, "field 'tv_free'", TextView.class);
    target.ll_free = Utils.findRequiredViewAsType(source, R.id.ll_free, "field 'll_free'", LinearLayout.class);
    target.id_shipment_money = Utils.findRequiredViewAsType(source, R.id.id_shipment_money, "field 'id_shipment_money'", TextView.class);
    target.tb_fuwu = Utils.findRequiredViewAsType(source, R.id.tb_fuwu, "field 'tb_fuwu'", LinearLayout.class);
    target.ll_add_price_change = Utils.findRequiredViewAsType(source, R.id.ll_add_price_change, "field 'll_add_price_change'", LinearLayout.class);
    target.tv_totalprice = Utils.findRequiredViewAsType(source, R.id.tv_totalprice, "field 'tv_totalprice'", TextView.class);
    target.tr_total = Utils.findRequiredViewAsType(source, R.id.tr_total, "field 'tr_total'", TableRow.class);
    target.e_customer_name = Utils.findRequiredViewAsType(source, R.id.e_customer_name, "field 'e_customer_name'", TextView.class);
    target.e_customer_phone = Utils.findRequiredViewAsType(source, R.id.e_customer_phone, "field 'e_customer_phone'", TextView.class);
    // Lookup and cast are split so the same uncast View can carry the listener; the description
    // names both the field and onClick, so a missing id reports both uses.
    view = Utils.findRequiredView(source, R.id.call_phone, "field 'call_phone' and method 'onClick'");
    target.call_phone = Utils.castView(view, R.id.call_phone, "field 'call_phone'", ImageView.class);
    callPhoneView = view;
    // Every listener forwards to the same target.onClick, which must tell the views apart by the
    // clicked view it receives; the debouncing base class drops clicks that arrive in quick
    // succession, so rapid repeat taps do not each reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.e_customer_address = Utils.findRequiredViewAsType(source, R.id.e_customer_address, "field 'e_customer_address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_route, "field 'order_route' and method 'onClick'");
    target.order_route = Utils.castView(view, R.id.order_route, "field 'order_route'", ImageView.class);
    orderRouteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_order_num = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
    target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
    target.tv_charge = Utils.findRequiredViewAsType(source, R.id.tv_charge, "field 'tv_charge'", TextView.class);
    target.tv_errand_type = Utils.findRequiredViewAsType(source, R.id.tv_errand_type, "field 'tv_errand_type'", TextView.class);
    target.e_shipment_status = Utils.findRequiredViewAsType(source, R.id.e_shipment_status, "field 'e_shipment_status'", TextView.class);
    target.tv_dil_name = Utils.findRequiredViewAsType(source, R.id.tv_dil_name, "field 'tv_dil_name'", TextView.class);
    target.tv_dil_phone = Utils.findRequiredViewAsType(source, R.id.tv_dil_phone, "field 'tv_dil_phone'", TextView.class);
    target.rl_pei = Utils.findRequiredViewAsType(source, R.id.rl_pei, "field 'rl_pei'", LinearLayout.class);
    target.iv_deliveryman_photo = Utils.findRequiredViewAsType(source, R.id.iv_deliveryman_photo, "field 'iv_deliveryman_photo'", ImageView.class);
    target.tv_dileveryman_name = Utils.findRequiredViewAsType(source, R.id.tv_dileveryman_name, "field 'tv_dileveryman_name'", TextView.class);
    target.tv_dileveryman_phone = Utils.findRequiredViewAsType(source, R.id.tv_dileveryman_phone, "field 'tv_dileveryman_phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_location, "field 'bt_location' and method 'onClick'");
    target.bt_location = Utils.castView(view, R.id.bt_location, "field 'bt_location'", Button.class);
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_deliveryman_phone, "field 'iv_deliveryman_phone' and method 'onClick'");
    target.iv_deliveryman_phone = Utils.castView(view, R.id.iv_deliveryman_phone, "field 'iv_deliveryman_phone'", ImageView.class);
    deliverymanPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_redistribution, "field 'bt_redistribution' and method 'onClick'");
    target.bt_redistribution = Utils.castView(view, R.id.bt_redistribution, "field 'bt_redistribution'", Button.class);
    redistributionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_peisongzhong = Utils.findRequiredViewAsType(source, R.id.rl_peisongzhong, "field 'rl_peisongzhong'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_none, "field 'btn_none' and method 'onClick'");
    target.btn_none = Utils.castView(view, R.id.btn_none, "field 'btn_none'", Button.class);
    noneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delveryman, "field 'btn_delveryman' and method 'onClick'");
    target.btn_delveryman = Utils.castView(view, R.id.btn_delveryman, "field 'btn_delveryman'", Button.class);
    delverymanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // button is bound as a TableRow and btn_refund as a Button, but neither gets a listener in
    // this binding.
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", TableRow.class);
    target.btn_refund = Utils.findRequiredViewAsType(source, R.id.btn_refund, "field 'btn_refund'", Button.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.ll_songda = Utils.findRequiredViewAsType(source, R.id.ll_songda, "field 'll_songda'", LinearLayout.class);
    target.iv_songda = Utils.findRequiredViewAsType(source, R.id.iv_songda, "field 'iv_songda'", ImageView.class);
    target.ll_receive_code = Utils.findRequiredViewAsType(source, R.id.ll_receive_code, "field 'll_receive_code'", LinearLayout.class);
    target.tv_receive_code = Utils.findRequiredViewAsType(source, R.id.tv_receive_code, "field 'tv_receive_code'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrandDetailActivity target = this.target;
    // The local copy keeps the activity reachable for the nulling below; clearing this.target
    // first is what makes a second call fail the null check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to views from this layout, so code
    // reading a field after unbind sees null instead of a stale view.
    target.mToolbar = null;
    target.ll_price_change = null;
    target.tv_free = null;
    target.ll_free = null;
    target.id_shipment_money = null;
    target.tb_fuwu = null;
    target.ll_add_price_change = null;
    target.tv_totalprice = null;
    target.tr_total = null;
    target.e_customer_name = null;
    target.e_customer_phone = null;
    target.call_phone = null;
    target.e_customer_address = null;
    target.order_route = null;
    target.tv_order_num = null;
    target.tv_order_time = null;
    target.tv_charge = null;
    target.tv_errand_type = null;
    target.e_shipment_status = null;
    target.tv_dil_name = null;
    target.tv_dil_phone = null;
    target.rl_pei = null;
    target.iv_deliveryman_photo = null;
    target.tv_dileveryman_name = null;
    target.tv_dileveryman_phone = null;
    target.bt_location = null;
    target.iv_deliveryman_phone = null;
    target.bt_redistribution = null;
    target.rl_peisongzhong = null;
    target.btn_none = null;
    target.btn_delveryman = null;
    target.button = null;
    target.btn_refund = null;
    target.ll_content = null;
    target.ll_songda = null;
    target.iv_songda = null;
    target.ll_receive_code = null;
    target.tv_receive_code = null;

    // Listeners are removed through the stored views because the activity's fields are already
    // null by now; each anonymous listener captures target, so detaching them stops these views
    // from keeping the activity reachable.
    callPhoneView.setOnClickListener(null);
    callPhoneView = null;
    orderRouteView.setOnClickListener(null);
    orderRouteView = null;
    locationView.setOnClickListener(null);
    locationView = null;
    deliverymanPhoneView.setOnClickListener(null);
    deliverymanPhoneView = null;
    redistributionView.setOnClickListener(null);
    redistributionView = null;
    noneView.setOnClickListener(null);
    noneView = null;
    delverymanView.setOnClickListener(null);
    delverymanView = null;
  }
}
