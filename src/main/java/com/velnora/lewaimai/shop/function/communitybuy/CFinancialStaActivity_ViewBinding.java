/*
 * ButterKnife binding for CFinancialStaActivity. The constructor looks up the toolbar, the tip
 * layout and the pull-to-refresh list by id in the source view and assigns them to the activity's
 * fields. It fails if a view is missing or of the wrong type. unbind nulls those fields and drops
 * the target.
 */
package com.velnora.lewaimai.shop.function.communitybuy;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class CFinancialStaActivity_ViewBinding implements Unbinder {
  private CFinancialStaActivity target;

  @UiThread
  public CFinancialStaActivity_ViewBinding(CFinancialStaActivity target) {
    // Uses the window's decor view as the source, so setContentView must already have run for the
    // lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CFinancialStaActivity_ViewBinding(CFinancialStaActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.ll_tip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'll_tip'", LinearLayout.class);
    target.xlv_statistics_result = Utils.findRequiredViewAsType(source, R.id.xlv_statistics_result, "field 'xlv_statistics_result'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CFinancialStaActivity target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ll_tip = null;
    target.xlv_statistics_result = null;
  }
}
