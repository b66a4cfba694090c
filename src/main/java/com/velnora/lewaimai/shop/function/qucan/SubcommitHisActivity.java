/*
 * Lists delivery record summaries fetched from HttpUrl.submit_order_static with the stored
 * username and password. Each successful response replaces the whole list, and the adapter is
 * built over that same records list. Pull-down runs the request again, and so does initView when
 * the screen is first set up. Tapping a row opens SubmmitHisListActivity with the row's day as the
 * "date" extra.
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

public class SubcommitHisActivity extends BaseActivity {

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
    private ArrayList<QucanRecordBean> records = new ArrayList<>();
    private QucanRecordAdapter adapter;
    private SharedPreferences prefs;
    /**
     * The only mark this activity sends, so it is the only case handled in requestSuccess.
     */
    private static final int MARK_HISTORY = 0;
    private int page=1;

    /**
     * initView hands this adapter to the list and the callback notifies it, so it must exist by
     * then; the adapter wraps records itself, so clearing or adding rows updates it after a
     * notify.
     */
    @Override
    public void initData() {
        adapter = new QucanRecordAdapter(records,3);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_subcommit_his);
        // Binding needs the layout set first, otherwise the required views are not found and
        // binding throws.
        ButterKnife.bind(this);
        tv_title.setText("交付记录");
        tv_menu.setVisibility(View.GONE);
        tv_empty_info.setText("暂无交付记录");
        mylistview.setEmptyView(empty);
        // Only pull-down is enabled, so the empty pull-up handler is never triggered in this mode.
        mylistview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mylistview.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");// 上拉加载的时候显示的字
        mylistview.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        mylistview.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");
        mylistview.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");// 下拉刷新
        mylistview.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
        mylistview.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");
        mylistview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                requestRecords();
            }
        });
        mylistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // the list view's header takes position 0
                int pos = position - 1;
                // Position 0, the header, gives -1 and is skipped. The first data row has position
                // 1, so pos 0 maps to records.get(0).
                if (pos < records.size() && pos >= 0) {
                    Intent intent = new Intent(SubcommitHisActivity.this,SubmmitHisListActivity.class);
                    intent.putExtra("date",records.get(pos).day);
                    startActivity(intent);
                }



            }
        });
        mylistview.setAdapter(adapter);
        requestRecords();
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

    /**
     * Cached after they are first read, see loadCredentials.
     */
    private String username;
    private String password;

    /**
     * Reads prefs only while password is null or empty. Once a non-empty password is loaded, it is
     * reused for the life of the activity, and a later change in prefs is not seen.
     */
    private void loadCredentials() {
        if (TextUtils.isEmpty(password)) {
            prefs = BaseApplication.getSharedPrefs();
            username = prefs.getString("username", null);
            password = prefs.getString("password", null);
        }
    }

    private void requestRecords() {
        loadCredentials();
        final String url = HttpUrl.submit_order_static;
        // The request carries only credentials and url, with no page or date.
        HashMap<String, String> map = NormalRequest.NormalRequest(username, password, url);
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, callback, MARK_HISTORY, this);
    }

    private BaseCallBack callback = new BaseCallBack() {
        @Override
        public void onRequestComplete() {
            // Stops the pull indicator; the null check covers a response that arrives after the
            // views were unbound.
            if (mylistview != null) {
                mylistview.onRefreshComplete();
            }
            super.onRequestComplete();
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {

        }

        @Override
        public void requestPassWordError(int mark) {
            // Opens the login screen without finishing this one.
            startActivity(new Intent(SubcommitHisActivity.this, LoginActivity.class));
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {
                case MARK_HISTORY:
                    // Cleared before parsing, so every response replaces the list; null or empty
                    // data leaves it empty and the empty view appears.
                    records.clear();
                    QucanRecordResponse response = new Gson().fromJson(jsonObj.toString(), QucanRecordResponse.class);
                    if (response.data != null && response.data.size() > 0) {
                        page++;
                        records.addAll(response.data);
                        mylistview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    } else {
                        mylistview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

                    }
                    adapter.notifyDataSetChanged();


                    break;

            }


        }

        // Parse and network errors are ignored, and the list keeps its previous rows.
        @Override
        public void requstJsonError(Object string, int mark, Exception e) {

        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
