/*
 * ButterKnife binding for TongchengStaActivity. It finds the toolbar and the two statistics
 * entries, and it sends clicks on the entries to the activity's onClick through debouncing
 * listeners. The entry views are also kept in this object, so unbind can detach their listeners
 * after clearing the activity's fields. Calling unbind twice throws.
 */
package com.velnora.lewaimai.shop.function.tongcheng;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class TongchengStaActivity_ViewBinding implements Unbinder {
  private TongchengStaActivity target;

  /**
   * Kept so unbind can remove the click listener after the activity's own field has been cleared.
   */
  private View orderStatisticsView;

  private View salesStatisticsView;

  @UiThread
  public TongchengStaActivity_ViewBinding(TongchengStaActivity target) {
    // Uses the decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    TongchengStaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mLlOrderStatistics = null;
    target.mLlSalesStatistics = null;

    // Detaching the listeners stops the views from holding the activity through the captured
    // target.
    orderStatisticsView.setOnClickListener(null);
    orderStatisticsView = null;
    salesStatisticsView.setOnClickListener(null);
    salesStatisticsView = null;
  }

  @UiThread
  public TongchengStaActivity_ViewBinding(final TongchengStaActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    View view;
    // findRequiredView throws, naming both the field and the method, if the id is absent; castView
    // then checks the view's type.
    view = Utils.findRequiredView(source, R.id.ll_order_statistics, "field 'mLlOrderStatistics' and method 'onClick'");
    target.mLlOrderStatistics = Utils.castView(view, R.id.ll_order_statistics, "field 'mLlOrderStatistics'", LinearLayout.class);
    orderStatisticsView = view;
    // DebouncingOnClickListener ignores further clicks that arrive in quick succession, so a
    // double tap opens TcStaSelectActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sales_statistics, "field 'mLlSalesStatistics' and method 'onClick'");
    target.mLlSalesStatistics = Utils.castView(view, R.id.ll_sales_statistics, "field 'mLlSalesStatistics'", LinearLayout.class);
    salesStatisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }
}
