/*
 * Shows the orders matching the criteria that OrderSearchActivity stores in this class's static
 * fields, in a pull-to-refresh list. requestPage sends those criteria, the stored credentials and
 * a page number with request code 1 to a SearchResultHandler built with this activity.
 * refreshAdapter binds the results list to an adapter on first use and afterwards only notifies
 * it, then stops both list indicators. Leaving by the back control or the back key clears most
 * criteria before finishing.
 */
package com.velnora.lewaimai.shop.order.search;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.http.OrderSearchResponse.orderSearchInfo;
import com.velnora.lewaimai.shop.http.SendRequestToServicer;
import com.velnora.lewaimai.shop.javabean.SearchOrderRequst;
import com.velnora.lewaimai.shop.listener.NavigationOptionListener;
import com.velnora.lewaimai.shop.order.OrderDetailActivity;
import com.velnora.lewaimai.shop.utils.XListView.XListView;
import com.velnora.lewaimai.shop.utils.XListView.XListView.IXListViewListener;
import com.velnora.lewaimai.shop.widget.Navigation;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SearchResultActivity extends BaseActivity implements AdapterView.OnItemClickListener, NavigationOptionListener, IXListViewListener {
    /**
     * Written by OrderSearchActivity before it starts this screen and read by every request; being
     * static they outlive this activity.
     */
    public static String customId, orderNo, phone, customerName, deliverymanId, startTime, stopTime, shopId, moneyStart, moneyEnd;
    List<orderSearchInfo> results;
    private ResultAdapter adapter;
    ArrayList<orderSearchInfo> orderList;
    Date lastRefreshTime;
    /**
     * Set true for pull-to-refresh and false for the first load and for load-more.
     */
    Boolean isRefresh;
    XListView listView;
    int currentPage;
    private SharedPreferences prefs;
    //用户名，密码
    private String username;
    private String password;
    private Handler handler = new SearchResultHandler(this, this);

    /**
     * The page number is sent as a string; the reply comes back through handler, not as a return
     * value.
     */
    public void requestPage(String page) {
        SendRequestToServicer.sendRequest(
                new SearchOrderRequst(username, password, customId, orderNo, customerName, phone,
                        deliverymanId, startTime, stopTime, shopId, page, moneyStart, moneyEnd),
                HttpUrl.getOrderSearch, handler, 1);
    }

    public void initListView() {
        listView.setXListViewListener(this);
    }

    public void initNavigation() {
        Navigation titleBackbtn = (Navigation) findViewById(R.id.navigation_result);
        titleBackbtn.setNavigationOptionListener(this);
        titleBackbtn.setTitle("搜索结果");
        titleBackbtn.setMenuVisible(false);
    }

    public void refreshAdapter() {
        if (adapter == null) {
            adapter = new ResultAdapter(SearchResultActivity.this, results);
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        listView.setOnItemClickListener(SearchResultActivity.this);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日    HH:mm:ss");
        lastRefreshTime = new Date(System.currentTimeMillis());
        listView.setRefreshTime(lastRefreshTime);
        listView.stopRefresh();
        listView.stopLoadMore();
    }

    @Override
    public void onBackClick() {
        // Clears eight criteria; moneyStart and moneyEnd are not cleared here.
        customId = "";
        orderNo = "";
        customerName = "";
        phone = "";
        deliverymanId = "";
        startTime = "";
        stopTime = "";
        shopId = "";
        finish();
    }

    @Override
    public void onTitleClick() {

    }

    @Override
    @SuppressLint("InlinedApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = BaseApplication.getPreferences();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");

        setContentView(R.layout.activity_search_result);
        listView = (XListView) findViewById(R.id.lv_search_result);
        results = new ArrayList<>();
        initNavigation();
        currentPage = 1;
        isRefresh = false;
        requestPage("1");
        initListView();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position counts the XListView header row, so subtracting 1 gives the index into
        // results.
        OrderDetailActivity.orderId = results.get(position - 1).id;
        startActivity(new Intent(this, OrderDetailActivity.class));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event is handled here, repeats fall through to the default
        // handling; it clears the same fields as onBackClick.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            customId = "";
            orderNo = "";
            customerName = "";
            phone = "";
            deliverymanId = "";
            startTime = "";
            stopTime = "";
            shopId = "";
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRefresh() {
        // The request is sent before currentPage is reset, but it takes the literal "1", so the
        // order doesn't change what is sent.
        isRefresh = true;
        requestPage("1");
        currentPage = 1;
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        // Requests currentPage as it stands; this class only ever sets it to 1.
        requestPage("" + currentPage);
    }

    @Override
    public void onMenuClick() {

    }
}
