/*
 * Lets the user choose a start time, an end time and a shop, checks the range, then opens
 * WeChatGoodsStaResultActivity with those choices for goods sales statistics. initData reads the
 * stored username and password, requests the shop name list with tag 1, and builds a default range
 * from today's midnight to now. initView shows those defaults, so it relies on initData having set
 * them first. The handler fills shopList, which the shop dialog, its adapter and the confirm step
 * share through selectedIndex and confirmedIndex. onClick handles clicks from the screen's rows
 * and from both dialogs.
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

public class WeChatGoodsStaActivity extends BaseActivity implements NavigationOptionListener {
    private SharedPreferences sp;
    private String username;
    private String password;
    private ArrayList<GetShopNameListResponse.ShopNameInfo> shopList;
    private GetShopNameListResponse.ShopNameInfo allShopInfo;
    private TextView startTimeText, endTimeText, shopInfoText;
    private DateFormat dateFormat;
    private String defaultEndTime, defaultStartTime;
    private Dialog shopDialog;
    /**
     * Chooses between the date-and-time picker and the date-only picker in onClick; nothing here
     * reassigns it, so the date-time branch is the one taken.
     */
    private Boolean showTime = true;
    /**
     * Position last tapped in the shop dialog, -1 before any tap; the adapter marks this row as
     * selected, and it reaches confirmedIndex only through the confirm button.
     */
    private int selectedIndex = -1;
    /**
     * Position last applied through the confirm button; -1 until a shop has been confirmed.
     */
    private int confirmedIndex = -1;

    /**
     * Parses both "yyyy-MM-dd HH:mm" strings into Calendars and compares them, so an end equal to
     * the start is accepted, not only a later one.
     */
    private boolean isEndAfterStart(String endTime, String startTime) {
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        Calendar endCal = Calendar.getInstance();
        Calendar startCal = Calendar.getInstance();

        try {
            endCal.setTime(format.parse(endTime));
            startCal.setTime(format.parse(startTime));
        } catch (ParseException e) {
            System.err.println("格式不正确");
        }
        // compareTo gives 0 for equal instants and a positive value for a later end; both count as
        // valid here.
        if (endCal.compareTo(startCal) >= 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Takes end minus start in milliseconds, truncates to whole days, and accepts spans whose
     * absolute day count is below 31; Math.abs makes the argument order irrelevant, and onClick
     * checks order separately.
     */
    private boolean isWithinMonth(String stirngtime, String startTime) {
        long diff = 0;
        Date endDate = null;
        Date startDate = null;
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        try {
            endDate = format.parse(stirngtime);
            startDate = format.parse(startTime);
        } catch (ParseException e) {
            System.err.println("格式不正确");
        }
        diff = endDate.getTime() - startDate.getTime();
        // 24 * 60 * 60 * 1000 is 86,400,000 ms per day, which fits in an int; integer division
        // drops the remainder, so 30 days and 23 hours gives 30 and passes, while exactly 31 days
        // gives 31 and fails.
        long day = diff / (24 * 60 * 60 * 1000);
        if (Math.abs(day) < 31) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Receives HttpRequester responses; the tag given with a request, 1 for the shop list, selects
     * the branch in onSuccess. onFailure and onRequestError do nothing, so after a failed shop
     * request shopList stays empty and tapping the shop row does nothing.
     */
    private Handler handler = new BaseHandler(this) {

        @Override
        public void onException(Message msg, Exception e) {
            // Attaches the request url, the message object and the stored username to a Bugly
            // report and posts the exception; any exception thrown while reporting is caught and
            // not rethrown.
            try {
                Bundle data = msg.getData();
                CrashReport.putUserData(WeChatGoodsStaActivity.this, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(WeChatGoodsStaActivity.this, "url", data.getString("url"));
                CrashReport.putUserData(WeChatGoodsStaActivity.this, "content", msg.obj + "");
                CrashReport.putUserData(WeChatGoodsStaActivity.this, "username", BaseApplication.getPreferences().getString("username", ""));
                CrashReport.postCatchedException(e);

            } catch (Exception e1) {
            }
        }

        @Override
        public void onFailure(JSONObject jsonObject, int tag) {

        }

        @Override
        public void onRequestError(Message msg) {

        }

        @Override
        public void onSuccess(JSONObject jsonObject, int tag) {
            switch (tag) {
                case 1:
                    GetShopNameListResponse response1 = new Gson().fromJson(jsonObject.toString(), GetShopNameListResponse.class);
                    // Clearing first means a repeated response replaces the list instead of
                    // appending to it; the synthetic entry takes position 0, so server row k ends
                    // up at position k + 1.
                    shopList.clear();
                    // 添加一个全部数据
                    allShopInfo = new GetShopNameListResponse().new ShopNameInfo();
                    allShopInfo.shop_id = "0";
                    allShopInfo.shop_name = "全部店铺";
                    shopList.add(allShopInfo);
                    // 添加店铺
                    shopList.addAll(response1.data.rows);
                    break;
            }
        }

        @Override
        public void onRelogin(JSONObject jsonObject, int tag) {
            // Runs the base relogin handling, then opens LoginActivity; this activity is not
            // finished here, so it stays on the back stack.
            super.onRelogin(jsonObject, tag);
            startActivity(new Intent(WeChatGoodsStaActivity.this, LoginActivity.class));
        }
    };

    @Override
    public void initView() {
        Navigation mNavigationView;
        // The four clickable rows all route to this activity's onClick. shopInfoText starts empty,
        // and the statistics check treats that as "no shop chosen".
        setContentView(R.layout.activity_takeout_sale_sta);
        mNavigationView = (Navigation) findViewById(R.id.navigation);
        mNavigationView.setNavigationOptionListener(this);
        mNavigationView.setTitle("快餐扫码下单商品销量统计");
        mNavigationView.showRightButton(false);

        findViewById(R.id.ll_order_start_time).setOnClickListener(this);
        findViewById(R.id.ll_order_end_time).setOnClickListener(this);
        findViewById(R.id.ll_select_shop).setOnClickListener(this);
        findViewById(R.id.bt_statistics).setOnClickListener(this);

        startTimeText = (TextView) findViewById(R.id.tv_order_start_time);
        // defaultStartTime and defaultEndTime come from initData; if they were still null, the
        // labels would show no text and the pickers would fall back to the current time.
        startTimeText.setText(defaultStartTime);

        endTimeText = (TextView) findViewById(R.id.tv_order_end_time);
        endTimeText.setText(defaultEndTime);

        shopInfoText = (TextView) findViewById(R.id.tv_shop_info);

    }

    @Override

    public void initData() {
        // Credentials come from the shared preferences and are sent with the shop list request
        // below, so they must be read before loadShopList runs.
        sp = BaseApplication.getPreferences();
        username = sp.getString("username", "");
        password = sp.getString("password", "");
        shopList = new ArrayList<GetShopNameListResponse.ShopNameInfo>();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // 下载店铺列表
        loadShopList();
        // The end default is now to the minute, and the start default is today with " 00:00"
        // appended. Both use the "yyyy-MM-dd HH:mm" shape that onClick splits and the validators
        // parse.
        defaultEndTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis()));
        defaultStartTime = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis())) + " 00:00";
    }

    @Override
    public void initListener() {

    }

    public void initExtra() {

    }

    /**
     * Sends the stored username and password to the shop name list URL; tag 1 routes the reply to
     * onSuccess case 1.
     */
    public void loadShopList() {
        //店铺列表
        HttpRequester.sendRequest(NormalRequest.NormalRequest(username, password, HttpUrl.getshopnamelistUrl), HttpUrl.getshopnamelistUrl, handler, 1, this);
    }

    public void showSelectShopDialog() {
        // A new dialog is built only when none is showing, so repeated taps do not stack dialogs.
        if (shopDialog == null || !shopDialog.isShowing()) {
            View shopView = View.inflate(this, R.layout.dialog_select_shop, null);
            final ListView shopListView = (ListView) shopView.findViewById(R.id.lv_shop);
            TextView cancelButton = (TextView) shopView.findViewById(R.id.tv_exit);
            // Both dialog buttons are handled in this activity's onClick as tv_exit and
            // tv_confirm, which close the dialog through the shopDialog field assigned below.
            cancelButton.setOnClickListener(this);
            TextView confirmButton = (TextView) shopView.findViewById(R.id.tv_confirm);
            confirmButton.setOnClickListener(this);
            // A fresh adapter wraps the shared shopList on each opening and draws its selection
            // marker from selectedIndex, so an unconfirmed tap from a cancelled dialog is still
            // marked when the dialog reopens.
            final ShopSelectAdapter shopAdapter = new ShopSelectAdapter(shopList);
            shopListView.setAdapter(shopAdapter);
            shopListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Records the tapped position, repaints the markers on the rows currently
                    // attached to the ListView, then calls notifyDataSetChanged so getView
                    // reapplies markers from selectedIndex.
                    selectedIndex = position;
                    for (int i = 0; i < shopListView.getChildCount(); i++) {
                        ShopItemHolder holder = (ShopItemHolder) shopListView.getChildAt(i).getTag();
                        if (i == selectedIndex) {
                            holder.selectStateView.setBackgroundResource(R.mipmap.selected);
                        } else {
                            holder.selectStateView.setBackgroundResource(R.mipmap.select);
                        }
                    }
                    shopAdapter.notifyDataSetChanged();
                }
            });
            shopDialog = DialogUtil.createDialog(this, shopView);
            shopDialog.show();
        }
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_select_shop:
                // The dialog opens only after the shop list has loaded; while the request is
                // pending, or after it failed, the tap is ignored.
                if (shopList != null && shopList.size() > 0) {
                    showSelectShopDialog();
                }
                break;
            case R.id.ll_order_start_time:


                View timeView = LayoutInflater.from(this).inflate(R.layout.timepicker, null);

                final WheelTimeBuilder mBuilder = new WheelTimeBuilder(this);
                final WheelTimePicker timePicker = new WheelTimePicker(timeView, showTime);
                timePicker.screenHeight = mBuilder.getHeight();

                int year;
                int month;
                int day;
                int hour;
                int minute;
                // An empty label starts the picker at the current time. Otherwise the label is
                // split at the space into date and clock, then at '-' and ':'. The month is
                // reduced by 1 because Calendar months are zero-based, so "03" becomes 2.
                String time = startTimeText.getText().toString();
                if (TextUtils.isEmpty(time)) {
                    Calendar calendar = Calendar.getInstance();
                    year = calendar.get(Calendar.YEAR);
                    month = calendar.get(Calendar.MONTH);
                    day = calendar.get(Calendar.DAY_OF_MONTH);
                    hour = calendar.get(Calendar.HOUR_OF_DAY);
                    minute = calendar.get(Calendar.MINUTE);
                } else {
                    String dates = time.split(" ")[0];
                    year = Integer.parseInt(dates.split("-")[0]);
                    month = Integer.parseInt(dates.split("-")[1]) - 1;
                    day = Integer.parseInt(dates.split("-")[2]);

                    String clocks = time.split(" ")[1];
                    hour = Integer.parseInt(clocks.split(":")[0]);
                    minute = Integer.parseInt(clocks.split(":")[1]);
                }

                if (showTime) {
                    timePicker.initDateTimePicker(year, month, day, hour, minute);
                } else {
                    timePicker.initDatePicker(year, month, day);
                }

                // The window content is replaced after show(), once the AlertDialog has set up its
                // window; the picker's buttons are then looked up in that window.
                final AlertDialog dialog = new AlertDialog.Builder(this).create();
                dialog.show();
                Window window = dialog.getWindow();
                window.setContentView(timeView);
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
                        // Only the ensure button writes the picked value into the label; cancel
                        // just closes the dialog and keeps the earlier value.
                        startTimeText.setText(timePicker.getTime());
                        dialog.cancel();
                    }
                });
                break;
            case R.id.ll_order_end_time:

                // Mirrors the start-time case, but reads from and writes to endTimeText.
                View timeView1 = LayoutInflater.from(this).inflate(R.layout.timepicker, null);

                final WheelTimeBuilder mBuilder1 = new WheelTimeBuilder(this);
                final WheelTimePicker timePicker1 = new WheelTimePicker(timeView1, showTime);
                timePicker1.screenHeight = mBuilder1.getHeight();

                int year1;
                int month1;
                int day1;
                int hour1;
                int minute1;
                String time1 = endTimeText.getText().toString();
                if (TextUtils.isEmpty(time1)) {
                    Calendar calendar1 = Calendar.getInstance();
                    year1 = calendar1.get(Calendar.YEAR);
                    month1 = calendar1.get(Calendar.MONTH);
                    day1 = calendar1.get(Calendar.DAY_OF_MONTH);
                    hour1 = calendar1.get(Calendar.HOUR_OF_DAY);
                    minute1 = calendar1.get(Calendar.MINUTE);
                } else {
                    String dates1 = time1.split(" ")[0];
                    year1 = Integer.parseInt(dates1.split("-")[0]);
                    month1 = Integer.parseInt(dates1.split("-")[1]) - 1;
                    day1 = Integer.parseInt(dates1.split("-")[2]);

                    String clocks1 = time1.split(" ")[1];
                    hour1 = Integer.parseInt(clocks1.split(":")[0]);
                    minute1 = Integer.parseInt(clocks1.split(":")[1]);
                }

                if (showTime) {
                    timePicker1.initDateTimePicker(year1, month1, day1, hour1, minute1);
                } else {
                    timePicker1.initDatePicker(year1, month1, day1);
                }

                final AlertDialog dialog1 = new AlertDialog.Builder(this).create();
                dialog1.show();
                Window window1 = dialog1.getWindow();
                window1.setContentView(timeView1);
                Button cancelBtn1 = (Button) window1.findViewById(R.id.time_cancel);
                Button ensureBtn1 = (Button) window1.findViewById(R.id.time_ensure);
                cancelBtn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog1.cancel();
                    }
                });
                ensureBtn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        endTimeText.setText(timePicker1.getTime());
                        dialog1.cancel();
                    }
                });
                break;
            case R.id.bt_statistics:
                // Checks run in order: empty start, empty end, no shop, end before start, then a
                // span of 31 or more days. The first failing check shows its toast, and nothing is
                // launched.
                if (TextUtils.isEmpty(startTimeText.getText().toString().trim())) {
                    ToastUtil.show("请选择开始时间");
                } else if (TextUtils.isEmpty(endTimeText.getText().toString().trim())) {
                    ToastUtil.show("请选择结束时间");
                } else if (TextUtils.isEmpty(shopInfoText.getText().toString().trim())) {
                    ToastUtil.show("请选择店铺");
                } else if (!isEndAfterStart(endTimeText.getText().toString().trim(), startTimeText.getText().toString().trim())) {
                    ToastUtil.show("结束时间需要大于开始时间！");
                } else if (!isWithinMonth(endTimeText.getText().toString().trim(), startTimeText.getText().toString().trim())) {
                    ToastUtil.show("统计周期不能超过31天！");
                } else {
                    Intent intent = new Intent(this, WeChatGoodsStaResultActivity.class);
                    // Appending ":00" turns the minute-precision label into a "yyyy-MM-dd
                    // HH:mm:ss" value.
                    intent.putExtra("order_start_time", startTimeText.getText().toString().trim() + ":00");
                    intent.putExtra("order_end_time", endTimeText.getText().toString().trim() + ":00");
                    // confirmedIndex is a position in shopList, where position 0 is the "all shops"
                    // entry. Reaching this branch requires shopInfoText to be non-empty, and that
                    // text is only set on confirm, which also stores confirmedIndex.
                    intent.putExtra("shopId", shopList.get(confirmedIndex).shop_id);
                    intent.putExtra("shopName",shopList.get(confirmedIndex).shop_name);
                    startActivity(intent);
                }
                break;
            case R.id.tv_exit:
                // Closes without touching selectedIndex or confirmedIndex, so the label keeps the
                // last confirmed shop.
                shopDialog.cancel();
                break;
            case R.id.tv_confirm:
                // If no row was tapped since the activity started, selectedIndex is still -1 and
                // the label and confirmedIndex stay unchanged.
                shopDialog.cancel();
                if (selectedIndex != -1) {
                    confirmedIndex = selectedIndex;
                    shopInfoText.setText(shopList.get(selectedIndex).shop_name);
                }
                break;
        }
    }

    /**
     * Keeps its own reference to the same list it passes to BaseListAdapter, so rows read the shop
     * entries that onSuccess filled.
     */
    public class ShopSelectAdapter extends BaseListAdapter {

        private ArrayList<GetShopNameListResponse.ShopNameInfo> shopList;

        public ShopSelectAdapter(ArrayList<GetShopNameListResponse.ShopNameInfo> shopList) {
            super(shopList);
            this.shopList = shopList;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses convertView through the ShopItemHolder stored in its tag, and sets the marker
            // on every call, because a recycled row may carry another position's marker.
            GetShopNameListResponse.ShopNameInfo tempShop = shopList.get(position);
            ShopItemHolder holder;
            if (convertView == null) {
                holder = new ShopItemHolder();
                convertView = View.inflate(WeChatGoodsStaActivity.this, R.layout.item_select_shop, null);
                holder.shopNameView = (TextView) convertView.findViewById(R.id.tv_shop_name);
                holder.selectStateView = (ImageView) convertView.findViewById(R.id.iv_select_state);
                convertView.setTag(holder);
            } else {
                holder = (ShopItemHolder) convertView.getTag();
            }
            holder.shopNameView.setText(tempShop.shop_name);
            if (position == selectedIndex) {
                holder.selectStateView.setBackgroundResource(R.mipmap.selected);
            } else {
                holder.selectStateView.setBackgroundResource(R.mipmap.select);
            }
            return convertView;
        }
    }

    /**
     * Holds a row's name and marker views as the row's tag; onItemClick also reads it to repaint
     * markers.
     */
    public class ShopItemHolder {
        TextView shopNameView;
        ImageView selectStateView;
    }
}
