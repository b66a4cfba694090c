/*
 * Binds KitchenPrintSettingActivity's toolbar, two checkboxes and list to views found under a root
 * view, routes both checkbox clicks to the activity's onClick, and undoes all of it in unbind. The
 * one-argument constructor uses the window decor view as the root. The two checkbox views are kept
 * in their own fields so unbind can remove their listeners after the activity's fields are
 * cleared.
 */
package com.velnora.lewaimai.shop.function.set;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.util.MyListView;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class KitchenPrintSettingActivity_ViewBinding implements Unbinder {
  private KitchenPrintSettingActivity target;

  private View autoCheckView;

  private View splitCheckView;

  @UiThread
  public KitchenPrintSettingActivity_ViewBinding(KitchenPrintSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KitchenPrintSettingActivity_ViewBinding(final KitchenPrintSettingActivity target,
      View source) {
    this.target = target;

    // findRequiredView throws with the given description when an id is missing, so a layout
    // without these views cannot be bound.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    View checkBox;
    checkBox = Utils.findRequiredView(source, R.id.cb_print_setting_kitchen_auto, "field 'cbAuto' and method 'onClick'");
    target.cbAuto = Utils.castView(checkBox, R.id.cb_print_setting_kitchen_auto, "field 'cbAuto'", CheckBox.class);
    autoCheckView = checkBox;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so rapid taps
    // reach onClick only once.
    checkBox.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    checkBox = Utils.findRequiredView(source, R.id.cb_print_setting_kitchen_split, "field 'cbSplit' and method 'onClick'");
    target.cbSplit = Utils.castView(checkBox, R.id.cb_print_setting_kitchen_split, "field 'cbSplit'", CheckBox.class);
    splitCheckView = checkBox;
    checkBox.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_print_setting_kitchen_list, "field 'lvList'", MyListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KitchenPrintSettingActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.cbAuto = null;
    target.cbSplit = null;
    target.lvList = null;
    // Removing the listeners stops the checkboxes from holding references to the activity.
    autoCheckView.setOnClickListener(null);
    autoCheckView = null;
    splitCheckView.setOnClickListener(null);
    splitCheckView = null;
  }
}
