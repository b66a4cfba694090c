/*
 * Pages through dine-in orders fetched from HttpUrl.getfailUrl in a pull-to-refresh list. Pulling
 * down calls refresh, which requests page 1 and replaces the list. Pulling up calls loadMore,
 * which requests the page held in pageIndex and appends the result. Both paths share one handler,
 * and the static refreshMode tells it whether to clear the list before adding rows. The first load
 * is deferred until the view exists and the fragment is visible to the user. onResume also
 * refreshes once when a stored flag asks for it. Every request is sent only if the stored list
 * permission is "true".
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
import android.widget.AdapterView.OnItemClickListener;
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
import com.velnora.lewaimai.shop.bean.eat_in.GetTangshiOrderResponse.TangshiOrder;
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

public class EatInFailFragment extends BaseFragment implements OnItemClickListener {
    private List<TangshiOrder> orders = new ArrayList<>();
    private View rootView;
    private PullToRefreshListView listView;
    private OrderAdapter orderAdapter;
    private String username;
    private String password;
    private SharedPreferences prefs;
    /**
     * Static, so one value is shared by every instance of this fragment; each refresh or loadMore
     * call overwrites it before sending a request.
     */
    private static int refreshMode = 0; // 0代表下拉，1代表上拉
    private LoadingDialog loadingDialog;
    /**
     * Stays true until a request is actually sent; while it is true, becoming visible triggers a
     * refresh, so a denied permission retries on each visit.
     */
    private boolean firstLoad = true;
    /**
     * Next page to request when pulling up: refresh resets it to 1, and each successful reply that
     * contains rows advances it by one.
     */
    private int pageIndex = 1;
    //判断view是否初始化完成
    private boolean viewReady = false;


    private Handler responseHandler = new BaseHandler(context) {
        Gson gson = new Gson();

        @Override
        public void onSuccess(JSONObject object, int tag) {
            switch (tag) {
                case 3:
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    // In refresh mode the old rows are dropped first, so the new first page
                    // replaces the list; in load-more mode the rows are appended.
                    switch (refreshMode) {
                        case 0:// 刷新
                            orders.clear();
                            break;
                        case 1:
                            break;
                    }
                    GetTangshiOrderResponse response = gson.fromJson(object.toString(), GetTangshiOrderResponse.class);
                    // Example: a refresh gets 20 rows for page 1, so pageIndex becomes 2 and the
                    // next pull-up asks for page 2. An empty page leaves pageIndex unchanged, so a
                    // later pull-up asks for the same page again.
                    if (response.data.rows.size() > 0) {
                        pageIndex++;
                    }
                    orders.addAll(response.data.rows);
                    orderAdapter.notifyDataSetChanged();
                    break;
            }
        }

        @Override
        public void onFail(JSONObject object, int tag) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }

        @Override
        public void onFinish(Message msg) {
            super.onFinish(msg);
            switch (refreshMode) {
                case 0:
                    if (listView != null)
                        listView.onRefreshComplete();
                    break;
                case 1:
                    if (listView != null)
                        listView.onRefreshComplete();
                    break;
            }
        }

        @Override
        public void onNetError(Message msg) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }

        @Override
        public void onException(Message msg, Exception e) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            try {
                Bundle bundle = msg.getData();
                CrashReport.putUserData(context, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(context, "url", bundle.getString("url"));
                CrashReport.putUserData(context, "content", msg.obj + "");
                CrashReport.putUserData(context, "username", BaseApplication.getPreferences().getString("username", ""));
                CrashReport.postCatchedException(e);
            } catch (Exception e2) {
            }
        }

        @Override
        public void onLoginExpired(JSONObject object, int tag) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            super.onLoginExpired(object, tag);
            Intent intent = new Intent(context, LoginActivity.class);
            startActivity(intent);
        }
    };

    /**
     * 加载数据
     *
     * @param pageno
     * @param url
     */
    private void loadPage(String pageno, String url) {
        // listPermission is assigned in initData, so that must run before any load; only the
        // exact, case-sensitive text "true" allows the request.
        if (listPermission.equals("true")) {
            if (firstLoad) {
                firstLoad = false;
            }
            HttpRequester.sendRequest(NormalPageRequest.NormalPageRequest(username, password, url, pageno), url, responseHandler, 3, context);
        } else {
            // Without permission no request is sent, and the pull indicator is stopped here
            // because onFinish will not run.
            ToastUtil.show("没有查看堂食订单的权限");
            listView.onRefreshComplete();
        }

    }

    private String listPermission;

    private void loadIfVisible() {
        // The first load needs both conditions. It is called from onResume and from
        // setUserVisibleHint, so whichever of the two happens last starts the first refresh.
        if (this.getUserVisibleHint() && viewReady) {
            if (firstLoad) {
                refresh();
            }
        }
    }

    @Override
    public View createView() {
        rootView = View.inflate(context, R.layout.xlistview, null);
        listView = (PullToRefreshListView) rootView.findViewById(R.id.myxlistview);
        orderAdapter = new OrderAdapter(orders);
        listView.setAdapter(orderAdapter);
        listView.setOnItemClickListener(this);
        // BOTH enables pulling at either end; the (false, true) proxy sets the footer's pull-up
        // labels, and the (true, false) proxy sets the header's pull-down labels.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");// 刚下拉时，显示的提示
        listView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");// 刷新时
        listView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");// 下来达到一定距离时，显示的提示
        listView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");// 刚下拉时，显示的提示
        listView.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");// 刷新时
        listView.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");// 下来达到一定距离时，显示的提示
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                refresh();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadMore();
            }
        });
        // Marked only after the list and its listeners are wired, so loadIfVisible cannot start a
        // refresh against a half-built view.
        viewReady = true;
        return rootView;
    }

    @Override
    public void initData() {
        prefs = BaseApplication.getPreferences();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        listPermission = prefs.getString("is_tangshiorder_list", "");

    }

    /**
     * 列表条目的控件持有者
     */
    public class OrderViewHolder {
        public LinearLayout llAddHeight;
        public TextView hourText;
        public TextView todayText;
        public TextView dateText;
        public TextView deskNameText;
        public TextView deskNumText;
        public TextView customNumText;
        public TextView orderIdText;
        public TextView orderTypeText;
    }

    private class OrderAdapter extends BaseListAdapter {
        public OrderAdapter(Collection list) {
            super(list);
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are read from the fragment's orders list by position; this is the same list
            // given to the adapter's constructor.
            OrderViewHolder holder;
            final TangshiOrder order = orders.get(position);
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_eat_in_order_list, null);
                holder = new OrderViewHolder();
                holder.llAddHeight = (LinearLayout) convertView.findViewById(R.id.ll_add_height_test);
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
                holder = (OrderViewHolder) convertView.getTag();
            }
            // Only the first row shows the extra spacer layout.
            if (position == 0) {
                holder.llAddHeight.setVisibility(View.VISIBLE);
            } else {
                holder.llAddHeight.setVisibility(View.GONE);
            }
            // init_date must hold a date part and a time part separated by a space, with the time
            // in hours:minutes:seconds. A time of "08:05:30" is shown as "08:05". A value without
            // the space or the colons throws an index error here.
            String date = order.init_date.split(" ")[0];
            String time = order.init_date.split(" ")[1];
            String hour = time.split(":")[0];
            String minute = time.split(":")[1];
            holder.hourText.setText(hour + ":" + minute);
            holder.dateText.setText(date);
            // getCurrentTime uses the same date layout, so the date parts compare as text. For an
            // order placed today, the date is hidden and the "today" label is shown instead.
            if (getCurrentTime().split(" ")[0].equals(date)) {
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

    /**
     * 获取系统当前时间
     *
     * @return 系统当前时间
     */
    public String getCurrentTime() {
        // A new formatter is built on every call, using the device's default locale and time zone.
        SimpleDateFormat formatters = new SimpleDateFormat("yyyy-MM-dd" + " " + "HH:mm:ss");
        return formatters.format(new Date(System.currentTimeMillis()));
    }

    /**
     * 下拉刷新
     */
    public void refresh() {
        // The page counter is reset before the request, and page "1" is sent; the success handler
        // then moves pageIndex on to 2 if rows come back.
        pageIndex = 1;
        refreshMode = 0;
        loadPage("1", HttpUrl.getfailUrl);

    }

    /**
     * 上拉加载
     */
    public void loadMore() {
        refreshMode = 1;
        // Requests whatever pageIndex the last successful reply left behind.
        loadPage(pageIndex + "", HttpUrl.getfailUrl);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions are shifted by one relative to orders, so position 1 opens orders[0].
        // Position 0, and anything past the last order, is ignored.
        if (position <= 0 || position > orders.size()) {
            return;
        } else {
            Intent intent = new Intent(context, EatInOrderDetailActivity.class);
            intent.putExtra("eat_in_orderId", orders.get(position - 1).id);
            context.startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadIfVisible();
        // A one-shot flag: it is cleared before refreshing, so it causes a single reload until it
        // is set again.
        if (prefs.getBoolean("tangshiorderFArefresh", false)) {
            prefs.edit().putBoolean("tangshiorderFArefresh", false).apply();
            refresh();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only a change to visible is handled; becoming hidden does nothing.
        if (isVisibleToUser) {
            loadIfVisible();
        }

    }
}
