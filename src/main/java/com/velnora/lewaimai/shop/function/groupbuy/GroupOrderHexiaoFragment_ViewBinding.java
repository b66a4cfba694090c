/*
 * Connects a GroupOrderHexiaoFragment to its list and empty views under a root, and clears them
 * again on unbind, which works once and throws on a repeat call.
 */
package com.velnora.lewaimai.shop.function.groupbuy;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.R;

public class GroupOrderHexiaoFragment_ViewBinding implements Unbinder {
    private GroupOrderHexiaoFragment target;

    @UiThread
    public GroupOrderHexiaoFragment_ViewBinding(GroupOrderHexiaoFragment target, View source) {
        this.target = target;
        target.myxlistview = Utils.findRequiredViewAsType(source, R.id.myxlistview, "field 'myxlistview'", PullToRefreshListView.class);
        // empty is taken as a plain View, so any view type with that id is accepted.
        target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupOrderHexiaoFragment groupOrderHexiaoFragment = this.target;
        if (groupOrderHexiaoFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing the target first makes a second unbind fail the null check.
            this.target = null;
            groupOrderHexiaoFragment.myxlistview = null;
            groupOrderHexiaoFragment.empty = null;
        }
    }
}
