/*
 * Lists community group-buy groups in a paged pull-to-refresh list and, when nested in
 * CManagerFragment, feeds four group counts to it. Loading starts whenever the fragment becomes
 * visible through setUserVisibleHint. If the fragment is already visible when its view is built,
 * loadIfVisible starts it at the end of createFragmentView. onRefresh and onLoadMore set the
 * static loadMode and a page, and requestList posts the request. callBack's requestSuccess then
 * clears or extends groupList, advances pageIndex and notifies the adapter; tapping a group opens
 * CManagerDetailActivity with its id.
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

public class CFollowFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    private static final int MODE_REFRESH = 0;
    private static final int MODE_LOAD_MORE = 1;

    /**
     * Static, so shared by every instance. It starts at 0 (MODE_REFRESH) and tells the callback
     * whether to clear groupList.
     */
    private static int loadMode;

    private static final int MARK_LIST=3;

    @BindView(R.id.myxlistview)
    PullToRefreshListView myxlistview;

    @BindView(R.id.empty)
    View empty;

    private CGroupAdapter adapter;

    /**
     * Set at the end of createFragmentView. onRefresh sends nothing until then, so its replies
     * never arrive before the list and adapter exist.
     */
    private boolean viewCreated = false;

    private ArrayList<CGroupInfo> groupList = new ArrayList<>();

    private SharedPreferences prefs;
    private String username;
    private String password;
    /**
     * Next page to request. requestSuccess resets it to 1 on a refresh reply and then adds 1 if
     * the page had rows, so a non-empty page 1 leaves it at 2.
     */
    private int pageIndex = 1;

    /**
     * Cleared by the first requestList; after that, loadIfVisible no longer loads.
     */
    private boolean firstLoad = true;

    private Unbinder unbinder;
    private View rootView;

    private BaseCallBack callBack = new BaseCallBack() {

        @Override
        public void onRequestComplete() {
            // The base class handling runs before the pull animation is ended.
            super.onRequestComplete();
            switch (loadMode) {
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
        public void onRequestError(Call call, int mark, Exception e) {

        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {

        }

        @Override
        public void requestPassWordError(int mark) {
            // Any exception from starting the login screen is swallowed, so a password error never
            // throws out of the callback.
            try {
                Intent intent = new Intent(hostContext, LoginActivity.class);
                startActivity(intent);
            } catch (Exception e) {

            }
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            if (mark == MARK_LIST) {
                if (loadMode == MODE_REFRESH) {
                    groupList.clear();
                    pageIndex = 1;
                }
                Gson gson = new Gson();
                GetCGroupListResponse response = gson.fromJson(jsonObj.toString(), GetCGroupListResponse.class);
                if(response.data.datas.size()>0){
                    pageIndex++;
                }
                groupList.addAll(response.data.datas);
                adapter.notifyDataSetChanged();

                // The cast allows only a CManagerFragment parent. With no parent, the four counts
                // (online, not started, over, offline) are simply not shown.
                CManagerFragment parentFragment = (CManagerFragment) getParentFragment();
                if (parentFragment != null) {
                    parentFragment.setBotText(0,response.data.count_list.online_num);
                    parentFragment.setBotText(1,response.data.count_list.not_start_num);
                    parentFragment.setBotText(2,response.data.count_list.over_num);
                    parentFragment.setBotText(3,response.data.count_list.offline_num);
                }

            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {

            //验证账号是否冻结
            ActivityUtils.processingAccountFreeze(hostContext,jsonObj);
        }
    };

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            onRefresh();
        }
    }

    private void loadIfVisible() {
        // Loads at most once: the fragment must be visible, its view built, and no request sent
        // yet.
        if (getUserVisibleHint() && viewCreated && firstLoad) {
            onRefresh();
        }
    }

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
        ((TextView) empty.findViewById(R.id.tv_empty_info)).setText("暂无订单数据");
        // The list shows empty, with the text set above, whenever the adapter has no rows.
        myxlistview.setEmptyView(empty);
        // The adapter's own click callback indexes groupList directly by position, unlike
        // onItemClick below.
        adapter = new CGroupAdapter(groupList, hostContext, new OnItemInfoClick() {
            @Override
            public void onItemClick(int position) {
                Intent intent =new Intent(hostContext,CManagerDetailActivity.class);
                intent.putExtra("id",groupList.get(position).id);
                startActivity(intent);
            }
        });
        myxlistview.setAdapter(adapter);
        Drawable drawable = getResources().getDrawable(R.color.translucence);
        myxlistview.getRefreshableView().setSelector(drawable);
        myxlistview.setOnItemClickListener(this);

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
                onLoadMore();
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                onRefresh();
            }
        });


        // Set only after the adapter and listeners are in place. The load triggered next, or by a
        // later visibility change, therefore finds them ready.
        viewCreated = true;
        loadIfVisible();
        return rootView;
    }

    public void onLoadMore() {
        // While pageIndex is 1 (page 1 pending or empty) a pull-up asks for page 1 again: a reload.
        loadMode = pageIndex == 1 ? MODE_REFRESH : MODE_LOAD_MORE;
        String page = pageIndex + "";
        requestList(page  , HttpUrl.c_list);
    }

    public void onRefresh() {
        try {
            if (viewCreated) {
                pageIndex = 1;
                loadMode = MODE_REFRESH;
                String page = 1 + "";
                requestList(page  , HttpUrl.c_list);
            }
            System.out.println("测试222222");
        }catch(Exception e){
            System.out.println("测试333333"+e.toString());
        }
    }

    private void requestList(String page, String url) {
        if (firstLoad) {
            firstLoad = false;
        }
        // The password is re-read from preferences on each request, while username keeps the value
        // read in initFragmentData.
        password = prefs.getString("password", "");
        HashMap<String, String> map = NormalPageRequest.NormalPageStatusRequest(username, password, url, page, "1");
        // MARK_LIST tags the reply so requestSuccess handles it.
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, callBack, MARK_LIST, hostContext);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the view bindings; calling unbind twice on the same Unbinder throws.
        unbinder.unbind();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions count the pull-to-refresh header as 0. Position 0 is therefore ignored,
        // and position 3 opens groupList item 2.
        if(position>0){
            Intent intent =new Intent(hostContext,CManagerDetailActivity.class);
            intent.putExtra("id",groupList.get(position-1).id);
            startActivity(intent);
        }
    }
}
