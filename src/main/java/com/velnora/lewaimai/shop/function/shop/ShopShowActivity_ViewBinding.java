/*
 * Connects ShopShowActivity's annotated view fields to the views in its layout, and clears them
 * again. The one-argument constructor looks the views up under the activity's decor view. Each
 * lookup throws an exception naming the field when the id is absent or the view has the wrong
 * type. unbind nulls every field and may run only once.
 */
package com.velnora.lewaimai.shop.function.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class ShopShowActivity_ViewBinding implements Unbinder {
  private ShopShowActivity target;

  @UiThread
  public ShopShowActivity_ViewBinding(ShopShowActivity target) {
    // Uses the window's decor view as the root, so it must run after setContentView has inflated
    // the layout, as ShopShowActivity.initView does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopShowActivity_ViewBinding(ShopShowActivity target, View source) {
    this.target = target;

    // Every id looked up here must exist in activity_shop_show, or binding throws with the quoted
    // field name in its message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    target.et_shop_notice = Utils.findRequiredViewAsType(source, R.id.et_shop_notice, "field 'et_shop_notice'", EditText.class);
    target.iv_choose_notice = Utils.findRequiredViewAsType(source, R.id.iv_choose_notice, "field 'iv_choose_notice'", ImageView.class);
    target.et_choose_notice = Utils.findRequiredViewAsType(source, R.id.et_choose_notice, "field 'et_choose_notice'", EditText.class);
    target.etShopShowPhone = Utils.findRequiredViewAsType(source, R.id.et_shop_show_phone, "field 'etShopShowPhone'", EditText.class);
    target.etShopShowQq = Utils.findRequiredViewAsType(source, R.id.et_shop_show_qq, "field 'etShopShowQq'", EditText.class);
    target.etShopShowOrderPrefix = Utils.findRequiredViewAsType(source, R.id.et_shop_show_order_prefix, "field 'etShopShowOrderPrefix'", EditText.class);
    target.etShopShowShopdes = Utils.findRequiredViewAsType(source, R.id.et_shop_show_shopdes, "field 'etShopShowShopdes'", EditText.class);
    target.llShopShowShopdes = Utils.findRequiredViewAsType(source, R.id.ll_shop_show_shopdes, "field 'llShopShowShopdes'", LinearLayout.class);
    target.llOrderPrefix = Utils.findRequiredViewAsType(source, R.id.ll_order_prefix, "field 'llOrderPrefix'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopShowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call fail the check above instead of running
    // again.
    this.target = null;

    // Nulling the fields leaves the activity holding no references to the views once unbound.
    target.mToolbar = null;
    target.et_shop_notice = null;
    target.iv_choose_notice = null;
    target.et_choose_notice = null;
    target.etShopShowPhone = null;
    target.etShopShowQq = null;
    target.etShopShowOrderPrefix = null;
    target.etShopShowShopdes = null;
    target.llShopShowShopdes = null;
    target.llOrderPrefix = null;
  }
}
