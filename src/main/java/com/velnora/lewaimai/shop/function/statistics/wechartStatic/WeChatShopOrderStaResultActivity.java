/*
 * Shows how one shop's scan-to-order orders split across three counts for a date range, as labels
 * and a doughnut pie chart. initData reads the range, shop and stored login from the intent and
 * preferences and sends the request. initView reads startTime, endTime and shopName to build its
 * labels, so it depends on those fields being filled first. The response reaches requestHandler,
 * which fills the labels and count fields and then calls buildCenterText and drawPieChart. Picking
 * a day in the calendar popup replaces the range with that single day and reruns loadStatistics,
 * so the chart is redrawn when the new response arrives.
 */
package com.velnora.lewaimai.shop.function.statistics.wechartStatic;

import android.content.Intent;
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
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.google.gson.Gson;
import com.tencent.bugly.crashreport.CrashReport;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseHandler;
import com.velnora.lewaimai.shop.bean.statistics.WeChatShopOrderResponse;
import com.velnora.lewaimai.shop.bean.statistics.WeChatShopOrderStatisticsRequest;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.KCalendar;
import com.velnora.lewaimai.shop.util.HttpRequester;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 功 能：快餐扫码下单订单统计结果
 */

public class WeChatShopOrderStaResultActivity extends BaseActivity {


    private TextView shopNameView;
    private String startTime;
    private String endTime;
    private String shopInfo;
    private String shopName;

    private String username;
    private String password;
    private SharedPreferences prefs;
    /**
     * Total count returned by the server. drawPieChart divides by it, and buildCenterText prints
     * it. A value of 0 makes drawPieChart draw three equal slices instead.
     */
    private int chargeTypeCount;


    private PieChart pieChart;
    private int offlineCount;
    private int onlineCount;
    private int memberCount;
    private TextView offlineCountView;
    private TextView onlineCountView;
    private TextView memberCountView;
    private PopupWindow popupWindow;
    private TextView timeView;
    private RelativeLayout bannerLayout;
    /**
     * Last day picked in the popup, in "year-month-day" form. It stays null until the first pick.
     * While set, it reopens the calendar on that month with the day marked.
     */
    private String selectedDate = null;


    /**
     * Every request from this screen is sent with tag 1, so onSuccess handles only that case.
     */
    private Handler requestHandler = new BaseHandler(this) {
        @Override
        public void onError(Message msg) {

        }

        @Override
        public void onException(Message msg, Exception e) {
            // Reporting sits inside its own try block, so a failure while building the crash
            // report is swallowed instead of propagating out of the handler.
            try {
                Bundle data = msg.getData();
                CrashReport.putUserData(WeChatShopOrderStaResultActivity.this, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(WeChatShopOrderStaResultActivity.this, "url", data.getString("url"));
                CrashReport.putUserData(WeChatShopOrderStaResultActivity.this, "content", msg.obj + "");
                CrashReport.putUserData(WeChatShopOrderStaResultActivity.this, "username", BaseApplication.getPreferences().getString("username", ""));
                CrashReport.postCatchedException(e);
            } catch (Exception exception) {
            }

        }

        @Override
        public void onSuccess(JSONObject result, int tag) {
            switch (tag) {
                case 1:
                    WeChatShopOrderResponse response = new Gson().fromJson(result.toString(), WeChatShopOrderResponse.class);
                    // The counts arrive as strings. The labels show the raw strings, and the
                    // parsed ints feed the chart. parseInt throws on an empty or non-numeric
                    // value.
                    chargeTypeCount = Integer.parseInt(response.data.charge_type_count);
                    offlineCountView.setText(response.data.offline_count);
                    onlineCountView.setText(response.data.online_count);
                    memberCountView.setText(response.data.member_count);
                    offlineCount = Integer.parseInt(response.data.offline_count);
                    onlineCount = Integer.parseInt(response.data.online_count);
                    memberCount = Integer.parseInt(response.data.member_count);
                    // The center text is set before drawPieChart, so the invalidate at the end of
                    // that method redraws both together.
                    pieChart.setCenterText(buildCenterText());
                    // The arguments 3 and 100 only matter when chargeTypeCount is 0.
                    drawPieChart(3, 100.f);
                    break;
            }
        }

        @Override
        public void onFailure(JSONObject result, int tag) {

        }

        @Override
        public void onLoginExpired(JSONObject result, int tag) {
            // Base handling runs first, then the login screen is opened on top of this one.
            super.onLoginExpired(result, tag);
            startActivity(new Intent(WeChatShopOrderStaResultActivity.this,
                    LoginActivity.class));
        }

    };

    @Override
    public void initView() {
        setContentView(R.layout.activity_wechat_order_sta_result);
        offlineCountView = (TextView) findViewById(R.id.tv_daofu);
        onlineCountView = (TextView) findViewById(R.id.tv_online);
        memberCountView = (TextView) findViewById(R.id.tv_vip_pay);

        shopNameView = (TextView) findViewById(R.id.tv_shop_name);
        // shopName is only set in initData, so it must already have run for this label to show a
        // name.
        shopNameView.setText(shopName);

        bannerLayout = (RelativeLayout) findViewById(R.id.rl_banner);
        findViewById(R.id.iv_calendar).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        timeView = (TextView) findViewById(R.id.tv_statis_time);
        String start_year = null;
        String start_month = null;
        String start_day = null;
        String end_year = null;
        String end_month = null;
        String end_day = null;
        // Both values may be a bare "year-month-day" date or a date followed by a space and a
        // time. Only the date part is split on '-', and its three fields are reused for the label.
        if (!TextUtils.isEmpty(startTime)) {
            if (startTime.contains(" ")) {
                start_year = startTime.split(" ")[0].split("-")[0];
                start_month = startTime.split(" ")[0].split("-")[1];
                start_day = startTime.split(" ")[0].split("-")[2];
            } else {
                start_year = startTime.split("-")[0];
                start_month = startTime.split("-")[1];
                start_day = startTime.split("-")[2];
            }
        }
        if (!TextUtils.isEmpty(endTime)) {
            if (endTime.contains(" ")) {
                end_year = endTime.split(" ")[0].split("-")[0];
                end_month = endTime.split(" ")[0].split("-")[1];
                end_day = endTime.split(" ")[0].split("-")[2];
            } else {
                end_year = endTime.split("-")[0];
                end_month = endTime.split("-")[1];
                end_day = endTime.split("-")[2];
            }
        }
        // Equal start and end values give a single-day label; otherwise both dates are joined by a
        // dash. initData copies startTime into a missing endTime, so a request without an end date
        // also lands in the single-day branch.
        if (startTime.equals(endTime)) {
            timeView.setText(start_year + "年" + start_month + "月" + start_day + "日");
        } else {
            timeView.setText(start_year + "年" + start_month + "月" + start_day + "日—" + end_year + "年" + end_month + "月" + end_day + "日");
        }
        pieChart = (PieChart) findViewById(R.id.pieChart);
        // With percent values on, each slice is shown as a share of the sum of all slices. The
        // fractions from drawPieChart (between 0 and 1) and its equal 33.33 values therefore both
        // display as percentages adding to 100.
        pieChart.setUsePercentValues(true);
        pieChart.setExtraOffsets(5, 10, 5, 5);
        pieChart.setDragDecelerationFrictionCoef(0.95f);
        pieChart.setHoleColor(Color.TRANSPARENT);
        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(110);
        // The hole at 70 percent and the translucent ring at 74 percent turn the pie into a
        // doughnut, which leaves space for the center text.
        pieChart.setHoleRadius(70f);
        pieChart.setTransparentCircleRadius(74f);
        pieChart.setDrawCenterText(true);
        pieChart.setRotationAngle(0);
        // enable rotation of the chart by touch
        pieChart.setRotationEnabled(true);
        pieChart.setHighlightPerTapEnabled(true);
        pieChart.setDescription("");
        pieChart.setNoDataText("加载数据中，请稍等...");
        pieChart.getLegend().setEnabled(false);
        pieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
    }

    @Override
    public void initData() {
        prefs = BaseApplication.getPreferences();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        Intent intent = getIntent();
        if (intent != null) {
            startTime = intent.getStringExtra("order_start_time");
            endTime = intent.getStringExtra("order_end_time");
            shopInfo = intent.getStringExtra("shop_info");
            shopName = intent.getStringExtra("shop_name");
            // A missing end time turns the query into a single day starting at startTime.
            if (TextUtils.isEmpty(endTime)) {
                endTime = startTime;
            }
            // The request is only sent when an intent is present; the response is then handled
            // asynchronously by requestHandler.
            loadStatistics();
        }
    }

    private void drawPieChart(int count, float range) {
        float offlineProportion = 0;
        float onlineProportion = 0;
        float memberProportion = 0;

        // With no total, each slice gets range / count, which is 100 / 3 ≈ 33.33, so the chart
        // shows three equal thirds. Otherwise each slice is its count over the total. For example,
        // counts 2, 1 and 1 with a total of 4 give 0.5, 0.25 and 0.25, displayed as 50%, 25% and
        // 25%.
        if (chargeTypeCount == 0) {
            offlineProportion = range / count;
            onlineProportion = range / count;
            memberProportion = range / count;
        } else {
            offlineProportion = offlineCount / (float) chargeTypeCount;
            onlineProportion = onlineCount / (float) chargeTypeCount;
            memberProportion = memberCount / (float) chargeTypeCount;
        }

        ArrayList<PieEntry> pieEntries = new ArrayList<PieEntry>();
        // Entry order must match the order of the colors list below, since the data set assigns
        // colors by position: offline, then online, then member.
        pieEntries.add(new PieEntry(offlineProportion, ""));
        pieEntries.add(new PieEntry(onlineProportion, ""));
        pieEntries.add(new PieEntry(memberProportion, ""));

        PieDataSet pieDataSet = new PieDataSet(pieEntries, " ");
        pieDataSet.setSliceSpace(0);
        // densityDpi / 160 converts dp to pixels; at 480 dpi the factor is 3, so a tapped slice
        // shifts out by 15 px.
        float dp = getResources().getDisplayMetrics().densityDpi / 160f;
        pieDataSet.setSelectionShift(5 * dp);

        ArrayList<Integer> colors = new ArrayList<Integer>();
        colors.add(Color.parseColor("#43a639"));
        colors.add(Color.parseColor("#04a3e7"));
        colors.add(Color.parseColor("#a15093"));
        pieDataSet.setColors(colors);
        PieData pieData = new PieData(pieDataSet);
        pieData.setValueFormatter(new PercentFormatter());
        pieData.setValueTextSize(11f);
        pieData.setValueTextColor(Color.WHITE);
        pieChart.setData(pieData);
        // Clearing highlights stops a slice tapped on the previous data from staying selected
        // after new data is set.
        pieChart.highlightValues(null);
        pieChart.invalidate();
    }

    private void loadStatistics() {
        // The same endpoint constant is passed to the request builder and as the request URL. The
        // range and shop come from the current fields, so calendar picks take effect here.
        HttpRequester.request(WeChatShopOrderStatisticsRequest.weChatShopOrderStatisticsRequest(username, password, HttpUrl.getwechatordersta, startTime, endTime, shopInfo), HttpUrl.getwechatordersta, requestHandler, 1, this);
    }

    private void showCalendarPopup() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_calendar2, null);
        final TextView monthView = (TextView) view.findViewById(R.id.popupwindow_calendar_month);
        final KCalendar calendar = (KCalendar) view.findViewById(R.id.popupwindow_calendar);
        //设置标题的年月
        monthView.setText(calendar.getCalendarYear() + "年" + calendar.getCalendarMonth() + "月");
        if (selectedDate != null) {
            // The year is the text before the first '-', and the month is the text between the
            // first and last '-'. For example, "Y-7-15" gives month 7, and the calendar jumps
            // there with the saved day marked.
            int year = Integer.parseInt(selectedDate.substring(0, selectedDate.indexOf("-")));
            int month = Integer.parseInt(selectedDate.substring(selectedDate.indexOf("-") + 1, selectedDate.lastIndexOf("-")));
            monthView.setText(year + "年" + month + "月");
            calendar.showCalendar(year, month);
            calendar.addMark(selectedDate, R.drawable.calendar_date_focused);
        }

        calendar.setOnCalendarClickListener(new KCalendar.OnCalendarClickListener() {

            @Override
            public void onCalendarClick(int year, int month, String day) {
                // month1 is the middle field of the clicked "year-month-day" string. It is
                // compared with the displayed month to tell whether the tap hit a day of the
                // neighbouring month.
                int month1 = Integer.parseInt(day.substring(day.indexOf("-") + 1, day.lastIndexOf("-")));
                // 点击上个月
                if (calendar.getCalendarMonth() - month1 == 1
                        // 跨年跳转
                        || calendar.getCalendarMonth() - month1 == -11) {
                    // A difference of 1, or -11 across the year boundary (displayed month 1,
                    // clicked month 12: 1 - 12 = -11), means the tap was in the previous month.
                    // The calendar then only pages back instead of selecting the day.
                    calendar.lastMonth();
                }
                // 点击下个月
                else if (month1 - calendar.getCalendarMonth() == 1
                // 跨年跳转
                        || month1 - calendar.getCalendarMonth() == -11) {
                    calendar.nextMonth();
                } else {
                    // Any day of the displayed month becomes the new single-day range: it is
                    // marked, shown in the label, queried and the popup closes.
                    calendar.removeAllMarks();
                    calendar.addMark(day, R.drawable.calendar_date_focused);
                    selectedDate = day;
                    String select_day = selectedDate;
                    String year1 = select_day.split("-")[0];
                    String month2 = select_day.split("-")[1];
                    String day1 = select_day.split("-")[2];
                    timeView.setText(year1 + "年" + month2 + "月" + day1 + "日");
                    startTime = select_day;
                    endTime = select_day;
                    loadStatistics();
                    // popupWindow is only assigned further down in this method, but this callback
                    // can only fire after the popup is shown, so the field is set by then.
                    popupWindow.dismiss();
                }
            }
        });
        //监听所选中的日期
        calendar.setOnCalendarDateChangedListener(new KCalendar.OnCalendarDateChangedListener() {

            public void onCalendarDateChanged(int year, int month) {
                monthView.setText(year + "年" + month + "月");
            }
        });

        RelativeLayout iv_pre = (RelativeLayout) view.findViewById(R.id.popupwindow_calendar_last_month);
        RelativeLayout iv_next = (RelativeLayout) view.findViewById(R.id.popupwindow_calendar_next_month);
        //点击上个月、下个月
        iv_pre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendar.lastMonth();
            }
        });
        iv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendar.nextMonth();

            }
        });

        // The popup takes the full screen width and its content's height, and drops down under the
        // banner layout.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.back_transe));
        popupWindow.showAsDropDown(bannerLayout);
    }

    /**
     * The text is a title line, a newline and the total. The first eight characters are scaled by
     * 1.3. Everything from index 8 to the end, including the total, is scaled by 2.5 and given the
     * accent color.
     */
    private SpannableString buildCenterText() {
        String chargeTypeCountText = String.valueOf(chargeTypeCount);
        SpannableString s = new SpannableString("快餐扫码下单订单统计总计\n" + chargeTypeCountText);
        s.setSpan(new StyleSpan(Typeface.NORMAL), 0, s.length(), 0);
        s.setSpan(new ForegroundColorSpan(Color.parseColor("#fd9600")), 8, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new RelativeSizeSpan(2.5f), 8, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new RelativeSizeSpan(1.3f), 0, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }

    /**
     * The back arrow closes the screen; the calendar icon opens the date picker popup.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_calendar:
                showCalendarPopup();
                break;
        }
    }
}
