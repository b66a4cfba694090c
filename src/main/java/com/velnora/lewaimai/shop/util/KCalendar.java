/*
 * Builds the grid once in the constructor and then refills the same cells on each showCalendar
 * call. Page turns, marking, clearing and refresh all end in showCalendar, which rewrites both the
 * cell texts and the cellDates table that the click handlers read. dayBackgrounds is keyed by the
 * zero-padded date that format writes, so normalize must bring every marked date to that same form
 * for a lookup to match. Either listener may be left unset: a tap then does nothing, and a page
 * turn only redraws.
 */
package com.velnora.lewaimai.shop.util;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * A month calendar: a row of weekday names (Sunday first) over six rows of seven days. The
 * leading and trailing cells show the neighbouring months' days in grey. A tapped cell is
 * reported with its row, column and date as "yyyy-MM-dd", whatever month it belongs to; turning
 * the page is left to the caller (lastMonth/nextMonth), which reports the new month. Dates can
 * be given a background drawable, kept across page turns until cleared.
 */
public class KCalendar extends LinearLayout {
    private static final int ROWS = 6;
    private static final int COLUMNS = 7;
    private static final String[] WEEKDAYS = {"日", "一", "二", "三", "四", "五", "六"};

    /**
     * Parallel to cellDates: cellDates[r][c] holds the date shown in cells[r][c], and every
     * showCalendar rewrites both together.
     */
    private final TextView[][] cells = new TextView[ROWS][COLUMNS];
    private final String[][] cellDates = new String[ROWS][COLUMNS];
    /**
     * Keys are dates as format writes them ("2024-03-05") and values are drawable resource ids;
     * showCalendar looks each cell up afresh, which is how marks survive page turns.
     */
    private final Map<String, Integer> dayBackgrounds = new HashMap<>();
    private int calendarYear;
    /** 1 to 12. */
    private int calendarMonth;
    private OnCalendarClickListener clickListener;
    private OnCalendarDateChangedListener dateChangedListener;

    public KCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        // 40 dp in pixels, used by the header and by every day row; each cell gets width 0 and
        // weight 1, so the seven columns share the width equally.
        int cellHeight = (int) (40 * getResources().getDisplayMetrics().density);
        LinearLayout header = new LinearLayout(context);
        for (String weekday : WEEKDAYS) {
            TextView name = new TextView(context);
            name.setText(weekday);
            name.setGravity(Gravity.CENTER);
            name.setTextColor(0xff999999);
            header.addView(name, new LayoutParams(0, cellHeight, 1));
        }
        addView(header);
        for (int row = 0; row < ROWS; row++) {
            LinearLayout line = new LinearLayout(context);
            for (int col = 0; col < COLUMNS; col++) {
                // Per-iteration copies of the indices, so each anonymous listener captures its own
                // cell position.
                final int r = row;
                final int c = col;
                TextView cell = new TextView(context);
                cell.setGravity(Gravity.CENTER);
                cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                cell.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickListener != null) {
                            // Read at tap time, so the date reported is whatever the latest
                            // showCalendar stored for this cell.
                            clickListener.onCalendarClick(r, c, cellDates[r][c]);
                        }
                    }
                });
                cells[row][col] = cell;
                line.addView(cell, new LayoutParams(0, cellHeight, 1));
            }
            addView(line);
        }
        Calendar today = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so 1 is added to match this class's 1-to-12 months.
        showCalendar(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1);
    }

    /** Shows the month (1 to 12) of the year. */
    public void showCalendar(int year, int month) {
        calendarYear = year;
        calendarMonth = month;
        Calendar day = Calendar.getInstance();
        // Clears the current time of day so that only the date set on the next line counts.
        day.clear();
        day.set(year, month - 1, 1);
        // Back up to the Sunday on or before the 1st; that is the first cell.
        day.add(Calendar.DAY_OF_MONTH, -(day.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY));
        for (int row = 0; row < ROWS; row++) {
            for (int col = 0; col < COLUMNS; col++) {
                String date = format(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH));
                cellDates[row][col] = date;
                TextView cell = cells[row][col];
                cell.setText(String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
                // Dark text only for days whose month equals the shown month; spill-over days from
                // the neighbouring months are grey.
                cell.setTextColor(day.get(Calendar.MONTH) + 1 == month ? 0xff333333 : 0xffcccccc);
                Integer background = dayBackgrounds.get(date);
                if (background != null) {
                    cell.setBackgroundResource(background);
                } else {
                    // Cells are reused across pages, so an unmarked cell must drop any background
                    // left from the previous page.
                    cell.setBackground(null);
                }
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
        }
    }

    public void showMonth(int year, int month) {
        showCalendar(year, month);
    }

    public void refresh() {
        showCalendar(calendarYear, calendarMonth);
    }

    public int getCalendarYear() {
        return calendarYear;
    }

    /** 1 to 12. */
    public int getCalendarMonth() {
        return calendarMonth;
    }

    public void lastMonth() {
        turnPage(-1);
    }

    public void previousMonth() {
        lastMonth();
    }

    public void nextMonth() {
        turnPage(1);
    }

    private void turnPage(int months) {
        // Counting months from year 0 handles the year carry: from 2023 month 12, forward gives
        // 2023*12+11+1 = 24288, which is year 2024, month 1; backward from 2024 month 1 gives
        // 24287, which is 2023 month 12.
        int index = calendarYear * 12 + calendarMonth - 1 + months;
        showCalendar(index / 12, index % 12 + 1);
        if (dateChangedListener != null) {
            // Called after the redraw, so the listener gets the updated year and month.
            dateChangedListener.onCalendarDateChanged(calendarYear, calendarMonth);
        }
    }

    /** Gives the date ("yyyy-M-d", padded or not) the background drawable. */
    public void setCalendarDayBgColor(String date, int drawableRes) {
        // Refreshing at once makes the new mark appear on the page already shown.
        dayBackgrounds.put(normalize(date), drawableRes);
        refresh();
    }

    public void setDateBackground(String date, int drawableRes) {
        setCalendarDayBgColor(date, drawableRes);
    }

    public void setDayBackground(String date, int drawableRes) {
        setCalendarDayBgColor(date, drawableRes);
    }

    public void setCalendarDayBackground(String date, int drawableRes) {
        setCalendarDayBgColor(date, drawableRes);
    }

    public void markDate(String date, int drawableRes) {
        setCalendarDayBgColor(date, drawableRes);
    }

    public void addMark(String date, int drawableRes) {
        setCalendarDayBgColor(date, drawableRes);
    }

    /** Clears every date's background. */
    public void removeAllBgColor() {
        dayBackgrounds.clear();
        refresh();
    }

    public void clearDateBackgrounds() {
        removeAllBgColor();
    }

    public void clearDayBackgrounds() {
        removeAllBgColor();
    }

    public void clearAllBackgrounds() {
        removeAllBgColor();
    }

    public void clearMarks() {
        removeAllBgColor();
    }

    public void removeAllMarks() {
        removeAllBgColor();
    }

    public void setOnCalendarClickListener(OnCalendarClickListener listener) {
        clickListener = listener;
    }

    public void setOnCalendarDateChangedListener(OnCalendarDateChangedListener listener) {
        dateChangedListener = listener;
    }

    private static String format(int year, int month, int day) {
        // Pads the month and day to two digits but leaves the year as given, matching the
        // "yyyy-MM-dd" keys and click dates.
        return year + "-" + (month < 10 ? "0" : "") + month + "-" + (day < 10 ? "0" : "") + day;
    }

    private static String normalize(String date) {
        // Keeps only the part before the first space, so "2024-3-5 10:00" becomes "2024-03-05".
        // Text without three dash-separated numbers throws from parseInt or from the array index.
        String[] parts = date.trim().split(" ")[0].split("-");
        return format(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
    }

    public interface OnCalendarClickListener {
        /** date is the tapped cell's day as "yyyy-MM-dd". */
        default void onCalendarClick(int row, int col, String date) {
            onDayClick(row, col, date);
        }

        default void onDayClick(int row, int col, String date) {
        }
    }

    public interface OnCalendarDateChangedListener {
        /** The month (1 to 12) now shown. */
        default void onCalendarDateChanged(int year, int month) {
            // Forwards to onMonthChanged, so overriding either method is enough to hear page
            // turns.
            onMonthChanged(year, month);
        }

        default void onMonthChanged(int year, int month) {
        }
    }
}
