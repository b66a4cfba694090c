/*
 * Shows a pull-to-refresh list of errand orders, loaded page by page from
 * HttpUrl.geterrandorderopenlistUrl, but only while the is_errandorder_openlist preference is not
 * "false". createFragmentView builds the list and wires its pull handlers. Pulling down or the tab
 * becoming visible calls refreshFirstPage, and pulling up calls loadNextPage; both send the
 * request through loadPage with the stored credentials. The shared callback then clears or appends
 * to orders, advances page and notifies the adapter, while emptyText shows the loading or no-data
 * state. Tapping a row opens BangErrandOrderDetailActivity with that order's id.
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
 * 抢单  跑腿失败的
 *
 */

public class ErrandOrderFailedFragment2 extends BaseFragment implements AdapterView.OnItemClickListener {

    /**
     * Backing list given to the adapter in createFragmentView. The callback changes it in place
     * and then notifies the adapter, so the field must keep pointing at this same list.
     */
    private ArrayList<ErrandOrderInfoResponse.ErrandOrderInfo> orders = new ArrayList<>();
    private String username;
    private String password;
    /**
     * Cleared only when loadPage actually sends a request; the permission-denied branch leaves it
     * true. loadIfVisible checks it so view creation starts no more than the first load.
     */
    private boolean firstLoad = true;
    private View rootView;
    /**
     * Next page number to request. It starts at 1, refreshFirstPage resets it to 1, and each
     * successful response that returned rows raises it by one. For example, a refresh fetches page
     * 1 and gets rows, page becomes 2, and the next pull-up asks for 2. An empty page leaves it
     * unchanged, so pulling up again repeats that page.
     */
    private int page = 1;
    private static final int MODE_REFRESH = 0;
    private static final int MODE_LOAD_MORE = 1;
    /**
     * Static, so every instance of this class shares one value. It is set just before each request
     * and read by the callback to decide between replacing and appending.
     */
    private static int loadMode = MODE_REFRESH;
    private PullToRefreshListView listView;
    private OrderToRobbedAdapter adapter;
    TextView emptyText;
    private static final int MARK_ERRAND_LIST = 3;
    /**
     * Becomes true once the list views exist. refreshFirstPage checks it because loadPage writes
     * to emptyText and listView.
     */
    private boolean viewReady = false;
    private SharedPreferences prefs;
    int selectedIndex = 0;
    private String openListSetting;

    public ErrandOrderFailedFragment2() {
    }
    /**
     * The one callback for the list request; loadPage tags each request with MARK_ERRAND_LIST.
     */
    private BaseCallBack callback = new BaseCallBack() {

        Gson gson = new Gson();

        @Override
        public void onRequestComplete() {
            // Both modes only stop the pull indicator. The null check covers a response that
            // arrives while listView is unset.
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
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {
                case MARK_ERRAND_LIST:
                    // A refresh replaces the list only when its response arrives. Old rows stay
                    // visible during the request, and a failed refresh keeps them.
                    if (loadMode == MODE_REFRESH) {
                        orders.clear();
                    }
                    // Expects data.rows in the response; the rows are appended in the order the
                    // server sends them.
                    ErrandOrderInfoResponse errandOrderInfoResponse = gson.fromJson(jsonObj.toString(), ErrandOrderInfoResponse.class);
                    if (errandOrderInfoResponse.data.rows.size() > 0) {
                        page++;
                    }
                    orders.addAll(errandOrderInfoResponse.data.rows);
                    // The no-data text can appear only when nothing is loaded at all, because
                    // emptyText is the list's empty view.
                    if (orders.size() == 0) {
                        emptyText.setText("暂无更多数据");
                    }
                    adapter.notifyDataSetChanged();
                    break;
            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // Passes the failure body to ActivityUtils.processingAccountFreeze, and the list keeps
            // whatever it already held.
            ActivityUtils.processingAccountFreeze(hostContext, jsonObj);
            if (orders.size() == 0) {
                emptyText.setText("暂无更多数据");
            }
        }

        @Override
        public void requstJsonError(Object jsonString, int mark, Exception error) {
            if (orders.size() == 0) {
                emptyText.setText("暂无更多数据");
            }
        }

        @Override
        public void requestPassWordError(int mark) {
            // A credential error opens the login screen from this fragment's host context.
            startActivity(new Intent(hostContext, LoginActivity.class));
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {
            if (orders.size() == 0) {
                emptyText.setText("暂无更多数据");
            }
        }
    };


    /**
     * Loads page 1 only when the tab is visible, the view is built, and no request has gone out
     * yet. createFragmentView calls it so that a tab already visible when created fills itself.
     */
    private void loadIfVisible() {
        if (getUserVisibleHint() && viewReady && firstLoad) {
            refreshFirstPage();
        }
    }

    @Override
    public void initFragmentData() {
        // Missing values default to empty strings. loadPage sends username and password with every
        // request, so they must be read before the first load.
        prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        openListSetting = prefs.getString("is_errandorder_openlist", "");
    }

    @Override
    public View createFragmentView() {
        rootView = View.inflate(hostContext, R.layout.xlistview, null);
        listView = (PullToRefreshListView) rootView.findViewById(R.id.myxlistview);
        emptyText = (TextView) rootView.findViewById(R.id.tv_empty);
        // The list shows emptyText only while the adapter has no rows, so both its loading text
        // and its no-data text appear only on an empty list.
        listView.setEmptyView(emptyText);
        adapter = new OrderToRobbedAdapter(orders, getContext());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        // BOTH enables pull-down (refreshFirstPage) and pull-up (loadNextPage). The proxy calls
        // with (false, true) label the bottom pull-up indicator, and those with (true, false)
        // label the top one.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.getLoadingLayoutProxy(false, true)
                .setPullLabel("上拉加载...");
        listView.getLoadingLayoutProxy(false, true)
                .setRefreshingLabel("正在加载...");
        listView.getLoadingLayoutProxy(false, true)
                .setReleaseLabel("松开加载更多...");
        listView.getLoadingLayoutProxy(true, false)
                .setPullLabel("下拉刷新...");
        listView.getLoadingLayoutProxy(true, false)
                .setRefreshingLabel("正在刷新...");
        listView.getLoadingLayoutProxy(true, false)
                .setReleaseLabel("松开刷新...");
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
        // Must be set before loadIfVisible runs; otherwise refreshFirstPage would drop the initial
        // load.
        viewReady = true;
        loadIfVisible();

        return rootView;
    }

    private void loadPage(String page, String httpUrl) {
        // Reads the preference again on each call. Any value except "false", including a missing
        // one, lets the request go out.
        if (!BaseApplication.getSharedPrefs().getString("is_errandorder_openlist", "").equals("false")) {
            if (firstLoad) {
                firstLoad = false;
            }
            emptyText.setText("加载数据...");
            // The fourth argument is "4" here, where the two sibling fragments pass "2" and "3";
            // the URL is the same in all three.
            HashMap<String, String> map = ErrandOrderRequest.errandOrderRequest(username, password, httpUrl, "4", page, "20");
            // The request is asynchronous and its results reach callback, which reads loadMode.
            // Callers must therefore set loadMode before calling loadPage.
            OkhttpUtils.getInstance().excuteOnUiThread(10, map, httpUrl, callback, MARK_ERRAND_LIST, hostContext);
        } else {
            // No request is sent, so no callback will stop the pull indicator; it is stopped
            // directly here.
            UIUtils.showToastSafe("没有查看跑腿失败订单的权限");
            listView.onRefreshComplete();
        }
    }



    public String currentTimeText() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(new Date(System.currentTimeMillis()));
    }

    public void loadNextPage() {
        loadMode = MODE_LOAD_MORE;
        // Sends the current counter, which already points one past the last page that returned
        // rows.
        loadPage(page + "", HttpUrl.geterrandorderopenlistUrl);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The code treats position 0 as a row ahead of the data, so position 1 maps to orders
        // index 0. Taps outside 1..orders.size() are ignored.
        if (position > 0 && position <= orders.size()) {
            Intent intent = new Intent(hostContext, BangErrandOrderDetailActivity.class);
            intent.putExtra("errand_order_id", orders.get(position - 1).order_id);
            hostContext.startActivity(intent);
        }

    }

    /**
     * Resets page to 1 and marks the load as a refresh, so the callback replaces orders instead of
     * appending to them.
     */
    public void refreshFirstPage() {
        // Ignored until the view exists. A tab shown before creation loads once its view is built.
        if (viewReady) {
            page = 1;
            loadMode = MODE_REFRESH;
            loadPage("1", HttpUrl.geterrandorderopenlistUrl);
        }
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads page 1 each time the tab becomes visible, not only the first time. Hiding the
        // tab triggers nothing.
        if(isVisibleToUser){
            refreshFirstPage();
        }
    }
}
