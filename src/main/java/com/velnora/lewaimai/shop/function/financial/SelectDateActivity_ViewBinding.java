/*
 * Assigns SelectDateActivity's alidate field by looking up its id, which must exist as an
 * AliDateView, and clears the field on unbind.
 */
package com.velnora.lewaimai.shop.function.financial;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.AliDateView.AliDateView;

public class SelectDateActivity_ViewBinding implements Unbinder {
    private SelectDateActivity target;

    @UiThread
    public SelectDateActivity_ViewBinding(SelectDateActivity target) {
        // With only the activity given, the lookup runs under its window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectDateActivity_ViewBinding(SelectDateActivity target, View source) {
        this.target = target;

        target.alidate = Utils.findRequiredViewAsType(source, R.id.alidate, "field 'alidate'", AliDateView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectDateActivity target = this.target;
        // Unbinding twice throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.alidate = null;
    }
}
