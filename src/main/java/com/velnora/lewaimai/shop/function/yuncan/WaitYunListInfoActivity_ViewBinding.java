/*
 * Connects WaitYunListInfoActivity's annotated fields to views found in its layout. The
 * one-argument constructor searches the window's decor view; the two-argument one searches a given
 * root, and each required id must be present. unbind sets all five fields back to null and drops
 * the target reference. A second call throws IllegalStateException, so unbind must be called
 * exactly once, after which the fields must not be used.
 */
package com.velnora.lewaimai.shop.function.yuncan;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.R;

public class WaitYunListInfoActivity_ViewBinding implements Unbinder {
  private WaitYunListInfoActivity target;

  @UiThread
  public WaitYunListInfoActivity_ViewBinding(WaitYunListInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaitYunListInfoActivity_ViewBinding(WaitYunListInfoActivity target, View source) {
    this.target = target;

    target.myxlistview = Utils.findRequiredViewAsType(source, R.id.myxlistview, "field 'myxlistview'", PullToRefreshListView.class);
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // iv_back is typed as LinearLayout, so the view behind R.id.iv_back must be a LinearLayout or
    // this lookup fails.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", LinearLayout.class);
    target.tv_qiang = Utils.findRequiredViewAsType(source, R.id.tv_qiang, "field 'tv_qiang'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitYunListInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myxlistview = null;
    target.empty = null;
    target.tv_title = null;
    target.iv_back = null;
    target.tv_qiang = null;
  }
}
