/*
 * Opens the takeout goods form from the takeout menu and sets today from 00:00 to 23:59 with no
 * shop picked. It then reads the top row of the ranked result list.
 */
package com.velnora.lewaimai.shop.stats;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.function.statistics.takeoutStatic.TakeOutGoodsSaleStaActivity;
import com.velnora.lewaimai.shop.function.statistics.takeoutStatic.TakeOutGoodsSaleStaResultActivity;
import com.velnora.lewaimai.shop.function.statistics.takeoutStatic.TakeOutStaActivity;

import org.junit.Test;

/**
 * Takeout goods statistics: the goods all shops sold today, ranked by how many.
 */
public class GoodsSalesStatisticsTest extends StatsTestBase {

    @Test
    public void todaysGoodsRankedByQuantity() throws InterruptedException {
        TakeOutStaActivity menu = open(TakeOutStaActivity.class);
        TakeOutGoodsSaleStaActivity form = click(menu, R.id.ll_num_statistics, TakeOutGoodsSaleStaActivity.class);
        times(form, R.id.tv_order_start_time, today("00:00"), R.id.tv_order_end_time, today("23:59"));
        TakeOutGoodsSaleStaResultActivity result = click(form, R.id.bt_statistics, TakeOutGoodsSaleStaResultActivity.class);
        // The result is a pull-to-refresh list; its inner ListView holds the adapter the rows are
        // read from.
        ListView rows = ((PullToRefreshListView) result.findViewById(R.id.xlv_statistics_result)).getRefreshableView();
        // The adapter may be unset before the first load, and its first item is a header row, so a
        // count above one means at least one goods row is in.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 1);
        // below the list's header row: rice 1 + 1 + 8 in orders 5001, 5003 and 5004
        View first = rows.getAdapter().getView(1, null, rows);
        assertEquals("米饭", ((TextView) first.findViewById(R.id.tv_goods_name)).getText().toString());
        assertEquals("10", ((TextView) first.findViewById(R.id.tv_goods_num)).getText().toString());
    }
}
