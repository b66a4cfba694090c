/*
 * Drives a screen where the user picks a start time, an end time and a shop, checks them, and
 * opens ShopFinanceStaResultActivity with them as extras. initData reads stored credentials,
 * computes default times (today at 00:00 up to the current minute) and starts an asynchronous
 * shop-list request. The handler's reply fills shopList, with a synthetic all-shops row placed
 * first. The shop dialog keeps a tentative pick in selectedIndex, and only a confirm copies it
 * into confirmedIndex, which the statistics button reads. Every click, including the dialog's own
 * buttons, is routed through onClick.
 */
package com.velnora.lewaimai.shop.function.statistics.financeStatic;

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
 * == == == == == == == == == == == == == == == == == == == == == == == == == == == == == == == == =
 * Description: 实体店营业额统计
 * == == == == == == == == == == == == == == == == == == == == == == == == == == == == == == == == =
 */

public class ShopFinanceStaActivity extends BaseActivity implements NavigationOptionListener {

    /**
     * Credentials come from the application preferences in initData, with an empty string when a
     * key is absent, and are sent with the shop-list request.
     */
    private SharedPreferences prefs;
    private String username;
    private String password;

    //默认的开始时间和结束时间
    private String currentEndTime;
    /**
     * Both defaults use "yyyy-MM-dd HH:mm"; initView copies them into the time views, so initData
     * must have set them before initView runs, or the views start empty.
     */
    private String currentStartTime;
    private DateFormat dateFormat;

    //视图
    private TextView startTimeView, endTimeView, shopNameView;

    /**
     * Kept so onClick can close it on confirm or exit, and so showSelectShopDialog can skip
     * building a second dialog while this one is showing.
     */
    private Dialog selectShopDialog;
    /**
     * After a successful load, position 0 is the all-shops row and later positions are the
     * server's rows, so list positions, dialog rows and both index fields all line up.
     */
    private ArrayList<GetShopNameListResponse.ShopNameInfo> shopList;
    private GetShopNameListResponse.ShopNameInfo allShopInfo;

    /**
     * Chooses whether the pickers include hour and minute; this class never changes it.
     */
    private Boolean showTime = true;

    /**
     * Row ticked inside the open dialog, or -1 for none; the adapter reads it to draw the
     * selection icons.
     */
    private int selectedIndex = -1;
    /**
     * Row applied by the last confirm, or -1 before any; each dialog opening starts from it, so
     * closing without confirming leaves the earlier choice in force.
     */
    private int confirmedIndex = -1;

    @Override
    public void initView() {
        setContentView(R.layout.activity_shop_finance_sta);
        Navigation navigation = (Navigation) findViewById(R.id.navigation);
        navigation.setNavigationOptionListener(this);
        navigation.setTitle("实体店营业额统计");
        navigation.setRightVisible(false);
        // All four views use this activity as their listener, so their clicks land in the switch
        // in onClick.
        findViewById(R.id.ll_order_start_time).setOnClickListener(this);
        findViewById(R.id.ll_order_end_time).setOnClickListener(this);
        findViewById(R.id.ll_select_shop).setOnClickListener(this);
        findViewById(R.id.bt_statistics).setOnClickListener(this);
        //视图
        startTimeView = (TextView) findViewById(R.id.tv_order_start_time);
        startTimeView.setText(currentStartTime);
        endTimeView = (TextView) findViewById(R.id.tv_order_end_time);
        endTimeView.setText(currentEndTime);
        shopNameView = (TextView) findViewById(R.id.tv_shop_info);

    }

    @Override
    public void initData() {
        //初始化用户名密码
        prefs = BaseApplication.getPreferences();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");

        shopList = new ArrayList<>();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");

        //初始化店铺信息
        requestShopList();

        // If the current time is 14:37, the end default is today's date with 14:37, and the start
        // default is the same date with 00:00.
        currentEndTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis()));
        currentStartTime = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis())) + " 00:00";
    }

    public void setListener() {

    }

    @Override
    public void initOther() {

    }

    //判断两个日期大小
    private boolean isEndNotBeforeStart(String end, String start) {
        // Both strings are parsed with minute precision and compared as calendars; equal times
        // give a compareTo result of 0 and count as valid, so a zero-length range passes this
        // check.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();
        try {
            c1.setTime(format.parse(end));
            c2.setTime(format.parse(start));
        } catch (ParseException e) {
            System.err.println("格式不正确");
        }
        int result = c1.compareTo(c2);
        if (result >= 0) {
            return true;
        } else {
            return false;
        }
    }

    //判断时间区间是否在31天内
    private boolean isWithinRangeDays(String date1, String date2) {
        // Subtracts the two times in milliseconds and divides by 86,400,000 using integer
        // division, which drops any partial day; the absolute value makes the argument order
        // irrelevant.
        Date startDate = null;
        Date endDate = null;
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            startDate = format.parse(date1);
            endDate = format.parse(date2);
        } catch (ParseException e) {
            System.err.println("格式不正确");
        }
        //减法的时候用getTime获取毫秒
        long diff = startDate.getTime() - endDate.getTime();
        // A gap of 30 days and 23 hours gives 30 and passes, while a gap of exactly 31 days gives
        // 31 and is rejected.
        long result = diff / (1000 * 60 * 60 * 24);
        return Math.abs(result) < 31;
    }

    //网络请求
    private Handler handler = new BaseHandler(this) {
        @Override
        public void handleNetworkError(Message msg) {
        }

        @Override
        public void handleException(Message msg, Exception e) {
            // Attaches the request url, the message content and the stored username to the crash
            // report as user data, then posts the exception; any error raised while reporting is
            // swallowed.
            try {
                Bundle data = msg.getData();
                CrashReport.putUserData(ShopFinanceStaActivity.this, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(ShopFinanceStaActivity.this, "url", data.getString("url"));
                CrashReport.putUserData(ShopFinanceStaActivity.this, "content", msg.obj + "");
                CrashReport.putUserData(ShopFinanceStaActivity.this, "username", BaseApplication.getPreferences().getString("username", ""));
                CrashReport.postCatchedException(e);
            } catch (Exception e1) {

            }
        }

        @Override
        public void onSuccess(JSONObject obj, int flag) {
            switch (flag) {
                case 1:
                    GetShopNameListResponse response = new Gson().fromJson(obj.toString(), GetShopNameListResponse.class);
                    // Clearing first means a repeated response replaces the list instead of
                    // appending to it.
                    shopList.clear();
                    // ShopNameInfo is created through a GetShopNameListResponse instance, the
                    // syntax Java requires for an inner, non-static class; its id "0" is what the
                    // result screen receives when all shops are chosen.
                    allShopInfo = new GetShopNameListResponse().new ShopNameInfo();
                    allShopInfo.shop_id = "0";
                    allShopInfo.shop_name = "全部店铺";
                    shopList.add(allShopInfo);
                    // Server rows follow the synthetic row, so three shops from the server become
                    // four rows, with the server's rows at positions 1 to 3.
                    shopList.addAll(response.data.rows);
                    break;
            }
        }

        @Override
        public void onFailure(JSONObject obj, int flag) {

        }

        @Override
        public void onTokenExpired(JSONObject obj, int flag) {
            // Runs the base handling first, then opens the login screen; this activity is not
            // finished here.
            super.onTokenExpired(obj, flag);
            startActivity(new Intent(ShopFinanceStaActivity.this, LoginActivity.class));
        }
    };

    //请求店铺列表
    public void requestShopList() {
        HashMap<String, String> request = NormalRequest.NormalRequest(username, password, HttpUrl.getshopnamelistUrl);
        HttpRequester.request(request, HttpUrl.getshopnamelistUrl, handler, 1, this);
    }

    //选择商铺的对话框
    public void showSelectShopDialog() {
        // Each opening inflates a fresh layout and adapter over the shared shopList; the dialog's
        // confirm and exit buttons use this activity as their listener as well.
        if (selectShopDialog == null || !selectShopDialog.isShowing()) {
            // Resets the tentative pick to the confirmed one, so picks left from a dialog closed
            // without confirming do not carry over.
            selectedIndex = confirmedIndex;
            View view = View.inflate(this, R.layout.dialog_select_shop, null);
            final ListView listView = (ListView) view.findViewById(R.id.lv_shop);
            //增加点击事件
            view.findViewById(R.id.tv_exit).setOnClickListener(this);
            view.findViewById(R.id.tv_confirm).setOnClickListener(this);
            final ShopSelectAdapter adapter = new ShopSelectAdapter(shopList);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Updates the icons on the row views currently attached to the list, then
                    // calls notifyDataSetChanged so getView redraws the rows from selectedIndex.
                    selectedIndex = position;
                    for (int i = 0; i < listView.getChildCount(); i++) {
                        ShopItemHolder holder = (ShopItemHolder) listView.getChildAt(i).getTag();
                        if (i == selectedIndex) {
                            holder.stateView.setBackgroundResource(R.mipmap.selected);
                        } else {
                            holder.stateView.setBackgroundResource(R.mipmap.select);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            });
            selectShopDialog = DialogUtil.createDialog(this, view);
            selectShopDialog.show();
        }
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_statistics:
                //判断开始时间
                if (TextUtils.isEmpty(startTimeView.getText().toString().trim())) {
                    ToastUtil.show("请选择开始时间");
                    return;
                }
                //判断结束时间
                if (TextUtils.isEmpty(endTimeView.getText().toString().trim())) {
                    ToastUtil.show("请选择结束时间");
                    return;
                }
                //判断是否选择了店铺
                if (TextUtils.isEmpty(shopNameView.getText().toString().trim())) {
                    ToastUtil.show("请选择店铺");
                    return;
                }
                //判断结束时间不能小于开始时间
                if (!isEndNotBeforeStart(endTimeView.getText().toString().trim(), startTimeView.getText().toString().trim())) {
                    ToastUtil.show("结束时间需要大于开始时间！");
                    return;
                }
                //判断统计的时间周期小于31天
                if (!isWithinRangeDays(endTimeView.getText().toString().trim(), startTimeView.getText().toString().trim())) {
                    ToastUtil.show("统计周期不能超过31天！");
                    return;
                }
                //跳转到统计结果页面
                Intent intent = new Intent(this, ShopFinanceStaResultActivity.class);
                // Adds seconds, so "yyyy-MM-dd HH:mm" is sent as "yyyy-MM-dd HH:mm:00".
                intent.putExtra("order_start_time", startTimeView.getText().toString().trim() + ":00");
                intent.putExtra("order_end_time", endTimeView.getText().toString().trim() + ":00");
                intent.putExtra("shopId", shopList.get(confirmedIndex).shop_id);
                intent.putExtra("shopName", shopList.get(confirmedIndex).shop_name);
                startActivity(intent);
                break;
            case R.id.ll_order_end_time:
                // Sets the picker's wheels from the view's current text, or from the current
                // moment when the text is empty.
                final View timepickerview1 = LayoutInflater.from(this).inflate(R.layout.timepicker, null);
                WheelTimeBuilder b1 = new WheelTimeBuilder(this);
                final WheelTimePicker endTimePicker = new WheelTimePicker(timepickerview1, showTime);
                endTimePicker.config = b1.build();
                String timeEnd = endTimeView.getText().toString();
                int yearEnd, monthOfYearEnd, dayOfMonthEnd, hourEnd, minuteEnd;
                if (TextUtils.isEmpty(timeEnd)) {
                    Calendar c = Calendar.getInstance();
                    yearEnd = c.get(Calendar.YEAR);
                    monthOfYearEnd = c.get(Calendar.MONTH);
                    dayOfMonthEnd = c.get(Calendar.DAY_OF_MONTH);
                    hourEnd = c.get(Calendar.HOUR_OF_DAY);
                    minuteEnd = c.get(Calendar.MINUTE);
                } else {
                    yearEnd = Integer.parseInt(timeEnd.split(" ")[0].split("-")[0]);
                    // Splits on the space, then on "-" and ":"; one is subtracted from the month
                    // because Calendar months start at 0, so a month field of 03 becomes 2.
                    monthOfYearEnd = Integer.parseInt(timeEnd.split(" ")[0].split("-")[1]) - 1;
                    dayOfMonthEnd = Integer.parseInt(timeEnd.split(" ")[0].split("-")[2]);
                    hourEnd = Integer.parseInt(timeEnd.split(" ")[1].split(":")[0]);
                    minuteEnd = Integer.parseInt(timeEnd.split(" ")[1].split(":")[1]);
                }
                if (showTime) {
                    endTimePicker.setTime(yearEnd, monthOfYearEnd, dayOfMonthEnd, hourEnd, minuteEnd);
                } else {
                    endTimePicker.setDate(yearEnd, monthOfYearEnd, dayOfMonthEnd);
                }
                // The picker layout is put into the dialog's window only after show(), once that
                // window exists.
                final AlertDialog dialog1 = new AlertDialog.Builder(this).create();
                dialog1.show();
                Window window = dialog1.getWindow();
                window.setContentView(timepickerview1);
                Button tvcancel1 = (Button) window.findViewById(R.id.time_cancel);
                Button tvensure1 = (Button) window.findViewById(R.id.time_ensure);
                tvcancel1.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog1.cancel();
                    }
                });
                tvensure1.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The picker's text becomes the view's text, which the parsing above and
                        // the checks in the statistics case read again, so it must keep the
                        // "yyyy-MM-dd HH:mm" shape they split and parse.
                        endTimeView.setText(endTimePicker.getTime());
                        dialog1.cancel();
                    }
                });
                break;
            case R.id.ll_order_start_time:
                // Works like the end-time case, but reads and writes startTimeView.
                final View timepickerview = LayoutInflater.from(this).inflate(R.layout.timepicker, null);
                WheelTimeBuilder b = new WheelTimeBuilder(this);
                final WheelTimePicker startTimePicker = new WheelTimePicker(timepickerview, showTime);
                startTimePicker.config = b.build();
                String time = startTimeView.getText().toString();
                int year, monthOfYear, dayOfMonth, hour, minute;
                if (TextUtils.isEmpty(time)) {
                    Calendar c = Calendar.getInstance();
                    year = c.get(Calendar.YEAR);
                    monthOfYear = c.get(Calendar.MONTH);
                    dayOfMonth = c.get(Calendar.DAY_OF_MONTH);
                    hour = c.get(Calendar.HOUR_OF_DAY);
                    minute = c.get(Calendar.MINUTE);
                } else {
                    year = Integer.parseInt(time.split(" ")[0].split("-")[0]);
                    monthOfYear = Integer.parseInt(time.split(" ")[0].split("-")[1]) - 1;
                    dayOfMonth = Integer.parseInt(time.split(" ")[0].split("-")[2]);
                    hour = Integer.parseInt(time.split(" ")[1].split(":")[0]);
                    minute = Integer.parseInt(time.split(" ")[1].split(":")[1]);
                }
                if (showTime) {
                    startTimePicker.setTime(year, monthOfYear, dayOfMonth, hour, minute);
                } else {
                    startTimePicker.setDate(year, monthOfYear, dayOfMonth);
                }
                final AlertDialog dialog = new AlertDialog.Builder(this).create();
                dialog.show();
                Window window1 = dialog.getWindow();
                window1.setContentView(timepickerview);
                Button tvcancel = (Button) window1.findViewById(R.id.time_cancel);
                Button tvensure = (Button) window1.findViewById(R.id.time_ensure);
                tvcancel.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                    }
                });
                tvensure.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        startTimeView.setText(startTimePicker.getTime());
                        dialog.cancel();
                    }
                });
                break;
            case R.id.ll_select_shop:
                // The dialog opens only once the shop list has loaded; before that the tap does
                // nothing.
                if (shopList != null && shopList.size() > 0) {
                    showSelectShopDialog();
                }
                break;
            case R.id.tv_confirm:
                //重新改变搜索的店铺
                selectShopDialog.cancel();
                //确定选择前面的商店
                if (selectedIndex != -1) {
                    shopNameView.setText(shopList.get(selectedIndex).shop_name);
                    confirmedIndex = selectedIndex;
                }
                break;
            case R.id.tv_exit:
                // Closes without touching confirmedIndex; the next opening resets selectedIndex
                // from it.
                selectShopDialog.cancel();
                break;
        }
    }

    /**
     * ListView适配器
     */
    public class ShopSelectAdapter extends BaseListAdapter {
        /**
         * The same list object the activity holds, so the rows mirror shopList as it is when
         * getView runs.
         */
        private ArrayList<GetShopNameListResponse.ShopNameInfo> shops;

        public ShopSelectAdapter(ArrayList<GetShopNameListResponse.ShopNameInfo> list) {
            super(list);
            shops = list;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            ShopItemHolder holder;
            GetShopNameListResponse.ShopNameInfo info = shops.get(position);

            // A recycled row view carries its holder in its tag, so the child views are looked up
            // only when a row is first inflated.
            if (view == null) {
                holder = new ShopItemHolder();
                view = View.inflate(ShopFinanceStaActivity.this, R.layout.item_select_shop, null);
                holder.nameView = (TextView) view.findViewById(R.id.tv_shop_name);
                holder.stateView = (ImageView) view.findViewById(R.id.iv_select_state);
                view.setTag(holder);
            } else {
                holder = (ShopItemHolder) view.getTag();
            }

            //设置名字，状态
            holder.nameView.setText(info.shop_name);

            // Reads the activity's selectedIndex on every draw, so notifyDataSetChanged is enough
            // to move the tick to another row.
            if (position == selectedIndex) {
                holder.stateView.setBackgroundResource(R.mipmap.selected);
            } else {
                holder.stateView.setBackgroundResource(R.mipmap.select);
            }

            return view;
        }
    }

    /**
     * Stored as each row view's tag, where both getView and the dialog's item-click loop read it
     * back.
     */
    public class ShopItemHolder {
        TextView nameView;
        ImageView stateView;
    }
}
