/*
 * Collects a start time, an end time and a shop, checks them, and opens
 * WeChatShopOrderStaResultActivity with the chosen values. initData reads the saved credentials,
 * works out the default times and asks the server for the shop list; the handler answers with
 * request code 1 and fills shopList, putting a local "all shops" entry first. The shop dialog
 * works on two indexes: selectedShopIndex is the row ticked while the dialog is open, and
 * confirmedShopIndex is the row committed by its confirm button. The statistics button runs its
 * checks in a fixed order and only starts the result screen when all of them pass.
 */
package com.velnora.lewaimai.shop.function.statistics.wechartStatic;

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
 * Description：微信扫码下单统计页面
 */
public class WeChatShopOrderStaActivity extends BaseActivity implements NavigationOptionListener {

    /**
     * Holds the start time as "yyyy-MM-dd HH:mm"; the picker reads it back to seed the wheels, and
     * the statistics checks parse it with that pattern.
     */
    private TextView startTimeView;
    private TextView endTimeView;
    private TextView shopNameView;
    /**
     * Read from preferences in initData and sent with the shop list request.
     */
    private String username;
    private String password;
    private SharedPreferences prefs;
    private DateFormat dateFormat;
    /**
     * Chooses the date-and-time picker over the date-only one; nothing in this class changes it
     * from true.
     */
    private Boolean showTime = true;
    /**
     * Once loaded, index 0 is the "all shops" entry and the server rows follow, so a dialog row
     * position is also an index into this list.
     */
    private ArrayList<GetShopNameListResponse.ShopNameInfo> shopList;
    /**
     * End defaults to the current minute, and start defaults to midnight of the same day.
     */
    private String defaultEndTime;
    private String defaultStartTime;
    private Dialog shopDialog;
    private GetShopNameListResponse.ShopNameInfo allShopInfo;
    /**
     * Tentative choice while the dialog is open, -1 for none; every opening of the dialog resets
     * it to confirmedShopIndex.
     */
    private int selectedShopIndex = -1;
    /**
     * Committed choice, used for the extras that go to the result screen.
     */
    private int confirmedShopIndex = -1;

    /**
     * Parses both strings with the minute-level pattern and compares the Calendars; note that the
     * end time comes first in the argument list. Equal times pass, so start 10:00 and end 10:00
     * give compareTo 0 and return true.
     */
    private boolean isEndAfterStart(String endTime, String startTime) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Calendar startC = Calendar.getInstance();
        Calendar endC = Calendar.getInstance();
        try {
            startC.setTime(df.parse(startTime));            //将字符串转成Calendar
            endC.setTime(df.parse(endTime));        //将字符串转成Calendar
        } catch (ParseException e) {
            System.err.println("格式不正确");
        }
        int result = startC.compareTo(endC);         //再用Calendar的方法
        return result <= 0;
    }

    /**
     * Whole days between the two times must be fewer than 31; the argument order does not matter
     * because the difference is made absolute.
     */
    private boolean isWithinRange(String endTime, String startTime) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date_start = null;
        Date date_end = null;
        try {
            date_start = df.parse(startTime);
            date_end = df.parse(endTime);
        } catch (ParseException e) {
            System.err.println("格式不正确");
        }

        // Integer division drops the partial day: a span of 30 days 23 hours gives 30 and passes,
        // while exactly 31 days gives 31 and fails.
        long day = (date_start.getTime() - date_end.getTime()) / (24 * 60 * 60 * 1000);
        day = Math.abs(day);
        return day < 31;
    }

    /**
     * Sends every screen click to this activity's onClick and hides the back button.
     */
    @Override
    public void initView() {
        setContentView(R.layout.activity_wechat_order_sta);
        Navigation navigation = (Navigation) findViewById(R.id.navigation);
        navigation.setNavigationOptionListener(this);
        navigation.setTitle("快餐扫码下单订单统计");
        navigation.setBackVisible(false);
        findViewById(R.id.ll_order_start_time).setOnClickListener(this);
        findViewById(R.id.ll_order_end_time).setOnClickListener(this);
        findViewById(R.id.ll_select_shop).setOnClickListener(this);
        findViewById(R.id.bt_statistics).setOnClickListener(this);
        startTimeView = (TextView) findViewById(R.id.tv_order_start_time);
        // Shows the defaults that initData computes, so the labels hold them only if initData has
        // already run.
        startTimeView.setText(defaultStartTime);
        endTimeView = (TextView) findViewById(R.id.tv_order_end_time);
        endTimeView.setText(defaultEndTime);
        shopNameView = (TextView) findViewById(R.id.tv_shop_info);
    }

    @Override
    public void initData() {
        prefs = BaseApplication.getPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        shopList = new ArrayList<GetShopNameListResponse.ShopNameInfo>();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");

        // The request is asynchronous; shopList stays empty until the handler's case 1 fills it.
        loadShopList();

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = new Date(System.currentTimeMillis());
        defaultEndTime = df.format(date);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Appends " 00:00" so the default has the same "yyyy-MM-dd HH:mm" shape as the picker
        // output and the values the checks parse.
        defaultStartTime = dateFormat.format(new java.util.Date(System.currentTimeMillis()))+" 00:00";
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initOther() {

    }

    /**
     * Receives the HTTP results; the what code of a call tells which request it answers.
     */
    private Handler handler = new BaseHandler(this) {

        @Override
        public void onStart(Message msg) {

        }

        // Attaches the request url, the raw content and the saved username to a Bugly report. Any
        // exception raised while reporting is swallowed, so a failure here cannot break the
        // screen.
        @Override
        public void onError(Message msg, Exception error) {
            try {
                Bundle b = msg.getData();
                CrashReport.putUserData(WeChatShopOrderStaActivity.this, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(WeChatShopOrderStaActivity.this, "url", b.getString("url"));
                CrashReport.putUserData(WeChatShopOrderStaActivity.this, "content", msg.obj + "");
                CrashReport.putUserData(WeChatShopOrderStaActivity.this, "username", BaseApplication.getPrefs().getString("username", ""));
                CrashReport.postCatchedException(error);
            } catch (Exception e) {

            }

        }

        // Case 1 answers loadShopList; other codes are ignored.
        @Override
        public void onSuccess(JSONObject json, int what) {
            switch (what) {
                case 1://获取店铺列表
                    Gson gson1 = new Gson();
                    GetShopNameListResponse shopNameListResponse = gson1.fromJson(json.toString(), GetShopNameListResponse.class);
                    // Clearing first means a repeated load rebuilds the list instead of adding to
                    // it.
                    shopList.clear();

                    // The inner-class creation syntax requires an outer GetShopNameListResponse
                    // instance. The entry's shop_id "0" is what the result screen receives for
                    // "all shops".
                    allShopInfo = new GetShopNameListResponse().new ShopNameInfo();
                    allShopInfo.shop_id = "0";
                    allShopInfo.shop_name = "全部店铺";
                    shopList.add(allShopInfo);
                    // Server rows take positions 1 to n, after the "all shops" entry.
                    shopList.addAll(shopNameListResponse.data.rows);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onFail(JSONObject json, int what) {

        }

        // After the base handling it opens LoginActivity; this activity is not finished, so it
        // stays on the back stack.
        @Override
        public void onNotLogin(JSONObject json, int what) {
            super.onNotLogin(json, what);
            startActivity(new Intent(WeChatShopOrderStaActivity.this, LoginActivity.class));
        }
    };

    /**
     * Request code 1 is what routes the response to case 1 of the handler.
     */
    public void loadShopList() {
        HttpRequester.sendRequest(NormalRequest.NormalRequest(username, password, HttpUrl.getshopnamelistUrl), HttpUrl.getshopnamelistUrl, handler, 1, WeChatShopOrderStaActivity.this);
    }

    /**
     * Draws one row per shop and shows the ticked image only on the row at selectedShopIndex.
     */
    public class ShopAdapter extends BaseListAdapter {

        private ArrayList<GetShopNameListResponse.ShopNameInfo> shops;

        public ShopAdapter(ArrayList<GetShopNameListResponse.ShopNameInfo> list) {
            super(list);
            this.shops = list;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            GetShopNameListResponse.ShopNameInfo shopNameInfo = shops.get(position);
            final ShopViewHolder holder;
            // Recycles row views, keeping their child views in a ShopViewHolder tag so
            // findViewById runs only once per new row.
            if (view == null) {
                holder = new ShopViewHolder();
                view = View.inflate(WeChatShopOrderStaActivity.this, R.layout.item_select_shop, null);
                holder.nameView = (TextView) view.findViewById(R.id.tv_shop_name);
                holder.selectView = (ImageView) view.findViewById(R.id.iv_select_state);
                view.setTag(holder);
            } else {
                holder = (ShopViewHolder) view.getTag();
            }
            holder.nameView.setText(shopNameInfo.shop_name);
            // Compares against the tentative choice, so a tick shows as soon as a row is tapped,
            // before confirm.
            if (position == selectedShopIndex) {
                holder.selectView.setBackgroundResource(R.mipmap.selected);
            } else {
                holder.selectView.setBackgroundResource(R.mipmap.select);
            }

            return view;
        }
    }

    public class ShopViewHolder {
        TextView nameView;
        ImageView selectView;
    }

    /**
     * Does nothing while the dialog is already showing. Resetting the tentative index to the
     * confirmed one means taps made before an earlier exit are discarded.
     */
    public void showShopDialog() {
        if (shopDialog == null || !shopDialog.isShowing()) {
            selectedShopIndex = confirmedShopIndex;
            View view = View.inflate(this, R.layout.dialog_select_shop, null);
            final ListView listView = (ListView) view.findViewById(R.id.lv_shop);
            TextView exitTxt = (TextView) view.findViewById(R.id.tv_exit);
            TextView confirmTxt = (TextView) view.findViewById(R.id.tv_confirm);
            // The exit and confirm labels are handled in the activity's onClick under tv_exit and
            // tv_confirm.
            exitTxt.setOnClickListener(this);
            confirmTxt.setOnClickListener(this);
            final ShopAdapter adapter = new ShopAdapter(shopList);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Repaints the tick images of the rows attached to the ListView at once;
                    // notifyDataSetChanged then makes getView rebind them from selectedShopIndex.
                    selectedShopIndex = position;
                    for (int i = 0; i < listView.getChildCount(); i++) {
                        ShopViewHolder holder = (ShopViewHolder) listView.getChildAt(i).getTag();
                        if (i == selectedShopIndex) {
                            holder.selectView.setBackgroundResource(R.mipmap.selected);
                        } else {
                            holder.selectView.setBackgroundResource(R.mipmap.select);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            });
            // Kept in a field so the exit and confirm handlers can cancel it and the guard above
            // can see whether it is showing.
            shopDialog = DialogUtil.createDialog(this, view);
            shopDialog.show();
        }
    }

    @Override
    public void onBackClick() {
        finish();
    }

    /**
     * Dispatches on the view id across the four screen targets and the shop dialog's two buttons.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Builds a time picker seeded from the current start label and writes the chosen time
            // back to it.
            case R.id.ll_order_start_time:
                LayoutInflater inflater1 = LayoutInflater.from(this);
                View timepickerview1 = inflater1.inflate(R.layout.timepicker, null);
                WheelTimeBuilder wheelTimeBuilder1 = new WheelTimeBuilder(this);
                final WheelTimePicker wheelTime = new WheelTimePicker(timepickerview1, showTime);
                wheelTime.config = wheelTimeBuilder1.build();
                String time1 = startTimeView.getText().toString();
                int year1, month1, day1, hour1, minute1;
                // An empty label falls back to the current time. Calendar.MONTH is zero-based,
                // which matches the -1 applied to the parsed month below.
                if (TextUtils.isEmpty(time1)) {
                    Calendar calendar = Calendar.getInstance();
                    year1 = calendar.get(Calendar.YEAR);
                    month1 = calendar.get(Calendar.MONTH);
                    day1 = calendar.get(Calendar.DATE);
                    hour1 = calendar.get(Calendar.HOUR_OF_DAY);
                    minute1 = calendar.get(Calendar.MINUTE);
                } else {
                    // Splits "yyyy-MM-dd HH:mm" on the space, then on "-" and ":". A month field
                    // of "07" becomes 6, and "08:30" gives hour 8 and minute 30.
                    year1 = Integer.parseInt(time1.split(" ")[0].split("-")[0]);
                    month1 = Integer.parseInt(time1.split(" ")[0].split("-")[1]) - 1;
                    day1 = Integer.parseInt(time1.split(" ")[0].split("-")[2]);
                    hour1 = Integer.parseInt(time1.split(" ")[1].split(":")[0]);
                    minute1 = Integer.parseInt(time1.split(" ")[1].split(":")[1]);
                }
                if (showTime) {
                    wheelTime.setDateTime(year1, month1, day1, hour1, minute1);
                } else {
                    wheelTime.setDate(year1, month1, day1);
                }
                // The dialog is shown before its window gets the picker view, and the buttons are
                // then looked up on that window.
                AlertDialog dialog = new AlertDialog.Builder(this).create();
                dialog.show();

                Window window1 = dialog.getWindow();
                window1.setContentView(timepickerview1);
                Button cancel = (Button) window1.findViewById(R.id.time_cancel);
                Button ensure = (Button) window1.findViewById(R.id.time_ensure);
                cancel.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        dialog.cancel();
                    }
                });
                ensure.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The picker's text goes straight into the label; the statistics checks
                        // later parse it with the "yyyy-MM-dd HH:mm" pattern.
                        startTimeView.setText(wheelTime.getTime());

                        dialog.cancel();
                    }
                });
                break;
            // Same flow as the start picker, but it reads and writes the end label.
            case R.id.ll_order_end_time:
                LayoutInflater inflater = LayoutInflater.from(this);
                View timepickerview = inflater.inflate(R.layout.timepicker, null);
                WheelTimeBuilder wheelTimeBuilder = new WheelTimeBuilder(this);
                final WheelTimePicker wheelTime1 = new WheelTimePicker(timepickerview, showTime);
                wheelTime1.config = wheelTimeBuilder.build();
                String time = endTimeView.getText().toString();
                int year, month, day, hour, minute;
                if (TextUtils.isEmpty(time)) {
                    Calendar calendar = Calendar.getInstance();
                    year = calendar.get(Calendar.YEAR);
                    month = calendar.get(Calendar.MONTH);
                    day = calendar.get(Calendar.DATE);
                    hour = calendar.get(Calendar.HOUR_OF_DAY);
                    minute = calendar.get(Calendar.MINUTE);
                } else {
                    year = Integer.parseInt(time.split(" ")[0].split("-")[0]);
                    month = Integer.parseInt(time.split(" ")[0].split("-")[1]) - 1;
                    day = Integer.parseInt(time.split(" ")[0].split("-")[2]);
                    hour = Integer.parseInt(time.split(" ")[1].split(":")[0]);
                    minute = Integer.parseInt(time.split(" ")[1].split(":")[1]);
                }
                if (showTime) {
                    wheelTime1.setDateTime(year, month, day, hour, minute);
                } else {
                    wheelTime1.setDate(year, month, day);
                }

                AlertDialog dialog1 = new AlertDialog.Builder(this).create();
                dialog1.show();

                Window window = dialog1.getWindow();
                window.setContentView(timepickerview);
                Button cancel1 = (Button) window.findViewById(R.id.time_cancel);
                Button ensure1 = (Button) window.findViewById(R.id.time_ensure);
                cancel1.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog1.cancel();
                    }
                });
                ensure1.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        endTimeView.setText(wheelTime1.getTime());
                        dialog1.cancel();
                    }
                });
                break;
            case R.id.ll_select_shop:
                // Until the shop list response has arrived the list is empty, and a tap here does
                // nothing.
                if (shopList != null && shopList.size() > 0) {
                    showShopDialog();
                }
                break;
            case R.id.bt_statistics:
                // The checks run in order; the first one that fails shows its toast and stops the
                // click.
                if (TextUtils.isEmpty(startTimeView.getText().toString().trim())) {
                    ToastUtil.showToast("请选择开始时间");
                    return;
                }
                if (TextUtils.isEmpty(endTimeView.getText().toString().trim())) {
                    ToastUtil.showToast("请选择结束时间");
                    return;
                }
                // The shop label only gets text when a row is confirmed, so this check keeps
                // confirmedShopIndex from being -1 at the get calls below.
                if (TextUtils.isEmpty(shopNameView.getText().toString().trim())) {
                    ToastUtil.showToast("请选择店铺");
                    return;
                }
                // Start and end times that are equal pass this check.
                if (!isEndAfterStart(endTimeView.getText().toString().trim(), startTimeView.getText().toString().trim())) {
                    ToastUtil.showToast("结束时间需要大于开始时间！");
                    return;
                }
                if (!(isWithinRange(endTimeView.getText().toString().trim(), startTimeView.getText().toString().trim()))) {
                    ToastUtil.showToast("统计周期不能超过31天！");
                    return;
                }
                Intent intent = new Intent(WeChatShopOrderStaActivity.this,WeChatShopOrderStaResultActivity.class);
                // Seconds ":00" are appended, so both times go out as "yyyy-MM-dd HH:mm:ss".
                intent.putExtra("order_start_time",startTimeView.getText().toString().trim()+":00");
                intent.putExtra("order_end_time",endTimeView.getText().toString().trim()+":00");
                // For the "all shops" row this sends shop_id "0".
                intent.putExtra("shop_info",shopList.get(confirmedShopIndex).shop_id);
                intent.putExtra("shop_name",shopList.get(confirmedShopIndex).shop_name);
                startActivity(intent);
                break;
            case R.id.tv_exit:
                // Leaves confirmedShopIndex untouched; the next opening resets the tentative index
                // to it.
                shopDialog.cancel();
                break;
            case R.id.tv_confirm:
                // Closes the dialog before committing, and the label then shows the chosen shop's
                // name.
                shopDialog.cancel();
                // Without any tapped or confirmed row the index stays -1, and the label keeps its previous text.
                if(selectedShopIndex != -1) {
                    confirmedShopIndex = selectedShopIndex;
                    shopNameView.setText(shopList.get(selectedShopIndex).shop_name);
                }
                break;
        }
    }
}
