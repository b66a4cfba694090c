/*
 * Binds ShopManagerActivity2's layout views into its fields and routes clicks on two status icons
 * and two message rows to its onClick, then undoes both in unbind. Each required id is looked up
 * in the source view and cast to the field's type. The four clickable views are also kept here so
 * their listeners can be detached later. unbind may run once per instance; afterwards the
 * activity's bound fields are null.
 */
package com.velnora.lewaimai.shop.function.shop;

import android.view.View;
import android.widget.GridView;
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

public class ShopManagerActivity2_ViewBinding implements Unbinder {
  /**
   * Target activity; null after unbind, which is how a second unbind is detected.
   */
  private ShopManagerActivity2 target;

  /**
   * References to the four views given click listeners, held only so unbind can remove those
   * listeners.
   */
  private View viewShopStatue;

  private View viewShopMessage;

  private View viewOrderStatue;

  private View viewOrderMessage;

  @UiThread
  public ShopManagerActivity2_ViewBinding(ShopManagerActivity2 target) {
    // Looks views up from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopManagerActivity2_ViewBinding(final ShopManagerActivity2 target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    // findRequiredViewAsType throws when the id is absent or the view has another type, so a
    // layout change shows up at bind time rather than as a null field later.
    target.gvShopManage = Utils.findRequiredViewAsType(source, R.id.gv_shop_manage, "field 'gvShopManage'", GridView.class);
    // Looked up as a plain View so the same instance is both cast into the field and kept in
    // viewShopStatue; the description text is used only in error messages.
    view = Utils.findRequiredView(source, R.id.iv_shop_manager_shop_statue, "field 'ivShopManagerShopStatue' and method 'onClick'");
    target.ivShopManagerShopStatue = Utils.castView(view, R.id.iv_shop_manager_shop_statue, "field 'ivShopManagerShopStatue'", ImageView.class);
    viewShopStatue = view;
    // All four listeners forward to the activity's single onClick, which has to tell them apart by
    // view id; DebouncingOnClickListener ignores clicks arriving in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Text and layout views are bound without listeners.
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tvShopManagerShopCloceInfo = Utils.findRequiredViewAsType(source, R.id.tv_shop_manager_shop_cloce_info, "field 'tvShopManagerShopCloceInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_shop_manager_shop_message, "field 'rlShopManagerShopMessage' and method 'onClick'");
    target.rlShopManagerShopMessage = Utils.castView(view, R.id.rl_shop_manager_shop_message, "field 'rlShopManagerShopMessage'", RelativeLayout.class);
    viewShopMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llShopManagerShopState = Utils.findRequiredViewAsType(source, R.id.ll_shop_manager_shop_state, "field 'llShopManagerShopState'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_shop_manager_order_statue, "field 'ivShopManagerOrderStatue' and method 'onClick'");
    target.ivShopManagerOrderStatue = Utils.castView(view, R.id.iv_shop_manager_order_statue, "field 'ivShopManagerOrderStatue'", ImageView.class);
    viewOrderStatue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tvShopManagerWeixinCloceInfo = Utils.findRequiredViewAsType(source, R.id.tv_shop_manager_weixin_cloce_info, "field 'tvShopManagerWeixinCloceInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_shop_manager_order_message, "field 'rlShopManagerOrderMessage' and method 'onClick'");
    target.rlShopManagerOrderMessage = Utils.castView(view, R.id.rl_shop_manager_order_message, "field 'rlShopManagerOrderMessage'", RelativeLayout.class);
    viewOrderMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llShopManagerWechatOrder = Utils.findRequiredViewAsType(source, R.id.ll_shop_manager_wechat_order, "field 'llShopManagerWechatOrder'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopManagerActivity2 target = this.target;
    // Fails fast on a second call instead of touching already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.gvShopManage = null;
    target.ivShopManagerShopStatue = null;
    target.tv2 = null;
    target.tvShopManagerShopCloceInfo = null;
    target.rlShopManagerShopMessage = null;
    target.llShopManagerShopState = null;
    target.ivShopManagerOrderStatue = null;
    target.tv1 = null;
    target.tvShopManagerWeixinCloceInfo = null;
    target.rlShopManagerOrderMessage = null;
    target.llShopManagerWechatOrder = null;

    // Detaching the listeners drops the views' references to the anonymous listeners, each of
    // which captures target.
    viewShopStatue.setOnClickListener(null);
    viewShopStatue = null;
    viewShopMessage.setOnClickListener(null);
    viewShopMessage = null;
    viewOrderStatue.setOnClickListener(null);
    viewOrderStatue = null;
    viewOrderMessage.setOnClickListener(null);
    viewOrderMessage = null;
  }
}
