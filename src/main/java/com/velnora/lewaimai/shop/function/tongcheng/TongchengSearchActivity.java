/*
 * Collects order-search filters (text fields, a start and stop time, a courier and a pickup shop),
 * writes them into TongchengSearchResultActivity's static fields, and then starts that activity.
 * initData sends two requests through OkhttpUtils, and requestCallback tells them apart by request
 * mark to fill shopNames and courierList. The time rows open a WheelMain picker dialog, and the
 * shop row opens SelectGroupshopActivity for a result under request code 1. The courier row opens
 * a bottom dialog with a name filter. A courier tapped in that dialog is only held in
 * pendingCourierId, and it becomes courierId only when the dialog's confirm view is routed through
 * onClick.
 */
package com.velnora.lewaimai.shop.function.tongcheng;

import android.annotation.SuppressLint;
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
 * Acts as its own click listener: the ButterKnife-bound rows and the courier dialog's exit and
 * confirm views all arrive in onClick, where they are told apart by view id.
 */
public class TongchengSearchActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    @BindView(R.id.btn_reset)
    Button btn_reset;
    @BindView(R.id.et_search_custom_id)
    EditText et_search_custom_id;
    @BindView(R.id.et_search_name)
    EditText et_search_name;
    @BindView(R.id.et_search_order_no)
    EditText et_search_order_no;
    @BindView(R.id.et_search_phone_end)
    EditText et_search_phone_end;
    @BindView(R.id.et_search_phone_num)
    EditText et_search_phone_num;
    @BindView(R.id.ll_select_courier)
    LinearLayout ll_select_courier;
    @BindView(R.id.btn_search)
    Button mBtnSearch;
    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.select_order_start_time)
    LinearLayout select_order_start_time;
    @BindView(R.id.select_order_stop_time)
    LinearLayout select_order_stop_time;
    @BindView(R.id.select_shop_info)
    LinearLayout select_shop_info;
    @BindView(R.id.tv_courier_name)
    TextView tv_courier_name;
    @BindView(R.id.tv_order_start_time)
    TextView tv_order_start_time;
    @BindView(R.id.tv_order_stop_time)
    TextView tv_order_stop_time;
    @BindView(R.id.tv_shop_info)
    TextView tv_shop_info;
    @BindView(R.id.ll_select_shop_info)
    LinearLayout llSelectShopInfo;
    /**
     * Parses the current time label before a picker opens; onCreate sets it to a date-only
     * pattern.
     */
    private DateFormat dateFormat;
    private WheelMain wheelMain;
    private int pickerMinute;
    private int pickerHour;
    private int pickerDay;
    private int pickerMonth;
    private int pickerYear;
    /**
     * onCreate sets this to true, so both pickers take the initDateTimePicker branch.
     */
    private Boolean showTime;
    private String selectedTimeText;
    private SharedPreferences preferences;
    private String username;
    private String password;
    /**
     * Role "1" hides the shop row in onCreate, and the shop response then writes the first shop's
     * name into the label.
     */
    String roleType;
    private String searchCourierName;
    private String dialogCourierName;
    private ShopNameIDBean selectedShop;
    private ArrayList<GetShopNameListResponse.ShopNameInfo> shopNames;
    private ArrayList<GetDeliveryListResponse.DeliveryList> courierList;
    private GetShopNameListResponse shopNameResponse;
    private GetShopNameListResponse.ShopNameInfo allShopsOption;
    /**
     * Only onItemClick reads isSearchList. The courier row sets it to false before opening the
     * dialog, so onItemClick then writes courierListIndex instead of searchCourierIndex.
     */
    private boolean isSearchList = true;
    private int searchCourierIndex = 0, courierListIndex = -1;
    private ListView courierListView;
    private Dialog courierDialog;
    private SelectAdapter courierAdapter;
    /**
     * The marks are passed with each request and come back to the shared requestCallback, which
     * routes the two responses apart.
     */
    private static final int SHOP_LIST_MARK = 1; //获取门店ID列表
    private static final int DELIVERY_LIST_MARK = 2; //配送员列表
    private BaseCallBack requestCallback = new BaseCallBack() {
        @Override
        public void requestSuccess(JSONObject response, int requestMark) {
            // requestMark is the value given to excuteOnUiThread in loadShopNameList or
            // loadCourierList.
            switch (requestMark) {
                case SHOP_LIST_MARK:
                    try {
                        Gson gson = new Gson();
                        shopNameResponse = gson.fromJson(response.toString(), GetShopNameListResponse.class);
                        // For roles other than "1", shopNames is rebuilt with a first entry whose
                        // id is "0", the same id performSearch sends when no shop is chosen and
                        // the entry whose name reset shows.
                        if (!"1".equals(roleType)) {
                            shopNames.clear();
                            allShopsOption = new GetShopNameListResponse().new ShopNameInfo();
                            allShopsOption.shop_id = "0";
                            allShopsOption.shop_name = "全部店铺";
                            shopNames.add(allShopsOption);
                        } else {
                            // For role "1", get(0) on an empty rows list throws; the empty catch
                            // swallows it, and shopNames is not extended.
                            tv_shop_info.setText(shopNameResponse.data.rows.get(0).shop_name);
                        }

                        // The server rows always follow any synthetic first entry, so index 0 is
                        // the all-shops option for roles other than "1".
                        shopNames.addAll(shopNameResponse.data.rows);
                    } catch (Exception e) {
                    }
                    break;
                case DELIVERY_LIST_MARK:
                    try {
                        Gson gson = new Gson();
                        GetDeliveryListResponse deliveryListResponse = gson.fromJson(response.toString(), GetDeliveryListResponse.class);
                        // Gson runs before the clear, so a parse failure leaves the previous
                        // courier list untouched; each success replaces the list instead of
                        // appending to it.
                        courierList.clear();
                        courierList.addAll(deliveryListResponse.data.rows);
                    } catch (Exception e) {
                    }
                    break;
            }
        }

        @Override
        public void requestFailed(JSONObject errorResponse, int requestMark) {
            // Business failures pass the error body to ActivityUtils.processingAccountFreeze.
            ActivityUtils.processingAccountFreeze(TongchengSearchActivity.this, errorResponse);
        }

        @Override
        public void onRequestError(Call call, int requestMark, Exception e) {

        }

        @Override
        public void requstJsonError(Object response, int requestMark, Exception e) {
        }

        @Override
        public void requestPassWordError(int requestMark) {
            // A password error opens LoginActivity; this activity is not finished here.
            startActivity(new Intent(TongchengSearchActivity.this, LoginActivity.class));
        }

    };

    /**
     * 结束时间小于开始时间
     *
     * @param starttime
     * @param endtime
     * @return
     */
    private boolean isTimeRangeInvalid(String starttime, String endtime) {
        // The labels must follow this minute-precision pattern to be parsed; on a ParseException
        // the affected calendar keeps the current time it got from getInstance.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");//小写的mm表示的是分钟
        Calendar startTime = Calendar.getInstance();
        Calendar endTime = Calendar.getInstance();
        try {
            startTime.setTime(sdf.parse(starttime));
            endTime.setTime(sdf.parse(endtime));
        } catch (java.text.ParseException e) {
            System.err.println("格式不正确");

        }
        // Returns true when the start is equal to or later than the stop, so equal times are
        // refused as well: start 10:30 and stop 10:30 give compareTo 0, and performSearch stops
        // with a toast.
        return startTime.compareTo(endTime) >= 0; // false表示endTime时间大于startTime时间棓；
    }

    /**
     * 配送员列表行的控件
     */
    public class DiliverymanHolder {
        /**
         * SelectAdapter creates one holder per inflated row and stores it as that row's tag.
         */
        TextView nameView;
        ImageView borderView;
        /**
         * Set in getView; onItemClick compares it with the tapped position to find which visible
         * row to mark.
         */
        private int position;

    }

    /**
     * Validates the phone and the time range, then writes every filter into
     * TongchengSearchResultActivity's static fields, which the result screen reads. A failed check
     * returns after only some fields have been written.
     */
    public void performSearch() {
        // The phone text is stored in endDate and checked with StringUtils.isMobile only when it
        // is non-empty.
        TongchengSearchResultActivity.endDate = et_search_phone_num.getText().toString().trim();
        if (!TextUtils.isEmpty(et_search_phone_num.getText().toString().trim())
                && !StringUtils.isMobile(TongchengSearchResultActivity.endDate)) {
            UIUtils.showToastSafe("手机号输入有误！");
            return;
        }
        TongchengSearchResultActivity.startDate = et_search_name.getText().toString().trim();
        // The range is checked only when both time labels are set; a single bound passes through
        // unchecked.
        if (!TextUtils.isEmpty(tv_order_stop_time.getText().toString().trim()) && !TextUtils.isEmpty(tv_order_start_time.getText().toString().trim())) {
            if (isTimeRangeInvalid(tv_order_start_time.getText().toString().trim(), tv_order_stop_time.getText().toString().trim())) {
                UIUtils.showToastSafe("下单截止时间不能小于下单开始时间！");
                return;
            }
        }
        // Seconds are appended, so a stop label ending in 14:30 is sent as ending in 14:30:00; an
        // empty label sends "".
        if (!TextUtils.isEmpty(tv_order_stop_time.getText().toString().trim())) {
            TongchengSearchResultActivity.deliveryType = tv_order_stop_time.getText().toString().trim() + ":00";
        } else {
            TongchengSearchResultActivity.deliveryType = "";
        }
        if (!TextUtils.isEmpty(tv_order_start_time.getText().toString().trim())) {
            TongchengSearchResultActivity.orderStatus = tv_order_start_time.getText().toString().trim() + ":00";
        } else {
            TongchengSearchResultActivity.orderStatus = "";
        }
        // "0" is the same id the synthetic all-shops entry carries, so no shop picked means every
        // shop.
        TongchengSearchResultActivity.shopName = "0";
        if (selectedShop != null && !TextUtils.isEmpty(selectedShop.id)) {
            TongchengSearchResultActivity.shopName = selectedShop.id;
        }
        // The confirmed courier id from the dialog, or "" when none has been confirmed or after
        // reset.
        TongchengSearchResultActivity.customerPhone = courierId;
        TongchengSearchResultActivity.searchKeyword = et_search_custom_id.getText().toString().trim();
        TongchengSearchResultActivity.orderNo = et_search_order_no.getText().toString().trim();
        TongchengSearchResultActivity.deliveryWay = et_search_phone_end.getText().toString().trim();
        Intent intent = new Intent(TongchengSearchActivity.this, TongchengSearchResultActivity.class);
        // Passes on the entryType this activity received in its own intent.
        intent.putExtra("type", entryType);
        startActivity(intent);
    }

    @OnClick({R.id.btn_reset, R.id.btn_search, R.id.ll_select_courier, R.id.select_order_start_time, R.id.select_order_stop_time, R.id.select_shop_info})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_reset:
                // Clears every text field, both time labels and the courier label.
                et_search_custom_id.setText("");
                et_search_name.setText("");
                et_search_order_no.setText("");
                et_search_phone_num.setText("");
                et_search_phone_end.setText("");
                tv_order_start_time.setText("");
                tv_order_stop_time.setText("");
                tv_courier_name.setText("");
                // Reset clears the courier label together with courierId and courierName, and
                // drops the chosen shop so the search matches the shown label.
                courierId = "";
                courierName = "";
                selectedShop = null;
                // Shows the first shopNames entry: "全部店铺" for roles other than "1", the first shop
                // for role "1", or "" before the list arrives.
                tv_shop_info.setText(shopNames.size() > 0 ? shopNames.get(0).shop_name : "");
                // Puts the indices back to their field defaults.
                searchCourierIndex = 0;
                courierListIndex = -1;
                break;
            case R.id.btn_search: {
                String customerOrderId = et_search_custom_id.getText().toString().trim();
                String customerName = et_search_name.getText().toString().trim();
                String customerOrderNumber = et_search_order_no.getText().toString().trim();
                String phoneNum = et_search_phone_num.getText().toString().trim();
                String courierName = tv_courier_name.getText().toString().trim();
                String shopName = tv_shop_info.getText().toString().trim();
                String phoneEnd = et_search_phone_end.getText().toString().trim();
                // At least one filter must be non-empty. The shop label counts, so once it shows
                // any name the check passes even when every other field is empty; the two time
                // labels are not checked here.
                if (TextUtils.isEmpty(customerOrderId) && TextUtils.isEmpty(customerName) && TextUtils.isEmpty(customerOrderNumber)
                        && TextUtils.isEmpty(phoneNum) && TextUtils.isEmpty(courierId) && TextUtils.isEmpty(shopName) && TextUtils.isEmpty(phoneEnd)) {
                    UIUtils.showToastSafe("以下信息至少填写一项，订单编号、流水号、收货人姓名、收货人电话、手机尾号、配送员、取货店铺");
                    return;
                }
                performSearch();
                break;
            }
            // Each opening builds a new picker view and WheelMain and stores it in the wheelMain
            // field, which the confirm listener reads, so the most recently opened picker is the
            // one read.
            case R.id.select_order_start_time:
                LayoutInflater inflater3 = LayoutInflater.from(TongchengSearchActivity.this);
                @SuppressLint("InflateParams") final View timepickerview3 = inflater3.inflate(R.layout.timepicker, null);
                ScreenInfo screenInfo3 = new ScreenInfo(TongchengSearchActivity.this);
                wheelMain = new WheelMain(timepickerview3, showTime);
                wheelMain.screenHeight = screenInfo3.getHeight();
                // 选择时间
                selectedTimeText = tv_order_start_time.getText().toString();
                Calendar calendar = Calendar.getInstance();
                // When JudgeDate.isDate accepts the label, dateFormat parses it with its date-only
                // pattern; DateFormat.parse(String) stops after the pattern and ignores trailing
                // text, so hour and minute come out as zero. An empty or rejected label starts the
                // picker at the current time.
                if (JudgeDate.isDate(selectedTimeText, "yy-MM-dd HH:mm")) {
                    try {
                        calendar.setTime(dateFormat.parse(selectedTimeText));
                    } catch (ParseException e) {
                    }
                }
                pickerYear = calendar.get(Calendar.YEAR);
                // Calendar.MONTH is zero-based (January is 0) and is passed to WheelMain
                // unchanged.
                pickerMonth = calendar.get(Calendar.MONTH);
                pickerDay = calendar.get(Calendar.DAY_OF_MONTH);
                pickerHour = calendar.get(Calendar.HOUR_OF_DAY);
                pickerMinute = calendar.get(Calendar.MINUTE);
                if (showTime) {
                    wheelMain.initDateTimePicker(pickerYear, pickerMonth, pickerDay, pickerHour, pickerMinute);
                } else {
                    wheelMain.initDatePicker(pickerYear, pickerMonth, pickerDay);
                }
                // The dialog is shown before its window gets the picker view, and the two buttons
                // are then looked up in that window. Cancel only closes the dialog; confirm writes
                // wheelMain.getTime() to the start label first.
                final AlertDialog timeDialog3 = new AlertDialog.Builder(TongchengSearchActivity.this).create();
                timeDialog3.show();
                Window window3 = timeDialog3.getWindow();
                window3.setContentView(timepickerview3);
                Button cancel3 = (Button) window3.findViewById(R.id.time_cancel);
                Button ensure3 = (Button) window3.findViewById(R.id.time_ensure);
                cancel3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        timeDialog3.cancel();
                    }
                });
                ensure3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tv_order_start_time.setText(wheelMain.getTime());
                        timeDialog3.cancel();
                    }
                });
                break;
            // Same flow as the start picker, except that it reads and writes the stop label.
            case R.id.select_order_stop_time:
                LayoutInflater inflater2 = LayoutInflater.from(TongchengSearchActivity.this);
                @SuppressLint("InflateParams") final View timepickerview2 = inflater2.inflate(R.layout.timepicker, null);
                ScreenInfo screenInfo2 = new ScreenInfo(TongchengSearchActivity.this);
                wheelMain = new WheelMain(timepickerview2, showTime);
                wheelMain.screenHeight = screenInfo2.getHeight();
                // 选择时间
                selectedTimeText = tv_order_stop_time.getText().toString();
                Calendar calendar2 = Calendar.getInstance();
                // As for the start label: a parsed label gives zero hour and minute, and otherwise
                // the picker starts at the current time.
                if (JudgeDate.isDate(selectedTimeText, "yy-MM-dd HH:mm")) {
                    try {
                        calendar2.setTime(dateFormat.parse(selectedTimeText));
                    } catch (ParseException e) {
                    }
                }
                pickerYear = calendar2.get(Calendar.YEAR);
                pickerMonth = calendar2.get(Calendar.MONTH);
                pickerDay = calendar2.get(Calendar.DAY_OF_MONTH);
                pickerHour = calendar2.get(Calendar.HOUR_OF_DAY);
                pickerMinute = calendar2.get(Calendar.MINUTE);
                if (showTime) {
                    wheelMain.initDateTimePicker(pickerYear, pickerMonth, pickerDay, pickerHour, pickerMinute);
                } else {
                    wheelMain.initDatePicker(pickerYear, pickerMonth, pickerDay);
                }
                // Confirm writes wheelMain.getTime() to the stop label; cancel leaves the label as
                // it was.
                final AlertDialog timeDialog2 = new AlertDialog.Builder(TongchengSearchActivity.this).create();
                timeDialog2.show();
                Window window2 = timeDialog2.getWindow();
                window2.setContentView(timepickerview2);
                Button cancel2 = (Button) window2.findViewById(R.id.time_cancel);
                Button ensure2 = (Button) window2.findViewById(R.id.time_ensure);
                cancel2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        timeDialog2.cancel();
                    }
                });
                ensure2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tv_order_stop_time.setText(wheelMain.getTime());
                        timeDialog2.cancel();
                    }
                });
                break;
            // The dialog opens only after the courier request has filled a non-empty list; before
            // that the tap does nothing.
            case R.id.ll_select_courier:
                if (courierList != null && courierList.size() > 0) {
                    isSearchList = false;
                    showCourierDialog();
                }
                break;
            // The type extra 4 goes to SelectGroupshopActivity, and request code 1 is the one
            // onActivityResult handles.
            case R.id.select_shop_info:
                Intent intent3 = new Intent(TongchengSearchActivity.this, SelectGroupshopActivity.class);
                intent3.putExtra("type", 4);
                startActivityForResult(intent3, 1);
                break;
            // Reached only from the dialog's exit view. courierId and the label stay unchanged,
            // and any unconfirmed mark is dropped because showCourierDialog reloads
            // pendingCourierId from courierId.
            case R.id.tv_exit:
                courierDialog.cancel();
                break;
            case R.id.tv_confirm:
                courierDialog.cancel();
                // confirmedCourierIndex indexes filteredCourierList, not courierList. Every list
                // change recomputes it from pendingCourierId, so it follows the marked courier.
                if (confirmedCourierIndex != -1) {
                    courierName = filteredCourierList.get(confirmedCourierIndex).name;
                    courierId = filteredCourierList.get(confirmedCourierIndex).id;
                } else {
                    courierName = "";
                    courierId = "";
                }
                // The label shows the confirmed courier's name, or is emptied when no listed
                // courier was marked.
                tv_courier_name.setText(courierName);

                break;
        }
    }

    /**
     * Defaults to 1 and is replaced in initData by the "type" extra of the starting intent.
     */
    private int entryType = 1;

    @Override
    public void initData() {
        // Reads the stored credentials and role used by both requests and by the role checks.
        preferences = BaseApplication.getSharedPrefs();
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");
        roleType = preferences.getString("role_type", "");
        entryType = getIntent().getIntExtra("type", 1);
        // Both lists are created before the requests go out, so requestCallback always has lists
        // to clear and fill.
        shopNames = new ArrayList<GetShopNameListResponse.ShopNameInfo>();
        courierList = new ArrayList<GetDeliveryListResponse.DeliveryList>();
        loadShopNameList();
        loadCourierList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 comes from the shop row. On RESULT_OK the "info" extra carries a ShopNameIDBean;
        // its name goes to the label here, and performSearch sends its id.
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    selectedShop = (ShopNameIDBean) data
                            .getSerializableExtra("info");
                    tv_shop_info.setText(selectedShop.name);
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tongcheng_search);
        ButterKnife.bind(this);
        // Picks the date-and-time wheels instead of the date-only ones.
        showTime = true;
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        mToolbar.setTitleText("订单搜索");
        mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {

            @Override
            public void onMenuClick() {

            }

            @Override
            public void onBackClick() {
                finish();
            }
        });
        // Role "1" gets no shop row; its label is filled from the shop response instead.
        if ("1".equals(roleType)) {
            llSelectShopInfo.setVisibility(View.GONE);
        }
    }

    @Override
    @SuppressLint("NewApi")
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Stores the tapped position in the index chosen by isSearchList. It then walks the rows
        // attached to courierListView: the row whose holder position matches gets the selected
        // image and its trimmed name is kept, and every other row gets the plain select image.
        if (isSearchList) {
            searchCourierIndex = position;
        } else {
            courierListIndex = position;
        }
        for (int i = 0; i < courierListView.getChildCount(); i++) {
            View v = courierListView.getChildAt(i);
            DiliverymanHolder holder = (DiliverymanHolder) v.getTag();
            if (holder.position == position) {
                ImageView alSelect = (ImageView) v
                        .findViewById(R.id.tv_select_border);
                alSelect.setBackgroundResource(R.mipmap.selected);
                TextView tvNmae = (TextView) v
                        .findViewById(R.id.tv_diliveryman_name);
                if (isSearchList) {
                    searchCourierName = tvNmae.getText().toString().trim();
                } else {
                    dialogCourierName = tvNmae.getText().toString().trim();
                }

            } else {
                ImageView alSelect = (ImageView) v
                        .findViewById(R.id.tv_select_border);
                alSelect.setBackgroundResource(R.mipmap.select);
            }
        }
    }

    public void loadCourierList() {
        // Both loaders build the parameters with NormalRequest for their URL and send them with a
        // 10 and their own mark; the marks keep the responses apart whatever order they arrive in.
        HashMap<String, String> params = NormalRequest.NormalRequest(username, password, HttpUrl.getcourierUrl);
        OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.getcourierUrl, requestCallback, DELIVERY_LIST_MARK, this);
    }

    public void loadShopNameList() {
        HashMap<String, String> params = NormalRequest.NormalRequest(username, password, HttpUrl.getshopnamelistUrl);
        OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.getshopnamelistUrl, requestCallback, SHOP_LIST_MARK, this);
    }


    public void showCourierDialog() {
        // A tap while the dialog is open does nothing, which keeps one dialog and one adapter
        // alive.
        if (courierDialog != null && courierDialog.isShowing()) {
            return;
        }
        // The mark starts on the confirmed courier, so reopening the dialog shows the last
        // confirmed choice.
        pendingCourierId = courierId;
        @SuppressLint("InflateParams")
        View view = View.inflate(TongchengSearchActivity.this, R.layout.dialog_show_select_deliveryman, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_dialog_name);
        tvTitle.setText("选择配送员");
        ListView dialogListView = (ListView) view.findViewById(R.id.lv_diliveryman);

        final EditText searchEdit = (EditText) view.findViewById(R.id.et_search);
        final ImageView clearButton = (ImageView) view.findViewById(R.id.iv_close);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the text by keyboard hides the clear button and restores the full list.
                if (TextUtils.isEmpty(searchEdit.getText().toString())) {
                    clearButton.setVisibility(View.GONE);
                    filteredCourierList.clear();
                    filteredCourierList.addAll(courierList);
                    confirmedCourierIndex = indexOfPendingCourier();
                    courierAdapter.notifyDataSetChanged();
                } else {
                    clearButton.setVisibility(View.VISIBLE);
                    confirmedCourierIndex = -1;
                    // Other text keeps couriers whose name contains it, case-sensitive: "an" keeps
                    // "Dan" but not "DAN". The mark is then looked up again, so it stays on the
                    // same courier or becomes -1 if that courier is filtered out.
                    filteredCourierList.clear();
                    for (int i = 0; i < courierList.size(); i++) {
                        if (courierList.get(i).name.contains(searchEdit.getText().toString())) {
                            filteredCourierList.add(courierList.get(i));
                        }
                    }
                    confirmedCourierIndex = indexOfPendingCourier();
                    courierAdapter.notifyDataSetChanged();
                }
            }
        });
        // Emptying the field here also triggers afterTextChanged; the steps below repeat the same
        // full-list restore.
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchEdit.setText("");
                clearButton.setVisibility(View.GONE);
                confirmedCourierIndex = -1;
                filteredCourierList.clear();
                filteredCourierList.addAll(courierList);
                confirmedCourierIndex = indexOfPendingCourier();
                courierAdapter.notifyDataSetChanged();
            }
        });

        // The list height is the screen height minus UIUtils.dip2px(300). For example, if that
        // gives 900 on a 1920-pixel-tall screen, the list is 1020 pixels tall.
        ViewGroup.LayoutParams parmes = dialogListView.getLayoutParams();
        @SuppressWarnings("deprecation")
        int height = Resources.getSystem().getDisplayMetrics().heightPixels;
        parmes.height = height - UIUtils.dip2px(300);
        dialogListView.setLayoutParams(parmes);
        // Exit and confirm are handled by the activity's onClick under tv_exit and tv_confirm.
        TextView cancle = (TextView) view.findViewById(R.id.tv_exit);
        cancle.setOnClickListener(this);
        TextView confirm = (TextView) view.findViewById(R.id.tv_confirm);
        confirm.setOnClickListener(this);

        // The dialog starts with the full list. The adapter wraps filteredCourierList itself, so
        // refilling that list and calling notifyDataSetChanged updates the rows.
        filteredCourierList.clear();
        filteredCourierList.addAll(courierList);
        confirmedCourierIndex = indexOfPendingCourier();
        courierAdapter = new SelectAdapter(filteredCourierList);
        dialogListView.setAdapter(courierAdapter);
        // A row tap changes only the pending mark and its index; courierId changes only on
        // confirm.
        dialogListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                confirmedCourierIndex = position;
                pendingCourierId = filteredCourierList.get(position).id;
                courierAdapter.notifyDataSetChanged();
            }
        });
        // Kept in courierDialog so that onClick can cancel it and the next showCourierDialog can
        // see whether it is showing.
        courierDialog = DialogUtils.BottonDialog(TongchengSearchActivity.this, view);
        courierDialog.show();
    }

    @Override
    public void initView() {
    }

    /**
     * Position of the courier marked by pendingCourierId in filteredCourierList, or -1 when it is not listed.
     */
    private int indexOfPendingCourier() {
        // Linear scan that returns the first courier whose id equals pendingCourierId.
        for (int i = 0; i < filteredCourierList.size(); i++) {
            if (pendingCourierId.equals(filteredCourierList.get(i).id)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 自定义适配器
     */
    public class SelectAdapter extends MyBaseAdapter {
        /**
         * items and the superclass get the same list instance, which the dialog clears and refills
         * in place.
         */
        public SelectAdapter(ArrayList<GetDeliveryListResponse.DeliveryList> list) {
            super(list);
            items = list;
        }

        private ArrayList<GetDeliveryListResponse.DeliveryList> items;

        @SuppressLint({"InflateParams", "NewApi"})
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            DiliverymanHolder holder = null;
            View view = convertView;
            // The row data is read by position from that shared filtered list.
            GetDeliveryListResponse.DeliveryList deliveryList = items.get(position);
            if (convertView == null) {
                holder = new DiliverymanHolder();
                convertView = View.inflate(TongchengSearchActivity.this, R.layout.item_select_diliveryman, null);
                holder.nameView = (TextView) convertView.findViewById(R.id.tv_diliveryman_name);
                holder.borderView = (ImageView) convertView.findViewById(R.id.tv_select_border);
                convertView.setTag(holder);
            } else {
                holder = (DiliverymanHolder) convertView.getTag();
                view = convertView;
            }
            holder.nameView.setText(deliveryList.name);
            // A deleted courier gets "（账号已删除）" appended. For a three-character name, the dark grey
            // span covers 0–3 and the red span covers 3 to the end of the string.
            if (!TextUtils.isEmpty(deliveryList.is_delete) && deliveryList.is_delete.equals("1")) {
                String deliveryManNameStr = deliveryList.name + "（账号已删除）";
                SpannableString deliveryManName = new SpannableString(deliveryManNameStr);
                ForegroundColorSpan textColorSpan = new ForegroundColorSpan(Color.parseColor("#ff484848"));
                ForegroundColorSpan textSizeSpan = new ForegroundColorSpan(Color.parseColor("#ffff4b4b"));
                deliveryManName.setSpan(textColorSpan, 0, deliveryList.name.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                deliveryManName.setSpan(textSizeSpan, deliveryList.name.length(), deliveryManNameStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.nameView.setText(deliveryManName);
            }
            // Recycled rows may still show the selected image, so every row is reset before the
            // pending id is compared.
            holder.borderView.setBackgroundResource(R.mipmap.select);
            if (!TextUtils.isEmpty(pendingCourierId)) {
                // Marks the row by courier id rather than by position, so the mark follows the
                // courier through filtering.
                if (deliveryList.id.equals(pendingCourierId)) {
                    holder.borderView.setBackgroundResource(R.mipmap.selected);
                }
            }
            // Records the row's current position for the activity's onItemClick scan.
            holder.position = position;
            return convertView;
        }
    }

    /**
     * Name of the confirmed courier; written on confirm and cleared on reset.
     */
    private String courierName = "";
    /**
     * Confirmed courier id; performSearch sends it as customerPhone, and the search check counts
     * it as a filter.
     */
    private String courierId = "";
    /**
     * Index of the marked courier in filteredCourierList, or -1 when the marked courier is not
     * listed.
     */
    private int confirmedCourierIndex = -1;
    /**
     * The courier rows shown in the dialog, either all of courierList or the name matches; the
     * adapter shares this instance.
     */
    private ArrayList<GetDeliveryListResponse.DeliveryList> filteredCourierList = new ArrayList<GetDeliveryListResponse.DeliveryList>();
    /**
     * Id marked in the open dialog but not yet confirmed; showCourierDialog seeds it from
     * courierId.
     */
    private String pendingCourierId = "";

}
