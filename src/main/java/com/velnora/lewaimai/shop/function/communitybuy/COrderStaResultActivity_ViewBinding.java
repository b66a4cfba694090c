/*
 * Connects COrderStaResultActivity's view fields to views in its layout and releases them again.
 * The one-argument constructor searches the activity's decor view, while the two-argument one
 * searches any given root and assigns each field by id. findRequiredViewAsType throws if a view is
 * absent or of the wrong type. unbind nulls the same fields so the activity no longer holds its
 * views.
 */
package com.velnora.lewaimai.shop.function.communitybuy;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class COrderStaResultActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value afterwards marks the binding as cleared.
   */
  private COrderStaResultActivity target;

  @UiThread
  public COrderStaResultActivity_ViewBinding(COrderStaResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public COrderStaResultActivity_ViewBinding(COrderStaResultActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.tv_statis_time = Utils.findRequiredViewAsType(source, R.id.tv_statis_time, "field 'tv_statis_time'", TextView.class);
    target.tv_success_total = Utils.findRequiredViewAsType(source, R.id.tv_success_total, "field 'tv_success_total'", TextView.class);
    target.tv_fail_total = Utils.findRequiredViewAsType(source, R.id.tv_fail_total, "field 'tv_fail_total'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_success = Utils.findRequiredViewAsType(source, R.id.tv_success, "field 'tv_success'", TextView.class);
    target.tv_fail = Utils.findRequiredViewAsType(source, R.id.tv_fail, "field 'tv_fail'", TextView.class);
    target.ll_tip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'll_tip'", LinearLayout.class);
    target.xlv_statistics_result = Utils.findRequiredViewAsType(source, R.id.xlv_statistics_result, "field 'xlv_statistics_result'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    COrderStaResultActivity target = this.target;
    // A second call to unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_statis_time = null;
    target.tv_success_total = null;
    target.tv_fail_total = null;
    target.tv_time = null;
    target.tv_success = null;
    target.tv_fail = null;
    target.ll_tip = null;
    target.xlv_statistics_result = null;
  }
}
