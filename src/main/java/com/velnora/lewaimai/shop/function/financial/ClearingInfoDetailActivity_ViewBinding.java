/*
 * Binds ClearingInfoDetailActivity's eight view fields by id from a layout root and clears them in
 * unbind(). No listeners are attached, so unbind() only nulls fields. Each required lookup throws
 * IllegalStateException naming the field if the id is missing or the view is not the expected
 * type, so the layout must contain all eight ids.
 */
package com.velnora.lewaimai.shop.function.financial;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class ClearingInfoDetailActivity_ViewBinding implements Unbinder {
  private ClearingInfoDetailActivity target;

  @UiThread
  public ClearingInfoDetailActivity_ViewBinding(ClearingInfoDetailActivity target) {
    // Searches from the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClearingInfoDetailActivity_ViewBinding(ClearingInfoDetailActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.tv_yue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tv_yue'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_card_no = Utils.findRequiredViewAsType(source, R.id.tv_card_no, "field 'tv_card_no'", TextView.class);
    target.ll_failed_reason = Utils.findRequiredViewAsType(source, R.id.ll_failed_reason, "field 'll_failed_reason'", LinearLayout.class);
    target.failed_reason = Utils.findRequiredViewAsType(source, R.id.failed_reason, "field 'failed_reason'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClearingInfoDetailActivity target = this.target;
    // Because target is cleared before the fields, a repeated unbind() throws instead of touching
    // the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_yue = null;
    target.tv_time = null;
    target.tv_status = null;
    target.tv_name = null;
    target.tv_card_no = null;
    target.ll_failed_reason = null;
    target.failed_reason = null;
  }
}
