/*
 * Shows one branch shop's finance figures for a date range and lets the user re-query a single
 * day. initData reads the stored credentials and the intent extras (start time, end time, shop id,
 * shop name), then sends the request. initView formats that range into a header. The handler turns
 * a status-1 reply into a BranchFinanceResponse with Gson, and bindResponse copies each figure
 * into the screen's text grid. Picking a day in the calendar popup overwrites both startTime and
 * endTime and requests again. initView reads shopName and startTime, which only initData sets, so
 * initData has to run first or startTime.equals throws.
 */
package com.velnora.lewaimai.shop.function.statistics.financeStatic;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tencent.bugly.crashreport.CrashReport;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseHandler;
import com.velnora.lewaimai.shop.bean.statistics.BranchFinanceResponse;
import com.velnora.lewaimai.shop.bean.statistics.BranchFinanceStatisticsRequest;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.HttpRequester;
import com.velnora.lewaimai.shop.util.KCalendar;

import org.json.JSONObject;

/**
 * 分店财务统计结果
 */
public class BranchFinanceStaResultActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Kept as a field so the calendar click listener can dismiss it; a new popup replaces it on
     * each showCalendarPopup call.
     */
    private PopupWindow popupWindow;
    private RelativeLayout bannerLayout;
    /**
     * Last day picked in the calendar, as the dash-separated year-month-day string KCalendar
     * passes; null until the first pick, after which the popup reopens on that month with the day
     * marked.
     */
    private String selectedDate = null;
    private TextView statisTimeView;
    /**
     * Range start sent to the server, in either "2017-01-01" or "2017-01-01 00:00:00" form;
     * initView accepts both.
     */
    private String startTime;
    private String endTime;
    private SharedPreferences preferences;
    /**
     * Read from preferences in initData and sent with every statistics request.
     */
    private String username;
    private String password;
    private String shopId;
    private String shopName;

    /**
     * Receives HttpRequester results for this screen; requestStatistics is the only sender and
     * passes 1 as the status handled in onSuccess.
     */
    private Handler mHandler = new BaseHandler(this) {
        Gson gson = new Gson();

        @Override
        public void onRequestFailed(Message message) {

        }

        @Override
        public void onConnectFailed(Message message) {
            super.onConnectFailed(message);
        }

        // Attaches the request url from the message bundle, the raw message content and the stored
        // username to the Bugly report, then posts the exception; the empty catch keeps a failure
        // while reporting (for example a null bundle) from crashing the screen.
        @Override
        public void onException(Message paramMessage, Exception paramException) {
            try {
                Bundle bundle = paramMessage.getData();
                CrashReport.putUserData(BranchFinanceStaResultActivity.this, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(BranchFinanceStaResultActivity.this, "url", bundle.getString("url"));
                CrashReport.putUserData(BranchFinanceStaResultActivity.this, "content", paramMessage.obj + "");
                CrashReport.putUserData(BranchFinanceStaResultActivity.this, "username", BaseApplication.getPreferences().getString("username", ""));
                CrashReport.postCatchedException(paramException);
            } catch (Exception e) {
            }
        }

        // Only status 1 is parsed; any other value leaves the grid unchanged.
        @Override
        public void onSuccess(JSONObject response, int status) {
            switch (status) {
                case 1:
                    BranchFinanceResponse branchFinanceResponse = gson.fromJson(response.toString(), BranchFinanceResponse.class);
                    bindResponse(branchFinanceResponse);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onFailure(JSONObject response, int status) {
        }

        // After the base handling it opens LoginActivity, but this activity stays on the back
        // stack.
        @Override
        public void onLoginExpired(JSONObject response, int status) {
            super.onLoginExpired(response, status);
            startActivity(new Intent(BranchFinanceStaResultActivity.this, LoginActivity.class));
        }
    };

    /**
     * Splits each time on the space, then on dashes, keeping the parts as strings. For example
     * "2017-01-01 00:00:00" gives "2017", "01" and "01", so the header reads 2017年01月01日 with the
     * leading zeros kept.
     */
    @Override
    public void initView() {
        setContentView(R.layout.activity_branch_finance_result_sta);
        bannerLayout = (RelativeLayout) findViewById(R.id.rl_banner);
        ((TextView) findViewById(R.id.tv_shop_name)).setText("店铺：" + shopName);
        statisTimeView = (TextView) findViewById(R.id.tv_statis_time);
        String startYear = null;
        String startMonth = null;
        String startDayOfMonth = null;
        // An empty start leaves the parts null, so the header would print "null年null月null日".
        if (!TextUtils.isEmpty(startTime)) {
            if (startTime.contains(" ")) {//2017-01-01 00:00:00
                startYear = startTime.split(" ")[0].split("-")[0];
                startMonth = startTime.split(" ")[0].split("-")[1];
                startDayOfMonth = startTime.split(" ")[0].split("-")[2];
            } else {
                startYear = startTime.split("-")[0];
                startMonth = startTime.split("-")[1];
                startDayOfMonth = startTime.split("-")[2];
            }
        }
        String endYear = null;
        String endMonth = null;
        String endDayOfMonth = null;
        if (!TextUtils.isEmpty(endTime)) {
            if (endTime.contains(" ")) {
                endYear = endTime.split(" ")[0].split("-")[0];
                endMonth = endTime.split(" ")[0].split("-")[1];
                endDayOfMonth = endTime.split(" ")[0].split("-")[2];
            } else {
                endYear = endTime.split("-")[0];
                endMonth = endTime.split("-")[1];
                endDayOfMonth = endTime.split("-")[2];
            }
        }

        // Compares the whole raw strings, so "2017-01-01" against "2017-01-01 00:00:00" counts as
        // different and shows a range from a day to the same day.
        if (startTime.equals(endTime)) {
            statisTimeView.setText(startYear + "年" + startMonth + "月" + startDayOfMonth + "日");
        } else {
            statisTimeView.setText(startYear + "年" + startMonth + "月" + startDayOfMonth + "日" + "—" + endYear + "年" + endMonth + "月" + endDayOfMonth + "日");
        }
        findViewById(R.id.iv_calendar).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
    }


    /**
     * Credentials come from preferences before the intent is read, because requestStatistics sends
     * them at once.
     */
    @Override
    public void initData() {
        preferences = BaseApplication.getPreferences();
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");
        // With no intent, no request is sent and the time and shop fields stay null.
        if (getIntent() != null) {
            startTime = getIntent().getStringExtra("order_start_time");
            endTime = getIntent().getStringExtra("order_end_time");
            shopId = getIntent().getStringExtra("shopId");
            shopName = getIntent().getStringExtra("shopName");
            requestStatistics();
        }
    }

    /**
     * Each row is a payment kind: cash, member, weixin, zhifubao, card, self-defined and total.
     * Each column is a channel: waimai, diannei, shouyinji, shouyintai and sales_total. Values are
     * shown exactly as the server sends them, with no formatting, and every nested object must be
     * present. Next come the member recharge row, which has no member_pay column, and then the
     * overall data.total row.
     */
    private void bindResponse(BranchFinanceResponse branchFinanceResponse) {
        ((TextView) findViewById(R.id.tv_waimai_cash)).setText(branchFinanceResponse.data.sales.waimai.cash_pay);
        ((TextView) findViewById(R.id.tv_diannei_cash)).setText(branchFinanceResponse.data.sales.diannei.cash_pay);
        ((TextView) findViewById(R.id.tv_shouyinji_cash)).setText(branchFinanceResponse.data.sales.shouyinji.cash_pay);
        ((TextView) findViewById(R.id.tv_shouyintai_cash)).setText(branchFinanceResponse.data.sales.shouyintai.cash_pay);
        ((TextView) findViewById(R.id.tv_total_cash)).setText(branchFinanceResponse.data.sales.sales_total.cash_pay);

        ((TextView) findViewById(R.id.tv_waimai_member)).setText(branchFinanceResponse.data.sales.waimai.member_pay);
        ((TextView) findViewById(R.id.tv_diannei_member)).setText(branchFinanceResponse.data.sales.diannei.member_pay);
        ((TextView) findViewById(R.id.tv_shouyinji_member)).setText(branchFinanceResponse.data.sales.shouyinji.member_pay);
        ((TextView) findViewById(R.id.tv_shouyintai_member)).setText(branchFinanceResponse.data.sales.shouyintai.member_pay);
        ((TextView) findViewById(R.id.tv_total_member)).setText(branchFinanceResponse.data.sales.sales_total.member_pay);

        ((TextView) findViewById(R.id.tv_waimai_weixin)).setText(branchFinanceResponse.data.sales.waimai.weixin_pay);
        ((TextView) findViewById(R.id.tv_diannei_weixin)).setText(branchFinanceResponse.data.sales.diannei.weixin_pay);
        ((TextView) findViewById(R.id.tv_shouyinji_weixin)).setText(branchFinanceResponse.data.sales.shouyinji.weixin_pay);
        ((TextView) findViewById(R.id.tv_shouyintai_weixin)).setText(branchFinanceResponse.data.sales.shouyintai.weixin_pay);
        ((TextView) findViewById(R.id.tv_total_weixin)).setText(branchFinanceResponse.data.sales.sales_total.weixin_pay);

        ((TextView) findViewById(R.id.tv_waimai_zhifubao)).setText(branchFinanceResponse.data.sales.waimai.zhifubao_pay);
        ((TextView) findViewById(R.id.tv_diannei_zhifubao)).setText(branchFinanceResponse.data.sales.diannei.zhifubao_pay);
        ((TextView) findViewById(R.id.tv_shouyinji_zhifubao)).setText(branchFinanceResponse.data.sales.shouyinji.zhifubao_pay);
        ((TextView) findViewById(R.id.tv_shouyintai_zhifubao)).setText(branchFinanceResponse.data.sales.shouyintai.zhifubao_pay);
        ((TextView) findViewById(R.id.tv_total_zhifubao)).setText(branchFinanceResponse.data.sales.sales_total.zhifubao_pay);

        ((TextView) findViewById(R.id.tv_waimai_card)).setText(branchFinanceResponse.data.sales.waimai.card_pay);
        ((TextView) findViewById(R.id.tv_diannei_card)).setText(branchFinanceResponse.data.sales.diannei.card_pay);
        ((TextView) findViewById(R.id.tv_shouyinji_card)).setText(branchFinanceResponse.data.sales.shouyinji.card_pay);
        ((TextView) findViewById(R.id.tv_shouyintai_card)).setText(branchFinanceResponse.data.sales.shouyintai.card_pay);
        ((TextView) findViewById(R.id.tv_total_card)).setText(branchFinanceResponse.data.sales.sales_total.card_pay);

        ((TextView) findViewById(R.id.tv_waimai_self)).setText(branchFinanceResponse.data.sales.waimai.self_defined_pay);
        ((TextView) findViewById(R.id.tv_diannei_self)).setText(branchFinanceResponse.data.sales.diannei.self_defined_pay);
        ((TextView) findViewById(R.id.tv_shouyinji_self)).setText(branchFinanceResponse.data.sales.shouyinji.self_defined_pay);
        ((TextView) findViewById(R.id.tv_shouyintai_self)).setText(branchFinanceResponse.data.sales.shouyintai.self_defined_pay);
        ((TextView) findViewById(R.id.tv_total_self)).setText(branchFinanceResponse.data.sales.sales_total.self_defined_pay);

        ((TextView) findViewById(R.id.tv_waimai_total)).setText(branchFinanceResponse.data.sales.waimai.total);
        ((TextView) findViewById(R.id.tv_diannei_total)).setText(branchFinanceResponse.data.sales.diannei.total);
        ((TextView) findViewById(R.id.tv_shouyinji_total)).setText(branchFinanceResponse.data.sales.shouyinji.total);
        ((TextView) findViewById(R.id.tv_shouyintai_total)).setText(branchFinanceResponse.data.sales.shouyintai.total);
        ((TextView) findViewById(R.id.tv_total_total)).setText(branchFinanceResponse.data.sales.sales_total.total);

        ((TextView) findViewById(R.id.tv_chongzhi_cash)).setText(branchFinanceResponse.data.member.recharge_pay.cash_pay);
        ((TextView) findViewById(R.id.tv_chongzhi_weixin)).setText(branchFinanceResponse.data.member.recharge_pay.weixin_pay);
        ((TextView) findViewById(R.id.tv_chongzhi_zhifubao)).setText(branchFinanceResponse.data.member.recharge_pay.zhifubao_pay);
        ((TextView) findViewById(R.id.tv_chongzhi_card)).setText(branchFinanceResponse.data.member.recharge_pay.card_pay);
        ((TextView) findViewById(R.id.tv_chongzhi_self)).setText(branchFinanceResponse.data.member.recharge_pay.self_defined_pay);
        ((TextView) findViewById(R.id.tv_vip_chongzhi_total)).setText(branchFinanceResponse.data.member.recharge_pay.total);

        ((TextView) findViewById(R.id.tv_huizong_cash)).setText(branchFinanceResponse.data.total.cash_pay);
        ((TextView) findViewById(R.id.tv_huizong_member)).setText(branchFinanceResponse.data.total.member_pay);
        ((TextView) findViewById(R.id.tv_huizong_weixin)).setText(branchFinanceResponse.data.total.weixin_pay);
        ((TextView) findViewById(R.id.tv_huizong_zhifubao)).setText(branchFinanceResponse.data.total.zhifubao_pay);
        ((TextView) findViewById(R.id.tv_huizong_card)).setText(branchFinanceResponse.data.total.card_pay);
        ((TextView) findViewById(R.id.tv_huizong_self)).setText(branchFinanceResponse.data.total.self_defined_pay);
        ((TextView) findViewById(R.id.tv_huizong_total)).setText(branchFinanceResponse.data.total.total);

    }

    /**
     * Builds a fresh calendar popup each time. The month label starts from the calendar's current
     * month unless a day was picked before.
     */
    private void showCalendarPopup() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_calendar2, null);
        final TextView monthText = (TextView) view.findViewById(R.id.popupwindow_calendar_month);
        final KCalendar calendar = (KCalendar) view.findViewById(R.id.popupwindow_calendar);
        monthText.setText(calendar.getCalendarYear() + "年" + calendar.getCalendarMonth() + "月");
        if (selectedDate != null) {
            // Year is the text before the first dash and month the text between the first and last
            // dash. For example "2017-03-15" gives 2017 and 3, so the label becomes 2017年3月.
            int year = Integer.parseInt(selectedDate.substring(0, selectedDate.indexOf("-")));
            int month = Integer.parseInt(selectedDate.substring(selectedDate.indexOf("-") + 1, selectedDate.lastIndexOf("-")));
            monthText.setText(year + "年" + month + "月");
            calendar.showCalendar(year, month);
            calendar.addMark(selectedDate, R.drawable.calendar_date_focused);
        }
        calendar.setOnCalendarClickListener(new KCalendar.OnCalendarClickListener() {

            @Override
            public void onCalendarClick(int year, int month, String date) {
                // Clicked cells can belong to the month before or after the one shown. The month
                // of the tapped date is compared with the displayed month to tell which.
                int clickMonth = Integer.parseInt(date.substring(date.indexOf("-") + 1, date.lastIndexOf("-")));
                // A difference of 1, or -11 across the year boundary, means the previous month.
                // For example, displayed 1 and clicked 12 gives 1-12=-11, so the calendar pages
                // back instead of selecting.
                if (calendar.getCalendarMonth() - clickMonth == 1 || calendar.getCalendarMonth() - clickMonth == -11) {//这里是判断点击上一个月的item
                    calendar.lastMonth();
                } else if (clickMonth - calendar.getCalendarMonth() == 1 || clickMonth - calendar.getCalendarMonth() == -11) {//这里是点击下一个月的item
                    calendar.nextMonth();
                } else {
                    // Clearing first keeps a single day highlighted.
                    calendar.clearMarks();
                    calendar.addMark(date, R.drawable.calendar_date_focused);
                    selectedDate = date;
                    String str = selectedDate;
                    String startYear = str.split("-")[0];
                    String startMonth = str.split("-")[1];
                    String startDay = str.split("-")[2];
                    statisTimeView.setText(startYear + "年" + startMonth + "月" + startDay + "日");
                    // A calendar pick always queries one whole day, since start and end are the
                    // same date string with no time part.
                    startTime = str;
                    endTime = str;
                    requestStatistics();//点击日历上的日期之后要请求网络了
                    // Dismissing after the request has been sent is fine, because the result
                    // arrives later through mHandler.
                    popupWindow.dismiss();
                }
            }
        });
        // Keeps the month label in step when the calendar pages, whether through the arrow buttons
        // or through spill-over cells.
        calendar.setOnCalendarDateChangedListener(new KCalendar.OnCalendarDateChangedListener() {
            @Override
            public void onCalendarDateChanged(int year, int month) {
                monthText.setText(year + "年" + month + "月");
            }
        });
        ((RelativeLayout) view.findViewById(R.id.popupwindow_calendar_last_month)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View paramView) {
                calendar.lastMonth();
            }
        });

        ((RelativeLayout) view.findViewById(R.id.popupwindow_calendar_next_month)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View paramView) {
                calendar.nextMonth();
            }
        });
        // Full width and content height, focusable so it takes input. The background drawable
        // together with outside-touchable lets a tap outside the popup dismiss it.
        popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.back_transe));
        // Drops down beneath the banner.
        popupWindow.showAsDropDown(bannerLayout);
    }

    /**
     * Builds the request body from the stored credentials, the getBranchFinance URL, the current
     * range and the shop id. The reply comes back on mHandler under status 1.
     */
    private void requestStatistics() {
        HttpRequester.sendRequest(BranchFinanceStatisticsRequest.branchFinanceStatisticsRequest(username, password, HttpUrl.getBranchFinance, startTime, endTime, shopId), HttpUrl.getBranchFinance, mHandler, 1, this);
    }

    /**
     * The back icon closes the screen. The calendar icon builds and shows a new popup on each tap.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_calendar:
                showCalendarPopup();
                break;

        }
    }
}
