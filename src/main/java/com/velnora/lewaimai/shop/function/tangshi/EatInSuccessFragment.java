/*
 * Lists dine-in orders from the getsuccessUrl endpoint in a pull-to-refresh list inside a
 * fragment, and loads them lazily. The first load runs only once the fragment is visible and its
 * view exists; onResume and setUserVisibleHint both check this. onResume also refreshes when a
 * stored preference flag asks for it. Refresh and load-more set loadMode and pageIndex and go
 * through loadOrders, which sends the paged request only when the stored permission string is
 * true. Replies reach handler under request code 3, which clears the list on a refresh, appends
 * the rows and advances the page; tapping a row opens the order detail screen.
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

public class EatInSuccessFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    private View rootView;
    private PullToRefreshListView listView;
    private String username;
    private String password;
    private SharedPreferences preferences;
    private OrderListAdapter adapter;
    private LoadingDialog loadingDialog;
    /**
     * Read from preferences as a string. Only the exact value "true" allows requests, and the
     * default empty string blocks them.
     */
    private String hasOrderListPermission;
    /**
     * Filled by the handler and read by the adapter and the click handler.
     */
    private List<GetTangshiOrderResponse.TangshiOrder> orders = new ArrayList<>();
    /**
     * Static, so one value is shared by all instances. The handler reads it when a reply arrives,
     * so it must be set before loadOrders is called.
     */
    private static int loadMode = 0;//0代表网络请求刷新订单列表，1代表加载更多
    /**
     * Cleared only by a permitted request in loadOrders. While it stays true, loadIfVisible keeps
     * triggering refreshes.
     */
    private boolean firstLoad = true;//是否第一次请求

    /**
     * Next page for load-more; it advances only after a non-empty reply.
     */
    private int pageIndex = 1;
    /**
     * Set at the end of createView so that loadIfVisible does not send a request before the list
     * and adapter exist.
     */
    private boolean viewReady = false;

    /**
     * 拼接信息并向服务器请求订单信息
     *
     * @param pageIndex 页面数
     * @param Url       请求地址
     */
    private void loadOrders(String pageIndex, String Url) {
        // Without permission no request is sent. Instead a toast is shown, onRefreshComplete stops
        // any pull spinner that led to this call, and firstLoad stays true.
        if (hasOrderListPermission.equals("true")) {
            if (firstLoad) {
                firstLoad = false;
            }
            // Request code 3 matches the case in the handler's onRequestSuccess; the inherited
            // activity is passed as the context.
            HttpRequester.sendRequest(NormalPageRequest.NormalPageRequest(username, password, Url, pageIndex), Url, handler, 3, activity);
        } else {
            ToastUtil.show("没有查看堂食订单的权限");
            listView.onRefreshComplete();
        }
    }


    @Override
    public View createView() {
        rootView = View.inflate(activity, R.layout.xlistview, null);
        listView = (PullToRefreshListView) rootView.findViewById(R.id.myxlistview);
        adapter = new OrderListAdapter(orders);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        // BOTH enables pull-down (refresh) and pull-up (load more). The footer (false, true) and
        // the header (true, false) get separate labels.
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
                refreshOrders();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadMoreOrders();
            }
        });
        viewReady = true;
        return rootView;
    }

    @Override
    public void initData() {
        preferences = BaseApplication.getPreferences();
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");
        // All three values default to empty strings when they are absent.
        hasOrderListPermission = preferences.getString("is_tangshiorder_list", "");

    }

    @Override
    public void onResume() {
        super.onResume();
        // The first-load check runs on every resume but only acts while firstLoad is true.
        loadIfVisible();
        // The flag is reset before refreshing, so each time it is set it causes one refresh.
        if (preferences.getBoolean("tangshiorderSUrefresh", false)) {
            preferences.edit().putBoolean("tangshiorderSUrefresh", false).apply();
            refreshOrders();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible is a second trigger for the lazy first load; being hidden does nothing.
        if (isVisibleToUser) {
            loadIfVisible();
        }
    }

    /**
     * 若当前界面可见、视图已创建且尚未请求过，则请求数据
     */
    private void loadIfVisible() {
        // All three conditions are needed: visible to the user, view created, and no permitted
        // request sent yet. Either trigger can arrive first, and the later one finds the missing
        // condition met.
        if (getUserVisibleHint() && viewReady && firstLoad) {
            refreshOrders();
        }
    }

    /**
     * 请求服务器，刷新数据
     */
    public void refreshOrders() {
        // The first page is requested as the literal "1" while pageIndex is reset, so a non-empty
        // reply moves pageIndex to 2 for the next load-more.
        pageIndex = 1;
        loadMode = 0;
        loadOrders("1", HttpUrl.getsuccessUrl);

    }

    /**
     * 请求服务器，加载更多数据
     */
    public void loadMoreOrders() {
        loadMode = 1;
        // Requests the page left by the last non-empty reply. For example, after the first page
        // pageIndex is 2; if page 2 comes back empty, a later pull-up asks for page 2 again.
        loadOrders(pageIndex + "", HttpUrl.getsuccessUrl);
    }

    /**
     * Callbacks for the replies to loadOrders; one Gson instance is kept for parsing them all.
     */
    private Handler handler = new BaseHandler(activity) {
        Gson gson = new Gson();

        @Override
        public void onRequestSuccess(JSONObject jsonObject, int requestcode) {
            switch (requestcode) {
                case 3:

                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    // A refresh replaces the list; a load-more appends to it.
                    switch (loadMode) {
                        case 0:
                            orders.clear();
                            break;
                    }
                    GetTangshiOrderResponse response = gson.fromJson(jsonObject.toString(), GetTangshiOrderResponse.class);
                    // Only a page with rows advances pageIndex.
                    if (response.data.rows.size() > 0) {
                        pageIndex++;
                    }
                    orders.addAll(response.data.rows);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }

        @Override
        public void onRequestFail(JSONObject jsonObject, int requestcode) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }

        @Override
        public void onRequestFinish(Message msg) {
            // In both modes the pull spinner is stopped after the base handling, on success and on
            // failure alike.
            super.onRequestFinish(msg);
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
            }
        }

        @Override
        public void onRequestError(Message msg) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }

        @Override
        public void onLoginExpired(JSONObject jsonObject, int requestcode) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // The base expiry handling runs after the dialog closes, and then the login screen is
            // opened.
            super.onLoginExpired(jsonObject, requestcode);
            startActivity(new Intent(activity, LoginActivity.class));
        }

        @Override
        public void onException(Message msg, Exception e) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // Sends the exception to Bugly with the request URL, the raw message object and the
            // stored username attached. Errors raised while reporting are swallowed.
            try {
                Bundle data = msg.getData();
                CrashReport.putUserData(activity, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(activity, "url", data.getString("url"));
                CrashReport.putUserData(activity, "content", msg.obj + "");
                CrashReport.putUserData(activity, "username", BaseApplication.getPreferences().getString("username", ""));
                CrashReport.postCatchedException(e);
            } catch (Exception ee) {

            }
        }
    };


    /**
     * Binds each order to a row view, reading rows straight from the fragment's orders list.
     */
    private class OrderListAdapter extends BaseListAdapter {
        public OrderListAdapter(Collection<?> models) {
            super(models);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            OrderListViewHolder holder;
            GetTangshiOrderResponse.TangshiOrder order = orders.get(position);
            // A row is inflated and its children are cached in a holder tag once; recycled rows
            // reuse that holder.
            if (convertView == null) {
                convertView = View.inflate(activity, R.layout.item_eat_in_order_list, null);
                holder = new OrderListViewHolder();
                holder.heightTestLayout = (LinearLayout) convertView.findViewById(R.id.ll_add_height_test);
                holder.hourText = (TextView) convertView.findViewById(R.id.tv_order_hour);
                holder.todayText = (TextView) convertView.findViewById(R.id.tv_today);
                holder.dateText = (TextView) convertView.findViewById(R.id.tv_date);
                holder.deskNameText = (TextView) convertView.findViewById(R.id.tv_desk_name);
                holder.deskNumText = (TextView) convertView.findViewById(R.id.tv_desk_num);
                holder.customNumText = (TextView) convertView.findViewById(R.id.tv_custom_num);
                holder.orderIdText = (TextView) convertView.findViewById(R.id.tv_order_id);
                holder.orderTypeText = (TextView) convertView.findViewById(R.id.tv_order_type);
                convertView.setTag(holder);
            } else {
                holder = (OrderListViewHolder) convertView.getTag();
            }
            // Set both ways because recycled views keep their old visibility; the spacer shows on
            // the first row only.
            if (position == 0) {
                holder.heightTestLayout.setVisibility(View.VISIBLE);
            } else {
                holder.heightTestLayout.setVisibility(View.GONE);
            }

            // Requires init_date to be a date and a colon-separated time joined by a space,
            // otherwise indexing throws. A time of 08:05:59, for example, is shown as 08:05.
            String date = order.init_date.split(" ")[0];
            String time = order.init_date.split(" ")[1];
            String hour = time.split(":")[0];
            String minute = time.split(":")[1];
            holder.hourText.setText(hour + ":" + minute);
            holder.dateText.setText(date);
            // Orders dated today show the today label instead of the date.
            if (currentTime().split(" ")[0].equals(date)) {
                holder.dateText.setVisibility(View.GONE);
                holder.todayText.setVisibility(View.VISIBLE);
            } else {
                holder.dateText.setVisibility(View.VISIBLE);
                holder.todayText.setVisibility(View.GONE);
            }

            holder.deskNameText.setText(order.table_name + ":");
            holder.deskNumText.setText(order.table_value);
            holder.customNumText.setText(order.tangshi_renshu);
            holder.orderIdText.setText("订单号：" + order.order_num);
            holder.orderTypeText.setText(order.pay_type);
            return convertView;
        }
    }

    public class OrderListViewHolder {
        public LinearLayout heightTestLayout;//增加高度的布局，仅首项显示
        public TextView hourText;
        public TextView todayText;
        public TextView dateText;
        public TextView deskNameText;
        public TextView deskNumText;
        public TextView customNumText;
        public TextView orderIdText;
        public TextView orderTypeText;
    }

    /**
     * 获取当前时间
     */
    public String currentTime() {
        // getView compares only the part before the space with an order's date, so this date
        // layout has to match the one in init_date.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat.format(new Date(System.currentTimeMillis()));
    }

    /**
     * 传订单id跳转
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is not an order, so row positions run one ahead of orders indices; clicks
        // outside 1..size are ignored.
        if (position > 0 && position <= orders.size()) {
            Intent intent = new Intent(activity, EatInOrderDetailActivity.class);
            intent.putExtra("eat_in_orderId", orders.get(position - 1).id);
            activity.startActivity(intent);
        }
    }

}
