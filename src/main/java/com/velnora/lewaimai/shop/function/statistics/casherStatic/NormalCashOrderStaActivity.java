/*
 * Lets the user pick a time range, a shop and a cashier account, checks them, and opens
 * NormalCashOrderStaResultActivity with them as intent extras. initData reads the stored
 * credentials and sets the default range from today's midnight to now. It also sends two requests
 * whose answers come back through handler under action ids 1 and 2; these fill shopList and
 * accountList, each with an "all" entry of id "0" at the front. A single onClick serves every
 * clickable view, including the time rows and the buttons inside both selection dialogs. A tapped
 * row only sets a selected index, which is copied to a confirmed index when the dialog's confirm
 * button is pressed. The statistics button validates the fields, their order and the span, then
 * reads the confirmed indexes to fill the intent.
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
 * 普通收银订单统计
 */

public class NormalCashOrderStaActivity extends BaseActivity implements NavigationOptionListener {

    /**
     * Application-wide preferences; the only source of the username and password sent with both
     * list requests.
     */
    private SharedPreferences preferences;
    /**
     * Empty string when nothing is stored under "username"; sent unchanged with each request.
     */
    private String username;
    private String password;
    private TextView startTimeText;
    private TextView endTimeText;
    private String currentEndTime;
    private String defaultStartTime;
    /**
     * Kept true, so both pickers are built with the time columns and seeded through the
     * five-argument setTime that includes hour and minute.
     */
    private Boolean showTimePicker = true;
    private TextView shopInfoText;
    private TextView accountText;

    /**
     * 选择店铺相关内容
     */
    private ArrayList<GetShopNameListResponse.ShopNameInfo> shopList;
    /**
     * Synthetic first entry of shopList with shop_id "0", rebuilt on every shop list response, so
     * confirming index 0 passes shop_id "0" on to the result screen.
     */
    private GetShopNameListResponse.ShopNameInfo allShopItem;
    private Dialog shopDialog;
    /**
     * Row last tapped in the shop dialog, -1 before any tap. It is not reset on exit, so reopening
     * the dialog highlights the earlier tap, and confirming without a new tap accepts it.
     */
    private int selectedShopIndex = -1;
    /**
     * Copied from selectedShopIndex only on confirm when a row was tapped; this is the index read
     * when building the intent, with 0 meaning the all-shops entry.
     */
    private int confirmedShopIndex = -1;

    /**
     * 选择账户相关内容
     */
    private ArrayList<GetCashUserIdResponse.UserId> accountList;
    private Dialog accountDialog;
    /**
     * Pending account row, with the same lifetime as selectedShopIndex: -1 until tapped, kept
     * across dialog closes.
     */
    private int selectedAccountIndex = -1;
    /**
     * Confirmed account row read by the statistics button; 0 is the all-accounts entry with id
     * "0".
     */
    private int confirmedAccountIndex = -1;

    private DateFormat dateFormat;

    /**
     * 比较时间大小
     */
    private boolean isEndAfterStart(String endTime, String startTime) {
        // Parses both strings as "yyyy-MM-dd HH:mm" into calendars and compares them. Equal times
        // count as in order, so a zero-length range passes this check.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();
        try {
            c1.setTime(simpleDateFormat.parse(endTime));
            c2.setTime(simpleDateFormat.parse(startTime));
        } catch (ParseException e) {
            System.err.println("格式不正确");
        }

        // compareTo is positive when the end is later and zero when the two are equal; both cases
        // return true.
        int result = c1.compareTo(c2);
        if (result >= 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 统计周期不能超过31天
     */
    private boolean isWithinMonth(String endTime, String startTime) {
        // Takes the millisecond difference, makes it positive, and divides by one day in
        // milliseconds with integer division. A span of 30 days 23 hours gives 30 and passes,
        // while exactly 31 days gives 31 and is rejected. Because of abs, the order of the
        // arguments does not affect the result.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date1 = null;
        Date date2 = null;
        try {
            date1 = simpleDateFormat.parse(endTime);
            date2 = simpleDateFormat.parse(startTime);
        } catch (ParseException e) {
            System.err.println("格式不正确");
        }
        // 1000 * 60 * 60 * 24 is 86,400,000 ms per day, which fits in an int. The long difference
        // is divided by it and the fraction of a day is dropped.
        long day = Math.abs((date1.getTime() - date2.getTime()) / (1000 * 60 * 60 * 24));
        if (day >= 31) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Routes the five tappable rows and the statistics button to this activity's onClick. The two
     * time texts show defaultStartTime and currentEndTime, which initData fills, so those fields
     * need values before this runs for the defaults to appear.
     */
    @Override
    public void initView() {
        setContentView(R.layout.activity_fastfood_order_sta);
        Navigation navigation = (Navigation) findViewById(R.id.navigation);
        navigation.setNavigationOptionListener(this);
        navigation.setTitle("收银订单统计");
        navigation.setRightButtonVisible(false);
        findViewById(R.id.ll_order_start_time).setOnClickListener(this);
        findViewById(R.id.ll_order_end_time).setOnClickListener(this);
        findViewById(R.id.ll_select_shop).setOnClickListener(this);
        findViewById(R.id.ll_select_acount).setOnClickListener(this);
        findViewById(R.id.bt_statistics).setOnClickListener(this);
        startTimeText = (TextView) findViewById(R.id.tv_order_start_time);
        startTimeText.setText(defaultStartTime);
        endTimeText = (TextView) findViewById(R.id.tv_order_end_time);
        endTimeText.setText(currentEndTime);
        shopInfoText = (TextView) findViewById(R.id.tv_shop_info);
        accountText = (TextView) findViewById(R.id.tv_casher_acount);
    }

    /**
     * The two requests are asynchronous. Until handler fills shopList and accountList they stay
     * empty, so tapping a select row before the answer arrives shows the "no shops" or "no
     * accounts" toast.
     */
    @Override
    public void initData() {
        preferences = BaseApplication.getPreferences();
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");
        shopList = new ArrayList<>();
        accountList = new ArrayList<>();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        requestShopList();
        requestAccountList();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Default end is the current minute, in the same "yyyy-MM-dd HH:mm" form that the checks
        // parse.
        currentEndTime = simpleDateFormat.format(new Date(System.currentTimeMillis()));
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
        String currentDate = simpleDateFormat1.format(new Date(System.currentTimeMillis()));
        // Default start is midnight today, so the default range covers today up to now and passes
        // both the order and the 31-day checks.
        defaultStartTime = currentDate + " " + "00:00";
    }

    public void setListeners() {

    }

    public void refreshData() {

    }

    /**
     * 请求店铺信息集合
     */
    public void requestShopList() {
        // Action id 1 routes the answer to the shop branch of handler.onSuccess.
        HttpRequester.sendRequest(NormalRequest.NormalRequest(username, password, HttpUrl.getshopnamelistUrl), HttpUrl.getshopnamelistUrl, handler, 1, NormalCashOrderStaActivity.this);
    }

    /**
     * 请求账户列表
     */
    public void requestAccountList() {
        // Action id 2 routes the answer to the account branch of handler.onSuccess.
        HttpRequester.sendRequest(NormalRequest.NormalRequest(username, password, HttpUrl.getcashuserid), HttpUrl.getcashuserid, handler, 2, NormalCashOrderStaActivity.this);
    }

    /**
     * 显示门店选择对话框
     */
    public void showShopDialog() {
        // Builds a dialog only when none exists or the last one is closed, so repeated taps do not
        // stack dialogs. Each build makes a fresh view and adapter over the current shopList.
        if (shopDialog == null || !shopDialog.isShowing()) {
            View shopDialogView = View.inflate(NormalCashOrderStaActivity.this, R.layout.dialog_select_shop, null);
            final ListView shopListView = (ListView) shopDialogView.findViewById(R.id.lv_shop);
            TextView exitDialog = (TextView) shopDialogView.findViewById(R.id.tv_exit);
            TextView confirmDialog = (TextView) shopDialogView.findViewById(R.id.tv_confirm);
            // Exit and confirm both go to the activity's onClick, where the ids tv_exit and
            // tv_confirm are handled.
            exitDialog.setOnClickListener(NormalCashOrderStaActivity.this);
            confirmDialog.setOnClickListener(NormalCashOrderStaActivity.this);
            final ShopAdapter shopAdapter = new ShopAdapter(shopList);
            shopListView.setAdapter(shopAdapter);
            shopListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Records only the pending pick; shopInfoText and confirmedShopIndex change
                    // only when the confirm button is pressed.
                    selectedShopIndex = position;
                    // Repaints the icons on the rows currently laid out. notifyDataSetChanged then
                    // has getView rebind each row from selectedShopIndex.
                    for (int i = 0; i < shopListView.getChildCount(); i++) {
                        ShopViewHolder shopViewHolder = (ShopViewHolder) shopListView.getChildAt(i).getTag();
                        if (i == selectedShopIndex) {
                            shopViewHolder.selectIcon.setBackgroundResource(R.mipmap.selected);
                        } else {
                            shopViewHolder.selectIcon.setBackgroundResource(R.mipmap.select);
                        }
                    }
                    shopAdapter.notifyDataSetChanged();
                }
            });
            shopDialog = DialogUtil.createDialog(NormalCashOrderStaActivity.this, shopDialogView);
            shopDialog.show();
        }
    }

    /**
     * 店铺列表适配器
     */
    public class ShopAdapter extends BaseListAdapter {

        /**
         * The very list passed in, which is the activity's shopList, so the handler's clear and
         * add calls change what this adapter reads.
         */
        private ArrayList<GetShopNameListResponse.ShopNameInfo> shops;

        public ShopAdapter(ArrayList<GetShopNameListResponse.ShopNameInfo> list) {
            super(list);
            shops = list;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ShopViewHolder shopViewHolder = null;
            GetShopNameListResponse.ShopNameInfo shopNameInfo = shops.get(position);
            // A new row is inflated and its views cached in a ShopViewHolder stored as the tag. A
            // recycled row reuses that holder instead of looking its views up again.
            if (convertView == null) {
                shopViewHolder = new ShopViewHolder();
                convertView = View.inflate(NormalCashOrderStaActivity.this, R.layout.item_select_shop, null);
                shopViewHolder.shopNameText = (TextView) convertView.findViewById(R.id.tv_shop_name);
                shopViewHolder.selectIcon = (ImageView) convertView.findViewById(R.id.iv_select_state);
                convertView.setTag(shopViewHolder);
            } else {
                shopViewHolder = (ShopViewHolder) convertView.getTag();
            }
            shopViewHolder.shopNameText.setText(shopNameInfo.shop_name);
            // The icon is set on every bind because a recycled row still carries the icon of the
            // position it showed before.
            if (position == selectedShopIndex) {
                shopViewHolder.selectIcon.setBackgroundResource(R.mipmap.selected);
            } else {
                shopViewHolder.selectIcon.setBackgroundResource(R.mipmap.select);
            }
            return convertView;
        }
    }

    /**
     * 店铺ViewHolder
     */
    public class ShopViewHolder {
        /**
         * Stored as each row's tag, and read back by the shop dialog's item click to repaint
         * icons.
         */
        TextView shopNameText;
        ImageView selectIcon;
    }

    /**
     * 显示账户对话框
     */
    public void showAccountDialog() {
        // Same guard as the shop dialog: a new dialog and adapter over the current accountList are
        // built only when none is showing.
        if (accountDialog == null || !accountDialog.isShowing()) {
            View accountDialogView = View.inflate(NormalCashOrderStaActivity.this, R.layout.dialog_select_acount, null);
            // The account dialog layout also names its list lv_shop.
            final ListView shopListView = (ListView) accountDialogView.findViewById(R.id.lv_shop);
            TextView exitDialog = (TextView) accountDialogView.findViewById(R.id.tv_exit_acount);
            TextView confirmDialog = (TextView) accountDialogView.findViewById(R.id.tv_confirm_acount);
            exitDialog.setOnClickListener(NormalCashOrderStaActivity.this);
            confirmDialog.setOnClickListener(NormalCashOrderStaActivity.this);
            final AccountAdapter accountAdapter = new AccountAdapter(accountList);
            shopListView.setAdapter(accountAdapter);
            shopListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    selectedAccountIndex = position;
                    for (int i = 0; i < shopListView.getChildCount(); i++) {
                        // Unlike the shop dialog, the icon is looked up by id in each visible row
                        // rather than taken from the row's holder.
                        ImageView selectIcon = (ImageView) shopListView.getChildAt(i).findViewById(R.id.iv_select_state);
                        if (i == selectedAccountIndex) {
                            selectIcon.setBackgroundResource(R.mipmap.selected);
                        } else {
                            selectIcon.setBackgroundResource(R.mipmap.select);
                        }
                    }
                    accountAdapter.notifyDataSetChanged();
                }
            });
            accountDialog = DialogUtil.createDialog(NormalCashOrderStaActivity.this, accountDialogView);
            accountDialog.show();
        }
    }

    /**
     * 账户列表适配器
     */
    public class AccountAdapter extends BaseListAdapter {

        /**
         * Same list object as accountList, so the handler's reload shows up the next time the
         * dialog is built.
         */
        private ArrayList<GetCashUserIdResponse.UserId> accounts;

        public AccountAdapter(ArrayList<GetCashUserIdResponse.UserId> list) {
            super(list);
            accounts = list;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            AccountViewHolder accountViewHolder = null;
            GetCashUserIdResponse.UserId userId = accounts.get(position);
            if (convertView == null) {
                accountViewHolder = new AccountViewHolder();
                convertView = View.inflate(NormalCashOrderStaActivity.this, R.layout.item_select_acount, null);
                accountViewHolder.accountText = (TextView) convertView.findViewById(R.id.tv_acount);
                accountViewHolder.selectIcon = (ImageView) convertView.findViewById(R.id.iv_select_state);
                convertView.setTag(accountViewHolder);
            } else {
                accountViewHolder = (AccountViewHolder) convertView.getTag();
            }
            // true_name is the text shown here and the text copied to accountText on confirm.
            accountViewHolder.accountText.setText(userId.true_name);
            if (position == selectedAccountIndex) {
                accountViewHolder.selectIcon.setBackgroundResource(R.mipmap.selected);
            } else {
                accountViewHolder.selectIcon.setBackgroundResource(R.mipmap.select);
            }
            return convertView;
        }
    }

    /**
     * 账户ViewHolder
     */
    public class AccountViewHolder {
        /**
         * Cached row views, kept as the row tag so getView can rebind recycled rows without
         * looking them up.
         */
        public TextView accountText;
        public ImageView selectIcon;
    }

    @Override
    public void onBackClick() {
        // Back simply closes the screen; no selection is kept.
        finish();
    }

    /**
     * One handler for the time rows, the statistics button, the two select rows and the four
     * dialog buttons. The dialog buttons have distinct ids (tv_exit, tv_confirm, tv_exit_acount,
     * tv_confirm_acount), so each dialog is told apart here.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_order_start_time:
                // A new picker view and dialog are built on every tap, with nothing reused between
                // taps.
                final View view = LayoutInflater.from(NormalCashOrderStaActivity.this).inflate(R.layout.timepicker, null);
                WheelTimeBuilder wheelTimeBuilder = new WheelTimeBuilder(NormalCashOrderStaActivity.this);
                final WheelTimePicker picker = new WheelTimePicker(view, showTimePicker);
                picker.screenHeight = wheelTimeBuilder.getScreenHeight();
                // The picker is seeded from the text shown, so it reopens at the last chosen time.
                // Empty text falls back to the current moment.
                String startTime = startTimeText.getText().toString();
                int year, month, day, hour, minute;
                if (TextUtils.isEmpty(startTime)) {
                    Calendar calendar = Calendar.getInstance();
                    year = calendar.get(Calendar.YEAR);
                    month = calendar.get(Calendar.MONTH);
                    day = calendar.get(Calendar.DATE);
                    hour = calendar.get(Calendar.HOUR_OF_DAY);
                    minute = calendar.get(Calendar.MINUTE);
                } else {
                    // Splits on the space into date and time, then on '-' and ':'. This expects
                    // exactly "yyyy-MM-dd HH:mm". A month of "03" parses to 3 and minus 1 gives 2,
                    // the zero-based month that Calendar.MONTH also yields in the empty branch.
                    year = Integer.parseInt(startTime.split(" ")[0].split("-")[0]);
                    month = Integer.parseInt(startTime.split(" ")[0].split("-")[1]) - 1;
                    day = Integer.parseInt(startTime.split(" ")[0].split("-")[2]);
                    hour = Integer.parseInt(startTime.split(" ")[1].split(":")[0]);
                    minute = Integer.parseInt(startTime.split(" ")[1].split(":")[1]);
                }
                if (showTimePicker) {
                    picker.setTime(year, month, day, hour, minute);
                } else {
                    picker.setTime(year, month, day);
                }
                // The dialog is shown before its window content is replaced with the picker
                // layout. The two buttons are then found through the window, where that layout now
                // lives.
                final AlertDialog dialog = new AlertDialog.Builder(NormalCashOrderStaActivity.this).create();
                dialog.show();
                Window window = dialog.getWindow();
                window.setContentView(view);
                Button time_cancel = (Button) window.findViewById(R.id.time_cancel);
                Button time_ensure = (Button) window.findViewById(R.id.time_ensure);
                time_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                    }
                });
                time_ensure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the ensure button writes the picked time; cancel leaves the shown
                        // start time unchanged.
                        startTimeText.setText(picker.getTime());
                        dialog.cancel();
                    }
                });
                break;

            // Mirrors the start-time branch with its own picker and dialog, reading from and
            // writing to endTimeText.
            case R.id.ll_order_end_time:
                final View endView = LayoutInflater.from(NormalCashOrderStaActivity.this).inflate(R.layout.timepicker, null);
                WheelTimeBuilder endWheelTimeBuilder = new WheelTimeBuilder(NormalCashOrderStaActivity.this);
                final WheelTimePicker endPicker = new WheelTimePicker(endView, showTimePicker);
                endPicker.screenHeight = endWheelTimeBuilder.getScreenHeight();
                String endTime = endTimeText.getText().toString();
                int end_year, end_month, end_day, end_hour, end_minute;
                if (TextUtils.isEmpty(endTime)) {
                    Calendar calendar = Calendar.getInstance();
                    end_year = calendar.get(Calendar.YEAR);
                    end_month = calendar.get(Calendar.MONTH);
                    end_day = calendar.get(Calendar.DATE);
                    end_hour = calendar.get(Calendar.HOUR_OF_DAY);
                    end_minute = calendar.get(Calendar.MINUTE);
                } else {
                    end_year = Integer.parseInt(endTime.split(" ")[0].split("-")[0]);
                    end_month = Integer.parseInt(endTime.split(" ")[0].split("-")[1]) - 1;
                    end_day = Integer.parseInt(endTime.split(" ")[0].split("-")[2]);
                    end_hour = Integer.parseInt(endTime.split(" ")[1].split(":")[0]);
                    end_minute = Integer.parseInt(endTime.split(" ")[1].split(":")[1]);
                }
                if (showTimePicker) {
                    endPicker.setTime(end_year, end_month, end_day, end_hour, end_minute);
                } else {
                    endPicker.setTime(end_year, end_month, end_day);
                }
                final AlertDialog endDialog = new AlertDialog.Builder(NormalCashOrderStaActivity.this).create();
                endDialog.show();
                Window endWindow = endDialog.getWindow();
                endWindow.setContentView(endView);
                Button endTimeCancel = (Button) endWindow.findViewById(R.id.time_cancel);
                Button endTimeEnsure = (Button) endWindow.findViewById(R.id.time_ensure);
                endTimeCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        endDialog.cancel();
                    }
                });
                endTimeEnsure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        endTimeText.setText(endPicker.getTime());
                        endDialog.cancel();
                    }
                });
                break;

            case R.id.bt_statistics:
                // Checks run in a fixed order, and the first failure shows a toast and stops:
                // start, end, shop and account emptiness, then order, then span. The intent is
                // built only when every check passes.
                if (TextUtils.isEmpty(startTimeText.getText().toString().trim())) {
                    ToastUtil.showToast("请选择开始时间");
                } else if (TextUtils.isEmpty(endTimeText.getText().toString().trim())) {
                    ToastUtil.showToast("请选择结束时间");
                } else if (TextUtils.isEmpty(shopInfoText.getText().toString().trim())) {
                    ToastUtil.showToast("请选择店铺");
                } else if (TextUtils.isEmpty(accountText.getText().toString().trim())) {
                    ToastUtil.showToast("请选择账号");
                } else {
                    if (!isEndAfterStart(endTimeText.getText().toString().trim(), startTimeText.getText().toString().trim())) {
                        ToastUtil.showToast("结束时间需要大于开始时间！");
                    } else if (!isWithinMonth(endTimeText.getText().toString().trim(), startTimeText.getText().toString().trim())) {
                        ToastUtil.showToast("统计周期不能超过31天！");
                    } else {
                        Intent intent = new Intent(NormalCashOrderStaActivity.this, NormalCashOrderStaResultActivity.class);
                        // Appending ":00" adds seconds to the picker's minute-level text, so
                        // "08:30" becomes "08:30:00".
                        intent.putExtra("order_start_time", startTimeText.getText().toString().trim() + ":00");
                        intent.putExtra("order_end_time", endTimeText.getText().toString().trim() + ":00");
                        // The lookup uses confirmedShopIndex, not the shown text. The text is
                        // filled only on confirm, when that index is set, so the emptiness
                        // check above stands in for index != -1.
                        intent.putExtra("shop_name",shopList.get(confirmedShopIndex).shop_name);
                        intent.putExtra("shop_id",shopList.get(confirmedShopIndex).shop_id);
                        // Passes id "0" when the all-accounts entry was confirmed; non-empty
                        // accountText is what implies confirmedAccountIndex is set.
                        intent.putExtra("machine_account_id",accountList.get(confirmedAccountIndex).id);
                        startActivity(intent);
                    }
                }
                break;
            /**
             * 选择门店
             */
            case R.id.ll_select_shop:
                // Both lists are created in initData, and an empty list gives a toast instead of a
                // dialog.
                if (shopList != null) {
                    if (shopList.size() > 0) {
                        showShopDialog();
                    } else {
                        ToastUtil.showToast("您的账号下还没有店铺");
                    }
                }
                break;

            /**
             * 选择收银机账号
             */
            case R.id.ll_select_acount:
                if (accountList != null) {
                    if (accountList.size() > 0) {
                        showAccountDialog();
                    } else {
                        ToastUtil.showToast("您还没有收银机账号");
                    }
                }
                break;

            /**
             * 退出选择对话框
             */
            case R.id.tv_exit:
                // Reachable only from the shop dialog's exit button, so shopDialog has been built
                // by then. Closing it keeps selectedShopIndex for the next opening.
                shopDialog.cancel();
                break;

            /**
             * 确定店铺选择
             */
            case R.id.tv_confirm:
                // Closes first. The shown name and confirmed index change only if a row was
                // tapped; otherwise the earlier confirmed choice stays.
                shopDialog.cancel();
                if (selectedShopIndex != -1) {
                    shopInfoText.setText(shopList.get(selectedShopIndex).shop_name);
                    confirmedShopIndex = selectedShopIndex;
                }
                break;

            /**
             * 退出账号选择对话框
             */
            case R.id.tv_exit_acount:
                accountDialog.cancel();
                break;

            /**
             * 账号选择确定
             */
            case R.id.tv_confirm_acount:
                accountDialog.cancel();
                if (selectedAccountIndex != -1) {
                    // Shows the account's true_name and confirms the index, so a later statistics
                    // tap can read accountList at that position.
                    accountText.setText(accountList.get(selectedAccountIndex).true_name);
                    confirmedAccountIndex = selectedAccountIndex;
                }
                break;
        }
    }

    /**
     * Receives the results of HttpRequester.sendRequest; the action id given when sending picks
     * the branch in onSuccess.
     */
    private Handler handler = new BaseHandler(this) {
        @Override
        public void onOtherMessage(Message msg) {

        }

        @Override
        public void onSuccessException(Message msg, Exception exception) {
            // 处理成功结果时出现异常，上报到崩溃统计
            try {
                Bundle data = msg.getData();
                // Attaches the request url from the message bundle, the raw content, and the
                // stored username before posting the exception. Any failure during reporting is
                // swallowed, so this callback never throws.
                CrashReport.putUserData(NormalCashOrderStaActivity.this, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(NormalCashOrderStaActivity.this, "url", data.getString("url"));
                CrashReport.putUserData(NormalCashOrderStaActivity.this, "content", "" + msg.obj);
                CrashReport.putUserData(NormalCashOrderStaActivity.this, "username", BaseApplication.getPreferences().getString("username", ""));
                CrashReport.postCatchedException(exception);
            } catch (Exception ignored) {
            }
        }

        @Override
        public void onSuccess(JSONObject response, int actionId) {
            // Each answer rebuilds its list from scratch: clear it, put the "all" entry at index
            // 0, then add the server rows. Server row k therefore sits at index k+1, and any index
            // kept from before a reload points into the new contents.
            Gson gson = new Gson();
            switch (actionId) {
                case 1: //获取店铺列表
                    GetShopNameListResponse getShopNameListResponse = gson.fromJson(response.toString(), GetShopNameListResponse.class);
                    shopList.clear();
                    // ShopNameInfo is an inner class, so it is created through a new
                    // GetShopNameListResponse instance.
                    allShopItem = new GetShopNameListResponse().new ShopNameInfo();
                    allShopItem.shop_id = "0";
                    allShopItem.shop_name = "全部店铺";
                    shopList.add(allShopItem);
                    shopList.addAll(getShopNameListResponse.data.rows);
                    break;
                case 2:  //获取账户列表
                    GetCashUserIdResponse getCashUserIdResponse = gson.fromJson(response.toString(), GetCashUserIdResponse.class);
                    accountList.clear();
                    // Same construction for the all-accounts entry: an inner UserId created
                    // through a new response instance, given id "0".
                    GetCashUserIdResponse.UserId allUserId = new GetCashUserIdResponse().new UserId();
                    allUserId.id = "0";
                    allUserId.true_name = "全部账号";
                    accountList.add(allUserId);
                    accountList.addAll(getCashUserIdResponse.data.rows);
                    break;
            }
        }

        @Override
        public void onFail(JSONObject response, int actionId) {

        }

        @Override
        public void onLoginInvalid(JSONObject response, int actionId) {
            // Runs the base handling first, then opens the login screen.
            super.onLoginInvalid(response, actionId);
            startActivity(new Intent(NormalCashOrderStaActivity.this, LoginActivity.class));
        }
    };

}
