/*
 * Shows today's new-member count and the total member count, and lets the user pick a start and
 * end time before opening the member statistics result screen. `initData` reads the stored
 * credentials, builds default times and sends the today request, whose reply the shared `callBack`
 * writes into the two count views. `initView` needs `initData` to have run first, since it shows
 * the default times that `initData` builds. Clicks on the two time rows open a wheel picker dialog
 * that writes its choice back into the matching text view. The statistics button checks those
 * texts and passes them on as intent extras.
 */
package com.velnora.lewaimai.shop.function.statistics.memberStatic;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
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

import com.google.gson.Gson;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.NormalRequest;
import com.velnora.lewaimai.shop.bean.statistics.MemberNumTodayInfoResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;
import com.velnora.lewaimai.shop.widget.wheeltime.ScreenInfo;
import com.velnora.lewaimai.shop.widget.wheeltime.WheelMain;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

public class MemberNumStaActivity extends BaseActivity{


    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.ll_order_start_time)
    LinearLayout mLlOrderStartTime;
    @BindView(R.id.ll_order_end_time)
    LinearLayout mLlOrderEndTime;
    @BindView(R.id.bt_statistics)
    Button mBtStatistics;


    /**
     * The stored login credentials, read in `initData` and sent with the request that
     * `loadStatistics` builds.
     */
    private SharedPreferences prefs;
    private String username;
    private String password;
    /**
     * Passed along with the request and checked again in `requestSuccess`, so that only this
     * request's reply fills the count views.
     */
    private static final int TODAY_REQUEST_MARK = 1 ;
    @BindView(R.id.tv_member_add)
    TextView tv_member_add;
    @BindView(R.id.tv_member_total)
    TextView tv_member_total;
    @BindView(R.id.tv_order_start_time)
    TextView tv_order_start_time;
    @BindView(R.id.tv_order_end_time)
    TextView tv_order_end_time;

    /**
     * Never changed here, so both pickers take the date-and-time path, which fits the "yyyy-MM-dd
     * HH:mm" text that the validation methods parse.
     */
    private Boolean showTimeSelector = true;

    private DateFormat dateFormat;
    /**
     * Built in `initData`: the end default is the current minute and the start default is midnight
     * of the same day, so the default range covers today so far.
     */
    private String defaultEndTime,defaultStartTime;
    private int pickerIndex = -1;

    /**
     * Handles every reply for this screen; errors go to the account-freeze handler or to the login
     * screen, and network or JSON errors are ignored.
     */
    private BaseCallBack callBack = new BaseCallBack() {
        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            if (mark == TODAY_REQUEST_MARK) {
                // Maps the whole reply onto `MemberNumTodayInfoResponse` and keeps only its `data`
                // part, whose `today_count` and `total` strings are shown as they are.
                MemberNumTodayInfoResponse.MemberNumTodayData data = new Gson().fromJson(jsonObj.toString(), MemberNumTodayInfoResponse.class).data;
                tv_member_add.setText(data.today_count);
                tv_member_total.setText(data.total);
            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // Hands the failure JSON to the shared account-freeze handling, so this screen shows
            // nothing of its own on failure.
            ActivityUtils.processingAccountFreeze(MemberNumStaActivity.this, jsonObj);
        }

        @Override
        public void requestPassWordError(int mark) {
            // A password rejection opens the login screen without finishing this one.
            Intent intent = new Intent(MemberNumStaActivity.this, LoginActivity.class);
            startActivity(intent);
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {

        }
    };
    /**
     * 判断结束时间是否在开始时间之后
     */
    private boolean isEndAfterStart(String EndTime, String StartTime) {
        DateFormat df =  new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Calendar calendarEnd = Calendar.getInstance();
        Calendar calendarStart = Calendar.getInstance();
        try {
            calendarEnd.setTime(df.parse(EndTime));
            calendarStart.setTime(df.parse(StartTime));
        } catch (ParseException e) {
            System.err.println("格式不正确");
        }
        int result = calendarEnd.compareTo(calendarStart);
        if (result < 0) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Takes the millisecond gap, divides it by a day (86,400,000 ms) with integer division, and
     * takes its absolute value, so argument order doesn't matter; a gap of 30 days 23 hours gives
     * 30 and passes, while exactly 31 days gives 31 and is rejected.
     */
    private boolean isRangeWithinMonth(String end,String start){
        DateFormat df =  new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date dateEnd = null,dateStart = null;
        try {
            dateEnd = df.parse(end);
            dateStart = df.parse(start);
        } catch (ParseException e) {
            System.err.println("格式不正确");
        }
        long between_days=(dateStart.getTime()-dateEnd.getTime())/(1000*3600*24);
        if (Math.abs(between_days)<31){
            return  true;
        }else {
            return false;
        }

    }

    /**
     * Sends the today-statistics request with the stored credentials, and tags it with
     * `TODAY_REQUEST_MARK` so that `callBack` can pick out its reply.
     */
    public void loadStatistics(){
        HashMap<String, String> map = NormalRequest.NormalRequest(username,password, HttpUrl.getMemberNumTodaySta);
        OkhttpUtils.getInstance().excuteOnUiThread(10, map,HttpUrl.getMemberNumTodaySta, callBack, TODAY_REQUEST_MARK, this);
    }
    @Override
    public void initData() {
        prefs = BaseApplication.getSharedPrefs();
        // Missing keys give empty strings, which are then sent with the request as they are.
        username = prefs.getString("username","");
        password = prefs.getString("password","");
        //当前日期
        dateFormat =  new SimpleDateFormat("yyyy-MM-dd");
        defaultEndTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis()));
        defaultStartTime = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()))+" 00:00";
        loadStatistics();
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_member_num_sta);
        ButterKnife.bind(this);
        mToolbar.setTitleText("会员数量统计");
        mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {

            }
        });
        // These defaults are set only in `initData`, so that method must have run before this
        // point.
        tv_order_start_time.setText(defaultStartTime);
        tv_order_end_time.setText(defaultEndTime);
    }
    @Override
    @OnClick({R.id.ll_order_start_time,R.id.ll_order_end_time,R.id.bt_statistics})
    public void onClick(View v) {
        int year;
        int month;
        int day;
        int hours;
        int minute;
        switch (v.getId()) {
            case R.id.ll_order_start_time://开始时间点击效果
                // Opens a fresh picker dialog on each click, seeded from the time now shown in the
                // start text view.
                View outerView = LayoutInflater.from(this).inflate(R.layout.timepicker, null);
                ScreenInfo screenInfo = new ScreenInfo(this);
                final WheelMain wheelMain = new WheelMain(outerView, showTimeSelector);
                wheelMain.screenHeight = screenInfo.getHeight();
                String time = tv_order_start_time.getText().toString();
                Calendar calendar = Calendar.getInstance();
                // An empty field falls back to the current moment; otherwise the text is split on
                // the space, then on "-" and ":", so "yyyy-MM-dd HH:mm" gives five integers.
                if (TextUtils.isEmpty(time)) {
                    year = calendar.get(Calendar.YEAR);
                    month = calendar.get(Calendar.MONTH);
                    day = calendar.get(Calendar.DATE);
                    hours = calendar.get(Calendar.HOUR_OF_DAY);
                    minute = calendar.get(Calendar.MINUTE);
                } else {
                    year = Integer.parseInt(time.split(" ")[0].split("-")[0]);
                    // `Calendar` months are zero-based, so a stored month of "03" becomes 2 before
                    // it reaches the picker.
                    month = Integer.parseInt(time.split(" ")[0].split("-")[1]) - 1;
                    day = Integer.parseInt(time.split(" ")[0].split("-")[2]);
                    hours = Integer.parseInt(time.split(" ")[1].split(":")[0]);
                    minute = Integer.parseInt(time.split(" ")[1].split(":")[1]);
                }
                if (showTimeSelector) {
                    wheelMain.initDateTimePicker(year, month, day, hours, minute);
                } else {
                    wheelMain.initDatePicker(year, month, day);
                }
                // The dialog is shown before its window content is replaced, because `AlertDialog`
                // sets up its own layout when first shown and would otherwise overwrite the picker
                // view.
                AlertDialog dialog1 = new AlertDialog.Builder(this).create();
                dialog1.show();
                Window window1 = dialog1.getWindow();
                window1.setContentView(outerView);

                Button cancle = (Button) window1.findViewById(R.id.time_cancel);
                Button ensure = (Button) window1.findViewById(R.id.time_ensure);
                cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog1.cancel();
                    }
                });
                ensure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Writes the picker's result back into the text view, which is what later
                        // clicks and the statistics checks read.
                        tv_order_start_time.setText(wheelMain.getTime());
                        dialog1.cancel();
                    }
                });

                break;
            case R.id.ll_order_end_time:
                // Does the same as the start branch, but reads from and writes to the end-time
                // text view.
                View outerView2 = LayoutInflater.from(this).inflate(R.layout.timepicker, null);
                ScreenInfo screenInfo2= new ScreenInfo(this);
                final WheelMain wheelMain2= new WheelMain(outerView2, showTimeSelector);
                wheelMain2.screenHeight = screenInfo2.getHeight();
                String time2 = tv_order_end_time.getText().toString();
                Calendar calendar2 = Calendar.getInstance();
                if (TextUtils.isEmpty(time2)) {
                    year = calendar2.get(Calendar.YEAR);
                    month = calendar2.get(Calendar.MONTH);
                    day = calendar2.get(Calendar.DATE);
                    hours = calendar2.get(Calendar.HOUR_OF_DAY);
                    minute = calendar2.get(Calendar.MINUTE);
                } else {
                    year = Integer.parseInt(time2.split(" ")[0].split("-")[0]);
                    month = Integer.parseInt(time2.split(" ")[0].split("-")[1]) - 1;
                    day = Integer.parseInt(time2.split(" ")[0].split("-")[2]);
                    hours = Integer.parseInt(time2.split(" ")[1].split(":")[0]);
                    minute = Integer.parseInt(time2.split(" ")[1].split(":")[1]);
                }
                if (showTimeSelector) {
                    wheelMain2.initDateTimePicker(year, month, day, hours, minute);
                } else {
                    wheelMain2.initDatePicker(year, month, day);
                }
                AlertDialog dialog2 = new AlertDialog.Builder(this).create();
                dialog2.show();
                Window window2 = dialog2.getWindow();
                window2.setContentView(outerView2);

                Button cancle2 = (Button) window2.findViewById(R.id.time_cancel);
                Button ensure2 = (Button) window2.findViewById(R.id.time_ensure);
                cancle2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog2.cancel();
                    }
                });
                ensure2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tv_order_end_time.setText(wheelMain2.getTime());
                        dialog2.cancel();
                    }
                });
                break;
            case R.id.bt_statistics:
                // The checks run in a fixed order (start present, end present, end not before
                // start, span under 31 days), and the first failure shows a toast and stops.
                if (TextUtils.isEmpty(tv_order_start_time.getText().toString().trim())) {
                    UIUtils.showToastSafe("请选择开始时间");
                    return;
                }
                if (TextUtils.isEmpty(tv_order_end_time.getText().toString().trim())) {
                    UIUtils.showToastSafe("请选择结束时间");
                    return;
                }
                if (!isEndAfterStart(tv_order_end_time.getText().toString().trim(), tv_order_start_time.getText().toString().trim())) {
                    UIUtils.showToastSafe("结束时间需要大于开始时间！");
                    return;
                }
                if (!isRangeWithinMonth(tv_order_end_time.getText().toString().trim(), tv_order_start_time.getText().toString().trim())){
                    UIUtils.showToastSafe("统计周期不能超过31天！");
                    return;
                }
                Intent intent = new Intent(this, MemberNumStaResultActivity.class);
                // Adds seconds so that the range covers from the first second of the start minute
                // to the last second of the end minute.
                intent.putExtra("order_start_time", tv_order_start_time.getText().toString().trim()+":00");
                intent.putExtra("order_end_time", tv_order_end_time.getText().toString().trim()+":59");
                startActivity(intent);
                break;

        }
    }
}
