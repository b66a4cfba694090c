/*
 * Lists the goods sold by one shop and cash register in a time range, one server page at a time,
 * in a pull-to-refresh list. initView sends the first page request at once. After that, pulling
 * down reloads from page 1 and pulling up asks for the next page. The handler either replaces or
 * extends goodsList depending on loadingMore, advances pageIndex, and tells the adapter to redraw.
 * The adapter numbers rows by their position, so ranks follow the order the server returns them
 * in.
 */
package com.velnora.lewaimai.shop.function.statistics.zhengcan;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseHandler;
import com.velnora.lewaimai.shop.base.BaseListAdapter;
import com.velnora.lewaimai.shop.bean.statistics.FastFoodGoodsStaResponse;
import com.velnora.lewaimai.shop.bean.statistics.FastFoodGoodsStatisticsRequest;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.listener.NavigationOptionListener;
import com.velnora.lewaimai.shop.util.HttpRequester;
import com.velnora.lewaimai.shop.widget.Navigation;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 整餐商品销量统计: the dine-in goods sold by the chosen shop and cash register in the time range, a
 * page at a time (pull down to reload, pull up for the next page), best sellers first.
 */
public class ZhengCanGoodsStaResultActivity extends BaseActivity implements NavigationOptionListener {
    private String username, password;
    private String shopName, shopId, startTime, endTime, machineAccountId;
    private PullToRefreshListView listView;
    private View emptyTipLayout;
    /**
     * Shared by the handler, which clears or appends rows, and the adapter, which reads rows by
     * position. Every change must be followed by notifyDataSetChanged.
     */
    private final ArrayList<FastFoodGoodsStaResponse.FastFoodGoods> goodsList = new ArrayList<>();
    private GoodsAdapter adapter;
    /**
     * The next page to ask for. It starts at 1, is reset to 1 on pull-down, and moves up by one
     * only when a reply brings rows.
     */
    private int pageIndex = 1;
    /**
     * Set true by pull-up and false by pull-down. It starts false, so the first reply replaces the
     * list.
     */
    private boolean loadingMore;

    private Handler handler = new BaseHandler(this) {
        @Override
        public void onSuccess(JSONObject json, int what) {
            if (what == 3) {
                FastFoodGoodsStaResponse response = new Gson().fromJson(json.toString(), FastFoodGoodsStaResponse.class);
                // A reload drops the old rows before the new page is added. A pull-up keeps them
                // and appends.
                if (!loadingMore) {
                    goodsList.clear();
                }
                // Example: page 1 brings 20 rows, so pageIndex becomes 2. A pull-up asks for page
                // 2. If that reply is empty, pageIndex stays 2, so the next pull-up asks for page
                // 2 again.
                if (response.data.rows.size() > 0) {
                    pageIndex++;
                }
                goodsList.addAll(response.data.rows);
                // The tip shows only when no rows are held at all, not when a further page comes
                // back empty.
                emptyTipLayout.setVisibility(goodsList.isEmpty() ? View.VISIBLE : View.GONE);
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onFinish(Message msg) {
            // Ends the pull gesture's refresh indicator so the list accepts another pull.
            listView.onRefreshComplete();
        }

        @Override
        public void onLoginInvalid(JSONObject json, int what) {
            super.onLoginInvalid(json, what);
            startActivity(new Intent(ZhengCanGoodsStaResultActivity.this, LoginActivity.class));
        }
    };

    /**
     * Every page request is tagged 3, which is the only tag the handler acts on.
     */
    private void requestData(int page) {
        HttpRequester.sendRequest(FastFoodGoodsStatisticsRequest.fastFoodGoodsStatisticsRequest(username, password,
                HttpUrl.getcashergoodssta, "5", startTime, endTime, shopId, machineAccountId, String.valueOf(page)),
                HttpUrl.getcashergoodssta, handler, 3, this);
    }

    @Override
    public void initData() {
        SharedPreferences preferences = BaseApplication.getPreferences();
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");
        // Keys here are order_start_time, order_end_time, shop_id, shop_name and
        // machine_account_id. A missing extra leaves the field null.
        startTime = getIntent().getStringExtra("order_start_time");
        endTime = getIntent().getStringExtra("order_end_time");
        shopId = getIntent().getStringExtra("shop_id");
        shopName = getIntent().getStringExtra("shop_name");
        machineAccountId = getIntent().getStringExtra("machine_account_id");
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_wechat_goods_sale_sta);
        listView = (PullToRefreshListView) findViewById(R.id.xlv_statistics_result);
        emptyTipLayout = findViewById(R.id.ll_tip);
        ((TextView) findViewById(R.id.tv_shop_name)).setText("店铺：" + shopName);
        ((TextView) findViewById(R.id.tv_statis_time)).setText(startTime + "-" + endTime);
        Navigation navigation = (Navigation) findViewById(R.id.navigation);
        navigation.setNavigationOptionListener(this);
        navigation.showRightButton(false);
        navigation.setTitle("整餐商品销量统计");
        adapter = new GoodsAdapter();
        listView.setAdapter(adapter);
        // BOTH turns on pull-down and pull-up, handled by the two callbacks below.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadingMore = false;
                // Resetting to page 1 together with loadingMore false makes the reply replace the
                // whole list.
                pageIndex = 1;
                requestData(pageIndex);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadingMore = true;
                // pageIndex already points one past the last page that brought rows.
                requestData(pageIndex);
            }
        });
        // The first load asks page 1 with loadingMore still false.
        requestData(pageIndex);
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * A goods row: its rank (the first three marked red), name, price, how many sold and unit.
     */
    class GoodsAdapter extends BaseListAdapter {
        GoodsAdapter() {
            super(goodsList);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the recycled row when there is one, and inflates a new row only when there is
            // none.
            View view = convertView != null ? convertView : View.inflate(ZhengCanGoodsStaResultActivity.this, R.layout.item_goods_sale_statistics, null);
            TextView rank = (TextView) view.findViewById(R.id.tv_paixu);
            // Positions 0 to 2 get the red background and every later row gets gray. Both are set
            // on each bind, so reused rows don't keep the old colour.
            rank.setBackgroundResource(position < 3 ? R.drawable.paixu_red_bg : R.drawable.paixu_gray_bg);
            rank.setText(String.valueOf(position + 1));
            FastFoodGoodsStaResponse.FastFoodGoods goods = goodsList.get(position);
            ((TextView) view.findViewById(R.id.tv_goods_name)).setText(goods.food_name);
            ((TextView) view.findViewById(R.id.tv_goods_price)).setText(goods.single_price);
            ((TextView) view.findViewById(R.id.tv_goods_num)).setText(goods.sales);
            ((TextView) view.findViewById(R.id.tv_goods_unit)).setText(goods.unit);
            return view;
        }
    }
}
