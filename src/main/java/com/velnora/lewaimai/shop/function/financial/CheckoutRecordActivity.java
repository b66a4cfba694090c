/*
 * Shows the list of payout records fetched from the server for one of four period tabs: three
 * fixed periods and a custom start-to-end range picked on bottom calendar dialogs. initView reads
 * today's date into both range labels, builds one adapter per tab and loads tab "1". onClick
 * restyles the tabs, records the new currentType and requests data through loadRecords or
 * loadHistoryBills. Both requests hit the same endpoint with request code REQUEST_RECORDS, and the
 * shared callback passes the JSON to handleResponse. handleResponse refills the list and adapter
 * that belong to currentType at the moment the response arrives.
 */
package com.velnora.lewaimai.shop.function.financial;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.financial.CheckoutRecord;
import com.velnora.lewaimai.shop.bean.financial.CheckoutRecordRequst;
import com.velnora.lewaimai.shop.bean.financial.HistoryBillRequst;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.DialogUtils;
import com.velnora.lewaimai.shop.util.KCalendar;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;
import com.velnora.lewaimai.shop.widget.LoadingDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * Activity lifecycle hooks initData and initView come from BaseActivity; initData must run first
 * because initView parses startDate and endDate, which initData sets.
 */
public class CheckoutRecordActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.tv_day_7)
    TextView tvDay7;
    @BindView(R.id.tv_day_15)
    TextView tvDay15;
    @BindView(R.id.tv_day_30)
    TextView tvDay30;
    @BindView(R.id.tv_day_custom)
    TextView tvDayCustom;
    @BindView(R.id.ll_day)
    LinearLayout llDay;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.tv_starttime)
    TextView tvStarttime;
    @BindView(R.id.tv_endtime)
    TextView tvEndtime;
    @BindView(R.id.ll_activity_checkout_record_custom)
    LinearLayout llActivityCheckoutRecordCustom;
    @BindView(R.id.lv_record)
    ListView lvRecord;
    @BindView(R.id.tv_tip)
    TextView tvTip;

    /**
     * Period codes sent as the request's type value; handleResponse switches on the same literal
     * strings "1" to "4", so the two places must stay in step.
     */
    static final String TYPE_DAY_7 = "1";
    static final String TYPE_DAY_15 = "2";
    static final String TYPE_DAY_30 = "3";
    static final String TYPE_CUSTOM = "4";
    /**
     * Holds the tab last selected. It is set before each request is sent but read only when a
     * response arrives, so the data goes into whichever tab is selected at that moment.
     */
    String currentType;

    /**
     * Inflated once in initView; handleResponse removes it before swapping adapters and adds it
     * back afterwards, so the list holds this single footer at most once.
     */
    View footView;

    /**
     * Last parsed server response, overwritten by every successful load.
     */
    CheckoutRecord response;
    /**
     * One adapter per tab, each bound in initView to its own list below, so switching tabs swaps
     * adapters rather than reusing one list.
     */
    RecordAdapter adapterDay7;
    RecordAdapter adapterDay15;
    RecordAdapter adapterDay30;
    RecordAdapter adapterCustom;
    /**
     * handleResponse clears and refills these lists in place; the adapters keep references to
     * them, so a list is never replaced by a new object.
     */
    ArrayList<CheckoutRecord.DataBean> records7 = new ArrayList<>();
    ArrayList<CheckoutRecord.DataBean> records15 = new ArrayList<>();
    ArrayList<CheckoutRecord.DataBean> records30 = new ArrayList<>();
    ArrayList<CheckoutRecord.DataBean> recordsCustom = new ArrayList<>();

    Gson gson;
    Dialog startDateDialog;
    Dialog endDateDialog;
    /**
     * Day last tapped on either calendar, shared by the start and end pickers, so opening one
     * picker shows the month chosen in the other. It is null until the first tap, and the calendar
     * then opens on its own default month.
     */
    String selectedDate = null;
    /**
     * Both start as today's date in yyyy-MM-dd form; the requests read the range labels, not these
     * fields.
     */
    String startDate;
    String endDate;

    LoadingDialog loadingDialog;
    String username;
    String password;
    SharedPreferences prefs;

    /**
     * Request code passed with both load methods; requestSuccess only handles responses tagged
     * with it.
     */
    static final int REQUEST_RECORDS = 1;

    @Override
    public void initData() {
        // Stored credentials, or empty strings if none are saved, are sent with every request in
        // this screen.
        prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        gson = new Gson();

        // Formats the current time with only the date part, so the start and end labels both show
        // today until a picker changes them.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        startDate = sdf.format(new Date(System.currentTimeMillis()));
        endDate = startDate;
    }

    @Override
    public void initView() {
        // The layout must be set before ButterKnife.bind, because binding looks up the annotated
        // views in the inflated layout.
        setContentView(R.layout.activity_checkout_record);
        ButterKnife.bind(this);
        toolbar.setTitleText("一键打款记录");
        toolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {}
        });
        // The custom range row stays hidden until the custom tab is chosen, and the fixed-period
        // tabs hide it again.
        llActivityCheckoutRecordCustom.setVisibility(View.GONE);
        loadingDialog = new LoadingDialog(this, R.style.transparentDialog2, "正在加载中…");

        String startYear = null, startMonth = null, startDay = null;
        String endYear = null, endMonth = null, endDay = null;
        // Accepts either a bare yyyy-MM-dd value or one followed by a space and more text, keeping
        // only the part before the space. initData always sets both fields, so the empty branch,
        // which would leave the pieces null, is not reached here.
        if (!TextUtils.isEmpty(startDate)) {
            if (startDate.contains(" ")) {
                startYear = startDate.split(" ")[0].split("-")[0];// 获取年份
                startMonth = startDate.split(" ")[0].split("-")[1];// 获取月
                startDay = startDate.split(" ")[0].split("-")[2];// 获取日
            } else {
                startYear = startDate.split("-")[0];// 获取年份
                startMonth = startDate.split("-")[1];// 获取月
                startDay = startDate.split("-")[2];// 获取日
            }
        }
        if (!TextUtils.isEmpty(endDate)) {
            if (endDate.contains(" ")) {
                endYear = endDate.split(" ")[0].split("-")[0];// 获取年份
                endMonth = endDate.split(" ")[0].split("-")[1];// 获取月
                endDay = endDate.split(" ")[0].split("-")[2];// 获取日
            } else {
                endYear = endDate.split("-")[0];// 获取年份
                endMonth = endDate.split("-")[1];// 获取月
                endDay = endDate.split("-")[2];// 获取日
            }
        }

        // These labels hold the custom range; the custom requests read their text back, so the
        // text format here is exactly what the server receives.
        tvStarttime.setText(startYear + "-" + startMonth + "-" + startDay);
        tvEndtime.setText(endYear + "-" + endMonth + "-" + endDay);

        // tvTip is shown in place of the list while the current adapter has no rows.
        lvRecord.setEmptyView(tvTip);
        footView = View.inflate(this, R.layout.foot_view, null);

        adapterDay7 = new RecordAdapter(this, records7);
        adapterDay15 = new RecordAdapter(this, records15);
        adapterDay30 = new RecordAdapter(this, records30);
        adapterCustom = new RecordAdapter(this, recordsCustom);
        // Set before loading so the first response is stored in records7 and shown through
        // adapterDay7.
        currentType = "1";
        loadRecords("1");
    }

    @Override
    @OnClick({R.id.tv_day_7, R.id.tv_day_15, R.id.tv_day_30, R.id.tv_day_custom, R.id.tv_starttime, R.id.tv_endtime})
    public void onClick(View view) {
        // Each tab case does nothing when that tab is already current, so tapping it again does
        // not refetch. Otherwise the tapped tab gets a green background and white text, and the
        // other three get a translucent background and green text.
        switch (view.getId()) {
            case R.id.tv_day_7:
                if (!TYPE_DAY_7.equals(currentType)) {
                    tvDay7.setBackgroundColor(ContextCompat.getColor(this, R.color.green));
                    tvDay15.setBackgroundColor(ContextCompat.getColor(this, R.color.translucence));
                    tvDay30.setBackgroundColor(ContextCompat.getColor(this, R.color.translucence));
                    tvDayCustom.setBackgroundColor(ContextCompat.getColor(this, R.color.translucence));
                    tvDay7.setTextColor(ContextCompat.getColor(this, R.color.white));
                    tvDay15.setTextColor(ContextCompat.getColor(this, R.color.green));
                    tvDay30.setTextColor(ContextCompat.getColor(this, R.color.green));
                    tvDayCustom.setTextColor(ContextCompat.getColor(this, R.color.green));

                    // Fixed periods send no dates, so the range row is hidden.
                    llActivityCheckoutRecordCustom.setVisibility(View.GONE);

                    currentType = TYPE_DAY_7;
                    loadRecords(TYPE_DAY_7);
                }
                break;
            case R.id.tv_day_15:
                if (!TYPE_DAY_15.equals(currentType)) {
                    tvDay15.setBackgroundColor(ContextCompat.getColor(this, R.color.green));
                    tvDay7.setBackgroundColor(ContextCompat.getColor(this, R.color.translucence));
                    tvDay30.setBackgroundColor(ContextCompat.getColor(this, R.color.translucence));
                    tvDayCustom.setBackgroundColor(ContextCompat.getColor(this, R.color.translucence));
                    tvDay15.setTextColor(ContextCompat.getColor(this, R.color.white));
                    tvDay7.setTextColor(ContextCompat.getColor(this, R.color.green));
                    tvDay30.setTextColor(ContextCompat.getColor(this, R.color.green));
                    tvDayCustom.setTextColor(ContextCompat.getColor(this, R.color.green));

                    llActivityCheckoutRecordCustom.setVisibility(View.GONE);

                    currentType = TYPE_DAY_15;
                    loadRecords(TYPE_DAY_15);
                }
                break;
            case R.id.tv_day_30:
                if (!TYPE_DAY_30.equals(currentType)) {
                    tvDay30.setBackgroundColor(ContextCompat.getColor(this, R.color.green));
                    tvDay7.setBackgroundColor(ContextCompat.getColor(this, R.color.translucence));
                    tvDay15.setBackgroundColor(ContextCompat.getColor(this, R.color.translucence));
                    tvDayCustom.setBackgroundColor(ContextCompat.getColor(this, R.color.translucence));
                    tvDay30.setTextColor(ContextCompat.getColor(this, R.color.white));
                    tvDay7.setTextColor(ContextCompat.getColor(this, R.color.green));
                    tvDay15.setTextColor(ContextCompat.getColor(this, R.color.green));
                    tvDayCustom.setTextColor(ContextCompat.getColor(this, R.color.green));

                    llActivityCheckoutRecordCustom.setVisibility(View.GONE);

                    currentType = TYPE_DAY_30;
                    loadRecords(TYPE_DAY_30);
                }
                break;
            case R.id.tv_day_custom:
                // The custom tab sends the dates currently in the two labels, which are today and
                // today until a picker changes them.
                if (!TYPE_CUSTOM.equals(currentType)) {
                    tvDayCustom.setBackgroundColor(ContextCompat.getColor(this, R.color.green));
                    tvDay7.setBackgroundColor(ContextCompat.getColor(this, R.color.translucence));
                    tvDay15.setBackgroundColor(ContextCompat.getColor(this, R.color.translucence));
                    tvDay30.setBackgroundColor(ContextCompat.getColor(this, R.color.translucence));
                    tvDayCustom.setTextColor(ContextCompat.getColor(this, R.color.white));
                    tvDay7.setTextColor(ContextCompat.getColor(this, R.color.green));
                    tvDay15.setTextColor(ContextCompat.getColor(this, R.color.green));
                    tvDay30.setTextColor(ContextCompat.getColor(this, R.color.green));

                    llActivityCheckoutRecordCustom.setVisibility(View.VISIBLE);

                    currentType = TYPE_CUSTOM;
                    loadHistoryBills(TYPE_CUSTOM, tvStarttime.getText().toString().trim(),
                            tvEndtime.getText().toString().trim());
                }
                break;

            // The pickers only change the labels and refetch; they do not switch tabs or change
            // currentType.
            case R.id.tv_starttime:
                showStartDatePicker();
                break;
            case R.id.tv_endtime:
                showEndDatePicker();
                break;
        }
    }

    /**
     * Sends the period code with empty start and end values. The loading dialog shown here is
     * dismissed by whichever callback method handles the result.
     */
    private void loadRecords(String type) {
        loadingDialog.show();

        HashMap<String,String> requestMap = CheckoutRecordRequst.CheckoutRecordRequst(username,password, HttpUrl.getMakemoneyhistory, type,"","");
        // The response is delivered to the shared callback tagged REQUEST_RECORDS, the same as
        // custom-range requests.
        OkhttpUtils.getInstance().excuteOnUiThread(10, requestMap, HttpUrl.getMakemoneyhistory, callback, REQUEST_RECORDS,
                this);
    }

    /**
     * Same endpoint and request code as loadRecords, but the map comes from HistoryBillRequst with
     * the given range, so handleResponse treats both kinds of result alike.
     */
    private void loadHistoryBills(String whichRequest, String startTime, String endTime) {
        loadingDialog.show();

        HashMap<String,String> requestMap = HistoryBillRequst.HistoryBillRequst(username,password, HttpUrl.getMakemoneyhistory, whichRequest,
                startTime, endTime);
        OkhttpUtils.getInstance().excuteOnUiThread(10, requestMap, HttpUrl.getMakemoneyhistory, callback, REQUEST_RECORDS,
                this);
    }

    /**
     * 显示结束时间日历
     */
    private void showEndDatePicker() {
        // A fresh calendar view and dialog are built on every open, so no state survives except
        // selectedDate.
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.pop_calendar2, null);
        final TextView popupwindow_calendar_month = view.findViewById(R.id.popupwindow_calendar_month);
        final KCalendar calendar = view.findViewById(R.id.popupwindow_calendar);

        int defaultYear = calendar.getCalendarYear();
        int defaultMonth = calendar.getCalendarMonth();
        popupwindow_calendar_month.setText(defaultYear + "年" + defaultMonth + "月");

        // Reopens on the month of the last tapped day. The year is the text before the first dash
        // and the month is the text between the first and last dash, so a month part of "07"
        // parses to 7.
        if (selectedDate != null) {
            int year = Integer.parseInt(selectedDate.substring(0, selectedDate.indexOf("-")));
            int month =
                    Integer.parseInt(selectedDate.substring(selectedDate.indexOf("-") + 1, selectedDate.lastIndexOf("-")));

            popupwindow_calendar_month.setText(year + "年" + month + "月");
            calendar.showCalendar(year, month);
            calendar.setCalendarDayBgColor(selectedDate, R.drawable.calendar_date_focused);
        }
        calendar.setOnCalendarClickListener(new KCalendar.OnCalendarClickListener() {

            @Override
            public void onCalendarClick(int row, int col, String dateFormat) {
                // The grid also shows spill-over days from the adjacent months, so the tapped
                // day's month is compared with the displayed month. If the displayed month is 5
                // and the tapped month is 4, the difference is 1 and the calendar steps back. If
                // the displayed month is 1 and the tapped month is 12, the difference is -11 and
                // it also steps back. If the displayed month is 12 and the tapped month is 1,
                // month minus displayed is -11 and it steps forward. Only a day in the displayed
                // month is selected.
                int month = Integer.parseInt(
                        dateFormat.substring(dateFormat.indexOf("-") + 1, dateFormat.lastIndexOf("-")));
                if (calendar.getCalendarMonth() - month == 1
                        || calendar.getCalendarMonth() - month == -11) // 跨年跳转
                    calendar.lastMonth();

                else if (month - calendar.getCalendarMonth() == 1
                        || month - calendar.getCalendarMonth() == -11) // 跨年跳转
                    calendar.nextMonth();
                else {
                    // Clears the previous highlight so only the newly tapped day is marked.
                    calendar.removeAllBgColor();

                    calendar.setCalendarDayBgColor(dateFormat, R.drawable.calendar_date_focused);
                    // Shared with the start picker, which will open on this month next time.
                    selectedDate = dateFormat;// 最后返回给全局 date
                    String year = dateFormat.split("-")[0];
                    String month2 = dateFormat.split("-")[1];
                    String day = dateFormat.split("-")[2];
                    // Only the end label changes; the start label keeps its value, and both labels
                    // are read for the request below.
                    tvEndtime.setText(year+"-"+month2+"-"+day);
                    // Both range fields take the tapped day, whichever picker was used.
                    startDate = dateFormat;
                    endDate = dateFormat;
                    // Refetches at once with the current label values; the selection alone
                    // triggers the load, with no confirm button.
                    loadHistoryBills(TYPE_CUSTOM, tvStarttime.getText().toString().trim(),
                            tvEndtime.getText().toString().trim());
                    // endDateDialog is assigned before the dialog is shown, so it is set by the
                    // time any day can be tapped.
                    endDateDialog.dismiss();
                }
            }
        });

        // Keeps the month header in step when the calendar changes month through a tap or an arrow
        // button.
        calendar.setOnCalendarDateChangedListener(new KCalendar.OnCalendarDateChangedListener() {
            @Override
            public void onCalendarDateChanged(int year, int month) {
                popupwindow_calendar_month.setText(year + "年" + month + "月");
            }
        });

        view.findViewById(R.id.popupwindow_calendar_last_month).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendar.lastMonth();
            }
        });
        view.findViewById(R.id.popupwindow_calendar_next_month).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendar.nextMonth();
            }
        });
        // Kept in a field so the click listener above can dismiss it after a day is chosen.
        endDateDialog = DialogUtils.BottonDialog(this, view);
        endDateDialog.show();
    }

    /**
     * 显示开始时间日历
     */
    private void showStartDatePicker() {
        // Works like showEndDatePicker, but writes the start label and dismisses startDateDialog;
        // the two pickers share selectedDate.
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.pop_calendar2, null);
        final TextView popupwindow_calendar_month = view.findViewById(R.id.popupwindow_calendar_month);
        final KCalendar calendar = view.findViewById(R.id.popupwindow_calendar);

        int defaultYear = calendar.getCalendarYear();
        int defaultMonth = calendar.getCalendarMonth();
        popupwindow_calendar_month.setText(defaultYear + "年" + defaultMonth + "月");

        if (selectedDate != null) {
            int year = Integer.parseInt(selectedDate.substring(0, selectedDate.indexOf("-")));
            int month = Integer.parseInt(
                    selectedDate.substring(selectedDate.indexOf("-") + 1, selectedDate.lastIndexOf("-")));

            popupwindow_calendar_month.setText(year + "年" + month + "月");
            calendar.showCalendar(year, month);
            calendar.setCalendarDayBgColor(selectedDate, R.drawable.calendar_date_focused);
        }
        calendar.setOnCalendarClickListener(new KCalendar.OnCalendarClickListener() {

            @Override
            public void onCalendarClick(int row, int col, String dateFormat) {
                int month = Integer.parseInt(
                        dateFormat.substring(dateFormat.indexOf("-") + 1, dateFormat.lastIndexOf("-")));
                // Uses the same month comparison as the end picker: a tap on a spill-over day from
                // the previous or next month, including the December–January wrap, only changes
                // the displayed month.
                if (calendar.getCalendarMonth() - month == 1
                        || calendar.getCalendarMonth() - month == -11) // 跨年跳转
                    calendar.lastMonth();

                else if (month - calendar.getCalendarMonth() == 1
                        || month - calendar.getCalendarMonth() == -11) // 跨年跳转
                    calendar.nextMonth();
                else {
                    calendar.removeAllBgColor();

                    calendar.setCalendarDayBgColor(dateFormat, R.drawable.calendar_date_focused);
                    selectedDate = dateFormat;// 最后返回给全局 date
                    String year = dateFormat.split("-")[0];
                    String month2 = dateFormat.split("-")[1];
                    String day = dateFormat.split("-")[2];
                    // Only the start label changes; the end label keeps its value for the request
                    // below.
                    tvStarttime.setText(year+"-"+month2+"-"+day);
                    startDate = dateFormat;
                    endDate = dateFormat;
                    loadHistoryBills(TYPE_CUSTOM, tvStarttime.getText().toString().trim(),
                            tvEndtime.getText().toString().trim());
                    // startDateDialog is assigned before the dialog is shown, so it is set when a
                    // day is tapped.
                    startDateDialog.dismiss();
                }
            }
        });

        calendar.setOnCalendarDateChangedListener(new KCalendar.OnCalendarDateChangedListener() {
            @Override
            public void onCalendarDateChanged(int year, int month) {
                popupwindow_calendar_month.setText(year + "年" + month + "月");
            }
        });

        view.findViewById(R.id.popupwindow_calendar_last_month).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendar.lastMonth();
            }
        });
        view.findViewById(R.id.popupwindow_calendar_next_month).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendar.nextMonth();
            }
        });
        startDateDialog = DialogUtils.BottonDialog(this, view);
        startDateDialog.show();
    }

    /**
     * Caches a row's three text views in the row's tag, so recycled rows skip the findViewById
     * lookups.
     */
    class ViewHolder {
        TextView timeView, moneyView, statusView;
    }

    /**
     * Every callback path dismisses the loading dialog if it is showing, so a failed request does
     * not leave it on screen.
     */
    BaseCallBack callback = new BaseCallBack() {

        @Override
        public void requestSuccess(JSONObject jsonObj, int what) {
            // Only responses tagged REQUEST_RECORDS are parsed; any other code is ignored, and the
            // dialog then stays up.
            switch (what) {
                case REQUEST_RECORDS:
                    if (null != loadingDialog && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    handleResponse(jsonObj.toString());
                    break;
            }
        }

        @Override
        public void requestPassWordError(int which) {
            if (null != loadingDialog && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // Opens the login screen without finishing this activity.
            startActivity(new Intent(CheckoutRecordActivity.this, LoginActivity.class));
        }

        @Override
        public void requstJsonError(Object errer, int which, Exception e) {
            if (null != loadingDialog && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }

        @Override
        public void requestFailed(JSONObject jsonarray, int which) {
            if (null != loadingDialog && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // The failure body goes to ActivityUtils.processingAccountFreeze, which decides how to
            // report it.
            ActivityUtils.processingAccountFreeze(CheckoutRecordActivity.this, jsonarray);
        }

        @Override
        public void onRequestError(Call call, int which, Exception exception) {
            if (null != loadingDialog && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    };

    /**
     * Parses the JSON with Gson, replaces the current tab's list contents with the response data,
     * attaches that tab's adapter and notifies it. The footer is removed before setAdapter and
     * added back after, so each refresh ends with the single footer below the rows.
     */
    private void handleResponse(String result) {
        response = gson.fromJson(result, CheckoutRecord.class);
        lvRecord.removeFooterView(footView);
        // The literal cases match TYPE_DAY_7, TYPE_DAY_15, TYPE_DAY_30 and TYPE_CUSTOM; a
        // currentType outside "1" to "4" would only move the footer.
        switch (currentType) {
            case "1":
                records7.clear();
                records7.addAll(response.getData());
                lvRecord.setAdapter(adapterDay7);
                adapterDay7.notifyDataSetChanged();
                break;
            case "2":
                records15.clear();
                records15.addAll(response.getData());
                lvRecord.setAdapter(adapterDay15);
                adapterDay15.notifyDataSetChanged();
                break;
            case "3":
                records30.clear();
                records30.addAll(response.getData());
                lvRecord.setAdapter(adapterDay30);
                adapterDay30.notifyDataSetChanged();
                break;
            case "4":
                recordsCustom.clear();
                recordsCustom.addAll(response.getData());
                lvRecord.setAdapter(adapterCustom);
                adapterCustom.notifyDataSetChanged();
                break;
        }
        lvRecord.addFooterView(footView);
    }

    /**
     * Reads the list it was given rather than a copy, so refills in handleResponse appear after
     * notifyDataSetChanged.
     */
    public class RecordAdapter extends BaseAdapter {
        private Context context;
        private ArrayList<CheckoutRecord.DataBean> records;

        RecordAdapter(Context context, ArrayList<CheckoutRecord.DataBean> mList) {
            this.context = context;
            this.records = mList;
        }

        @Override
        public int getCount() {
            // The count is the list size, so an empty list makes the ListView show tvTip.
            return records.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new row is inflated only when there is none to recycle; otherwise the holder
            // stored in the row's tag is reused.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_checkout_record, null);
                holder.timeView = convertView.findViewById(R.id.tv_item_checkout_record_time);
                holder.moneyView = convertView.findViewById(R.id.tv_item_checkout_record_money);
                holder.statusView = convertView.findViewById(R.id.tv_item_checkout_record_status);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Time and money text come straight from the record, so the server's formatting is
            // shown unchanged.
            holder.timeView.setText(records.get(position).getInit_date());
            holder.moneyView.setText(records.get(position).getTotal_money());
            String status = null;
            // Maps status 0 to "处理中", 1 to "成功" and 2 to "失败"; any other code leaves status null.
            switch (records.get(position).getStatus()) {
                case 0:
                    status = "处理中";
                    break;
                case 1:
                    status = "成功";
                    break;
                case 2:
                    status = "失败";
                    break;
            }
            holder.statusView.setText(status);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            return convertView;
        }
    }
}
