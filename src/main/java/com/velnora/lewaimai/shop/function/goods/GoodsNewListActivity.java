/*
 * Shows a shop's goods as a paged, pull-to-refresh list next to a category column. Four status
 * tabs (all, off shelf, sold out, not off shelf) change the list request. From this screen the
 * user can put a goods item on or off shelf and set or clear a shop-wide discount. initData reads
 * credentials and permissions from shared preferences and starts the first refresh. Every request
 * goes through OkhttpUtils with the one shared callback, and the integer mark sent with each
 * request picks the branch in requestSuccess; paging lives in pageIndex and loadMode, and
 * typeFilterId carries the chosen category into later requests.
 */
package com.velnora.lewaimai.shop.function.goods;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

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
import com.velnora.lewaimai.shop.bean.goodstype.ChangeDiscountStatusRequest;
import com.velnora.lewaimai.shop.bean.goodstype.GoodsList;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.MoneyTextWatcher;
import com.velnora.lewaimai.shop.util.StringUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class GoodsNewListActivity extends BaseActivity {
    /**
     * Marks passed with a request and returned as the mark argument of the callback. MARK_LIST
     * selects the list branch in requestSuccess; MARK_REFRESH and MARK_LOAD_MORE are only stored
     * in loadMode and never sent as a mark.
     */
    private static final int MARK_LIST = 2, MARK_REFRESH = 3, MARK_LOAD_MORE = 4;
    /**
     * Marks for the shelf toggle replies; both end in updateItemStatus with the row and direction
     * saved at click time.
     */
    private static final int MARK_ON_SHELF = 5, MARK_OFF_SHELF = 6;
    /**
     * Marks for the discount requests; on success both show a toast and reload the list from page
     * one.
     */
    private static final int MARK_SET_DISCOUNT = 9, MARK_CANCEL_DISCOUNT = 10;

    /**
     * Holds MARK_REFRESH or MARK_LOAD_MORE for the list request in flight. requestSuccess clears
     * goodsList only when it is MARK_REFRESH, and onRequestComplete reads it to stop the pull
     * indicator. Being static, it is shared by all instances of this activity.
     */
    private static int loadMode = 3;
    /**
     * Discount switch values sent to the discount-status endpoint: DISCOUNT_ON goes with a quota
     * and a discount, DISCOUNT_OFF with both left empty.
     */
    private static String DISCOUNT_OFF = "0", DISCOUNT_ON = "1";

    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.tv_all_count)
    TextView tv_all_count;
    @BindView(R.id.tv_no_xiajia)
    TextView tv_no_xiajia;
    @BindView(R.id.tv_no_xiajia_count)
    TextView tv_no_xiajia_count;
    @BindView(R.id.v_sale_out)
    View v_sale_out;
    @BindView(R.id.v_all)
    View v_all;
    @BindView(R.id.v_no_xiajia)
    View v_no_xiajia;
    @BindView(R.id.v_xiajia)
    View v_xiajia;
    @BindView(R.id.tv_sale_out)
    TextView tv_sale_out;
    @BindView(R.id.tv_sale_out_count)
    TextView tv_sale_out_count;
    @BindView(R.id.tv_xiajia)
    TextView tv_xiajia;
    @BindView(R.id.tv_xiajia_count)
    TextView tv_xiajia_count;
    /**
     * Goods list; pulling down calls onRefresh and pulling up calls onLoadMore.
     */
    @BindView(R.id.xlv_content)
    PullToRefreshListView mXlistView;
    /**
     * Category column fed by typeAdapter; updateFilterTabs shows it only for the all and
     * not-off-shelf tabs.
     */
    @BindView(R.id.lv_classify)
    ListView lv_classify;
    @BindView(R.id.ll_xiajia)
    LinearLayout ll_xiajia;
    @BindView(R.id.ll_no_xiajia)
    LinearLayout ll_no_xiajia;
    @BindView(R.id.ll_sale_out)
    LinearLayout ll_sale_out;
    @BindView(R.id.iv_back)
    LinearLayout iv_back;
    @BindView(R.id.ll_sort)
    LinearLayout ll_sort;
    @BindView(R.id.ll_all)
    LinearLayout ll_all;
    @BindView(R.id.ll_add)
    LinearLayout ll_add;
    @BindView(R.id.ll_piliang)
    LinearLayout ll_piliang;
    @BindView(R.id.ll_man)
    LinearLayout ll_man;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.iv_menu)
    ImageView iv_menu;

    /**
     * Backing list for typeAdapter, which holds this same list object, so it must be changed in
     * place and followed by notifyDataSetChanged.
     */
    private List<GoodsList.Classify> classifyList;
    /**
     * Synthetic first category whose type_id "0" equals the value typeFilterId holds when no
     * single category is picked.
     */
    private GoodsList.Classify allClassify;
    private GoodsListAdapter goodsAdapter;
    private TypeAdapter typeAdapter;
    private PopupWindow popupWindow;
    /**
     * Each dialog field points to the dialog currently open and is set to null when one of its
     * buttons closes it.
     */
    AlertDialog cancelDiscountDialog, batchDiscountDialog, originalPriceDialog;
    /**
     * Inputs of the batch discount dialog, replaced each time that dialog is built.
     */
    EditText discountEdit, quotaEdit;
    private String username;
    private String password;
    private SharedPreferences prefs;
    /**
     * Permission flag read as a string; loadGoodsList refuses to load only when it is exactly
     * "false".
     */
    private String isGoodsList;
    private String isGoodsInsert;
    /**
     * Rows shown by goodsAdapter, which holds this same list object; cleared on refresh replies
     * and extended by every list reply.
     */
    private List<GoodsList.GoodsInfo> goodsList;
    private String shopId;
    private int filterType = 0;//筛选类型 0=全部 1=下架 2售罄 3没有下架
    /**
     * Next page number to request: set to 1 by onRefresh and raised by one after each list reply
     * that returns at least one row.
     */
    private int pageIndex = 1;
    /**
     * Category id sent with list requests; "0" when no single category is chosen.
     */
    private String typeFilterId = "0";
    /**
     * Category id that TypeAdapter highlights; set together with typeFilterId on a category click
     * and reset to "0" by every tab switch.
     */
    private String selectedTypeId;

    @Override
    public void initData() {
        // The credentials are sent again with every request built below, so they are read once
        // here.
        prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        isGoodsList = prefs.getString("is_goods_list", "");
        isGoodsInsert = prefs.getString("is_goods_insert", "");
        classifyList = new ArrayList<>();
        goodsList = new ArrayList<>();
        allClassify = new GoodsList.Classify();
        allClassify.name = "全部分类";
        allClassify.type_id = "0";
        goodsAdapter = new GoodsListAdapter(goodsList);
        typeAdapter = new TypeAdapter(classifyList);
        // The shop id from the launching intent goes into every request and every screen started
        // from here; the first page is requested at once.
        if (getIntent() != null) {
            shopId = getIntent().getStringExtra("shopid");
            onRefresh();
        }

    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_goods_new_list);
        ButterKnife.bind(this);
        //进行listview的初始化操作
        mXlistView.setAdapter(goodsAdapter);
        lv_classify.setAdapter(typeAdapter);
        // BOTH turns on pull-down refresh and pull-up load more; in getLoadingLayoutProxy the
        // (false, true) pair sets the footer labels and (true, false) the header labels.
        mXlistView.setMode(PullToRefreshBase.Mode.BOTH);
        mXlistView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
        mXlistView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        mXlistView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");
        mXlistView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
        mXlistView.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
        mXlistView.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");
        mXlistView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                onRefresh();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                onLoadMore();
            }
        });
    }

    @OnClick({R.id.iv_search, R.id.ll_man, R.id.ll_sort, R.id.ll_add, R.id.iv_back, R.id.ll_xiajia, R.id.ll_no_xiajia, R.id.ll_sale_out, R.id.ll_all, R.id.ll_piliang, R.id.iv_menu})
    @Override
    public void onClick(View v) {
        // Navigation entries pass shopId to the next screen; tab entries only set filterType and
        // let updateFilterTabs restyle the tabs and reload.
        switch (v.getId()) {
            case R.id.iv_search:
                Intent serch_intent = new Intent(GoodsNewListActivity.this, GoodsSearchActivity.class);
                serch_intent.putExtra("shopid", shopId);
                startActivity(serch_intent);
                break;
            case R.id.ll_man:
                Intent clssify_intent = new Intent(GoodsNewListActivity.this, GoodsClassifyActivity.class);
                clssify_intent.putExtra("shopid", shopId);
                startActivity(clssify_intent);
                break;
            case R.id.ll_sort:
                Intent sort_intent = new Intent(GoodsNewListActivity.this, GoodsSortActivity.class);
                sort_intent.putExtra("shopid", shopId);
                startActivity(sort_intent);
                break;
            case R.id.ll_add:
                Intent add_intent = new Intent(GoodsNewListActivity.this, AddGoodsActivity.class);
                add_intent.putExtra("shopid", shopId);
                startActivity(add_intent);
                break;
            case R.id.iv_back:
                GoodsNewListActivity.this.finish();
                break;
            // filterType does not follow the screen order: off shelf is 1, sold out 2, not off
            // shelf 3, all 0.
            case R.id.ll_xiajia:
                filterType = 1;
                updateFilterTabs();
                break;
            case R.id.ll_no_xiajia:
                filterType = 3;
                updateFilterTabs();
                break;
            case R.id.ll_sale_out:
                filterType = 2;
                updateFilterTabs();
                break;
            case R.id.ll_all:
                filterType = 0;
                updateFilterTabs();
                break;
            case R.id.ll_piliang:
                Intent batchIntent = new Intent(GoodsNewListActivity.this, BatchActivity.class);
                batchIntent.putExtra("shopid", shopId);
                startActivity(batchIntent);
                break;
            case R.id.iv_menu:
                showPopupMenu();
                break;
        }
    }

    /**
     * Builds a new popup on each call with three actions; each action dismisses the popup through
     * the field, which always refers to the latest popup.
     */
    private void showPopupMenu() {
        View view = LayoutInflater.from(this).inflate(R.layout.item_goods_new_pop, null);
        TextView tv_set = view.findViewById(R.id.tv_set);
        TextView tv_close = view.findViewById(R.id.tv_close);
        TextView tv_recommend = view.findViewById(R.id.tv_recommend);
        tv_recommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GoodsNewListActivity.this, RecommendGoodsActivity.class);
                intent.putExtra("shopid", shopId);
                startActivity(intent);
                popupWindow.dismiss();
            }
        });
        tv_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                showBatchDiscountDialog();
            }
        });
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                showCancelDiscountDialog();
            }
        });

        // The last constructor argument makes the popup focusable, so touches and back presses go
        // to it while it is shown.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_popwindow_background));
        // Anchored below the menu icon and shifted 120dp to the left of the icon's left edge.
        popupWindow.showAsDropDown(iv_menu, -UIUtils.dip2px(120), 0);


    }

    /**
     * Restyles the four tabs for the current filterType, resets both category ids to "0", shows or
     * hides the category column and reloads page one. Each case gives the chosen tab a 17sp label
     * and a white-on-blue count badge and sets the other three to 14sp with grey badges, so a new
     * tab means editing every case.
     */
    private void updateFilterTabs() {
        switch (filterType) {
            case 0:
                tv_all.setTextColor(0xFF4BAF4F);
                v_all.setVisibility(View.VISIBLE);
                tv_all.setTextSize(17);
                tv_all_count.setTextColor(0xFFFFFFFF);
                tv_all_count.setBackgroundResource(R.drawable.shape_blue_c7);

                tv_xiajia.setTextColor(0xFF333333);
                v_xiajia.setVisibility(View.INVISIBLE);
                tv_xiajia.setTextSize(14);
                tv_xiajia_count.setTextColor(0xFF333333);
                tv_xiajia_count.setBackgroundResource(R.drawable.shape_gray_c7);

                tv_sale_out.setTextColor(0xFF333333);
                tv_sale_out.setTextSize(14);
                v_sale_out.setVisibility(View.INVISIBLE);
                tv_sale_out_count.setTextColor(0xFF333333);
                tv_sale_out_count.setBackgroundResource(R.drawable.shape_gray_c7);

                tv_no_xiajia.setTextColor(0xFF333333);
                v_no_xiajia.setVisibility(View.INVISIBLE);
                tv_no_xiajia.setTextSize(14);
                tv_no_xiajia_count.setTextColor(0xFF333333);
                tv_no_xiajia_count.setBackgroundResource(R.drawable.shape_gray_c7);
                // A tab switch always drops the category choice, so the reload covers all
                // categories and the count branch in requestSuccess runs.
                typeFilterId = "0";
                selectedTypeId = "0";
                lv_classify.setVisibility(View.VISIBLE);
                onRefresh();
                break;
            case 1:
                tv_xiajia.setTextColor(0xFF4BAF4F);
                v_xiajia.setVisibility(View.VISIBLE);
                tv_xiajia.setTextSize(17);
                tv_xiajia_count.setTextColor(0xFFFFFFFF);
                tv_xiajia_count.setBackgroundResource(R.drawable.shape_blue_c7);

                tv_all.setTextColor(0xFF333333);
                v_all.setVisibility(View.INVISIBLE);
                tv_all.setTextSize(14);
                tv_all_count.setTextColor(0xFF333333);
                tv_all_count.setBackgroundResource(R.drawable.shape_gray_c7);

                tv_no_xiajia.setTextColor(0xFF333333);
                v_no_xiajia.setVisibility(View.INVISIBLE);
                tv_no_xiajia.setTextSize(14);
                tv_no_xiajia_count.setTextColor(0xFF333333);
                tv_no_xiajia_count.setBackgroundResource(R.drawable.shape_gray_c7);

                tv_sale_out.setTextColor(0xFF333333);
                tv_sale_out.setTextSize(14);
                v_sale_out.setVisibility(View.INVISIBLE);
                tv_sale_out_count.setTextColor(0xFF333333);
                tv_sale_out_count.setBackgroundResource(R.drawable.shape_gray_c7);
                typeFilterId = "0";
                selectedTypeId = "0";
                // The category column is hidden for the off-shelf and sold-out tabs, which
                // therefore always load with type id "0".
                lv_classify.setVisibility(View.GONE);
                onRefresh();
                break;
            case 2:
                tv_sale_out.setTextColor(0xFF4BAF4F);
                tv_sale_out.setTextSize(17);
                v_sale_out.setVisibility(View.VISIBLE);
                tv_sale_out_count.setTextColor(0xFFFFFFFF);
                tv_sale_out_count.setBackgroundResource(R.drawable.shape_blue_c7);

                tv_no_xiajia.setTextColor(0xFF333333);
                v_no_xiajia.setVisibility(View.INVISIBLE);
                tv_no_xiajia.setTextSize(14);
                tv_no_xiajia_count.setTextColor(0xFF333333);
                tv_no_xiajia_count.setBackgroundResource(R.drawable.shape_gray_c7);

                tv_xiajia.setTextColor(0xFF333333);
                tv_xiajia.setTextSize(14);
                v_xiajia.setVisibility(View.INVISIBLE);
                tv_xiajia_count.setTextColor(0xFF333333);
                tv_xiajia_count.setBackgroundResource(R.drawable.shape_gray_c7);

                tv_all.setTextColor(0xFF333333);
                tv_all.setTextSize(14);
                v_all.setVisibility(View.INVISIBLE);
                tv_all_count.setTextColor(0xFF333333);
                tv_all_count.setBackgroundResource(R.drawable.shape_gray_c7);
                typeFilterId = "0";
                selectedTypeId = "0";
                lv_classify.setVisibility(View.GONE);
                onRefresh();
                break;
            case 3:
                tv_no_xiajia.setTextColor(0xFF333333);
                v_no_xiajia.setVisibility(View.INVISIBLE);
                tv_no_xiajia.setTextSize(17);
                tv_no_xiajia_count.setTextColor(0xFFFFFFFF);
                tv_no_xiajia_count.setBackgroundResource(R.drawable.shape_blue_c7);

                tv_sale_out.setTextColor(0xFF333333);
                tv_sale_out.setTextSize(14);
                v_sale_out.setVisibility(View.INVISIBLE);
                tv_sale_out_count.setTextColor(0xFF333333);
                tv_sale_out_count.setBackgroundResource(R.drawable.shape_gray_c7);

                tv_xiajia.setTextColor(0xFF333333);
                tv_xiajia.setTextSize(14);
                v_xiajia.setVisibility(View.INVISIBLE);
                tv_xiajia_count.setTextColor(0xFF333333);
                tv_xiajia_count.setBackgroundResource(R.drawable.shape_gray_c7);

                tv_all.setTextColor(0xFF333333);
                tv_all.setTextSize(14);
                v_all.setVisibility(View.INVISIBLE);
                tv_all_count.setTextColor(0xFF333333);
                tv_all_count.setBackgroundResource(R.drawable.shape_gray_c7);
                typeFilterId = "0";
                selectedTypeId = "0";
                lv_classify.setVisibility(View.VISIBLE);
                onRefresh();

                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * loadMode must be set before the request so that the reply replaces goodsList instead of
     * being appended to it.
     */
    public void onRefresh() {
        loadMode = MARK_REFRESH;
        pageIndex = 1;
        loadGoodsList(shopId, typeFilterId, pageIndex + "", HttpUrl.getgoodslistUrl);
    }

    /**
     * Requests pageIndex as it stands, which already points past the last loaded page because
     * requestSuccess raised it. If the last page came back empty, pageIndex was not raised and the
     * same page is requested again.
     */
    public void onLoadMore() {
        loadMode = MARK_LOAD_MORE;
        loadGoodsList(shopId, typeFilterId, pageIndex + "", HttpUrl.getgoodslistUrl);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //退出当前界面后回来判断一下是不是要进行刷新：主要用于添加商品或者修改商品后返回进行刷新的逻辑
        boolean isShouldRefreshGoodsList = prefs.getBoolean("isShouldRefreshGoodsList", false);
        if (isShouldRefreshGoodsList) {
            prefs.edit().putBoolean("isShouldRefreshGoodsList", false).apply();
            onRefresh();
        }
    }

    //加载商品信息
    private void loadGoodsList(final String shopid, final String typeid, final String pageNo, String url) {
        // No request is sent here, so onRequestComplete will not run for this load; the pull
        // indicator is stopped here instead, or it would keep spinning.
        if (isGoodsList.equals("false")) {//没有查看查看商品的权限
            UIUtils.showToastSafe("没有查看查看商品的权限");
            switch (loadMode) {
                case MARK_REFRESH:
                    mXlistView.onRefreshComplete();
                    break;
                case MARK_LOAD_MORE:
                    mXlistView.onRefreshComplete();
                    break;
            }
            return;
        }
        // Each tab picks a request builder and an extra status argument: tab 0 sends none, tab 1
        // sends "1" and tab 3 sends "2" through the second builder, and tab 2 sends "1" through
        // the first builder. All four use the same URL, first argument 10 and mark MARK_LIST.
        if (filterType == 0) {
            HashMap<String, String> map = NormalShopIdTypeIdPageRequst.NormalShopIdTypeIdPageRequst(username, password, url, shopid, typeid, pageNo);
            OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, callback, MARK_LIST, this);
        } else if (filterType == 1) {
            //下架
            HashMap<String, String> map = NormalShopIdTypeIdPageRequst.NormalShopIdTypeIdPageRequst2(username, password, url, shopid, typeid, "1", pageNo);
            OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, callback, MARK_LIST, this);
        } else if (filterType == 2) {
            //售罄
            HashMap<String, String> map = NormalShopIdTypeIdPageRequst.NormalShopIdTypeIdPageRequst(username, password, url, shopid, typeid, "1", pageNo);
            OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, callback, MARK_LIST, this);
        } else if (filterType == 3) {
            //没有下架
            HashMap<String, String> map = NormalShopIdTypeIdPageRequst.NormalShopIdTypeIdPageRequst2(username, password, url, shopid, typeid, "2", pageNo);
            OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, callback, MARK_LIST, this);
        }
    }

    /**
     * Shared by every request in the activity; the mark argument tells requestSuccess which
     * request answered.
     */
    private BaseCallBack callback = new BaseCallBack() {
        @Override
        public void onRequestComplete() {
            // Both pull directions finish the same way. The null check covers a reply that comes
            // while the list view is not bound.
            switch (loadMode) {
                case MARK_REFRESH:
                    if (mXlistView != null) {
                        mXlistView.onRefreshComplete();
                    }
                    break;
                case MARK_LOAD_MORE:
                    if (mXlistView != null) {
                        mXlistView.onRefreshComplete();
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {
        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {
        }

        @Override
        public void requestPassWordError(int mark) {
            // A credential error opens the login screen; this activity stays on the back stack.
            Intent intent = new Intent(GoodsNewListActivity.this, LoginActivity.class);
            startActivity(intent);
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // Other failed replies are handed to ActivityUtils together with the raw response.
            ActivityUtils.processingAccountFreeze(GoodsNewListActivity.this, jsonObj);
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {
                case MARK_LIST:// 商品列表
                    // A refresh replaces the rows; a load-more reply is appended to them.
                    if (loadMode == MARK_REFRESH) {
                        goodsList.clear();
                    }
                    GoodsList goodsListBean = new Gson().fromJson(jsonObj.toString(), GoodsList.class);
                    List<GoodsList.GoodsInfo> delivery_rows = goodsListBean.data.goods_rows;
                    // pageIndex advances only when rows came back. For example, a refresh that
                    // returns 20 rows moves pageIndex from 1 to 2, so the next pull-up asks for
                    // page 2.
                    if (delivery_rows != null) {
                        if (delivery_rows.size() > 0) {
                            pageIndex++;
                        }
                        goodsList.addAll(goodsListBean.data.goods_rows);
                        goodsAdapter.notifyDataSetChanged();
                        // Categories are filled only once, from the first list reply whose
                        // goods_rows is not null, with allClassify placed first; later replies
                        // leave them as they are. selectedTypeId starts at allClassify's "0".
                        if (classifyList.size() == 0) {
                            classifyList.clear();
                            classifyList.add(allClassify);
                            classifyList.addAll(goodsListBean.data.goods_types);
                            if (classifyList.size() > 0) {
                                selectedTypeId = classifyList.get(0).type_id;
                            }
                            typeAdapter.notifyDataSetChanged();
                        }
                    }
                    // Tab counts are updated only for replies without a category filter, so a
                    // single category's list does not overwrite the shop totals. The not-off-shelf
                    // count is derived: count 50 and offline_count 8 give 42. If either value is
                    // not an integer, the old text stays.
                    if (typeFilterId.equals("0")) {
                        tv_all_count.setText(goodsListBean.data.count);
                        tv_xiajia_count.setText(goodsListBean.data.offline_count);
                        try {
                            tv_no_xiajia_count.setText("" + (Integer.parseInt(goodsListBean.data.count) - Integer.parseInt(goodsListBean.data.offline_count)));
                        } catch (Exception e) {
                        }
                        tv_sale_out_count.setText(goodsListBean.data.sell_out_count);
                        typeAdapter.notifyDataSetChanged();
                        if (classifyList.size() > 0) {
                            // Scrolls the category column back to its first entry.
                            lv_classify.smoothScrollToPosition(0);
                        }
                    }
                    break;
                case MARK_ON_SHELF://上架 5
                    UIUtils.showToastSafe("商品已上架");
                    // selectedPosition and isShelfAction hold the values from the most recent
                    // shelf button click.
                    goodsAdapter.updateItemStatus(selectedPosition, isShelfAction);
                    break;
                case MARK_OFF_SHELF://下架 6
                    UIUtils.showToastSafe("商品已下架");
                    goodsAdapter.updateItemStatus(selectedPosition, isShelfAction);
                    break;
                case MARK_SET_DISCOUNT:
                    // 设置折扣商品
                    UIUtils.showToastSafe("折扣商品活动设置成功!");
                    // Reloads from page one, so the rows show discount_price and the
                    // struck-through original according to their new switch_discount.
                    onRefresh();
                    break;
                case MARK_CANCEL_DISCOUNT:
                    // 取消折扣商品
                    UIUtils.showToastSafe("折扣商品活动已关闭!");
                    onRefresh();
                    break;
            }
        }
    };

    /**
     * Renders goodsList rows with image, prices, sales, stock, an edit link and an on/off shelf
     * button that sends the status change.
     */
    public class GoodsListAdapter extends MyBaseAdapter {

        private List<GoodsList.GoodsInfo> goodsItems;

        public GoodsListAdapter(List<GoodsList.GoodsInfo> datas) {
            super(datas);
            this.goodsItems = datas;
        }

        /**
         * 局部刷新辅助方法 - 只更新指定 position 的上架/下架按钮状态
         */
        public void updateItemStatus(int position, boolean isNowNormal) {
            // Out-of-range positions and an unbound list are ignored without changing anything.
            if (mXlistView == null || position < 0 || position >= goodsItems.size()) return;
            int firstVisiblePosition = mXlistView.getRefreshableView().getFirstVisiblePosition();
            // The model is updated first so that the row comes out right whenever getView rebuilds
            // it, even if it is not visible now.
            goodsItems.get(position).goods_status = isNowNormal ? "NORMAL" : "CLOSED";
            // The data position becomes a child index by subtracting the first visible position
            // and adding one for the list position that comes before the goods rows. For example,
            // row 5 with first visible position 3 is child 3.
            View itemView = mXlistView.getRefreshableView().getChildAt(position - firstVisiblePosition + 1);
            // A null child means the row is off screen; getView will draw it from the updated
            // status later.
            if (itemView == null) return;
            if (isNowNormal) {
                // 刚反过来了 原来是 CLOSED -> 现在变成 NORMAL
                ((TextView) itemView.findViewById(R.id.tv_shangjia)).setText("下架");
                ((TextView) itemView.findViewById(R.id.tv_shangjia)).setTextColor(0xFF666666);
                ((TextView) itemView.findViewById(R.id.tv_shangjia)).setBackgroundResource(R.drawable.shape_gray_c11);
                itemView.findViewById(R.id.iv_xiajia).setVisibility(View.GONE);
            } else {
                // 刚反过来了 原来是 NORMAL -> 现在变成 CLOSED
                ((TextView) itemView.findViewById(R.id.tv_shangjia)).setText("上架");
                ((TextView) itemView.findViewById(R.id.tv_shangjia)).setTextColor(0xFFFFFFFF);
                ((TextView) itemView.findViewById(R.id.tv_shangjia)).setBackgroundResource(R.drawable.shape_blue_c11);
                itemView.findViewById(R.id.iv_xiajia).setVisibility(View.VISIBLE);
            }
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            final GoodsList.GoodsInfo goodsInfo = goodsItems.get(position);
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = UIUtils.inflate(R.layout.item_goods_new);
                holder.thumbnail = (ImageView) convertView.findViewById(R.id.iv_img);
                holder.nameText = (TextView) convertView.findViewById(R.id.name);
                holder.priceText = (TextView) convertView.findViewById(R.id.tv_price);
                holder.oldPriceText = (TextView) convertView.findViewById(R.id.tv_old_price);
                holder.salesText = (TextView) convertView.findViewById(R.id.tv_sale);
                holder.stockText = (TextView) convertView.findViewById(R.id.tv_stock);
                holder.editText = (TextView) convertView.findViewById(R.id.tv_edit);
                holder.statusText = (TextView) convertView.findViewById(R.id.tv_shangjia);
                holder.dividerLayout = (LinearLayout) convertView.findViewById(R.id.ll_jiange);
                holder.offShelfIcon = (ImageView) convertView.findViewById(R.id.iv_xiajia);
                holder.operationLayout = (LinearLayout) convertView.findViewById(R.id.ll_op);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // small_img may hold several paths separated by ';', and only the first is shown. A
            // path without "http" is prefixed with the fixed image host. Picasso shows the
            // placeholder when loading fails.
            if (!TextUtils.isEmpty(goodsInfo.small_img)) {
                if (goodsInfo.small_img.contains(";")) {
                    String[] arr = goodsInfo.small_img.split(";");
                    if (arr.length > 0) {
                        if (arr[0].contains("http")) {
                            Picasso.with(GoodsNewListActivity.this).load(arr[0]).error(R.mipmap.pic_shop_image).into(holder.thumbnail);
                        } else {
                            Picasso.with(GoodsNewListActivity.this).load("http://img.example" + arr[0]).error(R.mipmap.pic_shop_image).into(holder.thumbnail);
                        }
                    }
                } else {
                    if (goodsInfo.small_img.contains("http")) {
                        Picasso.with(GoodsNewListActivity.this).load(goodsInfo.small_img).error(R.mipmap.pic_shop_image).into(holder.thumbnail);
                    } else {
                        Picasso.with(GoodsNewListActivity.this).load("http://img.example" + goodsInfo.small_img).error(R.mipmap.pic_shop_image).into(holder.thumbnail);
                    }
                }
            } else {
                // Set explicitly so that a recycled row does not keep the previous item's picture.
                holder.thumbnail.setImageResource(R.mipmap.pic_shop_image);
            }
            holder.salesText.setText(goodsInfo.month_sales);
            holder.nameText.setText(goodsInfo.goods_name);
            holder.priceText.setText("￥" + goodsInfo.goods_price);
            // With switch_discount "1" the main price shows discount_price and the old-price view
            // shows goods_price struck through; otherwise the old-price view is hidden. priceText
            // was set to goods_price just above, so a recycled row never keeps a stale discount
            // price.
            if (!TextUtils.isEmpty(goodsInfo.switch_discount)) {
                if ("1".equals(goodsInfo.switch_discount)) {
                    holder.oldPriceText.setVisibility(View.VISIBLE);
                    holder.oldPriceText.setText("￥" + goodsInfo.goods_price);
                    holder.oldPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    holder.priceText.setText("￥" + goodsInfo.discount_price);
                } else {
                    holder.oldPriceText.setVisibility(View.GONE);
                }
            } else {
                holder.oldPriceText.setVisibility(View.GONE);
            }
            // The button label names the action, not the state: a CLOSED item offers 上架 and shows
            // the off-shelf badge, and any other status offers 下架.
            if (goodsInfo.goods_status.equals("CLOSED")) {//下架状态
                holder.statusText.setText("上架");
                holder.statusText.setTextColor(0xFFFFFFFF);
                holder.statusText.setBackgroundResource(R.drawable.shape_blue_c11);
                holder.offShelfIcon.setVisibility(View.VISIBLE);
            } else {
                holder.statusText.setText("下架");
                holder.statusText.setTextColor(0xFF666666);
                holder.statusText.setBackgroundResource(R.drawable.shape_gray_c11);
                holder.offShelfIcon.setVisibility(View.GONE);
            }
            // Empty stock is shown as 0.
            if (TextUtils.isEmpty(goodsInfo.stock)) {
                holder.stockText.setText("0");
            } else {
                holder.stockText.setText(goodsInfo.stock);
            }
            // Listeners are set on every bind so that a recycled row acts on its current item; the
            // edit screen gets both shop and goods ids.
            holder.editText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(GoodsNewListActivity.this, EditGoodsActivity.class);
                    intent.putExtra("shopid", shopId);
                    intent.putExtra("goodsid", goodsInfo.goods_id);
                    startActivity(intent);
                }
            });
            holder.statusText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position and direction are kept in fields so that requestSuccess can
                    // patch this row. Only CLOSED and NORMAL send a request; any other status does
                    // nothing.
                    selectedPosition = position;
                    if (goodsInfo.goods_status.equals("CLOSED")) {//上架
                        isShelfAction = true;
                        HashMap<String, String> map = ShangXiaJiaRequest.ShangXiaJiaRequest(username, password, HttpUrl.changestatusUrl, goodsInfo.goods_id, "NORMAL", "0");
                        OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.changestatusUrl, callback, MARK_ON_SHELF, GoodsNewListActivity.this);
                    } else if (goodsInfo.goods_status.equals("NORMAL")) {//下架
                        HashMap<String, String> map = ShangXiaJiaRequest.ShangXiaJiaRequest(username, password, HttpUrl.changestatusUrl, goodsInfo.goods_id, "CLOSED", "0");
                        OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.changestatusUrl, callback, MARK_OFF_SHELF, GoodsNewListActivity.this);
                        isShelfAction = false;
                    }
                }
            });

            // The divider under the last row is hidden but still takes its space.
            if (position == goodsItems.size() - 1) {//最后一个
                holder.dividerLayout.setVisibility(View.INVISIBLE);
            } else {
                holder.dividerLayout.setVisibility(View.VISIBLE);
            }

            holder.operationLayout.setVisibility(View.VISIBLE);

            return convertView;
        }

        /**
         * Cached child views of one goods row, stored as that row's tag.
         */
        public class ViewHolder {
            public ImageView thumbnail;

            public TextView nameText;
            public TextView priceText;

            public TextView oldPriceText;

            public TextView salesText;
            public TextView stockText;
            public TextView editText;
            public TextView statusText;

            public LinearLayout dividerLayout;
            public ImageView offShelfIcon;
            public LinearLayout operationLayout;
        }
    }

    /**
     * Row index and direction of the latest shelf toggle, read by requestSuccess; isShelfAction is
     * true when the item is being put on shelf.
     */
    private int selectedPosition = -1;
    private boolean isShelfAction = false;

    /**
     * Renders the category column: the entry whose type_id equals selectedTypeId gets a white
     * background and a visible indicator, and the rest are grey.
     */
    public class TypeAdapter extends MyBaseAdapter {

        private List<GoodsList.Classify> classifyItems;

        public TypeAdapter(List<GoodsList.Classify> datas) {
            super(datas);
            this.classifyItems = datas;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            final GoodsList.Classify goodsType = classifyItems.get(position);

            if (convertView == null) {
                holder = new ViewHolder();
                convertView = UIUtils.inflate(R.layout.item_new_classify);
                holder.background = (LinearLayout) convertView.findViewById(R.id.ll_bg);
                holder.indicator = convertView.findViewById(R.id.view_1);
                holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }


            holder.nameText.setText(goodsType.name);
            // selectedTypeId is set when the categories are first filled, before any entry can be
            // drawn.
            if (selectedTypeId.equals(goodsType.type_id)) {
                holder.background.setBackgroundColor(0xFFFFFFFF);
                holder.nameText.setTextColor(0xFF303030);
                holder.indicator.setVisibility(View.VISIBLE);

            } else {
                holder.background.setBackgroundColor(0xFFF5F5F5);
                holder.nameText.setTextColor(0xFF666666);
                holder.indicator.setVisibility(View.INVISIBLE);
            }

            holder.background.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A category click reloads page one for that type and redraws the column so
                    // that only the new entry is highlighted; the current status tab stays in
                    // effect.
                    selectedTypeId = goodsType.type_id;
                    typeFilterId = selectedTypeId;
                    onRefresh();
                    typeAdapter.notifyDataSetChanged();
                }
            });

            return convertView;
        }

        public class ViewHolder {
            public LinearLayout background;
            public TextView nameText;
            public View indicator;
        }
    }


    /**
     * The dialog is not cancellable, so it closes only through its cancel or save button. Its
     * content is set on the window after show(), and FLAG_ALT_FOCUSABLE_IM is cleared so the two
     * edit fields can bring up the soft keyboard.
     */
    private void showBatchDiscountDialog() {
        batchDiscountDialog = new AlertDialog.Builder(this).create();
        batchDiscountDialog.setCancelable(false);
        batchDiscountDialog.show();
        View view = UIUtils.inflate(R.layout.dialog_batch_discount);
        discountEdit = (EditText) view.findViewById(R.id.et_dialog_batch_discount_discount);
        quotaEdit = (EditText) view.findViewById(R.id.et_dialog_batch_discount_quota);
        //代码控制输入框格式
        discountEdit.addTextChangedListener(new MoneyTextWatcher(discountEdit));
        view.findViewById(R.id.iv_dialog_batch_discount_quota).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOriginalPriceDialog();
            }
        });
        view.findViewById(R.id.btn_dialog_batch_discount_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                batchDiscountDialog.dismiss();
                batchDiscountDialog = null;
            }
        });
        view.findViewById(R.id.btn_dialog_batch_discount_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String discountStr = discountEdit.getText().toString().trim();
                String quotaStr = quotaEdit.getText().toString().trim();
                double discountnum = 0.0;
                // Parsed before validation so the range checks below can use it; empty input keeps
                // 0.0 but is rejected by the first check anyway.
                if (!StringUtils.isEmpty(discountStr)) {
                    discountnum = Double.parseDouble(discountStr);
                }
                // The checks run in order and only the first failure is shown: discount present,
                // quota present, discount at most 10, discount above 0. For example, 8.5 passes,
                // while 10.5 and 0 are rejected.
                if (StringUtils.isEmpty(discountStr)) {
                    UIUtils.showToastSafe("请输入折扣值");
                } else if (StringUtils.isEmpty(quotaStr)) {
                    UIUtils.showToastSafe("请输入每单限购数");
                } else if (discountnum > 10.0) {
                    UIUtils.showToastSafe("折扣值不能大于10折");
                } else if (discountnum <= 0) {
                    UIUtils.showToastSafe("折扣价大于零并且最多两位小数,请检查");
                } else {
                    // The dialog closes as soon as the request is sent; the result is reported
                    // later through the callback.
                    submitBatchDiscount(discountStr, quotaStr);
                    batchDiscountDialog.dismiss();
                    batchDiscountDialog = null;
                }
            }
        });
        Window window = batchDiscountDialog.getWindow();
        if (window != null) {
            window.setContentView(view);
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }
    }

    /**
     * Turns the discount on for the whole shop, passing the entered quota and discount strings
     * unchanged.
     */
    private void submitBatchDiscount(String discountStr, String quotaStr) {
        HashMap<String, String> map = ChangeDiscountStatusRequest.ChangeDiscountStatusRequest(username, password, HttpUrl.setChangeDiscountStatus, shopId, DISCOUNT_ON, quotaStr, discountStr);
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.setChangeDiscountStatus, callback, MARK_SET_DISCOUNT, this);
    }

    /**
     * Information dialog opened from the quota help icon on top of the batch dialog; its only
     * button closes it.
     */
    private void showOriginalPriceDialog() {
        originalPriceDialog = new AlertDialog.Builder(this).create();
        originalPriceDialog.show();
        View view = UIUtils.inflate(R.layout.dialog_original_price_quota);
        view.findViewById(R.id.bt_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                originalPriceDialog.dismiss();
                originalPriceDialog = null;
            }
        });
        Window window = originalPriceDialog.getWindow();
        if (window != null) {
            window.setContentView(view);
        }
    }

    /**
     * Confirmation dialog for turning the discount off: confirm sends the request and closes the
     * dialog, and cancel only closes it.
     */
    private void showCancelDiscountDialog() {
        cancelDiscountDialog = new AlertDialog.Builder(this).create();
        cancelDiscountDialog.show();
        View view = UIUtils.inflate(R.layout.dialog_cancel_discount);
        view.findViewById(R.id.bt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelDiscountDialog.dismiss();
                cancelDiscountDialog = null;
            }
        });
        view.findViewById(R.id.bt_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelDiscount();
                cancelDiscountDialog.dismiss();
                cancelDiscountDialog = null;
            }
        });
        Window window = cancelDiscountDialog.getWindow();
        if (window != null) {
            window.setContentView(view);
        }
    }

    /**
     * Turns the shop discount off, sending quota and discount as empty strings.
     */
    private void cancelDiscount() {
        HashMap<String, String> map = ChangeDiscountStatusRequest.ChangeDiscountStatusRequest(username, password, HttpUrl.setChangeDiscountStatus, shopId, DISCOUNT_OFF, "", "");
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.setChangeDiscountStatus, callback, MARK_CANCEL_DISCOUNT, this);
    }
}
