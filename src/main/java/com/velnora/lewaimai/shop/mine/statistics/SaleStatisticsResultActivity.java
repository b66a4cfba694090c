/*
 * Shows per-goods sales for the shop and time range passed in the intent, fetched page by page.
 * initView reads the extras and credentials, then requests page 1. SaleResultHandler shows the
 * total, appends each page to resultList and creates the adapter on the first response.
 * Pull-to-refresh clears the list and starts again from page 1, while load-more works out the next
 * page from how many rows are held. Each row shows a goods name, its count and a running sum of
 * counts up to that row.
 */
package com.velnora.lewaimai.shop.mine.statistics;

import android.content.SharedPreferences;
import android.os.Handler;
import android.widget.TextView;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.http.SaleStatisticsResultResponse;
import com.velnora.lewaimai.shop.http.SendRequestToServicer;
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
import android.view.View;
import android.view.ViewGroup;
import com.velnora.lewaimai.shop.base.MyBaseAdapter;

public class SaleStatisticsResultActivity extends BaseActivity implements
		NavigationOptionListener, XListView.IXListViewListener {
	XListView listView;
	private String startTime, stopTime, shopInfo;
	private SharedPreferences preferences;
	private String userName, password;
	List<SaleStatisticsResultResponse.StatisticsResult.StatisticsInfo> resultList;
	SaleStatisticsResultResponse.StatisticsResult result;
	StatisticsResultAdapter2 resultAdapter;
	/**
	 * currentPage is reset by onRefresh; pageCount is recomputed from resultList on each
	 * load-more.
	 */
	int currentPage, pageCount;
	Date lastUpdate;
	private TextView goodsNameTitle, salesCountTitle, totalSalesTitle;
	/**
	 * Handles responses tagged with what 1 and stops the pull indicators when a request ends.
	 */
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
	 * The page number is sent as text; the other parameters come from fields set in initView,
	 * which must run first.
	 */
	private void requestStatistics(String page) {
		StatisticsResultRequest request = new StatisticsResultRequest(userName,
				password, shopInfo, startTime, stopTime, page);
		SendRequestToServicer.sendRequest(request, HttpUrl.chartsellinfocount, handler, 1);
	}

	TextView totalText;

	@Override
	protected void initView() {
		resultList = new ArrayList<SaleStatisticsResultResponse.StatisticsResult.StatisticsInfo>();
		preferences = BaseApplication.getPreferences();
		userName = preferences.getString("username", "");
		password = preferences.getString("password", "");
		// The times already carry seconds added by the selection screen, and shop_info holds the
		// chosen shop's shop_id.
		startTime = getIntent().getStringExtra("order_start_time");
		stopTime = getIntent().getStringExtra("order_stop_time");
		shopInfo = getIntent().getStringExtra("shop_info");
		setContentView(R.layout.activity_statistics_result_list);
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
		// The first page is requested once the views exist.
		requestStatistics("1");
		setListener();
	}

	public void setListener() {
		listView.setXListViewListener(this);

	}

	@Override
	public void onRefresh() {
		// The handler appends each page, so without this clear page 1 would be added on top of the
		// rows already shown.
		resultList.clear();
		if (resultAdapter != null) {
			resultAdapter.notifyDataSetChanged();
		}
		currentPage = 0;
		requestStatistics("1");

	}

	/**
	 * 加载更多
	 */
	@Override
	public void onLoadMore() {
		// Rounds the row count up to whole pages of 20 and requests the following page. With 40
		// rows this gives 2 and requests page 3. With 45 rows it gives 2, then 2.25 > 2 raises it
		// to 3, and page 4 is requested.
		pageCount = resultList.size() / 20;
		if ((resultList.size() / 20.0) > pageCount) {
			pageCount++;
		}
		requestStatistics("" + (pageCount + 1));

	}

	/**
	 * A page of the goods sold (what 1): the total, and the goods added to the list.
	 */
	class SaleResultHandler extends BaseHandler {
		SaleResultHandler(Context context, SaleStatisticsResultActivity activity) {
			super(context);
		}

		@Override
		public void onSuccess(JSONObject json, int what) {
			if (what == 1) {
				// Only the data part of the response is kept; its total goes to the footer text
				// and its content rows go to the list.
				result = new Gson().fromJson(json.toString(), SaleStatisticsResultResponse.class).data;
				totalText.setText(result.total);
				resultList.addAll(result.content);
				// The adapter wraps resultList itself, so later pages need only
				// notifyDataSetChanged.
				if (resultAdapter == null) {
					resultAdapter = new StatisticsResultAdapter2(SaleStatisticsResultActivity.this, resultList);
					listView.setAdapter(resultAdapter);
				} else {
					resultAdapter.notifyDataSetChanged();
				}
				// Load-more stays on only while a page brings at least 20 rows; a shorter page is
				// treated as the last.
				listView.setPullLoadEnable(result.content.size() >= 20);
			}
		}

		@Override
		public void onFinish(Message msg) {
			// Runs after either kind of request, so both indicators are stopped whichever one
			// started.
			lastUpdate = new Date();
			listView.stopRefresh();
			listView.stopLoadMore();
			listView.setRefreshTime(lastUpdate);
		}
	}

	/**
	 * Rows of the goods sold: the goods' name, how many and the running total up to it.
	 */
	class StatisticsResultAdapter2 extends MyBaseAdapter {
		private final Context context;
		private final List<SaleStatisticsResultResponse.StatisticsResult.StatisticsInfo> list;

		StatisticsResultAdapter2(Context context, List<SaleStatisticsResultResponse.StatisticsResult.StatisticsInfo> list) {
			super(list);
			this.context = context;
			this.list = list;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = convertView != null ? convertView : View.inflate(context, R.layout.item_statistics_result, null);
			int total = 0;
			// Adds num from row 0 through this row, so counts of 3, 5 and 2 show running totals of
			// 3, 8 and 10. Each num must be an integer string, or parseInt throws
			// NumberFormatException.
			for (int i = 0; i <= position; i++) {
				total += Integer.parseInt(list.get(i).num);
			}
			((TextView) view.findViewById(R.id.tv_result_date)).setText(list.get(position).food_name);
			((TextView) view.findViewById(R.id.tv_success_num)).setText(list.get(position).num);
			((TextView) view.findViewById(R.id.tv_fail_num)).setText(String.valueOf(total));
			return view;
		}
	}
}
