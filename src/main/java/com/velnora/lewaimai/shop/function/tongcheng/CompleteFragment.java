/*
 * Shows a paged, pull-to-refresh list of orders and, when the current list runs out, lets the user
 * continue into history orders. A refresh or a page load picks one of two order endpoints from the
 * host activity or parent fragment, then sends the page number and a history flag ("0" or "1")
 * through a shared callback. That callback adds the rows to the list and decides whether to offer
 * pull-up loading, the load-more footer or the end label. Paging state lives in page, noMoreData
 * and historyQuery, and resetting it belongs in refreshFirstPage. The adapter fills a row with one
 * of four layouts, chosen by create_type and errand_category_type; tapping a row opens one of two
 * detail screens.
 */
package com.velnora.lewaimai.shop.function.tongcheng;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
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
import com.velnora.lewaimai.shop.HomeActivity;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.base.BaseFragment;
import com.velnora.lewaimai.shop.base.MyBaseAdapter;
import com.velnora.lewaimai.shop.bean.NormalOrderIDRequest;
import com.velnora.lewaimai.shop.bean.NormalPageIsNewRequest;
import com.velnora.lewaimai.shop.bean.tongcheng.OrderBean;
import com.velnora.lewaimai.shop.bean.tongcheng.OrderResponse;
import com.velnora.lewaimai.shop.fragment.DiaoduFragment;
import com.velnora.lewaimai.shop.fragment.TongchengFragment;
import com.velnora.lewaimai.shop.function.errand.BangErrandOrderDetailActivity;
import com.velnora.lewaimai.shop.function.errand.TNavigateActivity;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.DashView;
import com.velnora.lewaimai.shop.widget.LoadingDialog;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * List fragment that owns the order list, the paging flags and the callback shared by the list
 * request and the robot-call request.
 */
public class CompleteFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    /**
     * Mark passed with the order-list request and matched in requestSuccess, so the shared
     * callback can tell the two responses apart.
     */
    private static final int REQUEST_ORDER_LIST = 3;

    /**
     * Mark for the callRobot request; its success shows a toast and reloads page 1.
     */
    private static final int REQUEST_CALL_ROBOT = 4;

    private static final int MODE_REFRESH = 0;

    private static final int MODE_LOAD_MORE = 1;

    /**
     * Static, so one value is shared by every instance of this fragment. refreshFirstPage sets it
     * to MODE_REFRESH and loadNextPage sets it to MODE_LOAD_MORE; requestSuccess reads it to
     * decide whether the old rows are cleared first.
     */
    private static int loadMode = MODE_REFRESH;

    private SharedPreferences preferences;
    private PullToRefreshListView listView;
    /**
     * Backing list for the adapter and for onItemClick; it is cleared only on a refresh response
     * and extended on every order-list response.
     */
    private List<OrderBean> orders = new ArrayList<>();
    private OrderAdapter adapter;
    /**
     * True until the first order request is sent; loadOnVisible only triggers a load while it is
     * still true.
     */
    private boolean firstLoad = true;
    /**
     * Next page number to request. It is increased only when a response has rows, and reset to 1
     * when the current orders run out so the history query starts from its first page.
     */
    private int page = 1;
    private LoadingDialog loadingDialog;
    private boolean viewCreated = false;
    private String username;
    private String password;
    /**
     * Set to true when a response has at least 20 rows and to false otherwise.
     */
    private boolean hasMore = false;
    /**
     * Set once the current (non-history) orders run out. A second empty or short page while it is
     * true shows the end label instead of the load-more footer.
     */
    private boolean noMoreData = false;
    View footerView;
    LinearLayout loadMoreLayout;
    /**
     * Chooses the value of the isNew parameter: false sends "0", true sends "1". The footer
     * buttons set it and refreshFirstPage clears it.
     */
    private boolean historyQuery = false;
    private int loadMoreVisibility = View.GONE;
    /**
     * Raw "is_order" preference; only the exact string "false" blocks order requests, so the empty
     * default lets them through.
     */
    private String isOrderEnabled;
    private View contentView;
    /**
     * Text footer shown once the history pages have also run out.
     */
    private TextView endLabel;

    /**
     * Wires the two buttons that move the list into history mode; it needs loadMoreLayout, so it
     * runs after the footer has been inflated in createFragmentView.
     */
    private void bindClickListeners(View rootView) {
        View tvLoad = loadMoreLayout.findViewById(R.id.tv_load);
        tvLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The footer button switches to history ("1") and requests from the endpoint for
                // the parent's order type. page was reset to 1 when the current orders ran out.
                historyQuery = true;
                loadNextPage();
            }
        });
        // 查看更多
        View more = rootView.findViewById(R.id.btn_loadmore);
        // Unlike the footer button, this one also sets firstLoad back to true before loading, and
        // requestOrders clears it again.
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                firstLoad = true;
                historyQuery = true;
                loadNextPage();
            }
        });
    }


    /**
     * Single callback used by both requests, so each branch first checks the mark. Its Gson
     * instance is reused to parse every order-list response.
     */
    private BaseCallBack callback = new BaseCallBack() {
        Gson gson = new Gson();

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {

        }

        // Runs after each request whatever the result: it closes the robot-call dialog if shown
        // and stops the pull animation, which both load modes need.
        @Override
        public void onRequestComplete() {
            // 请求数据结束后的回调
            if (null != loadingDialog && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            switch (loadMode) {
                case MODE_REFRESH:
                    if (null != listView) {
                        listView.onRefreshComplete();
                    }
                    break;
                case MODE_LOAD_MORE:
                    if (null != listView) {
                        listView.onRefreshComplete();
                    }
            }
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {
                case REQUEST_ORDER_LIST:
                    // A refresh replaces the list, while a page load appends to it; both then go
                    // through the same paging checks below.
                    if (loadMode == MODE_REFRESH) {
                        orders.clear();
                    }
                    endLabel.setVisibility(View.GONE);
                    // Parses the whole response into OrderResponse; data.rows holds the orders of
                    // this page.
                    OrderResponse orderResponse = gson.fromJson(jsonObj.toString(), OrderResponse.class);
                    if (orderResponse.data.rows.size() > 0) {
                        page++;
                    }
                    // Keeps the flag from before this response, because the empty-page branch
                    // below can set noMoreData and the short-page branch must still know whether
                    // this is the first time the orders ran out.
                    boolean noMoreDataBefore = noMoreData;
                    // Empty page, first time: switch to history mode by resetting page to 1 and
                    // planning to show the footer. Empty page again (already in history): show the
                    // end label, hide the footer and show a toast.
                    if (orderResponse.data.rows.size() == 0) {//跳转到第一页
                        if (!noMoreData) {
                            noMoreData = true;
                            page = 1;
                            loadMoreVisibility = View.VISIBLE;
                        } else {
                            loadMoreVisibility = View.GONE;
                            endLabel.requestLayout();
                            endLabel.setVisibility(View.VISIBLE);
                            loadMoreLayout.setVisibility(loadMoreVisibility);
                            UIUtils.showToastSafe("暂无更多数据", 0);
                        }
                    }
                    // 请求成功后的回调
                    orders.addAll(orderResponse.data.rows);

                    // A full page of 20 rows or more means more may follow. Before the orders run
                    // out this enables pull-up; after, the load-more footer is shown instead.
                    if (orderResponse.data.rows.size() >= 20) {
                        if (!noMoreData) {
                            listView.setMode(PullToRefreshBase.Mode.BOTH);
                        } else {
                            loadMoreLayout.setVisibility(View.VISIBLE);
                        }
                        hasMore = true;
                    } else {
                        // Short page: pull-up is turned off. Example: on refresh with 7 rows, page
                        // goes 1→2 above, then here resets to 1 with noMoreData true and the
                        // footer shown, so the next footer tap asks for history page 1.
                        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        hasMore = false;
                        if (!noMoreDataBefore) {
                            page = 1;
                            noMoreData = true;
                            loadMoreVisibility = View.VISIBLE;
                            loadMoreLayout.setVisibility(loadMoreVisibility);
                        } else {
                            // A short page while already in history mode means the end of all
                            // data, so the end label is shown.
                            endLabel.requestLayout();
                            endLabel.setVisibility(View.VISIBLE);
                        }
                    }
                    // The adapter reads the shared orders list directly, so one notify after all
                    // changes redraws the rows.
                    adapter.notifyDataSetChanged();
                    break;
                case REQUEST_CALL_ROBOT:
                    UIUtils.showToastSafe("呼叫成功！");
                    // Reloads page 1 so the list reflects the order after the robot call.
                    refreshFirstPage();
                    break;
            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // Failed responses are passed to ActivityUtils.processingAccountFreeze together with
            // the host context.
            ActivityUtils.processingAccountFreeze(hostContext, jsonObj);
        }

        @Override
        public void requestPassWordError(int mark) {
            // A password error opens the login screen; any exception from starting it is caught
            // and ignored.
            try {
                Intent intent = new Intent(hostContext, LoginActivity.class);
                startActivity(intent);
            } catch (Exception e) {

            }
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }
    };

    /**
     * 第一次显示请求数据
     */
    private void loadOnVisible() {
        // Loads only once all three hold: the fragment is visible, its view exists and nothing has
        // been requested yet. Called at the end of createFragmentView for a fragment that is
        // already visible.
        if (getUserVisibleHint() && viewCreated && firstLoad) {
            refreshFirstPage();
        }
    }

    /**
     * Sends one order-list request with pageNum and isNew as strings. When order viewing is
     * disabled it shows a toast and only stops the pull animation, so no callback runs.
     */
    private void requestOrders(String pageNum, String isNew, String url) {
        if (!isOrderEnabled.equals("false")) {//外卖权限是true
            if (firstLoad) {
                firstLoad = false;
            }
            // The load-more footer is hidden for every request and shown again only by
            // requestSuccess.
            loadMoreLayout.setVisibility(View.GONE);
            // Re-reads the password from preferences on each order request, so a value saved after
            // initFragmentData is used.
            password = preferences.getString("password", "");
            HashMap<String, String> paramsMap = NormalPageIsNewRequest.NormalIsHistoryRequestComplete(username, password, url, pageNum, isNew);
            // The response comes back through callback with REQUEST_ORDER_LIST; 10 is passed
            // through unchanged to OkhttpUtils.
            OkhttpUtils.getInstance().excuteOnUiThread(10, paramsMap, url, callback,
                    REQUEST_ORDER_LIST, hostContext);
        } else {
            UIUtils.showToastSafe("没有查看外卖订单的权限");
            listView.onRefreshComplete();
        }

    }

    /**
     * Returns the current device time as text in "yyyy-MM-dd HH:mm:ss" form; a new
     * SimpleDateFormat is created on each call.
     */
    public String getCurrentTime() {
        Date now = new Date(System.currentTimeMillis());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String currentTime = simpleDateFormat.format(now);
        return currentTime;
    }

    /**
     * Requests the current page value without resetting it, using the history flag as it stands.
     * It is used by pull-up and by both history buttons.
     */
    public void loadNextPage() {
        loadMode = MODE_LOAD_MORE;
        // Order type defaults to 1. A TongchengActivity host supplies it through getOrderType;
        // under a HomeActivity host, a TongchengFragment parent supplies getPageNum and a
        // DiaoduFragment parent supplies getPageLimit.
        int type = 1;
        if (hostContext instanceof TongchengActivity)
            type = ((TongchengActivity) hostContext).getOrderType();
        if (hostContext instanceof HomeActivity) {
            if (getParentFragment() instanceof TongchengFragment) {
                type = ((TongchengFragment) getParentFragment()).getPageNum();
            }

            if (getParentFragment() instanceof DiaoduFragment) {
                type = ((DiaoduFragment) getParentFragment()).getPageLimit();
            }
        }
        // Type 1 uses Tongcheng_order, and any other value uses Tongcheng_order2.
        if (type == 1) {
            requestOrders("" + page, historyQuery ? "1" : "0", HttpUrl.Tongcheng_order);
        } else {
            requestOrders("" + page, historyQuery ? "1" : "0", HttpUrl.Tongcheng_order2);
        }
    }

    /**
     * Resets every paging flag and requests page 1 of the current orders with isNew "0". Before
     * the view exists it does nothing, and any exception in the body is caught and ignored.
     */
    public void refreshFirstPage() {
        try {
            if (viewCreated) {
                page = 1;
                loadMode = MODE_REFRESH;
                noMoreData = false;
                historyQuery = false;
                // Same type selection as in loadNextPage, so both calls use the same endpoint for
                // one host and parent.
                int type = 1;
                if (hostContext instanceof TongchengActivity)
                    type = ((TongchengActivity) hostContext).getOrderType();
                if (hostContext instanceof HomeActivity) {
                    if (getParentFragment() instanceof TongchengFragment) {
                        type = ((TongchengFragment) getParentFragment())
                                .getPageNum();
                    }

                    if (getParentFragment() instanceof DiaoduFragment) {
                        type = ((DiaoduFragment) getParentFragment())
                                .getPageLimit();
                    }
                }
                if (type == 1) {
                    requestOrders("1", "0", HttpUrl.Tongcheng_order);
                } else {
                    requestOrders("1", "0", HttpUrl.Tongcheng_order2);
                }
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Shows a progress dialog, created once and reused, then sends the order id to
     * HttpUrl.callrobot; onRequestComplete closes the dialog.
     */
    public void callRobot(String id) {
        if (null == loadingDialog) {
            loadingDialog = new LoadingDialog(hostContext, R.style.transparentDialog2,
                    "正在设置，请稍等…");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        HashMap<String, String> paramsMap = NormalOrderIDRequest.NormalOrderIDRequest(
                username, password, HttpUrl.callrobot, id);
        OkhttpUtils.getInstance().excuteOnUiThread(10, paramsMap, HttpUrl.callrobot,
                callback, REQUEST_CALL_ROBOT, this);
    }

    @Override
    public void initFragmentData() {
        // Caches the login values and the order permission flag from shared preferences before the
        // view is built.
        preferences = BaseApplication.getSharedPrefs();
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");
        isOrderEnabled = preferences.getString("is_order", "");
    }

    @Override
    public View createFragmentView() {
        // Builds the list screen: the load-more footer is added before the adapter is set, and the
        // end label after it, so the end label sits below the footer.
        contentView = View.inflate(hostContext, R.layout.xlistview2, null);
        footerView = View.inflate(hostContext, R.layout.item_footer_view, null);
        loadMoreLayout = footerView.findViewById(R.id.ll_load_more);
        // Both footers start hidden; requestSuccess decides which one to show.
        loadMoreLayout.setVisibility(View.GONE);
        listView = contentView.findViewById(R.id.myxlistview);
        ListView rf = listView.getRefreshableView();
        rf.addFooterView(footerView);

        endLabel = new TextView(getBaseActivity());
        endLabel.setText("已经到底了");
        endLabel.setTextSize(16);
        endLabel.setGravity(Gravity.CENTER);
        endLabel.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));

        // The layout's android.R.id.empty view is shown while the adapter has no rows.
        listView.setEmptyView(contentView.findViewById(android.R.id.empty));
        bindClickListeners(contentView);
        adapter = new OrderAdapter(orders);
        listView.setAdapter(adapter);
        listView.getRefreshableView().addFooterView(endLabel);
        endLabel.setVisibility(View.GONE);
        listView.setOnItemClickListener(this);
        // Both pull directions start enabled; requestSuccess narrows this to pull-down only after
        // a short page.
        listView.setMode(PullToRefreshBase.Mode.BOTH);

        // Labels for the pull-up (end) loading layout; the block below sets the pull-down (start)
        // labels.
        listView.getLoadingLayoutProxy(false, true).setPullLabel(
                "上拉加载...");
        listView.getLoadingLayoutProxy(false, true).setRefreshingLabel(
                "正在加载...");
        listView.getLoadingLayoutProxy(false, true).setReleaseLabel(
                "松开加载更多...");

        listView.getLoadingLayoutProxy(true, false).setPullLabel(
                "下拉刷新...");
        listView.getLoadingLayoutProxy(true, false).setRefreshingLabel(
                "正在刷新...");
        listView.getLoadingLayoutProxy(true, false).setReleaseLabel(
                "松开刷新...");
        // Pull-up loads the next page, and pull-down reloads page 1.
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadNextPage();
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                refreshFirstPage();
            }
        });
        // Set only after every view and listener exists, because refreshFirstPage and
        // loadOnVisible check it before touching them.
        viewCreated = true;
        loadOnVisible();
        return contentView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Opens the detail screen for the tapped order. The list position is one ahead of the orders
     * index, so position 1 maps to orders[0]; position 0 and the footer rows past orders.size()
     * are ignored.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position > 0 && position <= orders.size()) {
            // create_type "10" opens BangErrandOrderDetailActivity with errand_order_id; any other
            // value, including empty, opens TongDetailActivity with the order id.
            if (!TextUtils.isEmpty(orders.get(position - 1).create_type) && orders.get(position - 1).create_type.equals("10")) {
                Intent intentBang = new Intent(hostContext, BangErrandOrderDetailActivity.class);
                intentBang.putExtra("errand_order_id", orders.get(position - 1).errand_order_id);
                hostContext.startActivity(intentBang);
            } else {
                Intent intent = new Intent(hostContext, TongDetailActivity.class);
                intent.putExtra("orderId", orders.get(position - 1).id);
                hostContext.startActivity(intent);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Each time the fragment becomes visible it reloads page 1; refreshFirstPage does nothing if
     * the view has not been created yet.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            refreshFirstPage();
        }
    }


    /**
     * View holder stored in each row's tag, so a recycled row reuses its looked-up views instead
     * of searching the layout again.
     */
    public class MyHolder {


        public TextView timeText, distanceText, serialNoText, pickupNameText, pickupAddressText, deliverNameText, deliverPhoneText, deliverAddressText,
                distributeText, distributeBuyText, distributeQueueText, distributeOtherText, typeText, totalPriceText, buyAddressText, buyDistanceText, receiveAddressText, orderNoText, initTimeText, completeTimeText,
                queueTotalPriceText, queueTypeText, queueAddressText, queueServeTimeText, queueTotalTimeText, queueOrderNoText, queueInitTimeText, queueCompleteTimeText, otherTypeText, otherTotalPriceText, otherInitTime,
                otherAddressText, otherNameText, otherOrderNoText, otherCompleteTimeText;

        public View dividerView;

        public DashView dashLine;

        public LinearLayout takeoutLayout, buyLayout, queueLayout, otherLayout, completeTimeLayout, otherCompleteTimeLayout, queueCompleteTimeLayout,
                selectionLayout, specialLayout;
        public ImageView platformIcon, cashOnDeliveryIcon, pickupIcon, deliverIcon, typeIcon, receiveIcon;
    }


    /**
     * Adapter that reads rows from the fragment's orders list by position and fills one of the
     * four sections of item_tongcheng_wait.
     */
    private class OrderAdapter extends MyBaseAdapter {

        public OrderAdapter(Collection<?> objList) {
            super(objList);
        }

        /**
         * Inflates and caches the row views on first use, hides every section, then shows and
         * fills the one that matches the order's create_type and errand_category_type.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            OrderBean orderBean = orders.get(position);
            View view = null;
            MyHolder myHolder = null;
            // A new row is inflated and every child view is looked up once; the holder is stored
            // in the tag so recycled rows skip this step.
            if (convertView == null) {
                view = View.inflate(hostContext, R.layout.item_tongcheng_wait, null);
                myHolder = new MyHolder();
                myHolder.timeText = (TextView) view.findViewById(R.id.tv_time);
                myHolder.distanceText = (TextView) view.findViewById(R.id.tv_distance);
                myHolder.serialNoText = (TextView) view.findViewById(R.id.tv_serial_no);
                myHolder.platformIcon = (ImageView) view.findViewById(R.id.iv_pingtai);
                myHolder.pickupNameText = (TextView) view.findViewById(R.id.tv_qu_name);
                myHolder.pickupIcon = (ImageView) view.findViewById(R.id.iv_qu);
                myHolder.pickupAddressText = (TextView) view.findViewById(R.id.tv_qu_address);
                myHolder.deliverNameText = (TextView) view.findViewById(R.id.tv_song_name);
                myHolder.deliverPhoneText = (TextView) view.findViewById(R.id.tv_song_phone);
                myHolder.deliverIcon = (ImageView) view.findViewById(R.id.iv_song);
                myHolder.deliverAddressText = (TextView) view.findViewById(R.id.tv_song_address);
                myHolder.cashOnDeliveryIcon = (ImageView) view.findViewById(R.id.iv_huo);
                myHolder.dividerView = view.findViewById(R.id.view_jiange);
                myHolder.distributeText = (TextView) view.findViewById(R.id.tv_distribute);
                myHolder.distributeBuyText = (TextView) view.findViewById(R.id.tv_distribute_buy);
                myHolder.distributeQueueText = (TextView) view.findViewById(R.id.tv_distribute_que);
                myHolder.distributeOtherText = (TextView) view.findViewById(R.id.tv_distribute_other);
                myHolder.takeoutLayout = (LinearLayout) view.findViewById(R.id.ll_waimai);
                myHolder.buyLayout = (LinearLayout) view.findViewById(R.id.ll_buy);
                myHolder.queueLayout = (LinearLayout) view.findViewById(R.id.ll_que);
                myHolder.otherLayout = (LinearLayout) view.findViewById(R.id.ll_other);
                myHolder.typeText = (TextView) view.findViewById(R.id.tv_type);
                myHolder.totalPriceText = (TextView) view.findViewById(R.id.tv_total_price);
                myHolder.initTimeText = (TextView) view.findViewById(R.id.tv_init_time);
                myHolder.typeIcon = (ImageView) view.findViewById(R.id.iv_type);
                myHolder.receiveIcon = (ImageView) view.findViewById(R.id.iv_shou);
                myHolder.buyAddressText = (TextView) view.findViewById(R.id.tv_buy_address);
                myHolder.buyDistanceText = (TextView) view.findViewById(R.id.tv_distance_buy);
                myHolder.receiveAddressText = (TextView) view.findViewById(R.id.tv_shou_address);
                myHolder.orderNoText = (TextView) view.findViewById(R.id.tv_order_no);
                myHolder.completeTimeText = (TextView) view.findViewById(R.id.tv_complete_time);
                myHolder.completeTimeLayout = (LinearLayout) view.findViewById(R.id.ll_complete_time);
                myHolder.queueTotalPriceText = (TextView) view.findViewById(R.id.tv_total_price_que);
                myHolder.queueTypeText = (TextView) view.findViewById(R.id.tv_type_que);
                myHolder.queueAddressText = (TextView) view.findViewById(R.id.tv_queen_address);
                myHolder.queueServeTimeText = (TextView) view.findViewById(R.id.tv_serve_time);
                myHolder.queueTotalTimeText = (TextView) view.findViewById(R.id.tv_total_time);
                myHolder.queueOrderNoText = (TextView) view.findViewById(R.id.tv_order_no_que);
                myHolder.queueInitTimeText = (TextView) view.findViewById(R.id.tv_init_time_que);
                myHolder.queueCompleteTimeText = (TextView) view.findViewById(R.id.tv_complete_time_que);
                myHolder.queueCompleteTimeLayout = (LinearLayout) view.findViewById(R.id.ll_complete_time_que);
                myHolder.otherTypeText = (TextView) view.findViewById(R.id.tv_type_other);
                myHolder.otherTotalPriceText = (TextView) view.findViewById(R.id.tv_total_price_other);
                myHolder.otherInitTime = (TextView) view.findViewById(R.id.tv_init_time_other);
                myHolder.selectionLayout = (LinearLayout) view.findViewById(R.id.ll_selection);
                myHolder.specialLayout = (LinearLayout) view.findViewById(R.id.ll_special);
                myHolder.otherAddressText = (TextView) view.findViewById(R.id.tv_buy_address_other);
                myHolder.otherNameText = (TextView) view.findViewById(R.id.tv_name);
                myHolder.dashLine = (DashView) view.findViewById(R.id.dashline);
                myHolder.otherOrderNoText = (TextView) view.findViewById(R.id.tv_order_no_other);
                myHolder.otherCompleteTimeText = (TextView) view.findViewById(R.id.tv_complete_time_other);
                myHolder.otherCompleteTimeLayout = (LinearLayout) view.findViewById(R.id.ll_complete_time_other);
                view.setTag(myHolder);
            } else {
                view = convertView;
                myHolder = (MyHolder) view.getTag();
            }
            // A recycled row may still show the section from its previous order, so all four
            // sections and the four distribute labels are hidden before one is shown again.
            myHolder.takeoutLayout.setVisibility(View.GONE);
            myHolder.buyLayout.setVisibility(View.GONE);
            myHolder.otherLayout.setVisibility(View.GONE);
            myHolder.queueLayout.setVisibility(View.GONE);
            myHolder.distributeText.setVisibility(View.GONE);
            myHolder.distributeBuyText.setVisibility(View.GONE);
            myHolder.distributeQueueText.setVisibility(View.GONE);
            myHolder.distributeOtherText.setVisibility(View.GONE);
            // create_type "10" selects the errand sections by errand_category_type ("4", "5" or
            // any other value); every other create_type, including empty, uses the takeout
            // section.
            if (!TextUtils.isEmpty(orderBean.create_type) && orderBean.create_type.equals("10")) {
                // errand_category_type "4" fills the queue section, including its complete time.
                if (orderBean.errand_category_type.equals("4")) {
                    myHolder.queueLayout.setVisibility(View.VISIBLE);
                    myHolder.queueTypeText.setText(orderBean.errand_category_title);
                    myHolder.queueTotalPriceText.setText(orderBean.total_fee);
                    myHolder.queueAddressText.setText(orderBean.address);
                    myHolder.queueServeTimeText.setText(orderBean.delivery_time);
                    myHolder.queueTotalTimeText.setText(orderBean.service_duration);
                    myHolder.queueOrderNoText.setText(orderBean.order_num);
                    myHolder.queueInitTimeText.setText(orderBean.order_date);
                    myHolder.queueCompleteTimeLayout.setVisibility(View.VISIBLE);
                    myHolder.queueCompleteTimeText.setText(orderBean.complete_date);
                } else if (orderBean.errand_category_type.equals("5")) {
                    myHolder.otherLayout.setVisibility(View.VISIBLE);
                    myHolder.otherTypeText.setText(orderBean.errand_category_title);
                    myHolder.otherInitTime.setText(orderBean.order_date);
                    myHolder.otherAddressText.setText(orderBean.address);
                    myHolder.otherTotalPriceText.setText(orderBean.total_fee);
                    myHolder.otherNameText.setText(orderBean.customer_name);
                    myHolder.otherOrderNoText.setText(orderBean.order_num);
                    myHolder.otherCompleteTimeLayout.setVisibility(View.VISIBLE);
                    myHolder.otherCompleteTimeText.setText(orderBean.complete_date);

                    // The service lists are always cleared, and rebuilt only when at least one list
                    // has entries. When both are empty, the dash line is hidden.
                    myHolder.specialLayout.removeAllViews();
                    // Removing the old children first keeps entries from a recycled row's previous
                    // order from piling up.
                    myHolder.selectionLayout.removeAllViews();
                    if (orderBean.individuation_fee.size() > 0 || orderBean.service_content.size() > 0) {
                        for (OrderBean.SpecialService s : orderBean.individuation_fee) {
                            View inflate = UIUtils.inflate(R.layout.item_special_service);
                            TextView name = inflate.findViewById(R.id.tv_service_name);
                            TextView tvFee = inflate.findViewById(R.id.tv_service_fee);
                            name.setText(s.title + "：");
                            // Fees are shown as the value followed by "元"; selections show their
                            // value as is.
                            tvFee.setText(s.value + "元");
                            myHolder.specialLayout.addView(inflate);
                        }

                        for (OrderBean.ServiceSelection s : orderBean.service_content) {
                            View inflate = UIUtils.inflate(R.layout.item_service_selction);
                            TextView name = inflate.findViewById(R.id.tv_name);
                            TextView tvSelction = inflate.findViewById(R.id.tv_selection);
                            name.setText(s.title + "：");
                            tvSelction.setText(s.value);
                            myHolder.selectionLayout.addView(inflate);
                        }
                        myHolder.dashLine.setVisibility(View.VISIBLE);
                    } else {
                        myHolder.dashLine.setVisibility(View.GONE);
                    }
                } else {//其他跑腿
                    // Any other errand type uses the buy section; the switch below picks icons and
                    // which address goes on which line.
                    myHolder.buyLayout.setVisibility(View.VISIBLE);
                    myHolder.typeText.setText(orderBean.errand_category_title);
                    myHolder.totalPriceText.setText(orderBean.total_fee);
                    myHolder.initTimeText.setText(orderBean.order_date);
                    switch (orderBean.errand_category_type) {
                        // Type "1" shows shop_address on the first line and the customer address
                        // on the second; type "2" swaps them, and types "3" and "6" use the same
                        // icons as "2" with shop_address first. Other values set no icons or
                        // addresses here.
                        case "1":
                            myHolder.typeIcon.setImageResource(R.mipmap.icon_bang);
                            myHolder.receiveIcon.setImageResource(R.mipmap.icon_shou);
                            myHolder.buyAddressText.setText(orderBean.shop_address);
                            myHolder.receiveAddressText.setText(orderBean.address);
                            break;
                        case "2":
                            myHolder.typeIcon.setImageResource(R.mipmap.icon_qu);
                            myHolder.receiveIcon.setImageResource(R.mipmap.icon_song);
                            myHolder.buyAddressText.setText(orderBean.address);
                            myHolder.receiveAddressText.setText(orderBean.shop_address);
                            break;
                        case "3":
                        case "6":
                            myHolder.typeIcon.setImageResource(R.mipmap.icon_qu);
                            myHolder.receiveIcon.setImageResource(R.mipmap.icon_song);
                            myHolder.buyAddressText.setText(orderBean.shop_address);
                            myHolder.receiveAddressText.setText(orderBean.address);
                            break;
                    }

                    // Distance, order number and order date are set for every type that reaches
                    // this branch.
                    myHolder.buyDistanceText.setText(orderBean.distance);
                    myHolder.orderNoText.setText(orderBean.order_num);
                    myHolder.initTimeText.setText(orderBean.order_date);
                }
            } else {//外卖
                // Takeout section: the serial number is shown with a leading "#", for example
                // restaurant_number 12 gives "#12".
                myHolder.takeoutLayout.setVisibility(View.VISIBLE);
                myHolder.serialNoText.setText("#" + orderBean.restaurant_number);
                // Spans for the time label: dark grey for the prefix, red for the rest. The two
                // size spans are created but not applied below.
                ForegroundColorSpan blackSpan = new ForegroundColorSpan(Color.parseColor("#ff333333"));
                ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#ffff0000"));
                AbsoluteSizeSpan m20Span = new AbsoluteSizeSpan(20, true);
                AbsoluteSizeSpan m16Span = new AbsoluteSizeSpan(16, true);
                String charge_type = orderBean.charge_type;//1货到付款
                // Only charge_type "1" shows the cash-on-delivery icon; every other value hides
                // it.
                if (("1").equals(charge_type)) {
                    myHolder.cashOnDeliveryIcon.setImageResource(R.mipmap.icon_huodaofukuan);
                    myHolder.cashOnDeliveryIcon.setVisibility(View.VISIBLE);
                } else {
                    myHolder.cashOnDeliveryIcon.setVisibility(View.GONE);
                }

                // from_type is checked with contains for "1" and "2" and with equals for the rest,
                // so "1" wins over "2" (for example "12" gives the first logo). An empty from_type
                // gets the default platform logo.
                if (!TextUtils.isEmpty(orderBean.from_type)) {
                    if (orderBean.from_type.contains("1")) {
                        myHolder.platformIcon.setImageResource(R.mipmap.logo_meituan_big_new);
                    } else if (orderBean.from_type.contains("2")) {
                        myHolder.platformIcon.setImageResource(R.mipmap.logo_eleme_big_new);
                    } else if (orderBean.from_type.equals("0") || orderBean.from_type.equals("3") || orderBean.from_type.equals("4")) {
                        myHolder.platformIcon.setImageResource(R.mipmap.pingtai_logo);
                    } else if (orderBean.from_type.equals("8")) {
                        myHolder.platformIcon.setImageResource(R.mipmap.dy);
                    } else {
                        myHolder.platformIcon.setVisibility(View.GONE);
                    }
                } else {
                    myHolder.platformIcon.setImageResource(R.mipmap.pingtai_logo);
                }

                // Distances below 1.0 are shown in whole metres and the rest in km with one
                // decimal. Example: "0.35" gives 350m, and "2.36" gives "2.4km".
                if (!TextUtils.isEmpty(orderBean.distance)) {
                    if (Double.parseDouble(orderBean.distance) < 1.0D) {
                        int distanceMeters = (int) (Double.parseDouble(orderBean.distance) * 1000);
                        myHolder.distanceText.setText(distanceMeters + "m");
                    } else {
                        DecimalFormat df = new DecimalFormat("######0.0");
                        myHolder.distanceText.setText(df.format(Double.parseDouble(orderBean.distance)) + "km");
                    }
                }

                // When GetCompTime's text contains "超时", its first two characters are dropped and
                // "超时 " is put in front. The first three characters are then drawn dark and the
                // rest red; any other result shows the fixed label "提前送达".
                String compTime = UIUtils.GetCompTime(orderBean.delivery_time, orderBean.delivered_time, orderBean.delay_time);
                if (UIUtils.GetCompTime(orderBean.delivery_time, orderBean.delivered_time, orderBean.delay_time).contains("超时")) {
                    compTime = "超时 " + compTime.substring(2, compTime.length()) + "";
                    SpannableString spannableString = new SpannableString(compTime);
                    spannableString.setSpan(blackSpan, 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(redSpan, 3, compTime.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    myHolder.timeText.setText(spannableString);
                } else {
                    SpannableString spannableString = new SpannableString("提前送达");
                    spannableString.setSpan(blackSpan, 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    myHolder.timeText.setText(spannableString);
                }
                myHolder.pickupAddressText.setText(orderBean.shop_address);

                myHolder.pickupNameText.setText(orderBean.shop_name);

                // The name set first is replaced straight after by the name plus phone. When
                // customer_phone_ext is not empty it is appended after a comma.
                myHolder.deliverNameText.setText(orderBean.customer_name);
                if (TextUtils.isEmpty(orderBean.customer_phone_ext)) {
                    myHolder.deliverNameText.setText(orderBean.customer_name + " " + orderBean.customer_phone);
                } else {
                    myHolder.deliverNameText.setText(orderBean.customer_name + " " + orderBean.customer_phone + "," + orderBean.customer_phone_ext);
                }
                myHolder.deliverAddressText.setText(orderBean.address);

                // The shop coordinates are copied into locals at bind time, so the click handler
                // of a recycled row navigates to the order it shows now; mark "shop" marks the
                // target.
                String shopLat = orderBean.shop_receiver_lat;
                String shopLng = orderBean.shop_receiver_lng;
                String shopAddress = orderBean.shop_address;
                myHolder.pickupIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(hostContext, TNavigateActivity.class);
                        intent.putExtra("customer_lat", shopLat);
                        intent.putExtra("customer_lng", shopLng);
                        intent.putExtra("mark", "shop");
                        intent.putExtra("address", shopAddress);
                        hostContext.startActivity(intent);
                    }
                });

                String receiver_lat = orderBean.receiver_lat;
                String receiver_lng = orderBean.receiver_lng;
                String address = orderBean.address;

                // The same as the shop icon, but with the receiver's coordinates and address and
                // mark "customer".
                myHolder.deliverIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(hostContext, TNavigateActivity.class);
                        intent.putExtra("customer_lat", receiver_lat);
                        intent.putExtra("customer_lng", receiver_lng);
                        intent.putExtra("mark", "customer");
                        intent.putExtra("address", address);
                        hostContext.startActivity(intent);
                    }
                });

                // In this takeout layout the distribute label and the divider are always hidden.
                myHolder.distributeText.setVisibility(View.GONE);
                myHolder.dividerView.setVisibility(View.GONE);
            }
            // Returns either the recycled view or the newly inflated one, filled for this
            // position.
            return view;
        }
    }

}
