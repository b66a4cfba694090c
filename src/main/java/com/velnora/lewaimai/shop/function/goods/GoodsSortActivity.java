/*
 * Shows one shop's goods for a chosen category and lets the user reorder them, by dragging a row
 * or pressing a row's to-top icon, then posts the new order; it also moves a goods item on or off
 * the shelf and asks the server to order goods by sales. initData reads credentials and permission
 * flags from shared preferences and starts a refresh. Every request goes through OkhttpUtils with
 * a mark, and the shared callback uses that mark either to fill goodsList or to refresh after an
 * operation. The adapter reorders its own mDatas, then copies that order into goodsList, which
 * saveGoodsSort sends.
 */
package com.velnora.lewaimai.shop.function.goods;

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

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.picasso.Picasso;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.base.MyBaseAdapter;
import com.velnora.lewaimai.shop.bean.NormalShopIdTypeIdPageRequst;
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

public class GoodsSortActivity extends BaseActivity {


    private static final int MARK_GOODS_LIST = 2;
    private static final int MODE_REFRESH = 3;
    private static final int MODE_LOAD_MORE = 4;
    /**
     * Static, so every instance of this activity shares it. It is set before each goods load and
     * read when replies arrive, to decide whether to clear the list and to stop the spinners.
     */
    private static int loadMode = 3;
    private static final int MARK_SHELF_ON = 5;
    private static final int MARK_SHELF_OFF = 6;
    private static final int MARK_TYPE_7 = 7;
    private static final int MARK_TYPE_8 = 8;
    private static final int MARK_TYPE_9 = 9;
    private static final int MARK_OPERATION = 10;
    /**
     * Read from shared preferences in initData. username and password go with every request, and
     * listPermission blocks loading only when it holds exactly "false".
     */
    private String username, password, listPermission, insertPermission;
    private ItemTouchHelper itemTouchHelper;
    private SharedPreferences preferences;
    @BindView(R.id.iv_back)
    LinearLayout iv_back;
    @BindView(R.id.lv_classify)
    ListView lv_classify;
    @BindView(R.id.tv_save)
    TextView tv_save;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_sort)
    TextView tv_sort;


    /**
     * Stays null until the first reply that carries categories. TypeAdapter compares rows against
     * it, and it only draws rows after the callback has added categories and set this value in the
     * same step.
     */
    private String selectedTypeId;
    private List<GoodsList.GoodsInfo> goodsList;
    private List<GoodsList.Classify> classifyList;
    private SelecAdapter goodsAdapter;
    private TypeAdapter classifyAdapter;
    /**
     * The next page to request. It is reset to 1 on refresh and raised by one after each reply
     * with at least one row, so after a refresh returns 20 rows the next load-more asks for page
     * "2".
     */
    private int page = 1;
    /**
     * Holds "0" until categories arrive, so the first request uses it. Afterwards it holds the
     * selected category's id and is also sent with both sort requests.
     */
    private String typeId = "0";
    private String shopId;
    /**
     * One callback serves every request. The mark passed with each call decides the branch in
     * requestSuccess. Marks with no case get no list update there.
     */
    private BaseCallBack callback = new BaseCallBack() {
        @Override
        public void onRequestComplete() {
            // loadMode is only ever set to these two values, so both spinners are stopped after
            // every request, whichever one is running.
            if (loadMode == MODE_REFRESH || loadMode == MODE_LOAD_MORE) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }
        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {

        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            ActivityUtils.processingAccountFreeze(GoodsSortActivity.this, jsonObj);
        }

        @Override
        public void requestPassWordError(int mark) {
            // Opens the login screen when the server reports a wrong password; this screen is not
            // finished and stays behind it.
            Intent intent = new Intent(GoodsSortActivity.this, LoginActivity.class);
            startActivity(intent);
        }

        /**
         * 请求成功回调
         *
         * @param jsonObj
         */
        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {
                case MARK_GOODS_LIST:
                    //加载数据
                    if (loadMode == MODE_REFRESH) {
                        goodsList.clear();
                    }
                    GoodsList listResponse = new Gson().fromJson(jsonObj.toString(), GoodsList.class);

                    if (listResponse.data.goods_rows != null) {

                        // Only a non-empty page advances the counter, so after an empty reply the
                        // next load-more asks for the same page again.
                        if (listResponse.data.goods_rows.size() > 0) {
                            page++;
                        }
                        goodsList.addAll(listResponse.data.goods_rows);
                        // Every entry, including those from earlier pages, is stamped with the
                        // reply's type_id.
                        for (int i = 0; i < goodsList.size(); i++) {
                            goodsList.get(i).type_id = listResponse.data.type_id;
                        }
                        // Hands goodsList to the adapter as its data source before the redraw.
                        goodsAdapter.replaceGoods(goodsList);
                        goodsAdapter.notifyDataSetChanged();
                        // The category list is empty until a reply brings categories. The first
                        // category then becomes selected, and the goods list is refetched for it,
                        // because the first request used typeId "0".
                        if (classifyList.size() == 0) {
                            classifyList.addAll(listResponse.data.goods_types);
                            if (classifyList.size() > 0) {
                                selectedTypeId = classifyList.get(0).type_id;
                                typeId = selectedTypeId;
                                onRefresh();
                            }
                            classifyAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
                case MARK_SHELF_ON:
                case MARK_SHELF_OFF:
                // A shelf change, a saved order and a sales sort all end the same way: a toast,
                // then a reload from page 1 so the list shows the server's new state.
                case MARK_OPERATION:
                    UIUtils.showToastSafe("操作成功！");
                    onRefresh();
                    break;

            }


        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {
        }
    };
    private boolean sortFlag = false;


    private void loadGoods(final String shopid, final String typeid, final String page, String url) {

        // Only the literal "false" blocks loading; an empty value, which is the preference
        // default, still loads. No request is sent in this case, so the spinners are stopped here
        // rather than in onRequestComplete.
        if (listPermission.equals("false")) {
            UIUtils.showToastSafe("没有查看查看商品的权限");
            if (loadMode == MODE_REFRESH || loadMode == MODE_LOAD_MORE) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }
        } else {
            // Parameters combine the credentials, shop, category and page. The reply arrives in
            // the shared callback under MARK_GOODS_LIST.
            HashMap<String, String> mHashMap = NormalShopIdTypeIdPageRequst.NormalShopIdTypeIdPageRequst(username, password, url, shopid, typeid, page);
            OkhttpUtils.getInstance().excuteOnUiThread(10, mHashMap, url, callback, MARK_GOODS_LIST, this);
        }

    }

    private void saveGoodsSort() {
        // Joins the ids in the current list order with commas, then drops the trailing comma, so
        // ids 11, 12, 13 give "11,12,13". With no goods the loop adds nothing, and the request is
        // still sent.
        String goodsIds = "";
        for (int i = 0; i < goodsList.size(); i++) {
            goodsIds += goodsList.get(i).goods_id + ",";
        }
        if (goodsIds.endsWith(",")) {
            goodsIds = goodsIds.substring(0, goodsIds.length() - 1);
        }

        // Posted under MARK_OPERATION, so a successful save reloads page 1 in the saved order.
        HashMap<String, String> params = NormalShopIdTypeIdPageRequst.NormalShopIdFoodIDTypeIdRequst(username, password, HttpUrl.goods_sort, shopId, typeId, goodsIds);
        OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.goods_sort, callback, MARK_OPERATION, this);
    }

    private void sortBySales() {
        // Asks the server to reorder the current shop and category by sales. The refresh triggered
        // by its reply shows the result.
        HashMap<String, String> params = NormalShopIdTypeIdPageRequst.NormalShopIdFoodTypeIdRequst(username, password, HttpUrl.goods_sort_by_sale, shopId, typeId);
        OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.goods_sort_by_sale, callback, MARK_OPERATION, this);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initData() {
        // Credentials and permission flags fall back to empty strings when they are absent.
        preferences = BaseApplication.getSharedPrefs();
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");
        listPermission = preferences.getString("is_goods_list", "");
        insertPermission = preferences.getString("is_goods_insert", "");
        // Both lists are created here and never replaced. The adapters and the callback only clear
        // and refill these same instances.
        classifyList = new ArrayList<>();
        goodsList = new ArrayList<>();
        classifyAdapter = new TypeAdapter(classifyList);
        // Without an intent nothing is loaded and shopId stays null.
        if (getIntent() != null) {
            shopId = getIntent().getStringExtra("shopid");
        } else {
            return;
        }


        // The first load runs with typeId "0". The categories in its reply then trigger a second
        // load for the first category.
        onRefresh();

    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_goods_sort);
        ButterKnife.bind(this);
        //设置返回按钮监听
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        lv_classify.setAdapter(classifyAdapter);

        // Set on the class rather than on this layout, so it becomes the default header for
        // refresh layouts. Content touches are disabled while a refresh runs.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @NonNull
            @Override
            public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                layout.setDisableContentWhenRefresh(true);
                layout.setPrimaryColorsId(R.color.color_f5, R.color.text_color_66);
                ClassicsHeader classicsHeader = new ClassicsHeader(context);
                classicsHeader.setTextSizeTitle(14);
                classicsHeader.setDrawableArrowSize(15);

                return classicsHeader;//指定为经典Header
            }
        });
        // Pulling down reloads page 1, and pulling up asks for the next page.
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {


                GoodsSortActivity.this.onRefresh();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                GoodsSortActivity.this.onLoadMore();

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        // Drags start through this listener, which hands the row to itemTouchHelper. Passing false
        // makes onBindViewHolder clear each row's background.
        goodsAdapter = new SelecAdapter(this, new OnStartDragListener() {
            @Override
            public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
                itemTouchHelper.startDrag(viewHolder);
            }
        }, false);
        goodsAdapter.replaceGoods(goodsList);
        recyclerView.setAdapter(goodsAdapter);
        // itemTouchHelper is created here and used by the drag listener above, so it exists before
        // any row can be touched.
        ItemTouchHelperCallback callback = new ItemTouchHelperCallback(goodsAdapter);
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(recyclerView);

        tv_sort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A sales sort is only requested when at least one goods item is loaded.
                if (goodsList.size() > 0) {
                    sortBySales();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Leaves page as it is, so it asks for the page after the last non-empty reply.
     */
    public void onLoadMore() {
        loadMode = MODE_LOAD_MORE;
        loadGoods(shopId, typeId, page + "", HttpUrl.getgoodslistUrl);
    }

    public void onRefresh() {
        loadMode = MODE_REFRESH;

        // Reset before the request, so that a non-empty reply moves it to 2.
        page = 1;
        loadGoods(shopId, typeId, page + "", HttpUrl.getgoodslistUrl);
    }

    /**
     * Binds goods rows from mDatas, reorders them by drag or by the to-top icon, and writes each
     * finished reorder back to goodsList and to the server.
     */
    public class SelecAdapter extends BaseRecyclerViewAdapter<SelecAdapter.GoodsItemHolder, GoodsList.GoodsInfo>
            implements ItemTouchHelperAdapter {


        private final OnStartDragListener dragListener;
        private Context hostContext;
        private boolean needClickBackground;

        public SelecAdapter(Context context, OnStartDragListener dragListener, boolean isNeedClickBackground) {
            super(context);
            hostContext = context;
            this.dragListener = dragListener;
            this.needClickBackground = isNeedClickBackground;
        }

        private void dispatchItemClick(GoodsItemHolder holder, int position, View view) {
            if (mOnItemClickListener != null) {
                // The item is taken from the position captured at bind time, while the position
                // reported is the holder's current layout position.
                mOnItemClickListener.onItemClick(null, holder.getLayoutPosition(), mDatas.get(position));
            }
        }

        public GoodsList.GoodsInfo getItem(int position) {
            return mDatas.get(position);
        }

        @Override
        public int getItemCount() {
            // Counts from goodsList while rows bind from mDatas. Every reorder rebuilds goodsList
            // from mDatas so the two hold the same entries.
            return goodsList.size();
        }

        @Override
        public void onBindViewHolder(@NonNull GoodsItemHolder holder, int position) {
            holder.bindData(mDatas.get(position));
            // setBackground needs API 16 (Jelly Bean), hence the version check.
            if (!needClickBackground && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                holder.getItemView().setBackground(null);
            }
            holder.rootView.setOnClickListener(view -> dispatchItemClick(holder, position, view));

        }


        @Override
        @NonNull
        public GoodsItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            GoodsItemHolder holder = new GoodsItemHolder(LayoutInflater.from(GoodsSortActivity.this).inflate(R.layout.item_goods_new, parent, false));
            // Marks each holder as not recyclable, so RecyclerView does not hand it to another
            // position from its pool.
            holder.setIsRecyclable(false);
            return holder;
        }

        class GoodsItemHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {
            public ImageView imageView;
            public TextView nameView, priceView, stockView, salesView, editView, shelfView;
            public LinearLayout intervalLayout, opLayout;
            public ImageView selectIcon;
            public ImageView offShelfIcon, topIcon, dragIcon;
            public TextView sortView;
            View rootView;

            public GoodsItemHolder(View itemView) {
                super(itemView);
                rootView = itemView;
                imageView =  itemView.findViewById(R.id.iv_img);
                nameView =  itemView.findViewById(R.id.name);
                priceView =  itemView.findViewById(R.id.tv_price);
                stockView =  itemView.findViewById(R.id.tv_stock);
                salesView =  itemView.findViewById(R.id.tv_sale);
                editView =  itemView.findViewById(R.id.tv_edit);
                shelfView =  itemView.findViewById(R.id.tv_shangjia);
                intervalLayout =  itemView.findViewById(R.id.ll_jiange);
                opLayout =  itemView.findViewById(R.id.ll_op);
                selectIcon =  itemView.findViewById(R.id.iv_select);
                offShelfIcon =  itemView.findViewById(R.id.iv_xiajia);
                topIcon =  itemView.findViewById(R.id.iv_zhiding);
                dragIcon =  itemView.findViewById(R.id.iv_tuodong);
                sortView =  itemView.findViewById(R.id.tv_sort);
            }

            private void bindData(GoodsList.GoodsInfo info) {
                opLayout.setVisibility(View.GONE);

                // small_img may list several images separated by ";", and only the first is shown.
                // An entry without "http" gets a fixed host prefix. A missing or failing image
                // shows the shop placeholder.
                if (!TextUtils.isEmpty(info.small_img)) {
                    if (info.small_img.contains(";")) {
                        String[] urls = info.small_img.split(";");
                        if (urls.length > 0) {
                            if (urls[0].contains("http"))
                                Picasso.with(GoodsSortActivity.this).load(urls[0]).error(R.mipmap.pic_shop_image).into(imageView);
                            else
                                Picasso.with(GoodsSortActivity.this).load("http://img.cdn.example" + urls[0]).error(R.mipmap.pic_shop_image).into(imageView);
                        }
                    } else {
                        if (info.small_img.contains("http"))
                            Picasso.with(GoodsSortActivity.this).load(info.small_img).error(R.mipmap.pic_shop_image).into(imageView);
                        else
                            Picasso.with(GoodsSortActivity.this).load("http://img.cdn.example" + info.small_img).error(R.mipmap.pic_shop_image).into(imageView);
                    }

                }else{
                    imageView.setImageResource(R.mipmap.pic_shop_image);
                }
                salesView.setText(info.month_sales);
                nameView.setText(info.goods_name);
                priceView.setText("￥" + info.goods_price);
                // A status of "CLOSED" shows the shelf button in blue with the off-shelf badge;
                // any other status shows it in gray with the badge hidden.
                if (info.goods_status.equals("CLOSED")) {
                    shelfView.setText("上架");
                    shelfView.setTextColor(Color.WHITE);
                    shelfView.setBackgroundResource(R.drawable.shape_blue_c11);
                    offShelfIcon.setVisibility(View.VISIBLE);
                } else {
                    shelfView.setText("下架");
                    shelfView.setTextColor(0xff666666);
                    shelfView.setBackgroundResource(R.drawable.shape_gray_c11);
                    offShelfIcon.setVisibility(View.GONE);
                }

                // An empty stock value is displayed as "0".
                if (TextUtils.isEmpty(info.stock)) {
                    stockView.setText("0");
                } else {
                    stockView.setText(info.stock);
                }
                editView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //编辑

                        Intent intent = new Intent(GoodsSortActivity.this, EditGoodsActivity.class);
                        intent.putExtra("shopid", shopId);
                        intent.putExtra("goodsid", info.goods_id);
                        startActivity(intent);
                    }
                });
                shelfView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //商品上下架
                        HashMap<String, String> params;
                        // Requests the opposite status, tagged with a shelf mark so the reply
                        // refreshes the list. A status other than "CLOSED" or "NORMAL" sends
                        // nothing.
                        if (info.goods_status.equals("CLOSED")) {
                            params = ShangXiaJiaRequest.ShangXiaJiaRequest(username, password, HttpUrl.changestatusUrl, info.goods_id, "NORMAL", "0");
                            OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.changestatusUrl, callback, MARK_SHELF_ON, GoodsSortActivity.this);

                        } else if (info.goods_status.equals("NORMAL")) {

                            params = ShangXiaJiaRequest.ShangXiaJiaRequest(username, password, HttpUrl.changestatusUrl, info.goods_id, "CLOSED", "0");
                            OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.changestatusUrl, callback, MARK_SHELF_OFF, GoodsSortActivity.this);
                        }
                    }
                });

                intervalLayout.setVisibility(View.INVISIBLE);
                selectIcon.setVisibility(View.VISIBLE);
                if (info.isCheck) {
                    selectIcon.setImageResource(R.mipmap.green_select);
                } else {
                    selectIcon.setImageResource(R.mipmap.icon_gray_not);

                }

                // The row number is one-based, so the first row shows "1".
                sortView.setText(getAdapterPosition() + 1 + "");
                sortView.setVisibility(View.VISIBLE);
                selectIcon.setVisibility(View.GONE);
                topIcon.setVisibility(View.VISIBLE);
                dragIcon.setVisibility(View.VISIBLE);
                topIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // move the item to the top by swapping it upwards step by step
                        int from = getAdapterPosition();
                        int current = getAdapterPosition();
                        while (current > 0) {
                            Collections.swap(mDatas, current, current - 1);
                            current--;
                        }
                        notifyItemMoved(from, 0);
                        // goodsList is rebuilt from the new mDatas order because saveGoodsSort
                        // reads goodsList. The save reply then reloads page 1.
                        goodsList.clear();
                        goodsList.addAll(mDatas);
                        goodsAdapter.notifyDataSetChanged();
                        saveGoodsSort();
                    }
                });
                // The first row gets no to-top icon.
                if (getAdapterPosition() == 0) {
                    topIcon.setVisibility(View.GONE);
                }
                dragIcon.setOnTouchListener((view, motionEvent) -> onDragTouch(view, motionEvent));
            }


            private View getItemView() {
                return rootView;
            }

            private boolean onDragTouch(View view, MotionEvent motionEvent) {

                final int action = MotionEventCompat.getActionMasked(motionEvent);
                if (action == MotionEvent.ACTION_DOWN) {
                    // Starts the drag as soon as the finger goes down. Returning false leaves the
                    // touch event unconsumed.
                    dragListener.onStartDrag(this);
                }
                return false;
            }

            @Override
            public void onItemClear() {
                // Restores the white background, copies the moved order from mDatas into
                // goodsList, redraws, and posts the order with saveGoodsSort.
                rootView.setBackgroundColor(Color.WHITE);
                goodsList.clear();
                goodsList.addAll(mDatas);
                notifyDataSetChanged();
                saveGoodsSort();

            }

            @Override
            public void onItemSelected() {
                // The row turns light gray while selected; onItemClear sets it back to white.
                rootView.setBackgroundColor(Color.LTGRAY);
            }
        }

        public void replaceGoods(List<GoodsList.GoodsInfo> dataList) {
            setDataSource(dataList);
        }

        @Override
        public void onItemMove(int fromPosition, int toPosition) {
            // Swaps only the two given positions in mDatas and notifies the move. goodsList and
            // the server are updated later, in onItemClear.
            Collections.swap(mDatas, fromPosition, toPosition);
            notifyItemMoved(fromPosition, toPosition);
        }

        @Override
        public void onEnd() {

        }
    }

    /**
     * Fills the category column, highlights the row whose type_id equals selectedTypeId, and
     * switches category when a row is tapped.
     */
    public class TypeAdapter extends MyBaseAdapter {

        private List<GoodsList.Classify> classifies;

        public TypeAdapter(List<GoodsList.Classify> mList) {
            super(mList);
            classifies = mList;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            final GoodsList.Classify classify = classifies.get(position);
            // A new row is inflated only when no old view is offered, and its holder is kept in
            // the view's tag for reuse.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = UIUtils.inflate(R.layout.item_new_classify);
                holder.background = (LinearLayout) convertView.findViewById(R.id.ll_bg);
                holder.divider = convertView.findViewById(R.id.view_1);
                holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.nameView.setText(classify.name);
            // The selected row gets a white background, dark text and a visible divider; the other
            // rows get a gray background and a hidden divider.
            if (selectedTypeId.equals(classify.type_id)) {
                holder.background.setBackgroundColor(0xffffffff);
                holder.nameView.setTextColor(0xff303030);
                holder.divider.setVisibility(View.VISIBLE);
            } else {
                holder.background.setBackgroundColor(0xfff5f5f5);
                holder.nameView.setTextColor(0xff666666);
                holder.divider.setVisibility(View.INVISIBLE);
            }
            holder.background.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a category selects it, reloads page 1 for it, and redraws the column
                    // to move the highlight.
                    selectedTypeId = classify.type_id;
                    typeId = selectedTypeId;
                    onRefresh();

                    classifyAdapter.notifyDataSetChanged();
                }
            });
            return convertView;
        }

        public class ViewHolder {
            public LinearLayout background;
            public View divider;
            public TextView nameView;
        }


    }
}
