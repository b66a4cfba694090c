/*
 * Implements GroupByStaActivity's ButterKnife bindings. It assigns the three TextViews, the
 * toolbar and the three statistics rows, and hooks each row's clicks to the activity's onClick.
 * The click views are kept in fields so that unbind can detach their listeners and drop the
 * activity reference in one step.
 */
package com.velnora.lewaimai.shop.function.statistics.groupbuyStatic;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class GroupByStaActivity_ViewBinding implements Unbinder {
  private GroupByStaActivity target;

  /**
   * References to the three clickable rows, held so unbind can remove their listeners.
   */
  private View xseStatisticsClickView;

  private View hxStatisticsClickView;

  private View salesStatisticsClickView;

  @UiThread
  public GroupByStaActivity_ViewBinding(GroupByStaActivity target) {
    // Looks up views from the decor view, so setContentView must already have been called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupByStaActivity_ViewBinding(final GroupByStaActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    target.today_gb_order = Utils.findRequiredViewAsType(source, R.id.today_gb_order, "field 'today_gb_order'", TextView.class);
    target.today_gb_xs = Utils.findRequiredViewAsType(source, R.id.today_gb_xs, "field 'today_gb_xs'", TextView.class);
    target.today_gb_hx = Utils.findRequiredViewAsType(source, R.id.today_gb_hx, "field 'today_gb_hx'", TextView.class);
    View view;
    // A single lookup feeds both the field cast and the click listener. The description string
    // names both in any missing-view error.
    view = Utils.findRequiredView(source, R.id.ll_gb_xse_statistics, "field 'mLlGbXseStatistics' and method 'onClick'");
    target.mLlGbXseStatistics = Utils.castView(view, R.id.ll_gb_xse_statistics, "field 'mLlGbXseStatistics'", LinearLayout.class);
    xseStatisticsClickView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the previous one
    // has finished being posted. This keeps a double tap from starting the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every row forwards to the same onClick, which then branches on the view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gb_hx_statistics, "field 'mLlGbHxStatistics' and method 'onClick'");
    target.mLlGbHxStatistics = Utils.castView(view, R.id.ll_gb_hx_statistics, "field 'mLlGbHxStatistics'", LinearLayout.class);
    hxStatisticsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gb_sales_statistics, "field 'mLlGbSalesStatistics' and method 'onClick'");
    target.mLlGbSalesStatistics = Utils.castView(view, R.id.ll_gb_sales_statistics, "field 'mLlGbSalesStatistics'", LinearLayout.class);
    salesStatisticsClickView = view;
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
    GroupByStaActivity target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.today_gb_order = null;
    target.today_gb_xs = null;
    target.today_gb_hx = null;
    target.mLlGbXseStatistics = null;
    target.mLlGbHxStatistics = null;
    target.mLlGbSalesStatistics = null;

    // Removing the listeners drops their references to the activity, and nulling the fields lets
    // the row views be released.
    xseStatisticsClickView.setOnClickListener(null);
    xseStatisticsClickView = null;
    hxStatisticsClickView.setOnClickListener(null);
    hxStatisticsClickView = null;
    salesStatisticsClickView.setOnClickListener(null);
    salesStatisticsClickView = null;
  }
}
