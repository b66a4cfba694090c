/*
 * Wires FinancialActivity to its layout. The available-balance text, the records list and the
 * title are found by id and stored in the activity. Eight other views are stored as well and each
 * gets a debounced listener that forwards to the activity's shared onClick. Every click path ends
 * in that one method, which receives the clicked view and must branch on its id. The constructor
 * needs the layout already inflated, and unbind may be called only once; it clears the activity's
 * fields first, then removes each listener it added.
 */
package com.velnora.lewaimai.shop.function.financial;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.ListViewForScrollView;

public class FinancialActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; unbind uses null as the already-cleared marker and
     * throws on a repeat call.
     */
    private FinancialActivity target;

    /**
     * Each of these eight fields keeps a clickable view solely so unbind can set its listener back
     * to null.
     */
    private View viewWithdrawal;
    private View viewWithdrawalRecord;
    private View viewAccountInfo;
    private View viewTradePsd;
    private View viewBack;
    private View viewCalendar;
    private View viewAllBills;
    private View viewBalanceRecord;

    @UiThread
    public FinancialActivity_ViewBinding(FinancialActivity target) {
        // Delegates with the decor view as root, so it can only be used after setContentView has
        // run in the activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FinancialActivity_ViewBinding(final FinancialActivity target, View source) {
        this.target = target;

        target.mTvAvailableBalance = Utils.findRequiredViewAsType(source, R.id.tv_available_balance, "field 'mTvAvailableBalance'", TextView.class);
        // findRequiredView throws if the id is missing from the hierarchy, and the description
        // string names the field and method in that error; castView then checks the view's type.
        View view = Utils.findRequiredView(source, R.id.tv_withdrawal, "field 'mTvWithdrawal' and method 'onClick'");
        target.mTvWithdrawal = Utils.castView(view, R.id.tv_withdrawal, "field 'mTvWithdrawal'", TextView.class);
        viewWithdrawal = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches onClick
        // once instead of opening a screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.ll_withdrawal_record, "field 'mLlWithdrawalRecord' and method 'onClick'");
        target.mLlWithdrawalRecord = Utils.castView(view2, R.id.ll_withdrawal_record, "field 'mLlWithdrawalRecord'", LinearLayout.class);
        viewWithdrawalRecord = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.ll_account_info, "field 'mLlAccountInfo' and method 'onClick'");
        target.mLlAccountInfo = Utils.castView(view3, R.id.ll_account_info, "field 'mLlAccountInfo'", LinearLayout.class);
        viewAccountInfo = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.ll_trade_psd, "field 'mLlTradePsd' and method 'onClick'");
        target.mLlTradePsd = Utils.castView(view4, R.id.ll_trade_psd, "field 'mLlTradePsd'", LinearLayout.class);
        viewTradePsd = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The records list is a ListViewForScrollView and is only stored; it has no click binding
        // here.
        target.mRvRecords = Utils.findRequiredViewAsType(source, R.id.rv_records, "field 'mRvRecords'", ListViewForScrollView.class);
        View view5 = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
        target.iv_back = Utils.castView(view5, R.id.iv_back, "field 'iv_back'", ImageView.class);
        viewBack = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.iv_calendar, "field 'iv_calendar' and method 'onClick'");
        target.iv_calendar = Utils.castView(view6, R.id.iv_calendar, "field 'iv_calendar'", ImageView.class);
        viewCalendar = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view7 = Utils.findRequiredView(source, R.id.tv_all_bills, "field 'mTvAllBills' and method 'onClick'");
        target.mTvAllBills = Utils.castView(view7, R.id.tv_all_bills, "field 'mTvAllBills'", TextView.class);
        viewAllBills = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view8 = Utils.findRequiredView(source, R.id.ll_balance_record, "field 'll_balance_record' and method 'onClick'");
        target.ll_balance_record = Utils.castView(view8, R.id.ll_balance_record, "field 'll_balance_record'", LinearLayout.class);
        viewBalanceRecord = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The title is bound last, so a missing id here still aborts binding after all earlier
        // listeners were attached.
        target.tvActivityFinancialTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_financial_title, "field 'tvActivityFinancialTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FinancialActivity target = this.target;
        // Reading target into a local before nulling the field lets the rest of the method clear
        // the activity's views while the binding already counts as cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.mTvAvailableBalance = null;
        target.mTvWithdrawal = null;
        target.mLlWithdrawalRecord = null;
        target.mLlAccountInfo = null;
        target.mLlTradePsd = null;
        target.mRvRecords = null;
        target.iv_back = null;
        target.iv_calendar = null;
        target.mTvAllBills = null;
        target.ll_balance_record = null;
        target.tvActivityFinancialTitle = null;



        // Detaching the listeners drops the anonymous classes that hold a reference to the
        // activity, so the views can no longer call back into it after unbind.
        viewWithdrawal.setOnClickListener(null);
        viewWithdrawal = null;
        viewWithdrawalRecord.setOnClickListener(null);
        viewWithdrawalRecord = null;
        viewAccountInfo.setOnClickListener(null);
        viewAccountInfo = null;
        viewTradePsd.setOnClickListener(null);
        viewTradePsd = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewCalendar.setOnClickListener(null);
        viewAllBills.setOnClickListener(null);
        viewBalanceRecord.setOnClickListener(null);
        viewCalendar = null;
        viewAllBills = null;
        viewBalanceRecord = null;
    }
}
