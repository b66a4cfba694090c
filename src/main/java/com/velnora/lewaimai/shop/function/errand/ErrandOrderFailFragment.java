/*
 * Shows a paged, pull-to-refresh list of failed errand orders inside a fragment and opens a detail
 * screen when a row is tapped. initData reads credentials and a permission flag from preferences,
 * and createView builds the list and adapter. Loading starts lazily through loadIfVisible, once
 * the fragment is both visible and has its view. refresh and loadMore call requestList, whose
 * reply comes back to responseHandler with what 3; the handler clears the list on refresh, appends
 * rows, advances pageIndex and redraws. onResume also refreshes once when the errandorderFArefresh
 * preference has been set.
 */
package com.velnora.lewaimai.shop.function.errand;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tencent.bugly.crashreport.CrashReport;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseFragment;
import com.velnora.lewaimai.shop.base.BaseHandler;
import com.velnora.lewaimai.shop.base.BaseListAdapter;
import com.velnora.lewaimai.shop.bean.NormalPageRequest;
import com.velnora.lewaimai.shop.bean.errand.ErrandOrderInfoResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.HttpRequester;
import com.velnora.lewaimai.shop.util.ToastUtil;
import com.velnora.lewaimai.shop.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ErrandOrderFailFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    private View rootView;
    /**
     * 0 marks a refresh and 1 a load more, and only mode 0 clears the list. Because the field is
     * static, every instance of this fragment shares it.
     */
    private static int loadMode = 0;

    private List<ErrandOrderInfoResponse.ErrandOrderInfo> orderList = new ArrayList<>();
    private ErrandOrderListAdapter orderAdapter;
    private String userName, password;
    private LoadingDialog loadingDialog;
    /**
     * Stays true until the first permitted request is sent, so loadIfVisible fetches only once.
     * While access is denied it stays true, so each resume or visibility change tries again and
     * shows the toast again.
     */
    private boolean isFirstLoad = true;
    private SharedPreferences prefs;
    private String isPermitted;
    /**
     * Next page for loadMore; refresh resets it to 1 and each non-empty reply adds 1.
     */
    private int pageIndex = 1;
    private PullToRefreshListView pullListView;
    /**
     * Set at the end of createView so that loadIfVisible doesn't touch the list before it exists.
     */
    private boolean isViewCreated = false;

    /**
     * Handles replies to requests tagged with what 3. Each failure callback dismisses the loading
     * dialog if one is showing.
     */
    private Handler responseHandler = new BaseHandler(context) {
        Gson gson = new Gson();

        @Override
        public void onLoginExpired(org.json.JSONObject json, int what) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // Runs the base handling first, then opens the login screen from this fragment.
            super.onLoginExpired(json, what);
            ErrandOrderFailFragment.this.startActivity(new Intent(context, LoginActivity.class));
        }

        @Override
        public void onError(org.json.JSONObject json, int what) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }

        @Override
        public void onRequestFail(Message msg) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }

        @Override
        public void onException(Message msg, Exception e) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // Adds the request URL, the raw reply and the stored user name to the crash report
            // before posting the exception. Errors while reporting are swallowed.
            try {
                Bundle b = msg.getData();
                String url = b.getString("url");
                CrashReport.putUserData(context, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(context, "url", url);
                CrashReport.putUserData(context, "content", msg.obj + "");
                CrashReport.putUserData(context, "username", BaseApplication.getPreferences().getString("username", ""));
                CrashReport.postCatchedException(e);
            } catch (Exception ex) {
            }
        }

        @Override
        public void onFinish(Message msg) {
            super.onFinish(msg);
            // Both load modes stop the pull animation here.
            switch (loadMode) {
                case 0:
                    if (pullListView != null)
                        pullListView.onRefreshComplete();
                    break;
                case 1:
                    if (pullListView != null)
                        pullListView.onRefreshComplete();
                    break;
            }
        }

        @Override
        public void onSuccess(org.json.JSONObject json, int what) {
            switch (what) {

                case 3: {
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    // A refresh replaces the rows; a load more keeps them and appends the new
                    // page.
                    switch (loadMode) {
                        case 0:
                            orderList.clear();
                            break;
                    }
                    ErrandOrderInfoResponse response = gson.fromJson(json.toString(), ErrandOrderInfoResponse.class);
                    // Example: refresh sends page "1" and 20 rows come back, so pageIndex goes
                    // from 1 to 2 and the next loadMore sends "2". An empty page leaves pageIndex
                    // as it is, so pulling up again asks for the same page.
                    if (response.data.rows.size() > 0) {
                        pageIndex++;
                    }
                    orderList.addAll(response.data.rows);
                    orderAdapter.notifyDataSetChanged();
                }
                default:
                    break;
            }
        }
    };

    private void requestList(String page, String url) {
        // isPermitted is set in initData, so requests need initData to have run. Anything other
        // than the string "true", including an unset preference, denies access.
        if (isPermitted.equals("true")) {
            if (isFirstLoad) {
                isFirstLoad = false;
            }
            HttpRequester.sendRequest(NormalPageRequest.NormalPageRequest(userName, password, url, page), url, responseHandler, 3, context);
        } else {
            ToastUtil.showToast("没有查看跑腿失败订单的权限");
            // No request is sent, so the pull animation is stopped here rather than in onFinish.
            pullListView.onRefreshComplete();
        }
    }

    private void loadIfVisible() {
        // All three conditions must hold: the user can see the fragment, createView has built the
        // list, and no permitted request has been sent yet. onResume and setUserVisibleHint both
        // call this because either may happen last.
        if (getUserVisibleHint() && isViewCreated && isFirstLoad) {
            refresh();
        }
    }

    @Override
    public View createView() {
        rootView = View.inflate(context, R.layout.xlistview, null);
        pullListView = (PullToRefreshListView) rootView.findViewById(R.id.myxlistview);
        // The adapter is given orderList itself, so rows added by the handler appear after
        // notifyDataSetChanged.
        orderAdapter = new ErrandOrderListAdapter(orderList);
        pullListView.setAdapter(orderAdapter);
        pullListView.setOnItemClickListener(this);
        // Mode BOTH enables pull down for refresh and pull up for load more; the label proxies use
        // (false, true) for the end and (true, false) for the start.
        pullListView.setMode(PullToRefreshBase.Mode.BOTH);
        pullListView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
        pullListView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        pullListView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");
        pullListView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
        pullListView.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
        pullListView.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");
        pullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // 下拉刷新
                refresh();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadMore();
            }
        });
        isViewCreated = true;
        return rootView;
    }

    @Override
    public void initData() {
        // Must run before requestList and onResume, which read isPermitted and prefs set here.
        prefs = BaseApplication.getPreferences();
        userName = prefs.getString("username", "");
        password = prefs.getString("password", "");
        isPermitted = prefs.getString("is_errandorder_failedlist", "");
    }

    public void refresh() {
        pageIndex = 1;
        loadMode = 0;
        String url = HttpUrl.geterrandorderfailedlistUrl;
        // Unlike loadMore, a refresh always asks for page "1".
        requestList("1", url);
    }

    public void loadMore() {
        loadMode = 1;
        String url = HttpUrl.geterrandorderfailedlistUrl;
        requestList("" + pageIndex, url);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The clicked position is one ahead of orderList: position 1 opens orderList[0], and
        // positions outside 1..size, such as 0, are ignored.
        if (position > 0 && position <= orderList.size()) {
            Intent intent = new Intent(context, ErrandDetailActivity.class);
            intent.putExtra("errand_order_id", orderList.get(position - 1).order_id);
            context.startActivity(intent);

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadIfVisible();
        // The flag is cleared before refreshing, so one setting triggers exactly one refresh here.
        if (prefs.getBoolean("errandorderFArefresh", false)) {
            prefs.edit().putBoolean("errandorderFArefresh", false).apply();
            refresh();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hiding the fragment does nothing; only becoming visible can start the first load.
        if (isVisibleToUser) {
            loadIfVisible();
        }
    }

    /**
     * getView reads rows from the fragment's orderList, the same list given to the constructor.
     */
    private class ErrandOrderListAdapter extends BaseListAdapter {


        public ErrandOrderListAdapter(Collection<?> paramCollection) {
            super(paramCollection);

        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            ErrandOrderViewHolder holder;
            ErrandOrderInfoResponse.ErrandOrderInfo info = orderList.get(position);
            // Holder pattern: new rows inflate their layout and cache their views in the tag, and
            // recycled rows reuse them.
            if (view == null) {
                view = View.inflate(context, R.layout.item_errand_order_list, null);
                holder = new ErrandOrderViewHolder();
                holder.addHeightLayout = (LinearLayout) view.findViewById(R.id.ll_add_height_test);
                holder.hourText = (TextView) view.findViewById(R.id.tv_errand_hour);
                holder.distanceText = (TextView) view.findViewById(R.id.tv_client_edistance);
                holder.customerNameText = (TextView) view.findViewById(R.id.tv_client_ename);
                holder.dateText = (TextView) view.findViewById(R.id.tv_errand_date);
                holder.priceText = (TextView) view.findViewById(R.id.tv_errand_price);
                holder.categoryText = (TextView) view.findViewById(R.id.tv_errand_catagory);
                view.setTag(holder);
            } else {
                holder = (ErrandOrderViewHolder) view.getTag();
            }
            // Only row 0 shows the spacer. Other rows hide it because a recycled view may have
            // come from row 0.
            if (position == 0) {
                holder.addHeightLayout.setVisibility(View.VISIBLE);
            } else {
                holder.addHeightLayout.setVisibility(View.GONE);
            }
            // init_time must hold a date and a time separated by a space, and the time must use
            // colons; otherwise the [1] lookups throw. Example: a time part "14:05:30" is shown as
            // "14:05", and the part before the space goes to dateText.
            String date = info.init_time.split(" ")[0];
            String time = info.init_time.split(" ")[1];
            String hour = time.split(":")[0];
            String minutes = time.split(":")[1];
            holder.hourText.setText(hour + ":" + minutes);
            holder.dateText.setText(date);
            holder.customerNameText.setText(info.customer_name);
            holder.categoryText.setText(info.category_name);
            holder.priceText.setText("服务费：￥" + info.totalprice);
            holder.distanceText.setText(info.customer_phone);
            return view;
        }
    }

    /**
     * Caches one row's views for reuse by getView.
     */
    public class ErrandOrderViewHolder {
        public LinearLayout addHeightLayout;
        public TextView hourText, dateText, customerNameText, categoryText, priceText;
        public TextView distanceText;
    }
}
