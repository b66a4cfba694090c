/*
 * Connects GroupTimeActivity's annotated fields to views found by id, and routes taps on the
 * weekday row and the three time rows to its onClick. Each required lookup passes the name of the
 * field it serves, so a missing or wrong-typed view fails at binding under that name. unbind
 * reverses the work: it nulls the fields and detaches the four click listeners, and it may be
 * called only once.
 */
package com.velnora.lewaimai.shop.function.groupbuy;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class GroupTimeActivity_ViewBinding implements Unbinder {
    private GroupTimeActivity target;

    /**
     * Kept only so that unbind can remove the listeners set here.
     */
    private View weekClickView;
    private View time1ClickView;
    private View time2ClickView;
    private View time3ClickView;

    @UiThread
    public GroupTimeActivity_ViewBinding(GroupTimeActivity target) {
        // Binds against the activity's decor view, so setContentView must already have run, as it
        // does in initView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GroupTimeActivity_ViewBinding(final GroupTimeActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_week, "field 'll_week' and method 'onClick'");
        target.ll_week = Utils.castView(view, R.id.ll_week, "field 'll_week'", LinearLayout.class);
        weekClickView = view;
        // Each tap goes through a debouncing listener and is forwarded to onClick, where the view
        // id selects the action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_week = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tv_week'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_time1, "field 'll_time1' and method 'onClick'");
        target.ll_time1 = Utils.castView(view, R.id.ll_time1, "field 'll_time1'", LinearLayout.class);
        time1ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_time1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tv_time1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_time2, "field 'll_time2' and method 'onClick'");
        target.ll_time2 = Utils.castView(view, R.id.ll_time2, "field 'll_time2'", LinearLayout.class);
        time2ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_time2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tv_time2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_time3, "field 'll_time3' and method 'onClick'");
        target.ll_time3 = Utils.castView(view, R.id.ll_time3, "field 'll_time3'", LinearLayout.class);
        time3ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_time3 = Utils.findRequiredViewAsType(source, R.id.tv_time3, "field 'tv_time3'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupTimeActivity target = this.target;
        // target also works as a bound flag: a second unbind throws instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.ll_week = null;
        target.tv_week = null;
        target.ll_time1 = null;
        target.tv_time1 = null;
        target.ll_time2 = null;
        target.tv_time2 = null;
        target.ll_time3 = null;
        target.tv_time3 = null;

        // Removing the listeners drops their references to the activity, since each one calls
        // target.onClick.
        weekClickView.setOnClickListener(null);
        weekClickView = null;
        time1ClickView.setOnClickListener(null);
        time1ClickView = null;
        time2ClickView.setOnClickListener(null);
        time2ClickView = null;
        time3ClickView.setOnClickListener(null);
        time3ClickView = null;
    }
}
