package com.velnora.lewaimai.shop.function.statistics;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.wheeltime.WheelMain;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * The wheel picker of the statistics screens written here (the first commit's screens each build
 * their own): opened on the time shown in the field (now when it holds none), ensure writes the
 * picked day ("yyyy-MM-dd") or time ("yyyy-MM-dd HH:mm") back into it.
 */
public final class StatisticsTimePicker {

    /**
     * Only static helpers; never instantiated.
     */
    private StatisticsTimePicker() {
    }

    public static void show(Activity activity, final TextView target, boolean withTime) {
        View view = LayoutInflater.from(activity).inflate(R.layout.timepicker, null);
        final WheelMain wheelMain = new WheelMain(view, withTime);
        Calendar calendar = Calendar.getInstance();
        try {
            // An empty or unreadable field throws ParseException, and the calendar keeps the
            // current time.
            calendar.setTime(new SimpleDateFormat(withTime ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd").parse(target.getText().toString()));
        } catch (ParseException e) {
            // no time shown yet: now
        }
        if (withTime) {
            // Calendar.MONTH is zero-based (January is 0) and is passed on unchanged.
            wheelMain.initDateTimePicker(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
        } else {
            wheelMain.initDatePicker(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        }
        final AlertDialog dialog = new AlertDialog.Builder(activity).create();
        // setContentView has to come after show(). Showing an AlertDialog installs its own layout,
        // which would replace the picker.
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(view);
        ((Button) window.findViewById(R.id.time_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        ((Button) window.findViewById(R.id.time_ensure)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.setText(wheelMain.getTime());
                dialog.cancel();
            }
        });
    }

    /**
     * A "yyyy-MM-dd HH:mm" time in minutes (0 when it can't be read), to compare a range's ends.
     */
    public static long minutes(String time) {
        try {
            // Milliseconds divided by 60000, read in the local time zone. For example, 10:00 and
            // 11:30 on the same day differ by 90.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(time).getTime() / 60000;
        } catch (ParseException e) {
            return 0;
        }
    }
}
