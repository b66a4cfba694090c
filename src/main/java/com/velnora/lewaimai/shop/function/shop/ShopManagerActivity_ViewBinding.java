/*
 * Looks up the shop-manager screen's views in a root view, stores them in the activity's fields,
 * and gives seven of them debounced click listeners that all call the activity's single onClick
 * method. The clickable views are also kept in this object's own fields so that unbind can remove
 * their listeners later. Binding happens once, in the constructor. unbind may run only once;
 * afterwards the activity's view fields and these references are all null.
 */
package com.velnora.lewaimai.shop.function.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class ShopManagerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as cleared so that a second unbind call
   * can be detected.
   */
  private ShopManagerActivity target;

  /**
   * Kept apart from the activity's typed fields because unbind nulls those first and still needs
   * the views to remove their click listeners.
   */
  private View baseShopInfoView;

  private View businessInfoView;

  private View shopShowView;

  private View payModeView;

  private View shopImageView;

  private View addServiceView;

  private View adView;

  /**
   * Uses the window's decor view as the search root, so every bound id must exist somewhere in the
   * activity's current view hierarchy.
   */
  @UiThread
  public ShopManagerActivity_ViewBinding(ShopManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopManagerActivity_ViewBinding(final ShopManagerActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    target.iv_whether_set1 = Utils.findRequiredViewAsType(source, R.id.iv_whether_set1, "field 'iv_whether_set1'", ImageView.class);
    // Found as a plain View first so that the same object can be cast into the typed field, kept
    // in baseShopInfoView and given the listener.
    view = Utils.findRequiredView(source, R.id.rl_base_shop_info, "field 'rl_base_shop_info' and method 'onClick'");
    target.rl_base_shop_info = Utils.castView(view, R.id.rl_base_shop_info, "field 'rl_base_shop_info'", RelativeLayout.class);
    baseShopInfoView = view;
    // Debounced so that a rapid second tap is ignored. The activity's onClick receives the clicked
    // view and has to tell the seven clickable views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_whether_set2 = Utils.findRequiredViewAsType(source, R.id.iv_whether_set2, "field 'iv_whether_set2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_business_info, "field 'rl_business_info' and method 'onClick'");
    target.rl_business_info = Utils.castView(view, R.id.rl_business_info, "field 'rl_business_info'", RelativeLayout.class);
    businessInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_whether_set4 = Utils.findRequiredViewAsType(source, R.id.iv_whether_set4, "field 'iv_whether_set4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_shop_show, "field 'rl_shop_show' and method 'onClick'");
    target.rl_shop_show = Utils.castView(view, R.id.rl_shop_show, "field 'rl_shop_show'", RelativeLayout.class);
    shopShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_whether_set5 = Utils.findRequiredViewAsType(source, R.id.iv_whether_set5, "field 'iv_whether_set5'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_pay_mode, "field 'rl_pay_mode' and method 'onClick'");
    target.rl_pay_mode = Utils.castView(view, R.id.rl_pay_mode, "field 'rl_pay_mode'", RelativeLayout.class);
    payModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_whether_set6 = Utils.findRequiredViewAsType(source, R.id.iv_whether_set6, "field 'iv_whether_set6'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_shop_image, "field 'rl_shop_image' and method 'onClick'");
    target.rl_shop_image = Utils.castView(view, R.id.rl_shop_image, "field 'rl_shop_image'", RelativeLayout.class);
    shopImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_whether_set7 = Utils.findRequiredViewAsType(source, R.id.iv_whether_set7, "field 'iv_whether_set7'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_add_service, "field 'rl_add_service' and method 'onClick'");
    target.rl_add_service = Utils.castView(view, R.id.rl_add_service, "field 'rl_add_service'", RelativeLayout.class);
    addServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The ad image is the only clickable ImageView here; it is bound the same way as the
    // RelativeLayout rows.
    view = Utils.findRequiredView(source, R.id.iv_ad, "field 'iv_ad' and method 'onClick'");
    target.iv_ad = Utils.castView(view, R.id.iv_ad, "field 'iv_ad'", ImageView.class);
    adView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound without a listener, like the iv_whether_set image views.
    target.ll_shopmanager = Utils.findRequiredViewAsType(source, R.id.ll_shopmanager, "field 'll_shopmanager'", LinearLayout.class);
  }

  /**
   * Reads target into a local first and clears the field before anything else, so a repeated call
   * throws instead of touching views that are already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShopManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.iv_whether_set1 = null;
    target.rl_base_shop_info = null;
    target.iv_whether_set2 = null;
    target.rl_business_info = null;
    target.iv_whether_set4 = null;
    target.rl_shop_show = null;
    target.iv_whether_set5 = null;
    target.rl_pay_mode = null;
    target.iv_whether_set6 = null;
    target.rl_shop_image = null;
    target.iv_whether_set7 = null;
    target.rl_add_service = null;
    target.iv_ad = null;
    target.ll_shopmanager = null;

    // Removing the listeners drops the anonymous listeners, each of which captures the activity
    // through target.
    baseShopInfoView.setOnClickListener(null);
    baseShopInfoView = null;
    businessInfoView.setOnClickListener(null);
    businessInfoView = null;
    shopShowView.setOnClickListener(null);
    shopShowView = null;
    payModeView.setOnClickListener(null);
    payModeView = null;
    shopImageView.setOnClickListener(null);
    shopImageView = null;
    addServiceView.setOnClickListener(null);
    addServiceView = null;
    adView.setOnClickListener(null);
    adView = null;
  }
}
