/*
 * Binds OrderSettingActivity's toolbar and checkbox from its layout and routes checkbox clicks to
 * the activity's onClick. unbind reverses this and may run only once.
 */
package com.velnora.lewaimai.shop.function.tongzhi;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class OrderSettingActivity_ViewBinding implements Unbinder {
  private OrderSettingActivity target;

  private View autoSureClickView;

  @UiThread
  public OrderSettingActivity_ViewBinding(OrderSettingActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderSettingActivity_ViewBinding(final OrderSettingActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    View autoSureView = Utils.findRequiredView(source, R.id.cb_auto_sure, "field 'cbAutoSure' and method 'onClick'");
    // castView fails with the field name in its message if the id resolves to something other than
    // a CheckBox.
    target.cbAutoSure = Utils.castView(autoSureView, R.id.cb_auto_sure, "field 'cbAutoSure'", CheckBox.class);
    autoSureClickView = autoSureView;
    // DebouncingOnClickListener drops a click that follows another too closely before it reaches
    // onClick.
    autoSureView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSettingActivity target = this.target;
    // Clearing target first makes a second call throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.cbAutoSure = null;

    // Detaching the listener drops the checkbox's reference back to the activity.
    autoSureClickView.setOnClickListener(null);
    autoSureClickView = null;
  }
}
