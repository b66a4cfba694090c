/*
 * Shows the list of order-grabbing records and opens a detail screen for a tapped record.
 * requestRecords posts the stored account and password to HttpUrl.cardSta through OkhttpUtils. The
 * callback gets the reply tagged with LOAD_MARK, replaces the contents of the shared records list
 * and tells the adapter to redraw. Pulling down on the list and opening the screen both run the
 * same request. Tapping a row starts CardRecordActivity2 with that record's date, and a password
 * error sends the user to LoginActivity.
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

public class CardRecordActivity extends BaseActivity {
    /**
     * Request tag passed to excuteOnUiThread and handed back as the mark in the callback, so
     * requestSuccess only parses replies that carry it.
     */
    private static final int LOAD_MARK = 0;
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
    /**
     * Credentials read lazily from the application preferences by loadCredentials and then kept
     * for later requests.
     */
    private SharedPreferences prefs;
    private String username;
    private String password;

    /**
     * Backing list for the adapter; the callback clears and refills this same instance, so the
     * adapter must keep holding it and must not get a copy.
     */
    private ArrayList<QucanRecordBean> records = new ArrayList<>();
    private QucanRecordAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_card_record);
        // Binding has to follow setContentView because the views it looks up only exist once the
        // layout is inflated.
        ButterKnife.bind(this);
        tv_title.setText("抢单记录");
        tv_menu.setVisibility(View.GONE);
        tv_empty_info.setText("暂无抢单记录");
        // When records is empty, the list shows this view instead, for example after a reply with
        // no data.
        mylistview.setEmptyView(empty);
        // Only pull from the top is enabled, so onPullUpToRefresh is never triggered.
        mylistview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // 底部加载更多
        mylistview.getLoadingLayoutProxy(false, true).setPullLabel(
                "上拉加载...");
        mylistview.getLoadingLayoutProxy(false, true)
                .setRefreshingLabel("正在加载...");
        mylistview.getLoadingLayoutProxy(false, true).setReleaseLabel(
                "松开加载更多...");

        // 顶部下拉刷新
        mylistview.getLoadingLayoutProxy(true, false).setPullLabel(
                "下拉刷新...");
        mylistview.getLoadingLayoutProxy(true, false)
                .setRefreshingLabel("正在刷新...");
        mylistview.getLoadingLayoutProxy(true, false).setReleaseLabel(
                "松开刷新...");
        mylistview
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
                    @Override
                    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                        requestRecords();
                    }

                    @Override
                    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                    }
                });
        mylistview
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        // 列表带有刷新头部，位置需减一
                        position -= 1;
                        // Rejects the header (now -1) and any footer position past the end of
                        // records.
                        if (position < records.size() && position >= 0) {
                            Intent intent = new Intent(CardRecordActivity.this, CardRecordActivity2.class);
                            intent.putExtra("date", records.get(position).date);
                            startActivity(intent);
                        }
                    }
                });
        // The adapter is created in initData over records; it must exist by this point or the list
        // has nothing to display.
        mylistview.setAdapter(adapter);

        // Loads the list once when the screen opens, without waiting for a pull.
        requestRecords();
    }

    @Override
    public void initData() {
        adapter = new QucanRecordAdapter(records, 1);
    }

    @Override
    @OnClick({R.id.iv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void loadCredentials() {
        // Preferences are read only while password is empty, so one successful read is cached; if
        // the key is missing, both values stay null and are read again on the next request.
        if (TextUtils.isEmpty(password)) {
            prefs = BaseApplication.getSharedPrefs();
            username = prefs.getString("username", null);
            password = prefs.getString("password", null);
        }
    }

    private void requestRecords() {
        loadCredentials();
        String account = username;
        String password_md5 = password;
        String url = HttpUrl.cardSta;
        // Builds the signed request parameters from the cached account, password and target URL;
        // the values can be null if nothing was saved.
        HashMap<String, String> params = NormalRequest.NormalRequest(account, password_md5, url);
        OkhttpUtils.getInstance().excuteOnUiThread(10, params, url, callback, LOAD_MARK, this);
    }

    private BaseCallBack callback = new BaseCallBack() {
        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            if (mark == LOAD_MARK) {
                // The old rows are dropped before parsing, so a reply with null or empty data
                // leaves an empty list and the empty view appears.
                records.clear();
                Gson gson = new Gson();
                QucanRecordResponse response = gson.fromJson(jsonObj.toString(), QucanRecordResponse.class);
                if (response.data != null && response.data.size() > 0) {
                    records.addAll(response.data);
                    mylistview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                } else {
                    mylistview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                }
                // Needed even when nothing was added, so the adapter redraws after the clear.
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
        }

        @Override
        public void requstJsonError(Object json, int mark, Exception e) {
        }

        @Override
        public void onRequestComplete() {
            // The view field may be null once the bindings are cleared, so it is checked before
            // the refresh spinner is stopped.
            if (mylistview != null) {
                mylistview.onRefreshComplete();
            }
            super.onRequestComplete();
        }

        @Override
        public void requestPassWordError(int mark) {
            // A rejected password opens the login screen; this activity stays on the back stack.
            startActivity(new Intent(CardRecordActivity.this, LoginActivity.class));
        }

    };

}
