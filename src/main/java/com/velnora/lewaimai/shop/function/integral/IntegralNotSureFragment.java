/*
 * Shows a paged, pull-to-refresh list of integral orders from HttpUrl.getJiFenOpenListUrl and
 * opens IntegralDetailActivity for a tapped row. Pulling down, the refresh flag checked in
 * onResume and the first visible load all go through refreshList, which restarts at page 1.
 * Pulling up goes through loadMore, which requests the current page. Both set refreshMode before
 * calling requestPage, and the single callback reads that mode on return to decide whether to
 * clear jifenList before appending rows. The adapter renders jifenList itself, so
 * notifyDataSetChanged after each append updates the screen.
 */
package com.velnora.lewaimai.shop.function.integral;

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
import com.velnora.lewaimai.shop.bean.JiFenListBean;
import com.velnora.lewaimai.shop.bean.NormalPageRequest;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 积分
 */
public class IntegralNotSureFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    private View rootView;

    @Override
    public void onResume() {
        super.onResume();
        // Loads automatically only once, and only when the fragment is visible and its view
        // exists; see loadIfVisible.
        loadIfVisible();

        // The flag is reset before refreshList runs, so each time it is set triggers exactly one
        // reload; prefs must already be assigned by initFragmentData.
        boolean refreshNeeded = prefs.getBoolean("IntegralNotOrderRefresh", false);

        if (refreshNeeded) {
            prefs.edit().putBoolean("IntegralNotOrderRefresh", false).apply();
            refreshList();
        }
    }

    /**
     * The adapter holds this same list object, so it is cleared and appended in place, never
     * replaced.
     */
    private ArrayList<JiFenListBean.JiFen> jifenList = new ArrayList<>();
    /**
     * Next page to request. Example: refresh sends "1" and 20 rows arrive, so page becomes 2;
     * loadMore then sends "2"; if that page is empty, page stays 2 and the next pull-up asks for
     * it again.
     */
    private int page = 1;
    private static final int MODE_REFRESH = 0;				// 刷新
    private static final int MODE_LOAD_MORE = 1;			// 加载更多
    /**
     * Being static, the mode is shared by every instance of this fragment; the request started
     * last decides how the next response is applied.
     */
    private static int refreshMode = MODE_REFRESH;			// 当前模式

    private String username;
    private String password;
    private SharedPreferences prefs;
    private PullToRefreshListView listView;
    private JiFenListAdapter adapter;

    /**
     * Mark 3 tags list requests so requestSuccess parses only responses carrying it.
     */
    private static final int REQUEST_JIFEN_LIST = 3;//积分列表
    /**
     * Set at the end of createFragmentView; until then loadIfVisible will not load, because the
     * list does not exist yet.
     */
    private boolean viewReady = false;

    @Override
    public void initFragmentData() {
        prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
    }

    @Override
    public View createFragmentView() {
        // The inflated layout supplies the PullToRefreshListView found by id below.
        rootView = View.inflate(hostContext, R.layout.xlistview, null);

        listView = (PullToRefreshListView) rootView.findViewById(R.id.myxlistview);
        adapter = new JiFenListAdapter(jifenList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        // BOTH enables pull-down and pull-up; in the label calls, (true, false) targets the top
        // header and (false, true) the bottom footer.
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
                // Pulling down calls refreshList, which clears and reloads from page 1.
                refreshList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pulling up calls loadMore, which appends the next page.
                loadMore();
            }
        });
        viewReady = true;
        return rootView;
    }

    /**
     * Returns the current local time as "yyyy-MM-dd HH:mm:ss"; getView compares only the part
     * before the space with each row's init_time.
     */
    public String currentTimeText() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
        return formatter.format(curDate);
    }

    public void refreshList() {
        refreshMode = MODE_REFRESH;
        // The page resets before the request, and the callback clears the list because the mode is
        // MODE_REFRESH.
        page = 1;
        requestPage("" + page, HttpUrl.getJiFenOpenListUrl);
    }

    public void loadMore() {
        refreshMode = MODE_LOAD_MORE;
        requestPage("" + page, HttpUrl.getJiFenOpenListUrl);
    }

    /**
     * Cleared by the first requestPage call, so loadIfVisible triggers at most one automatic load
     * per instance.
     */
    private boolean firstLoad = true;

    private void requestPage(String page, String url) {
        if (firstLoad) {
            firstLoad = false;
        }
        HashMap<String, String> requestMap = NormalPageRequest.NormalPageRequest(username, password, url, page);
        OkhttpUtils.getInstance().excuteOnUiThread(10, requestMap, url, callback, REQUEST_JIFEN_LIST, hostContext);
    }

    private BaseCallBack callback = new BaseCallBack() {
        @Override
        public void onRequestComplete() {
            // Both modes end the same way by stopping the pull indicator; the null check covers a
            // response that arrives before the view is created.
            switch (refreshMode) {
                case MODE_REFRESH:
                    if (listView != null)
                        listView.onRefreshComplete();
                    break;
                case MODE_LOAD_MORE:
                    if (listView != null) {
                        listView.onRefreshComplete();
                    }
                    break;
            }
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }

        /**
         * 服务器返回错误信息
         * @param jsonObj
         * @param mark
         */
        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // Only account-freeze handling runs here; the list is not touched.
            ActivityUtils.processingAccountFreeze(hostContext, jsonObj);
        }

        @Override
        public void requestPassWordError(int mark) {
            Intent intent = new Intent(hostContext, LoginActivity.class);
            startActivity(intent);
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {


            switch (mark) {
                case REQUEST_JIFEN_LIST:
                    if (refreshMode == MODE_REFRESH) {
                        // Only a refresh clears the old rows, so load-more appends after existing
                        // ones.
                        jifenList.clear();
                    }
                    Gson gson=new Gson();
                    JiFenListBean jiFenListBean = gson.fromJson(jsonObj.toString(), JiFenListBean.class);

                    // page advances only when rows came back, so an empty page is requested again
                    // on the next pull-up.
                    if (jiFenListBean.data.rows.size() > 0) {
                        page++;
                    }

                    jifenList.addAll(jiFenListBean.data.rows);
                    // Needed because the adapter reads the list that was just changed in place.
                    adapter.notifyDataSetChanged();

                    break;
            }


        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {

        }
    };

    /**
     * Renders the same list that the callback fills, so it has no separate copy to sync.
     */
    private class JiFenListAdapter extends MyBaseAdapter {
        private ArrayList<JiFenListBean.JiFen> items;

        public JiFenListAdapter(ArrayList<JiFenListBean.JiFen> items) {
            super(items);
            this.items = items;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            JiFenListBean.JiFen data = items.get(position);

            // Row views are looked up once per new row and reused through the tag when a recycled
            // view comes back.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = UIUtils.inflate(R.layout.item_jifen_list);

                holder.heightLayout = (LinearLayout) convertView.findViewById(R.id.ll_add_height_test1);
                holder.addressView = (TextView) convertView.findViewById(R.id.tv_jifen_address);
                holder.nameView = (TextView) convertView.findViewById(R.id.tv_jifen_name);
                holder.phoneView = (TextView) convertView.findViewById(R.id.tv_jifen_number);
                holder.statusView = (TextView) convertView.findViewById(R.id.tv_jifen_statu);
                holder.todayView = (TextView) convertView.findViewById(R.id.tv_jifen_today);
                holder.dateView = (TextView) convertView.findViewById(R.id.tv_date);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The spacer shows only above the first row; other rows set it to GONE because a
            // recycled view may still have it visible.
            if (position == 0) {
                holder.heightLayout.setVisibility(View.VISIBLE);
            } else {
                holder.heightLayout.setVisibility(View.GONE);
            }


            // The date is the part of init_time before the first space. When it matches today's
            // date part, the "today" label replaces the full timestamp, so init_time must use the
            // same date pattern.
            String date = data.init_time.split(" ")[0];
            holder.dateView.setText(data.init_time);
            if (currentTimeText().split(" ")[0].equals(date)) {
                holder.dateView.setVisibility(View.GONE);
                holder.todayView.setVisibility(View.VISIBLE);
            } else {
                holder.dateView.setVisibility(View.VISIBLE);
                holder.todayView.setVisibility(View.GONE);
            }

            // Confirmed rows hide the status with INVISIBLE, which keeps its space; any other
            // status is shown as text.
            if (data.status.equalsIgnoreCase("已确认")) {
                holder.statusView.setVisibility(View.INVISIBLE);
            } else {
                holder.statusView.setVisibility(View.VISIBLE);
                holder.statusView.setText(data.status);
            }
            holder.nameView.setText(data.name);
            holder.phoneView.setText("电话：" + data.phone);
            holder.addressView.setText("地址：" + data.address);

            return convertView;
        }

        public class ViewHolder {
            public TextView dateView;
            public TextView nameView;
            public TextView phoneView;
            public TextView addressView;
            public TextView statusView;
            public TextView todayView;
            public LinearLayout heightLayout;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions are one ahead of jifenList indexes, and position 0 is not an item. Example:
        // with 5 items, position 1 opens index 0 and position 5 opens index 4, while 0 and 6 are
        // ignored.
        if (position <= jifenList.size() && position > 0) {
            // The detail screen reads the id from this static field, so it is set before the
            // activity starts.
            IntegralDetailActivity.orderId = jifenList.get(position - 1).id;
            Intent intent = new Intent(hostContext, IntegralDetailActivity.class);
            hostContext.startActivity(intent);
        }

    }

    private void loadIfVisible() {
        // All three must hold: visible to the user, view created, and no request made yet.
        if (getUserVisibleHint() && viewReady && firstLoad)
            refreshList();
    }
}
