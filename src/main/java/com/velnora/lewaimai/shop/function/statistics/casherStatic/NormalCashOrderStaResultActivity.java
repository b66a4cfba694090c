/*
 * Shows cash-register order counts per payment type for a shop over a date range, as a ring chart
 * and six text totals. initData reads the range, shop and machine account from the launching
 * intent and calls requestStatistics. The reply arrives in networkHandler with flag 1, which fills
 * the per-type counters that setPieData and buildCenterText then read. Picking a day in the
 * calendar popup resets both dates to that day and sends the same request again, so the screen
 * always reflects the latest startDate and endDate.
 */
package com.velnora.lewaimai.shop.function.statistics.casherStatic;

import android.annotation.SuppressLint;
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

import java.util.ArrayList;

import org.json.JSONObject;

public class NormalCashOrderStaResultActivity extends BaseActivity {
    private RelativeLayout bannerLayout;

    private PopupWindow datePopup;
    /**
     * Last day picked in the calendar popup, in year-month-day form; it stays null until the first
     * pick, and while null the popup opens on the calendar's own default month.
     */
    private String selectedDate = null;

    private TextView timeView;
    private TextView shopNameView;
    private String startDate;
    private String endDate;
    private String shopName;
    private String shopId;
    private String machineAccountId;
    private TextView cashPayView;
    private TextView wechatPayView;
    private TextView vipPayView;
    private TextView alipayPayView;
    private TextView customPayView;
    private TextView cardPayView;
    private SharedPreferences preferences;
    private String username, password;

    private PieChart pieChart;
    /**
     * The counters are only written in onSuccess, and they stay 0 until a reply arrives.
     */
    private int totalCount;  //总订单数
    private int cashCount;  //线下支付订单数
    private int wechatCount;  //微信支付订单数
    private int alipayCount;  //支付宝支付订单数
    private int cardCount;    //银行卡订单数
    private int vipCount;    //会员卡订单数
    private int customCount;    //自定义订单数


    /**
     * One label per pie slice, all empty and in the same order as the entries built in setPieData;
     * the legend is switched off in initView, so they show nowhere.
     */
    private String[] legendLabels = new String[]{"", "", "", "", "", ""};

    @Override
    public void initView() {
        setContentView(R.layout.activity_normalcash_order_sta_result);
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
        timeView = (TextView) findViewById(R.id.tv_statis_time);
        // The parts stay null when the matching date is empty, so the title would then read
        // "null年null月null日".
        String startyear = null;
        String startmonth = null;
        String endyear = null;
        String endmonth = null;
        String startday = null;
        String endday = null;
        if (!TextUtils.isEmpty(startDate)) {
            // A value with a time part after a space is first cut at the space, then the date part
            // is split on dashes into year, month and day; a value without a space is split on
            // dashes directly, and both forms need at least two dashes.
            if (startDate.contains(" ")) {
                startyear = startDate.split(" ")[0].split("-")[0];
                startmonth = startDate.split(" ")[0].split("-")[1];
                startday = startDate.split(" ")[0].split("-")[2];
            } else {
                startyear = startDate.split("-")[0];
                startmonth = startDate.split("-")[1];
                startday = startDate.split("-")[2];
            }
        }

        if (!TextUtils.isEmpty(endDate)) {
            if (endDate.contains(" ")) {
                endyear = endDate.split(" ")[0].split("-")[0];
                endmonth = endDate.split(" ")[0].split("-")[1];
                endday = endDate.split(" ")[0].split("-")[2];
            } else {
                endyear = endDate.split("-")[0];
                endmonth = endDate.split("-")[1];
                endday = endDate.split("-")[2];
            }
        }
        // startDate must be non-null here, since equals is called on it; equal dates show one day,
        // and otherwise the range is joined with a dash.
        if (startDate.equals(endDate)) {
            timeView.setText(startyear + "年" + startmonth + "月" + startday + "日");
        } else {
            timeView.setText(startyear + "年" + startmonth + "月" + startday + "日" + "—" + endyear + "年" + endmonth + "月" + endday + "日");
        }

        shopNameView.setText(shopName);

        //initpieview
        pieChart = (PieChart) findViewById(R.id.pieChart);
        // Percent mode shows each slice as its share of the sum of all entries, so setPieData may
        // pass fractions or equal placeholder values.
        pieChart.setUsePercentValues(true);
        pieChart.setExtraOffsets(5, 10, 5, 5);
        pieChart.setDragDecelerationFrictionCoef(0.95f);
        pieChart.setHoleColor(Color.TRANSPARENT);
        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(110);
        // A hole radius of 70 with a 74 translucent ring turns the pie into a thin band, leaving
        // the middle free for the total built by buildCenterText.
        pieChart.setHoleRadius(70f);
        pieChart.setTransparentCircleRadius(74f);
        pieChart.setDrawCenterText(true);
        pieChart.setRotationAngle(0);
        pieChart.setRotationEnabled(true);
        pieChart.setHighlightPerTapEnabled(true);
        pieChart.setDescription("");
        // Shown until setPieData supplies the first data set.
        pieChart.setNoDataText("加载数据中，请稍等...");
        pieChart.getLegend().setEnabled(false);
        pieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
    }

    @Override
    public void initData() {
        preferences = BaseApplication.getPreferences();
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");
        Intent intent = getIntent();
        if (intent != null) {
            startDate = intent.getStringExtra("order_start_time");
            endDate = intent.getStringExtra("order_end_time");
            shopName = intent.getStringExtra("shop_name");
            shopId = intent.getStringExtra("shop_id");
            machineAccountId = intent.getStringExtra("machine_account_id");
            // A missing end date means a single-day query, so the title and the request both use
            // startDate twice.
            if (TextUtils.isEmpty(endDate)) {
                endDate = startDate;
            }
            // Credentials must already be read above, because the request built here carries them.
            requestStatistics();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_calendar:
                showCalendarPopup();
                break;
            default:
                break;
        }
    }

    /**
     * Receives the replies to requests sent by requestStatistics; the flag passed there selects
     * the branch in onSuccess.
     */
    private Handler networkHandler = new BaseHandler(this) {
        @Override
        public void onMessage(Message msg) {
        }

        @Override
        public void onException(Message msg, Exception e) {

            // Reporting runs inside a try so that a failure while tagging or posting the crash
            // report cannot escape the handler.
            try {
                Bundle bundle = msg.getData();
                CrashReport.putUserData(NormalCashOrderStaResultActivity.this, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(NormalCashOrderStaResultActivity.this, "url", bundle.getString("url"));
                CrashReport.putUserData(NormalCashOrderStaResultActivity.this, "content", "" + msg.obj);
                CrashReport.putUserData(NormalCashOrderStaResultActivity.this, "username", BaseApplication.getPreferences().getString("username", ""));
                CrashReport.postCatchedException(e);
            } catch (Exception es) {

            }
        }

        @Override
        public void onSuccess(JSONObject jsonObject, int flag) {
            Gson gson = new Gson();
            switch (flag) {
                case 1:
                    FastFoodOrderResponse orderResponse = gson.fromJson(jsonObject.toString(), FastFoodOrderResponse.class);
                    // The total comes from the reply's own total field, not from adding up the
                    // rows, so the slices may not sum to it.
                    totalCount = Integer.parseInt(orderResponse.data.total);
                    // Counters are cleared before the loop, so a payment type missing from this
                    // reply shows 0 instead of a count left over from an earlier date.
                    cashCount = wechatCount = alipayCount = cardCount = vipCount = customCount = 0;
                    for (int i = 0; i < orderResponse.data.rows.size(); i++) {
                        FastFoodOrderResponse.FastFoodOrderClassify casherOrder = orderResponse.data.rows.get(i);
                        // Each type code from "0" to "5" maps to one counter, in the order the
                        // fields are declared; a second row with the same code replaces the first,
                        // and unknown codes are ignored.
                        switch (casherOrder.zhifu_type) {
                            case "0":
                                cashCount = Integer.parseInt(casherOrder.total_number);
                                break;
                            case "1":
                                wechatCount = Integer.parseInt(casherOrder.total_number);
                                break;
                            case "2":
                                alipayCount = Integer.parseInt(casherOrder.total_number);
                                break;
                            case "3":
                                cardCount = Integer.parseInt(casherOrder.total_number);
                                break;
                            case "4":
                                vipCount = Integer.parseInt(casherOrder.total_number);
                                break;
                            case "5":
                                customCount = Integer.parseInt(casherOrder.total_number);
                                break;
                            default:
                                break;
                        }

                    }
                    // The center text reads totalCount, so it has to be rebuilt after the counters
                    // are updated.
                    pieChart.setCenterText(buildCenterText());

                    setPieData(6, 100);
                    // The six text views receive the same raw counts that feed the slices.
                    cashPayView.setText(cashCount + "单");
                    wechatPayView.setText(wechatCount + "单");
                    alipayPayView.setText(alipayCount + "单");
                    cardPayView.setText(cardCount + "单");
                    vipPayView.setText(vipCount + "单");
                    customPayView.setText(customCount + "单");
                    break;
                default:break;
            }
        }

        @Override
        public void onFailure(JSONObject json, int requestcode) {

        }

        @Override
        public void onLoginExpired(JSONObject json, int requestcode) {
            // After the base handling, the login screen is opened so that the user can sign in
            // again.
            super.onLoginExpired(json, requestcode);
            startActivity(new Intent(NormalCashOrderStaResultActivity.this, LoginActivity.class));
        }
    };

    /**
     * Builds six slices, one per counter, in the order cash, WeChat, Alipay, bank card, member
     * card, custom, matching the color list below.
     */
    private void setPieData(int count, float range) {// 设置数据
        float cashprecent;  //线下支付订单占比
        float wechatprecent;  //微信支付订单占比
        float alipayprecent;  //支付宝支付订单占比
        float cardprecent;    //银行卡订单占比
        float vipprecent;     //会员卡订单占比
        float customprecent;     //自定义订单占比
        // With no orders, each slice gets range divided by count, so the call from onSuccess gives
        // every slice 100 / 6, about 16.67, and percent mode shows six equal parts near 16.7%
        // each.
        if(totalCount==0){
            cashprecent=range/count;
            wechatprecent=range/count;
            alipayprecent=range/count;
            cardprecent=range/count;
            vipprecent=range/count;
            customprecent=range/count;
        }else{
            // Otherwise each slice is its count's fraction of the total; for example 30 cash
            // orders out of 120 give 0.25.
            cashprecent=(float)cashCount/totalCount;
            wechatprecent=(float)wechatCount/totalCount;
            alipayprecent=(float)alipayCount/totalCount;
            cardprecent=(float)cardCount/totalCount;
            vipprecent=(float)vipCount/totalCount;
            customprecent=(float)customCount/totalCount;
        }
        ArrayList<PieEntry> yVals1 = new ArrayList<PieEntry>();
        yVals1.add(new PieEntry(cashprecent, legendLabels[0]));
        yVals1.add(new PieEntry(wechatprecent, legendLabels[1]));
        yVals1.add(new PieEntry(alipayprecent, legendLabels[2]));
        yVals1.add(new PieEntry(cardprecent, legendLabels[3]));
        yVals1.add(new PieEntry(vipprecent, legendLabels[4]));
        yVals1.add(new PieEntry(customprecent, legendLabels[5]));

        PieDataSet dataSet = new PieDataSet(yVals1, " ");
        dataSet.setSliceSpace(0f);
        // Converts 5 density-independent pixels to screen pixels for how far a tapped slice moves
        // outward; at densityDpi 480 this is 480 / 160 × 5 = 15.
        dataSet.setSelectionShift(getResources().getDisplayMetrics().densityDpi / 160f * 5);

        // add a lot of colors
        ArrayList<Integer> colors = new ArrayList<Integer>();
        // The colors are applied to the slices by position, so their order must follow the entry
        // order above.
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

        // Any highlight from the previous data set is cleared before the chart is redrawn with the
        // new data.
        pieChart.highlightValues(null);
        pieChart.invalidate();
    }

    private void requestStatistics() {
        // Builds the query from the stored login, the current date range, the shop and the machine
        // account; every date change goes through here.
        HashMap<String, String> casherOrderStatisticsRequest = CasherOrderStatisticsRequest.casherOrderStatisticsRequest(username, password, HttpUrl.getcasherordersta, "4", startDate, endDate, shopId, machineAccountId);
        // Flag 1 is passed back to networkHandler.onSuccess and selects the branch that parses the
        // order breakdown.
        HttpRequester.sendRequest(casherOrderStatisticsRequest, HttpUrl.getcasherordersta, networkHandler, 1, this);
    }

    /**
     * Inflates a new calendar popup on each tap, anchored below the banner.
     */
    private void showCalendarPopup() {
        @SuppressLint("InflateParams") View calendarView = LayoutInflater.from(this).inflate(
                R.layout.pop_calendar2, null);
        final TextView dateView = (TextView) calendarView.findViewById(R.id.popupwindow_calendar_month);
        final KCalendar calendar = (KCalendar) calendarView.findViewById(R.id.popupwindow_calendar);
        dateView.setText(calendar.getCalendarYear() + "年" + calendar.getCalendarMonth() + "月");

        // Reopens on the month of the last picked day: year is the text before the first dash and
        // month the text between the first and last dash, and that day is marked.
        if (selectedDate != null) {
            int year = Integer.parseInt(selectedDate.substring(0, selectedDate.indexOf("-")));
            int month = Integer.parseInt(selectedDate.substring(selectedDate.indexOf("-") + 1,
                    selectedDate.lastIndexOf("-")));
            dateView.setText(year + "年" + month + "月");
            calendar.showCalendar(year, month);
            calendar.setDateBackground(selectedDate, R.drawable.calendar_date_focused);
        }

        calendar.setOnCalendarClickListener(new KCalendar.OnCalendarClickListener() {
            public void onCalendarClick(int month, int day, String date) {

                // The calendar grid also shows days from the months before and after the displayed
                // month; such a click turns the page instead of picking the day.
                int selmonth = Integer.parseInt(date.substring(date.indexOf("-") + 1, date.lastIndexOf("-")));
                // A difference of 1, or -11 across a year end, means the clicked day is in the
                // previous month; for example, January (1) shown and a December (12) cell clicked
                // gives 1 - 12 = -11.
                if (calendar.getCalendarMonth() - selmonth == 1// 跨年跳转
                        || calendar.getCalendarMonth() - selmonth == -11) {
                    calendar.lastMonth();
                } else if (selmonth - calendar.getCalendarMonth() == 1// 跨年跳转
                        || selmonth - calendar.getCalendarMonth() == -11) {
                    calendar.nextMonth();
                } else {
                    // A day in the shown month replaces any earlier mark, becomes a one-day range
                    // and triggers a new request.
                    calendar.clearDateBackgrounds();
                    calendar.setDateBackground(date, R.drawable.calendar_date_focused);
                    selectedDate = date;
                    String dateZw = null;
                    dateZw = selectedDate;
                    String year = dateZw.split("-")[0];
                    String month1 = dateZw.split("-")[1];
                    String day1 = dateZw.split("-")[2];
                    timeView.setText(year + "年" + month1 + "月" + day1 + "日");
                    startDate = dateZw;
                    endDate = dateZw;
                    requestStatistics();
                    // datePopup is set at the end of this method, before the popup is shown, so it
                    // refers to this popup by the time a click can reach here.
                    datePopup.dismiss();
                }

            }

        });
        // Keeps the header text in step whenever the shown month changes, whether by the arrows or
        // by an overflow-day click.
        calendar.setOnCalendarDateChangedListener(new KCalendar.OnCalendarDateChangedListener() {
            public void onCalendarDateChanged(int year, int month) {
                dateView.setText(year + "年" + month + "月");
            }

        });

        RelativeLayout lastMonth = (RelativeLayout) calendarView.findViewById(R.id.popupwindow_calendar_last_month);
        lastMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendar.lastMonth();
            }
        });
        RelativeLayout nextMonth = (RelativeLayout) calendarView.findViewById(R.id.popupwindow_calendar_next_month);
        nextMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendar.nextMonth();
            }
        });

        // The popup closes when the user touches outside it.
        datePopup = new PopupWindow(calendarView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        datePopup.setTouchable(true);
        datePopup.setOutsideTouchable(true);
        datePopup.setFocusable(true);
        // A background drawable is set on the popup.
        datePopup.setBackgroundDrawable(getResources().getDrawable(R.drawable.back_transe));
        datePopup.showAsDropDown(bannerLayout);
    }

    /**
     * Builds the two-line center label: the first 7 characters are the label up to and including
     * the full-width colon, and index 7 onward is the newline plus the count.
     */
    private SpannableString buildCenterText() {
        String center="收银总订单数：\n"+totalCount;
        SpannableString s = new SpannableString(center);
        s.setSpan(new StyleSpan(Typeface.NORMAL), 0, center.length(), 0);
        // The count is drawn in orange at 2.5 times size; for totalCount 128 the string is 11
        // characters long and this span covers indexes 7 to 11.
        s.setSpan(new ForegroundColorSpan(Color.parseColor("#fd9600")), 7, center.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new RelativeSizeSpan(2.5f), 7, center.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The label part is drawn at 1.3 times size, so the count stays the larger of the two.
        s.setSpan(new RelativeSizeSpan(1.3f), 0, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }


}
