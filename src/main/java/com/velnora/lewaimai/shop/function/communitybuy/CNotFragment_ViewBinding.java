/*
 * Binds a CNotFragment's pull-to-refresh list and its empty-state view from an inflated view tree,
 * and releases them again. Construction throws if either id is missing or the list is not a
 * PullToRefreshListView.
 */
package com.velnora.lewaimai.shop.function.communitybuy;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.R;

public class CNotFragment_ViewBinding implements Unbinder {
    private CNotFragment target;

    @UiThread
    public CNotFragment_ViewBinding(CNotFragment target, View source) {
        this.target = target;

        target.myxlistview = Utils.findRequiredViewAsType(source, R.id.myxlistview, "field 'myxlistview'", PullToRefreshListView.class);
        target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
    }

    @Override
    @CallSuper
    public void unbind() {
        CNotFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any second unbind fail at the check above.
        this.target = null;

        target.myxlistview = null;
        target.empty = null;
    }
}
