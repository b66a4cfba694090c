/*
 * Shows a paged, pull-to-refresh list of goods sales statistics for one shop, machine account and
 * time range, all taken from the launching Intent. initData reads the stored credentials and the
 * Intent extras, creates goodsList and sends the first request. initView reads shopName, startTime
 * and endTime, so its header text depends on initData having set them. Each request goes through
 * loadGoods with request code 3, and responseHandler merges the returned rows into goodsList
 * according to loadType. GoodsAdapter2 reads goodsList directly, so the handler and the adapter
 * share that one list.
 */
package com.velnora.lewaimai.shop.function.statistics.casherStatic;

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
import java.util.Collection;
import java.util.List;

import org.json.JSONObject;

public class ScanCashGoodsStaResultActivity extends BaseActivity implements NavigationOptionListener {

    /**
     * Both come from Intent extras; they are sent with every page request and shown in the header
     * as "start-end".
     */
    private String startTime, endTime;

    private PullToRefreshListView listView;
    /**
     * Created in initData before the first request. The handler clears it on a refresh and appends
     * to it on every page, and the adapter indexes it by list position.
     */
    private List<FastFoodGoodsStaResponse.FastFoodGoods> goodsList;
    /**
     * Created on the first successful response; later responses only call notifyDataSetChanged on
     * the same list.
     */
    private GoodsAdapter2 goodsAdapter;
    private LinearLayout emptyTipLayout;

    private SharedPreferences preferences;
    // 1 = refresh, 2 = load more
    private static int loadType = 1;
    private String username;
    private String password;
    /**
     * Next page to request. It starts at 1, refreshGoods resets it, and it advances only when a
     * response has rows, so after an empty page the next pull-up asks for the same page again.
     */
    private int pageIndex = 1;
    private String shopId;
    private String shopName;
    private String machineAccountId;




    /**
     * Receives every statistics response. Because loadType is static, its value is shared by all
     * instances of this activity.
     */
    private Handler responseHandler = new BaseHandler(this) {

        // One Gson instance is reused for every response parsed here.
        Gson gson = new Gson();

        @Override
        public void onStart(Message msg) {

        }

        // Sends the exception with the request url, message content and stored username to Bugly.
        // Any error while reporting is swallowed so the handler itself does not throw.
        @Override
        public void onError(Message msg, Exception e) {
            try {
                Bundle bundle = msg.getData();
                CrashReport.putUserData(ScanCashGoodsStaResultActivity.this, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(ScanCashGoodsStaResultActivity.this, "url", bundle.getString("url"));
                CrashReport.putUserData(ScanCashGoodsStaResultActivity.this, "content", "" + msg.obj);
                String username1 = BaseApplication.getPreferences().getString("username", "");
                CrashReport.putUserData(ScanCashGoodsStaResultActivity.this, "username", username1);
                CrashReport.postCatchedException(e);
            } catch (Exception e1) {

            }
        }

        @Override
        public void onSuccess(JSONObject object, int what) {
            switch (what) {

                // Code 3 is the code loadGoods passes to HttpRequester.
                case 3:

                    // A refresh clears the list so page 1 replaces the old rows; a load-more keeps
                    // them. Example: page 1 returns 10 rows, giving 10 items and pageIndex 2; a
                    // pull-up gets 5 rows, giving 15 items and pageIndex 3; a pull-down clears the
                    // list and fetches page 1 again.
                    switch (loadType) {
                        case 1:
                            goodsList.clear();
                            break;
                    }
                    FastFoodGoodsStaResponse response = gson.fromJson(object.toString(), FastFoodGoodsStaResponse.class);
                    if (response.data.rows.size() > 0) {
                        pageIndex++;
                    }
                    goodsList.addAll(response.data.rows);
                    // The empty tip reflects the whole list, so after a load-more that returns no
                    // rows it stays hidden while earlier rows are still shown.
                    if (goodsList.size() > 0) {
                        emptyTipLayout.setVisibility(View.GONE);
                    } else {
                        emptyTipLayout.setVisibility(View.VISIBLE);
                    }
                    if (goodsAdapter == null) {
                        goodsAdapter = new GoodsAdapter2(goodsList);
                        listView.setAdapter(goodsAdapter);
                    } else {
                        goodsAdapter.notifyDataSetChanged();
                    }
                    break;
            }

        }

        @Override
        public void onFailure(JSONObject object, int what) {

        }

        // After the base handling, opens the login screen. This activity is not finished here.
        @Override
        public void onLoginExpired(JSONObject object, int what) {
            super.onLoginExpired(object, what);
            startActivity(new Intent(ScanCashGoodsStaResultActivity.this, LoginActivity.class));

        }

        @Override
        public void onFinish(Message msg) {
            super.onFinish(msg);
            // Both load types end the pull indicator in the same way, so the header or footer
            // spinner stops after any request.
            switch (loadType) {
                case 1:
                    if (listView != null) listView.onRefreshComplete();
                    break;
                case 2:
                    if (listView != null) listView.onRefreshComplete();
                    break;
            }
        }
    };

    /**
     * Builds the statistics request from the stored credentials, the time range, the shop, the
     * machine account and the page, plus the fixed value "2". It tags the request with code 3 so
     * onSuccess can handle it.
     */
    private void loadGoods(String page) {
        HttpRequester.sendRequest(FastFoodGoodsStatisticsRequest.fastFoodGoodsStatisticsRequest(username, password, HttpUrl.getcashergoodssta, "2", startTime, endTime,shopId,machineAccountId, page), HttpUrl.getcashergoodssta, responseHandler, 3, this);

    }


    @Override
    public void initView() {
        setContentView(R.layout.activity_scan_cash_goods_sta_result);

        listView = (PullToRefreshListView) findViewById(R.id.xlv_statistics_result);
        emptyTipLayout = (LinearLayout) findViewById(R.id.ll_tip);
        ((TextView) findViewById(R.id.tv_shop_name)).setText("店铺：" + shopName);

        ((TextView) findViewById(R.id.tv_statis_time)).setText(startTime + "-" + endTime);
        Navigation navigation = (Navigation) findViewById(R.id.navigation);
        navigation.setNavigationOptionListener(this);
        navigation.setRightVisible(false);
        navigation.setTitle("扫码收银商品销量统计");

        // BOTH enables pull-down and pull-up. In getLoadingLayoutProxy, (false, true) sets the
        // footer labels used for load-more, and (true, false) sets the header labels used for
        // refresh.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
        listView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        listView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");
        listView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
        listView.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
        listView.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                refreshGoods();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadMoreGoods();
            }
        });

    }



    @Override
    public void initData() {
        preferences = BaseApplication.getPreferences();
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");

        // Every request field comes from these extras. Without an Intent no list is created and no
        // request is sent.
        if (getIntent() != null) {
            startTime = getIntent().getStringExtra("order_start_time");
            endTime = getIntent().getStringExtra("order_end_time");
            shopId = getIntent().getStringExtra("shop_id");
            shopName=getIntent().getStringExtra("shop_name");
            machineAccountId = getIntent().getStringExtra("machine_account_id");
            goodsList = new ArrayList<FastFoodGoodsStaResponse.FastFoodGoods>();
            refreshGoods();
        }
    }


    public void setListeners() {

    }

    public void afterInit() {

    }


    /**
     * Sets the mode before the request so the handler clears the list when the response arrives,
     * and restarts paging at 1.
     */
    public void refreshGoods() {
        loadType = 1;
        pageIndex = 1;
        loadGoods("" + pageIndex);
    }

    /**
     * Requests pageIndex as it stands; onSuccess moves it forward only if rows come back.
     */
    public void loadMoreGoods() {
        loadType = 2;
        loadGoods("" + pageIndex);
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Binds goodsList rows to item views, reusing recycled views through the ViewHolder stored in
     * each view's tag.
     */
    public class GoodsAdapter2 extends BaseListAdapter {


        public GoodsAdapter2(Collection<?> list) {
            super(list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(ScanCashGoodsStaResultActivity.this, R.layout.item_goods_sale_statistics, null);
                holder.rankView = (TextView) convertView.findViewById(R.id.tv_paixu);
                holder.goodsNameView = (TextView) convertView.findViewById(R.id.tv_goods_name);
                holder.goodsPriceView = (TextView) convertView.findViewById(R.id.tv_goods_price);
                holder.goodsNumView = (TextView) convertView.findViewById(R.id.tv_goods_num);
                holder.goodsUnitView = (TextView) convertView.findViewById(R.id.tv_goods_unit);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Positions 0 to 2, the first three ranks, get the red badge and every later row gets
            // the gray one. Both branches set the background, so a recycled view never keeps a
            // stale color.
            if (position < 3) {
                holder.rankView.setBackgroundResource(R.drawable.paixu_red_bg);
            } else {
                holder.rankView.setBackgroundResource(R.drawable.paixu_gray_bg);
            }
            // Rank is shown one-based, so position 0 is displayed as 1.
            holder.rankView.setText("" + (position + 1));
            holder.goodsNameView.setText(goodsList.get(position).food_name);
            holder.goodsPriceView.setText(goodsList.get(position).single_price);
            holder.goodsNumView.setText(goodsList.get(position).sales);
            holder.goodsUnitView.setText(goodsList.get(position).unit);
            return convertView;
        }
    }

    /**
     * Holds the item's TextViews so recycled rows skip repeated findViewById lookups.
     */
    public class ViewHolder {
        TextView rankView;
        TextView goodsNameView;
        TextView goodsPriceView;
        TextView goodsNumView;
        TextView goodsUnitView;
    }

}
