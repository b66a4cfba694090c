/*
 * Shows errand revenue statistics for one errand category over a date range taken from the
 * launching intent, fetches the totals from the server and draws them as a pie chart. initData
 * reads the stored credentials and the intent extras, then sends the request. initView reads
 * fields that initData fills, so its header text depends on initData having run first. The success
 * callback keeps the parsed response, copies the payment-method counts, and fills a four-page
 * ViewPager that alternates fee and payment pages. onPageSelected redraws the chart for the page
 * shown and silently jumps from the outer pages to the inner ones, so swiping loops between the
 * two views. A calendar popup lets the user pick one day, which replaces both bounds and repeats
 * the request.
 */
package com.velnora.lewaimai.shop.function.statistics.errandStatic;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.github.mikephil.charting.components.Legend;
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
import com.velnora.lewaimai.shop.bean.statistics.ErrandAddServiceRequst;
import com.velnora.lewaimai.shop.bean.statistics.ErrandAddServiceResponse;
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

public class ErrandFeeStaResultActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    /**
     * Mark that tags the statistics request. requestData passes the literal 1, which equals this
     * value, and requestSuccess only handles responses carrying it.
     */
    private static final int ERRAND_STA_REQUEST = 1;
    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.tv_statis_time)
    TextView tv_statis_time;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.pieChart)
    PieChart mChart;
    @BindView(R.id.vp_sales)
    ViewPager vp_sales;
    @BindView(R.id.tv_show_type)
    TextView tv_show_type;
    @BindView(R.id.iv_dot1)
    ImageView iv_dot1;
    @BindView(R.id.iv_dot2)
    ImageView iv_dot2;
    /**
     * Last day picked in the calendar popup, as the year-month-day string KCalendar passes to its
     * click listener. It stays null until the first pick, and while it is null the popup opens on
     * the calendar's own default month.
     */
    private String selectedDate = null;
    private SharedPreferences prefs;
    /**
     * Credentials read from shared preferences and sent with every request. Each is an empty
     * string when nothing is stored.
     */
    private String userName;
    private String password;
    /**
     * Range bounds from the intent, possibly with a time part after a space. endTime falls back to
     * startTime when it is empty, and a calendar pick sets both to the same day.
     */
    private String startTime;
    private String endTime;
    private String errandId;
    private String errandTitle;
    private PopupWindow popupWindow;
    /**
     * Overall total as the server's string. It is the denominator for every slice and the amount
     * shown in the chart centre, and it must parse as a number.
     */
    private String chargeTypeCount;
    /**
     * Two decimals with at least one integer digit, so 12.5 gives "12.50" and .456 gives "0.46".
     */
    private DecimalFormat moneyFormat;
    /**
     * Pages backing the ViewPager. The adapter reads this list directly, and each successful
     * response rebuilds it.
     */
    private List<BaseFragment> fragments;
    private ErrandFeePagerAdapter pagerAdapter;
    /**
     * Per-payment-method totals copied from the response. showPaymentChart reads them, and
     * getOrderType returns null until the first success.
     */
    private ErrandOrderType orderType;
    private ErrandAddServiceFee serviceFee;
    /**
     * Last parsed server response, null until the first success. The fee chart and getServiceInfo
     * read its data.
     */
    private ErrandAddServiceResponse response;

    @Override
    public void onClick(View v) {
    }

    /**
     * Receives every outcome of the statistics request. The int mark tells which request the
     * outcome belongs to.
     */
    private BaseCallBack callBack = new BaseCallBack() {
        // One Gson instance, reused for every response this callback parses.
        Gson gson = new Gson();

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // Hands the server's error JSON to ActivityUtils for account-freeze processing.
            ActivityUtils.processingAccountFreeze(ErrandFeeStaResultActivity.this, jsonObj);
        }

        @Override
        public void requestPassWordError(int mark) {
            // Opens the login screen and does not finish this activity.
            startActivity(new Intent(ErrandFeeStaResultActivity.this, com.velnora.lewaimai.shop.LoginActivity.class));
        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {

        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            if (mark == ERRAND_STA_REQUEST) {
                // Parses the whole reply into response, which the page-change handler and
                // getServiceInfo then read.
                response = gson.fromJson(jsonObj.toString(), ErrandAddServiceResponse.class);
                chargeTypeCount = response.data.charge_type_count;
                // Copies the three payment counts into an ErrandOrderType so the payment pages and
                // getOrderType can read them.
                orderType = new ErrandOrderType();
                orderType.member = response.data.member_count;
                orderType.offline = response.data.offline_count;
                orderType.online = response.data.online_count;
                serviceFee = new ErrandAddServiceFee();
                serviceFee.addservice_money = response.data.addservice_count;
                serviceFee.errand_money = response.data.delivery_fee_count;

                // Clearing first keeps the list at exactly four pages when a calendar pick repeats
                // the request.
                fragments.clear();
                // Pages 0 to 3 hold fee, payment, fee and payment. Pages 0 and 3 are wrap copies
                // that onPageSelected leaves at once.
                fragments.add(new ErrandAddServiceFragment());
                fragments.add(new OrderTypeFragment());
                fragments.add(new ErrandAddServiceFragment());
                fragments.add(new OrderTypeFragment());
                // A fresh adapter makes the pager take the newly built fragments instead of the
                // earlier ones.
                pagerAdapter = new ErrandFeePagerAdapter(getSupportFragmentManager());
                vp_sales.setAdapter(pagerAdapter);
                // Starts on page 1, the inner payment page, so both wrap pages can be reached by
                // swiping.
                vp_sales.setCurrentItem(1);
            }
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }
    };

    @Override
    public void initData() {
        prefs = BaseApplication.getSharedPrefs();
        userName = prefs.getString("username", "");
        password = prefs.getString("password", "");
        // Money format used by buildRevenueTitle for the chart's centre amount.
        moneyFormat = new DecimalFormat("#0.00");
        Intent intent = getIntent();
        // With no intent nothing is requested, and fragments stays null.
        if (intent != null) {
            startTime = intent.getStringExtra("order_start_time");
            endTime = intent.getStringExtra("order_end_time");
            errandId = intent.getStringExtra("errandId");
            errandTitle = intent.getStringExtra("errandTitle");
            // An empty end time means a single day, so the request sends startTime as both bounds.
            if(TextUtils.isEmpty(endTime)){
                endTime = startTime;
            }
            // The list must exist before requestData, because the success callback fills it.
            fragments = new ArrayList<>();
            requestData();
        }
    }

    @Override
    public void initView() {
        // The layout must be set and ButterKnife bound before any of the @BindView fields below
        // are used.
        setContentView(R.layout.activity_errand_fee_sta_result);
        ButterKnife.bind(this);
        mToolbar.setTitleText(" 跑腿营业额统计");
        mToolbar.setImageViewMenuIcon(R.mipmap.calendar);
        // Back closes the screen, and the calendar icon opens the single-day picker.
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

        tv_shop_name.setText("跑腿分类：" + errandTitle);
        // Registers this activity so every page change redraws the chart and the caption.
        vp_sales.addOnPageChangeListener(this);

        String start_year = null;
        String start_month = null;
        String start_day = null;
        String end_year = null;
        String end_month = null;
        String end_day = null;

        // When startTime contains a space, only the date part before it is split on "-", giving
        // year, month and day. Either form needs three dash-separated parts.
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

        // Splitting on a space first works with or without a time part, because a string with no
        // space splits into itself.
        if (!TextUtils.isEmpty(endTime)) {
            end_year = endTime.split(" ")[0].split("-")[0];
            end_month = endTime.split(" ")[0].split("-")[1];
            end_day = endTime.split(" ")[0].split("-")[2];
        }

        // With both bounds present this shows "Y年M月D日—Y年M月D日". A single-day request shows the same
        // date on both sides.
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            tv_statis_time.setText(start_year + "年" + start_month + "月" + start_day + "日—"
                    + end_year + "年" + end_month + "月" + end_day + "日");
        }

        if (!TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime)) {
            tv_statis_time.setText(start_year + "年" + start_month + "月" + start_day + "日");
        }

        // With percent values on, each slice is shown as a share of the sum of all entries. The
        // fractions built by the show methods therefore need not add up to one.
        mChart.setUsePercentValues(true);
        mChart.setExtraOffsets(5.f, 10, 5.f, 5.f);
        mChart.setDragDecelerationFrictionCoef(0.95f);

        mChart.setHoleColor(Color.TRANSPARENT);  //设置中间空心的颜色

        mChart.setTransparentCircleColor(Color.WHITE);
        mChart.setTransparentCircleAlpha(110);

        // Radii come from app-wide settings in BaseApplication.
        mChart.setHoleRadius(BaseApplication.pieHoleRadius);
        mChart.setTransparentCircleRadius(BaseApplication.pieTransparentCircleRadius);

        mChart.setDrawCenterText(true);

        mChart.setRotationAngle(0);
        // enable rotation of the chart by touch
        mChart.setRotationEnabled(true);
        mChart.setHighlightPerTapEnabled(true);

        // The description and legend are hidden, so slice colours are the only key on screen.
        mChart.setDescription("");  //设置描述
        mChart.setNoDataText("加载数据中，请稍等...");  //设置没有数据在图表中展示的文字
        Legend l = mChart.getLegend();
        l.setEnabled(false);
        // Grows the slices vertically over 1400 ms when the chart first draws.
        mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
    }

    /**
     * Serves the activity's fragments list, so its page count follows that list's size.
     */
    class ErrandFeePagerAdapter extends FragmentPagerAdapter {

        public ErrandFeePagerAdapter(FragmentManager fm) {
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

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Keeps the caption, the two indicator dots and the chart in step with the page. The outer
     * pages jump to their inner twins, so the pager loops. 0 goes to 2 and 3 goes to 1, and only
     * pages 1 and 2 are ever left showing.
     */
    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            // The jump has no animation, so the switch to the twin page is not seen.
            vp_sales.setCurrentItem(2, false);
            tv_show_type.setText("服务费构成");
            iv_dot1.setImageResource(R.mipmap.grey_dot);
            iv_dot2.setImageResource(R.mipmap.green_dot);
            mChart.setCenterText(buildRevenueTitle());
            // Reads response.data, so this depends on a successful response having arrived.
            ErrandAddServiceResponse.ErrandServiceInfo data = response.data;
            showServiceFeeChart(data.delivery_fee_count, data.shop_price_count, data.tip_count, data.special_count, data.addservice_count, data.gexing_count);
            // Reassigning position lets the position 2 block below run as well, and that block
            // sets the same texts and chart again.
            position = 2;
        }
        if (position == 1) {
            tv_show_type.setText("支付方式");
            iv_dot1.setImageResource(R.mipmap.green_dot);
            iv_dot2.setImageResource(R.mipmap.grey_dot);
            mChart.setCenterText(buildRevenueTitle());
            showPaymentChart(orderType.online, orderType.offline, orderType.member);
        }
        if (position == 2) {
            tv_show_type.setText("服务费构成");
            iv_dot1.setImageResource(R.mipmap.grey_dot);
            iv_dot2.setImageResource(R.mipmap.green_dot);
            mChart.setCenterText(buildRevenueTitle());
            ErrandAddServiceResponse.ErrandServiceInfo data = response.data;
            showServiceFeeChart(data.delivery_fee_count, data.shop_price_count, data.tip_count, data.special_count, data.addservice_count, data.gexing_count);
        }
        if (position == 3) {
            // Page 3 is the wrap copy of the payment page, so the pager jumps back to page 1
            // without animation.
            vp_sales.setCurrentItem(1, false);
            tv_show_type.setText("支付方式");
            iv_dot1.setImageResource(R.mipmap.green_dot);
            iv_dot2.setImageResource(R.mipmap.grey_dot);
            mChart.setCenterText(buildRevenueTitle());
            showPaymentChart(orderType.online, orderType.offline, orderType.member);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Builds the centre text. "跑腿营业额总计" has 7 characters and, with the newline, fills indices 0 to
     * 7 at 1.3 times size. From index 8 on, "￥" and the amount use the accent colour at 2.5 times
     * size, so "1234.5" becomes "跑腿营业额总计\n￥1234.50".
     */
    private SpannableString buildRevenueTitle() {
        SpannableString title = new SpannableString("跑腿营业额总计" + "\n￥" + moneyFormat.format(Double.parseDouble(chargeTypeCount)));
        title.setSpan(new StyleSpan(Typeface.NORMAL), 0, title.length(), 0);
        title.setSpan(new ForegroundColorSpan(Color.parseColor("#fd9600")), 8, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        title.setSpan(new RelativeSizeSpan(2.5f), 8, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        title.setSpan(new RelativeSizeSpan(1.3f), 0, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return title;
    }

    /**
     * Builds the parameters from the credentials, the endpoint, the current range and the errand
     * id, then runs the request. The result reaches callBack with mark 1.
     */
    private void requestData() {
        HashMap<String, String> params = ErrandAddServiceRequst.ErrandAddServiceRequst(userName, password, HttpUrl.getErrandAddServiceSta, startTime, endTime, errandId);
        OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.getErrandAddServiceSta, callBack, 1, this);
    }

    public ErrandOrderType getOrderType() {
        return orderType;
    }

    /**
     * Each slice is a method's count divided by chargeTypeCount. With a total of 200, online 150,
     * offline 50 and member 0, the slices are 0.75 and 0.25, the member slice is dropped, and the
     * chart shows 75% and 25%. A zero total gives three equal slices of 33.
     */
    private void showPaymentChart(String online, String offline, String member) {
        float total = 0;
        if (!TextUtils.isEmpty(chargeTypeCount)) {
            total = Float.parseFloat(chargeTypeCount);
        }
        float member_percent = 0;
        float online_percent = 0;
        float offline_percent = 0;
        if (total == 0) {
            member_percent = 33;
            online_percent = 33;
            offline_percent = 33;
        } else {
            float member_count = Float.parseFloat(member);
            float online_count = Float.parseFloat(online);
            float offline_count = Float.parseFloat(offline);
            member_percent = member_count / total;
            online_percent = online_count / total;
            offline_percent = offline_count / total;
        }
        ArrayList<PieEntry> yVals1 = new ArrayList<PieEntry>();
        // Zero slices are skipped. The colour list below uses the same tests in the same order, so
        // each colour stays paired with its slice.
        if (0 != online_percent) {
            yVals1.add(new PieEntry(online_percent, ""));
        }
        if (0 != offline_percent) {
            yVals1.add(new PieEntry(offline_percent, ""));
        }
        if (0 != member_percent) {
            yVals1.add(new PieEntry(member_percent, ""));
        }

        PieDataSet dataSet = new PieDataSet(yVals1, " ");
        dataSet.setSliceSpace(0);
        // Turns 5 dp into pixels: densityDpi / 160 * 5, so a 480 dpi screen gives 15 px.
        dataSet.setSelectionShift(getResources().getDisplayMetrics().densityDpi / 160f * 5);

        ArrayList<Integer> colors = new ArrayList<Integer>();

        if (0 != online_percent) {
            colors.add(Color.parseColor("#43a639"));
        }

        if (0 != offline_percent) {
            colors.add(Color.parseColor("#01A3E3"));
        }

        if (0 != member_percent) {
            colors.add(Color.parseColor("#a15093"));
        }

        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(BaseApplication.pieValueTextSize);
        data.setValueTextColor(Color.WHITE);
        mChart.setData(data);
        // Clears any tapped highlight left from the previous data before redrawing.
        mChart.highlightValues(null);
        mChart.invalidate();
    }


    /**
     * The arguments map in order from delivery fee, shop price, tip, special, add-service and
     * gexing counts. Each slice is its count over chargeTypeCount, so a total of 100 with 60 and
     * 40 in the first two shows 60% and 40%. A zero total keeps six equal default slices of 16.
     */
    private void showServiceFeeChart(String errand_fee, String shop_money, String tip, String extension_fee, String service_fee, String meal_fee) {
        float total = 0;
        if (!TextUtils.isEmpty(chargeTypeCount)) {
            total = Float.parseFloat(chargeTypeCount);
        }
        float errand_fee_percent = 16;
        float shop_money_percent = 16;
        float tip_percent = 16;
        float extension_fee_percent = 16;
        float service_fee_percent = 16;
        float meal_fee_percent = 16;
        if (total != 0) {
            float errand_fee_count = Float.parseFloat(errand_fee);
            float shop_money_count = Float.parseFloat(shop_money);
            float tip_count = Float.parseFloat(tip);
            float extension_fee_count = Float.parseFloat(extension_fee);
            float service_fee_count = Float.parseFloat(service_fee);
            float meal_fee_count = Float.parseFloat(meal_fee);

            errand_fee_percent = errand_fee_count / total;
            shop_money_percent = shop_money_count / total;
            tip_percent = tip_count / total;
            extension_fee_percent = extension_fee_count / total;
            service_fee_percent = service_fee_count / total;
            meal_fee_percent = meal_fee_count / total;
        }
        ArrayList<PieEntry> yVals1 = new ArrayList<PieEntry>();
        if (0 != errand_fee_percent) {
            yVals1.add(new PieEntry(errand_fee_percent, ""));
        }
        if (0 != shop_money_percent) {
            yVals1.add(new PieEntry(shop_money_percent, ""));
        }
        if (0 != tip_percent) {
            yVals1.add(new PieEntry(tip_percent, ""));
        }
        if (0 != extension_fee_percent) {
            yVals1.add(new PieEntry(extension_fee_percent, ""));
        }
        if (0 != service_fee_percent) {
            yVals1.add(new PieEntry(service_fee_percent, ""));
        }
        if (0 != meal_fee_percent) {
            yVals1.add(new PieEntry(meal_fee_percent, ""));
        }

        PieDataSet dataSet = new PieDataSet(yVals1, " ");
        dataSet.setSliceSpace(0);
        dataSet.setSelectionShift(getResources().getDisplayMetrics().densityDpi / 160f * 5);

        ArrayList<Integer> colors = new ArrayList<Integer>();

        // Colours are added under the same zero tests and in the same order as the entries above,
        // keeping each colour matched to its slice.
        if (0 != errand_fee_percent) {
            colors.add(Color.parseColor("#3ca2f7"));
        }

        if (0 != shop_money_percent) {
            colors.add(Color.parseColor("#ffcc5d"));
        }

        if (0 != tip_percent) {
            colors.add(Color.parseColor("#9361f7"));
        }

        if (0 != extension_fee_percent) {
            colors.add(Color.parseColor("#3fda85"));
        }

        if (0 != service_fee_percent) {
            colors.add(Color.parseColor("#26e5f1"));
        }

        if (0 != meal_fee_percent) {
            colors.add(Color.parseColor("#fc7793"));
        }

        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(BaseApplication.pieValueTextSize);
        data.setValueTextColor(Color.WHITE);
        mChart.setData(data);
        mChart.highlightValues(null);
        mChart.invalidate();
    }

    /**
     * Returns the server's detail block. It reads response, so it needs a successful response
     * first.
     */
    public ErrandAddServiceResponse.ErrandServiceInfo getServiceInfo() {
        return response.data;
    }

    /**
     * Opens a month calendar below the toolbar for picking a single day.
     */
    private void showCalendarPopup() {
        //一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_calendar2, null);
        final TextView monthText = (TextView) contentView.findViewById(R.id.popupwindow_calendar_month);
        final KCalendar calendar = (KCalendar) contentView.findViewById(R.id.popupwindow_calendar);
        monthText.setText(calendar.getCalendarYear() + "年" + calendar.getCalendarMonth() + "月");
        // Reopens on the month of the last pick and highlights that day. The year is the text
        // before the first "-", and the month is the text between the first and last "-".
        if (selectedDate != null) {
            int year = Integer.parseInt(selectedDate.substring(0, selectedDate.indexOf("-")));
            int month = Integer.parseInt(selectedDate.substring(selectedDate.indexOf("-") + 1, selectedDate.lastIndexOf("-")));
            monthText.setText(year + "年" + month + "月");
            calendar.showCalendar(year, month);
            calendar.setCalendarDayBgColor(selectedDate, R.drawable.calendar_date_focused);
        }
        calendar.setOnCalendarClickListener(new KCalendar.OnCalendarClickListener() {

            @Override
            public void onCalendarClick(int row, int col, String dateFormat) {

                // The grid also shows days of the neighbouring months. A click on one of those
                // moves the calendar instead of selecting it. While viewing month 1, a click on
                // month 12 gives 1 - 12 = -11 and goes back a month. While viewing month 12, a
                // click on month 1 gives the same -11 in the other test and goes forward.
                int month = Integer.parseInt(dateFormat.substring(dateFormat.indexOf("-") + 1, dateFormat.lastIndexOf("-")));

                if (calendar.getCalendarMonth() - month == 1//跨年跳转
                        || calendar.getCalendarMonth() - month == -11) {
                    calendar.lastMonth();

                } else if (month - calendar.getCalendarMonth() == 1 //跨年跳转
                        || month - calendar.getCalendarMonth() == -11) {
                    calendar.nextMonth();

                } else {
                    // A day in the shown month is selected. The old highlight is cleared, the new
                    // day is marked and remembered, and both bounds are set to that day. The
                    // request is then repeated and the popup closes.
                    calendar.removeAllBgColor();
                    calendar.setCalendarDayBgColor(dateFormat, R.drawable.calendar_date_focused);
                    selectedDate = dateFormat;
                    String days = selectedDate;
                    String year = days.split("-")[0];
                    String month1 = days.split("-")[1];
                    String day = days.split("-")[2];
                    tv_statis_time.setText(year + "年" + month1 + "月" + day + "日");
                    startTime = days;
                    endTime = days;
                    requestData();
                    popupWindow.dismiss();
                }

            }

        });

        // Keeps the header in step when the shown month changes through the arrows or a
        // neighbour-day click.
        calendar.setOnCalendarDateChangedListener(new KCalendar.OnCalendarDateChangedListener() {
            @Override
            public void onCalendarDateChanged(int year, int month) {
                monthText.setText(year + "年" + month + "月");
            }
        });

        //上月监听按钮
        RelativeLayout last_month = (RelativeLayout) contentView.findViewById(R.id.popupwindow_calendar_last_month);
        RelativeLayout next_month = (RelativeLayout) contentView.findViewById(R.id.popupwindow_calendar_next_month);

        last_month.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                calendar.lastMonth();
            }
        });

        //下月监听按钮
        next_month.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                calendar.nextMonth();
            }
        });

        // 创建PopupWindow实例
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Touchable, focusable and outside-touchable, so a tap outside the popup closes it.
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_popwindow_background));

        // Anchors the popup just below the toolbar.
        popupWindow.showAsDropDown(mToolbar);
    }

}
