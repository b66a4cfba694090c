/*
 * Offers WheelMain's setting and reading under several alias names, and lets four optional
 * WheelTimeBuilder fields raise the screen height the wheels are sized from.
 */
package com.velnora.lewaimai.shop.widget.wheeltime;

import android.view.View;

/**
 * The date/time picker of {@link WheelMain} under the names the statistics screens use. Its
 * look comes from a {@link WheelTimeBuilder}, handed in under whichever field the screen uses.
 */
public class WheelTimePicker extends WheelMain {
    public WheelTimeBuilder config;
    public WheelTimeBuilder options;
    public WheelTimeBuilder pickerOptions;
    public WheelTimeBuilder pickerStyle;

    public WheelTimePicker(View view, boolean hasSelectTime) {
        super(view, hasSelectTime);
    }

    @Override
    protected int screenHeight() {
        // Takes the largest of the inherited height fields and each non-null builder's height. For
        // example, fields at 0 and options reporting 1920 give 1920, so each wheel gets 480. With
        // nothing set it stays 0, and the wheels fall back to 160dp.
        int height = super.screenHeight();
        for (WheelTimeBuilder builder : new WheelTimeBuilder[]{config, options, pickerOptions, pickerStyle}) {
            if (builder != null) {
                height = Math.max(height, builder.getScreenHeight());
            }
        }
        return height;
    }

    /**
     * This three-argument form shows only the date, hiding the hour and minute wheels; the month
     * is 0-based.
     */
    public void initDateTimePicker(int year, int month, int day) {
        initDatePicker(year, month, day);
    }

    public void setDateTime(int year, int month, int day, int hour, int minute) {
        initDateTimePicker(year, month, day, hour, minute);
    }

    /**
     * Date only, like the other three-argument setters here.
     */
    public void setTime(int year, int month, int day) {
        initDatePicker(year, month, day);
    }

    public void setDefaultTime(int year, int month, int day) {
        initDatePicker(year, month, day);
    }

    public void setDefaultTime(int year, int month, int day, int hour, int minute) {
        initDateTimePicker(year, month, day, hour, minute);
    }

    public void setSelectedItem(int year, int month, int day) {
        initDatePicker(year, month, day);
    }

    public void setSelectedItem(int year, int month, int day, int hour, int minute) {
        initDateTimePicker(year, month, day, hour, minute);
    }

    public void initPicker(int year, int month, int day) {
        initDatePicker(year, month, day);
    }

    public void initPicker(int year, int month, int day, int hour, int minute) {
        initDateTimePicker(year, month, day, hour, minute);
    }

    /**
     * Gives "yyyy-MM-dd", plus " HH:mm" only when the picker was built with time and the hour
     * wheel is shown.
     */
    public String getSelectedTime() {
        return getTime();
    }

    public String getTimeText() {
        return getTime();
    }
}
