/*
 * Collects the inputs for takeout goods sales statistics (a start time, an end time and a shop),
 * checks them and opens the result screen. initData reads login values from shared preferences and
 * builds default times, midnight today and the current minute, which initView writes to the rows.
 * The shop defaults to an all-shops entry with id "0". The time rows open a wheel picker seeded
 * from the row's text, and the shop row opens a chooser for a result. The statistics button
 * validates order and span before passing the range and shop on. A bottom shop-list dialog with
 * separate pending and confirmed positions is fed by the shop-list response callback.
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
 * 外卖商品销量统计选择
 */
public class TakeOutGoodsSaleStaActivity extends BaseActivity {

    /**
     * Links the startActivityForResult call for the shop row to the branch in onActivityResult
     * that reads the chosen shop.
     */
    private static final int SHOP_SELECT_REQUEST_CODE = 1;


    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.ll_select_shop)
    LinearLayout mLlSelectShop;
    @BindView(R.id.tv_order_start_time)
    TextView tv_order_start_time;
    @BindView(R.id.tv_order_end_time)
    TextView tv_order_end_time;
    @BindView(R.id.bt_statistics)
    Button mBtStatistics;
    @BindView(R.id.tv_shop_info)
    TextView tv_shop_info;
    @BindView(R.id.ll_order_start_time)
    LinearLayout mLlOrderStartTime;
    @BindView(R.id.ll_order_end_time)
    LinearLayout mLlOrderEndTime;
    /**
     * Synthetic entry with id "0" that stands for all shops at the head of the dialog list.
     */
    private GetShopNameListResponse.ShopNameInfo allShopsInfo;
    /**
     * Backing list for the shop dialog. The same list object is handed to SelectAdapter, so
     * changes here appear on the next redraw.
     */
    private ArrayList<GetShopNameListResponse.ShopNameInfo> shopList;
    private Dialog shopDialog;
    private SharedPreferences prefs;
    /**
     * Login name and password read from shared preferences; each is an empty string when absent.
     */
    private String password;
    private String username;
    private DateFormat dateFormat;
    private String defaultStartTime;
    private String defaultEndTime;
    /**
     * Chooses which picker the time rows open: true gives year down to minute, false only year,
     * month and day.
     */
    private Boolean isTimeMode = true;

    /**
     * Role "1" hides the shop row, skips the shop check, and gets no all-shops entry in the list.
     */
    String roleType;
    /**
     * Shop whose id and name go to the result screen. It is set to all shops in initView and
     * replaced from the shop chooser's result.
     */
    private ShopNameIDBean selectedShop;


    private int selectedShopIndex = -1;//存储已选择分店在列表中的position
    private int pendingShopIndex = -1;// 待选择分店的position

    @Override
    public void initData() {
        prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        roleType = prefs.getString("role_type", "");

        shopList = new ArrayList<>();

        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat dfDefaultEnd = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // The end defaults to the current minute and the start to midnight of the same day, both
        // in "yyyy-MM-dd HH:mm" form. The pickers and the checks below parse that form, and
        // initView needs these values before it writes them to the rows.
        defaultEndTime = dfDefaultEnd.format(new Date(System.currentTimeMillis()));
        SimpleDateFormat dfDefaultStart = new SimpleDateFormat("yyyy-MM-dd");
        defaultStartTime = dfDefaultStart.format(new Date(System.currentTimeMillis())) + " 00:00";
    }


    @Override
    public void initView() {
        setContentView(R.layout.activity_takeout_order_sta);
        ButterKnife.bind(this);

        mToolbar.setTitleText("外卖销量统计");
        mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {

            }
        });

        tv_order_start_time.setText(defaultStartTime);
        tv_order_end_time.setText(defaultEndTime);

        // This default matches the all-shops entry that the list callback places at position 0.
        selectedShop = new ShopNameIDBean();
        selectedShop.id = "0";
        selectedShop.name = "全部店铺";
        tv_shop_info.setText("全部店铺");
        if ("1".equals(roleType)) {
            mLlSelectShop.setVisibility(View.GONE);
        }

    }

    /**
     * Parses both strings as "yyyy-MM-dd HH:mm" and returns true when the end is equal to or later
     * than the start, so a zero-length range passes. If parsing fails, the affected Calendar keeps
     * the current time from getInstance and the comparison uses that.
     */
    private boolean isEndTimeAfterStart(String endTimeString, String startTimeString) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Calendar endTime = Calendar.getInstance();
        Calendar startTime = Calendar.getInstance();
        try {
            endTime.setTime(formatter.parse(endTimeString));
            startTime.setTime(formatter.parse(startTimeString));
        } catch (ParseException e) {
            System.err.println("格式不正确");
        }
        int result = endTime.compareTo(startTime);
        if (result >= 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns true when the two times are fewer than 31 whole days apart, in either order. The
     * millisecond difference is divided by 86,400,000 and truncated before the absolute value is
     * taken: 30 days 23 hours gives 30 and passes, while exactly 31 days gives 31 and fails.
     */
    private boolean isWithinMonthRange(String endTimeString, String startTimeString) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date endTime = null;
        Date startTime = null;
        try {
            endTime = formatter.parse(endTimeString);
            startTime = formatter.parse(startTimeString);
        } catch (ParseException e) {
            System.err.println("格式不正确");
        }
        long diff = endTime.getTime() - startTime.getTime();
        long diffDays = Math.abs(diff / (1000 * 60 * 60 * 24));
        if (diffDays < 31) {
            return true;
        }
        return false;
    }

    /**
     * Opens the shop list as a bottom dialog; a second call while it is showing does nothing. The
     * exit and confirm labels route to this activity's onClick.
     */
    public void showShopSelectDialog() {
        if (shopDialog != null && shopDialog.isShowing()) {
            return;
        }

        // The dialog opens marked at the confirmed position. Taps change only pendingShopIndex
        // until confirm copies it over.
        pendingShopIndex = selectedShopIndex;
        View shopView = View.inflate(this, R.layout.dialog_select_shop, null);
        final ListView shopListView = (ListView) shopView.findViewById(R.id.lv_shop);
        TextView tv_exit = (TextView) shopView.findViewById(R.id.tv_exit);
        tv_exit.setOnClickListener(this);
        TextView tv_confirm = (TextView) shopView.findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(this);

        final SelectAdapter selectAdapter = new SelectAdapter(shopList);
        shopListView.setAdapter(selectAdapter);
        shopListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pendingShopIndex = position;

                // Re-marks the rows currently attached to the ListView, then notifyDataSetChanged
                // makes getView redraw the rows against pendingShopIndex.
                for (int i = 0; i < shopListView.getChildCount(); i++) {
                    ShopListHolder holder = (ShopListHolder) shopListView.getChildAt(i).getTag();
                    if (i == pendingShopIndex) {
                        holder.stateImageView.setBackgroundResource(R.mipmap.selected);
                    } else {
                        holder.stateImageView.setBackgroundResource(R.mipmap.select);
                    }
                }
                selectAdapter.notifyDataSetChanged();
            }
        });
        shopDialog = DialogUtils.BottonDialog(this, shopView);
        shopDialog.show();
    }


    /*
     * 选择的分店
     * */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Only a RESULT_OK return from the shop chooser replaces the shop; any other return
            // keeps the previous choice.
            case SHOP_SELECT_REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    // The chooser's ShopNameIDBean is read from the "info" extra, and its name
                    // becomes the shop label.
                    selectedShop = (ShopNameIDBean) data.getSerializableExtra("info");
                    tv_shop_info.setText(selectedShop.name);
                }
                break;
            default:
                break;
        }
    }


    /**
     * Handles network responses by mark, where mark 1 is the shop-name list. A failed response is
     * passed to the account-freeze handler, and a password error opens the login screen while this
     * screen stays on the back stack.
     */
    private BaseCallBack callback = new BaseCallBack() {
        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {
                case 1: {
                    GetShopNameListResponse getShopNameListResponse = new Gson().fromJson(jsonObj.toString(), GetShopNameListResponse.class);
                    // Except for role "1", the list is rebuilt with the all-shops entry first, so
                    // position 0 is that entry.
                    if(!"1".equals(roleType)){
                        shopList.clear();
                        allShopsInfo = new GetShopNameListResponse().new ShopNameInfo();
                        allShopsInfo.shop_id = "0";
                        allShopsInfo.shop_name = "全部店铺";
                        shopList.add(allShopsInfo);
                    }
                    shopList.addAll(getShopNameListResponse.data.rows);
                    // Resets the confirmed position to the first entry and shows its name,
                    // overwriting any earlier label.
                    selectedShopIndex = 0;
                    if (shopList.size() > 0) {
                        tv_shop_info.setText(shopList.get(selectedShopIndex).shop_name);
                    }
                }
                break;
            }

        }

        @Override
        public void requstJsonError(Object msg, int mark, Exception e) {
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            ActivityUtils.processingAccountFreeze(TakeOutGoodsSaleStaActivity.this, jsonObj);
        }

        @Override
        public void requestPassWordError(int mark) {
            Intent intent = new Intent(TakeOutGoodsSaleStaActivity.this, LoginActivity.class);
            startActivity(intent);
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {
        }
    };

    @Override
    @OnClick({R.id.ll_select_shop, R.id.ll_order_start_time, R.id.ll_order_end_time, R.id.bt_statistics})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_select_shop:
                Intent shopIntent = new Intent(this, SelectGroupshopActivity.class);
                // The chooser is started with type 2 and answers through onActivityResult under
                // SHOP_SELECT_REQUEST_CODE.
                shopIntent.putExtra("type", 2);
                startActivityForResult(shopIntent, SHOP_SELECT_REQUEST_CODE);
                break;
            case R.id.tv_exit:
                // Exit closes the dialog without changing selectedShopIndex.
                shopDialog.cancel();
                break;
            case R.id.tv_confirm:
                // Confirm closes the dialog, then adopts the pending position if one was set. A
                // value of -1 means no position was ever set, so the label stays as it is.
                shopDialog.cancel();

                if (pendingShopIndex != -1) {
                    selectedShopIndex = pendingShopIndex;
                    tv_shop_info.setText(shopList.get(selectedShopIndex).shop_name);
                }
                break;
            case R.id.ll_order_end_time:
                LayoutInflater inflaterEnd = LayoutInflater.from(this);
                final View timepickerendview = inflaterEnd.inflate(R.layout.timepicker, null);
                ScreenInfo screenInfoEnd = new ScreenInfo(this);
                final WheelMain wheelMainEnd = new WheelMain(timepickerendview, isTimeMode);
                wheelMainEnd.screenHeight = screenInfoEnd.getHeight();
                // Seeds the wheel by splitting the row text on space, dash and colon. The month is
                // reduced by one because Calendar months start at 0, so text month 03 gives 2.
                // Empty text falls back to the current time.
                String timeEnd = tv_order_end_time.getText().toString();
                int year, month, day, hour, minute;
                if (TextUtils.isEmpty(timeEnd)) {
                    Calendar calendar = Calendar.getInstance();
                    year = calendar.get(Calendar.YEAR);
                    month = calendar.get(Calendar.MONTH);
                    day = calendar.get(Calendar.DATE);
                    hour = calendar.get(Calendar.HOUR_OF_DAY);
                    minute = calendar.get(Calendar.MINUTE);
                } else {
                    year = Integer.parseInt(timeEnd.split(" ")[0].split("-")[0]);
                    month = Integer.parseInt(timeEnd.split(" ")[0].split("-")[1]) - 1;
                    day = Integer.parseInt(timeEnd.split(" ")[0].split("-")[2]);
                    hour = Integer.parseInt(timeEnd.split(" ")[1].split(":")[0]);
                    minute = Integer.parseInt(timeEnd.split(" ")[1].split(":")[1]);
                }
                if (isTimeMode) {
                    wheelMainEnd.initDateTimePicker(year, month, day, hour, minute);
                } else {
                    wheelMainEnd.initDatePicker(year, month, day);
                }

                AlertDialog timedialogEnd = new AlertDialog.Builder(this).create();

                // The picker view is placed in the window after show(), so the dialog's own
                // layout, created on first show, does not replace it.
                timedialogEnd.show();
                Window windowEnd = timedialogEnd.getWindow();
                windowEnd.setContentView(timepickerendview);

                final Button time_cancelEnd = (Button) windowEnd
                        .findViewById(R.id.time_cancel);
                final Button time_ensureEnd = (Button) windowEnd
                        .findViewById(R.id.time_ensure);
                time_cancelEnd.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        timedialogEnd.cancel();
                    }
                });
                time_ensureEnd.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Confirm writes the wheel's time string back to the row, where the
                        // statistics check later parses it.
                        tv_order_end_time.setText(wheelMainEnd.getTime());
                        timedialogEnd.cancel();
                    }
                });


                break;
            case R.id.ll_order_start_time:
                LayoutInflater inflater = LayoutInflater.from(this);
                final View timepickerview = inflater.inflate(R.layout.timepicker, null);
                ScreenInfo screenInfo = new ScreenInfo(this);
                // Follows the same flow as the end-time picker, but reads and writes the start
                // row.
                final WheelMain wheelMain = new WheelMain(timepickerview, isTimeMode);
                wheelMain.screenHeight = screenInfo.getHeight();
                String time = tv_order_start_time.getText().toString();
                int yearStart, monthStart, dayStart, hourStart, minuteStart;
                if (TextUtils.isEmpty(time)) {
                    Calendar calendar = Calendar.getInstance();
                    yearStart = calendar.get(Calendar.YEAR);
                    monthStart = calendar.get(Calendar.MONTH);
                    dayStart = calendar.get(Calendar.DATE);
                    hourStart = calendar.get(Calendar.HOUR_OF_DAY);
                    minuteStart = calendar.get(Calendar.MINUTE);
                } else {
                    yearStart = Integer.parseInt(time.split(" ")[0].split("-")[0]);
                    monthStart = Integer.parseInt(time.split(" ")[0].split("-")[1]) - 1;
                    dayStart = Integer.parseInt(time.split(" ")[0].split("-")[2]);
                    hourStart = Integer.parseInt(time.split(" ")[1].split(":")[0]);
                    minuteStart = Integer.parseInt(time.split(" ")[1].split(":")[1]);
                }
                if (isTimeMode) {
                    wheelMain.initDateTimePicker(yearStart, monthStart, dayStart, hourStart, minuteStart);
                } else {
                    wheelMain.initDatePicker(yearStart, monthStart, dayStart);
                }

                final AlertDialog timedialog = new AlertDialog.Builder(this).create();

                timedialog.show();
                Window window = timedialog.getWindow();
                window.setContentView(timepickerview);

                final Button time_cancel = (Button) window
                        .findViewById(R.id.time_cancel);
                final Button time_ensure = (Button) window
                        .findViewById(R.id.time_ensure);
                time_cancel.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        timedialog.cancel();
                    }
                });
                time_ensure.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        tv_order_start_time.setText(wheelMain.getTime());
                        timedialog.cancel();
                    }
                });


                break;
            case R.id.bt_statistics:


                // Checks run in order and stop at the first failure with a toast: start set, end
                // set, shop label set unless the role is "1", end not before start, and span under
                // 31 days.
                if (TextUtils.isEmpty(tv_order_start_time.getText().toString().trim())) {
                    UIUtils.showToastSafe("请选择开始时间");
                    return;
                }
                if (TextUtils.isEmpty(tv_order_end_time.getText().toString().trim())) {
                    UIUtils.showToastSafe("请选择结束时间");
                    return;
                }

                if (!"1".equals(roleType)) {
                    if (TextUtils.isEmpty(tv_shop_info.getText().toString().trim())) {
                        UIUtils.showToastSafe("请选择店铺");
                        return;
                    }
                }

                if (!isEndTimeAfterStart(tv_order_end_time.getText().toString().trim(), tv_order_start_time.getText().toString().trim())) {
                    UIUtils.showToastSafe("结束时间需要大于开始时间！");
                    return;
                }

                if (!isWithinMonthRange(tv_order_end_time.getText().toString().trim(), tv_order_start_time.getText().toString().trim())) {
                    UIUtils.showToastSafe("统计周期不能超过31天！");
                    return;
                }

                // Seconds are appended to cover whole minutes: a start of HH:mm becomes HH:mm:00
                // and an end of HH:mm becomes HH:mm:59, so the end minute is counted.
                Intent intent = new Intent(this, TakeOutGoodsSaleStaResultActivity.class);
                intent.putExtra("order_start_time", tv_order_start_time.getText().toString().trim() + ":00");
                intent.putExtra("order_end_time", tv_order_end_time.getText().toString().trim() + ":59");
                // The shop id and name come from selectedShop, not from the dialog positions.
                intent.putExtra("shopId", selectedShop.id);
                intent.putExtra("shopName", selectedShop.name);

                startActivity(intent);
                break;
        }
    }


    /**
     * 店铺列表adapter
     */
    public class SelectAdapter extends MyBaseAdapter {

        /**
         * The same list object the activity passes in; getView reads rows from it by position.
         */
        private ArrayList<GetShopNameListResponse.ShopNameInfo> shopList;

        public SelectAdapter(ArrayList<GetShopNameListResponse.ShopNameInfo> list) {
            super(list);
            shopList = list;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            GetShopNameListResponse.ShopNameInfo shopNameInfo = shopList.get(position);
            ShopListHolder holder;
            if (convertView == null) {
                holder = new ShopListHolder();
                convertView = View.inflate(TakeOutGoodsSaleStaActivity.this, R.layout.item_select_shop, null);
                holder.shopNameView = (TextView) convertView.findViewById(R.id.tv_shop_name);
                holder.stateImageView = (ImageView) convertView.findViewById(R.id.iv_select_state);
                convertView.setTag(holder);
            } else {
                holder = (ShopListHolder) convertView.getTag();
            }

            holder.shopNameView.setText(shopNameInfo.shop_name);

            if (position == pendingShopIndex) {
                holder.stateImageView.setBackgroundResource(R.mipmap.selected);
            } else {
                holder.stateImageView.setBackgroundResource(R.mipmap.select);
            }
            return convertView;
        }

    }

    /**
     * Caches a row's name and state views in the row's tag, so getView and the item-click loop
     * need no lookups.
     */
    public class ShopListHolder {
        TextView shopNameView;
        ImageView stateImageView;
    }


}
