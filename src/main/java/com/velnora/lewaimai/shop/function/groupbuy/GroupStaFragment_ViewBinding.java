/*
 * Wires GroupStaFragment's four text views and five clickable tiles to views under a given root,
 * and undoes all of it on unbind. The constructor assigns the text fields directly on the fragment
 * and routes each tile's click to the fragment's onClick. It also keeps its own reference to each
 * tile view. unbind uses those references to detach the listeners and then drops them, so the
 * tiles no longer call back into the fragment.
 */
package com.velnora.lewaimai.shop.function.groupbuy;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;

public class GroupStaFragment_ViewBinding implements Unbinder {
  private GroupStaFragment target;

  /**
   * Kept only so that unbind can remove each tile's click listener, because the fragment holds no
   * field for these views.
   */
  private View orderStaView;
  private View moneyStaView;
  private View hexiaoStaView;
  private View saleStaView;
  private View caiwuStaView;

  @UiThread
  public GroupStaFragment_ViewBinding(final GroupStaFragment target, View source) {
    this.target = target;

    // Each required lookup throws if its id is missing, so the layout must contain all four text
    // views and all five tiles.
    target.tv_order = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tv_order'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_hexiao_num = Utils.findRequiredViewAsType(source, R.id.tv_hexiao_num, "field 'tv_hexiao_num'", TextView.class);
    target.tv_hexiao_money = Utils.findRequiredViewAsType(source, R.id.tv_hexiao_money, "field 'tv_hexiao_money'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_order_sta, "method 'onClick'");
    orderStaView = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
    // double tap starts GroupStaActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_money_sta, "method 'onClick'");
    moneyStaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hexiao_sta, "method 'onClick'");
    hexiaoStaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sale_sta, "method 'onClick'");
    saleStaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_caiwu_sta, "method 'onClick'");
    caiwuStaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupStaFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_order = null;
    target.tv_money = null;
    target.tv_hexiao_num = null;
    target.tv_hexiao_money = null;

    // Listeners are removed before the references are dropped, so a tile view that outlives this
    // binding no longer calls the fragment's onClick.
    orderStaView.setOnClickListener(null);
    orderStaView = null;
    moneyStaView.setOnClickListener(null);
    moneyStaView = null;
    hexiaoStaView.setOnClickListener(null);
    hexiaoStaView = null;
    saleStaView.setOnClickListener(null);
    saleStaView = null;
    caiwuStaView.setOnClickListener(null);
    caiwuStaView = null;
  }
}
