/*
 * Finds the toolbar and the settings grid of a BaseSetActivity in a root view and assigns them to
 * its annotated fields, which ButterKnife.bind(this) uses to fill them; unbind nulls those fields
 * and drops the target.
 */
package com.velnora.lewaimai.shop.function.shop;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class BaseSetActivity_ViewBinding implements Unbinder {
    private BaseSetActivity target;

    @UiThread
    public BaseSetActivity_ViewBinding(BaseSetActivity target) {
        // Searches the window's decor view, so the activity must have set its content view first
        // or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaseSetActivity_ViewBinding(BaseSetActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
        target.gvBaseSet = Utils.findRequiredViewAsType(source, R.id.gv_base_set, "field 'gvBaseSet'", GridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseSetActivity target = this.target;
        // Guards against a second unbind: the target is cleared right after this check, so a
        // repeat call throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.gvBaseSet = null;
    }
}
