package com.velnora.lewaimai.shop.stats;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.function.statistics.memberStatic.MemberNumStaActivity;
import com.velnora.lewaimai.shop.function.statistics.memberStatic.MemberNumStaResultActivity;
import com.velnora.lewaimai.shop.function.statistics.memberStatic.MemberStaActivity;
import com.velnora.lewaimai.shop.util.KCalendar;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

/**
 * Member numbers: the members new today and in all, and the new members of six days by day, then
 * of one day picked in the calendar.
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

        times(form, R.id.tv_order_start_time, day(-5) + " 00:00", R.id.tv_order_end_time, today("23:59"));
        MemberNumStaResultActivity result = click(form, R.id.bt_statistics, MemberNumStaResultActivity.class);
        ListView days = result.findViewById(R.id.lv_statistics_result);
        // members 2, 3, then 4 and 5 joined five days ago, yesterday and today
        waitFor(() -> days.getAdapter().getCount() == 3);
        int joinedToday = 0;
        for (int i = 0; i < 3; i++) {
            View row = days.getAdapter().getView(i, null, days);
            if (((TextView) row.findViewById(R.id.tv_day)).getText().toString().startsWith(day(0))) {
                joinedToday = Integer.parseInt(((TextView) row.findViewById(R.id.tv_num)).getText().toString());
            }
        }
        assertEquals(2, joinedToday);

        // a day without new members, picked in the calendar behind the toolbar's icon, empties the list
        CustomToolbar bar = result.findViewById(R.id.toolbar);
        click(((ViewGroup) ((ViewGroup) bar.getChildAt(2)).getChildAt(0)).getChildAt(1));
        KCalendar calendar = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.popupwindow_calendar);
        LocalDate quiet = LocalDate.now().plusDays(LocalDate.now().getDayOfMonth() > 2 ? -2 : 2); // in this month
        LocalDate first = quiet.withDayOfMonth(1);
        int cell = (int) ChronoUnit.DAYS.between(first.minusDays(first.getDayOfWeek().getValue() % 7), quiet);
        click(((ViewGroup) calendar.getChildAt(1 + cell / 7)).getChildAt(cell % 7));
        waitFor(() -> days.getAdapter().getCount() == 0);
    }
}
