/*
 * Shows a pull-to-refresh, paged list of community group-buy orders fetched from
 * HttpUrl.c_order_list with status argument "8", and opens COrderDetailActivity for a tapped
 * order. It follows the same flow as the group list. initFragmentData reads the credentials and
 * createFragmentView binds the views and pull listeners. loadFirstPage and loadNextPage set the
 * page and mode and call requestPage, and the callback merges each response into items. It also
 * reloads page 1 on every onResume and whenever it becomes visible, and it reports no counts to a
 * parent.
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

public class CSucFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    private String username;
    private String password;

    private SharedPreferences preferences;
    private View rootView;
    @BindView(R.id.myxlistview)
    PullToRefreshListView myxlistview;
    @BindView(R.id.empty)
    View empty;
    private COrderAdapter adapter;
    private ArrayList<COrderData> items = new ArrayList<>();
    private boolean loaded = false;
    /**
     * Reset to 1 for refreshes and incremented only when a response holds rows. For example, after
     * page 1 returns rows it becomes 2. An empty page leaves it unchanged, so the next pull-up
     * repeats that page number.
     */
    private int pageNumber = 1;

    /**
     * Static, so all CSucFragment instances share one mode; the latest load call decides how the
     * next response is merged.
     */
    private static int loadMode;
    private static final int MODE_REFRESH = 0;
    private static final int MODE_LOAD_MORE = 1;
    private boolean firstLoad = true;
    private Unbinder unbinder;
    private static final int REQUEST_MARK = 3;
    private BaseCallBack callback = new BaseCallBack() {
        @Override
        public void onRequestComplete() {
            super.onRequestComplete();
            switch (loadMode) {
                case MODE_REFRESH:
                    // The list field is null after unbind, so late responses only skip the loader
                    // reset.
                    if (myxlistview != null)
                        myxlistview.onRefreshComplete();
                    break;
                case MODE_LOAD_MORE:
                    if (myxlistview != null)
                        myxlistview.onRefreshComplete();
                    break;
            }
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {
                case REQUEST_MARK:
                    if (loadMode == MODE_REFRESH) {
                        items.clear();
                        // Resets again on a refreshed response, matching the reset loadFirstPage
                        // already made before sending.
                        pageNumber = 1;
                    }
                    GetCOrderListResponse response = new Gson().fromJson(jsonObj.toString(), GetCOrderListResponse.class);
                    if (response.data.datas.size() > 0) {
                        pageNumber = pageNumber + 1;
                    }
                    items.addAll(response.data.datas);
                    adapter.notifyDataSetChanged();

                    break;
            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // Non-success responses go to ActivityUtils with the host context; JSON and network
            // errors are ignored.
            ActivityUtils.processingAccountFreeze(hostContext, jsonObj);
        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {

        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }
        @Override
        public void requestPassWordError(int mark) {
            try {
                // Errors from opening the login screen are swallowed.
                startActivity(new Intent(hostContext, LoginActivity.class));
            }catch (Exception e){

            }
        }
    };

    /**
     * Loads only once the view exists, the hint says visible, and no request has been sent yet.
     */
    private void loadIfVisible() {
        if (getUserVisibleHint() && loaded) {
            if(firstLoad)
                loadFirstPage();
        }
    }

    @Override
    public void initFragmentData() {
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
        // The empty view starts hidden right after being registered as the list's empty view.
        empty.setVisibility(View.GONE);
        // This click callback uses position as a direct index into items, while onItemClick below
        // offsets by the header row.
        adapter = new COrderAdapter(items, hostContext, new OnItemInfoClick() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(hostContext, COrderDetailActivity.class);
                intent.putExtra("id", items.get(position).id);
                startActivity(intent);
            }
        });
        myxlistview.setAdapter(adapter);
        Drawable drawable = getResources().getDrawable(R.color.translucence);
        myxlistview.getRefreshableView().setSelector(drawable);
        // Pull-down calls loadFirstPage and pull-up calls loadNextPage; the label proxies set the
        // texts for the top and bottom loaders separately.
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
                loadFirstPage();
            }
        });
        // Enables loadFirstPage, which ignores calls until the views and adapter exist.
        loaded = true;
        loadIfVisible();
        return rootView;
    }

    public void loadNextPage() {
        loadMode = MODE_LOAD_MORE;
        requestPage(pageNumber + "", HttpUrl.c_order_list);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position 0 belongs to the list's header view
        if (position > 0) {
            Intent intent = new Intent(hostContext, COrderDetailActivity.class);
            intent.putExtra("id", items.get(position - 1).id);
            startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume requests page 1 again, which clears and refills items when the response
        // arrives.
        loadFirstPage();
    }

    public void loadFirstPage() {
        try {
            // Before createFragmentView this is false, so resume or visibility changes that early
            // send nothing.
            if (loaded) {
                pageNumber = 1;
                loadMode = MODE_REFRESH;
                requestPage("1", HttpUrl.c_order_list);
            }
            System.out.println("测试222222");
        } catch (Exception e) {
            System.out.println("测试333333" + e.toString());
        }
    }

    private void requestPage(String page, String url) {
        if (firstLoad) {
            firstLoad = false;
        }
        password = preferences.getString("password", "");
        // Credentials, page and the status argument "8" form the request map; the password is
        // re-read from preferences each time.
        HashMap<String, String> map = NormalPageRequest.NormalPageStatusRequest(username,
                password, url, page, "8");
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, callback, REQUEST_MARK, hostContext);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            loadFirstPage();
        }
    }

    private void emptyHook() {
    }
}
