package com.velnora.lewaimai.shop.mine.statistics;

import android.content.SharedPreferences;
import android.os.Handler;
import android.widget.TextView;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.http.SaleStatisticsResultResponse$StatisticsInfo;
import com.velnora.lewaimai.shop.http.SaleStatisticsResultResponse$StatisticsResult;
import com.velnora.lewaimai.shop.http.SendRequestToServicer;
import com.velnora.lewaimai.shop.javabean.StatisticsResultRequest;
import com.velnora.lewaimai.shop.listener.NavigationOptionListener;
import com.velnora.lewaimai.shop.utils.XListView.XListView;
import com.velnora.lewaimai.shop.utils.XListView.XListView.IXListViewListener;
import com.velnora.lewaimai.shop.widget.Navigation;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Shows paged sales totals for the shop and time range passed in by SaleStatisticsActivity.
 */
public class SaleStatisticsResultActivity extends BaseActivity implements
		NavigationOptionListener, XListView.IXListViewListener {
	XListView listView;
	private String startTime, stopTime, shopInfo;
	private SharedPreferences preferences;
	private String userName, password;
	List<SaleStatisticsResultResponse$StatisticsInfo> resultList;
	SaleStatisticsResultResponse$StatisticsResult result;
	StatisticsResultAdapter2 resultAdapter;
	int currentPage, pageCount;
	Date lastUpdate;
	private TextView goodsNameTitle, salesCountTitle, totalSalesTitle;
	private Handler handler = new SaleResultHandler(this, this);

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

	/**
	 * Pages are 1-based strings, and replies come back on handler with what code 1.
	 */
	private void requestStatistics(String page) {
		StatisticsResultRequest request = new StatisticsResultRequest(userName,
				password, shopInfo, startTime, stopTime, page);
		SendRequestToServicer.sendRequest(request, HttpUrl.chartsellinfocount, handler, 1);
	}

	TextView totalText;

	@Override
	protected void initView() {
		resultList = new ArrayList<SaleStatisticsResultResponse$StatisticsInfo>();
		preferences = BaseApplication.getPreferences();
		userName = preferences.getString("username", "");
		password = preferences.getString("password", "");
		// These extras carry the ":00" seconds suffix added by the caller.
		startTime = getIntent().getStringExtra("order_start_time");
		stopTime = getIntent().getStringExtra("order_stop_time");
		shopInfo = getIntent().getStringExtra("shop_info");
		setContentView(R.layout.activity_statistics_result);
		listView = (XListView) findViewById(R.id.xlv_statistics_result);
		goodsNameTitle = (TextView) findViewById(R.id.tv_titel1);
		salesCountTitle = (TextView) findViewById(R.id.tv_titel2);
		totalSalesTitle = (TextView) findViewById(R.id.tv_titel3);
		goodsNameTitle.setText("商品名");
		salesCountTitle.setText("销售量");
		totalSalesTitle.setText("销售总量");
		totalText = (TextView) findViewById(R.id.tv_total);

		Navigation navigation = (Navigation) findViewById(R.id.navigation);
		navigation.setNavigationOptionListener(this);
		navigation.setMenuVisible(false);
		navigation.setTitle("销售量统计");
		requestStatistics("1");
		setListener();
	}

	public void setListener() {
		listView.setXListViewListener(this);

	}

	/**
	 * Clears the rows and asks again from page 1.
	 */
	@Override
	public void onRefresh() {
		resultList.clear();
		currentPage = 0;
		requestStatistics("1");

	}

	/**
	 * 加载更多
	 */
	@Override
	public void onLoadMore() {
		// Rounds up to whole pages of 20, so 45 rows give 3 pages and the next request is page 4,
		// while 40 rows give 2 pages and the next request is page 3.
		pageCount = resultList.size() / 20;
		if ((resultList.size() / 20.0) > pageCount) {
			pageCount++;
		}
		requestStatistics("" + (pageCount + 1));

	}

}
