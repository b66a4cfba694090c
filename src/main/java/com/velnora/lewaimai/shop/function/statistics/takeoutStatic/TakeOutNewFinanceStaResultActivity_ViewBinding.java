/*
 * Binds the activity's annotated views by id and sends taps on the detail button to the activity's
 * onClick through a debouncing listener. unbind reverses this by clearing each bound field and the
 * button listener, and calling unbind a second time throws.
 */
package com.velnora.lewaimai.shop.function.statistics.takeoutStatic;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class TakeOutNewFinanceStaResultActivity_ViewBinding implements Unbinder {
    private TakeOutNewFinanceStaResultActivity activityTarget;

    /**
     * The button is kept so that unbind can remove its click listener.
     */
    private View buttonView;

    @UiThread
    public TakeOutNewFinanceStaResultActivity_ViewBinding(TakeOutNewFinanceStaResultActivity target) {
        // Uses the window's decor view as the lookup root, so binding has to happen after the
        // layout is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TakeOutNewFinanceStaResultActivity_ViewBinding(final TakeOutNewFinanceStaResultActivity target, View source) {
        activityTarget = target;

        // Each lookup fails with the quoted field name if the id is missing or the view has the
        // wrong type.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
        target.tv_statis_time = Utils.findRequiredViewAsType(source, R.id.tv_statis_time, "field 'tv_statis_time'", TextView.class);
        target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
        target.mChart = Utils.findRequiredViewAsType(source, R.id.pieChart, "field 'mChart'", PieChart.class);
        target.tv_merchant = Utils.findRequiredViewAsType(source, R.id.tv_merchant, "field 'tv_merchant'", TextView.class);
        target.tv_platform = Utils.findRequiredViewAsType(source, R.id.tv_platform, "field 'tv_platform'", TextView.class);
        target.tv_default_service = Utils.findRequiredViewAsType(source, R.id.tv_default_service, "field 'tv_default_service'", TextView.class);
        target.ll_show = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'll_show'", LinearLayout.class);
        View view = Utils.findRequiredView(source, R.id.bt_detail, "field 'mBtDetail' and method 'onClick'");
        target.mBtDetail = Utils.castView(view, R.id.bt_detail, "field 'mBtDetail'", Button.class);
        buttonView = view;
        // The debouncing listener drops rapid repeated taps before they reach onClick.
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
        TakeOutNewFinanceStaResultActivity target = activityTarget;
        // A null target means unbind already ran, so a second call throws instead of clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activityTarget = null;

        target.mToolbar = null;
        target.tv_statis_time = null;
        target.tv_shop_name = null;
        target.mChart = null;
        target.tv_merchant = null;
        target.tv_platform = null;
        target.tv_default_service = null;
        target.ll_show = null;
        target.mBtDetail = null;

        // Removes the listener so the button no longer holds a reference back to the activity.
        buttonView.setOnClickListener(null);
        buttonView = null;
    }
}
