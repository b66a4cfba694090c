/*
 * Looks up each view of the statistics result layout by id, stores it into the matching field of
 * the activity, and clears those fields again in unbind. Every lookup is required, so a layout
 * missing any of these ids, or holding a view of another type, fails during construction. The
 * one-argument constructor uses the window's decor view, so the content view must be set first.
 */
package com.velnora.lewaimai.shop.function.tongcheng;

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

public class TcStaResultActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null value is how a repeated unbind is detected.
   */
  private TcStaResultActivity target;

  @UiThread
  public TcStaResultActivity_ViewBinding(TcStaResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    TcStaResultActivity target = this.target;
    // Calling unbind a second time throws rather than silently doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so the binding no longer refers to the activity once unbind
    // returns.
    this.target = null;

    target.mToolbar = null;
    target.tv_shop_name = null;
    target.tv_statis_time = null;
    target.tv_time = null;
    target.tv_success = null;
    target.tv_fail = null;
    target.ll_tip = null;
    target.xlv_statistics_result = null;
    target.tv_success_total = null;
    target.tv_fail_total = null;
    target.tv_desc = null;
  }

  @UiThread
  public TcStaResultActivity_ViewBinding(TcStaResultActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    target.tv_statis_time = Utils.findRequiredViewAsType(source, R.id.tv_statis_time, "field 'tv_statis_time'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_success = Utils.findRequiredViewAsType(source, R.id.tv_success, "field 'tv_success'", TextView.class);
    target.tv_fail = Utils.findRequiredViewAsType(source, R.id.tv_fail, "field 'tv_fail'", TextView.class);
    target.ll_tip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'll_tip'", LinearLayout.class);
    target.xlv_statistics_result = Utils.findRequiredViewAsType(source, R.id.xlv_statistics_result, "field 'xlv_statistics_result'", PullToRefreshListView.class);
    target.tv_success_total = Utils.findRequiredViewAsType(source, R.id.tv_success_total, "field 'tv_success_total'", TextView.class);
    target.tv_fail_total = Utils.findRequiredViewAsType(source, R.id.tv_fail_total, "field 'tv_fail_total'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
  }
}
