/*
 * Shows a paged list of completed takeout orders for the saved account and opens order details or
 * refund screens from it. createView builds a pull-to-refresh list with two footers and wires the
 * pull gestures and footer buttons. All of these end in requestOrders, which posts the
 * credentials, page number and an is_new flag to the succeeded-list URL through OkhttpUtils. The
 * shared callback parses the reply and either replaces or appends orders depending on loadMode. It
 * then moves pageIndex and picks the pull mode and footer by whether a full page of 20 rows came
 * back.
 */
package com.velnora.lewaimai.shop.function.takeout;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.squareup.picasso.Picasso;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.base.BaseFragment;
import com.velnora.lewaimai.shop.base.MyBaseAdapter;
import com.velnora.lewaimai.shop.bean.NormalPageIsNewRequest;
import com.velnora.lewaimai.shop.bean.takeout.GetTakeOutOrderResponse;
import com.velnora.lewaimai.shop.bean.takeout.GetTakeOutOrderResponse.TakeOutOrder;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.util.picutils.PhotoActivity3;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class TakeOutSuccessFragment extends BaseFragment implements
		AdapterView.OnItemClickListener {

	View footerView;

	private View contentView;

	private static final int MODE_REFRESH = 0;// 刷新

	private static final int MODE_LOAD_MORE = 1;// 加载更多

	/**
	 * Static, so every instance of this fragment shares one mode; the callback reads it to decide
	 * between replacing and appending orders.
	 */
	private static int loadMode = MODE_REFRESH;// 当前模式

	/**
	 * Tags requests from this fragment; requestSuccess ignores replies carrying any other mark.
	 */
	private static final int REQUEST_MARK = 3;// 请求码

	private SharedPreferences prefs;

	private String username;
	private String password;

	private PullToRefreshListView listView;

	private OrderAdapter adapter;

	/**
	 * Backs the adapter: getView and onItemClick index into this same list, so it is cleared and
	 * refilled in place rather than replaced.
	 */
	private List<TakeOutOrder> orders = new ArrayList<TakeOutOrder>();

	/**
	 * True until the first request is sent; loadWhenVisible only triggers the initial page load
	 * while it is still set.
	 */
	private boolean firstLoad = true;
	private TextView footerTipView;
	/**
	 * Next page to request, starting at 1. It goes up by one after each non-empty page and drops
	 * back to 1 once a page has fewer than 20 rows.
	 */
	private int pageIndex = 1;
	LinearLayout loadMoreLayout;
	/**
	 * Set only by the footer load button and cleared by refreshFirstPage. It decides whether a
	 * short final page shows the end-of-list text or the load-more footer, and it makes
	 * onPullDownRefresh send is_new as 0.
	 */
	private boolean loadMore;
	/**
	 * Set at the end of createView; refreshFirstPage and loadWhenVisible do nothing before that,
	 * because the list and footers do not exist yet.
	 */
	private boolean viewCreated = false;
	private boolean hasMore = false;
	private boolean needRefresh = false;
	private int footerVisibility = View.GONE;
	// 外卖订单查看权限标识
	private String waimaiOrderListFlag;
	/**
	 * Single callback shared by every order request. It changes orders, pageIndex and the footers,
	 * so its result depends on loadMode and loadMore as set by whichever method started the
	 * request.
	 */
	private BaseCallBack callback = new BaseCallBack() {
		Gson gson = new Gson();
		public void requestSuccess(JSONObject jsonObj, int mark) {
			if (mark == REQUEST_MARK) {
				// Only a first-page refresh discards the old rows; paging appends to them.
				if (loadMode == MODE_REFRESH) {
					orders.clear();
				}
				footerTipView.setVisibility(View.GONE);
				GetTakeOutOrderResponse response = gson.fromJson(jsonObj.toString(),
						GetTakeOutOrderResponse.class);
				// Example: page 1 returns 20 rows, so pageIndex becomes 2 and pull-up stays
				// enabled. Page 2 returns 7 rows, so pageIndex briefly becomes 3, then the
				// short-page branch resets it to 1 and allows only pull-down.
				if (response.data.rows.size() > 0) {
					pageIndex++;
				}
				orders.addAll(response.data.rows);
				// A full page of 20 is taken as a sign that more may follow, though the next page
				// can still come back empty.
				if (response.data.rows.size() >= 20) {
					hasMore = true;/// 下拉刷新可用，分情况上拉更多 可能有更多 也可能加载不了
					//更多（滑动）
					listView.setMode(PullToRefreshBase.Mode.BOTH);
				} else {
					hasMore = false;
					// Resetting to 1 means the next tap on the footer load button is treated as a
					// refresh, which clears the list before page 1 is fetched again.
					pageIndex = 1;
					listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

					// After a tap on the footer load button the end-of-list text is shown;
					// otherwise the load-more footer is shown so the user can ask again.
					if (loadMore) {
						footerTipView.requestLayout();
						footerTipView.setVisibility(View.VISIBLE);
					} else {
						footerVisibility = View.VISIBLE;
						loadMoreLayout.setVisibility(footerVisibility);
					}
				}
				adapter.notifyDataSetChanged();
			}
		};

		public void requestFailed(JSONObject jsonObj, int mark) {
			// Failure replies are handed, as raw JSON, to ActivityUtils for account-freeze
			// handling.
			ActivityUtils.processingAccountFreeze(hostContext, jsonObj);
		};

		public void requestPassWordError(int mark) {
			try {
				// A password error sends the user to the login screen; any exception from starting
				// it is swallowed.
				startActivity(new Intent(hostContext, LoginActivity.class));
			} catch (Exception e) {
			}
		};

		;

		public void onRequestError(Call call, int mark, Exception e) {
		}

		;

		public void requstJsonError(Object string, int mark, Exception e) {
		};

		// Runs after each request to stop the pull animation in either mode; the null check covers
		// a reply arriving while listView is unset.
		public void onRequestComplete() {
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
		};
	};
	private String roleType="";

	private void bindExtraInfo(MyHolder holder, TakeOutOrder order) {
		String customer_name = order.customer_name;
	}

	/**
	 * Wires the two footer controls. tv_load continues from pageIndex, or reloads page 1 after a
	 * short page, and marks loadMore; btn_loadmore always requests pageIndex in append mode.
	 */
	private void bindLoadListeners(View rootView) {
		loadMoreLayout.findViewById(R.id.tv_load).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View arg0) {
						// Example: pageIndex 1 after a short page gives MODE_REFRESH, so the list
						// is cleared and page 1 fetched with is_new 0. pageIndex 3 gives
						// MODE_LOAD_MORE, so page 3 is appended.
						loadMode = pageIndex == 1 ? MODE_REFRESH : MODE_LOAD_MORE;
						loadMore = true;
						requestOrders(pageIndex + "", "0",
								HttpUrl.getSucceededListUrl);
					}
				});
		rootView.findViewById(R.id.btn_loadmore).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				loadMode = MODE_LOAD_MORE;
				firstLoad = true;
				requestOrders(pageIndex + "", "0", HttpUrl.getSucceededListUrl);
			}
		});

	}

	/**
	 * Starts the first page load once the fragment is both visible and has a view; createView
	 * calls it to cover visibility arriving before the view.
	 */
	private void loadWhenVisible() {
		if (getUserVisibleHint() && viewCreated) {
			if (firstLoad) {
				refreshFirstPage();
			}
		}
	}

	/**
	 * Sends one page request. page is the 1-based page number as text, and is_new is 1 for a fresh
	 * first-page load and 0 when continuing. Both go into the map built by NormalPageIsNewRequest
	 * together with the credentials.
	 */
	private void requestOrders(String page, String is_new, String url) {
		//如果有查看外卖订单权限
		if(!waimaiOrderListFlag.equals("false")) {
			if (firstLoad) {
				firstLoad = false;
			}
			// The load-more footer is hidden while a request is in flight; the callback shows it
			// again if the reply is a short page.
			loadMoreLayout.setVisibility(View.GONE);
			HashMap<String, String> map = NormalPageIsNewRequest
					.NormalPageIsNewRequest(username, password, url, page,
							is_new);
			OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, callback,
					REQUEST_MARK, hostContext);
		}else {
			UIUtils.showToastSafe("没有查看外卖订单的权限");
			listView.onRefreshComplete();
		}
	}

	/**
	 * Returns the device's current local time formatted as yyyy-MM-dd HH:mm:ss, using a new
	 * formatter on each call.
	 */
	public String getCurrentTime() {
		SimpleDateFormat formatter = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
		return formatter.format(curDate);
	}

	/**
	 * Bound to the pull-up gesture: requests pageIndex in load-more mode so rows are appended.
	 * is_new is 0 after a footer load-button tap and 1 otherwise.
	 */
	public void onPullDownRefresh() {
		loadMode = MODE_LOAD_MORE;
		requestOrders("" + pageIndex, loadMore ? "0" : "1",
				HttpUrl.getSucceededListUrl);
	}

	/**
	 * Resets paging state and requests page 1 with is_new 1 in refresh mode, so the callback
	 * replaces the list. It does nothing before the view exists and swallows any exception.
	 */
	public void refreshFirstPage() {
		try {
			if (viewCreated) {
				pageIndex = 1;
				loadMode = MODE_REFRESH;
				needRefresh = false;
				loadMore=false;
				requestOrders("1", "1", HttpUrl.getSucceededListUrl);
			}
		} catch (Exception e) {
		}
	}

	@Override
	public void initData() {
		// Reads credentials, the order-list permission flag and the role type, each defaulting to
		// an empty string when absent. An empty role type matches neither role value that getView
		// checks.
		prefs = BaseApplication.getSharedPrefs();
		username = prefs.getString("username", "");
		password = prefs.getString("password", "");
		waimaiOrderListFlag = prefs.getString("is_waimaiorder_list", "");
		roleType=prefs.getString("role_type","");
	}

	@Override
	public View createView() {
		// Inflates the list layout and a separate footer holding the load-more controls, which
		// stays hidden until a short page arrives.
		contentView = View.inflate(hostContext, R.layout.xlistview2, null);
		footerView = View.inflate(hostContext, R.layout.item_footer_view, null);
		loadMoreLayout = (LinearLayout) footerView
				.findViewById(R.id.ll_load_more);
		loadMoreLayout.setVisibility(View.GONE);

		listView = (PullToRefreshListView) contentView
				.findViewById(R.id.myxlistview);
		// The load-more footer is added before setAdapter and the end-of-list TextView after it.
		// Both become rows after the orders, which is why onItemClick ignores positions past
		// orders.size().
		listView.getRefreshableView().addFooterView(footerView);
		footerTipView = new TextView(getBaseActivity());
		footerTipView.setText("已经到底了");
		footerTipView.setTextSize(16);
		footerTipView.setGravity(Gravity.CENTER);
		footerTipView.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		// The list shows this empty view while there are no orders.
		listView.setEmptyView(contentView.findViewById(android.R.id.empty));
		bindLoadListeners(contentView);
		adapter = new OrderAdapter(orders);
		listView.setAdapter(adapter);
		listView.getRefreshableView().addFooterView(footerTipView);
		footerTipView.setVisibility(View.GONE);
		listView.setOnItemClickListener(this);
		// Both pull directions start enabled; the callback narrows this to pull-down only after a
		// short page.
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		// Labels for the end (pull-up) indicator are set first, then those for the start
		// (pull-down) indicator.
		listView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
		listView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
		listView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");
		listView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
		listView.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
		listView.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");
		// Pull-up continues paging and pull-down reloads from page 1.
		listView.setOnRefreshListener(new OnRefreshListener2<ListView>() {

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				onPullDownRefresh();
			}

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				refreshFirstPage();
			}

		});
		// The flag is set before loadWhenVisible so that its guard and the one in refreshFirstPage
		// pass for the initial load.
		viewCreated = true;
		loadWhenVisible();
		return contentView;
	}

	/**
	 * Adapter over orders; getView reads the outer orders list directly, which is the same list
	 * passed to the constructor.
	 */
	private class OrderAdapter extends MyBaseAdapter {

		public OrderAdapter(Collection<?> mList) {
			super(mList);
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			MyHolder holder = null;
			final TakeOutOrder order = orders.get(position);
			// Rows are recycled: a new row looks up its views once and stores them in a MyHolder
			// tag, and later calls reuse that holder.
			if (convertView == null) {
				convertView = View
						.inflate(hostContext, R.layout.item_order_list_new,
								null);
				holder = new MyHolder();
				holder.clientNameView = (TextView) convertView
						.findViewById(R.id.tv_client_name);
				holder.clientPhoneView = (TextView) convertView
						.findViewById(R.id.tv_client_phone);
				holder.priceView = (TextView) convertView
						.findViewById(R.id.tv_order_price);
				holder.dateView = (TextView) convertView
						.findViewById(R.id.tv_date);
				holder.selfTakeIcon = (ImageView) convertView
						.findViewById(R.id.iv_self_take);
				holder.restaurantNumberView = (TextView) convertView
						.findViewById(R.id.tv_restaurant_number);
				holder.addressView = (TextView) convertView
						.findViewById(R.id.tv_address);
				holder.shopNameView = (TextView) convertView
						.findViewById(R.id.tv_shop_name);
				holder.refundLayout = (LinearLayout) convertView.findViewById(R.id.ll_refund);
				holder.exceptionLayout=(LinearLayout) convertView.findViewById(R.id.ll_exception);
				holder.exceptionInfoView=(TextView)convertView.findViewById(R.id.tv_exception_info);
				holder.wantTimeView=(TextView)convertView.findViewById(R.id.tv_want_time);
				holder.exceptionImgLayout=(LinearLayout) convertView.findViewById(R.id.ll_e_img);
				holder.exceptionImg1=(ImageView) convertView.findViewById(R.id.iv_e1);
				holder.exceptionImg2=(ImageView) convertView.findViewById(R.id.iv_e2);
				holder.exceptionImg3=(ImageView) convertView.findViewById(R.id.iv_e3);
				holder.upstairsIcon=(ImageView) convertView.findViewById(R.id.iv_upstairs);
				convertView.setTag(holder);
			} else {
				holder = (MyHolder) convertView.getTag();
			}
			// Every optional view is reset before it can be shown; otherwise a recycled row would
			// keep state from the order it showed last.
			holder.exceptionLayout.setVisibility(View.GONE);
			holder.wantTimeView.setVisibility(View.GONE);
			// The time label defaults to delivery time; is_selftake 1 switches it to pickup time
			// and 2 to dine-in time.
			if(!TextUtils.isEmpty(order.expected_delivery_time)) {
				holder.wantTimeView.setVisibility(View.VISIBLE);
				holder.wantTimeView.setText("期望送达时间：" + order.expected_delivery_time);
				if(order.is_selftake.equals("1")){
					holder.wantTimeView.setText("自取时间：" + order.expected_delivery_time);
				}

				if(order.is_selftake.equals("2")){
					holder.wantTimeView.setText("就餐时间：" + order.expected_delivery_time);
				}
			}

			holder.exceptionImgLayout.setVisibility(View.GONE);
			if(order.unusual_info!=null){
				if(!TextUtils.isEmpty(order.unusual_info.qucan_unusual_info)) {
					holder.exceptionLayout.setVisibility(View.VISIBLE);
					holder.exceptionInfoView.setText(order.unusual_info.qucan_unusual_info);
				}
				// Up to three images are shown: one or two images show that many, and any larger
				// count shows the first three. Each tap opens PhotoActivity3 with the whole list
				// as JSON and the tapped index as ID.
				if(order.unusual_info.qucan_unusual_imgs!=null&&order.unusual_info.qucan_unusual_imgs.size()>0) {
					holder.exceptionImgLayout.setVisibility(View.VISIBLE);
					holder.exceptionImg1.setVisibility(View.GONE);
					holder.exceptionImg2.setVisibility(View.GONE);
					holder.exceptionImg3.setVisibility(View.GONE);
					if (order.unusual_info.qucan_unusual_imgs.size() == 1) {
						holder.exceptionImg1.setVisibility(View.VISIBLE);
						Picasso.with(hostContext).load(order.unusual_info.qucan_unusual_imgs.get(0)).into(holder.exceptionImg1);
						holder.exceptionImg1.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								Intent intent=new Intent(hostContext, PhotoActivity3.class);
								intent.putExtra("imgs",new Gson().toJson(order.unusual_info.qucan_unusual_imgs));
								intent.putExtra("ID",0);
								startActivity(intent);
							}
						});
					} else if (order.unusual_info.qucan_unusual_imgs.size() == 2) {
						holder.exceptionImg1.setVisibility(View.VISIBLE);
						Picasso.with(hostContext).load(order.unusual_info.qucan_unusual_imgs.get(0)).into(holder.exceptionImg1);
						holder.exceptionImg1.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								Intent intent=new Intent(hostContext, PhotoActivity3.class);
								intent.putExtra("imgs",new Gson().toJson(order.unusual_info.qucan_unusual_imgs));
								intent.putExtra("ID",0);
								startActivity(intent);
							}
						});
						holder.exceptionImg2.setVisibility(View.VISIBLE);
						Picasso.with(hostContext).load(order.unusual_info.qucan_unusual_imgs.get(1)).into(holder.exceptionImg2);
						holder.exceptionImg2.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								Intent intent=new Intent(hostContext, PhotoActivity3.class);
								intent.putExtra("imgs",new Gson().toJson(order.unusual_info.qucan_unusual_imgs));
								intent.putExtra("ID",1);
								startActivity(intent);
							}
						});
					} else {
						holder.exceptionImg1.setVisibility(View.VISIBLE);
						Picasso.with(hostContext).load(order.unusual_info.qucan_unusual_imgs.get(0)).into(holder.exceptionImg1);
						holder.exceptionImg1.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								Intent intent=new Intent(hostContext, PhotoActivity3.class);
								intent.putExtra("imgs",new Gson().toJson(order.unusual_info.qucan_unusual_imgs));
								intent.putExtra("ID",0);
								startActivity(intent);
							}
						});
						holder.exceptionImg2.setVisibility(View.VISIBLE);
						Picasso.with(hostContext).load(order.unusual_info.qucan_unusual_imgs.get(1)).into(holder.exceptionImg2);
						holder.exceptionImg2.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								Intent intent=new Intent(hostContext, PhotoActivity3.class);
								intent.putExtra("imgs",new Gson().toJson(order.unusual_info.qucan_unusual_imgs));
								intent.putExtra("ID",1);
								startActivity(intent);
							}
						});
						holder.exceptionImg3.setVisibility(View.VISIBLE);
						Picasso.with(hostContext).load(order.unusual_info.qucan_unusual_imgs.get(2)).into(holder.exceptionImg3);
						holder.exceptionImg3.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								Intent intent=new Intent(hostContext, PhotoActivity3.class);
								intent.putExtra("imgs",new Gson().toJson(order.unusual_info.qucan_unusual_imgs));
								intent.putExtra("ID",2);
								startActivity(intent);
							}
						});
					}
				}
			}

			if(TextUtils.isEmpty(order.shop_name)){
				holder.shopNameView.setVisibility(View.GONE);
			}else {
				holder.shopNameView.setVisibility(View.VISIBLE);
				holder.shopNameView.setText(order.shop_name);
			}
			holder.dateView.setText(order.order_date);
			// The source badge background is chosen by substring of from_type, first match wins,
			// and any other source gets the default shape.
			if (order.from_type.contains("美团")) {
				holder.restaurantNumberView
						.setBackgroundResource(R.drawable.shape_meituan);
			} else if (order.from_type.contains("饿了么")||order.from_type.contains("淘宝闪购")) {
				holder.restaurantNumberView
						.setBackgroundResource(R.drawable.shape_elema);
			} else {
				holder.restaurantNumberView
						.setBackgroundResource(R.drawable.shape_lewaimai);
			}

			// Address visibility is reset first; self-pickup always hides it and dine-in hides it
			// only when empty. Icon priority is self-pickup, then dine-in, then booked order.
			holder.addressView.setVisibility(View.VISIBLE);
			if (order.is_selftake.equalsIgnoreCase("1")) {// 自取订单

				holder.selfTakeIcon.setVisibility(View.VISIBLE);
				holder.selfTakeIcon.setImageResource(R.mipmap.self_take);
				holder.addressView.setVisibility(View.GONE);

			} else if (order.is_selftake.equalsIgnoreCase("2")) {//店内就餐

				holder.selfTakeIcon.setVisibility(View.VISIBLE);
				holder.selfTakeIcon.setImageResource(R.mipmap.diannei);
				if(TextUtils.isEmpty(order.address)) {
					holder.addressView.setVisibility(View.GONE);
				}

			} else if(order.is_book.equalsIgnoreCase("1")){//预约订单
				holder.selfTakeIcon.setVisibility(View.VISIBLE);
				holder.selfTakeIcon.setImageResource(R.mipmap.yuyue_order);
			}else{
				holder.selfTakeIcon.setVisibility(View.GONE);
			}

			if(!TextUtils.isEmpty(order.customer_name)) {
				holder.clientNameView.setVisibility(View.VISIBLE);
			}else {
				holder.clientNameView.setVisibility(View.GONE);
			}
			holder.clientNameView.setText(order.customer_name);

			holder.clientPhoneView.setText(order.customer_phone);
			holder.addressView.setText(order.address);
			// For dine-in orders the address field holds a table number, so it is shown with a
			// table prefix.
			if(!TextUtils.isEmpty(order.address)&&order.is_selftake.equals("2")){
				holder.addressView.setText("桌号："+order.address);
			}
			if(!TextUtils.isEmpty(order.address)&&order.is_selftake.equals("2")){
				holder.addressView.setText("桌号："+order.address);
			}
			// priceView carries the order number, not a price.
			holder.priceView.setText("订单编号："+order.order_num);
			// A missing or 0 restaurant_number hides the badge; otherwise it shows as # and the
			// number, so 12 becomes #12.
			if (!TextUtils.isEmpty(order.restaurant_number)) {
				if (order.restaurant_number.equalsIgnoreCase("0")) {
					holder.restaurantNumberView.setVisibility(View.GONE);
				} else {
					holder.restaurantNumberView.setVisibility(View.VISIBLE);
					holder.restaurantNumberView
							.setText("#" + order.restaurant_number);
				}
			} else {
				holder.restaurantNumberView.setVisibility(View.GONE);
			}

			holder.refundLayout.setVisibility(View.GONE);
			if (!TextUtils.isEmpty(order.is_apply_refund)&&order.is_apply_refund.equalsIgnoreCase("1")) {
				holder.refundLayout.setVisibility(View.VISIBLE);
				holder.refundLayout.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(hostContext, RefundActivity.class);
						// The click reads orders at tap time, using the row position captured when
						// the view was bound.
						intent.putExtra("orderId", orders.get(position).id);
						if(!TextUtils.isEmpty(orders.get(position).order_no)){
							intent.putExtra("take_orderNo", orders.get(position).order_no);
						}else{
							intent.putExtra("take_orderNo", "");
						}
						hostContext.startActivity(intent);
					}
				});
			}
			bindExtraInfo(holder, order);
			// Applies only for role types 1 and 9 with is_show_privacy_phone 1. A privacy number
			// replaces the customer phone; without one the phone is blanked, the name line shows a
			// privacy notice and the address is hidden. This runs after the normal binding, so it
			// overrides it.
			if((roleType.equals("1")||roleType.equals("9"))&&!TextUtils.isEmpty(order.is_show_privacy_phone)&&order.is_show_privacy_phone.equals("1")){
				if(!TextUtils.isEmpty(order.privacy_phone)) {
					holder.clientPhoneView.setText(order.privacy_phone);
				}else{
					holder.clientPhoneView.setVisibility(View.VISIBLE);
					holder.clientPhoneView.setText("");
					holder.clientNameView.setText("为保护顾客隐私，地址已隐藏，电话不可拨打");
					holder.addressView.setVisibility(View.GONE);
				}
			}

			holder.upstairsIcon.setVisibility(View.GONE);
			// The upstairs icon appears only when is_upstairs is exactly 0; an empty or any other
			// value leaves it hidden.
			if(!TextUtils.isEmpty(order.is_upstairs)&&order.is_upstairs.equals("0"))
			{
				holder.upstairsIcon.setVisibility(View.VISIBLE);
			}

			return convertView;
		}
	}

	/**
	 * Caches one row's views so getView avoids repeated findViewById calls on recycled rows.
	 */
	public class MyHolder {
		public TextView dateView, addressView;
		public TextView clientNameView;
		public TextView priceView;
		public TextView restaurantNumberView;
		public TextView clientPhoneView;
		public TextView shopNameView;
		public ImageView selfTakeIcon;
		public LinearLayout refundLayout;
		public LinearLayout exceptionLayout;
		public TextView exceptionInfoView,wantTimeView;
		public LinearLayout exceptionImgLayout;
		public ImageView exceptionImg1,exceptionImg2,exceptionImg3,upstairsIcon;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Position 0 is not an order row, so position p maps to order p-1; position 1 opens the
		// first order. Larger positions, such as the footers, are ignored.
		if (position > 0 && position <= orders.size()) {
			int selection = position - 1;
			Intent intent = new Intent(hostContext, OrderDetailActivity.class);
			intent.putExtra("orderId", orders.get(selection).id);
			if(!TextUtils.isEmpty(orders.get(selection).order_no)){
				intent.putExtra("take_orderNo", orders.get(selection).order_no);
			}else{
				intent.putExtra("take_orderNo", "");
			}
			hostContext.startActivity(intent);
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		// Each time the fragment becomes visible, page 1 is reloaded and the list replaced. Before
		// createView this does nothing, because refreshFirstPage checks viewCreated.
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			refreshFirstPage();
		}
	}
}
