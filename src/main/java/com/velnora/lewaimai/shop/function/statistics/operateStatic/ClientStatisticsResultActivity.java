/*
 * Shows a paged list of new-customer counts per day for the time range passed in the launching
 * Intent, with a running total below it. initData reads stored credentials, the range and a
 * permission flag, then requests page 1. A pull-down calls onRefresh, which resets paging and the
 * total, and a pull-up calls onLoadMore, which requests the current pageIndex. Both set loadMode
 * before calling loadData, and the callback reads it to decide whether to clear orderList before
 * appending the new rows. loadData and the callback use views bound in initView, so initView must
 * have run before initData.
 */
package com.velnora.lewaimai.shop.function.statistics.operateStatic;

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
import com.velnora.lewaimai.shop.bean.statistics.ChartCustomerCountRequest;
import com.velnora.lewaimai.shop.bean.statistics.OrderCountResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class ClientStatisticsResultActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    /**
     * Read from shared preferences in initData and sent with every request; an empty string is
     * used when the key is missing.
     */
    private String username;
    private String password;
    private SharedPreferences prefs;

    /**
     * Range bounds taken from the Intent extras "order_start_time" and "order_stop_time"; null if
     * the extras are absent.
     */
    private String startTime;
    private String stopTime;
    /**
     * Tag passed with the request and checked in requestSuccess, so only responses to this request
     * are parsed.
     */
    private static final int MARK_CUSTOMER_COUNT = 1;
    private OrderCountResponse.getordercountData orderCountData;
    private List<OrderCountResponse.OrderCount> orderList;
    private MyAdapter adapter;
    @BindView(R.id.tv_titel1)
    TextView tv_titel1;
    @BindView(R.id.tv_titel2)
    TextView tv_titel2;
    @BindView(R.id.ll_tip)
    LinearLayout ll_tip;
    @BindView(R.id.xlv_statistics_result)
    PullToRefreshListView xlv_statistics_result;
    @BindView(R.id.tv_titel3)
    TextView tv_titel3;
    @BindView(R.id.tv_total)
    TextView tv_total;

    /**
     * Sum of the total field of every page received since the last refresh; onRefresh resets it to
     * 0.
     */
    private int totalNum;
    /**
     * Only the exact string "false" blocks requests; an empty or missing value lets them through.
     */
    private String statisticsPermission;

    private static final int MODE_REFRESH = 2;
    private static final int MODE_LOAD_MORE = 3;
    /**
     * Static, so it is shared by every instance of this activity; onRefresh and onLoadMore set it
     * before each request, and the callback reads it when the response arrives.
     */
    private static int loadMode = MODE_REFRESH; // 加载模式默认为刷新

    /**
     * Next page to request; starts at 1 and advances only when a response holds at least one row.
     */
    private int pageIndex = 1;
    private Date date;

    @Override
    public void initView() {
        setContentView(R.layout.activity_statistics_result);
        // Binding must follow setContentView so that the ids can be found in the inflated layout.
        ButterKnife.bind(this);
        mToolbar.setTitleText("顾客统计");
        mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                ClientStatisticsResultActivity.this.finish();
            }

            @Override
            public void onMenuClick() {

            }
        });
        tv_titel2.setText("新增顾客数");
        tv_titel3.setText("新增顾客总数");



// 设置上拉刷新和下拉加载模式
        xlv_statistics_result.setMode(PullToRefreshBase.Mode.BOTH);
        // The (false, true) proxy sets the footer labels shown on pull-up, and the (true, false)
        // proxy sets the header labels shown on pull-down.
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
     * pageIndex was already advanced after the last non-empty page, so this asks for the following
     * page. Example: page 1 returns rows, pageIndex becomes 2, and a pull-up requests "2".
     */
    public void onLoadMore() {
        loadMode = MODE_LOAD_MORE;
        loadData("" + pageIndex);
    }

    /**
     * Resets paging and the running total so that the callback, seeing MODE_REFRESH, clears
     * orderList and the sum restarts from page 1.
     */
    public void onRefresh() {
        loadMode = MODE_REFRESH;
        pageIndex = 1;
        totalNum = 0;
        loadData("1");
    }
    @Override
    public void onClick(View v) {

    }

    @Override
    public void initData() {
        prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");

        orderList = new ArrayList<>();
        if (getIntent() != null) {
            startTime = getIntent().getStringExtra("order_start_time");
            stopTime = getIntent().getStringExtra("order_stop_time");
            // Read before the first loadData call because loadData dereferences it.
            statisticsPermission = prefs.getString("is_statistics_chartcustomercount", "");
            loadData("1");

        }
    }

    /**
     *  加载数据
     * @param page 页码
     */
    private void loadData(String page) {
        // The comparison is case-sensitive; any value other than "false" sends the request.
        if (!statisticsPermission.equals("false")) {
            HashMap<String, String> map = ChartCustomerCountRequest.chartcustomercountRequest(username, password, HttpUrl.chartcustomercountUrl, startTime, stopTime, page);
            // The response reaches callback tagged with MARK_CUSTOMER_COUNT.
            OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.chartcustomercountUrl, callback, MARK_CUSTOMER_COUNT, this);
        } else {
            UIUtils.showToastSafe("没有查看顾客统计的权限");
            // Without a request there is no callback, so the pull indicator has to be stopped
            // here.
            xlv_statistics_result.onRefreshComplete();
        }
    }
    private BaseCallBack callback = new BaseCallBack() {
        Gson gson = new Gson();

        @Override
        public void onRequestComplete() {
            // Both modes end the pull indicator the same way; the null check covers views already
            // cleared by unbind.
            switch (loadMode) {
                case MODE_REFRESH:
                    //当pullToRefreshView不为空时才调用
                    if (xlv_statistics_result != null) {
                        xlv_statistics_result.onRefreshComplete();
                    }
                    break;
                case MODE_LOAD_MORE:
                    if (xlv_statistics_result != null) {
                        xlv_statistics_result.onRefreshComplete();
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void requestFailed(JSONObject response, int mark) {
            ActivityUtils.processingAccountFreeze(ClientStatisticsResultActivity.this, response);
        }

        @Override
        public void requestSuccess(JSONObject response, int mark) {
            if (mark == MARK_CUSTOMER_COUNT){
                // A refresh replaces the list, and a load-more appends to it.
                if (loadMode == MODE_REFRESH) {
                    orderList.clear();
                }
                OrderCountResponse orderCountResponse = gson.fromJson(response.toString(), OrderCountResponse.class);
                orderCountData = orderCountResponse.data;

                // An empty page leaves pageIndex unchanged, so the next pull-up asks for the same
                // page again.
                if (orderCountData.rows.size() > 0) {
                    pageIndex++;
                }

                // A page of 20 or more rows is treated as possibly followed by another, so pull-up
                // stays on; fewer rows disables it. Example: 20 rows keeps BOTH, and 7 rows
                // switches to refresh only.
                if (orderCountData.rows.size() >= 20) {
                    // 设置上拉刷新和下拉加载模式
                    xlv_statistics_result.setMode(PullToRefreshBase.Mode.BOTH);
                } else {
                    // 设置只能刷新
                    xlv_statistics_result.setMode(PullToRefreshBase.Mode.MANUAL_REFRESH_ONLY);
                }

                orderList.addAll(orderCountData.rows);

                // The empty-state tip is shown only when the accumulated list, not just this page,
                // is empty.
                if (orderList.size() > 0) {
                    ll_tip.setVisibility(View.GONE);
                } else {
                    ll_tip.setVisibility(View.VISIBLE);
                }
                // The adapter is created once around orderList; later pages change the same list
                // and only notify.
                if (adapter == null) {
                    adapter = new MyAdapter(orderList);
                    xlv_statistics_result.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }

                // total arrives as a string and is parsed per page, so a non-numeric value throws
                // NumberFormatException. Example: pages with totals "5" and "3" display 8.
                totalNum = totalNum + Integer.parseInt(orderCountData.total);
                tv_total.setText(totalNum + "");
            }
        }

        @Override
        public void requestPassWordError(int mark) {
            startActivity(new Intent(ClientStatisticsResultActivity.this, LoginActivity.class));
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }

        @Override
        public void requstJsonError(Object response, int mark, Exception e) {

        }
    };

    /**
     * Receives orderList, and getView also reads the outer orderList, which is the same instance,
     * so both see every added row.
     */
    public class MyAdapter extends MyBaseAdapter {


        public MyAdapter(Collection<?> mList) {
            super(mList);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MyHolder holder = null;
            View view = null;
            // A new row layout and holder are built only when no recycled view is offered;
            // otherwise the holder stored in the view's tag is reused.
            if (convertView == null) {
                holder = new MyHolder();
                view = View.inflate(ClientStatisticsResultActivity.this, R.layout.item_client_sta_result, null);
                holder.dateText = (TextView) view.findViewById(R.id.tv_result_date);
                holder.numText = (TextView) view.findViewById(R.id.tv_total_num);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (MyHolder) view.getTag();
            }


            holder.dateText.setText(orderList.get(position).day);
            holder.numText.setText(orderList.get(position).num);

            return view;
        }
    }

    /**
     * Caches a row's two TextViews so they are not looked up again on each getView.
     */
    public class MyHolder {
        TextView dateText;
        TextView numText;
    }

}
