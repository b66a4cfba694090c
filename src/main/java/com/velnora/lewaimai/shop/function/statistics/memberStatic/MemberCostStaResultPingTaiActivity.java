/*
 * Shows one shop's member spending statistics for a day or a date range as a ring chart with the
 * total in its centre. initData reads the stored username and password and the range, shop id and
 * shop name from the launching intent, then calls requestData. The reply comes back through
 * requestCallback, which parses the amounts, fills the text and redraws the chart with
 * updatePieChart. The toolbar menu opens a calendar popup, and picking a day there narrows the
 * range to that day and requests again. initView parses startTime and endTime, so initData must
 * have filled them by the time that parsing runs.
 */
package com.velnora.lewaimai.shop.function.statistics.memberStatic;

import android.app.ActionBar;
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
import com.velnora.lewaimai.shop.bean.statistics.MemberCostResponse;
import com.velnora.lewaimai.shop.bean.statistics.MemberCostStatisticsRequest;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.KCalendar;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

public class MemberCostStaResultPingTaiActivity extends BaseActivity {

    /**
     * Passed as the mark with each request and checked in requestSuccess, so only a member cost
     * reply updates the screen.
     */
    private static final int REQUEST_MEMBER_COST = 1;

    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;

    @BindView(R.id.tv_statis_time)
    TextView tv_statis_time;

    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;

    @BindView(R.id.pieChart)
    PieChart mChart;

    private String username;
    private String password;
    private String startTime;
    private String endTime;
    private SharedPreferences preferences;

    private PopupWindow calendarPopup;
    /**
     * Last day picked in the calendar, in the calendar's dash-separated year-month-day form; it
     * stays null until the first pick, and the popup then opens on the calendar's own month.
     */
    private String selectedDate = null;
    private String shopName;
    /**
     * Both amounts are parsed from the reply's strings and stay null until the first successful
     * reply.
     */
    private Float totalAmount;
    private Float waimaiAmount;
    @BindView(R.id.tv_waimai)
    TextView tv_waimai;
    private String shopId;


    @Override
    public void onClick(View v) {

    }

    @Override
    public void initData() {
        preferences = BaseApplication.getSharedPrefs();
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");
        password = preferences.getString("password", "");
        Intent intent = getIntent();
        if (intent != null) {
            startTime = intent.getStringExtra("order_start_time");
            endTime = intent.getStringExtra("order_end_time");
            shopId=intent.getStringExtra("shopId");
            shopName = intent.getStringExtra("shopName");
            // A missing end time falls back to the start time, so the query and the date label
            // cover a single day.
            if (TextUtils.isEmpty(endTime)) {
                endTime = startTime;
            }
            requestData();
        }
    }

    /**
     * Handles every reply to requestData; the mark tells which request it belongs to.
     */
    private BaseCallBack requestCallback = new BaseCallBack() {
        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            if (mark == REQUEST_MEMBER_COST) {
                Gson gson=new Gson();
                // Float.parseFloat throws NullPointerException on a missing total or waimai and
                // NumberFormatException on text that is not a number.
                MemberCostResponse memberCostResponse = gson.fromJson(jsonObj.toString(),MemberCostResponse.class);
                totalAmount=Float.parseFloat(memberCostResponse.data.total);
                waimaiAmount=Float.parseFloat(memberCostResponse.data.waimai);
                tv_waimai.setText(memberCostResponse.data.waimai);
                //设置中间文字
                mChart.setCenterText(createCenterText());
                //环形图代表会员消费总计
                updatePieChart(1,100);
            }
        }

        @Override
        public void requstJsonError(Object result, int mark, Exception e) {
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // Failed replies go to the shared account-freeze handling, which is given the reply
            // JSON.
            ActivityUtils.processingAccountFreeze(MemberCostStaResultPingTaiActivity.this, jsonObj);
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {
        }

        @Override
        public void requestPassWordError(int mark) {
            // A password error sends the user to the login screen.
            startActivity(new Intent(MemberCostStaResultPingTaiActivity.this, LoginActivity.class));
        }
    };


    /**
     * The first seven characters are the label and get 1.3x size; from index 7, the newline
     * onward, the yen sign and amount get orange colour and 2.5x size. For a total of 12.5 the
     * styled tail is the newline followed by "￥12.5".
     */
    private SpannableString createCenterText() {
        SpannableString s = new SpannableString("会员消费额总计\n￥"+totalAmount);
        s.setSpan(new StyleSpan(Typeface.NORMAL), 0, s.length(), 0);
        s.setSpan(new ForegroundColorSpan(Color.parseColor("#fd9600")),7, s.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        s.setSpan(new RelativeSizeSpan(2.5f),7,s.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        s.setSpan(new RelativeSizeSpan(1.3f), 0, 7, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return s;
    }

    /**
     * Builds the request from the stored credentials, the current range and the shop id; the reply
     * arrives in requestCallback tagged with REQUEST_MEMBER_COST.
     */
    private void requestData() {
        HashMap<String, String> params = MemberCostStatisticsRequest.memberCostStatisticsRequest(username, password, HttpUrl.getMemberCostSta, startTime, endTime,shopId);
        OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.getMemberCostSta, requestCallback, REQUEST_MEMBER_COST, this);
    }

    /**
     * Builds a one-slice data set whose value is waimai divided by total, for example 30 / 120 =
     * 0.25, or totalSale / days when the total is zero, which is 100 for the call in
     * requestSuccess.
     */
    private void updatePieChart(int days,float totalSale) {
        float avergeSale;
        //防止分母为0
        if (totalAmount==0){
            avergeSale=totalSale/days;
        }else {
            avergeSale= waimaiAmount/totalAmount;
        }
        ArrayList<PieEntry> yVals1 = new ArrayList<PieEntry>();
        yVals1.add(new PieEntry(avergeSale,""));
        PieDataSet dataSet = new PieDataSet(yVals1, " ");
        dataSet.setSliceSpace(0f);
        // Converts 5 dp to pixels using density / 160, so a 480 dpi screen gets 15 px of selection
        // shift.
        float px = 5 * (getResources().getDisplayMetrics().densityDpi / 160f);
        dataSet.setSelectionShift(px);
        ArrayList<Integer> colors1 = new ArrayList<Integer>();
        colors1.add(Color.parseColor("#43a639"));
        dataSet.setColors(colors1);
        PieData data = new PieData(dataSet);
        // initView turns on percent values, so the label shows the slice as a share of the data
        // set's total, formatted by PercentFormatter.
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(BaseApplication.pieValueTextSize);
        data.setValueTextColor(Color.WHITE);
        mChart.setData(data);
        // Clears any highlighted slice before the chart is redrawn with the new data.
        mChart.highlightValues(null);
        mChart.invalidate();
    }

    private void showCalendarPopup() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_calendar2, null);
        final TextView monthText = (TextView) view.findViewById(R.id.popupwindow_calendar_month);
        final KCalendar calendar = (KCalendar) view.findViewById(R.id.popupwindow_calendar);
        monthText.setText(calendar.getCalendarYear() + "年" + calendar.getCalendarMonth() + "月");
        // Reopens the calendar on the month of the last pick and marks that day; year and month
        // are the text before the first dash and between the first and last dash.
        if (selectedDate != null) {
            int year = Integer.parseInt(selectedDate.substring(0, selectedDate.indexOf("-")));
            int month = Integer.parseInt(selectedDate.substring(selectedDate.indexOf("-") + 1, selectedDate.lastIndexOf("-")));
            monthText.setText(year + "年" + month + "月");
            calendar.showCalendar(year, month);
            calendar.setCalendarDayBgColor(selectedDate, R.drawable.calendar_date_focused);
        }
        calendar.setOnCalendarClickListener(new KCalendar.OnCalendarClickListener() {
            public void onCalendarClick(int row, int col, String dateFormat) {
                int month = Integer.parseInt(dateFormat.substring(dateFormat.indexOf("-") + 1, dateFormat.lastIndexOf("-")));
                // A tap on a day of the previous month moves the calendar back one month, and a
                // tap on the next month moves it forward. The value -11 covers the year wrap:
                // shown month 1 with tapped month 12 gives 1 - 12 = -11 and goes back, while shown
                // month 12 with tapped month 1 gives -11 on the second test and goes forward. Only
                // a tap inside the shown month selects a day.
                if (calendar.getCalendarMonth() - month == 1//跨年跳转
                        || calendar.getCalendarMonth() - month == -11) {
                    calendar.lastMonth();

                } else if (month - calendar.getCalendarMonth() == 1 //跨年跳转
                        || month - calendar.getCalendarMonth() == -11) {
                    calendar.nextMonth();

                } else {
                    calendar.removeAllBgColor();
                    calendar.setCalendarDayBgColor(dateFormat,
                            R.drawable.calendar_date_focused);
                    // The picked day becomes both ends of the range; the new data is then
                    // requested and the popup closed.
                    selectedDate = dateFormat;//保存到全局 date
                    String date = selectedDate;
                    String year = date.split("-")[0];
                    String month1 = date.split("-")[1];
                    String day = date.split("-")[2];
                    tv_statis_time.setText(year + "年" + month1 + "月" + day + "日");
                    startTime = date;
                    endTime=date;
                    requestData();
                    calendarPopup.dismiss();
                }
            }
        });
        calendar.setOnCalendarDateChangedListener(new KCalendar.OnCalendarDateChangedListener() {
            public void onCalendarDateChanged(int year, int month) {
                monthText.setText(year + "年" + month + "月");
            }
        });
        RelativeLayout last = (RelativeLayout) view.findViewById(R.id.popupwindow_calendar_last_month);
        last.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                calendar.lastMonth();
            }
        });
        RelativeLayout next = (RelativeLayout) view.findViewById(R.id.popupwindow_calendar_next_month);
        next.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                calendar.nextMonth();

            }
        });
        // Full width, wrapped height and focusable, so a touch outside the popup dismisses it; it
        // drops down below the toolbar.
        calendarPopup = new PopupWindow(view, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT, true);
        calendarPopup.setTouchable(true);
        calendarPopup.setOutsideTouchable(true);
        calendarPopup.setFocusable(true);
        calendarPopup.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_popwindow_background));
        calendarPopup.showAsDropDown(mToolbar);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_member_cost_sta_result_pingtai);
        ButterKnife.bind(this);
        mToolbar.setTitleText("会员消费统计");
        mToolbar.setImageViewMenuIcon(R.mipmap.calendar);
        // Back closes the screen and the menu icon opens the calendar popup.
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
        //解析时间
        String year1 = null;
        String month1 = null;
        String day1 = null;
        String year2 = null;
        String month2 = null;
        String day2 = null;
        // A time may carry a part after a space, which is dropped before splitting the date on
        // dashes into year, month and day; fewer than three parts would throw
        // ArrayIndexOutOfBoundsException.
        if (!TextUtils.isEmpty(startTime)){
          if (startTime.contains(" ")){
              String[] split = startTime.split(" ")[0].split("-");
              year1=split[0];
              month1=split[1];
              day1=split[2];
          }else {
              String[] split = startTime.split("-");
              year1=split[0];
              month1=split[1];
              day1=split[2];
          }
        }
        if (!TextUtils.isEmpty(endTime)){
            if (endTime.contains(" ")){
                String[] split = endTime.split(" ")[0].split("-");
                year2=split[0];
                month2=split[1];
                day2=split[2];
            }else {
                String[] split = endTime.split("-");
                year2=split[0];
                month2=split[1];
                day2=split[2];
            }
        }
        // startTime must be non-null here, since equals is called on it; equal ends show one day
        // and different ends show both days joined by a dash.
        if (startTime.equals(endTime)){
            tv_statis_time.setText(year1 + "年" + month1 + "月" + day1 + "日");
        }else {
            tv_statis_time.setText(year1 + "年" + month1 + "月" + day1 + "日—"+year2 + "年" + month2 + "月" + day2 + "日");
        }
        // Percent values, a transparent hole sized from BaseApplication, centre text and no
        // legend; the no-data text shows until requestCallback supplies data.
        mChart.setUsePercentValues(true);
        mChart.setExtraOffsets(5, 10, 5, 5);
        mChart.setDragDecelerationFrictionCoef(0.95f);
        mChart.setHoleColor(Color.TRANSPARENT);
        mChart.setTransparentCircleColor(Color.WHITE);
        mChart.setTransparentCircleAlpha(110);
        mChart.setHoleRadius(BaseApplication.pieHoleRadius);
        mChart.setTransparentCircleRadius(BaseApplication.pieTransparentCircleRadius);
        mChart.setDrawCenterText(true);
        mChart.setRotationAngle(0);
        mChart.setRotationEnabled(true);
        mChart.setHighlightPerTapEnabled(true);
        mChart.setDescription("");
        mChart.setNoDataText("加载数据中，请稍等...");
        Legend l = mChart.getLegend();
        l.setEnabled(false);
        // Animates the chart's Y axis over 1400 ms with an ease-in-out curve.
        mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
    }
}
