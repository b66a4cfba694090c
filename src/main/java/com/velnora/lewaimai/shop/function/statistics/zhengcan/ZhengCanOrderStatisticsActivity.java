/*
 * Fetches and shows cashier order totals per payment type, plus a table of per-item counts, for
 * one shop and employee over a date range. initData reads the stored login and the intent extras,
 * then calls requestStatistics. That method sends the request with code 11 to the handler, whose
 * onSuccess parses the JSON into ZhengCanStatisticOrderResponse and passes its data to
 * showOrderStatistics. initView builds the toolbar and the date label from fields that initData
 * fills in. The toolbar's menu icon opens a calendar popup; picking a day in the shown month
 * narrows the range to that single day and repeats the request.
 */
package com.velnora.lewaimai.shop.function.statistics.zhengcan;

import android.content.Intent;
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
import com.velnora.lewaimai.shop.bean.statistics.StatisticsCashierRequest;
import com.velnora.lewaimai.shop.bean.statistics.ZhengCanStatisticOrderResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.HttpRequester;
import com.velnora.lewaimai.shop.util.KCalendar;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import org.json.JSONObject;

/**
 * State lives in fields shared by the handler callbacks, the init methods and the calendar
 * listener; the date fields are rewritten whenever a day is picked.
 */
public class ZhengCanOrderStatisticsActivity extends BaseActivity {

    private CustomToolbar toolbar;
    private TextView shopNameView;
    private TextView timeView;
    private TextView cashView;
    private TextView weixinView;
    private TextView alipayView;
    private TextView vipView;
    private TextView bankView;
    private TextView customView;
    private LinearLayout tableLayout;

    private SharedPreferences sharedPreferences;
    private String username;
    private String password;
    /**
     * Both bounds are overwritten with the same day when a calendar date is picked, so every later
     * request covers a single day.
     */
    private String startDate;
    private String endDate;
    private String shopId;
    private String employeeId;
    private String shopName;

    /**
     * Last day picked in the calendar, as a dash-separated year-month-day string; it is null until
     * the first pick, so the popup then opens on the calendar's own current month.
     */
    private String selectedDate = null;
    /**
     * Kept as a field so the day-click listener can dismiss the popup it belongs to; each opening
     * replaces it with a new window.
     */
    private PopupWindow popupWindow;

    /**
     * Receives the results of requests sent through HttpRequester; the int passed back as fromid
     * tells which request finished.
     */
    private Handler handler = new BaseHandler(ZhengCanOrderStatisticsActivity.this) {
        @Override
        public void onRequestFailed(Message msg) {
        }

        @Override
        public void onException(Message msg, Exception e) {
            // Attaches the request url, raw payload and stored username to the crash report before
            // posting the exception; a failure while doing so is swallowed, so reporting cannot
            // crash the screen.
            try {
                Bundle b = msg.getData();
                CrashReport.putUserData(ZhengCanOrderStatisticsActivity.this, "location", "网络请求错误" + "SUCESS" + ",BASEHANDLER");
                CrashReport.putUserData(ZhengCanOrderStatisticsActivity.this, "url", b.getString("url"));
                CrashReport.putUserData(ZhengCanOrderStatisticsActivity.this, "content", "" + msg.obj);
                CrashReport.putUserData(ZhengCanOrderStatisticsActivity.this, "username", BaseApplication.getPreferences().getString("username", ""));
                CrashReport.postCatchedException(e);
            } catch (Exception es) {
            }
        }

        @Override
        public void onSuccess(JSONObject rstJSONObject, int fromid) {
            switch (fromid) {
                // 11 is the code requestStatistics passes to HttpRequester, so only that reply is
                // handled here.
                case 11:
                    Gson gson = new Gson();
                    ZhengCanStatisticOrderResponse response = gson.fromJson(rstJSONObject.toString(), ZhengCanStatisticOrderResponse.class);
                    // Only an errcode of "0" with non-null data updates the views; any other
                    // result leaves the previous figures on screen.
                    if (response.errcode.equals("0")) {
                        if (response.data != null)
                            showOrderStatistics(response.data);
                    }
                    break;
            }
        }

        @Override
        public void onFailure(JSONObject json, int fromid) {

        }

        @Override
        public void onLoginRequired(JSONObject rstJSONObject, int fromid) {
            // Runs the base handling first, then opens the login screen on top of this one.
            super.onLoginRequired(rstJSONObject, fromid);
            startActivity(new Intent(ZhengCanOrderStatisticsActivity.this, LoginActivity.class));
        }
    };

    /**
     * Writes the six payment totals into their labels, then rebuilds the item table from scratch.
     */
    private void showOrderStatistics(ZhengCanStatisticOrderResponse.ZhengCanStatisticOrder data) {

        cashView.setText(data.cash);
        weixinView.setText(data.weixin);
        alipayView.setText(data.zhifubao);
        vipView.setText(data.yue);
        bankView.setText(data.visa);
        customView.setText(data.zidingyi);


        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Clearing first matters because each date pick reloads the data; without it, rows from
        // the previous range would stay above the new ones.
        tableLayout.removeAllViews();
        // A null or empty item list leaves the table empty.
        if (data.juti != null && data.juti.size() > 0) {
            for (ZhengCanStatisticOrderResponse.ZhengCanStatisticOrderItem item:data.juti){
                View view = null;
                TableRowHolder h = null;
                // view is set to null just above, so each item inflates its own row and stores a
                // new holder as its tag.
                if (null == view) {
                    h = new TableRowHolder();
                    view = LayoutInflater.from(this).inflate(R.layout.layout_table_order, null);
                    h.nameText = (TextView) view.findViewById(R.id.tv_table1);
                    h.countText = (TextView) view.findViewById(R.id.tv_table2);
                    view.setTag(h);
                } else {
                    h = (TableRowHolder) view.getTag();
                }
                h.nameText.setText(item.zhifu_name);
                h.countText.setText(item.count);

                // Rows stack full-width with wrap-content height, one per item, in list order.
                tableLayout.addView(view, params);
            }
        }
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_zheng_can_order_statistics);

        toolbar = (CustomToolbar) findViewById(R.id.toolbar);
        toolbar = (CustomToolbar) findViewById(R.id.toolbar);
        toolbar.setImageViewMenuIcon(R.mipmap.calendar);
        toolbar.setTitleText("正餐收银订单统计");
        // The menu click opens the date picker; the back click closes the screen.
        toolbar.setCustomToolbarListener(new CustomToolbar.ToolbarListener() {
            @Override
            public void onMenuClick() {
                showCalendarPopup();
            }

            @Override
            public void onBackClick() {
                finish();
            }
        });

        shopNameView = (TextView) findViewById(R.id.tv_shop_name);
        timeView = (TextView) findViewById(R.id.tv_time);
        cashView = (TextView) findViewById(R.id.tv_cash);
        weixinView = (TextView) findViewById(R.id.tv_weixin);
        alipayView = (TextView) findViewById(R.id.tv_alipay);
        vipView = (TextView) findViewById(R.id.tv_vip);
        bankView = (TextView) findViewById(R.id.tv_bank);
        customView = (TextView) findViewById(R.id.tv_custom);
        tableLayout = (LinearLayout) findViewById(R.id.layout_table_order);

        // shopName is filled in by initData from the shop_name extra.
        shopNameView.setText(shopName);

        String[] startDateString;
        String s_start_year = null;
        String s_start_month = null;
        String s_start_day = null;
        String[] endDateString;
        String s_end_year = null;
        String s_end_month = null;
        String s_end_day = null;

        // Only the part before a space is used, so a value with a time keeps just its date; that
        // part is split on dashes into year, month and day.
        if (!TextUtils.isEmpty(startDate)) {
            if (startDate.contains(" ")) {
                startDateString = startDate.split(" ")[0].split("-");
            } else {
                startDateString = startDate.split("-");
            }
            s_start_year = startDateString[0];
            s_start_month = startDateString[1];
            s_start_day = startDateString[2];
        }
        if (!TextUtils.isEmpty(endDate)) {
            if (endDate.contains(" ")) {
                endDateString = endDate.split(" ")[0].split("-");
            } else {
                endDateString = endDate.split("-");
            }
            s_end_year = endDateString[0];
            s_end_month = endDateString[1];
            s_end_day = endDateString[2];
        }


        // With no start_time extra startDate stays null, which the null-safe compare below accepts.
        // The date parts above also assume "yyyy-MM-dd", optionally followed by a space and a
        // time, and throw if fewer than three dash-separated parts exist.
        if (TextUtils.equals(startDate, endDate)) {
            // Equal bounds show a single date; this includes the case where initData copied
            // startDate into an empty endDate.
            timeView.setText(s_start_year + "年" + s_start_month + "月" + s_start_day + "日");
        } else {
            timeView.setText(s_start_year + "年" + s_start_month + "月" + s_start_day + "日" + "—" + s_end_year + "年"
                    + s_end_month + "月" + s_end_day + "日");
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initData() {
        // The credentials are read from the app's shared preferences and sent with every
        // statistics request.
        sharedPreferences = BaseApplication.getPreferences();
        username = sharedPreferences.getString("username", "");
        password = sharedPreferences.getString("password", "");

        Intent intent = getIntent();

        if (intent != null) {
            startDate = intent.getStringExtra("start_time");
            endDate = intent.getStringExtra("end_time");
            shopId = intent.getStringExtra("shop_id");
            employeeId = intent.getStringExtra("employee_id");
            shopName = intent.getStringExtra("shop_name");

            // A missing end date turns the request into a single-day query on startDate.
            if (TextUtils.isEmpty(endDate)) {
                endDate = startDate;
            }
            // The first load is triggered only when an intent exists.
            requestStatistics(startDate, endDate, shopId, employeeId);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void requestStatistics(String start_time, String end_time, String shop_id, String employee_id) {
        // Request code 11 routes the reply to the matching case in the handler's onSuccess.
        HttpRequester.sendRequest(StatisticsCashierRequest.statisticsZhengcanRequest(username, password, HttpUrl.STATISTICS_ZHENGCAN_ORDER, start_time, end_time, shop_id, employee_id), HttpUrl.STATISTICS_ZHENGCAN_ORDER, handler, 11, ZhengCanOrderStatisticsActivity.this);
    }

    /**
     * Holds the two text views of one table row; it is attached to the row as its tag.
     */
    private static class TableRowHolder {
        TextView nameText;
        TextView countText;
    }

    private void showCalendarPopup() {
        View v = LayoutInflater.from(ZhengCanOrderStatisticsActivity.this).inflate(R.layout.pop_calendar2, null);
        final TextView title_textview = (TextView) v.findViewById(R.id.popupwindow_calendar_month);
        final KCalendar calendar = (KCalendar) v.findViewById(R.id.popupwindow_calendar);

        // The title starts at the calendar's current month; a previous pick overrides it below.
        title_textview.setText(calendar.getCalendarYear() + "年" + calendar.getCalendarMonth() + "月");
        if (selectedDate != null) {
            // The year is the text before the first dash and the month the text between the first
            // and last dash, so a selectedDate of the form Y-M-D reopens on month M with day D
            // marked.
            int year = Integer.parseInt(selectedDate.substring(0, selectedDate.indexOf("-")));
            int month = Integer.parseInt(selectedDate.substring(selectedDate.indexOf("-") + 1, selectedDate.lastIndexOf("-")));
            title_textview.setText(year + "年" + month + "月");
            calendar.showCalendar(year, month);
            calendar.markDate(selectedDate, R.drawable.calendar_date_focused);
        }

        calendar.setOnCalendarClickListener(new KCalendar.OnCalendarClickListener() {
            @Override
            public void onCalendarClick(int year, int month, String day) {

                // The month of the clicked cell is taken between the first and last dash of day;
                // the year and month arguments are not used.
                int month1 = Integer.parseInt(day.substring(day.indexOf("-") + 1, day.lastIndexOf("-")));

                // a day of the previous or next month only switches the shown month
                int new_month_minus = calendar.getCalendarMonth() - month1;
                int new_month_plus = month1 - calendar.getCalendarMonth();
                // -11 covers the year boundary. With month 1 shown, a cell from month 12 gives 1 -
                // 12 = -11 and moves back. With month 12 shown, a cell from month 1 gives
                // new_month_plus = 1 - 12 = -11 and moves forward.
                if (new_month_minus == 1 || new_month_minus == -11) {
                    calendar.lastMonth();
                } else if (new_month_plus == 1 || new_month_plus == -11) {
                    calendar.nextMonth();
                } else {
                    // A day of the shown month becomes the only marked date. It then updates the
                    // label and reloads statistics for that single day before closing the popup.
                    calendar.clearMarks();
                    calendar.markDate(day, R.drawable.calendar_date_focused);
                    selectedDate = day;
                    String dy = selectedDate;
                    String[] dyString = dy.split("-");
                    String s_start_year = dyString[0];
                    String s_start_month = dyString[1];
                    String s_start_day = dyString[2];
                    timeView.setText(s_start_year + "年" + s_start_month + "月" + s_start_day + "日");
                    startDate = dy;
                    endDate = dy;
                    requestStatistics(startDate, endDate, shopId, employeeId);
                    popupWindow.dismiss();
                }
            }
        });

        calendar.setOnCalendarDateChangedListener(new KCalendar.OnCalendarDateChangedListener() {
            @Override
            public void onCalendarDateChanged(int year, int month) {
                // Keeps the title in step when the month changes through the arrows or through
                // clicks on adjacent-month cells.
                title_textview.setText(year + "年" + month + "月");
            }
        });
        //上月
        RelativeLayout last_layout = (RelativeLayout) v.findViewById(R.id.popupwindow_calendar_last_month);
        last_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendar.lastMonth();
            }
        });

        // 下月
        RelativeLayout next_layout = (RelativeLayout) v.findViewById(R.id.popupwindow_calendar_next_month);
        next_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendar.nextMonth();
            }
        });

        // The last argument makes the window focusable, so it takes input until dismissed.
        popupWindow = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // On older platform versions, a background drawable is what lets outside touches dismiss
        // the window.
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.back_transe));
        // Opens directly below the toolbar at full width.
        popupWindow.showAsDropDown(toolbar);
    }

}
