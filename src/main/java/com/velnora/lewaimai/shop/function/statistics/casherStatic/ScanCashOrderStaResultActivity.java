/*
 * Shows, for one shop and date range, how many orders fall under each of six payment types, as a
 * pie chart with per-type counts and a total in the centre. The initData method reads the range,
 * shop and account from the launching intent and sends request code 1, and initView builds the
 * date label and configures the chart from those same fields, so initData has to have filled them
 * before initView runs. The handler's onSuccess parses the response into the shared count fields
 * and then redraws the chart and labels. Picking a day in the calendar popup replaces both ends of
 * the range with that day and sends the request again.
 */
package com.velnora.lewaimai.shop.function.statistics.casherStatic;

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
import com.velnora.lewaimai.shop.util.KCalendar.OnCalendarClickListener;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * The count fields are written only by the handler's onSuccess and read by updatePieChart and
 * buildTotalCountText, so those two methods show whatever the last successful response held.
 */
public class ScanCashOrderStaResultActivity extends BaseActivity {

    private String startTime;
    private String endTime;
    private String shopId;
    private String shopName;
    private String machineAccountId;
    private TextView cashPayView;
    private TextView wechatPayView;
    private TextView alipayPayView;
    private TextView cardPayView;
    private TextView vipPayView;
    private TextView customPayView;
    private TextView statisTimeView;
    private TextView shopNameView;
    private SharedPreferences prefs;
    private String username;
    private String password;
    private PieChart pieChart;

    private int totalCount;  //总订单数量

    private int cashCount;
    private int wechatCount;
    private int alipayCount;
    private int cardCount;
    private int vipCount;
    private int customCount;
    private PopupWindow calendarPopup;
    private RelativeLayout bannerLayout;
    private String selectedDate = null;
    /**
     * Labels for the six slices, in the same order as the entries and colours in updatePieChart;
     * they are all empty and the legend is disabled, so slices carry only their percentage text.
     */
    private String[] legendLabels = new String[]{"", "", "", "", "", ""};
    /**
     * Request code 1 from loadOrderStatistics is the only code that onSuccess handles, and the
     * handler calls back into this activity's views, so pieChart must already be set by initView
     * before a response arrives.
     */
    private Handler handler = new BaseHandler(this) {
        @Override
        public void onException(Message msg, Exception e) {
            // Records the request url, the raw message object and the stored username as Bugly
            // user data before posting the exception; any error raised while reporting is
            // swallowed so reporting can't crash the activity.
            try {
                Bundle data = msg.getData();
                /**
                 *  错误日志
                 */
                CrashReport.putUserData(ScanCashOrderStaResultActivity.this, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(ScanCashOrderStaResultActivity.this, "url", data.getString("url"));
                CrashReport.putUserData(ScanCashOrderStaResultActivity.this, "content", msg.obj + "");
                CrashReport.putUserData(ScanCashOrderStaResultActivity.this, "username", BaseApplication.getPreferences().getString("username", ""));
                CrashReport.postCatchedException(e);
            } catch (Exception ignored) {
            }
        }

        @Override
        public void onError(Message msg) {

        }

        @Override
        public void onSuccess(JSONObject response, int requestCode) {
            Gson gson = new Gson();
            switch (requestCode) {
                case 1:
                    FastFoodOrderResponse fastFoodOrderResponse = gson.fromJson(response.toString(), FastFoodOrderResponse.class);
                    // Integer.parseInt throws NumberFormatException if total or a row's
                    // total_number is not a plain integer string, which would abort this update
                    // before any view changes.
                    totalCount = Integer.parseInt(fastFoodOrderResponse.data.total);
                    // Each type count is reset to zero and then overwritten when its row is present,
                    // so a type missing from a later response shows zero rather than the value
                    // from the previous query.
                    cashCount = wechatCount = alipayCount = cardCount = vipCount = customCount = 0;
                    for (int i = 0; i < fastFoodOrderResponse.data.rows.size(); i++) {
                        FastFoodOrderResponse.FastFoodOrderClassify fastFoodOrderClassify=fastFoodOrderResponse.data.rows.get(i);
                        // Rows whose zhifu_type is not one of "0" to "5" match no case and are
                        // ignored, although their orders may still be part of total.
                        switch (fastFoodOrderClassify.zhifu_type){
                            case "0":
                                cashCount=Integer.parseInt(fastFoodOrderClassify.total_number);
                                break;
                            case "1":
                                wechatCount=Integer.parseInt(fastFoodOrderClassify.total_number);
                                break;
                            case "2":
                                alipayCount=Integer.parseInt(fastFoodOrderClassify.total_number);
                                break;
                            case "3":
                                cardCount=Integer.parseInt(fastFoodOrderClassify.total_number);
                                break;
                            case "4":
                                vipCount=Integer.parseInt(fastFoodOrderClassify.total_number);
                                break;
                            case "5":
                                customCount=Integer.parseInt(fastFoodOrderClassify.total_number);
                                break;
                        }
                    }

                    // The centre text and the slices are rebuilt from the counts just parsed; the
                    // six text views then show each raw count followed by the order unit.
                    pieChart.setCenterText(buildTotalCountText());
                    updatePieChart(6, 100f);
                    cashPayView.setText(cashCount + "单");
                    wechatPayView.setText(wechatCount + "单");
                    alipayPayView.setText(alipayCount + "单");
                    cardPayView.setText(cardCount + "单");
                    vipPayView.setText(vipCount + "单");
                    customPayView.setText(customCount + "单");
                    break;
            }

        }

        @Override
        public void onFailure(JSONObject response, int requestCode) {
        }

        @Override
        public void onLoginExpired(JSONObject response, int requestCode) {
            // After the base handling, the login screen is opened on top of this activity; this
            // activity is not finished here.
            super.onLoginExpired(response, requestCode);
            startActivity(new Intent(ScanCashOrderStaResultActivity.this, LoginActivity.class));
        }
    };

    @Override
    public void initView() {
        setContentView(R.layout.activity_scancash_order_sta_result);

        customPayView = (TextView) findViewById(R.id.tv_zidingyi_pay);
        cashPayView = (TextView) findViewById(R.id.tv_cash_pay);
        wechatPayView = (TextView) findViewById(R.id.tv_wechat_pay);
        alipayPayView = (TextView) findViewById(R.id.tv_zhifubao_pay);
        cardPayView = (TextView) findViewById(R.id.tv_card_pay);
        vipPayView = (TextView) findViewById(R.id.tv_vip_pay);
        shopNameView = (TextView) findViewById(R.id.tv_shop_name);
        bannerLayout = (RelativeLayout) findViewById(R.id.rl_banner);
        findViewById(R.id.iv_calendar).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        statisTimeView = (TextView) findViewById(R.id.tv_statis_time);
        String startTimeDay = null;
        String startTimeMonth = null;
        String startTimeYear = null;
        // Start and end times may arrive as date only or as date and time separated by a space;
        // only the part before the space is split on "-" into year, month and day, so "2-5-9
        // 10:00" yields year 2, month 5, day 9.
        if (!TextUtils.isEmpty(startTime)) {
            if (startTime.contains(" ")) {
                startTimeYear = startTime.split(" ")[0].split("-")[0];
                startTimeMonth = startTime.split(" ")[0].split("-")[1];
                startTimeDay = startTime.split(" ")[0].split("-")[2];
            } else {
                startTimeYear = startTime.split("-")[0];
                startTimeMonth = startTime.split("-")[1];
                startTimeDay = startTime.split("-")[2];
            }
        }
        String endTimeDay = null;
        String endTimeMonth = null;
        String endTimeYear = null;
        if (!TextUtils.isEmpty(endTime)) {
            if (endTime.contains(" ")) {
                endTimeYear = endTime.split(" ")[0].split("-")[0];
                endTimeMonth = endTime.split(" ")[0].split("-")[1];
                endTimeDay = endTime.split(" ")[0].split("-")[2];
            } else {
                endTimeYear = endTime.split("-")[0];
                endTimeMonth = endTime.split("-")[1];
                endTimeDay = endTime.split("-")[2];
            }
        }

        // When start and end are equal, as they are after initData copies a missing end time from
        // the start, one date is shown instead of a range.
        if (startTime.equals(endTime)) {
            statisTimeView.setText(startTimeYear + "年" + startTimeMonth + "月" + startTimeDay + "日");
        } else {
            statisTimeView.setText(startTimeYear + "年" + startTimeMonth + "月" + startTimeDay + "日" + "—" + endTimeYear + "年" + endTimeMonth + "月" + endTimeDay + "日");

        }
        shopNameView.setText(shopName);
        pieChart = (PieChart) findViewById(R.id.pieChart);

        // With percent values enabled the chart shows each slice as its share of the sum of all
        // six entries, so the fractions from updatePieChart are normalised again when drawn.
        pieChart.setUsePercentValues(true);
        pieChart.setExtraOffsets(5, 10, 5, 5);
        pieChart.setDragDecelerationFrictionCoef(0.95f);

        pieChart.setHoleColor(Color.TRANSPARENT);
        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(110);
        // A hole of 70 percent of the radius, inside a 74 percent translucent ring, leaves room
        // for the two-line total produced by buildTotalCountText.
        pieChart.setHoleRadius(70f);
        pieChart.setTransparentCircleRadius(74f);
        pieChart.setDrawCenterText(true);
        pieChart.setRotationAngle(0);
        // enable rotation of the pieChart by touch
        pieChart.setRotationEnabled(true);
        pieChart.setHighlightPerTapEnabled(true);
        pieChart.setDescription("");
        pieChart.setNoDataText("加载数据中，请稍等...");
        pieChart.getLegend().setEnabled(false);
        pieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

    }


    @Override
    public void initData() {
        // Stored username and password are kept in fields because loadOrderStatistics passes them
        // with every request, including later ones from the calendar.
        prefs = BaseApplication.getPreferences();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");

        Intent intent = getIntent();
        if (intent != null) {
            startTime = intent.getStringExtra("order_start_time");
            endTime = intent.getStringExtra("order_end_time");
            shopName = intent.getStringExtra("shop_name");
            shopId = intent.getStringExtra("shop_id");
            machineAccountId = intent.getStringExtra("machine_account_id");
            // A missing end time becomes the start time, turning the query into a single day.
            if (TextUtils.isEmpty(endTime)) {
                endTime = startTime;
            }
            // The request is sent only when an intent is present; otherwise the range and shop
            // fields stay null.
            loadOrderStatistics();
        }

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
     * Gives each of the six slices its share of totalCount, or equal shares when totalCount is
     * zero so an empty result still draws a full ring. With count 6 and defaultPercent 100, each
     * slice gets 100 / 6, about 16.67. With totalCount 12 and cashCount 3, the cash slice gets 3 /
     * 12 = 0.25; the float cast keeps integer division from truncating that to zero.
     */
    private void updatePieChart(int count, float defaultPercent) {
        float customPercent = 0;
        float cashPercent = 0;
        float wechatPercent = 0;
        float alipayPercent = 0;
        float cardPercent = 0;
        float vipPercent = 0;

        if (totalCount == 0) {
            cashPercent = defaultPercent / count;
            wechatPercent = defaultPercent / count;
            alipayPercent = defaultPercent / count;
            cardPercent = defaultPercent / count;
            vipPercent = defaultPercent / count;
            customPercent = defaultPercent / count;
        } else {
            cashPercent = cashCount / (float) totalCount;
            wechatPercent = wechatCount / (float) totalCount;
            alipayPercent = alipayCount / (float) totalCount;
            cardPercent = cardCount / (float) totalCount;
            vipPercent = vipCount / (float) totalCount;
            customPercent = customCount / (float) totalCount;
        }

        // Entry order must match both legendLabels and the colour list below, since the data set
        // pairs them by index.
        ArrayList<PieEntry> yVals1 = new ArrayList<PieEntry>();
        yVals1.add(new PieEntry(cashPercent, legendLabels[0]));
        yVals1.add(new PieEntry(wechatPercent, legendLabels[1]));
        yVals1.add(new PieEntry(alipayPercent, legendLabels[2]));
        yVals1.add(new PieEntry(cardPercent, legendLabels[3]));
        yVals1.add(new PieEntry(vipPercent, legendLabels[4]));
        yVals1.add(new PieEntry(customPercent, legendLabels[5]));

        PieDataSet dataSet = new PieDataSet(yVals1, " ");
        dataSet.setSliceSpace(0f);
        // Converts 5 density-independent pixels to pixels for the highlight offset of a tapped
        // slice: at 480 dpi, 5 * 480 / 160 = 15 pixels.
        dataSet.setSelectionShift(5 * (getResources().getDisplayMetrics().densityDpi / 160f));

        ArrayList<Integer> colors = new ArrayList<Integer>();

        colors.add(Color.parseColor("#FF3300"));// 现金
        colors.add(Color.parseColor("#44A639"));// 微信
        colors.add(Color.parseColor("#07A0E4"));// 支付宝
        colors.add(Color.parseColor("#003366"));// 刷卡
        colors.add(Color.parseColor("#A04F91"));// 会员
        colors.add(Color.parseColor("#F8A504"));// 自定义

        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        pieChart.setData(data);

        // Clearing highlights keeps a slice selected before the reload from staying raised on the
        // new data.
        pieChart.highlightValues(null);
        pieChart.invalidate();
    }

    private void loadOrderStatistics() {
        // The request is built from the current credentials, range, shop and machine account, so
        // calling this again after the calendar changes startTime and endTime queries the new day.
        HashMap<String, String> casherOrderStatisticsRequest = CasherOrderStatisticsRequest.casherOrderStatisticsRequest(username, password, HttpUrl.getcasherordersta, "2", startTime, endTime, shopId, machineAccountId);
        // Request code 1 is what routes the response into the matching case in the handler's
        // onSuccess.
        HttpRequester.sendRequest(casherOrderStatisticsRequest, HttpUrl.getcasherordersta, handler, 1, this);//1为订单分类统计

    }

    /*
 * 显示日历PopupWindow
 */
    private void showCalendarPopup() {
        // A new popup and calendar view are inflated on every open; only selectedDate carries over
        // between opens.
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.pop_calendar2, null);
        TextView tvDate = (TextView) contentView.findViewById(R.id.popupwindow_calendar_month);
        final KCalendar calendar = (KCalendar) contentView.findViewById(R.id.popupwindow_calendar);
        tvDate.setText(calendar.getCalendarYear() + "年" + calendar.getCalendarMonth() + "月");
        // Dates are handled as strings of year, month and day joined by "-"; the month is read
        // between the first and last dash, so a previously picked date reopens the calendar on its
        // month with that day highlighted.
        if (selectedDate != null) {
            int year = Integer.parseInt(selectedDate.substring(0, selectedDate.indexOf("-")));
            int month = Integer.parseInt(selectedDate.substring(selectedDate.indexOf("-") + 1, selectedDate.lastIndexOf("-")));
            tvDate.setText(year + "年" + month + "月");
            calendar.showCalendar(year, month);
            calendar.setDateBackground(selectedDate, R.drawable.calendar_date_focused);
        }
        final TextView finalTvDate = tvDate;
        calendar.setOnCalendarClickListener(new OnCalendarClickListener() {

            @Override
            public void onCalendarClick(int year, int month, String date) {
                // A tap on a day from the neighbouring month shown in the grid pages the calendar
                // instead of selecting it. Shown month 3 and tapped month 2 give 3 - 2 = 1, so it
                // goes back; shown month 1 and tapped month 12 give 1 - 12 = -11, the year wrap;
                // shown month 12 and tapped month 1 give 1 - 12 = -11 in the second test, so it
                // goes forward.
                int predateMonth = Integer.parseInt(date.substring(date.indexOf("-") + 1, date.lastIndexOf("-")));
                if (calendar.getCalendarMonth() - predateMonth == 1//跨年跳转
                        || calendar.getCalendarMonth() - predateMonth == -11) {
                    calendar.lastMonth();
                    return;
                } else if (predateMonth - calendar.getCalendarMonth() == 1
                        || predateMonth - calendar.getCalendarMonth() == -11) {
                    calendar.nextMonth();
                    return;
                }
                // Only one day is highlighted at a time, so earlier highlights are cleared before
                // the new one is set.
                calendar.clearDateBackgrounds();
                calendar.setDateBackground(date, R.drawable.calendar_date_focused);
                selectedDate = date;

                String selectedTime = selectedDate;
                String year1 = selectedTime.split("-")[0];
                String month1 = selectedTime.split("-")[1];
                String day1 = selectedTime.split("-")[2];
                statisTimeView.setText(year1 + "年" + month1 + "月" + day1 + "日");
                // The picked day becomes both ends of the range, so the reload is always a
                // single-day query.
                startTime = selectedTime;
                endTime = selectedTime;
                loadOrderStatistics();
                // The popup is dismissed right after the request is sent; the chart updates later
                // when onSuccess runs.
                calendarPopup.dismiss();
            }
        });
        calendar.setOnCalendarDateChangedListener(new KCalendar.OnCalendarDateChangedListener() {
            @Override
            public void onCalendarDateChanged(int year, int month) {
                // Keeps the month header in step with the grid when it is paged by the buttons or
                // by taps on neighbouring-month days.
                finalTvDate.setText(year + "年" + month + "月");
            }
        });
        RelativeLayout btnPre = (RelativeLayout) contentView.findViewById(R.id.popupwindow_calendar_last_month);
        RelativeLayout btnNext = (RelativeLayout) contentView.findViewById(R.id.popupwindow_calendar_next_month);
        btnPre.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                calendar.lastMonth();
            }
        });
        btnNext.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                calendar.nextMonth();
            }
        });

        // Full width and content height, anchored below the banner so it drops down under the
        // title bar.
        calendarPopup = new PopupWindow(contentView,  ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        calendarPopup.setTouchable(true);
        calendarPopup.setOutsideTouchable(true);
        calendarPopup.setFocusable(true);
        // 设置允许在外点击消失
        calendarPopup.setBackgroundDrawable(getResources().getDrawable(R.drawable.back_transe));

        calendarPopup.showAsDropDown(bannerLayout);
    }


    /**
     * Builds a two-line label whose number is larger and coloured. The fixed prefix is nine
     * characters up to and including the full-width colon, so index 9 is the line break:
     * characters 0 to 9 get 1.3 times size, and from 9 to the end the break and the count get
     * colour and 2.5 times size. With totalCount 42 the string is 12 characters long, and the
     * styled tail covers indices 9 to 12.
     */
    private SpannableString buildTotalCountText() {
        SpannableString spanStr = new SpannableString("扫码收银总订单数：\n" + totalCount);
        spanStr.setSpan(new StyleSpan(Typeface.NORMAL), 0, spanStr.length(), 0);
        spanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#fd9600")), 9, spanStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(new RelativeSizeSpan(2.5f), 9, spanStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//字体比例1.0f为原始字体比例
        spanStr.setSpan(new RelativeSizeSpan(1.3f), 0, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//字体比例1.0f为原始字体比例
        return spanStr;
    }
}
