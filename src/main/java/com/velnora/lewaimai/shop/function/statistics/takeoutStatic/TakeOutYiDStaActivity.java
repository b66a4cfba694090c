/*
 * Lets the user pick a start time, an end time and a shop, checks the choice, and opens
 * TakeOutYiDStaResultActivity with it. initData works out the default range (today from 00:00 up
 * to now). initView writes that range into the two time text views and defaults the shop to "全部店铺"
 * with id "0". The text views hold the current selection: the wheel pickers write them, and the
 * statistics button reads them back and parses them with the "yyyy-MM-dd HH:mm" pattern. A second
 * shop-picking path pairs showShopDialog and SelectAdapter with shopList, which requestCallback
 * fills, and tracks the pending and confirmed choices in selectedShopIndex and confirmedShopIndex.
 */
package com.velnora.lewaimai.shop.function.statistics.takeoutStatic;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.base.MyBaseAdapter;
import com.velnora.lewaimai.shop.bean.groupbuy.ShopNameIDBean;
import com.velnora.lewaimai.shop.bean.shop.GetShopNameListResponse;
import com.velnora.lewaimai.shop.function.groupbuy.SelectGroupshopActivity;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.DialogUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;
import com.velnora.lewaimai.shop.widget.wheeltime.ScreenInfo;
import com.velnora.lewaimai.shop.widget.wheeltime.WheelMain;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 外卖统计
 */
public class TakeOutYiDStaActivity extends BaseActivity {
    /**
     * These fields are bound by ButterKnife.bind in initView, so they are null until initView
     * runs; the two time text views hold strings in the form "yyyy-MM-dd HH:mm".
     */
    @BindView(R.id.toolbar)                             CustomToolbar mToolbar;
    @BindView(R.id.tv_order_start_time)                 TextView tv_order_start_time;
    @BindView(R.id.ll_order_start_time)                 LinearLayout mLlOrderStartTime;
    @BindView(R.id.tv_order_end_time)                   TextView tv_order_end_time;
    @BindView(R.id.ll_order_end_time)                   LinearLayout mLlOrderEndTime;
    @BindView(R.id.tv_shop_info)                        TextView tv_shop_info;
    @BindView(R.id.ll_select_shop)                      LinearLayout mLlSelectShop;
    @BindView(R.id.bt_statistics)                       Button mBtStatistics;
    /**
     * Chooses the picker mode: true seeds the wheel with date plus hour and minute, false seeds it
     * with the date only.
     */
    private Boolean wheelShowTime = true;
    /**
     * Holds the shop whose id and name go to the result screen; it starts as id "0" and is
     * replaced by the picker result in onActivityResult.
     */
    private ShopNameIDBean selectedShop;
    private Dialog shopDialog;
    private GetShopNameListResponse.ShopNameInfo allShopsInfo;
    /**
     * Rows for the shop dialog; requestCallback rebuilds it with the "all shops" entry first, so
     * index 0 is always that entry after a load.
     */
    private ArrayList<GetShopNameListResponse.ShopNameInfo> shopList;
    /**
     * Request code that onActivityResult checks to tell the shop picker's reply apart from other
     * results.
     */
    private int selectShopRequestCode = 1;
    private String username;//用户名
    private String password;//密码
    private SharedPreferences prefs; //存储和读取配置信息
    private DateFormat dateFormat;



    @Override
    public void initData() {
        prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        shopList = new ArrayList<>();
        // Example: at 14:30, defaultStartTime is today's date plus " 00:00" and defaultEndTime is
        // today's date plus " 14:30", both matching the pattern the submit checks parse.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date1 = new Date(System.currentTimeMillis());
        String startTime = new SimpleDateFormat("yyyy-MM-dd").format(date1);
        defaultEndTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date1);
        defaultStartTime = startTime + " 00:00";
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_takeout_sale_sta);
        // Must follow setContentView, because the bind lookups search the layout that was just
        // set.
        ButterKnife.bind(this);
        mToolbar.setTitleText("外卖应得金额统计");
        mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {

            }
        });
        // Relies on initData having already set defaultStartTime and defaultEndTime; otherwise
        // these views would show null strings.
        tv_order_start_time.setText(defaultStartTime);
        tv_order_end_time.setText(defaultEndTime);
        // Id "0" is the same id requestCallback gives its "all shops" entry, so the default and
        // that list entry stand for the same choice.
        selectedShop = new ShopNameIDBean();
        selectedShop.id = "0";
        selectedShop.name = "全部店铺";
        tv_shop_info.setText("全部店铺");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to the shop-picker request replaces the shop; a cancelled pick
        // keeps the previous selection.
        if (requestCode == selectShopRequestCode) {
            if (resultCode == RESULT_OK) {
                selectedShop = (ShopNameIDBean) data.getSerializableExtra("info");
                tv_shop_info.setText(selectedShop.name);
            }
        }
    }

    @OnClick({R.id.ll_order_start_time, R.id.ll_order_end_time, R.id.ll_select_shop, R.id.bt_statistics})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_order_start_time:
                /**
                 * 弹出框选择开始时间
                 */
                final View timepickerview = LayoutInflater.from(this).inflate(R.layout.timepicker, null);
                ScreenInfo screenInfo = new ScreenInfo(this);
                final WheelMain wheelMain = new WheelMain(timepickerview, wheelShowTime);
                wheelMain.screenHeight = screenInfo.getHeight();

                int year;
                int month;
                int day;
                int hour;
                int minute;

                // Seeds the wheel from the current text, split into a date part and a time part;
                // for example "…-03-15 09:05" gives month 2 (Calendar months start at 0), day 15,
                // hour 9, minute 5.
                String startString = tv_order_start_time.getText().toString();

                if (TextUtils.isEmpty(startString)) {

                    // Empty text falls back to the current time; Calendar.MONTH is already
                    // zero-based here, so no subtraction is needed.
                    Calendar cal = Calendar.getInstance();

                    year = cal.get(Calendar.YEAR);
                    month = cal.get(Calendar.MONTH);
                    day = cal.get(Calendar.DATE);

                    hour = cal.get(Calendar.HOUR_OF_DAY);
                    minute = cal.get(Calendar.MINUTE);
                } else {

                    year = Integer.parseInt(startString.split(" ")[0].split("-")[0]);
                    month = Integer.parseInt(startString.split(" ")[0].split("-")[1]) - 1;
                    day = Integer.parseInt(startString.split(" ")[0].split("-")[2]);

                    hour = Integer.parseInt(startString.split(" ")[1].split(":")[0]);
                    minute = Integer.parseInt(startString.split(" ")[1].split(":")[1]);
                }

                if (wheelShowTime) {
                    wheelMain.initDateTimePicker(year, month, day, hour, minute);
                } else {
                    wheelMain.initDatePicker(year, month, day);
                }

                // The dialog is shown first, and its window content is then replaced by the picker
                // layout, so the two buttons are looked up in that window.
                final AlertDialog dialog = new AlertDialog.Builder(this).create();
                dialog.show();
                Window window = dialog.getWindow();
                window.setContentView(timepickerview);
                Button time_cancel = (Button) window.findViewById(R.id.time_cancel);
                Button time_ensure = (Button) window.findViewById(R.id.time_ensure);
                time_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                    }
                });

                time_ensure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Whatever getTime returns is parsed later by the submit checks with
                        // "yyyy-MM-dd HH:mm", so the picker's output has to keep that shape.
                        tv_order_start_time.setText(wheelMain.getTime());

                        dialog.cancel();
                    }
                });
                break;
            case R.id.ll_order_end_time:
                /**
                 * 弹出框选择结束时间
                 */
                final View endtimepickerview = LayoutInflater.from(this).inflate(R.layout.timepicker, null);
                // Same flow as the start picker, but it reads from and writes to
                // tv_order_end_time.
                ScreenInfo endscreenInfo = new ScreenInfo(this);
                final WheelMain endwheelMain = new WheelMain(endtimepickerview, wheelShowTime);
                endwheelMain.screenHeight = endscreenInfo.getHeight();

                int endyear;
                int endmonth;
                int endday;
                int endhour;
                int endminute;

                String endString = tv_order_end_time.getText().toString();

                if (TextUtils.isEmpty(endString)) {

                    Calendar cal = Calendar.getInstance();

                    endyear = cal.get(Calendar.YEAR);
                    endmonth = cal.get(Calendar.MONTH);
                    endday = cal.get(Calendar.DATE);

                    endhour = cal.get(Calendar.HOUR_OF_DAY);
                    endminute = cal.get(Calendar.MINUTE);
                } else {

                    endyear = Integer.parseInt(endString.split(" ")[0].split("-")[0]);
                    endmonth = Integer.parseInt(endString.split(" ")[0].split("-")[1]) - 1;
                    endday = Integer.parseInt(endString.split(" ")[0].split("-")[2]);

                    endhour = Integer.parseInt(endString.split(" ")[1].split(":")[0]);
                    endminute = Integer.parseInt(endString.split(" ")[1].split(":")[1]);
                }

                if (wheelShowTime) {
                    endwheelMain.initDateTimePicker(endyear, endmonth, endday, endhour, endminute);
                } else {
                    endwheelMain.initDatePicker(endyear, endmonth, endday);
                }

                final AlertDialog enddialog = new AlertDialog.Builder(this).create();
                enddialog.show();
                Window endwindow = enddialog.getWindow();
                endwindow.setContentView(endtimepickerview);
                Button endtime_cancel = (Button) endwindow.findViewById(R.id.time_cancel);
                Button endtime_ensure = (Button) endwindow.findViewById(R.id.time_ensure);
                endtime_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        enddialog.cancel();
                    }
                });

                endtime_ensure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tv_order_end_time.setText(endwheelMain.getTime());

                        enddialog.cancel();
                    }
                });
                break;
            case R.id.ll_select_shop:
                Intent pickShopIntent = new Intent(this, SelectGroupshopActivity.class);
                // The shop picker is opened with extra "type" 2 and replies through
                // onActivityResult with a serializable "info" extra.
                pickShopIntent.putExtra("type", 2);
                startActivityForResult(pickShopIntent, selectShopRequestCode);
                break;
            case R.id.bt_statistics:
                // Checks run in order and stop at the first failure, which shows one toast and
                // sends nothing.
                if (TextUtils.isEmpty(tv_order_start_time.getText().toString().trim())){
                    UIUtils.showToastSafe("请选择开始时间");
                    return;
                }
                if (TextUtils.isEmpty(tv_order_end_time.getText().toString().trim())){
                    UIUtils.showToastSafe("请选择结束时间");
                    return;
                }
                if (TextUtils.isEmpty(tv_shop_info.getText().toString().trim())){
                    UIUtils.showToastSafe("请选择店铺");
                    return;
                }
                // The arguments are passed end first, then start, to match the helper's parameter
                // order.
                if (!isEndAfterStart(tv_order_end_time.getText().toString().trim(), tv_order_start_time.getText().toString().trim())) {
                    UIUtils.showToastSafe("结束时间需要大于开始时间！");
                    return;
                }

                if (!isWithinMonthRange(tv_order_end_time.getText().toString().trim(), tv_order_start_time.getText().toString().trim())) {
                    UIUtils.showToastSafe("统计周期不能超过31天！");
                    return;
                }
                Intent intent = new Intent(this, TakeOutYiDStaResultActivity.class);
                // Seconds are appended so the range covers whole minutes: a start of "… 09:05"
                // becomes "… 09:05:00" and an end of "… 14:30" becomes "… 14:30:59".
                intent.putExtra("order_start_time", tv_order_start_time.getText().toString().trim() + ":00");
                intent.putExtra("order_end_time", tv_order_end_time.getText().toString().trim() + ":59");
                intent.putExtra("shopId",selectedShop.id);
                intent.putExtra("shopName",selectedShop.name);
                startActivity(intent);
                break;
            // tv_confirm and tv_exit belong to the shop dialog, which registers this activity as
            // their click listener; confirm stores the pending index as confirmed and shows that
            // shop's name, and -1 means no row was tapped.
            case R.id.tv_confirm:
                shopDialog.cancel();
                if (selectedShopIndex != -1) {
                    confirmedShopIndex = selectedShopIndex;
                    tv_shop_info.setText(shopList.get(selectedShopIndex).shop_name);
                }
                break;
            case R.id.tv_exit:
                shopDialog.cancel();
                break;
            default:
        }
    }

    /**
     * 判断结束时间是否大于开始时间
     *
     * @param endTimeString   结束时间
     * @param startTimeString 开始时间
     * @return 开始时间在前面 true;结束时间在前面 false
     */
    private boolean isEndAfterStart(String endTimeString, String startTimeString) {
        // Both strings are parsed to minute precision and compared as calendars, so equal times
        // count as valid; for example "… 10:00" against "… 10:00" returns true.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Calendar c_end = Calendar.getInstance();
        Calendar c_start = Calendar.getInstance();
        try {
            c_end.setTime(df.parse(endTimeString));
            c_start.setTime(df.parse(startTimeString));
        } catch (ParseException e) {
            System.err.println("格式不正确");
        }
        int result = c_end.compareTo(c_start);
      return result >= 0 ? true : false;

    }
    /**
     * Divides the millisecond gap down to whole days with integer division, which drops any
     * remainder, then compares the absolute value: 30 days and 23 hours gives 30 and passes,
     * exactly 31 days gives 31 and fails.
     */
    private boolean isWithinMonthRange(String endTimeString, String startTimeString) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date c_end=null;
        Date c_start=null;
        try {
            c_end=df.parse(endTimeString);
            c_start=df.parse(startTimeString);
        } catch (ParseException e) {
            System.err.println("格式不正确");
        }
        long quot = c_end.getTime() - c_start.getTime();
        quot = quot / 1000 / 60 / 60 / 24;
        return Math.abs(quot) < 31;
    }

    /**
     * Returns early if the dialog is already open. It then resets the pending index to the
     * confirmed one, so a choice made before closing with exit is dropped next time.
     */
    public void showShopDialog() {
        if (shopDialog != null && shopDialog.isShowing())
            return;
        selectedShopIndex = confirmedShopIndex;
        View view = View.inflate(this, R.layout.dialog_select_shop, null);
        final ListView lv_shop = (ListView) view.findViewById(R.id.lv_shop);
        TextView tv_exit = (TextView) view.findViewById(R.id.tv_exit);
        TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);

        tv_exit.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
        final SelectAdapter adapter = new SelectAdapter(shopList);
        lv_shop.setAdapter(adapter);
        // A tap records the pending index, updates the icons of the rows now on screen, and then
        // asks the adapter to redraw, whose getView compares against the same index.
        lv_shop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedShopIndex = position;
                for (int i = 0; i < lv_shop.getChildCount(); i++) {
                    ShopListHolder holder = (ShopListHolder) lv_shop.getChildAt(i).getTag();
                    if (i == selectedShopIndex) {
                        holder.selectStateView.setBackgroundResource(R.mipmap.selected);
                    } else {
                        holder.selectStateView.setBackgroundResource(R.mipmap.select);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
        // The dialog is kept in shopDialog so the confirm and exit clicks in onClick can cancel
        // it.
        shopDialog = DialogUtils.BottonDialog(TakeOutYiDStaActivity.this, view);
        shopDialog.show();
    }
    /**
     * Reuses recycled row views through the holder stored as their tag, and picks the selected or
     * plain icon by comparing each position with the activity's selectedShopIndex.
     */
    public class SelectAdapter extends MyBaseAdapter {
        private ArrayList<GetShopNameListResponse.ShopNameInfo> shopItems;

        public SelectAdapter(ArrayList<GetShopNameListResponse.ShopNameInfo> items) {
            super(items);
            shopItems = items;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            GetShopNameListResponse.ShopNameInfo info = shopItems.get(position);
            ShopListHolder holder = null;
            View v = null;
            if (convertView == null) {
                holder = new ShopListHolder();
                v = View.inflate(TakeOutYiDStaActivity.this, R.layout.item_select_shop, null);
                holder.shopNameView = (TextView) v.findViewById(R.id.tv_shop_name);
                holder.selectStateView = (ImageView) v.findViewById(R.id.iv_select_state);
                v.setTag(holder);
            } else {
                v = convertView;
                holder = (ShopListHolder) v.getTag();
            }
            holder.shopNameView.setText(info.shop_name);
            if (position == selectedShopIndex) {
                holder.selectStateView.setBackgroundResource(R.mipmap.selected);
            } else {
                holder.selectStateView.setBackgroundResource(R.mipmap.select);
            }
            return v;
        }
    }




    /**
     * Stored as each row view's tag so the adapter and the item-click listener can reach the row's
     * name and icon without searching for them again.
     */
    public class ShopListHolder {
        TextView shopNameView;
        ImageView selectStateView;
    }

    /**
     * -1 means no shop row chosen; confirmedShopIndex changes only when the dialog's confirm is
     * clicked.
     */
    private int confirmedShopIndex = -1;
    private int selectedShopIndex = -1;
    //默认时间
    private String defaultEndTime;
    private String defaultStartTime;

    /**
     * Handles responses tagged by mark. For mark 1 it rebuilds shopList from the JSON; a password
     * error opens LoginActivity; a failure passes the JSON to
     * ActivityUtils.processingAccountFreeze.
     */
    private BaseCallBack requestCallback = new BaseCallBack() {
        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {
                case 1:
                    GetShopNameListResponse shopNameListEntity = new Gson().fromJson(jsonObj.toString(), GetShopNameListResponse.class);
                    shopList.clear();
                    // ShopNameInfo is created through an outer GetShopNameListResponse instance,
                    // the form Java requires for an inner, non-static class.
                    allShopsInfo = new GetShopNameListResponse().new ShopNameInfo();
                    allShopsInfo.shop_id = "0";
                    allShopsInfo.shop_name = "全部店铺";
                    shopList.add(allShopsInfo);
                    shopList.addAll(shopNameListEntity.data.rows);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void requestPassWordError(int mark) {
            Intent i = new Intent(TakeOutYiDStaActivity.this,
                    LoginActivity.class);
            startActivity(i);
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            ActivityUtils.processingAccountFreeze(TakeOutYiDStaActivity.this, jsonObj);
        }

        @Override
        public void requstJsonError(Object requestArgments, int mark, Exception e) {

        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }
    };
}
