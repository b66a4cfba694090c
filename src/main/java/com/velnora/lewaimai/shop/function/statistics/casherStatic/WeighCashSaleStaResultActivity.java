/*
 * Shows the share of each payment type in weighed cash-register sales for a date range, as a pie
 * chart, a total and six amount labels. initData reads the range, shop and machine account from
 * the launching intent and calls requestData. The response comes back to the handler as request
 * code 1. checkSuccess resets and fills the per-type amounts and the total, then redraws the
 * chart, its center text and the labels. Picking a day in the calendar popup narrows the range to
 * that one day and sends the request again, so every pick re-renders the whole screen.
 */
package com.velnora.lewaimai.shop.function.statistics.casherStatic;

import android.content.Intent;
import java.util.HashMap;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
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
import com.github.mikephil.charting.charts.PieChart;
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
import com.velnora.lewaimai.shop.bean.statistics.CasherOrderStatisticsRequest;
import com.velnora.lewaimai.shop.bean.statistics.FastFoodSaleResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.HttpRequester;
import com.velnora.lewaimai.shop.util.KCalendar;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Function:称重收银销售统计结果
 */

public class WeighCashSaleStaResultActivity extends BaseActivity {

    /**
     * Per-type amounts, filled only in checkSuccess and read by setPieData and the labels. They
     * are boxed Floats, so they stay null until the first response arrives.
     */
    private Float cashPayAmount;
    private Float wechatPayAmount;
    private Float zhifubaoPayAmount;
    private Float cardPayAmount;
    private Float vipPayAmount;
    private Float customPayAmount;
    private SharedPreferences preferences;
    private String username;
    private String password;
    private PopupWindow calendarPopup;
    private TextView customPayText;
    private TextView cashPayText;
    private TextView wechatPayText;
    private TextView zhifubaoPayText;
    private TextView cardPayText;
    private TextView vipPayText;
    private RelativeLayout bannerLayout;
    private TextView statisTimeText;
    private TextView shopNameText;
    private PieChart pieChart;
    /**
     * Holds a "yyyy-MM-dd" day picked in the calendar popup; it stays null until the first pick,
     * and reopening the popup uses it to show and mark that day.
     */
    private String selectedDate = null;
    /**
     * Range bounds sent with each request; they come from the intent and are both replaced by the
     * picked day after a calendar click.
     */
    private String startTime;
    private String endTime;
    private String shopName;
    private String shopId;
    private String machineAccountId;
    /**
     * Total from the response; setPieData compares it with zero to choose between real shares and
     * equal slices.
     */
    private Float totalAmount;
    /**
     * Six empty labels, one per slice in the order cash, WeChat, Alipay, card, member, custom, so
     * the slices show no label text.
     */
    private String[] chartLabels = {"", "", "", "", "", ""};

    /**
     * Receives the results of requests sent through HttpRequester with this handler; only request
     * code 1 is handled in checkSuccess.
     */
    private Handler handler = new BaseHandler(this)

    {
        @Override
        public void success (Message msg){

        }

        @Override
        public void error (Message msg, Exception e){
        // Attaches the failed request's url, the message content and the saved username to a crash
        // report, then posts the exception; any failure while doing so is swallowed.
        try

        {
            Bundle bundle = msg.getData();
            CrashReport.putUserData(WeighCashSaleStaResultActivity.this, "location", "网络请求错误SUCESS,BASEHANDLER");
            CrashReport.putUserData(WeighCashSaleStaResultActivity.this, "url", bundle.getString("url"));
            CrashReport.putUserData(WeighCashSaleStaResultActivity.this, "content", msg.obj + "");
            CrashReport.putUserData(WeighCashSaleStaResultActivity.this, "username", BaseApplication.getPreferences().getString("username", ""));
            CrashReport.postCatchedException(e);
        } catch(
        Exception e1
        )

        {
        }
        }

        @Override
        public void checkSuccess (JSONObject jsonObject,int requestCode){
        Gson gson = new Gson();
        switch (requestCode) {
            case 1:// 刷新订单金额统计信息
                // Parses the whole JSON object into FastFoodSaleResponse and reads the overall
                // total from data.total before walking the rows.
                FastFoodSaleResponse response = gson.fromJson(jsonObject.toString(), FastFoodSaleResponse.class);
                totalAmount = Float.parseFloat(response.data.total);
                cashPayAmount = 0f;
                wechatPayAmount = 0f;
                zhifubaoPayAmount = 0f;
                cardPayAmount = 0f;
                vipPayAmount = 0f;
                customPayAmount = 0f;
                for (int i = 0; i < response.data.rows.size(); i++) {
                    FastFoodSaleResponse.FastFoodSaleClassify fastFoodSaleClassify = response.data.rows.get(i);
                    // zhifu_type "0".."5" maps to cash, WeChat, Alipay, card, member and custom
                    // pay. Any other code is skipped. A type missing from this response stays at
                    // zero, because the fields are reset before the rows are read.
                    switch (fastFoodSaleClassify.zhifu_type) {
                        case "0":
                            cashPayAmount = Float.parseFloat(fastFoodSaleClassify.total_price);
                            break;
                        case "1":
                            wechatPayAmount = Float.parseFloat(fastFoodSaleClassify.total_price);
                            break;
                        case "2":
                            zhifubaoPayAmount = Float.parseFloat(fastFoodSaleClassify.total_price);
                            break;
                        case "3":
                            cardPayAmount = Float.parseFloat(fastFoodSaleClassify.total_price);
                            break;
                        case "4":
                            vipPayAmount = Float.parseFloat(fastFoodSaleClassify.total_price);
                            break;
                        case "5":
                            customPayAmount = Float.parseFloat(fastFoodSaleClassify.total_price);
                            break;
                    }
                }
                // Chart updates happen only after every row is read, so the center text and slice
                // shares use the final amounts.
                pieChart.setCenterText(buildCenterText());
                // With count 6 and range 100, an all-zero total gives six equal slices of 100 / 6,
                // about 16.67 each.
                setPieData(6, 100);
                // A Float prints in Java's float form, so 12 shows as "12.0" and an absent type as
                // "0.0".
                cashPayText.setText("" + String.valueOf(cashPayAmount));
                wechatPayText.setText("" + String.valueOf(wechatPayAmount));
                zhifubaoPayText.setText("" + String.valueOf(zhifubaoPayAmount));
                cardPayText.setText("" + String.valueOf(cardPayAmount));
                vipPayText.setText("" + String.valueOf(vipPayAmount));
                customPayText.setText("" + String.valueOf(customPayAmount));
                break;
        }
        }

        @Override
        public void checkError (JSONObject jsonObject,int requestCode){

        }

        @Override
        public void checkout (JSONObject jsonObject,int requestCode){
        // After the base handling, opens LoginActivity so the user can sign in again.
        super.checkout(jsonObject, requestCode);
        startActivity(new Intent(WeighCashSaleStaResultActivity.this, LoginActivity.class));
        }
    }

    ;

    @Override
    public void initView() {
        setContentView(R.layout.activity_weighcash_sale_sta_result);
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

        // Splits each bound into year, month and day for the heading. A value like "yyyy-MM-dd
        // HH:mm:ss" is cut at the space first, while a bare "yyyy-MM-dd" is split on dashes
        // directly.
        String startYear = null;
        String startMonth = null;
        String startDay = null;
        String endYear = null;
        String endMonth = null;
        String endDay = null;
        // Reads startTime and endTime, which initData fills from the intent, so those fields must
        // be set before this runs.
        if (!TextUtils.isEmpty(startTime)) {
            if (startTime.contains(" ")) {
                startYear = startTime.split(" ")[0].split("-")[0];
                startMonth = startTime.split(" ")[0].split("-")[1];
                startDay = startTime.split(" ")[0].split("-")[2];
            } else {
                startYear = startTime.split("-")[0];
                startMonth = startTime.split("-")[1];
                startDay = startTime.split("-")[2];
            }
        }
        if (!TextUtils.isEmpty(endTime)) {
            if (endTime.contains(" ")) {
                endYear = endTime.split(" ")[0].split("-")[0];
                endMonth = endTime.split(" ")[0].split("-")[1];
                endDay = endTime.split(" ")[0].split("-")[2];
            } else {
                endYear = endTime.split("-")[0];
                endMonth = endTime.split("-")[1];
                endDay = endTime.split("-")[2];
            }
        }
        // A single day shows one date; otherwise the heading shows "start—end" with both dates
        // spelled out.
        if (startTime.equals(endTime)) {
            statisTimeText.setText(startYear + "年" + startMonth + "月" + startDay + "日");
        } else {
            statisTimeText.setText(startYear + "年" + startMonth + "月" + startDay + "日—" + endYear + "年" + endMonth + "月" + endDay + "日");
        }
        shopNameText.setText(shopName);
        pieChart = (PieChart) findViewById(R.id.pieChart);
        // Percent mode makes the chart show each slice as a share of the sum of all slices. This
        // lets setPieData pass fractions such as 0.25, or equal values, and still get percentages.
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
        pieChart.setDescription("");
        pieChart.setNoDataText("加载数据中，请稍等...");
        pieChart.getLegend().setEnabled(false);
        // Starts the Y-axis entry animation for 1400 ms; the chart shows the no-data text until
        // setPieData supplies data.
        pieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
    }

    @Override
    public void initData() {
        // Credentials are read from shared preferences here and sent with every request by
        // requestData.
        preferences = BaseApplication.getPreferences();
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");
        Intent intent = getIntent();
        if (intent != null) {
            startTime = intent.getStringExtra("order_start_time");
            endTime = intent.getStringExtra("order_end_time");
            shopName = intent.getStringExtra("shop_name");
            shopId = intent.getStringExtra("shop_id");
            machineAccountId = intent.getStringExtra("machine_account_id");
            // With no end time the range collapses to the start day, so the heading and the
            // request cover that one day.
            if (TextUtils.isEmpty(endTime)) {
                endTime = startTime;
            }
            // The request is sent only when an intent is present; without one no data is loaded
            // and the chart keeps its no-data text.
            requestData();
        }
    }

    /**
     * Builds the six slices in the fixed order cash, WeChat, Alipay, card, member, custom, each
     * paired by position with a color below.
     */
    private void setPieData(int count, float range) {
        float cashRate;
        float wechatRate;
        float zhifubaoRate;
        float cardRate;
        float vipRate;
        float customRate;
        // A zero total would make every share a division by zero, so equal slices are drawn
        // instead and the chart shows six equal shares of about 16.7%.
        if (totalAmount == 0) {
            cashRate = range / count;
            wechatRate = range / count;
            zhifubaoRate = range / count;
            cardRate = range / count;
            vipRate = range / count;
            customRate = range / count;
        } else {
            // Shares are fractions of the total. For example cash 30 of a total 120 gives 0.25,
            // which percent mode shows as 25%.
            cashRate = cashPayAmount / totalAmount;
            wechatRate = wechatPayAmount / totalAmount;
            zhifubaoRate = zhifubaoPayAmount / totalAmount;
            cardRate = cardPayAmount / totalAmount;
            vipRate = vipPayAmount / totalAmount;
            customRate = customPayAmount / totalAmount;
        }
        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();
        entries.add(new PieEntry(cashRate, chartLabels[0]));
        entries.add(new PieEntry(wechatRate, chartLabels[1]));
        entries.add(new PieEntry(zhifubaoRate, chartLabels[2]));
        entries.add(new PieEntry(cardRate, chartLabels[3]));
        entries.add(new PieEntry(vipRate, chartLabels[4]));
        entries.add(new PieEntry(customRate, chartLabels[5]));
        PieDataSet dataSet = new PieDataSet(entries, " ");
        dataSet.setSliceSpace(0f);
        // Converts 5 dp to pixels. For example densityDpi 480 gives 5 * 3 = 15 pixels of shift for
        // a tapped slice.
        dataSet.setSelectionShift(5f * (getResources().getDisplayMetrics().densityDpi / 160f));
        ArrayList<Integer> colors = new ArrayList<Integer>();
        // Colors are applied by index, so their order must match the entry order above.
        colors.add(Color.parseColor("#FF3300"));
        colors.add(Color.parseColor("#44A639"));
        colors.add(Color.parseColor("#07A0E4"));
        colors.add(Color.parseColor("#003366"));
        colors.add(Color.parseColor("#A04F91"));
        colors.add(Color.parseColor("#F8A504"));
        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        // PercentFormatter adds a percent sign to the values that percent mode has already scaled.
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        pieChart.setData(data);
        // Clears any slice highlighted before the refresh so a stale selection is not shown on the
        // new data.
        pieChart.highlightValues(null);
        pieChart.invalidate();
    }

    private void requestData() {
        // Builds the parameters from the saved credentials, the current range, shop and machine
        // account; the endpoint is passed both here and to the sender.
        HashMap<String, String> request = CasherOrderStatisticsRequest.casherOrderStatisticsRequest(username, password, HttpUrl.getcashersalesta, "3", startTime, endTime, shopId, machineAccountId);
        // Request code 1 is the code checkSuccess matches on, so the response reaches the branch
        // that fills the amounts.
        HttpRequester.sendRequest(request, HttpUrl.getcashersalesta, handler, 1, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_calendar://统计日期选择器
                showCalendarPopup();
                break;
        }
    }

    /**
     * 日历
     */
    private void showCalendarPopup() {
        View layout = LayoutInflater.from(this).inflate(R.layout.pop_calendar2, null);
        final TextView monthText = (TextView) layout.findViewById(R.id.popupwindow_calendar_month);
        final KCalendar calendar = (KCalendar) layout.findViewById(R.id.popupwindow_calendar);
        monthText.setText(calendar.getCalendarYear() + "年" + calendar.getCalendarMonth() + "月");
        // Reopens the popup on the month of the last picked day and marks that day, taking year
        // and month from between the dashes of "yyyy-MM-dd".
        if (selectedDate != null) {
            int year = Integer.parseInt(selectedDate.substring(0, selectedDate.indexOf("-")));
            int month = Integer.parseInt(selectedDate.substring(selectedDate.indexOf("-") + 1, selectedDate.lastIndexOf("-")));
            monthText.setText(year + "年" + month + "月");
            calendar.showCalendar(year, month);
            calendar.markDate(selectedDate, R.drawable.calendar_date_focused);
        }
        calendar.setOnCalendarClickListener(new KCalendar.OnCalendarClickListener() {
            @Override
            public void onCalendarClick(int year, int month, String date) {
                int sMonth = Integer.parseInt(date.substring(date.indexOf("-") + 1, date.lastIndexOf("-")));
                // The grid can show days from the neighbouring months. A day whose month is one
                // before the shown month, or December while January is shown (1 - 12 = -11), pages
                // back instead of selecting.
                if (!((calendar.getCalendarMonth() - sMonth == 1) || (calendar.getCalendarMonth() - sMonth == -11))) {
                    // In the same way, a day from the following month, or January while December
                    // is shown, pages forward instead of selecting.
                    if (!((sMonth - calendar.getCalendarMonth() == 1) || (sMonth - calendar.getCalendarMonth() == -11))) {
                        calendar.removeAllMarks();
                        calendar.markDate(date, R.drawable.calendar_date_focused);
                        selectedDate = date;
                        // A day in the shown month is selected: it becomes the heading and both
                        // range bounds, so the new request covers that single day.
                        String[] time = selectedDate.split("-");
                        String year1 = time[0];
                        String month1 = time[1];
                        String day1 = time[2];
                        statisTimeText.setText(year1 + "年" + month1 + "月" + day1 + "日");
                        startTime = selectedDate;
                        endTime = selectedDate;
                        // The request is sent before the popup is dismissed; the handler later
                        // redraws the chart for the new day.
                        requestData();
                        calendarPopup.dismiss();
                    } else {
                        calendar.nextMonth();
                    }
                } else {
                    calendar.lastMonth();
                }
            }
        });
        calendar.setOnCalendarDateChangedListener(new KCalendar.OnCalendarDateChangedListener() {
            @Override
            public void onCalendarDateChanged(int year, int month) {
                monthText.setText(year + "年" + month + "月");
            }
        });
        RelativeLayout lastMonth = (RelativeLayout) layout.findViewById(R.id.popupwindow_calendar_last_month);
        lastMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendar.lastMonth();
            }
        });
        RelativeLayout nextMonth = (RelativeLayout) layout.findViewById(R.id.popupwindow_calendar_next_month);
        nextMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendar.nextMonth();
            }
        });
        // The popup spans the screen width, wraps its height and takes focus, so a touch outside
        // it closes it.
        calendarPopup = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        calendarPopup.setTouchable(true);
        calendarPopup.setOutsideTouchable(true);
        calendarPopup.setFocusable(true);
        Drawable back_transe = getResources().getDrawable(R.drawable.back_transe);
        calendarPopup.setBackgroundDrawable(back_transe);
        // Anchored under the banner so the calendar drops down from the header area.
        calendarPopup.showAsDropDown(bannerLayout);
    }

    private SpannableString buildCenterText() {
        // The first 7 characters are the label up to and including the full-width colon. The rest
        // is a newline, the yuan sign and the total, for example "\n￥1234.5".
        String content = "称重总营业额：" + "\n" + "￥" + totalAmount;
        SpannableString span = new SpannableString(content);
        span.setSpan(new StyleSpan(Typeface.NORMAL), 0, span.length(), 0);
        // From index 7 to the end, the newline, the yuan sign and the amount get the accent color
        // and are drawn 2.5 times larger.
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#fd9600")), 7, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new RelativeSizeSpan(2.5f), 7, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Only the 7-character label is enlarged to 1.3 times, keeping it smaller than the amount
        // below it.
        span.setSpan(new RelativeSizeSpan(1.3f), 0, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }
}
