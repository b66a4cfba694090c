/*
 * Shows a shop's stock-up list, with one row per food item giving its name and count, for a time
 * range that defaults to today. initData sets the range and credentials, then initView sets up the
 * pull-to-refresh list and calls refreshStockList, which starts again from page 1. A pull-down
 * refresh and a new range chosen in FadanStaticActivity both reload from page 1, while a pull-up
 * calls loadNextPage. The loadMode and page fields are shared between the request methods and the
 * callback, and they decide whether a response replaces or extends goodsList and which page is
 * requested next.
 */
package com.velnora.lewaimai.shop.function.shop;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.statistics.TakeOutGoodsCountRequest;
import com.velnora.lewaimai.shop.bean.statistics.TakeOutGoodsSaleStaResponse;
import com.velnora.lewaimai.shop.function.statistics.FadanStaticActivity;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.BaseRecyclerViewAdapter;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 商家备货清单
 */
public class ShopStockUpActivity extends BaseActivity {
    /**
     * TIME_REQUEST and LOAD_MORE_MARK are loadMode values, not request marks. TIME_REQUEST is also
     * the request code for the time picker.
     */
    private static final int TIME_REQUEST = 1;
    private static final int LOAD_MORE_MARK = 2;
    /**
     * Set just before each request and read in requestSuccess: TIME_REQUEST clears goodsList
     * first, while LOAD_MORE_MARK appends to it.
     */
    private static int loadMode = TIME_REQUEST;
    /**
     * The only mark sent with list requests; responses carrying any other mark are ignored by
     * requestSuccess.
     */
    private static final int STOCK_REQUEST = 3;
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.ll_time)
    LinearLayout ll_time;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_empty)
    View ll_empty;

    private SharedPreferences prefs;
    private String username;
    private String password;
    private String shopId;
    private StockFeedapter adapter;
    private List<TakeOutGoodsSaleStaResponse.GoodsSaleInfo> goodsList = new ArrayList<>();
    /**
     * startTimeText and endTimeText keep today's range as first shown. startTime and endTime are
     * what requests use, and the time picker's result replaces them.
     */
    private String startTimeText, endTimeText;
    private String startTime, endTime;
    /**
     * Next page to request. It is reset to 1 on refresh and raised by one only when a response
     * brings items.
     */
    private int page = 1;

    private BaseCallBack callback = new BaseCallBack() {
        Gson gson = new Gson();

        @Override
        public void onRequestComplete() {
            // Stops both the refresh and the load-more indicators, whichever one was active.
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            if (mark == STOCK_REQUEST) {
                if (loadMode == TIME_REQUEST) {
                    goodsList.clear();
                }
                TakeOutGoodsSaleStaResponse takeOutResponse = gson.fromJson(jsonObj.toString(), TakeOutGoodsSaleStaResponse.class);
                // The page advances only on a non-empty result. For example, a refresh asks for
                // page 1, gets 20 items, and page becomes 2. A pull-up then asks for page 2 and
                // gets none, so page stays 2 and the next pull-up asks for page 2 again.
                if (takeOutResponse.data.datas.size() > 0) {
                    page = page + 1;
                }
                goodsList.addAll(takeOutResponse.data.datas);
                // Hands the updated list to the adapter again before redrawing.
                adapter.setGoodsList(goodsList);
                //刷新列表
                adapter.notifyDataSetChanged();
                // The empty view depends on the whole list, so a load-more that returns nothing
                // keeps the earlier rows and keeps the empty view hidden.
                if (goodsList.size() == 0) {
                    ll_empty.setVisibility(View.VISIBLE);
                } else {
                    ll_empty.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            ActivityUtils.processingAccountFreeze(ShopStockUpActivity.this, jsonObj);
        }

        @Override
        public void requestPassWordError(int mark) {
            startActivity(new Intent(ShopStockUpActivity.this, LoginActivity.class));
        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {

        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }
    };

    /**
     * Seconds are appended because the range is stored to the minute only. For example,
     * "yyyy-MM-dd 00:00" to "yyyy-MM-dd 23:59" becomes 00:00:00 to 23:59:59, which covers the last
     * minute in full.
     */
    private void loadStockPage(String nowPage) {
        String url = HttpUrl.get_shop_stock;
        HashMap<String, String> objectObjectHashMap = TakeOutGoodsCountRequest.takeOutGoodsCountRequest(username, password, url, startTime + ":00", endTime + ":59", shopId, nowPage, "1");
        OkhttpUtils.getInstance().excuteOnUiThread(10, objectObjectHashMap, url, callback, STOCK_REQUEST, ShopStockUpActivity.this);
    }

    /**
     * Requests the stored page without resetting it, and sets LOAD_MORE_MARK so the response is
     * appended.
     */
    public void loadNextPage() {
        loadMode = LOAD_MORE_MARK;
        loadStockPage("" + page);
    }

    /**
     * loadMode and page must be set before sending, because requestSuccess reads loadMode when the
     * answer arrives.
     */
    public void refreshStockList() {
        loadMode = TIME_REQUEST;
        page = 1;
        loadStockPage("" + page);
    }

    @Override
    public void initData() {
        prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        // Unlike ShopShowActivity, this screen reads the shop id without a null check on the
        // intent.
        shopId = getIntent().getStringExtra("shopid");

        // Both ends use the current day; only the time of day differs.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        startTimeText = sdf.format(new Date(System.currentTimeMillis())) + " 00:00";
        endTimeText = sdf.format(new Date(System.currentTimeMillis())) + " 23:59";
        // Requests start from today's full-day range until the picker returns another range.
        startTime = startTimeText;
        endTime = endTimeText;
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_shop_stock_up);
        ButterKnife.bind(this);
        //自定义标题
        toolbar.setTitleText("商家备货单");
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


        // This setter is static, so the header style applies to every SmartRefreshLayout that
        // takes the default header, not only to this one.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @NonNull
            @Override
            public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                layout.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止列表的操作
                layout.setPrimaryColorsId(R.color.color_f5, R.color.text_color_66);//全局设置主题颜色
                ClassicsHeader header = new ClassicsHeader(context);
                header.setTextSizeTitle(14);
                header.setDrawableArrowSize(15);//箭头大小设置为15
                return header;//指定为经典Header
            }
        });
        smartRefreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshStockList();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadNextPage();
            }
        });
        // Init RecyclerView layout.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(decoration);
        adapter = new StockFeedapter(this);
        // The adapter gets the same goodsList instance that the callback later clears and fills.
        adapter.setGoodsList(goodsList);
        recyclerView.setAdapter(adapter);
        // Shows the default range; onActivityResult replaces this text when a new range is picked.
        tv_time.setText(startTimeText + "至" + endTimeText);
        TextView textView = (TextView) ll_empty.findViewById(R.id.tv_empty_info);
        textView.setText("暂无备货单信息");

        //加载数据
        refreshStockList();
    }

    /**
     * Opens the picker with type 2 and the current range. The answer comes back through
     * onActivityResult under request code TIME_REQUEST.
     */
    @OnClick({R.id.ll_time})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_time:
                //时间选择
                Intent intent = new Intent(this, FadanStaticActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("start_time", startTime);
                intent.putExtra("end_time", endTime);
                startActivityForResult(intent, TIME_REQUEST);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result changes the range, so a cancelled picker leaves the list as it is. The
        // returned values replace startTime and endTime, which loadStockPage later extends with
        // seconds before reloading from page 1.
        if (requestCode == TIME_REQUEST && resultCode == RESULT_OK) {
            startTime = data.getStringExtra("order_start_time");
            endTime = data.getStringExtra("order_end_time");
            tv_time.setText(startTime + "至" + endTime);
            refreshStockList();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Lists one row per food item, with its name and count, reading the rows from the base class's
     * mDatas.
     */
    public class StockFeedapter extends BaseRecyclerViewAdapter<StockFeedapter.StockViewHolder, TakeOutGoodsSaleStaResponse.GoodsSaleInfo> {

        private Context context;

        public StockFeedapter(Context c) {
            super(c);
            context = c;
        }

        public TakeOutGoodsSaleStaResponse.GoodsSaleInfo getItem(int position) {
            return mDatas.get(position);
        }

        public void setGoodsList(List<TakeOutGoodsSaleStaResponse.GoodsSaleInfo> order) {
            setDataSource(order);
        }

        @NonNull
        @Override
        public StockViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflates with the activity as context and parent given but not attached, so the row
            // takes its layout params from the RecyclerView.
            return new StockViewHolder(LayoutInflater.from(ShopStockUpActivity.this)
                    .inflate(R.layout.item_shop_stock, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull StockViewHolder holder, final int position) {
            TakeOutGoodsSaleStaResponse.GoodsSaleInfo goodsSaleInfo = mDatas.get(position);
            holder.nameText.setText(goodsSaleInfo.food_name);
            holder.saleText.setText(goodsSaleInfo.num);

            // The lambda captures the position at bind time, which onItemClicked uses to pick the
            // item.
            holder.itemView.setOnClickListener(v -> onItemClicked(holder, position, v));
        }

        /**
         * Reports the holder's current layout position but the item at the bind-time position, and
         * always passes null as the first argument. Nothing happens when no listener is set.
         */
        private void onItemClicked(StockViewHolder holder, int position, View v) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(null,
                        holder.getLayoutPosition(), mDatas.get(position));

            }
        }

        @Override
        public int getItemCount() {
            return mDatas.size();
        }

        class StockViewHolder extends RecyclerView.ViewHolder {
            public TextView nameText;
            public TextView saleText;
            View itemView;

            /**
             * Looks up the two text views once per holder, so binding only has to set text.
             */
            public StockViewHolder(View view) {
                super(view);
                this.itemView = view;
                nameText = (TextView) itemView.findViewById(R.id.tv_name);
                saleText = (TextView) itemView.findViewById(R.id.tv_sale);
            }
        }
    }
}
