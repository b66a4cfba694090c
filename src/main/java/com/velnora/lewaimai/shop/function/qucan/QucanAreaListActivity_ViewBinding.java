/*
 * Binds the views of a QucanAreaListActivity's layout into its fields and sends clicks on the back
 * view and the two bottom actions to its single onClick. The pull-to-refresh list, title, menu
 * text and empty placeholder are only stored. unbind nulls all seven fields, then removes the
 * three listeners, and throws if it is called a second time.
 */
package com.velnora.lewaimai.shop.function.qucan;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.R;

public class QucanAreaListActivity_ViewBinding implements Unbinder {
  private QucanAreaListActivity target;

  private View iv_back;

  private View tv_all_trans;

  private View tv_all_submit;

  @UiThread
  public QucanAreaListActivity_ViewBinding(QucanAreaListActivity target) {
    // The decor view covers the whole window, so this form only works after the activity's content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QucanAreaListActivity_ViewBinding(final QucanAreaListActivity target, View source) {
    this.target = target;

    View view;
    // The back control is typed as a LinearLayout here, so castView fails if the layout declares
    // it as another kind of view.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", LinearLayout.class);
    iv_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_menu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tv_menu'", TextView.class);
    target.myxlistview = Utils.findRequiredViewAsType(source, R.id.myxlistview, "field 'myxlistview'", PullToRefreshListView.class);
    // empty is stored as a plain View with no cast, so any widget type may carry this id.
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
    view = Utils.findRequiredView(source, R.id.tv_all_trans, "field 'tv_all_trans' and method 'onClick'");
    target.tv_all_trans = Utils.castView(view, R.id.tv_all_trans, "field 'tv_all_trans'", TextView.class);
    tv_all_trans = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each clickable view is saved in its own field right after lookup, so unbind can reach it
    // without going through the activity.
    view = Utils.findRequiredView(source, R.id.tv_all_submit, "field 'tv_all_submit' and method 'onClick'");
    target.tv_all_submit = Utils.castView(view, R.id.tv_all_submit, "field 'tv_all_submit'", TextView.class);
    tv_all_submit = view;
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
    // The null check and the reset below allow unbind to run only once.
    QucanAreaListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.tv_menu = null;
    target.myxlistview = null;
    target.empty = null;
    target.tv_all_trans = null;
    target.tv_all_submit = null;

    // The listeners hold the activity, so they are removed to stop the views from keeping it
    // reachable.
    iv_back.setOnClickListener(null);
    iv_back = null;
    tv_all_trans.setOnClickListener(null);
    tv_all_trans = null;
    tv_all_submit.setOnClickListener(null);
    tv_all_submit = null;
  }
}
