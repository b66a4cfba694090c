/*
 * Screen that lets the user pick a start and end date-time, checks the range, then either opens a
 * detail screen or hands the range back to the caller. initData reads the mode from the launching
 * intent and fills in default times. initView relies on those values being set first, because it
 * shows the times and picks the toolbar title from the mode. Tapping a time row opens a wheel
 * picker dialog seeded from the text already shown, and its confirm button writes the result back
 * into that text view. The statistics button validates the two shown texts, which must use the
 * yyyy-MM-dd HH:mm form, before acting on the mode.
 */
package com.velnora.lewaimai.shop.function.statistics;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;
import com.velnora.lewaimai.shop.widget.wheeltime.ScreenInfo;
import com.velnora.lewaimai.shop.widget.wheeltime.WheelMain;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class FadanStaticActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.tv_order_start_time)
    TextView tv_order_start_time;
    @BindView(R.id.ll_order_start_time)
    LinearLayout mLlOrderStartTime;
    @BindView(R.id.tv_order_end_time)
    TextView tv_order_end_time;
    @BindView(R.id.ll_order_end_time)
    LinearLayout mLlOrderEndTime;
    @BindView(R.id.bt_statistics)
    Button mBtStatistics;
    private DateFormat dateFormat;
    private SharedPreferences prefs;
    private String username;
    private String password;
    private String startTime;
    private String endTime;
    /**
     * Chooses between the date-and-time picker and the date-only picker. Nothing here changes it
     * from true, so pickers include hour and minute.
     */
    private Boolean showTime = true;
    /**
     * Mode 1 opens the detail screen on submit, and any other mode returns the range to the
     * caller. initData overwrites this from the "type" extra.
     */
    private int type = 1;//1发单统计，2备货单，3 批量打印

    //判断开始时间和结束时间
    private boolean isEndNotBeforeStart(String endTime, String startTime){

        // Compares at minute precision and treats equal times as valid. For example, start 08:00
        // and end 08:00 on the same day give compareTo 0, so the method returns true.
        DateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Calendar endCal = Calendar.getInstance();
        Calendar startCal = Calendar.getInstance();
        try
        {
            endCal.setTime(dateFormat.parse(endTime));
            startCal.setTime(dateFormat.parse(startTime));
        }
        catch (ParseException e)
        {
            System.err.println("格式不正确");
        }
        // compareTo is negative only when the end calendar is earlier than the start.
        int result = endCal.compareTo(startCal);
        if(result >= 0){
            return true;
        }else{
            return false;
        }
    }

    //判断日期是否在31天内
    private boolean isWithinMonthRange(String time1, String time2){
        // Argument order does not matter, because the difference is taken as an absolute value
        // below.
        DateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date endDate = null;
        Date startDate = null;
        try
        {
            endDate = dateFormat.parse(time1);
            startDate = dateFormat.parse(time2);
        }
        catch (ParseException e)
        {
            System.err.println("格式不正确");
        }
        // The millisecond gap is divided by one day (86400000 ms) and truncated before the check.
        // A 30-day-23-hour span counts as 30 days and passes, while a span of exactly 31 days
        // fails.
        long days = Math.abs((endDate.getTime() - startDate.getTime()) / 86400000L);
        if(days < 31L){
            return true;
        }else{
            return false;
        }
    }
    @Override
    public void initData() {
        prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        // Falls back to mode 1 when the launching intent has no "type" extra.
        type = getIntent().getIntExtra("type",1);
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // End defaults to now to the minute and start to midnight of today. At 14:35 the range is
        // "<today> 00:00" to "<today> 14:35".
        endTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis()));
        startTime = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis())) + " 00:00";
        // Modes 2 and 3 show the caller's times instead. These must use the same yyyy-MM-dd HH:mm
        // shape, because the picker seeding and validation split on " ", "-" and ":".
        if(type == 2||type == 3){
            startTime = getIntent().getStringExtra("start_time");
            endTime = getIntent().getStringExtra("end_time");
        }

    }


    @Override
    public void initView() {
        setContentView(R.layout.activity_fadan_static);
        ButterKnife.bind(this);
        // Any mode other than 1 or 2 gets the third title.
        if(type == 1){
            mToolbar.setTitleText("外卖发单统计");
        }else if(type == 2){
            mToolbar.setTitleText("商家备货单");
        }else{
            mToolbar.setTitleText("批量打印订单");
        }

        mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {

            }
        });
        // From here on onClick reads these texts, not the startTime and endTime fields.
        tv_order_start_time.setText(startTime);
        tv_order_end_time.setText(endTime);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * A single handler serves all three views; the binding class forwards each click here.
     */
    @OnClick({R.id.ll_order_start_time, R.id.ll_order_end_time, R.id.bt_statistics})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_order_start_time:
                final View timestartview = LayoutInflater.from(FadanStaticActivity.this).inflate(R.layout.timepicker, null);
                final ScreenInfo screenInfo = new ScreenInfo(FadanStaticActivity.this);
                final WheelMain wheelMain = new WheelMain(timestartview, showTime.booleanValue());
                wheelMain.screenHeight = screenInfo.getHeight();
                // Seeds the picker from the shown text. Only an empty text falls back to the
                // current calendar time.
                String time = tv_order_start_time.getText().toString();
                int year;
                int month;
                int day;
                int hour;
                int minte;
                if (TextUtils.isEmpty(time)) {
                    Calendar calendar = Calendar.getInstance();
                    year = calendar.get(Calendar.YEAR);
                    month = calendar.get(Calendar.MONTH);
                    day = calendar.get(Calendar.DATE);
                    hour = calendar.get(Calendar.HOUR_OF_DAY);
                    minte = calendar.get(Calendar.MINUTE);
                } else {
                    year = Integer.parseInt(time.split(" ")[0].split("-")[0]);
                    // Calendar months are zero-based, so a shown "07" becomes 6. This matches the
                    // empty branch, which reads Calendar.MONTH directly.
                    month = Integer.parseInt(time.split(" ")[0].split("-")[1]) - 1;
                    day = Integer.parseInt(time.split(" ")[0].split("-")[2]);
                    hour = Integer.parseInt(time.split(" ")[1].split(":")[0]);
                    minte = Integer.parseInt(time.split(" ")[1].split(":")[1]);
                }
                if (showTime) {
                    wheelMain.initDateTimePicker(year, month, day, hour, minte);
                } else {
                    wheelMain.initDatePicker(year, month, day);
                }
                // The dialog's window content is replaced with the picker layout, so the cancel
                // and confirm buttons are looked up in that window.
                final AlertDialog alertDialog = new AlertDialog.Builder(FadanStaticActivity.this).create();
                alertDialog.show();

                Window window = alertDialog.getWindow();
                window.setContentView(timestartview);
                final Button cancel = (Button) window.findViewById(R.id.time_cancel);
                final Button ensure = (Button) window.findViewById(R.id.time_ensure);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancelling leaves the shown start time unchanged.
                        alertDialog.cancel();
                    }
                });
                ensure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The picker's current value replaces the shown start time, which the
                        // statistics button later parses.
                        tv_order_start_time.setText(wheelMain.getTime());
                        alertDialog.cancel();
                    }
                });
                break;
            // Same flow as the start-time row, but it reads and writes the end-time text.
            case R.id.ll_order_end_time:
                final View timeendview = LayoutInflater.from(FadanStaticActivity.this).inflate(R.layout.timepicker, null);

                final ScreenInfo screenInfo2 = new ScreenInfo(FadanStaticActivity.this);
                final WheelMain wheelMain2 = new WheelMain(timeendview, showTime.booleanValue());
                wheelMain2.screenHeight = screenInfo2.getHeight();
                String time2 = tv_order_end_time.getText().toString();
                int year2;
                int month2;
                int day2;
                int hour2;
                int minte2;
                if (TextUtils.isEmpty(time2)) {
                    Calendar calendar2 = Calendar.getInstance();
                    year2 = calendar2.get(Calendar.YEAR);
                    month2 = calendar2.get(Calendar.MONTH);
                    day2 = calendar2.get(Calendar.DATE);
                    hour2 = calendar2.get(Calendar.HOUR_OF_DAY);
                    minte2 = calendar2.get(Calendar.MINUTE);
                } else {
                    year2 = Integer.parseInt(time2.split(" ")[0].split("-")[0]);
                    month2 = Integer.parseInt(time2.split(" ")[0].split("-")[1]) - 1;
                    day2 = Integer.parseInt(time2.split(" ")[0].split("-")[2]);
                    hour2 = Integer.parseInt(time2.split(" ")[1].split(":")[0]);
                    minte2 = Integer.parseInt(time2.split(" ")[1].split(":")[1]);
                }
                if (showTime) {
                    wheelMain2.initDateTimePicker(year2, month2, day2, hour2, minte2);
                } else {
                    wheelMain2.initDatePicker(year2, month2, day2);
                }
                final AlertDialog alertDialog2 = new AlertDialog.Builder(FadanStaticActivity.this).create();
                alertDialog2.show();

                Window window2 = alertDialog2.getWindow();
                window2.setContentView(timeendview);
                final Button cancel2 = (Button) window2.findViewById(R.id.time_cancel);
                final Button ensure2 = (Button) window2.findViewById(R.id.time_ensure);
                cancel2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog2.cancel();
                    }
                });
                ensure2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tv_order_end_time.setText(wheelMain2.getTime());
                        alertDialog2.cancel();
                    }
                });
                break;
            case R.id.bt_statistics:
                // Checks run on trimmed texts in a fixed order: start present, end present,
                // ordering, then span. The first failure shows a toast and stops.
                if(TextUtils.isEmpty(tv_order_start_time.getText().toString().trim())){
                    UIUtils.showToastSafe("请选择开始时间");
                    return;
                }
                if(TextUtils.isEmpty(tv_order_end_time.getText().toString().trim())){
                    UIUtils.showToastSafe("请选择结束时间");
                    return;
                }
                if(!isEndNotBeforeStart(tv_order_end_time.getText().toString().trim(),tv_order_start_time.getText().toString().trim())){
                    UIUtils.showToastSafe("结束时间需要大于开始时间！");
                    return;
                }if(!isWithinMonthRange(tv_order_end_time.getText().toString().trim(),tv_order_start_time.getText().toString().trim())){
                    UIUtils.showToastSafe("统计周期不能超过31天！");
                    return;
                }
                // Mode 1 widens the range to seconds: start 08:00 becomes 08:00:00 and end 09:30
                // becomes 09:30:59, so the whole end minute is included.
                if(type == 1){
                    Intent intent = new Intent(this, FadanStaticDetailActivity.class);
                    intent.putExtra("order_start_time",tv_order_start_time.getText().toString().trim()+":00");
                    intent.putExtra("order_end_time",tv_order_end_time.getText().toString().trim()+":59");
                    startActivity(intent);
                }else{
                    // Other modes return the minute-precision strings under the same extra keys
                    // with RESULT_OK and close this screen.
                    Intent intent = new Intent();
                    intent.putExtra("order_start_time",tv_order_start_time.getText().toString().trim());
                    intent.putExtra("order_end_time",tv_order_end_time.getText().toString().trim());
                    setResult(RESULT_OK,intent);
                    finish();
                }


                break;
        }

    }
}
