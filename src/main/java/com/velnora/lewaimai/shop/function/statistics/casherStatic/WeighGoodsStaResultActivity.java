/*
 * Shows a paged, pull-to-refresh ranking of goods sold through weighing checkout for one shop,
 * machine account and time range. initData reads the saved login and the Intent extras, then
 * requests page 1. initView wires pull-down to refreshData and pull-up to loadMoreData, and both
 * go through loadPage. The reply reaches the handler: onSuccess merges rows into goodsList and
 * advances pageNo, and onFinish stops the pull indicator. The adapter reads goodsList directly, so
 * each update changes that one list and then notifies the adapter.
 */
package com.velnora.lewaimai.shop.function.statistics.casherStatic;

import android.annotation.SuppressLint;
import java.util.HashMap;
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
import com.velnora.lewaimai.shop.bean.statistics.FastFoodGoodsStaResponse;
import com.velnora.lewaimai.shop.bean.statistics.FastFoodGoodsStatisticsRequest;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.HttpRequester;
import com.velnora.lewaimai.shop.widget.Navigation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONObject;

/**
 * 功能：收银称重销量统计结果
 */
public class WeighGoodsStaResultActivity extends BaseActivity implements NavigationOptionListener {

    private PullToRefreshListView resultListView;
    /**
     * This is the single backing list for the adapter. It is created in initData, cleared on
     * refresh and appended to on load-more, but never replaced, so the adapter keeps seeing the
     * same object.
     */
    private List<FastFoodGoodsStaResponse.FastFoodGoods> goodsList;
    private GoodsAdapter2 goodsAdapter;
    /**
     * A value of 1 means the pending reply replaces the list, and 2 means it appends. The field is
     * static, so its value is shared by every instance of this activity rather than held per
     * screen.
     */
    private static int refreshMode = 1;
    /**
     * These are filled from Intent extras in initData and sent unchanged with every page request;
     * startTime, endTime and shopName are also shown in the header.
     */
    private String startTime, endTime, shopId, shopName, machineAccountId;
    private LinearLayout tipLayout;
    private SharedPreferences prefs;
    /**
     * Saved login values are read from preferences, as an empty string when absent, and sent with
     * each request.
     */
    private String username, password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_weigh_goods_sta_result);
        resultListView = (PullToRefreshListView) findViewById(R.id.xlv_statistics_result);
        tipLayout = (LinearLayout) findViewById(R.id.ll_tip);
        TextView shopNameTV = (TextView) findViewById(R.id.tv_shop_name);
        TextView dateTV = (TextView) findViewById(R.id.tv_statis_time);
        shopNameTV.setText("店铺：" + shopName);
        dateTV.setText(startTime + "-" + endTime);
        Navigation navigation = (Navigation) findViewById(R.id.navigation);
        navigation.setNavigationOptionListener(this);
        navigation.setBackVisible(false);
        navigation.setTitle("称重收银商品销量统计");
        // BOTH enables pull-down to refresh and pull-up to load more; the proxies below set labels
        // for the footer (false, true) and the header (true, false) separately.
        resultListView.setMode(PullToRefreshBase.Mode.BOTH);
        resultListView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
        resultListView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        resultListView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");
        // 设置下拉刷新的标签
        resultListView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
        resultListView.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
        resultListView.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");
        resultListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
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
        prefs = BaseApplication.getPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        // Extras are read and the first request is made only when an Intent is present; goodsList
        // is created before refreshData because the reply handler clears and fills it.
        if (getIntent() != null) {
            startTime = getIntent().getStringExtra("order_start_time");
            endTime = getIntent().getStringExtra("order_end_time");
            shopId = getIntent().getStringExtra("shop_id");
            shopName = getIntent().getStringExtra("shop_name");
            machineAccountId = getIntent().getStringExtra("machine_account_id");
            goodsList = new ArrayList<FastFoodGoodsStaResponse.FastFoodGoods>();
            refreshData();
        }
    }

    public void initEvents() {

    }

    public void onReady() {

    }


    /**
     * This is the next page to request, starting at 1. It advances only when a reply holds rows,
     * so after an empty page a further pull-up asks for the same page again.
     */
    private int pageNo = 1;

    public void refreshData() {
        refreshMode = 1;
        pageNo = 1;
        loadPage(pageNo + "");
    }

    /**
     * The pull-up path requests the current pageNo, which onSuccess has already moved past the
     * last page with rows; for example, after page 1 loads, pageNo is 2 and "2" is sent.
     */
    public void loadMoreData() {
        refreshMode = 2;
        loadPage(pageNo + "");
    }

    /**
     * Builds the parameter map from the credentials, range, shop, machine account and page, then
     * sends it with category 3, the only category onSuccess handles.
     */
    private void loadPage(String pageNoStr) {
        HashMap<String, String> fastFoodGoodsSta = FastFoodGoodsStatisticsRequest.fastFoodGoodsStatisticsRequest(username, password, HttpUrl.getcashergoodssta, "3", startTime, endTime, shopId, machineAccountId, pageNoStr);
        HttpRequester.send(fastFoodGoodsSta, HttpUrl.getcashergoodssta, handler, 3, this);
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onClick(View v) {

    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new BaseHandler(this) {
        Gson gson = new Gson();

        @Override
        public void onStart(Message msg) {
        }

        // Attaches the URL, the response body, the stored username and a location tag to the crash
        // report, then posts the exception; any error while reporting is swallowed, so failure
        // handling cannot itself throw.
        @Override
        public void onFailure(Message msg, Exception e) {
            try {
                Bundle b = msg.getData();
                CrashReport.putUserData(WeighGoodsStaResultActivity.this, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(WeighGoodsStaResultActivity.this, "url", b.getString("url"));
                CrashReport.putUserData(WeighGoodsStaResultActivity.this, "content", msg.obj + "");
                CrashReport.putUserData(WeighGoodsStaResultActivity.this, "username", BaseApplication.getPrefs().getString("username", ""));
                CrashReport.postCatchedException(e);
            } catch (Exception e1) {
            }
        }

        @Override
        public void onSuccess(JSONObject jsonObject, int category) {
            switch (category) {
                case 3:
                    // Only refresh mode clears the list first; in load-more mode the new rows are
                    // appended after the existing ones.
                    switch (refreshMode) {
                        case 1:
                            goodsList.clear();
                            break;
                    }
                    FastFoodGoodsStaResponse fastFoodGoodsStaResponse = gson.fromJson(jsonObject.toString(), FastFoodGoodsStaResponse.class);
                    if (fastFoodGoodsStaResponse.data.rows.size() > 0) {
                        pageNo++;
                    }
                    goodsList.addAll(fastFoodGoodsStaResponse.data.rows);
                    // The empty-result tip depends on the whole list, not just this page, so a
                    // load-more that returns nothing keeps the existing rows visible.
                    if (goodsList.size() > 0) {
                        tipLayout.setVisibility(View.GONE);
                    } else {
                        tipLayout.setVisibility(View.VISIBLE);
                    }
                    // The adapter is built once, on the first successful reply, around the same
                    // goodsList object; later replies only notify it.
                    if (goodsAdapter == null) {
                        goodsAdapter = new GoodsAdapter2(goodsList);
                        resultListView.setAdapter(goodsAdapter);
                    } else {
                        goodsAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }

        @Override
        public void onNotLogin(JSONObject jsonObject, int errorCode) {
            super.onNotLogin(jsonObject, errorCode);
            startActivity(new Intent(WeighGoodsStaResultActivity.this, LoginActivity.class));
        }

        @Override
        public void onError(JSONObject jsonObject, int category) {

        }

        @Override
        public void onFinish(Message msg) {
            super.onFinish(msg);
            // Both modes end the same way, stopping the pull indicator after success or failure;
            // the null check skips this when the list view is not set.
            switch (refreshMode) {
                case 1:
                    if (resultListView != null) {
                        resultListView.onRefreshComplete();
                    }
                    break;
                case 2:
                    if (resultListView != null) {
                        resultListView.onRefreshComplete();
                    }
                    break;
            }

        }
    };

    /**
     * Caches a row's text views on the recycled row view, so they are looked up once per inflated
     * row.
     */
    public class ViewHolder {
        TextView nameView;
        TextView priceView;
        TextView salesView;
        TextView rankView;

        TextView unitView;
    }

    public class GoodsAdapter2 extends BaseListAdapter {

        public GoodsAdapter2(Collection<?> list) {
            super(list);
        }

        /**
         * Inflates a row only when no recycled view is given; otherwise it reuses the holder
         * stored in the view's tag. It then fills the row from goodsList at the same position.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                // 生成ViewHolder对象
                holder = new ViewHolder();
                // 根据布局文件item_goods_sale_statistics.xml生成转换视图对象
                convertView = View.inflate(WeighGoodsStaResultActivity.this, R.layout.item_goods_sale_statistics, null);
                holder.rankView = (TextView) convertView.findViewById(R.id.tv_paixu);
                holder.nameView = (TextView) convertView.findViewById(R.id.tv_goods_name);
                holder.priceView = (TextView) convertView.findViewById(R.id.tv_goods_price);
                holder.salesView = (TextView) convertView.findViewById(R.id.tv_goods_num);
                holder.unitView = (TextView) convertView.findViewById(R.id.tv_goods_unit);
                convertView.setTag(holder);
            } else {
                // 通过tag找到缓存的布局
                holder = (ViewHolder) convertView.getTag();
            }
            // The first three ranks get the red badge and the rest get gray; the shown rank is
            // position plus one, so position 0 reads "1".
            if (position < 3) {
                holder.rankView.setBackgroundResource(R.drawable.paixu_red_bg);
            } else {
                holder.rankView.setBackgroundResource(R.drawable.paixu_gray_bg);
            }
            holder.rankView.setText("" + (position + 1));
            holder.nameView.setText(goodsList.get(position).food_name);
            holder.priceView.setText(goodsList.get(position).single_price);
            holder.salesView.setText(goodsList.get(position).sales);
            holder.unitView.setText(goodsList.get(position).unit);
            return convertView;
        }
    }
}
