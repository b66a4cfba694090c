/*
 * Walks the checkout counter screens from the menu to the result. The menu's today figures are
 * checked first. Its sales entry then opens the form, where a range, the first shop and then the
 * first counter are set. The counter picker is opened after the shop is confirmed, and both
 * pickers reuse the list id lv_shop.
 */
package com.velnora.lewaimai.shop.stats;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.function.statistics.shouyintaiStatic.ShouyintaiSalesStaResultActivity;
import com.velnora.lewaimai.shop.function.statistics.shouyintaiStatic.ShouyintaiSetDataActivity;
import com.velnora.lewaimai.shop.function.statistics.shouyintaiStatic.ShouyintaiStaActivity;

import org.junit.Test;

/**
 * Checkout counter statistics (orders and turnover share the form): today's payments of all
 * counters, and one counter's turnover of two days by way of payment.
 */
public class CheckStandStatisticsTest extends StatsTestBase {

    @Test
    public void todayAndOneCountersTurnoverByWayOfPayment() throws InterruptedException {
        ShouyintaiStaActivity menu = open(ShouyintaiStaActivity.class);
        TextView orders = menu.findViewById(R.id.tv_today_order);
        // The today labels stay empty until the figures are loaded, so the order count is awaited
        // before either label is read.
        waitFor(() -> !orders.getText().toString().isEmpty());
        assertEquals("3", orders.getText().toString());
        assertEquals("95.00", ((TextView) menu.findViewById(R.id.tv_today_sales)).getText().toString());

        ShouyintaiSetDataActivity form = click(menu, R.id.ll_sales_statistics, ShouyintaiSetDataActivity.class);
        // The range runs from yesterday's midnight to today's 23:59, so both days' payments of the
        // chosen counter are counted.
        times(form, R.id.tv_order_start_time, day(-1) + " 00:00", R.id.tv_order_end_time, today("23:59"));
        openDialog(form.findViewById(R.id.ll_cashier_shop));
        pick(R.id.lv_shop, 0, R.id.tv_confirm);
        assertEquals("湘味小馆", ((TextView) form.findViewById(R.id.tv_cashier_shop)).getText().toString());
        openDialog(form.findViewById(R.id.ll_cashier_shouyitai));
        pick(R.id.lv_shop, 0, R.id.tv_confirm);
        assertEquals("前台收银台", ((TextView) form.findViewById(R.id.tv_cashier_shouyitai)).getText().toString());
        ShouyintaiSalesStaResultActivity result = click(form, R.id.bt_statistics, ShouyintaiSalesStaResultActivity.class);
        TextView wechat = result.findViewById(R.id.tv_weChat_pay);
        // Only the WeChat figure is awaited; the Alipay and member figures are read right after
        // it, so the test relies on all three being set together.
        waitFor(() -> !wechat.getText().toString().isEmpty());
        assertEquals("45.00", wechat.getText().toString());
        assertEquals("32.00", ((TextView) result.findViewById(R.id.tv_zhifubao_pay)).getText().toString());
        // Summed, the three ways of payment come to 137.00 for the two days.
        assertEquals("60.00", ((TextView) result.findViewById(R.id.tv_vip_pay)).getText().toString());
    }
}
