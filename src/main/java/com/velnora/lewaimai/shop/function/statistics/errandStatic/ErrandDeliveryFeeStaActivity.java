/*
 * Lets a shop user pick a start time, an end time and a courier, checks the period, then opens
 * ErrandDeliveryFeeStaResultActivity with those values as extras. initData reads the saved login,
 * requests the courier list and sets default times from midnight today to now. initView needs
 * those fields, so initData must run first. deliveryList always begins with a synthetic "全部配送员"
 * entry whose id is "0". The picker dialog shows filteredList, a search-narrowed copy of
 * deliveryList. A tapped row only moves the tick held in pendingCourierId until the confirm button
 * stores it in selectedCourierId and selectedCourierName.
 */
package com.velnora.lewaimai.shop.function.statistics.errandStatic;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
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
 * 配送员营业额统计
 */

public class ErrandDeliveryFeeStaActivity extends BaseActivity {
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
     * Initial labels for the two time fields, both in "yyyy-MM-dd HH:mm" form and set in initData.
     */
    private String defaultStartTime;
    private String defaultEndTime;
    /**
     * True makes both pickers date-and-time wheels, so the labels always carry the hour and minute
     * that onClick splits on " " and ":".
     */
    private Boolean showTime = true;;
    /**
     * Only read in initView and never changed, so the courier label always starts on the "全部配送员"
     * entry at index 0.
     */
    private int selectedIndex = 0;
    /**
     * Kept so a second open is refused while one is showing, and so the confirm and exit buttons
     * can close it.
     */
    private Dialog selectDialog;
    private SelectAdapter selectAdapter;
    private String userName;
    private String password;
    private SharedPreferences sharedPreferences;

    private DateFormat dateFormat;

    /**
     * Mark sent with the courier-list request and handed back to requestCallback, which switches
     * on it.
     */
    private final static int DELIVERY_LIST_REQUEST = 1;
    /**
     * Index 0 is always the synthetic "all" entry with id "0"; the server rows follow it.
     */
    private ArrayList<GetDeliveryListResponse.DeliveryList> deliveryList;


    private BaseCallBack requestCallback = new BaseCallBack() {
        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // A failed reply is passed on for account-freeze handling; the list keeps whatever it
            // held before.
            ActivityUtils.processingAccountFreeze(ErrandDeliveryFeeStaActivity.this, jsonObj);
        }

        @Override
        public void requestPassWordError(int mark) {
            // A password error sends the user to the login screen; this screen stays open
            // underneath.
            startActivity(new Intent(ErrandDeliveryFeeStaActivity.this, LoginActivity.class));

        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {

            switch (mark) {
                case DELIVERY_LIST_REQUEST:
                    GetDeliveryListResponse response = new Gson().fromJson(jsonObj.toString(), GetDeliveryListResponse.class);
                    // Cleared first so that a repeated reply replaces the list instead of
                    // appending a second copy.
                    deliveryList.clear();

                    GetDeliveryListResponse.DeliveryList data = new GetDeliveryListResponse().new DeliveryList();
                    data.id = "0";
                    data.name = "全部配送员";
                    deliveryList.add(data);
                    // The server rows go after the "all" entry, so its position 0 and id "0" hold
                    // for every reply.
                    deliveryList.addAll(response.data.rows);

                    break;
            }
        }


        // JSON and network errors are ignored, leaving only the seeded "all" entry to choose from.
        @Override
        public void requstJsonError(Object string, int mark, Exception e) {

        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }
    };
    /**
     * Rows shown by the dialog; rebuilt from deliveryList when the dialog opens and on every
     * search change.
     */
    private ArrayList<GetDeliveryListResponse.DeliveryList> filteredList=new ArrayList<>();
    /**
     * Committed choice, written only by the confirm button; the id stays empty until the first
     * confirm.
     */
    private String selectedCourierName="";
    private String selectedCourierId="";
    /**
     * selectedPosition is -1 until a row is tapped and is reset to -1 when the dialog opens or the
     * search text changes or is cleared, so confirm then keeps the ticked courier by id.
     */
    private int lastSelectedPosition=-1;
    private int selectedPosition=-1;
    /**
     * Id of the row ticked inside the dialog; it changes on tap and is compared by
     * SelectAdapter.getView.
     */
    private String pendingCourierId="0";
    //验证结束时间
    private boolean isEndTimeValid(String endTime, String startTime) {
        // Both texts are parsed to the minute and compared; equal times return true, so a
        // zero-length period passes.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        //两个时间
        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();
        try {
            c1.setTime(formatter.parse(endTime));
            c2.setTime(formatter.parse(startTime));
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
    //统计周期不能超过31天
    private boolean isWithinThirtyOneDays(String endTime, String startTime) {

        // Returns true when the gap between the two times is under 31 whole days, in either
        // direction because of Math.abs.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date beginDate = null;
        Date endDate = null;

        try {
            endDate = simpleDateFormat.parse(endTime);
            beginDate = simpleDateFormat.parse(startTime);
        } catch (ParseException e) {
            System.err.println("格式不正确");
        }

        //开始日期
        long from = beginDate.getTime();
        //结束日期
        long to = endDate.getTime();
        // Integer division drops partial days: from 00:00 on day 1 to 23:59 on day 31 is 30 days
        // 23h59m, giving 30, which passes; the same minute 31 days later gives 31 and fails.
        int days = (int) Math.abs((to - from) / (1000 * 60 * 60 * 24));

        if (days < 31) {
            return true;
        } else {
            return false;
        }


    }

    /**
     * Caches a recycled row's name text and tick icon so getView skips findViewById.
     */
    public class ShopListHolder {
        TextView nameView;
        ImageView stateView;
    }

    /**
     * Draws each courier row with its name and a tick when its id equals pendingCourierId.
     */
    public class SelectAdapter extends MyBaseAdapter {
        private ArrayList<GetDeliveryListResponse.DeliveryList> items;
        public SelectAdapter(ArrayList<GetDeliveryListResponse.DeliveryList> list) {
            super(list);
            // items is the list passed in (filteredList), so clearing and refilling it and then
            // calling notifyDataSetChanged redraws the dialog.
            items = list;
        }

        @Override
        public View getView(final int arg0, View arg1, ViewGroup arg2) {
            GetDeliveryListResponse.DeliveryList list = items.get(arg0);
            View view = null;
            ShopListHolder holder = null;
            // A new row is inflated only when there is no recycled view; otherwise the cached
            // holder is reused.
            if (arg1 == null) {
                holder = new ShopListHolder();
                view = View.inflate(ErrandDeliveryFeeStaActivity.this, R.layout.item_select_shop, null);
                holder.nameView = view.findViewById(R.id.tv_shop_name);
                holder.stateView = view.findViewById(R.id.iv_select_state);
                view.setTag(holder);
            } else {
                view = arg1;
                holder = (ShopListHolder) view.getTag();
            }
            holder.nameView.setText(list.name);
            // Deleted accounts get a suffix: for a 3-character name, dark grey covers 0–3 and red
            // covers 3–10 over the 7-character "（账号已删除）".
            if (!TextUtils.isEmpty(list.is_delete) && list.is_delete.equals("1")) {
                String tvInfo = list.name + "（账号已删除）";
                SpannableString ss = new SpannableString(tvInfo);
                ForegroundColorSpan black = new ForegroundColorSpan(Color.parseColor("#ff484848"));
                ForegroundColorSpan red = new ForegroundColorSpan(Color.parseColor("#ffff4b4b"));
                ss.setSpan(black, 0, list.name.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                ss.setSpan(red, list.name.length(), tvInfo.length(),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.nameView.setText(ss);
            }

             // Reset on every bind, because a recycled row may still show a tick from its earlier
             // position.
             holder.stateView.setBackgroundResource(R.mipmap.select);
            // An empty pendingCourierId matches no row, so nothing is ticked.
            if (!TextUtils.isEmpty(pendingCourierId)) {
                if (list.id.equals(pendingCourierId)) {
                    holder.stateView.setBackgroundResource(R.mipmap.selected);
                }
            }

            return view;
        }
    }

    public void loadDeliveryList() {
        // The post map carries the saved credentials and the courier-list URL.
        HashMap<String, String> postMap = NormalRequest.NormalDeleteRequest(userName, password, HttpUrl.getcourierUrl,"1");
        // The DELIVERY_LIST_REQUEST mark routes the reply to the matching case in requestCallback.
        OkhttpUtils.getInstance().excuteOnUiThread(10, postMap, HttpUrl.getcourierUrl, requestCallback, DELIVERY_LIST_REQUEST, this);
    }


    @Override
    public void initData() {
        // Credentials read here are empty strings when none were saved.
        sharedPreferences = BaseApplication.getSharedPrefs();
        userName = sharedPreferences.getString("username", "");
        password = sharedPreferences.getString("password", "");
        // Created before the request is sent, so both initView and the callback have a list to
        // fill.
        deliveryList = new ArrayList<GetDeliveryListResponse.DeliveryList>();
        dateFormat=new SimpleDateFormat("yyyy-MM-dd");
        loadDeliveryList();

        SimpleDateFormat sdf =new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Example: at 14:37 the end label reads today's date plus " 14:37".
        defaultEndTime = sdf.format(new Date(System.currentTimeMillis()));
        SimpleDateFormat sdf1 =new SimpleDateFormat("yyyy-MM-dd");
        // The start label is today's date with the time fixed at midnight, so the default period
        // runs from 00:00 to now.
        defaultStartTime = sdf1.format(new Date(System.currentTimeMillis()))+" 00:00";

    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_errand_delivery_fee_sta);

        ButterKnife.bind(this);
        mToolbar.setTitleText("配送员营业额统计");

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
        // Seeds the "all" entry so the label and dialog have a row before any server reply.
        deliveryList.clear();
        GetDeliveryListResponse.DeliveryList data = new GetDeliveryListResponse().new DeliveryList();
        data.id = "0";
        data.name = "全部配送员";
        deliveryList.add(data);

        tv_errand_info.setText(deliveryList.get(selectedIndex).name);
        

    }



    public void showDeliveryDialog() {
        // Stops a second dialog from stacking on one already showing.
        if (selectDialog != null && selectDialog.isShowing()) {
            return;
        }
        // The tick starts on the committed courier; before any confirm that id is empty, so no row
        // is ticked.
        pendingCourierId=selectedCourierId;
        // Reset so that confirming without a tap falls back to looking up pendingCourierId.
        selectedPosition=-1;
        View mView = View.inflate(this, R.layout.dialog_show_select_deliveryman, null);
        TextView tv_dialog_name = mView.findViewById(R.id.tv_dialog_name);
        tv_dialog_name.setText("选择配送员");
        ListView listView = mView.findViewById(R.id.lv_diliveryman);

        final EditText searchView = mView.findViewById(R.id.et_search);
        final ImageView closeView= mView.findViewById(R.id.iv_close);
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                 // Clearing the text by typing hides the close icon and restores the full list.
                 if (TextUtils.isEmpty(searchView.getText().toString())){
                    closeView.setVisibility(View.GONE);
                    selectedPosition=-1;
                    filteredList.clear();
                    filteredList.addAll(deliveryList);
                    selectAdapter.notifyDataSetChanged();
                }else {
                    closeView.setVisibility(View.VISIBLE);
                    selectedPosition=-1;
                    filteredList.clear();
                    for (int i=0;i<deliveryList.size();i++){
                        // Case-sensitive substring match; a single character keeps every courier
                        // whose name contains it, the "all" entry included.
                        if (deliveryList.get(i).name.contains(searchView.getText().toString())){
                            filteredList.add(deliveryList.get(i));
                        }
                    }
                    selectAdapter.notifyDataSetChanged();
                }

            }
        });
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchView.setText("");
                closeView.setVisibility(View.GONE);
                selectedPosition=-1;
                filteredList.clear();
                filteredList.addAll(deliveryList);
                selectAdapter.notifyDataSetChanged();
            }
        });
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // The list takes the screen height less 300 dp, leaving room for the header, search box
        // and buttons.
        params.height = Resources.getSystem().getDisplayMetrics().heightPixels - UIUtils.dip2px(432 - 132);

        listView.setLayoutParams(params);

        TextView tv_exit = mView.findViewById(R.id.tv_exit);
        // The exit and confirm buttons use this activity as listener, so they arrive in onClick as
        // tv_exit and tv_confirm.
        tv_exit.setOnClickListener(this);
        TextView tv_confirm = mView.findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(this);
        // Refilled from the full list so every open starts without a search filter.
        filteredList.clear();
        filteredList.addAll(deliveryList);
        selectAdapter = new SelectAdapter(filteredList);
        listView.setAdapter(selectAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedPosition = position;
                // The id is taken from filteredList because position counts rows of the filtered
                // list, not deliveryList.
                pendingCourierId = filteredList.get(position).id;
                selectAdapter.notifyDataSetChanged();
            }
        });
        // Stored in selectDialog so the guard above and the confirm/exit cases can reach it.
        selectDialog = DialogUtils.BottonDialog(ErrandDeliveryFeeStaActivity.this, mView);
        selectDialog.show();
    }

    @OnClick({R.id.ll_order_start_time, R.id.ll_order_end_time, R.id.ll_select_errand, R.id.bt_statistics})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_order_start_time:
                LayoutInflater minflater = LayoutInflater.from(this);
                final View tmView = minflater.inflate(R.layout.timepicker, null);
                ScreenInfo localScreenInfo = new ScreenInfo(this);
                final WheelMain startMain = new WheelMain(tmView, showTime);
                startMain.screenHeight = localScreenInfo.getHeight();
                int syear = 0;
                int smonth = 0;
                int sday = 0;
                int shour = 0;
                int sminute = 0;
                // The picker opens on the label's current time, or on now when the label is empty.
                String startTime = tv_order_start_time.getText().toString();
                if (TextUtils.isEmpty(startTime)) {
                    Calendar calendar = Calendar.getInstance();
                    syear = calendar.get(Calendar.YEAR);
                    smonth = calendar.get(Calendar.MONTH);
                    sday = calendar.get(Calendar.DAY_OF_MONTH);
                    shour = calendar.get(Calendar.HOUR_OF_DAY);
                    sminute = calendar.get(Calendar.MINUTE);
                } else {
                    // The label is split on " ", then on "-" or ":"; a label whose date part is in
                    // month 07 at 09:05 gives year, month 7, day, hour 9 and minute 5.
                    syear = Integer.parseInt(startTime.split(" ")[0].split("-")[0]);
                    // One is taken off because Calendar months start at 0, so month 07 becomes 6.
                    smonth = Integer.parseInt(startTime.split(" ")[0].split("-")[1]) - 1;
                    sday = Integer.parseInt(startTime.split(" ")[0].split("-")[2]);
                    shour = Integer.parseInt(startTime.split(" ")[1].split(":")[0]);
                    sminute = Integer.parseInt(startTime.split(" ")[1].split(":")[1]);
                }

                if (showTime) {
                    startMain.initDateTimePicker(syear, smonth, sday, shour, sminute);
                } else {
                    startMain.initDatePicker(syear, smonth, sday);
                }
                AlertDialog.Builder by = new AlertDialog.Builder(this);
                final AlertDialog dialog = by.create();
                // Shown before the content is set, because an AlertDialog installs its own layout
                // when first shown and would replace the picker view.
                dialog.show();
                Window window = dialog.getWindow();
                window.setContentView(tmView);

                Button btncancel = window.findViewById(R.id.time_cancel);
                Button timeensure = window.findViewById(R.id.time_ensure);
                btncancel.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        dialog.cancel();
                    }
                });

                timeensure.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        // The chosen time is written as-is; the period is only checked when
                        // statistics is pressed.
                        tv_order_start_time.setText(startMain.getTime());
                        dialog.cancel();
                    }
                });

                break;
            // Works like the start picker, but reads and writes the end label.
            case R.id.ll_order_end_time:
                LayoutInflater dateflater = LayoutInflater.from(this);
                final View dateView = dateflater.inflate(R.layout.timepicker, null);
                ScreenInfo screenInfo = new ScreenInfo(this);
                final WheelMain dMain = new WheelMain(dateView, showTime);
                dMain.screenHeight = screenInfo.getHeight();
                int endYears = 0;
                int endMonth = 0;
                int endDay = 0;
                int endHour = 0;
                int endMinute = 0;
                String endTime = tv_order_end_time.getText().toString();
                if (TextUtils.isEmpty(endTime)) {
                    Calendar calendar = Calendar.getInstance();
                    endYears = calendar.get(Calendar.YEAR);
                    endMonth = calendar.get(Calendar.MONTH);
                    endDay = calendar.get(Calendar.DAY_OF_MONTH);
                    endHour = calendar.get(Calendar.HOUR_OF_DAY);
                    endMinute = calendar.get(Calendar.MINUTE);
                } else {
                    endYears = Integer.parseInt(endTime.split(" ")[0].split("-")[0]);
                    endMonth = Integer.parseInt(endTime.split(" ")[0].split("-")[1]) - 1;
                    endDay = Integer.parseInt(endTime.split(" ")[0].split("-")[2]);
                    endHour = Integer.parseInt(endTime.split(" ")[1].split(":")[0]);
                    endMinute = Integer.parseInt(endTime.split(" ")[1].split(":")[1]);
                }
                if (showTime) {
                    dMain.initDateTimePicker(endYears, endMonth, endDay, endHour, endMinute);
                } else {
                    dMain.initDatePicker(endYears, endMonth, endDay);
                }
                AlertDialog.Builder mby = new AlertDialog.Builder(this);
                final AlertDialog datedialog = mby.create();
                datedialog.show();
                Window datewindow = datedialog.getWindow();
                datewindow.setContentView(dateView);
                Button dtimecancel = datewindow.findViewById(R.id.time_cancel);
                Button dtimeensure = datewindow.findViewById(R.id.time_ensure);
                dtimecancel.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        datedialog.cancel();
                    }
                });

                dtimeensure.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        tv_order_end_time.setText(dMain.getTime());
                        datedialog.cancel();
                    }
                });

                break;

            case R.id.ll_select_errand:
                // After initView the list holds at least the "all" entry, so the dialog can open
                // even before the server replies.
                if (deliveryList != null && deliveryList.size() > 0) {
                    showDeliveryDialog();
                }
                break;
           
            case R.id.tv_confirm:
                selectDialog.cancel();
                // A tap during this opening wins and is read from filteredList at that position.
                if (selectedPosition!=-1){
                    selectedCourierName=filteredList.get(selectedPosition).name;
                    selectedCourierId=filteredList.get(selectedPosition).id;
                }else {
                    // With no tap, pendingCourierId is looked up in the full list; if nothing
                    // matches, "all" with id "0" is kept.
                    selectedCourierName="全部配送员";
                    selectedCourierId="0";
                    for (GetDeliveryListResponse.DeliveryList courier : deliveryList) {
                        if (TextUtils.equals(pendingCourierId, courier.id)) {
                            selectedCourierName=courier.name;
                            selectedCourierId=courier.id;
                            break;
                        }
                    }
                }
                // The label shows the committed name; the statistics check reads it to make sure a
                // courier is set.
                tv_errand_info.setText(selectedCourierName);
                break;

            case R.id.tv_exit:
                // Closing without confirm leaves the committed courier unchanged; the tick is
                // reset on the next open.
                selectDialog.cancel();
                break;
                
            case R.id.bt_statistics:
                // Checks run in order (start, end, courier, end not before start, under 31 days),
                // and only the first failure is shown.
                if (TextUtils.isEmpty(tv_order_start_time.getText().toString().trim())) {
                    UIUtils.showToastSafe("请选择开始时间");

                } else if (TextUtils.isEmpty(tv_order_end_time.getText().toString().trim())) {
                    UIUtils.showToastSafe("请选择结束时间");

                }else if (TextUtils.isEmpty(tv_errand_info.getText().toString().trim())) {
                    UIUtils.showToastSafe("请选择配送员");

                } else if (!isEndTimeValid(tv_order_end_time.getText().toString().trim(), tv_order_start_time.getText().toString().trim())) {

                    UIUtils.showToastSafe("结束时间需要大于开始时间！");


                } else if (!isWithinThirtyOneDays(tv_order_end_time.getText().toString().trim(), tv_order_start_time.getText().toString().trim())) {

                    UIUtils.showToastSafe("统计周期不能超过31天！");


                } else {
                    Intent intent= new Intent(this,ErrandDeliveryFeeStaResultActivity.class);
                    // Seconds are added to the minute-precision labels: a start of 08:30 becomes
                    // 08:30:00 and an end of 17:45 becomes 17:45:59, so the whole last minute
                    // counts.
                    intent.putExtra("order_start_time", tv_order_start_time.getText().toString().trim()+":00");
                    intent.putExtra("order_end_time", tv_order_end_time.getText().toString().trim()+":59");
                    // The last confirmed courier is sent; before any confirm, everyone is sent.
                    if (!TextUtils.isEmpty(selectedCourierId)){
                        intent.putExtra("courierId",selectedCourierId);
                        intent.putExtra("courierName",selectedCourierName);
                    }else {
                        intent.putExtra("courierId","0");
                        intent.putExtra("courierName","全部配送员");

                    }
                    startActivity(intent);
                }
                break;
        }
    }
}
