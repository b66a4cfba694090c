/*
 * Finds the views of TakeOutSaleStaActivity by id in a root view and fails if a required one is
 * missing. Clicks on the start-time row, end-time row, shop row and statistics button are sent to
 * target.onClick through ButterKnife's debouncing listeners. The four clickable views are kept in
 * fields so unbind can remove their listeners. unbind also nulls every bound field and throws if
 * called a second time.
 */
package com.velnora.lewaimai.shop.function.statistics.takeoutStatic;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class TakeOutSaleStaActivity_ViewBinding implements Unbinder {

  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private TakeOutSaleStaActivity target;

  @UiThread
  public TakeOutSaleStaActivity_ViewBinding(TakeOutSaleStaActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set. initView calls
    // setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakeOutSaleStaActivity_ViewBinding(final TakeOutSaleStaActivity target, View view) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    target.tv_order_start_time = Utils.findRequiredViewAsType(view, R.id.tv_order_start_time, "field 'tv_order_start_time'", TextView.class);

    // The description names both the field and the onClick method, so a missing view reports what
    // needed it.
    View view1 = Utils.findRequiredView(view, R.id.ll_order_start_time, "field 'mLlOrderStartTime' and method 'onClick'");

    target.mLlOrderStartTime = Utils.castView(view1, R.id.ll_order_start_time, "field 'mLlOrderStartTime'", LinearLayout.class);
    // Kept so unbind can detach this view's listener.
    orderStartTimeView = view1;

    // The debouncing listener drops quick repeat clicks before they reach target.onClick.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    target.tv_order_end_time = Utils.findRequiredViewAsType(view, R.id.tv_order_end_time, "field 'tv_order_end_time'", TextView.class);

    View view2 = Utils.findRequiredView(view, R.id.ll_order_end_time, "field 'mLlOrderEndTime' and method 'onClick'");

    target.mLlOrderEndTime = Utils.castView(view2, R.id.ll_order_end_time, "field 'mLlOrderEndTime'", LinearLayout.class);
    orderEndTimeView = view2;

    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    target.tv_shop_info = Utils.findRequiredViewAsType(view, R.id.tv_shop_info, "field 'tv_shop_info'", TextView.class);

    View view3 = Utils.findRequiredView(view, R.id.ll_select_shop, "field 'mLlSelectShop' and method 'onClick'");

    target.mLlSelectShop = Utils.castView(view3, R.id.ll_select_shop, "field 'mLlSelectShop'", LinearLayout.class);
    selectShopView = view3;

    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    View view4 = Utils.findRequiredView(view, R.id.bt_statistics, "field 'mBtStatistics' and method 'onClick'");

    target.mBtStatistics = Utils.castView(view4, R.id.bt_statistics, "field 'mBtStatistics'", Button.class);
    statisticsView = view4;

    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is cleared before the views, so a second call finds null and throws.
    TakeOutSaleStaActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mToolbar = null;
    target.tv_order_start_time = null;
    target.mLlOrderStartTime = null;
    target.tv_order_end_time = null;
    target.mLlOrderEndTime = null;
    target.tv_shop_info = null;
    target.mLlSelectShop = null;
    target.mBtStatistics = null;

    View view1 = this.orderStartTimeView;

    // Listeners are removed before the view references are dropped, so the views no longer point
    // at the activity.
    view1.setOnClickListener(null);

    this.orderStartTimeView = null;
    View view2 = this.orderEndTimeView;

    view2.setOnClickListener(null);

    this.orderEndTimeView = null;
    View view3 = this.selectShopView;

    view3.setOnClickListener(null);

    this.selectShopView = null;
    View view4 = this.statisticsView;

    view4.setOnClickListener(null);

    this.statisticsView = null;
  }

  private View orderStartTimeView;

  private View orderEndTimeView;

  private View selectShopView;

  private View statisticsView;
}
