/*
 * Connects a TakeOutCourierStaActivity to its views. The constructor finds the toolbar and the two
 * statistics rows in the source view, stores them in the activity's fields, and sends row clicks
 * through debouncing listeners to the activity's onClick. It keeps its own references to the two
 * clickable rows so that unbind can detach their listeners, and unbind may run only once per
 * binding.
 */
package com.velnora.lewaimai.shop.function.statistics.takeoutStatic;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class TakeOutCourierStaActivity_ViewBinding implements Unbinder {
  private TakeOutCourierStaActivity target;

  private View orderStatisticsView;

  private View salesStatisticsView;

  @UiThread
  public TakeOutCourierStaActivity_ViewBinding(TakeOutCourierStaActivity target) {
    // With no source view given, the activity window's decor view is searched, so the activity's
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakeOutCourierStaActivity_ViewBinding(final TakeOutCourierStaActivity target,
      View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    // A required lookup throws if the id is absent, and the message names the field and the method
    // that needed it.
    view = Utils.findRequiredView(source, R.id.ll_order_statistics, "field 'mLlOrderStatistics' and method 'onClick'");
    target.mLlOrderStatistics = Utils.castView(view, R.id.ll_order_statistics, "field 'mLlOrderStatistics'", LinearLayout.class);
    orderStatisticsView = view;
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

  @Override
  @CallSuper
  public void unbind() {
    TakeOutCourierStaActivity target = this.target;
    // Clearing target first makes a second call fail here instead of touching fields that are
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mLlOrderStatistics = null;
    target.mLlSalesStatistics = null;

    orderStatisticsView.setOnClickListener(null);
    orderStatisticsView = null;
    salesStatisticsView.setOnClickListener(null);
    salesStatisticsView = null;
  }
}
