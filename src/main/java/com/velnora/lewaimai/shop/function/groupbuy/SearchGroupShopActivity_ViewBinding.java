/*
 * Links each view field of SearchGroupShopActivity to its view by ID inside a source view, and
 * unbind sets those fields back to null.
 */
package com.velnora.lewaimai.shop.function.groupbuy;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.R;

public class SearchGroupShopActivity_ViewBinding implements Unbinder {
  private SearchGroupShopActivity target;

  @UiThread
  public SearchGroupShopActivity_ViewBinding(SearchGroupShopActivity target) {
    // Uses the window's decor view as the source, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchGroupShopActivity_ViewBinding(SearchGroupShopActivity target, View source) {
    this.target = target;

    // The required lookups throw if the ID is missing or the view has the wrong type, and the
    // quoted field name appears in the error.
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
    target.myxlistview = Utils.findRequiredViewAsType(source, R.id.myxlistview, "field 'myxlistview'", PullToRefreshListView.class);
    target.et_search_content = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'et_search_content'", EditText.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchGroupShopActivity target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.empty = null;
    target.myxlistview = null;
    target.et_search_content = null;
    target.tv_search = null;
    target.iv_back = null;
  }
}
