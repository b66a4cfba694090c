/*
 * Two walks through the cash register statistics screens. The first reads today's order count and
 * sales on CasherStaActivity and on the fast food screen, then runs a sales report for the second
 * shop in the list and its first account and checks the totals per way of payment. The second runs
 * the goods report for the second shop's second account and checks the rows of the result list.
 * Each label or list is awaited before it is read, since its content comes from a request.
 */
package com.velnora.lewaimai.shop.stats;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.function.statistics.casherStatic.CasherFastFoodStaActivity;
import com.velnora.lewaimai.shop.function.statistics.casherStatic.CasherStaActivity;
import com.velnora.lewaimai.shop.function.statistics.casherStatic.FastFoodGoodsStaActivity;
import com.velnora.lewaimai.shop.function.statistics.casherStatic.FastFoodGoodsStaResultActivity;
import com.velnora.lewaimai.shop.function.statistics.casherStatic.FastFoodSaleStaActivity;
import com.velnora.lewaimai.shop.function.statistics.casherStatic.FastFoodSaleStaResultActivity;

import org.junit.Test;

/**
 * Cash register statistics (fast food, weighing, scan ordering, normal cashier and dine-in share
 * the screens' code): today's figures, and the turnover of one shop by way of payment.
 */
public class CashierStatisticsTest extends StatsTestBase {

    @Test
    public void registersTodayAndOneShopsTurnoverByWayOfPayment() throws InterruptedException {
        CasherStaActivity menu = open(CasherStaActivity.class);
        TextView orders = menu.findViewById(R.id.tv_today_order);
        // The labels start empty and are filled from the server, so each figure is awaited before
        // it is read.
        waitFor(() -> !orders.getText().toString().isEmpty());
        assertEquals("6", orders.getText().toString());
        // 231.50 covers every kind of register order today; the fast food screen below shows only
        // its 60.00 share of it.
        assertEquals("231.50", ((TextView) menu.findViewById(R.id.tv_today_sales)).getText().toString());

        CasherFastFoodStaActivity fastFood = click(menu, R.id.ll_fastfood_statistics, CasherFastFoodStaActivity.class);
        TextView fastFoodSales = fastFood.findViewById(R.id.tv_today_sales);
        waitFor(() -> !fastFoodSales.getText().toString().isEmpty());
        // 60.00 is both shops' fast food together: shop 1's 30.00 by WeChat and 4.00 in cash, plus
        // shop 2's 26.00, which makes 60.00.
        assertEquals("60.00", fastFoodSales.getText().toString());

        FastFoodSaleStaActivity form = click(fastFood, R.id.ll_fastfood_sales_statistics, FastFoodSaleStaActivity.class);
        times(form, R.id.tv_order_start_time, today("00:00"), R.id.tv_order_end_time, today("23:59"));
        openDialog(form.findViewById(R.id.ll_select_shop));
        // Index 1 picks the shop whose name is checked on the next line and whose figures follow.
        pick(R.id.lv_shop, 1, R.id.tv_confirm);
        assertEquals("湘味小馆", ((TextView) form.findViewById(R.id.tv_shop_info)).getText().toString());
        openDialog(form.findViewById(R.id.ll_select_acount));
        // The account dialog reuses the lv_shop list id but confirms with tv_confirm_acount; index
        // 0 is taken.
        pick(R.id.lv_shop, 0, R.id.tv_confirm_acount);
        FastFoodSaleStaResultActivity result = click(form, R.id.bt_statistics, FastFoodSaleStaResultActivity.class);
        TextView wechat = result.findViewById(R.id.tv_wechat_pay);
        waitFor(() -> !wechat.getText().toString().isEmpty());
        // shop 1's fast food today: 30.00 by WeChat, 4.00 in cash (shop 2's 26.00 left out)
        assertEquals("30.0", wechat.getText().toString());
        // This result screen prints one decimal, as in 4.0, unlike the two-decimal labels above.
        assertEquals("4.0", ((TextView) result.findViewById(R.id.tv_cash_pay)).getText().toString());
        // The third payment label shows 0.0, since none of the counted orders was paid that way.
        assertEquals("0.0", ((TextView) result.findViewById(R.id.tv_zidingyi_pay)).getText().toString());
    }

    @Test
    public void oneRegisterAccountsFastFoodGoods() throws InterruptedException {
        CasherFastFoodStaActivity fastFood = open(CasherFastFoodStaActivity.class);
        FastFoodGoodsStaActivity form = click(fastFood, R.id.ll_fastfood_goods_statistics, FastFoodGoodsStaActivity.class);
        times(form, R.id.tv_order_start_time, today("00:00"), R.id.tv_order_end_time, today("23:59"));
        openDialog(form.findViewById(R.id.ll_select_shop));
        pick(R.id.lv_shop, 1, R.id.tv_confirm);
        openDialog(form.findViewById(R.id.ll_select_acount));
        // Index 1 in the account list picks the account whose name is checked on the next line.
        pick(R.id.lv_shop, 1, R.id.tv_confirm_acount);
        assertEquals("收银员小王", ((TextView) form.findViewById(R.id.tv_casher_acount)).getText().toString());
        FastFoodGoodsStaResultActivity result = click(form, R.id.bt_statistics, FastFoodGoodsStaResultActivity.class);
        ListView rows = ((PullToRefreshListView) result.findViewById(R.id.xlv_statistics_result)).getRefreshableView();
        // Only the adapter's presence is awaited before its count is read.
        waitFor(() -> rows.getAdapter() != null);
        // below the list's header row: 收银员小王's (register 801) fast food order 1, not 小李's rice
        assertEquals(3, rows.getAdapter().getCount());
        // Position 1 is read as the first goods row, just after the header.
        View first = rows.getAdapter().getView(1, null, rows);
        assertEquals("辣椒炒肉", ((TextView) first.findViewById(R.id.tv_goods_name)).getText().toString());
        // The order holds one portion of that dish.
        assertEquals("1", ((TextView) first.findViewById(R.id.tv_goods_num)).getText().toString());
    }
}
