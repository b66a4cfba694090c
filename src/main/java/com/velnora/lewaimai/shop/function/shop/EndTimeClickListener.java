/*
 * Opens a time picker for one slot's end time when the schedule is unlocked. The picker shows
 * hours, minutes and seconds and starts at the current end text, or at 00:00:00 when the text is
 * empty. It holds the slot's views so that EndTimeSelectListener can find the matching entry in
 * weekTimes.
 */
package com.velnora.lewaimai.shop.function.shop;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

class EndTimeClickListener implements View.OnClickListener {
    final BusinessInfoActivity businessActivity;
    final TextView startTimeView;
    final View weekView;
    final View timeView;
    final TextView endTimeView;

    EndTimeClickListener(final BusinessInfoActivity businessActivity, final TextView startTimeView, final View weekView, final View timeView, final TextView endTimeView) {
        this.businessActivity = businessActivity;
        this.startTimeView = startTimeView;
        this.weekView = weekView;
        this.timeView = timeView;
        this.endTimeView = endTimeView;
    }

    @Override
    public void onClick(View v) {
        // The lock overlay blocks picking while the schedule is locked.
        if (businessActivity.vGray.getVisibility() != View.VISIBLE) {
            // A new picker is built on each click and kept in the activity's endTimePicker field;
            // only the time columns are shown.
            businessActivity.endTimePicker = (new TimePickerBuilder(businessActivity, new EndTimeSelectListener(this))).setType(new boolean[]{false, false, false, true, true, true}).setLabel("", "", "", "时", "分", "秒").isCenterLabel(false).setTitleText("结束时间").setTitleSize(16).setTitleColor(-13421773).setCancelText("取消").setCancelColor(-10066330).setSubmitText("确定").setSubCalSize(14).setSubmitColor(-10066330).setContentTextSize(16).setTextColorCenter(-13421773).setLineSpacingMultiplier(1.6F).setDividerColor(-6710887).build();
            if (!TextUtils.isEmpty(endTimeView.getText().toString().trim())) {
                Calendar calendar = Calendar.getInstance();

                try {
                    // If the text fails to parse, the exception is ignored and the calendar keeps
                    // the current time.
                    calendar.setTime(businessActivity.timeFormat.parse(endTimeView.getText().toString().trim()));
                } catch (Exception e) {
                }

                businessActivity.endTimePicker.setDate(calendar);
            } else {
                Calendar calendar = Calendar.getInstance();

                try {
                    calendar.setTime(businessActivity.timeFormat.parse("00:00:00"));
                } catch (Exception e) {
                }

                businessActivity.endTimePicker.setDate(calendar);
            }

            businessActivity.endTimePicker.show();
        }

    }
}
