// Stand-in for Android-PickerView (not served by the Maven registry): a time picker; submit hands
// the time on its wheels to the listener.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {

    private final OnTimeSelectListener listener;
    private final WheelTime wheelTime;

    public TimePickerView(Context context, PickerOptions options, OnTimeSelectListener listener,
                          boolean[] type, String[] labels, Calendar startDate, Calendar endDate) {
        super(context, options);
        this.listener = listener;
        wheelTime = new WheelTime(wheelsLayout, type, 0, options.contentTextSize);
        wheelTime.setRangDate(startDate, endDate);
        // Without labels the wheels here show none, whereas the library falls back to its own
        // words for year, month, day and the rest.
        if (labels != null) {
            wheelTime.setLabels(labels[0], labels[1], labels[2], labels[3], labels[4], labels[5]);
        }
        wheelTime.isCenterLabel(options.centerLabel);
        wheelTime.setCyclic(false);
        wheelTime.setDividerColor(options.dividerColor);
        wheelTime.setTextColorCenter(options.textColorCenter);
        wheelTime.setLineSpacingMultiplier(options.lineSpacingMultiplier);
        setDate(Calendar.getInstance());
    }

    /** Turns the wheels to the given time (kept inside the picker's range). */
    public void setDate(Calendar date) {
        Calendar c = date == null ? Calendar.getInstance() : date;
        wheelTime.setPicker(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND));
    }

    @Override
    protected void onSubmit(View v) {
        if (listener != null) {
            try {
                Date date = WheelTime.dateFormat.parse(wheelTime.getTime());
                listener.onTimeSelect(date, v);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }
}
