/*
 * Shows a paged, pull-to-refresh list of errand orders that are open to be grabbed, and loads it
 * lazily the first time the fragment is both visible and has its view built. A pull-down or a
 * flagged resume reloads page 1 in replace mode, and a pull-up requests the next page in append
 * mode. Every request goes through requestOrders, which sends it only when the stored permission
 * flag is "true". Responses come back to the BaseHandler under tag 3, where they are parsed with
 * Gson into the shared orders list that the adapter renders. Tapping a row opens
 * ErrandDetailActivity for that order id.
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
import com.velnora.lewaimai.shop.bean.errand.ErrandOrderInfoResponse.ErrandOrderInfo;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.HttpRequester;
import com.velnora.lewaimai.shop.util.ToastUtil;
import com.velnora.lewaimai.shop.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONObject;

public class ErrandOrderToRobbedFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    /**
     * The adapter is built over this same list, and the handler changes it in place before calling
     * notifyDataSetChanged, so the list must never be swapped for a new one.
     */
    private List<ErrandOrderInfo> orders = new ArrayList<>();
    private View rootView;
    private PullToRefreshListView listView;
    private OrderListAdapter adapter;
    /**
     * Stays true until the first permitted request is sent, and lazyLoad only loads while it is
     * true, so the automatic first load happens at most once.
     */
    private boolean firstLoad = true;
    /**
     * The page that the next pull-up will request. loadFirstPage resets it to 1, and it grows only
     * when a page comes back with rows. For example, page 1 returns rows, so it becomes 2 and the
     * next pull-up sends "2".
     */
    private int pageIndex = 1;
    /**
     * 0 means replace the list on success and 1 means append to it. The field is static, so every
     * instance of this fragment shares it.
     */
    private static int loadMode = 0;
    private boolean viewCreated = false;//列表视图创建完成后置为true
    private LoadingDialog loadingDialog;
    private SharedPreferences preferences;
    private String userName;
    private String password;
    /**
     * Stays null until initData runs, and requestOrders calls equals on it, so initData must run
     * before any request.
     */
    private String isOpenListEnabled;
    /**
     * Receives the callbacks for every request sent with this handler, and the tag given to
     * HttpRequester.send selects the branch.
     */
    private Handler handler = new BaseHandler(context) {
        Gson gson = new Gson();

        @Override
        public void onStart(Message msg) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }

        }

        //获取网络数据完成调用此方法
        @Override
        public void onSuccess(JSONObject response, int tag) {
            // Tag 3 is the tag that requestOrders passes, so only the order-list response is
            // handled here.
            switch (tag) {
                case 3:
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    // In refresh mode the old rows are cleared just before the new page is added,
                    // so the list stays on screen until the response arrives.
                    switch (loadMode) {
                        case 0:// 整体刷新状态
                            orders.clear();
                            break;
                        default:
                            break;
                    }
                    ErrandOrderInfoResponse errandOrderInfoResponse = gson.fromJson(response.toString(), ErrandOrderInfoResponse.class);
                    // An empty page leaves pageIndex unchanged, so the next pull-up asks for the
                    // same page again instead of skipping past the end.
                    if (errandOrderInfoResponse.data.rows.size() > 0) {
                        pageIndex++;
                    }
                    orders.addAll(errandOrderInfoResponse.data.rows);
                    adapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onError(JSONObject response, int tag) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }

        @Override
        public void onFinish(Message msg) {
            super.onFinish(msg);
            // Both modes stop the pull-to-refresh indicator, and listView is checked for null in
            // case the view was never built.
            switch (loadMode) {
                case 0:
                    if (listView != null) {
                        listView.onRefreshComplete();
                    }
                    break;
                case 1:
                    if (listView != null) {
                        listView.onRefreshComplete();
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onFailure(Message msg, Exception error) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // Reporting is wrapped so that an exception thrown while collecting the request's url,
            // content or username cannot escape the failure callback.
            try {

                Bundle bundle = msg.getData();
                CrashReport.putUserData(context, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(context, "url", bundle.getString("url"));

                CrashReport.putUserData(context, "content", msg.obj + "");
                CrashReport.putUserData(context, "username", BaseApplication.getPreferences().getString("username", ""));
                CrashReport.postCatchedException(error);
            } catch (Exception e) {

            }
        }

        @Override
        public void onTokenInvalid(JSONObject obj, int tag) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            super.onTokenInvalid(obj, tag);
            // Opens the login screen after the base handling of the expired token.
            startActivity(new Intent(context, LoginActivity.class));
        }
    };

    private void lazyLoad() {
        // Runs from both onResume and setUserVisibleHint, because either can come after the other,
        // and each of them alone is not enough to know the view exists and is shown.
        if (getUserVisibleHint() && viewCreated) {// 视图已经可见并且已经创建，数据未加载
            if (firstLoad) {
                loadFirstPage();
            }
        }
    }

    @Override
    public View createView() {
        rootView = View.inflate(context, R.layout.xlistview, null);
        listView = (PullToRefreshListView) rootView.findViewById(R.id.myxlistview);
        adapter = new OrderListAdapter(orders);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        // BOTH turns on pull-down and pull-up. In getLoadingLayoutProxy(start, end), the (false,
        // true) labels go to the pull-up footer and the (true, false) labels go to the pull-down
        // header.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
        listView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        listView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");
        listView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
        listView.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
        listView.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadFirstPage();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadNextPage();

            }
        });
        // Set only after listView and adapter exist, so lazyLoad can never request into a list
        // that has not been built.
        viewCreated = true;
        return rootView;
    }

    @Override
    public void initData() {

        // Reads the stored credentials sent with each page request and the permission flag, which
        // is kept as a string and compared with "true".
        preferences = BaseApplication.getPreferences();
        userName = preferences.getString("username", "");
        password = preferences.getString("password", "");
        isOpenListEnabled = preferences.getString("is_errandorder_openlist", "");
    }

    public void loadFirstPage() {
        // Resets paging and switches to replace mode before requesting page "1".
        pageIndex = 1;
        loadMode = 0;
        requestOrders("1", HttpUrl.geterrandorderopenlistUrl);
    }

    private void requestOrders(String page, String url) {
        if(isOpenListEnabled.equals("true")) {
            // Cleared only once access is allowed, so a denied first attempt lets a later lazyLoad
            // try again.
            if (firstLoad) {
                firstLoad = false;
            }
            // The page number goes out as a string, and tag 3 routes the reply to the case 3
            // branch of onSuccess.
            HttpRequester.send(NormalPageRequest.NormalPageRequest(userName, password, url, page), url, handler, 3, context);
        }else {
            ToastUtil.show("没有查看跑腿待抢订单的权限");
            // Without this call, a denied pull would leave the refresh indicator spinning.
            listView.onRefreshComplete();
        }
    }

    public void loadNextPage() {
        // Keeps pageIndex as the success handler left it and switches to append mode.
        loadMode = 1;
        requestOrders("" + pageIndex, HttpUrl.geterrandorderopenlistUrl);
    }

    private class OrderListAdapter extends BaseListAdapter {

        public OrderListAdapter(Collection<?> list) {
            super(list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ErrandOrderViewHolder holder;
            ErrandOrderInfo order = orders.get(position);
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_errand_order_list, null);
                holder = new ErrandOrderViewHolder();
                holder.heightLayout = (LinearLayout) convertView.findViewById(R.id.ll_add_height_test);
                holder.hourText = (TextView) convertView.findViewById(R.id.tv_errand_hour);
                holder.distanceText = (TextView) convertView.findViewById(R.id.tv_client_edistance);
                holder.customerNameText = (TextView) convertView.findViewById(R.id.tv_client_ename);
                holder.dateText = (TextView) convertView.findViewById(R.id.tv_errand_date);
                holder.priceText = (TextView) convertView.findViewById(R.id.tv_errand_price);
                holder.categoryText = (TextView) convertView.findViewById(R.id.tv_errand_catagory);
                convertView.setTag(holder);
            } else {
                holder = (ErrandOrderViewHolder) convertView.getTag();
            }
            // Views are recycled, so every row must set this layout's visibility: shown only on
            // row 0 and hidden on all others.
            if (position == 0) {
                holder.heightLayout.setVisibility(View.VISIBLE);
            } else {
                holder.heightLayout.setVisibility(View.GONE);
            }

            // init_time must contain a space followed by a time with at least two colon-separated
            // fields, or the indexing throws. A time part of "09:30:15" shows as "09:30".
            String date = order.init_time.split(" ")[0];
            String hourTime = order.init_time.split(" ")[1];
            String hour = hourTime.split(":")[0];
            String min = hourTime.split(":")[1];
            holder.hourText.setText(hour + ":" + min);
            holder.dateText.setText(date);
            holder.customerNameText.setText(order.customer_name);
            holder.categoryText.setText(order.category_name);
            holder.priceText.setText("服务费：￥" + order.totalprice);
            holder.distanceText.setText(order.customer_phone);
            return convertView;
        }


    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Clicked positions run one ahead of orders, so position 1 maps to orders[0]. The range
        // check drops position 0 and anything past the last order.
        if (position > 0 && position <= orders.size()) {
            Intent intent = new Intent(context, ErrandDetailActivity.class);
            intent.putExtra("errand_order_id", orders.get(position - 1).order_id);
            context.startActivity(intent);
        }

    }

    /**
     * Caches one row's views in the convertView tag so that recycled rows skip findViewById.
     */
    public class ErrandOrderViewHolder {
        private LinearLayout heightLayout;
        private TextView hourText;
        private TextView dateText;
        private TextView distanceText;
        private TextView customerNameText;
        private TextView priceText;
        private TextView categoryText;
    }

    @Override
    public void onResume() {
        super.onResume();
        lazyLoad();
        // Another screen can set this flag. It is reset to false before reloading, so each set
        // flag causes exactly one first-page reload. preferences comes from initData, which must
        // have run.
        boolean isRefresh = preferences.getBoolean("errandorderRBrefresh", false);
        if(isRefresh){
            preferences.edit().putBoolean("errandorderRBrefresh",false).apply();
            loadFirstPage();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible may happen after the view is built, so it triggers the same lazy first
        // load.
        if (isVisibleToUser) {//对用户可见时
            lazyLoad();
        }
    }

}
