/*
 * Lists order counts per day for the range and shop passed in through the intent, one page per
 * request, with pages taken to hold 20 rows. initView reads the login and the three extras, then
 * loads page 1. Pull-to-refresh clears the list and reloads page 1, while load-more asks for the
 * page after those already held. StatisticsResultHandler appends each page to orderInfoList, the
 * same list the adapter shows, and onFinish stops both spinners.
 */
package com.velnora.lewaimai.shop.mine.statistics;

import android.content.SharedPreferences;
import android.os.Handler;
import android.widget.TextView;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.http.SendRequestToServicer;
import com.velnora.lewaimai.shop.http.StatisticsResultResponse;
import com.velnora.lewaimai.shop.javabean.StatisticsResultRequest;
import com.velnora.lewaimai.shop.listener.NavigationOptionListener;
import com.velnora.lewaimai.shop.utils.XListView.XListView;
import com.velnora.lewaimai.shop.utils.XListView.XListView.IXListViewListener;
import com.velnora.lewaimai.shop.widget.Navigation;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import android.content.Context;
import android.os.Message;
import com.google.gson.Gson;
import com.velnora.lewaimai.shop.base.BaseHandler;
import org.json.JSONObject;

/**
 *
 * 订单统计结果显示页面
 *
 */
public class StatisticsResultActivity extends BaseActivity implements  NavigationOptionListener, IXListViewListener {

    private String startTime;
    private String stopTime;
    private String shopInfo;

    XListView orderListView;
    TextView totalText;
    private Handler handler = new StatisticsResultHandler(this, this);
    StatisticsResultResponse.StatisticsResult orderResult;
    StatisticsResultAdapter orderAdapter;
    int pageIndex;
    List<StatisticsResultResponse.StatisticsResult.StatisticsInfo> orderInfoList;
    Date lastUpdate;
    int pageCount;
    private SharedPreferences preferences;
    private String username;
    private String password;


    @Override
    protected void initView() {
        // The list is created before any request, so the handler can always append to it and
        // onRefresh can clear it; the adapter later wraps this same instance.
        orderInfoList = new ArrayList<StatisticsResultResponse.StatisticsResult.StatisticsInfo>();
        preferences = BaseApplication.getPreferences();
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");
        startTime = getIntent().getStringExtra("order_start_time");
        stopTime = getIntent().getStringExtra("order_stop_time");
        shopInfo = getIntent().getStringExtra("shop_info");


        setContentView(R.layout.activity_statistics_result_list);
        orderListView = (XListView) findViewById(R.id.xlv_statistics_result);
        totalText = (TextView) findViewById(R.id.tv_total);
        final Navigation navigation = (Navigation) findViewById(R.id.navigation);
        navigation.setNavigationOptionListener(this);
        navigation.setMenuVisible(false);
        navigation.setTitle("订单统计");

        loadPage("1");
        setupListView();


    }

    public void setupListView() {
        orderListView.setXListViewListener(this);

    }
    private void loadPage(String pageIndex) {
        // Page numbers are 1-based strings; every page uses request code 1 and the same filters
        // read in initView.
        SendRequestToServicer.sendRequest(new StatisticsResultRequest(username, password,shopInfo,startTime,stopTime,pageIndex), HttpUrl.ordercount, handler, 1);
    }


    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onMenuClick() {

    }

    @Override
    public void onTitleClick() {

    }

    @Override
    public void onRefresh() {
        // Clearing the list and notifying the adapter first empties the rows at once, so page 1 is
        // not appended after stale rows.
        orderInfoList.clear();
        if (orderAdapter != null) {
            orderAdapter.notifyDataSetChanged();
        }
        pageIndex = 0;
        loadPage("1");
    }

    @Override
    public void onLoadMore() {

            // Rounds the row count up to whole pages of 20, then asks for the next page. Example:
            // 40 rows give 2 pages, because 40/20.0 is not above 2, so page 3 is loaded. With 45
            // rows, 2.25 is above 2, so the count rounds up to 3 and page 4 is loaded.
            pageCount = orderInfoList.size() / 20;
            if (orderInfoList.size() / 20.0 > pageCount) {
                ++pageCount;
            }
            loadPage((pageCount + 1) + "");

    }

    /**
     * A page of the order counts (what 1): the total, and the days added to the list.
     */
    class StatisticsResultHandler extends BaseHandler {
        StatisticsResultHandler(Context context, StatisticsResultActivity activity) {
            super(context);
        }

        @Override
        public void onSuccess(JSONObject json, int what) {
            if (what == 1) {
                orderResult = new Gson().fromJson(json.toString(), StatisticsResultResponse.class).data;
                totalText.setText(orderResult.total);
                // Pages are appended, not replaced, so rows build up until onRefresh clears them;
                // the adapter is created on the first reply and only notified after that.
                orderInfoList.addAll(orderResult.content);
                if (orderAdapter == null) {
                    orderAdapter = new StatisticsResultAdapter(StatisticsResultActivity.this, orderInfoList);
                    orderListView.setAdapter(orderAdapter);
                } else {
                    orderAdapter.notifyDataSetChanged();
                }
                // A page with fewer than 20 rows is treated as the last one and switches load-more
                // off; a full page leaves it on.
                orderListView.setPullLoadEnable(orderResult.content.size() >= 20);
            }
        }

        @Override
        public void onFinish(Message msg) {
            // Both spinners are stopped because the handler does not track whether a refresh or a
            // load-more started the request; the refresh time is then stamped.
            lastUpdate = new Date();
            orderListView.stopRefresh();
            orderListView.stopLoadMore();
            orderListView.setRefreshTime(lastUpdate);
        }
    }
}
