/*
 * Binds views from the PingtaiBindActivity layout to the activity's fields and sends clicks on
 * four of them to the activity's onClick, then undoes all of it in unbind. The constructor looks
 * up every view by id under a root view, and stops with an exception if a required one is missing
 * or has the wrong type. The four clickable views are also kept in this object's own fields so
 * unbind can remove their listeners. unbind works once per binding; a second call throws.
 */
package com.velnora.lewaimai.shop.function.shop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class PingtaiBindActivity_ViewBinding implements Unbinder {
  private PingtaiBindActivity target;

  /**
   * The same View object is also stored in target.tv_eleme_bind; this copy survives unbind
   * clearing the target's fields, so its listener can still be removed.
   */
  private View elemeBindView;

  private View meituanBindView;

  private View importView;

  private View shopView;

  @UiThread
  public PingtaiBindActivity_ViewBinding(PingtaiBindActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity window; the
    // content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PingtaiBindActivity_ViewBinding(final PingtaiBindActivity target, View source) {
    this.target = target;

    // Butter Knife's Utils throws IllegalStateException when the id is absent or the view has the
    // wrong type; the quoted text names the field in that message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    target.ll_eleme = Utils.findRequiredViewAsType(source, R.id.ll_eleme, "field 'll_eleme'", LinearLayout.class);
    target.ll_eleme_bind_info = Utils.findRequiredViewAsType(source, R.id.ll_eleme_bind_info, "field 'll_eleme_bind_info'", LinearLayout.class);
    target.tv_eleme_info = Utils.findRequiredViewAsType(source, R.id.tv_eleme_info, "field 'tv_eleme_info'", TextView.class);
    // Looked up as a plain View first because the same object serves as both the typed field and
    // the listener holder; the message names both bindings.
    View elemeBindClick = Utils.findRequiredView(source, R.id.tv_eleme_bind, "field 'tv_eleme_bind' and method 'onClick'");
    target.tv_eleme_bind = Utils.castView(elemeBindClick, R.id.tv_eleme_bind, "field 'tv_eleme_bind'", TextView.class);
    elemeBindView = elemeBindClick;
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so a double
    // tap reaches onClick only once.
    elemeBindClick.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same onClick with the clicked view, so the activity must
        // tell them apart by that view, for example by its id.
        target.onClick(p0);
      }
    });
    target.ll_meituan = Utils.findRequiredViewAsType(source, R.id.ll_meituan, "field 'll_meituan'", LinearLayout.class);
    target.ll_meituan_bind_info = Utils.findRequiredViewAsType(source, R.id.ll_meituan_bind_info, "field 'll_meituan_bind_info'", LinearLayout.class);
    target.tv_meituan_info = Utils.findRequiredViewAsType(source, R.id.tv_meituan_info, "field 'tv_meituan_info'", TextView.class);
    View meituanBindClick = Utils.findRequiredView(source, R.id.tv_meituan_bind, "field 'tv_meituan_bind' and method 'onClick'");
    target.tv_meituan_bind = Utils.castView(meituanBindClick, R.id.tv_meituan_bind, "field 'tv_meituan_bind'", TextView.class);
    meituanBindView = meituanBindClick;
    meituanBindClick.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_bind_meituan_type = Utils.findRequiredViewAsType(source, R.id.tv_bind_meituan_type, "field 'tv_bind_meituan_type'", TextView.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    View importClick = Utils.findRequiredView(source, R.id.tv_import, "field 'tv_import' and method 'onClick'");
    target.tv_import = Utils.castView(importClick, R.id.tv_import, "field 'tv_import'", TextView.class);
    importView = importClick;
    importClick.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View shopClick = Utils.findRequiredView(source, R.id.ll_shop, "field 'll_shop' and method 'onClick'");
    target.ll_shop = Utils.castView(shopClick, R.id.ll_shop, "field 'll_shop'", LinearLayout.class);
    shopView = shopClick;
    shopClick.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_shop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tv_shop'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local and nulls the field first, so a second unbind hits the null check
    // and throws.
    PingtaiBindActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mToolbar = null;
    target.ll_eleme = null;
    target.ll_eleme_bind_info = null;
    target.tv_eleme_info = null;
    target.tv_eleme_bind = null;
    target.ll_meituan = null;
    target.ll_meituan_bind_info = null;
    target.tv_meituan_info = null;
    target.tv_meituan_bind = null;
    target.tv_bind_meituan_type = null;
    target.ll_root = null;
    target.tv_import = null;
    target.ll_shop = null;
    target.tv_shop = null;

    // The anonymous listeners capture target, so removing them stops these views from keeping the
    // activity reachable.
    elemeBindView.setOnClickListener(null);
    elemeBindView = null;
    meituanBindView.setOnClickListener(null);
    meituanBindView = null;
    importView.setOnClickListener(null);
    importView = null;
    shopView.setOnClickListener(null);
    shopView = null;
  }
}
