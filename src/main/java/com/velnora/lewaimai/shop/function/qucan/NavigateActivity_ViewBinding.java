/*
 * Binds the activity's annotated views from a root view and sends clicks on the back and start
 * views to the activity's onClick. unbind clears those fields and click listeners, and it can run
 * only once.
 */
package com.velnora.lewaimai.shop.function.qucan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.velnora.lewaimai.shop.R;

public class NavigateActivity_ViewBinding implements Unbinder {
  private NavigateActivity target;

  private View backButtonView;

  private View startButtonView;

  @UiThread
  public NavigateActivity_ViewBinding(NavigateActivity target) {
    // Uses the window's decor view as the root to search for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NavigateActivity_ViewBinding(final NavigateActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    backButtonView = view;
    // The debouncing listener drops rapid repeat taps before forwarding a click to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.simple_map, "field 'mMapView'", MapView.class);
    target.tv_now_address = Utils.findRequiredViewAsType(source, R.id.tv_now_address, "field 'tv_now_address'", TextView.class);
    target.tv_shop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tv_shop'", TextView.class);
    target.tv_shop_address = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tv_shop_address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tv_start' and method 'onClick'");
    target.tv_start = Utils.castView(view, R.id.tv_start, "field 'tv_start'", TextView.class);
    startButtonView = view;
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
    NavigateActivity target = this.target;
    // A second unbind throws because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.mMapView = null;
    target.tv_now_address = null;
    target.tv_shop = null;
    target.tv_shop_address = null;
    target.tv_start = null;

    // Detaching the listeners means the views no longer call back into the activity after unbind.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    startButtonView.setOnClickListener(null);
    startButtonView = null;
  }
}
