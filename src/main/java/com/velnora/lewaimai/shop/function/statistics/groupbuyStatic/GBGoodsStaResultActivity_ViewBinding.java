/*
 * Connects the five bound view fields of GBGoodsStaResultActivity to views found under a root
 * view, and unbind clears them again. Each lookup goes through Utils.findRequiredViewAsType, which
 * fails with the given field description if the view is missing or has the wrong type.
 */
package com.velnora.lewaimai.shop.function.statistics.groupbuyStatic;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class GBGoodsStaResultActivity_ViewBinding implements Unbinder {
    private GBGoodsStaResultActivity target;

    @UiThread
    public GBGoodsStaResultActivity_ViewBinding(GBGoodsStaResultActivity target) {
        // When no root is given, the lookups search the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GBGoodsStaResultActivity_ViewBinding(GBGoodsStaResultActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
        target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
        target.tv_statis_time = Utils.findRequiredViewAsType(source, R.id.tv_statis_time, "field 'tv_statis_time'", TextView.class);
        target.ll_tip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'll_tip'", LinearLayout.class);
        target.xlv_statistics_result = Utils.findRequiredViewAsType(source, R.id.xlv_statistics_result, "field 'xlv_statistics_result'", PullToRefreshListView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        GBGoodsStaResultActivity target = this.target;
        // A binding can be cleared only once; a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these fields are null, the activity's own null checks, such as the one in
        // onRequestComplete, skip the views.
        target.mToolbar = null;
        target.tv_shop_name = null;
        target.tv_statis_time = null;
        target.ll_tip = null;
        target.xlv_statistics_result = null;
    }
}
