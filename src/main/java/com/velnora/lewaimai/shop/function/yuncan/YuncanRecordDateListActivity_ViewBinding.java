/*
 * Connects YuncanRecordDateListActivity to its inflated layout by finding four required views by
 * id and assigning them to the activity's fields; a missing view fails the lookup during
 * construction. It sets no click listeners. unbind nulls those fields and rejects a second call.
 */
package com.velnora.lewaimai.shop.function.yuncan;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.R;

public class YuncanRecordDateListActivity_ViewBinding implements Unbinder {
  private YuncanRecordDateListActivity target;

  @UiThread
  public YuncanRecordDateListActivity_ViewBinding(YuncanRecordDateListActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout has to be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YuncanRecordDateListActivity_ViewBinding(YuncanRecordDateListActivity target,
      View source) {
    this.target = target;

    target.myxlistview = Utils.findRequiredViewAsType(source, R.id.myxlistview, "field 'myxlistview'", PullToRefreshListView.class);
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Here iv_back is cast to LinearLayout, so the layout must define that id with a compatible
    // view type.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YuncanRecordDateListActivity target = this.target;
    // target is cleared first, so a repeated call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myxlistview = null;
    target.empty = null;
    target.tv_title = null;
    target.iv_back = null;
  }
}
