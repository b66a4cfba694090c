/*
 * Lets the user pick a time range, a shop and a cashier account, checks the choices, and opens
 * ScanCashSaleStaResultActivity with them as Intent extras. initData reads the saved credentials
 * and fires two requests: tag 1 loads the shop list and tag 2 the account list. The handler's
 * onSuccess parses each reply with Gson into shopList or accountList, putting an "all" entry with
 * id "0" at index 0. The selection dialogs, their adapters and onClick share the selected and
 * confirmed index fields. The time pickers read and write the same "yyyy-MM-dd HH:mm" text that
 * the statistics button checks.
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
 * Description:扫码收银营业额统计页面
 */
public class ScanCashSaleStaActivity extends BaseActivity implements NavigationOptionListener {

    /**
     * Both views hold "yyyy-MM-dd HH:mm" text. The pickers parse it to set their start position,
     * and the statistics button validates it and sends it on.
     */
    private TextView startTimeView;
    private TextView endTimeView;

    /**
     * Passed to every WheelTimePicker and chooses between the five-field and three-field setTime
     * calls. Nothing in this class changes it, so pickers always include hour and minute.
     */
    private Boolean showTime = true;

    /**
     * Filled in initData. The username and password are passed into both list requests.
     */
    private SharedPreferences prefs;
    private String username;
    private String password;

    /**
     * Receives the results of both list requests. The tag given to HttpRequester.request picks the
     * branch in onSuccess.
     */
    private Handler handler = new BaseHandler(this) {
        @Override
        public void onHandleException(Message msg, Exception e) {
            // Attaches the request URL, the raw message content and the stored username to the
            // crash report as user data, then posts the exception. Any exception thrown while
            // reporting is swallowed so it cannot escape the handler.
            try {
                Bundle bundle = msg.getData();
                CrashReport.putUserData(ScanCashSaleStaActivity.this, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(ScanCashSaleStaActivity.this, "url", bundle.getString("url"));
                CrashReport.putUserData(ScanCashSaleStaActivity.this, "content", msg.obj + "");
                CrashReport.putUserData(ScanCashSaleStaActivity.this, "username", BaseApplication.getPreferences().getString("username", ""));
                CrashReport.postCatchedException(e);
            } catch (Exception e1) {
            }
        }

        // Request errors do nothing, so a list whose load failed stays empty and its selector row
        // only shows a toast.
        @Override
        public void onRequestError(Message msg) {

        }

        // Server failures are ignored in the same way as request errors.
        @Override
        public void onFailure(JSONObject object, int tag) {

        }

        @Override
        public void onLoginInvalid(JSONObject object, int tag) {
            // After the base handling, sends the user to the login screen.
            super.onLoginInvalid(object, tag);
            startActivity(new Intent(ScanCashSaleStaActivity.this, LoginActivity.class));
        }


        @Override
        public void onSuccess(JSONObject object, int tag) {
            Gson gson = new Gson();
            // Tag 1 comes from requestShopList and tag 2 from requestAccountList.
            switch (tag) {
                case 1:
                    GetShopNameListResponse infoResponse = gson.fromJson(object.toString(), GetShopNameListResponse.class);
                    // Clearing first keeps a repeated reply from duplicating rows. Index 0 is
                    // always the synthetic all-shops entry, so two shops from the server give a
                    // list of size 3 with the real shops at 1 and 2.
                    shopList.clear();

                    // ShopNameInfo is a non-static inner class, so it needs an enclosing
                    // GetShopNameListResponse instance to be created.
                    allShopInfo = new GetShopNameListResponse().new ShopNameInfo();
                    allShopInfo.shop_id = "0";
                    allShopInfo.shop_name = "全部店铺";
                    shopList.add(allShopInfo);
                    shopList.addAll(infoResponse.data.rows);
                    break;
                case 2:
                    GetCashUserIdResponse userIdResponse = gson.fromJson(object.toString(), GetCashUserIdResponse.class);
                    // Same layout as the shop list: index 0 is the "all accounts" entry with id
                    // "0", and the server rows follow.
                    accountList.clear();
                    GetCashUserIdResponse.UserId allAccount = new GetCashUserIdResponse().new UserId();
                    allAccount.id = "0";
                    allAccount.true_name = "全部账号";
                    accountList.add(allAccount);
                    accountList.addAll(userIdResponse.data.rows);
                    break;
            }
        }
    };


    /**
     * These are the same list objects the dialog adapters hold, so the selection indices below
     * index into them directly.
     */
    private ArrayList<GetShopNameListResponse.ShopNameInfo> shopList;
    private ArrayList<GetCashUserIdResponse.UserId> accountList;
    private GetShopNameListResponse.ShopNameInfo allShopInfo;
    private TextView shopView;
    private TextView accountView;
    private DateFormat dateFormat;
    private String defaultEndTime;
    private String defaultStartTime;
    private Dialog shopDialog;
    /**
     * -1 means nothing chosen. The selected index changes on every tap in the dialog. The
     * confirmed index only takes that value when the confirm button is pressed, and it is the one
     * used to build the request.
     */
    private int selectedShopIndex = -1;
    private int confirmedShopIndex = -1;
    /**
     * Same selected and confirmed scheme as the shop dialog, applied to accountList.
     */
    private Dialog accountDialog;
    private int selectedAccountIndex = -1;
    private int confirmedAccountIndex = -1;


    /**
     * 比较endtime的时间是否不早于starttime
     */
    private boolean isEndAfterStart(String endtime, String starttime) {
        //创建日期格式
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        //创建日历
        Calendar endd = Calendar.getInstance();
        // A Calendar whose string fails to parse keeps the current time, because setTime is
        // skipped after the printed message.
        Calendar startt = Calendar.getInstance();
        try {
            //设置Calendar的时间
            endd.setTime(simpleDateFormat.parse(endtime));
            startt.setTime(simpleDateFormat.parse(starttime));
        } catch (ParseException e) {
            System.err.println("格式不正确");
        }

        // Minute precision makes equal times compare as 0, so a start and end at the same minute
        // pass this check.
        int result = endd.compareTo(startt);
        return result >= 0;
    }

    /**
     * 判断两个时间相差的天数是否小于31天
     */
    private boolean isRangeWithin31Days(String endtime, String starttime) {

        // Both strings must use the minute-precision format the time views hold.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date1 = null;
        Date date2 = null;
        try {
            date1 = simpleDateFormat.parse(endtime);
            date2 = simpleDateFormat.parse(starttime);
        } catch (ParseException e) {
            System.err.println("格式不正确");
        }
        // Taking the absolute value makes the argument order irrelevant.
        long cha = Math.abs(date1.getTime() - date2.getTime());
        // 1000*60*60*24 is 86,400,000 and fits in an int. The division is done in long arithmetic
        // before widening, so whole days are truncated. For example, 30 days 23 hours gives 30 and
        // passes, while exactly 31 days gives 31 and fails.
        double result = cha / (1000 * 60 * 60 * 24);
        return result < 31;
    }

    @Override
    public void initView() {

        // Sets up the navigation bar with a title and no right button. It then registers this
        // activity as the click handler for the four selector rows and the statistics button, and
        // shows the default times.
        setContentView(R.layout.activity_scancash_sale_sta);
        Navigation navigation = (Navigation) findViewById(R.id.navigation);
        navigation.setNavigationOptionListener(this);
        navigation.setTitle("扫码收银营业额统计");
        navigation.setRightButtonVisible(false);

        findViewById(R.id.ll_order_start_time).setOnClickListener(this);
        findViewById(R.id.ll_order_end_time).setOnClickListener(this);
        findViewById(R.id.ll_select_shop).setOnClickListener(this);
        findViewById(R.id.ll_select_acount).setOnClickListener(this);
        findViewById(R.id.bt_statistics).setOnClickListener(this);

        startTimeView = (TextView) findViewById(R.id.tv_order_start_time);
        // defaultStartTime and defaultEndTime are only assigned in initData, so these texts show
        // the defaults only when initData has already run.
        startTimeView.setText(defaultStartTime);
        endTimeView = (TextView) findViewById(R.id.tv_order_end_time);
        endTimeView.setText(defaultEndTime);
        shopView = (TextView) findViewById(R.id.tv_shop_info);
        accountView = (TextView) findViewById(R.id.tv_casher_acount);
    }

    @Override
    public void initData() {
        // Credentials must be read before the two requests below, because both requests are built
        // from them. The replies arrive later through the handler.
        prefs = BaseApplication.getPreferences();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        shopList = new ArrayList<>();
        accountList = new ArrayList<>();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        requestShopList();
        requestAccountList();
        // The end defaults to the current minute and the start to today at 00:00. The default
        // range is therefore under a day and in order, and passes both checks.
        defaultEndTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis()));
        defaultStartTime = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis())) + " 00:00";
    }


    @Override
    public void onBackClick() {

        finish();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initOther() {

    }

    /**
     * 获取店铺列表
     */
    public void requestShopList() {
        // The request map is built from the stored credentials and the shop-list URL. Tag 1 routes
        // the reply to the shop branch of onSuccess.
        HashMap<String, String> jsonObject = NormalRequest.NormalRequest(username, password, HttpUrl.getshopnamelistUrl);
        HttpRequester.request(jsonObject, HttpUrl.getshopnamelistUrl, handler, 1, this);
    }

    /**
     * 获取收银账号列表
     */
    public void requestAccountList() {
        // Tag 2 routes the reply to the account branch of onSuccess.
        HashMap<String, String> jsonObject = NormalRequest.NormalRequest(username, password, HttpUrl.getcashuserid);
        HttpRequester.request(jsonObject, HttpUrl.getcashuserid, handler, 2, this);
    }

    @Override
    public void onClick(View v) {
        // One dispatcher for the selector rows, the statistics button and the buttons inside both
        // selection dialogs, which register this activity as their listener.
        switch (v.getId()) {
            case R.id.ll_order_start_time: {
                final View textEntryView1 = LayoutInflater.from(this).inflate(R.layout.timepicker, null);
                final WheelTimeBuilder builder1 = new WheelTimeBuilder(this);
                final WheelTimePicker picker1 = new WheelTimePicker(textEntryView1, showTime);
                picker1.config = builder1.build();
                String time1 = startTimeView.getText().toString();
                int startYear1;
                int startMonth1;
                int startDayOfMonth1;
                int startHour1;
                int startMinute1;
                //初始化picker
                if (TextUtils.isEmpty(time1)) {
                    Calendar calendar1 = Calendar.getInstance();
                    startYear1 = calendar1.get(Calendar.YEAR);
                    startMonth1 = calendar1.get(Calendar.MONTH);
                    startDayOfMonth1 = calendar1.get(Calendar.DAY_OF_MONTH);
                    startHour1 = calendar1.get(Calendar.HOUR_OF_DAY);
                    startMinute1 = calendar1.get(Calendar.MINUTE);
                } else {
                    startYear1 = Integer.parseInt(time1.split(" ")[0].split("-")[0]);
                    startMonth1 = Integer.parseInt(time1.split(" ")[0].split("-")[1]) - 1;
                    startDayOfMonth1 = Integer.parseInt(time1.split(" ")[0].split("-")[2]);
                    startHour1 = Integer.parseInt(time1.split(" ")[1].split(":")[0]);
                    startMinute1 = Integer.parseInt(time1.split(" ")[1].split(":")[1]);
                }
                if (showTime)
                    picker1.setTime(startYear1, startMonth1, startDayOfMonth1, startHour1, startMinute1);
                else
                    picker1.setTime(startYear1, startMonth1, startDayOfMonth1);

                AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                final AlertDialog alertDialog1 = alertDialog.create();
                // The custom layout is set on the window after show(). This order matters because
                // show() is where AlertDialog installs its own content, which would otherwise
                // replace the layout.
                alertDialog1.show();
                Window window = alertDialog1.getWindow();
                window.setContentView(textEntryView1);
                Button btn_cancel = (Button) window.findViewById(R.id.time_cancel);
                Button btn_ensure = (Button) window.findViewById(R.id.time_ensure);
                btn_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog1.cancel();
                    }
                });
                btn_ensure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The picker's text is what the next open of this dialog parses and what
                        // the statistics button validates, so it must keep the same date-and-time
                        // shape.
                        startTimeView.setText(picker1.getTime());
                        alertDialog1.cancel();
                    }
                });
                break;
            }
            // Mirrors the start-time case, but reads and writes endTimeView.
            case R.id.ll_order_end_time: {
                final View textEntryView = LayoutInflater.from(this).inflate(R.layout.timepicker, null);
                final WheelTimeBuilder builder = new WheelTimeBuilder(this);
                final WheelTimePicker picker = new WheelTimePicker(textEntryView, showTime);
                picker.config = builder.build();
                String time = endTimeView.getText().toString();
                int endYear;
                int endMonth;
                int endDayOfMonth;
                int endHour;
                int endMinute;
                //初始化picker
                if (TextUtils.isEmpty(time)) {
                    Calendar calendar = Calendar.getInstance();
                    endYear = calendar.get(Calendar.YEAR);
                    endMonth = calendar.get(Calendar.MONTH);
                    endDayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
                    endHour = calendar.get(Calendar.HOUR_OF_DAY);
                    endMinute = calendar.get(Calendar.MINUTE);
                } else {
                    endYear = Integer.parseInt(time.split(" ")[0].split("-")[0]);
                    endMonth = Integer.parseInt(time.split(" ")[0].split("-")[1]) - 1;
                    endDayOfMonth = Integer.parseInt(time.split(" ")[0].split("-")[2]);
                    endHour = Integer.parseInt(time.split(" ")[1].split(":")[0]);
                    endMinute = Integer.parseInt(time.split(" ")[1].split(":")[1]);
                }
                if (showTime)
                    picker.setTime(endYear, endMonth, endDayOfMonth, endHour, endMinute);
                else
                    picker.setTime(endYear, endMonth, endDayOfMonth);

                AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                final AlertDialog alertDialog1 = alertDialog.create();
                alertDialog1.show();
                Window window = alertDialog1.getWindow();
                window.setContentView(textEntryView);
                Button btn_cancel = (Button) window.findViewById(R.id.time_cancel);
                Button btn_ensure = (Button) window.findViewById(R.id.time_ensure);
                btn_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog1.cancel();
                    }
                });
                btn_ensure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        endTimeView.setText(picker.getTime());
                        alertDialog1.cancel();
                    }
                });

                break;
            }
            case R.id.ll_select_shop:
                // After a successful load the list always holds at least the "all" entry, so the
                // toast only appears while the load has not succeeded.
                if (shopList != null) {
                    if (shopList.size() > 0) {
                        showShopDialog();

                    } else {
                        ToastUtil.show("您的账号下还没有店铺");
                    }
                }
                break;
            case R.id.ll_select_acount:
                if (accountList != null) {
                    if (accountList.size() > 0) {
                        showAccountDialog();
                    } else {
                        ToastUtil.show("您还没有收银机账号");
                    }
                }
                break;
            // Raised by the cancel button of the shop dialog. It closes the dialog without
            // changing the confirmed choice.
            case R.id.tv_exit:
                shopDialog.cancel();
                break;
            case R.id.tv_confirm:
                // If nothing was tapped, selectedShopIndex stays -1 and the shown shop and
                // confirmed index keep their earlier values.
                shopDialog.cancel();
                if (selectedShopIndex != -1) {
                    shopView.setText(shopList.get(selectedShopIndex).shop_name);
                    confirmedShopIndex = selectedShopIndex;
                }
                break;
            // The account dialog's cancel button. It closes the dialog and keeps the earlier
            // confirmed account.
            case R.id.tv_exit_acount:
                accountDialog.cancel();
                break;
            case R.id.tv_confirm_acount:
                // The account dialog's confirm button. It follows the same rule as the shop
                // confirm, using selectedAccountIndex.
                accountDialog.cancel();
                if (selectedAccountIndex != -1) {
                    accountView.setText(accountList.get(selectedAccountIndex).true_name);
                    confirmedAccountIndex = selectedAccountIndex;
                }
                break;
            //点击统计按钮
            case R.id.bt_statistics:
                // The checks run in order: four empty-field checks, then time order, then range
                // length. The first one that fails shows a toast and stops.
                if (TextUtils.isEmpty(startTimeView.getText().toString().trim())) {
                    ToastUtil.show("请选择开始时间");
                    return;
                }
                if (TextUtils.isEmpty(endTimeView.getText().toString().trim())) {
                    ToastUtil.show("请选择结束时间");
                    return;
                }
                if (TextUtils.isEmpty(shopView.getText().toString().trim())) {
                    ToastUtil.show("请选择店铺");
                    return;
                }
                if (TextUtils.isEmpty(accountView.getText().toString().trim())) {
                    ToastUtil.show("请选择账号");
                    return;
                }

                // Arguments go end first, then start, matching the method's parameter order.
                if (!isEndAfterStart(endTimeView.getText().toString().trim(), startTimeView.getText().toString().trim())) {
                    ToastUtil.show("结束时间需要大于开始时间！");
                    return;
                }

                if (!(isRangeWithin31Days(endTimeView.getText().toString().trim(), startTimeView.getText().toString().trim()))) {
                    ToastUtil.show("统计周期不能超过31天！");
                    return;
                }
                Intent intent = new Intent(ScanCashSaleStaActivity.this, ScanCashSaleStaResultActivity.class);
                // Seconds are appended so "… 09:30" is sent as "… 09:30:00".
                intent.putExtra("order_start_time", startTimeView.getText().toString().trim() + ":00");
                intent.putExtra("order_end_time", endTimeView.getText().toString().trim() + ":00");
                // Uses the confirmed indices. Index 0 sends shop_id "0" or machine_account_id "0",
                // which are the "all" entries added in onSuccess.
                intent.putExtra("shop_name", shopList.get(confirmedShopIndex).shop_name);
                intent.putExtra("shop_id", shopList.get(confirmedShopIndex).shop_id);
                intent.putExtra("machine_account_id", accountList.get(confirmedAccountIndex).id);
                startActivity(intent);
                break;
        }
    }

    public void showShopDialog() {
        // A new dialog is only built when none exists or the last one is closed, so repeated taps
        // don't stack dialogs. Each open inflates a fresh view and adapter, but selectedShopIndex
        // persists, so the last tapped row starts highlighted.
        if (shopDialog == null || !shopDialog.isShowing()) {
            View view = View.inflate(this, R.layout.dialog_select_shop, null);
            final ListView listView = (ListView) view.findViewById(R.id.lv_shop);
            TextView exitView = (TextView) view.findViewById(R.id.tv_exit);
            exitView.setOnClickListener(this);
            TextView confirmView = (TextView) view.findViewById(R.id.tv_confirm);
            confirmView.setOnClickListener(this);
            final ShopListAdapter adapter = new ShopListAdapter(shopList);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The visible rows' icons are updated directly through their holders.
                    // notifyDataSetChanged then makes getView redraw every row from
                    // selectedShopIndex.
                    selectedShopIndex = position;
                    for (int i = 0; i < listView.getChildCount(); i++) {
                        ShopViewHolder holder = (ShopViewHolder) listView.getChildAt(i).getTag();
                        if (i == selectedShopIndex) {
                            holder.stateIcon.setBackgroundResource(R.mipmap.selected);
                        } else {
                            holder.stateIcon.setBackgroundResource(R.mipmap.select);
                        }
                    }
                    adapter.notifyDataSetChanged();

                }
            });
            shopDialog = DialogUtil.create(this, view);
            shopDialog.show();
        }
    }

    /**
     * Same flow as showShopDialog, but using the account layout, its buttons and accountList.
     */
    public void showAccountDialog() {
        if (accountDialog == null || !accountDialog.isShowing()) {
            View view = View.inflate(this, R.layout.dialog_select_acount, null);
            final ListView listView = (ListView) view.findViewById(R.id.lv_shop);
            TextView exitView = (TextView) view.findViewById(R.id.tv_exit_acount);
            exitView.setOnClickListener(this);
            TextView confirmView = (TextView) view.findViewById(R.id.tv_confirm_acount);
            confirmView.setOnClickListener(this);
            final AccountListAdapter adapter = new AccountListAdapter(accountList);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    selectedAccountIndex = position;
                    for (int i = 0; i < listView.getChildCount(); i++) {
                        // Finds the icon by id instead of reading the row's AccountViewHolder tag.
                        // Both lead to the same ImageView that getView set up.
                        ImageView stateIcon = (ImageView) listView.getChildAt(i).findViewById(R.id.iv_select_state);
                        if (i == selectedAccountIndex) {
                            stateIcon.setBackgroundResource(R.mipmap.selected);
                        } else {
                            stateIcon.setBackgroundResource(R.mipmap.select);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            });
            accountDialog = DialogUtil.create(this, view);
            accountDialog.show();
        }
    }

    /**
     * Rows reuse convertView together with the holder stored in its tag. The icon is set on every
     * bind from selectedAccountIndex, so recycled rows never keep a stale check mark.
     */
    public class AccountListAdapter extends BaseListAdapter {
        private ArrayList<GetCashUserIdResponse.UserId> accounts;

        public AccountListAdapter(ArrayList<GetCashUserIdResponse.UserId> accounts) {
            super(accounts);
            this.accounts = accounts;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            GetCashUserIdResponse.UserId account = accounts.get(position);
            AccountViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new AccountViewHolder();
                convertView = View.inflate(ScanCashSaleStaActivity.this, R.layout.item_select_acount, null);

                viewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_acount);
                viewHolder.stateIcon = (ImageView) convertView.findViewById(R.id.iv_select_state);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (AccountViewHolder) convertView.getTag();
            }
            viewHolder.nameView.setText(account.true_name);
            if (position == selectedAccountIndex) {
                viewHolder.stateIcon.setBackgroundResource(R.mipmap.selected);
            } else {
                viewHolder.stateIcon.setBackgroundResource(R.mipmap.select);
            }
            return convertView;

        }
    }

    /**
     * Stored as the row view's tag so a recycled row skips the findViewById lookups.
     */
    public class AccountViewHolder {
        public TextView nameView;
        public ImageView stateIcon;
    }

    /**
     * Works like AccountListAdapter but shows shop names and compares each row with
     * selectedShopIndex.
     */
    public class ShopListAdapter extends BaseListAdapter {
        private ArrayList<GetShopNameListResponse.ShopNameInfo> shops;

        public ShopListAdapter(ArrayList<GetShopNameListResponse.ShopNameInfo> shops) {
            super(shops);
            this.shops = shops;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            GetShopNameListResponse.ShopNameInfo shop = shops.get(position);
            ShopViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new ShopViewHolder();
                convertView = View.inflate(ScanCashSaleStaActivity.this, R.layout.item_select_shop, null);
                viewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_shop_name);
                viewHolder.stateIcon = (ImageView) convertView.findViewById(R.id.iv_select_state);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ShopViewHolder) convertView.getTag();
            }
            viewHolder.nameView.setText(shop.shop_name);
            if (position == selectedShopIndex) {
                viewHolder.stateIcon.setBackgroundResource(R.mipmap.selected);
            } else {
                viewHolder.stateIcon.setBackgroundResource(R.mipmap.select);
            }
            return convertView;

        }
    }

    /**
     * Stored as the row tag by ShopListAdapter and read back by the shop dialog's item-click
     * handler to change icons in place.
     */
    public class ShopViewHolder {
        TextView nameView;
        ImageView stateIcon;
    }
}
