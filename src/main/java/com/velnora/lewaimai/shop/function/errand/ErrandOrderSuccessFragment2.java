/*
 * Lists errand orders in a pull-to-refresh view with OrderSuccessedAdapter. Orders are fetched
 * page by page from HttpUrl.geterrandorderopenlistUrl with "3" as the fourth request argument.
 * Pull-down and the tab becoming visible go to refreshFirstPage, and pull-up goes to loadNextPage;
 * both send the stored credentials through loadPage. The callback replaces or extends orders,
 * moves page forward when rows arrive, and updates emptyText. A row tap opens
 * BangErrandOrderDetailActivity with that order's id.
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
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 抢单  跑腿成功的
 *
 */

public class ErrandOrderSuccessFragment2 extends BaseFragment implements AdapterView.OnItemClickListener {

    /**
     * Shared with the adapter created in createFragmentView. It is edited in place and then
     * followed by notifyDataSetChanged, so the reference must stay the same.
     */
    private ArrayList<ErrandOrderInfoResponse.ErrandOrderInfo> orders = new ArrayList<>();
    private String username;
    private String password;
    /**
     * Turned off by the first loadPage call. loadIfVisible requires it, so view creation triggers
     * a load no more than once.
     */
    private boolean firstLoad = true;
    private View rootView;
    /**
     * Next page number to fetch. It is reset to 1 on refresh and raised by one after a reply with
     * rows. For example, refresh gives page 1 and rows, the counter becomes 2, and pull-up then
     * asks for 2. A reply without rows keeps it, so the same page is asked for again.
     */
    private int page = 1;
    private static final int MODE_REFRESH = 0;
    private static final int MODE_LOAD_MORE = 1;
    /**
     * Static and therefore shared by all instances of this class. It is set right before each
     * request and decides in the callback whether orders is cleared.
     */
    private static int loadMode = MODE_REFRESH;
    private PullToRefreshListView listView;
    private OrderSuccessedAdapter adapter;
    TextView emptyText;
    private static final int MARK_ERRAND_LIST = 3;
    /**
     * True once the list views exist. refreshFirstPage ignores calls before that because loadPage
     * touches emptyText.
     */
    private boolean viewReady = false;
    private SharedPreferences prefs;
    int selectedIndex = 0;
    private String openListSetting;

    public ErrandOrderSuccessFragment2() {
    }
    private BaseCallBack callback = new BaseCallBack() {

        Gson gson = new Gson();

        @Override
        public void onRequestComplete() {
            // Stops the pull indicator in both modes, provided the list view exists.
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
                    // A refresh wipes the old rows only after its reply has arrived, so a failed
                    // refresh leaves them in place.
                    if (loadMode == MODE_REFRESH) {
                        orders.clear();
                    }
                    ErrandOrderInfoResponse errandOrderInfoResponse = gson.fromJson(jsonObj.toString(), ErrandOrderInfoResponse.class);
                    if (errandOrderInfoResponse.data.rows.size() > 0) {
                        page++;
                    }
                    // Rows are appended in the order the server sends them; the reply must carry
                    // data.rows.
                    orders.addAll(errandOrderInfoResponse.data.rows);
                    // Only an entirely empty list shows the no-data text, since emptyText is the
                    // list's empty view.
                    if (orders.size() == 0) {
                        emptyText.setText("暂无更多数据");
                    }
                    adapter.notifyDataSetChanged();
                    break;
            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // Forwards the failure body to ActivityUtils.processingAccountFreeze and keeps the
            // loaded rows.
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
            // A credential error opens LoginActivity from the host context.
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
     * Loads page 1 when the tab is visible, the view is ready and nothing has been requested yet.
     * It catches a tab shown before its view existed.
     */
    private void loadIfVisible() {
        if (getUserVisibleHint() && viewReady && firstLoad) {
            refreshFirstPage();
        }
    }

    @Override
    public void initFragmentData() {
        // Empty strings are used when a credential is missing. loadPage sends both with every
        // request, so they must be read first.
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
        listView.setEmptyView(emptyText);
        adapter = new OrderSuccessedAdapter(orders, getContext());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        // BOTH turns on pull-down refresh and pull-up paging. The proxy calls with (false, true)
        // set the bottom indicator's labels, and those with (true, false) set the top indicator's.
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
        // Must precede loadIfVisible so that refreshFirstPage accepts the initial load.
        viewReady = true;
        loadIfVisible();

        return rootView;
    }

    private void loadPage(String page, String httpUrl) {
        if (firstLoad) {
            firstLoad = false;
        }
        // The empty view shows this text while the request runs. The callback changes it to the
        // no-data text if nothing arrives.
        emptyText.setText("加载数据...");
        HashMap<String, String> map = ErrandOrderRequest.errandOrderRequest(username, password, httpUrl, "3", page, "20");
        // Asynchronous; the reply reaches callback, which reads loadMode, so loadMode is set
        // before this runs.
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, httpUrl, callback, MARK_ERRAND_LIST, hostContext);
    }



    public String currentTimeText() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(new Date(System.currentTimeMillis()));
    }

    public void loadNextPage() {
        loadMode = MODE_LOAD_MORE;
        // Sends the counter as it stands, one past the last page that returned rows.
        loadPage(page + "", HttpUrl.geterrandorderopenlistUrl);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is treated as a row before the data, so position n opens orders index n-1.
        // Taps outside 1..orders.size() are ignored.
        if (position > 0 && position <= orders.size()) {
            Intent intent = new Intent(hostContext, BangErrandOrderDetailActivity.class);
            intent.putExtra("errand_order_id", orders.get(position - 1).order_id);
            hostContext.startActivity(intent);
        }

    }

    /**
     * Ignored until viewReady is set. Otherwise it resets page to 1 and marks a refresh so the
     * reply replaces orders.
     */
    public void refreshFirstPage() {
        if (viewReady) {
            page = 1;
            loadMode = MODE_REFRESH;
            loadPage("1", HttpUrl.geterrandorderopenlistUrl);
        }
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Page 1 is reloaded on every change to visible, not only the first.
        if(isVisibleToUser){
            refreshFirstPage();
        }
    }
}
