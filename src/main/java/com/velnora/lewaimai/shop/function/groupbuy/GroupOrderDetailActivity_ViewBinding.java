/*
 * Connects a GroupOrderDetailActivity to its layout views and later disconnects them. A
 * constructor looks up each required view by id under a root view and stores it in the activity's
 * matching field. unbind sets those fields and the held target back to null. unbind must come
 * after binding and works only once per binding, because the target is cleared on the first call.
 */
package com.velnora.lewaimai.shop.function.groupbuy;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class GroupOrderDetailActivity_ViewBinding implements Unbinder {
    private GroupOrderDetailActivity target;

    /**
     * Binds against the window's decor view, so the activity's content must already be set when
     * this runs.
     */
    @UiThread
    public GroupOrderDetailActivity_ViewBinding(GroupOrderDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupOrderDetailActivity groupOrderDetailActivity = this.target;
        // A second unbind finds the target already null and throws instead of clearing the fields
        // twice.
        if (groupOrderDetailActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            groupOrderDetailActivity.toolbar = null;
            groupOrderDetailActivity.et_search = null;
            groupOrderDetailActivity.iv_close = null;
            groupOrderDetailActivity.empty = null;
            groupOrderDetailActivity.myxlistview = null;
            groupOrderDetailActivity.ll_search = null;
        }
    }

    @UiThread
    public GroupOrderDetailActivity_ViewBinding(GroupOrderDetailActivity target, View source) {
        this.target = target;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
        target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
        // empty is bound as a plain View, with no type cast.
        target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
        target.myxlistview = Utils.findRequiredViewAsType(source, R.id.myxlistview, "field 'myxlistview'", PullToRefreshListView.class);
        target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    }
}
