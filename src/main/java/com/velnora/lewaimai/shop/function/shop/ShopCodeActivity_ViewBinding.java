/*
 * Binds the views of ShopCodeActivity's layout to that activity's fields and wires two save
 * buttons to its onClick, then undoes all of it in unbind. The constructor looks up each view by
 * id under a source view, casts it to the field's type and stores it on the target. unbind clears
 * those fields and listeners, so it must come after construction and may run only once.
 */
package com.velnora.lewaimai.shop.function.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class ShopCodeActivity_ViewBinding implements Unbinder {
  /**
   * Target of the bindings. unbind sets it to null, which is how a second unbind is detected.
   */
  private ShopCodeActivity activity;

  /**
   * The two save views are held here, apart from the target's fields, so unbind can detach the
   * click listeners set on them.
   */
  private View saveWeiView;

  private View saveView;

  @UiThread
  public ShopCodeActivity_ViewBinding(ShopCodeActivity target) {
    // Searches from the window's decor view, so every bound id must be somewhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCodeActivity target = activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.mToolbar = null;
    target.tvShopName = null;
    target.ivCode = null;
    target.ivWeCode = null;
    target.tvSaveWe = null;
    target.tvSave = null;
    target.ll_wei_code = null;

    // Removing the listeners drops their references to the target, so the views no longer keep the
    // activity reachable.
    saveWeiView.setOnClickListener(null);
    saveWeiView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }

  @UiThread
  public ShopCodeActivity_ViewBinding(final ShopCodeActivity target, View source) {
    this.activity = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    target.ivWeCode = Utils.findRequiredViewAsType(source, R.id.iv_wei_code, "field 'ivWeCode'", ImageView.class);
    View view;
    // Each required lookup throws if the id is absent under source; the description string names
    // the field and method for that error.
    view = Utils.findRequiredView(source, R.id.tv_save_wei, "field 'tvSaveWe' and method 'onClick'");
    target.tvSaveWe = Utils.castView(view, R.id.tv_save_wei, "field 'tvSaveWe'", TextView.class);
    saveWeiView = view;
    // Both save views call the same target.onClick, which has to tell them apart by the view
    // passed in. The debouncing listener drops a click that arrives right after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_wei_code = Utils.findRequiredViewAsType(source, R.id.ll_wei_code, "field 'll_wei_code'", LinearLayout.class);
  }
}
