/*
 * Shows order counts per payment type for one date range, for the order type sent as "3", as a
 * ring chart with a total in its centre plus one text line per type. initData reads the stored
 * login and the intent extras, then calls requestStatistics, whose reply comes back through
 * callbackHandler under flag 1. The success branch refills the six counters and totalCount, then
 * builds the centre text and the chart from them. The calendar popup replaces startTime and
 * endTime with one picked day and sends the same request again, so these fields and the counters
 * are shared state rewritten on every reply.
 */
package com.velnora.lewaimai.shop.function.statistics.casherStatic;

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
import android.widget.LinearLayout;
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
 * 功能：称重点餐统计结果
 */

public class WeighCashOrderStaResultActivity extends BaseActivity {

    /**
     * Each of these shows one payment type's count followed by "单"; they are only filled in the
     * success handler, after a reply arrives.
     */
    private TextView customPayText;
    private TextView cashPayText;
    private TextView wechatPayText;
    private TextView alipayPayText;
    private TextView cardPayText;
    private TextView vipPayText;
    /**
     * Date strings in "yyyy-MM-dd" form, optionally followed by a space and a time; they come from
     * the intent, are sent with every request and are replaced by the calendar pick.
     */
    private String startTime;
    private String endTime;
    private String shopName;
    private TextView shopNameText;
    private TextView statisTimeText;
    private RelativeLayout bannerLayout;
    /**
     * Stays null until a day is tapped in the calendar; after that it holds the tapped
     * "yyyy-MM-dd" date so the popup reopens on that month with that day marked.
     */
    private String selectedDate = null;// 选中的日期
    /******* 支付类型 ******/
    private int totalCount;// 总单数
    private int cashCount;// 现金单数
    private int wechatCount;// 微信单数
    private int alipayCount;// 支付宝单数
    private int cardCount;// 刷卡单数
    private int vipCount;// vip卡
    private int customCount;// 自定义支付方式单数
    private String shopId;
    private String machineAccountId;
    private PieChart pieChart;
    /**
     * All six labels are empty, so slices carry no label text; their order matches the entry order
     * in setPieData: cash, WeChat, Alipay, card, VIP, custom.
     */
    private String[] labels = {"", "", "", "", "", ""};//数据标签
    /**
     * The stored username and password are read once in initData and sent with every statistics
     * request.
     */
    private SharedPreferences prefs;
    private String username;
    private String password;

    @Override
    public void initView() {
        setContentView(R.layout.activity_weighcash_order_sta_result);
        customPayText = (TextView) findViewById(R.id.tv_zidingyi_pay);
        cashPayText = (TextView) findViewById(R.id.tv_cash_pay);
        wechatPayText = (TextView) findViewById(R.id.tv_wechat_pay);
        alipayPayText = (TextView) findViewById(R.id.tv_zhifubao_pay);
        cardPayText = (TextView) findViewById(R.id.tv_card_pay);
        vipPayText = (TextView) findViewById(R.id.tv_vip_pay);
        shopNameText = (TextView) findViewById(R.id.tv_shop_name);
        bannerLayout = (RelativeLayout) findViewById(R.id.rl_banner);

        findViewById(R.id.iv_calendar).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        statisTimeText = (TextView) findViewById(R.id.tv_statis_time);
        // Each part stays null when its time string is empty, and the header below is built from
        // these parts.
        String endDay = null;
        String startDay = null;
        String endMonth = null;
        String startMonth = null;
        String endYear = null;
        String startYear = null;
        if (!TextUtils.isEmpty(startTime)) {
            // The parts are read at indexes 0 to 2, so a date without two dashes throws
            // ArrayIndexOutOfBoundsException here.
            if (startTime.contains(" ")) {//如果是以空格分隔，开始时间是2017-11-24 15:00:00
                startYear = startTime.split(" ")[0].split("-")[0];
                startMonth = startTime.split(" ")[0].split("-")[1];
                startDay = startTime.split(" ")[0].split("-")[2];
            } else {// 开始时间是2017-11-24
                startYear = startTime.split("-")[0];
                startMonth = startTime.split("-")[1];
                startDay = startTime.split("-")[2];
            }
        }
        if (!TextUtils.isEmpty(endTime)) {
            if (endTime.contains(" ")) {// 结束时间是2017-11-24 15:00:00
                endYear = endTime.split(" ")[0].split("-")[0];
                endMonth = endTime.split(" ")[0].split("-")[1];
                endDay = endTime.split(" ")[0].split("-")[2];
            } else {// 结束时间是2017-11-24
                endYear = endTime.split("-")[0];
                endMonth = endTime.split("-")[1];
                endDay = endTime.split("-")[2];
            }
        }
        // Compares whole strings, so the same day with different times shows as a range; initData
        // copies startTime into an empty endTime, which makes a single day print one date.
        if (TextUtils.equals(startTime, endTime)) {// 如果起始时间是同一天
            statisTimeText.setText(startYear + "年" + startMonth + "月" + startDay + "日");
        } else {
            statisTimeText.setText((startYear + "年" + startMonth + "月" + startDay + "日" + "—" + endYear + "年" + endMonth + "月" + endDay + "日"));
        }
        shopNameText.setText(shopName);
        pieChart = (PieChart) findViewById(R.id.pieChart);
        //显示百分比
        pieChart.setUsePercentValues(true);
        //设置边距
        pieChart.setExtraOffsets(5, 10, 5, 5);
        //设置拖拽阻止时间；值越大阻止时间越久，拖拽阻止效果也越明显；默认值是1
        pieChart.setDragDecelerationFrictionCoef(0.95f);
        //设置圆环图中间圆形的颜色,默认白色
        pieChart.setHoleColor(Color.TRANSPARENT);
        //设置半透明的圆环的颜色，默认是白色半透明的
        pieChart.setTransparentCircleColor(Color.WHITE);
        //设置透明圆环的透明度，数值为0~255，值越大越不透明
        pieChart.setTransparentCircleAlpha(110);
        //设置中间空心的圆环的大小，默认0.8d，即容器半径的80%
        pieChart.setHoleRadius(70);//圆环里面的空心半径
        //设置透明圆环的的半径，默认0.85d，即容器半径的85%
        pieChart.setTransparentCircleRadius(74);
        //设置是否绘制中间文字
        pieChart.setDrawCenterText(true);
        // 设置画PieChart第一扇区起始位置（单位度数），默认是270度，其实是12点方向
        pieChart.setRotationAngle(0);
        //设置标签（选项话题）可否拖拽旋转；默认是true，可以旋转
        pieChart.setRotationEnabled(true);
        //设置点击哪个扇区放大突出显示；默认是true，点击可以放大
        pieChart.setHighlightPerTapEnabled(true);
        // 禁用描述
        pieChart.setDescription("");
        // Shown until setData is called from the success handler.
        pieChart.setNoDataText("加载数据中，请稍等...");

        //不显示图例
        pieChart.getLegend().setEnabled(false);

        pieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
    }


    @Override
    public void initData() {
        // Credentials are read before the request at the end of this method, which sends them.
        prefs = BaseApplication.getPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        Intent intent = getIntent();
        if (intent != null) {
            startTime = intent.getStringExtra("order_start_time");
            endTime = intent.getStringExtra("order_end_time");
            shopName = intent.getStringExtra("shop_name");
            shopId = intent.getStringExtra("shop_id");
            machineAccountId = intent.getStringExtra("machine_account_id");
            // A missing end time turns the query into a single day, the same as the start.
            if (TextUtils.isEmpty(endTime)) {
                endTime = startTime;
            }
            // The request is sent only when an intent is present; otherwise the chart keeps its
            // no-data text.
            requestStatistics();//发网络请求

        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_calendar:
                // 显示日历Popupwindow
                showCalendarPopup();
                break;
        }
    }

    /**
     * count and range are used only when totalCount is 0: each slice then gets range / count, e.g.
     * 100 / 6 ≈ 16.67, so six equal slices appear instead of an empty chart.
     */
    private void setPieData(int count, float range) {//设置图表数据
        float mult = range;//图中的最大值
        // 数据百分比
        float cashPrecent;
        float vipPrecent;
        float cardPrecent;
        float alipayPrecent;
        float wechatPrecent;
        float customPrecent;
        // With no orders a per-type fraction would divide by zero, hence the equal split.
        if (totalCount == 0) {
            cashPrecent = mult / (float) count;
            vipPrecent = mult / (float) count;
            cardPrecent = mult / (float) count;
            alipayPrecent = mult / (float) count;
            wechatPrecent = mult / (float) count;
            customPrecent = mult / (float) count;
        } else {
            // The float casts avoid integer division, which would make every count below the total
            // become 0; e.g. 3 cash orders of 12 gives 0.25.
            cashPrecent = (float) cashCount / (float) totalCount;
            wechatPrecent = (float) wechatCount / (float) totalCount;
            alipayPrecent = (float) alipayCount / (float) totalCount;
            cardPrecent = (float) cardCount / (float) totalCount;
            vipPrecent = (float) vipCount / (float) totalCount;
            customPrecent = (float) customCount / (float) totalCount;
        }
        // With setUsePercentValues on, the chart shows each entry as its share of the six values'
        // sum, so 0.25 appears as 25% only if the six counts add up to totalCount.
        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();
        entries.add(new PieEntry(cashPrecent, labels[0]));
        entries.add(new PieEntry(wechatPrecent, labels[1]));
        entries.add(new PieEntry(alipayPrecent, labels[2]));
        entries.add(new PieEntry(cardPrecent, labels[3]));
        entries.add(new PieEntry(vipPrecent, labels[4]));
        entries.add(new PieEntry(customPrecent, labels[5]));
        // The " " label is never seen because the legend is disabled in initView.
        PieDataSet dataSet = new PieDataSet(entries, " ");
        //设置饼块之间的间隔
        dataSet.setSliceSpace(0f);//饼块间隔为0，这样看起来比较紧凑
        // Turns 5 dp into pixels for how far a tapped slice moves out; at 480 dpi this gives 5 × 3
        // = 15 px.
        dataSet.setSelectionShift(5f * (getResources().getDisplayMetrics().densityDpi
                / 160f));

        // The colours must stay in the same order as the entries above, since slice i gets colour
        // i.
        ArrayList<Integer> colors = new ArrayList<Integer>();
        colors.add(Color.parseColor("#FF3300"));//"FF3300"红色
        colors.add(Color.parseColor("#44A639"));//44A639绿色
        colors.add(Color.parseColor("#07A0E4"));//07A0E4蓝色
        colors.add(Color.parseColor("#003366"));//003366蓝
        colors.add(Color.parseColor("#A04F91"));//A04F91紫
        colors.add(Color.parseColor("#F8A504"));//F8A504橙
        dataSet.setColors(colors);
        PieData pieData = new PieData(dataSet);

        pieData.setValueFormatter(new PercentFormatter());//setLabel百分比值
        pieData.setValueTextSize(11f);//默认文字设置为11
        pieData.setValueTextColor(Color.WHITE);//设置值的颜色为白色
        pieChart.setData(pieData);

        // Clears any slice highlighted by a tap on the previous data before the new data is drawn.
        pieChart.highlightValues(null);

        // 更新数据
        pieChart.invalidate();
    }

    /*************************
     * 网络请求部分
     *****************************/
    private Handler callbackHandler = new BaseHandler(this) {
        @Override
        public void onRequestMessage(Message successMsg) {
        }

        @Override
        public void onRequestException(Message failMsg, Exception e) {
            // Attaches the request url, the message object and the stored username to the crash
            // report, then posts the exception; anything thrown while reporting is swallowed so
            // this callback itself never throws.
            try {
                Bundle data = failMsg.getData();
                CrashReport.putUserData(WeighCashOrderStaResultActivity.this, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(WeighCashOrderStaResultActivity.this, "url", data.getString("url"));
                CrashReport.putUserData(WeighCashOrderStaResultActivity.this, "content", failMsg.obj + "");
                CrashReport.putUserData(WeighCashOrderStaResultActivity.this, "username", BaseApplication.getPrefs().getString("username", ""));
                CrashReport.postCatchedException(e);
            } catch (Exception e1) {
            }
        }

        @Override
        public void onRequestSuccess(JSONObject response, int flag) {
            Gson gson = new Gson();
            // Flag 1 is the one requestStatistics passes; replies under any other flag are
            // ignored.
            switch (flag) {
                case 1:// 统计之后

                    FastFoodOrderResponse sameResponse = gson.fromJson(
                            response.toString(), FastFoodOrderResponse.class);
                    // The total and each count must be numeric strings, or Integer.parseInt
                    // throws. The per-type counts are reset before this loop. A payment type
                    // missing from this response counts as 0.
                    totalCount = Integer.parseInt(sameResponse.data.total);
                    cashCount = 0;
                    wechatCount = 0;
                    alipayCount = 0;
                    cardCount = 0;
                    vipCount = 0;
                    customCount = 0;
                    // Each row's zhifu_type from "0" to "5" selects one counter; other types are
                    // ignored, and a type that appears twice keeps only its last row's number.
                    for (int i = 0; i < sameResponse.data.rows.size(); i++) {
                        FastFoodOrderResponse.FastFoodOrderClassify classify = sameResponse.data.rows.get(i);
                        switch (classify.zhifu_type) {
                            case "0":
                                cashCount = Integer.parseInt(classify.total_number);
                                break;
                            case "1":
                                wechatCount = Integer.parseInt(classify.total_number);
                                break;
                            case "2":
                                alipayCount = Integer.parseInt(classify.total_number);
                                break;
                            case "3":
                                cardCount = Integer.parseInt(classify.total_number);
                                break;
                            case "4":
                                vipCount = Integer.parseInt(classify.total_number);
                                break;
                            case "5":
                                customCount = Integer.parseInt(classify.total_number);
                                break;
                        }
                    }
                    // 设置圆中显示的内容
                    pieChart.setCenterText(buildCenterText());

                    // Six slices and a range of 100, which only matter for the equal split used
                    // when the total is 0.
                    setPieData(6, 100);
                    cashPayText.setText(cashCount + "单");
                    wechatPayText.setText(wechatCount + "单");
                    alipayPayText.setText(alipayCount + "单");
                    cardPayText.setText(cardCount + "单");
                    vipPayText.setText(vipCount + "单");
                    customPayText.setText(customCount + "单");
                    break;
            }
        }

        @Override
        public void onRequestFail(JSONObject response, int flag) {
        }

        @Override
        public void onLoginExpired(JSONObject response, int flag) {
            // After the base handling, the login screen is opened; this activity is not finished
            // here.
            super.onLoginExpired(response, flag);
            startActivity(new Intent(WeighCashOrderStaResultActivity.this, LoginActivity.class));
        }
    };

    /**
     * Sends the credentials, the statistics URL, type "3", the current time range, the shop id and
     * the machine account id; flag 1 sends the reply to case 1 in onRequestSuccess.
     */
    private void requestStatistics() {// 网络请求统计数量
        HashMap<String, String> staObject = CasherOrderStatisticsRequest.casherOrderStatisticsRequest(username, password, HttpUrl.getcasherordersta,
                "3", startTime, endTime, shopId, machineAccountId);
        HttpRequester.sendRequest(staObject, HttpUrl.getcasherordersta, callbackHandler, 1, this);//请求的参数、地址、回调、标记
    }

    /**
     * Kept as a field so the day-click listener can dismiss it; each showCalendarPopup call
     * creates a new window.
     */
    private PopupWindow popupWindow;

    private void showCalendarPopup() {
        LayoutInflater inflater = LayoutInflater.from(this);
        // 引入窗口配置文件
        View view = inflater.inflate(R.layout.pop_calendar2, null);
        final TextView monthText = (TextView) view.findViewById(R.id.popupwindow_calendar_month);
        final com.velnora.lewaimai.shop.util.KCalendar calendar = (com.velnora.lewaimai.shop.util.KCalendar) view.findViewById(R.id.popupwindow_calendar);
        // The header first shows the month the calendar opens on.
        int year = calendar.getCalendarYear();
        int month = calendar.getCalendarMonth();
        monthText.setText(year + "年" + month + "月");
        if (selectedDate != null) {// 如果已经选中某一天了，再次弹出日历时默认选中这一天
            // For "2017-11-24" the year is the text before the first dash (2017) and the month the
            // text between the first and last dash (11).
            int selectedYear = Integer.parseInt(selectedDate.substring(0, selectedDate.indexOf("-")));
            int selectedMonth = Integer.parseInt(selectedDate.substring(selectedDate.indexOf("-") + 1, selectedDate.lastIndexOf("-")));
            monthText.setText(selectedYear + "年" + selectedMonth + "月");
            calendar.showMonth(selectedYear, selectedMonth);
            calendar.setDateBackground(selectedDate, R.drawable.calendar_date_focused);// 默认选中某一天
        }
        calendar.setOnCalendarClickListener(new com.velnora.lewaimai.shop.util.KCalendar.OnCalendarClickListener() {
            @Override
            public void onCalendarClick(int year, int month, String date) {
                int clickMonth = Integer.parseInt(date.substring(date.indexOf("-") + 1, date.lastIndexOf("-")));// 点击的月份
                // A tap on a neighbouring month's day pages the calendar instead of choosing it;
                // the -11 case wraps the year, e.g. a December day tapped while January shows
                // gives 1 - 12 = -11 and pages back.
                if (calendar.getCalendarMonth() - clickMonth == 1 || calendar.getCalendarMonth() - clickMonth == -11) {// 跨月
                    calendar.lastMonth();
                } else if (clickMonth - calendar.getCalendarMonth() == 1 || clickMonth - calendar.getCalendarMonth() == -11) {// 跨月
                    calendar.nextMonth();
                } else {
                    // Only a day inside the shown month gets here, and only that day stays marked.
                    calendar.clearDateBackgrounds();// 取消选中
                    calendar.setDateBackground(date, R.drawable.calendar_date_focused);// 默认选中某一天
                    selectedDate = date;// 将选中的日期改为当前日期
                    // 显示点击的年月日
                    String choose = selectedDate;
                    String chooseYear = choose.split("-")[0];
                    String chooseMonth = choose.split("-")[1];
                    String chooseDay = choose.split("-")[2];
                    statisTimeText.setText(chooseYear + "年" + chooseMonth + "月" + chooseDay + "日");
                    // The picked day becomes both start and end with no time part, so the request
                    // covers exactly that day.
                    startTime = choose;
                    endTime = choose;
                    requestStatistics();//发网络请求
                    // Dismissed after the request is sent; the reply still lands in
                    // callbackHandler and updates the screen.
                    popupWindow.dismiss();
                }

            }
        });
        calendar.setOnCalendarDateChangedListener(new com.velnora.lewaimai.shop.util.KCalendar.OnCalendarDateChangedListener() {
            @Override
            public void onCalendarDateChanged(int year, int month) {
                // Keeps the month header in step whenever the calendar pages, whether from the
                // arrow buttons or from a tap on a neighbouring month's day.
                monthText.setText(year + "年" + month + "月");
            }

        });
        RelativeLayout previousButton = (RelativeLayout) view.findViewById(R.id.popupwindow_calendar_last_month);
        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendar.lastMonth();
            }
        });
        RelativeLayout nextButton = (RelativeLayout) view.findViewById(R.id.popupwindow_calendar_next_month);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendar.nextMonth();
            }
        });
        // Focusable, outside touches enabled and a background drawable let a tap outside the popup
        // close it.
        popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);//获取焦点，这样点击其他位置，该popup可以消失
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.back_transe));
        // Drops down below the banner.
        popupWindow.showAsDropDown(bannerLayout);
    }

    private SpannableString buildCenterText() {//生成中心圆圈内的文字信息，自定义字体大小和颜色
        // The label "称重总订单数：" is 7 characters, the newline is index 7 and the number starts at
        // index 8; e.g. with 25 the length is 10, the colour covers indexes 8 to 10, the 2.5× size
        // covers 7 to 10 and the 1.3× size covers 0 to 7.
        SpannableString s = new SpannableString("称重总订单数：" + "\n" + totalCount);
        //设置文字为普通的字体
        s.setSpan(new StyleSpan(Typeface.NORMAL), 0, s.length(), 0);
        //设置文字颜色
        s.setSpan(new ForegroundColorSpan(Color.parseColor("#fd9600")), 8, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //第八个字符至末尾的字体大小变为2.5倍
        s.setSpan(new RelativeSizeSpan(2.5f), 7, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //第一个字至第七个字大小变为1.3倍
        s.setSpan(new RelativeSizeSpan(1.3f), 0, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }
}
