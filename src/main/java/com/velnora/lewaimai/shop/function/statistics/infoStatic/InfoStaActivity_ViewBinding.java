/*
 * Connects InfoStaActivity to its layout. The constructor looks up the toolbar and the four rows,
 * stores them in the activity's fields and gives each row a debounced click listener that calls
 * the activity's onClick. unbind reverses this by clearing those fields and removing the
 * listeners.
 */
package com.velnora.lewaimai.shop.function.statistics.infoStatic;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class InfoStaActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, which checks for null to detect a second call.
   */
  private InfoStaActivity target;

  /**
   * Kept so that unbind can detach the listener from this row; the three row fields below serve
   * the same purpose.
   */
  private View llIncomeStatisticsView;

  private View llTrafficStatisticsView;

  private View llPostingsStatisticsView;

  private View llTopStatisticsView;

  @UiThread
  public InfoStaActivity_ViewBinding(InfoStaActivity target) {
    // When no source view is given, the views are searched in the window's decor view, which holds
    // the whole activity hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfoStaActivity_ViewBinding(final InfoStaActivity target, View source) {
    this.target = target;

    // The quoted description goes into the error raised when the id is absent or the view is not a
    // CustomToolbar.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    View view;
    // One view serves both the field and the onClick method, so both are named in the description
    // used if the lookup fails.
    view = Utils.findRequiredView(source, R.id.ll_income_statistics, "field 'llIncomeStatistics' and method 'onClick'");
    target.llIncomeStatistics = Utils.castView(view, R.id.ll_income_statistics, "field 'llIncomeStatistics'", LinearLayout.class);
    llIncomeStatisticsView = view;
    // The clicked view is passed on so that the activity's switch on its id can choose the screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_traffic_statistics, "field 'llTrafficStatistics' and method 'onClick'");
    target.llTrafficStatistics = Utils.castView(view, R.id.ll_traffic_statistics, "field 'llTrafficStatistics'", LinearLayout.class);
    llTrafficStatisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_postings_statistics, "field 'llPostingsStatistics' and method 'onClick'");
    target.llPostingsStatistics = Utils.castView(view, R.id.ll_postings_statistics, "field 'llPostingsStatistics'", LinearLayout.class);
    llPostingsStatisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_top_statistics, "field 'llTopStatistics' and method 'onClick'");
    target.llTopStatistics = Utils.castView(view, R.id.ll_top_statistics, "field 'llTopStatistics'", LinearLayout.class);
    llTopStatisticsView = view;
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
    InfoStaActivity target = this.target;
    // A second unbind is rejected rather than repeated.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.llIncomeStatistics = null;
    target.llTrafficStatistics = null;
    target.llPostingsStatistics = null;
    target.llTopStatistics = null;

    // Removing the listeners drops their references to the activity, whose target field was
    // cleared above.
    llIncomeStatisticsView.setOnClickListener(null);
    llIncomeStatisticsView = null;
    llTrafficStatisticsView.setOnClickListener(null);
    llTrafficStatisticsView = null;
    llPostingsStatisticsView.setOnClickListener(null);
    llPostingsStatisticsView = null;
    llTopStatisticsView.setOnClickListener(null);
    llTopStatisticsView = null;
  }
}
