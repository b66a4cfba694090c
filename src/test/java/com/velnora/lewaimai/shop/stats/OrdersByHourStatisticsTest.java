/*
 * Opens the operating statistics menu, moves on to the orders-by-time form and submits it as it
 * opens, with no times written into it. It then checks a single hour row of the result.
 */
package com.velnora.lewaimai.shop.stats;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.function.statistics.operateStatic.OperateStaActivity;
import com.velnora.lewaimai.shop.function.statistics.operateStatic.OrderByTimeStaActivity;
import com.velnora.lewaimai.shop.function.statistics.operateStatic.OrderByTimeStaResultActivity;

import org.junit.Test;

/**
 * Orders by the hour: today's orders of all shops in each hour, by where they were taken.
 */
public class OrdersByHourStatisticsTest extends StatsTestBase {

    @Test
    public void todaysOrdersOfAnHourByWhereTheyWereTaken() throws InterruptedException {
        OperateStaActivity menu = open(OperateStaActivity.class);
        OrderByTimeStaActivity form = click(menu, R.id.ll_order_by_time, OrderByTimeStaActivity.class);
        OrderByTimeStaResultActivity result = click(form, R.id.bt_statistics, OrderByTimeStaResultActivity.class);
        LinearLayout hours = result.findViewById(R.id.ll_content);
        // The result adds one child row per hour, so 24 children means the answer has been drawn,
        // and child 11 is the 11:00-12:00 slot.
        waitFor(() -> hours.getChildCount() == 24);
        // 11:00-12:00: takeout 5010, cash register orders 1 and 7
        View eleven = hours.getChildAt(11);
        assertEquals("11:00-12:00", ((TextView) eleven.findViewById(R.id.tv_time)).getText().toString());
        // The total of 3 is the one takeout order plus the two cash register orders, which the
        // next two fields check separately.
        assertEquals("3", ((TextView) eleven.findViewById(R.id.tv_total_order_num)).getText().toString());
        assertEquals("1", ((TextView) eleven.findViewById(R.id.tv_waimai_order)).getText().toString());
        assertEquals("2", ((TextView) eleven.findViewById(R.id.tv_shouyinji_order)).getText().toString());
    }
}
