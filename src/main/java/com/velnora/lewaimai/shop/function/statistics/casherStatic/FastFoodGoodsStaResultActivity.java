/*
 * Shows a paged, pull-to-refresh list of fast-food goods sales figures for one shop and time
 * range, all taken from the launching Intent. initData reads the stored credentials and Intent
 * extras, creates the goods list and calls refresh. refresh and loadMore both go through
 * requestData, which sends a request tagged with result code 3 to the handler. On success the
 * handler parses the rows, clears or appends them depending on loadMode, advances pageIndex,
 * toggles the empty tip and binds or notifies the adapter. onFinish then ends the pull animation.
 */
package com.velnora.lewaimai.shop.function.statistics.casherStatic;

import android.content.Intent;
import java.util.HashMap;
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
import com.velnora.lewaimai.shop.bean.statistics.FastFoodGoodsStaResponse;
import com.velnora.lewaimai.shop.bean.statistics.FastFoodGoodsStatisticsRequest;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.HttpRequester;
import com.velnora.lewaimai.shop.widget.Navigation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONObject;

public class FastFoodGoodsStaResultActivity extends BaseActivity implements NavigationOptionListener {
    private SharedPreferences preferences;
    private String username;
    private String password;
    private String shopName;
    private String shopId;
    private String startTime;
    private String endTime;
    private String machineAccountId;

    private PullToRefreshListView listView;
    private List<FastFoodGoodsStaResponse.FastFoodGoods> goodsList;
    private GoodsAdapter2 adapter;
    private LinearLayout emptyTipLayout;
    /**
     * Next page to request. refresh resets it to 1, and it is incremented only when a response
     * carries rows, so pulling up after an empty page asks for the same page again. Example:
     * refresh requests "1" and gets rows, so pageIndex becomes 2, and the next pull-up requests
     * "2".
     */
    private int pageIndex = 1;
    /**
     * Set to 1 for refresh, which replaces the list, and 2 for load more, which appends. The
     * handler reads it when a response arrives, so it reflects the most recently started request.
     * Being static, it is shared by every instance of this activity.
     */
    private static int loadMode = 1;

    private void requestData(String page) {
        // The page number is passed as a string, built from pageIndex by refresh and loadMore.
        HashMap<String, String> fastFoodGoodsStatisticsRequest = FastFoodGoodsStatisticsRequest.fastFoodGoodsStatisticsRequest(username, password, 
                HttpUrl.getcashergoodssta, "1", startTime, endTime, shopId,machineAccountId, page);
        // Result code 3 is the only code onSuccess acts on; responses tagged with any other code
        // are ignored there.
        HttpRequester.sendRequest(fastFoodGoodsStatisticsRequest, HttpUrl.getcashergoodssta, handler, 3, FastFoodGoodsStaResultActivity.this);
    }

    private Handler handler = new BaseHandler(this) {
        Gson gson = new Gson();

        @Override
        public void onSuccess(JSONObject reponse, int resultCode) {
            switch (resultCode) {
                case 3:
                    switch (loadMode) {
                        case 1:
                            // The list is cleared only once the refreshed data has arrived, so the
                            // old rows stay on screen while the request is in flight.
                            goodsList.clear();
                            break;
                    }
                    FastFoodGoodsStaResponse fastFoodGoodsStaResponse = gson.fromJson(reponse.toString(), FastFoodGoodsStaResponse.class);
                    // pageIndex advances only when this page returned rows, so an empty page does
                    // not skip ahead.
                    if (fastFoodGoodsStaResponse.data.rows.size() > 0) {
                        pageIndex++;
                    }
                    goodsList.addAll(fastFoodGoodsStaResponse.data.rows);
                    // The tip depends on the accumulated list rather than on this page. A
                    // load-more that returns nothing therefore keeps the tip hidden if earlier
                    // rows exist.
                    if (goodsList.size() > 0) {
                        emptyTipLayout.setVisibility(View.GONE);
                    } else {
                        emptyTipLayout.setVisibility(View.VISIBLE);
                    }
                    // The adapter is created on the first successful response and reads goodsList
                    // directly in getView. Because the same list is mutated in place, later
                    // responses only need notifyDataSetChanged.
                    if (adapter == null) {
                        adapter = new GoodsAdapter2(goodsList);
                        listView.setAdapter(adapter);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                    break;
            }
        }

        @Override
        public void onError(Message msg) {

        }

        @Override
        public void onException(Message msg, Exception e) {
            // Tags the crash report with the request URL, the message payload and the stored
            // username before posting the exception. Any failure while reporting is swallowed so
            // the handler callback itself never throws.
            try {
                Bundle data = msg.getData();
                CrashReport.putUserData(FastFoodGoodsStaResultActivity.this, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(FastFoodGoodsStaResultActivity.this, "url", data.getString("url"));
                CrashReport.putUserData(FastFoodGoodsStaResultActivity.this, "content", msg.obj + "");
                CrashReport.putUserData(FastFoodGoodsStaResultActivity.this, "username", BaseApplication.getPreferences().getString("username", ""));
                CrashReport.postCatchedException(e);
            } catch (Exception e2) {
                // ignore all exceptions
            }
        }

        @Override
        public void onFailure(JSONObject reponse, int resultCode) {

        }

        @Override
        public void onFinish(Message msg) {
            super.onFinish(msg);
            // Both refresh and load-more end the pull-to-refresh indicator the same way. The null
            // check covers a response that finishes before the view has been looked up.
            switch (loadMode) {
                case 1:
                    if (listView != null) {
                        listView.onRefreshComplete();
                    }
                    break;
                case 2:
                    if (listView != null) {
                        listView.onRefreshComplete();
                    }
                    break;
            }
        }

        @Override
        public void onLoginInvalid(JSONObject reponse, int resultCode) {
            // Opens the login screen after the base handling. This activity is not finished, so it
            // stays on the back stack.
            super.onLoginInvalid(reponse, resultCode);
            Intent intent = new Intent(FastFoodGoodsStaResultActivity.this, LoginActivity.class);
            startActivity(intent);
        }

    };

    public void refresh() {
        // Switching to refresh mode makes the next successful response replace the list instead of
        // appending to it.
        loadMode = 1;
        pageIndex = 1;
        requestData(pageIndex + "");
    }

    public void loadMore() {
        // Leaves pageIndex unchanged, so this requests the page after the last one that returned
        // rows.
        loadMode = 2;
        requestData(pageIndex + "");
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_wechat_goods_sale_sta);
        listView = (PullToRefreshListView) findViewById(R.id.xlv_statistics_result);
        emptyTipLayout = (LinearLayout) findViewById(R.id.ll_tip);
        ((TextView) findViewById(R.id.tv_shop_name)).setText("店铺：" + shopName);
        ((TextView) findViewById(R.id.tv_statis_time)).setText(startTime + "-" + endTime);
        Navigation navigation = (Navigation) findViewById(R.id.navigation);
        navigation.setNavigationOptionListener(this);
        navigation.showRightButton(false);
        navigation.setTitle("快餐商品销量统计");

        // BOTH enables pulling down, which calls refresh, and pulling up, which calls loadMore.
        // Proxies created with (false, true) label the bottom footer, and proxies created with
        // (true, false) label the top header.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
        listView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        listView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");
        // 设置下拉刷新文本
        listView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
        listView.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
        listView.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");

        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                refresh();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadMore();
            }
        });
    }

    @Override
    public void initData() {
        preferences = BaseApplication.getPreferences();
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");
        // goodsList is created and the first load started only inside this branch, so the
        // handler's clear and addAll depend on an Intent being present.
        if (getIntent() != null) {
            startTime = getIntent().getStringExtra("order_start_time");
            endTime = getIntent().getStringExtra("order_end_time");
            shopId = getIntent().getStringExtra("shop_id");
            shopName = getIntent().getStringExtra("shop_name");
            machineAccountId = getIntent().getStringExtra("machine_account_id");
            // The list must exist before refresh is called, because the success handler clears it
            // and appends to it.
            goodsList = new ArrayList<>();
            refresh();
        }
    }

    public void setListener() {

    }

    @Override
    public void initOther() {

    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Renders one row per entry of the outer goodsList, using the view holder cached in the row's
     * tag to avoid repeated findViewById calls on recycled rows.
     */
    public class GoodsAdapter2 extends BaseListAdapter {

        public GoodsAdapter2(Collection<?> list) {
            super(list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            GoodsViewHolder goodsViewHolder = null;
            // A null convertView means no recycled row is available, so a new row is inflated and
            // its views are cached in a new holder.
            if (convertView == null) {
                goodsViewHolder = new GoodsViewHolder();
                convertView = View.inflate(FastFoodGoodsStaResultActivity.this, R.layout.item_goods_sale_statistics, null);
                goodsViewHolder.rankText = (TextView) convertView
                        .findViewById(R.id.tv_paixu);
                goodsViewHolder.nameText = (TextView) convertView
                        .findViewById(R.id.tv_goods_name);
                goodsViewHolder.priceText = (TextView) convertView
                        .findViewById(R.id.tv_goods_price);
                goodsViewHolder.numText = (TextView) convertView
                        .findViewById(R.id.tv_goods_num);
                goodsViewHolder.unitText = (TextView) convertView
                        .findViewById(R.id.tv_goods_unit);
                convertView.setTag(goodsViewHolder);
            } else {
                goodsViewHolder = (GoodsViewHolder) convertView.getTag();
            }
            // The first three rows get the red rank background and all others get gray. The shown
            // rank is position + 1, so position 0 displays "1".
            if (position < 3) {
                goodsViewHolder.rankText.setBackgroundResource(R.drawable.paixu_red_bg);
            } else {
                goodsViewHolder.rankText.setBackgroundResource(R.drawable.paixu_gray_bg);
            }
            goodsViewHolder.rankText.setText((position + 1) + "");
            // Each field is read from goodsList at the same position the list view asks for, so
            // the adapter and the list must stay the same size.
            goodsViewHolder.nameText.setText(goodsList.get(position).food_name);
            goodsViewHolder.priceText.setText(goodsList.get(position).single_price);
            goodsViewHolder.numText.setText(goodsList.get(position).sales);
            goodsViewHolder.unitText.setText(goodsList.get(position).unit);
            return convertView;
        }
    }

    /**
     * Holds the five text views of one inflated row, stored as the row's tag so that a recycled
     * row can be rebound without looking its views up again.
     */
    public class GoodsViewHolder {
        TextView rankText;
        TextView nameText;
        TextView priceText;
        TextView numText;
        TextView unitText;
    }
}
