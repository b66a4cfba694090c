/*
 * Connects `MemberNumStaActivity`'s annotated fields to views found by id in the given root view,
 * and sends clicks on the two time rows and the statistics button to its `onClick`. The
 * constructor looks up, casts and assigns each view and attaches click listeners; `unbind` clears
 * those fields and listeners and may run only once.
 */
package com.velnora.lewaimai.shop.function.statistics.memberStatic;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class MemberNumStaActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by `unbind`, which is how a second `unbind` call is detected.
     */
    private MemberNumStaActivity target;

    /**
     * The three clickable views are kept only so that `unbind` can remove their listeners.
     */
    private View view;

    private View view2;

    private View view3;

    @UiThread
    public MemberNumStaActivity_ViewBinding(MemberNumStaActivity target) {
        // Uses the activity window's decor view as the search root, so the content view must
        // already be set before this binding is created.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MemberNumStaActivity_ViewBinding(final MemberNumStaActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup fails at bind time, naming the field, if the id is missing or the view
        // is of the wrong type.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
        target.tv_member_add = Utils.findRequiredViewAsType(source, R.id.tv_member_add, "field 'tv_member_add'", TextView.class);
        target.tv_member_total = Utils.findRequiredViewAsType(source, R.id.tv_member_total, "field 'tv_member_total'", TextView.class);
        target.tv_order_start_time = Utils.findRequiredViewAsType(source, R.id.tv_order_start_time, "field 'tv_order_start_time'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_order_start_time, "field 'mLlOrderStartTime' and method 'onClick'");
        target.mLlOrderStartTime = Utils.castView(view, R.id.ll_order_start_time, "field 'mLlOrderStartTime'", LinearLayout.class);
        this.view = view;
        // `DebouncingOnClickListener` drops rapid repeat clicks before passing the click on to the
        // activity's single `onClick` handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_order_end_time = Utils.findRequiredViewAsType(source, R.id.tv_order_end_time, "field 'tv_order_end_time'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_order_end_time, "field 'mLlOrderEndTime' and method 'onClick'");
        target.mLlOrderEndTime = Utils.castView(view, R.id.ll_order_end_time, "field 'mLlOrderEndTime'", LinearLayout.class);
        view2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_statistics, "field 'mBtStatistics' and method 'onClick'");
        target.mBtStatistics = Utils.castView(view, R.id.bt_statistics, "field 'mBtStatistics'", Button.class);
        view3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MemberNumStaActivity target = this.target;
        // A second call throws because `target` was set to null by the first one.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mToolbar = null;
        target.tv_member_add = null;
        target.tv_member_total = null;
        target.tv_order_start_time = null;
        target.mLlOrderStartTime = null;
        target.tv_order_end_time = null;
        target.mLlOrderEndTime = null;
        target.mBtStatistics = null;

        // Removes each listener so that the detached views no longer reach the activity through
        // the click handlers.
        this.view.setOnClickListener(null);
        this.view = null;
        this.view2.setOnClickListener(null);
        this.view2 = null;
        this.view3.setOnClickListener(null);
        this.view3 = null;
    }
}
