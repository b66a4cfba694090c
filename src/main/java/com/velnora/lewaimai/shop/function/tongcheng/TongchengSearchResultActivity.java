/*
 * Shows the orders matched by a search in a pull-to-refresh list, one page per request: pulling
 * down reloads from page 1 and pulling up fetches the next page. The filter values sit in public
 * static fields that loadOrders reads on each request and the back handlers reset to empty
 * strings. initData reads the stored credentials, builds the adapter over the shared orders list
 * and starts a refresh. The callback parses each reply, then replaces or extends orders according
 * to the static loadMode and notifies the adapter, which picks one of four row layouts per order.
 */
package com.velnora.lewaimai.shop.function.tongcheng;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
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
import com.velnora.lewaimai.shop.bean.tongcheng.OrderBean;
import com.velnora.lewaimai.shop.bean.tongcheng.OrderResponse;
import com.velnora.lewaimai.shop.function.errand.BangErrandOrderDetailActivity;
import com.velnora.lewaimai.shop.function.errand.ErrandDeliveryLocationActivity;
import com.velnora.lewaimai.shop.function.errand.TNavigateActivity;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;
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
 * Acts as its own item-click listener for the result list. Its lifecycle hooks are initData and
 * initView, and initView's setAdapter call needs the adapter that initData creates. The activity
 * owns the orders list, the paging counter and the loading dialog that the callback and the
 * adapter share.
 */
public class TongchengSearchResultActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Values for loadMode.
     */
    private static final int refreshMode = 0;
    /**
     * loadMode holds either refreshMode or loadMoreMode. onRefresh and onLoadMore set it just
     * before calling loadOrders, and requestSuccess reads it to decide whether to clear orders
     * before adding the new rows. Because loadMode is static, its value is shared with every other
     * instance of this activity, so the most recent setter wins.
     */
    private static final int loadMoreMode = 1;
    //0表示下拉刷新，1表示加载更多
    private static int loadMode;


    /**
     * Tag passed with every search request and handed back to the callbacks. requestSuccess only
     * processes a reply whose mark equals this value, so another mark would be ignored.
     */
    private static final int requestMark = 3;
    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.ll_tip)
    LinearLayout mLlTip;

    //搜索的关键字
    public static String searchKeyword;
    //根据订单号查询
    public static String orderNo;
    //下单起始时间
    public static String startDate ;
    //下单截止时间
    public static String endDate;
    /**
     * These public static filters, like those above, are read again on every loadOrders call
     * rather than copied once. A change made between a refresh and a load-more therefore applies
     * to the later pages only.
     */
    public static String orderStatus;
    public static String deliveryType;
    //搜索关键字为商家昵称 
    public static String shopName;
    //搜索关键字为用户手机号
    public static String customerPhone;

    /**
     * Sent as the last filter in each request. Neither back handler resets deliveryWay, so it
     * keeps its value after this screen closes, unlike the other eight filter fields.
     */
    public static String deliveryWay;

    /**
     * List view that wraps a ListView with pull-down and pull-up loading headers. The callback
     * ends its refreshing state, and onItemClick receives its positions.
     */
    @BindView(R.id.lv_search_result)
    PullToRefreshListView lv_search_result;

    private SharedPreferences prefs;
    /**
     * Username and password are read from the application's shared preferences with empty-string
     * defaults. They are sent with every search request through OrderSearchRequest.
     */
    private String username;
    private String password;

    /**
     * Created in initData over the same orders list that getView reads, so notifyDataSetChanged on
     * this adapter is enough to show new rows.
     */
    private SearchOrderAdapter searchAdapter;
    /**
     * Created and shown only on the first load. Each callback path except onRequestComplete
     * dismisses it when it is still showing.
     */
    private LoadingDialog loadingDialog;

    /**
     * Shared page buffer. requestSuccess clears it on a refresh and appends each page's rows to
     * it, getView reads it by position, and onItemClick reads it by position minus one.
     */
    private List<OrderBean> orders = new ArrayList<>();

    /**
     * True until the first loadOrders call. It makes the blocking loading dialog appear only for
     * the first request, while later pulls show only the list's own indicator.
     */
    private boolean firstLoad = true;
    /**
     * Next page to request, starting at 1. For example, a refresh requests "1"; if 20 rows come
     * back, the counter becomes 2 and the next pull-up requests "2". If that page is empty, the
     * counter stays at 2, so a further pull-up asks for page 2 again.
     */
    private int pageIndex = 1;

    /**
     * Receives every outcome of the search request. The success path updates orders and the
     * adapter, while the other paths only close the dialog or leave the screen.
     */
    private BaseCallBack callBack = new BaseCallBack() {
        // A single Gson instance kept in the callback and reused to parse each successful reply
        // into OrderResponse.
        Gson gson = new Gson();
        // Ends the pull animation on the list once a request finishes, so the header or footer
        // stops spinning.
        @Override
        public void onRequestComplete() {
            PullToRefreshBase lv_order = null;
            // The refresh and load-more cases do the same thing. The null check covers the case
            // where the list field is not yet bound when the request completes.
            switch (loadMode) {
                case refreshMode:
                    lv_order = lv_search_result;
                    if (lv_order != null) {
                        lv_order.onRefreshComplete();
                    }
                    break;
                case loadMoreMode:
                    lv_order = lv_search_result;
                    if (lv_order != null) {
                        lv_order.onRefreshComplete();
                    }
                    break;
            }
        }

        // On a network error the dialog is dismissed, but orders, pageIndex and the list are left
        // unchanged.
        @Override
        public void onRequestError(Call call, int mark, Exception e) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // Passes the failure JSON to ActivityUtils.processingAccountFreeze together with this
            // activity, after the dialog has been closed.
            ActivityUtils.processingAccountFreeze(TongchengSearchResultActivity.this, jsonObj);
        }

        @Override
        public void requestPassWordError(int mark) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // Opens LoginActivity on top of this screen. This activity is not finished, so it
            // stays in the back stack.
            startActivity(new Intent(TongchengSearchResultActivity.this, LoginActivity.class));

        }

        // Only replies tagged with requestMark are handled. The reply is parsed as a whole into
        // OrderResponse, and its data.rows become the new page.
        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {
                case requestMark:
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    // 成功
                    if (loadMode == refreshMode) {
                        // A refresh discards the rows already shown before the page-1 rows are
                        // added. A load-more skips this step, so the new rows are appended after
                        // the existing ones.
                        orders.clear();
                    }
                    // The JSON object is turned back into a string and parsed by Gson. The next
                    // line reads data.rows, so the reply is expected to contain that field with a
                    // list.
                    OrderResponse orderResponse = gson.fromJson(jsonObj.toString(), OrderResponse.class);

                    // The page counter advances only when the page was non-empty. This keeps an
                    // empty last page from moving the counter further.
                    if (orderResponse.data.rows.size() > 0){
                        pageIndex++;
                    }

                    // Rows are added in the order the server returned them. A load-more that
                    // repeats a page the server has already sent adds those rows again.
                    orders.addAll(orderResponse.data.rows);
                    searchAdapter.notifyDataSetChanged();
                    break;
            }
        }

        // A reply that could not be handled as JSON only closes the dialog, leaving the list as it
        // was.
        @Override
        public void requstJsonError(Object obj, int mark, Exception e) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    };
    /**
     * Selects the search endpoint. It defaults to 1 and is replaced in initData by the launching
     * intent's "type" extra.
     */
    private int orderType = 1;

    /**
     * Receives the page number as a string. It sends a request built from the credentials, all
     * static filters and that page to one of two endpoints. The result arrives in callBack under
     * requestMark, and loadMode must already be set by the caller.
     */
    private void loadOrders(String pageIndex) {

        HashMap<String, String> params;
        // The dialog is shown and firstLoad cleared only on the very first request. Later
        // refreshes and load-mores rely on the list's pull indicator.
        if (firstLoad) {
            loadingDialog = new LoadingDialog(this, R.style.transparentDialog2, "正在加载数据，请稍等...");
            loadingDialog.show();
            firstLoad = false;
        }


        // With orderType 1 the request goes to HttpUrl.tongchengSearvh, and with any other value
        // to HttpUrl.tongchengSearvh2. The parameter list is otherwise the same, and the endpoint
        // is passed both to the request builder and to the executor.
        if (orderType == 1) {
            params = OrderSearchRequest.tongchengordersearchRequest(username, password, HttpUrl.tongchengSearvh, orderNo, searchKeyword, startDate, endDate, orderStatus, deliveryType, shopName, customerPhone, pageIndex, deliveryWay);
            // Hands the parameters, URL, callback, request mark and this activity to the shared
            // OkhttpUtils instance, whose method name indicates the callback runs on the UI
            // thread.
            OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.tongchengSearvh, callBack, requestMark, this);
        } else {
            params = OrderSearchRequest.tongchengordersearchRequest(username, password, HttpUrl.tongchengSearvh2, orderNo, searchKeyword, startDate, endDate, orderStatus, deliveryType, shopName, customerPhone, pageIndex, deliveryWay);
            OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.tongchengSearvh2, callBack, requestMark, this);

        }

    }


    /**
     * Formats the current system time with the pattern "yyyy-MM-dd HH:mm:ss" in the default locale
     * and time zone. A new formatter is made on each call.
     */
    public String currentTime() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
        return formatter.format(curDate);
    }


    /**
     * Loads the credentials, selects the endpoint from the intent, creates the adapter and starts
     * the first refresh. The adapter must exist before initView's setAdapter call uses it.
     */
    @Override
    public void initData() {
        prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");

        // A missing "type" extra keeps the default of 1, which selects the first search endpoint.
        orderType = getIntent().getIntExtra("type", 1);

        // The adapter receives the same list object the activity mutates, so the adapter's data
        // and getView's reads of orders always agree.
        searchAdapter = new SearchOrderAdapter(orders);
        // The first load goes through onRefresh, which sets loadMode to refreshMode and pageIndex
        // to 1 before the request is sent.
        onRefresh();
    }


    /**
     * Inflates the layout, binds the views with ButterKnife and wires the toolbar, the list
     * adapter, item clicks and both pull directions.
     */
    @Override
    public void initView() {
        setContentView(R.layout.activity_search_result);
        // Must run after setContentView so the @BindView fields resolve against the inflated
        // layout. Before this call, mToolbar and lv_search_result are null.
        ButterKnife.bind(this);
        mToolbar.setTitleText("搜索结果");
        // The toolbar back button clears the shared filters and closes the screen. The menu
        // callback does nothing.
        mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                // Clears the same filters as onKeyDown. Since they are static, leaving them set
                // would carry this search into the next time they are read.
                searchKeyword = "";
                //根据订单号查询
                orderNo = "";
                //下单起始时间
                startDate = "";
                //下单截止时间
                endDate = "";
                orderStatus = "";
                deliveryType = "";
                //搜索关键字为商家昵称
                shopName = "";
                //搜索关键字为用户手机号
                customerPhone = "";
                finish();
            }

            @Override
            public void onMenuClick() {

            }
        });

        lv_search_result.setAdapter(searchAdapter);
        lv_search_result.setOnItemClickListener(this);
        // BOTH enables pulling from the top and from the bottom, which the listener below maps to
        // onRefresh and onLoadMore.
        lv_search_result.setMode(PullToRefreshBase.Mode.BOTH);
        // getLoadingLayoutProxy(false, true) addresses the bottom load-more footer, and (true,
        // false) addresses the top refresh header. The labels are set separately for each end.
        lv_search_result.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
        lv_search_result.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        lv_search_result.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");
        lv_search_result.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
        lv_search_result.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
        lv_search_result.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");
        // Each pull calls the matching method, which sets loadMode and the page before loadOrders.
        // The callback's onRequestComplete later ends the pull.
        lv_search_result.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            // Pull-up starts a load-more and pull-down starts a refresh.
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

    /**
     * Opens the detail screen for the tapped order. Position 0 is treated as a non-order row, so
     * position n maps to orders[n-1]. For example, with 5 orders, positions 1 to 5 are handled and
     * any other position is ignored.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {

        if (index > 0 && index <= orders.size()) {
            // An order with create_type "10" is opened by its errand_order_id. Any other order,
            // including one with an empty create_type, is opened by its id.
            if (!TextUtils.isEmpty(orders.get(index-1).create_type)&&orders.get(index-1).create_type.equals("10")){
                Intent intent = new Intent(this, BangErrandOrderDetailActivity.class);
                intent.putExtra("errand_order_id", orders.get(index-1).errand_order_id);
                startActivity(intent);
            }else {
                Intent intent = new Intent(this, TongDetailActivity.class);
                intent.putExtra("orderId", orders.get(index-1).id);
                // This branch starts the detail screen for a result with request code 0, while the
                // errand branch above uses a plain startActivity.
                startActivityForResult(intent, 0);
            }

        }
    }

    @Override
    public void onClick(View v) {

    }


    /**
     * Handles only the first back-key event of a press (repeat count 0). It clears the filters,
     * finishes and consumes the event; other keys and repeated presses go to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            //根据订单号查询
            orderNo = "";
            //下单起始时间
            startDate = "";
            //下单截止时间
            endDate = "";
            //搜索关键字
            searchKeyword = "";
            orderStatus = "";
            deliveryType = "";
            //搜索关键字为商家昵称
            shopName = "";
            //搜索关键字为用户手机号
            customerPhone = "";
            this.finish();
            // Returning true marks the back event as handled, so the superclass does not finish
            // the activity a second time.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }


    /**
     * Requests the page currently held in pageIndex. The counter has already been advanced past
     * the last non-empty page by requestSuccess, so this asks for the following page.
     */
    public void onLoadMore() {
        loadMode = loadMoreMode;
        loadOrders(pageIndex + "");
    }

    /**
     * 下拉刷新
     */
    public void onRefresh() {
        // Setting refreshMode makes requestSuccess clear orders before adding the page.
        loadMode = refreshMode;
        // Resetting to 1 restarts paging. The counter then moves to 2 when page 1 returns rows.
        pageIndex = 1;
        loadOrders(pageIndex + "");
    }


    /**
     * Builds one row per order from the activity's orders list, reusing a single row layout. Each
     * call hides all four sub-layouts and then reveals exactly one, chosen by create_type,
     * errand_category_type and orderstatus.
     */
    public class SearchOrderAdapter extends MyBaseAdapter {

        public SearchOrderAdapter(Collection<?> data) {
            super(data);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The row's order is read from the activity's list by the adapter position. That list
            // is the same collection given to the superclass constructor.
            final OrderBean order = orders.get(position);

            MyHolder holder = null;
            // A recycled row reuses its MyHolder from the view tag, so the findViewById lookups
            // run only when a row is first inflated.
            if (convertView == null) {
                convertView = View.inflate(TongchengSearchResultActivity.this, R.layout.item_tongcheng_wait, null);
                holder = new MyHolder();
                holder.time = (TextView) convertView.findViewById(R.id.tv_time);
                holder.distance = (TextView) convertView.findViewById(R.id.tv_distance);
                holder.serialNo = (TextView) convertView.findViewById(R.id.tv_serial_no);
                holder.platformLogo = (ImageView) convertView.findViewById(R.id.iv_pingtai);
                holder.quName = (TextView) convertView.findViewById(R.id.tv_qu_name);
                holder.quIcon = (ImageView) convertView.findViewById(R.id.iv_qu);
                holder.quAddress = (TextView) convertView.findViewById(R.id.tv_qu_address);
                holder.songName = (TextView) convertView.findViewById(R.id.tv_song_name);
                holder.songPhone = (TextView) convertView.findViewById(R.id.tv_song_phone);
                holder.songIcon = (ImageView) convertView.findViewById(R.id.iv_song);
                holder.songAddress = (TextView) convertView.findViewById(R.id.tv_song_address);
                holder.huoIcon = (ImageView) convertView.findViewById(R.id.iv_huo);
                holder.divider = convertView.findViewById(R.id.view_jiange);
                holder.distribute = (TextView) convertView.findViewById(R.id.tv_distribute);
                holder.deliveryName = (TextView) convertView.findViewById(R.id.tv_delivery_name);
                holder.orderStatusText = (TextView) convertView.findViewById(R.id.tv_order_status);
                holder.deliveryNameBuy = (TextView) convertView.findViewById(R.id.tv_delivery_name_buy);
                holder.orderStatusBuy = (TextView) convertView.findViewById(R.id.tv_order_status_buy);
                holder.deliveryNameOther = (TextView) convertView.findViewById(R.id.tv_delivery_name_other);
                holder.orderStatusOther = (TextView) convertView.findViewById(R.id.tv_order_status_other);
                holder.deliveryNameQue = (TextView) convertView.findViewById(R.id.tv_delivery_name_que);
                holder.orderStatusQue = (TextView) convertView.findViewById(R.id.tv_order_status_que);
                holder.distributeBuy = (TextView) convertView.findViewById(R.id.tv_distribute_buy);
                holder.distributeQue = (TextView) convertView.findViewById(R.id.tv_distribute_que);
                holder.distributeOther = (TextView) convertView.findViewById(R.id.tv_distribute_other);

                holder.waimaiLayout = (LinearLayout) convertView.findViewById(R.id.ll_waimai);
                holder.buyLayout = (LinearLayout) convertView.findViewById(R.id.ll_buy);
                holder.queLayout = (LinearLayout) convertView.findViewById(R.id.ll_que);
                holder.otherLayout = (LinearLayout) convertView.findViewById(R.id.ll_other);

                holder.typeBuy = (TextView) convertView.findViewById(R.id.tv_type);
                holder.totalPriceBuy = (TextView) convertView.findViewById(R.id.tv_total_price);
                holder.initTimeBuy = (TextView) convertView.findViewById(R.id.tv_init_time);
                holder.typeIcon = (ImageView) convertView.findViewById(R.id.iv_type);
                holder.shouIcon = (ImageView) convertView.findViewById(R.id.iv_shou);
                holder.buyAddress = (TextView) convertView.findViewById(R.id.tv_buy_address);
                holder.distanceBuy = (TextView) convertView.findViewById(R.id.tv_distance_buy);
                holder.shouAddress = (TextView) convertView.findViewById(R.id.tv_shou_address);
                holder.orderNoBuy = (TextView) convertView.findViewById(R.id.tv_order_no);
                holder.completeTimeBuy = (TextView) convertView.findViewById(R.id.tv_complete_time);
                holder.completeTimeBuyLayout = (LinearLayout) convertView.findViewById(R.id.ll_complete_time);

                holder.totalPriceQue = (TextView) convertView.findViewById(R.id.tv_total_price_que);
                holder.typeQue = (TextView) convertView.findViewById(R.id.tv_type_que);
                holder.queAddress = (TextView) convertView.findViewById(R.id.tv_queen_address);
                holder.serveTime = (TextView) convertView.findViewById(R.id.tv_serve_time);
                holder.totalTime = (TextView) convertView.findViewById(R.id.tv_total_time);
                holder.orderNoQue = (TextView) convertView.findViewById(R.id.tv_order_no_que);
                holder.initTimeQue = (TextView) convertView.findViewById(R.id.tv_init_time_que);
                holder.completeTimeQue = (TextView) convertView.findViewById(R.id.tv_complete_time_que);
                holder.completeTimeQueLayout = (LinearLayout) convertView.findViewById(R.id.ll_complete_time_que);

                holder.typeOther = (TextView) convertView.findViewById(R.id.tv_type_other);
                holder.totalPriceOther = (TextView) convertView.findViewById(R.id.tv_total_price_other);
                holder.initTimeOther = (TextView) convertView.findViewById(R.id.tv_init_time_other);
                holder.selectionLayout = (LinearLayout) convertView.findViewById(R.id.ll_selection);
                holder.specialLayout = (LinearLayout) convertView.findViewById(R.id.ll_special);
                holder.buyAddressOther = (TextView) convertView.findViewById(R.id.tv_buy_address_other);
                holder.nameOther = (TextView) convertView.findViewById(R.id.tv_name);
                holder.dashLine = (DashView) convertView.findViewById(R.id.dashline);
                holder.orderNoOther = (TextView) convertView.findViewById(R.id.tv_order_no_other);

                holder.completeTimeOther = (TextView) convertView.findViewById(R.id.tv_complete_time_other);
                holder.completeTimeOtherLayout = (LinearLayout) convertView.findViewById(R.id.ll_complete_time_other);


                // Stores the holder on the row so later getView calls with this convertView can
                // skip the lookups.
                convertView.setTag(holder);
            } else {
                holder = (MyHolder) convertView.getTag();
            }

            // A recycled row may still show another order's layout. All four sub-layouts and the
            // delivery button are hidden first, so each branch below only needs to show its own.
            holder.waimaiLayout.setVisibility(View.GONE);

            holder.buyLayout.setVisibility(View.GONE);
            holder.otherLayout.setVisibility(View.GONE);
            holder.queLayout.setVisibility(View.GONE);
            holder.distribute.setVisibility(View.GONE);
            // The service rows are added dynamically, so both containers are emptied first.
            // Otherwise a reused row would keep rows from the order it showed before.
            holder.specialLayout.removeAllViews();
            holder.selectionLayout.removeAllViews();


            // Orders with create_type "10" use the errand layouts and all other orders use the
            // layout named waimaiLayout. Inside the errand part, errand_category_type "4" selects
            // queLayout, "5" selects otherLayout and any other value selects buyLayout.
            if (!TextUtils.isEmpty(order.create_type) && order.create_type.equals("10")) {
                // Status "3" shows the delivery button on the chosen errand layout, without rider
                // details. Its click opens ErrandDeliveryLocationActivity with isReDistribute
                // false.
                if (order.orderstatus.equals("3")) {
                    if (order.errand_category_type.equals("4")) {
                        holder.distributeQue.setVisibility(View.VISIBLE);
                        // The listener captures this row's order through the final local, so each
                        // reused button opens the order it currently shows, not the one it showed
                        // before.
                        holder.distributeQue.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(TongchengSearchResultActivity.this, ErrandDeliveryLocationActivity.class);
                                // The category id and errand order id let the next screen identify
                                // the errand. The result comes back through request code 0.
                                intent.putExtra("category_id", order.errand_category_id);
                                intent.putExtra("errand_order_id", order.errand_order_id);
                                intent.putExtra("isReDistribute", false);
                                startActivityForResult(intent, 0);
                            }
                        });
                        holder.queLayout.setVisibility(View.VISIBLE);


                        holder.typeQue.setText(order.errand_category_title);
                        holder.totalPriceQue.setText(order.total_fee);

                        holder.queAddress.setText(order.address);
                        holder.serveTime.setText(order.delivery_time);
                        holder.totalTime.setText(order.service_duration);
                        holder.orderNoQue.setText(order.order_num);

                        holder.initTimeQue.setText(order.order_date);
                    } else if (order.errand_category_type.equals("5")) {

                        // Category "5" fills otherLayout with the customer name and address. It
                        // adds one row per individuation_fee and service_content entry.
                        holder.distributeOther.setVisibility(View.VISIBLE);
                        holder.distributeOther.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(TongchengSearchResultActivity.this, ErrandDeliveryLocationActivity.class);
                                intent.putExtra("category_id", order.errand_category_id);
                                intent.putExtra("errand_order_id", order.errand_order_id);
                                intent.putExtra("isReDistribute", false);
                                startActivityForResult(intent, 0);
                            }
                        });
                        holder.otherLayout.setVisibility(View.VISIBLE);


                        holder.typeOther.setText(order.errand_category_title);
                        holder.initTimeOther.setText(order.order_date);

                        holder.buyAddressOther.setText(order.address);
                        holder.totalPriceOther.setText(order.total_fee);
                        holder.nameOther.setText(order.customer_name);
                        holder.orderNoOther.setText(order.order_num);

                        // The dashed separator appears only when at least one of the two lists has
                        // entries. With both empty, no rows are added and the line is hidden.
                        if (order.individuation_fee.size() <= 0 && order.service_content.size() <= 0) {
                            holder.dashLine.setVisibility(View.GONE);
                        } else {
                            holder.specialLayout.removeAllViews();
                            // Each individuation_fee entry becomes one inflated row showing
                            // "title：" and "value元".
                            for (OrderBean.SpecialService specialService : order.individuation_fee) {
                                View view = UIUtils.inflate(R.layout.item_special_service);
                                TextView tv_service_name = (TextView) view.findViewById(R.id.tv_service_name);
                                TextView tv_service_fee = (TextView) view.findViewById(R.id.tv_service_fee);
                                tv_service_name.setText(specialService.title + "：");
                                tv_service_fee.setText(specialService.value + "元");
                                holder.specialLayout.addView(view);
                            }

                            holder.selectionLayout.removeAllViews();
                            // Each service_content entry becomes one inflated row showing "title："
                            // and the value as it is.
                            for (OrderBean.ServiceSelection serviceSelection : order.service_content) {
                                View view = UIUtils.inflate(R.layout.item_service_selction);
                                TextView tv_service_name = (TextView) view.findViewById(R.id.tv_name);
                                TextView tv_service_fee = (TextView) view.findViewById(R.id.tv_selection);
                                tv_service_name.setText(serviceSelection.title + "：");
                                tv_service_fee.setText(serviceSelection.value);
                                holder.selectionLayout.addView(view);
                            }
                            holder.dashLine.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Every category other than "4" and "5" uses buyLayout. The switch below
                        // picks its icons and the order of the two addresses.
                        holder.distributeBuy.setVisibility(View.VISIBLE);
                        holder.distributeBuy.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(TongchengSearchResultActivity.this, ErrandDeliveryLocationActivity.class);
                                intent.putExtra("category_id", order.errand_category_id);
                                intent.putExtra("errand_order_id", order.errand_order_id);
                                intent.putExtra("isReDistribute", false);
                                startActivityForResult(intent, 0);
                            }
                        });
                        holder.buyLayout.setVisibility(View.VISIBLE);

                        holder.typeBuy.setText(order.errand_category_title);
                        holder.totalPriceBuy.setText(order.total_fee);
                        holder.initTimeBuy.setText(order.order_date);

                        // Category "1" shows icon_bang and icon_shou, with shop_address on top and
                        // address below. Category "2" shows the qu and song icons with the two
                        // addresses swapped. Categories "3" and "6" show the qu and song icons
                        // with shop_address on top.
                        switch (order.errand_category_type) {

                            case "1": {
                                holder.typeIcon.setImageResource(R.mipmap.icon_bang);
                                holder.shouIcon.setImageResource(R.mipmap.icon_shou);
                                holder.buyAddress.setText(order.shop_address);
                                holder.shouAddress.setText(order.address);
                            }
                            break;

                            case "2": {
                                holder.typeIcon.setImageResource(R.mipmap.icon_qu);
                                holder.shouIcon.setImageResource(R.mipmap.icon_song);
                                holder.buyAddress.setText(order.address);
                                holder.shouAddress.setText(order.shop_address);
                            }
                            break;

                            case "3":
                            case "6": {
                                holder.typeIcon.setImageResource(R.mipmap.icon_qu);
                                holder.shouIcon.setImageResource(R.mipmap.icon_song);
                                holder.buyAddress.setText(order.shop_address);
                                holder.shouAddress.setText(order.address);
                            }
                            break;
                        }
                        // The distance string is shown as received, unlike the non-errand layout,
                        // which converts it to m or km.
                        holder.distanceBuy.setText(order.distance);

                        holder.orderNoBuy.setText(order.order_num);
                        holder.initTimeBuy.setText(order.order_date);
                    }


                } else if (order.orderstatus.equals("4") || order.orderstatus.equals("5") || order.orderstatus.equals("6")) {
                    // Statuses "4", "5" and "6" show the rider's name and the delivery button. Its
                    // click reopens ErrandDeliveryLocationActivity with isReDistribute true and
                    // the current courier_id.
                    if (order.errand_category_type.equals("4")) {
                        holder.distributeQue.setVisibility(View.VISIBLE);
                        holder.orderStatusQue.setVisibility(View.VISIBLE);
                        holder.deliveryNameQue.setText("配送骑手：" + order.courier_name);
                        holder.deliveryNameQue.setVisibility(View.VISIBLE);
                        holder.distributeQue.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(TongchengSearchResultActivity.this, ErrandDeliveryLocationActivity.class);
                                intent.putExtra("category_id", order.errand_category_id);
                                intent.putExtra("errand_order_id", order.errand_order_id);
                                intent.putExtra("isReDistribute", true);
                                intent.putExtra("courier_id", order.courier_id);
                                startActivityForResult(intent, 0);
                            }
                        });

                        // When transfer_status is "1" the button shows the transfer text, is
                        // disabled and turns grey. Otherwise it reads "重新分配" and is enabled and
                        // green. Both states are set every time because the button may be reused
                        // from another order.
                        if (order.transfer_status.equals("1")) {
                            holder.distributeQue.setText("转单求助中");
                            holder.orderStatusText.setText("订单状态：转单求助中");
                            holder.distributeQue.setEnabled(false);
                            holder.distributeQue.setBackgroundResource(R.drawable.shape_grey_c2);
                        } else {
                            holder.distributeQue.setText("重新分配");
                            holder.distributeQue.setEnabled(true);
                            holder.distributeQue.setBackgroundResource(R.drawable.shape_green_c2);

                        }


                        holder.queLayout.setVisibility(View.VISIBLE);

                        holder.typeQue.setText(order.errand_category_title);
                        holder.totalPriceQue.setText(order.total_fee);

                        holder.queAddress.setText(order.address);
                        holder.serveTime.setText(order.delivery_time);
                        holder.totalTime.setText(order.service_duration);
                        holder.orderNoQue.setText(order.order_num);

                        holder.initTimeQue.setText(order.order_date);
                    } else if (order.errand_category_type.equals("5")) {
                        holder.distributeOther.setVisibility(View.VISIBLE);
                        holder.orderStatusOther.setVisibility(View.VISIBLE);
                        holder.deliveryNameOther.setText("配送骑手：" + order.courier_name);
                        holder.deliveryNameOther.setVisibility(View.VISIBLE);
                        holder.distributeOther.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(TongchengSearchResultActivity.this, ErrandDeliveryLocationActivity.class);
                                intent.putExtra("category_id", order.errand_category_id);
                                intent.putExtra("errand_order_id", order.errand_order_id);
                                intent.putExtra("isReDistribute", true);
                                intent.putExtra("courier_id", order.courier_id);
                                startActivityForResult(intent, 0);
                            }
                        });

                        if (order.transfer_status.equals("1")) {
                            holder.distributeOther.setText("转单求助中");
                            holder.orderStatusText.setText("订单状态：转单求助中");
                            holder.distributeOther.setEnabled(false);
                            holder.distributeOther.setBackgroundResource(R.drawable.shape_grey_c2);
                        } else {
                            holder.distributeOther.setText("重新分配");
                            holder.distributeOther.setEnabled(true);
                            holder.distributeOther.setBackgroundResource(R.drawable.shape_green_c2);

                        }

                        holder.otherLayout.setVisibility(View.VISIBLE);


                        holder.typeOther.setText(order.errand_category_title);
                        holder.initTimeOther.setText(order.order_date);
                        holder.buyAddressOther.setText(order.address);
                        holder.totalPriceOther.setText(order.total_fee);
                        holder.nameOther.setText(order.customer_name);
                        holder.orderNoOther.setText(order.order_num);

                        if (order.individuation_fee.size() <= 0 && order.service_content.size() <= 0) {
                            holder.dashLine.setVisibility(View.GONE);
                        } else {
                            holder.specialLayout.removeAllViews();
                            for (OrderBean.SpecialService specialService : order.individuation_fee) {
                                View view = UIUtils.inflate(R.layout.item_special_service);
                                TextView tv_service_name = (TextView) view.findViewById(R.id.tv_service_name);
                                TextView tv_service_fee = (TextView) view.findViewById(R.id.tv_service_fee);
                                tv_service_name.setText(specialService.title + "：");
                                tv_service_fee.setText(specialService.value + "元");
                                holder.specialLayout.addView(view);
                            }

                            holder.selectionLayout.removeAllViews();
                            for (OrderBean.ServiceSelection serviceSelection : order.service_content) {
                                View view = UIUtils.inflate(R.layout.item_service_selction);
                                TextView tv_service_name = (TextView) view.findViewById(R.id.tv_name);
                                TextView tv_service_fee = (TextView) view.findViewById(R.id.tv_selection);
                                tv_service_name.setText(serviceSelection.title + "：");
                                tv_service_fee.setText(serviceSelection.value);
                                holder.selectionLayout.addView(view);
                            }
                            holder.dashLine.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // For buyLayout the transfer state writes to orderStatusBuy, the status
                        // view inside this layout.
                        holder.distributeBuy.setVisibility(View.VISIBLE);
                        holder.orderStatusBuy.setVisibility(View.VISIBLE);
                        holder.deliveryNameBuy.setText("配送骑手：" + order.courier_name);
                        holder.deliveryNameBuy.setVisibility(View.VISIBLE);
                        holder.distributeBuy.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(TongchengSearchResultActivity.this, ErrandDeliveryLocationActivity.class);
                                intent.putExtra("category_id", order.errand_category_id);
                                intent.putExtra("errand_order_id", order.errand_order_id);
                                intent.putExtra("isReDistribute", true);
                                intent.putExtra("courier_id", order.courier_id);
                                startActivityForResult(intent, 0);
                            }
                        });
                        if (order.transfer_status.equals("1")) {
                            holder.distributeBuy.setText("转单求助中");
                            holder.orderStatusBuy.setText("订单状态：转单求助中");
                            holder.distributeBuy.setEnabled(false);
                            holder.distributeBuy.setBackgroundResource(R.drawable.shape_grey_c2);
                        } else {
                            holder.distributeBuy.setText("重新分配");
                            holder.distributeBuy.setEnabled(true);
                            holder.distributeBuy.setBackgroundResource(R.drawable.shape_green_c2);

                        }
                        holder.buyLayout.setVisibility(View.VISIBLE);

                        holder.typeBuy.setText(order.errand_category_title);
                        holder.totalPriceBuy.setText(order.total_fee);
                        holder.initTimeBuy.setText(order.order_date);

                        switch (order.errand_category_type) {

                            case "1": {
                                holder.typeIcon.setImageResource(R.mipmap.icon_bang);
                                holder.shouIcon.setImageResource(R.mipmap.icon_shou);
                                holder.buyAddress.setText(order.shop_address);
                                holder.shouAddress.setText(order.address);
                            }
                            break;

                            case "2": {
                                holder.typeIcon.setImageResource(R.mipmap.icon_qu);
                                holder.shouIcon.setImageResource(R.mipmap.icon_song);
                                holder.buyAddress.setText(order.address);
                                holder.shouAddress.setText(order.shop_address);
                            }
                            break;

                            case "3":
                            case "6": {
                                holder.typeIcon.setImageResource(R.mipmap.icon_qu);
                                holder.shouIcon.setImageResource(R.mipmap.icon_song);
                                holder.buyAddress.setText(order.shop_address);
                                holder.shouAddress.setText(order.address);
                            }
                            break;
                        }
                        holder.distanceBuy.setText(order.distance);

                        holder.orderNoBuy.setText(order.order_num);
                        holder.initTimeBuy.setText(order.order_date);
                    }
                } else if (order.orderstatus.equals("7")||order.orderstatus.equals("8")) {
                    // Statuses "7" and "8" hide the delivery button on all three errand layouts.
                    // The queue and other layouts also reveal their completion-time row filled
                    // from complete_date.
                    holder.distributeBuy.setVisibility(View.GONE);
                    holder.distributeQue.setVisibility(View.GONE);
                    holder.distributeOther.setVisibility(View.GONE);
                    if (order.errand_category_type.equals("4")) {

                        holder.queLayout.setVisibility(View.VISIBLE);
                        holder.typeQue.setText(order.errand_category_title);
                        holder.totalPriceQue.setText(order.total_fee);

                        holder.queAddress.setText(order.address);
                        holder.serveTime.setText(order.delivery_time);
                        holder.totalTime.setText(order.service_duration);
                        holder.orderNoQue.setText(order.order_num);

                        holder.initTimeQue.setText(order.order_date);
                        // The completion-time row is shown only in this status branch. The earlier
                        // reset does not hide it, so a reused row keeps whatever visibility it had
                        // before.
                        holder.completeTimeQueLayout.setVisibility(View.VISIBLE);
                        holder.completeTimeQue.setText(order.complete_date);

                    } else if (order.errand_category_type.equals("5")) {

                        holder.otherLayout.setVisibility(View.VISIBLE);


                        holder.typeOther.setText(order.errand_category_title);
                        holder.initTimeOther.setText(order.order_date);
                        holder.buyAddressOther.setText(order.address);
                        holder.totalPriceOther.setText(order.total_fee);
                        holder.nameOther.setText(order.customer_name);
                        holder.orderNoOther.setText(order.order_num);
                        holder.completeTimeOtherLayout.setVisibility(View.VISIBLE);
                        holder.completeTimeOther.setText(order.complete_date);

                        if (order.individuation_fee.size() <= 0 && order.service_content.size() <= 0) {
                            holder.dashLine.setVisibility(View.GONE);
                        } else {
                            holder.specialLayout.removeAllViews();
                            for (OrderBean.SpecialService specialService : order.individuation_fee) {
                                View view = UIUtils.inflate(R.layout.item_special_service);
                                TextView tv_service_name = (TextView) view.findViewById(R.id.tv_service_name);
                                TextView tv_service_fee = (TextView) view.findViewById(R.id.tv_service_fee);
                                tv_service_name.setText(specialService.title + "：");
                                tv_service_fee.setText(specialService.value + "元");
                                holder.specialLayout.addView(view);
                            }

                            holder.selectionLayout.removeAllViews();
                            for (OrderBean.ServiceSelection serviceSelection : order.service_content) {
                                View view = UIUtils.inflate(R.layout.item_service_selction);
                                TextView tv_service_name = (TextView) view.findViewById(R.id.tv_name);
                                TextView tv_service_fee = (TextView) view.findViewById(R.id.tv_selection);
                                tv_service_name.setText(serviceSelection.title + "：");
                                tv_service_fee.setText(serviceSelection.value);
                                holder.selectionLayout.addView(view);
                            }
                            holder.dashLine.setVisibility(View.VISIBLE);
                        }
                    } else {

                        holder.buyLayout.setVisibility(View.VISIBLE);

                        holder.typeBuy.setText(order.errand_category_title);
                        holder.totalPriceBuy.setText(order.total_fee);
                        holder.initTimeBuy.setText(order.order_date);

                        switch (order.errand_category_type) {

                            case "1": {
                                holder.typeIcon.setImageResource(R.mipmap.icon_bang);
                                holder.shouIcon.setImageResource(R.mipmap.icon_shou);
                                holder.buyAddress.setText(order.shop_address);
                                holder.shouAddress.setText(order.address);
                            }
                            break;

                            case "2": {
                                holder.typeIcon.setImageResource(R.mipmap.icon_qu);
                                holder.shouIcon.setImageResource(R.mipmap.icon_song);
                                holder.buyAddress.setText(order.address);
                                holder.shouAddress.setText(order.shop_address);
                            }
                            break;

                            case "3":
                            case "6": {
                                holder.typeIcon.setImageResource(R.mipmap.icon_qu);
                                holder.shouIcon.setImageResource(R.mipmap.icon_song);
                                holder.buyAddress.setText(order.shop_address);
                                holder.shouAddress.setText(order.address);
                            }
                            break;
                        }
                        holder.distanceBuy.setText(order.distance);

                        holder.orderNoBuy.setText(order.order_num);
                        holder.initTimeBuy.setText(order.order_date);
                    }
                } else {
                    // Any other status hides the three errand delivery buttons and shows only the
                    // order's basic fields in the chosen layout.
                    holder.distributeBuy.setVisibility(View.GONE);
                    holder.distributeQue.setVisibility(View.GONE);
                    holder.distributeOther.setVisibility(View.GONE);
                    if (order.errand_category_type.equals("4")) {

                        holder.queLayout.setVisibility(View.VISIBLE);
                        holder.typeQue.setText(order.errand_category_title);
                        holder.totalPriceQue.setText(order.total_fee);

                        holder.queAddress.setText(order.address);
                        holder.serveTime.setText(order.delivery_time);
                        holder.totalTime.setText(order.service_duration);
                        holder.orderNoQue.setText(order.order_num);

                        holder.initTimeQue.setText(order.order_date);

                    } else if (order.errand_category_type.equals("5")) {

                        holder.otherLayout.setVisibility(View.VISIBLE);


                        holder.typeOther.setText(order.errand_category_title);
                        holder.initTimeOther.setText(order.order_date);
                        holder.buyAddressOther.setText(order.address);
                        holder.totalPriceOther.setText(order.total_fee);
                        holder.nameOther.setText(order.customer_name);
                        holder.orderNoOther.setText(order.order_num);

                        if (order.individuation_fee.size() <= 0 && order.service_content.size() <= 0) {
                            holder.dashLine.setVisibility(View.GONE);
                        } else {
                            holder.specialLayout.removeAllViews();
                            for (OrderBean.SpecialService specialService : order.individuation_fee) {
                                View view = UIUtils.inflate(R.layout.item_special_service);
                                TextView tv_service_name = (TextView) view.findViewById(R.id.tv_service_name);
                                TextView tv_service_fee = (TextView) view.findViewById(R.id.tv_service_fee);
                                tv_service_name.setText(specialService.title + "：");
                                tv_service_fee.setText(specialService.value + "元");
                                holder.specialLayout.addView(view);
                            }

                            holder.selectionLayout.removeAllViews();
                            for (OrderBean.ServiceSelection serviceSelection : order.service_content) {
                                View view = UIUtils.inflate(R.layout.item_service_selction);
                                TextView tv_service_name = (TextView) view.findViewById(R.id.tv_name);
                                TextView tv_service_fee = (TextView) view.findViewById(R.id.tv_selection);
                                tv_service_name.setText(serviceSelection.title + "：");
                                tv_service_fee.setText(serviceSelection.value);
                                holder.selectionLayout.addView(view);
                            }
                            holder.dashLine.setVisibility(View.VISIBLE);
                        }
                    } else {

                        holder.buyLayout.setVisibility(View.VISIBLE);

                        holder.typeBuy.setText(order.errand_category_title);
                        holder.totalPriceBuy.setText(order.total_fee);
                        holder.initTimeBuy.setText(order.order_date);

                        switch (order.errand_category_type) {

                            case "1": {
                                holder.typeIcon.setImageResource(R.mipmap.icon_bang);
                                holder.shouIcon.setImageResource(R.mipmap.icon_shou);
                                holder.buyAddress.setText(order.shop_address);
                                holder.shouAddress.setText(order.address);
                            }
                            break;

                            case "2": {
                                holder.typeIcon.setImageResource(R.mipmap.icon_qu);
                                holder.shouIcon.setImageResource(R.mipmap.icon_song);
                                holder.buyAddress.setText(order.address);
                                holder.shouAddress.setText(order.shop_address);
                            }
                            break;

                            case "3":
                            case "6": {
                                holder.typeIcon.setImageResource(R.mipmap.icon_qu);
                                holder.shouIcon.setImageResource(R.mipmap.icon_song);
                                holder.buyAddress.setText(order.shop_address);
                                holder.shouAddress.setText(order.address);
                            }
                            break;
                        }
                        holder.distanceBuy.setText(order.distance);

                        holder.orderNoBuy.setText(order.order_num);
                        holder.initTimeBuy.setText(order.order_date);
                    }
                }
            } else {
                // Non-errand orders use waimaiLayout. The rider name and status text start hidden,
                // the time line starts visible, and the serial number is shown as "#" followed by
                // restaurant_number.
                holder.waimaiLayout.setVisibility(View.VISIBLE);
                holder.orderStatusText.setVisibility(View.GONE);
                holder.deliveryName.setVisibility(View.GONE);
                holder.distribute.setVisibility(View.GONE);
                holder.time.setVisibility(View.VISIBLE);
                holder.serialNo.setText("#" + order.restaurant_number);

                // Status "3" shows the delivery button, whose click opens
                // TongDeliveyLoationActivity with isDestribute true and waits for a result.
                if (order.orderstatus.equals("3")) {
                    holder.distribute.setVisibility(View.VISIBLE);
                    ForegroundColorSpan blackSpan = new ForegroundColorSpan(Color.parseColor("#ff333333"));
                    ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#ffff0000"));
                    AbsoluteSizeSpan sizeSpan20 = new AbsoluteSizeSpan(20, true);
                    AbsoluteSizeSpan sizeSpan16 = new AbsoluteSizeSpan(16, true);

                    // The cash-on-delivery style icon appears only when charge_type is exactly
                    // "1". A null charge_type is safe here because the literal is the receiver of
                    // equals.
                    if ("1".equals(order.charge_type)) {
                        holder.huoIcon.setImageResource(R.mipmap.icon_huodaofukuan);
                        holder.huoIcon.setVisibility(View.VISIBLE);
                    } else {
                        holder.huoIcon.setVisibility(View.GONE);
                    }

                    // The logo checks run in order and use contains for "1" and "2" but equals for
                    // the rest. For example, from_type "21" matches the first branch because it
                    // contains "1". An empty or null from_type falls back to pingtai_logo.
                    if (!TextUtils.isEmpty(order.from_type)) {
                        if (order.from_type.contains("1")) {
                            //美团
                            holder.platformLogo.setImageResource(R.mipmap.logo_meituan_big_new);
                        } else if (order.from_type.contains("2")) {
                            //饿了么
                            holder.platformLogo.setImageResource(R.mipmap.logo_eleme_big_new);
                        } else if (order.from_type.equals("0")||order.from_type.equals("3")||order.from_type.equals("4")) {
                            holder.platformLogo.setImageResource(R.mipmap.pingtai_logo);
                        }else if (order.from_type.equals("8")) {
                            holder.platformLogo.setImageResource(R.mipmap.dy);
                        } else {
                            // An unmatched from_type hides the logo. None of the branches that set
                            // an image make it visible again, so a recycled row keeps this hidden
                            // state.
                            holder.platformLogo.setVisibility(View.GONE);
                        }
                    } else {
                        holder.platformLogo.setImageResource(R.mipmap.pingtai_logo);
                    }
                    if (!TextUtils.isEmpty(order.distance)) {
                        // Distances under 1 are shown in metres, truncated toward zero: "0.4567"
                        // becomes 456m. Values of 1 or more are shown in kilometres with one
                        // decimal: "12.34" becomes "12.3km" and "1" becomes "1.0km". An empty
                        // distance leaves the previous text in place.
                        if (Double.parseDouble(order.distance) < 1) {
                            int shopDistance = (int) (Double.parseDouble(order.distance) * 1000);
                            holder.distance.setText(shopDistance + "m");
                        } else {
                            DecimalFormat decimalFormat = new DecimalFormat("######0.0");
                            holder.distance.setText(decimalFormat.format(Double.parseDouble(order.distance)) + "km");
                        }
                    }
                    // UIUtils.GetDelieveyTime combines delivery_time and delay_time into display
                    // text. The result decides between the late format and the on-time format
                    // below.
                    String delivery_time = UIUtils.GetDelieveyTime(order.delivery_time,order.delay_time);
                    if (UIUtils.GetDelieveyTime(order.delivery_time,order.delay_time).contains("超时")) {
                        String moreTime = "超时 ";
                        // In the late case, the code treats the first two characters of the
                        // returned text as the "超时" prefix and rebuilds the string as "超时 " plus
                        // the rest. For example, "超时12" becomes "超时 12".
                        moreTime += delivery_time.substring(2, delivery_time.length());
                        SpannableString spannableString = new SpannableString(moreTime);
                        // The first three characters (the prefix and its space) are black and the
                        // remainder red, so the span boundary depends on that rebuilt
                        // three-character prefix.
                        spannableString.setSpan(blackSpan, 0, 3, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(redSpan, 3, spannableString.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
                        holder.time.setText(spannableString);
                    } else {
                        // The on-time text gets " 送达" appended. For example, "12:30" becomes
                        // "12:30 送达" with length 8: characters 0–5 are red and the last three,
                        // 5–8, are black.
                        delivery_time += " 送达";
                        SpannableString spannableString = new SpannableString(delivery_time);
                        spannableString.setSpan(redSpan, 0, delivery_time.length() - 3, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(blackSpan, delivery_time.length() - 3, spannableString.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
                        holder.time.setText(spannableString);
                    }
                    holder.quAddress.setText(order.shop_address);
                    holder.quName.setText(order.shop_name);

                    holder.songName.setText(order.customer_name);

                    // The customer line is the name and phone joined by a space. When
                    // customer_phone_ext is non-empty, "转" and the extension are appended. This
                    // setText replaces the name-only text set just before.
                    if (TextUtils.isEmpty(order.customer_phone_ext)) {
                        holder.songName.setText(order.customer_name + " " + order.customer_phone);
                    } else {
                        holder.songName.setText(order.customer_name + " " + order.customer_phone + "转" + order.customer_phone_ext);
                    }
                    holder.songAddress.setText(order.address);

                    // Coordinates and address are copied into final locals so the click listener
                    // opens navigation for this row's shop even after the view is reused.
                    final String shopLat = order.shop_receiver_lat;
                    final String shopLng = order.shop_receiver_lng;
                    final String shopAddress = order.shop_address;
                    // Both navigation icons pass their coordinates under the keys "customer_lat"
                    // and "customer_lng". The "mark" extra ("shop" or "customer") tells the two
                    // apart.
                    holder.quIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(TongchengSearchResultActivity.this, TNavigateActivity.class);
                            intent.putExtra("customer_lat", shopLat);
                            intent.putExtra("customer_lng", shopLng);
                            intent.putExtra("mark", "shop");
                            intent.putExtra("address", shopAddress);
                            startActivity(intent);
                        }
                    });
                    final String receiverLat = order.receiver_lat;
                    final String receiverLng = order.receiver_lng;
                    final String receiverAddress = order.address;
                    holder.songIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(TongchengSearchResultActivity.this, TNavigateActivity.class);
                            intent.putExtra("customer_lat", receiverLat);
                            intent.putExtra("customer_lng", receiverLng);
                            intent.putExtra("mark", "customer");
                            intent.putExtra("address", receiverAddress);
                            startActivity(intent);
                        }
                    });
                    holder.distribute.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // This is the first-assignment form: isDestribute is true and no
                            // courier_id is sent. The shop, order and shop coordinates identify
                            // the delivery.
                            Intent intent = new Intent(TongchengSearchResultActivity.this, TongDeliveyLoationActivity.class);
                            intent.putExtra("isDestribute", true);
                            intent.putExtra("shop_id", order.shop_id);
                            intent.putExtra("tc_shop_id", order.tc_shop_id);
                            intent.putExtra("orderId", order.id);
                            intent.putExtra("latitude", order.shop_receiver_lat);
                            intent.putExtra("longitude", order.shop_receiver_lng);
                            intent.putExtra("shop_name", order.shop_nickname);
                            startActivityForResult(intent, 0);
                        }
                    });
                    // The divider is shown for statuses that have a delivery button and hidden for
                    // the other statuses.
                    holder.divider.setVisibility(View.VISIBLE);
                }else if (order.orderstatus.equals("4") || order.orderstatus.equals("5") || order.orderstatus.equals("6")) {
                    // Statuses "4", "5" and "6" each set a fixed status label and show the courier
                    // name. The transfer check further down may overwrite that label.
                    holder.distribute.setVisibility(View.VISIBLE);
                    holder.orderStatusText.setVisibility(View.VISIBLE);
                    if (order.orderstatus.equals("4")) {
                        holder.orderStatusText.setText("订单状态：未到店");
                    } else if (order.orderstatus.equals("5")) {
                        holder.orderStatusText.setText("订单状态：已到店");
                    } else if (order.orderstatus.equals("6")) {
                        holder.orderStatusText.setText("订单状态：已取货");
                    }

                    holder.orderStatusText.setVisibility(View.VISIBLE);
                    holder.deliveryName.setText("配送骑手：" + order.courier_name);
                    holder.deliveryName.setVisibility(View.VISIBLE);
                    if ("1".equals(order.charge_type)) {
                        holder.huoIcon.setImageResource(R.mipmap.icon_huodaofukuan);
                        holder.huoIcon.setVisibility(View.VISIBLE);
                    } else {
                        holder.huoIcon.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(order.from_type)) {
                        if (order.from_type.contains("1")) {
                            //美团
                            holder.platformLogo.setImageResource(R.mipmap.logo_meituan_big_new);
                        } else if (order.from_type.contains("2")) {
                            //饿了么
                            holder.platformLogo.setImageResource(R.mipmap.logo_eleme_big_new);
                        } else if (order.from_type.equals("0")||order.from_type.equals("3")||order.from_type.equals("4")) {
                            holder.platformLogo.setImageResource(R.mipmap.pingtai_logo);

                        } else {
                            holder.platformLogo.setVisibility(View.GONE);
                        }
                    } else {
                        holder.platformLogo.setImageResource(R.mipmap.pingtai_logo);
                    }
                    if (!TextUtils.isEmpty(order.distance)) {
                        if (Double.parseDouble(order.distance) < 1) {
                            int shopDistance = (int) (Double.parseDouble(order.distance) * 1000);
                            holder.distance.setText(shopDistance + "m");
                        } else {
                            DecimalFormat decimalFormat = new DecimalFormat("######0.0");
                            holder.distance.setText(decimalFormat.format(Double.parseDouble(order.distance)) + "km");
                        }
                    }


                    // Same late or on-time formatting as status "3". Afterwards the base text
                    // colour is also set from the same "超时" test.
                    String delivery_time = UIUtils.GetDelieveyTime(order.delivery_time,order.delay_time);
                    ForegroundColorSpan blackSpan = new ForegroundColorSpan(Color.parseColor("#ff333333"));
                    ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#ffff0000"));
                    AbsoluteSizeSpan sizeSpan20 = new AbsoluteSizeSpan(20, true);
                    AbsoluteSizeSpan sizeSpan16 = new AbsoluteSizeSpan(16, true);
                    if (UIUtils.GetDelieveyTime(order.delivery_time,order.delay_time).contains("超时")) {
                        String moreTime = "超时 ";
                        moreTime += delivery_time.substring(2, delivery_time.length());
                        SpannableString spannableString = new SpannableString(moreTime);
                        spannableString.setSpan(blackSpan, 0, 3, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(redSpan, 3, spannableString.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
                        holder.time.setText(spannableString);
                    } else {
                        delivery_time += " 送达";
                        SpannableString spannableString = new SpannableString(delivery_time);
                        spannableString.setSpan(redSpan, 0, delivery_time.length() - 3, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(blackSpan, delivery_time.length() - 3, spannableString.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
                        holder.time.setText(spannableString);
                    }

                    // 0xFFFF7133 is used for late rows and 0xFF333333 otherwise. These are ARGB
                    // integers passed directly to setTextColor.
                    if (UIUtils.GetDelieveyTime(order.delivery_time,order.delay_time).contains("超时")) {
                        holder.time.setTextColor(0xFFFF7133);//文字颜色
                    } else {
                        holder.time.setTextColor(0xFF333333);//文字颜色
                    }
                    holder.quAddress.setText(order.shop_address);
                    holder.quName.setText(order.shop_name);

                    holder.songName.setText(order.customer_name);

                    if (TextUtils.isEmpty(order.customer_phone_ext)) {
                        holder.songName.setText(order.customer_name + " " + order.customer_phone);
                    } else {
                        holder.songName.setText(order.customer_name + " " + order.customer_phone + "转" + order.customer_phone_ext);
                    }
                    holder.songAddress.setText(order.address);

                    final String shopLat = order.shop_receiver_lat;
                    final String shopLng = order.shop_receiver_lng;
                    final String shopAddress = order.shop_address;
                    holder.quIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(TongchengSearchResultActivity.this, TNavigateActivity.class);
                            intent.putExtra("customer_lat", shopLat);
                            intent.putExtra("customer_lng", shopLng);
                            intent.putExtra("mark", "shop");
                            intent.putExtra("address", shopAddress);
                            startActivity(intent);
                        }
                    });
                    final String receiverLat = order.receiver_lat;
                    final String receiverLng = order.receiver_lng;
                    final String receiverAddress = order.address;
                    holder.songIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(TongchengSearchResultActivity.this, TNavigateActivity.class);
                            intent.putExtra("customer_lat", receiverLat);
                            intent.putExtra("customer_lng", receiverLng);
                            intent.putExtra("mark", "customer");
                            intent.putExtra("address", receiverAddress);
                            startActivity(intent);
                        }
                    });
                    // This click sends isDestribute false plus the current courier_id, and starts
                    // the screen without waiting for a result, unlike the status "3" button.
                    holder.distribute.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(TongchengSearchResultActivity.this, TongDeliveyLoationActivity.class);
                            intent.putExtra("isDestribute", false);
                            intent.putExtra("courier_id", order.courier_id);
                            intent.putExtra("shop_id", order.shop_id);
                            intent.putExtra("tc_shop_id", order.tc_shop_id);
                            intent.putExtra("orderId", order.id);
                            intent.putExtra("latitude", order.shop_receiver_lat);
                            intent.putExtra("longitude", order.shop_receiver_lng);
                            intent.putExtra("shop_name", order.shop_nickname);
                            startActivity(intent);
                        }
                    });

                    // Runs after the status label was set, so a row with transfer_status "1" shows
                    // the transfer label instead of the status label, and its button is disabled
                    // and grey.
                    if (order.transfer_status.equals("1")) {
                        holder.distribute.setText("转单求助中");
                        holder.orderStatusText.setText("订单状态：转单求助中");
                        holder.distribute.setEnabled(false);
                        holder.distribute.setBackgroundResource(R.drawable.shape_grey_c2);
                    } else {

                        holder.distribute.setText("重新分配");
                        holder.distribute.setEnabled(true);
                        holder.distribute.setBackgroundResource(R.drawable.shape_green_c2);
                    }


                    holder.divider.setVisibility(View.VISIBLE);
                }else if (order.orderstatus.equals("7")||order.orderstatus.equals("8")) {
                    // Statuses "7" and "8" format the time with UIUtils.GetCompTime, which also
                    // takes complete_date. The delivery button and divider are hidden at the end
                    // of the branch.
                    ForegroundColorSpan blackSpan = new ForegroundColorSpan(Color.parseColor("#ff333333"));
                    ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#ffff0000"));
                    AbsoluteSizeSpan sizeSpan20 = new AbsoluteSizeSpan(20, true);
                    AbsoluteSizeSpan sizeSpan16 = new AbsoluteSizeSpan(16, true);

                    if ("1".equals(order.charge_type)) {
                        holder.huoIcon.setImageResource(R.mipmap.icon_huodaofukuan);
                        holder.huoIcon.setVisibility(View.VISIBLE);
                    } else {
                        holder.huoIcon.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(order.from_type)) {
                        if (order.from_type.contains("1")) {
                            //美团
                            holder.platformLogo.setImageResource(R.mipmap.logo_meituan_big_new);
                        } else if (order.from_type.contains("2")) {
                            //饿了么
                            holder.platformLogo.setImageResource(R.mipmap.logo_eleme_big_new);
                        } else if (order.from_type.equals("0")||order.from_type.equals("3")||order.from_type.equals("4")) {
                            holder.platformLogo.setImageResource(R.mipmap.pingtai_logo);

                        } else {
                            holder.platformLogo.setVisibility(View.GONE);
                        }
                    } else {
                        holder.platformLogo.setImageResource(R.mipmap.pingtai_logo);
                    }

                    if (!TextUtils.isEmpty(order.distance)) {
                        if (Double.parseDouble(order.distance) < 1) {
                            int shopDistance = (int) (Double.parseDouble(order.distance) * 1000);
                            holder.distance.setText(shopDistance + "m");
                        } else {
                            DecimalFormat decimalFormat = new DecimalFormat("######0.0");
                            holder.distance.setText(decimalFormat.format(Double.parseDouble(order.distance)) + "km");
                        }
                    }
                    // As above, a text containing "超时" is rebuilt with a black three-character
                    // prefix and a red remainder.
                    String delivery_time = UIUtils.GetCompTime(order.delivery_time, order.complete_date,order.delay_time);
                    if (UIUtils.GetCompTime(order.delivery_time, order.complete_date,order.delay_time).contains("超时")) {
                        String moreTime = "超时 ";
                        moreTime += delivery_time.substring(2, delivery_time.length());
                        SpannableString spannableString = new SpannableString(moreTime);
                        spannableString.setSpan(blackSpan, 0, 3, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(redSpan, 3, spannableString.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
                        holder.time.setText(spannableString);
                    } else {

                        // Any result without "超时" is replaced by the fixed four-character text
                        // "提前送达", all black, so the computed time is not shown.
                        delivery_time = "提前送达";
                        SpannableString spannableString = new SpannableString(delivery_time);
                        spannableString.setSpan(blackSpan, 0, 4, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
                        holder.time.setText(spannableString);
                    }
                    holder.quAddress.setText(order.shop_address);
                    holder.quName.setText(order.shop_name);

                    holder.songName.setText(order.customer_name);

                    if (TextUtils.isEmpty(order.customer_phone_ext)) {
                        holder.songName.setText(order.customer_name + " " + order.customer_phone);
                    } else {
                        holder.songName.setText(order.customer_name + " " + order.customer_phone + "转" + order.customer_phone_ext);
                    }
                    holder.songAddress.setText(order.address);

                    final String shopLat = order.shop_receiver_lat;
                    final String shopLng = order.shop_receiver_lng;
                    final String shopAddress = order.shop_address;
                    holder.quIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(TongchengSearchResultActivity.this, TNavigateActivity.class);
                            intent.putExtra("customer_lat", shopLat);
                            intent.putExtra("customer_lng", shopLng);
                            intent.putExtra("mark", "shop");
                            intent.putExtra("address", shopAddress);
                            startActivity(intent);
                        }
                    });
                    final String receiverLat = order.receiver_lat;
                    final String receiverLng = order.receiver_lng;
                    final String receiverAddress = order.address;
                    holder.songIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(TongchengSearchResultActivity.this, TNavigateActivity.class);
                            intent.putExtra("customer_lat", receiverLat);
                            intent.putExtra("customer_lng", receiverLng);
                            intent.putExtra("mark", "customer");
                            intent.putExtra("address", receiverAddress);
                            startActivity(intent);
                        }
                    });
                    holder.distribute.setVisibility(View.GONE);
                    holder.divider.setVisibility(View.GONE);
                } else {
                    // Statuses outside 3–8 show the addresses, customer line and logo but hide the
                    // time line, the delivery button and the divider.
                    if ("1".equals(order.charge_type)) {
                        holder.huoIcon.setImageResource(R.mipmap.icon_huodaofukuan);
                        holder.huoIcon.setVisibility(View.VISIBLE);
                    } else {
                        holder.huoIcon.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(order.from_type)) {
                        if (order.from_type.contains("1")) {
                            //美团
                            holder.platformLogo.setImageResource(R.mipmap.logo_meituan_big_new);
                        } else if (order.from_type.contains("2")) {
                            //饿了么
                            holder.platformLogo.setImageResource(R.mipmap.logo_eleme_big_new);
                        } else if (order.from_type.equals("0")||order.from_type.equals("3")||order.from_type.equals("4")) {
                            holder.platformLogo.setImageResource(R.mipmap.pingtai_logo);

                        } else {
                            holder.platformLogo.setVisibility(View.GONE);
                        }
                    } else {
                        holder.platformLogo.setImageResource(R.mipmap.pingtai_logo);
                    }

                    if (!TextUtils.isEmpty(order.distance)) {
                        if (Double.parseDouble(order.distance) < 1) {
                            int shopDistance = (int) (Double.parseDouble(order.distance) * 1000);
                            holder.distance.setText(shopDistance + "m");
                        } else {
                            DecimalFormat decimalFormat = new DecimalFormat("######0.0");
                            holder.distance.setText(decimalFormat.format(Double.parseDouble(order.distance)) + "km");
                        }
                    }
                    // The time line is hidden only in this branch. The start of the waimai branch
                    // sets it visible again for the next order bound to this view.
                    holder.time.setVisibility(View.GONE);
                    holder.quAddress.setText(order.shop_address);
                    holder.quName.setText(order.shop_name);

                    holder.songName.setText(order.customer_name);

                    if (TextUtils.isEmpty(order.customer_phone_ext)) {
                        holder.songName.setText(order.customer_name + " " + order.customer_phone);
                    } else {
                        holder.songName.setText(order.customer_name + " " + order.customer_phone + "转" + order.customer_phone_ext);
                    }
                    holder.songAddress.setText(order.address);

                    final String shopLat = order.shop_receiver_lat;
                    final String shopLng = order.shop_receiver_lng;
                    final String shopAddress = order.shop_address;
                    holder.quIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(TongchengSearchResultActivity.this, TNavigateActivity.class);
                            intent.putExtra("customer_lat", shopLat);
                            intent.putExtra("customer_lng", shopLng);
                            intent.putExtra("mark", "shop");
                            intent.putExtra("address", shopAddress);
                            startActivity(intent);
                        }
                    });
                    final String receiverLat = order.receiver_lat;
                    final String receiverLng = order.receiver_lng;
                    final String receiverAddress = order.address;
                    holder.songIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(TongchengSearchResultActivity.this, TNavigateActivity.class);
                            intent.putExtra("customer_lat", receiverLat);
                            intent.putExtra("customer_lng", receiverLng);
                            intent.putExtra("mark", "customer");
                            intent.putExtra("address", receiverAddress);
                            startActivity(intent);
                        }
                    });
                    holder.distribute.setVisibility(View.GONE);
                    holder.divider.setVisibility(View.GONE);
                }

            }

            // Returns the inflated or recycled row, now showing exactly one of the four
            // sub-layouts.
            return convertView;
        }
    }

    /**
     * View holder kept in each row's tag. It holds the views of all four sub-layouts so getView
     * can switch between them without new lookups.
     */
    public class MyHolder {
        public TextView time;
        public TextView distance;
        public TextView distribute;
        public TextView serialNo;
        public ImageView platformLogo;
        public TextView quName;
        public ImageView quIcon;
        public TextView quAddress;
        public TextView songName;
        public TextView songPhone;
        public ImageView songIcon;
        public TextView songAddress;
        public ImageView huoIcon;
        public View divider;
        //订单状态或者配送骑手的TextView
        public TextView orderStatusText;
        public TextView deliveryName;
        /**
         * Root of the non-errand layout. The fields before it belong to that layout, and it is the
         * layout shown when create_type is not "10".
         */
        public LinearLayout waimaiLayout;
        public TextView orderStatusBuy;
        public TextView deliveryNameBuy;
        public TextView orderStatusOther;
        public TextView deliveryNameOther;
        public TextView orderStatusQue;
        public TextView deliveryNameQue;

        /**
         * Delivery buttons of the three errand layouts. The "3" to "6" status branches show them
         * and the "7"/"8" and default branches hide them.
         */
        public TextView distributeBuy;
        public TextView distributeQue;
        public TextView distributeOther;

        /**
         * Roots of the three errand layouts, chosen by errand_category_type: queLayout for "4",
         * otherLayout for "5" and buyLayout for the rest.
         */
        public LinearLayout buyLayout;
        public LinearLayout queLayout;
        public LinearLayout otherLayout;

        /**
         * Views of buyLayout. typeIcon and shouIcon change with errand_category_type, and the two
         * address fields swap for category "2".
         */
        public TextView typeBuy;
        public TextView totalPriceBuy;
        public TextView initTimeBuy;
        public ImageView typeIcon;
        public ImageView shouIcon;
        public TextView buyAddress;
        public TextView distanceBuy;
        public TextView shouAddress;
        public TextView orderNoBuy;
        public TextView completeTimeBuy;
        public LinearLayout completeTimeBuyLayout;

        /**
         * Views of queLayout, filled for errand category "4" with the address, delivery time,
         * service duration and order number.
         */
        public TextView typeQue;
        public TextView totalPriceQue;
        public TextView queAddress;
        public TextView serveTime;
        public TextView totalTime;
        public TextView orderNoQue;
        public TextView initTimeQue;

        /**
         * Completion-time views of queLayout. Only the status "7"/"8" branch fills and shows them.
         */
        public TextView completeTimeQue;
        public LinearLayout completeTimeQueLayout;
        public TextView typeOther;
        public TextView totalPriceOther;
        public TextView initTimeOther;
        public TextView buyAddressOther;
        public TextView nameOther;
        public TextView orderNoOther;
        /**
         * Separator inside otherLayout, shown only when the order has individuation_fee or
         * service_content entries.
         */
        public DashView dashLine;

        public TextView completeTimeOther;
        public LinearLayout completeTimeOtherLayout;
        /**
         * Containers for the dynamically inflated service rows. getView empties both before
         * binding so rows from a reused view do not pile up.
         */
        public LinearLayout selectionLayout;
        public LinearLayout specialLayout;
    }
}
