/*
 * Shows one shop's take-out earnings for a date range as a pie chart with two views: payment
 * methods and how the earned amount is made up. initData reads the stored credentials and the
 * range and shop from the Intent, then sends the statistics request. The success callback stores
 * the total, the ChargeStatis and SalesStatis values, and installs a four-page pager.
 * onPageSelected redraws the chart from those stored values and jumps from the end pages to their
 * twins, so swiping cycles between the two views. Picking a day in the toolbar calendar popup
 * makes that day the new range and sends the request again.
 */
package com.velnora.lewaimai.shop.function.statistics.takeoutStatic;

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
import com.velnora.lewaimai.shop.bean.statistics.ChargeStatis;
import com.velnora.lewaimai.shop.bean.statistics.SalesStatis;
import com.velnora.lewaimai.shop.bean.statistics.TakeOutOrderStatisticsRequest;
import com.velnora.lewaimai.shop.bean.statistics.TakeOutSaleStatisticsResponse;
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

/**
 * 外卖销售统计，查看应得金额，并且根据时间展示对应的支付方式和应得金额的构成
 */
public class TakeOutYiDStaResultActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    /**
     * The views below are assigned by ButterKnife.bind in initView and are null before that call.
     */
    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.tv_statis_time)
    TextView tv_statis_time;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.pieChart)
    PieChart mChart;//PieChart
    @BindView(R.id.tv_show_type)
    TextView tv_show_type;
    @BindView(R.id.vp_sales)
    ViewPager vp_sales;
    @BindView(R.id.iv_dot1)
    ImageView iv_dot1;
    @BindView(R.id.iv_dot2)
    ImageView iv_dot2;
    /**
     * salesStatis and chargeStatis stay null until the first successful response. onPageSelected
     * can read them only because the pager has no adapter, and so no pages, until that response
     * sets one.
     */
    private SalesStatis salesStatis;
    private ChargeStatis chargeStatis;
    /**
     * Holds four fragments in the order sales, payment, sales, payment. Each successful response
     * clears and refills it, and the adapter reads it directly.
     */
    private List<BaseFragment> fragments;
    private PopupWindow calendarPopup;
    /**
     * Set only when a day in the shown month is clicked, to the yyyy-MM-dd string the calendar
     * passes. Reopening the popup uses it to show and highlight that month.
     */
    private String selectedDate = null;  // 当前选择的日期
    /**
     * startTime and endTime are split on "-" as year-month-day, optionally followed by a space and
     * a time part. A calendar pick sets both to the same day.
     */
    private String startTime, endTime, username, password, shopId, shopName;
    /**
     * The raw total from the response. Both pie builders divide each part by it, and an empty
     * value counts as zero.
     */
    private String totalAmount;//总金额
    private DecimalFormat decimalFormat;
    private SharedPreferences sharedPreferences;
    private TakeOutPagerAdapter pagerAdapter;
    /**
     * Passed with the request and checked in requestSuccess to recognise this response.
     */
    private static final int REQUEST_SALES_STATIS = 1;

    @Override
    public void initData() {
        sharedPreferences = BaseApplication.getSharedPrefs();
        // The stored credentials go into every request that loadStatistics builds. Missing keys
        // become empty strings.
        username = sharedPreferences.getString("username", "");
        password = sharedPreferences.getString("password", "");
        // Always two decimals with at least one digit before the point, so the centre amount has
        // at least four characters.
        decimalFormat = new DecimalFormat("#0.00");
        Intent extra = getIntent();


        fragments = new ArrayList<>();
        if (getIntent() != null) {
            startTime = extra.getStringExtra("order_start_time");
            endTime = extra.getStringExtra("order_end_time");
            shopId = extra.getStringExtra("shopId");
            shopName = extra.getStringExtra("shopName");
            // A lone start time becomes a one-day range, so the request repeats the start time as
            // the end.
            if (TextUtils.isEmpty(endTime)) {
                endTime = startTime;
            }
            // The request goes out as soon as the extras are read. The chart shows its no-data
            // text until a response fills the pager.
            loadStatistics();
        }
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_takeout_sale_statistcs_result);
        ButterKnife.bind(this);
        mToolbar.setTitleText("外卖应得金额统计");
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
        tv_shop_name.setText(shopName);
        vp_sales.addOnPageChangeListener(this);
        // Splitting on the space first drops any time part, and splitting on "-" then yields year,
        // month and day. A value with fewer than two dashes throws ArrayIndexOutOfBoundsException.
        String beginYear = null, beginMonth = null, beginDay = null, endYear = null, endMonth = null, endDay = null;
        if (!TextUtils.isEmpty(startTime)) {
            if (startTime.contains(" ")) {
                beginYear = startTime.split(" ")[0].split("-")[0];
                beginMonth = startTime.split(" ")[0].split("-")[1];
                beginDay = startTime.split(" ")[0].split("-")[2];
            } else {
                beginYear = startTime.split("-")[0];
                beginMonth = startTime.split("-")[1];
                beginDay = startTime.split("-")[2];
            }
        }
        if (!TextUtils.isEmpty(endTime)) {
            endYear = endTime.split(" ")[0].split("-")[0];
            endMonth = endTime.split(" ")[0].split("-")[1];
            endDay = endTime.split(" ")[0].split("-")[2];
        }
        // With both ends set, the label reads as a range joined by "—". With only a start, it
        // shows one date.
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            tv_statis_time.setText(beginYear + "年" + beginMonth + "月" + beginDay + "日—" + endYear + "年" + endMonth + "月" + endDay + "日");
        }
        if (!TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime)) {
            tv_statis_time.setText(beginYear + "年" + beginMonth + "月" + beginDay + "日");
        }

        // Percent mode shows each slice as its share of the slice sum, so the fractions from the
        // pie builders appear as percentages.
        mChart.setUsePercentValues(true);
        mChart.setExtraOffsets(5, 10, 5, 5);
        mChart.setDragDecelerationFrictionCoef(0.95f);
        mChart.setHoleColor(Color.TRANSPARENT);
        mChart.setTransparentCircleColor(Color.WHITE);
        mChart.setTransparentCircleAlpha(110);
        mChart.setHoleRadius(BaseApplication.pieHoleRadius);
        mChart.setTransparentCircleRadius(BaseApplication.pieTransparentCircleRadius);
        mChart.setDrawCenterText(true);
        mChart.setRotationAngle(0);
        // enable rotation of the chart by touch
        mChart.setRotationEnabled(true);
        mChart.setHighlightPerTapEnabled(true);
        mChart.setDescription("");
        mChart.setNoDataText("加载数据中，请稍等...");
        mChart.getLegend().setEnabled(false);
        // The Y animation plays when the chart first gets data; later redraws use invalidate.
        mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Serves the shared fragments list by position. A new instance is installed on every
     * successful response.
     */
    class TakeOutPagerAdapter extends FragmentPagerAdapter {

        public TakeOutPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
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

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Pages 0 and 3 are copies at the ends. Page 0 jumps without animation to page 2 (the same
        // sales view) and page 3 jumps to page 1 (the same payment view), so swiping either way
        // keeps alternating between the two views.
        if (position == 0) {
            vp_sales.setCurrentItem(2, false);
            tv_show_type.setText("应得金额构成");
            // A green second dot marks the sales view, and a green first dot marks the payment
            // view.
            iv_dot1.setImageResource(R.mipmap.grey_dot);
            iv_dot2.setImageResource(R.mipmap.green_dot);
            mChart.setCenterText(buildCenterText());
            setSalesPieData(salesStatis.food_price_count, salesStatis.dabao_money_count,salesStatis.delivery_fee_count,salesStatis.addservice_count,salesStatis.order_field_fee_count);
            // Reassigning position lets the position == 2 block below run as well, which draws the
            // sales chart a second time.
            position = 2;
        }
        if (position == 1) {
            tv_show_type.setText("支付方式");
            iv_dot1.setImageResource(R.mipmap.green_dot);
            iv_dot2.setImageResource(R.mipmap.grey_dot);
            mChart.setCenterText(buildCenterText());
            setChargePieData(chargeStatis.online_count, chargeStatis.member_count, chargeStatis.offline_count);
        }
        if (position == 2) {
            tv_show_type.setText("应得金额构成");
            iv_dot1.setImageResource(R.mipmap.grey_dot);
            iv_dot2.setImageResource(R.mipmap.green_dot);
            mChart.setCenterText(buildCenterText());
            setSalesPieData(salesStatis.food_price_count, salesStatis.dabao_money_count,salesStatis.delivery_fee_count,salesStatis.addservice_count,salesStatis.order_field_fee_count);
        }
        if (position == 3) {
            vp_sales.setCurrentItem(1, false);
            tv_show_type.setText("支付方式");
            iv_dot1.setImageResource(R.mipmap.green_dot);
            iv_dot2.setImageResource(R.mipmap.grey_dot);
            mChart.setCenterText(buildCenterText());
            setChargePieData(chargeStatis.online_count, chargeStatis.member_count, chargeStatis.offline_count);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Builds "总计\n￥" plus the total with two decimals. An empty total shows 0.00, and a
     * non-numeric one throws from parseDouble.
     */
    private SpannableString buildCenterText() {
        SpannableString s = new SpannableString("总计\n￥" + decimalFormat.format(TextUtils.isEmpty(totalAmount) ? 0 : Double.parseDouble(totalAmount)));
        s.setSpan(new StyleSpan(Typeface.NORMAL), 0, s.length(), 0);
        // The prefix is four characters and the amount at least four, so the text has at least
        // eight and offset 8 is always in range. From offset 8 to the end the text is orange at
        // 2.5 times size, and the first eight characters are 1.3 times size.
        s.setSpan(new ForegroundColorSpan(Color.parseColor("#fd9600")), 8, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new RelativeSizeSpan(2.5f), 8, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new RelativeSizeSpan(1.3f), 0, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }

    // 加载外卖数据统计
    private void loadStatistics() {
        // The parameters are built from the stored credentials, the URL, the current range and the
        // shop id, so startTime and endTime must be set before each call.
        HashMap<String, String> parmMap = TakeOutOrderStatisticsRequest.takeOutOrderStatisticsRequest(username, password, HttpUrl.gettakeoutsalesta, startTime, endTime, shopId);
        // The result reaches callback with the REQUEST_SALES_STATIS mark.
        OkhttpUtils.getInstance().excuteOnUiThread(10, parmMap, HttpUrl.gettakeoutsalesta, callback, REQUEST_SALES_STATIS, this);
    }


    private BaseCallBack callback = new BaseCallBack() {
        Gson gson = new Gson();

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // A failure response is passed to the shared account-freeze handling together with its
            // JSON.
            ActivityUtils.processingAccountFreeze(TakeOutYiDStaResultActivity.this, jsonObj);
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            if (mark == REQUEST_SALES_STATIS) {
                // The whole response JSON is parsed by Gson into the response type.
                TakeOutSaleStatisticsResponse response = gson.fromJson(jsonObj.toString(), TakeOutSaleStatisticsResponse.class);

                // charge_type_count becomes the divisor for both pies and the amount in the centre
                // text.
                totalAmount = response.data.charge_type_count;
                chargeStatis = new ChargeStatis(response.data.online_count, response.data.member_count, response.data.offline_count);
                // SalesStatis receives seven values, but the sales pie draws only five: food
                // price, dabao money, delivery fee, addservice and order field fee.
                salesStatis = new SalesStatis(response.data.food_price_count, response.data.rechive_count, response.data.promotion_count, response.data.dabao_money_count, response.data.delivery_fee_count, response.data.addservice_count, response.data.order_field_fee_count);

                // Rebuilding the fragments and installing a fresh adapter means a reload after a
                // calendar pick replaces the pages.
                fragments.clear();
                fragments.add(new SalesFragment2());
                fragments.add(new ChargeFragment2());
                fragments.add(new SalesFragment2());
                fragments.add(new ChargeFragment2());
                pagerAdapter = new TakeOutPagerAdapter(getSupportFragmentManager());
                vp_sales.setAdapter(pagerAdapter);
                // Starting on item 1 opens the payment view and leaves page 0 to its left, so
                // swiping back triggers the wrap to page 2.
                vp_sales.setCurrentItem(1);
            }
        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {

        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }

        @Override
        public void requestPassWordError(int mark) {
            // A password error opens the login screen without finishing this activity.
            startActivity(new Intent(TakeOutYiDStaResultActivity.this, LoginActivity.class));
        }
    };

    /**
     * Draws the payment-method pie: online, member and offline amounts, each divided by the total.
     * The callers pass chargeStatis values.
     */
    private void setChargePieData(String onlineCount, String memberCount, String offlineCount) {//从服务器获取的相关金额数据


        // Each amount becomes its fraction of totalAmount. The chart's percent mode then rescales
        // the fractions by their sum.
        float count1, count2, count3;


        boolean isAllZero = true;
        float totalMoney = 0;
        if (!TextUtils.isEmpty(totalAmount)) {
            totalMoney = Float.parseFloat(totalAmount);
        }
        // An empty or zero total skips the division and uses the equal placeholder values instead.
        if (totalMoney != 0) {
            isAllZero = false;
        }

        if (!isAllZero) {
            count1 = Float.parseFloat(onlineCount);
            count2 = Float.parseFloat(memberCount);
            count3 = Float.parseFloat(offlineCount);
            // Example: total 200 with online 150, member 0 and offline 50 gives 0.75, 0 and 0.25.
            // The member slice is dropped, leaving 75% and 25%. A null or non-numeric amount
            // throws before this point.
            count1 = count1 / totalMoney;
            count2 = count2 / totalMoney;
            count3 = count3 / totalMoney;


        } else {
            // Three equal values show as three thirds of about 33.3% once the chart converts them
            // to percentages.
            count1 = count2 = count3 = (float) 33;
        }


        ArrayList<PieEntry> entries = new ArrayList<>();
        // Zero parts are left out so the chart draws no empty slice or zero label.
        if ((float) 0 != count1) {
            entries.add(new PieEntry(count1, ""));
        }
        if ((float) 0 != count2) {
            entries.add(new PieEntry(count2, ""));
        }
        if ((float) 0 != count3) {
            entries.add(new PieEntry(count3, ""));
        }
        PieDataSet dataSet = new PieDataSet(entries, " ");
        dataSet.setSliceSpace(0f);//box边
        float density = getResources().getDisplayMetrics().densityDpi;
        // Converts 5dp to pixels: densityDpi / 160 is the scale factor, so 480 dpi gives 15 px of
        // shift for a tapped slice.
        float px = density / 160 * 5;
        dataSet.setSelectionShift(px);//间隔距离
        ArrayList<Integer> colors = new ArrayList<Integer>();

        // Colours are added under the same zero checks as the entries, so each colour stays
        // aligned with its slice: online green, member purple, offline blue.
        if ((float) 0 != count1) {
            colors.add(Color.parseColor("#43a639"));//绿
        }
        if ((float) 0 != count2) {
            colors.add(Color.parseColor("#a15093"));//紫
        }
        if ((float) 0 != count3) {
            colors.add(Color.parseColor("#01A3E3"));//蓝
        }
        dataSet.setColors(colors);
        PieData pieData = new PieData(dataSet);
        pieData.setValueFormatter(new PercentFormatter());
        pieData.setValueTextSize(BaseApplication.pieValueTextSize);
        pieData.setValueTextColor(Color.WHITE);
        mChart.setData(pieData);
        // undo all highlights
        mChart.highlightValues(null);
        mChart.invalidate();
    }


    /**
     * Uses the same fraction-of-total scheme with five parts, in the order onPageSelected passes
     * them: food price, dabao money, delivery fee, addservice, order field fee.
     */
    private void setSalesPieData(String count1, String count2, String count3, String count4, String count5) {
        float mulCount1, mulCount2, mulCount3, mulCount4, mulCount5;


        boolean isAllZero = true;
        float totalMoney = 0;
        if (!TextUtils.isEmpty(totalAmount)) {
            totalMoney = Float.parseFloat(totalAmount);
        }
        if (totalMoney != 0) {
            isAllZero = false;
        }

        if (!isAllZero) {
            mulCount1 = Float.parseFloat(count1);
            mulCount2 = Float.parseFloat(count2);
            mulCount3 = Float.parseFloat(count3);
            mulCount4 = Float.parseFloat(count4);
            mulCount5 = Float.parseFloat(count5);
            mulCount1 = mulCount1 / totalMoney;
            mulCount2 = mulCount2 / totalMoney;
            mulCount3 = mulCount3 / totalMoney;
            mulCount4 = mulCount4 / totalMoney;
            mulCount5 = mulCount5 / totalMoney;


        } else {
            // The placeholders sum to 120, so the first four slices show about 20.8% each and the
            // fifth about 16.7%.
            mulCount1 = mulCount2 =mulCount4 = mulCount3= (float) 25;
            mulCount5 = (float) 20;
        }


        ArrayList<PieEntry> entries = new ArrayList<>();
        if ((float) 0 != mulCount1) {
            entries.add(new PieEntry(mulCount1, ""));
        }
        if ((float) 0 != mulCount2) {
            entries.add(new PieEntry(mulCount2, ""));
        }
        if ((float) 0 != mulCount3) {
            entries.add(new PieEntry(mulCount3, ""));
        }
        if ((float) 0 != mulCount4) {
            entries.add(new PieEntry(mulCount4, ""));
        }
        if ((float) 0 != mulCount5) {
            entries.add(new PieEntry(mulCount5, ""));
        }
        PieDataSet dataSet = new PieDataSet(entries, " ");
        dataSet.setSliceSpace(0f);//box边
        float density = getResources().getDisplayMetrics().densityDpi;
        float px = density / 160 * 5;
        dataSet.setSelectionShift(px);//间隔距离
        ArrayList<Integer> colors = new ArrayList<Integer>();

        // Colours follow the same zero checks as the entries, keeping the five fixed colours tied
        // to their parts.
        if ((float) 0 != mulCount1) {
            colors.add(Color.parseColor("#43a639"));//绿
        }
        if ((float) 0 != mulCount2) {
            colors.add(Color.parseColor("#04a3e7"));
        }
        if ((float) 0 != mulCount3) {
            colors.add(Color.parseColor("#003366"));
        }
        if ((float) 0 != mulCount4) {
            colors.add(Color.parseColor("#a15093"));//紫
        }
        if ((float) 0 != mulCount5) {
            colors.add(Color.parseColor("#FFCC66"));
        }
        dataSet.setColors(colors);
        PieData pieData = new PieData(dataSet);
        pieData.setValueFormatter(new PercentFormatter());
        pieData.setValueTextSize(BaseApplication.pieValueTextSize);
        pieData.setValueTextColor(Color.WHITE);
        mChart.setData(pieData);
        // undo all highlights
        mChart.highlightValues(null);
        mChart.invalidate();
    }

    private void showCalendarPopup() {
        // Each call inflates a new calendar and a new PopupWindow, and the calendarPopup field is
        // replaced with it.
        View view = LayoutInflater.from(this).inflate(R.layout.pop_calendar2, null);
        final TextView tv_calendar_month = (TextView) view.findViewById(R.id.popupwindow_calendar_month);
        final KCalendar calendar = (KCalendar) view.findViewById(R.id.popupwindow_calendar);
        // The header starts on the calendar's own current month unless a date was picked earlier.
        tv_calendar_month.setText(calendar.getCalendarYear() + "年" + calendar.getCalendarMonth() + "月");
        if (selectedDate != null) {  // 如果之前有选择日期
            // The year is the text before the first "-", and the month is the text between the
            // first and last "-".
            int year = Integer.parseInt(selectedDate.substring(0, selectedDate.indexOf("-")));
            int month = Integer.parseInt(selectedDate.substring(selectedDate.indexOf("-") + 1, selectedDate.lastIndexOf("-")));
            tv_calendar_month.setText(year + "年" + month + "月");
            calendar.showCalendar(year, month);
            calendar.setCalendarDayBgColor(selectedDate, R.drawable.calendar_date_focused);
        }
        calendar.setOnCalendarClickListener(new KCalendar.OnCalendarClickListener() {
            @Override
            public void onCalendarClick(int row, int col, String dateFormat) {
                // The calendar grid also shows days of the neighbouring months, so the clicked
                // date's month decides what the click does.
                int month = Integer.parseInt(dateFormat.substring(dateFormat.indexOf("-") + 1, dateFormat.lastIndexOf("-")));
                // Example: with month 1 shown, a click on a day from month 12 gives 1 - 12 = -11,
                // so it counts as the previous month. With month 5 shown, a click in month 4 gives
                // 1.
                if (calendar.getCalendarMonth() - month == 1 || calendar.getCalendarMonth() - month == -11) {//偏差值为1或者-11，说明点击了上一个月
                    calendar.lastMonth();
                } else if (month - calendar.getCalendarMonth() == 1 || month - calendar.getCalendarMonth() == -11) {//偏差值为1或者-11，说明点击了下一个月
                    calendar.nextMonth();
                } else {
                    // 点击当前月，重置其他日期背景，并给当前点击日期设置背景
                    calendar.removeAllBgColor();
                    calendar.setCalendarDayBgColor(dateFormat, R.drawable.calendar_date_focused);
                    selectedDate = dateFormat;
                    String[] timeData = selectedDate.split("-");
                    String selectYear = timeData[0];
                    String selectMonth = timeData[1];
                    String selectDay = timeData[2];
                    tv_statis_time.setText(selectYear + "年" + selectMonth + "月" + selectDay + "日");
                    // The picked day becomes both ends of the range, so the reload covers that
                    // single day.
                    startTime = dateFormat;
                    endTime = dateFormat;
                    loadStatistics();
                    // Closes the popup that this call stored in calendarPopup.
                    calendarPopup.dismiss();
                }
            }
        });
        // Keeps the header in step when the calendar moves by arrows or by clicks on
        // neighbouring-month days.
        calendar.setOnCalendarDateChangedListener(new KCalendar.OnCalendarDateChangedListener() {
            @Override
            public void onCalendarDateChanged(int year, int month) {
                tv_calendar_month.setText(year + "年" + month + "月");
            }
        });
        RelativeLayout rl_last_month = (RelativeLayout) view.findViewById(R.id.popupwindow_calendar_last_month);
        rl_last_month.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendar.lastMonth();
            }
        });
        RelativeLayout rl_next_month = (RelativeLayout) view.findViewById(R.id.popupwindow_calendar_next_month);
        rl_next_month.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendar.nextMonth();
            }
        });
        // Focusable with an outside-touchable flag and a background drawable, so a tap outside the
        // popup dismisses it.
        calendarPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        calendarPopup.setTouchable(true);
        calendarPopup.setOutsideTouchable(true);
        calendarPopup.setFocusable(true);
        calendarPopup.setBackgroundDrawable(ContextCompat.getDrawable(TakeOutYiDStaResultActivity.this, R.drawable.shape_popwindow_background));
        // The popup drops down below the toolbar.
        calendarPopup.showAsDropDown(mToolbar);

    }

    /**
     * Both getters return null until the first successful response.
     */
    public ChargeStatis getChargeStatis() {
        return chargeStatis;
    }

    public SalesStatis getSalesStatis() {
        return salesStatis;
    }
}
