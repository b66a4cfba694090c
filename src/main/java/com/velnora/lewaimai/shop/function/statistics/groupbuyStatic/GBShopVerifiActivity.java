/*
 * Lets the user pick a start time, an end time and one group-buy shop, then opens the verification
 * statistics result screen with those choices. initData reads the saved login from shared
 * preferences, builds default times (today at 00:00 through now) and requests the shop list. The
 * reply callback fills shopList, which the bottom-dialog shop picker reads. The picker edits
 * pendingShopIndex, and only its confirm button copies that into selectedShopIndex. The statistics
 * button checks that all three values are set, that the end is not before the start and that the
 * span is under 31 days, then starts the result activity.
 */
package com.velnora.lewaimai.shop.function.statistics.groupbuyStatic;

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
import com.velnora.lewaimai.shop.bean.NormalRequest;
import com.velnora.lewaimai.shop.bean.groupby.GroupByListResponse;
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

public class GBShopVerifiActivity extends BaseActivity {
    @BindView(R.id.tv_shop_info)
    TextView tv_shop_info;
    /**
     * Holds the saved credentials read in initData; they are sent with the shop list request.
     */
    private SharedPreferences prefs;
    private String username, password;

    /**
     * Controls whether the wheel pickers show hour and minute as well as the date. The field text
     * and the parsing in onClick assume the "yyyy-MM-dd HH:mm" form, and nothing shown here ever
     * sets this to false.
     */
    private Boolean showTime = true;
    /**
     * Request id passed to OkhttpUtils with the shop list call and checked again in requestSuccess
     * to route the reply.
     */
    private static final int GROUP_LIST_REQUEST = 1;
    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.tv_order_start_time)
    TextView tv_order_start_time;
    @BindView(R.id.ll_order_start_time)
    LinearLayout mLlOrderStartTime;
    @BindView(R.id.ll_order_end_time)
    LinearLayout mLlOrderEndTime;
    @BindView(R.id.ll_select_shop)
    LinearLayout mLlSelectShop;
    @BindView(R.id.bt_statistics)
    Button mBtStatistics;
    @BindView(R.id.tv_order_end_time)
    TextView tv_order_end_time;
    /**
     * Default range shown on first display: defaultStartTime is today at 00:00 and defaultEndTime
     * is the current minute, both in "yyyy-MM-dd HH:mm" form.
     */
    private String defaultStartTime;
    private String defaultEndTime;

    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private Dialog shopDialog;
    /**
     * selectedShopIndex is the committed choice used by the statistics button, and
     * pendingShopIndex is the row highlighted while the picker is open. Both start at -1, meaning
     * nothing is picked.
     */
    private int selectedShopIndex = -1;
    private int pendingShopIndex=-1;


    /**
     * Filled only by shopListCallback, so it stays empty until the shop list reply arrives. The
     * shop selector does nothing while it is empty.
     */
    private ArrayList<GroupByListResponse.GroupByList> shopList = new ArrayList<GroupByListResponse.GroupByList>();

    /**
     * Parses both "yyyy-MM-dd HH:mm" strings and returns true when end is at or after start, so
     * equal times pass. If parsing throws, a calendar not yet set keeps the current time from
     * Calendar.getInstance, and the comparison uses that.
     */
    private boolean isEndAfterStart(String end, String start) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Calendar endtime = Calendar.getInstance();  //获得当前时间
        Calendar satrttime = Calendar.getInstance();  //获得当前时间
        try {
            endtime.setTime(df.parse(end));  //重新设置时间
            satrttime.setTime(df.parse(start));  //重新设置时间
        } catch (ParseException e) {
            System.err.println("格式不正确");
        }
        return endtime.compareTo(satrttime) >= 0;
    }

    /**
     * Returns true when the two times lie fewer than 31 whole days apart, in either order because
     * of Math.abs. The millisecond gap is divided by 86,400,000 with integer division. A gap of 30
     * days 23 hours therefore counts as 30 and passes, while exactly 31 days counts as 31 and
     * fails.
     */
    private boolean isWithinThirtyOneDays(String end, String start) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date endtime = null;
        Date satrttime = null;
        try {
            endtime = df.parse(end);
            satrttime = df.parse(start);
        } catch (ParseException e) {
            System.err.println("格式不正确");
        }
        long diffMillis = endtime.getTime() - satrttime.getTime();
        long diff = Math.abs(diffMillis / (24 * 60 * 60 * 1000));
        return diff < 31;
    }

    /**
     * Opens the shop picker as a bottom dialog; a call while it is already showing returns at
     * once, so dialogs do not stack. Each opening copies the committed choice into
     * pendingShopIndex, so a row left unconfirmed by the exit button does not carry over.
     */
    public void showShopDialog() {
        if (shopDialog != null && shopDialog.isShowing()) {
            return;
        }
        pendingShopIndex = selectedShopIndex;
        View view = View.inflate(this, R.layout.dialog_select_errand, null);
        TextView tv_dialog_name = (TextView) view.findViewById(R.id.tv_dialog_name);
        tv_dialog_name.setText("选择店铺");
        final ListView listView = (ListView) view.findViewById(R.id.lv_shop);
        TextView tv_exit = (TextView) view.findViewById(R.id.tv_exit);
        TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        // Both buttons route to this activity's onClick, which handles tv_exit and tv_confirm
        // alongside the ButterKnife-bound views.
        tv_exit.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
        final ShopListAdapter shopListAdapter = new ShopListAdapter(shopList);
        listView.setAdapter(shopListAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Marks the tapped row as pending and repaints the check icons of the visible rows
                // at once. notifyDataSetChanged then makes getView redraw every row from
                // pendingShopIndex.
                pendingShopIndex = position;
                for (int i = 0; i < listView.getChildCount(); i++) {
                    ShopItemHolder shopItemHolder = (ShopItemHolder) listView.getChildAt(i).getTag();
                    if (i == pendingShopIndex) {
                        shopItemHolder.stateView.setBackgroundResource(R.mipmap.selected);
                    } else {
                        shopItemHolder.stateView.setBackgroundResource(R.mipmap.select);
                    }
                }
                shopListAdapter.notifyDataSetChanged();
            }
        });
        shopDialog = DialogUtils.BottonDialog(this, view);
        shopDialog.show();
    }

    /**
     * Feeds shopList to the picker, one row per shop, showing its name and a check icon that is in
     * the selected state only for pendingShopIndex.
     */
    private class ShopListAdapter extends MyBaseAdapter {
        private ArrayList<GroupByListResponse.GroupByList> shops;

        public ShopListAdapter(ArrayList<GroupByListResponse.GroupByList> shops) {
            super(shops);
            this.shops = shops;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            // 复用convertView
            ShopItemHolder holder = null;
            GroupByListResponse.GroupByList shop = shops.get(position);
            // Inflates a row and its holder only when there is no recycled view; otherwise it
            // reuses the holder stored in the tag, so findViewById runs once per row view.
            if (convertView == null) {
                holder = new ShopItemHolder();
                view = View.inflate(GBShopVerifiActivity.this, R.layout.item_select_shop, null);
                holder.nameView = (TextView) view.findViewById(R.id.tv_shop_name);
                holder.stateView = (ImageView) view.findViewById(R.id.iv_select_state);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ShopItemHolder) view.getTag();
            }
            // 绑定数据
            holder.nameView.setText(shop.tuangou_shop_name);
            // The icon is set on both branches because a recycled view may still show the previous
            // row's state.
            if (position == pendingShopIndex) {
                holder.stateView.setBackgroundResource(R.mipmap.selected);
            } else {
                holder.stateView.setBackgroundResource(R.mipmap.select);
            }
            return view;
        }


    }

    private class ShopItemHolder {
        TextView nameView;
        ImageView stateView;
    }

    /**
     * Builds the request map from the saved credentials and the shop list URL and sends it. The
     * reply arrives in shopListCallback tagged with GROUP_LIST_REQUEST.
     */
    private void loadShopList() {
        HashMap<String, String> map = NormalRequest.NormalRequest(username, password, HttpUrl.getgroupbuyingshoplistUrl);
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.getgroupbuyingshoplistUrl, shopListCallback, GROUP_LIST_REQUEST, this);
    }

    @Override
    public void initData() {
        prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");

        // Example: at 18:30 today, defaultEndTime is today's date followed by " 18:30" and
        // defaultStartTime is the same date followed by " 00:00". initView writes these strings
        // into the fields, so initData has to run before it.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        defaultEndTime = sdf.format(new Date(System.currentTimeMillis()));//获得系统时间.
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");

        defaultStartTime = sdf2.format(new Date(System.currentTimeMillis()))+" 00:00";//获得系统时间.

        loadShopList();
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_shop_verifi);
        ButterKnife.bind(this);
        mToolbar.setTitleText("店铺核销统计");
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
    }

    @Override
    @OnClick({R.id.ll_order_start_time, R.id.ll_order_end_time, R.id.ll_select_shop, R.id.bt_statistics})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_select_shop:
                // Ignored until the shop list has loaded.
                if (shopList != null && shopList.size() > 0) {
                    showShopDialog();
                }
                break;
            case R.id.tv_exit:
                shopDialog.cancel();
                break;
            case R.id.tv_confirm:
                // Closes the picker and, if a row is pending, commits it as the selected shop and
                // shows its name.
                shopDialog.cancel();
                if (pendingShopIndex != -1) {
                    selectedShopIndex = pendingShopIndex;
                    tv_shop_info.setText(shopList.get(pendingShopIndex).tuangou_shop_name);
                }
                break;
            // Opens a wheel picker seeded from the text already in the start field, or from the
            // current time if the field is empty. Ensure writes the picked time back, and cancel
            // leaves the field unchanged.
            case R.id.ll_order_start_time:
                LayoutInflater inflater = LayoutInflater.from(this);
                final View timepickerview = inflater.inflate(R.layout.timepicker, null);
                ScreenInfo screenInfo = new ScreenInfo(this);
                final WheelMain wheelMain = new WheelMain(timepickerview, showTime.booleanValue());
                wheelMain.screenHeight = screenInfo.getHeight();
                String time = tv_order_start_time.getText().toString();
                int year;
                int month;
                int day;
                int hour;
                int minute;
                if (TextUtils.isEmpty(time)) {
                    Calendar calendar = Calendar.getInstance();
                    year = calendar.get(Calendar.YEAR);
                    month = calendar.get(Calendar.MONTH);
                    day = calendar.get(Calendar.DATE);
                    hour = calendar.get(Calendar.HOUR_OF_DAY);
                    minute = calendar.get(Calendar.MINUTE);
                } else {
                    // Splits "yyyy-MM-dd HH:mm" on the space, then on "-" and ":". The month is
                    // lowered by one to match zero-based Calendar months, so the text "03" gives
                    // 2, the same base the empty-field branch gets from Calendar.MONTH.
                    year = Integer.parseInt(time.split(" ")[0].split("-")[0]);
                    month = Integer.parseInt(time.split(" ")[0].split("-")[1]) - 1;
                    day = Integer.parseInt(time.split(" ")[0].split("-")[2]);
                    hour = Integer.parseInt(time.split(" ")[1].split(":")[0]);
                    minute = Integer.parseInt(time.split(" ")[1].split(":")[1]);
                }
                if (showTime) {
                    wheelMain.setTime(year, month, day, hour, minute);

                } else {
                    wheelMain.setDate(year, month, day);
                }
                // The dialog is shown before its window gets the picker view, and the buttons are
                // looked up in that window afterwards.
                final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
                alertDialog.show();
                Window window = alertDialog.getWindow();
                window.setContentView(timepickerview);
                Button cancel = (Button) window.findViewById(R.id.time_cancel);
                Button ensure = (Button) window.findViewById(R.id.time_ensure);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.cancel();
                    }
                });

                ensure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String now = wheelMain.getTime();
                        tv_order_start_time.setText(now);
                        alertDialog.cancel();
                    }
                });
                break;
            // Same as the start picker, but reads and writes the end field.
            case R.id.ll_order_end_time:
                LayoutInflater inflater2 = LayoutInflater.from(this);
                final View timepickerview2 = inflater2.inflate(R.layout.timepicker, null);
                ScreenInfo screenInfo2 = new ScreenInfo(this);
                final WheelMain wheelMain2 = new WheelMain(timepickerview2, showTime.booleanValue());
                wheelMain2.screenHeight = screenInfo2.getHeight();
                String time2 = tv_order_end_time.getText().toString();
                int year2;
                int month2;
                int day2;
                int hour2;
                int minute2;
                if (TextUtils.isEmpty(time2)) {
                    Calendar calendar2 = Calendar.getInstance();
                    year2 = calendar2.get(Calendar.YEAR);
                    month2 = calendar2.get(Calendar.MONTH);
                    day2 = calendar2.get(Calendar.DATE);
                    hour2 = calendar2.get(Calendar.HOUR_OF_DAY);
                    minute2 = calendar2.get(Calendar.MINUTE);
                } else {
                    year2 = Integer.parseInt(time2.split(" ")[0].split("-")[0]);
                    month2 = Integer.parseInt(time2.split(" ")[0].split("-")[1]) - 1;
                    day2 = Integer.parseInt(time2.split(" ")[0].split("-")[2]);
                    hour2 = Integer.parseInt(time2.split(" ")[1].split(":")[0]);
                    minute2 = Integer.parseInt(time2.split(" ")[1].split(":")[1]);
                }
                if (showTime) {
                    wheelMain2.setTime(year2, month2, day2, hour2, minute2);

                } else {
                    wheelMain2.setDate(year2, month2, day2);
                }
                final AlertDialog alertDialog2 = new AlertDialog.Builder(this).create();
                alertDialog2.show();
                Window window2 = alertDialog2.getWindow();
                window2.setContentView(timepickerview2);
                Button cancel2 = (Button) window2.findViewById(R.id.time_cancel);
                Button ensure2 = (Button) window2.findViewById(R.id.time_ensure);
                cancel2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog2.cancel();
                    }
                });

                ensure2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String now = wheelMain2.getTime();
                        tv_order_end_time.setText(now);
                        alertDialog2.cancel();
                    }
                });
                break;
            // Checks in order that the start is set, the end is set, a shop is set, the end is not
            // before the start and the span is under 31 days. The first failed check shows a toast
            // and stops.
            case R.id.bt_statistics:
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
                if (!isEndAfterStart(tv_order_end_time.getText().toString().trim(), tv_order_start_time.getText().toString().trim())) {
                    UIUtils.showToastSafe("结束时间需要大于开始时间！");
                    return;
                }
                if (!isWithinThirtyOneDays(tv_order_end_time.getText().toString().trim(), tv_order_start_time.getText().toString().trim())) {
                    UIUtils.showToastSafe("统计周期不能超过31天！");
                    return;
                }
                Intent intent = new Intent(this, GBShopVerStaResultActivity.class);
                // The fields hold minutes only, so seconds are appended. A start of 00:00 becomes
                // 00:00:00 and an end of 18:30 becomes 18:30:59, which includes the whole last
                // minute.
                intent.putExtra("order_start_time", tv_order_start_time.getText().toString().trim()+":00");
                intent.putExtra("order_end_time", tv_order_end_time.getText().toString().trim()+":59");

                // The shop comes from selectedShopIndex, which the confirm button set at the same
                // time as the shop name text checked above.
                intent.putExtra("tuangou_shop_id", shopList.get(selectedShopIndex).tuangou_shop_id);
                intent.putExtra("tuangou_shop_name", shopList.get(selectedShopIndex).tuangou_shop_name);

                startActivity(intent);
                break;
        }
    }
    /**
     * Handles the shop list reply. A failed request is passed to
     * ActivityUtils.processingAccountFreeze and a password error opens the login screen. JSON and
     * network errors are ignored, leaving shopList as it was.
     */
    private BaseCallBack shopListCallback = new BaseCallBack() {
        Gson gson = new Gson();

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            ActivityUtils.processingAccountFreeze(GBShopVerifiActivity.this, jsonObj);
        }

        @Override
        public void requstJsonError(Object jsonString, int mark, Exception e) {

        }

        @Override
        public void requestPassWordError(int mark) {
            startActivity(new Intent(GBShopVerifiActivity.this, LoginActivity.class));
        }

        @Override
        public void onRequestError(Call response, int mark, Exception e) {

        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            // Replaces shopList with the rows of the parsed reply. Clear comes first so that a
            // repeated load does not append duplicates.
            if (mark == GROUP_LIST_REQUEST) {
                GroupByListResponse bean = gson.fromJson(jsonObj.toString(), GroupByListResponse.class);
                shopList.clear();
                shopList.addAll(bean.data.rows);
            }
        }
    };

}
