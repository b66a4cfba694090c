/*
 * Shows a takeout finance settlement result for one shop over a date range. initData reads the
 * stored login from shared preferences and the shop and dates from the launching intent, then
 * sends a request whose endpoint depends on the type extra. initView reads those same fields to
 * build the title and date label and to set up the pie chart, so it relies on initData having
 * filled them. On success the callback stores the merchant, platform and overall totals plus the
 * detail object, then redraws the center text and the two slices. A calendar popup from the
 * toolbar menu picks a single day, replaces both dates with it and requests again, and the detail
 * button forwards the stored detail and totals to TakeOutNewFinanceStaDetailActivity.
 */
package com.velnora.lewaimai.shop.function.statistics.takeoutStatic;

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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.velnora.lewaimai.shop.bean.statistics.TakeOutNewFinanceResponse;
import com.velnora.lewaimai.shop.bean.statistics.TakeOutOrderStatisticsRequest;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.KCalendar;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 外卖财务结算统计(新)
 */

public class TakeOutNewFinanceStaResultActivity extends BaseActivity {
    /**
     * Passed with every request and checked in requestSuccess, so only a response tagged with this
     * value updates the screen.
     */
    private static final int requestMark = 0x01;
    /**
     * Username and password come from shared preferences with an empty default and are sent with
     * every statistics request.
     */
    private SharedPreferences preferences;
    private String username;
    private String password;
    @BindView(R.id.bt_detail)
    Button mBtDetail;
    @BindView(R.id.pieChart)
    PieChart mChart;
    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.tv_default_service)
    TextView tv_default_service;
    @BindView(R.id.tv_merchant)
    TextView tv_merchant;
    @BindView(R.id.tv_platform)
    TextView tv_platform;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.tv_statis_time)
    TextView tv_statis_time;
    private String orderStartTime;
    private String orderEndTime;
    private String shopId;
    private String shopName;
    @BindView(R.id.ll_show)
    LinearLayout ll_show;
    private String orderJiesuanType;
    private String financeType; //0是新，1是老
    /**
     * Set only in requestSuccess; while it is still null the detail button does nothing.
     */
    private TakeOutNewFinanceResponse.TakeOutNewFinanceDetail detail;
    /**
     * Parsed from the response strings; total feeds both the center text and the slice ratios,
     * while the merchant and platform totals are also forwarded to the detail screen.
     */
    private float merchantTotal = 0;
    private float platformTotal = 0;
    private float extraTotal = 0;
    private float total = 0;
    private PopupWindow calendarPopup;
    /**
     * Last day picked in the calendar as year-month-day text; null until the first pick, so the
     * popup first opens on the calendar's own current month.
     */
    private String selectedDate = null;

    @Override
    public void initData() {
        preferences = BaseApplication.getSharedPrefs();
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");
        Intent intent = getIntent();
        if (intent != null) {
            orderStartTime = intent.getStringExtra("order_start_time");
            orderEndTime = intent.getStringExtra("order_end_time");
            shopId = intent.getStringExtra("shopId");
            shopName = intent.getStringExtra("shopName");
            // A missing end date turns the range into a single day, so the label shows one date
            // and the request sends the same day as start and end.
            if (TextUtils.isEmpty(orderEndTime)) {
                orderEndTime = orderStartTime;
            }
            financeType = intent.getStringExtra("type");
            // Only sent when an intent is present; the response arrives later through
            // requestCallback.
            requestStatistics();
        }
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_takeout_new_finance_sta_result);
        ButterKnife.bind(this);
        // Type "0" gets the plain title, and any other value, including null, gets the "old"
        // title.
        mToolbar.setTitleText("0".equals(financeType)?"财务结算结果":"财务结算结果(旧)");
        mToolbar.setImageViewMenuIcon(R.mipmap.calendar);
        mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                TakeOutNewFinanceStaResultActivity.this.finish();
            }

            @Override
            public void onMenuClick() {
                showCalendarPopup();
            }
        });

        tv_shop_name.setText(shopName);
        String startYear = null;
        String startMouth = null;
        String startDay = null;
        // Accepts a date with a time part as well as a bare date: the text before the first space
        // is split on "-" into year, month and day, so a "yyyy-MM-dd HH:mm" value and a
        // "yyyy-MM-dd" value give the same three parts.
        if (!TextUtils.isEmpty(orderStartTime)) {
            if (orderStartTime.contains(" ")) {
                startYear = orderStartTime.split(" ")[0].split("-")[0];
                startMouth = orderStartTime.split(" ")[0].split("-")[1];
                startDay = orderStartTime.split(" ")[0].split("-")[2];

            } else {
                startYear = orderStartTime.split("-")[0];
                startMouth = orderStartTime.split("-")[1];
                startDay = orderStartTime.split("-")[2];
            }
        }

        String endYear = null;
        String endMouth = null;
        String endDay = null;
        if (!TextUtils.isEmpty(orderEndTime)) {
            if (orderEndTime.contains(" ")) {
                endYear = orderEndTime.split(" ")[0].split("-")[0];
                endMouth = orderEndTime.split(" ")[0].split("-")[1];
                endDay = orderEndTime.split(" ")[0].split("-")[2];
            } else {
                endYear = orderEndTime.split("-")[0];
                endMouth = orderEndTime.split("-")[1];
                endDay = orderEndTime.split("-")[2];
            }

        }
        // Equal start and end strings show one day; otherwise both days are joined with a dash.
        if (orderStartTime.equals(orderEndTime)) {
            tv_statis_time.setText(startYear + "年" + startMouth + "月" + startDay + "日");
        } else {
            tv_statis_time.setText(startYear + "年" + startMouth + "月" + startDay + "日" + "—" + endYear + "年" + endMouth + "月" + endDay + "日");
        }


        // configure pie chart
        mChart.setUsePercentValues(true);

        mChart.setExtraOffsets(5, 10, 5, 5);
        mChart.setDragDecelerationFrictionCoef(0.95f);
        // enable hole and configure
        mChart.setHoleColor(Color.TRANSPARENT);
        mChart.setTransparentCircleColor(Color.WHITE);
        mChart.setTransparentCircleAlpha(110);
        // Hole and transparent circle radii are percentages of the chart radius.
        mChart.setHoleRadius(BaseApplication.pieHoleRadius);
        mChart.setTransparentCircleRadius(BaseApplication.pieTransparentCircleRadius);
        mChart.setDrawCenterText(true);
        mChart.setRotationAngle(0);
        // enable rotation of the chart by touch
        mChart.setRotationEnabled(true);
        mChart.setHighlightPerTapEnabled(true);
        // An empty description keeps the chart from drawing a description label.
        mChart.setDescription("");
        // Shown until requestSuccess calls setData.
        mChart.setNoDataText("加载数据中，请稍等...");

        Legend l = mChart.getLegend();

        // The legend is hidden because the slices carry empty labels, so only the colors tell them
        // apart.
        l.setEnabled(false);

        mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
    }

    @Override
    @OnClick({R.id.bt_detail})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_detail:
                if (detail != null) {
                    Intent intent = new Intent(TakeOutNewFinanceStaResultActivity.this, TakeOutNewFinanceStaDetailActivity.class);
                    intent.putExtra("detail", detail);
                    intent.putExtra("total_shangjia", merchantTotal + "");
                    intent.putExtra("total_pingtai", platformTotal + "");
                    intent.putExtra("order_jiesuan_type", orderJiesuanType);
                    intent.putExtra("type", financeType);
                    startActivity(intent);
                }
                break;
            default:

        }
    }

    /**
     * 结算统计
     */
    private void requestStatistics() {
        // Type "0" queries the new settlement endpoint, and any other value queries the old one;
        // both use the same callback and mark, so both responses are read as
        // TakeOutNewFinanceResponse.
        if ("0".equalsIgnoreCase(financeType)) {
            HashMap<String, String> mParams = TakeOutOrderStatisticsRequest.takeOutOrderStatisticsRequest(username, password, HttpUrl.takeoutnewfinancesta, orderStartTime, orderEndTime, shopId);
            OkhttpUtils.getInstance().excuteOnUiThread(10, mParams, HttpUrl.takeoutnewfinancesta, requestCallback, requestMark, TakeOutNewFinanceStaResultActivity.this);
        } else {
            HashMap<String, String> mParams = TakeOutOrderStatisticsRequest.takeOutOrderStatisticsRequest(username, password, HttpUrl.takeoutoldfinancesta, orderStartTime, orderEndTime, shopId);
            OkhttpUtils.getInstance().excuteOnUiThread(10, mParams, HttpUrl.takeoutoldfinancesta, requestCallback, requestMark, TakeOutNewFinanceStaResultActivity.this);
        }

    }


    /**
     * Shared by both endpoints: a password error opens the login screen, a failed response goes to
     * the account-freeze handler, and JSON or network errors are ignored, which leaves the chart
     * on its waiting text.
     */
    private BaseCallBack requestCallback = new BaseCallBack() {

        @Override
        public void requestPassWordError(int mark) {
            startActivity(new Intent(TakeOutNewFinanceStaResultActivity.this, LoginActivity.class));
        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {

        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            ActivityUtils.processingAccountFreeze(TakeOutNewFinanceStaResultActivity.this, jsonObj);
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            if (mark == requestMark) {
                Gson gson = new Gson();
                TakeOutNewFinanceResponse newFinanceResponse = gson.fromJson(jsonObj.toString(), TakeOutNewFinanceResponse.class);
                TakeOutNewFinanceResponse.TakeOutNewFinanceData data = newFinanceResponse.data;
                // The numbers are parsed for the chart, while the labels show the raw response
                // strings unchanged.
                merchantTotal = Float.parseFloat(data.total_shangjia);
                platformTotal = Float.parseFloat(data.total_pingtai);
                total = Float.parseFloat(data.total);
                tv_merchant.setText(data.total_shangjia);
                tv_platform.setText(data.total_pingtai);
                detail = newFinanceResponse.data.detail;
                // The center text is built after total is updated, because buildCenterText reads
                // that field.
                mChart.setCenterText(buildCenterText());
                // Arguments 2 and 100 only matter when total is zero, where they produce two equal
                // halves.
                updatePieChart(2, 100);
            }
        }


    };

    /**
     * 饼图中心文字显示
     */
    private SpannableString buildCenterText() {
        // The prefix before the newline is 8 characters, so index 8 splits the label from the
        // amount: the label is drawn at 1.3x, and the range from 8 (newline, currency sign and
        // total) is orange at 2.5x.
        SpannableString s = new SpannableString("外卖营业额总计：\n￥" + total);
        s.setSpan(new StyleSpan(Typeface.NORMAL), 0, s.length(), 0);
        s.setSpan(new ForegroundColorSpan(Color.parseColor("#fd9600")), 8, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new RelativeSizeSpan(2.5f), 8, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new RelativeSizeSpan(1.3f), 0, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return s;
    }

    /**
     * 更新饼图
     */
    private void updatePieChart(int mUIText, float mCurrentValue) {
        // Slice values are shares of total: for example, merchant 30 and platform 70 over a total
        // of 100 give 0.3 and 0.7, which the chart in percent mode labels 30% and 70%. With a
        // total of zero, both become mCurrentValue / mUIText, 100 / 2 = 50, which draws two equal
        // halves.
        float mAngle1;
        float mAngle2;
        if (total == 0) {
            mAngle1 = mCurrentValue / mUIText;
            mAngle2 = mCurrentValue / mUIText;
        } else {
            mAngle1 = merchantTotal / total;
            mAngle2 = platformTotal / total;
        }


        List<PieEntry> entries = new ArrayList<>();
        // A zero share gets no slice, so an empty side leaves no sliver on the chart.
        if (0 != mAngle1) {
            entries.add(new PieEntry(mAngle1, ""));
        }
        if (0 != mAngle2) {
            entries.add(new PieEntry(mAngle2, ""));
        }

        PieDataSet dataSet = new PieDataSet(entries, " ");

        dataSet.setSliceSpace(0f);
        // Converts 5 dp to pixels: at 480 dpi the factor is 480 / 160 = 3, giving a 15 px shift
        // for the tapped slice.
        dataSet.setSelectionShift(5f * (getResources().getDisplayMetrics().densityDpi / 160f));

        ArrayList<Integer> colors = new ArrayList<Integer>();

        // Colors are added under the same conditions as the entries so they stay aligned: the
        // first color goes to the merchant slice and the second to the platform slice, or the
        // single remaining color goes to whichever slice exists.
        if (0 != mAngle1) {
            colors.add(Color.parseColor("#04a3e7"));
        }
        if (0 != mAngle2) {
            colors.add(Color.parseColor("#a15093"));
        }
        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(BaseApplication.pieValueTextSize);
        data.setValueTextColor(Color.WHITE);
        mChart.setData(data);

        // undo all highlights
        mChart.highlightValues(null);

        // Forces a redraw with the new data and center text.
        mChart.invalidate();
    }


    /**
     * Builds a new popup on each menu tap; if a day was picked before, the calendar jumps to that
     * month and highlights the day.
     */
    private void showCalendarPopup() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_calendar2, null);
        final TextView tv_month = (TextView) view.findViewById(R.id.popupwindow_calendar_month);
        final KCalendar calendar = (KCalendar) view.findViewById(R.id.popupwindow_calendar);
        tv_month.setText(calendar.getCalendarYear() + "年" + calendar.getCalendarMonth() + "月");
        if (selectedDate != null) {
            // Year is the text before the first dash, and month is the text between the first and
            // last dash.
            int year = Integer.parseInt(selectedDate.substring(0, selectedDate.indexOf("-")));
            int month = Integer.parseInt(selectedDate.substring(selectedDate.indexOf("-") + 1, selectedDate.lastIndexOf("-")));
            tv_month.setText(year + "年" + month + "月");
            calendar.showCalendar(year, month);
            calendar.setCalendarDayBgColor(selectedDate, R.drawable.calendar_date_focused);
        }

        //监听所选中的日期
        calendar.setOnCalendarClickListener(new KCalendar.OnCalendarClickListener() {

            public void onCalendarClick(int row, int col, String dateFormat) {
                // Tapping a day shown from a neighbouring month only moves the calendar there: a
                // gap of 1, or -11 across a year boundary (showing January and tapping a December
                // day gives 1 - 12 = -11), selects lastMonth or nextMonth.
                int selectMonth = Integer.parseInt(dateFormat.substring(dateFormat.indexOf("-") + 1, dateFormat.lastIndexOf("-")));
                if (calendar.getCalendarMonth() - selectMonth == 1//跨年跳转
                        || calendar.getCalendarMonth() - selectMonth == -11) {
                    calendar.lastMonth();

                } else if (selectMonth - calendar.getCalendarMonth() == 1 || //跨年跳转
                        selectMonth - calendar.getCalendarMonth() == -11) {
                    calendar.nextMonth();

                } else {
                    // A day in the shown month becomes the selection: it is highlighted, the label
                    // shows that single day, and both dates are replaced before the request is
                    // sent again.
                    calendar.removeAllBgColor();
                    calendar.setCalendarDayBgColor(dateFormat, R.drawable.calendar_date_focused);
                    selectedDate = dateFormat;//记录选中的日期

                    String date = selectedDate;
                    String year = date.split("-")[0];
                    String month = date.split("-")[1];
                    String day = date.split("-")[2];

                    tv_statis_time.setText(year + "年" + month + "月" + day + "日");
                    orderStartTime = date;
                    orderEndTime = date;
                    requestStatistics();//请求数据
                    // calendarPopup holds the popup created further down in this method, which is
                    // already showing by the time a day can be tapped.
                    calendarPopup.dismiss();
                }
            }
        });

        //监听当前月份
        calendar.setOnCalendarDateChangedListener(new KCalendar.OnCalendarDateChangedListener() {
            public void onCalendarDateChanged(int year, int month) {
                tv_month.setText(year + "年" + month + "月");
            }
        });

        RelativeLayout rl_last_month = (RelativeLayout) view.findViewById(R.id.popupwindow_calendar_last_month);
        rl_last_month.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                calendar.lastMonth();
            }

        });

        RelativeLayout rl_next_month = (RelativeLayout) view.findViewById(R.id.popupwindow_calendar_next_month);
        rl_next_month.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                calendar.nextMonth();
            }

        });

        // The popup is full width, sized to its content, focusable and closes on outside touches;
        // it is shown under the toolbar.
        calendarPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        calendarPopup.setTouchable(true);
        calendarPopup.setOutsideTouchable(true);
        calendarPopup.setFocusable(true);
        calendarPopup.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_popwindow_background));
        calendarPopup.showAsDropDown(mToolbar);
    }

}
