/*
 * Handles a picked start time for one slot. It checks the time against the slot's end, writes both
 * times into the matching weekTimes entry, and shows the start time. While the end is still empty,
 * only the text changes.
 */
package com.velnora.lewaimai.shop.function.shop;

import android.text.TextUtils;
import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.velnora.lewaimai.shop.util.UIUtils;

import java.util.Calendar;
import java.util.Date;

class StartTimeSelectListener implements OnTimeSelectListener {
    final StartTimeClickListener clickListener;

    StartTimeSelectListener(final StartTimeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        String time = clickListener.businessActivity.timeFormat.format(date);

        try {
            if (!TextUtils.isEmpty(clickListener.endTimeView.getText().toString())) {
                Calendar selected = Calendar.getInstance();
                selected.setTime(date);
                // An end of 00:00:00 is midnight at the end of the day, so any start is accepted;
                // otherwise a start later than the end shows a toast and leaves the text
                // unchanged.
                if (!clickListener.endTimeView.getText().toString().equals("00:00:00")) {
                    Calendar end = Calendar.getInstance();
                    end.setTime(clickListener.businessActivity.timeFormat.parse(clickListener.endTimeView.getText().toString()));
                    if (end.before(selected)) {
                        UIUtils.showToastSafe("开始时间不能大于结束时间");
                        return;
                    }
                }

                // The entry is found from where the views sit on screen, and the end comes from
                // its text view; if this fails, the exception is ignored and only the text is set.
                clickListener.businessActivity.weekTimes.get(clickListener.businessActivity.getWeekIndex(clickListener.weekView)).time.get(clickListener.businessActivity.getTimeIndex(clickListener.weekView, clickListener.timeView)).s = time;
                clickListener.businessActivity.weekTimes.get(clickListener.businessActivity.getWeekIndex(clickListener.weekView)).time.get(clickListener.businessActivity.getTimeIndex(clickListener.weekView, clickListener.timeView)).e = clickListener.endTimeView.getText().toString();
            }
        } catch (Exception e1) {
        }

        clickListener.startTimeView.setText(time);
    }
}
