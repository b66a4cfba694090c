/*
 * Shows a shop's paged goods sales statistics for a chosen time range, loading rows from the
 * server into a pull-to-refresh list. initData reads the login credentials from preferences and
 * the range and shop from the launching intent, then requests the first page. Pulling down reloads
 * from page 1, and pulling up asks for the next page. The handler parses each reply, clears the
 * list on a refresh or appends to it otherwise, and rebinds the adapter. The static refreshMode,
 * set just before each request, tells the handler whether to clear the list and is read again when
 * the request completes.
 */
package com.velnora.lewaimai.shop.function.statistics.wechartStatic;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tencent.bugly.crashreport.CrashReport;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.listener.NavigationOptionListener;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseHandler;
import com.velnora.lewaimai.shop.base.BaseListAdapter;
import com.velnora.lewaimai.shop.bean.statistics.OrderCountRequest;
import com.velnora.lewaimai.shop.bean.statistics.TakeOutGoodsSaleStaResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.HttpRequester;
import com.velnora.lewaimai.shop.widget.Navigation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONObject;

public class WeChatGoodsStaResultActivity extends BaseActivity implements NavigationOptionListener {
    private PullToRefreshListView resultList;


    /**
     * This one list is handed to the adapter, and the adapter reads rows from it by position, so
     * it must stay the same object and only be cleared or appended to.
     */
    private List<TakeOutGoodsSaleStaResponse.GoodsSaleInfo> goodsList;// 储存显示的商品集合
    private GoodsAdapter2 goodsAdapter;

    /**
     * Holds the next page to request. It is set to 1 on a refresh and increased only when a reply
     * has rows. For example, after pages 1 and 2 arrive it is 3; if page 3 comes back empty it
     * stays 3, and the next pull-up asks for page 3 again.
     */
    private int pageIndex;// 要请求第几页的数据

    private String startTime;// 开始时间
    private String endTime;// 结束时间

    private SharedPreferences prefs;

    private String username;
    private String password;
    private String shopId;
    private String shopName;

    /**
     * Tip layout that is shown only while goodsList is empty after a reply.
     */
    private LinearLayout emptyView;

    // 1: refresh from the first page, 2: load the next page
    private static int refreshMode = 1;

    @Override
    public void initView() {
        // The header texts below use shopName, startTime and endTime, so they depend on initData
        // having filled those fields already; if it has not, the string "null" is shown.
        setContentView(R.layout.activity_wechat_goods_sale_sta);
        goodsList = new ArrayList<>();
        resultList = (PullToRefreshListView) findViewById(R.id.xlv_statistics_result);
        emptyView = (LinearLayout) findViewById(R.id.ll_tip);

        TextView shopNameView = (TextView) findViewById(R.id.tv_shop_name);
        shopNameView.setText("店铺：" + shopName);
        TextView statisTimeView = (TextView) findViewById(R.id.tv_statis_time);
        statisTimeView.setText(startTime + "——" + endTime);

        Navigation navigation = (Navigation) findViewById(R.id.navigation);
        navigation.setNavigationOptionListener(this);
        navigation.setOptionVisible(false);
        navigation.setTitle("快餐扫码下单商品销量");
        // BOTH turns on both gestures. The (false, true) proxies set the footer labels for pulling
        // up, and the (true, false) proxies set the header labels for pulling down.
        resultList.setMode(PullToRefreshBase.Mode.BOTH);
        resultList.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
        resultList.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        resultList.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");
        resultList.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
        resultList.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
        resultList.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");

        resultList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                refreshData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadMoreData();
            }
        });
    }

    @Override
    public void initData() {
        prefs = BaseApplication.getPreferences();
        // Missing credentials fall back to empty strings and are still sent with the request.
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        // The first load is only started when an intent is present, because the range and shop
        // come from its extras.
        if (getIntent() != null) {
            startTime = getIntent().getStringExtra("order_start_time");
            endTime = getIntent().getStringExtra("order_end_time");
            shopId = getIntent().getStringExtra("shopId");
            shopName = getIntent().getStringExtra("shopName");
            refreshData();
        }
    }

    @Override
    public void initListener() {

    }

    public void processData() {

    }


    public void refreshData() {
        // The mode is set before the request so that onSuccess clears the old rows instead of
        // appending to them.
        refreshMode = 1;
        pageIndex = 1;
        requestData(pageIndex + "");
    }

    public void loadMoreData() {
        // pageIndex is left unchanged here because the last successful reply already moved it to
        // the next page.
        refreshMode = 2;
        requestData(pageIndex + "");
    }


    private void requestData(String pageIndex) {
        // The tag 3 passed here is the message value that onSuccess switches on to parse this
        // reply.
        HttpRequester.sendRequest(OrderCountRequest.ordercountRequest(username, password,
                HttpUrl.wechatgoodssta, startTime, endTime, shopId, pageIndex), HttpUrl.wechatgoodssta, handler, 3, this);
    }

    private Handler handler = new BaseHandler(this) {
        Gson gson = new Gson();

        @Override
        public void onNetError(Message msg) {

        }

        @Override
        public void onSuccess(JSONObject json, int message) {
            switch (message) {
                case 3:
                    // Only a refresh (mode 1) clears the list. In mode 2 the new rows are appended
                    // after the existing ones.
                    switch (refreshMode) {
                        case 1:

                            goodsList.clear();
                            break;
                    }
                    TakeOutGoodsSaleStaResponse resp1 = gson.fromJson(json.toString(), TakeOutGoodsSaleStaResponse.class);
                    // The page only advances when rows come back, so an empty page does not skip
                    // ahead.
                    if (resp1.data.rows.size() > 0) {
                        pageIndex++;
                    }

                    goodsList.addAll(resp1.data.rows);
                    if (goodsList.size() > 0) {
                        emptyView.setVisibility(View.GONE);
                    } else {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                    // The adapter is created on the first reply. Later replies only notify it,
                    // because it already holds goodsList.
                    if (goodsAdapter == null) {
                        goodsAdapter = new GoodsAdapter2(goodsList);
                        resultList.setAdapter(goodsAdapter);
                    } else {
                        goodsAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }

        @Override
        public void onException(Message msg, Exception e) {
            // The failed request's url, raw content and user name are attached to the crash
            // report. Any error while reporting is swallowed so the handler does not throw.
            try {
                Bundle bundle = msg.getData();
                CrashReport.putUserData(WeChatGoodsStaResultActivity.this, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(WeChatGoodsStaResultActivity.this, "url", bundle.getString("url"));
                CrashReport.putUserData(WeChatGoodsStaResultActivity.this, "content", msg.obj + "");
                CrashReport.putUserData(WeChatGoodsStaResultActivity.this, "username", BaseApplication.getPreferences().getString("username", ""));
                CrashReport.postCatchedException(e);
            } catch (Exception e1) {

            }
        }

        @Override
        public void onFailure(JSONObject json, int message) {

        }

        @Override
        public void onRelogin(JSONObject json, int message) {
            // After the base handling, the login screen is opened on top of this one.
            super.onRelogin(json, message);
            startActivity(new Intent(WeChatGoodsStaResultActivity.this, LoginActivity.class));
        }

        @Override
        public void onComplete(Message msg) {
            super.onComplete(msg);
            // Both modes stop the header or footer loading indicator once a request ends, whatever
            // its outcome.
            switch (refreshMode) {
                case 1:
                    if (resultList != null) {
                        resultList.onRefreshComplete();
                    }
                    break;
                case 2:
                    if (resultList != null) {
                        resultList.onRefreshComplete();
                    }
                    break;
            }
        }
    };

    public class GoodsViewHolder {
        TextView rankView;
        TextView goodsNameView;
        TextView priceView;
        TextView numView;
        TextView unitView;

    }

    /**
     * Binds goodsList rows to list items and numbers them by position.
     */
    public class GoodsAdapter2 extends BaseListAdapter {

        public GoodsAdapter2(Collection<?> collection) {
            super(collection);

        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            GoodsViewHolder holder = null;
            // A new row view is inflated only when none is offered for reuse. Its holder is stored
            // as the tag so that reused views skip the findViewById lookups.
            if (view == null) {
                holder = new GoodsViewHolder();
                view = View.inflate(WeChatGoodsStaResultActivity.this,
                        R.layout.item_goods_sale_statistics, null);

                holder.rankView = (TextView) view.findViewById(R.id.tv_paixu);
                holder.goodsNameView = (TextView) view.findViewById(R.id.tv_goods_name);
                holder.priceView = (TextView) view.findViewById(R.id.tv_goods_price);
                holder.numView = (TextView) view.findViewById(R.id.tv_goods_num);
                holder.unitView = (TextView) view.findViewById(R.id.tv_goods_unit);

                view.setTag(holder);

            } else {
                holder = (GoodsViewHolder) view.getTag();
            }
            // The first three positions get a red rank badge and the rest a gray one.
            if (position < 3) {
                holder.rankView.setBackgroundResource(R.drawable.paixu_red_bg);
            } else {
                holder.rankView.setBackgroundResource(R.drawable.paixu_gray_bg);
            }
            // The addition runs before the string concatenation, so position 0 shows "1".
            holder.rankView.setText(position + 1 + "");
            holder.goodsNameView.setText(goodsList.get(position).food_name);
            holder.priceView.setText(goodsList.get(position).price);
            holder.numView.setText(goodsList.get(position).num);
            holder.unitView.setText(goodsList.get(position).unit);


            return view;
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onBackClick() {
        finish();
    }
}
