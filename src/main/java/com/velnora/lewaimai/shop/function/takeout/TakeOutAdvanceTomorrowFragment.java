/*
 * Shows advance takeout orders in a pull-to-refresh list, fetched with the stored login and the
 * day type "3", and opens an order's detail screen when a row is tapped. initFragmentData must run
 * before any request, because the request map is built from the username and password it reads.
 * createFragmentView builds the list, sets isViewCreated and may start the first load; every later
 * load goes through requestOrders, and its reply comes back to callBack, which replaces orders and
 * refreshes the adapter. The paging fields (pageNo, hasMore, canLoadMore) and the static loadMode
 * are shared between the pull callbacks, the reload paths and callBack.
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

/**
 * 外卖预约单明日达的订单
 */
public class TakeOutAdvanceTomorrowFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    /**
     * loadMode holds one of these two values; onRequestComplete reads it.
     */
    private static final int MODE_REFRESH = 0;
    private static final int MODE_LOAD_MORE = 1;
    /**
     * Mark passed to OkhttpUtils and checked in requestSuccess, so only replies tagged with it
     * touch the list.
     */
    private static final int REQUEST_ORDER_LIST = 3;
    private View contentView;
    private PullToRefreshListView refreshListView;
    /**
     * The adapter is built on this same list and getView and onItemClick read it directly, so it
     * is only cleared and refilled in place, never reassigned.
     */
    private List<GetTakeOutOrderResponse.TakeOutOrder> orders = new ArrayList<>();
    private SharedPreferences preferences;
    private String username;
    private String password;
    private String isOrder;
    /**
     * True until the first requestOrders call; loadWhenVisible starts a load only while it is
     * still true.
     */
    private boolean isFirstLoad = true;
    /**
     * Starts at 1 and grows by one for each reply that has rows, but a reply under 20 rows resets
     * it: 20 rows from page 1 gives 2, while 5 rows gives 2 and then back to 1.
     */
    private int pageNo = 1;
    private TakeOutOrderAdapter adapter;
    /**
     * Guards reloadFirstPage, which setUserVisibleHint can call before the view and list exist.
     */
    private boolean isViewCreated = false;
    /**
     * On a short reply, decides whether the footer is shown at once or only footerVisibility is
     * set; reloadFirstPage resets it to false.
     */
    private boolean hasMore;
    private boolean canLoadMore = false;
    private boolean needReload = false;
    private int footerVisibility = View.GONE;
    private TextView footerView;
    /**
     * Static, so every instance of this fragment shares one load mode.
     */
    private static int loadMode;
    /**
     * Compared with "1" and "9" in getView to decide whether the privacy phone rules apply.
     */
    private String roleType = "";


    @Override
    public void initFragmentData() {
        // Missing keys read as empty strings.
        preferences = BaseApplication.getSharedPrefs();
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");
        isOrder = preferences.getString("is_order", "");
        roleType = preferences.getString("role_type", "");
    }

    @Override
    public View createFragmentView() {
        contentView = View.inflate(hostContext, R.layout.xlistview2, null);

        refreshListView = (PullToRefreshListView) contentView.findViewById(R.id.myxlistview);

        // Built in code rather than inflated; it becomes the list footer and stays hidden until a
        // reply has fewer than 20 rows.
        footerView = new TextView(getBaseActivity());
        footerView.setText("已经到底了");
        footerView.setTextSize(16);
        footerView.setGravity(Gravity.CENTER);
        AbsListView.LayoutParams lparams = new AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        footerView.setLayoutParams(lparams);


        // The list shows this empty view, with the text set below, whenever the adapter has no
        // rows.
        refreshListView.setEmptyView(contentView.findViewById(android.R.id.empty));
        TextView empty = (TextView) contentView.findViewById(R.id.tv_empty);
        empty.setText("暂无预订单数据");


        contentView.findViewById(R.id.btn_loadmore).setVisibility(View.GONE);//删除加载更多

        // Shares orders with this fragment, so notifyDataSetChanged after refilling the list is
        // enough to redraw.
        adapter = new TakeOutOrderAdapter(orders);
        refreshListView.setAdapter(adapter);

        // Added to the inner ListView, so it takes the position after the last order and
        // onItemClick must skip it.
        refreshListView.mRefreshableView.addFooterView(footerView);

        footerView.setVisibility(View.GONE);

        refreshListView.setOnItemClickListener(this);
        // Starts with both pulls; requestSuccess drops to pull-down only when a reply has fewer
        // than 20 rows.
        refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        refreshListView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
        refreshListView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        refreshListView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");
        refreshListView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
        refreshListView.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
        refreshListView.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");
        refreshListView
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

                    // The pull-up callback asks again (no page is sent, so the reply replaces the
                    // list); the pull-down callback reloads from page 1.
                    @Override
                    public void onPullUpToRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                        loadNextPage();
                    }

                    @Override
                    public void onPullDownToRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                        reloadFirstPage();
                    }
                });

        // Set before loadWhenVisible, because reloadFirstPage does nothing while this flag is
        // false.
        isViewCreated = true;
        loadWhenVisible();
        return contentView;
    }

    private void bindOrderExtras(MyHolder holder, GetTakeOutOrderResponse.TakeOutOrder order) {
        String name = order.customer_name;
    }

    /**
     * Click on the load-more button switches to load-more mode, sets isFirstLoad and requests
     * again with the current pageNo.
     */
    private void bindLoadMoreButton(View contentView) {
        contentView.findViewById(R.id.btn_loadmore).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMode = MODE_LOAD_MORE;
                isFirstLoad = true;
                requestOrders(pageNo + "", "0", HttpUrl.getAdvanceListUrl);
            }
        });
    }

    /**
     * Loads only when the fragment is visible, its view exists and nothing has been requested yet.
     */
    private void loadWhenVisible() {
        if (getUserVisibleHint() && isViewCreated) {
            if (isFirstLoad) {
                reloadFirstPage();
            }
        }
    }


    /**
     * Clears isFirstLoad so loadWhenVisible won't start the first load twice.
     */
    private void requestOrders(String page, String is_new, String url) {
        if (isFirstLoad) {
            isFirstLoad = false;
        }
        HashMap<String, String> map = AdvanceRequest.AdvanceRequest(username, password, url, "3");
        // The reply is handled asynchronously by callBack and tagged with REQUEST_ORDER_LIST.
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, callBack, REQUEST_ORDER_LIST, hostContext);
    }

    /**
     * is_new is "0" while hasMore is true and "1" otherwise.
     */
    public void loadNextPage() {
        loadMode = MODE_LOAD_MORE;
        requestOrders(pageNo + "", hasMore ? "0" : "1", HttpUrl.getAdvanceListUrl);
    }

    /**
     * Resets the paging state to page 1 and refresh mode before requesting; any exception thrown
     * here is swallowed.
     */
    public void reloadFirstPage() {
        try {
            if (isViewCreated) {
                pageNo = 1;
                loadMode = MODE_REFRESH;
                needReload = false;
                hasMore = false;
                requestOrders("1", "1", HttpUrl.getAdvanceListUrl);
            }
        } catch (Exception e) {
        }
    }

    /**
     * The detail screen is started with startActivityForResult, and any RESULT_OK from it reloads
     * page 1 whatever the request code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            reloadFirstPage();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Caches a row's child views in its tag, so a recycled row skips findViewById.
     */
    public class MyHolder {
        public TextView clientNameView;
        public TextView clientPhoneView;
        public TextView priceView;
        public TextView dateView;
        public TextView numberView;
        public TextView addressView;
        public ImageView selfTakeIcon;
        public TextView shopNameView;
        public ImageView upstairsIcon;
    }

    /**
     * A single callback serves every request, and its one Gson instance parses every reply.
     */
    private BaseCallBack callBack = new BaseCallBack() {
        Gson gson = new Gson();

        @Override
        public void onRequestComplete() {
            // Both modes end the same way, stopping the pull indicator; the null check covers a
            // reply arriving when the list does not exist.
            switch (loadMode) {
                case MODE_REFRESH:
                    if (refreshListView != null) {
                        refreshListView.onRefreshComplete();
                    }
                    break;
                case MODE_LOAD_MORE:
                    if (refreshListView != null) {
                        refreshListView.onRefreshComplete();
                    }
                    break;
            }

        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            if (mark == REQUEST_ORDER_LIST) {
                // The request sends only the day type "3", never a page, so a load-more brings
                // the same rows again; every reply therefore replaces the list.
                orders.clear();
                // Hidden before each reply is handled and shown again only on the short-reply path
                // below.
                footerView.setVisibility(View.GONE);

                GetTakeOutOrderResponse response = gson.fromJson(jsonObj.toString(), GetTakeOutOrderResponse.class);
                if (response.data.rows.size() > 0) {
                    pageNo += 1;
                }
                orders.addAll(response.data.rows);
                if (orders.size() > 0) {


                }
                // 20 rows is the full-page mark: for example 20 rows keeps both pulls and sets
                // canLoadMore, while 12 rows allows pull-down only and resets pageNo to 1.
                if (response.data.rows.size() >= 20) {
                    refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
                    canLoadMore = true;
                } else {
                    canLoadMore = false;
                    pageNo = 1;
                    refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    if (hasMore) {
                        footerView.requestLayout();
                        footerView.setVisibility(View.VISIBLE);
                    } else {
                        footerVisibility = View.VISIBLE;
                    }
                }
                //更新数字
                if (getParentFragment() != null) {
                    ((OrderAdvanceFragment) getParentFragment()).setTabCount(2, response.data.count);
                }
                // Runs after the list is refilled, so the adapter redraws from the new rows.
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // Failure replies go to processingAccountFreeze together with the reply body; the list
            // is left as it was.
            ActivityUtils.processingAccountFreeze(hostContext, jsonObj);
        }

        @Override
        public void onRequestError(Call arg0, int mark, Exception arg1) {
        }

        // A password error opens LoginActivity; any exception from starting it is ignored.
        @Override
        public void requestPassWordError(int mark) {
            try {
                Intent intent = new Intent(hostContext, LoginActivity.class);
                startActivity(intent);
            } catch (Exception e) {
            }
        }

        @Override
        public void requstJsonError(Object arg0, int mark, Exception arg1) {

        }

    };

    private class TakeOutOrderAdapter extends MyBaseAdapter {

        public TakeOutOrderAdapter(Collection<?> mList) {
            super(mList);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MyHolder holder;
            // Reads from orders, which is the same list the adapter was built on.
            GetTakeOutOrderResponse.TakeOutOrder order = orders.get(position);
            // A new row gets inflated and its holder created; a recycled row reuses the holder
            // kept in its tag.
            if (convertView == null) {
                convertView = View.inflate(hostContext, R.layout.item_order_list_new, null);
                holder = new MyHolder();
                holder.clientNameView = (TextView) convertView.findViewById(R.id.tv_client_name);
                holder.clientPhoneView = (TextView) convertView.findViewById(R.id.tv_client_phone);
                holder.priceView = (TextView) convertView.findViewById(R.id.tv_order_price);
                holder.dateView = (TextView) convertView.findViewById(R.id.tv_date);
                holder.selfTakeIcon = (ImageView) convertView.findViewById(R.id.iv_self_take);
                holder.numberView = (TextView) convertView.findViewById(R.id.tv_restaurant_number);
                holder.addressView = (TextView) convertView.findViewById(R.id.tv_address);
                holder.shopNameView = (TextView) convertView.findViewById(R.id.tv_shop_name);
                holder.upstairsIcon = (ImageView) convertView.findViewById(R.id.iv_upstairs);

                convertView.setTag(holder);
            } else {
                holder = (MyHolder) convertView.getTag();
            }
            if (TextUtils.isEmpty(order.shop_name)) {
                holder.shopNameView.setVisibility(View.GONE);
            } else {
                holder.shopNameView.setVisibility(View.VISIBLE);
                holder.shopNameView.setText(order.shop_name);
            }
            holder.dateView.setText(order.order_date);

            // from_type is matched by substring, so for example "美团外卖" gets the shape_meituan
            // background; two other substrings select shape_elema and any other value selects
            // shape_lewaimai.
            if (order.from_type.contains("美团")) {
                holder.numberView.setBackgroundResource(R.drawable.shape_meituan);
            } else if (order.from_type.contains("饿了么") || order.from_type.contains("淘宝闪购")) {
                holder.numberView.setBackgroundResource(R.drawable.shape_elema);
            } else {
                holder.numberView.setBackgroundResource(R.drawable.shape_lewaimai);
            }

            // Reset on every bind, because a recycled row may still have the address hidden from
            // its last order.
            holder.addressView.setVisibility(View.VISIBLE);
            // is_selftake "1" hides the address; "2" hides it only when it is empty; is_book "1"
            // is checked only when is_selftake is neither, and with none of these the icon is
            // hidden.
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
                holder.clientNameView.setVisibility(View.VISIBLE);
            } else {
                holder.clientNameView.setVisibility(View.GONE);
            }
            holder.clientNameView.setText(order.customer_name);
            holder.clientPhoneView.setText(order.customer_phone);
            holder.priceView.setText("订单编号：" + order.order_num);
            // An empty or "0" restaurant_number hides the badge; "12" shows "#12".
            if (!TextUtils.isEmpty(order.restaurant_number)) {
                if (order.restaurant_number.equalsIgnoreCase("0")) {
                    holder.numberView.setVisibility(View.GONE);
                } else {
                    holder.numberView.setVisibility(View.VISIBLE);
                    holder.numberView.setText("#" + order.restaurant_number);
                }
            } else {
                holder.numberView.setVisibility(View.GONE);
            }

            holder.addressView.setText(order.address);
            // When is_selftake is "2" and an address is present, the text gets the "桌号：" label in
            // front of it.
            if (!TextUtils.isEmpty(order.address) && order.is_selftake.equals("2")) {
                holder.addressView.setText("桌号：" + order.address);
            }

            bindOrderExtras(holder, order);

            // Runs after the fields above are bound so it can override them: for role "1" or "9"
            // with is_show_privacy_phone "1", a non-empty privacy_phone replaces the phone,
            // otherwise the phone is blanked, the name shows a notice and the address is hidden.
            if ((roleType.equals("1") || roleType.equals("9")) && !TextUtils.isEmpty(order.is_show_privacy_phone) && order.is_show_privacy_phone.equals("1")) {
                if (!TextUtils.isEmpty(order.privacy_phone)) {
                    holder.clientPhoneView.setText(order.privacy_phone);
                } else {
                    holder.clientPhoneView.setVisibility(View.VISIBLE);
                    holder.clientPhoneView.setText("");
                    holder.clientNameView.setText("为保护顾客隐私，地址已隐藏，电话不可拨打");
                    holder.addressView.setVisibility(View.GONE);
                }
            }

            // Hidden by default and shown only when is_upstairs is exactly "0".
            holder.upstairsIcon.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(order.is_upstairs) && order.is_upstairs.equals("0")) {
                holder.upstairsIcon.setVisibility(View.VISIBLE);
            }
            return convertView;
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Position 1 maps to orders[0], so with 3 orders positions 1 to 3 open orders 0 to 2;
        // other positions, including the footer, are ignored.
        if (position > 0 && position <= orders.size()) {
            Intent intent = new Intent(hostContext, OrderDetailActivity.class);
            intent.putExtra("orderId", orders.get(position - 1).id);
            // An empty order_no is sent as "", so the detail screen always gets the take_orderNo
            // extra.
            if (!TextUtils.isEmpty(orders.get(position - 1).order_no)) {
                intent.putExtra("take_orderNo", orders.get(position - 1).order_no);
            } else {
                intent.putExtra("take_orderNo", "");
            }
            startActivityForResult(intent, 0);
        }
    }

    /**
     * Every switch to visible reloads page 1; before the view exists reloadFirstPage does nothing.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            reloadFirstPage();
        }
    }

    /**
     * Formats the current time as "yyyy-MM-dd HH:mm:ss" using SimpleDateFormat's default locale
     * and time zone.
     */
    public String currentTimestamp() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(new Date(System.currentTimeMillis()));
    }
}
