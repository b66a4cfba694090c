/*
 * Walks the courier statistics menu to the order form and its result, for a range from yesterday's
 * midnight to today's 23:59. Each test first waits for the courier label to show the all-couriers
 * default, so the form has loaded before the times are set. The first test counts every courier's
 * orders. The second confirms one courier, then reopens the picker, types a search and leaves with
 * exit, and checks that the result still counts only that courier.
 */
package com.velnora.lewaimai.shop.stats;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.function.statistics.takeoutStatic.TakeOutCourierOrderStaActivity;
import com.velnora.lewaimai.shop.function.statistics.takeoutStatic.TakeOutCourierOrderStaResultActivity;
import com.velnora.lewaimai.shop.function.statistics.takeoutStatic.TakeOutCourierStaActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * Courier statistics (orders and money share the form): the takeout orders all couriers delivered
 * over two days, finished and still on the way.
 */
public class CourierStatisticsTest extends StatsTestBase {

    @Test
    public void theCouriersOrdersOfTwoDays() throws InterruptedException {
        TakeOutCourierStaActivity menu = open(TakeOutCourierStaActivity.class);
        TakeOutCourierOrderStaActivity form = click(menu, R.id.ll_order_statistics, TakeOutCourierOrderStaActivity.class);
        TextView courier = form.findViewById(R.id.tv_errand_name);
        waitFor(() -> "全部配送员".equals(courier.getText().toString()));
        times(form, R.id.tv_order_start_time, day(-1) + " 00:00", R.id.tv_order_end_time, today("23:59"));
        TakeOutCourierOrderStaResultActivity result = click(form, R.id.bt_statistics, TakeOutCourierOrderStaResultActivity.class);
        TextView done = result.findViewById(R.id.tv_success);
        waitFor(() -> !done.getText().toString().isEmpty());
        // 5009 finished yesterday; 5004 and 5006 handed to couriers today
        assertEquals("1", done.getText().toString());
        assertEquals("2", ((TextView) result.findViewById(R.id.tv_sending)).getText().toString());
        // No order in the range counts as failed.
        assertEquals("0", ((TextView) result.findViewById(R.id.tv_fail)).getText().toString());
    }

    @Test
    public void theConfirmedCourierIsCountedAfterASearchLeftWithExit() throws InterruptedException {
        TakeOutCourierStaActivity menu = open(TakeOutCourierStaActivity.class);
        TakeOutCourierOrderStaActivity form = click(menu, R.id.ll_order_statistics, TakeOutCourierOrderStaActivity.class);
        TextView courier = form.findViewById(R.id.tv_errand_name);
        waitFor(() -> "全部配送员".equals(courier.getText().toString()));
        times(form, R.id.tv_order_start_time, day(-1) + " 00:00", R.id.tv_order_end_time, today("23:59"));
        openDialog(form.findViewById(R.id.ll_select_courier));
        // Row 2 of the courier list is the third courier, confirmed with tv_confirm.
        pick(R.id.lv_diliveryman, 2, R.id.tv_confirm);
        assertEquals("李师傅", courier.getText().toString());
        // the picker is opened again, a search typed, and left with exit
        openDialog(form.findViewById(R.id.ll_select_courier));
        // The picker is a dialog, so its search field and exit button are found through the latest
        // shown dialog rather than the form.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_search)).setText("张");
        click(dialog.findViewById(R.id.tv_exit));
        // Leaving with exit neither applies the typed search nor clears the choice; the label
        // keeps the courier confirmed before.
        assertEquals("李师傅", courier.getText().toString());
        TakeOutCourierOrderStaResultActivity result = click(form, R.id.bt_statistics, TakeOutCourierOrderStaResultActivity.class);
        TextView done = result.findViewById(R.id.tv_success);
        waitFor(() -> !done.getText().toString().isEmpty());
        // 李师傅 has only 5006, handed to him today
        assertEquals("0", done.getText().toString());
        assertEquals("1", ((TextView) result.findViewById(R.id.tv_sending)).getText().toString());
    }
}
