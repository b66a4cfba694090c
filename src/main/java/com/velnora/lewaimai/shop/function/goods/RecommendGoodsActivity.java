/*
 * Lets a shop pick which goods to recommend and in what order, then saves that choice to the
 * server. It browses goods by category in a paged pull-to-refresh list, and each tap or select-all
 * toggle adds to or removes from the shared selectedGoods list. That list also feeds the category
 * badges and a bottom panel where the picks can be dragged or moved to the top. Every request goes
 * through OkhttpUtils and returns to the single requestCallback, which uses the mark passed with
 * the call to decide how to parse the JSON and which lists to rebuild. The save button sends every
 * selected goods as recommended and every formerly recommended goods that is no longer selected as
 * not recommended.
 */
package com.velnora.lewaimai.shop.function.goods;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.velnora.lewaimai.shop.bean.GetCommendFoodResponse;
import com.velnora.lewaimai.shop.bean.NormalShopIdTypeIdPageRequst;
import com.velnora.lewaimai.shop.bean.RecommendFoodBean;
import com.velnora.lewaimai.shop.bean.ShangXiaJiaRequest;
import com.velnora.lewaimai.shop.bean.goodstype.DeleteGoodsRequest;
import com.velnora.lewaimai.shop.bean.goodstype.GoodsList;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.BaseRecyclerViewAdapter;
import com.velnora.lewaimai.shop.util.ItemTouchHelperAdapter;
import com.velnora.lewaimai.shop.util.ItemTouchHelperCallback;
import com.velnora.lewaimai.shop.util.ItemTouchHelperViewHolder;
import com.velnora.lewaimai.shop.util.OnStartDragListener;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 本类为为推荐商品类
 */
public class RecommendGoodsActivity extends BaseActivity {
    /**
     * Each MARK value is passed with a request and handed back as the mark argument of
     * requestSuccess, which switches on it to choose the parsing and follow-up. Each request kind
     * therefore needs its own distinct value.
     */
    private static final int MARK_GOODS_LIST = 2;
    /**
     * dialog is the bottom panel that lists the chosen goods for reordering. toggleSelectPanel
     * shows and hides it, and a tap on ll_outside also hides it.
     */
    @BindView(R.id.dialog)
    View dialog;
    /**
     * Always shows selectedGoods.size(); refreshSelectAllIcon and toggleSelectAll rewrite it after
     * every selection change.
     */
    @BindView(R.id.tv_choose_num)
    TextView tv_choose_num;
    @BindView(R.id.iv_back)
    LinearLayout iv_back;
    @BindView(R.id.ll_all)
    LinearLayout ll_all;
    @BindView(R.id.iv_all)
    ImageView iv_all;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.xlv_content)
    PullToRefreshListView mXlistView;
    @BindView(R.id.lv_classify)
    ListView lv_classify;
    /**
     * The mode tells the callback whether to clear goodsList before appending a page (refresh) or
     * to keep what is loaded (load more).
     */
    private static final int REFRESH_MODE = 3;
    private static final int LOAD_MORE_MODE = 4;
    /**
     * Because the field is static, its value is shared by every instance of this activity rather
     * than kept per screen.
     */
    private static int requestMode = REFRESH_MODE;
    private static final int MARK_ON_SHELF = 5;
    private static final int MARK_OFF_SHELF = 6;
    private static final int MARK_DELETE = 7;
    private static final int MARK_RECOMMEND_LIST = 8;
    private static final int MARK_SAVE_RECOMMEND = 9;
    /**
     * These are read from shared preferences as strings; in requestGoodsList only the exact value
     * "false" blocks loading.
     */
    private String isGoodsListAllowed;
    private String isGoodsInsertAllowed;
    private SharedPreferences prefs;
    private String username;
    private String password;
    private String shopId;
    /**
     * classifyList is filled once, from the first goods response; goodsList holds the loaded pages
     * of the current category. Both are handed to adapters, so they are cleared and refilled in
     * place rather than replaced.
     */
    private List<GoodsList.Classify> classifyList;
    private List<GoodsList.GoodsInfo> goodsList;
    private GoodsListAdapter goodsListAdapter;
    private TypeAdapter typeAdapter;
    /**
     * Both are created anew each time the selection panel opens.
     */
    private SelecAdapter selecAdapter;
    private ItemTouchHelper itemTouchHelper;
    /**
     * The server's current recommendations. submitRecommend copies their sort and flag values onto
     * matching picks and sends any that were deselected with is_commend "0".
     */
    private List<GoodsList.GoodsInfo> recommendedGoods = new ArrayList<>();
    /**
     * The next page to request. onRefresh resets it to 1, and the callback increments it after
     * each non-empty page.
     */
    private int pageNo = 1;
    /**
     * Category id sent with the goods list request. It is "0" until categories arrive, then
     * becomes the first category or the one tapped.
     */
    private String typeId = "0";
    /**
     * Goods chosen across categories and pages, in the order shown in the panel and sent on save.
     * Entries are matched by goods_id, because goodsList objects are new after every load.
     */
    private ArrayList<GoodsList.GoodsInfo> selectedGoods = new ArrayList<>();
    /**
     * One callback serves every request on this screen; requestSuccess branches on the mark given
     * when the request was made.
     */
    private BaseCallBack requestCallback = new BaseCallBack() {

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {
                case MARK_GOODS_LIST:
                    // A refresh replaces the list; load more appends the new page after the rows
                    // already shown.
                    if (requestMode == REFRESH_MODE) {
                        goodsList.clear();
                    }
                    GoodsList goodsList_class = new Gson().fromJson(jsonObj.toString(), GoodsList.class);
                    List<GoodsList.GoodsInfo> goods_rows = goodsList_class.data.goods_rows;
                    // When goods_rows is null nothing changes, not even the adapter or the
                    // select-all row.
                    if (goods_rows != null) {
                        // pageNo only advances when the page had rows, so after an empty last page
                        // the next pull-up asks for the same page again.
                        if (goods_rows.size() > 0) {
                            pageNo++;
                        }
                        goodsList.addAll(goodsList_class.data.goods_rows);

                        // Stamps every loaded goods, earlier pages included, with the response's
                        // type_id. TypeAdapter's badges and the item-click state both compare
                        // against this field.
                        for (int i = 0; i < goodsList.size(); i++) {
                            goodsList.get(i).type_id = goodsList_class.data.type_id;
                        }
                        // The select-all row is hidden when nothing is loaded, so it cannot be
                        // toggled over an empty list.
                        if (goodsList.size() == 0) {
                            ll_all.setVisibility(View.GONE);
                        } else {
                            ll_all.setVisibility(View.VISIBLE);

                            // Marks loaded goods whose id is already in selectedGoods and counts
                            // them. For example, with 10 loaded goods and 3 matching ids, count is
                            // 3 and the state is 1 (half icon); 10 gives state 2 and 0 gives state
                            // 0. This branch only sets checks and never clears them.
                            int count = 0;
                            for (int i = 0; i < goodsList.size(); i++) {

                                for (int j = 0; j < selectedGoods.size(); j++) {

                                    if (selectedGoods.get(j).goods_id.equals(goodsList.get(i).goods_id)) {
                                        count++;
                                        goodsList.get(i).isCheck = true;
                                    }

                                }

                            }

                            if (count == 0) {
                                selectAllState = 0;
                            } else if (count == goodsList.size()) {
                                selectAllState = 2;
                            } else {
                                selectAllState = 1;
                            }
                            refreshSelectAllIcon();
                        }
                        goodsListAdapter.notifyDataSetChanged();
                        // classifyList is empty only before the first successful response. Its
                        // categories are then taken, the first one is selected, and a second
                        // refresh loads that category in place of the initial "0" request.
                        if (classifyList.size() == 0) {
                            classifyList.addAll(goodsList_class.data.goods_types);
                            if (classifyList.size() > 0) {
                                selectedClassifyId = classifyList.get(0).type_id;

                                typeId = selectedClassifyId;
                                onRefresh();
                            }

                            // The category list is redrawn even when the response had no
                            // categories.
                            typeAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
                // All three share one success path: the selection is cleared, the badges and
                // select-all icon are reset, and the current category reloads from page 1.
                case MARK_DELETE://删除商品
                case MARK_ON_SHELF://上架
                case MARK_OFF_SHELF://下架
                    selectedGoods.clear();
                    selectAllState = 0;
                    typeAdapter.notifyDataSetChanged();
                    refreshSelectAllIcon();
                    onRefresh();

                    // Stores a flag under this key in shared preferences to record that the goods
                    // list changed.
                    prefs.edit().putBoolean("isShouldRefreshGoodsList", true).apply();
                    break;
                // On a successful save the screen shows a toast and closes.
                case MARK_SAVE_RECOMMEND:
                    UIUtils.showToastSafe("设置成功！");
                    finish();
                    break;
                case MARK_RECOMMEND_LIST:
                    Gson gson = new Gson();
                    GetCommendFoodResponse response = gson.fromJson(jsonObj.toString(), GetCommendFoodResponse.class);

                    recommendedGoods.clear();
                    recommendedGoods.addAll(response.data);

                    // Copies fields so recommended items use the same fields as goods-list items.
                    // type_lv1_id becomes type_id so category badges count them, and goods_img and
                    // goods_thumb_img become image and small_img so panel thumbnails load.
                    for (int i = 0; i < recommendedGoods.size(); i++) {
                        recommendedGoods.get(i).type_id = recommendedGoods.get(i).type_lv1_id;

                        recommendedGoods.get(i).image = recommendedGoods.get(i).goods_img;
                        recommendedGoods.get(i).small_img = recommendedGoods.get(i).goods_thumb_img;
                    }


                    // The server list becomes the whole selection and drops any local picks. The
                    // loaded goods are then re-marked, with every check cleared first, unlike the
                    // goods-list branch.
                    selectedGoods.clear();
                    selectedGoods.addAll(recommendedGoods);

                    int count = 0;
                    for (int i = 0; i < goodsList.size(); i++) {
                        goodsList.get(i).isCheck = false;
                        for (int j = 0; j < selectedGoods.size(); j++) {

                            if (selectedGoods.get(j).goods_id.equals(goodsList.get(i).goods_id)) {
                                count++;

                                goodsList.get(i).isCheck = true;
                            }

                        }

                    }

                    // Same derivation as in the goods-list branch: no matches gives 0, all loaded
                    // goods matched gives 2, otherwise 1.
                    if (count == 0) {
                        selectAllState = 0;
                    } else if (count == goodsList.size()) {
                        selectAllState = 2;
                    } else {
                        selectAllState = 1;
                    }

                    refreshSelectAllIcon();

                    goodsListAdapter.notifyDataSetChanged();

                    typeAdapter.notifyDataSetChanged();

                    break;
            }
        }

        @Override
        public void requestPassWordError(int mark) {
            //密码错误
            Intent intent = new Intent(RecommendGoodsActivity.this, LoginActivity.class);
            startActivity(intent);
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // The failure JSON is handed to the shared account-freeze handling; no other failure
            // feedback is given here.
            ActivityUtils.processingAccountFreeze(RecommendGoodsActivity.this, jsonObj);
        }

        @Override
        public void onRequestError(Call call, int action, Exception e) {
        }

        @Override
        public void onRequestComplete() {
            // Both modes only stop the pull-to-refresh indicator. The null check skips this when
            // the list view is not bound.
            switch (requestMode) {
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

        @Override
        public void requstJsonError(Object dataObj, int mark, Exception e) {

        }
    };
    /**
     * 0 means none, 1 some and 2 all of the loaded goods are selected. refreshSelectAllIcon maps
     * it to the iv_all icon, and toggleSelectAll uses it to choose the next state.
     */
    private int selectAllState = 0;
    private boolean isDirty = false;
    /**
     * The category highlighted in TypeAdapter; every assignment also copies it into typeId.
     */
    private String selectedClassifyId = "";

    @Override
    public void initData() {
        // Reads the credentials and permission flags, then creates both adapters over empty lists.
        // initView attaches these adapters, so it depends on initData having run first.
        prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        isGoodsListAllowed = prefs.getString("is_goods_list", "");
        isGoodsInsertAllowed = prefs.getString("is_goods_insert", "");

        classifyList = new ArrayList<>();
        goodsList = new ArrayList<>();


        goodsListAdapter = new GoodsListAdapter(goodsList);
        typeAdapter = new TypeAdapter(classifyList);

        // Fires the goods page request and the recommendation request together. Whichever answers
        // first, each branch re-marks loaded goods against selectedGoods.
        if (getIntent() != null) {
            shopId = getIntent().getStringExtra("shopid");

            onRefresh();

            requestRecommendList();
        }

    }

    @Override
    public void initView() {
        // ButterKnife must bind before any of the annotated views are touched below.
        setContentView(R.layout.activity_recommend_goods);
        ButterKnife.bind(this);
        mXlistView.setAdapter(goodsListAdapter);
        lv_classify.setAdapter(typeAdapter);


        // BOTH enables pull-down refresh and pull-up load more, with separate labels set below for
        // each end.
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
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //选择单个商品

                goodsList.get(position - 1).isCheck = !goodsList.get(position - 1).isCheck;

                // Unchecking removes the first entry with the same goods_id; checking appends the
                // object, so the selection order follows the tap order.
                if (goodsList.get(position - 1).isCheck == false) {

                    for (int i = 0; i < selectedGoods.size(); i++) {
                        if (goodsList.get(position - 1).goods_id.equals(selectedGoods.get(i).goods_id)) {
                            selectedGoods.remove(i);
                            break;
                        }
                    }

                } else {
                    selectedGoods.add(goodsList.get(position - 1));
                }


                // Counts the selected goods that share the clicked goods' type_id and compares
                // that count with the number loaded. For example, with 8 loaded goods in the
                // category and 8 of them selected, the state becomes 2.
                int count = 0;
                for (int i = 0; i < selectedGoods.size(); i++) {

                    if (selectedGoods.get(i).type_id.equals(goodsList.get(position - 1).type_id)) {
                        count++;
                    }
                }

                if (count == 0) {
                    selectAllState = 0;
                } else if (count == goodsList.size()) {
                    selectAllState = 2;
                } else {
                    selectAllState = 1;
                }

                refreshSelectAllIcon();

                // Both lists are redrawn: goods rows for their check icons and categories for
                // their badge counts.
                goodsListAdapter.notifyDataSetChanged();

                typeAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Resets to page 1 and sets refresh mode so the callback clears goodsList before adding rows.
     */
    public void onRefresh() {
        requestMode = REFRESH_MODE;
        pageNo = 1;
        requestGoodsList(shopId, typeId, pageNo + "", HttpUrl.getgoodslistUrl);
    }

    /**
     * Requests the current pageNo without changing it; the callback advances it only when rows
     * come back.
     */
    public void onLoadMore() {
        requestMode = LOAD_MORE_MODE;
        requestGoodsList(shopId, typeId, pageNo + "", HttpUrl.getgoodslistUrl);
    }

    @Override
    @OnClick({R.id.iv_back, R.id.tv_save, R.id.tv_commit, R.id.ll_outside, R.id.ll_all, R.id.ll_choose})
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.iv_back:
                finish();
                break;
            // Opens RecommedDetialActivity with request code 1; onActivityResult matches that code
            // and reloads the recommendations.
            case R.id.tv_save:

                //跳转到制作推荐页面
                Intent intent = new Intent(this, RecommedDetialActivity.class);
                intent.putExtra("shopid", shopId);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_commit:
                submitRecommend();
                break;
            case R.id.ll_outside:
                dialog.setVisibility(View.GONE);
                break;
            case R.id.ll_all:
                //toggle select all
                toggleSelectAll();
                break;
            case R.id.ll_choose:
                toggleSelectPanel();
                break;
        }


    }

    private void submitRecommend() {

        // Between 3 and 20 picks are accepted, both ends included; 2 or 21 only shows a toast and
        // sends nothing.
        if (selectedGoods.size() < 3 || selectedGoods.size() > 20) {
            UIUtils.showToastSafe("请推荐3-20个商品！");
            return;
        }

        // Each selected goods goes out with is_commend "1", in selectedGoods order, so the panel
        // order decides the saved order.
        List<RecommendFoodBean> cmdList = new ArrayList<>();

        for (int i = 0; i < selectedGoods.size(); i++) {
            RecommendFoodBean food = new RecommendFoodBean();
            food.food_id = selectedGoods.get(i).goods_id;
            food.is_commend = "1";

            food.is_commend_shop = selectedGoods.get(i).is_commend_shop;
            food.top_sort = selectedGoods.get(i).top_sort;
            food.is_commend_shoplist = selectedGoods.get(i).is_commend_shoplist;


            // When the server already recommends the same goods, its is_commend_shop, top_sort and
            // is_commend_shoplist replace the values from the selected object; if several match,
            // the last one wins.
            for (int j = 0; j < recommendedGoods.size(); j++) {
                if (recommendedGoods.get(j).goods_id.equals(selectedGoods.get(i).goods_id)) {
                    food.is_commend_shop = recommendedGoods.get(j).is_commend_shop;
                    food.top_sort = recommendedGoods.get(j).top_sort;
                    food.is_commend_shoplist = recommendedGoods.get(j).is_commend_shoplist;
                }
            }


            cmdList.add(food);
        }


        // Recommended goods missing from the selection are appended with is_commend "0". For
        // example, recommended {A,B,C} and selected {B,D,E} give B1, D1, E1, then A0 and C0.
        for (int i = 0; i < recommendedGoods.size(); i++) {
            boolean isExist = false;
            for (int j = 0; j < selectedGoods.size(); j++) {
                if (selectedGoods.get(j).goods_id.equals(recommendedGoods.get(i).goods_id)) {
                    isExist = true;
                    break;
                }
            }

            if (isExist == false) {
                RecommendFoodBean food = new RecommendFoodBean();
                food.food_id = recommendedGoods.get(i).goods_id;
                food.is_commend = "0";

                food.is_commend_shop = recommendedGoods.get(i).is_commend_shop;
                food.top_sort = recommendedGoods.get(i).top_sort;
                food.is_commend_shoplist = recommendedGoods.get(i).is_commend_shoplist;

                cmdList.add(food);
            }

        }


        // The list is serialised as a JSON array and sent with the shop id; the reply arrives
        // under MARK_SAVE_RECOMMEND.
        Gson gson = new Gson();

        String json = gson.toJson(cmdList);

        String url = HttpUrl.set_recommed_food;
        HashMap<String, String> map = NormalShopIdTypeIdPageRequst.NormalShopIdFoodRequst(username, password, url, shopId, json);
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, requestCallback, MARK_SAVE_RECOMMEND, this);
    }

    private void toggleSelectPanel() {

        // Hiding is immediate, while showing rebuilds the panel and plays an entry animation.
        if (dialog.getVisibility() == View.VISIBLE) {
            dialog.setVisibility(View.GONE);

        } else {

            dialog.setVisibility(View.VISIBLE);

            // Each opening builds a new layout manager, adapter and touch helper over the current
            // selectedGoods, so the panel always reflects the latest picks.
            rv.setLayoutManager(new LinearLayoutManager(this));
            rv.setNestedScrollingEnabled(false);

            // The drag handle's touch forwards to itemTouchHelper, which is assigned below before
            // the panel can receive touches.
            selecAdapter = new SelecAdapter(RecommendGoodsActivity.this, new OnStartDragListener() {
                @Override
                public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
                    itemTouchHelper.startDrag(viewHolder);
                }

            }, false);

            rv.setAdapter(selecAdapter);

            selecAdapter.setData(selectedGoods);

            selecAdapter.notifyDataSetChanged();


            // Connects selecAdapter, as an ItemTouchHelperAdapter, to drag gestures on rv.
            ItemTouchHelper.Callback back = new ItemTouchHelperCallback(selecAdapter);
            itemTouchHelper = new ItemTouchHelper(back);
            itemTouchHelper.attachToRecyclerView(rv);


            // Slides the panel in from the bottom; the end listener leaves it visible once the
            // animation finishes.
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.window_entry_bottom);
            dialog.startAnimation(animation);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    dialog.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

        }


    }

    /**
     * Cycles the select-all state over the loaded goods only: 0 goes to 2 by adding all, 1 goes to
     * 2 by adding the unchecked ones, and 2 goes to 0 by removing them. Selections in other
     * categories stay untouched.
     */
    private void toggleSelectAll() {
        if (selectAllState == 0) {
            selectAllState = 2;
            for (int i = 0; i < goodsList.size(); i++) {
                goodsList.get(i).isCheck = true;
            }
            // Adds every loaded goods at once, relying on state 0 meaning none of them are in
            // selectedGoods already.
            selectedGoods.addAll(goodsList);
            iv_all.setImageResource(R.mipmap.green_select);
            goodsListAdapter.notifyDataSetChanged();
            typeAdapter.notifyDataSetChanged();
        } else if (selectAllState == 1) {
            selectAllState = 2;
            // Only unchecked goods are added, so the ones already selected are not added twice.
            for (int i = 0; i < goodsList.size(); i++) {

                if (goodsList.get(i).isCheck == false) {
                    goodsList.get(i).isCheck = true;
                    selectedGoods.add(goodsList.get(i));
                }
            }
            iv_all.setImageResource(R.mipmap.green_select);
            goodsListAdapter.notifyDataSetChanged();
            typeAdapter.notifyDataSetChanged();
        } else {
            selectAllState = 0;
            // For each loaded goods, the first selectedGoods entry with the same id is removed,
            // and its check is cleared.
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
        // The counter is updated after every branch.
        tv_choose_num.setText("" + selectedGoods.size());
    }

    /**
     * Called after any change to selectAllState; it maps 0, 1 and anything else to the empty, half
     * and full icons and refreshes the count.
     */
    private void refreshSelectAllIcon() {
        tv_choose_num.setText("" + selectedGoods.size());
        if (selectAllState == 0) {
            iv_all.setImageResource(R.mipmap.icon_gray_not);
        } else if (selectAllState == 1) {
            iv_all.setImageResource(R.mipmap.half_select);
        } else {
            iv_all.setImageResource(R.mipmap.green_select);
        }
    }

    private void setGoodsOffShelf() {
        if (selectedGoods.size() == 0) {
            UIUtils.showToastSafe("请选择商品再进行操作！");
            return;
        }
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < selectedGoods.size(); i++) {
            ids.add(selectedGoods.get(i).goods_id);
        }

        HashMap<String, String> map = ShangXiaJiaRequest.ShangXiaJiaRequest(username, password, HttpUrl.changestatusUrl, new Gson().toJson(ids), "CLOSED", "1");

        OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.changestatusUrl, requestCallback, MARK_OFF_SHELF, this);
    }

    private void setGoodsOnShelf() {
        if (selectedGoods.size() == 0) {
            UIUtils.showToastSafe("请选择商品再进行操作！");
            return;
        }
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < selectedGoods.size(); i++) {
            ids.add(selectedGoods.get(i).goods_id);
        }

        HashMap<String, String> map = ShangXiaJiaRequest.ShangXiaJiaRequest(username, password, HttpUrl.changestatusUrl, new Gson().toJson(ids), "NORMAL", "1");
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.changestatusUrl, requestCallback, MARK_ON_SHELF, this);
    }

    private void confirmDelete() {
        if (selectedGoods.size() == 0) {
            UIUtils.showToastSafe("请选择商品再进行操作！");
            return;
        }

        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_set_tradingpsd);
        TextView tv_one = (TextView) window.findViewById(R.id.tv_one);
        TextView tv_two = (TextView) window.findViewById(R.id.tv_two);

        TextView tv_tips = (TextView) window.findViewById(R.id.tv_tips);

        tv_tips.setText("确定要删除吗？");

        tv_one.setText("取消");
        tv_two.setText("确定");
        tv_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tv_two.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                List<String> ids = new ArrayList<>();
                for (int i = 0; i < selectedGoods.size(); i++) {
                    ids.add(selectedGoods.get(i).goods_id);
                }

                String food_id = "";
                if (ids.size() == 1) {
                    food_id = ids.get(0);
                } else {
                    for (int i = 0; i < ids.size(); i++) {
                        food_id += ids.get(i) + ",";
                    }

                    food_id = food_id.substring(0, food_id.length() - 1);
                }

                HashMap<String, String> map = DeleteGoodsRequest.DeleteGoodsRequest(username, password, HttpUrl.deletegoodsUrl, food_id, shopId);

                OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.deletegoodsUrl, requestCallback, MARK_DELETE, this);

                dialog.dismiss();

            }
        });
    }

    /**
     * Without list permission no request is sent, so the refresh indicator is stopped here,
     * because no callback would stop it.
     */
    private void requestGoodsList(String shopid, String typeid, String page_no, String urlstr) {
        if (isGoodsListAllowed.equals("false")) {
            UIUtils.showToastSafe("没有查看查看商品的权限");
            switch (requestMode) {
                case REFRESH_MODE:
                    mXlistView.onRefreshComplete();
                    break;
                case LOAD_MORE_MODE:
                    mXlistView.onRefreshComplete();
                    break;
            }
        } else {

            // Sends shop, category and page; the reply comes back as MARK_GOODS_LIST and is
            // appended or replaces the list depending on requestMode.
            HashMap<String, String> map = NormalShopIdTypeIdPageRequst.NormalShopIdTypeIdPageRequst(username, password, urlstr, shopid, typeid, page_no);
            OkhttpUtils.getInstance().excuteOnUiThread(10, map, urlstr, requestCallback, MARK_GOODS_LIST, this);
        }
    }

    /**
     * Fetches the shop's current recommendations, at startup and again when the detail screen
     * returns with request code 1.
     */
    public void requestRecommendList() {

        String url = HttpUrl.get_commend_food_list;
        HashMap<String, String> map = NormalShopIdTypeIdPageRequst.NormalShopIdPageRequst(username, password, url, shopId);
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, requestCallback, MARK_RECOMMEND_LIST, this);
    }

    /**
     * Only delegates; the view and data setup happen in initView and initData.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Draws goodsList rows. It holds the same list instance passed in, so in-place changes appear
     * after notifyDataSetChanged.
     */
    public class GoodsListAdapter extends MyBaseAdapter {
        private List<GoodsList.GoodsInfo> goods;

        public GoodsListAdapter(List<GoodsList.GoodsInfo> xlist) {
            super(xlist);
            this.goods = xlist;

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows keep their ViewHolder in the tag, so findViewById runs only when a row
            // is first inflated.
            ViewHolder viewHolder = null;
            final GoodsList.GoodsInfo goodsInfo = goods.get(position);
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

            // The operation row is always hidden, and the select icon is always shown, to reflect
            // isCheck.
            viewHolder.operationLayout.setVisibility(View.GONE);

            // small_img may hold several paths separated by semicolons, and only the first is
            // used. A path without "http" is prefixed with a fixed image host, so "a.jpg;b.jpg"
            // loads the host plus "a.jpg". Empty values and load errors both show the placeholder.
            if (!TextUtils.isEmpty(goodsInfo.small_img)) {
                if (goodsInfo.small_img.contains(";")) {
                    String[] ss = goodsInfo.small_img.split(";");
                    if (ss.length > 0) {
                        if (ss[0].contains("http")) {
                            Picasso.with(RecommendGoodsActivity.this).load(ss[0]).error(R.mipmap.pic_shop_image).into(viewHolder.goodsImage);

                        } else {
                            Picasso.with(RecommendGoodsActivity.this).load("http://img.shop.example" + ss[0]).error(R.mipmap.pic_shop_image).into(viewHolder.goodsImage);
                        }
                    }
                } else {
                    if (goodsInfo.small_img.contains("http")) {
                        Picasso.with(RecommendGoodsActivity.this).load(goodsInfo.small_img).error(R.mipmap.pic_shop_image).into(viewHolder.goodsImage);
                    } else {
                        Picasso.with(RecommendGoodsActivity.this).load("http://img.shop.example" + goodsInfo.small_img).error(R.mipmap.pic_shop_image).into(viewHolder.goodsImage);
                    }
                }
            } else {
                viewHolder.goodsImage.setImageResource(R.mipmap.pic_shop_image);
            }

            viewHolder.salesText.setText(goodsInfo.month_sales);
            viewHolder.nameText.setText(goodsInfo.goods_name);
            viewHolder.priceText.setText("￥" + goodsInfo.goods_price);

            // A CLOSED goods shows a blue on-shelf button and the off-shelf badge; any other
            // status shows the grey off-shelf button.
            if (goodsInfo.goods_status.equals("CLOSED")) {
                viewHolder.shelfButton.setText("上架");
                viewHolder.shelfButton.setTextColor(Color.WHITE);
                viewHolder.shelfButton.setBackgroundResource(R.drawable.shape_blue_c11);

                viewHolder.offShelfIcon.setVisibility(View.VISIBLE);
            } else {
                viewHolder.shelfButton.setText("下架");
                viewHolder.shelfButton.setTextColor(0xff666666);
                viewHolder.shelfButton.setBackgroundResource(R.drawable.shape_gray_c11);

                viewHolder.offShelfIcon.setVisibility(View.GONE);
            }

            // An empty or null stock is shown as "0".
            if (TextUtils.isEmpty(goodsInfo.stock)) {
                viewHolder.stockText.setText("0");
            } else {
                viewHolder.stockText.setText(goodsInfo.stock);
            }

            // Editing opens EditGoodsActivity for this goods with the shop id.
            viewHolder.editText.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(RecommendGoodsActivity.this, EditGoodsActivity.class);


                    intent.putExtra("shopid", shopId);
                    intent.putExtra("goodsid", goodsInfo.goods_id);
                    startActivity(intent);
                }
            });
            // Switches this one goods between CLOSED and NORMAL; any other status sends nothing.
            // Success goes through the shared shelf path, which clears the selection and reloads.
            viewHolder.shelfButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    if (goodsInfo.goods_status.equals("CLOSED")) {
                        HashMap<String, String> map = ShangXiaJiaRequest.ShangXiaJiaRequest(username, password, HttpUrl.changestatusUrl, goodsInfo.goods_id, "NORMAL", "0");
                        OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.changestatusUrl, requestCallback, MARK_ON_SHELF, RecommendGoodsActivity.this);
                    } else if (goodsInfo.goods_status.equals("NORMAL")) {
                        HashMap<String, String> map = ShangXiaJiaRequest.ShangXiaJiaRequest(username, password, HttpUrl.changestatusUrl, goodsInfo.goods_id, "CLOSED", "0");
                        OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.changestatusUrl, requestCallback, MARK_OFF_SHELF, RecommendGoodsActivity.this);
                    }

                }
            });

            // The divider is hidden under the last row only.
            if (position == goods.size() - 1) {
                viewHolder.dividerLayout.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.dividerLayout.setVisibility(View.VISIBLE);
            }

            viewHolder.selectIcon.setVisibility(View.VISIBLE);

            if (goodsInfo.isCheck) {
                viewHolder.selectIcon.setImageResource(R.mipmap.green_select);
            } else {
                viewHolder.selectIcon.setImageResource(R.mipmap.icon_gray_not);
            }

            return convertView;
        }

        public class ViewHolder {
            public ImageView goodsImage;
            public TextView nameText;
            public TextView priceText;
            public TextView stockText;
            public TextView salesText;
            public TextView editText;
            public TextView shelfButton;
            public LinearLayout dividerLayout;
            public LinearLayout operationLayout;
            public ImageView selectIcon;
            public ImageView offShelfIcon;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 comes from the tv_save button. The reload happens whatever the resultCode
        // is, and its reply replaces selectedGoods.
        if (requestCode == 1) {
            requestRecommendList();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Draws the category column, with a badge for the number of selected goods in each category
     * and a highlight on the current one.
     */
    public class TypeAdapter extends MyBaseAdapter {
        private List<GoodsList.Classify> classifies;

        public TypeAdapter(List<GoodsList.Classify> xlist) {
            super(xlist);
            this.classifies = xlist;

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            final GoodsList.Classify classify = classifies.get(position);
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = UIUtils.inflate(R.layout.item_new_classify);
                viewHolder.layoutBg = (LinearLayout) convertView.findViewById(R.id.ll_bg);
                viewHolder.indicatorView = convertView.findViewById(R.id.view_1);
                viewHolder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
                viewHolder.countText = (TextView) convertView.findViewById(R.id.tv_all_count);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();

            }

            viewHolder.nameText.setText(classify.name);

            // Counts selected goods whose type_id equals this category; this depends on the
            // type_id stamping done in both callback branches. For example, two selected goods in
            // this category show a badge of "2", and zero hides it.
            int count = 0;

            for (int i = 0; i < selectedGoods.size(); i++) {

                if (classify.type_id.equals(selectedGoods.get(i).type_id)) {
                    count++;
                }

            }

            if (count == 0) {
                viewHolder.countText.setVisibility(View.GONE);
            } else {
                viewHolder.countText.setVisibility(View.VISIBLE);
                viewHolder.countText.setText("" + count);
            }


            // The current category gets a white background, dark text and the indicator bar; the
            // others get grey.
            if (selectedClassifyId.equals(classify.type_id)) {

                viewHolder.layoutBg.setBackgroundColor(Color.WHITE);
                viewHolder.nameText.setTextColor(0xff303030);
                viewHolder.indicatorView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.layoutBg.setBackgroundColor(0xfff5f5f5);
                viewHolder.nameText.setTextColor(0xff666666);
                viewHolder.indicatorView.setVisibility(View.INVISIBLE);
            }

            // Switching category keeps the selection and reloads page 1 of the tapped category.
            viewHolder.layoutBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    selectedClassifyId = classify.type_id;
                    typeId = selectedClassifyId;

                    onRefresh();

                    typeAdapter.notifyDataSetChanged();
                }
            });

            return convertView;
        }

        public class ViewHolder {
            public LinearLayout layoutBg;
            public View indicatorView;
            public TextView nameText;
            public TextView countText;

        }

    }

    /**
     * Shows selectedGoods in the bottom panel, where rows can be dragged or moved to the top, and
     * writes the new order back into selectedGoods.
     */
    public class SelecAdapter extends BaseRecyclerViewAdapter<SelecAdapter.SelecViewHolder, GoodsList.GoodsInfo> implements ItemTouchHelperAdapter {
        private final OnStartDragListener dragListener;
        private Context context;
        private boolean needClickBackground;

        public SelecAdapter(Context context, OnStartDragListener dragListener, boolean needClickBackground) {
            super(context);
            this.dragListener = dragListener;
            this.context = context;
            this.needClickBackground = needClickBackground;
        }

        public GoodsList.GoodsInfo getGoodsAt(int position) {
            return mDatas.get(position);
        }

        /**
         * The count comes from selectedGoods directly, while rows bind from mDatas, which setData
         * sets from the same list.
         */
        @Override
        public int getItemCount() {
            return selectedGoods.size();
        }

        /**
         * When needClickBackground is false the row background is removed; the SDK check is needed
         * because View.setBackground exists only from API 16.
         */
        @Override
        public void onBindViewHolder(@NonNull SelecViewHolder holder, final int position) {
            final GoodsList.GoodsInfo data = mDatas.get(position);

            holder.bindData(data);
            if (!needClickBackground) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    holder.getRootView().setBackground(null);
                }
            }

            // The lambda keeps the position from bind time; dispatchItemClick reads the item with
            // it.
            holder.rootView.setOnClickListener(v -> dispatchItemClick(holder, position, v));

        }

        @NonNull
        @Override
        public SelecViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // Reuses the goods row layout. Holders are marked non-recyclable, so the RecyclerView
            // does not reuse them for other rows.
            View itemView = LayoutInflater.from(RecommendGoodsActivity.this).inflate(R.layout.item_goods_new, viewGroup, false);
            SelecViewHolder viewHolder = new SelecViewHolder(itemView);
            viewHolder.setIsRecyclable(false);
            return viewHolder;
        }

        /**
         * 点击事件
         *
         * @param holder
         * @param position
         * @param v
         */
        private void dispatchItemClick(SelecViewHolder holder, int position, View v) {
            // The listener gets the holder's current layout position, but the item is looked up by
            // the position captured at bind time.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(null, holder.getLayoutPosition(), mDatas.get(position));
            }
        }

        public void setData(List<GoodsList.GoodsInfo> goodsList) {
            super.setDataSource(goodsList);
        }

        /**
         * Each drag step swaps two rows in mDatas; selectedGoods is only synced when the drag ends
         * in onItemClear.
         */
        @Override
        public void onItemMove(int fromPosition, int toPosition) {
            Collections.swap(mDatas, fromPosition, toPosition);
            notifyItemMoved(fromPosition, toPosition);
        }

        @Override
        public void onEnd() {

        }

        class SelecViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {
            View rootView;
            public ImageView thumbImage;
            public TextView nameText;
            public TextView priceText;
            public TextView stockText;
            public TextView salesText;
            public TextView editText;
            public TextView shelfText;
            public LinearLayout spacerLayout;
            public LinearLayout opLayout;
            public ImageView selectIcon;
            public ImageView offShelfIcon;
            public ImageView topIcon;
            public ImageView dragIcon;
            public TextView sortText;

            public SelecViewHolder(View itemView) {
                super(itemView);
                rootView = itemView;
                thumbImage = (ImageView) itemView.findViewById(R.id.iv_img);
                nameText = (TextView) itemView.findViewById(R.id.name);
                priceText = (TextView) itemView.findViewById(R.id.tv_price);
                stockText = (TextView) itemView.findViewById(R.id.tv_stock);
                salesText = (TextView) itemView.findViewById(R.id.tv_sale);
                editText = (TextView) itemView.findViewById(R.id.tv_edit);
                shelfText = (TextView) itemView.findViewById(R.id.tv_shangjia);
                spacerLayout = (LinearLayout) itemView.findViewById(R.id.ll_jiange);
                opLayout = (LinearLayout) itemView.findViewById(R.id.ll_op);
                selectIcon = (ImageView) itemView.findViewById(R.id.iv_select);
                offShelfIcon = (ImageView) itemView.findViewById(R.id.iv_xiajia);
                topIcon = (ImageView) itemView.findViewById(R.id.iv_zhiding);
                dragIcon = (ImageView) itemView.findViewById(R.id.iv_tuodong);
                sortText = (TextView) itemView.findViewById(R.id.tv_sort);
            }

            /**
             * Binds a row like GoodsListAdapter does, then switches it to ordering mode with a
             * sort number, a move-to-top icon and a drag handle.
             */
            private void bindData(final GoodsList.GoodsInfo d) {
                opLayout.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(d.small_img)) {

                    if (d.small_img.contains(";")) {
                        String[] ss = d.small_img.split(";");
                        if (ss.length > 0) {
                            if (ss[0].contains("http")) {
                                Picasso.with(RecommendGoodsActivity.this).load(ss[0]).error(R.mipmap.pic_shop_image).into(thumbImage);

                            } else {
                                Picasso.with(RecommendGoodsActivity.this).load("http://img.shop.example" + ss[0]).error(R.mipmap.pic_shop_image).into(thumbImage);
                            }
                        }
                    } else {
                        if (d.small_img.contains("http")) {
                            Picasso.with(RecommendGoodsActivity.this).load(d.small_img).error(R.mipmap.pic_shop_image).into(thumbImage);
                        } else {
                            Picasso.with(RecommendGoodsActivity.this).load("http://img.shop.example" + d.small_img).error(R.mipmap.pic_shop_image).into(thumbImage);
                        }
                    }
                } else {
                    thumbImage.setImageResource(R.mipmap.pic_shop_image);
                }

                salesText.setText(d.month_sales);
                nameText.setText(d.goods_name);
                priceText.setText("￥" + d.goods_price);

                if (d.goods_status.equals("CLOSED")) {
                    shelfText.setText("上架");
                    shelfText.setTextColor(Color.WHITE);
                    shelfText.setBackgroundResource(R.drawable.shape_blue_c11);

                    offShelfIcon.setVisibility(View.VISIBLE);
                } else {
                    shelfText.setText("下架");
                    shelfText.setTextColor(0xff666666);
                    shelfText.setBackgroundResource(R.drawable.shape_gray_c11);

                    offShelfIcon.setVisibility(View.GONE);
                }

                if (TextUtils.isEmpty(d.stock)) {
                    stockText.setText("0");
                } else {
                    stockText.setText(d.stock);
                }


                editText.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(RecommendGoodsActivity.this, EditGoodsActivity.class);


                        intent.putExtra("shopid", shopId);
                        intent.putExtra("goodsid", d.goods_id);
                        startActivity(intent);
                    }
                });
                shelfText.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        if (d.goods_status.equals("CLOSED")) {
                            HashMap<String, String> map = ShangXiaJiaRequest.ShangXiaJiaRequest(username, password, HttpUrl.changestatusUrl, d.goods_id, "NORMAL", "0");
                            OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.changestatusUrl, requestCallback, MARK_ON_SHELF, RecommendGoodsActivity.this);
                        } else if (d.goods_status.equals("NORMAL")) {
                            HashMap<String, String> map = ShangXiaJiaRequest.ShangXiaJiaRequest(username, password, HttpUrl.changestatusUrl, d.goods_id, "CLOSED", "0");
                            OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.changestatusUrl, requestCallback, MARK_OFF_SHELF, RecommendGoodsActivity.this);
                        }

                    }
                });

                // Every panel row hides its spacer, unlike the main list, which hides it only on
                // the last row.
                spacerLayout.setVisibility(View.INVISIBLE);

                selectIcon.setVisibility(View.VISIBLE);

                if (d.isCheck) {
                    selectIcon.setImageResource(R.mipmap.green_select);
                } else {
                    selectIcon.setImageResource(R.mipmap.icon_gray_not);
                }

                // The sort number is the adapter position plus one. The select icon set just above
                // is hidden again, because panel rows show order, not selection.
                sortText.setText("" + (getAdapterPosition() + 1));
                sortText.setVisibility(View.VISIBLE);
                selectIcon.setVisibility(View.GONE);
                topIcon.setVisibility(View.VISIBLE);
                dragIcon.setVisibility(View.VISIBLE);


                topIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Moves the row to the top by swapping it with each row above in turn.
                        // From position 3 the swaps are (3,2), (2,1), (1,0), turning A B C D into
                        // D A B C. selectedGoods is then refilled from mDatas, and a full rebind
                        // renumbers every row.
                        int fromPosition = getAdapterPosition();
                        int toPosition = fromPosition;
                        for (int position = getAdapterPosition(); position > 0; position--, toPosition--) {
                            Collections.swap(mDatas, toPosition, toPosition - 1);
                        }
                        notifyItemMoved(fromPosition, 0);

                        selectedGoods.clear();
                        selectedGoods.addAll(mDatas);

                        selecAdapter.notifyDataSetChanged();
                    }
                });

                // The first row hides its move-to-top icon.
                if (getAdapterPosition() == 0) {
                    topIcon.setVisibility(View.GONE);
                }


                dragIcon.setOnTouchListener((view, event) -> onDragTouch(view, event));
            }

            @Override
            public void onItemSelected() {
                // Greys the row while it is being dragged.
                rootView.setBackgroundColor(0xffcccccc);
            }

            @Override
            public void onItemClear() {
                // Restores the row colour, copies the dragged order from mDatas into selectedGoods
                // so submitRecommend sends it, and rebinds every row to renumber them.
                rootView.setBackgroundColor(Color.WHITE);
                selectedGoods.clear();
                selectedGoods.addAll(mDatas);

                notifyDataSetChanged();
            }

            private View getRootView() {
                return rootView;
            }

            private boolean onDragTouch(View view, MotionEvent event) {
                // A drag starts as soon as a finger touches the handle; returning false leaves the
                // event unconsumed.
                if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                    dragListener.onStartDrag(this);
                }
                return false;
            }
        }
    }
}
