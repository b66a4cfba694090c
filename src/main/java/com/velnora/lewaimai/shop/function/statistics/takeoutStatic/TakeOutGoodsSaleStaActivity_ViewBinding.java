/*
 * Connects the statistics-query screen's layout to its activity. The two-argument constructor
 * looks up eight views under a root view and stores them in the activity's fields. Four of them
 * (the start-time row, end-time row, shop-selection row and statistics button) get a debouncing
 * click listener that forwards to the activity's single onClick. Those four views are also kept in
 * this object's own fields so that unbind can later detach their listeners. unbind may run at most
 * once, after the constructor, and it clears both the activity's fields and the kept views.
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

public class TakeOutGoodsSaleStaActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, and that null is how a second
   * unbind call is detected.
   */
  private TakeOutGoodsSaleStaActivity target;

  /**
   * Kept only so unbind can remove the click listener from the start-time row; the three fields
   * below serve the same purpose for their views.
   */
  private View viewOrderStartTime;

  private View viewOrderEndTime;

  private View viewSelectShop;

  private View viewStatistics;

  @UiThread
  public TakeOutGoodsSaleStaActivity_ViewBinding(TakeOutGoodsSaleStaActivity target) {
    // Uses the window's decor view as the search root, so every bound id must exist somewhere in
    // the activity's content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakeOutGoodsSaleStaActivity_ViewBinding(final TakeOutGoodsSaleStaActivity target,
      View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    target.tv_order_start_time = Utils.findRequiredViewAsType(source, R.id.tv_order_start_time, "field 'tv_order_start_time'", TextView.class);
    // findRequiredView throws IllegalStateException if the id is absent, and the description
    // string names the field and method in that message; castView then checks that the view really
    // is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_order_start_time, "field 'mLlOrderStartTime' and method 'onClick'");
    target.mLlOrderStartTime = Utils.castView(view, R.id.ll_order_start_time, "field 'mLlOrderStartTime'", LinearLayout.class);
    viewOrderStartTime = view;
    // The debouncing listener drops a click that arrives before the previous click's re-enable has
    // run on the main thread, so a rapid double tap reaches onClick once; all four listeners pass
    // the clicked view to the same onClick, which can tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_order_end_time = Utils.findRequiredViewAsType(source, R.id.tv_order_end_time, "field 'tv_order_end_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_order_end_time, "field 'mLlOrderEndTime' and method 'onClick'");
    target.mLlOrderEndTime = Utils.castView(view, R.id.ll_order_end_time, "field 'mLlOrderEndTime'", LinearLayout.class);
    viewOrderEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_shop_info = Utils.findRequiredViewAsType(source, R.id.tv_shop_info, "field 'tv_shop_info'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_shop, "field 'mLlSelectShop' and method 'onClick'");
    target.mLlSelectShop = Utils.castView(view, R.id.ll_select_shop, "field 'mLlSelectShop'", LinearLayout.class);
    viewSelectShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_statistics, "field 'mBtStatistics' and method 'onClick'");
    target.mBtStatistics = Utils.castView(view, R.id.bt_statistics, "field 'mBtStatistics'", Button.class);
    viewStatistics = view;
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
    TakeOutGoodsSaleStaActivity target = this.target;
    // Because target is cleared before any other work, a second call fails here instead of
    // touching views that are already null.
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

    // Detaching each listener stops these views from holding callbacks that reference the
    // activity.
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
