/*
 * Checks today's WeChat in-store orders and turnover on the menu. It then fills the sales form for
 * two days, picks one shop in the dialog and reads the total turnover in the result.
 */
package com.velnora.lewaimai.shop.stats;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.function.statistics.wechartStatic.WeChatSaleStaActivity;
import com.velnora.lewaimai.shop.function.statistics.wechartStatic.WeChatSaleStaResultActivity;
import com.velnora.lewaimai.shop.function.statistics.wechartStatic.WeChatStaActivity;

import org.junit.Test;

/**
 * WeChat in-store statistics (orders, turnover and goods share the forms' code): today's orders,
 * and one shop's turnover of two days.
 */
public class WeChatStatisticsTest extends StatsTestBase {

    @Test
    public void todayAndOneShopsTurnoverOfTwoDays() throws InterruptedException {
        WeChatStaActivity menu = open(WeChatStaActivity.class);
        TextView orders = menu.findViewById(R.id.tv_today_order);
        waitFor(() -> !orders.getText().toString().isEmpty());
        // Two orders today, 62.00 + 69.00 = 131.00.
        assertEquals("2", orders.getText().toString());
        assertEquals("131.00", ((TextView) menu.findViewById(R.id.tv_today_sales)).getText().toString());

        WeChatSaleStaActivity form = click(menu, R.id.ll_wechat_sales_statistics, WeChatSaleStaActivity.class);
        times(form, R.id.tv_order_start_time, day(-1) + " 00:00", R.id.tv_order_end_time, today("23:59"));
        // The dialog must be showing before pick reads it; its first row, confirmed, limits the
        // report to one shop.
        openDialog(form.findViewById(R.id.ll_select_shop));
        pick(R.id.lv_shop, 0, R.id.tv_confirm);
        WeChatSaleStaResultActivity result = click(form, R.id.bt_statistics, WeChatSaleStaResultActivity.class);
        TextView total = result.findViewById(R.id.tv_total);
        // The total is filled from the server's answer on the main looper, so it is waited for
        // before it is read.
        waitFor(() -> !total.getText().toString().isEmpty());
        // 62.00 and 69.00 today, 32.00 yesterday
        assertEquals("163.00", total.getText().toString());
    }
}
