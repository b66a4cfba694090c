/*
 * Shows a paged list of group-buy orders fetched with the fixed type value "2", with pull-down to
 * reload and pull-up to fetch the next page. Both gestures, and the page becoming visible to the
 * user, call requestOrderList, which sends the saved login, the page number and a mark.
 * requestCallback then checks the mark, replaces or extends orders and refreshes the adapter.
 * pageIndex and loadMode carry state between the request and its callback. Tapping an order opens
 * the detail screen with type 2 and the order id.
 */
package com.velnora.lewaimai.shop.function.groupbuy;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.base.BaseFragment;
import com.velnora.lewaimai.shop.bean.groupbuy.GetGroupBuyOrderListResponse;
import com.velnora.lewaimai.shop.bean.groupbuy.GroupBuyOrder;
import com.velnora.lewaimai.shop.bean.groupbuy.NormalDateRequest;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

public class GroupOrderHexiaoFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    @BindView(R.id.myxlistview)
    PullToRefreshListView myxlistview;
    @BindView(R.id.empty)
    View empty;
    private View rootView;
    private Unbinder unbinder;
    private GroupOrderAdapter adapter;
    private SharedPreferences prefs;
    private String username;
    private String password;
    private ArrayList<GroupBuyOrder> orders = new ArrayList<>();
    /**
     * The next page to request; reload sets it to 1, and each success that returns rows adds one.
     */
    private int pageIndex = 0;
    private static final int MODE_REFRESH = 0;
    private static final int MODE_LOAD_MORE = 1;
    /**
     * Mark sent with the request and handed back to the callback, where only responses with this
     * mark are handled.
     */
    private static final int PAGE_MARK_ORDER = 3;
    /**
     * Static, so it is shared by every instance of this fragment; it tells the callback whether to
     * replace or extend orders.
     */
    private static int loadMode;

    private boolean viewCreated = false;

    private void requestOrderList() {
        HashMap<String, String> map = NormalDateRequest.NormalTypePageRequest(username, password, HttpUrl.group_buy_order_list, "2", "" + pageIndex);
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.group_buy_order_list, requestCallback, PAGE_MARK_ORDER, this);
    }


    private BaseCallBack requestCallback = new BaseCallBack() {

        @Override
        public void onRequestComplete() {
            super.onRequestComplete();
            // Stops the list's refresh indicator; the null check covers a callback that arrives
            // after unbind has cleared the list.
            if (loadMode == MODE_REFRESH || loadMode == MODE_LOAD_MORE) {
                if (myxlistview != null) {
                    myxlistview.onRefreshComplete();
                }

            }
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {

        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            Gson gson = new Gson();
            if (mark == PAGE_MARK_ORDER) {
                // A reload empties orders first so that page 1 replaces the list, while a load
                // more appends to it.
                if (loadMode == MODE_REFRESH) {
                    orders.clear();
                }
                GetGroupBuyOrderListResponse response = gson.fromJson(jsonObj.toString(), GetGroupBuyOrderListResponse.class);
                if (response.data.rows != null) {
                    orders.addAll(response.data.rows);
                    // The page advances only when rows came back. For example, reload requests
                    // page 1, ten rows arrive, orders holds ten and pageIndex becomes 2. A pull-up
                    // then asks for page 2, and an empty reply leaves pageIndex at 2 for the next
                    // try.
                    if (response.data.rows.size() > 0) {
                        pageIndex++;
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {

        }

        @Override
        public void requestPassWordError(int mark) {
            hostContext.startActivity(new Intent(hostContext, LoginActivity.class));
        }
    };

    @Override
    public View createFragmentView() {
        return rootView;
    }

    @Override
    public void initFragmentData() {
    }

    /**
     * Reads the saved username and password again each time, so a new login is used on the next
     * reload, then starts over from page 1 in refresh mode. Any exception is only printed.
     */
    public void reload() {
        try {
            prefs = BaseApplication.getSharedPrefs();
            username = prefs.getString("username", "");
            password = prefs.getString("password", "");
            pageIndex = 1;
            loadMode = 0;
            requestOrderList();
        } catch (Exception e) {
            System.out.println("团购测试错误2：" + e.toString());
        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = View.inflate(hostContext, R.layout.fragment_group_order_info, null);
        unbinder = ButterKnife.bind(this, rootView);//初始化view
        myxlistview.setEmptyView(empty);
        // The adapter holds the same orders list object, so the callback's changes show after
        // notifyDataSetChanged.
        adapter = new GroupOrderAdapter(orders, hostContext, 2);
        myxlistview.setAdapter(adapter);
        Drawable drawable = getResources().getDrawable(R.color.translucence);//取消listivew点击背景色
        myxlistview.getRefreshableView().setSelector(drawable);
        myxlistview.setOnItemClickListener(this);
        // BOTH enables pull-down and pull-up; the proxies below set labels separately for the
        // footer (false, true) and the header (true, false).
        myxlistview.setMode(PullToRefreshBase.Mode.BOTH);
        myxlistview.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
        myxlistview.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        myxlistview.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");
        myxlistview.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
        myxlistview.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
        myxlistview.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");
        myxlistview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadMore();
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                reload();

            }
        });
        viewCreated = true;
        return rootView;
    }

    /**
     * 页面加载更多。
     */
    private void loadMore() {
        loadMode = MODE_LOAD_MORE;
        requestOrderList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();//解绑
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(hostContext, GroupOrderDetailActivity.class);
        intent.putExtra("type", 2);
        // The clicked position is one more than the matching index in orders, so one is subtracted
        // to find the order.
        intent.putExtra("id", orders.get(position - 1).id);
        hostContext.startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time this page becomes visible in the pager, it reloads from page 1.
        if (isVisibleToUser) {
            reload();
        }
    }
}
