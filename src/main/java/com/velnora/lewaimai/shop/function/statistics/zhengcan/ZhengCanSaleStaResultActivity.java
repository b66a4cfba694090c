/*
 * Shows a dine-in cashier sales breakdown by payment type for a date range, as a pie chart plus
 * six amount labels. initData reads the stored login and the range, shop and machine account from
 * the launching Intent, then sends one statistics request whose reply reaches the handler with
 * request code 1. The handler parses the total and per-type rows into the amount fields, puts the
 * total in the chart centre, redraws the pie and fills the labels. Picking a day in the calendar
 * popup replaces both ends of the range with that day and repeats the request. initView formats
 * startTime and endTime, so initData must have filled them before it runs.
 */
package com.velnora.lewaimai.shop.function.statistics.zhengcan;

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
import com.velnora.lewaimai.shop.bean.statistics.FastFoodSaleResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.HttpRequester;
import com.velnora.lewaimai.shop.util.KCalendar;

import java.util.ArrayList;

import org.json.JSONObject;

public class ZhengCanSaleStaResultActivity extends BaseActivity {

    private SharedPreferences preferences;
    private String username;
    private String password;
    private String startTime;
    private String endTime;
    private PopupWindow popupWindow;
    /**
     * Holds the day last picked in the calendar popup, in year-month-day form. It stays null until
     * the first pick, and reopening the popup then jumps to that day's month.
     */
    private String selectedDate = null;
    private TextView statisTimeView;
    private TextView shopNameView;
    private String shopName;
    private RelativeLayout banner;
    private PieChart pieChart;
    /**
     * Boxed amounts that stay null until the first successful response sets all seven.
     * drawPieChart and buildCenterText unbox them, so they may only run after that.
     */
    private Float totalAmount, cashAmount, wechatAmount, alipayAmount, cardAmount, vipAmount, customAmount;
    /**
     * One empty label per slice, in the order cash, WeChat, Alipay, card, VIP, custom, so the
     * slices carry no text. Its length of six caps the slice count drawPieChart can take.
     */
    private String[] parties = {"", "", "", "", "", ""};
    private TextView cashPayView, wechatPayView, alipayPayView, cardPayView, vipPayView, customPayView;
    private String shopId;
    private String machineAccountId;

    @Override
    public void initView() {
        // Views are looked up only after setContentView, and the back and calendar icons route
        // their clicks to onClick below.
        setContentView(R.layout.activity_zheng_can_sale_sta_result);
        customPayView = (TextView) findViewById(R.id.tv_zidingyi_pay); // 自定义
        cashPayView = (TextView) findViewById(R.id.tv_cash_pay);  // 现金
        wechatPayView = (TextView) findViewById(R.id.tv_wechat_pay);  // 微信
        alipayPayView = (TextView) findViewById(R.id.tv_zhifubao_pay);  // 支付宝
        cardPayView = (TextView) findViewById(R.id.tv_card_pay);  // 卡
        vipPayView = (TextView) findViewById(R.id.tv_vip_pay);  // VIP

        shopNameView = (TextView) findViewById(R.id.tv_shop_name);
        banner = (RelativeLayout) findViewById(R.id.rl_banner);

        findViewById(R.id.iv_calendar).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);

        statisTimeView = (TextView) findViewById(R.id.tv_statis_time);

        // 显示的时间
        String startYear = null, startMonth = null, startDay = null;
        // The time part after a space is dropped and the date part is split on "-". The value must
        // have three dash-separated parts, or index 2 throws ArrayIndexOutOfBoundsException.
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

        String endYear = null, endMonth = null, endDay = null;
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

        // A one-day range shows a single date; otherwise two dates are joined by a dash. A missing
        // end time was copied from the start time in initData, so it takes the single-date branch.
        // startTime must be non-null here.
        if (startTime.equals(endTime)) {
            statisTimeView.setText(startYear + "年" + startMonth + "月" + startDay + "日");
        } else {
            statisTimeView.setText(startYear + "年" + startMonth + "月" + startDay + "日" + "—" + endYear + "年" + endMonth + "月" + endDay + "日");
        }

        shopNameView.setText(shopName);

        pieChart = (PieChart) findViewById(R.id.pieChart);
        // With percent values on, the chart divides each slice by the sum of all slices. The
        // fractions or equal shares passed in drawPieChart therefore only need the right ratios,
        // not any fixed scale.
        pieChart.setUsePercentValues(true);
        pieChart.setExtraOffsets(5, 10, 5, 5);

        pieChart.setDragDecelerationFrictionCoef(0.95f);

        pieChart.setHoleColor(Color.TRANSPARENT);

        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(110);

        // The hole covers 70% of the radius and the translucent ring reaches 74%, leaving a thin
        // band around the centre text.
        pieChart.setHoleRadius(70f);
        pieChart.setTransparentCircleRadius(74f);

        pieChart.setDrawCenterText(true);

        pieChart.setRotationAngle(0);
        // enable rotation of the chart by touch
        pieChart.setRotationEnabled(true);
        pieChart.setHighlightPerTapEnabled(true);

        pieChart.setDescription("");
        pieChart.setNoDataText("加载数据中，请稍等...");

        // The legend is off and the slice labels are empty, so the six TextViews are what name the
        // amounts.
        pieChart.getLegend().setEnabled(false);

        pieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

    }

    @Override
    public void initData() {
        // These login values are sent with every statistics request, and an empty string is used
        // when none is stored.
        preferences = BaseApplication.getPreferences();
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");

        Intent intent = getIntent();
        if (intent != null) {
            // 开始时间 结束时间
            startTime = intent.getStringExtra("order_start_time");
            endTime = intent.getStringExtra("order_end_time");
            shopName = intent.getStringExtra("shop_name");
            shopId = intent.getStringExtra("shop_id");
            machineAccountId = intent.getStringExtra("machine_account_id");
            // A caller that passes only a start time gets a one-day range.
            if (TextUtils.isEmpty(endTime)) {
                endTime = startTime;
            }

            // The request is sent only when an Intent is present. Its reply comes back through
            // handler with request code 1.
            requestStatistics();
        }

    }

    /**
     * 根据各支付方式金额占总营业额的比例绘制饼图
     *
     * @param count 分类数目
     * @param range 传进一个默认总值，一般为100f
     */
    private void drawPieChart(int count, float range) {

        // Each slice gets its share of the total. Example: cash 30 with a total of 120 gives 0.25.
        // When the total is 0, every slice gets range/count instead, so six slices of 100f are
        // each about 16.67 and show as equal.
        float[] offset = new float[count];
        for (int i = 0; i < offset.length; i++) {
            if (totalAmount == 0) {// 如果没有交易记录，则默认每个饼图都是相同大小显示。
                offset[i] = range / offset.length;
            } else {
                // Index 5 takes the else branch, so the index order here must match the order of
                // parties and the colour list.
                if (i == 0) {
                    offset[0] = cashAmount / totalAmount;
                } else if (i == 1) {
                    offset[1] = wechatAmount / totalAmount;
                } else if (i == 2) {
                    offset[2] = alipayAmount / totalAmount;
                } else if (i == 3) {
                    offset[3] = cardAmount / totalAmount;
                } else if (i == 4) {
                    offset[4] = vipAmount / totalAmount;
                } else {
                    offset[5] = customAmount / totalAmount;
                }
            }
        }
        // Zero-valued slices are still added, which keeps every index aligned with its colour.
        ArrayList<PieEntry> yVals1 = new ArrayList<PieEntry>();
        for (int i = 0; i < offset.length; i++) {
            yVals1.add(new PieEntry(offset[i], parties[i]));
        }

        PieDataSet dataSet = new PieDataSet(yVals1, " ");

        // Converts to a density factor against the 160 dpi baseline. At 480 dpi it is 3, so a
        // tapped slice moves out by 15 pixels.
        float mult = getResources().getDisplayMetrics().densityDpi / 160f;//计算屏幕密度
        dataSet.setSliceSpace(0);
        dataSet.setSelectionShift(5 * mult);

        // add a lot of colors
        ArrayList<Integer> colors = new ArrayList<Integer>();
        // The six colours are used in order, one per slice, matching the index order of the
        // amounts.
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

        // Clears any slice left selected from an earlier load before the chart redraws.
        pieChart.highlightValues(null);//取消所有的高亮设置
        pieChart.invalidate();//刷新

    }

    private void requestStatistics() {
        // The request code 1 passed here is the value that onRequestSuccess switches on. The
        // range, shop and machine account come from the current fields, so the calendar updates
        // them before calling this.
        HttpRequester.sendRequest(CasherOrderStatisticsRequest.casherOrderStatisticsRequest(username, password, HttpUrl.getcashersalesta, "5", startTime, endTime, shopId, machineAccountId),
                HttpUrl.getcashersalesta, handler, 1, this);
    }

    /**
     * A new popup is built on each call and replaces the popupWindow field, and the click listener
     * dismisses it through that field.
     */
    private void showCalendarPopup() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_calendar2, null);
        final TextView statisTime = (TextView) contentView.findViewById(R.id.popupwindow_calendar_month);

        final KCalendar calendar = (KCalendar) contentView.findViewById(R.id.popupwindow_calendar);
        statisTime.setText(calendar.getCalendarYear() + "年" + calendar.getCalendarMonth() + "月");
        if (null != selectedDate){
            // The year is the text before the first "-" and the month is the text between the
            // first and last "-". They must be numeric, or parseInt throws.
            int calendarYear = Integer.parseInt(selectedDate.substring(0, selectedDate.indexOf("-")));
            int calendarMonth = Integer.parseInt(selectedDate.substring(selectedDate.indexOf("-") + 1, selectedDate.lastIndexOf("-")));
            statisTime.setText(calendarYear + "年" + calendarMonth + "月");
            calendar.showMonth(calendarYear, calendarMonth);
            calendar.markDate(selectedDate, R.drawable.calendar_date_focused);
        }

        calendar.setOnCalendarClickListener(new KCalendar.OnCalendarClickListener() {

            @Override
            public void onCalendarClick(int year, int month, String date) {
                int cur_month = Integer.parseInt(date.substring(date.indexOf("-") + 1, date.lastIndexOf("-")));

                // A click on a day from the month before or after the shown one turns the page
                // instead of selecting it. The 11 case covers the year boundary: showing January
                // and clicking a December day gives 1 − 12 = −11, which calls previousMonth.
                if (calendar.getCalendarMonth() - cur_month == 1 || calendar.getCalendarMonth() - cur_month == -11) {
                    //触发上一月事件
                    calendar.previousMonth();
                } else if (cur_month - calendar.getCalendarMonth() == 1 || cur_month - calendar.getCalendarMonth() == -11) {
                    //触发下一月事件
                    calendar.nextMonth();
                } else {
                    // Only one day stays marked, because earlier marks are cleared first.
                    calendar.clearMarks();   //清空全部
                    calendar.markDate(date, R.drawable.calendar_date_focused);

                    selectedDate = date;
                    String selectDate = selectedDate;

                    String year2 = selectDate.split("-")[0];
                    String month2 = selectDate.split("-")[1];
                    String day2 = selectDate.split("-")[2];

                    statisTimeView.setText(year2 + "年" + month2 + "月" + day2 + "日");
                    // Both ends become the same day, so the picked date replaces any range passed
                    // in the Intent. The header above already shows that single date.
                    startTime = selectDate;
                    endTime = selectDate;
                    requestStatistics();
                    popupWindow.dismiss();
                }
            }
        });

        calendar.setOnCalendarDateChangedListener(new KCalendar.OnCalendarDateChangedListener() {
            @Override
            public void onCalendarDateChanged(int year, int month) {

                statisTime.setText(year + "年" + month + "月");
            }
        });
        RelativeLayout last = (RelativeLayout) contentView.findViewById(R.id.popupwindow_calendar_last_month);
        last.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendar.previousMonth();
            }
        });
        RelativeLayout next = (RelativeLayout) contentView.findViewById(R.id.popupwindow_calendar_next_month);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendar.nextMonth();
            }
        });

        // Passing true makes the popup focusable, so back and outside taps reach it.
        popupWindow = new PopupWindow(contentView,
            WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);

        popupWindow.setTouchable(true);
        // 设置外部点击关闭popupWindow，要设置背景（透明也要设置），不设置无效果
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.back_transe));

        // 设置popupWindow显示的位置，参照某个控件
        popupWindow.showAsDropDown(banner);
    }

    @Override
    public void onClick(View v) {
        // Only the two views registered in initView send clicks here, and any other id is ignored.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();

                break;
            case R.id.iv_calendar:
                showCalendarPopup();

                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Created when the activity object is built, so it already exists when initData sends the
     * request.
     */
    private Handler handler = new BaseHandler(this) {

        @Override
        public void onRequestException(Message msg, Exception exception) {
            // Attaches the request URL, the raw response and the username to the crash report
            // before posting the exception. Any error while reporting is swallowed so it cannot
            // crash the screen.
            try {
                Bundle data = msg.getData();
                CrashReport.putUserData(ZhengCanSaleStaResultActivity.this, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(ZhengCanSaleStaResultActivity.this, "url", data.getString("url"));
                CrashReport.putUserData(ZhengCanSaleStaResultActivity.this, "content", msg.obj + "");
                CrashReport.putUserData(ZhengCanSaleStaResultActivity.this, "username", BaseApplication.getPreferences().getString("username", ""));
                CrashReport.postCatchedException(exception);
            } catch (Exception e) {
                // 上报异常失败时忽略
            }
        }

        @Override
        public void onRequestError(Message msg) {

        }

        @Override
        public void onRequestSuccess(JSONObject result, int what) {
            Gson gson = new Gson();
            switch (what) {
                case 1:  // 正餐收银得到的统计结果
                    // A payment type absent from rows shows zero, since every amount is reset
                    // before the matching cases overwrite a field.
                    FastFoodSaleResponse fastFoodSaleResponse = gson.fromJson(result.toString(), FastFoodSaleResponse.class);
                    // The centre total comes from data.total, while the slice percentages come
                    // from the row amounts relative to each other. A missing or non-numeric total
                    // makes Float.parseFloat throw.
                    totalAmount = Float.parseFloat(fastFoodSaleResponse.data.total);
                    cashAmount = wechatAmount = alipayAmount = cardAmount = vipAmount = customAmount = 0f;

                    // If two rows share a payment type, the later row overwrites the earlier one
                    // rather than adding to it. A type outside 0–5 is ignored.
                    for (int i = 0; i < fastFoodSaleResponse.data.rows.size(); i++) {
                        FastFoodSaleResponse.FastFoodSaleClassify fastFoodSaleClassify = fastFoodSaleResponse.data.rows.get(i);

                        // 0 现金  1 微信  2 支付宝  3 银行卡  4  会员卡  5 自定义
                        switch (fastFoodSaleClassify.zhifu_type) {
                            case "0":  // 现金
                                cashAmount = Float.parseFloat(fastFoodSaleClassify.total_price);
                                break;
                            case "1":  // 微信
                                wechatAmount = Float.parseFloat(fastFoodSaleClassify.total_price);
                                break;
                            case "2":  // 支付宝
                                alipayAmount = Float.parseFloat(fastFoodSaleClassify.total_price);
                                break;
                            case "3":  // 银行卡
                                cardAmount = Float.parseFloat(fastFoodSaleClassify.total_price);
                                break;
                            case "4":  // 会员卡
                                vipAmount = Float.parseFloat(fastFoodSaleClassify.total_price);
                                break;
                            case "5":  // 自定义
                                customAmount = Float.parseFloat(fastFoodSaleClassify.total_price);
                                break;
                        }
                    }

                    // 重新加载总营业额  显示到饼图圆心
                    pieChart.setCenterText(buildCenterText());

                    // Six slices match the six amounts and the six entries in parties.
                    drawPieChart(6, 100f);

                    // Floats print through Float.toString, so an absent type shows "0.0".
                    cashPayView.setText(cashAmount + "");
                    wechatPayView.setText(wechatAmount + "");
                    alipayPayView.setText(alipayAmount + "");
                    cardPayView.setText(cardAmount + "");
                    vipPayView.setText(vipAmount + "");
                    customPayView.setText(customAmount + "");

                    break;

            }
        }

        @Override
        public void onRequestFailure(JSONObject result, int what) {

        }

        @Override
        public void onLoginExpired(JSONObject result, int what) {
            // Opens the login screen after the base handling, and this activity is not finished
            // here.
            super.onLoginExpired(result, what);
            Intent intent = new Intent(ZhengCanSaleStaResultActivity.this, LoginActivity.class);
            startActivity(intent);
        }
    };

    /**
     * 生成饼图圆心显示的总营业额文本
     */
    private SpannableString buildCenterText() {
        // The label before the amount has exactly 9 characters, so index 9 is the newline, and the
        // spans below style the label and the newline-plus-amount part separately.
        SpannableString string = new SpannableString("正餐收银总营业额：\n" + "￥" + totalAmount);
        string.setSpan(new StyleSpan(Typeface.NORMAL), 0, string.length(), 0);
        // Spans from index 9 to the end colour and enlarge the amount by 2.5×, while 0–9 enlarges
        // the label by 1.3×. If the label text changes, the 9 must change with it.
        string.setSpan(new ForegroundColorSpan(Color.parseColor("#fd9600")), 9, string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        string.setSpan(new RelativeSizeSpan(2.5f), 9, string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        string.setSpan(new RelativeSizeSpan(1.3f), 0, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return string;
    }

}
