/*
 * Assigns Nearly30Fragment's lv_records and tv_tip from the given root view by id, and unbind
 * clears them once, using the stored target to detect a repeat call.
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

public class  Nearly30Fragment_ViewBinding implements Unbinder {
  private Nearly30Fragment target;

  @UiThread
  public Nearly30Fragment_ViewBinding(Nearly30Fragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so the
    // layout must contain both views.
    target.lv_records = Utils.findRequiredViewAsType(source, R.id.lv_records, "field 'lv_records'", ListView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Nearly30Fragment target = this.target;
    // The first unbind nulls target, so a second call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_records = null;
    target.tv_tip = null;
  }
}
