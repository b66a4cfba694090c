/*
 * Connects ClientStatisticsResultActivity's bound fields to views by id and clears them again on
 * unbind. The one-argument constructor searches the window's decor view, and the two-argument one
 * looks up each id in source, where findRequiredViewAsType throws if a view is missing or has the
 * wrong type. unbind works once: it clears target first, so a second call throws
 * IllegalStateException.
 */
package com.velnora.lewaimai.shop.function.statistics.operateStatic;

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

public class ClientStatisticsResultActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null afterwards marks the binding as cleared.
   */
  private ClientStatisticsResultActivity target;

  @UiThread
  public ClientStatisticsResultActivity_ViewBinding(
      ClientStatisticsResultActivity target) {
    // The decor view holds the whole window hierarchy, so every id in the content layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClientStatisticsResultActivity_ViewBinding(ClientStatisticsResultActivity target,
      View source) {
    this.target = target;

    // The string names the field and appears in the error raised when the lookup fails.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    target.tv_titel1 = Utils.findRequiredViewAsType(source, R.id.tv_titel1, "field 'tv_titel1'", TextView.class);
    target.tv_titel2 = Utils.findRequiredViewAsType(source, R.id.tv_titel2, "field 'tv_titel2'", TextView.class);
    target.ll_tip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'll_tip'", LinearLayout.class);
    target.xlv_statistics_result = Utils.findRequiredViewAsType(source, R.id.xlv_statistics_result, "field 'xlv_statistics_result'", PullToRefreshListView.class);
    target.tv_titel3 = Utils.findRequiredViewAsType(source, R.id.tv_titel3, "field 'tv_titel3'", TextView.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientStatisticsResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind fail at the check above.
    this.target = null;

    target.mToolbar = null;
    target.tv_titel1 = null;
    target.tv_titel2 = null;
    target.ll_tip = null;
    // After this, the callback's null checks on the list view skip the onRefreshComplete calls.
    target.xlv_statistics_result = null;
    target.tv_titel3 = null;
    target.tv_total = null;
  }
}
