/*
 * Shows delivery statistics for one courier over a date range. The range and courier come from the
 * intent, a request carrying the stored credentials is sent, and the callback parses the counts
 * into fields that drive the pie chart, its center text and three count labels. initView reads
 * startTime, endTime and courierName, which initData fills from the intent, to build the title and
 * date label and to style the chart. The toolbar menu opens a calendar popup; picking a day in the
 * shown month narrows the range to that one day and reloads the statistics.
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
import com.velnora.lewaimai.shop.bean.statistics.ErrandCourierStaRequest;
import com.velnora.lewaimai.shop.bean.statistics.ErrandCourierStaResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.KCalendar;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

public class ErrandDeliveryOrderStaResultActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.tv_statis_time)
    TextView tv_statis_time;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.pieChart)
    PieChart mChart;
    @BindView(R.id.tv_sending)
    TextView tv_sending;
    @BindView(R.id.tv_success)
    TextView tv_success;
    @BindView(R.id.tv_fail)
    TextView tv_fail;
    @BindView(R.id.ll_show)
    LinearLayout ll_show;
    private String startTime;
    private String endTime;
    /**
     * Stays null until a day is picked in the popup; then holds the dash-separated year-month-day
     * string from the calendar click, used to reopen on that month.
     */
    private String selectedDate = null;
    /**
     * Tag passed with the request and checked in the callback, so that only this request's
     * response updates the screen.
     */
    private static final int REQUEST_MARK = 1;
    private int deliveryNumber;
    private int successNumber;
    private int failNumber;
    /**
     * Total from the response; when it is zero the pie falls back to equal slices instead of
     * dividing by zero.
     */
    private int totalNumber;
    /**
     * Kept in a field so that the calendar click handler, created before the popup itself, can
     * dismiss it.
     */
    private PopupWindow popupWindow;

    private String courierId;
    private String courierName;
    private SharedPreferences preferences;
    private String username;
    private String password;

    @Override
    public void initData() {
        // Credentials are read from shared preferences as empty strings when absent, and each
        // statistics request sends them.
        preferences = BaseApplication.getSharedPrefs();
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");
        Intent intent = getIntent();
        if (intent != null) {
            startTime = intent.getStringExtra("order_start_time");
            endTime = intent.getStringExtra("order_end_time");
            courierId = intent.getStringExtra("courierId");
            courierName = intent.getStringExtra("courierName");

            // A missing end time turns the query into a single day starting at startTime.
            if (TextUtils.isEmpty(endTime)) {
                endTime = startTime;
            }
            // The request is sent only when an intent exists; without one, the range and courier
            // fields stay null.
            loadStatistics();
        }

    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_errand_delivery_order_sta_result);
        ButterKnife.bind(this);
        mToolbar.setTitleText("配送员：" + courierName);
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

        String startYear = null;
        String startMonth = null;
        String startDay = null;
        String endYear = null;
        String endMonth = null;
        String endDay = null;
        // Times can be either a date alone or a date followed by a space and a time; only the part
        // before the first space is split on dashes into year, month and day.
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

        // startTime must be non-null here. Equal ends show one day; otherwise both dates are shown
        // joined by a dash.
        if (startTime.equals(endTime)) {
            tv_statis_time.setText(startYear + "年" + startMonth + "月" + startDay + "日");
        } else {
            tv_statis_time.setText(startYear + "年" + startMonth + "月" + startDay + "日" + "—"
                    + endYear + "年" + endMonth + "月" + endDay + "日");
        }
        // In percent mode each slice is drawn as its share of the sum of all slices, which
        // PercentFormatter then labels with a percent sign.
        mChart.setUsePercentValues(true);
        mChart.setExtraOffsets(5, 10, 5, 5);
        mChart.setDragDecelerationFrictionCoef(0.95f);
        //中间空出来圆即中间的部分颜色
        mChart.setHoleColor(Color.TRANSPARENT);
        // Hole and ring radii come from app-wide values shared by the pie charts.
        mChart.setHoleRadius(BaseApplication.pieHoleRadius);
        mChart.setTransparentCircleColor(Color.WHITE);
        mChart.setTransparentCircleAlpha(110);
        mChart.setTransparentCircleRadius(BaseApplication.pieTransparentCircleRadius);

        mChart.setDrawCenterText(true);

        mChart.setRotationAngle(0);
        mChart.setRotationEnabled(true);
        mChart.setHighlightPerTapEnabled(true);
        mChart.setDescription("");
        // This text stays visible until the callback supplies data through updatePieChart.
        mChart.setNoDataText("加载数据中，请稍等...");
        Legend l = mChart.getLegend();
        l.setEnabled(false);

        mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
    }

    /**
     * The prefix label is six characters plus a newline, so index 7 is where the number starts.
     * For example, a total of 42 gives a text of length 9: characters 0–6 are drawn at 1.3x, and
     * the digits at 7–8 are drawn orange at 2.5x.
     */
    private SpannableString buildCenterText() {
        String sum = totalNumber + "";
        String text = "跑腿订单总计" + "\n" + sum;

        SpannableString string = new SpannableString(text);

        string.setSpan(new StyleSpan(Typeface.NORMAL), 0, string.length(), 0);
        string.setSpan(new ForegroundColorSpan(Color.parseColor("#fd9600")), 7, string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        string.setSpan(new RelativeSizeSpan(2.5f), 7, string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        string.setSpan(new RelativeSizeSpan(1.3f), 0, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return string;
    }

    /**
     * Required by the base class; this screen handles no view clicks here.
     */
    @Override
    public void onClick(View v) {
    }

    private void loadStatistics() {

        // The request map combines the credentials, the endpoint, the current range and the
        // courier id. The response arrives in callback tagged with REQUEST_MARK, on the UI thread.
        HashMap<String, String> requestMap = ErrandCourierStaRequest.ErrandCourierStaRequest(username, password, HttpUrl.getErrandCourierOrderSta, startTime, endTime, courierId);
        OkhttpUtils.getInstance().excuteOnUiThread(10, requestMap, HttpUrl.getErrandCourierOrderSta, callback, REQUEST_MARK, this);
    }

    /**
     * With data, each slice is its count divided by the total; for example 2 delivering, 5
     * succeeded and 3 failed out of 10 gives 0.2, 0.5 and 0.3. With a total of zero, each slice
     * becomes range/typeNum, here 100/3 ≈ 33.3, so an empty result still draws three equal slices.
     */
    private void updatePieChart(int typeNum, float range) {
        ArrayList<PieEntry> entries = new ArrayList<>();
        // NOTE: The order of the entries when being added to the entries array determines their position around the center of
        // the chart.
        float i1;
        float i2;
        float i3;
        if (totalNumber == 0) {
            i1 = range / typeNum;
            i2 = range / typeNum;
            i3 = range / typeNum;
        } else {
            i1 = deliveryNumber / (float) totalNumber;
            i2 = successNumber / (float) totalNumber;
            i3 = failNumber / (float) totalNumber;
        }

        // Zero slices are left out. The color list below uses the same three tests in the same
        // order, so each status keeps its own color even when others are missing.
        if (0f != i1)
            entries.add(new PieEntry(i1, ""));
        if (0f != i2)
            entries.add(new PieEntry(i2, ""));
        if (0f != i3)
            entries.add(new PieEntry(i3, ""));

        PieDataSet dataSet = new PieDataSet(entries, " ");
        dataSet.setSliceSpace(0f);
        // Shifts a selected slice by 5 dp converted to pixels; at 480 dpi this is 5 × 3 = 15 px.
        dataSet.setSelectionShift(5 * (getResources().getDisplayMetrics().densityDpi / 160f));
        ArrayList<Integer> colors = new ArrayList<Integer>();
        if (0f != i1)
            colors.add(Color.parseColor("#FF3300"));
        if (0f != i2)
            colors.add(Color.parseColor("#04a3e7"));
        if (0f != i3)
            colors.add(Color.parseColor("#a15093"));
        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(BaseApplication.pieValueTextSize);
        data.setValueTextColor(Color.WHITE);

        mChart.setData(data);
        // undo all highlights
        mChart.highlightValues(null);
        mChart.invalidate();
    }

    /**
     * A new popup and calendar are built on every menu tap, so only selectedDate carries over
     * between openings.
     */
    private void showCalendarPopup() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_calendar2, null);
        final TextView monthView = (TextView) contentView.findViewById(R.id.popupwindow_calendar_month);
        final KCalendar calendar = (KCalendar) contentView.findViewById(R.id.popupwindow_calendar);
        //  设置当前年月显示
        monthView.setText(calendar.getCalendarYear() + "年" + calendar.getCalendarMonth() + "月");
        // On reopening, the calendar jumps to the month of the last pick and marks that day. The
        // year is the text before the first dash, and the month is the text between the first and
        // last dash.
        if (selectedDate != null) {
            int year = Integer.parseInt(selectedDate.substring(0, selectedDate.indexOf("-")));
            int month2 = Integer.parseInt(selectedDate.substring(selectedDate.indexOf("-") + 1, selectedDate.lastIndexOf("-")));
            monthView.setText(year + "年" + month2 + "月");
            calendar.showCalendar(year, month2);
            //设置点击过的日期背景
            calendar.setCalendarDayBgColor(selectedDate, R.drawable.calendar_date_focused);
        }

        calendar.setOnCalendarClickListener(new KCalendar.OnCalendarClickListener() {

            @Override
            public void onCalendarClick(int row, int col, String dateFormat) {
                // The calendar grid can show days from the neighbouring months; tapping one of
                // them only turns the page. A difference of 1 or -11 covers wrapping across a
                // year: with January shown, tapping a December day gives 1 − 12 = −11, so the
                // calendar goes back one month.
                int month2 = Integer.parseInt(dateFormat.substring(dateFormat.indexOf("-") + 1, dateFormat.lastIndexOf("-")));

                if ((calendar.getCalendarMonth() - month2) == 1 //跨年跳转
                        || (calendar.getCalendarMonth() - month2) == -11) {
                    calendar.lastMonth();
                } else if ((month2 - calendar.getCalendarMonth()) == 1 //跨年跳转
                        || (month2 - calendar.getCalendarMonth()) == -11) {
                    calendar.nextMonth();
                } else {
                    // Only a day in the shown month is a real selection: the highlight moves to
                    // it, the range becomes that single day, the statistics reload, and the popup
                    // closes.
                    calendar.removeAllBgColor();
                    //设置点击过的日期背景
                    calendar.setCalendarDayBgColor(dateFormat, R.drawable.calendar_date_focused);
                    selectedDate = dateFormat;//最后一次选择时间
                    String date = dateFormat;
                    String year = date.split("-")[0];
                    String month = date.split("-")[1];
                    String day = date.split("-")[2];
                    tv_statis_time.setText(year + "年" + month + "月" + day + "日");
                    startTime = dateFormat;
                    endTime = dateFormat;
                    loadStatistics();
                    popupWindow.dismiss();
                }
            }
        });
        //监听选择月份
        calendar.setOnCalendarDateChangedListener(new KCalendar.OnCalendarDateChangedListener() {

            @Override
            public void onCalendarDateChanged(int year, int month) {
                monthView.setText(year + "年" + month + "月");
            }
        });

        //上月监听按钮
        RelativeLayout lastMonth = (RelativeLayout) contentView.findViewById(R.id.popupwindow_calendar_last_month);
        lastMonth.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                calendar.lastMonth();
            }
        });

        //下月监听按钮
        RelativeLayout nextMonth = (RelativeLayout) contentView.findViewById(R.id.popupwindow_calendar_next_month);
        nextMonth.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                calendar.nextMonth();
            }
        });

        // The popup spans the full width and is sized to its content; because it is focusable and
        // touchable outside, a tap outside it closes it.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_popwindow_background));
        // The popup opens just below the toolbar.
        popupWindow.showAsDropDown(mToolbar);


    }

    /**
     * One callback serves every request this screen sends; each method receives the request's
     * mark.
     */
    private BaseCallBack callback = new BaseCallBack() {
        @Override
        public void requestSuccess(JSONObject jsonObj, int requestMark) {
            if (requestMark == REQUEST_MARK) {
                ErrandCourierStaResponse errandCourierStaResponse = new Gson().fromJson(jsonObj.toString(), ErrandCourierStaResponse.class);
                ErrandCourierStaResponse.ErrandCourierStaInfo rows = errandCourierStaResponse.data;
                // Counts arrive as strings and must parse as integers. They are stored before
                // buildCenterText and updatePieChart run, because both read these fields.
                totalNumber = Integer.parseInt(rows.total_number);
                deliveryNumber = Integer.parseInt(rows.delivery_number);
                successNumber = Integer.parseInt(rows.success_number);
                failNumber = Integer.parseInt(rows.fail_number);
                mChart.setCenterText(buildCenterText());
                updatePieChart(3, 100f);
                tv_sending.setText(deliveryNumber + "");
                tv_success.setText(successNumber + "");
                tv_fail.setText(failNumber + "");
            }
        }

        @Override
        public void onRequestError(Call call, int requestMark, Exception e) {

        }

        @Override
        public void requstJsonError(Object jsonObj, int requestMark, Exception e) {

        }

        @Override
        public void requestPassWordError(int requestMark) {
            // A rejected password opens the login screen without finishing this activity.
            startActivity(new Intent(ErrandDeliveryOrderStaResultActivity.this, LoginActivity.class));
        }

        @Override
        public void requestFailed(JSONObject json, int requestMark) {
            // Other failed responses go to the account-freeze handling with the response JSON.
            ActivityUtils.processingAccountFreeze(ErrandDeliveryOrderStaResultActivity.this, json);
        }
    };

}
