/*
 * Opens a time picker for one slot's start time when the schedule is unlocked. The picker shows
 * hours, minutes and seconds and starts at the current start text, or at 00:00:00 when the text is
 * empty. It holds the slot's views so that StartTimeSelectListener can find the matching entry in
 * weekTimes.
 */
package com.velnora.lewaimai.shop.function.shop;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

class StartTimeClickListener implements View.OnClickListener {
    final BusinessInfoActivity businessActivity;
    final TextView endTimeView;
    final View weekView;
    final View timeView;
    final TextView startTimeView;

    StartTimeClickListener(final BusinessInfoActivity businessActivity, final TextView endTimeView, final View weekView, final View timeView, final TextView startTimeView) {
        this.businessActivity = businessActivity;
        this.endTimeView = endTimeView;
        this.weekView = weekView;
        this.timeView = timeView;
        this.startTimeView = startTimeView;
    }

    @Override
    public void onClick(View v) {
        // The lock overlay blocks picking while the schedule is locked.
        if (businessActivity.vGray.getVisibility() != View.VISIBLE) {
            // A new picker is built on each click and kept in the activity's startTimePicker
            // field; only the time columns are shown.
            businessActivity.startTimePicker = (new TimePickerBuilder(businessActivity, new StartTimeSelectListener(this))).setType(new boolean[]{false, false, false, true, true, true}).setLabel("", "", "", "时", "分", "秒").isCenterLabel(false).setTitleText("开始时间").setTitleSize(16).setTitleColor(-13421773).setCancelText("取消").setCancelColor(-10066330).setSubmitText("确定").setSubCalSize(14).setSubmitColor(-10066330).setContentTextSize(16).setTextColorCenter(-13421773).setLineSpacingMultiplier(1.6F).setDividerColor(-6710887).build();
            if (!TextUtils.isEmpty(startTimeView.getText().toString().trim())) {
                Calendar calendar = Calendar.getInstance();

                try {
                    // If the text fails to parse, the exception is ignored and the calendar keeps
                    // the current time.
                    calendar.setTime(businessActivity.timeFormat.parse(startTimeView.getText().toString().trim()));
                } catch (Exception e) {
                }

                businessActivity.startTimePicker.setDate(calendar);
            } else {
                Calendar calendar = Calendar.getInstance();

                try {
                    calendar.setTime(businessActivity.timeFormat.parse("00:00:00"));
                } catch (Exception e) {
                }

                businessActivity.startTimePicker.setDate(calendar);
            }

            businessActivity.startTimePicker.show();
        }

    }
}
