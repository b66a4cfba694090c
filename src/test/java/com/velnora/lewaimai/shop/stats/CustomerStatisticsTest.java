package com.velnora.lewaimai.shop.stats;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.function.statistics.operateStatic.ClientStatisticsActivity;
import com.velnora.lewaimai.shop.function.statistics.operateStatic.ClientStatisticsResultActivity;
import com.velnora.lewaimai.shop.function.statistics.operateStatic.OperateStaActivity;

import org.junit.Test;

/**
 * Operating statistics (customers, and orders by the hour): the new customers of a day, those
 * whose first order falls in it.
 */
public class CustomerStatisticsTest extends StatsTestBase {

    @Test
    public void theNewCustomersOfADay() throws InterruptedException {
        OperateStaActivity menu = open(OperateStaActivity.class);
        ClientStatisticsActivity form = click(menu, R.id.ll_client, ClientStatisticsActivity.class);
        // This form's end field is tv_order_stop_time, not tv_order_end_time as on the other
        // forms.
        times(form, R.id.tv_order_start_time, today("00:00"), R.id.tv_order_stop_time, today("23:59"));
        ClientStatisticsResultActivity result = click(form, R.id.bt_statistics, ClientStatisticsResultActivity.class);
        TextView total = result.findViewById(R.id.tv_total);
        waitFor(() -> !total.getText().toString().isEmpty());
        // today's orders come from seven customers; 13900000001 ordered yesterday already
        assertEquals("6", total.getText().toString());
    }
}
