/*
 * Fetches one area's statistics for a date range and shows them as thirteen per-category figures,
 * a pie chart of each category's share, and the total in the chart's centre. initData reads the
 * start date, end date, area id and area name from the Intent and sends the request. initView
 * builds the labels from those same fields, so they must already be set when it runs. The shared
 * callBack stores the reply in the income fields, which drawPieChart then reads. The toolbar's
 * calendar lets the user pick one day, which replaces both dates and sends the request again;
 * shownTime keeps the earlier date line so it can be restored if that request fails.
 */
package com.velnora.lewaimai.shop.function.statistics.infoStatic;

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

/**
 * 信息统计-置顶量获取情况
 */
public class TopStaResultActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.tv_statis_time)
    TextView tv_statis_time;
    @BindView(R.id.ll_show)
    LinearLayout llShow;
    @BindView(R.id.pieChart)
    PieChart mChart;
    @BindView(R.id.tv_area_name)
    TextView tvAreaName;
    /**
     * tvZhaopin through tvNonglin each show one category: requestSuccess writes them from the
     * income fields in field order, e.g. tvCar from carIncome and tvOldCar from usedGoodsIncome.
     */
    @BindView(R.id.tv_zhaopin)
    TextView tvZhaopin;
    @BindView(R.id.tv_zulin)
    TextView tvZulin;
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
    @BindView(R.id.tv_shop)
    TextView tvShop;
    @BindView(R.id.tv_chongwu)
    TextView tvChongwu;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_jiancai)
    TextView tvJiancai;
    @BindView(R.id.tv_nonglin)
    TextView tvNonglin;

    /**
     * Passed as the mark with every request and checked in requestSuccess; it is the only mark
     * this screen sends.
     */
    private static final int REQUEST_INCOME = 1;//请求收益
    /**
     * Stays null until a day is picked in the calendar, then holds KCalendar's dateFormat string
     * (year-month-day with '-' separators), which is parsed again to reopen the calendar on that
     * month.
     */
    private String selectedDate = null;
    /** The date line as it was before the last day picked; shown again when that day's figures fail. */
    private CharSequence shownTime;
    private String username;
    private String password;
    /**
     * startTime and endTime are either "year-month-day" or that followed by a space and a time;
     * initView keeps only the part before the space. endTime equals startTime when one day is
     * shown.
     */
    private String startTime, endTime, areaId, areaName;
    private SharedPreferences prefs;
    /**
     * A new popup is created on each calendar tap and kept here so that the day-click listener can
     * dismiss it after a pick.
     */
    private PopupWindow calendarPopup;
    /**
     * Each category field holds the value parsed from the latest successful reply. requestSuccess
     * writes it and drawPieChart reads it, so both must run on the same thread in that order.
     */
    private float jobIncome;//招聘求职收益
    private float rentalIncome;//房产租售收益
    private float carIncome;//车辆交易收益
    private float usedGoodsIncome;//二手买卖收益
    private float carpoolIncome;//拼车收益
    private float lifeServiceIncome;//生活服务收益
    private float businessServiceIncome;//商务服务收益
    private float educationIncome;//教育培训收益
    private float shopIncome;//商铺生意收益
    private float petIncome;//宠物收益
    private float lostFoundIncome;//寻人寻物收益
    private float decorationIncome;//装修建材收益
    private float agricultureIncome;//农林牧渔收益

    /**
     * Used as the divisor for every category share and shown in the chart centre. Zero switches
     * drawPieChart to equal slices.
     */
    private float totalIncome;//总收益

    /**
     * Handles every reply to requestIncomeData. On each failure path except the password error,
     * the date line is set back to shownTime, so the label keeps matching the figures still on
     * screen.
     */
    private BaseCallBack callBack = new BaseCallBack() {
        @Override
        public void requestPassWordError(int mark) {
            // A password error only opens LoginActivity; this activity stays on the back stack and
            // its figures are left unchanged.
            startActivity(new Intent(TopStaResultActivity.this, LoginActivity.class));
        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {
            // A reply that could not be read as JSON shows a toast; a network error in
            // onRequestError restores the label without one.
            ToastUtil.show("数据出错，请重试");
            if (shownTime != null) {
                tv_statis_time.setText(shownTime);
            }
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            if (mark == REQUEST_INCOME) {//获取收益回调
                // Gson maps the whole reply onto IncomeResultResponse. data.total must be a
                // numeric string, because Float.parseFloat throws NumberFormatException on
                // anything else and on null.
                IncomeResultResponse response = new Gson().fromJson(jsonObj.toString(), IncomeResultResponse.class);
                // Every category is cleared first, so a category missing from the response shows
                // zero; the total is always replaced.
                jobIncome = rentalIncome = carIncome = usedGoodsIncome = carpoolIncome = lifeServiceIncome = businessServiceIncome = educationIncome = shopIncome = petIncome = lostFoundIncome = decorationIncome = agricultureIncome = 0;
                totalIncome = Float.parseFloat(response.data.total);
                ArrayList<IncomeResultResponse.IncomeInfo> income = response.data.income;
                // An empty or missing income list leaves every category at the zero set above, so
                // only the total changes.
                if (income != null && income.size() > 0) {
                    for (IncomeResultResponse.IncomeInfo info : response.data.income) {
                        // Matching is by exact category name. A name not listed here is skipped,
                        // and if a name repeats, its last entry wins.
                        switch (info.name) {
                            case "招聘求职":
                                jobIncome = Float.parseFloat(info.income);
                                break;
                            case "房产租售":
                                rentalIncome = Float.parseFloat(info.income);
                                break;
                            case "车辆交易":
                                carIncome = Float.parseFloat(info.income);
                                break;
                            case "二手买卖":
                                usedGoodsIncome = Float.parseFloat(info.income);
                                break;
                            case "拼车":
                                carpoolIncome = Float.parseFloat(info.income);
                                break;
                            case "生活服务":
                                lifeServiceIncome = Float.parseFloat(info.income);
                                break;
                            case "商务服务":
                                businessServiceIncome = Float.parseFloat(info.income);
                                break;
                            case "教育培训":
                                educationIncome = Float.parseFloat(info.income);
                                break;
                            case "商铺生意":
                                shopIncome = Float.parseFloat(info.income);
                                break;
                            case "宠物":
                                petIncome = Float.parseFloat(info.income);
                                break;
                            case "寻人寻物":
                                lostFoundIncome = Float.parseFloat(info.income);
                                break;
                            case "装修建材":
                                decorationIncome = Float.parseFloat(info.income);
                                break;
                            case "农林牧渔":
                                agricultureIncome = Float.parseFloat(info.income);
                                break;
                        }
                    }
                }
                // Each float is turned into a string before formatting, so FormatUtil receives
                // text such as "12.5" or "0.0".
                tvZhaopin.setText(FormatUtil.formatAmount("" + jobIncome));
                tvZulin.setText(FormatUtil.formatAmount("" + rentalIncome));
                tvCar.setText(FormatUtil.formatAmount("" + carIncome));
                tvOldCar.setText(FormatUtil.formatAmount("" + usedGoodsIncome));
                tvPinche.setText(FormatUtil.formatAmount("" + carpoolIncome));
                tvLife.setText(FormatUtil.formatAmount("" + lifeServiceIncome));
                tvShangwu.setText(FormatUtil.formatAmount("" + businessServiceIncome));
                tvJiaoyu.setText(FormatUtil.formatAmount("" + educationIncome));
                tvShop.setText(FormatUtil.formatAmount("" + shopIncome));
                tvChongwu.setText(FormatUtil.formatAmount("" + petIncome));
                tvSearch.setText(FormatUtil.formatAmount("" + lostFoundIncome));
                tvJiancai.setText(FormatUtil.formatAmount("" + decorationIncome));
                tvNonglin.setText(FormatUtil.formatAmount("" + agricultureIncome));
                // The centre text is rebuilt from totalIncome on every success, e.g. "置顶量" over
                // "25.0".
                mChart.setCenterText(buildCenterText());//总收益
                // 13 is the number of categories and 100 the whole range, so a zero total gives 13
                // equal slices of about 7.69 each.
                drawPieChart(13, 100);
            }
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {
            // Transport failures (no connection, timeout) only restore the previous date line.
            if (shownTime != null) {
                tv_statis_time.setText(shownTime);
            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // Failed responses go through the account-freeze check; no other error message is
            // shown here, and the date line goes back to the figures still shown.
            ActivityUtils.processingAccountFreeze(TopStaResultActivity.this, jsonObj);
            if (shownTime != null) {
                tv_statis_time.setText(shownTime);
            }
        }
    };

    @Override
    public void initView() {
        setContentView(R.layout.activity_info_income_sta_result);
        ButterKnife.bind(this);
        mToolbar.setTitleText("同城信息置顶量统计");

        mToolbar.setImageViewMenuIcon(R.mipmap.calendar);
        mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                TopStaResultActivity.this.finish();
            }

            @Override
            public void onMenuClick() {
                showCalendarPopup();
            }
        });

        // Area names longer than five characters are cut to their first five plus "...", e.g. a
        // seven-character name shows five characters and then "...".
        if (areaName.length() > 5) {
            String name = areaName.substring(0, 5);
            tvAreaName.setText(name + "...");
        } else {
            tvAreaName.setText(areaName);
        }

        String startYear = null;
        String startMonth = null;
        String startDay = null;
        String endYear = null;
        String endMonth = null;
        String endDay = null;

        // Splitting on the space first drops any time part, so "2024-03-05 00:00:00" and
        // "2024-03-05" both give year 2024, month 03 and day 05.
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
        // Equal start and end dates show one day; otherwise the line shows the range with "—"
        // between the two dates.
        if (startTime.equals(endTime)) {
            tv_statis_time.setText(startYear + "年" + startMonth + "月" + startDay + "日");
        } else {
            tv_statis_time.setText(startYear + "年" + startMonth + "月" + startDay + "日" + "—" + endYear + "年" + endMonth + "月" + endDay + "日");
        }

        // With percent values on, the chart turns each slice value into its share of the sum of
        // all slices, so drawPieChart's fractions are shown as percentages.
        mChart.setUsePercentValues(true);
        mChart.setExtraOffsets(5, 10, 5, 5);
        // A coefficient close to 1 keeps the chart spinning for a while after a fling.
        mChart.setDragDecelerationFrictionCoef(0.95f);
        //中心透明圆的颜色
        mChart.setHoleColor(Color.TRANSPARENT);

        mChart.setTransparentCircleColor(Color.WHITE);
        mChart.setTransparentCircleAlpha(110);
        // The hole and ring radii come from BaseApplication, so every pie chart that reads them
        // has the same shape.
        mChart.setHoleRadius(BaseApplication.pieHoleRadius);
        mChart.setTransparentCircleRadius(BaseApplication.pieTransparentCircleRadius);

        mChart.setDrawCenterText(true);

        mChart.setRotationAngle(0);
        mChart.setRotationEnabled(true);
        mChart.setHighlightPerTapEnabled(true);

        // 设置没有数据时的描述
        mChart.setDescription("");
        mChart.setNoDataText("加载数据中，请稍等...");
        //设置图例是否显示
        mChart.getLegend().setEnabled(false);
        // Plays a 1400 ms vertical reveal animation with ease-in-out easing.
        mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
    }

    @Override
    public void initData() {
        prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        //获取上一个页面传递过来的数据
        Intent intent = getIntent();
        if (intent != null) {
            startTime = intent.getStringExtra("order_start_time");
            endTime = intent.getStringExtra("order_end_time");
            areaId = intent.getStringExtra("areaId");
            areaName = intent.getStringExtra("areaName");
            // A single-day entry arrives without an end time, so the end is set to the start and
            // the request covers just that day.
            if (TextUtils.isEmpty(endTime)) {//单个日期
                endTime = startTime;
            }
            // The request is only sent when an Intent is present; without one the dates stay null.
            requestIncomeData();
        }
    }

    //请求收益
    private void requestIncomeData() {
        // Every request uses the current startTime and endTime, so a calendar pick must update
        // both before calling this. The reply arrives through callBack tagged with REQUEST_INCOME.
        HashMap<String, String> map = InfoIncomeRequest.infoIncome(SharedPreferencesUtil.getToken(), startTime, endTime, areaId);
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.topSta, callBack, REQUEST_INCOME, this);
    }

    /**
     * "置顶量" occupies indices 0 to 2 and the newline is at index 3, so the spans split the label
     * from the number: for a total of 25.0 the label is drawn at 1.3x and "\n25.0" at 2.5x in
     * orange.
     */
    private SpannableString buildCenterText() {
        SpannableString s = new SpannableString("置顶量\n" + totalIncome);
        s.setSpan(new StyleSpan(Typeface.NORMAL), 0, s.length(), 0);
        // Starting at index 3 covers the newline and the whole number, which is printed as a
        // float, e.g. "25.0".
        s.setSpan(new ForegroundColorSpan(Color.parseColor("#fd9600")), 3, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new RelativeSizeSpan(2.5f), 3, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new RelativeSizeSpan(1.3f), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }

    /**
     * Turns the category fields into pie slices whose values are each category's share of
     * totalIncome, adding a slice only for a non-zero share. When the total is zero, every
     * category gets range/count instead, so the chart still shows count equal slices.
     */
    private void drawPieChart(int count, float range) {
        float jobIncomePercent;//招聘求职收益百分比
        float rentalIncomePercent;//房产租售收益百分比
        float carIncomePercent;//车辆交易收益百分比
        float usedGoodsIncomePercent;//二手买卖收益百分比
        float carpoolIncomePercent;//拼车收益百分比
        float lifeServiceIncomePercent;//生活服务收益百分比
        float businessServiceIncomePercent;//商务服务收益百分比
        float educationIncomePercent;//教育培训收益百分比
        float shopIncomePercent;//商铺生意收益百分比
        float petIncomePercent;//宠物收益百分比
        float lostFoundIncomePercent;//寻人寻物收益百分比
        float decorationIncomePercent;//装修建材收益百分比
        float agricultureIncomePercent;//农林牧渔收益百分比
        // This branch runs only when totalIncome is exactly zero; each share becomes 100/13, about
        // 7.69.
        if (totalIncome == 0) {
            jobIncomePercent = range / count;
            rentalIncomePercent = range / count;
            carIncomePercent = range / count;
            usedGoodsIncomePercent = range / count;
            carpoolIncomePercent = range / count;
            lifeServiceIncomePercent = range / count;
            businessServiceIncomePercent = range / count;
            educationIncomePercent = range / count;
            shopIncomePercent = range / count;
            petIncomePercent = range / count;
            lostFoundIncomePercent = range / count;
            decorationIncomePercent = range / count;
            agricultureIncomePercent = range / count;
        } else {
            // The shares are fractions, not percentages, e.g. jobIncome 30 with a total of 120
            // gives 0.25; the chart's percent mode rescales them for display.
            jobIncomePercent = jobIncome / totalIncome;
            rentalIncomePercent = rentalIncome / totalIncome;
            carIncomePercent = carIncome / totalIncome;
            usedGoodsIncomePercent = usedGoodsIncome / totalIncome;
            carpoolIncomePercent = carpoolIncome / totalIncome;
            lifeServiceIncomePercent = lifeServiceIncome / totalIncome;
            businessServiceIncomePercent = businessServiceIncome / totalIncome;
            educationIncomePercent = educationIncome / totalIncome;
            shopIncomePercent = shopIncome / totalIncome;
            petIncomePercent = petIncome / totalIncome;
            lostFoundIncomePercent = lostFoundIncome / totalIncome;
            decorationIncomePercent = decorationIncome / totalIncome;
            agricultureIncomePercent = agricultureIncome / totalIncome;
        }
        // Slices carry empty labels and appear in category order, each added only when its share
        // is non-zero.
        ArrayList<PieEntry> entries = new ArrayList<>();
        // NOTE: The order of the entries when being added to the entries array determines their position around the center of
        // the chart.
        if (0 != jobIncomePercent) {
            entries.add(new PieEntry(jobIncomePercent, ""));
        }
        if (0 != rentalIncomePercent) {
            entries.add(new PieEntry(rentalIncomePercent, ""));
        }
        if (0 != carIncomePercent) {
            entries.add(new PieEntry(carIncomePercent, ""));
        }
        if (0 != usedGoodsIncomePercent) {
            entries.add(new PieEntry(usedGoodsIncomePercent, ""));
        }
        if (0 != carpoolIncomePercent) {
            entries.add(new PieEntry(carpoolIncomePercent, ""));
        }
        if (0 != lifeServiceIncomePercent) {
            entries.add(new PieEntry(lifeServiceIncomePercent, ""));
        }
        if (0 != businessServiceIncomePercent) {
            entries.add(new PieEntry(businessServiceIncomePercent, ""));
        }
        if (0 != educationIncomePercent) {
            entries.add(new PieEntry(educationIncomePercent, ""));
        }
        if (0 != shopIncomePercent) {
            entries.add(new PieEntry(shopIncomePercent, ""));
        }
        if (0 != petIncomePercent) {
            entries.add(new PieEntry(petIncomePercent, ""));
        }
        if (0 != lostFoundIncomePercent) {
            entries.add(new PieEntry(lostFoundIncomePercent, ""));
        }
        if (0 != decorationIncomePercent) {
            entries.add(new PieEntry(decorationIncomePercent, ""));
        }
        if (0 != agricultureIncomePercent) {
            entries.add(new PieEntry(agricultureIncomePercent, ""));
        }

        PieDataSet dataSet = new PieDataSet(entries, " ");
        dataSet.setSliceSpace(0f);
        // 5 × densityDpi/160 converts 5 dp to pixels, e.g. 15 px at 480 dpi, which is how far a
        // tapped slice moves outward.
        dataSet.setSelectionShift(5 * (getResources().getDisplayMetrics().densityDpi / 160f));
        // 每个非零扇区对应一种颜色
        ArrayList<Integer> colors = new ArrayList<Integer>();
        // The color list uses the same conditions in the same order as the entry list, so the Nth
        // color always belongs to the Nth slice; the two blocks must be changed together.
        if (0 != jobIncomePercent) {
            colors.add(Color.parseColor("#fc7793"));
        }
        if (0 != rentalIncomePercent) {
            colors.add(Color.parseColor("#ffcc5d"));
        }
        if (0 != carIncomePercent) {
            colors.add(Color.parseColor("#9361f7"));
        }
        if (0 != usedGoodsIncomePercent) {
            colors.add(Color.parseColor("#26e5f1"));
        }
        if (0 != carpoolIncomePercent) {
            colors.add(Color.parseColor("#f752e2"));
        }
        if (0 != lifeServiceIncomePercent) {
            colors.add(Color.parseColor("#f2f93a"));
        }
        if (0 != businessServiceIncomePercent) {
            colors.add(Color.parseColor("#d77afe"));
        }
        if (0 != educationIncomePercent) {
            colors.add(Color.parseColor("#3f8a85"));
        }
        if (0 != shopIncomePercent) {
            colors.add(Color.parseColor("#ff6668"));
        }
        if (0 != petIncomePercent) {
            colors.add(Color.parseColor("#ffde25"));
        }
        if (0 != lostFoundIncomePercent) {
            colors.add(Color.parseColor("#ff885a"));
        }
        if (0 != decorationIncomePercent) {
            colors.add(Color.parseColor("#ffa1c0"));
        }
        if (0 != agricultureIncomePercent) {
            colors.add(Color.parseColor("#577df9"));
        }
        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        // PercentFormatter adds a percent sign to the percent-mode values drawn on each slice.
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(BaseApplication.pieValueTextSize);
        data.setValueTextColor(Color.WHITE);
        mChart.setData(data);

        // undo all highlights
        mChart.highlightValues(null);
        // Clearing highlights first keeps a slice tapped under the old data from staying raised;
        // invalidate redraws with the new data.
        mChart.invalidate();
    }

    @Override
    public void onClick(View v) {

    }

    //显示选择日历的popupwindow
    private void showCalendarPopup() {
        // Builds a new calendar popup on each tap and shows it below the toolbar. The header
        // starts at the calendar's current month, or at the month of the last picked day if there
        // is one.
        View calendar_view = LayoutInflater.from(this).inflate(R.layout.pop_calendar2, null);
        final TextView tv_month = (TextView) calendar_view.findViewById(R.id.popupwindow_calendar_month);
        final KCalendar calendar = (KCalendar) calendar_view.findViewById(R.id.popupwindow_calendar);//calendar控件
        tv_month.setText(calendar.getCalendarYear() + "年" + calendar.getCalendarMonth() + "月");
        //如果已选过日期，日历就显示被选中日期对应的月份
        if (selectedDate != null) {
            // The year is the text before the first '-' and the month the text between the first
            // and last '-', e.g. "2024-3-15" gives 2024 and 3.
            int selectedYear = Integer.parseInt(selectedDate.substring(0, selectedDate.indexOf("-")));
            int selectedMonth = Integer.parseInt(selectedDate.substring(selectedDate.indexOf("-") + 1, selectedDate.lastIndexOf("-")));
            tv_month.setText(selectedYear + "年" + selectedMonth + "月");
            calendar.showCalendar(selectedYear, selectedMonth);
            calendar.setCalendarDayBgColor(selectedDate, R.drawable.calendar_date_focused);
        }
        calendar.setOnCalendarClickListener(new KCalendar.OnCalendarClickListener() {

            @Override
            public void onCalendarClick(int row, int col, String dateFormat) {
                // KCalendar also shows days from the neighbouring months, so the clicked day's
                // month is compared with the month on display.
                int currentMonth = Integer.parseInt(dateFormat.substring(dateFormat.indexOf("-") + 1, dateFormat.lastIndexOf("-")));
                // A clicked day from the previous month only turns the page back instead of
                // selecting it. The -11 case covers the year boundary: showing January (1) and
                // clicking December (12) gives 1 - 12 = -11; the next-month branch uses the same
                // rule the other way round.
                if (calendar.getCalendarMonth() - currentMonth == 1 || calendar.getCalendarMonth() - currentMonth == -11) {
                    calendar.lastMonth();
                } else if (currentMonth - calendar.getCalendarMonth() == 1 || currentMonth - calendar.getCalendarMonth() == -11) {
                    calendar.nextMonth();
                } else {
                    calendar.removeAllBgColor();
                    calendar.setCalendarDayBgColor(dateFormat, R.drawable.calendar_date_focused);
                    selectedDate = dateFormat;//保存选中的日期
                    String[] split = selectedDate.split("-");
                    String year = split[0];
                    String month = split[1];
                    String day = split[2];
                    // The current label is saved before it is replaced, so a failed request for
                    // the new day can put back the date line that matches the figures still shown.
                    shownTime = tv_statis_time.getText();
                    tv_statis_time.setText(year + "年" + month + "月" + day + "日");
                    //选择单一日期
                    startTime = selectedDate;
                    // A pick always narrows the range to that one day, even if the screen opened
                    // with a longer range.
                    endTime = selectedDate;
                    //根据选中的日期更新数据
                    requestIncomeData();
                    // The popup is closed right after the request is sent; the new figures fill in
                    // later through callBack.
                    calendarPopup.dismiss();
                }
            }
        });
        calendar.setOnCalendarDateChangedListener(new KCalendar.OnCalendarDateChangedListener() {
            @Override
            public void onCalendarDateChanged(int year, int month) {
                tv_month.setText(year + "年" + month + "月");
            }
        });
        RelativeLayout rl_tv_month_last = (RelativeLayout) calendar_view.findViewById(R.id.popupwindow_calendar_last_month);//跳转上一月
        rl_tv_month_last.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendar.lastMonth();
            }
        });
        RelativeLayout rl_tv_month_next = (RelativeLayout) calendar_view.findViewById(R.id.popupwindow_calendar_next_month);//跳转下一月
        rl_tv_month_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendar.nextMonth();
            }
        });
        // The last argument makes the window focusable. Together with the background drawable and
        // the outside-touch setting, a tap outside or the back key closes it.
        calendarPopup = new PopupWindow(calendar_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        calendarPopup.setTouchable(true);
        calendarPopup.setOutsideTouchable(true);
        calendarPopup.setFocusable(true);
        calendarPopup.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_popwindow_background));//实现点击外部或者点击返回按钮的时候关闭当前的窗口
        // Anchored under the toolbar so it drops down from the calendar icon's bar.
        calendarPopup.showAsDropDown(mToolbar);
    }
}
