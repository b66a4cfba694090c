/*
 * Shows a pull-to-refresh list of community-buy orders fetched page by page from
 * HttpUrl.c_order_list with status argument "7", and opens COrderDetailActivity when a row is
 * tapped. createFragmentView wires up the list, adapter and pull listeners, then loadIfReady
 * starts the first load; onResume and becoming visible reload as well. requestOrders turns the
 * current loadMode into a request mark. The callback uses that mark to decide whether to replace
 * or append orderList and how to advance pageNumber. The callback reads loadMode itself only to
 * end the refresh animation.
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

public class CSongdaFragment extends BaseFragment implements
        AdapterView.OnItemClickListener {
    private View rootView;
    private static final int MODE_RELOAD = 0;
    private static final int MODE_LOAD_MORE = 1;
    /**
     * This is static and therefore shared across instances. It is read when a request is sent,
     * and the request mark carries the mode to the response.
     */
    private static int loadMode = 0;
    private String username;
    private String password;
    /**
     * Set true at the end of createFragmentView. Until then reloadOrders is a no-op, because the
     * list and adapter do not exist yet.
     */
    private boolean viewReady = false;
    /**
     * Cleared by the first requestOrders call, so loadIfReady fires at most once.
     */
    private boolean firstRequest = true;
    /**
     * The next page to request. A reload reply with rows sets it to 2, and each non-empty
     * load-more reply adds one. An empty reply leaves it as is, so the same page is retried.
     */
    private int pageNumber = 1;
    @BindView(R.id.myxlistview)
    PullToRefreshListView myxlistview;
    @BindView(R.id.empty)
    View empty;
    private static final int REQUEST_ORDERS = 3;
    /**
     * Separate marks let each reply carry its own mode, so a reload reply still clears the list
     * even if loadMode has changed since it was sent.
     */
    private static final int REQUEST_MORE_ORDERS = 4;
    private SharedPreferences preferences;
    private COrderAdapter adapter;
    private Unbinder unbinder;
    private ArrayList<COrderData> orderList = new ArrayList<>();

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
            // Replies with other marks are ignored.
            if (mark == REQUEST_ORDERS || mark == REQUEST_MORE_ORDERS) {
                if (mark == REQUEST_ORDERS) {
                    orderList.clear();
                }
                GetCOrderListResponse response = new Gson().fromJson(jsonObj.toString(), GetCOrderListResponse.class);
                if (response.data.datas.size() > 0) {
                    // Example: page 1 returns rows, so the counter becomes 2. A pull-up sends "2"
                    // with REQUEST_MORE_ORDERS, and rows in the reply make it 3.
                    pageNumber = mark == REQUEST_ORDERS ? 2 : pageNumber + 1;
                }
                orderList.addAll(response.data.datas);
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onRequestError(Call call, int mark, Exception exception) {

        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // The failure body is passed to ActivityUtils.processingAccountFreeze.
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
            // Uses the static loadMode rather than the mark. Both branches only stop the refresh
            // animation, and the null checks cover replies that arrive after onDestroy unbinds the
            // views.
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
     * The password is reread each call, while username comes only from initFragmentData.
     * initFragmentData must run first, or preferences is null here.
     */
    private void requestOrders(String page, String url) {
        if (firstRequest) {
            firstRequest = false;
        }
        password = preferences.getString("password", "");
        HashMap<String, String> map = NormalPageRequest.NormalPageStatusRequest(username, password, url, page, "7");
        // The mark is fixed here at send time, so the reply is handled by the mode that was active
        // when it was sent.
        int mark = loadMode == MODE_RELOAD ? REQUEST_ORDERS : REQUEST_MORE_ORDERS;
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, callback, mark, hostContext);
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
        // This adapter callback indexes orderList by position directly, unlike onItemClick below.
        adapter = new COrderAdapter(orderList, hostContext, new OnItemInfoClick() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(hostContext, COrderDetailActivity.class);
                intent.putExtra("id", orderList.get(position).id);
                startActivity(intent);
            }

        });
        myxlistview.setAdapter(adapter);
        Drawable drawable = getResources().getDrawable(R.color.translucence);
        myxlistview.getRefreshableView().setSelector(drawable);
        // BOTH enables pull-down and pull-up. Proxy (false, true) sets the end labels, and (true,
        // false) sets the start labels.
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
        // Set before loadIfReady so that the reload it may start passes the viewReady check.
        viewReady = true;
        loadIfReady();
        return rootView;
    }

    private void doNothing() {

    }

    public void loadNextPage() {
        // While pageNumber is 1 (page 1 pending or empty) a pull-up asks for page 1 again: a reload.
        loadMode = pageNumber == 1 ? MODE_RELOAD : MODE_LOAD_MORE;
        requestOrders(pageNumber + "", HttpUrl.c_order_list);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears myxlistview and empty; later callbacks rely on their null checks.
        unbinder.unbind();
    }

    @Override
    public void onItemClick(AdapterView<?> adapter, View view, int position,
                            long id) {
        // Row 0 is treated as the list header and skipped. Position 1 maps to orderList.get(0).
        if (position > 0) {
            Intent intent = new Intent(hostContext, COrderDetailActivity.class);
            intent.putExtra("id", orderList.get(position - 1).id);
            startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume discards loaded pages and requests page 1 again.
        reloadOrders();
    }

    public void reloadOrders() {
        try {
            // Resets pageNumber and sets MODE_RELOAD before sending, so the request carries
            // REQUEST_ORDERS and its reply replaces the list. Exceptions are printed rather than
            // thrown.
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
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility also reloads, so resume and visibility together can send two page-1 requests.
        if (isVisibleToUser) {
            reloadOrders();
        }
    }
}
