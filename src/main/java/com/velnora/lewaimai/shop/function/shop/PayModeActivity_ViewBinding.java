/*
 * Connects PayModeActivity to its layout. The constructor looks up each required view under source
 * and stores it in the activity's field, and for ten of them it also attaches a click listener
 * that forwards to the activity's onClick. Those ten views are kept in this object's own fields as
 * well, because unbind still needs them after clearing the activity's references. unbind may run
 * only once per binding; it nulls the fields and removes the listeners, so the views stop calling
 * into the activity.
 */
package com.velnora.lewaimai.shop.function.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;
import com.velnora.lewaimai.shop.widget.ListViewForScrollView;

/**
 * Binds PayModeActivity's views and its clicks (onClick), and undoes it in unbind().
 */
public class PayModeActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a second call is detected.
   */
  private PayModeActivity target;

  /**
   * Views that carry a click listener, held so unbind can remove it; each is also one of the
   * activity's fields, but unbind nulls those before removing the listeners.
   */
  private View view_ll_online_pay;
  private View view_ll_balance_pay;
  private View view_ll_pay_on_delivery;
  private View view_iv_wechat_pay;
  private View view_ll_shop_wechat_pay;
  private View view_ll_lewaimai_wechat_more;
  private View view_ll_leshuai_wechat;
  private View view_iv_alipay;
  private View view_iv_pay_restrict;
  private View view_ll_tianxia_wechat;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set, or
   * the lookups fail.
   */
  @UiThread
  public PayModeActivity_ViewBinding(PayModeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayModeActivity_ViewBinding(final PayModeActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn; each view goes into its own field right after it is
    // found.
    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    target.iv_pay_on_delivery = Utils.findRequiredViewAsType(source, R.id.iv_pay_on_delivery, "field 'iv_pay_on_delivery'", ImageView.class);
    target.ll_pay_on_delivery = Utils.findRequiredViewAsType(source, R.id.ll_pay_on_delivery, "field 'll_pay_on_delivery'", LinearLayout.class);
    target.iv_balance_pay = Utils.findRequiredViewAsType(source, R.id.iv_balance_pay, "field 'iv_balance_pay'", ImageView.class);
    target.ll_balance_pay = Utils.findRequiredViewAsType(source, R.id.ll_balance_pay, "field 'll_balance_pay'", LinearLayout.class);
    target.ll_online_pay = Utils.findRequiredViewAsType(source, R.id.ll_online_pay, "field 'll_online_pay'", LinearLayout.class);
    target.iv_online_pay = Utils.findRequiredViewAsType(source, R.id.iv_online_pay, "field 'iv_online_pay'", ImageView.class);
    target.iv_wechat_pay = Utils.findRequiredViewAsType(source, R.id.iv_wechat_pay, "field 'iv_wechat_pay'", ImageView.class);
    target.ll_pay_delivery = Utils.findRequiredViewAsType(source, R.id.ll_pay_delivery, "field 'll_pay_delivery'", LinearLayout.class);
    // ll_pay_weixin_2 to ll_pay_weixin_6 are bound as fields only, with no click handling here.
    target.ll_pay_weixin_2 = Utils.findRequiredViewAsType(source, R.id.ll_pay_weixin_2, "field 'll_pay_weixin_2'", LinearLayout.class);
    target.ll_pay_weixin_3 = Utils.findRequiredViewAsType(source, R.id.ll_pay_weixin_3, "field 'll_pay_weixin_3'", LinearLayout.class);
    target.ll_pay_weixin_4 = Utils.findRequiredViewAsType(source, R.id.ll_pay_weixin_4, "field 'll_pay_weixin_4'", LinearLayout.class);
    target.ll_pay_weixin_5 = Utils.findRequiredViewAsType(source, R.id.ll_pay_weixin_5, "field 'll_pay_weixin_5'", LinearLayout.class);
    target.ll_pay_weixin_6 = Utils.findRequiredViewAsType(source, R.id.ll_pay_weixin_6, "field 'll_pay_weixin_6'", LinearLayout.class);
    target.ll_lewaimai_wechat_more = Utils.findRequiredViewAsType(source, R.id.ll_lewaimai_wechat_more, "field 'll_lewaimai_wechat_more'", LinearLayout.class);
    target.ll_shop_wechat_pay = Utils.findRequiredViewAsType(source, R.id.ll_shop_wechat_pay, "field 'll_shop_wechat_pay'", LinearLayout.class);
    target.iv_shop_wechat_pay = Utils.findRequiredViewAsType(source, R.id.iv_shop_wechat_pay, "field 'iv_shop_wechat_pay'", ImageView.class);
    // These lists must be ListViewForScrollView instances, or the typed lookup throws.
    target.listview_weixin = Utils.findRequiredViewAsType(source, R.id.listview_weixin, "field 'listview_weixin'", ListViewForScrollView.class);
    target.iv_pay_lewaimai_shop_weixin = Utils.findRequiredViewAsType(source, R.id.iv_pay_lewaimai_shop_weixin, "field 'iv_pay_lewaimai_shop_weixin'", ImageView.class);
    target.iv_pay_leshuai = Utils.findRequiredViewAsType(source, R.id.iv_pay_leshuai, "field 'iv_pay_leshuai'", ImageView.class);
    target.ll_leshuai_wechat = Utils.findRequiredViewAsType(source, R.id.ll_leshuai_wechat, "field 'll_leshuai_wechat'", LinearLayout.class);
    target.ll_tianxia_wechat = Utils.findRequiredViewAsType(source, R.id.ll_tianxia_wechat, "field 'll_tianxia_wechat'", LinearLayout.class);
    target.iv_tianxia_weixin = Utils.findRequiredViewAsType(source, R.id.iv_tianxia_weixin, "field 'iv_tianxia_weixin'", ImageView.class);
    target.listview_leshuai = Utils.findRequiredViewAsType(source, R.id.listview_leshuai, "field 'listview_leshuai'", ListViewForScrollView.class);
    target.listview_tianxia = Utils.findRequiredViewAsType(source, R.id.listview_tianxia, "field 'listview_tianxia'", ListViewForScrollView.class);
    target.iv_alipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'iv_alipay'", ImageView.class);
    target.rl_tips = Utils.findRequiredViewAsType(source, R.id.rl_tips, "field 'rl_tips'", LinearLayout.class);
    // The price input is bound for reading only; nothing here watches its text.
    target.et_pay_restrict_price = Utils.findRequiredViewAsType(source, R.id.et_pay_restrict_price, "field 'et_pay_restrict_price'", EditText.class);
    target.iv_pay_restrict = Utils.findRequiredViewAsType(source, R.id.iv_pay_restrict, "field 'iv_pay_restrict'", ImageView.class);
    // The row already bound as a field is looked up again under the method name, which only
    // changes the error text if it is missing.
    view = Utils.findRequiredView(source, R.id.ll_online_pay, "method 'onClick'");
    view_ll_online_pay = view;
    // The debouncing listener drops a tap that comes before the previous one has been handled, and
    // passes the tapped view so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_balance_pay, "method 'onClick'");
    view_ll_balance_pay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay_on_delivery, "method 'onClick'");
    view_ll_pay_on_delivery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Here the image itself takes the click rather than a row, as with iv_alipay and
    // iv_pay_restrict below.
    view = Utils.findRequiredView(source, R.id.iv_wechat_pay, "method 'onClick'");
    view_iv_wechat_pay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shop_wechat_pay, "method 'onClick'");
    view_ll_shop_wechat_pay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lewaimai_wechat_more, "method 'onClick'");
    view_ll_lewaimai_wechat_more = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_leshuai_wechat, "method 'onClick'");
    view_ll_leshuai_wechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_alipay, "method 'onClick'");
    view_iv_alipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pay_restrict, "method 'onClick'");
    view_iv_pay_restrict = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last of the ten listeners; each one attached here has a matching removal in unbind.
    view = Utils.findRequiredView(source, R.id.ll_tianxia_wechat, "method 'onClick'");
    view_ll_tianxia_wechat = view;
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
    PayModeActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call sees the binding as already released.
    this.target = null;

    // After this the activity's view fields are null, so code in PayModeActivity must not touch
    // them once unbind has run.
    target.mToolbar = null;
    target.iv_pay_on_delivery = null;
    target.ll_pay_on_delivery = null;
    target.iv_balance_pay = null;
    target.ll_balance_pay = null;
    target.ll_online_pay = null;
    target.iv_online_pay = null;
    target.iv_wechat_pay = null;
    target.ll_pay_delivery = null;
    target.ll_pay_weixin_2 = null;
    target.ll_pay_weixin_3 = null;
    target.ll_pay_weixin_4 = null;
    target.ll_pay_weixin_5 = null;
    target.ll_pay_weixin_6 = null;
    target.ll_lewaimai_wechat_more = null;
    target.ll_shop_wechat_pay = null;
    target.iv_shop_wechat_pay = null;
    target.listview_weixin = null;
    target.iv_pay_lewaimai_shop_weixin = null;
    target.iv_pay_leshuai = null;
    target.ll_leshuai_wechat = null;
    target.ll_tianxia_wechat = null;
    target.iv_tianxia_weixin = null;
    target.listview_leshuai = null;
    target.listview_tianxia = null;
    target.iv_alipay = null;
    target.rl_tips = null;
    target.et_pay_restrict_price = null;
    target.iv_pay_restrict = null;
    // Removing each listener stops taps from reaching onClick on the unbound activity, and the
    // held view is then released.
    view_ll_online_pay.setOnClickListener(null);
    view_ll_online_pay = null;
    view_ll_balance_pay.setOnClickListener(null);
    view_ll_balance_pay = null;
    view_ll_pay_on_delivery.setOnClickListener(null);
    view_ll_pay_on_delivery = null;
    view_iv_wechat_pay.setOnClickListener(null);
    view_iv_wechat_pay = null;
    view_ll_shop_wechat_pay.setOnClickListener(null);
    view_ll_shop_wechat_pay = null;
    view_ll_lewaimai_wechat_more.setOnClickListener(null);
    view_ll_lewaimai_wechat_more = null;
    view_ll_leshuai_wechat.setOnClickListener(null);
    view_ll_leshuai_wechat = null;
    view_iv_alipay.setOnClickListener(null);
    view_iv_alipay = null;
    view_iv_pay_restrict.setOnClickListener(null);
    view_iv_pay_restrict = null;
    view_ll_tianxia_wechat.setOnClickListener(null);
    view_ll_tianxia_wechat = null;
  }
}
