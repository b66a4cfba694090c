/*
 * Binds Nearly15Fragment's record list and tip view from the fragment's inflated root and nulls
 * them on unbind; a second unbind throws.
 */
package com.velnora.lewaimai.shop.function.financial;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;

public class Nearly15Fragment_ViewBinding implements Unbinder {
  private Nearly15Fragment target;

  /**
   * source is the fragment's own root view; if either id is missing there, the constructor throws.
   */
  @UiThread
  public Nearly15Fragment_ViewBinding(Nearly15Fragment target, View source) {
    this.target = target;

    target.lv_records = Utils.findRequiredViewAsType(source, R.id.lv_records, "field 'lv_records'", ListView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Nearly15Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_records = null;
    target.tv_tip = null;
  }
}
