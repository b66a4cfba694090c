package com.velnora.lewaimai.shop.stats;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.function.statistics.infoStatic.IncomeStaResultActivity;
import com.velnora.lewaimai.shop.function.statistics.infoStatic.InfoIncomeStaActivity;
import com.velnora.lewaimai.shop.function.statistics.infoStatic.InfoStaActivity;

import org.junit.Test;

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
        // Waits for the exact rental figure rather than any text, so the later fields are read
        // once the results are shown.
        waitFor(() -> "30.00".equals(rental.getText().toString()));
        assertEquals("5.00", ((TextView) result.findViewById(R.id.tv_zhaopin)).getText().toString());
        // The chart's centre sums the categories: tv_zulin's 30.00 + tv_zhaopin's 5.00 = 35.0,
        // printed with one decimal.
        assertEquals("收入量\n35.0", ((PieChart) result.findViewById(R.id.pieChart)).getCenterText().toString());
    }
}
