/*
 * Binds MessageCenterActivity's toolbar and pull-to-refresh list fields to views found by id under
 * a root view, and clears them again in unbind. A second unbind call throws instead of clearing
 * twice.
 */
package com.velnora.lewaimai.shop.function.msgcenter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class MessageCenterActivity_ViewBinding implements Unbinder {
    private MessageCenterActivity target;

    @UiThread
    public MessageCenterActivity_ViewBinding(MessageCenterActivity target) {
        // When no root view is given, the activity window's decor view is used as the search root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageCenterActivity_ViewBinding(MessageCenterActivity target, View source) {
        this.target = target;

        // Utils.findRequiredViewAsType fails if the id is absent or the view has the wrong type,
        // and the quoted field name is used in that error.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
        target.xlv_message_list = Utils.findRequiredViewAsType(source, R.id.xlv_message_list, "field 'xlv_message_list'", PullToRefreshListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageCenterActivity target = this.target;
        // The target is nulled before the fields are cleared, so a repeated call reaches this
        // check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.xlv_message_list = null;
    }
}
