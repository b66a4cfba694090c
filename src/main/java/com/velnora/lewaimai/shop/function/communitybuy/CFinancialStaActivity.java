/*
 * Shows one day's community group-buy statistics in a pull-to-refresh list that is loaded from the
 * server page by page. initData reads the stored username and password and the "day" intent extra;
 * initView binds the views, wires the two pull gestures and fires the first refresh. onRefresh and
 * onLoadMore set the static loadMode and choose a page, and loadPage posts the request. callBack's
 * requestSuccess then either replaces or extends staList, depending on loadMode. Each row's third
 * column opens COrderDetailActivity for that row's order.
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

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

//社区团购订单统计页面
public class CFinancialStaActivity extends BaseActivity {
    private static final int MODE_REFRESH = 2;
    private static final int MODE_LOAD_MORE = 3;
    /**
     * Replaced in initData by the "day" extra, which is null if the caller sent none. The value
     * becomes the toolbar title and a request parameter.
     */
    private String day = "";
    /**
     * Static, so every instance of this activity shares it. callBack reads whichever mode was set
     * last when a response arrives.
     */
    private static int loadMode = MODE_REFRESH;
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.ll_tip)
    LinearLayout ll_tip;
    @BindView(R.id.xlv_statistics_result)
    PullToRefreshListView xlv_statistics_result;


    private String username;
    private String password;
    // 标识详情
    private final static int MARK_DETAIL = 1;
    private TakeOutOrderStatisticsDetailResponse.TakeOutOrderStaDetailData detailData;
    /**
     * The adapter is given this list, and getView also reads rows straight from staList. The list
     * is therefore cleared and appended in place, never reassigned.
     */
    private List<TakeOutOrderStatisticsDetailResponse.SingleStaData> staList = new ArrayList<TakeOutOrderStatisticsDetailResponse.SingleStaData>();
    private SharedPreferences prefs;
    private MyAdapter adapter;


    private int listOffset;
    private int listIndex;
    /**
     * Next page to request. It is reset to 1 on refresh and advanced in requestSuccess only when a
     * page brings rows. For example, if page 2 comes back empty, a further pull-up asks for page 2
     * again.
     */
    private int pageIndex = 1;

    @Override
    public void initData() {
        prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        // initView uses day for the title and the first request, so this must have run before it.
        day = getIntent().getStringExtra("day");

    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_cfinancial_sta);
        // The @BindView fields stay null until this runs, so it must follow setContentView and
        // come before any use of toolbar, ll_tip or the list.
        ButterKnife.bind(this);
        toolbar.setTitleText(day);
        toolbar.setMenuText("");
        toolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {

            }
        });
        // BOTH enables pull-down and pull-up. The proxy for (false, true) sets the footer's
        // pull-up labels, and (true, false) sets the header's pull-down labels.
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
        onRefresh();

    }


    /**
     * Does not change pageIndex itself. It asks for the page that requestSuccess last advanced to,
     * e.g. page 3 after pages 1 and 2 returned rows.
     */
    public void onLoadMore() {
        loadMode = MODE_LOAD_MORE;
        String page = pageIndex + "";
        loadPage(page);
    }

    public void onRefresh() {
        loadMode = MODE_REFRESH;
        pageIndex = 1;
        listOffset = 0;
        listIndex = 0;
        String page = 1 + "";
        loadPage(page);

    }

    private void loadPage(String page) {
        String username = this.username;
        String password = this.password;
        String url = HttpUrl.c_financial_sta_detail;

        // The parameters carry the credentials, url, day and page number. MARK_DETAIL tags the
        // call so requestSuccess can recognise its reply.
        HashMap<String, String> map = OrderCountRequest.cordercountDayRequest(username, password, url, day, page);
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, callBack, MARK_DETAIL, CFinancialStaActivity.this);
    }

    private BaseCallBack callBack = new BaseCallBack() {
        Gson gson = new Gson();

        @Override
        public void onRequestComplete() {
            // Both modes end the pull animation the same way. The null check covers a response
            // that arrives after the list view has been cleared.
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
                default:
                    break;
            }
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {

        }

        @Override
        public void requestPassWordError(int mark) {
            // Opens the login screen while leaving this activity on the back stack.
            Intent intent = new Intent(CFinancialStaActivity.this, LoginActivity.class);
            startActivity(intent);
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            if (mark == MARK_DETAIL) {
                if (loadMode == MODE_REFRESH) {
                    // Only a refresh discards the old rows; load-more appends to them.
                    staList.clear();
                }
                TakeOutOrderStatisticsDetailResponse bean = gson.fromJson(jsonObj.toString(), TakeOutOrderStatisticsDetailResponse.class);
                detailData = bean.data;
                if (detailData.rows.size() > 0) {
                    pageIndex++;
                }
                staList.addAll(detailData.rows);
                // The tip layout is shown only when no rows exist after merging, e.g. when a
                // refresh returns zero rows.
                if (staList.size() > 0) {
                    ll_tip.setVisibility(View.GONE);
                } else {
                    ll_tip.setVisibility(View.VISIBLE);
                }
                // The adapter is created and attached on the first successful reply. Later replies
                // only notify it that the list changed.
                if (adapter == null) {
                    adapter = new MyAdapter(staList);
                    xlv_statistics_result.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
            }

        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            ActivityUtils.processingAccountFreeze(CFinancialStaActivity.this, jsonObj);
        }
    };

    /**
     * Caches a row's three TextViews in the row's tag, so recycled rows skip findViewById.
     */
    public class MyHolder {
        TextView dateView;
        TextView successNumView;
        TextView failNumView;
    }

    public class MyAdapter extends MyBaseAdapter {

        public MyAdapter(Collection<?> mList) {
            super(mList);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            MyHolder holder;
            if (convertView == null) {
                holder = new MyHolder();
                convertView = View.inflate(CFinancialStaActivity.this, R.layout.item_statistics_result, null);
                holder.dateView = (TextView) convertView.findViewById(R.id.tv_result_date);
                holder.successNumView = (TextView) convertView.findViewById(R.id.tv_success_num);
                holder.failNumView = (TextView) convertView.findViewById(R.id.tv_fail_num);
                convertView.setTag(holder);
            } else {
                holder = (MyHolder) convertView.getTag();
            }
            // The first column shows the row's id and the second its shop_pre_income. The third
            // column is turned into a link-style label drawn in an opaque ARGB colour.
            holder.dateView.setText(staList.get(position).id);
            holder.successNumView.setText(staList.get(position).shop_pre_income);
            holder.failNumView.setText("订单详情");
            holder.failNumView.setTextColor(0xff4bc94b);
            // A new listener is set on every bind, so a recycled row opens the order at its
            // current position. The row's order_id is passed as the "id" extra.
            holder.failNumView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(CFinancialStaActivity.this, COrderDetailActivity.class);

                    intent.putExtra("id", staList.get(position).order_id);
                    startActivity(intent);
                }
            });
            return convertView;
        }

    }


    @Override
    public void onClick(View v) {

    }

}
