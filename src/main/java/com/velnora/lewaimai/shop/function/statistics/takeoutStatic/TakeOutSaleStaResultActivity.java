/*
 * Shows one shop's takeout revenue for a date range as a pie chart, switching between revenue
 * composition and payment methods as the user swipes. initData reads the saved credentials and the
 * intent extras, then calls requestStatistics. The response callback stores totalAmount,
 * chargeStatis and salesStatis and installs a four-page adapter. onPageSelected then redraws the
 * chart from those fields through setSalesPieData or setChargePieData, with center text from
 * buildTotalAmountSpan. The calendar popup picks a single day, rewrites startTime and endTime, and
 * repeats the same request and redraw cycle.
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

public class TakeOutSaleStaResultActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    /**
     * Request mark sent with the statistics call and checked in requestSuccess, so only this
     * response is parsed into the chart fields.
     */
    private static final int SALES_REQUEST = 1;
    /**
     * Range start sent to the server; from the intent it may be a bare date or a date with a time
     * after a space, and a calendar pick makes it the day's 00:00:00.
     */
    private String startTime;
    private String endTime;
    private String shopId;
    private String shopName;
    /**
     * Backs StatisPagerAdapter; it stays empty until a successful response fills it.
     */
    private List<BaseFragment> fragments;
    private StatisPagerAdapter pagerAdapter;
    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.tv_statis_time)
    TextView tv_statis_time;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.tv_show_type)
    TextView tv_show_type;
    @BindView(R.id.pieChart)
    PieChart mChart;
    @BindView(R.id.vp_sales)
    ViewPager vp_sales;
    @BindView(R.id.iv_dot1)
    ImageView iv_dot1;
    @BindView(R.id.iv_dot2)
    ImageView iv_dot2;

    /**
     * Grand total as returned by the server; it is the divisor for every slice share and is parsed
     * as a number in buildTotalAmountSpan.
     */
    private String totalAmount;
    private DecimalFormat moneyFormat;
    private PopupWindow calendarPopup;
    /**
     * Last day picked in the calendar popup, in year-month-day form with '-' separators; null
     * until the first pick.
     */
    private String selectedDate = null;
    private SharedPreferences prefs;
    private String username;
    private String password;
    private ChargeStatis chargeStatis;
    private SalesStatis salesStatis;

    @Override
    public void initData() {
        // Credentials saved at login are read here because every statistics request carries them.
        prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        moneyFormat = new DecimalFormat("#0.00");
        Intent intent = getIntent();
        fragments = new ArrayList<>();
        if (getIntent() != null) {
            startTime = intent.getStringExtra("order_start_time");
            endTime = intent.getStringExtra("order_end_time");
            shopId = intent.getStringExtra("shopId");
            shopName = intent.getStringExtra("shopName");
            // With no end time the range collapses to the start day.
            if (TextUtils.isEmpty(endTime)) {
                endTime = startTime;
            }
            // The request starts here, so the chart and pager stay empty until the callback runs.
            requestStatistics();
        }

    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_takeout_sale_statistcs_result);
        ButterKnife.bind(this);
        mToolbar.setTitleText("外卖营业额统计");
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
        //日历
        String begin_year = null;
        String begin_month = null;
        String begin_day = null;
        String end_year = null;
        String end_month = null;
        String end_day = null;
        // A start time that contains a space has its date part before the space split on '-';
        // otherwise the whole string is split as a date.
        if (!TextUtils.isEmpty(startTime)) {
            if (startTime.contains(" ")) {
                begin_year = startTime.split(" ")[0].split("-")[0];
                begin_month = startTime.split(" ")[0].split("-")[1];
                begin_day = startTime.split(" ")[0].split("-")[2];
            } else {
                begin_year = startTime.split("-")[0];
                begin_month = startTime.split("-")[1];
                begin_day = startTime.split("-")[2];
            }
        }
        if (!TextUtils.isEmpty(endTime)) {
            // Splitting on the space first gives the same date part whether or not a time follows,
            // so one branch covers both forms.
            end_year = endTime.split(" ")[0].split("-")[0];
            end_month = endTime.split(" ")[0].split("-")[1];
            end_day = endTime.split(" ")[0].split("-")[2];
        }
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            tv_statis_time.setText(begin_year + "年" + begin_month + "月" + begin_day + "日—" + end_year + "年" + end_month + "月" + end_day + "日");
        }
        if (!TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime)){
            tv_statis_time.setText(begin_year + "年" + begin_month + "月" + begin_day + "日");
        }
        // In percent mode the chart shows each entry as its share of the entry sum, so both raw
        // fractions and the equal fallback weights render as percentages.
        mChart.setUsePercentValues(true);
        mChart.setExtraOffsets(5, 10, 5, 5);//设置饼状图在X轴和Y轴中的位置
        mChart.setDragDecelerationFrictionCoef(0.95f);//设置拖动后转动减速的摩擦系数
        mChart.setHoleColor(Color.TRANSPARENT);//饼状图中心圆的颜色
        mChart.setTransparentCircleColor(Color.WHITE);
        mChart.setTransparentCircleAlpha(110);

        mChart.setHoleRadius(BaseApplication.pieHoleRadius);//设置饼状图中心圆的半径长度
        mChart.setTransparentCircleRadius(BaseApplication.pieTransparentCircleRadius);//设置饼状图中心圆的镂空圆的半径长度

        mChart.setDrawCenterText(true);

        mChart.setRotationAngle(0);
        mChart.setRotationEnabled(true);
        mChart.setHighlightPerTapEnabled(true);
        mChart.setDescription("");//设置饼状图右下角注释文字
        mChart.setNoDataText("加载数据中，请稍等...");

        mChart.getLegend().setEnabled(false);//隐藏图例（底部的标签）

        // Animates the first drawing of the chart along the Y axis.
        mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Handles every response from requestStatistics, both the first load and each calendar pick.
     */
    private BaseCallBack requestCallback = new BaseCallBack() {
        Gson gson = new Gson();

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // Failure JSON goes to ActivityUtils.processingAccountFreeze, which receives this
            // activity as its context.
            ActivityUtils.processingAccountFreeze(TakeOutSaleStaResultActivity.this, jsonObj);
        }

        @Override
        public void requestPassWordError(int mark) {
            // A password error sends the user to the login screen.
            startActivity(new Intent(TakeOutSaleStaResultActivity.this, LoginActivity.class));
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            if (mark == SALES_REQUEST) {
                // Maps the response into the total plus the two figure groups that onPageSelected
                // reads, so these fields must be set before any page is selected.
                TakeOutSaleStatisticsResponse saleStatistcsResponse = gson.fromJson(jsonObj.toString(), TakeOutSaleStatisticsResponse.class);
                totalAmount = saleStatistcsResponse.data.charge_type_count;
                chargeStatis = new ChargeStatis(saleStatistcsResponse.data.online_count, saleStatistcsResponse.data.member_count, saleStatistcsResponse.data.offline_count);
                salesStatis = new SalesStatis(saleStatistcsResponse.data.food_price_count, saleStatistcsResponse.data.rechive_count, saleStatistcsResponse.data.promotion_count, saleStatistcsResponse.data.dabao_money_count, saleStatistcsResponse.data.delivery_fee_count, saleStatistcsResponse.data.addservice_count, saleStatistcsResponse.data.order_field_fee_count);
                // Each success clears the list and installs a new adapter, so a calendar
                // re-request rebuilds the pager from scratch.
                fragments.clear();
                // The sequence sales, payment, sales, payment gives a looping pager: the two end
                // pages act only as landing spots that onPageSelected redirects to their middle
                // twins.
                fragments.add(new SalesFragment());
                fragments.add(new ChargeFragment());
                fragments.add(new SalesFragment());
                fragments.add(new ChargeFragment());
                pagerAdapter = new StatisPagerAdapter(getSupportFragmentManager());
                vp_sales.setAdapter(pagerAdapter);
                // Starting on item 1, the first payment page, leaves a page on each side so the
                // user can swipe in either direction.
                vp_sales.setCurrentItem(1);

            }
        }

        @Override
        public void requstJsonError(Object statusCode, int mark, Exception jsonException) {

        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }
    };

    /**
     * Builds the chart's center text: a label line, then the total with two decimals, for example
     * a total of 123.4 shown as ￥123.40.
     */
    private SpannableString buildTotalAmountSpan() {
        SpannableString spannableString = new SpannableString("外卖营业额总计" + "\n￥" + moneyFormat.format(Double.parseDouble(totalAmount)));
        StyleSpan styleSpan = new StyleSpan(Typeface.NORMAL);
        spannableString.setSpan(styleSpan, 0, spannableString.length(), 0);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#fd9600"));
        // The label has seven characters, plus the newline at index 7, so index 8 is where the
        // currency sign and amount begin; this is the part colored orange and enlarged 2.5x.
        spannableString.setSpan(foregroundColorSpan, 8, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(2.5f);
        spannableString.setSpan(relativeSizeSpan, 8, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        RelativeSizeSpan relativeSizeSpan1 = new RelativeSizeSpan(1.3f);
        // Indices 0 to 8 cover the label and the newline, which are enlarged 1.3x.
        spannableString.setSpan(relativeSizeSpan1, 0, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Serves pages straight from the activity's fragments list, so the page count follows whatever
     * the last response put there.
     */
    class StatisPagerAdapter extends FragmentPagerAdapter {


        public StatisPagerAdapter(FragmentManager fm) {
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
     * Sends the credentials, the current startTime and endTime, and shopId to the takeout sales
     * statistics URL, tagged with SALES_REQUEST.
     */
    private void requestStatistics() {
        HashMap<String, String> params = TakeOutOrderStatisticsRequest.takeOutOrderStatisticsRequest(username, password, HttpUrl.gettakeoutsalesta, startTime, endTime, shopId);
        OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.gettakeoutsalesta, requestCallback, SALES_REQUEST, this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Position 0 is the copy of the sales page at the left end; jumping to 2 without animation
        // keeps the loop going.
        if (position == 0) {
            vp_sales.setCurrentItem(2, false);
            tv_show_type.setText("营业额构成");
            iv_dot1.setImageResource(R.mipmap.grey_dot);
            iv_dot2.setImageResource(R.mipmap.green_dot);
            //设置中心圆内的文字
            mChart.setCenterText(buildTotalAmountSpan());
            setSalesPieData(salesStatis.food_price_count, salesStatis.dabao_money_count, salesStatis.delivery_fee_count, salesStatis.addservice_count, salesStatis.order_field_fee_count);

            // Reassigning lets the position 2 branch below run as well.
            position = 2;
        }
        if (position == 1) {
            tv_show_type.setText("支付方式");
            iv_dot1.setImageResource(R.mipmap.green_dot);
            iv_dot2.setImageResource(R.mipmap.grey_dot);
            //设置中心圆内的文字
            mChart.setCenterText(buildTotalAmountSpan());
            setChargePieData(chargeStatis.online_count, chargeStatis.member_count, chargeStatis.offline_count);
        }
        if (position == 2) {
            tv_show_type.setText("营业额构成");
            iv_dot1.setImageResource(R.mipmap.grey_dot);
            iv_dot2.setImageResource(R.mipmap.green_dot);
            //设置中心圆内的文字
            mChart.setCenterText(buildTotalAmountSpan());
            setSalesPieData(salesStatis.food_price_count, salesStatis.dabao_money_count, salesStatis.delivery_fee_count, salesStatis.addservice_count, salesStatis.order_field_fee_count);
        }
        // Position 3 is the copy of the payment page at the right end; jumping back to 1 without
        // animation closes the loop.
        if (position == 3) {
            vp_sales.setCurrentItem(1, false);
            tv_show_type.setText("支付方式");
            iv_dot1.setImageResource(R.mipmap.green_dot);
            iv_dot2.setImageResource(R.mipmap.grey_dot);
            //设置中心圆内的文字
            mChart.setCenterText(buildTotalAmountSpan());
            setChargePieData(chargeStatis.online_count, chargeStatis.member_count, chargeStatis.offline_count);
        }


    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Each getter returns the figures from the last successful response, or null before one
     * arrives.
     */
    public ChargeStatis getChargeStatis() {
        return chargeStatis;
    }

    public SalesStatis getSalesStatis() {
        return salesStatis;
    }

    /**
     * Draws the payment-method pie from three amounts given as numeric strings, each divided by
     * totalAmount.
     */
    private void setChargePieData(String onlinePay, String memberPay, String cashPay) {
        float proportion0;
        float proportion1;
        float proportion2;
        // If the total is empty or zero, three equal 33 weights are drawn instead of dividing by
        // zero. Example: total 200, online 150, member 0, cash 50 gives 0.75, 0 and 0.25.
        if ((TextUtils.isEmpty(totalAmount) ? 0 : Float.parseFloat(totalAmount)) == 0) {
            proportion0 = 33f;
            proportion1 = 33f;
            proportion2 = 33f;
        } else {
            float one = Float.parseFloat(onlinePay);
            float two = Float.parseFloat(memberPay);
            float three = Float.parseFloat(cashPay);
            proportion0 = one / Float.parseFloat(totalAmount);
            proportion1 = two / Float.parseFloat(totalAmount);
            proportion2 = three / Float.parseFloat(totalAmount);
        }
        // Zero shares get no entry, so the example above draws two slices.
        ArrayList<PieEntry> yValues = new ArrayList<>();
        //设置百分比

        if ((float) 0 != proportion0) {
            yValues.add(new PieEntry(proportion0, ""));
        }
        if ((float) 0 != proportion1) {
            yValues.add(new PieEntry(proportion1, ""));
        }
        if ((float) 0 != proportion2) {
            yValues.add(new PieEntry(proportion2, ""));
        }

        PieDataSet dataSet = new PieDataSet(yValues, " ");
        dataSet.setSliceSpace(0f);//设置每个饼状图之间的距离
        // Converts 5 dp to pixels for the selected slice's offset; at 480 dpi this is 5 * 3 = 15.
        dataSet.setSelectionShift(5f * (getResources().getDisplayMetrics().densityDpi / 160f));//设置选中的饼状图离中心圆的距离

        // Colors are added under the same zero tests as the entries, so each color stays paired
        // with its slice even when some slices are skipped.
        ArrayList<Integer> colors = new ArrayList<>();
        if ((float) 0 != proportion0) {
            colors.add(Color.parseColor("#43a639"));
        }
        if ((float) 0 != proportion1) {
            colors.add(Color.parseColor("#a15093"));
        }
        if ((float) 0 != proportion2) {
            colors.add(Color.parseColor("#01A3E3"));
        }

        //设置各扇区的颜色
        dataSet.setColors(colors);

        PieData pieData = new PieData(dataSet);
        PercentFormatter percentFormat = new PercentFormatter();
        // Formats the slice labels as percentages.
        pieData.setValueFormatter(percentFormat);
        pieData.setValueTextSize(BaseApplication.pieValueTextSize);
        pieData.setValueTextColor(Color.WHITE);//饼状图的数据的颜色

        mChart.setData(pieData);

        // Clears any slice highlight left from the previous data set.
        mChart.highlightValues(null);

        mChart.invalidate();//刷新图表

    }

    /**
     * Draws the revenue composition pie from five amounts given as numeric strings, each divided
     * by totalAmount.
     */
    private void setSalesPieData(String foods, String packageFee, String deliveryFee, String serviceFee, String dinnerFee) {
        float proportion0;
        float proportion1;
        float proportion2;
        float proportion3;
        float proportion4;
        // An empty or zero total falls back to five equal 20 weights, so the chart shows five
        // equal slices rather than a division by zero.
        if ((TextUtils.isEmpty(totalAmount) ? 0 : Float.parseFloat(totalAmount)) == 0) {
            proportion0 = 20f;
            proportion1 = 20f;
            proportion2 = 20f;
            proportion3 = 20f;
            proportion4 = 20f;
        } else {
            float one = Float.parseFloat(foods);
            float two = Float.parseFloat(packageFee);
            float three = Float.parseFloat(deliveryFee);
            float four = Float.parseFloat(serviceFee);
            float five = Float.parseFloat(dinnerFee);
            proportion0 = one / Float.parseFloat(totalAmount);
            proportion1 = two / Float.parseFloat(totalAmount);
            proportion2 = three / Float.parseFloat(totalAmount);
            proportion3 = four / Float.parseFloat(totalAmount);
            proportion4 = five / Float.parseFloat(totalAmount);
        }
        ArrayList<PieEntry> yValues = new ArrayList<>();
        //设置百分比

        if ((float) 0 != proportion0) {
            yValues.add(new PieEntry(proportion0, ""));
        }
        if ((float) 0 != proportion1) {
            yValues.add(new PieEntry(proportion1, ""));
        }
        if ((float) 0 != proportion2) {
            yValues.add(new PieEntry(proportion2, ""));
        }
        if ((float) 0 != proportion3) {
            yValues.add(new PieEntry(proportion3, ""));
        }
        if ((float) 0 != proportion4) {
            yValues.add(new PieEntry(proportion4, ""));
        }

        PieDataSet dataSet = new PieDataSet(yValues, " ");
        dataSet.setSliceSpace(0f);//设置每个饼状图之间的距离
        dataSet.setSelectionShift(5f * (getResources().getDisplayMetrics().densityDpi / 160f));//设置选中的饼状图离中心圆的距离

        // Colors are filtered by the same zero tests as the entries, so each color stays aligned
        // with its slice.
        ArrayList<Integer> colors = new ArrayList<>();
        if ((float) 0 != proportion0) {
            colors.add(Color.parseColor("#43a639"));
        }
        if ((float) 0 != proportion1) {
            colors.add(Color.parseColor("#04a3e7"));
        }
        if ((float) 0 != proportion2) {
            colors.add(Color.parseColor("#003366"));
        }
        if ((float) 0 != proportion3) {
            colors.add(Color.parseColor("#a15093"));
        }
        if ((float) 0 != proportion4) {
            colors.add(Color.parseColor("#FFCC66"));
        }

        //设置各扇区的颜色
        dataSet.setColors(colors);

        PieData pieData = new PieData(dataSet);
        PercentFormatter percentFormat = new PercentFormatter();
        pieData.setValueFormatter(percentFormat);
        pieData.setValueTextSize(BaseApplication.pieValueTextSize);
        pieData.setValueTextColor(Color.WHITE);//饼状图的数据的颜色

        mChart.setData(pieData);

        mChart.highlightValues(null);

        mChart.invalidate();//刷新图表

    }

    /**
     * Builds and shows a one-day calendar picker under the toolbar; picking a day in the displayed
     * month resets the range to that day and requests the statistics again.
     */
    private void showCalendarPopup() {
        //利用layoutInflater获得View
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        //获取popupwindow的布局
        View popup_view = layoutInflater.inflate(R.layout.pop_calendar2, null);
        //月份文字信息展示
        final TextView calendarMonth = (TextView) popup_view.findViewById(R.id.popupwindow_calendar_month);
        //日历控件
        final KCalendar calendar = (KCalendar) popup_view.findViewById(R.id.popupwindow_calendar);
        //初始化
        calendarMonth.setText(calendar.getCalendarYear() + "年" + calendar.getCalendarMonth() + "月");
        // 针对已选择的日期进行标注
        if (selectedDate != null) {
            // 获取年月
            int year = Integer.parseInt(selectedDate.substring(0,
                    selectedDate.indexOf("-")));
            // The month is the text between the first and last '-' of selectedDate.
            int month = Integer.parseInt(selectedDate.substring(
                    selectedDate.indexOf("-") + 1, selectedDate.lastIndexOf("-")));
            calendarMonth.setText(year + "年" + month + "月");
            // Reopens the calendar on the month of the earlier pick so that day can be
            // highlighted.
            calendar.showCalendar(year, month);
            // 对已经选中的日期进行的背景颜色的修改
            calendar.setCalendarDayBgColor(selectedDate,
                    R.drawable.calendar_date_focused);

        }
        //日历控件日期点击监听
        calendar.setOnCalendarClickListener(new KCalendar.OnCalendarClickListener() {
            // Cells outside the shown month carry the neighbouring month's dates, so a tap on one
            // turns the page instead of selecting the day.
            public void onCalendarClick(int row, int col, String dateFormat) {
                //判断为非选中日期的布局
                int month = Integer.parseInt(dateFormat
                        .substring(
                                dateFormat.indexOf("-") + 1,
                                dateFormat.lastIndexOf("-")));
                // A difference of 1, or -11 across a year end, means the tapped day is in the
                // previous month. For example, a tap on a December cell while January is shown
                // gives 1 - 12 = -11.
                if (calendar.getCalendarMonth() - month == 1//跨年跳转
                        || calendar.getCalendarMonth() - month == -11) {
                    //上个月
                    calendar.lastMonth();
                } else if (month - calendar.getCalendarMonth() == 1 //跨年跳转
                        || month - calendar.getCalendarMonth() == -11) {
                    //下个月
                    calendar.nextMonth();
                } else {
                    // 对已经选中的日期进行的背景颜色的修改
                    calendar.removeAllBgColor();
                    // Only one day stays highlighted: all earlier highlights are removed first.
                    calendar.setCalendarDayBgColor(dateFormat,
                            R.drawable.calendar_date_focused);
                    selectedDate = dateFormat;//最后返回给全局 selectedDate--->点击天数
                    String date = selectedDate;
                    String year = date.split("-")[0];
                    String month_date = date.split("-")[1];
                    String day = date.split("-")[2];
                    tv_statis_time.setText(year + "年" + month_date + "月" + day + "日");
                    // A picked day covers the whole day, from 00:00:00 to 23:59:59.
                    startTime = date + " 00:00:00";
                    endTime = date + " 23:59:59";
                    requestStatistics();
                    // The popup closes right after the request is sent; the chart updates when the
                    // response arrives.
                    calendarPopup.dismiss();
                }
            }
        });
        //日历控件日期改变监听
        calendar.setOnCalendarDateChangedListener(new KCalendar.OnCalendarDateChangedListener() {
            public void onCalendarDateChanged(int year, int month) {
                calendarMonth.setText(year + "年" + month + "月");
            }
        });
        //上月图标监听
        RelativeLayout last = (RelativeLayout) popup_view.findViewById(R.id.popupwindow_calendar_last_month);
        last.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                calendar.lastMonth();
            }
        });
        //下月图标监听
        RelativeLayout next = (RelativeLayout) popup_view.findViewById(R.id.popupwindow_calendar_next_month);
        next.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                calendar.nextMonth();
            }
        });


        // The popup spans the screen width and is focusable, so a touch outside it or the back key
        // dismisses it.
        calendarPopup = new PopupWindow(popup_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        calendarPopup.setTouchable(true);
        //设置点击外部可以dismiss
        calendarPopup.setOutsideTouchable(true);
        // 设置弹出窗体可获取焦点
        calendarPopup.setFocusable(true);
        calendarPopup.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_popwindow_background));
        // The popup is shown as a drop-down below the toolbar.
        calendarPopup.showAsDropDown(mToolbar);
    }
}
