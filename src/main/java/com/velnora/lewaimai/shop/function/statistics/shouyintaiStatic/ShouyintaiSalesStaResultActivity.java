/*
 * Shows the totals of a cashier's payments for a date range, split by WeChat, Alipay and member
 * payment. Credentials come from shared preferences, and the range, cashier and shop ids come from
 * the launching intent. requestData sends the query with tag 1, and the handler's onSuccess parses
 * the reply with Gson, fills the three text fields, then builds the center text and the pie chart.
 * The calendar popup lets the user pick one day, which replaces both ends of the range and
 * triggers a new request. The Float count fields are shared state: onSuccess must set them before
 * buildCenterText and drawPieChart read them.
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
import com.velnora.lewaimai.shop.bean.statistics.ShouyintaiOrderStatisticsRequest;
import com.velnora.lewaimai.shop.bean.statistics.ShouyintaiOrderStatisticsResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.HttpRequester;
import com.velnora.lewaimai.shop.util.KCalendar;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 收银台销售统计结果界面
 */
public class ShouyintaiSalesStaResultActivity extends BaseActivity {
    private TextView tvWeChatPay, tvZhifubaoPay, tvVipPay, tvStatisTime, tvShopName;
    private SharedPreferences sharedPreferences;
    private String username, password, orderStartTime, orderEndTime, shouyintaiId, shopName, shopId;
    /**
     * Holds a day in year-month-day form, as delivered by KCalendar. It stays null until a day is
     * picked, and it is used so that reopening the calendar returns to that month with the day
     * marked.
     */
    private String selectedDate = null; // 记录日历选中日期
    private PopupWindow popupWindow; // 日历弹窗
    private RelativeLayout bannerLayout;
    private PieChart pieChart;
    /**
     * These boxed totals stay null until the first successful response, and drawPieChart and
     * buildCenterText unbox them, so those two methods may only run after onSuccess has assigned
     * all four.
     */
    private Float wechatCount;
    private Float alipayCount;
    private Float memberCount;
    private Float chargeTypeCount;

    private Handler handler = new BaseHandler(ShouyintaiSalesStaResultActivity.this) {
        @Override
        public void onFailure(Message message) {
        }

        @Override
        public void onException(Message message, Exception e) {
            // Crash reports are attached with the request url, the raw message content and the
            // stored username. The whole block is wrapped so that a failure while reporting cannot
            // escape the handler.
            try {
                Bundle bundle = message.getData();
                CrashReport.putUserData(ShouyintaiSalesStaResultActivity.this, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(ShouyintaiSalesStaResultActivity.this, "url", bundle.getString("url"));
                CrashReport.putUserData(ShouyintaiSalesStaResultActivity.this, "content", "" + message.obj);
                CrashReport.putUserData(ShouyintaiSalesStaResultActivity.this, "username", BaseApplication.getPreferences().getString("username", ""));
                CrashReport.postCatchedException(e);
            } catch (Exception error) {
            }
        }

        @Override
        public void onSuccess(JSONObject json, int what) {
            switch (what) {
                // Tag 1 is the only tag sent by requestData, so every statistics reply is handled
                // here and other tags are ignored.
                case 1:
                    Gson gson = new Gson();
                    ShouyintaiOrderStatisticsResponse shouyintaiOrderStatisticsResponse = gson.fromJson(json.toString(), ShouyintaiOrderStatisticsResponse.class);
                    // Float.parseFloat throws if any count string is null or not numeric, so one
                    // malformed field aborts the whole update.
                    chargeTypeCount = Float.parseFloat(shouyintaiOrderStatisticsResponse.data.charge_type_count);
                    tvWeChatPay.setText(shouyintaiOrderStatisticsResponse.data.wechat_count);
                    tvZhifubaoPay.setText(shouyintaiOrderStatisticsResponse.data.alipay_count);
                    tvVipPay.setText(shouyintaiOrderStatisticsResponse.data.member_count);
                    //饼图
                    wechatCount = Float.parseFloat(shouyintaiOrderStatisticsResponse.data.wechat_count);
                    alipayCount = Float.parseFloat(shouyintaiOrderStatisticsResponse.data.alipay_count);
                    memberCount = Float.parseFloat(shouyintaiOrderStatisticsResponse.data.member_count);
                    // The center text is set before drawPieChart, so the invalidate at the end of
                    // drawPieChart redraws it along with the new slices.
                    pieChart.setCenterText(buildCenterText());
                    // Three slices; 100 is only used to make equal slices when the total is zero.
                    drawPieChart(3, 100);
                    break;
            }
        }

        @Override
        public void onError(JSONObject json, int what) {
        }

        @Override
        public void onLoginExpired(JSONObject json, int what) {
            // After the base handling, the login screen is opened so the user can sign in again.
            super.onLoginExpired(json, what);
            startActivity(new Intent(ShouyintaiSalesStaResultActivity.this, LoginActivity.class));
        }
    };

    @Override
    public void initView() {
        // These date parts are filled from the range times and end up in the header text.
        String startYear = null, startMon = null, startDay = null, endYear = null, endMon = null, endDay = null;
        setContentView(R.layout.activity_shouyintai_sales_sta_result);
        tvWeChatPay = (TextView) findViewById(R.id.tv_weChat_pay);
        tvZhifubaoPay = (TextView) findViewById(R.id.tv_zhifubao_pay);
        tvVipPay = (TextView) findViewById(R.id.tv_vip_pay);
        tvShopName = (TextView) findViewById(R.id.tv_shop_name);
        // This reads shopName and the order times, so it relies on initData having filled those
        // fields before it runs.
        tvShopName.setText(shopName);
        bannerLayout = (RelativeLayout) findViewById(R.id.rl_banner);
        findViewById(R.id.iv_calendar).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        tvStatisTime = (TextView) findViewById(R.id.tv_statis_time);
        if (!TextUtils.isEmpty(orderStartTime)) {
            // A time may carry a clock part after a space, as in "YYYY-MM-DD hh:mm"; only the date
            // before the space is split into year, month and day.
            if (orderStartTime.contains(" ")) {
                startYear = orderStartTime.split(" ")[0].split("-")[0];
                startMon = orderStartTime.split(" ")[0].split("-")[1];
                startDay = orderStartTime.split(" ")[0].split("-")[2];
            } else {
                startYear = orderStartTime.split("-")[0];
                startMon = orderStartTime.split("-")[1];
                startDay = orderStartTime.split("-")[2];
            }
        }
        if (!TextUtils.isEmpty(orderEndTime)) {
            if (orderEndTime.contains(" ")) {
                endYear = orderEndTime.split(" ")[0].split("-")[0];
                endMon = orderEndTime.split(" ")[0].split("-")[1];
                endDay = orderEndTime.split(" ")[0].split("-")[2];
            } else {
                endYear = orderEndTime.split("-")[0];
                endMon = orderEndTime.split("-")[1];
                endDay = orderEndTime.split("-")[2];
            }
        }
        // A one-day range shows a single date, and any other range shows start—end. This works
        // because initData copies the start into an empty end.
        if (orderStartTime.equals(orderEndTime)) {
            tvStatisTime.setText(startYear + "年" + startMon + "月" + startDay + "日");
        } else {
            tvStatisTime.setText(startYear + "年" + startMon + "月" + startDay + "日—" + endYear + "年" + endMon + "月" + endDay + "日");
        }
        pieChart = (PieChart) findViewById(R.id.pieChart);
        // In percent mode the chart shows each slice as its share of the sum of all entries, so
        // only the ratios of the values passed to drawPieChart matter.
        pieChart.setUsePercentValues(true);
        pieChart.setExtraOffsets(5, 10, 5, 5);
        pieChart.setDragDecelerationFrictionCoef(0.95f);
        pieChart.setHoleColor(Color.TRANSPARENT);
        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(110);
        // With a hole radius of 70 and a transparent circle radius of 74, a thin half-transparent
        // ring sits inside the colored band, and the hole leaves room for the center text.
        pieChart.setHoleRadius(70f);
        pieChart.setTransparentCircleRadius(74f);
        pieChart.setDrawCenterText(true);
        pieChart.setRotationAngle(0);
        pieChart.setRotationEnabled(true);
        pieChart.setHighlightPerTapEnabled(true);
        pieChart.setDescription("");
        // This text is shown until drawPieChart supplies data.
        pieChart.setNoDataText("加载数据中，请稍等...");
        pieChart.getLegend().setEnabled(false);
        pieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
    }

    @Override
    public void initData() {
        sharedPreferences = BaseApplication.getPreferences();
        username = sharedPreferences.getString("username", "");
        password = sharedPreferences.getString("password", "");
        Intent intent = getIntent();
        if (intent != null) {
            orderStartTime = intent.getStringExtra("order_start_time");
            orderEndTime = intent.getStringExtra("order_end_time");
            shouyintaiId = intent.getStringExtra("shouyintai_id");
            shopName = intent.getStringExtra("shouyintai_name");
            shopId = intent.getStringExtra("shop_id");
            // If no end is given, the range becomes the single start day.
            if (TextUtils.isEmpty(orderEndTime))
                orderEndTime = orderStartTime;
            requestData();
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
     * 请求数据
     */
    private void requestData() {
        // The parameter map is built from the stored credentials, the current range and the
        // cashier and shop ids. A day picked in the calendar changes the range before this runs.
        HashMap<String, String> shouyintaiOrderStatisticsRequest = ShouyintaiOrderStatisticsRequest.shouyintaiOrderStatisticsRequest(username, password, HttpUrl.getShouyintaiSales, orderStartTime, orderEndTime, shouyintaiId, shopId);
        // Tag 1 makes the reply arrive at case 1 of the handler's onSuccess.
        HttpRequester.request(shouyintaiOrderStatisticsRequest, HttpUrl.getShouyintaiSales, handler, 1, ShouyintaiSalesStaResultActivity.this);
    }

    /**
     * 显示日历弹窗
     */
    private void showCalendarPopup() {
        // A new view and popup are built on every click. Only the selectedDate field carries the
        // chosen day between openings.
        View view = LayoutInflater.from(ShouyintaiSalesStaResultActivity.this).inflate(R.layout.pop_calendar2, null);
        final TextView monthText = (TextView) view.findViewById(R.id.popupwindow_calendar_month); // 年月显示控件
        final KCalendar calendar = (KCalendar) view.findViewById(R.id.popupwindow_calendar);
        monthText.setText(calendar.getCalendarYear() + "年" + calendar.getCalendarMonth() + "月");
        if (selectedDate != null) {
            // The year is the text before the first dash, and the month is the text between the
            // first and last dash.
            int year = Integer.parseInt(selectedDate.substring(0, selectedDate.indexOf("-")));
            int month = Integer.parseInt(selectedDate.substring(selectedDate.indexOf("-") + 1, selectedDate.lastIndexOf("-")));
            monthText.setText(year + "年" + month + "月");
            calendar.showCalendar(year, month);
            calendar.markDate(selectedDate, R.drawable.calendar_date_focused);
        }
        calendar.setOnCalendarClickListener(new KCalendar.OnCalendarClickListener() { // 日历监听事件
            @Override
            public void onCalendarClick(int ints, int month, String date) {
                // A click on a day from a neighbouring month only turns the page. For example,
                // with month 1 shown and month 12 clicked, 1 - 12 = -11 goes back a month, while
                // with month 12 shown and month 1 clicked, 1 - 12 = -11 in the second test goes
                // forward.
                int selectedMonth = Integer.parseInt(date.substring(date.indexOf("-") + 1, date.lastIndexOf("-")));
                if (calendar.getCalendarMonth() - selectedMonth == 1 || calendar.getCalendarMonth() - selectedMonth == -11) {
                    calendar.lastMonth(); // 上月
                } else if (selectedMonth - calendar.getCalendarMonth() == 1 || selectedMonth - calendar.getCalendarMonth() == -11) {
                    calendar.nextMonth(); // 下月
                } else {
                    calendar.refresh(); // 刷新
                    calendar.markDate(date, R.drawable.calendar_date_focused);
                    // Only a day of the shown month is taken. It becomes both start and end, so
                    // the next query covers exactly that day.
                    selectedDate = date; // 确定选中某天
                    String year = selectedDate.split("-")[0];
                    String mon = selectedDate.split("-")[1];
                    String day = selectedDate.split("-")[2];
                    tvStatisTime.setText(year + "年" + mon + "月" + day + "日");
                    orderStartTime = selectedDate;
                    orderEndTime = selectedDate;
                    requestData();
                    // popupWindow is assigned below, before the popup is shown, so it is set by
                    // the time a day can be clicked.
                    popupWindow.dismiss();
                }
            }
        });
        calendar.setOnCalendarDateChangedListener(new KCalendar.OnCalendarDateChangedListener() {
            @Override
            public void onCalendarDateChanged(int year, int month) {
                monthText.setText(year + "年" + month + "月"); // 标题栏文字变化
            }
        });
        RelativeLayout lastMonth = (RelativeLayout) view.findViewById(R.id.popupwindow_calendar_last_month); // 上月
        lastMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendar.lastMonth();
            }
        });
        RelativeLayout nextMonth = (RelativeLayout) view.findViewById(R.id.popupwindow_calendar_next_month); // 下月
        nextMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendar.nextMonth();
            }
        });
        // The popup is focusable and touchable outside and has a background drawable, so a tap
        // outside it closes it.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.back_transe));
        // The popup opens directly below the banner.
        popupWindow.showAsDropDown(bannerLayout);
    }

    private void drawPieChart(int count, float range) {
        float fWechatCount, fAlipayCount, fMemberCount;
        //避免除数为零
        if (chargeTypeCount == 0) {
            fWechatCount = range / count;
            fAlipayCount = range / count;
            fMemberCount = range / count;
        } else {
            // Each count becomes a fraction of the total; for example 30, 50 and 20 of 100 give
            // 0.3, 0.5 and 0.2, shown as 30 %, 50 % and 20 %.
            fWechatCount = wechatCount / chargeTypeCount;
            fAlipayCount = alipayCount / chargeTypeCount;
            fMemberCount = memberCount / chargeTypeCount;
        }
        ArrayList<PieEntry> entries = new ArrayList<>();
        entries.add(new PieEntry(fWechatCount, ""));
        entries.add(new PieEntry(fAlipayCount, ""));
        entries.add(new PieEntry(fMemberCount, ""));
        PieDataSet dataSet = new PieDataSet(entries, " ");
        dataSet.setSliceSpace(0f);
        // densityDpi / 160 converts dp to pixels, so a tapped slice moves out by 5 dp, for example
        // 15 px on a 480 dpi screen.
        dataSet.setSelectionShift((getResources().getDisplayMetrics().densityDpi / 160f) * 5);  //选中状态时放大

        // The colors apply in entry order: WeChat, Alipay, then member.
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(Color.parseColor("#44A639"));
        colors.add(Color.parseColor("#07A0E4"));
        colors.add(Color.parseColor("#A15092"));

        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        pieChart.setData(data);
        // 撤销所有的亮点
        pieChart.highlightValues(null);
        //刷新
        pieChart.invalidate();
    }

    private SpannableString buildCenterText() {
        String income;
        DecimalFormat decimalformat = new DecimalFormat("#0.00");
        // A positive total is shown with two decimals, for example 1234.5 as "1234.50"; zero or
        // less shows "0".
        if (chargeTypeCount > 0) {
            income = decimalformat.format(chargeTypeCount);
        } else {
            income = "0";
        }
        String temp = "二维码收银台\n营业额\n" + "￥" + income;
        SpannableString cenertext = new SpannableString(temp);
        cenertext.setSpan(new StyleSpan(Typeface.NORMAL), 0, cenertext.length(), 0);
        // Index 10 is the second line break, so the orange color and double size cover the last
        // line, the currency sign and amount, while the first two lines (indices 0 to 9) are drawn
        // at 1.3 times size.
        cenertext.setSpan(new ForegroundColorSpan(Color.parseColor("#fd9600")), 10, cenertext.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        cenertext.setSpan(new RelativeSizeSpan(2f), 10, temp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        cenertext.setSpan(new RelativeSizeSpan(1.3f), 0, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return cenertext;
    }

}
