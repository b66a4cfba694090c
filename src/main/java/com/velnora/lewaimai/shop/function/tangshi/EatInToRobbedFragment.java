/*
 * Shows a paged, pull-to-refresh list of eat-in orders fetched from the server, and opens an
 * order's detail screen on tap. Pulling down, or the first load once the page is visible, calls
 * refreshData, which restarts at page 1; pulling up calls loadMoreData with the current page. Both
 * go through requestOrders, which checks a stored permission flag before sending a request tagged
 * 3. The handler parses the reply into the orders list that getView reads. loadType is set before
 * each request and tells the handler whether to clear the list or append to it.
 */
package com.velnora.lewaimai.shop.function.tangshi;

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
import com.velnora.lewaimai.shop.bean.eat_in.GetTangshiOrderResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.HttpRequester;
import com.velnora.lewaimai.shop.util.ToastUtil;
import com.velnora.lewaimai.shop.widget.LoadingDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * 待抢单的订单列表
 */
public class EatInToRobbedFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    private View rootView;
    private PullToRefreshListView listView;
    private OrderAdapter adapter;
    private SharedPreferences preferences;
    private String username;
    private String password;
    /**
     * getView reads this list directly by position. The handler clears it and appends to it in
     * place, then notifies the adapter.
     */
    private List<GetTangshiOrderResponse.TangshiOrder> orders = new ArrayList<>();
    /**
     * Stays true until a request is sent with permission, and loadIfReady uses it to start one
     * automatic refresh. Without permission it stays true, so each later visible resume tries
     * again.
     */
    private boolean firstLoad = true;
    /**
     * Holds the next page to request. It starts at 1, refreshData resets it, and it grows only
     * when a response has rows. For example, a refresh whose page 1 returns 10 rows leaves it at
     * 2, so the next pull-up asks for page 2. An empty page leaves it unchanged, so pulling up
     * again repeats that page.
     */
    private int pageIndex = 1;
    /**
     * 0 means refresh, so the list is cleared before rows are added; 1 means load more, so rows
     * are appended. It is static, so every instance of this fragment shares it.
     */
    private static int loadType = 0;
    private LoadingDialog loadingDialog;
    private String listPermission;
    /**
     * Set only at the end of createView. loadIfReady checks it because setUserVisibleHint can
     * arrive before the list view exists.
     */
    private boolean isViewCreated = false;

    @Override
    public View createView() {
        rootView = View.inflate(activity, R.layout.xlistview, null);
        listView = (PullToRefreshListView) rootView.findViewById(R.id.myxlistview);
        adapter = new OrderAdapter(orders);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        // BOTH enables the pull-down header, which triggers onPullDownToRefresh, and the pull-up
        // footer, which triggers onPullUpToRefresh.
        listView.setMode(PullToRefreshBase.Mode.BOTH);

        // The (false, true) proxy addresses the footer labels used for pulling up; the (true,
        // false) proxy below addresses the header.
        listView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
        listView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        listView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");


        listView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");// 刚下拉时，显示的提示
        listView.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");// 刷新时
        listView.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");// 下来达到一定距离时，显示的提示
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Do work to refresh the list here.
                refreshData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadMoreData();
            }
        });
        isViewCreated = true;
        return rootView;
    }

    @Override
    public void initData() {
        // Credentials and the permission flag are read once here, and every request uses these
        // cached values. An absent permission defaults to "", which requestOrders treats as not
        // allowed.
        preferences = BaseApplication.getPreferences();
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");
        listPermission = preferences.getString("is_tangshiorder_list", "");
    }

    /**
     * getView compares only the date part of this string with each order's date to decide whether
     * to show the "today" label.
     */
    public String getCurrentTime() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");// 设置日期格式
        return df.format(new Date(System.currentTimeMillis()));
    }

    /**
     * 加载订单列表
     */

    public void refreshData() {
        // Going back to page 1 makes the server return the newest page, and loadType 0 makes the
        // handler replace the list rather than extend it.
        pageIndex = 1;
        loadType = 0;
        requestOrders(pageIndex + "", HttpUrl.getopenUrl);
    }

    public void loadMoreData() {
        // pageIndex is left as is here; an earlier non-empty response already moved it to the next
        // unread page.
        loadType = 1;
        requestOrders(pageIndex + "", HttpUrl.getopenUrl);
    }

    private void requestOrders(String pageindex, String url) {
        // Only the exact string "true" allows loading. Otherwise no request is sent, so onComplete
        // never runs, and the refresh animation has to be stopped here.
        if (listPermission.equals("true")) {
            if (firstLoad) {
                firstLoad = false;
            }
            // Code 3 is the value onSuccess switches on to recognise this reply.
            HttpRequester.sendRequest(NormalPageRequest.NormalPageRequest(username, password, url, pageindex), url, handler, 3, activity);
        } else {
            ToastUtil.showToast("没有查看堂食订单的权限");
            listView.onRefreshComplete();
        }
    }


    private Handler handler = new BaseHandler(activity) {

        Gson gson = new Gson();

        @Override
        public void onError(Message msg) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }

        @Override
        public void onSuccess(JSONObject jsonObj, int what) {

            switch (what) {
                case 3:
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    // Only case 0 clears the list; loadType 1 skips this and the new rows are
                    // appended after the existing ones.
                    switch (loadType) {
                        case 0:
                            orders.clear();
                            break;

                    }
                    GetTangshiOrderResponse response = gson.fromJson(jsonObj.toString(), GetTangshiOrderResponse.class);
                    // Moving to the next page only after a non-empty page keeps a later pull-up
                    // from skipping past the end.
                    if(response.data.rows.size()>0){
                        pageIndex++;
                    }
                    orders.addAll(response.data.rows);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }

        @Override
        public void onException(Message msg, Exception e) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // Attaches the request URL, the raw message and the username to the crash report. The
            // whole block is wrapped so a failure while reporting does not escape the handler.
            try {
                Bundle data = msg.getData();
                CrashReport.putUserData(EatInToRobbedFragment.this.activity, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(EatInToRobbedFragment.this.activity, "url", data.getString("url"));
                CrashReport.putUserData(EatInToRobbedFragment.this.activity, "content", msg.obj + "");
                CrashReport.putUserData(EatInToRobbedFragment.this.activity, "username", BaseApplication.getPreferences().getString("username", ""));
                CrashReport.postCatchedException(e);
            } catch (Exception e1) {

            }
        }

        @Override
        public void onComplete(Message msg) {
            super.onComplete(msg);
            // Both load types end the same way, by stopping the pull animation. The null check
            // covers a reply arriving when no list view is set.
            switch (loadType) {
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
            }
        }


        @Override
        public void onFail(JSONObject jsonObj, int what) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }

        @Override
        public void onLoginExpired(JSONObject jsonObj, int what) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // The base handling runs first, then the login screen is opened so the user can sign
            // in again.
            super.onLoginExpired(jsonObj, what);
            startActivity(new Intent(EatInToRobbedFragment.this.activity, LoginActivity.class));
        }
    };

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The code treats position 0 as the pull-to-refresh header, so rows start at 1 and
        // position p maps to orders.get(p - 1). For example, tapping position 1 opens the first
        // order. The upper bound rejects taps past the last order.
        if (position > 0 && position <= orders.size()) {
            Intent intent = new Intent(activity, EatInOrderDetailActivity.class);
            intent.putExtra("eat_in_orderId", orders.get(position - 1).id);
            activity.startActivity(intent);
        }
    }

    private class OrderAdapter extends BaseListAdapter {

        public OrderAdapter(Collection<?> collection) {
            super(collection);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The position here comes from the adapter without the header offset, so it indexes
            // orders directly.
            GetTangshiOrderResponse.TangshiOrder order = orders.get(position);
            ViewHolder holder = null;
            if (convertView == null) {
                // A new row view is inflated only when there is none to reuse. Its subviews are
                // looked up once and kept in a ViewHolder stored as the view's tag.
                convertView = View.inflate(activity, R.layout.item_eat_in_order_list, null);
                holder = new ViewHolder();
                holder.llAddHeight = (LinearLayout) convertView.findViewById(R.id.ll_add_height_test);
                holder.orderHour = (TextView) convertView.findViewById(R.id.tv_order_hour);
                holder.today = (TextView) convertView.findViewById(R.id.tv_today);
                holder.date = (TextView) convertView.findViewById(R.id.tv_date);
                holder.deskName = (TextView) convertView.findViewById(R.id.tv_desk_name);
                holder.deskNum = (TextView) convertView.findViewById(R.id.tv_desk_num);
                holder.customNum = (TextView) convertView.findViewById(R.id.tv_custom_num);
                holder.orderId = (TextView) convertView.findViewById(R.id.tv_order_id);
                holder.orderType = (TextView) convertView.findViewById(R.id.tv_order_type);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            //设置高度测试用
            if (position == 0) {
                holder.llAddHeight.setVisibility(View.VISIBLE);
            } else {
                holder.llAddHeight.setVisibility(View.GONE);
            }
            //时间
            String date = order.init_date.split(" ")[0];
            String hour = order.init_date.split(" ")[1];
            String custom_h = hour.split(":")[0];
            String custom_m = hour.split(":")[1];
            holder.orderHour.setText(custom_h + ":" + custom_m);
            holder.date.setText(date);
            // If the date matches today's date, the date is hidden and the "today" label is shown
            // instead. Both branches set both views because row views are reused.
            if (getCurrentTime().split(" ")[0].equals(date)) {
                holder.date.setVisibility(View.GONE);
                holder.today.setVisibility(View.VISIBLE);
            } else {
                holder.date.setVisibility(View.VISIBLE);
                holder.today.setVisibility(View.GONE);
            }
            // The table name gets a trailing colon so it reads as a label before the table value.
            holder.deskName.setText(order.table_name + ":");
            holder.deskNum.setText(order.table_value);
            holder.customNum.setText(order.tangshi_renshu);
            holder.orderId.setText("订单号："+order.order_num);
            holder.orderType.setText(order.pay_type);


            return convertView;
        }
    }

    /**
     * Caches the row's subviews so recycled rows skip repeated findViewById calls.
     */
    public class ViewHolder {
        public LinearLayout llAddHeight;
        public TextView orderHour;
        public TextView today;
        public TextView date;
        public TextView deskName;
        public TextView deskNum;
        public TextView customNum;
        public TextView orderId;
        public TextView orderType;

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs the first automatic load if the page is visible and its view exists.
        loadIfReady();
        // When the stored flag is true it is cleared before refreshing, so the forced refresh
        // happens once each time the flag is set.
        if (preferences.getBoolean("tangshiorderRBrefresh", false)) {
            preferences.edit().putBoolean("tangshiorderRBrefresh", false).apply();
            refreshData();
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loading is attempted only when the page becomes visible, not when it is hidden.
        if (isVisibleToUser) {
            loadIfReady();
        }
    }

    /**
     * 加载数据
     */
    private void loadIfReady() {
        // Both conditions are needed: a load before the view exists would touch a null list view,
        // and a load while hidden would be wasted. firstLoad limits this automatic path to a
        // single refresh.
        if (getUserVisibleHint() && isViewCreated) {
            if (firstLoad) {
                refreshData();
            }
        }
    }
}
