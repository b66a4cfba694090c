/*
 * Looks up HistoryBillActivity's toolbar, radio buttons, radio group and content frame by id and
 * stores them in its fields, then clears those fields on unbind. Construction throws if any id is
 * missing from the layout or a view is of another class.
 */
package com.velnora.lewaimai.shop.function.financial;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class HistoryBillActivity_ViewBinding implements Unbinder {
  private HistoryBillActivity target;

  /**
   * Searches the whole window from the decor view, so the content view must already be set.
   */
  @UiThread
  public HistoryBillActivity_ViewBinding(HistoryBillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryBillActivity_ViewBinding(HistoryBillActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    target.rbNearly7 = Utils.findRequiredViewAsType(source, R.id.rb_nearly_7, "field 'rbNearly7'", RadioButton.class);
    target.rbNearly15 = Utils.findRequiredViewAsType(source, R.id.rb_nearly_15, "field 'rbNearly15'", RadioButton.class);
    target.rbNearly30 = Utils.findRequiredViewAsType(source, R.id.rb_nearly_30, "field 'rbNearly30'", RadioButton.class);
    target.rbCustom = Utils.findRequiredViewAsType(source, R.id.rb_custom, "field 'rbCustom'", RadioButton.class);
    target.rgNavigation = Utils.findRequiredViewAsType(source, R.id.rg_navigation, "field 'rgNavigation'", RadioGroup.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
  }

  /**
   * A second call throws, because the first one nulls target.
   */
  @Override
  @CallSuper
  public void unbind() {
    HistoryBillActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.rbNearly7 = null;
    target.rbNearly15 = null;
    target.rbNearly30 = null;
    target.rbCustom = null;
    target.rgNavigation = null;
    target.flContent = null;
  }
}
