/*
 * Collects order search criteria (customer id, name, order number, phone, order time range, shop
 * and courier) and hands them to SearchResultActivity through its static filter fields before
 * starting it. On data setup two requests go through the shared requestCallback, told apart by
 * their mark: one fills shopNames and the other fills couriers, with an all-couriers entry first.
 * The courier dialog filters couriers into filteredCouriers and tracks the tentative choice in
 * pendingCourierId and filteredCourierPosition. Only the dialog's confirm button copies that
 * choice into selectedCourierId and the courier label. The shop choice comes back from
 * SelectGroupshopActivity through onActivityResult, and each time field is filled from a wheel
 * picker dialog.
 */
package com.velnora.lewaimai.shop.function.takeout;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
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
import com.velnora.lewaimai.shop.bean.groupbuy.ShopNameIDBean;
import com.velnora.lewaimai.shop.bean.shop.GetShopNameListResponse;
import com.velnora.lewaimai.shop.function.groupbuy.SelectGroupshopActivity;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.DialogUtils;
import com.velnora.lewaimai.shop.util.StringUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;
import com.velnora.lewaimai.shop.widget.wheeltime.JudgeDate;
import com.velnora.lewaimai.shop.widget.wheeltime.ScreenInfo;
import com.velnora.lewaimai.shop.widget.wheeltime.WheelMain;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * Implements View.OnClickListener so one onClick serves both the ButterKnife-bound views and the
 * cancel and confirm text views inside the courier dialog.
 */
public class OrderSearchActivity extends BaseActivity implements View.OnClickListener  {
    /**
     * Role read from preferences; "1" hides the shop selector, and the shop label then shows the
     * first shop row from the server.
     */
    String roleType;
    @BindView(R.id.ll_select_shop_info)
    LinearLayout llSelectShopInfo;
    @BindView(R.id.et_search_custom_id)
    EditText et_search_custom_id;
    @BindView(R.id.et_search_name)
    EditText et_search_name;
    @BindView(R.id.et_search_order_no)
    EditText et_search_order_no;
    @BindView(R.id.et_search_phone_num)
    EditText et_search_phone_num;
    @BindView(R.id.ll_select_courier)
    LinearLayout ll_select_courier;//配送员筛选
    @BindView(R.id.btn_reset)
    Button btn_reset;//重置
    @BindView(R.id.btn_search)
    Button mBtnSearch;//搜索
    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.select_order_start_time)
    LinearLayout select_order_start_time;//订单下单时间范围1
    @BindView(R.id.select_order_stop_time)
    LinearLayout select_order_stop_time;//订单下单时间范围2
    @BindView(R.id.select_shop_info)
    LinearLayout select_shop_info;//店铺筛选
    @BindView(R.id.tv_courier_name)
    TextView tv_courier_name;
    @BindView(R.id.tv_order_start_time)
    TextView tv_order_start_time;
    @BindView(R.id.tv_order_stop_time)
    TextView tv_order_stop_time;
    @BindView(R.id.tv_shop_info)
    TextView tv_shop_info;
    private String username;
    private String password;
    private ArrayList<GetDeliveryListResponse.DeliveryList> couriers;
    private ArrayList<GetShopNameListResponse.ShopNameInfo> shopNames;
    /**
     * Used both as the network request mark and as the startActivityForResult request code; the
     * two uses reach different callbacks, so they do not collide.
     */
    private static final int MARK_SHOP_LIST = 1;
    private static final int MARK_COURIER_LIST = 2;
    private SharedPreferences preferences;
    private GetShopNameListResponse shopNameResponse;
    private int selectedCourierIndex = -1;
    /**
     * Committed courier choice, written only when the courier list loads and when the dialog is
     * confirmed; "0" paired with 全部配送员 means all couriers.
     */
    private String selectedCourierName = "";
    private String selectedCourierId = "";
    /**
     * Set only by the shop picker result; null makes goToSearchResult send "0" as the shop filter.
     */
    private ShopNameIDBean selectedShop;
    /**
     * Replaced every time a time dialog opens, so each ensure handler reads the picker that
     * belongs to the dialog on screen.
     */
    private WheelMain wheelPicker;
    /**
     * Set to true in onCreate, so the picker is built with hour and minute wheels as well as the
     * date.
     */
    private Boolean timeEnabled;
    /**
     * Date-only pattern used to parse an existing time label before seeding the picker.
     */
    private DateFormat dateFormat;
    private int pickerYear;
    private int pickerMonth;
    private int pickerDay;
    private int pickerHour;
    private int pickerMinute;
    private String pickedTime;
    private Dialog courierDialog;
    private SelectAdapter courierAdapter;
    private ArrayList<GetDeliveryListResponse.DeliveryList> filteredCouriers = new ArrayList<>();
    /**
     * Position in filteredCouriers, not in couriers, of the courier marked by pendingCourierId. -1
     * means none is marked in the current list, which is treated as "all couriers".
     */
    private int filteredCourierPosition = -1;
    /**
     * Tentative courier id while the dialog is open; it is seeded from selectedCourierId on every
     * opening and is what the adapter marks as checked.
     */
    private String pendingCourierId = "0";
    /**
     * Synthetic first shop entry with id "0", added only for roles other than "1".
     */
    private GetShopNameListResponse.ShopNameInfo allShopOption;
    private int shopSelectIndex = 0;
    private int courierSelectIndex = -1;

    /**
     * Parses both strings as yyyy-MM-dd HH:mm and reports true when the start is not strictly
     * before the end, so equal times are rejected too.
     */
    private boolean isTimeRangeInvalid(String startTime, String endTime) {
        SimpleDateFormat simdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        try {
            cal1.setTime(simdf.parse(startTime));
            cal2.setTime(simdf.parse(endTime));
        } catch (ParseException e) {
            System.err.println("格式不正确");
        }
        // Start 10:30 and end 10:30 compare to 0, which is invalid; end 10:31 makes the start
        // compare as negative, which is accepted.
        return cal1.compareTo(cal2) >= 0;
    }

    /**
     * Validates the phone number, then the time order, and returns with a toast before any intent
     * is built if either fails. Otherwise it writes every criterion into SearchResultActivity's
     * static fields and starts that activity, which reads them from there.
     */
    public void goToSearchResult() {
        // The phone is stored before it is validated, so a rejected number stays in the static
        // field until the next attempt.
        SearchResultActivity.filterCustomerPhone = et_search_phone_num.getText().toString().trim();
        if(!TextUtils.isEmpty(et_search_phone_num.getText().toString().trim())){
            if(!StringUtils.isMobile(SearchResultActivity.filterCustomerPhone)){
                UIUtils.showToastSafe("手机号输入有误！");
                return;
            }
        }
        SearchResultActivity.filterCustomerName = et_search_name.getText().toString().trim();
        // The order check runs only when both ends are set; a search with a single end is allowed.
        if(!TextUtils.isEmpty(tv_order_stop_time.getText().toString().trim())&&!TextUtils.isEmpty(tv_order_start_time.getText().toString().trim())){
            if(isTimeRangeInvalid(tv_order_start_time.getText().toString().trim(),tv_order_stop_time.getText().toString().trim())){
                UIUtils.showToastSafe("下单截止时间不能小于下单开始时间！");
                return;
            }
        }
        if (!TextUtils.isEmpty(tv_order_stop_time.getText().toString().trim())) {
            // Seconds are appended, so a label ending in 08:15 is sent ending in 08:15:00; an
            // empty label sends an empty string.
            SearchResultActivity.filterEndTime = tv_order_stop_time.getText().toString().trim() + ":00";
        } else {
            SearchResultActivity.filterEndTime = "";
        }
        if (!TextUtils.isEmpty(tv_order_start_time.getText().toString().trim())) {
            SearchResultActivity.filterStartTime = tv_order_start_time.getText().toString().trim() + ":00";
        } else {
            SearchResultActivity.filterStartTime = "";
        }
        // A shop id is sent only if the label is non-empty and the picker returned a shop. For
        // role "1" the label is filled from the response while selectedShop stays null, so "0" is
        // sent.
        if(!TextUtils.isEmpty(tv_shop_info.getText().toString().trim())){
            if(selectedShop!=null){
                SearchResultActivity.filterOrderType = selectedShop.id;
            }else{
                SearchResultActivity.filterOrderType = "0";
            }
        }else{
            SearchResultActivity.filterOrderType = "0";
        }
        // Keyed on filteredCourierPosition rather than on selectedCourierId; confirm leaves the
        // position on the marked row, and reset sets it back to -1.
        if(filteredCourierPosition!=-1) {
            SearchResultActivity.filterSource = selectedCourierId;
        }else{
            SearchResultActivity.filterSource = "0";
        }
        // The custom id field feeds filterOrderNum and the order number field feeds filterKeyword,
        // mapped as they stand.
        SearchResultActivity.filterOrderNum = et_search_custom_id.getText().toString().trim();
        SearchResultActivity.filterKeyword = et_search_order_no.getText().toString().trim();
        Intent intent = new Intent(OrderSearchActivity.this, SearchResultActivity.class);
        startActivity(intent);
    }

    @Override
    public void initData() {
        // Credentials and role come from shared preferences; both lists are created before the
        // loads start, so the callbacks always have a list to fill.
        preferences = BaseApplication.getSharedPrefs();
         username = preferences.getString("username", "");
         password = preferences.getString("password", "");
         roleType = preferences.getString("role_type","");
        shopNames = new ArrayList<>();
        couriers = new ArrayList<>();
        loadShopNames();
        loadCouriers();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is read only for the shop request code and RESULT_OK; the "info" extra must be a
        // ShopNameIDBean, whose name is shown and whose id later becomes the shop filter.
        if (requestCode == MARK_SHOP_LIST && resultCode == RESULT_OK) {
            selectedShop = (ShopNameIDBean) data.getSerializableExtra("info");
            tv_shop_info.setText(selectedShop.name);
        }
    }

    @Override
    @OnClick({R.id.btn_search, R.id.select_order_start_time, R.id.select_order_stop_time, R.id.btn_reset, R.id.ll_select_courier,R.id.select_shop_info})
    public void onClick(View v) {
        // Handles the bound views plus tv_exit and tv_confirm, which exist only inside the courier
        // dialog.
        switch (v.getId()) {
            case R.id.btn_reset:
                resetParam();
                break;
            case R.id.btn_search:
                // 点击搜索，先判断搜索条件是否合理
                String orderNum = et_search_custom_id.getText().toString().trim();
                String customerName = et_search_name.getText().toString().trim();
                String orderID = et_search_order_no.getText().toString().trim();
                String phoneNum = et_search_phone_num.getText().toString().trim();
                String deliveryname = tv_courier_name.getText().toString().trim();
                String shopname = tv_shop_info.getText().toString().trim();
                // The time range is not counted here. Once the courier list has loaded, the
                // courier label holds 全部配送员, so this check passes unless reset has cleared that
                // label.
                if (TextUtils.isEmpty(orderNum) && TextUtils.isEmpty(customerName)
                        && TextUtils.isEmpty(orderID) && TextUtils.isEmpty(phoneNum) && TextUtils.isEmpty(deliveryname)&& TextUtils.isEmpty(shopname)) {
                    UIUtils.showToastSafe("以下信息至少填写一项，订单编号、顾客ID、姓名、电话、配送员、店铺");
                } else {
                    goToSearchResult();
                }
                break;
            case R.id.ll_select_courier:
                // The dialog opens only after the courier response has filled the list, which
                // always holds at least the all-couriers entry.
                if (couriers != null && couriers.size() > 0) {
                    showCourierDialog();
                }
                break;
            case R.id.select_shop_info:
                Intent intent = new Intent(OrderSearchActivity.this, SelectGroupshopActivity.class);
                // The picker is started with type 2 and replies through onActivityResult under
                // MARK_SHOP_LIST.
                intent.putExtra("type",2);
                startActivityForResult(intent, MARK_SHOP_LIST);
                break;
            case R.id.select_order_start_time:
                LayoutInflater inflater = LayoutInflater.from(this);
                final View timepickerview = inflater.inflate(R.layout.timepicker,
                        null);
                ScreenInfo screenInfo = new ScreenInfo(OrderSearchActivity.this);
                wheelPicker = new WheelMain(timepickerview, timeEnabled);
                wheelPicker.screenHeight = screenInfo.getHeight();
                // The current label seeds the picker; if it is empty or not a date, the calendar
                // keeps the current time.
                pickedTime = tv_order_start_time.getText().toString();
                Calendar calendar = Calendar.getInstance();
                if (JudgeDate
                        .isDate(pickedTime, "yy-MM-dd HH:mm")) {
                    try {
                        calendar.setTime(dateFormat.parse(pickedTime));
                    } catch (ParseException e) {
                    }
                }
                // Calendar.MONTH is zero-based and is passed on to the picker unchanged.
                pickerYear = calendar.get(Calendar.YEAR);
                pickerMonth = calendar.get(Calendar.MONTH);
                pickerDay = calendar.get(Calendar.DAY_OF_MONTH);
                pickerHour = calendar.get(Calendar.HOUR_OF_DAY);
                pickerMinute = calendar.get(Calendar.MINUTE);
                if (timeEnabled) {
                    wheelPicker.initDateTimePicker(pickerYear, pickerMonth,
                            pickerDay, pickerHour, pickerMinute);
                } else {
                    wheelPicker.initDatePicker(pickerYear, pickerMonth, pickerDay);
                }
                // The dialog is shown before its window content is replaced by the picker view,
                // and the buttons are then looked up in that window.
                final AlertDialog timeChooseDialog = new AlertDialog.Builder(
                        OrderSearchActivity.this).create();
                timeChooseDialog.show();
                Window timeChoose = timeChooseDialog.getWindow();
                timeChoose.setContentView(timepickerview);
                Button cancel = (Button) timeChoose.findViewById(R.id.time_cancel);
                Button ensure = (Button) timeChoose
                        .findViewById(R.id.time_ensure);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        timeChooseDialog.cancel();
                    }
                });

                ensure.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The picker's text becomes the label, which goToSearchResult later reads,
                        // checks and extends with seconds.
                        tv_order_start_time.setText(wheelPicker.getTime());
                        timeChooseDialog.cancel();
                    }
                });
                break;
            case R.id.select_order_stop_time:
                // Same flow as the start time, writing to the stop time label instead.
                LayoutInflater inflaterLayout = LayoutInflater.from(this);
                final View timepicker_spend = View.inflate(this,
                        R.layout.timepicker, null);
                ScreenInfo screen = new ScreenInfo(this);
                wheelPicker = new WheelMain(timepicker_spend, timeEnabled);
                wheelPicker.screenHeight = screen.getHeight();
                pickedTime = tv_order_stop_time.getText().toString();
                Calendar calendar_spend = Calendar.getInstance();
                if (JudgeDate
                        .isDate(pickedTime, "yy-MM-dd HH:mm")) {
                    try {
                        calendar_spend
                                .setTime(dateFormat.parse(pickedTime));
                    } catch (ParseException e) {
                    }
                }
                pickerYear = calendar_spend.get(Calendar.YEAR);
                pickerMonth = calendar_spend.get(Calendar.MONTH);
                pickerDay = calendar_spend.get(Calendar.DAY_OF_MONTH);
                pickerHour = calendar_spend.get(Calendar.HOUR_OF_DAY);
                pickerMinute = calendar_spend.get(Calendar.MINUTE);
                if (timeEnabled) {
                    wheelPicker.initDateTimePicker(pickerYear, pickerMonth,
                            pickerDay, pickerHour, pickerMinute);
                } else {
                    wheelPicker.initDatePicker(pickerYear, pickerMonth, pickerDay);
                }
                final AlertDialog timeChooseDialog_spend = new AlertDialog.Builder(
                        this).create();
                timeChooseDialog_spend.show();
                Window timeChoose_spend = timeChooseDialog_spend.getWindow();
                timeChoose_spend.setContentView(timepicker_spend);
                Button cancel_spend = (Button) timeChoose_spend
                        .findViewById(R.id.time_cancel);
                Button ensure_spend = (Button) timeChoose_spend
                        .findViewById(R.id.time_ensure);
                cancel_spend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        timeChooseDialog_spend.cancel();
                    }
                });

                ensure_spend.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        tv_order_stop_time.setText(wheelPicker.getTime());
                        timeChooseDialog_spend.cancel();
                    }
                });
                break;
            case R.id.tv_exit:
                // Cancel discards the tentative pendingCourierId and leaves selectedCourierId and
                // the label unchanged.
                courierDialog.cancel();
                break;
            case R.id.tv_confirm:
                courierDialog.cancel();
                // -1 means the marked courier is not in the current filtered list, and confirming
                // then falls back to all couriers with id "0".
                if (filteredCourierPosition != -1) {
                    selectedCourierName = filteredCouriers.get(filteredCourierPosition).name;
                    selectedCourierId = filteredCouriers.get(filteredCourierPosition).id;
                } else {
                    selectedCourierName = "全部配送员";
                    selectedCourierId = "0";

                }
                tv_courier_name.setText(selectedCourierName);
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_search);
        ButterKnife.bind(this);
        // Must be set before any time dialog opens, because the click handler unboxes it.
        timeEnabled=true;
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        mToolbar.setTitleText("订单搜索");
        mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {

            }
        });
        // Role "1" has no shop choice, so the whole shop row is hidden.
        if("1".equals(roleType)){
                llSelectShopInfo.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView() {

    }
    /**
     * Shared by both loads; the mark passed to excuteOnUiThread selects the branch in
     * requestSuccess.
     */
    private BaseCallBack requestCallback = new BaseCallBack() {
        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }
        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {
                case MARK_SHOP_LIST:
                    try {
                        Gson gson = new Gson();
                        // Any exception while parsing or indexing the rows is caught, and the rest
                        // of that case is skipped.
                        shopNameResponse = gson.fromJson(jsonObj.toString(), GetShopNameListResponse.class);
                        // For other roles the list is rebuilt with 全部店铺 (id "0") first, so
                        // shopNames.get(0) is the all option that resetParam shows.
                        if(!"1".equals(roleType)) {
                            shopNames.clear();
                            allShopOption = new GetShopNameListResponse().new ShopNameInfo();
                            allShopOption.shop_id = "0";
                            allShopOption.shop_name = "全部店铺";
                            shopNames.add(allShopOption);
                        }else{
                            // Role "1" shows the first shop row directly; get(0) throws on an
                            // empty rows list, which the catch absorbs.
                            tv_shop_info.setText(shopNameResponse.data.rows.get(0).shop_name);
                        }
                        shopNames.addAll(shopNameResponse.data.rows);
                    } catch (Exception e) {
                    }
                    break;
                case MARK_COURIER_LIST:
                    try {
                        Gson gson = new Gson();
                        GetDeliveryListResponse response = gson.fromJson(jsonObj.toString(), GetDeliveryListResponse.class);
                        // The list is rebuilt with an all-couriers entry of id "0" first, matching
                        // the selectedCourierId set here, so the dialog marks that entry when it
                        // first opens.
                        couriers.clear();
                        GetDeliveryListResponse.DeliveryList item = new GetDeliveryListResponse().new DeliveryList();
                        item.id = "0";
                        item.name = "全部配送员";
                        selectedCourierId = "0";
                        selectedCourierName = "全部配送员";
                        couriers.add(item);
                        couriers.addAll(response.data.rows);
                        selectedCourierIndex = 0;
                        tv_courier_name.setText(couriers.get(selectedCourierIndex).name);
                    } catch (Exception e) {
                    }
                    break;
            }

        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // Server-side failures are passed to ActivityUtils together with this activity and the
            // JSON body.
            ActivityUtils.processingAccountFreeze(OrderSearchActivity.this, jsonObj);
        }

        @Override
        public void requestPassWordError(int mark) {
            // A credential error sends the user to the login screen; this activity stays on the
            // back stack.
            Intent intent = new Intent(OrderSearchActivity.this, LoginActivity.class);
            startActivity(intent);
        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {
        }
    };

    /**
     * Builds the request parameters from the stored username and password plus the URL, and tags
     * the call with MARK_COURIER_LIST so the response fills couriers.
     */
    public void loadCouriers() {
        HashMap<String, String> normalparams = NormalRequest.NormalRequest(username, password, HttpUrl.getcourierUrl);
        OkhttpUtils
                .getInstance()
                .excuteOnUiThread(10,normalparams, HttpUrl.getcourierUrl,requestCallback, MARK_COURIER_LIST, this);
    }

    /**
     * Same request pattern as loadCouriers, tagged MARK_SHOP_LIST so the response fills shopNames.
     */
    public void loadShopNames() {
        HashMap<String, String> normalparams = NormalRequest.NormalRequest(username, password, HttpUrl.getshopnamelistUrl);
        OkhttpUtils
                .getInstance()
                .excuteOnUiThread(10, normalparams, HttpUrl.getshopnamelistUrl, requestCallback, MARK_SHOP_LIST, this);

    }

    /**
     * Builds and shows a bottom dialog listing couriers with a search box, and returns early while
     * one is already showing to avoid stacking dialogs.
     */
    public void showCourierDialog() {
        if (courierDialog != null && courierDialog.isShowing()) {
            return;
        }
        // Starts each opening from the committed choice, so a choice made earlier and then
        // cancelled is not shown again.
        pendingCourierId = selectedCourierId;
        View contentView = View.inflate(OrderSearchActivity.this, R.layout.dialog_show_select_deliveryman, null);
        TextView tv_dialog_name = (TextView) contentView.findViewById(R.id.tv_dialog_name);
        tv_dialog_name.setText("选择配送员");
        ListView listView = (ListView) contentView.findViewById(R.id.lv_diliveryman);
        // 监听输入框
        final EditText et_search = (EditText) contentView.findViewById(R.id.et_search);
        final ImageView clearButton = (ImageView) contentView.findViewById(R.id.iv_close);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the text hides the button and restores the full list.
                if (TextUtils.isEmpty(et_search.getText().toString())) {
                    clearButton.setVisibility(View.GONE);
                    filteredCouriers.clear();
                    filteredCouriers.addAll(couriers);
                    filteredCourierPosition = indexOfPendingCourier();
                    courierAdapter.notifyDataSetChanged();
                } else {
                    clearButton.setVisibility(View.VISIBLE);
                    // Filtering rebuilds the list, so an old position would point at a different
                    // courier. The position is therefore recomputed from pendingCourierId, and the
                    // filter matches by substring and is case sensitive.
                    filteredCourierPosition = -1;
                    filteredCouriers.clear();
                    // With couriers 全部配送员 (id 0), A (id 5), B (id 7) and pendingCourierId "7",
                    // typing "B" leaves [B] at position 0; clearing restores all three, with the
                    // position back at 2.
                    for (int i = 0; i < couriers.size(); i++) {
                        if (couriers.get(i).name.contains(et_search.getText()
                                .toString())) {
                            filteredCouriers.add(couriers.get(i));
                        }
                    }
                    filteredCourierPosition = indexOfPendingCourier();
                    courierAdapter.notifyDataSetChanged();
                }
            }

        });
        // Does the same restore as an emptied search box, so the state is right even before the
        // watcher fires.
        clearButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                et_search.setText("");
                clearButton.setVisibility(View.GONE);
                filteredCourierPosition = -1;
                filteredCouriers.clear();
                filteredCouriers.addAll(couriers);
                filteredCourierPosition = indexOfPendingCourier();
                courierAdapter.notifyDataSetChanged();
            }
        });

        ViewGroup.LayoutParams para;
        para = listView.getLayoutParams();
        // 列表高度设为屏幕高度减去300dp
        para.height = Resources.getSystem().getDisplayMetrics().heightPixels - UIUtils.dip2px(300);
        listView.setLayoutParams(para);
        // 取消
        TextView tv_exit = (TextView) contentView.findViewById(R.id.tv_exit);
        // Both text views use this activity as listener, so their clicks reach the tv_exit and
        // tv_confirm cases of onClick.
        tv_exit.setOnClickListener(this);
        TextView tv_confirm = (TextView) contentView.findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(this);
        // The full list is restored before the adapter is built, so no earlier filter carries
        // over; the new adapter holds the same filteredCouriers object that later filtering
        // changes in place.
        filteredCouriers.clear();
        filteredCouriers.addAll(couriers);
        filteredCourierPosition = indexOfPendingCourier();
        courierAdapter = new SelectAdapter(filteredCouriers);
        listView.setAdapter(courierAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap only changes the tentative choice; the redraw moves the check mark, and
                // confirm commits it.
                filteredCourierPosition = position;
                pendingCourierId = filteredCouriers.get(position).id;
                courierAdapter.notifyDataSetChanged();
            }
        });
        // The dialog is kept in courierDialog so the guard above and the cancel and confirm cases
        // can reach it.
        courierDialog = DialogUtils.BottonDialog(OrderSearchActivity.this, contentView);
        courierDialog.show();
    }
    /**
     * Clears the text inputs, time labels and courier label, restores the shop label to the first
     * shop entry, and sets both selections back to their all values.
     */
    private void resetParam() {
        et_search_custom_id.setText("");
        et_search_name.setText("");
        et_search_order_no.setText("");
        et_search_phone_num.setText("");
        tv_order_start_time.setText("");
        tv_order_stop_time.setText("");
        tv_courier_name.setText("");
        filteredCourierPosition = -1;
        selectedCourierId = "0";
        // For roles other than "1" this is 全部店铺; before the shop list loads it is empty.
        tv_shop_info.setText(shopNames.size() > 0 ? shopNames.get(0).shop_name : "");
        shopSelectIndex=0;
        selectedShop = null;
        courierSelectIndex = -1;
    }
    /**
     * View holder stored in each row's tag, so recycled rows skip the findViewById lookups.
     */
    public class ShopListHolder {
        TextView nameView;
        ImageView stateView;
    }


    /**
     * Position of the courier marked by pendingCourierId in filteredCouriers, or -1 when it is not listed.
     */
    private int indexOfPendingCourier() {
        // Linear scan that returns the first row whose id matches.
        for (int i = 0; i < filteredCouriers.size(); i++) {
            if (pendingCourierId.equals(filteredCouriers.get(i).id)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Shows couriers with a check mark on the one matching pendingCourierId; it keeps the list it
     * was given, so changes made to filteredCouriers appear after notifyDataSetChanged.
     */
    public class SelectAdapter extends MyBaseAdapter {
        private ArrayList<GetDeliveryListResponse.DeliveryList> items;
        public SelectAdapter(ArrayList<GetDeliveryListResponse.DeliveryList> list) {
            super(list);
            this.items = list;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            GetDeliveryListResponse.DeliveryList item = items.get(position);
            ShopListHolder holder;
            if (convertView == null) {
                holder = new ShopListHolder();
                convertView = View.inflate(OrderSearchActivity.this, R.layout.item_select_shop, null);
                holder.nameView = (TextView) convertView.findViewById(R.id.tv_shop_name);
                holder.stateView = (ImageView) convertView.findViewById(R.id.iv_select_state);
                convertView.setTag(holder);
            } else {
                holder = (ShopListHolder) convertView.getTag();
            }
            holder.nameView.setText(item.name);
            // A deleted account gets a suffix in a second colour; for a name of length 3 the first
            // span covers 0–3 and the second covers 3 to the end of the suffix.
            if (!TextUtils.isEmpty(item.is_delete) && item.is_delete.equals("1")) {
                String opreateContnet = item.name + "（账号已删除）";
                SpannableString spannableString = new SpannableString(opreateContnet);
                ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#ff484848"));
                ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#ffff4b4b"));
                spannableString.setSpan(foregroundColorSpan1, 0, item.name.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(foregroundColorSpan2, item.name.length(), opreateContnet.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.nameView.setText(spannableString);
            }
            // The unchecked icon is set first because a recycled row may still show the checked
            // icon from another courier.
            holder.stateView.setBackgroundResource(R.mipmap.select);
            if (!TextUtils.isEmpty(pendingCourierId)) {
                if (item.id.equals(pendingCourierId)) {
                    holder.stateView.setBackgroundResource(R.mipmap.selected);
                }
            }
            return convertView;
        }
    }

}
