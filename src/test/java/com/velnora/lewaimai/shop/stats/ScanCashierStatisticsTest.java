/*
 * Checks today's scanned-code payments on the menu, then fills the shared report form for one shop
 * over two days and reads the result, split by payment service. Each screen is opened by clicking
 * on the one before, so the form's times and shop go on to the result.
 */
package com.velnora.lewaimai.shop.stats;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.function.statistics.scancashier.CashierOrderDetailStatisticsActivity;
import com.velnora.lewaimai.shop.function.statistics.scancashier.ScanCashierSetDataActivity;
import com.velnora.lewaimai.shop.function.statistics.scancashier.ScanCashierStatisticsActivity;

import org.junit.Test;

/**
 * Statistics of the payments taken by scanned code (orders and turnover share the form): today's,
 * and one shop's payments of two days by payment service.
 */
public class ScanCashierStatisticsTest extends StatsTestBase {

    @Test
    public void todayAndOneShopsPaymentsByService() throws InterruptedException {
        ScanCashierStatisticsActivity menu = open(ScanCashierStatisticsActivity.class);
        TextView orders = menu.findViewById(R.id.tv_today_order);
        // The menu's figures arrive asynchronously; the order count stays empty until the answer
        // has been handled on the main looper.
        waitFor(() -> !orders.getText().toString().isEmpty());
        assertEquals("1", orders.getText().toString());
        assertEquals("36.00", ((TextView) menu.findViewById(R.id.tv_today_sales)).getText().toString());

        ScanCashierSetDataActivity form = click(menu, R.id.ll_order_statistics, ScanCashierSetDataActivity.class);
        times(form, R.id.tv_order_start_time, day(-1) + " 00:00", R.id.tv_order_end_time, today("23:59"));
        // The dialog must be showing before pick, which reads the latest dialog; row 0, confirmed,
        // narrows the report to one shop.
        openDialog(form.findViewById(R.id.ll_cashier_shop));
        pick(R.id.lv_shop, 0, R.id.tv_confirm);
        CashierOrderDetailStatisticsActivity result = click(form, R.id.bt_statistics, CashierOrderDetailStatisticsActivity.class);
        TextView wechat = result.findViewById(R.id.tv_weChat_pay);
        // All the result fields are filled from one answer, so waiting for the WeChat count is
        // enough before reading the tv_zhifubao_pay count.
        waitFor(() -> !wechat.getText().toString().isEmpty());
        assertEquals("1", wechat.getText().toString());
        assertEquals("1", ((TextView) result.findViewById(R.id.tv_zhifubao_pay)).getText().toString());
    }
}
