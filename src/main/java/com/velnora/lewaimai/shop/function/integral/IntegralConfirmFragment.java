/*
 * Shows a paged, pull-to-refresh list of points records fetched from
 * HttpUrl.getJiFenConfirmListUrl using the username and password saved in shared preferences.
 * Every response goes through one callback, which appends parsed rows to the fens list that the
 * adapter also holds; pulling down reloads page 1 and pulling up requests the next page. The first
 * load is deferred until the view has been built and the fragment is visible to the user. A
 * preference flag checked in onResume can force another reload, and tapping a row opens
 * IntegralDetailActivity for that record.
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

public class IntegralConfirmFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    private PullToRefreshListView listView;
    /**
     * Next page to request, starting at 1; the callback increments it only when a page returns
     * rows, so after an empty page the next pull-up asks for the same page again.
     */
    private int pageIndex = 1;
    /**
     * Static, so one value is shared by every instance of this fragment; the callback reads it
     * when a response arrives to decide whether to clear the list first.
     */
    private static int loadMode;
    private static final int MODE_REFRESH = 0;
    private static final int MODE_LOAD_MORE = 1;
    private static final int REQUEST_LIST = 3;
    private View rootView;
    private JiFenListAdapter adapter;
    private String username;
    private String password;
    private SharedPreferences prefs;

    private ArrayList<JiFenListBean.JiFen> fens = new ArrayList<>();
    /**
     * Set only at the end of createFragmentView, so visibility callbacks that arrive before the
     * view exists cannot start a request.
     */
    private boolean fragmentReady = false;
    /**
     * Cleared by requestPage, so any request, including a manual pull-down, stops the automatic
     * first load from running again.
     */
    private boolean firstLoad = true;

    private void loadIfVisible() {
        // All three must hold: visible, view built, and nothing requested yet.
        if (!getUserVisibleHint() || !fragmentReady || !firstLoad) return;
        refresh();
    }

    private void requestPage(String local_page, String url) {
        if (firstLoad) {
            firstLoad = false;
        }
        // Credentials come from initFragmentData, which falls back to empty strings when the
        // preferences hold none.
        HashMap<String, String> params = NormalPageRequest.NormalPageRequest(username, password, url, local_page);
        // REQUEST_LIST is the request code that requestSuccess matches to handle this response.
        OkhttpUtils.getInstance().excuteOnUiThread(10, params, url, callback, REQUEST_LIST, hostContext);
    }

    @Override
    public void initFragmentData() {
        prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
    }

    @Override
    public View createFragmentView() {
        rootView = View.inflate(hostContext, R.layout.xlistview, null);
        listView = (PullToRefreshListView) rootView.findViewById(R.id.myxlistview);
        adapter = new JiFenListAdapter(fens);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);


        // BOTH enables the pull-down header and the pull-up footer; in the label calls below,
        // (false, true) sets footer text and (true, false) sets header text.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
        // 开始刷新时的显示标签
        listView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        // 松开刷新时的显示标签
        listView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");
        // 下拉开始刷新时的显示标签
        listView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
        // 开始刷新时的显示标签
        listView.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
        // 松开刷新时的显示标签
        listView.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");
        // 刷新操作的监听器
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // 下拉刷新
                refresh();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // 上拉加载
                loadMore();
            }
        });

        fragmentReady = true;
        return rootView;
    }
    public String getCurrentTime() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        java.util.Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        return formatter.format(curDate);


    }

    /**
     * Single handler for every request made by requestPage; it both fills the list and stops the
     * pull indicator.
     */
    private BaseCallBack callback = new BaseCallBack() {


        @Override
        public void requestSuccess(JSONObject jsonObj,
                                   int requestCode) {
            switch (requestCode) {
                case REQUEST_LIST:
                    if (loadMode == MODE_REFRESH) {
                        // Only a refresh discards the current rows; load-more keeps them and
                        // appends. For example, a refresh returning 10 rows leaves 10 items and
                        // sets pageIndex to 2.
                        fens.clear();
                    }
                    Gson gson = new Gson();
                    JiFenListBean jiFenListBean = gson.fromJson(jsonObj.toString(), JiFenListBean.class);
                    if (jiFenListBean.data.rows.size() > 0) {
                        pageIndex++;
                    }

                    fens.addAll(jiFenListBean.data.rows);
                    adapter.notifyDataSetChanged();

                    break;
                default:
                    break;
            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int requestCode) {
            // Failure responses are passed on to the shared account-freeze handling; the list is
            // left unchanged.
            ActivityUtils.processingAccountFreeze(hostContext, jsonObj);
        }

        @Override
        public void requestPassWordError(int requestCode) {

            // A password error sends the user back to the login screen.
            startActivity(new Intent(hostContext,LoginActivity.class));
        }

        @Override
        public void onRequestError(Call paramCall, int requestCode,
                                   Exception paramException) {

        }

        @Override
        public void onRequestComplete() {
            // Both modes end by calling onRefreshComplete, which hides whichever indicator is
            // showing; the null check covers a response that arrives after the view was never
            // built.
            switch (loadMode) {
                case MODE_REFRESH:
                    if (null != listView)
                        listView.onRefreshComplete();
                    break;
                case MODE_LOAD_MORE:
                    if (null != listView) {
                        listView.onRefreshComplete();
                    }
                    break;

                default:
                    break;
            }
        }

        @Override
        public void requstJsonError(Object response, int requestCode,
                                    Exception paramException) {

        }

    };

    public void loadMore() {
        // Set before the request, because the callback reads loadMode only when the reply comes
        // back.
        loadMode = MODE_LOAD_MORE;
        requestPage(pageIndex + "", HttpUrl.getJiFenConfirmListUrl);
    }
    public void onItemClick(AdapterView paramAdapterView, View paramView,
                            int position, long paramLong) {
        // Position 0 is the pull-to-refresh header row, so list rows start at 1; tapping position
        // 1 opens fens.get(0). Taps on the header and on the footer past the last row are ignored.
        if (position > 0 && position <= fens.size()) {
                // The record id is handed over through a static field rather than an intent extra,
                // so it must be set before the activity starts.
                IntegralDetailActivity.orderId = fens.get(position - 1).id;
                Intent intent = new Intent(hostContext, IntegralDetailActivity.class);
                hostContext.startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadIfVisible();
        // 判断是否需要刷新列表
        boolean refresh = prefs.getBoolean("IntegralConfirmOrderRefresh", false);
        if (refresh) {
            // 恢复原始值
            prefs.edit().putBoolean("IntegralConfirmOrderRefresh", false).apply();
            refresh();
        }
    }

    public void refresh() {
        //刷新数据
        loadMode = MODE_REFRESH;
        // Reset before the request so page 1 is fetched and the callback then moves it to 2.
        pageIndex = 1;
        requestPage(pageIndex + "", HttpUrl.getJiFenConfirmListUrl);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can change before the view exists; loadIfVisible's fragmentReady check,
        // together with the call in onResume, covers both orders.
        if (isVisibleToUser) {
            loadIfVisible();
        }
    }

    // 积分-已确认
    private class JiFenListAdapter extends MyBaseAdapter {

        private ArrayList<JiFenListBean.JiFen> items;

        /**
         * Keeps the same list object the fragment fills, so notifyDataSetChanged shows new rows
         * without creating another adapter.
         */
        public JiFenListAdapter(ArrayList<JiFenListBean.JiFen> jifenList) {
            super(jifenList);
            this.items = jifenList;
        }

        public View getView(final int position, View view, ViewGroup group) {
            JiFenListBean.JiFen jifen;
            ViewHolder viewHolder;
            jifen = items.get(position);
            // Views are recycled; child lookups happen only once per inflated row and are cached
            // in the tag.
            if (view == null) {
                viewHolder = new ViewHolder();
                view = UIUtils.inflate(R.layout.item_jifen_list);
                viewHolder.layout = (LinearLayout) view.findViewById(R.id.ll_add_height_test1);
                viewHolder.address = (TextView) view.findViewById(R.id.tv_jifen_address);
                viewHolder.name = (TextView) view.findViewById(R.id.tv_jifen_name);
                viewHolder.number = (TextView) view.findViewById(R.id.tv_jifen_number);
                viewHolder.statu = (TextView) view.findViewById(R.id.tv_jifen_statu);
                viewHolder.today = (TextView) view.findViewById(R.id.tv_jifen_today);
                viewHolder.date = (TextView) view.findViewById(R.id.tv_date);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            // The extra layout is shown only above the first row and is hidden on every other row,
            // including recycled views.
            if (position == 0) {
                viewHolder.layout.setVisibility(View.VISIBLE);
            } else {
                viewHolder.layout.setVisibility(View.GONE);
            }
            // Text before the first space of init_time is taken as the day and compared with the
            // same part of getCurrentTime; a match shows the today label instead of the full
            // timestamp.
            String date = jifen.init_time.split(" ")[0];
            viewHolder.date.setText(jifen.init_time);

            if (getCurrentTime().split(" ")[0].equals(date)) {
                viewHolder.date.setVisibility(View.GONE);
                viewHolder.today.setVisibility(View.VISIBLE);

            } else {
                viewHolder.date.setVisibility(View.VISIBLE);
                viewHolder.today.setVisibility(View.GONE);
            }
            // Rows whose status equals the confirmed text hide the status label with INVISIBLE,
            // which keeps its space so rows stay aligned; any other status is shown as text.
            if (jifen.status.equalsIgnoreCase("已确认")){
                viewHolder.statu.setVisibility(View.INVISIBLE);
            }else{
                viewHolder.statu.setVisibility(View.VISIBLE);
                viewHolder.statu.setText(jifen.status);
            }

            viewHolder.name.setText(jifen.name);
            viewHolder.number.setText("电话：" + jifen.phone);
            viewHolder.address.setText("地址：" + jifen.address);
            return view;
        }

        /**
         * Caches the child views of one inflated row so getView can rebind them without further
         * lookups.
         */
        public class ViewHolder {
            public TextView date;
            public TextView address;
            public TextView name;
            public TextView number;
            public LinearLayout layout;
            public TextView statu;
            public TextView today;
        }

    }



}
