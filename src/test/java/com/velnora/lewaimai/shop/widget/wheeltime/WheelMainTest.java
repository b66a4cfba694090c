package com.velnora.lewaimai.shop.widget.wheeltime;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import com.velnora.lewaimai.shop.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WheelMainTest {

    private static View picker() {
        return LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.timepicker, null);
    }

    @Test
    public void pickerShowsTheSeededDayAndTimeWithACalendarMonth() {
        WheelTimePicker picker = new WheelTimePicker(picker(), true);
        picker.config = new WheelTimeBuilder(RuntimeEnvironment.getApplication()).build();
        picker.setDateTime(2024, 2, 5, 9, 7); // Calendar month 2 is March
        assertEquals("2024-03-05 09:07", picker.getTime());
        picker.setDate(2024, 2, 5);
        assertEquals("2024-03-05", picker.getTime());
    }

    @Test
    public void dayIsPulledIntoTheMonthsLength() {
        View view = picker();
        WheelMain wheelMain = new WheelMain(view, false);
        wheelMain.initDatePicker(2023, 1, 31);
        assertEquals("2023-02-28", wheelMain.getTime());
        wheelMain.initDatePicker(2024, 1, 31);
        assertEquals("2024-02-29", wheelMain.getTime());
    }
}
