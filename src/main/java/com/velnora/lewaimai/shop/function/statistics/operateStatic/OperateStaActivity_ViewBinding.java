/*
 * Binds OperateStaActivity's toolbar and two rows, and sends clicks on both rows to
 * target.onClick. DebouncingOnClickListener ignores rapid repeated clicks, so a quick double tap
 * does not start a screen twice. The row views are kept so unbind can remove their listeners, and
 * unbind throws if called a second time.
 */
package com.velnora.lewaimai.shop.function.statistics.operateStatic;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class OperateStaActivity_ViewBinding implements Unbinder {
  private OperateStaActivity target;

  /**
   * Kept only so unbind can detach the listener from this row.
   */
  private View orderByTimeView;

  private View clientView;

  @UiThread
  public OperateStaActivity_ViewBinding(OperateStaActivity target) {
    // Uses the decor view, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OperateStaActivity_ViewBinding(final OperateStaActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    // One lookup serves both the field and the listener; the message names both, so a missing id
    // reports each use.
    view = Utils.findRequiredView(source, R.id.ll_order_by_time, "field 'mLlOrderByTime' and method 'onClick'");
    target.mLlOrderByTime = Utils.castView(view, R.id.ll_order_by_time, "field 'mLlOrderByTime'", LinearLayout.class);
    orderByTimeView = view;
    // Passes the clicked view on, so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_client, "field 'mLlClient' and method 'onClick'");
    target.mLlClient = Utils.castView(view, R.id.ll_client, "field 'mLlClient'", LinearLayout.class);
    clientView = view;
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
    OperateStaActivity target = this.target;
    // A repeated unbind fails here because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mLlOrderByTime = null;
    target.mLlClient = null;

    // The listeners capture target, so removing them drops the rows' reference to the activity.
    orderByTimeView.setOnClickListener(null);
    orderByTimeView = null;
    clientView.setOnClickListener(null);
    clientView = null;
  }
}
