package com.velnora.lewaimai.shop.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.function.statistics.takeoutStatic.TakeOutOrderStaActivity;
import com.velnora.lewaimai.shop.function.statistics.takeoutStatic.TakeOutOrderStaResultActivity;
import com.velnora.lewaimai.shop.function.statistics.takeoutStatic.TakeOutStaActivity;

import org.junit.Test;

/**
 * Takeout statistics: today's figures on the statistics menu, and a report (the orders of the whole
 * day, all shops) opened from it and summed by the stand-in from its stored orders.
 */
public class TakeOutStatisticsTest extends StatsTestBase {

    /**
     * The menu's 7 orders and 257.00 turnover are the same figures the sales report of this day
     * shows.
     */
    @Test
    public void todayAndOrderReportSumTheStoredOrders() throws InterruptedException {
        TakeOutStaActivity menu = open(TakeOutStaActivity.class);
        TextView orders = menu.findViewById(R.id.tv_order);
        waitFor(() -> !orders.getText().toString().isEmpty());
        // today: 5001-5006 of shop 1 and 5010 of shop 2 (none failed or cancelled)
        assertEquals("7", orders.getText().toString());
        assertEquals("257.00", ((TextView) menu.findViewById(R.id.tv_income)).getText().toString());

        // The report spans 00:00 to 23:59 of today, the same seven orders the menu counts.
        TakeOutOrderStaActivity form = click(menu, R.id.ll_order_statistics, TakeOutOrderStaActivity.class);
        times(form, R.id.tv_order_start_time, today("00:00"), R.id.tv_order_end_time, today("23:59"));
        TakeOutOrderStaResultActivity result = click(form, R.id.bt_statistics, TakeOutOrderStaResultActivity.class);
        TextView success = result.findViewById(R.id.tv_success);
        waitFor(() -> !success.getText().toString().isEmpty());
        // Of the seven, one has succeeded and none failed; the pie's centre ends with the total of
        // 7.
        assertEquals("1", success.getText().toString());
        assertEquals("0", ((TextView) result.findViewById(R.id.tv_fail)).getText().toString());
        assertTrue(((PieChart) result.findViewById(R.id.pieChart)).getCenterText().toString().endsWith("7"));
    }
}
