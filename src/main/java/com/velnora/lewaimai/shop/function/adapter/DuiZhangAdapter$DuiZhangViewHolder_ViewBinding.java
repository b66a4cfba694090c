/*
 * Binds the three TextView fields of a DuiZhangAdapter.DuiZhangViewHolder to views looked up by id
 * in the row view, and sets them back to null on unbind. ButterKnife.bind in the holder's
 * constructor is what creates it.
 */
package com.velnora.lewaimai.shop.function.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;

public class DuiZhangAdapter$DuiZhangViewHolder_ViewBinding implements Unbinder {
  private DuiZhangAdapter.DuiZhangViewHolder target;

  @UiThread
  public DuiZhangAdapter$DuiZhangViewHolder_ViewBinding(DuiZhangAdapter.DuiZhangViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is absent from the row or the view found
    // is not a TextView.
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_xiangqing = Utils.findRequiredViewAsType(source, R.id.tv_xiangqing, "field 'tv_xiangqing'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DuiZhangAdapter.DuiZhangViewHolder target = this.target;
    // target is nulled on the first unbind, so a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_date = null;
    target.tv_money = null;
    target.tv_xiangqing = null;
  }
}
