/*
 * Collects order search criteria from a form and hands them to SearchResultActivity through that
 * class's static fields before starting it. On creation it reads the stored username and password
 * and requests the courier and shop lists, whose replies go to a handler built with this activity.
 * Tapping the deliveryman or shop row opens one shared bottom dialog listing whichever list
 * isShopSelection picks; row taps record a name and confirm copies it into the form. The start and
 * stop rows open a wheel time picker dialog, and submitSearch checks the money and time ranges
 * before mapping the chosen names back to ids.
 */
package com.velnora.lewaimai.shop.order.search;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.http.GetCourierListResponse.DiliverymanInfo;
import com.velnora.lewaimai.shop.http.GetShopNameList.Data.ShopNameInfo;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.http.SendRequestToServicer;
import com.velnora.lewaimai.shop.javabean.DiliverymanInfoRequest;
import com.velnora.lewaimai.shop.javabean.NormalRequest;
import com.velnora.lewaimai.shop.listener.NavigationOptionListener;
import com.velnora.lewaimai.shop.util.DialogUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.widget.Navigation;
import com.velnora.lewaimai.shop.widget.wheeltime.WheelTimeBuilder;
import com.velnora.lewaimai.shop.widget.wheeltime.WheelTimePicker;
import com.velnora.lewaimai.shop.widget.wheeltime.WheelTimeUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class OrderSearchActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, NavigationOptionListener {
    private EditText orderNoEdit, customIdEdit, phoneEdit, customerNameEdit, orderMoneyStartEdit, orderMoneyEndEdit;
    private LinearLayout deliverymanLayout, shopLayout, startTimeLayout, stopTimeLayout;
    private TextView deliverymanText, shopText;
    TextView startTimeText, stopTimeText;
    private Button resetButton, searchButton;
    /**
     * Built with this activity in both roles; every request below passes it together with a
     * numeric code, 6 for couriers and 7 for shops.
     */
    private Handler handler = new OrderSearchHandler(this, this);
    //用户名，密码
    private String username;
    private String password;
    /**
     * Stays null until something assigns it, since onCreate doesn't create it; the deliveryman row
     * checks it for null and for empty, and submitSearch looks names up in it.
     */
    ArrayList<DiliverymanInfo> courierList;
    /**
     * Created empty in onCreate, so tapping the shop row does nothing until entries are added.
     */
    ArrayList<ShopNameInfo> shopList;

    private SharedPreferences prefs;
    //选择配送员/店铺弹出框
    private Dialog selectionDialog;
    /**
     * Replaced each time a dialog is built, wrapping either the shop list or the courier list.
     */
    private SelectionAdapter selectionAdapter;
    /**
     * Holds the list view of the dialog built last, whichever kind of selection it was for;
     * onItemClick walks its rows.
     */
    private ListView deliverymanListView;
    //配送员
    private String selectedDeliveryman;
    //店铺
    private String selectedShop;


    ShopNameInfo selectedShopInfo;
    /**
     * Must be set before showSelectionDialog runs, because that method unboxes it; the deliveryman
     * and shop row clicks set it.
     */
    Boolean isShopSelection; //判断选择的是店铺还是配送员

    //拉去服务器数据


    public void requestDeliverymen() {
        // Sends the credentials read in onCreate, so it must run after they are loaded; the result
        // arrives through handler, not as a return value.
        SendRequestToServicer.sendRequest(
                new DiliverymanInfoRequest(username, password, "0"),
                HttpUrl.getCourierList, handler, 6);
    }

    public void requestShops() {
        // Same pattern as requestDeliverymen, with request code 7.
        SendRequestToServicer.sendRequest(new NormalRequest(username, password),
                HttpUrl.getShopNameList, handler, 7);
    }

    public void initNavigation() {
        Navigation titleBack = (Navigation) findViewById(R.id.navigation_l);
        titleBack.setNavigationOptionListener(this);
        titleBack.setTitle("订单搜索");
        titleBack.setMenuVisible(false);
    }

    public void submitSearch() {
        // Phone and customer name are stored before any check, so an early return on a range error
        // still leaves these two updated.
        SearchResultActivity.phone = phoneEdit.getText().toString().trim();
        SearchResultActivity.customerName = customerNameEdit.getText().toString().trim();
        // The money range is checked only when both bounds are filled; with one side empty the
        // filled side is passed on unchecked. Both bounds are compared as doubles, so decimals and
        // large values, e.g. "12.5" or "3000000000", are accepted.
        if (TextUtils.isEmpty(orderMoneyStartEdit.getText().toString().trim()) || TextUtils.isEmpty(orderMoneyEndEdit.getText().toString().trim())) {
            SearchResultActivity.moneyStart = orderMoneyStartEdit.getText().toString().trim();
            SearchResultActivity.moneyEnd = orderMoneyEndEdit.getText().toString().trim();
        } else if (Double.parseDouble(orderMoneyEndEdit.getText().toString().trim()) < Double.parseDouble(orderMoneyStartEdit.getText().toString().trim())) {
            UIUtils.showToastSafe("订单截止金额必须大于等于订单开始金额");
            return;
        } else {
            SearchResultActivity.moneyStart = orderMoneyStartEdit.getText().toString().trim();
            SearchResultActivity.moneyEnd = orderMoneyEndEdit.getText().toString().trim();
        }
        // The time order is checked only when both times are set; equal times count as invalid
        // too, because isStartNotBeforeStop returns true for a compareTo result of 0.
        if (TextUtils.isEmpty(stopTimeText.getText().toString().trim()) || TextUtils.isEmpty(startTimeText.getText().toString().trim())) {
        } else if (isStartNotBeforeStop(startTimeText.getText().toString().trim(), stopTimeText.getText().toString().trim())) {
            UIUtils.showToastSafe("下单截止时间不能小于下单开始时间！");
            return;
        }
        // Seconds are appended, so a time ending in 08:30 is sent ending in 08:30:00; an unset
        // time is sent as an empty string.
        if (!TextUtils.isEmpty(stopTimeText.getText().toString().trim())) {
            SearchResultActivity.stopTime = stopTimeText.getText().toString().trim() + ":00";
        } else {
            SearchResultActivity.stopTime = "";
        }
        if (!TextUtils.isEmpty(startTimeText.getText().toString().trim())) {
            SearchResultActivity.startTime = startTimeText.getText().toString().trim() + ":00";
        } else {
            SearchResultActivity.startTime = "";
        }

        SearchResultActivity.customId = customIdEdit.getText().toString().trim();
        SearchResultActivity.orderNo = orderNoEdit.getText().toString().trim();

        // Maps the shown name back to an id by exact match after trimming; the loop doesn't stop
        // at a match, so with duplicate names the last match's id is used.
        if (!TextUtils.isEmpty(deliverymanText.getText().toString().trim())) {
            for (int i = 0; i < courierList.size(); i++) {
                if (TextUtils.equals(deliverymanText.getText().toString().trim(), courierList.get(i).name.toString().trim())) {
                    SearchResultActivity.deliverymanId = courierList.get(i).id.toString().trim();
                }
            }
        } else {
            SearchResultActivity.deliverymanId = "";
        }
        if (!TextUtils.isEmpty(shopText.getText().toString().trim())) {
            for (int i = 0; i < shopList.size(); i++) {
                if (TextUtils.equals(shopText.getText().toString().trim(), shopList.get(i).shop_name.toString().trim())) {
                    SearchResultActivity.shopId = shopList.get(i).shop_id.toString().trim();
                }
            }
        } else {
            // No shop chosen is sent as "0", whereas no deliveryman chosen is sent as an empty
            // string.
            SearchResultActivity.shopId = "0";
        }
        // Started with no extras; the result screen reads the static fields set above.
        startActivity(new Intent(this, SearchResultActivity.class));

    }

    /**
     * Parses both texts with the pattern yyyy-MM-dd HH:mm and returns true when the start is equal
     * to or later than the stop. If parsing fails the message is printed and the affected calendar
     * keeps the time it got from getInstance, which is then used in the comparison.
     */
    private boolean isStartNotBeforeStop(String starttime, String stoptime) {
        //dataformat是个时间错模板，定义好时间格式
        SimpleDateFormat dataformat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        //获取日历实例
        Calendar beginTime = Calendar.getInstance();
        Calendar endTime = Calendar.getInstance();
        try {
            //日历实例中重设时间。
            beginTime.setTime(dataformat.parse(starttime));
            endTime.setTime(dataformat.parse(stoptime));
        } catch (ParseException e) {
            System.err.println("格式不正确");
        }
        int result = beginTime.compareTo(endTime);
        return (result >= 0);
    }

    public void showSelectionDialog() {
        // A new dialog is built only when none exists or the last one isn't showing, so a second
        // tap can't stack dialogs; each build binds a new adapter to the list chosen by
        // isShopSelection.
        if(selectionDialog == null || selectionDialog.isShowing() == false) {
            View layout = View.inflate(this, R.layout.dialog_select_diliveryman, null);
            deliverymanListView = (ListView) layout.findViewById(R.id.lv_diliveryman);

            TextView exitTextView = (TextView) layout.findViewById(R.id.tv_exit);
            exitTextView.setOnClickListener(this);
            TextView confirmTextView = (TextView) layout.findViewById(R.id.tv_confirm);
            confirmTextView.setOnClickListener(this);

            TextView dialogNameTextView = (TextView) layout.findViewById(R.id.tv_dialog_name);

            if (isShopSelection) {
                dialogNameTextView.setText("选择店铺");
                selectionAdapter = new SelectionAdapter(this, shopList);
            }
            else {
                dialogNameTextView.setText("选择配送员");
                selectionAdapter = new SelectionAdapter(this, courierList);
            }

            // This activity receives the row taps for both kinds of selection, so onItemClick
            // reads isShopSelection to know which name it records.
            deliverymanListView.setOnItemClickListener(this);
            deliverymanListView.setAdapter(selectionAdapter);

            selectionDialog = DialogUtils.BottonDialog(this, layout);
            selectionDialog.show();
        }
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onMenuClick() {

    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void onTitleClick() {

    }

    /**
     * One handler for the form rows, the reset and search buttons and the selection dialog's exit
     * and confirm texts, told apart by view id.
     */
    @Override
    public void onClick(View v) {
        View timepickerview;
        Calendar calendar;
        switch (v.getId()) {
            case R.id.select_order_start_time:

                // Each tap inflates a fresh picker layout and WheelTimePicker and replaces the
                // shared timePicker field.
                timepickerview = LayoutInflater.from(OrderSearchActivity.this).inflate(R.layout.timepicker, null);
                WheelTimeBuilder wheelTimeBuilder = new WheelTimeBuilder(OrderSearchActivity.this);
                timePicker = new WheelTimePicker(timepickerview, showTime);
                timePicker.config = wheelTimeBuilder.build();
                pickerText = startTimeText.getText().toString();

                calendar = Calendar.getInstance();
                // When isValidDate accepts the text it is parsed with dateFormat, which reads only
                // the yyyy-MM-dd prefix, so hour and minute come out as 0; an empty or rejected
                // text leaves the calendar at the current date and time.
                if (WheelTimeUtils.isValidDate(pickerText, "yy-MM-dd HH:mm")) {
                    try {
                        Date date = dateFormat.parse(pickerText);
                        calendar.setTime(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                pickerYear = calendar.get(Calendar.YEAR);
                // Calendar.MONTH is zero-based, so January is 0; the picker receives the value as
                // it is.
                pickerMonth = calendar.get(Calendar.MONTH);
                pickerDay = calendar.get(Calendar.DAY_OF_MONTH);
                pickerHour = calendar.get(Calendar.HOUR_OF_DAY);
                pickerMinute = calendar.get(Calendar.MINUTE);
                // showTime is set true in onCreate, so the date-and-time branch is the one taken.
                if (showTime) {
                    timePicker.setDateTime(pickerYear, pickerMonth, pickerDay, pickerHour, pickerMinute);
                } else {
                    timePicker.setDate(pickerYear, pickerMonth, pickerDay);
                }
                AlertDialog timedialog = new AlertDialog.Builder(OrderSearchActivity.this).create();
                // The dialog is shown first and its window content then replaced by the picker
                // layout, so the cancel and ensure buttons are looked up in that window.
                timedialog.show();
                Window gettimePick = timedialog.getWindow();
                gettimePick.setContentView(timepickerview);
                Button time_cancel = (Button) gettimePick.findViewById(R.id.time_cancel);
                Button time_ensure = (Button) gettimePick.findViewById(R.id.time_ensure);
                time_cancel.setOnClickListener(new StartTimeCancelListener(this, timedialog));
                time_ensure.setOnClickListener(new StartTimeEnsureListener(this, timedialog));
                break;
            // Same steps as the start picker, but seeded from stopTimeText and wired to the stop
            // listeners.
            case R.id.select_order_stop_time:
                LayoutInflater inflater = LayoutInflater.from(this);
                timepickerview = View.inflate(this, R.layout.timepicker, null);
                WheelTimeBuilder wheelTimeBuilder1 = new WheelTimeBuilder(this);
                timePicker = new WheelTimePicker(timepickerview, showTime);
                timePicker.config = wheelTimeBuilder1.build();
                pickerText = stopTimeText.getText().toString();
                calendar = Calendar.getInstance();
                if (WheelTimeUtils.isValidDate(pickerText, "yy-MM-dd HH:mm")) {
                    try {
                        Date date = dateFormat.parse(pickerText);
                        calendar.setTime(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                pickerYear = calendar.get(Calendar.YEAR);
                pickerMonth = calendar.get(Calendar.MONTH);
                pickerDay = calendar.get(Calendar.DAY_OF_MONTH);
                pickerHour = calendar.get(Calendar.HOUR_OF_DAY);
                pickerMinute = calendar.get(Calendar.MINUTE);
                if (showTime) {
                    timePicker.setDateTime(pickerYear, pickerMonth, pickerDay, pickerHour, pickerMinute);
                } else {
                    timePicker.setDate(pickerYear, pickerMonth, pickerDay);
                }
                AlertDialog stopdialog = new AlertDialog.Builder(this).create();
                stopdialog.show();
                Window stopTimePick = stopdialog.getWindow();
                stopTimePick.setContentView(timepickerview);
                Button stop_cancel = (Button) stopTimePick.findViewById(R.id.time_cancel);
                Button stop_ensure = (Button) stopTimePick.findViewById(R.id.time_ensure);
                stop_cancel.setOnClickListener(new StopTimeCancelListener(this, stopdialog));
                stop_ensure.setOnClickListener(new StopTimeEnsureListener(this, stopdialog));
                break;
            case R.id.select_deliveryman_info:
                // A null list and an empty list show different messages; only a non-empty list
                // opens the dialog.
                if (courierList != null) {
                    if (courierList.size() > 0) {
                        isShopSelection = false;
                        showSelectionDialog();
                    } else {
                        UIUtils.showToastSafe("商家暂时没有配送员");
                    }

                } else {
                    UIUtils.showToastSafe("店铺没有配送员");
                }
                break;
            case R.id.select_shop_info:
                // With no shops the tap does nothing and shows no message.
                if (shopList != null && shopList.size() > 0) {
                    isShopSelection = true;
                    showSelectionDialog();
                }
                break;
            // Clears only the visible fields; selectedShop and selectedDeliveryman keep their last
            // values, so confirming a later dialog without a tap puts them back.
            case R.id.btn_reset:
                customIdEdit.setText("");
                customerNameEdit.setText("");
                orderMoneyStartEdit.setText("");
                orderMoneyEndEdit.setText("");
                orderNoEdit.setText("");
                phoneEdit.setText("");
                startTimeText.setText("");
                stopTimeText.setText("");
                deliverymanText.setText("");
                shopText.setText("");
                break;
            case R.id.btn_search:
                submitSearch();
                break;
            case R.id.tv_exit:
                // Closes without changing the form.
                selectionDialog.cancel();
                break;
            case R.id.tv_confirm:
                // Copies the name last recorded by onItemClick; if no row has been tapped yet that
                // value is still null.
                selectionDialog.cancel();
                if (isShopSelection) {
                    shopText.setText(selectedShop);
                }
                else {
                    deliverymanText.setText(selectedDeliveryman);
                }
                break;
        }
    }
    /**
     * Text of the time field being edited when a picker opens, parsed to seed the picker.
     */
    private String pickerText;
    //时间选择器
    WheelTimePicker timePicker;
    /**
     * Start values for the picker, taken from the calendar each time a picker opens.
     */
    private int pickerYear;
    private int pickerMonth;
    private int pickerDay;
    private int pickerHour;
    private int pickerMinute;

    /**
     * Set true in onCreate, so pickers show date and time rather than date only.
     */
    private Boolean showTime;
    /**
     * Reads only yyyy-MM-dd and is used to seed the picker's date.
     */
    private DateFormat dateFormat;

    @Override
    @SuppressLint("InlinedApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_search);

        // Credentials are read before the two requests below, which send them; missing keys give
        // empty strings.
        prefs = BaseApplication.getPreferences();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");

        // Only shopList is created here; courierList stays null.
        shopList = new ArrayList<>();

        requestDeliverymen();
        requestShops();


        showTime = true;
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");


        orderNoEdit = (EditText) findViewById(R.id.et_search_order_no);
        customIdEdit = (EditText) findViewById(R.id.et_search_custom_id);
        phoneEdit = (EditText) findViewById(R.id.et_search_phone_num);
        customerNameEdit = (EditText) findViewById(R.id.et_search_name);

        deliverymanLayout = (LinearLayout) findViewById(R.id.select_deliveryman_info);
        shopLayout = (LinearLayout) findViewById(R.id.select_shop_info);

        deliverymanText = (TextView) findViewById(R.id.tv_deliveryman_info);
        shopText = (TextView) findViewById(R.id.tv_shop_info);

        startTimeLayout = (LinearLayout) findViewById(R.id.select_order_start_time);
        stopTimeLayout= (LinearLayout) findViewById(R.id.select_order_stop_time);
        startTimeText = (TextView) findViewById(R.id.tv_order_start_time);
        stopTimeText = (TextView) findViewById(R.id.tv_order_stop_time);

        orderMoneyStartEdit = (EditText) findViewById(R.id.et_order_money_start);
        orderMoneyEndEdit = (EditText) findViewById(R.id.et_order_money_end);

        resetButton = (Button) findViewById(R.id.btn_reset);
        searchButton = (Button) findViewById(R.id.btn_search);

        // Every clickable row and button uses this activity as listener and is dispatched by id in
        // onClick.
        startTimeLayout.setOnClickListener(this);
        stopTimeLayout.setOnClickListener(this);
        deliverymanLayout.setOnClickListener(this);
        shopLayout.setOnClickListener(this);
        resetButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        initNavigation();
    }

    @SuppressLint("NewApi")
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Walks only the rows currently attached to the list view, matching the tapped position
        // against each row's ViewHolder. The matching row gets the selected mark and its name is
        // recorded; other attached rows get the unselected mark, and rows scrolled out of view are
        // not touched.
        for (int i = 0; i < deliverymanListView.getChildCount(); i++) {
            View group = deliverymanListView.getChildAt(i);
            ViewHolder vh = (ViewHolder) group.getTag();
            if (vh.position == position) {
                ImageView selectMarkImageView = (ImageView) group.findViewById(R.id.tv_select_border);
                selectMarkImageView.setBackgroundResource(R.mipmap.selected);
                TextView info_view = (TextView) group.findViewById(R.id.tv_diliveryman_name);
                if (isShopSelection) {
                    selectedShop = info_view.getText().toString().trim();
                }
                else {
                    selectedDeliveryman = info_view.getText().toString().trim();
                }
            } else {
                ImageView selectMarkImageView = (ImageView) group.findViewById(R.id.tv_select_border);
                selectMarkImageView.setBackgroundResource(R.mipmap.select);
            }
        }
    }
}
