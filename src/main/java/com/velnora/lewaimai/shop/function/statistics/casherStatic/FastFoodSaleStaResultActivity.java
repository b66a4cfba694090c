/*
 * Shows cashier fast-food sales for one shop and date range, split by payment type, as six text
 * amounts, a donut pie chart and a centre total. initData reads the login from preferences and the
 * range and shop from the Intent, then requestData posts the query with request code 1.
 * requestHandler's onSuccess fills the amount fields, and buildCenterText and drawPieChart then
 * read them. The calendar popup sets startTime and endTime to one chosen day and queries again, so
 * those fields and the amounts are shared state between the UI callbacks and the handler.
 */
package com.velnora.lewaimai.shop.function.statistics.casherStatic;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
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
import com.velnora.lewaimai.shop.bean.statistics.FastFoodSaleResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.HttpRequester;
import com.velnora.lewaimai.shop.util.KCalendar;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Description:快餐销售统计
 */
public class FastFoodSaleStaResultActivity extends BaseActivity {


    /**
     * Grand total parsed from the response. It stays null until the first successful reply, and
     * drawPieChart unboxes it when comparing with 0.
     */
    private Float totalAmount;
    /**
     * Per-payment-type totals, reset to 0 on every successful reply. zhifu_type codes "0" to "5"
     * map in order to cash, WeChat, Alipay, card, VIP and custom payment.
     */
    private Float cashAmount;
    private Float wechatAmount;
    private Float alipayAmount;
    private Float cardAmount;
    private Float vipAmount;
    private Float customPayAmount;


    private TextView statisTimeText;
    private TextView shopNameText;
    private TextView customPayText;
    private TextView cashPayText;
    private TextView wechatPayText;
    private TextView alipayPayText;
    private TextView cardPayText;
    private TextView vipPayText;
    private RelativeLayout bannerLayout;
    private PopupWindow calendarPopup;
    private PieChart pieChart;
    private SharedPreferences prefs;

    private String username;
    private String password;
    private String startTime;
    private String endTime;
    private String shopName;
    private String shopId;
    private String machineAccountId;
    private String selectedDate = null;


    /**
     * One label per slice, in the same order as the six entries drawPieChart adds.
     */
    private String[] chartLabels = {"", "", "", "", "", ""};

    @Override
    public void initView() {
        setContentView(R.layout.activity_fastfood_sale_sta_result);

        //业态总览
        customPayText = (TextView) findViewById(R.id.tv_zidingyi_pay);
        cashPayText = (TextView) findViewById(R.id.tv_cash_pay);
        wechatPayText = (TextView) findViewById(R.id.tv_wechat_pay);
        alipayPayText = (TextView) findViewById(R.id.tv_zhifubao_pay);
        cardPayText = (TextView) findViewById(R.id.tv_card_pay);
        vipPayText = (TextView) findViewById(R.id.tv_vip_pay);
        shopNameText = (TextView) findViewById(R.id.tv_shop_name);
        bannerLayout = (RelativeLayout) findViewById(R.id.rl_banner);
        View view = findViewById(R.id.iv_calendar);
        view.setOnClickListener(this);
        View view2 = findViewById(R.id.iv_back);
        view2.setOnClickListener(this);
        //统计时间
        statisTimeText = (TextView) findViewById(R.id.tv_statis_time);
        String startTimeYear = null;
        String startTimeMonth = null;
        String startTimeDay = null;
        String endTimeYear = null;
        String endTimeMonth = null;
        String endTimeDay = null;
        // Takes the date part before any space, then splits it on "-" into year, month and day.
        // The Intent value may therefore be a bare date or a date followed by a time.
        if (!TextUtils.isEmpty(startTime)) {
            if (startTime.contains(" ")) {
                String startTimeS = startTime.split(" ")[0];
                startTimeYear = startTimeS.split("-")[0];
                startTimeMonth = startTimeS.split("-")[1];
                startTimeDay = startTimeS.split("-")[2];
            } else {
                startTimeYear = startTime.split("-")[0];
                startTimeMonth = startTime.split("-")[1];
                startTimeDay = startTime.split("-")[2];
            }
        }

        if (!TextUtils.isEmpty(endTime)) {
            if (endTime.contains(" ")) {
                String endTimeS = endTime.split(" ")[0];
                endTimeYear = endTimeS.split("-")[0];
                endTimeMonth = endTimeS.split("-")[1];
                endTimeDay = endTimeS.split("-")[2];
            } else {
                endTimeYear = endTime.split("-")[0];
                endTimeMonth = endTime.split("-")[1];
                endTimeDay = endTime.split("-")[2];
            }
        }

        // This compares the raw strings, so a bare date and the same date with a time count as
        // different and show as a range. The date label depends on startTime, endTime and shopName
        // already holding the Intent values from initData.
        if (startTime.equals(endTime)) {
            //开始时间和结束时间相同
            statisTimeText.setText(startTimeYear + "年" + startTimeMonth + "月" + startTimeDay + "日");
        } else {
            statisTimeText.setText(startTimeYear + "年" + startTimeMonth + "月" + startTimeDay + "日—" + endTimeYear + "年" + endTimeMonth + "月" + endTimeDay + "日");
        }

        shopNameText.setText(shopName);

        pieChart = (PieChart) findViewById(R.id.pieChart);
        // The chart turns each value into its share of the sum of all slices. Slices are therefore
        // relative, whatever scale drawPieChart feeds in.
        pieChart.setUsePercentValues(true);
        pieChart.setExtraOffsets(5, 10, 5, 5);

        pieChart.setDragDecelerationFrictionCoef(0.95f);

        // The hole is transparent with a radius of 70 percent. A white ring at alpha 110 of 255
        // runs out to 74 percent, leaving a thin translucent band around the centre text.
        pieChart.setHoleColor(Color.TRANSPARENT);
        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(110);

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
        // Animates the slices in over 1400 ms with ease-in-out.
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
            shopName = intent.getStringExtra("shop_name");
            shopId = intent.getStringExtra("shop_id");
            machineAccountId = intent.getStringExtra("machine_account_id");
            // A missing end time makes the query cover the start day only.
            if (TextUtils.isEmpty(endTime)) {
                endTime = startTime;
            }

            // The request is sent only when an Intent exists. Otherwise the chart keeps its
            // no-data text.
            requestData();
        }

    }

    /**
     * 绘制饼状图
     */

    private void drawPieChart(int count, float range) {
        float stepAmount;
        float stepAmount1;
        float stepAmount2;
        float stepAmount3;
        float stepAmount4;
        float stepAmount5;
        // With a zero total, every slice gets range/count. With the call drawPieChart(6, 100f)
        // that is 100/6 ≈ 16.67, six equal slices of about 16.7%, so the ring still draws.
        if (totalAmount == 0) {
            stepAmount = range / count;
            stepAmount1 = range / count;
            stepAmount2 = range / count;
            stepAmount3 = range / count;
            stepAmount4 = range / count;
            stepAmount5 = range / count;
        } else {
            // Otherwise each slice is its fraction of the total. Cash 30 and WeChat 70 out of 100
            // give 0.3 and 0.7, shown as 30% and 70%. Since the chart renormalises by the slice
            // sum, the percentages add to 100 even if the six types do not add up to totalAmount.
            stepAmount = cashAmount / totalAmount;
            stepAmount1 = wechatAmount / totalAmount;
            stepAmount2 = alipayAmount / totalAmount;
            stepAmount3 = cardAmount / totalAmount;
            stepAmount4 = vipAmount / totalAmount;
            stepAmount5 = customPayAmount / totalAmount;
        }
        ArrayList<PieEntry> yVals1 = new ArrayList<PieEntry>();
        yVals1.add(new PieEntry(stepAmount, chartLabels[0]));
        yVals1.add(new PieEntry(stepAmount1, chartLabels[1]));
        yVals1.add(new PieEntry(stepAmount2, chartLabels[2]));
        yVals1.add(new PieEntry(stepAmount3, chartLabels[3]));
        yVals1.add(new PieEntry(stepAmount4, chartLabels[4]));
        yVals1.add(new PieEntry(stepAmount5, chartLabels[5]));

        PieDataSet dataSet = new PieDataSet(yVals1, " ");
        dataSet.setSliceSpace(0f);
        // Pops a tapped slice out by 5 dp. densityDpi/160 is the density factor, so at 320 dpi the
        // shift is 10 px.
        dataSet.setSelectionShift(5 * (getResources().getDisplayMetrics().densityDpi / 160f));


        // add a lot of colors

        ArrayList<Integer> colors = new ArrayList<Integer>();

        // Colours apply to slices in entry order: cash, WeChat, Alipay, card, VIP, custom.
        colors.add(Color.parseColor("#FF3300"));
        colors.add(Color.parseColor("#44A639"));
        colors.add(Color.parseColor("#07A0E4"));
        colors.add(Color.parseColor("#003366"));
        colors.add(Color.parseColor("#A04F91"));
        colors.add(Color.parseColor("#F8A504"));

        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        // Adds a percent sign to the percentage values the chart has already computed.
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        pieChart.setData(data);

        // undo all highlights
        pieChart.highlightValues(null);
        pieChart.invalidate();
    }


    private void requestData() {
        // Reads the current startTime and endTime, so a date picked in the calendar takes effect
        // here. Request code 1 is the only case onSuccess handles.
        HttpRequester.sendRequest(CasherOrderStatisticsRequest.casherOrderStatisticsRequest(username, password, HttpUrl.getcashersalesta
                , "1", startTime, endTime, shopId, machineAccountId), HttpUrl.getcashersalesta,
                requestHandler, 1, FastFoodSaleStaResultActivity.this);

    }

    /**
     * Callbacks for the statistics request. Only onSuccess updates the screen.
     */
    private BaseHandler requestHandler = new BaseHandler(this) {

        @Override
        public void onStart(Message msg) {
        }

        @Override
        public void onError(Message msg, Exception e) {
            // Attaches the URL, the raw message object and the stored username to the crash
            // report, then posts the exception. Any failure while reporting is swallowed so the
            // handler itself never throws.
            try {
                Bundle data = msg.getData();
                CrashReport.putUserData(FastFoodSaleStaResultActivity.this, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(FastFoodSaleStaResultActivity.this, "url", data.getString("url"));
                CrashReport.putUserData(FastFoodSaleStaResultActivity.this, "content", msg.obj + "");
                CrashReport.putUserData(FastFoodSaleStaResultActivity.this, "username", BaseApplication.getPreferences().getString("username", ""));
                CrashReport.postCatchedException(e);
            } catch (Exception e2) {

            }
        }

        @Override
        public void onFinish(JSONObject response, int requestCode) {

        }


        @Override
        public void onSuccess(JSONObject response, int requestCode) {
            Gson gson = new Gson();

            switch (requestCode) {
                case 1: //查询销售统计

                    FastFoodSaleResponse fastFoodSaleResponse=gson.fromJson(response.toString(), FastFoodSaleResponse.class);

                    // Float.parseFloat throws NumberFormatException if total is not numeric text
                    // and NullPointerException if it is null.
                    totalAmount=Float.parseFloat(fastFoodSaleResponse.data.total);
                    // Zeroes every type first, so a type missing from rows shows 0 rather than the
                    // previous query's value.
                    cashAmount=wechatAmount=alipayAmount=cardAmount=vipAmount=customPayAmount=0f;
                    for (int i=0;i<fastFoodSaleResponse.data.rows.size();i++){

                        FastFoodSaleResponse.FastFoodSaleClassify fastFoodSaleClassify=fastFoodSaleResponse.data.rows.get(i);

                        // Unknown codes are ignored. If two rows share a code, the later row
                        // replaces the earlier one rather than adding to it.
                        switch (fastFoodSaleClassify.zhifu_type){
                            case "0":
                                cashAmount=Float.parseFloat(fastFoodSaleClassify.total_price);
                                break;
                            case "1":
                                wechatAmount=Float.parseFloat(fastFoodSaleClassify.total_price);

                                break;
                            case "2":
                                alipayAmount=Float.parseFloat(fastFoodSaleClassify.total_price);

                                break;
                            case "3":
                                cardAmount=Float.parseFloat(fastFoodSaleClassify.total_price);

                                break;
                            case "4":
                                vipAmount=Float.parseFloat(fastFoodSaleClassify.total_price);

                                break;
                            case "5":
                                customPayAmount=Float.parseFloat(fastFoodSaleClassify.total_price);

                                break;

                        }
                    }
                    // Builds the centre text and then the slices, both from the fields just set
                    // above.
                    pieChart.setCenterText(buildCenterText());
                    // count and range matter only when the total is zero.
                    drawPieChart(6, 100f);
                    // Float.toString formatting, so 12.5 shows as "12.5" and 10 shows as "10.0".
                    cashPayText.setText(""+String.valueOf(cashAmount));
                    wechatPayText.setText(""+String.valueOf(wechatAmount));
                    alipayPayText.setText(""+String.valueOf(alipayAmount));
                    cardPayText.setText(""+String.valueOf(cardAmount));
                    vipPayText.setText(""+String.valueOf(vipAmount));
                    customPayText.setText(""+String.valueOf(customPayAmount));
                    break;
                default:
                    break;
            }

        }

        @Override
        public void onLoginExpired(JSONObject response, int requestCode) {
            // After the base handling, opens the login screen.
            super.onLoginExpired(response, requestCode);
            startActivity(new Intent(FastFoodSaleStaResultActivity.this, LoginActivity.class));
        }
    };


    /**
     * 显示日历弹窗
     */
    private void showCalendarPopup() {
        // Inflates a new popup on every call and overwrites calendarPopup, which the day-click
        // handler dismisses.
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.pop_calendar2, null);
        final TextView monthText = (TextView) contentView.findViewById(R.id.popupwindow_calendar_month);
        final KCalendar calendar = (KCalendar) contentView.findViewById(R.id.popupwindow_calendar);
        monthText.setText(calendar.getCalendarYear() + "年" + calendar.getCalendarMonth() + "月");

        // Reopens on the previously chosen day. For "YYYY-MM-DD", the year is the text before the
        // first dash and the month is the text between the first and last dashes. Both are parsed
        // to int, so a leading zero is dropped.
        if (null != selectedDate) {
            int calendarYear = Integer.parseInt(selectedDate.substring(0, selectedDate.indexOf("-")));
            int calendarMonth = Integer.parseInt(selectedDate.substring(selectedDate.indexOf("-") + 1, selectedDate.lastIndexOf("-")));
            monthText.setText(calendarYear + "年" + calendarMonth + "月");
            calendar.showCalendar(calendarYear, calendarMonth);
            calendar.setDayBackground(selectedDate, R.drawable.calendar_date_focused);
        }

        calendar.setOnCalendarClickListener(new KCalendar.OnCalendarClickListener() {
            @Override
            public void onDayClick(int year, int month, String date) {
                // The grid can show days from neighbouring months. A clicked month one before the
                // shown one, or -11 across the year boundary, pages back instead of selecting. For
                // example, shown month 1 minus clicked month 12 is -11, so lastMonth runs. The
                // mirror case pages forward.
                int mouth = Integer.parseInt(date.substring(date.indexOf("-") + 1, date.lastIndexOf("-")));
                if (calendar.getCalendarMonth() - mouth == 1//跨年跳转
                        || calendar.getCalendarMonth() - mouth == -11) {
                    calendar.lastMonth();//上一页
                } else if (mouth - calendar.getCalendarMonth() == 1 //跨年跳转
                        || mouth - calendar.getCalendarMonth() == -11) {
                    calendar.nextMonth();
                } else {
                    // A day in the shown month becomes the only highlighted day and is kept for
                    // the next popup.
                    calendar.clearDayBackgrounds();
                    calendar.setDayBackground(date, R.drawable.calendar_date_focused);
                    selectedDate = date;

                    String startOrderTime = selectedDate;
                    String startOrderTimeYear = startOrderTime.split("-")[0];
                    String startOrderTimeMonth = startOrderTime.split("-")[1];
                    String startOrderTimeDay = startOrderTime.split("-")[2];
                    // Start and end become the same day, so the label shows a single date,
                    // matching what initView shows when they are equal.
                    statisTimeText.setText(startOrderTimeYear + "年" + startOrderTimeMonth + "月" + startOrderTimeDay + "日");

                    startTime = startOrderTime;
                    endTime = startOrderTime;
                    //请求统计数据
                    requestData();
                    // Dismissed only after a real selection. Paging through months keeps the popup
                    // open.
                    calendarPopup.dismiss();
                }
            }
        });
        calendar.setOnCalendarDateChangedListener(new KCalendar.OnCalendarDateChangedListener() {
            @Override
            public void onMonthChanged(int dateYear, int dateMonth) {
                // Keeps the header in step when the month changes from paging or from
                // neighbour-day clicks.
                monthText.setText(dateYear + "年" + dateMonth + "月");
            }
        });
        RelativeLayout lastMonth = (RelativeLayout) contentView.findViewById(R.id.popupwindow_calendar_last_month);
        lastMonth.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                calendar.lastMonth();
            }
        });
        RelativeLayout nextMonth = (RelativeLayout) contentView.findViewById(R.id.popupwindow_calendar_next_month);
        nextMonth.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                calendar.nextMonth();
            }
        });
        // The popup is focusable and touchable outside. With a background drawable set, a tap
        // outside it closes it. It drops down below the banner.
        calendarPopup = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        calendarPopup.setTouchable(true);
        calendarPopup.setOutsideTouchable(true);
        calendarPopup.setFocusable(true);
        calendarPopup.setBackgroundDrawable(getResources().getDrawable(R.drawable.back_transe));
        calendarPopup.showAsDropDown(bannerLayout);
    }


    /**
     *   快餐总营业额
     */
    private SpannableString buildCenterText() {

        // "快餐总营业额：" is 7 characters, so index 7 is the newline. From there, the ￥ sign and the
        // amount are orange at 2.5× size, and the title before it is 1.3×. A total of 128.5 shows
        // as "￥128.5" on the second line.
        SpannableString s = new SpannableString("快餐总营业额：\n￥" + String.valueOf(totalAmount));
        //整体使用普通字体
        s.setSpan(new StyleSpan(Typeface.NORMAL), 0, s.length(), 0);

        //从7位置开始，金额部分用橙色大字突显
        s.setSpan(new ForegroundColorSpan(Color.parseColor("#fd9600")), 7, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new RelativeSizeSpan(2.5f), 7, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        //前7个字符（标题）放大1.3倍
        s.setSpan(new RelativeSizeSpan(1.3f), 0, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }



    /**
     * Handles the back and calendar icons whose listeners initView sets.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                //返回按钮点击
                finish();
                break;
            case R.id.iv_calendar:
                showCalendarPopup();
                break;
        }
    }
}
