/*
 * Binds the rank-record screen's toolbar, tip layout and pull-to-refresh list from a root view
 * into the activity's fields. unbind sets them back to null and may be called only once.
 */
package com.velnora.lewaimai.shop.function.shop;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class ShopRankRecordActivity_ViewBinding implements Unbinder {
  private ShopRankRecordActivity target;

  @UiThread
  public ShopRankRecordActivity_ViewBinding(ShopRankRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopRankRecordActivity_ViewBinding(ShopRankRecordActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    target.ll_tip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'll_tip'", LinearLayout.class);
    target.lv_list = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lv_list'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopRankRecordActivity target = this.target;
    // A null target means the bindings were already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.ll_tip = null;
    target.lv_list = null;
  }
}
