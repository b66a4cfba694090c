/*
 * Shows a paged list of account balance changes fetched from HttpUrl.ThirdAccountChangeInfo.
 * Pulling down calls onRefresh, which resets page to 1, and pulling up calls onLoadMore. Both set
 * loadMode and call requestRecords, whose reply comes back through callback. requestSuccess parses
 * the JSON, clears records on a refresh, appends the new rows and advances page when any arrived,
 * and RecordAdapter renders the shared records list. initView must run before initData, since the
 * reply to the first refresh uses adapter.
 */
package com.velnora.lewaimai.shop.function.financial;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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
import com.velnora.lewaimai.shop.bean.NormalPageRequest;
import com.velnora.lewaimai.shop.bean.financial.ThirdAccountRecordInfo;
import com.velnora.lewaimai.shop.bean.thirdaccount.ThirdAccountRecordResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

public class ThirdAccountRecordActivity extends BaseActivity {

	/**
	 * Mark sent with each request and matched in requestSuccess, so the reply is routed to the
	 * record-list handling.
	 */
	private static final int REQUEST_RECORDS = 3;

	@BindView(R.id.toolbar)
	CustomToolbar toolbar;
	@BindView(R.id.lv_records)
	PullToRefreshListView myxlistview;

	@BindView(R.id.ll_empty)
	LinearLayout ll_empty;    //空数据

	private RecordAdapter adapter;

	/**
	 * Owned by the activity and shared by reference with RecordAdapter, so changes here appear
	 * after notifyDataSetChanged.
	 */
	private ArrayList<ThirdAccountRecordInfo> records = new ArrayList<ThirdAccountRecordInfo>();
	/**
	 * Page number counted from 1 and sent with each request; it advances only after a reply that
	 * carries rows.
	 */
	private int page = 1;
	/**
	 * Credentials are read in initData and sent with every page request.
	 */
	private String username;
	private String password;
	private SharedPreferences prefs;
	private static final int MODE_REFRESH = 0;
	private static final int MODE_LOAD_MORE = 1;
	/**
	 * Static, so the mode is held at class level rather than per instance; onRequestComplete and
	 * requestSuccess read it to decide whether to clear records.
	 */
	private static int loadMode = MODE_REFRESH;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * 加载更多数据
	 */
	private void onLoadMore(){
		// page is not reset, so the request asks for the page after the last one that returned
		// rows.
		loadMode = MODE_LOAD_MORE;
		requestRecords();
	}

	/**
	 * 刷新
	 */
	private void onRefresh(){
		loadMode = MODE_REFRESH;
		// Reset before the request so the reply replaces the list starting from the first page.
		page = 1;
		requestRecords();
	}

	@Override
	public void initView() {
		setContentView(R.layout.activity_third_account_record);
		ButterKnife.bind(this);
		toolbar.setTitleText("余额记录");
		toolbar.setMenuText("");
		toolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
			@Override
			public void onBackClick() {
				finish();
			}

			@Override
			public void onMenuClick() {

			}
		});
		// The adapter gets the same list instance that requestSuccess fills.
		adapter = new RecordAdapter(this, records);
		myxlistview.setAdapter(adapter);
		// The empty layout shows while records has no rows, including before the first reply.
		myxlistview.setEmptyView(ll_empty);
		// BOTH enables pull-down and pull-up; the listener below maps pull-down to refresh and
		// pull-up to load more.
		myxlistview.setMode(PullToRefreshBase.Mode.BOTH);
		// Proxy (false, true) is the pull-up footer; the (true, false) calls below set the
		// pull-down header.
		myxlistview.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
		myxlistview.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
		myxlistview.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");
		myxlistview.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
		myxlistview.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
		myxlistview.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");
		myxlistview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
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

	@Override
	public void initData() {
		// Missing keys fall back to empty strings, which are still sent as they are.
		prefs = BaseApplication.getSharedPrefs();
		username = prefs.getString("username", "");
		password = prefs.getString("password", "");
		// The first load uses the refresh path, so page starts at 1 and records is cleared.
		onRefresh();
	}

	private BaseCallBack callback = new BaseCallBack() {
		@Override
		public void onRequestComplete() {
			// Both modes end the pull animation; the null check covers a list field already
			// cleared by ThirdAccountRecordActivity_ViewBinding.unbind.
			switch (loadMode) {
				case MODE_REFRESH: {
					if (myxlistview != null) {
						myxlistview.onRefreshComplete();
					}
				}
				break;
				case MODE_LOAD_MORE: {
					if (myxlistview != null) {
						myxlistview.onRefreshComplete();
					}
				}
			}
		}

		@Override
		public void onRequestError(Call call, int mark, Exception e) {
		}

		@Override
		public void requestSuccess(JSONObject jsonObj, int mark) {
			switch (mark) {
				case REQUEST_RECORDS:
					// Clearing only here keeps the old rows on screen until the fresh page has
					// arrived.
					if (loadMode==MODE_REFRESH) {
						records.clear();
					}

					Gson gson = new Gson();
					// response.data must be present; a reply without the array would fail at
					// size() below.
					ThirdAccountRecordResponse response = gson.fromJson(jsonObj.toString(), ThirdAccountRecordResponse.class);
					// Example: a refresh gets 10 rows for page 1, so page becomes 2. A later load
					// more that returns 0 rows leaves page at 2 and the list unchanged, so the
					// next pull-up asks for page 2 again.
					if (response.data.size() > 0) {
						page++;
					}
					records.addAll(response.data);
					adapter.notifyDataSetChanged();
					break;
			}
		}

		@Override
		public void requstJsonError(Object string, int mark, Exception e) {
		}

		@Override
		public void requestFailed(JSONObject jsonObj, int mark) {
			// Failed replies are handed to ActivityUtils.processingAccountFreeze together with the
			// raw JSON.
			ActivityUtils.processingAccountFreeze(ThirdAccountRecordActivity.this, jsonObj);
		}

		@Override
		public void requestPassWordError(int mark) {
			// A credential error opens LoginActivity; this screen is not finished first.
			startActivity(new Intent(ThirdAccountRecordActivity.this, LoginActivity.class));
		}
	};

	@Override
	public void onClick(View v) {
	}

	private void requestRecords(){
		// Parameters carry the credentials, the endpoint and the current page as a string, e.g.
		// page 3 becomes "3".
		HashMap<String, String> params = NormalPageRequest.NormalPageRequest(username,
				password, HttpUrl.ThirdAccountChangeInfo,page+"");
		// REQUEST_RECORDS tags the call so that callback's requestSuccess takes the record branch.
		OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.ThirdAccountChangeInfo, callback, REQUEST_RECORDS, ThirdAccountRecordActivity.this);
	}

	private class RecordAdapter extends BaseAdapter {
		private Context context;
		private ArrayList<ThirdAccountRecordInfo> list;

		public RecordAdapter(Context context,
							 ArrayList<ThirdAccountRecordInfo> mList) {
			this.context = context;
			this.list = mList;
		}

		@Override
		public int getCount() {
			// A null list counts as zero rows.
			return list != null ? list.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			// A view is inflated once per row slot and reused through the ViewHolder tag
			// afterwards.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(context).inflate(R.layout.item_third_account_record, null);
				holder.title = (TextView) convertView.findViewById(R.id.tv_title);
				holder.orderNo = (TextView) convertView.findViewById(R.id.tv_order_no);
				holder.time = (TextView) convertView.findViewById(R.id.tv_time);
				holder.price = (TextView) convertView.findViewById(R.id.tv_price);
				holder.divider = convertView.findViewById(R.id.view_jiange);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.orderNo.setText("订单编号："+list.get(position).trade_no);
			// The colour is reset on every bind because a reused row may still carry the red text
			// set for a platform deduction.
			holder.orderNo.setTextColor(0xFF999999);
			String title = "";
			// change_type and third_type must be non-null strings. Types 1 and 2 append a carrier
			// label chosen by third_type, where "0" or any unlisted value adds nothing, and both
			// show the order number.
			if(list.get(position).change_type.equals("1")){
				title = "发单配送";
				if(list.get(position).third_type.equals("0")){

				}else if(list.get(position).third_type.equals("1")){
					title +=":达达";
				}else if(list.get(position).third_type.equals("2")){
					title +=":顺丰（专送）";
				}else if(list.get(position).third_type.equals("3")){
					title +=":顺丰（众包）";
				}else if(list.get(position).third_type.equals("4")){
					title +=":星云同城配送";
				}
				holder.orderNo.setVisibility(View.VISIBLE);
			}else if(list.get(position).change_type.equals("2")){
				title = "取消配送";
				if(list.get(position).third_type.equals("0")){

				}else if(list.get(position).third_type.equals("1")){
					title +=":达达";
				}else if(list.get(position).third_type.equals("2")){
					title +=":顺丰（专送）";
				}else if(list.get(position).third_type.equals("3")){
					title +=":顺丰（众包）";
				}else if(list.get(position).third_type.equals("4")){
					title +=":星云同城配送";
				}
				holder.orderNo.setVisibility(View.VISIBLE);
			}else if(list.get(position).change_type.equals("3")){
				// Top-ups carry no order, so the order line is hidden.
				holder.orderNo.setVisibility(View.GONE);
				title = "在线充值";
			}else if(list.get(position).change_type.equals("4")){
				//平台扣款
				if(!TextUtils.isEmpty(list.get(position).change_cause)){
					// For a deduction the order line is reused to show change_cause in red; an
					// empty cause hides the line.
					holder.orderNo.setText(list.get(position).change_cause);
				    holder.orderNo.setVisibility(View.VISIBLE);
					holder.orderNo.setTextColor(0xFFF35959);
				}else {
					holder.orderNo.setVisibility(View.GONE);
				}
				title = "平台扣款";
			}
			// Any other change_type leaves title empty and keeps the order line's visibility from
			// the row's previous use.
			holder.title.setText(title);
			// change_money must parse as a double, or parseDouble throws. Example: "-3.50" shows
			// as -3.50 in dark grey, "20" shows as +20 in green, and "0" also gets the plus sign.
			if(Double.parseDouble(list.get(position).change_money)<0) {
				holder.price.setTextColor(0xFF333333);
				holder.price.setText(list.get(position).change_money);
			}else {
				holder.price.setTextColor(0xFF4CAF50);
				holder.price.setText("+"+list.get(position).change_money);
			}
			holder.time.setText(list.get(position).change_date);
			// Hides the separator only under the last row.
			if(position==list.size()-1){
				holder.divider.setVisibility(View.GONE);
			}else{
				holder.divider.setVisibility(View.VISIBLE);
			}
			return convertView;
		}

		/**
		 * Caches a row's subviews so getView skips findViewById when a row is reused.
		 */
		class ViewHolder {
			TextView title,orderNo,time,price;
			View divider;
		}

	}
}
