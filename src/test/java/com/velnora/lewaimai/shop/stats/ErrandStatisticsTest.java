package com.velnora.lewaimai.shop.stats;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.function.statistics.errandStatic.ErrandOrderStaActivity;
import com.velnora.lewaimai.shop.function.statistics.errandStatic.ErrandOrderStaResultActivity;
import com.velnora.lewaimai.shop.function.statistics.errandStatic.ErrandStaActivity;

import org.junit.Test;

/**
 * Errand statistics (orders, turnover and the couriers' orders and fees share the forms' code):
 * the errands of all categories over two days, by state.
 */
public class ErrandStatisticsTest extends StatsTestBase {

    /**
     * The three errands of the two days split 2 on the way, 0 finished and 1 failed. Both an open
     * and a taken errand count as on the way.
     */
    @Test
    public void theErrandsOfTwoDaysByState() throws InterruptedException {
        ErrandStaActivity menu = open(ErrandStaActivity.class);
        ErrandOrderStaActivity form = click(menu, R.id.ll_errand_order_statistics, ErrandOrderStaActivity.class);
        // Starting at day(-1) is what brings in 7003, yesterday's failed errand.
        times(form, R.id.tv_order_start_time, day(-1) + " 00:00", R.id.tv_order_end_time, today("23:59"));
        ErrandOrderStaResultActivity result = click(form, R.id.bt_statistics, ErrandOrderStaResultActivity.class);
        TextView sending = result.findViewById(R.id.tv_delivery);
        waitFor(() -> !sending.getText().toString().isEmpty());
        // 7001 open and 7002 taken today, 7003 failed yesterday
        assertEquals("2", sending.getText().toString());
        assertEquals("0", ((TextView) result.findViewById(R.id.tv_success)).getText().toString());
        assertEquals("1", ((TextView) result.findViewById(R.id.tv_fail)).getText().toString());
    }
}
