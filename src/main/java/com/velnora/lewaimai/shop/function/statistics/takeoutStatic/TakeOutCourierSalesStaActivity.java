/*
 * Collects a time range and a courier, checks them, and opens the takeout courier sales result
 * screen with them. initData reads the saved credentials, requests the courier list and builds the
 * default range from today 00:00 to now, which initView writes into the time labels. When the
 * courier request succeeds, the callback fills courierList with an "all couriers" entry (ID "0")
 * first. The selection dialog filters courierList into filteredCourierList and tracks a tapped row
 * (selectedPosition) and a ticked ID (pendingCourierId); confirm turns these into the confirmed
 * name and ID. The statistics button validates the range and passes times with seconds appended,
 * along with the confirmed courier.
 */
package com.velnora.lewaimai.shop.function.statistics.takeoutStatic;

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

public class TakeOutCourierSalesStaActivity extends BaseActivity {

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
    @BindView(R.id.tv_errand_name)
    TextView tv_errand_name;
    @BindView(R.id.ll_select_courier)
    LinearLayout mLlSelectCourier;
    @BindView(R.id.bt_statistics)
    Button mBtStatistics;
    /**
     * Source of the stored login; the username and password read from it are sent with the courier
     * list request.
     */
    private SharedPreferences preferences;
    private String username;
    private String password;
    /**
     * Every courier from the last successful response, with the "all couriers" entry at index 0.
     * The dialog filters from it and confirm searches it by ID.
     */
    private ArrayList<GetDeliveryListResponse.DeliveryList> courierList;
    /**
     * Passed with the courier request and checked in requestSuccess to recognise that response.
     */
    private static final int REQUEST_COURIER_LIST = 1;
    private DateFormat dateFormat;
    /**
     * Current time to the minute in "yyyy-MM-dd HH:mm" form, used as the initial end label.
     */
    private String defaultEndTime;
    /**
     * Today's date plus " 00:00"; at 14:05 the defaults cover 00:00 to 14:05 of the same day.
     */
    private String defaultStartTime;

    /**
     * Returns true when the first argument is at or after the second; equal times count as valid.
     * The statistics button passes the end time first and the start time second.
     */
    private boolean isEndAfterStart(String endTime, String beginTime) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Calendar calEnd = Calendar.getInstance();
        Calendar calBegin = Calendar.getInstance();

        try {
            calEnd.setTime(df.parse(endTime));
            calBegin.setTime(df.parse(beginTime));
        } catch (ParseException e) {
            System.err.println("格式不正确");
        }

        // compareTo is negative only when the end is strictly earlier, so two equal times return 0
        // and pass.
        int result = calEnd.compareTo(calBegin);

        if (result < 0) //开始时间 > 结束时间
            return false;
        return true;
    }

    /**
     * Returns true when the two times are less than 31 whole days apart, in either order, because
     * the difference is made absolute.
     */
    private boolean isWithinMonthRange(String endTime, String beginTime) {
        Boolean flag = false;
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date endDate = null;
        Date beginDate = null;
        try {
            endDate = df.parse(endTime);
            beginDate = df.parse(beginTime);
        } catch (ParseException e) {
            System.err.println("格式不正确");
        }

        // Millisecond difference between the two parsed times; it is negative when the first
        // argument is earlier.
        long result = (endDate.getTime() - beginDate.getTime());
        // Divides by 86,400,000 ms per day, and long division drops the partial day. A
        // 30-day-23-hour span gives 30 (passes), while exactly 31 days gives 31 (rejected).
        result = Math.abs(result / (1000 * 60 * 60 * 24));

        if (result < 31) {
            flag = true;
        }
        return flag;
    }

    @Override
    public void initData() {
        preferences = BaseApplication.getSharedPrefs();
        // Empty string is the default when nothing is stored.
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");
        courierList = new ArrayList<>();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Starts the request here; courierList stays empty until requestSuccess runs, so the
        // courier row ignores taps before then.
        loadCourierList();
        defaultEndTime = new SimpleDateFormat("yyyy-MM-dd HH:mm")
                .format(new Date(System.currentTimeMillis()));
        defaultStartTime = new SimpleDateFormat("yyyy-MM-dd")
                .format(new Date(System.currentTimeMillis())) + " 00:00";
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_takeout_courier_order_sta);
        ButterKnife.bind(this);
        mToolbar.setTitleText("外卖配送员营业额统计");
        // Back closes the screen; the menu callback does nothing.
        mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {

            }
        });
        // These label texts are what the pickers parse as their starting value and what the
        // statistics checks read.
        tv_order_start_time.setText(defaultStartTime);
        tv_order_end_time.setText(defaultEndTime);
    }

    public void loadCourierList() {
        HashMap<String, String> params = NormalRequest.NormalDeleteRequest(username, password, HttpUrl.getcourierUrl, "1");
        // The response is delivered to requestCallback tagged with REQUEST_COURIER_LIST.
        OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.getcourierUrl, requestCallback, REQUEST_COURIER_LIST, this);
    }

    /**
     * Confirmed courier shown in tv_errand_name and sent on statistics. It is empty until the list
     * loads, then set to "0" and "全部配送员".
     */
    private String selectedCourierName = "";
    private String selectedCourierId = "";
    /**
     * Kept so a second tap is ignored while it shows, and so confirm and exit can cancel it.
     */
    private Dialog selectDialog;
    private SelectAdapter courierAdapter;
    /**
     * The one list instance the adapter renders; it is cleared and refilled in place so the
     * adapter keeps seeing the current rows.
     */
    private ArrayList<GetDeliveryListResponse.DeliveryList> filteredCourierList = new ArrayList<>();

    public void showCourierDialog() {
        // Prevents stacking a second dialog over an open one.
        if (selectDialog != null && selectDialog.isShowing()) {
            return;
        }
        // 每次打开选择框时从当前已确认 ID 初始化临时选中项
        pendingCourierId = selectedCourierId;
        // No row is tapped yet in this session; confirm then falls back to pendingCourierId.
        selectedPosition = -1;
        // A fresh view is inflated on each opening, so the search box always starts empty.
        View view = View.inflate(this, R.layout.dialog_show_select_deliveryman, null);
        TextView tv_dialog_name = (TextView) view.findViewById(R.id.tv_dialog_name);
        tv_dialog_name.setText("选择配送员");
        ListView lv_diliveryman = (ListView) view.findViewById(R.id.lv_diliveryman);
        EditText searchView = (EditText) view.findViewById(R.id.et_search);
        final ImageView clearview = (ImageView) view.findViewById(R.id.iv_close);
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // A non-empty query rebuilds the filtered list with a case-sensitive substring match
            // on the name. Clearing the text by hand hides the clear icon and restores the full
            // list.
            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(searchView.getText().toString())) {
                    clearview.setVisibility(View.GONE);
                    selectedPosition = -1;
                    filteredCourierList.clear();
                    filteredCourierList.addAll(courierList);
                    courierAdapter.notifyDataSetChanged();
                } else {
                    clearview.setVisibility(View.VISIBLE);
                    selectedPosition = -1;
                    filteredCourierList.clear();
                    for (int i = 0; i < courierList.size(); i++) {
                        if (courierList.get(i).name.contains(searchView.getText().toString())) {
                            filteredCourierList.add(courierList.get(i));
                        }
                    }

                    courierAdapter.notifyDataSetChanged();
                }
            }
        });

        // Restores the full list and drops the index, so confirming now picks the ticked courier
        // by ID unless a row is tapped again.
        clearview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchView.setText("");
                clearview.setVisibility(View.GONE);
                selectedPosition = -1;
                filteredCourierList.clear();
                filteredCourierList.addAll(courierList);
                courierAdapter.notifyDataSetChanged();
            }
        });
        // List height is the screen height minus 300dp in pixels. If 300dp is 900 px on a 1920 px
        // screen, the list gets 1020 px.
        ViewGroup.LayoutParams params = lv_diliveryman.getLayoutParams();
        int height = Resources.getSystem().getDisplayMetrics().heightPixels;
        params.height = height - UIUtils.dip2px(300);
        lv_diliveryman.setLayoutParams(params);
        TextView tv_exit = (TextView) view.findViewById(R.id.tv_exit);
        TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        // Both buttons route to this activity's onClick, handled by the tv_exit and tv_confirm
        // cases.
        tv_exit.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
        // Resets to the full list before building the adapter, so a filter left from an earlier
        // session does not carry over.
        filteredCourierList.clear();
        filteredCourierList.addAll(this.courierList);
        courierAdapter = new SelectAdapter(filteredCourierList);
        lv_diliveryman.setAdapter(courierAdapter);
        lv_diliveryman.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes filteredCourierList, which is what the list shows. The
                // pending ID moves the tick in getView.
                selectedPosition = position;
                pendingCourierId = filteredCourierList.get(position).id;
                courierAdapter.notifyDataSetChanged();
            }
        });
        selectDialog = DialogUtils.BottonDialog(this, view);
        selectDialog.show();
    }

    @OnClick({R.id.ll_order_start_time, R.id.ll_order_end_time, R.id.ll_select_courier, R.id.bt_statistics})
    @Override
    public void onClick(View view) {
        // Shared by both picker cases, which fill them from the label or from the current time.
        int year;
        int month;
        int day;
        int hour;
        int minute;
        switch (view.getId()) {
            case R.id.ll_order_start_time:
                LayoutInflater factoryOne = LayoutInflater.from(this);
                final View timepickerviewOne = factoryOne.inflate(
                        R.layout.timepicker, null);
                ScreenInfo screenInfoOne = new ScreenInfo(this);
                final WheelMain wheelMainOne = new WheelMain(timepickerviewOne,
                        use24HourFormat);
                wheelMainOne.screenHeight = screenInfoOne.getHeight();
                // An empty label falls back to the current time. Otherwise the text is split as
                // "yyyy-MM-dd HH:mm".
                String timeOne = tv_order_start_time.getText().toString();
                if (TextUtils.isEmpty(timeOne)) {
                    Calendar calendarOne = Calendar.getInstance();
                    year = calendarOne.get(Calendar.YEAR);
                    month = calendarOne.get(Calendar.MONTH);
                    day = calendarOne.get(Calendar.DATE);
                    hour = calendarOne.get(Calendar.HOUR_OF_DAY);
                    minute = calendarOne.get(Calendar.MINUTE);
                } else {
                    year = Integer.parseInt(timeOne.split(" ")[0].split("-")[0]);// 年
                    // Calendar months are zero-based, so a label month of 03 becomes 2.
                    month = Integer.parseInt(timeOne.split(" ")[0].split("-")[1]) - 1;
                    day = Integer.parseInt(timeOne.split(" ")[0].split("-")[2]);
                    hour = Integer.parseInt(timeOne.split(" ")[1].split(":")[0]);
                    minute = Integer.parseInt(timeOne.split(" ")[1].split(":")[1]);
                }

                // use24HourFormat starts TRUE and nothing here changes it, so the date-and-time
                // wheel is set up.
                if (use24HourFormat) {
                    wheelMainOne.initDateTimePicker(year, month, day, hour, minute);
                } else {
                    wheelMainOne.initDatePicker(year, month, day);
                }


                // The dialog is shown first. Its window content is then replaced with the picker
                // layout, and the buttons are looked up in that window.
                AlertDialog dialogOne = new AlertDialog.Builder(this).create();
                dialogOne.show();
                Window windowOne = dialogOne.getWindow();
                windowOne.setContentView(timepickerviewOne);
                Button time_cancel_one = (Button) windowOne
                        .findViewById(R.id.time_cancel);
                Button time_ensure_one = (Button) windowOne
                        .findViewById(R.id.time_ensure);
                time_cancel_one.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialogOne.cancel();
                    }
                });
                time_ensure_one.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                            // The label is later parsed with the pattern "yyyy-MM-dd HH:mm" by the
                            // range checks, so the picker's text must match that form.
                            tv_order_start_time.setText(wheelMainOne
                                    .getTime());
                        dialogOne.cancel();

                    }
                });
                break;
            // Same flow as the start picker, but reading and writing the end label.
            case R.id.ll_order_end_time:
                LayoutInflater factoryTwo = LayoutInflater.from(this);
                final View timepickerviewTwo = factoryTwo.inflate(
                        R.layout.timepicker, null);
                ScreenInfo screenInfoTwo = new ScreenInfo(this);
                final WheelMain wheelMainTwo = new WheelMain(timepickerviewTwo,
                        use24HourFormat);
                wheelMainTwo.screenHeight = screenInfoTwo.getHeight();
                String timeTwo = tv_order_end_time.getText().toString();
                if (TextUtils.isEmpty(timeTwo)) {
                    Calendar calendarTwo = Calendar.getInstance();
                    year = calendarTwo.get(Calendar.YEAR);
                    month = calendarTwo.get(Calendar.MONTH);
                    day = calendarTwo.get(Calendar.DATE);
                    hour = calendarTwo.get(Calendar.HOUR_OF_DAY);
                    minute = calendarTwo.get(Calendar.MINUTE);
                } else {
                    year = Integer.parseInt(timeTwo.split(" ")[0].split("-")[0]);// 年
                    month = Integer.parseInt(timeTwo.split(" ")[0].split("-")[1]) - 1;
                    day = Integer.parseInt(timeTwo.split(" ")[0].split("-")[2]);
                    hour = Integer.parseInt(timeTwo.split(" ")[1].split(":")[0]);
                    minute = Integer.parseInt(timeTwo.split(" ")[1].split(":")[1]);
                }

                if (use24HourFormat) {
                    wheelMainTwo.initDateTimePicker(year, month, day, hour, minute);
                } else {
                    wheelMainTwo.initDatePicker(year, month, day);
                }
                AlertDialog dialogTwo = new AlertDialog.Builder(this).create();
                dialogTwo.show();
                Window windowTwo = dialogTwo.getWindow();
                windowTwo.setContentView(timepickerviewTwo);
                Button time_cancel_two = (Button) windowTwo
                        .findViewById(R.id.time_cancel);
                Button time_ensure_two = (Button) windowTwo
                        .findViewById(R.id.time_ensure);
                time_cancel_two.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialogTwo.cancel();
                    }
                });
                time_ensure_two.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                            tv_order_end_time.setText(wheelMainTwo
                                    .getTime());
                        dialogTwo.cancel();
                    }
                });
                break;
            case R.id.ll_select_courier:
                // With an empty list (before the response or after a failure) the tap does
                // nothing.
                if (courierList == null || courierList.size() <= 0) {

                } else {
                    showCourierDialog();
                }
                break;
            case R.id.tv_confirm:
                selectDialog.cancel();
                // With no row tapped, confirm keeps the ticked courier by ID, falling back to
                // "all couriers" (ID "0") when no courier matches it.
                if (selectedPosition != -1) {
                    // A tapped row takes priority, read from the filtered list the index belongs
                    // to.
                    selectedCourierName = filteredCourierList.get(selectedPosition).name;
                    selectedCourierId = filteredCourierList.get(selectedPosition).id;
                } else {
                    selectedCourierName = "全部配送员";
                    selectedCourierId = "0";
                    for (GetDeliveryListResponse.DeliveryList courier : courierList) {
                        if (TextUtils.equals(pendingCourierId, courier.id)) {
                            selectedCourierName = courier.name;
                            selectedCourierId = courier.id;
                            break;
                        }
                    }
                }
                tv_errand_name.setText(selectedCourierName);
                break;
            // Closes without touching the confirmed choice; the pending ID is reset from it on the
            // next opening.
            case R.id.tv_exit:
                selectDialog.cancel();
                break;
            case R.id.bt_statistics:
                // The checks run in order and only the first failing one shows its message.
                if (TextUtils.isEmpty(tv_order_start_time.getText().toString().trim())) {
                    UIUtils.showToastSafe("请选择开始时间");
                } else if (TextUtils.isEmpty(tv_order_end_time.getText().toString().trim())) {
                    UIUtils.showToastSafe("请选择结束时间");
                } else if (TextUtils.isEmpty(tv_errand_name.getText().toString().trim())) {
                    UIUtils.showToastSafe("请选择配送员");
                } else if (!isEndAfterStart(tv_order_end_time.getText().toString().trim(), tv_order_start_time.getText().toString().trim())) {
                    UIUtils.showToastSafe("结束时间需要大于开始时间！");
                } else if (!isWithinMonthRange(tv_order_end_time.getText().toString().trim(), tv_order_start_time.getText().toString().trim())) {
                    UIUtils.showToastSafe("统计周期不能超过31天！");
                } else {
                    Intent intent = new Intent(this, TakeOutCourierSalesStaResultActivity.class);
                    // Start gets ":00" and end ":59" so the whole end minute is included; "14:05"
                    // becomes "14:05:59".
                    intent.putExtra("order_start_time", tv_order_start_time.getText().toString().trim() + ":00");
                    intent.putExtra("order_end_time", tv_order_end_time.getText().toString().trim() + ":59");
                    // The confirmed courier ID is checked, so the courier shown in the label is
                    // the one sent.
                    if (!TextUtils.isEmpty(selectedCourierId)) {
                        intent.putExtra("courierId", selectedCourierId);
                        intent.putExtra("courierName", selectedCourierName);
                    } else {
                        // Reached only if the courier list never loaded, so no courier was ever
                        // confirmed.
                        intent.putExtra("courierId", "0");
                        intent.putExtra("courierName", "全部配送员");
                    }
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only success and the password and failure paths act; JSON and network errors are ignored,
     * leaving courierList unchanged.
     */
    private BaseCallBack requestCallback = new BaseCallBack() {
        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // Passes the failure body to ActivityUtils.processingAccountFreeze with this activity.
            ActivityUtils.processingAccountFreeze(TakeOutCourierSalesStaActivity.this, jsonObj);

        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {

        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }

        @Override
        public void requestPassWordError(int mark) {
            // A password error sends the user to the login screen.
            startActivity(new Intent(TakeOutCourierSalesStaActivity.this, LoginActivity.class));
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            if (mark == REQUEST_COURIER_LIST) {
                GetDeliveryListResponse getCourierlistResult = new Gson().fromJson(jsonObj.toString(),
                        GetDeliveryListResponse.class);
                // Each successful response rebuilds the list and resets the confirmed choice and
                // label to "all couriers".
                courierList.clear();
                // The inner class needs an outer GetDeliveryListResponse instance to be created.
                GetDeliveryListResponse.DeliveryList allCourier = new GetDeliveryListResponse().new DeliveryList();
                allCourier.id = "0";
                allCourier.name = "全部配送员";
                selectedCourierId = "0";
                selectedCourierName = "全部配送员";
                courierList.add(allCourier);
                // Server rows follow the "all couriers" entry in the order received.
                courierList.addAll(getCourierlistResult.data.rows);
                tv_errand_name.setText("全部配送员");
            }
        }
    };

    /**
     * Renders a given courier list with a tick on the row whose ID equals pendingCourierId,
     * reusing row views through ShopListHolder.
     */
    public class SelectAdapter extends MyBaseAdapter {
        private ArrayList<GetDeliveryListResponse.DeliveryList> items;

        public SelectAdapter(ArrayList<GetDeliveryListResponse.DeliveryList> items) {
            super(items);
            this.items = items;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final View view;
            GetDeliveryListResponse.DeliveryList item = items.get(position);
            ShopListHolder holder = null;
            if (convertView == null) {
                holder = new ShopListHolder();
                view = View.inflate(TakeOutCourierSalesStaActivity.this, R.layout.item_select_shop, null);
                holder.nameView = (TextView) view.findViewById(R.id.tv_shop_name);
                holder.stateView = (ImageView) view.findViewById(R.id.iv_select_state);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ShopListHolder) view.getTag();
            }
            holder.nameView.setText(item.name);
            // A courier with is_delete "1" gets a suffix, with the name in dark grey and the
            // suffix in red.
            if (!TextUtils.isEmpty(item.is_delete) && item.is_delete.equals("1")) {
                String endString = item.name + "（账号已删除）";
                SpannableString spannableString = new SpannableString(endString);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#ff484848"));
                ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#ffff4b4b"));
                // The spans split at the name length; for a 3-character name, 0–3 is grey and 3 to
                // the end is red.
                spannableString.setSpan(foregroundColorSpan, 0, item.name.length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(foregroundColorSpan1, item.name.length(), endString.length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.nameView.setText(spannableString);
            }
            // Reset first, because a recycled row may still carry the ticked background.
            holder.stateView.setBackgroundResource(R.mipmap.select);
            // The tick follows the ID, not the position, so it stays on the same courier as the
            // filter changes.
            if (!TextUtils.isEmpty(pendingCourierId) && item.id.equals(pendingCourierId)) {
                holder.stateView.setBackgroundResource(R.mipmap.selected);
            }
            return view;
        }
    }

    /**
     * Row views cached in each row's tag so getView skips repeated lookups.
     */
    public class ShopListHolder {
        TextView nameView;
        ImageView stateView;
        private int flag;
    }

    private Boolean use24HourFormat = Boolean.TRUE;
    /**
     * -1 means no row has been tapped since the dialog opened or the filter last changed.
     */
    private int selectedPosition = -1;
    // 对话框内尚未确认的临时选中项 ID
    private String pendingCourierId = "0";
}
