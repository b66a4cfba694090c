/*
 * Shows the paged list of grabbed errand orders in a pull-to-refresh list and opens the detail
 * screen for a tapped row. refresh and loadMore set loadType and the page, then loadData checks
 * the permission read in initData and sends a page request through HttpRequester with request code
 * 3 to the handler. The handler's onSuccess clears or appends to orders before notifying the
 * adapter. The adapter, the handler and the click listener all share that one orders list. The
 * first load waits until the fragment is visible and its view exists, and onResume also reloads
 * when a shared preference flag asks for it.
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

import org.json.JSONObject;

/**
 * 跑腿已抢接单列表
 */
public class ErrandOrderHasBeanFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    private View rootView;
    private PullToRefreshListView listView;
    private ErrandItemAdapter adapter;
    /**
     * Holds the raw preference string; only the exact value "true" lets loadData send requests.
     */
    private String permissionFlag;//查看列表权限标示
    private LoadingDialog loadingDialog;

    /**
     * Read from preferences in initData and sent with every page request; missing keys give empty
     * strings.
     */
    private String userName;
    private String password;
    private SharedPreferences preferences;
    // 0：刷新，1：加载更多
    private static int loadType = 0;
    /**
     * Backing list for the adapter; onSuccess replaces it on refresh and extends it on load-more,
     * and onItemClick maps list positions into it.
     */
    private List<ErrandOrderInfoResponse.ErrandOrderInfo> orders = new ArrayList<>();

    /**
     * firstLoad stays true until loadData actually sends a request, so a fragment without
     * permission keeps retrying the initial load on later resumes or visibility changes.
     */
    private boolean firstLoad = true;
    /**
     * Next page to ask for on loadMore; refresh resets it to 1 and onSuccess raises it only when a
     * page returns rows.
     */
    private int pageNumber = 1;
    private boolean viewCreated = false;

    @Override
    public View createView() {
        // BOTH mode means a pull down from the top calls refresh and a pull up from the bottom
        // calls loadMore; the proxy with (false, true) labels the end loading layout and (true,
        // false) labels the start one.
        rootView = View.inflate(context, R.layout.xlistview, null);
        listView = (PullToRefreshListView) rootView.findViewById(R.id.myxlistview);
        adapter = new ErrandItemAdapter(orders);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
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
                refresh();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadMore();
            }
        });
        // Set only after the adapter and listeners exist, because loadIfReady checks this flag
        // before it refreshes.
        viewCreated = true;
        return rootView;
    }

    @Override
    public void initData() {
        // loadData calls equals on permissionFlag, so this must run before any load; a missing key
        // gives an empty string, which counts as no permission.
        preferences = BaseApplication.getPreferences();
        userName = preferences.getString("username", "");
        password = preferences.getString("password", "");
        permissionFlag = preferences.getString("is_errandorder_confirmedlist", "");
    }

    /**
     * Receives the outcome of every request sent by loadData; each failure path dismisses
     * loadingDialog if it is showing, and onFinish ends the pull indicator.
     */
    private Handler handler = new BaseHandler(context) {
        Gson gson = new Gson();

        @Override
        public void onError(Message msg) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }

        @Override
        public void onException(Message msg, Exception e) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // Reports the exception to Bugly with the request url, the message payload and the
            // stored username; any error while reporting is swallowed so the handler does not
            // throw.
            try {
                Bundle b = msg.getData();
                CrashReport.putUserData(context, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(context, "url", b.getString("url"));
                CrashReport.putUserData(context, "content", msg.obj + "");
                CrashReport.putUserData(context, "username", BaseApplication.getPreferences().getString("username", ""));
                CrashReport.postCatchedException(e);
            } catch (Exception e1) {

            }
        }

        @Override
        public void onFinish(Message msg) {
            super.onFinish(msg);
            // Both load types end the same way: the pull indicator stops whether the user pulled
            // down or up. The null check covers a finish arriving before createView has run.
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
                default:
                    break;
            }
        }

        @Override
        public void onSuccess(JSONObject json, int requestCode) {
            switch (requestCode) {
                // Only request code 3, the code loadData passes to HttpRequester, is handled;
                // other codes are ignored.
                case 3:
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    // loadType is static, so every instance of this class reads and writes the
                    // same value. A refresh (0) empties orders first so the new page replaces the
                    // list; a load-more (1) appends.
                    switch (loadType) {
                        case 0:
                            orders.clear();
                            break;
                        default:
                            break;
                    }
                    ErrandOrderInfoResponse infoResponse = gson.fromJson(json.toString(), ErrandOrderInfoResponse.class);
                    // Example: refresh asks for page 1 with pageNumber at 1; if rows return,
                    // pageNumber becomes 2 and the next loadMore asks for page 2. An empty page
                    // leaves pageNumber unchanged, so another pull up asks for the same page
                    // again.
                    if (infoResponse.data.rows.size() > 0) {
                        pageNumber++;
                    }
                    orders.addAll(infoResponse.data.rows);
                    adapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onLoginExpired(JSONObject json, int requestCode) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // Dismisses the dialog, lets BaseHandler run its own expiry handling, then opens
            // LoginActivity.
            super.onLoginExpired(json, requestCode);
            startActivity(new Intent(context, LoginActivity.class));

        }

        @Override
        public void onFailure(JSONObject json, int requestCode) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    };

    private void loadData(String pageNum, String url) {
        // Case-sensitive match on "true". Without permission no request is sent and so no onFinish
        // follows, which is why the else branch stops the pull indicator itself after the toast.
        if (permissionFlag.equals("true")) {
            // firstLoad is cleared only when a request is really sent, so loadIfReady stops
            // triggering after the first permitted request.
            if (firstLoad) {
                firstLoad = false;
            }
            HttpRequester.sendRequest(NormalPageRequest.NormalPageRequest(userName, password, url, pageNum), url, handler, 3, context);
        } else {
            ToastUtil.show("没有查看跑腿已抢订单的权限");
            listView.onRefreshComplete();
        }
    }

    /**
     * Runs the initial refresh once three things hold: the fragment is marked visible, createView
     * has run, and no request has gone out yet. Both onResume and setUserVisibleHint call it
     * because either event can be the last to make these true.
     */
    private void loadIfReady() {
        if (getUserVisibleHint() && viewCreated && firstLoad) {
            refresh();
        }
    }

    public void refresh() {
        // Starts again from page 1; onSuccess raises pageNumber to 2 if this page has rows.
        pageNumber = 1;
        loadType = 0;
        loadData("1", HttpUrl.geterrandorderconfirmedlistUrl);
    }

    public void loadMore() {
        // Requests the current pageNumber, which already points one past the last page that
        // returned rows.
        loadType = 1;
        loadData(pageNumber + "", HttpUrl.geterrandorderconfirmedlistUrl);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions are offset by one: position 1 opens orders index 0, and position 0 or any
        // position past the last order is ignored. The chosen order_id goes to
        // ErrandDetailActivity under the key errand_order_id.
        if (position > 0 && position <= orders.size()) {
            Intent intent = new Intent(context, ErrandDetailActivity.class);
            intent.putExtra("errand_order_id", orders.get(position - 1).order_id);
            context.startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadIfReady();
        // 若得期刷新，则刷新已抢
        if (preferences.getBoolean("errandorderHSrefresh", false)) {
            // The flag is reset to false before refreshing, so each true value in
            // errandorderHSrefresh causes only one refresh.
            preferences.edit().putBoolean("errandorderHSrefresh", false).apply();
            refresh();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only a change to visible can start the first load; becoming hidden does nothing.
        if (isVisibleToUser) {
            loadIfReady();
        }
    }

    /**
     * Renders rows straight from orders, the same list handed to the constructor, and reuses row
     * views through an ErrandItemHolder stored as the view tag.
     */
    private class ErrandItemAdapter extends BaseListAdapter {

        public ErrandItemAdapter(Collection<?> mCollection) {
            super(mCollection);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ErrandItemHolder holder;
            ErrandOrderInfoResponse.ErrandOrderInfo info = orders.get(position);
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_errand_order_list, null);
                holder = new ErrandItemHolder();
                holder.container = (LinearLayout) convertView.findViewById(R.id.ll_add_height_test);
                holder.hourText = (TextView) convertView.findViewById(R.id.tv_errand_hour);
                holder.distanceText = (TextView) convertView.findViewById(R.id.tv_client_edistance);
                holder.nameText = (TextView) convertView.findViewById(R.id.tv_client_ename);
                holder.dateText = (TextView) convertView.findViewById(R.id.tv_errand_date);
                holder.priceText = (TextView) convertView.findViewById(R.id.tv_errand_price);
                holder.categoryText = (TextView) convertView.findViewById(R.id.tv_errand_catagory);
                convertView.setTag(holder);
            } else {
                holder = (ErrandItemHolder) convertView.getTag();
            }
            // Only the first row shows the ll_add_height_test container; a recycled view may have
            // been row 0, so every other row must set it back to GONE.
            if (position == 0) {
                holder.container.setVisibility(View.VISIBLE);
            } else {
                holder.container.setVisibility(View.GONE);
            }
            // init_time is expected as a date, a space, then a time with colons; e.g. "<date>
            // 09:35:12" shows "09:35" and "<date>". A value with no space, or no colon in its time
            // part, throws ArrayIndexOutOfBoundsException here.
            String date = info.init_time.split(" ")[0];
            String time = info.init_time.split(" ")[1];
            String hour = time.split(":")[0];
            String minute = time.split(":")[1];
            holder.hourText.setText(hour + ":" + minute);
            holder.dateText.setText(date);
            holder.nameText.setText(info.customer_name);
            holder.categoryText.setText(info.category_name);
            // The total price follows a fixed service-fee label; the distanceText view is given
            // the customer phone.
            holder.priceText.setText("服务费：￥" + info.totalprice);
            holder.distanceText.setText(info.customer_phone);
            return convertView;
        }
    }

    /**
     * Caches a row's views so getView looks them up once per inflated row instead of on every
     * bind.
     */
    public class ErrandItemHolder {
        public LinearLayout container;
        public TextView hourText;
        public TextView dateText;
        public TextView nameText;
        public TextView categoryText;
        public TextView distanceText;
        public TextView priceText;
    }
}
