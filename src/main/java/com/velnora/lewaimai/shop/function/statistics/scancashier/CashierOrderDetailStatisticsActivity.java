/*
 * Shows scan-to-pay order counts for one shop, and optionally one employee, over a day or a date
 * range. The counts are split between WeChat and zhifubao, shown as two labels and as a donut
 * chart. initData reads the stored login and the intent extras and sends the query; initView
 * builds the toolbar, the date label and the chart. When the reply arrives, onSuccess stores the
 * two counts and their total in fields, and buildCenterText and setPieData then read those fields
 * to draw the chart. Picking a day in the calendar popup collapses the range to that single day
 * and repeats the query.
 */
package com.velnora.lewaimai.shop.function.statistics.scancashier;

import android.content.Intent;
import java.util.HashMap;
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
import com.tencent.bugly.crashreport.CrashReport;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseHandler;
import com.velnora.lewaimai.shop.bean.statistics.StatisticsCashierRequest;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.HttpRequester;
import com.velnora.lewaimai.shop.util.KCalendar;
import com.velnora.lewaimai.shop.util.StringUtil;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 扫码收款订单统计
 */
public class CashierOrderDetailStatisticsActivity extends BaseActivity {

    private TextView statisTimeView, shopNameView;
    private String startTime;
    private String endTime;
    private String shopId;
    private String employeeId;
    private String shopName;
    private TextView weChatPayView, zhifubaoPayView;
    /**
     * Day last picked in the popup, in Y-M-D form. It stays null until the first pick; once set,
     * the next popup reopens on that month with the day marked.
     */
    private String selectedDate = null;
    private PieChart pieChart;
    private SharedPreferences prefs;
    private String username;
    private String password;
    /**
     * Counts from the last successful reply. onSuccess sets all three before calling
     * buildCenterText and setPieData, which read them, so the stores must come first.
     */
    private int weChatCount;
    private int zhifubaoCount;
    private PopupWindow popupWindow;
    private int totalCount;
    private CustomToolbar toolbar;


    @Override
    public void initView() {
        setContentView(R.layout.activity_cashier_order_detail_statistics);
        toolbar = (CustomToolbar) findViewById(R.id.toolbar);
        toolbar.setImageViewMenuIcon(R.mipmap.calendar);
        toolbar.setTitleText("扫码收款订单统计");
        // The toolbar's menu icon opens the calendar and its back arrow closes the page. Because
        // of this, the page's own onClick has nothing to handle.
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
        toolbar.setMenuIconSize(32, 32);
        weChatPayView = (TextView) findViewById(R.id.tv_weChat_pay);
        zhifubaoPayView = (TextView) findViewById(R.id.tv_zhifubao_pay);
        shopNameView = (TextView) findViewById(R.id.tv_shop_name);
        // Uses shopName, startTime and endTime, so initData must have set them before this runs.
        shopNameView.setText(shopName);
        statisTimeView = (TextView) findViewById(R.id.tv_statis_time);

        String yearS = null;
        String monthS = null;
        String dayS = null;
        // Each bound keeps only its date part before any space, then splits it on '-'. A value
        // shaped Y-M-D h:m:s yields Y, M and D. An empty bound leaves its three parts null.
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
        String yearE = null;
        String monthE = null;
        String dayE = null;
        if (!TextUtils.isEmpty(endTime)) {
            if (endTime.contains(" ")) {
                yearE = endTime.split(" ")[0].split("-")[0];
                monthE = endTime.split(" ")[0].split("-")[1];
                dayE = endTime.split(" ")[0].split("-")[2];
            } else {
                yearE = endTime.split("-")[0];
                monthE = endTime.split("-")[1];
                dayE = endTime.split("-")[2];
            }
        }
        // A single day shows one date; any other range shows both dates joined by a dash. Because
        // initData copies startTime into an empty endTime, a request that has only a start day
        // takes the first branch.
        if (TextUtils.equals(startTime, endTime)) {
            statisTimeView.setText(yearS + "年" + monthS + "月" + dayS + "日");
        } else {
            statisTimeView.setText(yearS + "年" + monthS + "月" + dayS + "日" + "—" + yearE + "年" + monthE + "月" + dayE + "日");
        }
        // The chart is styled here, before any data exists, and stays empty until onSuccess
        // supplies counts.
        initPieChart();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initData() {
        prefs = BaseApplication.getPreferences();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        Intent intent = getIntent();
        if (intent != null) {
            startTime = intent.getStringExtra("start_time");
            endTime = intent.getStringExtra("end_time");
            shopId = intent.getStringExtra("shop_id");
            employeeId = intent.getStringExtra("employee_id");
            shopName = intent.getStringExtra("shop_name");
            // An empty end_time means a single-day query, so the end takes the start value.
            if (TextUtils.isEmpty(endTime)) {
                endTime = startTime;
            }
            requestStatistics(startTime, endTime, shopId, employeeId);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    //扫码收款订单数量接口
    private void requestStatistics(String startTime, String endTime, String shopId, String employeeId) {
        // Sends the stored login, the scan-cashier order URL, both bounds, the shop and the
        // employee. The reply reaches handler tagged 1.
        HashMap<String, String> request = StatisticsCashierRequest.statisticsDetailRequest(username, password, HttpUrl.STATISTICS_SCAN_CASHIER_ORDER, startTime, endTime, shopId, employeeId);
        HttpRequester.sendRequest(request, HttpUrl.STATISTICS_SCAN_CASHIER_ORDER, handler, 1,CashierOrderDetailStatisticsActivity.this);
    }

    private Handler handler = new BaseHandler(this) {

        @Override
        public void onRequestError(Message msg) {

        }

        @Override
        public void onHandleException(Message msg, Exception e) {
            // Attaches the URL, the raw reply and the user name to the crash report before posting
            // e. Any exception raised while collecting them is caught and dropped.
            try {
                Bundle bundle = msg.getData();
                CrashReport.putUserData(CashierOrderDetailStatisticsActivity.this, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(CashierOrderDetailStatisticsActivity.this, "url", bundle.getString("url"));
                CrashReport.putUserData(CashierOrderDetailStatisticsActivity.this, "content", msg.obj + "");
                CrashReport.putUserData(CashierOrderDetailStatisticsActivity.this, "username", BaseApplication.getPreferences().getString("username", ""));
                CrashReport.postCatchedException(e);
            } catch (Exception e1) {
            }
        }

        @Override
        public void onFailure(JSONObject json, int from) {

        }

        @Override
        public void onLoginExpired(JSONObject json, int from) {
            super.onLoginExpired(json, from);
            // After the base handling, the login screen is opened.
            startActivity(new Intent(CashierOrderDetailStatisticsActivity.this, LoginActivity.class));
        }

        @Override
        public void onSuccess(JSONObject json, int from) {
            switch (from) {
                case 1:
                    try {
                        // Both counts arrive as strings under data. If either key is missing,
                        // getString throws JSONException, which is caught below and leaves the
                        // page unchanged.
                        String weChatOrder = json.getJSONObject("data").getString("weixin");
                        String zhifubaoOrder = json.getJSONObject("data").getString("zhifubao");
                        // Nothing is drawn unless both counts are non-empty.
                        if (!StringUtil.isEmpty(weChatOrder) && !StringUtil.isEmpty(zhifubaoOrder)) {
                            weChatCount = Integer.parseInt(weChatOrder);
                            zhifubaoCount = Integer.parseInt(zhifubaoOrder);
                            totalCount = weChatCount + zhifubaoCount;
                            pieChart.setCenterText(buildCenterText());
                            // The values 3 and 100 matter only for the zero-total case in
                            // setPieData.
                            setPieData(3, 100);
                            weChatPayView.setText(weChatOrder);
                            zhifubaoPayView.setText(zhifubaoOrder);
                        }
                    } catch (JSONException e) {
                    }
                    break;
            }
        }
    };

    //设置饼图的数据
    private void setPieData(int count, float range) {
        float mult = range;
        float weChatPercent;
        float zhifubaoPercent;
        // With no orders, both slices get 100 / 3 ≈ 33.3. The values are equal, so the ring still
        // draws as two even halves. Otherwise each slice is its fraction of the total: 3 and 1
        // give 0.75 and 0.25.
        if (totalCount == 0) {
            weChatPercent = mult / count;
            zhifubaoPercent = mult / count;
        } else {
            weChatPercent = weChatCount / (float) totalCount;
            zhifubaoPercent = zhifubaoCount / (float) totalCount;
        }
        ArrayList<PieEntry> entries = new ArrayList<>();
        // Entry order matters because the chart picks colors by entry index. The first entry,
        // WeChat, is drawn in green and the second, zhifubao, in blue.
        entries.add(new PieEntry(weChatPercent, ""));
        entries.add(new PieEntry(zhifubaoPercent, ""));
        PieDataSet dataSet = new PieDataSet(entries, " ");
        dataSet.setSliceSpace(0f);
        // A tapped slice moves out by 5 dp converted to pixels, since densityDpi / 160 is the dp
        // scale. At 480 dpi the shift is 15 px.
        dataSet.setSelectionShift(5f * (getResources().getDisplayMetrics().densityDpi / 160f));
        //设置饼图的颜色
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(Color.parseColor("#44A639"));
        colors.add(Color.parseColor("#07A0E4"));
        colors.add(Color.parseColor("#A15092"));
        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        //设置数值的格式
        data.setValueFormatter(new PercentFormatter());
        //设置标签的大小
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        pieChart.setData(data);
        // Clears any slice highlighted earlier, then redraws with the new data.
        pieChart.highlightValues(null);
        pieChart.invalidate();
    }

    private void initPieChart() {
        pieChart = (PieChart) findViewById(R.id.pieChart);
        // Percent mode labels each slice with its share of the sum of all entries. So 0.75 and
        // 0.25 show as 75% and 25%, and the two 33.3 placeholders each show as 50%.
        pieChart.setUsePercentValues(true);
        pieChart.setExtraOffsets(5, 10, 5, 5);
        //设置拖拽的阻尼
        pieChart.setDragDecelerationFrictionCoef(0.95f);
        //设置中心圆孔的颜色
        pieChart.setHoleColor(Color.TRANSPARENT);
        //设置半透明圆环的颜色
        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(110);
        //设置圆心半径
        pieChart.setHoleRadius(70f);
        // The hole takes 70% of the radius and the translucent circle 74%. That leaves a 4%
        // translucent band around the hole's edge, with the center text inside the hole.
        pieChart.setTransparentCircleRadius(74f);
        //显示中间的文字
        pieChart.setDrawCenterText(true);
        //设置起始角度
        pieChart.setRotationAngle(0);
        //设置可以手动旋转
        pieChart.setRotationEnabled(true);
        pieChart.setHighlightPerTapEnabled(true);
        pieChart.setDescription("");
        // Shown until setPieData supplies data.
        pieChart.setNoDataText("加载数据中，请稍等...");

        // 图例设置
        pieChart.getLegend().setEnabled(false);
        // 1400毫秒的动画效果
        pieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
    }

    //显示日历
    private void showCalendarPopup() {
        View view = LayoutInflater.from(this).inflate(
                R.layout.pop_calendar2, null);
        final TextView monthly = (TextView) view.findViewById(R.id.popupwindow_calendar_month);
        final KCalendar calendar = (KCalendar) view.findViewById(R.id.popupwindow_calendar);
        monthly.setText(calendar.getCalendarYear() + "年" + calendar.getCalendarMonth() + "月");
        // 如果已选过日期，显示该日期所在的月份并标记该日期
        if (selectedDate != null) {
            // The year is the text before the first '-', and the month is the text between the
            // first and last '-'. Together they reopen the calendar on the earlier pick's month.
            int year = Integer.parseInt(selectedDate.substring(0, selectedDate.indexOf("-")));
            int month = Integer.parseInt(selectedDate.substring(selectedDate.indexOf("-") + 1, selectedDate.lastIndexOf("-")));
            monthly.setText(year + "年" + month + "月");
            calendar.showCalendar(year, month);
            calendar.setDateBackground(selectedDate, R.drawable.calendar_date_focused);
        }

        calendar.setOnCalendarClickListener(new KCalendar.OnCalendarClickListener() {

            @Override
            public void onCalendarClick(int year, int month, String date) {
                // Month of the tapped cell, parsed the same way as above.
                int month1 = Integer.parseInt(date.substring(date.indexOf("-") + 1, date.lastIndexOf("-")));
                // 点击不同月份时月份转变
                if (calendar.getCalendarMonth() - month1 == 1 || calendar.getCalendarMonth() - month1 == -11) {
                    // A tap on a previous-month cell only pages back: the difference is 1, or −11
                    // when January is shown and December is tapped. The return skips selection.
                    calendar.lastMonth();
                    return;
                }
                if (month1 - calendar.getCalendarMonth() == 1 || month1 - calendar.getCalendarMonth() == -11) {
                    // A tap on a following-month cell only pages forward, including December shown
                    // and a January cell tapped (1 − 12 = −11).
                    calendar.nextMonth();
                    return;
                }
                calendar.clearDateBackgrounds();
                calendar.setDateBackground(date, R.drawable.calendar_date_focused);
                selectedDate = date;
                String year2 = selectedDate.split("-")[0];
                String mouth = selectedDate.split("-")[1];
                String day = selectedDate.split("-")[2];
                statisTimeView.setText(year2 + "年" + mouth + "月" + day + "日");
                // Both bounds take the picked day, so after any pick the query covers a single
                // day, matching the single-date label set just above.
                endTime = selectedDate;
                startTime = selectedDate;
                requestStatistics(startTime, endTime, shopId, employeeId);
                // popupWindow is assigned when the popup is shown, so it is set by the time any
                // date click arrives.
                popupWindow.dismiss();
            }
        });
        calendar.setOnCalendarDateChangedListener(new KCalendar
                .OnCalendarDateChangedListener() {

            @Override
            public void onCalendarDateChanged(int year, int month) {
                // Keeps the month title in step whenever the calendar pages, by button or by an
                // adjacent-month tap.
                monthly.setText(year + "年" + month + "月");
            }
        });

        RelativeLayout lastMonth = (RelativeLayout) view
                .findViewById(R.id.popupwindow_calendar_last_month);
        lastMonth.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                calendar.lastMonth();
            }
        });

        RelativeLayout nextMonth = (RelativeLayout) view
                .findViewById(R.id.popupwindow_calendar_next_month);
        nextMonth.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                calendar.nextMonth();

            }
        });
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        // Touches outside the popup close it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.back_transe));
        // 显示在标题栏下方
        popupWindow.showAsDropDown(toolbar);
    }

    //中间提示
    private SpannableString buildCenterText() {
        // The label 扫码收款订单 is 6 characters, and the newline makes 7, so the count starts at index
        // 7. For example, totalCount 12 gives a 9-character string: the span from 7 to the end
        // (the digits) is orange at 2.5 times size, and the span from 0 to 7 is at 1.3 times size.
        SpannableString s = new SpannableString("扫码收款订单" + "\n" + totalCount);
        s.setSpan(new StyleSpan(Typeface.NORMAL), 0, s.length(), 0);
        s.setSpan(new ForegroundColorSpan(Color.parseColor
                ("#fd9600")), 7, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new RelativeSizeSpan(2.5f), 7, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new RelativeSizeSpan(1.3f), 0, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }
}
