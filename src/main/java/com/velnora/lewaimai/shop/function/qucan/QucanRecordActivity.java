/*
 * Shows a pull-to-refresh list of pickup records for the stored account and opens a detail screen
 * for the date of a tapped row. initData creates the adapter over the shared records list.
 * initView binds the views, configures the list, attaches that adapter and starts the first load.
 * Each load reads stored credentials, posts a request through OkhttpUtils and is answered in
 * callback, which replaces records with the response data and refreshes the adapter. A password
 * error reported to callback opens LoginActivity.
 */
package com.velnora.lewaimai.shop.function.qucan;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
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
import com.velnora.lewaimai.shop.bean.NormalRequest;
import com.velnora.lewaimai.shop.bean.qucan.QucanRecordBean;
import com.velnora.lewaimai.shop.bean.qucan.QucanRecordResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

public class QucanRecordActivity extends BaseActivity {
    /**
     * Tag sent with the request and checked in requestSuccess, so a success with any other tag is
     * ignored.
     */
    private static final int REQUEST_CODE = 0;
    private SharedPreferences preferences;
    /**
     * Cached after the first read from shared preferences; see loadCredentials.
     */
    private String username;
    private String password;
    @BindView(R.id.iv_back)
    RelativeLayout iv_back;
    @BindView(R.id.tv_menu)
    TextView tv_menu;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_empty_info)
    TextView tv_empty_info;
    @BindView(R.id.mylistview)
    PullToRefreshListView mylistview;
    @BindView(R.id.empty)
    View empty;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.ll_date)
    LinearLayout ll_date;
    /**
     * Shared with the adapter and changed in place, never reassigned, so the adapter sees the
     * current contents.
     */
    private ArrayList<QucanRecordBean> records = new ArrayList<>();
    /**
     * Counted up on each non-empty response.
     */
    private int page = 1;
    private QucanRecordAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_qucan_record);
        ButterKnife.bind(this);
        tv_title.setText("取餐记录");
        tv_menu.setVisibility(View.GONE);
        tv_empty_info.setText("暂无取餐记录");
        mylistview.setEmptyView(empty);
        // Only pull-down is enabled, so only a pull-down gesture starts a reload.
        mylistview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mylistview.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");// 刚上拉时，显示的提示
        mylistview.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");// 刷新时
        mylistview.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");// 上拉达到一定距离时，显示的提示
        mylistview.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");// 刚下拉时，显示的提示
        mylistview.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");// 刷新时
        mylistview.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");// 下拉达到一定距离时，显示的提示
        mylistview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadRecords();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

            }

        });
        mylistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapped positions are shifted by one, so position 1 maps to records index 0, and
                // position 0 gives -1, which is skipped.
                int position2 = position - 1;
                if (position2 <= records.size() && position2 >= 0) {
                    Intent intent = new Intent(QucanRecordActivity.this, QucanRecordActivity2.class);
                    // The detail screen receives only the record's date, under the "date" extra.
                    intent.putExtra("date", records.get(position2).date);
                    startActivity(intent);
                }
            }
        });
        // adapter comes from initData, so initData must have run before this for the list to get
        // an adapter.
        mylistview.setAdapter(adapter);
        loadRecords();
    }

    @Override
    public void initData() {
        adapter = new QucanRecordAdapter(records, 2);
    }

    @OnClick({R.id.iv_back})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void loadCredentials() {
        // Preferences are read only while password is null or empty, so later loads reuse the
        // cached pair. If nothing is stored, both values stay null and are passed on as null.
        if (TextUtils.isEmpty(password)) {
            preferences = BaseApplication.getSharedPrefs();
            username = preferences.getString("username", null);
            password = preferences.getString("password", null);
        }
    }

    private void loadRecords() {
        loadCredentials();
        HashMap<String, String> params = NormalRequest.NormalRequest(username, password, HttpUrl.qucanSta);
        // The reply arrives through callback with REQUEST_CODE as its tag.
        OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.qucanSta, callback, REQUEST_CODE, QucanRecordActivity.this);
    }

    private BaseCallBack callback = new BaseCallBack() {
        @Override
        public void onRequestComplete() {
            // Guards against the callback arriving while mylistview is null, then stops the
            // refresh indicator.
            if (mylistview != null) {
                mylistview.onRefreshComplete();
            }
            super.onRequestComplete();
        }

        @Override
        public void onRequestError(Call call, int responseTag, Exception e) {

        }

        @Override
        public void requestFailed(JSONObject jsonObj, int responseTag) {

        }

        @Override
        public void requestPassWordError(int responseTag) {
            startActivity(new Intent(QucanRecordActivity.this, LoginActivity.class));
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int responseTag) {
            if (responseTag == REQUEST_CODE) {
                // Clearing first means each successful load replaces the list instead of
                // appending, so a refresh does not repeat rows.
                records.clear();
                QucanRecordResponse response = new Gson().fromJson(jsonObj.toString(), QucanRecordResponse.class);
                // A null or empty data list leaves records empty, which lets the list show its
                // empty view.
                if (response.data != null && response.data.size() > 0) {
                    page++;
                    records.addAll(response.data);
                    mylistview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                } else {
                    mylistview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                }
                // Notifies even when the list is empty, so rows from the previous load disappear.
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void requstJsonError(Object message, int responseTag, Exception e) {

        }
    };
}
