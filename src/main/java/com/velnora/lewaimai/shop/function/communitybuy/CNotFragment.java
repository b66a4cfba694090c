/*
 * Loads pages of not-started group buys from the c_list endpoint into items, the list shared with
 * CGroupAdapter, and opens the detail screen for a tapped row. pageNumber is the next page to ask
 * for, and refreshing tells the callback whether an answer replaces items or extends them. A
 * reload from page 1 happens each time the tab becomes visible and at view creation if it already
 * is; before the view exists refreshFirstPage does nothing. Each answer also carries counts for
 * all four statuses, which go to the parent CManagerFragment's bottom labels.
 */
package com.velnora.lewaimai.shop.function.communitybuy;

import android.content.Intent;
import android.content.SharedPreferences;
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
 * 未开始: the community group buys that have not started yet (status "2"), a page at a time, in
 * the managers tab beside the running (1), ended (3) and offline (4) ones; a row opens its
 * details.
 */
public class CNotFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    /**
     * This is the only kind of request the fragment sends, so the callback never checks the mark.
     */
    private static final int REQUEST_MARK = 2;

    @BindView(R.id.myxlistview)
    PullToRefreshListView myxlistview;
    @BindView(R.id.empty)
    View empty;

    private String username;
    private String password;
    private SharedPreferences preferences;
    private Unbinder unbinder;
    private CGroupAdapter adapter;
    private final ArrayList<CGroupInfo> items = new ArrayList<>();
    /**
     * Next page to request; starts at 1 and grows by one for each answer that has rows.
     */
    private int pageNumber = 1;
    /**
     * True while the pending answer should replace items rather than add to them; refreshFirstPage
     * sets it and each pull-up recomputes it.
     */
    private boolean refreshing;
    private boolean viewCreated;

    private final BaseCallBack callback = new BaseCallBack() {
        @Override
        public void onRequestComplete() {
            super.onRequestComplete();
            // Once onDestroy has unbound the views this field is null, so a late answer must not
            // touch it.
            if (myxlistview != null) {
                myxlistview.onRefreshComplete();
            }
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            // A reload discards the old rows and restarts counting, so the increment below leaves
            // pageNumber at 2 when page 1 had rows.
            if (refreshing) {
                items.clear();
                pageNumber = 1;
            }
            GetCGroupListResponse response = new Gson().fromJson(jsonObj.toString(), GetCGroupListResponse.class);
            if (response.data.datas.size() > 0) {
                // Example: with pageNumber 2, a page with rows moves it to 3; an empty page leaves
                // it at 2, so the next pull-up asks for page 2 again.
                pageNumber++;
            }
            items.addAll(response.data.datas);
            adapter.notifyDataSetChanged();
            CManagerFragment parent = (CManagerFragment) getParentFragment();
            // The counts cover all four statuses, so every bottom label is updated from this
            // answer; index 1 is this tab's own count.
            if (parent != null && response.data.count_list != null) {
                parent.setBotText(0, response.data.count_list.online_num);
                parent.setBotText(1, response.data.count_list.not_start_num);
                parent.setBotText(2, response.data.count_list.over_num);
                parent.setBotText(3, response.data.count_list.offline_num);
            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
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
            startActivity(new Intent(hostContext, LoginActivity.class));
        }
    };

    @Override
    public void initFragmentData() {
        preferences = BaseApplication.getSharedPrefs();
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");
    }

    @Override
    public View createFragmentView() {
        View rootView = View.inflate(hostContext, R.layout.fragment_c_wait, null);
        unbinder = ButterKnife.bind(this, rootView);
        ((TextView) empty.findViewById(R.id.tv_empty_info)).setText("暂无数据");
        myxlistview.setEmptyView(empty);
        // The adapter's own callback passes an index into items directly, unlike the list click
        // below, which must subtract the header.
        adapter = new CGroupAdapter(items, hostContext, new OnItemInfoClick() {
            @Override
            public void onItemClick(int position) {
                openDetail(position);
            }
        });
        myxlistview.setAdapter(adapter);
        myxlistview.setOnItemClickListener(this);
        myxlistview.setMode(PullToRefreshBase.Mode.BOTH);
        myxlistview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // While pageNumber is 1 (page 1 pending or empty) a pull-up asks for page 1 again:
                // a reload.
                refreshing = pageNumber == 1;
                requestPage(pageNumber);
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                refreshFirstPage();
            }
        });
        // Marks the view ready so refreshFirstPage may run; a visibility change that came earlier
        // did nothing and is caught up just below.
        viewCreated = true;
        if (getUserVisibleHint()) {
            refreshFirstPage();
        }
        return rootView;
    }

    /** Reloads from page 1; does nothing before the view exists. */
    public void refreshFirstPage() {
        if (!viewCreated) {
            return;
        }
        pageNumber = 1;
        refreshing = true;
        requestPage(1);
    }

    private void requestPage(int page) {
        // The password is read fresh for each request, so one stored after startup is used; the
        // username stays as read in initFragmentData.
        password = preferences.getString("password", "");
        HashMap<String, String> map = NormalPageRequest.NormalPageStatusRequest(username, password, HttpUrl.c_list, page + "", "2");
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.c_list, callback, REQUEST_MARK, hostContext);
    }

    private void openDetail(int index) {
        Intent intent = new Intent(hostContext, CManagerDetailActivity.class);
        // index must lie within items; both callers pass a row position already turned into an
        // index.
        intent.putExtra("id", items.get(index).id);
        startActivity(intent);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position 0 is the list's header
        if (position > 0) {
            openDetail(position - 1);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Reloads from page 1 every time the tab is shown, not only the first time.
            refreshFirstPage();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            // Releases the ButterKnife bindings, which sets myxlistview and empty back to null for
            // any later callback.
            unbinder.unbind();
        }
    }
}
