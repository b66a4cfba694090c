/*
 * Collects the filters for a dine-in cashier statistics query and opens the matching result
 * screen. initData reads the stored username and password, sends two requests whose responses fill
 * shopList and accountList, each starting with a synthetic "all" entry, and computes the default
 * time range. Each picker dialog edits a pending index (selectedShopIndex, selectedAccountIndex),
 * and only its confirm button copies that into the confirmed index and the label. When the
 * statistics button is clicked, the times and labels are checked, then the range's order and
 * length. The result activity is picked by the statistics_type extra, and the confirmed shop and
 * account go with it.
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
import com.velnora.lewaimai.shop.bean.shop.GetShopNameListResponse.ShopNameInfo;
import com.velnora.lewaimai.shop.bean.statistics.GetCashUserIdResponse;
import com.velnora.lewaimai.shop.bean.statistics.GetCashUserIdResponse.UserId;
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
 * 正餐统计主页面
 */
public class ZhengCanStaActivity extends BaseActivity implements NavigationOptionListener {
    /**
     * 数据统计类型
     * 0:订单统计
     * 1:营业额统计
     * 其他:商品销量统计
     */
    private String statisticsType;//传递过来的统计类型

    private TextView startTimeView;//开始时间
    private TextView endTimeView;//结束时间
    private TextView shopNameView;//店铺信息
    private TextView accountNameView;//收银账号

    /**
     * Both use the "yyyy-MM-dd HH:mm" text form that the pickers and date checks read. initData
     * sets them: the end is the current minute and the start is today's midnight.
     */
    private String defaultStartTime;//默认的开始时间
    private String defaultEndTime;//默认的结束时间

    /**
     * Passed to each WheelTimePicker, and it picks setDateTime over setDate. It starts true, so
     * hour and minute are part of the chosen time.
     */
    private Boolean withTime = true;

    /**
     * After a successful response, index 0 of each list is the synthetic "all" entry with id "0",
     * followed by the server rows.
     */
    private ArrayList<ShopNameInfo> shopList;//店铺列表
    private ArrayList<UserId> accountList;//收银账号列表

    /**
     * -1 means nothing chosen. The selected index tracks taps inside an open dialog. The confirmed
     * index changes only on that dialog's confirm button, and it is the one used to build the
     * result intent.
     */
    private int selectedShopIndex = -1;//当前选中的
    private int selectedAccountIndex = -1;//当前选中的
    private int confirmedShopIndex = -1;//已确认的
    private int confirmedAccountIndex = -1;//已确认的

    private ShopNameInfo allShopInfo;
    private Dialog shopDialog;
    private Dialog accountDialog;
    private DateFormat dateFormat;

    /**
     * Read once in initData and sent with both list requests.
     */
    private SharedPreferences prefs;
    private String username;
    private String password;

    //判断结束时间是否在开始时间之后,否则提示时间选择错误
    private boolean isEndAfterStart(String end, String start) {
        // Uses the same pattern as the text views, so a start and end of the same minute compare
        // as equal.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();
        try {
            c1.setTime(sdf.parse(end));
            c2.setTime(sdf.parse(start));
        } catch (ParseException e) {
            System.err.println("格式不正确");
        }
        // Returns true for a result of 0 or more, so start 09:00 and end 09:00 on the same day
        // pass, while end 08:59 fails.
        int result = c1.compareTo(c2);
        // 结束时间在开始时间之后
        if (result >= 0)
            return true;
        return false;
    }

    //判断统计周期是否在31天以内
    private boolean isWithinMonthRange(String end, String start) {
        // Parses both strings with the same pattern, then measures their gap in whole days.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date d1 = null;
        Date d2 = null;
        try {
            d1 = sdf.parse(end);
            d2 = sdf.parse(start);
        } catch (ParseException e) {
            System.err.println("格式不正确");
        }
        //毫秒ms
        long diff = d1.getTime() - d2.getTime();
        // Dividing milliseconds by 86,400,000 drops any part of a day. A gap of 30 days 23 hours
        // gives 30, and a gap of exactly 31 days gives 31.
        long diffDays = diff / (1000 * 60 * 60 * 24);

        // diffDays is a long, so comparing it with 30.9 rejects 31 or more whole days and accepts
        // 30 or fewer. Math.abs makes the argument order irrelevant.
        if (Math.abs(diffDays) > 30.9)
            return false;
        return true;
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_zheng_can_sta);
        Navigation navigation = (Navigation) findViewById(R.id.navigation);
        navigation.setNavigationOptionListener(this);
        navigation.setRightButtonVisible(false);
        // The same "0" / "1" / other test on this extra later chooses which result activity is
        // opened. A missing extra falls into the goods-sales branch.
        statisticsType = getIntent().getStringExtra("statistics_type");
        if ("0".equals(statisticsType)) {
            navigation.setTitle("正餐收银订单统计");
        } else if ("1".equals(statisticsType)) {
            navigation.setTitle("正餐收银营业额统计");
        } else {
            navigation.setTitle("正餐收银商品销量统计");
        }

        // All five rows send their clicks to this activity's onClick, which switches on the view
        // id.
        findViewById(R.id.ll_order_start_time).setOnClickListener(this);
        findViewById(R.id.ll_order_end_time).setOnClickListener(this);
        findViewById(R.id.ll_select_shop).setOnClickListener(this);
        findViewById(R.id.ll_select_acount).setOnClickListener(this);
        findViewById(R.id.bt_statistics).setOnClickListener(this);

        startTimeView = (TextView) findViewById(R.id.tv_order_start_time);
        // Shows whatever the default start and end hold at this point; initData assigns them.
        startTimeView.setText(defaultStartTime);
        endTimeView = (TextView) findViewById(R.id.tv_order_end_time);
        endTimeView.setText(defaultEndTime);

        shopNameView = (TextView) findViewById(R.id.tv_shop_info);
        accountNameView = (TextView) findViewById(R.id.tv_casher_acount);
    }

    @Override
    public void initData() {
        prefs = BaseApplication.getPreferences();
        // Empty strings are used when nothing is stored. Both requests below send these values.
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        shopList = new ArrayList<>();
        accountList = new ArrayList<>();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Only sends the two requests. The lists are filled later in requestHandler.onSuccess, so
        // until then both lists stay empty and the pickers show a toast.
        requestShopList();
        requestAccountList();
        SimpleDateFormat hourSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Both defaults come from the clock: at 14:37 the range runs from today 00:00 to today
        // 14:37.
        defaultEndTime = hourSimpleDateFormat.format(new Date(System.currentTimeMillis()));
        SimpleDateFormat dateSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        defaultStartTime = dateSimpleDateFormat.format(new Date(System.currentTimeMillis())) + " 00:00";
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initOther() {

    }

    //获取店铺列表
    public void requestShopList() {
        // Tags the request with mode 1, which onSuccess handles as the shop list.
        HttpRequester.request(NormalRequest.NormalRequest(username, password, HttpUrl.getshopnamelistUrl), HttpUrl.getshopnamelistUrl, this.requestHandler, 1, this);
    }

    //获取收银设备账号列表
    public void requestAccountList() {
        // Tags the request with mode 2, which onSuccess handles as the cashier account list.
        HttpRequester.request(NormalRequest.NormalRequest(username, password, HttpUrl.getcashuserid), HttpUrl.getcashuserid, this.requestHandler, 2, this);
    }

    @Override
    public void onBackClick() {
        this.finish();
    }

    /**
     * Receives the results of both list requests. The mode value passed to HttpRequester decides
     * which list a success response rebuilds.
     */
    private Handler requestHandler = new BaseHandler(this) {
        @Override
        public void onException(Message message, Exception exception) {
            try {
                Bundle bundle = message.getData();
                // Attaches the url, the raw message content and the stored username to the crash
                // report before posting the exception. The surrounding catch keeps a reporting
                // failure from escaping the handler.
                CrashReport.putUserData(ZhengCanStaActivity.this, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(ZhengCanStaActivity.this, "url", bundle.getString("url"));
                CrashReport.putUserData(ZhengCanStaActivity.this, "content", "" + message.obj);
                CrashReport.putUserData(ZhengCanStaActivity.this, "username", BaseApplication.getPreferences().getString("username", ""));
                CrashReport.postCatchedException(exception);
            } catch (Exception e) {

            }
        }

        @Override
        public void onError(Message message) {

        }

        @Override
        public void onSuccess(JSONObject jsonObject, int mode) {

            Gson gson = new Gson();
            // Each branch clears its list before refilling it, so a repeated response replaces the
            // list instead of appending duplicates.
            switch (mode) {
                case 1://店铺列表
                    GetShopNameListResponse res = gson.fromJson(jsonObject.toString(), GetShopNameListResponse.class);
                    shopList.clear();
                    // Puts an "all shops" entry with shop_id "0" at index 0, ahead of the server
                    // rows, so choosing the first row sends id "0".
                    allShopInfo = new GetShopNameListResponse().new ShopNameInfo();
                    allShopInfo.shop_id = "0";
                    allShopInfo.shop_name = "全部店铺";
                    shopList.add(allShopInfo);
                    shopList.addAll(res.data.rows);
                    break;
                case 2://收银账号列表
                    GetCashUserIdResponse getCashUserIdResponse = gson.fromJson(jsonObject.toString(), GetCashUserIdResponse.class);
                    accountList.clear();
                    // Same pattern for accounts: an "all accounts" entry with id "0" is always at
                    // position 0.
                    UserId userId = new GetCashUserIdResponse().new UserId();
                    userId.id = "0";
                    userId.true_name = "全部账号";
                    accountList.add(userId);
                    accountList.addAll(getCashUserIdResponse.data.rows);
                    break;
            }
        }

        @Override
        public void onFailure(JSONObject jsonObject, int mode) {

        }

        @Override
        public void onTokenInvalid(JSONObject jsonObject, int mode) {
            // After the base handling, opens the login screen. This activity stays on the back
            // stack.
            super.onTokenInvalid(jsonObject, mode);
            Intent intent = new Intent(ZhengCanStaActivity.this, LoginActivity.class);
            startActivity(intent);
        }
    };

    /**
     * Renders shop rows for the shop picker. The tick image follows the activity's
     * selectedShopIndex, not state held in the adapter.
     */
    public class ShopAdapter extends BaseListAdapter {

        private ArrayList<ShopNameInfo> shops;

        public ShopAdapter(ArrayList<ShopNameInfo> data) {
            super(data);
            shops = data;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ShopNameInfo info = shops.get(i);
            ShopViewHolder holder = null;
            if (null == view) {
                holder = new ShopViewHolder();
                view = View.inflate(ZhengCanStaActivity.this, R.layout.item_select_shop, null);
                holder.nameView = (TextView) view.findViewById(R.id.tv_shop_name);
                holder.stateView = (ImageView) view.findViewById(R.id.iv_select_state);
                view.setTag(holder);
            } else {
                holder = (ShopViewHolder) view.getTag();
            }
            holder.nameView.setText(info.shop_name);
            // Only the row whose position equals the pending selection gets the selected image;
            // every other row is reset, so recycled rows don't keep a stale tick.
            if (i == selectedShopIndex) {
                holder.stateView.setBackgroundResource(R.mipmap.selected);
            } else {
                holder.stateView.setBackgroundResource(R.mipmap.select);
            }
            return view;
        }
    }

    /**
     * Mirrors ShopAdapter for cashier accounts, showing true_name and ticking the row at
     * selectedAccountIndex.
     */
    public class AccountAdapter extends BaseListAdapter {

        private ArrayList<UserId> accounts;

        public AccountAdapter(ArrayList<UserId> data) {
            super(data);
            accounts = data;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            UserId info = accounts.get(i);
            AccountViewHolder holder = null;
            if (null == view) {
                holder = new AccountViewHolder();
                view = View.inflate(ZhengCanStaActivity.this, R.layout.item_select_acount, null);
                holder.nameView = (TextView) view.findViewById(R.id.tv_acount);
                holder.stateView = (ImageView) view.findViewById(R.id.iv_select_state);
                view.setTag(holder);
            } else {
                holder = (AccountViewHolder) view.getTag();
            }
            holder.nameView.setText(info.true_name);
            if (i == selectedAccountIndex) {
                holder.stateView.setBackgroundResource(R.mipmap.selected);
            } else {
                holder.stateView.setBackgroundResource(R.mipmap.select);
            }
            return view;
        }
    }

    public void showShopDialog() {
        // Does nothing while the dialog is already showing, so a second tap on the row does not
        // stack another dialog.
        if (shopDialog == null || !shopDialog.isShowing()) {
            // Starts the pending choice from the last confirmed one. A tick made earlier and then
            // cancelled is therefore dropped on reopen.
            selectedShopIndex = confirmedShopIndex;
            View dialogView = View.inflate(ZhengCanStaActivity.this, R.layout.dialog_select_shop, null);
            final ListView listView = (ListView) dialogView.findViewById(R.id.lv_shop);
            TextView exitTextView = (TextView) dialogView.findViewById(R.id.tv_exit);
            // Both buttons are handled in onClick, which reaches the dialog through the shopDialog
            // field set below.
            exitTextView.setOnClickListener(this);
            TextView confirmTextView = (TextView) dialogView.findViewById(R.id.tv_confirm);
            confirmTextView.setOnClickListener(this);
            final ShopAdapter adapter = new ShopAdapter(shopList);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Records the tapped position, repaints the tick on each visible child at
                    // once, then asks the adapter to redraw every row from selectedShopIndex.
                    selectedShopIndex = i;
                    for (int j = 0; j < listView.getChildCount(); j++) {
                        ShopViewHolder tempHoler = (ShopViewHolder) listView.getChildAt(j).getTag();
                        if (j == selectedShopIndex) {
                            tempHoler.stateView.setBackgroundResource(R.mipmap.selected);
                        } else {
                            tempHoler.stateView.setBackgroundResource(R.mipmap.select);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            });
            // Kept in a field because the exit and confirm cases of onClick cancel this dialog
            // through it.
            shopDialog = DialogUtil.createDialog(ZhengCanStaActivity.this, dialogView);
            shopDialog.show();
        }
    }

    public void showAccountDialog() {
        if (accountDialog == null || !accountDialog.isShowing()) {
            // Same flow as the shop dialog. This one ticks rows by looking up iv_select_state in
            // each child instead of using the holder.
            selectedAccountIndex = confirmedAccountIndex;
            View dialogView = View.inflate(ZhengCanStaActivity.this, R.layout.dialog_select_acount, null);
            final ListView listView = (ListView) dialogView.findViewById(R.id.lv_shop);
            TextView exitTextView = (TextView) dialogView.findViewById(R.id.tv_exit_acount);
            exitTextView.setOnClickListener(this);
            TextView confirmTextView = (TextView) dialogView.findViewById(R.id.tv_confirm_acount);
            confirmTextView.setOnClickListener(this);
            final AccountAdapter adapter = new AccountAdapter(accountList);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    selectedAccountIndex = i;
                    for (int j = 0; j < listView.getChildCount(); j++) {
                        ImageView tempImageView = (ImageView) listView.getChildAt(j).findViewById(R.id.iv_select_state);
                        if (j == selectedAccountIndex) {
                            tempImageView.setBackgroundResource(R.mipmap.selected);
                        } else {
                            tempImageView.setBackgroundResource(R.mipmap.select);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            });
            accountDialog = DialogUtil.createDialog(ZhengCanStaActivity.this, dialogView);
            accountDialog.show();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Builds a wheel picker dialog preloaded with the current start text, or with the
            // current time when the text is empty. Only the confirm button writes back to the
            // view.
            case R.id.ll_order_start_time: {//正餐统计-开始时间

                final View timePickerView = LayoutInflater.from(this).inflate(R.layout.timepicker, null);
                WheelTimeBuilder builder = new WheelTimeBuilder(this);
                final WheelTimePicker timePicker = new WheelTimePicker(timePickerView, withTime);
                timePicker.screenHeight = builder.getScreenHeight();
                String text = startTimeView.getText().toString();
                int startYear;
                int startMonth;
                int startDay;
                int startHour;
                int startMin;
                if (TextUtils.isEmpty(text)) {
                    Calendar calendar = Calendar.getInstance();
                    startYear = calendar.get(Calendar.YEAR);
                    startMonth = calendar.get(Calendar.MONTH);
                    startDay = calendar.get(Calendar.DAY_OF_MONTH);
                    startHour = calendar.get(Calendar.HOUR_OF_DAY);
                    startMin = calendar.get(Calendar.MINUTE);
                } else {
                    // Splits "yyyy-MM-dd HH:mm" on the space, then on "-" and ":". The month is
                    // reduced by 1 because Calendar-style months start at 0, so a month field of
                    // 07 becomes 6.
                    startYear = Integer.parseInt(text.split(" ")[0].split("-")[0]);
                    startMonth = Integer.parseInt(text.split(" ")[0].split("-")[1]) - 1;
                    startDay = Integer.parseInt(text.split(" ")[0].split("-")[2]);
                    startHour = Integer.parseInt(text.split(" ")[1].split(":")[0]);
                    startMin = Integer.parseInt(text.split(" ")[1].split(":")[1]);
                }
                if (withTime) {
                    timePicker.setDateTime(startYear, startMonth, startDay, startHour, startMin);
                } else {
                    timePicker.setDate(startYear, startMonth, startDay);
                }
                final AlertDialog dialog = new AlertDialog.Builder(this).create();
                // The dialog is shown before its content view is replaced, and the buttons are
                // then looked up through that window.
                dialog.show();
                Window window = dialog.getWindow();
                window.setContentView(timePickerView);

                Button cancelBtn = (Button) window.findViewById(R.id.time_cancel);
                Button ensureBtn = (Button) window.findViewById(R.id.time_ensure);

                cancelBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                    }
                });

                ensureBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The picker's text replaces the start time. Cancelling leaves the old
                        // value in place.
                        startTimeView.setText(timePicker.getTime());
                        dialog.cancel();
                    }
                });

                break;
            }
            // Same picker flow as the start time, reading from and writing to endTimeView.
            case R.id.ll_order_end_time: {
                final View timePickerView = LayoutInflater.from(this).inflate(R.layout.timepicker, null);
                WheelTimeBuilder builder = new WheelTimeBuilder(this);
                final WheelTimePicker timePicker = new WheelTimePicker(timePickerView, withTime);
                timePicker.screenHeight = builder.getScreenHeight();
                int endYear;
                int endMonth;
                int endDay;
                int endHour;
                int endMin;
                String text = endTimeView.getText().toString();
                if (TextUtils.isEmpty(text)) {
                    Calendar calendar = Calendar.getInstance();
                    endYear = calendar.get(Calendar.YEAR);
                    endMonth = calendar.get(Calendar.MONTH);
                    endDay = calendar.get(Calendar.DAY_OF_MONTH);
                    endHour = calendar.get(Calendar.HOUR_OF_DAY);
                    endMin = calendar.get(Calendar.MINUTE);
                } else {
                    endYear = Integer.parseInt(text.split(" ")[0].split("-")[0]);
                    endMonth = Integer.parseInt(text.split(" ")[0].split("-")[1]) - 1;
                    endDay = Integer.parseInt(text.split(" ")[0].split("-")[2]);
                    endHour = Integer.parseInt(text.split(" ")[1].split(":")[0]);
                    endMin = Integer.parseInt(text.split(" ")[1].split(":")[1]);
                }
                if (withTime) {
                    timePicker.setDateTime(endYear, endMonth, endDay, endHour, endMin);
                } else {
                    timePicker.setDate(endYear, endMonth, endDay);
                }
                final AlertDialog dialog = new AlertDialog.Builder(this).create();
                dialog.show();
                Window window = dialog.getWindow();
                window.setContentView(timePickerView);

                Button cancelBtn = (Button) window.findViewById(R.id.time_cancel);
                Button ensureBtn = (Button) window.findViewById(R.id.time_ensure);

                cancelBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                    }
                });

                ensureBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        endTimeView.setText(timePicker.getTime());
                        dialog.cancel();
                    }
                });
                break;
            }
            case R.id.ll_select_shop: {

                // After a successful response the list holds at least the "all" entry, so the
                // empty toast appears only while no shop response has been handled.
                if (shopList != null) {
                    if (shopList.size() > 0) {
                        showShopDialog();
                    } else {
                        ToastUtil.show("您的账号下还没有店铺");
                    }
                }
                break;
            }
            case R.id.ll_select_acount: {
                if (accountList != null) {
                    if (accountList.size() > 0) {
                        showAccountDialog();
                    } else {
                        ToastUtil.show("您还没有收银机账号");
                    }
                }
                break;
            }
            // Closes the picker and keeps the confirmed shop. The pending tick is discarded when
            // the dialog reopens.
            case R.id.tv_exit: {
                shopDialog.cancel();
                break;
            }
            case R.id.tv_confirm: {
                shopDialog.cancel();
                // The label and confirmed index change only when a row was ticked. Confirming with
                // nothing ticked keeps the previous confirmed shop.
                if (selectedShopIndex != -1) {
                    confirmedShopIndex = selectedShopIndex;
                    shopNameView.setText(shopList.get(selectedShopIndex).shop_name);
                }
                break;
            }
            case R.id.tv_exit_acount: {
                accountDialog.cancel();
                break;
            }
            case R.id.tv_confirm_acount: {
                accountDialog.cancel();
                // Same rule for accounts: the confirmed index and label change together, and only
                // for a real selection.
                if (selectedAccountIndex != -1) {
                    confirmedAccountIndex = selectedAccountIndex;
                    accountNameView.setText(accountList.get(selectedAccountIndex).true_name);
                }
                break;
            }
            case R.id.bt_statistics: {//统计按钮

                // Checks run in order and stop at the first failure with a toast: empty start,
                // empty end, no shop, no account, end before start, then a span of 31 or more
                // days.
                if (TextUtils.isEmpty(startTimeView.getText().toString().trim())) {
                    ToastUtil.show("请选择开始时间");
                    return;
                }
                if (TextUtils.isEmpty(endTimeView.getText().toString().trim())) {
                    ToastUtil.show("请选择结束时间");
                    return;
                }
                // A non-empty label can only come from a confirm with an index other than -1. So
                // when these checks pass, confirmedShopIndex and confirmedAccountIndex are valid
                // positions for the get calls below.
                if (TextUtils.isEmpty(shopNameView.getText().toString().trim())) {
                    ToastUtil.show("请选择店铺");
                    return;
                }
                if (TextUtils.isEmpty(accountNameView.getText().toString().trim())) {
                    ToastUtil.show("请选择账号");
                    return;
                }
                if (!isEndAfterStart(endTimeView.getText().toString().trim(), startTimeView.getText().toString().trim())) {
                    ToastUtil.show("结束时间需要大于开始时间！");
                    return;
                }
                if (!isWithinMonthRange(endTimeView.getText().toString().trim(), startTimeView.getText().toString().trim())) {
                    ToastUtil.show("统计周期不能超过31天！");
                    return;
                }
                // "0" opens order statistics, "1" opens turnover statistics, and any other value
                // opens goods sales.
                Intent intent = null;
                if ("0".equals(statisticsType)) {
                    intent = new Intent(ZhengCanStaActivity.this, ZhengCanOrderStaResultActivity.class);
                } else if ("1".equals(statisticsType)) {
                    intent = new Intent(ZhengCanStaActivity.this, ZhengCanSaleStaResultActivity.class);
                } else {
                    intent = new Intent(ZhengCanStaActivity.this, ZhengCanGoodsStaResultActivity.class);
                }
                // Adds ":00" seconds to the minute-level text, so a start of 14:30 is sent as
                // 14:30:00.
                intent.putExtra("order_start_time", startTimeView.getText().toString().trim() + ":00");
                intent.putExtra("order_end_time", endTimeView.getText().toString().trim() + ":00");
                // Uses the confirmed indexes, so the "all" rows send shop_id "0" or
                // machine_account_id "0".
                intent.putExtra("shop_name", shopList.get(confirmedShopIndex).shop_name);
                intent.putExtra("shop_id", shopList.get(confirmedShopIndex).shop_id);
                intent.putExtra("machine_account_id", accountList.get(confirmedAccountIndex).id);
                startActivity(intent);
                break;
            }
            default: {

            }
        }
    }

    /**
     * Stored as each shop row's tag by ShopAdapter and read back when rows are recycled or
     * repainted after a click.
     */
    public class ShopViewHolder {
        TextView nameView;
        ImageView stateView;
    }

    /**
     * Stored as each account row's tag by AccountAdapter and read back when a row is recycled.
     */
    public class AccountViewHolder {
        public TextView nameView;
        public ImageView stateView;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
