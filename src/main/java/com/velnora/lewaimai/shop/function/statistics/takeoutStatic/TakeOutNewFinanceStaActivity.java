/*
 * Lets the user choose a start date, an end date and, unless the role type is "1", a shop, then
 * checks them and opens TakeOutNewFinanceStaResultActivity with those values and the incoming
 * "type" extra. initData must run before initView: it reads the role and type and seeds both dates
 * with today, and initView writes those dates into the labels and hides the shop row for role "1".
 * Dates come from a wheel-picker dialog, and the shop comes back from SelectGroupshopActivity
 * through onActivityResult. A second shop path, showShopDialog with SelectAdapter, keeps a pending
 * index that onClick commits on confirm, over a list that the callback's requestSuccess fills.
 */
package com.velnora.lewaimai.shop.function.statistics.takeoutStatic;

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
import com.velnora.lewaimai.shop.widget.wheeltime.WheelMain2;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import okhttp3.Call;

import org.json.JSONObject;

public class TakeOutNewFinanceStaActivity extends BaseActivity {

    private SharedPreferences sharedPreferences;
    private String username;
    private String password;
    String roleType;
    String orderType;//类型标识
    /**
     * Both dates are "yyyy-MM-dd" strings set to the same day in initData, so the first range is a
     * single day.
     */
    private String endDate;
    private String startDate;
    /**
     * Rows for the shop dialog. SelectAdapter is given this same list object, and requestSuccess
     * fills it.
     */
    private ArrayList<GetShopNameListResponse.ShopNameInfo> shops;
    private Dialog shopDialog;
    private Dialog unusedDialog;
    /**
     * Stays null until SelectGroupshopActivity returns RESULT_OK, so the statistics step must
     * check it before reading id and name.
     */
    private ShopNameIDBean selectedShop;
    /**
     * Passed to both WheelMain2 pickers when they are built.
     */
    private Boolean wheelCyclic = true;
    private DateFormat dateFormat;
    /**
     * Request code sent with the shop-selection intent and matched again in onActivityResult.
     */
    private final static int REQUEST_SELECT_SHOP = 1;
    /**
     * Committed position in shops for the dialog path, where -1 means nothing is chosen.
     * requestSuccess sets it to 0 for role "1".
     */
    private int selectedShopIndex = -1;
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

    @Override
    public void initData() {
        sharedPreferences = BaseApplication.getSharedPrefs();
        username = sharedPreferences.getString("username", "");
        password = sharedPreferences.getString("password", "");
        roleType = sharedPreferences.getString("role_type", "");
        orderType = getIntent().getStringExtra("type");
        shops = new ArrayList<>();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Start and end both get the current day, so a first press of the statistics button asks
        // for one day.
        endDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));//系统当前时间
        startDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
    }


    @Override
    public void initView() {
        setContentView(R.layout.activity_takeout_order_finance_sta);
        ButterKnife.bind(this);
        // endsWith is called on the literal, so an orderType of "0" gives the first title and
        // other values give the "(旧)" title.
        mToolbar.setTitleText("0".endsWith(orderType)?"财务结算":"财务结算(旧)");
        mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();

            }

            @Override
            public void onMenuClick() {


            }
        });
        tv_order_start_time.setText(startDate);
        tv_order_end_time.setText(endDate);
        // Role "1" never sees the shop row. The statistics check skips the shop requirement for
        // this same role, so the two must stay in step.
        if ("1".equals(roleType)) {
            mLlSelectShop.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled selection does not match RESULT_OK, which leaves the earlier shop and its
        // label unchanged.
        if (requestCode == REQUEST_SELECT_SHOP && resultCode == RESULT_OK) {
            selectedShop = (ShopNameIDBean) data.getSerializableExtra("info");
            tv_shop_info.setText(selectedShop.name);
        }
    }

    /**
     * Handles the four ButterKnife-bound views and also tv_exit and tv_confirm, which
     * showShopDialog wires to this activity by hand.
     */
    @OnClick({R.id.ll_order_start_time, R.id.ll_order_end_time, R.id.ll_select_shop, R.id.bt_statistics})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_order_start_time:
                View outerView = LayoutInflater.from(this).
                        inflate(R.layout.timepicker2, null);
                ScreenInfo screenInfo = new ScreenInfo(this);
                final WheelMain2 wheelMain = new WheelMain2(outerView, wheelCyclic);
                wheelMain.screenSize = screenInfo.getScreenSize();
                int year, month, day;
                // Reads the label rather than startDate. It keeps the text before the first space
                // and splits it on '-'. For example, a month part of "03" becomes 2, because the
                // picker takes Calendar's zero-based months.
                String time = tv_order_start_time.getText().toString();
                if (TextUtils.isEmpty(time)) {
                    // An empty label falls back to today's year, zero-based month and day.
                    Calendar calendar = Calendar.getInstance();
                    year = calendar.get(Calendar.YEAR);
                    month = calendar.get(Calendar.MONTH);
                    day = calendar.get(Calendar.DAY_OF_MONTH);
                } else {
                    String[] strings = time.split(" ");
                    year = Integer.parseInt(strings[0].split("-")[0]);
                    month = Integer.parseInt(strings[0].split("-")[1]) - 1;
                    day = Integer.parseInt(strings[0].split("-")[2]);
                }

                wheelMain.initDatePicker(year, month, day);
                final AlertDialog dialog = new AlertDialog.Builder(this)
                        .create();
                // The picker layout is put on the dialog window after show(), replacing the
                // dialog's default content. The buttons are then looked up in that window.
                dialog.show();
                Window window = dialog.getWindow();
                window.setContentView(outerView);
                Button timer_cannel = (Button) window
                        .findViewById(R.id.time_cancel);
                Button timer_ensure = (Button) window
                        .findViewById(R.id.time_ensure);
                timer_cannel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                    }
                });
                timer_ensure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the label changes. The validation and the extras sent to the result
                        // screen read the label text, not the startDate field.
                        tv_order_start_time.setText(wheelMain.getTime());
                        dialog.cancel();
                    }
                });

                break;
            // Same steps as the start-time branch, but it reads and writes tv_order_end_time.
            case R.id.ll_order_end_time:
                View outerView2 = LayoutInflater.from(this).
                        inflate(R.layout.timepicker2, null);
                ScreenInfo screenInfo2 = new ScreenInfo(this);
                final WheelMain2 wheelMain2 = new WheelMain2(outerView2, wheelCyclic);
                wheelMain2.screenSize = screenInfo2.getScreenSize();
                int year2, month2, day2;
                String time2 = tv_order_end_time.getText().toString();
                if (TextUtils.isEmpty(time2)) {
                    Calendar calendar2 = Calendar.getInstance();
                    year2 = calendar2.get(Calendar.YEAR);
                    month2 = calendar2.get(Calendar.MONTH);
                    day2 = calendar2.get(Calendar.DAY_OF_MONTH);
                } else {
                    String[] strings = time2.split(" ");
                    year2 = Integer.parseInt(strings[0].split("-")[0]);
                    month2 = Integer.parseInt(strings[0].split("-")[1]) - 1;
                    day2 = Integer.parseInt(strings[0].split("-")[2]);
                }

                wheelMain2.initDatePicker(year2, month2, day2);
                final AlertDialog dialog2 = new AlertDialog.Builder(this)
                        .create();
                dialog2.show();
                Window window2 = dialog2.getWindow();
                window2.setContentView(outerView2);
                Button cancel2 = window2.findViewById(R.id.time_cancel);
                Button timer_ensure2 = window2.findViewById(R.id.time_ensure);
                cancel2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog2.cancel();
                    }
                });
                timer_ensure2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tv_order_end_time.setText(wheelMain2.getTime());
                        dialog2.cancel();
                    }
                });
                break;
            case R.id.ll_select_shop:
                //跳转到选择店铺页面
                Intent i=new Intent(this,SelectGroupshopActivity.class);
                // Asks the selection screen for type 3. Its answer arrives in onActivityResult
                // under REQUEST_SELECT_SHOP.
                i.putExtra("type",3);
                startActivityForResult(i,REQUEST_SELECT_SHOP);
                break;
            // Checks run in order: start set, end set, shop set (except for role "1"), end not
            // before start, then a span under 31 days. The first failure shows a toast and nothing
            // is started.
            case R.id.bt_statistics:
                if (TextUtils.isEmpty(tv_order_start_time.getText().toString().trim())) {
                    UIUtils.showToastSafe("请选择开始时间");
                } else if (TextUtils.isEmpty(tv_order_end_time.getText().toString().trim())) {
                    UIUtils.showToastSafe("请选择结束时间");
                }  else if (!"1".equals(roleType) && TextUtils.isEmpty(tv_shop_info.getText().toString().trim())) {
                    UIUtils.showToastSafe("请选择店铺");
                } else if (!isEndNotBefore(tv_order_end_time.getText().toString().trim(), tv_order_start_time.getText().toString().trim())) {
                    UIUtils.showToastSafe("结束时间需要大于开始时间！");
                } else if (!isWithin31Days(tv_order_end_time.getText().toString().trim(), tv_order_start_time.getText().toString().trim())) {
                    UIUtils.showToastSafe("统计周期不能超过31天！");
                } else {
                    // The dates are sent exactly as the labels show them, trimmed.
                    Intent intent = new Intent(this, TakeOutNewFinanceStaResultActivity.class);
                    intent.putExtra("order_start_time", tv_order_start_time.getText().toString().trim());
                    intent.putExtra("order_end_time", tv_order_end_time.getText().toString().trim());
                    // role "1" hides the shop selector, so no shop may have been chosen
                    if (selectedShop != null) {
                        intent.putExtra("shopId",selectedShop.id);
                        intent.putExtra("shopName",selectedShop.name);
                    }
                    intent.putExtra("type", orderType);//类型

                    startActivity(intent);
                }

                break;
            // Closing without confirming drops the pending choice. The next opening copies the
            // pending index from selectedShopIndex again.
            case R.id.tv_exit:
                shopDialog.cancel();
                break;
            // Confirm commits the pending index only if a row was picked. If it is still -1, the
            // label keeps its current text.
            case R.id.tv_confirm:
                shopDialog.cancel();
                if (pendingShopIndex != -1) {
                    selectedShopIndex = pendingShopIndex;
                    tv_shop_info.setText(shops.get(selectedShopIndex).shop_name);
                }
                break;

        }
    }

    /**
     * Network callback. requestMark 1 carries the shop-name list. A failure sends the JSON to the
     * account-freeze handler, a password error opens LoginActivity, and transport and JSON errors
     * are ignored.
     */
    private BaseCallBack callback = new BaseCallBack() {
        @Override
        public void requestFailed(JSONObject jsonObj, int requestMark) {
            ActivityUtils.processingAccountFreeze(TakeOutNewFinanceStaActivity.this, jsonObj);
        }

        @Override
        public void requestPassWordError(int requestMark) {
            startActivity(new Intent(TakeOutNewFinanceStaActivity.this, LoginActivity.class));
        }

        @Override
        public void onRequestError(Call call, int requestMark, Exception e) {
        }

        @Override
        public void requstJsonError(Object string, int requestMark, Exception e) {
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int requestMark) {
            if (requestMark == 1) {
                Gson gson = new Gson();
                GetShopNameListResponse response = gson.fromJson(jsonObj.toString(), GetShopNameListResponse.class);
                // For role "1" the list is not cleared, so new rows are added after what is
                // already there, and the first row becomes the committed choice. Other roles clear
                // the list first, so each response replaces it.
                if ("1".equals(roleType)) {
                    selectedShopIndex = 0;
                } else {
                    shops.clear();
                }
                shops.addAll(response.data.rows);
            }

        }
    };

    /**
     * 是否在31天內
     */
    private boolean isWithin31Days(String endTime, String startTime) {
        // Parses both dates, subtracts the milliseconds and divides by 86,400,000 to get whole
        // days. Dates 30 days apart give 30 and pass, while dates 31 days apart give 31 and fail.
        // Math.abs makes the argument order irrelevant.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date ld1 = null;
        Date ld2 = null;
        try {
            ld1 = sdf.parse(endTime);
            ld2 = sdf.parse(startTime);
        } catch (ParseException e) {
            System.err.println("格式不正确");
        }

        long diff = ld1.getTime() - ld2.getTime();//这样得到的差值是毫秒级别
        long days = diff / (1000 * 60 * 60 * 24);
        if (Math.abs(days) < 31) {
            return true;
        } else {

            return false;
        }
    }

    /**
     * 结束时间是否不小于开始时间
     */
    private boolean isEndNotBefore(String endTime, String startTime) {

        // Compares the two parsed instants. Equal dates give 0 and pass, so a single-day range is
        // allowed.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();
        try {
            c1.setTime(sdf.parse(endTime));
            c2.setTime(sdf.parse(startTime));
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


    /**
     * The choice made inside the open dialog, kept apart from selectedShopIndex until tv_confirm
     * commits it.
     */
    private int pendingShopIndex = -1;

    /**
     * 展示店铺dia
     */
    public void showShopDialog() {
        // A second call while the dialog is showing does nothing, which keeps the pending index
        // from being reset.
        if (shopDialog != null && shopDialog.isShowing()) {
            return;
        }
        // Starting from the committed index means confirming without tapping a row keeps the
        // current shop.
        pendingShopIndex = selectedShopIndex;

        View view = View.inflate(this, R.layout.dialog_select_shop, null);
        ListView listView = (ListView) view.findViewById(R.id.lv_shop);
        TextView tv_exit = (TextView) view.findViewById(R.id.tv_exit);
        // Passing the activity sends these taps to onClick, to its tv_exit and tv_confirm cases.
        tv_exit.setOnClickListener(this);
        TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(this);

        final SelectAdapter adapter = new SelectAdapter(shops);
        listView.setAdapter(adapter);

        // A tap records the position and repaints the icons of the visible rows through their
        // holder tags. notifyDataSetChanged then makes getView redraw from pendingShopIndex.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                pendingShopIndex = i;
                for (int ii = 0; ii < listView.getChildCount(); ii++) {
                    ShopListHolder holder = (ShopListHolder) listView.getChildAt(ii).getTag();
                    if (ii == pendingShopIndex) {
                        holder.selectIconView.setBackgroundResource(R.mipmap.selected);
                    } else {
                        holder.selectIconView.setBackgroundResource(R.mipmap.select);
                    }
                }
                adapter.notifyDataSetChanged();

            }
        });
        // DialogUtils.BottonDialog builds the dialog around the inflated view. The reference is
        // kept so onClick can cancel it.
        shopDialog = DialogUtils.BottonDialog(this, view);
        shopDialog.show();
    }


    /**
     * Row views cached in the row's tag. The click listener in showShopDialog reads the same tag
     * to repaint icons.
     */
    public class ShopListHolder {
        TextView shopNameView;
        ImageView selectIconView;

    }

    /**
     * Adapter over the shops list that reuses convertView and its ShopListHolder instead of
     * inflating a new row each time.
     */
    public class SelectAdapter extends MyBaseAdapter {
        private ArrayList<GetShopNameListResponse.ShopNameInfo> shopList;

        public SelectAdapter(ArrayList<GetShopNameListResponse.ShopNameInfo> list) {
            super(list);
            this.shopList = list;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            GetShopNameListResponse.ShopNameInfo info = shopList.get(position);
            ShopListHolder holder = null;
            if (convertView == null) {
                holder = new ShopListHolder();
                convertView = View.inflate(TakeOutNewFinanceStaActivity.this, R.layout.item_select_shop, null);
                holder.shopNameView = (TextView) convertView.findViewById(R.id.tv_shop_name);
                holder.selectIconView = (ImageView) convertView.findViewById(R.id.iv_select_state);
                convertView.setTag(holder);
            } else {
                holder = (ShopListHolder) convertView.getTag();
            }
            holder.shopNameView.setText(info.shop_name);
            // The icon follows the pending index rather than the committed one, so a redrawn row
            // shows the choice made in the open dialog.
            if (position == pendingShopIndex) {
                holder.selectIconView.setBackgroundResource(R.mipmap.selected);
            } else {
                holder.selectIconView.setBackgroundResource(R.mipmap.select);
            }
            return convertView;
        }
    }

}
