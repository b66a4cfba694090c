/*
 * Shows one kind of group-buy statistic, chosen by the type extra, as a header of totals above a
 * pull-to-refresh list. initData reads the stored credentials and the intent extras: type, date
 * range and an optional shop id. initView uses these to label the header, build the adapter and
 * fire the first load. loadStatData picks the endpoint from statType and sends the request with
 * requestMark. The shared callback parses the reply into statList, rewrites the header with the
 * real totals and refreshes the adapter; pulling down repeats the same load and replaces the list
 * contents.
 */
package com.velnora.lewaimai.shop.function.groupbuy;

import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.groupbuy.GetGroupBuyStaResponse;
import com.velnora.lewaimai.shop.bean.groupbuy.GroupBuySta;
import com.velnora.lewaimai.shop.bean.groupbuy.NormalDateRequest;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

public class GroupStaResultActivity extends BaseActivity {


    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.tv_start)
    TextView tv_start;
    @BindView(R.id.tv_end)
    TextView tv_end;

    private GroupStaAdapter adapter;

    @BindView(R.id.ll_sta)
    LinearLayout ll_sta;

    @BindView(R.id.tv_suc)
    TextView tv_suc;
    @BindView(R.id.tv_fail)
    TextView tv_fail;

    @BindView(R.id.ll_1)
    LinearLayout ll_1;

    @BindView(R.id.ll_2)
    LinearLayout ll_2;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.tv_3)
    TextView tv_3;

    @BindView(R.id.ll_3)
    LinearLayout ll_3;

    @BindView(R.id.myxlistview)
    PullToRefreshListView myxlistview;

    @BindView(R.id.empty)
    View empty;


    /**
     * 1表示 团购订单，2 已核销订单，3营业额，4商品销量，5财务
     */
    private int statType = 1;
    /**
     * The date range is sent with every request and shown in tv_start and tv_end; initData
     * replaces both with the startTime and endTime extras.
     */
    private String startTime = "";
    private String endTime = "";

    /**
     * Optional; when it is empty the request leaves it out, and the adapter receives it unchanged.
     */
    private String shopId;


    private SharedPreferences prefs;
    private String username;
    private String password;
    /**
     * Tag passed with the request and checked in requestSuccess, so replies carrying any other
     * mark are ignored.
     */
    private static final int requestMark = 2;

    /**
     * Backing list shared with the adapter. It is cleared and refilled in place on each reply and
     * never reassigned, so the adapter always sees the same instance.
     */
    private ArrayList<GroupBuySta> statList = new ArrayList<>();


    @Override
    public void initView() {

        setContentView(R.layout.activity_group_sta_result);
        ButterKnife.bind(this);

        // Sets a placeholder header before data arrives. It depends on statType already being set
        // by initData; otherwise the default 1 applies. ll_1, ll_2 and ll_3 are alternative column
        // headers: type 3 shows ll_3, type 4 shows ll_1 and hides the totals row, and types 1, 2
        // and 5 show ll_2 with three labels. Any other type leaves the layout as inflated.
        switch (statType) {
            case 1: {
                toolbar.setTitleText("订单统计");
                ll_2.setVisibility(View.VISIBLE);
                tv_1.setText("日期");
                tv_2.setText("成功订单");
                tv_3.setText("营业额（元）");
                ll_1.setVisibility(View.GONE);
                ll_3.setVisibility(View.GONE);
                ll_sta.setVisibility(View.VISIBLE);
                tv_suc.setText("累计成功订单：0");
                tv_fail.setText("累计收入：0");
                break;
            }
            case 2: {
                toolbar.setTitleText("已核销订单统计");
                ll_2.setVisibility(View.VISIBLE);
                tv_1.setText("日期");
                tv_2.setText("订单数量");
                tv_3.setText("营业额（元）");
                ll_1.setVisibility(View.GONE);
                ll_3.setVisibility(View.GONE);
                ll_sta.setVisibility(View.VISIBLE);
                tv_suc.setText("累计订单：0");
                tv_fail.setText("累计营业额：0元");
                break;
            }
            case 3: {
                toolbar.setTitleText("营业额统计");
                ll_1.setVisibility(View.GONE);
                ll_2.setVisibility(View.GONE);
                ll_3.setVisibility(View.VISIBLE);
                ll_sta.setVisibility(View.VISIBLE);
                tv_suc.setText("累计收入：0元");
                tv_fail.setVisibility(View.GONE);
                break;
            }
            case 4: {
                toolbar.setTitleText("商品销量统计");
                ll_1.setVisibility(View.VISIBLE);
                ll_2.setVisibility(View.GONE);
                ll_3.setVisibility(View.GONE);
                ll_sta.setVisibility(View.GONE);

                break;
            }
            case 5: {
                toolbar.setTitleText("财务统计");
                ll_2.setVisibility(View.VISIBLE);
                tv_1.setText("日期");
                tv_2.setText("应得收入（元）");
                tv_3.setText("操作");
                ll_1.setVisibility(View.GONE);
                ll_3.setVisibility(View.GONE);
                ll_sta.setVisibility(View.VISIBLE);
                tv_suc.setText("累计收入：0元");
                tv_fail.setVisibility(View.GONE);
                break;
            }
            default: {
                break;
            }
        }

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

        tv_start.setText(startTime);
        tv_end.setText(endTime);


        // The message lives inside the empty view, which is attached to the list only after the
        // first reply arrives.
        TextView emptyText = empty.findViewById(R.id.tv_empty_info);
        emptyText.setText("暂无统计数据！");

        // The adapter also receives statType and shopId. statList is passed by reference, so later
        // changes appear once notifyDataSetChanged is called.
        adapter = new GroupStaAdapter(statList, this, statType,shopId);
        myxlistview.setAdapter(adapter);

        // Replaces the list selector with the translucence colour resource, which rows then use
        // for their pressed state.
        Drawable drawable = getResources().getDrawable(R.color.translucence);
        myxlistview.getRefreshableView().setSelector(drawable);
        // Only the pull-down gesture is enabled, and it reloads through onRefresh.
        myxlistview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        //设置拉动时的文字显示
        myxlistview.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
        myxlistview.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        myxlistview.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");
        myxlistview.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
        myxlistview.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
        myxlistview.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");
        myxlistview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                onRefresh();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            }
        });


        // Initial load; the header shows zero totals until the reply returns.
        onRefresh();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * 加载统计相关的
     */
    private void loadStatData() {
        // Maps statType to its endpoint; for example, 3 selects group_money_sta. An unknown type
        // leaves url empty, so no request is sent and the header and list keep their placeholders.
        String url = "";
        switch (statType) {
            case 1: {
                url = HttpUrl.group_order_sta;
                break;
            }
            case 2: {
                url = HttpUrl.group_hexiao_order_sta;
                break;
            }
            case 3: {
                url = HttpUrl.group_money_sta;
                break;
            }
            case 4: {
                url = HttpUrl.group_goods_sta;
                break;
            }
            case 5: {
                url = HttpUrl.group_fin_sta;
                break;
            }
            default: {
                break;
            }
        }

        if (!TextUtils.isEmpty(url)) {
            HashMap<String, String> params;
            // shop_id is added only when present, through the second NormalDateRequest overload;
            // the credentials come from shared preferences via initData.
            if (TextUtils.isEmpty(shopId)){
                params = NormalDateRequest.NormalDateRequest(username, password, url, startTime, endTime);
            }else {
                params= NormalDateRequest.NormalDateRequest(username, password, url, startTime, endTime, shopId);
            }
            // The result arrives in callback tagged with requestMark, and the callback's
            // onRequestComplete ends the refresh spinner.
            OkhttpUtils.getInstance().excuteOnUiThread(10,
                    params, url, callback, requestMark, this);
        }
    }


    /**
     * 刷新
     */
    private void onRefresh() {
        // Serves both the first load from initView and every pull-down refresh.
        loadStatData();
    }


    /**
     * 根据当前选择的数据类型来处理布局等
     */
    private void updateStatView(GetGroupBuyStaResponse res) {
        // Makes the same layout choices as initView, but the totals now come from the response,
        // and type 1's middle label reads 订单数量. For example, type 3 with total_fee 120.5 gives
        // 累计收入：120.5元. Types 1 and 2 read different count fields, total_success_num and
        // total_order_num. Type 4 sets no totals because its totals row is hidden.
        switch (statType) {
            case 1: {
                toolbar.setTitleText("订单统计");
                ll_2.setVisibility(View.VISIBLE);
                tv_1.setText("日期");
                tv_2.setText("订单数量");
                tv_3.setText("营业额（元）");
                ll_1.setVisibility(View.GONE);
                ll_3.setVisibility(View.GONE);
                ll_sta.setVisibility(View.VISIBLE);
                tv_suc.setText("累计订单：" + res.data.total_success_num);
                tv_fail.setText("累计营业额：" + res.data.total_total_fee + "元");
                break;
            }
            case 2: {
                toolbar.setTitleText("已核销订单统计");
                ll_2.setVisibility(View.VISIBLE);
                tv_1.setText("日期");
                tv_2.setText("订单数量");
                tv_3.setText("营业额（元）");
                ll_1.setVisibility(View.GONE);
                ll_3.setVisibility(View.GONE);
                ll_sta.setVisibility(View.VISIBLE);
                tv_suc.setText("累计订单：" + res.data.total_order_num);
                tv_fail.setText("累计营业额：" + res.data.total_total_fee + "元");
                break;
            }
            case 3: {
                toolbar.setTitleText("营业额统计");
                ll_1.setVisibility(View.GONE);
                ll_2.setVisibility(View.GONE);
                ll_3.setVisibility(View.VISIBLE);
                ll_sta.setVisibility(View.VISIBLE);
                tv_suc.setText("累计收入：" + res.data.total_fee + "元");
                tv_fail.setVisibility(View.GONE);
                break;
            }
            case 4: {
                toolbar.setTitleText("商品销量统计");
                ll_1.setVisibility(View.VISIBLE);
                ll_2.setVisibility(View.GONE);
                ll_3.setVisibility(View.GONE);
                ll_sta.setVisibility(View.GONE);
                break;
            }
            case 5: {
                toolbar.setTitleText("财务统计");
                ll_2.setVisibility(View.VISIBLE);
                tv_1.setText("日期");
                tv_2.setText("应得收入（元）");
                tv_3.setText("操作");
                ll_1.setVisibility(View.GONE);
                ll_3.setVisibility(View.GONE);
                ll_sta.setVisibility(View.VISIBLE);
                tv_suc.setText("累计收入：" + res.data.shop_pre_income + "元");
                tv_fail.setVisibility(View.GONE);
                break;
            }
            default: {
                break;
            }
        }
    }


    private BaseCallBack callback = new BaseCallBack() {
        @Override
        public void onRequestError(Call call, int mark, Exception e) {


        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            Gson gson = new Gson();
            if (mark == requestMark) {
                // The list is cleared before parsing, so a reply without datas leaves it empty
                // instead of still showing the previous load.
                statList.clear();
                // Gson maps the reply onto GetGroupBuyStaResponse; datas becomes the list rows,
                // and the other data fields feed the header totals.
                GetGroupBuyStaResponse res = gson.fromJson(jsonObj.toString(), GetGroupBuyStaResponse.class);

                if (res.data.datas != null) {
                    statList.addAll(res.data.datas);
                }

                updateStatView(res);
                adapter.notifyDataSetChanged();
                // Attaching the empty view only at this point keeps the no-data message hidden
                // while the first request is pending.
                myxlistview.setEmptyView(empty);

            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {

        }

        @Override
        public void requstJsonError(Object json, int mark, Exception e) {

        }

        @Override
        public void requestPassWordError(int mark) {


        }

        @Override
        public void onRequestComplete() {
            super.onRequestComplete();
            // The null check covers a reply that arrives after unbind has cleared the view fields.
            if (myxlistview != null) {
                myxlistview.onRefreshComplete();
            }
        }
    };

    @Override
    public void initData() {
        // initView and loadStatData depend on these fields. A missing type extra falls back to 1,
        // and missing string extras come back as null.
        prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        statType = getIntent().getIntExtra("type", 1);
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
        shopId = getIntent().getStringExtra("shop_id");

    }
}
