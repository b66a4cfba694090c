/*
 * Shows one shop's orders for a single day, split by time slot, with one row per slot giving its
 * share and its counts per channel. initData reads the saved login and the intent extras, then
 * requestData sends the query. The handler's onSuccess parses the reply with Gson, and showResult
 * rebuilds the rows from it. The calendar popup lets the user pick another day; that overwrites
 * startTime and repeats the same request. So startTime is the state shared by the header label,
 * the request and the popup, and tag 1 is the only request tag onSuccess handles.
 */
package com.velnora.lewaimai.shop.function.statistics.operateStatic;

import android.content.Intent;
import java.util.HashMap;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tencent.bugly.crashreport.CrashReport;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseHandler;
import com.velnora.lewaimai.shop.bean.statistics.OrderByTimeStaRequst;
import com.velnora.lewaimai.shop.bean.statistics.OrderByTimeStaResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.HttpRequester;
import com.velnora.lewaimai.shop.util.KCalendar;

import org.json.JSONObject;

/**
 * 按时间段统计订单占比的结果页
 */
public class OrderByTimeStaResultActivity extends BaseActivity {

    private TextView statisTimeView;
    private PopupWindow popupWindow;
    /**
     * Day last picked in the popup, in Y-M-D form. It stays null until the first pick; once set,
     * the next popup opens on its month with that day marked.
     */
    private String selectedDate = null;
    private RelativeLayout bannerLayout;
    private LinearLayout contentLayout;
    private SharedPreferences prefs;
    private String username;
    private String password;
    /**
     * Day to query, taken from the order_start_time extra or from a calendar pick; it may carry a
     * time after a space.
     */
    private String startTime;
    private String shopId;
    private String shopName;

    @Override
    public void initView() {
        setContentView(R.layout.activity_order_by_time_sta_result);
        bannerLayout = (RelativeLayout) findViewById(R.id.rl_banner);
        findViewById(R.id.iv_calendar).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        contentLayout = (LinearLayout) findViewById(R.id.ll_content);
        TextView tv_shopname = (TextView) findViewById(R.id.tv_shop_name);
        tv_shopname.setText("店铺：" + shopName);
        statisTimeView = (TextView) findViewById(R.id.tv_statis_time);
        String yearS = null;
        String monthS = null;
        String dayS = null;
        // Keeps only the date part before any space, then splits it on '-'. A value shaped Y-M-D
        // h:m:s yields Y, M and D, shown as Y年M月D日. With an empty startTime all three parts stay
        // null.
        if (!TextUtils.isEmpty(startTime)) {
            if (startTime.contains(" ")) {
                yearS = startTime.split(" ")[0].split("-")[0];
                monthS = startTime.split(" ")[0].split("-")[1];
                dayS = startTime.split(" ")[0].split("-")[2];
            } else {
                yearS = startTime.split("-")[0];
                monthS = startTime.split("-")[1];
                dayS = startTime.split("-")[2];
            }
        }
        statisTimeView.setText(yearS + "年" + monthS + "月" + dayS + "日");
    }

    @Override
    public void initData() {
        // These stored credentials go into every request that requestData builds.
        prefs = BaseApplication.getPreferences();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        // The request is sent only when an intent is present, since startTime and shopId come from
        // its extras.
        if (getIntent() != null) {
            Intent intent = getIntent();
            startTime = intent.getStringExtra("order_start_time");
            shopId = intent.getStringExtra("shopId");
            shopName = intent.getStringExtra("shopName");
            requestData();
        }
    }

    private void requestData() {
        // Parameters are the stored login, the by-time chart URL, the current startTime and
        // shopId. The reply comes back to handler tagged 1, which is the tag onSuccess matches.
        HashMap<String, String> request = OrderByTimeStaRequst.OrderByTimeStaRequst(username, password, HttpUrl.getChartOrderByTime, startTime, shopId);
        HttpRequester.sendRequest(request, HttpUrl.getChartOrderByTime, handler, 1, OrderByTimeStaResultActivity.this);
    }

    /**
     * A single Gson instance, reused for every reply that onSuccess parses.
     */
    Gson gson = new Gson();
    private Handler handler = new BaseHandler(this) {

        @Override
        public void onRequestError(Message msg) {

        }

        @Override
        public void onHandleException(Message msg, Exception e) {
            // Attaches the request URL, the raw reply and the user name to the crash report before
            // posting e. Any exception while gathering these is caught and dropped, so the handler
            // itself does not throw here.
            try {
                Bundle bundle = msg.getData();
                CrashReport.putUserData(OrderByTimeStaResultActivity.this, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(OrderByTimeStaResultActivity.this, "url", bundle.getString("url"));
                CrashReport.putUserData(OrderByTimeStaResultActivity.this, "content", msg.obj + "");
                CrashReport.putUserData(OrderByTimeStaResultActivity.this, "username", BaseApplication.getPreferences().getString("username", ""));
                CrashReport.postCatchedException(e);
            } catch (Exception e1) {
            }
        }

        @Override
        public void onRequestFailure(Message msg) {
            super.onRequestFailure(msg);
        }

        @Override
        public void onFailure(JSONObject json, int from) {

        }

        @Override
        public void onLoginExpired(JSONObject json, int from) {
            // After the base handling, the login screen is opened so the user can sign in again.
            super.onLoginExpired(json, from);
            startActivity(new Intent(OrderByTimeStaResultActivity.this, LoginActivity.class));
        }

        @Override
        public void onSuccess(JSONObject json, int from) {
            switch (from) {
                case 1:
                    // Maps the whole JSON reply onto OrderByTimeStaResponse and passes it to
                    // showResult.
                    OrderByTimeStaResponse response = gson.fromJson(json.toString(), OrderByTimeStaResponse.class);
                    showResult(response);
                    break;
            }
        }
    };

    private void showResult(OrderByTimeStaResponse response) {
        // Old rows are cleared first, so a new day's result replaces the previous rows instead of
        // adding to them. Each entry in data.rows then gets one inflated row with its time slot,
        // percent, todaynum, waimai, diannei and shouyinji values, as text exactly as sent.
        contentLayout.removeAllViews();
        for (int i = 0; i < response.data.rows.size(); i++) {
            View view = View.inflate(this, R.layout.item_order_by_time_result, null);
            TextView tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_time.setText(response.data.rows.get(i).time);
            TextView tv_percent = (TextView) view.findViewById(R.id.tv_percent);
            tv_percent.setText(response.data.rows.get(i).percent);
            TextView tv_total_order_num = (TextView) view.findViewById(R.id.tv_total_order_num);
            tv_total_order_num.setText(response.data.rows.get(i).todaynum);
            TextView tv_waimai_order = (TextView) view.findViewById(R.id.tv_waimai_order);
            tv_waimai_order.setText(response.data.rows.get(i).waimai);
            TextView tv_diannei_order = (TextView) view.findViewById(R.id.tv_diannei_order);
            tv_diannei_order.setText(response.data.rows.get(i).diannei);
            TextView tv_shouyinji_order = (TextView) view.findViewById(R.id.tv_shouyinji_order);
            tv_shouyinji_order.setText(response.data.rows.get(i).shouyinji);
            contentLayout.addView(view);
        }

    }

    @Override
    public void onClick(View v) {
        // The back arrow closes the page; the calendar icon opens the date popup.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_calendar:
                showCalendarPopup();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    // 显示日历
    private void showCalendarPopup() {
        View view = LayoutInflater.from(this).inflate(
                R.layout.pop_calendar2, null);
        final TextView monthly = (TextView) view.findViewById(R.id.popupwindow_calendar_month);
        final KCalendar calendar = (KCalendar) view.findViewById(R.id.popupwindow_calendar);
        monthly.setText(calendar.getCalendarYear() + "年" + calendar.getCalendarMonth() + "月");
        // 如果已选过日期，显示该日期所在的月份并标记该日期
        if (selectedDate != null) {
            // The year is the text before the first '-', and the month is the text between the
            // first and last '-'. Together they move the calendar to the month of the earlier
            // pick.
            int year = Integer.parseInt(selectedDate.substring(0,
                    selectedDate.indexOf("-")));
            int month = Integer
                    .parseInt(selectedDate.substring(
                            selectedDate.indexOf("-") + 1,
                            selectedDate.lastIndexOf("-")));
            monthly.setText(year + "年" + month + "月");
            calendar.showCalendar(year, month);
            calendar.setDateBackground(selectedDate, R.drawable.calendar_date_focused);
        }

        // 监听所选中的日期
        calendar.setOnCalendarClickListener(new KCalendar.OnCalendarClickListener() {

            @Override
            public void onCalendarClick(int year, int month, String date) {
                // Month of the tapped cell, cut out of date the same way as above.
                int month1 = Integer.parseInt(date.substring(date.indexOf("-") + 1, date.lastIndexOf("-")));
                // 点击不同月份时月份转变
                if (calendar.getCalendarMonth() - month1 == 1 || calendar.getCalendarMonth() - month1 == -11) {
                    // A tap on a cell from the previous month only turns the page back. That is
                    // the case when shown month minus tapped month is 1, or -11 when January is
                    // shown and a December cell is tapped (1 − 12). The return skips selection.
                    calendar.lastMonth();
                    return;
                }
                if (month1 - calendar.getCalendarMonth() == 1 || month1 - calendar.getCalendarMonth() == -11) {
                    // The same test in the other direction: a tap on a following-month cell, such
                    // as December shown and a January cell tapped (1 − 12 = −11), turns forward
                    // without selecting.
                    calendar.nextMonth();
                    return;
                }
                // Only one day is marked at a time.
                calendar.clearDateBackgrounds();
                calendar.setDateBackground(date, R.drawable.calendar_date_focused);
                selectedDate = date;
                String year2 = selectedDate.split("-")[0];
                String mouth = selectedDate.split("-")[1];
                String day = selectedDate.split("-")[2];
                statisTimeView.setText(year2 + "年" + mouth + "月" + day + "日");
                // The pick becomes the new query day, and the header shows it before the request
                // goes out. popupWindow was assigned when the popup was shown, so it is set by the
                // time any date click arrives.
                startTime = selectedDate;
                requestData();
                popupWindow.dismiss();
            }
        });
        calendar.setOnCalendarDateChangedListener(new KCalendar.OnCalendarDateChangedListener() {

            @Override
            public void onCalendarDateChanged(int year, int month) {
                // Keeps the month title in step with the calendar when it is paged by the buttons
                // or by the adjacent-month taps above.
                monthly.setText(year + "年" + month + "月");
            }
        });

        RelativeLayout lastMonth = (RelativeLayout) view.findViewById(R.id.popupwindow_calendar_last_month);
        lastMonth.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                calendar.lastMonth();
            }
        });

        RelativeLayout nextMonth = (RelativeLayout) view.findViewById(R.id.popupwindow_calendar_next_month);
        nextMonth.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                calendar.nextMonth();
            }
        });

        //在屏幕上显示日历布局
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        // Touches outside the popup close it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.back_transe));
        // Drops down just below the banner.
        popupWindow.showAsDropDown(bannerLayout);
    }
}
