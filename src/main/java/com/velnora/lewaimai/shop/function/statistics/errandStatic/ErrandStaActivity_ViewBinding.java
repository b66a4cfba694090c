/*
 * Finds the toolbar by id and stores it in ErrandStaActivity's field, failing if it is missing;
 * unbind clears it once and throws on a second call.
 */
package com.velnora.lewaimai.shop.function.statistics.errandStatic;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

/**
 * Module : 跑腿统计
 */

public class ErrandStaActivity_ViewBinding implements Unbinder {
    private ErrandStaActivity target;

    @UiThread
    public ErrandStaActivity_ViewBinding(ErrandStaActivity target) {
        // Without an explicit view, the lookup runs against the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ErrandStaActivity_ViewBinding(ErrandStaActivity target, View source) {
        this.target = target;
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ErrandStaActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first makes a repeated unbind hit the check above.
        this.target = null;

        target.mToolbar = null;
    }
}
