/*
 * Lets the user pick a start time, an end time, a shop and a cashier account, checks them, and
 * opens WeighCashSaleStaResultActivity with the choices as intent extras. initData reads the
 * stored credentials and sends two requests. Their replies reach the handler as request types 1
 * and 2 and fill shopList and accountList, each led by a synthetic entry whose id is "0". Each
 * selection dialog keeps a tentative row index (selected*) that its adapter paints and a committed
 * index (confirmed*) that only the confirm label sets. A single onClick serves every row, both
 * dialogs' labels and the statistics button, and the result extras are read from the committed
 * indexes.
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

public class WeighCashSaleStaActivity extends BaseActivity implements NavigationOptionListener {


    private SharedPreferences prefs;
    private String username;
    private String password;
    private ArrayList<GetShopNameListResponse.ShopNameInfo> shopList;
    private TextView startTimeView;
    private TextView endTimeView;

    private TextView shopView;


    private DateFormat dateFormat;
    private String startTime;
    private String endTime;
    private Boolean withTime = true;//显示到分钟
    private Dialog shopDialog;
    /**
     * Row the shop dialog currently highlights. It is reset from confirmedShopIndex each time the
     * dialog opens and is read by ShopAdapter.getView; -1 means no row.
     */
    private int selectedShopIndex = -1;
    /**
     * Row committed by the confirm label. It indexes shopList for the label text and the shop_name
     * and shop_id extras.
     */
    private int confirmedShopIndex = -1;
    //账号字段
    private int selectedAccountIndex = -1;
    /**
     * Account counterpart of confirmedShopIndex. It indexes accountList for the label and the
     * machine_account_id extra.
     */
    private int confirmedAccountIndex = -1;
    private Dialog accountDialog;
    private ArrayList<GetCashUserIdResponse.UserId> accountList;
    private TextView accountView;
    /**
     * Synthetic first shop entry, rebuilt on every shop-list reply.
     */
    private  GetShopNameListResponse.ShopNameInfo allShopInfo;
    /**
     * reqType carries the code passed to HttpRequester.request: 1 is the shop list and 2 is the
     * cashier account list.
     */
    private  Handler handler = new BaseHandler(this) {
        @Override
        public void onSuccess(JSONObject response, int reqType) {

            Gson gson = new Gson();
            switch (reqType) {
                case 1:
                    GetShopNameListResponse getShopNameListResponse = gson.fromJson(response.toString(), GetShopNameListResponse.class);
                    // Clearing first keeps a repeated reply from duplicating rows and puts the
                    // synthetic entry at index 0. A confirmed index of 0 therefore sends shop_id
                    // "0".
                    shopList.clear();
                    allShopInfo = new GetShopNameListResponse().new ShopNameInfo();
                    allShopInfo.shop_id = "0";
                    allShopInfo.shop_name = "全部店铺";
                    shopList.add(allShopInfo);
                    shopList.addAll(getShopNameListResponse.data.rows);
                    break;
                case 2:
                    GetCashUserIdResponse getCashUserIdResponse = gson.fromJson(response.toString(), GetCashUserIdResponse.class);
                    // Same shape as the shop case: index 0 is the synthetic account, whose id "0"
                    // becomes machine_account_id when it is confirmed.
                    accountList.clear();
                    GetCashUserIdResponse.UserId account = new GetCashUserIdResponse().new UserId();
                    account.id = "0";
                    account.true_name = "全部账号";
                    accountList.add(account);
                    accountList.addAll(getCashUserIdResponse.data.rows);
                    break;
            }

        }

        @Override
        public void onNetworkError(Message msg) {

        }

        @Override
        public void onSuccessException(Message msg, Exception e) {
            // Attaches the request url, the raw message object and the stored username to the
            // crash report before posting the exception. Any error raised while reporting is
            // caught here so it does not leave the handler.
            try {
                Bundle data = msg.getData();
                CrashReport.putUserData(WeighCashSaleStaActivity.this, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(WeighCashSaleStaActivity.this, "url", data.getString("url"));
                CrashReport.putUserData(WeighCashSaleStaActivity.this, "content", msg.obj + "");
                CrashReport.putUserData(WeighCashSaleStaActivity.this, "username", BaseApplication.getPreferences().getString("username", ""));
                CrashReport.postCatchedException(e);
            } catch (Exception ee) {
            }
        }

        @Override
        public void onFail(JSONObject response, int reqType) {

        }

        @Override
        public void onLoginExpired(JSONObject response, int reqType) {
            // After the base handling, LoginActivity is opened so the user can sign in again.
            super.onLoginExpired(response, reqType);
            startActivity(new Intent(WeighCashSaleStaActivity.this, LoginActivity.class));
        }
    };
    /**
     * Both strings must be "yyyy-MM-dd HH:mm". endTime is the end and startTime is the start. Equal times
     * count as valid, because compareTo returns 0 and the test is >= 0.
     */
    private boolean isEndNotBeforeStart(String endTime, String startTime) {
        DateFormat df = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm");
        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();
        try {
            c1.setTime(df.parse(endTime));
            c2.setTime(df.parse(startTime));
        } catch (ParseException e) {
            System.err.println("格式不正确");
        }
        // Calendar.compareTo orders by instant. For example, with start 09:00 and end 08:59 on the
        // same day the result is negative and the method returns false.
        int result = c1.compareTo(c2);
        if (result >= 0)
            return true;
        else
            return false;
    }
    /**
     *
     * @param endTime
     *            结束时间
     * @param startTime
     *            开始时间
     */
    private boolean isRangeWithin31Days(String endTime, String startTime) {
        // Returns true when the whole-day gap between the two "yyyy-MM-dd HH:mm" times is under
        // 31. Math.abs makes the argument order irrelevant.
        DateFormat df = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm");
        Date date1 = null;
        Date date2 = null;
        try {
            date1 = df.parse(endTime);
            date2 = df.parse(startTime);
        } catch (ParseException e) {
            System.err.println("格式不正确");
        }
        long diff = Math.abs(date1.getTime() - date2.getTime());
        // A day is 86,400,000 ms, and integer division drops partial days. A gap of 30 days 23
        // hours gives 30 and passes, while exactly 31 days gives 31 and fails.
        long day = diff / (24 * 60 * 60 * 1000);
        if (day < 31)
            return true;
        else
            return false;

    }



    public void initPermission() {

    }

    /**
     * Routes every selectable row and the statistics button to onClick in this activity. It also
     * writes startTime and endTime into the labels, so those fields need values before this runs
     * for the defaults to appear.
     */
    @Override
    public void initView() {
        setContentView(R.layout.activity_fastfood_sale_sta);
        Navigation navigation = (Navigation) findViewById(R.id.navigation);
        navigation.setNavigationOptionListener(this);
        navigation.setTitle("称重收银营业额统计");
        navigation.setRightVisible(false);
        findViewById(R.id.ll_order_start_time).setOnClickListener(this);
        findViewById(R.id.ll_order_end_time).setOnClickListener(this);
        findViewById(R.id.ll_select_shop).setOnClickListener(this);
        findViewById(R.id.ll_select_acount).setOnClickListener(this);
        findViewById(R.id.bt_statistics).setOnClickListener(this);
        startTimeView = (TextView) findViewById(R.id.tv_order_start_time);
        startTimeView.setText(startTime);
        endTimeView = (TextView) findViewById(R.id.tv_order_end_time);
        endTimeView.setText(endTime);
        shopView = (TextView) findViewById(R.id.tv_shop_info);
        accountView=(TextView) findViewById(R.id.tv_casher_acount);


    }

    @Override
    public void initData() {
        // The stored username and password are sent with each list request below.
        prefs = BaseApplication.getPreferences();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        shopList = new ArrayList<>();
        accountList=new ArrayList<>();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Both requests return asynchronously through the handler. Until their replies arrive the
        // lists stay empty, and tapping a picker row shows the empty-list toast instead of a
        // dialog.
        requestShopList();
        requestCashUserIds();
        // Both defaults use the "yyyy-MM-dd HH:mm" shape that onClick splits and the validators
        // parse. At 14:37, for example, the range runs from today 00:00 to today 14:37.
        endTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis()));//现在的时间，到分钟
        startTime = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis())) +" 00:00"; //开始时间从零点开始

    }

    @Override
    public void initListener() {

    }


    public void requestShopList() {
        HashMap<String, String> request = NormalRequest.NormalRequest(username, password,HttpUrl.getshopnamelistUrl);
        // The 1 passed here is the reqType the handler switches on to fill shopList.
        HttpRequester.request(request, HttpUrl.getshopnamelistUrl, handler, 1, this);
    }
    //拉去账号信息
    public void requestCashUserIds() {
        HashMap<String, String> request = NormalRequest.NormalRequest(username, password,HttpUrl.getcashuserid);
        // The 2 passed here makes the handler fill accountList.
        HttpRequester.request(request,HttpUrl.getcashuserid, handler, 2, this);

    }

    /**
     * 加载选择店铺的dialog
     */
    public void showShopDialog() {
        // Skips building a second dialog while one is showing. Otherwise a fresh view and adapter
        // are built each time, so the dialog reflects the current shopList.
        if (shopDialog == null || !shopDialog.isShowing()) {
            View inflate = View.inflate(this, R.layout.dialog_select_shop, null);
            final ListView listView = (ListView) inflate.findViewById(R.id.lv_shop);
            final TextView exitView = (TextView) inflate.findViewById(R.id.tv_exit);
            final TextView confirmView = (TextView) inflate.findViewById(R.id.tv_confirm);

            exitView.setOnClickListener(this);
            confirmView.setOnClickListener(this);
            // Starting the highlight at the committed row means that closing with exit and
            // reopening drops any uncommitted tap.
            selectedShopIndex = confirmedShopIndex;
            final ShopAdapter adapter = new ShopAdapter(shopList);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView parent, View view, int position, long id) {
                    // The new position is stored first because both the loop below and
                    // ShopAdapter.getView compare against selectedShopIndex.
                    selectedShopIndex = position;
                    for (int i = 0; i < listView.getChildCount(); i++) {
                        // The tag is the ShopViewHolder that ShopAdapter.getView stores on each
                        // row it inflates.
                        ShopViewHolder viewHolder = (ShopViewHolder) listView.getChildAt(i).getTag();
                        if (i == selectedShopIndex) {
                            viewHolder.stateView.setBackgroundResource(R.mipmap.selected);
                        } else {
                            viewHolder.stateView.setBackgroundResource(R.mipmap.select);
                        }
                    }
                    // Rebinding makes getView repaint the rows from selectedShopIndex as well.
                    adapter.notifyDataSetChanged();
                }
            });
            shopDialog = DialogUtil.createDialog(this, inflate);
            shopDialog.show();
        }

    }

    /**
     * 加载选择账号的dialog
     */
    public void showAccountDialog() {
        // Same open-once guard and fresh adapter as the shop dialog, here built over accountList.
        if (accountDialog == null || !accountDialog.isShowing()) {
            View inflate = View.inflate(this, R.layout.dialog_select_acount, null);
            final ListView listView = (ListView) inflate.findViewById(R.id.lv_shop);
            final TextView exitView = (TextView) inflate.findViewById(R.id.tv_exit_acount);
            final TextView confirmView = (TextView) inflate.findViewById(R.id.tv_confirm_acount);

            exitView.setOnClickListener(this);
            confirmView.setOnClickListener(this);
            // Resets the tentative account to the committed one, so an unconfirmed tap is
            // forgotten on reopen.
            selectedAccountIndex = confirmedAccountIndex;
            final AccountAdapter adapter = new AccountAdapter(accountList);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView parent, View view, int position, long id) {
                    selectedAccountIndex = position;
                    for (int i = 0; i < listView.getChildCount(); i++) {
                        // The icon is found by id rather than through the row tag, although
                        // AccountAdapter also stores an AccountViewHolder there.
                        ImageView viewHolder = (ImageView) listView.getChildAt(i).findViewById(R.id.iv_select_state);
                        if (i == selectedAccountIndex) {
                            viewHolder.setBackgroundResource(R.mipmap.selected);
                        } else {
                            viewHolder.setBackgroundResource(R.mipmap.select);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            });
            accountDialog = DialogUtil.createDialog(this, inflate);
            accountDialog.show();
        }

    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onClick(View v) {
        // Handles the rows wired in initView and the exit and confirm labels that both selection
        // dialogs register on this activity.
        switch (v.getId()) {
            case R.id.ll_order_start_time:
                View view = LayoutInflater.from(this).inflate(R.layout.timepicker, null);//加载时间选择器
                WheelTimeBuilder wb = new WheelTimeBuilder(this);
                final WheelTimePicker wtp = new WheelTimePicker(view, withTime);
                wtp.screenHeight = wb.getScreenHeight();
                String textStart = startTimeView.getText().toString();//获取文本中的值
                int year;
                int month;
                int day;
                int hour;
                int minute;
                // An empty label falls back to the current time. Otherwise the text is split on
                // the space and then on '-' and ':'.
                if (TextUtils.isEmpty(textStart)) {
                    //使用当前时间作为默认选中时间
                    Calendar c = Calendar.getInstance();
                    year = c.get(Calendar.YEAR);
                    month = c.get(Calendar.MONTH);
                    day = c.get(Calendar.DAY_OF_MONTH);
                    hour = c.get(Calendar.HOUR_OF_DAY);
                    minute = c.get(Calendar.MINUTE);
                } else {
                    year = Integer.parseInt(textStart.split(" ")[0].split("-")[0]);
                    // Calendar months start at 0, so a label month of 03 becomes 2.
                    month = Integer.parseInt(textStart.split(" ")[0].split("-")[1]) - 1;
                    day = Integer.parseInt(textStart.split(" ")[0].split("-")[2]);
                    hour = Integer.parseInt(textStart.split(" ")[1].split(":")[0]);
                    minute = Integer.parseInt(textStart.split(" ")[1].split(":")[1]);
                }
                // withTime is true from its initializer and nothing here changes it, so the
                // five-value call is the one taken.
                if (withTime) {
                    wtp.setSelectedItem(year, month, day, hour, minute);
                } else {
                    wtp.setSelectedItem(year, month, day);
                }
                final AlertDialog dialog = new AlertDialog.Builder(this).create();
                dialog.show();
                Window window = dialog.getWindow();
                // The picker view replaces the content of the shown dialog's window, and the
                // buttons are then looked up in that window.
                window.setContentView(view);
                //控制确定和取消对话框消失
                Button cancel_btn = (Button) window.findViewById(R.id.time_cancel);
                Button ensure_btn = (Button) window.findViewById(R.id.time_ensure);

                cancel_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.cancel();

                    }
                });
                ensure_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the ensure button writes back. The new label text is parsed later
                        // by the statistics check as "yyyy-MM-dd HH:mm".
                        startTimeView.setText(wtp.getTime());
                        dialog.cancel();
                    }
                });

                break;
            // Mirrors the start-time branch, but reads and writes the end label.
            case R.id.ll_order_end_time:
                View view1 = LayoutInflater.from(this).inflate(R.layout.timepicker, null);//加载时间选择器
                WheelTimeBuilder wb1 = new WheelTimeBuilder(this);
                final WheelTimePicker wtp1 = new WheelTimePicker(view1, withTime);
                wtp1.screenHeight = wb1.getScreenHeight();
                String textEnd = endTimeView.getText().toString();//获取文本中的值
                int year1;
                int month1;
                int day1;
                int hour1;
                int minute1;
                if (TextUtils.isEmpty(textEnd)) {
                    //使用当前时间作为默认选中时间
                    Calendar c = Calendar.getInstance();
                    year1 = c.get(Calendar.YEAR);
                    month1 = c.get(Calendar.MONTH);
                    day1 = c.get(Calendar.DAY_OF_MONTH);
                    hour1 = c.get(Calendar.HOUR_OF_DAY);
                    minute1 = c.get(Calendar.MINUTE);
                } else {
                    year1 = Integer.parseInt(textEnd.split(" ")[0].split("-")[0]);
                    month1 = Integer.parseInt(textEnd.split(" ")[0].split("-")[1]) - 1;
                    day1 = Integer.parseInt(textEnd.split(" ")[0].split("-")[2]);
                    hour1 = Integer.parseInt(textEnd.split(" ")[1].split(":")[0]);
                    minute1 = Integer.parseInt(textEnd.split(" ")[1].split(":")[1]);
                }
                if (withTime) {
                    wtp1.setSelectedItem(year1, month1, day1, hour1, minute1);
                } else {
                    wtp1.setSelectedItem(year1, month1, day1);
                }
                final AlertDialog dialog1 = new AlertDialog.Builder(this).create();
                dialog1.show();
                Window window1 = dialog1.getWindow();
                window1.setContentView(view1);
                //控制确定和取消对话框消失
                Button cancel_btn1 = (Button) window1.findViewById(R.id.time_cancel);
                Button ensure_btn1 = (Button) window1.findViewById(R.id.time_ensure);

                cancel_btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog1.cancel();

                    }
                });
                ensure_btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        endTimeView.setText(wtp1.getTime());
                        dialog1.cancel();
                    }
                });
                break;
            case R.id.ll_select_shop:

                if (shopList != null) {
                    // Once a reply has arrived the list holds at least the synthetic entry, so an
                    // empty list means no reply has been handled yet.
                    if (shopList.size() > 0) {
                        showShopDialog();
                    } else {
                        ToastUtil.show("您的账号下还没有店铺");
                    }
                }

                break;
            case R.id.tv_exit:
                // Exit only closes the dialog. The tentative index is overwritten the next time
                // the dialog opens.
                shopDialog.cancel();
                break;
            case R.id.tv_confirm:
                shopDialog.cancel();

                // The index is -1 only if no row was ever committed or tapped. In that case the
                // label keeps its text.
                if (selectedShopIndex != -1) {

                    confirmedShopIndex = selectedShopIndex;
                    shopView.setText(shopList.get(selectedShopIndex).shop_name);
                }
                break;
            case R.id.bt_statistics:
                //点击统计
                if (TextUtils.isEmpty(startTimeView.getText().toString().trim())) {
                    ToastUtil.show("请选择开始时间");
                } else if (TextUtils.isEmpty(endTimeView.getText().toString().trim())) {
                    ToastUtil.show("请选择结束时间");
                } else if (TextUtils.isEmpty(shopView.getText().toString().trim())) {
                    ToastUtil.show("请选择店铺");
                } else if(TextUtils.isEmpty(accountView.getText().toString().trim())){
                    ToastUtil.show("请选择账号");
                } else if (!isEndNotBeforeStart(endTimeView.getText().toString().trim(),startTimeView.getText().toString().trim())) {
                    ToastUtil.show("结束时间需要大于开始时间！");
                } else if (!isRangeWithin31Days(endTimeView.getText().toString().trim(),startTimeView.getText().toString().trim()) ) {
                    ToastUtil.show("统计周期不能超过31天！");
                } else {
                    Intent intent = new Intent(this, WeighCashSaleStaResultActivity.class);
                    // Appending ":00" adds seconds, so "14:37" is sent as "14:37:00".
                    intent.putExtra("order_start_time", startTimeView.getText().toString().trim()+":00");
                    intent.putExtra("order_end_time", endTimeView.getText().toString().trim()+":00");
                    // A non-empty shop label implies a confirmed selection. That means
                    // confirmedShopIndex is not -1 here. Index 0 sends shop_id "0".
                    intent.putExtra("shop_name", shopList.get(confirmedShopIndex).shop_name);
                    intent.putExtra("shop_id", shopList.get(confirmedShopIndex).shop_id);
                    // The account label is set only on confirm, so here confirmedAccountIndex
                    // already points into accountList. Index 0 sends "0".
                    intent.putExtra("machine_account_id", accountList.get(confirmedAccountIndex).id);
                    startActivity(intent);

                }

                break;
            case  R.id.tv_exit_acount:
                // Closes the account dialog without changing confirmedAccountIndex.
                accountDialog.cancel();
                break;
            case R.id.tv_confirm_acount:
                accountDialog.cancel();
                // Commits only when a row has been highlighted, then shows that account's
                // true_name.
                if (selectedAccountIndex != -1) {
                    confirmedAccountIndex = selectedAccountIndex;
                    accountView.setText(accountList.get(selectedAccountIndex).true_name);
                }
                break;
            case R.id.ll_select_acount:

                if (accountList != null) {
                    // As with shops, an empty list means the account reply has not been handled
                    // yet.
                    if (accountList.size() > 0) {
                        showAccountDialog();
                    } else {
                        ToastUtil.show("您还没有收银机账号");
                    }
                }


                break;
        }
    }

    /**
     * Row views stored in each row's tag so recycled rows skip findViewById. The item click
     * handler in showShopDialog also reads this tag.
     */
    public class ShopViewHolder{
        ImageView stateView;
        TextView nameView;
    }
    /**
     * Draws each shop row with a selected or unselected icon by comparing its position with the
     * activity field selectedShopIndex.
     */
    public class ShopAdapter extends BaseListAdapter{
        private ArrayList<GetShopNameListResponse.ShopNameInfo> shops;

        public ShopAdapter(ArrayList<GetShopNameListResponse.ShopNameInfo> shops) {
            super(shops);
            this.shops = shops;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            GetShopNameListResponse.ShopNameInfo shopNameInfo = shops.get(position);
            ShopViewHolder viewHolder;
            // Inflates and tags a row only when no recycled view is offered, and otherwise reuses
            // the cached holder.
            if (convertView == null) {
                viewHolder = new ShopViewHolder();
                convertView = View.inflate(WeighCashSaleStaActivity.this, R.layout.item_select_shop, null);
                viewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_shop_name);
                viewHolder.stateView = (ImageView) convertView.findViewById(R.id.iv_select_state);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ShopViewHolder) convertView.getTag();
            }
            viewHolder.nameView.setText(shopNameInfo.shop_name);
            // The icon is reset in both branches because a recycled row may still carry the other
            // icon.
            if (position == selectedShopIndex) {
                viewHolder.stateView.setBackgroundResource(R.mipmap.selected);
            } else {
                viewHolder.stateView.setBackgroundResource(R.mipmap.select);
            }
            return convertView;
        }
    }

    /**
     * Cached views for an account row, stored as the row tag by AccountAdapter.
     */
    public class AccountViewHolder{
        public ImageView stateView;
        public TextView nameView;
    }
    /**
     * Account-list counterpart of ShopAdapter, highlighting the row at selectedAccountIndex.
     */
    public class AccountAdapter extends  BaseListAdapter{
        private ArrayList<GetCashUserIdResponse.UserId> accounts;

        public AccountAdapter(ArrayList<GetCashUserIdResponse.UserId> userIds) {
            super(userIds);
            this.accounts = userIds;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            GetCashUserIdResponse.UserId  acount=accounts.get(position);
            AccountViewHolder viewHolder;
            if (convertView == null) {
                viewHolder=new AccountViewHolder();
                convertView = View.inflate(WeighCashSaleStaActivity.this, R.layout.item_select_acount, null);
                viewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_acount);
                viewHolder.stateView = (ImageView) convertView.findViewById(R.id.iv_select_state);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (AccountViewHolder) convertView.getTag();
            }
            viewHolder.nameView.setText(acount.true_name);
            // Both branches set the icon so a reused row does not keep a stale highlight.
            if (position == selectedAccountIndex) {
                viewHolder.stateView.setBackgroundResource(R.mipmap.selected);
            } else {
                viewHolder.stateView.setBackgroundResource(R.mipmap.select);
            }
            return convertView;
        }
    }
}
