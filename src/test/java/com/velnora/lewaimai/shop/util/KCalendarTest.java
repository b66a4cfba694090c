package com.velnora.lewaimai.shop.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class KCalendarTest {
    private KCalendar calendar;
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        calendar = new KCalendar(RuntimeEnvironment.getApplication(), null);
        calendar.setOnCalendarClickListener(new KCalendar.OnCalendarClickListener() {
            @Override
            public void onCalendarClick(int row, int col, String date) {
                events.add(row + "," + col + " " + date);
            }
        });
        // The form one statistics screen uses: only onMonthChanged is written.
        calendar.setOnCalendarDateChangedListener(new KCalendar.OnCalendarDateChangedListener() {
            @Override
            public void onMonthChanged(int year, int month) {
                events.add("month " + year + "-" + month);
            }
        });
    }

    private TextView cell(int row, int col) {
        return (TextView) ((LinearLayout) calendar.getChildAt(row + 1)).getChildAt(col);
    }

    @Test
    public void gridStartsOnTheSundayBeforeTheFirstAndReportsNeighbourDays() {
        calendar.showCalendar(2024, 3); // 1 March 2024 is a Friday
        cell(0, 0).performClick();
        cell(0, 5).performClick();
        cell(5, 6).performClick();
        assertEquals("1", cell(0, 5).getText().toString());
        assertEquals("[0,0 2024-02-25, 0,5 2024-03-01, 5,6 2024-04-06]", events.toString());
    }

    @Test
    public void pagesTurnAcrossTheYearAndKeepMarkedDaysUntilCleared() {
        calendar.showCalendar(2024, 1);
        calendar.setCalendarDayBgColor("2024-1-5", android.R.drawable.btn_default);
        calendar.lastMonth();
        assertEquals(2023, calendar.getCalendarYear());
        assertEquals(12, calendar.getCalendarMonth());
        calendar.nextMonth();
        assertEquals("[month 2023-12, month 2024-1]", events.toString());
        assertNotNull(cell(0, 5).getBackground()); // 5 January 2024 is the first Friday
        calendar.clearMarks();
        assertNull(cell(0, 5).getBackground());
    }
}
