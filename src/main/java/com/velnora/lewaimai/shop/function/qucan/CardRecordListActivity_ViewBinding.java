package com.velnora.lewaimai.shop.function.qucan;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;

/**
 * Routes clicks on the iv_back view to CardRecordListActivity's onClick without assigning any
 * field. The view is kept only so that unbind can remove its listener, and calling unbind a second
 * time throws.
 */
public class CardRecordListActivity_ViewBinding implements Unbinder {
  private CardRecordListActivity activity;

  private View backView;

  @UiThread
  public CardRecordListActivity_ViewBinding(CardRecordListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardRecordListActivity_ViewBinding(final CardRecordListActivity target, View source) {
    this.activity = target;

    View view;
    // A required view: binding fails at once if the layout has no iv_back.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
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
    CardRecordListActivity target = activity;
    // Guards against a second unbind by throwing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
