/*
 * Connects the four bound view fields of GBShopVerStaResultActivity to views under a root view,
 * failing through Utils.findRequiredViewAsType with the field description when a view is missing
 * or has the wrong type; unbind sets the fields back to null.
 */
package com.velnora.lewaimai.shop.function.statistics.groupbuyStatic;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class GBShopVerStaResultActivity_ViewBinding implements Unbinder {
    private GBShopVerStaResultActivity target;

    @UiThread
    public GBShopVerStaResultActivity_ViewBinding(GBShopVerStaResultActivity target) {
        // When no root is given, the activity window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GBShopVerStaResultActivity_ViewBinding(GBShopVerStaResultActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
        target.tv_statis_time = Utils.findRequiredViewAsType(source, R.id.tv_statis_time, "field 'tv_statis_time'", TextView.class);
        target.tv_hx_brand = Utils.findRequiredViewAsType(source, R.id.tv_hx_brand, "field 'tv_hx_brand'", TextView.class);
        target.lv_statistics_result = Utils.findRequiredViewAsType(source, R.id.lv_statistics_result, "field 'lv_statistics_result'", ListView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        GBShopVerStaResultActivity target = this.target;
        // Unbinding twice throws, because the first call clears the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.tv_statis_time = null;
        target.tv_hx_brand = null;
        target.lv_statistics_result = null;
    }
}
