/*
 * Shows one shop's sales totals per payment method for a date range, plus a table of per-payment
 * rows, and lets the user pick a single day from a calendar popup to reload. initData reads the
 * stored login and the Intent extras, then calls loadSalesData, which sends a request tagged with
 * message id 11. initView builds the header from shopName, startTime and endTime, so its text
 * depends on fields that initData assigns. The handler's case 11 turns the JSON reply into a
 * response bean and passes its data to fillOrder, which writes the totals and rebuilds the table.
 * A calendar pick overwrites startTime and endTime with the same day and goes through
 * loadSalesData again.
 */
package com.velnora.lewaimai.shop.function.statistics.zhengcan;

import android.content.Intent;
import java.util.HashMap;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.velnora.lewaimai.shop.bean.statistics.StatisticsCashierRequest;
import com.velnora.lewaimai.shop.bean.statistics.ZhengCanStatisticOrderResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.HttpRequester;
import com.velnora.lewaimai.shop.util.KCalendar;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import org.json.JSONObject;

public class ZhengCanSalesStatisticsActivity extends BaseActivity {

    private CustomToolbar toolbar;
    private PopupWindow popupWindow;
    /**
     * Last day clicked in the calendar, in the year-month-day form KCalendar passes to its click
     * listener; it stays null until a day is chosen and is used to reopen the popup on that month
     * with the day highlighted.
     */
    private String selectedDate = null;

    private SharedPreferences prefs;
    private String userName;
    private String password;
    /**
     * Start and end of the range, taken from the Intent; they may carry a time part after a space,
     * and a calendar pick replaces both with the same day.
     */
    private String startTime;
    private String endTime;
    private String shopId;
    private String employeeId;
    private String shopName;

    private TextView shopNameView;
    private TextView timeView;
    private TextView cashView;
    private TextView weixinView;
    private TextView alipayView;
    private TextView vipView;
    private TextView bankView;
    private TextView customView;
    private LinearLayout tableLayout;


    /**
     * Receives HttpRequester results for this screen and dispatches them by message id; only id
     * 11, the sales request, is handled on success.
     */
    private Handler handler = new BaseHandler(this) {
        @Override
        public void onRequestError(Message msg) {

        }

        // Attaches the request url, the raw reply text and the stored username to the crash report
        // before posting the parse exception; a failure while reporting is swallowed so it cannot
        // crash the screen.
        @Override
        public void onParseError(Message msg, Exception e) {
            try {
                Bundle data = msg.getData();
                CrashReport.putUserData(ZhengCanSalesStatisticsActivity.this, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(ZhengCanSalesStatisticsActivity.this, "url", data.getString("url"));
                CrashReport.putUserData(ZhengCanSalesStatisticsActivity.this, "content", msg.obj + "");
                CrashReport.putUserData(ZhengCanSalesStatisticsActivity.this, "username", BaseApplication.getPreferences().getString("username", ""));
                CrashReport.postCatchedException(e);
            } catch (Exception ignored) {
            }
        }

        @Override
        public void onFail(JSONObject response, int msgId) {

        }

        // After the base handling, this opens the login screen on top of this one; this activity
        // is not finished here.
        @Override
        public void onLoginExpired(JSONObject response, int msgId) {
            super.onLoginExpired(response, msgId);
            Intent intent = new Intent(ZhengCanSalesStatisticsActivity.this, LoginActivity.class);
            startActivity(intent);
        }

        @Override
        public void onSuccess(JSONObject response, int msgId) {
            switch (msgId) {
                case 11:
                    // The whole reply is parsed into the bean; the views are only updated when
                    // errcode is "0" and data is present, otherwise they keep their previous
                    // values.
                    ZhengCanStatisticOrderResponse orderResponse = new Gson().fromJson(response.toString(), ZhengCanStatisticOrderResponse.class);
                    if (orderResponse.errcode.equals("0") && orderResponse.data != null) {
                        fillOrder(orderResponse.data);
                    }
                    break;
                default:
                    break;
            }

        }
    };

    /**
     * Writes the six payment totals as strings, then rebuilds the row table from data.juti; a null
     * or empty list leaves the table empty.
     */
    private void fillOrder(ZhengCanStatisticOrderResponse.ZhengCanStatisticOrder order) {
        cashView.setText(order.cash);
        weixinView.setText(order.weixin);
        alipayView.setText(order.zhifubao);
        vipView.setText(order.yue);
        bankView.setText(order.visa);
        customView.setText(order.zidingyi);
        // One params instance is shared by every row added below.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ViewHolder holder = null;
        // Clearing first keeps rows from a previous load, such as one started from a calendar
        // pick, from piling up under the new ones.
        tableLayout.removeAllViews();
        if (order.juti != null && order.juti.size() > 0) {
            for (ZhengCanStatisticOrderResponse.ZhengCanStatisticOrderItem item : order.juti) {
                View view = null;
                if (view == null) {
                    // Inflated without a parent; the width and height come from params when the
                    // row is added.
                    view = LayoutInflater.from(ZhengCanSalesStatisticsActivity.this).inflate(R.layout.layout_table_order, null);
                    holder = new ViewHolder();
                    holder.nameView = (TextView) view.findViewById(R.id.tv_table1);
                    holder.sumView = (TextView) view.findViewById(R.id.tv_table2);
                    view.setTag(holder);
                } else {
                    holder = (ViewHolder) view.getTag();
                }
                holder.nameView.setText(item.zhifu_name);
                holder.sumView.setText(item.sum);
                tableLayout.addView(view, params);

            }
        }
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_zheng_can_sales_statistics);

        toolbar = (CustomToolbar) findViewById(R.id.toolbar);
        toolbar = (CustomToolbar) findViewById(R.id.toolbar);
        toolbar.setImageViewMenuIcon(R.mipmap.calendar);
        toolbar.setTitleText("正餐收银营业额统计");
        toolbar.setCustomToolbarListener(new CustomToolbar.ToolbarListener() {

            @Override
            public void onMenuClick() {
                showCalendarPopup();
            }

            @Override
            public void onBackClick() {
                finish();
            }

        });


        shopNameView = (TextView) findViewById(R.id.tv_shop_name);
        timeView = (TextView) findViewById(R.id.tv_time);
        cashView = (TextView) findViewById(R.id.tv_cash);
        weixinView = (TextView) findViewById(R.id.tv_weixin);
        alipayView = (TextView) findViewById(R.id.tv_alipay);
        vipView = (TextView) findViewById(R.id.tv_vip);
        bankView = (TextView) findViewById(R.id.tv_bank);
        customView = (TextView) findViewById(R.id.tv_custom);
        tableLayout = (LinearLayout) findViewById(R.id.layout_table_order);

        shopNameView.setText(shopName);
        String startyear = null, startmonth = null, startday = null;
        String endyear = null, endmonth = null, endday = null;
        if (!TextUtils.isEmpty(startTime)) {
            if (startTime.contains(" ")) {
                // A value such as "yyyy-MM-dd HH:mm:ss" is cut at the space first, then its date
                // part is split on "-" into year, month and day; a value without a space is split
                // on "-" directly.
                startyear = startTime.split(" ")[0].split("-")[0];
                startmonth = startTime.split(" ")[0].split("-")[1];
                startday = startTime.split(" ")[0].split("-")[2];
            } else {
                startyear = startTime.split("-")[0];
                startmonth = startTime.split("-")[1];
                startday = startTime.split("-")[2];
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
        // initData always sets endTime to startTime when it is empty, so when only one date
        // arrives the header shows that single day and not a range. A null startTime is accepted
        // by the null-safe compare.
        if (TextUtils.equals(startTime, endTime)) {
            // Equal bounds show one day, for example start and end both "yyyy-MM-dd" give a single
            // year, month and day header.
            timeView.setText(startyear + "年" + startmonth + "月" + startday + "日");
        } else {
            // Parts are shown as they appear in the strings, with no zero padding added or
            // removed.
            timeView.setText(startyear + "年" + startmonth + "月" + startday + "日" + "—" + endyear + "年" + endmonth + "月" + endday + "日");
        }


    }

    @Override
    public void initData() {
        prefs = BaseApplication.getPreferences();
        userName = prefs.getString("username", "");
        password = prefs.getString("password", "");

        Intent intent = getIntent();
        if (intent != null) {
            startTime = intent.getStringExtra("start_time");
            endTime = intent.getStringExtra("end_time");
            shopId = intent.getStringExtra("shop_id");
            employeeId = intent.getStringExtra("employee_id");
            shopName = intent.getStringExtra("shop_name");
            if (TextUtils.isEmpty(endTime)) {
                endTime = startTime;
            }

            // The request only starts when the activity has an Intent, using the extras just read.
            loadSalesData(startTime, endTime, shopId, employeeId);
        }
    }

    /**
     * Builds the request parameters from the stored username and password, the endpoint, the date
     * range, shop id and employee id. It sends them with message id 11 so the handler's matching
     * case parses the reply.
     */
    private void loadSalesData(String startTime, String endTime, String shopId, String employeeId) {
        HashMap<String, String> requestData = StatisticsCashierRequest.statisticsZhengcanRequest(userName, password, HttpUrl.STATISTICS_ZHENGCAN_SALES, startTime, endTime, shopId,employeeId);
        HttpRequester.sendRequest(requestData, HttpUrl.STATISTICS_ZHENGCAN_SALES, handler, 11, ZhengCanSalesStatisticsActivity.this);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    /**
     * Builds a new popup on each menu click; the month label starts from the calendar's current
     * year and month, and when a day was picked before, the calendar jumps to that month and
     * highlights it.
     */
    private void showCalendarPopup() {
        View mView = LayoutInflater.from(ZhengCanSalesStatisticsActivity.this).inflate(R.layout.pop_calendar2, null);
        final TextView mTextView = (TextView) mView.findViewById(R.id.popupwindow_calendar_month);
        final KCalendar calendar = (KCalendar) mView.findViewById(R.id.popupwindow_calendar);
        mTextView.setText(calendar.getCalendarYear() + "年" + calendar.getCalendarMonth() + "月");
        if (selectedDate != null) {
            // The year is the text before the first "-" and the month the text between the first
            // and last "-".
            int year = Integer.parseInt(selectedDate.substring(0, selectedDate.indexOf("-")));
            int month = Integer.parseInt(selectedDate.substring(selectedDate.indexOf("-") + 1, selectedDate.lastIndexOf("-")));
            mTextView.setText(year + "年" + month + "月");
            calendar.showCalendar(year, month);
            calendar.setCalendarDayBackground(selectedDate, R.drawable.calendar_date_focused);
        }

        calendar.setOnCalendarClickListener(new KCalendar.OnCalendarClickListener() {
            @Override
            public void onCalendarClick(int year, int month, String date) {
                int clickmonth = Integer.parseInt(date.substring(date.indexOf("-") + 1, date.lastIndexOf("-")));
                // a click on a day of the previous or next month only pages the calendar
                if (calendar.getCalendarMonth() - clickmonth == 1 || calendar.getCalendarMonth() - clickmonth == -11) {
                    // The -11 and the case below cover the year wrap: with the calendar on month
                    // 1, a clicked day from month 12 gives 1 - 12 = -11, so the calendar pages
                    // back a month.
                    calendar.lastMonth();
                } else if (clickmonth - calendar.getCalendarMonth() == 1 || clickmonth - calendar.getCalendarMonth() == -11) {
                    calendar.nextMonth();
                } else {
                    // A day of the shown month moves the highlight to it and stores it. It then
                    // shows it as a one-day header, sets both range bounds to it, reloads and
                    // closes the popup.
                    calendar.clearAllBackgrounds();
                    calendar.setCalendarDayBackground(date, R.drawable.calendar_date_focused);
                    selectedDate = date;
                    String[] dateArray = selectedDate.split("-");
                    String yearstr = dateArray[0];
                    String monthstr = dateArray[1];
                    String daystr = dateArray[2];
                    timeView.setText(yearstr + "年" + monthstr + "月" + daystr + "日");
                    startTime = selectedDate;
                    endTime = selectedDate;
                    loadSalesData(startTime, endTime, shopId, employeeId);

                    popupWindow.dismiss();
                }
            }

        });

        // Keeps the month label in step whenever the calendar's shown month changes, including
        // pages started by the arrow buttons or by clicking a neighbouring month's day.
        calendar.setOnCalendarDateChangedListener(new KCalendar.OnCalendarDateChangedListener() {
            @Override
            public void onCalendarDateChanged(int year, int month) {
                mTextView.setText(year + "年" + month + "月");
            }
        });

        RelativeLayout last = (RelativeLayout) mView.findViewById(R.id.popupwindow_calendar_last_month);
        last.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                calendar.lastMonth();
            }
        });

        RelativeLayout next = (RelativeLayout) mView.findViewById(R.id.popupwindow_calendar_next_month);
        next.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                calendar.nextMonth();
            }
        });

        // The field is reassigned on every open, so the dismiss call in the click listener acts on
        // the popup that was opened last; it is shown below the toolbar.
        popupWindow = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        // 设置点击窗口外边窗口消失
        popupWindow.setOutsideTouchable(true);
        // 设置此参数获得焦点，否则无法点击
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.back_transe));
        popupWindow.showAsDropDown(toolbar);
    }

    /**
     * Holds the name and sum views of one table row and is stored as the row view's tag.
     */
    private static class ViewHolder {
        TextView nameView;
        TextView sumView;
    }

}
