/*
 * Assigns BuildDistributeActivity's annotated fields from views looked up by id and routes clicks
 * on ll_select, iv_back and tv_distribute to its onClick. The constructor does every lookup at
 * once and fails if a required view is missing. unbind reverses it by nulling the fields and
 * removing the three click listeners.
 */
package com.velnora.lewaimai.shop.function.qucan;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.R;

public class BuildDistributeActivity_ViewBinding implements Unbinder {
  private BuildDistributeActivity target;

  private View llSelectView;

  private View ivBackView;

  private View tvDistributeView;

  @UiThread
  public BuildDistributeActivity_ViewBinding(BuildDistributeActivity target) {
    // Views are found under the window decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuildDistributeActivity_ViewBinding(final BuildDistributeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_select, "field 'll_select' and method 'onClick'");
    target.ll_select = Utils.castView(view, R.id.ll_select, "field 'll_select'", LinearLayout.class);
    llSelectView = view;
    // DebouncingOnClickListener drops rapid repeated clicks before forwarding to the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_select = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tv_select'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", RelativeLayout.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_menu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tv_menu'", TextView.class);
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
    target.mylistview = Utils.findRequiredViewAsType(source, R.id.mylistview, "field 'mylistview'", PullToRefreshListView.class);
    target.tv_empty_info = Utils.findRequiredViewAsType(source, R.id.tv_empty_info, "field 'tv_empty_info'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_distribute, "field 'tv_distribute' and method 'onClick'");
    target.tv_distribute = Utils.castView(view, R.id.tv_distribute, "field 'tv_distribute'", TextView.class);
    tvDistributeView = view;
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
    BuildDistributeActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_select = null;
    target.tv_select = null;
    target.iv_back = null;
    target.tv_title = null;
    target.tv_menu = null;
    target.empty = null;
    target.mylistview = null;
    target.tv_empty_info = null;
    target.tv_distribute = null;

    // Listeners are removed through the stored views because the activity's fields were already
    // nulled above.
    llSelectView.setOnClickListener(null);
    llSelectView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvDistributeView.setOnClickListener(null);
    tvDistributeView = null;
  }
}
