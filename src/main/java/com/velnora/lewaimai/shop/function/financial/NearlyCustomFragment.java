/*
 * Shows a merchant's billing history for a chosen date range as a list of daily totals. Stored
 * credentials and today's date are read first. The view then shows the two dates and starts a
 * request, and the shared callback dismisses the loading dialog and then fills the list, shows an
 * empty tip, or passes the failure on. Tapping either date opens a bottom calendar dialog; picking
 * a day updates that date's text and reloads using both displayed dates. Tapping a row opens
 * BillDetailsActivity with that row's init_date, read from the same records list the adapter
 * displays.
 */
package com.velnora.lewaimai.shop.function.financial;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.base.BaseFragment;
import com.velnora.lewaimai.shop.base.MyBaseAdapter;
import com.velnora.lewaimai.shop.bean.financial.HistoryBill;
import com.velnora.lewaimai.shop.bean.financial.HistoryBillRequst;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.DialogUtils;
import com.velnora.lewaimai.shop.util.KCalendar;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.LoadingDialog;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * Fields bound by ButterKnife stay non-private so the generated NearlyCustomFragment_ViewBinding
 * can assign them directly.
 */
public class NearlyCustomFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Tag sent with the bill request and checked in requestSuccess, so only responses carrying
     * this mark fill the list.
     */
    private final static int BILL_REQUEST_MARK = 1;
    @BindView(R.id.tv_starttime)
    TextView mTvStarttime;
    @BindView(R.id.tv_endtime)
    TextView mTvEndtime;
    @BindView(R.id.lv_records)
    ListView lv_records;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    Unbinder unbinder;
    private View rootView;
    private String userName;
    private String password;
    private String startDate;
    private String endDate;
    private String loginType;
    private SharedPreferences preferences;
    private LoadingDialog loadingDialog;
    private RecordAdapter adapter;
    private Dialog startDateDialog;
    private Dialog endDateDialog;
    /**
     * One list instance is reused across loads. It is cleared and refilled in place, handed to
     * each new RecordAdapter and indexed by the row click listener, so row positions match list
     * indexes.
     */
    private ArrayList<HistoryBill.BillHistoryItem> records = new ArrayList<>();

    /**
     * Every outcome path first dismisses the loading dialog if it is still showing; only the
     * success path touches the list views.
     */
    private BaseCallBack callBack = new BaseCallBack() {

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            if (mark == BILL_REQUEST_MARK) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                // The whole JSON response is re-parsed with Gson into HistoryBill. If data or
                // bill_history is null, addAll throws a NullPointerException.
                HistoryBill bill = new Gson().fromJson(jsonObj.toString(), HistoryBill.class);
                records.clear();
                records.addAll(bill.data.bill_history);
                // An empty result hides the list and shows the tip view instead, leaving any
                // earlier adapter attached but hidden.
                if (records.size() > 0) {
                    tv_tip.setVisibility(View.GONE);
                    lv_records.setVisibility(View.VISIBLE);
                    // A fresh adapter is built around the refilled list on every non-empty
                    // response.
                    adapter = new RecordAdapter(records);
                    lv_records.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                } else {
                    tv_tip.setVisibility(View.VISIBLE);
                    lv_records.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // Failures other than password errors hand the raw response to
            // ActivityUtils.processingAccountFreeze with hostContext.
            ActivityUtils.processingAccountFreeze(hostContext,jsonObj);
        }

        @Override
        public void requestPassWordError(int mark) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // A password error sends the user to LoginActivity.
            startActivity(new Intent(hostContext, LoginActivity.class));
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    };

    @Override
    public void initFragmentData() {
        preferences = BaseApplication.getSharedPrefs();
        userName = preferences.getString("username", "");
        password = preferences.getString("password", "");
        endDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
        startDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
        loginType = preferences.getString("type","");
    }

    /**
     * 加载指定日期范围内的账单数据
     */
    private void loadBills(String start,String end) {
        // A new dialog is made on each call and stored in the field, so the callback dismisses the
        // one from the most recent load.
        loadingDialog = new LoadingDialog(hostContext, R.style.transparentDialog2, "正在加载中…");
        loadingDialog.show();
        // Request parameters come from HistoryBillRequst with the stored credentials, the range
        // and the login type. The same bill-history URL is passed both to it and to OkhttpUtils.
        HashMap<String, String> map = HistoryBillRequst.HistoryBillRequst(userName, password, HttpUrl.billhistory, "4", start, end, loginType);
        // The result comes back through callBack, tagged with BILL_REQUEST_MARK.
        OkhttpUtils.getInstance().excuteOnUiThread(10,
                map, HttpUrl.billhistory, callBack, BILL_REQUEST_MARK, hostContext);
    }

    @Override
    public View createFragmentView() {
        rootView = View.inflate(hostContext, R.layout.fragment_nearlycustom, null);
        unbinder = ButterKnife.bind(this, rootView);

        String startYear = null, startMonth = null, startDay = null, endYear = null, endMonth = null, endDay = null;

        // Accepts dates with or without a trailing time part. Anything after the first space is
        // dropped before splitting on "-", so a yyyy-MM-dd HH:mm value gives the same three parts
        // as yyyy-MM-dd.
        if (!TextUtils.isEmpty(startDate)) {
            if (startDate.contains(" ")) {
                startYear = startDate.split(" ")[0].split("-")[0];
                startMonth = startDate.split(" ")[0].split("-")[1];
                startDay = startDate.split(" ")[0].split("-")[2];
            } else {
                startYear = startDate.split("-")[0];
                startMonth = startDate.split("-")[1];
                startDay = startDate.split("-")[2];
            }
        }

        if (!TextUtils.isEmpty(endDate)) {
            if (endDate.contains(" ")) {
                endYear = endDate.split(" ")[0].split("-")[0];
                endMonth = endDate.split(" ")[0].split("-")[1];
                endDay = endDate.split(" ")[0].split("-")[2];
            } else {
                endYear = endDate.split("-")[0];
                endMonth = endDate.split("-")[1];
                endDay = endDate.split("-")[2];
            }
        }
        mTvStarttime.setText(startYear + "-" + startMonth + "-" + startDay); //显示当前日期
        mTvEndtime.setText(endYear + "-" + endMonth + "-" + endDay);
        // The load reads back the displayed text rather than the fields, the same source the
        // pickers use later.
        loadBills(mTvStarttime.getText().toString().trim(),mTvEndtime.getText().toString().trim());

        lv_records.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(hostContext, BillDetailsActivity.class);
                // Uses the row position directly as an index into records, which holds exactly the
                // rows the adapter shows.
                intent.putExtra("date2", records.get(position).init_date);
                hostContext.startActivity(intent);
            }
        });
        return rootView;
    }

    @Override
    @OnClick({R.id.tv_starttime, R.id.tv_endtime})
    public void onClick(View view) {
        switch (view.getId()) {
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Last day picked in either calendar, in the calendar's year-month-day string form. Both
     * pickers share it, so reopening either one jumps to that month and highlights that day.
     */
    private String selectedDate = null; //日历弹框中选中的日期

    /**
     * Builds a fresh calendar dialog on each tap. Picking a day in the displayed month sets the
     * end date text and reloads, while days from neighbouring months only page the calendar.
     */
    private void showEndDatePicker() {
        View popupWindowView = LayoutInflater.from(hostContext).inflate(R.layout.pop_calendar2, null);
        final TextView calendar_month = (TextView) popupWindowView.findViewById(R.id.popupwindow_calendar_month);
        final KCalendar calendar = (KCalendar) popupWindowView.findViewById(R.id.popupwindow_calendar);
        calendar_month.setText(calendar.getCalendarYear() + "年" + calendar.getCalendarMonth() + "月");
        if (selectedDate != null) {
            // The year is the text before the first "-", and the month is the text between the
            // first and last "-".
            int year = Integer.parseInt(selectedDate.substring(0, selectedDate.indexOf("-")));
            int moth = Integer.parseInt(selectedDate.substring(selectedDate.indexOf("-") + 1, selectedDate.lastIndexOf("-")));
            calendar_month.setText(year + "年" + moth + "月");
            calendar.showCalendar(year, moth);
            calendar.setCalendarDayBgColor(selectedDate, R.drawable.calendar_date_focused);
        }
        //监听所选中的日期
        calendar.setOnCalendarClickListener(new KCalendar.OnCalendarClickListener() {
            @Override
            public void onCalendarClick(int row, int col, String dateFormat) {
                int moth = Integer.parseInt(dateFormat.substring(dateFormat.indexOf("-") + 1, dateFormat.lastIndexOf("-")));

                // Clicks on spill-over days from adjacent months page the calendar instead of
                // selecting. Viewing month 3 and clicking a day of month 2 gives 3-2=1, so it
                // pages back. Viewing month 1 and clicking month 12 gives 1-12=-11, also back.
                // Viewing month 12 and clicking month 1 gives 1-12=-11 in the second test, so it
                // pages forward.
                if (calendar.getCalendarMonth() - moth == 1
                        || calendar.getCalendarMonth() - moth == -11) { //跨年跳转
                    calendar.lastMonth();

                } else if (moth - calendar.getCalendarMonth() == 1
                        || moth - calendar.getCalendarMonth() == -11) {
                    calendar.nextMonth();
                } else {
                    // On a same-month click the highlight moves to this day, it becomes
                    // selectedDate, and the end text is rebuilt from its three parts.
                    calendar.removeAllBgColor();
                    calendar.setCalendarDayBgColor(dateFormat, R.drawable.calendar_date_focused);
                    selectedDate = dateFormat;
                    String date = selectedDate;
                    String[] dates = date.split("-");
                    String year = dates[0];
                    String month = dates[1];
                    String day = dates[2];
                    mTvEndtime.setText(year + "-" + month + "-" + day);
                    // Both fields take the picked day, but the request below uses the two
                    // displayed texts, so the start shown stays as it was.
                    startDate = date;
                    endDate = date;
                    loadBills(mTvStarttime.getText().toString().trim(), mTvEndtime.getText().toString().trim());
                    // endDateDialog is assigned only after this listener is registered. That works
                    // because a click can only arrive once the dialog is shown.
                    endDateDialog.dismiss();
                }
            }

        });
        //监听当前月份
        calendar.setOnCalendarDateChangedListener(new KCalendar.OnCalendarDateChangedListener() {
            @Override
            public void onCalendarDateChanged(int year, int month) {
                // Keeps the header in step whenever the calendar changes month, whether by the
                // arrows or by spill-over clicks.
                calendar_month.setText(year + "年" + month + "月");
            }
        });

        RelativeLayout previous = popupWindowView.findViewById(R.id.popupwindow_calendar_last_month);
        previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendar.lastMonth();
            }
        });
        RelativeLayout next = popupWindowView.findViewById(R.id.popupwindow_calendar_next_month);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendar.nextMonth();
            }
        });


        // DialogUtils.BottonDialog wraps the calendar view; the field keeps it so the click
        // listener can dismiss it.
        endDateDialog = DialogUtils.BottonDialog(hostContext, popupWindowView);
        endDateDialog.show();
    }

    /**
     * Mirrors showEndDatePicker but writes the start text instead. Both share selectedDate and the
     * same spill-over month logic, and the reload sends the new start with the end date currently
     * displayed.
     */
    private void showStartDatePicker() {
        View popupWindowView = LayoutInflater.from(hostContext).inflate(R.layout.pop_calendar2, null);
        final TextView calendar_month = (TextView) popupWindowView.findViewById(R.id.popupwindow_calendar_month);
        final KCalendar calendar = (KCalendar) popupWindowView.findViewById(R.id.popupwindow_calendar);
        calendar_month.setText(calendar.getCalendarYear() + "年" + calendar.getCalendarMonth() + "月");
        if (selectedDate != null) {
            int year = Integer.parseInt(selectedDate.substring(0, selectedDate.indexOf("-")));
            int moth = Integer.parseInt(selectedDate.substring(selectedDate.indexOf("-") + 1, selectedDate.lastIndexOf("-")));
            calendar_month.setText(year + "年" + moth + "月");
            calendar.showCalendar(year, moth);
            calendar.setCalendarDayBgColor(selectedDate, R.drawable.calendar_date_focused);
        }
        //监听所选中的日期
        calendar.setOnCalendarClickListener(new KCalendar.OnCalendarClickListener() {
            @Override
            public void onCalendarClick(int row, int col, String dateFormat) {
                int moth = Integer.parseInt(dateFormat.substring(dateFormat.indexOf("-") + 1, dateFormat.lastIndexOf("-")));

                if (calendar.getCalendarMonth() - moth == 1
                        || calendar.getCalendarMonth() - moth == -11) { //跨年跳转
                    calendar.lastMonth();

                } else if (moth - calendar.getCalendarMonth() == 1
                        || moth - calendar.getCalendarMonth() == -11) {
                    calendar.nextMonth();
                } else {
                    calendar.removeAllBgColor();
                    calendar.setCalendarDayBgColor(dateFormat, R.drawable.calendar_date_focused);
                    selectedDate = dateFormat;
                    String date = selectedDate;
                    String[] dates = date.split("-");
                    String year = dates[0];
                    String month = dates[1];
                    String day = dates[2];
                    mTvStarttime.setText(year + "-" + month + "-" + day); //显示当前日期

                    startDate = date;
                    endDate = date;
                    loadBills(mTvStarttime.getText().toString().trim(), mTvEndtime.getText().toString().trim());
                    startDateDialog.dismiss();
                }
            }

        });
        //监听当前月份
        calendar.setOnCalendarDateChangedListener(new KCalendar.OnCalendarDateChangedListener() {
            @Override
            public void onCalendarDateChanged(int year, int month) {
                calendar_month.setText(year + "年" + month + "月");
            }
        });

        RelativeLayout previous = popupWindowView.findViewById(R.id.popupwindow_calendar_last_month);
        previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendar.lastMonth();
            }
        });
        RelativeLayout next = popupWindowView.findViewById(R.id.popupwindow_calendar_next_month);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendar.nextMonth();
            }
        });


        startDateDialog = DialogUtils.BottonDialog(hostContext, popupWindowView);
        startDateDialog.show();
    }


    /**
     * Renders one row per BillHistoryItem from the list given at construction, which is the
     * fragment's records list.
     */
    private class RecordAdapter extends MyBaseAdapter {

        private ArrayList<HistoryBill.BillHistoryItem> items;

        public RecordAdapter(ArrayList<HistoryBill.BillHistoryItem> mList) {
            super(mList);
            this.items = mList;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Uses ViewHolder reuse: new rows are inflated and their three text views cached in
            // the tag, while recycled rows take the cached holder.
            ViewHolder holder = null;
            HistoryBill.BillHistoryItem history = items.get(position);
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = UIUtils.inflate(R.layout.item_history_records);
                holder.countView = convertView.findViewById(R.id.tv_danshu);
                holder.moneyView = convertView.findViewById(R.id.tv_money);
                holder.dateView = convertView.findViewById(R.id.tv_date);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.countView.setText("共" + history.num + "单");
            holder.dateView.setText(history.init_date);
            // The money string is parsed as a float and formatted with two decimals, so "12.5"
            // shows as "+12.50". A value that is not a number makes parseFloat throw
            // NumberFormatException.
            holder.moneyView.setText("+"+moneyFormat.format(Float.parseFloat(history.money)));
            return convertView;
        }

        class ViewHolder {
            TextView countView;
            TextView dateView;
            TextView moneyView;
        }
    }


    /**
     * Instance field read by RecordAdapter through the enclosing fragment. "#0.00" always prints
     * at least one integer digit and exactly two decimals.
     */
    private DecimalFormat moneyFormat = new DecimalFormat("#0.00");

}
