/*
 * Opens the takeout menu, fills the settlement form for two days and picks a shop in a separate
 * picker screen. It hands the picker's result back to the form, then opens the report. The report
 * splits the range's turnover into the shop's share and the platform's share.
 */
package com.velnora.lewaimai.shop.stats;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.function.groupbuy.SelectGroupshopActivity;
import com.velnora.lewaimai.shop.function.statistics.takeoutStatic.TakeOutNewFinanceStaActivity;
import com.velnora.lewaimai.shop.function.statistics.takeoutStatic.TakeOutNewFinanceStaResultActivity;
import com.velnora.lewaimai.shop.function.statistics.takeoutStatic.TakeOutStaActivity;

import org.junit.Test;

/**
 * Takeout settlement: what one shop's orders of two days bring the shop and the platform (which
 * takes the delivery fee of the orders it delivers; none here).
 */
public class SettlementStatisticsTest extends StatsTestBase {

    @Test
    public void twoDaysSettledBetweenShopAndPlatform() throws InterruptedException {
        TakeOutStaActivity menu = open(TakeOutStaActivity.class);
        TakeOutNewFinanceStaActivity form = click(menu, R.id.ll_new_finance_statistics, TakeOutNewFinanceStaActivity.class);
        times(form, R.id.tv_order_start_time, day(-1) + " 00:00", R.id.tv_order_end_time, today("23:59"));
        // the shop picker's first row
        SelectGroupshopActivity picker = click(form, R.id.ll_select_shop, SelectGroupshopActivity.class);
        ListView shops = ((PullToRefreshListView) picker.findViewById(R.id.myxlistview)).getRefreshableView();
        // Row 0 is the pull-to-refresh header, so more than one row means the shops have arrived,
        // and position 1 is the first shop.
        waitFor(() -> shops.getAdapter().getCount() > 1);
        shops.performItemClick(null, 1, 1);
        // The picker was started for a result; its result code and intent go back to the form by
        // hand, keyed by the picker's intent, and the form then shows the shop's name.
        shadowOf(form).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("湘味小馆", ((TextView) form.findViewById(R.id.tv_shop_info)).getText().toString());
        TakeOutNewFinanceStaResultActivity result = click(form, R.id.bt_statistics, TakeOutNewFinanceStaResultActivity.class);
        TextView merchant = result.findViewById(R.id.tv_merchant);
        waitFor(() -> !merchant.getText().toString().isEmpty());
        // shop 1's six orders of today (226.00) and 5009 of yesterday (90.00)
        assertEquals("316.00", merchant.getText().toString());
        // Zero because the platform delivered none of these orders, so it takes no delivery fees.
        assertEquals("0.00", ((TextView) result.findViewById(R.id.tv_platform)).getText().toString());
    }
}
