/*
 * Shows a paged list of records fetched from HttpUrl.guardOrderList with the stored username and
 * password, and opens InsureRecordDetailActivity for a tapped row. initView hands the list the
 * adapter built in initData, so initData has to run first; initView then starts the first load. A
 * pull down calls onRefresh, which resets the page to 1, and a pull up calls onLoadMore, which
 * keeps the current page. Both go through loadRecords, and the shared callback reads loadMode to
 * decide whether to clear records before appending the new page. records is the same list object
 * the adapter reads, so changing it and calling notifyDataSetChanged redraws the rows.
 */
package com.velnora.lewaimai.shop.function.qucan.insure;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.NormalPageRequest;
import com.velnora.lewaimai.shop.bean.qucan.InsureRecordBean;
import com.velnora.lewaimai.shop.bean.qucan.InsureRecordResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

public class InsureRecordActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.empty)
    View empty;
    @BindView(R.id.mylistview)
    PullToRefreshListView mylistview;
    @BindView(R.id.tv_empty_info)
    TextView tv_empty_info;

    /**
     * Credentials are read from the app's shared preferences in initData and sent with every page
     * request.
     */
    private SharedPreferences prefs;
    private String username;
    private String password;

    // 刷新模式
    private static final int MODE_REFRESH = 0;
    // 加载更多模式
    private static final int MODE_LOAD_MORE = 1;

    // 使用的刷新模式
    private static int loadMode = MODE_REFRESH;

    /**
     * Passed with each request and checked in requestSuccess, so only responses tagged 3 change
     * the list.
     */
    private static final int REQUEST_MARK = 3;

    private InsureRecordAdapter adapter;
    /**
     * Shared with the adapter. It is never replaced, only cleared and appended to, so the adapter
     * always sees the current rows.
     */
    private ArrayList<InsureRecordBean> records = new ArrayList<InsureRecordBean>();
    /**
     * Next page to ask for, starting at 1. onRefresh resets it, and each page that returns rows
     * advances it by one.
     */
    private int pageIndex = 1;

    private void loadRecords() {
        // The page number goes in as a string, for example "1" on the first load.
        HashMap<String, String> map = NormalPageRequest.NormalPageRequest(username, password, HttpUrl.guardOrderList, "" + pageIndex);
        // The reply arrives asynchronously in callback, tagged with REQUEST_MARK.
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.guardOrderList, callback, REQUEST_MARK, InsureRecordActivity.this);
    }

    private void onLoadMore() {
        loadMode = MODE_LOAD_MORE;
        loadRecords();
    }

    private void onRefresh() {
        loadMode = MODE_REFRESH;
        // Starting again from page 1 keeps the refreshed list from skipping the first rows.
        pageIndex = 1;
        loadRecords();
    }

    private BaseCallBack callback = new BaseCallBack() {

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            if (mark == REQUEST_MARK) {
                if (loadMode == MODE_REFRESH) {
                    // In refresh mode the old rows are dropped so the list shows only page 1. In
                    // load-more mode the new rows are appended after the existing ones.
                    records.clear();
                }
                InsureRecordResponse response = new Gson().fromJson(jsonObj.toString(), InsureRecordResponse.class);
                // The page advances only when rows came back. If pages 1 and 2 had rows, pageIndex
                // is 3; if page 3 is empty it stays 3, and the next pull up asks for page 3 again.
                if (response.data.datas.size() > 0) {
                    pageIndex++;
                }
                records.addAll(response.data.datas);
                // The adapter holds the same list, so this call alone redraws it.
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // The response JSON is passed to ActivityUtils.processingAccountFreeze to handle.
            ActivityUtils.processingAccountFreeze(InsureRecordActivity.this, jsonObj);
        }

        @Override
        public void requestPassWordError(int mark) {
            // A password error sends the user to LoginActivity.
            startActivity(new Intent(InsureRecordActivity.this, LoginActivity.class));
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {

        }

        @Override
        public void onRequestComplete() {
            // Both modes stop the list's loading indicator. The null check covers the case where
            // unbind has already cleared mylistview.
            switch (loadMode) {
                case MODE_LOAD_MORE:
                    if (mylistview != null)
                        mylistview.onRefreshComplete();
                    break;
                case MODE_REFRESH:
                    if (mylistview != null)
                        mylistview.onRefreshComplete();
                    break;
            }
        }
    };

    @Override
    public void initData() {
        prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        adapter = new InsureRecordAdapter(records);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_insure_record);
        ButterKnife.bind(this);
        mylistview.setAdapter(adapter);
        tv_empty_info.setText("~暂无购买记录~");
        // The empty view with the text set above is shown while the adapter has no rows.
        mylistview.setEmptyView(empty);
        // BOTH allows pulling down to refresh and pulling up to load more, using the header and
        // footer labels set below.
        mylistview.setMode(PullToRefreshBase.Mode.BOTH);
        // The (false, true) proxy sets the footer labels seen when pulling up to load more.
        mylistview.getLoadingLayoutProxy(false, true)
                .setPullLabel("上拉加载...");
        mylistview.getLoadingLayoutProxy(false, true).setRefreshingLabel(
                "正在加载...");
        mylistview.getLoadingLayoutProxy(false, true).setReleaseLabel(
                "松开加载更多...");

        // The (true, false) proxy sets the header labels seen when pulling down to refresh.
        mylistview.getLoadingLayoutProxy(true, false)
                .setPullLabel("下拉刷新...");
        mylistview.getLoadingLayoutProxy(true, false).setRefreshingLabel(
                "正在刷新...");
        mylistview.getLoadingLayoutProxy(true, false).setReleaseLabel(
                "松开刷新...");
        mylistview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                onLoadMore();
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                onRefresh();
            }
        });
        mylistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(InsureRecordActivity.this, InsureRecordDetailActivity.class);
                // the list's first position is taken by the pull-to-refresh header
                intent.putExtra("id", records.get(position - 1).id);
                startActivity(intent);
            }
        });
        // Loads the first page when the screen opens.
        onRefresh();
    }

    @OnClick({R.id.iv_back})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // The back icon closes this screen.
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
