/*
 * Fills DuiZhangShopSearchActivity's five view fields by id from the layout and clears them again
 * in unbind. findRequiredViewAsType throws during construction when an id is missing or its view
 * has another type. The binding holds the activity in target until unbind.
 */
package com.velnora.lewaimai.shop.function.financial;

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

public class DuiZhangShopSearchActivity_ViewBinding implements Unbinder {
    private DuiZhangShopSearchActivity target;

    @UiThread
    public DuiZhangShopSearchActivity_ViewBinding(DuiZhangShopSearchActivity target) {
        // The one-argument form searches from the window's decor view, so setContentView must
        // already have run, as it does in initView before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        DuiZhangShopSearchActivity target = this.target;
        // target doubles as the bound flag: null means unbind already ran, so a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_back = null;
        target.et_search_content = null;
        target.mLlSearchShop = null;
        target.tv_search = null;
        target.mXlistView = null;
    }

    @UiThread
    public DuiZhangShopSearchActivity_ViewBinding(DuiZhangShopSearchActivity target, View source) {
        this.target = target;

        // The description strings only name the field in the exception message when a lookup
        // fails.
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", LinearLayout.class);
        target.et_search_content = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'et_search_content'", EditText.class);
        target.mLlSearchShop = Utils.findRequiredViewAsType(source, R.id.ll_search_shop, "field 'mLlSearchShop'", LinearLayout.class);
        target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
        target.mXlistView = Utils.findRequiredViewAsType(source, R.id.xlv_content, "field 'mXlistView'", PullToRefreshListView.class);
    }
}
