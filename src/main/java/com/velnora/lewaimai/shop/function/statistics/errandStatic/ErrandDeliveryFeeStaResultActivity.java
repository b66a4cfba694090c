/*
 * Shows one courier's errand fee statistics for a date range as a pie chart, with the total in the
 * middle and a pager that switches between a payment-type breakdown and a service-fee breakdown.
 * initData reads the stored login and the intent extras, then requestData posts the request. The
 * callback parses the reply into the shared fields response, totalCount and orderType and rebuilds
 * a four-page pager. onPageSelected redraws the chart for the current page, and pages 0 and 3 are
 * copies that jump to 2 and 1 so swiping appears to loop. Picking a day in the calendar popup
 * narrows the range to that day and repeats the request.
 */
package com.velnora.lewaimai.shop.function.statistics.errandStatic;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.google.gson.Gson;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.base.BaseFragment;
import com.velnora.lewaimai.shop.bean.statistics.ErrandAddServiceFee;
import com.velnora.lewaimai.shop.bean.statistics.ErrandDeliveryFeeStaRequst;
import com.velnora.lewaimai.shop.bean.statistics.ErrandDeliveryFeeStaResponse;
import com.velnora.lewaimai.shop.bean.statistics.ErrandOrderType;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.KCalendar;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class ErrandDeliveryFeeStaResultActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    /**
     * Mark passed to OkhttpUtils with the request and checked in requestSuccess, so only replies
     * carrying this mark are parsed.
     */
    private static final int REQUEST_STA = 1;

    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.tv_statis_time)
    TextView tv_statis_time;
    @BindView(R.id.tv_show_type)
    TextView tv_show_type;
    @BindView(R.id.iv_dot1)
    ImageView iv_dot1;
    @BindView(R.id.iv_dot2)
    ImageView iv_dot2;
    @BindView(R.id.vp_sales)
    ViewPager vp_sales;
    @BindView(R.id.pieChart)
    PieChart mChart;

    /**
     * Null until a day is tapped in the calendar; then it holds the tapped year-month-day text,
     * which reopens the calendar on that month with the day highlighted.
     */
    private String selectedDate = null;//日历日期
    private PopupWindow calendarPopup;
    private SharedPreferences preferences;
    private String username, password;
    private String startTime, endTime;
    /**
     * Created in initData and filled only by requestSuccess; the pager adapter reads it directly,
     * so it must be filled before the adapter is set.
     */
    private List<BaseFragment> fragments;
    private DeliveryPagerAdapter pagerAdapter;
    private DecimalFormat decimalFormat;
    /**
     * Raw total from charge_type_count; both charts divide by it and createCenterText prints it.
     */
    private String totalCount;//金额总数
    private String courierId;
    private String courierName;

    /**
     * Payment-type counts copied from the response; pages 1 and 3 chart them and getOrderType
     * returns them.
     */
    private ErrandOrderType orderType;
    private ErrandAddServiceFee addServiceFee;
    /**
     * Last parsed reply; pages 0 and 2 and getFeeInfo read response.data, so they depend on a
     * successful request having arrived.
     */
    private ErrandDeliveryFeeStaResponse response;

    /**
     * Receives every reply for requestData; only success with mark REQUEST_STA changes the screen.
     */
    private BaseCallBack callBack = new BaseCallBack() {
        Gson gson = new Gson();

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            if (mark == REQUEST_STA) {
                // The whole JSON object is turned back into text and parsed by Gson into the
                // response bean.
                response = gson.fromJson(jsonObj.toString(), ErrandDeliveryFeeStaResponse.class);
                totalCount = response.data.charge_type_count;
                orderType = new ErrandOrderType();
                orderType.member = response.data.member_count;
                orderType.offline = response.data.offline_count;
                orderType.online = response.data.online_count;

                addServiceFee = new ErrandAddServiceFee();
                addServiceFee.addservice_money = response.data.addservice_count;
                addServiceFee.errand_money = response.data.delivery_fee_count;
                // Cleared first so a second request, from the calendar, replaces the pages instead
                // of adding four more.
                fragments.clear();
                fragments.add(new ErrandDeliveryAddServiceFragment());
                fragments.add(new DeliveryOrderTypeFragment());
                //为了实现循环滚动效果，再加两页
                fragments.add(new ErrandDeliveryAddServiceFragment());
                fragments.add(new DeliveryOrderTypeFragment());
                // A new adapter is built on each reply so the pager reloads from the refilled
                // list.
                pagerAdapter = new DeliveryPagerAdapter(getSupportFragmentManager());
                vp_sales.setAdapter(pagerAdapter);
                //默认显示支付方式
                vp_sales.setCurrentItem(1);
            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // Error replies are handed to ActivityUtils.processingAccountFreeze together with
            // their JSON.
            ActivityUtils.processingAccountFreeze(ErrandDeliveryFeeStaResultActivity.this, jsonObj);
        }

        // JSON parse errors and network errors are ignored here, so nothing on screen changes.
        @Override
        public void requstJsonError(Object data, int mark, Exception e) {

        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }

        @Override
        public void requestPassWordError(int mark) {
            // A password error opens LoginActivity; this activity is not finished.
            startActivity(new Intent(ErrandDeliveryFeeStaResultActivity.this, LoginActivity.class));
        }
    };

    /**
     * Serves pages straight from the fragments list, so its count is always the current list size
     * (four after a reply).
     */
    class DeliveryPagerAdapter extends FragmentPagerAdapter {
        public DeliveryPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    /**
     * Index 8 is where the amount starts: the seven-character title plus the newline take indexes
     * 0–7. For totalCount "12.5" the text ends in "￥12.50", drawn orange at 2.5× size, while the
     * title is drawn at 1.3×. Double.parseDouble needs totalCount to hold a number.
     */
    private SpannableString createCenterText() {
        SpannableString s = new SpannableString("跑腿服务费总计\n￥" + decimalFormat.format(Double.parseDouble(totalCount)));
        s.setSpan(new StyleSpan(Typeface.NORMAL), 0, s.length(), 0);
        s.setSpan(new ForegroundColorSpan(Color.parseColor("#fd9600")), 8, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new RelativeSizeSpan(2.5f), 8, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new RelativeSizeSpan(1.3f), 0, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }

    /**
     * Parameters are built from the stored login, the statistics URL, the current start and end
     * time and the courier id; the reply goes to callBack with mark REQUEST_STA.
     */
    private void requestData() {
        HashMap<String, String> data = ErrandDeliveryFeeStaRequst.ErrandDeliveryFeeStaRequst(username, password, HttpUrl.getErrandCourierFreeSta, startTime, endTime, courierId);
        OkhttpUtils.getInstance().excuteOnUiThread(10, data, HttpUrl.getErrandCourierFreeSta, callBack, REQUEST_STA, this);
    }

    /**
     * Each count is divided by the total. For example, total 100 with online 60, offline 40 and
     * member 0 gives 0.6, 0.4 and 0. Because the chart uses percent values, it shows 60% and 40%.
     * A zero or empty total gives three equal values of 33, which the chart shows as one third
     * each.
     */
    private void showPaymentChart(String online, String offline, String member) {
        float v1 = 0, v2 = 0, v3 = 0;
        float totalSell = 0;
        if (!TextUtils.isEmpty(totalCount)) {
            totalSell = Float.parseFloat(totalCount);
        }
        //如果总额为0，则在饼状图上显示3个占比相等的颜色
        if (totalSell == 0) {
            v1 = 33.0f;
            v2 = 33.0f;
            v3 = 33.0f;
        } else {
            float sellOnline = Float.parseFloat(online);
            float sellOffline = Float.parseFloat(offline);
            float member_deliver = Float.parseFloat(member);

            v1 = sellOnline / totalSell;
            v2 = sellOffline / totalSell;
            v3 = member_deliver / totalSell;
        }
        // 饼状图数据
        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();
        // Zero shares get no slice. Colors below are added under the same tests so each color
        // stays with its slice; if offline is zero, member still gets purple.
        if (0 != v1) {
            entries.add(new PieEntry(v1, ""));
        }
        if (0 != v2) {
            entries.add(new PieEntry(v2, ""));
        }
        if (0 != v3) {
            entries.add(new PieEntry(v3, ""));
        }

        // 设置每份所占数量
        PieDataSet dataSet = new PieDataSet(entries, " ");
        dataSet.setSliceSpace(0f);

        // densityDpi / 160 converts dp to pixels, so the tapped-slice shift is 5 dp; at 480 dpi
        // that is 3 × 5 = 15 px.
        float density = getResources().getDisplayMetrics().densityDpi / 160F;
        dataSet.setSelectionShift(density * 5f);

        // 设置每份的颜色
        ArrayList<Integer> colors = new ArrayList<Integer>();
        if (0 != v1) {
            colors.add(Color.parseColor("#43a639"));
        }
        if (0 != v2) {
            colors.add(Color.parseColor("#01A3E3"));
        }
        if (0 != v3) {
            colors.add(Color.parseColor("#a15093"));
        }
        dataSet.setColors(colors);

        final PieData data1 = new PieData(dataSet);
        data1.setValueFormatter(new PercentFormatter());
        data1.setValueTextSize(BaseApplication.pieValueTextSize);
        data1.setValueTextColor(Color.WHITE);

        mChart.setData(data1);

        // undo all highlights
        mChart.highlightValues(null);

        // Redraws the chart with the new data set.
        mChart.invalidate();
    }

    /**
     * Works like showPaymentChart with six fees. A zero total gives six equal values of 16, shown
     * as one sixth each. Otherwise each fee is divided by totalCount and zero fees are left out
     * together with their colors.
     */
    private void showServiceFeeChart(String deliveryFee, String shopPrice, String tip, String special, String addService, String gexing) {
        float v1 = 0, v2 = 0, v3 = 0, v4 = 0, v5 = 0, v6 = 0;
        float totalSell = 0;
        if (!TextUtils.isEmpty(totalCount)) {
            totalSell = Float.parseFloat(totalCount);
        }
        //如果总额为0，则在饼状图上显示6个占比相等的颜色
        if (totalSell == 0) {
            v1 = 16.0f;
            v2 = 16.0f;
            v3 = 16.0f;
            v4 = 16.0f;
            v5 = 16.0f;
            v6 = 16.0f;

        } else {
            // Every argument must parse as a number here; an empty or null string throws.
            float fee1 = Float.parseFloat(deliveryFee);
            float fee2 = Float.parseFloat(shopPrice);
            float fee3 = Float.parseFloat(tip);
            float fee4 = Float.parseFloat(special);
            float fee5 = Float.parseFloat(addService);
            float fee6 = Float.parseFloat(gexing);

            v1 = fee1 / totalSell;
            v2 = fee2 / totalSell;
            v3 = fee3 / totalSell;
            v4 = fee4 / totalSell;
            v5 = fee5 / totalSell;
            v6 = fee6 / totalSell;
        }
        // 饼状图数据
        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();
        if (0 != v1) {
            entries.add(new PieEntry(v1, ""));
        }
        if (0 != v2) {
            entries.add(new PieEntry(v2, ""));
        }
        if (0 != v3) {
            entries.add(new PieEntry(v3, ""));
        }
        if (0 != v4) {
            entries.add(new PieEntry(v4, ""));
        }
        if (0 != v5) {
            entries.add(new PieEntry(v5, ""));
        }
        if (0 != v6) {
            entries.add(new PieEntry(v6, ""));
        }

        // 设置每份所占数量
        PieDataSet dataSet = new PieDataSet(entries, " ");
        dataSet.setSliceSpace(0f);

        float density = getResources().getDisplayMetrics().densityDpi / 160F;
        dataSet.setSelectionShift(density * 5f);

        // 设置每份的颜色
        ArrayList<Integer> colors = new ArrayList<Integer>();
        // Colors follow the same zero tests as the entries, keeping each fee on its own color
        // whatever other fees are missing.
        if (0 != v1) {
            colors.add(Color.parseColor("#3ca2f7"));
        }
        if (0 != v2) {
            colors.add(Color.parseColor("#ffcc5d"));
        }
        if (0 != v3) {
            colors.add(Color.parseColor("#9361f7"));
        }
        if (0 != v4) {
            colors.add(Color.parseColor("#3fda85"));
        }
        if (0 != v5) {
            colors.add(Color.parseColor("#26e5f1"));
        }
        if (0 != v6) {
            colors.add(Color.parseColor("#fc7793"));
        }
        dataSet.setColors(colors);

        final PieData data1 = new PieData(dataSet);
        data1.setValueFormatter(new PercentFormatter());
        data1.setValueTextSize(BaseApplication.pieValueTextSize);
        data1.setValueTextColor(Color.WHITE);

        mChart.setData(data1);

        // undo all highlights
        mChart.highlightValues(null);

        mChart.invalidate();
    }

    // 显示日历
    private void showCalendarPopup() {
        // A new popup and calendar view are built on every menu tap; the title starts at the month
        // the calendar shows by default.
        View view = LayoutInflater.from(this).inflate(R.layout.pop_calendar2, null);
        TextView tv_month = (TextView) view.findViewById(R.id.popupwindow_calendar_month);
        final KCalendar calendar = (KCalendar) view.findViewById(R.id.popupwindow_calendar);
        tv_month.setText(calendar.getCalendarYear() + "年" + calendar.getCalendarMonth() + "月");

        // 如果为null，代表从来没有点击过日历，否则代表点了日历上面的日期
        if (selectedDate != null) {
            // The year is the text before the first "-" and the month is the text between the
            // first and last "-" of the saved day.
            int year = Integer.parseInt(selectedDate.substring(0, selectedDate.indexOf("-")));
            int month = Integer.parseInt(selectedDate.substring(selectedDate.indexOf("-") + 1, selectedDate.lastIndexOf("-")));

            tv_month.setText(year + "年" + month + "月");
            calendar.showCalendar(year, month);// 设置要显示的年月
            calendar.setCalendarDayBgColor(selectedDate, R.drawable.calendar_date_focused);//设置点中的背景
        }

        //设置点击监听（主要是如果点击非本月日期会进行月份的跳转）
        calendar.setOnCalendarClickListener(new KCalendar.OnCalendarClickListener() {
            @Override
            public void onCalendarClick(int row, int col, String dateFormat) {
                // The tapped cell's month is compared with the shown month. A difference of 1, or
                // -11 across a year boundary (January shown, December tapped: 1 − 12 = −11), means
                // a cell from the previous month, so the calendar steps back. The mirror case
                // steps forward. Only a tap inside the shown month selects the day.
                int month = Integer.parseInt(dateFormat.substring(dateFormat.indexOf("-") + 1, dateFormat.lastIndexOf("-")));
                /** 判断是否是在点击非本月日期时，让日历回到对应月份并改变title上的年月 **/
                if (calendar.getCalendarMonth() - month == 1 || calendar.getCalendarMonth() - month == -11) {
                    calendar.lastMonth();
                } else if (month - calendar.getCalendarMonth() == 1 || month - calendar.getCalendarMonth() == -11) {
                    calendar.nextMonth();
                } else {
                    calendar.removeAllBgColor();
                    calendar.setCalendarDayBgColor(dateFormat, R.drawable.calendar_date_focused);
                    ErrandDeliveryFeeStaResultActivity.this.selectedDate = dateFormat;//保存当前选中的日期
                    String date = ErrandDeliveryFeeStaResultActivity.this.selectedDate;
                    String year = date.split("-")[0];
                    String mon = date.split("-")[1];
                    String day = date.split("-")[2];
                    tv_statis_time.setText(year + "年" + mon + "月" + day + "日");
                    // Start and end are set to the same day, so the new request covers that single
                    // day.
                    startTime = date;
                    endTime = date;
                    requestData();
                    // calendarPopup is assigned below before the popup is shown, so it is set by
                    // the time any tap arrives.
                    calendarPopup.dismiss();
                }
            }
        });

        //设置改变月份监听
        calendar.setOnCalendarDateChangedListener(new KCalendar.OnCalendarDateChangedListener() {
            @Override
            public void onCalendarDateChanged(int year, int month) {
                tv_month.setText(year + "年" + month + "月");
            }
        });

        //左右箭头的点击事件
        RelativeLayout last = (RelativeLayout) view.findViewById(R.id.popupwindow_calendar_last_month);
        last.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendar.lastMonth();
            }
        });
        RelativeLayout next = (RelativeLayout) view.findViewById(R.id.popupwindow_calendar_next_month);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendar.nextMonth();
            }
        });

        // Focusable popup as wide as the screen that accepts outside touches, shown as a drop-down
        // under the toolbar.
        calendarPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        calendarPopup.setTouchable(true);
        calendarPopup.setOutsideTouchable(true);
        calendarPopup.setFocusable(true);
        calendarPopup.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_popwindow_background));
        calendarPopup.showAsDropDown(mToolbar);
    }

    @Override
    public void initData() {
        // Login name and password come from the app's shared preferences, defaulting to empty
        // strings.
        preferences = BaseApplication.getSharedPrefs();
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");

        // Always two decimals and at least one integer digit, e.g. 0.5 becomes "0.50".
        decimalFormat = new DecimalFormat("#0.00");
        Intent intent = getIntent();
        if (intent != null) {
            startTime = intent.getStringExtra("order_start_time");//订单起始时间
            endTime = intent.getStringExtra("order_end_time");//订单结束时间
            courierId = intent.getStringExtra("courierId");
            courierName = intent.getStringExtra("courierName");
            // With no end time the range collapses to the start day.
            if (TextUtils.isEmpty(endTime)) {
                endTime = startTime;
            }
            // The list must exist before requestData, because the callback clears and fills it.
            fragments = new ArrayList<>();

            requestData();
        }
    }

    @Override
    public void initView() {
        // Reads startTime, endTime and courierName, which only initData sets, so the header
        // depends on initData having run first.
        setContentView(R.layout.activity_errand_delivery_fee_sta_result);
        ButterKnife.bind(this);

        mToolbar.setTitleText("配送员：" + courierName);
        mToolbar.setImageViewMenuIcon(R.mipmap.calendar);
        mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {
                showCalendarPopup();
            }
        });
        vp_sales.addOnPageChangeListener(this);
        //设置时间
        String startYear = null, startMonth = null, startDay = null, endYear = null, endMonth = null, endDay = null;
        if (!TextUtils.isEmpty(startTime)) {
            //如果包含时分秒则按照空格拆分，否则直接是年月日的格式
            if (startTime.contains(" ")) {
                // The date part before the space is split on "-" into year, month and day; each
                // value needs at least three fields.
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
            // End time is always split on a space first; split returns the whole string when there
            // is none, so both formats work.
            endYear = endTime.split(" ")[0].split("-")[0];
            endMonth = endTime.split(" ")[0].split("-")[1];
            endDay = endTime.split(" ")[0].split("-")[2];
        }

        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            tv_statis_time.setText(startYear + "年" + startMonth + "月" + startDay + "日" + "—" + endYear + "年" + endMonth + "月" + endDay + "日");
        }
        if (!TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime)) {
            tv_statis_time.setText(startYear + "年" + startMonth + "月" + startDay + "日");
        }
        // 配置图表
        mChart.setUsePercentValues(true);//设置是否使用百分比显示
        mChart.setExtraOffsets(5.f, 10.f, 5.f, 5.f);//饼状图的4边偏移量
        mChart.setDragDecelerationFrictionCoef(0.95f);//设置阻尼系数,范围在[0,1]之间,越小饼状图转动越困难

        // A transparent hole lets the layout behind the chart show through the centre text.
        mChart.setHoleColor(Color.TRANSPARENT);

        mChart.setTransparentCircleColor(Color.WHITE);//设置半透明圆圈的颜色
        mChart.setTransparentCircleAlpha(110);//设置半透明圆圈的透明度

        // The hole radius and the transparent circle radius are the percentage radius the chart
        // expects.
        mChart.setHoleRadius(BaseApplication.pieHoleRadius);//设置饼状图中间空心的半径
        mChart.setTransparentCircleRadius(BaseApplication.pieTransparentCircleRadius);//设置半透明圆圈的半径
        mChart.setDrawCenterText(true);//绘制饼状图中间的文字

        mChart.setRotationAngle(0);//设置饼状图旋转角度
        mChart.setRotationEnabled(true);//设置触摸可以旋转饼状图
        mChart.setHighlightPerTapEnabled(true);//设置点击是否突出显示扇形

        mChart.setDescription("");
        mChart.setNoDataText("加载数据中，请稍等...");
        mChart.getLegend().setEnabled(false);//不显示标记面板

        // The chart animates along Y for 1400 ms.
        mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Pages 0 and 2 show the service-fee breakdown and pages 1 and 3 show payment types. Each case
     * also sets the label, moves the green dot (dot1 for payment, dot2 for fees) and redraws the
     * centre text. Both branches read data from the reply, so a page change needs response and
     * orderType to be set.
     */
    @Override
    public void onPageSelected(int position) {
        //根据viewpager的当前页码改变指示点和图表
        if (position == 0) {
            //如果滑到第一页，则跳转到第三页
            vp_sales.setCurrentItem(2, false);
            tv_show_type.setText("服务费构成");
            iv_dot1.setImageResource(R.mipmap.grey_dot);
            iv_dot2.setImageResource(R.mipmap.green_dot);
            mChart.setCenterText(createCenterText());
            ErrandDeliveryFeeStaResponse.ErrandDeliveryFeeInfo info = response.data;
            showServiceFeeChart(info.delivery_fee_count, info.shop_price_count, info.tip_count, info.special_count, info.addservice_count, info.gexing_count);
            // Setting position to 2 lets the page-2 block below run for this case too.
            position = 2;
        }

        if (position == 1) {
            tv_show_type.setText("支付方式");
            iv_dot1.setImageResource(R.mipmap.green_dot);
            iv_dot2.setImageResource(R.mipmap.grey_dot);
            mChart.setCenterText(createCenterText());
            ErrandOrderType info = orderType;
            // orderType holds the online, offline and member counts taken from the reply.
            showPaymentChart(info.online, info.offline, info.member);
        }

        if (position == 2) {
            tv_show_type.setText("服务费构成");
            iv_dot1.setImageResource(R.mipmap.grey_dot);
            iv_dot2.setImageResource(R.mipmap.green_dot);
            mChart.setCenterText(createCenterText());
            ErrandDeliveryFeeStaResponse.ErrandDeliveryFeeInfo info = response.data;
            showServiceFeeChart(info.delivery_fee_count, info.shop_price_count, info.tip_count, info.special_count, info.addservice_count, info.gexing_count);
        }

        if (position == 3) {
            //如果滑到第四页，则跳转到第二页
            vp_sales.setCurrentItem(1, false);
            tv_show_type.setText("支付方式");
            iv_dot1.setImageResource(R.mipmap.green_dot);
            iv_dot2.setImageResource(R.mipmap.grey_dot);
            mChart.setCenterText(createCenterText());
            ErrandOrderType info = orderType;
            showPaymentChart(info.online, info.offline, info.member);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Null until the first successful reply.
     */
    public ErrandOrderType getOrderType() {
        return orderType;
    }

    /**
     * Dereferences response, so calling it before the first successful reply throws.
     */
    public ErrandDeliveryFeeStaResponse.ErrandDeliveryFeeInfo getFeeInfo() {
        return response.data;
    }
}
