/*
 * Binds TongZhiActivity's view fields and click handlers. The constructor looks up each id under a
 * root view, assigns it to the matching activity field with a type check, and gives the seven
 * clickable views a debouncing listener that forwards to target.onClick. It keeps the clickable
 * views so unbind() can remove their listeners after clearing the activity's fields. unbind()
 * works once; a second call throws.
 */
package com.velnora.lewaimai.shop.function.tongzhi;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class TongZhiActivity_ViewBinding implements Unbinder {
  private TongZhiActivity target;

  /**
   * Kept only so unbind() can remove the listener; the activity field pointing at the same view is
   * nulled first.
   */
  private View rlNewTongForwardView;

  private View llTongZhiNewOrderView;

  private View llTongZhiAutoView;

  private View llTongZhiAppointmentOrderView;

  private View llTongZhiCcOrderView;

  private View llTongZhiChargeBackOrderView;

  private View showNoticeView;

  @UiThread
  public TongZhiActivity_ViewBinding(TongZhiActivity target) {
    // The window's decor view is the search root, so any id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TongZhiActivity_ViewBinding(final TongZhiActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is absent or the view has another type; the quoted string is used only in
    // that error message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    target.tvNewTongForward = Utils.findRequiredViewAsType(source, R.id.tv_new_tong_forward, "field 'tvNewTongForward'", TextView.class);
    target.ivNewTongForward = Utils.findRequiredViewAsType(source, R.id.iv_new_tong_forward, "field 'ivNewTongForward'", ImageView.class);
    target.tvNewTongForwardDec = Utils.findRequiredViewAsType(source, R.id.tv_new_tong_forward_dec, "field 'tvNewTongForwardDec'", TextView.class);
    // The view is fetched once and then cast, because the same object serves as both a typed field
    // and a listener host.
    view = Utils.findRequiredView(source, R.id.rl_new_tong_forward, "field 'rlNewTongForward' and method 'onClick'");
    target.rlNewTongForward = Utils.castView(view, R.id.rl_new_tong_forward, "field 'rlNewTongForward'", RelativeLayout.class);
    rlNewTongForwardView = view;
    // Each anonymous listener captures target, so the views keep the activity reachable until
    // unbind() removes the listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTongZhiNewOrderTips = Utils.findRequiredViewAsType(source, R.id.tv_tong_zhi_new_order_tips, "field 'tvTongZhiNewOrderTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_tong_zhi_new_order, "field 'llTongZhiNewOrder' and method 'onClick'");
    target.llTongZhiNewOrder = Utils.castView(view, R.id.ll_tong_zhi_new_order, "field 'llTongZhiNewOrder'", LinearLayout.class);
    llTongZhiNewOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTongZhiAutoTips = Utils.findRequiredViewAsType(source, R.id.tv_tong_zhi_auto_tips, "field 'tvTongZhiAutoTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_tong_zhi_auto, "field 'llTongZhiAuto' and method 'onClick'");
    target.llTongZhiAuto = Utils.castView(view, R.id.ll_tong_zhi_auto, "field 'llTongZhiAuto'", LinearLayout.class);
    llTongZhiAutoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTongZhiAppointmentTips = Utils.findRequiredViewAsType(source, R.id.tv_tong_zhi_appointment_tips, "field 'tvTongZhiAppointmentTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_tong_zhi_appointment_order, "field 'llTongZhiAppointmentOrder' and method 'onClick'");
    target.llTongZhiAppointmentOrder = Utils.castView(view, R.id.ll_tong_zhi_appointment_order, "field 'llTongZhiAppointmentOrder'", LinearLayout.class);
    llTongZhiAppointmentOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTongZhiCcTips = Utils.findRequiredViewAsType(source, R.id.tv_tong_zhi_cc_tips, "field 'tvTongZhiCcTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_tong_zhi_cc_order, "field 'llTongZhiCcOrder' and method 'onClick'");
    target.llTongZhiCcOrder = Utils.castView(view, R.id.ll_tong_zhi_cc_order, "field 'llTongZhiCcOrder'", LinearLayout.class);
    llTongZhiCcOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTongZhiChargeBackTips = Utils.findRequiredViewAsType(source, R.id.tv_tong_zhi_charge_back_tips, "field 'tvTongZhiChargeBackTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_tong_zhi_charge_back_order, "field 'llTongZhiChargeBackOrder' and method 'onClick'");
    target.llTongZhiChargeBackOrder = Utils.castView(view, R.id.ll_tong_zhi_charge_back_order, "field 'llTongZhiChargeBackOrder'", LinearLayout.class);
    llTongZhiChargeBackOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNewTongForwardShow = Utils.findRequiredViewAsType(source, R.id.tv_new_tong_forward_show, "field 'tvNewTongForwardShow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.show_notice, "field 'show_notice' and method 'onClick'");
    // The field keeps its underscore name exactly as the activity declares it.
    target.show_notice = Utils.castView(view, R.id.show_notice, "field 'show_notice'", TextView.class);
    showNoticeView = view;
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
    TongZhiActivity target = this.target;
    // A null target means unbind() already ran, so a repeated call fails.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before the rest is what makes a second call hit the guard above.
    this.target = null;

    target.mToolbar = null;
    target.tvNewTongForward = null;
    target.ivNewTongForward = null;
    target.tvNewTongForwardDec = null;
    target.rlNewTongForward = null;
    target.tvTongZhiNewOrderTips = null;
    target.llTongZhiNewOrder = null;
    target.tvTongZhiAutoTips = null;
    target.llTongZhiAuto = null;
    target.tvTongZhiAppointmentTips = null;
    target.llTongZhiAppointmentOrder = null;
    target.tvTongZhiCcTips = null;
    target.llTongZhiCcOrder = null;
    target.tvTongZhiChargeBackTips = null;
    target.llTongZhiChargeBackOrder = null;
    target.tvNewTongForwardShow = null;
    target.show_notice = null;

    // Removing the listeners drops the references to target that the anonymous listeners captured.
    rlNewTongForwardView.setOnClickListener(null);
    rlNewTongForwardView = null;
    llTongZhiNewOrderView.setOnClickListener(null);
    llTongZhiNewOrderView = null;
    llTongZhiAutoView.setOnClickListener(null);
    llTongZhiAutoView = null;
    llTongZhiAppointmentOrderView.setOnClickListener(null);
    llTongZhiAppointmentOrderView = null;
    llTongZhiCcOrderView.setOnClickListener(null);
    llTongZhiCcOrderView = null;
    llTongZhiChargeBackOrderView.setOnClickListener(null);
    llTongZhiChargeBackOrderView = null;
    showNoticeView.setOnClickListener(null);
    showNoticeView = null;
  }
}
