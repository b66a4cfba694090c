/*
 * Shows scan-to-pay cashier sales for one shop over a time span as a pie chart of six payment
 * types, with a total and a per-type amount list. initData reads the span, shop and account ids
 * from the launching intent and the stored login, then requestStatistics sends a query whose reply
 * reaches requestHandler with what 1. onSuccess parses the reply into the shared Float amount
 * fields, which updatePieChart and buildCenterText then read to redraw the chart and its center
 * text. initView formats the span for the header and configures the chart. The calendar popup lets
 * the user pick a single day, which replaces both ends of the span and sends a new query.
 */
package com.velnora.lewaimai.shop.function.statistics.casherStatic;

import android.annotation.SuppressLint;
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
import com.velnora.lewaimai.shop.bean.statistics.FastFoodSaleResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.HttpRequester;
import com.velnora.lewaimai.shop.util.KCalendar;

import java.util.ArrayList;

import org.json.JSONObject;

public class ScanCashSaleStaResultActivity extends BaseActivity {
    private SharedPreferences preferences;
    /**
     * Stored login read in initData and sent with every statistics request.
     */
    private String username;
    private String password;

    private TextView customPayView;
    private TextView cashPayView;
    private TextView wechatPayView;
    private TextView alipayPayView;
    private TextView cardPayView;
    private TextView vipPayView;

    private PieChart pieChart;

    /**
     * Query span as strings; initView takes the part before any space and splits it on "-" into
     * year, month and day, so text without two dashes there would fail to parse.
     */
    private String orderStartTime;
    private String orderEndTime;
    private String shopName;
    private String shopId;
    /**
     * Taken unchanged from the intent and passed straight into each request.
     */
    private String machineAccountId;

    private TextView shopNameView;
    private TextView statisTimeView;
    /**
     * The popup currently shown; each call to showCalendarPopup replaces it, and picking a day
     * dismisses it.
     */
    private PopupWindow popupWindow;
    private RelativeLayout bannerLayout;
    /**
     * Last picked day as year-month-day; null until the user picks one, after which the calendar
     * reopens on that month with the day marked.
     */
    private String selectedDate = null;

    /**
     * Null until the first successful reply; onSuccess fills every one of them before
     * updatePieChart and buildCenterText unbox them.
     */
    private Float totalAmount;
    private Float cashAmount;
    private Float wechatAmount;
    private Float alipayAmount;
    private Float cardAmount;
    private Float vipAmount;
    private Float customAmount;

    //饼图标签
    private String[] legendLabels = {"", "", "", "", "", ""};

    /**
     * Receives every reply from requestStatistics; only onSuccess and onLoginRequired change the
     * screen.
     */
    @SuppressLint("HandlerLeak")
    private Handler requestHandler = new BaseHandler(this) {
        @Override
        public void onMessage(Message msg) {
        }

        @Override
        public void onException(Message msg, Exception e) {
            try {
                Bundle bundle = msg.getData();
                // Attaches the failing url, the raw content and the stored username to the Bugly
                // report; any error while reporting is swallowed so a failed report cannot crash
                // the screen.
                CrashReport.putUserData(ScanCashSaleStaResultActivity.this, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(ScanCashSaleStaResultActivity.this, "url", bundle.getString("url"));
                CrashReport.putUserData(ScanCashSaleStaResultActivity.this, "content", msg.obj + "");
                CrashReport.putUserData(ScanCashSaleStaResultActivity.this, "username", BaseApplication.getPreferences().getString("username", ""));
                CrashReport.postCatchedException(e);  // bugly错误上报
            } catch (Exception crashException) {
            }
        }

        @Override
        public void onSuccess(JSONObject jsonObject, int what) {
            Gson gson = new Gson();
            switch (what) {
                // what 1 is the code requestStatistics passes, so only statistics replies land
                // here.
                case 1:
                    FastFoodSaleResponse fastFoodSaleResponse = gson.fromJson(jsonObject.toString(), FastFoodSaleResponse.class);
                    // The total comes from the reply itself, not from summing the rows, so the
                    // center text can differ from the sum of the six amounts.
                    totalAmount = Float.parseFloat(fastFoodSaleResponse.data.total);
                    // A field is assigned only when its type appears in rows. A type missing from
                    // the response stays at zero.
                    cashAmount = wechatAmount = alipayAmount = cardAmount = vipAmount = customAmount = 0f;
                    // Each row carries one payment type and its summed price; if a type appears
                    // twice the last row wins, and types outside "0" to "5" are ignored.
                    for (int i = 0; i < fastFoodSaleResponse.data.rows.size(); i++) {
                        FastFoodSaleResponse.FastFoodSaleClassify fastFoodSaleClassify = fastFoodSaleResponse.data.rows.get(i);
                        switch (fastFoodSaleClassify.zhifu_type) {
                            case "0":
                                cashAmount = Float.parseFloat(fastFoodSaleClassify.total_price);
                                break;

                            case "1":
                                wechatAmount = Float.parseFloat(fastFoodSaleClassify.total_price);
                                break;

                            case "2":
                                alipayAmount = Float.parseFloat(fastFoodSaleClassify.total_price);
                                break;

                            case "3":
                                cardAmount = Float.parseFloat(fastFoodSaleClassify.total_price);
                                break;

                            case "4":
                                vipAmount = Float.parseFloat(fastFoodSaleClassify.total_price);
                                break;

                            case "5":
                                customAmount = Float.parseFloat(fastFoodSaleClassify.total_price);
                                break;
                        }
                    }
                    // Center text and chart are rebuilt only after every amount is set, since both
                    // read the fields.
                    pieChart.setCenterText(buildCenterText());
                    updatePieChart(6, 100);
                    // Amounts print through Float's string form, so 12.5f shows as "12.5" and 0f
                    // shows as "0.0".
                    cashPayView.setText(cashAmount + "");
                    wechatPayView.setText(wechatAmount + "");
                    alipayPayView.setText(alipayAmount + "");
                    cardPayView.setText(cardAmount + "");
                    vipPayView.setText(vipAmount + "");
                    customPayView.setText(customAmount + "");
                    break;

                default:
                    break;
            }
        }

        @Override
        public void onFailure(JSONObject jsonObject, int what) {
        }

        @Override
        public void onLoginRequired(JSONObject jsonObject, int what) {
            // Lets the base handler do its own handling before the login screen is opened on top.
            super.onLoginRequired(jsonObject, what);
            Intent intent = new Intent(ScanCashSaleStaResultActivity.this, LoginActivity.class);
            startActivity(intent);
        }
    };

    /**
     * Builds six slices in fixed order (cash, WeChat, Alipay, card, member, custom) and redraws.
     * count and range are used only when the total is zero; the one caller passes 6 and 100.
     */
    private void updatePieChart(int count, float range) {
        float rate1;
        float rate2;
        float rate3;
        float rate4;
        float rate5;
        float rate6;
        // With a zero total, every slice gets range / count, for example 100 / 6 ≈ 16.67, so the
        // chart shows six equal sixths instead of dividing by zero.
        if (totalAmount == 0) {
            rate1 = range / count;
            rate2 = range / count;
            rate3 = range / count;
            rate4 = range / count;
            rate5 = range / count;
            rate6 = range / count;
        } else {
            // Slices are fractions of the reply's total. Because initView enables percent values,
            // the chart shows each slice's share of the six slices' sum; for example, cash 30 and
            // WeChat 70 out of 100 give 0.3 and 0.7, shown as 30% and 70%.
            rate1 = cashAmount / totalAmount;
            rate2 = wechatAmount / totalAmount;
            rate3 = alipayAmount / totalAmount;
            rate4 = cardAmount / totalAmount;
            rate5 = vipAmount / totalAmount;
            rate6 = customAmount / totalAmount;
        }
        //需要显示的数据项
        ArrayList<PieEntry> entries = new ArrayList<>();
        // Entry order must match the color order below and the legendLabels indices.
        entries.add(new PieEntry(rate1, legendLabels[0]));
        entries.add(new PieEntry(rate2, legendLabels[1]));
        entries.add(new PieEntry(rate3, legendLabels[2]));
        entries.add(new PieEntry(rate4, legendLabels[3]));
        entries.add(new PieEntry(rate5, legendLabels[4]));
        entries.add(new PieEntry(rate6, legendLabels[5]));

        PieDataSet dataSet = new PieDataSet(entries, " ");
        dataSet.setSliceSpace(0f);
        // Converts 5dp to pixels: at densityDpi 480 the shift is 5 × 480 / 160 = 15 px.
        dataSet.setSelectionShift(5f * (getResources().getDisplayMetrics().densityDpi / 160f));//dps*(像素密度/标准像素密度)

        ArrayList<Integer> colors = new ArrayList<Integer>();
        // Colors apply by position, so the first color paints the first (cash) entry, and so on.
        colors.add(Color.parseColor("#FF3300"));//现金
        colors.add(Color.parseColor("#44A639"));//微信
        colors.add(Color.parseColor("#07A0E4"));//支付宝
        colors.add(Color.parseColor("#003366"));//刷卡
        colors.add(Color.parseColor("#A04F91"));//会员
        colors.add(Color.parseColor("#F8A504"));//自定义

        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        // The formatter appends a percent sign to the percent values the chart computes.
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        pieChart.setData(data);
        // Clears any slice the user tapped before, since the old highlight refers to the replaced
        // data.
        pieChart.highlightValues(null);
        pieChart.invalidate();
    }

    @Override
    public void initView() {
        // Reads orderStartTime and orderEndTime, so initData must have filled them before this
        // runs.
        setContentView(R.layout.activity_scancash_sale_sta_result);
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
        // An empty start or end time leaves its year, month and day null, and the header then
        // prints "null" in their place.
        String orderStartYear,orderStartMonth,orderStartDate,orderEndYear = null,orderEndMonth = null,orderEndDate = null;

        if(!TextUtils.isEmpty(orderStartTime)){
            if(orderStartTime.contains(" ")){
                orderStartYear = orderStartTime.split(" ")[0].split("-")[0];
                orderStartMonth = orderStartTime.split(" ")[0].split("-")[1];
                orderStartDate = orderStartTime.split(" ")[0].split("-")[2];
            }else{
                orderStartYear = orderStartTime.split("-")[0];
                orderStartMonth = orderStartTime.split("-")[1];
                orderStartDate = orderStartTime.split("-")[2];
            }
        }else{
            orderStartYear = null;
            orderStartMonth = null;
            orderStartDate = null;
        }
        if(!TextUtils.isEmpty(orderEndTime)){
            if(orderEndTime.contains(" ")){
                orderEndYear = orderEndTime.split(" ")[0].split("-")[0];
                orderEndMonth = orderEndTime.split(" ")[0].split("-")[1];
                orderEndDate = orderEndTime.split(" ")[0].split("-")[2];
            }else{
                orderEndYear = orderEndTime.split("-")[0];
                orderEndMonth = orderEndTime.split("-")[1];
                orderEndDate = orderEndTime.split("-")[2];
            }
        }else{
            orderEndYear = null;
            orderEndMonth = null;
            orderEndDate = null;
        }

        // Equal start and end, including the case where initData copied an empty end from the
        // start, show one day; otherwise a start—end range is shown.
        if (orderStartTime.equals(orderEndTime)) {
            statisTimeView.setText(orderStartYear + "年" + orderStartMonth + "月" + orderStartDate + "日");
        } else {
            statisTimeView.setText(orderStartYear + "年" + orderStartMonth + "月" + orderStartDate + "日—" + orderEndYear + "年" + orderEndMonth + "月" + orderEndDate + "日");
        }
        shopNameView.setText(shopName);
        pieChart = (PieChart) findViewById(R.id.pieChart);
        // Makes the chart scale the fractions from updatePieChart into percentages of their sum.
        pieChart.setUsePercentValues(true);
        pieChart.setExtraOffsets(5, 10, 5, 5);
        pieChart.setDragDecelerationFrictionCoef(0.95f);
        pieChart.setHoleColor(Color.TRANSPARENT);
        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(110);
        pieChart.setHoleRadius(70f);
        pieChart.setTransparentCircleRadius(74f);
        pieChart.setDrawCenterText(true);
        pieChart.setRotationAngle(0);
        pieChart.setRotationEnabled(true);
        pieChart.setHighlightPerTapEnabled(true);
        //描述
        pieChart.setDescription("");
        // Shown until the first reply gives the chart data.
        pieChart.setNoDataText("加载数据中，请稍等...");
        // The legend is hidden; the colored amount rows in the layout serve as the key.
        pieChart.getLegend().setEnabled(false);
        pieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
    }

    @Override
    public void initData() {
        // The request needs the stored login, so it is read before the query is built.
        preferences = BaseApplication.getPreferences();
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");
        Intent intent = getIntent();
        if (intent != null) {
            orderStartTime = intent.getStringExtra("order_start_time");
            orderEndTime = intent.getStringExtra("order_end_time");
            shopName = intent.getStringExtra("shop_name");
            shopId = intent.getStringExtra("shop_id");
            machineAccountId = intent.getStringExtra("machine_account_id");

            // A missing end time turns the query into a single day, the start day.
            if (TextUtils.isEmpty(orderEndTime)) {
                orderEndTime = orderStartTime;
            }
            // Only sent when an intent exists; without one the chart keeps its loading text.
            requestStatistics();
        }
    }

    private void requestStatistics() {
        // Reads the current span fields at call time, so the calendar updates them before calling.
        // The what value 1 routes the reply to case 1 in onSuccess.
        HttpRequester.sendRequest(CasherOrderStatisticsRequest.
                        casherOrderStatisticsRequest(username, password, HttpUrl.getcashersalesta, "2", orderStartTime, orderEndTime, shopId, machineAccountId)
                , HttpUrl.getcashersalesta, requestHandler, 1, this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The calendar icon opens a day picker; the back icon closes the screen.
            case R.id.iv_calendar:
                showCalendarPopup();
                break;

            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void showCalendarPopup() {
        // A fresh popup and calendar are inflated on each open, so the selection survives only
        // through selectedDate.
        View calendarView = LayoutInflater.from(this).inflate(R.layout.pop_calendar2, null);

        final TextView dateText = (TextView) calendarView.findViewById(R.id.popupwindow_calendar_month);
        final KCalendar calendar = (KCalendar) calendarView.findViewById(R.id.popupwindow_calendar);

        dateText.setText(calendar.getCalendarYear() + "年" + calendar.getCalendarMonth() + "月");
        // Takes the year before the first "-" and the month between the first and last "-", then
        // jumps to that month and marks the day.
        if (selectedDate != null) {
            int cStartYear = Integer.parseInt(selectedDate.substring(0, selectedDate.indexOf("-")));
            int cStartMonth = Integer.parseInt(selectedDate.substring(selectedDate.indexOf("-") + 1, selectedDate.lastIndexOf("-")));
            dateText.setText(cStartYear + "年" + cStartMonth + "月");
            calendar.showCalendar(cStartYear, cStartMonth);//设置跳转日期
            calendar.markDate(selectedDate, R.drawable.calendar_date_focused);
        }

        calendar.setOnCalendarClickListener(new KCalendar.OnCalendarClickListener() {

            @Override
            public void onCalendarClick(int year, int month, String date) {
                // The grid can show days from neighbouring months; tapping one flips the page
                // instead of selecting it.
                int tempMonth = Integer.parseInt(date.substring(date.indexOf("-") + 1, date.lastIndexOf("-")));//判断月份
                // A difference of 1 means the previous month; -11 covers the year wrap. Showing
                // January (1) and tapping a December day (12) gives 1 - 12 = -11, so the calendar
                // goes back.
                if (calendar.getCalendarMonth() - tempMonth == 1 //跨年跳转
                        || calendar.getCalendarMonth() - tempMonth == -11) {
                    calendar.lastMonth();
                    return;
                }

                // Same test the other way: showing December and tapping a January day gives 1 - 12
                // = -11, so the calendar goes forward.
                if (tempMonth - calendar.getCalendarMonth() == 1 //跨年跳转
                        || tempMonth - calendar.getCalendarMonth() == -11) {
                    calendar.nextMonth();
                    return;
                }

                // Clears the old mark so only the picked day stays highlighted.
                calendar.clearMarks();
                calendar.markDate(date, R.drawable.calendar_date_focused);
                selectedDate = date;
                String[] chooseStartDate = selectedDate.split("-");
                String selectStartYear = chooseStartDate[0];
                String selectStartMonth = chooseStartDate[1];
                String selectStartDay = chooseStartDate[2];
                // The header changes right away, before the new figures arrive.
                statisTimeView.setText(selectStartYear + "年" + selectStartMonth + "月" + selectStartDay + "日");

                // A pick always sets both ends to the same day, so the new query covers just that
                // day.
                orderStartTime = selectedDate;
                orderEndTime = selectedDate;
                requestStatistics();
                // Dismissed after the request is queued; the reply updates the chart later.
                popupWindow.dismiss();
            }
        });

        calendar.setOnCalendarDateChangedListener(new KCalendar.OnCalendarDateChangedListener() {

            @Override
            public void onCalendarDateChanged(int year, int month) {
                dateText.setText(year + "年" + month + "月");
            }
        });

        RelativeLayout btnLastMonth = (RelativeLayout) calendarView.findViewById(R.id.popupwindow_calendar_last_month);//上月日期
        btnLastMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendar.lastMonth();
            }
        });
        RelativeLayout btnNextMonth = (RelativeLayout) calendarView.findViewById(R.id.popupwindow_calendar_next_month);//下月日期
        btnNextMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendar.nextMonth();
            }
        });

        // The last argument makes the popup focusable, so a touch outside or the back key closes
        // it along with the outside-touch setting.
        popupWindow = new PopupWindow(calendarView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.back_transe));
        popupWindow.showAsDropDown(bannerLayout);
    }

    private SpannableString buildCenterText() {
        // The label is nine characters, including the full-width colon, so index 9 is the newline;
        // for a total of 12.5 the text ends in "\n￥12.5".
        SpannableString str = new SpannableString("扫码收银总营业额：\n￥" + totalAmount);
        str.setSpan(new StyleSpan(Typeface.NORMAL), 0, str.length(), 0);
        // From index 9 the newline, yuan sign and amount are drawn orange and 2.5 times larger.
        str.setSpan(new ForegroundColorSpan(Color.parseColor("#fd9600")), 9, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        str.setSpan(new RelativeSizeSpan(2.5f), 9, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Indices 0 to 9 cover only the label, which is enlarged 1.3 times.
        str.setSpan(new RelativeSizeSpan(1.3f), 0, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return str;
    }
}
