/*
 * Shows a paged, pull-to-refresh order list from HttpUrl.c_order_list and opens
 * COrderDetailActivity for a tapped row. createFragmentView binds the views, wires pull-down to
 * reloadFirstPage and pull-up to loadNextPage, then sets dataLoaded and calls loadIfVisible.
 * requestOrderList sends the stored credentials, the page number and "9", always with the mark
 * REQUEST_ORDER_LIST. When a reply arrives, requestSuccess reads requestMode to decide whether to
 * clear the list, then appends the rows and advances pageNumber. initFragmentData must set
 * preferences before any request.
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

public class CFailFragment extends BaseFragment  implements AdapterView.OnItemClickListener{
    /** 重置页面 **/
    private static final int MODE_RESET = 0;
    private static final int MODE_LOAD_MORE = 1;
    /**
     * This static mode is read when a reply arrives, not when the request is sent, and it decides
     * whether that reply clears the list.
     */
    private static int requestMode;

    private View rootView;
    @BindView(R.id.empty)
    View empty;

    @BindView(R.id.myxlistview)
    PullToRefreshListView myxlistview;
    private Unbinder unbinder;
    private String username;
    private String password;
    private SharedPreferences preferences;
    private COrderAdapter orderAdapter;
    private ArrayList<COrderData> orders = new ArrayList<COrderData>();
    /**
     * Set only after the views are bound; reloadFirstPage sends nothing before then.
     */
    private boolean dataLoaded = false;
    /**
     * Next page to ask for; a page with rows moves it forward, and an empty page leaves it
     * unchanged.
     */
    private int pageNumber = 1;
    /**
     * Lets loadIfVisible start the initial load at most once.
     */
    private boolean firstPage = true;

    @Override
    public void initFragmentData() {
        preferences = BaseApplication.getSharedPrefs();
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");

    }

    /**
     * At view creation, page 1 is loaded only if the fragment is visible and nothing has been
     * requested yet.
     */
    private void loadIfVisible() {
        if (getUserVisibleHint() && dataLoaded && firstPage) {
            reloadFirstPage();
        }
    }

    private void requestOrderList(String pageNumber, String url) {
        if (firstPage) {
            firstPage = false;
        }
        // Read again before each request so the currently stored password is sent.
        password = preferences.getString("password", "");
        HashMap<String, String> map = NormalPageRequest.NormalPageStatusRequest(username, password, url, pageNumber, "9");
        // Resets and load-mores share one mark, so the mark alone cannot tell them apart.
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, callBack, REQUEST_ORDER_LIST, hostContext);
    }

    private BaseCallBack callBack = new BaseCallBack() {

        @Override
        public void onRequestComplete() {
            super.onRequestComplete();
            // The null checks cover replies that arrive after unbind has cleared the view fields.
            switch (requestMode) {
                case MODE_RESET:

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

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {

        }

        @Override
        public void requestPassWordError(int mark) {
            // The catch keeps a callback that runs after the fragment is detached from crashing.
            try {
                startActivity(new Intent(hostContext, LoginActivity.class));
            } catch (Exception e) {

            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            ActivityUtils.processingAccountFreeze(hostContext, jsonObj);

        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            if (mark == REQUEST_ORDER_LIST) {
                // Example: a reset reply clears the list and sets pageNumber to 1, and 10 rows
                // then make it 2. A load-more reply with rows at 2 makes it 3; an empty page
                // leaves it unchanged.
                if (requestMode == MODE_RESET) {
                    orders.clear();
                    pageNumber = 1;
                }
                Gson gson = new Gson();
                GetCOrderListResponse response = gson.fromJson(jsonObj.toString(),GetCOrderListResponse.class);
                // The code reads data.datas, so the reply must contain it.
                if (response.data.datas.size() > 0) {
                    pageNumber++;
                }
                orders.addAll(response.data.datas);
                // The adapter was built over orders, so it has to be notified after the list
                // changes.
                orderAdapter.notifyDataSetChanged();


            }
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }
    };

    @Override
    public View createFragmentView() {
        rootView = View.inflate(hostContext, R.layout.fragment_c_wait, null);
        unbinder = ButterKnife.bind(this, rootView);
        ((TextView)(empty.findViewById(R.id.tv_empty_info))).setText("暂无订单数据");
        myxlistview.setEmptyView(empty);
        empty.setVisibility(View.GONE);
        orderAdapter = new COrderAdapter(orders, hostContext, new OnItemInfoClick() {
            @Override
            public void onItemClick(int position) {

                Intent intent = new Intent(hostContext, COrderDetailActivity.class);
                intent.putExtra("id", orders.get(position).id);
                startActivity(intent);

            }
        });
        myxlistview.setAdapter(orderAdapter);

        Drawable drawable = getResources().getDrawable(
                R.color.translucence);
        myxlistview.getRefreshableView().setSelector(drawable);
        myxlistview.setMode(PullToRefreshBase.Mode.BOTH);
        myxlistview.setOnItemClickListener(this);
        // (false, true) sets the pull-up footer labels, and (true, false) sets the pull-down
        // header labels.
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

                reloadFirstPage();
            }
        });
        // Only now can reloadFirstPage send a request.
        dataLoaded = true;
        loadIfVisible();


        return rootView;
    }

    public void loadNextPage() {

        // Pull-up always appends the page that pageNumber names; while pageNumber is 1, that is
        // page 1.
        requestMode = MODE_LOAD_MORE;
        requestOrderList(pageNumber + "", HttpUrl.c_order_list);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields; the callbacks check them for null afterwards.
        unbinder.unbind();
    }

    private static final int REQUEST_ORDER_LIST = 3;


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions include one leading row, so position 0 is ignored and row n is at position
        // n+1.
        if (position > 0) {

            Intent intent = new Intent(hostContext, COrderDetailActivity.class);
            intent.putExtra("id", orders.get(position-1).id);
            startActivity(intent);
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads page 1 and drops any further pages that were loaded.
        reloadFirstPage();

    }

    /**
     * reload first page
     */
    public void reloadFirstPage() {
        // Any exception thrown while building or sending the request is printed and swallowed.
        try {
            if (dataLoaded) {
                pageNumber = 1;
                requestMode = MODE_RESET;
                requestOrderList(1 + "", HttpUrl.c_order_list);
            }
            System.out.println("测试222222");
        } catch (Exception e) {
            System.out.println("测试333333" + e.toString());


        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Has no effect before the view exists, because dataLoaded is still false.
        if (isVisibleToUser) {
            reloadFirstPage();
        }
    }

    private void doNothing() {
    }
}
