package com.velnora.lewaimai.shop.stats;

import static org.junit.Assert.assertEquals;

import com.github.mikephil.charting.charts.PieChart;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.function.statistics.errandStatic.ErrandDeliveryFeeStaActivity;
import com.velnora.lewaimai.shop.function.statistics.errandStatic.ErrandDeliveryFeeStaResultActivity;
import com.velnora.lewaimai.shop.function.statistics.errandStatic.ErrandStaActivity;

import org.junit.Test;

/**
 * The couriers' errand fees: the service fees of all couriers' errands over two days (the failed
 * one left out).
 */
public class ErrandFeeStatisticsTest extends StatsTestBase {

    /**
     * Three errands fall in the two days, but the failed one adds no fee. That leaves 18.00 +
     * 12.00 = 30.00.
     */
    @Test
    public void allCouriersErrandFeesOfTwoDays() throws InterruptedException {
        ErrandStaActivity menu = open(ErrandStaActivity.class);
        ErrandDeliveryFeeStaActivity form = click(menu, R.id.ll_sales_statistics, ErrandDeliveryFeeStaActivity.class);
        // Starting at day(-1) brings yesterday's failed 7003 into range, so its exclusion is
        // actually tested.
        times(form, R.id.tv_order_start_time, day(-1) + " 00:00", R.id.tv_order_end_time, today("23:59"));
        ErrandDeliveryFeeStaResultActivity result = click(form, R.id.bt_statistics, ErrandDeliveryFeeStaResultActivity.class);
        PieChart chart = result.findViewById(R.id.pieChart);
        waitFor(() -> chart.getCenterText() != null && chart.getCenterText().length() > 0); // the fees are in (getFeeInfo() throws before)
        // errands 7001 (18.00) and 7002 (12.00)
        assertEquals("跑腿服务费总计\n￥30.00", chart.getCenterText().toString());
    }
}
