/*
 * Shows a pie chart and counts of errand orders for one errand service over a date range, and lets
 * the user pick a single day to reload them. initData reads the login name, password, date range,
 * service id and title from preferences and the launching intent, then calls loadStatistics. The
 * request's success callback parses the reply into the count fields, fills the text views and
 * rebuilds the chart from those fields. initView sets up the toolbar, date label and chart
 * styling. The toolbar's menu button opens a calendar popup; choosing a day sets start and end to
 * that day and requests the figures again.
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
import com.velnora.lewaimai.shop.bean.statistics.ErrandOrderResponse;
import com.velnora.lewaimai.shop.bean.statistics.ErrandOrderStatisticsRequest;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.KCalendar;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

public class ErrandOrderStaResultActivity extends BaseActivity {
    /**
     * Request code passed with the statistics request and checked in requestSuccess, so only that
     * reply updates the screen.
     */
    private static final int REQUEST_ERRAND_STATS = 1;
    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.ll_show)
    LinearLayout ll_show;
    @BindView(R.id.pieChart)
    PieChart mChart;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.tv_statis_time)
    TextView tv_statis_time;
    @BindView(R.id.tv_delivery)
    TextView tv_delivery;
    @BindView(R.id.tv_success)
    TextView tv_success;

    @BindView(R.id.tv_fail)
    TextView tv_fail;
    /**
     * Last day chosen in the calendar, shaped year-month-day; null until the first pick, and used
     * to reopen the calendar on that day's month.
     */
    private String selectedDate = null;
    private PopupWindow calendarPopup;
    private String username;
    private String password;
    private SharedPreferences preferences;
    /**
     * Date range and service id sent with each request; errandTitle is shown as the heading.
     */
    private String startTime, endTime, errandId,errandTitle;
    /**
     * Counts from the latest reply; buildCenterText and setupPieChart read them, so they must be
     * set before either runs.
     */
    private int totalCount, deliveryCount, successCount, failCount;

    private BaseCallBack callback = new BaseCallBack() {
        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            ActivityUtils.processingAccountFreeze(ErrandOrderStaResultActivity.this, jsonObj);
        }

        @Override
        public void requestPassWordError(int mark) {
            startActivity(new Intent(ErrandOrderStaResultActivity.this, LoginActivity.class));
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            if (mark == REQUEST_ERRAND_STATS) {
                Gson gson = new Gson();
                ErrandOrderResponse bean = gson.fromJson(jsonObj.toString(), ErrandOrderResponse.class);

                // Each count arrives as a string and must hold a plain integer for parseInt to
                // accept it.
                totalCount = Integer.parseInt(bean.data.total_number);
                deliveryCount = Integer.parseInt(bean.data.delivery_number);
                successCount = Integer.parseInt(bean.data.success_number);
                failCount = Integer.parseInt(bean.data.fail_number);

                tv_delivery.setText(bean.data.delivery_number);
                tv_success.setText(bean.data.success_number);
                tv_fail.setText(bean.data.fail_number);

                // Center text is built after the counts are stored because it reads totalCount.
                mChart.setCenterText(buildCenterText());
                // Arguments 3 and 100 only matter when the total is zero, giving three equal
                // slices of 100 / 3, about 33.33 each.
                setupPieChart(3, 100);

            }

        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {

        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }
    };

    // 设置饼图中间文字
    private SpannableString buildCenterText() {
        // The label is six characters long, so index 6 is the newline and 0 to 6 is exactly the
        // label.
        SpannableString s = new SpannableString(
                "跑腿总订单数" + "\n" + totalCount);
        s.setSpan(new StyleSpan(Typeface.NORMAL), 0, s.length(), 0);
        // The colour and size spans cover the newline and the count.
        s.setSpan(new ForegroundColorSpan(Color.parseColor("#fd9600")), 6,
                s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new RelativeSizeSpan(2.5f), 6, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Flag value 33 equals Spanned.SPAN_EXCLUSIVE_EXCLUSIVE; this span enlarges only the
        // label, leaving the count to the 2.5x span.
        s.setSpan(new RelativeSizeSpan(1.3f), 0, 6,
                33);
        return s;
    }


    private void loadStatistics() {
        // Sends the stored credentials, endpoint, date range and service id; the reply comes back
        // through callback tagged with REQUEST_ERRAND_STATS.
        HashMap<String, String> params = ErrandOrderStatisticsRequest.errandOrderStatisticsRequest(username, password, HttpUrl.getErrandOrderSta, startTime, endTime, errandId);

        OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.getErrandOrderSta, callback, REQUEST_ERRAND_STATS, this);
    }

    /**
     * Builds one slice per non-zero share, in the order delivering, succeeded, failed. For example
     * total 10, delivering 0, success 7, fail 3 gives fractions 0, 0.7 and 0.3, so only two slices
     * are drawn.
     */
    private void setupPieChart(int x, float y) {

        // Float division: with totalCount 0 these are 0/0 and give NaN, which the block below
        // replaces.
        float pieSucValue = successCount / (float) totalCount;
        float pieFailValue = failCount / (float) totalCount;
        float pieCurrentValue = deliveryCount / (float) totalCount;

        // 没有订单时各部分平分
        if (totalCount == 0) {
            // Splits y evenly into x parts so an empty result still draws a full ring.
            pieCurrentValue = y / x;
            pieSucValue = pieCurrentValue;
            pieFailValue = pieCurrentValue;
        }

        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();
        // A zero share is left out so the chart draws no empty slice.
        if (0 != pieCurrentValue) {
            entries.add(new PieEntry(pieCurrentValue, ""));
        }

        if (0 != pieSucValue) {
            entries.add(new PieEntry(pieSucValue, ""));
        }

        if (0 != pieFailValue) {
            entries.add(new PieEntry(pieFailValue, ""));
        }


        PieDataSet dataSet = new PieDataSet(entries, " ");
        dataSet.setSliceSpace(0f);
        // Converts 5 dp to pixels; at densityDpi 480 the shift is 5 * 3 = 15 px.
        dataSet.setSelectionShift(5f * (this.getResources().getDisplayMetrics().densityDpi / 160f));

        ArrayList<Integer> colors = new ArrayList<Integer>();
        // Colours are added under the same tests as the entries, so the nth colour stays matched
        // to the nth slice when some shares are zero.
        if (0 != pieCurrentValue) {
            //添加待配送
            colors.add(Color.parseColor("#44A639"));
        }

        if (0 != pieSucValue) {
            //添加已完成
            colors.add(Color.parseColor("#01A3E4"));
        }

        if (0 != pieFailValue) {
            //添加已失效
            colors.add(Color.parseColor("#999999"));
        }

        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        // Paired with setUsePercentValues in initView: the chart shows each slice as a percent of
        // the sum, so 0.7 of 1.0 reads as 70.
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(BaseApplication.pieValueTextSize);
        data.setValueTextColor(Color.WHITE);
        mChart.setData(data);
        // undo all highlights
        mChart.highlightValues(null);
        // Redraws with the new data; setData alone does not repaint.
        mChart.invalidate();
    }

    /**
     * Left empty; the toolbar and calendar use their own listeners.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * 显示选择日期的popupwindow
     */
    private void showCalendarPopup() {
        // A new popup and calendar are built on each open, so no calendar state survives between
        // openings except selectedDate.
        View calendarpopupview = LayoutInflater.from(this).inflate(R.layout.pop_calendar2, null);
        final TextView yearandmonth = (TextView) calendarpopupview.findViewById(R.id.popupwindow_calendar_month);
        final KCalendar calendar = (KCalendar) calendarpopupview.findViewById(R.id.popupwindow_calendar);
        // Starts on the calendar's own current month; replaced below when a day was picked before.
        yearandmonth.setText(calendar.getCalendarYear() + "年" + calendar.getCalendarMonth() + "月");

        if (selectedDate != null) {
            // The year is the text before the first dash and the month the text between the first
            // and last dash.
            int year = Integer.parseInt(selectedDate.substring(0, selectedDate.indexOf("-")));
            int month = Integer.parseInt(selectedDate.substring(selectedDate.indexOf("-") + 1, selectedDate.lastIndexOf("-")));
            yearandmonth.setText(year + "年" + month + "月");
            calendar.showCalendar(year, month);
            calendar.setCalendarDayBgColor(selectedDate, R.drawable.calendar_date_focused);
        }

        //监听所选中的日期
        calendar.setOnCalendarClickListener(new KCalendar.OnCalendarClickListener() {

            // Taps on days from a neighbouring month turn the page instead of selecting. Both 1
            // and -11 are tested to cover the year turn: shown month 1 with a tapped day in month
            // 12 gives 1 - 12 = -11, moving back; shown month 12 with a tapped day in month 1
            // gives 1 - 12 = -11 in the other test, moving forward.
            public void onCalendarClick(int row, int col, String dateFormat) {
                int month = Integer.parseInt(dateFormat.substring(dateFormat.indexOf("-") + 1, dateFormat.lastIndexOf("-")));

                if (calendar.getCalendarMonth() - month == 1//跨年跳转
                        || calendar.getCalendarMonth() - month == -11) {
                    calendar.lastMonth();

                } else if (month - calendar.getCalendarMonth() == 1 //跨年跳转
                        || month - calendar.getCalendarMonth() == -11) {
                    calendar.nextMonth();

                } else {

                    // Clears any earlier highlight so only one day is marked.
                    calendar.removeAllBgColor();
                    calendar.setCalendarDayBgColor(dateFormat, R.drawable.calendar_date_focused);
                    selectedDate = dateFormat;//最后返回给全局 selectedDate

                    String year = selectedDate.split("-")[0];
                    String month1 = selectedDate.split("-")[1];
                    String day = selectedDate.split("-")[2];
                    tv_statis_time.setText(year + "年" + month1 + "月" + day + "日");
                    // Picking a day narrows the range to that single day, replacing whatever range
                    // the intent gave.
                    startTime = selectedDate;
                    endTime = selectedDate;
                    loadStatistics();
                    // calendarPopup is assigned further down before the popup is shown, so it is
                    // set by the time any day can be tapped.
                    calendarPopup.dismiss();
                }

            }
        });

        //监听当前月份
        calendar.setOnCalendarDateChangedListener(new KCalendar.OnCalendarDateChangedListener() {
            public void onCalendarDateChanged(int year, int month) {
                // Keeps the heading in step when the month changes by paging or by tapping a
                // neighbouring month's day.
                yearandmonth.setText(year + "年" + month + "月");
            }
        });

        RelativeLayout lastmonth = (RelativeLayout) calendarpopupview.findViewById(R.id.popupwindow_calendar_last_month);
        RelativeLayout nextmonth = (RelativeLayout) calendarpopupview.findViewById(R.id.popupwindow_calendar_next_month);

        lastmonth.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                calendar.lastMonth();

            }
        });
        nextmonth.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                calendar.nextMonth();

            }
        });

        // Last argument makes the popup focusable, so back and outside taps go to it first.
        calendarPopup = new PopupWindow(calendarpopupview, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,true);
        calendarPopup.setTouchable(true);
        calendarPopup.setOutsideTouchable(true);
        calendarPopup.setFocusable(true);
        // A background drawable is set so outside touches can close the popup.
        calendarPopup.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_popwindow_background));
        calendarPopup.showAsDropDown(mToolbar);
    }

    @Override
    public void initData() {

        // Credentials are read once here and reused for every request from this screen.
        preferences = BaseApplication.getSharedPrefs();

        username = preferences.getString("username", "");
        password = preferences.getString("password", "");

        Intent intent = getIntent();
        if (intent != null) {
            startTime = intent.getStringExtra("order_start_time");
            endTime = intent.getStringExtra("order_end_time");
            errandId = intent.getStringExtra("errandId");
            errandTitle = intent.getStringExtra("errandTitle");
            // A missing end time means a single-day query on the start time.
            if (TextUtils.isEmpty(endTime)) {
                endTime = startTime;
            }
            // Only requested when an intent exists; otherwise the chart keeps its loading text.
            loadStatistics();
        }

    }

    @Override
    public void initView() {
        // Reads startTime, endTime and errandTitle, so it relies on those having been filled from
        // the intent beforehand.
        setContentView(R.layout.activity_errand_order_sta_result);
        // Binding must follow setContentView so the annotated views can be found.
        ButterKnife.bind(this);
        mToolbar.setTitleText("跑腿订单统计");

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

        tv_shop_name.setText(errandTitle);

        String startYear = null;
        String startMonth = null;
        String startDay = null;
        String endYear = null;
        String endDay = null;
        String endMonth = null;

        if(!TextUtils.isEmpty(startTime)){
            // Times may carry a clock part after a space; only the date before it is split into
            // year, month and day.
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


        if(!TextUtils.isEmpty(endTime)) {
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

        // One day shows one date; otherwise the label shows the start and end dates joined by a
        // dash.
        if(startTime.equals(endTime)){
            tv_statis_time.setText(startYear + "年" + startMonth + "月" + startDay + "日");
        }else{
            tv_statis_time.setText(startYear + "年" + startMonth + "月" + startDay + "日" + "—" + endYear + "年" + endMonth + "月" + endDay + "日");
        }


        // Slice values are fractions of the total, and this makes the chart display them as
        // percents.
        mChart.setUsePercentValues(true);
        mChart.setExtraOffsets(5, 10, 5, 5);

        mChart.setDragDecelerationFrictionCoef(0.95f);

        mChart.setHoleColor(Color.TRANSPARENT);

        mChart.setTransparentCircleColor(Color.WHITE);
        mChart.setTransparentCircleAlpha(110);

        // The chart takes the hole and circle radii as percentages of the radius.
        mChart.setHoleRadius(BaseApplication.pieHoleRadius);
        mChart.setTransparentCircleRadius(BaseApplication.pieTransparentCircleRadius);

        mChart.setDrawCenterText(true);

        mChart.setRotationAngle(0);
        // enable rotation of the chart by touch
        mChart.setRotationEnabled(true);
        // Tapping a slice highlights it, pushed out by the selection shift set in setupPieChart.
        mChart.setHighlightPerTapEnabled(true);
        mChart.setDescription("");

        // Shown until the first setData call.
        mChart.setNoDataText("加载数据中，请稍等...");


        Legend l = mChart.getLegend();
        // Hidden legend; slices carry empty labels and the counts appear in the text views.
        l.setEnabled(false);

        // Animates slices in over 1400 ms on first draw.
        mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
    }
}
