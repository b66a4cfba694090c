/*
 * Shows a breakdown of city-information income for one area and date range, as thirteen category
 * amounts and a pie chart whose centre shows the server's total. initData reads the range and area
 * from the launching Intent and sends the request, and initView formats the date line and styles
 * the chart from those same fields. resultCallback parses the reply into the category fields, then
 * fillPieChart turns those fields into slices, so the fields must be set before the chart is
 * built. The calendar popup on the toolbar picks a single day, which replaces the range and sends
 * the request again. shownTime lets the failure paths put back the date line that matches the
 * figures still on screen.
 */
package com.velnora.lewaimai.shop.function.statistics.infoStatic;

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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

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
import com.velnora.lewaimai.shop.bean.statistics.IncomeResultResponse;
import com.velnora.lewaimai.shop.bean.statistics.InfoIncomeRequest;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.KCalendar;
import com.velnora.lewaimai.shop.util.ToastUtil;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;
import com.velnora.lewaimai.shop.widget.FormatUtil;
import com.velnora.lewaimai.shop.widget.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

public class IncomeStaResultActivity extends BaseActivity {

    /**
     * Request code passed with every income request; requestSuccess ignores replies that carry any
     * other code.
     */
    private static final int REQUEST_INCOME_MARK = 1;
    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.pieChart)
    PieChart mChart;
    @BindView(R.id.ll_show)
    LinearLayout llShow;
    @BindView(R.id.tv_statis_time)
    TextView tv_statis_time;
    @BindView(R.id.tv_area_name)
    TextView tvAreaName;
    private PopupWindow popupWindow;
    /**
     * Last day picked in the popup, kept as the calendar's year-month-day string;
     * showCalendarPopup uses it to reopen on that month with the day highlighted.
     */
    private String selectedDate = null;
    /** The date line as it was before the last day picked; shown again when that day's figures fail. */
    private CharSequence shownTime;
    @BindView(R.id.tv_zhaopin)
    TextView tvZhaopin;
    @BindView(R.id.tv_zulin)
    TextView tvZulin;
    @BindView(R.id.tv_shop)
    TextView tvShop;
    @BindView(R.id.tv_car)
    TextView tvCar;
    @BindView(R.id.tv_old_car)
    TextView tvOldCar;
    @BindView(R.id.tv_pinche)
    TextView tvPinche;
    @BindView(R.id.tv_life)
    TextView tvLife;
    @BindView(R.id.tv_shangwu)
    TextView tvShangwu;
    @BindView(R.id.tv_jiaoyu)
    TextView tvJiaoyu;
    @BindView(R.id.tv_chongwu)
    TextView tvChongwu;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_jiancai)
    TextView tvJiancai;
    @BindView(R.id.tv_nonglin)
    TextView tvNonglin;
    /**
     * Total reported by the server, not the sum of the categories; buildCenterText shows it and
     * fillPieChart divides each category by it.
     */
    private float totalIncome;
    /**
     * Per-category amounts written by requestSuccess and read by fillPieChart; each is reset to
     * zero on every successful reply.
     */
    private float jobIncome;
    private float rentalIncome;
    private float carIncome;
    private float usedCarIncome;
    private float carpoolIncome;
    private float lifeIncome;
    private float businessIncome;
    private float educationIncome;
    private float shopIncome;
    private float petIncome;
    private float searchIncome;
    private float decorationIncome;
    private float farmingIncome;
    private String username;
    private String password;
    /**
     * Both dates are sent to the server as they arrive, either as a date alone or as a date
     * followed by a space and a time; initView shows only the date part.
     */
    private String startTime; // 开始时间
    private String endTime; // 结束时间
    private String areaName;
    private SharedPreferences preferences;
    /**
     * Area identifier taken from the Intent and sent with every request, including requests for a
     * day picked in the calendar.
     */
    private String areaId;
    /**
     * Handles the income-statistics response. Only REQUEST_INCOME_MARK is processed on success;
     * on a failure the figures stay as they were, and so does the date line above them.
     */
    private BaseCallBack resultCallback = new BaseCallBack() {
        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            // Replies are decoded with Gson into IncomeResultResponse, and the total and each
            // category amount are then parsed from strings with Float.parseFloat.
            if (mark == REQUEST_INCOME_MARK) {
                Gson gson = new Gson();
                IncomeResultResponse response = gson.fromJson(jsonObj.toString(), IncomeResultResponse.class);
                totalIncome = Float.parseFloat(response.data.total);
                // Zeroing every category first stops amounts from an earlier request from
                // surviving when the new reply leaves a category out.
                jobIncome = rentalIncome = carIncome = usedCarIncome = carpoolIncome = lifeIncome = businessIncome = educationIncome = shopIncome = petIncome = searchIncome = decorationIncome = farmingIncome = 0;
                ArrayList<IncomeResultResponse.IncomeInfo> data = response.data.income;
                if (data != null && data.size() > 0) {
                    for (IncomeResultResponse.IncomeInfo info : response.data.income) { // 循环赋值
                        // Entries are matched on their exact Chinese category name; any other name
                        // matches no case and is skipped, so it adds nothing to the labels or the
                        // chart. If a name appears twice, the later entry overwrites the earlier
                        // one.
                        switch (info.name) {
                            case "房产租售": // 房产租售
                                rentalIncome = Float.parseFloat(info.income);
                                break;
                            case "招聘求职": // 招聘求职
                                jobIncome = Float.parseFloat(info.income);
                                break;
                            case "车辆交易": // 车辆交易
                                carIncome = Float.parseFloat(info.income);
                                break;
                            case "二手买卖": // 二手买卖
                                usedCarIncome = Float.parseFloat(info.income);
                                break;
                            case "拼车": // 拼车
                                carpoolIncome = Float.parseFloat(info.income);
                                break;
                            case "生活服务": // 生活服务
                                lifeIncome = Float.parseFloat(info.income);
                                break;
                            case "商务服务": // 商务服务
                                businessIncome = Float.parseFloat(info.income);
                                break;
                            case "教育培训": // 教育培训
                                educationIncome = Float.parseFloat(info.income);
                                break;
                            case "商铺生意": // 商铺生意
                                shopIncome = Float.parseFloat(info.income);
                                break;
                            case "宠物": // 宠物
                                petIncome = Float.parseFloat(info.income);
                                break;
                            case "寻人寻物": // 寻人寻物
                                searchIncome = Float.parseFloat(info.income);
                                break;
                            case "装修建材": // 装修建材
                                decorationIncome = Float.parseFloat(info.income);
                                break;
                            case "农林牧渔": // 农林牧渔
                                farmingIncome = Float.parseFloat(info.income);
                                break;
                        }
                    }
                }
                // All thirteen labels are refreshed, including categories missing from the
                // response, which show zero.
                tvZhaopin.setText(FormatUtil.formatAmount(jobIncome + ""));
                tvZulin.setText(FormatUtil.formatAmount(rentalIncome + ""));
                tvCar.setText(FormatUtil.formatAmount(carIncome + ""));
                tvOldCar.setText(FormatUtil.formatAmount(usedCarIncome + ""));
                tvPinche.setText(FormatUtil.formatAmount(carpoolIncome + ""));
                tvLife.setText(FormatUtil.formatAmount(lifeIncome + ""));
                tvShangwu.setText(FormatUtil.formatAmount(businessIncome + ""));
                tvJiaoyu.setText(FormatUtil.formatAmount(educationIncome + ""));
                tvShop.setText(FormatUtil.formatAmount(shopIncome + ""));
                tvChongwu.setText(FormatUtil.formatAmount(petIncome + ""));
                tvSearch.setText(FormatUtil.formatAmount(searchIncome + ""));
                tvJiancai.setText(FormatUtil.formatAmount(decorationIncome + ""));
                tvNonglin.setText(FormatUtil.formatAmount(farmingIncome + ""));
                // The centre text is rebuilt from the new total before the slices are replaced, so
                // both describe the same reply.
                mChart.setCenterText(buildCenterText());
                // 13 is the number of categories and 100 the range that is split evenly when the
                // total is zero.
                fillPieChart(13, 100);
            }
        }

        @Override
        public void requstJsonError(Object str, int mark, Exception e) {
            // Besides the toast, the date line is restored. shownTime stays null until a day has
            // been picked in the calendar, so a failure of the first request leaves the line
            // untouched.
            ToastUtil.show("数据出错，请重试");
            if (shownTime != null) {
                tv_statis_time.setText(shownTime);
            }
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {
            if (shownTime != null) {
                tv_statis_time.setText(shownTime);
            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // A failed response is passed on for account-freeze handling; the date line goes back
            // to the figures still shown.
            ActivityUtils.processingAccountFreeze(IncomeStaResultActivity.this, jsonObj);
            if (shownTime != null) {
                tv_statis_time.setText(shownTime);
            }
        }

        @Override
        public void requestPassWordError(int mark) {
            // A password error opens LoginActivity without finishing this screen.
            startActivity(new Intent(IncomeStaResultActivity.this, LoginActivity.class));
        }
    };

    /**
     * The text is the three-character label, a line break, then the total as Float text, for
     * example "120.0". The spans from index 3 cover the line break and the number, making them
     * orange and 2.5 times larger, while the label alone is 1.3 times larger.
     */
    private SpannableString buildCenterText() {
        SpannableString ss = new SpannableString("收入量\n" + totalIncome);
        ss.setSpan(new StyleSpan(Typeface.NORMAL), 0, ss.length(), 0);
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#fd9600")), 3, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new RelativeSizeSpan(2.5f), 3, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new RelativeSizeSpan(1.3f), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    @Override
    public void initData() {
        // The stored username and password are read here, but the request itself is built from
        // SharedPreferencesUtil.getToken().
        preferences = BaseApplication.getSharedPrefs();
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");
        Intent intent = getIntent();
        if (intent != null) {
            startTime = intent.getStringExtra("order_start_time");
            endTime = intent.getStringExtra("order_end_time");
            areaId = intent.getStringExtra("areaId");
            areaName = intent.getStringExtra("areaName");
            // A missing or empty end date makes the range a single day, and initView then shows
            // one date instead of a span.
            if (TextUtils.isEmpty(endTime)) {
                endTime = startTime;
            }
            // The request is only sent when an Intent is present. The reply arrives through
            // resultCallback with REQUEST_INCOME_MARK.
            requestIncomeData();
        }
    }

    private void requestIncomeData() {
        // The current startTime and endTime are read on each call, so the calendar handler must
        // assign them before calling this method.
        HashMap<String, String> infoIncome = InfoIncomeRequest.infoIncome(SharedPreferencesUtil.getToken(), startTime, endTime, areaId);
        // 请求收入统计接口
        OkhttpUtils.getInstance().excuteOnUiThread(10, infoIncome, HttpUrl.infoIncomeSta, resultCallback, REQUEST_INCOME_MARK, this);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_info_income_sta_result);
        ButterKnife.bind(this);
        mToolbar.setTitleText("同城信息收入统计");
        mToolbar.setImageViewMenuIcon(R.mipmap.calendar);
        mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                IncomeStaResultActivity.this.finish();
            }
            @Override
            public void onMenuClick() {
                showCalendarPopup();
            }
        });
        // Area names longer than five characters are cut to five followed by "...". A
        // seven-character name, for example, shows its first five characters and the dots.
        if (areaName.length() > 5) {
            tvAreaName.setText(areaName.substring(0, 5) + "...");
        } else {
            tvAreaName.setText(areaName);
        }
        String time1;
        String month1;
        String day1;
        String time2 = null;
        String month2 = null;
        String day2 = null;
        // Takes the year, month and day by splitting on "-", after dropping anything from the
        // first space onward. A value shaped "Y-M-D h:m:s" yields Y, M and D, and so does a plain
        // "Y-M-D".
        if (!TextUtils.isEmpty(startTime)) {
            if (startTime.contains(" ")) {
                time1 = startTime.split(" ")[0].split("-")[0];
                month1 = startTime.split(" ")[0].split("-")[1];
                day1 = startTime.split(" ")[0].split("-")[2];
            } else {
                time1 = startTime.split("-")[0];
                month1 = startTime.split("-")[1];
                day1 = startTime.split("-")[2];
            }
        } else {
            time1 = null;
            month1 = null;
            day1 = null;
        }
        if (!TextUtils.isEmpty(endTime)) {
            if (endTime.contains(" ")) {
                time2 = endTime.split(" ")[0].split("-")[0];
                month2 = endTime.split(" ")[0].split("-")[1];
                day2 = endTime.split(" ")[0].split("-")[2];
            } else {
                time2 = endTime.split("-")[0];
                month2 = endTime.split("-")[1];
                day2 = endTime.split("-")[2];
            }
        }
        // Start and end are equal whenever initData copied the start into an empty end, and then
        // only one date is shown.
        if (startTime.equals(endTime)) {
            tv_statis_time.setText(time1 + "年" + month1 + "月" + day1 + "日");
        } else {
            tv_statis_time.setText(time1 + "年" + month1 + "月" + day1 + "日" + "—" + time2 + "年" + month2 + "月" + day2 + "日");
        }
        // 饼状图
        mChart.setUsePercentValues(true);
        // Extra offsets (left, top, right, bottom) are added around the pie. They keep the slices
        // that grow when tapped inside the view.
        mChart.setExtraOffsets(5, 10, 5, 5);
        mChart.setDragDecelerationFrictionCoef(0.95f);
        mChart.setHoleColor(Color.TRANSPARENT);
        mChart.setTransparentCircleColor(Color.WHITE);
        mChart.setTransparentCircleAlpha(110);
        // Hole and ring radii are percentages of the chart radius.
        mChart.setHoleRadius(BaseApplication.pieHoleRadius);
        mChart.setTransparentCircleRadius(BaseApplication.pieTransparentCircleRadius);
        mChart.setDrawCenterText(true);
        mChart.setRotationAngle(0);
        mChart.setRotationEnabled(true);
        mChart.setHighlightPerTapEnabled(true);
        mChart.setDescription("");
        mChart.setNoDataText("加载数据中，请稍等...");
        mChart.getLegend().setEnabled(false);
        // The Y animation runs over 1400 ms. The chart is empty until fillPieChart sets data, so
        // the no-data text shows first.
        mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
    }

    /**
     * Builds one slice per category with a non-zero share, in a fixed category order. The same
     * conditions are tested again in the same order for the colours, so the nth colour goes to the
     * nth slice, and each category keeps its own colour whichever slices are left out.
     */
    private void fillPieChart(int count, float range) {
        float jobRate;// 招聘求职
        float rentalRate;// 房产租售
        float carRate;// 车辆交易
        float usedCarRate;// 二手买卖
        float carpoolRate;// 拼车
        float lifeRate;// 生活服务
        float businessRate;// 商务服务
        float educationRate;// 教育培训
        float shopRate;// 商铺生意
        float petRate;// 宠物
        float searchRate;// 寻人寻物
        float decorationRate;// 装修建材
        float farmingRate;// 农林牧渔
        // With a zero total, every category gets range / count, which is 100 / 13 ≈ 7.69, so all
        // thirteen slices are equal and each shows about 7.7%.
        if (totalIncome == 0) {
            jobRate = range / count;
            rentalRate = jobRate;
            carRate = rentalRate;
            usedCarRate = carRate;
            carpoolRate = usedCarRate;
            lifeRate = carpoolRate;
            businessRate = lifeRate;
            educationRate = businessRate;
            shopRate = educationRate;
            petRate = shopRate;
            searchRate = petRate;
            decorationRate = searchRate;
            farmingRate = decorationRate;
        } else {
            // Each share is a fraction of the server total. With a total of 200 and a job amount
            // of 50, jobRate is 0.25, and setUsePercentValues displays that slice as 25%.
            jobRate = jobIncome / totalIncome;
            rentalRate = rentalIncome / totalIncome;
            carRate = carIncome / totalIncome;
            usedCarRate = usedCarIncome / totalIncome;
            carpoolRate = carpoolIncome / totalIncome;
            lifeRate = lifeIncome / totalIncome;
            businessRate = businessIncome / totalIncome;
            educationRate = educationIncome / totalIncome;
            shopRate = shopIncome / totalIncome;
            petRate = petIncome / totalIncome;
            searchRate = searchIncome / totalIncome;
            decorationRate = decorationIncome / totalIncome;
            farmingRate = farmingIncome / totalIncome;
        }
        // A slice is added only when its share is exactly non-zero, so categories with no income
        // take up no space in the pie.
        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();
        if (0.0f != jobRate) {
            entries.add(new PieEntry(jobRate, ""));
        }
        if (0.0f != rentalRate) {
            entries.add(new PieEntry(rentalRate, ""));
        }
        if (0.0f != carRate) {
            entries.add(new PieEntry(carRate, ""));
        }
        if (0.0f != usedCarRate) {
            entries.add(new PieEntry(usedCarRate, ""));
        }
        if (0.0f != carpoolRate) {
            entries.add(new PieEntry(carpoolRate, ""));
        }
        if (0.0f != lifeRate) {
            entries.add(new PieEntry(lifeRate, ""));
        }
        if (0.0f != businessRate) {
            entries.add(new PieEntry(businessRate, ""));
        }
        if (0.0f != educationRate) {
            entries.add(new PieEntry(educationRate, ""));
        }
        if (0.0f != shopRate) {
            entries.add(new PieEntry(shopRate, ""));
        }
        if (0.0f != petRate) {
            entries.add(new PieEntry(petRate, ""));
        }
        if (0.0f != searchRate) {
            entries.add(new PieEntry(searchRate, ""));
        }
        if (0.0f != decorationRate) {
            entries.add(new PieEntry(decorationRate, ""));
        }
        if (0.0f != farmingRate) {
            entries.add(new PieEntry(farmingRate, ""));
        }
        // Each entry has an empty label, and the legend is turned off in initView, so the colour
        // is the only thing that tells the slices apart on the chart.
        PieDataSet dataSet = new PieDataSet(entries, " ");
        dataSet.setSliceSpace(0f);
        // Converts 5 dp to pixels with densityDpi / 160. On a 480 dpi screen the tapped slice
        // moves out 15 px.
        dataSet.setSelectionShift(5 * (getResources().getDisplayMetrics().densityDpi / 160f));
        // Colours must be added under exactly the same tests as the entries above, or they will
        // shift onto the wrong slices.
        ArrayList<Integer> colors = new ArrayList<Integer>();
        if (0.0f != jobRate) {
            colors.add(Color.parseColor("#fc7793"));// 招聘求职
        }
        if (0.0f != rentalRate) {
            colors.add(Color.parseColor("#ffcc5d"));// 房产租售
        }
        if (0.0f != carRate) {
            colors.add(Color.parseColor("#9361f7"));// 车辆交易
        }
        if (0.0f != usedCarRate) {
            colors.add(Color.parseColor("#26e5f1"));// 二手买卖
        }
        if (0.0f != carpoolRate) {
            colors.add(Color.parseColor("#f752e2"));// 拼车
        }
        if (0.0f != lifeRate) {
            colors.add(Color.parseColor("#f2f93a"));// 生活服务
        }
        if (0.0f != businessRate) {
            colors.add(Color.parseColor("#d77afe"));// 商务服务
        }
        if (0.0f != educationRate) {
            colors.add(Color.parseColor("#3f8a85"));// 教育培训
        }
        if (0.0f != shopRate) {
            colors.add(Color.parseColor("#ff6668"));// 商铺生意
        }
        if (0.0f != petRate) {
            colors.add(Color.parseColor("#ffde25"));// 宠物
        }
        if (0.0f != searchRate) {
            colors.add(Color.parseColor("#ff885a"));// 寻人寻物
        }
        if (0.0f != decorationRate) {
            colors.add(Color.parseColor("#ffa1c0"));// 装修建材
        }
        if (0.0f != farmingRate) {
            colors.add(Color.parseColor("#577df9"));// 农林牧渔
        }
        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        // PercentFormatter adds a percent sign to the values that setUsePercentValues has already
        // turned into percentages.
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(BaseApplication.pieValueTextSize);
        data.setValueTextColor(Color.WHITE);
        mChart.setData(data);
        // Clearing highlights stops a slice selected under the old data from staying pulled out
        // after the data is replaced.
        mChart.highlightValues(null);
        mChart.invalidate();
    }

    @Override
    public void onClick(View view) {
    }

    // 显示日历选择窗
    private void showCalendarPopup() {
        // 由布局文件pop_calendar2.xml导入效果
        View view = LayoutInflater.from(this).inflate(R.layout.pop_calendar2, null);
        final TextView popupwindow_calendar_month = (TextView) view.findViewById(R.id.popupwindow_calendar_month);
        final KCalendar calendar = (KCalendar) view.findViewById(R.id.popupwindow_calendar);
        // 年月跟随滚动事件
        popupwindow_calendar_month.setText(calendar.getCalendarYear() + "年" + calendar.getCalendarMonth() + "月");
        // 已选日期的历史，回跳到对应的日期
        if (selectedDate != null) {
            // The stored date is split on the first and last "-" to get the year and month, so the
            // popup opens on the month that was last picked.
            int selectedYear = Integer.parseInt(selectedDate.substring(0, selectedDate.indexOf("-")));
            int selectedMonth = Integer.parseInt(selectedDate.substring(selectedDate.indexOf("-") + 1, selectedDate.lastIndexOf("-")));
            popupwindow_calendar_month.setText(selectedYear + "年" + selectedMonth + "月");
            calendar.showCalendar(selectedYear, selectedMonth);// 初始化显示指定的日历界面
            calendar.setCalendarDayBgColor(selectedDate, R.drawable.calendar_date_focused);// 被选择的背景色
        }

        // 监听所选中的日期
        calendar.setOnCalendarClickListener(new KCalendar.OnCalendarClickListener() {
            public void onCalendarClick(int row, int col, String dateFormat) {
                // The calendar grid also shows days from the next and previous months, so the
                // month of the tapped day is compared with the month on display.
                int month = Integer.parseInt(dateFormat.substring(dateFormat.indexOf("-") + 1, dateFormat.lastIndexOf("-")));
                // A difference of 1, or -11 across the year boundary, means the tapped day is in
                // the previous month. When January is shown and a December day is tapped, 1 - 12 =
                // -11 moves back a page instead of selecting the day.
                if (calendar.getCalendarMonth() - month == 1 // 跨月跳转
                        || calendar.getCalendarMonth() - month == -11) {
                    calendar.lastMonth();
                } else if (month - calendar.getCalendarMonth() == 1 // 跨月跳转
                        || month - calendar.getCalendarMonth() == -11) {
                    calendar.nextMonth();
                } else {
                    // Old highlights are cleared first, so only one day is ever marked.
                    calendar.removeAllBgColor();
                    calendar.setCalendarDayBgColor(dateFormat, R.drawable.calendar_date_focused);// 被点击选中的背景色
                    selectedDate = dateFormat;// 赋值给全局变量
                    // 获取选择的日期时间
                    String date = selectedDate;
                    String year = date.split("-")[0];
                    String month1 = date.split("-")[1];
                    String day = date.split("-")[2];
                    // The current line is saved before it is overwritten, so a failed request for
                    // the new day can restore the range whose figures are still shown.
                    shownTime = tv_statis_time.getText();
                    tv_statis_time.setText(year + "年" + month1 + "月" + day + "日");
                    // A picked day always replaces the whole range with that single day.
                    startTime = date;
                    endTime = date;
                    // The popup closes at once, before the reply comes back; the labels and chart
                    // change only if the request succeeds.
                    requestIncomeData();
                    popupWindow.dismiss();
                }
            }
        });

        // 监听当前月份
        calendar.setOnCalendarDateChangedListener(new KCalendar.OnCalendarDateChangedListener() {
            public void onCalendarDateChanged(int year, int month) {
                popupwindow_calendar_month.setText(year + "年" + month + "月");
            }
        });

        // 上月监听按钮
        RelativeLayout popupwindow_calendar_last_month = (RelativeLayout) view.findViewById(R.id.popupwindow_calendar_last_month);
        popupwindow_calendar_last_month.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                calendar.lastMonth();
            }

        });

        // 下月监听按钮
        RelativeLayout popupwindow_calendar_next_month = (RelativeLayout) view.findViewById(R.id.popupwindow_calendar_next_month);
        popupwindow_calendar_next_month.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                calendar.nextMonth();
            }
        });
        // A new popup is built on each menu tap and replaces the old reference, which the click
        // handler uses to dismiss it.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_popwindow_background));
        // The popup drops down below the toolbar across the full width, and tapping outside it
        // closes it.
        popupWindow.showAsDropDown(mToolbar);
    }
}
