/*
 * Shows one day's group-buy statistics in a pull-to-refresh list. initData reads the stored
 * credentials and the intent's day and optional shop id, then widens the day into a whole-day time
 * range. initView builds the toolbar, list and adapter from those fields and starts the first
 * request. requestData posts the range, plus the shop id when present, with REQUEST_DAY_STA as its
 * mark. The callback replaces the shared dataList, notifies the adapter and ends the refresh
 * indicator, and each pull-down repeats the same request.
 */
package com.velnora.lewaimai.shop.function.groupbuy;

import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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

public class GroupStaByDayActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.myxlistview)
    PullToRefreshListView myxlistview;
    @BindView(R.id.empty)
    View empty;

    private GroupStaAdapter adapter;
    /**
     * Passed unchanged to GroupStaAdapter when it is built; nothing here changes it later.
     */
    private int staType = 6;
    /**
     * Mark attached to the request and matched in requestSuccess to choose how the response is
     * parsed.
     */
    private static final int REQUEST_DAY_STA = 2;
    private String beginTime = "";
    private String endTime = "";
    /**
     * Shared by reference with the adapter, so the callback edits this list in place and then
     * notifies the adapter instead of replacing the list.
     */
    private ArrayList<GroupBuySta> dataList = new ArrayList<>();
    private String day = "";
    private String username;
    private String password;
    private String shopId;
    private SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        sharedPreferences = BaseApplication.getSharedPrefs();
        username = sharedPreferences.getString("username", "");
        password = sharedPreferences.getString("password", "");
        // A missing shop id leaves this null, which requestData treats like an empty one, so the
        // request is sent without a shop parameter.
        shopId = getIntent().getStringExtra("shop_id");
        day = getIntent().getStringExtra("day");
        // Makes an inclusive range over the whole day: a day extra D becomes "D 00:00:00" to "D
        // 23:59:59".
        beginTime = day + " " + "00:00:00";
        endTime = day + " " + "23:59:59";
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_group_sta_by_day);
        ButterKnife.bind(this);
        // Reads day, which initData sets, so initData must have run before this method.
        toolbar.setTitleText(day);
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
        ((TextView)(empty.findViewById(R.id.tv_empty_info))).setText("暂无统计数据！");
        // The adapter also receives shopId and staType, so both must be set before this point.
        adapter = new GroupStaAdapter(dataList, this, staType, shopId);
        myxlistview.setAdapter(adapter);
        Drawable drawable = getResources().getDrawable(R.color.translucence);
        myxlistview.getRefreshableView().setSelector(drawable);
        // Only pull-from-top refresh is enabled, which is why onPullUpToRefresh has nothing to do.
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
        // Loads the data once when the screen is built, without waiting for a pull gesture.
        onRefresh();
    }

    private void onRefresh() {
        requestData();
    }

    @Override
    public void onClick(View v) {

    }

    private void requestData() {
        String uri = HttpUrl.group_fin_day_sta;
        // When the URL is empty, no request is sent and the list keeps its current contents.
        if (!TextUtils.isEmpty(uri)) {
            HashMap<String, String> createBaseParamsMap = null;
            // Both branches send the same request and differ only in whether shopId is added to
            // the parameters.
            if (TextUtils.isEmpty(shopId)) {
                createBaseParamsMap = NormalDateRequest.NormalDateRequest(username, password, uri, beginTime, endTime);
                OkhttpUtils.getInstance().excuteOnUiThread(10, createBaseParamsMap,
                        uri, callBack, REQUEST_DAY_STA, this);
            } else {
                createBaseParamsMap = NormalDateRequest.NormalDateRequest(username, password, uri, beginTime, endTime, shopId);
                OkhttpUtils.getInstance().excuteOnUiThread(10, createBaseParamsMap,
                        uri, callBack, REQUEST_DAY_STA, this);
            }
        }
    }

    private BaseCallBack callBack = new BaseCallBack() {
        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            Gson gson = new Gson();
            switch (mark) {
                case REQUEST_DAY_STA:
                    // Cleared first so that each response replaces the list instead of appending
                    // to earlier results.
                    dataList.clear();
                    GetGroupBuyStaResponse staReponse = gson.fromJson(jsonObj.toString(), GetGroupBuyStaResponse.class);
                    // A null datas leaves the list empty, so the empty view attached below is
                    // shown.
                    if (staReponse.data.datas != null) {
                        dataList.addAll(staReponse.data.datas);
                    }
                    adapter.notifyDataSetChanged();
                    // The empty view is attached only after a response, so the empty hint does not
                    // appear before the first load finishes.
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
            // Ends the pull-to-refresh indicator once the request is over; the null check covers
            // the view field having been cleared.
            if (myxlistview != null) {
                myxlistview.onRefreshComplete();
            }
        }
    };
}
