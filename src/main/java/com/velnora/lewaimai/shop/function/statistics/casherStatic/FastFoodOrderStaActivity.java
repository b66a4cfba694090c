/*
 * An Android screen that collects an order time range, a shop and a cashier account, checks them,
 * and opens FastFoodOrderStaResultActivity with the chosen values. initData reads the stored
 * username and password and fires two requests whose results reach the handler with codes 1 and 2.
 * The handler fills shopList and accountList, each with a synthetic "all" entry at index 0. The
 * pick dialogs work on a pair of indexes per list: a tentative one changed by taps and a confirmed
 * one set only by the confirm button. initView shows default_start_time and default_end_time,
 * which only initData assigns, so initData must have run first for the defaults to appear.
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
 * Handles the back arrow through NavigationOptionListener and every row, button and dialog button
 * through its own onClick, since each is registered with setOnClickListener(this).
 */
public class FastFoodOrderStaActivity extends BaseActivity implements NavigationOptionListener {

    private TextView tv_order_start_time;
    private TextView tv_order_end_time;
    private TextView tv_shop_info;
    private TextView tv_casher_acount;
    /**
     * Chooses, in onClick, between a date-and-time picker and a date-only picker; it stays true in
     * this code, so the minute-resolution path is the one used.
     */
    private Boolean with_time = true;
    private DateFormat dateFormat;
    private SharedPreferences prefs;
    private String username;
    private String password;
    /**
     * Filled in handler case 1; entry 0 is always the synthetic "all shops" item with shop_id "0",
     * so the server's shops start at index 1.
     */
    private ArrayList<GetShopNameListResponse.ShopNameInfo> shopList;
    private ArrayList<GetCashUserIdResponse.UserId> accountList;
    private GetShopNameListResponse.ShopNameInfo shopNameInfo;
    /**
     * The dialog copies the confirmed index into this one on open, so taps made in a cancelled
     * dialog are thrown away; -1 means nothing chosen.
     */
    private int selectedShopIndex = -1;// 记录选中的店铺
    private int selectedAccountIndex = -1;// 记录选中的账号
    private int confirmedShopIndex = -1;// 记录确认的店铺
    private int confirmedAccountIndex = -1;// 记录确认的账号
    /**
     * Kept as a field so the tv_exit and tv_confirm branches of onClick can cancel the dialog that
     * showShopDialog created.
     */
    private Dialog shopDialog;
    private Dialog acountDialog;
    /**
     * Assigned in initData as the current minute, and shown as the initial end time by initView.
     */
    private String default_end_time;
    private String default_start_time;
    /**
     * BaseHandler routes responses here; urlType is the code passed to HttpRequester, 1 for the
     * shop list and 2 for the cashier accounts.
     */
    private Handler handler = new BaseHandler(this) {
        @Override
        public void onRequestError(Message msg) {

        }

        @Override
        public void onParseException(Message msg, Exception e) {
            // Sends the parse failure to Bugly with the request url, the raw response text and the
            // stored username; any error while reporting is swallowed so it cannot crash the
            // screen.
            try {
                Bundle bundle = msg.getData();
                CrashReport.putUserData(FastFoodOrderStaActivity.this, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(FastFoodOrderStaActivity.this, "url", bundle.getString("url"));
                CrashReport.putUserData(FastFoodOrderStaActivity.this, "content", msg.obj + "");
                CrashReport.putUserData(FastFoodOrderStaActivity.this, "username", BaseApplication.getPreferences().getString("username", ""));
                CrashReport.postCatchedException(e);
            } catch (Exception e1) {
            }
        }

        @Override
        public void onRequestFail(JSONObject json, int urlType) {

        }

        @Override
        public void onRequestSuccess(JSONObject json, int urlType) {
            Gson gson = new Gson();
            switch (urlType) {
                case 1:
                    // Clears and refills the same list object that showShopDialog later wraps in a
                    // ShopAdapter, so a dialog opened after this response sees the new rows.
                    GetShopNameListResponse response = gson.fromJson(json.toString(), GetShopNameListResponse.class);
                    // 将全部店铺放到第一位
                    shopList.clear();
                    // Puts an "all shops" entry with id "0" first; if the server returns 2 shops,
                    // the list holds 3 and index 1 is the first real shop.
                    shopNameInfo = new GetShopNameListResponse().new ShopNameInfo();
                    shopNameInfo.shop_id = "0";
                    shopNameInfo.shop_name = "全部店铺";
                    shopList.add(shopNameInfo);
                    shopList.addAll(response.data.rows);
                    break;
                case 2:
                    // Same as case 1 for cashier accounts: "all accounts" with id "0" goes to
                    // index 0 ahead of the server rows.
                    GetCashUserIdResponse acountResponse = gson.fromJson(json.toString(), GetCashUserIdResponse.class);
                    // 将全部账号放到第一位
                    accountList.clear();
                    GetCashUserIdResponse.UserId userId = new GetCashUserIdResponse().new UserId();
                    userId.id = "0";
                    userId.true_name = "全部账号";
                    accountList.add(userId);
                    accountList.addAll(acountResponse.data.rows);
                    break;
            }
        }

        @Override
        public void onLoginInvalid(JSONObject json, int requestType) {
            // After the base handling, opens LoginActivity so the user can sign in again.
            super.onLoginInvalid(json, requestType);
            startActivity(new Intent(FastFoodOrderStaActivity.this, LoginActivity.class));
        }
    };
    /**
     * 判断结束时间是否不早于起始时间
     */
    private boolean isEndAfterStart(String endTime, String startTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();
        try {
            c1.setTime(sdf.parse(endTime));
            c2.setTime(sdf.parse(startTime));
        } catch (ParseException e) {
            System.err.println("格式不正确");
        }
        int result = c1.compareTo(c2);
        return result >= 0;
    }

    /**
     * 判断开始时间与结束时间的间隔是否在31天内
     */
    private boolean isWithin31Days(String endTime, String startTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date endDate = null;
        Date startDate = null;
        try {
            endDate = sdf.parse(endTime);
            startDate = sdf.parse(startTime);
        } catch (ParseException e) {
            System.err.println("格式不正确");
        }
        long between_days = (endDate.getTime() - startDate.getTime()) / (1000 * 3600 * 24);
        return Math.abs(between_days) < 31;
    }

    @Override
    public void initView() {
        // Registers this activity for clicks on the two time rows, the shop row, the account row
        // and the statistics button, then shows the default times.
        setContentView(R.layout.activity_fastfood_order_sta);
        Navigation navi = (Navigation) findViewById(R.id.navigation);
        navi.setNavigationOptionListener(this);
        navi.setTitle("快餐收银订单统计");
        // Hides the navigation bar's option button, so only the back action is used.
        navi.setOptionVisible(false);
        findViewById(R.id.ll_order_start_time).setOnClickListener(this);
        findViewById(R.id.ll_order_end_time).setOnClickListener(this);
        findViewById(R.id.ll_select_shop).setOnClickListener(this);
        findViewById(R.id.ll_select_acount).setOnClickListener(this);
        findViewById(R.id.bt_statistics).setOnClickListener(this);

        tv_order_start_time = (TextView) findViewById(R.id.tv_order_start_time);
        tv_order_start_time.setText(default_start_time);
        tv_order_end_time = (TextView) findViewById(R.id.tv_order_end_time);
        tv_order_end_time.setText(default_end_time);
        tv_shop_info = (TextView) findViewById(R.id.tv_shop_info);
        tv_casher_acount = (TextView) findViewById(R.id.tv_casher_acount);
    }

    @Override
    public void initData() {
        // Reads the credentials that requestShopList and requestAccountList send. The lists are
        // created here, before any response can fill them.
        prefs = BaseApplication.getPreferences();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        shopList = new ArrayList<>();
        accountList = new ArrayList<>();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // The requests are sent before the default times are computed; their results arrive later
        // through the handler, not as return values.
        requestShopList();// 请求该账号下的所有店铺
        requestAccountList();// 请求该账号下的所有收银机账号
        // 将初始默认的结束时间设定为当前的时间
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // At 14:37, for example, the end time becomes today's date plus " 14:37" and the start
        // time becomes today's date plus " 00:00".
        default_end_time = simpleDateFormat.format(new Date(System.currentTimeMillis()));
        // 将初始默认的开始时间设定为当天0点
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        default_start_time = dateFormat.format(new Date(System.currentTimeMillis())) + " 00:00";
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initOther() {

    }

    /**
     * 请求店铺名称列表
     */
    public void requestShopList() {
        // Code 1 sends the response to the shop branch of onRequestSuccess.
        HttpRequester.sendRequest(NormalRequest.NormalRequest(username, password, HttpUrl.getshopnamelistUrl), HttpUrl.getshopnamelistUrl, handler, 1, this);
    }

    /**
     * 获取所有收银机账号
     */
    public void requestAccountList() {
        // Code 2 sends the response to the account branch of onRequestSuccess.
        HttpRequester.sendRequest(NormalRequest.NormalRequest(username, password, HttpUrl.getcashuserid), HttpUrl.getcashuserid, handler, 2, this);
    }

    /**
     * 显示选择店铺弹窗
     */
    public void showShopDialog() {
        // Skips opening when a shop dialog is already showing, so repeated taps don't stack
        // dialogs.
        if (shopDialog == null || !shopDialog.isShowing()) {
            // Starts from the last confirmed shop, or -1 if none, so the row ticked on open
            // matches what the screen shows.
            selectedShopIndex = confirmedShopIndex;
            View dialog_layout = View.inflate(this, R.layout.dialog_select_shop, null);
            final ListView lv_shop = (ListView) dialog_layout.findViewById(R.id.lv_shop);
            TextView tv_exit = (TextView) dialog_layout.findViewById(R.id.tv_exit);
            TextView tv_confirm = (TextView) dialog_layout.findViewById(R.id.tv_confirm);
            tv_exit.setOnClickListener(this);
            tv_confirm.setOnClickListener(this);
            // Each opening builds a new adapter over the shared shopList; its getView ticks the
            // row equal to selectedShopIndex.
            final ShopAdapter shopAdapter = new ShopAdapter(shopList);
            lv_shop.setAdapter(shopAdapter);
            lv_shop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View arg1, int position, long arg3) {
                    selectedShopIndex = position;
                    // Updates the icons of the rows currently on screen at once;
                    // notifyDataSetChanged then rebinds rows through getView, which reads the new
                    // selectedShopIndex.
                    for (int i = 0; i < lv_shop.getChildCount(); i++) {
                        ShopViewHolder holder = (ShopViewHolder) lv_shop.getChildAt(i).getTag();
                        if (i == selectedShopIndex) {
                            holder.stateIcon.setBackgroundResource(R.mipmap.selected);
                        } else {
                            holder.stateIcon.setBackgroundResource(R.mipmap.select);
                        }
                    }
                    shopAdapter.notifyDataSetChanged();
                }
            });// 监听选择事件
            // Stored in shopDialog so that onClick can cancel it from the exit and confirm
            // buttons.
            shopDialog = DialogUtil.createDialog(this, dialog_layout);
            shopDialog.show();
        }
    }

    /**
     * 显示收银机账号选择弹窗
     */
    public void showAccountDialog() {
        // Mirrors showShopDialog for accounts; its buttons use the ids tv_exit_acount and
        // tv_confirm_acount so onClick can tell them apart from the shop dialog's buttons.
        if (acountDialog == null || !acountDialog.isShowing()) {
            selectedAccountIndex = confirmedAccountIndex;
            View dialog_layout = View.inflate(this, R.layout.dialog_select_acount, null);
            final ListView lv_acount = (ListView) dialog_layout.findViewById(R.id.lv_shop);
            TextView tv_exit = (TextView) dialog_layout.findViewById(R.id.tv_exit_acount);
            TextView tv_confirm = (TextView) dialog_layout.findViewById(R.id.tv_confirm_acount);
            tv_exit.setOnClickListener(this);
            tv_confirm.setOnClickListener(this);
            final AccountAdapter accountAdapter = new AccountAdapter(accountList);
            lv_acount.setAdapter(accountAdapter);
            lv_acount.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                    selectedAccountIndex = position;
                    for (int i = 0; i < lv_acount.getChildCount(); i++) {
                        // Finds the state icon by id on each visible row rather than through the
                        // view holder tag, with the same effect on the icon.
                        ImageView iv_select_state = (ImageView) lv_acount.getChildAt(i).findViewById(R.id.iv_select_state);
                        if (i == selectedAccountIndex) {
                            iv_select_state.setBackgroundResource(R.mipmap.selected);
                        } else {
                            iv_select_state.setBackgroundResource(R.mipmap.select);
                        }
                    }
                    accountAdapter.notifyDataSetChanged();
                }
            });// 监听选择事件
            acountDialog = DialogUtil.createDialog(this, dialog_layout);
            acountDialog.show();
        }
    }

    @Override
    public void onBackClick() {
        // Closes this screen without starting anything.
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_order_start_time:
                // Inflates a fresh picker for each tap and fills it from the current start text,
                // or from now when the text is empty.
                final View timepickerview1 = LayoutInflater.from(this).inflate(R.layout.timepicker, null);
                WheelTimeBuilder builder1 = new WheelTimeBuilder(this);
                final WheelTimePicker wheelTimePicker1 = new WheelTimePicker(timepickerview1, with_time);
                wheelTimePicker1.screenHeight = builder1.getScreenHeight();
                int year_c1, month_c1, day_c1, hour_c1, minute_c1;
                // Splits the text on the space, then on "-" and ":"; "…-03-… 08:05" gives month 2,
                // hour 8 and minute 5. The month is reduced by 1 because Calendar months start at
                // 0.
                String current_time1 = tv_order_start_time.getText().toString();
                // Calendar already returns a zero-based month, so no adjustment is needed on this
                // path.
                if (TextUtils.isEmpty(current_time1)) {
                    Calendar c = Calendar.getInstance();
                    year_c1 = c.get(Calendar.YEAR);
                    month_c1 = c.get(Calendar.MONTH);
                    day_c1 = c.get(Calendar.DAY_OF_MONTH);
                    hour_c1 = c.get(Calendar.HOUR_OF_DAY);
                    minute_c1 = c.get(Calendar.MINUTE);
                } else {
                    year_c1 = Integer.parseInt(current_time1.split(" ")[0].split("-")[0]);
                    month_c1 = Integer.parseInt(current_time1.split(" ")[0].split("-")[1]) - 1;
                    day_c1 = Integer.parseInt(current_time1.split(" ")[0].split("-")[2]);
                    hour_c1 = Integer.parseInt(current_time1.split(" ")[1].split(":")[0]);
                    minute_c1 = Integer.parseInt(current_time1.split(" ")[1].split(":")[1]);
                }
                if (with_time) {
                    wheelTimePicker1.initDateTimePicker(year_c1, month_c1, day_c1, hour_c1, minute_c1);
                } else {
                    wheelTimePicker1.initDatePicker(year_c1, month_c1, day_c1);
                }

                // 时间选择弹窗
                final AlertDialog dialog1 = new AlertDialog.Builder(this).create();
                dialog1.show();
                Window window1 = dialog1.getWindow();
                window1.setContentView(timepickerview1);
                Button tv_cancel1 = (Button) window1.findViewById(R.id.time_cancel);
                Button tv_commit1 = (Button) window1.findViewById(R.id.time_ensure);
                tv_cancel1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog1.cancel();
                    }
                });
                tv_commit1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Writes the picker's string into the start field; isEndAfterStart,
                        // isWithin31Days and the next picker opening all parse that text.
                        tv_order_start_time.setText(wheelTimePicker1.getTime());
                        dialog1.cancel();
                    }
                });
                break;

            case R.id.ll_order_end_time:
                // Same flow as the start time, but reading and writing tv_order_end_time.
                final View timepickerview2 = LayoutInflater.from(this).inflate(R.layout.timepicker, null);
                WheelTimeBuilder builder2 = new WheelTimeBuilder(this);
                final WheelTimePicker wheelTimePicker2 = new WheelTimePicker(timepickerview2, with_time);
                wheelTimePicker2.screenHeight = builder2.getScreenHeight();
                int year_c2, month_c2, day_c2, hour_c2, minute_c2;
                String current_time2 = tv_order_end_time.getText().toString();
                if (TextUtils.isEmpty(current_time2)) {
                    Calendar c = Calendar.getInstance();
                    year_c2 = c.get(Calendar.YEAR);
                    month_c2 = c.get(Calendar.MONTH);
                    day_c2 = c.get(Calendar.DAY_OF_MONTH);
                    hour_c2 = c.get(Calendar.HOUR_OF_DAY);
                    minute_c2 = c.get(Calendar.MINUTE);
                } else {
                    year_c2 = Integer.parseInt(current_time2.split(" ")[0].split("-")[0]);
                    month_c2 = Integer.parseInt(current_time2.split(" ")[0].split("-")[1]) - 1;
                    day_c2 = Integer.parseInt(current_time2.split(" ")[0].split("-")[2]);
                    hour_c2 = Integer.parseInt(current_time2.split(" ")[1].split(":")[0]);
                    minute_c2 = Integer.parseInt(current_time2.split(" ")[1].split(":")[1]);
                }
                if (with_time) {
                    wheelTimePicker2.initDateTimePicker(year_c2, month_c2, day_c2, hour_c2, minute_c2);
                } else {
                    wheelTimePicker2.initDatePicker(year_c2, month_c2, day_c2);
                }

                // 时间选择弹窗
                final AlertDialog dialog2 = new AlertDialog.Builder(this).create();
                dialog2.show();
                Window window2 = dialog2.getWindow();
                window2.setContentView(timepickerview2);
                Button tv_cancel2 = (Button) window2.findViewById(R.id.time_cancel);
                Button tv_commit2 = (Button) window2.findViewById(R.id.time_ensure);
                tv_cancel2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog2.cancel();
                    }
                });
                tv_commit2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tv_order_end_time.setText(wheelTimePicker2.getTime());
                        dialog2.cancel();
                    }
                });
                break;

            case R.id.ll_select_shop:
                // The handler always adds the "all" entry on success, so an empty list here means
                // the response has not arrived or did not succeed; the toast then appears even if
                // shops exist.
                if (shopList != null) {
                    if (shopList.size() > 0) {
                        showShopDialog();
                    } else {
                        ToastUtil.show("您的账号下还没有店铺");
                    }
                }
                break;

            case R.id.ll_select_acount:
                // As for shops, an empty accountList means no successful account response has been
                // processed yet.
                if (accountList != null) {
                    if (accountList.size() > 0) {
                        showAccountDialog();
                    } else {
                        ToastUtil.show("您还没有收银机账号");
                    }
                }
                break;
            // Closes without touching confirmedShopIndex, so the tentative tap is dropped.
            case R.id.tv_exit:
                shopDialog.cancel();
                break;
            // Commits the tentative index and shows its name; -1 here means nothing was tapped and
            // nothing was confirmed before, so the label stays unchanged.
            case R.id.tv_confirm:
                shopDialog.cancel();
                if (selectedShopIndex != -1) {
                    confirmedShopIndex = selectedShopIndex;
                    tv_shop_info.setText(shopList.get(selectedShopIndex).shop_name);
                }
                break;
            case R.id.tv_exit_acount:
                acountDialog.cancel();
                break;
            case R.id.tv_confirm_acount:
                acountDialog.cancel();
                if (selectedAccountIndex != -1) {
                    confirmedAccountIndex = selectedAccountIndex;
                    tv_casher_acount.setText(accountList.get(selectedAccountIndex).true_name);
                }
                break;
            case R.id.bt_statistics:
                // Checks run in order: empty start, end, shop, account, then end-before-start,
                // then the span over 31 days; the first failure shows its toast and nothing is
                // launched.
                if (TextUtils.isEmpty(tv_order_start_time.getText().toString().trim())) {
                    ToastUtil.show("请选择开始时间");
                } else if (TextUtils.isEmpty(tv_order_end_time.getText().toString().trim())) {
                    ToastUtil.show("请选择结束时间");
                } else if (TextUtils.isEmpty(tv_shop_info.getText().toString().trim())) {
                    ToastUtil.show("请选择店铺");
                } else if (TextUtils.isEmpty(tv_casher_acount.getText().toString().trim())) {
                    ToastUtil.show("请选择账号");
                } else if (!isEndAfterStart(tv_order_end_time.getText().toString().trim(), tv_order_start_time.getText().toString().trim())) {// 结束时间需要大于等于开始时间
                    ToastUtil.show("结束时间需要大于开始时间！");
                } else if(!isWithin31Days(tv_order_end_time.getText().toString().trim(), tv_order_start_time.getText().toString().trim())){// 统计周期不能超过31天
                    ToastUtil.show("统计周期不能超过31天！");
                }else {
                    // Seconds are appended, so "… 08:00" is sent as "… 08:00:00".
                    Intent intent = new Intent(FastFoodOrderStaActivity.this, FastFoodOrderStaResultActivity.class);
                    intent.putExtra("order_start_time", tv_order_start_time.getText().toString().trim() + ":00");
                    intent.putExtra("order_end_time", tv_order_end_time.getText().toString().trim() + ":00");
                    // In this code, tv_shop_info and tv_casher_acount get text only together with
                    // their confirmed indexes, so passing the empty checks means both indexes are
                    // set.
                    intent.putExtra("shop_name", shopList.get(confirmedShopIndex).shop_name);
                    intent.putExtra("shop_id", shopList.get(confirmedShopIndex).shop_id);
                    // Sends id "0" when "all accounts" was chosen, and shop_id "0" for "all
                    // shops".
                    intent.putExtra("machine_account_id", accountList.get(confirmedAccountIndex).id);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Binds each cashier account's true_name and ticks the row whose position equals
     * selectedAccountIndex.
     */
    public class AccountAdapter extends BaseListAdapter {
        private ArrayList<GetCashUserIdResponse.UserId> list;

        public AccountAdapter(ArrayList<GetCashUserIdResponse.UserId> list) {
            super(list);
            this.list = list;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // Inflates a row and caches its views in a tag only when no recycled view is passed
            // in; otherwise it reuses the cached holder.
            AccountViewHolder holder = null;
            final GetCashUserIdResponse.UserId userId = list.get(position);
            if (view == null) {
                holder = new AccountViewHolder();
                view = View.inflate(FastFoodOrderStaActivity.this, R.layout.item_select_acount, null);
                holder.accountName = (TextView) view.findViewById(R.id.tv_acount);
                holder.stateIcon = (ImageView) view.findViewById(R.id.iv_select_state);
                view.setTag(holder);
            } else {
                // 取出holder
                holder = (AccountViewHolder) view.getTag();
            }
            holder.accountName.setText(userId.true_name);
            // Both branches set the icon, because a recycled row may still show the tick from its
            // previous position.
            if (position == selectedAccountIndex) {
                holder.stateIcon.setBackgroundResource(R.mipmap.selected);
            } else {
                holder.stateIcon.setBackgroundResource(R.mipmap.select);
            }

            return view;
        }
    }

    /**
     * Caches one account row's views in its tag so getView skips the findViewById calls on reuse.
     */
    public class AccountViewHolder {
        public TextView accountName;
        public ImageView stateIcon;
    }

    /**
     * Same binding as AccountAdapter, for shop names, ticked by selectedShopIndex.
     */
    public class ShopAdapter extends BaseListAdapter {
        private ArrayList<GetShopNameListResponse.ShopNameInfo> list;

        public ShopAdapter(ArrayList<GetShopNameListResponse.ShopNameInfo> list) {
            super(list);
            this.list = list;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            ShopViewHolder holder = null;
            final GetShopNameListResponse.ShopNameInfo shopNameInfo = list.get(position);
            if (view == null) {
                holder = new ShopViewHolder();
                view = View.inflate(FastFoodOrderStaActivity.this, R.layout.item_select_shop, null);
                holder.shopName = (TextView) view.findViewById(R.id.tv_shop_name);
                holder.stateIcon = (ImageView) view.findViewById(R.id.iv_select_state);
                view.setTag(holder);
            } else {
                // 取出holder
                holder = (ShopViewHolder) view.getTag();
            }
            holder.shopName.setText(shopNameInfo.shop_name);
            // Both branches set the icon, because a recycled row may still carry the tick of
            // another shop.
            if (position == selectedShopIndex) {
                holder.stateIcon.setBackgroundResource(R.mipmap.selected);
            } else {
                holder.stateIcon.setBackgroundResource(R.mipmap.select);
            }

            return view;
        }
    }

    /**
     * Read both by ShopAdapter.getView and by the shop dialog's item click, which gets it from
     * each visible row's tag.
     */
    public class ShopViewHolder {
        TextView shopName;
        ImageView stateIcon;
    }
}
