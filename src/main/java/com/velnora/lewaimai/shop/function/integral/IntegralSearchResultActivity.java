/*
 * Shows the JiFen entries that match the keyword held in the static searchKeyword field, using a
 * toolbar, a pull-to-refresh list and a loading dialog. initData loads the saved username and
 * password and calls onRefresh, which resets loadMode and pageIndex and then calls
 * loadSearchResults to post one request tagged REQUEST_SEARCH. requestCallback parses the JSON
 * reply with Gson, replaces or extends jiFenList depending on loadMode, and notifies the adapter,
 * which shares that same list. A row tap passes the entry id to IntegralDetailActivity through its
 * static orderId field, and both back paths clear searchKeyword before finishing.
 */
package com.velnora.lewaimai.shop.function.integral;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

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
import com.velnora.lewaimai.shop.base.MyBaseAdapter;
import com.velnora.lewaimai.shop.bean.JiFenListBean;
import com.velnora.lewaimai.shop.bean.interal.InteralSearchRequest;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;
import com.velnora.lewaimai.shop.widget.LoadingDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

public class IntegralSearchResultActivity extends BaseActivity implements AdapterView.OnItemClickListener {
	@BindView(R.id.toolbar)
	CustomToolbar mToolbar;
	@BindView(R.id.ll_tip)
	LinearLayout mLlTip;

	/**
	 * Public and static, so it is set from outside any instance; every request in
	 * loadSearchResults reads it, and both back paths reset it to an empty string.
	 */
	public static String searchKeyword;
	private String userName, password;
	private SharedPreferences prefs;
	private LoadingDialog loadingDialog;
	@BindView(R.id.lv_search_result)
	PullToRefreshListView lv_search_result;
	private JiFenListAdapter adapter;
	/**
	 * The adapter is given this same list instance, so clearing or adding here and then calling
	 * notifyDataSetChanged is how the displayed rows change.
	 */
	private ArrayList<JiFenListBean.JiFen> jiFenList = new ArrayList<>();

	/**
	 * True only until the first request, so the blocking dialog appears on the initial load and
	 * not on later refresh or load-more calls.
	 */
	private boolean showDialogOnLoad = true;
	/**
	 * Passed with the request and handed back to the callback, where requestSuccess switches on
	 * it; a reply with any other mark changes nothing there.
	 */
	private final static int REQUEST_SEARCH = 3;
	private final static int MODE_REFRESH = 0;  // 刷新
	private final static int MODE_LOAD_MORE = 1; // 加载更多
	/**
	 * Static, so it is shared by all instances of this activity; it is set just before each
	 * request and read in requestSuccess and onRequestComplete.
	 */
	private static int loadMode;

	/**
	 * Starts at 1, is reset to 1 by onRefresh, and goes up by one for each reply that returns at
	 * least one row.
	 */
	private int pageIndex = 1;

	@Override
	public void initData() {
		prefs = BaseApplication.getSharedPrefs();
		userName = prefs.getString("username", "");
		password = prefs.getString("password", "");
		// The adapter wraps jiFenList while it is still empty; rows appear only after the first
		// reply.
		adapter = new JiFenListAdapter(jiFenList);
		// Starts the first request; the list mode is set to DISABLED in initView, so no pull
		// gesture starts one.
		onRefresh();
	}

	@Override
	public void initView() {
		setContentView(R.layout.activity_integral_search_result);
		ButterKnife.bind(this);
		mToolbar.setTitleText("搜索结果");
		mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
			                                  @Override
			                                  public void onBackClick() {
				                                  // The keyword is static and outlives this activity,
				                                  // so it is cleared before leaving.
				                                  searchKeyword = "";
				                                  finish();
			                                  }

			                                  @Override
			                                  public void onMenuClick() {

			                                  }
		                                  }
		);

		lv_search_result.setAdapter(adapter);
		lv_search_result.setOnItemClickListener(this);
		// With DISABLED, neither pull gesture is offered, so the labels and the refresh listener
		// below take effect only under another mode.
		lv_search_result.setMode(PullToRefreshBase.Mode.DISABLED);
		// The (false, true) proxy holds the pull-up labels at the bottom; the (true, false) proxy
		// below holds the pull-down labels at the top.
		lv_search_result.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
		lv_search_result.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
		lv_search_result.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");
		lv_search_result.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
		lv_search_result.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
		lv_search_result.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");

		lv_search_result.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// 上拉加载
				onLoadMore();
			}

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				// 下拉刷新
				onRefresh();
			}
		});
	}

	private void loadSearchResults() {
		// The flag is cleared right after the dialog is shown, so only the first call shows it;
		// onRequestComplete dismisses it.
		if (showDialogOnLoad) {
			loadingDialog = new LoadingDialog(IntegralSearchResultActivity.this, R.style.transparentDialog2, "正在加载数据，请稍等...");
			loadingDialog.show();
			showDialogOnLoad = false;
		}
		String _url = HttpUrl.interalSearch;
		// Request parameters come from the stored credentials, the URL and the current value of
		// searchKeyword.
		HashMap<String, String> map = InteralSearchRequest.InteralSearchRequest(userName, password, _url, searchKeyword);
		OkhttpUtils.getInstance().excuteOnUiThread(10, map, _url, requestCallback, REQUEST_SEARCH, this);
	}

	//获取系统当前时间
	public String getCurrentTime() {
		// Gives the current time as "yyyy-MM-dd HH:mm:ss"; getView compares the part before the
		// space with each entry's init_time to spot entries from today.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date curDate = new Date(System.currentTimeMillis());//获取当前时间
		return formatter.format(curDate);
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		// List positions run one ahead of jiFenList: position 1 opens item 0 and position N opens
		// item N-1, while position 0 or anything past the list size does nothing.
		if (position > 0 && position <= jiFenList.size()) {
			// The id goes through the static IntegralDetailActivity.orderId field, so it is
			// assigned before the activity is started.
			IntegralDetailActivity.orderId = jiFenList.get(position - 1).id;
			startActivity(new Intent(IntegralSearchResultActivity.this, IntegralDetailActivity.class));
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first key-down of a back press is handled here; repeats from a held key fall
		// through to the superclass.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			searchKeyword = "";
			finish();
			// Returning true marks the event as consumed, so the default back handling does not
			// run as well.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View view) {
	}

	private BaseCallBack requestCallback = new BaseCallBack() {

		@Override
		public void requestSuccess(JSONObject jsonObj, int mark) {
			switch (mark) {
				// A refresh clears jiFenList before appending, so the reply replaces the rows; a
				// load-more keeps them and appends the new page after them.
				case REQUEST_SEARCH:
					// 刷新
					if (loadMode == MODE_REFRESH) {
						// 清除原有数据
						jiFenList.clear();
					}
					String result = jsonObj.toString();
					Gson gson = new Gson();
					// Gson maps the whole reply onto JiFenListBean, and the entries are read from
					// data.rows.
					JiFenListBean searchResultsBean = gson.fromJson(result, JiFenListBean.class);
					// Example: a refresh that returns 10 rows moves pageIndex from 1 to 2, while
					// an empty reply leaves it unchanged.
					if (searchResultsBean.data.rows.size() > 0) {
						pageIndex++;
					}
					jiFenList.addAll(searchResultsBean.data.rows);
					adapter.notifyDataSetChanged();
					break;
			}
		}

		@Override
		public void requestFailed(JSONObject jsonObj, int mark) {
			// A failed reply is handed to ActivityUtils.processingAccountFreeze along with this
			// activity; jiFenList is left as it was.
			ActivityUtils.processingAccountFreeze(IntegralSearchResultActivity.this, jsonObj);
		}

		@Override
		public void requestPassWordError(int mark) {
			// A password error opens LoginActivity on top of this screen without finishing it.
			startActivity(new Intent(IntegralSearchResultActivity.this, LoginActivity.class));
		}

		@Override
		public void onRequestError(Call call, int mark, Exception e) {

		}

		@Override
		public void requstJsonError(Object obj, int mark, Exception e) {
		}

		@Override
		public void onRequestComplete() {
			// The dialog exists only if the first load created it, hence the null check; later
			// completions find it already dismissed.
			if (loadingDialog != null && loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
			switch (loadMode) {
				case MODE_REFRESH:
					// lv_search_result becomes null once the view binding's unbind has run, so a
					// reply that arrives after that must check it before ending the refresh
					// animation.
					if (lv_search_result != null) {
						lv_search_result.onRefreshComplete();
					}
					break;
				case MODE_LOAD_MORE:
					if (lv_search_result != null) {
						lv_search_result.onRefreshComplete();
					}
					break;
			}
		}

	};

	public void onRefresh() {
		// The mode is set before the request so that requestSuccess clears the old rows when the
		// reply arrives.
		loadMode = MODE_REFRESH;
		pageIndex = 1;
		loadSearchResults();
	}

	public void onLoadMore() {
		// pageIndex is left as it is, and the mode makes the reply append after the existing rows.
		loadMode = MODE_LOAD_MORE;
		loadSearchResults();
	}

	private class JiFenListAdapter extends MyBaseAdapter {
		private ArrayList<JiFenListBean.JiFen> items;

		/**
		 * The superclass and this field both hold the activity's jiFenList, so items reflects
		 * every later change made to that list.
		 */
		public JiFenListAdapter(ArrayList<JiFenListBean.JiFen> items) {
			super(items);
			this.items = items;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder;
			View view;
			JiFenListBean.JiFen jiFen = items.get(position);
			// A null convertView means there is no row to reuse, so one is inflated, its child
			// views are looked up once, and the holder is stored as its tag.
			if (convertView == null) {
				viewHolder = new ViewHolder();
				view = UIUtils.inflate(R.layout.item_jifen_list);
				viewHolder.addHeightLayout = (LinearLayout) view.findViewById(R.id.ll_add_height_test1);
				viewHolder.address = (TextView) view.findViewById(R.id.tv_jifen_address);
				viewHolder.name = (TextView) view.findViewById(R.id.tv_jifen_name);
				viewHolder.number = (TextView) view.findViewById(R.id.tv_jifen_number);
				viewHolder.status = (TextView) view.findViewById(R.id.tv_jifen_statu);
				viewHolder.today = (TextView) view.findViewById(R.id.tv_jifen_today);
				viewHolder.date = (TextView) view.findViewById(R.id.tv_date);
				view.setTag(viewHolder);
			} else {
				view = convertView;
				viewHolder = (ViewHolder) view.getTag();
			}
			// Visibility is set in both branches because a recycled row keeps the state from its
			// previous position; only the row at position 0 shows the extra layout.
			if (position == 0) {
				viewHolder.addHeightLayout.setVisibility(View.VISIBLE);
			} else {
				viewHolder.addHeightLayout.setVisibility(View.GONE);
			}
			// Takes the date part of init_time, which is everything before the first space; if
			// there is no space, the whole string is used.
			String date = jiFen.init_time.split(" ")[0];
			viewHolder.date.setText(jiFen.init_time);
			// When that date part equals today's from getCurrentTime, the today label takes the
			// place of the full time text.
			if (getCurrentTime().split(" ")[0].equals(date)) {
				viewHolder.date.setVisibility(View.GONE);
				viewHolder.today.setVisibility(View.VISIBLE);
			} else {
				viewHolder.date.setVisibility(View.VISIBLE);
				viewHolder.today.setVisibility(View.GONE);
			}
			// A status of CONFIRMED in any letter case hides the label with INVISIBLE, which keeps
			// its space in the row; any other status shows the fixed text set below.
			if (jiFen.status.equalsIgnoreCase("CONFIRMED")) {
				viewHolder.status.setVisibility(View.INVISIBLE);
			} else {
				viewHolder.status.setVisibility(View.VISIBLE);
				viewHolder.status.setText("未处理");
			}
			viewHolder.name.setText(jiFen.name);
			viewHolder.number.setText("电话：" + jiFen.phone);
			viewHolder.address.setText("地址：" + jiFen.address);

			return view;
		}

		/**
		 * Holds one row's child views so that reused rows skip the findViewById lookups.
		 */
		public class ViewHolder {
			public LinearLayout addHeightLayout;
			public TextView address;
			public TextView today;
			public TextView status;
			public TextView number;
			public TextView name;
			public TextView date;
		}
	}


}
