/*
 * Lets the user pick a start time, an end time and an errand category, checks them, and opens
 * ErrandFeeStaResultActivity with that range and category. initView depends on initData having run
 * first, because it reads startOfDay, nowTime and errandList, which initData sets. initData also
 * sends the list request, and its callback refills errandList behind a fixed first entry with id
 * "0". The category dialog tracks pendingIndex and copies it to selectedIndex only when the
 * confirm view is clicked. Clicks from the bound layouts and from the dialog's own views all go
 * through the one onClick switch.
 */
package com.velnora.lewaimai.shop.function.statistics.errandStatic;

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
import com.velnora.lewaimai.shop.bean.NormalRequest;
import com.velnora.lewaimai.shop.bean.shop.GetErrandListResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.DialogUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;
import com.velnora.lewaimai.shop.widget.wheeltime.ScreenInfo;
import com.velnora.lewaimai.shop.widget.wheeltime.WheelMain;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

public class ErrandFeeStaActivity extends BaseActivity {
    /**
     * Mark passed to OkhttpUtils and checked in requestSuccess to tell the errand-list response
     * apart.
     */
    private static final int REQUEST_ERRAND_LIST = 1;
    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.tv_order_start_time)
    TextView tv_order_start_time;
    @BindView(R.id.ll_order_start_time)
    LinearLayout mLlOrderStartTime;
    @BindView(R.id.tv_order_end_time)
    TextView tv_order_end_time;
    @BindView(R.id.ll_order_end_time)
    LinearLayout mLlOrderEndTime;
    @BindView(R.id.tv_errand_info)
    TextView tv_errand_info;
    @BindView(R.id.ll_select_errand)
    LinearLayout mLlSelectErrand;
    @BindView(R.id.bt_statistics)
    Button mBtStatistics;
    /**
     * Read from shared preferences in getData and sent with the list request through
     * NormalRequest.
     */
    private String username;
    private String password;


    /**
     * Makes both pickers use initDateTimePicker rather than initDatePicker; the time texts are
     * later parsed as "yyyy-MM-dd HH:mm", which needs the hour and minute part.
     */
    private Boolean showTime = true;

    /**
     * The category bottom dialog, kept so showSelectDialog can refuse to open a second one and the
     * exit and confirm clicks can cancel it.
     */
    private Dialog dialog;
    /**
     * Index into errandList of the confirmed category; 0 is the fixed first entry, so the index is
     * valid even before the list response arrives.
     */
    private int selectedIndex = 0;
    /**
     * Row ticked in the open dialog but not yet confirmed; reset to selectedIndex each time the
     * dialog opens, so closing with exit discards it.
     */
    private int pendingIndex = -1;
    private ArrayList<GetErrandListResponse.ErrandInfo> errandList;
    private SelectAdapter selectAdapter;
    private SharedPreferences preferences;

    /**
     * Reassigned between two patterns in initData and ends holding "yyyy-MM-dd".
     */
    private DateFormat dateFormat;

    private void getData() {
        preferences = BaseApplication.getSharedPrefs();
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");
        // This pattern is replaced twice in initData right after getData returns.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");


    }

    /**
     * Returns true when endTime is at or after startTime, so equal times pass. Both strings must be
     * "yyyy-MM-dd HH:mm". If parsing fails, the calendars keep the current time, and the result
     * depends on which string failed.
     */
    private boolean isEndAfterStart(String endTime, String startTime) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();
        try {
            c1.setTime(df.parse(endTime));
            c2.setTime(df.parse(startTime));
        } catch (ParseException e) {
            System.err.println("格式不正确");
        }
        // Calendar.compareTo orders by instant, so equal minutes give 0 and count as valid.
        int result = c1.compareTo(c2);

        if (result >= 0)
            return true;
        else
            return false;
    }

    /**
     * Returns true when the two "yyyy-MM-dd HH:mm" times lie less than 31 whole days apart in
     * either direction; e.g. 00:00 on day 1 to 23:59 on day 31 of a month is 30 days 23:59, which
     * truncates to 30 and passes, while one day more gives 31 and fails.
     */
    private boolean isWithinMonth(String endTime, String startTime) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date d1 = null;
        Date d2 = null;
        try {
            d1 = df.parse(endTime);
            d2 = df.parse(startTime);
        } catch (ParseException e) {
            System.err.println("格式不正确");
        }
        long diff = d1.getTime() - d2.getTime();
        // 1000 * 60 * 60 * 24 is 86,400,000 ms per day and fits in an int; the long division drops
        // any part day.
        long days = diff / (1000 * 60 * 60 * 24);
        // Math.abs lets the arguments come in either order, though onClick only calls this after
        // isEndAfterStart has passed.
        if (Math.abs(days) < 31)
            return true;
        else return false;

    }

    /**
     * Sends the errand-list request tagged with REQUEST_ERRAND_LIST; the result arrives in
     * callback.requestSuccess, which rebuilds errandList.
     */
    public void requestErrandList() {
        HashMap<String, String> hashMap = NormalRequest.NormalRequest(username, password, HttpUrl.getErrandList);
        OkhttpUtils.getInstance().excuteOnUiThread(10, hashMap, HttpUrl.getErrandList, callback, REQUEST_ERRAND_LIST, this);
    }

    /**
     * Both are "yyyy-MM-dd HH:mm" texts set in initData, the current minute and midnight of the
     * same day, which initView shows as the default range.
     */
    private String nowTime;
    private String startOfDay;

    /**
     * 选择跑腿分类dialog
     */
    public void showSelectDialog() {
        // A second tap while the dialog is open does nothing.
        if (dialog != null && dialog.isShowing()) {
            return;
        }

        // The dialog starts with the confirmed category ticked.
        this.pendingIndex = this.selectedIndex;
        View rootView = View.inflate(this, R.layout.dialog_select_errand, null);
        final ListView listView = (ListView) rootView.findViewById(R.id.lv_shop);
        TextView exit = (TextView) rootView.findViewById(R.id.tv_exit);
        // Exit and confirm are handled by the activity's onClick under tv_exit and tv_confirm.
        exit.setOnClickListener(this);
        TextView confirm = (TextView) rootView.findViewById(R.id.tv_confirm);
        confirm.setOnClickListener(this);
        final SelectAdapter adapter = new SelectAdapter(errandList);
        listView.setAdapter(adapter);
        // Kept so a list response arriving while the dialog is open can refresh it.
        selectAdapter = adapter;
        listView.setOnItemClickListener(new ListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the pending choice changes here; selectedIndex waits for the confirm click.
                pendingIndex = position;
                for (int i = 0; i < listView.getChildCount(); i++) {
                    ShopListHolder shopListHolder = (ShopListHolder) listView.getChildAt(i).getTag();
                    if (i == pendingIndex) {
                        shopListHolder.stateIcon.setBackgroundResource(R.mipmap.selected);
                    } else {
                        shopListHolder.stateIcon.setBackgroundResource(R.mipmap.select);
                    }
                }
                // Makes getView redraw every row, ticking only the row whose position equals
                // pendingIndex.
                adapter.notifyDataSetChanged();
            }
        });

        dialog = DialogUtils.BottonDialog(this, rootView);
        dialog.show();
    }

    /**
     * Shows each category title with a tick icon that getView sets from the activity's
     * pendingIndex.
     */
    public class SelectAdapter extends MyBaseAdapter {

        private ArrayList<GetErrandListResponse.ErrandInfo> errands;

        public SelectAdapter(ArrayList<GetErrandListResponse.ErrandInfo> errands) {
            super(errands);
            this.errands = errands;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            GetErrandListResponse.ErrandInfo item = errands.get(position);
            ShopListHolder shopListHolder = null;
            // A new row is inflated only when none is recycled; the holder stored as its tag saves
            // the view lookups on reuse.
            if (convertView == null) {
                shopListHolder = new ShopListHolder();
                convertView = View.inflate(ErrandFeeStaActivity.this, R.layout.item_select_shop, null);
                shopListHolder.shopName = (TextView) convertView.findViewById(R.id.tv_shop_name);
                shopListHolder.stateIcon = (ImageView) convertView.findViewById(R.id.iv_select_state);
                convertView.setTag(shopListHolder);
            } else {
                shopListHolder = (ShopListHolder) convertView.getTag();
            }
            shopListHolder.shopName.setText(item.title);

            if (position == pendingIndex) {
                shopListHolder.stateIcon.setBackgroundResource(R.mipmap.selected);
            } else {
                shopListHolder.stateIcon.setBackgroundResource(R.mipmap.select);
            }
            return convertView;
        }
    }

    /**
     * Stored as the tag of each row view and read back both in getView and in the item-click loop.
     */
    public class ShopListHolder {
        TextView shopName;
        ImageView stateIcon;
    }

    private BaseCallBack callback = new BaseCallBack() {


        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }

        @Override
        public void requestSuccess(JSONObject jsonObject, int mark) {
            if (mark == REQUEST_ERRAND_LIST) {
                GetErrandListResponse response = new Gson().fromJson(jsonObject.toString(), GetErrandListResponse.class);
                // Clearing and re-adding the fixed entry keeps index 0 the "0" id entry, so server
                // rows start at index 1 and selectedIndex 0 stays valid.
                errandList.clear();
                GetErrandListResponse.ErrandInfo errandInfo = new GetErrandListResponse().new ErrandInfo();
                errandInfo.id = "0";
                errandInfo.title = "全部分类";
                errandList.add(errandInfo);
                errandList.addAll(response.data.rows);
                // Null until the dialog has been opened once.
                if (selectAdapter != null) {
                    selectAdapter.notifyDataSetChanged();
                }
            }
        }

        @Override
        public void requestFailed(JSONObject jsonObject, int mark) {
            // The error body is handed to ActivityUtils.processingAccountFreeze.
            ActivityUtils.processingAccountFreeze(ErrandFeeStaActivity.this, jsonObject);

        }

        @Override
        public void requestPassWordError(int mark) {
            // A password error sends the user to LoginActivity.
            startActivity(new Intent(ErrandFeeStaActivity.this, LoginActivity.class));
        }

        @Override
        public void requstJsonError(Object response, int mark, Exception exception) {

        }
    };

    @Override
    public void initData() {
        // Must come before requestErrandList, which sends the username and password getData reads.
        getData();
        // Created before the request so both the callback and initView have a list to fill.
        errandList = new ArrayList<>();
        requestErrandList();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date dt = new Date(System.currentTimeMillis());
        nowTime = dateFormat.format(dt);
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // E.g. if the time now is 14:05, nowTime ends in "14:05" and startOfDay is the same date
        // followed by " 00:00".
        startOfDay = dateFormat.format(dt) + " 00:00";

    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_errand_order_sta);
        ButterKnife.bind(this);
        mToolbar.setTitleText("跑腿营业额统计");
        mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {

            }
        });
        tv_order_start_time.setText(startOfDay);
        tv_order_end_time.setText(nowTime);
        // Adds the fixed entry so tv_errand_info has text and index 0 exists before the list
        // response arrives.
        errandList.clear();
        GetErrandListResponse.ErrandInfo errandInfo = new GetErrandListResponse().new ErrandInfo();
        errandInfo.id = "0";
        errandInfo.title = "全部分类";
        errandList.add(errandInfo);
        tv_errand_info.setText(errandList.get(selectedIndex).title);


    }

    @Override
    @OnClick({R.id.ll_order_end_time, R.id.ll_order_start_time, R.id.ll_select_errand, R.id.bt_statistics})
    public void onClick(View v) {
        int year;
        int month;
        int day;
        int hour;
        int minute;
        switch (v.getId()) {
            case R.id.ll_order_start_time:
                LayoutInflater inflater = LayoutInflater.from(this);
                final View timepickerview = inflater.inflate(R.layout.timepicker, null);
                ScreenInfo screenInfo = new ScreenInfo(this);
                final WheelMain wheelMain = new WheelMain(timepickerview, showTime);
                wheelMain.screenheight = screenInfo.getHeight();
                // The current text seeds the picker; if it is empty the picker starts at the
                // present time.
                String time = tv_order_start_time.getText().toString();
                Calendar calendar = Calendar.getInstance();
                if (TextUtils.isEmpty(time)) {
                    year = calendar.get(Calendar.YEAR);
                    month = calendar.get(Calendar.MONTH);
                    day = calendar.get(Calendar.DAY_OF_MONTH);
                    hour = calendar.get(Calendar.HOUR_OF_DAY);
                    minute = calendar.get(Calendar.MINUTE);
                } else {
                    // Splits "yyyy-MM-dd HH:mm" on the space, "-" and ":"; the month is lowered by
                    // one to match Calendar's zero-based months, e.g. "...-03-15 09:30" gives
                    // month 2, day 15, hour 9, minute 30.
                    year = Integer.parseInt(time.split(" ")[0].split("-")[0]);
                    month = Integer.parseInt(time.split(" ")[0].split("-")[1]) - 1;
                    day = Integer.parseInt(time.split(" ")[0].split("-")[2]);
                    hour = Integer.parseInt(time.split(" ")[1].split(":")[0]);
                    minute = Integer.parseInt(time.split(" ")[1].split(":")[1]);
                }
                if (showTime) {
                    wheelMain.initDateTimePicker(year, month, day, hour, minute);
                } else {
                    wheelMain.initDatePicker(year, month, day);
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                final AlertDialog alertDialog = builder.create();
                // The dialog is shown before its window's content is set to the picker view, which
                // then fills the dialog.
                alertDialog.show();
                Window window = alertDialog.getWindow();
                window.setContentView(timepickerview);
                Button cancelBtn = (Button) window.findViewById(R.id.time_cancel);
                Button ensureBtn = (Button) window.findViewById(R.id.time_ensure);

                cancelBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.cancel();
                    }
                });

                ensureBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The picked time becomes the new start; the parsing above and the checks
                        // on the statistics button read it back in "yyyy-MM-dd HH:mm" form.
                        tv_order_start_time.setText(wheelMain.getTime());
                        alertDialog.cancel();
                    }
                });
                break;
            // Same steps as the start-time case, but reading and writing tv_order_end_time.
            case R.id.ll_order_end_time:
                LayoutInflater inflater1 = LayoutInflater.from(this);
                final View timepickerview1 = inflater1.inflate(R.layout.timepicker, null);
                ScreenInfo screenInfo1 = new ScreenInfo(this);
                final WheelMain wheelMain1 = new WheelMain(timepickerview1, showTime);
                wheelMain1.screenheight = screenInfo1.getHeight();
                String time1 = tv_order_end_time.getText().toString();
                Calendar calendar1 = Calendar.getInstance();
                if (TextUtils.isEmpty(time1)) {
                    year = calendar1.get(Calendar.YEAR);
                    month = calendar1.get(Calendar.MONTH);
                    day = calendar1.get(Calendar.DAY_OF_MONTH);
                    hour = calendar1.get(Calendar.HOUR_OF_DAY);
                    minute = calendar1.get(Calendar.MINUTE);
                } else {
                    year = Integer.parseInt(time1.split(" ")[0].split("-")[0]);
                    month = Integer.parseInt(time1.split(" ")[0].split("-")[1]) - 1;
                    day = Integer.parseInt(time1.split(" ")[0].split("-")[2]);
                    hour = Integer.parseInt(time1.split(" ")[1].split(":")[0]);
                    minute = Integer.parseInt(time1.split(" ")[1].split(":")[1]);
                }
                if (showTime) {
                    wheelMain1.initDateTimePicker(year, month, day, hour, minute);
                } else {
                    wheelMain1.initDatePicker(year, month, day);
                }
                AlertDialog.Builder dialog1 = new AlertDialog.Builder(this);
                final AlertDialog alertDialog1 = dialog1.create();
                alertDialog1.show();
                Window window1 = alertDialog1.getWindow();
                window1.setContentView(timepickerview1);
                Button cancelBtn1 = (Button) window1.findViewById(R.id.time_cancel);
                Button ensureBtn1 = (Button) window1.findViewById(R.id.time_ensure);

                cancelBtn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog1.cancel();
                    }
                });

                ensureBtn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tv_order_end_time.setText(wheelMain1.getTime());
                        alertDialog1.cancel();
                    }
                });
                break;
            case R.id.ll_select_errand:
                // initView adds one entry, so after it runs the list is never empty here.
                if (errandList != null && errandList.size() > 0) {
                    showSelectDialog();
                }
                break;
            case R.id.bt_statistics:
                // Checks run in order and only the first failure shows a toast; the result screen
                // opens only when all of them pass.
                if (TextUtils.isEmpty(tv_order_start_time.getText().toString().trim())) {
                    UIUtils.showToastSafe("请选择开始时间");
                } else if (TextUtils.isEmpty(tv_order_end_time.getText().toString().trim())) {
                    UIUtils.showToastSafe("请选择结束时间");
                } else if (TextUtils.isEmpty(tv_errand_info.getText().toString().trim())) {
                    UIUtils.showToastSafe("请选择跑腿分类");


                } else if (!isEndAfterStart(tv_order_end_time.getText().toString().trim(), tv_order_start_time.getText().toString().trim())) {
                    // Reached when the end is earlier than the start; equal times pass.
                    UIUtils.showToastSafe("结束时间需要大于开始时间！");
                } else if (!isWithinMonth(tv_order_end_time.getText().toString().trim(), tv_order_start_time.getText().toString().trim())) {
                    UIUtils.showToastSafe("统计周期不能超过31天！");
                } else {
                    Intent intent = new Intent(this, ErrandFeeStaResultActivity.class);
                    // Seconds are appended so the whole end minute is included, e.g. start "...
                    // 00:00" becomes "... 00:00:00" and end "... 14:05" becomes "... 14:05:59".
                    intent.putExtra("order_start_time", tv_order_start_time.getText().toString().trim() + ":00");
                    intent.putExtra("order_end_time", tv_order_end_time.getText().toString().trim() + ":" + 59);
                    // Id "0" is sent for the fixed first entry.
                    intent.putExtra("errandId", errandList.get(selectedIndex).id);
                    intent.putExtra("errandTitle", errandList.get(selectedIndex).title);
                    startActivity(intent);
                }
                break;
            case R.id.tv_exit:
                // Exit drops pendingIndex; the next open resets it from selectedIndex.
                dialog.cancel();
                break;
            case R.id.tv_confirm:
                dialog.cancel();
                // pendingIndex was set to selectedIndex when the dialog opened, so confirming
                // without tapping a row keeps the current choice.
                selectedIndex = pendingIndex;
                tv_errand_info.setText(errandList.get(selectedIndex).title);
                break;

            default:
                break;
        }
    }
}
