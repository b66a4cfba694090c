/*
 * Shows a paged, pull-to-refresh list of errand orders that are open to grab, and opens an order's
 * detail screen when a row is tapped. Pulling down reloads page 1, and pulling up requests the
 * next page. Both go through loadOrders, whose single shared callback clears or appends to the
 * orders list that backs the adapter. The first load is triggered by the fragment becoming visible
 * or resuming, but only after the view exists. A later load happens on visibility when a stored
 * refresh flag is set or the list is empty.
 */
package com.velnora.lewaimai.shop.function.errand;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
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
import com.velnora.lewaimai.shop.bean.ErrandOrderRequest;
import com.velnora.lewaimai.shop.bean.errand.ErrandOrderInfoResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 跑腿待抢
 */
public class ErrandOrderToRobbedFragment2 extends BaseFragment implements
        AdapterView.OnItemClickListener {


    private View rootView;
    private PullToRefreshListView listView;
    private OrderToRobbedAdapter adapter;
    private ArrayList<ErrandOrderInfoResponse.ErrandOrderInfo> orders = new ArrayList<>();
    /**
     * Static, so every instance of this fragment shares it; it is set just before each request and
     * read when the response arrives to decide between replacing and appending.
     */
    private static int loadMode;
    /**
     * Cleared by loadOrders once a load is allowed, after which loadIfVisible no longer refreshes
     * automatically.
     */
    private boolean firstLoad = true;
    /**
     * Next page to request: refresh resets it to 1, and each non-empty response advances it. After
     * page 1 returns 20 rows it becomes 2, so a pull-up asks for page 2; an empty page leaves it
     * unchanged, so the next pull-up retries the same page.
     */
    private int currentPage = 1;
    private static final int MODE_REFRESH = 0;
    private static final int MODE_LOAD_MORE = 1;
    private String username;
    private String password;
    private static final int REQUEST_ERRAND_ORDERS = 3;
    TextView emptyText;

    private String openListSetting;

    private SharedPreferences preferences;

    /**
     * Set only at the end of createFragmentView; refresh does nothing before then, because
     * loadOrders writes to emptyText and listView.
     */
    private boolean viewCreated = false;
    private BaseCallBack callback = new BaseCallBack() {

        Gson gson = new Gson();

        @Override
        public void onRequestComplete() {
            // Both modes only stop the pull indicator; the null check covers a response arriving
            // when no view has been built.
            switch (loadMode) {
                case MODE_LOAD_MORE:
                    if (listView != null) {
                        listView.onRefreshComplete();
                    }
                    break;
                case MODE_REFRESH:
                    if (listView != null) {
                        listView.onRefreshComplete();
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {
            // With no rows, the empty view would otherwise keep showing the loading text set in
            // loadOrders.
            if (orders.size() == 0) {
                emptyText.setText("暂无更多数据");
            }

        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            ActivityUtils.processingAccountFreeze(hostContext, jsonObj);
            if (orders.size() == 0) {
                emptyText.setText("暂无更多数据");
            }
        }

        @Override
        public void requestPassWordError(int mark) {
            // A rejected password sends the user to the login screen.
            startActivity(new Intent(hostContext, LoginActivity.class));
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {
                case REQUEST_ERRAND_ORDERS:
                    // A refresh replaces the list, while load-more appends to it.
                    if (loadMode == MODE_REFRESH) {
                        orders.clear();
                    }
                    ErrandOrderInfoResponse errandOrderInfoResponse = gson.fromJson(jsonObj.toString(), ErrandOrderInfoResponse.class);
                    // The page counter advances only when rows came back.
                    if (errandOrderInfoResponse.data.rows.size() > 0) {
                        currentPage++;
                    }
                    orders.addAll(errandOrderInfoResponse.data.rows);


                    if (orders.size() == 0) {
                        emptyText.setText("暂无更多数据");
                    }
                    // orders is the list handed to the adapter at creation, so notifying makes it
                    // redraw the changed contents.
                    adapter.notifyDataSetChanged();
                    break;


                default:
                    break;
            }
        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {
            if (orders.size() == 0) {
                emptyText.setText("暂无更多数据");
            }
        }
    };

    @Override
    public void initFragmentData() {
        // Credentials are read once here and sent with every request.
        preferences = BaseApplication.getSharedPrefs();
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");

        openListSetting = preferences.getString("is_errandorder_openlist", "");
    }

    @Override
    public View createFragmentView() {
        rootView = View.inflate(hostContext, R.layout.xlistview, null);
        listView = (PullToRefreshListView) rootView.findViewById(R.id.myxlistview);

        emptyText = (TextView) rootView.findViewById(R.id.tv_empty);
        listView.setEmptyView(emptyText);
        adapter = new OrderToRobbedAdapter(orders,getContext());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        // Both pull directions are enabled: the (false, true) proxy labels the bottom pull-up
        // loader and the (true, false) proxy labels the top pull-down loader.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");// 刚下拉时，显示的提示
        // 默认文本
        listView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");// 刷新时
        listView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");// 下来达到一定距离时，显示的提示
        // 默认文本
        listView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");// 刚下拉时，显示的提示
        // 默认文本
        listView.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");// 刷新时
        listView.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");// 下来达到一定距离时，显示的提示
        // 默认文本
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadMore();
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                refresh();
            }

        });
        viewCreated = true;
        return rootView;
    }

    public String getCurrentTime() {
        // Formats the current local time with a 24-hour clock.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");// 初始化Formatter的转换格式。
        return formatter.format(new Date(System.currentTimeMillis()));
    }

    public void loadMore() {
        loadMode = MODE_LOAD_MORE;
        // Requests the page after the last non-empty one.
        loadOrders(currentPage + "", HttpUrl.geterrandorderopenlistUrl);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is treated as a header row, so position 1 maps to orders index 0; positions
        // past the last order are ignored.
        if (position > 0 && position <= orders.size()) {
            Intent intent = new Intent(hostContext, BangErrandOrderDetailActivity.class);
            intent.putExtra("errand_order_id", orders.get(position - 1).order_id);
            hostContext.startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadIfVisible();
    }

    private void loadIfVisible() {
        // Loads only when the page is visible, its views exist, and no load has been started yet.
        if (getUserVisibleHint() && viewCreated && firstLoad) {
            refresh();
        }
    }

    public void refresh() {
        if (viewCreated) {
            currentPage = 1;
            loadMode = MODE_REFRESH;
            loadOrders("1", HttpUrl.geterrandorderopenlistUrl);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            loadIfVisible();
            // Once the first load is done, becoming visible refreshes when the stored flag is set,
            // clearing the flag first so it fires once, or when the list is still empty.
            if (!firstLoad) {
                boolean refresh = preferences.getBoolean("errandorderRBrefresh", false);
                if (refresh) {
                    preferences.edit().putBoolean("errandorderRBrefresh", false).apply();
                    refresh();
                } else if (orders.size() == 0) {
                    refresh();
                }

            }
        }


    }

    private void loadOrders(String page, String url) {
        // The permission is read fresh on each call; any value other than "false", including a
        // missing key that gives "", allows loading.
        if (!BaseApplication.getSharedPrefs().getString("is_errandorder_openlist", "").equals("false")) {
            if (firstLoad) {
                firstLoad = false;
            }
            emptyText.setText("加载数据...");
            // Requests 20 orders per page for the given page number.
            HashMap<String, String> param = ErrandOrderRequest.errandOrderRequest(username, password, url, "1", page, "20");
            // The REQUEST_ERRAND_ORDERS mark is what routes a success to the handling branch in
            // requestSuccess.
            OkhttpUtils.getInstance().excuteOnUiThread(10, param, url, callback, REQUEST_ERRAND_ORDERS, hostContext);
        } else {
            UIUtils.showToastSafe("没有查看跑腿待抢订单的权限");
            // No request is sent in this branch, so the pull indicator is stopped here instead of
            // in onRequestComplete.
            listView.onRefreshComplete();
        }
    }
}
