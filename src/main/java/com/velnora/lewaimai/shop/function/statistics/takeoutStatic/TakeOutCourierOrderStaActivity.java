/*
 * Builds a screen where the user picks a start time, an end time and a courier, checks the inputs,
 * and opens TakeOutCourierOrderStaResultActivity with them as extras. initData reads the saved
 * credentials and requests the courier list; the callback puts a synthetic "all couriers" entry
 * with id "0" at index 0, followed by the server rows. The courier dialog filters deliveryList
 * into filteredList, which the adapter shares. A pending choice lives in dialogCourierId until
 * confirm copies it into courierId and courierName. initView fills the time labels from the
 * defaults computed in initData, so initData must run first.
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

/**
 * 外卖配送员订单统计
 */

public class TakeOutCourierOrderStaActivity extends BaseActivity {

    /**
     * Passed as the request mark and checked in requestSuccess, so only this request's response
     * rebuilds the courier list.
     */
    private static final int REQUEST_DELIVERY_LIST = 1;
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
    @BindView(R.id.tv_errand_name)
    TextView tv_errand_name;
    @BindView(R.id.ll_select_courier)
    LinearLayout mLlSelectCourier;
    @BindView(R.id.bt_statistics)
    Button mBtStatistics;
    private SharedPreferences sharedPreferences;
    private String username;
    private String password;
    private DateFormat dateFormat;
    /**
     * The full courier list: index 0 is the synthetic "all couriers" entry with id "0", then the
     * server rows in the order received. It stays empty until the request succeeds, which keeps
     * the courier dialog from opening.
     */
    private ArrayList<GetDeliveryListResponse.DeliveryList> deliveryList;
    private SelectAdapter courierAdapter;
    private Dialog dialog;
    private Dialog courierDialog;
    /**
     * Rows the dialog currently shows. SelectAdapter keeps this same list object, so it is always
     * cleared and refilled in place, never replaced; assigning a new list would leave the adapter
     * showing stale rows.
     */
    private ArrayList<GetDeliveryListResponse.DeliveryList> filteredList = new ArrayList<>();
    /**
     * Current time to the minute, in the "yyyy-MM-dd HH:mm" form that the picker parser and both
     * validators expect.
     */
    private String defaultEndTime;
    /**
     * Midnight of today, in the same form, so the default range runs from the start of today up to
     * now.
     */
    private String defaultStartTime;

    @Override
    public void initData() {
        // The stored username and password go into every request; a missing value becomes an empty
        // string.
        sharedPreferences = BaseApplication.getSharedPrefs();
        username = sharedPreferences.getString("username", "");
        password = sharedPreferences.getString("password", "");
        deliveryList = new ArrayList<>();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // The request is sent before the defaults below are computed; it only affects the courier
        // label when its callback runs.
        requestDeliveryList();
        defaultEndTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis()));
        defaultStartTime = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis())) + " 00:00";
    }


    /**
     * Requests the courier list from HttpUrl.getcourierUrl with the saved credentials, and routes
     * the reply to requestCallback under the REQUEST_DELIVERY_LIST mark.
     */
    public void requestDeliveryList() {
        HashMap<String, String> map = NormalRequest.NormalDeleteRequest(username, password, HttpUrl.getcourierUrl, "1");
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.getcourierUrl, requestCallback, REQUEST_DELIVERY_LIST, TakeOutCourierOrderStaActivity.this);
    }

    private BaseCallBack requestCallback = new BaseCallBack() {

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            // Any other mark is ignored, so an unrelated response cannot overwrite the list.
            if (mark == REQUEST_DELIVERY_LIST) {
                GetDeliveryListResponse response = new Gson().fromJson(jsonObj.toString(), GetDeliveryListResponse.class);
                deliveryList.clear();
                // DeliveryList is an inner class, so the "all couriers" entry needs an enclosing
                // GetDeliveryListResponse instance to be created.
                GetDeliveryListResponse.DeliveryList delivery = new GetDeliveryListResponse().new DeliveryList();
                delivery.id = "0";
                delivery.name = "全部配送员";
                //默认
                courierId = "0";
                courierName = "全部配送员";
                deliveryList.add(delivery);
                // Each success clears the list and rebuilds it, so a repeated response does not
                // duplicate entries. It also resets the confirmed choice to "all couriers",
                // dropping any earlier pick.
                deliveryList.addAll(response.data.rows);
                selectedCourierIndex = 0;
                tv_errand_name.setText(deliveryList.get(selectedCourierIndex).name);
            }
        }


        @Override
        public void requestPassWordError(int mark) {
            // A password error sends the user to the login screen; this screen stays on the back
            // stack.
            startActivity(new Intent(TakeOutCourierOrderStaActivity.this, LoginActivity.class));
        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {

        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // The failure JSON goes to the shared account-freeze handler; no message is shown
            // here.
            ActivityUtils.processingAccountFreeze(TakeOutCourierOrderStaActivity.this, jsonObj);

        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {


        }

    };

    @Override
    public void initView() {
        setContentView(R.layout.activity_takeout_courier_order_sta);
        ButterKnife.bind(this);
        mToolbar.setTitleText("外卖配送员订单统计");
        mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {

            }
        });
        // These labels are also the source the pickers parse, so they must keep the "yyyy-MM-dd
        // HH:mm" form.
        tv_order_start_time.setText(defaultStartTime);
        tv_order_end_time.setText(defaultEndTime);
    }

    /**
     * While true, each picker shows both date and time, and the text it writes back includes the
     * hour and minute that the parser below reads.
     */
    private Boolean showTime = true;

    @Override
    @OnClick({R.id.bt_statistics, R.id.ll_order_start_time, R.id.ll_order_end_time,R.id.ll_select_courier})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_order_start_time:
                // A fresh picker view and dialog are built on each tap, so nothing from an earlier
                // picker is reused.
                View view = LayoutInflater.from(this).inflate(R.layout.timepicker, null);
                final ScreenInfo screenInfo = new ScreenInfo(this);
                final WheelMain wheelMain = new WheelMain(view, showTime);
                wheelMain.screenHeight = screenInfo.getHeight();
                // The label text sets the picker's starting value, so reopening the picker shows
                // the last confirmed time.
                String time = this.tv_order_start_time.getText().toString();
                int year;
                int month;
                int day;
                int hour;
                int minute;
                if (TextUtils.isEmpty(time)) {
                    Calendar calendar = Calendar.getInstance();
                    year = calendar.get(Calendar.YEAR);
                    month = calendar.get(Calendar.MONTH);
                    day = calendar.get(Calendar.DAY_OF_MONTH);
                    hour = calendar.get(Calendar.HOUR_OF_DAY);
                    minute = calendar.get(Calendar.MINUTE);
                } else {
                    // The text is split on the space, then on "-" and ":". The month has 1
                    // subtracted because Calendar months count from 0, as in the empty-text
                    // branch; a month field of 03 becomes 2.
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
                // The dialog must be shown before its window content is replaced, and the two
                // buttons are looked up in that window afterwards.
                final AlertDialog dialog = new AlertDialog.Builder(this).create();
                dialog.show();
                Window window = dialog.getWindow();
                window.setContentView(view);
                Button time_cancel = (Button) window.findViewById(R.id.time_cancel);
                Button time_ensure = (Button) window.findViewById(R.id.time_ensure);

                time_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                    }
                });
                // The label changes only on confirm; cancelling leaves the earlier time in place.
                time_ensure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tv_order_start_time.setText(wheelMain.getTime());
                        dialog.cancel();
                    }
                });
                break;
            case R.id.ll_order_end_time:

                // This case mirrors the start-time case above for the end time, with its own
                // picker, parsing and dialog.
                View end_view = LayoutInflater.from(this).inflate(R.layout.timepicker, null);
                final ScreenInfo end_screenInfo = new ScreenInfo(this);
                final WheelMain end_wheelMain = new WheelMain(end_view, showTime);
                end_wheelMain.screenHeight = end_screenInfo.getHeight();
                String end_time = this.tv_order_end_time.getText().toString();
                int end_year;
                int end_month;
                int end_day;
                int end_hour;
                int end_minute;
                if (TextUtils.isEmpty(end_time)) {
                    Calendar end_calendar = Calendar.getInstance();
                    end_year = end_calendar.get(Calendar.YEAR);
                    end_month = end_calendar.get(Calendar.MONTH);
                    end_day = end_calendar.get(Calendar.DAY_OF_MONTH);
                    end_hour = end_calendar.get(Calendar.HOUR_OF_DAY);
                    end_minute = end_calendar.get(Calendar.MINUTE);
                } else {
                    end_year = Integer.parseInt(end_time.split(" ")[0].split("-")[0]);
                    end_month = Integer.parseInt(end_time.split(" ")[0].split("-")[1]) - 1;
                    end_day = Integer.parseInt(end_time.split(" ")[0].split("-")[2]);
                    end_hour = Integer.parseInt(end_time.split(" ")[1].split(":")[0]);
                    end_minute = Integer.parseInt(end_time.split(" ")[1].split(":")[1]);
                }
                if (showTime) {
                    end_wheelMain.initDateTimePicker(end_year, end_month, end_day, end_hour, end_minute);
                } else {
                    end_wheelMain.initDatePicker(end_year, end_month, end_day);
                }
                final AlertDialog end_dialog = new AlertDialog.Builder(this).create();
                end_dialog.show();
                Window end_window = end_dialog.getWindow();
                end_window.setContentView(end_view);
                Button end_time_cancel = (Button) end_window.findViewById(R.id.time_cancel);
                Button end_time_ensure = (Button) end_window.findViewById(R.id.time_ensure);

                end_time_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        end_dialog.cancel();
                    }
                });
                // Writes the picked end time back to its label, where the statistics button reads
                // it.
                end_time_ensure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tv_order_end_time.setText(end_wheelMain.getTime());
                        end_dialog.cancel();
                    }
                });
                break;
            case R.id.bt_statistics:
                // The checks run in a fixed order: each field is present, the end is not before
                // the start, and the span is under 31 days. The first failure shows a toast and
                // stops.
                if(TextUtils.isEmpty(tv_order_start_time.getText().toString().trim())){
                    UIUtils.showToastSafe("请选择开始时间");
                    return;
                }
                if(TextUtils.isEmpty(tv_order_end_time.getText().toString().trim())){
                    UIUtils.showToastSafe("请选择结束时间");
                    return;
                }
                if(TextUtils.isEmpty(tv_errand_name.getText().toString().trim())){
                    UIUtils.showToastSafe("请选择配送员");
                    return;
                }
               //先判断结束时间是否小于开始时间，再判断天数是否达到31天
                if (!isEndNotBeforeStart(tv_order_end_time.getText().toString().trim(),tv_order_start_time.getText().toString().trim())) {
                    UIUtils.showToastSafe("结束时间需要大于开始时间！");
                    return;
                }
                // The end time is passed first here, as in the order check; within31Days takes the
                // absolute difference, so the argument order does not change its result.
                if (!within31Days(tv_order_end_time.getText().toString().trim(),tv_order_start_time.getText().toString().trim())) {
                    UIUtils.showToastSafe("统计周期不能超过31天！");
                    return;
                }

                Intent intent=new Intent(this,TakeOutCourierOrderStaResultActivity.class);
                // The labels hold minutes only, so ":00" and ":59" are appended to widen the range
                // to whole minutes. If start and end are both 10:00, the range runs from 10:00:00
                // to 10:00:59.
                intent.putExtra("order_start_time",tv_order_start_time.getText().toString().trim()+":00");
                intent.putExtra("order_end_time",tv_order_end_time.getText().toString().trim()+":59");
                // courierId holds the courier confirmed on this page. If it is empty, the request
                // is sent for all couriers, with id "0".
                if(!TextUtils.isEmpty(courierId)){
                    intent.putExtra("courierId",courierId);
                    intent.putExtra("courierName",courierName);
                }else{
                    intent.putExtra("courierId","0");
                    intent.putExtra("courierName","全部配送员");
                }
                startActivity(intent);
                break;
            case R.id.ll_select_courier:
                // The dialog opens only after the courier list has loaded; before that the tap
                // does nothing.
                if(deliveryList!=null&&deliveryList.size()>0){
                    showCourierDialog();
                }
                break;
            // The dialog's confirm and exit views have this activity as their click listener, so
            // their clicks arrive in this switch even though they are absent from @OnClick.
            case R.id.tv_confirm:
                courierDialog.cancel();
                // With -1, meaning the checkmarked courier is not in the current list, the
                // selection falls back to all couriers (id "0").
                if (selectedPosition != -1) {
                    // selectedPosition indexes filteredList, not deliveryList, so the
                    // search-filtered list is the one read here.
                    courierName = filteredList.get(selectedPosition).name;
                    courierId = filteredList.get(selectedPosition).id;
                } else {
                    courierName = "全部配送员";
                    courierId = "0";
                }
                tv_errand_name.setText(courierName);
                break;
            // Closing the dialog discards the pending choice; the next open seeds dialogCourierId
            // from courierId again.
            case R.id.tv_exit:
                courierDialog.cancel();
                break;
        }
    }

    /**
     * Set to 0 when the list loads so the label shows the "all couriers" entry.
     */
    private int selectedCourierIndex = -1;
    private int tempIndex = -1;
    /**
     * The confirmed courier name and id, which are sent to the result screen. They are empty until
     * the list loads, after which the statistics button falls back to id "0".
     */
    private String courierName = "";
    private String courierId = "";
    /**
     * Row index that SelectTypeAdapter draws as checked; with -1 no row is checked.
     */
    private int typeSelectedIndex = -1;

    /**
     * 是否在31天之内
     */
    private boolean within31Days(String sDate1, String sDate2) {
        // Parses both strings in "yyyy-MM-dd HH:mm" form and counts the whole days between them.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date1 = null;
        Date date2 = null;
        try {
            date1 = df.parse(sDate1);
            date2 = df.parse(sDate2);
        } catch (ParseException e) {
            System.err.println("格式不正确");
        }
        long diff = Math.abs(date1.getTime() - date2.getTime());
        // Integer division drops partial days: a gap of 30 days and 23 hours gives 30 and passes,
        // while exactly 31 days gives 31 and fails.
        long days = diff / (1000 * 60 * 60 * 24);

        if (days < 31) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 比较两个时间的大小
     */
    private boolean isEndNotBeforeStart(String sDate1, String sDate2) {
        // Returns true when sDate1 (the end) is at or after sDate2 (the start), comparing to the
        // minute.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();
        try {
            c1.setTime(df.parse(sDate1));
            c2.setTime(df.parse(sDate2));
        } catch (ParseException e) {
            System.err.println("格式不正确");
        }
        int result = c1.compareTo(c2);
        // compareTo gives 0 for equal instants, so a range whose end equals its start is accepted.
        return result >= 0;
    }

    /**
     * Builds and shows the courier picker. The pending choice starts as the confirmed one, and the
     * search box narrows the rows.
     */
    public void showCourierDialog() {
        // A second tap while the dialog is open does nothing, so duplicate dialogs cannot stack.
        if (courierDialog != null && courierDialog.isShowing()) {
            return;
        }
        // courierId is already "0" or a real id by now, because the dialog only opens once the
        // list has loaded.
        dialogCourierId = courierId;//默认选中上级页面的选中项
        View view = View.inflate(this, R.layout.dialog_show_select_deliveryman, null);
        TextView title = (TextView) view.findViewById(R.id.tv_dialog_name);
        title.setText("选择配送员");
        ListView listView = (ListView) view.findViewById(R.id.lv_diliveryman);
        final EditText searchEdit = (EditText) view.findViewById(R.id.et_search);
        final ImageView closeIcon = (ImageView) view.findViewById(R.id.iv_close);
        // Each change in the search text rebuilds filteredList and recomputes selectedPosition.
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // When the search text becomes empty, the close icon is hidden and the full list
                // is restored.
                if (TextUtils.isEmpty(searchEdit.getText().toString())) {
                    closeIcon.setVisibility(View.GONE);
                    filteredList.clear();
                    filteredList.addAll(deliveryList);
                    selectedPosition = indexOfCourier(dialogCourierId);
                    courierAdapter.notifyDataSetChanged();
                } else {
                    closeIcon.setVisibility(View.VISIBLE);
                    //按选中配送员重新定位选中项
                    filteredList.clear();
                    // The match is a case-sensitive substring test on the name, and the "all
                    // couriers" entry is tested like any other row.
                    for (int i = 0; i < deliveryList.size(); i++) {
                        if (deliveryList.get(i).name.contains(searchEdit.getText().toString())) {
                            filteredList.add(deliveryList.get(i));
                        }
                    }
                    // Positions shift when rows are filtered out, so the checked row is found
                    // again by id. If the chosen courier is filtered out, the result is -1.
                    selectedPosition = indexOfCourier(dialogCourierId);
                    courierAdapter.notifyDataSetChanged();
                }

            }
        });

        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchEdit.setText("");
                closeIcon.setVisibility(View.GONE);
                filteredList.clear();
                // This restores the unfiltered list and re-finds the checkmarked courier in it,
                // matching the state when the dialog first opens.
                filteredList.addAll(deliveryList);
                selectedPosition = indexOfCourier(dialogCourierId);
                courierAdapter.notifyDataSetChanged();
            }
        });


        ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
        // The list height is the screen height minus 300dp, converted to pixels, leaving room for
        // the title, the search box and the buttons.
        layoutParams.height = Resources.getSystem().getDisplayMetrics().heightPixels - UIUtils.dip2px(300);
        listView.setLayoutParams(layoutParams);

        TextView tv_exit = (TextView) view.findViewById(R.id.tv_exit);
        TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);

        // Both buttons use the activity's onClick, where tv_confirm commits the choice and tv_exit
        // cancels it.
        tv_exit.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);

        // Each time the dialog opens it starts unfiltered, with the confirmed courier checked.
        filteredList.clear();
        filteredList.addAll(deliveryList);
        selectedPosition = indexOfCourier(dialogCourierId);
        // A new adapter is created on each open, bound to the shared filteredList.
        courierAdapter = new SelectAdapter(filteredList);//初始化全部
        listView.setAdapter(courierAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Both the position and the id are stored: the position for confirm, and the id so
                // the checkmark survives later filtering.
                selectedPosition = position;
                dialogCourierId = filteredList.get(position).id;
                courierAdapter.notifyDataSetChanged();
            }
        });
        // DialogUtils builds the dialog from the inflated view; it is kept in courierDialog so the
        // confirm and exit clicks can cancel it.
        courierDialog = DialogUtils.BottonDialog(this, view);
        courierDialog.show();
    }

    /**
     * Index of the checked row within filteredList, or -1 when the checked courier is not shown.
     */
    private int selectedPosition = -1;
    /**
     * Courier id checked in the open dialog and not yet confirmed; SelectAdapter draws its
     * checkmark from this id.
     */
    private String dialogCourierId = "0";

    /**
     * Linear scan of filteredList for the first row whose id equals the given one; returns -1 if
     * none matches.
     */
    private int indexOfCourier(String id) {
        for (int i = 0; i < filteredList.size(); i++) {
            if (filteredList.get(i).id.equals(id)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Draws one courier row per entry in the list it was given, with a checkmark on the row whose
     * id equals dialogCourierId.
     */
    public class SelectAdapter extends MyBaseAdapter {
        private ArrayList<GetDeliveryListResponse.DeliveryList> items;

        public SelectAdapter(ArrayList<GetDeliveryListResponse.DeliveryList> beans) {
            super(beans);
            // The same list object as filteredList, so changes made elsewhere appear after
            // notifyDataSetChanged.
            items = beans;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ShopListHolder viewHolder = null;
            View view = null;
            GetDeliveryListResponse.DeliveryList bean = items.get(position);
            // A recycled row reuses the holder stored in its tag; a new row is inflated and its
            // holder is attached.
            if (convertView != null) {
                viewHolder = (ShopListHolder) convertView.getTag();
                view = convertView;
            } else {
                viewHolder = new ShopListHolder();
                view = View.inflate(TakeOutCourierOrderStaActivity.this, R.layout.item_select_shop, null);
                viewHolder.nameView = (TextView) view.findViewById(R.id.tv_shop_name);
                viewHolder.stateView = (ImageView) view.findViewById(R.id.iv_select_state);
                view.setTag(viewHolder);
            }
            // The plain name is set on every bind, so a recycled row that showed a deleted account
            // does not keep the suffix.
            viewHolder.nameView.setText(bean.name);
            if (!TextUtils.isEmpty(bean.is_delete)) {
                // For a deleted account ("1"), a suffix is appended. The name and the suffix get
                // separate colour spans, split at the name's length.
                if (bean.is_delete.equals("1")) {
                    String name = bean.name + "（账号已删除）";
                    SpannableString msp = new SpannableString(name);
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#ff484848"));
                    ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#ffff4b4b"));
                    msp.setSpan(foregroundColorSpan, 0, bean.name.length(),
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    msp.setSpan(foregroundColorSpan2, bean.name.length(), name.length(),
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                    viewHolder.nameView.setText(msp);
                }
            }
            // The unchecked icon is set first because rows are recycled; otherwise a reused row
            // could keep an old checkmark.
            viewHolder.stateView.setBackgroundResource(R.mipmap.select);
            if (!TextUtils.isEmpty(dialogCourierId)) {
                // The match uses the id, not the position, so the right row stays checked while
                // the search filter changes.
                if (bean.id.equals(dialogCourierId)) {
                    viewHolder.stateView.setBackgroundResource(R.mipmap.selected);
                }
            }

            return view;
        }


    }

    /**
     * Caches a row's name and state views in the row's tag, so rebinding skips findViewById.
     */
    public class ShopListHolder {
        TextView nameView;
        ImageView stateView;
    }

    /**
     * Draws plain string rows in the same row layout, checking the row whose position equals
     * typeSelectedIndex.
     */
    public class SelectTypeAdapter extends MyBaseAdapter {
        private ArrayList<String> beans;

        public SelectTypeAdapter(ArrayList<String> beans) {
            super(beans);
            this.beans = beans;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ShopListHolder viewHolder = null;
            View view = null;
            String bean = beans.get(position);
            if (convertView != null) {
                viewHolder = (ShopListHolder) convertView.getTag();
                view = convertView;
            } else {
                viewHolder = new ShopListHolder();
                view = View.inflate(TakeOutCourierOrderStaActivity.this, R.layout.item_select_shop, null);
                viewHolder.nameView = (TextView) view.findViewById(R.id.tv_shop_name);
                viewHolder.stateView = (ImageView) view.findViewById(R.id.iv_select_state);
                view.setTag(viewHolder);
            }
            viewHolder.nameView.setText(bean);
            // Each bind sets one of the two icons, so recycled rows never keep a stale state.
            if (position == typeSelectedIndex) {
                viewHolder.stateView.setBackgroundResource(R.mipmap.selected);
            } else {
                viewHolder.stateView.setBackgroundResource(R.mipmap.select);
            }

            return view;
        }


    }
}
