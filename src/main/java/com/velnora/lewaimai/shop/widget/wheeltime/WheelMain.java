package com.velnora.lewaimai.shop.widget.wheeltime;

import android.view.View;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.ShopSelectWheelView;

import java.util.Calendar;

/**
 * Drives the year, month, day (and hour, minute) wheels of a time picker layout
 * (R.layout.timepicker or timepicker2). The day wheel follows the chosen month, so February
 * offers 28 or 29 days. Months are given 0-based as in {@link Calendar}; the text read back is
 * "yyyy-MM-dd", or "yyyy-MM-dd HH:mm" when the picker shows the time.
 */
public class WheelMain {
    public static final int START_YEAR = 1990;
    public static final int END_YEAR = 2100;

    private final boolean hasSelectTime;
    private final TimeWheelView yearWheel;
    private final TimeWheelView monthWheel;
    private final TimeWheelView dayWheel;
    private final TimeWheelView hourWheel;
    private final TimeWheelView minuteWheel;
    /** The screen height, set by the screen; a quarter of it is each wheel's height. */
    public int screenHeight;
    public int screenheight;
    public int screenSize;

    public WheelMain(View view, boolean hasSelectTime) {
        this.hasSelectTime = hasSelectTime;
        yearWheel = (TimeWheelView) view.findViewById(R.id.year);
        monthWheel = (TimeWheelView) view.findViewById(R.id.month);
        dayWheel = (TimeWheelView) view.findViewById(R.id.day);
        hourWheel = (TimeWheelView) view.findViewById(R.id.hour);
        minuteWheel = (TimeWheelView) view.findViewById(R.id.min);
        ShopSelectWheelView.OnSelectListener followMonth = new ShopSelectWheelView.OnSelectListener() {
            @Override
            public void onSelected(String value, int index) {
                // The day wheel is rebuilt when the year or month changes. The month wheel shows
                // 1..12, hence the -1. A chosen 31 becomes 29 on moving to February 2024.
                dayWheel.setRange(1, daysInMonth(yearWheel.getValue(), monthWheel.getValue() - 1), dayWheel.getValue());
            }
        };
        yearWheel.setOnSelectListener(followMonth);
        monthWheel.setOnSelectListener(followMonth);
    }

    /** The screen height the wheels are sized from, whichever way the screen handed it in. */
    protected int screenHeight() {
        // The value is 0 when no field is set. The wheels' preferredHeight is then 0, and they
        // fall back to 160dp.
        return Math.max(screenHeight, Math.max(screenheight, screenSize));
    }

    public void initDatePicker(int year, int month, int day) {
        initWheels(year, month, day, 0, 0, false);
    }

    public void initDateTimePicker(int year, int month, int day, int hour, int minute) {
        initWheels(year, month, day, hour, minute, hasSelectTime);
    }

    public void setDate(int year, int month, int day) {
        initDatePicker(year, month, day);
    }

    public void setTime(int year, int month, int day, int hour, int minute) {
        initDateTimePicker(year, month, day, hour, minute);
    }

    private void initWheels(int year, int month, int day, int hour, int minute, boolean withTime) {
        // For example, a 1920px screen gives wheels 480px high.
        int height = screenHeight() / 4;
        for (TimeWheelView wheel : new TimeWheelView[]{yearWheel, monthWheel, dayWheel, hourWheel, minuteWheel}) {
            if (wheel != null) {
                wheel.preferredHeight = height;
            }
        }
        // Years outside 1990..2100 are pulled to the nearest end.
        yearWheel.setRange(START_YEAR, END_YEAR, year);
        monthWheel.setRange(1, 12, month + 1);
        dayWheel.setRange(1, daysInMonth(year, month), day);
        // The hour and minute wheels may be absent from the layout. The year, month and day wheels
        // must be present.
        if (hourWheel != null && minuteWheel != null) {
            hourWheel.setVisibility(withTime ? View.VISIBLE : View.GONE);
            minuteWheel.setVisibility(withTime ? View.VISIBLE : View.GONE);
            hourWheel.setRange(0, 23, hour);
            minuteWheel.setRange(0, 59, minute);
        }
    }

    /** The number of days of a month (0-based), leap years counted. */
    static int daysInMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // Clearing the calendar and setting day 1 keep the current date's day from rolling the
        // month over. For example, "today" being the 31st with month February would otherwise roll
        // into March.
        calendar.clear();
        calendar.set(year, month, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public String getTime() {
        StringBuilder time = new StringBuilder()
                .append(yearWheel.getSelectedItem()).append('-')
                .append(monthWheel.getSelectedItem()).append('-')
                .append(dayWheel.getSelectedItem());
        // The time is added only when the picker allows it and the time wheels were shown. After
        // initDatePicker, the result is "yyyy-MM-dd" alone.
        if (hasSelectTime && hourWheel != null && hourWheel.getVisibility() == View.VISIBLE) {
            time.append(' ').append(hourWheel.getSelectedItem()).append(':').append(minuteWheel.getSelectedItem());
        }
        return time.toString();
    }
}
