/*
 * Lets a user look up orders by the phone tail number typed into et_no, page through the results
 * with pull-to-refresh, bind an order from its row, and open an order's detail screen. Search and
 * load-more both go through requestOrderList, and every response comes back to the single callback
 * field, which tells requests apart by their mark. searchOrders must set currentPage, loadMode and
 * noMoreData before a request, because requestSuccess reads them to decide whether to clear the
 * list, which page comes next and which pull directions stay enabled. The orders list is filled
 * here and shown by the adapter after each notifyDataSetChanged.
 */
package com.velnora.lewaimai.shop.function.upstairs;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.velnora.lewaimai.shop.bean.NormalIDRequest;
import com.velnora.lewaimai.shop.bean.NormalIDSRequest;
import com.velnora.lewaimai.shop.bean.NormalPageIsNewRequest;
import com.velnora.lewaimai.shop.bean.tongcheng.OrderBean;
import com.velnora.lewaimai.shop.bean.tongcheng.OrderResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class UpStairsBindActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private static final int MODE_REFRESH = 0;
    private static final int MODE_LOAD_MORE = 1;
    /**
     * Static, so all instances of this activity share one mode. The last search or load-more call
     * sets it, and the callback reads it when the response arrives.
     */
    private static int loadMode = MODE_REFRESH;

    /**
     * Marks sent with each request and handed back to the callback, whose switch uses them to pick
     * how that response is handled.
     */
    private static final int REQUEST_ORDER_LIST = 3;
    private static final int REQUEST_BIND = 78;
    private static final int REQUEST_GRAB = 789;

    @BindView(R.id.ll_1)
    LinearLayout ll_1;
    @BindView(R.id.et_no)
    EditText et_no;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.myxlistview)
    PullToRefreshListView myxlistview;
    @BindView(R.id.empty)
    View empty;

    private String username;
    private String password;
    private Dialog dialog;
    private SharedPreferences preferences;
    private LoadingDialog loadingDialog;
    private UpStairsAdapter adapter;
    /**
     * Backing data for the list. A refresh clears it before appending, a load-more only appends,
     * and a successful bind empties it.
     */
    private List<OrderBean> orders = new ArrayList<>();
    private boolean isFirstLoad = true;
    private int currentPage = 1;
    private boolean hasMore = false;
    private boolean noMoreData = false;

    /**
     * Handles every request sent from this screen; requestSuccess branches on the mark given when
     * the request was sent.
     */
    private BaseCallBack callback = new BaseCallBack() {
        Gson gson = new Gson();

        @Override
        public void onRequestComplete() {
            // The dialog may never have been created, so it is checked for null before dismissing.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // Both modes end the pull indicator the same way; the null check covers a view that is
            // no longer bound.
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
            switch (mark) {
                case REQUEST_ORDER_LIST:
                    // Only a fresh search clears the old rows; a load-more keeps them and appends
                    // the new page.
                    if (loadMode == MODE_REFRESH) {
                        orders.clear();
                    }
                    OrderResponse orderResponse = gson.fromJson(jsonObj.toString(), OrderResponse.class);
                    // currentPage holds the next page to ask for, so any non-empty page advances
                    // it.
                    if (orderResponse.data.rows.size() > 0) {
                        currentPage = currentPage + 1;
                    }
                    // An empty page marks the end and rewinds currentPage. Because 0 is below 20,
                    // the else branch below then also turns off pull-up.
                    if (orderResponse.data.rows.size() == 0 && !noMoreData) {
                        noMoreData = true;
                        currentPage = 1;
                    }
                    orders.addAll(orderResponse.data.rows);
                    // A page of 20 or more rows keeps pull-up on, unless the end was already
                    // reached. Example: after a search, 20 rows move currentPage from 1 to 2 and
                    // keep BOTH. A following load-more that returns 5 rows moves it to 3, then
                    // takes the else branch, which switches to PULL_FROM_START, resets currentPage
                    // to 1 and sets noMoreData.
                    if (orderResponse.data.rows.size() >= 20) {
                        if (!noMoreData) {
                            myxlistview.setMode(PullToRefreshBase.Mode.BOTH);
                        }
                        hasMore = true;
                    } else {
                        myxlistview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        hasMore = false;
                        if (!noMoreData) {
                            currentPage = 1;
                            noMoreData = true;
                        }
                    }

                    // The empty view is judged on the whole list, not on this page, so an empty
                    // later page leaves the earlier rows showing.
                    if (orders.size() == 0) {
                        empty.setVisibility(View.VISIBLE);
                        TextView tv_empty_info = empty.findViewById(R.id.tv_empty_info);
                        tv_empty_info.setText("暂无订单数据！");
                    } else {
                        empty.setVisibility(View.GONE);
                    }

                    adapter.notifyDataSetChanged();
                    break;
                // After a successful bind the list and the input are cleared, so the user must
                // search again to see orders.
                case REQUEST_BIND:
                    UIUtils.showToastSafe("绑定成功！");
                    orders.clear();
                    adapter.notifyDataSetChanged();
                    et_no.setText("");
                    break;
                case REQUEST_GRAB:
                    UIUtils.showToastSafe("抢单成功！");
                    orders.clear();
                    adapter.notifyDataSetChanged();
                    et_no.setText("");
                    break;
            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // Failure handling for a failed request is handed to ActivityUtils along with the raw
            // response.
            ActivityUtils.processingAccountFreeze(UpStairsBindActivity.this, jsonObj);
        }

        @Override
        public void requestPassWordError(int mark) {
            // A rejected password sends the user to the login screen; any exception from starting
            // it is ignored.
            try {
                Intent intent = new Intent(UpStairsBindActivity.this, LoginActivity.class);
                startActivity(intent);
            } catch (Exception e) {
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initData() {
        // Credentials are read once here; requestOrderList re-reads only the password before each
        // request.
        preferences = BaseApplication.getSharedPrefs();
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_up_stairs_bind);
        ButterKnife.bind(this);
        myxlistview.setOnItemClickListener(this);
        // The activity changes orders in place and then calls notifyDataSetChanged, so the adapter
        // is given this same list object.
        adapter = new UpStairsAdapter(orders, UpStairsBindActivity.this, orders, 2);
        myxlistview.setAdapter(adapter);

        // A row's bind button passes its adapter position, which indexes orders directly, with no
        // header offset as in onItemClick.
        adapter.setListener(new UpStairsAdapter.TakeOutRobbeListener() {
            @Override
            public void onBindClick(int position) {
                bindOrder(orders.get(position).id);
            }

            @Override
            public void onSendClick(int position) {
            }

            @Override
            public void onNotifySendClick(int position) {
            }
        });

        Drawable d = getResources().getDrawable(R.color.translucence);
        myxlistview.getRefreshableView().setSelector(d);

        // Starts with both directions on; requestSuccess narrows it to PULL_FROM_START when a page
        // comes back short.
        myxlistview.setMode(PullToRefreshBase.Mode.BOTH);

        // The (false, true) proxy sets the pull-up footer labels, and the (true, false) proxy sets
        // the pull-down header labels.
        myxlistview.getLoadingLayoutProxy(false, true).setPullLabel(
                "上拉加载...");
        myxlistview.getLoadingLayoutProxy(false, true).setRefreshingLabel(
                "正在加载...");
        myxlistview.getLoadingLayoutProxy(false, true).setReleaseLabel(
                "松开加载更多...");
        myxlistview.getLoadingLayoutProxy(true, false)
                .setPullLabel("下拉刷新...");
        myxlistview.getLoadingLayoutProxy(true, false).setRefreshingLabel(
                "正在刷新...");
        myxlistview.getLoadingLayoutProxy(true, false).setReleaseLabel(
                "松开刷新...");

        // One callback loads the next page, the other searches again from the first page.
        myxlistview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadMoreOrders(et_no.getText().toString());
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                searchOrders(et_no.getText().toString());
            }
        });
    }

    @Override
    @OnClick({R.id.rl_back, R.id.tv_search})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                hideKeyboard();
                finish();
                break;
            case R.id.tv_search:
                // A search needs a non-empty tail number; the keyboard is hidden in either case.
                if (!TextUtils.isEmpty(et_no.getText().toString())) {
                    searchOrders(et_no.getText().toString());
                } else {
                    UIUtils.showToastSafe("请输入手机尾号！");
                }
                hideKeyboard();
                break;
        }

    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(et_no, InputMethodManager.SHOW_FORCED);
        imm.hideSoftInputFromWindow(et_no.getWindowToken(), 0);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions are one ahead of indices into orders: position 1 opens orders.get(0).
        // Position 0 and positions past the end of orders are ignored.
        if (position <= 0 || position > orders.size()) {
            return;
        }
        Intent detailIntent = new Intent(this, UpstairsDetailActivity.class);
        detailIntent.putExtra("orderId", orders.get(position - 1).id);
        startActivity(detailIntent);

    }

    public void loadMoreOrders(String phone) {
        // With no phone there is nothing to request, but the pull indicator is still ended so it
        // does not keep spinning.
        if (TextUtils.isEmpty(phone)) {
            myxlistview.onRefreshComplete();
            return;
        }
        // Load-more asks for currentPage as the last response left it and does not reset
        // noMoreData.
        loadMode = MODE_LOAD_MORE;
        requestOrderList(phone, "" + currentPage);
    }

    public void searchOrders(String phone) {
        try {
            if (TextUtils.isEmpty(phone)) {
                myxlistview.onRefreshComplete();
                return;
            }
            // A new search restarts paging. It asks for page 1, uses refresh mode so the old rows
            // are cleared, and resets the end-of-data flag so pull-up can be turned on again.
            currentPage = 1;
            loadMode = MODE_REFRESH;
            noMoreData = false;
            requestOrderList(phone, "" + currentPage);
        } catch (Exception e) {
            System.out.println("测试333333"+e.toString());
        }

    }

    private void requestOrderList(String phone, String page) {
        // Re-reading the password picks up a value stored since initData; username still comes
        // from the field.
        password = preferences.getString("password", "");
        String url = HttpUrl.upStairs_search;
        HashMap<String, String> params = NormalPageIsNewRequest.NormalPagePhoneRequest(username, password, url, page, phone);
        OkhttpUtils.getInstance().excuteOnUiThread(10, params, url, callback, REQUEST_ORDER_LIST, this);
    }

    /**
     * Reads the credentials into locals that shadow the fields, then sends the bind request for
     * the given order id. On success the callback clears the list.
     */
    private void bindOrder(String id) {
        SharedPreferences preferences = BaseApplication.getSharedPrefs();
        String username = preferences.getString("username", "");
        String password = preferences.getString("password", "");
        String url = HttpUrl.upStairs_bind;
        HashMap<String, String> params = NormalIDSRequest.NormalIDSRequest(username, password, url, id);
        OkhttpUtils.getInstance().excuteOnUiThread(10, params, url, callback, REQUEST_BIND, this);
    }

    private void grabOrder(String id) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, R.style.transparentDialog2, "正在设置，请稍等…");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        SharedPreferences preferences = BaseApplication.getSharedPrefs();
        String username = preferences.getString("username", "");
        String password = preferences.getString("password", "");
        String url = HttpUrl.QuCard;
        HashMap<String, String> params = NormalIDRequest.NormalIDRequest(username, password, url, id);
        OkhttpUtils.getInstance().excuteOnUiThread(10, params, url, callback, REQUEST_GRAB, this);
    }
}
