/*
 * Wires GroupStaResultActivity's fields to views in its layout. The constructor assigns each of
 * the fourteen annotated fields by id and type, and unbind sets them back to null. Unlike the
 * master screen's binding, it registers no click listeners, so the activity reference is the only
 * thing it keeps.
 */
package com.velnora.lewaimai.shop.function.groupbuy;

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

public class GroupStaResultActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; it is the only state this class holds.
     */
    private GroupStaResultActivity activity;

    @UiThread
    public GroupStaResultActivity_ViewBinding(GroupStaResultActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GroupStaResultActivity_ViewBinding(GroupStaResultActivity target, View Source) {
        this.activity = target;

        // Each lookup throws if the id is missing or the view is not of the given class, and names
        // the field in the message. One missing view stops the whole binding.
        target.toolbar = Utils.findRequiredViewAsType(Source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);

        target.tv_start = Utils.findRequiredViewAsType(Source, R.id.tv_start, "field 'tv_start'", TextView.class);

        target.tv_end = Utils.findRequiredViewAsType(Source, R.id.tv_end, "field 'tv_end'", TextView.class);

        target.ll_sta = Utils.findRequiredViewAsType(Source, R.id.ll_sta, "field 'll_sta'", LinearLayout.class);

        target.tv_suc = Utils.findRequiredViewAsType(Source, R.id.tv_suc, "field 'tv_suc'", TextView.class);

        target.tv_fail = Utils.findRequiredViewAsType(Source, R.id.tv_fail, "field 'tv_fail'", TextView.class);

        target.ll_1 = Utils.findRequiredViewAsType(Source, R.id.ll_1, "field 'll_1'", LinearLayout.class);

        target.ll_2 = Utils.findRequiredViewAsType(Source, R.id.ll_2, "field 'll_2'", LinearLayout.class);

        target.tv_1 = Utils.findRequiredViewAsType(Source, R.id.tv_1, "field 'tv_1'", TextView.class);

        target.tv_2 = Utils.findRequiredViewAsType(Source, R.id.tv_2, "field 'tv_2'", TextView.class);

        target.tv_3 = Utils.findRequiredViewAsType(Source, R.id.tv_3, "field 'tv_3'", TextView.class);

        target.ll_3 = Utils.findRequiredViewAsType(Source, R.id.ll_3, "field 'll_3'", LinearLayout.class);

        target.myxlistview = Utils.findRequiredViewAsType(Source, R.id.myxlistview, "field 'myxlistview'", PullToRefreshListView.class);

        // empty is bound as a plain View because the activity only searches inside it and passes
        // it to setEmptyView.
        target.empty = Utils.findRequiredView(Source, R.id.empty, "field 'empty'");
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupStaResultActivity Target = this.activity;
        // A second call throws. After this runs, the activity's view fields are null, which is why
        // its refresh callback checks myxlistview before using it.
        if (Target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            Target.toolbar = null;
            Target.tv_start = null;
            Target.tv_end = null;
            Target.ll_sta = null;
            Target.tv_suc = null;
            Target.tv_fail = null;
            Target.ll_1 = null;
            Target.ll_2 = null;
            Target.tv_1 = null;
            Target.tv_2 = null;
            Target.tv_3 = null;
            Target.ll_3 = null;
            Target.myxlistview = null;
            Target.empty = null;
        }
    }
}
