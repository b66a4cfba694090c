/*
 * Shows a paged, pull-to-refresh list of community group-buy entries and opens a detail screen
 * when an entry is tapped. The view is built and bound in createFragmentView, which then starts
 * the first load if the page is visible. Later loads come from pulling down (refresh, page 1),
 * pulling up (next page) or becoming visible again. Every request goes through requestList to one
 * shared callback. That callback merges the returned page into cGroupList according to loadType,
 * advances pageIndex and pushes four status counts to the parent fragment.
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

/**
 * Description:社区团购列表碎片
 */
public class COffFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    @BindView(R.id.myxlistview)
    PullToRefreshListView myxlistview;
    private View rootView;
    private String password;
    private CGroupAdapter adapter;
    private String username;
    private SharedPreferences prefs;
    private static final int TYPE_REFRESH = 0;//刷新
    private static final int TYPE_LOAD_MORE = 1;//加载
    /**
     * Static, so every instance of this fragment shares it; requestSuccess reads it when a
     * response arrives, so it reflects whichever refresh or loadMore was started last.
     */
    private static int loadType = TYPE_REFRESH;
    /**
     * Tag sent with each list request; requestSuccess ignores responses carrying any other mark.
     */
    private static final int REQUEST_MARK = 3;
    /**
     * Set once the views are bound; refresh does nothing before that, so early visibility
     * callbacks cannot touch null views.
     */
    private boolean viewReady = false;
    private Unbinder unbinder;
    @BindView(R.id.empty)
    View empty;

    //存储团购列表数据
    private ArrayList<CGroupInfo> cGroupList = new ArrayList<>();

    //是第几页
    private int pageIndex = 1;//第一次请求的是第一页
    //是否第一次加载
    private boolean firstLoad = true;

    @Override
    public void initFragmentData() {
        prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
    }

    @Override
    public View createFragmentView() {
        rootView = View.inflate(hostContext, R.layout.fragment_c_wait, null);
        unbinder = ButterKnife.bind(this, rootView);
        TextView emptyText = (TextView) empty.findViewById(R.id.tv_empty_info);
        emptyText.setText("暂无订单数据");
        myxlistview.setEmptyView(empty);
        // The adapter's callback indexes cGroupList directly with pos, without the one-row shift
        // used in onItemClick.
        adapter = new CGroupAdapter(cGroupList, hostContext, new OnItemInfoClick() {
            @Override
            public void onItemClick(int pos) {
                Intent intent = new Intent(hostContext, CManagerDetailActivity.class);
                intent.putExtra("id", cGroupList.get(pos).id);
                startActivity(intent);
            }
        });
        myxlistview.setAdapter(adapter);
        Drawable d = getResources().getDrawable(R.color.translucence);
        myxlistview.getRefreshableView().setSelector(d);
        myxlistview.setOnItemClickListener(this);
        // BOTH enables pull-down and pull-up; the proxies below label the footer (false, true) and
        // the header (true, false) separately.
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
                refresh();
            }
        });
        viewReady = true;
        loadIfVisible();
        return rootView;
    }

    private void loadIfVisible() {
        //只有当前页面可见、视图已创建并且是第一次加载时才去请求
        if (getUserVisibleHint() && viewReady && firstLoad) {
            refresh();
        }
    }

    private void requestList(String pageNum, String url) {
        if (firstLoad) {
            //加载完一次之后就不是第一次加载了
            firstLoad = false;
        }
        // The password is reread on every request, so a value changed in preferences after
        // creation is picked up; username is read only in initFragmentData.
        password = prefs.getString("password", "");
        HashMap<String, String> map = NormalPageRequest.NormalPageStatusRequest(username, password, url, pageNum, "4");
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, requestCallback, REQUEST_MARK, hostContext);
    }

    private BaseCallBack requestCallback = new BaseCallBack() {
        @Override
        public void onRequestComplete() {
            super.onRequestComplete();
            // onRequestComplete can run after onDestroy has unbound the views, so the list is
            // checked for null; both load types just stop the pull indicator.
            if (null != myxlistview) {
                switch (loadType) {
                    case TYPE_REFRESH:
                        if (null != myxlistview) {
                            myxlistview.onRefreshComplete();
                        }
                        break;
                    case TYPE_LOAD_MORE:
                        if (null != myxlistview) {
                            myxlistview.onRefreshComplete();
                        }
                        break;
                }
            }
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {

        }


        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            if (mark == REQUEST_MARK) {
                //清空数据表
                if (loadType == TYPE_REFRESH) {
                    cGroupList.clear();
                }
                GetCGroupListResponse getCGroupListResponse = new Gson().fromJson(jsonObj.toString(), GetCGroupListResponse.class);
                // Refresh cleared the list above, so page 1 replaces it, while load-more appends.
                // Example: refresh requests page 1 and, on 10 rows, pageIndex becomes 2. A pull-up
                // then asks for page 2. If that page is empty, pageIndex stays 2 and the next
                // pull-up asks for page 2 again.
                if (getCGroupListResponse.data.datas.size()>0) {

                    pageIndex++;
                }
                cGroupList.addAll(getCGroupListResponse.data.datas);
                adapter.notifyDataSetChanged();

                //显示各种数量
                CManagerFragment parentFragment = (CManagerFragment) getParentFragment();
                // The parent gets four counts in slots 0 to 3: online, not started, over and
                // offline.
                if (parentFragment != null) {
                    parentFragment.setBotText(0, getCGroupListResponse.data.count_list.online_num);
                    parentFragment.setBotText(1, getCGroupListResponse.data.count_list.not_start_num);
                    parentFragment.setBotText(2, getCGroupListResponse.data.count_list.over_num);
                    parentFragment.setBotText(3, getCGroupListResponse.data.count_list.offline_num);
                }
            }
        }


        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // Account-freeze handling is left to ActivityUtils with the raw failure body.
            ActivityUtils.processingAccountFreeze(hostContext, jsonObj);
        }


        @Override
        public void requestPassWordError(int mark) {
            // startActivity throws if the fragment is no longer attached; any exception here is
            // discarded, so the callback returns quietly.
            try {
                startActivity(new Intent(hostContext, LoginActivity.class));
            } catch (Exception e) {
            }
        }
    };


    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this the bound fields are null, which is why the request callback checks
        // myxlistview.
        unbinder.unbind();
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is treated as a header row and skipped; row N maps to cGroupList index N-1,
        // so position 3 opens the entry at index 2.
        if (position > 0) {
            Intent intent = new Intent(hostContext, CManagerDetailActivity.class);
            intent.putExtra("id", cGroupList.get(position - 1).id);
            startActivity(intent);
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Refreshes on every switch to visible, not only the first. Before the view exists refresh
        // is a no-op, and loadIfVisible in createFragmentView covers the first load.
        if (isVisibleToUser) {
            refresh();
        }
    }

    public void loadMore() {
        loadType = TYPE_LOAD_MORE;
        // Requests the current pageIndex without changing it; only a non-empty response advances
        // it.
        requestList("" + pageIndex, HttpUrl.c_list);
    }

    public void refresh() {
        try {
            if (viewReady) {
                pageIndex = 1;
                loadType = TYPE_REFRESH;
                requestList("" + 1, HttpUrl.c_list);
            }
            System.out.println("测试222222");
        } catch (Exception e) {
            System.out.println("测试333333" + e.toString());
        }
    }
}
