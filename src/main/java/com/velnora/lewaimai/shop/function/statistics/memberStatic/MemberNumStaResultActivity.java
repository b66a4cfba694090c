/*
 * Shows member-count statistics for the date range passed in through the intent extras, and lets
 * the user pick a single day from a calendar popup to reload them. initData reads the stored
 * credentials, creates the shared list and its adapter, and sends the first request; initView then
 * binds the views, attaches that adapter and writes the range header, so it depends on initData
 * having run first. Replies arrive in callBack, which refills memberList and tells the adapter to
 * redraw. Picking a day in the popup sets both ends of the range to that day, updates the header
 * and repeats the request.
 */
package com.velnora.lewaimai.shop.function.statistics.memberStatic;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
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
import com.velnora.lewaimai.shop.base.MyBaseAdapter;
import com.velnora.lewaimai.shop.bean.statistics.MemberNumStaResponse;
import com.velnora.lewaimai.shop.bean.statistics.MemberNumStatisticsRequest;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.KCalendar;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 会员数量统计的详情页面
 */
public class MemberNumStaResultActivity extends BaseActivity {

    /**
     * Mark sent with the request and checked in requestSuccess, so only this request's reply fills
     * the list.
     */
    private static final int REQUEST_MEMBER_NUM = 1;
    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.tv_statis_time)
    TextView tv_statis_time;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_fail)
    TextView tv_fail;
    /**
     * 统计结果的listview
     */
    @BindView(R.id.lv_statistics_result)
    ListView lv_statistics_result;
    /**
     * 会员信息集合
     */
    private ArrayList<MemberNumStaResponse.MemberNumInfo> memberList;
    /**
     * Built around memberList itself, so refilling that list and calling notifyDataSetChanged is
     * enough to redraw the rows.
     */
    private MyAdapter adapter;
    private SharedPreferences preferences;
    private String username;
    private String password;
    /**
     * Start and end of the queried range, as "yyyy-MM-dd" with an optional time after a space; a
     * day picked in the popup sets both to the same day.
     */
    private String startTime;
    private String endTime;
    private PopupWindow calendarPopup;
    /**
     * Last day picked in the popup, as "yyyy-MM-dd"; it stays null until the first pick, and later
     * popups open on its month with that day highlighted.
     */
    private String selectedDate = null;
    private BaseCallBack callBack = new BaseCallBack() {
        Gson gson = new Gson();

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // The failure JSON goes to ActivityUtils.processingAccountFreeze; the list keeps
            // whatever it showed before.
            ActivityUtils.processingAccountFreeze(MemberNumStaResultActivity.this, jsonObj);
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {

        }

        @Override
        public void requestPassWordError(int mark) {

            // A password error opens LoginActivity without finishing this screen.
            startActivity(new Intent(MemberNumStaResultActivity.this, LoginActivity.class));
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            if (mark == REQUEST_MEMBER_NUM) {
                // The whole reply is parsed with Gson, and the rows are read from data.rows.
                MemberNumStaResponse memberNumStaResponse = gson.fromJson(jsonObj.toString(), MemberNumStaResponse.class);
                // The previous range's rows are cleared first, so an empty result empties the list.
                memberList.clear();
                if (memberNumStaResponse.data.rows.size() > 0) {
                    memberList.addAll(memberNumStaResponse.data.rows);
                }
                adapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * Parameters come from the stored credentials, the endpoint and the current startTime and
     * endTime, so both must be set before calling; REQUEST_MEMBER_NUM marks the reply for
     * callBack.
     */
    private void requestMemberNumStatistics() {
        HashMap<String, String> map = MemberNumStatisticsRequest.memberNumStatisticsRequest(username, password, HttpUrl.getMemberNumSta, startTime, endTime);
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.getMemberNumSta, callBack, REQUEST_MEMBER_NUM, this);
    }

    private void showCalendarPopup() {
        // A new view and popup are built on every menu click, replacing the previous
        // calendarPopup.
        View view = LayoutInflater.from(this).inflate(R.layout.pop_calendar2, null);
        final TextView tv_time = (TextView) view.findViewById(R.id.popupwindow_calendar_month);
        final KCalendar calendar = (KCalendar) view.findViewById(R.id.popupwindow_calendar);

        tv_time.setText(calendar.getCalendarYear() + "年" + calendar.getCalendarMonth() + "月");

        //设置点击的日期背景
        if (selectedDate != null) {
            // The year is the text before the first "-" and the month the text between the first
            // and last "-"; parseInt drops a leading zero, so "05" becomes 5.
            int year = Integer.parseInt(selectedDate.substring(0, selectedDate.indexOf("-")));
            int month = Integer.parseInt(selectedDate.substring(selectedDate.indexOf("-") + 1, selectedDate.lastIndexOf("-")));

            tv_time.setText(year + "年" + month + "月");
            calendar.showCalendar(year, month);
            calendar.setCalendarDayBgColor(selectedDate, R.drawable.calendar_date_focused);
        }

        // 监听所选中的日期
        calendar.setOnCalendarClickListener(new KCalendar.OnCalendarClickListener() {
            @Override
            public void onCalendarClick(int row, int col, String dateFormat) {
                int month = Integer.parseInt(dateFormat.substring(
                        dateFormat.indexOf("-") + 1, dateFormat.lastIndexOf("-")));

                // The calendar can show days from neighbouring months; a difference of 1 means the
                // previous month, and -11 covers the year wrap, e.g. shown month 1 and clicked
                // month 12 gives 1 - 12 = -11. Clicking such a day only turns the page and selects
                // nothing.
                if (calendar.getCalendarMonth() - month == 1//点击的是上个月的日期
                        || calendar.getCalendarMonth() - month == -11) {
                    calendar.lastMonth();

                } else if (month - calendar.getCalendarMonth() == 1 //点击的是下个月的日期
                        || month - calendar.getCalendarMonth() == -11) {
                    calendar.nextMonth();

                } else {
                    // Only a day of the shown month is selected: it is highlighted alone, saved,
                    // shown as a one-day header, used as the new range, requested, and then the
                    // popup closes.
                    calendar.removeAllBgColor();
                    calendar.setCalendarDayBgColor(dateFormat, R.drawable.calendar_date_focused);
                    selectedDate = dateFormat;//保存选中时间
                    String statisticsTime = selectedDate;
                    // Unlike the popup title, these pieces are not parsed, so the header keeps
                    // leading zeros such as "05".
                    String statisYear = statisticsTime.split("-")[0];
                    String statisMonth = statisticsTime.split("-")[1];
                    String statisDay = statisticsTime.split("-")[2];
                    tv_statis_time.setText(statisYear + "年" + statisMonth + "月" + statisDay + "日");
                    //重新赋值订单开始结束时间
                    startTime = statisticsTime;
                    endTime = statisticsTime;
                    requestMemberNumStatistics();
                    // calendarPopup is assigned further down, but clicks arrive only after the
                    // popup is shown, so by then it refers to this popup.
                    calendarPopup.dismiss();
                }
            }
        });

        // 监听当前月份
        calendar.setOnCalendarDateChangedListener(new KCalendar.OnCalendarDateChangedListener() {
            @Override
            public void onCalendarDateChanged(int year, int month) {
                // Keeps the title in step when the month changes through the buttons or through a
                // click on a neighbouring month's day.
                tv_time.setText(year + "年" + month + "月");
            }
        });

        //上月监听按钮
        RelativeLayout lastMonth = (RelativeLayout) view.findViewById(R.id.popupwindow_calendar_last_month);
        lastMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendar.lastMonth();
            }
        });

        //下月监听按钮
        RelativeLayout nextMonth = (RelativeLayout) view.findViewById(R.id.popupwindow_calendar_next_month);
        nextMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendar.nextMonth();
            }
        });

        // Focusable, full width, wrapped height; with outside touches enabled and a background
        // set, a tap outside closes it. It drops down below the toolbar.
        calendarPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        calendarPopup.setTouchable(true);
        calendarPopup.setOutsideTouchable(true);
        calendarPopup.setFocusable(true);
        calendarPopup.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_popwindow_background));
        calendarPopup.showAsDropDown(mToolbar);
    }

    @Override
    public void initData() {
        preferences = BaseApplication.getSharedPrefs();
        // An empty string is used when no credentials are stored.
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");
        memberList = new ArrayList<>();
        adapter = new MyAdapter(memberList);
        // The request is sent only when an intent exists; a missing extra leaves startTime or
        // endTime null.
        if (getIntent() != null) {
            startTime = getIntent().getStringExtra("order_start_time");
            endTime = getIntent().getStringExtra("order_end_time");
            //请求会员统计数据
            requestMemberNumStatistics();
        }
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_member_num_result_sta);
        ButterKnife.bind(this);
        mToolbar.setTitleText("会员数量统计");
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
        // adapter must already have been created by initData, or the list gets no adapter.
        lv_statistics_result.setAdapter(adapter);
        String startYear = null;
        String startMonth = null;
        String startDay = null;
        String endYear = null;
        String endMonth = null;
        String endDay = null;
        // The start may carry a time after a space, which is cut off before splitting on "-".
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
            // Splitting on " " first works with or without a time, since with no space split("
            // ")[0] is the whole string.
            endYear = endTime.split(" ")[0].split("-")[0];
            endMonth = endTime.split(" ")[0].split("-")[1];
            endDay = endTime.split(" ")[0].split("-")[2];
        }

        // Both ends give a range joined by a dash, and only a start gives a single day; with no
        // start the header keeps its layout text.
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            tv_statis_time.setText(startYear + "年" + startMonth + "月" + startDay + "日—" + endYear + "年" + endMonth + "月" + endDay + "日");

        }
        if (!TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime)) {
            tv_statis_time.setText(startYear + "年" + startMonth + "月" + startDay + "日");

        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 会员数量统计的适配器
     */
    public class MyAdapter extends MyBaseAdapter {

        /**
         * The same list object as the activity's memberList, read by position in getView.
         */
        private ArrayList<MemberNumStaResponse.MemberNumInfo> members;

        /**
         * @param mList listview需要显示的数据集合
         */
        public MyAdapter(ArrayList<MemberNumStaResponse.MemberNumInfo> mList) {
            super(mList);
            this.members = mList;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row reuses the holder stored in its tag, so findViewById runs only when a
            // row is first inflated.
            MyHolder myHolder = null;
            View view = null;
            if (convertView == null) {
                myHolder = new MyHolder();
                view = View.inflate(MemberNumStaResultActivity.this, R.layout.item_member_num_statistics, null);
                myHolder.dayText = (TextView) view.findViewById(R.id.tv_day);
                myHolder.numText = (TextView) view.findViewById(R.id.tv_num);

                view.setTag(myHolder);
            } else {
                view = convertView;
                myHolder = (MyHolder) view.getTag();
            }
            myHolder.dayText.setText(members.get(position).day);
            myHolder.numText.setText(members.get(position).num);
            return view;
        }
    }

    /**
     * Holds a row's two TextViews and is kept as the row view's tag.
     */
    public class MyHolder {
        TextView dayText;
        TextView numText;
    }
}
