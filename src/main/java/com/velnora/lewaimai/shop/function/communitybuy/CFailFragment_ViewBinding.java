/*
 * Connects CFailFragment's view fields to views in the inflated layout: the constructor assigns
 * each required view found by id, and unbind clears those fields and the target reference.
 */
package com.velnora.lewaimai.shop.function.communitybuy;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.R;

public class CFailFragment_ViewBinding implements Unbinder {
    private CFailFragment target;

    @UiThread
    public CFailFragment_ViewBinding(CFailFragment target, View source) {
        this.target = target;

        // Throws if the id is missing or has the wrong type; the quoted text names the field in
        // that error.
        target.myxlistview = Utils.findRequiredViewAsType(source, R.id.myxlistview, "field 'myxlistview'", PullToRefreshListView.class);
        target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
    }

    @Override
    @CallSuper
    public void unbind() {
        CFailFragment target = this.target;
        // A second unbind throws, so the fragment calls it only once, in onDestroy.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myxlistview = null;
        target.empty = null;
    }
}
