/*
 * Connects ShopManagerFeeActivity's annotated view fields and click handlers to views in the
 * layout, and releases them again. Each required lookup reports the named field or method when its
 * id is missing or the view has the wrong type. Clicks on ll_date and tv_charge both reach
 * target.onClick through DebouncingOnClickListener. unbind clears fields and listeners and may run
 * once.
 */
package com.velnora.lewaimai.shop.function.financial;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class ShopManagerFeeActivity_ViewBinding implements Unbinder {
  private ShopManagerFeeActivity target;

  private View llDateView;

  private View tvChargeView;

  @UiThread
  public ShopManagerFeeActivity_ViewBinding(ShopManagerFeeActivity target) {
    // Searches from the window's decor view, so the layout must already be set; initView calls
    // setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopManagerFeeActivity_ViewBinding(final ShopManagerFeeActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    // ll_date is fetched as a plain View, kept in llDateView for unbind, then cast for the field.
    view = Utils.findRequiredView(source, R.id.ll_date, "field 'll_date' and method 'onClick'");
    target.ll_date = Utils.castView(view, R.id.ll_date, "field 'll_date'", LinearLayout.class);
    llDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.ll_empty = Utils.findRequiredView(source, R.id.ll_empty, "field 'll_empty'");
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // tv_charge has no field; its view is kept only so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.tv_charge, "method 'onClick'");
    tvChargeView = view;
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
    ShopManagerFeeActivity target = this.target;
    // A second call throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_balance = null;
    target.ll_date = null;
    target.tv_date = null;
    target.ll_empty = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;

    // Removing the listeners stops the views from keeping the activity reachable through them.
    llDateView.setOnClickListener(null);
    llDateView = null;
    tvChargeView.setOnClickListener(null);
    tvChargeView = null;
  }
}
