/*
 * Shows takeout order statistics for one shop over a date range as a pie chart of successful
 * versus failed orders. initData reads saved credentials, plus the range, shop id and shop name
 * from the launching intent, and then sends the statistics request. initView sets up the toolbar,
 * the date heading and the chart. The reply arrives in requestCallback, which stores the three
 * counts and redraws the chart through buildCenterText and updatePieChart. The toolbar menu opens
 * a calendar popup where a day tap replaces the range with that single day and requests again; the
 * detail button forwards the current range and shop to the detail screen.
 */
package com.velnora.lewaimai.shop.function.statistics.takeoutStatic;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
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
import com.velnora.lewaimai.shop.bean.statistics.TakeOutOrderStatisticsRequest;
import com.velnora.lewaimai.shop.bean.statistics.TakeOutOrderStatisticsResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.KCalendar;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

public class TakeOutOrderStaResultActivity extends BaseActivity {

    /**
     * Sent with each statistics request and checked in requestSuccess, so the callback only
     * handles replies tagged with this value.
     */
    private static final int STATISTICS_REQUEST_MARK = 1;
    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.tv_statis_time)
    TextView tv_statis_time;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.pieChart)
    PieChart mChart;
    @BindView(R.id.tv_success)
    TextView tv_success;//成功的单数
    @BindView(R.id.tv_fail)
    TextView tv_fail;// 失败的单数
    @BindView(R.id.ll_show)
    LinearLayout ll_show;
    @BindView(R.id.bt_detail)
    Button mBtDetail;
    private String username;
    private String password;
    private PopupWindow calendarPopup;
    /**
     * Stays null until a day is picked in the calendar popup; it then holds that day as
     * year-month-day text, and the popup reopens on its month with the day highlighted.
     */
    private String selectedDate = null;
    /**
     * startTime and endTime are year-month-day strings, optionally followed by a space and a time
     * part; both are replaced by the picked day when the calendar is used.
     */
    private String startTime, endTime, shopName, shopId;
    private int successCount;//成功的单数
    private int failCount;// 失败的单数
    /**
     * Counts from the last successful reply; totalCount is taken as the server sends it and is
     * only compared with zero, while the slices are built from successCount and failCount.
     */
    private int totalCount;// 总的单数

    private SharedPreferences preferences;

    /*
     * 构建饼图中心文字
     */
    private SpannableString buildCenterText() {
        SpannableString s = new SpannableString("外卖总订单数" + "\n" + totalCount);
        s.setSpan(new StyleSpan(android.graphics.Typeface.NORMAL), 0, s.length(),
                0);
        // The label is six characters and the newline sits at index 6, so the count starts at
        // index 7; for a total of 42 the string has length 9, indices 0 to 7 are scaled by 1.3,
        // and indices 7 to 9 are coloured and scaled by 2.5.
        s.setSpan(new ForegroundColorSpan(Color.parseColor("#fd9600")), 7, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new RelativeSizeSpan(2.5f), 7, s.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new RelativeSizeSpan(1.3f), 0, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }

    /**
     * Handles the replies to requestStatistics; each method receives the mark the request was sent
     * with.
     */
    private BaseCallBack requestCallback = new BaseCallBack() {

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            if (mark == STATISTICS_REQUEST_MARK) {
                // The counts arrive as strings inside data, and Integer.parseInt throws
                // NumberFormatException if one is not a decimal integer.
                TakeOutOrderStatisticsResponse wechatOrderStaResponse = new Gson().fromJson(jsonObj.toString(), TakeOutOrderStatisticsResponse.class);
                TakeOutOrderStatisticsResponse.takeOutOrderData data = wechatOrderStaResponse.data;
                totalCount = Integer.parseInt(data.total_number);
                successCount = Integer.parseInt(data.success_number);
                failCount = Integer.parseInt(data.fail_number);
                // The center text is set only after totalCount is updated, because buildCenterText
                // reads that field.
                mChart.setCenterText(buildCenterText());
                // The arguments 2 and 100 only matter when totalCount is zero: each slice then
                // gets 100 / 2 = 50, which draws two equal halves.
                updatePieChart(2, 100f);
                tv_success.setText("" + successCount);
                tv_fail.setText("" + failCount);
            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // Errors reported by the server are passed to ActivityUtils, with this activity as the
            // context.
            ActivityUtils.processingAccountFreeze(TakeOutOrderStaResultActivity.this, jsonObj);
        }

        @Override
        public void requestPassWordError(int mark) {
            // On a password error the login screen opens on top of this one; this activity is not
            // finished.
            Intent intent = new Intent(TakeOutOrderStaResultActivity.this, LoginActivity.class);
            TakeOutOrderStaResultActivity.this.startActivity(intent);
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {

        }
    };

    @Override
    public void initView() {
        setContentView(R.layout.activity_takeout_order_sta_result);
        // Binding must follow setContentView, because the binder looks up the annotated views in
        // the inflated layout.
        ButterKnife.bind(this);

        mToolbar.setTitleText("外卖订单统计");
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
        // Expects initData to have filled shopName, startTime and endTime from the intent before
        // this runs.
        tv_shop_name.setText(shopName);
        String year = null, month = null, day = null, endyear = null, endmonth = null, endday = null;
        if (!TextUtils.isEmpty(startTime)) {
            // Any time part after a space is cut off first. The date then splits on dashes into
            // year, month and day, which keep any leading zeros because they stay text.
            if (startTime.contains(" ")) {
                year = startTime.split(" ")[0].split("-")[0];
                month = startTime.split(" ")[0].split("-")[1];
                day = startTime.split(" ")[0].split("-")[2];
            } else {
                year = startTime.split("-")[0];
                month = startTime.split("-")[1];
                day = startTime.split("-")[2];
            }

        }
        if (!TextUtils.isEmpty(endTime)) {
            if (endTime.contains(" ")) {
                endyear = endTime.split(" ")[0].split("-")[0];
                endmonth = endTime.split(" ")[0].split("-")[1];
                endday = endTime.split(" ")[0].split("-")[2];
            } else {
                endyear = endTime.split("-")[0];
                endmonth = endTime.split("-")[1];
                endday = endTime.split("-")[2];
            }

        }
        // For a single day, including when the intent gave no end time, endTime equals startTime
        // and one date is shown. Otherwise the heading shows the start and end dates joined by a
        // dash.
        if (startTime.equals(endTime)) {
            tv_statis_time.setText("" + year + "年" + month + "月" + day + "日");
        } else {
            tv_statis_time.setText("" + year + "年" + month + "月" + day + "日" + "—" + endyear + "年" + endmonth + "月" + endday + "日");
        }
        /** 饼图 **/
        mChart.setUsePercentValues(true);// 是否使用百分比数值显示
        mChart.setExtraOffsets(5, 10, 5, 5);// 饼图偏移
        mChart.setDragDecelerationFrictionCoef(0.95f);
        mChart.setHoleColor(Color.TRANSPARENT);
        mChart.setTransparentCircleColor(Color.WHITE);// 设置中间透明圆环颜色
        mChart.setTransparentCircleAlpha(110);// 设置中间透明圆环透明度
        // Hole and transparent-circle radii are percentages of the chart radius.
        mChart.setHoleRadius(BaseApplication.pieHoleRadius);// 设置中间文字圆半径
        mChart.setTransparentCircleRadius(BaseApplication.pieTransparentCircleRadius);// 设置中间透明圆半径
        mChart.setDrawCenterText(true);// 是否显示中间文字
        mChart.setRotationAngle(0);
        // 触摸旋转
        mChart.setRotationEnabled(true);
        mChart.setHighlightPerTapEnabled(true);
        mChart.setDescription("");
        mChart.setNoDataText("加载数据中，请稍等...");
        Legend l = mChart.getLegend();
        l.setEnabled(false);
        // 1400 is the animation duration in milliseconds.
        mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
    }

    @Override
    public void initData() {
        // Credentials come from shared preferences, with an empty string when absent, and are sent
        // with every statistics request.
        preferences = BaseApplication.getSharedPrefs();
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");
        Intent intent = getIntent();
        if (intent != null) {
            startTime = intent.getStringExtra("order_start_time");
            endTime = intent.getStringExtra("order_end_time");
            shopId = intent.getStringExtra("shopId");
            shopName = intent.getStringExtra("shopName");
            // A missing end time turns the range into a single day, which initView then shows as
            // one date.
            if (TextUtils.isEmpty(endTime)) {
                endTime = startTime;
            }
            // The request is only sent when an intent is present; until requestCallback fills the
            // chart, it shows its no-data text.
            requestStatistics();

        }
    }

    private void requestStatistics() {
        // The same URL constant goes to the parameter builder and to the HTTP call; the mark lets
        // requestCallback recognise the reply.
        HashMap<String, String> request = TakeOutOrderStatisticsRequest.takeOutOrderStatisticsRequest(username, password, HttpUrl.gettakeoutordersta, startTime, endTime, shopId);
        OkhttpUtils.getInstance().excuteOnUiThread(10, request, HttpUrl.gettakeoutordersta, requestCallback, STATISTICS_REQUEST_MARK, TakeOutOrderStaResultActivity.this);
    }

    /**
     * Builds one slice for successes and one for failures, each as a fraction of their sum;
     * setUsePercentValues makes the chart print each slice as a percentage. For 3 successes and 1
     * failure the slices are 0.75 and 0.25, shown as 75% and 25%.
     */
    private void updatePieChart(int count, float howMuch) {
        float mySuccess, myFail;
        // mySuccess first holds the sum of both counts as a float, so the division below is done
        // in floating point.
        mySuccess = successCount + failCount;
        // With no orders, count and howMuch give every slice the same share: 100 / 2 = 50 for the
        // call in requestSuccess.
        if (totalCount == 0) {
            mySuccess = howMuch / count;
            myFail = mySuccess;
        } else {
            mySuccess = successCount / mySuccess;
            myFail = failCount / (float) (failCount + successCount);
        }
        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();

        // A zero slice is left out of the chart. The colour list below applies the same checks in
        // the same order, so each colour stays matched to its remaining slice.
        if (0.0f != mySuccess)
            entries.add(new PieEntry(mySuccess, ""));

        if (0.0f != myFail)
            entries.add(new PieEntry(myFail, ""));

        PieDataSet dataSet = new PieDataSet(entries, " ");
        dataSet.setSliceSpace(0f);
        // densityDpi / 160 is the screen density factor, so a highlighted slice shifts out by 5 dp
        // converted to pixels.
        dataSet.setSelectionShift(5 * (getResources().getDisplayMetrics().densityDpi / 160f));
        /** 饼图颜色 **/
        ArrayList<Integer> colors = new ArrayList<Integer>();
        if (0.0f != mySuccess)
            colors.add(Color.parseColor("#04a3e7"));
        if (0.0f != myFail)
            colors.add(Color.parseColor("#a15093"));
        /** 饼状图各个区块的颜色 **/
        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);

        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(BaseApplication.pieValueTextSize);
        data.setValueTextColor(Color.WHITE);
        mChart.setData(data);
        // 撤销所有的亮点
        mChart.highlightValues(null);
        // Redraws the chart with the new data.
        mChart.invalidate();
    }


    /**
     * The popup and its calendar view are inflated again on every call, so only selectedDate
     * carries an earlier choice over.
     */
    private void showCalendarPopup() {

        View pop_view = LayoutInflater.from(this).inflate(R.layout.pop_calendar2, null);
        final TextView popupwindow_calendar_month = (TextView) pop_view.findViewById(R.id.popupwindow_calendar_month);
        final KCalendar calendar = (KCalendar) pop_view.findViewById(R.id.popupwindow_calendar);
        popupwindow_calendar_month.setText(calendar.getCalendarYear() + "年" + calendar.getCalendarMonth() + "月");
        if (selectedDate != null) {
            // The year is the text before the first dash, and the month is the text between the
            // first and the last dash.
            int year = Integer.parseInt(selectedDate.substring(0, selectedDate.indexOf("-")));// 获取年份，"-"用来分割字符串
            int month = Integer.parseInt(selectedDate.substring(selectedDate.indexOf("-") + 1, selectedDate.lastIndexOf("-")));// 获取月份
            popupwindow_calendar_month.setText(year + "年" + month + "月");
            calendar.showCalendar(year, month);
            calendar.setCalendarDayBgColor(selectedDate, R.drawable.calendar_date_focused);
        }
        calendar.setOnCalendarClickListener(new KCalendar.OnCalendarClickListener() {
            public void onCalendarClick(int i, int j, String date) {
                /** 点击相邻月份的日期时切换月份，否则选中该日期 **/
                int firstcalendarMouth = Integer.parseInt(date.substring(date.indexOf("-") + 1, date.lastIndexOf("-")));
                // A month difference of 1, or -11 across a year boundary, means the tapped day
                // belongs to the previous month. With January displayed, a December day gives 1 -
                // 12 = -11, and the calendar steps back instead of selecting the day.
                if (calendar.getCalendarMonth() - firstcalendarMouth == 1 || calendar.getCalendarMonth() - firstcalendarMouth == -11) {
                    calendar.lastMonth();
                } else if (firstcalendarMouth - calendar.getCalendarMonth() == 1 || firstcalendarMouth - calendar.getCalendarMonth() == -11) {
                    // A day from the following month steps the calendar forward; with December
                    // displayed, a January day gives 1 - 12 = -11.
                    calendar.nextMonth();
                } else {
                    // Only a day of the displayed month is selected. Its highlight replaces any
                    // earlier one, and the day becomes both start and end of the range before the
                    // new request is sent and the popup closes.
                    calendar.removeAllBgColor();
                    calendar.setCalendarDayBgColor(date, R.drawable.calendar_date_focused);
                    selectedDate = date;// 保存选中的日期
                    String thyStartTime = selectedDate;
                    String myYear = thyStartTime.split("-")[0];
                    String myMonth = thyStartTime.split("-")[1];
                    String myDay = thyStartTime.split("-")[2];
                    tv_statis_time.setText(myYear + "年" + myMonth + "月" + myDay + "日");
                    startTime = selectedDate;
                    endTime = selectedDate;
                    /** 请求数据 **/
                    requestStatistics();
                    // calendarPopup is assigned further down before the popup is shown, so it is
                    // set by the time a day can be tapped.
                    calendarPopup.dismiss();
                }

            }
        });
        /** 月份切换时更新标题 **/
        calendar.setOnCalendarDateChangedListener(new KCalendar.OnCalendarDateChangedListener() {
            public void onCalendarDateChanged(int year, int month) {
                // Keeps the heading in step when the month changes through the arrows or through
                // taps on days of neighbouring months.
                popupwindow_calendar_month.setText(year + "年" + month + "月");
            }
        });
        RelativeLayout popupwindow_calendar_last_month = (RelativeLayout) pop_view.findViewById(R.id.popupwindow_calendar_last_month);
        popupwindow_calendar_last_month.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                calendar.lastMonth();
            }
        });
        RelativeLayout popupwindow_calendar_next_month = (RelativeLayout) pop_view.findViewById(R.id.popupwindow_calendar_next_month);
        popupwindow_calendar_next_month.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                calendar.nextMonth();
            }
        });

        // The last argument makes the popup focusable; with outside touch enabled and a background
        // drawable set, a tap outside the popup dismisses it.
        calendarPopup = new PopupWindow(pop_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        calendarPopup.setTouchable(true);
        calendarPopup.setOutsideTouchable(true);
        calendarPopup.setFocusable(true);
        calendarPopup.setBackgroundDrawable(ContextCompat.getDrawable(TakeOutOrderStaResultActivity.this, R.drawable.shape_popwindow_background));
        // The popup opens directly below the toolbar.
        calendarPopup.showAsDropDown(mToolbar);

    }

    @Override
    @OnClick({R.id.bt_detail})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.bt_detail:
                // The detail screen receives the range and shop under keys that differ from the
                // ones this activity reads: order_stop_time, shop_info and shop_name.
                Intent intent = new Intent(TakeOutOrderStaResultActivity.this, TakeOutOrderStaDetailActivity.class);
                intent.putExtra("order_start_time", startTime);
                intent.putExtra("order_stop_time", endTime);
                intent.putExtra("shop_info", shopId);
                intent.putExtra("shop_name", shopName);
                TakeOutOrderStaResultActivity.this.startActivity(intent);
                break;

            default:
                break;
        }

    }


}
