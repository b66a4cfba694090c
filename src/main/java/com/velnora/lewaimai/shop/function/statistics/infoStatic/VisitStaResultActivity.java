/*
 * Shows visit statistics for one area as a pie chart plus a row of per-category figures, either
 * for the date range passed in by the launching screen or for a single day picked later from a
 * popup calendar. initData reads the range and the area from the intent and calls
 * requestVisitStatistics. The shared callback then parses the response into the total and the
 * thirteen category fields, writes each figure to its text view, and rebuilds the chart through
 * buildCenterText and setupPieChart. initView sets up the toolbar, the date line and the chart's
 * fixed look, and it reads the fields that initData sets. Picking a day in showCalendarPopup
 * replaces startTime and endTime with that day and repeats the request, first saving the old date
 * line in shownTime so that any failure callback can put it back.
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

public class VisitStaResultActivity extends BaseActivity {
    /**
     * Mark passed with every request and matched in the callback's switch; a response carrying any
     * other mark is ignored by requestSuccess.
     */
    private static final int REQUEST_VISIT_STA = 1;
    private String username;
    private String password;
    private SharedPreferences prefs;
    /**
     * Start and end of the queried range, sent as-is in the request; initView expects
     * year-month-day with dashes, optionally followed by a space and a time.
     */
    private String startTime;
    private String endTime;

    /**
     * Null until a day is picked in the popup; afterwards it holds that day's year-month-day
     * string so a reopened popup can jump to its month and highlight it.
     */
    private String selectedDate = null;
    /** The date line as it was before the last day picked; shown again when that day's figures fail. */
    private CharSequence shownTime;

    /**
     * Total parsed from the response; it feeds the chart's centre text and is the divisor for
     * every slice in setupPieChart.
     */
    private float totalVisits;
    /**
     * Per-category figures, one per server category name; all thirteen are reset to zero before
     * each response is applied.
     */
    private float recruitmentIncome;
    private float rentalIncome;
    private float carTradeIncome;
    private float secondHandIncome;
    private float carpoolIncome;
    private float lifeServiceIncome;
    private float businessServiceIncome;
    private float educationIncome;
    private float shopIncome;
    private float petIncome;
    private float lostFoundIncome;
    private float decorationIncome;
    private float agricultureIncome;

    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.tv_area_name)
    TextView tvAreaName;
    @BindView(R.id.tv_statis_time)
    TextView tv_statis_time;
    @BindView(R.id.ll_show)
    LinearLayout llShow;
    @BindView(R.id.pieChart)
    PieChart mChart;
    @BindView(R.id.tv_jiancai)
    TextView tvJiancai;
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
    @BindView(R.id.tv_nonglin)
    TextView tvNonglin;
    /**
     * Area label and id from the intent; the id goes into the request, and the name is shown
     * truncated by initView.
     */
    private String areaName;
    private String areaId;
    /**
     * Holds the most recently shown calendar popup, which the day-click handler dismisses after
     * starting a new request.
     */
    private PopupWindow calendarPopup;

    /**
     * Builds the two-line centre label: the caption before index 3, then the newline and the
     * total. The caption is enlarged 1.3 times, while the newline and number are orange and 2.5
     * times larger. Because the total is a float, concatenation renders 1234 as "1234.0".
     */
    private SpannableString buildCenterText() {
        SpannableString toShow = null;
        toShow = new SpannableString("访问量\n" + totalVisits);
        toShow.setSpan(new StyleSpan(Typeface.NORMAL), 0, toShow.length(), 0);
        // Index 3 is the length of the three-character caption, so this span and the next start at
        // the newline and run to the end.
        toShow.setSpan(new ForegroundColorSpan(Color.parseColor("#fd9600")), 3, toShow
                .length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        toShow.setSpan(new RelativeSizeSpan(2.5f), 3, toShow.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        toShow.setSpan(new RelativeSizeSpan(1.3f), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return toShow;
    }

    /**
     * Receives every response for requests started with this activity; the success branch writes
     * to views bound in initView, so binding must have happened before a response is handled.
     */
    private BaseCallBack callback = new BaseCallBack() {
        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {
                case REQUEST_VISIT_STA:
                    Gson gson1 = new Gson();
                    IncomeResultResponse visitResultResponse = gson1.fromJson(jsonObj.toString(), IncomeResultResponse.class);
                    // Float.parseFloat throws if the total is null or not numeric; the JSON-error
                    // callback then shows a retry toast instead.
                    totalVisits = Float.parseFloat(visitResultResponse.data.total);
                    ArrayList<IncomeResultResponse.IncomeInfo> incomeList = visitResultResponse.data.income;
                    // Zeroing first means a category present in the previous response but absent
                    // from this one shows 0 instead of its old value.
                    recruitmentIncome = rentalIncome = carTradeIncome = secondHandIncome = 0f;
                    carpoolIncome = lifeServiceIncome = businessServiceIncome = educationIncome = 0f;
                    shopIncome = petIncome = lostFoundIncome = decorationIncome = agricultureIncome = 0f;
                    // With a null or empty list every category stays zero; the chart then depends
                    // only on the total (equal slices when it is zero, an empty pie otherwise).
                    if (incomeList != null && incomeList.size() > 0) {
                        // Categories are matched by their exact server-side name. A name not
                        // listed here is ignored, and a listed category missing from the response
                        // stays at zero.
                        for (IncomeResultResponse.IncomeInfo info : visitResultResponse.data.income) {
                            switch (info.name) {
                                case "房产租售":
                                    rentalIncome = Float.parseFloat(info.income);
                                    break;
                                case "招聘求职":
                                    recruitmentIncome = Float.parseFloat(info.income);
                                    break;
                                case "教育培训":
                                    educationIncome = Float.parseFloat(info.income);
                                    break;
                                case "车辆交易":
                                    carTradeIncome = Float.parseFloat(info.income);
                                    break;
                                case "生活服务":
                                    lifeServiceIncome = Float.parseFloat(info.income);
                                    break;
                                case "装修建材":
                                    decorationIncome = Float.parseFloat(info.income);
                                    break;
                                case "二手买卖":
                                    secondHandIncome = Float.parseFloat(info.income);
                                    break;
                                case "寻人寻物":
                                    lostFoundIncome = Float.parseFloat(info.income);
                                    break;
                                case "农林牧渔":
                                    agricultureIncome = Float.parseFloat(info.income);
                                    break;
                                case "宠物":
                                    petIncome = Float.parseFloat(info.income);
                                    break;
                                case "商铺生意":
                                    shopIncome = Float.parseFloat(info.income);
                                    break;
                                case "拼车":
                                    carpoolIncome = Float.parseFloat(info.income);
                                    break;
                                case "商务服务":
                                    businessServiceIncome = Float.parseFloat(info.income);
                                    break;

                            }
                        }
                    }

                    // Each figure is converted to a string before formatting, so 12 arrives at
                    // FormatUtil as "12.0".
                    tvZhaopin.setText(FormatUtil.format(recruitmentIncome + ""));
                    tvZulin.setText(FormatUtil.format(rentalIncome + ""));
                    tvCar.setText(FormatUtil.format(carTradeIncome + ""));
                    tvOldCar.setText(FormatUtil.format(secondHandIncome + ""));
                    tvPinche.setText(FormatUtil.format(carpoolIncome + ""));
                    tvLife.setText(FormatUtil.format(lifeServiceIncome + ""));
                    tvShangwu.setText(FormatUtil.format(businessServiceIncome + ""));
                    tvJiaoyu.setText(FormatUtil.format(educationIncome + ""));
                    tvShop.setText(FormatUtil.format(shopIncome + ""));
                    tvChongwu.setText(FormatUtil.format(petIncome + ""));
                    tvSearch.setText(FormatUtil.format(lostFoundIncome + ""));
                    tvJiancai.setText(FormatUtil.format(decorationIncome + ""));
                    tvNonglin.setText(FormatUtil.format(agricultureIncome + ""));

                    mChart.setCenterText(buildCenterText());
                    // Thirteen categories and a range of 100, so a zero total gives each slice 100
                    // / 13, about 7.69.
                    setupPieChart(13, 100f);
                    break;
            }
        }

        // On any failure the date line reverts to what it showed before the last picked day, so it
        // does not claim a day whose figures never loaded.
        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // Passes the failure body to the shared account-freeze handling before restoring the
            // date line.
            ActivityUtils.processingAccountFreeze(VisitStaResultActivity.this, jsonObj);
            if (shownTime != null) {
                tv_statis_time.setText(shownTime);
            }
        }

        @Override
        public void requstJsonError(Object msg, int mark, Exception e) {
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

        // A password error sends the user to the login screen; this activity itself is left open.
        @Override
        public void requestPassWordError(int mark) {
            startActivity(new Intent(VisitStaResultActivity.this, LoginActivity.class));
        }
    };

    /**
     * Sends the token, the current startTime/endTime and areaId, and tags the request with
     * REQUEST_VISIT_STA so the callback routes it to the parsing branch.
     */
    private void requestVisitStatistics() {
        HashMap<String, String> hashVisitSta = InfoIncomeRequest.infoIncome(SharedPreferencesUtil.getToken(), startTime, endTime, areaId);
        OkhttpUtils.getInstance().excuteOnUiThread(10, hashVisitSta, HttpUrl.visitSta, callback, REQUEST_VISIT_STA, this);
    }

    /**
     * Reads areaName, startTime and endTime, so initData must already have filled them; a missing
     * area name or start time would throw here.
     */
    @Override
    public void initView() {
        setContentView(R.layout.activity_info_income_sta_result);
        ButterKnife.bind(this);
        mToolbar.setTitleText("同城信息访问量统计");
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

        // Names longer than five characters are cut to five plus an ellipsis: an eight-character
        // name shows its first five followed by "...".
        if (areaName.length() > 5) {
            tvAreaName.setText(areaName.substring(0, 5) + "...");
        } else {
            tvAreaName.setText(areaName);
        }

        String startYear = null, startMonth = null, startDay = null;
        String endYear = null, endMonth = null, endDay = null;
        // Only the part before a space is split on dashes, so both a bare date and a date followed
        // by a time yield year, month and day parts.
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

        // A one-day range shows one date; otherwise the line shows start and end joined by a dash.
        // initData makes the two equal when no end was given.
        if (startTime.equals(endTime)) {//选择的是同一时间
            tv_statis_time.setText(startYear + "年" + startMonth + "月" + startDay + "日");
        } else {
            tv_statis_time.setText(startYear + "年" + startMonth + "月" + startDay + "日—" + endYear + "年" + endMonth + "月" + endDay + "日");
        }

        // With percent values enabled, the chart labels each slice as its share of the sum of all
        // slice values, not of the raw numbers passed in.
        mChart.setUsePercentValues(true);
        mChart.setExtraOffsets(5, 10, 5, 5);
        mChart.setDragDecelerationFrictionCoef(0.95f);

        mChart.setHoleColor(Color.TRANSPARENT);
        mChart.setTransparentCircleColor(Color.WHITE);
        mChart.setTransparentCircleAlpha(110);
        // The hole and the transparent circle radii are percentages of the chart radius.
        mChart.setHoleRadius(BaseApplication.pieHoleRadius);
        //设置透明圆的半径
        mChart.setTransparentCircleRadius(BaseApplication.pieTransparentCircleRadius);

        mChart.setDrawCenterText(true);

        mChart.setRotationAngle(0);
        // 触摸旋转
        mChart.setRotationEnabled(true);
        mChart.setHighlightPerTapEnabled(true);

        mChart.setDescription("");
        mChart.setNoDataText("加载数据中，请稍等...");
        // Legend is hidden, which is why the pie entries carry empty labels and the per-category
        // text views serve as the key.
        Legend l = mChart.getLegend();
        l.setEnabled(false);

        mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
    }

    /**
     * Loads the query parameters before initView reads them and starts the first request; with no
     * intent nothing is requested and the fields stay null.
     */
    @Override
    public void initData() {
        prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");

        Intent intent = getIntent();
        if (intent != null) {
            startTime = intent.getStringExtra("order_start_time");
            endTime = intent.getStringExtra("order_end_time");
            areaId = intent.getStringExtra("areaId");
            areaName = intent.getStringExtra("areaName");
            // A missing end time collapses the range to the start day alone.
            if (TextUtils.isEmpty(endTime)) {
                endTime = startTime;
            }

            requestVisitStatistics();
        }

    }

    /**
     * Turns the figures into slices: with a zero total each category gets range / count, otherwise
     * its figure divided by the total. Categories whose share is zero are left out, and the chart
     * is redrawn with the new data.
     */
    private void setupPieChart(int count, float range) {
        float recruitmentProportion, carTradeProportion, secondHandProportion, rentalProportion,
                carpoolProportion, lifeServiceProportion, businessServiceProportion, educationProportion,
                shopProportion, petProportion, lostFoundProportion, decorationProportion, agricultureProportion;
        // Exact float comparison; only a total of exactly 0 takes the equal-share branch, so all
        // thirteen categories appear with 100 / 13 each.
        if (totalVisits == 0) {
            recruitmentProportion = range / count;
            carTradeProportion = range / count;
            secondHandProportion = range / count;
            rentalProportion = range / count;
            carpoolProportion = range / count;
            lifeServiceProportion = range / count;
            businessServiceProportion = range / count;
            educationProportion = range / count;
            shopProportion = range / count;
            petProportion = range / count;
            lostFoundProportion = range / count;
            decorationProportion = range / count;
            agricultureProportion = range / count;

        } else {
            // Shares need not add up to 1 because the chart rescales them. For example, with a
            // total of 50, figures of 30 and 10 give 0.6 and 0.2, which are shown as 75% and 25%.
            recruitmentProportion = recruitmentIncome / totalVisits;
            carTradeProportion = carTradeIncome / totalVisits;
            secondHandProportion = secondHandIncome / totalVisits;
            rentalProportion = rentalIncome / totalVisits;
            carpoolProportion = carpoolIncome / totalVisits;
            lifeServiceProportion = lifeServiceIncome / totalVisits;
            businessServiceProportion = businessServiceIncome / totalVisits;
            educationProportion = educationIncome / totalVisits;
            shopProportion = shopIncome / totalVisits;
            petProportion = petIncome / totalVisits;
            lostFoundProportion = lostFoundIncome / totalVisits;
            decorationProportion = decorationIncome / totalVisits;
            agricultureProportion = agricultureIncome / totalVisits;
        }


        ArrayList<PieEntry> entries = new ArrayList<>();

        // Entries are added in a fixed category order, and the colour list below is built with the
        // same conditions in the same order. This keeps each slice paired with its own colour;
        // changing one sequence without the other would recolour categories.
        if (0f != recruitmentProportion) {
            entries.add(new PieEntry(recruitmentProportion, ""));//招聘求职
        }
        if (0f != rentalProportion) {
            entries.add(new PieEntry(rentalProportion, ""));//房产租售
        }
        if (0f != carTradeProportion) {
            entries.add(new PieEntry(carTradeProportion, ""));//车辆交易
        }
        if (0f != secondHandProportion) {
            entries.add(new PieEntry(secondHandProportion, ""));//二手买卖
        }
        if (0f != carpoolProportion) {
            entries.add(new PieEntry(carpoolProportion, ""));//拼车
        }
        if (0f != lifeServiceProportion) {
            entries.add(new PieEntry(lifeServiceProportion, ""));//生活服务
        }
        if (0f != businessServiceProportion) {
            entries.add(new PieEntry(businessServiceProportion, ""));//商务服务
        }
        if (0f != educationProportion) {
            entries.add(new PieEntry(educationProportion, ""));//教育培训
        }
        if (0f != shopProportion) {
            entries.add(new PieEntry(shopProportion, ""));//商铺生意
        }
        if (0f != petProportion) {
            entries.add(new PieEntry(petProportion, ""));//宠物
        }
        if (0f != lostFoundProportion) {
            entries.add(new PieEntry(lostFoundProportion, ""));//寻人寻物
        }
        if (0f != decorationProportion) {
            entries.add(new PieEntry(decorationProportion, ""));//装修建材
        }
        if (0f != agricultureProportion) {
            entries.add(new PieEntry(agricultureProportion, ""));//农林牧渔
        }


        PieDataSet dataSet = new PieDataSet(entries, " ");

        dataSet.setSliceSpace(0f);
        // Converts 5 density-independent units to pixels: at 480 dpi the highlighted slice moves
        // out by 480 / 160 * 5 = 15 pixels.
        dataSet.setSelectionShift(getResources().getDisplayMetrics().densityDpi / 160f * 5F);

        ArrayList<Integer> colors = new ArrayList<>();
        //设置饼块的颜色，只添加需要显示的
        if (0f != recruitmentProportion) {
            colors.add(Color.parseColor("#fc7793"));
        }
        if (0f != rentalProportion) {
            colors.add(Color.parseColor("#ffcc5d"));
        }
        if (0f != carTradeProportion) {
            colors.add(Color.parseColor("#9361f7"));
        }
        if (0f != secondHandProportion) {
            colors.add(Color.parseColor("#26e5f1"));
        }

        if (0f != carpoolProportion) {
            colors.add(Color.parseColor("#f752e2"));
        }
        if (0f != lifeServiceProportion) {
            colors.add(Color.parseColor("#f2f93a"));
        }
        if (0f != businessServiceProportion) {
            colors.add(Color.parseColor("#d77afe"));
        }
        if (0f != educationProportion) {
            colors.add(Color.parseColor("#3f8a85"));
        }

        if (0f != shopProportion) {
            colors.add(Color.parseColor("#ff6668"));
        }
        if (0f != petProportion) {
            colors.add(Color.parseColor("#ffde25"));
        }
        if (0f != lostFoundProportion) {
            colors.add(Color.parseColor("#ff885a"));
        }
        if (0f != decorationProportion) {
            colors.add(Color.parseColor("#ffa1c0"));
        }
        if (0f != agricultureProportion) {
            colors.add(Color.parseColor("#577df9"));
        }
        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(BaseApplication.pieValueTextSize);
        data.setValueTextColor(Color.WHITE);

        mChart.setData(data);

        // Clears any slice highlighted under the previous data before redrawing.
        mChart.highlightValues(null);

        mChart.invalidate();
    }

    /**
     * A fresh popup and calendar view are built on every toolbar menu tap, and the new popup
     * replaces the one stored in calendarPopup.
     */
    private void showCalendarPopup() {
        View calendarView = LayoutInflater.from(this).inflate(R.layout.pop_calendar2, null);
        final TextView tvTitle = (TextView) calendarView.findViewById(R.id.popupwindow_calendar_month);
        final KCalendar calendar = (KCalendar) calendarView.findViewById(R.id.popupwindow_calendar);
        // The title starts at the calendar's own current month and is replaced below when a day
        // was picked earlier.
        tvTitle.setText(calendar.getCalendarYear() + "年" + calendar.getCalendarMonth() + "月");

        if (selectedDate != null) {
            // Year is the text before the first dash and month the text between the first and last
            // dash, so both single- and two-digit months parse.
            int year = Integer.parseInt(selectedDate.substring(0, selectedDate.indexOf("-")));
            int month = Integer.parseInt(selectedDate.substring(selectedDate.indexOf("-") + 1, selectedDate.lastIndexOf("-")));
            tvTitle.setText(year + "年" + month + "月");
            calendar.showCalendar(year, month);

            //选择上次选中的日期
            calendar.setCalendarDayBgColor(selectedDate, R.drawable.calendar_date_focused);
        }

        //点击日期
        calendar.setOnCalendarClickListener(new KCalendar.OnCalendarClickListener() {
            @Override
            public void onCalendarClick(int row, int col, String dateFormat) {
                // 点击的是上一月或下一月的日期时只翻页
                int month = Integer.parseInt(dateFormat.substring(dateFormat.indexOf("-") + 1, dateFormat.lastIndexOf("-")));
                // A tapped day from a neighbouring month only turns the page. If the shown month
                // is 5 and the tap is in month 4, the difference is 1, so the calendar goes back.
                // If the shown month is 1 and the tap is in month 12, the difference is -11, so it
                // also goes back across the year.
                if (calendar.getCalendarMonth() - month == 1//偏移溢出处理
                        || calendar.getCalendarMonth() - month == -11) {
                    calendar.lastMonth();
                } else if (month - calendar.getCalendarMonth() == 1 //偏移溢出处理
                        || month - calendar.getCalendarMonth() == -11) {
                    calendar.nextMonth();
                } else {
                    // Any other tap is a day of the shown month: only that day stays highlighted,
                    // and it becomes the new one-day query.
                    calendar.removeAllBgColor();
                    calendar.setCalendarDayBgColor(dateFormat, R.drawable.calendar_date_focused);

                    selectedDate = dateFormat;
                    String sDate = selectedDate;
                    String startYear = sDate.split("-")[0];
                    String startMonth = sDate.split("-")[1];
                    String startDay = sDate.split("-")[2];
                    // The current date line is saved before it is overwritten, so the failure
                    // callbacks can restore it if this day's request fails.
                    shownTime = tv_statis_time.getText();
                    tv_statis_time.setText(startYear + "年" + startMonth + "月" + startDay + "日");
                    //handle time
                    startTime = sDate;
                    endTime = sDate;
                    requestVisitStatistics();
                    calendarPopup.dismiss();
                }


            }
        });

        //上一月下一月滑动
        calendar.setOnCalendarDateChangedListener(new KCalendar.OnCalendarDateChangedListener() {
            @Override
            public void onCalendarDateChanged(int year, int month) {
                tvTitle.setText(year + "年" + month + "月");
            }
        });

        //点击上一月
        ((RelativeLayout) calendarView.findViewById(R.id.popupwindow_calendar_last_month))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        calendar.lastMonth();

                    }
                });

        //点击下一月
        ((RelativeLayout) calendarView.findViewById(R.id.popupwindow_calendar_next_month))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        calendar.nextMonth();
                    }
                });

        // The popup is focusable and closes on an outside touch; it is anchored just below the
        // toolbar.
        calendarPopup = new PopupWindow(calendarView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        calendarPopup.setTouchable(true);
        calendarPopup.setOutsideTouchable(true);
        calendarPopup.setFocusable(true);
        calendarPopup.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_popwindow_background));
        calendarPopup.showAsDropDown(mToolbar);
    }

    @Override
    public void onClick(View v) {

    }
}
