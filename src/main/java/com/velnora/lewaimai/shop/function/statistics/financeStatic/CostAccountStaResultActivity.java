/*
 * Shows one shop's cost accounting for a date range: the total revenue in the chart centre, a
 * two-slice pie of profit against cost, and the profit and cost figures below it. initData reads
 * the stored credentials and the intent extras, then sends the request. initView reads startTime,
 * endTime and shopName, so it expects initData to have filled them first. The handler's onSuccess
 * parses the reply into the three float totals, which generateCenterText and setChartData then
 * read. Picking a day in the calendar popup replaces both ends of the range with that day and
 * sends the request again.
 */
package com.velnora.lewaimai.shop.function.statistics.financeStatic;

import android.content.Intent;
import java.util.HashMap;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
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
import com.velnora.lewaimai.shop.bean.statistics.CostAccountStatisticsRequest;
import com.velnora.lewaimai.shop.bean.statistics.CostAccountStatisticsResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.HttpRequester;
import com.velnora.lewaimai.shop.util.KCalendar;

import java.util.ArrayList;

import org.json.JSONObject;

public class CostAccountStaResultActivity extends BaseActivity {


    /**
     * Range ends are date text, with or without a time part after a space; a calendar pick sets
     * both to the same day.
     */
    private String startTime;
    private String endTime;
    private String shopId;//shopid
    private String shopName;//shopname
    /**
     * Credentials default to empty text when not stored, and both are sent with every cost
     * request.
     */
    private SharedPreferences sp;
    private String username;

    private String password;
    private TextView tvProfit;//总利润
    private TextView tvBuyingPrice;//总成本
    private PieChart pieChart;
    private PopupWindow popupWindow;
    private RelativeLayout rlBanner;
    private TextView tvStatisTime;
    private TextView tvShopName;
    /**
     * These totals stay zero until the first successful reply; setChartData and generateCenterText
     * depend on them.
     */
    private float totalPrice;//总金额
    private float profitTotal;//总利润
    private float buyingPriceTotal;//总成本




    @Override
    public void initView() {
        setContentView(R.layout.activity_cost_account_sta_result);
        tvProfit = (TextView) findViewById(R.id.tv_profit);
        tvBuyingPrice = (TextView) findViewById(R.id.tv_buying_price);
        tvShopName = (TextView) findViewById(R.id.tv_shop_name);
        rlBanner=(RelativeLayout)findViewById(R.id.rl_banner);
        findViewById(R.id.iv_calendar).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        tvShopName.setText(shopName);
        tvStatisTime = (TextView) findViewById(R.id.tv_statis_time);
        String start_year, start_month, start_day, end_year, end_month, end_day;
        start_year = start_month = start_day = end_year = end_month = end_day = null;
        // Only the text before the first space is used, split on '-' into year, month and day;
        // text with fewer than two '-' throws ArrayIndexOutOfBoundsException here.
        if (!TextUtils.isEmpty(startTime)) {
            if (startTime.contains(" ")) {
                start_year = startTime.split(" ")[0].split("-")[0];
                start_month = startTime.split(" ")[0].split("-")[1];
                start_day = startTime.split(" ")[0].split("-")[2];
            } else {
                start_year = startTime.split("-")[0];
                start_month = startTime.split("-")[1];
                start_day = startTime.split("-")[2];
            }
        }
        if (!TextUtils.isEmpty(endTime)) {
            if (endTime.contains(" ")) {
                end_year = endTime.split(" ")[0].split("-")[0];
                end_month = endTime.split(" ")[0].split("-")[1];
                end_day = endTime.split(" ")[0].split("-")[2];
            } else {
                end_year = endTime.split("-")[0];
                end_month = endTime.split("-")[1];
                end_day = endTime.split("-")[2];
            }
        }
        // Equal ends show a single day; initData copies startTime into an empty endTime, so a
        // missing end also lands here.
        if (startTime.equals(endTime)) {
            tvStatisTime.setText(start_year + "年" + start_month + "月" + start_day + "日");
        } else {
            tvStatisTime.setText(start_year + "年" + start_month + "月" + start_day + "日" + "—" + end_year + "年" + end_month + "月" + end_day + "日");
        }

        pieChart = (PieChart) findViewById(R.id.pieChart);
        // Percent mode turns slice values into shares of their sum, which is what PercentFormatter
        // in setChartData prints.
        pieChart.setUsePercentValues(true);
        pieChart.setExtraOffsets(5, 10, 5, 5);
        pieChart.setDragDecelerationFrictionCoef(0.95f);
        pieChart.setHoleColor(Color.TRANSPARENT);
        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(110);
        // The hole covers 70% of the radius and the translucent ring reaches 74%, which leaves
        // room for the centre text.
        pieChart.setHoleRadius(70f);
        pieChart.setTransparentCircleRadius(74f);
        pieChart.setDrawCenterText(true);
        pieChart.setRotationAngle(0);
        pieChart.setRotationEnabled(true);
        pieChart.setHighlightPerTapEnabled(true);
        pieChart.setDescription("");
        // This text stays visible until onSuccess gives the chart data.
        pieChart.setNoDataText("加载数据中，请稍等...");
        pieChart.getLegend().setEnabled(false);

        // The animation is started here, before any data arrives.
        pieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

    }

    @Override
    public void initData() {
        sp=BaseApplication.getPreferences();
        username=sp.getString("username","");
        password=sp.getString("password","");
        Intent intent=getIntent();
        if(intent!=null){
            startTime=intent.getStringExtra("order_start_time");
            endTime=intent.getStringExtra("order_end_time");
            shopId=intent.getStringExtra("shopId");
            shopName=intent.getStringExtra("shopName");
            if(TextUtils.isEmpty(endTime)){
                endTime=startTime;
            }
            // The request is only sent when an intent exists; its reply comes back to the handler
            // with request code 1.
            loadData();
        }
    }

    private void loadData() {
        // The map carries the credentials, URL, range and shop; code 1 is the value onSuccess
        // switches on.
        HashMap<String, String> costAccountStatisticsRequest=CostAccountStatisticsRequest.costAccountStatisticsRequest(username, password, HttpUrl.getCostAccount, startTime, endTime,shopId);
        HttpRequester.sendRequest(costAccountStatisticsRequest, HttpUrl.getCostAccount, handler,1, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_calendar:
                //显示日历
                showCalendarPopup();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void showCalendarPopup() {
        final View v = LayoutInflater.from(this).inflate(R.layout.pop_calendar2, null);
        final TextView monthText = (TextView) v.findViewById(R.id.popupwindow_calendar_month);
        final KCalendar calendar = (KCalendar) v.findViewById(R.id.popupwindow_calendar);
        monthText.setText(calendar.getCalendarYear() + "年" + calendar.getCalendarMonth() + "月");
        // selectedDate is only set by an earlier pick, so reopening jumps to that month and
        // re-highlights the day; the year is the text before the first '-', and the month is the
        // text between the first and last '-'.
        if (selectedDate != null) {
            final int year = Integer.parseInt(selectedDate.substring(0, selectedDate.indexOf("-")));
            final int mounth = Integer.parseInt(selectedDate.substring(selectedDate.indexOf("-") + 1, selectedDate.lastIndexOf("-")));
            monthText.setText(year + "年" + mounth + "月");
            calendar.showCalendar(year, mounth);
            calendar.setDateBackground(selectedDate, R.drawable.calendar_date_focused);
        }
        calendar.setOnCalendarClickListener(new KCalendar.OnCalendarClickListener() {
            @Override
            public void onCalendarClick(int year, int month, String day) {
                // The clicked month is compared with the shown month so that grey cells from the
                // neighbouring month only page the calendar. Example: showing 1, clicking 12 gives
                // 1 - 12 = -11, which pages back; showing 12, clicking 1 gives 1 - 12 = -11 in the
                // second test, which pages forward.
                final int mounth = Integer.parseInt(day.substring(day.indexOf("-") + 1, day.lastIndexOf("-")));
                if (calendar.getCalendarMonth() - mounth == 1 || calendar.getCalendarMonth() - mounth == -11) {
                    //点击上个月日期
                    calendar.lastMonth();
                } else if (mounth - calendar.getCalendarMonth() == 1 || mounth - calendar.getCalendarMonth() == -11) {
                    //点击下个月日期
                    calendar.nextMonth();
                } else {
                    // A same-month pick highlights the day, overwrites both range ends, reloads
                    // and closes; popupWindow is assigned before the popup is shown, so it is set
                    // by the time a click arrives.
                    calendar.clearDateBackgrounds();
                    calendar.setDateBackground(day, R.drawable.calendar_date_focused);
                    selectedDate = day;
                    String date = selectedDate;
                    String year_1 = date.split("-")[0];
                    String month_1 = date.split("-")[1];
                    String day_1 = date.split("-")[2];
                    tvStatisTime.setText(year_1 + "年" + month_1 + "月" + day_1 + "日");
                    startTime = date;
                    endTime = date;
                    loadData();
                    popupWindow.dismiss();
                }
            }
        });
        calendar.setOnCalendarDateChangedListener(new KCalendar.OnCalendarDateChangedListener() {
            @Override
            public void onCalendarDateChanged(int year_1, int month) {
                monthText.setText(year_1 + "年" + month + "月");
            }


        });
        RelativeLayout lastMonth = (RelativeLayout) v.findViewById(R.id.popupwindow_calendar_last_month);
        lastMonth.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                calendar.lastMonth();
            }
        });
        RelativeLayout nextMonth = (RelativeLayout) v.findViewById(R.id.popupwindow_calendar_next_month);
        nextMonth.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                calendar.nextMonth();
            }
        });
        popupWindow = new PopupWindow(v, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // A background drawable together with outside touch lets a tap outside the popup close it.
        popupWindow.setBackgroundDrawable(this.getResources().getDrawable(
                R.drawable.back_transe));
        popupWindow.showAsDropDown(rlBanner);
    }

    /**
     * Stays null until the first calendar pick in this activity.
     */
    private String selectedDate = null;

    // Two slices: profit and cost as shares of the total; split evenly when the total is zero
    private void setChartData(int type, float num) {
        float total = totalPrice;
        float num1 = 0;
        float num2 = 0;
        // Example with total 0: setChartData(2, 100) gives 50 and 50, drawn as 50% each. With
        // profit 30, cost 70 and total 100 it gives 0.3 and 0.7, shown as 30.0% and 70.0%. The
        // chart normalises over the slices' own sum, not over totalPrice.
        if (totalPrice == 0) {
            num1 = num / type;
            num2 = num / type;
        } else {
            num1 = profitTotal / total;
            num2 = buyingPriceTotal / total;
        }


        ArrayList<PieEntry> yVals1 = new ArrayList<PieEntry>();
        // Colours are applied in entry order: the first (profit) slice gets the blue, the second
        // (cost) slice gets the purple.
        yVals1.add(new PieEntry(num1, ""));
        yVals1.add(new PieEntry(num2, ""));

        PieDataSet dataSet = new PieDataSet(yVals1, " ");
        dataSet.setSliceSpace(0f);
        // This is 5 dp converted to pixels; at 480 dpi it is 480 / 160 * 5 = 15 px.
        dataSet.setSelectionShift(getResources().getDisplayMetrics().densityDpi / 160f * 5f);
        ArrayList<Integer> colors = new ArrayList<Integer>();

        colors.add(Color.parseColor("#04a3e7"));
        colors.add(Color.parseColor("#a15093"));
        dataSet.setColors(colors);

        PieData pieData = new PieData(dataSet);
        pieData.setValueFormatter(new PercentFormatter());
        pieData.setValueTextSize(11f);
        pieData.setValueTextColor(Color.WHITE);
        pieChart.setData(pieData);
        // Clears any highlight left over from the previous data set.
        pieChart.highlightValues(null);
        pieChart.invalidate();

    }

    private Handler handler = new BaseHandler(this) {
        @Override
        public void onMessage(Message msg) {
        }

        @Override
        public void onSuccess(JSONObject jsonObject, int requestCode) {
            // Code 1 is the code loadData passes with the request.
            switch (requestCode) {
                case 1:
                    Gson gson = new Gson();
                    CostAccountStatisticsResponse costAccountStatisticsResponse = gson.fromJson(jsonObject.toString(), CostAccountStatisticsResponse.class);
                    CostAccountStatisticsResponse.CostAccountData costAccountData = costAccountStatisticsResponse.data;
                    // The fields arrive as text; a non-numeric value makes parseFloat throw
                    // NumberFormatException.
                    totalPrice=Float.parseFloat(costAccountData.total_price);
                    profitTotal=Float.parseFloat(costAccountData.profit_total);
                    buyingPriceTotal=Float.parseFloat(costAccountData.buying_price_total);
                    // The centre text is built after the totals are set, because it reads
                    // totalPrice.
                    pieChart.setCenterText(generateCenterText());
                    setChartData(2, 100);
                    // The float's string form is shown, so 12.5 prints as "12.5".
                    tvProfit.setText(profitTotal+"");
                    tvBuyingPrice.setText(buyingPriceTotal+"");
                    break;

            }
        }

        @Override
        public void onFail(JSONObject jsonObject, int requestCode) {

        }

        @Override
        public void onLoginExpired(JSONObject jsonObject, int requestCode) {
            // Runs the base handling first, then opens the login screen without finishing this
            // activity.
            super.onLoginExpired(jsonObject, requestCode);
            Intent intent = new Intent(CostAccountStaResultActivity.this, LoginActivity.class);
            startActivity(intent);
        }

        @Override
        public void onError(Message msg, Exception e) {
            // Stores the request URL from the message data, the message object's text and the
            // stored username as crash-report user data, then posts the exception; any exception
            // raised while reporting is dropped.
            try {
                Bundle bundle = msg.getData();
                CrashReport.putUserData(CostAccountStaResultActivity.this, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(CostAccountStaResultActivity.this, "url", bundle.getString("url"));
                CrashReport.putUserData(CostAccountStaResultActivity.this, "content", msg.obj + "");
                CrashReport.putUserData(CostAccountStaResultActivity.this, "username", BaseApplication.getPreferences().getString("username", ""));
                CrashReport.postCatchedException(e);
            } catch (Exception e1) {
            }
        }

    };
    private SpannableString generateCenterText() {
        // "总营业额" is four characters, so index 4 is where the newline, yen sign and amount start;
        // for example 1234.5 gives "总营业额\n￥1234.5".
        final String s = "总营业额\n￥"+totalPrice;
        final SpannableString ss = new SpannableString(s);
        ss.setSpan(new StyleSpan(Typeface.NORMAL), 0, s.length(), 0);
        // The spans make the amount part orange and 2.5 times larger, and the four-character label
        // 1.3 times larger.
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#fd9600")), 4, s.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new RelativeSizeSpan(2.5f), 4, ss.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new RelativeSizeSpan(1.3f), 0, 4, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }
}
