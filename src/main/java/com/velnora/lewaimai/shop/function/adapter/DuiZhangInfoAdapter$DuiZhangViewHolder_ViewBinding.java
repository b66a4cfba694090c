/*
 * Binds tv_order_no, tv_money, tv_xiangqing and tv_mingxi of a
 * DuiZhangInfoAdapter.DuiZhangViewHolder to views looked up by id in the row. Unbind sets them
 * back to null, so the holder stops pointing at the row's views.
 */
package com.velnora.lewaimai.shop.function.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;

public class DuiZhangInfoAdapter$DuiZhangViewHolder_ViewBinding implements Unbinder {
  private DuiZhangInfoAdapter.DuiZhangViewHolder target;

  @UiThread
  public DuiZhangInfoAdapter$DuiZhangViewHolder_ViewBinding(DuiZhangInfoAdapter.DuiZhangViewHolder target,
      View source) {
    this.target = target;

    // Each of the four lookups throws, naming the field, when the id is missing or the view is not
    // a TextView, so a layout mismatch shows up as soon as the holder is created.
    target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_xiangqing = Utils.findRequiredViewAsType(source, R.id.tv_xiangqing, "field 'tv_xiangqing'", TextView.class);
    target.tv_mingxi = Utils.findRequiredViewAsType(source, R.id.tv_mingxi, "field 'tv_mingxi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DuiZhangInfoAdapter.DuiZhangViewHolder target = this.target;
    // target is cleared before the fields, so unbind works once and any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_order_no = null;
    target.tv_money = null;
    target.tv_xiangqing = null;
    target.tv_mingxi = null;
  }
}
