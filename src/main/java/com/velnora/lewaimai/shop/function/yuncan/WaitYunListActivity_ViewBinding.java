/*
 * Connects the activity's annotated view fields to views in its layout and releases them again. A
 * constructor looks up each view by id under the given root and assigns it to its field, and
 * unbind may be called only once.
 */
package com.velnora.lewaimai.shop.function.yuncan;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.velnora.lewaimai.shop.R;

public class WaitYunListActivity_ViewBinding implements Unbinder {
  private WaitYunListActivity target;

  @UiThread
  public WaitYunListActivity_ViewBinding(WaitYunListActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set, as
    // initView does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaitYunListActivity_ViewBinding(WaitYunListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type. The quoted
    // field description goes into that error message.
    target.myxlistview = Utils.findRequiredViewAsType(source, R.id.myxlistview, "field 'myxlistview'", PullToRefreshGridView.class);
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", LinearLayout.class);
    target.tv_qiang = Utils.findRequiredViewAsType(source, R.id.tv_qiang, "field 'tv_qiang'", TextView.class);
    target.ll_show_qiang = Utils.findRequiredViewAsType(source, R.id.ll_show_qiang, "field 'll_show_qiang'", LinearLayout.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    target.tv_sure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tv_sure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitYunListActivity target = this.target;
    // Clearing target first makes a second call fail with this exception instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.myxlistview = null;
    target.empty = null;
    target.tv_title = null;
    target.iv_back = null;
    target.tv_qiang = null;
    target.ll_show_qiang = null;
    target.tv_cancel = null;
    target.tv_sure = null;
  }
}
