/*
 * Shows a brand's group-buy goods sales for a date range as a ranked, paged list that supports
 * pull-down refresh and pull-up load-more. initData reads the stored credentials, then the range
 * and brand from the launching intent, and starts the first refresh. onRefresh and onLoadMore set
 * the load mode and page number before loadGoods sends the request. When the response arrives,
 * requestSuccess uses that mode to decide whether to clear goodsList before appending the returned
 * rows, and onRequestComplete stops the list's refresh indicator. MyAdapter reads rows straight
 * from goodsList, so each change only needs a notify.
 */
package com.velnora.lewaimai.shop.function.statistics.groupbuyStatic;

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
import com.velnora.lewaimai.shop.bean.statistics.GBGoodsSalesResponse;
import com.velnora.lewaimai.shop.bean.statistics.GBSalesStatisticsRequest;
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

public class GBGoodsStaResultActivity extends BaseActivity {

    /**
     * Load modes held in loadMode, so requestSuccess knows whether a response replaces the list or
     * extends it.
     */
    private static final int MODE_REFRESH = 1;
    private static final int MODE_LOAD_MORE = 2;
    /**
     * Static, so the mode belongs to the class rather than to each activity instance; onRefresh or
     * onLoadMore sets it just before each request, and the callback reads it when the response
     * arrives.
     */
    private static int loadMode = MODE_REFRESH;
    /**
     * Mark sent with the request and checked in requestSuccess to recognise this screen's goods
     * response.
     */
    private static final int REQUEST_GOODS = 3;
    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.tv_statis_time)
    TextView tv_statis_time;
    @BindView(R.id.xlv_statistics_result)
    PullToRefreshListView xlv_statistics_result;
    @BindView(R.id.ll_tip)
    LinearLayout ll_tip;
    /**
     * Backing list shared with MyAdapter, which reads rows from it by position; it is cleared on
     * refresh and appended to on load-more, but never reassigned.
     */
    private List<GBGoodsSalesResponse.GodsSales> goodsList=new ArrayList<>();
    private MyAdapter adapter;
    private String startTime;
    private String endTime, brandId, brandName;
    private SharedPreferences sharedPreferences;
    private String username;
    private String password;
    /**
     * Next page to request: onRefresh resets it to 1, and it advances only when a response returns
     * at least one row.
     */
    private int pageNo = 1;

    @Override
    public void initData() {
        // Credentials default to empty strings when absent and are sent with every request.
        sharedPreferences = BaseApplication.getSharedPrefs ();
        username = sharedPreferences.getString ( "username", "" );
        password = sharedPreferences.getString ( "password", "" );
        // Range and brand come from the launching intent, and the first load starts only when an
        // intent is present.
        if(getIntent()!=null){
            startTime=getIntent().getStringExtra("order_start_time");
            endTime =getIntent().getStringExtra("order_end_time");
            brandId=getIntent().getStringExtra("brand_id");
            brandName=getIntent().getStringExtra("brand_name");
            onRefresh();
        }
    }

    @Override
    public void initView() {
        setContentView ( R.layout.activity_gbgoods_sta_result );
        ButterKnife.bind ( GBGoodsStaResultActivity.this );
        mToolbar.setTitleText ( "团购销量统计" );
        mToolbar.setCustomToolbarListener ( new CustomToolbar.CustomToolbarListener () {
            @Override
            public void onBackClick() {
                finish ();
            }

            @Override
            public void onMenuClick() {

            }
        } );
        tv_shop_name.setText("品牌："+brandName);
        tv_statis_time.setText(startTime+" —— "+endTime);
        // BOTH enables pulling from either end: the header (start) proxy labels below go with
        // pull-down refresh, and the footer (end) proxy labels go with pull-up load-more.
        xlv_statistics_result.setMode (PullToRefreshBase.Mode.BOTH  );
        //数据加载事件
        xlv_statistics_result.getLoadingLayoutProxy ( false, true ).setPullLabel ( "上拉加载..." );
        xlv_statistics_result.getLoadingLayoutProxy ( false, true ).setRefreshingLabel ( "正在加载..." );
        xlv_statistics_result.getLoadingLayoutProxy ( false, true ).setReleaseLabel ( "松开加载更多..." );
        //数据刷新事件
        xlv_statistics_result.getLoadingLayoutProxy ( true, false ).setPullLabel ( "下拉刷新..." );
        xlv_statistics_result.getLoadingLayoutProxy ( true, false ).setRefreshingLabel ( "正在刷新..." );
        xlv_statistics_result.getLoadingLayoutProxy ( true, false ).setReleaseLabel ( "松开刷新..." );
        // OnRefreshListener2 reports the two gestures separately, so each end maps to its own load
        // method.
        xlv_statistics_result.setOnRefreshListener ( new PullToRefreshBase.OnRefreshListener2<ListView> () {
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                onLoadMore ();
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                onRefresh ();
            }
        } );
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 加载团购商品销量统计数据
     */
    private void loadGoods(String page) {
        // The request map carries the credentials, the endpoint, the date range, the brand and the
        // page as a string; the same endpoint constant is also passed to the executor as the URL.
        HashMap<String, String> map = GBSalesStatisticsRequest.GBSalesStatisticsRequest(username, password, HttpUrl.tuangousaleaccount, startTime, endTime,brandId, page);
        // REQUEST_GOODS is handed back to the callback with the result so the response can be
        // matched to this request.
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.tuangousaleaccount, callback, REQUEST_GOODS, this);
    }


    private BaseCallBack callback = new BaseCallBack() {

        Gson gson = new Gson ();

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            ActivityUtils.processingAccountFreeze ( GBGoodsStaResultActivity.this, jsonObj );
        }

        @Override
        public void requestPassWordError(int mark) {
            startActivity ( new Intent ( GBGoodsStaResultActivity.this, LoginActivity.class ) );
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            if (mark == REQUEST_GOODS) {
                // On refresh the old rows are dropped first, so a refresh result replaces the list
                // while a load-more result is appended to it.
                if (loadMode == MODE_REFRESH) {
                    goodsList.clear ();
                }
                GBGoodsSalesResponse response = gson.fromJson ( jsonObj.toString (), GBGoodsSalesResponse.class );
                // If data is null, the list and the tip are left alone, but the adapter is still
                // told, since a refresh has already cleared the list.
                if(response.data != null){
                    // Example: a refresh sets pageNo to 1; if page 1 returns rows, pageNo becomes
                    // 2 and the next pull-up asks for page 2. If page 2 comes back empty, pageNo
                    // stays at 2, so another pull-up asks for page 2 again.
                    if (response.data.rows.size() > 0) {
                        pageNo++;
                    }
                    goodsList.addAll ( response.data.rows );
                    // The tip view is shown only when the list is still empty after the merge.
                    if (goodsList.size() > 0) {
                        ll_tip.setVisibility ( View.GONE );
                    } else {
                        ll_tip.setVisibility ( View.VISIBLE );
                    }
                    // The adapter is created and attached on the first successful response; later
                    // responses only notify it, because it already reads goodsList.
                    if (adapter == null) {
                        adapter = new MyAdapter ( goodsList );
                        xlv_statistics_result.setAdapter ( adapter );
                    } else {
                        adapter.notifyDataSetChanged ();
                    }

                } else if (adapter != null) {
                    adapter.notifyDataSetChanged ();
                }

            }
        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {

        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }

        @Override
        public void onRequestComplete() {
            // Both modes end the same way; the null check skips the call when the bound list field
            // has already been cleared.
            switch (loadMode) {
                case MODE_REFRESH:
                    if (xlv_statistics_result != null) {
                        xlv_statistics_result.onRefreshComplete ();
                    }
                    break;
                case MODE_LOAD_MORE:
                    if (xlv_statistics_result != null) {
                        xlv_statistics_result.onRefreshComplete ();
                    }
                    break;
            }

        }
    };



    /**
     * 上拉加载更多
     */
    public void onLoadMore() {
        // Asks for the current pageNo, which requestSuccess has already moved past the last page
        // that returned rows.
        loadMode = MODE_LOAD_MORE;
        loadGoods ( "" + pageNo );

    }

    /**
     * 下拉刷新
     */
    public void onRefresh() {
        // The mode is set before the request so that the response clears the old rows.
        loadMode = MODE_REFRESH;
        pageNo = 1;
        loadGoods ( "" + pageNo );

    }


    /**
     * Adapter over goodsList: the base class gets the same list, and getView reads rows from the
     * activity's field by position.
     */
    public class MyAdapter extends MyBaseAdapter {
        public MyAdapter(Collection<?> mList) {
            super ( mList );

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            MyHolder holder;
            // View-holder pattern: the child views are looked up once per inflated row, and the
            // holder is reused through the view's tag when ListView recycles the row.
            if (convertView == null) {
                holder = new MyHolder ();
                convertView = View.inflate ( GBGoodsStaResultActivity.this, R.layout.item_gb_goods, null );
                holder.rank = (TextView) convertView.findViewById ( R.id.tv_paixu );
                holder.goodsName = (TextView) convertView.findViewById ( R.id.tv_goods_name );
                holder.price = (TextView) convertView.findViewById ( R.id.tv_goods_price );
                holder.num = (TextView) convertView.findViewById ( R.id.tv_goods_num );
                convertView.setTag ( holder );
            } else {
                holder = (MyHolder) convertView.getTag ();
            }

            //前三使用红色背景
            if (position < 3) {
                holder.rank.setBackgroundResource ( R.drawable.paixu_red_bg );
            } else {
                holder.rank.setBackgroundResource ( R.drawable.paixu_gray_bg );
            }

            // 排序的数字
            holder.rank.setText ((position + 1) + "");
            holder.goodsName.setText(goodsList.get(position).food_name);
            holder.price.setText(goodsList.get(position).price);
            holder.num.setText(goodsList.get(position).num);
            return convertView;
        }


    }

    /**
     * Per-row cache stored in each item view's tag, holding the rank badge, goods name, price and
     * quantity views.
     */
    public class MyHolder {
        TextView rank;
        TextView goodsName;
        TextView price;
        TextView num;
    }

}
