package com.velnora.lewaimai.shop.stats;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.google.gson.JsonObject;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.function.statistics.infoStatic.IncomeStaResultActivity;
import com.velnora.lewaimai.shop.function.statistics.infoStatic.InfoIncomeStaActivity;
import com.velnora.lewaimai.shop.function.statistics.infoStatic.InfoStaActivity;
import com.velnora.lewaimai.shop.util.KCalendar;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

/**
 * City information statistics (income, visits, posts and tops share the screens' code, and sign
 * with the app's id and the login's session token): the posts' income of a day, by category.
 */
public class CityPostStatisticsTest extends StatsTestBase {

    @Test
    public void thePostsIncomeOfADayByCategory() throws InterruptedException {
        InfoStaActivity menu = open(InfoStaActivity.class);
        InfoIncomeStaActivity form = click(menu, R.id.ll_income_statistics, InfoIncomeStaActivity.class);
        times(form, R.id.tv_order_start_time, today("00:00"), R.id.tv_order_end_time, today("23:59"));
        IncomeStaResultActivity result = click(form, R.id.bt_statistics, IncomeStaResultActivity.class);
        TextView rental = result.findViewById(R.id.tv_zulin);
        waitFor(() -> "30.00".equals(rental.getText().toString()));
        assertEquals("5.00", ((TextView) result.findViewById(R.id.tv_zhaopin)).getText().toString());
        assertEquals("收入量\n35.0", ((PieChart) result.findViewById(R.id.pieChart)).getCenterText().toString());

        // a day picked in the calendar whose figures fail to load (the server errs on its posts)
        // leaves the date line on the day of the figures still shown
        TextView time = result.findViewById(R.id.tv_statis_time);
        String shown = time.getText().toString();
        LocalDate failing = LocalDate.now().plusDays(LocalDate.now().getDayOfMonth() > 2 ? -2 : 2); // in this month
        JsonObject post = new JsonObject();
        post.addProperty("area_id", "1");
        post.addProperty("category", "拼车");
        post.addProperty("date", failing + " 09:00:00");
        post.addProperty("fee", "n/a");
        server().store().section("stats").getAsJsonArray("posts").add(post);
        CustomToolbar bar = result.findViewById(R.id.toolbar);
        click(((ViewGroup) ((ViewGroup) bar.getChildAt(2)).getChildAt(0)).getChildAt(1));
        KCalendar calendar = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.popupwindow_calendar);
        LocalDate first = failing.withDayOfMonth(1);
        int cell = (int) ChronoUnit.DAYS.between(first.minusDays(first.getDayOfWeek().getValue() % 7), failing);
        click(((ViewGroup) calendar.getChildAt(1 + cell / 7)).getChildAt(cell % 7));
        waitFor(() -> "连接服务器失败，请检查您的网络".equals(toast()));
        idle();
        assertEquals(shown, time.getText().toString());
        assertEquals("30.00", rental.getText().toString());
    }
}
