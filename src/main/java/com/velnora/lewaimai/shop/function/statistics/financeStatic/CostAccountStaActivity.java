/*
 * Lets the user pick a start time, an end time and a shop, checks the choices, and opens
 * CostAccountStaResultActivity with them. initData reads the stored login, sends the shop-list
 * request and builds a default range from midnight today to now. The handler fills shopList, with
 * an all-shops entry first, when the reply arrives. Tapping a time row opens a wheel picker dialog
 * that writes back into its text view. The shop row opens a list dialog whose confirm button
 * copies selectedIndex into confirmedIndex and the shop label, and the statistics button validates
 * the texts and reads confirmedIndex to build the intent.
 */
package com.velnora.lewaimai.shop.function.statistics.financeStatic;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tencent.bugly.crashreport.CrashReport;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.listener.NavigationOptionListener;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseHandler;
import com.velnora.lewaimai.shop.base.BaseListAdapter;
import com.velnora.lewaimai.shop.bean.NormalRequest;
import com.velnora.lewaimai.shop.bean.shop.GetShopNameListResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.DialogUtil;
import com.velnora.lewaimai.shop.util.HttpRequester;
import com.velnora.lewaimai.shop.util.ToastUtil;
import com.velnora.lewaimai.shop.widget.Navigation;
import com.velnora.lewaimai.shop.widget.wheeltime.WheelTimeBuilder;
import com.velnora.lewaimai.shop.widget.wheeltime.WheelTimePicker;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

public class CostAccountStaActivity extends BaseActivity implements NavigationOptionListener {

    private TextView startTimeText;
    private TextView endTimeText;
    /**
     * Midnight of today as "yyyy-MM-dd 00:00", built in initData and shown in the start field.
     */
    private String defaultStartTime;
    /**
     * The moment initData ran, as "yyyy-MM-dd HH:mm", shown in the end field.
     */
    private String currentTime;
    /**
     * Assigned only here, so both time dialogs take the initDateTimePicker branch with date, hour
     * and minute wheels.
     */
    private Boolean showSeconds = true;
    private SharedPreferences prefs;
    private String username;
    private String password;
    private DateFormat dateFormat;
    private GetShopNameListResponse.ShopNameInfo allShopInfo;
    private TextView shopText;//已选店铺
    private Dialog shopDialog;
    /**
     * Row highlighted in the shop dialog, -1 until a row is tapped. It survives closing the
     * dialog, so an unconfirmed pick is highlighted again on the next opening.
     */
    private int selectedIndex = -1;//选择的第几个
    /**
     * Changed only by the confirm button. The statistics button indexes shopList with it, and the
     * non-empty shop label check ensures it has been set by then.
     */
    private int confirmedIndex = -1;//已确认的第几个
    /**
     * One list shared by the handler and every ShopAdapter. Once the reply arrives, position 0 is
     * the synthetic all-shops entry.
     */
    private ArrayList<GetShopNameListResponse.ShopNameInfo> shopList;


    @Override
    public void initView() {
        setContentView(R.layout.activity_cost_account_sta);
        Navigation navigation = (Navigation) findViewById(R.id.navigation);
        navigation.setNavigationOptionListener(this);
        navigation.setTitle("成本核算");
        navigation.showRightButton(false);
        findViewById(R.id.ll_order_start_time).setOnClickListener(this);

        findViewById(R.id.ll_order_end_time).setOnClickListener(this);
        findViewById(R.id.ll_select_shop).setOnClickListener(this);//店铺
        findViewById(R.id.bt_statistics).setOnClickListener(this);

        startTimeText = (TextView) findViewById(R.id.tv_order_start_time);
        // Shows defaultStartTime and currentTime from initData, so those fields must already be
        // set when this runs for the default range to appear.
        startTimeText.setText(defaultStartTime);

        endTimeText = (TextView) findViewById(R.id.tv_order_end_time);
        endTimeText.setText(currentTime);
        shopText = (TextView) findViewById(R.id.tv_shop_info);//店铺的选择
    }

    @Override
    public void initData() {
        // The stored username and password are sent with the shop-list request below.
        prefs = BaseApplication.getPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        shopList = new ArrayList<GetShopNameListResponse.ShopNameInfo>();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // The request is asynchronous. shopList stays empty until the handler runs, and until then
        // the shop row ignores taps.
        requestShopList();


        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        currentTime = sdf.format(new Date(System.currentTimeMillis()));

        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
        // At 14:25 today, for example, currentTime is "<today> 14:25" and this is "<today> 00:00".
        defaultStartTime = sdf1.format(new Date(System.currentTimeMillis())) + " 00:00";


    }
    //结束时间必须大于开始时间
    private boolean isEndAfterStart(String endTime, String startTime) {
        // Parses both strings and compares them as calendars. Only an end strictly earlier than
        // the start gives false, so equal times pass. A parse failure only prints a message,
        // leaving that calendar at the current moment from getInstance.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Calendar d1 = Calendar.getInstance();
        Calendar d2 = Calendar.getInstance();
        try {
            d1.setTime(sdf.parse(endTime));
            d2.setTime(sdf.parse(startTime));
        } catch (ParseException e) {
            System.err.println("格式不正确");
        }
        int result = d1.compareTo(d2);
        if (result < 0) {
            return false;//结束时间小于开始时间
        } else {
            return true;
        }
    }
    //时间选择不能超过31天
    private boolean isWithinMonth(String endTime, String startTime) {
        // Both strings must be in "yyyy-MM-dd HH:mm" form, the same format the time fields hold.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date d1 = null;
        Date d2 = null;
        try {
            d1 = sdf.parse(endTime);
            d2 = sdf.parse(startTime);
        } catch (ParseException e) {
            System.err.println("格式不正确");
        }
        long diff = d1.getTime() - d2.getTime();
        // Integer division by 86,400,000 ms drops partial days, and abs ignores order. Start day 1
        // 00:00 to end day 31 23:59 gives 30, which is accepted; end day 32 00:00 gives 31, which
        // is rejected.
        long days = Math.abs(diff / (1000 * 60 * 60 * 24));
        if (days < 31) {
            return true;
        } else {
            return false;
        }
    }


    @Override
    public void initListener() {

    }

    @Override
    public void initOther() {

    }

    //请求店铺列表
    public void requestShopList() {
        // The function code 1 routes the reply to case 1 of the handler below.
        HttpRequester.request(NormalRequest.NormalRequest(username, password, HttpUrl.getshopnamelistUrl), HttpUrl.getshopnamelistUrl, handler, 1, this);
    }

    //显示店铺选择的dialog
    public void showShopDialog() {
        // Builds a fresh view, adapter and dialog on every opening that finds no dialog showing.
        // Each adapter reads the same shopList and selectedIndex.
        if (shopDialog == null||!shopDialog.isShowing()) {
                View view = View.inflate(this, R.layout.dialog_select_shop, null);
                final ListView listView = (ListView) view.findViewById(R.id.lv_shop);
                TextView exit = (TextView) view.findViewById(R.id.tv_exit);
                exit.setOnClickListener(this);
                TextView confirm = (TextView) view.findViewById(R.id.tv_confirm);
                confirm.setOnClickListener(this);
                final ShopAdapter adapter = new ShopAdapter(shopList);
                listView.setAdapter(adapter);
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        selectedIndex = position; //选择的也就是哪一个
                        // Recolors the row views currently attached to the list right away,
                        // marking only the child whose index equals the tapped position.
                        for (int i = 0; i < listView.getChildCount(); i++) {
                            ShopViewHolder holder = (ShopViewHolder) listView.getChildAt(i).getTag();
                            if (i == selectedIndex) {//是选择的哪一个
                                holder.stateIcon.setBackgroundResource(R.mipmap.selected);
                            } else {
                                holder.stateIcon.setBackgroundResource(R.mipmap.select);
                            }
                        }
                        // Rebinding through getView applies the same selectedIndex rule to every
                        // row.
                        adapter.notifyDataSetChanged();
                    }
                });
                shopDialog = DialogUtil.createDialog(this, view);
                shopDialog.show();
        }
    }

    private Handler handler = new BaseHandler(this) {
        @Override
        public void onSuccess(JSONObject response, int function) {
            switch (function) {
                case 1:
                    // The whole reply is mapped by Gson, and its data.rows are appended after the
                    // synthetic entry.
                    GetShopNameListResponse response1 = new Gson().fromJson(response.toString(), GetShopNameListResponse.class);
                    // Clearing first keeps a repeated reply from duplicating rows.
                    shopList.clear();
                    //列表首项为全部店铺
                    allShopInfo = new GetShopNameListResponse().new ShopNameInfo();
                    // When this entry is confirmed, "0" is what the statistics button passes as
                    // shopId.
                    allShopInfo.shop_id = "0";
                    allShopInfo.shop_name = "全部店铺";
                    shopList.add(allShopInfo);
                    shopList.addAll(response1.data.rows);


                    break;
            }
        }

        @Override
        public void onFailure(JSONObject response, int function) {


        }
        @Override
        public void onLoginExpired(JSONObject response, int function) {
            // After the base handling, the login screen is opened on top of this one.
            super.onLoginExpired(response, function);
            startActivity(new Intent(CostAccountStaActivity.this, LoginActivity.class) );
        }
        @Override
        public void onRequestFailed(Message message) {

        }
        @Override
        public void onRequestException(Message msg, Exception exception) {
            try {
                Bundle data = msg.getData();
                // Attaches the request URL, the message payload and the stored username to the
                // crash report before posting the caught exception.
                CrashReport.putUserData(CostAccountStaActivity.this, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(CostAccountStaActivity.this, "url", data.getString("url"));
                CrashReport.putUserData(CostAccountStaActivity.this, "content", msg.obj + "");
                CrashReport.putUserData(CostAccountStaActivity.this, "username",BaseApplication.getPrefs().getString("username", ""));
                CrashReport.postCatchedException(exception);
            } catch (Exception e) {
                // Any failure while reporting is dropped so that it cannot escape the handler.
                return;
            }
        }
    };

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_order_start_time:
                LayoutInflater inflater = LayoutInflater.from(this);
                final View view = inflater.inflate(R.layout.timepicker, null);
                WheelTimeBuilder builder = new WheelTimeBuilder(this);
                final WheelTimePicker picker = new WheelTimePicker(view, showSeconds);
                picker.screenHeight = builder.getHeight();

                // Reuses the text already shown so the wheels open on it. For "… 08:30", the split
                // yields hour 8 and minute 30.
                String time = startTimeText.getText().toString();
                int year, month, day, hour, minute;
                // An empty field falls back to the current date and time.
                if (TextUtils.isEmpty(time)) {
                    Calendar calendar = Calendar.getInstance();
                    year = calendar.get(Calendar.YEAR);
                    month = calendar.get(Calendar.MONTH);
                    day = calendar.get(Calendar.DAY_OF_MONTH);
                    hour = calendar.get(Calendar.HOUR_OF_DAY);
                    minute = calendar.get(Calendar.MINUTE);
                } else {
                    year = Integer.parseInt(time.split(" ")[0].split("-")[0]);
                    // Calendar months are zero-based, so a text month of 03 becomes 2.
                    month = Integer.parseInt(time.split(" ")[0].split("-")[1]) - 1;
                    day = Integer.parseInt(time.split(" ")[0].split("-")[2]);
                    hour = Integer.parseInt(time.split(" ")[1].split(":")[0]);
                    minute = Integer.parseInt(time.split(" ")[1].split(":")[1]);
                }
                if (showSeconds) {
                    picker.initDateTimePicker(year, month, day, hour, minute);
                } else {
                    picker.initDatePicker(year, month, day);
                }
                // The dialog is shown first and its window content is then replaced by the picker
                // view, so the two buttons are looked up in the window after that.
                final AlertDialog dialog = new AlertDialog.Builder(this).create();

                dialog.show();
                Window window = dialog.getWindow();
                window.setContentView(view);

                final Button cancel = (Button) window.findViewById(R.id.time_cancel);
                final Button ensure = (Button) window.findViewById(R.id.time_ensure);

                cancel.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                    }
                });

                ensure.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The next opening and the checks behind the statistics button parse this
                        // text as "yyyy-MM-dd HH:mm".
                        startTimeText.setText(picker.getTime());
                        dialog.cancel();
                    }
                });
                break;
            // Same flow as the start time, but it reads and writes the end field.
            case R.id.ll_order_end_time:
                LayoutInflater inflaterb = LayoutInflater.from(this);
                final View viewb = inflaterb.inflate(R.layout.timepicker, null);
                WheelTimeBuilder builderb = new WheelTimeBuilder(this);
                final WheelTimePicker pickerb = new WheelTimePicker(viewb, showSeconds);
                pickerb.screenHeight = builderb.getHeight();

                String timeb = endTimeText.getText().toString();
                int yearb, monthb, dayb, hourb, minuteb;
                if (TextUtils.isEmpty(timeb)) {
                    Calendar calendarb = Calendar.getInstance();
                    yearb = calendarb.get(Calendar.YEAR);
                    monthb = calendarb.get(Calendar.MONTH);
                    dayb = calendarb.get(Calendar.DAY_OF_MONTH);
                    hourb = calendarb.get(Calendar.HOUR_OF_DAY);
                    minuteb = calendarb.get(Calendar.MINUTE);
                } else {
                    yearb = Integer.parseInt(timeb.split(" ")[0].split("-")[0]);
                    // Converted to zero-based, as for the start time.
                    monthb = Integer.parseInt(timeb.split(" ")[0].split("-")[1]) - 1;
                    dayb = Integer.parseInt(timeb.split(" ")[0].split("-")[2]);
                    hourb = Integer.parseInt(timeb.split(" ")[1].split(":")[0]);
                    minuteb = Integer.parseInt(timeb.split(" ")[1].split(":")[1]);
                }
                if (showSeconds) {
                    pickerb.initDateTimePicker(yearb, monthb, dayb, hourb, minuteb);
                } else {
                    pickerb.initDatePicker(yearb, monthb, dayb);
                }
                final AlertDialog dialogb = new AlertDialog.Builder(this).create();

                dialogb.show();
                Window windowb = dialogb.getWindow();
                windowb.setContentView(viewb);

                final Button cancelb = (Button) windowb.findViewById(R.id.time_cancel);
                final Button ensureb = (Button) windowb.findViewById(R.id.time_ensure);

                cancelb.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialogb.cancel();
                    }
                });

                ensureb.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The same "yyyy-MM-dd HH:mm" text that the checks expect.
                        endTimeText.setText(pickerb.getTime());
                        dialogb.cancel();
                    }
                });
                break;
            // Checks run in order: start, end and shop are non-empty, then the order of the times,
            // then the span. The first failure shows a toast and returns without starting
            // anything.
            case R.id.bt_statistics:
                //开始时间不能为空
                if (TextUtils.isEmpty(startTimeText.getText().toString().trim())) {
                    ToastUtil.show("请选择开始时间");
                    return;
                }//结束时间不能为空
                if (TextUtils.isEmpty(endTimeText.getText().toString().trim())) {
                    ToastUtil.show("请选择结束时间");
                    return;
                }//选择店铺不能为空
                if (TextUtils.isEmpty(shopText.getText().toString().trim())) {
                    ToastUtil.show("请选择店铺");
                    return;
                }//结束时间  必须大于开始时间
                if (!isEndAfterStart(endTimeText.getText().toString().trim(), startTimeText.getText().toString().trim())) {
                    ToastUtil.show("结束时间需要大于开始时间！");
                    return;
                }//时间跨度控制到31天
                if (!isWithinMonth(endTimeText.getText().toString().trim(), startTimeText.getText().toString().trim())) {
                    ToastUtil.show("统计周期不能超过31天！");
                    return;
                }
                Intent intent = new Intent(this, CostAccountStaResultActivity.class);
                // Adds seconds to each time, e.g. "… 08:30" becomes "… 08:30:00".
                intent.putExtra("order_start_time", startTimeText.getText().toString().trim() + ":00");
                intent.putExtra("order_end_time", endTimeText.getText().toString().trim() + ":00");
                // confirmedIndex and the shop text both change only on confirm, so these reads
                // match the shop shown on screen. Entry 0 is the synthetic "全部店铺" row with shop_id "0".
                intent.putExtra("shopId",shopList.get(confirmedIndex).shop_id);//店铺id
                intent.putExtra("shopName", shopList.get(confirmedIndex).shop_name);
                startActivity(intent);
                break;
            case R.id.ll_select_shop://选择店铺
                // Taps are ignored until the shop list has loaded.
                if (!(shopList == null || shopList.size() <= 0)) {
                    showShopDialog();//选择店铺
                }
                break;
            case R.id.tv_confirm:
                // Closes the dialog. Only when a row has been tapped do the label and
                // confirmedIndex move to it, keeping the two in step.
                shopDialog.cancel();
                if (selectedIndex != -1) {
                    shopText.setText(shopList.get(selectedIndex).shop_name);//获取店铺的名字
                    confirmedIndex = selectedIndex;
                }
                break;
            case R.id.tv_exit:
                // Closes without touching confirmedIndex. selectedIndex keeps the pending pick for
                // the next opening.
                shopDialog.cancel();
                break;
        }
    }
    //店铺列表的适配器
    public class ShopAdapter extends BaseListAdapter {
        /**
         * The same list given to the base adapter, read here by position to bind rows.
         */
        private ArrayList<GetShopNameListResponse.ShopNameInfo> shops;

        public ShopAdapter(ArrayList<GetShopNameListResponse.ShopNameInfo> shops) {
            super(shops);
            this.shops = shops;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            GetShopNameListResponse.ShopNameInfo info = shops.get(position);
            ShopViewHolder holder;
            // Inflates a row and its holder only when no recycled view is offered. Otherwise the
            // holder stored in the tag is reused.
            if (convertView == null) {
                holder = new ShopViewHolder();
                convertView = View.inflate(CostAccountStaActivity.this, R.layout.item_select_shop, null);
                holder.shopName = (TextView) convertView.findViewById(R.id.tv_shop_name);
                holder.stateIcon = (ImageView) convertView.findViewById(R.id.iv_select_state);
                convertView.setTag(holder);
            } else {
                holder = (ShopViewHolder) convertView.getTag();
            }
            holder.shopName.setText(info.shop_name);
            // The outer selectedIndex decides the icon, so each rebind reflects the latest tap.
            if (position == selectedIndex) {//是选择的哪一个
                holder.stateIcon.setBackgroundResource(R.mipmap.selected);
            } else {
                holder.stateIcon.setBackgroundResource(R.mipmap.select);
            }
            return convertView;
        }
    }

    /**
     * Stored as each row's tag. Both getView and the dialog's item-click loop read it back to
     * change the icon.
     */
    public class ShopViewHolder {
        TextView shopName;
        ImageView stateIcon;
    }

}
