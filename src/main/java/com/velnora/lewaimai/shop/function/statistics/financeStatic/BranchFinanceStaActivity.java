/*
 * Screen for choosing a branch shop and a time range before opening
 * BranchFinanceStaResultActivity. initData reads the stored login, seeds the range from today
 * 00:00 to now and asks the server for the shop names, which responseHandler copies into shopList
 * when the reply arrives. initView puts startTime and endTime into their views, so it must run
 * after initData has set them, or the views start empty. The shop dialog edits selectedShopIndex
 * as a pending choice, and tv_confirm commits it to confirmedShopIndex. The statistics button
 * checks the three inputs, the order of the times and the span, then passes the values on as
 * extras.
 */
package com.velnora.lewaimai.shop.function.statistics.financeStatic;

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

public class BranchFinanceStaActivity extends BaseActivity implements NavigationOptionListener {

    /**
     * Shared preferences from BaseApplication; only the stored username and password are read from
     * them.
     */
    private SharedPreferences prefs;
    /**
     * Credentials sent with the shop list request; both default to an empty string if nothing is
     * stored.
     */
    private String username;
    private String password;
    private DateFormat dateFormat;
    private String startTime, endTime;
    private TextView startTimeView, endTimeView;
    /**
     * True gives a five-field picker (date, hour and minute), false gives a date-only picker, in
     * both time dialogs.
     */
    private Boolean showTimeFields = true;
    private Dialog shopDialog;
    /**
     * Row chosen inside the open shop dialog but not yet confirmed; -1 means no row is chosen.
     */
    private int selectedShopIndex = -1;
    /**
     * Row last committed with tv_confirm and used for the shop id and name in the extras; -1 until
     * a shop has been confirmed.
     */
    private int confirmedShopIndex = -1;
    /**
     * One list instance shared with ShopSelectAdapter, so the handler's clear and addAll change
     * the rows the adapter reads.
     */
    private ArrayList<GetShopNameListResponse.ShopNameInfo> shopList;
    private TextView shopInfoView;

    /**
     * Parses both "yyyy-MM-dd HH:mm" strings and compares them; equal times return true, so a
     * zero-length range passes the order check.
     */
    private boolean isNotBefore(String endTime, String startTime) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        Calendar date1 = Calendar.getInstance();
        Calendar date2 = Calendar.getInstance();
        try {
            date1.setTime(f.parse(endTime));
            date2.setTime(f.parse(startTime));
        } catch (ParseException e) {
            System.err.println("格式不正确");
        }
        int result = date1.compareTo(date2);

        return result >= 0;
    }

    /**
     * Takes the millisecond gap between the two times, divides it by the 86,400,000 ms in a day
     * and truncates, then requires fewer than 31 whole days.
     */
    private boolean isWithinMonth(String endTime, String startTime) {

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date endDate = null;
        Date startDate = null;

        try {

            endDate = df.parse(endTime);

            startDate = df.parse(startTime);

        } catch (ParseException e) {

            System.err.println("格式不正确");

        }

        long diff = endDate.getTime() - startDate.getTime();

        // Integer division drops partial days: a gap of 30 days 23 hours gives 30 and passes,
        // while exactly 31 days gives 31 and fails.
        long day = diff / (24 * 60 * 60 * 1000);

        // The absolute value lets either order pass here; the order itself is checked by
        // isNotBefore before this is called.
        return Math.abs(day) < 31;

    }


    @Override
    public void initView() {
        setContentView(R.layout.activity_shop_finance_sta);
        Navigation mN = (Navigation) findViewById(R.id.navigation);
        mN.setNavigationOptionListener(this);
        mN.setTitle("分店对账");
        mN.setRightButtonVisible(false);
        // The activity is the click listener for these rows and the button, and onClick tells them
        // apart by view id.
        this.findViewById(R.id.ll_order_start_time).setOnClickListener(this);
        this.findViewById(R.id.ll_order_end_time).setOnClickListener(this);
        this.findViewById(R.id.ll_select_shop).setOnClickListener(this);
        this.findViewById(R.id.bt_statistics).setOnClickListener(this);


        startTimeView = (TextView) findViewById(R.id.tv_order_start_time);
        // startTime and endTime come from initData, so these texts are the defaults until the user
        // picks other times.
        startTimeView.setText(startTime);
        endTimeView = (TextView) findViewById(R.id.tv_order_end_time);
        endTimeView.setText(endTime);

        shopInfoView = (TextView) findViewById(R.id.tv_shop_info);


    }

    @Override
    public void initData() {
        prefs = BaseApplication.getPreferences();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        shopList = new ArrayList<>();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // The request is sent before the default times are set, but its reply is handled later
        // through responseHandler, so that order has no effect here.
        requestShopList();

        //APP起始日期 = 今天
        endTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis()));
        startTime = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis())) + " 00:00";
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initOther() {

    }

    /**
     * Gets the results of HTTP requests; the int passed as the fourth argument of sendRequest
     * comes back as statusCode.
     */
    private Handler responseHandler = new BaseHandler(this) {

        @Override
        public void onRequestFailed(Message msg) {
        }

        @Override
        public void onSuccess(JSONObject jsonObject, int statusCode) {
            switch (statusCode) {
                // Code 1 is the shop name request; the rows replace the list contents so that a
                // repeated request does not add the same shops again.
                case 1:
                    GetShopNameListResponse shopResponse = new Gson().fromJson(jsonObject.toString(), GetShopNameListResponse.class);
                    shopList.clear();
                    shopList.addAll(shopResponse.data.rows);
                    break;
            }

        }

        @Override
        public void onFailure(JSONObject jsonObject, int statusCode) {
        }

        @Override
        public void onLoginInvalid(JSONObject jsonObject, int statusCode) {
            // The base handling runs first, then the login screen is opened on top of this one.
            super.onLoginInvalid(jsonObject, statusCode);

            startActivity(new Intent(BranchFinanceStaActivity.this, LoginActivity.class));

        }

        @Override
        public void onException(Message msg, Exception e) {
            // Records the request url, the message payload and the stored username with the caught
            // exception; any error while reporting is dropped, so reporting never ends the
            // activity.
            try {
                Bundle bundle = msg.getData();
                CrashReport.putUserData(BranchFinanceStaActivity.this, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(BranchFinanceStaActivity.this, "url", bundle.getString("url"));
                CrashReport.putUserData(BranchFinanceStaActivity.this, "content", msg.obj + "");
                CrashReport.putUserData(BranchFinanceStaActivity.this, "username", BaseApplication.getPreferences().getString("username", ""));
                CrashReport.postCatchedException(e);
            } catch (Exception e2) {
            }
        }
    };

    public void requestShopList() {
        // The 1 passed here is the statusCode that onSuccess matches to parse the reply as a shop
        // list.
        HttpRequester.sendRequest(NormalRequest.NormalRequest(username, password, HttpUrl.getshopnamelistUrl),
                HttpUrl.getshopnamelistUrl, responseHandler, 1, this);
    }

    public void showShopDialog() {
        ListView listView;
        TextView btn;
        TextView confirm;
        // Builds a new dialog only when none is showing, so repeated taps do not stack dialogs.
        if (shopDialog == null || !shopDialog.isShowing()) {
            // Resets the pending choice to the confirmed one, so a choice closed with tv_exit is
            // discarded and the committed row shows as selected again.
            selectedShopIndex = confirmedShopIndex;
            View view = View.inflate(this, R.layout.dialog_select_shop, null);
            listView = (ListView) view.findViewById(R.id.lv_shop);
            btn = (TextView) view.findViewById(R.id.tv_exit);
            confirm = (TextView) view.findViewById(R.id.tv_confirm);
            btn.setOnClickListener(this);
            confirm.setOnClickListener(this);
            // The adapter marks the row whose position equals selectedShopIndex, so the dialog
            // opens with the confirmed shop ticked.
            ShopSelectAdapter adapter = new ShopSelectAdapter(shopList);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Records the tapped row as pending and switches the icons of the rows now on
                    // screen to match it.
                    selectedShopIndex = position;
                    for (int i = 0; i < listView.getChildCount(); i++) {
                        ShopViewHolder holder = (ShopViewHolder) listView.getChildAt(i).getTag();
                        if (i == selectedShopIndex) {
                            holder.stateIcon.setBackgroundResource(R.mipmap.selected);
                        } else {
                            holder.stateIcon.setBackgroundResource(R.mipmap.select);
                        }
                    }
                    // Makes the list redraw through getView, which sets each row's icon again from
                    // selectedShopIndex.
                    adapter.notifyDataSetChanged();
                }
            });

            shopDialog = DialogUtil.createDialog(this, view);
            shopDialog.show();
        }

    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onClick(View v) {
        final AlertDialog dialog;
        Window window;
        final Button cancel;
        Button ensure;
        switch (v.getId()) {
            case R.id.tv_exit:
                // Closes the shop dialog without committing; the pending index is reset the next
                // time the dialog opens.
                shopDialog.cancel();
                break;
            case R.id.ll_order_start_time:
                final LayoutInflater timepick = LayoutInflater.from(this);
                final View time = timepick.inflate(R.layout.timepicker, null);

                final WheelTimeBuilder wheelTimeBuilder = new WheelTimeBuilder(this);
                final WheelTimePicker picker = new WheelTimePicker(time, showTimeFields);
                picker.screenHeight = wheelTimeBuilder.getHeight();

                int year = 0, month = 0, day = 0, hour = 0, min = 0;
                // An empty view starts the picker at the current date and time; otherwise the
                // shown text is split into its fields.
                if (TextUtils.isEmpty(startTimeView.getText().toString())) {
                    //获取系统的日期
                    Calendar calendar = Calendar.getInstance();
                    year = calendar.get(Calendar.YEAR);    //年份
                    month = calendar.get(Calendar.MONTH);   //月份
                    day = calendar.get(Calendar.DATE);   //日期
                    hour = calendar.get(Calendar.HOUR_OF_DAY); //小时
                    min = calendar.get(Calendar.MINUTE);
                } else {
                    String text = startTimeView.getText().toString();
                    year = Integer.parseInt(text.split(" ")[0].split("-")[0]);    //年份
                    // Calendar months count from zero, so "08" in the text becomes 7 for the
                    // picker.
                    month = Integer.parseInt(text.split(" ")[0].split("-")[1]) - 1;   //月份
                    day = Integer.parseInt(text.split(" ")[0].split("-")[2]);   //日期
                    hour = Integer.parseInt(text.split(" ")[1].split(":")[0]); //小时
                    min = Integer.parseInt(text.split(" ")[1].split(":")[1]);
                }

                if (showTimeFields) {
                    picker.initDateTimePicker(year, month, day, hour, min);
                } else {
                    picker.initDateTimePicker(year, month, day);
                }

                dialog = new AlertDialog.Builder(this).create();
                dialog.show();
                window = dialog.getWindow();
                window.setContentView(time);

                cancel = (Button) window.findViewById(R.id.time_cancel);
                ensure = (Button) window.findViewById(R.id.time_ensure);

                cancel.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        dialog.cancel();

                    }
                });

                ensure.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        // Only confirming writes the picked value; cancelling leaves the previous
                        // start time in place.
                        startTimeView.setText(picker.getTime());
                        dialog.cancel();

                    }
                });
                break;
            case R.id.ll_order_end_time:
                final LayoutInflater timepick2 = LayoutInflater.from(this);
                final View time2 = timepick2.inflate(R.layout.timepicker, null);
                final WheelTimeBuilder wheelTimeBuilder2 = new WheelTimeBuilder(this);
                final WheelTimePicker picker2 = new WheelTimePicker(time2, showTimeFields);
                picker2.screenHeight = wheelTimeBuilder2.getHeight();

                int year2 = 0, month2 = 0, day2 = 0, hour2 = 0, min2 = 0;
                // Same field parsing as for the start time, read from the end time view.
                if (TextUtils.isEmpty(endTimeView.getText().toString())) {
                    //获取系统的日期
                    Calendar calendar = Calendar.getInstance();
                    year2 = calendar.get(Calendar.YEAR);    //年份
                    month2 = calendar.get(Calendar.MONTH);   //月份
                    day2 = calendar.get(Calendar.DATE);   //日期
                    hour2 = calendar.get(Calendar.HOUR_OF_DAY); //小时
                    min2 = calendar.get(Calendar.MINUTE);
                } else {
                    String text = endTimeView.getText().toString();
                    year2 = Integer.parseInt(text.split(" ")[0].split("-")[0]);    //年份
                    // Minus one for Calendar's zero-based months, as for the start picker.
                    month2 = Integer.parseInt(text.split(" ")[0].split("-")[1]) - 1;   //月份
                    day2 = Integer.parseInt(text.split(" ")[0].split("-")[2]);   //日期
                    hour2 = Integer.parseInt(text.split(" ")[1].split(":")[0]); //小时
                    min2 = Integer.parseInt(text.split(" ")[1].split(":")[1]);
                }


                if (showTimeFields) {
                    picker2.initDateTimePicker(year2, month2, day2, hour2, min2);
                } else {
                    picker2.initDateTimePicker(year2, month2, day2);
                }

                dialog = new AlertDialog.Builder(this).create();
                dialog.show();
                window = dialog.getWindow();
                window.setContentView(time2);

                cancel = (Button) window.findViewById(R.id.time_cancel);
                ensure = (Button) window.findViewById(R.id.time_ensure);

                cancel.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        dialog.cancel();

                    }
                });

                ensure.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        // Confirming writes the picked value into the end view; cancel leaves it
                        // unchanged.
                        endTimeView.setText(picker2.getTime());
                        dialog.cancel();

                    }
                });
                break;
            case R.id.ll_select_shop:
                // The dialog opens only after the shop list reply has filled shopList; before
                // that, or with no shops, the tap does nothing.
                if (shopList != null && shopList.size() > 0) {
                    showShopDialog();
                }
                break;
            case R.id.tv_confirm:
                shopDialog.cancel();
                // With no row chosen the label and confirmedShopIndex stay as they were.
                if (selectedShopIndex != -1) {
                    shopInfoView.setText(shopList.get(selectedShopIndex).shop_name);
                    confirmedShopIndex = selectedShopIndex;
                }
                break;
            case R.id.bt_statistics:
                // Checks run in order and only the first failure is shown: start, end, shop, then
                // order of times, then span.
                if (TextUtils.isEmpty(startTimeView.getText().toString().trim())) {
                    ToastUtil.show("请选择开始时间");
                } else if (TextUtils.isEmpty(endTimeView.getText().toString().trim())) {
                    ToastUtil.show("请选择结束时间");
                } else if (TextUtils.isEmpty(shopInfoView.getText().toString().trim())) {
                    ToastUtil.show("请选择店铺");
                } else if (!isNotBefore(endTimeView.getText().toString().trim(), startTimeView.getText().toString().trim())) {
                    ToastUtil.show("结束时间需要大于开始时间！");
                } else if (!isWithinMonth(endTimeView.getText().toString().trim(), startTimeView.getText().toString().trim())) {
                    ToastUtil.show("统计周期不能超过31天！");
                } else {
                    Intent intent = new Intent(BranchFinanceStaActivity.this, BranchFinanceStaResultActivity.class);
                    // The views hold "yyyy-MM-dd HH:mm", so ":00" adds seconds to send a full
                    // "yyyy-MM-dd HH:mm:ss" time.
                    intent.putExtra("order_start_time", startTimeView.getText().toString().trim() + ":00");
                    intent.putExtra("order_end_time", endTimeView.getText().toString().trim() + ":00");
                    // Uses the committed index, not the pending one, so it matches the name shown
                    // in shopInfoView.
                    intent.putExtra("shopId", shopList.get(confirmedShopIndex).shop_id);
                    intent.putExtra("shopName", shopList.get(confirmedShopIndex).shop_name);
                    startActivity(intent);
                }
                break;

        }
    }

    /**
     * Holds the views of one shop row and is stored as that row's tag, so reused rows skip
     * findViewById and onItemClick can reach the icons.
     */
    public class ShopViewHolder {
        TextView shopNameView;
        ImageView stateIcon;
    }

    /**
     * List adapter for the shop dialog; the row icon follows the activity's selectedShopIndex.
     */
    public class ShopSelectAdapter extends BaseListAdapter {
        private ArrayList<GetShopNameListResponse.ShopNameInfo> shops;

        public ShopSelectAdapter(ArrayList<GetShopNameListResponse.ShopNameInfo> shops) {
            super(shops);
            this.shops = shops;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final GetShopNameListResponse.ShopNameInfo shop = this.shops.get(position);
            ShopViewHolder viewHolder;
            // A null convertView means a new row is inflated and its holder attached; otherwise
            // the recycled row's holder is reused.
            if (convertView == null) {
                viewHolder = new ShopViewHolder();
                convertView = View.inflate(BranchFinanceStaActivity.this, R.layout.item_select_shop, null);
                viewHolder.shopNameView = (TextView) convertView.findViewById(R.id.tv_shop_name);
                viewHolder.stateIcon = (ImageView) convertView.findViewById(R.id.iv_select_state);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ShopViewHolder) convertView.getTag();
            }
            viewHolder.shopNameView.setText(shop.shop_name);
            // Icons are set for both branches because a recycled row may still show the icon from
            // the position it had before.
            if (position == selectedShopIndex) {
                viewHolder.stateIcon.setBackgroundResource(R.mipmap.selected);
            } else {
                viewHolder.stateIcon.setBackgroundResource(R.mipmap.select);
            }
            return convertView;
        }
    }

}
