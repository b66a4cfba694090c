/*
 * Shows the dine-in orders that match search criteria held in static fields, and pages through
 * them in a pull-to-refresh list. initData loads the stored credentials, builds the order list and
 * its adapter, and starts a refresh. Pulling down restarts from page 1; pulling up asks for the
 * next page. Both gestures set loadMode and go through searchOrders, which sends one request whose
 * reply reaches handler under request code 3. The handler parses the rows, clears the list first
 * on a refresh, appends the new rows, advances pageIndex and redraws; tapping a row opens the
 * order detail screen, and leaving via back blanks the criteria.
 */
package com.velnora.lewaimai.shop.function.tangshi;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tencent.bugly.crashreport.CrashReport;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.listener.NavigationOptionListener;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseHandler;
import com.velnora.lewaimai.shop.base.BaseListAdapter;
import com.velnora.lewaimai.shop.bean.eat_in.GetTangshiOrderResponse;
import com.velnora.lewaimai.shop.bean.eat_in.SearchOrderRequest;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.HttpRequester;
import com.velnora.lewaimai.shop.widget.LoadingDialog;
import com.velnora.lewaimai.shop.widget.Navigation;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * 搜索结果界面
 */
public class EatInSearchResultActivity extends BaseActivity implements AdapterView.OnItemClickListener, NavigationOptionListener {

    /**
     * Search criteria, public and static so they outlive any single instance. searchOrders passes
     * them to SearchOrderRequest for every page, and the back paths overwrite them with empty
     * strings.
     */
    public static String searchTableName;
    public static String searchTableNumber;
    public static String searchOrderNumber;
    public static String searchPhone;
    public static String searchPayType;
    public static String searchStartDate;
    public static String searchEndDate;

    /**
     * 0 marks the pending request as a refresh and 1 as a load-more. The handler reads it when the
     * reply arrives, so it must be set before searchOrders is called. Being static, one value is
     * shared by all instances of this class.
     */
    private static int loadMode = 0;
    private SharedPreferences preferences;
    private String username;
    private String password;
    private PullToRefreshListView listView;
    private List<GetTangshiOrderResponse.TangshiOrder> orders;
    private SearchResultAdapter adapter;
    private LinearLayout emptyTipLayout;
    private LoadingDialog loadingDialog;
    /**
     * True until the first searchOrders call, which is the only one that shows the loading dialog.
     */
    private boolean firstLoad = true;
    /**
     * Next page to request, starting at 1. It advances only after a reply with at least one row,
     * so after an empty page a further pull-up asks for the same page again.
     */
    private int pageIndex = 1;

    @Override
    public void initView() {
        setContentView(R.layout.activity_eat_in_search_result);
        listView = (PullToRefreshListView) findViewById(R.id.lv_search_result);
        emptyTipLayout = (LinearLayout) findViewById(R.id.ll_tip);
        Navigation navigation = (Navigation) findViewById(R.id.navigation_eat_in_search_result);
        navigation.setNavigationOptionListener(this);
        navigation.setTitle("搜索结果");
        navigation.setRightButtonVisible(false);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        // BOTH enables the pull-down and pull-up gestures. The proxies below label the footer
        // (false, true) and the header (true, false) separately.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
        listView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        listView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");
        listView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
        listView.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
        listView.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");
        // OnRefreshListener2 routes the two gestures separately: pull-down restarts from page 1,
        // and pull-up fetches pageIndex.
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                refreshOrders();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadMoreOrders();
            }
        });
    }

    /**
     * 查询搜索结果
     *
     * @param pageIndex 页码
     */
    public void searchOrders(String pageIndex) {
        // Only the very first request shows a blocking dialog; later ones rely on the list's own
        // refresh indicator. Each handler callback except onRequestFinish dismisses the dialog if
        // it is still showing.
        if (firstLoad) {
            loadingDialog = new LoadingDialog(this, R.style.transparentDialog2, "正在加载数据，请稍等……");
            loadingDialog.show();
            firstLoad = false;
        }
        // Request code 3 is the value the handler's onRequestSuccess switches on. The page number
        // is sent as a string together with the static criteria, and table number comes before
        // table name in the argument order.
        HttpRequester.sendRequest(SearchOrderRequest.searchOrderRequest(username, password, HttpUrl.searchorderUrl,
                searchTableNumber, searchTableName, searchOrderNumber, searchPhone, searchPayType, searchStartDate, searchEndDate, pageIndex),
                HttpUrl.searchorderUrl, handler, 3, this);
    }

    @Override
    public void initData() {
        // Missing credentials default to empty strings and are sent as such.
        preferences = BaseApplication.getPreferences();
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");
        orders = new ArrayList<>();
        // The adapter is built over the same orders list that the handler clears and refills, so
        // notifyDataSetChanged is enough to redraw it.
        adapter = new SearchResultAdapter(orders);
        // Starts the first page load as soon as the data is initialised.
        refreshOrders();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initOther() {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 刷新订单列表
     */
    public void refreshOrders() {
        // Refresh mode plus page 1 means the reply replaces the list. For example, after two
        // loaded pages pageIndex is 3. Pulling down resets it to 1, the reply clears orders, and
        // if that reply has rows pageIndex becomes 2.
        loadMode = 0;
        pageIndex = 1;
        searchOrders(pageIndex + "");
    }

    /**
     * 加载更多订单
     */
    public void loadMoreOrders() {
        // Keeps pageIndex as advanced by the last non-empty reply, so this reply is appended to
        // the existing rows.
        loadMode = 1;
        searchOrders(pageIndex + "");
    }

    @Override
    public void onBackClick() {
        // The criteria are static, so without this they would remain set after this activity
        // finishes.
        searchTableName = "";
        searchTableNumber = "";
        searchOrderNumber = "";
        searchPhone = "";
        searchPayType = "";
        searchStartDate = "";
        searchEndDate = "";
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // Only the first, non-repeated back press is handled here: the criteria shown are blanked,
        // the screen finishes and the event is consumed. Repeats and other keys go to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            searchTableName = "";
            searchTableNumber = "";
            searchOrderNumber = "";
            searchPhone = "";
            searchPayType = "";
            searchStartDate = "";
            finish();
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions are offset by one from orders: position 0 is not an order, so position 1
        // opens orders[0]. Anything outside 1..size is ignored.
        if (position > 0 && position <= orders.size()) {
            Intent intent = new Intent(this, EatInOrderDetailActivity.class);
            // The detail screen receives the order id under the key eat_in_orderId.
            intent.putExtra("eat_in_orderId", orders.get(position - 1).id);
            startActivity(intent);
        }
    }

    /**
     * Receives the replies to requests sent by searchOrders. The fail, error, login-expired and
     * exception paths each dismiss the loading dialog if it is still up.
     */
    private Handler handler = new BaseHandler(this) {


        @Override
        public void onRequestSuccess(JSONObject jsonObject, int requestcode) {
            switch (requestcode) {
                case 3: {
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    // In refresh mode the old rows are dropped before the new page is appended;
                    // load-more keeps them.
                    switch (loadMode) {
                        case 0:
                            orders.clear();
                            break;
                    }
                    Gson gson = new Gson();
                    // The JSON reply is turned back into a string and mapped by Gson, and the rows
                    // are read from data.rows.
                    GetTangshiOrderResponse response = gson.fromJson(jsonObject.toString(), GetTangshiOrderResponse.class);
                    // Advancing only on a non-empty page keeps pageIndex from moving past the end
                    // of the results.
                    if (response.data.rows.size() > 0) {
                        pageIndex++;
                    }
                    orders.addAll(response.data.rows);
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        }

        @Override
        public void onRequestFail(JSONObject jsonObject, int requestcode) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }

        @Override
        public void onRequestFinish(Message msg) {
            // Both modes end the same way: after the base handling, the spinner of the pull
            // gesture is stopped, guarded against a null listView.
            super.onRequestFinish(msg);
            switch (loadMode) {
                case 0:
                    if (listView != null) {
                        listView.onRefreshComplete();
                    }
                    break;
                case 1:
                    if (listView != null) {
                        listView.onRefreshComplete();
                    }
                    break;
            }
        }

        @Override
        public void onRequestError(Message msg) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }

        @Override
        public void onLoginExpired(JSONObject jsonObject, int requestcode) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // The base expiry handling runs after the dialog is closed, and then the login screen
            // is opened.
            super.onLoginExpired(jsonObject, requestcode);
            startActivity(new Intent(EatInSearchResultActivity.this, LoginActivity.class));
        }

        @Override
        public void onException(Message msg, Exception e) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // Reports the exception to Bugly with context attached: the request URL from the
            // message bundle, the raw message object and the stored username. Any failure while
            // reporting is swallowed, so it cannot raise a second exception here.
            try {
                Bundle data = msg.getData();
                CrashReport.putUserData(EatInSearchResultActivity.this, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(EatInSearchResultActivity.this, "url", data.getString("url"));
                CrashReport.putUserData(EatInSearchResultActivity.this, "content", msg.obj + "");
                CrashReport.putUserData(EatInSearchResultActivity.this, "username", BaseApplication.getPreferences().getString("username", ""));
                CrashReport.postCatchedException(e);
            } catch (Exception ee) {

            }
        }
    };

    /**
     * 搜索结果列表适配器
     */
    public class SearchResultAdapter extends BaseListAdapter {
        /**
         * The order being bound by the current getView call; each call overwrites it.
         */
        private GetTangshiOrderResponse.TangshiOrder currentOrder;

        public SearchResultAdapter(Collection<?> models) {
            super(models);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SearchResultViewHolder holder;
            // Reads the row straight from the activity's orders list.
            currentOrder = orders.get(position);
            // Row views are recycled. A new row is inflated and its child views are cached in a
            // holder tag once; later calls reuse that holder.
            if (convertView == null) {
                convertView = View.inflate(EatInSearchResultActivity.this, R.layout.item_eat_in_order_list, null);
                holder = new SearchResultViewHolder();
                holder.heightTestLayout = (LinearLayout) convertView.findViewById(R.id.ll_add_height_test);
                holder.hourText = (TextView) convertView.findViewById(R.id.tv_order_hour);
                holder.todayText = (TextView) convertView.findViewById(R.id.tv_today);
                holder.dateText = (TextView) convertView.findViewById(R.id.tv_date);
                holder.deskNameText = (TextView) convertView.findViewById(R.id.tv_desk_name);
                holder.deskNumText = (TextView) convertView.findViewById(R.id.tv_desk_num);
                holder.customNumText = (TextView) convertView.findViewById(R.id.tv_custom_num);
                holder.orderIdText = (TextView) convertView.findViewById(R.id.tv_order_id);
                holder.orderTypeText = (TextView) convertView.findViewById(R.id.tv_order_type);
                convertView.setTag(holder);
            } else {
                holder = (SearchResultViewHolder) convertView.getTag();
            }
            // Visibility is set both ways because recycled rows keep their previous state. Only
            // the first row gets the extra-height layout.
            if (position == 0) {
                holder.heightTestLayout.setVisibility(View.VISIBLE);
            } else {
                holder.heightTestLayout.setVisibility(View.GONE);
            }

            // init_date must be a date and a colon-separated time joined by a space; otherwise
            // indexing the split result throws. For example, a time part of 12:30:45 is shown as
            // 12:30, and the date part is kept for the today check.
            String date = currentOrder.init_date.split(" ")[0];
            String time = currentOrder.init_date.split(" ")[1];
            String hour = time.split(":")[0];
            String minute = time.split(":")[1];
            holder.hourText.setText(hour + ":" + minute);
            holder.dateText.setText(date);
            // Compares the date part with today's date taken from currentTime. On a match the
            // today label replaces the date, and both views are set explicitly because rows are
            // recycled.
            if (currentTime().split(" ")[0].equals(date)) {
                holder.dateText.setVisibility(View.GONE);
                holder.todayText.setVisibility(View.VISIBLE);
            } else {
                holder.dateText.setVisibility(View.VISIBLE);
                holder.todayText.setVisibility(View.GONE);
            }
            holder.deskNameText.setText(currentOrder.table_name + " :");
            holder.deskNumText.setText(currentOrder.table_value);
            holder.customNumText.setText(currentOrder.tangshi_renshu);
            holder.orderIdText.setText("订单号：" + currentOrder.order_num);
            holder.orderTypeText.setText(currentOrder.pay_type);
            return convertView;
        }
    }

    /**
     * Caches a row's child views so getView does not look them up again on recycled rows.
     */
    public class SearchResultViewHolder {
        public LinearLayout heightTestLayout;//增加高度的布局，仅首项显示
        public TextView hourText;
        public TextView todayText;
        public TextView dateText;
        public TextView deskNameText;
        public TextView deskNumText;
        public TextView customNumText;
        public TextView orderIdText;
        public TextView orderTypeText;
    }

    /**
     * 获取当前时间
     */
    public String currentTime() {
        // getView compares only the part before the space with an order's date, so this date
        // layout has to match the one used in init_date.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat.format(new Date(System.currentTimeMillis()));
    }


}
