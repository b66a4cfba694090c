/*
 * Shows community-buy statistics for a date range as a pull-to-refresh list, in either an
 * order-count form (type 1 or 3) or an income form (any other type). initData reads the stored
 * credentials and intent extras and requests page 1. initView binds the views and wires pull-down
 * to onRefresh and pull-up to onLoadMore, and both of these go back through loadData. Every
 * response lands in callBack, which replaces or appends rows in staDataList, advances pageIndex
 * and fills the summary header, while MyAdapter renders staDataList rows directly. loadMode and
 * pageIndex are the shared state that tells the callback whether to clear the list and which page
 * comes next.
 */
package com.velnora.lewaimai.shop.function.communitybuy;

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
import com.velnora.lewaimai.shop.bean.statistics.OrderCountRequest;
import com.velnora.lewaimai.shop.bean.statistics.TakeOutOrderStatisticsDetailResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class COrderStaResultActivity extends BaseActivity {
    @BindView(R.id.tv_statis_time)
    TextView tv_statis_time;
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    /**
     * Credentials come from shared preferences, default to empty strings, and are sent with every
     * statistics request.
     */
    private SharedPreferences prefs;
    private String username;
    private String password;
    @Override
    public void initData() {
        prefs=BaseApplication.getSharedPrefs();
        username=prefs.getString("username","");
        password=prefs.getString("password","");
        // A missing "type" extra falls back to 1, the order-count form.
        orderType=getIntent().getIntExtra("type",1);
        staDataList = new ArrayList<>();
        if(getIntent() !=null)
        {
            startTime=getIntent().getStringExtra("order_start_time");
            stopTime=getIntent().getStringExtra("order_stop_time");
            shopInfo=getIntent().getStringExtra("shop_info");
            shopName = getIntent().getStringExtra("shop_name");
            shopId = getIntent().getStringExtra("shop_id");
            // The first page is requested here; because loadMode starts at MODE_REFRESH, the
            // success handler clears staDataList before adding the rows.
            loadData("1");
        }
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_corder_sta_result);
        ButterKnife.bind(this);
        // Types 1 and 3 get the order-statistics title and every other type gets the
        // financial-statistics title; the same split also decides the request URL, the header
        // labels and the row layout.
        if(orderType==1||orderType==3)
        {
            toolbar.setTitleText("订单统计");
        }else
        {
            toolbar.setTitleText("财务统计");
        }

        toolbar.setMenuText("");
        toolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onMenuClick() {

            }

            @Override
            public void onBackClick() {
                finish();
            }
        });
        // BOTH enables pull-down for refresh and pull-up for load more; the proxy flags choose
        // which end each label set applies to, with (false, true) for the bottom and (true, false)
        // for the top.
        xlv_statistics_result.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.BOTH);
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

    @Override
    public void onClick(View view) {
    }
    /**
     * Picks the endpoint by orderType: types other than 1 and 3 use the financial endpoint, type 1
     * uses the order endpoint, and type 3 uses the order endpoint with shopId added. Every call
     * uses mark 1, the only mark requestSuccess handles, and passes the page as a string.
     */
    private void loadData(String page){
        if(orderType!=1&&orderType!=3) {
            HashMap<String, String> map = OrderCountRequest.cordercountRequest(username,
                    password, HttpUrl.c_financial_sta, startTime, stopTime, page);
            OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.c_financial_sta, callBack, 1, this);
        }else
        {
            if(orderType==1) {
                HashMap<String, String> map = OrderCountRequest.cordercountRequest(username,
                        password, HttpUrl.c_order_sta, startTime, stopTime, page);
                OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.c_order_sta, callBack, 1, this);
            }else
            {
                HashMap<String, String> map = OrderCountRequest.cordercountRequest(username,
                        password, HttpUrl.c_order_sta, startTime, stopTime,shopId, page);
                OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.c_order_sta, callBack, 1, this);
            }
        }

    }
    /**
     * Touches staDataList and several bound views, so initView must have bound the views before
     * any response arrives.
     */
    private BaseCallBack callBack = new BaseCallBack() {
        Gson gson = new Gson();
        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            if (mark == 1) {
                // Only a refresh replaces the list; a load-more response is appended to it.
                if(loadMode==MODE_REFRESH)
                {
                    staDataList.clear();
                }
                TakeOutOrderStatisticsDetailResponse response = gson.fromJson(jsonObj.toString(), TakeOutOrderStatisticsDetailResponse.class);
                staDetailData = response.data;
                // The page advances only when rows came back. For example, page 1 returning 20
                // rows sets pageIndex to 2, so the next pull-up asks for page 2. An empty page
                // leaves pageIndex unchanged, so pulling up again requests the same page.
                if (staDetailData.rows.size() > 0) {
                    pageIndex++;
                }
                staDataList.addAll(staDetailData.rows);
                // 给适配器绑定数据
                if(staDataList.size()>0)
                {
                    // ll_tip is the empty-state view and is shown only when the whole list is
                    // empty, not when just this page is empty.
                    ll_tip.setVisibility(View.GONE);
                }else
                {
                    ll_tip.setVisibility(View.VISIBLE);
                }
                // The adapter is built once, on the first response, and later responses only
                // notify it. Because getView reads the staDataList field, the list must be changed
                // in place with clear and addAll and never reassigned.
                if (adapter == null) {
                    adapter = new MyAdapter(staDataList);
                    xlv_statistics_result.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
                if(orderType==1||orderType==3)
                {
                    tv_success_total.setText("累计成功订单：" + staDetailData.success_total);
                    tv_fail_total.setText("累计失败订单：" + staDetailData.fail_total);
                    tv_success.setText("成功订单");
                    tv_fail.setText("失败订单");
                }else
                {
                    // The income form hides the second total and shows total_fee in its place; the
                    // last column header then labels the per-row detail links.
                    tv_fail_total.setVisibility(View.GONE);
                    tv_success_total.setText("累计收入：" + staDetailData.total_fee);
                    tv_success.setText("应得收入（元）");
                    tv_fail.setText("操作");
                }
            }
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // Non-success responses are passed with their raw JSON to
            // ActivityUtils.processingAccountFreeze.
            ActivityUtils.processingAccountFreeze(COrderStaResultActivity.this,jsonObj);
        }

        @Override
        public void requestPassWordError(int mark) {
            // A password error sends the user to LoginActivity; this activity is not finished.
            startActivity(new Intent(COrderStaResultActivity.this, LoginActivity.class));
        }

        @Override
        public void requstJsonError(Object obj, int mark, Exception e) {

        }

        @Override
        public void onRequestComplete() {
            // Refresh and load-more both stop the list's spinner. The null check covers the view
            // field being null, as it is after unbind.
            switch (loadMode) {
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
    };
    private DateFormat dateFormat;
    private String startTime;
    private String stopTime;
    private String statisFilter;
    private String payFilter;
    private String shopInfo;
    private String shopName;
    // 加载模式
    private static final int MODE_LOAD_FIRST = 1;
    private static final int MODE_REFRESH = 2;
    private static final int MODE_LOAD_MORE = 3;
    private Boolean hasMore = true;
    /**
     * The field is static, so its value is shared by every instance of this activity and is not
     * reset when a new instance starts.
     */
    private static int loadMode = MODE_REFRESH;
    private int orderType = 1;
    private String shopId;

    // 刷新
    public void onRefresh() {
        // Resets to page 1. The list is cleared only when the response succeeds, so a failed
        // refresh keeps the old rows.
        loadMode = MODE_REFRESH;
        pageIndex=1;
        loadData("1");
    }

    // 加载更多
    public void onLoadMore() {
        // Requests pageIndex, which already points one past the last page that returned rows.
        loadMode = MODE_LOAD_MORE;
        loadData(pageIndex+"");
    }
    private int pageIndex = 1;
    @BindView(R.id.tv_success_total)
    TextView tv_success_total;
    @BindView(R.id.tv_fail_total)
    TextView tv_fail_total;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_success)
    TextView tv_success;
    @BindView(R.id.tv_fail)
    TextView tv_fail;
    @BindView(R.id.xlv_statistics_result)
    PullToRefreshListView xlv_statistics_result;
    @BindView(R.id.ll_tip)
    LinearLayout ll_tip;

    // 统计明细
    private TakeOutOrderStatisticsDetailResponse.TakeOutOrderStaDetailData staDetailData;
    private List<TakeOutOrderStatisticsDetailResponse.SingleStaData> staDataList;
    private MyAdapter adapter;

    /**
     * Renders staDataList rows, with a holder cached in the tag of each recycled row view.
     */
    public class MyAdapter extends MyBaseAdapter {
        public MyAdapter(Collection<?> mList) {
            super(mList);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            MyHolder holder;
            // Only new row views are inflated and looked up; recycled views reuse the holder
            // stored in their tag.
            if (convertView == null) {
                holder = new MyHolder();
                convertView = View.inflate(COrderStaResultActivity.this, R.layout.item_statistics_result, null);
                holder.dateView = (TextView) convertView.findViewById(R.id.tv_result_date);
                holder.successNumView = (TextView) convertView.findViewById(R.id.tv_success_num);
                holder.failNumView = (TextView) convertView.findViewById(R.id.tv_fail_num);
                convertView.setTag(holder);

            } else {
                holder = (MyHolder) convertView.getTag();
            }
            // 给条目绑定数据
            holder.dateView.setText(staDataList.get(position).day);
            // In the income form the middle column shows shop_pre_income and the last becomes a
            // green "详情" link. The listener is set again on every bind, so a recycled row opens
            // the day for its current position.
            if(orderType!=1&&orderType!=3) {
                holder.successNumView.setText(staDataList.get(position).shop_pre_income);
                holder.failNumView.setText("详情");
                holder.failNumView.setTextColor(0xFF4BC94B);
                holder.failNumView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Only the row's day is passed on to CFinancialStaActivity.
                        Intent intent = new Intent(COrderStaResultActivity.this, CFinancialStaActivity.class);
                        intent.putExtra("day",staDataList.get(position).day);
                        startActivity(intent);
                    }
                });
            }else
            {
                // The order form shows each day's success and fail counts in the two columns.
                holder.successNumView.setText(staDataList.get(position).success_num);
                holder.failNumView.setText(staDataList.get(position).fail_num);
            }
            return convertView;
        }
    }

    public class MyHolder {
        TextView dateView;
        TextView successNumView;
        TextView failNumView;
    }
}
