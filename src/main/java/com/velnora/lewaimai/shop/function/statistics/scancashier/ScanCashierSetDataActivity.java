/*
 * Lets the user pick a start time, end time, shop and cashier account, checks them, and opens
 * either an order-count or a sales detail screen with the choices as extras. initData sets a
 * default range and requests the shop list. The handler's success branch then fills shops, the
 * flat account list and the per-shop account map that the pickers read. A tapped row in the shop
 * or account dialog only goes into the shopId/shopName or accountId/accountName fields; confirm
 * copies it into the text and tag of shopView or operatorView. The submit button reads those tags,
 * not the fields, so a shop must be confirmed before submitting.
 */
package com.velnora.lewaimai.shop.function.statistics.scancashier;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tencent.bugly.crashreport.CrashReport;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.listener.NavigationOptionListener;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseHandler;
import com.velnora.lewaimai.shop.bean.NormalRequest;
import com.velnora.lewaimai.shop.bean.statistics.StatisticsScanResponse;
import com.velnora.lewaimai.shop.function.statistics.scancashier.adapter.AccountListAdapter;
import com.velnora.lewaimai.shop.function.statistics.scancashier.adapter.ShopListAdapter;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.DialogUtil;
import com.velnora.lewaimai.shop.util.HttpRequester;
import com.velnora.lewaimai.shop.util.StringUtil;
import com.velnora.lewaimai.shop.util.ToastUtil;
import com.velnora.lewaimai.shop.widget.LoadingDialog;
import com.velnora.lewaimai.shop.widget.Navigation;
import com.velnora.lewaimai.shop.widget.wheeltime.WheelTimeBuilder;
import com.velnora.lewaimai.shop.widget.wheeltime.WheelTimePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ScanCashierSetDataActivity extends BaseActivity implements NavigationOptionListener {

    private SharedPreferences preferences;

    private String username;
    private String password;
    /**
     * Holds the shop last tapped in the dialog, whether or not it was confirmed; the confirmed id
     * is kept in shopView's tag.
     */
    private String shopId;
    private String shopName;
    /**
     * Holds the account last tapped in the account dialog; the confirmed id is kept in
     * operatorView's tag.
     */
    private String accountId;
    private String accountName;
    private String startTime;
    private String endTime;

    private ArrayList<StatisticsScanResponse.StatisticsScanShop> shops;
    private ArrayList<StatisticsScanResponse.StatisticsScanAccount> accounts;
    /**
     * Maps each shop id to the accounts whose bind_shop_id equals it. bindAccountsToShops gives
     * every shop in a response an entry, which may be an empty list.
     */
    private Map<String, ArrayList<StatisticsScanResponse.StatisticsScanAccount>> accountsByShop;

    private TextView shopView;
    private TextView operatorView;
    private TextView startTimeView;
    private TextView endTimeView;

    private Dialog shopDialog;
    private Dialog accountDialog;

    private ShopListAdapter shopAdapter;
    private AccountListAdapter accountAdapter;
    /**
     * Set by loadShops; each handler callback dismisses it if it is set.
     */
    private Dialog loadingDialog;

    private String statisticsType = "0"; // "0" 订单笔数, "1" 营业额

    @Override
    public void initView() {
        setContentView(R.layout.activity_scan_cashier_order_statistics);

        Navigation navigation = (Navigation) findViewById(R.id.navigation);
        navigation.setNavigationOptionListener(this);

        Intent intent = getIntent();
        // A missing extra leaves this null. No title is then set, and the submit button routes to
        // the sales screen, as it does for any value other than "0".
        statisticsType = intent.getStringExtra("statistics_type");
        if ("0".equals(statisticsType)) {
            navigation.setTitle("扫码收款订单统计");
        } else if ("1".equals(statisticsType)) {
            navigation.setTitle("扫码收款营业额统计");
        }

        navigation.setOptionVisible(false);

        findViewById(R.id.ll_order_start_time).setOnClickListener(this);
        findViewById(R.id.ll_order_end_time).setOnClickListener(this);
        findViewById(R.id.ll_cashier_operator).setOnClickListener(this);
        findViewById(R.id.ll_cashier_shop).setOnClickListener(this);
        findViewById(R.id.bt_statistics).setOnClickListener(this);

        startTimeView = (TextView) findViewById(R.id.tv_order_start_time);
        // startTime and endTime come from initData. After this the views hold the editable values,
        // and the fields are not read again.
        startTimeView.setText(startTime);
        endTimeView = (TextView) findViewById(R.id.tv_order_end_time);
        endTimeView.setText(endTime);

        operatorView = (TextView) findViewById(R.id.tv_cashier_operator);
        shopView = (TextView) findViewById(R.id.tv_cashier_shop);
    }

    @Override
    public void initData() {
        preferences = BaseApplication.getPreferences();

        username = preferences.getString("username", "");
        password = preferences.getString("password", "");

        shops = new ArrayList<>();
        accounts = new ArrayList<>();
        accountsByShop = new HashMap<>();

        // End defaults to the current minute and start to midnight of the same day. For example,
        // at 14:37 the range is today 00:00 to today 14:37, which passes both submit checks.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = new Date(System.currentTimeMillis());
        endTime = simpleDateFormat.format(date);

        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        date = new Date(System.currentTimeMillis());
        startTime = simpleDateFormat.format(date) + " 00:00";

        // The reply arrives on the handler with id 123.
        loadShops();
    }

    public void initListeners() {

    }

    public void onDataReady() {

    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.ll_order_start_time:
                showTimePicker(startTimeView);
                break;
            case R.id.ll_order_end_time:
                showTimePicker(endTimeView);
                break;
            case R.id.ll_cashier_operator:
                // With no shop confirmed, every account is offered. Otherwise only the accounts
                // mapped to the shopId field are offered, and nothing opens when that shop has no
                // map entry.
                if (StringUtil.isEmpty(shopView.getText().toString())) {// 未选择门店
                    showAccountDialog(accounts);
                } else {
                    ArrayList<StatisticsScanResponse.StatisticsScanAccount> list = accountsByShop.get(shopId);
                    if (list != null) {
                        showAccountDialog(list);
                    }
                }
                break;
            case R.id.ll_cashier_shop:
                // The dialog opens only after the shop list has loaded with at least one shop.
                if (shops != null && shops.size() > 0) {
                    showShopDialog();
                }
                break;
            case R.id.bt_statistics:
                // Checks run in order and stop at the first failure: both times present, end not
                // before start, span under 31 days. The shop check comes last, after the intent is
                // built.
                if (TextUtils.isEmpty(startTimeView.getText().toString().trim())) {
                    ToastUtil.show("请选择开始时间");
                } else if (TextUtils.isEmpty(endTimeView.getText().toString().trim())) {
                    ToastUtil.show("请选择结束时间");
                } else if (!isEndAfterStart(endTimeView.getText().toString().trim(), startTimeView.getText().toString().trim())) {
                    ToastUtil.show("结束时间需要大于开始时间！");
                } else if (!isWithinMonth(endTimeView.getText().toString().trim(), startTimeView.getText().toString().trim())) {
                    ToastUtil.show("统计周期不能超过31天！");
                } else {
                    if ("0".equals(statisticsType)) {
                        intent = new Intent(ScanCashierSetDataActivity.this, CashierOrderDetailStatisticsActivity.class);
                    } else {
                        intent = new Intent(ScanCashierSetDataActivity.this, CashierSalesDetailStatisticsActivity.class);
                    }
                    // Seconds are appended so the extras read yyyy-MM-dd HH:mm:ss; for example "…
                    // 00:00" becomes "… 00:00:00".
                    intent.putExtra("start_time", startTimeView.getText().toString().trim() + ":00");
                    intent.putExtra("end_time", endTimeView.getText().toString().trim() + ":00");
                    // Tags are set only by the dialogs' confirm buttons, so these are the
                    // confirmed choices.
                    String shopId = (String) shopView.getTag();
                    String shopName = shopView.getText().toString();
                    String employeeId = (String) operatorView.getTag();
                    if (StringUtil.isEmpty(shopId)) {
                        ToastUtil.show("请选择店铺");
                        return;
                    }
                    intent.putExtra("shop_id", "" + shopId);
                    intent.putExtra("shop_name", "" + shopName);
                    // With no account confirmed the tag is null, and string concatenation sends
                    // the text "null".
                    intent.putExtra("employee_id", "" + employeeId);
                    startActivity(intent);
                }
                break;
        }

    }

    /**
     * Receives the callbacks for requests sent with it. The id passed to HttpRequester picks the
     * branch in onSuccess.
     */
    private Handler handler = new BaseHandler(this) {
        Gson gson = new Gson();

        @Override
        public void onError(Message msg, Exception error) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }

            // Attaches the request url, raw response text and stored username to a Bugly crash
            // report, then posts the exception. Any failure while reporting is swallowed.
            try {
                Bundle data = msg.getData();
                CrashReport.putUserData(ScanCashierSetDataActivity.this, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(ScanCashierSetDataActivity.this, "url", data.getString("url"));
                CrashReport.putUserData(ScanCashierSetDataActivity.this, "content", msg.obj + "");
                CrashReport.putUserData(ScanCashierSetDataActivity.this, "username", BaseApplication.getPreferences().getString("username", ""));
                CrashReport.postCatchedException(error);

            } catch (Exception e) {
            }
        }

        @Override
        public void onComplete(Message msg) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }

        @Override
        public void onSuccess(JSONObject responseObj, int id) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }

            switch (id) {
                case 123: { //加载店铺数据
                    // Shops are appended to the existing list. Accounts are added and mapped only
                    // when the shop list is non-empty and the account list is present.
                    StatisticsScanResponse response = gson.fromJson(responseObj.toString(), StatisticsScanResponse.class);
                    if (response.data.shop != null && response.data.shop.size() > 0) {
                        shops.addAll(response.data.shop);
                        if (response.data.shop != null && response.data.account != null) {
                            accounts.addAll(response.data.account);
                            bindAccountsToShops(response.data.shop, response.data.account);
                        }
                    }
                    break;
                }

            }
        }

        @Override
        public void onFailure(JSONObject responseObj, int id) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }

        }

        @Override
        public void onLoginInvalid(JSONObject responseObj, int id) {
            // After the base handling, the login screen is opened on top of this one.
            super.onLoginInvalid(responseObj, id);
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            Intent intent = new Intent(ScanCashierSetDataActivity.this, LoginActivity.class);
            startActivity(intent);
        }
    };
    /**
     * True makes the picker offer hour and minute as well as the date; the value is then written
     * with setDateTime.
     */
    private boolean useTimePicker = true;

    public void loadShops() {
        loadingDialog = new LoadingDialog(this, R.style.transparentDialog2,
                "正在获取店铺...");
        loadingDialog.show();
        // Request fields come from the stored username and password. Id 123 routes the reply to
        // the shop-list branch in onSuccess.
        HashMap<String, String> entity = NormalRequest.NormalRequest(username, password, HttpUrl.STATISTICS_SCAN_SHOP_LIST);
        HttpRequester.request(entity, HttpUrl.STATISTICS_SCAN_SHOP_LIST, handler, 123, this);
    }

    /**
     * Opens a wheel picker seeded from tv's current text, or from the current time when the text
     * is empty. Confirm writes the picked time back to tv; cancel leaves tv unchanged.
     */
    private void showTimePicker(final TextView tv) {
        LayoutInflater layoutInflater = LayoutInflater.from(ScanCashierSetDataActivity.this);
        View datepickerview = layoutInflater.inflate(
                R.layout.timepicker, null);
        WheelTimeBuilder builder = new WheelTimeBuilder(ScanCashierSetDataActivity.this);
        final WheelTimePicker wheelTime = new WheelTimePicker(datepickerview, useTimePicker);
        wheelTime.screenHeight = builder.getHeight();

        int year = 0;
        int month = 0;
        int day = 0;
        int hour = 0;
        int minute = 0;

        String timeText = tv.getText().toString();
        if (TextUtils.isEmpty(timeText)) {
            Calendar calendar = Calendar.getInstance();
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
            hour = calendar.get(Calendar.HOUR_OF_DAY);
            minute = calendar.get(Calendar.MINUTE);
        } else {
            // The text is split on the space and then on '-' and ':'. The month is lowered by one
            // to match the zero-based Calendar.MONTH used above; for example "…-07-… 09:05" gives
            // month 6, hour 9, minute 5.
            year = Integer.parseInt(timeText.split(" ")[0].split("-")[0]);
            month = Integer.parseInt(timeText.split(" ")[0].split("-")[1]) - 1;
            day = Integer.parseInt(timeText.split(" ")[0].split("-")[2]);
            hour = Integer.parseInt(timeText.split(" ")[1].split(":")[0]);
            minute = Integer.parseInt(timeText.split(" ")[1].split(":")[1]);
        }
        if (useTimePicker) {
            wheelTime.setDateTime(year, month, day, hour, minute);
        } else {
            wheelTime.setDate(year, month, day);
        }

        final Dialog time_dialog = new AlertDialog.Builder(
                ScanCashierSetDataActivity.this).create();
        // The dialog is shown first and its window content is then replaced by the picker layout,
        // so the buttons are looked up in the window.
        time_dialog.show();

        Window window = time_dialog.getWindow();
        window.setContentView(datepickerview);
        Button time_cancel = (Button) window.findViewById(R.id.time_cancel);
        Button time_ensure = (Button) window.findViewById(R.id.time_ensure);

        time_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                time_dialog.cancel();
            }
        });
        time_ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text set here is what the submit checks and the next opening of this picker
                // read back.
                tv.setText(wheelTime.getTime());
                time_dialog.cancel();
            }
        });

    }

    /**
     * 和并账号和店铺
     *
     * @param shops
     * @param accounts
     */
    private void bindAccountsToShops(ArrayList<StatisticsScanResponse.StatisticsScanShop> shops, ArrayList<StatisticsScanResponse.StatisticsScanAccount> accounts) {
        // For each shop, scans all accounts and keeps those whose bind_shop_id equals its shop_id.
        // An account bound to no listed shop appears only in the flat list. A repeated shop_id
        // overwrites the earlier entry.
        for (StatisticsScanResponse.StatisticsScanShop shop : shops) {
            ArrayList<StatisticsScanResponse.StatisticsScanAccount> temp = new ArrayList<>();
            for (StatisticsScanResponse.StatisticsScanAccount account : accounts) {
                if (shop.shop_id.equals(account.bind_shop_id)) {
                    temp.add(account);
                }
            }
            accountsByShop.put(shop.shop_id, temp);
        }
    }

    /**
     * Returns false when no account id is given or the shop has no map entry. Otherwise it is true
     * only if the id is in that shop's list.
     */
    private boolean isAccountOfShop(String accountId, String shopId) {
        ArrayList<StatisticsScanResponse.StatisticsScanAccount> list = accountsByShop.get(shopId);
        if (accountId == null || list == null) {
            return false;
        }
        for (StatisticsScanResponse.StatisticsScanAccount account : list) {
            if (accountId.equals(account.account_id)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断统计结束时间是否在统计开始时间之后
     *
     * @param end
     * @param start
     * @return
     */
    private boolean isEndAfterStart(String end, String start) {
        // Returns true when end is at or after start, so equal times pass.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Calendar calendar_end = Calendar.getInstance();
        Calendar calendar_start = Calendar.getInstance();
        try {
            calendar_end.setTime(format.parse(end));
            calendar_start.setTime(format.parse(start));
        } catch (ParseException e) {
            System.err.println("格式不正确");
        }
        // Both strings are parsed only to the minute, so two times within the same minute compare
        // as equal.
        int result = calendar_end.compareTo(calendar_start);
        return result >= 0;
    }

    /**
     * 判断统计结束时间和开始时间间隔是否在31天内
     *
     * @param end
     * @param start
     * @return
     */
    private boolean isWithinMonth(String end, String start) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date_end = null;
        Date date_start = null;
        try {
            date_end = format.parse(end);
            date_start = format.parse(start);
        } catch (ParseException e) {
            System.err.println("格式不正确");
        }
        // The difference is in milliseconds.
        long diff = date_end.getTime() - date_start.getTime();
        // Integer division drops the partial day: a span of 30 days 23 hours gives 30 and passes,
        // while exactly 31 days gives 31 and fails. Math.abs means the order of the two arguments
        // makes no difference.
        long day = diff / (24 * 60 * 60 * 1000);
        return Math.abs(day) < 31;
    }

    public void showShopDialog() {
        // Does nothing while a dialog is already showing. Otherwise the view and adapter are
        // rebuilt on each opening from the current shops list.
        if (shopDialog == null || !shopDialog.isShowing()) {
            View view = View.inflate(this, R.layout.dialog_select_shop, null);
            ListView listView = (ListView) view.findViewById(R.id.lv_shop);
            TextView exit = (TextView) view.findViewById(R.id.tv_exit);
            TextView dialogName = (TextView) view.findViewById(R.id.tv_dialog_name);
            dialogName.setText("选择店铺");
            TextView confirm = (TextView) view.findViewById(R.id.tv_confirm);
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // shopName is set only by a row tap, so this toast appears until a row has
                    // been tapped in this opening or an earlier one.
                    if (StringUtil.isEmpty(shopName)) {
                        ToastUtil.show("请选择店铺");
                    } else {
                        // Clears the confirmed account unless it is bound to the new shop, so
                        // after a shop confirm the operator is either empty or an account of that
                        // shop.
                        if (!isAccountOfShop((String) operatorView.getTag(), shopId)) {
                            operatorView.setText("");
                            operatorView.setTag(null);
                            accountId = null;
                            accountName = null;
                        }
                        shopView.setText(shopName);
                        shopView.setTag(shopId);
                        shopDialog.dismiss();
                    }
                }
            });
            exit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shopDialog.dismiss();
                }
            });

            shopAdapter = new ShopListAdapter(this, shops);
            listView.setAdapter(shopAdapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // A tap only records the choice and highlights the row; nothing outside the
                    // dialog changes until confirm.
                    shopId = shops.get(position).shop_id;
                    shopName = shops.get(position).name;
                    shopAdapter.setSelected(position);
                }
            });
            shopDialog = DialogUtil.createDialog(this, view);
            shopDialog.show();

        }
    }

    /**
     * Same layout and flow as the shop dialog, filled with the list passed in: either all accounts
     * or one shop's accounts.
     */
    public void showAccountDialog(final ArrayList<StatisticsScanResponse.StatisticsScanAccount> accounts) {
        if (accountDialog == null || !accountDialog.isShowing()) {
            View view = View.inflate(this, R.layout.dialog_select_shop, null);
            ListView listView = (ListView) view.findViewById(R.id.lv_shop);
            TextView exit = (TextView) view.findViewById(R.id.tv_exit);
            TextView dialogName = (TextView) view.findViewById(R.id.tv_dialog_name);
            dialogName.setText("选择账号");
            TextView confirm = (TextView) view.findViewById(R.id.tv_confirm);
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // accountName and accountId persist like the shop fields. A pick stays until
                    // a new row is tapped or a shop it is not bound to is confirmed.
                    if (StringUtil.isEmpty(accountName)) {
                        ToastUtil.show("请选择账号");
                    } else {
                        operatorView.setText(accountName);
                        operatorView.setTag(accountId);
                        accountDialog.dismiss();
                    }
                }
            });
            exit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    accountDialog.dismiss();
                }
            });

            accountAdapter = new AccountListAdapter(this, accounts);
            listView.setAdapter(accountAdapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Indexes the list passed in, which is the same list the adapter shows.
                    accountId = accounts.get(position).account_id;
                    accountName = accounts.get(position).name;
                    accountAdapter.setSelected(position);
                }
            });
            accountDialog = DialogUtil.createDialog(this, view);
            accountDialog.show();

        }
    }
}
