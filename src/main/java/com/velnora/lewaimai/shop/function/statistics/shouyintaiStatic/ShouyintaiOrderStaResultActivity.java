/*
 * Shows one cash register's order statistics for a date or date range, split by payment method
 * into WeChat, Alipay and member counts. initData reads the saved credentials and the Intent
 * extras (times, register id, shop id and name) and starts the request; initView builds the
 * heading date text and configures an empty ring-shaped pie chart. The handler's success path
 * stores the counts in fields, fills the three TextViews, and redraws the chart and its centre
 * text from those fields. Picking a day in the calendar popup replaces both times with that day
 * and reloads through the same request path.
 */
package com.velnora.lewaimai.shop.function.statistics.shouyintaiStatic;

import android.content.Intent;
import java.util.HashMap;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.google.gson.Gson;
import com.tencent.bugly.crashreport.CrashReport;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseHandler;
import com.velnora.lewaimai.shop.bean.statistics.ShouyintaiOrderStatisticsRequest;
import com.velnora.lewaimai.shop.bean.statistics.ShouyintaiOrderStatisticsResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.HttpRequester;
import com.velnora.lewaimai.shop.util.KCalendar;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Description: 收银台 订单统计 一天 日历可选择 图表展示
 */
public class ShouyintaiOrderStaResultActivity extends BaseActivity {

    private TextView wechatPayView;
    private TextView alipayPayView;
    private TextView vipPayView;
    private TextView statisTimeView;
    private TextView shopNameView;
    private SharedPreferences prefs;
    private String username;
    private String password;
    private String shouyintaiId;
    /**
     * Order totals from the last successful response, shared by updatePieChart and
     * buildCenterText; zero until the first response arrives.
     */
    private int totalCount;
    private int wechatCount;
    private int memberCount;
    private int alipayCount;
    private PieChart pieChart;
    private RelativeLayout bannerLayout;
    private PopupWindow calendarPopup;
    /**
     * Date last picked in the calendar popup, in the calendar's year-month-day dash form; null
     * until a pick, so the popup first opens on the calendar's own default month.
     */
    private String selectedDate = null;
    /**
     * Start and end of the range sent with each request; a day pick sets both to the same value.
     */
    private String orderStartTime;
    private String orderEndTime;
    private String shopName;
    private String shopId;

    @Override
    public void initView() {
        setContentView(R.layout.activity_shouyintai_order_sta_result);
        wechatPayView = (TextView) findViewById(R.id.tv_weChat_pay);
        alipayPayView = (TextView) findViewById(R.id.tv_zhifubao_pay);
        vipPayView = (TextView) findViewById(R.id.tv_vip_pay);
        shopNameView = (TextView) findViewById(R.id.tv_shop_name);
        // shopName is set only by initData, so that must already have run for the name to appear.
        shopNameView.setText(shopName);

        bannerLayout = (RelativeLayout) findViewById(R.id.rl_banner);

        findViewById(R.id.iv_calendar).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        statisTimeView = (TextView) findViewById(R.id.tv_statis_time);
        String startYear = null;
        String startMonth = null;
        String startDay = null;
        String endYear = null;
        String endMonth = null;
        String endDay = null;
        // Accepts either "yyyy-MM-dd" or "yyyy-MM-dd HH:mm:ss": with a space, the time part is
        // dropped before splitting on dashes. Each part needs at least two dashes or the index [2]
        // throws.
        if (!TextUtils.isEmpty(orderStartTime)) {
            if (orderStartTime.contains(" ")) {
                startYear = orderStartTime.split(" ")[0].split("-")[0];
                startMonth = orderStartTime.split(" ")[0].split("-")[1];
                startDay = orderStartTime.split(" ")[0].split("-")[2];
            } else {
                startYear = orderStartTime.split("-")[0];
                startMonth = orderStartTime.split("-")[1];
                startDay = orderStartTime.split("-")[2];
            }
        }

        if (!TextUtils.isEmpty(orderEndTime)) {
            if (orderEndTime.contains(" ")) {
                endYear = orderEndTime.split(" ")[0].split("-")[0];
                endMonth = orderEndTime.split(" ")[0].split("-")[1];
                endDay = orderEndTime.split(" ")[0].split("-")[2];
            } else {
                endYear = orderEndTime.split("-")[0];
                endMonth = orderEndTime.split("-")[1];
                endDay = orderEndTime.split("-")[2];
            }
        }

        // orderStartTime must be non-null here because equals is called on it. Equal times,
        // including the case where initData copied a missing end time from the start, give one
        // date; otherwise a range is shown.
        if (orderStartTime.equals(orderEndTime)) {
            statisTimeView.setText(startYear + "年" + startMonth + "月" + startDay + "日");
        } else {
            statisTimeView.setText(startYear + "年" + startMonth + "月" + startDay + "日—"  + endYear + "年" + endMonth + "月" + endDay + "日");
        }


        pieChart = (PieChart) findViewById(R.id.pieChart);
        // With percent values on, the chart shows each slice as its share of the sum of entries,
        // so the fractions from updatePieChart need not add to exactly 1.
        pieChart.setUsePercentValues(true);
        pieChart.setExtraOffsets(5, 10, 5, 5);

        // Friction in the range 0 to 1; 0.95 makes a flung chart keep spinning for a while before
        // stopping.
        pieChart.setDragDecelerationFrictionCoef(0.95f);

        // 空心
        pieChart.setHoleColor(Color.TRANSPARENT);
        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(110);

        // Both radii are percentages of the chart radius: a 70% hole leaves a 30% coloured ring,
        // and the translucent white band covers the 4% between 70 and 74.
        pieChart.setHoleRadius(70f);
        pieChart.setTransparentCircleRadius(74f);

        pieChart.setDrawCenterText(true);

        pieChart.setRotationAngle(0);

        pieChart.setRotationEnabled(true);
        pieChart.setHighlightPerTapEnabled(true);

        // 设置描述
        pieChart.setDescription("");

        // Shown until updatePieChart sets data after the first successful response.
        pieChart.setNoDataText("加载数据中，请稍等...");

        // 隐藏显示图例
        Legend legend = pieChart.getLegend();
        legend.setEnabled(false);
        // Runs during setup, before any data exists; later reloads call invalidate without
        // re-animating.
        pieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
    }

    @Override
    public void initData() {
        // Missing credentials default to empty strings and are still sent with the request.
        prefs = BaseApplication.getPreferences();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        Intent intent = getIntent();
        if (intent != null) {
            orderStartTime = intent.getStringExtra("order_start_time");
            orderEndTime = intent.getStringExtra("order_end_time");
            shouyintaiId = intent.getStringExtra("shouyintai_id");
            shopName = intent.getStringExtra("shouyintai_name");
            shopId = intent.getStringExtra("shop_id");
            // With no end time the range collapses to the start day, which also makes the heading
            // show one date.
            if (TextUtils.isEmpty(orderEndTime)) {
                orderEndTime = orderStartTime;
            }
            // Only reached when an Intent exists, so without one no request is made and the chart
            // keeps its no-data text.
            loadStatistics();
        }

    }

    /**
     * With no orders, every slice gets value / count, e.g. updatePieChart(3, 100) gives 33.33 each
     * and three equal thirds. Otherwise each slice is its count over totalCount: WeChat 6, Alipay
     * 3, member 1 of 10 gives 0.6, 0.3 and 0.1, drawn as 60%, 30% and 10%.
     */
    private void updatePieChart(int count, float value) {
        float proportion1;
        float proportion2;
        float proportion3;
        if (totalCount == 0) {
            // no orders yet: split the chart evenly
            proportion1 = value / (float) count;
            proportion2 = value / (float) count;
            proportion3 = value / (float) count;

        } else {
            proportion1 = (float) wechatCount / (float) totalCount;
            proportion2 = (float) alipayCount / (float) totalCount;
            proportion3 = (float) memberCount / (float) totalCount;
        }


        ArrayList<PieEntry> yVals1 = new ArrayList<PieEntry>();

        // Entry order is WeChat, Alipay, member and must stay aligned with the colour list below.
        // Labels are empty because the legend is hidden and values carry the meaning.
        yVals1.add(new PieEntry(proportion1, ""));
        yVals1.add(new PieEntry(proportion2, ""));
        yVals1.add(new PieEntry(proportion3, ""));

        PieDataSet dataSet = new PieDataSet(yVals1, " "); // add entries to
        // dataset
        dataSet.setSliceSpace(0f);
        // Scales a 5dp pop-out of a tapped slice to pixels: at densityDpi 480 the shift is 5 * 3 =
        // 15 px.
        dataSet.setSelectionShift(5f * (getResources().getDisplayMetrics().densityDpi / 160f));

        ArrayList<Integer> colors = new ArrayList<Integer>();

        colors.add(Color.parseColor("#44A639"));
        colors.add(Color.parseColor("#07A0E4"));
        colors.add(Color.parseColor("#A15092"));


        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        // Formats the percent values the chart computes, adding a percent sign to each slice
        // label.
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        pieChart.setData(data);

        // undo all highlights
        pieChart.highlightValues(null);
        pieChart.invalidate();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_calendar:
                showCalendarPopup();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Sends credentials, range, register id and shop id asynchronously; tag 1 is what routes the
     * reply to the parsing branch in the handler.
     */
    private void loadStatistics() {
        HashMap<String, String> request = ShouyintaiOrderStatisticsRequest.shouyintaiOrderStatisticsRequest(username, password, HttpUrl.getShouyintaiOrder, orderStartTime, orderEndTime, shouyintaiId, shopId);
        HttpRequester.sendRequest(request, HttpUrl.getShouyintaiOrder, handler, 1, this);
    }

    private Handler handler = new BaseHandler(this) {
        @Override
        public void onSuccess(JSONObject object, int tag) {
            switch (tag) {
                // Only tag 1 is used by this screen. Each count field must be a numeric string,
                // since Integer.parseInt throws on anything else.
                case 1:
                    ShouyintaiOrderStatisticsResponse response = new Gson().fromJson(object.toString(), ShouyintaiOrderStatisticsResponse.class);
                    totalCount = Integer.parseInt(response.data.charge_type_count);
                    wechatPayView.setText(response.data.wechat_count);
                    alipayPayView.setText(response.data.alipay_count);
                    vipPayView.setText(response.data.member_count);
                    wechatCount = Integer.parseInt(response.data.wechat_count);
                    alipayCount = Integer.parseInt(response.data.alipay_count);
                    memberCount = Integer.parseInt(response.data.member_count);
                    // The centre text is built after totalCount is stored so it shows the new
                    // total, then the chart is rebuilt from the freshly stored counts.
                    pieChart.setCenterText(buildCenterText());
                    updatePieChart(3, 100);
                    break;
            }
        }

        @Override
        public void onNetError(Message msg) {

        }


        @Override
        public void onFail(JSONObject errorObject, int tag) {

        }

        // After the base handling, opens the login screen; this activity is not finished, so it
        // stays on the back stack.
        @Override
        public void onLoginExpired(JSONObject object, int msg) {
            super.onLoginExpired(object, msg);
            startActivity(new Intent(ShouyintaiOrderStaResultActivity.this, LoginActivity.class));
        }

        // Sends the request URL, raw message content and saved username as crash-report user data
        // with the caught exception; any failure while reporting is swallowed.
        @Override
        public void onException(Message msg, Exception e) {
            try {
                Bundle data = msg.getData();
                CrashReport.putUserData(ShouyintaiOrderStaResultActivity.this, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(ShouyintaiOrderStaResultActivity.this, "url", data.getString("url"));
                CrashReport.putUserData(ShouyintaiOrderStaResultActivity.this, "content", msg.obj + "");
                CrashReport.putUserData(ShouyintaiOrderStaResultActivity.this, "username", BaseApplication.getPreferences().getString("username", ""));
                CrashReport.postCatchedException(e); //捕捉到的异常上报
            } catch (Exception e2) {
            }
        }
    };


    /**
     * 显示日历弹出窗
     */
    private void showCalendarPopup() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_calendar2, null);
        final TextView showYearText = (TextView) view.findViewById(R.id.popupwindow_calendar_month);
        final KCalendar calendar = (KCalendar) view.findViewById(R.id.popupwindow_calendar);
        showYearText.setText(calendar.getCalendarYear() + "年" + calendar.getCalendarMonth() + "月");
        // Reopens on the month of the previous pick with that day marked. The month is the text
        // between the first and last dash.
        if (selectedDate != null) {
            int year = Integer.parseInt(selectedDate.substring(0, selectedDate.indexOf("-")));
            int month = Integer.parseInt(selectedDate.substring(selectedDate.indexOf("-") + 1,
                    selectedDate.lastIndexOf("-")));
            showYearText.setText(year + "年" + month + "月");
            calendar.showCalendar(year, month);
            calendar.markDate(selectedDate, R.drawable.calendar_date_focused);
        }
        calendar.setOnCalendarClickListener(new KCalendar.OnCalendarClickListener() {
            @Override
            public void onCalendarClick(int i, int j, String date) {
                int month = Integer.parseInt(date.substring(date.indexOf("-") + 1, date.lastIndexOf("-")));
                // A tap on a greyed day from the neighbouring month only turns the page. Showing
                // January (1) and tapping a December day gives 1 - 12 = -11, so the calendar moves
                // back; showing December and tapping January gives 1 - 12 = -11 the other way, so
                // it moves forward.
                if (calendar.getCalendarMonth() - month == 1 || calendar.getCalendarMonth() - month == -11) {
                    calendar.lastMonth();
                } else if (month - calendar.getCalendarMonth() == 1 || month - calendar.getCalendarMonth() == -11) {
                    calendar.nextMonth();
                } else {
                    // Clears earlier marks so only the chosen day is highlighted when the popup is
                    // next opened.
                    calendar.removeAllMarks();
                    calendar.markDate(date, R.drawable.calendar_date_focused);
                    selectedDate = date;
                    String tDate = selectedDate;
                    String[] arr = tDate.split("-");
                    String year = arr[0];
                    String m = arr[1];
                    String day = arr[2];
                    statisTimeView.setText(year + "年" + m + "月" + day + "日");
                    // Start and end are set to the same day, so a date pick always limits the
                    // query to a single day.
                    orderStartTime = selectedDate;
                    orderEndTime = selectedDate;
                    loadStatistics();
                    calendarPopup.dismiss();
                }
            }
        });
        // Keeps the header in step whenever the shown month changes, whether from the arrow
        // buttons or from the neighbouring-month taps above.
        calendar.setOnCalendarDateChangedListener(new KCalendar.OnCalendarDateChangedListener() {
            @Override
            public void onCalendarDateChanged(int y, int m) {
                showYearText.setText(y + "年" + m + "月");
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
        // Focusable popup so it takes touches first; setOutsideTouchable together with a
        // background drawable lets a tap outside close it.
        calendarPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        calendarPopup.setTouchable(true);
        calendarPopup.setOutsideTouchable(true);
        calendarPopup.setFocusable(true);
        calendarPopup.setBackgroundDrawable(getResources().getDrawable(R.drawable.back_transe));
        // Drops down below the banner so the screen heading stays visible.
        calendarPopup.showAsDropDown(bannerLayout);
    }


    /**
     * The fixed prefix is nine characters (six, a newline, two), so index 9 is the second newline.
     * Everything from there, i.e. the count line, is orange and 2.5 times larger, while the first
     * two lines are 1.3 times larger; with totalCount 25 the string is 12 long and the count spans
     * 9 to 12.
     */
    private SpannableString buildCenterText() {
        SpannableString string = new SpannableString("二维码收银台\n订单\n" + totalCount);
        StyleSpan boldSpan = new StyleSpan(Typeface.NORMAL);
        string.setSpan(boldSpan, 0, string.length(), 0);
        ForegroundColorSpan orangeSpan = new ForegroundColorSpan(Color.parseColor("#fd9600"));
        string.setSpan(orangeSpan, 9, string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        RelativeSizeSpan relativeSizeSpan2 = new RelativeSizeSpan(2.5f);
        string.setSpan(relativeSizeSpan2, 9, string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(1.3f);
        string.setSpan(relativeSizeSpan, 0, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return string;
    }
}
