/*
 * Screen where a cashier-terminal order report is set up: the user picks a start time, an end time
 * and a cashier account, and the report screen is opened with them. initData reads stored
 * credentials, requests the account list and computes default times. The handler fills the shared
 * accounts list, with an extra "all cashiers" entry placed first. onClick drives the time-picker
 * dialogs, the account dialog and the checks run before launching
 * ShouyintaiOrderStaResultActivity. selectedIndex holds the pick inside the open dialog;
 * confirmedIndex holds the pick accepted with the confirm button.
 */
package com.velnora.lewaimai.shop.function.statistics.shouyintaiStatic;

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
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseHandler;
import com.velnora.lewaimai.shop.base.BaseListAdapter;
import com.velnora.lewaimai.shop.listener.NavigationOptionListener;
import com.velnora.lewaimai.shop.bean.NormalRequest;
import com.velnora.lewaimai.shop.bean.statistics.ShouyintaiAccountResponse;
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
 * 收银台订单统计
 */
public class ShouyintaiOrderStaActivity extends BaseActivity implements NavigationOptionListener {

    /**
     * Default texts for the two time fields, built in initData and written to the views in
     * initView, so they must be set before initView runs.
     */
    private String startTimeDefault;
    private String endTimeDefault;

    /**
     * Always true here, so every picker is opened with setDateTime and the chosen times carry
     * hours and minutes in "yyyy-MM-dd HH:mm" form.
     */
    private Boolean showTime = true;
    private TextView startTimeView;
    private TextView endTimeView;
    private TextView accountView;
    private TextView shopNameView;

    /**
     * Stored login credentials, read once in initData and sent with the account-list request.
     */
    private SharedPreferences prefs;
    private String username;
    private String password;

    private Dialog dialog;
    /**
     * Row highlighted in the open account dialog; -1 means no row is chosen yet.
     */
    private int selectedIndex = -1;
    /**
     * Index into accounts of the last confirmed choice, used when launching the report; stays -1
     * until confirm is pressed with a row chosen.
     */
    private int confirmedIndex = -1;
    /**
     * Shared with ShopAdapter. Index 0 is the synthetic "all cashiers" entry, and the server rows
     * follow it.
     */
    private ArrayList<ShouyintaiAccountResponse.ShouyintaiAccount> accounts;

    private DateFormat dateFormat;

    //判断结束时间是否不早于开始时间
    private boolean isNotBefore(String endTimeStr, String startTimeStr) {
        // Both strings are parsed to minute precision and compared as Calendars. Equal times count
        // as "not before", so a zero-length range passes.
        boolean flag;
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Calendar c1 = java.util.Calendar.getInstance();
        Calendar c2 = java.util.Calendar.getInstance();

        try {
            c1.setTime(df.parse(endTimeStr));
            c2.setTime(df.parse(startTimeStr));
        } catch (ParseException e) {
            System.err.println("格式不正确");
        }
        int result = c1.compareTo(c2);
        if (result >= 0) {
            flag = true;
        } else {
            flag = false;
        }
        return flag;
    }

    //判断两个时间相差是否少于31天
    private boolean isWithinMonth(String currentTimeStr, String lastTimeStr) {
        // Takes the difference in milliseconds and divides by 86,400,000, a value small enough for
        // int arithmetic, with the quotient rounded toward zero. A gap of 30 days and 23 hours
        // gives 30, which passes. A gap of exactly 31 days gives 31, which fails. Math.abs makes
        // the argument order irrelevant.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date currentDate = null;
        Date lastDate = null;
        try {
            currentDate = df.parse(currentTimeStr);
            lastDate = df.parse(lastTimeStr);
        } catch (ParseException e) {
            System.err.println("格式不正确");
        }

        long days = (currentDate.getTime() - lastDate.getTime()) / (long) (1000 * 24 * 60 * 60);
        return Math.abs(days) < 31;
    }

    @Override
    public void initView() {
        // The layout must be set before any findViewById call below.
        setContentView(R.layout.activity_shouyintai_order_sta);

        Navigation navigation = (Navigation) findViewById(R.id.navigation);
        navigation.setNavigationOptionListener(this);
        navigation.setTitle("收银台订单统计");
        navigation.setRightButtonVisible(false);

        // All five rows share this activity's onClick, which tells them apart by view id.
        findViewById(R.id.ll_order_start_time).setOnClickListener(this);
        findViewById(R.id.ll_order_end_time).setOnClickListener(this);
        findViewById(R.id.ll_shouyintai_account).setOnClickListener(this);
        findViewById(R.id.bt_statistics).setOnClickListener(this);
        findViewById(R.id.ll_shouyintai_shop).setOnClickListener(this);

        startTimeView = (TextView) findViewById(R.id.tv_order_start_time);
        // Start shows today at 00:00 and end shows the current minute, so an unedited form covers
        // today so far.
        startTimeView.setText(startTimeDefault);
        endTimeView = (TextView) findViewById(R.id.tv_order_end_time);
        endTimeView.setText(endTimeDefault);
        accountView = (TextView) findViewById(R.id.tv_shouyintai_info);
        shopNameView = (TextView) findViewById(R.id.tv_shouyintai_shop_name);
    }

    @Override
    public void initData() {
        // Credentials default to empty strings when none are stored; they are passed unchanged
        // into the request.
        prefs = BaseApplication.getPreferences();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");

        accounts = new ArrayList<>();

        // The time defaults are built after loadAccounts is called, and the request goes through
        // the handler, so the list fills in later.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");

        loadAccounts();

        endTimeDefault = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis()));
        startTimeDefault = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis())) + " 00:00";
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initOther() {

    }

    //获取收银台账号列表
    public void loadAccounts() {
        // Request code 1 is what routes the reply to case 1 of onSuccess.
        HashMap<String, String> normalRequest = NormalRequest.NormalRequest(username, password, HttpUrl.getcasheraccount);
        HttpRequester.request(normalRequest, HttpUrl.getcasheraccount, handler, 1, this);
    }

    private Handler handler = new BaseHandler(this) {
        @Override
        public void onStart(Message msg) {
        }

        @Override
        public void onFailure(Message msg, Exception e) {
            // Records the failed URL, the message payload and the stored username as crash-report
            // user data, then posts the exception. Any error while doing so is swallowed so the
            // failure path cannot throw.
            try {
                Bundle data = msg.getData();
                String str_url = data.getString("url");
                CrashReport.putUserData(ShouyintaiOrderStaActivity.this, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(ShouyintaiOrderStaActivity.this, "url", str_url);
                CrashReport.putUserData(ShouyintaiOrderStaActivity.this, "content", msg.obj + "");
                CrashReport.putUserData(ShouyintaiOrderStaActivity.this, "username", BaseApplication.getPreferences().getString("username", ""));
                CrashReport.postCatchedException(e);
            } catch (Exception e2) {

            }
        }

        @Override
        public void onSuccess(JSONObject data, int type) {
            // Only request code 1, the account list, is handled here; other codes are ignored.
            switch (type) {
                case 1:
                    ShouyintaiAccountResponse response = new Gson().fromJson(data.toString(), ShouyintaiAccountResponse.class);
                    // The list is cleared first, so a repeated load replaces the entries rather
                    // than adding to them.
                    accounts.clear();
                    // Builds an inner-class instance through a fresh outer response object. Its id
                    // "0" is passed to the report like any real account id.
                    ShouyintaiAccountResponse.ShouyintaiAccount allAccount = (new ShouyintaiAccountResponse()).new ShouyintaiAccount();
                    allAccount.id = "0";
                    allAccount.shouyintai_name = "所有收银台";
                    accounts.add(allAccount);
                    // Server rows follow the synthetic entry, so each server row sits one position
                    // later in accounts than in response.data.rows.
                    accounts.addAll(response.data.rows);
                    break;
            }
        }

        @Override
        public void onFinish(JSONObject data, int type) {
        }

        @Override
        public void onLoginExpired(JSONObject data, int type) {
            // After the base handling runs, the login screen is opened.
            super.onLoginExpired(data, type);
            startActivity(new Intent(ShouyintaiOrderStaActivity.this, LoginActivity.class));
        }
    };

    //弹出选择收银台的对话框
    public void showShopDialog() {
        // Skips the call while the dialog is already on screen, so repeated taps do not stack
        // dialogs.
        if (dialog == null || !dialog.isShowing()) {
            // Starts from the confirmed choice, so picks made in a cancelled dialog are dropped
            // the next time it opens.
            selectedIndex = confirmedIndex;
            View shop_dialog = View.inflate(this, R.layout.dialog_select_shop, null);
            final ListView shopListView = (ListView) shop_dialog.findViewById(R.id.lv_shop);
            ((TextView) shop_dialog.findViewById(R.id.tv_exit)).setOnClickListener(this);
            ((TextView) shop_dialog.findViewById(R.id.tv_dialog_name)).setText("选择收银台");
            ((TextView) shop_dialog.findViewById(R.id.tv_confirm)).setOnClickListener(this);

            // The adapter gets the same list object the handler fills, so it shows whatever
            // accounts holds when it draws.
            final ShopAdapter adapter = new ShopAdapter(accounts);
            shopListView.setAdapter(adapter);

            shopListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Only the in-dialog pick changes here; confirmedIndex and the account text
                    // change only on confirm.
                    selectedIndex = position;

                    // Repaints the markers on the row views that exist now. notifyDataSetChanged
                    // then has getView rebind each row against selectedIndex.
                    for (int i = 0; i < shopListView.getChildCount(); i++) {
                        ViewHolder holder = (ViewHolder) shopListView.getChildAt(i).getTag();
                        if (i == selectedIndex) {
                            holder.stateView.setBackgroundResource(R.mipmap.selected);
                        } else {
                            holder.stateView.setBackgroundResource(R.mipmap.select);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            });

            // The field keeps the dialog so the guard above and the exit and confirm handlers can
            // reach it.
            dialog = DialogUtil.createDialog(this, shop_dialog);
            dialog.show();
        }
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_order_start_time://订单开始时间点击事件

                // Each tap builds a new picker view, picker and dialog; nothing is reused between
                // taps.
                View timepickerview = LayoutInflater.from(this).inflate(R.layout.timepicker, null);
                final WheelTimeBuilder wheelTimeBuilder = new WheelTimeBuilder(this);
                final WheelTimePicker pwTime = new WheelTimePicker(timepickerview, showTime);

                pwTime.pickerOptions = wheelTimeBuilder.build();

                // Seeds the picker from the shown text, or from the current time when the text is
                // empty.
                String currentTime = startTimeView.getText().toString();
                int year;
                int month;
                int day;
                int hour;
                int minute;
                if (TextUtils.isEmpty(currentTime)) {
                    Calendar c = Calendar.getInstance();
                    year = c.get(Calendar.YEAR);
                    month = c.get(Calendar.MONTH);
                    day = c.get(Calendar.DAY_OF_MONTH);
                    hour = c.get(Calendar.HOUR_OF_DAY);
                    minute = c.get(Calendar.MINUTE);
                } else {
                    // Splits "yyyy-MM-dd HH:mm" on the space, then on "-" and ":". Text ending in
                    // 08:30 gives hour 8 and minute 30.
                    year = Integer.parseInt(currentTime.split(" ")[0].split("-")[0]);
                    // One is subtracted because the picker takes Calendar-style months, where
                    // January is 0.
                    month = Integer.parseInt(currentTime.split(" ")[0].split("-")[1]) - 1;
                    day = Integer.parseInt(currentTime.split(" ")[0].split("-")[2]);
                    hour = Integer.parseInt(currentTime.split(" ")[1].split(":")[0]);
                    minute = Integer.parseInt(currentTime.split(" ")[1].split(":")[1]);
                }

                if (showTime) {
                    pwTime.setDateTime(year, month, day, hour, minute);
                } else {
                    pwTime.setDate(year, month, day);
                }

                AlertDialog.Builder alertDilog = new AlertDialog.Builder(this);
                final AlertDialog dialogTime = alertDilog.create();
                // The dialog is shown before its window content is replaced, and the buttons are
                // looked up in the window only after the picker layout is set.
                dialogTime.show();
                Window window = dialogTime.getWindow();

                window.setContentView(timepickerview);
                Button time_cancel = (Button) window.findViewById(R.id.time_cancel);
                Button time_ensure = (Button) window.findViewById(R.id.time_ensure);

                time_cancel.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        dialogTime.cancel();
                    }
                });
                time_ensure.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // Writes the picker's text straight into the field; it is only checked
                        // when the statistics button is pressed.
                        startTimeView.setText(pwTime.getSelectedTime());
                        dialogTime.cancel();
                    }
                });

                break;
            case R.id.ll_order_end_time://订单结束时间点击事件
                // Same flow as the start picker, but it reads and writes the end-time field.
                View timepickerview2 = LayoutInflater.from(this).inflate(R.layout.timepicker, null);
                final WheelTimeBuilder wheelTimeBuilder2 = new WheelTimeBuilder(this);
                final WheelTimePicker pwTime2 = new WheelTimePicker(timepickerview2, showTime);
                pwTime2.pickerOptions = wheelTimeBuilder2.build();
                String endTime = endTimeView.getText().toString();

                int year2;
                int month2;
                int day2;
                int hour2;
                int minute2;
                if (TextUtils.isEmpty(endTime)) {
                    Calendar c = Calendar.getInstance();
                    year2 = c.get(Calendar.YEAR);
                    month2 = c.get(Calendar.MONTH);
                    day2 = c.get(Calendar.DAY_OF_MONTH);
                    hour2 = c.get(Calendar.HOUR_OF_DAY);
                    minute2 = c.get(Calendar.MINUTE);
                } else {
                    // Parsed the same way as the start time, with the month again lowered by one.
                    year2 = Integer.parseInt(endTime.split(" ")[0].split("-")[0]);
                    month2 = Integer.parseInt(endTime.split(" ")[0].split("-")[1]) - 1;
                    day2 = Integer.parseInt(endTime.split(" ")[0].split("-")[2]);
                    hour2 = Integer.parseInt(endTime.split(" ")[1].split(":")[0]);
                    minute2 = Integer.parseInt(endTime.split(" ")[1].split(":")[1]);
                }

                if (showTime) {
                    pwTime2.setDateTime(year2, month2, day2, hour2, minute2);
                } else {
                    pwTime2.setDate(year2, month2, day2);
                }

                AlertDialog.Builder alertDilog2 = new AlertDialog.Builder(this);
                final AlertDialog dialogTime2 = alertDilog2.create();
                dialogTime2.show();
                Window window2 = dialogTime2.getWindow();

                window2.setContentView(timepickerview2);
                Button time_cancel2 = (Button) window2.findViewById(R.id.time_cancel);
                Button time_ensure2 = (Button) window2.findViewById(R.id.time_ensure);

                time_cancel2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogTime2.cancel();
                    }
                });
                time_ensure2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The confirmed end time replaces the field text. The range is checked
                        // only at submission.
                        endTimeView.setText(pwTime2.getSelectedTime());
                        dialogTime2.cancel();
                    }
                });

                break;

            case R.id.ll_shouyintai_account:

                // The dialog opens only once the account list has arrived; before then a tap does
                // nothing.
                if (accounts != null && accounts.size() > 0) {
                    showShopDialog();
                }

                break;

            case R.id.bt_statistics:
                // Checks run in a fixed order and stop at the first failure with a toast: start
                // present, end present, account chosen, end not before start, span under 31 days.
                if (TextUtils.isEmpty(startTimeView.getText().toString().trim())) {
                    ToastUtil.show("请选择开始时间");
                } else {
                    if (TextUtils.isEmpty(endTimeView.getText().toString().trim())) {
                        ToastUtil.show("请选择结束时间");
                    } else {
                        // A non-empty account text means the confirm button was pressed with a
                        // selection. That makes confirmedIndex a valid position for the
                        // accounts.get calls below.
                        if (TextUtils.isEmpty(accountView.getText().toString().trim())) {
                            ToastUtil.show("请选择收银台账号");
                        } else {
                            if (!isNotBefore(endTimeView.getText().toString().trim(), startTimeView.getText().toString().trim())) {
                                ToastUtil.show("结束时间需要大于开始时间！");
                            } else {
                                if (!isWithinMonth(endTimeView.getText().toString().trim(), startTimeView.getText().toString().trim())) {
                                    ToastUtil.show("统计周期不能超过31天！");
                                } else {
                                    Intent intent = new Intent(this, ShouyintaiOrderStaResultActivity.class);
                                    // ":00" adds seconds, so the report gets "yyyy-MM-dd HH:mm:ss"
                                    // strings.
                                    intent.putExtra("order_start_time", startTimeView.getText().toString().trim() + ":00");
                                    intent.putExtra("order_end_time", endTimeView.getText().toString().trim() + ":00");
                                    // Picking the first entry sends id "0" with the name "所有收银台".
                                    intent.putExtra("shouyintai_id", accounts.get(confirmedIndex).id);
                                    intent.putExtra("shouyintai_name", accounts.get(confirmedIndex).shouyintai_name);
                                    startActivity(intent);
                                }

                            }
                        }
                    }
                }
                break;

            case R.id.tv_exit:
                // This id exists only in the account dialog layout, and showShopDialog sets dialog
                // before showing it, so the field is set whenever this runs.
                dialog.cancel();
                break;

            case R.id.tv_confirm:
                // The dialog is closed first. Without a pick (-1), the earlier confirmed account
                // and its text stay unchanged.
                dialog.cancel();
                if (selectedIndex != -1) {
                    accountView.setText(accounts.get(selectedIndex).shouyintai_name);
                    confirmedIndex = selectedIndex;
                }
                break;
        }
    }

    //收银台账号列表适配器
    public class ShopAdapter extends BaseListAdapter {

        /**
         * Holds the same list object as the activity field, passed in by showShopDialog.
         */
        private ArrayList<ShouyintaiAccountResponse.ShouyintaiAccount> accounts;

        public ShopAdapter(ArrayList<ShouyintaiAccountResponse.ShouyintaiAccount> accounts) {
            super(accounts);
            this.accounts = accounts;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Each call reads the list at draw time, so entries added later show once the list is
            // redrawn.
            ShouyintaiAccountResponse.ShouyintaiAccount account = accounts.get(position);
            ViewHolder viewHolder;
            // A new row view gets its holder stored as its tag, and a recycled one reuses it. The
            // item-click loop also reads this tag.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = View.inflate(ShouyintaiOrderStaActivity.this, R.layout.item_select_shop, null);
                viewHolder.shopNameView = (TextView) convertView.findViewById(R.id.tv_shop_name);
                viewHolder.stateView = (ImageView) convertView.findViewById(R.id.iv_select_state);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            viewHolder.shopNameView.setText(account.shouyintai_name);

            // The marker follows the activity's selectedIndex, so a redraw after a click shows the
            // current pick.
            if (position == selectedIndex) {
                viewHolder.stateView.setBackgroundResource(R.mipmap.selected);
            } else {
                viewHolder.stateView.setBackgroundResource(R.mipmap.select);
            }

            return convertView;
        }
    }

    /**
     * Cached child views of one account row, kept in the row's tag by ShopAdapter and read back by
     * the item-click listener.
     */
    public class ViewHolder {
        TextView shopNameView;
        ImageView stateView;
    }
}
