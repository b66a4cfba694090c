/*
 * Connects ShopStockUpActivity's annotated views and routes taps on ll_time to its onClick, then
 * undoes both in unbind. When only the activity is given, lookups search under its decor view.
 * Each lookup throws if an id is missing or the view has the wrong type. The ll_time view is kept
 * in timeClickView so that unbind can detach its listener.
 */
package com.velnora.lewaimai.shop.function.shop;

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

public class ShopStockUpActivity_ViewBinding implements Unbinder {
  private ShopStockUpActivity target;

  private View timeClickView;

  @UiThread
  public ShopStockUpActivity_ViewBinding(ShopStockUpActivity target) {
    // Uses the decor view as the root, so it must run after setContentView, as initView does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopStockUpActivity_ViewBinding(final ShopStockUpActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_time, "field 'll_time' and method 'onClick'");
    target.ll_time = Utils.castView(view, R.id.ll_time, "field 'll_time'", LinearLayout.class);
    timeClickView = view;
    // DebouncingOnClickListener ignores a tap that arrives right after another, so a quick double
    // tap opens the time picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // ll_empty is kept as a plain View, so no type check is made on it.
    target.ll_empty = Utils.findRequiredView(source, R.id.ll_empty, "field 'll_empty'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopStockUpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws at the check above, since the first one nulled target.
    this.target = null;

    target.toolbar = null;
    target.ll_time = null;
    target.tv_time = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.ll_empty = null;

    // Removing the listener drops the anonymous class's reference to the activity, which it
    // captured through target.
    timeClickView.setOnClickListener(null);
    timeClickView = null;
  }
}
