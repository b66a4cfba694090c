/*
 * Shows a paged, pull-to-refresh list of takeout orders that match the search filters held in the
 * public static filter fields, and opens an order's detail screen when a row is tapped. initData
 * reads the stored credentials, creates the order list and its adapter, and starts loading page 1.
 * initView then binds the views and gives that same adapter to the list, so it needs initData to
 * have run first. Pulling down calls onRefresh and pulling up calls onLoadMore; both go through
 * loadOrders, and requestCallback parses the reply into orders and redraws the list. Leaving by
 * the toolbar back button or the hardware back key clears every filter before finishing.
 */
package com.velnora.lewaimai.shop.function.takeout;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.base.MyBaseAdapter;
import com.velnora.lewaimai.shop.bean.takeout.OrderSearchRequest;
import com.velnora.lewaimai.shop.bean.takeout.OrderSearchResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;
import com.velnora.lewaimai.shop.widget.LoadingDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class SearchResultActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private static final int REFRESH_MODE = 0;
    private static final int LOAD_MORE_MODE = 1;
    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.ll_tip)
    LinearLayout mLlTip;
    /**
     * Records whether the pending request is a refresh or a load-more, and requestCallback reads
     * it when the reply arrives to decide whether to clear orders first. Because it is static,
     * every instance of this activity shares it.
     */
    private static int loadMode;
    /**
     * Tag sent with each search request and matched in requestSuccess; a reply with any other mark
     * is ignored there.
     */
    private static final int SEARCH_MARK = 3;

    /**
     * Only the first loadOrders call shows the loading dialog. After that this stays false, so
     * later refreshes show only the list's own pull indicator.
     */
    private boolean needLoadingDialog = true;

    private SharedPreferences prefs;
    private String userName;
    private String passWord;

    /**
     * Backing list for orderAdapter. requestSuccess clears it on refresh and appends each page to
     * it, and onItemClick reads from it.
     */
    private List<OrderSearchResponse.OrderSearch> orders;
    private SearchOrderAdapter orderAdapter;

    @BindView(R.id.lv_search_result)
    PullToRefreshListView lv_search_result;
    /**
     * Next page to request, starting at 1. onRefresh resets it, and requestSuccess advances it
     * only when a page returns rows.
     */
    private int pageIndex = 1;
    private LoadingDialog loadingDialog;
    //筛选条件
    public static String filterOrderNum;//订单编号
    /**
     * These statics feed every loadOrders request, and both back handlers reset them to empty
     * strings so the next search starts without the old filters.
     */
    public static String filterKeyword;
    public static String filterCustomerName;
    public static String filterCustomerPhone;
    public static String filterStartTime;
    public static String filterEndTime;
    public static String filterOrderType;
    public static String filterSource;

    @Override
    public void initData() {
        // Credentials default to empty strings when the keys are absent, and they are sent with
        // every search request.
        prefs = BaseApplication.getSharedPrefs();
        userName = prefs.getString("username", "");
        passWord = prefs.getString("password", "");
        orders = new ArrayList<>();
        // The adapter wraps this same list object, so changes made to orders appear once
        // notifyDataSetChanged is called.
        orderAdapter = new SearchOrderAdapter(orders);
        onRefresh();
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_search_result);
        ButterKnife.bind(this);
        mToolbar.setTitleText("搜索结果");
        mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                // Resets every filter so the static values do not carry over into the next search;
                // onKeyDown repeats the same reset for the hardware back key.
                filterOrderNum = "";
                filterKeyword = "";
                filterCustomerName = "";
                filterCustomerPhone = "";
                filterStartTime = "";
                filterEndTime = "";
                filterOrderType = "";
                filterSource = "";
                finish();
            }

            @Override
            public void onMenuClick() {

            }
        });

        lv_search_result.setAdapter(orderAdapter);
        lv_search_result.setOnItemClickListener(this);
        // BOTH enables pull-down to refresh and pull-up to load the next page.
        lv_search_result.setMode(PullToRefreshBase.Mode.BOTH);
        // The proxy with (false, true) sets the pull-up footer labels, and the proxy with (true,
        // false) below sets the pull-down header labels.
        lv_search_result.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");// 刚下来时，显示的提示
        lv_search_result.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");// 刷新时
        lv_search_result.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");// 下来达到一定距离时，显示的提示

        lv_search_result.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");// 刚下来时，显示的提示
        lv_search_result.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");// 刷新时
        lv_search_result.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");// 下来达到一定距离时，显示的提示

        lv_search_result.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                onLoadMore();
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                onRefresh();
            }

        });
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Binds one order per row into a recycled item layout, keeping a SearchOrderHolder in each row
     * view's tag.
     */
    public class SearchOrderAdapter extends MyBaseAdapter {

        /**
         * Order for the row currently being bound; every getView call overwrites it.
         */
        private OrderSearchResponse.OrderSearch currentOrder;

        public SearchOrderAdapter(Collection<?> mList) {
            super(mList);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SearchOrderHolder searchOrderHolder;
            // Reads from the activity's orders list, which is the same list passed to the
            // constructor.
            currentOrder = orders.get(position);
            // Child views are inflated and looked up only for a new row; a recycled row reuses the
            // holder stored in its tag.
            if (convertView == null) {
                searchOrderHolder = new SearchOrderHolder();
                convertView = View.inflate(SearchResultActivity.this, R.layout.item_order_list_new, null);
                searchOrderHolder.clientNameText = (TextView) convertView.findViewById(R.id.tv_client_name);
                searchOrderHolder.clientPhoneText = (TextView) convertView.findViewById(R.id.tv_client_phone);
                searchOrderHolder.priceText = (TextView) convertView.findViewById(R.id.tv_order_price);
                searchOrderHolder.dateText = (TextView) convertView.findViewById(R.id.tv_date);
                searchOrderHolder.selfTakeIcon = (ImageView) convertView.findViewById(R.id.iv_self_take);
                searchOrderHolder.addressText = (TextView) convertView.findViewById(R.id.tv_address);
                searchOrderHolder.restaurantNumberText = (TextView) convertView.findViewById(R.id.tv_restaurant_number);
                searchOrderHolder.shopNameText = (TextView) convertView.findViewById(R.id.tv_shop_name);
                searchOrderHolder.upstairsIcon = (ImageView) convertView.findViewById(R.id.iv_upstairs);
                searchOrderHolder.wantTimeText = (TextView) convertView.findViewById(R.id.tv_want_time);
                convertView.setTag(searchOrderHolder);
            } else {
                searchOrderHolder = (SearchOrderHolder) convertView.getTag();
            }
            searchOrderHolder.dateText.setText(currentOrder.order_date);
            // The order's source text chooses the badge background: two source names share one
            // shape, and every other source gets the default shape.
            if (currentOrder.from_type.contains("美团")) {
                searchOrderHolder.restaurantNumberText.setBackgroundResource(R.drawable.shape_meituan);
            } else if (currentOrder.from_type.contains("饿了么") || currentOrder.from_type.contains("淘宝闪购")) {
                searchOrderHolder.restaurantNumberText.setBackgroundResource(R.drawable.shape_elema);
            } else {
                searchOrderHolder.restaurantNumberText.setBackgroundResource(R.drawable.shape_lewaimai);
            }
            // Set back to visible on every bind, because the branches below may hide it and a
            // recycled row would otherwise stay hidden.
            searchOrderHolder.addressText.setVisibility(View.VISIBLE);
            // is_selftake is checked before is_book, so a booked order that is also self-take or
            // dine-in shows the self-take or dine-in icon instead of the booking icon.
            if (currentOrder.is_selftake.equalsIgnoreCase("1")) {//自取订单
                searchOrderHolder.selfTakeIcon.setVisibility(View.VISIBLE);
                searchOrderHolder.selfTakeIcon.setImageResource(R.mipmap.self_take);
                searchOrderHolder.addressText.setVisibility(View.GONE);
            } else if (currentOrder.is_selftake.equalsIgnoreCase("2")) {//店内点餐订单
                searchOrderHolder.selfTakeIcon.setVisibility(View.VISIBLE);
                searchOrderHolder.selfTakeIcon.setImageResource(R.mipmap.diannei);
                // A dine-in order keeps its address row only when it has an address, which is
                // shown further down as a table number.
                if (TextUtils.isEmpty(currentOrder.address)) {
                    searchOrderHolder.addressText.setVisibility(View.GONE);
                }
            } else if (currentOrder.is_book.equalsIgnoreCase("1")) {//预约订单
                searchOrderHolder.selfTakeIcon.setVisibility(View.VISIBLE);
                searchOrderHolder.selfTakeIcon.setImageResource(R.mipmap.yuyue_order);
            } else {
                searchOrderHolder.selfTakeIcon.setVisibility(View.GONE);
            }

            // wantTimeText is shown when this field has a time and hidden otherwise, so a recycled
            // row does not keep a stale time.
            if (!TextUtils.isEmpty(currentOrder.expected_delivery_time)) {
                // The label starts as expected delivery time and is then replaced by a pickup
                // label for is_selftake "1" or a dining label for "2".
                searchOrderHolder.wantTimeText.setVisibility(View.VISIBLE);
                searchOrderHolder.wantTimeText.setText("期望送达时间：" + currentOrder.expected_delivery_time);
                if (currentOrder.is_selftake.equals("1")) {
                    searchOrderHolder.wantTimeText.setText("自取时间：" + currentOrder.expected_delivery_time);
                }

                if (currentOrder.is_selftake.equals("2")) {
                    searchOrderHolder.wantTimeText.setText("就餐时间：" + currentOrder.expected_delivery_time);
                }
            } else {
                searchOrderHolder.wantTimeText.setVisibility(View.GONE);
            }

            // An empty customer name hides the name view instead of leaving a blank gap.
            if (!TextUtils.isEmpty(currentOrder.customer_name))
                searchOrderHolder.clientNameText.setVisibility(View.VISIBLE);
            else searchOrderHolder.clientNameText.setVisibility(View.GONE);
            searchOrderHolder.clientNameText.setText(currentOrder.customer_name);
            searchOrderHolder.clientPhoneText.setText(currentOrder.customer_phone);
            // priceText shows the order number, not a price.
            searchOrderHolder.priceText.setText("订单编号：" + currentOrder.order_num);
            searchOrderHolder.addressText.setText(currentOrder.address);
            // For a dine-in order with an address, the plain address is replaced by a table-number
            // label.
            if (!TextUtils.isEmpty(currentOrder.address) && currentOrder.is_selftake.equals("2")) {
                searchOrderHolder.addressText.setText("桌号：" + currentOrder.address);
            }


            // A missing restaurant_number or the value "0" hides the badge; any other value is
            // shown with a hash prefix, so "12" becomes "#12".
            if (!TextUtils.isEmpty(currentOrder.restaurant_number)) {
                if (currentOrder.restaurant_number.equalsIgnoreCase("0")) {
                    searchOrderHolder.restaurantNumberText.setVisibility(View.GONE);
                } else {
                    searchOrderHolder.restaurantNumberText.setVisibility(View.VISIBLE);
                    searchOrderHolder.restaurantNumberText.setText("#" + currentOrder.restaurant_number);
                }
            } else {
                searchOrderHolder.restaurantNumberText.setVisibility(View.GONE);
            }

            if (TextUtils.isEmpty(currentOrder.shop_name)) {
                searchOrderHolder.shopNameText.setVisibility(View.GONE);
            } else {
                searchOrderHolder.shopNameText.setVisibility(View.VISIBLE);
                searchOrderHolder.shopNameText.setText(currentOrder.shop_name);
            }
            //is_upstairs 为 0 时显示上楼图标
            searchOrderHolder.upstairsIcon.setVisibility(View.GONE);
            // The icon is hidden first so a recycled row never keeps it, and empty or null leaves
            // it hidden.
            if (!TextUtils.isEmpty(currentOrder.is_upstairs)) {
                if (currentOrder.is_upstairs.equals("0")) {
                    searchOrderHolder.upstairsIcon.setVisibility(View.VISIBLE);
                }
            }
            return convertView;
        }
    }

    /**
     * Holds the child views of one row so that getView skips the view lookups on recycled rows.
     */
    public class SearchOrderHolder {
        public TextView dateText;
        public TextView clientNameText;
        public TextView clientPhoneText;
        public TextView priceText;
        public ImageView selfTakeIcon;
        public TextView addressText;
        public TextView restaurantNumberText;
        public TextView wantTimeText;
        public TextView shopNameText;
        public ImageView upstairsIcon;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions are one higher than the order index, so position 1 maps to orders.get(0);
        // positions outside 1 to orders.size() do nothing.
        if (position > 0 && position <= orders.size()) {
            Intent orderDetailInent = new Intent(this, OrderDetailActivity.class);
            orderDetailInent.putExtra("orderId", orders.get(position - 1).id);
            // An empty order_no is sent as an empty string rather than left out, so the detail
            // screen always receives the take_orderNo extra.
            if (!TextUtils.isEmpty(orders.get(position - 1).order_no)) {
                orderDetailInent.putExtra("take_orderNo", orders.get(position - 1).order_no);
            } else {
                orderDetailInent.putExtra("take_orderNo", "");
            }
            startActivity(orderDetailInent);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a press acts, so holding the back key does not repeat the reset;
        // returning true stops the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            filterOrderNum = "";
            filterKeyword = "";
            filterCustomerName = "";
            filterCustomerPhone = "";
            filterStartTime = "";
            filterEndTime = "";
            filterOrderType = "";
            filterSource = "";
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Requests the page in pageIndex without resetting it, so it continues from wherever the last
     * successful reply left the counter.
     */
    public void onLoadMore() {
        loadMode = LOAD_MORE_MODE;
        loadOrders("" + pageIndex);
    }

    /**
     * Goes back to page 1; the old rows are cleared only when the reply succeeds, so a failed
     * refresh keeps the current list.
     */
    public void onRefresh() {
        loadMode = REFRESH_MODE;
        pageIndex = 1;
        loadOrders("" + pageIndex);
    }

    /**
     * The pageIndex parameter hides the field of the same name and holds the page number as a
     * string.
     */
    private void loadOrders(String pageIndex) {
        if (needLoadingDialog) {
            loadingDialog = new LoadingDialog(this, R.style.transparentDialog2, "正在加载数据，请稍等...");
            loadingDialog.show();
            needLoadingDialog = false;
        }
        // Request parameters combine the stored credentials, every static filter and the page
        // number.
        HashMap<String, String> ordersParamsMap = OrderSearchRequest.takeordersearchRequest(userName, passWord,
                HttpUrl.ordersearchUrl, filterKeyword, filterOrderNum, filterCustomerName, filterCustomerPhone,
                filterStartTime, filterEndTime, filterOrderType, filterSource, pageIndex);
        OkhttpUtils.getInstance().excuteOnUiThread(10, ordersParamsMap, HttpUrl.ordersearchUrl, requestCallback, SEARCH_MARK, this);
    }

    /**
     * Handles every search reply. Each outcome dismisses the loading dialog if it is still
     * showing, and onRequestComplete stops the pull indicator.
     */
    private BaseCallBack requestCallback = new BaseCallBack() {
        Gson gson = new Gson();

        @Override
        public void onRequestComplete() {
            // Both modes end the same way. The null check covers the list field being unset, which
            // the view binding's unbind also does.
            switch (loadMode) {
                case REFRESH_MODE:
                    if (lv_search_result != null)
                        lv_search_result.onRefreshComplete();
                    break;
                case LOAD_MORE_MODE:
                    if (lv_search_result != null)
                        lv_search_result.onRefreshComplete();
                    break;
            }
        }

        @Override
        public void onRequestError(Call call, int code, Exception e) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            ActivityUtils.processingAccountFreeze(SearchResultActivity.this, jsonObj);

        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {

        }

        @Override
        public void requestPassWordError(int mark) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // A password error opens the login screen without finishing this activity.
            startActivity(new Intent(SearchResultActivity.this, LoginActivity.class));
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {
                case SEARCH_MARK:
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    // Clearing only here, after a successful reply, keeps the old rows on screen
                    // while a refresh is in progress.
                    if (loadMode == REFRESH_MODE) {
                        orders.clear();
                    }
                    OrderSearchResponse response = gson.fromJson(jsonObj.toString(), OrderSearchResponse.class);
                    // For example, after a refresh that returns 20 rows pageIndex becomes 2; a
                    // load-more that returns no rows keeps it at 2, so the next pull-up asks for
                    // page 2 again.
                    if (response.data.rows.size() > 0) {
                        pageIndex++;
                    }
                    orders.addAll(response.data.rows);
                    orderAdapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    /**
     * Formats the current moment as year-month-day with 24-hour time to the second, in the
     * device's default time zone.
     */
    public String getCurrentTime() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        return formatter.format(curDate);
    }

}
