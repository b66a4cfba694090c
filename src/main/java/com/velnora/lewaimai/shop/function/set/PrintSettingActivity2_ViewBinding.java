/*
 * Ties PrintSettingActivity2's toolbar and two entry rows to its fields, and sends clicks on both
 * rows to its onClick. The constructor finds each view under the source root and casts it to the
 * field's type. It keeps the two clickable rows in private fields so that unbind can detach their
 * listeners. unbind works only once: it clears target, so a second call throws.
 */
package com.velnora.lewaimai.shop.function.set;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class PrintSettingActivity2_ViewBinding implements Unbinder {
  private PrintSettingActivity2 target;

  private View viewCashiering;

  private View viewKitchen;

  @UiThread
  public PrintSettingActivity2_ViewBinding(PrintSettingActivity2 target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrintSettingActivity2_ViewBinding(final PrintSettingActivity2 target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type raises an exception, and the quoted field
    // description is used in its message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    view = Utils.findRequiredView(source, R.id.ll_activity_print_setting_cashiering, "field 'llCashiering' and method 'onClick'");
    target.llCashiering = Utils.castView(view, R.id.ll_activity_print_setting_cashiering, "field 'llCashiering'", LinearLayout.class);
    viewCashiering = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap on a row does not start
    // the settings screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_activity_print_setting_kitchen, "field 'llKitchen' and method 'onClick'");
    target.llKitchen = Utils.castView(view, R.id.ll_activity_print_setting_kitchen, "field 'llKitchen'", LinearLayout.class);
    viewKitchen = view;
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
    PrintSettingActivity2 target = this.target;
    // target is nulled just below, so this check makes a repeated unbind fail instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.llCashiering = null;
    target.llKitchen = null;

    // Removing the listeners drops the anonymous classes' reference to the activity held by the
    // rows.
    viewCashiering.setOnClickListener(null);
    viewCashiering = null;
    viewKitchen.setOnClickListener(null);
    viewKitchen = null;
  }
}
