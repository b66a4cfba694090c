/*
 * Connects OrderAdvanceFragment to its layout. The constructor finds each of the fourteen views by
 * id, checks its type and stores it in the fragment's field, and unbind sets those fields back to
 * null. A missing view, or one of the wrong class, fails inside the constructor, before the
 * fragment uses any of them.
 */
package com.velnora.lewaimai.shop.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class OrderAdvanceFragment_ViewBinding implements Unbinder {
  private OrderAdvanceFragment target;

  @UiThread
  public OrderAdvanceFragment_ViewBinding(OrderAdvanceFragment target, View source) {
    // Kept so that unbind knows which fragment to clear; the lookups below use only source.
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    // The header title and count texts are typed as TextView and the cells as LinearLayout, so the
    // layout may use subclasses of these but no other view types.
    target.rbAdvanceOrderDue = Utils.findRequiredViewAsType(source, R.id.rb_advance_order_due, "field 'rbAdvanceOrderDue'", TextView.class);
    target.rbAdvanceOrderToday = Utils.findRequiredViewAsType(source, R.id.rb_advance_order_today, "field 'rbAdvanceOrderToday'", TextView.class);
    target.rbAdvanceOrderTomorrow = Utils.findRequiredViewAsType(source, R.id.rb_advance_order_tomorrow, "field 'rbAdvanceOrderTomorrow'", TextView.class);
    target.rbAdvanceOrderLater = Utils.findRequiredViewAsType(source, R.id.rb_advance_order_later, "field 'rbAdvanceOrderLater'", TextView.class);
    target.ll_1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll_1'", LinearLayout.class);
    target.ll_2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll_2'", LinearLayout.class);
    target.ll_3 = Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'll_3'", LinearLayout.class);
    target.ll_4 = Utils.findRequiredViewAsType(source, R.id.ll_4, "field 'll_4'", LinearLayout.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.tv_3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", TextView.class);
    target.tv_4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv_4'", TextView.class);
    target.vpAdvanceOrder = Utils.findRequiredViewAsType(source, R.id.vp_advance_order, "field 'vpAdvanceOrder'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAdvanceFragment target = this.target;
    // Because target is cleared first, a second call fails here instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the fragment's view fields are null, so methods such as selectTab or
    // setTabCount must not run until a new binding is made.
    target.toolbar = null;
    target.rbAdvanceOrderDue = null;
    target.rbAdvanceOrderToday = null;
    target.rbAdvanceOrderTomorrow = null;
    target.rbAdvanceOrderLater = null;
    target.ll_1 = null;
    target.ll_2 = null;
    target.ll_3 = null;
    target.ll_4 = null;
    target.tv_1 = null;
    target.tv_2 = null;
    target.tv_3 = null;
    target.tv_4 = null;
    target.vpAdvanceOrder = null;
  }
}
