/*
 * Looks up the toolbar, three text views, three layout rows and a button in a TopStaActivity's
 * view tree and stores them in the activity's fields. The constructor also attaches a debounced
 * click listener to the two time rows, the shop row and the statistics button. Each of these
 * listeners forwards to the activity's single onClick. unbind reverses this by nulling the fields
 * and detaching the listeners.
 */
package com.velnora.lewaimai.shop.function.statistics.infoStatic;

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

public class TopStaActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind clears it, which is how a repeated unbind is
   * detected.
   */
  private TopStaActivity target;

  /**
   * The clickable views are kept here so unbind can still detach their listeners after the
   * activity's own fields are nulled.
   */
  private View orderStartTimeView;

  private View orderEndTimeView;

  private View selectShopView;

  private View statisticsView;

  @UiThread
  public TopStaActivity_ViewBinding(TopStaActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopStaActivity_ViewBinding(final TopStaActivity target, View source) {
    this.target = target;

    // Fails at once if the id is absent or the view is not of the given type, rather than leaving
    // a null field.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    target.tv_order_start_time = Utils.findRequiredViewAsType(source, R.id.tv_order_start_time, "field 'tv_order_start_time'", TextView.class);
    View view;
    // One lookup serves both the field and the listener; the message names both uses for error
    // reporting.
    view = Utils.findRequiredView(source, R.id.ll_order_start_time, "field 'mLlOrderStartTime' and method 'onClick'");
    target.mLlOrderStartTime = Utils.castView(view, R.id.ll_order_start_time, "field 'mLlOrderStartTime'", LinearLayout.class);
    orderStartTimeView = view;
    // All four listeners call the same target.onClick, so that method must tell the views apart by
    // the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_order_end_time = Utils.findRequiredViewAsType(source, R.id.tv_order_end_time, "field 'tv_order_end_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_order_end_time, "field 'mLlOrderEndTime' and method 'onClick'");
    target.mLlOrderEndTime = Utils.castView(view, R.id.ll_order_end_time, "field 'mLlOrderEndTime'", LinearLayout.class);
    orderEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_shop_info = Utils.findRequiredViewAsType(source, R.id.tv_shop_info, "field 'tv_shop_info'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_area, "field 'mLlSelectShop' and method 'onClick'");
    target.mLlSelectShop = Utils.castView(view, R.id.ll_select_area, "field 'mLlSelectShop'", LinearLayout.class);
    selectShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_statistics, "field 'mBtStatistics' and method 'onClick'");
    target.mBtStatistics = Utils.castView(view, R.id.bt_statistics, "field 'mBtStatistics'", Button.class);
    statisticsView = view;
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
    TopStaActivity target = this.target;
    // A second unbind call throws here instead of silently doing nothing.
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

    // Uses the kept references because the activity's matching fields were already nulled above.
    orderStartTimeView.setOnClickListener(null);
    orderStartTimeView = null;
    orderEndTimeView.setOnClickListener(null);
    orderEndTimeView = null;
    selectShopView.setOnClickListener(null);
    selectShopView = null;
    statisticsView.setOnClickListener(null);
    statisticsView = null;
  }
}
