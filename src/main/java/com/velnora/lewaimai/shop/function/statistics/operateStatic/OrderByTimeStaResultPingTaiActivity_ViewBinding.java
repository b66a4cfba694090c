/*
 * Connects the activity's @BindView fields to the views of its layout, and clears them again
 * later. The one-argument constructor searches the window's decor view, so it must run after
 * setContentView. Each Utils.findRequiredViewAsType lookup throws an exception naming the field if
 * the id is missing or the view has the wrong type. unbind nulls the target first, so a second
 * call throws instead of running twice.
 */
package com.velnora.lewaimai.shop.function.statistics.operateStatic;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class OrderByTimeStaResultPingTaiActivity_ViewBinding implements Unbinder {
  private OrderByTimeStaResultPingTaiActivity target;

  @UiThread
  public OrderByTimeStaResultPingTaiActivity_ViewBinding(
      OrderByTimeStaResultPingTaiActivity target) {
    // Uses the decor view as the search root for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderByTimeStaResultPingTaiActivity_ViewBinding(OrderByTimeStaResultPingTaiActivity target,
      View source) {
    this.target = target;

    // The fields are package-private, so this class, in the same package, can assign them
    // directly.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    target.tv_statis_time = Utils.findRequiredViewAsType(source, R.id.tv_statis_time, "field 'tv_statis_time'", TextView.class);
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_percent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tv_percent'", TextView.class);
    target.tv_total_order_num = Utils.findRequiredViewAsType(source, R.id.tv_total_order_num, "field 'tv_total_order_num'", TextView.class);
    target.tv_waimai_order = Utils.findRequiredViewAsType(source, R.id.tv_waimai_order, "field 'tv_waimai_order'", TextView.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderByTimeStaResultPingTaiActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view drops the activity's references to the layout.
    target.mToolbar = null;
    target.tv_statis_time = null;
    target.tv_shop_name = null;
    target.tv_time = null;
    target.tv_percent = null;
    target.tv_total_order_num = null;
    target.tv_waimai_order=null;
    target.ll_content=null;
  }
}
