/*
 * Wires VisitStaActivity to its layout. The constructors look up the toolbar, the time and area
 * texts, the two time rows, the area row and the statistics button by id and store them in the
 * activity's fields. Click listeners go on the two time rows, the area row and the button, and all
 * of them forward to the activity's single onClick. The one-argument form searches the activity
 * window's decor view, so setContentView must come first. unbind clears the fields and removes the
 * four listeners, and it throws if called a second time. The buttons inside the area dialog are
 * not wired here.
 */
package com.velnora.lewaimai.shop.function.statistics.infoStatic;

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

public class VisitStaActivity_ViewBinding implements Unbinder {
    private VisitStaActivity target;

    /**
     * Kept only so unbind can detach the listeners from these four views.
     */
    private View startTimeView;
    private View endTimeView;
    private View areaView;
    private View statisticsView;

    @UiThread
    public VisitStaActivity_ViewBinding(VisitStaActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VisitStaActivity_ViewBinding(final VisitStaActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
        target.tv_order_start_time = Utils.findRequiredViewAsType(source, R.id.tv_order_start_time, "field 'tv_order_start_time'", TextView.class);
        // One lookup serves both the field and the listener, so the description names both. The
        // view is then cast to the field's type.
        View startTimeClick = Utils.findRequiredView(source, R.id.ll_order_start_time, "field 'mLlOrderStartTime' and method 'onClick'");
        target.mLlOrderStartTime = Utils.castView(startTimeClick, R.id.ll_order_start_time, "field 'mLlOrderStartTime'", LinearLayout.class);
        startTimeView = startTimeClick;
        // The debouncing listener ignores further debounced clicks until the main thread has moved
        // on from the current one, so a quick double tap does not run onClick twice.
        startTimeClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Each forwarder passes the clicked view itself, and onClick picks the action from
                // its id.
                target.onClick(v);
            }
        });
        target.tv_order_end_time = Utils.findRequiredViewAsType(source, R.id.tv_order_end_time, "field 'tv_order_end_time'", TextView.class);
        View endTimeClick = Utils.findRequiredView(source, R.id.ll_order_end_time, "field 'mLlOrderEndTime' and method 'onClick'");
        target.mLlOrderEndTime = Utils.castView(endTimeClick, R.id.ll_order_end_time, "field 'mLlOrderEndTime'", LinearLayout.class);
        endTimeView = endTimeClick;
        endTimeClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_shop_info = Utils.findRequiredViewAsType(source, R.id.tv_shop_info, "field 'tv_shop_info'", TextView.class);
        View areaClick = Utils.findRequiredView(source, R.id.ll_select_area, "field 'mLlSelectShop' and method 'onClick'");
        target.mLlSelectShop = Utils.castView(areaClick, R.id.ll_select_area, "field 'mLlSelectShop'", LinearLayout.class);
        areaView = areaClick;
        areaClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View statisticsClick = Utils.findRequiredView(source, R.id.bt_statistics, "field 'mBtStatistics' and method 'onClick'");
        target.mBtStatistics = Utils.castView(statisticsClick, R.id.bt_statistics, "field 'mBtStatistics'", Button.class);
        statisticsView = statisticsClick;
        statisticsClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VisitStaActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw instead of repeating the cleanup.
        this.target = null;

        target.mToolbar = null;
        target.tv_order_start_time = null;
        target.mLlOrderStartTime = null;
        target.tv_order_end_time = null;
        target.mLlOrderEndTime = null;
        target.tv_shop_info = null;
        target.mLlSelectShop = null;
        target.mBtStatistics = null;

        // Removing the listeners drops the references to the activity that these views hold
        // through them.
        startTimeView.setOnClickListener(null);
        startTimeView = null;
        endTimeView.setOnClickListener(null);
        endTimeView = null;
        areaView.setOnClickListener(null);
        areaView = null;
        statisticsView.setOnClickListener(null);
        statisticsView = null;
    }
}
