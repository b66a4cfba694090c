/*
 * Shows a paged list of used group-buy orders for the signed-in account, and opens a detail screen
 * for a tapped row. initFragmentData loads the credentials and the used-list permission flag from
 * shared preferences, and createFragmentView builds the pull-to-refresh list and its adapter. The
 * first refresh fires once the view exists and the page is visible. Pull gestures call refresh or
 * loadMore, both funnel into requestOrderList, and the shared callback replaces or extends orders
 * before notifying the adapter. Page, load mode and firstLoad are state shared across these calls.
 */
package com.velnora.lewaimai.shop.function.groupby;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.base.BaseFragment;
import com.velnora.lewaimai.shop.base.MyBaseAdapter;
import com.velnora.lewaimai.shop.bean.NormalPageRequest;
import com.velnora.lewaimai.shop.bean.groupby.GroupByAllResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class GroupByHasBeanFragment extends BaseFragment implements  AdapterView.OnItemClickListener {

    private View rootView;
    private PullToRefreshListView listView;

    /**
     * Sent with every list request; each is empty when its preference key is missing.
     */
    private String username;
    private String password;
    private SharedPreferences prefs;
    private UsedOrderAdapter adapter;
    /**
     * Only the exact string "false" blocks list requests; any other value, including the default
     * for a missing key, allows them.
     */
    private String permission;

    /**
     * Rows drawn by the adapter; requestSuccess clears or extends this list and then calls
     * notifyDataSetChanged.
     */
    private List<GroupByAllResponse.GroupByAllInfo> orders = new ArrayList<>();

    /**
     * Cleared by the first permitted request, so loadIfVisible triggers its automatic refresh at
     * most once.
     */
    private boolean firstLoad = true;
    /**
     * Page sent by the next pull-up: refresh sets it to 1, and every response with rows adds one,
     * so the sequence refresh then pull-up asks for page 1, then page 2.
     */
    private int page = 1;
    private static final int MODE_REFRESH = 0;
    private static final int MODE_LOAD_MORE = 1;
    /**
     * Tells the callback whether the response belongs to a refresh (replace rows) or a load-more
     * (append rows).
     */
    private static int loadMode;
    /**
     * Request mark; requestSuccess ignores responses that carry a different one.
     */
    private static final int REQUEST_CODE_LIST = 3;

    /**
     * Guards loadIfVisible until the list view and adapter exist.
     */
    private boolean dataReady = false;


    @Override
    public void initFragmentData() {
        prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        permission = prefs.getString("is_tuangou_usedlist", "");
    }

    @Override
    public View createFragmentView() {
        rootView = View.inflate(hostContext, R.layout.xlistview, null);
        listView = (PullToRefreshListView) rootView.findViewById(R.id.myxlistview);
        adapter = new UsedOrderAdapter(orders);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        // BOTH allows pull-down and pull-up; the (false, true) proxy labels the footer for loading
        // more, and the (true, false) proxy labels the header for refreshing.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");// 刚下拉时，显示的提示
        listView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");// 刷新时
        listView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");// 下来达到一定距离时，显示的提示

        listView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");// 刚下拉时，显示的提示
        listView.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");// 刷新时
        listView.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");// 下来达到一定距离时，显示的提示
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadMore();
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                refresh();
            }
        });
        // Flipped only after all list wiring is done, because loadIfVisible may refresh
        // immediately afterwards.
        dataReady = true;

        return rootView;

    }

    /**
     * Returns the current device time as year-month-day hour:minute:second in the default locale
     * and time zone.
     */
    public String getCurrentTime() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
        return formatter.format(curDate);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Row 0 counts as the list header, so the tapped position is shifted down by one; tapping
        // position 2 opens orders[1]. Taps beyond the loaded rows do nothing.
        if (position > 0 && position <= orders.size()) {
            Intent intent = new Intent(hostContext, GroupByDetailActivity.class);
            intent.putExtra("coupon_order_id",orders.get(position-1).id);
            hostContext.startActivity(intent);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Handles a page that became visible before its view existed, when the visibility hint ran
        // while dataReady was false.
        loadIfVisible();
    }

    /**
     * Fetches the stored page number as is; the rows are appended when the response arrives.
     */
    public void loadMore() {
        loadMode = MODE_LOAD_MORE;
        String url = HttpUrl.getorderusedlistUrl;
        requestOrderList(page + "", url);
    }

    public void refresh() {
        // Restarts paging; existing rows are only cleared once a successful response comes back.
        page = 1;
        loadMode = MODE_REFRESH;
        String url = HttpUrl.getorderusedlistUrl;
        requestOrderList(1 + "", url);
    }

    private BaseCallBack callback = new BaseCallBack() {
        Gson gson = new Gson();

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            if (mark == REQUEST_CODE_LIST) {
                if (loadMode == MODE_REFRESH){
                    orders.clear();
                }
                GroupByAllResponse response = gson.fromJson(jsonObj.toString(), GroupByAllResponse.class);
                // An empty page leaves the counter alone, so a later pull-up repeats the same page
                // number.
                if (response.data.rows.size() > 0) {
                    page++;
                }
                orders.addAll(response.data.rows);
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // Error responses go to the shared account-freeze handler together with their JSON.
            ActivityUtils.processingAccountFreeze(hostContext,jsonObj);
        }

        @Override
        public void requestPassWordError(int mark) {
            // A password error opens the login screen.
            Intent intent = new Intent(hostContext, LoginActivity.class);
            startActivity(intent);
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {
        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {

        }

        @Override
        public void onRequestComplete() {
            // Either mode stops the pull indicator; listView is checked for null first.
            switch (loadMode) {
                case MODE_LOAD_MORE:
                    if (listView != null) {
                        listView.onRefreshComplete();
                    }
                    break;
                case MODE_REFRESH:
                    if (listView != null) {
                        listView.onRefreshComplete();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private void requestOrderList(String page, String url) {
        // If the flag is exactly "false", a toast replaces the request and the pull animation is
        // ended; firstLoad then stays true, so the toast reappears on each resume or tab switch.
        if (!permission.equals("false")) {
            if (firstLoad){
                firstLoad = false;
            }
            // Request parameters combine the credentials, URL and page string; the reply reaches
            // callback tagged with REQUEST_CODE_LIST.
            HashMap<String, String> map = NormalPageRequest.NormalPageRequest(username, password, url, page);
            OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, callback,
                    REQUEST_CODE_LIST, hostContext);
        } else {
            UIUtils.showToastSafe("没有查看团购已使用的权限");
            listView.onRefreshComplete();
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Selecting this page in the pager attempts the one-time initial load.
        if (isVisibleToUser){
            loadIfVisible();
        }
    }

    private void loadIfVisible() {
        // Refreshes only while visible, after the view is built and before any permitted request
        // has gone out.
        if (getUserVisibleHint()){
            if (dataReady && firstLoad){
                refresh();
            }

        }
    }

    /**
     * Per-row view references cached in the row's tag so recycled rows are bound without new
     * lookups.
     */
    public class MyHolder{
        private LinearLayout layout;
        private TextView hourText;
        private TextView dateText;
        private TextView nameText;
        private TextView spareText;
        private TextView priceText;
        private TextView categoryText;
    }


    /**
     * Adapter that binds rows by reading the fragment's orders list directly at the given
     * position.
     */
    private class UsedOrderAdapter extends MyBaseAdapter{
        public UsedOrderAdapter(Collection<?> mList) {
            super(mList);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MyHolder holder;
            GroupByAllResponse.GroupByAllInfo info  =  orders.get(position);
            if (convertView == null){
                convertView = View.inflate(hostContext, R.layout.item_coupon_order_list,null);
                holder = new MyHolder();
                holder.layout = (LinearLayout)convertView.findViewById(R.id.ll_add_height_test);
                holder.hourText = (TextView) convertView.findViewById(R.id.tv_coupon_hour);
                holder.nameText = (TextView) convertView.findViewById(R.id.tv_coupon_ename);
                holder.dateText = (TextView) convertView.findViewById(R.id.tv_coupon_date);
                holder.priceText = (TextView) convertView.findViewById(R.id.tv_coupon_price);
                holder.categoryText = (TextView) convertView.findViewById(R.id.tv_coupon_catagory);
                convertView.setTag(holder);
            }else {
                holder = (MyHolder)convertView.getTag();
            }

            // The extra layout block is shown on the first row only and hidden on every other row,
            // since recycled rows keep their previous visibility.
            if (position == 0){
                holder.layout.setVisibility(View.VISIBLE);
            }else {
                holder.layout.setVisibility(View.GONE);
            }

            // The date is the part of pay_time before the space, and the time after it is cut to
            // hour and minute, e.g. 08:05:30 becomes 08:05. pay_time must contain a space and a
            // colon for these indexes to exist.
            String date = info.pay_time.split(" ")[0];
            String time = info.pay_time.split(" ")[1];
            String hour = time.split(":")[0];
            String minute = time.split(":")[1];

            holder.hourText.setText(hour + ":" + minute);
            holder.dateText.setText(date);
            holder.nameText.setText(info.food_name);
            holder.categoryText.setText(info.brand_name);
            holder.priceText.setText("￥" + info.price);

            return convertView;
        }
    }
}
