/*
 * Sends clicks on the back view of a QuListActivity to the activity's onClick, using either the
 * window's decor view or a given root view. unbind detaches that listener, and a second unbind
 * throws.
 */
package com.velnora.lewaimai.shop.function.qucan;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;

public class QuListActivity_ViewBinding implements Unbinder {
  private QuListActivity target;

  private View iv_back;

  @UiThread
  public QuListActivity_ViewBinding(QuListActivity target) {
    // Searches the whole window's view tree, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuListActivity_ViewBinding(final QuListActivity target, View source) {
    this.target = target;

    View view;
    // Only the click is bound and the activity has no field for this view, so the listener is
    // undone through iv_back here.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    iv_back = view;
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
    QuListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    iv_back.setOnClickListener(null);
    iv_back = null;
  }
}
