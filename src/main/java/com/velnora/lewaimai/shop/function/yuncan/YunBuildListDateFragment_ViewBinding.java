/*
 * Binds the fragment's grid and empty view from the inflated layout, failing at once if either id
 * is missing or of the wrong type. unbind clears both fields.
 */
package com.velnora.lewaimai.shop.function.yuncan;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.velnora.lewaimai.shop.R;

public class YunBuildListDateFragment_ViewBinding implements Unbinder {
  private YunBuildListDateFragment target;

  @UiThread
  public YunBuildListDateFragment_ViewBinding(YunBuildListDateFragment target, View source) {
    this.target = target;

    target.myxlistview = Utils.findRequiredViewAsType(source, R.id.myxlistview, "field 'myxlistview'", PullToRefreshGridView.class);
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
  }

  @Override
  @CallSuper
  public void unbind() {
    YunBuildListDateFragment target = this.target;
    // Clearing target makes a second unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myxlistview = null;
    target.empty = null;
  }
}
