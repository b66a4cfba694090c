/*
 * Lets the user pick a start time and an end time for a customer statistics query, then opens
 * ClientStatisticsResultActivity. Tapping either time row builds a wheel picker seeded from that
 * row's current text and shows it in a dialog. The dialog gets cancel and confirm listeners, and
 * the confirm listener takes the row and the picker held in the wheelPicker field. The search
 * button checks that both times are filled in and that the end is not earlier than the start, then
 * passes both times on with seconds added.
 */
package com.velnora.lewaimai.shop.mine.statistics;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.listener.NavigationOptionListener;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.widget.Navigation;
import com.velnora.lewaimai.shop.widget.wheeltime.WheelTimeBuilder;
import com.velnora.lewaimai.shop.widget.wheeltime.WheelTimePicker;
import com.velnora.lewaimai.shop.widget.wheeltime.WheelTimeUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 顾客统计
 */
public class ClientStatisticsActivity extends BaseActivity implements View.OnClickListener,NavigationOptionListener {


    private Button searchButton;
    private LinearLayout startTimeLayout;
    private LinearLayout stopTimeLayout;
    TextView startTimeText;
    TextView stopTimeText;

    /**
     * Replaced each time a picker is opened. A confirm listener takes whatever picker this field
     * holds when the listener is constructed.
     */
    WheelTimePicker wheelPicker;
    private Boolean showTime;
    private DateFormat dateFormat;
    /**
     * Together with the next four fields, these hold the values last read for seeding a picker.
     * month is zero-based, as Calendar returns it.
     */
    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;
    /**
     * Text of the row whose picker is being opened.
     */
    private String timeText;


    // true when the end time is not earlier than the start time
    private boolean isEndAfterStart(String endTime, String startTime) {
        // Both arguments are expected in yyyy-MM-dd HH:mm form.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Calendar end = Calendar.getInstance();
        Calendar start = Calendar.getInstance();
        // If either string fails to parse, the exception is swallowed and that calendar keeps the
        // current time from getInstance, so the comparison runs against now.
        try {
            end.setTime(format.parse(endTime));
            start.setTime(format.parse(startTime));
        } catch (java.text.ParseException e) {
        }

        // compareTo returns 0 for the same minute, so equal start and end times count as valid.
        // Only a negative result is rejected.
        int result = end.compareTo(start);
        if (result >= 0) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void initView() {

        setContentView(R.layout.activity_client_statistics);
        Navigation navigation= (Navigation) this.findViewById(R.id.navigation);
        navigation.setNavigationOptionListener(this);
        navigation.setTitle("顾客统计");
        navigation.setMenuVisible(false);

        // This is the only assignment in the class, so every picker here is built and seeded with
        // hour and minute.
        showTime=true;
        // Date-only pattern, used to read a row's text back when seeding the picker.
        dateFormat=new SimpleDateFormat("yyyy-MM-dd");

        startTimeLayout= (LinearLayout) this.findViewById(R.id.select_order_start_time);
        stopTimeLayout= (LinearLayout) this.findViewById(R.id.select_order_stop_time);
        startTimeText= (TextView) this.findViewById(R.id.tv_order_start_time);
        stopTimeText= (TextView) this.findViewById(R.id.tv_order_stop_time);
        searchButton= (Button) this.findViewById(R.id.bt_statistics);

        searchButton.setOnClickListener(this);
        startTimeLayout.setOnClickListener(this);
        stopTimeLayout.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.select_order_start_time:
                View outerForm= LayoutInflater.from(this).inflate(R.layout.timepicker,null);
                WheelTimeBuilder builder=new WheelTimeBuilder(this);
                wheelPicker=new WheelTimePicker(outerForm, showTime);
                wheelPicker.screenHeight=builder.getHeight();

                timeText = startTimeText.getText().toString();
                Calendar calendar = Calendar.getInstance();
                // When isDate rejects the row's text, the calendar stays at the current time, so
                // the picker opens at now.
                if (WheelTimeUtils.isDate(timeText,"yy-MM-dd HH:mm")) {
                    try {
                        calendar.setTime(dateFormat.parse(timeText));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                year=calendar.get(Calendar.YEAR);
                month=calendar.get(Calendar.MONTH);
                day=calendar.get(Calendar.DAY_OF_MONTH);
                hour=calendar.get(Calendar.HOUR_OF_DAY);
                minute=calendar.get(Calendar.MINUTE);
                if (showTime) {
                    wheelPicker.setTime(year, month, day, hour, minute);
                } else {
                    wheelPicker.setTime(year,month,day);
                }
                AlertDialog dialog = new AlertDialog.Builder(this).create();
                // The dialog is shown first, then its window content is replaced by the picker
                // layout. The two buttons are then looked up in that window.
                dialog.show();
                Window window=dialog.getWindow();
                window.setContentView(outerForm);
                Button cancel= (Button) window.findViewById(R.id.time_cancel);
                Button ensure= (Button) window.findViewById(R.id.time_ensure);
                // The confirm listener reads startTimeText and wheelPicker when it is constructed,
                // which ties it to this row and to the picker just built.
                cancel.setOnClickListener(new StartTimeCancelListener(this,dialog));
                ensure.setOnClickListener(new StartTimeEnsureListener(this,dialog));
                break;
            case R.id.select_order_stop_time:
                // Same steps as the start branch, but seeded from and tied to the end row.
                View outerForm1=LayoutInflater.from(this).inflate(R.layout.timepicker,null);
                WheelTimeBuilder builder1=new WheelTimeBuilder(this);
                wheelPicker=new WheelTimePicker(outerForm1, showTime);
                wheelPicker.screenHeight=builder1.getHeight();

                timeText = stopTimeText.getText().toString();
                Calendar calendar1 = Calendar.getInstance();
                if (WheelTimeUtils.isDate(timeText,"yy-MM-dd HH:mm")) {
                    try {
                        calendar1.setTime(dateFormat.parse(timeText));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                year=calendar1.get(Calendar.YEAR);
                month=calendar1.get(Calendar.MONTH);
                day=calendar1.get(Calendar.DAY_OF_MONTH);
                hour=calendar1.get(Calendar.HOUR_OF_DAY);
                minute=calendar1.get(Calendar.MINUTE);
                if (showTime) {
                    wheelPicker.setTime(year, month, day, hour, minute);
                } else {
                    wheelPicker.setTime(year,month,day);
                }
                AlertDialog dialog1 = new AlertDialog.Builder(this).create();
                dialog1.show();
                Window window1=dialog1.getWindow();
                window1.setContentView(outerForm1);
                Button cancel1= (Button) window1.findViewById(R.id.time_cancel);
                Button ensure1= (Button) window1.findViewById(R.id.time_ensure);
                cancel1.setOnClickListener(new StopTimeCancelListener(this,dialog1));
                ensure1.setOnClickListener(new StopTimeEnsureListener(this,dialog1));
                break;
            case R.id.bt_statistics:
                // Checks run in order: missing start, missing end, then order. The first failure
                // shows its toast, and no screen is opened.
                if(TextUtils.isEmpty(startTimeText.getText().toString().trim())){
                    UIUtils.showToastSafe("请选择开始时间");
                } else if(TextUtils.isEmpty(stopTimeText.getText().toString().trim())){
                    UIUtils.showToastSafe("请选择结束时间");
                }else if(!isEndAfterStart(stopTimeText.getText().toString().trim(),startTimeText.getText().toString().trim())){
                    UIUtils.showToastSafe("结束时间需要大于开始时间！");
                }else {
                    Intent intent=new Intent(this,ClientStatisticsResultActivity.class);
                    // Seconds are appended, so a row ending in 09:30 is sent ending in 09:30:00.
                    intent.putExtra("order_start_time",startTimeText.getText().toString().trim()+":00");
                    intent.putExtra("order_stop_time",stopTimeText.getText().toString().trim()+":00");
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackClick() {
        // The back button closes the screen. Title and menu taps do nothing, and the menu is
        // hidden in initView.
        finish();
    }

    @Override
    public void onTitleClick() {

    }

    @Override
    public void onMenuClick() {

    }

    class StartTimeCancelListener extends TimePickListener {
        /**
         * Cancel listeners get no text view and no picker. None of the four constructors here uses
         * its activity argument.
         */
        StartTimeCancelListener(ClientStatisticsActivity activity, AlertDialog dialog) {
            super(dialog, null, null);
        }
    }

    class StartTimeEnsureListener extends TimePickListener {
        StartTimeEnsureListener(ClientStatisticsActivity activity, AlertDialog dialog) {
            // startTimeText and wheelPicker are read from the activity at construction time.
            super(dialog, startTimeText, wheelPicker);
        }
    }

    class StopTimeCancelListener extends TimePickListener {
        StopTimeCancelListener(ClientStatisticsActivity activity, AlertDialog dialog) {
            super(dialog, null, null);
        }
    }

    class StopTimeEnsureListener extends TimePickListener {
        StopTimeEnsureListener(ClientStatisticsActivity activity, AlertDialog dialog) {
            // Tied to the end row and to the picker that is open when the listener is constructed.
            super(dialog, stopTimeText, wheelPicker);
        }
    }
}
