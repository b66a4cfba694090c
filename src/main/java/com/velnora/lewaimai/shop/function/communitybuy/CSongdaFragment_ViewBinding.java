/*
 * Finds the list and empty views in the inflated layout and assigns them to the fragment's
 * package-private fields. unbind clears those fields and works only once; any later call throws
 * IllegalStateException.
 */
package com.velnora.lewaimai.shop.function.communitybuy;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.R;

public class CSongdaFragment_ViewBinding implements Unbinder {
  private CSongdaFragment target;

  @UiThread
  public CSongdaFragment_ViewBinding(CSongdaFragment target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view is not a PullToRefreshListView.
    target.myxlistview = Utils.findRequiredViewAsType(source, R.id.myxlistview, "field 'myxlistview'", PullToRefreshListView.class);
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CSongdaFragment target = this.target;
    // Because target is nulled right after this check, a repeated unbind fails here rather than
    // touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myxlistview = null;
    target.empty = null;
  }
}
