/*
 * Shows the due advance takeout orders as a pull-to-refresh list and opens an order's detail page
 * when a row is tapped. initFragmentData reads the stored username, password and role;
 * createFragmentView builds the list, adapter and end footer, then starts the first load through
 * loadIfVisible. reloadOrders and loadNextPage set loadMode and go through requestOrders, whose
 * reply reaches the callback: requestSuccess replaces orders, sets the pull mode and footer,
 * updates the parent's tab count and redraws, and onRequestComplete stops the spinner. The orders
 * list is shared by the callback, the adapter and the click handler, and a detail page returning
 * RESULT_OK triggers a reload.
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
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/*
 *外卖预订单
 * */
public class TakeOutAdvanceDueFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    private static final int MODE_REFRESH = 0;
    private static final int MODE_LOAD_MORE = 1;
    private static final int REQUEST_ORDER_LIST = 3;
    /**
     * Static, so every instance of this fragment shares one value; each request sets it first, and
     * onRequestComplete reads it to know which spinner to stop.
     */
    private static int loadMode;
    private String username;
    private String password;
    private SharedPreferences preferences;
    private String isOrder;
    private PullToRefreshListView listView;
    /**
     * Handed to OrderAdapter and read directly by getView and onItemClick, so it is only changed
     * inside requestSuccess, just before notifyDataSetChanged.
     */
    private List<GetTakeOutOrderResponse.TakeOutOrder> orders = new ArrayList<>();
    private View contentView;
    /**
     * Starts true so loadIfVisible fires once; requestOrders clears it, and only the load-more
     * button sets it again.
     */
    private boolean needsLoad = true;
    /**
     * Rises by one on each non-empty reply and returns to 1 when a reply has fewer than 20 rows or
     * when reloadOrders runs.
     */
    private int page = 1;
    private TakeOutAdvanceDueFragment.OrderAdapter adapter;
    private TextView footerView;
    private boolean viewCreated = false;
    /**
     * True only while the last reply held 20 or more rows.
     */
    private boolean hasMore = false;
    private boolean isRefreshed = false;
    private int emptyVisibility = View.GONE;


    /**
     * Each request is sent with the mark REQUEST_ORDER_LIST, and requestSuccess ignores any other
     * mark; one Gson instance is reused for every reply.
     */
    private BaseCallBack callback = new BaseCallBack() {
        Gson gson = new Gson();

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // The failed reply is passed on so the account-freeze case can be handled with the
            // host context.
            ActivityUtils.processingAccountFreeze(hostContext, jsonObj);
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }

        @Override
        public void requestPassWordError(int mark) {
            // A wrong password sends the user to LoginActivity; any exception from starting it is
            // swallowed so the callback never throws.
            try {
                startActivity(new Intent(hostContext, LoginActivity.class));
            } catch (Exception e) {

            }
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            if (mark == REQUEST_ORDER_LIST) {
                // The request sends only the day type "1" (due), never a page, so a load-more
                // brings the same rows again; every reply therefore replaces the list.
                orders.clear();
                footerView.setVisibility(View.GONE);
                GetTakeOutOrderResponse response = gson.fromJson(jsonObj.toString(), GetTakeOutOrderResponse.class);
                // Worked example: 20 rows take page from 1 to 2 and switch the list to BOTH so a
                // pull-up is possible; 5 rows also raise page, but the else branch below puts it
                // back to 1 and allows only pull-down.
                if (response.data.rows.size() > 0) {
                    page++;
                }
                int size = response.data.rows.size();
                orders.addAll(response.data.rows);
                int s = orders.size();
                // A reply of 20 rows counts as full, so more may follow; anything shorter ends the
                // list.
                if (response.data.rows.size() >= 20) {
                    listView.setMode(PullToRefreshBase.Mode.BOTH);
                    hasMore = true;
                } else {
                    hasMore = false;
                    page = 1;
                    listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    // When showEndFooter is set, the footer text is shown under the rows;
                    // otherwise only emptyVisibility is marked.
                    if (showEndFooter) {
                        footerView.requestLayout();
                        footerView.setVisibility(View.VISIBLE);
                    } else {
                        emptyVisibility = View.VISIBLE;
                    }
                }

                // Only when nested in a parent is that parent cast to OrderAdvanceFragment and
                // given the server's total count for tab 0; a different parent type would fail the
                // cast.
                if (getParentFragment() != null) {
                    ((OrderAdvanceFragment) getParentFragment()).setTabCount(0, response.data.count);
                }
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onRequestComplete() {
            // Both modes end the same way; the null check covers a reply that arrives while
            // listView is null.
            switch (loadMode) {
                case MODE_REFRESH:
                    if (listView != null) {
                        listView.onRefreshComplete();
                    }
                    break;
                case MODE_LOAD_MORE:
                    if (listView != null) {
                        listView.onRefreshComplete();
                    }
                    break;
            }
        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {

        }

    };

    /**
     * Chooses between the end footer and emptyVisibility for a short reply; reloadOrders clears it
     * each time.
     */
    private boolean showEndFooter;

    @Override
    public void initFragmentData() {
        // A missing key yields an empty string, so the request still goes out with blank
        // credentials.
        preferences = BaseApplication.getSharedPrefs();
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");
        isOrder = preferences.getString("is_order", "");
        // Read in getView: roles "1" and "9" get the privacy-phone handling.
        roleType = preferences.getString("role_type", "");
    }

    private String roleType = "";

    @Override
    public View createFragmentView() {
        contentView = View.inflate(hostContext, R.layout.xlistview2, null);
        listView = contentView.findViewById(R.id.myxlistview);

        footerView = new TextView(getBaseActivity());
        footerView.setText("已经到底了");
        footerView.setTextSize(16);
        footerView.setGravity(Gravity.CENTER);
        footerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        // The list shows android.R.id.empty from the same layout whenever the adapter has no rows.
        listView.setEmptyView(contentView.findViewById(android.R.id.empty));
        ((TextView) contentView.findViewById(R.id.tv_empty)).setText("暂无预订单数据");

        // The layout's load-more button stays hidden; loading more happens by pulling up instead.
        contentView.findViewById(R.id.btn_loadmore).setVisibility(View.GONE);
        adapter = new OrderAdapter(orders);
        listView.setAdapter(adapter);
        // The footer goes on the inner ListView, after the header that the pull-to-refresh list
        // keeps there, which is why onItemClick shifts positions by one.
        listView.mRefreshableView.addFooterView(footerView);
        footerView.setVisibility(View.GONE);
        listView.setOnItemClickListener(this);

        // Both directions are allowed at first; the first reply narrows this to pull-down only
        // when it is short.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
        listView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        listView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");

        listView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");//设置下拉刷新提示
        listView.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");//设置正在刷新时提示
        listView.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");

        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            // onPullUpToRefresh is the pull-up gesture and asks again (no page is sent, so the reply
            // replaces the list); onPullDownToRefresh is the pull-down gesture and reloads from page 1.
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadNextPage();
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                reloadOrders();
            }
        });

        // viewCreated must be true before loadIfVisible, because reloadOrders does nothing until
        // it is set.
        viewCreated = true;
        loadIfVisible();
        return contentView;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code counts, so a detail page finishing with RESULT_OK reloads the whole
        // list.
        if (resultCode == Activity.RESULT_OK) {
            reloadOrders();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void setupLoadMoreButton(View contentView) {
        contentView.findViewById(R.id.btn_loadmore).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting needsLoad back to true here lets loadIfVisible fire again on a later
                // call.
                loadMode = MODE_LOAD_MORE;
                needsLoad = true;
                requestOrders(page + "", "0", HttpUrl.getAdvanceListUrl);
            }
        });
    }

    private void loadIfVisible() {
        // Loads only when the fragment is visible, its view exists and no first load has happened
        // yet; the first call to requestOrders clears needsLoad, so this runs once.
        if (getUserVisibleHint() && viewCreated && needsLoad) {
            reloadOrders();
        }
    }

    private void requestOrders(String page, String is_new, String url) {
        if (needsLoad) {
            needsLoad = false;
        }
        // The body builds its parameters from the stored credentials, the url and the day type "1"
        // alone.
        HashMap<String, String> map = AdvanceRequest.AdvanceRequest(username, password, url, "1");
        // The mark REQUEST_ORDER_LIST sends the reply to requestSuccess in the callback above.
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, callback, REQUEST_ORDER_LIST, hostContext);
    }

    public void loadNextPage() {
        loadMode = MODE_LOAD_MORE;
        // Sets the mode so onRequestComplete stops the pull-up spinner, then asks again.
        requestOrders(page + "", showEndFooter ? "0" : "1", HttpUrl.getAdvanceListUrl);
    }

    public void reloadOrders() {
        try {
            // Calls made before createFragmentView, such as an early setUserVisibleHint, are
            // ignored here; any exception is swallowed.
            if (viewCreated) {
                // Puts paging and footer state back to the start before a fresh pull-down load.
                page = 1;
                loadMode = MODE_REFRESH;
                isRefreshed = false;
                showEndFooter = false;
                requestOrders("1", "1", HttpUrl.getAdvanceListUrl);
            }
        } catch (Exception e) {

        }
    }

    private class OrderAdapter extends MyBaseAdapter {
        public OrderAdapter(Collection<?> mList) {
            super(mList);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows come straight from orders; footer and header positions never reach here,
            // because the adapter count is taken from the same list.
            final GetTakeOutOrderResponse.TakeOutOrder order = orders.get(position);
            MyHolder holder;
            // A recycled row keeps its MyHolder in the view tag, so findViewById runs only when a
            // row is first inflated.
            if (null == convertView) {
                convertView = View.inflate(hostContext, R.layout.item_order_list_new, null);
                holder = new MyHolder();
                holder.clientName = (TextView) convertView.findViewById(R.id.tv_client_name);
                holder.clientPhone = (TextView) convertView.findViewById(R.id.tv_client_phone);
                holder.orderPrice = (TextView) convertView.findViewById(R.id.tv_order_price);
                holder.orderDate = (TextView) convertView.findViewById(R.id.tv_date);
                holder.selfTakeIcon = (ImageView) convertView.findViewById(R.id.iv_self_take);
                holder.restaurantNumber = (TextView) convertView.findViewById(R.id.tv_restaurant_number);
                holder.address = (TextView) convertView.findViewById(R.id.tv_address);
                holder.shopName = (TextView) convertView.findViewById(R.id.tv_shop_name);
                holder.upstairsIcon = (ImageView) convertView.findViewById(R.id.iv_upstairs);

                convertView.setTag(holder);
            } else {
                holder = (MyHolder) convertView.getTag();
            }
            if (TextUtils.isEmpty(order.shop_name)) {
                holder.shopName.setVisibility(View.GONE);
            } else {
                holder.shopName.setVisibility(View.VISIBLE);
                holder.shopName.setText(order.shop_name);
            }
            holder.orderDate.setText(order.order_date);
            // from_type, is_selftake and is_book are called without null checks, so every order
            // must carry them; the badge colour follows the platform name found in from_type.
            if (order.from_type.contains("美团")) {
                holder.restaurantNumber.setBackgroundResource(R.drawable.shape_meituan);
            } else if (order.from_type.contains("饿了么") || order.from_type.contains("淘宝闪购")) {
                holder.restaurantNumber.setBackgroundResource(R.drawable.shape_elema);
            } else {
                holder.restaurantNumber.setBackgroundResource(R.drawable.shape_lewaimai);
            }
            // Set back to visible on every bind, because a recycled row may have had its address
            // hidden by an earlier order.
            holder.address.setVisibility(View.VISIBLE);
            // "1" is self-pickup and hides the address; "2" shows the in-store icon and hides the
            // address only when it is empty; otherwise a booked order gets the booking icon, and
            // all others get no icon.
            if (order.is_selftake.equalsIgnoreCase("1")) {
                holder.selfTakeIcon.setVisibility(View.VISIBLE);
                holder.selfTakeIcon.setImageResource(R.mipmap.self_take);
                holder.address.setVisibility(View.GONE);
            } else if (order.is_selftake.equalsIgnoreCase("2")) {
                holder.selfTakeIcon.setVisibility(View.VISIBLE);
                holder.selfTakeIcon.setImageResource(R.mipmap.diannei);
                if (TextUtils.isEmpty(order.address)) {
                    holder.address.setVisibility(View.GONE);
                }
            } else if (order.is_book.equalsIgnoreCase("1")) {
                holder.selfTakeIcon.setVisibility(View.VISIBLE);
                holder.selfTakeIcon.setImageResource(R.mipmap.yuyue_order);
            } else {
                holder.selfTakeIcon.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(order.customer_name)) {
                holder.clientName.setVisibility(View.VISIBLE);
            } else {
                holder.clientName.setVisibility(View.GONE);
            }
            holder.clientName.setText(order.customer_name);
            holder.clientPhone.setText(order.customer_phone);
            holder.orderPrice.setText("订单编号：" + order.order_num);
            // An empty or "0" number hides the badge; for example "12" shows as "#12".
            if (!TextUtils.isEmpty(order.restaurant_number)) {
                if (order.restaurant_number.equalsIgnoreCase("0")) {
                    holder.restaurantNumber.setVisibility(View.GONE);
                } else {
                    holder.restaurantNumber.setVisibility(View.VISIBLE);
                    holder.restaurantNumber.setText("#" + order.restaurant_number);
                }
            } else {
                holder.restaurantNumber.setVisibility(View.GONE);
            }
            holder.address.setText(order.address);
            // For in-store orders with an address, the address text is shown after the
            // table-number prefix.
            if (!TextUtils.isEmpty(order.address) && order.is_selftake.equals("2")) {
                holder.address.setText("桌号：" + order.address);
            }
            bindOrderExtras(holder, order);

            // For these roles, when the order flags a privacy phone, that number replaces the real
            // one; if it is empty, the phone is blanked, the name line shows the privacy notice
            // and the address is hidden.
            if ((roleType.equals("1") || roleType.equals("9"))) {
                if (!TextUtils.isEmpty(order.is_show_privacy_phone) &&
                        order.is_show_privacy_phone.equals("1")) {
                    if (!TextUtils.isEmpty(order.privacy_phone)) {
                        holder.clientPhone.setText(order.privacy_phone);
                    } else {
                        holder.clientPhone.setVisibility(View.VISIBLE);
                        holder.clientPhone.setText("");
                        holder.clientName.setText("为保护顾客隐私，地址已隐藏，电话不可拨打");
                        holder.address.setVisibility(View.GONE);
                    }
                }
            }
            // Hidden by default on each bind; shown only when is_upstairs is exactly "0".
            holder.upstairsIcon.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(order.is_upstairs) && order.is_upstairs.equals("0")) {
                holder.upstairsIcon.setVisibility(View.VISIBLE);
            }
            return convertView;
        }
    }

    private void bindOrderExtras(MyHolder holder, GetTakeOutOrderResponse.TakeOutOrder order) {
        String customer_name = order.customer_name;
    }

    /**
     * Caches the row's views in the view tag so getView can rebind recycled rows.
     */
    public class MyHolder {
        public TextView clientName;
        public TextView clientPhone;
        public TextView orderPrice;
        public TextView orderDate;
        public TextView shopName;
        public TextView address;
        public TextView restaurantNumber;
        public ImageView selfTakeIcon;
        public ImageView upstairsIcon;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions include the header, so orders[0] is position 1; with 3 orders, position 0
        // (header) and position 4 (the footer) both return early.
        if (position <= 0 || position > orders.size()) {
            return;
        }
        Intent intent = new Intent(hostContext, OrderDetailActivity.class);
        // An order with no order_no still gets the extra, as an empty string.
        intent.putExtra("orderId", orders.get(position - 1).id);
        if (!TextUtils.isEmpty(orders.get(position - 1).order_no)) {
            intent.putExtra("take_orderNo", orders.get(position - 1).order_no);
        } else {
            intent.putExtra("take_orderNo", "");
        }

        // Request code 0; onActivityResult does not check it and reloads on RESULT_OK.
        startActivityForResult(intent, 0);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            reloadOrders();
        }
    }

    /**
     * Formats the moment of the call as yyyy-MM-dd HH:mm:ss, using the device's default time zone.
     */
    public String getCurrentTime() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String createDate = simpleDateFormat.format(curDate);
        return createDate;
    }
}
