/*
 * Drives the group-buy coupon statistics from the menu through a form to a result screen, using
 * StatsTestBase's helpers. A form gets a time range and a brand picked in its dialog, then the
 * statistics button opens the result screen, whose totals or list the tests read. The second test
 * checks that asking for another page after a short first page leaves the rows unchanged.
 */
package com.velnora.lewaimai.shop.stats;

import static org.junit.Assert.assertEquals;

import android.database.DataSetObserver;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.function.statistics.groupbuyStatic.GBGoodsSalesActivity;
import com.velnora.lewaimai.shop.function.statistics.groupbuyStatic.GBGoodsStaResultActivity;
import com.velnora.lewaimai.shop.function.statistics.groupbuyStatic.GBrandSalesActivity;
import com.velnora.lewaimai.shop.function.statistics.groupbuyStatic.GBrandSalesStaResultActivity;
import com.velnora.lewaimai.shop.function.statistics.groupbuyStatic.GroupByStaActivity;

import org.junit.Test;

/**
 * Group-buy coupon statistics (sales, verification and goods share the forms' code): today's
 * figures, one brand's coupon sales of six days, and its goods sold, page by page.
 */
public class GroupBuyCouponStatisticsTest extends StatsTestBase {

    @Test
    public void todayAndOneBrandsSalesOfSixDays() throws InterruptedException {
        GroupByStaActivity menu = open(GroupByStaActivity.class);
        TextView orders = menu.findViewById(R.id.today_gb_order);
        // The order count is blank until today's figures arrive, so the wait is for any text, and
        // the value is checked after it: no group-buy orders today.
        waitFor(() -> !orders.getText().toString().isEmpty());
        assertEquals("0", orders.getText().toString());

        GBrandSalesActivity form = click(menu, R.id.ll_gb_xse_statistics, GBrandSalesActivity.class);
        // Five days ago at 00:00 to today at 23:59 spans six days.
        times(form, R.id.tv_order_start_time, day(-5) + " 00:00", R.id.tv_order_end_time, today("23:59"));
        openDialog(form.findViewById(R.id.ll_select_brand));
        // Picks the first brand in the dialog's lv_shop list and confirms it with tv_confirm.
        pick(R.id.lv_shop, 0, R.id.tv_confirm);
        GBrandSalesStaResultActivity result = click(form, R.id.bt_statistics, GBrandSalesStaResultActivity.class);
        TextView total = result.findViewById(R.id.tv_total_sale);
        waitFor(() -> !total.getText().toString().isEmpty());
        assertEquals("169.00", total.getText().toString());
        // the other totals add up the days' columns: three coupons sold, one refunded
        assertEquals("3", ((TextView) result.findViewById(R.id.tv_total_use)).getText().toString());
        assertEquals("45.00", ((TextView) result.findViewById(R.id.tv_total_refund)).getText().toString());
    }

    @Test
    public void oneBrandsGoodsPulledUpPastTheLastPageAreNotListedTwice() throws InterruptedException {
        GroupByStaActivity menu = open(GroupByStaActivity.class);
        GBGoodsSalesActivity form = click(menu, R.id.ll_gb_sales_statistics, GBGoodsSalesActivity.class);
        times(form, R.id.tv_order_start_time, day(-5) + " 00:00", R.id.tv_order_end_time, today("23:59"));
        openDialog(form.findViewById(R.id.ll_select_brand));
        pick(R.id.lv_shop, 0, R.id.tv_confirm);
        GBGoodsStaResultActivity result = click(form, R.id.bt_statistics, GBGoodsStaResultActivity.class);
        ListView rows = ((PullToRefreshListView) result.findViewById(R.id.xlv_statistics_result)).getRefreshableView();
        // the list's header row, then 50元代金券 and 双人餐券: less than a page
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 3);
        // A one-element array lets the anonymous observer set a flag that the wait's lambda can
        // read.
        boolean[] answered = {false};
        rows.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                answered[0] = true;
            }
        });
        result.onLoadMore(); // as a pull up at the end of the list does
        // The adapter reports a change once the load-more answer is handled. Waiting for that
        // keeps the count check from running before the answer.
        waitFor(() -> answered[0]);
        // The count is still 3, so the answer past the last page appended no rows and neither
        // coupon is listed twice.
        assertEquals(3, rows.getAdapter().getCount());
    }
}
