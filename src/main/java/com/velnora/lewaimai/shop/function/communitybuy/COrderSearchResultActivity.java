/*
 * Shows paged community-buy order search results and lets the user pull to refresh or to load
 * more. The filters arrive through the public static fields, which the search screen writes and
 * which are reset to empty strings when this screen is left with back. initData builds the list
 * and adapter and triggers the first refresh. Pull gestures call onRefresh or onLoadMore, and both
 * feed loadOrders. requestCallback then merges the response into orderList according to the shared
 * loadMode and advances page.
 */
package com.velnora.lewaimai.shop.function.communitybuy;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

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
import com.velnora.lewaimai.shop.bean.cbuy.COrderData;
import com.velnora.lewaimai.shop.bean.cbuy.GetCOrderSearchResponse;
import com.velnora.lewaimai.shop.bean.takeout.OrderSearchRequest;
import com.velnora.lewaimai.shop.function.communitybuy.adapter.COrderAdapter;
import com.velnora.lewaimai.shop.function.communitybuy.adapter.OnItemInfoClick;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;
import com.velnora.lewaimai.shop.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class COrderSearchResultActivity extends BaseActivity implements AdapterView.OnItemClickListener {


    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.ll_tip)
    LinearLayout mLlTip;
    @BindView(R.id.lv_search_result)
    PullToRefreshListView lv_search_result;

    /**
     * Filter values set by COrderSearchActivity before this screen starts. loadOrders sends all
     * six with every page request.
     */
    public static String orderNo;
    public static String customId;
    public static String customerName;
    public static String phoneNum;
    public static String startTime;
    public static String stopTime;
    private String username;
    private String password;
    private SharedPreferences prefs;
    private List<COrderData> orderList;
    private COrderAdapter orderAdapter;
    /**
     * Static, so every instance shares the mode. requestCallback reads it to decide whether to
     * replace the list or append to it.
     */
    private static int loadMode;
    /**
     * Only the first request of this instance shows the loading dialog. Later pulls rely on the
     * list's own indicator.
     */
    private boolean firstLoad = true;
    /**
     * Next page to request. It starts at 1 and advances only after a non-empty page arrives.
     */
    private int page = 1;
    private static final int MODE_REFRESH = 0;
    private LoadingDialog loadingDialog;
    private static final int MODE_LOAD_MORE = 1;
    private static final int REQUEST_ORDER_SEARCH = 3;

    @Override
    public void initData() {
        prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");

        orderList = new ArrayList<>();
        orderAdapter = new COrderAdapter(orderList, COrderSearchResultActivity.this, new OnItemInfoClick() {
            @Override
            public void onItemClick(int position) {

            }
        });
        // Creates orderAdapter, which initView hands to the list, and sends the page 1 request.
        onRefresh();
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_corder_search_result);
        ButterKnife.bind(this);
        mToolbar.setTitleText("搜索结果");
        mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {

            @Override
            public void onBackClick() {
                customId = "";
                orderNo = "";
                customerName = "";
                phoneNum = "";
                startTime = "";
                stopTime = "";
                finish();
            }

            @Override
            public void onMenuClick() {
            }
        });

        // orderAdapter must already exist, so initData has to run before this line.
        lv_search_result.setAdapter(orderAdapter);
        lv_search_result.setOnItemClickListener(this);
        // BOTH enables pull-down refresh and pull-up loading. The (false, true) proxies set the
        // pull-up labels, and the (true, false) proxies set the pull-down labels.
        lv_search_result.setMode(PullToRefreshBase.Mode.BOTH);
        lv_search_result.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载..."); // 上拉加载的标签
        lv_search_result.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载..."); // 正在加载时显示的标签
        lv_search_result.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多..."); // 放开加载的标签
        // 下拉刷新属性设置
        lv_search_result.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
        lv_search_result.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
        lv_search_result.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");

        lv_search_result.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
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

    private BaseCallBack requestCallback = new BaseCallBack() {
        Gson gson = new Gson();

        @Override
        public void onRequestComplete() {
            // Both modes end the pull indicator the same way, guarded by a null check on the list
            // view field.
            switch (loadMode) {
                case MODE_REFRESH:
                    if (lv_search_result != null)
                        lv_search_result.onRefreshComplete();
                    break;
                case MODE_LOAD_MORE:
                    if (lv_search_result != null)
                        lv_search_result.onRefreshComplete();
                    break;

            }
        }

        @Override
        public void onRequestError(Call call, int mark, Exception exception) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }

        @Override
        public void requstJsonError(Object result, int mark, Exception e) {

        }

        @Override
        public void requestFailed(JSONObject result, int mark) {

            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // After the dialog is dismissed, the failure body is passed to
            // ActivityUtils.processingAccountFreeze.
            ActivityUtils.processingAccountFreeze(COrderSearchResultActivity.this, result);

        }

        @Override
        public void requestPassWordError(int mark) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // A password error sends the user to LoginActivity.
            Intent intent = new Intent(
                    COrderSearchResultActivity.this,
                    LoginActivity.class);
            startActivity(intent);
        }

        @Override
        public void requestSuccess(JSONObject result, int mark) {

            switch (mark) {
                case REQUEST_ORDER_SEARCH:
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    // Refresh empties the list before adding, and load-more appends. For example,
                    // if page 1 returns 10 orders, page becomes 2 and the next pull-up requests
                    // page 2. If page 2 returns none, page stays 2 and the next pull-up asks for
                    // page 2 again.
                    if (loadMode == MODE_REFRESH) {
                        orderList.clear();
                    }
                    GetCOrderSearchResponse response = gson.fromJson(result.toString(), GetCOrderSearchResponse.class);

                    if (response.data.datas.size() > 0) {
                        page++;
                    }
                    orderList.addAll(response.data.datas);
                    orderAdapter.notifyDataSetChanged();

                break;
            default:
                break;
        }

        }

    };

    /**
     * Sets the mode and resets page to 1 before requesting, so the callback replaces the list.
     */
    public void onRefresh() {
        loadMode = MODE_REFRESH;
        page = 1;
        loadOrders(page + "");
    }

    /**
     * Requests the current page without changing it; requestSuccess increments it.
     */
    public void onLoadMore() {
        loadMode = MODE_LOAD_MORE;
        loadOrders(page + "");
    }

    @Override
    public void onClick(View v) {
    }

    private void loadOrders(String pageNum) {
        if (firstLoad) {
            loadingDialog = new LoadingDialog(this, R.style.transparentDialog2, "正在加载数据，请稍等...");
            loadingDialog.show();
            firstLoad = false;
        }

        String c_order_search_url = HttpUrl.c_order_search;
        HashMap<String, String> c_order_map = OrderSearchRequest.cordersearchRequest(username, password, c_order_search_url, orderNo, customId, customerName, phoneNum, startTime, stopTime, pageNum);
        // REQUEST_ORDER_SEARCH is passed as the mark that requestSuccess switches on.
        OkhttpUtils.getInstance().excuteOnUiThread(10, c_order_map, c_order_search_url, requestCallback, REQUEST_ORDER_SEARCH, COrderSearchResultActivity.this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position > 0) {
            orderList.size();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Handles only the first back press, not auto-repeats. Like the toolbar back button, it
        // clears the shared filters before finishing.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            customId = "";
            orderNo = "";
            customerName = "";
            phoneNum = "";
            startTime = "";
            stopTime = "";
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
