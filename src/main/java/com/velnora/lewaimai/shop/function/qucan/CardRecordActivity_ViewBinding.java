/*
 * Binds CardRecordActivity's views to its fields and routes back-button clicks to its onClick.
 * Only iv_back gets a click listener; every other view is just looked up with the expected type
 * and assigned. unbind nulls every field and detaches that one listener, and a second unbind
 * throws.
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

public class CardRecordActivity_ViewBinding implements Unbinder {
  private CardRecordActivity activity;

  private View backView;

  @UiThread
  public CardRecordActivity_ViewBinding(CardRecordActivity target) {
    // Uses the decor view as the search root, which requires the content view to be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardRecordActivity_ViewBinding(final CardRecordActivity target, View source) {
    this.activity = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    // iv_back must be a RelativeLayout in this layout; if the view has another type, the cast
    // fails at bind time.
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", RelativeLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_menu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tv_menu'", TextView.class);
    target.ll_date = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'll_date'", LinearLayout.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    // The empty view is kept as a plain View, so any widget type can serve as the list's
    // placeholder.
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
    target.mylistview = Utils.findRequiredViewAsType(source, R.id.mylistview, "field 'mylistview'", PullToRefreshListView.class);
    target.tv_empty_info = Utils.findRequiredViewAsType(source, R.id.tv_empty_info, "field 'tv_empty_info'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardRecordActivity target = activity;
    // A missing target means unbind already ran; it throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.iv_back = null;
    target.tv_title = null;
    target.tv_menu = null;
    target.ll_date = null;
    target.tv_date = null;
    target.empty = null;
    target.mylistview = null;
    target.tv_empty_info = null;

    // Removing the listener stops the back view from keeping the activity alive through target.
    backView.setOnClickListener(null);
    backView = null;
  }
}
