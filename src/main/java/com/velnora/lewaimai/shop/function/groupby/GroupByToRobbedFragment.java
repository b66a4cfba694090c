/*
 * Shows a paged, pull-to-refresh list of group-buy orders loaded from HttpUrl.getorderopenlistUrl,
 * and opens GroupByDetailActivity when a row is tapped. Stored credentials and a permission flag
 * come from shared preferences. Pulling down runs refreshList and pulling up runs loadMore; each
 * sets currentMode and calls requestOrders. The shared callback then clears the list on refresh,
 * appends the returned rows and advances pageIndex. The first load waits until tryLoadData sees
 * the fragment both visible and with its view built.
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

public class GroupByToRobbedFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    /**
     * Backing list shared by the adapter, the callback and onItemClick. It is changed in place, so
     * the adapter keeps seeing the same list after a refresh clears it.
     */
    private List<GroupByAllResponse.GroupByAllInfo> orders = new ArrayList<GroupByAllResponse.GroupByAllInfo>();
    /**
     * Stays true until requestOrders actually sends a request, so tryLoadData triggers the
     * automatic load only until one has gone out.
     */
    private boolean firstPage = true;
    /**
     * Next page to ask for. Example: refresh asks for 1 and gets rows, so this becomes 2 and
     * loadMore asks for 2. If page 2 is empty, it stays 2 and the next pull asks for 2 again.
     */
    private int pageIndex = 1;
    private PullToRefreshListView listView;
    private RobbedListAdapter adapter;
    private View rootView;
    /**
     * Set only at the end of createFragmentView, because setUserVisibleHint can fire before the
     * view and listView exist.
     */
    private boolean viewReady = false;

    @Override
    public void initFragmentData() {
        // Missing keys fall back to "", so tuangouOpenListFlag is never null and the equals call
        // in requestOrders is safe to make.
        prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        tuangouOpenListFlag = prefs.getString("is_tuangou_openlist", "");
    }

    @Override
    public View createFragmentView() {
        rootView = View.inflate(hostContext, R.layout.xlistview, null);
        listView = (PullToRefreshListView) rootView.findViewById(R.id.myxlistview);
        adapter = new RobbedListAdapter(orders);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        // BOTH turns on pull-down and pull-up. The proxy for (false, true) labels the pull-up
        // footer, and (true, false) labels the pull-down header.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
        listView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        listView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");

        listView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
        listView.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
        listView.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");

        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullUpToRefresh(final PullToRefreshBase<ListView> refreshView) {
                loadMore();
            }

            @Override
            public void onPullDownToRefresh(final PullToRefreshBase<ListView> refreshView) {
                refreshList();
            }
        });
        viewReady = true;
        return rootView;
    }

    // whether the running request replaces the list or appends a page
    private static int currentMode ;
    /**
     * Mark passed with each request and handed back to the callback, which switches on it in
     * requestSuccess.
     */
    private static final int REQUEST_ORDER_LIST = 3;
    private static final int MODE_REFRESH = 0;
    private static final int MODE_LOAD_MORE = 1;

    private String username;
    private String password;
    private String tuangouOpenListFlag;
    private SharedPreferences prefs;

    /**
     * Callback for every order request, whether refresh or load-more. It tells them apart only
     * through currentMode, read when the response arrives.
     */
    private BaseCallBack requestCallback = new BaseCallBack() {

        Gson gson = new Gson();

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {

                case REQUEST_ORDER_LIST:
                    // The old rows are cleared only after the refresh response comes back, so the
                    // list keeps showing data while the request is running.
                    if (currentMode == MODE_REFRESH) {
                        orders.clear();
                    }
                    GroupByAllResponse groupByAllResponse = gson.fromJson(jsonObj.toString(), GroupByAllResponse.class);
                    // pageIndex moves on only when a page has rows, so an empty page does not skip
                    // ahead.
                    if (groupByAllResponse.data.rows.size() > 0) {
                        pageIndex++;
                    }
                    orders.addAll(groupByAllResponse.data.rows);
                    adapter.notifyDataSetChanged();
                    break;

                default:
                    break;
            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // Failed responses go to ActivityUtils.processingAccountFreeze with the response JSON.
            // The list is left unchanged.
            ActivityUtils.processingAccountFreeze(hostContext,jsonObj);
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }

        @Override
        public void onRequestComplete() {
            // Both modes stop the pull indicator in the same way. The null check covers a callback
            // that arrives before the view was created.
            switch (currentMode) {
                case MODE_REFRESH:
                    if (listView != null) {
                        listView.onRefreshComplete();
                    }
                    break;

                case MODE_LOAD_MORE:
                    if (listView != null) {
                        listView.onRefreshComplete();
                    }
                    break;

                default:
                    break;
            }

        }

        @Override
        public void requestPassWordError(int mark) {
            // A password error sends the user to LoginActivity.
            startActivity(new Intent(hostContext, LoginActivity.class));
        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {

        }
    };

    /**
     * Formats the current moment in the device's default time zone as "yyyy-MM-dd HH:mm:ss".
     */
    public String getCurrentTime() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(System.currentTimeMillis());
        return simpleDateFormat.format(date);
    }

    private void tryLoadData() {
        // Needs both visibility and a built view. Without firstPage, every resume or return to
        // this tab would reload page 1.
        if (getUserVisibleHint() && viewReady) {
            if (firstPage) {
                refreshList();
            }
        }
    }

    private class RobbedListAdapter extends MyBaseAdapter {
        public RobbedListAdapter(Collection<?> mList) {
            super(mList);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MyHolder viewHolder = null;
            // Reads rows from orders directly rather than the collection given to super; both are
            // the same list, passed in by createFragmentView.
            final GroupByAllResponse.GroupByAllInfo orderInfo = orders.get(position);
            if (convertView == null) {
                convertView = View.inflate(hostContext, R.layout.item_coupon_order_list, null);

                viewHolder = new MyHolder();
                viewHolder.llAddHeight = (LinearLayout) convertView.findViewById(R.id.ll_add_height_test);
                viewHolder.hourView = (TextView) convertView.findViewById(R.id.tv_coupon_hour);
                viewHolder.enameView = (TextView) convertView.findViewById(R.id.tv_coupon_ename);
                viewHolder.dateView = (TextView) convertView.findViewById(R.id.tv_coupon_date);
                viewHolder.priceView = (TextView) convertView.findViewById(R.id.tv_coupon_price);
                viewHolder.brandView = (TextView) convertView.findViewById(R.id.tv_coupon_catagory);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (MyHolder) convertView.getTag();
            }
            // Row views are recycled, so the spacer must be hidden explicitly for rows other than
            // the first. Otherwise a recycled first-row view would keep showing it.
            if (position == 0) {
                viewHolder.llAddHeight.setVisibility(View.VISIBLE);
            } else {
                viewHolder.llAddHeight.setVisibility(View.GONE);
            }

            // pay_time must hold a space-separated date and time with a colon-separated time, or
            // indexing [1] throws. Example: a time part of "14:05:33" shows as "14:05", dropping
            // the seconds.
            String dateStr = orderInfo.pay_time.split(" ")[0];
            String time = orderInfo.pay_time.split(" ")[1];

            String hour = time.split(":")[0];
            String minute = time.split(":")[1];

            viewHolder.hourView.setText(hour + ":" + minute);

            viewHolder.dateView.setText(dateStr);
            viewHolder.enameView.setText(orderInfo.food_name);

            viewHolder.brandView.setText(orderInfo.brand_name);

            // Price is shown prefixed with the yuan sign, without any reformatting.
            viewHolder.priceView.setText("￥" + orderInfo.price);
            return convertView;
        }
    }

    private void requestOrders(String str, String url) {
        // "false" means the account may not see the open order list
        if (!tuangouOpenListFlag.equals("false")) {
            // Cleared only when a request is sent. A denied account keeps firstPage true, so
            // tryLoadData tries again on each resume or visibility change.
            if (firstPage) {
                firstPage = false;
            }
            // Request parameters are built from the stored credentials, the URL and the page
            // number as a string.
            HashMap<String, String> hashMap = NormalPageRequest.NormalPageRequest(username, password, url,
                    str);
            OkhttpUtils.getInstance().excuteOnUiThread(10, hashMap, url,
                    requestCallback, REQUEST_ORDER_LIST, hostContext);
        } else {
            UIUtils.showToastSafe("没有查看团购未使用的权限");
            // No request is sent here, so the callback never runs. The pull indicator has to be
            // stopped here instead.
            listView.onRefreshComplete();
        }
    }

    public class MyHolder {
        private TextView priceView, hourView, dateView, enameView, extraView, brandView;
        private LinearLayout llAddHeight;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is treated as a non-data row, so position p maps to orders[p - 1]. The size
        // check ignores taps beyond the last order.
        if (position > 0) {
            if (position <= orders.size()) {
                Intent intent = new Intent(hostContext, GroupByDetailActivity.class);
                intent.putExtra("coupon_order_id", orders.get(position - 1).id);
                hostContext.startActivity(intent);
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers the case where the fragment is already visible when it resumes.
        tryLoadData();
    }

    /**
     * Sends the current pageIndex, which the callback has already advanced past the last non-empty
     * page.
     */
    public void loadMore() {
        currentMode = MODE_LOAD_MORE;
        requestOrders("" + pageIndex,
                HttpUrl.getorderopenlistUrl);
    }

    public void refreshList() {
        // Reset before the request so that a successful page 1 makes the next loadMore ask for
        // page 2.
        pageIndex = 1;
        currentMode = MODE_REFRESH;
        requestOrders("1", HttpUrl.getorderopenlistUrl);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only becoming visible starts a load. Hiding the fragment does nothing here.
        if (isVisibleToUser) {
            tryLoadData();
        }
    }
}
