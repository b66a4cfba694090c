/*
 * Finds the five views the search screen uses by id and assigns them to its fields, and sets those
 * fields back to null on unbind. Every lookup is required, so a missing id or a view of the wrong
 * type fails when binding.
 */
package com.velnora.lewaimai.shop.function.goods;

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

public class GoodsSearchActivity_ViewBinding implements Unbinder {
  private GoodsSearchActivity mTarget;

  @UiThread
  public GoodsSearchActivity_ViewBinding(GoodsSearchActivity target) {
    // With no explicit root, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsSearchActivity_ViewBinding(GoodsSearchActivity target, View source) {
    this.mTarget = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", LinearLayout.class);
    target.et_search_content = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'et_search_content'", EditText.class);
    target.mLlSearchShop = Utils.findRequiredViewAsType(source, R.id.ll_search_shop, "field 'mLlSearchShop'", LinearLayout.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.mXlistView = Utils.findRequiredViewAsType(source, R.id.xlv_content, "field 'mXlistView'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsSearchActivity target = this.mTarget;
    // A second unbind throws, because mTarget is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.mTarget = null;

    // With the fields null, the activity's null checks treat the views as gone.
    target.iv_back = null;
    target.et_search_content = null;
    target.mLlSearchShop = null;
    target.tv_search = null;
    target.mXlistView = null;
  }
}
