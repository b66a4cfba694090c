/*
 * Connects the sales-result screen's layout to TakeOutGoodsSaleStaResultActivity. The constructor
 * looks up ten views under a root view and stores each in the matching activity field, which the
 * activity uses for its header text, totals, empty tip and pull-to-refresh list. No listener is
 * attached here; the activity sets the toolbar and refresh listeners itself. unbind may be called
 * at most once and nulls every field the constructor set.
 */
package com.velnora.lewaimai.shop.function.statistics.takeoutStatic;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class TakeOutGoodsSaleStaResultActivity_ViewBinding implements Unbinder {
  private TakeOutGoodsSaleStaResultActivity target;

  @UiThread
  public TakeOutGoodsSaleStaResultActivity_ViewBinding(TakeOutGoodsSaleStaResultActivity target) {
    // Uses the window decor view as the root, so all ten ids must be present in the activity's
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakeOutGoodsSaleStaResultActivity_ViewBinding(TakeOutGoodsSaleStaResultActivity target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is missing or the view
    // has a different type, so a layout lacking one of these ids fails here rather than later.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    target.tv_statis_time = Utils.findRequiredViewAsType(source, R.id.tv_statis_time, "field 'tv_statis_time'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvSuccess = Utils.findRequiredViewAsType(source, R.id.tv_success, "field 'mTvSuccess'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvFail = Utils.findRequiredViewAsType(source, R.id.tv_fail, "field 'mTvFail'", TextView.class);
    target.mTvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'mTvUnit'", TextView.class);
    target.ll_tip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'll_tip'", LinearLayout.class);
    target.xlv_statistics_result = Utils.findRequiredViewAsType(source, R.id.xlv_statistics_result, "field 'xlv_statistics_result'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeOutGoodsSaleStaResultActivity target = this.target;
    // target doubles as the already-cleared flag: a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.tv_shop_name = null;
    target.tv_statis_time = null;
    target.mTvTime = null;
    target.mTvSuccess = null;
    target.mTvPrice = null;
    target.mTvFail = null;
    target.mTvUnit = null;
    target.ll_tip = null;
    target.xlv_statistics_result = null;
  }
}
