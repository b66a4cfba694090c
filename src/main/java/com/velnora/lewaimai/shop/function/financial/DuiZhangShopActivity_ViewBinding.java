/*
 * Binds DuiZhangShopActivity's three view fields to their views by id and clears them again on
 * unbind. The one-argument constructor searches the window's decor view, so the layout must
 * already be set. A missing id or a wrong view type makes the lookup throw. unbind clears target
 * first, so calling it twice throws IllegalStateException.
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

public class DuiZhangShopActivity_ViewBinding implements Unbinder {
    private DuiZhangShopActivity target;

    @UiThread
    public DuiZhangShopActivity_ViewBinding(DuiZhangShopActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DuiZhangShopActivity_ViewBinding(DuiZhangShopActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
        target.mXlistView = Utils.findRequiredViewAsType(source, R.id.xlv_content, "field 'mXlistView'", PullToRefreshListView.class);
        target.ll_search_shop = Utils.findRequiredViewAsType(source, R.id.ll_search_shop, "field 'll_search_shop'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DuiZhangShopActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Afterwards, callbacks that check mXlistView for null see it cleared.
        target.toolbar = null;
        target.mXlistView = null;
        target.ll_search_shop = null;
    }
}
