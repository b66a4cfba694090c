package com.velnora.lewaimai.shop.stats;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.function.statistics.groupbuyStatic.GBrandSalesActivity;
import com.velnora.lewaimai.shop.function.statistics.groupbuyStatic.GBrandSalesStaResultActivity;
import com.velnora.lewaimai.shop.function.statistics.groupbuyStatic.GroupByStaActivity;

import org.junit.Test;

/**
 * Group-buy coupon statistics (sales, verification and goods share the forms' code): today's
 * figures, and one brand's coupon sales of six days.
 */
public class GroupBuyCouponStatisticsTest extends StatsTestBase {

    @Test
    public void todayAndOneBrandsSalesOfSixDays() throws InterruptedException {
        GroupByStaActivity menu = open(GroupByStaActivity.class);
        TextView orders = menu.findViewById(R.id.today_gb_order);
        waitFor(() -> !orders.getText().toString().isEmpty());
        assertEquals("0", orders.getText().toString());

        GBrandSalesActivity form = click(menu, R.id.ll_gb_xse_statistics, GBrandSalesActivity.class);
        times(form, R.id.tv_order_start_time, day(-5) + " 00:00", R.id.tv_order_end_time, today("23:59"));
        openDialog(form.findViewById(R.id.ll_select_brand));
        pick(R.id.lv_shop, 0, R.id.tv_confirm);
        GBrandSalesStaResultActivity result = click(form, R.id.bt_statistics, GBrandSalesStaResultActivity.class);
        TextView total = result.findViewById(R.id.tv_total_sale);
        waitFor(() -> !total.getText().toString().isEmpty());
        assertEquals("169.00", total.getText().toString());
        // the other totals add up the days' columns: three coupons sold, one refunded
        assertEquals("3", ((TextView) result.findViewById(R.id.tv_total_use)).getText().toString());
        assertEquals("45.00", ((TextView) result.findViewById(R.id.tv_total_refund)).getText().toString());
    }
}
