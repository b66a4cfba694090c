/*
 * Shows a pull-to-refresh, paged list of community group-buy entries fetched from HttpUrl.c_list
 * with status argument "3", and opens a detail screen for a tapped entry. initFragmentData loads
 * the stored credentials, and createFragmentView binds the views and wires the adapter and pull
 * listeners. createFragmentView, setUserVisibleHint and the pull gestures all lead to
 * loadFirstPage or loadNextPage, which set the page and mode and call requestPage. The shared
 * callback then merges the response into items and pushes four summary counts to the parent
 * CManagerFragment. requestPage reads preferences, so initFragmentData must have run before any
 * load.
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
import com.velnora.lewaimai.shop.bean.cbuy.CGroupInfo;
import com.velnora.lewaimai.shop.bean.cbuy.GetCGroupListResponse;
import com.velnora.lewaimai.shop.function.communitybuy.adapter.CGroupAdapter;
import com.velnora.lewaimai.shop.function.communitybuy.adapter.OnItemInfoClick;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

public class CStopFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    private String username;
    private String password;

    private SharedPreferences preferences;
    private View rootView;
    @BindView(R.id.myxlistview)
    PullToRefreshListView myxlistview;
    @BindView(R.id.empty)
    View empty;
    private CGroupAdapter adapter;
    private boolean loaded = false;
    private ArrayList<CGroupInfo> items = new ArrayList<>();
    /**
     * Next page to request: reset to 1 by loadFirstPage and advanced only by a non-empty response.
     * For example, page 1 returns 20 rows, so this becomes 2 and the next pull-up asks for "2". If
     * that page comes back empty, it stays 2 and the same page is asked for again.
     */
    private int pageNumber = 1;

    /**
     * Static, so one value is shared by every CStopFragment instance; the mode set by the latest
     * load call decides whether the next response replaces or extends the list.
     */
    private static int loadMode;
    private static final int MODE_REFRESH = 0;
    private static final int MODE_LOAD_MORE = 1;
    /**
     * Cleared by the first requestPage, so loadIfVisible starts a load only when no request has
     * gone out yet.
     */
    private boolean firstLoad = true;
    private Unbinder unbinder;
    /**
     * Tag passed with each request and returned as mark, so requestSuccess only handles responses
     * for this list.
     */
    private static final int REQUEST_MARK = 3;
    private BaseCallBack callback = new BaseCallBack() {
        @Override
        public void onRequestComplete() {
            super.onRequestComplete();
            switch (loadMode) {
                case MODE_REFRESH:
                    // The bound list is nulled by unbind in onDestroy, so a response arriving
                    // after destruction must not touch it.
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
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {
                case REQUEST_MARK:
                    if (loadMode == MODE_REFRESH) {
                        // A refresh replaces the list rather than appending; pageNumber was
                        // already reset to 1 by loadFirstPage.
                        items.clear();
                    }
                    GetCGroupListResponse response = new Gson().fromJson(jsonObj.toString(), GetCGroupListResponse.class);
                    if (response.data.datas.size() > 0) {
                        pageNumber = pageNumber + 1;
                    }
                    items.addAll(response.data.datas);
                    adapter.notifyDataSetChanged();

                    // The parent is null when this fragment is not nested, in which case the
                    // bottom counts are simply not updated.
                    CManagerFragment parentFragment = (CManagerFragment) getParentFragment();
                    if (parentFragment != null) {
                        parentFragment.setBotText(0, response.data.count_list.online_num);
                        parentFragment.setBotText(1, response.data.count_list.not_start_num);
                        parentFragment.setBotText(2, response.data.count_list.over_num);
                        parentFragment.setBotText(3, response.data.count_list.offline_num);
                    }

                    break;
            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // Non-success responses are handed to ActivityUtils with the host context; JSON and
            // network errors below are ignored.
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
                // Any exception from startActivity is swallowed, so a password error while
                // detached does nothing.
                startActivity(new Intent(hostContext, LoginActivity.class));
            }catch (Exception e){

            }
        }
    };

    /**
     * Needs both the visible hint and a created view, because a load before createFragmentView has
     * no list to fill.
     */
    private void loadIfVisible() {
        if (getUserVisibleHint() && loaded) {
            if(firstLoad)
                loadFirstPage();
        }
    }

    @Override
    public void initFragmentData() {
        // Only the password is read again before each request; the username stays as loaded here.
        preferences = BaseApplication.getSharedPrefs();
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");
    }

    @Override
    public View createFragmentView() {
        rootView = View.inflate(hostContext, R.layout.fragment_c_wait, null);
        unbinder = ButterKnife.bind(this, rootView);
        ((TextView) empty.findViewById(R.id.tv_empty_info)).setText("暂无订单数据");
        // The empty view shown when the adapter has no rows is the bound R.id.empty layout.
        myxlistview.setEmptyView(empty);
        // The adapter's own click callback indexes items directly by position, unlike onItemClick
        // below, which subtracts the header row.
        adapter = new CGroupAdapter(items, hostContext, new OnItemInfoClick() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(hostContext, CManagerDetailActivity.class);
                intent.putExtra("id", items.get(position).id);
                startActivity(intent);
            }
        });
        myxlistview.setAdapter(adapter);
        Drawable drawable = getResources().getDrawable(R.color.translucence);
        myxlistview.getRefreshableView().setSelector(drawable);
        myxlistview.setOnItemClickListener(this);
        // BOTH enables pull-down (refresh) and pull-up (next page); the (false, true) proxy labels
        // the bottom loader and (true, false) the top one.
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
                loadNextPage();
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadFirstPage();
            }
        });
        // Set only after every view is bound, because loadFirstPage does nothing while this is
        // false.
        loaded = true;
        loadIfVisible();
        return rootView;
    }

    public void loadNextPage() {
        loadMode = MODE_LOAD_MORE;
        requestPage(pageNumber + "", HttpUrl.c_list);
    }

    public void loadFirstPage() {
        try {
            // Calls made before the view exists, such as an early setUserVisibleHint, are dropped
            // here.
            if (loaded) {
                pageNumber = 1;
                loadMode = MODE_REFRESH;
                requestPage("1", HttpUrl.c_list);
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
        // The page number, the status argument "3" and the credentials are packed into the request
        // map by NormalPageRequest.
        HashMap<String, String> map = NormalPageRequest.NormalPageStatusRequest(username,
                password, url, page, "3");
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, callback, REQUEST_MARK, hostContext);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulls the bound views; the callback's null checks cover responses that arrive after
        // this.
        unbinder.unbind();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position 0 belongs to the list's header view
        if (position > 0) {
            Intent intent = new Intent(hostContext, CManagerDetailActivity.class);
            intent.putExtra("id", items.get(position - 1).id);
            startActivity(intent);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible always reloads page 1, replacing whatever was loaded before.
        if (isVisibleToUser) {
            loadFirstPage();
        }
    }
}
