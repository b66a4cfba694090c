/*
 * Shows the eat-in orders that match the criteria left in this class's static fields by the search
 * screen. onCreate loads the credentials and requests page "1". Server replies go to ResultHandler
 * under code 1, and showResults binds the orders list and ends the list's refresh and load-more
 * states. Pull-to-refresh asks for page "1" again, while load-more asks for currentPage. Leaving
 * through the back arrow or the back key blanks every static criterion before finishing.
 */
package com.velnora.lewaimai.shop.more.eat_in_order.search;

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
import com.velnora.lewaimai.shop.http.EatInOrderInfoResponse;
import com.velnora.lewaimai.shop.http.EatInSearchOrderRequest;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.http.SendRequestToServicer;
import com.velnora.lewaimai.shop.listener.NavigationOptionListener;
import com.velnora.lewaimai.shop.more.eat_in_order.EatInOrderDetailActivity;
import com.velnora.lewaimai.shop.utils.XListView.XListView;
import com.velnora.lewaimai.shop.utils.XListView.XListView.IXListViewListener;
import com.velnora.lewaimai.shop.widget.Navigation;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 堂食搜索结果
 * 
 */
public class EatInSearchResultActivity extends BaseActivity implements AdapterView.OnItemClickListener, NavigationOptionListener, IXListViewListener {

	/**
	 * Handles replies to the search request sent with code 1 from loadPage.
	 */
	private Handler handler = new ResultHandler(this, this);

	XListView listView;
	/**
	 * Page requested by onLoadMore. Set to 1 on create and on refresh, and not advanced anywhere
	 * in this class.
	 */
	int currentPage;
	/**
	 * True only while a pull-to-refresh request is outstanding; onLoadMore sets it back to false.
	 */
	Boolean isRefreshing;
	Date refreshTime;
	List<EatInOrderInfoResponse.EatInOrderInfo> orders;
	ArrayList<EatInOrderInfoResponse.EatInOrderInfo> cachedOrders;

	private OrderListAdapter adapter;
	private SharedPreferences prefs;
	private String userName;
	private String password;

	/**
	 * Static criteria that outlive this activity. The search screen writes them before starting
	 * it, and loadPage reads them on every request.
	 */
	public static String customId; // 顾客id 凭证
	public static String orderNo;// 订单号
	public static String startTime;// 开始时间
	public static String stopTime;// 结束时间
	public static String shopId;// 店铺id，0为全部
	public static String orderStatus;// 订单状态 OPEN CONFIRMED CANCELLED SUCCEEDED FAILED
	public static String tableName;// 桌台名字
	public static String tableValue;// 桌台值
	public static String chargeType;// 支付方式 1货到付款 2余额支付 3在线支付
	public static String payType;// 支付类型 0 支付宝 1财付通 2微信 3乐外卖微信

	/**
	 * 加载指定页的搜索结果
	 */
	public void loadPage(String version) {
		// The version argument carries the page number as a string, e.g. "1" on create and on
		// refresh.
		EatInSearchOrderRequest eatInSearchOrderRequest = new EatInSearchOrderRequest(userName, password, EatInSearchResultActivity.orderNo, EatInSearchResultActivity.customId,
				EatInSearchResultActivity.tableName, EatInSearchResultActivity.tableValue, EatInSearchResultActivity.chargeType, EatInSearchResultActivity.payType,
				EatInSearchResultActivity.orderStatus, EatInSearchResultActivity.startTime, EatInSearchResultActivity.stopTime, EatInSearchResultActivity.shopId, version);
		String getConsumeUrl = HttpUrl.getEatInOrderSearchResult;
		SendRequestToServicer.sendRequest(eatInSearchOrderRequest, getConsumeUrl, handler, 1);
	}

	public void initListView() {
		listView.setXListViewListener(this);
	}


	public void initNavigation() {
		Navigation mNavigation = (Navigation) this.findViewById(R.id.navigation_eat_in_search_result);
		mNavigation.setNavigationOptionListener(this);
		mNavigation.setTitle("搜索结果");
		mNavigation.setMenuVisible(false);
	}

	/**
	 * 显示搜素结果
	 * */
	public void showResults() {

		// The adapter is built once over the orders list. Later calls only notify it that the data
		// changed.
		if (adapter == null) {
			adapter = new OrderListAdapter(this, orders);
			listView.setAdapter(adapter);
		} else{
			adapter.notifyDataSetChanged();
		}
		listView.setOnItemClickListener(this);

		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日    HH:mm:ss");
		// Stamps the pull header with the time these results were shown, then ends any running
		// refresh or load-more.
		refreshTime = new Date(System.currentTimeMillis());
		listView.setRefreshTime(refreshTime);
		listView.stopRefresh();
		listView.stopLoadMore();
	}

	/**
	 * Formats the current moment as "yyyy-MM-dd HH:mm:ss".
	 */
	public String getCurrentTime() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String currentTime = sdf.format(new Date(System.currentTimeMillis()));
		return currentTime;
	}

	@Override
	@SuppressLint("InlinedApi")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		prefs = BaseApplication.getPrefs();
		userName = prefs.getString("username", "");
		password = prefs.getString("password", "");

		setContentView(R.layout.activity_eat_in_search_result);

		listView = (XListView) findViewById(R.id.lv_search_result);
		// Created before the first request, so the results have a list to fill.
		orders = new ArrayList<EatInOrderInfoResponse.EatInOrderInfo>();

		initNavigation();
		currentPage = 1;
		isRefreshing = false;
		loadPage("1");
		initListView();

	}

	@Override
	public void onBackClick() {
		// 清空数据
		customId = "";
		// The criteria are static, so they are blanked before finishing. Note that shopId becomes
		// "" rather than "0".
		orderNo = "";
		startTime = "";
		stopTime = "";
		shopId = "";
		orderStatus = "";
		tableName = "";
		tableValue = "";
		chargeType = "";
		payType = "";
		finish();
	}

	@Override
	public void onMenuClick() {

	}

	@Override
	public void onTitleClick() {

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// List positions are offset by one from orders: position 1 opens orders.get(0), and row 0
		// is not an order.
		EatInOrderDetailActivity.orderId = orders.get(position-1).id;
		Intent i = new Intent(this, EatInOrderDetailActivity.class);
		startActivity(i);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Matches only the first back-key event, ignoring auto-repeats, and clears the same
		// criteria as onBackClick before finishing.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			customId = "";
			orderNo = "";
			startTime = "";
			stopTime = "";
			shopId = "";
			orderStatus = "";
			tableName = "";
			tableValue = "";
			chargeType = "";
			payType = "";
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onRefresh() {
		// Reloads page "1" and resets currentPage, so a later load-more starts again from page 1.
		isRefreshing = true;
		loadPage("1");
		currentPage = 1;
	}

	@Override
	public void onLoadMore() {
		isRefreshing = false;
		// Sends currentPage as the page string without changing it here.
		loadPage(currentPage+"");
	}
}
