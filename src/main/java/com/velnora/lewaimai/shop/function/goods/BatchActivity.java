/*
 * Shows a shop's goods split by category and lets the user tick several goods to put them on the
 * shelf, take them off, or delete them with one request. Goods pages are fetched through
 * loadGoodsList, and every reply comes back through requestCallback, whose request code picks the
 * branch: list replies are merged into goodsList, and status or delete replies clear the selection
 * and reload. selectedGoods keeps ticks across categories and pages, so each list reply rebuilds
 * the goods' isCheck flags from it, and TypeAdapter counts it per category. selectState (0 none, 1
 * partial, 2 all) drives the select-all icon. initView attaches the adapters that initData
 * creates, so initData has to have run first.
 */
package com.velnora.lewaimai.shop.function.goods;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.squareup.picasso.Picasso;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.base.MyBaseAdapter;
import com.velnora.lewaimai.shop.bean.NormalShopIdTypeIdPageRequst;
import com.velnora.lewaimai.shop.bean.ShangXiaJiaRequest;
import com.velnora.lewaimai.shop.bean.goodstype.DeleteGoodsRequest;
import com.velnora.lewaimai.shop.bean.goodstype.GoodsList;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 批量操作界面
 */
public class BatchActivity extends BaseActivity {


	/**
	 * Request codes travel as the mark through OkhttpUtils and come back to requestSuccess to
	 * choose the branch; the two mode codes tell the list branch whether a reply replaces or
	 * extends the list.
	 */
	private static final int REQUEST_GOODS_LIST = 2;
	private static final int REFRESH_MODE = 3;
	private static final int LOAD_MORE_MODE = 4;
	/**
	 * Static, so it is shared by every instance of the class; onRefresh and onLoadMore set it just
	 * before sending, and it is read again only when a reply arrives, so with overlapping requests
	 * the last mode set decides.
	 */
	private static int loadMode = REFRESH_MODE;
	private static final int REQUEST_PUT_ON_SHELF = 5;
	private static final int REQUEST_TAKE_OFF_SHELF = 6;
	private static final int REQUEST_DELETE_GOODS = 7;
	@BindView(R.id.iv_back)
	LinearLayout iv_back;
	@BindView(R.id.xlv_content)
	PullToRefreshListView mXlistView;
	@BindView(R.id.lv_classify)
	ListView lv_classify;
	@BindView(R.id.ll_all)
	LinearLayout ll_all;
	@BindView(R.id.iv_all)
	ImageView iv_all;
	@BindView(R.id.tv_all)
	TextView tv_all;

	/**
	 * Read once from shared preferences and passed into every request builder below.
	 */
	private String username, password;
	private String insertPermission;
	/**
	 * Only the exact string "false" blocks loading in loadGoodsList; the empty default lets
	 * requests through.
	 */
	private String listPermission;
	/**
	 * Next page to ask for: onRefresh resets it to 1, and it advances only when a reply holds at
	 * least one row, so after an empty page the next pull-up asks for the same page again.
	 */
	private int pageIndex = 1;
	/**
	 * Starts at "0" for the first request, made before any category is known; afterwards it
	 * follows selectedTypeId.
	 */
	private String currentTypeId = "0";
	private SharedPreferences preferences;
	private GoodsListAdapter goodsListAdapter;
	private TypeAdapter typeAdapter;
	/**
	 * Ticked goods from any category or page; entries are matched by goods_id in the loops below.
	 */
	private ArrayList<GoodsList.GoodsInfo> selectedGoods = new ArrayList<>();
	private List<GoodsList.GoodsInfo> goodsList;
	private List<GoodsList.Classify> classifyList;

	private BaseCallBack requestCallback = new BaseCallBack() {
		@Override
		public void requestSuccess(JSONObject jsonObj, int mark) {

			switch (mark) {

				case REQUEST_GOODS_LIST:
					// A refresh reply replaces the list, while a load-more reply is appended after
					// the pages already shown.
					if (loadMode == REFRESH_MODE) {
						goodsList.clear();
					}
					GoodsList goodslist = new Gson().fromJson(jsonObj.toString(), GoodsList.class);
					// A reply without goods_rows skips everything below, including the adapter
					// notification and the category fill.
					if (goodslist.data.goods_rows != null) {
						if (goodslist.data.goods_rows.size() > 0) {
							pageIndex++;
						}
						goodsList.addAll(goodslist.data.goods_rows);
						// Stamps every loaded item, earlier pages included, with the reply's
						// type_id, which TypeAdapter and the item click handler use to count ticks
						// per category.
						for (int i = 0; i < goodsList.size(); i++) {
							goodsList.get(i).type_id = goodslist.data.type_id;
						}

						if (goodsList.size() == 0) {
							ll_all.setVisibility(View.GONE);
						} else {
							ll_all.setVisibility(View.VISIBLE);
							// Restores ticks: each loaded item whose goods_id is in selectedGoods
							// gets isCheck, and count tallies the matches. With 10 loaded goods, 3
							// matches give state 1, 10 give state 2 and none gives 0.
							int count = 0;
							for (int i = 0; i < goodsList.size(); i++) {
								for (int j = 0; j < selectedGoods.size(); j++) {
									if (selectedGoods.get(j).goods_id.equals(goodsList.get(i).goods_id)) {
										count = count + 1;
										goodsList.get(i).isCheck = true;
									}
								}
							}
							if (count == 0) {
								selectState = 0;
							} else if (count == goodsList.size()) {
								selectState = 2;
							} else {
								selectState = 1;
							}
							updateSelectAllIcon();
						}
						goodsListAdapter.notifyDataSetChanged();
						// classifyList is empty until a reply brings categories. That reply fills
						// the categories, selects the first one, and calls onRefresh so the goods
						// are fetched again for that category.
						if (classifyList.size() == 0) {
							classifyList.addAll(goodslist.data.goods_types);
							if (classifyList.size() > 0) {
								selectedTypeId = classifyList.get(0).type_id;
								currentTypeId = selectedTypeId;
								onRefresh();
							}
							typeAdapter.notifyDataSetChanged();
						}
					}
					break;
				case REQUEST_PUT_ON_SHELF:
				case REQUEST_TAKE_OFF_SHELF:
				case REQUEST_DELETE_GOODS:

					// Reached after a batch action or a single-row shelf toggle alike: the
					// selection is dropped, category badges are redrawn without counts, and page 1
					// of the current category is reloaded.
					selectedGoods.clear();
					selectState = 0;
					typeAdapter.notifyDataSetChanged();
					updateSelectAllIcon();
					onRefresh();
					// Stores the isShouldRefreshGoodsList preference as true once the goods have
					// changed on the server.
					preferences.edit().putBoolean("isShouldRefreshGoodsList", true).apply();
					break;
			}
		}


		@Override
		public void requstJsonError(Object string, int mark, Exception e) {

		}

		@Override
		public void onRequestError(Call call, int mark, Exception e) {

		}

		@Override
		public void requestPassWordError(int mark) {
			// Opens LoginActivity on a password error; this screen is not finished.
			Intent intent = new Intent(BatchActivity.this, LoginActivity.class);
			startActivity(intent);

		}

		@Override
		public void requestFailed(JSONObject jsonObj, int mark) {
			// The failed reply's JSON is handed to ActivityUtils, which takes it with this
			// activity.
			ActivityUtils.processingAccountFreeze(BatchActivity.this, jsonObj);


		}

		@Override
		public void onRequestComplete() {
			// Both modes only stop the pull indicator; the null check covers a reply arriving when
			// the view is not bound.
			switch (loadMode) {
				case REFRESH_MODE:
					if (mXlistView != null) {
						mXlistView.onRefreshComplete();
					}
					break;
				case LOAD_MORE_MODE:
					if (mXlistView != null) {
						mXlistView.onRefreshComplete();
					}
					break;
			}
		}

	};
	private String shopId;

	@Override
	public void initData() {
		// The adapters are built on the same list objects that the callback mutates, so changing
		// goodsList or classifyList and calling notifyDataSetChanged redraws them.
		preferences = BaseApplication.getSharedPrefs();
		username = preferences.getString("username", "");
		password = preferences.getString("password", "");
		listPermission = preferences.getString("is_goods_list", "");
		insertPermission = preferences.getString("is_goods_insert", "");
		classifyList = new ArrayList<>();
		goodsList = new ArrayList<>();
		goodsListAdapter = new GoodsListAdapter(goodsList);
		typeAdapter = new TypeAdapter(classifyList);

		if (getIntent() != null) {
			// The shop id comes from the "shopid" extra, and the first refresh runs with type "0".
			shopId = getIntent().getStringExtra("shopid");
			onRefresh();
		}

	}

	@Override
	public void initView() {
		setContentView(R.layout.activity_batch);
		ButterKnife.bind(this);
		mXlistView.setAdapter(goodsListAdapter);
		lv_classify.setAdapter(typeAdapter);
		// BOTH enables pull-down for refresh and pull-up for load more; the proxy with (false,
		// true) labels the footer and (true, false) the header.
		mXlistView.setMode(PullToRefreshBase.Mode.BOTH);
		mXlistView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
		mXlistView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
		mXlistView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");
		mXlistView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
		mXlistView.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
		mXlistView.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");
		mXlistView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				onLoadMore();
			}

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				onRefresh();
			}
		});
		mXlistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				// PullToRefreshListView counts its refresh header as row 0, so position i maps to
				// goodsList index i - 1.
				goodsList.get(i - 1).isCheck = !goodsList.get(i - 1).isCheck;
				if (!goodsList.get(i - 1).isCheck) {
					// Unticking removes the first selectedGoods entry with the same goods_id,
					// while ticking appends the item.
					for (int j = 0; j < selectedGoods.size(); j++) {
						if (goodsList.get(i - 1).goods_id.equals(selectedGoods.get(j).goods_id)) {
							selectedGoods.remove(j);
							break;
						}
					}
				} else {

					selectedGoods.add(goodsList.get(i - 1));
				}

				// Counts the selected goods sharing the clicked item's type_id and compares that
				// with the loaded list size; with 5 goods loaded, 5 gives state 2, 3 gives state 1
				// and 0 gives state 0.
				int count = 0;
				for (int j = 0; j < selectedGoods.size(); j++) {
					if (selectedGoods.get(j).type_id.equals(goodsList.get(i - 1).type_id)) {
						count = count + 1;
					}
				}
				if (count == 0) {
					selectState = 0;
				} else if (count == goodsList.size()) {
					selectState = 2;
				} else {
					selectState = 1;
				}
				updateSelectAllIcon();
				goodsListAdapter.notifyDataSetChanged();
				typeAdapter.notifyDataSetChanged();

			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	//全选的状态，0，未选，1=部分选中，2=全部选中
	private int selectState = 0;
	private boolean pendingFlag = false;
	//当前选中的分类
	private String selectedTypeId = "";

	@Override
	@OnClick({R.id.iv_back, R.id.ll_all, R.id.ll_delete, R.id.ll_xiajia, R.id.ll_shangjia})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_back:
				finish();
				break;

			case R.id.ll_all:
				toggleSelectAll();
				break;

			case R.id.ll_shangjia:
				putOnShelf();
				break;
			case R.id.ll_xiajia:
				takeOffShelf();
				break;

			case R.id.ll_delete:

				showDeleteConfirm();


				break;
		}
	}

	/**
	 * 批量上架
	 */
	private void putOnShelf() {
		if (selectedGoods.size() == 0) {
			UIUtils.showToastSafe("请选择商品再进行操作！");
			return;
		} else {
			// Sends the ids as a Gson JSON array, e.g. ["12","15"], with status "NORMAL" and a
			// final "1"; the single-row toggle in GoodsListAdapter instead passes one bare id and
			// "0".
			ArrayList<String> list = new ArrayList<>();
			for (int i = 0; i < selectedGoods.size(); i++) {
				list.add(selectedGoods.get(i).goods_id);
			}

			HashMap<String, String> hashMap = ShangXiaJiaRequest.ShangXiaJiaRequest(username, password, HttpUrl.changestatusUrl, new Gson().toJson(list), "NORMAL", "1");
			OkhttpUtils.getInstance().excuteOnUiThread(10, hashMap, HttpUrl.changestatusUrl, requestCallback, REQUEST_PUT_ON_SHELF, this);
		}
	}

	/**
	 * 批量下架
	 */
	private void takeOffShelf() {
		if (selectedGoods.size() == 0) {
			UIUtils.showToastSafe("请选择商品再进行操作！");
			return;
		} else {

			// Same as putOnShelf except that the status sent is "CLOSED" and the reply comes back
			// under REQUEST_TAKE_OFF_SHELF.
			ArrayList<String> list = new ArrayList<>();
			for (int i = 0; i < selectedGoods.size(); i++) {
				list.add(selectedGoods.get(i).goods_id);
			}
			HashMap<String, String> hashMap = ShangXiaJiaRequest.ShangXiaJiaRequest(username, password, HttpUrl.changestatusUrl, new Gson().toJson(list), "CLOSED", "1");
			OkhttpUtils.getInstance().excuteOnUiThread(10, hashMap, HttpUrl.changestatusUrl, requestCallback, REQUEST_TAKE_OFF_SHELF, this);
		}
	}

	/**
	 * 点击全选
	 */
	private void toggleSelectAll() {

		// Cycles the three states: none goes to all, partial goes to all, and all goes to none.
		if (selectState == 0) {
			//把状态变更成全部选择
			selectState = 2;
			for (int i = 0; i < goodsList.size(); i++) {
				goodsList.get(i).isCheck = true;
			}
			// Every loaded item is appended to selectedGoods.
			selectedGoods.addAll(goodsList);
			iv_all.setImageResource(R.mipmap.green_select);
			goodsListAdapter.notifyDataSetChanged();
			typeAdapter.notifyDataSetChanged();

		} //如果是部分选择，点击后变成全选
		else if (selectState == 1) {
			selectState = 2;
			// Only unticked items are added here, so goods already in selectedGoods are not added
			// a second time.
			for (int i = 0; i < goodsList.size(); i++) {
				if (!goodsList.get(i).isCheck) {
					goodsList.get(i).isCheck = true;
					selectedGoods.add(goodsList.get(i));
				}
			}
			iv_all.setImageResource(R.mipmap.green_select);
			goodsListAdapter.notifyDataSetChanged();
			typeAdapter.notifyDataSetChanged();
		} //如果选择的是全选,点击后变成全不选
		else {
			// Unticks each loaded item and removes its first match from selectedGoods; ticks made
			// in other categories stay.
			selectState = 0;
			for (int i = 0; i < goodsList.size(); i++) {
				goodsList.get(i).isCheck = false;
				for (int j = 0; j < selectedGoods.size(); j++) {
					if (selectedGoods.get(j).goods_id.equals(goodsList.get(i).goods_id)) {
						selectedGoods.remove(j);
						break;
					}
				}
			}
			iv_all.setImageResource(R.mipmap.icon_gray_not);
			goodsListAdapter.notifyDataSetChanged();
			typeAdapter.notifyDataSetChanged();
		}

	}

	/**
	 * 更新状态
	 */
	private void updateSelectAllIcon() {
		//全选未选中状态
		if (selectState == 0) {
			// Maps selectState to the select-all icon: gray for 0, half for 1, and green for any
			// other value.
			iv_all.setImageResource(R.mipmap.icon_gray_not);
		}

		//部分选择的状态
		else if (selectState == 1) {
			iv_all.setImageResource(R.mipmap.half_select);
		} //全选中的状态
		else {
			iv_all.setImageResource(R.mipmap.green_select);

		}
	}


	/**
	 * 商品列表
	 */
	private void loadGoodsList(String shopid, String groupid, String page, String url) {
		// Without list permission no request is sent, so the pull indicator is stopped here
		// instead of in onRequestComplete.
		if (listPermission.equals("false")) {
			UIUtils.showToastSafe("没有查看查看商品的权限");

			switch (loadMode) {
				case REFRESH_MODE:
					mXlistView.onRefreshComplete();
					break;
				case LOAD_MORE_MODE:
					mXlistView.onRefreshComplete();
					break;
			}
		} else {
			// 从服务器拉取商品列表
			HashMap<String, String> hashMap = NormalShopIdTypeIdPageRequst.NormalShopIdTypeIdPageRequst(username, password, url, shopid, groupid, page);
			// The reply comes back under REQUEST_GOODS_LIST and is handled by the list branch of
			// requestCallback.
			OkhttpUtils.getInstance().excuteOnUiThread(10, hashMap, url, requestCallback, REQUEST_GOODS_LIST, this);
		}
	}

	public void onLoadMore() {
		// Asks for the current pageIndex in the current category, and the reply is appended.
		loadMode = LOAD_MORE_MODE;
		loadGoodsList(shopId, currentTypeId, "" + pageIndex, HttpUrl.getgoodslistUrl);
	}

	/**
	 * Used for pull-down, the first load, category taps and every successful change, always
	 * restarting at page 1.
	 */
	public void onRefresh() {
		loadMode = REFRESH_MODE;
		pageIndex = 1;
		loadGoodsList(shopId, currentTypeId, "" + pageIndex, HttpUrl.getgoodslistUrl);
	}


	/**
	 * 删除商品
	 */
	private void showDeleteConfirm() {
		// With nothing ticked, only a toast is shown and no dialog opens.
		if (selectedGoods.size() == 0) {
			UIUtils.showToastSafe("请选择商品再进行操作！");

		} else {
			// The dialog is shown before its window gets the custom layout, and the views below
			// are looked up in that window.
			final AlertDialog dialog = new AlertDialog.Builder(this).create();
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
			Window window = dialog.getWindow();
			window.setContentView(R.layout.dialog_set_tradingpsd);

			TextView exit = (TextView) window
					.findViewById(R.id.tv_one);
			TextView cancle = (TextView) window
					.findViewById(R.id.tv_two);
			TextView tv_content = (TextView) window
					.findViewById(R.id.tv_tips);
			tv_content.setText("确定要删除吗？");

			// The tv_one view is labelled cancel and only dismisses the dialog; the tv_two view is
			// labelled confirm and sends the delete.
			exit.setText("取消");
			cancle.setText("确定");

			exit.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					dialog.dismiss();
				}
			});


			cancle.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					ArrayList<String> list = new ArrayList<>();
					for (int i = 0; i < selectedGoods.size(); i++) {
						list.add(selectedGoods.get(i).goods_id);
					}
					// Delete ids are joined with commas, unlike the JSON array sent for status
					// changes: ids 12 and 15 become "12,15," and the trailing comma is then cut
					// off, while a single id is sent as it is.
					String goodsIds = "";
					if (list.size() == 1) {
						goodsIds = list.get(0);
					} else {
						for (int i = 0; i < list.size(); i++) {
							goodsIds = goodsIds + list.get(i) + ",";
						}
						goodsIds = goodsIds.substring(0, goodsIds.length() - 1);

					}
					HashMap<String, String> hashMap = DeleteGoodsRequest.DeleteGoodsRequest(username, password, HttpUrl.deletegoodsUrl, goodsIds, shopId);
					// The reply comes back under REQUEST_DELETE_GOODS, which clears the selection
					// and reloads; the dialog closes without waiting for it.
					OkhttpUtils.getInstance().excuteOnUiThread(10, hashMap, HttpUrl.deletegoodsUrl, requestCallback, REQUEST_DELETE_GOODS, BatchActivity.this);
					dialog.dismiss();

				}
			});
		}
	}


	/**
	 * Category column: each row shows the category name, a badge with the number of ticked goods
	 * in it, and a highlight if it is the selected category.
	 */
	public class TypeAdapter extends MyBaseAdapter {
		private List<GoodsList.Classify> classifyList;

		public TypeAdapter(List<GoodsList.Classify> classifyList) {
			super(classifyList);
			this.classifyList = classifyList;
		}

		public class ViewHolder {
			public LinearLayout backgroundLayout;
			public TextView nameText;
			public TextView countText;
			public View indicatorView;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			final GoodsList.Classify classify = classifyList.get(position);
			ViewHolder holder;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = UIUtils.inflate(R.layout.item_new_classify);
				holder.backgroundLayout = (LinearLayout) convertView.findViewById(R.id.ll_bg);
				holder.indicatorView = convertView.findViewById(R.id.view_1);
				holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
				holder.countText = (TextView) convertView.findViewById(R.id.tv_all_count);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			holder.nameText.setText(classify.name);
			int count = 0;
			// The badge is recounted from selectedGoods by type_id on every bind, which is why
			// each selection change also notifies typeAdapter.
			for (int i = 0; i < selectedGoods.size(); i++) {

				if (classify.type_id.equals(selectedGoods.get(i).type_id)) {
					count = count + 1;
				}
			}
			if (count == 0) {
				holder.countText.setVisibility(View.GONE);
			} else {
				holder.countText.setVisibility(View.VISIBLE);
				holder.countText.setText("" + count);
			}

			// The selected category gets a white background, dark text and a visible indicator,
			// and the others are drawn grey with the indicator hidden.
			if (selectedTypeId.equals(classify.type_id)) {
				holder.backgroundLayout.setBackgroundColor(0xffffffff);
				holder.nameText.setTextColor(0xff303030);
				holder.indicatorView.setVisibility(View.VISIBLE);
			} else {
				holder.backgroundLayout.setBackgroundColor(0xfff5f5f5);
				holder.nameText.setTextColor(0xff666666);
				holder.indicatorView.setVisibility(View.INVISIBLE);
			}

			holder.backgroundLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Tapping a category makes it current and reloads its page 1; ticks from other
					// categories are kept.
					selectedTypeId = classify.type_id;
					currentTypeId = selectedTypeId;
					onRefresh();
					typeAdapter.notifyDataSetChanged();
				}
			});

			return convertView;
		}
	}

	/**
	 * Goods rows for batch mode: the per-row operation bar is hidden and a tick icon shows
	 * isCheck.
	 */
	public class GoodsListAdapter extends MyBaseAdapter {
		private List<GoodsList.GoodsInfo> goodsList;

		public GoodsListAdapter(List<GoodsList.GoodsInfo> goodsList) {
			super(goodsList);
			this.goodsList = goodsList;
		}

		public class ViewHolder {

			public ImageView goodsImage;
			public LinearLayout dividerLayout;
			public TextView nameText;
			public TextView stockText;
			public TextView priceText;
			public TextView salesText;
			public TextView editText;
			public TextView shelfButton;
			public ImageView selectIcon;
			public ImageView offShelfIcon;
			public LinearLayout operationLayout;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {

			final GoodsList.GoodsInfo goods = goodsList.get(position);
			ViewHolder viewHolder;
			if (convertView == null) {
				viewHolder = new ViewHolder();
				convertView = UIUtils.inflate(R.layout.item_goods_new);
				viewHolder.goodsImage = (ImageView) convertView.findViewById(R.id.iv_img);
				viewHolder.nameText = (TextView) convertView.findViewById(R.id.name);
				viewHolder.priceText = (TextView) convertView.findViewById(R.id.tv_price);
				viewHolder.salesText = (TextView) convertView.findViewById(R.id.tv_sale);
				viewHolder.stockText = (TextView) convertView.findViewById(R.id.tv_stock);
				viewHolder.editText = (TextView) convertView.findViewById(R.id.tv_edit);
				viewHolder.shelfButton = (TextView) convertView.findViewById(R.id.tv_shangjia);
				viewHolder.dividerLayout = (LinearLayout) convertView.findViewById(R.id.ll_jiange);
				viewHolder.selectIcon = (ImageView) convertView.findViewById(R.id.iv_select);
				viewHolder.offShelfIcon = (ImageView) convertView.findViewById(R.id.iv_xiajia);
				viewHolder.operationLayout = (LinearLayout) convertView.findViewById(R.id.ll_op);
				convertView.setTag(viewHolder);

			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}

			viewHolder.operationLayout.setVisibility(View.GONE);

			// small_img may hold several paths separated by ';', and only the first is loaded; a
			// path without "http" gets the image host prepared, an empty value shows the
			// placeholder, and a failed load falls back to the same image.
			if (!TextUtils.isEmpty(goods.small_img)) {
				if (goods.small_img.contains(";")) {

					String[] ss = goods.small_img.split(";");
					if (ss.length > 0) {
						if (ss[0].contains("http")) {
							Picasso.with(BatchActivity.this).load(ss[0]).error(R.mipmap.pic_shop_image)
									.into(viewHolder.goodsImage);
						} else {
							Picasso.with(BatchActivity.this).load("http://img.shop.example" + ss[0])
									.error(R.mipmap.pic_shop_image).into(viewHolder.goodsImage);
						}
					}


				} else if (goods.small_img.contains("http")) {
					Picasso.with(BatchActivity.this).load(goods.small_img).error(R.mipmap.pic_shop_image)
							.into(viewHolder.goodsImage);
				} else {
					Picasso.with(BatchActivity.this).load("http://img.shop.example" + goods.small_img).error(R.mipmap.pic_shop_image)
							.into(viewHolder.goodsImage);
				}
			} else {

				viewHolder.goodsImage.setImageResource(R.mipmap.pic_shop_image);
			}

			viewHolder.salesText.setText(goods.month_sales);

			viewHolder.nameText.setText(goods.goods_name);
			viewHolder.priceText.setText("￥" + goods.goods_price);

			// "CLOSED" shows the put-on-shelf button and the off-shelf marker, and any other
			// status shows the take-off button.
			if (goods.goods_status.equals("CLOSED")) {
				viewHolder.shelfButton.setText("上架");
				viewHolder.shelfButton.setTextColor(0xffffffff);
				viewHolder.shelfButton.setBackgroundResource(R.drawable.shape_blue_c11);
				viewHolder.offShelfIcon.setVisibility(View.VISIBLE);
			} else {
				viewHolder.shelfButton.setText("下架");
				viewHolder.shelfButton.setTextColor(0xff666666);
				viewHolder.shelfButton.setBackgroundResource(R.drawable.shape_gray_c11);
				viewHolder.offShelfIcon.setVisibility(View.GONE);

			}
			if (TextUtils.isEmpty(goods.stock)) {
				viewHolder.stockText.setText("0");
			} else {
				viewHolder.stockText.setText(goods.stock);
			}

			viewHolder.editText.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					// Opens EditGoodsActivity with the "shopid" and "goodsid" extras for this row.
					Intent intent = new Intent(BatchActivity.this, EditGoodsActivity.class);
					intent.putExtra("shopid", shopId);
					intent.putExtra("goodsid", goods.goods_id);
					startActivity(intent);
				}
			});

			viewHolder.shelfButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					//如果是下架状态，点击后上架
					if (goods.goods_status.equals("CLOSED")) {
						HashMap<String, String> hashMap = ShangXiaJiaRequest.ShangXiaJiaRequest(username, password, HttpUrl.changestatusUrl, goods.goods_id, "NORMAL", "0");
						OkhttpUtils.getInstance().excuteOnUiThread(10, hashMap, HttpUrl.changestatusUrl, requestCallback,
								REQUEST_PUT_ON_SHELF, BatchActivity.this);

					}
					//如果为上架状态，点击后下架
					else if (goods.goods_status.equals("NORMAL")) {
						HashMap<String, String> hashMap = ShangXiaJiaRequest.ShangXiaJiaRequest(username, password, HttpUrl.changestatusUrl, goods.goods_id, "CLOSED", "0");
						OkhttpUtils.getInstance().excuteOnUiThread(10, hashMap, HttpUrl.changestatusUrl, requestCallback,
								REQUEST_TAKE_OFF_SHELF, BatchActivity.this);
					}
				}
			});
			// The last row hides its divider.
			if (position == goodsList.size() - 1) {
				viewHolder.dividerLayout.setVisibility(View.INVISIBLE);
			} else {
				viewHolder.dividerLayout.setVisibility(View.VISIBLE);
			}
			viewHolder.selectIcon.setVisibility(View.VISIBLE);
			// The tick icon reflects isCheck, which the callback, item clicks and select-all keep
			// in step with selectedGoods.
			if (goods.isCheck) {
				viewHolder.selectIcon.setImageResource(R.mipmap.green_select);
			} else {
				viewHolder.selectIcon.setImageResource(R.mipmap.icon_gray_not);
			}

			return convertView;
		}
	}

}
