/*
 * Shows a pull-to-refresh list of daily records fetched from the server, and opens a per-day
 * detail screen when a row is tapped. initView inflates the layout, binds views through
 * ButterKnife, configures the list, attaches the adapter built in initData and starts the first
 * load. loadRecords fills in cached credentials and posts a request tagged with LOAD_MARK. The
 * shared callback replaces the contents of records with the returned rows, notifies the adapter
 * and ends the refresh animation. A password error opens the login screen.
 */
package com.velnora.lewaimai.shop.function.yuncan;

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
import com.velnora.lewaimai.shop.bean.YuncanRecordResponse;
import com.velnora.lewaimai.shop.bean.qucan.QucanRecordBean;
import com.velnora.lewaimai.shop.function.qucan.QucanRecordAdapter;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

public class YuncanRecordActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    RelativeLayout iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_menu)
    TextView tv_menu;
    @BindView(R.id.ll_date)
    LinearLayout ll_date;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.empty)
    View empty;
    @BindView(R.id.mylistview)
    PullToRefreshListView mylistview;
    @BindView(R.id.tv_empty_info)
    TextView tv_empty_info;

    private QucanRecordAdapter adapter;

    /**
     * Backing list handed to the adapter; the callback empties and refills it in place, then
     * notifies the adapter.
     */
    private ArrayList<QucanRecordBean> records = new ArrayList<>();

    /**
     * Tag sent with each load request and echoed back to the callback; success responses are
     * handled only when they carry this value.
     */
    private static final int LOAD_MARK = 0;

    private String userName;
    private String password;
    private SharedPreferences preferences;

    private int page = 1;


    /**
     * The error and failure hooks are empty, so a failed load leaves the current list unchanged.
     */
    private BaseCallBack callback = new BaseCallBack() {
        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            if (mark == LOAD_MARK) {
                // Each load replaces the list rather than appending: with 3 rows shown and 5
                // returned, exactly those 5 remain.
                records.clear();
                String result = jsonObj.toString();

                Gson gson = new Gson();
                YuncanRecordResponse recordResponse = gson.fromJson(result,
                        YuncanRecordResponse.class);
                // With no data or no rows the list stays empty, so the empty view is shown after
                // the notify below.
                if (recordResponse.data != null && recordResponse.data.rows.size() > 0) {
                    page++;
                    records.addAll(recordResponse.data.rows);
                    mylistview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                } else {
                    mylistview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                }
                adapter.notifyDataSetChanged();
            }

        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {


        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {

        }

        @Override
        public void onRequestComplete() {
            // The view binding's unbind sets mylistview to null, so a response that arrives after
            // teardown must not touch it.
            if (mylistview != null) {
                mylistview.onRefreshComplete();
            }
            super.onRequestComplete();
        }

        @Override
        public void requestPassWordError(int mark) {
            // The login screen is opened on top of this one; this activity is not finished.
            startActivity(new Intent(YuncanRecordActivity.this,LoginActivity.class));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {

        // initView attaches this adapter to the list, so it has to exist before initView runs.
        adapter = new QucanRecordAdapter(records, 4);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_yuncan_record);
        ButterKnife.bind(this);
        tv_title.setText("运餐记录");

        tv_menu.setVisibility(View.GONE);

        tv_empty_info.setText("暂无运餐记录");

        mylistview.setEmptyView(empty);
        mylistview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mylistview.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
        mylistview.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        mylistview.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");
        mylistview.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
        mylistview.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
        mylistview.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");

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
                // List positions run one ahead of record indexes, so position 1 maps to
                // records[0]; out-of-range positions such as 0 are ignored.
                final int pos = position - 1;
                if (pos >= records.size() || pos < 0) {
                    return;
                }
                Intent intent = new Intent(YuncanRecordActivity.this,YuncanRecord2Activity.class);
                // The detail screen receives the tapped record's day under the key "date".
                intent.putExtra("date",records.get(pos).day);
                startActivity(intent);
            }
        });

        mylistview.setAdapter(adapter);

        loadRecords();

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


    /**
     * Stored credentials are read only while password is empty, so later loads reuse the cached
     * pair; if nothing is stored both stay null and the read repeats next load.
     */
    private void loadCredentials() {
        if (TextUtils.isEmpty(password)) {
            preferences = BaseApplication.getSharedPrefs();
            userName = preferences.getString("username", null);
            password = preferences.getString("password", null);
        }
    }

    private void loadRecords() {
        loadCredentials();
        HashMap<String, String> map = NormalRequest.NormalRequest(
                userName, password, HttpUrl.yuncan_sta);
        // The response comes back to callback tagged with LOAD_MARK.
        OkhttpUtils.getInstance().excuteOnUiThread(
                10,
                map,
                HttpUrl.yuncan_sta,
                callback,
                LOAD_MARK,
                this);
    }
}
