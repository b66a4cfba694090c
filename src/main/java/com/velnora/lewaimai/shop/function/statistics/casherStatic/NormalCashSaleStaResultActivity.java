/*
 * Shows one shop's cashier sales for a date range, split by payment type, as a pie chart with a
 * center total and six amount labels. initData reads the stored login and the intent's range, shop
 * and machine account, then calls loadData. The handler's onSuccess parses the response into the
 * Float amount fields, then builds the center text, draws the chart and fills the labels. The
 * calendar popup lets the user pick a single day, which resets both ends of the range and reloads.
 * startTime and endTime are shared by the header text, the request and the calendar.
 */
package com.velnora.lewaimai.shop.function.statistics.casherStatic;

import android.app.ActionBar;
import java.util.HashMap;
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

public class NormalCashSaleStaResultActivity extends BaseActivity {
    /**
     * Login credentials read from shared preferences in initData and sent with every statistics
     * request.
     */
    private String username;
    private String password;
    private String shopId;
    private String shopName;
    private SharedPreferences prefs;
    private String machineAccountId;
    private PieChart pieChart;
    private RelativeLayout bannerLayout;
    private PopupWindow datePopup;
    /**
     * Day last picked in the calendar popup in year-month-day form; null until the first pick, and
     * used to reopen the calendar on that month with the day highlighted.
     */
    private String selectedDate = null;
    /**
     * Range bounds as year-month-day, optionally followed by a space and a time; endTime falls
     * back to startTime when the intent omits it.
     */
    private String startTime;
    private String endTime;
    /**
     * Boxed totals written only by onSuccess; drawPieChart and buildCenterText unbox them, so both
     * must run after a successful response.
     */
    private Float totalAmount;
    private Float cashAmount;
    private Float wechatAmount;
    private Float alipayAmount;
    private Float cardAmount;
    private Float vipPayAmount;
    private Float customPayAmount;

    private TextView statisTimeView;
    private TextView shopNameView;
    private TextView cashPayView;
    private TextView wechatPayView;
    private TextView alipayPayView;
    private TextView cardPayView;
    private TextView vipPayView;
    private TextView customPayView;

    /**
     * One label per pie slice, in the same order as the entries and colors in drawPieChart; all
     * are empty, and the legend is disabled.
     */
    private String[] legendLabels = new String[]{"", "", "", "", "", ""};

    @Override
    public void initView() {
        setContentView(R.layout.activity_normalcash_sale_sta_result);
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
        // Year, month and day pieces for the header; a bound that is empty leaves its pieces null.
        String startTime_year = null, startTime_month = null, startTime_day = null;
        String endTime_year = null, endTime_month = null, endTime_day = null;
        if (!TextUtils.isEmpty(startTime)) {
            // A bound such as "yyyy-MM-dd HH:mm:ss" is cut at the space first, so the third
            // dash-separated piece is the day alone rather than the day plus the time.
            if (startTime.contains(" ")) {
                startTime_year = startTime.split(" ")[0].split("-")[0];
                startTime_month = startTime.split(" ")[0].split("-")[1];
                startTime_day = startTime.split(" ")[0].split("-")[2];
            } else {
                startTime_year = startTime.split("-")[0];
                startTime_month = startTime.split("-")[1];
                startTime_day = startTime.split("-")[2];
            }
        }
        if (!TextUtils.isEmpty(endTime)) {
            if (endTime.contains(" ")) {
                endTime_year = endTime.split(" ")[0].split("-")[0];
                endTime_month = endTime.split(" ")[0].split("-")[1];
                endTime_day = endTime.split(" ")[0].split("-")[2];
            } else {
                endTime_year = endTime.split("-")[0];
                endTime_month = endTime.split("-")[1];
                endTime_day = endTime.split("-")[2];
            }
        }
        // startTime must be non-null here because it is dereferenced; equal bounds show one day,
        // otherwise both days are joined with a dash.
        if (startTime.equals(endTime)) {
            statisTimeView.setText(startTime_year + "年" + startTime_month + "月" + startTime_day + "日");
        } else {
            statisTimeView.setText(startTime_year + "年" + startTime_month + "月" + startTime_day + "日—" + endTime_year + "年" + endTime_month + "月" + endTime_day + "日");
        }
        shopNameView.setText(shopName);

        pieChart = (PieChart) findViewById(R.id.pieChart);
        // With percent values on, the chart shows each slice as its share of the sum of all entry
        // values, so the entries need not add up to 100.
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
        // The animation is started before any data is set, so the no-data text shows until
        // onSuccess supplies the data.
        pieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
    }

    @Override
    public void initData() {
        prefs = BaseApplication.getPreferences();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        Intent intent = getIntent();
        // loadData is only called when an intent exists; without one no request is made and the
        // chart keeps its loading text.
        if (intent != null) {
            startTime = intent.getStringExtra("order_start_time");
            endTime = intent.getStringExtra("order_end_time");
            shopName = intent.getStringExtra("shop_name");
            shopId = intent.getStringExtra("shop_id");
            machineAccountId = intent.getStringExtra("machine_account_id");
            if (TextUtils.isEmpty(endTime)) {
                endTime = startTime;
            }
            loadData();
        }
    }

    /**
     * Builds the six slices from the amount fields and replaces the chart data. count and range
     * only matter when the total is zero; onSuccess passes 6 and 100.
     */
    private void drawPieChart(int count, float range) {
        //总额为0时各部分平分
        float cashValue;
        float wechatValue;
        float alipayValue;
        float cardValue;
        float vipValue;
        float customValue;
        // A zero total would make every share a division by zero, so each slice gets range / count
        // instead; with 6 and 100 each entry is about 16.67 and each slice shows as an equal
        // one-sixth.
        if (totalAmount == 0) {
            cashValue = range / count;
            wechatValue = range / count;
            alipayValue = range / count;
            cardValue = range / count;
            vipValue = range / count;
            customValue = range / count;
        } else {
            // Shares are fractions of the total: cash 30 of a 120 total gives 0.25, which the
            // chart shows as 25% once it normalizes against the entry sum.
            cashValue = cashAmount / totalAmount;
            wechatValue = wechatAmount / totalAmount;
            alipayValue = alipayAmount / totalAmount;
            cardValue = cardAmount / totalAmount;
            vipValue = vipPayAmount / totalAmount;
            customValue = customPayAmount / totalAmount;
        }

        ArrayList<PieEntry> entries1 = new ArrayList<PieEntry>();
        entries1.add(new PieEntry(cashValue, legendLabels[0]));
        entries1.add(new PieEntry(wechatValue, legendLabels[1]));
        entries1.add(new PieEntry(alipayValue, legendLabels[2]));
        entries1.add(new PieEntry(cardValue, legendLabels[3]));
        entries1.add(new PieEntry(vipValue, legendLabels[4]));
        entries1.add(new PieEntry(customValue, legendLabels[5]));

        PieDataSet dataSet = new PieDataSet(entries1, " ");
        dataSet.setSliceSpace(0);
        // Converts 5dp to pixels for the tap-highlight offset: at 480 dpi the shift is 5 * 480 /
        // 160 = 15 pixels.
        dataSet.setSelectionShift(5 * (this.getResources().getDisplayMetrics().densityDpi / 160f)); // 5dp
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
        data.setValueTextColor(Color.WHITE);    //数值文字颜色
        pieChart.setData(data);
        // Clears any slice left highlighted from the previous data before redrawing.
        pieChart.highlightValues(null);
        pieChart.invalidate();
    }

    private void loadData() {
        // Request code 1 passed to the requester is the state that onSuccess switches on, so these
        // two must stay in step.
        HashMap<String, String> orderStatisticsRequest = CasherOrderStatisticsRequest.casherOrderStatisticsRequest(username, password, HttpUrl.getcashersalesta, "4", startTime, endTime, shopId, machineAccountId);
        HttpRequester.request(orderStatisticsRequest, HttpUrl.getcashersalesta, handler, 1, this);
    }

    /**
     * Receives the request results; which callback runs for a given response is decided by
     * BaseHandler.
     */
    private Handler handler = new BaseHandler(this) {
        @Override
        public void onRequestError(Message msg) {

        }

        @Override
        public void onHandleException(Message msg, Exception e) {
            try {
                Bundle data = msg.getData();
                CrashReport.putUserData(NormalCashSaleStaResultActivity.this, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(NormalCashSaleStaResultActivity.this, "url", data.getString("url"));
                CrashReport.putUserData(NormalCashSaleStaResultActivity.this, "content", msg.obj + "");
                CrashReport.putUserData(NormalCashSaleStaResultActivity.this, "username", BaseApplication.getPreferences().getString("username", ""));
                CrashReport.postCatchedException(e);
            } catch (Exception e1) {

            }
        }

        @Override
        public void onSuccess(JSONObject obj, int state) {
            Gson gson = new Gson();
            switch (state) {
                case 1:
                    // The response's total is read separately from the per-type rows, so the
                    // center text shows the server total even when the rows do not add up to it.
                    FastFoodSaleResponse fastFoodSaleResponse = gson.fromJson(obj.toString(), FastFoodSaleResponse.class);
                    totalAmount = Float.parseFloat(fastFoodSaleResponse.data.total);
                    // Amounts are reset before the loop, so a type missing from this response
                    // shows 0 rather than a value left from an earlier load.
                    cashAmount = 0f;
                    wechatAmount = 0f;
                    alipayAmount = 0f;
                    cardAmount = 0f;
                    vipPayAmount = 0f;
                    customPayAmount = 0f;
                    for (int i = 0; i < fastFoodSaleResponse.data.rows.size(); i++) {
                        FastFoodSaleResponse.FastFoodSaleClassify fastFoodSaleClassify = fastFoodSaleResponse.data.rows.get(i);
                        // Each row sets its type's amount by assignment, so if two rows share a
                        // type the later one wins; unknown type codes are ignored.
                        switch (fastFoodSaleClassify.zhifu_type) {
                            case "0":
                                //现金
                                cashAmount = Float.parseFloat(fastFoodSaleClassify.total_price);
                                break;
                            case "1":
                                //微信
                                wechatAmount = Float.parseFloat(fastFoodSaleClassify.total_price);
                                break;
                            case "2":
                                //支付宝
                                alipayAmount = Float.parseFloat(fastFoodSaleClassify.total_price);
                                break;
                            case "3":
                                //银行卡
                                cardAmount = Float.parseFloat(fastFoodSaleClassify.total_price);
                                break;
                            case "4":
                                //vip支付
                                vipPayAmount = Float.parseFloat(fastFoodSaleClassify.total_price);
                                break;
                            case "5":
                                //自定义支付
                                customPayAmount = Float.parseFloat(fastFoodSaleClassify.total_price);
                                break;
                        }
                    }

                    // buildCenterText and drawPieChart both read the fields set above, so they
                    // must run after the loop.
                    pieChart.setCenterText(buildCenterText());
                    drawPieChart(6, 100f);
                    // The leading empty string forces string concatenation; a payment type that the
                    // response never set shows as 0.0.
                    cashPayView.setText("" + String.valueOf(cashAmount));
                    wechatPayView.setText("" + String.valueOf(wechatAmount));
                    alipayPayView.setText("" + String.valueOf(alipayAmount));
                    cardPayView.setText("" + String.valueOf(cardAmount));
                    vipPayView.setText("" + String.valueOf(vipPayAmount));
                    customPayView.setText("" + String.valueOf(customPayAmount));
                    break;
            }
        }

        @Override
        public void onFailure(JSONObject obj, int state) {

        }

        @Override
        public void onLoginInvalid(JSONObject obj, int state) {
            // Runs the base handling first, then opens the login screen.
            super.onLoginInvalid(obj, state);
            startActivity(new Intent(NormalCashSaleStaResultActivity.this, LoginActivity.class));
        }
    };

    /**
     * Builds a new calendar popup each time it is opened, below the banner, and wires month paging
     * and day selection.
     */
    private void showCalendarPopup() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_calendar2, null);
        final TextView monthTv = (TextView) contentView.findViewById(R.id.popupwindow_calendar_month);
        final KCalendar calendar = (KCalendar) contentView.findViewById(R.id.popupwindow_calendar);

        monthTv.setText(calendar.getCalendarYear() + "年" + calendar.getCalendarMonth() + "月");
        if (selectedDate != null) {
            // Year is the text before the first dash and month the text between the first and last
            // dash, so the calendar reopens on the month last picked.
            int year = Integer.parseInt(selectedDate.substring(0, selectedDate.indexOf("-")));
            int month = Integer.parseInt(selectedDate.substring(selectedDate.indexOf("-") + 1, selectedDate.lastIndexOf("-")));
            monthTv.setText(year + "年" + month + "月");
            calendar.showMonth(year, month);
            calendar.setDateBackground(selectedDate, R.drawable.calendar_date_focused);
        }

        calendar.setOnCalendarClickListener(new KCalendar.OnCalendarClickListener() {
            public void onCalendarClick(int year, int month, String date) {
                // Month of the clicked day, taken from the same year-month-day string layout.
                int currentclickMonth = Integer.parseInt(date.substring(date.indexOf("-") + 1, date.lastIndexOf("-")));
                //点击上/下个月的日期时只翻页
                if (calendar.getCalendarMonth() - currentclickMonth == 1 || calendar.getCalendarMonth() - currentclickMonth == -11) {
                    calendar.lastMonth();
                } else if (currentclickMonth - calendar.getCalendarMonth() == 1 || currentclickMonth - calendar.getCalendarMonth() == -11) {
                    calendar.nextMonth();
                } else {
                    // A day in the shown month becomes a one-day range: start and end are both set
                    // to it, the header is rewritten, data reloads and the popup closes.
                    calendar.clearDateBackgrounds();
                    calendar.setDateBackground(date, R.drawable.calendar_date_focused);
                    selectedDate = date;


                    String selectedTime = selectedDate;//选择的日期
                    final String year_selected = selectedTime.split("-")[0];
                    final String month_selected = selectedTime.split("-")[1];
                    final String day_selected = selectedTime.split("-")[2];
                    statisTimeView.setText(year_selected + "年" + month_selected + "月" + day_selected + "日");
                    startTime = selectedTime;
                    endTime = startTime;
                    loadData();
                    datePopup.dismiss();
                }

            }
        });
        calendar.setOnCalendarDateChangedListener(new KCalendar.OnCalendarDateChangedListener() {
            public void onCalendarDateChanged(int year, int month) {
                // Keeps the month caption in step with paging done by the calendar itself, by the
                // arrow buttons or by clicks on neighboring-month days.
                monthTv.setText(year + "年" + month + "月");
            }
        });

        RelativeLayout calendarLastMonth = (RelativeLayout) contentView.findViewById(R.id.popupwindow_calendar_last_month);
        calendarLastMonth.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                calendar.lastMonth();
            }
        });
        RelativeLayout calendarNextMonth = (RelativeLayout) contentView.findViewById(R.id.popupwindow_calendar_next_month);
        calendarNextMonth.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                calendar.nextMonth();
            }
        });

        datePopup = new PopupWindow(contentView,
                ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT, true);
        datePopup.setTouchable(true);
        datePopup.setOutsideTouchable(true);
        datePopup.setFocusable(true);
        // A background drawable is set together with outside-touchable, so a touch outside the
        // popup can dismiss it.
        datePopup.setBackgroundDrawable(getResources().getDrawable(R.drawable.back_transe));
        datePopup.showAsDropDown(bannerLayout);
    }

    @Override
    public void onClick(View v) {
        // Only the back and calendar icons register this activity as their listener in initView.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_calendar:
                showCalendarPopup();
                break;
        }
    }

    private SpannableString buildCenterText() {
        // The first seven characters are the caption before the newline; with a total of 12.5 the
        // string ends in the currency sign followed by 12.5, and the Float is printed as Java
        // formats it.
        SpannableString spanString = new SpannableString("收银总营业额：\n" + "￥" + totalAmount);
        spanString.setSpan(new StyleSpan(Typeface.NORMAL), 0, spanString.length(), 0);
        // The span from offset 7 starts at the newline and covers the amount, which is colored and
        // drawn 2.5 times larger; offsets 0 to 7 cover only the caption, which is drawn 1.3 times
        // larger.
        spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#fd9600")), 7, spanString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new RelativeSizeSpan(2.5f), 7, spanString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new RelativeSizeSpan(1.3f), 0, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanString;
    }
}
