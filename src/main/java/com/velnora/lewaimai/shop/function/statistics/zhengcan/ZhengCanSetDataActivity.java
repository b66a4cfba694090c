/*
 * Lets the user pick a time range, a shop and a cash register before it opens one of three
 * statistics result screens. initData sets the default range (today from 00:00 up to the current
 * minute) and asks the server for shops and cash registers. The handler's onSuccess fills the
 * shops list, the flat accounts list and the per-shop accountsByShop map, and the two selection
 * dialogs read them. Taps in a dialog list only set pending fields. Confirm copies them into a
 * view's text and tag, and the statistics button reads only those tags.
 */
package com.velnora.lewaimai.shop.function.statistics.zhengcan;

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
import com.velnora.lewaimai.shop.widget.Navigation;
import com.velnora.lewaimai.shop.widget.LoadingDialog;
import com.velnora.lewaimai.shop.widget.wheeltime.WheelTimeBuilder;
import com.velnora.lewaimai.shop.widget.wheeltime.WheelTimePicker;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Serves as the click listener for every row set up in initView and as the navigation bar's
 * listener, so all taps end up in onClick or onBackClick.
 */
public class ZhengCanSetDataActivity extends BaseActivity implements NavigationOptionListener {
    private TextView endTimeView;
    private TextView startTimeView;
    private TextView shopView;
    private TextView operatorView;
    private String endTime, startTime;
    private SharedPreferences prefs;
    private String username;
    private String password;
    private Dialog loadingDialog;
    private Dialog machineDialog;
    /**
     * Every cash register from the response, whatever shop it is bound to; the register dialog
     * lists these while no shop has been confirmed.
     */
    private ArrayList<StatisticsScanResponse.StatisticsScanAccount> accounts;
    /**
     * Keyed by shop_id, each value holding the registers whose bind_shop_id equals that id; a
     * listed shop with no registers maps to an empty list.
     */
    private Map<String, ArrayList<StatisticsScanResponse.StatisticsScanAccount>> accountsByShop;
    private AccountListAdapter accountAdapter;
    private String statisticsType="0"; //0 订单统计，1营业额统计，2商品销量统计

    @Override
    public void initView() {
        setContentView(R.layout.activity_zheng_can_set_data);
        Navigation navigation = (Navigation) findViewById(R.id.navigation);
        navigation.setNavigationOptionListener(this);
        // A missing extra yields null, which matches neither "0" nor "1", so it gets the
        // goods-sales title and later the goods result screen.
        statisticsType=getIntent().getStringExtra("statistics_type");
        if ("0".equals(statisticsType)){
            navigation.setTitle("正餐收银订单统计");
        }else if ("1".equals(statisticsType)){
            navigation.setTitle("正餐收银营业额统计");
        }else {
            navigation.setTitle("正餐收银商品销量统计");
        }
        navigation.setRightButtonVisible(false);

        // Each of these rows reports to onClick, which switches on the view id.
        findViewById(R.id.ll_order_start_time).setOnClickListener(this);
        findViewById(R.id.ll_order_end_time).setOnClickListener(this);
        findViewById(R.id.ll_cashier_operator).setOnClickListener(this);
        findViewById(R.id.ll_cashier_shop).setOnClickListener(this);
         findViewById(R.id.bt_statistics).setOnClickListener(this);
        startTimeView = (TextView) findViewById(R.id.tv_order_start_time);
        // Shows the defaults that initData writes into startTime and endTime; while those fields
        // are still null the views stay empty.
        startTimeView.setText(startTime);
        endTimeView = (TextView) findViewById(R.id.tv_order_end_time);
        endTimeView.setText(endTime);
        operatorView = (TextView) findViewById(R.id.tv_cashier_operator);
        shopView = (TextView) findViewById(R.id.tv_cashier_shop);
    }

    public void showMachineDialog(final ArrayList<StatisticsScanResponse.StatisticsScanAccount> machineAccounts) {
        // A new dialog is built only when none is on screen, so a second tap while it is open does
        // nothing. machineName and machineAccountId are fields, so a choice made in an earlier
        // dialog still counts as selected when confirm is pressed, until a shop it is not bound
        // to is confirmed.
        if (machineDialog == null || !machineDialog.isShowing()) {
            View dView = View.inflate(this, R.layout.dialog_select_shop, null);
            ListView lv = (ListView) dView.findViewById(R.id.lv_shop);
            TextView tv_exit = (TextView) dView.findViewById(R.id.tv_exit);
            ((TextView) dView.findViewById(R.id.tv_dialog_name)).setText("选择收银机");
            ((TextView) dView.findViewById(R.id.tv_confirm)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checks the machineName field rather than the view, so the pick must come
                    // from a list tap in this dialog or an earlier one.
                    if (StringUtil.isEmpty(machineName)) {
                        ToastUtil.show("请选择收银机");
                    } else {
                        operatorView.setText(machineName);
                        // The tag holds the register id; the statistics button reads this tag, not
                        // machineAccountId.
                        operatorView.setTag(machineAccountId);
                        machineDialog.dismiss();
                    }

                }
            });
            tv_exit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    machineDialog.dismiss();

                }
            });

            // The adapter is rebuilt from the list passed in, so a dialog opened after a shop is
            // chosen shows only that shop's registers.
            accountAdapter = new AccountListAdapter(this, machineAccounts);
            lv.setAdapter(accountAdapter);
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Position indexes the same list the adapter was built from, so the id and
                    // name come from the tapped row.
                    machineAccountId = machineAccounts.get(position).shouyinji_id;
                    machineName = machineAccounts.get(position).name;
                    accountAdapter.setSelectedPosition(position);

                }
            });
            machineDialog = DialogUtil.createDialog(this, dView);
            machineDialog.show();
        }
    }

    /**
     * Pending picks from the dialog lists. They become the shown choice only when confirm copies
     * them into a view's text and tag.
     */
    private String shopId;
    private String machineAccountId;
    private String shopName;
    private String machineName;
    private Dialog shopDialog;

    private ShopListAdapter shopAdapter;
    private ArrayList<StatisticsScanResponse.StatisticsScanShop> shops;

    @Override
    public void initData() {
        prefs = BaseApplication.getPreferences();
        // Empty strings are the defaults when no credentials are stored; they go straight into the
        // shop-list request.
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        shops = new ArrayList<>();
        accounts = new ArrayList<>();
        accountsByShop = new HashMap<>();
        // Both times use minute precision, matching the format the validators parse. startTime is
        // the same day at 00:00, so the default range covers today up to now.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date curDate = new Date(System.currentTimeMillis());
        endTime = df.format(curDate);
        DateFormat dtime = new SimpleDateFormat("yyyy-MM-dd");
        Date curtime = new Date(System.currentTimeMillis());
        startTime = dtime.format(curtime) + " 00:00";

        // The request is asynchronous; until onSuccess runs, shops is empty and tapping the shop
        // row does nothing.
        loadShops();

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initOther() {

    }

    /**
     * Shows a loading dialog and sends the request with id 123, the value onSuccess switches on;
     * each handler callback shown here dismisses that dialog.
     */
    public void loadShops() {
        loadingDialog = new LoadingDialog(this, R.style.transparentDialog2, "正在获取店铺...");
        loadingDialog.show();
        HashMap<String, String> object = NormalRequest.NormalRequest(username, password, HttpUrl.STATISTICS_ZHENGCAN_SHOP_LIST);
        HttpRequester.sendRequest(object, HttpUrl.STATISTICS_ZHENGCAN_SHOP_LIST, handler, 123, this);
    }

    /**
     * Returns true only when accountId is among the registers mapped to shopId. A null id or a
     * shop with no key gives false. Example: with register "A" chosen and the new shop's list
     * lacking "A", this returns false.
     */
    private boolean isAccountOfShop(String accountId, String shopId) {
        ArrayList<StatisticsScanResponse.StatisticsScanAccount> list = accountsByShop.get(shopId);
        if (accountId == null || list == null) {
            return false;
        }
        for (StatisticsScanResponse.StatisticsScanAccount account : list) {
            if (accountId.equals(account.shouyinji_id)) {
                return true;
            }
        }
        return false;
    }

    public void showShopDialog() {
        // Like the register dialog, a new one is built only when none is showing.
        if (shopDialog == null || !shopDialog.isShowing()) {
            View dView = View.inflate(this, R.layout.dialog_select_shop, null);
            ListView lv = (ListView) dView.findViewById(R.id.lv_shop);
            TextView tv_exit = (TextView) dView.findViewById(R.id.tv_exit);
            ((TextView) dView.findViewById(R.id.tv_dialog_name)).setText("选择店铺");
            ((TextView) dView.findViewById(R.id.tv_confirm)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (StringUtil.isEmpty(shopName)) {
                        ToastUtil.show("请选择店铺");
                    } else {
                        shopView.setText(shopName);
                        shopView.setTag(shopId);
                        // Keeps the current register only if it belongs to the confirmed shop.
                        // Otherwise it clears both the shown text and tag and the pending fields,
                        // so a later register confirm cannot reuse the old name.
                        if (!isAccountOfShop((String) operatorView.getTag(), shopId)) {
                            operatorView.setText("");
                            operatorView.setTag(null);
                            machineAccountId = null;
                            machineName = null;
                        }
                        shopDialog.dismiss();
                    }

                }
            });
            tv_exit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shopDialog.dismiss();

                }
            });

            shopAdapter = new ShopListAdapter(this, shops);
            lv.setAdapter(shopAdapter);
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Only stores the pick; the shown shop changes on confirm.
                    shopId = shops.get(position).shop_id;
                    shopName = shops.get(position).name;
                    shopAdapter.setSelectedPosition(position);

                }
            });

            shopDialog = DialogUtil.createDialog(this, dView);
            shopDialog.show();

        }


    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_order_start_time:
                showTimePicker(startTimeView);
                break;
            case R.id.ll_order_end_time:
                showTimePicker(endTimeView);
                break;
            case R.id.ll_cashier_operator:
                // With no shop shown, every register is offered; once a shop is shown, only its
                // registers are offered, picked by the shopId field.
                if (StringUtil.isEmpty(shopView.getText().toString())) {
                    showMachineDialog(accounts);
                } else {
                    // A shopId with no map key opens nothing.
                    if (accountsByShop.get(shopId)!=null) {
                        showMachineDialog(accountsByShop.get(shopId));
                    }
                }
                break;
            case R.id.ll_cashier_shop:
                // The shop dialog opens only after the list has loaded with at least one shop.
                if (shops != null && shops.size() > 0) {
                    showShopDialog();
                }
                break;
            case R.id.bt_statistics:
                // The checks run in this order and stop at the first failure: start, end, order,
                // range, then shop and register below.
                if (TextUtils.isEmpty(startTimeView.getText().toString().trim())){
                    ToastUtil.show("请选择开始时间");
                }else if (TextUtils.isEmpty(endTimeView.getText().toString().trim())){
                    ToastUtil.show("请选择结束时间");
                }else if (!isEndAfterStart(endTimeView.getText().toString().trim(),startTimeView.getText().toString().trim())){
                    ToastUtil.show("结束时间需要大于开始时间！");
                }else if (!isRangeWithinMonth(endTimeView.getText().toString().trim(),startTimeView.getText().toString().trim())){
                    ToastUtil.show("统计周期不能超过31天！");
                }else {
                    Intent intent;
                    // "0" opens the order screen, "1" the sales screen, and any other value, null
                    // included, the goods screen.
                    if ("0".equals(statisticsType)){
                        intent=new Intent(this,ZhengCanOrderStaResultActivity.class);
                    }else if ("1".equals(statisticsType)){
                        intent=new Intent(this,ZhengCanSaleStaResultActivity.class);
                    }else {
                        intent=new Intent(this,ZhengCanGoodsStaResultActivity.class);
                    }
                    // The picker text ends at minutes, so seconds are appended; "08:30" becomes
                    // "08:30:00".
                    intent.putExtra("order_start_time",startTimeView.getText().toString().trim()+":00");
                    intent.putExtra("order_end_time",endTimeView.getText().toString().trim()+":00");
                    // Reads the tags, so only confirmed picks count; a tapped but unconfirmed item
                    // is ignored.
                    String shopid=(String)shopView.getTag();
                    String shopName=shopView.getText().toString();
                    String operatorId=(String)operatorView.getTag();

                    if(StringUtil.isEmpty(shopid)){
                        ToastUtil.show("请选择店铺");
                        return;
                    }
                    if(StringUtil.isEmpty(operatorId)){
                        ToastUtil.show("请选择收银机");
                        return;
                    }

                    intent.putExtra("shop_id",""+shopid);
                    intent.putExtra("shop_name",""+shopName);
                    intent.putExtra("machine_account_id",""+operatorId);
                    startActivity(intent);
                }

                break;
        }
    }

    /**
     * Equal times count as in order because compareTo returns 0 and the test is >= 0, so a
     * zero-length range passes.
     */
    private boolean isEndAfterStart(String endDate, String startDate) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();

        try {
            // If a string fails to parse, that Calendar keeps the current time it got from
            // getInstance.
            c1.setTime(df.parse(endDate));
            c2.setTime(df.parse(startDate));
        } catch (java.text.ParseException e) {
            System.err.println("格式不正确");
        }
        int result = c1.compareTo(c2);
        if (result >= 0)
            return true;
        else
            return false;

    }

    // True when the two times are less than 31 whole days apart
    private boolean isRangeWithinMonth(String endDate, String startDate) {
        Date dateEnd = null;
        Date dateStart = null;
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        try {
            dateEnd = df.parse(endDate);
            dateStart = df.parse(startDate);
        } catch (java.text.ParseException e) {
            System.err.println("格式不正确");
        }
        long diff = dateEnd.getTime() - dateStart.getTime();
        // Integer division truncates: 30 days 23 hours gives 30 and passes, while exactly 31 days
        // gives 31 and fails. Math.abs ignores which time comes first.
        diff=diff/(1000 * 60 * 60 * 24);
        if (Math.abs(diff)<31)
            return true;
        else
            return false;

    }
    /**
     * True makes the picker show hours and minutes as well as the date; false shows the date only.
     */
    private boolean showTime = true;

    private void showTimePicker(final TextView tv) {
        View timepickerview = LayoutInflater.from(this)
                .inflate(R.layout.timepicker, null);
        WheelTimeBuilder builder = new WheelTimeBuilder(this);
        final WheelTimePicker timePickerView = new WheelTimePicker(timepickerview,
                showTime);
        timePickerView.screenHeight = builder.getScreenHeight();

        String time = tv.getText().toString();
        int year, month, day, hour, minute;
        // An empty view starts the wheels at the current time; otherwise the shown text is parsed.
        if (TextUtils.isEmpty(time)) {
            Calendar calendar = Calendar.getInstance();
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);

            hour = calendar.get(Calendar.HOUR_OF_DAY);
            minute = calendar.get(Calendar.MINUTE);
        } else {
            // Splits "yyyy-MM-dd HH:mm" on the space, then on "-" and ":". The month is reduced by
            // 1 because Calendar months start at 0, as in the empty-text branch, so "-03-" gives 2
            // and "08:05" gives hour 8, minute 5.
            year = Integer.parseInt(time.split(" ")[0].split("-")[0]);
            month = Integer.parseInt(time.split(" ")[0].split("-")[1]) - 1;
            day = Integer.parseInt(time.split(" ")[0].split("-")[2]);
            hour = Integer.parseInt(time.split(" ")[1].split(":")[0]);
            minute = Integer.parseInt(time.split(" ")[1].split(":")[1]);
        }
        if (showTime) {
            timePickerView.setDateTime(year, month, day, hour, minute);

        } else {
            timePickerView.setDate(year, month, day);
        }

        final AlertDialog builder2 = new AlertDialog.Builder(this).create();
        builder2.show();
        Window window = builder2.getWindow();
        window.setContentView(timepickerview);

        Button cancel = (Button) window.findViewById(R.id.time_cancel);
        Button ensure = (Button) window.findViewById(R.id.time_ensure);
        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                builder2.cancel();
            }
        });
        ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker's text is stored as-is. Both validators later parse it as "yyyy-MM-dd
                // HH:mm", so it has to match that format to be checked.
                String time = timePickerView.getTime();
                tv.setText(time);
                builder2.cancel();
            }
        });
    }

    // Groups the cash register accounts by the shop they are bound to
    private void bindAccountsToShops(ArrayList<StatisticsScanResponse.StatisticsScanShop> shops, ArrayList<StatisticsScanResponse.StatisticsScanAccount> accounts) {

        // Every shop gets a key, even with an empty list. Registers bound to no listed shop appear
        // only in the flat accounts list. The nested loop checks every register against every
        // shop.
        for (StatisticsScanResponse.StatisticsScanShop shop : shops) {
            ArrayList<StatisticsScanResponse.StatisticsScanAccount> tmp = new ArrayList<>();
            for (StatisticsScanResponse.StatisticsScanAccount account : accounts) {
                if (shop.shop_id.equals(account.bind_shop_id)) {
                    tmp.add(account);
                }
            }

            // A repeated shop_id replaces the earlier entry with a freshly built list.
            accountsByShop.put(shop.shop_id, tmp);
        }

    }

    /**
     * BaseHandler passes each response to one of these callbacks; all of them dismiss the loading
     * dialog, so the screen is not left blocked.
     */
    private Handler handler = new BaseHandler(this) {
        Gson gson = new Gson();

        @Override
        public void onNetworkError(Message msg) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }

        @Override
        public void onParseError(Message msg, Exception e) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            try {
                Bundle bundle = msg.getData();
                // Attaches the request url, the raw content and the stored username to the crash
                // report before posting the exception. Any error while reporting is swallowed.
                CrashReport.putUserData(ZhengCanSetDataActivity.this, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(ZhengCanSetDataActivity.this, "url", bundle.getString("url"));
                CrashReport.putUserData(ZhengCanSetDataActivity.this, "content", msg.obj + "");

                CrashReport.putUserData(ZhengCanSetDataActivity.this, "username", BaseApplication.getPreferences().getString("username", ""));
                CrashReport.postCatchedException(e);
            } catch (Exception e1) {

            }
        }

        @Override
        public void onSuccess(final JSONObject json, int id) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            switch (id) {
                case 123:
                    StatisticsScanResponse response = gson.fromJson(json.toString(), StatisticsScanResponse.class);
                    // Nothing is stored unless the shop list is non-empty, and registers are added
                    // and grouped only when both lists are present.
                    if (response.data.shop != null && response.data.shop.size() > 0) {
                        // addAll appends, so a second successful load would repeat entries in
                        // shops and accounts, while the map entries are replaced.
                        shops.addAll(response.data.shop);
                        if (response.data.shop != null && response.data.shouyinji != null) {

                            accounts.addAll(response.data.shouyinji);
                            bindAccountsToShops(response.data.shop, response.data.shouyinji);
                        }
                    }
                    break;
            }
        }

        @Override
        public void onFail(JSONObject json, int id) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();

            }
        }

        @Override
        public void onLoginExpired(JSONObject json, int id) {
            // After the base handling, the login screen is opened; this activity is not finished
            // here, so it stays on the back stack.
            super.onLoginExpired(json, id);
            if (loadingDialog != null) {
                loadingDialog.dismiss();

            }

            startActivity(new Intent(ZhengCanSetDataActivity.this, LoginActivity.class));
        }


    };

    /**
     * Only delegates to BaseActivity; the init methods above are not called from this file.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
