/*
 * Connects GBrandSalesActivity's fields to the views in its layout and sends clicks to its
 * onClick. The constructor looks up each required view by id and stores it in the matching field.
 * The four clickable views also get a DebouncingOnClickListener that passes the view to
 * target.onClick, which switches on its id. unbind clears the fields and removes those listeners.
 * The dialog's exit and confirm views are not handled here, because showBrandDialog wires them
 * itself.
 */
package com.velnora.lewaimai.shop.function.statistics.groupbuyStatic;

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

public class GBrandSalesActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private GBrandSalesActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View viewOrderStartTime;
  private View viewOrderEndTime;
  private View viewSelectBrand;
  private View viewStatistics;

  @UiThread
  public GBrandSalesActivity_ViewBinding(GBrandSalesActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GBrandSalesActivity_ViewBinding(final GBrandSalesActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookup fails with the quoted field name if the id is missing or the
    // view has the wrong type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    target.tv_order_start_time =Utils.findRequiredViewAsType(source,R.id.tv_order_start_time,"field 'tv_order_start_time'",TextView.class);
    // Each clickable view is found once and then cast, because the same view fills the field and
    // gets the listener.
    view = Utils.findRequiredView(source, R.id.ll_order_start_time, "field 'mLlOrderStartTime' and method 'onClick'");
    target.mLlOrderStartTime = Utils.castView(view, R.id.ll_order_start_time, "field 'mLlOrderStartTime'", LinearLayout.class);
    viewOrderStartTime = view;
    // Debouncing drops a quick repeat tap, so one tap opens one picker or starts one navigation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_order_end_time =Utils.findRequiredViewAsType(source,R.id.tv_order_end_time,"field 'tv_order_end_time'",TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_order_end_time, "field 'mLlOrderEndTime' and method 'onClick'");
    target.mLlOrderEndTime = Utils.castView(view, R.id.ll_order_end_time, "field 'mLlOrderEndTime'", LinearLayout.class);
    viewOrderEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_brand_info =Utils.findRequiredViewAsType(source,R.id.tv_brand_info,"field 'tv_brand_info'",TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_brand, "field 'mLlSelectBrand' and method 'onClick'");
    target.mLlSelectBrand = Utils.castView(view, R.id.ll_select_brand, "field 'mLlSelectBrand'", LinearLayout.class);
    viewSelectBrand = view;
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
    GBrandSalesActivity target = this.target;
    // A second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.tv_order_start_time=null;
    target.mLlOrderStartTime = null;
    target.tv_order_end_time =null;
    target.mLlOrderEndTime = null;
    target.tv_brand_info =null;
    target.mLlSelectBrand = null;
    target.mBtStatistics = null;
    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listener classes.
    viewOrderStartTime.setOnClickListener(null);
    viewOrderStartTime = null;
    viewOrderEndTime.setOnClickListener(null);
    viewOrderEndTime = null;
    viewSelectBrand.setOnClickListener(null);
    viewSelectBrand = null;
    viewStatistics.setOnClickListener(null);
    viewStatistics = null;
  }
}
