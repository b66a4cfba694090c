/*
 * Binds COrderTabFragment's two labels and two icons to their fields and routes clicks on all four
 * to the fragment's onClick. Each lookup uses findRequiredView and then castView, so a missing
 * view or a wrong type throws at bind time. The listeners are DebouncingOnClickListener instances,
 * which drop further clicks that arrive in quick succession, so one tap triggers one onClick. The
 * views are kept in separate fields so unbind can detach the listeners after it clears the
 * fragment's fields.
 */
package com.velnora.lewaimai.shop.function.communitybuy;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;

public class COrderTabFragment_ViewBinding implements Unbinder {
  private COrderTabFragment target;
  /**
   * These references are kept only so unbind can remove the click listeners, and unbind nulls them
   * as well.
   */
  private View viewTvWait;
  private View viewTvCom;
  private View viewOrderScan;
  private View viewOrderSearch;

  @UiThread
  public COrderTabFragment_ViewBinding(final COrderTabFragment target, View source) {
    this.target = target;

    View view;
    target.tv_wait = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_wait, "field 'tv_wait' and method 'onClick'"), R.id.tv_wait, "field 'tv_wait'", TextView.class);
    viewTvWait = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_com = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_com, "field 'tv_com' and method 'onClick'"), R.id.tv_com, "field 'tv_com'", TextView.class);
    viewTvCom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.order_scan = Utils.castView(view = Utils.findRequiredView(source, R.id.order_scan, "field 'order_scan' and method 'onClick'"), R.id.order_scan, "field 'order_scan'", ImageView.class);
    viewOrderScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.order_search = Utils.castView(view = Utils.findRequiredView(source, R.id.order_search, "field 'order_search' and method 'onClick'"), R.id.order_search, "field 'order_search'", ImageView.class);
    viewOrderSearch = view;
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
    COrderTabFragment target = this.target;
    // A second call to unbind throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_wait = null;
    target.tv_com = null;
    target.order_scan = null;
    target.order_search = null;

    // Removing the listeners drops their reference to the fragment, which each one holds through
    // the final target parameter.
    viewTvWait.setOnClickListener(null);
    viewTvWait = null;
    viewTvCom.setOnClickListener(null);
    viewTvCom = null;
    viewOrderScan.setOnClickListener(null);
    viewOrderScan = null;
    viewOrderSearch.setOnClickListener(null);
    viewOrderSearch = null;
  }
}
