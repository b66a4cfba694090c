/*
 * Shows a pull-to-refresh list of community-buy orders, loaded page by page from
 * HttpUrl.c_order_list, and opens COrderDetailActivity for a tapped row. createFragmentView binds
 * the views and wires the adapter and pull handlers, then sets viewCreated so that refreshData can
 * run. refreshData restarts at page 1 and loadMore asks for the current pageIndex; both set
 * refreshMode before the one shared requestCallback handles the reply. On success the callback
 * replaces or appends orders according to refreshMode, moves pageIndex forward when the page had
 * rows, and pushes the wait, delivery and refund counts to the parent COrderFragment tabs.
 * Refreshes start on resume, when the fragment becomes visible, and on pull-down.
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

/**
 * 订单管理
 */

public class CWaitFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    private Unbinder unbinder;
    private SharedPreferences preferences;
    private String username;
    private String password;
    @BindView(R.id.myxlistview)
    PullToRefreshListView myxlistview;
    @BindView(R.id.empty)
    View empty;

    private static final int MODE_REFRESH = 0;
    private static final int MODE_LOAD_MORE = 1;
    /**
     * Static, so every instance of this fragment shares it; the callback reads it to decide
     * whether a response replaces the list or is appended to it.
     */
    private static int refreshMode;

    private static final int REQUEST_ORDER_LIST = 3;

    private View rootView;
    private COrderAdapter adapter;
    private ArrayList<COrderData> orderList = new ArrayList<>();
    /**
     * Guards refreshData, because onResume or setUserVisibleHint can fire before the list view
     * exists.
     */
    private boolean viewCreated = false;
    /**
     * Page to ask for next; a refresh sets it to 1 and each non-empty response adds one, so a
     * refresh returning rows leaves it at 2 for the next pull-up.
     */
    private int pageIndex = 1;
    /**
     * Cleared by the first requestOrders call, after which refreshIfVisible no longer starts a
     * load.
     */
    private boolean firstLoad = true;

    @Override
    public void initFragmentData() {
        // The username is cached here once, while the password is read again before every request
        // in requestOrders.
        preferences = BaseApplication.getSharedPrefs();
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");
    }

    @Override
    public View createFragmentView() {
        rootView = View.inflate(hostContext, R.layout.fragment_c_wait, null);
        unbinder = ButterKnife.bind(this, rootView);
        ((TextView) empty.findViewById(R.id.tv_empty_info)).setText("暂无订单数据");
        myxlistview.setEmptyView(empty);
        empty.setVisibility(View.GONE);
        // This adapter callback receives a plain data index, so it reads orderList at that
        // position directly, unlike the list click handler below.
        adapter = new COrderAdapter(orderList, hostContext, new OnItemInfoClick() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(hostContext, COrderDetailActivity.class);
                intent.putExtra("id", orderList.get(position).id);
                startActivity(intent);
            }
        });
        myxlistview.setAdapter(adapter);
        // A translucent selector hides the press highlight on list rows.
        Drawable dividerDrawable = getResources().getDrawable(R.color.translucence);
        myxlistview.getRefreshableView().setSelector(dividerDrawable);
        // BOTH enables pull-down refresh at the top and pull-up load-more at the bottom.
        myxlistview.setMode(PullToRefreshBase.Mode.BOTH);
        myxlistview.setOnItemClickListener(this);
        // The (false, true) proxy sets labels for the bottom load-more footer; (true, false) below
        // sets labels for the top refresh header.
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
                refreshData();
            }
        });
        // Set before refreshIfVisible so that a fragment already visible at creation loads its
        // first page right away.
        viewCreated = true;
        refreshIfVisible();
        return rootView;
    }

    private void refreshIfVisible() {
        // Loads only when the user can see the fragment, the view exists and no request has been
        // made yet.
        if (getUserVisibleHint() && viewCreated && firstLoad) {
            refreshData();
        }
    }

    public void loadMore() {
        refreshMode = MODE_LOAD_MORE;
        // pageIndex already points past the last non-empty page, so the request asks for the
        // following page.
        requestOrders(pageIndex + "", HttpUrl.c_order_list);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this the bound views are null, which is why the request callback checks
        // myxlistview for null.
        unbinder.unbind();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        System.out.println("测试点击position:" + position);
        // Position 0 of the refreshable list is its header row, so it is ignored and other
        // positions are shifted down by one to index orderList.
        if (position > 0) {
            Intent intent = new Intent(hostContext, COrderDetailActivity.class);
            intent.putExtra("id", orderList.get(position - 1).id);
            startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 on every resume, on top of the refresh made when the fragment becomes
        // visible.
        refreshData();
    }

    public void refreshData() {
        try {
            // Before the view exists, nothing is requested and pageIndex and refreshMode are left
            // unchanged.
            if (viewCreated) {
                pageIndex = 1;
                refreshMode = MODE_REFRESH;
                requestOrders("1", HttpUrl.c_order_list);
            }
            System.out.println("测试222222");
        } catch (Exception e) {
            System.out.println("测试333333" + e.toString());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            refreshData();
        }
    }

    private void clearState() {
    }

    private void requestOrders(String pageIndex, String url) {
        if (firstLoad) {
            firstLoad = false;
        }
        // The request map is built by NormalPageRequest from the credentials, the URL, the page
        // and this fixed sign value.
        String sign = "3";
        password = preferences.getString("password", "");
        HashMap<String, String> hashMap = NormalPageRequest.NormalPageStatusRequest(username, password, url, pageIndex, sign);
        // REQUEST_ORDER_LIST travels as the mark, which requestSuccess checks before parsing the
        // response.
        OkhttpUtils.getInstance().excuteOnUiThread(10, hashMap, url, requestCallback, REQUEST_ORDER_LIST, hostContext);
    }

    private BaseCallBack requestCallback = new BaseCallBack() {
        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }

        @Override
        public void onRequestComplete() {
            super.onRequestComplete();
            // Both modes stop the pull animation, so the header or footer is cleared whichever one
            // started the request.
            switch (refreshMode) {
                case MODE_REFRESH:
                    if (myxlistview != null) {
                        myxlistview.onRefreshComplete();
                    }
                    break;
                case MODE_LOAD_MORE:
                    if (myxlistview != null) {
                        myxlistview.onRefreshComplete();
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            if (mark == REQUEST_ORDER_LIST) {
                // A refresh drops the old rows before the new page is added; load-more keeps them
                // and appends.
                if (refreshMode == MODE_REFRESH) {
                    orderList.clear();
                    pageIndex = 1;
                }
                Gson gson = new Gson();
                GetCOrderListResponse orderListResponse = gson.fromJson(jsonObj.toString(), GetCOrderListResponse.class);
                // An empty page leaves pageIndex alone, so after page 3 comes back empty the next
                // pull-up asks for page 3 again.
                if (orderListResponse.data.datas.size() > 0) {
                    pageIndex++;
                }
                orderList.addAll(orderListResponse.data.datas);
                adapter.notifyDataSetChanged();
                // Tab indexes 0, 1 and 2 on the parent receive the wait, delivery and refund
                // counts from the same response.
                COrderFragment parent = (COrderFragment) getParentFragment();
                if (parent != null) {
                    parent.setTabCount(0, orderListResponse.data.count_list.wait);
                    parent.setTabCount(1, orderListResponse.data.count_list.delivery);
                    parent.setTabCount(2, orderListResponse.data.count_list.refund);
                }
            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // ActivityUtils.processingAccountFreeze receives the failed response together with the
            // host context.
            ActivityUtils.processingAccountFreeze(hostContext, jsonObj);
        }

        @Override
        public void requestPassWordError(int mark) {
            try {
                // Any exception from startActivity is swallowed, for example the
                // IllegalStateException a fragment throws when it is no longer attached.
                startActivity(new Intent(hostContext, LoginActivity.class));
            }catch (Exception e){}
        }

        @Override
        public void requstJsonError(Object obj, int mark, Exception e) {

        }

    };
}
