/*
 * Shows a pull-to-refresh list of community-buy orders fetched page by page from
 * HttpUrl.c_order_list with status argument "10", and opens COrderDetailActivity when a row is
 * tapped. createFragmentView wires up the list, adapter and pull listeners, then calls loadIfReady
 * for the first load; onResume and becoming visible also reload. Every fetch goes through
 * requestOrders. The shared callback clears orderList or appends to it according to the static
 * loadMode, advances pageNumber, and pushes the tab counts to the parent COrderFragment. Because
 * loadMode is static, every instance of this class shares it.
 */
package com.velnora.lewaimai.shop.function.communitybuy;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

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
import com.velnora.lewaimai.shop.bean.NormalPageRequest;
import com.velnora.lewaimai.shop.bean.cbuy.COrderData;
import com.velnora.lewaimai.shop.bean.cbuy.GetCOrderListResponse;
import com.velnora.lewaimai.shop.function.communitybuy.adapter.COrderAdapter;
import com.velnora.lewaimai.shop.function.communitybuy.adapter.OnItemInfoClick;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

public class CRefundFragment extends BaseFragment implements
        AdapterView.OnItemClickListener {
    private View rootView;
    private static final int MODE_RELOAD = 0;
    private static final int MODE_LOAD_MORE = 1;
    /**
     * The callback reads this value when a response arrives, not when the request is sent, so it
     * reflects whichever request set it last.
     */
    private static int loadMode = 0;
    private String username;
    private String password;
    /**
     * Set true only at the end of createFragmentView. Until then reloadOrders does nothing, which
     * keeps early visibility or resume calls away from the unbound views and the null adapter.
     */
    private boolean viewReady = false;
    /**
     * Cleared by the first requestOrders call, so loadIfReady starts at most one load from view
     * creation.
     */
    private boolean firstRequest = true;
    /**
     * The next page to ask for. A reload requests page 1, and a non-empty reply sets this to 2.
     * Each non-empty load-more reply adds one: a pull-up sends "2", and a non-empty reply makes it
     * 3. An empty reply leaves it unchanged, so the next pull-up asks for the same page again.
     */
    private int pageNumber = 1;
    @BindView(R.id.myxlistview)
    PullToRefreshListView myxlistview;
    @BindView(R.id.empty)
    View empty;
    /**
     * Mark handed to OkhttpUtils and passed back to the callback, which ignores successes carrying
     * any other mark.
     */
    private static final int REQUEST_ORDERS = 3;
    private SharedPreferences preferences;
    private COrderAdapter adapter;
    private Unbinder unbinder;
    /**
     * The same list object is handed to COrderAdapter. The callback edits it and then calls
     * notifyDataSetChanged, and both click handlers index into it.
     */
    private ArrayList<COrderData> orderList = new ArrayList<>();

    /**
     * A load needs all three conditions: the fragment is visible, the view is built, and nothing
     * has been requested yet.
     */
    private void loadIfReady() {
        if (getUserVisibleHint() && viewReady && firstRequest) {
            reloadOrders();
        }
    }

    private BaseCallBack callback = new BaseCallBack() {
        @Override
        public void requstJsonError(Object json, int mark, Exception exception) {
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            if (mark == REQUEST_ORDERS) {
                // Only a reload discards the old rows; a load-more reply is appended after them.
                if (loadMode == MODE_RELOAD) {
                    orderList.clear();
                }
                GetCOrderListResponse response = new Gson().fromJson(jsonObj.toString(), GetCOrderListResponse.class);
                // The counter advances only when the page held rows, so an empty page is not
                // skipped past.
                if (response.data.datas.size() > 0) {
                    pageNumber = loadMode == MODE_RELOAD ? 2 : pageNumber + 1;
                }
                orderList.addAll(response.data.datas);
                adapter.notifyDataSetChanged();
                // The parent is null when this fragment is not nested. Tabs 0, 1 and 2 receive the
                // wait, delivery and refund counts from the same reply.
                COrderFragment parent = (COrderFragment) getParentFragment();
                if (parent != null) {
                    parent.setTabCount(0,response.data.count_list.wait);
                    parent.setTabCount(1,response.data.count_list.delivery);
                    parent.setTabCount(2,response.data.count_list.refund);
                }
            }
        }

        @Override
        public void onRequestError(Call call, int mark, Exception exception) {

        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // The failure body is passed to ActivityUtils.processingAccountFreeze, which decides
            // what to show.
            ActivityUtils.processingAccountFreeze(hostContext, jsonObj);
        }

        @Override
        public void requestPassWordError(int mark) {
            // startActivity throws when the fragment is not attached; that exception is swallowed
            // here.
            try {
                startActivity(new Intent(hostContext, LoginActivity.class));
            } catch (Exception e) {
            }
        }

        @Override
        public void onRequestComplete() {
            // Both modes just end the refresh animation. The null checks matter because unbind in
            // onDestroy clears myxlistview while a request may still be in flight.
            super.onRequestComplete();
            switch (loadMode) {
                case MODE_RELOAD:
                    if (myxlistview != null) {
                        myxlistview.onRefreshComplete();
                    }
                    break;
                case MODE_LOAD_MORE:
                    if (myxlistview != null) {
                        myxlistview.onRefreshComplete();
                    }
                    break;
            }
        }
    };

    /**
     * The password is reread on every call, while username is read only in initFragmentData.
     * initFragmentData must therefore run first, or preferences is null here.
     */
    private void requestOrders(String page, String url) {
        if (firstRequest) {
            firstRequest = false;
        }
        password = preferences.getString("password", "");
        HashMap<String, String> map = NormalPageRequest.NormalPageStatusRequest(username, password, url, page, "10");
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, callback, REQUEST_ORDERS, hostContext);
    }

    @Override
    public void initFragmentData() {
        preferences = BaseApplication.getPreferences();
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");
    }

    @Override
    public View createFragmentView() {
        rootView = View.inflate(hostContext, R.layout.fragment_c_wait, null);
        unbinder = ButterKnife.bind(this, rootView);
        TextView tv_empty_info = empty.findViewById(R.id.tv_empty_info);
        tv_empty_info.setText("暂无订单数据");
        myxlistview.setEmptyView(empty);
        empty.setVisibility(View.GONE);
        // This adapter callback uses position directly as the orderList index, unlike onItemClick
        // below.
        adapter = new COrderAdapter(orderList, hostContext, new OnItemInfoClick() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(hostContext, COrderDetailActivity.class);
                intent.putExtra("id", orderList.get(position).id);
                startActivity(intent);
            }

        });
        myxlistview.setAdapter(adapter);
        // A translucent selector replaces the default row highlight.
        Drawable drawable = getResources().getDrawable(R.color.translucence);
        myxlistview.getRefreshableView().setSelector(drawable);
        // BOTH enables pull-down (start) and pull-up (end). Proxy (false, true) labels the end
        // loader, and (true, false) labels the start loader.
        myxlistview.setMode(PullToRefreshBase.Mode.BOTH);
        myxlistview.setOnItemClickListener(this);
        myxlistview.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
        myxlistview.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        myxlistview.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");
        myxlistview.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
        myxlistview.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
        myxlistview.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");
        myxlistview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadNextPage();
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                reloadOrders();
            }
        });
        // Set before loadIfReady so that the reload it may trigger passes the viewReady check.
        viewReady = true;
        loadIfReady();
        return rootView;
    }

    /**
     * Requests the page held in pageNumber and appends the reply.
     */
    public void loadNextPage() {
        loadMode = MODE_LOAD_MORE;
        requestOrders(pageNumber + "", HttpUrl.c_order_list);
    }

    /**
     * Resets to page 1 so the callback replaces the list. Any exception from building or sending
     * the request is printed rather than thrown.
     */
    public void reloadOrders() {
        try {
            if (viewReady) {
                pageNumber = 1;
                loadMode = MODE_RELOAD;
                requestOrders(pageNumber + "", HttpUrl.c_order_list);
            }
            System.out.println("测试222222");
        } catch (Exception e) {
            System.out.println("测试333333" + e.toString());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the bound views. Later callbacks rely on the null checks in onRequestComplete.
        unbinder.unbind();
    }

    @Override
    public void onItemClick(AdapterView<?> adapter, View view, int position,
                            long id) {
        // Position 0 is skipped and later positions are shifted by one, treating row 0 as the
        // list's header. Position 1 maps to orderList.get(0).
        if (position > 0) {
            Intent intent = new Intent(hostContext, COrderDetailActivity.class);
            intent.putExtra("id", orderList.get(position - 1).id);
            startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume sends a fresh page-1 request, even after a load-more.
        reloadOrders();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Becoming visible also reloads. A visible fragment that resumes can therefore send two
        // reloads.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            reloadOrders();
        }
    }
}
