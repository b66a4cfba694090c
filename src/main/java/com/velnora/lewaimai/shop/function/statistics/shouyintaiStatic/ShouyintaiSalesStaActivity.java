/*
 * Lets the user pick a start time, an end time and a cashier account, then opens the sales result
 * screen for that choice. initData reads the stored login, asks the server for cashier accounts
 * and sets the default range: today at 00:00 up to the current minute. initView shows that range
 * in the two time labels. The response handler fills the shared accounts list, with an "all
 * cashiers" entry first. onClick drives the time pickers, the account dialog and the final checks
 * before the result screen starts.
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
import com.velnora.lewaimai.shop.bean.statistics.ShouyintaiAccountResponse;
import com.velnora.lewaimai.shop.bean.statistics.ShouyintaiAccountResponse.ShouyintaiAccount;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.listener.NavigationOptionListener;
import com.velnora.lewaimai.shop.util.DialogUtil;
import com.velnora.lewaimai.shop.util.HttpRequester;
import com.velnora.lewaimai.shop.util.ToastUtil;
import com.velnora.lewaimai.shop.widget.Navigation;
import com.velnora.lewaimai.shop.widget.wheeltime.ScreenInfo;
import com.velnora.lewaimai.shop.widget.wheeltime.WheelTimePicker;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

/**
 * 收银台销售统计
 */
public class ShouyintaiSalesStaActivity extends BaseActivity implements NavigationOptionListener {

    /**
     * Held as "yyyy-MM-dd HH:mm" text, the same shape the pickers and the checks below parse;
     * endTime follows the same format.
     */
    private String startTime;//开始时间
    private TextView startTimeView;
    private String endTime;//结束时间
    private TextView endTimeView;
    private TextView accountView;//收银台账号
    private DateFormat dateFormat;
    /**
     * Chooses between picker.setTime (date and time) and picker.setDate (date only) when a picker
     * opens.
     */
    private Boolean showTimeOfDay = true;
    private String username;
    private String password;
    private SharedPreferences prefs;
    private ArrayList<ShouyintaiAccount> accounts;
    private Dialog dialog;
    /**
     * -1 means nothing is chosen. selectedIndex is a draft that changes while the dialog is open.
     * confirmedIndex only changes when the user presses confirm, and it is the index used to build
     * the result request.
     */
    private int selectedIndex = -1;// 当前选中的位置
    private int confirmedIndex = -1;// 已确认的位置


    /**
     * The labels are filled from startTime and endTime, so initData must have assigned them before
     * this runs. Otherwise setText receives null and both labels start empty.
     */
    @Override
    public void initView() {
        setContentView(R.layout.activity_shouyintai_order_sta);
        Navigation navigation = (Navigation) findViewById(R.id.navigation);
        navigation.setNavigationOptionListener(this);
        navigation.setTitle("收银台营业额统计");
        navigation.showRightButton(false);
        findViewById(R.id.ll_order_start_time).setOnClickListener(this);
        findViewById(R.id.ll_order_end_time).setOnClickListener(this);
        findViewById(R.id.ll_shouyintai_account).setOnClickListener(this);
        // Every row and the statistics button route to this activity's onClick. The dialog's exit
        // and confirm views are wired there as well, in showAccountDialog.
        findViewById(R.id.bt_statistics).setOnClickListener(this);

        startTimeView = (TextView) findViewById(R.id.tv_order_start_time);
        startTimeView.setText(startTime);
        endTimeView = (TextView) findViewById(R.id.tv_order_end_time);
        endTimeView.setText(endTime);
        accountView = (TextView) findViewById(R.id.tv_shouyintai_info);
    }

    @Override
    public void initData() {
        // The stored username and password go with every request. A missing key becomes "", not
        // null.
        prefs = BaseApplication.getPreferences();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        accounts = new ArrayList<>();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // The request is asynchronous, and the list fills later in handler.onSuccess. Until then
        // accounts is empty, and tapping the account row does nothing.
        requestCashierAccounts();
        endTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis()));// 当前的系统时间
        // Start is the same day as the end time, at midnight. For example, if the end time is "...
        // 14:37", the start time is "... 00:00".
        startTime = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis())) + " 00:00";
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void initOther() {
    }

    public void requestCashierAccounts() {
        // Action code 1 is the tag that handler.onSuccess switches on to recognise this response.
        HttpRequester.sendRequest(NormalRequest.NormalRequest(username, password, HttpUrl.getcasheraccount), HttpUrl.getcasheraccount, handler, 1, this);
    }

    /**
     * @param endTimeStr :大的时间
     * @param startTimeStr :小的时间
     * @return endTimeStr是否不早于startTimeStr
     */
    private boolean isEndNotBefore(String endTimeStr, String startTimeStr) {
        Calendar calendar1 = Calendar.getInstance();
        Calendar calendar2 = Calendar.getInstance();
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            calendar1.setTime(df.parse(endTimeStr));
            calendar2.setTime(df.parse(startTimeStr));
        } catch (ParseException e) {
            System.err.println("格式不正确");
        }
        // compareTo is 0 for equal instants, so an end time equal to the start time passes the
        // check.
        int result = calendar1.compareTo(calendar2);
        return result >= 0;
    }

    /**
     * @param endTimeStr :大的时间
     * @param startTimeStr :小的时间
     * @return 两个时间相差是否少于31天
     */
    private boolean isWithinMonth(String endTimeStr, String startTimeStr) {
        long day = 0;
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        java.util.Date endTime = null;
        java.util.Date startTime = null;
        try {
            endTime = df.parse(endTimeStr);
            startTime = df.parse(startTimeStr);
        } catch (ParseException e1) {
            System.err.println("格式不正确");
        }
        long diff = endTime.getTime() - startTime.getTime();
        // Integer division truncates to whole days. A gap of 30 days and 23 hours gives 30 and
        // passes. Exactly 31 days gives 31 and is rejected. Math.abs makes the order of the two
        // arguments irrelevant.
        day = diff / (24 * 60 * 60 * 1000);
        return Math.abs(day) < 31;

    }

    public void showAccountDialog() {

        // Repeated taps while the dialog is up return early instead of stacking a second dialog.
        if (dialog != null && dialog.isShowing()) {
            return;
        }

        View view = View.inflate(this, R.layout.dialog_select_shop, null);
        ListView listView = (ListView) view.findViewById(R.id.lv_shop);
        TextView textViewTv = (TextView) view.findViewById(R.id.tv_dialog_name);
        textViewTv.setText("选择收银台");
        // The draft restarts from the last confirmed choice, so a pick that was dismissed with
        // exit does not show as marked when the dialog reopens.
        selectedIndex = confirmedIndex;
        view.findViewById(R.id.tv_exit).setOnClickListener(this);
        view.findViewById(R.id.tv_confirm).setOnClickListener(this);
        final AccountAdapter adapter = new AccountAdapter(accounts);
        listView.setAdapter(adapter);
        // Clicking a row only changes the draft selectedIndex. The account label and
        // confirmedIndex wait for the confirm button.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                selectedIndex = position;
                // Changes the marker directly on the visible child views for an immediate effect.
                // Child index j is compared with the adapter position.
                for (int j = 0; j < listView
                        .getChildCount(); j++) {
                    ViewHolder accountViewHolder = (ViewHolder) listView
                            .getChildAt(j).getTag();
                    if (j == selectedIndex) {
                        accountViewHolder.stateView
                                .setBackgroundResource(R.mipmap.selected);
                    } else {
                        accountViewHolder.stateView
                                .setBackgroundResource(R.mipmap.select);
                    }
                }
                // Redraws the rows through getView, which reads selectedIndex, so the markers
                // match the selection.
                adapter.notifyDataSetChanged();
            }
        });
        // Stored in the field so that the exit and confirm branches of onClick can cancel this
        // dialog.
        dialog = DialogUtil.createDialog(this, view);
        dialog.show();
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onClick(View v) {
        Calendar c = null;
        switch (v.getId()) {
            case R.id.ll_order_start_time:
                final View timepickerview2 = LayoutInflater.from(this).inflate(R.layout.timepicker, null);
                ScreenInfo builder = new ScreenInfo(this);
                final WheelTimePicker picker = new WheelTimePicker(timepickerview2, showTimeOfDay);
                picker.screenHeight = (builder.getHeight());
                // This local shadows the field. The picker starts from whatever the label shows
                // now, not from the startTime field.
                String startTime = startTimeView.getText().toString();
                int startYear;
                int startMonth;
                int startDay;
                int startHour;
                int startMinute;
                // An empty label falls back to the current date and time from Calendar.
                if (TextUtils.isEmpty(startTime)) {
                    c = Calendar.getInstance();
                    startYear = c.get(Calendar.YEAR); // 获取当前年份
                    startMonth = c.get(Calendar.MONTH);// 获取当前月份
                    startDay = c.get(Calendar.DAY_OF_MONTH);// 获取当前月份的日期号码
                    startHour = c.get(Calendar.HOUR_OF_DAY);
                    startMinute = c.get(Calendar.MINUTE);
                } else {
                    startYear = Integer.parseInt(startTime.split(" ")[0].split("-")[0]);
                    // The text splits on the space, then on "-" or ":". Month is made zero-based
                    // for Calendar, so a month field of "03" becomes 2.
                    startMonth = Integer.parseInt(startTime.split(" ")[0].split("-")[1]) - 1;
                    startDay = Integer.parseInt(startTime.split(" ")[0].split("-")[2]);
                    startHour = Integer.parseInt(startTime.split(" ")[1].split(":")[0]);
                    startMinute = Integer.parseInt(startTime.split(" ")[1].split(":")[1]);
                }
                if (showTimeOfDay) {
                    picker.setTime(startYear, startMonth, startDay, startHour, startMinute);
                } else {
                    picker.setDate(startYear, startMonth, startDay);
                }
                final AlertDialog dialog2 = new AlertDialog.Builder(this).create();
                // show() comes before setContentView because AlertDialog installs its own layout
                // when it is shown. Content set earlier would be replaced.
                dialog2.show();

                Window window = dialog2.getWindow();
                window.setContentView(timepickerview2);
                Button cancel = (Button) window.findViewById(R.id.time_cancel);
                cancel.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog2.cancel();
                    }
                });
                Button ensure = (Button) window.findViewById(R.id.time_ensure);
                ensure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the label is updated. The check before the result screen re-reads
                        // the labels, not the startTime or endTime fields.
                        startTimeView.setText(picker.getTime());
                        dialog2.cancel();
                    }
                });
                break;
            case R.id.ll_order_end_time:
                final View timepickerview = LayoutInflater.from(this).inflate(R.layout.timepicker, null);
                ScreenInfo builder1 = new ScreenInfo(this);
                final WheelTimePicker picker1 = new WheelTimePicker(timepickerview, showTimeOfDay);
                picker1.screenHeight = (builder1.getHeight());
                // 设置日期
                String endTime = endTimeView.getText().toString();
                int endYear;
                int endMonth;
                int endDay;
                int endHour;
                int endMinute;
                if (TextUtils.isEmpty(endTime)) {
                    c = Calendar.getInstance();
                    endYear = c.get(Calendar.YEAR); // 获取当前年份
                    endMonth = c.get(Calendar.MONTH);// 获取当前月份
                    endDay = c.get(Calendar.DAY_OF_MONTH);// 获取当前月份的日期号码
                    endHour = c.get(Calendar.HOUR_OF_DAY);
                    endMinute = c.get(Calendar.MINUTE);
                } else {
                    endYear = Integer.parseInt(endTime.split(" ")[0].split("-")[0]);
                    endMonth = Integer.parseInt(endTime.split(" ")[0].split("-")[1]) - 1;
                    endDay = Integer.parseInt(endTime.split(" ")[0].split("-")[2]);
                    endHour = Integer.parseInt(endTime.split(" ")[1].split(":")[0]);
                    endMinute = Integer.parseInt(endTime.split(" ")[1].split(":")[1]);
                }
                if (showTimeOfDay) {
                    picker1.setTime(endYear, endMonth, endDay, endHour, endMinute);
                } else {
                    picker1.setDate(endYear, endMonth, endDay);
                }
                final AlertDialog dialog1 = new AlertDialog.Builder(this).create();
                dialog1.show();

                Window window1 = dialog1.getWindow();
                window1.setContentView(timepickerview);
                Button cancel1 = (Button) window1.findViewById(R.id.time_cancel);
                cancel1.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog1.cancel();
                    }
                });
                Button ensure1 = (Button) window1.findViewById(R.id.time_ensure);
                ensure1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        endTimeView.setText(picker1.getTime());
                        dialog1.cancel();
                    }
                });
                break;
            case R.id.ll_shouyintai_account:
                // The account dialog opens only after the account request has filled the list.
                if (accounts != null && accounts.size() > 0) {
                    showAccountDialog();
                }
                break;
            case R.id.tv_exit:
                // The dialog field here is the one set in showAccountDialog. These two ids are
                // only wired inside that dialog, so it exists by the time either is clicked.
                dialog.cancel();
                break;
            case R.id.tv_confirm:
                dialog.cancel();
                // Confirming with no row chosen just closes the dialog and keeps the previous
                // account.
                if (selectedIndex != -1) {
                    accountView.setText(accounts.get(selectedIndex).shouyintai_name);
                    confirmedIndex = selectedIndex;
                }
                break;
            case R.id.bt_statistics:
                // Checks run in order and only the first failure is toasted: start, end, account,
                // end not before start, then a span under 31 days.
                if (TextUtils.isEmpty(startTimeView.getText().toString().trim())) {
                    ToastUtil.show("请选择开始时间");
                } else if (TextUtils.isEmpty(endTimeView.getText().toString().trim())) {
                    ToastUtil.show("请选择结束时间");
                } else if (TextUtils.isEmpty(accountView.getText().toString().trim())) {
                    ToastUtil.show("请选择收银台账号");
                } else if (!isEndNotBefore(endTimeView.getText().toString().trim(), startTimeView.getText().toString().trim())) {
                    ToastUtil.show("结束时间需要大于开始时间！");
                } else if (!isWithinMonth(endTimeView.getText().toString().trim(), startTimeView.getText().toString().trim())) {
                    ToastUtil.show("统计周期不能超过31天！");
                } else {
                    Intent intent = new Intent(this, ShouyintaiSalesStaResultActivity.class);
                    // Appends seconds, so "yyyy-MM-dd HH:mm" is sent as "yyyy-MM-dd HH:mm:ss".
                    intent.putExtra("order_start_time", startTimeView.getText().toString().trim() + ":00");
                    intent.putExtra("order_end_time", endTimeView.getText().toString().trim() + ":00");
                    // accountView is only filled on confirm together with confirmedIndex, so a
                    // non-empty account label means confirmedIndex is a valid index. Index 0 is
                    // the "all cashiers" entry with id "0".
                    intent.putExtra("shouyintai_id", accounts.get(confirmedIndex).id);
                    intent.putExtra("shouyintai_name", accounts.get(confirmedIndex).shouyintai_name);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Receives the outcomes of HttpRequester calls made with this handler. Failures and error
     * responses are ignored here.
     */
    private Handler handler = new BaseHandler(this) {
        @Override
        public void onRequestFailed(Message msg) {

        }

        @Override
        public void onException(Message message, Exception e) {
            try {
                // Attaches the request url, the raw message content and the stored username to the
                // crash report before posting the exception.
                Bundle data = message.getData();
                /*
                 * 用于部分错误的统计反馈
                 */
                CrashReport.putUserData(ShouyintaiSalesStaActivity.this, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(ShouyintaiSalesStaActivity.this, "url", data.getString("url"));
                CrashReport.putUserData(ShouyintaiSalesStaActivity.this, "content", message.obj + "");
                CrashReport.putUserData(ShouyintaiSalesStaActivity.this, "username", BaseApplication.getPreferences().getString("username", ""));
                CrashReport.postCatchedException(e);
            } catch (Exception exception) {

            }
        }

        @Override
        public void onResponseError(JSONObject json, int action) {

        }

        @Override
        public void onLoginExpired(JSONObject json, int action) {
            // After the base handling, it opens the login screen. This activity stays on the back
            // stack.
            super.onLoginExpired(json, action);
            startActivity(new Intent(ShouyintaiSalesStaActivity.this, LoginActivity.class));
        }

        @Override
        public void onSuccess(JSONObject json, int action) {
            switch (action) {
                case 1:
                    // The whole JSON body is mapped onto ShouyintaiAccountResponse, and its
                    // data.rows holds the accounts.
                    ShouyintaiAccountResponse receipt = new Gson().fromJson(json.toString(),
                            ShouyintaiAccountResponse.class);
                    // Clearing first means a repeated response replaces the list instead of
                    // appending duplicates.
                    accounts.clear();
                    // ShouyintaiAccount is an inner class, so it needs an enclosing
                    // ShouyintaiAccountResponse instance to be created.
                    ShouyintaiAccount account = new ShouyintaiAccountResponse().new ShouyintaiAccount();
                    account.id = "0";
                    account.shouyintai_name = "所有收银台";
                    accounts.add(account);
                    // Server rows follow the synthetic entry, so list positions are shifted by one
                    // compared with data.rows.
                    accounts.addAll(receipt.data.rows);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Binds each account name and shows the selected marker on the row whose position equals the
     * activity's selectedIndex.
     */
    public class AccountAdapter extends BaseListAdapter {
        private ArrayList<ShouyintaiAccount> accounts;

        public AccountAdapter(ArrayList<ShouyintaiAccount> accounts) {
            super(accounts);
            // Keeps the same list object the activity passes in, not a copy, so changes to it show
            // on the next redraw.
            this.accounts = accounts;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ShouyintaiAccount account = accounts.get(position);
            ViewHolder accountViewHolder;
            // New rows get a ViewHolder stored as the view tag. Recycled rows reuse it, and the
            // item-click loop also reads it.
            if (convertView == null) {
                accountViewHolder = new ViewHolder();
                convertView = View.inflate(ShouyintaiSalesStaActivity.this,
                        R.layout.item_select_shop, null);
                accountViewHolder.nameView = (TextView) convertView
                        .findViewById(R.id.tv_shop_name);
                accountViewHolder.stateView = (ImageView) convertView
                        .findViewById(R.id.iv_select_state);
                convertView.setTag(accountViewHolder);
            } else {
                accountViewHolder = (ViewHolder) convertView.getTag();
            }
            accountViewHolder.nameView.setText(account.shouyintai_name);
            // Both branches set the marker, because a recycled row still carries the marker from
            // its previous position.
            if (position == selectedIndex) {
                accountViewHolder.stateView
                        .setBackgroundResource(R.mipmap.selected);
            } else {
                accountViewHolder.stateView
                        .setBackgroundResource(R.mipmap.select);
            }
            return convertView;
        }
    }


    /**
     * Caches a row's name and marker views so they are not looked up again on each bind.
     */
    public class ViewHolder {
        TextView nameView;
        ImageView stateView;
    }
}
