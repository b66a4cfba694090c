/*
 * Lets the user pick a start time, an end time and a courier, checks that range, and then opens
 * ErrandDeliveryOrderStaResultActivity with those values as extras. initData reads the stored
 * credentials, starts the courier list request and builds today's default range. initView shows
 * that range and seeds the list with an "all couriers" entry whose id is "0"; when the response
 * arrives, the callback rebuilds the list. The courier dialog filters that list by name. It tracks
 * the ticked courier both by row position and by id, and confirming turns these into courierId and
 * courierName, which the statistics button sends.
 */
package com.velnora.lewaimai.shop.function.statistics.errandStatic;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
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
import com.velnora.lewaimai.shop.bean.couriermanage.GetDeliveryListResponse;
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

public class ErrandDeliveryOrderStaActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.ll_order_start_time)
    LinearLayout mLlOrderStartTime;
    @BindView(R.id.tv_order_start_time)
    TextView tv_order_start_time;
    @BindView(R.id.ll_order_end_time)
    LinearLayout mLlOrderEndTime;
    @BindView(R.id.tv_order_end_time)
    TextView tv_order_end_time;
    @BindView(R.id.ll_select_errand)
    LinearLayout mLlSelectErrand;
    @BindView(R.id.tv_errand_info)
    TextView tv_errand_info;
    @BindView(R.id.bt_statistics)
    Button mBtStatistics;
    /**
     * Only set here, so both time pickers always open in date-and-time mode rather than date-only
     * mode.
     */
    private Boolean showTime = true;
    private String currentTime;
    private String todayStart;
    private DateFormat dateFormat;
    private String username;
    private String password;
    private SharedPreferences preferences;
    /**
     * Mark sent with the courier request and checked in requestSuccess, so only that response
     * rebuilds the courier list.
     */
    private static final int REQUEST_DELIVERY_LIST = 1;
    /**
     * Full courier list, with the "all couriers" entry (id "0") placed first by initView and by
     * each successful load; the dialog copies its rows from here.
     */
    private ArrayList<GetDeliveryListResponse.DeliveryList> deliveryList;

    @Override
    public void initData() {
        preferences = BaseApplication.getSharedPrefs();
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");
        deliveryList = new ArrayList<>();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // The request runs asynchronously; its result reaches callback later, after the time
        // strings below are already set.
        loadDeliveryList();
        // Both strings use the minute format that the validators parse; at 14:07 the range becomes
        // today 00:00 to today 14:07.
        currentTime = (new SimpleDateFormat("yyyy-MM-dd HH:mm")).format(new Date(System.currentTimeMillis()));
        todayStart = (new SimpleDateFormat("yyyy-MM-dd")).format(new Date(System.currentTimeMillis())) + " 00:00";
    }

    @Override
    public void initView() {
        // Reads todayStart, currentTime and deliveryList, so initData must have run first.
        setContentView(R.layout.activity_errand_delivery_fee_sta);
        ButterKnife.bind(this);
        mToolbar.setTitleText("配送员订单统计");
        mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {

            }
        });

        tv_order_start_time.setText(todayStart);
        tv_order_end_time.setText(currentTime);

        // Seeding the list lets the dialog open before the network answers; selectedIndex is still
        // 0 here, so the label shows "all couriers".
        deliveryList.clear();
        GetDeliveryListResponse getDeliveryList = new GetDeliveryListResponse();
        GetDeliveryListResponse.DeliveryList all = getDeliveryList.new DeliveryList();
        all.id="0";
        all.name="全部配送员";
        deliveryList.add(all);
        tv_errand_info.setText(deliveryList.get(selectedIndex).name);//默认是全部配送员

    }

    public void loadDeliveryList() {
        // Builds the request parameters from the stored credentials; the reply comes back to
        // callback tagged REQUEST_DELIVERY_LIST.
        HashMap<String, String> map = NormalRequest.NormalDeleteRequest(username, password, HttpUrl.getcourierUrl, "1");
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.getcourierUrl, callback, REQUEST_DELIVERY_LIST, this);
    }

    private BaseCallBack callback = new BaseCallBack() {
        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // Failure replies are passed on to the shared account-freeze handling.
            ActivityUtils.processingAccountFreeze(ErrandDeliveryOrderStaActivity.this, jsonObj);
        }

        @Override
        public void requestPassWordError(int mark) {
            // A credential error sends the user to the login screen.
            startActivity(new Intent(ErrandDeliveryOrderStaActivity.this, LoginActivity.class));
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            if (mark == REQUEST_DELIVERY_LIST) {
                Gson gson = new Gson();
                GetDeliveryListResponse getDeliveryListResponse = gson.fromJson(jsonObj.toString(), GetDeliveryListResponse.class);

                // The list is rebuilt with "all couriers" at index 0 and the server rows after it.
                // courierId and courierName are also reset to "all", so a courier confirmed
                // earlier is dropped.
                deliveryList.clear();
                GetDeliveryListResponse getDeliveryList = new GetDeliveryListResponse();
                GetDeliveryListResponse.DeliveryList all = getDeliveryList.new DeliveryList();
                all.id="0";
                all.name="全部配送员";
                courierId="0";
                courierName="全部配送员";
                deliveryList.add(all);
                deliveryList.addAll(getDeliveryListResponse.data.rows);

            }
        }

        @Override
        public void requstJsonError(Object json, int mark, Exception e) {

        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }
    };

    /**
     * compareTo returns 0 for equal times, so a start and end in the same minute count as valid.
     */
    private boolean isEndAfterStart(String endTime, String startTime) {
        SimpleDateFormat dfs = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Calendar end = Calendar.getInstance();
        Calendar begin = Calendar.getInstance();
        try {
            end.setTime(dfs.parse(endTime));
            begin.setTime(dfs.parse(startTime));
        } catch (ParseException e) {
            System.err.println("格式不正确");
        }
        int result = end.compareTo(begin);
        if (result < 0) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Compares whole days: diff divided by one day in milliseconds truncates. So 30 days and 23
     * hours gives 30 and passes, while exactly 31 days gives 31 and fails.
     */
    private boolean isWithinMonthRange(String endTime,String startTime) {
        DateFormat df = new SimpleDateFormat
                ("yyyy-MM-dd HH:mm");
        //日期格式化对象

        java.util.Date firstDate = null;
        java.util.Date secondDate  = null;
        try {
            firstDate = df.parse(endTime);
            secondDate = df.parse(startTime);
        } catch (ParseException e) {
            System.err.println("格式不正确");
        }
        //将日期字符串转换成Date对象

        long diff = firstDate.getTime() - secondDate.getTime();
        //两个Date对象做减法返回的是相差毫秒数

        int day = 24*60*60*1000;
        long val = diff/ day;
        //将得到的毫秒数转换成天数
        if (Math.abs(val) < 31) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    @OnClick({R.id.ll_order_start_time, R.id.ll_order_end_time, R.id.ll_select_errand, R.id.bt_statistics})
    public void onClick(View view) {
        // The four bound views reach this method through @OnClick, and the dialog's confirm and
        // exit views reach it through setOnClickListener(this).
        switch (view.getId()) {
            case R.id.ll_order_start_time:
                final View view1 = LayoutInflater.from(this).inflate(R.layout.timepicker, null);
                ScreenInfo screenInfo = new ScreenInfo(this);
                final WheelMain wheelMain = new WheelMain(view1, showTime);
                wheelMain.screenHeight = screenInfo.getHeight();
                // Expects "yyyy-MM-dd HH:mm". A date part ending in -03-05 with time 14:30 gives
                // month 2, day 5, hour 14, minute 30. Empty text falls back to the current time.
                String time = tv_order_start_time.getText().toString();
                Calendar calendar = Calendar.getInstance();
                int year;
                int month;
                int day;
                int hour;
                int minute;
                if (TextUtils.isEmpty(time)) {
                    year = calendar.get(Calendar.YEAR);
                    month = calendar.get(Calendar.MONTH);
                    day = calendar.get(Calendar.DATE);
                    hour = calendar.get(Calendar.HOUR_OF_DAY);
                    minute = calendar.get(Calendar.MINUTE);
                } else {
                    year = Integer.parseInt(time.split(" ")[0].split("-")[0]);
                    // Calendar months start at 0, so the printed month is reduced by one.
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
                final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
                // The custom layout is set only after show(), since showing the dialog installs
                // its default content, which would replace a view set earlier.
                alertDialog.show();
                Window window = alertDialog.getWindow();
                window.setContentView(view1);
                Button timeCancel = (Button) window.findViewById(R.id.time_cancel);
                Button timeEnsure = (Button) window.findViewById(R.id.time_ensure);
                timeCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.cancel();
                    }
                });
                timeEnsure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the ensure button writes the picked time back; cancel leaves the
                        // text unchanged.
                        tv_order_start_time.setText(wheelMain.getTime());
                        alertDialog.cancel();
                    }
                });
                break;
            case R.id.ll_order_end_time:
                final View view2 = LayoutInflater.from(this).inflate(R.layout.timepicker, null);
                ScreenInfo screenInfo2 = new ScreenInfo(this);
                final WheelMain wheelMain2 = new WheelMain(view2, showTime);
                wheelMain2.screenHeight = screenInfo2.getHeight();
                String time2 = tv_order_end_time.getText().toString();
                Calendar calendar2 = Calendar.getInstance();
                int year2;
                int month2;
                int day2;
                int hour2;
                int minute2;
                if (TextUtils.isEmpty(time2)) {
                    year2 = calendar2.get(Calendar.YEAR);
                    month2 = calendar2.get(Calendar.MONTH);
                    day2 = calendar2.get(Calendar.DATE);
                    hour2 = calendar2.get(Calendar.HOUR_OF_DAY);
                    minute2 = calendar2.get(Calendar.MINUTE);
                } else {
                    year2 = Integer.parseInt(time2.split(" ")[0].split("-")[0]);
                    month2 = Integer.parseInt(time2.split(" ")[0].split("-")[1]) - 1;
                    day2 = Integer.parseInt(time2.split(" ")[0].split("-")[2]);
                    hour2 = Integer.parseInt(time2.split(" ")[1].split(":")[0]);
                    minute2 = Integer.parseInt(time2.split(" ")[1].split(":")[1]);
                }

                if (showTime) {
                    wheelMain2.initDateTimePicker(year2, month2, day2, hour2, minute2);
                } else {
                    wheelMain2.initDatePicker(year2, month2, day2);
                }
                final AlertDialog alertDialog2 = new AlertDialog.Builder(this).create();
                alertDialog2.show();
                Window window2 = alertDialog2.getWindow();
                window2.setContentView(view2);
                Button timeCancel2 = (Button) window2.findViewById(R.id.time_cancel);
                Button timeEnsure2 = (Button) window2.findViewById(R.id.time_ensure);
                timeCancel2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog2.cancel();
                    }
                });
                timeEnsure2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tv_order_end_time.setText(wheelMain2.getTime());
                        alertDialog2.cancel();
                    }
                });
                break;
            case R.id.ll_select_errand:
                // The dialog opens only when there is at least one courier entry to show.
                if (deliveryList != null && deliveryList.size() > 0) {
                    showDeliverymanDialog();
                }
                break;
            case R.id.bt_statistics:
                // Checks run in order, and the first failure shows its toast and stops. So a
                // reversed range reports the order error, not the 31-day limit.
                if (TextUtils.isEmpty(tv_order_start_time.getText().toString().trim())) {
                    UIUtils.showToastSafe("请选择开始时间");
                } else if (TextUtils.isEmpty(tv_order_end_time.getText().toString().trim())) {
                    UIUtils.showToastSafe("请选择结束时间");
                }  else if(TextUtils.isEmpty(tv_errand_info.getText().toString().trim())) {
                    UIUtils.showToastSafe("请选择配送员");
                } else if (!isEndAfterStart(tv_order_end_time.getText().toString().trim(), tv_order_start_time.getText().toString().trim())) {
                    UIUtils.showToastSafe("结束时间需要大于开始时间！");
                } else if(!isWithinMonthRange(tv_order_end_time.getText().toString().trim(),tv_order_start_time.getText().toString().trim())){
                    UIUtils.showToastSafe("统计周期不能超过31天！");
                }else {
                    Intent intent = new Intent(this, ErrandDeliveryOrderStaResultActivity.class);
                    // Seconds are added so the range covers whole minutes: the start gets ":00"
                    // and the end gets ":59", which includes the final minute.
                    intent.putExtra("order_start_time", tv_order_start_time.getText().toString().trim() + ":00");
                    intent.putExtra("order_end_time", tv_order_end_time.getText().toString().trim() + ":59");
                    // If no courier has been confirmed yet, "all couriers" is sent.
                    if (!TextUtils.isEmpty(courierId)) {
                        intent.putExtra("courierId", courierId);
                        intent.putExtra("courierName", courierName);
                    }else{
                        intent.putExtra("courierId", "0");
                        intent.putExtra("courierName", "全部配送员");
                    }
                    startActivity(intent);
                }
                break;
            // Confirm first uses the row clicked in the current filter view. If no row position is
            // valid, it looks up dialogSelectedId in the full list and falls back to "all
            // couriers" when nothing matches.
            case R.id.tv_confirm:
                deliverymanDialog.cancel();
                if (selectedDialogPosition != -1) {
                    courierName = filteredList.get(selectedDialogPosition).name;
                    courierId = filteredList.get(selectedDialogPosition).id;
                } else {
                    courierName = "全部配送员";
                    courierId = "0";
                    for (GetDeliveryListResponse.DeliveryList courier : deliveryList) {
                        if (TextUtils.equals(dialogSelectedId, courier.id)) {
                            courierName = courier.name;
                            courierId = courier.id;
                            break;
                        }
                    }
                }
                // Only confirm changes courierId and courierName; exit just closes the dialog, so
                // a tick made in the dialog without confirming is dropped.
                tv_errand_info.setText(courierName);
                break;
            case R.id.tv_exit:
                deliverymanDialog.cancel();
                break;
        }
    }

    private SelectAdapter selectAdapter;
    /**
     * The adapter holds this same list object. Filtering must clear and refill it in place, then
     * notify the adapter; assigning a new list would leave the rows stale.
     */
    private ArrayList<GetDeliveryListResponse.DeliveryList> filteredList = new ArrayList<>();
    private Dialog deliverymanDialog;
    /**
     * Stays empty until the first successful load or a confirm; the statistics button sends "0" in
     * that case.
     */
    private String courierName="";
    private String courierId="";
    /**
     * Does nothing while a dialog is already showing; otherwise it builds a fresh dialog from the
     * current courier list each time.
     */
    public void showDeliverymanDialog() {
        if (deliverymanDialog != null && deliverymanDialog.isShowing()) {

        } else {
            // The tick starts from the confirmed courier, so reopening the dialog shows the last
            // confirmed choice rather than an unconfirmed click.
            dialogSelectedId=courierId;
            View view = View.inflate(this, R.layout.dialog_show_select_deliveryman, null);
            ((TextView) view.findViewById(R.id.tv_dialog_name)).setText("选择配送员");
            ListView lv_shop = (ListView) view.findViewById(R.id.lv_diliveryman);
            EditText et_search = (EditText) view.findViewById(R.id.et_search);
            ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
            et_search.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Clearing the text by typing hides the close icon and restores all rows.
                    if (TextUtils.isEmpty(et_search.getText().toString())) {
                        iv_close.setVisibility(View.GONE);
                        selectedDialogPosition = -1;
                        filteredList.clear();
                        filteredList.addAll(deliveryList);
                        selectAdapter.notifyDataSetChanged();
                    } else {
                        iv_close.setVisibility(View.VISIBLE);
                        // Any earlier position is dropped, because it may no longer point to the
                        // same row after filtering; confirm then keeps the ticked courier by id.
                        selectedDialogPosition = -1;
                        filteredList.clear();
                        for (int j = 0; j < deliveryList.size(); j++) {
                            // Case-sensitive substring match on the name; the "all couriers" entry
                            // stays in the list only if its own name contains the query.
                            if (deliveryList.get(j).name.contains(et_search.getText().toString())) {
                                filteredList.add(deliveryList.get(j));
                            }
                        }
                        selectAdapter.notifyDataSetChanged();
                    }

                }
            });

            // Clearing the search box also fires afterTextChanged, which performs the same reset
            // of the list and the position.
            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    et_search.setText("");
                    iv_close.setVisibility(View.GONE);
                    selectedDialogPosition = -1;
                    filteredList.clear();
                    filteredList.addAll(deliveryList);
                    selectAdapter.notifyDataSetChanged();
                }
            });

            ViewGroup.LayoutParams layoutParams = lv_shop.getLayoutParams();
            // Sizes the list to the screen height minus 300 dp, so the search box and buttons stay
            // visible.
            layoutParams.height = Resources.getSystem().getDisplayMetrics().heightPixels - UIUtils.dip2px(300);
            lv_shop.setLayoutParams(layoutParams);

            ((TextView) view.findViewById(R.id.tv_exit)).setOnClickListener(this);
            ((TextView) view.findViewById(R.id.tv_confirm)).setOnClickListener(this);
            filteredList.clear();
            filteredList.addAll(deliveryList);
            selectedDialogPosition = -1;
            // Finds the row of the confirmed courier, or leaves -1 when none matches, such as when
            // courierId is still empty.
            for (int j = 0; j < filteredList.size(); j++) {
                if (filteredList.get(j).id.equals(courierId)) {
                    selectedDialogPosition = j;
                }
            }
            selectAdapter = new SelectAdapter(filteredList);
            lv_shop.setAdapter(selectAdapter);
            lv_shop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Stores both the position, for confirm, and the id, which the adapter uses to
                    // draw the tick and which still holds after the list is filtered.
                    selectedDialogPosition = position;
                    dialogSelectedId=filteredList.get(position).id;
                    selectAdapter.notifyDataSetChanged();
                }
            });

            deliverymanDialog = DialogUtils.BottonDialog(this, view);
            deliverymanDialog.show();
        }
    }

    /**
     * Draws each courier row with its name, a marker for deleted accounts, and a tick for the
     * chosen id.
     */
    public class SelectAdapter extends MyBaseAdapter {
        private ArrayList<GetDeliveryListResponse.DeliveryList> deliverymen;

        public SelectAdapter(ArrayList<GetDeliveryListResponse.DeliveryList> datas) {
            super(datas);
            deliverymen = datas;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            GetDeliveryListResponse.DeliveryList deliveryman = deliverymen.get(position);
            ShopListHolder viewholder;
            if (convertView == null) {
                viewholder = new ShopListHolder();
                convertView = View.inflate(ErrandDeliveryOrderStaActivity.this, R.layout.item_select_shop, null);
                viewholder.nameView = (TextView) convertView.findViewById(R.id.tv_shop_name);
                viewholder.stateView = (ImageView) convertView.findViewById(R.id.iv_select_state);
                convertView.setTag(viewholder);
            } else {
                viewholder = (ShopListHolder) convertView.getTag();
            }
            // Rows are reused, so the plain name and the unselected icon are reset on every call
            // before the marker and tick are applied.
            viewholder.nameView.setText(deliveryman.name);
            // Only an is_delete value of "1" adds the suffix; an empty or other value shows the
            // plain name.
            if (!TextUtils.isEmpty(deliveryman.is_delete) && deliveryman.is_delete.equals("1")) {
                String name = deliveryman.name + "（账号已删除）";
                SpannableString spannableString = new SpannableString(name);
                ForegroundColorSpan nameColor = new ForegroundColorSpan(Color.parseColor("#ff484848"));
                ForegroundColorSpan deleteColor = new ForegroundColorSpan(Color.parseColor("#ffff4b4b"));
                // For a three-character name, the first span covers 0 to 3 and the second covers
                // from 3 to the end, which colours only the suffix.
                spannableString.setSpan(nameColor, 0, deliveryman.name.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(deleteColor, deliveryman.name.length(), name.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                viewholder.nameView.setText(spannableString);
            }

            viewholder.stateView.setBackgroundResource(R.mipmap.select);
            //动态设置已选中
            if (!TextUtils.isEmpty(dialogSelectedId)) {
                // The tick is matched by id, not by position, so it follows the courier through
                // filtering.
                if (deliveryman.id.equals(dialogSelectedId)) {
                    viewholder.stateView.setBackgroundResource(R.mipmap.selected);//选中
                }
            }
            return convertView;
        }
    }

    /**
     * Only read by initView, while it still holds 0, to show the first list entry.
     */
    private int selectedIndex = 0;
    private int lastSelectedIndex = -1;
    /**
     * Index into filteredList of the last row clicked, or -1 when it has been reset by filtering,
     * clearing or opening the dialog.
     */
    private int selectedDialogPosition = -1;
    /**
     * Id of the courier ticked in the open dialog; it is reset to courierId each time the dialog
     * opens.
     */
    private String dialogSelectedId = "0";

    /**
     * Caches a row's name and icon views in its tag so reused rows skip findViewById.
     */
    public class ShopListHolder {
        TextView nameView;
        ImageView stateView;
    }
}
