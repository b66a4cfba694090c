/*
 * Goes from the cash register menu to the dine-in menu and checks its today figures. It then opens
 * the sales form, sets a range from yesterday to today's end, picks the second shop and the first
 * account, and reads the result by way of payment. The account picker reuses the list id lv_shop
 * but is confirmed with its own button.
 */
package com.velnora.lewaimai.shop.stats;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.function.statistics.casherStatic.CasherStaActivity;
import com.velnora.lewaimai.shop.function.statistics.zhengcan.ZhengCanSaleStaResultActivity;
import com.velnora.lewaimai.shop.function.statistics.zhengcan.ZhengCanStaActivity;
import com.velnora.lewaimai.shop.function.statistics.zhengcan.ZhengCanStatisticsActivity;

import org.junit.Test;

/**
 * Dine-in statistics of the cash registers (orders, turnover and goods share the form): today's
 * dine-in orders, and one shop's dine-in turnover by way of payment.
 */
public class DineInStatisticsTest extends StatsTestBase {

    @Test
    public void todayAndOneShopsDineInTurnoverByWayOfPayment() throws InterruptedException {
        CasherStaActivity registers = open(CasherStaActivity.class);
        ZhengCanStatisticsActivity menu = click(registers, R.id.ll_zhengcan_statistics, ZhengCanStatisticsActivity.class);
        TextView orders = menu.findViewById(R.id.tv_today_order);
        // The today labels are empty until the figures load, so the order count is awaited before
        // both are read.
        waitFor(() -> !orders.getText().toString().isEmpty());
        assertEquals("1", orders.getText().toString());
        assertEquals("88.00", ((TextView) menu.findViewById(R.id.tv_today_sales)).getText().toString());

        ZhengCanStaActivity form = click(menu, R.id.ll_sales_statistics, ZhengCanStaActivity.class);
        times(form, R.id.tv_order_start_time, day(-1) + " 00:00", R.id.tv_order_end_time, today("23:59"));
        openDialog(form.findViewById(R.id.ll_select_shop));
        pick(R.id.lv_shop, 1, R.id.tv_confirm);
        assertEquals("湘味小馆", ((TextView) form.findViewById(R.id.tv_shop_info)).getText().toString());
        openDialog(form.findViewById(R.id.ll_select_acount));
        pick(R.id.lv_shop, 0, R.id.tv_confirm_acount);
        ZhengCanSaleStaResultActivity result = click(form, R.id.bt_statistics, ZhengCanSaleStaResultActivity.class);
        TextView wechat = result.findViewById(R.id.tv_wechat_pay);
        waitFor(() -> !wechat.getText().toString().isEmpty());
        // The result shows one decimal place (88.0) where the menu's today sales show two (88.00);
        // the one WeChat order is the whole turnover, so cash reads 0.0.
        assertEquals("88.0", wechat.getText().toString());
        assertEquals("0.0", ((TextView) result.findViewById(R.id.tv_cash_pay)).getText().toString());
    }
}
