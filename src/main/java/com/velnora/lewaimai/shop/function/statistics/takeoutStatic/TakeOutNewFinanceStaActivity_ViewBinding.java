/*
 * ButterKnife binding for the activity, created by the ButterKnife.bind(this) call in initView.
 * The constructor finds each bound view by id, casts it to its field's type and assigns it to the
 * activity. It also gives the four clickable rows and buttons debouncing listeners that all
 * forward to target.onClick. unbind clears those fields and listeners and can run only once.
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

public class TakeOutNewFinanceStaActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Null marks the bindings as already cleared.
   */
  private TakeOutNewFinanceStaActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View viewOrderStartTime;

  private View viewOrderEndTime;

  private View viewSelectShop;

  private View viewStatistics;

  @UiThread
  public TakeOutNewFinanceStaActivity_ViewBinding(TakeOutNewFinanceStaActivity target) {
    // Uses the window's decor view as the search root, so it must run after setContentView, as
    // initView does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakeOutNewFinanceStaActivity_ViewBinding(final TakeOutNewFinanceStaActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing view, or one of another type, throws. The quoted text names the field in that
    // error message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    target.tv_order_start_time = Utils.findRequiredViewAsType(source, R.id.tv_order_start_time, "field 'tv_order_start_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_order_start_time, "field 'mLlOrderStartTime' and method 'onClick'");
    target.mLlOrderStartTime = Utils.castView(view, R.id.ll_order_start_time, "field 'mLlOrderStartTime'", LinearLayout.class);
    viewOrderStartTime = view;
    // The debouncing listener filters out quick repeated taps before calling the activity's shared
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_order_end_time = Utils.findRequiredViewAsType(source, R.id.tv_order_end_time, "field 'tv_order_end_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_order_end_time, "field 'mLlOrderEndTime' and method 'onClick'");
    target.mLlOrderEndTime = Utils.castView(view, R.id.ll_order_end_time, "field 'mLlOrderEndTime'", LinearLayout.class);
    viewOrderEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The shop label itself gets no listener. Only the ll_select_shop row around it is clickable.
    target.tv_shop_info = Utils.findRequiredViewAsType(source, R.id.tv_shop_info, "field 'tv_shop_info'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_shop, "field 'mLlSelectShop' and method 'onClick'");
    target.mLlSelectShop = Utils.castView(view, R.id.ll_select_shop, "field 'mLlSelectShop'", LinearLayout.class);
    viewSelectShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_statistics, "field 'mBtStatistics' and method 'onClick'");
    target.mBtStatistics = Utils.castView(view, R.id.bt_statistics, "field 'mBtStatistics'", Button.class);
    viewStatistics = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeOutNewFinanceStaActivity target = this.target;
    // A second unbind fails here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.tv_order_start_time = null;
    target.mLlOrderStartTime = null;
    target.tv_order_end_time = null;
    target.mLlOrderEndTime = null;
    target.tv_shop_info = null;
    target.mLlSelectShop = null;
    target.mBtStatistics = null;

    // The listeners capture target, so removing them stops the views from keeping the activity
    // reachable.
    viewOrderStartTime.setOnClickListener(null);
    viewOrderStartTime = null;
    viewOrderEndTime.setOnClickListener(null);
    viewOrderEndTime = null;
    viewSelectShop.setOnClickListener(null);
    viewSelectShop = null;
    viewStatistics.setOnClickListener(null);
    viewStatistics = null;
  }
}
