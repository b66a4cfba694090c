/*
 * A ButterKnife binder for SubcommitHisActivity: it finds each required view by id, casts it to
 * the field's type and assigns it to the activity. It also wires the back button to the activity's
 * onClick. unbind nulls every field and removes that click listener, and it may run only once.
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

public class SubcommitHisActivity_ViewBinding implements Unbinder {
  private SubcommitHisActivity target;

  private View clickView;

  @UiThread
  public SubcommitHisActivity_ViewBinding(SubcommitHisActivity target) {
    // The window's decor view is used as the root, so the whole content hierarchy set by
    // setContentView is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubcommitHisActivity_ViewBinding(final SubcommitHisActivity target, View source) {
    this.target = target;

    // Looked up once as a plain view so the same instance can be cast into the field and also kept
    // in clickView for unbind.
    View view= Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", RelativeLayout.class);
    clickView = view;
    // A debouncing listener ignores rapid repeat clicks before forwarding to target.onClick, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_menu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tv_menu'", TextView.class);
    target.ll_date = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'll_date'", LinearLayout.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
    target.mylistview = Utils.findRequiredViewAsType(source, R.id.mylistview, "field 'mylistview'", PullToRefreshListView.class);
    target.tv_empty_info = Utils.findRequiredViewAsType(source, R.id.tv_empty_info, "field 'tv_empty_info'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubcommitHisActivity target = this.target;
    // The target is cleared before the fields, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.tv_menu = null;
    target.ll_date = null;
    target.tv_date = null;
    target.empty = null;
    target.mylistview = null;
    target.tv_empty_info = null;

    // The listener is removed so the button no longer calls back into the activity after
    // unbinding.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
