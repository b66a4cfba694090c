/*
 * Shows a paged list of per-day takeout order statistics for one shop over a start and stop time,
 * with running success and failure totals. initData reads the saved username and password, plus
 * the time range and shop info from the launching intent, then requests page 1. Pull-down calls
 * onRefresh and pull-up calls onLoadMore, and both go through loadData. Every response arrives in
 * the shared callback, which appends rows to staDataList, advances currentPage, adds the page
 * totals to successTotal and failTotal, and feeds MyAdapter. onRequestComplete ends the pull
 * indicator whichever direction started the load.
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
import com.velnora.lewaimai.shop.bean.statistics.OrderCountRequest;
import com.velnora.lewaimai.shop.bean.statistics.TakeOutOrderStatisticsDetailResponse;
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

public class TakeOutOrderStaDetailActivity extends BaseActivity {
    private static final int MARK_FIRST_PAGE = 1;
    private static final int STATE_REFRESH = 2;
    private static final int STATE_LOAD_MORE = 3;
    /**
     * Static, so its value is shared by every instance of this activity. requestSuccess clears the
     * list only while it holds STATE_REFRESH, and onRefresh and onLoadMore set it before each
     * request.
     */
    private static int refreshState = STATE_REFRESH;
    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;

    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;

    @BindView(R.id.tv_statis_time)
    TextView tv_statis_time;
    private MyAdapter adapter;
    @BindView(R.id.tv_time)
    TextView tv_time;

    @BindView(R.id.tv_success)
    TextView tv_success;

    @BindView(R.id.tv_fail)
    TextView tv_fail;
    @BindView(R.id.ll_tip)
    LinearLayout ll_tip;
    /**
     * Backing list for MyAdapter: pages are appended to it, and only a response that arrives in
     * STATE_REFRESH clears it.
     */
    private List<TakeOutOrderStatisticsDetailResponse.SingleStaData> staDataList;
    @BindView(R.id.xlv_statistics_result)
    PullToRefreshListView xlv_statistics_result;
    private String startTime;
    private String stopTime;
    private String shopInfo;
    private SharedPreferences prefs;
    private String username;
    private String password;
    private String shopName;
    private String statisticsType;

    @BindView(R.id.tv_success_total)
    TextView tv_success_total;

    @BindView(R.id.tv_fail_total)
    TextView tv_fail_total;

    private TakeOutOrderStatisticsDetailResponse.TakeOutOrderStaDetailData detailData;

    /**
     * Sums of the success_total and fail_total strings over every page loaded since the last
     * refresh.
     */
    private int successTotal;
    private int failTotal;
    /**
     * Next page to request on pull-up. It starts at 1, while initData and onRefresh request page 1
     * directly, and it grows by one per response that has rows.
     */
    private int currentPage = 1;

    @Override
    public void initData() {
        prefs = BaseApplication.getSharedPrefs();//得到保存参数的设置容器
        username = prefs.getString("username", "");    //获取用户名
        password = prefs.getString("password", ""); //获取密码
        staDataList = new ArrayList<>();
        if (getIntent() != null) {
            startTime = getIntent().getStringExtra("order_start_time");
            stopTime = getIntent().getStringExtra("order_stop_time");
            shopInfo = getIntent().getStringExtra("shop_info");
            shopName = getIntent().getStringExtra("shop_name");
            loadData("1");
        }
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_takeout_order_sta_detail);
        ButterKnife.bind(this);
        mToolbar.setTitleText("外卖订单统计");
        mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onMenuClick() {

            }

            @Override
            public void onBackClick() {
                finish();
            }
        });
        // Uses shopName, startTime and stopTime as read from the intent in initData.
        tv_shop_name.setText(shopName);
        tv_statis_time.setText(startTime + "——" + stopTime);

        // BOTH enables pull-down and pull-up; the (false, true) proxy labels the footer used by
        // pull-up and the (true, false) proxy labels the header used by pull-down.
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

    /**
     * Requests currentPage without resetting anything. After page 1 returned rows, currentPage is
     * 2, so page 2 is fetched and appended; if the last page came back empty, the counter did not
     * move and the same page is requested again.
     */
    public void onLoadMore() {
        refreshState = STATE_LOAD_MORE;
        loadData(currentPage + "");
    }

    /**
     * Resets paging and totals before fetching page 1, so the response replaces the list instead
     * of appending to it and the totals start again from zero.
     */
    public void onRefresh() {
        refreshState = STATE_REFRESH;
        currentPage = 1;
        successTotal = 0;
        failTotal = 0;
        loadData("1");
    }

    /**
     * Builds the parameters from the stored credentials, the url, the time range, the shop info
     * and the page, and sends them with mark MARK_FIRST_PAGE. That is the only mark requestSuccess
     * handles, so every page goes through the same branch.
     */
    private void loadData(String page) {
        HashMap<String, String> map = OrderCountRequest.ordercountRequest(username, password, HttpUrl.gettakeoutorderstadetail
                , startTime, stopTime, shopInfo, page);
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.gettakeoutorderstadetail, callback, MARK_FIRST_PAGE,
                this);
    }

    @Override
    public void onClick(View v) {

    }


    private BaseCallBack callback = new BaseCallBack() {
        Gson gson = new Gson();

        @Override
        public void onRequestError(final Call call, final int mark, final Exception e) {
        }

        @Override
        public void requstJsonError(final Object string, final int mark, final Exception e) {
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // Hands the failed response to ActivityUtils.processingAccountFreeze; the list and
            // totals stay as they were.
            ActivityUtils.processingAccountFreeze(TakeOutOrderStaDetailActivity.this, jsonObj);
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            if (mark == MARK_FIRST_PAGE) {
                if (refreshState == STATE_REFRESH) {
                    staDataList.clear();
                }
                TakeOutOrderStatisticsDetailResponse response = gson.fromJson(jsonObj.toString(), TakeOutOrderStatisticsDetailResponse.class);
                detailData = response.data;
                // The page counter moves only when rows came back, so an empty page leaves the
                // next pull-up on the same number.
                if (detailData.rows.size() > 0) {
                    currentPage++;
                }
                staDataList.addAll(detailData.rows);
                // The tip depends on the accumulated list, so an empty later page keeps it hidden
                // while earlier rows remain.
                if (staDataList.size() > 0) {
                    ll_tip.setVisibility(View.GONE);
                } else {
                    ll_tip.setVisibility(View.VISIBLE);
                }
                // The adapter is created once over staDataList; later pages only need
                // notifyDataSetChanged because they are added to that same list.
                if (adapter == null) {
                    adapter = new MyAdapter(staDataList);
                    xlv_statistics_result.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
                // Page totals are added, not assigned. If page 1 reports success_total "5" and
                // page 2 reports "3", 8 is shown until onRefresh zeroes the sums.
                successTotal += Integer.parseInt(detailData.success_total);
                failTotal += Integer.parseInt(detailData.fail_total);
                tv_success_total.setText(successTotal + "");
                tv_fail_total.setText(failTotal + "");
            }
        }

        @Override
        public void requestPassWordError(int mark) {
            // A password error opens LoginActivity; this activity is not finished here.
            startActivity(new Intent(TakeOutOrderStaDetailActivity.this, LoginActivity.class));
        }

        @Override
        public void onRequestComplete() {
            // Both branches call onRefreshComplete to hide whichever indicator is showing; the
            // null check skips this once the view field has been set to null.
            switch (refreshState) {
                case STATE_REFRESH:
                    //下拉刷新完成
                    if (xlv_statistics_result != null) {
                        xlv_statistics_result.onRefreshComplete();
                    }
                    break;
                case STATE_LOAD_MORE:
                    //上拉加载完成
                    if (xlv_statistics_result != null) {
                        xlv_statistics_result.onRefreshComplete();
                    }
                    break;
            }
        }
    };

    /**
     * getView reads rows from the activity's staDataList by position, which is the same list
     * passed to this constructor.
     */
    public class MyAdapter extends MyBaseAdapter {
        public MyAdapter(Collection<?> mList) {
            super(mList);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MyHolder myHolder = null;
            // Only a new row inflates the layout and caches its three text views in a MyHolder
            // tag; a recycled convertView reuses the cached holder.
            if (convertView == null) {
                myHolder = new MyHolder();
                convertView = View.inflate(TakeOutOrderStaDetailActivity.this, R.layout.item_statistics_result, null);//将布局文件转换成view对象
                myHolder.dateText = convertView.findViewById(R.id.tv_result_date);
                myHolder.successText = convertView.findViewById(R.id.tv_success_num);
                myHolder.failText = convertView.findViewById(R.id.tv_fail_num);
                convertView.setTag(myHolder);
            } else {
                myHolder = (MyHolder) convertView.getTag();
            }
            myHolder.dateText.setText(staDataList.get(position).day);
            myHolder.successText.setText(staDataList.get(position).success_num);
            myHolder.failText.setText(staDataList.get(position).fail_num);
            return convertView;
        }
    }

    public class MyHolder {
        TextView dateText;
        TextView successText;
        TextView failText;
    }
}
