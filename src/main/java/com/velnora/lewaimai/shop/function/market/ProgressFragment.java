/*
 * Shows a paged, pull-to-refresh list of the shop's marketing activities, and lets the user open
 * one or start creating a new one from a bottom dialog. initFragmentData must run before
 * createFragmentView, because it loads the stored preferences and builds the adapter that the view
 * attaches. A refresh starts from onResume or when the fragment becomes visible. It goes through
 * requestActivityList to the shared callback, which fills activityList and notifies the adapter.
 * Pull-down reloads page one and pull-up requests the next page.
 */
package com.velnora.lewaimai.shop.function.market;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.base.BaseFragment;
import com.velnora.lewaimai.shop.base.MyBaseAdapter;
import com.velnora.lewaimai.shop.bean.NormalPageIsNewRequest;
import com.velnora.lewaimai.shop.bean.activity.GetActivityListResponse;
import com.velnora.lewaimai.shop.function.shop.ShopRankActivity;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.DialogUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

public class ProgressFragment
		extends BaseFragment
{
	/**
	 * Returned by ButterKnife in createFragmentView and released in onDestroy.
	 */
	private Unbinder unbinder;
	@BindView(R.id.myxlistview)
	PullToRefreshListView myxlistview;
	private String username;
	private String password;
	private SharedPreferences preferences;
	private ActivityListAdapter activityAdapter;
	private Dialog addActivityDialog;
	private boolean isFirstLoad = true;

	private static final int MODE_REFRESH = 0;
	private static final int MODE_LOAD_MORE = 1;

	/**
	 * Tells the callback whether a response replaces the list or appends to it. Being static, it
	 * is shared by every instance of this fragment and holds whichever mode was set last.
	 */
	private static int requestMode;

	/**
	 * Next page to request. It starts at 1, is reset to 1 by refreshFirstPage, and advances only
	 * when a response has rows.
	 */
	private int pageNo = 1;
	/**
	 * Becomes true only at the end of createFragmentView; until then refreshIfVisible and
	 * refreshFirstPage do nothing.
	 */
	private boolean isViewCreated = false;
	private boolean isRefreshRequested = false;

	/**
	 * Called from both onResume and setUserVisibleHint, so a refresh happens only when the
	 * fragment is on screen and already has its view.
	 */
	private void refreshIfVisible() {
		if (getUserVisibleHint() && isViewCreated) {
			refreshFirstPage();
		}
	}

	private static final int MARK_ACTIVITY_LIST = 3;
	private ArrayList<GetActivityListResponse.ActivityInfo> activityList = new ArrayList<>();
	private Gson gson = new Gson();
	/**
	 * Receives the requests this fragment sends. Only a successful activity-list response and
	 * request completion are acted on; the other outcomes are ignored.
	 */
	private BaseCallBack requestCallBack = new BaseCallBack() {
		@Override
		public void requestPassWordError(int mark) {

		}

		@Override
		public void requestSuccess(JSONObject jsonObj, int mark) {
			switch (mark) {
				case MARK_ACTIVITY_LIST:
					// A refresh replaces the list, while a load-more appends to it.
					if (requestMode == MODE_REFRESH) {
						activityList.clear();
					}

					GetActivityListResponse response = gson.fromJson(jsonObj.toString(), GetActivityListResponse.class);
					// Example: a refresh asks for page 1, gets rows, and pageNo becomes 2. A
					// pull-up then asks for page 2; if that page is empty, pageNo stays 2, so the
					// next pull-up asks for page 2 again.
					if (response.data.rows.size() > 0) {
						pageNo++;
					}
					activityList.addAll(response.data.rows);
					// The toast appears only when the whole list is empty, not when a load-more
					// page adds nothing.
					if (activityList.size() == 0) {
						UIUtils.showToastSafe("暂无更多数据", 0);
					}
					// The adapter holds this same list object, so notifying it is enough to redraw
					// the rows.
					activityAdapter.notifyDataSetChanged();
					break;
			}
		}

		@Override
		public void requestFailed(JSONObject jsonObj, int mark) {

		}

		@Override
		public void onRequestComplete() {
			// Both modes stop the list's pull indicator. The null check covers a view that has
			// already been unbound.
			switch (requestMode) {
				case MODE_REFRESH:
					if (myxlistview != null) {
						myxlistview.onRefreshComplete();
					}
					break;
				case MODE_LOAD_MORE:
					if (myxlistview != null) {
						myxlistview.onRefreshComplete();
					}
					break;
			}
		}

		@Override
		public void onRequestError(Call call, int mark, Exception e) {

		}

		@Override
		public void requstJsonError(Object string, int mark, Exception e) {

		}
	};

	/**
	 * Credentials are reread from preferences on each call, so initFragmentData must have set
	 * preferences first. The page number is sent as a string, and the response returns to
	 * requestCallBack tagged MARK_ACTIVITY_LIST.
	 */
	private void requestActivityList(String pageNo,String url) {
		if (isFirstLoad) {
			isFirstLoad = false;
		}
		username = preferences.getString("username", "");
		password = preferences.getString("password", "");
		System.out.println("测试wwwww2："+username);
		HashMap<String, String> map = NormalPageIsNewRequest.NormalPageIdStatusRequestCancle(username, password, url, pageNo, "1");
		OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, requestCallBack, MARK_ACTIVITY_LIST, hostContext);
	}

	/**
	 * Builds a new bottom dialog on each call. Each option opens its creation screen and then
	 * dismisses the dialog.
	 */
	private void showAddActivityDialog() {
		View view = UIUtils.inflate(R.layout.dialog_add_activity);
		addActivityDialog = DialogUtils.BottonDialog(hostContext, view);

		view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				addActivityDialog.dismiss();
			}
		});

		view.findViewById(R.id.ll_new).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(hostContext, AddNewJianActivity.class));
				addActivityDialog.dismiss();
			}
		});

		view.findViewById(R.id.ll_man).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(hostContext, AddManJianActivity.class));
				addActivityDialog.dismiss();
			}
		});

		view.findViewById(R.id.ll_shop).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(hostContext, AddShopBackActivity.class));
				addActivityDialog.dismiss();
			}
		});

		view.findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(hostContext, AddOrderBackActivity.class));
				addActivityDialog.dismiss();
			}
		});

		view.findViewById(R.id.ll_zeng).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(hostContext, ManZengActivity.class));
				addActivityDialog.dismiss();
			}
		});

		view.findViewById(R.id.ll_jian).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(hostContext, AddDeliveryJianActivity.class));
				addActivityDialog.dismiss();

			}
		});

		// 先隐藏
		view.findViewById(R.id.ll_rank).setVisibility(View.GONE);
		// The listener stays attached even though the row is hidden just above.
		view.findViewById(R.id.ll_rank).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(hostContext, ShopRankActivity.class));
				addActivityDialog.dismiss();
			}
		});

		addActivityDialog.show();
	}

	@Override
	public void initFragmentData() {
		preferences = BaseApplication.getSharedPrefs();
		username = preferences.getString("username", "");
		password = preferences.getString("password", "");
		activityList.clear();
		// The adapter receives activityList itself rather than a copy, which is what lets the
		// callback's edits show up in the list.
		activityAdapter = new ActivityListAdapter(activityList);
	}

	@Override
	public View createFragmentView() {
		View rootView = UIUtils.inflate(R.layout.fragment_progress);

		unbinder = ButterKnife.bind(rootView);


		// The list shows this view while the adapter is empty, and its button opens the same add
		// dialog.
		View emptyView = View.inflate(hostContext, R.layout.layout_empty_activity, null);
		emptyView.findViewById(R.id.tv_go_add).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showAddActivityDialog();
			}
		});

		// Set up the list view, adapter and listeners before isViewCreated is raised, since a
		// refresh may start as soon as it is.
		myxlistview=(PullToRefreshListView) rootView.findViewById(R.id.myxlistview);
		myxlistview.setAdapter(activityAdapter);
		myxlistview.setEmptyView(emptyView);

		// Both ends are enabled: pull-down refreshes and pull-up loads the next page.
		myxlistview.setMode(PullToRefreshBase.Mode.BOTH);
		myxlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Positions are offset by one: position 1 maps to activityList index 0, and
				// position 0 is ignored.
				if (position >= 1) {
					String activityId = activityList.get(position - 1).id;
					String activityType = activityList.get(position - 1).type;
					Intent intent = new Intent(hostContext, AcDetailActivity.class);
					intent.putExtra("id", activityId);
					intent.putExtra("type", activityType);
					startActivity(intent);
				}
			}
		});
		myxlistview.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");// 刚上拉时，显示的提示
		myxlistview.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");// 刷新时
		myxlistview.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");// 上拉达到一定距离时，显示的提示

		myxlistview.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");// 刚下拉时，显示的提示
		myxlistview.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");// 刷新时
		myxlistview.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");// 下来达到一定距离时，显示的提示

		myxlistview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				loadNextPage();
			}

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				refreshFirstPage();
			}
		});
		// From this point, onResume and visibility changes can trigger a refresh.
		isViewCreated = true;

		return rootView;
	}

	@Override
	public void onDestroy() {
		// Releases the bound views before the fragment is torn down.
		unbinder.unbind();
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
		refreshIfVisible();
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			refreshIfVisible();
		}
	}

	public void loadNextPage() {
		requestMode = MODE_LOAD_MORE;
		requestActivityList(pageNo + "",HttpUrl.getActivityList);
	}

	/**
	 * Resets to page one and marks the request as a refresh, so the callback clears the old rows.
	 * Any exception thrown here is caught and dropped.
	 */
	public void refreshFirstPage() {
		try {
			if(isViewCreated) {
				pageNo = 1;
				requestMode = MODE_REFRESH;
				isRefreshRequested = false; // 重置标记
				requestActivityList("1", HttpUrl.getActivityList);
			}
		} catch (Exception e) {
		}
	}

	private class ActivityListAdapter extends MyBaseAdapter {

		private ArrayList<GetActivityListResponse.ActivityInfo> activities;

		public ActivityListAdapter(Collection<?> mList) {
			super(mList);
			// The cast relies on the caller passing an ArrayList of ActivityInfo; here that is the
			// fragment's activityList.
			this.activities = (ArrayList<GetActivityListResponse.ActivityInfo>) mList;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			GetActivityListResponse.ActivityInfo activityInfo = activities.get(position);
			MyHolder holder;
			// Recycled rows reuse the views cached in the holder tag instead of looking them up
			// again.
			if (convertView == null) {
				convertView = View.inflate(hostContext, R.layout.adpter_activity, null);
				holder = new MyHolder();

				holder.typeIcon = convertView.findViewById(R.id.iv_type);
				holder.typeLabel = convertView.findViewById(R.id.tv_type);
				holder.dateText = convertView.findViewById(R.id.tv_date);
				holder.nameText = convertView.findViewById(R.id.tv_name);
				holder.infoLayout = convertView.findViewById(R.id.fl_info);

				convertView.setTag(holder);
			} else {
				holder = (MyHolder) convertView.getTag();
			}

			// 按活动类型设置图标和名称
			if (activityInfo.type.equals("1")) {
				holder.typeIcon.setImageResource(R.mipmap.yingxiao_man);
				holder.typeLabel.setText("满减活动");
			} else if (activityInfo.type.equals("2")) {
				holder.typeIcon.setImageResource(R.mipmap.yingxiao_jian);
				holder.typeLabel.setText("首单立减");
			} else if (activityInfo.type.equals("3")) {
				holder.typeIcon.setImageResource(R.mipmap.yingxiao_shop);
				holder.typeLabel.setText("店内领券");
			} else if (activityInfo.type.equals("4")) {
				holder.typeIcon.setImageResource(R.mipmap.yingxiao_back);
				holder.typeLabel.setText("下单返券");
			} else if (activityInfo.type.equals("5")) {
				holder.typeIcon.setImageResource(R.mipmap.yingxiao_zeng);
				holder.typeLabel.setText("满赠活动");
			} else if (activityInfo.type.equals("6")) {
				holder.typeIcon.setImageResource(R.mipmap.yingxiao_new);
				holder.typeLabel.setText("门店新客立减");
			} else if (activityInfo.type.equals("7")) {
				holder.typeIcon.setImageResource(R.mipmap.yingxiao_jian);
				holder.typeLabel.setText("门店配送费减免");
			} else if (activityInfo.type.equals("8")) {
				holder.typeIcon.setImageResource(R.mipmap.yingxiao_jian);
				holder.typeLabel.setText("平台配送费减免");
			}

			// Type codes "1" to "8" choose the icon and label above. Any other code leaves both as
			// the row last showed them.
			holder.nameText.setText(activityInfo.activity_name);
			holder.dateText.setText(activityInfo.activity_start_time + "-" + activityInfo.activity_stop_time);

			// Clearing first matters because rows are recycled; otherwise promotion lines from an
			// earlier item would pile up. Example: an item with two promotion_text entries gets
			// exactly two item_manjian views.
			holder.infoLayout.removeAllViews();
			if (activityInfo.promotion_text.size() > 0) {
				for (int i = 0; i < activityInfo.promotion_text.size(); i++) {
					View infoView = UIUtils.inflate(R.layout.item_manjian);
					TextView infoText = infoView.findViewById(R.id.tv_info);
					infoText.setText(activityInfo.promotion_text.get(i));
					holder.infoLayout.addView(infoView);
				}
			}

			return convertView;
		}
	}

	/**
	 * Holds the five views of one row, stored as the convertView tag.
	 */
	public class MyHolder {
		public ImageView typeIcon;
		public TextView typeLabel;
		public TextView dateText;
		public TextView nameText;
		public FlexboxLayout infoLayout;
	}
}
