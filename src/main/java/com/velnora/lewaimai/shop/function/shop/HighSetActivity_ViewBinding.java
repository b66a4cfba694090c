/*
 * Binds HighSetActivity's ten annotated view fields and gives six of the rows debounced click
 * listeners that forward to the activity's onClick. unbind nulls every field and removes those
 * listeners, and it may run only once.
 */
package com.velnora.lewaimai.shop.function.shop;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class HighSetActivity_ViewBinding implements Unbinder {
  private HighSetActivity target;

  /**
   * One field for each row that gets a click listener, kept so unbind can detach exactly those six
   * listeners.
   */
  private View saleView;
  private View showView;
  private View addServiceView;
  private View picView;
  private View waisongfeiView;
  private View presetView;

  @UiThread
  public HighSetActivity_ViewBinding(HighSetActivity target) {
    // Binds against the decor view, so the activity must have set its content view first, as
    // initView does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HighSetActivity_ViewBinding(final HighSetActivity target, View source) {
    this.target = target;

    // A single local is reused for each clickable row: it is looked up, cast into the activity
    // field, saved into its own field and given a listener.
    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    view = Utils.findRequiredView(source, R.id.ll_sale, "field 'llSale' and method 'onClick'");
    target.llSale = Utils.castView(view, R.id.ll_sale, "field 'llSale'", LinearLayout.class);
    saleView = view;
    // Each listener forwards the clicked view to onClick, which tells the rows apart by id;
    // Butterknife's debouncing base ignores clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shop_show, "field 'llShopShow' and method 'onClick'");
    target.llShopShow = Utils.castView(view, R.id.ll_shop_show, "field 'llShopShow'", LinearLayout.class);
    showView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_addService, "field 'llAddService' and method 'onClick'");
    target.llAddService = Utils.castView(view, R.id.ll_addService, "field 'llAddService'", LinearLayout.class);
    addServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shop_pic, "field 'llShopPic' and method 'onClick'");
    target.llShopPic = Utils.castView(view, R.id.ll_shop_pic, "field 'llShopPic'", LinearLayout.class);
    picView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_waisongfei, "field 'llWaisongfei' and method 'onClick'");
    target.llWaisongfei = Utils.castView(view, R.id.ll_waisongfei, "field 'llWaisongfei'", LinearLayout.class);
    waisongfeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These rows are only looked up and typed; they get no listener and need no field for unbind.
    target.llAddServiceRoot = Utils.findRequiredViewAsType(source, R.id.ll_add_service_root, "field 'llAddServiceRoot'", LinearLayout.class);
    target.ll_fadan = Utils.findRequiredViewAsType(source, R.id.ll_fadan, "field 'll_fadan'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_preset, "field 'll_preset' and method 'onClick'");
    target.ll_preset = Utils.castView(view, R.id.ll_preset, "field 'll_preset'", LinearLayout.class);
    presetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last lookup; a missing id in activity_high_set fails here with an exception naming the
    // field.
    target.ll_else = Utils.findRequiredViewAsType(source, R.id.ll_else, "field 'll_else'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HighSetActivity target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to the views after unbind.
    target.mToolbar = null;
    target.llSale = null;
    target.llShopShow = null;
    target.llAddService = null;
    target.llShopPic = null;
    target.llWaisongfei = null;
    target.llAddServiceRoot = null;
    target.ll_fadan = null;
    target.ll_preset = null;
    target.ll_else = null;

    // Each listener is removed before its field is cleared, because the field is the only
    // reference kept to that view.
    saleView.setOnClickListener(null);
    saleView = null;
    showView.setOnClickListener(null);
    showView = null;
    addServiceView.setOnClickListener(null);
    addServiceView = null;
    picView.setOnClickListener(null);
    picView = null;
    waisongfeiView.setOnClickListener(null);
    waisongfeiView = null;
    presetView.setOnClickListener(null);
    presetView = null;
  }
}
