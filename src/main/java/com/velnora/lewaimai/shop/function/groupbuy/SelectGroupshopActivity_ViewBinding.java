/*
 * Finds the activity's toolbar, empty view, list and hint text by id and assigns them to its
 * fields. It also connects the search row's clicks to the activity's onClick. unbind clears those
 * fields and the click listener.
 */
package com.velnora.lewaimai.shop.function.groupbuy;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class SelectGroupshopActivity_ViewBinding implements Unbinder {
  private SelectGroupshopActivity target;

  private View clickView;

  @UiThread
  public SelectGroupshopActivity_ViewBinding(SelectGroupshopActivity target) {
    // Uses the window's decor view as the root to search for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectGroupshopActivity_ViewBinding(final SelectGroupshopActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
    target.myxlistview = Utils.findRequiredViewAsType(source, R.id.myxlistview, "field 'myxlistview'", PullToRefreshListView.class);
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
      clickView = Utils.findRequiredView(source, R.id.ll_search_shop, "method 'onClick'");
      // DebouncingOnClickListener ignores a second click that arrives right after the first, so a
      // quick double tap opens the search screen only once.
      clickView.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View view) {
              target.onClick(view);
          }
      });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectGroupshopActivity target = this.target;
    // target is set to null on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

      target.toolbar = null;
      target.empty = null;
      target.myxlistview = null;
      target.tv_des = null;

      clickView.setOnClickListener(null);
      clickView = null;
  }
}
