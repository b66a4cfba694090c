/*
 * Lets the user pick a start time, an end time and a shop, checks the range, and opens
 * MemberReChargeStaResultPingTaiActivity with those values. initView fills the time fields from
 * the defaults that initData computes (midnight today and now), so initData must run first.
 * Clicking either time row opens a wheel picker seeded from that field's text. The shop row opens
 * SelectGroupshopActivity, whose result replaces selectedShopBean, and the statistics button
 * validates and forwards. A bottom-dialog shop picker shares shopList, selectedShopIndex and
 * pendingShopIndex with its adapter and with the confirm and cancel branches of onClick.
 */
package com.velnora.lewaimai.shop.function.statistics.memberStatic;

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

public class MemberReChargeStaActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.tv_order_start_time)
    TextView tv_order_start_time;//开始时间
    @BindView(R.id.ll_order_start_time)
    LinearLayout mLlOrderStartTime;//开始时间布局
    @BindView(R.id.tv_order_end_time)
    TextView tv_order_end_time;//结束时间
    @BindView(R.id.ll_order_end_time)
    LinearLayout mLlOrderEndTime;//结束时间布局
    @BindView(R.id.tv_shop_info)
    TextView tv_shop_info;//选择的店铺
    @BindView(R.id.ll_select_shop)
    LinearLayout mLlSelectShop;//选择店铺布局
    @BindView(R.id.bt_statistics)
    Button mBtStatistics;//统计按钮
    /**
     * Chooses between the date-and-time picker and the date-only picker. It is never reassigned
     * here, so pickers show hours and minutes, which matches the "yyyy-MM-dd HH:mm" text the other
     * methods parse.
     */
    private Boolean showTime = true; /* 时间选择是否显示时分 */
    private SharedPreferences prefs;
    /**
     * The same list instance is handed to SelectAdapter, so the callback's clear and add calls
     * change what the dialog shows. When the callback fills it, index 0 is the all-shops entry.
     */
    private ArrayList<GetShopNameListResponse.ShopNameInfo> shopList;
    private String username, password;
    private String defaultStartTime;//默认开始时间
    private String defaultEndTime;//默认结束时间
    private DateFormat dateFormat;
    private static final int REQUEST_SELECT_SHOP = 1;
    /**
     * -1 means nothing has been confirmed. It becomes 0 once the shop list loads, and it changes
     * only when the dialog's confirm is clicked.
     */
    private int selectedShopIndex = -1;//选择店铺弹出框中，确认选择了的店铺
    /**
     * The row tapped inside the dialog but not yet confirmed. The adapter reads it to draw the
     * tick, and confirm copies it into selectedShopIndex.
     */
    private int pendingShopIndex = -1;
    /**
     * The id and name actually sent to the result screen. It starts as id "0" and all shops, and
     * only onActivityResult replaces it; the dialog indexes do not.
     */
    private ShopNameIDBean selectedShopBean;//选择了的店铺id和店铺名称
    /**
     * Kept so a second dialog is not opened over a visible one, and so the confirm and cancel
     * branches can close it.
     */
    private Dialog shopDialog;//选择店铺弹出框
    private GetShopNameListResponse.ShopNameInfo allShopInfo;

    /**
     * 判断截止时间是否在开始时间之后
     */
    private boolean isEndAfterStart(String after, String befor) {
        DateFormat dft = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        Calendar dateOne = Calendar.getInstance(), dateTwo = Calendar
                .getInstance();

        try {
            dateOne.setTime(dft.parse(after));
            dateTwo.setTime(dft.parse(befor));
        } catch (ParseException e) {
            System.err.println("格式不正确");
        }

        if (dateOne.compareTo(dateTwo) >= 0) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Returns true when the absolute gap is under 31 whole days. Start day 1 00:00 and end day 31
     * 23:59 are 30 days 23 h 59 min apart, which truncates to 30 and passes. Day 1 00:00 to day 32
     * 00:00 gives 31 and fails.
     */
    private boolean isWithinThirtyOneDays(String after, String befor) {
        DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        Date dateOne = null, dateTwo = null;
        try {
            dateOne = simpleDateFormat.parse(after);
            dateTwo = simpleDateFormat.parse(befor);
        } catch (ParseException e) {
            System.err.println("格式不正确");
        }

        long diff = Math.abs(dateOne.getTime() - dateTwo.getTime());
        // 24*60*60*1000 is 86,400,000 ms per day and fits in an int. Integer division drops the
        // partial day.
        long diffHours = diff / (24 * 60 * 60 * 1000);//相差天数

        if (diffHours < 31) {
            //未超过31天，正常处理
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void initData() {
        prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        shopList = new ArrayList<>();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // The end defaults to the current minute.
        defaultEndTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis()));
        // The start defaults to midnight of the same day, so the default range is today so far.
        defaultStartTime = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis())) + " 00:00";//今日开始时间

    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_member_cost_sta);
        // Runs after setContentView because the binding looks up views in the window's content.
        ButterKnife.bind(this);
        mToolbar.setTitleText("会员充值统计");//设置标题内容
        mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                MemberReChargeStaActivity.this.finish();
            }

            @Override
            public void onMenuClick() {

            }
        });
        tv_order_start_time.setText(defaultStartTime);
        tv_order_end_time.setText(defaultEndTime);
        // Defaults to id "0", the same id the callback gives its all-shops entry, so a request
        // sent before any choice covers all shops.
        selectedShopBean = new ShopNameIDBean();
        selectedShopBean.id = "0";
        selectedShopBean.name = "全部店铺";
        tv_shop_info.setText("全部店铺");


    }

    /**
     * 弹出选择店铺的dialog
     */
    public void showSelectShopDialog() {
        // Returns while a dialog is already showing, so repeated taps open only one.
        if (shopDialog != null && shopDialog.isShowing()) {
            return;
        }

        // Starts from the committed choice, so a reopened dialog ticks the current shop and a
        // cancel leaves it unchanged.
        pendingShopIndex = selectedShopIndex;
        View view = View.inflate(this, R.layout.dialog_select_shop, null);
        final ListView listView = (ListView) view.findViewById(R.id.lv_shop);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_exit);
        TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        // Both clicks go to this activity's onClick, handled by the tv_exit and tv_confirm
        // branches.
        tv_cancel.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
        final SelectAdapter adapter = new SelectAdapter(shopList);
        listView.setAdapter(adapter);
        //选中指定店铺
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                pendingShopIndex = position;

                // Repaints only the rows currently attached to the ListView. The
                // notifyDataSetChanged call then makes getView redraw every row against
                // pendingShopIndex.
                for (int i = 0; i < listView.getChildCount(); i++) {

                    ShopListHolder holder = (ShopListHolder) listView.getChildAt(i).getTag();
                    if (i == pendingShopIndex) {
                        holder.selectStateImage.setBackgroundResource(R.mipmap.selected);
                    } else {
                        holder.selectStateImage.setBackgroundResource(R.mipmap.select);
                    }
                }

                adapter.notifyDataSetChanged();

            }
        });

        shopDialog = DialogUtils.BottonDialog(this, view);
        shopDialog.show();
    }

    /**
     * Handles network results. The mark value tells which request answered.
     */
    private BaseCallBack callback = new BaseCallBack() {
        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // Passes the error JSON to the shared account-freeze handling.
            ActivityUtils.processingAccountFreeze(MemberReChargeStaActivity.this, jsonObj);
        }

        @Override
        public void requestPassWordError(int mark) {
            // Opens the login screen on a password error.
            startActivity(new Intent(MemberReChargeStaActivity.this, LoginActivity.class));
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {

                case 1:
                    // Rebuilds the list with a synthetic all-shops entry (id "0") first and the
                    // server rows after it, then selects index 0 and shows its name.
                    GetShopNameListResponse response = new Gson().fromJson(jsonObj.toString(), GetShopNameListResponse.class);
                    shopList.clear();
                    allShopInfo = new GetShopNameListResponse().new ShopNameInfo();
                    allShopInfo.shop_id = "0";
                    allShopInfo.shop_name = "全部店铺";
                    shopList.add(allShopInfo);
                    shopList.addAll(response.data.rows);
                    selectedShopIndex = 0;
                    tv_shop_info.setText(shopList.get(selectedShopIndex).shop_name);
                    break;
            }
        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {

        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {

            case REQUEST_SELECT_SHOP:
                if (resultCode == Activity.RESULT_OK) {

                    selectedShopBean = (ShopNameIDBean) data.getSerializableExtra("info");
                    tv_shop_info.setText(selectedShopBean.name);
                }
                break;


        }
    }

    @Override
    @OnClick({R.id.ll_order_start_time, R.id.ll_order_end_time, R.id.ll_select_shop, R.id.bt_statistics})
    public void onClick(View view) {
        // These are shared by both picker branches. month is zero-based, as Calendar expects.
        int year, month, day, hours, minute;
        switch (view.getId()) {


            case R.id.ll_select_shop:
                //打开新的shop选择页面
                Intent intent1 = new Intent(this, SelectGroupshopActivity.class);
                // Type 2 is passed through to SelectGroupshopActivity unchanged.
                intent1.putExtra("type", 2);
                startActivityForResult(intent1, REQUEST_SELECT_SHOP);

                break;
            // Confirm from the shop dialog. pendingShopIndex stays -1 only if the dialog opened
            // before any list loaded and no row was tapped.
            case R.id.tv_confirm:
                shopDialog.cancel();
                if (pendingShopIndex != -1) {
                    selectedShopIndex = pendingShopIndex;
                    tv_shop_info.setText(shopList.get(selectedShopIndex).shop_name);
                }
                break;
            case R.id.tv_exit:
                shopDialog.cancel();
                break;
            case R.id.ll_order_start_time:
                LayoutInflater inflater1 = LayoutInflater.from(this);
                final View timepickerview1 = inflater1.inflate(R.layout.timepicker, null);
                ScreenInfo screenInfo1 = new ScreenInfo(this);
                final WheelMain wheelMain1 = new WheelMain(timepickerview1, showTime);
                wheelMain1.screenHeight = screenInfo1.getHeight();
                // An empty field falls back to the current time. Otherwise "yyyy-MM-dd HH:mm" is
                // split on the space, then on "-" and ":". For example, "HH:mm" of "09:30" gives
                // hours 9 and minute 30.
                String time = tv_order_start_time.getText().toString();
                Calendar calendar = Calendar.getInstance();
                if (TextUtils.isEmpty(time)) {
                    year = calendar.get(Calendar.YEAR);
                    month = calendar.get(Calendar.MONTH);
                    day = calendar.get(Calendar.DAY_OF_MONTH);
                    hours = calendar.get(Calendar.HOUR_OF_DAY);
                    minute = calendar.get(Calendar.MINUTE);
                } else {
                    year = Integer.parseInt(time.split(" ")[0].split("-")[0]);
                    // The text holds a 1-based month, but Calendar-style pickers take 0-based
                    // months, so 1 is subtracted.
                    month = Integer.parseInt(time.split(" ")[0].split("-")[1]) - 1;
                    day = Integer.parseInt(time.split(" ")[0].split("-")[2]);
                    hours = Integer.parseInt(time.split(" ")[1].split(":")[0]);
                    minute = Integer.parseInt(time.split(" ")[1].split(":")[1]);
                }
                if (showTime) {
                    wheelMain1.initDateTimePicker(year, month, day, hours, minute);
                } else {
                    wheelMain1.initDatePicker(year, month, day);
                }

                AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
                final AlertDialog alertDialog1 = builder1.create();
                // The picker view is set on the window after show(), once the dialog has built its
                // own content, so it replaces that default layout.
                alertDialog1.show();
                Window window1 = alertDialog1.getWindow();
                window1.setContentView(timepickerview1);

                Button cancel = (Button) window1.findViewById(R.id.time_cancel);
                Button ensure = (Button) window1.findViewById(R.id.time_ensure);
                cancel.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        alertDialog1.cancel();
                    }
                });

                ensure.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Ensure writes the wheel's value into the field, and cancel discards it.
                        tv_order_start_time.setText(wheelMain1.getTime());
                        alertDialog1.cancel();
                    }
                });
                break;
            // Mirrors the start-time branch for the end field.
            case R.id.ll_order_end_time:
                LayoutInflater inflater = LayoutInflater.from(this);
                final View timepickerview = inflater.inflate(R.layout.timepicker, null);
                ScreenInfo screenInfo = new ScreenInfo(this);
                final WheelMain wheelMain = new WheelMain(timepickerview, showTime);
                wheelMain.screenHeight = screenInfo.getHeight();
                String time2 = tv_order_end_time.getText().toString();
                Calendar calendar2 = Calendar.getInstance();
                if (TextUtils.isEmpty(time2)) {
                    year = calendar2.get(Calendar.YEAR);
                    month = calendar2.get(Calendar.MONTH);
                    day = calendar2.get(Calendar.DAY_OF_MONTH);
                    hours = calendar2.get(Calendar.HOUR_OF_DAY);
                    minute = calendar2.get(Calendar.MINUTE);
                } else {
                    year = Integer.parseInt(time2.split(" ")[0].split("-")[0]);
                    month = Integer.parseInt(time2.split(" ")[0].split("-")[1]) - 1;
                    day = Integer.parseInt(time2.split(" ")[0].split("-")[2]);
                    hours = Integer.parseInt(time2.split(" ")[1].split(":")[0]);
                    minute = Integer.parseInt(time2.split(" ")[1].split(":")[1]);
                }
                if (showTime) {
                    wheelMain.initDateTimePicker(year, month, day, hours, minute);
                } else {
                    wheelMain.initDatePicker(year, month, day);
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                final AlertDialog alertDialog = builder.create();
                alertDialog.show();
                Window window = alertDialog.getWindow();
                window.setContentView(timepickerview);

                Button cancel2 = (Button) window.findViewById(R.id.time_cancel);
                Button ensure2 = (Button) window.findViewById(R.id.time_ensure);
                cancel2.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        alertDialog.cancel();
                    }
                });

                ensure2.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        tv_order_end_time.setText(wheelMain.getTime());
                        alertDialog.cancel();
                    }
                });
                break;
            case R.id.bt_statistics:
                // Checks run in order (start, end, shop, ordering, span), and the first failure
                // shows a toast and stops.
                if (TextUtils.isEmpty(tv_order_start_time.getText().toString().trim())) {
                    UIUtils.showToastSafe("请选择开始时间");
                    return;
                }
                if (TextUtils.isEmpty(tv_order_end_time.getText().toString().trim())) {
                    UIUtils.showToastSafe("请选择结束时间");
                    return;
                }
                if (TextUtils.isEmpty(tv_shop_info.getText().toString().trim())) {
                    UIUtils.showToastSafe("请选择店铺");
                    return;
                }

                // The end time is passed first, so this fails only when the end is strictly before
                // the start.
                if (!isEndAfterStart(tv_order_end_time.getText().toString().trim(), tv_order_start_time.getText().toString().trim())) {
                    UIUtils.showToastSafe("结束时间需要大于开始时间！");
                    return;
                }

                //只支持查询31天以内的时间段
                if (!isWithinThirtyOneDays(tv_order_end_time.getText().toString().trim(), tv_order_start_time.getText().toString().trim())) {
                    UIUtils.showToastSafe("统计周期不能超过31天！");
                    return;
                }
                Intent intent = new Intent(MemberReChargeStaActivity.this, MemberReChargeStaResultPingTaiActivity.class);
                // Seconds are appended: ":00" on the start and ":59" on the end, so the end minute
                // is included in full.
                intent.putExtra("order_start_time", tv_order_start_time.getText().toString().trim() + ":00");
                intent.putExtra("order_end_time", tv_order_end_time.getText().toString().trim() + ":59");
                // The shop comes from selectedShopBean, which only the shop row's activity result
                // changes.
                intent.putExtra("shopId", selectedShopBean.id);
                intent.putExtra("shopName", selectedShopBean.name);
                startActivity(intent);
                break;

        }
    }

    /**
     * Renders shopList rows for the shop dialog, with a tick image on the row at pendingShopIndex.
     */
    public class SelectAdapter extends MyBaseAdapter {


        private ArrayList<GetShopNameListResponse.ShopNameInfo> shops;

        public SelectAdapter(ArrayList<GetShopNameListResponse.ShopNameInfo> list) {
            super(list);
            shops = list;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final GetShopNameListResponse.ShopNameInfo item = shops.get(position);
            View rootView = null;
            ShopListHolder holder;
            // New rows get a holder stored as the view tag. Recycled rows reuse it, which is also
            // how the item click listener reaches the image.
            if (convertView == null) {
                holder = new ShopListHolder();
                rootView = View.inflate(MemberReChargeStaActivity.this, R.layout.item_select_shop, null);
                holder.shopNameText = (TextView) rootView.findViewById(R.id.tv_shop_name);
                holder.selectStateImage = (ImageView) rootView.findViewById(R.id.iv_select_state);
                rootView.setTag(holder);

            } else {
                rootView = convertView;
                holder = (ShopListHolder) rootView.getTag();
            }
            holder.shopNameText.setText(item.shop_name);

            // Every bind resets the image, so a recycled row never keeps a stale tick.
            if (position == pendingShopIndex) {
                holder.selectStateImage.setBackgroundResource(R.mipmap.selected);
            } else {
                holder.selectStateImage.setBackgroundResource(R.mipmap.select);
            }


            return rootView;
        }
    }

    /**
     * Caches one row's two views so getView and the click listener avoid repeated lookups.
     */
    public class ShopListHolder {
        TextView shopNameText;
        ImageView selectStateImage;
    }
}
