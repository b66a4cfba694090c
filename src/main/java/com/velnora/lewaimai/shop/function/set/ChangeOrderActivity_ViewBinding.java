/*
 * Connects the order home-page settings screen to ChangeOrderActivity through ButterKnife. Each of
 * the six rows and six checkboxes is looked up by id and stored in the activity. Only the
 * checkboxes get click listeners, and all of them forward to the activity's onClick, which
 * switches on the view id. The six checkbox views are also held here, so unbind can remove their
 * listeners after clearing the activity's fields. Build this after the layout is set, and call
 * unbind at most once.
 */
package com.velnora.lewaimai.shop.function.set;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class ChangeOrderActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind and is checked at the start of unbind to reject a second call.
   */
  private ChangeOrderActivity activity;

  /**
   * This field and the five after it hold the same views as the activity's cb_ fields. They are
   * kept separately because unbind nulls the activity's fields before it removes the listeners.
   */
  private View defaultView;

  private View waimaiView;

  private View paotuiView;

  private View peisongView;

  private View tuangouView;

  private View diaoduView;

  @UiThread
  public ChangeOrderActivity_ViewBinding(ChangeOrderActivity target) {
    // Views are looked up in the decor view, so setContentView must already have run or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeOrderActivity_ViewBinding(final ChangeOrderActivity target, View source) {
    this.activity = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field if the id is missing or
    // the view is not the requested type. The layout must therefore define all thirteen ids.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    target.rl_default = Utils.findRequiredViewAsType(source, R.id.rl_default, "field 'rl_default'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_default, "field 'cb_default' and method 'onClick'");
    target.cb_default = Utils.castView(view, R.id.cb_default, "field 'cb_default'", CheckBox.class);
    defaultView = view;
    // The debouncing listener ignores a repeat tap that comes before it re-enables, so a fast
    // double tap saves and reopens the home screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Rows get no listener here, so a tap on a row outside its checkbox does nothing.
    target.rl_waimai = Utils.findRequiredViewAsType(source, R.id.rl_waimai, "field 'rl_waimai'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_waimai, "field 'cb_waimai' and method 'onClick'");
    target.cb_waimai = Utils.castView(view, R.id.cb_waimai, "field 'cb_waimai'", CheckBox.class);
    waimaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_paotui = Utils.findRequiredViewAsType(source, R.id.rl_paotui, "field 'rl_paotui'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_paotui, "field 'cb_paotui' and method 'onClick'");
    target.cb_paotui = Utils.castView(view, R.id.cb_paotui, "field 'cb_paotui'", CheckBox.class);
    paotuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_peisong = Utils.findRequiredViewAsType(source, R.id.rl_peisong, "field 'rl_peisong'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_peisong, "field 'cb_peisong' and method 'onClick'");
    target.cb_peisong = Utils.castView(view, R.id.cb_peisong, "field 'cb_peisong'", CheckBox.class);
    peisongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_tuangou = Utils.findRequiredViewAsType(source, R.id.rl_tuangou, "field 'rl_tuangou'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_tuangou, "field 'cb_tuangou' and method 'onClick'");
    target.cb_tuangou = Utils.castView(view, R.id.cb_tuangou, "field 'cb_tuangou'", CheckBox.class);
    tuangouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_diaodu = Utils.findRequiredViewAsType(source, R.id.rl_diaodu, "field 'rl_diaodu'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_diaodu, "field 'cb_diaodu' and method 'onClick'");
    target.cb_diaodu = Utils.castView(view, R.id.cb_diaodu, "field 'cb_diaodu'", CheckBox.class);
    diaoduView = view;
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
    ChangeOrderActivity target = this.activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    target.mToolbar = null;
    target.rl_default = null;
    target.cb_default = null;
    target.rl_waimai = null;
    target.cb_waimai = null;
    target.rl_paotui = null;
    target.cb_paotui = null;
    target.rl_peisong = null;
    target.cb_peisong = null;
    target.rl_tuangou = null;
    target.cb_tuangou = null;
    target.rl_diaodu = null;
    target.cb_diaodu = null;

    // Listeners are removed through this object's own fields, because the activity's cb_ fields
    // are already null.
    defaultView.setOnClickListener(null);
    defaultView = null;
    waimaiView.setOnClickListener(null);
    waimaiView = null;
    paotuiView.setOnClickListener(null);
    paotuiView = null;
    peisongView.setOnClickListener(null);
    peisongView = null;
    tuangouView.setOnClickListener(null);
    tuangouView = null;
    diaoduView.setOnClickListener(null);
    diaoduView = null;
  }
}
