/*
 * Shows a merchant's balance history in one list, with a tab for the last 7, 15 or 30 days and a
 * custom date-range tab. Each tab click or date pick calls loadRecords or loadRecordsByRange,
 * which post to one of three endpoints chosen by the stored role_type. The shared callBack sends
 * the result to handleResponse, which refills the list belonging to whichever tab is selected and
 * attaches that tab's adapter. Tapping a row calls openRecordDetail, which picks an order or
 * withdrawal detail screen from the row's fields and the role. initData must run before initView,
 * because initView reads the startDate and endDate it sets.
 */
package com.velnora.lewaimai.shop.function.financial;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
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
import com.velnora.lewaimai.shop.bean.cbuy.CBalanceRecord;
import com.velnora.lewaimai.shop.bean.financial.BalanceRecord;
import com.velnora.lewaimai.shop.bean.financial.BalanceRecordRequst;
import com.velnora.lewaimai.shop.function.communitybuy.COrderDetailActivity;
import com.velnora.lewaimai.shop.function.groupbuy.GroupOrderDetailActivity;
import com.velnora.lewaimai.shop.function.takeout.OrderDetailActivity;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.DialogUtils;
import com.velnora.lewaimai.shop.util.KCalendar;
import com.velnora.lewaimai.shop.util.StringUtils;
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
 * The screen keeps one record list and one adapter per tab. selectedType tells handleResponse, the
 * row click listener and the tab handlers which pair is current.
 */
public class BalanceRecordActivity extends BaseActivity {


    /**
     * Tab codes. They are compared against selectedType and also passed as the range argument to
     * BalanceRecordRequst, so the request builder receives "1" to "4" rather than a day count.
     */
    static final String TYPE_DAY_7 = "1";
    static final String TYPE_DAY_15 = "2";
    static final String TYPE_DAY_30 = "3";
    static final String TYPE_CUSTOM = "4";

    /**
     * The only mark this screen passes to OkhttpUtils. requestSuccess acts only on responses
     * carrying it.
     */
    static final int REQUEST_MARK = 1;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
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
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.ll_activity_balance_record_custom)
    LinearLayout llActivityBalanceRecordCustom;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.lv_record)
    ListView lvRecord;
    @BindView(R.id.tv_starttime)
    TextView tvStarttime;
    @BindView(R.id.tv_endtime)
    TextView tvEndtime;
    /**
     * Footer inflated once in initView. handleResponse detaches it before swapping adapters and
     * attaches it again afterwards, so exactly one copy stays at the bottom of the list.
     */
    View footView;
    BalanceRecordAdapter adapterDay7;
    BalanceRecordAdapter adapterDay15;
    BalanceRecordAdapter adapterDay30;
    BalanceRecordAdapter adapterCustom;
    /**
     * Last day tapped in either date picker, kept as a year-month-day string. It is shared by both
     * pickers, so opening the start picker after choosing an end date jumps to the end date's
     * month and highlights it.
     */
    String selectedDate = null;
    Dialog startDateDialog;
    Dialog endDateDialog;
    String startDate;
    String endDate;
    LoadingDialog loadingDialog;
    String username;
    String password;
    String roleType;
    SharedPreferences prefs;
    /**
     * Backing lists handed to the four adapters. They are cleared and refilled in place rather
     * than replaced, so each adapter keeps pointing at the list it was built with.
     */
    ArrayList<BalanceRecord.DataBean> recordsDay7 = new ArrayList<>();
    ArrayList<BalanceRecord.DataBean> recordsDay15 = new ArrayList<>();
    ArrayList<BalanceRecord.DataBean> recordsDay30 = new ArrayList<>();
    ArrayList<BalanceRecord.DataBean> recordsCustom = new ArrayList<>();
    BalanceRecord balanceRecord;
    CBalanceRecord cBalanceRecord;
    /**
     * Code of the tab being shown. It is set to TYPE_DAY_7 at the end of initView; the row click
     * listener and handleResponse switch on it and would throw on null.
     */
    String selectedType;
    /**
     * "type" extra from the launching intent, forwarded unchanged into every request's parameters.
     */
    String entryType;
    Gson gson;
    /**
     * A single callback instance serves every request from this screen. Each outcome closes the
     * loading dialog when it is showing, so no path leaves the spinner up.
     */
    BaseCallBack callBack = new BaseCallBack() {

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {
                case REQUEST_MARK:
                    if (loadingDialog != null && loadingDialog.isShowing())
                        loadingDialog.dismiss();
                    handleResponse(jsonObj.toString());
                    break;
            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            if (loadingDialog != null && loadingDialog.isShowing())
                loadingDialog.dismiss();
            ActivityUtils.processingAccountFreeze(BalanceRecordActivity.this,jsonObj);
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {
            if (loadingDialog != null && loadingDialog.isShowing())
                loadingDialog.dismiss();
        }

        @Override
        public void requstJsonError(Object response, int mark, Exception e) {
            if (loadingDialog != null && loadingDialog.isShowing())
                loadingDialog.dismiss();
        }

        @Override
        public void requestPassWordError(int mark) {
            if (loadingDialog != null && loadingDialog.isShowing())
                loadingDialog.dismiss();
            startActivity(new Intent(BalanceRecordActivity.this, LoginActivity.class));
        }
    };


    /**
     * 请求数据
     */
    private void loadRecords(String date) {
        // The endpoint is chosen from role_type: "15" uses group_account_balance_info, "18" uses
        // c_balance_log, and any other value, including a missing one read as "", uses
        // getBalanceLog. The parameter set is the same apart from the URL. Start and end dates are
        // passed as empty strings, so the server relies on the tab code alone.
        loadingDialog.show();
        HashMap<String, String> params;
        if(!prefs.getString("role_type", "").equals("15")){
            if (!prefs.getString("role_type", "").equals("18")) {
                params = BalanceRecordRequst.BalanceRecordRequst(username, password, HttpUrl.getBalanceLog, date,"","",entryType);
                OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.getBalanceLog, callBack, REQUEST_MARK, this);
            } else {
                //社群团购
                params = BalanceRecordRequst.BalanceRecordRequst(username, password, HttpUrl.c_balance_log, date,"","",entryType);
                OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.c_balance_log, callBack, REQUEST_MARK, this);
            }
        }else{
            //团购
            params = BalanceRecordRequst.BalanceRecordRequst(username, password, HttpUrl.group_account_balance_info, date,"","",entryType);
            OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.group_account_balance_info, callBack, REQUEST_MARK, this);
        }


    }

    /**
     * Same endpoint selection as loadRecords, but it also forwards an explicit start and end date.
     * Callers pass TYPE_CUSTOM together with the text of the two date labels. The loading dialog
     * is shown before the request and is closed by callBack.
     */
    private void loadRecordsByRange(String date, String startDate, String endDate) {
        loadingDialog.show();
        HashMap<String, String> params;
        if(!prefs.getString("role_type", "").equals("15")){
            if (!prefs.getString("role_type", "").equals("18")) {
                params = BalanceRecordRequst.BalanceRecordRequst(username, password, HttpUrl.getBalanceLog, date,startDate,endDate,entryType);
                OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.getBalanceLog, callBack, REQUEST_MARK, this);
            } else {
                //社群团购
                params = BalanceRecordRequst.BalanceRecordRequst(username, password, HttpUrl.c_balance_log, date,startDate,endDate,entryType);
                OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.c_balance_log, callBack, REQUEST_MARK, this);
            }
        }else{
            //团购
            params = BalanceRecordRequst.BalanceRecordRequst(username, password, HttpUrl.group_account_balance_info, date,startDate,endDate,entryType);
            OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.group_account_balance_info, callBack, REQUEST_MARK, this);
        }
    }

    /**
     * 解析返回数据并显示到当前所选时间段的列表
     */
    private void handleResponse(String response) {
        // Role "18" responses are parsed as CBalanceRecord, whose rows sit under data.getDatas().
        // Every other role, "15" included, is parsed as BalanceRecord with rows under getData().
        // Both supply BalanceRecord.DataBean items, so the same adapters display either shape.
        if (!prefs.getString("role_type", "").equals("18")) {
            balanceRecord = gson.fromJson(response, BalanceRecord.class);
        } else {
            cBalanceRecord = gson.fromJson(response, CBalanceRecord.class);
        }
        // The footer is removed before setAdapter and added back at the end. Switching tabs
        // repeatedly therefore never stacks extra footers.
        lvRecord.removeFooterView(footView);
        // Only the selected tab's list is cleared and refilled; the other three keep their last
        // contents. setAdapter puts that tab's adapter on the ListView, and notifyDataSetChanged
        // redraws it with the new rows.
        switch (selectedType) {
            case TYPE_DAY_7:
                recordsDay7.clear();
                if (!prefs.getString("role_type", "").equals("18")) {
                    recordsDay7.addAll(balanceRecord.getData());
                } else {
                    recordsDay7.addAll(cBalanceRecord.data.getDatas());
                }
                lvRecord.setAdapter(adapterDay7);
                adapterDay7.notifyDataSetChanged();
                break;
            case TYPE_DAY_15:
                recordsDay15.clear();
                if (!prefs.getString("role_type", "").equals("18")) {
                    recordsDay15.addAll(balanceRecord.getData());
                } else {
                    recordsDay15.addAll(cBalanceRecord.data.getDatas());
                }
                lvRecord.setAdapter(adapterDay15);
                adapterDay15.notifyDataSetChanged();
                break;
            case TYPE_DAY_30:
                recordsDay30.clear();
                if (!prefs.getString("role_type", "").equals("18")) {
                    recordsDay30.addAll(balanceRecord.getData());
                } else {
                    recordsDay30.addAll(cBalanceRecord.data.getDatas());
                }
                lvRecord.setAdapter(adapterDay30);
                adapterDay30.notifyDataSetChanged();
                break;
            case TYPE_CUSTOM:
                recordsCustom.clear();
                if (!prefs.getString("role_type", "").equals("18")) {
                    recordsCustom.addAll(balanceRecord.getData());
                } else {
                    recordsCustom.addAll(cBalanceRecord.data.getDatas());
                }
                lvRecord.setAdapter(adapterCustom);
                adapterCustom.notifyDataSetChanged();
                break;
        }
        // The footer is added as non-selectable. Because it is the only extra view and it sits
        // after the data, a clicked row's position equals its index in the record list.
        lvRecord.addFooterView(footView, null, false);
    }


    @Override
    public void initData() {
        // Credentials and role come from the application-wide preferences. roleType is cached
        // here, but most branches read role_type from prefs again at the point of use.
        prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        roleType = prefs.getString("role_type", "");

        gson = new Gson();

        // The type extra may be absent, in which case entryType is null and is passed to the
        // request builder as null.
        entryType = getIntent().getStringExtra("type");
        System.out.println("测试type:" + entryType);

        // Both dates start at today in yyyy-MM-dd form. This gives the custom range a one-day
        // default before the user picks anything.
        startDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
        endDate = startDate;

    }

    @Override
    public void initView() {
        // The layout must be set and ButterKnife bound before any @BindView field is touched
        // below.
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

        // The start/end date row is hidden until the custom tab is chosen.
        llActivityBalanceRecordCustom.setVisibility(View.GONE);
        loadingDialog = new LoadingDialog(this, R.style.transparentDialog2, "正在加载中…");

        // Splits startDate and endDate into year, month and day. The part before a space is used
        // when a time is appended, and the whole string otherwise. If a date is empty its three
        // parts stay null, and the label then reads "null-null-null".
        String startYear = null, startMonth = null, startDay = null, endYear = null, endMonth = null, endDay = null;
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


        // These labels are more than a display: every custom-range request reads its start and end
        // dates from their text.
        tvStarttime.setText(startYear + "-" + startMonth + "-" + startDay);
        tvEndtime.setText(endYear + "-" + endMonth + "-" + endDay);

        // tvTip is shown in place of the list while the current adapter reports zero rows.
        lvRecord.setEmptyView(tvTip);
        footView = View.inflate(this, R.layout.foot_view, null);
        // The footer is attached before the first setAdapter call. handleResponse repeats the
        // remove-then-add step on every response.
        lvRecord.addFooterView(footView, null, false);
        adapterDay7 = new BalanceRecordAdapter(this, recordsDay7);
        adapterDay15 = new BalanceRecordAdapter(this, recordsDay15);
        adapterDay30 = new BalanceRecordAdapter(this, recordsDay30);
        adapterCustom = new BalanceRecordAdapter(this, recordsCustom);
        // Routes a row tap to openRecordDetail with the list of the current tab. The position can
        // be used directly as an index because only a trailing, non-selectable footer is added.
        lvRecord.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
                switch (selectedType) {
                    case TYPE_DAY_7:
                        openRecordDetail(recordsDay7, position);
                        break;
                    case TYPE_DAY_15:
                        openRecordDetail(recordsDay15, position);
                        break;
                    case TYPE_DAY_30:
                        openRecordDetail(recordsDay30, position);
                        break;
                    case TYPE_CUSTOM:
                        openRecordDetail(recordsCustom, position);
                        break;
                }

            }
        });
        // The 7-day tab is the initial state. It matches the tab colours set in the layout, and
        // its request fills recordsDay7 when the response arrives.
        selectedType = TYPE_DAY_7;
        loadRecords(TYPE_DAY_7);

    }

    /**
     * Builds at most one intent from the tapped row. For roles other than "15" and "18", an income
     * row (balanceType "0") opens an order detail only in two cases. The first is role "1" with
     * change_type "1", which opens OrderDetailActivity keyed by change_cause. The second is role
     * "6" with order_type 1, 2, 4, 8 or 9, which opens AreaOrderDetailsActivity with order_no. Any
     * other row, for example role "6" with order_type "3", leaves the intent null and the tap does
     * nothing.
     */
    private void openRecordDetail(ArrayList<BalanceRecord.DataBean> records, int position) {
        //跳转订单详情
        Intent intent = null;
        if (!prefs.getString("role_type", "").equals("15")){
            if (!prefs.getString("role_type", "").equals("18")) {
                //普通版本
                if ("0".equals(records.get(position).getBalanceType())) {
                    //入账
                    //1-外卖；2-跑腿；3-团购；4-同城；5-提现；6-充值；7-会员充值
                    if ("1".equals(roleType) && "1".equals(records.get(position).getChange_type())) {
                        //如果是外卖订单
                        intent = new Intent(this, OrderDetailActivity.class);
                        // For this case the order id travels in change_cause rather than order_id.
                        intent.putExtra("orderId", records.get(position).getChange_cause());

                    }else if("6".equals(roleType) && records.get(position).getOrder_type() != null){
                        //1-外卖；2-跑腿；4-同城；8-跑腿小费；9-同城续费；
                        switch (records.get(position).getOrder_type()) {
                            // Only these five order types have an area order detail screen. Every
                            // other value falls out of the switch with no intent.
                            case "1":
                            case "2":
                            case "4":
                            case "8":
                            case "9":
                                intent = new Intent(this,AreaOrderDetailsActivity.class);
                                intent.putExtra("orderType",records.get(position).getOrder_type());
                                intent.putExtra("orderId",records.get(position).getOrder_no());//订单编号
                                break;
                        }


                    }
                } else {
                    //提现
                    intent = new Intent(this, WithdrawalDetailsActivity.class);
                    // Any row whose balanceType is not "0" is treated as a withdrawal, and
                    // change_cause becomes the log id.
                    intent.putExtra("log_id", records.get(position).getChange_cause());

                }
            } else {
                //社群团购
                if ("1".equals(records.get(position).getChange_type())) {
                    //入账
                    intent = new Intent(this, COrderDetailActivity.class);
                    // Roles "18" and "15" key both the order and the withdrawal screens by
                    // order_id. change_type "1" means income here, and any other value opens the
                    // withdrawal detail.
                    intent.putExtra("id", records.get(position).getOrder_id());
                } else {
                    //出账
                    intent = new Intent(this, WithdrawalDetailsActivity.class);
                    intent.putExtra("log_id", records.get(position).getOrder_id());
                }
            }
        }else{
            //团购版
            if ("1".equals(records.get(position).getChange_type())) {
                //入账
                intent = new Intent(this, GroupOrderDetailActivity.class);
                // Same rule as the "18" branch, but income opens the group-buy order detail.
                intent.putExtra("id", records.get(position).getOrder_id());
            } else {
                //出账
                intent = new Intent(this, WithdrawalDetailsActivity.class);
                intent.putExtra("log_id", records.get(position).getOrder_id());
            }
        }

        // A null intent means the row has no detail screen, so nothing is started.
        if (intent != null) {
            startActivity(intent);
        }

    }

    /**
     * Each tab handler runs only when that tab is not already selected, so a repeated tap sends no
     * second request. It highlights the tapped tab in green with white text, resets the other
     * three, sets selectedType and then requests data. Setting selectedType before the request
     * ensures the response fills the right list.
     */
    @OnClick({R.id.tv_day_7, R.id.tv_day_15, R.id.tv_day_30, R.id.tv_day_custom, R.id.tv_starttime, R.id.tv_endtime})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_day_7:
                if (!TYPE_DAY_7.equals(selectedType)) {
                    tvDay7.setBackgroundColor(ContextCompat.getColor(this, R.color.green));
                    tvDay15.setBackgroundColor(ContextCompat.getColor(this, R.color.translucence));
                    tvDay30.setBackgroundColor(ContextCompat.getColor(this, R.color.translucence));
                    tvDayCustom.setBackgroundColor(ContextCompat.getColor(this, R.color.translucence));

                    tvDay7.setTextColor(ContextCompat.getColor(this, R.color.white));
                    tvDay15.setTextColor(ContextCompat.getColor(this, R.color.green));
                    tvDay30.setTextColor(ContextCompat.getColor(this, R.color.green));
                    tvDayCustom.setTextColor(ContextCompat.getColor(this, R.color.green));
                    // The date range row is hidden for the fixed-length tabs.
                    llActivityBalanceRecordCustom.setVisibility(View.GONE);
                    selectedType = TYPE_DAY_7;
                    loadRecords(TYPE_DAY_7);
                }
                break;
            case R.id.tv_day_15:
                if (!TYPE_DAY_15.equals(selectedType)) {

                    tvDay15.setBackgroundColor(ContextCompat.getColor(this, R.color.green));
                    tvDay7.setBackgroundColor(ContextCompat.getColor(this, R.color.translucence));
                    tvDay30.setBackgroundColor(ContextCompat.getColor(this, R.color.translucence));
                    tvDayCustom.setBackgroundColor(ContextCompat.getColor(this, R.color.translucence));

                    tvDay15.setTextColor(ContextCompat.getColor(this, R.color.white));
                    tvDay7.setTextColor(ContextCompat.getColor(this, R.color.green));
                    tvDay30.setTextColor(ContextCompat.getColor(this, R.color.green));
                    tvDayCustom.setTextColor(ContextCompat.getColor(this, R.color.green));
                    llActivityBalanceRecordCustom.setVisibility(View.GONE);
                    selectedType = TYPE_DAY_15;

                    loadRecords(TYPE_DAY_15);
                }
                break;
            case R.id.tv_day_30:
                if (!TYPE_DAY_30.equals(selectedType)) {

                    tvDay30.setBackgroundColor(ContextCompat.getColor(this, R.color.green));
                    tvDay7.setBackgroundColor(ContextCompat.getColor(this, R.color.translucence));
                    tvDay15.setBackgroundColor(ContextCompat.getColor(this, R.color.translucence));
                    tvDayCustom.setBackgroundColor(ContextCompat.getColor(this, R.color.translucence));

                    tvDay30.setTextColor(ContextCompat.getColor(this, R.color.white));
                    tvDay7.setTextColor(ContextCompat.getColor(this, R.color.green));
                    tvDay15.setTextColor(ContextCompat.getColor(this, R.color.green));
                    tvDayCustom.setTextColor(ContextCompat.getColor(this, R.color.green));
                    llActivityBalanceRecordCustom.setVisibility(View.GONE);
                    selectedType = TYPE_DAY_30;
                    loadRecords(TYPE_DAY_30);
                }
                break;
            case R.id.tv_day_custom:
                if (!TYPE_CUSTOM.equals(selectedType)) {

                    tvDayCustom.setBackgroundColor(ContextCompat.getColor(this, R.color.green));
                    tvDay7.setBackgroundColor(ContextCompat.getColor(this, R.color.translucence));
                    tvDay15.setBackgroundColor(ContextCompat.getColor(this, R.color.translucence));
                    tvDay30.setBackgroundColor(ContextCompat.getColor(this, R.color.translucence));
                    tvDayCustom.setTextColor(ContextCompat.getColor(this, R.color.white));
                    tvDay7.setTextColor(ContextCompat.getColor(this, R.color.green));
                    tvDay15.setTextColor(ContextCompat.getColor(this, R.color.green));
                    tvDay30.setTextColor(ContextCompat.getColor(this, R.color.green));
                    // The date row is shown before the range request, so the user can see the
                    // dates being queried.
                    llActivityBalanceRecordCustom.setVisibility(View.VISIBLE);

                    selectedType = TYPE_CUSTOM;
                    // The range comes from the label text, which defaults to today for both ends.
                    // The first switch to this tab therefore queries a single day.
                    loadRecordsByRange(TYPE_CUSTOM,tvStarttime.getText().toString().trim(), tvEndtime.getText().toString().trim());
                }
                break;
            case R.id.tv_starttime:
                showStartDatePicker();
                break;
            case R.id.tv_endtime:
                showEndDatePicker();
                break;
        }
    }

    /**
     * Opens a bottom-sheet calendar for the end date. Choosing a day writes it to tvEndtime and
     * immediately re-queries with the current start label. The dialog reference is stored in
     * endDateDialog so the click listener can close it.
     */
    private void showEndDatePicker() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_calendar2, null);
        final TextView month = (TextView) view.findViewById(R.id.popupwindow_calendar_month);
        final KCalendar calendar = (KCalendar) view.findViewById(R.id.popupwindow_calendar);
        month.setText(calendar.getCalendarYear() + "年" + calendar.getCalendarMonth() + "月");
        // Restores the month and highlight of the last pick, read from selectedDate's first two
        // hyphen-separated fields. With selectedDate null, the calendar opens at its own current
        // month.
        if (selectedDate != null) {
            int year = Integer.parseInt(selectedDate.substring(0, selectedDate.indexOf("-")));
            int monthL = Integer.parseInt(selectedDate.substring(selectedDate.indexOf("-") + 1, selectedDate.lastIndexOf("-")));
            month.setText(year + "年" + monthL + "月");
            calendar.showCalendar(year, monthL);
            calendar.setCalendarDayBgColor(selectedDate, R.drawable.calendar_date_focused);
        }

        calendar.setOnCalendarClickListener(new KCalendar.OnCalendarClickListener() {

            @Override
            public void onCalendarClick(int row, int col, String dateFormat) {
                // monthPlus is the month number of the tapped cell, taken from between the first
                // and last hyphen of dateFormat.
                int monthPlus = Integer.parseInt(dateFormat.substring(dateFormat.indexOf("-") + 1, dateFormat.lastIndexOf("-")));

                // The grid shows spill-over days from the neighbouring months. A tap on one of
                // them turns the page instead of selecting it. If the calendar shows month 3 and
                // month 2 is tapped, 3 − 2 = 1 and it pages back. If it shows month 1 and month 12
                // is tapped, 1 − 12 = −11 and it also pages back. Showing 12 with 1 tapped gives 1
                // − 12 = −11 in the second test, so it pages forward.
                if (calendar.getCalendarMonth() - monthPlus == 1 || calendar.getCalendarMonth() - monthPlus == -11) {
                    calendar.lastMonth();

                } else if (monthPlus - calendar.getCalendarMonth() == 1 || monthPlus - calendar.getCalendarMonth() == -11) {
                    calendar.nextMonth();

                } else {
                    // Only a day in the displayed month gets here. The old highlight is cleared so
                    // that only one day stays marked.
                    calendar.removeAllBgColor();
                    calendar.setCalendarDayBgColor(dateFormat, R.drawable.calendar_date_focused);
                    selectedDate = dateFormat;//最后返回给全局 date
                    String years = dateFormat.split("-")[0];
                    String months = dateFormat.split("-")[1];
                    String days = dateFormat.split("-")[2];
                    tvEndtime.setText(years + "-" + months + "-" + days);
                    // Both fields take the tapped day. The request below does not read them; it
                    // uses the two label texts.
                    startDate = dateFormat;
                    endDate = dateFormat;

                    // The request goes out before the dialog is dismissed. The result fills
                    // recordsCustom only if selectedType is still TYPE_CUSTOM when it arrives.
                    loadRecordsByRange(TYPE_CUSTOM,tvStarttime.getText().toString().trim(), tvEndtime.getText().toString().trim());
                    endDateDialog.dismiss();
                }

            }
        });

        calendar.setOnCalendarDateChangedListener(new KCalendar.OnCalendarDateChangedListener() {
            @Override
            public void onCalendarDateChanged(int year, int calendarMonth) {
                month.setText(year + "年" + calendarMonth + "月");
            }
        });
        RelativeLayout lastMonth = (RelativeLayout) view.findViewById(R.id.popupwindow_calendar_last_month);
        lastMonth.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                calendar.lastMonth();

            }
        });
        RelativeLayout nextMonth = (RelativeLayout) view.findViewById(R.id.popupwindow_calendar_next_month);
        nextMonth.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                calendar.nextMonth();

            }
        });


        endDateDialog = DialogUtils.BottonDialog(this, view);
        endDateDialog.show();
    }

    /**
     * Mirror of showEndDatePicker for the start date. The tapped day goes to tvStarttime, the
     * range is re-queried with the current end label, and startDateDialog is closed.
     */
    private void showStartDatePicker() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_calendar2, null);
        final TextView month = (TextView) view.findViewById(R.id.popupwindow_calendar_month);
        final KCalendar calendar = (KCalendar) view.findViewById(R.id.popupwindow_calendar);
        month.setText(calendar.getCalendarYear() + "年" + calendar.getCalendarMonth() + "月");
        // The same selectedDate restore is used as in the end picker, so both pickers open on
        // whichever day was chosen last in either of them.
        if (selectedDate != null) {
            int year = Integer.parseInt(selectedDate.substring(0, selectedDate.indexOf("-")));
            int monthL = Integer.parseInt(selectedDate.substring(selectedDate.indexOf("-") + 1, selectedDate.lastIndexOf("-")));
            month.setText(year + "年" + monthL + "月");
            calendar.showCalendar(year, monthL);
            calendar.setCalendarDayBgColor(selectedDate, R.drawable.calendar_date_focused);
        }

        calendar.setOnCalendarClickListener(new KCalendar.OnCalendarClickListener() {

            @Override
            public void onCalendarClick(int row, int col, String dateFormat) {
                // Same month arithmetic as the end picker. A difference of 1 or −11 between the
                // shown month and the tapped month pages the calendar instead of choosing the day.
                int monthPlus = Integer.parseInt(dateFormat.substring(dateFormat.indexOf("-") + 1, dateFormat.lastIndexOf("-")));

                if (calendar.getCalendarMonth() - monthPlus == 1 || calendar.getCalendarMonth() - monthPlus == -11) {
                    calendar.lastMonth();

                } else if (monthPlus - calendar.getCalendarMonth() == 1 || monthPlus - calendar.getCalendarMonth() == -11) {
                    calendar.nextMonth();

                } else {
                    calendar.removeAllBgColor();
                    calendar.setCalendarDayBgColor(dateFormat, R.drawable.calendar_date_focused);
                    selectedDate = dateFormat;//最后返回给全局 date
                    String years = dateFormat.split("-")[0];
                    String months = dateFormat.split("-")[1];
                    String days = dateFormat.split("-")[2];
                    tvStarttime.setText(years + "-" + months + "-" + days);
                    startDate = dateFormat;
                    endDate = dateFormat;

                    loadRecordsByRange(TYPE_CUSTOM,tvStarttime.getText().toString().trim(), tvEndtime.getText().toString().trim());
                    startDateDialog.dismiss();
                }

            }
        });

        calendar.setOnCalendarDateChangedListener(new KCalendar.OnCalendarDateChangedListener() {
            @Override
            public void onCalendarDateChanged(int year, int calendarMonth) {
                month.setText(year + "年" + calendarMonth + "月");
            }
        });
        RelativeLayout lastMonth = (RelativeLayout) view.findViewById(R.id.popupwindow_calendar_last_month);
        lastMonth.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                calendar.lastMonth();

            }
        });
        RelativeLayout nextMonth = (RelativeLayout) view.findViewById(R.id.popupwindow_calendar_next_month);
        nextMonth.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                calendar.nextMonth();

            }
        });


        startDateDialog = DialogUtils.BottonDialog(this, view);
        startDateDialog.show();
    }


    /**
     * Inner, non-static adapter. It reads prefs and roleType from the enclosing activity to decide
     * the money field, colours and labels. Each instance displays the list it was constructed
     * with, and handleResponse mutates that list in place.
     */
    public class BalanceRecordAdapter extends BaseAdapter {

        private Context context;
        private ArrayList<BalanceRecord.DataBean> records;

        public BalanceRecordAdapter(Context context, ArrayList<BalanceRecord.DataBean> records) {
            this.context = context;
            this.records = records;
        }

        @Override
        public int getCount() {
            // A null list counts as empty, which lets the ListView show tvTip.
            return records != null ? records.size() : 0;
        }

        @Override
        public Object getItem(int arg0) {
            return null;
        }

        @Override
        public long getItemId(int arg0) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup arg2) {
            ViewHolder holder;
            // Standard view recycling: a new row is inflated only when there is no convertView.
            // The ViewHolder saved in the tag skips the findViewById lookups on later binds.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_balance_record, null);
                holder.dateText = (TextView) convertView.findViewById(R.id.tv_date);
                holder.timeText = (TextView) convertView.findViewById(R.id.tv_time);
                holder.typeText = (TextView) convertView.findViewById(R.id.tv_type);
                holder.moneyText = (TextView) convertView.findViewById(R.id.tv_money);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // change_date is expected to hold a date and a time separated by a space. The first
            // part goes to the date label and the second to the time label, and a value without a
            // space has no index 1.
            String[] dateAndTime = records.get(position).getChange_date().split(" ");
            holder.dateText.setText(dateAndTime[0]);
            holder.timeText.setText(dateAndTime[1]);
            // Role "18" rows show change_money; every other role shows balancelog.
            if (!prefs.getString("role_type", "").equals("18")) {
                holder.moneyText.setText(records.get(position).getBalancelog());
            } else {
                holder.moneyText.setText(records.get(position).getChange_money());
            }
            StringBuilder type = new StringBuilder();

            // Builds the type label. For roles other than "15" and "18", an income row with a
            // non-empty order_type gets a bracketed order kind before the word, unless roleType is
            // "1". For example, order_type "2" with balanceType "0" and role "6" gives "(跑腿) 入账".
            if(!prefs.getString("role_type", "").equals("15")){
                if (!prefs.getString("role_type", "").equals("18")) {
                    // An order_type outside 1 to 10 still adds the brackets, giving "() 入账".
                    if (!StringUtils.isEmpty(records.get(position).getOrder_type()) && "0".equals(records.get(position).getBalanceType()) && !"1".equals(roleType)) {
                        type.append("(");
                        switch (records.get(position).getOrder_type()) {
                            case "1":
                                type.append("外卖");
                                break;
                            case "2":
                                type.append("跑腿");
                                break;
                            case "3":
                                type.append("团购");
                                break;
                            case "4":
                                type.append("同城");
                                break;
                            case "5":
                                type.append("提现");
                                break;
                            case "6":
                                type.append("充值");
                                break;
                            case "7":
                                type.append("会员充值");
                                break;
                            case "8":
                                type.append("跑腿小费");
                                break;
                            case "9":
                                type.append("同城续费");
                                break;
                            case "10":
                                type.append("同城配送");
                                break;
                        }
                        type.append(")");
                        type.append(" ");
                    }

                    // Income rows get dark grey money text (#333333). All other rows are labelled
                    // 提现 and shown in orange (#F46525).
                    if ("0".equals(records.get(position).getBalanceType())) {
                        holder.moneyText.setTextColor(Color.parseColor("#333333"));
                        type.append("入账");
                        holder.typeText.setText(type.toString());
                    } else {
                        holder.moneyText.setTextColor(Color.parseColor("#F46525"));
                        type.append("提现");
                        holder.typeText.setText(type.toString());
                    }
                } else {
                    // For role "18", change_type "1" marks income, with a fixed community
                    // group-buy prefix. The colour rule is the same as above.
                    if ("1".equals(records.get(position).getChange_type())) {
                        type.append("(").append("社群团购订单").append(")").append(" ");

                        holder.moneyText.setTextColor(Color.parseColor("#333333"));
                        type.append("入账");
                        holder.typeText.setText(type.toString());
                    } else {
                        holder.moneyText.setTextColor(Color.parseColor("#F46525"));
                        type.append("提现");
                        holder.typeText.setText(type.toString());
                    }
                }
            }else{
                //团购
                if ("1".equals(records.get(position).getChange_type())) {
                    // For role "15", the prefix is the fixed group-buy order text. Every non-"1"
                    // change_type is shown as a withdrawal.
                    type.append("(").append("团购订单").append(")").append(" ");

                    holder.moneyText.setTextColor(Color.parseColor("#333333"));
                    type.append("入账");
                    holder.typeText.setText(type.toString());
                } else {
                    holder.moneyText.setTextColor(Color.parseColor("#F46525"));
                    type.append("提现");
                    holder.typeText.setText(type.toString());
                }
            }


            // The same view is returned whether it was freshly inflated or recycled; every label
            // it shows has just been rebound.
            return convertView;
        }

        /**
         * Holds the four labels of one row. It is kept in the row view's tag so getView can reuse
         * them.
         */
        class ViewHolder {
            TextView dateText;
            TextView timeText;
            TextView typeText;
            TextView moneyText;
        }

    }


}
