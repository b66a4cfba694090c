/*
 * Collects a time range, a shop and a cashier account, then opens a scan-cash statistics result
 * screen with them. initData reads the saved login, sets default times and fires two requests; the
 * shared handler fills shopList and accountList from the replies, each headed by an "all" entry.
 * The two selection dialogs track a tapped row in selectedShopIndex or selectedAccountIndex, and
 * only their confirm buttons copy it to the confirmed index and the label text. onClick handles
 * every button: it checks the labels and the range before reading the confirmed indexes, then
 * starts either the order or the goods result activity.
 */
package com.velnora.lewaimai.shop.function.statistics.casherStatic;

import android.app.AlertDialog;
import java.util.HashMap;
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
 * [扫码收银订单统计]
 */
public class ScanCashOrderStaActivity extends BaseActivity implements NavigationOptionListener{
    private DateFormat dateFormat;
    private  TextView startTimeView;
    private  TextView endTimeView;
    private  TextView shopNameView;
    private  TextView accountView;
    /**
     * Text shown in the start label, in yyyy-MM-dd HH:mm form; initData defaults it to today at
     * 00:00 and endTime to the current minute.
     */
    private String startTime;
    private String endTime;
    /**
     * Kept so a second tap on the selector row does not open a duplicate while one is showing, and
     * so the exit and confirm buttons can close them.
     */
    private  Dialog shopDialog , accountDialog;
    private SharedPreferences preferences;
    private String username,password;
    /**
     * Filled only by the handler's onSuccess, so it stays empty until the reply arrives; after a
     * reply it always holds at least the added "all shops" entry at index 0.
     */
    private ArrayList<GetShopNameListResponse.ShopNameInfo> shopList;
    private ArrayList<GetCashUserIdResponse.UserId> accountList; // 账号列表
    /**
     * Row last tapped in the open dialog; it drives the selected icon and survives closing and
     * reopening the dialog, whether by exit or by confirm.
     */
    private int selectedShopIndex = -1;
    private int selectedAccountIndex = -1;
    /**
     * Set only when the confirm button is pressed with a row tapped; onClick reads shopList at
     * this index when starting the result screen.
     */
    private int confirmedShopIndex = -1;
    private int confirmedAccountIndex = -1;
    /**
     * Synthetic first entry with shop_id "0", built fresh on each shop-list reply.
     */
    private GetShopNameListResponse.ShopNameInfo allShopInfo;  //全部店铺
    /**
     * When true the pickers also show hour and minute and use the five-value initPicker; when
     * false they use the date-only one.
     */
    private Boolean hasTimeSelect = true;;
    /**
     * Parses both texts as yyyy-MM-dd HH:mm and compares the calendars, so equal times count as
     * valid; each calendar starts at the current time and only a successful parse replaces it.
     */
    private boolean isEndTimeValid(String endTime , String startTime) {
        boolean validStartTime;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Calendar endTimeCalendar = Calendar.getInstance();
        Calendar startTimeCalendar = Calendar.getInstance();
        try {
            endTimeCalendar.setTime(sdf.parse(endTime));
            startTimeCalendar.setTime(sdf.parse(startTime));
        } catch (ParseException e) {
            // The parse error is only printed; the method still goes on to compare whatever the
            // calendars hold.
            System.err.println("格式不正确");
        }
        //如果结束时间大于开始时间就是true，反之false
        validStartTime = endTimeCalendar.compareTo(startTimeCalendar) >= 0;
        return validStartTime;
    }

    /**
     * Counts whole days between the two times in either order and accepts fewer than 31.
     */
    private boolean isWithinMonthRange(String endTime , String startTime) {
        final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date endDate = null;
        Date startDate = null;
        try {
            endDate = formatter.parse(endTime);
            startDate = formatter.parse(startTime);
        } catch (ParseException e) {
            System.err.println("格式不正确");
        }
        // Integer division drops partial days: a start at 00:00 and an end 30 days and 23 hours
        // later gives 30 and passes, while exactly 31 days later gives 31 and fails.
        return (Math.abs((endDate.getTime() - startDate.getTime()) / (24 * 60 * 60 * 1000))) < 31;
    }

    @Override
    public void initView() {
        // Uses the layout named for fast-food statistics, so every view id looked up below must
        // exist in it.
        setContentView(R.layout.activity_fastfood_order_sta);
        Navigation navigation = (Navigation) findViewById(R.id.navigation);
        navigation.setNavigationOptionListener(this);
        navigation.setTitle("扫码收银订单统计");
        navigation.setRightButtonVisible(false);
        findViewById(R.id.ll_order_start_time).setOnClickListener(this);
        findViewById(R.id.ll_order_end_time).setOnClickListener(this);
        findViewById(R.id.ll_select_shop).setOnClickListener(this);
        findViewById(R.id.ll_select_acount).setOnClickListener(this);
        startTimeView = ((TextView) findViewById(R.id.tv_order_start_time)) ;
        // Shows whatever startTime and endTime hold at this moment; they get their defaults in
        // initData, so the labels are filled only if initData has already run.
        startTimeView.setText(startTime);
        endTimeView = ((TextView) findViewById(R.id.tv_order_end_time));
        endTimeView.setText(endTime);
        shopNameView = (TextView) findViewById(R.id.tv_shop_info);
        accountView = (TextView) findViewById(R.id.tv_casher_acount);
        findViewById(R.id.bt_statistics).setOnClickListener(this);
    }

    /**
     * Loads the saved username and password that both requests send, creates the empty lists the
     * handler will fill, starts both requests and sets the default time range.
     */
    @Override
    public void initData() {
        preferences = BaseApplication.getPreferences();
        username = preferences.getString("username","");
        password = preferences.getString("password", "");
        shopList = new ArrayList<>();
        accountList = new ArrayList<>();
        dateFormat =  new SimpleDateFormat("yyyy-MM-dd");
        // The two replies come back through the same handler, told apart by the ids 1 and 2 passed
        // in the request methods.
        requestShopList();
        requestAccountList();
        // Current time to the minute, the same pattern isEndTimeValid and isWithinMonthRange
        // parse.
        endTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis()));
        // Today's date with the time fixed at midnight, so the default range covers today up to
        // now.
        startTime = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis())) + " 00:00";
    }

    public void onResumeHook() {

    }

    public void onPauseHook() {

    }
    /**
     * 获取店铺列表
     */
    public void requestShopList() {
        // Id 1 tells onSuccess to parse the reply as the shop name list.
        HashMap<String, String> request = NormalRequest.NormalRequest(username, password, HttpUrl.getshopnamelistUrl);
        HttpRequester.sendRequest(request, HttpUrl.getshopnamelistUrl, handler, 1, this);
    }
    /**
     * 获取收银机账号列表
     */
    public void requestAccountList() {
        // Id 2 tells onSuccess to parse the reply as the cashier account list.
        HashMap<String, String> request = NormalRequest.NormalRequest(username, password, HttpUrl.getcashuserid);
        HttpRequester.sendRequest(request, HttpUrl.getcashuserid, handler, 2, this);
    }

    /**
     * Receives the replies of both requests; onSuccess chooses a parser by the request id, and
     * onRelogin opens the login screen.
     */
    private Handler handler = new BaseHandler(this) {

        @Override
        public void onMessage(Message msg) {
        }
        @Override
        public void onException(Message msg, Exception e) {
            // Attaches the request url, the message object and the saved username to a Bugly crash
            // report and posts the exception; a failure inside this reporting is caught and
            // dropped, so it cannot throw out of the handler.
            try {
                Bundle data = msg.getData();
                CrashReport.putUserData(ScanCashOrderStaActivity.this, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(ScanCashOrderStaActivity.this, "url", data.getString("url"));
                CrashReport.putUserData(ScanCashOrderStaActivity.this, "content", msg.obj
                        + "");
                CrashReport
                        .putUserData(ScanCashOrderStaActivity.this, "username",
                                BaseApplication.getPreferences().getString("username",""));
                CrashReport.postCatchedException(e);
            } catch (Exception e1) {
            }
        }
        @Override
        public void onSuccess(JSONObject response, int id) {
            // Both cases clear their list before refilling it, so a repeated reply replaces the
            // entries instead of adding duplicates, and both put the "all" entry first.
            Gson gson = new Gson();
            // id 1: 店铺列表, id 2: 收银机账号列表
            switch (id) {
                case 1:
                    GetShopNameListResponse shopResponse = gson.fromJson(response.toString(), GetShopNameListResponse.class);
                    shopList.clear();
                    // ShopNameInfo is an inner class, so an outer GetShopNameListResponse instance
                    // is made only to construct it.
                    allShopInfo = new GetShopNameListResponse().new ShopNameInfo();
                    allShopInfo.shop_id = "0";
                    allShopInfo.shop_name = "全部店铺";
                    shopList.add(allShopInfo);
                    // Server rows follow the "all" entry, so a server shop at row k of the reply
                    // sits at list index k + 1.
                    shopList.addAll(shopResponse.data.rows);
                    break;
                case 2:
                    GetCashUserIdResponse userIdResponse = gson.fromJson(response.toString(), GetCashUserIdResponse.class);
                    accountList.clear();
                    // Synthetic "all accounts" entry with id "0", which is sent as
                    // machine_account_id when chosen.
                    GetCashUserIdResponse.UserId allAccount = new GetCashUserIdResponse().new UserId();
                    allAccount.true_name = "全部账号";
                    allAccount.id = "0";
                    accountList.add(allAccount);
                    accountList.addAll(userIdResponse.data.rows);
                    break;
            }
        }
        @Override
        public void onFailure(JSONObject response, int id) {
        }
        @Override
        public void onRelogin(JSONObject json, int id) {
            // After the base handling runs, the login screen is opened on top of this one.
            super.onRelogin(json, id);
            startActivity(new Intent(ScanCashOrderStaActivity.this, LoginActivity.class));
        }
    };

    /**
     * Draws one row per shop with its name and a selected or unselected icon, chosen by comparing
     * the row position to selectedShopIndex.
     */
    public class ShopListAdapter extends BaseListAdapter{
         private ArrayList<GetShopNameListResponse.ShopNameInfo> shops;
         public ShopListAdapter(ArrayList<GetShopNameListResponse.ShopNameInfo> shops){
            super(shops);
            this.shops  = shops;

        }
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ShopViewHolder holder;
            GetShopNameListResponse.ShopNameInfo singleShop = shops.get(position);
            // Recycled rows keep their holder in the view tag, so only new rows are inflated and
            // looked up.
            if (convertView == null) {
                holder= new ShopViewHolder();
                convertView = View.inflate(ScanCashOrderStaActivity.this, R.layout.item_select_shop, null);
                holder.shopName = (TextView) convertView.findViewById(R.id.tv_shop_name);
                holder.stateIcon = (ImageView) convertView.findViewById(R.id.iv_select_state);
                convertView.setTag(holder);
            } else {
                holder = (ShopViewHolder) convertView.getTag();
            }
            holder.shopName.setText(singleShop.shop_name);

            // The icon is reset in both branches because a recycled row may still show the icon of
            // the row it drew before.
            if (position == selectedShopIndex) {
                holder.stateIcon.setBackgroundResource(R.mipmap.selected);
            } else {
                holder.stateIcon.setBackgroundResource(R.mipmap.select);
            }
            return convertView;
        }
    }

    /**
     * Same pattern as ShopListAdapter, for accounts: it shows true_name and marks the row at
     * selectedAccountIndex.
     */
    public class AccountListAdapter extends BaseListAdapter{
        private ArrayList<GetCashUserIdResponse.UserId> accounts;
        public AccountListAdapter(ArrayList<GetCashUserIdResponse.UserId> accounts){
            super(accounts);
            this.accounts  = accounts;

        }
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            AccountViewHolder holder;
            GetCashUserIdResponse.UserId singleAccount = accounts.get(position);
            if (convertView == null) {
                holder= new AccountViewHolder();
                convertView = View.inflate(ScanCashOrderStaActivity.this, R.layout.item_select_acount, null);
                holder.accountName = (TextView) convertView.findViewById(R.id.tv_acount);
                holder.stateIcon = (ImageView) convertView.findViewById(R.id.iv_select_state);
                convertView.setTag(holder);
            } else {
                holder = (AccountViewHolder) convertView.getTag();
            }
            holder.accountName.setText(singleAccount.true_name);

            // Both branches set the icon so a reused row cannot keep a stale selected mark.
            if (position == selectedAccountIndex) {
                holder.stateIcon.setBackgroundResource(R.mipmap.selected);
            } else {
                holder.stateIcon.setBackgroundResource(R.mipmap.select);
            }
            return convertView;
        }
    }

    /**
     * Holder kept in each shop row's tag; the shop dialog's click listener reads stateIcon back
     * from it.
     */
    public class ShopViewHolder {
        TextView shopName;
        ImageView stateIcon;
    }
    /**
     * 账号的 ViewHolder
     */
    public class AccountViewHolder {
        public TextView accountName;
        public ImageView stateIcon;
    }
    /**
     * [弹出店铺的Dialog]
     */
    public void showShopDialog(){
        // A new view, adapter and dialog are built each time it opens, but the list and
        // selectedShopIndex are shared, so the last tapped row shows as selected again.
        if(shopDialog==null||!shopDialog.isShowing()){
            View view = View.inflate(this,R.layout.dialog_select_shop,null);
            final ListView listView = (ListView)view.findViewById(R.id.lv_shop);
            view.findViewById(R.id.tv_exit).setOnClickListener(this);
            view.findViewById(R.id.tv_confirm).setOnClickListener(this);

            // The adapter wraps shopList itself, so it shows the entries the handler has added by
            // the time the dialog opens.
            final ShopListAdapter adapter = new ShopListAdapter(shopList);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The loop marks on-screen children by child index i, and notifyDataSetChanged
                    // then has getView redraw every row from selectedShopIndex.
                    selectedShopIndex = position;
                    for (int i = 0; i < listView.getChildCount(); i++) {
                        ShopViewHolder holder = (ShopViewHolder) listView.getChildAt(i).getTag();
                        if (i == selectedShopIndex) {
                            //选中
                            holder.stateIcon.setBackgroundResource(R.mipmap.selected);
                        } else {
                            holder.stateIcon.setBackgroundResource(R.mipmap.select);
                        }
                    }
                    // This redraw makes the icons follow selectedShopIndex for all rows, including
                    // rows drawn later by scrolling.
                    adapter.notifyDataSetChanged();
                }
            });
            shopDialog = DialogUtil.createDialog(this, view);
            shopDialog.show();
        }
    }
    /**
     * [弹出账号的Dialog]
     */
    public void showAccountDialog(){
        // Mirrors showShopDialog; the confirm and exit buttons use their own ids so onClick can
        // tell which dialog they belong to.
        if(accountDialog==null||!accountDialog.isShowing()){
            View view = View.inflate(this,R.layout.dialog_select_acount,null);
            // The account layout reuses the list id lv_shop.
            final ListView listView = (ListView)view.findViewById(R.id.lv_shop);
            view.findViewById(R.id.tv_exit_acount).setOnClickListener(this);
            view.findViewById(R.id.tv_confirm_acount).setOnClickListener(this);
            final AccountListAdapter adapter = new AccountListAdapter(accountList);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Here the icon is found by view id in each child, not through the holder as
                    // in the shop dialog; both then rely on notifyDataSetChanged.
                    selectedAccountIndex = position;
                    for (int i = 0; i < listView.getChildCount(); i++) {
                        ImageView stateIcon = (ImageView) (listView.getChildAt(i).findViewById(R.id.iv_select_state));
                        if (i == selectedAccountIndex) {
                            //选中
                            stateIcon.setBackgroundResource(R.mipmap.selected);
                        } else {
                            stateIcon.setBackgroundResource(R.mipmap.select);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            });
            accountDialog = DialogUtil.createDialog(this, view);
            accountDialog.show();
        }
    }
    @Override
    public void onBackClick() {
        this.finish();
    }

    /**
     * Every click in the screen and in both selector dialogs comes here, because each registers
     * this activity as its listener.
     */
    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.bt_statistics:
                // The checks run in order and stop at the first failure with a toast: start, end,
                // shop, account, then order of times, then range length.
                if (TextUtils.isEmpty(startTimeView.getText().toString().trim())) {
                    ToastUtil.showToast("请选择开始时间");
                    return;
                }
                if (TextUtils.isEmpty(endTimeView.getText().toString().trim())) {
                    ToastUtil.showToast("请选择结束时间");
                    return;
                }
                // In this code shopNameView and accountView get text only in the confirm branches,
                // which also set the confirmed indexes, so passing these two checks means those
                // indexes hold rows chosen by the user.
                if (TextUtils.isEmpty(shopNameView.getText().toString().trim())) {
                    ToastUtil.showToast("请选择店铺");
                    return;
                }
                if (TextUtils.isEmpty(accountView.getText().toString().trim())) {
                    ToastUtil.showToast("请选择账号");
                    return;
                }
                // Both texts are passed with the end first, matching the parameter order of the
                // two range checks.
                if (!isEndTimeValid(endTimeView.getText().toString().trim(), startTimeView.getText().toString().trim())) {
                    ToastUtil.showToast("结束时间需要大于开始时间！");
                    return;
                }
                // The day count is taken with Math.abs, but the end-after-start check above has
                // already rejected reversed ranges.
                if (!isWithinMonthRange(endTimeView.getText().toString().trim(), startTimeView.getText().toString().trim())) {
                    ToastUtil.showToast("统计周期不能超过31天！");
                    return;
                }


                Intent intent;
                // The launching intent's select_type picks the result screen: 0 or absent gives
                // order statistics, any other value the hot goods statistics.
                if(getIntent().getIntExtra("select_type",0) == 0 ){   //统计收银订单
                    intent = new Intent(this, ScanCashOrderStaResultActivity.class);
                }else{  //统计热卖商品
                    intent = new Intent(this, ScanCashGoodsStaResultActivity.class);
                }
                // Appends seconds, so the extras read yyyy-MM-dd HH:mm:ss, such as 00:00 becoming
                // 00:00:00.
                intent.putExtra("order_start_time", startTimeView.getText().toString().trim() + ":00");
                intent.putExtra("order_end_time",endTimeView.getText().toString().trim() + ":00");
                // Index 0 is the "all shops" entry with shop_id "0".
                intent.putExtra("shop_name", shopList.get(confirmedShopIndex).shop_name);
                intent.putExtra("shop_id", shopList.get(confirmedShopIndex).shop_id);
                intent.putExtra("machine_account_id", accountList.get(confirmedAccountIndex).id);
                startActivity(intent);
                break;
            case R.id.tv_exit:
                // The exit and confirm listeners are attached only inside showShopDialog, which
                // assigns shopDialog first, so it is set when these cases run.
                shopDialog.cancel();
                break;
            case R.id.tv_confirm:
                shopDialog.cancel();
                // Confirming with no row tapped leaves the label and confirmedShopIndex as they
                // were.
                if (selectedShopIndex != -1) {
                    // 将店铺名字显示到编辑上
                    confirmedShopIndex = selectedShopIndex;
                    shopNameView.setText( shopList.get(selectedShopIndex).shop_name);
                }
                break;
            case R.id.tv_exit_acount:
                accountDialog.cancel();
                break;

            case R.id.tv_confirm_acount:
                // Same rule as the shop confirm: only a tapped row changes confirmedAccountIndex
                // and the label.
                accountDialog.cancel();
                if (selectedAccountIndex != -1) {
                    // 将账号名字显示到编辑上
                    confirmedAccountIndex = selectedAccountIndex;
                    accountView.setText(accountList.get(selectedAccountIndex).true_name);// 可能账号，也可能是所有账号标示
                }
                break;

            case R.id.ll_order_start_time:
                View outerView = LayoutInflater.from(this).inflate(
                        R.layout.timepicker, null);
                final AlertDialog dialog = new AlertDialog.Builder(this).create();
                WheelTimeBuilder builder = new WheelTimeBuilder(this);

                // The picker takes the inflated view and the time flag; the screen height from the
                // builder is copied into it.
                final WheelTimePicker wheelTime = new WheelTimePicker(outerView, hasTimeSelect);
                wheelTime.screenHeight = builder.getScreenHeight();
                int year = 0;
                int month = 0;
                int day = 0;
                int hour = 0;
                int minute = 0;
                // With no text the picker starts at now; otherwise the label is split at the
                // space, then at dashes and colons, which expects yyyy-MM-dd HH:mm.
                String startTimeText = startTimeView.getText().toString();
                if (TextUtils.isEmpty(startTimeText)) {
                    Calendar calendar = Calendar.getInstance();
                    year = calendar.get(Calendar.YEAR);
                    month = calendar.get(Calendar.MONTH);
                    day = calendar.get(Calendar.DATE);
                    hour = calendar.get(Calendar.HOUR_OF_DAY);
                    minute = calendar.get(Calendar.MINUTE);
                } else {
                    year = Integer.parseInt(startTimeText.split(" ")[0].split("-")[0]);
                    // Calendar months start at 0, so month text 07 becomes 6 for the picker, the
                    // same as the now branch.
                    month = Integer.parseInt(startTimeText.split(" ")[0].split("-")[1]) - 1;
                    day = Integer.parseInt(startTimeText.split(" ")[0].split("-")[2]);
                    hour = Integer.parseInt(startTimeText.split(" ")[1].split(":")[0]);
                    minute = Integer.parseInt(startTimeText.split(" ")[1].split(":")[1]);
                }
                if (hasTimeSelect) {
                    wheelTime.initPicker(year, month, day, hour, minute);
                } else {
                    wheelTime.initPicker(year, month, day);
                }
                // The dialog is shown before its window content is replaced with the picker view,
                // and the buttons are looked up in that window afterwards.
                dialog.show();
                Window window = dialog.getWindow();
                window.setContentView(outerView);
                final Button cancel = (Button) window.findViewById(R.id.time_cancel);
                final Button ensure = (Button) window.findViewById(R.id.time_ensure);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                    }
                });
                ensure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Writes the picker's text into the label, which onClick later parses and
                        // sends; it is not compared with the end time here.
                        startTimeView.setText(wheelTime.getTime());
                        dialog.cancel();
                    }
                });
                break;
            case R.id.ll_order_end_time:
                outerView = LayoutInflater.from(this).inflate(
                        R.layout.timepicker, null);
                builder = new WheelTimeBuilder(this);
                final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
                final WheelTimePicker wheelTimes = new WheelTimePicker(outerView, hasTimeSelect);
                wheelTimes.screenHeight = builder.getScreenHeight();
                // Year, month and day reuse the variables declared in the start-time case because
                // both cases share the switch scope; only the hour and minute get new names.
                int hour2 = 0;
                int minute2 = 0;
                String endTimeText = endTimeView.getText().toString();
                if (TextUtils.isEmpty(endTimeText)) {
                    Calendar calendar = Calendar.getInstance();
                    year = calendar.get(Calendar.YEAR);
                    month = calendar.get(Calendar.MONTH);
                    day = calendar.get(Calendar.DATE);
                    hour2 = calendar.get(Calendar.HOUR_OF_DAY);
                    minute2 = calendar.get(Calendar.MINUTE);
                } else {
                    year = Integer.parseInt(endTimeText.split(" ")[0].split("-")[0]);
                    month = Integer.parseInt(endTimeText.split(" ")[0].split("-")[1]) - 1;
                    day = Integer.parseInt(endTimeText.split(" ")[0].split("-")[2]);
                    hour2 = Integer.parseInt(endTimeText.split(" ")[1].split(":")[0]);
                    minute2 = Integer.parseInt(endTimeText.split(" ")[1].split(":")[1]);
                }
                if (hasTimeSelect) {
                    wheelTimes.initPicker(year, month, day, hour2, minute2);
                } else {
                    wheelTimes.initPicker(year, month, day);
                }
                alertDialog.show();
                Window window1 = alertDialog.getWindow();
                window1.setContentView(outerView);
                Button cancel1 = (Button) window1.findViewById(R.id.time_cancel);
                Button ensure1 = (Button) window1.findViewById(R.id.time_ensure);
                cancel1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.cancel();
                    }
                });
                ensure1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The end label is checked against the start only when the statistics
                        // button is pressed.
                        endTimeView.setText(wheelTimes.getTime());
                        alertDialog.cancel();
                    }
                });
                break;
            case R.id.ll_select_shop:
                // Before the shop reply arrives the list is empty, so this shows the no-shop toast
                // even if the account has shops.
                if ( shopList!= null) {
                    if(shopList.size()>0){
                        showShopDialog();
                    }else {
                        ToastUtil.showToast("您的账号下还没有店铺");
                    }
                }
                break;
            case R.id.ll_select_acount:
                if ( accountList!= null) {
                    // After any account reply the list holds at least the "all accounts" entry, so
                    // the toast shows only while no reply has arrived.
                    if(accountList.size()>0){
                        showAccountDialog();
                    }else {
                        ToastUtil.showToast("您还没有收银机账号");
                    }
                }
                break;
        }
    }
 }
