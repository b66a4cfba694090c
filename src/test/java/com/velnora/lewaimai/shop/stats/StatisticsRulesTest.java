/*
 * Checks the range rules on the takeout order form and what the result shows for an empty range. A
 * refused form shows a toast and starts no screen; an accepted one starts the result screen. The
 * last test changes the stored password so the server refuses the menu's request, and then expects
 * the login screen.
 */
package com.velnora.lewaimai.shop.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.function.statistics.takeoutStatic.TakeOutOrderStaActivity;
import com.velnora.lewaimai.shop.function.statistics.takeoutStatic.TakeOutOrderStaResultActivity;
import com.velnora.lewaimai.shop.function.statistics.takeoutStatic.TakeOutStaActivity;
import com.velnora.lewaimai.shop.util.MD5;

import org.junit.Test;

/**
 * The rules the report forms share (the range must run forward and span less than 31 days), a
 * range without orders, and a refused answer.
 */
public class StatisticsRulesTest extends StatsTestBase {

    @Test
    public void aRangeMustRunForwardAndSpanLessThan31Days() {
        TakeOutOrderStaActivity form = open(TakeOutOrderStaActivity.class);
        // An end one minute before the start is refused.
        times(form, R.id.tv_order_start_time, today("12:00"), R.id.tv_order_end_time, today("11:59"));
        click(form.findViewById(R.id.bt_statistics));
        assertEquals("结束时间需要大于开始时间！", toast());
        // Exactly 31 days is refused too, and neither refusal starts the result screen.
        times(form, R.id.tv_order_start_time, day(-31) + " 12:00", R.id.tv_order_end_time, today("12:00"));
        click(form.findViewById(R.id.bt_statistics));
        assertEquals("统计周期不能超过31天！", toast());
        assertNull(shadowOf(form).getNextStartedActivity());
        // 30 days and 23 hours are still within it
        times(form, R.id.tv_order_start_time, day(-30) + " 12:00", R.id.tv_order_end_time, today("11:00"));
        click(form.findViewById(R.id.bt_statistics));
        // Accepted this time, so the form starts the result screen.
        assertEquals(TakeOutOrderStaResultActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRangeWithoutOrdersCountsNone() throws InterruptedException {
        TakeOutOrderStaActivity form = open(TakeOutOrderStaActivity.class);
        // From ten days back to three days back; the assertions below show the range holds no
        // orders, so every count reads 0.
        times(form, R.id.tv_order_start_time, day(-10) + " 00:00", R.id.tv_order_end_time, day(-3) + " 23:59");
        TakeOutOrderStaResultActivity result = click(form, R.id.bt_statistics, TakeOutOrderStaResultActivity.class);
        TextView success = result.findViewById(R.id.tv_success);
        waitFor(() -> !success.getText().toString().isEmpty());
        assertEquals("0", success.getText().toString());
        assertEquals("0", ((TextView) result.findViewById(R.id.tv_fail)).getText().toString());
        // The chart's centre text ends with the total order count, here 0.
        assertTrue(((PieChart) result.findViewById(R.id.pieChart)).getCenterText().toString().endsWith("0"));
    }

    @Test
    public void aRefusedPasswordLeadsToTheLogin() throws InterruptedException {
        // The stored password becomes the BIGMD5 of another word, so the menu's request is
        // refused; the app then starts the login screen.
        BaseApplication.getSharedPrefs().edit().putString("password", MD5.BIGMD5("changed")).commit();
        TakeOutStaActivity menu = open(TakeOutStaActivity.class);
        waitFor(() -> shadowOf(menu).peekNextStartedActivity() != null);
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The refused answer fills in no figures, so the order count stays empty.
        assertEquals("", ((TextView) menu.findViewById(R.id.tv_order)).getText().toString());
    }
}
