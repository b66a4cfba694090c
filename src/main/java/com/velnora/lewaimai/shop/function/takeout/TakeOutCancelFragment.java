/*
 * Shows a paged, pull-to-refresh list of takeout orders fetched from HttpUrl.arrivedList, and
 * opens an order's detail screen when its row is tapped. createFragmentView builds the list, its
 * two footers and listeners, then marks the view ready and may start the first load.
 * refreshOrders, loadMore and the footer buttons all set the shared loadType and page state and
 * then call requestOrders; the callback reads that state back to decide whether a response
 * replaces or extends the list, and which footer or scroll mode to show. requestOrders
 * dereferences waimaiOrderListSetting, so initFragmentData has to have run before any request is
 * sent. An OK result from the detail screen triggers a fresh reload.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.squareup.picasso.Picasso;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.base.BaseFragment;
import com.velnora.lewaimai.shop.base.MyBaseAdapter;
import com.velnora.lewaimai.shop.bean.NormalPageIsNewRequest;
import com.velnora.lewaimai.shop.bean.takeout.GetTakeOutOrderResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.util.picutils.PhotoActivity3;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * Also acts as the list's item-click listener, so tapping a row goes through onItemClick below.
 */
public class TakeOutCancelFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    /**
     * REFRESH_TYPE and LOAD_MORE_TYPE are the values of loadType; REQUEST_ORDERS is the request
     * code that requestSuccess matches against.
     */
    private static final int REFRESH_TYPE = 0;
    private static final int LOAD_MORE_TYPE = 1;
    private static final int REQUEST_ORDERS = 3;
    /**
     * Static, so every instance of this fragment shares it. It is set just before a request is
     * sent and read later in the callback, so the last request sent decides how each response is
     * applied.
     */
    private static int loadType;

    private PullToRefreshListView listView;

    private SharedPreferences preferences;
    private String username;
    private String password;
    private String waimaiOrderListSetting;
    private String roleType;
    private OrderAdapter adapter;

    private TextView endOfListText;

    /**
     * Backing list for the adapter. getView and onItemClick index into this same list, so it must
     * stay in step with what the adapter reports.
     */
    private List<GetTakeOutOrderResponse.TakeOutOrder> orders = new ArrayList<>();
    /**
     * Starts true so the first time the fragment is visible with its view built, loadIfVisible
     * fires; requestOrders clears it as soon as a request goes out.
     */
    private boolean pendingLoad = true;
    /**
     * Next page number to request. It goes up by one for each non-empty response and falls back to
     * 1 after a short page or on refresh.
     */
    private int page = 1;
    /**
     * True only after the footer's tv_load button is used. It picks the end-of-list text over the
     * retry footer, and it makes loadMore send is_new "0".
     */
    private boolean isManualLoad;

    /**
     * refreshOrders does nothing until createFragmentView sets this, because setUserVisibleHint
     * can arrive before the list view exists.
     */
    private boolean isViewReady = false;
    /**
     * Set true when a page comes back with at least 20 rows, and false otherwise.
     */
    private boolean hasMoreData = false;
    /**
     * When true, a full page does not switch the list back to two-way pulling; refreshOrders
     * resets it to false.
     */
    private boolean modeLocked = false;
    private View rootView;
    View footerView;
    LinearLayout loadMoreLayout;
    /**
     * Visibility last applied to loadMoreLayout after an automatic short page.
     */
    private int footerVisibility = View.GONE;

    public TakeOutCancelFragment() {
        // Starts roleType as an empty string so the equals checks in getView cannot fail on null
        // before initFragmentData has run.
        roleType = "";
    }

    private void readCustomerName(MyHolder holder, GetTakeOutOrderResponse.TakeOutOrder order) {
        String customer_name = order.customer_name;
    }

    /**
     * Wires the footer's tv_load button and the root layout's btn_loadmore button. Both request
     * the current page from the same endpoint with is_new "0".
     */
    private void setupLoadButtons(View rootView) {
        loadMoreLayout.findViewById(R.id.tv_load).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After a short page, page has been reset to 1, so this retry counts as a refresh
                // and the list is cleared when the response arrives. Otherwise it appends.
                loadType = page == 1 ? REFRESH_TYPE : LOAD_MORE_TYPE;
                isManualLoad = true;
                requestOrders("" + page, "0", HttpUrl.arrivedList);
            }
        });
        rootView.findViewById(R.id.btn_loadmore).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadType = LOAD_MORE_TYPE;
                // Sets pendingLoad even though requestOrders clears it again straight away when
                // the request is sent.
                pendingLoad = true;
                requestOrders("" + page, "0", HttpUrl.arrivedList);
            }
        });
    }

    /**
     * Loads only when all three conditions hold: the fragment is visible to the user, its view is
     * built, and no load has been sent yet.
     */
    private void loadIfVisible() {
        if (this.getUserVisibleHint() && isViewReady && pendingLoad) {
            refreshOrders();
        }
    }

    /**
     * Sends one order-list request unless the is_waimaiorder_list setting is exactly "false". Any
     * other value passes, including the empty default. The page parameter hides the field of the
     * same name.
     */
    private void requestOrders(String page, String is_new, String url) {
        if (!waimaiOrderListSetting.equals("false")) {
            if (pendingLoad) {
                pendingLoad = false;
            }
            // Hides the retry footer before each request, so it only comes back if this response
            // turns out to be a short automatic page.
            loadMoreLayout.setVisibility(View.GONE);
            HashMap<String, String> map = NormalPageIsNewRequest.NormalPageIsNewRequest(username, password, url, page, is_new);
            // The response comes back through callback, tagged with REQUEST_ORDERS so
            // requestSuccess can recognize it.
            OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, callback, REQUEST_ORDERS, hostContext);
        } else {
            // Without permission, no request is sent, so the pull-to-refresh spinner is stopped
            // here. Otherwise the pull gesture would stay in its refreshing state.
            UIUtils.showToastSafe("没有查看外卖订单的权限");
            listView.onRefreshComplete();
        }
    }

    /**
     * One shared callback for every order request. It reuses a single Gson instance to parse each
     * response.
     */
    private BaseCallBack callback = new BaseCallBack() {
        Gson gson = new Gson();

        @Override
        public void onRequestComplete() {
            // Both load types end the same way: the refresh spinner stops. The null check covers a
            // callback that arrives while listView has not been created.
            switch (loadType) {
                case REFRESH_TYPE:
                    if (listView != null) {
                        listView.onRefreshComplete();
                    }
                    break;
                case LOAD_MORE_TYPE:
                    if (listView != null) {
                        listView.onRefreshComplete();
                    }
                    break;
            }
        }

        @Override
        public void onRequestError(Call call, int requestCode, Exception e) {

        }

        @Override
        public void requstJsonError(Object string, int requestCode, Exception e) {

        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int requestCode) {
            switch (requestCode) {
                case REQUEST_ORDERS:
                    // A refresh clears the old rows before the new ones are appended, so the list
                    // is replaced; a load-more only appends.
                    if (loadType == REFRESH_TYPE) {
                        orders.clear();
                    }

                    endOfListText.setVisibility(View.GONE);

                    // Turns the JSONObject back into a string so Gson can map it onto
                    // GetTakeOutOrderResponse. If data or rows is missing, this throws.
                    GetTakeOutOrderResponse response = gson.fromJson(jsonObj.toString(), GetTakeOutOrderResponse.class);

                    // The page only advances when rows actually arrived. Example: page 1 returns
                    // 20 rows, so page becomes 2 and pulling up is allowed. Page 2 then returns 7
                    // rows, so page becomes 3 here and is then reset to 1 by the short-page branch
                    // below.
                    if (response.data.rows.size() > 0) {
                        page++;
                    }

                    orders.addAll(response.data.rows);
                    orders.size();
                    // A page of 20 or more rows is treated as full, meaning more may follow;
                    // anything shorter is taken as the end of the list.
                    if (response.data.rows.size() >= 20) {
                        if (!modeLocked) {
                            listView.setMode(PullToRefreshBase.Mode.BOTH);
                        }
                        hasMoreData = true;
                    } else {
                        hasMoreData = false;
                        page = 1;
                        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        // A manual load that comes back short shows the end-of-list text. An
                        // automatic one shows the retry footer instead, so the user can try again.
                        if (isManualLoad) {
                            endOfListText.requestLayout();
                            endOfListText.setVisibility(View.VISIBLE);
                        } else {
                            footerVisibility = View.VISIBLE;
                            loadMoreLayout.setVisibility(footerVisibility);
                        }
                    }

                    // Redraws the list after orders has been changed in place.
                    adapter.notifyDataSetChanged();
                    break;
            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int requestCode) {
            // Passes a failed response's JSON to ActivityUtils.processingAccountFreeze along with
            // the host context.
            ActivityUtils.processingAccountFreeze(hostContext, jsonObj);
        }

        @Override
        public void requestPassWordError(int requestCode) {
            // Sends the user to LoginActivity. Fragment.startActivity throws if the fragment is
            // not attached to an activity, and the catch swallows that.
            try {
                TakeOutCancelFragment.this.startActivity(new Intent(hostContext, LoginActivity.class));
            } catch (Exception e) {
            }
        }
    };

    /**
     * Formats the current moment as yyyy-MM-dd HH:mm:ss, using the device's default time zone and
     * locale.
     */
    public String getCurrentTime() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat.format(new Date(System.currentTimeMillis()));
    }

    /**
     * Pull-up handler: asks for the current page as a load-more. It sends is_new "1" unless the
     * last load was a manual one, in which case it sends "0".
     */
    public void loadMore() {
        loadType = LOAD_MORE_TYPE;
        String is_new = "1";
        if (isManualLoad) {
            is_new = "0";
        }
        requestOrders("" + page, is_new, HttpUrl.arrivedList);// 发送特定的网络请求
    }

    /**
     * 刷新
     */
    public void refreshOrders() {
        // A full reset: page 1, refresh type, mode unlocked and manual flag cleared, sent as page
        // "1" with is_new "1". Any exception, including one from a missing setting, is swallowed.
        try {
            if (isViewReady) {
                page = 1;
                loadType = REFRESH_TYPE;
                modeLocked = false;
                isManualLoad = false;
                requestOrders("1", "1", HttpUrl.arrivedList);
            }
        } catch (Exception e) {
        }
    }


    @Override
    public void initFragmentData() {
        // Loads credentials and flags from shared preferences, defaulting each to an empty string.
        // A missing is_waimaiorder_list therefore does not block requests.
        preferences = BaseApplication.getSharedPrefs();
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");
        waimaiOrderListSetting = preferences.getString("is_waimaiorder_list", "");
        roleType = preferences.getString("role_type", "");

    }

    @Override
    public View createFragmentView() {
        // Builds the list from xlistview2 and adds two footers: the item_footer_view retry row,
        // hidden at first, and a centred end-of-list TextView, also hidden.
        rootView = View.inflate(hostContext, R.layout.xlistview2, null);
        footerView = View.inflate(hostContext, R.layout.item_footer_view, null);
        loadMoreLayout = footerView.findViewById(R.id.ll_load_more);
        loadMoreLayout.setVisibility(View.GONE);
        listView = rootView.findViewById(R.id.myxlistview);
        listView.getRefreshableView().addFooterView(footerView);
        endOfListText = new TextView(getBaseActivity());
        endOfListText.setText("已经到底了");
        endOfListText.setTextSize(16);
        endOfListText.setGravity(Gravity.CENTER);
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
        endOfListText.setLayoutParams(params);
        // Shows android.R.id.empty from the root layout while the adapter has no rows.
        listView.setEmptyView(rootView.findViewById(android.R.id.empty));
        setupLoadButtons(rootView);
        // The adapter is given the same orders list that the callback fills.
        adapter = new OrderAdapter(orders);
        listView.setAdapter(adapter);
        listView.mRefreshableView.addFooterView(endOfListText);
        endOfListText.setVisibility(View.GONE);
        listView.setOnItemClickListener(this);
        // Starts with both pull directions enabled; the callback narrows this to pull-down only
        // after a short page.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        // getLoadingLayoutProxy(false, true) sets the labels for the bottom pull-up indicator, and
        // (true, false) below sets those for the top pull-down indicator.
        listView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
        listView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        listView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");
        listView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
        listView.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
        listView.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {// 上拉加载更多
                loadMore();
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {// 下拉刷新
                refreshOrders();
            }
        });

        // The view is marked ready before the load check, so a fragment that is already visible
        // gets its first page as soon as its view exists.
        isViewReady = true;
        loadIfVisible();
        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result reloads from page 1. The detail screen is started with request code 0, but
        // requestCode itself is not checked.
        if (resultCode == Activity.RESULT_OK) {
            refreshOrders();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions are shifted by one: position 0 is skipped, and position 1 maps to orders[0].
        // Positions past the last order, such as the footers, are ignored.
        if (position > 0 && position <= orders.size()) {
            Intent intent = new Intent(hostContext, OrderDetailActivity.class);
            intent.putExtra("orderId", orders.get(position - 1).id);
            // take_orderNo is always put in the intent, as an empty string when the order has no
            // order_no.
            if (!TextUtils.isEmpty(orders.get(position - 1).order_no)) {
                intent.putExtra("take_orderNo", orders.get(position - 1).order_no);
            } else {
                intent.putExtra("take_orderNo", "");
            }
            startActivityForResult(intent, 0);
        }
    }

    /**
     * Holds the views of one row, stored as the row's tag so findViewById runs only once for each
     * inflated row.
     */
    public class MyHolder {
        public TextView dateText;
        public TextView clientNameText;
        public TextView clientPhoneText;
        public TextView orderNumberText;
        public ImageView selfTakeIcon;
        public TextView restaurantNumberText;
        public TextView addressText;
        public TextView shopNameText;
        public LinearLayout refundLayout;
        public LinearLayout exceptionLayout;
        public TextView exceptionInfoText;
        public TextView wantTimeText;
        public LinearLayout exceptionImagesLayout;
        public ImageView exceptionImage1;
        public ImageView exceptionImage2;
        public ImageView exceptionImage3;
        public ImageView upstairsIcon;

    }

    /**
     * Passes orders to MyBaseAdapter, and getView reads the same outer orders list by position.
     */
    private class OrderAdapter extends MyBaseAdapter {

        public OrderAdapter(Collection<?> mList) {
            super(mList);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final GetTakeOutOrderResponse.TakeOutOrder order = orders.get(position);

            MyHolder myHolder;

            // Rows are recycled. A reused row still shows the previous order's visibility, so each
            // optional view is reset or set explicitly further down.
            if (convertView == null) {
                convertView = View.inflate(hostContext, R.layout.item_order_list_new, null);
                myHolder = new MyHolder();
                myHolder.clientNameText = (TextView) convertView.findViewById(R.id.tv_client_name);
                myHolder.clientPhoneText = (TextView) convertView.findViewById(R.id.tv_client_phone);
                myHolder.orderNumberText = (TextView) convertView.findViewById(R.id.tv_order_price);
                myHolder.dateText = (TextView) convertView.findViewById(R.id.tv_date);
                myHolder.selfTakeIcon = (ImageView) convertView.findViewById(R.id.iv_self_take);
                myHolder.restaurantNumberText = (TextView) convertView.findViewById(R.id.tv_restaurant_number);
                myHolder.addressText = (TextView) convertView.findViewById(R.id.tv_address);
                myHolder.shopNameText = (TextView) convertView.findViewById(R.id.tv_shop_name);
                myHolder.refundLayout = (LinearLayout) convertView.findViewById(R.id.ll_refund);
                myHolder.exceptionLayout = (LinearLayout) convertView.findViewById(R.id.ll_exception);
                myHolder.exceptionInfoText = (TextView) convertView.findViewById(R.id.tv_exception_info);
                myHolder.wantTimeText = (TextView) convertView.findViewById(R.id.tv_want_time);
                myHolder.exceptionImagesLayout = (LinearLayout) convertView.findViewById(R.id.ll_e_img);
                myHolder.exceptionImage1 = (ImageView) convertView.findViewById(R.id.iv_e1);
                myHolder.exceptionImage2 = (ImageView) convertView.findViewById(R.id.iv_e2);
                myHolder.exceptionImage3 = (ImageView) convertView.findViewById(R.id.iv_e3);
                myHolder.upstairsIcon = (ImageView) convertView.findViewById(R.id.iv_upstairs);
                convertView.setTag(myHolder);
            } else {
                myHolder = (MyHolder) convertView.getTag();
            }

            // Resets views that are only shown conditionally, so a recycled row does not keep
            // showing another order's exception notice or time.
            myHolder.exceptionLayout.setVisibility(View.GONE);
            myHolder.wantTimeText.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(order.expected_delivery_time)) {
                myHolder.wantTimeText.setVisibility(View.VISIBLE);
                myHolder.wantTimeText.setText("期望送达时间：" + order.expected_delivery_time);
                // The time label defaults to expected delivery time. is_selftake "1" turns it into
                // a pickup-time label and "2" into a dining-time label.
                if (order.is_selftake.equals("1")) {
                    myHolder.wantTimeText.setText("自取时间：" + order.expected_delivery_time);
                }
                if (order.is_selftake.equals("2")) {
                    myHolder.wantTimeText.setText("就餐时间：" + order.expected_delivery_time);
                }
            }

            // Shows up to three exception images. With one or two, only those slots are shown;
            // with three or more, only the first three are shown.
            myHolder.exceptionImagesLayout.setVisibility(View.GONE);
            if (order.unusual_info != null) {
                if (!TextUtils.isEmpty(order.unusual_info.qucan_unusual_info)) {
                    myHolder.exceptionLayout.setVisibility(View.VISIBLE);
                    myHolder.exceptionInfoText.setText(order.unusual_info.qucan_unusual_info);
                }

                if (order.unusual_info.qucan_unusual_imgs != null && order.unusual_info.qucan_unusual_imgs.size() > 0) {
                    myHolder.exceptionImagesLayout.setVisibility(View.VISIBLE);
                    myHolder.exceptionImage1.setVisibility(View.GONE);
                    myHolder.exceptionImage2.setVisibility(View.GONE);
                    myHolder.exceptionImage3.setVisibility(View.GONE);
                    if (order.unusual_info.qucan_unusual_imgs.size() == 1) {
                        myHolder.exceptionImage1.setVisibility(View.VISIBLE);
                        Picasso.with(hostContext).load(order.unusual_info.qucan_unusual_imgs.get(0)).into(myHolder.exceptionImage1);
                        myHolder.exceptionImage1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Each thumbnail opens PhotoActivity3 with the whole image list as
                                // JSON and its own index as ID, so the viewer can page through all
                                // the images.
                                Intent intent = new Intent(hostContext, PhotoActivity3.class);
                                intent.putExtra("imgs", new Gson().toJson(order.unusual_info.qucan_unusual_imgs));
                                intent.putExtra("ID", 0);
                                TakeOutCancelFragment.this.startActivity(intent);
                            }
                        });

                    } else if (order.unusual_info.qucan_unusual_imgs.size() == 2) {
                        myHolder.exceptionImage1.setVisibility(View.VISIBLE);
                        Picasso.with(hostContext).load(order.unusual_info.qucan_unusual_imgs.get(0)).into(myHolder.exceptionImage1);
                        myHolder.exceptionImage1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(hostContext, PhotoActivity3.class);
                                intent.putExtra("imgs", new Gson().toJson(order.unusual_info.qucan_unusual_imgs));
                                intent.putExtra("ID", 0);
                                TakeOutCancelFragment.this.startActivity(intent);
                            }
                        });
                        myHolder.exceptionImage2.setVisibility(View.VISIBLE);
                        Picasso.with(hostContext).load(order.unusual_info.qucan_unusual_imgs.get(1)).into(myHolder.exceptionImage2);
                        myHolder.exceptionImage2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(hostContext, PhotoActivity3.class);
                                intent.putExtra("imgs", new Gson().toJson(order.unusual_info.qucan_unusual_imgs));
                                intent.putExtra("ID", 1);
                                TakeOutCancelFragment.this.startActivity(intent);
                            }
                        });
                    } else {
                        myHolder.exceptionImage1.setVisibility(View.VISIBLE);
                        Picasso.with(hostContext).load(order.unusual_info.qucan_unusual_imgs.get(0)).into(myHolder.exceptionImage1);
                        myHolder.exceptionImage1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(hostContext, PhotoActivity3.class);
                                intent.putExtra("imgs", new Gson().toJson(order.unusual_info.qucan_unusual_imgs));
                                intent.putExtra("ID", 0);
                                TakeOutCancelFragment.this.startActivity(intent);
                            }
                        });
                        myHolder.exceptionImage2.setVisibility(View.VISIBLE);
                        Picasso.with(hostContext).load(order.unusual_info.qucan_unusual_imgs.get(1)).into(myHolder.exceptionImage2);
                        myHolder.exceptionImage2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(hostContext, PhotoActivity3.class);
                                intent.putExtra("imgs", new Gson().toJson(order.unusual_info.qucan_unusual_imgs));
                                intent.putExtra("ID", 1);
                                TakeOutCancelFragment.this.startActivity(intent);
                            }
                        });
                        myHolder.exceptionImage3.setVisibility(View.VISIBLE);
                        Picasso.with(hostContext).load(order.unusual_info.qucan_unusual_imgs.get(2)).into(myHolder.exceptionImage3);
                        myHolder.exceptionImage3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(hostContext, PhotoActivity3.class);
                                intent.putExtra("imgs", new Gson().toJson(order.unusual_info.qucan_unusual_imgs));
                                intent.putExtra("ID", 2);
                                TakeOutCancelFragment.this.startActivity(intent);
                            }
                        });
                    }
                }
            }


            // The shop name is hidden when it is empty.
            if (TextUtils.isEmpty(order.shop_name)) {
                myHolder.shopNameText.setVisibility(View.GONE);
            } else {
                myHolder.shopNameText.setVisibility(View.VISIBLE);
                myHolder.shopNameText.setText(order.shop_name);
            }

            myHolder.dateText.setText(order.order_date);

            // Chooses one of three badge backgrounds for the restaurant number by substring match
            // on from_type. Sources that match nothing get the default badge.
            if (order.from_type.contains("美团")) {
                myHolder.restaurantNumberText.setBackgroundResource(R.drawable.shape_meituan);
            } else if (order.from_type.contains("饿了么") || order.from_type.contains("淘宝闪购")) {
                myHolder.restaurantNumberText.setBackgroundResource(R.drawable.shape_elema);
            } else {
                myHolder.restaurantNumberText.setBackgroundResource(R.drawable.shape_lewaimai);
            }
            // The address starts out visible and is then hidden for self-pickup, or for type 2
            // when it has no address.
            myHolder.addressText.setVisibility(View.VISIBLE);
            if (order.is_selftake.equalsIgnoreCase("1")) {
                myHolder.selfTakeIcon.setVisibility(View.VISIBLE);
                myHolder.selfTakeIcon.setImageResource(R.mipmap.self_take);
                myHolder.addressText.setVisibility(View.GONE);
            } else if (order.is_selftake.equalsIgnoreCase("2")) {
                myHolder.selfTakeIcon.setVisibility(View.VISIBLE);
                myHolder.selfTakeIcon.setImageResource(R.mipmap.diannei);
                if (TextUtils.isEmpty(order.address)) {
                    myHolder.addressText.setVisibility(View.GONE);
                }
            } else {
                // For orders that are neither type 1 nor type 2, the icon shows the booking image
                // when is_book is "1" and is hidden otherwise.
                if (order.is_book.equalsIgnoreCase("1")) {
                    myHolder.selfTakeIcon.setVisibility(View.VISIBLE);
                    myHolder.selfTakeIcon.setImageResource(R.mipmap.yuyue_order);
                } else {
                    myHolder.selfTakeIcon.setVisibility(View.GONE);
                }
            }

            // The name view is hidden when the name is empty, but its text is still set below.
            if (!TextUtils.isEmpty(order.customer_name)) {
                myHolder.clientNameText.setVisibility(View.VISIBLE);
            } else {
                myHolder.clientNameText.setVisibility(View.GONE);
            }

            myHolder.clientNameText.setText(order.customer_name);
            myHolder.clientPhoneText.setText(order.customer_phone);
            myHolder.orderNumberText.setText("订单编号：" + order.order_num);

            // The restaurant number is hidden when it is empty or "0"; otherwise it is shown with
            // a hash prefix, so "12" appears as "#12".
            if (!TextUtils.isEmpty(order.restaurant_number)) {

                if (order.restaurant_number.equalsIgnoreCase("0")) {
                    myHolder.restaurantNumberText.setVisibility(View.GONE);
                } else {
                    myHolder.restaurantNumberText.setVisibility(View.VISIBLE);
                    myHolder.restaurantNumberText.setText("#" + order.restaurant_number);
                }
            } else {
                myHolder.restaurantNumberText.setVisibility(View.GONE);
            }
            myHolder.addressText.setText(order.address);
            // For type 2 orders, the address field holds a table number and gets the table-number
            // prefix.
            if (!TextUtils.isEmpty(order.address) && order.is_selftake.equals("2")) {
                myHolder.addressText.setText("桌号：" + order.address);
            }

            // The refund entry shows only when is_apply_refund is "1". Its click handler reads
            // orders by position at click time.
            myHolder.refundLayout.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(order.is_apply_refund)) {
                if (order.is_apply_refund.equalsIgnoreCase("1")) {
                    myHolder.refundLayout.setVisibility(View.VISIBLE);
                    myHolder.refundLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(hostContext, RefundActivity.class);
                            intent.putExtra("orderId", orders.get(position).id);
                            if (!TextUtils.isEmpty(orders.get(position).order_no)) {
                                intent.putExtra("take_orderNo", orders.get(position).order_no);
                            } else {
                                intent.putExtra("take_orderNo", "");
                            }
                            // RefundActivity is started through hostContext rather than with
                            // startActivityForResult, so returning from it does not trigger
                            // onActivityResult.
                            hostContext.startActivity(intent);
                        }
                    });
                }
            }

            readCustomerName(myHolder, order);

            // Runs after name, phone and address have been filled, so for role types "1" and "9"
            // with privacy enabled it overrides them. The privacy phone replaces the real one; if
            // there is none, the phone is blanked, the name line shows a privacy notice and the
            // address is hidden.
            if (roleType.equals("1") || roleType.equals("9")) {
                if (!TextUtils.isEmpty(order.is_show_privacy_phone) && order.is_show_privacy_phone.equals("1")) {
                    if (!TextUtils.isEmpty(order.privacy_phone)) {
                        myHolder.clientPhoneText.setText(order.privacy_phone);
                    } else {
                        myHolder.clientPhoneText.setVisibility(View.VISIBLE);
                        myHolder.clientPhoneText.setText("");
                        myHolder.clientNameText.setText("为保护顾客隐私，地址已隐藏，电话不可拨打");
                        myHolder.addressText.setVisibility(View.GONE);
                    }
                }
            }

            // The upstairs icon is shown only when is_upstairs is exactly "0"; it is hidden when
            // the value is empty or anything else.
            myHolder.upstairsIcon.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(order.is_upstairs)) {
                if (order.is_upstairs.equals("0")) {
                    myHolder.upstairsIcon.setVisibility(View.VISIBLE);
                }
            }
            return convertView;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            refreshOrders();
        }
    }
}
