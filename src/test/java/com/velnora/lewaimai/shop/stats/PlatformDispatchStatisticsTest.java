/*
 * Fills the dispatch statistics form with a range from yesterday's midnight to tonight and opens
 * the per-platform result, then checks its rows. From that result it clicks through to the per-day
 * detail, as the app does. There it checks the allowance total and the order count.
 */
package com.velnora.lewaimai.shop.stats;

import static org.junit.Assert.assertEquals;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.function.statistics.FadanStaticActivity;
import com.velnora.lewaimai.shop.function.statistics.FadanStaticDetailActivity;
import com.velnora.lewaimai.shop.function.statistics.FadanStaticDetailInfoActivity;

import org.junit.Test;

/**
 * Statistics of the takeout orders sent to delivery platforms: two days' orders by platform with
 * their delivery fees, then by day with the platforms' allowances.
 */
public class PlatformDispatchStatisticsTest extends StatsTestBase {

    @Test
    public void twoDaysByPlatformThenTheAllowances() throws InterruptedException {
        FadanStaticActivity form = open(FadanStaticActivity.class);
        times(form, R.id.tv_order_start_time, day(-1) + " 00:00", R.id.tv_order_end_time, today("23:59"));
        FadanStaticDetailActivity platforms = click(form, R.id.bt_statistics, FadanStaticDetailActivity.class);
        LinearLayout rows = platforms.findViewById(R.id.ll_show);
        // Two platform rows plus the all-platforms row make three children; each row's text holds
        // the name, the order count and the delivery fee.
        waitFor(() -> rows.getChildCount() == 3);
        assertEquals("达达配送  1单  配送费￥6.50", ((TextView) rows.getChildAt(0)).getText().toString());
        assertEquals("蜂鸟配送  1单  配送费￥7.00", ((TextView) rows.getChildAt(1)).getText().toString());
        // The total row sums the rows above: 1 + 1 = 2 orders and 6.50 + 7.00 = 13.50 in fees.
        assertEquals("全部平台  2单  配送费￥13.50", ((TextView) rows.getChildAt(2)).getText().toString());

        FadanStaticDetailInfoActivity days = click(platforms, R.id.bt_detail, FadanStaticDetailInfoActivity.class);
        TextView allowance = days.findViewById(R.id.tv_total_price);
        waitFor(() -> !allowance.getText().toString().isEmpty());
        // The detail reports the allowances over the same two days; its count of 2 matches the
        // all-platforms row.
        assertEquals("2.50", allowance.getText().toString());
        assertEquals("2", ((TextView) days.findViewById(R.id.tv_total_num)).getText().toString());
    }
}
