/*
 * Lets the user choose a start and end time, a shop and a cash-register account, checks those
 * choices, and opens FastFoodSaleStaResultActivity with them as extras. initData reads the stored
 * login and sends two requests. Their replies reach the shared handler with type 1 for shops and
 * type 2 for accounts, and each list is refilled with a synthetic "all" entry first. The
 * time-picker dialogs write straight into the two time TextViews. The shop and account dialogs
 * send their buttons to the activity's own onClick, where a row tapped into a selected index is
 * copied to a confirmed index. The statistics button runs its checks in a fixed order and only
 * then reads the confirmed indexes.
 */
package com.velnora.lewaimai.shop.function.statistics.casherStatic;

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
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tencent.bugly.crashreport.CrashReport;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseHandler;
import com.velnora.lewaimai.shop.base.BaseListAdapter;
import com.velnora.lewaimai.shop.bean.NormalRequest;
import com.velnora.lewaimai.shop.bean.shop.GetShopNameListResponse;
import com.velnora.lewaimai.shop.bean.statistics.GetCashUserIdResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.listener.NavigationOptionListener;
import com.velnora.lewaimai.shop.util.DialogUtil;
import com.velnora.lewaimai.shop.util.HttpRequester;
import com.velnora.lewaimai.shop.util.ToastUtil;
import com.velnora.lewaimai.shop.widget.Navigation;
import com.velnora.lewaimai.shop.widget.wheeltime.WheelTimeBuilder;
import com.velnora.lewaimai.shop.widget.wheeltime.WheelTimePicker;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

/**
 * 功能描述: 快餐收银营业额统计
 */
public class FastFoodSaleStaActivity extends BaseActivity implements NavigationOptionListener {
    /**
     * Read once in initData; the username and password below are taken from it and sent with both
     * list requests.
     */
    private SharedPreferences prefs;
    private String username, password;
    /**
     * Chooses a date-and-time picker over a date-only one. It is never reassigned in this class,
     * so both pickers show hours and minutes, matching the "yyyy-MM-dd HH:mm" format the
     * validators parse.
     */
    private Boolean withTime = true;
    private TextView startTimeView, endTimeView, shopView, accountView;
    private DateFormat dateFormat;
    /**
     * Both strings are built in initData. initView shows them as the first values of the end and
     * start TextViews, so they are null there unless initData ran first.
     */
    private String currentTime;
    private String defaultStartTime;
    /**
     * Filled only by onResponse type 1. The ShopAdapter wraps this same list, and the statistics
     * button indexes it with confirmedShopIndex.
     */
    private ArrayList<GetShopNameListResponse.ShopNameInfo> shopNames;
    /**
     * Row last tapped in the open dialog, or -1 if none. It is not reset on cancel, so reopening
     * the dialog highlights it again and a later confirm with no new tap still uses it.
     */
    private int selectedShopIndex = -1;
    private int selectedAccountIndex = -1;
    /**
     * Copied from the selected index only when a confirm happens with a real selection; the
     * statistics button reads these, never the selected ones.
     */
    private int confirmedShopIndex = -1;
    private int confirmedAccountIndex = -1;
    /**
     * Filled only by onResponse type 2, with the synthetic all-accounts row at index 0.
     */
    private ArrayList<GetCashUserIdResponse.UserId> cashUserIds;
    private GetShopNameListResponse.ShopNameInfo allShopItem;
    private Dialog shopDialog, accountDialog;

    /**
     * The request-type integer passed to HttpRequester (1 or 2) comes back as the type argument of
     * onResponse. That is how the two replies are told apart.
     */
    private Handler handler = new BaseHandler(this) {
        @Override
        public void onSuccess(Message msg) {
        }

        @Override
        public void onFailure(Message msg, Exception e) {
            // Adds the failing URL, the raw message object and the stored username to the crash
            // report before posting the exception. Any error while doing so is swallowed so that
            // reporting cannot crash the screen.
            try {
                Bundle data = msg.getData();
                String url = data.getString("url");
                CrashReport.putUserData(FastFoodSaleStaActivity.this, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(FastFoodSaleStaActivity.this, "url", url);
                CrashReport.putUserData(FastFoodSaleStaActivity.this, "content", msg.obj + "");
                CrashReport.putUserData(FastFoodSaleStaActivity.this, "username", BaseApplication.getPreferences().getString("username", ""));
                CrashReport.postCatchedException(e);
            } catch (Exception exception) {

            }
        }

        @Override
        public void onResponse(JSONObject json, int type) {
            //json解析类
            Gson gson = new Gson();
            // Other type values are ignored, and onSuccess and onNoData do nothing, so the lists
            // keep their last contents in those cases.
            switch (type) {
                case 1:
                    GetShopNameListResponse shopNameListResponse = gson.fromJson(json.toString(), GetShopNameListResponse.class);
                    // Clearing before re-adding means a repeated reply replaces the list instead
                    // of appending duplicates. Index 0 always ends up being the synthetic "全部店铺"
                    // entry with shop_id "0".
                    shopNames.clear();
                    allShopItem = new GetShopNameListResponse().new ShopNameInfo();
                    allShopItem.shop_id = "0";
                    allShopItem.shop_name = "全部店铺";
                    shopNames.add(allShopItem);
                    // Server rows follow the synthetic entry, so dialog position n maps to
                    // shopNames.get(n) with no offset.
                    shopNames.addAll(shopNameListResponse.data.rows);
                    break;
                case 2:
                    GetCashUserIdResponse cashUserIdResponse = gson.fromJson(json.toString(), GetCashUserIdResponse.class);
                    // Same rebuild as the shop list. The synthetic "全部账号" row gets id "0" and is
                    // sent as machine_account_id when chosen.
                    cashUserIds.clear();
                    GetCashUserIdResponse.UserId allCashId = new GetCashUserIdResponse().new UserId();
                    allCashId.id = "0";
                    allCashId.true_name = "全部账号";
                    cashUserIds.add(allCashId);
                    cashUserIds.addAll(cashUserIdResponse.data.rows);
                    break;
            }
        }

        @Override
        public void onNoData(JSONObject json, int requestCode) {
        }

        @Override
        public void onLoginExpired(JSONObject json, int requestCode) {
            // Runs the base handling first, then opens the login screen on top of this activity.
            super.onLoginExpired(json, requestCode);
            startActivity(new Intent(FastFoodSaleStaActivity.this, LoginActivity.class));
        }
    };

    /**
     * 判断结束时间是否不早于开始时间
     */
    private boolean isEndTimeValid(String endTime,String startTime){
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm" );
        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();

        try {
            c1.setTime(df.parse(endTime));
            c2.setTime(df.parse(startTime));
        } catch(ParseException e){
            System.err.println("格式不正确");
        }
        // Calendar.compareTo orders by instant: negative means the end is before the start.
        int result=c1.compareTo(c2);
        if(result>=0)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * 判断两个日期的时间差是否在31个自然日以内
     */
    private boolean isWithinMonthRange(String endTime,String startTime){
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm" );
        Date date1 = null ;
        Date date2 = null ;

        try {
            date1 = df.parse(endTime);
            date2 = df.parse(startTime);
        } catch(ParseException e){
            System.err.println("格式不正确");
        }

        long diff = date1.getTime() - date2.getTime() ;
        // Integer division truncates partial days. A gap of 30 days 23 hours gives 30 and passes;
        // a gap of exactly 31 days gives 31 and fails.
        long day=diff / (24 * 60 * 60 * 1000);
        if(Math.abs(day)<31)
        {
            return  true;
        }
        else
        {
            return false;
        }
    }

    @Override
    public void initView() {
        // The whole rows, not just their TextViews, get the activity as click listener; onClick
        // dispatches on these row ids.
        setContentView(R.layout.activity_fastfood_sale_sta);
        Navigation navigation = (Navigation) findViewById(R.id.navigation);
        navigation.setNavigationOptionListener(this);
        navigation.setTitle("快餐收银营业额统计");
        navigation.setRightButtonVisible(false);

        findViewById(R.id.ll_order_start_time).setOnClickListener(this);
        findViewById(R.id.ll_order_end_time).setOnClickListener(this);

        findViewById(R.id.ll_select_shop).setOnClickListener(this);
        findViewById(R.id.ll_select_acount).setOnClickListener(this);
        findViewById(R.id.bt_statistics).setOnClickListener(this);

        startTimeView = (TextView) findViewById(R.id.tv_order_start_time);
        startTimeView.setText(defaultStartTime);

        endTimeView = (TextView) findViewById(R.id.tv_order_end_time);
        endTimeView.setText(currentTime);

        // These two stay empty until a confirm in their dialog sets them. The statistics button
        // treats empty text as "nothing chosen".
        shopView = (TextView) findViewById(R.id.tv_shop_info);
        accountView = (TextView) findViewById(R.id.tv_casher_acount);

    }

    @Override
    public void initData() {
        // The credentials are read before the requests below because both request builders take
        // them.
        prefs = BaseApplication.getPreferences();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        shopNames = new ArrayList<>();
        cashUserIds = new ArrayList<>();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        //拉取店铺数据
        requestShopList();
        //拉取账号数据
        requestCashUserList();
        //系统当前时间
        currentTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis()));
        //系统当天开始时间
        defaultStartTime = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis())) + " " + "00:00";
    }

    @Override
    public void initEvent() {
    }

    public void initExtra() {
    }

    /**
     * Asynchronous; the list stays empty until the type 1 reply is parsed.
     */
    public void requestShopList() {
        HttpRequester.sendRequest(NormalRequest.NormalRequest(username, password, HttpUrl.getshopnamelistUrl), HttpUrl.getshopnamelistUrl, handler, 1, FastFoodSaleStaActivity.this);
    }

    public void requestCashUserList() {
        HttpRequester.sendRequest(NormalRequest.NormalRequest(username, password, HttpUrl.getcashuserid), HttpUrl.getcashuserid, handler, 2, FastFoodSaleStaActivity.this);
    }

    public void showShopDialog() {
        // Builds a fresh dialog only when none exists or the previous one is no longer showing, so
        // repeated taps do not stack dialogs.
        if (shopDialog == null || !shopDialog.isShowing()) {
            View dialogview = View.inflate(this,R.layout.dialog_select_shop, null);
            final ListView listView = (ListView) dialogview.findViewById(R.id.lv_shop);
            TextView exitView = (TextView) dialogview.findViewById(R.id.tv_exit);
            TextView confirmView = (TextView) dialogview.findViewById(R.id.tv_confirm);
            // Exit and confirm are handled in the activity's onClick under tv_exit and tv_confirm,
            // which use the shopDialog field assigned below.
            exitView.setOnClickListener(this);
            confirmView.setOnClickListener(this);
            // The adapter wraps the live shopNames list, so it shows whatever the latest type 1
            // reply put there.
            final ShopAdapter adapter = new ShopAdapter(shopNames);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Only the selected index changes here; the shop TextView and
                    // confirmedShopIndex wait for tv_confirm.
                    selectedShopIndex = position;
                    for (int i = 0; i < listView.getChildCount(); i++) {
                        ShopViewHolder holder = (ShopViewHolder) (listView.getChildAt(i)).getTag();
                        if (i == selectedShopIndex) {
                            holder.stateView.setBackgroundResource(R.mipmap.selected);
                        } else {
                            holder.stateView.setBackgroundResource(R.mipmap.select);
                        }
                    }
                    // After the direct background changes on the on-screen children, this makes
                    // getView redraw every row from selectedShopIndex.
                    adapter.notifyDataSetChanged();
                }
            });
            shopDialog = DialogUtil.createDialog(this, dialogview);
            shopDialog.show();
        }
    }

    public void showAccountDialog() {
        // Same one-dialog-at-a-time rule as the shop dialog, with its own ids for exit and
        // confirm.
        if (accountDialog == null || !accountDialog.isShowing()) {
            View dialogview = View.inflate(this, R.layout.dialog_select_acount, null);
            final ListView listView = (ListView) dialogview.findViewById(R.id.lv_shop);
            TextView exitView = (TextView) dialogview.findViewById(R.id.tv_exit_acount);
            TextView confirmView = (TextView) dialogview.findViewById(R.id.tv_confirm_acount);
            exitView.setOnClickListener(this);
            confirmView.setOnClickListener(this);
            final AccountAdapter adapter = new AccountAdapter(cashUserIds);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    selectedAccountIndex = position;
                    for (int i = 0; i < listView.getChildCount(); i++) {
                        // Unlike the shop dialog, this finds the state icon by id on each child
                        // instead of through the view holder tag.
                        ImageView stateView = (ImageView) listView.getChildAt(i).findViewById(R.id.iv_select_state);
                        if (i == selectedAccountIndex) {
                            stateView.setBackgroundResource(R.mipmap.selected);
                        } else {
                            stateView.setBackgroundResource(R.mipmap.select);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            });
            accountDialog = DialogUtil.createDialog(this, dialogview);
            accountDialog.show();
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
                // The start and end cases are the same except for which TextView they read and
                // write.
                final View viewOne = LayoutInflater.from(this).inflate(R.layout.timepicker, null);
                WheelTimeBuilder builderOne = new WheelTimeBuilder(this);
                final WheelTimePicker pickerOne = new WheelTimePicker(viewOne, withTime);
                pickerOne.screenHeight = builderOne.getScreenHeight();
                // The picker opens on the time already shown, or on now if the text is empty.
                String selectedStartTimeStr = startTimeView.getText().toString();
                int yearOne, monthOne, dayOfMonthOne, hourOfDayOne, minuteOne;
                if (TextUtils.isEmpty(selectedStartTimeStr)) {
                    Calendar oneCalendar = Calendar.getInstance();
                    yearOne = oneCalendar.get(Calendar.YEAR);
                    monthOne = oneCalendar.get(Calendar.MONTH);
                    dayOfMonthOne = oneCalendar.get(Calendar.DAY_OF_MONTH);
                    hourOfDayOne = oneCalendar.get(Calendar.HOUR_OF_DAY);
                    minuteOne = oneCalendar.get(Calendar.MINUTE);
                } else {
                    yearOne = Integer.parseInt(selectedStartTimeStr.split(" ")[0].split("-")[0]);
                    // The text is split on the space, then on "-" and ":". Calendar months start
                    // at zero, so a month field of "05" becomes 4 here.
                    monthOne = Integer.parseInt(selectedStartTimeStr.split(" ")[0].split("-")[1]) - 1;
                    dayOfMonthOne = Integer.parseInt(selectedStartTimeStr.split(" ")[0].split("-")[2]);
                    hourOfDayOne = Integer.parseInt(selectedStartTimeStr.split(" ")[1].split(":")[0]);
                    minuteOne = Integer.parseInt(selectedStartTimeStr.split(" ")[1].split(":")[1]);
                }
                if (withTime) {
                    pickerOne.initDateTimePicker(yearOne, monthOne, dayOfMonthOne, hourOfDayOne, minuteOne);
                } else {
                    pickerOne.initDatePicker(yearOne, monthOne, dayOfMonthOne);
                }
                // The dialog is shown before setContentView on its window, and the buttons are
                // looked up in that window afterward.
                final AlertDialog dialogOne = new AlertDialog.Builder(this).create();
                dialogOne.show();
                Window windowOne = dialogOne.getWindow();
                windowOne.setContentView(viewOne);
                Button cancelOnebtn = (Button) windowOne.findViewById(R.id.time_cancel);
                Button okOneBtn = (Button) windowOne.findViewById(R.id.time_ensure);
                cancelOnebtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogOne.cancel();
                    }
                });
                okOneBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // pickerOne.getTime() is written straight into the TextView; the
                        // validators and split calls later expect it in "yyyy-MM-dd HH:mm" form.
                        startTimeView.setText(pickerOne.getTime());
                        dialogOne.cancel();
                    }
                });
                break;
            case R.id.ll_order_end_time:
                final View viewTwo = LayoutInflater.from(this).inflate(R.layout.timepicker, null);
                WheelTimeBuilder builderTwo = new WheelTimeBuilder(this);
                final WheelTimePicker pickerTwo = new WheelTimePicker(viewTwo, withTime);
                pickerTwo.screenHeight = builderTwo.getScreenHeight();
                String selectedEndTimeStr = endTimeView.getText().toString();
                int yearTwo, monthTwo, dayOfMonthTwo, hourOfDayTwo, minuteTwo;
                if (TextUtils.isEmpty(selectedEndTimeStr)) {
                    Calendar twoCalendar = Calendar.getInstance();
                    yearTwo = twoCalendar.get(Calendar.YEAR);
                    monthTwo = twoCalendar.get(Calendar.MONTH);
                    dayOfMonthTwo = twoCalendar.get(Calendar.DAY_OF_MONTH);
                    hourOfDayTwo = twoCalendar.get(Calendar.HOUR_OF_DAY);
                    minuteTwo = twoCalendar.get(Calendar.MINUTE);
                } else {
                    yearTwo = Integer.parseInt(selectedEndTimeStr.split(" ")[0].split("-")[0]);
                    monthTwo = Integer.parseInt(selectedEndTimeStr.split(" ")[0].split("-")[1]) - 1;
                    dayOfMonthTwo = Integer.parseInt(selectedEndTimeStr.split(" ")[0].split("-")[2]);
                    hourOfDayTwo = Integer.parseInt(selectedEndTimeStr.split(" ")[1].split(":")[0]);
                    minuteTwo = Integer.parseInt(selectedEndTimeStr.split(" ")[1].split(":")[1]);
                }
                if (withTime) {
                    pickerTwo.initDateTimePicker(yearTwo, monthTwo, dayOfMonthTwo, hourOfDayTwo, minuteTwo);
                } else {
                    pickerTwo.initDatePicker(yearTwo, monthTwo, dayOfMonthTwo);
                }
                final AlertDialog dialogTwo = new AlertDialog.Builder(this).create();
                dialogTwo.show();
                Window windowTwo = dialogTwo.getWindow();
                windowTwo.setContentView(viewTwo);
                Button cancelTwoBtn = (Button) windowTwo.findViewById(R.id.time_cancel);
                Button okTwoBtn = (Button) windowTwo.findViewById(R.id.time_ensure);
                cancelTwoBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogTwo.cancel();
                    }
                });
                okTwoBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        endTimeView.setText(pickerTwo.getTime());
                        dialogTwo.cancel();
                    }
                });
                break;
            case R.id.ll_select_shop:
                if (shopNames != null) {
                    // onResponse always adds the synthetic entry, so the list is empty only before
                    // the type 1 reply has been parsed.
                    if (shopNames.size() > 0) {
                        showShopDialog();
                    } else {
                        ToastUtil.show("您的账号下还没有店铺");
                    }
                }
                break;
            case R.id.ll_select_acount:
                if (cashUserIds != null) {
                    if (cashUserIds.size() > 0) {
                        showAccountDialog();
                    } else {
                        ToastUtil.show("您还没有收银机账号");
                    }
                }
                break;
            case R.id.bt_statistics:
                // Checks run in this order: both times, then shop and account, then the time order
                // and the 31-day limit. Each failure shows one toast and stops.
                if (TextUtils.isEmpty(startTimeView.getText().toString().trim())) {
                    ToastUtil.show("请选择开始时间");
                } else if (TextUtils.isEmpty(endTimeView.getText().toString().trim())) {
                    ToastUtil.show("请选择结束时间");
                } else if (TextUtils.isEmpty(shopView.getText().toString().trim())) {
                    ToastUtil.show("请选择店铺");
                } else if (TextUtils.isEmpty(accountView.getText().toString().trim())) {
                    ToastUtil.show("请选择账号");
                } else if (!isEndTimeValid(endTimeView.getText().toString().trim(),startTimeView.getText().toString().trim())){
                    ToastUtil.show("结束时间需要大于开始时间！");
                } else if(!isWithinMonthRange(endTimeView.getText().toString().trim(),startTimeView.getText().toString().trim())){
                    ToastUtil.show("统计周期不能超过31天！");
                } else {
                    Intent intent = new Intent(FastFoodSaleStaActivity.this, FastFoodSaleStaResultActivity.class);
                    // Seconds are added to the minute-precision text; "08:30" becomes "08:30:00".
                    intent.putExtra("order_start_time", startTimeView.getText().toString().trim()+":00");
                    intent.putExtra("order_end_time", endTimeView.getText().toString().trim()+":00");
                    // This is reached only when shopView has text, and that text is set only on
                    // confirm with confirmedShopIndex set, so the index points into shopNames as
                    // filled at that time.
                    intent.putExtra("shop_name", shopNames.get(confirmedShopIndex).shop_name);
                    intent.putExtra("shop_id", shopNames.get(confirmedShopIndex).shop_id);
                    // Same rule as the shop index: accountView gets text only after a confirm with
                    // confirmedAccountIndex set.
                    intent.putExtra("machine_account_id",cashUserIds.get(confirmedAccountIndex).id);
                    startActivity(intent);
                }
                break;
            case R.id.tv_exit:
                // Cancel leaves selectedShopIndex as it was, so the row stays highlighted the next
                // time the dialog opens.
                shopDialog.cancel();
                break;
            case R.id.tv_confirm:
                shopDialog.cancel();
                // A confirm with no row ever tapped leaves the shop text empty and the confirmed
                // index at -1.
                if (selectedShopIndex != -1) {
                    shopView.setText(shopNames.get(selectedShopIndex).shop_name);
                    confirmedShopIndex = selectedShopIndex;
                }
                break;
            case R.id.tv_exit_acount:
                accountDialog.cancel();
                break;
            case R.id.tv_confirm_acount:
                accountDialog.cancel();
                // Shows the account's true_name; its id is what the statistics button sends.
                if (selectedAccountIndex != -1) {
                    accountView.setText(cashUserIds.get(selectedAccountIndex).true_name);
                    confirmedAccountIndex = selectedAccountIndex;
                }
                break;
        }
    }

    /**
     * The highlight for each row comes from selectedShopIndex, not from the row's own state, so
     * notifyDataSetChanged is enough to move it.
     */
    public class ShopAdapter extends BaseListAdapter {
        private ArrayList<GetShopNameListResponse.ShopNameInfo> shops;

        public ShopAdapter(ArrayList<GetShopNameListResponse.ShopNameInfo> shopList) {
            super(shopList);
            this.shops = shopList;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ShopViewHolder holder;
            GetShopNameListResponse.ShopNameInfo itemShop = shops.get(position);
            // Rows are recycled: a new row is inflated and its holder stored as the tag only when
            // no old view is passed in.
            if (convertView == null) {
                holder = new ShopViewHolder();
                convertView = View.inflate(FastFoodSaleStaActivity.this, R.layout.item_select_shop, null);
                holder.nameView = (TextView) convertView.findViewById(R.id.tv_shop_name);
                holder.stateView = (ImageView) convertView.findViewById(R.id.iv_select_state);
                convertView.setTag(holder);
            } else {
                holder = (ShopViewHolder) convertView.getTag();
            }
            holder.nameView.setText(itemShop.shop_name);
            if (position == selectedShopIndex) {
                holder.stateView.setBackgroundResource(R.mipmap.selected);
            } else {
                holder.stateView.setBackgroundResource(R.mipmap.select);
            }
            return convertView;
        }
    }

    /**
     * Mirrors ShopAdapter, reading selectedAccountIndex and each account's true_name.
     */
    public class AccountAdapter extends BaseListAdapter {
        private ArrayList<GetCashUserIdResponse.UserId> accounts;

        public AccountAdapter(ArrayList<GetCashUserIdResponse.UserId> accountList) {
            super(accountList);
            this.accounts = accountList;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            AccountViewHolder holder;
            GetCashUserIdResponse.UserId itemAccount = accounts.get(position);
            if (convertView == null) {
                holder = new AccountViewHolder();
                convertView = View.inflate(FastFoodSaleStaActivity.this, R.layout.item_select_acount, null);
                holder.nameView = (TextView) convertView.findViewById(R.id.tv_acount);
                holder.stateView = (ImageView) convertView.findViewById(R.id.iv_select_state);
                convertView.setTag(holder);
            } else {
                holder = (AccountViewHolder) convertView.getTag();
            }
            holder.nameView.setText(itemAccount.true_name);
            if (position == selectedAccountIndex) {
                holder.stateView.setBackgroundResource(R.mipmap.selected);
            } else {
                holder.stateView.setBackgroundResource(R.mipmap.select);
            }
            return convertView;
        }
    }

    /**
     * Cached child views of one shop row, stored as the row's tag. The shop dialog's click handler
     * also reads them to repaint the icons.
     */
    public class ShopViewHolder {
        TextView nameView;
        ImageView stateView;
    }

    /**
     * Same caching for account rows, filled by AccountAdapter.
     */
    public class AccountViewHolder {
        public TextView nameView;
        public ImageView stateView;
    }
}
