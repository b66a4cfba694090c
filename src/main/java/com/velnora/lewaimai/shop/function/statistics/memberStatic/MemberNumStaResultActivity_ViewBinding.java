/*
 * Assigns the five view fields of MemberNumStaResultActivity from views looked up by id, and sets
 * them back to null on unbind. The one-argument constructor searches the activity window's decor
 * view, while the two-argument one searches any given root. A missing view or one of the wrong
 * type makes the lookup throw with the field's name in the message.
 */
package com.velnora.lewaimai.shop.function.statistics.memberStatic;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class MemberNumStaResultActivity_ViewBinding implements Unbinder {
    private MemberNumStaResultActivity target;

    @UiThread
    public MemberNumStaResultActivity_ViewBinding(MemberNumStaResultActivity target) {
        // Uses the whole window as the search root, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MemberNumStaResultActivity_ViewBinding(MemberNumStaResultActivity target, View source) {
        this.target = target;

        // Each lookup also checks that the found view is of the field's type.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
        target.tv_statis_time = Utils.findRequiredViewAsType(source, R.id.tv_statis_time, "field 'tv_statis_time'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_fail = Utils.findRequiredViewAsType(source, R.id.tv_fail, "field 'tv_fail'", TextView.class);
        target.lv_statistics_result = Utils.findRequiredViewAsType(source, R.id.lv_statistics_result, "field 'lv_statistics_result'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MemberNumStaResultActivity target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields leaves the activity with no view references after unbind.
        target.mToolbar = null;
        target.tv_statis_time = null;
        target.tv_time = null;
        target.tv_fail = null;
        target.lv_statistics_result = null;
    }
}
