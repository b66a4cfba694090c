/*
 * Binds the toolbar, the tip layout and the pull-to-refresh result list of
 * TongchengSearchResultActivity into its fields. No view gets a listener here, so unbind only has
 * to clear these three fields.
 */
package com.velnora.lewaimai.shop.function.tongcheng;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

/** ButterKnife binding of the same-city search's result list. */
public class TongchengSearchResultActivity_ViewBinding implements Unbinder {
  private TongchengSearchResultActivity target;

  @UiThread
  public TongchengSearchResultActivity_ViewBinding(TongchengSearchResultActivity target) {
    // The decor view must already hold the content view, so setContentView has to come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TongchengSearchResultActivity_ViewBinding(final TongchengSearchResultActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    target.mLlTip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'mLlTip'", LinearLayout.class);
    target.lv_search_result = Utils.findRequiredViewAsType(source, R.id.lv_search_result, "field 'lv_search_result'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TongchengSearchResultActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mLlTip = null;
    target.lv_search_result = null;
  }
}
