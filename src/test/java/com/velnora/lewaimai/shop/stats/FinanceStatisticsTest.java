/*
 * Opens the shop turnover form from the finance menu, sets the whole of today, picks one shop and
 * reads the five sources on the result screen.
 */
package com.velnora.lewaimai.shop.stats;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.function.statistics.financeStatic.FinanceStaActivity;
import com.velnora.lewaimai.shop.function.statistics.financeStatic.ShopFinanceStaActivity;
import com.velnora.lewaimai.shop.function.statistics.financeStatic.ShopFinanceStaResultActivity;

import org.junit.Test;

/**
 * Finance statistics (the shop's turnover; branch and cost accounting share the form's code): one
 * shop's turnover of a day, by where it was taken, summed from takeout, in-store WeChat, cash
 * register and checkout counter records.
 */
public class FinanceStatisticsTest extends StatsTestBase {

    @Test
    public void oneShopsTurnoverOfADayByWhereItWasTaken() throws InterruptedException {
        FinanceStaActivity menu = open(FinanceStaActivity.class);
        ShopFinanceStaActivity form = click(menu, R.id.ll_shop_sales, ShopFinanceStaActivity.class);
        times(form, R.id.tv_order_start_time, today("00:00"), R.id.tv_order_end_time, today("23:59"));
        openDialog(form.findViewById(R.id.ll_select_shop));
        // Index 1 is the second row of the shop list; the result counts that shop only.
        pick(R.id.lv_shop, 1, R.id.tv_confirm);
        ShopFinanceStaResultActivity result = click(form, R.id.bt_statistics, ShopFinanceStaResultActivity.class);
        TextView takeout = result.findViewById(R.id.tv_waimai);
        // The takeout label is empty until the figures load; the other four are read right after
        // it without waiting.
        waitFor(() -> !takeout.getText().toString().isEmpty());
        assertEquals("226.00", takeout.getText().toString());
        assertEquals("131.00", ((TextView) result.findViewById(R.id.tv_shop)).getText().toString());
        assertEquals("205.50", ((TextView) result.findViewById(R.id.tv_shouyinji)).getText().toString());
        assertEquals("32.00", ((TextView) result.findViewById(R.id.tv_shouyintai)).getText().toString());
        // Summed, the five labels come to 639.50: 226.00 + 131.00 + 205.50 + 32.00 + 45.00.
        assertEquals("45.00", ((TextView) result.findViewById(R.id.tv_shouyintai_scan)).getText().toString());
    }
}
