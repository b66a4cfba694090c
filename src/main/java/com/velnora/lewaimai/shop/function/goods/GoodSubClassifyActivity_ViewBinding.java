/*
 * Binds the activity's toolbar and list view fields to views found in a root view, and clears them
 * again on unbind. Each lookup fails if the view is missing or of the wrong type.
 */
package com.velnora.lewaimai.shop.function.goods;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class GoodSubClassifyActivity_ViewBinding implements Unbinder {
  private GoodSubClassifyActivity activity;

  @UiThread
  public GoodSubClassifyActivity_ViewBinding(GoodSubClassifyActivity target) {
    // With no root given, lookups run against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodSubClassifyActivity_ViewBinding(GoodSubClassifyActivity target, View source) {
    this.activity = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    target.mXlistView = Utils.findRequiredViewAsType(source, R.id.xlv_content, "field 'mXlistView'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodSubClassifyActivity target = this.activity;
    // The activity reference is nulled after the first unbind, so a second call throws instead of
    // clearing twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    target.mToolbar = null;
    target.mXlistView = null;
  }
}
