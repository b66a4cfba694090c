/*
 * Shows one day's submitted orders in a paged pull-to-refresh list and lets the merchant open an
 * order's detail or send a robot call for it. Pulling down runs refresh() and pulling up runs
 * loadNextPage(); both go through loadOrders(), which posts to the order-list endpoint, and the
 * shared callback then fills or extends the orders list, moves the page counter and switches the
 * list's pull modes. OrderListAdapter draws each order as a card from that same list, adding
 * remark images, goods grouped by pocket and exception photos. initFragmentData() must run before
 * any request because it loads the stored credentials, and refresh() does nothing until
 * createFragmentView() has set viewCreated.
 */
package com.velnora.lewaimai.shop.function.qucan;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.squareup.picasso.Picasso;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.base.BaseFragment;
import com.velnora.lewaimai.shop.base.MyBaseAdapter;
import com.velnora.lewaimai.shop.bean.NormalOrderIDRequest;
import com.velnora.lewaimai.shop.bean.NormalRequest;
import com.velnora.lewaimai.shop.bean.qucan.QucanStaResponse;
import com.velnora.lewaimai.shop.bean.takeout.GetTakeOutOrderResponse;
import com.velnora.lewaimai.shop.bean.tongcheng.GoodsData;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.util.picutils.PhotoActivity3;
import com.velnora.lewaimai.shop.widget.LoadingDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * Fragment hosted by SubmmitHisListActivity, whose date field picks the day to list; it also
 * handles taps on list rows.
 */
public class QuListRecordFragment3 extends BaseFragment implements AdapterView.OnItemClickListener {

    /**
     * Values of requestType: REFRESH_TYPE makes the success callback clear the list before adding
     * rows, LOAD_MORE_TYPE makes it append.
     */
    private static final int REFRESH_TYPE = 0;
    private static final int LOAD_MORE_TYPE = 1;
    /**
     * Set just before each list request and read back in the callback. It is static, so it holds
     * the last value set by any instance of this class.
     */
    private static int requestType;

    /**
     * Marks passed with each request and handed back to the callback, so requestSuccess can tell a
     * list response from a robot-call response.
     */
    private static final int MARK_ORDER_LIST = 3;
    private static final int MARK_CALL_ROBOT = 4;

    private View rootView;
    private LoadingDialog loadingDialog;
    private View emptyView;
    private String username;
    private String password;
    private SharedPreferences prefs;
    private PullToRefreshListView listView;
    private OrderListAdapter adapter;
    /**
     * Read from preferences at setup; no shown code reads it afterwards.
     */
    private String isOrder;
    /**
     * Set once a short page arrives after the paging has already wrapped. loadNextPage turns it
     * into the is_new argument ("0" when true); refresh() clears it.
     */
    private boolean noMoreData;

    /**
     * Backing data for the adapter and for onItemClick. The callback clears it on refresh and
     * appends to it on load-more, then notifies the adapter.
     */
    private List<GetTakeOutOrderResponse.TakeOutOrder> orders = new ArrayList<>();
    /**
     * Cleared by the first loadOrders call.
     */
    private boolean firstLoad = true;
    /**
     * The page number sent with the next list request. It starts at 1, goes up by one after each
     * non-empty page, and goes back to 1 on refresh or when the paging wraps.
     */
    private int pageNo = 1;
    /**
     * Becomes true at the end of createFragmentView; refresh() sends nothing until then, because
     * the callback needs listView and adapter.
     */
    private boolean viewCreated = false;
    /**
     * True when the last page held 20 or more rows, which the code treats as a sign that more
     * pages may follow.
     */
    private boolean hasMore = false;
    /**
     * Set the first time a page comes back empty or short after a refresh. Once set, a full page
     * no longer turns pull-up back on, and the next short page sets noMoreData instead of wrapping
     * again.
     */
    private boolean pagingWrapped = false;
    /**
     * Records whether the empty hint should show. Only the callback assigns it; the list itself
     * shows emptyView through setEmptyView.
     */
    private int emptyViewVisibility = View.GONE;
    /**
     * Prefix joined onto every remark and exception image path before it is loaded or passed to
     * the photo viewer.
     */
    private String imageBaseUrl = "http://img.shop.example";

    /**
     * Shared handler for both requests. Its results feed orders, the paging fields, the list mode
     * and the loading dialog.
     */
    private BaseCallBack callback = new BaseCallBack() {

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // On a failed request, the server's JSON goes to the account-freeze handler; the list
            // and paging fields stay as they were.
            ActivityUtils.processingAccountFreeze(hostContext, jsonObj);
        }

        // One Gson instance is reused for every list response this callback parses.
        Gson gson = new Gson();

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            // Only the two marks sent by this class are handled; any other mark is ignored.
            switch (mark) {
                case MARK_ORDER_LIST:
                    // A refresh drops the old rows before the new page is added, so rows are never
                    // duplicated; a load-more keeps them and appends.
                    if (requestType == REFRESH_TYPE) {
                        orders.clear();
                    }

                    // The whole response is parsed again from its string form. The code then reads
                    // data.rows directly, so a response without data or rows would throw here.
                    QucanStaResponse response = gson.fromJson(jsonObj.toString(), QucanStaResponse.class);
                    // The page counter only advances when rows came back. Example: refresh asks
                    // for page 1 and gets 20 rows, so pageNo becomes 2 for the next pull-up.
                    if (response.data.rows.size() > 0) {
                        pageNo++;
                    }
                    // An empty page right after a refresh wraps the paging: pageNo returns to 1
                    // and the empty hint is flagged. If the paging has already wrapped, the hint
                    // is cleared instead.
                    if (response.data.rows.size() == 0) {
                        if (!pagingWrapped) {
                            pagingWrapped = true;
                            pageNo = 1;
                            emptyViewVisibility = View.VISIBLE;
                        } else {
                            emptyViewVisibility = View.GONE;
                        }
                    }
                    // Rows are added even on a refresh that cleared the list, so the list always
                    // ends up holding exactly the pages fetched since the last refresh.
                    orders.addAll(response.data.rows);
                    // Twenty rows counts as a full page. Example: 20 rows keeps both pull
                    // directions on, while 7 rows leaves only pull-down.
                    if (response.data.rows.size() >= 20) {
                        if (!pagingWrapped) {
                            listView.setMode(PullToRefreshBase.Mode.BOTH);
                        }

                        hasMore = true;
                    } else {
                        // A short page turns off pull-up. Example: after refresh, page 2 returns 7
                        // rows, so pageNo goes to 3 and then, because the paging had not wrapped,
                        // back to 1 with pagingWrapped set. A later short page then only sets
                        // noMoreData.
                        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        hasMore = false;
                        if (!pagingWrapped) {
                            pageNo = 1;
                            pagingWrapped = true;
                            emptyViewVisibility = View.VISIBLE;
                        } else {
                            noMoreData = true;
                        }
                    }
                    // The adapter reads orders directly, so this call is what makes the new rows
                    // appear.
                    adapter.notifyDataSetChanged();
                    break;
                // A successful robot call shows a toast and then reloads the list from page 1, so
                // the row shows the order's new state.
                case MARK_CALL_ROBOT:
                    UIUtils.showToastSafe("呼叫成功！");
                    refresh();
                    break;
            }
        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {
        }

        @Override
        public void requestPassWordError(int mark) {
            // Opens the login screen when the server rejects the stored password. Any exception
            // from starting it is caught and ignored.
            try {
                Intent intent = new Intent(hostContext, LoginActivity.class);
                startActivity(intent);
            } catch (Exception e) {

            }

        }

        @Override
        public void onRequestComplete() {
            // Runs after every request, including robot calls; the loading dialog only exists once
            // callRobot has created it.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }

            // Both request types end the same way: the pull-to-refresh spinner is stopped, so the
            // list accepts the next pull.
            if (requestType == REFRESH_TYPE) {
                if (listView != null) {
                    listView.onRefreshComplete();
                }

            } else if (requestType == LOAD_MORE_TYPE) {
                if (listView != null) {
                    listView.onRefreshComplete();
                }
            }
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }
    };


    /**
     * Builds and sends one list request for pageNo. The page and is_new arguments are not read
     * here: the page sent is always the pageNo field, and the endpoint is the url argument.
     */
    private void loadOrders(String page, String is_new, String url) {
        if (firstLoad) {
            firstLoad = false;
        }
        // The password is read again from preferences on every call, so a password saved after
        // setup is used; username still comes from initFragmentData.
        password = prefs.getString("password", "");
        HashMap<String, String> map;
        // The day range runs from 00:00:00 to 23:59:59 of the host activity's date string.
        // Example: a date of 2024-05-01 gives "2024-05-01 00:00:00" to "2024-05-01 23:59:59". The
        // cast fails if the fragment sits in any other activity.
        map = NormalRequest.NormalStartEndDatePageRequest(username, password, url, ((SubmmitHisListActivity)hostContext).date + " 00:00:00",((SubmmitHisListActivity)hostContext).date + " 23:59:59", "" + pageNo);
        // Sent with MARK_ORDER_LIST, so the reply goes to the list branch of callback.
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, callback, MARK_ORDER_LIST, hostContext);
    }


    /**
     * Returns the device's current local time as "yyyy-MM-dd HH:mm:ss"; nothing in this class
     * calls it.
     */
    public String getCurrentTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d1 = new Date(System.currentTimeMillis());
        String today = sdf.format(d1);
        return today;

    }

    /**
     * Called on pull-up. It marks the request as load-more, so the next response is appended to
     * the current rows.
     */
    public void loadNextPage() {
        requestType = LOAD_MORE_TYPE;
        // Asks for the page in pageNo, which the last successful response already advanced.
        loadOrders("" + pageNo, noMoreData ? "0" : "1", HttpUrl.submit_order_list);
    }

    /**
     * Reloads from the first page and resets every paging flag. Any exception is caught and
     * printed, so a failed refresh leaves the list as it was.
     */
    public void refresh() {
        try {
            // Before the view exists there is no listView or adapter for the callback to update,
            // so the call is skipped.
            if (viewCreated) {
                System.out.println("测试11111111"+"");
                // These fields must be reset before loadOrders runs, because the request reads
                // pageNo and the callback reads requestType and pagingWrapped.
                pageNo = 1;
                requestType = REFRESH_TYPE;
                pagingWrapped = false;
                noMoreData = false;
                loadOrders("1", "1", HttpUrl.submit_order_list);
            }
            System.out.println("测试222222");
        } catch (Exception e) {
            System.out.println("测试333333"+e.toString());
        }

    }

    /**
     * Asks the server to send a robot call for one order, showing a blocking dialog until
     * onRequestComplete dismisses it.
     */
    public void callRobot(String order_id) {
        // The dialog is created once and reused for later calls.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(hostContext, R.style.transparentDialog2, "正在设置，请稍等…");
        }

        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        // Uses the password read at setup or by the last loadOrders call.
        HashMap<String, String> map = NormalOrderIDRequest.NormalOrderIDRequest(username, password, HttpUrl.callrobot, order_id);
        // Sent with MARK_CALL_ROBOT; on success the callback shows a toast and refreshes the list.
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.callrobot, callback, MARK_CALL_ROBOT, this);
    }


    /**
     * Loads stored credentials and settings before any request is built; loadOrders depends on
     * prefs being set here.
     */
    @Override
    public void initFragmentData() {
        prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        isOrder = prefs.getString("is_order", "");

    }

    /**
     * Builds the list screen, wires the pull handlers and marks the view as ready for refresh().
     */
    @Override
    public View createFragmentView() {
        rootView = View.inflate(hostContext, R.layout.fragment_qu_list, null);
        emptyView = rootView.findViewById(R.id.empty);
        ((TextView) emptyView.findViewById(R.id.tv_empty_info)).setText("暂无订单数据");
        listView = (PullToRefreshListView) rootView.findViewById(R.id.myxlistview);
        // The adapter is given the same orders list that the callback fills, so
        // notifyDataSetChanged is enough to redraw.
        adapter = new OrderListAdapter(orders);
        listView.setAdapter(adapter);
        // The list shows this view on its own whenever the adapter has no rows.
        listView.setEmptyView(emptyView);
        Drawable drawable = getResources().getDrawable(R.color.translucence);
        // A translucent selector keeps rows from flashing a colour when tapped.
        listView.getRefreshableView().setSelector(drawable);
        listView.setOnItemClickListener(this);// 点击打开详情
        // Both pull directions start enabled; the callback later limits this to pull-down after a
        // short page.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        // The (false, true) proxy sets the labels for the pull-up (load more) end, and (true,
        // false) for the pull-down (refresh) end.
        listView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
        listView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        listView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");

        listView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
        listView.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
        listView.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");
        // Pull-down reloads from page 1; pull-up fetches the page in pageNo.
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadNextPage();
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                refresh();
            }
        });

        // Set last, after listView and adapter exist, since refresh() trusts this flag to mean
        // both are ready.
        viewCreated = true;
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Opens the detail screen for the tapped order.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list reports the first order at position 1, so position 1 maps to orders[0].
        // Position 0 and positions past the last order do nothing.
        if (position > 0 && position <= orders.size()) {
            Intent intent = new Intent(hostContext, OrderDetailActivity2.class);
            intent.putExtra("orderId", orders.get(position - 1).id);
            hostContext.startActivity(intent);
        }
    }

    /**
     * Each time the screen comes back and is visible, the list reloads from page 1.
     */
    @Override
    public void onResume() {
        super.onResume();
        System.out.println("测试："+isHidden());
        if (!isHidden()) {
            refresh();
        }
    }

    /**
     * Draws one order card per row from the fragment's orders list, rebinding recycled views on
     * each call.
     */
    private class OrderListAdapter extends MyBaseAdapter {
        public OrderListAdapter(Collection<?> mList) {
            super(mList);
        }

        /**
         * Every optional part of the card is reset to hidden, or cleared, before it is filled in,
         * because a recycled view may still show the last order's state.
         */
        @Override
        public View getView(final int position, View v, ViewGroup parent) {
            MyHolder holder;

            // Reads the fragment's orders directly, by the same index the adapter uses.
            final GetTakeOutOrderResponse.TakeOutOrder order = orders.get(position);

            // A new row inflates the layout and caches its child views in a MyHolder tag; a
            // recycled row reads the holder back.
            if (v == null) {
                v = View.inflate(hostContext, R.layout.item_new_qu_list, null);
                holder = new MyHolder();

                holder.llAddHeight = (LinearLayout) v.findViewById(R.id.ll_add_height_test);
                holder.tvQu = (TextView) v.findViewById(R.id.tv_qu);
                holder.orderNo = (TextView) v.findViewById(R.id.tv_order_no);
                holder.fromTypeIcon = (ImageView) v.findViewById(R.id.iv_from_type);
                holder.shopName = (TextView) v.findViewById(R.id.tv_shop_name);
                holder.restaurantNumber = (TextView) v.findViewById(R.id.tv_restaurant_number);
                holder.deliverTime = (TextView) v.findViewById(R.id.tv_quhuo_time);
                holder.yingdeLayout = (LinearLayout) v.findViewById(R.id.ll_yingde);
                holder.yingdeText = (TextView) v.findViewById(R.id.tv_yingde);
                holder.orderMemo = (TextView) v.findViewById(R.id.tv_order_memo);
                holder.exception = (TextView) v.findViewById(R.id.tv_exception);
                holder.card = (TextView) v.findViewById(R.id.tv_card);
                holder.price = (TextView) v.findViewById(R.id.tv_price);
                holder.opLayout = (LinearLayout) v.findViewById(R.id.ll_op);
                holder.createType = (TextView) v.findViewById(R.id.tv_create_type);
                holder.bottomLine = v.findViewById(R.id.view_bottom);
                holder.goodsLayout = (LinearLayout) v.findViewById(R.id.ll_goods);
                holder.background = v.findViewById(R.id.view_bg);
                holder.exceptionInfo = (TextView) v.findViewById(R.id.tv_exception_info);
                holder.exceptionLayout = (LinearLayout) v.findViewById(R.id.ll_exception);
                holder.remarkImgLayout = (LinearLayout) v.findViewById(R.id.ll_bei_img);
                holder.remarkImgContainer = (LinearLayout) v.findViewById(R.id.ll_beizhu_img);
                holder.exceptionImgLayout = (LinearLayout) v.findViewById(R.id.ll_e_img);
                holder.exceptionImg1 = (ImageView) v.findViewById(R.id.iv_e1);
                holder.exceptionImg2 = (ImageView) v.findViewById(R.id.iv_e2);
                holder.exceptionImg3 = (ImageView) v.findViewById(R.id.iv_e3);
                holder.bookedIcon = (ImageView) v.findViewById(R.id.iv_yuyue);

                v.setTag(holder);
            } else {
                holder = (MyHolder) v.getTag();
            }

            // The booked icon shows only when is_book is exactly "1".
            holder.bookedIcon.setVisibility(View.GONE);
            if (order.is_book.equals("1")) {
                holder.bookedIcon.setVisibility(View.VISIBLE);
            }

            // Only the first card shows the extra top spacing.
            if (position == 0) {
                holder.llAddHeight.setVisibility(View.VISIBLE);
            } else {
                holder.llAddHeight.setVisibility(View.GONE);
            }
            // Chooses the source icon from from_type: codes 1, 2 and 8 each have their own icon,
            // 0, 3 and 4 share one, and any other code gets the generic icon.
            if (order.from_type.equals("1")) {
                holder.fromTypeIcon.setImageResource(R.mipmap.logo_meituan_big_new);
            } else if (order.from_type.equals("2")) {
                holder.fromTypeIcon.setImageResource(R.mipmap.logo_eleme_big_new);
            } else if (order.from_type.equals("0") || order.from_type.equals("3") || order.from_type.equals("4")) {
                holder.fromTypeIcon.setImageResource(R.mipmap.timepicker);
            } else if (order.from_type.equals("8")) {
                holder.fromTypeIcon.setImageResource(R.mipmap.dy);
            } else {
                holder.fromTypeIcon.setImageResource(R.mipmap.logo_others);
            }
            holder.orderNo.setText("订单编号：" + order.order_num);
            // The restaurant number shows as "#" plus the value, unless it is empty or "0".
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
            // Both views start hidden here; the delivery time comes back only when qucan_info has
            // a non-empty time.
            holder.tvQu.setVisibility(View.GONE);
            holder.deliverTime.setVisibility(View.GONE);
            if (order.qucan_info != null) {
                if (!TextUtils.isEmpty(order.qucan_info.qucan_deliver_time)) {
                    holder.deliverTime.setText("交付时间：" + order.qucan_info.qucan_deliver_time);
                    holder.deliverTime.setVisibility(View.VISIBLE);
                }
            }
            holder.shopName.setVisibility(View.VISIBLE);
            holder.shopName.setText(order.shop_name);
            if (!TextUtils.isEmpty(order.memo)) {
                holder.orderMemo.setText("订单备注：" + order.memo);
                holder.orderMemo.setVisibility(View.VISIBLE);
            } else {
                holder.orderMemo.setVisibility(View.GONE);
            }

            // Remark images are rebuilt from nothing on each bind, so images from a recycled row
            // never remain.
            holder.remarkImgLayout.setVisibility(View.GONE);
            holder.remarkImgContainer.removeAllViews();
            if (!TextUtils.isEmpty(order.remarks_images)) {
                holder.remarkImgLayout.setVisibility(View.VISIBLE);
                String[] imagePaths;
                // ";" wins as the separator when both appear; a string with neither is one path.
                // Example: "a.jpg,b.jpg" gives two paths.
                if (order.remarks_images.contains(";") || order.remarks_images.contains(",")) {
                    if (order.remarks_images.contains(";")) {
                        imagePaths = order.remarks_images.split(";");
                    } else {
                        imagePaths = order.remarks_images.split(",");
                    }

                } else {
                    imagePaths = new String[]{order.remarks_images};
                }

                // URL list shared by every remark image's click handler, so the photo viewer can
                // page through all of them.
                final ArrayList<String> images = new ArrayList<>();
                images.clear();
                final ArrayList<ImageView> views = new ArrayList<>();

                // Images are laid out four to a line: 6 paths give two lines, one with 4 images
                // and one with 2. The views and images lists stay in path order, so index i of
                // each matches imagePaths[i].
                for (int i = 0; i < imagePaths.length; i += 4) {
                    View line = UIUtils.inflate(R.layout.item_beizhu_line);
                    LinearLayout ll = (LinearLayout) line.findViewById(R.id.ll_beizhu);
                    View view = UIUtils.inflate(R.layout.item_beizhu_img);
                    ImageView img = (ImageView) view.findViewById(R.id.iv_img);
                    ll.addView(view);
                    views.add(img);
                    images.add(imageBaseUrl + imagePaths[i]);
                    if ((i + 1) < imagePaths.length) {
                        View view1 = UIUtils.inflate(R.layout.item_beizhu_img);
                        ImageView img1 = (ImageView) view1.findViewById(R.id.iv_img);
                        ll.addView(view1);
                        views.add(img1);
                        images.add(imageBaseUrl + imagePaths[i + 1]);
                    }
                    if ((i + 2) < imagePaths.length) {
                        View view2 = UIUtils.inflate(R.layout.item_beizhu_img);
                        ImageView img2 = (ImageView) view2.findViewById(R.id.iv_img);
                        ll.addView(view2);
                        views.add(img2);
                        images.add(imageBaseUrl + imagePaths[i + 2]);
                    }
                    if ((i + 3) < imagePaths.length) {
                        View view3 = UIUtils.inflate(R.layout.item_beizhu_img);
                        ImageView img3 = (ImageView) view3.findViewById(R.id.iv_img);
                        ll.addView(view3);
                        views.add(img3);
                        images.add(imageBaseUrl + imagePaths[i + 3]);
                    }
                    holder.remarkImgContainer.addView(line);
                }

                // The views list was filled in path order, so views.get(i) is the slot for
                // imagePaths[i]. Each view's tag holds that index, and a tap opens the viewer at
                // it.
                for (int i = 0; i < imagePaths.length; i++) {
                    Picasso.with(hostContext).load(imageBaseUrl + imagePaths[i]).into(views.get(i));
                    views.get(i).setTag(i);
                    views.get(i).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(hostContext, PhotoActivity3.class);
                            intent.putExtra("imgs", new Gson().toJson(images));
                            intent.putExtra("ID", (int) v.getTag());
                            startActivity(intent);
                        }
                    });
                }
            }
            // The merchant's expected income line; hidden further down when is_open_shopincome is
            // "0".
            holder.price.setText("商家应得金额：" + order.shop_pre_income + "元");
            // A non-empty create_type picks the source label. Codes 1 to 5 and 8 have their own
            // text, and any other value falls back to the same text as code 1.
            if (TextUtils.isEmpty(order.create_type)) {
                holder.createType.setVisibility(View.GONE);
            } else {
                holder.createType.setVisibility(View.VISIBLE);
                switch (order.create_type) {
                    case "1":
                        holder.createType.setText("订单来源：悦食专送订单");
                        break;
                    case "2":
                        holder.createType.setText("订单来源：商家app手动发单");
                        break;
                    case "3":
                        holder.createType.setText("订单来源：美团外卖自动接单");
                        break;
                    case "4":
                        holder.createType.setText("订单来源：淘宝闪购自动接单");
                        break;
                    case "5":
                        holder.createType.setText("订单来源：开放平台订单");
                        break;
                    case "8":
                        holder.createType.setText("订单来源：淘宝闪购e盟订单");
                        break;
                    default:
                        holder.createType.setText("订单来源：悦食专送订单");
                        break;
                }
            }

            // These parts are reset on every bind; of them, only price and the delivery time can
            // show.
            holder.yingdeLayout.setVisibility(View.GONE);
            holder.price.setVisibility(View.VISIBLE);
            // The delivery time view is shown only when a delivery time was set above.
            holder.deliverTime.setVisibility(order.qucan_info != null && !TextUtils.isEmpty(order.qucan_info.qucan_deliver_time) ? View.VISIBLE : View.GONE);
            holder.card.setVisibility(View.GONE);
            holder.tvQu.setVisibility(View.GONE);

            holder.opLayout.setVisibility(View.GONE);

            // The income line hides only when is_open_shopincome is "0", in any letter case.
            if (order.is_open_shopincome.equalsIgnoreCase("0")) {
                holder.price.setVisibility(View.GONE);
            }
            // Only the last card shows the bottom line.
            if (position == (orders.size() - 1)) {// 最后一项显示底线
                holder.bottomLine.setVisibility(View.VISIBLE);
            } else {
                holder.bottomLine.setVisibility(View.GONE);
            }

            //商品详情
            holder.goodsLayout.removeAllViews();
            // The goods area background shows only when goods or a packing-fee row is drawn below.
            holder.background.setVisibility(View.GONE);
            // order_item holds a JSON array of GoodsData, parsed fresh on every bind.
            if (!TextUtils.isEmpty(order.order_item)) {
                final List<GoodsData> list = new Gson().fromJson(order.order_item, new TypeToken<ArrayList<GoodsData>>() {
                }.getType());

                // Collects each distinct non-empty pocket_id in first-seen order. Example: items
                // in pockets "1", "2", "1" give ["1", "2"].
                List<String> pocketIDs = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    if (!TextUtils.isEmpty(list.get(i).pocket_id) && !pocketIDs.contains(list.get(i).pocket_id)) {
                        pocketIDs.add(list.get(i).pocket_id);
                    }
                }
                // With no pocket ids, a single placeholder makes the count 1, so all goods are
                // listed together without pocket headers.
                if (pocketIDs.size() == 0) {
                    pocketIDs.add("1");
                }
                // With two or more pockets, each pocket j (from 0) gets a header numbered j+1 and
                // lists the items whose pocket_id is exactly the string j+1.
                if (pocketIDs.size() > 1) {
                    for (int j = 0; j < pocketIDs.size(); j++) {
                        View pocket = UIUtils.inflate(R.layout.item_pocket2);
                        ((TextView) pocket.findViewById(R.id.tv_pocket_name)).setText("口袋" + (j + 1));
                        holder.goodsLayout.addView(pocket);
                        for (int i = 0; i < list.size(); i++) {
                            // Items are matched on the header's 1-based number, not on the
                            // collected id. Example: with ids "1" and "2", header 2 lists the
                            // items tagged "2".
                            if (("" + (j + 1)).equals(list.get(i).pocket_id)) {
                                GoodsData goods = list.get(i);
                                View view = View.inflate(hostContext, R.layout.item_qucan_goods_detail, null);
                                ((TextView) view.findViewById(R.id.tv_food_name)).setText(goods.name);
                                TextView unit = (TextView) view.findViewById(R.id.tv_unit);
                                TextView count = (TextView) view.findViewById(R.id.tv_number);
                                // With a price, the unit field shows the price (with "/unit" when
                                // a unit is set) and the count shows "x" plus num. Without a
                                // price, the unit field shows "x" plus num and unit, and the count
                                // is hidden.
                                if (!TextUtils.isEmpty(goods.price)) {
                                    if (!TextUtils.isEmpty(goods.unit)) {
                                        unit.setText(goods.price + "元/" + goods.unit);
                                    } else {
                                        unit.setText(goods.price + "元");
                                    }
                                    count.setText("x" + goods.num);
                                } else {
                                    unit.setVisibility(View.VISIBLE);
                                    unit.setText("x" + goods.num + goods.unit);
                                    count.setVisibility(View.GONE);
                                }
                                holder.goodsLayout.addView(view);
                            }
                        }
                    }
                } else {
                    // With one pocket, every item is listed in order with no header, using the
                    // same price and count rules.
                    for (int i = 0; i < list.size(); i++) {
                        GoodsData goods = list.get(i);
                        View view = View.inflate(hostContext, R.layout.item_qucan_goods_detail, null);
                        ((TextView) view.findViewById(R.id.tv_food_name)).setText(goods.name);
                        TextView unit = (TextView) view.findViewById(R.id.tv_unit);
                        TextView count = (TextView) view.findViewById(R.id.tv_number);
                        if (!TextUtils.isEmpty(goods.price)) {
                            if (!TextUtils.isEmpty(goods.unit)) {
                                unit.setText(goods.price + "元/" + goods.unit);
                            } else {
                                unit.setText(goods.price + "元");
                            }
                            count.setText("x" + goods.num);
                        } else {
                            unit.setVisibility(View.VISIBLE);
                            unit.setText("x" + goods.num + goods.unit);
                            count.setVisibility(View.GONE);
                        }
                        holder.goodsLayout.addView(view);
                    }
                }
                // The background shows here only if no packing-fee row will be added; that row
                // turns it on itself.
                if (TextUtils.isEmpty(order.shop_dabao_money)) {
                    holder.background.setVisibility(View.VISIBLE);
                }

            }
            // A non-empty packing fee is drawn as one extra goods row: the fee as price, quantity
            // 1, with a fixed unit.
            if (!TextUtils.isEmpty(order.shop_dabao_money)) {
                GoodsData goods = new GoodsData();
                goods.name = "商家应得打包费";
                goods.num = "1";
                goods.price = order.shop_dabao_money;
                goods.unit = "份";
                View view = View.inflate(hostContext, R.layout.item_qucan_goods_detail, null);
                ((TextView) view.findViewById(R.id.tv_food_name)).setText(goods.name);
                TextView unit = (TextView) view.findViewById(R.id.tv_unit);
                TextView count = (TextView) view.findViewById(R.id.tv_number);
                if (!TextUtils.isEmpty(goods.price)) {
                    if (!TextUtils.isEmpty(goods.unit)) {
                        unit.setText(goods.price + "元/" + goods.unit);
                    } else {
                        unit.setText(goods.price + "元");
                    }
                    count.setText("x" + goods.num);
                } else {
                    unit.setVisibility(View.VISIBLE);
                    unit.setText("x" + goods.num + goods.unit);
                    count.setVisibility(View.GONE);
                }

                holder.goodsLayout.addView(view);
                holder.background.setVisibility(View.VISIBLE);
            }

            // Without unusual_info, both the exception text and the exception images are hidden.
            if (order.unusual_info != null) {
                if (!TextUtils.isEmpty(order.unusual_info.qucan_unusual_info)) {
                    holder.exceptionInfo.setText(order.unusual_info.qucan_unusual_info);
                    holder.exceptionLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.exceptionLayout.setVisibility(View.GONE);
                }

                // An empty image string hides the photo row. Otherwise all three image slots are
                // hidden first, and only the ones for this order are shown again.
                if (TextUtils.isEmpty(order.unusual_info.imgs)) {
                    holder.exceptionImgLayout.setVisibility(View.GONE);
                } else {
                    holder.exceptionImgLayout.setVisibility(View.VISIBLE);
                    holder.exceptionImg1.setVisibility(View.GONE);
                    holder.exceptionImg2.setVisibility(View.GONE);
                    holder.exceptionImg3.setVisibility(View.GONE);

                    // When a separator is present, ";" wins as before. Two paths fill two slots;
                    // three or more fill the first three and drop the rest. A string that splits
                    // into a single path shows the row with no image in it.
                    if (order.unusual_info.imgs.contains(";") || order.unusual_info.imgs.contains(",")) {
                        String[] imagePaths;
                        if (order.unusual_info.imgs.contains(";")) {
                            imagePaths = order.unusual_info.imgs.split(";");
                        } else {
                            imagePaths = order.unusual_info.imgs.split(",");
                        }
                        final ArrayList<String> images = new ArrayList<>();
                        images.clear();
                        // The click handlers share one images list in slot order, so the ID passed
                        // to the viewer is the slot index.
                        if (imagePaths.length == 2) {
                            holder.exceptionImg1.setVisibility(View.VISIBLE);
                            holder.exceptionImg2.setVisibility(View.VISIBLE);
                            Picasso.with(hostContext).load(imageBaseUrl + imagePaths[0]).into(holder.exceptionImg1);
                            Picasso.with(hostContext).load(imageBaseUrl + imagePaths[1]).into(holder.exceptionImg2);
                            images.add(imageBaseUrl + imagePaths[0]);
                            images.add(imageBaseUrl + imagePaths[1]);
                            holder.exceptionImg1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(hostContext, PhotoActivity3.class);
                                    intent.putExtra("imgs", new Gson().toJson(images));
                                    intent.putExtra("ID", 0);
                                    startActivity(intent);
                                }
                            });
                            holder.exceptionImg2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(hostContext, PhotoActivity3.class);
                                    intent.putExtra("imgs", new Gson().toJson(images));
                                    intent.putExtra("ID", 1);
                                    startActivity(intent);
                                }
                            });
                        }
                        // Only the first three paths are loaded and listed; the viewer never gets
                        // any later paths.
                        if (imagePaths.length >= 3) {
                            holder.exceptionImg1.setVisibility(View.VISIBLE);
                            holder.exceptionImg2.setVisibility(View.VISIBLE);
                            holder.exceptionImg3.setVisibility(View.VISIBLE);
                            Picasso.with(hostContext).load(imageBaseUrl + imagePaths[0]).into(holder.exceptionImg1);
                            Picasso.with(hostContext).load(imageBaseUrl + imagePaths[1]).into(holder.exceptionImg2);
                            Picasso.with(hostContext).load(imageBaseUrl + imagePaths[2]).into(holder.exceptionImg3);
                            images.add(imageBaseUrl + imagePaths[0]);
                            images.add(imageBaseUrl + imagePaths[1]);
                            images.add(imageBaseUrl + imagePaths[2]);
                            holder.exceptionImg1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(hostContext, PhotoActivity3.class);
                                    intent.putExtra("imgs", new Gson().toJson(images));
                                    intent.putExtra("ID", 0);
                                    startActivity(intent);
                                }
                            });
                            holder.exceptionImg2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(hostContext, PhotoActivity3.class);
                                    intent.putExtra("imgs", new Gson().toJson(images));
                                    intent.putExtra("ID", 1);
                                    startActivity(intent);
                                }
                            });
                            holder.exceptionImg3.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(hostContext, PhotoActivity3.class);
                                    intent.putExtra("imgs", new Gson().toJson(images));
                                    intent.putExtra("ID", 2);
                                    startActivity(intent);
                                }
                            });
                        }

                    } else {
                        // With no separator, the whole string is one path, shown in the first
                        // slot.
                        holder.exceptionImg1.setVisibility(View.VISIBLE);
                        Picasso.with(hostContext).load(imageBaseUrl + order.unusual_info.imgs).into(holder.exceptionImg1);
                        holder.exceptionImg1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // This list is built when the image is tapped, not while binding,
                                // and holds the single image.
                                ArrayList<String> images = new ArrayList<>();
                                images.add(imageBaseUrl + order.unusual_info.imgs);
                                Intent intent = new Intent(hostContext, PhotoActivity3.class);
                                intent.putExtra("imgs", new Gson().toJson(images));
                                intent.putExtra("ID", 0);
                                startActivity(intent);
                            }
                        });
                    }
                }

            } else {
                // Without unusual_info, both exception parts are hidden, so a recycled card never
                // shows another order's exception.
                holder.exceptionLayout.setVisibility(View.GONE);
                holder.exceptionImgLayout.setVisibility(View.GONE);
            }
            // The same view, new or recycled, is returned with every part rebound for this
            // position.
            return v;
        }
    }

    /**
     * Cached child views of one card, stored as the row's tag so recycled rows skip the
     * findViewById lookups.
     */
    public class MyHolder {
        public TextView orderNo;
        public ImageView fromTypeIcon;
        public TextView shopName;
        public TextView deliverTime;
        public TextView yingdeText;
        public TextView orderMemo;
        public TextView exception;
        public TextView card;
        public TextView price;
        public LinearLayout opLayout;
        public TextView createType;
        public View bottomLine;
        public LinearLayout yingdeLayout;
        public LinearLayout goodsLayout;
        public View background;
        public TextView exceptionInfo;
        public LinearLayout exceptionLayout;
        public TextView restaurantNumber;
        public LinearLayout remarkImgLayout;
        public LinearLayout remarkImgContainer;
        public LinearLayout exceptionImgLayout;
        public ImageView exceptionImg1;
        public ImageView exceptionImg2;
        public ImageView exceptionImg3;
        public TextView tvQu;
        public LinearLayout llAddHeight;
        public ImageView bookedIcon;
    }
}
