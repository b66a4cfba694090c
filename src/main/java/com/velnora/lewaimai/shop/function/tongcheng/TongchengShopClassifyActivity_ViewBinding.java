/*
 * Connects TongchengShopClassifyActivity's toolbar and list fields to views in its layout, and
 * clears them again on unbind. The one-argument constructor uses the activity window's decor view
 * as the search root, and each lookup is by id and expected type.
 */
package com.velnora.lewaimai.shop.function.tongcheng;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class TongchengShopClassifyActivity_ViewBinding implements Unbinder {
  private TongchengShopClassifyActivity target;

  @UiThread
  public TongchengShopClassifyActivity_ViewBinding(TongchengShopClassifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TongchengShopClassifyActivity_ViewBinding(TongchengShopClassifyActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a
    // mismatched layout fails at bind time.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    target.mxlistView = Utils.findRequiredViewAsType(source, R.id.xlv_shop_classify_content, "field 'mxlistView'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TongchengShopClassifyActivity target = this.target;
    // Because target is cleared on the first unbind, a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mxlistView = null;
  }
}
