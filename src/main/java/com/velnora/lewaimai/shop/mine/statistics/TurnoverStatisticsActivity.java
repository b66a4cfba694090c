/*
 * Collects the filters for a turnover report and opens TurnoverStatisticsResultActivity with them.
 * initView fixes the four turnover types, reads the login and requests the shop list with code 7.
 * The date rows open a wheel picker in an AlertDialog. The shop and type rows share one bottom
 * list dialog, and selectingShop tells the adapter, onItemClick and the confirm button which
 * choice is being edited. A tapped item is held in pending fields and reaches the confirmed fields
 * and row text only on confirm. The statistics button checks all four rows and the time order
 * before launching.
 */
package com.velnora.lewaimai.shop.mine.statistics;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.http.GetShopNameList;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.http.SendRequestToServicer;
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
import java.util.List;
import android.content.Context;

public class TurnoverStatisticsActivity extends  BaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener,NavigationOptionListener {

    /**
     * Replaced each time a date row is tapped; the ensure listener is built after it, so that
     * listener receives the picker just created.
     */
    TextView startTimeText;
    TextView stopTimeText;
    WheelTimePicker timePicker;

    /**
     * Set to true in initView and not changed afterwards, so the picker is always given both date
     * and time and the setDate branch is not reached.
     */
    private Boolean showTime;
    private DateFormat dateFormat;
    ArrayList<GetShopNameList.Data.ShopNameInfo> shopList;
    private int pickerYear;
    private int pickerMonth;
    private int pickerDay;
    private int pickerHour;
    private int pickerMinute;
    private String pickedTime;
    private LinearLayout startTimeLayout;
    private LinearLayout stopTimeLayout;

    private LinearLayout shopInfoLayout;
    private TextView shopInfoText;
    boolean selectionPending = false;
    private Button statisticsButton;

    private SharedPreferences preferences;
    private String username;
    private String password;

    List<String> turnoverTypes;

    private Dialog selectDialog;
    private ListView selectListView;

    private SelectItemAdapter selectAdapter;

    /**
     * Pending choices written by onItemClick; they appear on screen only when the confirm button
     * copies them.
     */
    private String selectedShopName,selectedTurnoverType;
    boolean selectingShop;
    /**
     * The pending type id is the row position plus one, and -1 means no type has been picked;
     * confirmedTypeId keeps the value accepted by confirm.
     */
    private int selectedTypeId = -1;
    private int confirmedTypeId = -1;


    private Handler handler = new TurnoverStatisticsHandler(this,this);
    /**
     * The pending index is the row highlighted in the open dialog, and the confirmed index is the
     * one accepted; the launch reads only the confirmed index into shopList.
     */
    int selectedShopIndex = -1;
    int confirmedShopIndex = -1;
    int selectedTypeIndex = -1;
    private LinearLayout turnoverTypeLayout;
    private TextView turnoverTypeText;


    @Override
    protected void initView() {
        shopList = new ArrayList<GetShopNameList.Data.ShopNameInfo>();
        turnoverTypes = new ArrayList<String>();
        // List order matters: onItemClick derives the type id from the position, so adding or
        // reordering entries changes the id sent to the server.
        turnoverTypes.add("货到付款");
        turnoverTypes.add("余额支付");
        turnoverTypes.add("在线支付");
        turnoverTypes.add("总营业额");

        setContentView(R.layout.activity_turnover_statistics);

        preferences = BaseApplication.getPreferences();
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");

        // Sent before the views are looked up; the shop row opens its dialog only once shopList
        // holds entries.
        requestShopList();

        final Navigation navigation = (Navigation) findViewById(R.id.navigation);
        navigation.setNavigationOptionListener(this);
        navigation.setTitle("营业额统计");
        navigation.setMenuVisible(false);


        showTime = true;
        // Has no time part; it is used only to seed the picker from a row's text, and
        // isEndAfterStart uses its own pattern with hours and minutes.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        startTimeLayout =(LinearLayout) findViewById(R.id.select_order_start_time);
        stopTimeLayout = (LinearLayout) findViewById(R.id.select_order_stop_time);
        startTimeText =(TextView) findViewById(R.id.tv_order_start_time);
        stopTimeText = (TextView) findViewById(R.id.tv_order_stop_time);
        shopInfoLayout =(LinearLayout) findViewById(R.id.select_shop_info);
        shopInfoText =(TextView) findViewById(R.id.tv_shop_info);
        statisticsButton = (Button) findViewById(R.id.bt_statistics);
        turnoverTypeLayout = (LinearLayout) findViewById(R.id.ll_turnover_type);
        turnoverTypeText = (TextView) findViewById(R.id.tv_turnover_type);
        statisticsButton.setOnClickListener(this);
        startTimeLayout.setOnClickListener(this);
        stopTimeLayout.setOnClickListener(this);
        shopInfoLayout.setOnClickListener(this);
        turnoverTypeLayout.setOnClickListener(this);
    }

    public void requestShopList() {
        SendRequestToServicer.sendRequest(new NormalRequest(username, password), HttpUrl.getShopNameList, handler, 7);
    }

    private boolean isEndAfterStart(String endTime, String startTime) {
        // Both strings are parsed to minute precision and compared as calendars; equal times count
        // as valid, so a range with the same start and end passes.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        java.util.Calendar endTime_c = java.util.Calendar.getInstance();
        java.util.Calendar startTime_c = java.util.Calendar.getInstance();
        try {
            endTime_c.setTime(df.parse(endTime));
            startTime_c.setTime(df.parse(startTime));
        } catch (ParseException e) {
            System.err.println("格式不正确");
        }
        int result = endTime_c.compareTo(startTime_c);

        return result >= 0 ? true : false;
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onMenuClick() {

    }

    @Override
    public void onTitleClick() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.select_order_start_time:
                LayoutInflater inflater1 = LayoutInflater.from(this);
                final View timepickerview1 = inflater1.inflate(R.layout.timepicker, null);
                WheelTimeBuilder builder1 = new WheelTimeBuilder(this);
                timePicker = new WheelTimePicker(timepickerview1, showTime);
                timePicker.config = builder1.build();
                // The picker is seeded from the row's current text when that text passes the
                // validity check; otherwise the calendar stays at the current time.
                pickedTime = startTimeText.getText().toString();
                Calendar calendar1 = Calendar.getInstance();
                if (WheelTimeUtils.isValidDate(pickedTime, "yy-MM-dd HH:mm")) {
                    try {
                        calendar1.setTime(dateFormat.parse(pickedTime));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                // Calendar.MONTH is 0-based and is passed on to the picker unchanged.
                pickerYear = calendar1.get(Calendar.YEAR);
                pickerMonth = calendar1.get(Calendar.MONTH);

                pickerDay = calendar1.get(Calendar.DAY_OF_MONTH);
                pickerHour = calendar1.get(Calendar.HOUR_OF_DAY);
                pickerMinute = calendar1.get(Calendar.MINUTE);
                if (showTime) {
                    timePicker.setDateTime(pickerYear, pickerMonth, pickerDay, pickerHour, pickerMinute);
                } else {
                    timePicker.setDate(pickerYear, pickerMonth, pickerDay);

                }

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                AlertDialog alertDialog1 = builder.create();
                // The custom layout is set on the window only after show(), because an AlertDialog
                // installs its own content when it is first shown; the buttons are then looked up
                // in that window.
                alertDialog1.show();
                Window window1 = alertDialog1.getWindow();
                window1.setContentView(timepickerview1);
                Button cancelButton1 = (Button) window1.findViewById(R.id.time_cancel);
                Button ensureButton1 = (Button) window1.findViewById(R.id.time_ensure);
                // The cancel listener gets no text view or picker. The ensure listener gets
                // startTimeText and the timePicker field as it is at this moment, so the picker
                // must be built before this line.
                cancelButton1.setOnClickListener(new TurnoverStartCancelListener(this, alertDialog1));
                ensureButton1.setOnClickListener(new TurnoverStartEnsureListener(this, alertDialog1));
                break;
            case R.id.select_order_stop_time:
                LayoutInflater inflater2 = LayoutInflater.from(this);
                final View timepickerview2 = inflater2.inflate(R.layout.timepicker, null);
                WheelTimeBuilder builder2 = new WheelTimeBuilder(this);
                timePicker = new WheelTimePicker(timepickerview2, showTime);
                timePicker.config = builder2.build();
                // Same steps as the start row, but seeded from and written back to stopTimeText.
                pickedTime = stopTimeText.getText().toString();
                Calendar calendar2 = Calendar.getInstance();
                if (WheelTimeUtils.isValidDate(pickedTime, "yy-MM-dd HH:mm")) {
                    try {
                        calendar2.setTime(dateFormat.parse(pickedTime));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                pickerYear = calendar2.get(Calendar.YEAR);
                pickerMonth = calendar2.get(Calendar.MONTH);

                pickerDay = calendar2.get(Calendar.DAY_OF_MONTH);
                pickerHour = calendar2.get(Calendar.HOUR_OF_DAY);
                pickerMinute = calendar2.get(Calendar.MINUTE);
                if (showTime) {
                    timePicker.setDateTime(pickerYear, pickerMonth, pickerDay, pickerHour, pickerMinute);
                } else {
                    timePicker.setDate(pickerYear, pickerMonth, pickerDay);

                }
                AlertDialog.Builder builder3 = new AlertDialog.Builder(this);
                AlertDialog alertDialog2 = builder3.create();
                alertDialog2.show();
                Window window2 = alertDialog2.getWindow();
                window2.setContentView(timepickerview2);
                Button cancelButton2 = (Button) window2.findViewById(R.id.time_cancel);
                Button ensureButton2 = (Button) window2.findViewById(R.id.time_ensure);
                cancelButton2.setOnClickListener(new TurnoverStopCancelListener(this, alertDialog2));
                ensureButton2.setOnClickListener(new TurnoverStopEnsureListener(this, alertDialog2));
                break;
            case R.id.bt_statistics:
                // The checks run in this order and stop with a toast at the first empty row; the
                // time order is checked last, once both times exist.
                if (TextUtils.isEmpty(startTimeText.getText().toString().trim())) {
                    UIUtils.showToastSafe("请选择开始时间");
                    return;
                }
                if (TextUtils.isEmpty(stopTimeText.getText().toString().trim())) {
                    UIUtils.showToastSafe("请选择结束时间");
                    return;
                }
                if (TextUtils.isEmpty(shopInfoText.getText().toString().trim())) {
                    UIUtils.showToastSafe("请选择店铺");
                    return;
                }
                if (TextUtils.isEmpty(turnoverTypeText.getText().toString().trim())) {
                    UIUtils.showToastSafe("请选择营业额类型");
                    return;
                }
                // The arguments are end, then start; a stop time earlier than the start time
                // blocks the launch.
                if (!isEndAfterStart(stopTimeText.getText().toString().trim(), startTimeText.getText().toString().trim())) {
                    UIUtils.showToastSafe("结束时间需要大于开始时间！");
                    return;
                }
                Intent intent = new Intent(TurnoverStatisticsActivity.this,TurnoverStatisticsResultActivity.class);
                // The rows hold text in the form yyyy-MM-dd HH:mm; appending ":00" adds the
                // seconds field that the result screen sends on.
                intent.putExtra("order_start_time",startTimeText.getText().toString().trim()+":00");
                intent.putExtra("order_stop_time",stopTimeText.getText().toString().trim()+":00");
                // Uses the confirmed index, not the highlighted one. shopInfoText is set only on
                // confirm, together with this index, so a non-empty shop text means
                // confirmedShopIndex was assigned.
                intent.putExtra("shop_info",shopList.get(confirmedShopIndex).shop_id);
                // The type's display name also goes along, because the result screen uses it as a
                // column title.
                intent.putExtra("typeId", confirmedTypeId);
                intent.putExtra("typename", turnoverTypeText.getText().toString().trim());
                startActivity(intent);
                break;
            case R.id.select_shop_info:
                // The shop dialog opens only when shopList has entries; before that, tapping the
                // row does nothing.
                if (shopList != null && shopList.size() > 0) {
                    selectingShop = true;
                    showSelectDialog("选择店铺", shopList);

                }
                break;
            case R.id.ll_turnover_type:
                // The flag must be set before showSelectDialog, because the adapter's selected()
                // reads it to decide which pending index to highlight.
                selectingShop = false;
                showSelectDialog("选择营业额类型", turnoverTypes);
                break;
            case R.id.tv_exit:
                // Cancel closes the list dialog without copying the pending choice, so the
                // confirmed values and row texts stay as they were.
                selectDialog.cancel();
                break;
            case R.id.tv_confirm:
                // Copies the pending shop name and index, or the pending type name and id, to the
                // confirmed state, depending on which list was open.
                selectDialog.cancel();
                if(selectingShop){
                    shopInfoText.setText(selectedShopName);
                    confirmedShopIndex = selectedShopIndex;
                }else{
                    turnoverTypeText.setText(selectedTurnoverType);
                    confirmedTypeId = selectedTypeId;
                }
                break;
        }
    }
    public <T> void showSelectDialog(String title, List<T> list) {
        // A new dialog is built only when none is showing, so repeated taps do not stack dialogs;
        // each build makes a fresh adapter over the given list.
        if (selectDialog == null || !selectDialog.isShowing()) {
            View select = View.inflate(this, R.layout.dialog_select_diliveryman,
                    null);
            selectListView = (ListView) select.findViewById(R.id.lv_diliveryman);
            TextView tv_cancel = (TextView) select.findViewById(R.id.tv_exit);
            TextView tv_ensure = (TextView) select.findViewById(R.id.tv_confirm);
            TextView titleText = (TextView)select.findViewById(R.id.tv_dialog_name);
            titleText.setText(title);
            selectAdapter = new SelectItemAdapter(this, list);
            selectListView.setOnItemClickListener(this);
            selectListView.setAdapter(selectAdapter);
            tv_cancel.setOnClickListener(this);
            tv_ensure.setOnClickListener(this);
            selectDialog = DialogUtils.BottonDialog(this, select);
            selectDialog.show();
        }
    }
    @SuppressLint("NewApi")
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Visits only the rows currently attached to the list. Each row's tag is read as a
        // SelectViewHolder to get its adapter position, which is compared with the tapped position
        // to set the selected or unselected image.
        for (int i = 0; i < selectListView.getChildCount(); i++) {
            //拿到view
            View itemView = selectListView.getChildAt(i);
            int p = ((SelectViewHolder) itemView.getTag()).position;
            //先将选中的设置为选中状态
            if (p == position) {
                ImageView imgbg = (ImageView) itemView.findViewById(R.id.tv_select_border);
                imgbg.setBackgroundResource(R.mipmap.selected);
                TextView textView = (TextView) itemView.findViewById(R.id.tv_diliveryman_name);
                if(!selectingShop){
                    // Type ids start at 1 in list order, so the first row gives 1 and the fourth
                    // gives 4.
                    selectedTypeId = position + 1;
                    selectedTurnoverType = textView.getText().toString().trim();
                    selectedTypeIndex = position;
                }else{
                    // The shop name is taken from the row's text, and the index into shopList from
                    // the tapped position.
                    selectedShopName = textView.getText().toString().trim();
                    selectedShopIndex = position;
                }
            } else {
                //将非选中状态的设置为未选中状态
                ImageView img = (ImageView) itemView.findViewById(R.id.tv_select_border);
                img.setBackgroundResource(R.mipmap.select);
            }
        }

    }

    /**
     * Handles the shop-list reply sent with code 7; shops() gives the base handler this activity's
     * shopList, the same list the shop dialog and the launch read from.
     */
    class TurnoverStatisticsHandler extends ShopNamesHandler {
        TurnoverStatisticsHandler(Context context, TurnoverStatisticsActivity activity) {
            super(context);
        }

        @Override
        List<GetShopNameList.Data.ShopNameInfo> shops() {
            return shopList;
        }
    }

    /**
     * A cancel listener is given neither a target text view nor a picker.
     */
    class TurnoverStartCancelListener extends TimePickListener {
        TurnoverStartCancelListener(TurnoverStatisticsActivity activity, AlertDialog dialog) {
            super(dialog, null, null);
        }
    }

    /**
     * The target text view and the timePicker field are read when this listener is constructed,
     * which onClick does right after building the picker.
     */
    class TurnoverStartEnsureListener extends TimePickListener {
        TurnoverStartEnsureListener(TurnoverStatisticsActivity activity, AlertDialog dialog) {
            super(dialog, startTimeText, timePicker);
        }
    }

    class TurnoverStopCancelListener extends TimePickListener {
        TurnoverStopCancelListener(TurnoverStatisticsActivity activity, AlertDialog dialog) {
            super(dialog, null, null);
        }
    }

    class TurnoverStopEnsureListener extends TimePickListener {
        TurnoverStopEnsureListener(TurnoverStatisticsActivity activity, AlertDialog dialog) {
            super(dialog, stopTimeText, timePicker);
        }
    }

    /**
     * One adapter class serves both lists. selected() reports the pending index of whichever list
     * selectingShop marks, and holder() creates a SelectViewHolder recording the row position.
     */
    class SelectItemAdapter<T> extends NameRowsAdapter {
        SelectItemAdapter(Context context, List<T> items) {
            super(context, items);
        }

        @Override
        int selected() {
            return selectingShop ? selectedShopIndex : selectedTypeIndex;
        }

        @Override
        Object holder(int position) {
            SelectViewHolder holder = new SelectViewHolder();
            holder.position = position;
            return holder;
        }
    }

    /**
     * Holds the adapter position of a row; onItemClick reads it back from each visible row's tag.
     */
    static class SelectViewHolder {
        int position;
    }
}
