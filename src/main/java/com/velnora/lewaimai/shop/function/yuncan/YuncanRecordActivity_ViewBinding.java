/*
 * Connects YuncanRecordActivity to its inflated layout. The constructor looks up each required
 * view by id, assigns it to the matching activity field and routes back-button clicks through a
 * debouncing listener to the activity's onClick. unbind clears every field and detaches that
 * listener, and a second call throws.
 */
package com.velnora.lewaimai.shop.function.yuncan;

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

public class YuncanRecordActivity_ViewBinding implements Unbinder {
  private YuncanRecordActivity target;

  /**
   * Kept so unbind can remove the click listener after the activity's own field has been cleared.
   */
  private View viewIvBack;

  @UiThread
  public YuncanRecordActivity_ViewBinding(YuncanRecordActivity target) {
    // Searches the window's decor view, so the activity's content must already be set; initView
    // calls setContentView before ButterKnife.bind for this reason.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YuncanRecordActivity_ViewBinding(final YuncanRecordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", RelativeLayout.class);
    viewIvBack = view;
    // The debouncing listener drops rapid repeat taps, so a double tap on back calls onClick once.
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
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
    target.mylistview = Utils.findRequiredViewAsType(source, R.id.mylistview, "field 'mylistview'", PullToRefreshListView.class);
    target.tv_empty_info = Utils.findRequiredViewAsType(source, R.id.tv_empty_info, "field 'tv_empty_info'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YuncanRecordActivity target = this.target;
    // Clearing target first turns any repeated unbind into this exception instead of a silent
    // second pass.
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

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
