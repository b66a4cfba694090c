package com.velnora.lewaimai.shop.stats;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.function.statistics.memberStatic.MemberNumStaActivity;
import com.velnora.lewaimai.shop.function.statistics.memberStatic.MemberNumStaResultActivity;
import com.velnora.lewaimai.shop.function.statistics.memberStatic.MemberStaActivity;

import org.junit.Test;

/**
 * Member numbers: the members new today and in all, and the new members of six days by day.
 */
public class MemberNumberStatisticsTest extends StatsTestBase {

    @Test
    public void newMembersTodayAndBySixDays() throws InterruptedException {
        MemberStaActivity menu = open(MemberStaActivity.class);
        MemberNumStaActivity form = click(menu, R.id.ll_member_num, MemberNumStaActivity.class);
        TextView total = form.findViewById(R.id.tv_member_total);
        waitFor(() -> !total.getText().toString().isEmpty()); // today's figures (tv_member_add shows 添加 before them)
        assertEquals("2", ((TextView) form.findViewById(R.id.tv_member_add)).getText().toString());
        assertEquals("5", total.getText().toString());

        // From midnight five days ago to the end of today, six calendar days, so the member who
        // joined five days ago is counted.
        times(form, R.id.tv_order_start_time, day(-5) + " 00:00", R.id.tv_order_end_time, today("23:59"));
        MemberNumStaResultActivity result = click(form, R.id.bt_statistics, MemberNumStaResultActivity.class);
        ListView days = result.findViewById(R.id.lv_statistics_result);
        // members 2, 3, then 4 and 5 joined five days ago, yesterday and today
        waitFor(() -> days.getAdapter().getCount() == 3);
        int joinedToday = 0;
        // Row order is not relied on; today's row is found by its date prefix.
        for (int i = 0; i < 3; i++) {
            View row = days.getAdapter().getView(i, null, days);
            if (((TextView) row.findViewById(R.id.tv_day)).getText().toString().startsWith(day(0))) {
                // Stays 0 if no row starts with today's date, which then fails the assert below.
                joinedToday = Integer.parseInt(((TextView) row.findViewById(R.id.tv_num)).getText().toString());
            }
        }
        assertEquals(2, joinedToday);
    }
}
