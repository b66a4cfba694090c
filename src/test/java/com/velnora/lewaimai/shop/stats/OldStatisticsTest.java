/*
 * Drives the statistics screens of the mine tab through the logged-in app. The menu's today
 * figures are waited for and checked, then the order report form is filled and its result opened.
 * Each screen is reached by clicking on the one before, so the result screen gets the intent the
 * form built, with the shop choice and the times in it. The second test checks that the shop
 * dialog keeps only a confirmed choice, by reading the extra that the result screen was started
 * with.
 */
package com.velnora.lewaimai.shop.stats;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.mine.statistics.OrderStatisticsActivity;
import com.velnora.lewaimai.shop.mine.statistics.StatisticsActivity;
import com.velnora.lewaimai.shop.mine.statistics.StatisticsResultActivity;

import org.junit.Test;

/**
 * The statistics of the "mine" tab (orders, turnover, customers and goods share the old request
 * form of SendRequestToServicer): today's figures, and one shop's orders of a day.
 */
public class OldStatisticsTest extends StatsTestBase {

    @Test
    public void todayAndOneShopsOrdersOfADay() throws InterruptedException {
        StatisticsActivity menu = open(StatisticsActivity.class);
        TextView orders = menu.findViewById(R.id.tv_today_order);
        // The figures come back from the server on another thread, so the text stays empty until
        // the main looper has handled the answer; asserting earlier would read an empty string.
        waitFor(() -> !orders.getText().toString().isEmpty());
        assertEquals("7", orders.getText().toString());
        assertEquals("257.00", ((TextView) menu.findViewById(R.id.tv_today_income)).getText().toString());
        // new customers: today's first orders (13900000001 ordered yesterday already)
        assertEquals("6", ((TextView) menu.findViewById(R.id.tv_new_client)).getText().toString());

        OrderStatisticsActivity form = click(menu, R.id.ll_order_statistics, OrderStatisticsActivity.class);
        times(form, R.id.tv_order_start_time, today("00:00"), R.id.tv_order_stop_time, today("23:59"));
        // pick reads the latest shown dialog, so the dialog must be opened first; row 0,
        // confirmed, writes that shop's name into the form.
        openDialog(form.findViewById(R.id.select_shop_info));
        pick(R.id.lv_diliveryman, 0, R.id.tv_confirm);
        assertEquals("湘味小馆", ((TextView) form.findViewById(R.id.tv_shop_info)).getText().toString());
        StatisticsResultActivity result = click(form, R.id.bt_statistics, StatisticsResultActivity.class);
        TextView total = result.findViewById(R.id.tv_total);
        waitFor(() -> !total.getText().toString().isEmpty());
        // 6 rather than the menu's 7, so the report counts only the chosen shop's orders of the
        // day.
        assertEquals("6", total.getText().toString());
    }

    @Test
    public void aShopTappedButNotConfirmedIsNotCounted() {
        OrderStatisticsActivity form = open(OrderStatisticsActivity.class);
        times(form, R.id.tv_order_start_time, today("00:00"), R.id.tv_order_stop_time, today("23:59"));
        openDialog(form.findViewById(R.id.select_shop_info));
        pick(R.id.lv_diliveryman, 0, R.id.tv_confirm);
        openDialog(form.findViewById(R.id.select_shop_info));
        // Row 1 is tapped but the dialog is left by tv_exit, so the form must keep the confirmed
        // first shop; the shop_info extra still being "1" shows the report is asked for that shop.
        pick(R.id.lv_diliveryman, 1, R.id.tv_exit);
        assertEquals("湘味小馆", ((TextView) form.findViewById(R.id.tv_shop_info)).getText().toString());
        StatisticsResultActivity result = click(form, R.id.bt_statistics, StatisticsResultActivity.class);
        assertEquals("1", result.getIntent().getStringExtra("shop_info"));
    }
}
