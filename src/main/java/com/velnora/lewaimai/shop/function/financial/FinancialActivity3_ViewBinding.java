/*
 * Looks up the views of FinancialActivity3 under a root view and stores them in the activity's
 * fields. Clicks on the back icon, the calendar icon and the ll_jiesuan layout all go to the
 * activity's single onClick, which tells them apart by view id. Binding must happen on the UI
 * thread once the layout is in place. unbind reverses it exactly once by nulling the fields and
 * detaching the listeners.
 */
package com.velnora.lewaimai.shop.function.financial;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;

public class FinancialActivity3_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null here is how unbind detects a second call
     * and throws.
     */
    private FinancialActivity3 target;

    /**
     * Kept only so unbind can detach the click listeners it installed.
     */
    private View viewCalendar;
    private View viewBack;
    private View viewJiesuan;

    @UiThread
    public FinancialActivity3_ViewBinding(FinancialActivity3 target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FinancialActivity3_ViewBinding(final FinancialActivity3 target, View source) {
        this.target = target;

        target.mTvAvailableBalance = Utils.findRequiredViewAsType(source, R.id.tv_available_balance, "field 'mTvAvailableBalance'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.iv_calendar, "field 'iv_calendar' and method 'onClick'");
        target.iv_calendar = Utils.castView(view2, R.id.iv_calendar, "field 'iv_calendar'", ImageView.class);
        viewCalendar = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvActivityFinancialTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_financial_title, "field 'tvActivityFinancialTitle'", TextView.class);

        // Only a listener is attached here; the activity gets no field for this layout.
        viewJiesuan = Utils.findRequiredView(source, R.id.ll_jiesuan, "method 'onClick'");
        viewJiesuan.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);

            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FinancialActivity3 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.mTvAvailableBalance = null;
        target.iv_back = null;
        target.iv_calendar = null;
        target.tvActivityFinancialTitle = null;



        viewBack.setOnClickListener(null);
        viewBack = null;
        viewCalendar.setOnClickListener(null);
        viewJiesuan.setOnClickListener(null);

        viewCalendar = null;
        viewJiesuan = null;
    }
}
