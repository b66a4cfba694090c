/*
 * Connects FaTieStaActivity's annotated fields to views in its layout and sends clicks on the two
 * time rows, the area row and the statistics button to the activity's single onClick. The
 * two-argument constructor does the lookups, and the one-argument constructor uses the activity's
 * decor view as the source. unbind reverses every step, and each binding object can be unbound
 * only once.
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

public class FaTieStaActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private FaTieStaActivity target;

  /**
   * The four clickable views are kept so unbind can remove their listeners.
   */
  private View orderStartView;
  private View orderEndView;
  private View selectAreaView;
  private View statisticsView;

  @UiThread
  public FaTieStaActivity_ViewBinding(FaTieStaActivity target) {
    // Looks views up in the window's decor view, so the activity's content view has to be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    FaTieStaActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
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

    // Removing the listeners drops their references to the activity, which each anonymous listener
    // captures.
    orderStartView.setOnClickListener(null);
    orderStartView = null;
    orderEndView.setOnClickListener(null);
    orderEndView = null;
    selectAreaView.setOnClickListener(null);
    selectAreaView = null;
    statisticsView.setOnClickListener(null);
    statisticsView = null;
  }

  @UiThread
  public FaTieStaActivity_ViewBinding(final FaTieStaActivity target, View source) {
    this.target = target;

    // A required lookup throws an exception naming the field when the view is missing or of the
    // wrong type, instead of leaving the field null.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    target.tv_order_start_time = Utils.findRequiredViewAsType(source, R.id.tv_order_start_time, "field 'tv_order_start_time'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.ll_order_start_time, "field 'mLlOrderStartTime' and method 'onClick'");
    target.mLlOrderStartTime = Utils.castView(view, R.id.ll_order_start_time, "field 'mLlOrderStartTime'", LinearLayout.class);
    orderStartView = view;
    // ButterKnife's debouncing listener delivers the click to doClick, which forwards it to the
    // activity's shared onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_order_end_time = Utils.findRequiredViewAsType(source, R.id.tv_order_end_time, "field 'tv_order_end_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_order_end_time, "field 'mLlOrderEndTime' and method 'onClick'");
    target.mLlOrderEndTime = Utils.castView(view, R.id.ll_order_end_time, "field 'mLlOrderEndTime'", LinearLayout.class);
    orderEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_shop_info = Utils.findRequiredViewAsType(source, R.id.tv_shop_info, "field 'tv_shop_info'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_area, "field 'mLlSelectShop' and method 'onClick'");
    target.mLlSelectShop = Utils.castView(view, R.id.ll_select_area, "field 'mLlSelectShop'", LinearLayout.class);
    selectAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Unlike the rows above, the statistics button has no separate label lookup; its field and its
    // click binding share one view.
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
}
