/*
 * Shows same-city delivery statistics for one shop or one area over a date range, either as order
 * counts (type 1) or as turnover (type 2). initData reads the saved login and the intent extras
 * and sends the request. The shared callback parses the reply, appends its rows to staDataList,
 * and refreshes the list adapter and the totals. initView sets titles and labels from statType, so
 * it needs the extras already read. The bound views must exist before a reply arrives, because the
 * callback writes to them. MyAdapter draws each row from staDataList using the same statType.
 */
package com.velnora.lewaimai.shop.function.tongcheng;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.velnora.lewaimai.shop.bean.tongcheng.GetTcStaResultResponse;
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

/**
 * 同城配送统计结果
 */

public class TcStaResultActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;

    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;

    @BindView(R.id.tv_statis_time)
    TextView tv_statis_time;

    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_success)
    TextView tv_success;
    @BindView(R.id.tv_fail)
    TextView tv_fail;
    @BindView(R.id.ll_tip)
    LinearLayout ll_tip;

    @BindView(R.id.xlv_statistics_result)
    PullToRefreshListView xlv_statistics_result;
    /**
     * Static and only ever set to 2 (MARK_SECOND), so onRequestComplete always takes the branch
     * that ends the list's refresh indicator.
     */
    private static int refreshMode = 2;
    private GetTcStaResultResponse.TcStaDetailData detailData;
    private MyAdapter adapter;
    private String username, password;
    private SharedPreferences preferences;
    private String startTime, endTime;//开始和结束日期
    private String shopId;//同城配送的店铺id
    private String shopName;//同城配送的店铺名字
    /**
     * Accumulates rows across replies. The adapter is built over this same list, so appending to
     * it and calling notifyDataSetChanged updates the screen.
     */
    private List<GetTcStaResultResponse.SingleStaData> staDataList;
    /**
     * Request mark sent with every request here; requestSuccess handles only replies carrying
     * MARK_DATA.
     */
    private static final int MARK_DATA = 1;
    private static final int MARK_SECOND = 2;
    private static final int MARK_THIRD = 3;
    /**
     * Starts at 1 and grows by one for each reply that returned at least one row.
     */
    private int pageIndex = 1;
    private int statsCount;
    private int listCount;
    @BindView(R.id.tv_success_total)
    TextView tv_success_total;
    @BindView(R.id.tv_fail_total)
    TextView tv_fail_total;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    /**
     * Shared by both statistic types and both query kinds; every request from requestData reports
     * back here with MARK_DATA.
     */
    private BaseCallBack callBack = new BaseCallBack() {
        Gson gson = new Gson();

        @Override
        public void onRequestComplete() {
            // Both handled modes stop the pull-to-refresh indicator. The null check covers a reply
            // that arrives after unbind has cleared the list field.
            switch (refreshMode) {
                case MARK_SECOND:
                    if (xlv_statistics_result != null) {
                        xlv_statistics_result.onRefreshComplete();
                    }
                    break;
                case MARK_THIRD:
                    if (xlv_statistics_result != null) {
                        xlv_statistics_result.onRefreshComplete();
                    }
                    break;
            }
        }

        @Override
        public void requestFailed(JSONObject object, int mark) {
            ActivityUtils.processingAccountFreeze(TcStaResultActivity.this, object);

        }

        @Override
        public void requstJsonError(Object result, int mark, Exception e) {

        }

        @Override
        public void requestPassWordError(int mark) {
            startActivity(new Intent(TcStaResultActivity.this, LoginActivity.class));
        }

        @Override
        public void requestSuccess(JSONObject object, int mark) {
            if (mark == MARK_DATA) {
                GetTcStaResultResponse statResposne = gson.fromJson(object.toString(), GetTcStaResultResponse.class);
                detailData = statResposne.data;
                // For example, a reply with 3 rows moves pageIndex from 1 to 2, while an empty
                // reply leaves it unchanged.
                if (detailData.list.size() > 0) {
                    pageIndex++;
                }
                staDataList.addAll(detailData.list);
                // The empty-state tip depends on all rows gathered so far, not only on this reply,
                // so an empty later reply keeps it hidden.
                if (staDataList.size() > 0) {
                    ll_tip.setVisibility(View.GONE);
                } else {
                    ll_tip.setVisibility(View.VISIBLE);
                }

                // The adapter is created once, on the first reply; later replies only notify it of
                // the appended rows.
                if (adapter == null) {
                    adapter = new MyAdapter(staDataList);
                    xlv_statistics_result.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
                // Order counts fill both totals. For any other type, total_fee goes into the first
                // total, and initView hides the fail total when the type is 2.
                if (statType == 1) {
                    tv_success_total.setText(detailData.success_order_num + "");
                    tv_fail_total.setText(detailData.fail_order_num + "");
                } else {
                    tv_success_total.setText(detailData.total_fee + "");
                }
            }
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }
    };

    /**
     * Picks the endpoint by statType: tongChengOrderSta for 1 and tongChengSaleSta for 2. It picks
     * the parameters by areaId: a null or empty areaId queries by shopId, otherwise by area. Any
     * other statType sends no request.
     */
    private void requestData() {
        if (statType == 1) {
            //总单数、成功单数、失败单数统计列表查询
            if (TextUtils.isEmpty(areaId)) {
                String url = HttpUrl.tongChengOrderSta;
                HashMap<String, String> map = OrderCountRequest.TcordercountRequest(username, password, url,
                        startTime, endTime, shopId);
                OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, callBack, MARK_DATA, this);
            } else {
                //按照区域查询
                String url = HttpUrl.tongChengOrderSta;
                HashMap<String, String> map = OrderCountRequest.TcordercountAreaRequest(username, password, url,
                        startTime, endTime, areaId);
                OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, callBack, MARK_DATA, this);
            }
        } else if (statType == 2) {
            //营业额统计列表查询
            if (TextUtils.isEmpty(areaId)) {
                String url = HttpUrl.tongChengSaleSta;
                HashMap<String, String> map = OrderCountRequest.TcordercountRequest(username, password, url,
                        startTime, endTime, shopId);
                OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, callBack, MARK_DATA, this);
            } else {
                //按照区域查询
                String url = HttpUrl.tongChengSaleSta;
                HashMap<String, String> map = OrderCountRequest.TcordercountAreaRequest(username, password, url,
                        startTime, endTime, areaId);
                OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, callBack, MARK_DATA, this);
            }
        }
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Defaults to order counts; initData replaces it with the "type" extra, which also falls back
     * to 1.
     */
    private int statType = 1;
    private String areaId = "";

    @Override
    public void initData() {
        preferences = BaseApplication.getSharedPrefs();
        // Saved credentials default to empty strings when absent and are sent with every request.
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");
        statType = getIntent().getIntExtra("type", 1);
        staDataList = new ArrayList<>();
        if (getIntent() != null) {
            startTime = getIntent().getStringExtra("order_start_time");
            endTime = getIntent().getStringExtra("order_end_time");
            shopId = getIntent().getStringExtra("shopId");
            shopName = getIntent().getStringExtra("shopName");
            // getStringExtra yields null when area_id is absent, and TextUtils.isEmpty in
            // requestData treats that like an empty string, so the query goes by shop.
            areaId = getIntent().getStringExtra("area_id");
            requestData();
        }
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_tc_sta_result);
        ButterKnife.bind(this);
        // Reads statType, shopName and the dates, so initData must have run first for the title,
        // labels and header to match the request.
        if (statType == 1) {
            mToolbar.setTitleText("同城配送订单统计");
            tv_desc.setText("总单数");
            tv_success.setText("成功单数");
        } else if (statType == 2) {
            mToolbar.setTitleText("同城配送营业额统计");
            tv_desc.setText("总营业额");
            tv_success.setText("营业额");
            tv_fail.setVisibility(View.GONE);
            tv_fail_total.setVisibility(View.GONE);
        }
        mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {

            }
        });
        tv_shop_name.setText(shopName);
        tv_statis_time.setText(startTime + "——" + endTime);
        // Pull gestures are turned off. The label calls below set the texts for the end loading
        // layout (false, true) and the start loading layout (true, false).
        xlv_statistics_result.setMode(PullToRefreshBase.Mode.DISABLED);
        xlv_statistics_result.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
        xlv_statistics_result.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        xlv_statistics_result.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");
        xlv_statistics_result.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
        xlv_statistics_result.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
        xlv_statistics_result.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * getView reads rows from the activity's staDataList rather than from the collection handed to
     * the base class. The two are the same list, because the adapter is only ever built from
     * staDataList.
     */
    public class MyAdapter extends MyBaseAdapter {

        public MyAdapter(Collection<?> mList) {
            super(mList);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled through a MyHolder stored as the view tag, so findViewById runs
            // only when a new row is inflated.
            MyHolder holder;
            if (convertView == null) {
                holder = new MyHolder();
                convertView = View.inflate(TcStaResultActivity.this, R.layout.item_statistics_result, null);
                holder.dateText = convertView.findViewById(R.id.tv_result_date);
                holder.successNumText = convertView.findViewById(R.id.tv_success_num);
                holder.failNumText = convertView.findViewById(R.id.tv_fail_num);
                holder.divider = convertView.findViewById(R.id.view1);
                convertView.setTag(holder);
            } else {
                holder = (MyHolder) convertView.getTag();
            }

            holder.dateText.setText(staDataList.get(position).day);
            // The divider and the fail text are hidden first and shown again only for order
            // counts, so no row keeps a visibility set during an earlier bind.
            holder.divider.setVisibility(View.GONE);
            holder.failNumText.setVisibility(View.GONE);
            if (statType == 1) {
                holder.divider.setVisibility(View.VISIBLE);
                holder.failNumText.setVisibility(View.VISIBLE);
                holder.successNumText.setText(staDataList.get(position).success_order_num);
                holder.failNumText.setText(staDataList.get(position).fail_order_num);
            } else {
                holder.successNumText.setText(staDataList.get(position).total_fee);
            }
            return convertView;
        }
    }

    /**
     * Caches one row's views so a recycled row needs no further lookups.
     */
    public class MyHolder {
        TextView dateText;
        TextView successNumText;
        TextView failNumText;
        View divider;
    }
}
