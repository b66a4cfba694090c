/*
 * Shows the order details of one group-buy item as a paged pull-to-refresh list, driven by the
 * intent extras "id" and "type". A pull-down or a new search resets to page 1 and replaces the
 * list, and a pull-up asks for the next page and appends to it. Typing in the search box waits one
 * second after the last change, then refreshes with the text as a phone filter. The shared
 * loadMode and pageIndex carry state between sending a request and handling its reply.
 */
package com.velnora.lewaimai.shop.function.groupbuy;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.groupbuy.GetGroupOrderDetailResponse;
import com.velnora.lewaimai.shop.bean.groupbuy.GroupOrderDetail;
import com.velnora.lewaimai.shop.bean.groupbuy.NormalDateRequest;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 团购模块：订单明细
 */
public class GroupOrderDetailActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;

    @BindView(R.id.myxlistview)
    PullToRefreshListView myxlistview;

    @BindView(R.id.empty)
    View empty;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;

    private SharedPreferences preferences;
    private String username;
    private String password;
    private GroupOrderDetailAdapter adapter;
    private ArrayList<GroupOrderDetail> details = new ArrayList<>();
    /**
     * Set from the intent extra "type" with 0 as the default, so the initial 1 is overwritten; 0
     * also sends no type and ignores the search text.
     */
    private int orderType = 1;//为 0 时隐藏搜索栏
    /**
     * The intent extra "id", sent with every list request.
     */
    private String groupId = "";


    private static final int MODE_REFRESH = 0;// 下拉刷新
    private static final int MODE_LOAD_MORE = 1;// 加载更多
    /**
     * Static, so all instances of this activity share it. It is set before each request and read
     * when the reply arrives, to decide between replacing and appending.
     */
    private static int loadMode = MODE_REFRESH;

    private static final int LIST_MARK = 3;

    /**
     * onRefresh sets it to 1 and each non-empty page adds one. For example, a refresh asks for
     * page 1; if 20 rows arrive it becomes 2, so the next pull-up asks for page 2, while an empty
     * page leaves it unchanged.
     */
    private int pageIndex = 0;// 页码

    private boolean loading = false;

    private BaseCallBack callBack = new BaseCallBack() {
        @Override
        public void onRequestComplete() {
            super.onRequestComplete();
            // loadMode only ever holds these two values, so the pull indicator is stopped after
            // each request; the null check covers views that are no longer bound.
            if (loadMode == MODE_REFRESH || loadMode == MODE_LOAD_MORE) {
                if (myxlistview != null) {
                    myxlistview.onRefreshComplete();
                }
            }
        }

        @Override
        public void requestPassWordError(int mark) {
            // A password error opens the login screen, and this screen stays open under it.
            startActivity(new Intent(GroupOrderDetailActivity.this, LoginActivity.class));
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            Gson gson = new Gson();
            switch (mark) {
                case LIST_MARK:
                    // Only a refresh (0) clears the list first, so page 1 replaces the old rows
                    // and later pages are added after them.
                    if (loadMode == 0) {
                        details.clear();
                    }
                    GetGroupOrderDetailResponse orderListResponse = new Gson().fromJson(jsonObj.toString(), GetGroupOrderDetailResponse.class);
                    // With null rows nothing is added and the page stays the same, but the adapter
                    // is still notified.
                    if (orderListResponse.data.rows != null) {
                        details.addAll(orderListResponse.data.rows);
                        if (orderListResponse.data.rows.size() > 0) {
                            pageIndex++;
                        }
                    }
                    adapter.notifyDataSetChanged();
                    break;

            }
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {

        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {

        }
    };
    private Handler handler = new Handler();
    /**
     * Posted by the search watcher and removed in onDestroy; running it starts a fresh search from
     * page 1.
     */
    private Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            onRefresh();
        }
    };

    @Override
    public void onClick(View view) {

    }

    @Override
    public void initData() {
        preferences = BaseApplication.getSharedPrefs();
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");
        // Default 0 means no type filter and a hidden search bar.
        orderType = getIntent().getIntExtra("type", 0);
        groupId = getIntent().getStringExtra("id");

    }

    @Override
    public void initView() {

        setContentView(R.layout.activity_group_order_detail);
        ButterKnife.bind(this);

        toolbar.setMenuText("");
        toolbar.setTitleText("订单明细");
        toolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {

            }
        });

        myxlistview.setEmptyView(empty);

        // The list's selector is set to the translucence color, so pressed rows use that color.
        Drawable d = getResources().getDrawable(R.color.translucence);
        adapter = new GroupOrderDetailAdapter(details, GroupOrderDetailActivity.this, orderType);
        myxlistview.setAdapter(adapter);
        myxlistview.getRefreshableView().setSelector(d);

        // BOTH allows pull-down refresh and pull-up loading. In the calls below, (false, true)
        // labels the bottom pull-up layout and (true, false) the top pull-down one.
        myxlistview.setMode(PullToRefreshBase.Mode.BOTH);
        // 设置上拉/下拉提示文字
        myxlistview.getLoadingLayoutProxy(false, true).setPullLabel(
                "上拉加载...");
        myxlistview.getLoadingLayoutProxy(false, true).setRefreshingLabel(
                "正在加载...");
        myxlistview.getLoadingLayoutProxy(false, true).setReleaseLabel(
                "松开加载更多...");
        myxlistview.getLoadingLayoutProxy(true, false).setPullLabel(
                "下拉刷新...");
        myxlistview.getLoadingLayoutProxy(true, false).setRefreshingLabel(
                "正在刷新...");
        myxlistview.getLoadingLayoutProxy(true, false).setReleaseLabel(
                "松开刷新...");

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

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 只保留最后一次输入后的延迟搜索
                handler.removeCallbacks(searchRunnable);
                // Typing "138" quickly posts three times, and each post removes the previous one,
                // so only one refresh runs, 1000 ms after the last key.
                handler.postDelayed(searchRunnable, 1000);

            }
        });


        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text also fires the watcher, so the list reloads without a filter a
                // second later.
                et_search.setText("");
            }
        });

        if (orderType == 0) {
            ll_search.setVisibility(View.GONE);
        } else {
            ll_search.setVisibility(View.VISIBLE);
        }

        // First load of page 1, made after the adapter and the search bar's visibility are set.
        onRefresh();

    }


    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // A search still pending when the screen closes is removed so it never runs against a
        // destroyed activity.
        handler.removeCallbacks(searchRunnable);

    }

    private void loadOrders() {
        // Builds one of three request shapes: type 0 sends page and id; otherwise an empty search
        // sends type, page and id; and non-empty search text is added as the phone argument.
        if (orderType == 0) {
            String url = HttpUrl.group_order_detial;

            HashMap<String, String> hashMap = NormalDateRequest.NormalPageIDRequest(username, password, url, pageIndex + "", groupId);
            OkhttpUtils.getInstance().excuteOnUiThread(10, hashMap, url, callBack, LIST_MARK, GroupOrderDetailActivity.this);
        } else {
            if (TextUtils.isEmpty(et_search.getText().toString())) {
                String url = HttpUrl.group_order_detial;

                HashMap<String, String> hashMap = NormalDateRequest.NormalTypePageIDRequest(username, password, url, orderType + "", pageIndex + "", groupId);
                OkhttpUtils.getInstance().excuteOnUiThread(10, hashMap, url, callBack, LIST_MARK, GroupOrderDetailActivity.this);
            } else {
                String url = HttpUrl.group_order_detial;

                HashMap<String, String> hashMap = NormalDateRequest.NormalTypePageIDPhoneRequest(username, password, url, orderType + "", pageIndex + "", groupId, et_search.getText().toString());
                OkhttpUtils.getInstance().excuteOnUiThread(10, hashMap, url, callBack, LIST_MARK, GroupOrderDetailActivity.this);
            }

        }
    }

    private void onLoadMore() {
        // pageIndex is not changed here; it already points past the last non-empty page received.
        loadMode = MODE_LOAD_MORE;
        loadOrders();
    }

    private void onRefresh() {
        // Pages are numbered from 1, so a refresh always restarts at the first page.
        pageIndex = 1;
        loadMode = MODE_REFRESH;

        loadOrders();
    }


}
