/*
 * Lets the user search upstairs orders by phone digits, page through the results, bind an order or
 * open its detail. Search taps and pull gestures go through searchByPhone or loadMoreByPhone into
 * requestOrdersByPhone. callBack, keyed by the request mark, fills the shared orders list, adjusts
 * the paging state and pull mode, and toggles the empty view. Bind and grab replies clear the list
 * and the input field. onRequestComplete dismisses any loading dialog and ends the pull animation
 * after each request.
 */
package com.velnora.lewaimai.shop.function.upstairs;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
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
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.base.BaseFragment;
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

public class WaitPhoneBindFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {
    private static final int MODE_REFRESH = 0;
    private static final int MODE_LOAD_MORE = 1;
    /**
     * Static and shared across instances; the two search entry points set it before each request,
     * and callBack reads it when the reply arrives.
     */
    private static int loadMode = MODE_REFRESH;
    /**
     * Marks that tell search, bind and grab replies apart inside callBack.
     */
    private static final int REQUEST_SEARCH = 3;
    private static final int REQUEST_BIND = 78;
    private static final int REQUEST_GRAB = 789;
    private Dialog dialog;
    private LoadingDialog loadingDialog;
    private String username;
    private String password;
    private SharedPreferences preferences;
    private View rootView;
    @BindView(R.id.myxlistview)
    PullToRefreshListView myxlistview;
    @BindView(R.id.empty)
    View empty;
    private boolean isViewCreated = false;
    private List<OrderBean> orders = new ArrayList<>();
    private UpStairsAdapter adapter;
    private boolean isFirstLoad = true;
    private int pageNo = 1;
    /**
     * hasMore records whether the last page was full. noMoreData, which searchByPhone resets,
     * keeps the list from switching back to pulling in both directions once a short or empty page
     * has been seen.
     */
    private boolean hasMore = false;
    private boolean noMoreData = false;
    @BindView(R.id.et_no)
    EditText et_no;
    @BindView(R.id.tv_search)
    TextView tv_search;

    private BaseCallBack callBack = new BaseCallBack() {
        Gson gson = new Gson();

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            if (mark == REQUEST_SEARCH) {
                if (loadMode == MODE_REFRESH) {
                    orders.clear();
                }
                OrderResponse response = gson.fromJson(jsonObj.toString(), OrderResponse.class);
                if (response.data.rows.size()>0){
                    //有新内容时页码加1
                    pageNo++;
                }
                // An empty page ends paging for this search: pageNo returns to 1, and because 0 is
                // below 20 the else branch below also narrows the list to pull-down only.
                if (response.data.rows.size() == 0 && !noMoreData) {
                    noMoreData = true;
                    pageNo = 1;
                }
                orders.addAll(response.data.rows);
                // Twenty rows counts as a full page. For example, page 1 with 20 rows sets pageNo
                // to 2 and mode to BOTH; page 2 with 7 rows sets pageNo to 3, then the else branch
                // switches to pull-down only, puts pageNo back to 1 and sets noMoreData.
                if (response.data.rows.size() >= 20) {
                    if (!noMoreData) {
                        myxlistview.setMode(PullToRefreshBase.Mode.BOTH);
                    }
                    hasMore = true;
                } else {
                    myxlistview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    hasMore = false;
                    if (!noMoreData) {
                        pageNo = 1;
                        noMoreData = true;
                    }
                }
                //显示空布局
                if (orders.size() == 0) {
                    empty.setVisibility(View.VISIBLE);
                    ((TextView) empty.findViewById(R.id.tv_empty_info)).setText("暂无订单数据！");
                } else {
                    empty.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
            } else if (mark == REQUEST_BIND) {
                UIUtils.showToastSafe("绑定成功！");
                orders.clear();
                adapter.notifyDataSetChanged();
                et_no.setText("");
            } else if (mark == REQUEST_GRAB) {
                UIUtils.showToastSafe("抢单成功！");
                orders.clear();
                adapter.notifyDataSetChanged();
                et_no.setText("");
            }
        }

        @Override
        public void requestPassWordError(int mark) {
            try {
                Intent intent = new Intent(hostContext, LoginActivity.class);
                startActivity(intent);
            } catch (Exception e) {
            }

        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }

        @Override
        public void onRequestComplete() {
            // Runs for every request, including bind and grab, so the dialog shown by
            // requestQuCard is closed here.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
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
        public void requstJsonError(Object string, int mark, Exception e) {

        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            ActivityUtils.processingAccountFreeze(hostContext, jsonObj);
        }
    };

    /**
     * Shows one reused loading dialog, then posts the order id to the QuCard endpoint with mark
     * REQUEST_GRAB; credentials come fresh from shared preferences rather than from the fields.
     */
    private void requestQuCard(String orderId) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(hostContext, R.style.transparentDialog2,
                    "正在设置，请稍等…");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        SharedPreferences preferences = BaseApplication.getSharedPrefs();
        String username = preferences.getString("username", "");
        String password = preferences.getString("password", "");
        String url = HttpUrl.QuCard;
        HashMap<String, String> params = NormalIDRequest.NormalIDRequest(username, password, url, orderId);
        OkhttpUtils.getInstance().excuteOnUiThread(10, params, url, callBack, REQUEST_GRAB, this);
    }

    /**
     * Calls show and then hide on the same input, which leaves the keyboard hidden after a search.
     */
    private void toggleSoftInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) hostContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(et_no, InputMethodManager.SHOW_FORCED);
        inputMethodManager.hideSoftInputFromWindow(et_no.getWindowToken(), 0);
    }

    /**
     * Relies on preferences and username set in initFragmentData, so it must run after that; the
     * page goes out as text.
     */
    private void requestOrdersByPhone(String mobile, String page) {
        password = preferences.getString("password", "");
        String url = HttpUrl.upStairs_search;
        HashMap<String, String> params = NormalPageIsNewRequest.NormalPagePhoneRequest(username, password, url, page, mobile);
        OkhttpUtils.getInstance().excuteOnUiThread(10, params, url, callBack, REQUEST_SEARCH, this);
    }

    private void requestBindOrder(String order_id) {
        SharedPreferences preferences = BaseApplication.getSharedPrefs();
        String username = preferences.getString("username", "");
        String password = preferences.getString("password", "");
        String url = HttpUrl.upStairs_bind;
        HashMap<String, String> params = NormalIDSRequest.NormalIDSRequest(username, password, url, order_id);
        OkhttpUtils.getInstance().excuteOnUiThread(10, params, url, callBack, REQUEST_BIND, this);
    }

    @Override
    public void initFragmentData() {
        preferences = BaseApplication.getSharedPrefs();
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");

    }

    @Override
    public View createFragmentView() {
        rootView = View.inflate(hostContext, R.layout.fragment_wait_phone_bind, null);
        ButterKnife.bind(this, rootView);
        isViewCreated = true;
        myxlistview.setOnItemClickListener(this);
        // The adapter is built over the same orders list that the callback mutates, so notifying
        // it is enough to redraw.
        adapter = new UpStairsAdapter(orders, hostContext, orders, 2);
        myxlistview.setAdapter(adapter);
        adapter.setListener(new UpStairsAdapter.TakeOutRobbeListener() {
            @Override
            public void onSendClick(int position) {

            }

            // Here position indexes orders directly, unlike onItemClick, which subtracts one.
            @Override
            public void onBindClick(int position) {
                requestBindOrder(orders.get(position).id);
            }

            @Override
            public void onNotifySendClick(int position) {

            }
        });
        Drawable drawable = getResources().getDrawable(R.color.translucence);
        myxlistview.getRefreshableView().setSelector(drawable);
        // Starts with both pull directions; requestSuccess narrows this to pull-down only once a
        // page has fewer than 20 rows.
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
                // Both gestures read the current text, so with an empty box a pull only ends its
                // animation.
                loadMoreByPhone(et_no.getText().toString());
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                searchByPhone(et_no.getText().toString());
            }
        });
        return rootView;
    }

    @Override
    @OnClick({R.id.tv_search})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search:
                // An empty box shows a prompt instead of searching; the keyboard is hidden in
                // either case.
                if (!TextUtils.isEmpty(et_no.getText().toString())) {
                    searchByPhone(et_no.getText().toString());
                } else {
                    UIUtils.showToastSafe("请输入手机尾号！");
                }
                toggleSoftInput();
                break;
        }

    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions are offset by one from orders, so position 1 maps to orders[0]; positions
        // outside 1..orders.size() are ignored.
        if (position > 0 && position <= orders.size()) {
            Intent intent = new Intent(hostContext, UpstairsDetailActivity.class);
            intent.putExtra("orderId", orders.get(position - 1).id);
            startActivity(intent);
        }
    }


    /**
     * Requests the pageNo left by the last reply; with a blank number it only stops the pull
     * animation.
     */
    public void loadMoreByPhone(String mobile) {
        if (TextUtils.isEmpty(mobile)) {
            myxlistview.onRefreshComplete();
            return;
        }
        loadMode = MODE_LOAD_MORE;
        requestOrdersByPhone(mobile, "" + pageNo);
    }

    public void searchByPhone(String mobile) {
        try {
            if (TextUtils.isEmpty(mobile)) {
                myxlistview.onRefreshComplete();
                return;
            }
            // A new search restarts at page 1, replaces the list and turns paging back on by
            // clearing noMoreData; any exception is printed and dropped.
            pageNo = 1;
            loadMode = MODE_REFRESH;
            noMoreData = false;
            requestOrdersByPhone(mobile, "" + pageNo);
        } catch (Exception e) {
            System.out.println("测试333333" + e.toString());
        }
    }

}
