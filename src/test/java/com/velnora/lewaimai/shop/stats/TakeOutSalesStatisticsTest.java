/*
 * Opens the takeout menu, moves on to the sales form and submits it with today's whole day for all
 * shops. It then checks the chart's total and the food part of the returned sales figures.
 */
package com.velnora.lewaimai.shop.stats;

import static org.junit.Assert.assertEquals;

import com.github.mikephil.charting.charts.PieChart;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.function.statistics.takeoutStatic.TakeOutSaleStaActivity;
import com.velnora.lewaimai.shop.function.statistics.takeoutStatic.TakeOutSaleStaResultActivity;
import com.velnora.lewaimai.shop.function.statistics.takeoutStatic.TakeOutStaActivity;

import org.junit.Test;

/**
 * Takeout sales statistics: the turnover of all shops today and what it is made of.
 */
public class TakeOutSalesStatisticsTest extends StatsTestBase {

    @Test
    public void todaysTurnoverAndItsParts() throws InterruptedException {
        TakeOutStaActivity menu = open(TakeOutStaActivity.class);
        TakeOutSaleStaActivity form = click(menu, R.id.ll_sales_statistics, TakeOutSaleStaActivity.class);
        times(form, R.id.tv_order_start_time, today("00:00"), R.id.tv_order_end_time, today("23:59"));
        TakeOutSaleStaResultActivity result = click(form, R.id.bt_statistics, TakeOutSaleStaResultActivity.class);
        // The sales figures arrive first and the chart is drawn from them; waiting for both keeps
        // the centre text from being read while it is still null.
        waitFor(() -> result.getSalesStatis() != null);
        PieChart chart = result.findViewById(R.id.pieChart);
        waitFor(() -> chart.getCenterText() != null);
        // 257.00 matches today's takeout income; the food figure below is 26.00 less.
        assertEquals("外卖营业额总计\n￥257.00", chart.getCenterText().toString());
        // the food of today's seven orders, without packing and delivery
        assertEquals("231.00", result.getSalesStatis().food_price_count);
    }
}
