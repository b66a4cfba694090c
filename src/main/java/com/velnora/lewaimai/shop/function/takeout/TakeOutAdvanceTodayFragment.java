/*
 * Loads today's advance takeout orders for the stored account and opens a chosen order's detail
 * screen. Every load (becoming visible, view creation, either pull gesture, or a RESULT_OK return
 * from the detail screen) ends in requestOrders, which posts the stored credentials and the day
 * type to the advance-list URL with orderCallBack. On success the callback replaces the shared
 * orders list and sets the pull mode by whether 20 or more rows came back. It then reports the
 * count to the parent tab and notifies the adapter, whose getView fills recycled MyHolder rows.
 * refreshOrders checks isViewCreated, so a visibility change before createFragmentView starts no
 * request.
 */
package com.velnora.lewaimai.shop.function.takeout;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.base.BaseFragment;
import com.velnora.lewaimai.shop.base.MyBaseAdapter;
import com.velnora.lewaimai.shop.bean.AdvanceRequest;
import com.velnora.lewaimai.shop.bean.takeout.GetTakeOutOrderResponse;
import com.velnora.lewaimai.shop.fragment.OrderAdvanceFragment;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * Lists today's advance (pre-booked) takeout orders in a pull-to-refresh list. Pulling down
 * reloads the list, and so does pulling up (the request has no page). Loading starts on the first
 * visibility or view creation, whichever comes last, once both hold.
 */
public class TakeOutAdvanceTodayFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    private PullToRefreshListView pullListView;
    /**
     * Cleared by refreshOrders; when false, a short reply only records footerVisibility instead of
     * showing the end hint.
     */
    private boolean isFooterShown;
    private List<GetTakeOutOrderResponse.TakeOutOrder> orders = new ArrayList<GetTakeOutOrderResponse.TakeOutOrder>();
    private TakeOutOrderAdapter orderAdapter;
    /**
     * Stays true until the first requestOrders call, so loadIfVisible starts at most one load from
     * view creation.
     */
    private boolean loadingFirstPage = true;
    /**
     * Starts at 1, goes up after any non-empty reply and drops back to 1 whenever fewer than 20
     * rows arrive.
     */
    private int pageIndex = 1;
    /**
     * Mark passed with each request and matched in requestSuccess to route the reply.
     */
    private static final int REQUEST_MARK_ORDERS = 3;
    private boolean isViewCreated = false;
    private boolean hasMoreData = false;
    private boolean isLoadingMore = false;
    /**
     * Static, so one value is shared by every instance of this fragment; the last request started
     * decides how onRequestComplete reads it.
     */
    private static int refreshType;
    private static final int TYPE_REFRESH = 0;
    private static final int TYPE_LOAD_MORE = 1;
    private SharedPreferences prefs;
    private String username;
    private String password;
    private String isOrder;
    /**
     * 显示已经显示到底使用的textview
     */
    private TextView endHintView;
    /**
     * Holds the visibility the end hint should take when it could not be shown directly.
     */
    private int footerVisibility = View.GONE;
    private View contentView;
    /**
     * Read from preferences; roles "1" and "9" get the privacy-phone handling in getView.
     */
    private String roleType = "";
    /**
     * Caches one row's child views in the row's tag, so findViewById runs only once per inflated
     * row.
     */
    public class MyHolder {
        public TextView nameView;
        public TextView phoneView;
        public TextView priceView;
        public TextView dateView;
        public ImageView selfTakeIcon;
        public TextView tableNumberView;
        public TextView addressView;
        public TextView shopNameView;
        public ImageView upstairsIcon;
    }

    /**
     * Receives every reply to the order request; results are told apart by the mark given to
     * requestOrders.
     */
    private BaseCallBack orderCallBack = new BaseCallBack() {
        Gson gson = new Gson();

        @Override
        public void onRequestComplete() {
            // Both request types end the same way, by stopping the pull spinner; the null check
            // covers a callback that arrives while no list view exists.
            switch (refreshType) {

                /** 刷新 */
                case TYPE_REFRESH:
                    if (pullListView != null) {
                        pullListView.onRefreshComplete();
                    }
                    break;

                /** 加载更多 */
                case TYPE_LOAD_MORE:
                    if (pullListView != null) {
                        pullListView.onRefreshComplete();
                    }
                    break;

                default:
                    break;
            }
        }

        @Override
        public void onRequestError(Call call, int mark, final Exception e) {
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // Hands the failure reply to ActivityUtils.processingAccountFreeze, which gets the
            // host context and the JSON.
            ActivityUtils.processingAccountFreeze(hostContext, jsonObj);
        }

        @Override
        public void requestPassWordError(int mark) {
            try {
                // Opens the login screen; the empty catch swallows any exception from starting it,
                // such as when the fragment is no longer attached.
                startActivity(new Intent(hostContext, LoginActivity.class));
            } catch (Exception e) {
            }

        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {

                case REQUEST_MARK_ORDERS:
                    // The request sends only the day type "2", never a page, so a load-more
                    // brings the same rows again; every reply therefore replaces the list.
                    // Clearing only here keeps the old rows on screen while it is in flight.
                    orders.clear();
                    endHintView.setVisibility(View.GONE);
                    GetTakeOutOrderResponse myOrderResponse = gson.fromJson(
                            jsonObj.toString(), GetTakeOutOrderResponse.class);
                    // Example: a reply of 25 rows moves pageIndex from 1 to 2 and keeps both pull
                    // directions; a reply of 7 rows also moves it to 2, but the else branch below
                    // resets it to 1.
                    if (myOrderResponse.data.rows.size() > 0) {
                        pageIndex++;
                    }
                    orders.addAll(myOrderResponse.data.rows);

                    // Twenty rows is the threshold for offering pull-up again; below it only
                    // pull-down refresh remains.
                    if (myOrderResponse.data.rows.size() >= 20) {
                        pullListView.setMode(PullToRefreshBase.Mode.BOTH);
                        hasMoreData = true;
                    } else {
                        hasMoreData = false;
                        pageIndex = 1;
                        pullListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        // The end hint shows at once only when isFooterShown is set; otherwise
                        // VISIBLE is kept in footerVisibility.
                        if (isFooterShown) {
                            endHintView.requestLayout();
                            endHintView.setVisibility(View.VISIBLE);
                        } else {
                            footerVisibility = View.VISIBLE;
                        }
                    }
                    // Assumes any parent is an OrderAdvanceFragment; the total count from the
                    // reply goes to its tab at index 1.
                    if (getParentFragment() != null) {
                        ((OrderAdvanceFragment) getParentFragment()).setTabCount(1, myOrderResponse.data.count);
                    }

                    // The adapter was built over this same orders list, so the notify alone
                    // redraws the new rows.
                    orderAdapter.notifyDataSetChanged();
                    break;

                default:
                    break;
            }
        }

        @Override
        public void requstJsonError(Object reason, int mark, Exception e) {

        }
    };


    private void fillCustomerName(MyHolder holder, GetTakeOutOrderResponse.TakeOutOrder order) {
        String customer_name = order.customer_name;
    }

    private class TakeOutOrderAdapter extends MyBaseAdapter {

        public TakeOutOrderAdapter(Collection<?> mList) {
            super(mList);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MyHolder holder = null;
            // Reads orders directly by position, which matches the adapter's own list because both
            // are the same object.
            GetTakeOutOrderResponse.TakeOutOrder order = orders.get(position);
            if (convertView == null) {
                convertView = View.inflate(hostContext, R.layout.item_order_list_new, null);
                holder = new MyHolder();
                holder.nameView = (TextView) convertView.findViewById(R.id.tv_client_name);
                holder.phoneView = (TextView) convertView.findViewById(R.id.tv_client_phone);
                holder.priceView = (TextView) convertView.findViewById(R.id.tv_order_price);
                holder.dateView = (TextView) convertView.findViewById(R.id.tv_date);
                holder.selfTakeIcon = (ImageView) convertView.findViewById(R.id.iv_self_take);
                holder.tableNumberView = (TextView) convertView.findViewById(R.id.tv_restaurant_number);
                holder.addressView = (TextView) convertView.findViewById(R.id.tv_address);
                holder.shopNameView = (TextView) convertView.findViewById(R.id.tv_shop_name);
                holder.upstairsIcon = (ImageView) convertView.findViewById(R.id.iv_upstairs);
                convertView.setTag(holder);
            } else {
                holder = (MyHolder) convertView.getTag();
            }
            // Every view is set on both branches because convertView may be a recycled row that
            // still carries the previous order's state.
            if (TextUtils.isEmpty(order.shop_name)) {
                holder.shopNameView.setVisibility(View.GONE);
            } else {
                holder.shopNameView.setVisibility(View.VISIBLE);
                holder.shopNameView.setText(order.shop_name);
            }
            holder.dateView.setText(order.order_date);
            // Picks the table-number badge background from the order's source platform text, with
            // a default for all other sources.
            if (order.from_type.contains("美团")) {
                holder.tableNumberView.setBackgroundResource(R.drawable.shape_meituan);
            } else if (order.from_type.contains("饿了么") || order.from_type.contains("淘宝闪购")) {
                holder.tableNumberView.setBackgroundResource(R.drawable.shape_elema);
            } else {
                holder.tableNumberView.setBackgroundResource(R.drawable.shape_lewaimai);
            }
            // Reset to visible first so a recycled row hidden by an earlier self-take order shows
            // the address again.
            holder.addressView.setVisibility(View.VISIBLE);
            // Checks run in order: is_selftake "1" is pickup (address hidden), "2" is in-store
            // (address kept only if present), and only then is_book "1" gives the booking icon.
            if (order.is_selftake.equalsIgnoreCase("1")) {
                holder.selfTakeIcon.setVisibility(View.VISIBLE);
                holder.selfTakeIcon.setImageResource(R.mipmap.self_take);
                holder.addressView.setVisibility(View.GONE);
            } else if (order.is_selftake.equalsIgnoreCase("2")) {
                holder.selfTakeIcon.setVisibility(View.VISIBLE);
                holder.selfTakeIcon.setImageResource(R.mipmap.diannei);
                if (TextUtils.isEmpty(order.address)) {
                    holder.addressView.setVisibility(View.GONE);
                }
            } else if (order.is_book.equalsIgnoreCase("1")) {
                holder.selfTakeIcon.setVisibility(View.VISIBLE);
                holder.selfTakeIcon.setImageResource(R.mipmap.yuyue_order);
            } else {
                holder.selfTakeIcon.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(order.customer_name)) {
                holder.nameView.setVisibility(View.VISIBLE);
            } else {
                holder.nameView.setVisibility(View.GONE);
            }
            holder.nameView.setText(order.customer_name);
            holder.phoneView.setText(order.customer_phone);
            holder.priceView.setText("订单编号：" + order.order_num);
            // A table number that is empty or "0" hides the badge; any other value shows as "#"
            // plus the number.
            if (!TextUtils.isEmpty(order.restaurant_number)) {
                if (order.restaurant_number.equalsIgnoreCase("0")) {
                    holder.tableNumberView.setVisibility(View.GONE);
                } else {
                    holder.tableNumberView.setVisibility(View.VISIBLE);
                    holder.tableNumberView.setText("#" + order.restaurant_number);
                }
            } else {
                holder.tableNumberView.setVisibility(View.GONE);
            }
            holder.addressView.setText(order.address);
            // For in-store orders the address field holds the table, so it gets the table label
            // prefix.
            if (!TextUtils.isEmpty(order.address) && order.is_selftake.equals("2")) {
                holder.addressView.setText("桌号：" + order.address);
            }
            fillCustomerName(holder, order);
            // For roles "1" and "9", when the order flags privacy, a privacy number replaces the
            // phone; with no privacy number the phone is blanked, the name line shows the notice
            // and the address is hidden.
            if (roleType.equals("1") || roleType.equals("9")) {
                if (!TextUtils.isEmpty(order.is_show_privacy_phone) && order.is_show_privacy_phone.equals("1")) {
                    if (!TextUtils.isEmpty(order.privacy_phone)) {
                        holder.phoneView.setText(order.privacy_phone);
                    } else {
                        holder.phoneView.setVisibility(View.VISIBLE);
                        holder.phoneView.setText("");
                        holder.nameView.setText("为保护顾客隐私，地址已隐藏，电话不可拨打");
                        holder.addressView.setVisibility(View.GONE);
                    }
                }
            }
            // Hidden first so recycled rows do not keep the icon; shown only when is_upstairs is
            // exactly "0".
            holder.upstairsIcon.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(order.is_upstairs) && order.is_upstairs.equals("0")) {
                holder.upstairsIcon.setVisibility(View.VISIBLE);
            }
            return convertView;
        }
    }

    private void setupLoadMore(View contentView) {
        contentView.findViewById(R.id.btn_loadmore).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        refreshType = TYPE_LOAD_MORE;
                        // Setting this back to true is undone at once, since requestOrders clears
                        // it before sending.
                        loadingFirstPage = true;
                        requestOrders("" + pageIndex, "0", HttpUrl.getAdvanceListUrl);
                    }
                });
    }

    private void loadIfVisible() {
        // All three must hold; loadingFirstPage makes this fire at most once, since the first
        // request clears it.
        if (getUserVisibleHint() && isViewCreated
                && loadingFirstPage) {
            refreshOrders();
        }
    }

    private void requestOrders(String pageIndex, String is_new, String path) {
        // Clearing it here, at the single point all loads pass through, stops loadIfVisible from
        // starting another load later.
        if (loadingFirstPage) {
            loadingFirstPage = false;
        }
        // Parameters come only from the stored username and password, the path and the fixed day
        // type "2".
        HashMap<String, String> params = AdvanceRequest.AdvanceRequest(username, password,path,"2");
        // REQUEST_MARK_ORDERS comes back in the callbacks so requestSuccess can pick its case.
        OkhttpUtils.getInstance().excuteOnUiThread(10,
                params, path, orderCallBack, REQUEST_MARK_ORDERS, hostContext);
    }

    public void loadNextPage() {
        refreshType = TYPE_LOAD_MORE;
        requestOrders("" + pageIndex, isFooterShown ? "0" : "1", HttpUrl.getAdvanceListUrl);
    }

    /**
     * 获取当前时间
     */
    public String getCurrentTimeString() {
        // Formats the current local time with a 24-hour clock, giving a 19-character string in the
        // pattern shown.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = sDateFormat.format(new java.util.Date(System.currentTimeMillis()));
        return date;
    }

    public void refreshOrders() {
        try {
            // setUserVisibleHint can call this before createFragmentView, when pullListView and
            // the callbacks' views do not yet exist; the guard skips the load then.
            if (isViewCreated) {
                // Resets paging and footer state before the request so the reply is handled as a
                // fresh first page.
                pageIndex = 1;
                refreshType = TYPE_REFRESH;
                isLoadingMore = false;
                isFooterShown = false;
                requestOrders("1", "1", HttpUrl.getAdvanceListUrl);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void initFragmentData() {
        // Missing keys read as empty strings; requestOrders and getView rely on these fields being
        // filled before they run.
        prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        isOrder = prefs.getString("is_order", "");
        roleType = prefs.getString("role_type", "");
    }

    @Override
    public View createFragmentView() {
        contentView = View.inflate(hostContext, R.layout.xlistview2, null);
        pullListView = (PullToRefreshListView) contentView.findViewById(R.id.myxlistview);
        // The end hint is built in code and added as a list footer, hidden until a short reply
        // shows it.
        endHintView = new TextView(getBaseActivity());
        endHintView.setText("已经到底了");
        endHintView.setTextSize(16);
        endHintView.setGravity(Gravity.CENTER);
        endHintView.setLayoutParams(new AbsListView.LayoutParams(ListView.LayoutParams.MATCH_PARENT, ListView.LayoutParams.WRAP_CONTENT));
        pullListView.setEmptyView(contentView.findViewById(android.R.id.empty));
        ((TextView) contentView.findViewById(R.id.tv_empty)).setText("暂无预订单数据");
        contentView.findViewById(R.id.btn_loadmore).setVisibility(View.GONE);
        orderAdapter = new TakeOutOrderAdapter(orders);
        pullListView.setAdapter(orderAdapter);
        // Added to the inner ListView, so it sits after the order rows and its position is beyond
        // orders.size().
        pullListView.mRefreshableView.addFooterView(endHintView);
        endHintView.setVisibility(View.GONE);
        pullListView.setOnItemClickListener(this);
        // Both directions are enabled at first; requestSuccess narrows this to pull-down only
        // after a reply with fewer than 20 rows.
        pullListView.setMode(PullToRefreshBase.Mode.BOTH);
        // The (false, true) proxy sets the pull-up labels and the (true, false) proxy below sets
        // the pull-down labels.
        pullListView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");// 刚下拉时，显示的提示
        pullListView.getLoadingLayoutProxy(false, true).setRefreshingLabel(
                "正在加载...");// 刷新时
        pullListView.getLoadingLayoutProxy(false, true).setReleaseLabel(
                "松开加载更多...");// 下来达到一定距离时，显示的提示
        pullListView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");// 刚下拉时，显示的提示
        pullListView.getLoadingLayoutProxy(true, false).setRefreshingLabel(
                "正在刷新...");// 刷新时
        pullListView.getLoadingLayoutProxy(true, false).setReleaseLabel(
                "松开刷新...");// 下来达到一定距离时，显示的提示
        pullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            // The two refresh callbacks appear in the order pull-up then pull-down: the first
            // asks again (no page is sent, so the reply replaces the list), the second refreshes
            // from page 1.
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadNextPage();
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

                refreshOrders();
            }
        });
        // Set before loadIfVisible so its check passes when the fragment is already visible.
        isViewCreated = true;
        loadIfVisible();
        return contentView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code counts; the detail screen is started with code 0, and an OK result
        // reloads the list.
        if (resultCode == Activity.RESULT_OK) {
            refreshOrders();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is taken as the list header, so order i sits at position i + 1; for example
        // position 3 opens orders.get(2). The upper bound skips the end-hint footer.
        if (position > 0 && position <= orders.size()) {
            Intent intent = new Intent(hostContext, OrderDetailActivity.class);
            intent.putExtra("orderId", orders.get(position - 1).id);
            // An empty or missing order number is sent as an empty string, so the extra is always
            // present.
            if (!TextUtils.isEmpty(orders.get(position - 1).order_no)) {
                intent.putExtra("take_orderNo", orders.get(position - 1).order_no);
            }else{
                intent.putExtra("take_orderNo", "");
            }
            startActivityForResult(intent, 0);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads each time the page becomes visible, not only the first time; refreshOrders
        // itself skips the load if the view is not built yet.
        if (isVisibleToUser) {
            refreshOrders();
        }
    }
}
