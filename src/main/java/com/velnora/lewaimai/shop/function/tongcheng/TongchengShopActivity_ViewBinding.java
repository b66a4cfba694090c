/*
 * Connects the eight @BindView fields of TongchengShopActivity to their views and clears them
 * again. The one-argument constructor searches the activity's decor view, and the two-argument one
 * searches any given root. Each lookup finds the view by id and casts it to the field's type; the
 * field name appears in the error when a view is missing or has the wrong type.
 */
package com.velnora.lewaimai.shop.function.tongcheng;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.R;

public class TongchengShopActivity_ViewBinding implements Unbinder {
  private TongchengShopActivity target;

  @UiThread
  public TongchengShopActivity_ViewBinding(TongchengShopActivity target) {
    // The decor view is the search root, so setContentView must already have run for the lookups
    // to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TongchengShopActivity_ViewBinding(TongchengShopActivity target, View source) {
    this.target = target;

    target.ll_shop_classify = Utils.findRequiredViewAsType(source, R.id.ll_shop_classify, "field 'll_shop_classify'", LinearLayout.class);
    target.ll_add_shop = Utils.findRequiredViewAsType(source, R.id.ll_add_shop, "field 'll_add_shop'", LinearLayout.class);
    target.ll_search_shop = Utils.findRequiredViewAsType(source, R.id.ll_search_shop, "field 'll_search_shop'", LinearLayout.class);
    target.mXlistView = Utils.findRequiredViewAsType(source, R.id.xlv_content, "field 'mXlistView'", PullToRefreshListView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", LinearLayout.class);
    target.ll_type = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'll_type'", LinearLayout.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TongchengShopActivity target = this.target;
    // target is set to null before the fields are cleared, so a second unbind throws here instead
    // of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views.
    target.ll_shop_classify = null;
    target.ll_add_shop = null;
    target.ll_search_shop = null;
    target.mXlistView = null;
    target.iv_back = null;
    target.ll_type = null;
    target.tv_1 = null;
    target.tv_2 = null;
  }
}
