/*
 * Lets the user choose a start time, an end time and a shop, checks them, and opens
 * WeChatSaleStaResultActivity with those values as extras. initData reads the stored credentials
 * and default times, and starts the shop-list request. initView shows startDate and endDate, so
 * initData must set them first. The handler fills shopList with a leading all-shops entry followed
 * by the server rows, and the shop dialog indexes into that list. Times are kept as "yyyy-MM-dd
 * HH:mm" text in two TextViews, which the statistics button reads back, validates and extends with
 * seconds.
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
 * Serves as the click listener for the two time rows, the shop row, the statistics button and the
 * shop dialog's exit and confirm texts, all dispatched by view id in onClick.
 */
public class WeChatSaleStaActivity extends BaseActivity implements NavigationOptionListener {


    /**
     * Credentials read from preferences in initData and sent with the shop-list request in
     * loadShops.
     */
    private SharedPreferences prefs;
    private String password;
    private String username;
    /**
     * Receives replies to requests sent with this handler; onSuccess acts only on tag 1, the
     * shop-list request issued by loadShops.
     */
    private Handler handler = new BaseHandler(this) {
        @Override
        public void onRequestError(Message msg) {

        }

        @Override
        public void onSuccess(JSONObject json, int tag) {

            switch (tag) {
                case 1:

                    GetShopNameListResponse getShopNameListResponse = new Gson().fromJson(json.toString(), GetShopNameListResponse.class);

                    // Clearing first means a repeated load replaces the list rather than appending
                    // to it.
                    shopList.clear();
                    // ShopNameInfo is an inner class, so it needs an outer GetShopNameListResponse
                    // instance; this entry with shop_id "0" goes in at index 0 so it is listed
                    // first.
                    allShopInfo = (new GetShopNameListResponse()).new ShopNameInfo();
                    allShopInfo.shop_id = "0";
                    allShopInfo.shop_name = "全部店铺";
                    shopList.add(allShopInfo);
                    // Server rows follow the synthetic entry, so server row i ends up at index i +
                    // 1, which is the index the dialog and confirmedIndex use.
                    shopList.addAll(getShopNameListResponse.data.rows);

                    break;
            }
        }

        @Override
        public void onFailure(JSONObject json, int tag) {

        }

        @Override
        public void onLoginInvalid(JSONObject json, int tag) {
            // After the base handling, the login screen is opened on top of this one.
            super.onLoginInvalid(json, tag);
            startActivity(new Intent(WeChatSaleStaActivity.this, LoginActivity.class));
        }

        @Override
        public void onException(Message msg, Exception e) {
            // Attaches the request url, the message payload and the stored username to the crash
            // report before posting the exception; any error while doing so is caught so the
            // callback does not throw.
            try {
                Bundle bundle = msg.getData();
                CrashReport.putUserData(WeChatSaleStaActivity.this, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(WeChatSaleStaActivity.this, "url", bundle.getString("url"));
                CrashReport.putUserData(WeChatSaleStaActivity.this, "content", msg.obj + "");
                CrashReport.putUserData(WeChatSaleStaActivity.this, "username", BaseApplication.getPreferences().getString("username", ""));
                CrashReport.postCatchedException(e);
            } catch (Exception e1) {

            }
        }
    };
    private DateFormat dateFormat;
    /**
     * Initial texts for the two time fields, in "yyyy-MM-dd HH:mm" form, set in initData.
     */
    private String endDate;
    private String startDate;
    /**
     * Backs the shop dialog's adapter directly, so positions in the dialog equal indexes here.
     */
    private ArrayList<GetShopNameListResponse.ShopNameInfo> shopList;
    private GetShopNameListResponse.ShopNameInfo allShopInfo;
    private TextView startTimeText;
    private TextView endTimeText;
    private TextView shopText;
    /**
     * Built on the first dialog open and rebuilt on later opens when not showing; the exit and
     * confirm clicks cancel it.
     */
    private Dialog selectShopDialog;
    /**
     * Parses both strings as "yyyy-MM-dd HH:mm" into calendars and returns true when end is equal
     * to or after start, so equal times pass: start 08:00 and end 08:00 on the same day give
     * compareTo 0 and true.
     */
    private boolean isEndNotBeforeStart(String endTime,String startTime)
    {
        SimpleDateFormat myFmt2=new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Calendar endData  = Calendar.getInstance();
        Calendar beginData  = Calendar.getInstance();
        try {
            endData.setTime(myFmt2.parse(endTime));
            beginData.setTime(myFmt2.parse(startTime));
        } catch (ParseException e) {
            System.err.println("格式不正确");
        }
        // compareTo is negative only when end is strictly before start.
        int result=endData.compareTo(beginData);
        if (result>=0)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    //判断两个日期相差的天数是否小于31天
    private  boolean isWithinThirtyOneDays(String endTime,String startTime) {

        SimpleDateFormat myFmt2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        Date end = null;
        Date begin = null;
        try {
            end = myFmt2.parse(endTime);
            begin = myFmt2.parse(startTime);
        } catch (ParseException e) {
            System.err.println("格式不正确");
        }
        long end_l = end.getTime();
        long begin_l = begin.getTime();
        // The millisecond gap is divided by 86,400,000 with integer division, so 31 days minus one
        // minute gives 30 and passes, while exactly 31 days gives 31 and fails.
        long between = (end_l - begin_l);
        long day = between / (24 * 60 * 60 * 1000);
        // Math.abs makes the check ignore direction; the caller has already required that end is
        // not before start.
        if(Math.abs(day)<31){
            return true;
        }else {
            return false;
        }

    }


/**
 * Binds the layout, registers this activity for clicks on the time rows, shop row and statistics
 * button, and fills the time texts from startDate and endDate.
 */
@Override
        public void initView() {
            setContentView(R.layout.activity_takeout_sale_sta);
            Navigation navigation = (Navigation) findViewById(R.id.navigation);
            navigation.setNavigationOptionListener(this);
            navigation.setTitle("快餐扫码下单营业额统计");
            // Only the back action is offered in the navigation bar.
            navigation.setOptionVisible(false);
            findViewById(R.id.ll_order_start_time).setOnClickListener(this);
            findViewById(R.id.ll_order_end_time).setOnClickListener(this);
            findViewById(R.id.ll_select_shop).setOnClickListener(this);
            findViewById(R.id.bt_statistics).setOnClickListener(this);

            startTimeText = (TextView) findViewById(R.id.tv_order_start_time);
            startTimeText.setText(startDate);
            endTimeText = (TextView) findViewById(R.id.tv_order_end_time);
            endTimeText.setText(endDate);
            shopText = (TextView) findViewById(R.id.tv_shop_info);

        }

        /**
         * Credentials are read before loadShops because the request uses them, and shopList is
         * created before the request so the handler's clear and add have a list to work on.
         */
        @Override
        public void initData() {
            prefs = BaseApplication.getPreferences();
            username = prefs.getString("username", "");
            password = prefs.getString("password", "");
            shopList = new ArrayList<>();
            dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            loadShops();
            // The default range is today from midnight to the current minute: at 14:35 the start
            // is that day 00:00 and the end that day 14:35.
            endDate = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis()));
            startDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis())) + " 00:00";
        }

        @Override
        public void initListener() {

        }

        @Override
        public void initOther() {

        }



        /**
         * Tag 1 routes the reply to the shop-list case in the handler's onSuccess.
         */
        public void loadShops() {
            HttpRequester.sendRequest(NormalRequest.NormalRequest(username, password, HttpUrl.getshopnamelistUrl), HttpUrl.getshopnamelistUrl, handler, 1, this);
        }

        /**
         * Never reassigned here, so both pickers use setDateTime and hour and minute are always
         * shown.
         */
        private Boolean showTime = true;

        @Override
        public void onClick(View v) {
            switch (v.getId()) {

                case R.id.ll_order_start_time:
                    // Builds a wheel picker on a fresh view each time the start row is tapped,
                    // preset from the current start text.
                    final View timepickerview = LayoutInflater.from(this)
                            .inflate(R.layout.timepicker, null);
                    WheelTimeBuilder wheelTime = new WheelTimeBuilder(this);
                    final WheelTimePicker pickers = new WheelTimePicker(timepickerview, showTime);
                    pickers.config = wheelTime.build();
                    int year, month, day, hour, minute;
                    String startTime = startTimeText.getText().toString();

                    // An empty text falls back to the current date and time.
                    if (TextUtils.isEmpty(startTime)) {
                        Calendar cal = Calendar.getInstance();
                        year = cal.get(Calendar.YEAR);
                        month = cal.get(Calendar.MONTH);//从0开始
                        day = cal.get(Calendar.DAY_OF_MONTH);
                        hour = cal.get(Calendar.HOUR_OF_DAY);
                        minute = cal.get(Calendar.MINUTE);
                    } else {
                        // Otherwise the text is split on the space, then on "-" and ":", so text
                        // ending in "09:30" gives hour 9 and minute 30; this expects the
                        // "yyyy-MM-dd HH:mm" shape written by the picker or initData.
                        year = Integer.parseInt(startTime.split(" ")[0].split("-")[0]);
                        month = Integer.parseInt(startTime.split(" ")[0].split("-")[1]) - 1;//注意设置时间的时候也要-1
                        day = Integer.parseInt(startTime.split(" ")[0].split("-")[2]);
                        hour = Integer.parseInt(startTime.split(" ")[1].split(":")[0]);
                        minute = Integer.parseInt(startTime.split(" ")[1].split(":")[1]);
                    }
                    if (showTime) {
                        pickers.setDateTime(year, month, day, hour, minute);
                    } else {
                        pickers.setDate(year, month, day);
                    }
                    // The dialog is shown before its window content is replaced with the picker
                    // view, and the buttons are then looked up in that window.
                    final AlertDialog dialog = new AlertDialog.Builder(this).create();
                    dialog.show();
                    Window window = dialog.getWindow();
                    window.setContentView(timepickerview);
                    Button cancel = (Button) window.findViewById(R.id.time_cancel);
                    Button ensure = (Button) window.findViewById(R.id.time_ensure);
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.cancel();
                        }
                    });
                    // Confirm writes the picker's time string into the start text, which the
                    // statistics button later reads and parses.
                    ensure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startTimeText.setText(pickers.getTime());
                            dialog.cancel();
                        }
                    });

                    break;
                // Same flow as the start picker, but reads and writes the end text.
                case R.id.ll_order_end_time:
                    final View timepickerview1 = LayoutInflater.from(this)
                            .inflate(R.layout.timepicker, null);
                    WheelTimeBuilder wheelTime1 = new WheelTimeBuilder(this);
                    final WheelTimePicker pickers1 = new WheelTimePicker(timepickerview1, showTime);
                    pickers1.config = wheelTime1.build();
                    int year1, month1, day1, hour1, minute1;
                    String endTime = endTimeText.getText().toString();

                    if (TextUtils.isEmpty(endTime)) {
                        Calendar cal = Calendar.getInstance();
                        year1 = cal.get(Calendar.YEAR);
                        month1 = cal.get(Calendar.MONTH);//从0开始
                        day1 = cal.get(Calendar.DAY_OF_MONTH);
                        hour1 = cal.get(Calendar.HOUR_OF_DAY);
                        minute1 = cal.get(Calendar.MINUTE);
                    } else {
                        year1 = Integer.parseInt(endTime.split(" ")[0].split("-")[0]);
                        month1 = Integer.parseInt(endTime.split(" ")[0].split("-")[1]) - 1;//注意设置时间的时候也要-1
                        day1 = Integer.parseInt(endTime.split(" ")[0].split("-")[2]);
                        hour1 = Integer.parseInt(endTime.split(" ")[1].split(":")[0]);
                        minute1 = Integer.parseInt(endTime.split(" ")[1].split(":")[1]);
                    }
                    if (showTime) {
                        pickers1.setDateTime(year1, month1, day1, hour1, minute1);
                    } else {
                        pickers1.setDate(year1, month1, day1);
                    }
                    final AlertDialog dialog1 = new AlertDialog.Builder(this).create();
                    dialog1.show();
                    Window window1 = dialog1.getWindow();
                    window1.setContentView(timepickerview1);
                    Button cancel1 = (Button) window1.findViewById(R.id.time_cancel);
                    Button ensure1 = (Button) window1.findViewById(R.id.time_ensure);
                    cancel1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog1.cancel();
                        }
                    });
                    ensure1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            endTimeText.setText(pickers1.getTime());
                            dialog1.cancel();
                        }
                    });

                    break;
                // Checks run in order and the first failure shows a message and returns: start
                // set, end set, shop chosen, end not before start, then a span under 31 days.
                case R.id.bt_statistics:

                    if (TextUtils.isEmpty(startTimeText.getText().toString().trim())) {
                        ToastUtil.show("请选择开始时间");
                        return;
                    }

                    if (TextUtils.isEmpty(endTimeText.getText().toString().trim())) {
                        ToastUtil.show("请选择结束时间");
                        return;
                    }


                    if (TextUtils.isEmpty(shopText.getText().toString().trim())) {
                        ToastUtil.show("请选择店铺");
                        return;
                    }

                    if(!isEndNotBeforeStart(endTimeText.getText().toString().trim(),startTimeText.getText().toString().trim())){
                        ToastUtil.show("结束时间需要大于开始时间！");
                        return;
                    }
                    if(!isWithinThirtyOneDays(endTimeText.getText().toString().trim(),startTimeText.getText().toString().trim())){
                        ToastUtil.show("统计周期不能超过31天！");
                        return;
                    }
                    Intent intent = new Intent(this, WeChatSaleStaResultActivity.class);
                    // Appending ":00" adds seconds, so the extras reach the result screen as
                    // "yyyy-MM-dd HH:mm:ss".
                    intent.putExtra("order_start_time", startTimeText.getText().toString().trim()+":00");
                    intent.putExtra("order_end_time", endTimeText.getText().toString().trim()+":00");
                    // confirmedIndex is only known to be valid because the shop text check above
                    // passes. The shop text is set only on confirm, which also stores confirmedIndex.
                    intent.putExtra("shopId", shopList.get(confirmedIndex).shop_id);
                    // Choosing the first entry sends shop_id "0" with the all-shops name.
                    intent.putExtra("shopName",shopList.get(confirmedIndex).shop_name);
                    startActivity(intent);

                    break;
                // Exit dismisses the dialog without touching confirmedIndex or the shop text.
                case R.id.tv_exit:
                    selectShopDialog.cancel();
                    break;
                case R.id.tv_confirm:
                    selectShopDialog.cancel();
                    // selectedIndex stays -1 until a row has been tapped, so confirming without a
                    // tap keeps the earlier choice.
                    if (selectedIndex != -1) {
                        confirmedIndex = selectedIndex;
                        shopText.setText(shopList.get(selectedIndex).shop_name);
                    }
                    break;
                case R.id.ll_select_shop:
                    // The dialog opens only once the list holds at least one entry, which happens
                    // after the shop-list reply arrives.
                    if (shopList != null && shopList.size() > 0) {
                        showSelectShopDialog();
                    }
                    break;
            }
        }

        /**
         * Caches a row's views on the row's tag so getView and the item click handler reach them
         * without new lookups.
         */
        public class ShopItemHolder {
            TextView nameText;
            ImageView stateImage;
        }

        /**
         * selectedIndex is the row last tapped in the dialog; confirmedIndex is the row last
         * confirmed and is the one sent to the result screen.
         */
        private int selectedIndex = -1;
        private int confirmedIndex = -1;

        public void showSelectShopDialog() {
            // Avoids stacking a second dialog over a visible one; otherwise a new view, adapter
            // and dialog are built each time.
            if (selectShopDialog == null || !selectShopDialog.isShowing()) {
                View view = View.inflate(this, R.layout.dialog_select_shop, null);
                final ListView shopListView = (ListView) view.findViewById(R.id.lv_shop);
                TextView exitText = (TextView) view.findViewById(R.id.tv_exit);
                exitText.setOnClickListener(this);
                TextView confirmText = (TextView) view.findViewById(R.id.tv_confirm);
                confirmText.setOnClickListener(this);
                final ShopListAdapter shopListAdapter = new ShopListAdapter(shopList);
                shopListView.setAdapter(shopListAdapter);

                shopListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        selectedIndex = position;
                        // Marks the tapped row among the currently attached child views, then
                        // notifyDataSetChanged makes getView redraw every row against
                        // selectedIndex.
                        for (int i = 0; i < shopListView.getChildCount(); i++) {
                            ShopItemHolder holder = (ShopItemHolder) shopListView.getChildAt(i).getTag();
                            if (i == selectedIndex) {
                                holder.stateImage.setBackgroundResource(R.mipmap.selected);
                            } else {
                                holder.stateImage.setBackgroundResource(R.mipmap.select);
                            }
                        }
                        shopListAdapter.notifyDataSetChanged();
                    }
                });
                // The dialog wraps the inflated view that holds the list and the exit and confirm
                // texts.
                selectShopDialog = DialogUtil.createDialog(this,
                        view);
                selectShopDialog.show();
            }
        }


        /**
         * Back closes the screen without starting a query.
         */
        @Override
        public void onBackClick() {
            finish();
        }

        /**
         * Adapts the shared shop list, showing the selected icon on the row whose position equals
         * selectedIndex.
         */
        public class ShopListAdapter extends BaseListAdapter {
            private ArrayList<GetShopNameListResponse.ShopNameInfo> shops;

            public ShopListAdapter(ArrayList<GetShopNameListResponse.ShopNameInfo> shops) {
                super(shops);
                this.shops = shops;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                GetShopNameListResponse.ShopNameInfo shopInfo = shops.get(position);
                ShopItemHolder holder = null;
                // Rows are recycled: a view is inflated and its holder stored as the tag only when
                // no view is passed in.
                if (convertView == null) {
                    holder = new ShopItemHolder();
                    convertView = View.inflate(WeChatSaleStaActivity.this, R.layout.item_select_shop, null);
                    holder.nameText = (TextView) convertView.findViewById(R.id.tv_shop_name);
                    holder.stateImage = (ImageView) convertView.findViewById(R.id.iv_select_state);
                    convertView.setTag(holder);
                } else {
                    holder = (ShopItemHolder) convertView.getTag();
                }

                holder.nameText.setText(shopInfo.shop_name);

                // The state image is set on every bind so a recycled row never keeps a selected
                // mark from another position.
                if (position == selectedIndex) {
                    holder.stateImage.setBackgroundResource(R.mipmap.selected);
                } else {
                    holder.stateImage.setBackgroundResource(R.mipmap.select);
                }
                return convertView;
            }
        }


}
