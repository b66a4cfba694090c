/*
 * Connects TakeOutStaActivity to its layout. The constructor finds each required view by id and
 * stores it in the activity's matching field. It also gives the seven statistic rows debouncing
 * click listeners, all of which forward to the activity's single onClick. Each clickable row is
 * kept in a field here so unbind can later detach its listener and drop both the activity's
 * references and its own. unbind may run only once per binding, and a second call throws.
 */
package com.velnora.lewaimai.shop.function.statistics.takeoutStatic;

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

public class TakeOutStaActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity is set in the constructor and cleared first in unbind, which is how a
     * repeated unbind is detected.
     */
    private TakeOutStaActivity target;

    /**
     * The row views are kept only so unbind can remove their click listeners; the activity's own
     * fields are nulled separately.
     */
    private View orderStatisticsView;

    private View salesStatisticsView;

    private View yingdeStatisticsView;

    private View numStatisticsView;

    private View errandStatisticsView;

    private View newFinanceStatisticsView;

    private View newFinanceStatisticsOldView;

    @UiThread
    public TakeOutStaActivity_ViewBinding(TakeOutStaActivity target) {
        // Uses the window's decor view as the root, so views are searched across the whole window
        // content; the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TakeOutStaActivity_ViewBinding(final TakeOutStaActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // message string names the field for that error.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
        target.tv_order = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tv_order'", TextView.class);
        target.mTvYingdeMoney = Utils.findRequiredViewAsType(source, R.id.tv_yingde_money, "field 'mTvYingdeMoney'", TextView.class);
        target.tv_income = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tv_income'", TextView.class);
        // Clickable rows are fetched as plain views first, so the same object can be cast into the
        // field, saved for unbind and given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.ll_order_statistics, "field 'mLlOrderStatistics' and method 'onClick'");
        target.mLlOrderStatistics = Utils.castView(view, R.id.ll_order_statistics, "field 'mLlOrderStatistics'", LinearLayout.class);
        orderStatisticsView = view;
        // The debouncing listener drops further clicks until the first one has been dispatched, so
        // a quick double tap on a row opens its screen once; target.onClick then switches on the
        // view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sales_statistics, "field 'mLlSalesStatistics' and method 'onClick'");
        target.mLlSalesStatistics = Utils.castView(view, R.id.ll_sales_statistics, "field 'mLlSalesStatistics'", LinearLayout.class);
        salesStatisticsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_yingde_statistics, "field 'mLlYingdeStatistics' and method 'onClick'");
        target.mLlYingdeStatistics = Utils.castView(view, R.id.ll_yingde_statistics, "field 'mLlYingdeStatistics'", LinearLayout.class);
        yingdeStatisticsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_num_statistics, "field 'mLlNumStatistics' and method 'onClick'");
        target.mLlNumStatistics = Utils.castView(view, R.id.ll_num_statistics, "field 'mLlNumStatistics'", LinearLayout.class);
        numStatisticsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The errand and finance rows are bound and wired even when initView hides them; a row set
        // to GONE receives no clicks.
        view = Utils.findRequiredView(source, R.id.ll_errand_statistics, "field 'mLlErrandStatistics' and method 'onClick'");
        target.mLlErrandStatistics = Utils.castView(view, R.id.ll_errand_statistics, "field 'mLlErrandStatistics'", LinearLayout.class);
        errandStatisticsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_new_finance_statistics, "field 'mLlNewFinanceStatistics' and method 'onClick'");
        target.mLlNewFinanceStatistics = Utils.castView(view, R.id.ll_new_finance_statistics, "field 'mLlNewFinanceStatistics'", LinearLayout.class);
        newFinanceStatisticsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The last row follows the same pattern, and its listener also routes into onClick, where
        // it opens the finance screen with the "1" type extra.
        view = Utils.findRequiredView(source, R.id.ll_new_finance_statistics_old, "field 'llNewFinanceStatisticsOld' and method 'onClick'");
        target.llNewFinanceStatisticsOld = Utils.castView(view, R.id.ll_new_finance_statistics_old, "field 'llNewFinanceStatisticsOld'", LinearLayout.class);
        newFinanceStatisticsOldView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the field to a local and nulls it before clearing, so a second unbind sees null
        // and throws instead of clearing twice.
        TakeOutStaActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field of the activity, including the text views that have no listener,
        // so the activity holds no bound view after unbinding.
        target.mToolbar = null;
        target.tv_order = null;
        target.mTvYingdeMoney = null;
        target.tv_income = null;
        target.mLlOrderStatistics = null;
        target.mLlSalesStatistics = null;
        target.mLlYingdeStatistics = null;
        target.mLlNumStatistics = null;
        target.mLlErrandStatistics = null;
        target.mLlNewFinanceStatistics = null;
        target.llNewFinanceStatisticsOld = null;

        // Each listener is removed before its saved view reference is dropped, covering the same
        // seven rows wired in the constructor.
        orderStatisticsView.setOnClickListener(null);
        orderStatisticsView = null;
        salesStatisticsView.setOnClickListener(null);
        salesStatisticsView = null;
        yingdeStatisticsView.setOnClickListener(null);
        yingdeStatisticsView = null;
        numStatisticsView.setOnClickListener(null);
        numStatisticsView = null;
        errandStatisticsView.setOnClickListener(null);
        errandStatisticsView = null;
        newFinanceStatisticsView.setOnClickListener(null);
        newFinanceStatisticsView = null;
        newFinanceStatisticsOldView.setOnClickListener(null);
        newFinanceStatisticsOldView = null;
    }
}
