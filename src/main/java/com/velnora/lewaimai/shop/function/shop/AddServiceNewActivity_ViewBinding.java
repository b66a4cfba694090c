/*
 * Connects AddServiceNewActivity's annotated fields and its single click handler to the views of
 * its layout, and undoes that in unbind.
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

public class AddServiceNewActivity_ViewBinding implements Unbinder {
  private AddServiceNewActivity target;

  private View viewOpenService;

  private View viewWaimai;

  private View viewZiqu;

  @UiThread
  public AddServiceNewActivity_ViewBinding(AddServiceNewActivity target) {
    // Uses the window's decor view as the root for every lookup, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddServiceNewActivity_ViewBinding(final AddServiceNewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is absent. The three clickable
    // views all forward to the one onClick, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.iv_open_service, "field 'iv_open_service' and method 'onClick'");
    target.iv_open_service = Utils.castView(view, R.id.iv_open_service, "field 'iv_open_service'", ImageView.class);
    // Each clickable view is kept so that unbind can remove its listener.
    viewOpenService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_waimai, "field 'll_waimai' and method 'onClick'");
    target.ll_waimai = Utils.castView(view, R.id.ll_waimai, "field 'll_waimai'", LinearLayout.class);
    viewWaimai = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ziqu, "field 'll_ziqu' and method 'onClick'");
    target.ll_ziqu = Utils.castView(view, R.id.ll_ziqu, "field 'll_ziqu'", LinearLayout.class);
    viewZiqu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.rl_open_service = Utils.findRequiredViewAsType(source, R.id.rl_open_service, "field 'rl_open_service'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddServiceNewActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of working on fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_open_service = null;
    target.ll_waimai = null;
    target.ll_ziqu = null;
    target.toolbar = null;
    target.rl_open_service = null;

    // Removing the listeners stops the views from calling back into the activity after unbind.
    viewOpenService.setOnClickListener(null);
    viewOpenService = null;
    viewWaimai.setOnClickListener(null);
    viewWaimai = null;
    viewZiqu.setOnClickListener(null);
    viewZiqu = null;
  }
}
