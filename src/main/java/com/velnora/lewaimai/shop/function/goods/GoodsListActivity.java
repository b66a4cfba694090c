/*
 * Shows a shop's goods as a paged pull-to-refresh list filtered by category, and lets the user put
 * single goods on or off shelf, change status in batches, and switch a shop-wide discount on or
 * off. Every server call goes through OkhttpUtils with the shared callBack, and the numeric mark
 * passed with each request picks the branch in requestSuccess. onRefresh resets pageNo to 1 and
 * onLoadMore keeps it; the success handler moves pageNo forward only when a page has rows. The
 * category list is rebuilt from each goods-list response with an "all" entry at index 0. Batch
 * mode is switched through handler messages 0 and 1, which show or hide the per-row checkboxes.
 */
package com.velnora.lewaimai.shop.function.goods;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.base.MyBaseAdapter;
import com.velnora.lewaimai.shop.bean.CountResponse;
import com.velnora.lewaimai.shop.bean.NormalShopIdTypeIdPageRequst;
import com.velnora.lewaimai.shop.bean.ShangXiaJiaRequest;
import com.velnora.lewaimai.shop.bean.goodstype.ChangeDiscountStatusRequest;
import com.velnora.lewaimai.shop.bean.goodstype.GoodsList;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.MoneyTextWatcher;
import com.velnora.lewaimai.shop.util.StringUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.TitlePopupWindow;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * Also receives category picks from the title popup through onItemSelected, which changes typeId
 * and reloads from page 1.
 */
public class GoodsListActivity extends BaseActivity implements TitlePopupWindow.PopupItemListener
{

	private View rootView;
	private PullToRefreshListView listView;
	// 全部商品数据
	private List<GoodsList.GoodsInfo> goodsList;
	// 分类数据
	private List<GoodsList.Classify> classifies;
	private GoodsListAdapter adapter;// listview的adapter
	private final int MARK_GET_GOODS_LIST = 2;
	/**
	 * Next page to request. It starts at 1 and is reset by onRefresh. It is incremented only after
	 * a page with rows arrives: a refresh returning 20 rows sets it to 2, so the next pull-up asks
	 * for page 2; if that page comes back empty it stays 2.
	 */
	private int pageNo = 1;
	private String shopId;
	/**
	 * "0" equals the type_id of allClassify, so the first load covers every category.
	 */
	private String typeId = "0";
	private final static int MODE_REFRESH = 3;
	private final static int MODE_LOAD_MORE = 4;

	// 标题的pop
	private TitlePopupWindow titlePopup;
	/**
	 * Static, so it is shared by all instances of this class. It is set just before each list
	 * request and read in requestSuccess and onRequestComplete to decide whether to clear the
	 * list.
	 */
	private static int listLoadMode = MODE_REFRESH;

	private SharedPreferences prefs;
	// 全部分类的对象。typeid等于0。
	private GoodsList.Classify allClassify;

	private LinearLayout batchPopLayout;

	private TextView batchButton;

	private String username, password;

	private static final int MARK_SHELF_UP = 5;

	private static final int MARK_SHELF_DOWN = 6;

	private static final int MARK_BATCH_SHELF_UP = 7;

	private static final int MARK_BATCH_SHELF_DOWN = 8;

	CheckBox selectAllCheck;

	LinearLayout cancelLayout;

	LinearLayout upLayout;

	LinearLayout downLayout;

	/**
	 * Status values sent with discount requests: STATUS_OFF from cancelDiscount, STATUS_ON from
	 * setDiscount.
	 */
	private static String STATUS_OFF = "0";
	private static String STATUS_ON = "1";

	/**
	 * Read from preferences in initData; only the exact string "false" blocks list requests in
	 * requestGoodsList.
	 */
	private String goodsListEnabled;
	private String goodsInsertEnabled;
	private LinearLayout backLayout;

	@Override
	protected void onResume()
	{
		super.onResume();
		// The flag is cleared before the reload, so one set of the flag causes one refresh.
		if (prefs.getBoolean("isShouldRefreshGoodsList",false))
		{
			prefs.edit().putBoolean("isShouldRefreshGoodsList",false).apply();
			onRefresh();
		}
	}

	/**
	 * 分类列表的适配器
	 */
	public class popupAdapter extends MyBaseAdapter
	{
		/**
		 * Lists the entries of classifies in the title popup and marks the selected one.
		 */
		public popupAdapter(Collection<GoodsList.Classify> mList) {
			super(mList);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			if (convertView == null)
			{
				convertView = View.inflate(GoodsListActivity.this,R.layout.item_popup_list,null);
			}

			TextView tvTitle = (TextView) convertView.findViewById(R.id.tv_order_state);
			ImageView stateIcon = (ImageView) convertView.findViewById(R.id.iv_order_state);
			// Reads the activity's classifies directly; this is the same list initView passes to
			// the constructor, so rebuilding it in the callback changes what is shown.
			tvTitle.setText(classifies.get(position).name);
			// Gray text and hidden icon are set on every bind because recycled rows may still
			// carry the selected styling.
			tvTitle.setTextColor(ContextCompat.getColor(GoodsListActivity.this,R.color.text_gray));
			stateIcon.setVisibility(View.GONE);
			// Only the row at the popup's selected position is drawn green with the state icon
			// visible.
			if (position == titlePopup.getOptState())
			{
				tvTitle.setTextColor(ContextCompat.getColor(GoodsListActivity.this,R.color.green));
				stateIcon.setVisibility(View.VISIBLE);
			}
			return convertView;
		}
	}

	/**
	 * listview的adapter
	 */
	public class GoodsListAdapter extends MyBaseAdapter
	{
		/**
		 * Holds the same list object as the activity's goodsList, so clear and addAll in
		 * requestSuccess show up after notifyDataSetChanged.
		 */
		private List<GoodsList.GoodsInfo> goods;
		
		public GoodsListAdapter(List<GoodsList.GoodsInfo> list) {
			super(list);
			this.goods = list;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent)
		{
			ViewHolder holder;
			final GoodsList.GoodsInfo goodsInfo = goods.get(position);
			
			if (convertView == null)
			{
				holder = new ViewHolder();
				convertView = UIUtils.inflate(R.layout.item_goods_list);
				holder.nameText = (TextView) convertView.findViewById(R.id.tv_goods_name);
				holder.statusText = (TextView) convertView.findViewById(R.id.tv_statue);
				holder.priceText = (TextView) convertView.findViewById(R.id.tv_price);
				holder.rowBackground = (LinearLayout) convertView.findViewById(R.id.rl_bg);
				holder.checkLayout = (LinearLayout)convertView.findViewById(R.id.ll_cb);
				holder.stockText = (TextView) convertView.findViewById(R.id.tv_stock);
				holder.actionButton = (Button) convertView.findViewById(R.id.btn_click);
				holder.editButton = (Button) convertView.findViewById(R.id.btn_edit);
				holder.checkBox = (CheckBox) convertView.findViewById(R.id.ck_check);
				convertView.setTag(holder);
			} else
			{
				holder = (ViewHolder) convertView.getTag();
			}

			// The checkbox column follows batchMode, which only the handler changes.
			if (batchMode)
			{
				holder.checkLayout.setVisibility(View.VISIBLE);
			} else
			{
				holder.checkLayout.setVisibility(View.GONE);
			}

			// The checked state is restored from the model on every bind, since recycled views
			// keep the previous row's state.
			holder.checkBox.setChecked(goodsInfo.isCheck);

			// Flips the model flag directly; no redraw is needed because the checkbox already
			// shows the new state.
			holder.checkBox.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					if (goodsInfo.isCheck)
					{
						goodsInfo.isCheck = false;
					} else
					{
						goodsInfo.isCheck = true;
					}

				}
			});

			holder.nameText.setText(goodsInfo.goods_name);
			holder.priceText.setText("￥" + goodsInfo.goods_price);

			// Only "CLOSED" is drawn as off shelf; every other status is drawn as normal with a
			// take-down button.
			if (goodsInfo.goods_status.equals("CLOSED")) // 已下架
			{
				holder.statusText.setTextColor(0xFF333333);
				holder.statusText.setText("下架");
				holder.actionButton.setText("商品上架");
				holder.rowBackground.setBackgroundColor(0xFFf5f5f5);
				holder.rowBackground.setBackgroundResource(R.drawable.item_shape_gray_bg);
			} else
			{
				holder.statusText.setTextColor(0xFF40BF69);
				holder.statusText.setText("正常");
				holder.actionButton.setText("商品下架");
				// Setting a plain color here also replaces the gray drawable a recycled closed row
				// may have left.
				holder.rowBackground.setBackgroundColor(0xFFffffff);
			}
			
			// Null or empty stock is shown as 0.
			if (TextUtils.isEmpty(goodsInfo.stock))
			{
				holder.stockText.setText("库存  0");
			} else
			{
				holder.stockText.setText("库存  " + goodsInfo.stock);
			}

			holder.editButton.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					Intent intent = new Intent(GoodsListActivity.this,EditGoodsActivity.class);
					intent.putExtra("shopid",shopId);
					intent.putExtra("goodsid",goodsInfo.goods_id);
					startActivity(intent);
				}
			});

			holder.actionButton.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					// Sends "NORMAL" to put a closed item on shelf and "CLOSED" to take a normal
					// one down, with "0" as the last argument, where the batch calls pass "1" and
					// a JSON array of ids. Any other status sends nothing.
					if (goodsInfo.goods_status.equals("CLOSED"))// 下架
					{
						// 商品上架
						HashMap<String, String> requestParams = ShangXiaJiaRequest.ShangXiaJiaRequest(username,password,HttpUrl.changestatusUrl,goodsInfo.goods_id,"NORMAL","0");

						OkhttpUtils.getInstance().excuteOnUiThread(10,requestParams,HttpUrl.changestatusUrl,callBack,MARK_SHELF_UP,GoodsListActivity.this);
					} else if (goodsInfo.goods_status.equals("NORMAL")) // 正常
					{
						// 商品下架
						HashMap<String, String> requestParams = ShangXiaJiaRequest.ShangXiaJiaRequest(username,password,HttpUrl.changestatusUrl,goodsInfo.goods_id,"CLOSED","0");

						OkhttpUtils.getInstance().excuteOnUiThread(10,requestParams,HttpUrl.changestatusUrl,callBack,MARK_SHELF_DOWN,GoodsListActivity.this);
					}
				}
			});
			return convertView;
		}

		public class ViewHolder
		{
			public TextView nameText, statusText, priceText, stockText;
			public LinearLayout rowBackground;
            public LinearLayout checkLayout;
			public Button actionButton,editButton;
			public CheckBox checkBox;
		}
	}

	/**
	 * Shared by every request here; the mark given at send time selects the branch in
	 * requestSuccess.
	 */
	private BaseCallBack callBack = new BaseCallBack()
	{

		@Override
		public void requestFailed(JSONObject jsonObj,int mark)
		{
			// Failures are only handed to ActivityUtils.processingAccountFreeze with the response
			// body.
			ActivityUtils.processingAccountFreeze(GoodsListActivity.this,jsonObj);
		}

		@Override
		public void requestSuccess(JSONObject jsonObj,int mark)
		{
			GoodsList goodslist;
			switch (mark)
			{
				case MARK_GET_GOODS_LIST:
					// A refresh clears the list so page 1 replaces it; load-more appends to what
					// is already there.
					if (listLoadMode == MODE_REFRESH)
					{
						goodsList.clear();
					}
					goodslist = new Gson().fromJson(jsonObj.toString(),GoodsList.class);
					List<GoodsList.GoodsInfo> goodsRows = goodslist.data.goods_rows;
					// When goods_rows is null nothing is added and categories are not rebuilt, so
					// a refresh in that case leaves the list empty.
					if (goodsRows != null)
					{
						if (goodsRows.size() > 0)
						{
							pageNo++;
						}
						goodsList.addAll(goodslist.data.goods_rows);
						// Rebuilt on every page with allClassify first, so popup position 0 always
						// means all categories and positions map straight to indexes in
						// onItemSelected.
						classifies.clear();
						// 分类的数据在列表数据中
						classifies.add(allClassify);// 添加全部分类
						classifies.addAll(goodslist.data.goods_types);// 添加分类数据
						adapter.notifyDataSetChanged();
					}

					break;
				case MARK_SHELF_UP:
					UIUtils.showToastSafe("商品已上架");
					// Reloads from page 1 so the row shows its new status.
					onRefresh();

					adapter.notifyDataSetChanged();
					break;
				case MARK_SHELF_DOWN:
					UIUtils.showToastSafe("商品已下架");
					onRefresh();

					adapter.notifyDataSetChanged();
					break;

				case MARK_BATCH_SHELF_UP:
					CountResponse countResponse = new Gson().fromJson(jsonObj.toString(),CountResponse.class);
					// Only on errmsg "ok" with the activity still alive: shows the success count,
					// then after 1200 ms reloads, sends message 0 to leave batch mode and closes
					// the dialog.
					if (countResponse.errmsg.equals("ok") && !isFinishing())
					{
						final AlertDialog dialog = new AlertDialog.Builder(GoodsListActivity.this).create();
						dialog.show();
						Window window = dialog.getWindow();
						window.setContentView(R.layout.dialog_set_sussess);
						TextView tv_tips = (TextView) window.findViewById(R.id.tv_tips);
						tv_tips.setText(countResponse.data.count + "个商品上架成功");

						new Handler().postDelayed(new Runnable()
						{
							@Override
							public void run()
							{

								onRefresh();

								Message message = new Message();
								message.what = 0;
								handler.sendMessage(message);

								dialog.dismiss();
							}
						},1200);
					}
					break;

				case MARK_BATCH_SHELF_DOWN:
					CountResponse countResponse1 = new Gson().fromJson(jsonObj.toString(),CountResponse.class);
					if (countResponse1.errmsg.equals("ok"))
					{
						final AlertDialog dialog = new AlertDialog.Builder(GoodsListActivity.this).create();
						// In this branch the dialog is created before the isFinishing check, but
						// it is only shown and filled when the activity is alive.
						if (!isFinishing())
						{
							dialog.show();

							Window window = dialog.getWindow();
							window.setContentView(R.layout.dialog_set_sussess);
							TextView tv_tips = (TextView) window.findViewById(R.id.tv_tips);
							tv_tips.setText(countResponse1.data.count + "个商品下架成功");

							new Handler().postDelayed(new Runnable()
							{
								@Override
								public void run()
								{

									onRefresh();

									Message message = new Message();
									message.what = 0;
									handler.sendMessage(message);

									dialog.dismiss();
								}
							},1200);
						}

					}
					break;

				// Both discount results only show a toast; the list is not reloaded.
				case MARK_SET_DISCOUNT:

					UIUtils.showToastSafe("折扣商品活动设置成功!");

					break;
				case MARK_CLOSE_DISCOUNT:

					UIUtils.showToastSafe("折扣商品活动已关闭!");

					break;
			}
		}

		@Override
		public void requestPassWordError(int mark)
		{
			// A password error opens the login screen.
			Intent intent = new Intent(GoodsListActivity.this,LoginActivity.class);
			GoodsListActivity.this.startActivity(intent);
		}

		@Override
		public void onRequestError(Call call,int mark,Exception e)
		{

		}

		@Override
		public void onRequestComplete()
		{
			// Both modes end the pull indicator the same way; the null check covers a callback
			// arriving before initView has set listView.
			switch (listLoadMode)
			{
				case MODE_REFRESH:
					if (listView != null)
					{
						listView.onRefreshComplete();
					}
					break;
				case MODE_LOAD_MORE:
					if (listView != null)
					{
						listView.onRefreshComplete();
					}
					break;
			}
		}

		@Override
		public void requstJsonError(Object O,int mark,Exception e)
		{

		}

	};

	@Override
	public void onItemSelected(int position)
	{
		// Position indexes classifies, where index 0 is allClassify with type id "0"; the reload
		// restarts from page 1 with the new type.
		typeId = classifies.get(position).type_id;
		onRefresh();
	}

	/**
	 * 取消全选
	 */

	public void btnNoList(View view)
	{
		// Does nothing outside batch mode. It is called from the select-all checkbox listener when
		// it is unchecked.
		if (batchMode)
		{
			for (int i = 0; i < goodsList.size(); i++)
			{
				goodsList.get(i).isCheck = false;
			}

			adapter.notifyDataSetChanged();
		}

	}

	/**
	 * Marks every loaded item as checked, only in batch mode; called when the select-all checkbox
	 * is checked.
	 */
	public void btnSelectAllList(View view)
	{
		if (batchMode)
		{
			for (int i = 0; i < goodsList.size(); i++)
			{
				goodsList.get(i).isCheck = true;
			}
			adapter.notifyDataSetChanged();
		}

	}

	@Override
	public void initData()
	{
		// Credentials and permission strings are read first, since every request and
		// requestGoodsList use them.
		prefs = BaseApplication.getPreferences();
		username = prefs.getString("username","");
		password = prefs.getString("password","");

		goodsListEnabled = prefs.getString("is_goods_list","");
		goodsInsertEnabled = prefs.getString("is_goods_insert","");

		// The lists and adapter must exist before initView, which binds the list view and popup
		// adapter to these same objects.
		classifies = new ArrayList<GoodsList.Classify>();
		allClassify = new GoodsList.Classify();
		allClassify.name = "全部分类";
		allClassify.type_id = "0";
		goodsList = new ArrayList<GoodsList.GoodsInfo>();
		adapter = new GoodsListAdapter(goodsList);
		// The view is built only once, when listView has not been set yet.
		if (listView == null)
		{
			initView();
		}
		// Without an intent there is no shopId and no first load.
		if (getIntent() != null)
		{
			shopId = getIntent().getStringExtra("shopid");
			onRefresh();
		}

	}

	private TextView menuText;

	private PopupWindow menuPopup;

	@Override
	public void initView()
	{

		rootView = View.inflate(this,R.layout.activity_goods_list,null);
		setContentView(rootView);
		selectAllCheck = (CheckBox) rootView.findViewById(R.id.ck_check2);

		batchPopLayout = (LinearLayout) rootView.findViewById(R.id.ll_pop);

		cancelLayout = (LinearLayout) rootView.findViewById(R.id.ll_cancel);
		upLayout = (LinearLayout) rootView.findViewById(R.id.ll_up);
		downLayout = (LinearLayout) rootView.findViewById(R.id.ll_down);

		batchButton = (TextView) rootView.findViewById(R.id.tv_piliang);


		backLayout = (LinearLayout) rootView.findViewById(R.id.iv_back);
		backLayout.setOnClickListener(this);

		menuText = (TextView) rootView.findViewById(R.id.tv_menu);
		menuText.setText("更多");

		menuText.setOnClickListener(this);
		titlePopup = (TitlePopupWindow) rootView.findViewById(R.id.goods_list_popup);
		titlePopup.initTitle("全部分类");
		// This local adapter shadows the field; the list view below uses this.adapter, the goods
		// adapter.
		popupAdapter adapter = new popupAdapter(classifies);
		titlePopup.initPopupWindow(adapter,-1,-1);
		titlePopup.setOnPopupItemListener(this);
		listView = (PullToRefreshListView) rootView.findViewById(R.id.xlv_content);
		listView.setAdapter(this.adapter);
		// listview style
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.getLoadingLayoutProxy(false,true).setPullLabel("上拉加载...");
		listView.getLoadingLayoutProxy(false,true).setRefreshingLabel("正在加载...");
		listView.getLoadingLayoutProxy(false,true).setReleaseLabel("松开加载更多...");
		listView.getLoadingLayoutProxy(true,false).setPullLabel("下拉刷新...");
		listView.getLoadingLayoutProxy(true,false).setRefreshingLabel("正在刷新...");
		listView.getLoadingLayoutProxy(true,false).setReleaseLabel("松开刷新...");
		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>()
		{

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
			{
				onLoadMore();
			}

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
			{
				onRefresh();
			}
		});

		LinearLayout goodsListSearch = (LinearLayout) findViewById(R.id.ll_search_goods);
		goodsListSearch.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				Intent intent = new Intent(GoodsListActivity.this,GoodsSearchActivity.class);
				intent.putExtra("shopid",shopId);
				startActivity(intent);
			}
		});

		// Leaves batch mode through message 0; item check flags are kept.
		cancelLayout.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				Message message = new Message();
				message.what = 0;
				handler.sendMessage(message);
			}
		});

		upLayout.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				// 批量上架
				List<String> shangJiaIds = new ArrayList<String>();

				// Collects only checked items whose status is CLOSED; checked NORMAL items are
				// skipped. With no match the request is still sent, with "[]" as ids.
				for (int i = 0; i < goodsList.size(); i++)
				{
					if (goodsList.get(i).goods_status.equals("CLOSED") && goodsList.get(i).isCheck)
					{
						shangJiaIds.add(goodsList.get(i).goods_id);
					}
				}

				Gson gson = new Gson();
				// Ids are sent as a JSON array string, for example ["12","15"] for two selected
				// items.
				String ids = gson.toJson(shangJiaIds);

				HashMap<String, String> requestParams = ShangXiaJiaRequest.ShangXiaJiaRequest(username,password,HttpUrl.changestatusUrl,ids,"NORMAL","1");
				OkhttpUtils.getInstance().excuteOnUiThread(10,requestParams,HttpUrl.changestatusUrl,callBack,MARK_BATCH_SHELF_UP,GoodsListActivity.this);

			}
		});

		downLayout.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				// 批量下架
				List<String> shangJiaIds = new ArrayList<String>();

				// Collects only checked items whose status is NORMAL.
				for (int i = 0; i < goodsList.size(); i++)
				{// 正常

					if (goodsList.get(i).goods_status.equals("NORMAL") && goodsList.get(i).isCheck)
					{
						shangJiaIds.add(goodsList.get(i).goods_id);
					}
				}
				Gson gson = new Gson();
				String ids = gson.toJson(shangJiaIds);
				HashMap<String, String> requestParams = ShangXiaJiaRequest.ShangXiaJiaRequest(username,password,HttpUrl.changestatusUrl,ids,"CLOSED","1");

				OkhttpUtils.getInstance().excuteOnUiThread(10,requestParams,HttpUrl.changestatusUrl,callBack,MARK_BATCH_SHELF_DOWN,GoodsListActivity.this);

			}
		});

		batchButton.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View view)
			{
				// Message 1 enters batch mode. It is handled after this method returns, so
				// batchMode is still false when the uncheck below fires its listener, and
				// btnNoList then changes no item flags.
				Message message = new Message();
				message.what = 1;
				handler.sendMessage(message);
				selectAllCheck.setChecked(false);

			}
		});

		// Checking selects every loaded item and unchecking clears them, both only in batch mode.
		selectAllCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(CompoundButton compoundButton,boolean isChecked)
			{
				if (isChecked)
				{
					btnSelectAllList(selectAllCheck);
				} else
				{
					btnNoList(selectAllCheck);
				}
			}
		});
	}

	/**
	 * Message 0 leaves batch mode and message 1 enters it; both swap the batch button with the
	 * action bar and redraw the rows.
	 */
	Handler handler = new Handler()
	{
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
				case 0:

					batchButton.setVisibility(View.VISIBLE);
					batchPopLayout.setVisibility(View.GONE);

					batchMode = false;

					adapter.notifyDataSetChanged();

					break;

				case 1:

					batchButton.setVisibility(View.GONE);
					batchPopLayout.setVisibility(View.VISIBLE);

					batchMode = true;

					adapter.notifyDataSetChanged();

					break;
			}
		}
	};

	/**
	 * Read by the goods adapter and the select-all methods; only the handler writes it.
	 */
	private boolean batchMode = false;

	private static final int MARK_SET_DISCOUNT = 9;

	private static final int MARK_CLOSE_DISCOUNT = 10;

	AlertDialog cancelDiscountDialog;
	AlertDialog batchDiscountDialog;
	AlertDialog quotaDialog;
	EditText discountEdit;
	EditText quotaEdit;

	/**
	 * Builds the shop-wide discount dialog. It cannot be cancelled, so only its cancel or save
	 * button closes it.
	 */
	private void showBatchDiscountDialog()
	{
		batchDiscountDialog = new AlertDialog.Builder(this).create();
		batchDiscountDialog.setCancelable(false);
		batchDiscountDialog.show();
		// 用对话框设置布局
		View view = UIUtils.inflate(R.layout.dialog_batch_discount);

		discountEdit = (EditText) view.findViewById(R.id.et_dialog_batch_discount_discount);
		quotaEdit = (EditText) view.findViewById(R.id.et_dialog_batch_discount_quota);

		discountEdit.addTextChangedListener(new MoneyTextWatcher(discountEdit));

		// The info icon opens a second dialog over this one.
		view.findViewById(R.id.iv_dialog_batch_discount_quota).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				showQuotaDialog();
			}
		});

		view.findViewById(R.id.btn_dialog_batch_discount_cancel).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{

				batchDiscountDialog.dismiss();
				batchDiscountDialog = null;

			}
		});

		view.findViewById(R.id.btn_dialog_batch_discount_save).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{

				String discount = discountEdit.getText().toString().trim();
				String quota = quotaEdit.getText().toString().trim();

				// Checks run in order: empty discount, empty quota, above 10, then 0 or less. For
				// example "12" is refused as over 10, "0" as not positive, and "8.5" with quota
				// "2" calls setDiscount("8.5", "2").
				double dDiscount = 0;
				if (!StringUtils.isEmpty(discount))
				{
					dDiscount = Double.parseDouble(discount);
				}

				if (StringUtils.isEmpty(discount))
				{
					UIUtils.showToastSafe("请输入折扣值");
				} else if (StringUtils.isEmpty(quota))
				{
					UIUtils.showToastSafe("请输入每单限购数");
				} else if (dDiscount > 10)
				{
					UIUtils.showToastSafe("折扣值不能大于10折");
				} else if (dDiscount <= 0)
				{
					UIUtils.showToastSafe("折扣价大于零并且最多两位小数,请检查");
				}
				else
				{
					setDiscount(discount,quota);
					batchDiscountDialog.dismiss();
					batchDiscountDialog = null;
				}

			}
		});

		// The content view is set on the window after show().
		Window window = batchDiscountDialog.getWindow();

		if (window != null)
		{
			window.setContentView(view);

			// Clearing this flag lets the dialog's text fields bring up the soft keyboard.
			window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
		}

	}

	/**
	 * Asks before closing the discount; confirm sends cancelDiscount and then closes the dialog.
	 */
	private void showCancelDiscountDialog()
	{
		cancelDiscountDialog = new AlertDialog.Builder(this).create();
		cancelDiscountDialog.show();
		View view = UIUtils.inflate(R.layout.dialog_cancel_discount);
		view.findViewById(R.id.bt_cancel).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				cancelDiscountDialog.dismiss();
				cancelDiscountDialog = null;
			}
		});

		view.findViewById(R.id.bt_confirm).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				cancelDiscount();

				cancelDiscountDialog.dismiss();
				cancelDiscountDialog = null;
			}
		});

		Window window = cancelDiscountDialog.getWindow();
		if (window != null)
		{
			window.setContentView(view);
		}
	}

	/**
	 * Information only; its confirm button just closes it.
	 */
	private void showQuotaDialog()
	{
		quotaDialog = new AlertDialog.Builder(this).create();
		quotaDialog.show();
		View view = UIUtils.inflate(R.layout.dialog_original_price_quota);
		view.findViewById(R.id.bt_confirm).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				quotaDialog.dismiss();
				quotaDialog = null;
			}
		});

		Window window = quotaDialog.getWindow();
		if (window != null)
		{
			window.setContentView(view);
		}

	}

	/**
	 * A new popup is built on each tap on the menu text. Each choice closes it first, then opens
	 * the add-goods screen, the discount dialog or the cancel dialog.
	 */
	private void showMenuPopup()
	{
		View view = LayoutInflater.from(GoodsListActivity.this).inflate(R.layout.item_good_discount_pop,null);

		RadioGroup group = (RadioGroup) view.findViewById(R.id.rg_tab);
		RadioButton rbMore = (RadioButton) view.findViewById(R.id.rb_more);
		RadioButton rbSure = (RadioButton) view.findViewById(R.id.rb_sure);
		RadioButton rbCancel = (RadioButton) view.findViewById(R.id.rb_cancel);
		rbMore.setText("新建商品");
		rbSure.setText("一键设置折扣商品");
		rbCancel.setText("一键关闭折扣商品");

		group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(RadioGroup radioGroup,int i)
			{

				if (i == rbMore.getId())
				{
					// 新建
					menuPopup.dismiss();
					Intent intent = new Intent(GoodsListActivity.this,AddGoodsActivity.class);
					intent.putExtra("shopid",shopId);
					startActivity(intent);

				} else if (i == rbSure.getId())
				{
					menuPopup.dismiss();
					showBatchDiscountDialog();
				} else if (i == rbCancel.getId())
				{
					menuPopup.dismiss();
					showCancelDiscountDialog();
				}
			}
		});

		menuPopup = new PopupWindow(view,WindowManager.LayoutParams.WRAP_CONTENT,WindowManager.LayoutParams.WRAP_CONTENT,true);
		menuPopup.setTouchable(true);
		menuPopup.setOutsideTouchable(false);
		menuPopup.setFocusable(true);
		menuPopup.setBackgroundDrawable(ContextCompat.getDrawable(this,R.drawable.shape_popwindow_background));
		// Drops the popup under the menu text, shifted up by 6 dp.
		menuPopup.showAsDropDown(menuText,0,-UIUtils.dip2px(6));

	}

	/**
	 * 取消折扣活动
	 */
	private void cancelDiscount()
	{
		// Turns the discount off with empty quota and discount values.
		HashMap<String, String> requestParams = ChangeDiscountStatusRequest.ChangeDiscountStatusRequest(username,password,HttpUrl.setChangeDiscountStatus,shopId,STATUS_OFF,"","");
		OkhttpUtils.getInstance().excuteOnUiThread(10,requestParams,HttpUrl.setChangeDiscountStatus,callBack,MARK_CLOSE_DISCOUNT,GoodsListActivity.this);

	}

	/**
	 * 设置折扣活动
	 */
	private void setDiscount(String discount,String quota)
	{
		// The request builder takes quota before discount.
		HashMap<String, String> requestParams = ChangeDiscountStatusRequest.ChangeDiscountStatusRequest(username,password,HttpUrl.setChangeDiscountStatus,this.shopId,STATUS_ON,quota,discount);
		OkhttpUtils.getInstance().excuteOnUiThread(10,requestParams,HttpUrl.setChangeDiscountStatus,callBack,MARK_SET_DISCOUNT,GoodsListActivity.this);
	}

	@Override
	public void onClick(View v)
	{
		// Receives the clicks registered on backLayout and menuText in initView.
		int i = v.getId();
		if (i == R.id.iv_back)
		{
			finish();

		} else if (i == R.id.tv_menu)
		{
			showMenuPopup();

		}
	}

	/**
	 * 刷新商品列表
	 */
	private void requestGoodsList(String strShopid,String strTypeid,String strPageno,String url)
	{
		// Without permission no request is sent, but the pull indicator is still ended so it does
		// not keep spinning. Any other value, including the empty default, goes ahead.
		if (goodsListEnabled.equals("false"))
		{
			UIUtils.showToastSafe("没有查看查看商品的权限");

			switch (listLoadMode)
			{
				case MODE_REFRESH:
					listView.onRefreshComplete();
					break;
				case MODE_LOAD_MORE:
					listView.onRefreshComplete();
					break;
			}

		}else{

			HashMap<String, String> request = NormalShopIdTypeIdPageRequst.NormalShopIdTypeIdPageRequst(username, password, url, strShopid, strTypeid, strPageno);
			OkhttpUtils.getInstance().excuteOnUiThread(10, request, url, callBack, MARK_GET_GOODS_LIST, GoodsListActivity.this);

		}

	}

	/**
	 * 加载更多
	 */
	public void onLoadMore()
	{
		// Keeps pageNo, which already points at the next unread page.
		listLoadMode = MODE_LOAD_MORE;

		requestGoodsList(shopId,typeId,pageNo + "",HttpUrl.getgoodslistUrl);

	}

	/**
	 * 刷新列表
	 */
	public void onRefresh()
	{
		// Starts over at page 1; requestSuccess clears the list when this page arrives.
		listLoadMode = MODE_REFRESH;
		pageNo = 1;

		requestGoodsList(shopId,typeId,pageNo + "",HttpUrl.getgoodslistUrl);

	}
}
