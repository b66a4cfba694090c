/*
 * Shows the store's in-progress same-city delivery orders in a pull-to-refresh list, loading them
 * page by page from one of two order endpoints picked by the host activity or parent fragment.
 * loadFirstPage resets the paging state and replaces the list, and loadNextPage appends the next
 * page. The footer buttons switch requests to history orders (is_new "1"). Both paths go through
 * requestOrders into one shared callback, which reads the static requestMode to decide between
 * clearing and appending, and updates page, noMoreData and the list's pull mode. The inner adapter
 * draws each row in one of four section layouts chosen by create_type and errand_category_type,
 * and its buttons open detail, navigation or reassignment screens.
 */
package com.velnora.lewaimai.shop.function.tongcheng;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.HomeActivity;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.base.BaseFragment;
import com.velnora.lewaimai.shop.base.MyBaseAdapter;
import com.velnora.lewaimai.shop.bean.NormalOrderIDRequest;
import com.velnora.lewaimai.shop.bean.NormalPageIsNewRequest;
import com.velnora.lewaimai.shop.bean.tongcheng.OrderBean;
import com.velnora.lewaimai.shop.bean.tongcheng.OrderResponse;
import com.velnora.lewaimai.shop.fragment.DiaoduFragment;
import com.velnora.lewaimai.shop.fragment.TongchengFragment;
import com.velnora.lewaimai.shop.function.errand.BangErrandOrderDetailActivity;
import com.velnora.lewaimai.shop.function.errand.ErrandDeliveryLocationActivity;
import com.velnora.lewaimai.shop.function.errand.TNavigateActivity;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.DashView;
import com.velnora.lewaimai.shop.widget.LoadingDialog;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class DeliveryFragment extends BaseFragment implements AdapterView.OnItemClickListener{


	/**
	 * Static, so every instance of this fragment shares one value. It is set to REQUEST_REFRESH or
	 * REQUEST_LOAD_MORE just before a list request, and the callback reads it to decide whether
	 * the list is cleared before new rows are added.
	 */
	private static int requestMode;
	/**
	 * REQUEST_REFRESH and REQUEST_LOAD_MORE are values for requestMode. REQUEST_ORDERS and
	 * REQUEST_CALL_ROBOT are the marks handed to OkhttpUtils and passed back to the callback's
	 * requestSuccess switch.
	 */
	private static final int REQUEST_REFRESH = 0; // 刷新
	private static final int REQUEST_LOAD_MORE = 1; // 加载更多
	private static final int REQUEST_ORDERS = 3; // 请求订单
	private static final int REQUEST_CALL_ROBOT = 4; // 呼叫机器人
	private PullToRefreshListView listView;
	private TextView endTextView;
	private View rootView;
	private LoadingDialog loadingDialog;
	private String username;
	private String password;
	private SharedPreferences preferences;
	private OrderListAdapter adapter;
	/**
	 * Backing list shared with the adapter; the callback changes it in place and then calls
	 * notifyDataSetChanged, so it has to stay the same list object.
	 */
	private List<OrderBean> orders = new ArrayList<>();
	View footerView;
	/**
	 * Cleared by the first requestOrders call. refreshIfVisible loads only while it is still true,
	 * and the btn_loadmore handler sets it again.
	 */
	private boolean firstPage = true; // 是否第一页
	/**
	 * Page number sent on the next request. loadFirstPage resets it to 1 and each non-empty
	 * response increments it. It goes back to 1 when the current orders run out, so history paging
	 * starts from page 1.
	 */
	private int page = 1;
	/**
	 * Set at the end of createFragmentView. loadFirstPage does nothing until then, so a visibility
	 * change that arrives before the list views exist cannot reach null views.
	 */
	private boolean viewCreated = false;
	private boolean hasNextPage = false;
	/**
	 * Set when an empty page, or one shorter than 20 rows, first arrives. After that, a further
	 * short or empty page shows the end footer instead of the history button. loadFirstPage clears
	 * it.
	 */
	private boolean noMoreData = false;
	/**
	 * When true, requests send is_new "1" (history orders) instead of "0". Both footer buttons set
	 * it and loadFirstPage clears it.
	 */
	private boolean showHistory = false;
	LinearLayout loadMoreLayout;
	/**
	 * Permission flag read from preference key "is_order". Only the exact string "false" blocks
	 * order requests, so a missing key, read as the empty default, still allows them.
	 */
	private String isOrderAllowed;
	/**
	 * The callback applies this to loadMoreLayout only in its short-page branch; the empty-page
	 * branch just records it.
	 */
	private int footerVisibility = View.GONE;
	/**
	 * Any message posted to this handler, whatever its contents, reloads the first page on the
	 * handler's thread.
	 */
	Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			loadFirstPage();
			return true;
		}
	});

	@Override
	public void initFragmentData() {
		// Credentials and the order permission are cached here. requestOrders re-reads only the
		// password before each list request, so initFragmentData must have run before any load.
		preferences = BaseApplication.getSharedPrefs();
		username = preferences.getString("username", "");
		password = preferences.getString("password", "");
		isOrderAllowed = preferences.getString("is_order", "");
	}

	@Override
	public View createFragmentView() {

		rootView = View.inflate(hostContext, R.layout.xlistview2, null);
		// This footer holds the history button (tv_load) and stays hidden until a short page
		// reveals it.
		footerView = View.inflate(hostContext, R.layout.item_footer_view, null);
		loadMoreLayout = (LinearLayout) footerView.findViewById(R.id.ll_load_more);
		loadMoreLayout.setVisibility(View.GONE);

		listView = (PullToRefreshListView) rootView.findViewById(R.id.myxlistview);
		listView.getRefreshableView().addFooterView(footerView);
		// End-of-list label, built in code and added as a second footer after setAdapter, so it
		// sits below the history footer. It starts hidden.
		endTextView = new TextView(getBaseActivity());
		endTextView.setText("已经到底了");


		endTextView.setTextSize(16.0f);
		endTextView.setGravity(Gravity.CENTER);
		AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		endTextView.setLayoutParams(layoutParams);
		listView.setEmptyView(rootView.findViewById(android.R.id.empty));

		bindListeners(rootView);
		adapter = new OrderListAdapter(orders);
		listView.setAdapter(adapter);
		listView.mRefreshableView.addFooterView(endTextView);
		endTextView.setVisibility(View.GONE);
		listView.setOnItemClickListener(this);
		// BOTH enables pull-down to refresh and pull-up to load the next page. The callback
		// narrows this to PULL_FROM_START when a page comes back short.
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
		listView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
		listView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");
		listView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
		listView.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
		listView.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");

		// Pull-down maps to loadFirstPage and pull-up to loadNextPage. Each spinner is stopped in
		// onRequestComplete, or directly in requestOrders when permission is denied.
		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				loadNextPage();
			}

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				loadFirstPage();
			}
		});
		// Marked only after the adapter and listeners exist, because loadFirstPage checks this
		// flag before touching the list.
		viewCreated = true;
		return rootView;
	}

	/*
	* 绑定加载更多（历史订单）的点击事件
	* */
	private void bindListeners(View rootView) {

		// Keeps the current page value, which the callback reset to 1 when it made this button
		// visible. The history rows are appended below the current ones.
		loadMoreLayout.findViewById(R.id.tv_load).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showHistory = true;
				loadNextPage();
			}
		});

		// Also sets firstPage back to true before loading history. Because this goes through
		// loadNextPage, the rows are appended rather than replacing the list.
		rootView.findViewById(R.id.btn_loadmore).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				firstPage = true;
				showHistory = true;
				loadNextPage();


			}

		});
	}

	/**
	 * Loads only when all three conditions hold: the fragment is visible to the user, its view
	 * exists, and no list request has run since firstPage was last set.
	 */
	private void refreshIfVisible() {
		if (getUserVisibleHint() && viewCreated && firstPage) {
			loadFirstPage();
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Each time the fragment becomes visible it reloads from page 1. If the view is not built
		// yet, loadFirstPage ignores the call.
		if (isVisibleToUser) {
			loadFirstPage();
		}
	}

	/**
	 * Sends one order-list request for the given page. is_new is "1" for history and "0" for
	 * current orders, and url is one of the two delivery endpoints.
	 */
	private void requestOrders(String page, String is_new, String url) {

		// When permission is denied, the pull spinner is stopped here because no request is sent
		// and onRequestComplete will not run.
		if (isOrderAllowed.equals("false")) {
			UIUtils.showToastSafe("没有查看外卖订单的权限");
			listView.onRefreshComplete();
			return;
		}

		if (firstPage) {
			firstPage = false;
		}


		// Hidden on every request. The callback shows it again only when a short page ends the
		// current orders.
		loadMoreLayout.setVisibility(View.GONE);
		// Re-read so that a password saved since initFragmentData is used; the username is not
		// re-read.
		password = preferences.getString("password", "");
		HashMap<String, String> map = NormalPageIsNewRequest.NormalIsHistoryRequest(username, password, url, page, is_new);
		// The reply arrives in callback with mark REQUEST_ORDERS, and onRequestComplete follows to
		// stop the spinner.
		OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, callback, REQUEST_ORDERS, hostContext);

	}

	/**
	 * One callback serves both list requests and robot calls; the mark argument tells them apart
	 * in requestSuccess.
	 */
	private BaseCallBack callback = new BaseCallBack() {

		// Created once with the callback and reused to parse every order response.
		Gson gson = new Gson();

		@Override
		public void onRequestError(Call call, int mark, Exception e) {

		}

		@Override
		public void onRequestComplete() {
			if (loadingDialog != null && loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}

			switch (requestMode) {


				case REQUEST_REFRESH:
					if (listView != null) {
						listView.onRefreshComplete();
					}
					break;

				case REQUEST_LOAD_MORE:
					if (listView != null) {
						listView.onRefreshComplete();
					}
					break;
			}
		}

		@Override
		public void requestPassWordError(int mark) {
			try {
				startActivity(new Intent(hostContext, LoginActivity.class));
			} catch (Exception e) {
			}
		}

		@Override
		public void requestFailed(JSONObject jsonObj, int mark) {
			// 判断账号是否被冻结
			ActivityUtils.processingAccountFreeze(hostContext, jsonObj);
		}

		@Override
		public void requestSuccess(JSONObject jsonObj, int mark) {

			switch (mark) {
				case REQUEST_ORDERS:
					// A refresh replaces the list and a load-more appends to it. requestMode is a
					// single static value, so the mode of the most recent request is the one
					// applied here.
					if (requestMode == REQUEST_REFRESH) {
						orders.clear();
					}
					endTextView.setVisibility(View.GONE);
					OrderResponse result = gson.fromJson(jsonObj.toString(), OrderResponse.class);
					// page advances only when rows came back, so after an empty reply the same
					// page is asked for again unless it is reset below.
					if (result.data.rows.size() > 0) {
						page++;
					}

					// Empty reply. After a refresh noMoreData is false, so it becomes true and
					// page goes to 1. The short-page branch below then sees noMoreData already set
					// and shows the end text, not the history button. An empty reply that arrives
					// with noMoreData already set shows the end text and a "no more data" toast.
					if (result.data.rows.size() == 0) {
						if (!noMoreData) {
							noMoreData = true;
							page = 1;
							footerVisibility = View.VISIBLE;
						} else {
							footerVisibility = View.GONE;
							endTextView.requestLayout();
							endTextView.setVisibility(View.VISIBLE);
							loadMoreLayout.setVisibility(View.GONE);
							UIUtils.showToastSafe("暂无更多数据", Toast.LENGTH_SHORT);
						}
					}
					orders.addAll(result.data.rows);
					// A reply of 20 rows or more counts as a full page, so pull-up stays on; once
					// noMoreData is set, a full page no longer restores BOTH mode. Fewer rows turn
					// pull-up off. Example: a refresh returns 5 rows, so page goes to 2 above.
					// This branch then resets page to 1, sets noMoreData and shows the history
					// button, so history starts at page 1.
					if (result.data.rows.size() >= 20) {
						if (!noMoreData) {
							listView.setMode(PullToRefreshBase.Mode.BOTH);
						}
						hasNextPage = true;
					} else {
						listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
						hasNextPage = false;
						if (!noMoreData) {
							page = 1;
							noMoreData = true;
							footerVisibility = View.VISIBLE;
							loadMoreLayout.setVisibility(footerVisibility);
						} else {
							endTextView.requestLayout();
							endTextView.setVisibility(View.VISIBLE);
						}
					}
					// Runs after both clearing and adding, so the list redraws from the updated
					// orders.
					adapter.notifyDataSetChanged();
					break;
				// A successful robot call reloads from page 1, so the list reflects the order's
				// new state.
				case REQUEST_CALL_ROBOT:
					UIUtils.showToastSafe("呼叫成功！");
					loadFirstPage();
					break;
			}

		}

		@Override
		public void requstJsonError(Object string, int mark, Exception e) {

		}

	};

	/**
	 * 获取当前时间
	 */
	public String getCurrentTime() {
		// Builds a new formatter on each call. It gives 24-hour time with seconds in the device's
		// default time zone.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
		return formatter.format(curDate);

	}

	/**
	 * Requests the page held in page and appends the result, with is_new taken from showHistory.
	 * The endpoint depends on a value from the host: the order type of a TongchengActivity or,
	 * inside HomeActivity, getPageNum of a TongchengFragment parent or getPageLimit of a
	 * DiaoduFragment parent. A value of 1 selects Tongcheng_delivery and any other value
	 * Tongcheng_delivery2; a host that matches none of these stays at 1.
	 */
	public void loadNextPage() {
		requestMode = REQUEST_LOAD_MORE;
		int pageNum = 1;
		if (hostContext instanceof TongchengActivity) {
			pageNum = ((TongchengActivity) hostContext).getOrderType();
		}
		if (hostContext instanceof HomeActivity) {

			if (getParentFragment() instanceof TongchengFragment) {
				pageNum = ((TongchengFragment) getParentFragment()).getPageNum();
			}
			if (getParentFragment() instanceof DiaoduFragment) {
				pageNum = ((DiaoduFragment) getParentFragment()).getPageLimit();
			}
		}

		if (pageNum == 1) {

			requestOrders(page + "", showHistory ? "1" : "0", HttpUrl.Tongcheng_delivery);
		} else {

			requestOrders(page + "", showHistory ? "1" : "0", HttpUrl.Tongcheng_delivery2);
		}
	}

	/**
	 * Resets the paging state (page 1, refresh mode, noMoreData and showHistory off) and asks for
	 * page 1 of current orders with is_new "0". Unlike loadNextPage, it consults only a
	 * TongchengFragment parent, so under a DiaoduFragment parent it uses Tongcheng_delivery.
	 * Exceptions are caught and ignored after the state has already been reset.
	 */
	public void loadFirstPage() {
		try {
			if (!viewCreated) {
				return;
			}
			page = 1;
			requestMode = REQUEST_REFRESH;
			noMoreData = false;
			showHistory = false;
			int pageNum = 1;

			if (hostContext instanceof TongchengActivity) {
				pageNum = ((TongchengActivity) hostContext).getOrderType();
			}
			if (hostContext instanceof HomeActivity) {
				if (getParentFragment() instanceof TongchengFragment) {
					pageNum = ((TongchengFragment) getParentFragment()).getPageNum();
				}
			}
			if (pageNum == 1) {

				requestOrders(1 + "", "0", HttpUrl.Tongcheng_delivery);
			} else {
				requestOrders(1 + "", "0", HttpUrl.Tongcheng_delivery2);
			}
		} catch (Exception e) {

		}
	}


	@Override
	public void onDestroy() {
		super.onDestroy();

	}


	// 列表带有头部，数据下标为 position - 1
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


		// The bound skips the header at position 0 and any footer row past the last order.
		// Example: with 3 orders, positions 1 to 3 map to orders 0 to 2, and position 4, a footer,
		// is ignored.
		if (position > 0 && position <= orders.size()) {
			// create_type "10" opens the errand detail by errand_order_id. Every other order opens
			// the delivery detail by id with request code 0, so the result comes back to this
			// fragment.
			if (!TextUtils.isEmpty(orders.get(position - 1).create_type) && orders.get(position - 1).create_type.equals("10")) {
				Intent intent = new Intent(hostContext, BangErrandOrderDetailActivity.class);
				intent.putExtra("errand_order_id", orders.get(position - 1).errand_order_id);
				hostContext.startActivity(intent);
			} else {
				Intent intent = new Intent(hostContext, TongDetailActivity.class);
				intent.putExtra("orderId",orders.get(position - 1).id);
				startActivityForResult(intent,0 );
			}
		}
	}


	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Asks the server to call the robot for order_id. A loading dialog is created on first use and
	 * reused afterwards; onRequestComplete dismisses it and a success reloads page 1. Uses the
	 * cached password rather than re-reading it.
	 */
	public void callRobot(String order_id) {
		if (loadingDialog == null) {
			loadingDialog = new LoadingDialog(hostContext, R.style.transparentDialog2,
					"正在设置，请稍等…");
		}
		if (!loadingDialog.isShowing()) {
			loadingDialog.show();
		}
		HashMap<String, String> map = NormalOrderIDRequest.NormalOrderIDRequest(username, password, HttpUrl.callrobot, order_id);
		OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.callrobot, callback, REQUEST_CALL_ROBOT, this);
	}


	/*
	*
	* 同城配送列表的 adapter
	*
	* */
	private class OrderListAdapter extends MyBaseAdapter {
		/**
		 * getView reads rows straight from the fragment's orders list by position, so it sees each
		 * change the callback makes.
		 */
		public OrderListAdapter(Collection<?> mList) {
			super(mList);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			MyHolder holder;
			View view;
			final OrderBean order = orders.get(position);
			// Rows are recycled. Only when convertView is null is a new view inflated and its
			// sub-views cached in a MyHolder tag; otherwise the tagged holder is reused.
			if (convertView == null) {
				view = View.inflate(hostContext, R.layout.item_tongcheng_wait, null);
				holder = new MyHolder();
				holder.timeText = (TextView) view.findViewById(R.id.tv_time);
				holder.distanceText = (TextView) view.findViewById(R.id.tv_distance);
				holder.serialNoText = (TextView) view.findViewById(R.id.tv_serial_no);
				holder.platformLogo = (ImageView) view.findViewById(R.id.iv_pingtai);
				holder.pickupName = (TextView) view.findViewById(R.id.tv_qu_name);
				holder.pickupIcon = (ImageView) view.findViewById(R.id.iv_qu);
				holder.pickupAddress = (TextView) view.findViewById(R.id.tv_qu_address);
				holder.songName = (TextView) view.findViewById(R.id.tv_song_name);
				holder.songPhone = (TextView) view.findViewById(R.id.tv_song_phone);
				holder.songIcon = (ImageView) view.findViewById(R.id.iv_song);
				holder.songAddress = (TextView) view.findViewById(R.id.tv_song_address);
				holder.cashIcon = (ImageView) view.findViewById(R.id.iv_huo);
				holder.dividerView = view.findViewById(R.id.view_jiange);
				holder.distributeButton = (TextView) view.findViewById(R.id.tv_distribute);
				holder.deliveryNameText = (TextView) view.findViewById(R.id.tv_delivery_name);
				holder.orderStatusText = (TextView) view.findViewById(R.id.tv_order_status);
				holder.deliveryNameBuyText = (TextView) view.findViewById(R.id.tv_delivery_name_buy);
				holder.orderStatusBuyText = (TextView) view.findViewById(R.id.tv_order_status_buy);
				holder.deliveryNameOtherText = (TextView) view.findViewById(R.id.tv_delivery_name_other);
				holder.orderStatusOtherText = (TextView) view.findViewById(R.id.tv_order_status_other);
				holder.deliveryNameQueText = (TextView) view.findViewById(R.id.tv_delivery_name_que);
				holder.orderStatusQueText = (TextView) view.findViewById(R.id.tv_order_status_que);
				holder.distributeBuyButton = (TextView) view.findViewById(R.id.tv_distribute_buy);
				holder.distributeQueButton = (TextView) view.findViewById(R.id.tv_distribute_que);
				holder.distributeOtherButton = (TextView) view.findViewById(R.id.tv_distribute_other);

				holder.waimaiLayout = (LinearLayout) view.findViewById(R.id.ll_waimai);
				holder.buyLayout = (LinearLayout) view.findViewById(R.id.ll_buy);
				holder.queLayout = (LinearLayout) view.findViewById(R.id.ll_que);
				holder.otherLayout = (LinearLayout) view.findViewById(R.id.ll_other);

				holder.typeText = (TextView) view.findViewById(R.id.tv_type);
				holder.totalPriceText = (TextView) view.findViewById(R.id.tv_total_price);
				holder.initTimeText = (TextView) view.findViewById(R.id.tv_init_time);
				holder.typeIcon = (ImageView) view.findViewById(R.id.iv_type);
				holder.shouIcon = (ImageView) view.findViewById(R.id.iv_shou);
				holder.buyAddressText = (TextView) view.findViewById(R.id.tv_buy_address);
				holder.distanceBuyText = (TextView) view.findViewById(R.id.tv_distance_buy);
				holder.shouAddressText = (TextView) view.findViewById(R.id.tv_shou_address);
				holder.orderNoText = (TextView) view.findViewById(R.id.tv_order_no);
				holder.completeTimeText = (TextView) view.findViewById(R.id.tv_complete_time);
				holder.completeTimeLayout = (LinearLayout) view.findViewById(R.id.ll_complete_time);

				holder.totalPriceQueText = (TextView) view.findViewById(R.id.tv_total_price_que);
				holder.typeQueText = (TextView) view.findViewById(R.id.tv_type_que);
				holder.queAddressText = (TextView) view.findViewById(R.id.tv_queen_address);
				holder.serveTimeText = (TextView) view.findViewById(R.id.tv_serve_time);
				holder.totalTimeText = (TextView) view.findViewById(R.id.tv_total_time);
				holder.orderNoQueText = (TextView) view.findViewById(R.id.tv_order_no_que);
				holder.initTimeQueText = (TextView) view.findViewById(R.id.tv_init_time_que);
				holder.completeTimeQueText = (TextView) view.findViewById(R.id.tv_complete_time_que);
				holder.completeTimeQueLayout = (LinearLayout) view.findViewById(R.id.ll_complete_time_que);

				holder.typeOtherText = (TextView) view.findViewById(R.id.tv_type_other);
				holder.totalPriceOtherText = (TextView) view.findViewById(R.id.tv_total_price_other);
				holder.initTimeOtherText = (TextView) view.findViewById(R.id.tv_init_time_other);
				holder.selectionLayout = (LinearLayout) view.findViewById(R.id.ll_selection);
				holder.specialLayout = (LinearLayout) view.findViewById(R.id.ll_special);
				holder.buyAddressOtherText = (TextView) view.findViewById(R.id.tv_buy_address_other);
				holder.nameText = (TextView) view.findViewById(R.id.tv_name);
				holder.dashLine = (DashView) view.findViewById(R.id.dashline);
				holder.orderNoOtherText = (TextView) view.findViewById(R.id.tv_order_no_other);
				holder.completeTimeOtherText = (TextView) view.findViewById(R.id.tv_complete_time_other);
				holder.completeTimeOtherLayout = (LinearLayout) view.findViewById(R.id.ll_complete_time_other);
				view.setTag(holder);
			} else {
				view = convertView;
				holder = (MyHolder) view.getTag();
			}
			// All four sections are hidden first because a recycled row may still show another
			// order type's section. Exactly one is made visible below.
			holder.waimaiLayout.setVisibility(View.GONE);
			holder.buyLayout.setVisibility(View.GONE);
			holder.otherLayout.setVisibility(View.GONE);
			holder.queLayout.setVisibility(View.GONE);
			// create_type "10" selects an errand section by errand_category_type: "4" uses the que
			// section, "5" the other section, and any other value the buy section. All remaining
			// orders use the takeout section.
			if (!TextUtils.isEmpty(order.create_type) && order.create_type.equals("10")) {
				// 跑腿订单
				if (order.errand_category_type.equals("4")) {
					holder.orderStatusQueText.setVisibility(View.VISIBLE);
					holder.deliveryNameQueText.setText("配送骑手：" + order.courier_name);
					holder.deliveryNameQueText.setVisibility(View.VISIBLE);
					// Each errand reassign button opens the errand location screen in reassign
					// mode with the category, order and courier ids. The listener is set on every
					// bind, so a recycled button acts on the current order.
					holder.distributeQueButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent intent = new Intent(hostContext, ErrandDeliveryLocationActivity.class);
							intent.putExtra("category_id", order.errand_category_id);
							intent.putExtra("errand_order_id", order.errand_order_id);
							intent.putExtra("isReDistribute", true);
							intent.putExtra("courier_id", order.courier_id);
							startActivityForResult(intent, 0);
						}
					});
					// transfer_status "1" greys, disables and relabels the button. Any other value
					// restores the green, enabled reassign button, which a recycled row needs.
					if (order.transfer_status.equals("1")) {
						holder.distributeQueButton.setText("转单求助中");
						holder.orderStatusText.setText("订单状态：转单求助中");
						holder.distributeQueButton.setEnabled(false);
						holder.distributeQueButton.setBackgroundResource(R.drawable.shape_grey_c2);
					} else {
						holder.distributeQueButton.setText("重新分配");
						holder.distributeQueButton.setEnabled(true);
						holder.distributeQueButton.setBackgroundResource(R.drawable.shape_green_c2);
					}

					holder.queLayout.setVisibility(View.VISIBLE);
					holder.typeQueText.setText(order.errand_category_title);
					holder.totalPriceQueText.setText(order.total_fee);

					holder.queAddressText.setText(order.address);
					holder.serveTimeText.setText(order.delivery_time);
					holder.totalTimeText.setText(order.service_duration);
					holder.orderNoQueText.setText(order.order_num);
					holder.initTimeQueText.setText(order.order_date);


				} else if (order.errand_category_type.equals("5")) {
					holder.orderStatusOtherText.setVisibility(View.VISIBLE);
					holder.deliveryNameOtherText.setText("配送骑手：" + order.courier_name);
					holder.deliveryNameOtherText.setVisibility(View.VISIBLE);
					holder.distributeOtherButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent intent = new Intent(hostContext, ErrandDeliveryLocationActivity.class);
							intent.putExtra("category_id", order.errand_category_id);
							intent.putExtra("errand_order_id", order.errand_order_id);
							intent.putExtra("isReDistribute", true);
							intent.putExtra("courier_id", order.courier_id);
							startActivityForResult(intent, 0);
						}
					});
					if (order.transfer_status.equals("1")) {
						holder.distributeOtherButton.setText("转单求助中");
						holder.orderStatusText.setText("订单状态：转单求助中");
						holder.distributeOtherButton.setEnabled(false);
						holder.distributeOtherButton.setBackgroundResource(R.drawable.shape_grey_c2);
					} else {
						holder.distributeOtherButton.setText("重新分配");
						holder.distributeOtherButton.setEnabled(true);
						holder.distributeOtherButton.setBackgroundResource(R.drawable.shape_green_c2);
					}

					holder.otherLayout.setVisibility(View.VISIBLE);
					holder.typeOtherText.setText(order.errand_category_title);
					holder.initTimeOtherText.setText(order.order_date);
					holder.buyAddressOtherText.setText(order.address);

					holder.totalPriceOtherText.setText(order.total_fee);
					holder.nameText.setText(order.customer_name);
					holder.orderNoOtherText.setText(order.order_num);

					// Both containers are emptied first because a recycled row keeps the service
					// views added for its previous order.
					holder.specialLayout.removeAllViews();
					holder.selectionLayout.removeAllViews();
					// The dashed line shows only when there is at least one special fee or service
					// selection to list.
					if (order.individuation_fee.size() <= 0 && order.service_content.size() <= 0) {
						holder.dashLine.setVisibility(View.GONE);
					} else {
						// Each special fee becomes a "title：value元" row and each selection a
						// "title：value" row.
						for (OrderBean.SpecialService specialService : order.individuation_fee) {
							View view1 = UIUtils.inflate(R.layout.item_special_service);
							TextView special_name = (TextView) view1.findViewById(R.id.tv_service_name);
							TextView special_fee = (TextView) view1.findViewById(R.id.tv_service_fee);

							special_name.setText(specialService.title + "：");
							special_fee.setText(specialService.value + "元");
							holder.specialLayout.addView(view1);
						}
						for (OrderBean.ServiceSelection serviceSelection : order.service_content) {
							View view2 = UIUtils.inflate(R.layout.item_service_selction);
							TextView select_name = (TextView) view2.findViewById(R.id.tv_name);
							TextView select_value = (TextView) view2.findViewById(R.id.tv_selection);

							select_name.setText(serviceSelection.title + "：");
							select_value.setText(serviceSelection.value);
							holder.selectionLayout.addView(view2);
						}
						holder.dashLine.setVisibility(View.VISIBLE);
					}
				} else {
					holder.orderStatusBuyText.setVisibility(View.VISIBLE);
					holder.deliveryNameBuyText.setText("配送骑手：" + order.courier_name);
					holder.deliveryNameBuyText.setVisibility(View.VISIBLE);
					holder.distributeBuyButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent intent = new Intent(hostContext, ErrandDeliveryLocationActivity.class);
							intent.putExtra("category_id", order.errand_category_id);
							intent.putExtra("errand_order_id", order.errand_order_id);
							intent.putExtra("isReDistribute", true);
							intent.putExtra("courier_id", order.courier_id);
							startActivityForResult(intent, 0);
						}
					});
					if (order.transfer_status.equals("1")) {
						holder.distributeBuyButton.setText("转单求助中");
						holder.orderStatusText.setText("订单状态：转单求助中");
						holder.distributeBuyButton.setEnabled(false);
						holder.distributeBuyButton.setBackgroundResource(R.drawable.shape_grey_c2);
					} else {
						holder.distributeBuyButton.setText("重新分配");
						holder.distributeBuyButton.setEnabled(true);
						holder.distributeBuyButton.setBackgroundResource(R.drawable.shape_green_c2);
					}

					holder.buyLayout.setVisibility(View.VISIBLE);
					holder.typeText.setText(order.errand_category_title);
					holder.totalPriceText.setText(order.total_fee);
					holder.initTimeText.setText(order.order_date);
					// The category sets the buy section's icons and address order. "1" shows
					// shop_address then address with its own pair of icons. "2" swaps the
					// addresses. "3" and "6" keep the shop-first order with the pickup/deliver
					// icons. Other categories leave the icons and addresses from the row's last
					// use.
					switch (order.errand_category_type) {
						case "1":
							holder.typeIcon.setImageResource(R.mipmap.icon_bang);
							holder.shouIcon.setImageResource(R.mipmap.icon_shou);
							holder.buyAddressText.setText(order.shop_address);
							holder.shouAddressText.setText(order.address);
							break;
						case "2":
							holder.typeIcon.setImageResource(R.mipmap.icon_qu);
							holder.shouIcon.setImageResource(R.mipmap.icon_song);
							holder.buyAddressText.setText(order.address);
							holder.shouAddressText.setText(order.shop_address);
							break;
						case "3":
						case "6":
							holder.typeIcon.setImageResource(R.mipmap.icon_qu);
							holder.shouIcon.setImageResource(R.mipmap.icon_song);
							holder.buyAddressText.setText(order.shop_address);
							holder.shouAddressText.setText(order.address);
							break;
					}
					holder.distanceBuyText.setText(order.distance);
					holder.orderNoText.setText(order.order_num);
					holder.initTimeText.setText(order.order_date);

				}
			} else {
				holder.waimaiLayout.setVisibility(View.VISIBLE);
				// Takeout row. The serial number gets a "#" prefix, so restaurant_number "12"
				// shows "#12".
				holder.serialNoText.setText("#" + order.restaurant_number);

				// Only status codes "4", "5" and "6" set a label; any other code keeps the text
				// the row last had.
				if (order.orderstatus.equals("4")) {
					holder.orderStatusText.setText("订单状态：未到店");
				} else if (order.orderstatus.equals("5")) {
					holder.orderStatusText.setText("订单状态：已到店");
				} else if (order.orderstatus.equals("6")) {
					holder.orderStatusText.setText("订单状态：已取货");
				}

				holder.orderStatusText.setVisibility(View.VISIBLE);
				holder.deliveryNameText.setText("配送骑手：" + order.courier_name);
				holder.deliveryNameText.setVisibility(View.VISIBLE);

				// charge_type "1" shows the cash-on-delivery icon. Putting the constant first
				// keeps a null charge_type on the hidden-icon path.
				if ("1".equals(order.charge_type)) {
					holder.cashIcon.setImageResource(R.mipmap.icon_huodaofukuan);
					holder.cashIcon.setVisibility(View.VISIBLE);
				} else {
					holder.cashIcon.setVisibility(View.GONE);
				}

				// from_type picks the platform logo. The first two checks use contains, so any
				// value containing "1", such as "12", takes the first logo before "2" is tested.
				// "0", "3" and "4" share the default logo and "8" has its own. An empty value also
				// gets the default logo, and any other value hides it.
				if (!TextUtils.isEmpty(order.from_type)) {
					if (order.from_type.contains("1")) {
						// 是美团外卖订单
						holder.platformLogo.setImageResource(R.mipmap.logo_meituan_big_new);
					} else if (order.from_type.contains("2")) {
						holder.platformLogo.setImageResource(R.mipmap.logo_eleme_big_new);
					} else if (order.from_type.equals("0") || order.from_type.equals("3")|| order.from_type.equals("4")) {
						holder.platformLogo.setImageResource(R.mipmap.pingtai_logo);
					} else if (order.from_type.equals("8")) {
						holder.platformLogo.setImageResource(R.mipmap.dy);
					} else {
						holder.platformLogo.setVisibility(View.GONE);
					}
				} else {
					holder.platformLogo.setImageResource(R.mipmap.pingtai_logo);
				}
				// 显示距离
				if (!TextUtils.isEmpty(order.distance)) {
					// distance is in kilometres. Below 1 it is shown in whole metres, truncated,
					// so "0.4567" shows "456m"; otherwise it gets one decimal, so "3.14" shows
					// "3.1km". An empty distance leaves the previous text.
					if (Double.parseDouble(order.distance) < 1) {
						int distance_int = (int) (Double.parseDouble(order.distance) * 1000);
						holder.distanceText.setText(distance_int + "m");
					} else {
						DecimalFormat decimalFormat = new DecimalFormat("######0.0");
						String distance_format = decimalFormat.format(Double.parseDouble(order.distance));
						holder.distanceText.setText(distance_format + "km");
					}
				}

				// The helper's text is styled in one of two ways. Text containing "超时" becomes "超时
				// " plus everything after its first two characters, with the first three
				// characters black and the rest red. For example, a result of "超时10分钟" becomes "超时
				// 10分钟". Otherwise " 送达" is appended, the time is red and those three added
				// characters are black.
				String deliveryTime = UIUtils.GetDelieveyTime(order.delivery_time, order.delay_time);
				ForegroundColorSpan fgsBlack = new ForegroundColorSpan(Color.parseColor("#ff333333"));
				ForegroundColorSpan fgsRed = new ForegroundColorSpan(Color.parseColor("#ffff0000"));
				AbsoluteSizeSpan fg1 = new AbsoluteSizeSpan(20, true);
				AbsoluteSizeSpan fg2 = new AbsoluteSizeSpan(16, true);

				if (UIUtils.GetDelieveyTime(order.delivery_time, order.delay_time).contains("超时")) {
					String timeLabel = "超时 " + deliveryTime.substring(2, deliveryTime.length());
					SpannableString timespan = new SpannableString(timeLabel);
					timespan.setSpan(fgsBlack, 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
					timespan.setSpan(fgsRed, 3, timeLabel.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
					holder.timeText.setText(timespan);
				} else {
					String timeLabel = deliveryTime + " " + "送达";
					SpannableString timespan = new SpannableString(timeLabel);
					timespan.setSpan(fgsRed, 0, deliveryTime.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
					timespan.setSpan(fgsBlack, deliveryTime.length(), deliveryTime.length() + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
					holder.timeText.setText(timespan);
				}
				// Sets the base text colour beneath the spans: orange for overdue text, dark grey
				// otherwise.
				if (UIUtils.GetDelieveyTime(order.delivery_time, order.delay_time).contains("超时")) {
					holder.timeText.setTextColor(0xffff7133);
				} else {
					holder.timeText.setTextColor(0xff333333);
				}
				holder.pickupAddress.setText(order.shop_address);
				holder.pickupName.setText(order.shop_name);
				holder.songName.setText(order.customer_name);
				// songName, first set to the bare name, is overwritten with name and phone, with
				// the extension added after a comma when there is one.
				if (TextUtils.isEmpty(order.customer_phone_ext)) {
					holder.songName.setText(order.customer_name + " " + order.customer_phone); // 客户姓名、号码
				} else {
					holder.songName.setText(order.customer_name + " " + order.customer_phone + "," + order.customer_phone_ext);
				}
				holder.songAddress.setText(order.address); // 配送地址

				// Copied into final locals for the anonymous listeners. The pickup icon navigates
				// to the shop's receiver coordinates with mark "shop", and the drop-off icon below
				// to the customer's with mark "customer".
				final String shopReceiverLat = order.shop_receiver_lat;
				final String shopReceiverLng = order.shop_receiver_lng;
				final String shopAddress = order.shop_address;
				holder.pickupIcon.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(hostContext, TNavigateActivity.class);
						intent.putExtra("customer_lat", shopReceiverLat);
						intent.putExtra("customer_lng", shopReceiverLng);
						intent.putExtra("mark", "shop");
						intent.putExtra("address", shopAddress);
						hostContext.startActivity(intent);
					}
				});
				final String receiver_lat = order.receiver_lat;
				final String receiver_lng = order.receiver_lng;
				final String address = order.address;
				holder.songIcon.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(hostContext, TNavigateActivity.class);
						intent.putExtra("customer_lat", receiver_lat);
						intent.putExtra("customer_lng", receiver_lng);
						intent.putExtra("mark", "customer");
						intent.putExtra("address", address);
						hostContext.startActivity(intent);
					}
				});

				// The takeout reassign button opens the delivery-location screen with isDestribute
				// false, the courier, shop and order ids, and the shop's coordinates.
				holder.distributeButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(hostContext, TongDeliveyLoationActivity.class);
						intent.putExtra("isDestribute", false);
						intent.putExtra("courier_id", order.courier_id);
						intent.putExtra("shop_id", order.shop_id);
						intent.putExtra("tc_shop_id", order.tc_shop_id);
						intent.putExtra("orderId", order.id);
						intent.putExtra("latitude", order.shop_receiver_lat);
						intent.putExtra("longitude", order.shop_receiver_lng);
						intent.putExtra("shop_name", order.shop_nickname);
						startActivity(intent);
					}
				});
				// Same pending-transfer rule as the errand sections; here it also relabels the
				// status line.
				if (order.transfer_status.equals("1")) {
					holder.distributeButton.setText("转单求助中");
					holder.orderStatusText.setText("订单状态：转单求助中");
					holder.distributeButton.setEnabled(false);
					holder.distributeButton.setBackgroundResource(R.drawable.shape_grey_c2);
				} else {
					holder.distributeButton.setText("重新分配");
					holder.distributeButton.setEnabled(true);
					holder.distributeButton.setBackgroundResource(R.drawable.shape_green_c2);
				}

			}
			return view;
		}
	}

	/**
	 * Holds one row's sub-views for all four sections, filled once per inflated row, so a recycled
	 * row skips the findViewById lookups.
	 */
	public class MyHolder {
		public TextView timeText;
		public TextView distanceText;
		public TextView serialNoText;
		public ImageView platformLogo;
		public TextView pickupName;
		public TextView pickupAddress;
		public TextView songName;
		public TextView songPhone;
		public TextView songAddress;
		public ImageView cashIcon;
		public ImageView pickupIcon;
		public ImageView songIcon;
		public TextView distributeButton;
		public TextView deliveryNameText;
		public TextView orderStatusText;
		public TextView distributeBuyButton;
		public TextView distributeQueButton;
		public TextView distributeOtherButton;
		public TextView orderStatusBuyText;
		public TextView deliveryNameBuyText;
		public TextView orderStatusOtherText;
		public TextView deliveryNameOtherText;
		public TextView deliveryNameQueText;
		public TextView orderStatusQueText;
		public View dividerView;
		public LinearLayout waimaiLayout;
		public LinearLayout buyLayout;
		public LinearLayout queLayout;
		public LinearLayout otherLayout;
		public TextView typeText;
		public TextView totalPriceText;
		public TextView initTimeText;
		public ImageView typeIcon;
		public ImageView shouIcon;
		public TextView buyAddressText;
		public TextView distanceBuyText;
		public TextView shouAddressText;
		public TextView orderNoText;
		public TextView completeTimeText;
		public TextView totalPriceQueText;
		public TextView typeQueText;
		public TextView queAddressText;
		public TextView serveTimeText;
		public TextView totalTimeText;
		public TextView orderNoQueText;
		public TextView initTimeQueText;
		public TextView completeTimeQueText;
		public TextView typeOtherText;
		public TextView totalPriceOtherText;
		public TextView initTimeOtherText;
		public TextView buyAddressOtherText;
		public TextView nameText;
		public TextView orderNoOtherText;
		public LinearLayout selectionLayout;
		public LinearLayout specialLayout;
		public DashView dashLine;
		public TextView completeTimeOtherText;
		public LinearLayout completeTimeOtherLayout;
		public LinearLayout completeTimeQueLayout;
		public LinearLayout completeTimeLayout;
	}

}
