/*
 * ButterKnife binding for TongchengShopSearchActivity. The constructor finds five views by id and
 * assigns them to the activity's fields, and unbind sets those fields back to null. After unbind
 * the activity sees null views, a state that the search callback's null check on mXlistView
 * covers.
 */
package com.velnora.lewaimai.shop.function.tongcheng;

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

public class TongchengShopSearchActivity_ViewBinding implements Unbinder {
  private TongchengShopSearchActivity target;

  @UiThread
  public TongchengShopSearchActivity_ViewBinding(TongchengShopSearchActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    TongchengShopSearchActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.et_search_content = null;
    target.mLlSearchShop = null;
    target.tv_search = null;
    target.mXlistView = null;
  }

  @UiThread
  public TongchengShopSearchActivity_ViewBinding(TongchengShopSearchActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing or the view has
    // another type.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", LinearLayout.class);
    target.et_search_content = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'et_search_content'", EditText.class);
    target.mLlSearchShop = Utils.findRequiredViewAsType(source, R.id.ll_search_shop, "field 'mLlSearchShop'", LinearLayout.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.mXlistView = Utils.findRequiredViewAsType(source, R.id.xlv_content, "field 'mXlistView'", PullToRefreshListView.class);
  }
}
