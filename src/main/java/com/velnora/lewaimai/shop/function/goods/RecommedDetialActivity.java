/*
 * Shows a shop's recommended goods in a reorderable list and sends every change back to the
 * server. initData reads the stored credentials and the shop id, then loadRecommendList requests
 * the list. requestCallback copies the response into allGoods and recommendedGoods and hands the
 * latter to SelecAdapter. Drags, move-to-top, flag toggles and removals all change
 * recommendedGoods or the item objects and then call submitRecommend. A successful save, like a
 * successful shelf on/off change, triggers another load, so the rows are rebuilt from the server's
 * answer. The adapter must exist before the first load result arrives, because the callback uses
 * it directly.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.GetCommendFoodResponse;
import com.velnora.lewaimai.shop.bean.NormalShopIdTypeIdPageRequst;
import com.velnora.lewaimai.shop.bean.RecommendFoodBean;
import com.velnora.lewaimai.shop.bean.ShangXiaJiaRequest;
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

public class RecommedDetialActivity extends BaseActivity {

    /**
     * Marks passed with each request and handed back to requestCallback so it can tell which
     * request finished; the shelf button handler passes 5 and 6 as literals instead of these
     * names.
     */
    private static final int LOAD_RECOMMEND_REQUEST = 8;
    private static final int SAVE_RECOMMEND_REQUEST = 7;
    private static final int SHELF_ON_REQUEST = 5;
    private static final int SHELF_OFF_REQUEST = 6;
    /**
     * Read from the launching intent's "shopid" extra; it is sent with every request and passed on
     * to the edit screen.
     */
    private String shopId;
    @BindView(R.id.rv)
    RecyclerView rv;
    //接口返回的推荐商品列表
    private List<GoodsList.GoodsInfo> allGoods = new ArrayList<>();
    //当前推荐的商品列表（可排序）
    private ArrayList<GoodsList.GoodsInfo> recommendedGoods = new ArrayList<>();
    /**
     * Assigned in initView; the adapter's drag listener calls startDrag on it when a row's drag
     * handle is pressed.
     */
    private ItemTouchHelper itemTouchHelper;
    private SelecAdapter adapter;
    @BindView(R.id.iv_back)
    LinearLayout iv_back;

    /**
     * Shared by every request on this screen, with the mark deciding what to do. Every write
     * (save, shelf on, shelf off) is followed by a fresh load, so local edits are replaced by what
     * the server returns.
     */
    private BaseCallBack requestCallback = new BaseCallBack() {
        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            // Shelf on/off results (marks 5 and 6) reload the list, as a save does.
            if (mark == SAVE_RECOMMEND_REQUEST || mark == SHELF_ON_REQUEST || mark == SHELF_OFF_REQUEST) {
                loadRecommendList();
            } else if (mark == LOAD_RECOMMEND_REQUEST) {

                // The parsed data replaces allGoods completely, so items dropped by the server
                // disappear from the reference list too.
                GetCommendFoodResponse response = new Gson().fromJson(jsonObj.toString(),
                        GetCommendFoodResponse.class);
                allGoods.clear();
                allGoods.addAll(response.data);
                for (int i = 0; i < allGoods.size(); i++) {
                    // bindData reads small_img, so the thumbnail field goods_thumb_img is copied
                    // into it; the type id and full image are copied into the shared GoodsInfo
                    // field names the same way.
                    allGoods.get(i).type_id = allGoods.get(i).type_lv1_id;
                    allGoods.get(i).image = allGoods.get(i).goods_img;
                    allGoods.get(i).small_img = allGoods.get(i).goods_thumb_img;
                }
                // At load time every returned item counts as recommended, and both lists hold the
                // same objects, so a flag flipped on a row is also seen through allGoods.
                recommendedGoods.clear();
                recommendedGoods.addAll(allGoods);

                // updateData passes the list to BaseRecyclerViewAdapter's setDataSource, but
                // getItemCount reads recommendedGoods, so the two must describe the same items.
                adapter.updateData(recommendedGoods);
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void requestPassWordError(int mark) {
            // A password error opens LoginActivity; this screen is not finished and stays on the
            // back stack.
            Intent intent = new Intent(RecommedDetialActivity.this, LoginActivity.class);
            startActivity(intent);
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // The failure body is passed to ActivityUtils.processingAccountFreeze; no other
            // message is shown here.
            ActivityUtils.processingAccountFreeze(RecommedDetialActivity.this, jsonObj);
        }

        // Transport and JSON errors are ignored, so the list keeps its last content.
        @Override
        public void onRequestError(Call call, int mark, Exception e) {
        }

        @Override
        public void requstJsonError(Object body, int mark, Exception e) {
        }
    };
    /**
     * Read once in initData from shared preferences, with "" when a key is absent, and sent with
     * every request.
     */
    private String username;
    private String password;
    private SharedPreferences preferences;

    //  推荐保存接口
    private void submitRecommend() {

        // The server list must hold 3 to 20 items; outside that range nothing is sent and a toast
        // is shown. For example, removing one of 3 items leaves 2, so that removal stays local and
        // no reload follows.
        if (recommendedGoods.size() < 3 || recommendedGoods.size() > 20) {
            UIUtils.showToastSafe("请推荐3-20个商品！");
            return;
        }

        // The payload lists every recommended item in its current order with is_commend "1", then
        // every other item from the last load with is_commend "0", so the server sees both the
        // order and the removals.
        ArrayList<RecommendFoodBean> recommendFoodBeans = new ArrayList<>();

        for (int i = 0; i < recommendedGoods.size(); i++) {
            RecommendFoodBean info = new RecommendFoodBean();
            info.food_id = recommendedGoods.get(i).goods_id;
            info.is_commend = 1 + "";
            info.is_commend_shop = recommendedGoods.get(i).is_commend_shop;
            info.top_sort = recommendedGoods.get(i).top_sort;
            info.is_commend_shoplist = recommendedGoods.get(i).is_commend_shoplist;
            // The flags are taken again from the allGoods entry with the same goods_id when one
            // exists; as both lists hold the same objects after a load, this yields the same
            // values, including a just-toggled flag.
            for (int j = 0; j < allGoods.size(); j++) {
                if (allGoods.get(j).goods_id.equals(recommendedGoods.get(i).goods_id)) {
                    info.is_commend_shop = allGoods.get(j).is_commend_shop;
                    info.top_sort = allGoods.get(j).top_sort;
                    info.is_commend_shoplist = allGoods.get(j).is_commend_shoplist;
                }
            }
            recommendFoodBeans.add(info);
        }

        // Items present in the last load but gone from recommendedGoods are sent as not
        // recommended. Example: the load returns A,B,C,D and D is removed; the payload is A,B,C
        // with "1" followed by D with "0".
        for (int i = 0; i < allGoods.size(); i++) {
            boolean isExit = false;
            for (int j = 0; j < recommendedGoods.size(); j++) {
                if (recommendedGoods.get(j).goods_id.equals(allGoods.get(i).goods_id)) {
                    isExit = true;
                    break;
                }
            }
            if (!isExit) {
                RecommendFoodBean info = new RecommendFoodBean();
                info.food_id = allGoods.get(i).goods_id;
                info.is_commend = 0 + "";
                info.is_commend_shop = allGoods.get(i).is_commend_shop;
                info.top_sort = allGoods.get(i).top_sort;
                info.is_commend_shoplist = allGoods.get(i).is_commend_shoplist;
                recommendFoodBeans.add(info);
            }
        }

        String username = this.username;
        String password = this.password;
        String url = HttpUrl.set_recommed_food;
        // The JSON array order carries the display order; the answer comes back under
        // SAVE_RECOMMEND_REQUEST, which the callback handles with a reload.
        String dishes = new Gson().toJson(recommendFoodBeans);
        HashMap<String, String> map = NormalShopIdTypeIdPageRequst.NormalShopIdFoodRequst(username,
                password, url, shopId, dishes);
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, requestCallback, SAVE_RECOMMEND_REQUEST, this);
    }

    /**
     * Asks for confirmation before removing one item from the recommendations; only the confirm
     * button changes data.
     */
    private void confirmCancelRecommend(GoodsList.GoodsInfo info) {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Window window = dialog.getWindow();
        // The content view is set after show() so that AlertDialog's own layout, installed when
        // the dialog is created, does not replace it.
        window.setContentView(R.layout.dialog_set_tradingpsd);
        TextView tv_one = (TextView) window.findViewById(R.id.tv_one);
        TextView tv_two = (TextView) window.findViewById(R.id.tv_two);
        TextView tv_tips = (TextView) window.findViewById(R.id.tv_tips);
        tv_tips.setText("确定要取消推荐吗？");
        tv_one.setText("取消");
        tv_two.setText("确定");
        tv_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tv_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Removes the first entry with the same goods_id, then saves; submitRecommend's
                // 3–20 check applies to the shortened list.
                for (int i = 0; i < recommendedGoods.size(); i++) {
                    if (recommendedGoods.get(i).goods_id.equals(info.goods_id)) {
                        recommendedGoods.remove(i);
                        break;
                    }
                }
                submitRecommend();
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initData() {
        // Credentials come from the app-wide shared preferences; missing keys give empty strings,
        // which are still sent.
        preferences = BaseApplication.getSharedPrefs();
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");

        Intent intent = getIntent();
        if (intent != null) {
            // shopId stays null if the intent has no "shopid" extra.
            shopId = intent.getStringExtra("shopid");
        }
        loadRecommendList();
    }


    @Override
    public void initView() {
        setContentView(R.layout.activity_recommed_detial);
        // Binding must follow setContentView so that rv and iv_back are found in the inflated
        // layout.
        ButterKnife.bind(this);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(this));

        rv.setNestedScrollingEnabled(false);
        // With no off-screen view cache, rows scrolled back into view are bound again from the
        // current data, refreshing their order numbers and listeners.
        rv.setItemViewCacheSize(0);

        // false clears the row background on bind. The drag listener forwards to itemTouchHelper,
        // which is assigned a few lines below and is only used once the user touches a handle.
        adapter = new SelecAdapter(this, new OnStartDragListener() {
            @Override
            public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
                itemTouchHelper.startDrag(viewHolder);
            }
        }, false);
        rv.setAdapter(adapter);

        // The callback gets the adapter as its ItemTouchHelperAdapter, whose onItemMove swaps rows
        // while a drag is in progress.
        ItemTouchHelperCallback callback = new ItemTouchHelperCallback(adapter);
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(rv);
    }

    /**
     * Requests the shop's recommended goods with the stored credentials; the result is handled
     * under LOAD_RECOMMEND_REQUEST, which rebuilds both lists.
     */
    public void loadRecommendList() {

        String username = this.username;
        String password = this.password;
        String url = HttpUrl.get_commend_food_list;
        HashMap<String, String> map = NormalShopIdTypeIdPageRequst.NormalShopIdPageRequst(username, password, url, shopId);
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, requestCallback, LOAD_RECOMMEND_REQUEST, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Row adapter for the recommended goods. Drags reorder its data list mDatas, and the row
     * actions write either to the item objects or to recommendedGoods before saving the whole
     * list.
     */
    public class SelecAdapter extends BaseRecyclerViewAdapter<SelecAdapter.GoodsViewHolder, GoodsList.GoodsInfo> implements ItemTouchHelperAdapter {

        private final OnStartDragListener dragListener;
        /**
         * When false, each row's background is cleared on bind.
         */
        private boolean needClickBackground;
        private Context context;

        public SelecAdapter(Context context, OnStartDragListener dragListener, boolean needClickBackground) {
            super(context);
            this.context = context;
            this.dragListener = dragListener;
            this.needClickBackground = needClickBackground;
        }


        /**
         * Forwards a row tap to the listener inherited from BaseRecyclerViewAdapter if one is set;
         * it passes the holder's current layout position but the item at the position captured at
         * bind time.
         */
        private void dispatchItemClick(GoodsViewHolder holder, int position, View itemView) {
            if (null != mOnItemClickListener) {
                mOnItemClickListener.onItemClick(null, holder.getLayoutPosition(), mDatas.get(position));
            }
        }

        public GoodsList.GoodsInfo getItem(int position) {
            return mDatas.get(position);
        }

        @Override
        public int getItemCount() {
            // The count comes from recommendedGoods rather than mDatas, so the two lists must stay
            // the same length.
            return recommendedGoods.size();
        }

        @Override
        public void onBindViewHolder(@NonNull GoodsViewHolder holder, int position) {
            holder.bindData(mDatas.get(position));
            if (!needClickBackground) {
                // View.setBackground exists only from API 16 (JELLY_BEAN), hence the version
                // check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    holder.getItemView().setBackground(null);
                }
            }

            holder.itemView.setOnClickListener(v -> dispatchItemClick(holder, position, v));
        }

        @NonNull
        @Override
        public GoodsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            GoodsViewHolder holder = new GoodsViewHolder(LayoutInflater.from(RecommedDetialActivity.this).inflate(R.layout
                    .item_goods_new_recommed, parent, false));
            // Holders are never recycled, so each created row keeps its own views and listeners.
            holder.setIsRecyclable(false);
            return holder;
        }

        public void updateData(List<GoodsList.GoodsInfo> dataList) {
            setDataSource(dataList);
        }

        @Override
        public void onItemMove(int fromPosition, int toPosition) {
            // Called during a drag; it swaps entries in mDatas only. recommendedGoods is synced
            // and saved in onItemClear once the row is released.
            Collections.swap(mDatas, fromPosition, toPosition);
            notifyItemMoved(fromPosition, toPosition);
        }

        @Override
        public void onEnd() {
        }

        /**
         * Holds one row's views and binds an item to them. Its ItemTouchHelperViewHolder callbacks
         * mark the start and end of a drag.
         */
        class GoodsViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {

            public ImageView imageView;
            public TextView nameText, priceText, stockText, salesText;
            public TextView editButton;
            public TextView shelfButton;
            public TextView sortText;
            public LinearLayout spacer;
            public LinearLayout opLayout;
            public ImageView selectIcon;
            public ImageView topIcon;
            public ImageView dragHandle;
            public ImageView offShelfIcon;
            public LinearLayout chooseLayout, shopListLayout, pinLayout, deleteLayout;
            public ImageView chooseIcon, shopListIcon, pinIcon;

            public GoodsViewHolder(View itemView) {
                super(itemView);
                this.itemView = itemView;
                imageView = (ImageView) itemView.findViewById(R.id.iv_img);
                nameText = (TextView) itemView.findViewById(R.id.name);
                priceText = (TextView) itemView.findViewById(R.id.tv_price);
                stockText = (TextView) itemView.findViewById(R.id.tv_stock);
                salesText = (TextView) itemView.findViewById(R.id.tv_sale);
                editButton = (TextView) itemView.findViewById(R.id.tv_edit);
                shelfButton = (TextView) itemView.findViewById(R.id.tv_shangjia);
                spacer = (LinearLayout) itemView.findViewById(R.id.ll_jiange);
                opLayout = (LinearLayout) itemView.findViewById(R.id.ll_op);
                selectIcon = (ImageView) itemView.findViewById(R.id.iv_select);
                offShelfIcon = (ImageView) itemView.findViewById(R.id.iv_xiajia);
                topIcon = (ImageView) itemView.findViewById(R.id.iv_zhiding);
                dragHandle = (ImageView) itemView.findViewById(R.id.iv_tuodong);
                sortText = (TextView) itemView.findViewById(R.id.tv_sort);
                chooseLayout = (LinearLayout) itemView.findViewById(R.id.ll_xuangou);
                chooseIcon = (ImageView) itemView.findViewById(R.id.iv_xuangou);
                shopListLayout = (LinearLayout) itemView.findViewById(R.id.ll_shop_list);
                shopListIcon = (ImageView) itemView.findViewById(R.id.iv_shop_list);
                pinLayout = (LinearLayout) itemView.findViewById(R.id.ll_guding);
                pinIcon = (ImageView) itemView.findViewById(R.id.iv_guding);
                deleteLayout = (LinearLayout) itemView.findViewById(R.id.ll_delete);
            }

            /**
             * Hides ViewHolder.itemView; the constructor sets both to the same view.
             */
            View itemView;

            private View getItemView() {
                return itemView;
            }

            /**
             * Fills a row and attaches all its listeners on each bind. The handlers close over
             * this item object, so toggles change the shared GoodsInfo that submitRecommend later
             * reads.
             */
            private void bindData(GoodsList.GoodsInfo goods) {
                opLayout.setVisibility(View.GONE);
                // small_img may hold several paths separated by ';', and only the first is shown.
                // A path without "http" is prefixed with the image host, and an empty value shows
                // the placeholder image.
                if (!TextUtils.isEmpty(goods.small_img)) {
                    if (goods.small_img.contains(";")) {
                        String[] strings = goods.small_img.split(";");
                        if (strings.length > 0) {
                            String newimgUrl = strings[0];
                            if (newimgUrl.contains("http")) {
                                Picasso.with(RecommedDetialActivity.this).load(newimgUrl).error(R.mipmap.pic_shop_image).into(imageView);
                            } else {
                                Picasso.with(RecommedDetialActivity.this).load("http://images.shop.example" + newimgUrl).error(R.mipmap.pic_shop_image).into(imageView);
                            }

                        }

                    } else {
                        if (goods.small_img.contains("http")) {
                            Picasso.with(RecommedDetialActivity.this).load(goods.small_img).error(R.mipmap.pic_shop_image).into(imageView);
                        } else {
                            Picasso.with(RecommedDetialActivity.this).load("http://images.shop.example" + goods.small_img).error(R.mipmap.pic_shop_image).into
                                    (imageView);
                        }
                    }
                } else {
                    imageView.setImageResource(R.mipmap.pic_shop_image);
                }

                salesText.setText(goods.month_sales);
                nameText.setText(goods.goods_name);
                priceText.setText("￥" + goods.goods_price);

                // Only "CLOSED" counts as off-shelf, and any other status shows the 下架 button. The
                // click handler acts only on "CLOSED" and "NORMAL", so for other statuses the
                // button shows but sends nothing.
                if (goods.goods_status.equals("CLOSED")) {
                    shelfButton.setText("上架");
                    shelfButton.setTextColor(0xFFFFFFFF);
                    shelfButton.setBackgroundResource(R.drawable.shape_blue_c11);
                    offShelfIcon.setVisibility(View.VISIBLE);
                } else {
                    shelfButton.setText("下架");
                    shelfButton.setTextColor(0xFF666666);
                    shelfButton.setBackgroundResource(R.drawable.shape_gray_c11);
                    offShelfIcon.setVisibility(View.GONE);
                }
                // An empty stock value is shown as "0".
                if (TextUtils.isEmpty(goods.stock)) {
                    stockText.setText("0");
                } else {
                    stockText.setText(goods.stock);
                }

                editButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 去编辑页面
                        Intent intent = new Intent(RecommedDetialActivity.this, EditGoodsActivity.class);
                        intent.putExtra("shopid", shopId);
                        intent.putExtra("goodsid", goods.goods_id);
                        startActivity(intent);
                    }
                });

                shelfButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //上架
                        if (goods.goods_status.equals("CLOSED")) {
                            HashMap<String, String> map = ShangXiaJiaRequest.ShangXiaJiaRequest(username, password, HttpUrl.changestatusUrl,
                                    goods.goods_id, "NORMAL", "0");
                            // 5 and 6 equal SHELF_ON_REQUEST and SHELF_OFF_REQUEST; either success
                            // reloads the list, which rebinds this row with its new status.
                            OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.changestatusUrl, requestCallback, 5, RecommedDetialActivity.this);
                        } else if (goods.goods_status.equals("NORMAL")) {
                            //下架
                            HashMap<String, String> map = ShangXiaJiaRequest.ShangXiaJiaRequest(username, password, HttpUrl.changestatusUrl,
                                    goods.goods_id, "CLOSED", "0");
                            OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.changestatusUrl, requestCallback, 6, RecommedDetialActivity.this);
                        }
                    }

                });

                // The select icon is shown and set here but hidden again below, so only the order
                // number, move-to-top and drag handle appear on this screen.
                spacer.setVisibility(View.INVISIBLE);
                selectIcon.setVisibility(View.VISIBLE);
                // 初始状态，显示选择图标
                if (goods.isCheck) {
                    selectIcon.setImageResource(R.mipmap.green_select);
                } else {
                    selectIcon.setImageResource(R.mipmap.icon_gray_not);
                }

                // 设置排序编号
                sortText.setText(getAdapterPosition() + 1 + "");
                // The label is 1-based: the first row shows "1".
                sortText.setVisibility(View.VISIBLE);

                selectIcon.setVisibility(View.GONE);
                topIcon.setVisibility(View.VISIBLE);
                dragHandle.setVisibility(View.VISIBLE);

                topIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Moves this item to index 0 by swapping it down one step at a time, which
                        // keeps the relative order of the others. Example: A,B,C,D with top
                        // pressed on C (position 2) gives A,C,B,D, then C,A,B,D.
                        int position = getAdapterPosition();

                        for (int i = position; i > 0; i--) {
                            Collections.swap(mDatas, i, i - 1);
                        }
                        notifyItemMoved(position, 0);
                        // recommendedGoods is rebuilt from mDatas so that submitRecommend sends
                        // the new order.
                        recommendedGoods.clear();
                        recommendedGoods.addAll(mDatas);
                        submitRecommend();
                    }
                });
                // The first row is already at the top, so it has no move-to-top icon.
                if (getAdapterPosition() == 0) {
                    topIcon.setVisibility(View.GONE);
                }

                dragHandle.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Pressing the handle starts a drag at once, without a long press;
                        // returning false leaves the touch event unconsumed.
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            dragListener.onStartDrag(GoodsViewHolder.this);
                        }
                        return false;
                    }
                });

                // Each of the three flags counts as set only when it equals "1"; any other value
                // shows the unselected icon.
                if (goods.top_sort.equals("1")) {
                    pinIcon.setImageResource(R.mipmap.green_select);
                } else {
                    pinIcon.setImageResource(R.mipmap.wihite_no_select);
                }

                if (goods.is_commend_shop.equals("1")) {
                    chooseIcon.setImageResource(R.mipmap.green_select);
                } else {
                    chooseIcon.setImageResource(R.mipmap.wihite_no_select);
                }

                if (goods.is_commend_shoplist.equals("1")) {
                    shopListIcon.setImageResource(R.mipmap.green_select);
                } else {
                    shopListIcon.setImageResource(R.mipmap.wihite_no_select);
                }

                pinLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The toggles flip between "1" and "0" on the item object itself and then
                        // save; submitRecommend reads the new value through allGoods, which holds
                        // the same object after a load.
                        goods.top_sort = goods.top_sort.equals("1") ? "0" : "1";
                        submitRecommend();
                    }
                });

                chooseLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goods.is_commend_shop = goods.is_commend_shop.equals("1") ? "0" : "1";
                        submitRecommend();
                    }
                });

                shopListLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goods.is_commend_shoplist = goods.is_commend_shoplist.equals("1") ? "0" : "1";
                        submitRecommend();
                    }
                });

                deleteLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Removal always goes through the confirmation dialog.
                        confirmCancelRecommend(goods);

                    }
                });

            }

            @Override
            public void onItemSelected() {
                // Highlights the row while it is being dragged.
                itemView.setBackgroundColor(Color.LTGRAY);
            }

            @Override
            public void onItemClear() {
                System.out.println("测试clear");
                itemView.setBackgroundColor(Color.WHITE);
                recommendedGoods.clear();
                recommendedGoods.addAll(mDatas);

                SelecAdapter.this.notifyDataSetChanged();
                submitRecommend();
            }
        }
    }
}
