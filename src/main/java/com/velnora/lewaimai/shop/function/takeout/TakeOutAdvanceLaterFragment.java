/*
 * Shows a pull-to-refresh list of takeout orders that are fetched with the stored account
 * credentials and the day type "4". It opens an order's detail screen on tap, and it reloads when
 * that screen returns RESULT_OK and each time the fragment becomes visible. createFragmentView
 * builds the list and sets viewReady. After that, every pull or reload goes through
 * requestOrderList to OkhttpUtils, and the reply arrives in callback. requestSuccess refills the
 * shared orders list, which the adapter also reads, and then sets the pull mode, the bottom footer
 * and the parent fragment's tab count.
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

public class TakeOutAdvanceLaterFragment extends BaseFragment implements
        AdapterView.OnItemClickListener {

    /**
     * MODE_FIRST and MODE_MORE record which pull started the pending request, and
     * onRequestComplete reads that value to end the refresh animation.
     */
    private static final int MODE_FIRST = 0;
    private static final int MODE_MORE = 1;
    /**
     * Sent as the mark with every request. requestSuccess ignores a reply carrying any other mark.
     */
    private static final int REQUEST_MARK = 3;

    /**
     * Declared static, so every instance of this fragment class shares and overwrites the same
     * value.
     */
    private static int loadMode = MODE_FIRST;

    private PullToRefreshListView listView;
    /**
     * Starts at 1. It grows by one for each reply that has rows, and it returns to 1 on a reload
     * or when a reply holds fewer than 20 rows.
     */
    private int pageIndex = 1;
    /**
     * Stays true until requestOrderList clears it. loadIfReady reloads only while it is still
     * true.
     */
    private boolean firstLoad = true;
    /**
     * reloadFirstPage resets this to false. For a short reply, true shows the footer at once,
     * while false only stores VISIBLE in footerVisibility.
     */
    private boolean reverseOrder;
    private TakeOutOrderAdapter adapter;
    private String username;
    private String password;
    private SharedPreferences prefs;
    private String isOrder;
    /**
     * The adapter is built on this very instance, and getView reads this field. Change it in place
     * with clear or addAll, because reassigning it would leave the two out of step.
     */
    private List<GetTakeOutOrderResponse.TakeOutOrder> orders = new ArrayList<>();
    /**
     * Set only at the end of createFragmentView. Until then reloadFirstPage sends nothing, so
     * visibility changes that come before the view exists are dropped.
     */
    private boolean viewReady = false;

    private boolean hasMoreData = false;
    private boolean refreshFlag = false;
    /**
     * A footer that says the bottom has been reached, added to the inner ListView. It is hidden at
     * the start of every reply and shown again only for a short reply.
     */
    private TextView emptyFooter;
    private int footerVisibility = View.GONE;
    private View rootView;

    /**
     * Receives every reply for REQUEST_MARK. A single Gson instance is kept here and reused for
     * each parse.
     */
    private BaseCallBack callback = new BaseCallBack() {
        Gson gson = new Gson();

        @Override
        public void onRequestComplete() {
            // Both modes end the pull animation the same way. The null check covers a reply that
            // arrives before createFragmentView has set listView.
            switch (loadMode) {
                case MODE_FIRST:
                    if (listView != null) {
                        listView.onRefreshComplete();
                    }
                    break;

                case MODE_MORE:
                    if (listView != null) {
                        listView.onRefreshComplete();
                    }
                    break;
            }
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {
        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // Passes the failure JSON and the host context to
            // ActivityUtils.processingAccountFreeze.
            ActivityUtils.processingAccountFreeze(hostContext, jsonObj);
        }

        @Override
        public void requestPassWordError(int mark) {
            // Opens the login screen when the stored password is rejected. Any exception, such as
            // the one startActivity throws when the fragment is no longer attached, is swallowed.
            try {
                startActivity(new Intent(hostContext, LoginActivity.class));
            } catch (Exception e) {
            }
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            if (mark == REQUEST_MARK) {
                // The request sends only the day type "4", never a page, so a load-more brings
                // the same rows again; every reply therefore replaces the current orders.
                orders.clear();
                // Hidden before parsing so that a footer left from an earlier short reply does not
                // stay on screen.
                emptyFooter.setVisibility(View.GONE);
                GetTakeOutOrderResponse response = gson.fromJson(jsonObj.toString(), GetTakeOutOrderResponse.class);

                // Example with 20 rows: pageIndex goes from 1 to 2, the mode becomes BOTH and
                // hasMoreData becomes true. Example with 7 rows: pageIndex goes up and then back
                // to 1, and the mode becomes PULL_FROM_START, which turns pull-up off.
                if (response.data.rows.size() > 0) {
                    pageIndex++;
                }
                int size1 = response.data.rows.size();
                orders.addAll(response.data.rows);
                int size = orders.size();
                // A batch of at least 20 rows keeps pull-up loading on. Any smaller batch is
                // treated as the end of the list.
                if (response.data.rows.size() >= 20) {
                    listView.setMode(PullToRefreshBase.Mode.BOTH);
                    hasMoreData = true;
                } else {
                    hasMoreData=false;
                    pageIndex = 1;
                    listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    if (reverseOrder) {
                        emptyFooter.requestLayout();
                        emptyFooter.setVisibility(View.VISIBLE);
                    } else {
                        footerVisibility = View.VISIBLE;
                    }
                }

                // Redraws from the refilled orders list, which the adapter shares.
                adapter.notifyDataSetChanged();
                // The parent fragment, when there is one, is cast to OrderAdvanceFragment and
                // given the server's count for tab 3. A parent of any other type makes the cast
                // throw.
                if (getParentFragment() != null) {
                    ((OrderAdvanceFragment) getParentFragment()).setTabCount(3, response.data.count);
                }
            }

        }

    };
    /**
     * Filled from shared preferences. The values "1" and "9" turn on privacy-phone handling in
     * getView.
     */
    private String roleType = "";

    @Override
    public void initFragmentData() {
        // Missing keys read as "". The username and password read here are sent with every
        // request.
        prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        isOrder = prefs.getString("is_order", "");
        roleType = prefs.getString("role_type", "");
    }

    @Override
    public View createFragmentView() {
        // Inflates the list layout and builds the bottom footer in code. The footer is sized to
        // the full width so it spans the row.
        rootView = View.inflate(hostContext, R.layout.xlistview2, null);
        listView = (PullToRefreshListView) rootView.findViewById(R.id.myxlistview);
        emptyFooter = new TextView(getBaseActivity());
        emptyFooter.setText("已经到底了");
        emptyFooter.setTextSize(16);
        emptyFooter.setGravity(Gravity.CENTER);
        emptyFooter.setLayoutParams(new AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The list shows this empty view whenever the adapter holds no orders.
        listView.setEmptyView(rootView.findViewById(android.R.id.empty));
        TextView tvEmpty = (TextView) rootView.findViewById(R.id.tv_empty);
        tvEmpty.setText("暂无预订单数据");
        // The load-more button is hidden, because paging is driven by pulling up.
        rootView.findViewById(R.id.btn_loadmore).setVisibility(View.GONE);
        adapter = new TakeOutOrderAdapter(orders);
        listView.setAdapter(adapter);
        // The footer goes on the inner ListView. It takes the position just after the last order,
        // so onItemClick has to exclude it.
        listView.mRefreshableView.addFooterView(emptyFooter);
        emptyFooter.setVisibility(View.GONE);
        listView.setOnItemClickListener(this);
        // Starts with both pulls enabled. requestSuccess narrows this to PULL_FROM_START after a
        // short reply.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        // getLoadingLayoutProxy(false, true) sets the labels for the bottom pull-up, and (true,
        // false) below sets the labels for the top pull-down.
        listView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
        listView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        listView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");

        listView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
        listView.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
        listView.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadNextPage();
            }


            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                reloadFirstPage();
            }
        });
        // Must be set before loadIfReady, or the viewReady check in reloadFirstPage would block
        // the first load.
        viewReady = true;
        loadIfReady();
        return rootView;
    }

    /**
     * A click marks the request as a load-more and sets firstLoad to true, which requestOrderList
     * clears again straight away.
     */
    private void setupLoadMoreButton(View rootView) {
        rootView.findViewById(R.id.btn_loadmore).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                loadMode = MODE_MORE;
                firstLoad = true;
                requestOrderList(pageIndex + "", "0", HttpUrl.getAdvanceListUrl);
            }
        });
    }

    /**
     * Loads only when the fragment is visible and its view exists, and only before the first
     * request has gone out.
     */
    private void loadIfReady() {
        if (getUserVisibleHint() && viewReady) {
            if (firstLoad) {
                reloadFirstPage();
            }
        }
    }

    /**
     * Clears firstLoad, then builds the body from the username, password, url and "4" and sends it
     * with REQUEST_MARK so the reply reaches callback.requestSuccess.
     */
    private void requestOrderList(String pageNum, String order, String url) {
        if (firstLoad) {
            firstLoad = false;
        }
        HashMap<String, String> body = AdvanceRequest.AdvanceRequest(username, password, url, "4");
        OkhttpUtils.getInstance().excuteOnUiThread(10, body, url, callback, REQUEST_MARK, hostContext);
    }

    /**
     * Called on pull-up. Marks the request as a load-more so onRequestComplete ends the bottom
     * animation.
     */
    public void loadNextPage() {
        loadMode = MODE_MORE;
        requestOrderList(pageIndex + "", reverseOrder ? "0" : "1", HttpUrl.getAdvanceListUrl);
    }

    /**
     * Resets the paging state and sends a fresh request. It does nothing before the view exists,
     * and any exception is swallowed.
     */
    public void reloadFirstPage() {
        try {
            if (viewReady) {
                pageIndex = 1;
                loadMode = MODE_FIRST;
                refreshFlag = false;
                reverseOrder = false;
                requestOrderList("1", "1", HttpUrl.getAdvanceListUrl);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Position 0 is a header row of the pull-to-refresh list, and positions past orders.size() are
     * the footer. With 3 orders, taps on 1 to 3 open orders 0 to 2, and a tap on 4 does nothing.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position > 0 && position <= orders.size()) {
            Intent intent = new Intent(hostContext, OrderDetailActivity.class);
            intent.putExtra("orderId", orders.get(position - 1).id);
            // The order number extra is always present: it is an empty string when order_no is
            // null or empty.
            if (!TextUtils.isEmpty(orders.get(position - 1).order_no)) {
                intent.putExtra("take_orderNo", orders.get(position - 1).order_no);
            } else {
                intent.putExtra("take_orderNo", "");
            }
            // Request code 0. Only the result code is checked, in onActivityResult.
            startActivityForResult(intent, 0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK reloads the list. Any other result leaves the current rows as they are.
        switch (resultCode) {
            case Activity.RESULT_OK:
                reloadFirstPage();
                break;

        }
    }

    /**
     * Formats the current time with the pattern yyyy-MM-dd HH:mm:ss in the device's default time
     * zone.
     */
    public String currentTimeText() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // 获取当前时间
        Date curDate = new Date(System.currentTimeMillis());
        String time = formatter.format(curDate);
        return time;
    }

    /**
     * Binds one order to one row and reuses views that have been scrolled off. A recycled row
     * keeps its earlier visibility, so each branch below sets it both ways.
     */
    private class TakeOutOrderAdapter extends MyBaseAdapter {

        public TakeOutOrderAdapter(Collection<?> mList) {
            super(mList);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MyHolder myHolder;
            // Reads from the orders field by position, the same list that requestSuccess fills.
            final GetTakeOutOrderResponse.TakeOutOrder appOrderList = orders.get(position);
            // Inflates and looks up the views only once per new row, then keeps the holder in the
            // view's tag.
            if (convertView == null) {
                convertView = View.inflate(hostContext, R.layout.item_order_list_new, null);
                myHolder = new MyHolder();
                myHolder.customerNameText = (TextView) convertView.findViewById(R.id.tv_client_name);
                myHolder.customerPhoneText = (TextView) convertView.findViewById(R.id.tv_client_phone);
                myHolder.orderPriceText = (TextView) convertView.findViewById(R.id.tv_order_price);
                myHolder.dateText = (TextView) convertView.findViewById(R.id.tv_date);
                myHolder.selfTakeIcon = (ImageView) convertView.findViewById(R.id.iv_self_take);
                myHolder.restaurantNumberText = (TextView) convertView.findViewById(R.id.tv_restaurant_number);
                myHolder.addressText = (TextView) convertView.findViewById(R.id.tv_address);
                myHolder.shopNameText = (TextView) convertView.findViewById(R.id.tv_shop_name);
                myHolder.upstairsIcon = (ImageView) convertView.findViewById(R.id.iv_upstairs);
                convertView.setTag(myHolder);
            } else {
                myHolder = (MyHolder) convertView.getTag();
            }
            if (TextUtils.isEmpty(appOrderList.shop_name)) {
                myHolder.shopNameText.setVisibility(View.GONE);
            } else {
                myHolder.shopNameText.setVisibility(View.VISIBLE);
                myHolder.shopNameText.setText(appOrderList.shop_name);
            }
            myHolder.dateText.setText(appOrderList.order_date);
            // Picks the background of the number badge from the order's source text. The first
            // matching substring wins, and any other source gets the default shape.
            if (appOrderList.from_type.contains("美团")) {
                myHolder.restaurantNumberText.setBackgroundResource(R.drawable.shape_meituan);
            } else if (appOrderList.from_type.contains("饿了么") || appOrderList.from_type.contains("淘宝闪购")) {
                myHolder.restaurantNumberText.setBackgroundResource(R.drawable.shape_elema);
            } else {
                myHolder.restaurantNumberText.setBackgroundResource(R.drawable.shape_lewaimai);
            }
            // Shown again first, because the row being reused may have hidden the address.
            myHolder.addressText.setVisibility(View.VISIBLE);
            // is_selftake "1" shows the first icon and hides the address. "2" shows another icon
            // and hides the address only when it is empty. Otherwise is_book "1" shows the booking
            // icon, and anything else hides the icon.
            if (appOrderList.is_selftake.equalsIgnoreCase("1")) {
                myHolder.selfTakeIcon.setVisibility(View.VISIBLE);
                myHolder.selfTakeIcon.setImageResource(R.mipmap.self_take);
                myHolder.addressText.setVisibility(View.GONE);
            } else if (appOrderList.is_selftake.equalsIgnoreCase("2")) {
                myHolder.selfTakeIcon.setVisibility(View.VISIBLE);
                myHolder.selfTakeIcon.setImageResource(R.mipmap.diannei);
                if(TextUtils.isEmpty(appOrderList.address)) {
                    myHolder.addressText.setVisibility(View.GONE);
                }
            } else if (appOrderList.is_book.equalsIgnoreCase("1")) {
                myHolder.selfTakeIcon.setVisibility(View.VISIBLE);
                myHolder.selfTakeIcon.setImageResource(R.mipmap.yuyue_order);
            } else {
                myHolder.selfTakeIcon.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(appOrderList.customer_name)) {
                myHolder.customerNameText.setVisibility(View.VISIBLE);
            } else {
                myHolder.customerNameText.setVisibility(View.GONE);
            }
            myHolder.customerNameText.setText(appOrderList.customer_name);
            myHolder.customerPhoneText.setText(appOrderList.customer_phone);
            // Despite the field name, this view shows a label followed by order_num.
            myHolder.orderPriceText.setText("订单编号：" + appOrderList.order_num);
            // An empty number or "0" hides the badge. Any other value is shown with a leading "#",
            // so "12" becomes "#12".
            if (!TextUtils.isEmpty(appOrderList.restaurant_number)) {
                if (appOrderList.restaurant_number.equalsIgnoreCase("0")) {
                    myHolder.restaurantNumberText.setVisibility(View.GONE);
                } else {
                    myHolder.restaurantNumberText.setVisibility(View.VISIBLE);
                    myHolder.restaurantNumberText.setText("#" + appOrderList.restaurant_number);
                }
            } else {
                myHolder.restaurantNumberText.setVisibility(View.GONE);
            }
            myHolder.addressText.setText(appOrderList.address);
            // For is_selftake "2", a non-empty address is shown after a table-number label, so
            // "A3" appears after that prefix.
            if (!TextUtils.isEmpty(appOrderList.address) && appOrderList.is_selftake.equals("2")) {
                myHolder.addressText.setText("桌号：" + appOrderList.address);
            }
            bindExtraFields(myHolder, appOrderList);
            // 角色 1 和 9 在订单要求时显示隐私号码
            if (roleType.equals("1") || roleType.equals("9")) {
                // When the order asks for privacy, privacy_phone replaces the customer phone. If
                // privacy_phone is missing, the phone is blanked, the name view shows a notice,
                // and the address is hidden.
                if (!TextUtils.isEmpty(appOrderList.is_show_privacy_phone) && appOrderList.is_show_privacy_phone.equals("1")) {
                    if (!TextUtils.isEmpty(appOrderList.privacy_phone)) {
                        // 隐私号码
                        myHolder.customerPhoneText.setText(appOrderList.privacy_phone);
                    } else {
                        myHolder.customerPhoneText.setVisibility(View.VISIBLE);
                        myHolder.customerPhoneText.setText("");
                        myHolder.customerNameText.setText("为保护顾客隐私，地址已隐藏，电话不可拨打");
                        myHolder.addressText.setVisibility(View.GONE);
                    }
                }
            }

            // Reset to hidden first. It is shown only when is_upstairs is exactly "0".
            myHolder.upstairsIcon.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(appOrderList.is_upstairs) && appOrderList.is_upstairs.equals("0")) {
                myHolder.upstairsIcon.setVisibility(View.VISIBLE);
            }
            return convertView;
        }
    }

    /**
     * Holds the row's views so getView can skip findViewById on a recycled row.
     */
    public class MyHolder {
        public TextView customerNameText;
        public TextView customerPhoneText;
        public TextView orderPriceText;
        public TextView dateText;
        public ImageView selfTakeIcon;
        public TextView restaurantNumberText;
        public TextView addressText;
        public TextView shopNameText;
        public ImageView upstairsIcon;
    }

    /**
     * Each time the fragment turns visible it reloads from page 1. Before viewReady this does
     * nothing, and createFragmentView then covers the first load.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            reloadFirstPage();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void bindExtraFields(MyHolder myHolder, GetTakeOutOrderResponse.TakeOutOrder appOrderList) {
        String customerName = appOrderList.customer_name;
    }
}
