/*
 * Shows a shop's group-buy verification figures per day over a date range, with a toolbar calendar
 * that switches the query to a single chosen day. initData reads the stored credentials, builds
 * the row list and adapter, takes the range and shop from the launching intent, and issues the
 * first request. initView attaches that adapter to the list. Each successful response replaces the
 * rows in shopHxList, which the adapter reads directly. Picking a day in the calendar popup sets
 * both ends of the range to that day, remembers the day for the next popup, and calls loadShopHx
 * again.
 */
package com.velnora.lewaimai.shop.function.statistics.groupbuyStatic;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.base.MyBaseAdapter;
import com.velnora.lewaimai.shop.bean.statistics.BranchFinanceStatisticsRequest;
import com.velnora.lewaimai.shop.bean.statistics.GBShopHXResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.KCalendar;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

public class GBShopVerStaResultActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.tv_statis_time)
    TextView tv_statis_time;
    @BindView(R.id.tv_hx_brand)
    TextView tv_hx_brand;
    @BindView(R.id.lv_statistics_result)
    ListView lv_statistics_result;
    /**
     * Mark sent with the request and checked in requestSuccess; responses with any other mark are
     * ignored.
     */
    private static final int REQUEST_SHOP_HX = 1;
    /**
     * Last day picked in the calendar, as the hyphen-separated string that KCalendar reports; it
     * stays null until the first pick and is used to reopen the popup on that month.
     */
    private String selectedDate = null;
    /**
     * Shared with ShopHxAdapter, so it must be cleared and refilled in place rather than
     * reassigned.
     */
    private ArrayList<GBShopHXResponse.ShopHXS> shopHxList;
    private String startTime;
    private String endTime;
    private String shopId;
    private String shopName;
    private ShopHxAdapter adapter;
    private SharedPreferences sharedPreferences;
    private String username;
    private String password;
    /**
     * Held as a field so the day-click listener, which is created before the window exists, can
     * dismiss it.
     */
    private PopupWindow popupWindow;

    @Override
    public void initData() {
        //获取用户名密码
        sharedPreferences = BaseApplication.getSharedPrefs();
        username = sharedPreferences.getString("username", "");
        password = sharedPreferences.getString("password", "");
        // The list and adapter are created before the request is sent, so the response always has
        // an adapter to notify.
        shopHxList = new ArrayList<>();
        adapter = new ShopHxAdapter(shopHxList);
        // The first load runs only when there is a launching intent.
        if (getIntent() != null) {
            startTime = getIntent().getStringExtra("order_start_time");
            endTime = getIntent().getStringExtra("order_end_time");
            shopId = getIntent().getStringExtra("tuangou_shop_id");
            shopName = getIntent().getStringExtra("tuangou_shop_name");
            loadShopHx();
        }
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_gbshop_ver_sta_result);
        ButterKnife.bind(this);
        mToolbar.setTitleText("店铺核销统计");
        // The menu icon is a calendar, and tapping it opens the day picker.
        mToolbar.setImageViewMenuIcon(R.mipmap.calendar);
        mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {

                showCalendarPopup();
            }
        });
        lv_statistics_result.setAdapter(adapter);
        tv_statis_time.setText(startTime + " —— " + endTime);
        tv_hx_brand.setText(shopName);
    }

    private void loadShopHx() {
        // The request map carries the credentials, the endpoint, the range and the shop id; the
        // endpoint is also passed to the executor as the URL, together with the mark.
        HashMap<String, String> map = BranchFinanceStatisticsRequest.branchFinanceStatisticsRequest(username, password, HttpUrl.tuangouhexiaoaccount, startTime, endTime, shopId);
        OkhttpUtils.getInstance().excuteOnUiThread(10, map,
                HttpUrl.tuangouhexiaoaccount, callback, REQUEST_SHOP_HX, this);
    }

    private BaseCallBack callback = new BaseCallBack() {

        Gson gson = new Gson();

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            ActivityUtils.processingAccountFreeze(GBShopVerStaResultActivity.this, jsonObj);
        }

        @Override
        public void requestPassWordError(int mark) {
            startActivity(new Intent(GBShopVerStaResultActivity.this, LoginActivity.class));
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            if (mark == REQUEST_SHOP_HX) {
                GBShopHXResponse response = gson.fromJson(jsonObj.toString(), GBShopHXResponse.class);
                // Every response fully replaces the rows. A missing data object or rows leaves
                // the list empty.
                shopHxList.clear();
                if (response.data != null && response.data.rows != null) {
                    shopHxList.addAll(response.data.rows);
                }
                adapter.notifyDataSetChanged();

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
    public void onClick(View v) {

    }

    /**
     * Builds a new popup each time it opens, so the only calendar state carried over between
     * openings is selectedDate.
     */
    private void showCalendarPopup() {
        View contentView = LayoutInflater.from(this)
                .inflate(R.layout.pop_calendar2, null);
        final KCalendar calendar = (KCalendar) contentView.findViewById(R.id.popupwindow_calendar);
        final TextView popupwindow_calendar_month = (TextView) contentView.findViewById(R.id.popupwindow_calendar_month);
        // The title starts at the calendar's own month and is replaced below if a day was chosen
        // earlier.
        popupwindow_calendar_month.setText(calendar.getCalendarYear() + "年" + calendar.getCalendarMonth() + "月");
        if (selectedDate != null) {
            // The year is the text before the first hyphen, and the month is the text between the
            // first and last hyphens; the calendar then moves to that month and highlights the
            // day.
            int year = Integer.parseInt(selectedDate.substring(0, selectedDate.indexOf("-")));
            int month = Integer.parseInt(selectedDate.substring(selectedDate.indexOf("-") + 1, selectedDate.lastIndexOf("-")));
            popupwindow_calendar_month.setText(year + "年" + month + "月");
            calendar.showCalendar(year, month);
            calendar.setCalendarDayBgColor(selectedDate, R.drawable.calendar_date_focused);
        }
        calendar.setOnCalendarClickListener(new KCalendar.OnCalendarClickListener() {
            @Override
            public void onCalendarClick(int row, int col, String dateFormat) {
                // Cells from the neighbouring months also appear, and clicking one pages the
                // calendar instead of selecting a day. Example: while showing month 1, a cell from
                // month 12 gives 1 - 12 = -11, so lastMonth runs. While showing month 12, a cell
                // from month 1 gives 1 - 12 = -11 in the second test, so nextMonth runs.
                int month = Integer.parseInt(dateFormat.substring(dateFormat.indexOf("-") + 1, dateFormat.lastIndexOf("-")));
                if (calendar.getCalendarMonth() - month == 1
                        || calendar.getCalendarMonth() - month == -11) {
                    calendar.lastMonth();
                } else if (month - calendar.getCalendarMonth() == 1
                        || month - calendar.getCalendarMonth() == -11) {
                    calendar.nextMonth();
                } else {
                    // Only a day of the displayed month is selected, and the old highlights are
                    // removed before the new one is drawn.
                    calendar.removeAllBgColor();
                    calendar.setCalendarDayBgColor(dateFormat, R.drawable.calendar_date_focused);
                    // 记住所选日期，下次打开日历时定位到该月
                    selectedDate = dateFormat;
                    // The split expects three hyphen-separated parts, which the header shows as
                    // year, month and day.
                    String yyyy = selectedDate.split("-")[0];
                    String mm = selectedDate.split("-")[1];
                    String dd = selectedDate.split("-")[2];
                    tv_statis_time.setText(yyyy + "年" + mm + "月" + dd + "日");
                    // Start and end become the same day, so the reload asks for that single day's
                    // figures.
                    startTime = selectedDate;
                    endTime = selectedDate;
                    loadShopHx();
                    // The popup closes once the reload has been sent; the result comes back
                    // through the callback.
                    popupWindow.dismiss();
                }
            }
        });
        calendar.setOnCalendarDateChangedListener(new KCalendar.OnCalendarDateChangedListener() {

            @Override
            public void onCalendarDateChanged(int year, int month) {
                // Keeps the title in step whenever the calendar pages, whether through the arrows
                // or an adjacent-month click.
                popupwindow_calendar_month.setText(year + "年" + month + "月");
            }
        });
        RelativeLayout lastMonth = (RelativeLayout) contentView
                .findViewById(R.id.popupwindow_calendar_last_month);
        lastMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendar.lastMonth();
            }
        });

        RelativeLayout nextMonth = (RelativeLayout) contentView
                .findViewById(R.id.popupwindow_calendar_next_month);
        nextMonth.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                calendar.nextMonth();
            }
        });

        // The popup is full width, sized to its content and focusable; with outside touch enabled
        // and a background set, a tap outside closes it. It opens just below the toolbar.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_popwindow_background));
        popupWindow.showAsDropDown(mToolbar);
    }



    /**
     * Cache of the day, count and amount views of one item_shop_hx row, stored in the row's tag.
     */
    public class MyHolder {
        TextView day;
        TextView number;
        TextView money;
    }

    /**
     * Keeps its own reference to the list passed to the base class and reads rows from it by
     * position.
     */
    private class ShopHxAdapter extends MyBaseAdapter {
        private ArrayList<GBShopHXResponse.ShopHXS> shopHxs;

        public ShopHxAdapter(ArrayList<GBShopHXResponse.ShopHXS> list) {
            super(list);
            shopHxs = list;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MyHolder holder;
            // The child views are looked up once per inflated row, and recycled rows reuse the
            // holder from their tag.
            if (convertView == null) {
                holder = new MyHolder();
                convertView = View.inflate(GBShopVerStaResultActivity.this, R.layout.item_shop_hx, null);
                holder.day = (TextView) convertView.findViewById(R.id.tv_day);
                holder.number = (TextView) convertView.findViewById(R.id.tv_num);
                holder.money = (TextView) convertView.findViewById(R.id.tv_money);
                convertView.setTag(holder);
            } else {
                holder = (MyHolder) convertView.getTag();
            }
            holder.day.setText(shopHxs.get(position).time);
            holder.number.setText(shopHxs.get(position).number);
            holder.money.setText(shopHxs.get(position).money);
            return convertView;
        }
    }
}
