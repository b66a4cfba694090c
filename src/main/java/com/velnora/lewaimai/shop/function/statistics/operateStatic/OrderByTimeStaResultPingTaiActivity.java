/*
 * Shows a per-time-slot order breakdown for one shop on one day and lets the user pick another day
 * from a popup calendar. initData reads the saved credentials, plus the shop id, shop name and
 * start day from the launching intent, then calls requestOrderData. The reply comes back through
 * requestCallback, which parses it with Gson and hands it to renderRows. Picking a day updates
 * startTime and selectedDate, rewrites the date header and repeats the same request, so startTime
 * alone decides which day is fetched.
 */
package com.velnora.lewaimai.shop.function.statistics.operateStatic;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.statistics.OrderByTimeStaRequst;
import com.velnora.lewaimai.shop.bean.statistics.OrderByTimeStaResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.KCalendar;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

public class OrderByTimeStaResultPingTaiActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;

    @BindView(R.id.tv_statis_time)
    TextView tv_statis_time;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;

    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_percent)
    TextView tv_percent;
    @BindView(R.id.tv_total_order_num)
    TextView tv_total_order_num;
    @BindView(R.id.tv_waimai_order)
    TextView tv_waimai_order;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;


    /**
     * Holds the saved login; username and password are read once in initData and sent with every
     * request.
     */
    private SharedPreferences prefs;
    private String username, password, startTime, shopId, shopName;
    /**
     * Mark passed to OkhttpUtils and echoed back to the callback, so requestSuccess parses only
     * the responses sent for this chart.
     */
    private static final int REQUEST_CHART = 1;
    /**
     * Last day picked, in the dash-separated form the calendar reports, or null until the first
     * pick; reopening the popup uses it to jump to that month and highlight that day.
     */
    private String selectedDate = null;
    /**
     * Rebuilt on each menu click and kept in a field so the day-click listener can dismiss the
     * popup that is showing.
     */
    private PopupWindow calendarPopup;


    private BaseCallBack requestCallback = new BaseCallBack() {
        // One Gson instance reused for every response this callback parses.
        Gson gson = new Gson();

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            if (mark == REQUEST_CHART) {
                // Maps the whole response JSON onto OrderByTimeStaResponse; renderRows reads rows
                // from its data.rows list.
                OrderByTimeStaResponse info = gson.fromJson(jsonObj.toString(), OrderByTimeStaResponse.class);
                renderRows( info);

            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // Passes the failure body to ActivityUtils.processingAccountFreeze; the rows on screen
            // stay as they were.
            ActivityUtils.processingAccountFreeze(OrderByTimeStaResultPingTaiActivity.this, jsonObj);
        }

        @Override

        public void requestPassWordError(int mark) {
            // Opens the login screen without finishing this activity, so it stays on the back
            // stack.
            startActivity(new Intent(OrderByTimeStaResultPingTaiActivity.this, LoginActivity.class));
        }

        // Network errors are not shown; the previous rows stay in place.
        @Override
        public void onRequestError(Call call, int mark, Exception ex) {

        }

        // An unparseable reply is dropped the same way, with no change on screen.
        @Override
        public void requstJsonError(Object string, int mark, Exception ex) {

        }
    };

    /**
     * Rebuilds the list from scratch. Old rows are removed first, so a later request, for example
     * after picking a new day, replaces the rows rather than appending to them. Each row's four
     * strings are copied as given, and an empty rows list leaves the area blank.
     */
    private void renderRows(OrderByTimeStaResponse info){
        ll_content.removeAllViews();
        for (int i=0;i<info.data.rows.size();i++){
            View view= View.inflate(this, R.layout.item_order_by_time_result_pingtai,null);

            // These locals belong to the inflated row and shadow the activity fields of the same
            // names, which are bound to the header layout.
            TextView tv_time=view.findViewById(R.id.tv_time);
            tv_time.setText(info.data.rows.get(i).time);
            TextView tv_percent=view.findViewById(R.id.tv_percent);
            tv_percent.setText(info.data.rows.get(i).percent);

            TextView tv_total_order_num=view.findViewById(R.id.tv_total_order_num);
            tv_total_order_num.setText(info.data.rows.get(i).todaynum);

            TextView tv_waimai_order=view.findViewById(R.id.tv_waimai_order);
            tv_waimai_order.setText(info.data.rows.get(i).waimai);

            ll_content.addView(view);
        }
    }



    /**
     * Builds the parameters from the credentials, the chart endpoint, startTime and shopId, and
     * sends them with REQUEST_CHART so the reply reaches requestCallback. startTime must be set
     * before this call, because it selects the day.
     */
    private void requestOrderData() {
        HashMap<String, String> mParams = OrderByTimeStaRequst.OrderByTimeStaRequst(username, password, HttpUrl.getChartOrderByTime, startTime,shopId);
        OkhttpUtils.getInstance().excuteOnUiThread(10, mParams, HttpUrl.getChartOrderByTime, requestCallback, REQUEST_CHART, this);
    }


    /**
     * Reads shopName and startTime, which initData fills from the intent, so they must already be
     * set for the header to show them.
     */
    @Override
    public void initView() {
        setContentView(R.layout.activity_order_by_time_sta_result_pingtai);
        ButterKnife.bind(this);

        mToolbar.setTitleText("订单按时间段统计");
        //右侧图标
        mToolbar.setImageViewMenuIcon(R.mipmap.calendar);

        // Back closes the screen; the right-hand calendar icon opens the date popup.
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
        tv_shop_name.setText("店铺：" + shopName);

        String year = null;
        String month = null;
        String day = null;
        // startTime may carry a time after a space, as in "yyyy-MM-dd HH:mm". In that case only
        // the part before the space is split on dashes into year, month and day; otherwise the
        // whole string is split. The pieces stay strings, so any leading zeros are kept.
        if (!TextUtils.isEmpty(startTime)) {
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
        tv_statis_time.setText(year + "年" + month + "月" + day + "日");

    }

    /***
     * 顶部右侧的日历
     */
    private void showCalendarPopup() {
        // Inflated fresh on every call, so nothing from an earlier popup is reused.
        View calendarView = LayoutInflater.from(this).inflate(R.layout.pop_calendar2, null);
        final TextView tvCalendarMonth = calendarView.findViewById(R.id.popupwindow_calendar_month);
        final KCalendar kCalendar = calendarView.findViewById(R.id.popupwindow_calendar);

        tvCalendarMonth.setText(kCalendar.getCalendarYear() + "年" + kCalendar.getCalendarMonth() + "月");

        //已选定
        if (selectedDate != null) {
            // The year is the text before the first dash and the month is the text between the
            // first and last dash; parseInt drops a leading zero, so "05" becomes 5.
            int year = Integer.parseInt(selectedDate.substring(0, selectedDate.indexOf("-")));
            int month = Integer.parseInt(selectedDate.substring(selectedDate.indexOf("-") + 1, selectedDate.lastIndexOf("-")));
            tvCalendarMonth.setText(year + "年" + month + "月");
            kCalendar.showCalendar(year, month);
            kCalendar.setCalendarDayBgColor(selectedDate, R.drawable.calendar_date_focused);
        }

        //选中某天监听
        kCalendar.setOnCalendarClickListener(new KCalendar.OnCalendarClickListener() {
            @Override
            public void onCalendarClick(int row, int col, String dateFormat) {
                int month = Integer.parseInt(dateFormat.substring(dateFormat.indexOf("-") + 1, dateFormat.lastIndexOf("-")));
                // The grid also shows days from the neighbouring months. A difference of 1 or -11
                // means the clicked day is in the previous month; the -11 covers the year wrap,
                // since shown month 1 and clicked month 12 give 1 - 12 = -11. Such clicks only
                // page the calendar and select nothing.
                if (kCalendar.getCalendarMonth() - month == 1 || kCalendar.getCalendarMonth() - month == -11) {
                    //点击上月日期
                    kCalendar.lastMonth();
                } else if (month - kCalendar.getCalendarMonth() == 1 || month - kCalendar.getCalendarMonth() == -11) {
                    //点击下月日期
                    kCalendar.nextMonth();
                } else {//点击当前月日期

                    // Clears every highlight before marking the new day, so only one day is marked
                    // at a time.
                    kCalendar.removeAllBgColor();
                    kCalendar.setCalendarDayBgColor(dateFormat, R.drawable.calendar_date_focused);
                    selectedDate = dateFormat;
                    String start_time = selectedDate;
                    String year = start_time.split("-")[0];
                    String month2 = start_time.split("-")[1];
                    String day = start_time.split("-")[2];
                    tv_statis_time.setText(year + "年" + month2 + "月" + day + "日");
                    // Storing the day in startTime makes requestOrderData fetch that day.
                    startTime = start_time;

                    requestOrderData();
                    // Dismisses the popup built by this call, which is the one held in
                    // calendarPopup while it is showing.
                    calendarPopup.dismiss();
                }
            }
        });

        //日历切换监听
        kCalendar.setOnCalendarDateChangedListener(new KCalendar.OnCalendarDateChangedListener() {
            @Override
            public void onCalendarDateChanged(int year, int month) {
                //更新年月标题
                tvCalendarMonth.setText(year + "年" + month + "月");
            }
        });

        //上一个月
        RelativeLayout llCalendarLastMonth = (RelativeLayout) calendarView.findViewById(R.id.popupwindow_calendar_last_month);
        llCalendarLastMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                kCalendar.lastMonth();
            }
        });

        //下一个月
        RelativeLayout llCalendarNextMonth = (RelativeLayout) calendarView.findViewById(R.id.popupwindow_calendar_next_month);
        llCalendarNextMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                kCalendar.nextMonth();
            }
        });

        //日历
        calendarPopup = new PopupWindow(calendarView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        calendarPopup.setTouchable(true);
        // Outside touches are enabled and a background drawable is set, so tapping outside the
        // popup closes it.
        calendarPopup.setOutsideTouchable(true);
        calendarPopup.setFocusable(true);

        calendarPopup.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_popwindow_background));
        // Shown at full width just below the toolbar.
        calendarPopup.showAsDropDown(mToolbar);
    }


    @Override
    public void initData() {
        prefs = BaseApplication.getSharedPrefs();
        // Both credentials default to empty strings when nothing was saved.
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        if (getIntent() != null) {
            startTime = getIntent().getStringExtra("order_start_time");
            shopId=getIntent().getStringExtra("shopId");
            shopName=getIntent().getStringExtra("shopName");
            // First fetch, once the day and shop have been read from the intent.
            requestOrderData();
        }
    }

    @Override
    public void onClick(View v) {

    }
}
