/*
 * Binds the views of ShopInfoActivity's layout into its fields and routes clicks on four rows to
 * the activity's onClick, then undoes both in unbind. Construction looks up each required id in
 * the source view, casts it to the field's type and assigns it. The four clickable rows are also
 * kept here so their listeners can be removed later. unbind may run once per instance; afterwards
 * the activity's bound fields are null and the four rows no longer forward clicks.
 */
package com.velnora.lewaimai.shop.function.shop;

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

public class ShopInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which also serves as the marker that
   * unbinding already happened.
   */
  private ShopInfoActivity target;

  /**
   * These four fields keep the rows that get click listeners, so unbind can remove them; the other
   * bound views need no reference here because nothing is attached to them.
   */
  private View viewGoodsClassify;

  private View viewGoodsList;

  private View viewShopMessage;

  private View viewOrderMessage;

  @UiThread
  public ShopInfoActivity_ViewBinding(ShopInfoActivity target) {
    // Uses the window's decor view as the lookup root, so every id is searched in the activity's
    // whole view hierarchy and the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopInfoActivity_ViewBinding(final ShopInfoActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup: if the id is missing from source or the view has another type, Utils
    // throws instead of leaving the field null.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    // Found as a plain View first so the same instance can both be cast into the field and kept
    // for listener removal; the description string is used only in the error message.
    view = Utils.findRequiredView(source, R.id.rl_goods_classify, "field 'goods_classify' and method 'onClick'");
    target.goods_classify = Utils.castView(view, R.id.rl_goods_classify, "field 'goods_classify'", RelativeLayout.class);
    viewGoodsClassify = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, then hands the
    // view to the activity's single onClick, which has to tell the rows apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_good_list, "field 'goods_list' and method 'onClick'");
    target.goods_list = Utils.castView(view, R.id.rl_good_list, "field 'goods_list'", RelativeLayout.class);
    viewGoodsList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // shop_manager, rl_delivery_fee and the status views below are bound but get no listener here.
    target.shop_manager = Utils.findRequiredViewAsType(source, R.id.rl_shop_manager, "field 'shop_manager'", RelativeLayout.class);
    target.rl_delivery_fee = Utils.findRequiredViewAsType(source, R.id.rl_delivery_fee, "field 'rl_delivery_fee'", RelativeLayout.class);
    target.shop_state = Utils.findRequiredViewAsType(source, R.id.iv_shop_statue, "field 'shop_state'", ImageView.class);
    target.tv_shop_cloce_info = Utils.findRequiredViewAsType(source, R.id.tv_shop_cloce_info, "field 'tv_shop_cloce_info'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_shop_message, "field 'shop_message' and method 'onClick'");
    target.shop_message = Utils.castView(view, R.id.rl_shop_message, "field 'shop_message'", RelativeLayout.class);
    viewShopMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_shop_state = Utils.findRequiredViewAsType(source, R.id.ll_shop_state, "field 'll_shop_state'", LinearLayout.class);
    target.order_starue = Utils.findRequiredViewAsType(source, R.id.iv_order_statue, "field 'order_starue'", ImageView.class);
    target.tv_weixin_cloce_info = Utils.findRequiredViewAsType(source, R.id.tv_weixin_cloce_info, "field 'tv_weixin_cloce_info'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_order_message, "field 'order_message' and method 'onClick'");
    target.order_message = Utils.castView(view, R.id.rl_order_message, "field 'order_message'", RelativeLayout.class);
    viewOrderMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_wechat_order = Utils.findRequiredViewAsType(source, R.id.ll_wechat_order, "field 'll_wechat_order'", LinearLayout.class);
    target.mLlStore = Utils.findRequiredViewAsType(source, R.id.ll_store, "field 'mLlStore'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopInfoActivity target = this.target;
    // A second unbind on the same instance fails fast here rather than touching fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled so this binding stops holding the activity.
    this.target = null;

    target.mToolbar = null;
    target.goods_classify = null;
    target.goods_list = null;
    target.shop_manager = null;
    target.rl_delivery_fee = null;
    target.shop_state = null;
    target.tv_shop_cloce_info = null;
    target.shop_message = null;
    target.ll_shop_state = null;
    target.order_starue = null;
    target.tv_weixin_cloce_info = null;
    target.order_message = null;
    target.ll_wechat_order = null;
    target.mLlStore = null;

    // Listeners are detached because each anonymous listener captures target and would keep the
    // activity reachable from these views.
    viewGoodsClassify.setOnClickListener(null);
    viewGoodsClassify = null;
    viewGoodsList.setOnClickListener(null);
    viewGoodsList = null;
    viewShopMessage.setOnClickListener(null);
    viewShopMessage = null;
    viewOrderMessage.setOnClickListener(null);
    viewOrderMessage = null;
  }
}
