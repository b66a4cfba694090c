/*
 * Lets the user pick a start time, an end time and a shop for take-out order statistics, checks
 * them, and opens TakeOutOrderStaResultActivity with the chosen range and shop. initData reads the
 * role type from preferences and builds the default range, from today's midnight to now. initView
 * writes those values into the bound views and hides the shop row when the role type is "1". Shops
 * are chosen two ways: the shop row opens SelectGroupshopActivity, whose answer onActivityResult
 * stores in selectedShop, and the list dialog keeps a tentative index in tempShopIndex that
 * confirm commits to selectedShopIndex. Times travel as "yyyy-MM-dd HH:mm" text in the two
 * TextViews, which both the pickers and the checks read back.
 */
package com.velnora.lewaimai.shop.function.statistics.takeoutStatic;

import android.app.Activity;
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
import com.velnora.lewaimai.shop.bean.groupbuy.ShopNameIDBean;
import com.velnora.lewaimai.shop.bean.shop.GetShopNameListResponse;
import com.velnora.lewaimai.shop.function.groupbuy.SelectGroupshopActivity;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.DialogUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;
import com.velnora.lewaimai.shop.widget.wheeltime.ScreenInfo;
import com.velnora.lewaimai.shop.widget.wheeltime.WheelMain;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import okhttp3.Call;

import org.json.JSONObject;

public class TakeOutOrderStaActivity extends BaseActivity {

    private String defaultStartTime;
    private String defaultEndTime;
    /**
     * When true the picker dialogs call initDateTimePicker (date plus hour and minute), otherwise
     * initDatePicker; the checks and the ":00"/":59" suffixes expect the "HH:mm" part to be
     * present.
     */
    private Boolean showTime = true;
    private SharedPreferences prefs;
    private String username;
    private String password;
    private DateFormat dateFormat;
    /**
     * Read from the "role_type" preference; the value "1" hides the shop row, skips the shop check
     * and keeps the all-shops entry out of shopNameList.
     */
    String roleType;
    private ArrayList<GetShopNameListResponse.ShopNameInfo> shopNameList;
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
    @BindView(R.id.tv_shop_info)
    TextView tv_shop_info;
    @BindView(R.id.ll_select_shop)
    LinearLayout mLlSelectShop;
    @BindView(R.id.bt_statistics)
    Button mBtStatistics;
    /**
     * Index into shopNameList of the committed shop; -1 until the shop-list response arrives, then
     * 0, which is the all-shops entry unless the role type is "1".
     */
    private int selectedShopIndex = -1;
    /**
     * Choice made inside the open shop dialog; copied from selectedShopIndex when the dialog opens
     * and written back only by the confirm button, so leaving with exit discards it.
     */
    private int tempShopIndex = -1;
    private Dialog shopDialog;
    /**
     * Matched in onActivityResult to recognise the answer from SelectGroupshopActivity.
     */
    private static final int selectShopRequestCode = 0x01;
    /**
     * Shop sent to the result screen; starts as id "0" with the all-shops name in initView and is
     * replaced by the result of SelectGroupshopActivity.
     */
    private ShopNameIDBean selectedShop;
    private GetShopNameListResponse.ShopNameInfo allShopInfo;
    /**
     * Responses carry a mark code; on success only mark 1, the shop-name list, is acted on, a
     * failure hands the JSON to ActivityUtils.processingAccountFreeze, and a password error opens
     * LoginActivity.
     */
    private BaseCallBack callback = new BaseCallBack() {

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            //店铺名称
            if (mark == 1) {
                // Turns the JSON object back into text so Gson can map it onto
                // GetShopNameListResponse; the shops are then read from response.data.rows.
                Gson gson = new Gson();
                GetShopNameListResponse response = gson.fromJson(jsonObj.toString(), GetShopNameListResponse.class);
                // For roles other than "1" the list is rebuilt with a synthetic entry whose
                // shop_id is "0" at position 0, so index 0 means all shops; for role "1" the rows
                // are appended without clearing.
                if (!"1".equals(roleType)) {
                    shopNameList.clear();
                    allShopInfo = new GetShopNameListResponse().new ShopNameInfo();
                    allShopInfo.shop_id = "0";
                    allShopInfo.shop_name = "全部店铺";
                    shopNameList.add(allShopInfo);
                }
                shopNameList.addAll(response.data.rows);
                // Resets the choice to the first row; the size check keeps an empty list from
                // being indexed, leaving the shop label as it was.
                selectedShopIndex = 0;
                if (shopNameList.size() > 0) {
                    tv_shop_info.setText(shopNameList.get(selectedShopIndex).shop_name);
                }

            }
        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {

        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            ActivityUtils.processingAccountFreeze(TakeOutOrderStaActivity.this, jsonObj);
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }

        @Override
        public void requestPassWordError(int mark) {
            startActivity(new Intent(TakeOutOrderStaActivity.this, LoginActivity.class));
        }
    };

    //判断结束时间是否大于等于开始时间
    private boolean isEndAfterStart(String end, String begin) {
        // Both strings must match "yyyy-MM-dd HH:mm"; if one fails to parse, its Calendar keeps
        // the current time from getInstance and the comparison uses that. Equal times count as
        // valid, so start 08:30 and end 08:30 on the same day returns true.
        SimpleDateFormat myFmt2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();
        try {
            c1.setTime(myFmt2.parse(end));
            c2.setTime(myFmt2.parse(begin));
        } catch (ParseException e) {
            System.err.println("格式不正确");
        }

        int result = c1.compareTo(c2);
        //c1 = c2或者 c1>c2,返回true
        if (result >= 0) {
            return true;
        } else {
            return false;
        }
    }

    //判断时间是否超过31天
    private boolean isWithinMonth(String end, String begin) {
        SimpleDateFormat myFmt2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date1 = null, date2 = null;
        try {
            date1 = myFmt2.parse(begin);
            date2 = myFmt2.parse(end);
        } catch (ParseException e) {
            System.err.println("格式不正确");
        }
        // The millisecond difference is divided by 86,400,000 and truncated to whole days: 30 days
        // 23 hours gives 30 and passes, exactly 31 days gives 31 and fails. Math.abs makes the
        // order of the two times irrelevant.
        long interval = (date2.getTime() - date1.getTime()) / (1000 * 60 * 60 * 24);

        if (Math.abs(interval) < 31) {
            return true;
        } else {
            return false;
        }

    }


    @Override
    public void initData() {
        // initView reads roleType, defaultStartTime and defaultEndTime set here, so this has to
        // run before it.
        prefs = BaseApplication.getPreferences();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        roleType = prefs.getString("role_type", "");
        shopNameList = new ArrayList<>();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Start is today's date joined with "00:00" and end is the current minute, both in the
        // "yyyy-MM-dd HH:mm" form that the pickers and checks parse.
        String currentTime = dateFormat.format(new Date(System.currentTimeMillis()));
        DateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        defaultEndTime = dateFormat2.format(new Date(System.currentTimeMillis()));
        defaultStartTime = currentTime + " " + "00:00";

    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_takeout_order_sta);
        // Binding must follow setContentView so the @BindView fields and the @OnClick handler
        // attach to the inflated layout; the fields are null until then.
        ButterKnife.bind(this);
        mToolbar.setTitleText("外卖订单统计");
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
        // Default shop id "0" is the same id the synthetic all-shops list entry uses.
        selectedShop = new ShopNameIDBean();
        selectedShop.id="0";
        selectedShop.name="全部店铺";
        tv_shop_info.setText("全部店铺");
        // Role "1" gets no shop row to tap; the statistics request still carries the default
        // selectedShop.
        if ("1".equals(roleType)) {
            mLlSelectShop.setVisibility(View.GONE);
        }
    }

    public void showShopDialog() {
        // Returning early stops a second tap from stacking another dialog on the visible one.
        if (shopDialog != null && shopDialog.isShowing()) {
            return;
        }
        // Starting from the committed choice makes the dialog's check mark match the current
        // label.
        tempShopIndex = selectedShopIndex;
        View view = View.inflate(TakeOutOrderStaActivity.this, R.layout.dialog_select_shop, null);
        final ListView lv_shop = view.findViewById(R.id.lv_shop);
        TextView tv_exit = view.findViewById(R.id.tv_exit);
        TextView tv_confirm = view.findViewById(R.id.tv_confirm);
        // Exit and confirm both route to this activity's onClick, handled in its tv_exit and
        // tv_confirm cases.
        tv_exit.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
        final SelectAdapter adapter = new SelectAdapter(shopNameList);
        lv_shop.setAdapter(adapter);
        lv_shop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tempShopIndex = position;
                // Swaps the icons of the rows now on screen at once, then notifyDataSetChanged has
                // getView reapply the state from tempShopIndex.
                for (int i = 0; i < lv_shop.getChildCount(); i++) {
                    ShopListHolder holder = (ShopListHolder) lv_shop.getChildAt(i).getTag();
                    if (i == tempShopIndex) {

                        holder.stateImage.setBackgroundResource(R.mipmap.selected);
                    } else {
                        holder.stateImage.setBackgroundResource(R.mipmap.select);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
        shopDialog = DialogUtils.BottonDialog(this, view);
        shopDialog.show();
    }

    /**
     * Marks the row at the activity's tempShopIndex as selected, so changing that field and
     * calling notifyDataSetChanged is how the check mark moves.
     */
    public class SelectAdapter extends MyBaseAdapter {
        private ArrayList<GetShopNameListResponse.ShopNameInfo> shops;

        public SelectAdapter(ArrayList<GetShopNameListResponse.ShopNameInfo> arrayList) {
            super(arrayList);
            shops = arrayList;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            GetShopNameListResponse.ShopNameInfo shopNameInfo = shops.get(position);
            ShopListHolder holder;
            // A new row gets a ShopListHolder stored as its tag; a reused row takes its holder
            // back from the tag, which the item click handler also reads.
            if (convertView == null) {
                holder = new ShopListHolder();
                convertView = View.inflate(TakeOutOrderStaActivity.this, R.layout.item_select_shop, null);
                holder.shopNameView = convertView.findViewById(R.id.tv_shop_name);
                holder.stateImage = convertView.findViewById(R.id.iv_select_state);
                convertView.setTag(holder);
            } else {
                holder = (ShopListHolder) convertView.getTag();
            }
            holder.shopNameView.setText(shopNameInfo.shop_name);
            if (position == tempShopIndex) {

                holder.stateImage.setBackgroundResource(R.mipmap.selected);
            } else {
                holder.stateImage.setBackgroundResource(R.mipmap.select);
            }
            return convertView;
        }
    }

    public class ShopListHolder {
        TextView shopNameView;
        ImageView stateImage;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == selectShopRequestCode && resultCode == Activity.RESULT_OK) {
            // SelectGroupshopActivity returns the shop as a Serializable ShopNameIDBean under
            // "info"; any other result code leaves the previous selection in place.
            selectedShop = (ShopNameIDBean) data.getSerializableExtra("info");
            tv_shop_info.setText(selectedShop.name);
        }
    }

    @Override
    @OnClick({R.id.ll_order_start_time, R.id.ll_order_end_time, R.id.ll_select_shop, R.id.bt_statistics})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_order_start_time:

                // Start-time picker: the wheels are seeded from the current label, and the ensure
                // button writes wheelMain.getTime() back into it.
                final View view = LayoutInflater.from(this).inflate(R.layout.timepicker, null);
                final ScreenInfo screenInfo = new ScreenInfo(this);
                // 时间选择控件
                final WheelMain wheelMain = new WheelMain(view, showTime);
                wheelMain.screenHeight = screenInfo.getHeight();
                int year;
                int month;
                int day;
                int hour;
                int minute;
                String time = tv_order_start_time.getText().toString();
                // An empty label falls back to the current date and time.
                if (TextUtils.isEmpty(time)) {
                    Calendar calendar = Calendar.getInstance();
                    year = calendar.get(Calendar.YEAR);
                    month = calendar.get(Calendar.MONTH);
                    day = calendar.get(Calendar.DAY_OF_MONTH);
                    hour = calendar.get(Calendar.HOUR_OF_DAY);
                    minute = calendar.get(Calendar.MINUTE);
                } else {
                    // Splits the label on the space, "-" and ":"; the month drops by one because
                    // Calendar months start at 0, so a month part "03" becomes 2 and "08:30" gives
                    // hour 8, minute 30.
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
                final AlertDialog dg = new AlertDialog.Builder(this).create();
                dg.show();
                Window window = dg.getWindow();
                window.setContentView(view);
                Button cancel = (Button) window.findViewById(R.id.time_cancel);
                Button ensure = (Button) window.findViewById(R.id.time_ensure);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dg.cancel();
                    }
                });
                ensure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tv_order_start_time.setText(wheelMain.getTime());
                        dg.cancel();
                    }
                });
                break;
            // Same steps as the start picker, reading and writing the end-time label.
            case R.id.ll_order_end_time:
                final View view2 = LayoutInflater.from(this).inflate(R.layout.timepicker, null);
                final ScreenInfo screenInfo2 = new ScreenInfo(this);
                // 时间选择控件
                final WheelMain wheelMain2 = new WheelMain(view2, showTime);
                wheelMain2.screenHeight = screenInfo2.getHeight();
                int year2;
                int month2;
                int day2;
                int hour2;
                int minute2;
                String time2 = tv_order_end_time.getText().toString();
                if (TextUtils.isEmpty(time2)) {
                    Calendar calendar = Calendar.getInstance();
                    year2 = calendar.get(Calendar.YEAR);
                    month2 = calendar.get(Calendar.MONTH);
                    day2 = calendar.get(Calendar.DAY_OF_MONTH);
                    hour2 = calendar.get(Calendar.HOUR_OF_DAY);
                    minute2 = calendar.get(Calendar.MINUTE);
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
                final AlertDialog dg2 = new AlertDialog.Builder(this).create();
                dg2.show();
                Window window2 = dg2.getWindow();
                window2.setContentView(view2);
                Button cancel2 = (Button) window2.findViewById(R.id.time_cancel);
                Button ensure2 = (Button) window2.findViewById(R.id.time_ensure);
                cancel2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dg2.cancel();
                    }
                });
                ensure2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tv_order_end_time.setText(wheelMain2.getTime());
                        dg2.cancel();
                    }
                });
                break;
            case R.id.ll_select_shop:
                // The picked shop comes back through onActivityResult under selectShopRequestCode.
                Intent intent = new Intent(this, SelectGroupshopActivity.class);
                intent.putExtra("type", 2);
                startActivityForResult(intent, selectShopRequestCode);
                break;
            case R.id.tv_exit:
                // Reached only from the shop dialog's buttons, so shopDialog is already set; exit
                // leaves selectedShopIndex unchanged.
                shopDialog.cancel();
                break;
            case R.id.tv_confirm:
                shopDialog.cancel();
                // -1 means no shop has been chosen or loaded, so the label stays as it is.
                if (tempShopIndex != -1) {

                    selectedShopIndex = tempShopIndex;
                    tv_shop_info.setText(shopNameList.get(selectedShopIndex).shop_name);
                }
                break;
            case R.id.bt_statistics:

                // Checks run in order and stop at the first failure with a toast: empty start,
                // empty end, empty shop label (skipped for role "1"), end before start, then a
                // span of 31 days or more.
                if (TextUtils.isEmpty(tv_order_start_time.getText().toString().trim())) {
                    UIUtils.showToastSafe("请选择开始时间");
                    return;
                }
                if (TextUtils.isEmpty(tv_order_end_time.getText().toString().trim())) {
                    UIUtils.showToastSafe("请选择结束时间");
                    return;
                }
                if (!"1".equals(roleType)&&TextUtils.isEmpty(tv_shop_info.getText().toString().trim())) {
                    UIUtils.showToastSafe("请选择店铺");
                    return;
                }
                if (!isEndAfterStart(tv_order_end_time.getText().toString().trim(), tv_order_start_time.getText().toString().trim())) {
                    UIUtils.showToastSafe("结束时间需要大于开始时间！");

                    return;
                }
                if (!isWithinMonth(tv_order_end_time.getText().toString().trim(), tv_order_start_time.getText().toString().trim())) {
                    UIUtils.showToastSafe("统计周期不能超过31天！");

                    return;
                }
                Intent intent2 = new Intent(this, TakeOutOrderStaResultActivity.class);

                // Seconds are appended so the range covers whole minutes: start 08:00 becomes
                // 08:00:00 and end 17:30 becomes 17:30:59.
                intent2.putExtra("order_start_time", tv_order_start_time.getText().toString().trim()+":00");
                intent2.putExtra("order_end_time", tv_order_end_time.getText().toString().trim()+":59");
                // Shop id and name come from selectedShop, not from shopNameList.
                intent2.putExtra("shopId", selectedShop.id);
                intent2.putExtra("shopName", selectedShop.name);
                startActivity(intent2);
                break;
        }
    }
}
