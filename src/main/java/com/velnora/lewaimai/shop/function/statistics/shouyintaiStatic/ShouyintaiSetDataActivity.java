/*
 * Lets the user choose a time range, a shop and a cashier, then opens an order or sales result
 * screen with those choices as extras. initData fills the range with today 00:00 to now and
 * requests the shop list. The handler's code-123 branch stores shops and cashier accounts and
 * groups the accounts by shop id into accountsByShop. The two selection dialogs hold a tapped row
 * in shopId/shopName or shouyintaiId/shouyintaiName until confirm, which copies the name into a
 * text view and the id into its tag. onClick checks the range and both tags before starting the
 * result activity that statisticsType picks.
 */
package com.velnora.lewaimai.shop.function.statistics.shouyintaiStatic;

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
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ShouyintaiSetDataActivity extends BaseActivity implements NavigationOptionListener {
    /**
     * shopView and shouyintaiView carry the confirmed id in their tag, and the submit branch of
     * onClick reads those tags, not the fields below.
     */
    private TextView startTimeView, endTimeView, shouyintaiView, shopView;
    private SharedPreferences prefs;
    /**
     * Read from preferences in initData and sent with the shop-list request.
     */
    private String username, password;
    /**
     * Id of the last tapped row in the shop dialog, set before confirm; onClick also uses it to
     * pick which cashier list to show.
     */
    private String shopId;
    /**
     * Tentative cashier selection from the cashier dialog; cleared when a newly confirmed shop
     * does not own it.
     */
    private String shouyintaiId;
    /**
     * Every cashier account returned, across all shops; shown when no shop has been chosen yet.
     */
    private ArrayList<StatisticsScanResponse.StatisticsScanAccount> accounts;
    private Dialog loadingDialog, shouyintaiDialog, shopDialog;
    private ShopListAdapter shopAdapter;
    private ArrayList<StatisticsScanResponse.StatisticsScanShop> shops;
    private AccountListAdapter accountAdapter;
    /**
     * Maps a shop id to the accounts whose bind_shop_id equals it; a shop with no accounts maps to
     * an empty list.
     */
    private Map<String, ArrayList<StatisticsScanResponse.StatisticsScanAccount>> accountsByShop;
    private String shopName;
    private String shouyintaiName;
    /**
     * initView overwrites this from the statistics_type extra; any value other than "0" selects
     * the sales screens.
     */
    private String statisticsType = "0"; //0-代表订单统计，１-代表销售统计
    /**
     * Both use minute precision, yyyy-MM-dd HH:mm, the format that showTimePicker and the date
     * checks parse.
     */
    private String defaultStartTime, currentTime;

    /**
     * Receives the shop-list response; each callback dismisses loadingDialog so the spinner shown
     * by loadShopList does not stay on screen.
     */
    private Handler responseHandler = new BaseHandler(this) {
        Gson gson = new Gson();

        @Override
        public void onRequestFailed(Message msg) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }

        @Override
        public void onException(Message msg, Exception e) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            // Attaches the request url, raw payload and stored username to the Bugly CrashReport
            // report before posting it; an error while reporting is swallowed so the callback does
            // not throw.
            try {
                Bundle bundle = msg.getData();
                CrashReport.putUserData(ShouyintaiSetDataActivity.this, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(ShouyintaiSetDataActivity.this, "url", bundle.getString("url"));
                CrashReport.putUserData(ShouyintaiSetDataActivity.this, "content", msg.obj + "");
                CrashReport.putUserData(ShouyintaiSetDataActivity.this, "username", BaseApplication.getPreferences().getString("username", ""));
                CrashReport.postCatchedException(e);
            } catch (Exception e1) {
            }
        }

        @Override
        public void onSuccess(JSONObject jsonObject, int requestCode) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            // Only request code 123, sent by loadShopList, is handled.
            switch (requestCode) {
                case 123:
                    StatisticsScanResponse answer = gson.fromJson(jsonObject.toString(), StatisticsScanResponse.class);
                    // A missing or empty shop list returns early, so shops stays empty and onClick
                    // never opens the shop dialog.
                    if (answer.data.shop == null || answer.data.shop.size() <= 0) {
                        return;
                    }
                    // Entries are appended, so each successful response adds to what earlier
                    // responses stored.
                    shops.addAll(answer.data.shop);
                    //获取账号列表
                    if (answer.data.shop != null && answer.data.shouyintai != null) {
                        accounts.addAll(answer.data.shouyintai);
                        groupAccountsByShop(answer.data.shop, answer.data.shouyintai);
                    }
                    break;
            }

        }

        @Override
        public void onFail(JSONObject jsonObject, int requestCode) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }

        @Override
        public void onLoginInvalid(JSONObject jsonObject, int requestCode) {
            super.onLoginInvalid(jsonObject, requestCode);
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            // After the base handling, sends the user to the login screen.
            startActivity(new Intent(ShouyintaiSetDataActivity.this, LoginActivity.class));
        }
    };
    /**
     * True makes the picker show hours and minutes; with false only the date would be seeded.
     */
    private boolean withTime = true;

    /**
     * Seeds a wheel picker from the view's current text, or from the clock when it is empty, and
     * writes the picked time back on confirm.
     */
    private void showTimePicker(final TextView timeView) {
        View vi = LayoutInflater.from(this).inflate(R.layout.timepicker, null);
        WheelTimeBuilder builder = new WheelTimeBuilder(this);
        final WheelTimePicker mTimePicker = new WheelTimePicker(vi, withTime);
        mTimePicker.screenHeight = builder.getScreenHeight();
        int year, month, day, hour, minute;
        String timeText = timeView.getText().toString();
        if (TextUtils.isEmpty(timeText)) {
            // Calendar.MONTH is already zero-based, so no adjustment is needed here, unlike the
            // parsed branch.
            Calendar cal = Calendar.getInstance();
            year = cal.get(Calendar.YEAR);
            month = cal.get(Calendar.MONTH);
            day = cal.get(Calendar.DAY_OF_MONTH);
            hour = cal.get(Calendar.HOUR_OF_DAY);
            minute = cal.get(Calendar.MINUTE);
        } else {
            //提取年月日
            String yearStr = timeText.split(" ")[0].split("-")[0];
            String monthStr = timeText.split(" ")[0].split("-")[1];
            String dayStr = timeText.split(" ")[0].split("-")[2];
            //提取时分

            String hourStr = timeText.split(" ")[1].split(":")[0];
            String miniteStr = timeText.split(" ")[1].split(":")[1];
            // The text is split on the space into date and time, the date on '-' and the time on
            // ':', so it must be yyyy-MM-dd HH:mm.
            year = Integer.parseInt(yearStr);
            // The picker takes a zero-based month like Calendar, so month text "03" becomes 2.
            month = Integer.parseInt(monthStr) - 1;
            day = Integer.parseInt(dayStr);
            hour = Integer.parseInt(hourStr);
            minute = Integer.parseInt(miniteStr);
        }
        if (withTime) {
            mTimePicker.setDateTime(year, month, day, hour, minute);
        } else {
            mTimePicker.setDate(year, month, day);
        }
        // The content is set on the window only after show(), so the inflated picker layout
        // replaces the dialog's own layout.
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(vi);
        Button cancel = (Button) window.findViewById(R.id.time_cancel);
        Button ensure = (Button) window.findViewById(R.id.time_ensure);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text written here is re-read by the parsing above and by the date checks in
                // onClick, which expect yyyy-MM-dd HH:mm.
                timeView.setText(mTimePicker.getTime());
                dialog.cancel();
            }
        });
    }

    /**
     * Sets the title from statistics_type and routes all five clickable rows to this activity's
     * onClick.
     */
    @Override
    public void initView() {
        setContentView(R.layout.activity_shouyintai_set_data);
        Navigation navigation = (Navigation) this.findViewById(R.id.navigation);
        navigation.setNavigationOptionListener(this);
        statisticsType = this.getIntent().getStringExtra("statistics_type");
        if ("0".equals(statisticsType)) {
            navigation.setTitle("二维码收银台订单统计");
        } else {
            navigation.setTitle("二维码收银台营业额统计");
        }
        navigation.setRightButtonVisible(false);
        findViewById(R.id.ll_order_start_time).setOnClickListener(this);
        findViewById(R.id.ll_order_end_time).setOnClickListener(this);
        findViewById(R.id.ll_cashier_shouyitai).setOnClickListener(this);
        findViewById(R.id.ll_cashier_shop).setOnClickListener(this);
        findViewById(R.id.bt_statistics).setOnClickListener(this);

        startTimeView = (TextView) this.findViewById(R.id.tv_order_start_time);
        // Shows defaultStartTime and currentTime, which are only filled once initData has set
        // them.
        startTimeView.setText(defaultStartTime);
        endTimeView = (TextView) this.findViewById(R.id.tv_order_end_time);
        endTimeView.setText(currentTime);
        shouyintaiView = (TextView) this.findViewById(R.id.tv_cashier_shouyitai);
        shopView = (TextView) this.findViewById(R.id.tv_cashier_shop);

    }

    /**
     * The parameter is either all accounts or one shop's list, so row positions index that list,
     * not the accounts field it shadows.
     */
    public void showShouyintaiDialog(final ArrayList<StatisticsScanResponse.StatisticsScanAccount> accounts) {
        // A dialog is rebuilt on each open unless one is already showing, so its adapter reflects
        // the list passed this time.
        if (shouyintaiDialog == null || !shouyintaiDialog.isShowing()) {
            View dialogView = View.inflate(this, R.layout.dialog_select_shop, null);
            ListView listView = (ListView) dialogView.findViewById(R.id.lv_shop);
            TextView exit = (TextView) dialogView.findViewById(R.id.tv_exit);
            TextView dialogName = (TextView) dialogView.findViewById(R.id.tv_dialog_name);
            dialogName.setText("选择收银台");
            dialogView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Confirm with no new tap reuses the name and id kept from an earlier
                    // selection, as long as a shop change has not cleared them.
                    if (StringUtil.isEmpty(shouyintaiName)) {
                        ToastUtil.show("请选择收银台");
                    } else {
                        shouyintaiView.setText(shouyintaiName);
                        shouyintaiView.setTag(shouyintaiId);
                        shouyintaiDialog.dismiss();
                    }
                }
            });
            exit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shouyintaiDialog.dismiss();
                }
            });
            accountAdapter = new AccountListAdapter(this, accounts);
            listView.setAdapter(accountAdapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    shouyintaiId = accounts.get(position).shouyintai_id;
                    shouyintaiName = accounts.get(position).name;
                    accountAdapter.setSelectedPosition(position);
                }
            });
            shouyintaiDialog = DialogUtil.createDialog(this, dialogView);
            shouyintaiDialog.show();
        }
    }

    /**
     * Loads credentials, creates the empty containers that the handler and dialogs fill, computes
     * the default range and starts the shop request.
     */
    @Override
    public void initData() {
        prefs = BaseApplication.getPreferences();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        shops = new ArrayList<>();
        accounts = new ArrayList<>();
        accountsByShop = new HashMap<>();
        Date date1 = new Date(System.currentTimeMillis());
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        currentTime = simpleDateFormat1.format(date1);
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd");
        Date date2 = new Date(System.currentTimeMillis());
        // Today's date plus " 00:00" gives midnight as the default start, while currentTime keeps
        // the present minute as the default end.
        defaultStartTime = simpleDateFormat2.format(date2) + " 00:00";
        // Runs last because the request needs username and password set above.
        loadShopList();
    }

    public void onStartHook() {

    }

    public void onStopHook() {

    }

    /**
     * Shows the loading dialog and sends request code 123, the only code onSuccess handles.
     */
    public void loadShopList() {
        loadingDialog = new LoadingDialog(this, R.style.transparentDialog2, "正在获取店铺...");
        loadingDialog.show();
        HashMap<String, String> request = NormalRequest.NormalRequest(username, password, HttpUrl.STATISTICS_SHOUYIN_SHOP_LIST);
        HttpRequester.sendRequest(request, HttpUrl.STATISTICS_SHOUYIN_SHOP_LIST, responseHandler, 123, this);
    }

    /**
     * For each shop it scans every account and keeps those whose bind_shop_id equals the shop's
     * shop_id, so an account bound to no listed shop appears only in the full list; a repeated
     * shop id replaces the earlier entry.
     */
    private void groupAccountsByShop(ArrayList<StatisticsScanResponse.StatisticsScanShop> shopArrayList, ArrayList<StatisticsScanResponse.StatisticsScanAccount> accountArrayList) {
        for (StatisticsScanResponse.StatisticsScanShop statisticsScanShop : shopArrayList) {
            ArrayList<StatisticsScanResponse.StatisticsScanAccount> accountArrayList1 = new ArrayList<>();
            for (StatisticsScanResponse.StatisticsScanAccount account : accountArrayList) {
                if (statisticsScanShop.shop_id.equals(account.bind_shop_id)) {
                    accountArrayList1.add(account);
                }
            }
            accountsByShop.put(statisticsScanShop.shop_id, accountArrayList1);
        }
    }

    /**
     * Returns false for a null account id or an unknown shop id, so a confirmed shop with no
     * cashier chosen yet leads to a clear.
     */
    private boolean isAccountOfShop(String accountId, String shopId) {
        ArrayList<StatisticsScanResponse.StatisticsScanAccount> list = accountsByShop.get(shopId);
        if (accountId == null || list == null) {
            return false;
        }
        for (StatisticsScanResponse.StatisticsScanAccount account : list) {
            if (accountId.equals(account.shouyintai_id)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Works like the cashier dialog, but its confirm also checks the chosen cashier against the
     * new shop.
     */
    public void showShopDialog() {
        if (shopDialog == null || !shopDialog.isShowing()) {
            View dialogView = View.inflate(this, R.layout.dialog_select_shop, null);
            ListView listView = (ListView) dialogView.findViewById(R.id.lv_shop);
            TextView exit = (TextView) dialogView.findViewById(R.id.tv_exit);
            TextView dialogName = (TextView) dialogView.findViewById(R.id.tv_dialog_name);
            dialogName.setText("选择店铺");
            dialogView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (StringUtil.isEmpty(shopName)) {
                        ToastUtil.show("请选择店铺");
                    } else {
                        shopView.setText(shopName);
                        shopView.setTag(shopId);
                        // For example, if the confirmed cashier is bound to shop A and shop B is
                        // now confirmed, B's list lacks that id, so the cashier text, tag and
                        // tentative fields are reset.
                        if (!isAccountOfShop((String) shouyintaiView.getTag(), shopId)) {
                            shouyintaiView.setText("");
                            shouyintaiView.setTag(null);
                            shouyintaiId = null;
                            shouyintaiName = null;
                        }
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
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    // Positions index the shops field, the same list the adapter shows.
                    shopId = shops.get(position).shop_id;
                    shopName = shops.get(position).name;
                    shopAdapter.setSelectedPosition(position);
                }
            });
            shopDialog = DialogUtil.createDialog(this, dialogView);
            shopDialog.show();
        }
    }

    @Override
    public void onBackClick() {
        this.finish();
    }

    /**
     * Parses both times and divides the millisecond gap by a day's length; integer division drops
     * partial days. Start 00:00 on day 1 and end 23:59 on day 31 differ by 30 days 23 h 59 min,
     * giving 30, which passes; end 00:00 on day 32 gives 31, which fails.
     */
    private boolean isWithinMonth(String endTime, String beginTime) {
        final String FORMAT = "yyyy-MM-dd HH:mm";
        long diff;
        DateFormat df = new SimpleDateFormat(FORMAT);
        Date endDate = null;
        Date beginDate = null;
        try {
            endDate = df.parse(endTime);
            beginDate = df.parse(beginTime);
        } catch (ParseException e) {
            System.err.println("格式不正确");
        }
        diff = (endDate.getTime() - beginDate.getTime()) /
                (1000 * 60 * 60 * 24);
        return Math.abs(diff) < 31;
    }

    /**
     * Compares the parsed times as Calendars; equal times give 0 and pass.
     */
    private boolean isEndAfterStart(String endTime, String beginTime) {
        final String FORMAT = "yyyy-MM-dd HH:mm";
        DateFormat df = new SimpleDateFormat(FORMAT);
        Calendar ec = Calendar.getInstance();
        Calendar bc = Calendar.getInstance();
        try {
            ec.setTime(df.parse(endTime));
            bc.setTime(df.parse(beginTime));
        } catch (ParseException e) {
            System.err.println("格式不正确");
        }
        int result = ec.compareTo(bc);
        return result >= 0;
    }

    /**
     * Dispatches the rows registered in initView by view id.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_order_start_time:
                showTimePicker(startTimeView);
                break;
            case R.id.ll_order_end_time:
                showTimePicker(endTimeView);
                break;
            case R.id.ll_cashier_shouyitai:
                // Whether a shop is chosen is judged by the shop view's text; with none, every
                // account is offered, otherwise only that shop's list, and nothing opens if the
                // shop has no entry.
                if (StringUtil.isEmpty(shopView.getText().toString())) {
                    showShouyintaiDialog(accounts);
                } else {
                    if (accountsByShop.get(shopId) != null) {
                        showShouyintaiDialog(accountsByShop.get(shopId));
                    }
                }
                break;
            case R.id.ll_cashier_shop:
                if (shops != null && shops.size() > 0) {
                    showShopDialog();
                }
                break;
            // Checks run in order: start, end, end not before start, span under 31 days, then shop
            // and cashier tags; the first failure shows a toast and nothing starts.
            case R.id.bt_statistics:
                if (TextUtils.isEmpty(startTimeView.getText().toString().trim())) {
                    ToastUtil.show("请选择开始时间");
                } else if (TextUtils.isEmpty(endTimeView.getText().toString().trim())) {
                    ToastUtil.show("请选择结束时间");
                } else if (!isEndAfterStart(endTimeView.getText().toString().trim(), startTimeView.getText().toString().trim())) {
                    ToastUtil.show("结束时间需要大于开始时间！");
                } else if (!isWithinMonth(endTimeView.getText().toString().trim(), startTimeView.getText().toString().trim())) {
                    ToastUtil.show("统计周期不能超过31天！");
                } else {
                    Intent intent;
                    if ("0".equals(statisticsType)) {
                        intent = new Intent(this, ShouyintaiOrderStaResultActivity.class);
                    } else {
                        intent = new Intent(this, ShouyintaiSalesStaResultActivity.class);
                    }
                    // Appending ":00" turns the minute-precision text into yyyy-MM-dd HH:mm:ss for
                    // the result screen.
                    intent.putExtra("order_start_time", startTimeView.getText().toString().trim() + ":00");
                    intent.putExtra("order_end_time", endTimeView.getText().toString().trim() + ":00");
                    // Shadows the field and reads the tag set on confirm, so a shop tapped but not
                    // confirmed is not sent.
                    String shopId = (String) shopView.getTag();
                    String shouyintai_name = shouyintaiView.getText().toString();
                    String shouyintai_id = (String) shouyintaiView.getTag();
                    if (StringUtil.isEmpty(shopId)) {
                        ToastUtil.show("请选择店铺");
                    } else if (StringUtil.isEmpty(shouyintai_id)) {
                        ToastUtil.show("请选择收银台");
                    } else {
                        intent.putExtra("shouyintai_id", shouyintai_id);
                        intent.putExtra("shouyintai_name", shouyintai_name);
                        intent.putExtra("shop_id", shopId);
                        startActivity(intent);
                    }
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
