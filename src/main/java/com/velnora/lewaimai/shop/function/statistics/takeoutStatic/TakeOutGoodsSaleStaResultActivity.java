/*
 * Shows a paged list of take-out goods sales for one shop over a time range passed in the
 * launching Intent. initData reads stored credentials and the Intent extras, then starts the first
 * load. Pull-down calls onRefresh and pull-up calls onLoadMore, and both go through loadPage,
 * which sends the request with the current page number. Responses arrive in the shared callback.
 * It uses refreshMode to decide whether to replace or append to goodsList, advances pageIndex,
 * toggles the empty tip and feeds the adapter, which reads rows straight from goodsList by
 * position.
 */
package com.velnora.lewaimai.shop.function.statistics.takeoutStatic;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.base.MyBaseAdapter;
import com.velnora.lewaimai.shop.bean.statistics.TakeOutGoodsCountRequest;
import com.velnora.lewaimai.shop.bean.statistics.TakeOutGoodsSaleStaResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class TakeOutGoodsSaleStaResultActivity extends BaseActivity {
    private String username;
    private String password;
    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.tv_statis_time)
    TextView tv_statis_time;

    private String shopName;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_success)
    TextView mTvSuccess;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_fail)
    TextView mTvFail;
    @BindView(R.id.tv_unit)
    TextView mTvUnit;
    private String shopId;
    private String startTime;
    private String endTime;
    private SharedPreferences prefs;
    @BindView(R.id.xlv_statistics_result)
    PullToRefreshListView xlv_statistics_result;
    @BindView(R.id.ll_tip)
    LinearLayout ll_tip;

    private static final int MODE_REFRESH = 1;
    private static final int MODE_LOAD_MORE = 2;
    private static final int REQUEST_GOODS_SALE = 3;
    /**
     * Set before each request and read when its response arrives, so the callback knows whether
     * the response belongs to a refresh or a load-more; being static, it is one value shared by
     * every instance of this activity.
     */
    private static int refreshMode = MODE_REFRESH;
    /**
     * Next page to request: starts at 1, is reset to 1 by onRefresh, and advances only when a
     * response holds rows.
     */
    private int pageIndex = 1;
    private List<TakeOutGoodsSaleStaResponse.GoodsSaleInfo> goodsList = new ArrayList<>();
    private MyAdapter adapter;

    @Override
    public void onClick(View view) {

    }

    /**
     * Builds the request parameters from the stored credentials, time range, shop id and the given
     * page, then sends them; REQUEST_GOODS_SALE is passed as the request code that requestSuccess
     * switches on.
     */
    private void loadPage(String page) {
        HashMap<String, String> param = TakeOutGoodsCountRequest.takeOutGoodsCountRequest(username, password, HttpUrl.takeoutgoodssalesta, startTime, endTime, shopId, page, "1");
        OkhttpUtils.getInstance().excuteOnUiThread(10, param, HttpUrl.takeoutgoodssalesta, callback, REQUEST_GOODS_SALE, this);
    }

    @Override
    public void initData() {
        prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");

        // The first load starts only when an Intent is present; any extra the caller did not
        // supply comes back as null.
        if (getIntent() != null) {
            startTime = getIntent().getStringExtra("order_start_time");
            endTime = getIntent().getStringExtra("order_end_time");
            shopId = getIntent().getStringExtra("shopId");
            shopName = getIntent().getStringExtra("shopName");
            onRefresh();
        }
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_takeout_goods_sale_sta);
        ButterKnife.bind(this);

        mToolbar.setTitleText("外卖销量统计");
        mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {

            }
        });

        tv_shop_name.setText("店铺：" + shopName);
        tv_statis_time.setText(startTime + " —— " + endTime);

        // BOTH enables pull-down and pull-up; the proxies below label the footer (false, true) and
        // the header (true, false) separately.
        xlv_statistics_result.setMode(PullToRefreshBase.Mode.BOTH);
        xlv_statistics_result.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
        xlv_statistics_result.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        xlv_statistics_result.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");
        xlv_statistics_result.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
        xlv_statistics_result.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
        xlv_statistics_result.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");

        xlv_statistics_result.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                onLoadMore();
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                onRefresh();
            }
        });
    }

    public void onLoadMore() {//上拉加载更多，先把刷新模式改为加载更多，之后再添加固定参数
        refreshMode = MODE_LOAD_MORE;
        loadPage(pageIndex + "");
    }

    public void onRefresh() {//刷新页面,先把刷新模式改为刷新，然后把页码更改为1，然后再添加上固定的参数
        refreshMode = MODE_REFRESH;
        pageIndex = 1;
        loadPage(pageIndex + "");
    }

    /**
     * One callback serves every request from this screen, and its what argument carries the
     * request code given in loadPage.
     */
    private BaseCallBack callback = new BaseCallBack() {
        Gson gson = new Gson();

        @Override
        public void onRequestComplete() {
            // Both modes only stop the pull indicator; the null check guards against the list
            // field having been cleared.
            switch (refreshMode) {
                case MODE_REFRESH:
                    if (xlv_statistics_result != null) {
                        xlv_statistics_result.onRefreshComplete();
                    }
                    break;
                case MODE_LOAD_MORE:
                    if (xlv_statistics_result != null) {
                        xlv_statistics_result.onRefreshComplete();
                    }
                    break;
            }
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int what) {
            switch (what) {
                case REQUEST_GOODS_SALE:
                    // A refresh replaces the list, so old rows are dropped before the new page is
                    // appended; a load-more keeps them.
                    if (refreshMode == MODE_REFRESH) {
                        goodsList.clear();
                    }

                    TakeOutGoodsSaleStaResponse goodsSaleStaResponse = gson.fromJson(jsonObj.toString(), TakeOutGoodsSaleStaResponse.class);
                    // Example: onRefresh requests page 1 and gets 20 rows, so pageIndex becomes 2
                    // and the next pull-up asks for page 2; if page 2 comes back empty, pageIndex
                    // stays 2 and a later pull-up asks for page 2 again.
                    if (goodsSaleStaResponse.data.rows.size() > 0) pageIndex++;
                    goodsList.addAll(goodsSaleStaResponse.data.rows);
                    // The tip shows only when the accumulated list is empty, for instance after a
                    // refresh that returns no rows.
                    if (goodsList.size() > 0) {
                        ll_tip.setVisibility(View.GONE);
                    } else {
                        ll_tip.setVisibility(View.VISIBLE);
                    }

                    // The adapter is created on the first successful response and reused
                    // afterward, with notifyDataSetChanged telling the list that goodsList changed
                    // in place.
                    if (adapter == null) {
                        adapter = new MyAdapter(goodsList);
                        xlv_statistics_result.setAdapter(adapter);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                    break;
            }
        }

        // A credentials error opens the login screen without finishing this activity, so it stays
        // on the back stack.
        @Override
        public void requestPassWordError(int what) {
            startActivity(new Intent(TakeOutGoodsSaleStaResultActivity.this, LoginActivity.class));
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int what) {
            // Other failures hand the response body to the shared account-freeze handler.
            ActivityUtils.processingAccountFreeze(TakeOutGoodsSaleStaResultActivity.this,jsonObj);
        }

        @Override
        public void requstJsonError(Object obj, int what, Exception e) {

        }

        @Override
        public void onRequestError(Call call, int what, Exception e) {

        }
    };

    public class MyAdapter extends MyBaseAdapter {

        public MyAdapter(Collection<?> mList) {
            super(mList);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MyHolder holder = null;
            // A new row inflates the item layout and stores its text views in a holder set as the
            // tag, while a recycled row reads that holder back.
            if (convertView == null) {
                holder = new MyHolder();
                convertView = View.inflate(TakeOutGoodsSaleStaResultActivity.this, R.layout.item_goods_sale_statistics, null);
                holder.rank = (TextView) convertView.findViewById(R.id.tv_paixu);
                holder.goodsName = (TextView) convertView.findViewById(R.id.tv_goods_name);
                holder.goodsPrice = (TextView) convertView.findViewById(R.id.tv_goods_price);
                holder.goodsNum = (TextView) convertView.findViewById(R.id.tv_goods_num);
                holder.goodsUnit = (TextView) convertView.findViewById(R.id.tv_goods_unit);
                convertView.setTag(holder);
            } else {
                holder = (MyHolder) convertView.getTag();
            }

            // Positions 0 to 2 (ranks 1 to 3) get the red badge, and every later row gets gray;
            // the rank text is position plus one, so position 0 shows 1.
            if (position < 3) {
                holder.rank.setBackgroundResource(R.drawable.paixu_red_bg);
            } else {
                holder.rank.setBackgroundResource(R.drawable.paixu_gray_bg);
            }

            holder.rank.setText("" + (position + 1));
            // Every row field comes from goodsList at the same position the list view asks for.
            holder.goodsName.setText(goodsList.get(position).food_name);
            holder.goodsPrice.setText(goodsList.get(position).price);
            holder.goodsNum.setText(goodsList.get(position).num);
            holder.goodsUnit.setText(goodsList.get(position).unit);
            return convertView;
        }
    }

    /**
     * Holds one row's text views so that recycled rows skip repeated findViewById calls.
     */
    public class MyHolder {
        TextView rank;
        TextView goodsName;
        TextView goodsPrice;
        TextView goodsNum;
        TextView goodsUnit;

    }
}
