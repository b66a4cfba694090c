/*
 * Shows a shop's cashier order counts for a date range as a pie chart with six per-payment-type
 * counts. initData reads the shop, machine account and start/end times from the launching intent
 * and calls loadOrderStatistics, whose reply reaches the handler. On code 1 the handler parses the
 * JSON into a total and six counters, then feeds buildCenterText, updatePieChart and the count
 * labels from those shared fields. initView formats the range into the header and configures the
 * chart that the handler later fills. The calendar popup picks one day, replaces both ends of the
 * range with it and reloads.
 */
package com.velnora.lewaimai.shop.function.statistics.zhengcan;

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
import android.view.WindowManager;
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
 * 正餐收银订单统计结果
 */
public class ZhengCanOrderStaResultActivity extends BaseActivity {

    /**
     * Login credentials read from the application preferences in initData and passed into the
     * request built by loadOrderStatistics.
     */
    private SharedPreferences preferences;
    private String username;
    private String password;

    private RelativeLayout bannerLayout;
    /**
     * Day picked in the calendar popup, as year, month and day joined by '-'. It stays null until
     * the first pick; once set, the popup reopens on that month with the day highlighted.
     */
    private String selectedDate = null;

    /**
     * Request range ends. initData fills them from the intent, and a calendar pick overwrites both
     * with the same day. Either may carry a time after a space, which initView drops when
     * formatting the header.
     */
    private String startTime;
    private String endTime;
    private String shopName;
    private String shopId;
    private String machineAccountId;

    private TextView customPayText, cashPayText, wechatPayText, zhifubaoPayText, cardPayText, vipPayText, shopNameText;
    private PieChart pieChart;
    /**
     * One label per slice, in the same order as the entries in updatePieChart. All are empty and
     * the legend is disabled, so slices show only their percentage.
     */
    private String[] payLabels={"","","","","",""};
    private TextView statisTimeText;

    private PopupWindow popupWindow;

    /**
     * Shared state: onSuccess writes these counts, and updatePieChart and buildCenterText read
     * them.
     */
    private int totalCount,cashCount,wechatCount,zhifubaoCount,cardCount,vipCount,customPayCount;


    /**
     * Receives the statistics reply. onSuccess acts only on code 1, the same number
     * loadOrderStatistics passes to HttpRequester.
     */
    private Handler handler = new BaseHandler(this) {
        @Override
        public void onException(Message msg, Exception e) {
            // Adds the request url, the raw message object and the stored username as crash-report
            // user data before posting the exception. The outer catch keeps a failure during
            // reporting inside this method.
            try {
                Bundle bundle = msg.getData();
                CrashReport.putUserData(ZhengCanOrderStaResultActivity.this, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(ZhengCanOrderStaResultActivity.this, "url", bundle.getString("url"));
                CrashReport.putUserData(ZhengCanOrderStaResultActivity.this, "content", msg.obj + "");
                CrashReport.putUserData(ZhengCanOrderStaResultActivity.this, "username", BaseApplication.getPreferences().getString("username", ""));
                CrashReport.postCatchedException(e);
            } catch (Exception ex) {

            }
        }

        @Override
        public void onFailure(JSONObject jsoResult, int code) {

        }

        @Override
        public void onOtherMessage(Message msg) {
        }

        @Override
        public void onSuccess(JSONObject jsoResult, int code) {
            switch (code) {
                case 1:
                    Gson gson = new Gson();
                    FastFoodOrderResponse fastFoodOrderResponse = gson.fromJson(jsoResult.toString(), FastFoodOrderResponse.class);
                    // The total comes from data.total, not from summing the rows. It drives the
                    // center text and is the divisor for the slice fractions.
                    totalCount=Integer.parseInt(fastFoodOrderResponse.data.total);
                    // Reset before the loop because a calendar pick reuses these fields. Without
                    // it, a type absent from the new rows would keep the previous query's count.
                    cashCount=wechatCount=zhifubaoCount=cardCount=vipCount=customPayCount=0;
                    for (int i = 0; i < fastFoodOrderResponse.data.rows.size(); i++) {
                        FastFoodOrderResponse.FastFoodOrderClassify fastFoodOrderClassify = fastFoodOrderResponse.data.rows.get(i);
                        // zhifu_type "0" to "5" maps to cash, WeChat, Alipay, card, VIP and custom
                        // pay. A type missing from rows keeps its counter at 0 for this response.
                        switch (fastFoodOrderClassify.zhifu_type) {
                            case "0":
                                cashCount=Integer.parseInt(fastFoodOrderClassify.total_number);
                                break;
                            case "1":
                                wechatCount=Integer.parseInt(fastFoodOrderClassify.total_number);
                                break;
                            case "2":
                                zhifubaoCount=Integer.parseInt(fastFoodOrderClassify.total_number);
                                break;
                            case "3":
                                cardCount=Integer.parseInt(fastFoodOrderClassify.total_number);
                                break;
                            case "4":
                                vipCount=Integer.parseInt(fastFoodOrderClassify.total_number);
                                break;
                            case "5":
                                customPayCount=Integer.parseInt(fastFoodOrderClassify.total_number);
                                break;
                        }
                    }
                    // Center text and chart are rebuilt from the counters just set. The six labels
                    // then show each count followed by the unit character.
                    pieChart.setCenterText(buildCenterText());
                    // The arguments 6 and 100 matter only when totalCount is 0: each slice then
                    // gets 100/6 ≈ 16.67.
                    updatePieChart(6,100f);
                    cashPayText.setText(cashCount+"单");
                    wechatPayText.setText(wechatCount+"单");
                    zhifubaoPayText.setText(zhifubaoCount+"单");
                    cardPayText.setText(cardCount+"单");
                    vipPayText.setText(vipCount+"单");
                    customPayText.setText(customPayCount+"单");
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onLoginExpired(JSONObject jsoResult, int code) {
            // After the base handling, LoginActivity is started on top. This activity is not
            // finished, so it stays in the back stack.
            super.onLoginExpired(jsoResult, code);
            startActivity(new Intent(ZhengCanOrderStaResultActivity.this, LoginActivity.class));
        }
    };

    /**
     * Builds one entry per payment type as count/total; for example, cash 4 of total 10 gives 0.4.
     * When totalCount is 0, every entry is range/count instead, so the chart draws six equal
     * slices instead of dividing by zero. Percent mode makes the chart show each entry as a share
     * of the entries' sum.
     */
    private void updatePieChart(int count, float range) {
        float paidPer,wechatPer,zhifubaoPer,cardPer,vipPer,customPer;
        float total=totalCount;
        if(totalCount==0){
            paidPer=range/count;
            wechatPer=range/count;
            zhifubaoPer=range/count;
            cardPer=range/count;
            vipPer=range/count;
            customPer=range/count;
        }else{
            paidPer=cashCount/total;
            wechatPer=wechatCount/total;
            zhifubaoPer=zhifubaoCount/total;
            cardPer=cardCount/total;
            vipPer=vipCount/total;
            customPer=customPayCount/total;
        }
        ArrayList<PieEntry> yVals1 = new ArrayList<PieEntry>();
        yVals1.add(new PieEntry(paidPer, payLabels[0]));
        yVals1.add(new PieEntry(wechatPer, payLabels[1]));
        yVals1.add(new PieEntry(zhifubaoPer, payLabels[2]));
        yVals1.add(new PieEntry(cardPer, payLabels[3]));
        yVals1.add(new PieEntry(vipPer, payLabels[4]));
        yVals1.add(new PieEntry(customPer, payLabels[5]));

        PieDataSet dataSet = new PieDataSet(yVals1, " ");
        dataSet.setSliceSpace(0f);
        // Tapped slices shift out by 5 dp converted to pixels. densityDpi/160 is the dp scale, so
        // 480 dpi gives 5 × 3 = 15 px.
        dataSet.setSelectionShift(5 * (getResources().getDisplayMetrics().densityDpi / 160f));

        // Colors apply to entries by position, so this order must match the entry order above,
        // from cash first to custom pay last.
        ArrayList<Integer> colors = new ArrayList<Integer>();
        colors.add(Color.parseColor("#FF3300"));
        colors.add(Color.parseColor("#44A639"));
        colors.add(Color.parseColor("#07A0E4"));
        colors.add(Color.parseColor("#003366"));
        colors.add(Color.parseColor("#A04F91"));
        colors.add(Color.parseColor("#F8A504"));
        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        pieChart.setData(data);

        // undo all highlights
        pieChart.highlightValues(null);
        // Redraws with the new data set and with the center text set just before this call.
        pieChart.invalidate();
    }

    /**
     * Reads startTime and endTime, so initData must have filled them before this runs. It also
     * creates pieChart and the count labels that the handler writes into when the reply arrives.
     */
    @Override
    public void initView() {
        setContentView(R.layout.activity_zheng_can_order_sta_result);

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
        String startYear = null, startMonth = null, startDay = null, endYear = null, endMonth = null, endDay = null;
        // A value containing a space, such as a date followed by a time, keeps only the part
        // before the first space. That part is split on '-' into year, month and day, so it needs
        // at least three parts.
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

        // Compares the raw strings. Equal ends show one day, and initData copies startTime into an
        // empty endTime, so a launch with only a start also lands here. The same day with
        // different times takes the range branch.
        if(startTime.equals(endTime)){
            statisTimeText.setText(startYear+"年"
                    +startMonth+"月"
                    +startDay+"日");
        }else{
            statisTimeText.setText(startYear+"年"
                    +startMonth+"月"
                    +startDay+"日—"
                    +endYear+"年"
                    +endMonth+"月"
                    +endDay+"日");
        }
        shopNameText.setText(shopName);


        // The chart is configured here but gets data only in onSuccess. Until then it shows the
        // no-data text below.
        pieChart = (PieChart) findViewById(R.id.pieChart);
        // Percent mode lets updatePieChart pass either fractions or equal 100/6 shares. The chart
        // turns entries into shares of their sum, and PercentFormatter appends the percent sign.
        pieChart.setUsePercentValues(true);
        pieChart.setExtraOffsets(5, 10, 5, 5);
        pieChart.setDragDecelerationFrictionCoef(0.95f);

        pieChart.setHoleColor(Color.TRANSPARENT);
        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(110);

        // A hole at 70% of the radius and a translucent ring out to 74% leave a band of slices
        // around room for the two-line center text.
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
        // Credentials are read before the request is built. Missing keys become empty strings.
        preferences = BaseApplication.getPreferences();
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");

        Intent intent = getIntent();
        // The request depends on the launching intent; with no intent, no request is sent.
        if (intent != null) {
            startTime = intent.getStringExtra("order_start_time");
            endTime = intent.getStringExtra("order_end_time");
            shopName = intent.getStringExtra("shop_name");
            shopId = intent.getStringExtra("shop_id");
            machineAccountId = intent.getStringExtra("machine_account_id");
            // An empty end time makes a single-day query that ends on the start day.
            if(TextUtils.isEmpty(endTime)){
                endTime=startTime;
            }
            loadOrderStatistics();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The calendar icon opens the day picker, and the back icon closes this screen.
            case R.id.iv_calendar:
                showCalendarPopup();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Requests statistics for the current startTime, endTime, shop and machine account. The reply
     * goes to handler, where onSuccess handles code 1. Called from initData and again after each
     * calendar pick.
     */
    private void loadOrderStatistics() {
        HttpRequester.request(CasherOrderStatisticsRequest.casherOrderStatisticsRequest(username, password, HttpUrl.getcasherordersta, "5",
                startTime, endTime, shopId, machineAccountId), HttpUrl.getcasherordersta, handler, 1, this);
    }

    /**
     * Builds a new popup on each open. popupWindow keeps the latest one so the day-click listener
     * can dismiss it.
     */
    private void showCalendarPopup() {
        View popupView = LayoutInflater.from(this).inflate(R.layout.pop_calendar2, null);
        final TextView monthText = (TextView) popupView.findViewById(R.id.popupwindow_calendar_month);
        final KCalendar calendar = (KCalendar) popupView.findViewById(R.id.popupwindow_calendar);
        monthText.setText(calendar.getCalendarYear() + "年" + calendar.getCalendarMonth() + "月");
        // A previous pick reopens the calendar on its month. The year is the text before the first
        // '-', and the month is the text between the first and last '-', so unpadded values parse
        // too.
        if (selectedDate != null) {
            int year = Integer.parseInt(selectedDate.substring(0, selectedDate.indexOf("-")));
            int month = Integer.parseInt(selectedDate.substring(selectedDate.indexOf("-") + 1, selectedDate.lastIndexOf("-")));
            monthText.setText(year + "年" + month + "月");
            calendar.showCalendar(year, month);
            calendar.setDayBackground(selectedDate, R.drawable.calendar_date_focused);
        }
        calendar.setOnCalendarClickListener(new KCalendar.OnCalendarClickListener() {

            @Override
            public void onCalendarClick(int row, int col, String dateFormat) {
                // A click on a day from a neighbouring month pages the calendar instead of
                // selecting. With January shown, a December day gives 1 − 12 = −11 and moves back
                // a month. With December shown, a January day gives 1 − 12 = −11 on the second
                // test and moves forward. Only a day in the shown month is selected.
                int month = Integer.parseInt(dateFormat.substring(dateFormat.indexOf("-") + 1, dateFormat.lastIndexOf("-")));
                if (calendar.getCalendarMonth() - month == 1//跨年跳转
                        || calendar.getCalendarMonth() - month == -11) {
                    calendar.lastMonth();
                } else if (month - calendar.getCalendarMonth() == 1//跨年跳转
                        || month - calendar.getCalendarMonth() == -11) {
                    calendar.nextMonth();
                } else {
                    // Selecting a day sets both range ends to it, so the query and the header
                    // cover that single day. It then reloads and closes the popup.
                    calendar.clearDayBackgrounds();
                    calendar.setDayBackground(dateFormat, R.drawable.calendar_date_focused);
                    selectedDate = dateFormat;
                    String[] time = selectedDate.split("-");
                    String year = time[0];
                    String month_select = time[1];
                    String day = time[2];
                    statisTimeText.setText(year + "年" + month_select + "月" + day + "日");
                    startTime=selectedDate;
                    endTime=selectedDate;
                    loadOrderStatistics();
                    popupWindow.dismiss();
                }
            }
        });

        // Keeps the header in step whenever the shown month changes, whether from the arrows or
        // from a neighbouring-month click.
        calendar.setOnCalendarDateChangedListener(new KCalendar.OnCalendarDateChangedListener() {
            @Override
            public void onCalendarDateChanged(int year, int month) {
                monthText.setText(year + "年" + month + "月");
            }
        });

        RelativeLayout lastMonth = (RelativeLayout) popupView.findViewById(R.id.popupwindow_calendar_last_month);
        lastMonth.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                calendar.lastMonth();
            }
        });
        RelativeLayout nextMonth = (RelativeLayout) popupView.findViewById(R.id.popupwindow_calendar_next_month);
        nextMonth.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                calendar.nextMonth();
            }
        });

        // Focusable, with outside touch and a background drawable, so a tap outside or the back
        // key can close it. It drops down below the banner.
        popupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(
                R.drawable.back_transe));
        // 设置好参数之后再show
        popupWindow.showAsDropDown(bannerLayout);

    }

    /**
     * The label before the newline is 9 characters, so index 9 is the newline. Indices 0–9 get
     * 1.3× size, and from 9 to the end the count gets 2.5× size in the accent color. With
     * totalCount 42 the string has 12 characters, and the large span covers the newline and "42".
     * Changing the label means changing 9.
     */
    private SpannableString buildCenterText() {
        SpannableString mSpaceableSpannableString = new SpannableString("正餐收银总订单数：\n" + totalCount);
        mSpaceableSpannableString.setSpan(
                new StyleSpan(Typeface.NORMAL),// 普通字体
                0,
                mSpaceableSpannableString.length(),
                0); // 应用于SpannableString上
        mSpaceableSpannableString.setSpan(
                new ForegroundColorSpan(Color.parseColor("#fd9600")),
                9,
                mSpaceableSpannableString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mSpaceableSpannableString.setSpan(
                new RelativeSizeSpan(2.5f),
                9,
                mSpaceableSpannableString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mSpaceableSpannableString.setSpan(
                new RelativeSizeSpan(1.3f),
                0,
                9,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return mSpaceableSpannableString;
    }
}
