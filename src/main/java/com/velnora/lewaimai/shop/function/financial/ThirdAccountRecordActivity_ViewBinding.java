/*
 * Connects ThirdAccountRecordActivity's toolbar, list and empty-state fields to views found by id,
 * and clears them on unbind. The one-argument constructor searches the activity's window decor
 * view. findRequiredViewAsType throws when an id is absent or the view has another type.
 */
package com.velnora.lewaimai.shop.function.financial;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class ThirdAccountRecordActivity_ViewBinding implements Unbinder {
  private ThirdAccountRecordActivity target;

  @UiThread
  public ThirdAccountRecordActivity_ViewBinding(ThirdAccountRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThirdAccountRecordActivity_ViewBinding(ThirdAccountRecordActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.myxlistview = Utils.findRequiredViewAsType(source, R.id.lv_records, "field 'myxlistview'", PullToRefreshListView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThirdAccountRecordActivity target = this.target;
    // Because target is cleared first, a second unbind throws here instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    // After this myxlistview is null, which the activity's callback checks before ending the
    // refresh animation.
    target.myxlistview = null;
    target.ll_empty = null;
  }
}
