/*
 * Shows a merchant's subsidy balance history for one of four date ranges: the last 7, 15 or 30
 * days, or a custom start and end date picked from calendar dialogs. Each range has its own record
 * list and its own adapter. Tapping a range button or picking a date sends a request to
 * HttpUrl.GetFenSubsidiesBalanceRecord through OkhttpUtils. The shared callback parses the JSON
 * with Gson and refills the list for whichever range is current when the answer arrives, then
 * shows that list. The rangeType field ties the buttons, the network answer and item clicks
 * together, so all three must agree on its value.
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
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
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
import com.velnora.lewaimai.shop.bean.financial.BalanceRecordRequst;
import com.velnora.lewaimai.shop.bean.financial.SubBalanceInfo;
import com.velnora.lewaimai.shop.bean.financial.SubsidiesBalanceRecord;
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
 * Screen that lists balance records; initView sets the 7-day range and sends its request, and
 * later loads are triggered by the range buttons and the two date pickers.
 */
public class SubsidiesBalanceRecordActivity extends BaseActivity {

    /**
     * Data request tag.
     */
    static final int REQUEST_LOAD = 1;

    /**
     * Current role type.
     */
    String roleType;

    @BindView(R.id.lv_record)
    ListView lvRecord;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    /**
     * 7 days button.
     */
    @BindView(R.id.tv_day_7)
    TextView tvDay7;
    /**
     * 15 days button.
     */
    @BindView(R.id.tv_day_15)
    TextView tvDay15;
    /**
     * 30 days button.
     */
    @BindView(R.id.tv_day_30)
    TextView tvDay30;
    @BindView(R.id.tv_day_custom)
    TextView tvDayCustom;
    /**
     * Value of the "type" intent extra, passed unchanged as the last argument of every request
     * built by BalanceRecordRequst.
     */
    String intentType;
    /**
     * 开始日期
     */
    @BindView(R.id.tv_starttime)
    TextView tvStarttime;
    /**
     * 结束日期
     */
    @BindView(R.id.tv_endtime)
    TextView tvEndtime;
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.ll_day)
    LinearLayout llDay;
    @BindView(R.id.ll_activity_balance_record_custom)
    LinearLayout llActivityBalanceRecordCustom;

    /**
     * Footer row shown below the records; it is added as non-selectable, so tapping it fires no
     * item click.
     */
    View footerView;
    LoadingDialog loadingDialog;
    /**
     * Most recently parsed response; each successful load overwrites it, and only its
     * data.balanceHistory is copied into a record list.
     */
    SubsidiesBalanceRecord balanceRecord;
    String username;
    String password;
    SharedPreferences preferences;
    Gson gson;
    /**
     * 起始日期
     */
    String startDate;

    /**
     * 终止日期
     */
    String endDate;
    // 记录-日期
    static final String RANGE_7_DAYS = "1";

    // 记录-日期
    static final String RANGE_15_DAYS = "2";

    // 记录-日期
    static final String RANGE_30_DAYS = "3";

    // 记录-日期
    static final String RANGE_CUSTOM = "4";
    /**
     * Holds one of the RANGE_* codes and marks the active range button; it is null until initView
     * assigns RANGE_7_DAYS, and handleRecordResponse and the item click listener both switch on it
     * to pick a list.
     */
    String rangeType;
    // ---- Records	----
    BalanceRecordAdapter adapter7;
    BalanceRecordAdapter adapter15;
    BalanceRecordAdapter adapter30;
    BalanceRecordAdapter adapterCustom;

    /**
     * Each list belongs to the adapter built on it in initView; the lists are only cleared and
     * refilled, never replaced, so their adapters always see the current records.
     */
    ArrayList<SubBalanceInfo> records7 = new ArrayList<>();
    ArrayList<SubBalanceInfo> records15 = new ArrayList<>();
    ArrayList<SubBalanceInfo> records30 = new ArrayList<>();
    ArrayList<SubBalanceInfo> recordsCustom = new ArrayList<>();
    Dialog endDateDialog;
    Dialog startDateDialog;
    /**
     * 记录被选定的日期
     */
    String selectedDate = null;

    @Override
    public void initData() {
        // Login name, password and role are read from the shared preferences once, and the name
        // and password are sent with every request.
        preferences = BaseApplication.getSharedPrefs();
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");
        roleType = preferences.getString("role_type", "");
        gson = new Gson();
        intentType = getIntent().getStringExtra("type");
        // Start and end both begin as today's date in yyyy-MM-dd form, so the custom range first
        // covers a single day.
        startDate = endDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
    }

    @Override
    public void initView() {

        setContentView(R.layout.activity_balance_record);
        ButterKnife.bind(this);
        toolbar.setTitleText("余额记录");
        toolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {

            }
        });
        llActivityBalanceRecordCustom.setVisibility(View.GONE);
        loadingDialog = new LoadingDialog(this, R.style.transparentDialog2, "正在加载中…");
        String yearStartDate = null;
        String monthStartDate = null;
        String dayStartDate = null;
        String yearsEndDate = null;
        String monthEndDate = null;
        String dayEndDate = null;
        // Accepts either a bare "yyyy-MM-dd" value or one followed by a space and a time; in the
        // second case only the part before the space is split on hyphens.
        if (!TextUtils.isEmpty(startDate)) {

            if (startDate.contains(" ")) {
                yearStartDate = startDate.split(" ")[0].split("-")[0];
                monthStartDate = startDate.split(" ")[0].split("-")[1];
                dayStartDate = startDate.split(" ")[0].split("-")[2];

            } else {
                yearStartDate = startDate.split("-")[0];
                monthStartDate = startDate.split("-")[1];
                dayStartDate = startDate.split("-")[2];
            }
        }
        if (!TextUtils.isEmpty(endDate)) {
            if (endDate.contains(" ")) {

                yearsEndDate = endDate.split(" ")[0].split("-")[0];
                monthEndDate = endDate.split(" ")[0].split("-")[1];
                dayEndDate = endDate.split(" ")[0].split("-")[2];
            } else {

                yearsEndDate = endDate.split("-")[0];
                monthEndDate = endDate.split("-")[1];
                dayEndDate = endDate.split("-")[2];
            }
        }
        // If startDate or endDate were empty, the pieces would stay null and string concatenation
        // would show "null-null-null".
        tvStarttime.setText(yearStartDate + "-" + monthStartDate + "-" + dayStartDate);
        tvEndtime.setText(yearsEndDate + "-" + monthEndDate + "-" + dayEndDate);
        // tvTip is shown in place of the list whenever the current adapter has no records.
        lvRecord.setEmptyView(tvTip);
        footerView = View.inflate(this, R.layout.foot_view, null);
        // The footer is added before any adapter is set; handleRecordResponse later removes it and
        // adds it again each time it swaps the adapter.
        lvRecord.addFooterView(footerView, null, false);
        // Four adapters, one per range, are built up front so switching ranges only swaps which
        // adapter the ListView shows.
        adapter7 = new SubsidiesBalanceRecordActivity.BalanceRecordAdapter(this, records7);
        adapter15 = new SubsidiesBalanceRecordActivity.BalanceRecordAdapter(this, records15);
        adapter30 = new SubsidiesBalanceRecordActivity.BalanceRecordAdapter(this, records30);
        adapterCustom = new SubsidiesBalanceRecordActivity.BalanceRecordAdapter(this, recordsCustom);
        lvRecord.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long arg3) {
                // Items come before the footer and there is no header, so position is the index
                // into the list of the current range.
                switch (rangeType) {
                    case RANGE_7_DAYS:
                        onRecordItemSelected(records7, position);
                        break;
                    case RANGE_15_DAYS:
                        onRecordItemSelected(records15, position);
                        break;
                    case RANGE_30_DAYS:
                        onRecordItemSelected(records30, position);
                        break;
                    case RANGE_CUSTOM:
                        onRecordItemSelected(recordsCustom, position);
                        break;
                    default:
                        break;
                }
            }
        });
        // 默认显示近7天-记录
        rangeType = RANGE_7_DAYS;
        // The 7-day range is loaded first, and rangeType is set before the request so the response
        // is stored in records7.
        requestRecords(RANGE_7_DAYS);
    }

    private void onRecordItemSelected(ArrayList<SubBalanceInfo> dataList, int position) {
    }

    /**
     * Shows the start date selection dialog
     */
    private void showStartDatePicker() {
        // Builds a bottom dialog holding a KCalendar plus previous and next month buttons; the
        // month label follows every month change through the date-changed listener.
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_calendar2, null);
        final TextView popupwindow_calendar_month = (TextView) contentView.findViewById(R.id.popupwindow_calendar_month);
        final KCalendar calendar = (KCalendar) contentView.findViewById(R.id.popupwindow_calendar);
        popupwindow_calendar_month.setText(calendar.getCalendarYear() + "年" + calendar.getCalendarMonth()
                + "月");
        // selectedDate is shared with the end-date picker, so either picker opens on the month of
        // the last day chosen in either one and highlights that day.
        if (selectedDate != null) {
            int year = Integer.parseInt(selectedDate.substring(0, selectedDate.indexOf("-")));
            int month = Integer.parseInt(selectedDate.substring(selectedDate.indexOf("-") + 1, selectedDate.lastIndexOf("-")));
            popupwindow_calendar_month.setText(year + "年" + month + "月");
            calendar.showCalendar(year, month);
            calendar.setCalendarDayBgColor(selectedDate, R.drawable.calendar_date_focused);
        }
        calendar.setOnCalendarClickListener(new KCalendar.OnCalendarClickListener() {

            @Override
            public void onCalendarClick(int row, int col, String dateFormat) {
                // dateFormat is shaped "yyyy-MM-dd"; the text between the first and last hyphen is
                // the month, and parseInt turns "07" into 7.
                int month = Integer.parseInt(dateFormat.substring(dateFormat.indexOf("-") + 1,
                        dateFormat.lastIndexOf("-")));

                // A tap on a greyed day from a neighbouring month only turns the page: showing
                // month 3, a day from month 2 gives 3 - 2 = 1 and goes back; showing month 1, a
                // day from month 12 gives 1 - 12 = -11, which also goes back.
                if (calendar.getCalendarMonth() - month == 1//
                        || calendar.getCalendarMonth() - month == -11) {
                    calendar.lastMonth();

                } else if (month - calendar.getCalendarMonth() == 1 //
                        || month - calendar.getCalendarMonth() == -11) {
                    calendar.nextMonth();

                } else {
                    // Only a day in the shown month counts as a choice: the old highlight is
                    // cleared before the new day is marked, so one day stays highlighted.
                    calendar.removeAllBgColor();
                    calendar.setCalendarDayBgColor(dateFormat, R.drawable.calendar_date_focused);
                    selectedDate = dateFormat;// 最后返回给全局selectedDate
                    String yearsStartDate=dateFormat.split("-")[0];
                    String monthStartDate=dateFormat.split("-")[1];
                    String dayStartDate=dateFormat.split("-")[2];
                    tvStarttime.setText(yearsStartDate+"-"+monthStartDate+"-"+dayStartDate);
                    // Both the startDate and endDate fields take the chosen day, but the request
                    // below does not read them.
                    startDate=dateFormat;
                    endDate=dateFormat;
                    // The request reads both dates from the two TextViews, so the end of the range
                    // is whatever tvEndtime currently shows.
                    requestRecordsInRange(RANGE_CUSTOM,
                            tvStarttime.getText().toString().trim(), tvEndtime.getText().toString().trim());
                    // startDateDialog is assigned before show(), so it is set by the time any
                    // calendar tap can run this dismiss.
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

        ((RelativeLayout) contentView.findViewById(R.id.popupwindow_calendar_last_month)).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                calendar.lastMonth();
            }
        });

        ((RelativeLayout) contentView.findViewById(R.id.popupwindow_calendar_next_month)).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                calendar.nextMonth();
            }
        });
        // DialogUtils.BottonDialog wraps contentView; a new dialog and calendar are created on
        // every tap of the start date.
        startDateDialog = DialogUtils.BottonDialog(this, contentView);
        startDateDialog.show();

    }

    /**
     * 设置结束日期的回调
     */
    private void showEndDatePicker() {

        // Same flow as the start-date picker, but a chosen day updates tvEndtime and the range
        // request takes its start from tvStarttime.
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_calendar2, null);
        final TextView popupwindow_calendar_month = (TextView) contentView.findViewById(R.id.popupwindow_calendar_month);
        final KCalendar calendar = (KCalendar) contentView.findViewById(R.id.popupwindow_calendar);
        popupwindow_calendar_month.setText(calendar.getCalendarYear() + "年" + calendar.getCalendarMonth()
                + "月");
        if (selectedDate != null) {
            int year = Integer.parseInt(selectedDate.substring(0, selectedDate.indexOf("-")));
            int month = Integer.parseInt(selectedDate.substring(selectedDate.indexOf("-") + 1, selectedDate.lastIndexOf("-")));
            popupwindow_calendar_month.setText(year + "年" + month + "月");
            calendar.showCalendar(year, month);
            calendar.setCalendarDayBgColor(selectedDate, R.drawable.calendar_date_focused);
        }
        // Neighbour-month taps turn the page exactly as in the start-date picker; only a day
        // inside the shown month is accepted.
        calendar.setOnCalendarClickListener(new KCalendar.OnCalendarClickListener() {

            @Override
            public void onCalendarClick(int row, int col, String dateFormat) {
                int month = Integer.parseInt(dateFormat.substring(dateFormat.indexOf("-") + 1,
                        dateFormat.lastIndexOf("-")));

                if (calendar.getCalendarMonth() - month == 1//
                        || calendar.getCalendarMonth() - month == -11) {
                    calendar.lastMonth();

                } else if (month - calendar.getCalendarMonth() == 1 //
                        || month - calendar.getCalendarMonth() == -11) {
                    calendar.nextMonth();
                } else {
                    // Accepting a day clears the old highlight, records it in the shared
                    // selectedDate and sets both date fields, like the start-date picker.
                    calendar.removeAllBgColor();
                    calendar.setCalendarDayBgColor(dateFormat, R.drawable.calendar_date_focused);
                    selectedDate = dateFormat;// 最后返回给全局selectedDate
                    String yearsEndDate=dateFormat.split("-")[0];
                    String monthsEndDate=dateFormat.split("-")[1];
                    String daysEndDate=dateFormat.split("-")[2];
                    tvEndtime.setText(yearsEndDate+"-"+monthsEndDate+"-"+daysEndDate);
                    startDate=dateFormat;
                    endDate=dateFormat;
                    // As with the start date, the range request reads both TextViews rather than
                    // the startDate and endDate fields.
                    requestRecordsInRange(RANGE_CUSTOM,
                            tvStarttime.getText().toString().trim(), tvEndtime.getText().toString().trim());
                    endDateDialog.dismiss();
                }
            }
        });
        calendar.setOnCalendarDateChangedListener(new KCalendar.OnCalendarDateChangedListener() {

            @Override
            public void onCalendarDateChanged(int year, int month) {
                popupwindow_calendar_month.setText(year + "年" + month + "月");
            }
        });

        ((RelativeLayout) contentView.findViewById(R.id.popupwindow_calendar_last_month)).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                calendar.lastMonth();
            }
        });

        ((RelativeLayout) contentView.findViewById(R.id.popupwindow_calendar_next_month)).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                calendar.nextMonth();
            }
        });
        // endDateDialog must be assigned before the calendar can be tapped, because the click
        // listener dismisses it through this field.
        endDateDialog = DialogUtils.BottonDialog(this, contentView);
        endDateDialog.show();

    }


    @Override
    @OnClick({R.id.tv_day_7, R.id.tv_day_15, R.id.tv_day_30, R.id.tv_day_custom,R.id.tv_endtime,R.id.tv_starttime})
    public void onClick(View v) {
        // The four range buttons behave alike: the chosen one turns green with white text, the
        // others turn translucent with green text, and the custom date row is shown only for the
        // custom range.
        switch (v.getId()) {
            case R.id.tv_day_7:
                // Tapping the range that is already active does nothing, so it sends no second
                // request.
                if (!RANGE_7_DAYS.equals(rangeType)) {
                    tvDay7.setBackgroundColor(ContextCompat.getColor(this, R.color.green));
                    tvDay15.setBackgroundColor(ContextCompat.getColor(this, R.color.translucence));
                    tvDay30.setBackgroundColor(ContextCompat.getColor(this, R.color.translucence));
                    tvDayCustom.setBackgroundColor(ContextCompat.getColor(this, R.color.translucence));
                    tvDay7.setTextColor(ContextCompat.getColor(this, R.color.white));
                    tvDay15.setTextColor(ContextCompat.getColor(this, R.color.green));
                    tvDay30.setTextColor(ContextCompat.getColor(this, R.color.green));
                    tvDayCustom.setTextColor(ContextCompat.getColor(this, R.color.green));
                    llActivityBalanceRecordCustom.setVisibility(View.GONE);
                    rangeType = RANGE_7_DAYS;
                    requestRecords(RANGE_7_DAYS);
                }
                break;
            case R.id.tv_day_15:
                if (!RANGE_15_DAYS.equals(rangeType)) {
                    tvDay15.setBackgroundColor(ContextCompat.getColor(this, R.color.green));
                    tvDay7.setBackgroundColor(ContextCompat.getColor(this, R.color.translucence));
                    tvDay30.setBackgroundColor(ContextCompat.getColor(this, R.color.translucence));
                    tvDayCustom.setBackgroundColor(ContextCompat.getColor(this, R.color.translucence));
                    tvDay15.setTextColor(ContextCompat.getColor(this, R.color.white));
                    tvDay7.setTextColor(ContextCompat.getColor(this, R.color.green));
                    tvDay30.setTextColor(ContextCompat.getColor(this, R.color.green));
                    tvDayCustom.setTextColor(ContextCompat.getColor(this, R.color.green));
                    llActivityBalanceRecordCustom.setVisibility(View.GONE);
                    rangeType = RANGE_15_DAYS;
                    requestRecords(RANGE_15_DAYS);
                }
                break;
            case R.id.tv_day_30:
                if (!RANGE_30_DAYS.equals(rangeType)) {
                    tvDay30.setBackgroundColor(ContextCompat.getColor(this, R.color.green));
                    tvDay7.setBackgroundColor(ContextCompat.getColor(this, R.color.translucence));
                    tvDay15.setBackgroundColor(ContextCompat.getColor(this, R.color.translucence));
                    tvDayCustom.setBackgroundColor(ContextCompat.getColor(this, R.color.translucence));
                    tvDay30.setTextColor(ContextCompat.getColor(this, R.color.white));
                    tvDay7.setTextColor(ContextCompat.getColor(this, R.color.green));
                    tvDay15.setTextColor(ContextCompat.getColor(this, R.color.green));
                    tvDayCustom.setTextColor(ContextCompat.getColor(this, R.color.green));
                    llActivityBalanceRecordCustom.setVisibility(View.GONE);
                    rangeType = RANGE_30_DAYS;
                    requestRecords(RANGE_30_DAYS);
                }
                break;
            case R.id.tv_day_custom:
                if (!RANGE_CUSTOM.equals(rangeType)){
                    tvDayCustom.setBackgroundColor(ContextCompat.getColor(this, R.color.green));
                    tvDay7.setBackgroundColor(ContextCompat.getColor(this, R.color.translucence));
                    tvDay15.setBackgroundColor(ContextCompat.getColor(this, R.color.translucence));
                    tvDay30.setBackgroundColor(ContextCompat.getColor(this, R.color.translucence));
                    tvDayCustom.setTextColor(ContextCompat.getColor(this, R.color.white));
                    tvDay7.setTextColor(ContextCompat.getColor(this, R.color.green));
                    tvDay15.setTextColor(ContextCompat.getColor(this, R.color.green));
                    tvDay30.setTextColor(ContextCompat.getColor(this, R.color.green));
                    // Entering the custom range loads at once with the dates the two TextViews
                    // already show, which start as today for both.
                    llActivityBalanceRecordCustom.setVisibility(View.VISIBLE);
                    rangeType = RANGE_CUSTOM;
                    requestRecordsInRange(RANGE_CUSTOM,
                            tvStarttime.getText().toString().trim(), tvEndtime.getText().toString().trim());
                }
                break;
            // The date views can be tapped in any range, and picking a day always sends a
            // custom-range request.
            case R.id.tv_starttime:
                showStartDatePicker();
                break;
            case R.id.tv_endtime:
                showEndDatePicker();
                break;
            default:
                break;

        }
    }

    /**
     * Loads one of the preset ranges: select_date is the RANGE_* code and the start and end dates
     * are sent as empty strings.
     */
    private void requestRecords(String select_date) {
            loadingDialog.show();
            String username = this.username;
            String password = this.password;
            String url = HttpUrl.GetFenSubsidiesBalanceRecord;
            // BalanceRecordRequst builds the parameter map from credentials, URL, range code,
            // dates and intentType.
            HashMap<String, String> params = BalanceRecordRequst.BalanceRecordRequst(username, password, url,select_date, "", "", intentType);
            // Every load uses the REQUEST_LOAD mark, so the callback cannot tell one range's
            // answer from another's.
            OkhttpUtils.getInstance().excuteOnUiThread(10, params, url, callback, REQUEST_LOAD, this);
    }

    /**
     * Same request as requestRecords but with explicit start and end strings, used only with
     * RANGE_CUSTOM in the code shown.
     */
    private void requestRecordsInRange(String select_date, String startDate,String endDate) {
        // The loading dialog stays up until one of the callback methods dismisses it.
        loadingDialog.show();
        String username = this.username;
        String password = this.password;
        String url = HttpUrl.GetFenSubsidiesBalanceRecord;
        HashMap<String, String> params = BalanceRecordRequst.BalanceRecordRequst(username, password, url,select_date, startDate, endDate, intentType);
        OkhttpUtils.getInstance().excuteOnUiThread(10, params, url, callback, REQUEST_LOAD, this);
    }

    /**
     * Callback of requesting the data of the balance records.
     *
     * @param response the response JSON
     */
    private void handleRecordResponse(String response) {
        /**Gson解析*/
        balanceRecord = gson.fromJson(response, SubsidiesBalanceRecord.class);
        // The footer is taken off before the adapter is swapped and added back at the end, so it
        // follows whichever adapter is set.
        lvRecord.removeFooterView(footerView);
        // The target list is chosen by rangeType when the answer arrives, not when the request was
        // sent, so an answer that arrives after the user switches ranges fills the new range's
        // list.
        switch (rangeType) {
            case RANGE_7_DAYS:
                records7.clear();
                // Assumes the parsed response has a data object with a balanceHistory list; the
                // old records are cleared first, so each load replaces rather than appends.
                records7.addAll(balanceRecord.data.balanceHistory);
                // The adapter is set again even when it is already the current one, which resets
                // the list to the top after each load.
                lvRecord.setAdapter(adapter7);
                adapter7.notifyDataSetChanged();
                break;
            case RANGE_15_DAYS:
                records15.clear();
                records15.addAll(balanceRecord.data.balanceHistory);
                lvRecord.setAdapter(adapter15);
                adapter15.notifyDataSetChanged();
                break;
            case RANGE_30_DAYS:
                records30.clear();
                records30.addAll(balanceRecord.data.balanceHistory);
                lvRecord.setAdapter(adapter30);
                adapter30.notifyDataSetChanged();
                break;
            case RANGE_CUSTOM:
                recordsCustom.clear();
                recordsCustom.addAll(balanceRecord.data.balanceHistory);
                lvRecord.setAdapter(adapterCustom);
                adapterCustom.notifyDataSetChanged();
                break;
            default:
                break;
        }
        // Added as non-selectable, so the footer never reaches the item click listener.
        lvRecord.addFooterView(footerView, null, false);
    }

    /**
     * Shared handler for every request on this screen; each method first closes the loading dialog
     * if it is still showing.
     */
    BaseCallBack callback = new BaseCallBack() {

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {
                case REQUEST_LOAD:
                    // The dialog is dismissed before parsing, so it closes even if the rows take
                    // time to bind.
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    handleRecordResponse(jsonObj.toString());
                    break;
                default:
                    break;
            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // The failure JSON goes to ActivityUtils.processingAccountFreeze; the record lists
            // keep their previous contents.
            ActivityUtils.processingAccountFreeze(SubsidiesBalanceRecordActivity.this, jsonObj);
        }

        @Override
        public void requestPassWordError(int mark) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // A password error opens the login screen while this activity stays in the back stack.
            startActivity(new Intent(SubsidiesBalanceRecordActivity.this, LoginActivity.class));
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {
            // Network errors and JSON errors only close the dialog and leave the records as they
            // were.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }

        @Override
        public void requstJsonError(Object name, int mark, Exception e) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    };

    /**
     * Balance records adapter.
     */
    public class BalanceRecordAdapter extends BaseAdapter {

        class ViewHolder {
            /**
             * The change date.
             */
            TextView dateView;

            /**
             * The change time.
             */
            TextView timeView;

            /**
             * The change type.
             */
            TextView typeView;

            /**
             * The change money.
             */
            TextView moneyView;
        }

        /**
         * The list handed in by the activity, shared rather than copied, so refilling it and
         * calling notifyDataSetChanged updates the rows.
         */
        private ArrayList<SubBalanceInfo> list;
        private Context context;

        /**
         * Instantiates a new balance record adapter.
         *
         * @param context the context
         * @param mList   the records list
         */
        public BalanceRecordAdapter(Context context, ArrayList<SubBalanceInfo> mList) {
            this.context = context;
            this.list = mList;
        }

        @Override
        public int getCount() {
            // A null list counts as empty, which lets the ListView show its empty view.
            return list != null ? list.size() : 0;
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
        public View getView(int position, View convertView, ViewGroup parent) {
            BalanceRecordAdapter.ViewHolder holder;
            // Each row view is inflated once; its four TextViews are cached in a ViewHolder stored
            // as the view's tag and reused when the ListView recycles the row.
            if (convertView == null) {
                holder = new BalanceRecordAdapter.ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_balance_record, null);

                holder.dateView = (TextView) convertView.findViewById(R.id.tv_date);
                holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
                holder.typeView = (TextView) convertView.findViewById(R.id.tv_type);
                holder.moneyView = (TextView) convertView.findViewById(R.id.tv_money);
                convertView.setTag(holder);

            } else {
                holder = (BalanceRecordAdapter.ViewHolder) convertView.getTag();
            }

            // change_date must hold a date and a time separated by a space: the first piece fills
            // the date column and the second the time column, and a value with no space has no
            // second piece.
            String[] time = list.get(position).change_date.split(" ");
            holder.dateView.setText(time[0]);
            holder.timeView.setText(time[1]);
            // The amount and cause strings are shown exactly as the server sent them, with no
            // formatting.
            holder.moneyView.setText(list.get(position).change_money);
            holder.typeView.setText(list.get(position).change_cause);
            return convertView;
        }
    }
}
