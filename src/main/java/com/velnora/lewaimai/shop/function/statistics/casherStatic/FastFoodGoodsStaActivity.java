/*
 * Lets the user pick a start time, an end time, a shop and a cashier account, checks them, and
 * opens FastFoodGoodsStaResultActivity with the choices as intent extras. initData reads the
 * stored credentials and sends two HTTP requests. Their replies reach the shared handler tagged 1
 * for shops and 2 for accounts, and it fills shopList and accountList, each headed by a synthetic
 * entry with id "0". The selection dialogs draw those lists and keep a tentative index while open;
 * only the confirm buttons copy it into the confirmed index and into the label that the statistics
 * button checks. initView shows defaultStartTime and defaultEndTime, which are set in initData.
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
import com.velnora.lewaimai.shop.listener.NavigationOptionListener;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseHandler;
import com.velnora.lewaimai.shop.base.BaseListAdapter;
import com.velnora.lewaimai.shop.bean.NormalRequest;
import com.velnora.lewaimai.shop.bean.shop.GetShopNameListResponse;
import com.velnora.lewaimai.shop.bean.statistics.GetCashUserIdResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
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
 * 快餐商品销量统计
 */
public class FastFoodGoodsStaActivity extends BaseActivity implements NavigationOptionListener {
    /**
     * Read from preferences in initData and sent with both list requests.
     */
    private String username;
    private String password;
    private SharedPreferences prefs;
    /**
     * Created in initData and filled by handler order 1. Index 0 is always the synthetic all-shops
     * entry, and server row k sits at index k+1. The dialog adapter and the confirm path both
     * index into this list.
     */
    private ArrayList<GetShopNameListResponse.ShopNameInfo> shopList;
    private ArrayList<GetCashUserIdResponse.UserId> accountList;
    /**
     * Rebuilt on every shop reply, so it always matches the entry at shopList index 0.
     */
    private GetShopNameListResponse.ShopNameInfo allShopInfo;
    private TextView startTimeView;
    private TextView endTimeView;
    private TextView shopNameView;
    private TextView accountView;
    private DateFormat dateFormat;
    private String defaultEndTime;
    private String defaultStartTime;
    private Dialog shopDialog;
    private Dialog accountDialog;
    /**
     * Kept true in this class, so both pickers show hour and minute and receive five default
     * values. The label parsing in onClick expects "yyyy-MM-dd HH:mm" text.
     */
    private Boolean withTime=true;
    /**
     * Row tapped in the open shop dialog, or -1 if none. Exit does not reset it, so reopening the
     * dialog still highlights that row and a later confirm uses it.
     */
    private int selectedShopIndex=-1;
    private int selectedAccountIndex=-1;
    /**
     * Copied from selectedShopIndex only when tv_confirm is pressed with a row chosen. It stays -1
     * until then.
     */
    private int confirmedShopIndex=-1;
    private int confirmedAccountIndex=-1;
    /**
     * HttpRequester sends results here. The order value passed with each request (1 or 2) comes
     * back unchanged and picks which list to fill.
     */
    private Handler handler = new BaseHandler(this) {
        @Override
        public void handleStart(Message msg) {

        }

        @Override
        public void handleError(Message msg, Exception e) {
            // Attaches the request url from the message data, the raw message content and the
            // stored username to the crash report, then posts the exception. Any failure while
            // reporting is swallowed, so it never escapes the handler.
            try {
                Bundle bData = msg.getData();
                CrashReport.putUserData(FastFoodGoodsStaActivity.this, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(FastFoodGoodsStaActivity.this, "url", bData.getString("url"));
                CrashReport.putUserData(FastFoodGoodsStaActivity.this, "content", msg.obj + "");
                CrashReport.putUserData(FastFoodGoodsStaActivity.this, "username", BaseApplication.getPrefs().getString("username", ""));
                CrashReport.postCatchedException(e);
            } catch (Exception e1) {
            }
            return;

        }

        @Override
        public void handleResponse(JSONObject response, int order) {
            Gson gson = new Gson();
            // Order 1 is the shop-name reply from requestShopList and order 2 is the
            // cashier-account reply from requestAccountList.
            switch (order) {
                case 1:
                    GetShopNameListResponse response1 = gson.fromJson(response.toString(), GetShopNameListResponse.class);
                    // Clearing first makes a repeated reply replace the list rather than append to
                    // it, and keeps the synthetic entry at index 0.
                    shopList.clear();
                    // "all shops" entry comes first
                    allShopInfo = new GetShopNameListResponse().new ShopNameInfo();
                    // When the user confirms index 0, this "0" is the value sent as shop_id.
                    allShopInfo.shop_id = "0";
                    allShopInfo.shop_name = "全部店铺";
                    shopList.add(allShopInfo);
                    shopList.addAll(response1.data.rows);
                    break;
                case 2:
                    GetCashUserIdResponse userIdResponse = gson.fromJson(response.toString(), GetCashUserIdResponse.class);
                    accountList.clear();
                    // UserId is an inner class, so it needs an enclosing instance. response2 is
                    // created only to serve as that instance.
                    GetCashUserIdResponse response2 = new GetCashUserIdResponse();
                    GetCashUserIdResponse.UserId allAccoountInfo = response2.new UserId();
                    allAccoountInfo.id = "0";
                    // When the user confirms index 0, this "0" is the value sent as
                    // machine_account_id.
                    allAccoountInfo.true_name = "全部账号";
                    accountList.add(allAccoountInfo);
                    accountList.addAll(userIdResponse.data.rows);
                    break;
            }
            return;
        }

        @Override
        public void handleFailure(JSONObject response, int order) {

        }

        @Override
        public void handleLoginExpired(JSONObject response, int order) {
            // After the base handling, the login screen is opened on top of this activity.
            super.handleLoginExpired(response, order);
            startActivity(new Intent(FastFoodGoodsStaActivity.this, LoginActivity.class));
        }
    };
    /**
     * Parses both strings as "yyyy-MM-dd HH:mm" and compares them. Equal times give 0 and pass, so
     * start 08:00 and end 08:00 on the same day counts as valid. If a string fails to parse, the
     * message is printed and that calendar keeps the current time it was created with.
     */
    private boolean isEndAfterStart(String end, String start){
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();
        try
        {
            c1.setTime(df.parse(end));
            c2.setTime(df.parse(start));

        } catch(ParseException e){
            System.err.println("格式不正确");
        }
        int result = c1.compareTo(c2);
        return result>=0;
    }
    /**
     * Gets the whole days between the two times. Long division truncates the millisecond gap, so
     * an end 30 days and 23 hours after the start gives 30 and passes, while exactly 31 days gives
     * 31 and fails. Order does not matter because the absolute value is compared.
     */
    private boolean isWithinMonth(String endTime, String startTime) {
        Date date1 = null;
        Date date2 = null;
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            date1 = df.parse(endTime);
            date2 = df.parse(startTime);
        } catch (ParseException e) {
            System.err.println("格式不正确");
        }
        // 24*3600*1000 is 86,400,000, which fits in an int. The division happens in long because
        // getTime returns long.
        long day=(date1.getTime()-date2.getTime())/(24*3600*1000);
        if(Math.abs(day)<31){
            return true;
        }else{
            return false;
        }
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_fastfood_order_sta);
        Navigation navigation = (Navigation) findViewById(R.id.navigation);
        navigation.setNavigationOptionListener(this);
        navigation.setTitle("快餐商品销量统计");
        navigation.setBackVisible(false);
        // Every listener here is this activity, so each tap lands in onClick below and is told
        // apart by view id.
        findViewById(R.id.ll_order_start_time).setOnClickListener(this);
        findViewById(R.id.ll_order_end_time).setOnClickListener(this);
        findViewById(R.id.ll_select_shop).setOnClickListener(this);
        findViewById(R.id.ll_select_acount).setOnClickListener(this);
        findViewById(R.id.bt_statistics).setOnClickListener(this);
        startTimeView = (TextView) findViewById(R.id.tv_order_start_time);
        // The default is the text built in initData, so the label is empty unless initData has
        // already run.
        startTimeView.setText(defaultStartTime);
        endTimeView = (TextView) findViewById(R.id.tv_order_end_time);
        endTimeView.setText(defaultEndTime);
        shopNameView = (TextView) findViewById(R.id.tv_shop_info);
        accountView = (TextView) findViewById(R.id.tv_casher_acount);
    }

    @Override
    public void initData() {
        prefs = BaseApplication.getPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        shopList = new ArrayList<>();
        accountList = new ArrayList<>();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Both requests are asynchronous. Until their replies arrive the lists are empty, so
        // tapping shop or account shows the "none yet" toast.
        requestShopList();
        requestAccountList();
        // default end time: now
        SimpleDateFormat format3 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Text for the current minute in the same "yyyy-MM-dd HH:mm" form that the pickers and
        // date checks parse.
        defaultEndTime = format3.format(new Date(System.currentTimeMillis()));
        // default start time: start of today
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // Today's date plus " 00:00", so the default range runs from midnight to now.
        defaultStartTime = format.format(new Date(System.currentTimeMillis()))+" 00:00";
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initOther() {

    }

    public void requestShopList() {
        // Order 1 tags the reply for the shop branch of handleResponse. The URL is given both
        // inside the request and as its own argument.
        HttpRequester.request(NormalRequest.NormalRequest(username, password, HttpUrl.getshopnamelistUrl), HttpUrl.getshopnamelistUrl, handler, 1, FastFoodGoodsStaActivity.this);
    }

    public void requestAccountList() {
        // Order 2 tags the reply for the account branch of handleResponse.
        HttpRequester.request(NormalRequest.NormalRequest(username, password, HttpUrl.getcashuserid), HttpUrl.getcashuserid, handler, 2, FastFoodGoodsStaActivity.this);
    }

    public void showShopDialog() {
        // A new dialog is built only when none is currently showing, so repeated taps do not stack
        // dialogs. The adapter wraps shopList itself, not a copy.
        if (shopDialog == null || !shopDialog.isShowing()) {
            View view = View.inflate(this, R.layout.dialog_select_shop, null);
            final ListView listView = (ListView) view.findViewById(R.id.lv_shop);
            TextView tv_exit = (TextView) view.findViewById(R.id.tv_exit);
            TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
            // Exit and confirm go to onClick as tv_exit and tv_confirm. Those ids differ from the
            // account dialog's, which lets onClick tell the two dialogs apart.
            tv_exit.setOnClickListener(this);
            tv_confirm.setOnClickListener(this);
            final ShopAdapter clerkAdapter = new ShopAdapter(shopList);
            listView.setAdapter(clerkAdapter);
            listView.setOnItemClickListener(new ListView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    selectedShopIndex = position;
                    // Updates the icons of the rows attached to the list right away.
                    // notifyDataSetChanged then makes getView redraw every row against
                    // selectedShopIndex.
                    for (int i = 0; i < listView.getChildCount(); i++) {
                        // Depends on the ShopViewHolder tag that ShopAdapter.getView sets on each
                        // row.
                        ShopViewHolder holder = (ShopViewHolder) listView.getChildAt(i).getTag();
                        if (i == selectedShopIndex) {
                            holder.stateIcon.setBackgroundResource(R.mipmap.selected);
                        } else {
                            holder.stateIcon.setBackgroundResource(R.mipmap.select);
                        }
                    }
                    clerkAdapter.notifyDataSetChanged();
                }
            });
            shopDialog = DialogUtil.createDialog(this, view);
            shopDialog.show();
        }
    }

    public void showAccountDialog() {
        // Same flow as showShopDialog over accountList. Rows are found by view id here instead of
        // through the holder tag.
        if (accountDialog == null || !accountDialog.isShowing()) {
            View view = View.inflate(this, R.layout.dialog_select_acount, null);
            final ListView listView = (ListView) view.findViewById(R.id.lv_shop);
            TextView tv_exit = (TextView) view.findViewById(R.id.tv_exit_acount);
            TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm_acount);
            tv_exit.setOnClickListener(this);
            tv_confirm.setOnClickListener(this);
            final AccountAdapter accountAdapter = new AccountAdapter(accountList);
            listView.setAdapter(accountAdapter);
            listView.setOnItemClickListener(new ListView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Only the tentative index changes here. The account label and
                    // confirmedAccountIndex wait for tv_confirm_acount.
                    selectedAccountIndex = position;
                    for (int i = 0; i < listView.getChildCount(); i++) {
                        ImageView stateIcon = (ImageView) listView.getChildAt(i).findViewById(R.id.iv_select_state);
                        if (i == selectedAccountIndex) {
                            stateIcon.setBackgroundResource(R.mipmap.selected);
                        } else {
                            stateIcon.setBackgroundResource(R.mipmap.select);
                        }
                    }
                    accountAdapter.notifyDataSetChanged();
                }
            });
            accountDialog = DialogUtil.createDialog(this, view);
            accountDialog.show();
        }
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_order_start_time:
                // Opens a wheel picker preset from the current start label and writes the chosen
                // time back to it on OK.
                View timepickerview = LayoutInflater.from(this).inflate(R.layout.timepicker, null);
                WheelTimeBuilder wheelTimeBuilder = new WheelTimeBuilder(this);
                final WheelTimePicker wheelTimePicker = new WheelTimePicker(timepickerview, withTime);
                wheelTimePicker.options = wheelTimeBuilder.build();
                String starttime = startTimeView.getText().toString();
                int year;
                int month;
                int day;
                int hour;
                int minute;
                // An empty label falls back to the current time. Otherwise "yyyy-MM-dd HH:mm" is
                // split on the space, then on "-" and ":".
                if (TextUtils.isEmpty(starttime)) {
                    Calendar calendar = Calendar.getInstance();
                    year = calendar.get(Calendar.YEAR);
                    month = calendar.get(Calendar.MONTH);
                    day = calendar.get(Calendar.DAY_OF_MONTH);
                    hour = calendar.get(Calendar.HOUR_OF_DAY);
                    minute = calendar.get(Calendar.MINUTE);
                } else {
                    year = Integer.parseInt(starttime.split(" ")[0].split("-")[0]);
                    // Calendar months count from 0, so month 03 in the label is passed as 2.
                    month = Integer.parseInt(starttime.split(" ")[0].split("-")[1]) - 1;
                    day = Integer.parseInt(starttime.split(" ")[0].split("-")[2]);
                    hour = Integer.parseInt(starttime.split(" ")[1].split(":")[0]);
                    minute = Integer.parseInt(starttime.split(" ")[1].split(":")[1]);
                }
                if (withTime) {
                    wheelTimePicker.setDefaultTime(year, month, day, hour, minute);
                } else {
                    wheelTimePicker.setDefaultTime(year, month, day);
                }
                final AlertDialog dialog1 = new AlertDialog.Builder(this).create();
                dialog1.show();
                Window window1 = dialog1.getWindow();
                window1.setContentView(timepickerview);
                final Button cancle_button = (Button) window1.findViewById(R.id.time_cancel);
                Button ok_button = (Button) window1.findViewById(R.id.time_ensure);
                cancle_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog1.cancel();
                    }
                });
                ok_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only OK changes the label. Cancel closes the dialog and leaves the
                        // previous text.
                        startTimeView.setText(wheelTimePicker.getSelectedTime());
                        dialog1.cancel();
                    }
                });
                break;
            case R.id.ll_order_end_time:
                // Mirrors the start-time branch for the end label, with its own picker and dialog.
                View timepickerview1 = LayoutInflater.from(this).inflate(R.layout.timepicker, null);
                WheelTimeBuilder wheelTimeBuilder1 = new WheelTimeBuilder(this);
                final WheelTimePicker wheelTimePicker1 = new WheelTimePicker(timepickerview1, withTime);
                wheelTimePicker1.options = wheelTimeBuilder1.build();
                int year1;
                int month1;
                int day1;
                int hour1;
                int minute1;
                String endtime = endTimeView.getText().toString();
                if (TextUtils.isEmpty(endtime)) {
                    Calendar calendar1 = Calendar.getInstance();
                    year1 = calendar1.get(Calendar.YEAR);
                    month1 = calendar1.get(Calendar.MONTH);
                    day1 = calendar1.get(Calendar.DAY_OF_MONTH);
                    hour1 = calendar1.get(Calendar.HOUR_OF_DAY);
                    minute1 = calendar1.get(Calendar.MINUTE);
                } else {
                    year1 = Integer.parseInt(endtime.split(" ")[0].split("-")[0]);
                    month1 = Integer.parseInt(endtime.split(" ")[0].split("-")[1]) - 1;
                    day1 = Integer.parseInt(endtime.split(" ")[0].split("-")[2]);
                    hour1 = Integer.parseInt(endtime.split(" ")[1].split(":")[0]);
                    minute1 = Integer.parseInt(endtime.split(" ")[1].split(":")[1]);
                }
                if (withTime) {
                    wheelTimePicker1.setDefaultTime(year1, month1, day1, hour1, minute1);
                } else {
                    wheelTimePicker1.setDefaultTime(year1, month1, day1);
                }
                final AlertDialog dialog2 = new AlertDialog.Builder(this).create();
                dialog2.show();
                Window window2 = dialog2.getWindow();
                window2.setContentView(timepickerview1);
                final Button cancle_button1 = (Button) window2.findViewById(R.id.time_cancel);
                Button ok_button1 = (Button) window2.findViewById(R.id.time_ensure);
                cancle_button1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog2.cancel();
                    }
                });
                ok_button1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        endTimeView.setText(wheelTimePicker1.getSelectedTime());
                        dialog2.cancel();
                    }
                });
                break;
            case R.id.ll_select_shop:
                // shopList is null only before initData has created it.
                if(shopList != null) {
                    if(shopList.size()>0) {
                        showShopDialog();
                    }else {
                        ToastUtil.show("您的账号下还没有店铺");
                    }
                }

                break;
            case R.id.ll_select_acount:
                if(accountList != null) {
                    if(accountList.size()>0) {
                        showAccountDialog();
                    }else {
                        ToastUtil.show("您还没有收银机账号");
                    }
                }

                break;
            case R.id.tv_exit:
                // Closes without confirming. selectedShopIndex keeps the last tapped row.
                shopDialog.cancel();
                break;
            case R.id.tv_confirm:
                shopDialog.cancel();
                // -1 means no row was tapped, so confirming then just closes the dialog and leaves
                // the label unchanged.
                if(selectedShopIndex!=-1) {
                    confirmedShopIndex=selectedShopIndex;
                    shopNameView.setText(shopList.get(selectedShopIndex).shop_name);
                }
                break;
            case R.id.tv_exit_acount:
                accountDialog.cancel();
                break;
            case R.id.tv_confirm_acount:
                accountDialog.cancel();
                if(selectedAccountIndex!=-1){
                    confirmedAccountIndex=selectedAccountIndex;
                    accountView.setText(accountList.get(selectedAccountIndex).true_name);
                }
                break;
            case R.id.bt_statistics:
                // Checks run in order and the first failure shows its toast and stops. First the
                // four labels must be non-empty, then end must not precede start, then the span
                // must stay under 31 whole days.
                if (TextUtils.isEmpty(startTimeView.getText().toString().trim())) {
                    ToastUtil.show("请选择开始时间");
                } else if (TextUtils.isEmpty(endTimeView.getText().toString().trim())) {
                    ToastUtil.show("请选择结束时间");
                } else if (TextUtils.isEmpty(shopNameView.getText().toString().trim())) {
                    ToastUtil.show("请选择店铺");
                } else if (TextUtils.isEmpty(accountView.getText().toString().trim())) {
                    ToastUtil.show("请选择账号");
                } else if (isEndAfterStart(endTimeView.getText().toString().trim(),startTimeView.getText().toString().trim())==false) {
                    ToastUtil.show("结束时间需要大于开始时间！");
                }else if (isWithinMonth(endTimeView.getText().toString().trim(),startTimeView.getText().toString().trim())==false) {
                    ToastUtil.show("统计周期不能超过31天！");
                }else {
                    Intent intent=new Intent(this,FastFoodGoodsStaResultActivity.class);
                    // Adds seconds, so "... 00:00" is sent as "... 00:00:00". The same is done for
                    // the end time.
                    intent.putExtra("order_start_time",startTimeView.getText().toString().trim()+":00");
                    intent.putExtra("order_end_time",endTimeView.getText().toString().trim()+":00");
                    // The shop label is only filled by tv_confirm, which also sets
                    // confirmedShopIndex. Passing the empty-label check therefore means the
                    // index points into shopList.
                    intent.putExtra("shop_name",shopList.get(confirmedShopIndex).shop_name);
                    // This is "0" when the all-shops entry was confirmed.
                    intent.putExtra("shop_id",shopList.get(confirmedShopIndex).shop_id);
                    // The value sent under this key is the account's id.
                    intent.putExtra("machine_account_id",accountList.get(confirmedAccountIndex).id);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Draws shopList rows and reuses row views through the ShopViewHolder stored as the view tag.
     * The selection icon comes from the activity's selectedShopIndex, so the adapter keeps no
     * selection state of its own.
     */
    public class ShopAdapter extends BaseListAdapter {
        private ArrayList<GetShopNameListResponse.ShopNameInfo> list;

        public ShopAdapter(ArrayList<GetShopNameListResponse.ShopNameInfo> list) {
            super(list);
            this.list = list;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            GetShopNameListResponse.ShopNameInfo s = list.get(position);
            ShopViewHolder holder = null;
            if (convertView == null) {
                holder = new ShopViewHolder();
                convertView = View.inflate(FastFoodGoodsStaActivity.this, R.layout.item_select_shop, null);
                holder.shopName = (TextView) convertView.findViewById(R.id.tv_shop_name);
                holder.stateIcon = (ImageView) convertView.findViewById(R.id.iv_select_state);
                convertView.setTag(holder);
            } else {
                holder = (ShopViewHolder) convertView.getTag();
            }
            holder.shopName.setText(s.shop_name);
            // Both branches set the icon because a recycled view still carries the icon of the row
            // it last showed.
            if (position == selectedShopIndex) {
                holder.stateIcon.setBackgroundResource(R.mipmap.selected);
            } else {
                holder.stateIcon.setBackgroundResource(R.mipmap.select);
            }
            return convertView;
        }


    }

    /**
     * Cached row views that the item click loop reads back through getTag.
     */
    public class ShopViewHolder {
        TextView shopName;
        ImageView stateIcon;
    }

    /**
     * Same pattern as ShopAdapter for accountList, showing true_name and reading
     * selectedAccountIndex.
     */
    public class AccountAdapter extends BaseListAdapter {
        private ArrayList<GetCashUserIdResponse.UserId> accounts;

        public AccountAdapter(ArrayList<GetCashUserIdResponse.UserId> accounts) {
            super(accounts);
            this.accounts = accounts;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            GetCashUserIdResponse.UserId userId = accounts.get(position);
            AccountViewHolder holder = null;
            if (convertView == null) {
                holder = new AccountViewHolder();
                convertView = View.inflate(FastFoodGoodsStaActivity.this, R.layout.item_select_acount, null);
                holder.accountName = (TextView) convertView.findViewById(R.id.tv_acount);
                holder.stateIcon = (ImageView) convertView.findViewById(R.id.iv_select_state);
                convertView.setTag(holder);
            } else {
                holder = (AccountViewHolder) convertView.getTag();
            }
            holder.accountName.setText(userId.true_name);
            // Set in both branches for the same reason as in ShopAdapter: recycled rows keep their
            // old icon.
            if (position == selectedAccountIndex) {
                holder.stateIcon.setBackgroundResource(R.mipmap.selected);
            } else {
                holder.stateIcon.setBackgroundResource(R.mipmap.select);
            }
            return convertView;
        }
    }
    /**
     * Row views cached by AccountAdapter. The account click listener finds the icon by id instead
     * of reading this holder.
     */
    public class AccountViewHolder{
        public TextView accountName;
        public ImageView stateIcon;
    }
}
