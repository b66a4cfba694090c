/*
 * Opens the coupon verification form from the group-buy menu, sets a range from two days ago to
 * today's end, picks the first shop and reads the result's rows by day.
 */
package com.velnora.lewaimai.shop.stats;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.function.statistics.groupbuyStatic.GBShopVerStaResultActivity;
import com.velnora.lewaimai.shop.function.statistics.groupbuyStatic.GBShopVerifiActivity;
import com.velnora.lewaimai.shop.function.statistics.groupbuyStatic.GroupByStaActivity;

import org.junit.Test;

/**
 * Group-buy coupon verification: the coupons one shop took in over three days, by day.
 */
public class GroupBuyVerificationStatisticsTest extends StatsTestBase {

    @Test
    public void oneShopsVerifiedCouponsByDay() throws InterruptedException {
        GroupByStaActivity menu = open(GroupByStaActivity.class);
        GBShopVerifiActivity form = click(menu, R.id.ll_gb_hx_statistics, GBShopVerifiActivity.class);
        times(form, R.id.tv_order_start_time, day(-2) + " 00:00", R.id.tv_order_end_time, today("23:59"));
        openDialog(form.findViewById(R.id.ll_select_shop));
        pick(R.id.lv_shop, 0, R.id.tv_confirm);
        GBShopVerStaResultActivity result = click(form, R.id.bt_statistics, GBShopVerStaResultActivity.class);
        // This plain ListView counts no header row, so the single day with a coupon gives a count
        // of 1 and sits at index 0.
        ListView days = result.findViewById(R.id.lv_statistics_result);
        // The adapter is unset or empty until the figures load, so both are checked before
        // reading.
        waitFor(() -> days.getAdapter() != null && days.getAdapter().getCount() > 0);
        // coupon GB100002, used two days ago
        assertEquals(1, days.getAdapter().getCount());
        View day = days.getAdapter().getView(0, null, days);
        assertEquals("1", ((TextView) day.findViewById(R.id.tv_num)).getText().toString());
        // That day's one coupon brings 79.00.
        assertEquals("79.00", ((TextView) day.findViewById(R.id.tv_money)).getText().toString());
    }
}
