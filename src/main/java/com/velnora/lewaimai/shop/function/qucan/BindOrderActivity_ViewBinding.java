/*
 * Looks up the views of the activity's layout by id, stores them in the activity's fields, and
 * sends taps on the back area to the activity's onClick. unbind undoes all of it and may run only
 * once.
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
import com.velnora.lewaimai.shop.widget.TailNumberInputView;

public class BindOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set while bound and null after unbind, which is how a repeated unbind is detected.
   */
  private BindOrderActivity target;

  private View backView;

  @UiThread
  public BindOrderActivity_ViewBinding(BindOrderActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's hierarchy can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindOrderActivity_ViewBinding(final BindOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, so the layout
    // and these fields must agree.
    target.ll_1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll_1'", LinearLayout.class);
    target.myxlistview = Utils.findRequiredViewAsType(source, R.id.myxlistview, "field 'myxlistview'", PullToRefreshListView.class);
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
    target.et_tail = Utils.findRequiredViewAsType(source, R.id.et_tail, "field 'et_tail'", TailNumberInputView.class);
    target.tv_toolbar = Utils.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'tv_toolbar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    backView = view;
    // The debouncing listener drops extra taps that arrive before it re-enables itself on the main
    // thread, so a double tap reaches onClick once.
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
    BindOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_1 = null;
    target.myxlistview = null;
    target.empty = null;
    target.et_tail = null;
    target.tv_toolbar = null;

    // Detaching the listener drops its hold on the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
