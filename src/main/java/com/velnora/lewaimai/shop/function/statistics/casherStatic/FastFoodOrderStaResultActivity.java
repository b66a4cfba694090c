/*
 * Shows fast-food cashier order statistics for one shop over a date range. The range, shop and
 * machine account arrive as intent extras, a request goes out through HttpRequester, and the JSON
 * reply reaches requestHandler with action code 1, where it is split into six per-payment-type
 * counts. Those counts live in fields shared by the handler, drawPieChart and
 * generateCenterSpannableText, so the handler must fill them before either of those is called.
 * initView formats the range from orderStartTime and orderEndTime, so initData must have set them
 * first. The calendar popup lets the user pick a single day, which replaces both ends of the range
 * and repeats the request.
 */
package com.velnora.lewaimai.shop.function.statistics.casherStatic;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.velnora.lewaimai.shop.bean.statistics.CasherOrderStatisticsRequest;
import com.velnora.lewaimai.shop.bean.statistics.FastFoodOrderResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.HttpRequester;
import com.velnora.lewaimai.shop.util.KCalendar;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Handles clicks on the back and calendar icons through onClick, registered in initView.
 */
public class FastFoodOrderStaResultActivity extends BaseActivity {
    private PieChart pieChart;  //饼状统计图
    /**
     * Six slice labels, indexed in the same order as zhifu_type codes 0 to 5; drawPieChart
     * receives its length as the slice count for the equal split.
     */
    private String[] payLabels = {"" ,"" , "", "", "",""};// 支付方式名称

    private SharedPreferences prefs;
    private String username;
    private String password;
    private String orderStartTime;
    private String orderEndTime;
    private String shopName;
    private String shopId;
    /**
     * Stays null until a day is picked in the calendar, then holds that day as year-month-day and
     * is used to reopen the popup on its month.
     */
    private String selectedDate = null;  //选择的日期
    private String machineAccountId;
    private TextView statisTimeText;
    private TextView shopNameText;
    private TextView cashPayText;
    private TextView wechatPayText;
    private TextView zhifubaoPayText;
    private TextView cardPayText;
    private TextView vipPayText;
    private TextView customPayText;
    /**
     * Written by requestHandler on each reply and read by drawPieChart and
     * generateCenterSpannableText; totalCount is the reply's own total, not the sum of the six
     * type counts.
     */
    private int totalCount;
    private int zhifubaoCount;
    private int wechatCount;
    private int cashCount;
    private int cardCount;
    private int vipPayCount;
    private int customPayCount;
    private RelativeLayout bannerLayout;
    /**
     * Replaced on each showCalendarPopup call; the day-click listener dismisses the current one.
     */
    private PopupWindow calendarPopup;

    @Override
    public void initView() {
        setContentView(R.layout.activity_fastfood_order_sta_result);

        customPayText = (TextView) findViewById(R.id.tv_zidingyi_pay);
        cashPayText = (TextView) findViewById(R.id.tv_cash_pay);
        wechatPayText = (TextView) findViewById(R.id.tv_wechat_pay);
        zhifubaoPayText = (TextView) findViewById(R.id.tv_zhifubao_pay);
        cardPayText = (TextView) findViewById(R.id.tv_card_pay);
        vipPayText = (TextView) findViewById(R.id.tv_vip_pay);
        shopNameText = (TextView) findViewById(R.id.tv_shop_name);

        bannerLayout = (RelativeLayout) findViewById(R.id.rl_banner);
        findViewById(R.id.iv_calendar).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        statisTimeText = (TextView) findViewById(R.id.tv_statis_time);

        String startOrderYear = null;
        String startOrderMonth = null;
        String startOrderDay = null;
        String endOrderYear = null;
        String endOrderMonth = null;
        String endOrderDay = null;
        // Accepts a bare year-month-day or one followed by a space and a time part. Only the date
        // part is split on hyphens, and any leading zeros are kept as given. A value without two
        // hyphens throws ArrayIndexOutOfBoundsException.
        if (!TextUtils.isEmpty(orderStartTime)) {
            if (orderStartTime.contains(" ")) {
                startOrderYear = orderStartTime.split(" ")[0].split("-")[0];
                startOrderMonth = orderStartTime.split(" ")[0].split("-")[1];
                startOrderDay = orderStartTime.split(" ")[0].split("-")[2];
            } else {
                startOrderYear = orderStartTime.split("-")[0];
                startOrderMonth = orderStartTime.split("-")[1];
                startOrderDay = orderStartTime.split("-")[2];
            }
        }
        if (!TextUtils.isEmpty(orderEndTime)) {
            if (orderEndTime.contains(" ")) {
                endOrderYear = orderEndTime.split(" ")[0].split("-")[0];
                endOrderMonth = orderEndTime.split(" ")[0].split("-")[1];
                endOrderDay = orderEndTime.split(" ")[0].split("-")[2];
            } else {
                endOrderYear = orderEndTime.split("-")[0];
                endOrderMonth = orderEndTime.split("-")[1];
                endOrderDay = orderEndTime.split("-")[2];
            }
        }

        // Compares the full strings, time part included, so a single date shows only when both
        // values are identical or the end was defaulted to the start in initData; orderStartTime
        // must be non-null here.
        if (orderStartTime.equals(orderEndTime)) {
            statisTimeText.setText(startOrderYear + "年" + startOrderMonth + "月" + startOrderDay + "日");
        } else {
            statisTimeText.setText(startOrderYear + "年" + startOrderMonth + "月" + startOrderDay + "日—" + endOrderYear + "年" + endOrderMonth + "月" + endOrderDay + "日");
        }
        shopNameText.setText(shopName);

        pieChart = (PieChart) findViewById(R.id.pieChart);
        // With percent values on, each slice is shown as its share of the sum of all slice values,
        // so drawPieChart may supply either fractions or equal parts.
        pieChart.setUsePercentValues(true);
        pieChart.setExtraOffsets(5, 10, 5, 5);
        pieChart.setDragDecelerationFrictionCoef(0.95f);
        pieChart.setHoleColor(Color.TRANSPARENT);
        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(110);
        // A hole of 70% of the radius inside a 74% translucent ring draws a donut whose center
        // holds the total from generateCenterSpannableText.
        pieChart.setHoleRadius(70f);
        pieChart.setTransparentCircleRadius(74f);
        pieChart.setDrawCenterText(true);
        pieChart.setRotationAngle(0);
        pieChart.setRotationEnabled(true);
        pieChart.setHighlightPerTapEnabled(true);
        pieChart.setDescription("");
        // Shown until the first reply calls setData.
        pieChart.setNoDataText("加载数据中，请稍等...");
        pieChart.getLegend().setEnabled(false);
        // 设置动画
        pieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
    }

    @Override
    public void initData() {
        prefs = BaseApplication.getPreferences();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        Intent intentData = getIntent();
        if (intentData != null) {
            orderStartTime = intentData.getStringExtra("order_start_time");
            orderEndTime = intentData.getStringExtra("order_end_time");
            shopName = intentData.getStringExtra("shop_name");
            shopId = intentData.getStringExtra("shop_id");
            machineAccountId = intentData.getStringExtra("machine_account_id");
            // A missing end time makes the range a single day, which lets initView print one date
            // instead of a range.
            if (TextUtils.isEmpty(orderEndTime)) {
                orderEndTime = orderStartTime;
            }
            // The request goes out only when an intent is present; its reply arrives later in
            // requestHandler.
            requestOrderStatistics();
        }
    }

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

    /**
     * The action argument is the code passed to HttpRequester; only 1, the statistics request, is
     * handled.
     */
    private Handler requestHandler = new BaseHandler(this) {
        @Override
        public void onSuccess(JSONObject result, int action) {
            Gson gson = new Gson();
            switch (action) {
                case 1:
                    FastFoodOrderResponse response = gson.fromJson(result.toString(), FastFoodOrderResponse.class);

                    totalCount = Integer.parseInt(response.data.total);
                    // Counts are reset before the loop so a payment type absent from rows shows 0
                    // instead of the previous query's value. A repeated zhifu_type overwrites the
                    // earlier row, and an unknown code is ignored. total and each total_number
                    // must be integer strings or parseInt throws NumberFormatException.
                    cashCount = wechatCount = zhifubaoCount = cardCount = vipPayCount = customPayCount = 0;
                    for (int i = 0; i < response.data.rows.size(); i++) {
                        FastFoodOrderResponse.FastFoodOrderClassify classify = response.data.rows.get(i);
                        switch (classify.zhifu_type) {
                            case "0":
                                cashCount = Integer.parseInt(classify.total_number);
                                break;
                            case "1":
                                wechatCount = Integer.parseInt(classify.total_number);
                                break;
                            case "2":
                                zhifubaoCount = Integer.parseInt(classify.total_number);
                                break;
                            case "3":
                                cardCount = Integer.parseInt(classify.total_number);
                                break;
                            case "4":
                                vipPayCount = Integer.parseInt(classify.total_number);
                                break;
                            case "5":
                                customPayCount = Integer.parseInt(classify.total_number);
                                break;
                        }
                    }

                    // Runs after the counts are filled because both the center text and the slices
                    // read those fields.
                    pieChart.setCenterText(generateCenterSpannableText());
                    drawPieChart(payLabels.length, 100);

                    cashPayText.setText(cashCount + "单");
                    wechatPayText.setText(wechatCount + "单");
                    zhifubaoPayText.setText(zhifubaoCount + "单");
                    cardPayText.setText(cardCount + "单");
                    vipPayText.setText(vipPayCount + "单");
                    customPayText.setText(customPayCount + "单");

                    break;
            }
        }

        @Override
        public void onFail(JSONObject result, int action) {

        }

        @Override
        public void onLoginExpired(JSONObject result, int action) {
            // After the base handling, opens the login screen.
            super.onLoginExpired(result, action);
            startActivity(new Intent(FastFoodOrderStaResultActivity.this, LoginActivity.class));
        }

        @Override
        public void onException(Message msg, Exception e) {
            // Attaches the request URL, the raw message payload and the stored username to a Bugly
            // report of the exception. Any error raised while reporting is swallowed, so reporting
            // cannot throw out of the handler.
            try {
                Bundle bundle = msg.getData();
                CrashReport.putUserData(FastFoodOrderStaResultActivity.this, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(FastFoodOrderStaResultActivity.this, "url", bundle.getString("url"));
                CrashReport.putUserData(FastFoodOrderStaResultActivity.this, "content", msg.obj + "");
                CrashReport.putUserData(FastFoodOrderStaResultActivity.this, "username", BaseApplication.getPreferences().getString("username", ""));
                CrashReport.postCatchedException(e);
            } catch (Exception e1) {

            }
        }

        @Override
        public void onError(Message msg) {

        }
    };


    /**
     * count and range matter only when totalCount is zero: each slice then gets range / count,
     * e.g. 100 / 6 ≈ 16.67, giving six equal slices. Otherwise each slice is its count over
     * totalCount, e.g. 3 cash orders of 12 give 0.25. Percent mode rescales by the slice sum, so
     * the shown 25% holds only when the six counts add up to the total.
     */
    private void drawPieChart(int count, float range) {
        float mult = range;
        float titleCount = count;
        float cashCountPer;
        float wechatCountPer;
        float zhifubaoCountPer;
        float cardCountPer;
        float vipPayCountPer;
        float customPayCountPer;

        if (totalCount == 0) {
            cashCountPer = (mult / titleCount);
            wechatCountPer = (mult / titleCount);
            zhifubaoCountPer = (mult / titleCount);
            cardCountPer = (mult / titleCount);
            vipPayCountPer = (mult / titleCount);
            customPayCountPer = (mult / titleCount);
        } else {
            cashCountPer = cashCount / (float) totalCount;
            wechatCountPer = wechatCount / (float) totalCount;
            zhifubaoCountPer = zhifubaoCount / (float) totalCount;
            cardCountPer = cardCount / (float) totalCount;
            vipPayCountPer = vipPayCount / (float) totalCount;
            customPayCountPer = customPayCount / (float) totalCount;
        }
        // Entry order must match the colors list below, since colors are assigned to slices by
        // position.
        ArrayList<PieEntry> values = new ArrayList<PieEntry>();
        values.add(new PieEntry(cashCountPer, payLabels[0]));
        values.add(new PieEntry(wechatCountPer, payLabels[1]));
        values.add(new PieEntry(zhifubaoCountPer, payLabels[2]));
        values.add(new PieEntry(cardCountPer, payLabels[3]));
        values.add(new PieEntry(vipPayCountPer, payLabels[4]));
        values.add(new PieEntry(customPayCountPer, payLabels[5]));

        PieDataSet dataSet = new PieDataSet(values, " ");
        //设置百分比之间的距离
        dataSet.setSliceSpace(0);
        // Converts 5 dp to pixels for the tapped-slice offset: at 480 dpi this gives 5 × 3 = 15
        // px.
        dataSet.setSelectionShift(5 * (getResources().getDisplayMetrics().densityDpi / 160f));
        //数据和颜色
        ArrayList<Integer> colors = new ArrayList<Integer>();
        colors.add(Color.parseColor("#FF3300"));
        colors.add(Color.parseColor("#44A639"));
        colors.add(Color.parseColor("#07A0E4"));
        colors.add(Color.parseColor("#003366"));
        colors.add(Color.parseColor("#A04F91"));
        colors.add(Color.parseColor("#F8A504"));
        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        // PercentFormatter appends a percent sign to the values, which percent mode has already
        // scaled to percentages.
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        pieChart.setData(data);

        // undo all highlights
        pieChart.highlightValues(null);
        // Forces a redraw so the new data set appears at once.
        pieChart.invalidate();
    }

    /**
     * 请求快餐收银订单统计数据
     */
    private void requestOrderStatistics() {
		// Sends action code 1 so the reply is routed to case 1 in requestHandler. Credentials come
		// from the preferences read in initData, and the range from the current orderStartTime and
		// orderEndTime, which a calendar pick overwrites.
		String url = HttpUrl.getcasherordersta;
        HttpRequester.sendRequest(CasherOrderStatisticsRequest.casherOrderStatisticsRequest(username, password, url, "1", orderStartTime, orderEndTime, shopId, machineAccountId), url, requestHandler, 1, this);
    }

    /**
     * 展示日历
     */
    private void showCalendarPopup() {
        View calendarView = LayoutInflater.from(this).inflate(R.layout.pop_calendar2, null);
        final TextView dateTopTxt = (TextView) calendarView.findViewById(R.id.popupwindow_calendar_month);
        final KCalendar calendar = (KCalendar) calendarView.findViewById(R.id.popupwindow_calendar);
        // Starts on the calendar's own current month, then jumps to the month of the last pick if
        // there is one.
        dateTopTxt.setText(calendar.getCalendarYear() + "年" + calendar.getCalendarMonth() + "月");
        if (selectedDate != null) {
            // Year is the text before the first hyphen and month the text between the first and
            // last hyphen, so selectedDate must be year-month-day.
            int year = Integer.parseInt(selectedDate.substring(0, selectedDate.indexOf("-")));
            int month = Integer.parseInt(selectedDate.substring(selectedDate.indexOf("-") + 1, selectedDate.lastIndexOf("-")));
            dateTopTxt.setText(year + "年" + month + "月");
            calendar.showMonth(year, month);
            calendar.markDate(selectedDate, R.drawable.calendar_date_focused);
        }
        calendar.setOnCalendarClickListener(new KCalendar.OnCalendarClickListener() {
            @Override
            public void onCalendarClick(int year, int month, String day) {
                // Grid cells from an adjacent month carry that month in day. A difference of 1, or
                // -11 across a year boundary, means the cell only pages the calendar. E.g. showing
                // month 1 and tapping a month-12 cell gives 1 - 12 = -11, so lastMonth is called.
                int month1 = Integer.parseInt(day.substring(day.indexOf("-") + 1, day.lastIndexOf("-")));
                if (calendar.getCalendarMonth() - month1 == 1 || calendar.getCalendarMonth() - month1 == -11) {// 点击上个月图标使日历向前翻页
                    calendar.lastMonth();
                } else if (month1 - calendar.getCalendarMonth() == 1 || month1 - calendar.getCalendarMonth() == -11) {// 点击下个月图标使日历向后翻页
                    calendar.nextMonth();
                } else {
                    // A day in the shown month becomes the new single-day range. It is marked,
                    // written to the header, used as both start and end, and requested again, and
                    // then the popup closes.
                    calendar.clearMarks();
                    calendar.markDate(day, R.drawable.calendar_date_focused);
                    selectedDate = day;
                    String date = selectedDate;
                    String yearStr = date.split("-")[0];
                    String monthStr = date.split("-")[1];
                    String dayStr = date.split("-")[2];
                    statisTimeText.setText(yearStr + "年" + monthStr + "月" + dayStr + "日");
                    orderStartTime = date;
                    orderEndTime = date;
                    requestOrderStatistics();
                    calendarPopup.dismiss();
                }
            }
        });
        calendar.setOnCalendarDateChangedListener(new KCalendar.OnCalendarDateChangedListener() {
            @Override
            public void onCalendarDateChanged(int year, int month) {
                // Keeps the popup title in step with paging from the arrows or from taps on
                // adjacent-month cells.
                dateTopTxt.setText(year + "年" + month + "月");
            }
        });

        RelativeLayout calendarLeft = (RelativeLayout) calendarView.findViewById(R.id.popupwindow_calendar_last_month);
        RelativeLayout calendarRight = (RelativeLayout) calendarView.findViewById(R.id.popupwindow_calendar_next_month);
        calendarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendar.lastMonth();
            }
        });
        calendarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendar.nextMonth();
            }
        });

        // Focusable, with outside touch and a background drawable, so a tap outside the popup
        // closes it; it opens anchored below the banner.
        calendarPopup = new PopupWindow(calendarView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        calendarPopup.setTouchable(true);
        calendarPopup.setOutsideTouchable(true);
        calendarPopup.setFocusable(true);
        calendarPopup.setBackgroundDrawable(getResources().getDrawable(R.drawable.back_transe));
        calendarPopup.showAsDropDown(bannerLayout);
    }

    /**
     * 生成饼状图中心的文字
     */
    private SpannableString generateCenterSpannableText() {
        // The label part is nine characters long, so index 9 is the newline and the spans from
        // there cover the number. With a total of 42, characters 9 to 11 are colored and enlarged
        // 2.5 times, while characters 0 to 8 are enlarged 1.3 times.
        String text = "快餐收银总订单数：\n" + totalCount;
        SpannableString s = new SpannableString(text);
        s.setSpan(new StyleSpan(Typeface.NORMAL), 0, s.length(), 0);
        s.setSpan(new ForegroundColorSpan(Color.parseColor("#fd9600")), 9, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new RelativeSizeSpan(2.5f), 9, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new RelativeSizeSpan(1.3f), 0, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }
}
