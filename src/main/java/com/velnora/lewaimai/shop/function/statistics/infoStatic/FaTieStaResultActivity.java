/*
 * Shows a pie chart and per-category counts of local information posts for one area over a date
 * range, with a calendar popup that reloads the figures for a single chosen day. initData reads
 * the range and area from the launching Intent and calls loadIncomeData, and initView formats the
 * date line and sets up the chart. The shared BaseCallBack parses the reply into the thirteen
 * count fields plus totalCount, writes them to the text views, and redraws the chart through
 * buildCenterText and drawPieChart. Picking a day saves the current date line in shownTime first,
 * so every failure callback can put it back.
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

/**
 * 同城信息发帖量统计
 */
public class FaTieStaResultActivity extends BaseActivity {

    /**
     * Passed as the request mark in loadIncomeData; requestSuccess only parses a reply carrying
     * this mark.
     */
    private static final int INCOME_MARK = 1;
    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.tv_statis_time)
    TextView tv_statis_time;
    @BindView(R.id.pieChart)
    PieChart mChart;
    @BindView(R.id.ll_show)
    LinearLayout llShow;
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
    @BindView(R.id.tv_area_name)
    TextView tvAreaName;
    private String username;
    private String password;
    private SharedPreferences prefs;
    /**
     * Last day picked in the calendar, in the year-month-day form that KCalendar hands to the
     * click listener; null until a day is picked, and then used to reopen the popup on that day's
     * month.
     */
    private String selectedDate = null;
    /** The date line as it was before the last day picked; shown again when that day's figures fail. */
    private CharSequence shownTime;
    /**
     * Kept as a field so the day-click listener can dismiss the popup once a day is chosen; it is
     * assigned only after the listeners are set, but clicks can only arrive once it is shown.
     */
    private PopupWindow popupWindow;
    /**
     * Start and end of the queried range, sent as the request's time range; both become the picked
     * day after a calendar selection.
     */
    private String startTime;
    private String endTime;
    private String areaId;
    private String areaName;
    /**
     * Float counts keep the later ratio division in drawPieChart in floating point; each is parsed
     * from the reply's income string.
     */
    private float recruitCount;//招聘的数量
    private float rentCount;//租房的数量
    private float carCount;//车辆交易的数量
    private float usedCarCount;//二手车的数量
    private float carpoolCount;//拼车的数量
    private float lifeCount;//生活服务的数量
    private float businessCount;//商务服务的数量
    private float educationCount;//教育培训的数量
    private float shopCount;//商铺生意的数量
    private float petCount;//宠物的数量
    private float tvSearchCount;//寻人寻物的数量
    private float decorationCount;//装修的数量
    private float agricultureCount;//农林渔的数量
    /**
     * Drives both the chart centre text and the divisor for every slice ratio; zero switches
     * drawPieChart to equal slices.
     */
    private float totalCount;//总数量

    /**
     * One callback serves the whole screen; the mark argument tells which request replied, and
     * only INCOME_MARK carries data.
     */
    private BaseCallBack requestCallBack = new BaseCallBack() {
        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // Failures are passed on so a frozen account can be handled; the date line goes back
            // to the figures still shown.
            ActivityUtils.processingAccountFreeze(FaTieStaResultActivity.this, jsonObj);
            if (shownTime != null) {
                tv_statis_time.setText(shownTime);
            }
        }

        @Override
        public void requestPassWordError(int mark) {
            // A password error sends the user to the login screen; the statistics screen stays on
            // the back stack.
            startActivity(new Intent(FaTieStaResultActivity.this, LoginActivity.class));
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            if (mark == INCOME_MARK) {
                Gson gson = new Gson();
                IncomeResultResponse incomeResultResponse = gson.fromJson(jsonObj.toString(), IncomeResultResponse.class);
                // The reply's total is parsed on its own rather than summed from the categories,
                // so slice ratios are taken against the figure reported by the server.
                totalCount = Float.parseFloat(incomeResultResponse.data.total);
                ArrayList<IncomeResultResponse.IncomeInfo> incomes = incomeResultResponse.data.income;
                // All counts are reset first, so a category not named in the response shows zero
                // rather than a value from an earlier load in this screen.
                recruitCount = rentCount = carCount = usedCarCount = carpoolCount = lifeCount = businessCount = educationCount = shopCount = petCount = tvSearchCount = decorationCount = agricultureCount = 0f;
                if (incomes != null && incomes.size() > 0) {
                    for (IncomeResultResponse.IncomeInfo info : incomeResultResponse.data.income) {
                        String incomeName = info.name;
                        // Categories are matched by their exact Chinese names in the reply; a name
                        // not listed falls to default and is ignored, so its posts count only in
                        // the total.
                        switch (incomeName) {
                            case "招聘求职":
                                recruitCount = Float.parseFloat(info.income);
                                break;
                            case "房产租售":
                                rentCount = Float.parseFloat(info.income);
                                break;
                            case "车辆交易":
                                carCount = Float.parseFloat(info.income);
                                break;
                            case "二手买卖":
                                // The "二手买卖" category fills usedCarCount and the tv_old_car view;
                                // the field and view names are kept as they stand.
                                usedCarCount = Float.parseFloat(info.income);
                                break;
                            case "拼车":
                                carpoolCount = Float.parseFloat(info.income);
                                break;
                            case "生活服务":
                                lifeCount = Float.parseFloat(info.income);
                                break;
                            case "商务服务":
                                businessCount = Float.parseFloat(info.income);
                                break;
                            case "教育培训":
                                educationCount = Float.parseFloat(info.income);
                                break;
                            case "商铺生意":
                                shopCount = Float.parseFloat(info.income);
                                break;
                            case "宠物":
                                petCount = Float.parseFloat(info.income);
                                break;
                            case "寻人寻物":
                                tvSearchCount = Float.parseFloat(info.income);
                                break;
                            case "装修建材":
                                decorationCount = Float.parseFloat(info.income);
                                break;
                            case "农林牧渔":
                                agricultureCount = Float.parseFloat(info.income);
                                break;
                            default:
                                break;
                        }
                    }
                }
                // Each count is turned to text with float concatenation, so a count of 7 reaches
                // formatNumber as "7.0".
                tvZhaopin.setText(FormatUtil.formatNumber(recruitCount+""));
                tvZulin.setText(FormatUtil.formatNumber(rentCount+""));
                tvCar.setText(FormatUtil.formatNumber(carCount+""));
                tvOldCar.setText(FormatUtil.formatNumber(usedCarCount+""));
                tvPinche.setText(FormatUtil.formatNumber(carpoolCount+""));
                tvLife.setText(FormatUtil.formatNumber(lifeCount+""));
                tvShangwu.setText(FormatUtil.formatNumber(businessCount+""));
                tvJiaoyu.setText(FormatUtil.formatNumber(educationCount+""));
                tvShop.setText(FormatUtil.formatNumber(shopCount+""));
                tvChongwu.setText(FormatUtil.formatNumber(petCount+""));
                tvSearch.setText(FormatUtil.formatNumber(tvSearchCount+""));
                tvJiancai.setText(FormatUtil.formatNumber(decorationCount+""));
                tvNonglin.setText(FormatUtil.formatNumber(agricultureCount+""));
                // The centre text is rebuilt before drawing so it shows the new total together
                // with the new slices.
                mChart.setCenterText(buildCenterText());
                // Thirteen is the number of categories and 100 the range split among them when the
                // total is zero.
                drawPieChart(13, 100);
            }
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {
            // A network error leaves the counts and chart as they were and only puts back the date
            // line that matched them.
            if (shownTime != null) {
                tv_statis_time.setText(shownTime);
            }
        }

        @Override
        public void requstJsonError(Object o, int mark, Exception e) {
            // A reply that could not be read shows a retry toast and, like the other failures,
            // restores the old date line.
            ToastUtil.show("数据出错，请重试");
            if (shownTime != null) {
                tv_statis_time.setText(shownTime);
            }
        }
    };

    //设置饼图中心的文字
    private SpannableString buildCenterText() {
        // The label "发帖量" takes indices 0 to 2, the newline is index 3, and the number starts at
        // index 4; a total of 25 prints as "25.0".
        SpannableString centerStringBuilder = new SpannableString("发帖量\n" + totalCount);
        centerStringBuilder.setSpan(new StyleSpan(Typeface.NORMAL), 0, centerStringBuilder.length(), 0);
        // Colour and the 2.5x size start at index 3, so they cover the newline and the number but
        // never the label.
        centerStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#fd9600")), 3, centerStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        centerStringBuilder.setSpan(new RelativeSizeSpan(2.5f), 3, centerStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The label alone is enlarged 1.3x, making it smaller than the number below it.
        centerStringBuilder.setSpan(new RelativeSizeSpan(1.3f), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return centerStringBuilder;
    }

    /**
     * 加载发帖量数据
     */
    private void loadIncomeData() {
        // The stored token, the time range and the area id form the request parameters; startTime
        // and endTime must already hold the range wanted.
        HashMap<String, String> infoIncome = InfoIncomeRequest.infoIncome(SharedPreferencesUtil.getToken(), startTime, endTime, areaId);
        // The reply is handed to requestCallBack tagged with INCOME_MARK; 10 is passed through
        // unchanged as the call's first argument.
        OkhttpUtils.getInstance().excuteOnUiThread(10, infoIncome, HttpUrl.faTieSta, requestCallBack, INCOME_MARK, this);
    }

    /**
     * 绘制饼图
     */
    private void drawPieChart(int count, float range) {
        // One local per category, in the same order as the count fields, holding either an equal
        // share or that category's ratio of the total.
        float recruit = 0f;
        float zulin = 0f;
        float car = 0f;
        float oldCar = 0f;
        float pinche = 0f;
        float life = 0f;
        float shangwu = 0f;
        float jiaoyu = 0f;
        float shop = 0f;
        float chongwu = 0f;
        float search = 0f;
        float jiancai = 0f;
        float nonglin = 0f;
        //设置各分类的占比，总数为0时平均分配
        if (totalCount == 0) {
            recruit = range / count;
            zulin = range / count;
            car = range / count;
            oldCar = range / count;
            pinche = range / count;
            life = range / count;
            shangwu = range / count;
            jiaoyu = range / count;
            shop = range / count;
            chongwu = range / count;
            search = range / count;
            jiancai = range / count;
            nonglin = range / count;
        } else {
            // Ratios lie between 0 and 1; with setUsePercentValues(true) the chart turns them into
            // percentages itself, so a category with 30 of 120 posts shows as 25%.
            recruit = recruitCount / totalCount;
            zulin = rentCount / totalCount;
            car = carCount / totalCount;
            oldCar = usedCarCount / totalCount;
            pinche = carpoolCount / totalCount;
            life = lifeCount / totalCount;
            shangwu = businessCount / totalCount;
            jiaoyu = educationCount / totalCount;
            shop = shopCount / totalCount;
            chongwu = petCount / totalCount;
            search = tvSearchCount / totalCount;
            jiancai = decorationCount / totalCount;
            nonglin = agricultureCount / totalCount;
        }

        // Zero-valued categories are left out so no empty slice is drawn; with a non-zero total
        // only categories that had posts appear.
        ArrayList<PieEntry> entries = new ArrayList<>();
        if (0.0f != recruit) {
            entries.add(new PieEntry(recruit, ""));
        }
        if (0.0f != zulin) {
            entries.add(new PieEntry(zulin, ""));
        }
        if (0.0f != car) {
            entries.add(new PieEntry(car, ""));
        }
        if (0.0f != oldCar) {
            entries.add(new PieEntry(oldCar, ""));
        }
        if (0.0f != pinche) {
            entries.add(new PieEntry(pinche, ""));
        }
        if (0.0f != life) {
            entries.add(new PieEntry(life, ""));
        }
        if (0.0f != shangwu) {
            entries.add(new PieEntry(shangwu, ""));
        }
        if (0.0f != jiaoyu) {
            entries.add(new PieEntry(jiaoyu, ""));
        }
        if (0.0f != shop) {
            entries.add(new PieEntry(shop, ""));
        }
        if (0.0f != chongwu) {
            entries.add(new PieEntry(chongwu, ""));
        }
        if (0.0f != search) {
            entries.add(new PieEntry(search, ""));
        }
        if (0.0f != jiancai) {
            entries.add(new PieEntry(jiancai, ""));
        }
        if (0.0f != nonglin) {
            entries.add(new PieEntry(nonglin, ""));
        }
        
        // Entry labels are empty and the legend is disabled in initView, so slices are told apart
        // only by colour and by the text views.
        PieDataSet set = new PieDataSet(entries, " ");
        set.setSliceSpace(0f);
        // Converts 5 dp to pixels for how far a tapped slice moves out; at 320 dpi this is 5 × 2 =
        // 10 px.
        set.setSelectionShift(5 * (getResources().getDisplayMetrics().densityDpi / 160f));
        // Colours are added under the same zero checks and in the same order as the entries, so
        // colour i always belongs to entry i; changing one list without the other would recolour
        // slices.
        ArrayList<Integer> colors = new ArrayList<>();
        //最多13条扇形
        if (0.0f != recruit) {
            colors.add(Color.parseColor("#fc7793"));//红色
        }
        if (0.0f != zulin) {
            colors.add(Color.parseColor("#ffcc5d"));//黄色
        }
        if (0.0f != car) {
            colors.add(Color.parseColor("#9361f7"));//紫色
        }
        if (0.0f != oldCar) {
            colors.add(Color.parseColor("#26e5f1"));//青色
        }
        if (0.0f != pinche) {
            colors.add(Color.parseColor("#f752e2"));//淡粉色
        }
        if (0.0f != life) {
            colors.add(Color.parseColor("#f2f93a"));//黄色
        }
        if (0.0f != shangwu) {
            colors.add(Color.parseColor("#d77afe"));//紫粉色
        }
        if (0.0f != jiaoyu) {
            colors.add(Color.parseColor("#3f8a85"));//深绿色
        }
        if (0.0f != shop) {
            colors.add(Color.parseColor("#ff6668"));//红色
        }
        if (0.0f != chongwu) {
            colors.add(Color.parseColor("#ffde25"));
        }
        if (0.0f != search) {
            colors.add(Color.parseColor("#ff885a"));//橙色
        }
        if (0.0f != jiancai) {
            colors.add(Color.parseColor("#ffa1c0"));
        }
        if (0.0f != nonglin) {
            colors.add(Color.parseColor("#577df9"));
        }
        set.setColors(colors);
        PieData data = new PieData(set);
        // PercentFormatter adds the percent sign to the values the chart has already turned into
        // percentages.
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(BaseApplication.pieValueTextSize);
        data.setValueTextColor(Color.WHITE);
        mChart.setData(data);
        // Clears any slice highlighted on the previous data so it does not stay raised on the new
        // slices.
        mChart.highlightValues(null);
        mChart.invalidate();
    }

    /**
     * 显示日历弹窗
     */
    private void showCalendarPopup() {
        // Builds a new popup view and listeners each time the calendar icon is tapped.
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_calendar2, null);
        final TextView tv_calendar_month = (TextView) contentView.findViewById(R.id.popupwindow_calendar_month);
        final KCalendar calendar = (KCalendar) contentView.findViewById(R.id.popupwindow_calendar);
        tv_calendar_month.setText(calendar.getCalendarYear() + "年" + calendar.getCalendarMonth() + "月");
        // When a day was picked before, the calendar opens on that day's month with the day
        // marked; year and month come from the text before the first dash and between the two
        // dashes.
        if (selectedDate != null) {
            int year = Integer.parseInt(selectedDate.substring(0, selectedDate.indexOf("-")));
            int month = Integer.parseInt(selectedDate.substring(selectedDate.indexOf("-") + 1, selectedDate.lastIndexOf("-")));
            tv_calendar_month.setText(year + "年" + month + "月");
            calendar.showCalendar(year, month);
            calendar.setCalendarDayBgColor(selectedDate, R.drawable.calendar_date_focused);
        }
        calendar.setOnCalendarClickListener(new KCalendar.OnCalendarClickListener() {
            public void onCalendarClick(int row, int col, String dateFormat) {
                // Days from the neighbouring months shown in the grid are not selectable; clicking
                // one flips the calendar to that month instead.
                int month = Integer.parseInt(dateFormat.substring(dateFormat.indexOf("-") + 1, dateFormat.lastIndexOf("-")));
                // Shown month minus clicked month equal to 1, or to -11 when January shows a
                // December day, means the day belongs to the previous month.
                if (calendar.getCalendarMonth() - month == 1//跨年跳转
                        || calendar.getCalendarMonth() - month == -11) {
                    calendar.lastMonth();
                } else if (month - calendar.getCalendarMonth() == 1 //跨年跳转
                        || month - calendar.getCalendarMonth() == -11) {
                    calendar.nextMonth();
                } else {
                    // Only one day stays marked: earlier highlights are cleared before the new day
                    // is coloured.
                    calendar.removeAllBgColor();
                    calendar.setCalendarDayBgColor(dateFormat, R.drawable.calendar_date_focused);
                    selectedDate = dateFormat;//最后返回给全局 date
                    String year = selectedDate.split("-")[0];
                    String month1 = selectedDate.split("-")[1];
                    String day = selectedDate.split("-")[2];
                    // The current date line is saved before it is overwritten so a failed load can
                    // restore it; the new text is shown at once, before the reply arrives.
                    shownTime = tv_statis_time.getText();
                    tv_statis_time.setText(year + "年" + month1 + "月" + day + "日");
                    // A calendar pick always queries a single day, so start and end are the same
                    // date.
                    startTime = selectedDate;
                    endTime = selectedDate;
                    loadIncomeData();
                    popupWindow.dismiss();
                }
            }
        });
        //监听月份切换
        calendar.setOnCalendarDateChangedListener(new KCalendar.OnCalendarDateChangedListener() {
            // Keeps the popup's month header in step when the calendar moves by any route,
            // including the cross-month clicks above.
            public void onCalendarDateChanged(int year, int month) {
                tv_calendar_month.setText(year + "年" + month + "月");
            }
        });
        //上月监听按钮
        RelativeLayout popupwindow_calendar_last_month = (RelativeLayout) contentView
                .findViewById(R.id.popupwindow_calendar_last_month);
        popupwindow_calendar_last_month.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                calendar.lastMonth();
            }
        });
        //下月监听按钮
        RelativeLayout popupwindow_calendar_next_month = (RelativeLayout) contentView
                .findViewById(R.id.popupwindow_calendar_next_month);
        popupwindow_calendar_next_month.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                calendar.nextMonth();
            }
        });
        // The popup spans the screen width, takes focus and closes on an outside tap; the
        // background drawable is set alongside setOutsideTouchable.
        popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_popwindow_background));
        // Drops down below the toolbar that holds the calendar icon.
        popupWindow.showAsDropDown(mToolbar);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initData() {
        // The stored username and password are read into fields; only the token from
        // SharedPreferencesUtil goes into the request built by loadIncomeData.
        prefs = BaseApplication.getAppPreferences();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        Intent intent = getIntent();
        // Range and area come from the extras order_start_time, order_end_time, areaId and
        // areaName; a missing end time makes the query a single day at startTime.
        if (intent != null) {
            startTime = intent.getStringExtra("order_start_time");
            endTime = intent.getStringExtra("order_end_time");
            areaId = intent.getStringExtra("areaId");
            areaName = intent.getStringExtra("areaName");
            if (TextUtils.isEmpty(endTime)) {
                endTime = startTime;
            }
            // The first load runs only when an Intent is present, using the range the caller
            // passed.
            loadIncomeData();
        }
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_info_income_sta_result);
        ButterKnife.bind(this);

        mToolbar.setTitleText("同城信息发帖量统计");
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
        // Area names longer than five characters are cut to the first five plus "..." so they fit
        // the header view.
        if(areaName.length()>5){
            tvAreaName.setText(areaName.substring(0,5)+"...");
        }else{
            tvAreaName.setText(areaName);
        }
        
        String start_year = null, start_month = null, start_day = null;
        String end_year = null, end_month = null, end_day = null;
        // Times may be a plain year-month-day or carry a time after a space; the part before the
        // space is split on dashes into year, month and day.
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
        // Equal start and end show one day; otherwise both days are joined by a dash.
        if (startTime.equals(endTime)) {
            tv_statis_time.setText(start_year + "年" + start_month + "月" + start_day + "日");
        } else {
            tv_statis_time.setText(start_year + "年" + start_month + "月" + start_day + "日" + "—"
                    + end_year + "年" + end_month + "月" + end_day + "日");
        }

        // The chart turns entry values into percentages of their sum, which is what lets
        // drawPieChart pass either ratios or equal shares.
        mChart.setUsePercentValues(true);
        mChart.setExtraOffsets(5, 10, 5, 5);
        mChart.setDragDecelerationFrictionCoef(0.95f);
        mChart.setHoleColor(Color.TRANSPARENT);//设置饼图中心圆孔的颜色
        mChart.setTransparentCircleColor(Color.WHITE);
        mChart.setTransparentCircleAlpha(110);
        // Hole and ring radii come from shared application settings.
        mChart.setHoleRadius(BaseApplication.pieHoleRadius);
        mChart.setTransparentCircleRadius(BaseApplication.pieTransparentCircleRadius);
        mChart.setDrawCenterText(true);
        mChart.setRotationAngle(0);
        mChart.setRotationEnabled(true);
        mChart.setHighlightPerTapEnabled(true);
        // The description is blanked, and until setData runs the chart shows the loading text.
        mChart.setDescription("");
        mChart.setNoDataText("加载数据中，请稍等...");
        Legend l = mChart.getLegend();
        l.setEnabled(false);
        // The entry animation is started here, before any data has been set.
        mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
    }
}
