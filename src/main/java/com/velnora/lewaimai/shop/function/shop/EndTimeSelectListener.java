/*
 * Handles a picked end time for one slot. It checks the time against the slot's start, writes both
 * times into the matching weekTimes entry, and shows the end time. The list is updated only once
 * both times are filled.
 */
package com.velnora.lewaimai.shop.function.shop;

import android.text.TextUtils;
import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.velnora.lewaimai.shop.util.UIUtils;

import java.util.Calendar;
import java.util.Date;

class EndTimeSelectListener implements OnTimeSelectListener {
    final EndTimeClickListener clickListener;

    EndTimeSelectListener(final EndTimeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        String time = clickListener.businessActivity.timeFormat.format(date);

        try {
            if (!TextUtils.isEmpty(clickListener.startTimeView.getText().toString())) {
                // An end of 00:00:00 means midnight at the end of the day, so the start check is
                // skipped; an end equal to the start passes, and an earlier end shows a toast and
                // leaves the text unchanged.
                if (!time.equals("00:00:00")) {
                    Calendar start = Calendar.getInstance();
                    start.setTime(clickListener.businessActivity.timeFormat.parse(clickListener.startTimeView.getText().toString()));
                    Calendar selected = Calendar.getInstance();
                    selected.setTime(date);
                    if (selected.before(start)) {
                        UIUtils.showToastSafe("开始时间不能大于结束时间");
                        return;
                    }
                }

                // The entry is found from where the views sit on screen, and the start comes from
                // its text view; if this fails, the exception is ignored and only the text is set.
                clickListener.businessActivity.weekTimes.get(clickListener.businessActivity.getWeekIndex(clickListener.weekView)).time.get(clickListener.businessActivity.getTimeIndex(clickListener.weekView, clickListener.timeView)).s = clickListener.startTimeView.getText().toString();
                clickListener.businessActivity.weekTimes.get(clickListener.businessActivity.getWeekIndex(clickListener.weekView)).time.get(clickListener.businessActivity.getTimeIndex(clickListener.weekView, clickListener.timeView)).e = time;
            }
        } catch (Exception e1) {
        }

        clickListener.endTimeView.setText(time);
    }
}
