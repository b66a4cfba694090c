/*
 * Binds BuyCameraActivity's annotated fields to views found under a root view, and routes taps on
 * the buy and save labels to the activity's onClick. References to the two clickable views are
 * kept so that unbind can detach their listeners. unbind clears the target reference and every
 * bound field, and a second call throws.
 */
package com.velnora.lewaimai.shop.function.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class BuyCameraActivity_ViewBinding implements Unbinder {
  private BuyCameraActivity target;

  private View viewSaveWei;

  private View viewGoBuy;

  @UiThread
  public BuyCameraActivity_ViewBinding(BuyCameraActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyCameraActivity_ViewBinding(final BuyCameraActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.iv_ad = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'iv_ad'", ImageView.class);
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_go_buy, "field 'tv_go_Buy' and method 'onClick'");
    target.tv_go_Buy = Utils.castView(view, R.id.tv_go_buy, "field 'tv_go_Buy'", TextView.class);
    viewGoBuy = view;
    // DebouncingOnClickListener drops taps that arrive too quickly after the previous one before
    // forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_wei, "field 'tv_save_wei' and method 'onClick'");
    target.tv_save_wei = Utils.castView(view, R.id.tv_save_wei, "field 'tv_save_wei'", TextView.class);
    viewSaveWei = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_wei_ad = Utils.findRequiredViewAsType(source, R.id.tv_wei_ad, "field 'tv_wei_ad'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyCameraActivity target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of detaching listeners
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.iv_ad = null;
    target.tv_go_Buy = null;
    target.tv_save_wei = null;
    target.tv_wei_ad = null;

    // Removing the listeners drops the anonymous listeners that reference the activity.
    viewGoBuy.setOnClickListener(null);
    viewGoBuy = null;
    viewSaveWei.setOnClickListener(null);
    viewSaveWei = null;
  }
}
