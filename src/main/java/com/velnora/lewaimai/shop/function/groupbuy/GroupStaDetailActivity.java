/*
 * Shows the details of one group-buy order, chosen by the intent's order id, in a pull-to-refresh
 * list. initData loads the stored credentials and the order id. initView sets up the toolbar,
 * adapter and list, then makes the first request. requestDetail sends the order id with
 * REQUEST_DETAIL as its mark, and the callback puts the parsed detail into dataList, which the
 * adapter shares. Each pull-down repeats the request and replaces the detail on screen.
 */
package com.velnora.lewaimai.shop.function.groupbuy;

import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.groupbuy.GetGroupOrderDetailResponse;
import com.velnora.lewaimai.shop.bean.groupbuy.GroupOrderDetail;
import com.velnora.lewaimai.shop.bean.groupbuy.NormalDateRequest;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

public class GroupStaDetailActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.myxlistview)
    PullToRefreshListView myxlistview;
    @BindView(R.id.empty)
    View empty;

    /**
     * Mark that requestSuccess matches to parse the response as an order detail.
     */
    private static final int REQUEST_DETAIL = 1;
    private String username;
    private String password;
    private SharedPreferences sharedPreferences;
    private String orderId;
    /**
     * Holds at most one entry, because each response clears the list and then adds a single detail
     * object.
     */
    private ArrayList<GroupOrderDetail> dataList = new ArrayList<>();
    private GroupOrderDetailAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        sharedPreferences = BaseApplication.getSharedPrefs();
        username = sharedPreferences.getString("username", "");
        password = sharedPreferences.getString("password", "");
        // Read once here, and every later request reuses this id.
        orderId = getIntent().getStringExtra("order_id");

    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_group_sta_detail);
        ButterKnife.bind(this);
        toolbar.setMenuText("");
        toolbar.setTitleText("订单明细");
        toolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onMenuClick() {
            }

            @Override
            public void onBackClick() {
                finish();
            }
        });
        Drawable drawable = getResources().getDrawable(R.color.translucence);
        // The list passed here is the same one the callback fills, so notifying the adapter is
        // enough to redraw it.
        adapter = new GroupOrderDetailAdapter(dataList, this, 4);
        myxlistview.setAdapter(adapter);
        myxlistview.getRefreshableView().setSelector(drawable);
        // Only a pull from the top triggers a refresh, and that refresh re-sends the same request.
        myxlistview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        myxlistview.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
        myxlistview.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        myxlistview.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");
        myxlistview.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
        myxlistview.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
        myxlistview.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");
        myxlistview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                onRefresh();
            }
        });

        onRefresh();
    }

    private void onRefresh() {
        requestDetail();
    }

    @Override
    public void onClick(View v) {

    }

    private void requestDetail() {
        String username = this.username;
        String password = this.password;
        String uri = HttpUrl.group_fin_order_detail;
        // The parameter map carries the credentials, the URL and the order id; unlike the per-day
        // screen, it has no date range.
        HashMap<String, String> createBaseParamsMap = NormalDateRequest.NormalOrderIdRequest(username, password, uri, orderId);
        OkhttpUtils.getInstance().excuteOnUiThread(10, createBaseParamsMap,
                uri, callBack, REQUEST_DETAIL, this);
    }

    private BaseCallBack callBack = new BaseCallBack() {
        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            Gson gson = new Gson();
            switch (mark) {
                case REQUEST_DETAIL:
                    // Parsing happens before the list is cleared, so a parse that throws leaves
                    // the previous detail on screen.
                    GetGroupOrderDetailResponse detailResponse = gson.fromJson(jsonObj.toString(), GetGroupOrderDetailResponse.class);
                    dataList.clear();
                    // datas is a single object here, so it is added rather than merged; a null
                    // value leaves the list empty and shows the empty view.
                    if (detailResponse.data.datas != null) {
                        dataList.add(detailResponse.data.datas);
                    }
                    adapter.notifyDataSetChanged();
                    // The empty view is attached only after a response, so it does not flash
                    // before data arrives.
                    myxlistview.setEmptyView(empty);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {

        }

        @Override
        public void requestPassWordError(int mark) {

        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {

        }

        @Override
        public void onRequestComplete() {
            super.onRequestComplete();
            // Ends the refresh indicator once the request finishes; the null check covers a
            // cleared view field.
            if (myxlistview != null) {
                myxlistview.onRefreshComplete();
            }
        }
    };
}
